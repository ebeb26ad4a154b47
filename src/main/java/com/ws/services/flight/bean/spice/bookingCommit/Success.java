/*
 * Pairs a record locator with its PNRAmount totals; BookingUpdateResponseData holds it as Success.
 */
package com.ws.services.flight.bean.spice.bookingCommit;

public class Success
{
    private String RecordLocator;

    private PNRAmount PNRAmount;

    public String getRecordLocator ()
    {
        return RecordLocator;
    }

    /**
     * The parameter shares the field's name, so dropping this. would assign the parameter to
     * itself and leave the field unset.
     */
    public void setRecordLocator (String RecordLocator)
    {
        this.RecordLocator = RecordLocator;
    }

    public PNRAmount getPNRAmount ()
    {
        return PNRAmount;
    }

    public void setPNRAmount (PNRAmount PNRAmount)
    {
        this.PNRAmount = PNRAmount;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [RecordLocator = "+RecordLocator+", PNRAmount = "+PNRAmount+"]";
    }
}
