/*
 * Wraps one AirSegment; toString nests the segment's own text, printing null when none is set.
 */
package com.ws.newgal.fare.test;

public class AirItinerary {
	private AirSegment airSegment;

	public AirSegment getAirSegment() {
		return airSegment;
	}

	public void setAirSegment(AirSegment airSegment) {
		this.airSegment = airSegment;
	}

	@Override
	public String toString() {
		return "AirItinerary [airSegment=" + airSegment + "]";
	}

}
