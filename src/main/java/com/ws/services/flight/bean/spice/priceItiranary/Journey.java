/*
 * Holds one journey of a price itinerary response: State, JourneySellKey and NotForGeneralUse as
 * strings plus a nested Segments object. Each is behind a plain getter and setter with no checks.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

/**
 * The class <code>Journey</code> maps the tag <code>Journey</code> in
 * the API response object {@link FlightPriceItineraryResponseBean}.
 *
 * @see Journeys
 * @see Segments
 * @see AbstractResponseBean
 * @see AbstractRequestBean
 * @see FlightPriceItineraryResponseBean
 */

public class Journey {
    private String State;

    private String JourneySellKey;

    /**
     * The field shares its type's name, so in expressions inside this class the simple name
     * Segments means the field. Static members of the Segments class need their fully qualified
     * name.
     */
    private Segments Segments;

    private String NotForGeneralUse;

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getJourneySellKey() {
        return JourneySellKey;
    }

    public void setJourneySellKey(String JourneySellKey) {
        this.JourneySellKey = JourneySellKey;
    }

    public Segments getSegments() {
        return Segments;
    }

    public void setSegments(Segments Segments) {
        this.Segments = Segments;
    }

    public String getNotForGeneralUse() {
        return NotForGeneralUse;
    }

    public void setNotForGeneralUse(String NotForGeneralUse) {
        this.NotForGeneralUse = NotForGeneralUse;
    }

    @Override
    public String toString() {
        return "ClassPojo [State = " + State + ", JourneySellKey = "
                + JourneySellKey + ", Segments = " + Segments + ", NotForGeneralUse = "
                + NotForGeneralUse + "]";
    }
}
