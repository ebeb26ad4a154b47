/*
 * Holds the reply to a car rental booking: an error code, an error message and a booking id, all
 * plain strings added to AbstractResponseBean.
 */
package com.ws.services.carbooking.bean;

import com.ws.interaction.base.AbstractResponseBean;

public class CarRentalBookingRespBean extends AbstractResponseBean {
	private String errorCode;
	private String errorMsg;
	/**
	 * Null until setBookingId is called; nothing here ties it to the error fields.
	 */
	private String bookingId;

	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public String getBookingId() {
		return bookingId;
	}
	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}
}
