/*
 * Wraps repeated ContactInfo elements into an array in document order. Within this class,
 * ContactInfo names the type in declarations but the field in expressions, and toString relies on
 * Arrays.toString, which prints "null" for a null array.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ContactInfos")
@XmlAccessorType(XmlAccessType.FIELD)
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
