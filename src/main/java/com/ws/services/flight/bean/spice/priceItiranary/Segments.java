/*
 * Wraps one Segment, not a collection, so each instance carries a single segment; toString
 * prefixes it with ClassPojo.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class Segments {
	private Segment Segment;

	public Segment getSegment() {
		return Segment;
	}

	public void setSegment(Segment Segment) {
		this.Segment = Segment;
	}

	@Override
	public String toString() {
		return "ClassPojo [Segment = " + Segment + "]";
	}
}
