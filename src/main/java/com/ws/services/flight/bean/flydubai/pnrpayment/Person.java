/*
 * Mutable holder for one traveller's identity, travel document, contact and profile details.
 * Values are filled through setters and read back through getters, with no checks or conversion.
 * The summary package's Person extends it, so a field change here reaches both packages. The
 * Address and the contact list are stored and returned by reference, so later edits by a caller
 * show through.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import java.util.List;

public class Person {

	/**
	 * The numeric fields are primitives, so an ID that was never set reads as 0 and cannot be told
	 * apart from an explicit zero.
	 */
	private int personOrgID;
	private String firstName;
	private String middleName;
	private String lastName;
	/**
	 * Age sits beside DOB and is not derived from it; setting one leaves the other unchanged.
	 */
	private int age;
	/**
	 * DOB is free text; no date format is parsed or checked here.
	 */
	private String DOB;
	private String gender;
	private String title;
	private int nationalityLaguageID;
	private String relationType;
	private int WBCID;
	private int PTCID;
	private String PTC;
	/**
	 * A plain int; nothing in this class links it to, or checks it against, any personOrgID.
	 */
	private int travelsWithPersonOrgID;
	private String redressNumber;
	private String knownTravelerNumber;
	/**
	 * The booleans default to false when never set, so an unset flag and an explicit false look
	 * the same.
	 */
	private boolean marketingOptIn;
	private boolean useInventory;
	/**
	 * The type resolves to this package's Address, and the summary Address extends it, so either
	 * kind can be stored here.
	 */
	private Address address;
	private String company;
	private String comments;
	private String passport;
	private String nationality;
	/**
	 * A long, unlike the int IDs above, so profile IDs beyond the int range still fit.
	 */
	private long profileId;
	private boolean primaryPassenger;
	private String frequentFlyerNumber;
	/**
	 * This list holds this package's ContactInfo. The summary Person adds its own separate
	 * contactInfos list of the summary subtype.
	 */
	private List<ContactInfo> contactInfors;

	public int getPersonOrgID() {
		return personOrgID;
	}

	public void setPersonOrgID(int personOrgID) {
		this.personOrgID = personOrgID;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getDOB() {
		return DOB;
	}

	public void setDOB(String DOB) {
		this.DOB = DOB;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getNationalityLaguageID() {
		return nationalityLaguageID;
	}

	public void setNationalityLaguageID(int nationalityLaguageID) {
		this.nationalityLaguageID = nationalityLaguageID;
	}

	public String getRelationType() {
		return relationType;
	}

	public void setRelationType(String relationType) {
		this.relationType = relationType;
	}

	public int getWBCID() {
		return WBCID;
	}

	public void setWBCID(int WBCID) {
		this.WBCID = WBCID;
	}

	public int getPTCID() {
		return PTCID;
	}

	public void setPTCID(int PTCID) {
		this.PTCID = PTCID;
	}

	public String getPTC() {
		return PTC;
	}

	public void setPTC(String PTC) {
		this.PTC = PTC;
	}

	public int getTravelsWithPersonOrgID() {
		return travelsWithPersonOrgID;
	}

	public void setTravelsWithPersonOrgID(int travelsWithPersonOrgID) {
		this.travelsWithPersonOrgID = travelsWithPersonOrgID;
	}

	public String getRedressNumber() {
		return redressNumber;
	}

	public void setRedressNumber(String redressNumber) {
		this.redressNumber = redressNumber;
	}

	public String getKnownTravelerNumber() {
		return knownTravelerNumber;
	}

	public void setKnownTravelerNumber(String knownTravelerNumber) {
		this.knownTravelerNumber = knownTravelerNumber;
	}

	public boolean isMarketingOptIn() {
		return marketingOptIn;
	}

	public void setMarketingOptIn(boolean marketingOptIn) {
		this.marketingOptIn = marketingOptIn;
	}

	public boolean isUseInventory() {
		return useInventory;
	}

	public void setUseInventory(boolean useInventory) {
		this.useInventory = useInventory;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getPassport() {
		return passport;
	}

	public void setPassport(String passport) {
		this.passport = passport;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public long getProfileId() {
		return profileId;
	}

	public void setProfileId(long profileId) {
		this.profileId = profileId;
	}

	public boolean isPrimaryPassenger() {
		return primaryPassenger;
	}

	public void setPrimaryPassenger(boolean primaryPassenger) {
		this.primaryPassenger = primaryPassenger;
	}

	public void setFrequentFlyerNumber(String frequentFlyerNumber) {
		this.frequentFlyerNumber = frequentFlyerNumber;
	}

	public List<ContactInfo> getContactInfors() {
		return contactInfors;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so later additions to that list appear in
	 * this Person.
	 */
	public void setContactInfors(List<ContactInfo> contactInfors) {
		this.contactInfors = contactInfors;
	}
}
