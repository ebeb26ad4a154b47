/*
 * Holds one stop within a flight leg as plain string data that Jackson 1.x binds from JSON through
 * the getters and setters. No setter checks, parses or derives a value from another field, so
 * dates, times and durations keep whatever text format the source supplied.
 */
package com.ws.services.flight.bean.flightsearch;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * JSON properties with no matching field are skipped during binding instead of failing it, so
 * extra fields in the payload do not break deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightLegsStop {
	private String arrDate;
	private String arrTime;
	private String depDate;
	private String depTime;
	private String destination;
	/**
	 * Kept as text next to the boolean below; nothing here links the two.
	 */
	private String layOverTime;
	private String origin;
	/**
	 * A primitive boolean, so it reads false when the JSON omits it; an unset layOverTime stays
	 * null instead.
	 */
	private boolean showLayoverTime;
	private String stopOverAirPort;
	private String techStopJourneyDuration;

	public String getArrDate() {
		return arrDate;
	}

	public void setArrDate(String arrDate) {
		this.arrDate = arrDate;
	}

	public String getArrTime() {
		return arrTime;
	}

	public void setArrTime(String arrTime) {
		this.arrTime = arrTime;
	}

	public String getDepDate() {
		return depDate;
	}

	public void setDepDate(String depDate) {
		this.depDate = depDate;
	}

	public String getDepTime() {
		return depTime;
	}

	public void setDepTime(String depTime) {
		this.depTime = depTime;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getLayOverTime() {
		return layOverTime;
	}

	public void setLayOverTime(String layOverTime) {
		this.layOverTime = layOverTime;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public boolean isShowLayoverTime() {
		return showLayoverTime;
	}

	public void setShowLayoverTime(boolean showLayoverTime) {
		this.showLayoverTime = showLayoverTime;
	}

	public String getStopOverAirPort() {
		return stopOverAirPort;
	}

	public void setStopOverAirPort(String stopOverAirPort) {
		this.stopOverAirPort = stopOverAirPort;
	}

	public String getTechStopJourneyDuration() {
		return techStopJourneyDuration;
	}

	public void setTechStopJourneyDuration(String techStopJourneyDuration) {
		this.techStopJourneyDuration = techStopJourneyDuration;
	}
}
