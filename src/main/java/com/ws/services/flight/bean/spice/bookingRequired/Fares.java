/*
 * Wraps a single Fare, set through setFare and read through getFare; toString nests that Fare's
 * own output.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class Fares
{
    private Fare Fare;

    public Fare getFare ()
    {
        return Fare;
    }

    public void setFare (Fare Fare)
    {
        this.Fare = Fare;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Fare = "+Fare+"]";
    }
}
