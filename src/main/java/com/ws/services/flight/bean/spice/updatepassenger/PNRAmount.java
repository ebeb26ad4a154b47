/*
 * Holds nine booking amount and count values as strings, with the same fields as the seat-sell
 * PNRAmount but lower-case names and a different toString label. Values are stored as given, so
 * any numeric use needs parsing by the caller, and getters return null until set.
 */
package com.ws.services.flight.bean.spice.updatepassenger;

public class PNRAmount
{
    private String alternateCurrencyCode;

    /**
     * Points values are tracked apart from money values; nothing here converts one to the other.
     */
    private String pointsBalanceDue;

    private String balanceDue;

    /**
     * Passive and total segment counts are strings; for example "3" must go through
     * Integer.parseInt before comparing, which throws NumberFormatException on a non-numeric
     * string.
     */
    private String passiveSegmentCount;

    private String totalPointCost;

    private String segmentCount;

    /**
     * Authorized balance due is kept apart from balanceDue; this class derives neither from the
     * other nor from totalCost.
     */
    private String authorizedBalanceDue;

    private String totalCost;

    private String alternateCurrencyBalanceDue;

    public String getAlternateCurrencyCode ()
    {
        return alternateCurrencyCode;
    }

    public void setAlternateCurrencyCode (String AlternateCurrencyCode)
    {
        this.alternateCurrencyCode = AlternateCurrencyCode;
    }

    public String getPointsBalanceDue ()
    {
        return pointsBalanceDue;
    }

    public void setPointsBalanceDue (String PointsBalanceDue)
    {
        this.pointsBalanceDue = PointsBalanceDue;
    }

    public String getBalanceDue ()
    {
        return balanceDue;
    }

    public void setBalanceDue (String BalanceDue)
    {
        this.balanceDue = BalanceDue;
    }

    public String getPassiveSegmentCount ()
    {
        return passiveSegmentCount;
    }

    public void setPassiveSegmentCount (String PassiveSegmentCount)
    {
        this.passiveSegmentCount = PassiveSegmentCount;
    }

    public String getTotalPointCost ()
    {
        return totalPointCost;
    }

    public void setTotalPointCost (String TotalPointCost)
    {
        this.totalPointCost = TotalPointCost;
    }

    public String getSegmentCount ()
    {
        return segmentCount;
    }

    public void setSegmentCount (String SegmentCount)
    {
        this.segmentCount = SegmentCount;
    }

    public String getAuthorizedBalanceDue ()
    {
        return authorizedBalanceDue;
    }

    public void setAuthorizedBalanceDue (String AuthorizedBalanceDue)
    {
        this.authorizedBalanceDue = AuthorizedBalanceDue;
    }

    public String getTotalCost ()
    {
        return totalCost;
    }

    public void setTotalCost (String TotalCost)
    {
        this.totalCost = TotalCost;
    }

    public String getAlternateCurrencyBalanceDue ()
    {
        return alternateCurrencyBalanceDue;
    }

    public void setAlternateCurrencyBalanceDue (String AlternateCurrencyBalanceDue)
    {
        this.alternateCurrencyBalanceDue = AlternateCurrencyBalanceDue;
    }

	/**
	 * Unlike the other classes in this package, the label is PNRAmount rather than ClassPojo and
	 * field names print in lower-case; unset fields show as null.
	 */
	@Override
	public String toString() {
		return "PNRAmount [alternateCurrencyCode=" + alternateCurrencyCode + ", pointsBalanceDue=" + pointsBalanceDue
				+ ", balanceDue=" + balanceDue + ", passiveSegmentCount=" + passiveSegmentCount + ", totalPointCost="
				+ totalPointCost + ", segmentCount=" + segmentCount + ", authorizedBalanceDue=" + authorizedBalanceDue
				+ ", totalCost=" + totalCost + ", alternateCurrencyBalanceDue=" + alternateCurrencyBalanceDue + "]";
	}

    
}
