/*
 * Maps a numeric city id and a source flag from JSON through Jackson 1.
 */
package com.ws.payment.bsp.bean;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BspCityModel {
	/**
	 * A primitive int, so an unset id reads as 0 rather than null.
	 */
	private int cityId;
	private boolean isSource;

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setIsSource(boolean isSource) {
		this.isSource = isSource;
	}
}
