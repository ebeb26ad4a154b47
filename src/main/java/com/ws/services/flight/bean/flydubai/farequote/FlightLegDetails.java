/*
 * Wraps the FlightLegDetails element that sits inside a FlightSegment, holding exactly one
 * FlightLegDetail object.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name ="FlightLegDetails" )
public class FlightLegDetails {
	
	/**
	 * This field is single-valued, unlike FareTypes and FlightSegments, which bind their repeated
	 * children into arrays. Only one FlightLegDetail object is held here.
	 */
	private FlightLegDetail flightLegDetail;

	@XmlElement(name ="FlightLegDetail" )
	public FlightLegDetail getFlightLegDetail() {
		return flightLegDetail;
	}

	public void setFlightLegDetail(FlightLegDetail flightLegDetail) {
		this.flightLegDetail = flightLegDetail;
	}

	@Override
	public String toString() {
		return "FlightLegDetails [flightLegDetail=" + flightLegDetail + "]";
	}
	

}
