/*
 * Holds one PaxSegment, not a list; setting it again replaces the earlier value, and toString
 * wraps it.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class PaxSegments {
	
	private PaxSegment PaxSegment;

	public PaxSegment getPaxSegment ()
	{
		return PaxSegment;
	}

	public void setPaxSegment (PaxSegment PaxSegment)
	{
		this.PaxSegment = PaxSegment;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [PaxSegment = "+PaxSegment+"]";
	}
}
