/*
 * Holds one contact entry: phone parts (country code, area code, number, extension), a free
 * contactField with its contactType, a display string, two numeric ids and a preferred-method
 * flag. Jackson reads it from JSON and ignores unknown fields.
 */
package com.ws.services.flight.bean.booking;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactInfo {
	private String areaCode;
	private String contactField;
	/**
	 * An int, so an id that was never set reads as 0 and cannot be told apart from a real id of 0;
	 * personOrgID behaves the same way.
	 */
	private int contactID;
	private String contactType;
	private String countryCode;
	private String display;
	private String extension;
	private int personOrgID;
	private String phoneNumber;
	/**
	 * Defaults to false; its getter uses the is- prefix that the bean convention allows for a
	 * primitive boolean, so Jackson still maps it to the property preferredContactMethod.
	 */
	private boolean preferredContactMethod;

	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	public String getContactField() {
		return contactField;
	}

	public void setContactField(String contactField) {
		this.contactField = contactField;
	}

	public int getContactID() {
		return contactID;
	}

	public void setContactID(int contactID) {
		this.contactID = contactID;
	}

	public String getContactType() {
		return contactType;
	}

	public void setContactType(String contactType) {
		this.contactType = contactType;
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

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public int getPersonOrgID() {
		return personOrgID;
	}

	public void setPersonOrgID(int personOrgID) {
		this.personOrgID = personOrgID;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public boolean isPreferredContactMethod() {
		return preferredContactMethod;
	}

	public void setPreferredContactMethod(boolean preferredContactMethod) {
		this.preferredContactMethod = preferredContactMethod;
	}
}
