/*
 * Pairs a passenger type id with a seat count for one fare quote request entry; both are primitive
 * ints that default to 0 and are not range-checked.
 */
package com.ws.services.flight.bean.flydubai.farequote;

public class FareQuoteRequestInfo {

	private int passengerTypeID;
	private int totalSeatsRequired;

	public int getPassengerTypeID() {
		return passengerTypeID;
	}

	public void setPassengerTypeID(int passengerTypeID) {
		this.passengerTypeID = passengerTypeID;
	}

	public int getTotalSeatsRequired() {
		return totalSeatsRequired;
	}

	public void setTotalSeatsRequired(int totalSeatsRequired) {
		this.totalSeatsRequired = totalSeatsRequired;
	}
}
