/*
 * Maps a numeric country id and a source flag from JSON through Jackson 1.
 */
package com.ws.payment.bsp.bean;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BspCountryModel {
	/**
	 * A primitive int, so an unset id reads as 0, and it cannot be null.
	 */
	private int countryId;
	private boolean isSource;

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public void setIsSource(boolean isSource) {
		this.isSource = isSource;
	}
}
