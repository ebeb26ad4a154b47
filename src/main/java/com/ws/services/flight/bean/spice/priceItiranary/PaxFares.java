/*
 * PaxFares wraps one PaxFare reference, not a list, and prints it nested in its toString.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class PaxFares 
{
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
