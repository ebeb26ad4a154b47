/*
 * Gives JAXB a PhysicalFlights root element to unmarshal into; when the input has no
 * PhysicalFlight children the array stays null, not empty.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "PhysicalFlights")
@XmlAccessorType(XmlAccessType.FIELD)
public class PhysicalFlights {

	/**
	 * Array field so every repeated PhysicalFlight element (one per leg) is kept.
	 */
	@XmlElement
	private PhysicalFlight[] PhysicalFlight;

	/**
	 * Returns the stored array itself, so changing its entries alters this object.
	 */
	public PhysicalFlight[] getPhysicalFlight() {
		return PhysicalFlight;
	}

	public void setPhysicalFlight(PhysicalFlight[] physicalFlight) {
		PhysicalFlight = physicalFlight;
	}

	@Override
	public String toString() {
		return "PhysicalFlights [PhysicalFlight=" + Arrays.toString(PhysicalFlight) + "]";
	}
	
	

}
