/*
 * Binds an Airline XML element through JAXB field access to two text values and one nested
 * LogicalFlight element, each named exactly like its field. Getters and setters give Java callers
 * plain access, and toString calls into the nested element's own toString.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Airline")
@XmlAccessorType(XmlAccessType.FIELD)
public class Airline {
	@XmlElement
	private String OAFlights;
	@XmlElement
	private String Key;
	/**
	 * The LogicalFlight element maps to one object, not a list; when absent it stays null and
	 * toString prints null for it.
	 */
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
		return "Airline [OAFlights=" + OAFlights + ", Key=" + Key
				+ ", LogicalFlight=" + LogicalFlight + "]";
	}
	
	
}
