/*
 * Top-level container for a flight search response: a few response-wide strings, then lists of
 * segments, flight details, pricing solutions, routes, fares and brands, plus one itinerary
 * solution. Every setter stores the given reference and every getter returns it unchanged, so
 * lists can be shared with the code that built them. No method links entries across lists.
 */
package com.ws.newgal.flightsearch.test;

import java.util.List;

public class GalileoSearchResponseBean {

	/**
	 * Response-wide values kept as raw strings. The response time is not parsed, and the two ids
	 * are not checked.
	 */
	private String distanceUnits;
	private String responseTime;
	private String traceId;
	private String transactionId;
	/**
	 * Every collection starts as null rather than empty, so a field never filled looks different
	 * from one filled with no results.
	 */
	private List<AirSegment> airSegmentList;
	private List<FlightDetails> flightDetailsList;
	/**
	 * A single object, not a list, unlike the other groups in this class.
	 */
	private AirItinerarySolution airItinerarySolution;
	private List<AirPricingSolution> airPricingSolutionList;
	private List<Route> routeList;
	/**
	 * Holds FareInfo entries whose key strings are the targets that references elsewhere may
	 * carry. Looking those keys up is left to callers.
	 */
	private List<FareInfo> faresInfoList;
	private List<Brand> brandedList;

	public List<Brand> getBrandedList() {
		return brandedList;
	}

	public void setBrandedList(List<Brand> brandedList) {
		this.brandedList = brandedList;
	}

	public List<FareInfo> getFaresInfoList() {
		return faresInfoList;
	}

	public void setFaresInfoList(List<FareInfo> faresInfoList) {
		this.faresInfoList = faresInfoList;
	}

	public List<Route> getRouteList() {
		return routeList;
	}

	public void setRouteList(List<Route> routeList) {
		this.routeList = routeList;
	}

	public List<AirPricingSolution> getAirPricingSolutionList() {
		return airPricingSolutionList;
	}

	public void setAirPricingSolutionList(List<AirPricingSolution> airPricingSolutionList) {
		this.airPricingSolutionList = airPricingSolutionList;
	}

	public String getDistanceUnits() {
		return distanceUnits;
	}

	public void setDistanceUnits(String distanceUnits) {
		this.distanceUnits = distanceUnits;
	}

	public String getResponseTime() {
		return responseTime;
	}

	public void setResponseTime(String responseTime) {
		this.responseTime = responseTime;
	}

	public String getTraceId() {
		return traceId;
	}

	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public List<AirSegment> getAirSegmentList() {
		return airSegmentList;
	}

	public void setAirSegmentList(List<AirSegment> airSegmentList) {
		this.airSegmentList = airSegmentList;
	}

	public List<FlightDetails> getFlightDetailsList() {
		return flightDetailsList;
	}

	public void setFlightDetailsList(List<FlightDetails> flightDetailsList) {
		this.flightDetailsList = flightDetailsList;
	}

	public AirItinerarySolution getAirItinerarySolution() {
		return airItinerarySolution;
	}

	public void setAirItinerarySolution(AirItinerarySolution airItinerarySolution) {
		this.airItinerarySolution = airItinerarySolution;
	}

	/**
	 * Prints all eleven fields in declaration order; each list prints through its elements'
	 * toString, so a large search result gives a very long string.
	 */
	@Override
	public String toString() {
		return "GalileoSearchResponseBean [distanceUnits=" + distanceUnits + ", responseTime=" + responseTime
				+ ", traceId=" + traceId + ", transactionId=" + transactionId + ", airSegmentList=" + airSegmentList
				+ ", flightDetailsList=" + flightDetailsList + ", airItinerarySolution=" + airItinerarySolution
				+ ", airPricingSolutionList=" + airPricingSolutionList + ", routeList=" + routeList + ", faresInfoList="
				+ faresInfoList + ", brandedList=" + brandedList + "]";
	}

}
