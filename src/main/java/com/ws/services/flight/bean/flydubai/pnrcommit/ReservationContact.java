/*
 * Binds one ReservationContact XML element to a flat object in which every child element, personal
 * details and identifiers alike, is held as a string. JAXB reads and writes the private fields
 * directly, so each field name is the exact element name and the accessors play no part in
 * binding. ReservationContacts collects these objects into an array, one per repeated element.
 * Nothing is parsed or validated: age, date of birth and flags stay text, and elements absent from
 * the input leave their fields null, which JAXB then omits on output.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ReservationContact")
@XmlAccessorType(XmlAccessType.FIELD)
public class ReservationContact {

	/**
	 * Field names keep the element names in their exact case, including all-capital ones such as
	 * WBCID and DOB, so renaming one breaks the match with the XML.
	 */
	@XmlElement
	private String WBCID;
	/**
	 * Age and DOB are separate strings; nothing here derives one from the other or checks that
	 * they agree.
	 */
	@XmlElement
	private String Age;
	@XmlElement
	private String Key;
	@XmlElement
	private String DOB;
	@XmlElement
	private String LastName;
	@XmlElement
	private String Address2;
	/**
	 * MarketingOptIn, like UseInventory, is a flag held as text, so callers must compare the
	 * string rather than test a boolean, and a missing element gives null rather than false.
	 */
	@XmlElement
	private String MarketingOptIn;
	@XmlElement
	private String Postal;
	@XmlElement
	private String VendorID;
	@XmlElement
	private String FirstName;
	@XmlElement
	private String RelationType;
	@XmlElement
	private String Company;
	@XmlElement
	private String Comments;
	@XmlElement
	private String RedressNum;
	/**
	 * ContactInfos is bound as a single string rather than as a nested type like Customers in
	 * PhysicalFlight.
	 */
	@XmlElement
	private String ContactInfos;
	/**
	 * Binding looks for an element spelled exactly like this field name, so it must stay as it is
	 * to keep matching the XML.
	 */
	@XmlElement
	private String NationalityLaguageID;
	@XmlElement
	private String ProfileId;
	@XmlElement
	private String Country;
	@XmlElement
	private String Title;
	@XmlElement
	private String City;
	@XmlElement
	private String Nationality;
	@XmlElement
	private String Passport;
	@XmlElement
	private String UseInventory;
	@XmlElement
	private String MiddleName;
	@XmlElement
	private String State;
	@XmlElement
	private String Address;
	@XmlElement
	private String Gender;
	@XmlElement
	private String PTCID;
	@XmlElement
	private String PersonOrgID;
	@XmlElement
	private String KnownTravNum;
	/**
	 * Setter parameters lower-case only the first letter, as in wBCID and dOB; JAXB ignores
	 * accessors under FIELD access, so these names matter only to Java callers.
	 */
	public String getWBCID() {
		return WBCID;
	}
	public void setWBCID(String wBCID) {
		WBCID = wBCID;
	}
	public String getAge() {
		return Age;
	}
	public void setAge(String age) {
		Age = age;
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
	public void setDOB(String dOB) {
		DOB = dOB;
	}
	public String getLastName() {
		return LastName;
	}
	public void setLastName(String lastName) {
		LastName = lastName;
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
	public String getPostal() {
		return Postal;
	}
	public void setPostal(String postal) {
		Postal = postal;
	}
	public String getVendorID() {
		return VendorID;
	}
	public void setVendorID(String vendorID) {
		VendorID = vendorID;
	}
	public String getFirstName() {
		return FirstName;
	}
	public void setFirstName(String firstName) {
		FirstName = firstName;
	}
	public String getRelationType() {
		return RelationType;
	}
	public void setRelationType(String relationType) {
		RelationType = relationType;
	}
	public String getCompany() {
		return Company;
	}
	public void setCompany(String company) {
		Company = company;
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
	public String getContactInfos() {
		return ContactInfos;
	}
	public void setContactInfos(String contactInfos) {
		ContactInfos = contactInfos;
	}
	public String getNationalityLaguageID() {
		return NationalityLaguageID;
	}
	public void setNationalityLaguageID(String nationalityLaguageID) {
		NationalityLaguageID = nationalityLaguageID;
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
	public String getState() {
		return State;
	}
	public void setState(String state) {
		State = state;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getGender() {
		return Gender;
	}
	public void setGender(String gender) {
		Gender = gender;
	}
	public String getPTCID() {
		return PTCID;
	}
	public void setPTCID(String pTCID) {
		PTCID = pTCID;
	}
	public String getPersonOrgID() {
		return PersonOrgID;
	}
	public void setPersonOrgID(String personOrgID) {
		PersonOrgID = personOrgID;
	}
	public String getKnownTravNum() {
		return KnownTravNum;
	}
	public void setKnownTravNum(String knownTravNum) {
		KnownTravNum = knownTravNum;
	}
	/**
	 * Prints every field, passport, date of birth and address included, so logging this output
	 * writes those values in full; absent fields show as null.
	 */
	@Override
	public String toString() {
		return "ReservationContact [WBCID=" + WBCID + ", Age=" + Age + ", Key=" + Key + ", DOB=" + DOB + ", LastName="
				+ LastName + ", Address2=" + Address2 + ", MarketingOptIn=" + MarketingOptIn + ", Postal=" + Postal
				+ ", VendorID=" + VendorID + ", FirstName=" + FirstName + ", RelationType=" + RelationType
				+ ", Company=" + Company + ", Comments=" + Comments + ", RedressNum=" + RedressNum + ", ContactInfos="
				+ ContactInfos + ", NationalityLaguageID=" + NationalityLaguageID + ", ProfileId=" + ProfileId
				+ ", Country=" + Country + ", Title=" + Title + ", City=" + City + ", Nationality=" + Nationality
				+ ", Passport=" + Passport + ", UseInventory=" + UseInventory + ", MiddleName=" + MiddleName
				+ ", State=" + State + ", Address=" + Address + ", Gender=" + Gender + ", PTCID=" + PTCID
				+ ", PersonOrgID=" + PersonOrgID + ", KnownTravNum=" + KnownTravNum + "]";
	}
	
	
	
	 
	
}
