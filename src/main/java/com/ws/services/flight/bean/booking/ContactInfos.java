/*
 * Wraps an array of ContactInfo so JAXB binds it as a ContactInfos root element with one
 * ContactInfo child per entry.
 */
package com.ws.services.flight.bean.booking;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ContactInfos")
public class ContactInfos {

	private ContactInfo[] contactInfo;
	
	
	@XmlElement(name = "ContactInfo")
	public ContactInfo[] getContactInfo() {
		return contactInfo;
	}


	public void setContactInfo(ContactInfo[] contactInfo) {
		this.contactInfo = contactInfo;
	}


	@Override
	public String toString() {
		// Arrays.toString prints null for an unset array.
		return "ContactInfos [contactInfo=" 
				+ Arrays.toString(contactInfo)
				+ "]";
	}
	
}
