/*
 * Wraps a list of AirlinePerson records: each repeated AirlinePerson child element becomes one
 * array entry, in document order, with no extra wrapper element.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="AirlinePersons")
@XmlAccessorType(XmlAccessType.FIELD)
public class AirlinePersons {

	/**
	 * Stays null rather than an empty array when no child is present, and Arrays.toString then
	 * prints null.
	 */
	@XmlElement
	private AirlinePerson[] AirlinePerson;

	public AirlinePerson[] getAirlinePerson() {
		return AirlinePerson;
	}

	public void setAirlinePerson(AirlinePerson[] airlinePerson) {
		AirlinePerson = airlinePerson;
	}

	@Override
	public String toString() {
		return "AirlinePersons [AirlinePerson=" + Arrays.toString(AirlinePerson) + "]";
	}
	
	
}
