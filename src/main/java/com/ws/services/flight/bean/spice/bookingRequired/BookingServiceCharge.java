/*
 * Carries one service charge as ten strings: its type, code, ticket code and detail, an amount
 * with a currency code, a foreign amount with a foreign currency code, a collect type and a state.
 * Getters and setters pass values through unchanged, and toString lists every field.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class BookingServiceCharge
{
    private String ChargeType;

    /**
     * Nothing ties this code to ForeignAmount, or CurrencyCode to Amount. Each setter works alone,
     * so a caller can leave one of a pair null.
     */
    private String ForeignCurrencyCode;

    /**
     * Stored as a String, so a value such as 1500.00 stays exactly as received. Adding two charges
     * needs parsing first, because + on these fields joins text: 1500.00 and 250.00 give
     * 1500.00250.00.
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

    /**
     * Null fields print as null, and the fields appear in declaration order, ending with
     * ChargeDetail.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [ChargeType = "+ChargeType+", ForeignCurrencyCode = "+ForeignCurrencyCode+", Amount = "+Amount+", CollectType = "+CollectType+", State = "+State+", ChargeCode = "+ChargeCode+", TicketCode = "+TicketCode+", ForeignAmount = "+ForeignAmount+", CurrencyCode = "+CurrencyCode+", ChargeDetail = "+ChargeDetail+"]";
    }
}
