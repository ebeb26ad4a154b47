/*
 * Gives JAXB a ReservationPaymentMaps root element whose ReservationPaymentMap children are bound
 * by field into one array.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ReservationPaymentMaps")
@XmlAccessorType(XmlAccessType.FIELD)
public class ReservationPaymentMaps {

	/**
	 * Array field, like ReservationContacts, so every repeated ReservationPaymentMap element is
	 * kept.
	 */
	@XmlElement
	private ReservationPaymentMap[] ReservationPaymentMap;

	/**
	 * Returns the stored array rather than a copy, so editing an entry changes this object; it is
	 * null when the input held no such children.
	 */
	public ReservationPaymentMap[] getReservationPaymentMap() {
		return ReservationPaymentMap;
	}

	public void setReservationPaymentMap(ReservationPaymentMap[] reservationPaymentMap) {
		ReservationPaymentMap = reservationPaymentMap;
	}

	@Override
	public String toString() {
		return "ReservationPaymentMaps [ReservationPaymentMap=" + Arrays.toString(ReservationPaymentMap) + "]";
	}
	
	
}
