/*
 * Binds a Customer element to its nested AirlinePersons object and a Key string through field
 * access, so JAXB fills the fields directly and each stays null when its element is absent;
 * toString embeds the nested object's own toString.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="Customer")
@XmlAccessorType(XmlAccessType.FIELD)
public class Customer 
{
	@XmlElement
	private AirlinePersons AirlinePersons;
	
	@XmlElement
	private String Key;

	public AirlinePersons getAirlinePersons() {
		return AirlinePersons;
	}

	public void setAirlinePersons(AirlinePersons AirlinePersons) {
		this.AirlinePersons = AirlinePersons;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String Key) {
		this.Key = Key;
	}

	@Override
	public String toString() {
		return "Customer [AirlinePersons=" + AirlinePersons + ", Key=" + Key + "]";
	}
}
