/*
 * Describes one flight segment as a mutable bean holding twenty-one String fields and one nested
 * FlightDetails object. Numeric-looking and flag-like values, such as distance, times, change of
 * plane and flight number, stay as text, so no parsing, range check or time-zone handling happens
 * here. Each getter returns exactly what its setter last stored, and null before any set. toString
 * is the one method that reads every field.
 */
package com.ws.newgal.fare.test;

public class AirSegment {
	/**
	 * The key is stored as given, with no uniqueness or format check, so two segments may carry
	 * the same key.
	 */
	private String key;
	private String equipment;
	private String classOfService;
	private String availabilitySource;
	/**
	 * Distance is text, so comparing two distances as Strings orders them lexically: "95" sorts
	 * after "120".
	 */
	private String distance;
	private String availabilityDisplayType;
	/**
	 * Flag-like values such as changeOfPlane are Strings, not booleans, so a check must compare
	 * text, and a null means the value was never set.
	 */
	private String changeOfPlane;
	private String flightTime;
	private String origin;
	private String travelTime;
	private String linkAvailability;
	/**
	 * group is an ordinary String field; no logic in this class reads it apart from toString.
	 */
	private String group;
	private String polledAvailabilityOption;
	private String participantLevel;
	/**
	 * providerCode is stored here and separately on AirPricingInfo, and nothing keeps the two
	 * values in step.
	 */
	private String providerCode;
	private String carrier;
	/**
	 * Departure and arrival times are held as unparsed text, so any duration or ordering check
	 * between them requires parsing them first.
	 */
	private String departureTime;
	private String flightNumber;
	private String optionalServicesIndicator;
	/**
	 * FlightDetails is the only field that is not a String; it is null until setFlightDetails is
	 * called and prints as null in toString.
	 */
	private FlightDetails flightDetails;
	private String arrivalTime;
	private String destination;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getEquipment() {
		return equipment;
	}

	public void setEquipment(String equipment) {
		this.equipment = equipment;
	}

	public String getClassOfService() {
		return classOfService;
	}

	public void setClassOfService(String classOfService) {
		this.classOfService = classOfService;
	}

	public String getAvailabilitySource() {
		return availabilitySource;
	}

	public void setAvailabilitySource(String availabilitySource) {
		this.availabilitySource = availabilitySource;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getAvailabilityDisplayType() {
		return availabilityDisplayType;
	}

	public void setAvailabilityDisplayType(String availabilityDisplayType) {
		this.availabilityDisplayType = availabilityDisplayType;
	}

	public String getChangeOfPlane() {
		return changeOfPlane;
	}

	public void setChangeOfPlane(String changeOfPlane) {
		this.changeOfPlane = changeOfPlane;
	}

	public String getFlightTime() {
		return flightTime;
	}

	public void setFlightTime(String flightTime) {
		this.flightTime = flightTime;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getTravelTime() {
		return travelTime;
	}

	public void setTravelTime(String travelTime) {
		this.travelTime = travelTime;
	}

	public String getLinkAvailability() {
		return linkAvailability;
	}

	public void setLinkAvailability(String linkAvailability) {
		this.linkAvailability = linkAvailability;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getPolledAvailabilityOption() {
		return polledAvailabilityOption;
	}

	public void setPolledAvailabilityOption(String polledAvailabilityOption) {
		this.polledAvailabilityOption = polledAvailabilityOption;
	}

	public String getParticipantLevel() {
		return participantLevel;
	}

	public void setParticipantLevel(String participantLevel) {
		this.participantLevel = participantLevel;
	}

	public String getProviderCode() {
		return providerCode;
	}

	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}

	public String getCarrier() {
		return carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	/**
	 * Because the flight number is text, it keeps any leading zeros, so "0123" and "123" are
	 * different values here.
	 */
	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	public String getOptionalServicesIndicator() {
		return optionalServicesIndicator;
	}

	public void setOptionalServicesIndicator(String optionalServicesIndicator) {
		this.optionalServicesIndicator = optionalServicesIndicator;
	}

	public FlightDetails getFlightDetails() {
		return flightDetails;
	}

	public void setFlightDetails(FlightDetails flightDetails) {
		this.flightDetails = flightDetails;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	@Override
	public String toString() {
		// Concatenates every field in declaration order; FlightDetails expands through its own
		// toString, and unset fields print as null.
		return "AirSegment [key=" + key + ", equipment=" + equipment
				+ ", classOfService=" + classOfService
				+ ", availabilitySource=" + availabilitySource + ", distance="
				+ distance + ", availabilityDisplayType="
				+ availabilityDisplayType + ", changeOfPlane=" + changeOfPlane
				+ ", flightTime=" + flightTime + ", origin=" + origin
				+ ", travelTime=" + travelTime + ", linkAvailability="
				+ linkAvailability + ", group=" + group
				+ ", polledAvailabilityOption=" + polledAvailabilityOption
				+ ", participantLevel=" + participantLevel + ", providerCode="
				+ providerCode + ", carrier=" + carrier + ", departureTime="
				+ departureTime + ", flightNumber=" + flightNumber
				+ ", optionalServicesIndicator=" + optionalServicesIndicator
				+ ", flightDetails=" + flightDetails + ", arrivalTime="
				+ arrivalTime + ", destination=" + destination + "]";
	}

}
