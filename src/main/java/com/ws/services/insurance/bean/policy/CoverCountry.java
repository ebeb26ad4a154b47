/*
 * Holds one cover country code as text, stored and returned unchanged.
 */
package com.ws.services.insurance.bean.policy;

public class CoverCountry {
	private String countryCode;

	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
}
