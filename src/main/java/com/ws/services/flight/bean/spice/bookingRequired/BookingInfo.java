/*
 * Holds fifteen text fields about a booking: its status values, dates, agent IDs, carrier code,
 * change flag and channel. Each field has a setter and a getter that store and return the value
 * with no check or conversion. Every value, dates included, is kept as a String, so any parsing or
 * comparing is left to the caller. There is no required call order, and an unset field stays null.
 * toString writes every field in declaration order.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class BookingInfo
{
    /**
     * Dates here are raw strings with no format enforced, so two of them compare only as text
     * unless the caller parses them first.
     */
    private String ExpiredDate;

    private String ModifiedAgentID;

    private String BookingDate;

    private String PriceStatus;

    private String BookingStatus;

    private String PaidStatus;

    private String BookingType;

    private String ModifiedDate;

    private String CreatedAgentID;

    private String OwningCarrierCode;

    private String State;

    /**
     * Kept as text rather than a boolean, so whatever token arrives is stored as it is and callers
     * must test its content themselves.
     */
    private String ChangeAllowed;

    private String CreatedDate;

    private String ProfileStatus;

    private String ChannelType;

    public String getExpiredDate ()
    {
        return ExpiredDate;
    }

    /**
     * The parameter has the field's name and hides it, which is why the assignment needs this.
     * Without it, the parameter would be assigned to itself and the field would stay null. Every
     * setter in this class follows the same pattern.
     */
    public void setExpiredDate (String ExpiredDate)
    {
        this.ExpiredDate = ExpiredDate;
    }

    public String getModifiedAgentID ()
    {
        return ModifiedAgentID;
    }

    public void setModifiedAgentID (String ModifiedAgentID)
    {
        this.ModifiedAgentID = ModifiedAgentID;
    }

    public String getBookingDate ()
    {
        return BookingDate;
    }

    public void setBookingDate (String BookingDate)
    {
        this.BookingDate = BookingDate;
    }

    public String getPriceStatus ()
    {
        return PriceStatus;
    }

    public void setPriceStatus (String PriceStatus)
    {
        this.PriceStatus = PriceStatus;
    }

    public String getBookingStatus ()
    {
        return BookingStatus;
    }

    public void setBookingStatus (String BookingStatus)
    {
        this.BookingStatus = BookingStatus;
    }

    public String getPaidStatus ()
    {
        return PaidStatus;
    }

    public void setPaidStatus (String PaidStatus)
    {
        this.PaidStatus = PaidStatus;
    }

    public String getBookingType ()
    {
        return BookingType;
    }

    public void setBookingType (String BookingType)
    {
        this.BookingType = BookingType;
    }

    public String getModifiedDate ()
    {
        return ModifiedDate;
    }

    public void setModifiedDate (String ModifiedDate)
    {
        this.ModifiedDate = ModifiedDate;
    }

    public String getCreatedAgentID ()
    {
        return CreatedAgentID;
    }

    public void setCreatedAgentID (String CreatedAgentID)
    {
        this.CreatedAgentID = CreatedAgentID;
    }

    public String getOwningCarrierCode ()
    {
        return OwningCarrierCode;
    }

    public void setOwningCarrierCode (String OwningCarrierCode)
    {
        this.OwningCarrierCode = OwningCarrierCode;
    }

    public String getState ()
    {
        return State;
    }

    public void setState (String State)
    {
        this.State = State;
    }

    public String getChangeAllowed ()
    {
        return ChangeAllowed;
    }

    public void setChangeAllowed (String ChangeAllowed)
    {
        this.ChangeAllowed = ChangeAllowed;
    }

    public String getCreatedDate ()
    {
        return CreatedDate;
    }

    public void setCreatedDate (String CreatedDate)
    {
        this.CreatedDate = CreatedDate;
    }

    public String getProfileStatus ()
    {
        return ProfileStatus;
    }

    public void setProfileStatus (String ProfileStatus)
    {
        this.ProfileStatus = ProfileStatus;
    }

    public String getChannelType ()
    {
        return ChannelType;
    }

    public void setChannelType (String ChannelType)
    {
        this.ChannelType = ChannelType;
    }

    /**
     * String concatenation turns a null field into the text null, so a fresh bean prints every
     * field as null rather than throwing. The label is ClassPojo, not the class name, so output
     * from different beans in this package differs only in its field list.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [ExpiredDate = "+ExpiredDate+", ModifiedAgentID = "+ModifiedAgentID+", BookingDate = "+BookingDate+", PriceStatus = "+PriceStatus+", BookingStatus = "+BookingStatus+", PaidStatus = "+PaidStatus+", BookingType = "+BookingType+", ModifiedDate = "+ModifiedDate+", CreatedAgentID = "+CreatedAgentID+", OwningCarrierCode = "+OwningCarrierCode+", State = "+State+", ChangeAllowed = "+ChangeAllowed+", CreatedDate = "+CreatedDate+", ProfileStatus = "+ProfileStatus+", ChannelType = "+ChannelType+"]";
    }
}
