/*
 * Holds contact details as text fields (city, country, email, postal code, province, free text)
 * plus a list of Phone entries; accessors do no checks or formatting.
 */
package com.ws.services.insurance.bean.policy;

import java.util.List;

public class ContactInformation {
	private String city;
	private String country;
	private String email;
	private String postalCode;
	private String province;
	private String text;
	/**
	 * Stored and returned by reference and null until set, so readers should check for null before
	 * looping over it.
	 */
	private List<Phone> phones;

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
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getPostalCode() {
		return postalCode;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public List<Phone> getPhones() {
		return phones;
	}
	public void setPhones(List<Phone> phones) {
		this.phones = phones;
	}
}
