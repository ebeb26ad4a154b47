/*
 * Holds the details of an error returned for a cancel call: six String fields plus a nested
 * ServerInfo object, each read and written through a plain getter and setter with no checks. Every
 * field stays null until set. ExpediaHotelCancelResponseBean carries one of these, and its own
 * toString prints this object's toString inline.
 */
package com.ws.services.hotel.bean.expedia.cancelhotel;

public class EanWsError
{
    private String verboseMessage;

    private String category;

    private String itineraryId;

    private String exceptionConditionId;

    private String presentationMessage;

    /**
     * This field has the same name as its type. Inside this class, a bare ServerInfo in an
     * expression means this field, while in a declaration it still names the class.
     */
    private ServerInfo ServerInfo;

    private String handling;

    public String getVerboseMessage ()
    {
        return verboseMessage;
    }

    public void setVerboseMessage (String verboseMessage)
    {
        this.verboseMessage = verboseMessage;
    }

    public String getCategory ()
    {
        return category;
    }

    public void setCategory (String category)
    {
        this.category = category;
    }

    public String getItineraryId ()
    {
        return itineraryId;
    }

    public void setItineraryId (String itineraryId)
    {
        this.itineraryId = itineraryId;
    }

    public String getExceptionConditionId ()
    {
        return exceptionConditionId;
    }

    public void setExceptionConditionId (String exceptionConditionId)
    {
        this.exceptionConditionId = exceptionConditionId;
    }

    public String getPresentationMessage ()
    {
        return presentationMessage;
    }

    public void setPresentationMessage (String presentationMessage)
    {
        this.presentationMessage = presentationMessage;
    }

    public ServerInfo getServerInfo ()
    {
        return ServerInfo;
    }

    public void setServerInfo (ServerInfo ServerInfo)
    {
        this.ServerInfo = ServerInfo;
    }

    public String getHandling ()
    {
        return handling;
    }

    public void setHandling (String handling)
    {
        this.handling = handling;
    }

    /**
     * Builds the text by plain concatenation, so unset fields print as null and the nested
     * ServerInfo prints through its own toString.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [verboseMessage = "+verboseMessage+", category = "+category+", itineraryId = "+itineraryId+", exceptionConditionId = "+exceptionConditionId+", presentationMessage = "+presentationMessage+", ServerInfo = "+ServerInfo+", handling = "+handling+"]";
    }
}
