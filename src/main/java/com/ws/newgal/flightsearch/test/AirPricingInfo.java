/*
 * Describes the pricing for one passenger type: price figures, ticketing details, the booking
 * entries the price covers and the tax breakdown. Every value passes through its setter and getter
 * unchanged. No accessor computes, parses or cross-checks a value, so keeping prices, taxes and
 * references consistent is left to whoever fills the object.
 */
package com.ws.newgal.flightsearch.test;

import java.util.List;

public class AirPricingInfo {
	/**
	 * All amounts are kept as raw strings exactly as received, so any currency prefix or number
	 * format is preserved. Nothing here parses them or checks that base price plus taxes equals
	 * the total price, and the approximate and exact figures are independent fields.
	 */
	private String approximateBasePrice;
	private String approximateTaxes;
	private String approximateTotalPrice;
	private String basePrice;
	/**
	 * The accessors for this field are named geteTicketability and seteTicketability, keeping the
	 * field's lowercase first letter. Any code that maps properties by accessor name has to use
	 * that exact spelling.
	 */
	private String eTicketability;
	private String equivalentBasePrice;
	private String key;
	/**
	 * Kept as an unparsed string, so comparing ticketing deadlines needs parsing outside this
	 * class.
	 */
	private String latestTicketingTime;
	private String platingCarrier;
	private String pricingMethod;
	private String providerCode;
	private String taxes;
	private String totalPrice;
	private String fareCalc;
	private String passengerType;
	/**
	 * Both lists are stored by reference and start as null rather than empty, so callers iterating
	 * them must check for null first.
	 */
	private List<BookingInfo> bookingInfos;
	private List<TaxInfo> taxInfos;
	
	public String getApproximateBasePrice() {
		return approximateBasePrice;
	}
	
	
	
	public void setApproximateBasePrice(String approximateBasePrice) {
		this.approximateBasePrice = approximateBasePrice;
	}



	public String getApproximateTaxes() {
		return approximateTaxes;
	}



	public void setApproximateTaxes(String approximateTaxes) {
		this.approximateTaxes = approximateTaxes;
	}



	public String getApproximateTotalPrice() {
		return approximateTotalPrice;
	}



	public void setApproximateTotalPrice(String approximateTotalPrice) {
		this.approximateTotalPrice = approximateTotalPrice;
	}



	public String getBasePrice() {
		return basePrice;
	}



	public void setBasePrice(String basePrice) {
		this.basePrice = basePrice;
	}



	/**
	 * Returns the raw string as set, or null if the field was never filled.
	 */
	public String geteTicketability() {
		return eTicketability;
	}



	public void seteTicketability(String eTicketability) {
		this.eTicketability = eTicketability;
	}



	public String getEquivalentBasePrice() {
		return equivalentBasePrice;
	}



	public void setEquivalentBasePrice(String equivalentBasePrice) {
		this.equivalentBasePrice = equivalentBasePrice;
	}



	public String getKey() {
		return key;
	}



	public void setKey(String key) {
		this.key = key;
	}



	public String getLatestTicketingTime() {
		return latestTicketingTime;
	}



	public void setLatestTicketingTime(String latestTicketingTime) {
		this.latestTicketingTime = latestTicketingTime;
	}



	public String getPlatingCarrier() {
		return platingCarrier;
	}



	public void setPlatingCarrier(String platingCarrier) {
		this.platingCarrier = platingCarrier;
	}



	public String getPricingMethod() {
		return pricingMethod;
	}



	public void setPricingMethod(String pricingMethod) {
		this.pricingMethod = pricingMethod;
	}



	public String getProviderCode() {
		return providerCode;
	}



	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}



	public String getTaxes() {
		return taxes;
	}



	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}



	public String getTotalPrice() {
		return totalPrice;
	}



	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}



	public String getFareCalc() {
		return fareCalc;
	}



	public void setFareCalc(String fareCalc) {
		this.fareCalc = fareCalc;
	}



	public String getPassengerType() {
		return passengerType;
	}



	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}



	public List<BookingInfo> getBookingInfos() {
		return bookingInfos;
	}



	public void setBookingInfos(List<BookingInfo> bookingInfos) {
		this.bookingInfos = bookingInfos;
	}



	public List<TaxInfo> getTaxInfos() {
		return taxInfos;
	}



	public void setTaxInfos(List<TaxInfo> taxInfos) {
		this.taxInfos = taxInfos;
	}



	/**
	 * Prints every scalar field and then both nested lists through their elements' own toString.
	 * Output grows with the number of BookingInfo and TaxInfo entries, and an unset list prints as
	 * null.
	 */
	@Override
	public String toString() {
		return "AirPricingInfo [approximateBasePrice=" + approximateBasePrice + ", approximateTaxes=" + approximateTaxes
				+ ", approximateTotalPrice=" + approximateTotalPrice + ", basePrice=" + basePrice + ", eTicketability="
				+ eTicketability + ", equivalentBasePrice=" + equivalentBasePrice + ", key=" + key
				+ ", latestTicketingTime=" + latestTicketingTime + ", platingCarrier=" + platingCarrier
				+ ", pricingMethod=" + pricingMethod + ", providerCode=" + providerCode + ", taxes=" + taxes
				+ ", totalPrice=" + totalPrice + ", fareCalc=" + fareCalc + ", passengerType=" + passengerType
				+ ", bookingInfos=" + bookingInfos + ", taxInfos=" + taxInfos + "]";
	}
	
	
	
}
