/*
 * Groups one priced option as a mutable bean: price totals as Strings, a single segment reference,
 * a single AirPricingInfo and a list of fare notes. Setters store exactly what they receive, and
 * toString renders the whole object tree beneath this one.
 */
package com.ws.newgal.fare.test;

import java.util.List;

public class AirPricingSolution {
	private String taxes;
	/**
	 * Holds one segment reference, not a list, so an option that spans several segments keeps only
	 * the single value that was set.
	 */
	private AirSegmentRef airSegmentRef;
	private String approximateBasePrice;
	private String key;
	private String approximateTotalPrice;
	private AirPricingInfo airPricingInfo;
	private String basePrice;
	private String totalPrice;
	private List<FareNote> fareNote;

	public String getTaxes() {
		return taxes;
	}

	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}

	public AirSegmentRef getAirSegmentRef() {
		return airSegmentRef;
	}

	public void setAirSegmentRef(AirSegmentRef airSegmentRef) {
		this.airSegmentRef = airSegmentRef;
	}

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

	public String getApproximateTotalPrice() {
		return approximateTotalPrice;
	}

	public void setApproximateTotalPrice(String approximateTotalPrice) {
		this.approximateTotalPrice = approximateTotalPrice;
	}

	public AirPricingInfo getAirPricingInfo() {
		return airPricingInfo;
	}

	public void setAirPricingInfo(AirPricingInfo airPricingInfo) {
		this.airPricingInfo = airPricingInfo;
	}

	public String getBasePrice() {
		return basePrice;
	}

	public void setBasePrice(String basePrice) {
		this.basePrice = basePrice;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	/**
	 * Returns the live list reference, so edits through it alter this object; the result is null
	 * until setFareNote is called.
	 */
	public List<FareNote> getFareNote() {
		return fareNote;
	}

	public void setFareNote(List<FareNote> fareNote) {
		this.fareNote = fareNote;
	}

	@Override
	public String toString() {
		// Printing this object also prints the nested AirPricingInfo in full, so the output can be
		// long.
		return "AirPricingSolution [taxes=" + taxes + ", airSegmentRef="
				+ airSegmentRef + ", approximateBasePrice="
				+ approximateBasePrice + ", key=" + key
				+ ", approximateTotalPrice=" + approximateTotalPrice
				+ ", airPricingInfo=" + airPricingInfo + ", basePrice="
				+ basePrice + ", totalPrice=" + totalPrice + ", fareNote="
				+ fareNote + "]";
	}

}
