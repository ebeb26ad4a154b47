/*
 * Describes a country with its currency and holds a list of its cities; every accessor passes
 * values straight through.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class CountryDetails implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The list is stored by reference, so a caller that adds a CityDetails after calling the
	 * setter changes what the getter returns. It is null, not empty, until set.
	 */
	private List<CityDetails> cityDetailsList;
	private String countryCode;
	private String countryName;
	private String currencyCode;
	private String currencyName;

	public List<CityDetails> getCityDetailsList() {
		return cityDetailsList;
	}

	public void setCityDetailsList(List<CityDetails> cityDetailsList) {
		this.cityDetailsList = cityDetailsList;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}
}
