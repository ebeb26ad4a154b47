/*
 * Groups the ways to reach someone: a nested Address, an email and phones.
 */
package com.ws.services.insurance.bean.product;

public class Contact {
	private Address address;
	private String email;
	/**
	 * Phones is a single String, not a list, so several numbers must share it.
	 */
	private String phones;

	public Address getAddress() {
		return address;
	}
	public void setAddress(Address address) {
		this.address = address;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getPhones() {
		return phones;
	}
	public void setPhones(String phones) {
		this.phones = phones;
	}
}
