/*
 * Binds a customer element that holds a nested AirlinePersons value and a Key string.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Customer")
public class Customer {

	/**
	 * The field shares its type's name. Java tells them apart by context: in a declaration the
	 * name is the type, and in an expression it is the field.
	 */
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
		return "Customer [AirlinePersons=" + AirlinePersons + ", Key=" + Key + "]";
	}
}
