/*
 * Maps one AirlinePerson XML element onto a JAXB bean: each child element whose name matches a
 * field is copied into that field, and marshalling writes the fields back out. Every value except
 * Charges stays as raw text, so dates, amounts, counts and flags arrive unparsed, and callers must
 * convert them. Binding goes through the fields, so the getters and setters serve Java callers
 * only and do no checking or conversion. AirlinePersons holds an array of these objects, and
 * toString renders every field in declaration order.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root element name lets a standalone AirlinePerson document be unmarshalled directly. When
 * the element is nested in AirlinePersons, its name comes from that class's field instead, which
 * has the same name.
 */
@XmlRootElement(name="AirlinePerson")
@XmlAccessorType(XmlAccessType.FIELD)
public class AirlinePerson {

	@XmlElement
	private String FareBasisCode;
	/**
	 * An element missing from the input leaves its field null, while an empty element such as
	 * <Key/> yields an empty string, so readers must tell the two apart.
	 */
	@XmlElement
	private String Key;
	/**
	 * Kept as the element's raw text with no date parsing; any format check or conversion is left
	 * to the caller.
	 */
	@XmlElement
	private String DOB;
	@XmlElement
	private String TicketControlModifiedDate;
	/**
	 * Counts like this are text. Integer.parseInt throws NumberFormatException on an empty or
	 * non-numeric value, so guard any conversion.
	 */
	@XmlElement
	private String Bags;
	@XmlElement
	private String LastName;
	@XmlElement
	private String Weight;
	@XmlElement
	private String Address2;
	/**
	 * Flag-like fields such as this one, HasTickets, PaxActive and UseInventory are plain strings.
	 * Boolean.parseBoolean treats anything other than a case-insensitive true, including null, as
	 * false.
	 */
	@XmlElement
	private String MarketingOptIn;
	@XmlElement
	private String InsuranceTransID;
	@XmlElement
	private String Postal;
	@XmlElement
	private String UIDisplayValue;
	@XmlElement
	private String ToRecordNumber;
	@XmlElement
	private String RelationType;
	@XmlElement
	private String EmergencyContactID;
	@XmlElement
	private String CheckinStatus;
	@XmlElement
	private String InventoryOverbooked;
	@XmlElement
	private String WebFareType;
	@XmlElement
	private String InterlinedCarrierCode;
	@XmlElement
	private String Comments;
	@XmlElement
	private String RedressNum;
	@XmlElement
	private String InterlinedSegment;
	@XmlElement
	private String ResSegStatus;
	@XmlElement
	private String ProfileId;
	@XmlElement
	private String Country;
	@XmlElement
	private String RecordLocator;
	@XmlElement
	private String DropoffID;
	@XmlElement
	private String Nationality;
	@XmlElement
	private String Passport;
	@XmlElement
	private String SelecteeStatus;
	@XmlElement
	private String CappsStatus;
	@XmlElement
	private String StoreFrontID;
	@XmlElement
	private String PrimaryPassenger;
	@XmlElement
	private String DisclosedEmergencyContact;
	@XmlElement
	private String Gender;
	@XmlElement
	private String TicketControlOwner;
	@XmlElement
	private String ContactInfo;
	@XmlElement
	private String PersonOrgID;
	@XmlElement
	private String TicketCouponNumber;
	@XmlElement
	private String WBCID;
	@XmlElement
	private String Cabin;
	/**
	 * Age is stored separately from DOB, and nothing in this class keeps the two consistent.
	 */
	@XmlElement
	private String Age;
	/**
	 * RecordNumber, OriginalRecordNumber, FromRecordNumber and ToRecordNumber are independent
	 * strings; this class neither links them nor checks them against each other.
	 */
	@XmlElement
	private String RecordNumber;
	@XmlElement
	private String OriginalRecordNumber;
	@XmlElement
	private String CrsCode;
	@XmlElement
	private String TicketControl;
	@XmlElement
	private String SegSubStatus;
	/**
	 * FirstName, MiddleName, LastName and Title are held separately, and no combined full-name
	 * form is built here.
	 */
	@XmlElement
	private String FirstName;
	@XmlElement
	private String FromRecordNumber;
	@XmlElement
	private String Company;
	/**
	 * A count held as text, so incrementing it means parsing, adding and formatting back; the
	 * class offers no helper for this.
	 */
	@XmlElement
	private String NameChangeCount;
	@XmlElement
	private String PickupID;
	/**
	 * The only field that is not a String. The Charges element is unmarshalled into a nested
	 * Charges object through that class's own mappings, and the field stays null when the element
	 * is absent. The field shares its name with its type; Java resolves each by position, so
	 * Charges in a type position still means the class.
	 */
	@XmlElement
	private Charges Charges;
	@XmlElement
	private String ManualFare;
	@XmlElement
	private String LapChildID;
	@XmlElement
	private String FFNum;
	@XmlElement
	private String HasTickets;
	@XmlElement
	private String NationalityLaguageID;
	/**
	 * Amounts are text. Parsing with new BigDecimal keeps every decimal digit exactly, whereas
	 * Double.parseDouble can round the value.
	 */
	@XmlElement
	private String FareAmount;
	@XmlElement
	private String Title;
	@XmlElement
	private String City;
	@XmlElement
	private String SeatAssignments;
	@XmlElement
	private String UseInventory;
	@XmlElement
	private String MiddleName;
	@XmlElement
	private String MarketingCode;
	@XmlElement
	private String State;
	@XmlElement
	private String InsuranceConfNum;
	@XmlElement
	private String Address;
	@XmlElement
	private String PTCID;
	@XmlElement
	private String FareBasisSched;
	@XmlElement
	private String PaxActive;
	@XmlElement
	private String KnownTravNum;
	/**
	 * Ticket and coupon numbers are text, so leading zeros survive; converting them to a number
	 * would drop those zeros.
	 */
	@XmlElement
	private String TicketNumber;
	/**
	 * No propOrder is declared, so this class does not itself fix the order in which elements are
	 * written on marshalling.
	 */
	@XmlElement
	private String FareClassCode;
	/**
	 * Each accessor reads or writes its field directly with no validation or copying. JAXB does
	 * not call these methods because access is by field, so logic added to them is skipped during
	 * unmarshalling and marshalling.
	 */
	public String getFareBasisCode() {
		return FareBasisCode;
	}
	public void setFareBasisCode(String fareBasisCode) {
		FareBasisCode = fareBasisCode;
	}
	public String getKey() {
		return Key;
	}
	public void setKey(String key) {
		Key = key;
	}
	public String getDOB() {
		return DOB;
	}
	/**
	 * Parameter names such as dOB lowercase only the first letter. JavaBeans introspection infers
	 * the property name DOB from getDOB, which matters only to reflective tools, not to the JAXB
	 * binding here.
	 */
	public void setDOB(String dOB) {
		DOB = dOB;
	}
	public String getTicketControlModifiedDate() {
		return TicketControlModifiedDate;
	}
	public void setTicketControlModifiedDate(String ticketControlModifiedDate) {
		TicketControlModifiedDate = ticketControlModifiedDate;
	}
	public String getBags() {
		return Bags;
	}
	public void setBags(String bags) {
		Bags = bags;
	}
	public String getLastName() {
		return LastName;
	}
	public void setLastName(String lastName) {
		LastName = lastName;
	}
	public String getWeight() {
		return Weight;
	}
	public void setWeight(String weight) {
		Weight = weight;
	}
	public String getAddress2() {
		return Address2;
	}
	public void setAddress2(String address2) {
		Address2 = address2;
	}
	public String getMarketingOptIn() {
		return MarketingOptIn;
	}
	public void setMarketingOptIn(String marketingOptIn) {
		MarketingOptIn = marketingOptIn;
	}
	public String getInsuranceTransID() {
		return InsuranceTransID;
	}
	public void setInsuranceTransID(String insuranceTransID) {
		InsuranceTransID = insuranceTransID;
	}
	public String getPostal() {
		return Postal;
	}
	public void setPostal(String postal) {
		Postal = postal;
	}
	public String getUIDisplayValue() {
		return UIDisplayValue;
	}
	public void setUIDisplayValue(String uIDisplayValue) {
		UIDisplayValue = uIDisplayValue;
	}
	public String getToRecordNumber() {
		return ToRecordNumber;
	}
	public void setToRecordNumber(String toRecordNumber) {
		ToRecordNumber = toRecordNumber;
	}
	public String getRelationType() {
		return RelationType;
	}
	public void setRelationType(String relationType) {
		RelationType = relationType;
	}
	public String getEmergencyContactID() {
		return EmergencyContactID;
	}
	public void setEmergencyContactID(String emergencyContactID) {
		EmergencyContactID = emergencyContactID;
	}
	public String getCheckinStatus() {
		return CheckinStatus;
	}
	public void setCheckinStatus(String checkinStatus) {
		CheckinStatus = checkinStatus;
	}
	public String getInventoryOverbooked() {
		return InventoryOverbooked;
	}
	public void setInventoryOverbooked(String inventoryOverbooked) {
		InventoryOverbooked = inventoryOverbooked;
	}
	public String getWebFareType() {
		return WebFareType;
	}
	public void setWebFareType(String webFareType) {
		WebFareType = webFareType;
	}
	public String getInterlinedCarrierCode() {
		return InterlinedCarrierCode;
	}
	public void setInterlinedCarrierCode(String interlinedCarrierCode) {
		InterlinedCarrierCode = interlinedCarrierCode;
	}
	public String getComments() {
		return Comments;
	}
	public void setComments(String comments) {
		Comments = comments;
	}
	public String getRedressNum() {
		return RedressNum;
	}
	public void setRedressNum(String redressNum) {
		RedressNum = redressNum;
	}
	public String getInterlinedSegment() {
		return InterlinedSegment;
	}
	public void setInterlinedSegment(String interlinedSegment) {
		InterlinedSegment = interlinedSegment;
	}
	public String getResSegStatus() {
		return ResSegStatus;
	}
	public void setResSegStatus(String resSegStatus) {
		ResSegStatus = resSegStatus;
	}
	public String getProfileId() {
		return ProfileId;
	}
	public void setProfileId(String profileId) {
		ProfileId = profileId;
	}
	public String getCountry() {
		return Country;
	}
	public void setCountry(String country) {
		Country = country;
	}
	public String getRecordLocator() {
		return RecordLocator;
	}
	public void setRecordLocator(String recordLocator) {
		RecordLocator = recordLocator;
	}
	public String getDropoffID() {
		return DropoffID;
	}
	public void setDropoffID(String dropoffID) {
		DropoffID = dropoffID;
	}
	public String getNationality() {
		return Nationality;
	}
	public void setNationality(String nationality) {
		Nationality = nationality;
	}
	public String getPassport() {
		return Passport;
	}
	public void setPassport(String passport) {
		Passport = passport;
	}
	public String getSelecteeStatus() {
		return SelecteeStatus;
	}
	public void setSelecteeStatus(String selecteeStatus) {
		SelecteeStatus = selecteeStatus;
	}
	public String getCappsStatus() {
		return CappsStatus;
	}
	public void setCappsStatus(String cappsStatus) {
		CappsStatus = cappsStatus;
	}
	public String getStoreFrontID() {
		return StoreFrontID;
	}
	public void setStoreFrontID(String storeFrontID) {
		StoreFrontID = storeFrontID;
	}
	public String getPrimaryPassenger() {
		return PrimaryPassenger;
	}
	public void setPrimaryPassenger(String primaryPassenger) {
		PrimaryPassenger = primaryPassenger;
	}
	public String getDisclosedEmergencyContact() {
		return DisclosedEmergencyContact;
	}
	public void setDisclosedEmergencyContact(String disclosedEmergencyContact) {
		DisclosedEmergencyContact = disclosedEmergencyContact;
	}
	public String getGender() {
		return Gender;
	}
	public void setGender(String gender) {
		Gender = gender;
	}
	public String getTicketControlOwner() {
		return TicketControlOwner;
	}
	public void setTicketControlOwner(String ticketControlOwner) {
		TicketControlOwner = ticketControlOwner;
	}
	public String getContactInfo() {
		return ContactInfo;
	}
	public void setContactInfo(String contactInfo) {
		ContactInfo = contactInfo;
	}
	public String getPersonOrgID() {
		return PersonOrgID;
	}
	public void setPersonOrgID(String personOrgID) {
		PersonOrgID = personOrgID;
	}
	public String getTicketCouponNumber() {
		return TicketCouponNumber;
	}
	public void setTicketCouponNumber(String ticketCouponNumber) {
		TicketCouponNumber = ticketCouponNumber;
	}
	public String getWBCID() {
		return WBCID;
	}
	public void setWBCID(String wBCID) {
		WBCID = wBCID;
	}
	public String getCabin() {
		return Cabin;
	}
	public void setCabin(String cabin) {
		Cabin = cabin;
	}
	public String getAge() {
		return Age;
	}
	public void setAge(String age) {
		Age = age;
	}
	public String getRecordNumber() {
		return RecordNumber;
	}
	public void setRecordNumber(String recordNumber) {
		RecordNumber = recordNumber;
	}
	public String getOriginalRecordNumber() {
		return OriginalRecordNumber;
	}
	public void setOriginalRecordNumber(String originalRecordNumber) {
		OriginalRecordNumber = originalRecordNumber;
	}
	public String getCrsCode() {
		return CrsCode;
	}
	public void setCrsCode(String crsCode) {
		CrsCode = crsCode;
	}
	public String getTicketControl() {
		return TicketControl;
	}
	public void setTicketControl(String ticketControl) {
		TicketControl = ticketControl;
	}
	public String getSegSubStatus() {
		return SegSubStatus;
	}
	public void setSegSubStatus(String segSubStatus) {
		SegSubStatus = segSubStatus;
	}
	public String getFirstName() {
		return FirstName;
	}
	public void setFirstName(String firstName) {
		FirstName = firstName;
	}
	public String getFromRecordNumber() {
		return FromRecordNumber;
	}
	public void setFromRecordNumber(String fromRecordNumber) {
		FromRecordNumber = fromRecordNumber;
	}
	public String getCompany() {
		return Company;
	}
	public void setCompany(String company) {
		Company = company;
	}
	public String getNameChangeCount() {
		return NameChangeCount;
	}
	public void setNameChangeCount(String nameChangeCount) {
		NameChangeCount = nameChangeCount;
	}
	public String getPickupID() {
		return PickupID;
	}
	public void setPickupID(String pickupID) {
		PickupID = pickupID;
	}
	/**
	 * Returns the nested object itself, so changes made through it show up in this person and in
	 * anything later marshalled from it.
	 */
	public Charges getCharges() {
		return Charges;
	}
	/**
	 * Accepts null, which leaves the Charges element out of marshalled output.
	 */
	public void setCharges(Charges charges) {
		Charges = charges;
	}
	public String getManualFare() {
		return ManualFare;
	}
	public void setManualFare(String manualFare) {
		ManualFare = manualFare;
	}
	public String getLapChildID() {
		return LapChildID;
	}
	public void setLapChildID(String lapChildID) {
		LapChildID = lapChildID;
	}
	public String getFFNum() {
		return FFNum;
	}
	public void setFFNum(String fFNum) {
		FFNum = fFNum;
	}
	public String getHasTickets() {
		return HasTickets;
	}
	public void setHasTickets(String hasTickets) {
		HasTickets = hasTickets;
	}
	public String getNationalityLaguageID() {
		return NationalityLaguageID;
	}
	public void setNationalityLaguageID(String nationalityLaguageID) {
		NationalityLaguageID = nationalityLaguageID;
	}
	public String getFareAmount() {
		return FareAmount;
	}
	public void setFareAmount(String fareAmount) {
		FareAmount = fareAmount;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getSeatAssignments() {
		return SeatAssignments;
	}
	public void setSeatAssignments(String seatAssignments) {
		SeatAssignments = seatAssignments;
	}
	public String getUseInventory() {
		return UseInventory;
	}
	public void setUseInventory(String useInventory) {
		UseInventory = useInventory;
	}
	public String getMiddleName() {
		return MiddleName;
	}
	public void setMiddleName(String middleName) {
		MiddleName = middleName;
	}
	public String getMarketingCode() {
		return MarketingCode;
	}
	public void setMarketingCode(String marketingCode) {
		MarketingCode = marketingCode;
	}
	public String getState() {
		return State;
	}
	public void setState(String state) {
		State = state;
	}
	public String getInsuranceConfNum() {
		return InsuranceConfNum;
	}
	public void setInsuranceConfNum(String insuranceConfNum) {
		InsuranceConfNum = insuranceConfNum;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getPTCID() {
		return PTCID;
	}
	public void setPTCID(String pTCID) {
		PTCID = pTCID;
	}
	public String getFareBasisSched() {
		return FareBasisSched;
	}
	public void setFareBasisSched(String fareBasisSched) {
		FareBasisSched = fareBasisSched;
	}
	public String getPaxActive() {
		return PaxActive;
	}
	public void setPaxActive(String paxActive) {
		PaxActive = paxActive;
	}
	public String getKnownTravNum() {
		return KnownTravNum;
	}
	public void setKnownTravNum(String knownTravNum) {
		KnownTravNum = knownTravNum;
	}
	public String getTicketNumber() {
		return TicketNumber;
	}
	public void setTicketNumber(String ticketNumber) {
		TicketNumber = ticketNumber;
	}
	public String getFareClassCode() {
		return FareClassCode;
	}
	public void setFareClassCode(String fareClassCode) {
		FareClassCode = fareClassCode;
	}
	/**
	 * Concatenation turns null fields into the text null and calls toString on the nested Charges
	 * object. The whole string is rebuilt on every call.
	 */
	@Override
	public String toString() {
		// A field added to the class must also be added here by hand, or it will be silently
		// absent from the text.
		return "AirlinePerson [FareBasisCode=" + FareBasisCode + ", Key=" + Key + ", DOB=" + DOB
				+ ", TicketControlModifiedDate=" + TicketControlModifiedDate + ", Bags=" + Bags + ", LastName="
				+ LastName + ", Weight=" + Weight + ", Address2=" + Address2 + ", MarketingOptIn=" + MarketingOptIn
				+ ", InsuranceTransID=" + InsuranceTransID + ", Postal=" + Postal + ", UIDisplayValue=" + UIDisplayValue
				+ ", ToRecordNumber=" + ToRecordNumber + ", RelationType=" + RelationType + ", EmergencyContactID="
				+ EmergencyContactID + ", CheckinStatus=" + CheckinStatus + ", InventoryOverbooked="
				+ InventoryOverbooked + ", WebFareType=" + WebFareType + ", InterlinedCarrierCode="
				+ InterlinedCarrierCode + ", Comments=" + Comments + ", RedressNum=" + RedressNum
				+ ", InterlinedSegment=" + InterlinedSegment + ", ResSegStatus=" + ResSegStatus + ", ProfileId="
				+ ProfileId + ", Country=" + Country + ", RecordLocator=" + RecordLocator + ", DropoffID=" + DropoffID
				+ ", Nationality=" + Nationality + ", Passport=" + Passport + ", SelecteeStatus=" + SelecteeStatus
				+ ", CappsStatus=" + CappsStatus + ", StoreFrontID=" + StoreFrontID + ", PrimaryPassenger="
				+ PrimaryPassenger + ", DisclosedEmergencyContact=" + DisclosedEmergencyContact + ", Gender=" + Gender
				+ ", TicketControlOwner=" + TicketControlOwner + ", ContactInfo=" + ContactInfo + ", PersonOrgID="
				+ PersonOrgID + ", TicketCouponNumber=" + TicketCouponNumber + ", WBCID=" + WBCID + ", Cabin=" + Cabin
				+ ", Age=" + Age + ", RecordNumber=" + RecordNumber + ", OriginalRecordNumber=" + OriginalRecordNumber
				+ ", CrsCode=" + CrsCode + ", TicketControl=" + TicketControl + ", SegSubStatus=" + SegSubStatus
				+ ", FirstName=" + FirstName + ", FromRecordNumber=" + FromRecordNumber + ", Company=" + Company
				+ ", NameChangeCount=" + NameChangeCount + ", PickupID=" + PickupID + ", Charges=" + Charges
				+ ", ManualFare=" + ManualFare + ", LapChildID=" + LapChildID + ", FFNum=" + FFNum + ", HasTickets="
				+ HasTickets + ", NationalityLaguageID=" + NationalityLaguageID + ", FareAmount=" + FareAmount
				+ ", Title=" + Title + ", City=" + City + ", SeatAssignments=" + SeatAssignments + ", UseInventory="
				+ UseInventory + ", MiddleName=" + MiddleName + ", MarketingCode=" + MarketingCode + ", State=" + State
				+ ", InsuranceConfNum=" + InsuranceConfNum + ", Address=" + Address + ", PTCID=" + PTCID
				+ ", FareBasisSched=" + FareBasisSched + ", PaxActive=" + PaxActive + ", KnownTravNum=" + KnownTravNum
				+ ", TicketNumber=" + TicketNumber + ", FareClassCode=" + FareClassCode + "]";
	}
	
	
	
}
