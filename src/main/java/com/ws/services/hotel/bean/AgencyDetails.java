/*
 * Holds an agency's name and contact lines as seven separate text fields. Each field is null until
 * its setter runs. The accessors copy nothing and check nothing, so the bean carries exactly what
 * a caller stored.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class AgencyDetails implements Serializable {

	private static final long serialVersionUID = 1L;
	private String addressLine1;
	private String addressLine2;
	private String city;
	private String fax;
	private String name;
	private String phone;
	/**
	 * Kept as text like every other field here, so leading zeros or spaces in the pincode survive
	 * unchanged.
	 */
	private String pincode;

	public String getAddressLine1() {
		return addressLine1;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPincode() {
		return pincode;
	}

	public void setPincode(String pincode) {
		this.pincode = pincode;
	}
}
