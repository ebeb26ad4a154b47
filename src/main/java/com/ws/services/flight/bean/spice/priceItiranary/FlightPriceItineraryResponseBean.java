package com.ws.services.flight.bean.spice.priceItiranary;

import com.ws.interaction.base.AbstractResponseBean;

/**
 * The class <code>FlightPriceItineraryResponseBean</code> will have the middle layer
 * object that maps to the all the response parameters of the
 * price itinerary call.
 *
 * @see AbstractResponseBean
 * @see AbstractRequestBean
 *
 */

public class FlightPriceItineraryResponseBean extends AbstractResponseBean {
    /**
     * Holds the parsed response; it is null until set, so callers must check before reading nested
     * tags.
     */
    private PriceItineraryResponse priceItineraryResponse;

    public PriceItineraryResponse getPriceItineraryResponse() {
        return priceItineraryResponse;
    }

    public void setPriceItineraryResponse(PriceItineraryResponse priceItineraryResponse) {
        this.priceItineraryResponse = priceItineraryResponse;
    }
}
