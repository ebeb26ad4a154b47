package com.ws.services.flight.bean.flydubai.pnrpayment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Wrapper element holding exactly one PhysicalFlight; if the XML repeats the child, only one
 * instance is kept in this single field.
 */
@XmlRootElement(name = "PhysicalFlights")
@XmlAccessorType(XmlAccessType.FIELD)
public class PhysicalFlights {

	@XmlElement
	private PhysicalFlight PhysicalFlight;

	public PhysicalFlight getPhysicalFlight() {
		return PhysicalFlight;
	}

	public void setPhysicalFlight(PhysicalFlight physicalFlight) {
		PhysicalFlight = physicalFlight;
	}

	@Override
	public String toString() {
		return "PhysicalFlights [PhysicalFlight=" + PhysicalFlight + "]";
	}
}
