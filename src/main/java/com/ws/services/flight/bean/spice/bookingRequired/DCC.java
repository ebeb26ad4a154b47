/*
 * Holds seven strings: a DCC status, a DCC rate ID and five validation values (amount, currency,
 * applicability, rate value and put-in-state). Each getter and setter stores and returns the raw
 * text with no parsing, so a rate such as 1.25 stays a String until a caller converts it. toString
 * prints all seven.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class DCC
{
    private String ValidationDCCAmount;

    private String DCCStatus;

    private String ValidationDCCCurrency;

    private String DCCRateID;

    /**
     * An applicability flag kept as text, so any check must compare its content. It has no default
     * and reads null until it is set.
     */
    private String ValidationDCCApplicable;

    /**
     * The rate is text. Multiplying it by ValidationDCCAmount needs both values parsed first, and
     * the class does not relate the two.
     */
    private String ValidationDCCRateValue;

    private String ValidationDCCPutInState;

    public String getValidationDCCAmount ()
    {
        return ValidationDCCAmount;
    }

    public void setValidationDCCAmount (String ValidationDCCAmount)
    {
        this.ValidationDCCAmount = ValidationDCCAmount;
    }

    public String getDCCStatus ()
    {
        return DCCStatus;
    }

    public void setDCCStatus (String DCCStatus)
    {
        this.DCCStatus = DCCStatus;
    }

    public String getValidationDCCCurrency ()
    {
        return ValidationDCCCurrency;
    }

    public void setValidationDCCCurrency (String ValidationDCCCurrency)
    {
        this.ValidationDCCCurrency = ValidationDCCCurrency;
    }

    public String getDCCRateID ()
    {
        return DCCRateID;
    }

    public void setDCCRateID (String DCCRateID)
    {
        this.DCCRateID = DCCRateID;
    }

    public String getValidationDCCApplicable ()
    {
        return ValidationDCCApplicable;
    }

    public void setValidationDCCApplicable (String ValidationDCCApplicable)
    {
        this.ValidationDCCApplicable = ValidationDCCApplicable;
    }

    public String getValidationDCCRateValue ()
    {
        return ValidationDCCRateValue;
    }

    public void setValidationDCCRateValue (String ValidationDCCRateValue)
    {
        this.ValidationDCCRateValue = ValidationDCCRateValue;
    }

    public String getValidationDCCPutInState ()
    {
        return ValidationDCCPutInState;
    }

    public void setValidationDCCPutInState (String ValidationDCCPutInState)
    {
        this.ValidationDCCPutInState = ValidationDCCPutInState;
    }

    /**
     * Prints the fields in declaration order, with null for any field that was never set.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [ValidationDCCAmount = "+ValidationDCCAmount+", DCCStatus = "+DCCStatus+", ValidationDCCCurrency = "+ValidationDCCCurrency+", DCCRateID = "+DCCRateID+", ValidationDCCApplicable = "+ValidationDCCApplicable+", ValidationDCCRateValue = "+ValidationDCCRateValue+", ValidationDCCPutInState = "+ValidationDCCPutInState+"]";
    }
}
