/*
 * Holds one history entry read from XML as fifteen text fields, each bound straight to a child
 * element of the same name because JAXB is set to field access. No value is parsed, checked or
 * converted; an element missing from the input leaves its field null. The getters and setters only
 * pass values in and out, and toString prints every field in one line.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "History")
@XmlAccessorType(XmlAccessType.FIELD)
public class History {
	/**
	 * With field access the element name is the field name as written, so renaming RecordNumber or
	 * any field below changes which XML element fills it.
	 */
	@XmlElement
	private String RecordNumber;
	@XmlElement
	private String Key;
	@XmlElement
	private String Details;
	@XmlElement
	private String HistoryID;
	@XmlElement
	private String ReservationChannelID;
	@XmlElement
	private String UserID;
	/**
	 * Kept as the raw text from the input, so any date handling must parse it elsewhere.
	 */
	@XmlElement
	private String ActivityDate;
	@XmlElement
	private String LastName;
	@XmlElement
	private String Passenger;
	@XmlElement
	private String HistoryType;
	@XmlElement
	private String UserIPAddress;
	@XmlElement
	private String Action;
	@XmlElement
	private String Segment;
	@XmlElement
	private String FirstName;
	@XmlElement
	private String PersonOrgID;

	public String getRecordNumber() {
		return RecordNumber;
	}

	/**
	 * The parameter differs from the field only by case, which lets the plain assignment reach the
	 * field; a parameter with the field's exact name would assign to itself.
	 */
	public void setRecordNumber(String recordNumber) {
		RecordNumber = recordNumber;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		Key = key;
	}

	public String getDetails() {
		return Details;
	}

	public void setDetails(String details) {
		Details = details;
	}

	public String getHistoryID() {
		return HistoryID;
	}

	public void setHistoryID(String historyID) {
		HistoryID = historyID;
	}

	public String getReservationChannelID() {
		return ReservationChannelID;
	}

	public void setReservationChannelID(String reservationChannelID) {
		ReservationChannelID = reservationChannelID;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public String getActivityDate() {
		return ActivityDate;
	}

	public void setActivityDate(String activityDate) {
		ActivityDate = activityDate;
	}

	public String getLastName() {
		return LastName;
	}

	public void setLastName(String lastName) {
		LastName = lastName;
	}

	public String getPassenger() {
		return Passenger;
	}

	public void setPassenger(String passenger) {
		Passenger = passenger;
	}

	public String getHistoryType() {
		return HistoryType;
	}

	public void setHistoryType(String historyType) {
		HistoryType = historyType;
	}

	public String getUserIPAddress() {
		return UserIPAddress;
	}

	public void setUserIPAddress(String userIPAddress) {
		UserIPAddress = userIPAddress;
	}

	public String getAction() {
		return Action;
	}

	public void setAction(String action) {
		Action = action;
	}

	public String getSegment() {
		return Segment;
	}

	public void setSegment(String segment) {
		Segment = segment;
	}

	public String getFirstName() {
		return FirstName;
	}

	public void setFirstName(String firstName) {
		FirstName = firstName;
	}

	public String getPersonOrgID() {
		return PersonOrgID;
	}

	public void setPersonOrgID(String personOrgID) {
		PersonOrgID = personOrgID;
	}

	@Override
	public String toString() {
		// A null field prints as "null"; with only Key set to K1 the result starts "History
		// [RecordNumber=null, Key=K1, Details=null".
		return "History [RecordNumber=" + RecordNumber + ", Key=" + Key + ", Details=" + Details + ", HistoryID="
				+ HistoryID + ", ReservationChannelID=" + ReservationChannelID + ", UserID=" + UserID
				+ ", ActivityDate=" + ActivityDate + ", LastName=" + LastName + ", Passenger=" + Passenger
				+ ", HistoryType=" + HistoryType + ", UserIPAddress=" + UserIPAddress + ", Action=" + Action
				+ ", Segment=" + Segment + ", FirstName=" + FirstName + ", PersonOrgID=" + PersonOrgID + "]";
	}

}
