/*
 * Carries the country code, currency code and nationality for an emergency-number request as plain
 * string properties.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelEmergencyNumberRequestBean extends AbstractRequestBean {

	private String countryCode;
	private String currencyCode;
	/**
	 * Nationality is a separate string from countryCode, and neither is checked against any set of
	 * valid codes here.
	 */
	private String nationality;

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}
}
