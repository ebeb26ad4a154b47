/*
 * Binds an Airlines element holding one nested Airline element, exposed through a getter and
 * setter and printed by toString.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Airlines")
public class Airlines {
	/**
	 * A single field, not an array, so one Airline object is held.
	 */
	@XmlElement	private Airline Airline;

	public Airline getAirline() {
		return Airline;
	}

	public void setAirline(Airline airline) {
		Airline = airline;
	}
	
	@Override
	public String toString() {
		return "Airlines [Airline=" + Airline + "]";
	}
}
