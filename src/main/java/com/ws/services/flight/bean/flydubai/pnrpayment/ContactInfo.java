/*
 * Describes one contact entry for a person or organisation: an id pair, the contact value and its
 * type, phone components, a display string and a preferred flag. Every member is a plain accessor
 * with no checks or derived values.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

public class ContactInfo {

	/**
	 * Both ids are primitive ints, so an unset id reads 0 rather than null.
	 */
	private int contactID;
	private int personOrgID;
	/**
	 * Holds the contact value as text; contactType is kept beside it, and nothing here checks that
	 * the two agree.
	 */
	private String contactField;
	private String contactType;
	private String extension;
	private String countryCode;
	private String areaCode;
	private String phoneNumber;
	private String display;
	/**
	 * Defaults to false; nothing here stops several entries from all being marked preferred.
	 */
	private boolean preferredContactMethod;

	public int getContactID() {
		return contactID;
	}

	public void setContactID(int contactID) {
		this.contactID = contactID;
	}

	public int getPersonOrgID() {
		return personOrgID;
	}

	public void setPersonOrgID(int personOrgID) {
		this.personOrgID = personOrgID;
	}

	public String getContactField() {
		return contactField;
	}

	public void setContactField(String contactField) {
		this.contactField = contactField;
	}

	public String getContactType() {
		return contactType;
	}

	public void setContactType(String contactType) {
		this.contactType = contactType;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public boolean isPreferredContactMethod() {
		return preferredContactMethod;
	}

	public void setPreferredContactMethod(boolean preferredContactMethod) {
		this.preferredContactMethod = preferredContactMethod;
	}
}
