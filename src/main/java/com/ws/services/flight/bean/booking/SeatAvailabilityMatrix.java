/*
 * Describes the seat map of one flight segment. It holds the segment's flight number, times,
 * airports, terminals and reference code, the cabin class and aircraft type, the row count and
 * seats-per-row count, and the seat rows themselves. It is a plain Serializable holder with no
 * logic. Nothing here checks that rowCount or seatInRow match the contents of seatRowsList.
 */
package com.ws.services.flight.bean.booking;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SeatAvailabilityMatrix implements Serializable{
	
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across compatible field
	 * changes. Changing the number breaks reading of older streams.
	 */
	private static final long serialVersionUID = -1743453943361254968L;
	private 	String	flightNumber;	
	private String		arrivalDateTime;
	private String	departureDateTime;
	private String	segmentCode;
	private String	rph;
	/**
	 * rowCount and seatInRow read 0 until set and are not derived from seatRowsList.
	 */
	private int rowCount;
	private String departureAiport;
	private String arrivalAiport;
	private String departureTerminal;
	private String cabinClass;
	private int seatInRow;
	private String aircraftType;
	/**
	 * A list of maps, each from a String key to a list of SeatRows. Because the class is
	 * Serializable, serializing a filled matrix works only if SeatRows and the List and Map
	 * classes stored here are serializable; otherwise Java throws NotSerializableException.
	 */
	private List<Map<String, List<SeatRows>>> seatRowsList;
	/**
	 * This is a String, unlike the int arrivalTerminal in MealOption, so values copied between the
	 * two classes need converting.
	 */
	private String arrivalTerminal;
	

	
	public String getArrivalDateTime() {
		return arrivalDateTime;
	}
	public void setArrivalDateTime(String arrivalDateTime) {
		this.arrivalDateTime = arrivalDateTime;
	}
	public String getDepartureDateTime() {
		return departureDateTime;
	}
	public void setDepartureDateTime(String departureDateTime) {
		this.departureDateTime = departureDateTime;
	}
	
	public String getDepartureAiport() {
		return departureAiport;
	}
	public void setDepartureAiport(String departureAiport) {
		this.departureAiport = departureAiport;
	}
	public String getArrivalAiport() {
		return arrivalAiport;
	}
	public void setArrivalAiport(String arrivalAiport) {
		this.arrivalAiport = arrivalAiport;
	}
	public String getDepartureTerminal() {
		return departureTerminal;
	}
	public void setDepartureTerminal(String departureTerminal) {
		this.departureTerminal = departureTerminal;
	}
	public String getArrivalTerminal() {
		return arrivalTerminal;
	}
	public void setArrivalTerminal(String arrivalTerminal) {
		this.arrivalTerminal = arrivalTerminal;
	}
	public String getFlightNumber() {
		return flightNumber;
	}
	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}
	public String getSegmentCode() {
		return segmentCode;
	}
	public void setSegmentCode(String segmentCode) {
		this.segmentCode = segmentCode;
	}
	
	public String getRph() {
		return rph;
	}
	public void setRph(String rph) {
		this.rph = rph;
	}
	public int getRowCount() {
		return rowCount;
	}
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}
	
	public int getSeatInRow() {
		return seatInRow;
	}
	public void setSeatInRow(int seatInRow) {
		this.seatInRow = seatInRow;
	}
	public String getAircraftType() {
		return aircraftType;
	}
	public void setAircraftType(String aircraftType) {
		this.aircraftType = aircraftType;
	}
	public String getCabinClass() {
		return cabinClass;
	}
	public void setCabinClass(String cabinClass) {
		this.cabinClass = cabinClass;
	}
	
	public List<Map<String, List<SeatRows>>> getSeatRowsList() {
		return seatRowsList;
	}
	public void setSeatRowsList(List<Map<String, List<SeatRows>>> seatRowsList) {
		this.seatRowsList = seatRowsList;
	}
	
	/**
	 * Concatenates every field, including the whole nested seat list, so the text grows with the
	 * number of rows and seats.
	 */
	@Override
	public String toString() {
		return "SeatAvailabilityMatrix [flightNumber=" + flightNumber
				+ ", arrivalDateTime=" + arrivalDateTime
				+ ", departureDateTime=" + departureDateTime + ", segmentCode="
				+ segmentCode + ", rph=" + rph + ", rowCount=" + rowCount
				+ ", departureAiport=" + departureAiport + ", arrivalAiport="
				+ arrivalAiport + ", departureTerminal=" + departureTerminal
				+ ", cabinClass=" + cabinClass + ", seatInRow=" + seatInRow
				+ ", aircraftType=" + aircraftType + ", seatRowsList="
				+ seatRowsList + ", arrivalTerminal=" + arrivalTerminal + "]";
	}
	
	

	
	
}
