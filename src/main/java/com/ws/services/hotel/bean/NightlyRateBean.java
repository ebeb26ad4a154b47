/*
 * Serializable rate for one night as four strings: a base rate and a rate, plus promo and fenced
 * values, all stored without parsing.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class NightlyRateBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String baseRate;
	/**
	 * fenced and promo are text, not booleans, so their meaning depends on the values callers put
	 * in.
	 */
	private String fenced;
	private String promo;
	private String rate;

	public String getBaseRate() {
		return baseRate;
	}

	public void setBaseRate(String baseRate) {
		this.baseRate = baseRate;
	}

	public String getFenced() {
		return fenced;
	}

	public void setFenced(String fenced) {
		this.fenced = fenced;
	}

	public String getPromo() {
		return promo;
	}

	public void setPromo(String promo) {
		this.promo = promo;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}
}
