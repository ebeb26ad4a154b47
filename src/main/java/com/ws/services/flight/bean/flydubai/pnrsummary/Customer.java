/*
 * Holds a customer key plus the airline persons read from repeated AirlinePerson elements placed
 * directly under Customer, with no wrapper element. JAXB builds the object with the no-argument
 * constructor and fills both properties through the setters. toString prints the persons with
 * Arrays.toString.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="Customer")
public class Customer {
	
	private String key;
	private AirlinePerson[] airlinePersons;


	public Customer() {}
	
	@XmlElement(name = "Key")
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@XmlElement(name = "AirlinePerson")
	public AirlinePerson[] getAirlinePersons() {
		return airlinePersons;
	}

	public void setAirlinePersons(AirlinePerson[] airlinePersons) {
		this.airlinePersons = airlinePersons;
	}

	@Override
	public String toString() {
		return "Customer [key=" + key + ", airlinePersons=" + Arrays.toString(airlinePersons) + "]";
	}

}
