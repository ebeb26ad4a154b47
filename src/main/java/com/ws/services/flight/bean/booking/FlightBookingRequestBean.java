/*
 * Carries one flight booking request as a mutable bean: route, dates, cabin, passenger counts, the
 * chosen onward, return or round-trip options, passengers, deal codes, and payment and agency
 * data, plus per-carrier session fields and nested request beans. It extends AbstractRequestBean
 * and is filled through its no-argument constructor and setters, for instance by Jackson, which
 * skips unknown JSON properties because of the class annotation. No method validates or links
 * fields, and each getter returns the stored reference, so lists and nested beans are shared with
 * the caller. toString concatenates most fields into one line for logging.
 */
package com.ws.services.flight.bean.booking;

import com.ws.client.AgencyProfileInfo;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bsp.bean.BspCommissionModel;
import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.bean.flydubai.booking.FlyDubaiBookingRequestBean;
import com.ws.services.flight.bean.spice.booking.test.SpiceBookingRequestBean;
import com.ws.services.flight.bean.spice.searchresoption.SpiceFlightOptionDetails;
import com.ws.services.flight.config.GDSDealCodeModel;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * With ignoreUnknown set, JSON keys that match no setter are dropped instead of failing
 * deserialization, so a misspelt key silently leaves its field at the default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightBookingRequestBean extends AbstractRequestBean {

	/**
	 * domOrInt, tripType and cabinClass are free strings with no allowed values enforced, so
	 * callers comparing them must agree on spelling and case.
	 */
	private String domOrInt;

	private String origin;

	private String destination;

	private String tripType;

	private String cabinClass;
	
	/**
	 * Unlike its neighbours this field is protected, so subclasses and classes in this package can
	 * read and write it directly, bypassing the setter.
	 */
	protected String returnCabinClass;
	
	/**
	 * Dates are kept as strings with no parsing here; onwardDate and returnDate are separate from
	 * depDate and arrDate below.
	 */
	private String onwardDate;

	private String returnDate;
	
	/**
	 * Held separately from onwardFlightOption and returnFlightOption; nothing here keeps these in
	 * step, so callers must decide which of them a given booking path reads.
	 */
	private RoundTripFlightOption roundTripFlightOption;
	
	/**
	 * Passenger counts are primitives and read as 0 when not supplied; nothing checks them against
	 * the size of passengerList.
	 */
	private int noOfAdults;

	private int noOfChilds;

	private int noOfInfants;

	private FlightOption onwardFlightOption;

	private FlightOption returnFlightOption;
	
	private List<Passenger> passengerList;
	
	/**
	 * The two deal code lists are kept apart: dealCodes and ticketingDealCodes have separate
	 * accessors, and either may be null.
	 */
	private List<GDSDealCodeModel> dealCodes;
	
	private List<GDSDealCodeModel> ticketingDealCodes;

	/**
	 * These flat segment fields (dates, times, flight number, terminals, codes) are plain strings
	 * with no format enforced, stored beside the FlightOption objects rather than derived from
	 * them.
	 */
	private String arrDate;

	private String depDate;

	private String arrTime;

	private String depTime;

	private String flightNumber;

	private String arrTerminal;

	private String depTerminal;

	private String originCode;

	private String destinationCode;
  
	private String serviceProviderPNR;
	
	private String companyId;
	
	/**
	 * Package-private and named like a getter; the bean property exposed by isPayLaterBooking()
	 * and setPayLaterBooking() is payLaterBooking, so serializers working from accessors use that
	 * name, not the field's.
	 */
	boolean isPayLaterBooking = false;
	
	/** book&hold code **/
	private boolean bookAndHoldFlag = false;
	/**
	 * Explicit false initialisers match the default for a primitive boolean, so they change
	 * nothing at runtime.
	 */
	private boolean airMultiAvailability = false;
	
	/**
	 * Nested carrier-specific beans and option details; each is an independent reference that
	 * starts null, and nothing in this class fills it from the generic fields above.
	 */
	private FlyDubaiBookingRequestBean flyDubaiBookingRequestBean;
	
	private SpiceBookingRequestBean spiceBookingRequestBean;
	
	private AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails;

	private SpiceFlightOptionDetails spiceFlightOptionDetails;

	/**
	 * Session and signature strings are stored as given; this class neither creates nor refreshes
	 * them.
	 */
	private String indigoSession;
	
	private String signature;
	
	// below are for AirArabia only //
	private String airArabia_transactionIdentifier;
	
	// below are for FlyDubai only //
	private String flyDubai_SecurityToken;
	
	private String fbBookingReference;
	
	/**
	 * orderId and fbBookingReference are independent strings with no link enforced to
	 * serviceProviderPNR.
	 */
	private String orderId;
	
	// payment related fields //
	private PaymentRequest paymentRequest;
	
	/**
	 * Kept as given; an empty list and a null list are both possible and are not distinguished
	 * here.
	 */
	private List<BspCommissionModel> bspCommissionModelList;
	
	private String agencyCountryId;
	
	/**
	 * Stored independently of agencyCountryId, so nothing here keeps the two consistent.
	 */
	private AgencyProfileInfo agencyProfileInfo;
	
	//below for GDS booking
	private boolean ticketUsingSearchPCC = false;
	/**
	 * ticketingPCCId is independent of ticketUsingSearchPCC; the bean holds both values even when
	 * the flag is true.
	 */
	private String ticketingPCCId;
	/**
	 * agencyCurrency and seatRow are not part of toString, so logged output omits them.
	 */
	private String agencyCurrency;
	private String seatRow;

	
	public String getSeatRow() {
		return seatRow;
	}

	public void setSeatRow(String seatRow) {
		this.seatRow = seatRow;
	}
	
	/**
	 * Explicit public no-argument constructor; frameworks that instantiate by reflection, such as
	 * Jackson, need it before calling the setters.
	 */
	public FlightBookingRequestBean()
	{
		
	}
	
	
	public String getTicketingPCCId() {
		return ticketingPCCId;
	}

	public void setTicketingPCCId(String ticketingPCCId) {
		this.ticketingPCCId = ticketingPCCId;
	}

	public List<GDSDealCodeModel> getTicketingDealCodes() {
		return ticketingDealCodes;
	}

	public void setTicketingDealCodes(List<GDSDealCodeModel> ticketingDealCodes) {
		this.ticketingDealCodes = ticketingDealCodes;
	}

	public boolean isTicketUsingSearchPCC() {
		return ticketUsingSearchPCC;
	}

	public void setTicketUsingSearchPCC(boolean ticketUsingSearchPCC) {
		this.ticketUsingSearchPCC = ticketUsingSearchPCC;
	}

	public RoundTripFlightOption getRoundTripFlightOption() {
		return roundTripFlightOption;
	}

	public void setRoundTripFlightOption(RoundTripFlightOption roundTripFlightOption) {
		this.roundTripFlightOption = roundTripFlightOption;
	}
	
	/**
	 * Accessors with underscores keep them in the derived property name, so JSON keys for these
	 * fields include the underscore.
	 */
	public String getFlyDubai_SecurityToken() {
		return flyDubai_SecurityToken;
	}

	public void setFlyDubai_SecurityToken(String flyDubai_SecurityToken) {
		this.flyDubai_SecurityToken = flyDubai_SecurityToken;
	}

	public String getAirArabia_transactionIdentifier() {
		return airArabia_transactionIdentifier;
	}

	public void setAirArabia_transactionIdentifier(
			String airArabia_transactionIdentifier) {
		this.airArabia_transactionIdentifier = airArabia_transactionIdentifier;
	}

	public AgencyProfileInfo getAgencyProfileInfo() {
		return agencyProfileInfo;
	}

	public void setAgencyProfileInfo(AgencyProfileInfo agencyProfileInfo) {
		this.agencyProfileInfo = agencyProfileInfo;
	}

	/**
	 * Returns the stored list as is; a caller iterating it must handle null when no commissions
	 * were set.
	 */
	public List<BspCommissionModel> getBspCommissionModelList() {
		return bspCommissionModelList;
	}

	public void setBspCommissionModelList(
			List<BspCommissionModel> bspCommissionModelList) {
		this.bspCommissionModelList = bspCommissionModelList;
	}

	public String getAgencyCountryId() {
		return agencyCountryId;
	}

	public void setAgencyCountryId(String agencyCountryId) {
		this.agencyCountryId = agencyCountryId;
	}

	public String getReturnCabinClass() {
		return returnCabinClass;
	}

	public void setReturnCabinClass(String returnCabinClass) {
		this.returnCabinClass = returnCabinClass;
	}
	
	public PaymentRequest getPaymentRequest() {
		return paymentRequest;
	}

	public void setPaymentRequest(PaymentRequest paymentRequest) {
		this.paymentRequest = paymentRequest;
	}

	public String getDomOrInt() {
		return domOrInt;
	}

	public void setDomOrInt(String domOrInt) {
		this.domOrInt = domOrInt;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public String getCabinClass() {
		return cabinClass;
	}

	public void setCabinClass(String cabinClass) {
		this.cabinClass = cabinClass;
	}

	public String getOnwardDate() {
		return onwardDate;
	}

	public void setOnwardDate(String onwardDate) {
		this.onwardDate = onwardDate;
	}

	public String getReturnDate() {
		return returnDate;
	}

	public void setReturnDate(String returnDate) {
		this.returnDate = returnDate;
	}

	public int getNoOfAdults() {
		return noOfAdults;
	}

	/**
	 * Accepts any int, including negatives; the setter does no range check.
	 */
	public void setNoOfAdults(int noOfAdults) {
		this.noOfAdults = noOfAdults;
	}

	public int getNoOfChilds() {
		return noOfChilds;
	}

	public void setNoOfChilds(int noOfChilds) {
		this.noOfChilds = noOfChilds;
	}

	public int getNoOfInfants() {
		return noOfInfants;
	}

	public void setNoOfInfants(int noOfInfants) {
		this.noOfInfants = noOfInfants;
	}

	public FlightOption getOnwardFlightOption() {
		return onwardFlightOption;
	}

	public void setOnwardFlightOption(FlightOption onwardFlightOption) {
		this.onwardFlightOption = onwardFlightOption;
	}

	/**
	 * Setting tripType does not clear this option; a previously set return option stays until
	 * replaced.
	 */
	public FlightOption getReturnFlightOption() {
		return returnFlightOption;
	}

	public void setReturnFlightOption(FlightOption returnFlightOption) {
		this.returnFlightOption = returnFlightOption;
	}

	/**
	 * Returns the live list, so additions or removals by the caller change this request.
	 */
	public List<Passenger> getPassengerList() {
		return passengerList;
	}

	public void setPassengerList(List<Passenger> passengerList) {
		this.passengerList = passengerList;
	}

	public List<GDSDealCodeModel> getDealCodes() {
		return dealCodes;
	}

	public void setDealCodes(List<GDSDealCodeModel> dealCodes) {
		this.dealCodes = dealCodes;
	}

	public String getArrDate() {
		return arrDate;
	}

	public void setArrDate(String arrDate) {
		this.arrDate = arrDate;
	}

	public String getDepDate() {
		return depDate;
	}

	public void setDepDate(String depDate) {
		this.depDate = depDate;
	}

	public String getArrTime() {
		return arrTime;
	}

	public void setArrTime(String arrTime) {
		this.arrTime = arrTime;
	}

	public String getDepTime() {
		return depTime;
	}

	public void setDepTime(String depTime) {
		this.depTime = depTime;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public String getArrTerminal() {
		return arrTerminal;
	}

	public void setArrTerminal(String arrTerminal) {
		this.arrTerminal = arrTerminal;
	}

	public String getDepTerminal() {
		return depTerminal;
	}

	public void setDepTerminal(String depTerminal) {
		this.depTerminal = depTerminal;
	}

	public String getOriginCode() {
		return originCode;
	}

	public void setOriginCode(String originCode) {
		this.originCode = originCode;
	}

	public String getDestinationCode() {
		return destinationCode;
	}

	public void setDestinationCode(String destinationCode) {
		this.destinationCode = destinationCode;
	}

	public String getServiceProviderPNR() {
		return serviceProviderPNR;
	}

	public void setServiceProviderPNR(String serviceProviderPNR) {
		this.serviceProviderPNR = serviceProviderPNR;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}


	public boolean isPayLaterBooking() {
		return isPayLaterBooking;
	}

	/**
	 * The parameter shadows the field, so the this. qualifier is what makes the assignment reach
	 * the field.
	 */
	public void setPayLaterBooking(boolean isPayLaterBooking) {
		this.isPayLaterBooking = isPayLaterBooking;
	}

	public boolean isBookAndHoldFlag() {
		return bookAndHoldFlag;
	}

	public void setBookAndHoldFlag(boolean bookAndHoldFlag) {
		this.bookAndHoldFlag = bookAndHoldFlag;
	}

	public boolean isAirMultiAvailability() {
		return airMultiAvailability;
	}

	public void setAirMultiAvailability(boolean airMultiAvailability) {
		this.airMultiAvailability = airMultiAvailability;
	}

	public FlyDubaiBookingRequestBean getFlyDubaiBookingRequestBean() {
		return flyDubaiBookingRequestBean;
	}

	public void setFlyDubaiBookingRequestBean(
			FlyDubaiBookingRequestBean flyDubaiBookingRequestBean) {
		this.flyDubaiBookingRequestBean = flyDubaiBookingRequestBean;
	}

	public SpiceBookingRequestBean getSpiceBookingRequestBean() {
		return spiceBookingRequestBean;
	}

	public void setSpiceBookingRequestBean(
			SpiceBookingRequestBean spiceBookingRequestBean) {
		this.spiceBookingRequestBean = spiceBookingRequestBean;
	}

	
	public AirAirarabiaFlightOptionDetails getAirAirarabiaFlightOptionDetails() {
		return airAirarabiaFlightOptionDetails;
	}

	public void setAirAirarabiaFlightOptionDetails(
			AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails) {
		this.airAirarabiaFlightOptionDetails = airAirarabiaFlightOptionDetails;
	}
	

	public SpiceFlightOptionDetails getSpiceFlightOptionDetails() {
		return spiceFlightOptionDetails;
	}

	public void setSpiceFlightOptionDetails(
			SpiceFlightOptionDetails spiceFlightOptionDetails) {
		this.spiceFlightOptionDetails = spiceFlightOptionDetails;
	}

	public String getIndigoSession() {
		return indigoSession;
	}

	public void setIndigoSession(String indigoSession) {
		this.indigoSession = indigoSession;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
	
	public String getFbBookingReference() {
		return fbBookingReference;
	}

	public void setFbBookingReference(String fbBookingReference) {
		this.fbBookingReference = fbBookingReference;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * Builds one line by string concatenation; nested objects and lists print through their own
	 * toString, and null fields print as null.
	 */
	@Override
	public String toString() {
		return "FlightBookingRequestBean [domOrInt=" + domOrInt + ", origin="
				+ origin + ", destination=" + destination + ", tripType="
				+ tripType + ", cabinClass=" + cabinClass
				+ ", returnCabinClass=" + returnCabinClass + ", onwardDate="
				+ onwardDate + ", returnDate=" + returnDate
				+ ", roundTripFlightOption=" + roundTripFlightOption
				+ ", noOfAdults=" + noOfAdults + ", noOfChilds=" + noOfChilds
				+ ", noOfInfants=" + noOfInfants + ", onwardFlightOption="
				+ onwardFlightOption + ", returnFlightOption="
				+ returnFlightOption + ", passengerList=" + passengerList
				+ ", dealCodes=" + dealCodes + ", ticketingDealCodes="
				+ ticketingDealCodes + ", arrDate=" + arrDate + ", depDate="
				+ depDate + ", arrTime=" + arrTime + ", depTime=" + depTime
				+ ", flightNumber=" + flightNumber + ", arrTerminal="
				+ arrTerminal + ", depTerminal=" + depTerminal
				+ ", originCode=" + originCode + ", destinationCode="
				+ destinationCode + ", serviceProviderPNR="
				+ serviceProviderPNR + ", companyId=" + companyId
				+ ", isPayLaterBooking=" + isPayLaterBooking
				+ ", bookAndHoldFlag=" + bookAndHoldFlag
				+ ", airMultiAvailability=" + airMultiAvailability
				+ ", flyDubaiBookingRequestBean=" + flyDubaiBookingRequestBean
				+ ", spiceBookingRequestBean=" + spiceBookingRequestBean
				+ ", airAirarabiaFlightOptionDetails="
				+ airAirarabiaFlightOptionDetails
				+ ", spiceFlightOptionDetails=" + spiceFlightOptionDetails
				+ ", indigoSession=" + indigoSession + ", signature="
				+ signature + ", airArabia_transactionIdentifier="
				+ airArabia_transactionIdentifier + ", flyDubai_SecurityToken="
				+ flyDubai_SecurityToken + ", fbBookingReference="
				+ fbBookingReference + ", orderId=" + orderId
				+ ", paymentRequest=" + paymentRequest
				+ ", bspCommissionModelList=" + bspCommissionModelList
				+ ", agencyCountryId=" + agencyCountryId
				+ ", agencyProfileInfo=" + agencyProfileInfo
				+ ", ticketUsingSearchPCC=" + ticketUsingSearchPCC
				+ ", ticketingPCCId=" + ticketingPCCId + "]";
	}

	/**
	 * agencyCurrency is a free-form string; no currency code format is checked here.
	 */
	public String getAgencyCurrency() {
		return agencyCurrency;
	}

	public void setAgencyCurrency(String agencyCurrency) {
		this.agencyCurrency = agencyCurrency;
	}

	

	

}
