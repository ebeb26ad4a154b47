/*
 * Holds one set of criteria for a fare quote. The criteria are the origin and destination, a
 * departure date, fare and cabin filters, carrier codes, a before and after day count, a language,
 * a ticket package and a list of FareQuoteRequestInfo entries. It is a plain mutable bean with no
 * XML annotations. RetrieveFareQuoteRequestBean keeps a list of these, so one request can carry
 * several detail sets. Each property is set on its own, and nothing here checks that the values
 * are present or agree with one another.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import java.util.List;

public class FareQuoteDetail {
	
	private String origin;
	/**
	 * holdBookingAndPayLater is a String, unlike the Boolean flags below, so its value is whatever
	 * text the caller supplies; nothing here parses or restricts it.
	 */
	private String holdBookingAndPayLater;
	private String destination;
	/**
	 * The four airport/metro flags are Boolean wrappers, so each can be null (unset) as well as
	 * true or false. Unboxing a null one into a primitive boolean throws NullPointerException.
	 */
	private Boolean useAirportsNotMetroGroups;
	private Boolean useAirportsNotMetroGroupsAsRule;
	private Boolean useAirportsNotMetroGroupsForFrom;
	private Boolean useAirportsNotMetroGroupsForTo;
	/**
	 * Dates stay raw strings with no parsing or format check here. A malformed value is stored and
	 * returned unchanged.
	 */
	private String dateOfDeparture;
	/**
	 * fareTypeCategory, LFID and the two day counts are primitive ints. An unset value reads as 0
	 * and cannot be told apart from an explicit 0.
	 */
	private int fareTypeCategory;
	private String fareClass;
	private String fareBasisCode;
	private String cabin;
	/**
	 * LFID is an int here, while FlightSegment carries LFID as a String. Copying a segment's value
	 * into this field needs a parse step, and Integer.parseInt throws NumberFormatException on
	 * null or non-numeric text.
	 */
	private int LFID;
	private String operatingCarrierCode;
	private String marketingCarrierCode;
	private int numberOfDaysBefore;
	private int numberOfDaysAfter;
	private String languageCode;
	private String ticketPackageID;
	/**
	 * The setter stores the caller's list reference directly. The getter returns that same list,
	 * so later changes through either side show up in this object.
	 */
	private List<FareQuoteRequestInfo> fareQuoteRequestInfos;
	private String overrideEffectiveDate;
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
	public String getHoldBookingAndPayLater() {
		return holdBookingAndPayLater;
	}
	public void setHoldBookingAndPayLater(String holdBookingAndPayLater) {
		this.holdBookingAndPayLater = holdBookingAndPayLater;
	}
	/**
	 * This flag's getter uses the is prefix while its three sibling flags use get. Code that finds
	 * the property by accessor name must use isUseAirportsNotMetroGroups for this one.
	 */
	public Boolean isUseAirportsNotMetroGroups() {
		return useAirportsNotMetroGroups;
	}
	public void setUseAirportsNotMetroGroups(Boolean useAirportsNotMetroGroups) {
		this.useAirportsNotMetroGroups = useAirportsNotMetroGroups;
	}
	public Boolean getUseAirportsNotMetroGroupsAsRule() {
		return useAirportsNotMetroGroupsAsRule;
	}
	public void setUseAirportsNotMetroGroupsAsRule(
			Boolean useAirportsNotMetroGroupsAsRule) {
		this.useAirportsNotMetroGroupsAsRule = useAirportsNotMetroGroupsAsRule;
	}
	public Boolean getUseAirportsNotMetroGroupsForFrom() {
		return useAirportsNotMetroGroupsForFrom;
	}
	public void setUseAirportsNotMetroGroupsForFrom(
			Boolean useAirportsNotMetroGroupsForFrom) {
		this.useAirportsNotMetroGroupsForFrom = useAirportsNotMetroGroupsForFrom;
	}
	public Boolean getUseAirportsNotMetroGroupsForTo() {
		return useAirportsNotMetroGroupsForTo;
	}
	public void setUseAirportsNotMetroGroupsForTo(
			Boolean useAirportsNotMetroGroupsForTo) {
		this.useAirportsNotMetroGroupsForTo = useAirportsNotMetroGroupsForTo;
	}
	public String getDateOfDeparture() {
		return dateOfDeparture;
	}
	public void setDateOfDeparture(String dateOfDeparture) {
		this.dateOfDeparture = dateOfDeparture;
	}
	public int getFareTypeCategory() {
		return fareTypeCategory;
	}
	public void setFareTypeCategory(int fareTypeCategory) {
		this.fareTypeCategory = fareTypeCategory;
	}
	public String getFareClass() {
		return fareClass;
	}
	public void setFareClass(String fareClass) {
		this.fareClass = fareClass;
	}
	public String getFareBasisCode() {
		return fareBasisCode;
	}
	public void setFareBasisCode(String fareBasisCode) {
		this.fareBasisCode = fareBasisCode;
	}
	public String getCabin() {
		return cabin;
	}
	public void setCabin(String cabin) {
		this.cabin = cabin;
	}
	public int getLFID() {
		return LFID;
	}
	/**
	 * The parameter is spelled lFID, so the bare assignment targets the field LFID without needing
	 * this; the accessor names stay getLFID and setLFID.
	 */
	public void setLFID(int lFID) {
		LFID = lFID;
	}
	public String getOperatingCarrierCode() {
		return operatingCarrierCode;
	}
	public void setOperatingCarrierCode(String operatingCarrierCode) {
		this.operatingCarrierCode = operatingCarrierCode;
	}
	public String getMarketingCarrierCode() {
		return marketingCarrierCode;
	}
	public void setMarketingCarrierCode(String marketingCarrierCode) {
		this.marketingCarrierCode = marketingCarrierCode;
	}
	public int getNumberOfDaysBefore() {
		return numberOfDaysBefore;
	}
	public void setNumberOfDaysBefore(int numberOfDaysBefore) {
		this.numberOfDaysBefore = numberOfDaysBefore;
	}
	public int getNumberOfDaysAfter() {
		return numberOfDaysAfter;
	}
	public void setNumberOfDaysAfter(int numberOfDaysAfter) {
		this.numberOfDaysAfter = numberOfDaysAfter;
	}
	public String getLanguageCode() {
		return languageCode;
	}
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}
	public String getTicketPackageID() {
		return ticketPackageID;
	}
	public void setTicketPackageID(String ticketPackageID) {
		this.ticketPackageID = ticketPackageID;
	}
	public List<FareQuoteRequestInfo> getFareQuoteRequestInfos() {
		return fareQuoteRequestInfos;
	}
	public void setFareQuoteRequestInfos(
			List<FareQuoteRequestInfo> fareQuoteRequestInfos) {
		this.fareQuoteRequestInfos = fareQuoteRequestInfos;
	}
	public String getOverrideEffectiveDate() {
		return overrideEffectiveDate;
	}
	public void setOverrideEffectiveDate(String overrideEffectiveDate) {
		this.overrideEffectiveDate = overrideEffectiveDate;
	}
	@Override
	public String toString() {
		// String concatenation prints null fields as "null" and renders the request-info list
		// through the list's own toString. How each FareQuoteRequestInfo appears therefore depends
		// on that class.
		return "FareQuoteDetail [origin=" + origin + ", destination="
				+ destination + ", useAirportsNotMetroGroups="
				+ useAirportsNotMetroGroups
				+ ", useAirportsNotMetroGroupsAsRule="
				+ useAirportsNotMetroGroupsAsRule
				+ ", useAirportsNotMetroGroupsForFrom="
				+ useAirportsNotMetroGroupsForFrom
				+ ", useAirportsNotMetroGroupsForTo="
				+ useAirportsNotMetroGroupsForTo + ", dateOfDeparture="
				+ dateOfDeparture + ", fareTypeCategory=" + fareTypeCategory
				+ ", fareClass=" + fareClass + ", fareBasisCode="
				+ fareBasisCode + ", cabin=" + cabin + ", LFID=" + LFID
				+ ", operatingCarrierCode=" + operatingCarrierCode
				+ ", marketingCarrierCode=" + marketingCarrierCode
				+ ", numberOfDaysBefore=" + numberOfDaysBefore
				+ ", numberOfDaysAfter=" + numberOfDaysAfter
				+ ", languageCode=" + languageCode + ", ticketPackageID="
				+ ticketPackageID + ", fareQuoteRequestInfos="
				+ fareQuoteRequestInfos + ", overrideEffectiveDate="
				+ overrideEffectiveDate + "]";
	}
		
	
}
