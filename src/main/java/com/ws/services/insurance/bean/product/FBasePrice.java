/*
 * Holds one base price as a plain mutable bean: an amount, a type string, and a lower and upper
 * limit, each read and written through a matching getter and setter with no checks.
 */
package com.ws.services.insurance.bean.product;

public class FBasePrice {

    /**
     * Float amounts default to 0.0 until set, so an unset price reads as zero rather than missing;
     * float keeps about seven significant digits, so 1234567.89 comes back as 1234567.9.
     */
    private float baseAmount;
    
    private String baseAmtType;
    
    /**
     * The setters never compare the two limits, so nothing keeps baseAmtLowerLimit at or below
     * baseAmtLimit.
     */
    private float baseAmtLowerLimit;
    
    private float baseAmtLimit;

    public float getBaseAmount() {
        return baseAmount;
    }

    public void setBaseAmount(float baseAmount) {
        this.baseAmount = baseAmount;
    }

    public String getBaseAmtType() {
        return baseAmtType;
    }

    public void setBaseAmtType(String baseAmtType) {
        this.baseAmtType = baseAmtType;
    }

    public float getBaseAmtLowerLimit() {
        return baseAmtLowerLimit;
    }

    public void setBaseAmtLowerLimit(float baseAmtLowerLimit) {
        this.baseAmtLowerLimit = baseAmtLowerLimit;
    }

    public float getBaseAmtLimit() {
        return baseAmtLimit;
    }

    public void setBaseAmtLimit(float baseAmtLimit) {
        this.baseAmtLimit = baseAmtLimit;
    }

    @Override
    public String toString() {
        return "FBasePrice [baseAmount=" + baseAmount + ", baseAmtType=" + baseAmtType + ", baseAmtLowerLimit="
                + baseAmtLowerLimit + ", baseAmtLimit=" + baseAmtLimit + "]";
    }
    


}
