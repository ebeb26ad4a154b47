/*
 * Collects a booking's status and audit details as fifteen text properties. They cover dates for
 * booking, creation, modification and expiry; the creating and modifying agent IDs; price,
 * booking, paid and profile statuses; type, channel, owning carrier code and state; and a
 * change-allowed flag. Every value is a String set and returned as given, so dates keep whatever
 * format the source used and no status value is checked.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class BookingInfo {
	 /**
	  * Date fields are not parsed. Comparing two of them as strings orders them correctly only if
	  * the source format sorts that way, e.g. year first.
	  */
	 private String ExpiredDate;

	    /**
	     * Agent IDs are text, so an ID such as 00123 keeps its leading zeros.
	     */
	    private String ModifiedAgentID;

	    private String BookingDate;

	    private String PriceStatus;

	    private String BookingStatus;

	    private String PaidStatus;

	    private String BookingType;

	    private String ModifiedDate;

	    private String CreatedAgentID;

	    private String OwningCarrierCode;

	    /**
	     * This object's own State value, independent of the State fields on Booking and the other
	     * beans.
	     */
	    private String State;

	    /**
	     * Text, not a boolean; callers decide which strings mean the change is allowed.
	     */
	    private String ChangeAllowed;

	    private String CreatedDate;

	    private String ProfileStatus;

	    private String ChannelType;

	    public String getExpiredDate ()
	    {
	        return ExpiredDate;
	    }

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

	    @Override
	    public String toString()
	    {
	        // Prints all fifteen fields in declaration order under the ClassPojo label, with unset
	        // fields shown as null.
	        return "ClassPojo [ExpiredDate = "+ExpiredDate+", ModifiedAgentID = "+ModifiedAgentID+", BookingDate = "+BookingDate+", PriceStatus = "+PriceStatus+", BookingStatus = "+BookingStatus+", PaidStatus = "+PaidStatus+", BookingType = "+BookingType+", ModifiedDate = "+ModifiedDate+", CreatedAgentID = "+CreatedAgentID+", OwningCarrierCode = "+OwningCarrierCode+", State = "+State+", ChangeAllowed = "+ChangeAllowed+", CreatedDate = "+CreatedDate+", ProfileStatus = "+ProfileStatus+", ChannelType = "+ChannelType+"]";
	    }
}
