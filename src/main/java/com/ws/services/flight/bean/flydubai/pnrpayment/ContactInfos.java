/*
 * Wraps a ContactInfos element whose repeated ContactInfo children JAXB collects into one array in
 * document order; with no such children the array stays null, and toString then prints null via
 * Arrays.toString.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="ContactInfos")
@XmlAccessorType(XmlAccessType.FIELD)
public class ContactInfos 
{
	@XmlElement
	private ContactInfo[] ContactInfo;

	public ContactInfo[] getContactInfo() {
		return ContactInfo;
	}

	public void setContactInfo(ContactInfo[] ContactInfo) {
		this.ContactInfo = ContactInfo;
	}

	@Override
	public String toString() {
		return "ContactInfos [ContactInfo=" + Arrays.toString(ContactInfo) + "]";
	}
}
