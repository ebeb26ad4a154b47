/*
 * Serializable bean describing one room: guest name, adult and child counts, a rate key, nightly
 * rates and the room price before and after an amendment. Values pass through the accessors
 * unchanged and unvalidated.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class RoomBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Refers to a ChargeableNightlyRatesBean and stays null until set.
	 */
	private ChargeableNightlyRatesBean chargeableNightlyRates;
	/**
	 * Child ages are held as a single string, so any separator or order is up to the code that
	 * writes and reads it.
	 */
	private String childAges;
	private String firstName;
	private String lastName;
	/**
	 * Counts are text, not numbers; nothing here checks that numberOfChildren matches the ages in
	 * childAges.
	 */
	private String numberOfAdults;
	private String numberOfChildren;
	private String rateKey;
	/**
	 * The before and after amend prices are stored separately; neither is derived from the other
	 * or from the nightly rates.
	 */
	private String roomAfterAmendPrice;
	private String roomBeforeAmendPrice;
	private String roomIndex;
	private String roomName;

	public ChargeableNightlyRatesBean getChargeableNightlyRates() {
		return chargeableNightlyRates;
	}

	public void setChargeableNightlyRates(ChargeableNightlyRatesBean chargeableNightlyRates) {
		this.chargeableNightlyRates = chargeableNightlyRates;
	}

	public String getChildAges() {
		return childAges;
	}

	public void setChildAges(String childAges) {
		this.childAges = childAges;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getNumberOfAdults() {
		return numberOfAdults;
	}

	public void setNumberOfAdults(String numberOfAdults) {
		this.numberOfAdults = numberOfAdults;
	}

	public String getNumberOfChildren() {
		return numberOfChildren;
	}

	public void setNumberOfChildren(String numberOfChildren) {
		this.numberOfChildren = numberOfChildren;
	}

	public String getRateKey() {
		return rateKey;
	}

	public void setRateKey(String rateKey) {
		this.rateKey = rateKey;
	}

	public String getRoomAfterAmendPrice() {
		return roomAfterAmendPrice;
	}

	public void setRoomAfterAmendPrice(String roomAfterAmendPrice) {
		this.roomAfterAmendPrice = roomAfterAmendPrice;
	}

	public String getRoomBeforeAmendPrice() {
		return roomBeforeAmendPrice;
	}

	public void setRoomBeforeAmendPrice(String roomBeforeAmendPrice) {
		this.roomBeforeAmendPrice = roomBeforeAmendPrice;
	}

	public String getRoomIndex() {
		return roomIndex;
	}

	public void setRoomIndex(String roomIndex) {
		this.roomIndex = roomIndex;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}
}
