/*
 * Login response extending AbstractResponseBean that carries a single signature string through
 * plain accessors.
 */
package com.ws.services.flight.bean.spice.login;

import com.ws.interaction.base.AbstractResponseBean;

public class FlightLoginResponseBean extends AbstractResponseBean {

	private String signature;

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
