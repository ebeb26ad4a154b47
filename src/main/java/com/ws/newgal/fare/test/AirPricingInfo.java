/*
 * Holds one pricing record as a mutable bean: prices, carrier and timing values are kept as raw
 * Strings, while booking, fare, tax and baggage data sit in nested objects. No setter checks or
 * converts its input, so any String, including null or an empty one, is stored as given and
 * returned unchanged by its getter. Callers that need numbers must parse the price fields
 * themselves. toString is the only method that reads more than one field, and it walks every
 * nested object through that object's own toString.
 */
package com.ws.newgal.fare.test;

import java.util.List;

public class AirPricingInfo {
	/**
	 * Price fields such as this one are Strings rather than numeric types, so no rounding,
	 * currency handling or format check happens in this class.
	 */
	private String approximateBasePrice;
	private String key;
	private BookingInfo bookingInfo;
	private String approximateTotalPrice;
	private String platingCarrier;
	private String totalPrice;
	/**
	 * The list of tax entries starts as null, not as an empty list, so readers must check for null
	 * before iterating.
	 */
	private List<TaxInfo> taxInfo;
	private String eTicketability;
	private BaggageAllowances baggageAllowances;
	private String passengerTypeCode;
	private String includesVAT;
	private String taxes;
	private FareInfo fareInfo;
	private String latestTicketingTime;
	private String providerCode;
	private String fareCalc;
	private String changePenaltyAmount;
	private String basePrice;
	private String pricingMethod;

	public String getApproximateBasePrice() {
		return approximateBasePrice;
	}

	public void setApproximateBasePrice(String approximateBasePrice) {
		this.approximateBasePrice = approximateBasePrice;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public BookingInfo getBookingInfo() {
		return bookingInfo;
	}

	public void setBookingInfo(BookingInfo bookingInfo) {
		this.bookingInfo = bookingInfo;
	}

	public String getApproximateTotalPrice() {
		return approximateTotalPrice;
	}

	public void setApproximateTotalPrice(String approximateTotalPrice) {
		this.approximateTotalPrice = approximateTotalPrice;
	}

	public String getPlatingCarrier() {
		return platingCarrier;
	}

	public void setPlatingCarrier(String platingCarrier) {
		this.platingCarrier = platingCarrier;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through the result
	 * changes this object.
	 */
	public List<TaxInfo> getTaxInfo() {
		return taxInfo;
	}

	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list show up
	 * here too.
	 */
	public void setTaxInfo(List<TaxInfo> taxInfo) {
		this.taxInfo = taxInfo;
	}

	/**
	 * The accessor names keep the field's lowercase-then-uppercase spelling, giving
	 * geteTicketability and seteTicketability rather than getETicketability.
	 */
	public String geteTicketability() {
		return eTicketability;
	}

	public void seteTicketability(String eTicketability) {
		this.eTicketability = eTicketability;
	}

	public BaggageAllowances getBaggageAllowances() {
		return baggageAllowances;
	}

	public void setBaggageAllowances(BaggageAllowances baggageAllowances) {
		this.baggageAllowances = baggageAllowances;
	}

	public String getPassengerTypeCode() {
		return passengerTypeCode;
	}

	public void setPassengerTypeCode(String passengerTypeCode) {
		this.passengerTypeCode = passengerTypeCode;
	}

	public String getIncludesVAT() {
		return includesVAT;
	}

	public void setIncludesVAT(String includesVAT) {
		this.includesVAT = includesVAT;
	}

	public String getTaxes() {
		return taxes;
	}

	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}

	public FareInfo getFareInfo() {
		return fareInfo;
	}

	public void setFareInfo(FareInfo fareInfo) {
		this.fareInfo = fareInfo;
	}

	public String getLatestTicketingTime() {
		return latestTicketingTime;
	}

	public void setLatestTicketingTime(String latestTicketingTime) {
		this.latestTicketingTime = latestTicketingTime;
	}

	public String getProviderCode() {
		return providerCode;
	}

	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}

	public String getFareCalc() {
		return fareCalc;
	}

	public void setFareCalc(String fareCalc) {
		this.fareCalc = fareCalc;
	}

	public String getBasePrice() {
		return basePrice;
	}

	public void setBasePrice(String basePrice) {
		this.basePrice = basePrice;
	}

	public String getPricingMethod() {
		return pricingMethod;
	}

	public void setPricingMethod(String pricingMethod) {
		this.pricingMethod = pricingMethod;
	}

	public String getChangePenaltyAmount() {
		return changePenaltyAmount;
	}

	public void setChangePenaltyAmount(String changePenaltyAmount) {
		this.changePenaltyAmount = changePenaltyAmount;
	}

	@Override
	public String toString() {
		// Builds the text by plain concatenation, so unset fields print as null, and nested
		// objects and the tax list expand through their own toString methods.
		return "AirPricingInfo [approximateBasePrice=" + approximateBasePrice
				+ ", key=" + key + ", bookingInfo=" + bookingInfo
				+ ", approximateTotalPrice=" + approximateTotalPrice
				+ ", platingCarrier=" + platingCarrier + ", totalPrice="
				+ totalPrice + ", taxInfo=" + taxInfo + ", eTicketability="
				+ eTicketability + ", baggageAllowances=" + baggageAllowances
				+ ", passengerTypeCode=" + passengerTypeCode + ", includesVAT="
				+ includesVAT + ", taxes=" + taxes + ", fareInfo=" + fareInfo
				+ ", latestTicketingTime=" + latestTicketingTime
				+ ", providerCode=" + providerCode + ", fareCalc=" + fareCalc
				+ ", changePenaltyAmount=" + changePenaltyAmount
				+ ", basePrice=" + basePrice + ", pricingMethod="
				+ pricingMethod + "]";
	}

}
