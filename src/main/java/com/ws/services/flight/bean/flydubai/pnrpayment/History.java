/*
 * Represents one History element and any nested History elements as a plain JAXB-bound bean,
 * holding every value as raw text with no parsing or checks. With field access, JAXB reads and
 * writes the annotated fields directly. The getters and setters exist for application code. Nested
 * entries form a tree through the histories array, and toString walks that tree.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * A History object can be marshalled or unmarshalled as a top-level "History" element. The same
 * declaration is what the self-referencing histories field points to.
 */
@XmlRootElement(name = "History")
@XmlAccessorType(XmlAccessType.FIELD)
public class History {

	/**
	 * Binds the History elements found inside this one to the root element declared on this class,
	 * so the structure can nest to any depth. Each child is itself a full History and may have its
	 * own children.
	 */
	@XmlElementRef(name = "History")
	private History[] histories;

	/**
	 * The annotation gives no name, so the element name is the field name exactly as written, such
	 * as "RecordNumber". Renaming a field changes the XML it binds to, and because XML names are
	 * case-sensitive, the casing must match too.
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
	 * Kept as the text the XML carries, not a date type, so callers must parse it themselves and
	 * any format passes through unchanged.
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

	public History[] getHistories() {
		return histories;
	}

	/**
	 * Stores the caller's array reference as is, with no copy, so later changes to that array show
	 * through this object.
	 */
	public void setHistories(History[] histories) {
		this.histories = histories;
	}

	@Override
	public String toString() {
		// Arrays.toString prints "null" for a missing array and calls toString on each child. The
		// output therefore nests as deeply as the history tree does.
		return "History [histories=" + Arrays.toString(histories) + ", RecordNumber=" + RecordNumber + ", Key=" + Key
				+ ", Details=" + Details + ", HistoryID=" + HistoryID + ", ReservationChannelID="
				+ ReservationChannelID + ", UserID=" + UserID + ", ActivityDate=" + ActivityDate + ", LastName="
				+ LastName + ", Passenger=" + Passenger + ", HistoryType=" + HistoryType + ", UserIPAddress="
				+ UserIPAddress + ", Action=" + Action + ", Segment=" + Segment + ", FirstName=" + FirstName
				+ ", PersonOrgID=" + PersonOrgID + "]";
	}

}
