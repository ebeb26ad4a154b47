/*
 * Carries the parameters of one flight search as a mutable bean, built either from JSON or by
 * calling its setters. Getters and setters only store and return fields, so no rule, check or
 * derived value lives here; each caller decides what the values mean. Some fields begin with a
 * default value, and the rest stay null, 0 or false until set. A request can hold further requests
 * of the same type in flightSearchRequestList, so a search made of several parts forms a tree of
 * these beans. toString flattens most fields into one bracketed line for logging.
 */
package com.ws.services.flight.bean.flightsearch;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.flight.config.GDSDealCodeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * With ignoreUnknown set, Jackson skips JSON properties that have no matching setter instead of
 * failing, so clients can send extra fields without breaking deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightSearchRequestBean extends AbstractRequestBean {

	protected String domOrInt;
	protected String origin;
	protected String destination;
	protected String originCountryId;
	protected String destinationCountryId;
	protected String originCountryCode;
	protected String destinationCountryCode;
	protected String originCountryName;
	protected String destinationCountryName;
	protected String tripType;
	protected String cabinClass;
	protected String returnCabinClass;
	protected String onwardDate;
	protected String returnDate;
	/**
	 * The three passenger counts are primitive ints, so a missing count reads as 0 rather than
	 * null; nothing here stops a negative or zero value.
	 */
	protected int noOfAdults;
	protected int noOfChilds;
	protected int noOfInfants;
	/**
	 * Starts as an empty string, so getPromocode returns "" rather than null unless a caller
	 * explicitly sets null.
	 */
	protected String promocode = "";
	protected String clientTxnId;
	protected String requestFormat;
	protected String responseFormat;
	private String journeyClass;
	private String returnJourneyClass;
	private String onwardPreferredAirline;
	private String returnPreferredAirline;
	/**
	 * Unlike passengerIdList, these four lists have no initializer and stay null until a setter
	 * runs, so callers must null-check before iterating.
	 */
	protected List<String> prefAirlines;
	protected List<String> excludeAirlines;
	protected List<String> multiOriginList;
	protected List<String> multiDestinationList;
	private String preferedCurrency;
	private boolean excludeLCCSearch = false;
	protected boolean isNearByAirportSearch = false;
	protected boolean isNonStopSearch = false;
	private boolean flexibleDates = false;
	private boolean airMultiAvailability = false;
	private List<GDSDealCodeModel> dealCodes;	
	/**
	 * Holds child requests of the same class; each child can hold its own list, so code that walks
	 * it should expect any depth.
	 */
	protected List<FlightSearchRequestBean> flightSearchRequestList;
	private String flightSearchKey;
	private String flightPlatingCarrierKey;
	private boolean flexibleDateForCaching;
	private String branchId;
	private String agentId;
	private String countryId;
	/**
	 * Defaults to true, so a request that never calls setDataFromCacheOrNot reads as true from
	 * isDataFromCacheOrNot.
	 */
	private boolean dataFromCacheOrNot=true;
	/**
	 * Has no access modifier, so unlike the other fields it can be reached directly from classes
	 * in the same package as well as through its getter and setter.
	 */
	List<Object> listAgencyMarkup;
	/**
	 * Starts as an empty ArrayList, so getPassengerIdList returns a list callers can add to
	 * without creating one first.
	 */
	private List<String> passengerIdList = new ArrayList<String>();
	/**
	 * Both time zones default to 0.0 when never set, the same value as an explicit 0.0, so a
	 * reader cannot tell the two apart.
	 */
	private double originTimeZone;
	private double destinationTimeZone;
	private String agencyCurrency;
	private String originSupplier;
	private String destinationSupplier;

	 /**
	  * Boxed Integer, so it is null until set, and unboxing it into an int in that state throws
	  * NullPointerException.
	  */
	 private Integer corporateId;
	 
	/**
	 * Starts as an empty HashMap so callers can put entries at once; setCredentialMap replaces it
	 * wholesale and may replace it with null.
	 */
	private Map<Integer,String> credentialMap = new HashMap<Integer, String>();
	
	/**
	 * Returns the field itself, so changes made to the returned map change this request.
	 */
	public Map<Integer, String> getCredentialMap() {
		return credentialMap;
	}

	/**
	 * Stores the caller's map by reference, so later changes the caller makes to that map show up
	 * here too.
	 */
	public void setCredentialMap(Map<Integer, String> credentialMap) {
		this.credentialMap = credentialMap;
	}

	public Integer getCorporateId() {
		return corporateId;
	}

	public void setCorporateId(Integer corporateId) {
		this.corporateId = corporateId;
	}

	public String getOriginCountryCode() {
		return originCountryCode;
	}

	public void setOriginCountryCode(String originCountryCode) {
		this.originCountryCode = originCountryCode;
	}

	public String getDestinationCountryCode() {
		return destinationCountryCode;
	}

	public void setDestinationCountryCode(String destinationCountryCode) {
		this.destinationCountryCode = destinationCountryCode;
	}

	public String getFlightPlatingCarrierKey() {
		return flightPlatingCarrierKey;
	}

	public void setFlightPlatingCarrierKey(String flightPlatingCarrierKey) {
		this.flightPlatingCarrierKey = flightPlatingCarrierKey;
	}

	public String getAgencyCurrency() {
		return agencyCurrency;
	}

	public void setAgencyCurrency(String agencyCurrency) {
		this.agencyCurrency = agencyCurrency;
	}
	
	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}
	
	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}
	
	public String getCountryId() {
		return countryId;
	}

	public void setCountryId(String countryId) {
		this.countryId = countryId;
	}

	public List<Object> getListAgencyMarkup() {
		return listAgencyMarkup;
	}

	public void setListAgencyMarkup(List<Object> listAgencyMarkup) {
		this.listAgencyMarkup = listAgencyMarkup;
	}

	/**
	 * Returns the field itself, so additions through the returned list land in this bean.
	 */
	public List<String> getPassengerIdList() {
		return passengerIdList;
	}

	public void setPassengerIdList(List<String> passengerIdList) {
		this.passengerIdList = passengerIdList;
	}

	/**
	 * Uses the get prefix for a boolean; Jackson accepts it and maps it to the
	 * flexibleDateForCaching property.
	 */
	public boolean getFlexibleDateForCaching() {
		return flexibleDateForCaching;
	}

	public void setFlexibleDateForCaching(boolean flexibleDateForCaching) {
		this.flexibleDateForCaching = flexibleDateForCaching;
	}

	public String getFlightSearchKey() {
		return flightSearchKey;
	}

	public void setFlightSearchKey(String flightSearchKey) {
		this.flightSearchKey = flightSearchKey;
	}

	/**
	 * May return null when no child requests were set, since the field has no initializer.
	 */
	public List<FlightSearchRequestBean> getFlightSearchRequestList() {
		return flightSearchRequestList;
	}

	public void setFlightSearchRequestList(
			List<FlightSearchRequestBean> flightSearchRequestList) {
		this.flightSearchRequestList = flightSearchRequestList;
	}

	public String getOnwardPreferredAirline() {
		return onwardPreferredAirline;
	}

	public void setOnwardPreferredAirline(String onwardPreferredAirline) {
		this.onwardPreferredAirline = onwardPreferredAirline;
	}

	public String getReturnPreferredAirline() {
		return returnPreferredAirline;
	}

	public void setReturnPreferredAirline(String returnPreferredAirline) {
		this.returnPreferredAirline = returnPreferredAirline;
	}

	public boolean getFlexibleDates() {
		return flexibleDates;
	}

	public void setFlexibleDates(boolean flexibleDates) {
		this.flexibleDates = flexibleDates;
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

	public List<String> getPrefAirlines() {
		return prefAirlines;
	}

	public void setPrefAirlines(List<String> prefAirlines) {
		this.prefAirlines = prefAirlines;
	}

	public String getPromocode() {
		return promocode;
	}

	public void setPromocode(String promocode) {
		this.promocode = promocode;
	}

	public String getClientTxnId() {
		return clientTxnId;
	}

	public void setClientTxnId(String clientTxnId) {
		this.clientTxnId = clientTxnId;
	}

	public String getRequestFormat() {
		return requestFormat;
	}

	public void setRequestFormat(String requestFormat) {
		this.requestFormat = requestFormat;
	}

	public String getResponseFormat() {
		return responseFormat;
	}

	public void setResponseFormat(String responseFormat) {
		this.responseFormat = responseFormat;
	}

	public String getJourneyClass() {
		return journeyClass;
	}

	public void setJourneyClass(String journeyClass) {
		this.journeyClass = journeyClass;
	}

	public String getReturnJourneyClass() {
		return returnJourneyClass;
	}

	public void setReturnJourneyClass(String returnJourneyClass) {
		this.returnJourneyClass = returnJourneyClass;
	}

	public boolean isAirMultiAvailability() {
		return airMultiAvailability;
	}


	public void setAirMultiAvailability(boolean airMultiAvailability) {
		this.airMultiAvailability = airMultiAvailability;
	}

	public List<String> getExcludeAirlines() {
		return excludeAirlines;
	}

	public void setExcludeAirlines(List<String> excludeAirlines) {
		this.excludeAirlines = excludeAirlines;
	}

	/**
	 * The is/set method pair makes the bean property name nearByAirportSearch, without the is
	 * prefix, even though the field keeps it.
	 */
	public boolean isNearByAirportSearch() {
		return isNearByAirportSearch;
	}

	public void setNearByAirportSearch(boolean isNearByAirportSearch) {
		this.isNearByAirportSearch = isNearByAirportSearch;
	}

	public List<String> getMultiOriginList() {
		return multiOriginList;
	}

	public void setMultiOriginList(List<String> multiOriginList) {
		this.multiOriginList = multiOriginList;
	}

	public List<String> getMultiDestinationList() {
		return multiDestinationList;
	}

	public void setMultiDestinationList(List<String> multiDestinationList) {
		this.multiDestinationList = multiDestinationList;
	}

	public boolean isNonStopSearch() {
		return isNonStopSearch;
	}

	public void setNonStopSearch(boolean isNonStopSearch) {
		this.isNonStopSearch = isNonStopSearch;
	}

	public String getPreferedCurrency() {
		return preferedCurrency;
	}

	public void setPreferedCurrency(String preferedCurrency) {
		this.preferedCurrency = preferedCurrency;
	}

	public boolean isExcludeLCCSearch() {
		return excludeLCCSearch;
	}

	public void setExcludeLCCSearch(boolean excludeLCCSearch) {
		this.excludeLCCSearch = excludeLCCSearch;
	}

	public String getReturnCabinClass() {
		return returnCabinClass;
	}

	public void setReturnCabinClass(String returnCabinClass) {
		this.returnCabinClass = returnCabinClass;
	}

	public List<GDSDealCodeModel> getDealCodes() {
		return dealCodes;
	}

	public void setDealCodes(List<GDSDealCodeModel> dealCodes) {
		this.dealCodes = dealCodes;
	}

	public String getOriginCountryId() {
		return originCountryId;
	}

	public void setOriginCountryId(String originCountryId) {
		this.originCountryId = originCountryId;
	}

	public String getDestinationCountryId() {
		return destinationCountryId;
	}

	public void setDestinationCountryId(String destinationCountryId) {
		this.destinationCountryId = destinationCountryId;
	}

	public String getOriginCountryName() {
		return originCountryName;
	}

	public void setOriginCountryName(String originCountryName) {
		this.originCountryName = originCountryName;
	}

	public String getDestinationCountryName() {
		return destinationCountryName;
	}

	public void setDestinationCountryName(String destinationCountryName) {
		this.destinationCountryName = destinationCountryName;
	}

	public boolean isDataFromCacheOrNot() {
		return dataFromCacheOrNot;
	}

	public void setDataFromCacheOrNot(boolean dataFromCacheOrNot) {
		this.dataFromCacheOrNot = dataFromCacheOrNot;
	}

	public double getOriginTimeZone() {
		return originTimeZone;
	}

	public void setOriginTimeZone(double originTimeZone) {
		this.originTimeZone = originTimeZone;
	}

	public double getDestinationTimeZone() {
		return destinationTimeZone;
	}

	public void setDestinationTimeZone(double destinationTimeZone) {
		this.destinationTimeZone = destinationTimeZone;
	}
	
	public String getDestinationSupplier() {
		return destinationSupplier;
	}
	public void setDestinationSupplier(String destinationSupplier) {
		this.destinationSupplier = destinationSupplier;
	}
	public String getOriginSupplier() {
		return originSupplier;
	}
	public void setOriginSupplier(String originSupplier) {
		this.originSupplier = originSupplier;
	}

	@Override
	public String toString() {
		// Builds the text by plain concatenation, so null fields print as "null" and lists print
		// through their own toString. Each nested request in flightSearchRequestList prints
		// through this same method. It leaves out corporateId, credentialMap, originSupplier and
		// destinationSupplier.
		return "FlightSearchRequestBean [domOrInt=" + domOrInt + ", origin="
				+ origin + ", destination=" + destination
				+ ", originCountryId=" + originCountryId
				+ ", destinationCountryId=" + destinationCountryId
				+ ", originCountryCode=" + originCountryCode
				+ ", destinationCountryCode=" + destinationCountryCode
				+ ", originCountryName=" + originCountryName
				+ ", destinationCountryName=" + destinationCountryName
				+ ", tripType=" + tripType + ", cabinClass=" + cabinClass
				+ ", returnCabinClass=" + returnCabinClass + ", onwardDate="
				+ onwardDate + ", returnDate=" + returnDate + ", noOfAdults="
				+ noOfAdults + ", noOfChilds=" + noOfChilds + ", noOfInfants="
				+ noOfInfants + ", promocode=" + promocode + ", clientTxnId="
				+ clientTxnId + ", requestFormat=" + requestFormat
				+ ", responseFormat=" + responseFormat + ", journeyClass="
				+ journeyClass + ", returnJourneyClass=" + returnJourneyClass
				+ ", onwardPreferredAirline=" + onwardPreferredAirline
				+ ", returnPreferredAirline=" + returnPreferredAirline
				+ ", prefAirlines=" + prefAirlines + ", excludeAirlines="
				+ excludeAirlines + ", multiOriginList=" + multiOriginList
				+ ", multiDestinationList=" + multiDestinationList
				+ ", preferedCurrency=" + preferedCurrency
				+ ", excludeLCCSearch=" + excludeLCCSearch
				+ ", isNearByAirportSearch=" + isNearByAirportSearch
				+ ", isNonStopSearch=" + isNonStopSearch + ", flexibleDates="
				+ flexibleDates + ", airMultiAvailability="
				+ airMultiAvailability + ", dealCodes=" + dealCodes
				+ ", flightSearchRequestList=" + flightSearchRequestList
				+ ", flightSearchKey=" + flightSearchKey
				+ ", flightPlatingCarrierKey=" + flightPlatingCarrierKey
				+ ", flexibleDateForCaching=" + flexibleDateForCaching
				+ ", branchId=" + branchId + ", agentId=" + agentId
				+ ", countryId=" + countryId + ", dataFromCacheOrNot="
				+ dataFromCacheOrNot + ", listAgencyMarkup=" + listAgencyMarkup
				+ ", passengerIdList=" + passengerIdList + ", originTimeZone="
				+ originTimeZone + ", destinationTimeZone="
				+ destinationTimeZone + ", agencyCurrency=" + agencyCurrency
				+ "]";
	}
	

}
