/*
 * Holds one contact entry from an XML payload, binding eleven String fields to elements of the
 * same names, with accessors for Java callers and a toString for logging. Values stay as the text
 * sent, so the phone parts CountryCode, AreaCode, PhoneNumber and Extension are kept apart and are
 * never joined or validated here.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Also the item type of the ContactInfos array, where each repeated ContactInfo element becomes
 * one instance of this class.
 */
@XmlRootElement(name = "ContactInfo")
public class ContactInfo {
	/**
	 * Each element name follows the field name as written, so these capitalized names are what
	 * match the XML.
	 */
	@XmlElement private String Extension;
	@XmlElement private String AreaCode;
	@XmlElement private String Key;
	@XmlElement private String PreferredContactMethod;
	@XmlElement private String Display;
	@XmlElement private String ContactID;
	@XmlElement private String PersonOrgID;
	/**
	 * Kept as a String, so leading zeros and symbols such as a plus sign survive. Storing it as a
	 * number would drop them.
	 */
	@XmlElement private String PhoneNumber;
	@XmlElement private String CountryCode;
	@XmlElement private String ContactType;
	@XmlElement private String ContactField;

	public String getExtension() {
		return Extension;
	}

	/**
	 * Assigns to the capitalized field. The lowercase parameter keeps the field from being
	 * shadowed.
	 */
	public void setExtension(String extension) {
		Extension = extension;
	}

	public String getAreaCode() {
		return AreaCode;
	}

	public void setAreaCode(String areaCode) {
		AreaCode = areaCode;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		Key = key;
	}

	public String getPreferredContactMethod() {
		return PreferredContactMethod;
	}

	public void setPreferredContactMethod(String preferredContactMethod) {
		PreferredContactMethod = preferredContactMethod;
	}

	public String getDisplay() {
		return Display;
	}

	public void setDisplay(String display) {
		Display = display;
	}

	public String getContactID() {
		return ContactID;
	}

	public void setContactID(String contactID) {
		ContactID = contactID;
	}

	public String getPersonOrgID() {
		return PersonOrgID;
	}

	public void setPersonOrgID(String personOrgID) {
		PersonOrgID = personOrgID;
	}

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		PhoneNumber = phoneNumber;
	}

	public String getCountryCode() {
		return CountryCode;
	}

	public void setCountryCode(String countryCode) {
		CountryCode = countryCode;
	}

	public String getContactType() {
		return ContactType;
	}

	public void setContactType(String contactType) {
		ContactType = contactType;
	}

	public String getContactField() {
		return ContactField;
	}

	public void setContactField(String contactField) {
		ContactField = contactField;
	}

	/**
	 * Prints all eleven fields in declaration order, with null for any that are unset. A new field
	 * must be added here to show up in logs.
	 */
	@Override
	public String toString() {
		return "ContactInfo [Extension=" + Extension + ", AreaCode=" + AreaCode + ", Key=" + Key
				+ ", PreferredContactMethod=" + PreferredContactMethod + ", Display=" + Display + ", ContactID="
				+ ContactID + ", PersonOrgID=" + PersonOrgID + ", PhoneNumber=" + PhoneNumber + ", CountryCode="
				+ CountryCode + ", ContactType=" + ContactType + ", ContactField=" + ContactField + "]";
	}
}
