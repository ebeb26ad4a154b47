/*
 * Wraps the Airlines element for JAXB: each repeated Airline child becomes one entry of the
 * airline array, and toString prints them all through Arrays.toString.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="Airlines")
public class Airlines {
	
	private Airline[] airline;
	

	@XmlElement(name="Airline")
	public Airline[] getAirline() {
		return airline;
	}

	public void setAirline(Airline[] airline) {
		this.airline = airline;
	}

	@Override
	public String toString() {
		return "Airlines [airline=" + Arrays.toString(airline) + "]";
	}
}
