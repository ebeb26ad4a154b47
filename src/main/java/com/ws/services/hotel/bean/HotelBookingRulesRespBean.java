/*
 * Holds the result of a booking-rules lookup: a booking code and status, an error code and
 * message, and a list of Hotel entries, each set and read on its own through accessors.
 */
package com.ws.services.hotel.bean;

import java.util.List;

import com.ws.interaction.base.AbstractResponseBean;

public class HotelBookingRulesRespBean extends AbstractResponseBean {

	private String bookingCode;
	private String bookingStatus;
	private String errorCode;
	private String errorMsg;
	/**
	 * Null until setHotels is called; the setter stores the caller's list reference itself, so
	 * later changes to that list show through getHotels.
	 */
	private List<Hotel> hotels;

	public String getBookingCode() {
		return bookingCode;
	}

	public void setBookingCode(String bookingCode) {
		this.bookingCode = bookingCode;
	}

	public String getBookingStatus() {
		return bookingStatus;
	}

	public void setBookingStatus(String bookingStatus) {
		this.bookingStatus = bookingStatus;
	}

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

	public List<Hotel> getHotels() {
		return hotels;
	}

	public void setHotels(List<Hotel> hotels) {
		this.hotels = hotels;
	}
}
