/*
 * One fare record: the amount, route endpoints, validity dates, fare basis and passenger type
 * code, plus nested baggage allowance, brand and fare rule key objects. All values are stored and
 * returned unchanged, with no parsing of the dates or the amount. Other records can refer to it
 * through its key string.
 */
package com.ws.newgal.flightsearch.test;

public class FareInfo {
	/**
	 * The amount stays a raw string, so currency and formatting are kept exactly as received.
	 */
	private  String amount;
	/**
	 * The date fields are unparsed strings. Checking whether a date falls between notValidBefore
	 * and notValidAfter needs parsing outside this class.
	 */
	private String departureDate;
	private String destination;
	private String effectiveDate;
	private String fareBasis;
	/**
	 * Identifier other objects can reference as a string; uniqueness is not enforced here.
	 */
	private String key;
	private String negotiatedFare;
	private String notValidAfter;
	private String notValidBefore;
	private String origin;
	private String passengerTypeCode;
	/**
	 * Each of the three nested objects may stay null, because no constructor or setter supplies a
	 * default.
	 */
	private BaggageAllowance baggageAllowance;
	private Brand brand;
	/**
	 * This FareRuleKey resolves to the one in this same package, which has fareInfoRef,
	 * providerCode and key fields, not the content-based holder in the fare package.
	 */
	private FareRuleKey fareRuleKey;
	
	public BaggageAllowance getBaggageAllowance() {
		return baggageAllowance;
	}
	public void setBaggageAllowance(BaggageAllowance baggageAllowance) {
		this.baggageAllowance = baggageAllowance;
	}
	public Brand getBrand() {
		return brand;
	}
	public void setBrand(Brand brand) {
		this.brand = brand;
	}
	public FareRuleKey getFareRuleKey() {
		return fareRuleKey;
	}
	public void setFareRuleKey(FareRuleKey fareRuleKey) {
		this.fareRuleKey = fareRuleKey;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getDepartureDate() {
		return departureDate;
	}
	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}
	public String getDestination() {
		return destination;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public String getEffectiveDate() {
		return effectiveDate;
	}
	public void setEffectiveDate(String effectiveDate) {
		this.effectiveDate = effectiveDate;
	}
	public String getFareBasis() {
		return fareBasis;
	}
	public void setFareBasis(String fareBasis) {
		this.fareBasis = fareBasis;
	}
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getNegotiatedFare() {
		return negotiatedFare;
	}
	public void setNegotiatedFare(String negotiatedFare) {
		this.negotiatedFare = negotiatedFare;
	}
	public String getNotValidAfter() {
		return notValidAfter;
	}
	public void setNotValidAfter(String notValidAfter) {
		this.notValidAfter = notValidAfter;
	}
	public String getNotValidBefore() {
		return notValidBefore;
	}
	public void setNotValidBefore(String notValidBefore) {
		this.notValidBefore = notValidBefore;
	}
	public String getOrigin() {
		return origin;
	}
	public void setOrigin(String origin) {
		this.origin = origin;
	}
	public String getPassengerTypeCode() {
		return passengerTypeCode;
	}
	public void setPassengerTypeCode(String passengerTypeCode) {
		this.passengerTypeCode = passengerTypeCode;
	}


	/**
	 * Prints the scalar fields first and then the three nested objects through their own toString;
	 * any unset nested object prints as null.
	 */
	@Override
	public String toString() {
		return "FareInfo [amount=" + amount + ", departureDate=" + departureDate
			+ ", destination=" + destination + ", effectiveDate=" + effectiveDate
			+ ", fareBasis=" + fareBasis + ", key=" + key + ", negotiatedFare=" + negotiatedFare
			+ ", notValidAfter=" + notValidAfter + ", notValidBefore=" + notValidBefore
			+ ", origin=" + origin + ", passengerTypeCode=" + passengerTypeCode 
			+ ", baggageAllowance=" + baggageAllowance + ", brand=" + brand
			+ ", fareRuleKey=" + fareRuleKey + "]";
	   }
	
}
