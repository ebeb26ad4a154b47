/*
 * Holds one seat assignment as a plain bean: the person and flight identifiers as int, plus the
 * departure date, seat and row as strings. It carries no JAXB annotations, unlike the other beans,
 * and toString gives a one-line dump of every field.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

public class Seat {
	/**
	 * Primitive ints default to 0, so an ID that was never set cannot be told apart from an ID of
	 * 0, unlike the nullable Integer and String IDs in the other beans.
	 */
	private int personOrgID;
	private int logicalFlightID;
	private int physicalFlightID;
	private String departureDate;
	/**
	 * Seat and row are kept as strings, so a row such as "12" is never checked to be a number
	 * here.
	 */
	private String seatSelected;
	private String rowNumber;

	/**
	 * Explicit no-argument constructor that only calls Object's constructor, leaving every int at
	 * 0 and every String at null.
	 */
	public Seat() {
		super();
	}

	public int getPersonOrgID() {
		return personOrgID;
	}

	public void setPersonOrgID(int personOrgID) {
		this.personOrgID = personOrgID;
	}

	public int getLogicalFlightID() {
		return logicalFlightID;
	}

	public void setLogicalFlightID(int logicalFlightID) {
		this.logicalFlightID = logicalFlightID;
	}

	public int getPhysicalFlightID() {
		return physicalFlightID;
	}

	public void setPhysicalFlightID(int physicalFlightID) {
		this.physicalFlightID = physicalFlightID;
	}

	public String getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	public String getSeatSelected() {
		return seatSelected;
	}

	public void setSeatSelected(String seatSelected) {
		this.seatSelected = seatSelected;
	}

	public String getRowNumber() {
		return rowNumber;
	}

	public void setRowNumber(String rowNumber) {
		this.rowNumber = rowNumber;
	}

	@Override
	public java.lang.String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Seat [personOrgID=");
		builder.append(personOrgID);
		builder.append(", logicalFlightID=");
		builder.append(logicalFlightID);
		builder.append(", physicalFlightID=");
		builder.append(physicalFlightID);
		builder.append(", departureDate=");
		builder.append(departureDate);
		builder.append(", seatSelected=");
		builder.append(seatSelected);
		builder.append(", rowNumber=");
		builder.append(rowNumber);
		builder.append("]");
		return builder.toString();
	}

}
