/*
 * Wraps the repeated PhysicalFlight elements of one PhysicalFlights element into an array, in
 * input order.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "PhysicalFlights")
public class PhysicalFlights {
	/**
	 * Array field so every repeated PhysicalFlight element (one per leg) is kept.
	 */
	@XmlElement
	private PhysicalFlight[] PhysicalFlight;

	public PhysicalFlight[] getPhysicalFlight() {
		return PhysicalFlight;
	}

	public void setPhysicalFlight(PhysicalFlight[] physicalFlight) {
		PhysicalFlight = physicalFlight;
	}

	@Override
	public String toString() {
		// Arrays.toString prints "null" for a missing array and calls each leg's toString
		// otherwise.
		return "PhysicalFlights [PhysicalFlight=" + Arrays.toString(PhysicalFlight) + "]";
	}

}
