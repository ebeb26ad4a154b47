/*
 * Holds one Airline XML element as a JAXB bean: a Key string, one LogicalFlight child and an
 * OAFlight array, each filled through its annotated getter and the matching setter during
 * unmarshalling.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Airline")
public class Airline {

	private String key;
	private LogicalFlight logicalFlight;
	/**
	 * Each repeated OAFlights tag becomes one array entry, in document order; if no such tag
	 * appears, the array stays null rather than empty.
	 */
	private OAFlight[] OAFlights;

	@XmlElement(name="Key")
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@XmlElement(name="OAFlights")
	public OAFlight[] getOAFlights() {
		return OAFlights;
	}

	@XmlElement(name="LogicalFlight")
	public LogicalFlight getLogicalFlight() {
		return logicalFlight;
	}

	public void setLogicalFlight(LogicalFlight logicalFlight) {
		this.logicalFlight = logicalFlight;
	}

	public void setOAFlights(OAFlight[] oAFlights) {
		OAFlights = oAFlights;
	}

	@Override
	public String toString() {
		return "Airline [key=" + key + ", logicalFlight=" + logicalFlight
				+ ", OAFlights=" + Arrays.toString(OAFlights) + "]";
	}
}
