/*
 * Describes one flight leg: departure and arrival dates, times, terminals and airports with their
 * names, carrier and operating airline, equipment, booking and cabin class, fare basis and rule
 * data, and an optional list of technical stops. OnwardFlightBooking keeps a list of these as its
 * legDetails. Every value is stored as set; nothing here parses the date and time strings or
 * computes durations.
 */
package com.ws.services.flight.bean.flightsearch;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * ignoreUnknown makes Jackson drop JSON properties that match no setter instead of raising an
 * error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightLegs {
	/**
	 * Each end of the leg has its own date and time strings; joining or comparing them is left to
	 * callers, and nothing checks that arrival comes after departure.
	 */
	private String arrDate;
	private String arrTerminal;
	private String arrTime;
	/**
	 * bookingClass and cabinClass are separate codes held as text; nothing maps one to the other.
	 */
	private String bookingClass;
	private String cabinClass;
	/**
	 * carrier and carrierName are set independently, so the name can disagree with the code;
	 * operatedByAirline and operatedByAirlineName work the same way.
	 */
	private String carrier;
	private String carrierName;
	private String depDate;
	private String depTerminal;
	private String depTime;
	private String destination;
	private String destinationCityName;
	private String destinationName;
	/**
	 * equipment, equipmentType and equipmentSuffix are three separate strings; none is derived
	 * from another.
	 */
	private String equipment;
	private String fareApplicationType;
	/**
	 * fareBasisCode, fareSequence, fareApplicationType and ruleNumber are opaque strings with no
	 * validation.
	 */
	private String fareBasisCode;
	private String fareSequence;
	private String flightNumber;
	/**
	 * A string, while flightTime below is an int; their formats and units are whatever the caller
	 * sets.
	 */
	private String flightSwitchingWaitingTime;
	/**
	 * A primitive int that defaults to 0, so a leg without a flight time reads as 0.
	 */
	private int flightTime;
	/**
	 * Kept apart from flightTime; nothing keeps the two in agreement.
	 */
	private String journeyDuration;
	private String operatedByAirline;
	private String origin;
	private String originCityName;
	private String originName;
	/**
	 * rph, segmentCode, inventoryLegId and segmentSellKey are identifier strings kept exactly as
	 * given; nothing here generates or checks them.
	 */
	private String rph;
	private String ruleNumber;
	private String segmentCode;
	/**
	 * stopover is a free string, while technicalStopList holds the structured stops; nothing ties
	 * the two together.
	 */
	private String stopover;
	/**
	 * Null until set rather than an empty list, so callers check for null before iterating; the
	 * setter keeps the given list.
	 */
	private List<FlightLegsStop> technicalStopList;
	/**
	 * Defaults to false and is set independently of whether operatedByAirline holds a value.
	 */
	private boolean operatedByFound;
	private String equipmentSuffix;
	private String equipmentType;
	private String inventoryLegId;
	/**
	 * An int that defaults to 0, so an unset count reads the same as no seats available.
	 */
	private int numSeatsAvailable;
	private String operatedByAirlineName;
	private String segmentSellKey;

	public String getArrDate() {
		return arrDate;
	}

	public void setArrDate(String arrDate) {
		this.arrDate = arrDate;
	}

	public String getArrTerminal() {
		return arrTerminal;
	}

	public void setArrTerminal(String arrTerminal) {
		this.arrTerminal = arrTerminal;
	}

	public String getArrTime() {
		return arrTime;
	}

	public void setArrTime(String arrTime) {
		this.arrTime = arrTime;
	}

	public String getBookingClass() {
		return bookingClass;
	}

	public void setBookingClass(String bookingClass) {
		this.bookingClass = bookingClass;
	}

	public String getCabinClass() {
		return cabinClass;
	}

	public void setCabinClass(String cabinClass) {
		this.cabinClass = cabinClass;
	}

	public String getCarrier() {
		return carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public String getCarrierName() {
		return carrierName;
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}

	public String getDepDate() {
		return depDate;
	}

	public void setDepDate(String depDate) {
		this.depDate = depDate;
	}

	public String getDepTerminal() {
		return depTerminal;
	}

	public void setDepTerminal(String depTerminal) {
		this.depTerminal = depTerminal;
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

	public String getDestinationCityName() {
		return destinationCityName;
	}

	public void setDestinationCityName(String destinationCityName) {
		this.destinationCityName = destinationCityName;
	}

	public String getDestinationName() {
		return destinationName;
	}

	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}

	public String getEquipment() {
		return equipment;
	}

	public void setEquipment(String equipment) {
		this.equipment = equipment;
	}

	public String getFareApplicationType() {
		return fareApplicationType;
	}

	public void setFareApplicationType(String fareApplicationType) {
		this.fareApplicationType = fareApplicationType;
	}

	public String getFareBasisCode() {
		return fareBasisCode;
	}

	public void setFareBasisCode(String fareBasisCode) {
		this.fareBasisCode = fareBasisCode;
	}

	public String getFareSequence() {
		return fareSequence;
	}

	public void setFareSequence(String fareSequence) {
		this.fareSequence = fareSequence;
	}

	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public String getFlightSwitchingWaitingTime() {
		return flightSwitchingWaitingTime;
	}

	public void setFlightSwitchingWaitingTime(String flightSwitchingWaitingTime) {
		this.flightSwitchingWaitingTime = flightSwitchingWaitingTime;
	}

	public int getFlightTime() {
		return flightTime;
	}

	public void setFlightTime(int flightTime) {
		this.flightTime = flightTime;
	}

	public String getJourneyDuration() {
		return journeyDuration;
	}

	public void setJourneyDuration(String journeyDuration) {
		this.journeyDuration = journeyDuration;
	}

	public String getOperatedByAirline() {
		return operatedByAirline;
	}

	public void setOperatedByAirline(String operatedByAirline) {
		this.operatedByAirline = operatedByAirline;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getOriginCityName() {
		return originCityName;
	}

	public void setOriginCityName(String originCityName) {
		this.originCityName = originCityName;
	}

	public String getOriginName() {
		return originName;
	}

	public void setOriginName(String originName) {
		this.originName = originName;
	}

	public String getRph() {
		return rph;
	}

	public void setRph(String rph) {
		this.rph = rph;
	}

	public String getRuleNumber() {
		return ruleNumber;
	}

	public void setRuleNumber(String ruleNumber) {
		this.ruleNumber = ruleNumber;
	}

	public String getSegmentCode() {
		return segmentCode;
	}

	public void setSegmentCode(String segmentCode) {
		this.segmentCode = segmentCode;
	}

	public String getStopover() {
		return stopover;
	}

	public void setStopover(String stopover) {
		this.stopover = stopover;
	}

	public List<FlightLegsStop> getTechnicalStopList() {
		return technicalStopList;
	}

	public void setTechnicalStopList(List<FlightLegsStop> technicalStopList) {
		this.technicalStopList = technicalStopList;
	}

	public boolean isOperatedByFound() {
		return operatedByFound;
	}

	public void setOperatedByFound(boolean operatedByFound) {
		this.operatedByFound = operatedByFound;
	}

	public String getEquipmentSuffix() {
		return equipmentSuffix;
	}

	public void setEquipmentSuffix(String equipmentSuffix) {
		this.equipmentSuffix = equipmentSuffix;
	}

	public String getEquipmentType() {
		return equipmentType;
	}

	public void setEquipmentType(String equipmentType) {
		this.equipmentType = equipmentType;
	}

	public String getInventoryLegId() {
		return inventoryLegId;
	}

	public void setInventoryLegId(String inventoryLegId) {
		this.inventoryLegId = inventoryLegId;
	}

	public int getNumSeatsAvailable() {
		return numSeatsAvailable;
	}

	public void setNumSeatsAvailable(int numSeatsAvailable) {
		this.numSeatsAvailable = numSeatsAvailable;
	}

	public String getOperatedByAirlineName() {
		return operatedByAirlineName;
	}

	public void setOperatedByAirlineName(String operatedByAirlineName) {
		this.operatedByAirlineName = operatedByAirlineName;
	}

	public String getSegmentSellKey() {
		return segmentSellKey;
	}

	public void setSegmentSellKey(String segmentSellKey) {
		this.segmentSellKey = segmentSellKey;
	}
}
