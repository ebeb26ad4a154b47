/*
 * Carries the inputs for a cancellation-cost request as unchecked strings: the agency, booking
 * reference and tour reference that pick out the booking, plus a request id and a request
 * timestamp.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelCancelCostReqBean extends AbstractRequestBean {

	private String agencyCode;
	private String bookingReference;
	/**
	 * A free-form string that this class never fills in or checks, so it stays null unless a
	 * caller sets it.
	 */
	private String requestDateTime;
	private String requestId;
	private String tourReference;

	public String getAgencyCode() {
		return agencyCode;
	}

	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}

	public String getBookingReference() {
		return bookingReference;
	}

	public void setBookingReference(String bookingReference) {
		this.bookingReference = bookingReference;
	}

	public String getRequestDateTime() {
		return requestDateTime;
	}

	public void setRequestDateTime(String requestDateTime) {
		this.requestDateTime = requestDateTime;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getTourReference() {
		return tourReference;
	}

	public void setTourReference(String tourReference) {
		this.tourReference = tourReference;
	}
}
