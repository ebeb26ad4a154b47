/*
 * Carries the details of one seat as plain serializable state: availability, characteristics, seat
 * number, description, row number, and a price held twice, as text in seatPrice and as a number in
 * actualSeatPrice. No setter checks or converts its input, so the caller keeps the two price
 * fields consistent.
 */
package com.ws.services.flight.bean.booking;

import java.io.Serializable;

public class SeatRows  implements Serializable {
	/**
	 * A fixed serialVersionUID keeps already serialized instances readable after recompiling;
	 * changing it makes Java deserialization of the older form fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 3578149793752239023L;

	private String seatAvailabiltyType;
	private String seatCharacteristics;
	private String seatNumber;
	private String seatPrice;
	private String seatDescription;
	private int rowNumber;
	/**
	 * Defaults to 0.0 when never set, so an unset price reads the same as a price of zero.
	 */
	private double actualSeatPrice;

	public String getSeatAvailabiltyType() {
		return seatAvailabiltyType;
	}

	public void setSeatAvailabiltyType(String seatAvailabiltyType) {
		this.seatAvailabiltyType = seatAvailabiltyType;
	}

	public String getSeatCharacteristics() {
		return seatCharacteristics;
	}

	public void setSeatCharacteristics(String seatCharacteristics) {
		this.seatCharacteristics = seatCharacteristics;
	}
	
	public String getSeatNumber() {
		return seatNumber;
	}

	public void setSeatNumber(String seatNumber) {
		this.seatNumber = seatNumber;
	}

	public String getSeatPrice() {
		return seatPrice;
	}

	public void setSeatPrice(String seatPrice) {
		this.seatPrice = seatPrice;
	}

	
	public String getSeatDescription() {
		return seatDescription;
	}

	public void setSeatDescription(String seatDescription) {
		this.seatDescription = seatDescription;
	}

	public int getRowNumber() {
		return rowNumber;
	}

	public void setRowNumber(int rowNumber) {
		this.rowNumber = rowNumber;
	}

	

	public double getActualSeatPrice() {
		return actualSeatPrice;
	}

	public void setActualSeatPrice(double actualSeatPrice) {
		this.actualSeatPrice = actualSeatPrice;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SeatRows [seatAvailabiltyType=");
		builder.append(seatAvailabiltyType);
		builder.append(", seatCharacteristics=");
		builder.append(seatCharacteristics);
		builder.append(", seatNumber=");
		builder.append(seatNumber);
		builder.append(", seatPrice=");
		builder.append(seatPrice);
		builder.append(", seatDescription=");
		builder.append(seatDescription);
		builder.append(", rowNumber=");
		builder.append(rowNumber);
		builder.append("]");
		return builder.toString();
	}

}
