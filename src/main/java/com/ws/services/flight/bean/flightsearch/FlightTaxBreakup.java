/*
 * Holds one tax line of a fare, made of a code, an amount and a description. The no-argument
 * constructor lets Jackson create it, and the two-argument constructor sets the code and amount
 * while the description stays "".
 */
package com.ws.services.flight.bean.flightsearch;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightTaxBreakup implements Serializable {
	private static final long serialVersionUID = 1L;

	protected double taxAmount;
	protected String taxCode;
	protected String taxDesc="";
	public String getTaxDesc() {
		return taxDesc;
	}

	public void setTaxDesc(String taxDesc) {
		this.taxDesc = taxDesc;
	}



	public FlightTaxBreakup() {

	}

	/**
	 * Leaves taxDesc at its default "", so toString shows an empty description rather than null.
	 */
	public FlightTaxBreakup(String taxCode, double taxAmount) {
		this.taxCode = taxCode;
		this.taxAmount = taxAmount;
	}

	public double getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(double taxAmount) {
		this.taxAmount = taxAmount;
	}

	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	@Override
	public String toString() {
		return "FlightTaxBreakup [taxAmount=" + taxAmount + ", taxCode="
				+ taxCode + ", taxDesc=" + taxDesc + "]";
	}



}
