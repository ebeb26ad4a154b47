/*
 * Holds one priced line as a mutable bean with plain accessors: currency, type, a base amount with
 * its type, a service fee with its type and limit, a day value, and a total.
 */
package com.ws.services.insurance.bean.product;

public class InsurancePrice {

    private String currency;
    
    private String type;
    
    private String baseAmtType;
    
    /**
     * The base amount, fee and limit are strings while totalAmt is an int, so producing a total
     * means parsing these values and reducing the result to whole units before calling
     * setTotalAmt.
     */
    private String baseAmt;
    
    private String serviceFeeType;
    
    private String serviceFee;
    
    private String serviceLimit;
    
    private String day;
    
    /**
     * An int total holds no fraction, so a computed 12.75 stored here becomes 12 if cast directly,
     * or 13 if rounded first; a total that is never set reads as 0.
     */
    private int totalAmt;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBaseAmtType() {
        return baseAmtType;
    }

    public void setBaseAmtType(String baseAmtType) {
        this.baseAmtType = baseAmtType;
    }

    public String getBaseAmt() {
        return baseAmt;
    }

    public void setBaseAmt(String baseAmt) {
        this.baseAmt = baseAmt;
    }

    public String getServiceFeeType() {
        return serviceFeeType;
    }

    public void setServiceFeeType(String serviceFeeType) {
        this.serviceFeeType = serviceFeeType;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getServiceLimit() {
        return serviceLimit;
    }

    public void setServiceLimit(String serviceLimit) {
        this.serviceLimit = serviceLimit;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
    public int getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(int totalAmt) {
        this.totalAmt = totalAmt;
    }

    /**
     * All nine fields are printed, with unset strings shown as "null" and an unset total shown as
     * 0.
     */
    @Override
    public String toString() {
        return "InsurancePrice [currency=" + currency + ", type=" + type + ", baseAmtType=" + baseAmtType
                + ", baseAmt=" + baseAmt + ", serviceFeeType=" + serviceFeeType + ", serviceFee=" + serviceFee
                + ", serviceLimit=" + serviceLimit + ", day=" + day + ", totalAmt=" + totalAmt + "]";
    }
    
}
