/*
 * Binds one ContactInfo XML element through JAXB field access, mapping each child element to the
 * String field of the same name. The phone parts are separate fields that nothing here joins or
 * checks, so a caller that needs a full number must assemble it. An element missing from the XML
 * leaves its field null.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Element names come from the field names as spelled, so Key, ContactID and the other fields must
 * keep their leading capital to match the XML.
 */
@XmlRootElement(name = "ContactInfo")
@XmlAccessorType(XmlAccessType.FIELD)
public class ContactInfo {
	@XmlElement
	private String Extension;
	/**
	 * AreaCode, CountryCode, PhoneNumber and Extension are held independently as text, so leading
	 * zeros and symbols are kept exactly as received.
	 */
	@XmlElement
	private String AreaCode;
	@XmlElement
	private String Key;
	@XmlElement
	private String PreferredContactMethod;
	@XmlElement
	private String Display;
	@XmlElement
	private String ContactID;
	@XmlElement
	private String PersonOrgID;
	@XmlElement
	private String PhoneNumber;
	@XmlElement
	private String CountryCode;
	/**
	 * ContactType and PreferredContactMethod are free text here, with no set of allowed values
	 * enforced.
	 */
	@XmlElement
	private String ContactType;
	@XmlElement
	private String ContactField;

	public String getExtension() {
		return Extension;
	}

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

	@Override
	public String toString() {
		// Lists every field in declaration order and prints null for absent ones. PhoneNumber and
		// the other contact details appear verbatim, so logging this output writes them out in
		// full.
		return "ContactInfo [Extension=" + Extension + ", AreaCode=" + AreaCode + ", Key=" + Key + ", PreferredContactMethod=" + PreferredContactMethod + ", Display=" + Display + ", ContactID=" + ContactID + ", PersonOrgID=" + PersonOrgID + ", PhoneNumber=" + PhoneNumber + ", CountryCode=" + CountryCode + ", ContactType=" + ContactType + ", ContactField=" + ContactField + "]";
	}
}
