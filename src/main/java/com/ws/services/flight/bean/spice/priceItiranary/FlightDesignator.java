/*
 * Holds the three string parts of a leg's flight designator, CarrierCode, FlightNumber and
 * OpSuffix, each behind a plain getter and setter with no validation.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

/**
 * The class <code>FlightDesignator</code> maps the tag <code>FlightDesignator</code> in
 * the API response object {@link FlightPriceItineraryResponseBean}.
 *
 * @see AbstractResponseBean
 * @see AbstractRequestBean
 * @see FlightPriceItineraryResponseBean
 */
public class FlightDesignator 
{
    private String CarrierCode;

    private String FlightNumber;

    private String OpSuffix;

    public String getCarrierCode ()
    {
        return CarrierCode;
    }

    public void setCarrierCode (String CarrierCode)
    {
        this.CarrierCode = CarrierCode;
    }

    public String getFlightNumber ()
    {
        return FlightNumber;
    }

    public void setFlightNumber (String FlightNumber)
    {
        this.FlightNumber = FlightNumber;
    }

    public String getOpSuffix ()
    {
        return OpSuffix;
    }

    public void setOpSuffix (String OpSuffix)
    {
        this.OpSuffix = OpSuffix;
    }

    @Override
    public String toString()
    {
        // Leg's toString embeds this output, so a printed leg shows its designator as a nested
        // ClassPojo block, with null for any unset part.
        return "ClassPojo [CarrierCode = "+CarrierCode+", FlightNumber = "+FlightNumber+", OpSuffix = "+OpSuffix+"]";
    }
}
