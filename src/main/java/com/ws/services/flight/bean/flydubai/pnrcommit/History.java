package com.ws.services.flight.bean.flydubai.pnrcommit;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binding for History, with field access, so the capitalised field names are the element
 * names.
 */
@XmlRootElement(name = "History")
@XmlAccessorType(XmlAccessType.FIELD)
public class History {
	
	@XmlElementRef(name = "History")
	private History[] histories;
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
	 * A date kept as the raw string from the XML, with no parsing here.
	 */
	@XmlElement
	private String ActivityDate;
	@XmlElement
	private String LastName;
	@XmlElement
	private String Passenger;
	@XmlElement
	private String HistoryType;
	/**
	 * Per-entry IP address, separate from the reservation-level UserIPAddress on CreatePNRResult.
	 */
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
	
	/**
	 * @return the recordNumber
	 */
	public String getRecordNumber() {
		return RecordNumber;
	}
	/**
	 * @param recordNumber the recordNumber to set
	 */
	public void setRecordNumber(String recordNumber) {
		this.RecordNumber = recordNumber;
	}
	/**
	 * @return the key
	 */
	public String getKey() {
		return Key;
	}
	/**
	 * @param key the key to set
	 */
	public void setKey(String key) {
		this.Key = key;
	}
	/**
	 * @return the details
	 */
	public String getDetails() {
		return Details;
	}
	/**
	 * @param details the details to set
	 */
	public void setDetails(String details) {
		this.Details = details;
	}
	/**
	 * @return the historyID
	 */
	public String getHistoryID() {
		return HistoryID;
	}
	/**
	 * @param historyID the historyID to set
	 */
	public void setHistoryID(String historyID) {
		this.HistoryID = historyID;
	}
	/**
	 * @return the reservationChannelID
	 */
	public String getReservationChannelID() {
		return ReservationChannelID;
	}
	/**
	 * @param reservationChannelID the reservationChannelID to set
	 */
	public void setReservationChannelID(String reservationChannelID) {
		this.ReservationChannelID = reservationChannelID;
	}
	/**
	 * @return the userID
	 */
	public String getUserID() {
		return UserID;
	}
	/**
	 * @param userID the userID to set
	 */
	public void setUserID(String userID) {
		this.UserID = userID;
	}
	/**
	 * @return the activitdate
	 */
	public String getActivityDate() {
		return ActivityDate;
	}
	/**
	 * @param activitdate the activitdate to set
	 */
	public void setActivityDate(String activitdate) {
		// The parameter name is spelled differently but sets ActivityDate.
		this.ActivityDate = activitdate;
	}
	/**
	 * @return the lastName
	 */
	public String getLastName() {
		return LastName;
	}
	/**
	 * @param lastName the lastName to set
	 */
	public void setLastName(String lastName) {
		this.LastName = lastName;
	}
	/**
	 * @return the passenger
	 */
	public String getPassenger() {
		return Passenger;
	}
	/**
	 * @param passenger the passenger to set
	 */
	public void setPassenger(String passenger) {
		this.Passenger = passenger;
	}
	/**
	 * @return the historyType
	 */
	public String getHistoryType() {
		return HistoryType;
	}
	/**
	 * @param historyType the historyType to set
	 */
	public void setHistoryType(String historyType) {
		this.HistoryType = historyType;
	}
	/**
	 * @return the userIPAddress
	 */
	public String getUserIPAddress() {
		return UserIPAddress;
	}
	/**
	 * @param userIPAddress the userIPAddress to set
	 */
	public void setUserIPAddress(String userIPAddress) {
		this.UserIPAddress = userIPAddress;
	}
	/**
	 * @return the action
	 */
	public String getAction() {
		return Action;
	}
	/**
	 * @param action the action to set
	 */
	public void setAction(String action) {
		this.Action = action;
	}
	/**
	 * @return the segment
	 */
	public String getSegment() {
		return Segment;
	}
	/**
	 * @param segment the segment to set
	 */
	public void setSegment(String segment) {
		this.Segment = segment;
	}
	/**
	 * @return the firstName
	 */
	public String getFirstName() {
		return FirstName;
	}
	/**
	 * @param firstName the firstName to set
	 */
	public void setFirstName(String firstName) {
		this.FirstName = firstName;
	}
	/**
	 * @return the personOrgID
	 */
	public String getPersonOrgID() {
		return PersonOrgID;
	}
	/**
	 * @param personOrgID the personOrgID to set
	 */
	public void setPersonOrgID(String personOrgID) {
		this.PersonOrgID = personOrgID;
	}
	/**
	 * @return the histories
	 */
	public History[] getHistories() {
		return histories;
	}
	/**
	 * @param histories the histories to set
	 */
	public void setHistories(History[] histories) {
		this.histories = histories;
	}
	/**
	 * Arrays.toString prints "null" for a missing array and recurses through each nested History's
	 * toString, so deep trees give long output.
	 */
	@Override
	public String toString() {
		return "History [histories=" + Arrays.toString(histories) + ", RecordNumber=" + RecordNumber + ", Key=" + Key
				+ ", Details=" + Details + ", HistoryID=" + HistoryID + ", ReservationChannelID="
				+ ReservationChannelID + ", UserID=" + UserID + ", ActivityDate=" + ActivityDate + ", LastName="
				+ LastName + ", Passenger=" + Passenger + ", HistoryType=" + HistoryType + ", UserIPAddress="
				+ UserIPAddress + ", Action=" + Action + ", Segment=" + Segment + ", FirstName=" + FirstName
				+ ", PersonOrgID=" + PersonOrgID + "]";
	}
	
	
	
	
}
