/*
 * Holds one passenger's data for an activity: passenger type with an age band, amounts, name,
 * customer and mailing details, age, passport, confirmation data and entrance, gate, row and seat.
 * Every field is a String with a plain getter and setter, so numbers such as ages, counts and
 * amounts arrive unparsed and unchecked. Nothing links the fields, so a caller may, for example,
 * set a paxAge outside the ageFrom to ageTo band without error. It is Serializable with a fixed
 * version id.
 */
package com.ws.services.activities.bean;

import java.io.Serializable;

public class ActivitiesPaxDetailsBean implements Serializable{

	/**
	 * Fixed at 1 so stored or transmitted instances stay readable after recompiles with compatible
	 * field changes.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * paxType goes with the ageFrom and ageTo values, which are stored apart and never compared,
	 * so a band such as ageFrom "12" with ageTo "2" is kept as given.
	 */
	private String paxType;
	/**
	 * A count held as text; turning it into a number with Integer.parseInt throws
	 * NumberFormatException on blank or non-numeric input.
	 */
	private String noOfAdult;
	private String ageTo;
	private String ageFrom;
	/**
	 * amount and boxOfficeAmount are text, so arithmetic needs a parse first, and a string compare
	 * would rank "9.50" above "10.00".
	 */
	private String amount;
	private String boxOfficeAmount;
	private String paxName;
	private String paxSurname;
	private String customerId;
	private String mailing;
	/**
	 * Text age, so comparing it with ageFrom or ageTo means parsing all three first.
	 */
	private String paxAge;
	private String passport;
	/**
	 * confirmationCode and confirmationUnitType are separate fields; nothing here requires one to
	 * be set with the other.
	 */
	private String confirmationCode;
	private String confirmationUnitType;
	/**
	 * Entrance, gate, row and seat have no defaults and stay null until set.
	 */
	private String entranceDoor;
	private String gate;
	private String row;
	private String seat;
	
	
	
	public String getPaxType() {
		return paxType;
	}
	public void setPaxType(String paxType) {
		this.paxType = paxType;
	}
	public String getNoOfAdult() {
		return noOfAdult;
	}
	public void setNoOfAdult(String noOfAdult) {
		this.noOfAdult = noOfAdult;
	}
	public String getAgeTo() {
		return ageTo;
	}
	public void setAgeTo(String ageTo) {
		this.ageTo = ageTo;
	}
	public String getAgeFrom() {
		return ageFrom;
	}
	public void setAgeFrom(String ageFrom) {
		this.ageFrom = ageFrom;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getBoxOfficeAmount() {
		return boxOfficeAmount;
	}
	public void setBoxOfficeAmount(String boxOfficeAmount) {
		this.boxOfficeAmount = boxOfficeAmount;
	}
	public String getPaxName() {
		return paxName;
	}
	public void setPaxName(String paxName) {
		this.paxName = paxName;
	}
	public String getPaxSurname() {
		return paxSurname;
	}
	public void setPaxSurname(String paxSurname) {
		this.paxSurname = paxSurname;
	}
	public String getCustomerId() {
		return customerId;
	}
	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}
	public String getMailing() {
		return mailing;
	}
	public void setMailing(String mailing) {
		this.mailing = mailing;
	}
	public String getPaxAge() {
		return paxAge;
	}
	public void setPaxAge(String paxAge) {
		this.paxAge = paxAge;
	}
	public String getPassport() {
		return passport;
	}
	public void setPassport(String passport) {
		this.passport = passport;
	}
	public String getConfirmationCode() {
		return confirmationCode;
	}
	public void setConfirmationCode(String confirmationCode) {
		this.confirmationCode = confirmationCode;
	}
	public String getConfirmationUnitType() {
		return confirmationUnitType;
	}
	public void setConfirmationUnitType(String confirmationUnitType) {
		this.confirmationUnitType = confirmationUnitType;
	}
	public String getEntranceDoor() {
		return entranceDoor;
	}
	public void setEntranceDoor(String entranceDoor) {
		this.entranceDoor = entranceDoor;
	}
	public String getGate() {
		return gate;
	}
	public void setGate(String gate) {
		this.gate = gate;
	}
	public String getRow() {
		return row;
	}
	public void setRow(String row) {
		this.row = row;
	}
	public String getSeat() {
		return seat;
	}
	public void setSeat(String seat) {
		this.seat = seat;
	}
	
	
		
	
	
}
