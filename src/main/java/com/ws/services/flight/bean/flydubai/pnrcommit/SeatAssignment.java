/*
 * Holds one seat-assignment record as plain text fields bound to XML through JAXB, each field
 * mapping one-to-one to a child element with the same name. The class serves as the element type
 * inside SeatAssignments and can also be a document root on its own. Data comes in by
 * unmarshalling or through the setters, and goes out through the getters, marshalling, or
 * toString, which prints every field. No field is parsed or checked, so callers must convert
 * dates, numbers and flags themselves.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root name applies only when an instance is the top element of a document; nested inside
 * SeatAssignments, the element name comes from the enclosing field instead. FIELD access binds the
 * private fields directly, so JAXB bypasses the getters and setters below, and any logic added to
 * them would not run during unmarshalling.
 */
@XmlRootElement(name = "SeatAssignment")
@XmlAccessorType(XmlAccessType.FIELD)
public class SeatAssignment {
	@XmlElement
	private String CheckInDate;
	@XmlElement
	private String Key;
	@XmlElement
	private String BoardingPassNumber;
	/**
	 * Nothing in this class ties OldRowNumber to RowNumber or OldSeat to Seat; each pair is stored
	 * exactly as the XML or a caller sets it.
	 */
	@XmlElement
	private String OldRowNumber;
	@XmlElement
	private String LastModifiedDate;
	@XmlElement
	private String CheckInAgent;
	@XmlElement
	private String ReservationChannelID;
	@XmlElement
	private String FrequentFlyerMemberRating;
	/**
	 * Arrival and departure times and dates are kept as raw strings in whatever format the XML
	 * carries, with no parsing or time zone handling here.
	 */
	@XmlElement
	private String ScheduledArrivaltime;
	@XmlElement
	private String ActualDepartureDate;
	@XmlElement
	private String FrequentFlyerCarrierCode;
	@XmlElement
	private String Seat;
	@XmlElement
	private String FrequentFlyerMemberTierLevel;
	/**
	 * Boarded and BoardingPassPrinted are strings, not booleans, so a check must match the exact
	 * text received, and null means the element was absent.
	 */
	@XmlElement
	private String Boarded;
	@XmlElement
	private String Gate;
	@XmlElement
	private String FrequentFlyerSSRCode;
	/**
	 * The element name is exactly FrequentFlyerNumberLAstModifiedDate, mixed case included; XML
	 * that spells it any other way leaves this value null.
	 */
	@XmlElement
	private String FrequentFlyerNumberLAstModifiedDate;
	@XmlElement
	private String FrequentFlyerInfoReservationChannelID;
	@XmlElement
	private String FrequentFlyerNumber;
	@XmlElement
	private String CouponStatusIndicator;
	@XmlElement
	private String BoardingPassPrinted;
	@XmlElement
	private String ScheduledDeparturetime;
	@XmlElement
	private String PhysicalFlightID;
	@XmlElement
	private String FlightNumber;
	/**
	 * RowNumber and BoardingSequence are text, so comparing or sorting them as strings puts "10"
	 * before "9"; convert them to numbers first when order matters.
	 */
	@XmlElement
	private String RowNumber;
	@XmlElement
	private String BoardingSequence;
	@XmlElement
	private String FrequentFlyerNumberActionTracker;
	@XmlElement
	private String OldSeat;
	/**
	 * Getters and setters only read and assign the fields, with no validation or conversion; they
	 * serve Java callers, since JAXB works on the fields.
	 */
	public String getCheckInDate() {
		return CheckInDate;
	}
	public void setCheckInDate(String checkInDate) {
		CheckInDate = checkInDate;
	}
	public String getKey() {
		return Key;
	}
	public void setKey(String key) {
		Key = key;
	}
	public String getBoardingPassNumber() {
		return BoardingPassNumber;
	}
	public void setBoardingPassNumber(String boardingPassNumber) {
		BoardingPassNumber = boardingPassNumber;
	}
	public String getOldRowNumber() {
		return OldRowNumber;
	}
	public void setOldRowNumber(String oldRowNumber) {
		OldRowNumber = oldRowNumber;
	}
	public String getLastModifiedDate() {
		return LastModifiedDate;
	}
	public void setLastModifiedDate(String lastModifiedDate) {
		LastModifiedDate = lastModifiedDate;
	}
	public String getCheckInAgent() {
		return CheckInAgent;
	}
	public void setCheckInAgent(String checkInAgent) {
		CheckInAgent = checkInAgent;
	}
	public String getReservationChannelID() {
		return ReservationChannelID;
	}
	public void setReservationChannelID(String reservationChannelID) {
		ReservationChannelID = reservationChannelID;
	}
	public String getFrequentFlyerMemberRating() {
		return FrequentFlyerMemberRating;
	}
	public void setFrequentFlyerMemberRating(String frequentFlyerMemberRating) {
		FrequentFlyerMemberRating = frequentFlyerMemberRating;
	}
	public String getScheduledArrivaltime() {
		return ScheduledArrivaltime;
	}
	public void setScheduledArrivaltime(String scheduledArrivaltime) {
		ScheduledArrivaltime = scheduledArrivaltime;
	}
	public String getActualDepartureDate() {
		return ActualDepartureDate;
	}
	public void setActualDepartureDate(String actualDepartureDate) {
		ActualDepartureDate = actualDepartureDate;
	}
	public String getFrequentFlyerCarrierCode() {
		return FrequentFlyerCarrierCode;
	}
	public void setFrequentFlyerCarrierCode(String frequentFlyerCarrierCode) {
		FrequentFlyerCarrierCode = frequentFlyerCarrierCode;
	}
	public String getSeat() {
		return Seat;
	}
	public void setSeat(String seat) {
		Seat = seat;
	}
	public String getFrequentFlyerMemberTierLevel() {
		return FrequentFlyerMemberTierLevel;
	}
	public void setFrequentFlyerMemberTierLevel(String frequentFlyerMemberTierLevel) {
		FrequentFlyerMemberTierLevel = frequentFlyerMemberTierLevel;
	}
	public String getBoarded() {
		return Boarded;
	}
	public void setBoarded(String boarded) {
		Boarded = boarded;
	}
	public String getGate() {
		return Gate;
	}
	public void setGate(String gate) {
		Gate = gate;
	}
	public String getFrequentFlyerSSRCode() {
		return FrequentFlyerSSRCode;
	}
	public void setFrequentFlyerSSRCode(String frequentFlyerSSRCode) {
		FrequentFlyerSSRCode = frequentFlyerSSRCode;
	}
	public String getFrequentFlyerNumberLAstModifiedDate() {
		return FrequentFlyerNumberLAstModifiedDate;
	}
	public void setFrequentFlyerNumberLAstModifiedDate(String frequentFlyerNumberLAstModifiedDate) {
		FrequentFlyerNumberLAstModifiedDate = frequentFlyerNumberLAstModifiedDate;
	}
	public String getFrequentFlyerInfoReservationChannelID() {
		return FrequentFlyerInfoReservationChannelID;
	}
	public void setFrequentFlyerInfoReservationChannelID(String frequentFlyerInfoReservationChannelID) {
		FrequentFlyerInfoReservationChannelID = frequentFlyerInfoReservationChannelID;
	}
	public String getFrequentFlyerNumber() {
		return FrequentFlyerNumber;
	}
	public void setFrequentFlyerNumber(String frequentFlyerNumber) {
		FrequentFlyerNumber = frequentFlyerNumber;
	}
	public String getCouponStatusIndicator() {
		return CouponStatusIndicator;
	}
	public void setCouponStatusIndicator(String couponStatusIndicator) {
		CouponStatusIndicator = couponStatusIndicator;
	}
	public String getBoardingPassPrinted() {
		return BoardingPassPrinted;
	}
	public void setBoardingPassPrinted(String boardingPassPrinted) {
		BoardingPassPrinted = boardingPassPrinted;
	}
	public String getScheduledDeparturetime() {
		return ScheduledDeparturetime;
	}
	public void setScheduledDeparturetime(String scheduledDeparturetime) {
		ScheduledDeparturetime = scheduledDeparturetime;
	}
	public String getPhysicalFlightID() {
		return PhysicalFlightID;
	}
	public void setPhysicalFlightID(String physicalFlightID) {
		PhysicalFlightID = physicalFlightID;
	}
	public String getFlightNumber() {
		return FlightNumber;
	}
	public void setFlightNumber(String flightNumber) {
		FlightNumber = flightNumber;
	}
	public String getRowNumber() {
		return RowNumber;
	}
	public void setRowNumber(String rowNumber) {
		RowNumber = rowNumber;
	}
	public String getBoardingSequence() {
		return BoardingSequence;
	}
	public void setBoardingSequence(String boardingSequence) {
		BoardingSequence = boardingSequence;
	}
	public String getFrequentFlyerNumberActionTracker() {
		return FrequentFlyerNumberActionTracker;
	}
	public void setFrequentFlyerNumberActionTracker(String frequentFlyerNumberActionTracker) {
		FrequentFlyerNumberActionTracker = frequentFlyerNumberActionTracker;
	}
	public String getOldSeat() {
		return OldSeat;
	}
	public void setOldSeat(String oldSeat) {
		OldSeat = oldSeat;
	}
	
	/**
	 * Lists every field in declaration order, so a field added to the class appears here only if
	 * it is also added to the concatenation by hand.
	 */
	@Override
	public String toString() {
		// String concatenation prints a null field as the text null, so in logs an absent element
		// cannot be told apart from one whose content is literally that word.
		return "SeatAssignment [CheckInDate=" + CheckInDate + ", Key=" + Key
				+ ", BoardingPassNumber=" + BoardingPassNumber
				+ ", OldRowNumber=" + OldRowNumber + ", LastModifiedDate="
				+ LastModifiedDate + ", CheckInAgent=" + CheckInAgent
				+ ", ReservationChannelID=" + ReservationChannelID
				+ ", FrequentFlyerMemberRating=" + FrequentFlyerMemberRating
				+ ", ScheduledArrivaltime=" + ScheduledArrivaltime
				+ ", ActualDepartureDate=" + ActualDepartureDate
				+ ", FrequentFlyerCarrierCode=" + FrequentFlyerCarrierCode
				+ ", Seat=" + Seat + ", FrequentFlyerMemberTierLevel="
				+ FrequentFlyerMemberTierLevel + ", Boarded=" + Boarded
				+ ", Gate=" + Gate + ", FrequentFlyerSSRCode="
				+ FrequentFlyerSSRCode + ", FrequentFlyerNumberLAstModifiedDate="
				+ FrequentFlyerNumberLAstModifiedDate
				+ ", FrequentFlyerInfoReservationChannelID="
				+ FrequentFlyerInfoReservationChannelID
				+ ", FrequentFlyerNumber=" + FrequentFlyerNumber
				+ ", CouponStatusIndicator=" + CouponStatusIndicator
				+ ", BoardingPassPrinted=" + BoardingPassPrinted
				+ ", ScheduledDeparturetime=" + ScheduledDeparturetime
				+ ", PhysicalFlightID=" + PhysicalFlightID + ", FlightNumber="
				+ FlightNumber + ", RowNumber=" + RowNumber
				+ ", BoardingSequence=" + BoardingSequence
				+ ", FrequentFlyerNumberActionTracker="
				+ FrequentFlyerNumberActionTracker + ", OldSeat=" + OldSeat
				+ "]";
	}
	
	
}
