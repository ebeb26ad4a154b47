/*
 * Describes the trip that a policy covers: start and end dates, cover countries, flight details,
 * the departure country and a segment count. The same object is carried by both the issue and the
 * amend request beans.
 */
package com.ws.services.insurance.bean.policy;

import java.util.List;

public class TravelInformation {
	
    /**
     * Both dates are plain Strings, so this class enforces no date format and does not check that
     * the start comes before the end.
     */
    private String EndDate;

    private String StartDate;

    private List<CoverCountry> coverCountries;
    
	private List<FlightInformation> flightInformations;
	
	private String departurecountry;
	
	/**
	 * An Integer, not an int, so it stays null when it has not been set.
	 */
	private Integer segmet;

	public String getEndDate() {
		return EndDate;
	}

	/**
	 * The parameter starts with a lowercase letter and the field with a capital, so the plain
	 * assignment reaches the field without needing this.
	 */
	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public List<CoverCountry> getCoverCountries() {
		return coverCountries;
	}

	public void setCoverCountries(List<CoverCountry> coverCountries) {
		this.coverCountries = coverCountries;
	}

	public List<FlightInformation> getFlightInformations() {
		return flightInformations;
	}

	public void setFlightInformations(List<FlightInformation> flightInformations) {
		this.flightInformations = flightInformations;
	}

	@Override
	public String toString() {
		// Leaves out departurecountry and segmet, so neither appears when a request bean
		// containing this object is logged.
		return "TravelInformation [EndDate=" + EndDate + ", StartDate=" + StartDate + ", flightInformations="
				+ flightInformations + ", coverCountries=" + coverCountries + "]";
	}

	public String getDeparturecountry() {
		return departurecountry;
	}

	public void setDeparturecountry(String departurecountry) {
		this.departurecountry = departurecountry;
	}

	public Integer getSegmet() {
		return segmet;
	}

	public void setSegmet(Integer segmet) {
		this.segmet = segmet;
	}


	

}
