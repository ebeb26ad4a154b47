/*
 * Maps one OAFlight element to a JAXB bean: scalar route and timing properties plus the
 * OAFlightPerson entries attached to the flight, all bound through annotated getters and filled
 * through matching setters. Nested OAFlightPerson objects are built by the same unmarshaller from
 * repeated child elements, and toString walks into them for a one-line log view.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.util.Arrays;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "OAFlight")
public class OAFlight {

	private String key;
	private Integer OALogicalFlightID;
	/**
	 * The three Calendar fields bind to xs:dateTime, so their XML text is parsed into a date-time
	 * rather than kept as a raw string.
	 */
	private Calendar departureDate;
	private String origin;
	private String destination;
	private String operatingCarrier;
	private String operatingFlightNumber;
	private Calendar departureTime;
	private Calendar arrivaltime;
	private OAFlightPerson[] OAFlightPersons;

	@XmlElement(name = "Key")
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@XmlElement(name = "OALogicalFlightID")
	public Integer getOALogicalFlightID() {
		return OALogicalFlightID;
	}

	public void setOALogicalFlightID(Integer oALogicalFlightID) {
		OALogicalFlightID = oALogicalFlightID;
	}

	@XmlElement(name = "DepartureDate")
	public Calendar getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(Calendar departureDate) {
		this.departureDate = departureDate;
	}

	@XmlElement(name = "Origin")
	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	@XmlElement(name = "Destination")
	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	@XmlElement(name = "OperatingCarrier")
	public String getOperatingCarrier() {
		return operatingCarrier;
	}

	public void setOperatingCarrier(String operatingCarrier) {
		this.operatingCarrier = operatingCarrier;
	}

	@XmlElement(name = "OperatingFlightNumber")
	public String getOperatingFlightNumber() {
		return operatingFlightNumber;
	}

	public void setOperatingFlightNumber(String operatingFlightNumber) {
		this.operatingFlightNumber = operatingFlightNumber;
	}

	@XmlElement(name = "DepartureTime")
	public Calendar getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(Calendar departureTime) {
		this.departureTime = departureTime;
	}

	/**
	 * The element name Arrivaltime, with its lowercase t, must match the XML exactly, since JAXB
	 * element names are case-sensitive.
	 */
	@XmlElement(name = "Arrivaltime")
	public Calendar getArrivaltime() {
		return arrivaltime;
	}

	public void setArrivaltime(Calendar arrivaltime) {
		this.arrivaltime = arrivaltime;
	}

	/**
	 * The array is read and written as repeated OAFlightPerson elements directly under OAFlight,
	 * with no wrapper; with none present the getter returns null, not an empty array.
	 */
	@XmlElement(name = "OAFlightPerson")
	public OAFlightPerson[] getOAFlightPersons() {
		return OAFlightPersons;
	}

	public void setOAFlightPersons(OAFlightPerson[] oAFlightPersons) {
		OAFlightPersons = oAFlightPersons;
	}

	@Override
	public String toString() {
		// Arrays.toString prints null for a missing array and otherwise calls each person's
		// toString in turn.
		return "OAFlight [key=" + key + ", OALogicalFlightID="
				+ OALogicalFlightID + ", departureDate=" + departureDate
				+ ", origin=" + origin + ", destination=" + destination
				+ ", operatingCarrier=" + operatingCarrier
				+ ", operatingFlightNumber=" + operatingFlightNumber
				+ ", departureTime=" + departureTime + ", arrivaltime="
				+ arrivaltime + ", OAFlightPersons="
				+ Arrays.toString(OAFlightPersons) + "]";
	}

}
