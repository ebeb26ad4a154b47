/*
 * Reply holder with error fields and a booking id, status text and status code, each read and
 * replaced directly.
 */
package com.ws.services.carbooking.bean;

import com.ws.interaction.base.AbstractResponseBean;

public class CBBookingStatusRespBean extends AbstractResponseBean {
	private String errorCode;
	private String errorMsg;
	private String bookingId;
	/**
	 * bookingStatus and bookingStatusCode are set independently. Nothing here derives one from the
	 * other or checks that they agree.
	 */
	private String bookingStatus;
	private String bookingStatusCode;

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
	public String getBookingStatus() {
		return bookingStatus;
	}
	public void setBookingStatus(String bookingStatus) {
		this.bookingStatus = bookingStatus;
	}
	public String getBookingStatusCode() {
		return bookingStatusCode;
	}
	public void setBookingStatusCode(String bookingStatusCode) {
		this.bookingStatusCode = bookingStatusCode;
	}
}
