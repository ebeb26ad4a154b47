package com.ws.services.flight.bean.spice.priceItiranary;

/**
 * The class <code>Journeys</code> maps the tag <code>Journeys</code> in
 * the API response object {@link FlightPriceItineraryResponseBean}.
 *
 * @see Journey
 * @see AbstractResponseBean
 * @see AbstractRequestBean
 * @see FlightPriceItineraryResponseBean
 */
public class Journeys {
    /**
     * Holds one Journey, so several Journey tags cannot all be kept by this wrapper.
     */
    private Journey Journey;

    public Journey getJourney() {
        return Journey;
    }

    public void setJourney(Journey Journey) {
        this.Journey = Journey;
    }

    @Override
    public String toString() {
        // Label reads ClassPojo like the other beans here.
        return "ClassPojo [Journey = " + Journey + "]";
    }
}
