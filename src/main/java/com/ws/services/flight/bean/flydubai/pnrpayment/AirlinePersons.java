/*
 * Collects the repeated AirlinePerson children of an AirlinePersons element into an array, in
 * document order, and prints them with Arrays.toString.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "AirlinePersons")
public class AirlinePersons {
	/**
	 * With no AirlinePerson child present the array stays null rather than empty, and
	 * Arrays.toString then yields "null".
	 */
	@XmlElement	private AirlinePerson AirlinePerson[];

	public AirlinePerson[] getAirlinePerson() {
		return AirlinePerson;
	}

	public void setAirlinePerson(AirlinePerson airlinePerson[]) {
		AirlinePerson = airlinePerson;
	}
	
	@Override
	public String toString() {
		return "AirlinePersons [AirlinePerson=" + Arrays.toString(AirlinePerson) + "]";
	}
}
