/*
 * Maps the Airlines XML element through JAXB onto a single nested Airline object, with a plain
 * getter, setter and a toString for logging.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Airlines")
@XmlAccessorType(XmlAccessType.FIELD)
public class Airlines
{

	@XmlElement
	private Airline	Airline;

	/**
	 * @return the airline
	 */
	public Airline getAirline()
	{
		return Airline;
	}

	/**
	 * @param airline
	 *            the airline to set
	 */
	public void setAirline(Airline airline)
	{
		Airline = airline;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("Airlines [Airline=");
		// StringBuilder.append(Object) writes "null" when no Airline was set, so this never
		// throws.
		builder.append(Airline);
		builder.append("]");
		return builder.toString();
	}
}
