/*
 * Holds one phone number split into country code, area code, number and phone type, all as text;
 * nothing joins, formats or validates them.
 */
package com.ws.services.insurance.bean.policy;

public class Phone {
	/**
	 * Being text, codes keep leading zeros: an area code of "020" stays "020".
	 */
	private String areaCode;
	private String countryCode;
	private String number;
	private String phoneType;

	public String getAreaCode() {
		return areaCode;
	}
	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getPhoneType() {
		return phoneType;
	}
	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}
}
