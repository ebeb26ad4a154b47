/*
 * Records one fee line of a flight fare as an amount, a code and a description, with plain
 * accessors and a toString. It is Serializable, and Jackson ignores unknown properties when
 * reading it from JSON.
 */
package com.ws.services.flight.bean.flightsearch;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightFeesBreakup implements Serializable{
	
	/**
	 * Java serialization checks this id when an object is read back, and a mismatch rejects the
	 * stream.
	 */
	private static final long serialVersionUID = 1L;
    protected double feesAmount;
    protected String feesCode;
    /**
     * feesDesc starts non-null, so an unset description prints as empty in toString instead of as
     * null.
     */
    protected String feesDesc = "";

    public double getFeesAmount() {
        return feesAmount;
    }

    public void setFeesAmount(double feesAmount) {
        this.feesAmount = feesAmount;
    }

    public String getFeesCode() {
        return feesCode;
    }

    public void setFeesCode(String feesCode) {
        this.feesCode = feesCode;
    }

    public String getFeesDesc() {
        return feesDesc;
    }

    public void setFeesDesc(String feesDesc) {
        this.feesDesc = feesDesc;
    }

	@Override
	public String toString() {
		return "FlightFeesBreakup [feesAmount=" + feesAmount + ", feesCode=" + feesCode + ", feesDesc=" + feesDesc
				+ "]";
	}

    
}
