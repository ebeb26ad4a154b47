/*
 * Binds a <Customer> element to its person list and its key through JAXB field access, with a
 * toString for logging. Element names come straight from the capitalized field names.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Customer")
@XmlAccessorType(XmlAccessType.FIELD)
public class Customer {
	@XmlElement
	private AirlinePersons AirlinePersons;
	@XmlElement
	private String Key;
	
	public AirlinePersons getAirlinePersons() {
		return AirlinePersons;
	}
	public void setAirlinePersons(AirlinePersons airlinePersons) {
		AirlinePersons = airlinePersons;
	}
	public String getKey() {
		return Key;
	}
	public void setKey(String key) {
		Key = key;
	}
	@Override
	public String toString() {
		// Prints null for any element that was absent from the input.
		return "Customer [AirlinePersons=" + AirlinePersons + ", Key=" + Key + "]";
	}
	
}
