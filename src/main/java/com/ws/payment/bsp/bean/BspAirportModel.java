/*
 * Maps an airport name and a source flag from JSON, skipping unknown properties.
 */
package com.ws.payment.bsp.bean;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * This is the Jackson 1 annotation, so only a Jackson 1 mapper honours it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BspAirportModel {
	private String airportName;
	/**
	 * Defaults to false until setIsSource is called.
	 */
	private boolean isSource;

	public void setAirportName(String airportName) {
		this.airportName = airportName;
	}

	public void setIsSource(boolean isSource) {
		this.isSource = isSource;
	}
}
