/*
 * Holds the booking summary figures of a price itinerary response as nine independent string
 * properties, each read and written through a plain getter and setter pair. Nothing here
 * validates, converts or derives a value, so amounts, point totals and segment counts stay as
 * text. Any arithmetic or comparison is left to the caller, and an unset property reads as null.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

/**
 * The class <code>BookingSum</code> maps the tag <code>BookingSum</code> in the API response object
 * {@link FlightPriceItineraryResponseBean} 
 *
 * @see AbstractResponseBean
 * @see AbstractRequestBean
 *
 */
public class BookingSum {
    private String AlternateCurrencyCode;

    private String PointsBalanceDue;
    
    private String BalanceDue;
    
    private String PassiveSegmentCount;

    private String TotalPointCost;

    /**
     * SegmentCount and PassiveSegmentCount are separate strings, and no total or difference is
     * computed from them here.
     */
    private String SegmentCount;
    
    private String AuthorizedBalanceDue;

    private String TotalCost;

    private String AlternateCurrencyBalanceDue;

    public String getAlternateCurrencyCode() {
        return AlternateCurrencyCode;
    }

    /**
     * The parameter shadows the field, so the this. qualifier is what makes the assignment reach
     * the field. Without it the parameter would be assigned to itself and the field would stay
     * null. Every setter in this class relies on the same pattern.
     */
    public void setAlternateCurrencyCode(String AlternateCurrencyCode) {
        this.AlternateCurrencyCode = AlternateCurrencyCode;
    }

    public String getPointsBalanceDue() {
        return PointsBalanceDue;
    }

    public void setPointsBalanceDue(String PointsBalanceDue) {
        this.PointsBalanceDue = PointsBalanceDue;
    }

    public String getBalanceDue() {
        return BalanceDue;
    }

    public void setBalanceDue(String BalanceDue) {
        this.BalanceDue = BalanceDue;
    }

    public String getPassiveSegmentCount() {
        return PassiveSegmentCount;
    }

    public void setPassiveSegmentCount(String PassiveSegmentCount) {
        this.PassiveSegmentCount = PassiveSegmentCount;
    }

    public String getTotalPointCost() {
        return TotalPointCost;
    }

    public void setTotalPointCost(String TotalPointCost) {
        this.TotalPointCost = TotalPointCost;
    }

    public String getSegmentCount() {
        return SegmentCount;
    }

    public void setSegmentCount(String SegmentCount) {
        this.SegmentCount = SegmentCount;
    }

    public String getAuthorizedBalanceDue() {
        return AuthorizedBalanceDue;
    }

    public void setAuthorizedBalanceDue(String AuthorizedBalanceDue) {
        this.AuthorizedBalanceDue = AuthorizedBalanceDue;
    }

    public String getTotalCost() {
        return TotalCost;
    }

    public void setTotalCost(String TotalCost) {
        this.TotalCost = TotalCost;
    }

    public String getAlternateCurrencyBalanceDue() {
        return AlternateCurrencyBalanceDue;
    }

    public void setAlternateCurrencyBalanceDue(String AlternateCurrencyBalanceDue) {
        this.AlternateCurrencyBalanceDue = AlternateCurrencyBalanceDue;
    }

    @Override
    public String toString() {
        // Concatenation turns each unset field into the text null. The output is labelled
        // ClassPojo rather than BookingSum, so searching logs by class name will not find it.
        return "ClassPojo [AlternateCurrencyCode = " + AlternateCurrencyCode + ", PointsBalanceDue = " + PointsBalanceDue
                + ", BalanceDue = " + BalanceDue + ", PassiveSegmentCount = "
                + PassiveSegmentCount + ", TotalPointCost = " + TotalPointCost
                + ", SegmentCount = " + SegmentCount + ", AuthorizedBalanceDue = " + AuthorizedBalanceDue + ", TotalCost = "
                + TotalCost + ", AlternateCurrencyBalanceDue = "
                + AlternateCurrencyBalanceDue + "]";
    }
}
