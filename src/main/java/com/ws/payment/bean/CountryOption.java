/*
 * Pairs a country name and code with a list of mobile payment options.
 */
package com.ws.payment.bean;

import java.util.ArrayList;
import java.util.List;

public class CountryOption {

	private String country;
	private String countryCode;
	/**
	 * Starts empty and has no setter, so options are added through the returned list, which is
	 * never null.
	 */
	private List<MobileOptionBean> mobileOptionBean = new ArrayList<MobileOptionBean>();

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public List<MobileOptionBean> getMobileOptionBean() {
		return mobileOptionBean;
	}
}
