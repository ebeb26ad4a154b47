/*
 * Stores one flight's key, origin, destination and timing values as plain strings, exactly as each
 * setter receives them.
 */
package com.ws.newgal.fare.test;

public class FlightDetails {
	private String arrivalTime;
	private String departureTime;
	private String destination;
	/**
	 * Distance and the time fields are strings, so no unit or format is checked and any text is
	 * accepted.
	 */
	private String distance;
	private String flightTime;
	private String key;
	private String origin;
	private String travelTime;

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setFlightTime(String flightTime) {
		this.flightTime = flightTime;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public void setTravelTime(String travelTime) {
		this.travelTime = travelTime;
	}
}
