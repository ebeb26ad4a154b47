/*
 * Carries the six string inputs of a booking-rules request (agency, stay dates, currency, hotel
 * and rate plan) through plain getter and setter pairs, on top of whatever AbstractRequestBean
 * declares.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelBookingRulesReqBean extends AbstractRequestBean {

	private String agencyCode;
	/**
	 * Both stay dates are kept as raw strings, and no format, order or range check links them, so
	 * a check-out earlier than the check-in is stored unchanged.
	 */
	private String checkInDate;
	private String checkOutDate;
	private String currencyCode;
	private String hotelCode;
	private String ratePlanCode;

	public String getAgencyCode() {
		return agencyCode;
	}

	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}

	public String getCheckInDate() {
		return checkInDate;
	}

	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public String getCheckOutDate() {
		return checkOutDate;
	}

	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getHotelCode() {
		return hotelCode;
	}

	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}

	public String getRatePlanCode() {
		return ratePlanCode;
	}

	public void setRatePlanCode(String ratePlanCode) {
		this.ratePlanCode = ratePlanCode;
	}
}
