/*
 * Holds one fare record as a mutable bean: amount, validity and effective dates, route, fare
 * basis, passenger type and a nested FareRuleKey. Every field except FareRuleKey is a String, so
 * amounts and dates arrive unparsed, and any comparison or arithmetic is left to callers. Setters
 * store values as given, and toString prints them all under the label ClassPojo.
 */
package com.ws.newgal.fare.test;

public class FareInfo {
	/**
	 * The amount keeps whatever text format it was set with, so comparing "100.00" to "99.00" as
	 * Strings puts "100.00" first.
	 */
	private String Amount;

	/**
	 * The validity bounds are unparsed Strings, and this class never checks them against each
	 * other or against DepartureDate.
	 */
	private String NotValidAfter;

	private String NotValidBefore;

	private String Key;

	/**
	 * A field named after its own type compiles because Java resolves type names and variable
	 * names separately; getFareRuleKey returns this field.
	 */
	private FareRuleKey FareRuleKey;

	private String EffectiveDate;

	private String DepartureDate;

	private String Origin;

	private String PseudoCityCode;

	private String FareBasis;

	private String PassengerTypeCode;

	/**
	 * PrivateFare is text, not a boolean, so callers must compare its value rather than test it
	 * directly.
	 */
	private String PrivateFare;

	private String Destination;

	public String getAmount() {
		return Amount;
	}

	public void setAmount(String amount) {
		this.Amount = amount;
	}

	public String getNotValidAfter() {
		return NotValidAfter;
	}

	public void setNotValidAfter(String notValidAfter) {
		this.NotValidAfter = notValidAfter;
	}

	public String getNotValidBefore() {
		return NotValidBefore;
	}

	public void setNotValidBefore(String notValidBefore) {
		this.NotValidBefore = notValidBefore;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		this.Key = key;
	}

	public FareRuleKey getFareRuleKey() {
		return FareRuleKey;
	}

	public void setFareRuleKey(FareRuleKey fareRuleKey) {
		this.FareRuleKey = fareRuleKey;
	}

	public String getEffectiveDate() {
		return EffectiveDate;
	}

	public void setEffectiveDate(String effectiveDate) {
		this.EffectiveDate = effectiveDate;
	}

	public String getDepartureDate() {
		return DepartureDate;
	}

	public void setDepartureDate(String departureDate) {
		this.DepartureDate = departureDate;
	}

	public String getOrigin() {
		return Origin;
	}

	public void setOrigin(String origin) {
		this.Origin = origin;
	}

	public String getPseudoCityCode() {
		return PseudoCityCode;
	}

	public void setPseudoCityCode(String pseudoCityCode) {
		this.PseudoCityCode = pseudoCityCode;
	}

	public String getFareBasis() {
		return FareBasis;
	}

	public void setFareBasis(String fareBasis) {
		this.FareBasis = fareBasis;
	}

	public String getPassengerTypeCode() {
		return PassengerTypeCode;
	}

	public void setPassengerTypeCode(String passengerTypeCode) {
		this.PassengerTypeCode = passengerTypeCode;
	}

	public String getPrivateFare() {
		return PrivateFare;
	}

	public void setPrivateFare(String privateFare) {
		this.PrivateFare = privateFare;
	}

	public String getDestination() {
		return Destination;
	}

	public void setDestination(String destination) {
		this.Destination = destination;
	}

	@Override
	public String toString() {
		// Uses " = " separators and the ClassPojo label, unlike most sibling classes, which print
		// their class name with "=".
		return "ClassPojo [Amount = " + Amount + ", NotValidAfter = "
				+ NotValidAfter + ", NotValidBefore = " + NotValidBefore
				+ ", Key = " + Key + ", FareRuleKey = " + FareRuleKey
				+ ", EffectiveDate = " + EffectiveDate + ", DepartureDate = "
				+ DepartureDate + ", Origin = " + Origin
				+ ", PseudoCityCode = " + PseudoCityCode + ", FareBasis = "
				+ FareBasis + ", PassengerTypeCode = " + PassengerTypeCode
				+ ", PrivateFare = " + PrivateFare + ", Destination = "
				+ Destination + "]";
	}
}
