/*
 * Maps an Airline element to three fields: OAFlights, Key and a nested LogicalFlight. It binds the
 * fields directly, so the annotations sit on the fields and the getters and setters are plain
 * accessors.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Airline")
@XmlAccessorType(XmlAccessType.FIELD)
public class Airline {
	/**
	 * With FIELD access and no name given, each element name comes from its field name, so these
	 * capitalised field names are the XML element names, and renaming a field changes the XML.
	 */
	@XmlElement
	private String OAFlights;

	@XmlElement
	private String Key;

	@XmlElement
	private LogicalFlight LogicalFlight;

	public String getOAFlights() {
		return OAFlights;
	}

	public void setOAFlights(String oAFlights) {
		OAFlights = oAFlights;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		Key = key;
	}

	public LogicalFlight getLogicalFlight() {
		return LogicalFlight;
	}

	public void setLogicalFlight(LogicalFlight logicalFlight) {
		LogicalFlight = logicalFlight;
	}

	@Override
	public String toString() {
		return "Airline [OAFlights=" + OAFlights + ", Key=" + Key + ", LogicalFlight=" + LogicalFlight + "]";
	}

}
