/*
 * Identifies a flight with three strings: carrier code, flight number and OpSuffix. Each is passed
 * through its getter and setter unchanged.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class FlightDesignator
{
    private String CarrierCode;

    /**
     * Kept as text, so leading zeros survive: 0123 stays 0123, whereas parsing it to an int would
     * give 123.
     */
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
        return "ClassPojo [CarrierCode = "+CarrierCode+", FlightNumber = "+FlightNumber+", OpSuffix = "+OpSuffix+"]";
    }
}
