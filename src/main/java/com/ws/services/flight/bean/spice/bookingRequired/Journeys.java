/*
 * Holds one Journey, not a list. setJourney replaces any earlier one, and toString nests that
 * Journey's output.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class Journeys
{
    private Journey Journey;

    public Journey getJourney ()
    {
        return Journey;
    }

    public void setJourney (Journey Journey)
    {
        this.Journey = Journey;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [Journey = "+Journey+"]";
    }
}
