package com.ws.services.flight.bean.spice.priceItiranary;

/**
 * The class <code>Fares</code> maps the tag <code>Fares</code> in
 * the API response object {@link FlightPriceItineraryResponseBean}.
 *
 * @see Fare
 * @see AbstractResponseBean
 * @see AbstractRequestBean
 * @see FlightPriceItineraryResponseBean
 */
public class Fares {
    /**
     * Holds a single Fare, not a list, so a response with several Fare tags cannot be represented
     * by this wrapper.
     */
    private Fare Fare;

    public Fare getFare() {
        return Fare;
    }

    public void setFare(Fare Fare) {
        this.Fare = Fare;
    }

    @Override
    public String toString() {
        return "ClassPojo [Fare = " + Fare + "]";
    }
}
