/*
 * Maps one fare basis code from JSON through Jackson 1, ignoring unknown properties.
 */
package com.ws.payment.bsp.bean;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BspFareBasisModel {
	/**
	 * Null until set, because no default is assigned.
	 */
	private String fareBasisCode;

	public String getFareBasisCode() {
		return fareBasisCode;
	}

	public void setFareBasisCode(String fareBasisCode) {
		this.fareBasisCode = fareBasisCode;
	}
}
