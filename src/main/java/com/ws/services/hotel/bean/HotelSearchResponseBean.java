/*
 * Serializable summary of a hotel search reply: outcome flag and error fields, the searched stay
 * dates, currency, room and night counts, a service provider name and a time stamp. It implements
 * Serializable directly instead of extending AbstractResponseBean as HotelRoomAvailResponseBean
 * does.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class HotelSearchResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String errorCode;
	private String errorMsg;
	private String checkInDate;
	private String checkOutDate;
	private String currencyCode;
	/**
	 * duration is an int while numberOfNights is a String, and the two are stored independently:
	 * setting duration to 3 leaves numberOfNights null until it is set as well.
	 */
	private int duration;
	private String intCode;
	/**
	 * The room count is text here, so callers comparing it with an int room count must parse it
	 * first.
	 */
	private String noOfRoomsRequested;
	private String numberOfNights;
	private String serviceProvider;
	/**
	 * Defaults to false until set.
	 */
	private boolean success;
	private String timeStamp;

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

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getIntCode() {
		return intCode;
	}

	public void setIntCode(String intCode) {
		this.intCode = intCode;
	}

	public String getNoOfRoomsRequested() {
		return noOfRoomsRequested;
	}

	public void setNoOfRoomsRequested(String noOfRoomsRequested) {
		this.noOfRoomsRequested = noOfRoomsRequested;
	}

	public String getNumberOfNights() {
		return numberOfNights;
	}

	public void setNumberOfNights(String numberOfNights) {
		this.numberOfNights = numberOfNights;
	}

	public String getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}
