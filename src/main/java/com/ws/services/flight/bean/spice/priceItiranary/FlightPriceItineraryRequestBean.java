/*
 * Collects the inputs for a price itinerary call as fields behind getter and setter pairs,
 * extending AbstractRequestBean. These cover outbound and return sell keys, passenger counts and
 * type, currency and agent codes, flight number, stations and a promotion code. The setters only
 * store values, and nothing here validates, derives or cross-checks them. Because the fields are
 * protected, subclasses and classes in the same package can read and write them directly and
 * bypass the setters.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

import com.ws.interaction.base.AbstractRequestBean;

/**
 * The class <code>FlightPriceItineraryRequestBean</code> will have the middle layer
 * object that maps to the all the request parameters required for the
 * price itinerary call.
 *
 * @see AbstractResponseBean
 * @see AbstractRequestBean
 *
 */

public class FlightPriceItineraryRequestBean extends AbstractRequestBean {

	protected String priceItineraryBy;
	protected String signature;
	protected String state;
	protected String actionStatusCode;
	protected String journeySellKey;
	protected String fareSellKey;
	/**
	 * The return sell keys are kept apart from journeySellKey and fareSellKey and stay null unless
	 * set explicitly.
	 */
	protected String returnJourneySellKey;
	protected String returnFareSellKey;
	protected String paxType;
	protected String currencyCode;
	protected String agentCode;
	protected String organizationCode;
	protected String domainCode;
	protected String locationCode;
	/**
	 * paxCount is stored independently of noOfAdult, noOfChild and noOfInfants. The bean neither
	 * sums those three nor compares them with it, so a caller that sets both has to keep them
	 * consistent itself.
	 */
	protected int paxCount;
	protected String loyaltyFilter;
	/**
	 * The Fare response class keeps a field of this name as a string. Here it is a primitive
	 * boolean that defaults to false, so "not set" and "false" look the same.
	 */
	protected boolean isAllotmentMarketFare;
	/**
	 * The three passenger counts are primitive ints that default to 0, so an unset count cannot be
	 * told apart from an explicit zero. No range check stops a negative value.
	 */
	protected int noOfAdult;
	protected int noOfChild;
	protected int noOfInfants;
	protected String flightNo;
	/**
	 * Departure time and both stations are free text, and no format or code check is applied when
	 * they are set.
	 */
	protected String departureTime;
	protected String departureStation;
	protected String arrivalStation;
	protected String promocode;

	public String getReturnJourneySellKey() {
		return returnJourneySellKey;
	}

	public void setReturnJourneySellKey(String returnJourneySellKey) {
		this.returnJourneySellKey = returnJourneySellKey;
	}

	public String getPromocode() {
		return promocode;
	}

	public void setPromocode(String promocode) {
		this.promocode = promocode;
	}

	public int getNoOfAdult() {
		return noOfAdult;
	}

	public void setNoOfAdult(int noOfAdult) {
		this.noOfAdult = noOfAdult;
	}

	public int getNoOfChild() {
		return noOfChild;
	}

	public void setNoOfChild(int noOfChild) {
		this.noOfChild = noOfChild;
	}

	public String getReturnFareSellKey() {
		return returnFareSellKey;
	}

	public void setReturnFareSellKey(String returnFareSellKey) {
		this.returnFareSellKey = returnFareSellKey;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getPriceItineraryBy() {
		return priceItineraryBy;
	}

	public void setPriceItineraryBy(String priceItineraryBy) {
		this.priceItineraryBy = priceItineraryBy;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getActionStatusCode() {
		return actionStatusCode;
	}

	public void setActionStatusCode(String actionStatusCode) {
		this.actionStatusCode = actionStatusCode;
	}

	public String getJourneySellKey() {
		return journeySellKey;
	}

	public void setJourneySellKey(String journeySellKey) {
		this.journeySellKey = journeySellKey;
	}

	public String getFareSellKey() {
		return fareSellKey;
	}

	public void setFareSellKey(String fareSellKey) {
		this.fareSellKey = fareSellKey;
	}

	public String getPaxType() {
		return paxType;
	}

	public void setPaxType(String paxType) {
		this.paxType = paxType;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getOrganizationCode() {
		return organizationCode;
	}

	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	public String getDomainCode() {
		return domainCode;
	}

	public void setDomainCode(String domainCode) {
		this.domainCode = domainCode;
	}

	public String getLocationCode() {
		return locationCode;
	}

	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}

	public String getLoyaltyFilter() {
		return loyaltyFilter;
	}

	public void setLoyaltyFilter(String loyaltyFilter) {
		this.loyaltyFilter = loyaltyFilter;
	}

	public int getPaxCount() {
		return paxCount;
	}

	public void setPaxCount(int paxCount) {
		this.paxCount = paxCount;
	}

	/**
	 * A boolean getter named with get rather than is, which JavaBeans introspection also accepts
	 * for booleans. Together with setIsAllotmentMarketFare it forms the property
	 * isAllotmentMarketFare.
	 */
	public boolean getIsAllotmentMarketFare() {
		return isAllotmentMarketFare;
	}

	public void setIsAllotmentMarketFare(boolean isAllotmentMarketFare) {
		this.isAllotmentMarketFare = isAllotmentMarketFare;
	}

	public int getNoOfInfants() {
		return noOfInfants;
	}

	public void setNoOfInfants(int noOfInfants) {
		this.noOfInfants = noOfInfants;
	}

	public String getFlightNo() {
		return flightNo;
	}

	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public String getDepartureStation() {
		return departureStation;
	}

	public void setDepartureStation(String departureStation) {
		this.departureStation = departureStation;
	}

	public String getArrivalStation() {
		return arrivalStation;
	}

	public void setArrivalStation(String arrivalStation) {
		this.arrivalStation = arrivalStation;
	}

}
