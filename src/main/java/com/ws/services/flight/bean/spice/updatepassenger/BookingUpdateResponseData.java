/*
 * Same shape as the seat-sell class of the same name but in the updatepassenger package, with
 * lower-case fields and this package's Success type; the two are distinct classes and cannot be
 * used in place of each other.
 */
package com.ws.services.flight.bean.spice.updatepassenger;

public class BookingUpdateResponseData {
    
    /**
     * Fields are lower-case while setter parameters are capitalised; toString still labels the
     * values with capitalised names.
     */
    private String otherServiceInformations;

    private String warning;

    private Success success;

    private String error;

   
    public String getOtherServiceInformations ()
    {
        return otherServiceInformations;
    }

    public void setOtherServiceInformations (String OtherServiceInformations)
    {
        this.otherServiceInformations = OtherServiceInformations;
    }

    
    public String getWarning ()
    {
        return warning;
    }

    public void setWarning (String Warning)
    {
        this.warning = Warning;
    }

   
    public Success getSuccess ()
    {
        return success;
    }

    public void setSuccess (Success Success)
    {
        this.success = Success;
    }

    public String getError ()
    {
        return error;
    }

    public void setError (String Error)
    {
        this.error = Error;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [OtherServiceInformations = "+otherServiceInformations+", Warning = "+warning+", Success = "+success+", Error = "+error+"]";
    }

}
