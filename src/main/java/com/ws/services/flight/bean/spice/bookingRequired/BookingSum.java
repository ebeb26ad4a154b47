/*
 * Keeps a booking's totals as nine strings: balance due, authorized balance due, total cost, point
 * cost and points balance, segment and passive segment counts, and an alternate currency code with
 * the balance due in that currency. Because counts and money are text, no setter checks that a
 * value is numeric, and callers must parse before doing arithmetic. The class does not keep
 * BalanceDue, AuthorizedBalanceDue and TotalCost consistent with one another.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class BookingSum
{
    private String AlternateCurrencyCode;

    private String PointsBalanceDue;

    private String BalanceDue;

    /**
     * PassiveSegmentCount and SegmentCount are separate strings with no link enforced, so a
     * passive count larger than the total is stored as given.
     */
    private String PassiveSegmentCount;

    private String TotalPointCost;

    /**
     * A count held as text. Comparing 10 and 9 as strings puts 10 first, because the character 1
     * sorts before 9, so parse the value before ordering by it.
     */
    private String SegmentCount;

    private String AuthorizedBalanceDue;

    private String TotalCost;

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
     * Lists all nine fields in declaration order; any total that was never set shows as null.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [AlternateCurrencyCode = "+AlternateCurrencyCode+", PointsBalanceDue = "+PointsBalanceDue+", BalanceDue = "+BalanceDue+", PassiveSegmentCount = "+PassiveSegmentCount+", TotalPointCost = "+TotalPointCost+", SegmentCount = "+SegmentCount+", AuthorizedBalanceDue = "+AuthorizedBalanceDue+", TotalCost = "+TotalCost+", AlternateCurrencyBalanceDue = "+AlternateCurrencyBalanceDue+"]";
    }
}
