/*
 * Collects the inputs of a flight booking request in one object: route and cabin, trip dates,
 * passenger counts and list, chosen flight options, single-flight details, existing booking
 * references, booking-mode flags and three optional nested provider-specific beans. It extends
 * AbstractRequestBean, so any inherited request state travels with it. Jackson can read it from
 * JSON and skips unknown keys. Every field goes through plain accessors with no validation or
 * cross-checking. The code that fills it decides which of the alternative option and provider
 * fields are set and keeps the counts in line with the passenger list.
 */
package com.ws.services.flight.bean.booking;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.bean.flydubai.booking.FlyDubaiBookingRequestBean;
import com.ws.services.flight.bean.spice.booking.test.SpiceBookingRequestBean;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * With ignoreUnknown=true, JSON keys that match no property are dropped instead of failing the
 * whole request, so a renamed or misspelt key silently leaves its field at its default.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpgradeFlightBookingRequestBean extends AbstractRequestBean {

	private String domOrInt;

	private String origin;

	private String destination;
	private String tripType;
	private String cabinClass;

	/**
	 * Dates and times in this class are plain strings with no parsing or format check here, and
	 * returnDate may stay null since nothing requires it.
	 */
	private String onwardDate;

	private String returnDate;

	/**
	 * The counts are primitive ints defaulting to 0 and are never compared with passengerList, so
	 * whoever fills the bean must keep them in step.
	 */
	private int noOfAdults;

	private int noOfChilds;

	private int noOfInfants;

	private String bookingRefNo;

	/**
	 * roundTripFlightOption and the onward/return FlightOption fields are independent. Nothing
	 * here requires one form over the other, and each stays null until set.
	 */
	private RoundTripFlightOption roundTripFlightOption;

	private FlightOption onwardFlightOption;
	private FlightOption returnFlightOption;

	/**
	 * The setter keeps the caller's list reference and the getter returns it, so the bean and the
	 * caller share one list.
	 */
	private List<Passenger> passengerList;

	/**
	 * These single-flight fields are set on their own and are not derived from the flight option
	 * objects above.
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
	 * Package-private rather than private, so classes in this package can read or write it
	 * directly, bypassing the accessors. Jackson still maps it through
	 * isPayLaterBooking/setPayLaterBooking, which gives the JSON name payLaterBooking.
	 */
	boolean isPayLaterBooking=false;

	/**
	 * The explicit false matches the primitive default, so the flag stays off unless a caller or
	 * the JSON sets it.
	 */
	private boolean bookAndHoldFlag=false;

	/**
	 * Each nested provider-specific bean stays null unless set, and toString prints it through its
	 * own toString.
	 */
	private FlyDubaiBookingRequestBean flyDubaiBookingRequestBean;

	private SpiceBookingRequestBean spiceBookingRequestBean;
	
	private AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails;
	
	/**
	 * Also false until set; the is/set accessor pair gives it the JSON name ticketUsingSearchPCC.
	 */
	private boolean ticketUsingSearchPCC=false;

	public boolean isTicketUsingSearchPCC() {
		return ticketUsingSearchPCC;
	}

	public void setTicketUsingSearchPCC(boolean ticketUsingSearchPCC) {
		this.ticketUsingSearchPCC = ticketUsingSearchPCC;
	}

	public RoundTripFlightOption getRoundTripFlightOption() {
		return roundTripFlightOption;
	}

	public void setRoundTripFlightOption(
			RoundTripFlightOption roundTripFlightOption) {
		this.roundTripFlightOption = roundTripFlightOption;
	}

	/**
	 * The getter reads the field named isPayLaterBooking. In the setter the parameter shadows that
	 * name, so the assignment needs this. to reach the field.
	 */
	public boolean isPayLaterBooking() {
		return isPayLaterBooking;
	}

	public void setPayLaterBooking(boolean isPayLaterBooking) {
		this.isPayLaterBooking = isPayLaterBooking;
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

	public FlightOption getReturnFlightOption() {
		return returnFlightOption;
	}

	public void setReturnFlightOption(FlightOption returnFlightOption) {
		this.returnFlightOption = returnFlightOption;
	}

	public List<Passenger> getPassengerList() {
		return passengerList;
	}

	public void setPassengerList(List<Passenger> passengerList) {
		this.passengerList = passengerList;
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

	public AirAirarabiaFlightOptionDetails getAirAirarabiaFlightOptionDetails() {
		return airAirarabiaFlightOptionDetails;
	}

	public void setAirAirarabiaFlightOptionDetails(AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails) {
		this.airAirarabiaFlightOptionDetails = airAirarabiaFlightOptionDetails;
	}

	public String getBookingRefNo() {
		return bookingRefNo;
	}

	public void setBookingRefNo(String bookingRefNo) {
		this.bookingRefNo = bookingRefNo;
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

	public boolean isBookAndHoldFlag() {
		return bookAndHoldFlag;
	}

	public void setBookAndHoldFlag(boolean bookAndHoldFlag) {
		this.bookAndHoldFlag = bookAndHoldFlag;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("UpgradeFlightBookingRequestBean [domOrInt=");
		builder.append(domOrInt);
		builder.append(", origin=");
		builder.append(origin);
		builder.append(", destination=");
		builder.append(destination);
		builder.append(", tripType=");
		builder.append(tripType);
		builder.append(", cabinClass=");
		builder.append(cabinClass);
		builder.append(", onwardDate=");
		builder.append(onwardDate);
		builder.append(", returnDate=");
		builder.append(returnDate);
		builder.append(", noOfAdults=");
		builder.append(noOfAdults);
		builder.append(", noOfChilds=");
		builder.append(noOfChilds);
		builder.append(", noOfInfants=");
		builder.append(noOfInfants);
		builder.append(", bookingRefNo=");
		builder.append(bookingRefNo);
		builder.append(", roundTripFlightOption=");
		builder.append(roundTripFlightOption);
		builder.append(", onwardFlightOption=");
		builder.append(onwardFlightOption);
		builder.append(", returnFlightOption=");
		builder.append(returnFlightOption);
		builder.append(", passengerList=");
		builder.append(passengerList);
		builder.append(", arrDate=");
		builder.append(arrDate);
		builder.append(", depDate=");
		builder.append(depDate);
		builder.append(", arrTime=");
		builder.append(arrTime);
		builder.append(", depTime=");
		builder.append(depTime);
		builder.append(", flightNumber=");
		builder.append(flightNumber);
		builder.append(", arrTerminal=");
		builder.append(arrTerminal);
		builder.append(", depTerminal=");
		builder.append(depTerminal);
		builder.append(", originCode=");
		builder.append(originCode);
		builder.append(", destinationCode=");
		builder.append(destinationCode);
		builder.append(", serviceProviderPNR=");
		builder.append(serviceProviderPNR);
		builder.append(", companyId=");
		builder.append(companyId);
		builder.append(", isPayLaterBooking=");
		builder.append(isPayLaterBooking);
		builder.append(", bookAndHoldFlag=");
		builder.append(bookAndHoldFlag);
		builder.append(", flyDubaiBookingRequestBean=");
		builder.append(flyDubaiBookingRequestBean);
		builder.append(", spiceBookingRequestBean=");
		builder.append(spiceBookingRequestBean);
		builder.append(", airAirarabiaFlightOptionDetails=");
		builder.append(airAirarabiaFlightOptionDetails);
		builder.append(", ticketUsingSearchPCC=");
		builder.append(ticketUsingSearchPCC);
		builder.append("]");
		return builder.toString();
	}

	
}
