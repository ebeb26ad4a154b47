/*
 * Holds the monetary and segment totals of a booking as Strings, exactly as received, with getter
 * and setter pairs and a toString that lists every field in declaration order. Nothing is parsed
 * or checked, so an amount such as "1500.00" stays text, and callers must convert it and handle
 * null themselves.
 */
package com.ws.services.flight.bean.spice.bookingCommit;

public class PNRAmount {
	private String AlternateCurrencyCode;

	/**
	 * The points figures, this one and TotalPointCost, sit in their own fields, apart from the
	 * money amounts BalanceDue and TotalCost.
	 */
	private String PointsBalanceDue;

	private String BalanceDue;

	/**
	 * Segment counts are text too, so compare them only after parsing; as Strings, "10" sorts
	 * before "9".
	 */
	private String PassiveSegmentCount;

	private String TotalPointCost;

	private String SegmentCount;

	private String AuthorizedBalanceDue;

	private String TotalCost;

	/**
	 * Pairs with AlternateCurrencyCode above, but the two are set independently, so one can be
	 * present without the other.
	 */
	private String AlternateCurrencyBalanceDue;

	public String getAlternateCurrencyCode() {
		return AlternateCurrencyCode;
	}

	public void setAlternateCurrencyCode(String alternateCurrencyCode) {
		AlternateCurrencyCode = alternateCurrencyCode;
	}

	public String getPointsBalanceDue() {
		return PointsBalanceDue;
	}

	public void setPointsBalanceDue(String pointsBalanceDue) {
		PointsBalanceDue = pointsBalanceDue;
	}

	public String getBalanceDue() {
		return BalanceDue;
	}

	public void setBalanceDue(String balanceDue) {
		BalanceDue = balanceDue;
	}

	public String getPassiveSegmentCount() {
		return PassiveSegmentCount;
	}

	public void setPassiveSegmentCount(String passiveSegmentCount) {
		PassiveSegmentCount = passiveSegmentCount;
	}

	public String getTotalPointCost() {
		return TotalPointCost;
	}

	public void setTotalPointCost(String totalPointCost) {
		TotalPointCost = totalPointCost;
	}

	public String getSegmentCount() {
		return SegmentCount;
	}

	public void setSegmentCount(String segmentCount) {
		SegmentCount = segmentCount;
	}

	public String getAuthorizedBalanceDue() {
		return AuthorizedBalanceDue;
	}

	public void setAuthorizedBalanceDue(String authorizedBalanceDue) {
		AuthorizedBalanceDue = authorizedBalanceDue;
	}

	public String getTotalCost() {
		return TotalCost;
	}

	public void setTotalCost(String totalCost) {
		TotalCost = totalCost;
	}

	public String getAlternateCurrencyBalanceDue() {
		return AlternateCurrencyBalanceDue;
	}

	public void setAlternateCurrencyBalanceDue(String alternateCurrencyBalanceDue) {
		AlternateCurrencyBalanceDue = alternateCurrencyBalanceDue;
	}

	@Override
	public String toString() {
		return "ClassPojo [AlternateCurrencyCode = " + AlternateCurrencyCode + ", PointsBalanceDue = "
				+ PointsBalanceDue + ", BalanceDue = " + BalanceDue + ", PassiveSegmentCount = " + PassiveSegmentCount
				+ ", TotalPointCost = " + TotalPointCost + ", SegmentCount = " + SegmentCount
				+ ", AuthorizedBalanceDue = " + AuthorizedBalanceDue + ", TotalCost = " + TotalCost
				+ ", AlternateCurrencyBalanceDue = " + AlternateCurrencyBalanceDue + "]";
	}
}
