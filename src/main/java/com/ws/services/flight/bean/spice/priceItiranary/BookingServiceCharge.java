/*
 * Describes one charge on a booking as ten text values. These are type, code, ticket code, collect
 * type, state and detail, plus an amount with its currency code and a foreign amount with its own
 * currency code. The class is final, so it cannot be subclassed. Its amounts are Strings that
 * callers must parse before any arithmetic.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public final class BookingServiceCharge {
	
	private String ChargeType;
	private String ForeignCurrencyCode;
	/**
	 * Amount is text, so a value such as 150.00 stays exactly as received, with no rounding or
	 * sign check. It pairs with CurrencyCode, while ForeignAmount pairs with ForeignCurrencyCode.
	 */
	private String Amount;
	private String CollectType;
	private String State;
	private String ChargeCode;
	private String TicketCode;
	private String ForeignAmount;
	private String CurrencyCode;
	private String ChargeDetail;

	    public String getChargeType ()
	    {
	        return ChargeType;
	    }

	    public void setChargeType (String ChargeType)
	    {
	        this.ChargeType = ChargeType;
	    }

	    public String getForeignCurrencyCode ()
	    {
	        return ForeignCurrencyCode;
	    }

	    public void setForeignCurrencyCode (String ForeignCurrencyCode)
	    {
	        this.ForeignCurrencyCode = ForeignCurrencyCode;
	    }

	    public String getAmount ()
	    {
	        return Amount;
	    }

	    public void setAmount (String Amount)
	    {
	        this.Amount = Amount;
	    }

	    public String getCollectType ()
	    {
	        return CollectType;
	    }

	    public void setCollectType (String CollectType)
	    {
	        this.CollectType = CollectType;
	    }

	    public String getState ()
	    {
	        return State;
	    }

	    public void setState (String State)
	    {
	        this.State = State;
	    }

	    public String getChargeCode ()
	    {
	        return ChargeCode;
	    }

	    public void setChargeCode (String ChargeCode)
	    {
	        this.ChargeCode = ChargeCode;
	    }

	    public String getTicketCode ()
	    {
	        return TicketCode;
	    }

	    public void setTicketCode (String TicketCode)
	    {
	        this.TicketCode = TicketCode;
	    }

	    public String getForeignAmount ()
	    {
	        return ForeignAmount;
	    }

	    public void setForeignAmount (String ForeignAmount)
	    {
	        this.ForeignAmount = ForeignAmount;
	    }

	    public String getCurrencyCode ()
	    {
	        return CurrencyCode;
	    }

	    public void setCurrencyCode (String CurrencyCode)
	    {
	        this.CurrencyCode = CurrencyCode;
	    }

	    public String getChargeDetail ()
	    {
	        return ChargeDetail;
	    }

	    public void setChargeDetail (String ChargeDetail)
	    {
	        this.ChargeDetail = ChargeDetail;
	    }

	    @Override
	    public String toString()
	    {
	        // Lists every field under the ClassPojo label, and null fields print as null.
	        return "ClassPojo [ChargeType = "+ChargeType+", ForeignCurrencyCode = "+ForeignCurrencyCode+", Amount = "+Amount+", CollectType = "+CollectType+", State = "+State+", ChargeCode = "+ChargeCode+", TicketCode = "+TicketCode+", ForeignAmount = "+ForeignAmount+", CurrencyCode = "+CurrencyCode+", ChargeDetail = "+ChargeDetail+"]";
	    }

}
