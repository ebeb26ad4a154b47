package com.ws.services.flight.bean.importpnr;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.WsErrorBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Unknown JSON properties are ignored when this response is deserialized.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ImportPNRPricingResponseBean extends AbstractResponseBean{

	/**
	 * Declared as List here but as ArrayList in the pricing request, so copying between the two
	 * needs a conversion.
	 */
	private List<OptionSegmentBean> 		OptionSegmentBeanList;
	private String								spPNR;
	private List<Passenger>						passengerList;
	/**
	 * Defaults to "Amadeus" unless the pricing result sets another provider.
	 */
	private String 								serviceProvider = "Amadeus";
	private String 								supplierCurrency;
	/**
	 * A double left at 0.0 when no rate is set; any code that divides by it must handle zero.
	 */
	private double 								currencyRate;
	private String 								tripType;
	private String                               errorMessage;

	private String                              errorCode;
	/**
	 * Starts as an empty list, so callers can add errors without a null check unless setErrorList
	 * replaces it with null.
	 */
	private List<WsErrorBean> errorList = new ArrayList<WsErrorBean>();

	private FlightFare							 flightFare;
	private String                               platingCarrier;
	private String                               platingCarrierName;
	/**
	 * Boxed Integer, so it stays null until set, unlike the primitive fields around it.
	 */
	private Integer   						platingAirlineType;
	private boolean   						ticketUsingSearchPCC=false;
	private String							     ticketingPCCId;
	private String 								fareStatus;
	/**
	 * currentPrice, oldPrice and priceDiffernce are independent fields; nothing here keeps
	 * priceDiffernce equal to the gap between the other two, for example 120.0 and 100.0 giving
	 * 20.0.
	 */
	private double 								currentPrice;
	private double 								oldPrice;
	/**
	 * The misspelt name is part of the accessor names and the JSON property, so renaming it
	 * changes the wire format.
	 */
	private double 								priceDiffernce;
	private String	flightOptionKey;
	/**
	 * Protected with an "is" prefix; the accessors are isMultiCarrierForApplyRule and
	 * setMultiCarrierForApplyRule, so the bean property is multiCarrierForApplyRule.
	 */
	protected boolean isMultiCarrierForApplyRule = false;

	/**
	 * @return the isMultiCarrierForApplyRule
	 */
	public boolean isMultiCarrierForApplyRule() {
		return isMultiCarrierForApplyRule;
	}

	/**
	 * @param isMultiCarrierForApplyRule the isMultiCarrierForApplyRule to set
	 */
	public void setMultiCarrierForApplyRule(boolean isMultiCarrierForApplyRule) {
		this.isMultiCarrierForApplyRule = isMultiCarrierForApplyRule;
	}

	/**
	 * @return the flightOptionKey
	 */
	public String getFlightOptionKey() {
		return flightOptionKey;
	}

	/**
	 * @param flightOptionKey the flightOptionKey to set
	 */
	public void setFlightOptionKey(String flightOptionKey) {
		this.flightOptionKey = flightOptionKey;
	}

	public Integer getPlatingAirlineType() {
		return platingAirlineType;
	}

	public void setPlatingAirlineType(Integer platingAirlineType) {
		this.platingAirlineType = platingAirlineType;
	}

	/**
	 * @return the currencyRate
	 */
	public double getCurrencyRate() {
		return currencyRate;
	}

	/**
	 * @param currencyRate the currencyRate to set
	 */
	public void setCurrencyRate(double currencyRate) {
		this.currencyRate = currencyRate;
	}

	/**
	 * @return the fareStatus
	 */
	public String getFareStatus() {
		return fareStatus;
	}

	/**
	 * @param fareStatus the fareStatus to set
	 */
	public void setFareStatus(String fareStatus) {
		this.fareStatus = fareStatus;
	}

	/**
	 * @return the currentPrice
	 */
	public double getCurrentPrice() {
		return currentPrice;
	}

	/**
	 * @param currentPrice the currentPrice to set
	 */
	public void setCurrentPrice(double currentPrice) {
		this.currentPrice = currentPrice;
	}

	/**
	 * @return the oldPrice
	 */
	public double getOldPrice() {
		return oldPrice;
	}

	/**
	 * @param oldPrice the oldPrice to set
	 */
	public void setOldPrice(double oldPrice) {
		this.oldPrice = oldPrice;
	}

	/**
	 * @return the priceDiffernce
	 */
	public double getPriceDiffernce() {
		return priceDiffernce;
	}

	/**
	 * @param priceDiffernce the priceDiffernce to set
	 */
	public void setPriceDiffernce(double priceDiffernce) {
		this.priceDiffernce = priceDiffernce;
	}

	/**
	 * @return the ticketingPCCId
	 */
	public String getTicketingPCCId() {
		return ticketingPCCId;
	}

	/**
	 * @param ticketingPCCId the ticketingPCCId to set
	 */
	public void setTicketingPCCId(String ticketingPCCId) {
		this.ticketingPCCId = ticketingPCCId;
	}

	/**
	 * @return the ticketUsingSearchPCC
	 */
	public boolean isTicketUsingSearchPCC() {
		return ticketUsingSearchPCC;
	}

	/**
	 * @param ticketUsingSearchPCC the ticketUsingSearchPCC to set
	 */
	public void setTicketUsingSearchPCC(boolean ticketUsingSearchPCC) {
		this.ticketUsingSearchPCC = ticketUsingSearchPCC;
	}

	/**
	 * @return the platingCarrier
	 */
	public String getPlatingCarrier() {
		return platingCarrier;
	}

	/**
	 * @param platingCarrier the platingCarrier to set
	 */
	public void setPlatingCarrier(String platingCarrier) {
		this.platingCarrier = platingCarrier;
	}

	/**
	 * @return the platingCarrierName
	 */
	public String getPlatingCarrierName() {
		return platingCarrierName;
	}

	/**
	 * @param platingCarrierName the platingCarrierName to set
	 */
	public void setPlatingCarrierName(String platingCarrierName) {
		this.platingCarrierName = platingCarrierName;
	}

	/**
	 * @return the flightFare
	 */
	public FlightFare getFlightFare() {
		return flightFare;
	}

	/**
	 * @param flightFare the flightFare to set
	 */
	public void setFlightFare(FlightFare flightFare) {
		this.flightFare = flightFare;
	}

	/**
	 * @return the errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @param errorMessage the errorMessage to set
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * @param errorCode the errorCode to set
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @return the errorList
	 */
	public List<WsErrorBean> getErrorList() {
		return errorList;
	}

	/**
	 * @param errorList the errorList to set
	 */
	public void setErrorList(List<WsErrorBean> errorList) {
		this.errorList = errorList;
	}

	/**
	 * @return the tripType
	 */
	public String getTripType() {
		return tripType;
	}

	/**
	 * @param tripType the tripType to set
	 */
	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	/**
	 * @return the passengerList
	 */
	public List<Passenger> getPassengerList() {
		return passengerList;
	}

	/**
	 * @param passengerList the passengerList to set
	 */
	public void setPassengerList(List<Passenger> passengerList) {
		this.passengerList = passengerList;
	}

	/**
	 * @return the OptionSegmentBeanList
	 */
	public List<OptionSegmentBean> getOptionSegmentBeanList() {
		return OptionSegmentBeanList;
	}

	/**
	 * @param OptionSegmentBeanList the OptionSegmentBeanList to set
	 */
	public void setOptionSegmentBeanList(
			List<OptionSegmentBean> OptionSegmentBeanList) {
		this.OptionSegmentBeanList = OptionSegmentBeanList;
	}

	/**
	 * @return the spPNR
	 */
	public String getSpPNR() {
		return spPNR;
	}

	/**
	 * @param spPNR the spPNR to set
	 */
	public void setSpPNR(String spPNR) {
		this.spPNR = spPNR;
	}

	/**
	 * @return the serviceProvider
	 */
	public String getServiceProvider() {
		return serviceProvider;
	}

	/**
	 * @param serviceProvider the serviceProvider to set
	 */
	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	/**
	 * @return the supplierCurrency
	 */
	public String getSupplierCurrency() {
		return supplierCurrency;
	}

	/**
	 * @param supplierCurrency the supplierCurrency to set
	 */
	public void setSupplierCurrency(String supplierCurrency) {
		this.supplierCurrency = supplierCurrency;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Lists every field for logging; new fields must be added here by hand to show up.
		return "ImportPNRPricingResponseBean [OptionSegmentBeanList=" + OptionSegmentBeanList +  ", spPNR=" + spPNR + ", passengerList=" + passengerList +", serviceProvider=" + serviceProvider + ", supplierCurrency=" + supplierCurrency + ", currencyRate=" + currencyRate + ", tripType=" + tripType + ", errorMessage=" + errorMessage + ", errorCode=" + errorCode + ", errorList=" + errorList + ", flightFare=" + flightFare + ", platingCarrier=" + platingCarrier +", platingCarrierName=" + platingCarrierName +", platingAirlineType=" +platingAirlineType+", ticketUsingSearchPCC=" +ticketUsingSearchPCC+ ", ticketingPCCId=" +ticketingPCCId+", fareStatus=" +fareStatus+", currentPrice=" +currentPrice+", oldPrice=" +oldPrice+", priceDiffernce=" +priceDiffernce +", flightOptionKey=" +flightOptionKey +", isMultiCarrierForApplyRule=" +isMultiCarrierForApplyRule + "]";
	}



}
