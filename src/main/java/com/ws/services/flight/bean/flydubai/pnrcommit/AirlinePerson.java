package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB binding for one passenger entry of a PNR commit reply. Every field maps to a child element
 * of the same name, including the capital first letter, so renaming a field changes the XML
 * element it reads and writes.
 */
@XmlRootElement(name = "AirlinePerson")
@XmlAccessorType(XmlAccessType.FIELD)
public class AirlinePerson
{

	/**
	 * With no name given, the element name defaults to the field name, so the capitalised field
	 * names must match the XML exactly; a mismatch leaves the field null without any error.
	 */
	@XmlElement
	private String	FareBasisCode;

	@XmlElement
	private String	Key;

	/**
	 * Kept as raw text. No date parsing happens here, so callers must parse it themselves and must
	 * handle null when the element is absent.
	 */
	@XmlElement
	private String	DOB;

	/**
	 * Raw text, like the other dates; the format is whatever the reply carries.
	 */
	@XmlElement
	private String	TicketControlModifiedDate;

	/**
	 * Numeric-looking values such as this one are held as String, so a blank or non-numeric value
	 * unmarshals without failing. Convert and check before doing arithmetic.
	 */
	@XmlElement
	private String	Bags;

	@XmlElement
	private String	LastName;

	/**
	 * Held as text, like Bags; parse it before any calculation.
	 */
	@XmlElement
	private String	Weight;

	@XmlElement
	private String	Address2;

	/**
	 * Flag-like values such as this one are plain strings, not booleans. Compare them against the
	 * exact text the reply uses.
	 */
	@XmlElement
	private String	MarketingOptIn;

	@XmlElement
	private String	InsuranceTransID;

	@XmlElement
	private String	Postal;

	@XmlElement
	private String	UIDisplayValue;

	@XmlElement
	private String	ToRecordNumber;

	@XmlElement
	private String	RelationType;

	@XmlElement
	private String	EmergencyContactID;

	@XmlElement
	private String	CheckinStatus;

	/**
	 * A string flag, not a boolean; see MarketingOptIn.
	 */
	@XmlElement
	private String	InventoryOverbooked;

	@XmlElement
	private String	WebFareType;

	@XmlElement
	private String	InterlinedCarrierCode;

	@XmlElement
	private String	Comments;

	@XmlElement
	private String	RedressNum;

	@XmlElement
	private String	InterlinedSegment;

	@XmlElement
	private String	ResSegStatus;

	@XmlElement
	private String	ProfileId;

	@XmlElement
	private String	Country;

	@XmlElement
	private String	RecordLocator;

	@XmlElement
	private String	DropoffID;

	@XmlElement
	private String	Nationality;

	@XmlElement
	private String	Passport;

	@XmlElement
	private String	SelecteeStatus;

	@XmlElement
	private String	CappsStatus;

	@XmlElement
	private String	StoreFrontID;

	@XmlElement
	private String	PrimaryPassenger;

	@XmlElement
	private String	DisclosedEmergencyContact;

	@XmlElement
	private String	Gender;

	@XmlElement
	private String	TicketControlOwner;

	@XmlElement
	private String	ContactInfo;

	@XmlElement
	private String	PersonOrgID;

	@XmlElement
	private String	TicketCouponNumber;

	@XmlElement
	private String	WBCID;

	@XmlElement
	private String	Cabin;

	/**
	 * Text rather than a number, so an empty element gives "" and an absent one gives null.
	 */
	@XmlElement
	private String	Age;

	@XmlElement
	private String	RecordNumber;

	@XmlElement
	private String	OriginalRecordNumber;

	@XmlElement
	private String	CrsCode;

	@XmlElement
	private String	TicketControl;

	@XmlElement
	private String	SegSubStatus;

	@XmlElement
	private String	FirstName;

	@XmlElement
	private String	FromRecordNumber;

	@XmlElement
	private String	Company;

	/**
	 * Held as a count in text form; parse it before comparing.
	 */
	@XmlElement
	private String	NameChangeCount;

	@XmlElement
	private String	PickupID;

	/**
	 * A nested element bound to the Charges type. It stays null when the element is missing, so
	 * check it before dereferencing.
	 */
	@XmlElement
	private Charges	Charges;

	@XmlElement
	private String	ManualFare;

	@XmlElement
	private String	LapChildID;

	@XmlElement
	private String	FFNum;

	/**
	 * A string flag, not a boolean.
	 */
	@XmlElement
	private String	HasTickets;

	/**
	 * The spelling is part of the bound element name; correcting it would stop this field from
	 * matching the reply.
	 */
	@XmlElement
	private String	NationalityLaguageID;

	/**
	 * An amount kept as text. Parse it with a decimal type rather than a float so no precision is
	 * lost.
	 */
	@XmlElement
	private String	FareAmount;

	@XmlElement
	private String	Title;

	@XmlElement
	private String	City;

	/**
	 * A nested element bound to SeatAssignments. It is null when absent, so guard it before
	 * reading seats.
	 */
	@XmlElement
	private SeatAssignments	SeatAssignments;

	@XmlElement
	private String	UseInventory;

	@XmlElement
	private String	MiddleName;

	@XmlElement
	private String	MarketingCode;

	@XmlElement
	private String	State;

	@XmlElement
	private String	InsuranceConfNum;

	@XmlElement
	private String	Address;

	/**
	 * The name is used as it stands; it must match the element name exactly.
	 */
	@XmlElement
	private String	PTCID;

	@XmlElement
	private String	FareBasisSched;

	/**
	 * A string flag, not a boolean.
	 */
	@XmlElement
	private String	PaxActive;

	@XmlElement
	private String	KnownTravNum;

	@XmlElement
	private String	TicketNumber;

	@XmlElement
	private String	FareClassCode;
	
	/**
	 * @return the fareBasisCode
	 */
	public String getFareBasisCode()
	{
		return FareBasisCode;
	}

	/**
	 * @param fareBasisCode
	 *            the fareBasisCode to set
	 */
	public void setFareBasisCode(String fareBasisCode)
	{
		FareBasisCode = fareBasisCode;
	}

	/**
	 * @return the key
	 */
	public String getKey()
	{
		return Key;
	}

	/**
	 * @param key
	 *            the key to set
	 */
	public void setKey(String key)
	{
		Key = key;
	}

	/**
	 * @return the dOB
	 */
	public String getDOB()
	{
		return DOB;
	}

	/**
	 * @param dOB
	 *            the dOB to set
	 */
	public void setDOB(String dOB)
	{
		DOB = dOB;
	}

	/**
	 * @return the ticketControlModifiedDate
	 */
	public String getTicketControlModifiedDate()
	{
		return TicketControlModifiedDate;
	}

	/**
	 * @param ticketControlModifiedDate
	 *            the ticketControlModifiedDate to set
	 */
	public void setTicketControlModifiedDate(String ticketControlModifiedDate)
	{
		TicketControlModifiedDate = ticketControlModifiedDate;
	}

	/**
	 * @return the bags
	 */
	public String getBags()
	{
		return Bags;
	}

	/**
	 * @param bags
	 *            the bags to set
	 */
	public void setBags(String bags)
	{
		Bags = bags;
	}

	/**
	 * @return the lastName
	 */
	public String getLastName()
	{
		return LastName;
	}

	/**
	 * @param lastName
	 *            the lastName to set
	 */
	public void setLastName(String lastName)
	{
		LastName = lastName;
	}

	/**
	 * @return the weight
	 */
	public String getWeight()
	{
		return Weight;
	}

	/**
	 * @param weight
	 *            the weight to set
	 */
	public void setWeight(String weight)
	{
		Weight = weight;
	}

	/**
	 * @return the address2
	 */
	public String getAddress2()
	{
		return Address2;
	}

	/**
	 * @param address2
	 *            the address2 to set
	 */
	public void setAddress2(String address2)
	{
		Address2 = address2;
	}

	/**
	 * @return the marketingOptIn
	 */
	public String getMarketingOptIn()
	{
		return MarketingOptIn;
	}

	/**
	 * @param marketingOptIn
	 *            the marketingOptIn to set
	 */
	public void setMarketingOptIn(String marketingOptIn)
	{
		MarketingOptIn = marketingOptIn;
	}

	/**
	 * @return the insuranceTransID
	 */
	public String getInsuranceTransID()
	{
		return InsuranceTransID;
	}

	/**
	 * @param insuranceTransID
	 *            the insuranceTransID to set
	 */
	public void setInsuranceTransID(String insuranceTransID)
	{
		InsuranceTransID = insuranceTransID;
	}

	/**
	 * @return the postal
	 */
	public String getPostal()
	{
		return Postal;
	}

	/**
	 * @param postal
	 *            the postal to set
	 */
	public void setPostal(String postal)
	{
		Postal = postal;
	}

	/**
	 * @return the uIDisplayValue
	 */
	public String getUIDisplayValue()
	{
		return UIDisplayValue;
	}

	/**
	 * @param uIDisplayValue
	 *            the uIDisplayValue to set
	 */
	public void setUIDisplayValue(String uIDisplayValue)
	{
		UIDisplayValue = uIDisplayValue;
	}

	/**
	 * @return the toRecordNumber
	 */
	public String getToRecordNumber()
	{
		return ToRecordNumber;
	}

	/**
	 * @param toRecordNumber
	 *            the toRecordNumber to set
	 */
	public void setToRecordNumber(String toRecordNumber)
	{
		ToRecordNumber = toRecordNumber;
	}

	/**
	 * @return the relationType
	 */
	public String getRelationType()
	{
		return RelationType;
	}

	/**
	 * @param relationType
	 *            the relationType to set
	 */
	public void setRelationType(String relationType)
	{
		RelationType = relationType;
	}

	/**
	 * @return the emergencyContactID
	 */
	public String getEmergencyContactID()
	{
		return EmergencyContactID;
	}

	/**
	 * @param emergencyContactID
	 *            the emergencyContactID to set
	 */
	public void setEmergencyContactID(String emergencyContactID)
	{
		EmergencyContactID = emergencyContactID;
	}

	/**
	 * @return the checkinStatus
	 */
	public String getCheckinStatus()
	{
		return CheckinStatus;
	}

	/**
	 * @param checkinStatus
	 *            the checkinStatus to set
	 */
	public void setCheckinStatus(String checkinStatus)
	{
		CheckinStatus = checkinStatus;
	}

	/**
	 * @return the inventoryOverbooked
	 */
	public String getInventoryOverbooked()
	{
		return InventoryOverbooked;
	}

	/**
	 * @param inventoryOverbooked
	 *            the inventoryOverbooked to set
	 */
	public void setInventoryOverbooked(String inventoryOverbooked)
	{
		InventoryOverbooked = inventoryOverbooked;
	}

	/**
	 * @return the webFareType
	 */
	public String getWebFareType()
	{
		return WebFareType;
	}

	/**
	 * @param webFareType
	 *            the webFareType to set
	 */
	public void setWebFareType(String webFareType)
	{
		WebFareType = webFareType;
	}

	/**
	 * @return the interlinedCarrierCode
	 */
	public String getInterlinedCarrierCode()
	{
		return InterlinedCarrierCode;
	}

	/**
	 * @param interlinedCarrierCode
	 *            the interlinedCarrierCode to set
	 */
	public void setInterlinedCarrierCode(String interlinedCarrierCode)
	{
		InterlinedCarrierCode = interlinedCarrierCode;
	}

	/**
	 * @return the comments
	 */
	public String getComments()
	{
		return Comments;
	}

	/**
	 * @param comments
	 *            the comments to set
	 */
	public void setComments(String comments)
	{
		Comments = comments;
	}

	/**
	 * @return the redressNum
	 */
	public String getRedressNum()
	{
		return RedressNum;
	}

	/**
	 * @param redressNum
	 *            the redressNum to set
	 */
	public void setRedressNum(String redressNum)
	{
		RedressNum = redressNum;
	}

	/**
	 * @return the interlinedSegment
	 */
	public String getInterlinedSegment()
	{
		return InterlinedSegment;
	}

	/**
	 * @param interlinedSegment
	 *            the interlinedSegment to set
	 */
	public void setInterlinedSegment(String interlinedSegment)
	{
		InterlinedSegment = interlinedSegment;
	}

	/**
	 * @return the resSegStatus
	 */
	public String getResSegStatus()
	{
		return ResSegStatus;
	}

	/**
	 * @param resSegStatus
	 *            the resSegStatus to set
	 */
	public void setResSegStatus(String resSegStatus)
	{
		ResSegStatus = resSegStatus;
	}

	/**
	 * @return the profileId
	 */
	public String getProfileId()
	{
		return ProfileId;
	}

	/**
	 * @param profileId
	 *            the profileId to set
	 */
	public void setProfileId(String profileId)
	{
		ProfileId = profileId;
	}

	/**
	 * @return the country
	 */
	public String getCountry()
	{
		return Country;
	}

	/**
	 * @param country
	 *            the country to set
	 */
	public void setCountry(String country)
	{
		Country = country;
	}

	/**
	 * @return the recordLocator
	 */
	public String getRecordLocator()
	{
		return RecordLocator;
	}

	/**
	 * @param recordLocator
	 *            the recordLocator to set
	 */
	public void setRecordLocator(String recordLocator)
	{
		RecordLocator = recordLocator;
	}

	/**
	 * @return the dropoffID
	 */
	public String getDropoffID()
	{
		return DropoffID;
	}

	/**
	 * @param dropoffID
	 *            the dropoffID to set
	 */
	public void setDropoffID(String dropoffID)
	{
		DropoffID = dropoffID;
	}

	/**
	 * @return the nationality
	 */
	public String getNationality()
	{
		return Nationality;
	}

	/**
	 * @param nationality
	 *            the nationality to set
	 */
	public void setNationality(String nationality)
	{
		Nationality = nationality;
	}

	/**
	 * @return the passport
	 */
	public String getPassport()
	{
		return Passport;
	}

	/**
	 * @param passport
	 *            the passport to set
	 */
	public void setPassport(String passport)
	{
		Passport = passport;
	}

	/**
	 * @return the selecteeStatus
	 */
	public String getSelecteeStatus()
	{
		return SelecteeStatus;
	}

	/**
	 * @param selecteeStatus
	 *            the selecteeStatus to set
	 */
	public void setSelecteeStatus(String selecteeStatus)
	{
		SelecteeStatus = selecteeStatus;
	}

	/**
	 * @return the cappsStatus
	 */
	public String getCappsStatus()
	{
		return CappsStatus;
	}

	/**
	 * @param cappsStatus
	 *            the cappsStatus to set
	 */
	public void setCappsStatus(String cappsStatus)
	{
		CappsStatus = cappsStatus;
	}

	/**
	 * @return the storeFrontID
	 */
	public String getStoreFrontID()
	{
		return StoreFrontID;
	}

	/**
	 * @param storeFrontID
	 *            the storeFrontID to set
	 */
	public void setStoreFrontID(String storeFrontID)
	{
		StoreFrontID = storeFrontID;
	}

	/**
	 * @return the primaryPassenger
	 */
	public String getPrimaryPassenger()
	{
		return PrimaryPassenger;
	}

	/**
	 * @param primaryPassenger
	 *            the primaryPassenger to set
	 */
	public void setPrimaryPassenger(String primaryPassenger)
	{
		PrimaryPassenger = primaryPassenger;
	}

	/**
	 * @return the disclosedEmergencyContact
	 */
	public String getDisclosedEmergencyContact()
	{
		return DisclosedEmergencyContact;
	}

	/**
	 * @param disclosedEmergencyContact
	 *            the disclosedEmergencyContact to set
	 */
	public void setDisclosedEmergencyContact(String disclosedEmergencyContact)
	{
		DisclosedEmergencyContact = disclosedEmergencyContact;
	}

	/**
	 * @return the gender
	 */
	public String getGender()
	{
		return Gender;
	}

	/**
	 * @param gender
	 *            the gender to set
	 */
	public void setGender(String gender)
	{
		Gender = gender;
	}

	/**
	 * @return the ticketControlOwner
	 */
	public String getTicketControlOwner()
	{
		return TicketControlOwner;
	}

	/**
	 * @param ticketControlOwner
	 *            the ticketControlOwner to set
	 */
	public void setTicketControlOwner(String ticketControlOwner)
	{
		TicketControlOwner = ticketControlOwner;
	}

	/**
	 * @return the contactInfo
	 */
	public String getContactInfo()
	{
		return ContactInfo;
	}

	/**
	 * @param contactInfo
	 *            the contactInfo to set
	 */
	public void setContactInfo(String contactInfo)
	{
		ContactInfo = contactInfo;
	}

	/**
	 * @return the personOrgID
	 */
	public String getPersonOrgID()
	{
		return PersonOrgID;
	}

	/**
	 * @param personOrgID
	 *            the personOrgID to set
	 */
	public void setPersonOrgID(String personOrgID)
	{
		PersonOrgID = personOrgID;
	}

	/**
	 * @return the ticketCouponNumber
	 */
	public String getTicketCouponNumber()
	{
		return TicketCouponNumber;
	}

	/**
	 * @param ticketCouponNumber
	 *            the ticketCouponNumber to set
	 */
	public void setTicketCouponNumber(String ticketCouponNumber)
	{
		TicketCouponNumber = ticketCouponNumber;
	}

	/**
	 * @return the wBCID
	 */
	public String getWBCID()
	{
		return WBCID;
	}

	/**
	 * @param wBCID
	 *            the wBCID to set
	 */
	public void setWBCID(String wBCID)
	{
		WBCID = wBCID;
	}

	/**
	 * @return the cabin
	 */
	public String getCabin()
	{
		return Cabin;
	}

	/**
	 * @param cabin
	 *            the cabin to set
	 */
	public void setCabin(String cabin)
	{
		Cabin = cabin;
	}

	/**
	 * @return the age
	 */
	public String getAge()
	{
		return Age;
	}

	/**
	 * @param age
	 *            the age to set
	 */
	public void setAge(String age)
	{
		Age = age;
	}

	/**
	 * @return the recordNumber
	 */
	public String getRecordNumber()
	{
		return RecordNumber;
	}

	/**
	 * @param recordNumber
	 *            the recordNumber to set
	 */
	public void setRecordNumber(String recordNumber)
	{
		RecordNumber = recordNumber;
	}

	/**
	 * @return the originalRecordNumber
	 */
	public String getOriginalRecordNumber()
	{
		return OriginalRecordNumber;
	}

	/**
	 * @param originalRecordNumber
	 *            the originalRecordNumber to set
	 */
	public void setOriginalRecordNumber(String originalRecordNumber)
	{
		OriginalRecordNumber = originalRecordNumber;
	}

	/**
	 * @return the crsCode
	 */
	public String getCrsCode()
	{
		return CrsCode;
	}

	/**
	 * @param crsCode
	 *            the crsCode to set
	 */
	public void setCrsCode(String crsCode)
	{
		CrsCode = crsCode;
	}

	/**
	 * @return the ticketControl
	 */
	public String getTicketControl()
	{
		return TicketControl;
	}

	/**
	 * @param ticketControl
	 *            the ticketControl to set
	 */
	public void setTicketControl(String ticketControl)
	{
		TicketControl = ticketControl;
	}

	/**
	 * @return the segSubStatus
	 */
	public String getSegSubStatus()
	{
		return SegSubStatus;
	}

	/**
	 * @param segSubStatus
	 *            the segSubStatus to set
	 */
	public void setSegSubStatus(String segSubStatus)
	{
		SegSubStatus = segSubStatus;
	}

	/**
	 * @return the firstName
	 */
	public String getFirstName()
	{
		return FirstName;
	}

	/**
	 * @param firstName
	 *            the firstName to set
	 */
	public void setFirstName(String firstName)
	{
		FirstName = firstName;
	}

	/**
	 * @return the fromRecordNumber
	 */
	public String getFromRecordNumber()
	{
		return FromRecordNumber;
	}

	/**
	 * @param fromRecordNumber
	 *            the fromRecordNumber to set
	 */
	public void setFromRecordNumber(String fromRecordNumber)
	{
		FromRecordNumber = fromRecordNumber;
	}

	/**
	 * @return the company
	 */
	public String getCompany()
	{
		return Company;
	}

	/**
	 * @param company
	 *            the company to set
	 */
	public void setCompany(String company)
	{
		Company = company;
	}

	/**
	 * @return the nameChangeCount
	 */
	public String getNameChangeCount()
	{
		return NameChangeCount;
	}

	/**
	 * @param nameChangeCount
	 *            the nameChangeCount to set
	 */
	public void setNameChangeCount(String nameChangeCount)
	{
		NameChangeCount = nameChangeCount;
	}

	/**
	 * @return the pickupID
	 */
	public String getPickupID()
	{
		return PickupID;
	}

	/**
	 * @param pickupID
	 *            the pickupID to set
	 */
	public void setPickupID(String pickupID)
	{
		PickupID = pickupID;
	}

	/**
	 * @return the charges
	 */
	public Charges getCharges()
	{
		return Charges;
	}

	/**
	 * @param charges
	 *            the charges to set
	 */
	public void setCharges(Charges charges)
	{
		Charges = charges;
	}

	/**
	 * @return the manualFare
	 */
	public String getManualFare()
	{
		return ManualFare;
	}

	/**
	 * @param manualFare
	 *            the manualFare to set
	 */
	public void setManualFare(String manualFare)
	{
		ManualFare = manualFare;
	}

	/**
	 * @return the lapChildID
	 */
	public String getLapChildID()
	{
		return LapChildID;
	}

	/**
	 * @param lapChildID
	 *            the lapChildID to set
	 */
	public void setLapChildID(String lapChildID)
	{
		LapChildID = lapChildID;
	}

	/**
	 * @return the fFNum
	 */
	public String getFFNum()
	{
		return FFNum;
	}

	/**
	 * @param fFNum
	 *            the fFNum to set
	 */
	public void setFFNum(String fFNum)
	{
		FFNum = fFNum;
	}

	/**
	 * @return the hasTickets
	 */
	public String getHasTickets()
	{
		return HasTickets;
	}

	/**
	 * @param hasTickets
	 *            the hasTickets to set
	 */
	public void setHasTickets(String hasTickets)
	{
		HasTickets = hasTickets;
	}

	/**
	 * @return the nationalityLaguageID
	 */
	public String getNationalityLaguageID()
	{
		return NationalityLaguageID;
	}

	/**
	 * @param nationalityLaguageID
	 *            the nationalityLaguageID to set
	 */
	public void setNationalityLaguageID(String nationalityLaguageID)
	{
		NationalityLaguageID = nationalityLaguageID;
	}

	/**
	 * @return the fareAmount
	 */
	public String getFareAmount()
	{
		return FareAmount;
	}

	/**
	 * @param fareAmount
	 *            the fareAmount to set
	 */
	public void setFareAmount(String fareAmount)
	{
		FareAmount = fareAmount;
	}

	/**
	 * @return the title
	 */
	public String getTitle()
	{
		return Title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title)
	{
		Title = title;
	}

	/**
	 * @return the city
	 */
	public String getCity()
	{
		return City;
	}

	/**
	 * @param city
	 *            the city to set
	 */
	public void setCity(String city)
	{
		City = city;
	}

	/**
	 * @return the seatAssignments
	 */
	public SeatAssignments getSeatAssignments()
	{
		return SeatAssignments;
	}

	/**
	 * @param seatAssignments
	 *            the seatAssignments to set
	 */
	public void setSeatAssignments(SeatAssignments seatAssignments)
	{
		SeatAssignments = seatAssignments;
	}

	/**
	 * @return the useInventory
	 */
	public String getUseInventory()
	{
		return UseInventory;
	}

	/**
	 * @param useInventory
	 *            the useInventory to set
	 */
	public void setUseInventory(String useInventory)
	{
		UseInventory = useInventory;
	}

	/**
	 * @return the middleName
	 */
	public String getMiddleName()
	{
		return MiddleName;
	}

	/**
	 * @param middleName
	 *            the middleName to set
	 */
	public void setMiddleName(String middleName)
	{
		MiddleName = middleName;
	}

	/**
	 * @return the marketingCode
	 */
	public String getMarketingCode()
	{
		return MarketingCode;
	}

	/**
	 * @param marketingCode
	 *            the marketingCode to set
	 */
	public void setMarketingCode(String marketingCode)
	{
		MarketingCode = marketingCode;
	}

	/**
	 * @return the state
	 */
	public String getState()
	{
		return State;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(String state)
	{
		State = state;
	}

	/**
	 * @return the insuranceConfNum
	 */
	public String getInsuranceConfNum()
	{
		return InsuranceConfNum;
	}

	/**
	 * @param insuranceConfNum
	 *            the insuranceConfNum to set
	 */
	public void setInsuranceConfNum(String insuranceConfNum)
	{
		InsuranceConfNum = insuranceConfNum;
	}

	/**
	 * @return the address
	 */
	public String getAddress()
	{
		return Address;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(String address)
	{
		Address = address;
	}

	/**
	 * @return the pTCID
	 */
	public String getPTCID()
	{
		return PTCID;
	}

	/**
	 * @param pTCID
	 *            the pTCID to set
	 */
	public void setPTCID(String pTCID)
	{
		PTCID = pTCID;
	}

	/**
	 * @return the fareBasisSched
	 */
	public String getFareBasisSched()
	{
		return FareBasisSched;
	}

	/**
	 * @param fareBasisSched
	 *            the fareBasisSched to set
	 */
	public void setFareBasisSched(String fareBasisSched)
	{
		FareBasisSched = fareBasisSched;
	}

	/**
	 * @return the paxActive
	 */
	public String getPaxActive()
	{
		return PaxActive;
	}

	/**
	 * @param paxActive
	 *            the paxActive to set
	 */
	public void setPaxActive(String paxActive)
	{
		PaxActive = paxActive;
	}

	/**
	 * @return the knownTravNum
	 */
	public String getKnownTravNum()
	{
		return KnownTravNum;
	}

	/**
	 * @param knownTravNum
	 *            the knownTravNum to set
	 */
	public void setKnownTravNum(String knownTravNum)
	{
		KnownTravNum = knownTravNum;
	}

	/**
	 * @return the ticketNumber
	 */
	public String getTicketNumber()
	{
		return TicketNumber;
	}

	/**
	 * @param ticketNumber
	 *            the ticketNumber to set
	 */
	public void setTicketNumber(String ticketNumber)
	{
		TicketNumber = ticketNumber;
	}

	/**
	 * @return the fareClassCode
	 */
	public String getFareClassCode()
	{
		return FareClassCode;
	}

	/**
	 * @param fareClassCode
	 *            the fareClassCode to set
	 */
	public void setFareClassCode(String fareClassCode)
	{
		FareClassCode = fareClassCode;
	}

	/**
	 * Lists every field in declaration order, including personal data such as DOB, Passport and
	 * ContactInfo, so anything that logs this output exposes those values. Null fields print as
	 * "null", and the nested Charges and SeatAssignments print through their own toString.
	 */
	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("AirlinePerson [FareBasisCode=");
		builder.append(FareBasisCode);
		builder.append(", Key=");
		builder.append(Key);
		builder.append(", DOB=");
		builder.append(DOB);
		builder.append(", TicketControlModifiedDate=");
		builder.append(TicketControlModifiedDate);
		builder.append(", Bags=");
		builder.append(Bags);
		builder.append(", LastName=");
		builder.append(LastName);
		builder.append(", Weight=");
		builder.append(Weight);
		builder.append(", Address2=");
		builder.append(Address2);
		builder.append(", MarketingOptIn=");
		builder.append(MarketingOptIn);
		builder.append(", InsuranceTransID=");
		builder.append(InsuranceTransID);
		builder.append(", Postal=");
		builder.append(Postal);
		builder.append(", UIDisplayValue=");
		builder.append(UIDisplayValue);
		builder.append(", ToRecordNumber=");
		builder.append(ToRecordNumber);
		builder.append(", RelationType=");
		builder.append(RelationType);
		builder.append(", EmergencyContactID=");
		builder.append(EmergencyContactID);
		builder.append(", CheckinStatus=");
		builder.append(CheckinStatus);
		builder.append(", InventoryOverbooked=");
		builder.append(InventoryOverbooked);
		builder.append(", WebFareType=");
		builder.append(WebFareType);
		builder.append(", InterlinedCarrierCode=");
		builder.append(InterlinedCarrierCode);
		builder.append(", Comments=");
		builder.append(Comments);
		builder.append(", RedressNum=");
		builder.append(RedressNum);
		builder.append(", InterlinedSegment=");
		builder.append(InterlinedSegment);
		builder.append(", ResSegStatus=");
		builder.append(ResSegStatus);
		builder.append(", ProfileId=");
		builder.append(ProfileId);
		builder.append(", Country=");
		builder.append(Country);
		builder.append(", RecordLocator=");
		builder.append(RecordLocator);
		builder.append(", DropoffID=");
		builder.append(DropoffID);
		builder.append(", Nationality=");
		builder.append(Nationality);
		builder.append(", Passport=");
		builder.append(Passport);
		builder.append(", SelecteeStatus=");
		builder.append(SelecteeStatus);
		builder.append(", CappsStatus=");
		builder.append(CappsStatus);
		builder.append(", StoreFrontID=");
		builder.append(StoreFrontID);
		builder.append(", PrimaryPassenger=");
		builder.append(PrimaryPassenger);
		builder.append(", DisclosedEmergencyContact=");
		builder.append(DisclosedEmergencyContact);
		builder.append(", Gender=");
		builder.append(Gender);
		builder.append(", TicketControlOwner=");
		builder.append(TicketControlOwner);
		builder.append(", ContactInfo=");
		builder.append(ContactInfo);
		builder.append(", PersonOrgID=");
		builder.append(PersonOrgID);
		builder.append(", TicketCouponNumber=");
		builder.append(TicketCouponNumber);
		builder.append(", WBCID=");
		builder.append(WBCID);
		builder.append(", Cabin=");
		builder.append(Cabin);
		builder.append(", Age=");
		builder.append(Age);
		builder.append(", RecordNumber=");
		builder.append(RecordNumber);
		builder.append(", OriginalRecordNumber=");
		builder.append(OriginalRecordNumber);
		builder.append(", CrsCode=");
		builder.append(CrsCode);
		builder.append(", TicketControl=");
		builder.append(TicketControl);
		builder.append(", SegSubStatus=");
		builder.append(SegSubStatus);
		builder.append(", FirstName=");
		builder.append(FirstName);
		builder.append(", FromRecordNumber=");
		builder.append(FromRecordNumber);
		builder.append(", Company=");
		builder.append(Company);
		builder.append(", NameChangeCount=");
		builder.append(NameChangeCount);
		builder.append(", PickupID=");
		builder.append(PickupID);
		builder.append(", Charges=");
		builder.append(Charges);
		builder.append(", ManualFare=");
		builder.append(ManualFare);
		builder.append(", LapChildID=");
		builder.append(LapChildID);
		builder.append(", FFNum=");
		builder.append(FFNum);
		builder.append(", HasTickets=");
		builder.append(HasTickets);
		builder.append(", NationalityLaguageID=");
		builder.append(NationalityLaguageID);
		builder.append(", FareAmount=");
		builder.append(FareAmount);
		builder.append(", Title=");
		builder.append(Title);
		builder.append(", City=");
		builder.append(City);
		builder.append(", SeatAssignments=");
		builder.append(SeatAssignments);
		builder.append(", UseInventory=");
		builder.append(UseInventory);
		builder.append(", MiddleName=");
		builder.append(MiddleName);
		builder.append(", MarketingCode=");
		builder.append(MarketingCode);
		builder.append(", State=");
		builder.append(State);
		builder.append(", InsuranceConfNum=");
		builder.append(InsuranceConfNum);
		builder.append(", Address=");
		builder.append(Address);
		builder.append(", PTCID=");
		builder.append(PTCID);
		builder.append(", FareBasisSched=");
		builder.append(FareBasisSched);
		builder.append(", PaxActive=");
		builder.append(PaxActive);
		builder.append(", KnownTravNum=");
		builder.append(KnownTravNum);
		builder.append(", TicketNumber=");
		builder.append(TicketNumber);
		builder.append(", FareClassCode=");
		builder.append(FareClassCode);
		builder.append("]");
		return builder.toString();
	}
}
