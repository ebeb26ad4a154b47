/*
 * Carries the filter values for a hotel city request (city, country, currency and star codes) as
 * plain strings with accessor pairs and no validation.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelCityRequestBean extends AbstractRequestBean {

	private String cityCode;
	private String countryCode;
	private String currencyCode;
	/**
	 * Stored as a string code rather than a number, and any value the caller sets is accepted as
	 * is.
	 */
	private String starCode;

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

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

	public String getStarCode() {
		return starCode;
	}

	public void setStarCode(String starCode) {
		this.starCode = starCode;
	}
}
