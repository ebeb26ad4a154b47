/*
 * Holds a postal address with phone details as plain strings: two address lines, city, state,
 * postal code, country and country code, area code, phone number and a display string. Jackson
 * fills it from JSON and skips fields it does not know.
 */
package com.ws.services.flight.bean.booking;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Address {
	private String address1;
	private String address2;
	/**
	 * Area code and phone number are kept apart; joining them into a full number is left to
	 * callers.
	 */
	private String areaCode;
	private String city;
	private String country;
	private String countryCode;
	/**
	 * The display text is stored on its own; nothing here builds it from the other fields, so it
	 * can disagree with them.
	 */
	private String display;
	private String phoneNumber;
	private String postal;
	private String state;

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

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

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getPostal() {
		return postal;
	}

	public void setPostal(String postal) {
		this.postal = postal;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}
}
