/*
 * Describes the baggage choices for one flight segment: airports, times, terminals and flight
 * number identify the segment, and baggageOptionsList holds the BaggageOptions offered. Every
 * value except the list is a string, stored as given.
 */
package com.ws.services.flight.bean.booking;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * With ignoreUnknown, Jackson drops JSON fields that match no setter here instead of throwing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Baggage {
	/**
	 * Field and accessors spell it arrivalAiport, and departureAiport likewise; Jackson takes
	 * property names from the accessors, so renaming them changes the JSON keys this bean reads
	 * and writes.
	 */
	private String arrivalAiport;
	private String arrivalDateTime;
	/**
	 * Null until set; the setter stores the caller's list itself, so later changes to that list
	 * show up here.
	 */
	private List<BaggageOptions> baggageOptionsList;
	private String departureAiport;
	private String departureDateTime;
	private String flightNumber;
	private String arrivalTerminal;
	private String departureTerminal;
	/**
	 * rph and segmentCode are held as opaque strings with no check.
	 */
	private String rph;
	private String segmentCode;
	private String serviceType;

	public String getArrivalAiport() {
		return arrivalAiport;
	}

	public void setArrivalAiport(String arrivalAiport) {
		this.arrivalAiport = arrivalAiport;
	}

	public String getArrivalDateTime() {
		return arrivalDateTime;
	}

	public void setArrivalDateTime(String arrivalDateTime) {
		this.arrivalDateTime = arrivalDateTime;
	}

	public List<BaggageOptions> getBaggageOptionsList() {
		return baggageOptionsList;
	}

	public void setBaggageOptionsList(List<BaggageOptions> baggageOptionsList) {
		this.baggageOptionsList = baggageOptionsList;
	}

	public String getDepartureAiport() {
		return departureAiport;
	}

	public void setDepartureAiport(String departureAiport) {
		this.departureAiport = departureAiport;
	}

	public String getDepartureDateTime() {
		return departureDateTime;
	}

	public void setDepartureDateTime(String departureDateTime) {
		this.departureDateTime = departureDateTime;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public String getArrivalTerminal() {
		return arrivalTerminal;
	}

	public void setArrivalTerminal(String arrivalTerminal) {
		this.arrivalTerminal = arrivalTerminal;
	}

	public String getDepartureTerminal() {
		return departureTerminal;
	}

	public void setDepartureTerminal(String departureTerminal) {
		this.departureTerminal = departureTerminal;
	}

	public String getRph() {
		return rph;
	}

	public void setRph(String rph) {
		this.rph = rph;
	}

	public String getSegmentCode() {
		return segmentCode;
	}

	public void setSegmentCode(String segmentCode) {
		this.segmentCode = segmentCode;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}
}
