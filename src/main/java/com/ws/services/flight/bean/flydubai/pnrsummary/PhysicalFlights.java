/*
 * Wraps a list of flight segments under a PhysicalFlights root element, each array entry becoming
 * a repeated PhysicalFlight child, and its toString nests every flight's full debug text, so the
 * output can be long.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "PhysicalFlights")
public class PhysicalFlights {

	private PhysicalFlight[] physicalFlights;

	@XmlElement(name = "PhysicalFlight")
	public PhysicalFlight[] getPhysicalFlights() {
		return physicalFlights;
	}

	public void setPhysicalFlights(PhysicalFlight[] physicalFlights) {
		this.physicalFlights = physicalFlights;
	}

	@Override
	public java.lang.String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("PhysicalFlights [physicalFlights=");
		builder.append(Arrays.toString(physicalFlights));
		builder.append("]");
		return builder.toString();
	}

}
