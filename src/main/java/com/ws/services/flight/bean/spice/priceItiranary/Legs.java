/*
 * Legs wraps exactly one Leg reference, not a list, and its toString embeds Leg's own toString
 * text.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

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
