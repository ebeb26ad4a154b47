/*
 * Holds one cancellation-policy entry of a booked rate as plain strings, set through setters and
 * read back through getters; RateInfo reaches a list of these through CancelPolicyInfoList.
 * Nothing is parsed or checked, so number-like values such as the hour window or night count stay
 * text, and any field never set reads as null.
 */
package com.ws.services.hotel.bean.expedia.bookhotel;

public class CancelPolicyInfo {
	private String currencyCode;
	private String cancelTime;
	private String timeZoneDescription;
	private String startWindowHours;
	private String versionId;
	private String nightCount;

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCancelTime() {
		return cancelTime;
	}

	public void setCancelTime(String cancelTime) {
		this.cancelTime = cancelTime;
	}

	public String getTimeZoneDescription() {
		return timeZoneDescription;
	}

	public void setTimeZoneDescription(String timeZoneDescription) {
		this.timeZoneDescription = timeZoneDescription;
	}

	public String getStartWindowHours() {
		return startWindowHours;
	}

	public void setStartWindowHours(String startWindowHours) {
		this.startWindowHours = startWindowHours;
	}

	public String getVersionId() {
		return versionId;
	}

	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}

	public String getNightCount() {
		return nightCount;
	}

	public void setNightCount(String nightCount) {
		this.nightCount = nightCount;
	}

	@Override
	public String toString() {
		// A field that was never set prints as the text null instead of failing, so this string
		// can be logged at any stage of filling the bean.
		return "CancelPolicyInfo [currencyCode=" + currencyCode + ", cancelTime=" + cancelTime
				+ ", timeZoneDescription=" + timeZoneDescription + ", startWindowHours=" + startWindowHours
				+ ", versionId=" + versionId + ", nightCount=" + nightCount + "]";
	}
}
