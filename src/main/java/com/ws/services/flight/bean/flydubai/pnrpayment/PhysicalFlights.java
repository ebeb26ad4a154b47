/*
 * Wraps the repeated PhysicalFlight elements of a reply in one JAXB-bound array, which callers
 * walk in document order.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Wrapper element holding every PhysicalFlight (one per leg) in an array field.
 */
@XmlRootElement(name = "PhysicalFlights")
@XmlAccessorType(XmlAccessType.FIELD)
public class PhysicalFlights {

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
		// Arrays.toString returns null for a null array instead of throwing.
		return "PhysicalFlights [PhysicalFlight=" + Arrays.toString(PhysicalFlight) + "]";
	}
}
