/*
 * Describes one price band entirely as text: a currency format, a type, paired minimum and maximum
 * bounds on days, age, reservation and segment, and the band's base amount. FProduct holds a list
 * of these bands. Because every value is a String, any code that matches a trip against a band has
 * to parse the values first.
 */
package com.ws.services.insurance.bean.product;

public class FPriceDetailsBanded {

    private String currencyFormat;

    private String tType;

    /**
     * Bounds are stored exactly as given, so a band of "0" to "30" days matches a 10-day trip only
     * after both sides are parsed to numbers; comparing the strings directly would put "10" before
     * "9".
     */
    private String minDays;

    private String maxDays;

    private String minAge;

    private String maxAge;

    private String minReservation;

    private String maxReservation;

    private String minSegment;

    private String maxSegment;

    /**
     * baseAmount is text here, unlike the float in FBasePrice, so it keeps whatever decimal form
     * the caller supplied, such as "12.50", with no rounding.
     */
    private String baseAmount;

    public String getCurrencyFormat() {
        return currencyFormat;
    }

    public void setCurrencyFormat(String currencyFormat) {
        this.currencyFormat = currencyFormat;
    }

    public String gettType() {
        return tType;
    }

    public void settType(String tType) {
        this.tType = tType;
    }

    public String getMinDays() {
        return minDays;
    }

    public void setMinDays(String minDays) {
        this.minDays = minDays;
    }

    public String getMaxDays() {
        return maxDays;
    }

    public void setMaxDays(String maxDays) {
        this.maxDays = maxDays;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(String maxAge) {
        this.maxAge = maxAge;
    }

    public String getMinReservation() {
        return minReservation;
    }

    public void setMinReservation(String minReservation) {
        this.minReservation = minReservation;
    }

    public String getMaxReservation() {
        return maxReservation;
    }

    public void setMaxReservation(String maxReservation) {
        this.maxReservation = maxReservation;
    }

    public String getMinSegment() {
        return minSegment;
    }

    public void setMinSegment(String minSegment) {
        this.minSegment = minSegment;
    }

    public String getMaxSegment() {
        return maxSegment;
    }

    public void setMaxSegment(String maxSegment) {
        this.maxSegment = maxSegment;
    }

    public String getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(String baseAmount) {
        this.baseAmount = baseAmount;
    }

    /**
     * All eleven fields are printed, and any field never set prints as "null".
     */
    @Override
    public String toString() {
        return "FPriceDetailsBanded [currencyFormat=" + currencyFormat + ", tType=" + tType + ", minDays=" + minDays
                + ", maxDays=" + maxDays + ", minAge=" + minAge + ", maxAge=" + maxAge + ", minReservation="
                + minReservation + ", maxReservation=" + maxReservation + ", minSegment=" + minSegment + ", maxSegment="
                + maxSegment + ", baseAmount=" + baseAmount + "]";
    }

}
