/*
 * Carries one AirlinePerson element as a JAXB bean. Each getter's @XmlElement names the child tag
 * whose text fills the matching field, and the unmarshaller writes that field through the setter.
 * Scalar fields use wrapper types, so a tag that is absent leaves null rather than 0 or false.
 * Three arrays hold the nested SeatAssignment, Charge and Baggage elements, and toString flattens
 * the whole record, nested arrays included, into one line.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "AirlinePerson")
public class AirlinePerson {

	/**
	 * Weight is a BigDecimal, so the decimal text from the XML keeps its exact digits and scale:
	 * "72.50" stays 72.50 instead of becoming a binary double.
	 */
	private BigDecimal weight;
	private String FFNum;
	/**
	 * This is a Boolean rather than a boolean, so a missing PaxActive tag leaves null. Unboxing it
	 * directly, as in if (getPaxActive()), throws NullPointerException in that case, while
	 * Boolean.TRUE.equals(getPaxActive()) treats null as false. The same holds for every Boolean
	 * field below.
	 */
	private Boolean paxActive;
	/**
	 * RecordNumber, OriginalRecordNumber, ToRecordNumber and FromRecordNumber are stored
	 * independently. This class checks no relation between them, and any of them can be null.
	 */
	private Integer recordNumber;
	private String recordLocator;
	private Integer originalRecordNumber;
	private String contactInfo;
	private Integer dropoffID;
	private Integer pickupID;
	private Integer lapChildID;
	private String fareClassCode;
	private String fareBasisCode;
	private String webFareType;
	private String fareBasisSched;
	/**
	 * FareAmount keeps the exact decimal from the XML. Adding amounts with BigDecimal.add stays
	 * exact: 0.10 plus 0.20 gives 0.30, where double arithmetic gives 0.30000000000000004.
	 */
	private BigDecimal fareAmount;
	/**
	 * ResSegStatus, SegSubStatus and SelecteeStatus are kept as raw integers. This class maps no
	 * code to a meaning, so callers interpret the values themselves.
	 */
	private Integer resSegStatus;
	private Integer segSubStatus;
	private Integer selecteeStatus;
	private Boolean checkinStatus;
	private String cabin;
	private String ticketNumber;
	private Boolean hasTickets;
	private Integer UIDisplayValue;
	private Integer interlinedSegment;
	private String interlinedCarrierCode;
	/**
	 * ManualFare and InventoryOverbooked are Integer, not Boolean, so the XML has to carry them as
	 * whole numbers.
	 */
	private Integer manualFare;
	private Integer inventoryOverbooked;
	private String ticketCouponNumber;
	private Integer ticketControl;
	private String ticketControlOwner;
	/**
	 * JAXB fills this field from the date-time text of the TicketControlModifiedDate tag,
	 * including any time-zone offset that text carries. The getter returns the same mutable
	 * Calendar instance, so changing it through the getter changes this bean too.
	 */
	private Calendar ticketControlModifiedDate;
	private String marketingCode;
	private Boolean marketingOptIn;
	private Integer emergencyContactID;
	private Integer disclosedEmergencyContact;
	private Integer cappsStatus;
	private Integer toRecordNumber;
	private Integer fromRecordNumber;
	/**
	 * StoreFrontID, InsuranceConfNum, InsuranceTransID, RedressNum and KnownTravNum are strings,
	 * so leading zeros in numeric-looking values survive unmarshalling.
	 */
	private String storeFrontID;
	private String insuranceConfNum;
	private String insuranceTransID;
	private String redressNum;
	private String knownTravNum;
	/**
	 * This is only a per-person value. Nothing here ensures that a single passenger in a record is
	 * marked primary, and a missing tag leaves null.
	 */
	private Boolean primaryPassenger;
	private Integer nameChangeCount;
	private String crsCode;
	/**
	 * Each of the three arrays maps to a repeated tag with no wrapper element. Every matching
	 * child becomes one entry, in document order, and with no such child the array stays null, not
	 * empty, so check for null before looping.
	 */
	private SeatAssignment[] seatAssignments;
	private Charge[] charges;
	private Baggage[] bags;

	@XmlElement(name = "Weight")
	public BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	@XmlElement(name = "FFNum")
	public String getFFNum() {
		return FFNum;
	}

	public void setFFNum(String fFNum) {
		FFNum = fFNum;
	}

	@XmlElement(name = "PaxActive")
	public Boolean getPaxActive() {
		return paxActive;
	}

	public void setPaxActive(Boolean paxActive) {
		this.paxActive = paxActive;
	}

	@XmlElement(name = "RecordNumber")
	public Integer getRecordNumber() {
		return recordNumber;
	}

	public void setRecordNumber(Integer recordNumber) {
		this.recordNumber = recordNumber;
	}

	@XmlElement(name = "RecordLocator")
	public String getRecordLocator() {
		return recordLocator;
	}

	public void setRecordLocator(String recordLocator) {
		this.recordLocator = recordLocator;
	}

	@XmlElement(name = "OriginalRecordNumber")
	public Integer getOriginalRecordNumber() {
		return originalRecordNumber;
	}

	public void setOriginalRecordNumber(Integer originalRecordNumber) {
		this.originalRecordNumber = originalRecordNumber;
	}

	@XmlElement(name = "ContactInfo")
	public String getContactInfo() {
		return contactInfo;
	}

	public void setContactInfo(String contactInfo) {
		this.contactInfo = contactInfo;
	}

	@XmlElement(name = "DropoffID")
	public Integer getDropoffID() {
		return dropoffID;
	}

	public void setDropoffID(Integer dropoffID) {
		this.dropoffID = dropoffID;
	}

	@XmlElement(name = "PickupID")
	public Integer getPickupID() {
		return pickupID;
	}

	public void setPickupID(Integer pickupID) {
		this.pickupID = pickupID;
	}

	@XmlElement(name = "LapChildID")
	public Integer getLapChildID() {
		return lapChildID;
	}

	public void setLapChildID(Integer lapChildID) {
		this.lapChildID = lapChildID;
	}

	@XmlElement(name = "FareClassCode")
	public String getFareClassCode() {
		return fareClassCode;
	}

	public void setFareClassCode(String fareClassCode) {
		this.fareClassCode = fareClassCode;
	}

	@XmlElement(name = "FareBasisCode")
	public String getFareBasisCode() {
		return fareBasisCode;
	}

	public void setFareBasisCode(String fareBasisCode) {
		this.fareBasisCode = fareBasisCode;
	}

	@XmlElement(name = "WebFareType")
	public String getWebFareType() {
		return webFareType;
	}

	public void setWebFareType(String webFareType) {
		this.webFareType = webFareType;
	}

	@XmlElement(name = "FareBasisSched")
	public String getFareBasisSched() {
		return fareBasisSched;
	}

	public void setFareBasisSched(String fareBasisSched) {
		this.fareBasisSched = fareBasisSched;
	}

	@XmlElement(name = "FareAmount")
	public BigDecimal getFareAmount() {
		return fareAmount;
	}

	public void setFareAmount(BigDecimal fareAmount) {
		this.fareAmount = fareAmount;
	}

	@XmlElement(name = "ResSegStatus")
	public Integer getResSegStatus() {
		return resSegStatus;
	}

	public void setResSegStatus(Integer resSegStatus) {
		this.resSegStatus = resSegStatus;
	}

	@XmlElement(name = "SegSubStatus")
	public Integer getSegSubStatus() {
		return segSubStatus;
	}

	public void setSegSubStatus(Integer segSubStatus) {
		this.segSubStatus = segSubStatus;
	}

	@XmlElement(name = "SelecteeStatus")
	public Integer getSelecteeStatus() {
		return selecteeStatus;
	}

	public void setSelecteeStatus(Integer selecteeStatus) {
		this.selecteeStatus = selecteeStatus;
	}

	@XmlElement(name = "CheckinStatus")
	public Boolean getCheckinStatus() {
		return checkinStatus;
	}

	public void setCheckinStatus(Boolean checkinStatus) {
		this.checkinStatus = checkinStatus;
	}

	@XmlElement(name = "Cabin")
	public String getCabin() {
		return cabin;
	}

	public void setCabin(String cabin) {
		this.cabin = cabin;
	}

	@XmlElement(name = "TicketNumber")
	public String getTicketNumber() {
		return ticketNumber;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}

	@XmlElement(name = "HasTickets")
	public Boolean getHasTickets() {
		return hasTickets;
	}

	public void setHasTickets(Boolean hasTickets) {
		this.hasTickets = hasTickets;
	}

	@XmlElement(name = "UIDisplayValue")
	public Integer getUIDisplayValue() {
		return UIDisplayValue;
	}

	public void setUIDisplayValue(Integer uIDisplayValue) {
		UIDisplayValue = uIDisplayValue;
	}

	@XmlElement(name = "InterlinedSegment")
	public Integer getInterlinedSegment() {
		return interlinedSegment;
	}

	public void setInterlinedSegment(Integer interlinedSegment) {
		this.interlinedSegment = interlinedSegment;
	}

	@XmlElement(name = "InterlinedCarrierCode")
	public String getInterlinedCarrierCode() {
		return interlinedCarrierCode;
	}

	public void setInterlinedCarrierCode(String interlinedCarrierCode) {
		this.interlinedCarrierCode = interlinedCarrierCode;
	}

	@XmlElement(name = "ManualFare")
	public Integer getManualFare() {
		return manualFare;
	}

	public void setManualFare(Integer manualFare) {
		this.manualFare = manualFare;
	}

	@XmlElement(name = "InventoryOverbooked")
	public Integer getInventoryOverbooked() {
		return inventoryOverbooked;
	}

	public void setInventoryOverbooked(Integer inventoryOverbooked) {
		this.inventoryOverbooked = inventoryOverbooked;
	}

	@XmlElement(name = "TicketCouponNumber")
	public String getTicketCouponNumber() {
		return ticketCouponNumber;
	}

	public void setTicketCouponNumber(String ticketCouponNumber) {
		this.ticketCouponNumber = ticketCouponNumber;
	}

	@XmlElement(name = "TicketControl")
	public Integer getTicketControl() {
		return ticketControl;
	}

	public void setTicketControl(Integer ticketControl) {
		this.ticketControl = ticketControl;
	}

	@XmlElement(name = "TicketControlOwner")
	public String getTicketControlOwner() {
		return ticketControlOwner;
	}

	public void setTicketControlOwner(String ticketControlOwner) {
		this.ticketControlOwner = ticketControlOwner;
	}

	@XmlElement(name = "TicketControlModifiedDate")
	public Calendar getTicketControlModifiedDate() {
		return ticketControlModifiedDate;
	}

	public void setTicketControlModifiedDate(Calendar ticketControlModifiedDate) {
		this.ticketControlModifiedDate = ticketControlModifiedDate;
	}

	@XmlElement(name = "MarketingCode")
	public String getMarketingCode() {
		return marketingCode;
	}

	public void setMarketingCode(String marketingCode) {
		this.marketingCode = marketingCode;
	}

	@XmlElement(name = "MarketingOptIn")
	public Boolean getMarketingOptIn() {
		return marketingOptIn;
	}

	public void setMarketingOptIn(Boolean marketingOptIn) {
		this.marketingOptIn = marketingOptIn;
	}

	@XmlElement(name = "EmergencyContactID")
	public Integer getEmergencyContactID() {
		return emergencyContactID;
	}

	public void setEmergencyContactID(Integer emergencyContactID) {
		this.emergencyContactID = emergencyContactID;
	}

	@XmlElement(name = "DisclosedEmergencyContac")
	public Integer getDisclosedEmergencyContact() {
		return disclosedEmergencyContact;
	}

	public void setDisclosedEmergencyContact(Integer disclosedEmergencyContact) {
		this.disclosedEmergencyContact = disclosedEmergencyContact;
	}

	@XmlElement(name = "CappsStatus")
	public Integer getCappsStatus() {
		return cappsStatus;
	}

	public void setCappsStatus(Integer cappsStatus) {
		this.cappsStatus = cappsStatus;
	}

	@XmlElement(name = "ToRecordNumber")
	public Integer getToRecordNumber() {
		return toRecordNumber;
	}

	public void setToRecordNumber(Integer toRecordNumber) {
		this.toRecordNumber = toRecordNumber;
	}

	@XmlElement(name = "FromRecordNumber")
	public Integer getFromRecordNumber() {
		return fromRecordNumber;
	}

	public void setFromRecordNumber(Integer fromRecordNumber) {
		this.fromRecordNumber = fromRecordNumber;
	}

	@XmlElement(name = "StoreFrontID")
	public String getStoreFrontID() {
		return storeFrontID;
	}

	public void setStoreFrontID(String storeFrontID) {
		this.storeFrontID = storeFrontID;
	}

	@XmlElement(name = "InsuranceConfNum")
	public String getInsuranceConfNum() {
		return insuranceConfNum;
	}

	public void setInsuranceConfNum(String insuranceConfNum) {
		this.insuranceConfNum = insuranceConfNum;
	}

	@XmlElement(name = "InsuranceTransID")
	public String getInsuranceTransID() {
		return insuranceTransID;
	}

	public void setInsuranceTransID(String insuranceTransID) {
		this.insuranceTransID = insuranceTransID;
	}

	@XmlElement(name = "RedressNum")
	public String getRedressNum() {
		return redressNum;
	}

	public void setRedressNum(String redressNum) {
		this.redressNum = redressNum;
	}

	@XmlElement(name = "KnownTravNum")
	public String getKnownTravNum() {
		return knownTravNum;
	}

	public void setKnownTravNum(String knownTravNum) {
		this.knownTravNum = knownTravNum;
	}

	@XmlElement(name = "PrimaryPassenger")
	public Boolean getPrimaryPassenger() {
		return primaryPassenger;
	}

	public void setPrimaryPassenger(Boolean primaryPassenger) {
		this.primaryPassenger = primaryPassenger;
	}

	@XmlElement(name = "NameChangeCount")
	public Integer getNameChangeCount() {
		return nameChangeCount;
	}

	public void setNameChangeCount(Integer nameChangeCount) {
		this.nameChangeCount = nameChangeCount;
	}

	/**
	 * The tag is the upper-case CRSCode while the property is crsCode. Only this annotation string
	 * ties the two, so it must match the incoming tag exactly, case included.
	 */
	@XmlElement(name = "CRSCode")
	public String getCrsCode() {
		return crsCode;
	}

	public void setCrsCode(String crsCode) {
		this.crsCode = crsCode;
	}

	/**
	 * The tag is the singular SeatAssignment, repeated once per entry, while the property name is
	 * plural. JAXB matches on the tag.
	 */
	@XmlElement(name = "SeatAssignment")
	public SeatAssignment[] getSeatAssignments() {
		return seatAssignments;
	}

	public void setSeatAssignments(SeatAssignment[] seatAssignments) {
		this.seatAssignments = seatAssignments;
	}

	@XmlElement(name = "Charge")
	public Charge[] getCharges() {
		return charges;
	}

	public void setCharges(Charge[] charges) {
		this.charges = charges;
	}

	/**
	 * Baggage tags fill the bags array. The getter returns that array itself, so writing into one
	 * of its entries alters this bean.
	 */
	@XmlElement(name = "Baggage")
	public Baggage[] getBags() {
		return bags;
	}

	public void setBags(Baggage[] bags) {
		this.bags = bags;
	}

	@Override
	public String toString() {
		// Concatenates every field in declaration order, and null scalars print as "null". The
		// Calendar prints through Calendar.toString, which lists its internal fields rather than a
		// formatted date. Arrays.toString prints "null" for an absent array and otherwise calls
		// each nested entry's own toString, so the output grows with the number of seats, charges
		// and bags.
		return "AirlinePerson [weight=" + weight + ", FFNum=" + FFNum
				+ ", paxActive=" + paxActive + ", recordNumber="
				+ recordNumber + ", recordLocator=" + recordLocator
				+ ", originalRecordNumber=" + originalRecordNumber
				+ ", contactInfo=" + contactInfo + ", dropoffID=" + dropoffID
				+ ", pickupID=" + pickupID + ", lapChildID=" + lapChildID
				+ ", fareClassCode=" + fareClassCode + ", fareBasisCode="
				+ fareBasisCode + ", webFareType=" + webFareType
				+ ", fareBasisSched=" + fareBasisSched + ", fareAmount="
				+ fareAmount + ", resSegStatus=" + resSegStatus
				+ ", segSubStatus=" + segSubStatus + ", selecteeStatus="
				+ selecteeStatus + ", checkinStatus=" + checkinStatus
				+ ", cabin=" + cabin + ", ticketNumber=" + ticketNumber
				+ ", hasTickets=" + hasTickets + ", UIDisplayValue="
				+ UIDisplayValue + ", interlinedSegment=" + interlinedSegment
				+ ", interlinedCarrierCode=" + interlinedCarrierCode
				+ ", manualFare=" + manualFare + ", inventoryOverbooked="
				+ inventoryOverbooked + ", ticketCouponNumber="
				+ ticketCouponNumber + ", ticketControl=" + ticketControl
				+ ", ticketControlOwner=" + ticketControlOwner
				+ ", ticketControlModifiedDate=" + ticketControlModifiedDate
				+ ", marketingCode=" + marketingCode + ", marketingOptIn="
				+ marketingOptIn + ", emergencyContactID=" + emergencyContactID
				+ ", disclosedEmergencyContact=" + disclosedEmergencyContact
				+ ", cappsStatus=" + cappsStatus + ", toRecordNumber="
				+ toRecordNumber + ", fromRecordNumber=" + fromRecordNumber
				+ ", storeFrontID=" + storeFrontID + ", insuranceConfNum="
				+ insuranceConfNum + ", insuranceTransID=" + insuranceTransID
				+ ", redressNum=" + redressNum + ", knownTravNum="
				+ knownTravNum + ", primaryPassenger=" + primaryPassenger
				+ ", nameChangeCount=" + nameChangeCount + ", crsCode="
				+ crsCode + ", seatAssignments="
				+ Arrays.toString(seatAssignments) + ", charges="
				+ Arrays.toString(charges) + ", bags=" + Arrays.toString(bags)
				+ "]";
	}
}
