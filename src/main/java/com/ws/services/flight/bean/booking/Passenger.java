/*
 * Holds one traveller on a booking: name and title, type, age and date of birth, contact data
 * including an Address and a list of ContactInfo, passport details, frequent flyer numbers,
 * special service options, flags for the extras chosen, and ids that link the traveller to a
 * profile, a company and a ticket. Every value is stored as given, and no method derives or
 * validates anything, so keeping fields consistent, such as age against dob, is left to callers.
 */
package com.ws.services.flight.bean.booking;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson skips JSON properties with no matching setter here instead of failing on them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Passenger {
	/**
	 * Nested Address, null until set; the setter keeps the given object, so later edits to it show
	 * through this passenger.
	 */
	private Address address;
	/**
	 * A primitive int that defaults to 0, so an unset age reads the same as an age of 0; it is
	 * stored apart from dob.
	 */
	private int age;
	private String assignedTo;
	/**
	 * contactInfos sits beside the single contactNumber and email strings; nothing here keeps them
	 * in step.
	 */
	private List<ContactInfo> contactInfos;
	private String contactNumber;
	/**
	 * dob and the passport dates are plain strings in whatever format the caller supplies; nothing
	 * parses or checks them.
	 */
	private String dob;
	private String email;
	private String firstName;
	/**
	 * A map from string keys to string values, null until set; the setter stores the caller's map
	 * itself, so later puts on that map change this passenger too.
	 */
	private Map<String,String> frequentFlyerNumberMap;
	private String gender;
	private String lastName;
	private String middleName;
	private String nationality;
	/**
	 * Spelled passengerTattoNo; the accessors use the same spelling, so it is also the bean
	 * property name used for JSON.
	 */
	private String passengerTattoNo;
	private String passportDateOfExpiry;
	private String passportNumber;
	private String profileId;
	/**
	 * Null until set; the opted flags below are set separately, and nothing checks them against
	 * this list.
	 */
	private List<SpecialServiceOption> specialServiceOption;
	private String title;
	private String travellingWithPaxId;
	/**
	 * Free text; nothing here restricts its values.
	 */
	private String type;
	/**
	 * These four booleans default to false, so a passenger built without setting them counts as
	 * not opted and not lead; each flag is independent of the others.
	 */
	private boolean baggageServiceOpted;
	private boolean leadPassenger;
	private boolean mealServiceOpted;
	private boolean seatMapOpted;
	private String companyId;
	/**
	 * passengerNMNo and ticketNumber are opaque strings set by callers; nothing here generates or
	 * checks them.
	 */
	private String passengerNMNo;
	private String passportDateOfIssue;
	private String passportIssuingCountry;
	private String ticketNumber;

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getAssignedTo() {
		return assignedTo;
	}

	public void setAssignedTo(String assignedTo) {
		this.assignedTo = assignedTo;
	}

	public List<ContactInfo> getContactInfos() {
		return contactInfos;
	}

	public void setContactInfos(List<ContactInfo> contactInfos) {
		this.contactInfos = contactInfos;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public Map<String,String> getFrequentFlyerNumberMap() {
		return frequentFlyerNumberMap;
	}

	public void setFrequentFlyerNumberMap(Map<String,String> frequentFlyerNumberMap) {
		this.frequentFlyerNumberMap = frequentFlyerNumberMap;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getPassengerTattoNo() {
		return passengerTattoNo;
	}

	public void setPassengerTattoNo(String passengerTattoNo) {
		this.passengerTattoNo = passengerTattoNo;
	}

	public String getPassportDateOfExpiry() {
		return passportDateOfExpiry;
	}

	public void setPassportDateOfExpiry(String passportDateOfExpiry) {
		this.passportDateOfExpiry = passportDateOfExpiry;
	}

	public String getPassportNumber() {
		return passportNumber;
	}

	public void setPassportNumber(String passportNumber) {
		this.passportNumber = passportNumber;
	}

	public String getProfileId() {
		return profileId;
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}

	public List<SpecialServiceOption> getSpecialServiceOption() {
		return specialServiceOption;
	}

	public void setSpecialServiceOption(List<SpecialServiceOption> specialServiceOption) {
		this.specialServiceOption = specialServiceOption;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTravellingWithPaxId() {
		return travellingWithPaxId;
	}

	public void setTravellingWithPaxId(String travellingWithPaxId) {
		this.travellingWithPaxId = travellingWithPaxId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isBaggageServiceOpted() {
		return baggageServiceOpted;
	}

	public void setBaggageServiceOpted(boolean baggageServiceOpted) {
		this.baggageServiceOpted = baggageServiceOpted;
	}

	public boolean isLeadPassenger() {
		return leadPassenger;
	}

	public void setLeadPassenger(boolean leadPassenger) {
		this.leadPassenger = leadPassenger;
	}

	public boolean isMealServiceOpted() {
		return mealServiceOpted;
	}

	public void setMealServiceOpted(boolean mealServiceOpted) {
		this.mealServiceOpted = mealServiceOpted;
	}

	public boolean isSeatMapOpted() {
		return seatMapOpted;
	}

	public void setSeatMapOpted(boolean seatMapOpted) {
		this.seatMapOpted = seatMapOpted;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public String getPassengerNMNo() {
		return passengerNMNo;
	}

	public void setPassengerNMNo(String passengerNMNo) {
		this.passengerNMNo = passengerNMNo;
	}

	public String getPassportDateOfIssue() {
		return passportDateOfIssue;
	}

	public void setPassportDateOfIssue(String passportDateOfIssue) {
		this.passportDateOfIssue = passportDateOfIssue;
	}

	public String getPassportIssuingCountry() {
		return passportIssuingCountry;
	}

	public void setPassportIssuingCountry(String passportIssuingCountry) {
		this.passportIssuingCountry = passportIssuingCountry;
	}

	public String getTicketNumber() {
		return ticketNumber;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}
}
