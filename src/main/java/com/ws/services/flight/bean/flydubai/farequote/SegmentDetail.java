/*
 * Carries one segment entry from the fare-quote reply: route points, dates, flight numbers,
 * carrier codes, aircraft, stop count and seven weekday flags. JAXB creates an instance for each
 * SegmentDetail element inside SegmentDetails and fills the fields through the setters that pair
 * with the annotated getters. Every value is a raw String, so dates, times and stop counts are not
 * parsed here, and callers must convert them.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SegmentDetail")
public class SegmentDetail {
	private String flyFriday;
	private String aircraftType;
	private String flightNum;
	private String flyWednesday;
	private String departureDate;
	private String flightTime;
	private String origin;
	private String lfId;
	private String stops;
	private String flyTuesday;
	private String carrierCode;
	private String sellingCarrier;
	private String arrivalDate;
	private String operatingFlightNum;
	private String flyMonday;
	private String operatingCarrier;
	private String flyThursday;
	private String flySaturday;
	private String flySunday;
	private String destination;

	/**
	 * Each of the seven Fly<Day> properties holds the element text unchanged. A test of a weekday
	 * flag therefore compares strings, and a missing element gives null rather than false.
	 */
	@XmlElement(name = "FlyFriday")
	public String getFlyFriday() {
		return flyFriday;
	}

	public void setFlyFriday(String flyFriday) {
		this.flyFriday = flyFriday;
	}

	@XmlElement(name = "AircraftType")
	public String getAircraftType() {
		return aircraftType;
	}

	public void setAircraftType(String aircraftType) {
		this.aircraftType = aircraftType;
	}

	@XmlElement(name = "FlightNum")
	public String getFlightNum() {
		return flightNum;
	}

	public void setFlightNum(String flightNum) {
		this.flightNum = flightNum;
	}

	@XmlElement(name = "FlyWednesday")
	public String getFlyWednesday() {
		return flyWednesday;
	}

	public void setFlyWednesday(String flyWednesday) {
		this.flyWednesday = flyWednesday;
	}

	/**
	 * No date type is applied, so sorting or date arithmetic needs the caller to parse this text
	 * first.
	 */
	@XmlElement(name = "DepartureDate")
	public String getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	@XmlElement(name = "FlightTime")
	public String getFlightTime() {
		return flightTime;
	}

	public void setFlightTime(String flightTime) {
		this.flightTime = flightTime;
	}

	@XmlElement(name = "Origin")
	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	/**
	 * The XML name LFID differs in case from the property lfId. The annotation decides which
	 * element fills the property, and element names are matched case-sensitively.
	 */
	@XmlElement(name = "LFID")
	public String getLfId() {
		return lfId;
	}

	public void setLfId(String lfId) {
		this.lfId = lfId;
	}

	/**
	 * Stops is a String, so a count such as 0 arrives as the text "0". Converting it with
	 * Integer.parseInt throws NumberFormatException on empty or null input.
	 */
	@XmlElement(name = "Stops")
	public String getStops() {
		return stops;
	}

	public void setStops(String stops) {
		this.stops = stops;
	}

	@XmlElement(name = "FlyTuesday")
	public String getFlyTuesday() {
		return flyTuesday;
	}

	public void setFlyTuesday(String flyTuesday) {
		this.flyTuesday = flyTuesday;
	}

	@XmlElement(name = "CarrierCode")
	public String getCarrierCode() {
		return carrierCode;
	}

	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}

	@XmlElement(name = "SellingCarrier")
	public String getSellingCarrier() {
		return sellingCarrier;
	}

	public void setSellingCarrier(String sellingCarrier) {
		this.sellingCarrier = sellingCarrier;
	}

	@XmlElement(name = "ArrivalDate")
	public String getArrivalDate() {
		return arrivalDate;
	}

	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	/**
	 * OperatingFlightNum and OperatingCarrier are filled independently of FlightNum and
	 * CarrierCode. This class does not fall back from one pair to the other when either is null.
	 */
	@XmlElement(name = "OperatingFlightNum")
	public String getOperatingFlightNum() {
		return operatingFlightNum;
	}

	public void setOperatingFlightNum(String operatingFlightNum) {
		this.operatingFlightNum = operatingFlightNum;
	}

	@XmlElement(name = "FlyMonday")
	public String getFlyMonday() {
		return flyMonday;
	}

	public void setFlyMonday(String flyMonday) {
		this.flyMonday = flyMonday;
	}

	@XmlElement(name = "OperatingCarrier")
	public String getOperatingCarrier() {
		return operatingCarrier;
	}

	public void setOperatingCarrier(String operatingCarrier) {
		this.operatingCarrier = operatingCarrier;
	}

	@XmlElement(name = "FlyThursday")
	public String getFlyThursday() {
		return flyThursday;
	}

	public void setFlyThursday(String flyThursday) {
		this.flyThursday = flyThursday;
	}

	@XmlElement(name = "FlySaturday")
	public String getFlySaturday() {
		return flySaturday;
	}

	public void setFlySaturday(String flySaturday) {
		this.flySaturday = flySaturday;
	}

	@XmlElement(name = "FlySunday")
	public String getFlySunday() {
		return flySunday;
	}

	public void setFlySunday(String flySunday) {
		this.flySunday = flySunday;
	}

	@XmlElement(name = "Destination")
	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	@Override
	public String toString() {
		// Prints all twenty fields in declaration order, with null shown as "null". SegmentDetails
		// reaches this method through Arrays.toString.
		return "SegmentDetail [flyFriday=" + flyFriday + ", aircraftType="
				+ aircraftType + ", flightNum=" + flightNum
				+ ", flyWednesday=" + flyWednesday + ", departureDate="
				+ departureDate + ", flightTime=" + flightTime + ", origin="
				+ origin + ", lfId=" + lfId + ", stops=" + stops
				+ ", flyTuesday=" + flyTuesday + ", carrierCode=" + carrierCode
				+ ", sellingCarrier=" + sellingCarrier + ", arrivalDate="
				+ arrivalDate + ", operatingFlightNum=" + operatingFlightNum
				+ ", flyMonday=" + flyMonday + ", operatingCarrier="
				+ operatingCarrier + ", flyThursday=" + flyThursday
				+ ", flySaturday=" + flySaturday + ", flySunday=" + flySunday
				+ ", destination=" + destination + "]";
	}

}
