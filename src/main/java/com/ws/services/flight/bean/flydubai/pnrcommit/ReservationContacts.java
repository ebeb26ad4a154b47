/*
 * Collects every ReservationContact child of a ReservationContacts element into one array through
 * JAXB field binding, leaving it null when there are none.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ReservationContacts")
@XmlAccessorType(XmlAccessType.FIELD)
public class ReservationContacts {

	/**
	 * The array type makes each repeated element one entry, in document order, with no extra
	 * wrapper element.
	 */
	@XmlElement
	private ReservationContact[] ReservationContact;

	public ReservationContact[] getReservationContact() {
		return ReservationContact;
	}

	public void setReservationContact(ReservationContact[] reservationContact) {
		ReservationContact = reservationContact;
	}

	@Override
	public String toString() {
		return "ReservationContacts [ReservationContact=" + Arrays.toString(ReservationContact) + "]";
	}
	
	
}
