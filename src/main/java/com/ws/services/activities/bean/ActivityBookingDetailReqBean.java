/*
 * Holds a booking reference and an agency code for a booking-detail request.
 */
package com.ws.services.activities.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class ActivityBookingDetailReqBean extends AbstractRequestBean {
	
	/**
	 * Package-private, unlike agencyCode, so classes in this package can read or write it without
	 * the accessors.
	 */
	String bookingReference;
	private String agencyCode;
	
	public String getBookingReference() {
		return bookingReference;
	}
	public void setBookingReference(String bookingReference) {
		this.bookingReference = bookingReference;
	}
	public String getAgencyCode() {
		return agencyCode;
	}
	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}
	
}
