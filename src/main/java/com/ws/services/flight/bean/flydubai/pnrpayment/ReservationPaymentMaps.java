/*
 * Holds the repeated ReservationPaymentMap children of a ReservationPaymentMaps element in one
 * array that JAXB sizes to the number of children found. The getter returns that same array, so
 * callers share it.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ReservationPaymentMaps")
@XmlAccessorType(XmlAccessType.FIELD)
public class ReservationPaymentMaps {
	/**
	 * Array field so every repeated ReservationPaymentMap element is kept.
	 */
	@XmlElement
	private ReservationPaymentMap[] ReservationPaymentMap;

	public ReservationPaymentMap[] getReservationPaymentMap() {
		return ReservationPaymentMap;
	}

	public void setReservationPaymentMap(ReservationPaymentMap[] ReservationPaymentMap) {
		this.ReservationPaymentMap = ReservationPaymentMap;
	}

	@Override
	public String toString() {
		// Arrays.toString prints null when no array was set, otherwise it calls each element's
		// toString, so an empty array shows as [].
		return "ReservationPaymentMaps [ReservationPaymentMap=" + Arrays.toString(ReservationPaymentMap) + "]";
	}
}
