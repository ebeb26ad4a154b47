/*
 * Gathers each LegDetail child of a LegDetails element into an array, in document order. It uses
 * the same wrapper-around-array shape as FareTypes and FlightSegments.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name ="LegDetails" )
public class LegDetails {
	
	private LegDetail[] legDetail;

	@XmlElement(name ="LegDetail" )
	public LegDetail[] getLegDetail() {
		return legDetail;
	}

	public void setLegDetail(LegDetail[] legDetail) {
		this.legDetail = legDetail;
	}

	@Override
	public String toString() {
		return "LegDetails [legDetail=" + Arrays.toString(legDetail) + "]";
	}
	
	
}
