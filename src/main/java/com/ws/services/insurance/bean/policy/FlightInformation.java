/*
 * Holds one flight entry: airline, origin and destination city, segment, start and end date and a
 * supplier reference, all as text and stored as given.
 */
package com.ws.services.insurance.bean.policy;

public class FlightInformation {
	private String airline;
	private String destinationCity;
	/**
	 * Dates are plain strings; no format is enforced and no check ties endDate to startDate.
	 */
	private String endDate;
	private String originCity;
	/**
	 * segment is text too, so any numbering or ordering of segments is up to the caller.
	 */
	private String segment;
	private String startDate;
	private String supplierReference;

	public String getAirline() {
		return airline;
	}
	public void setAirline(String airline) {
		this.airline = airline;
	}
	public String getDestinationCity() {
		return destinationCity;
	}
	public void setDestinationCity(String destinationCity) {
		this.destinationCity = destinationCity;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getOriginCity() {
		return originCity;
	}
	public void setOriginCity(String originCity) {
		this.originCity = originCity;
	}
	public String getSegment() {
		return segment;
	}
	public void setSegment(String segment) {
		this.segment = segment;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getSupplierReference() {
		return supplierReference;
	}
	public void setSupplierReference(String supplierReference) {
		this.supplierReference = supplierReference;
	}
}
