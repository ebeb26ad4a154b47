/*
 * Collects each FlightSegment child of a FlightSegments element into an array, in document order.
 * Callers loop over getFlightSegment and get null when no array has been bound or set.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name ="FlightSegments" )
public class FlightSegments {
	
	private FlightSegment[] flightSegment;

	@XmlElement(name ="FlightSegment" )
	public FlightSegment[] getFlightSegment() {
		return flightSegment;
	}

	public void setFlightSegment(FlightSegment[] flightSegment) {
		this.flightSegment = flightSegment;
	}

	@Override
	public String toString() {
		return "FlightSegments [flightSegment="
				+ Arrays.toString(flightSegment) + "]";
	}
	
	
}
