/*
 * Holds exactly one PaxFare, not a collection; calling the setter again replaces the earlier
 * value.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class PaxFares {
	
	private PaxFare PaxFare;

	public PaxFare getPaxFare ()
	{
		return PaxFare;
	}

	public void setPaxFare (PaxFare PaxFare)
	{
		this.PaxFare = PaxFare;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [PaxFare = "+PaxFare+"]";
	}
}
