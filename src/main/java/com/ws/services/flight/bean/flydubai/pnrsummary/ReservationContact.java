/*
 * Holds a reservation contact as a JAXB bean: a vendor ID, a marketing opt-in flag, the string
 * values redressNum and knownTravNum, and any number of ContactInfo entries. Values pass through
 * the setters and getters unchanged and nothing is validated; toString prints all of them.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ReservationContact")
public class ReservationContact {

	/**
	 * The Integer and Boolean wrappers leave null when their element is absent, so callers must
	 * check for null before unboxing; unboxing a null throws NullPointerException.
	 */
	private Integer vendorID;
	private java.lang.Boolean marketingOptIn;
	private String redressNum;
	private String knownTravNum;
	private ContactInfo[] contactInfos;

	@XmlElement(name = "VendorID")
	public Integer getVendorID() {
		return vendorID;
	}

	public void setVendorID(Integer vendorID) {
		this.vendorID = vendorID;
	}

	@XmlElement(name = "MarketingOptIn")
	public java.lang.Boolean getMarketingOptIn() {
		return marketingOptIn;
	}

	public void setMarketingOptIn(java.lang.Boolean marketingOptIn) {
		this.marketingOptIn = marketingOptIn;
	}

	@XmlElement(name = "RedressNum")
	public String getRedressNum() {
		return redressNum;
	}

	public void setRedressNum(String redressNum) {
		this.redressNum = redressNum;
	}

	@XmlElement(name = "KnownTravNum")
	public String getKnownTravNum() {
		return knownTravNum;
	}

	public void setKnownTravNum(String knownTravNum) {
		this.knownTravNum = knownTravNum;
	}

	/**
	 * Each ContactInfo maps to its own repeated ContactInfo element: the property name is plural,
	 * but the tag is singular and there is no wrapping element.
	 */
	@XmlElement(name = "ContactInfo")
	public ContactInfo[] getContactInfos() {
		return contactInfos;
	}

	public void setContactInfos(ContactInfo[] contactInfos) {
		this.contactInfos = contactInfos;
	}

	@Override
	public java.lang.String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ReservationContact [vendorID=");
		builder.append(vendorID);
		builder.append(", marketingOptIn=");
		builder.append(marketingOptIn);
		builder.append(", redressNum=");
		builder.append(redressNum);
		builder.append(", knownTravNum=");
		builder.append(knownTravNum);
		builder.append(", contactInfos=");
		// Arrays.toString prints null for an absent array, and otherwise each ContactInfo's
		// toString inside brackets.
		builder.append(Arrays.toString(contactInfos));
		builder.append("]");
		return builder.toString();
	}

}
