/*
 * Holds nine booking amount and count values, all as strings exactly as received, so nothing here
 * parses, rounds or checks them; callers that compare or add balances must convert them, and each
 * getter returns null until its setter runs. toString lists every field in declaration order, and
 * Success in this package nests one instance.
 */
package com.ws.services.flight.bean.spice.seatsell;

public class PNRAmount
{
    private String AlternateCurrencyCode;

    /**
     * Points balance and total point cost sit beside the money fields; this class keeps no link
     * between them and the currency fields.
     */
    private String PointsBalanceDue;

    private String BalanceDue;

    /**
     * Segment counts are strings too, so a value such as "2" needs Integer.parseInt before
     * arithmetic, which throws on a non-numeric string.
     */
    private String PassiveSegmentCount;

    private String TotalPointCost;

    private String SegmentCount;

    private String AuthorizedBalanceDue;

    private String TotalCost;

    /**
     * Paired with AlternateCurrencyCode by name only; nothing checks that one is set when the
     * other is.
     */
    private String AlternateCurrencyBalanceDue;

    public String getAlternateCurrencyCode ()
    {
        return AlternateCurrencyCode;
    }

    public void setAlternateCurrencyCode (String AlternateCurrencyCode)
    {
        this.AlternateCurrencyCode = AlternateCurrencyCode;
    }

    public String getPointsBalanceDue ()
    {
        return PointsBalanceDue;
    }

    public void setPointsBalanceDue (String PointsBalanceDue)
    {
        this.PointsBalanceDue = PointsBalanceDue;
    }

    public String getBalanceDue ()
    {
        return BalanceDue;
    }

    public void setBalanceDue (String BalanceDue)
    {
        this.BalanceDue = BalanceDue;
    }

    public String getPassiveSegmentCount ()
    {
        return PassiveSegmentCount;
    }

    public void setPassiveSegmentCount (String PassiveSegmentCount)
    {
        this.PassiveSegmentCount = PassiveSegmentCount;
    }

    public String getTotalPointCost ()
    {
        return TotalPointCost;
    }

    public void setTotalPointCost (String TotalPointCost)
    {
        this.TotalPointCost = TotalPointCost;
    }

    public String getSegmentCount ()
    {
        return SegmentCount;
    }

    public void setSegmentCount (String SegmentCount)
    {
        this.SegmentCount = SegmentCount;
    }

    public String getAuthorizedBalanceDue ()
    {
        return AuthorizedBalanceDue;
    }

    public void setAuthorizedBalanceDue (String AuthorizedBalanceDue)
    {
        this.AuthorizedBalanceDue = AuthorizedBalanceDue;
    }

    public String getTotalCost ()
    {
        return TotalCost;
    }

    public void setTotalCost (String TotalCost)
    {
        this.TotalCost = TotalCost;
    }

    public String getAlternateCurrencyBalanceDue ()
    {
        return AlternateCurrencyBalanceDue;
    }

    public void setAlternateCurrencyBalanceDue (String AlternateCurrencyBalanceDue)
    {
        this.AlternateCurrencyBalanceDue = AlternateCurrencyBalanceDue;
    }

    /**
     * Built by string concatenation, so unset fields appear as the text null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [AlternateCurrencyCode = "+AlternateCurrencyCode+", PointsBalanceDue = "+PointsBalanceDue+", BalanceDue = "+BalanceDue+", PassiveSegmentCount = "+PassiveSegmentCount+", TotalPointCost = "+TotalPointCost+", SegmentCount = "+SegmentCount+", AuthorizedBalanceDue = "+AuthorizedBalanceDue+", TotalCost = "+TotalCost+", AlternateCurrencyBalanceDue = "+AlternateCurrencyBalanceDue+"]";
    }
	
}
