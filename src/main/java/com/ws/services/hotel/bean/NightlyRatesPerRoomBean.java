/*
 * Serializable per-room rate summary: base rate, rate and promo strings, a size string, and a list
 * of NightlyRateBean entries.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class NightlyRatesPerRoomBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String baseRate;
	private List<NightlyRateBean> nightlyRateList;
	private String promo;
	private String rate;
	/**
	 * size is set separately from nightlyRateList; adding or removing list entries does not change
	 * it, so a list of 3 entries can sit beside any size value.
	 */
	private String size;

	public String getBaseRate() {
		return baseRate;
	}

	public void setBaseRate(String baseRate) {
		this.baseRate = baseRate;
	}

	public List<NightlyRateBean> getNightlyRateList() {
		return nightlyRateList;
	}

	public void setNightlyRateList(List<NightlyRateBean> nightlyRateList) {
		this.nightlyRateList = nightlyRateList;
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

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}
}
