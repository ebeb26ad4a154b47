/*
 * Pairs the record locator with this package's PNRAmount, which toString prints nested; the field
 * is named pNRAmount while its accessors are getPNRAmount and setPNRAmount.
 */
package com.ws.services.flight.bean.spice.updatepassenger;

public class Success {
    private String recordLocator;

    private PNRAmount pNRAmount;

    public String getRecordLocator ()
    {
        return recordLocator;
    }

    public void setRecordLocator (String RecordLocator)
    {
        this.recordLocator = RecordLocator;
    }

    public PNRAmount getPNRAmount ()
    {
        return pNRAmount;
    }

    public void setPNRAmount (PNRAmount PNRAmount)
    {
        this.pNRAmount = PNRAmount;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [RecordLocator = "+recordLocator+", PNRAmount = "+pNRAmount+"]";
    }

}
