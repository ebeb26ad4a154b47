/*
 * Request holder, extending AbstractRequestBean, for an agency code, hotel code, date range and
 * retrieval key, all stored as given.
 */
package com.ws.services.activities.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class ActivityPickupReqBean extends AbstractRequestBean {
	private String agencyCode;
	/**
	 * fromDate and toDate are neither parsed nor compared, so an empty or inverted range reaches
	 * the reader unchanged.
	 */
	private String fromDate;
	private String hotelCode;
	/**
	 * A plain string with no format or length check. It stays null unless set.
	 */
	private String pickupRetrievalKey;
	private String toDate;

	public String getAgencyCode() {
		return agencyCode;
	}
	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}
	public String getFromDate() {
		return fromDate;
	}
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}
	public String getHotelCode() {
		return hotelCode;
	}
	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}
	public String getPickupRetrievalKey() {
		return pickupRetrievalKey;
	}
	public void setPickupRetrievalKey(String pickupRetrievalKey) {
		this.pickupRetrievalKey = pickupRetrievalKey;
	}
	public String getToDate() {
		return toDate;
	}
	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
}
