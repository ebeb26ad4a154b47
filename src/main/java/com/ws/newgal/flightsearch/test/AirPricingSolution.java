/*
 * One complete priced option: overall price figures plus a single nested AirPricingInfo carrying
 * the per-passenger detail. Values are stored and returned unchanged, and no method derives one
 * figure from another. A caller reading totals here and details from airPricingInfo must keep the
 * two consistent itself.
 */
package com.ws.newgal.flightsearch.test;

public class AirPricingSolution {
	/**
	 * Price fields mirror the names used in AirPricingInfo, but the two objects hold separate
	 * copies of these values. Setting one does not update the other.
	 */
	private String approximateBasePrice;
	private String approximateTaxes;
	private String approximateTotalPrice;
	private String basePrice;
	private String equivalentBasePrice;
	/**
	 * Kept as a plain string identifier; nothing here checks that it is unique within a response.
	 */
	private String key;
	private String taxes;
	private String totalPrice;
	/**
	 * Holds exactly one AirPricingInfo, not a list, so a solution covering several passenger types
	 * can carry detail for only one of them here.
	 */
	private AirPricingInfo airPricingInfo;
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
	public AirPricingInfo getAirPricingInfo() {
		return airPricingInfo;
	}
	public void setAirPricingInfo(AirPricingInfo airPricingInfo) {
		this.airPricingInfo = airPricingInfo;
	}
	/**
	 * Lists each field on its own concatenation line and ends with the nested AirPricingInfo's
	 * full toString, which can make this output long.
	 */
	@Override
	public String toString() {
		return "AirPricingSolution [approximateBasePrice=" + approximateBasePrice 
				+ ", approximateTaxes=" + approximateTaxes  
				+ ", approximateTotalPrice=" + approximateTotalPrice
				+ ", basePrice=" + basePrice 
				+ ", equivalentBasePrice=" + equivalentBasePrice 
				+ ", key=" + key 
				+ ", taxes=" + taxes  
				+ ", totalPrice=" + totalPrice 
				+ ", airPricingInfo=" + airPricingInfo + "]";
	}
	
	
}
