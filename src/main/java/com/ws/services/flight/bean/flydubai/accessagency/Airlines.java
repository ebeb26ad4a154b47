/*
 * Binds an Airlines element holding one nested Airline element. Unlike AirlinePerson and
 * AirlinePersons, it declares no @XmlAccessorType, so JAXB's default access rules apply.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="Airlines")
public class Airlines {

	@XmlElement
	private Airline Airline;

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
