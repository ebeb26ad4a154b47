/*
 * Wraps a single Passenger object with a getter and setter, and toString prints it inside a
 * ClassPojo label.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class Passengers {
	
	private Passenger Passenger;

	public Passenger getPassenger ()
	{
		return Passenger;
	}

	public void setPassenger (Passenger Passenger)
	{
		this.Passenger = Passenger;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [Passenger = "+Passenger+"]";
	}
}
