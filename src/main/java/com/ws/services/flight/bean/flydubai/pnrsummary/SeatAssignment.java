/*
 * Data holder that JAXB binds to a SeatAssignment XML element. Each private field is reached only
 * through its public getter and setter, and the @XmlElement on each getter fixes the child element
 * name for both unmarshalling and marshalling. No method does more than read or write one field,
 * so there is no shared state and no call order beyond what JAXB needs: the implicit no-argument
 * constructor and a matching setter for every annotated getter. All fields are reference types, so
 * any element missing from the input leaves its field null. toString gathers every field into one
 * line for logging.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root name applies only when this object is the document root; when it is nested inside
 * another bound type, the enclosing property's element name is used instead.
 */
@XmlRootElement(name = "SeatAssignment")
public class SeatAssignment {
	
	private String key;
	private Integer physicalFlightID;
	/**
	 * Calendar is mutable and the getters return the stored instance rather than a copy, so a
	 * caller that changes a returned Calendar also changes this object's value.
	 */
	private Calendar actualDepartureDate;
	private String flightNumber;
	private Calendar scheduledDeparturetime;
	private Calendar scheduledArrivaltime;
	/**
	 * Integer rather than int, so an absent element stays null instead of reading as 0; the same
	 * holds for every numeric field in this class.
	 */
	private Integer boardingPassNumber;
	/**
	 * The seat text and its row are kept in separate fields, and nothing here keeps seat and
	 * rowNumber, or oldSeat and oldRowNumber, consistent with each other.
	 */
	private String seat;
	private Integer rowNumber;
	private String gate;
	private String oldSeat;
	private Integer oldRowNumber;
	/**
	 * Boolean rather than boolean, so there are three states: true, false, and null when the
	 * element was not supplied; unboxing it without a null check throws.
	 */
	private Boolean boarded;
	private String checkInAgent;
	private Calendar checkInDate;
	private String couponStatusIndicator;
	private String boardingSequence;
	private Calendar lastModifiedDate;
	/**
	 * An Integer rather than a flag, so whatever number arrives in the input is kept as it is.
	 */
	private Integer boardingPassPrinted;
	private String frequentFlyerCarrierCode;
	private String frequentFlyerNumber;
	private String frequentFlyerSSRCode;
	private String frequentFlyerMemberTierLevel;
	private String frequentFlyerMemberRating;
	private Integer frequentFlyerNumberActionTracker;
	private Integer reservationChannelID;
	private Integer frequentFlyerInfoReservationChannelID;
	private Calendar frequentFlyerNumberLAstModifiedDate;


	/**
	 * The name is spelled out because JAXB would otherwise derive a lowercase-initial element name
	 * such as key from the property, and that would not match Key in the XML.
	 */
	@XmlElement(name ="Key")
	public String getKey() {
		return key;
	}

	/**
	 * JAXB fills the property through this setter when unmarshalling, so it must stay paired with
	 * the annotated getter of the same property name.
	 */
	public void setKey(String key) {
		this.key = key;
	}

	@XmlElement(name ="PhysicalFlightID")
	public Integer getPhysicalFlightID() {
		return physicalFlightID;
	}

	public void setPhysicalFlightID(Integer physicalFlightID) {
		this.physicalFlightID = physicalFlightID;
	}

	@XmlElement(name ="ActualDepartureDate")
	public Calendar getActualDepartureDate() {
		return actualDepartureDate;
	}

	public void setActualDepartureDate(Calendar actualDepartureDate) {
		this.actualDepartureDate = actualDepartureDate;
	}

	@XmlElement(name ="FlightNumber")
	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	/**
	 * The element name ends in a lowercase time, and matching is case-sensitive. An input element
	 * spelled ScheduledDepartureTime would be skipped as unknown, leaving the field null; the
	 * arrival element below works the same way.
	 */
	@XmlElement(name ="ScheduledDeparturetime")
	public Calendar getScheduledDeparturetime() {
		return scheduledDeparturetime;
	}

	public void setScheduledDeparturetime(Calendar scheduledDeparturetime) {
		this.scheduledDeparturetime = scheduledDeparturetime;
	}

	@XmlElement(name ="ScheduledArrivaltime")
	public Calendar getScheduledArrivaltime() {
		return scheduledArrivaltime;
	}

	public void setScheduledArrivaltime(Calendar scheduledArrivaltime) {
		this.scheduledArrivaltime = scheduledArrivaltime;
	}

	@XmlElement(name ="BoardingPassNumber")
	public Integer getBoardingPassNumber() {
		return boardingPassNumber;
	}

	public void setBoardingPassNumber(Integer boardingPassNumber) {
		this.boardingPassNumber = boardingPassNumber;
	}

	@XmlElement(name ="Seat")
	public String getSeat() {
		return seat;
	}

	public void setSeat(String seat) {
		this.seat = seat;
	}

	@XmlElement(name ="RowNumber")
	public Integer getRowNumber() {
		return rowNumber;
	}

	public void setRowNumber(Integer rowNumber) {
		this.rowNumber = rowNumber;
	}

	@XmlElement(name ="Gate")
	public String getGate() {
		return gate;
	}

	public void setGate(String gate) {
		this.gate = gate;
	}

	@XmlElement(name ="OldSeat")
	public String getOldSeat() {
		return oldSeat;
	}

	public void setOldSeat(String oldSeat) {
		this.oldSeat = oldSeat;
	}

	@XmlElement(name ="OldRowNumber")
	public Integer getOldRowNumber() {
		return oldRowNumber;
	}

	public void setOldRowNumber(Integer oldRowNumber) {
		this.oldRowNumber = oldRowNumber;
	}

	@XmlElement(name ="Boarded")
	public Boolean getBoarded() {
		return boarded;
	}

	public void setBoarded(Boolean boarded) {
		this.boarded = boarded;
	}

	@XmlElement(name ="CheckInAgent")
	public String getCheckInAgent() {
		return checkInAgent;
	}

	public void setCheckInAgent(String checkInAgent) {
		this.checkInAgent = checkInAgent;
	}

	@XmlElement(name ="CheckInDate")
	public Calendar getCheckInDate() {
		return checkInDate;
	}

	public void setCheckInDate(Calendar checkInDate) {
		this.checkInDate = checkInDate;
	}

	@XmlElement(name ="CouponStatusIndicator")
	public String getCouponStatusIndicator() {
		return couponStatusIndicator;
	}

	public void setCouponStatusIndicator(String couponStatusIndicator) {
		this.couponStatusIndicator = couponStatusIndicator;
	}

	@XmlElement(name ="BoardingSequence")
	public String getBoardingSequence() {
		return boardingSequence;
	}

	public void setBoardingSequence(String boardingSequence) {
		this.boardingSequence = boardingSequence;
	}

	@XmlElement(name ="LastModifiedDate")
	public Calendar getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Calendar lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	@XmlElement(name ="BoardingPassPrinted")
	public Integer getBoardingPassPrinted() {
		return boardingPassPrinted;
	}

	public void setBoardingPassPrinted(Integer boardingPassPrinted) {
		this.boardingPassPrinted = boardingPassPrinted;
	}

	@XmlElement(name ="FrequentFlyerCarrierCode")
	public String getFrequentFlyerCarrierCode() {
		return frequentFlyerCarrierCode;
	}

	public void setFrequentFlyerCarrierCode(String frequentFlyerCarrierCode) {
		this.frequentFlyerCarrierCode = frequentFlyerCarrierCode;
	}

	@XmlElement(name ="FrequentFlyerNumber")
	public String getFrequentFlyerNumber() {
		return frequentFlyerNumber;
	}

	public void setFrequentFlyerNumber(String frequentFlyerNumber) {
		this.frequentFlyerNumber = frequentFlyerNumber;
	}

	@XmlElement(name ="FrequentFlyerSSRCode")
	public String getFrequentFlyerSSRCode() {
		return frequentFlyerSSRCode;
	}

	public void setFrequentFlyerSSRCode(String frequentFlyerSSRCode) {
		this.frequentFlyerSSRCode = frequentFlyerSSRCode;
	}

	@XmlElement(name ="FrequentFlyerMemberTierLevel")
	public String getFrequentFlyerMemberTierLevel() {
		return frequentFlyerMemberTierLevel;
	}

	public void setFrequentFlyerMemberTierLevel(String frequentFlyerMemberTierLevel) {
		this.frequentFlyerMemberTierLevel = frequentFlyerMemberTierLevel;
	}

	@XmlElement(name ="FrequentFlyerMemberRating")
	public String getFrequentFlyerMemberRating() {
		return frequentFlyerMemberRating;
	}

	public void setFrequentFlyerMemberRating(String frequentFlyerMemberRating) {
		this.frequentFlyerMemberRating = frequentFlyerMemberRating;
	}

	@XmlElement(name ="FrequentFlyerNumberActionTracker")
	public Integer getFrequentFlyerNumberActionTracker() {
		return frequentFlyerNumberActionTracker;
	}

	public void setFrequentFlyerNumberActionTracker(Integer frequentFlyerNumberActionTracker) {
		this.frequentFlyerNumberActionTracker = frequentFlyerNumberActionTracker;
	}

	@XmlElement(name ="ReservationChannelID")
	public Integer getReservationChannelID() {
		return reservationChannelID;
	}

	public void setReservationChannelID(Integer reservationChannelID) {
		this.reservationChannelID = reservationChannelID;
	}

	@XmlElement(name ="FrequentFlyerInfoReservationChannelID")
	public Integer getFrequentFlyerInfoReservationChannelID() {
		return frequentFlyerInfoReservationChannelID;
	}

	public void setFrequentFlyerInfoReservationChannelID(Integer frequentFlyerInfoReservationChannelID) {
		this.frequentFlyerInfoReservationChannelID = frequentFlyerInfoReservationChannelID;
	}

	/**
	 * The element name must match the incoming XML character for character, including the capital
	 * A shown here; any other spelling leaves this field null.
	 */
	@XmlElement(name ="FrequentFlyerNumberLAstModifiedDate")
	public Calendar getFrequentFlyerNumberLAstModifiedDate() {
		return frequentFlyerNumberLAstModifiedDate;
	}

	public void setFrequentFlyerNumberLAstModifiedDate(Calendar frequentFlyerNumberLAstModifiedDate) {
		this.frequentFlyerNumberLAstModifiedDate = frequentFlyerNumberLAstModifiedDate;
	}

	@Override
	public String toString() {
		// Null fields print as the text null, and the Calendar fields print through
		// Calendar.toString, which dumps the calendar's internal fields rather than a formatted
		// date.
		return "SeatAssignment [key=" + key + ", physicalFlightID=" + physicalFlightID + ", actualDepartureDate="
				+ actualDepartureDate + ", flightNumber=" + flightNumber + ", scheduledDeparturetime="
				+ scheduledDeparturetime + ", scheduledArrivaltime=" + scheduledArrivaltime + ", boardingPassNumber="
				+ boardingPassNumber + ", seat=" + seat + ", rowNumber=" + rowNumber + ", gate=" + gate + ", oldSeat="
				+ oldSeat + ", oldRowNumber=" + oldRowNumber + ", boarded=" + boarded + ", checkInAgent=" + checkInAgent
				+ ", checkInDate=" + checkInDate + ", couponStatusIndicator=" + couponStatusIndicator
				+ ", boardingSequence=" + boardingSequence + ", lastModifiedDate=" + lastModifiedDate
				+ ", boardingPassPrinted=" + boardingPassPrinted + ", frequentFlyerCarrierCode="
				+ frequentFlyerCarrierCode + ", frequentFlyerNumber=" + frequentFlyerNumber + ", frequentFlyerSSRCode="
				+ frequentFlyerSSRCode + ", frequentFlyerMemberTierLevel=" + frequentFlyerMemberTierLevel
				+ ", frequentFlyerMemberRating=" + frequentFlyerMemberRating + ", frequentFlyerNumberActionTracker="
				+ frequentFlyerNumberActionTracker + ", reservationChannelID=" + reservationChannelID
				+ ", frequentFlyerInfoReservationChannelID=" + frequentFlyerInfoReservationChannelID
				+ ", frequentFlyerNumberLAstModifiedDate=" + frequentFlyerNumberLAstModifiedDate + "]";
	}

	

}
