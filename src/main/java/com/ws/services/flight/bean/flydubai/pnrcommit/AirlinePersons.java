/*
 * Maps the AirlinePersons XML element through JAXB onto an array of AirlinePerson objects, exposed
 * by a getter and setter, with toString for logging.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "AirlinePersons")
@XmlAccessorType(XmlAccessType.FIELD)
public class AirlinePersons
{
	/**
	 * Field access binds each repeated AirlinePerson child element to one entry of this array.
	 */
	@XmlElement
	private AirlinePerson[] AirlinePerson;

	/**
	 * @return the airlinePerson
	 */
	public AirlinePerson[] getAirlinePerson()
	{
		return AirlinePerson;
	}

	/**
	 * @param airlinePerson
	 *            the airlinePerson to set
	 */
	public void setAirlinePerson(AirlinePerson[] airlinePerson)
	{
		AirlinePerson = airlinePerson;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("AirlinePersons [AirlinePerson=");
		// Arrays.toString prints "null" for a null array, and otherwise prints each entry's own
		// toString.
		builder.append(Arrays.toString(AirlinePerson));
		builder.append("]");
		return builder.toString();
	}
}
