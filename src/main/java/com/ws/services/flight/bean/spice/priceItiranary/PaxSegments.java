/*
 * Wraps exactly one PaxSegment rather than a list, so each wrapper carries a single passenger
 * record; toString labels it ClassPojo.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class PaxSegments {
	private PaxSegment PaxSegment;

	public PaxSegment getPaxSegment() {
		return PaxSegment;
	}

	public void setPaxSegment(PaxSegment PaxSegment) {
		this.PaxSegment = PaxSegment;
	}

	@Override
	public String toString() {
		return "ClassPojo [PaxSegment = " + PaxSegment + "]";
	}

}
