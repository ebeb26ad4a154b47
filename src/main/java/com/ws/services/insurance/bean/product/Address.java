/*
 * Holds a postal address as five Strings: city, country, postal code, province and a free-form
 * text line, with plain accessors and no checks.
 */
package com.ws.services.insurance.bean.product;

public class Address {
	private String city;
	private String country;
	private String postalCode;
	private String province;
	/**
	 * The text line sits beside the structured parts, and nothing keeps it consistent with them.
	 */
	private String text;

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
}
