/*
 * Passengers wraps exactly one Passenger reference rather than a list, so it carries at most one
 * passenger.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class Passengers 
{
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
