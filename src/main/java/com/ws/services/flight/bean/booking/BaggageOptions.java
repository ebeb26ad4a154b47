/*
 * One priced baggage option: a code, a description, a charge and a currency code.
 */
package com.ws.services.flight.bean.booking;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaggageOptions {
	private String baggageCode;
	/**
	 * A boxed Double, so the getter returns null until a charge is set; the setter takes a
	 * primitive double, so passing a null Double fails on unboxing and the field cannot be reset
	 * to null.
	 */
	private Double baggageCharge;
	private String baggageDescription;
	private String currencyCode;

	public String getBaggageCode() {
		return baggageCode;
	}

	public void setBaggageCode(String baggageCode) {
		this.baggageCode = baggageCode;
	}

	public Double getBaggageCharge() {
		return baggageCharge;
	}

	public void setBaggageCharge(double baggageCharge) {
		this.baggageCharge = baggageCharge;
	}

	public String getBaggageDescription() {
		return baggageDescription;
	}

	public void setBaggageDescription(String baggageDescription) {
		this.baggageDescription = baggageDescription;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
}
