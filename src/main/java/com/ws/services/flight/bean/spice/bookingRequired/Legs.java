/*
 * Wraps exactly one Leg reference, not a collection, and prints it through the Leg's own toString.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class Legs
{
    private Leg Leg;

    public Leg getLeg ()
    {
        return Leg;
    }

    public void setLeg (Leg Leg)
    {
        this.Leg = Leg;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Leg = "+Leg+"]";
    }
}
