/*
 * Describes an insurer by code, name and logo, all Strings, with a nested Contact that carries its
 * address, email and phones.
 */
package com.ws.services.insurance.bean.product;

public class Insurer {
	/**
	 * The Contact is null until set, because Insurer never creates one.
	 */
	private Contact contact;
	private String insurerCode;
	private String insurerName;
	private String logo;

	public Contact getContact() {
		return contact;
	}
	public void setContact(Contact contact) {
		this.contact = contact;
	}
	public String getInsurerCode() {
		return insurerCode;
	}
	public void setInsurerCode(String insurerCode) {
		this.insurerCode = insurerCode;
	}
	public String getInsurerName() {
		return insurerName;
	}
	public void setInsurerName(String insurerName) {
		this.insurerName = insurerName;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
}
