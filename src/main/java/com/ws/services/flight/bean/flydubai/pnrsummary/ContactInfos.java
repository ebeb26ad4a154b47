/*
 * Wraps a list of contact records: each ContactInfo element directly under ContactInfos becomes
 * one array entry set by JAXB through the setter. toString prints the entries with
 * Arrays.toString, or null when none were set.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="ContactInfos")
public class ContactInfos {
	private ContactInfo[] contactInfo;

	public ContactInfos() {}

	@XmlElement(name = "ContactInfo")
	public ContactInfo[] getContactInfo() {
		return contactInfo;
	}

	public void setContactInfo(ContactInfo[] contactInfo) {
		this.contactInfo = contactInfo;
	}

	@Override
	public String toString() {
		return "ContactInfos [contactInfo=" + Arrays.toString(contactInfo) + "]";
	}
	
	
}
