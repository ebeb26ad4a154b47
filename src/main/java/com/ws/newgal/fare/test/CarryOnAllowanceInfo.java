/*
 * Stores a carrier, an origin and a destination as the raw strings passed to its setters, with no
 * checking or parsing.
 */
package com.ws.newgal.fare.test;

public class CarryOnAllowanceInfo {
	private String carrier;
	private String destination;
	private String origin;

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}
}
