/*
 * Holds ten values reported about a cached supplier response: times, request and response numbers,
 * matched currency and locale, and a cache tolerance. Each is kept as an unparsed String with a
 * plain getter and setter. Nothing here parses, validates or compares them, so a caller must
 * convert the text itself and handle null, since every field starts null.
 */
package com.ws.services.hotel.bean.expedia.hotelSearch;

public class CachedSupplierResponse {

	/**
	 * Times and numbers in this class are Strings, so they compare as text: "12".compareTo("9") is
	 * negative, and "12" sorts before "9" unless it is parsed first.
	 */
	private String candidatePreptime;

	private String otherOverheadTime;

	/**
	 * tpidUsed is stored exactly as received and nothing in this class interprets it.
	 */
	private String tpidUsed;

	private String supplierResponseNum;

	private String supplierRequestNum;

	private String cachedTime;

	private String supplierResponseTime;

	private String matchedCurrency;

	private String matchedLocale;

	private String supplierCacheTolerance;

	public String getCandidatePreptime() {
		return candidatePreptime;
	}

	public void setCandidatePreptime(String candidatePreptime) {
		this.candidatePreptime = candidatePreptime;
	}

	public String getOtherOverheadTime() {
		return otherOverheadTime;
	}

	public void setOtherOverheadTime(String otherOverheadTime) {
		this.otherOverheadTime = otherOverheadTime;
	}

	public String getTpidUsed() {
		return tpidUsed;
	}

	public void setTpidUsed(String tpidUsed) {
		this.tpidUsed = tpidUsed;
	}

	public String getSupplierResponseNum() {
		return supplierResponseNum;
	}

	public void setSupplierResponseNum(String supplierResponseNum) {
		this.supplierResponseNum = supplierResponseNum;
	}

	public String getSupplierRequestNum() {
		return supplierRequestNum;
	}

	public void setSupplierRequestNum(String supplierRequestNum) {
		this.supplierRequestNum = supplierRequestNum;
	}

	public String getCachedTime() {
		return cachedTime;
	}

	public void setCachedTime(String cachedTime) {
		this.cachedTime = cachedTime;
	}

	public String getSupplierResponseTime() {
		return supplierResponseTime;
	}

	public void setSupplierResponseTime(String supplierResponseTime) {
		this.supplierResponseTime = supplierResponseTime;
	}

	public String getMatchedCurrency() {
		return matchedCurrency;
	}

	public void setMatchedCurrency(String matchedCurrency) {
		this.matchedCurrency = matchedCurrency;
	}

	public String getMatchedLocale() {
		return matchedLocale;
	}

	public void setMatchedLocale(String matchedLocale) {
		this.matchedLocale = matchedLocale;
	}

	public String getSupplierCacheTolerance() {
		return supplierCacheTolerance;
	}

	public void setSupplierCacheTolerance(String supplierCacheTolerance) {
		this.supplierCacheTolerance = supplierCacheTolerance;
	}

	/**
	 * Concatenates all ten fields in declaration order; an unset field appears as null, for
	 * example "cachedTime = null".
	 */
	@Override
	public String toString() {
		return "ClassPojo [candidatePreptime = " + candidatePreptime + ", otherOverheadTime = " + otherOverheadTime
				+ ", tpidUsed = " + tpidUsed + ", supplierResponseNum = " + supplierResponseNum
				+ ", supplierRequestNum = " + supplierRequestNum + ", cachedTime = " + cachedTime
				+ ", supplierResponseTime = " + supplierResponseTime + ", matchedCurrency = " + matchedCurrency
				+ ", matchedLocale = " + matchedLocale + ", supplierCacheTolerance = " + supplierCacheTolerance + "]";
	}
}
