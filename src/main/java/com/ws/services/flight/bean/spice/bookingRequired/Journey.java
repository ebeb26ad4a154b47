/*
 * Describes one journey with three strings (state, sell key and NotForGeneralUse) and a nested
 * Segments object, all stored and returned without checks. Journeys wraps exactly one Journey.
 * toString prints Segments through its own toString, or null when it is unset.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class Journey
{
    private String State;

    private String JourneySellKey;

    private  Segments Segments;

    private String NotForGeneralUse;

    public String getState ()
    {
        return State;
    }

    public void setState (String State)
    {
        this.State = State;
    }

    public String getJourneySellKey ()
    {
        return JourneySellKey;
    }

    public void setJourneySellKey (String JourneySellKey)
    {
        this.JourneySellKey = JourneySellKey;
    }

    public Segments getSegments ()
    {
        return Segments;
    }

    /**
     * Stores the given Segments instance itself, so later changes to that object are visible
     * through getSegments.
     */
    public void setSegments ( Segments Segments)
    {
        this.Segments = Segments;
    }

    public String getNotForGeneralUse ()
    {
        return NotForGeneralUse;
    }

    public void setNotForGeneralUse (String NotForGeneralUse)
    {
        this.NotForGeneralUse = NotForGeneralUse;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [State = "+State+", JourneySellKey = "+JourneySellKey+", Segments = "+Segments+", NotForGeneralUse = "+NotForGeneralUse+"]";
    }
}
