/*
 * Holds a country lookup result: a list of CountryDetails, a list of Hotel entries, an error code
 * and message, plus intCode and timeStamp strings. All of these are independent properties, read
 * and written through accessors.
 */
package com.ws.services.hotel.bean;

import java.util.List;

import com.ws.interaction.base.AbstractResponseBean;

public class HotelCountryResponseBean extends AbstractResponseBean {

	/**
	 * Both lists keep whatever reference the setter received and are null until set, so callers
	 * need to allow for a missing list as well as an empty one.
	 */
	private List<CountryDetails> countryDetailsList;
	private String errorCode;
	private String errorMsg;
	private List<Hotel> hotels;
	private String intCode;
	/**
	 * Kept as a raw string, so no time zone or format is enforced here.
	 */
	private String timeStamp;

	public List<CountryDetails> getCountryDetailsList() {
		return countryDetailsList;
	}

	public void setCountryDetailsList(List<CountryDetails> countryDetailsList) {
		this.countryDetailsList = countryDetailsList;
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

	public String getIntCode() {
		return intCode;
	}

	public void setIntCode(String intCode) {
		this.intCode = intCode;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
}
