/*
 * Collects every FareType child of a FareTypes element into an array, in document order. A
 * FlightSegment reaches its fare types through this wrapper.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name ="FareTypes" )
public class FareTypes {
	
	private FareType[] fareType;

	@XmlElement(name ="FareType" )
	public FareType[] getFareType() {
		return fareType;
	}

	public void setFareType(FareType[] fareType) {
		this.fareType = fareType;
	}

	@Override
	public String toString() {
		// Arrays.toString prints "null" when no array was bound, and otherwise lists each
		// FareType's own toString.
		return "FareTypes [fareType=" + Arrays.toString(fareType) + "]";
	}	
	
	
	

}
