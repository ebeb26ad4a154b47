/*
 * Describes one flight sector: endpoints, carrier and flight number, times and dates, terminals,
 * baggage and refund info, fare basis, booking class, stops and durations. JAXB binds the fields
 * directly (FIELD access), so XML element names match the capitalised field names rather than the
 * accessor names. Times, dates and flags are kept as strings exactly as received, and the class
 * parses or checks none of them.
 */
package com.ws.services.flight.bean.spice.booking;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * When a sector is marshalled on its own, its root element is named SectorRecord.
 */
@XmlRootElement(name = "SectorRecord")
@XmlAccessorType(XmlAccessType.FIELD)
public class SegmentBean {

	private String Origin;
	private String Destination;
	private String Carrier;
	private String FlightNumber;
	/**
	 * DepartureTime, ArrivalTime, ArrivalDate and JourneyDate are plain strings, so no date format
	 * is enforced and an arrival is not checked against its departure.
	 */
	private String DepartureTime;
	private String ArrivalTime;
	private String DepTerminal;
	private String ArrTerminal;
	private String BaggageInfo;
	private String OperatedBy;
	/**
	 * SectorNumber, FlightModel, StopOver, SectorDuration and JourneyDuration are primitive ints,
	 * so an absent element reads as 0; for example, StopOver 0 looks the same whether the sector
	 * is non-stop or the value was missing.
	 */
	private int SectorNumber;
	private String ArrivalDate;
	private String JourneyDate;
	private String FlightType;
	private int FlightModel;
	private int StopOver;
	/**
	 * Refundable is a String, not a boolean, so whatever text the source sends is stored
	 * unchanged, with RefundableInfo holding further text beside it.
	 */
	private String Refundable;
	private String RefundableInfo;
	private String FareBasis;
	private int SectorDuration;
	private int JourneyDuration;
	private String BookingClass;
	/**
	 * AirportTerminal is separate from DepTerminal and ArrTerminal, and nothing here keeps the
	 * three consistent.
	 */
	private String AirportTerminal;

	public String getAirportTerminal() {
		return AirportTerminal;
	}

	/**
	 * The setters assign without this. because each parameter differs in case from its capitalised
	 * field.
	 */
	public void setAirportTerminal(String airportTerminal) {
		AirportTerminal = airportTerminal;
	}

	public String getBookingClass() {
		return BookingClass;
	}

	public String getFareBasis() {
		return FareBasis;
	}

	public void setFareBasis(String fareBasis) {
		FareBasis = fareBasis;
	}

	public int getFlightModel() {
		return FlightModel;
	}

	public void setFlightModel(int flightModel) {
		FlightModel = flightModel;
	}

	public int getJourneyDuration() {
		return JourneyDuration;
	}

	public void setJourneyDuration(int journeyDuration) {
		JourneyDuration = journeyDuration;
	}

	public String getRefundable() {
		return Refundable;
	}

	public void setRefundable(String refundable) {
		Refundable = refundable;
	}

	public String getRefundableInfo() {
		return RefundableInfo;
	}

	public void setRefundableInfo(String refundableInfo) {
		RefundableInfo = refundableInfo;
	}

	public int getSectorDuration() {
		return SectorDuration;
	}

	public void setSectorDuration(int sectorDuration) {
		SectorDuration = sectorDuration;
	}

	public int getStopOver() {
		return StopOver;
	}

	public void setStopOver(int stopOver) {
		StopOver = stopOver;
	}

	/**
	 * This setter sits apart from getBookingClass, but both act on the same BookingClass field and
	 * form one property.
	 */
	public void setBookingClass(String bookingClass) {
		BookingClass = bookingClass;
	}

	public String getArrivalTime() {
		return ArrivalTime;
	}

	public void setArrivalTime(String arrivalTime) {
		ArrivalTime = arrivalTime;
	}

	public String getArrTerminal() {
		return ArrTerminal;
	}

	public void setArrTerminal(String arrTerminal) {
		ArrTerminal = arrTerminal;
	}

	public String getBaggageInfo() {
		return BaggageInfo;
	}

	public void setBaggageInfo(String baggageInfo) {
		BaggageInfo = baggageInfo;
	}

	public String getCarrier() {
		return Carrier;
	}

	public void setCarrier(String carrier) {
		Carrier = carrier;
	}

	public String getDepartureTime() {
		return DepartureTime;
	}

	public void setDepartureTime(String departureTime) {
		DepartureTime = departureTime;
	}

	public String getDepTerminal() {
		return DepTerminal;
	}

	public void setDepTerminal(String depTerminal) {
		DepTerminal = depTerminal;
	}

	public String getDestination() {
		return Destination;
	}

	public void setDestination(String destination) {
		Destination = destination;
	}

	public String getFlightNumber() {
		return FlightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		FlightNumber = flightNumber;
	}

	public String getOperatedBy() {
		return OperatedBy;
	}

	public void setOperatedBy(String operatedBy) {
		OperatedBy = operatedBy;
	}

	public String getOrigin() {
		return Origin;
	}

	public void setOrigin(String origin) {
		Origin = origin;
	}

	public int getSectorNumber() {
		return SectorNumber;
	}

	public void setSectorNumber(int sectorNumber) {
		SectorNumber = sectorNumber;
	}

	public String getArrivalDate() {
		return ArrivalDate;
	}

	public void setArrivalDate(String arrivalDate) {
		ArrivalDate = arrivalDate;
	}

	public String getJourneyDate() {
		return JourneyDate;
	}

	public void setJourneyDate(String journeyDate) {
		JourneyDate = journeyDate;
	}

	public String getFlightType() {
		return FlightType;
	}

	public void setFlightType(String flightType) {
		FlightType = flightType;
	}

}
