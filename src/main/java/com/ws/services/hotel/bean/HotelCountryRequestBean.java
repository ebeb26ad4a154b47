/*
 * Carries a currency code and a country code for a hotel country request, each held as an
 * unchecked string that stays null until its setter is called.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelCountryRequestBean extends AbstractRequestBean {

	private String currencyCode;
	private String countryCode;

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
}
