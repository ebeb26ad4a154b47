/*
 * Binds one FlightSegment element of a fare quote response. A segment carries its LFID, arrival
 * and departure dates, leg count, international marker, the FareTypes offered on it and its
 * FlightLegDetails. FlightSegments holds an array of these. Fare data is reached by going from a
 * segment through fareTypes to each FareType and then its FareInfos.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name ="FlightSegment" )
public class FlightSegment {
	
	/**
	 * Each scalar here is a String exactly as read, including lfId and legCount, so numeric use
	 * requires parsing. An element absent from the XML leaves its property null.
	 */
	private String lfId;
	private FareTypes fareTypes;
	private String arrivalDate;
	private String legCount;
	private String departureDate;
	private String international;
	/**
	 * This holds a single FlightLegDetails wrapper, which itself contains one FlightLegDetail.
	 */
	private FlightLegDetails flightLegDetails;
	
	@XmlElement(name ="FareTypes" )
	public FareTypes getFareTypes() {
		return fareTypes;
	}
	
	@XmlElement(name ="LFID" )
	public String getLfId() {
		return lfId;
	}
	public void setLfId(String lfId) {
		this.lfId = lfId;
	}
	public void setFareTypes(FareTypes fareTypes) {
		this.fareTypes = fareTypes;
	}
	
	@XmlElement(name ="ArrivalDate" )
	public String getArrivalDate() {
		return arrivalDate;
	}
	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}
	
	@XmlElement(name ="LegCount" )
	public String getLegCount() {
		return legCount;
	}
	public void setLegCount(String legCount) {
		this.legCount = legCount;
	}
	
	@XmlElement(name ="DepartureDate" )
	public String getDepartureDate() {
		return departureDate;
	}
	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}
	
	@XmlElement(name ="International" )
	public String getInternational() {
		return international;
	}
	public void setInternational(String international) {
		this.international = international;
	}
	
	@XmlElement(name ="FlightLegDetails" )
	public FlightLegDetails getFlightLegDetails() {
		return flightLegDetails;
	}
	public void setFlightLegDetails(FlightLegDetails flightLegDetails) {
		this.flightLegDetails = flightLegDetails;
	}
	
	@Override
	public String toString() {
		// Nested objects print through their own toString, so the output expands the whole fare
		// type and leg detail tree beneath this segment.
		return "FlightSegment [lfId=" + lfId + ", fareTypes=" + fareTypes
				+ ", arrivalDate=" + arrivalDate + ", legCount=" + legCount
				+ ", departureDate=" + departureDate + ", international="
				+ international + ", flightLegDetails=" + flightLegDetails
				+ "]";
	}
	
	
}
