package com.ws.services.flight.bean.spice.priceItiranary;

/**
 * The class <code>FlightPriceOption</code> wraps the <code>Envelope</code>
 * of the price itinerary response.
 *
 * @see Envelope
 * @see FlightPriceItineraryResponseBean
 */

public class FlightPriceOption {
    /**
     * Only wrapper for the Envelope; the setter assigns the field directly.
     */
    private Envelope Envelope;

    public Envelope getEnvelope() {
        return Envelope;
    }

    public void setEnvelope(Envelope envelope) {
        Envelope = envelope;
    }
}
