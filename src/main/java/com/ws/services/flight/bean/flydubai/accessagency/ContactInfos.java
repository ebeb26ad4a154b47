/*
 * Collects the repeated ContactInfo elements into an array. toString prints each entry through
 * ContactInfo.toString via Arrays.toString, which gives null when the array itself is null.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ContactInfos")
public class ContactInfos {
	@XmlElement
	private ContactInfo[] ContactInfo;

	public ContactInfo[] getContactInfo() {
		return ContactInfo;
	}

	public void setContactInfo(ContactInfo[] contactInfo) {
		ContactInfo = contactInfo;
	}

	@Override
	public String toString() {
		return "ContactInfos [ContactInfo=" + Arrays.toString(ContactInfo) + "]";
	}
}
