/*
 * Gathers one passenger's data: plain Strings for identifiers, numbers and state, and references
 * to nested PassengerInfos, PassengerTypeInfos, PassengerProgram, PassengerInfo, Names and
 * PassengerTypeInfo objects. Some data can sit in two places, a direct object and a wrapper
 * holding one object of the same type. The class keeps no link between them, so a writer must set
 * both or readers must know which one is filled. Setters store references without copying, and
 * toString walks into each nested object, so printing a Passenger prints the whole tree beneath
 * it.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class Passenger {
	private String PassengerID;

	/**
	 * A plain String, unlike the PassengerProgram object field below; the two are never
	 * reconciled.
	 */
	private String PassengerPrograms;

	private String PassengerAddresses;

	private String PassengerFees;

	/**
	 * A wrapper holding one PassengerInfo. It and the direct PassengerInfo field further down can
	 * point to different objects or to the same one, and nothing here checks which.
	 */
	private PassengerInfos PassengerInfos;

	/**
	 * Same pairing as PassengerInfos: this wrapper and the direct PassengerTypeInfo field are set
	 * separately.
	 */
	private PassengerTypeInfos PassengerTypeInfos;

	private PassengerProgram PassengerProgram;

	private PassengerInfo PassengerInfo;

	private String FamilyNumber;

	private String PaxDiscountCode;

	/**
	 * The booking name is reachable only through Names, so reading it takes
	 * getNames().getBookingName(), and either step may return null.
	 */
	private Names Names;

	/**
	 * A String kept separate from PassengerInfants; setting one does not change the other.
	 */
	private String Infant;

	private String PseudoPassenger;

	private String CustomerNumber;

	private String State;

	private PassengerTypeInfo PassengerTypeInfo;

	private String PassengerTravelDocuments;

	private String PassengerInfants;

	/**
	 * Kept as text, so "10" and "010" are different values to String.equals even though they would
	 * parse to the same number.
	 */
	private String PassengerNumber;

	private String PassengerBags;

	public String getPassengerID() {
		return PassengerID;
	}

	public void setPassengerID(String PassengerID) {
		this.PassengerID = PassengerID;
	}

	public String getPassengerPrograms() {
		return PassengerPrograms;
	}

	public void setPassengerPrograms(String PassengerPrograms) {
		this.PassengerPrograms = PassengerPrograms;
	}

	public String getPassengerAddresses() {
		return PassengerAddresses;
	}

	public void setPassengerAddresses(String PassengerAddresses) {
		this.PassengerAddresses = PassengerAddresses;
	}

	public String getPassengerFees() {
		return PassengerFees;
	}

	public void setPassengerFees(String PassengerFees) {
		this.PassengerFees = PassengerFees;
	}

	public PassengerInfos getPassengerInfos() {
		return PassengerInfos;
	}

	public void setPassengerInfos(PassengerInfos PassengerInfos) {
		this.PassengerInfos = PassengerInfos;
	}

	public PassengerTypeInfos getPassengerTypeInfos() {
		return PassengerTypeInfos;
	}

	public void setPassengerTypeInfos(PassengerTypeInfos PassengerTypeInfos) {
		this.PassengerTypeInfos = PassengerTypeInfos;
	}

	public PassengerProgram getPassengerProgram() {
		return PassengerProgram;
	}

	public void setPassengerProgram(PassengerProgram PassengerProgram) {
		this.PassengerProgram = PassengerProgram;
	}

	public PassengerInfo getPassengerInfo() {
		return PassengerInfo;
	}

	public void setPassengerInfo(PassengerInfo PassengerInfo) {
		this.PassengerInfo = PassengerInfo;
	}

	public String getFamilyNumber() {
		return FamilyNumber;
	}

	public void setFamilyNumber(String FamilyNumber) {
		this.FamilyNumber = FamilyNumber;
	}

	public String getPaxDiscountCode() {
		return PaxDiscountCode;
	}

	public void setPaxDiscountCode(String PaxDiscountCode) {
		this.PaxDiscountCode = PaxDiscountCode;
	}

	public Names getNames() {
		return Names;
	}

	public void setNames(Names Names) {
		this.Names = Names;
	}

	public String getInfant() {
		return Infant;
	}

	public void setInfant(String Infant) {
		this.Infant = Infant;
	}

	public String getPseudoPassenger() {
		return PseudoPassenger;
	}

	public void setPseudoPassenger(String PseudoPassenger) {
		this.PseudoPassenger = PseudoPassenger;
	}

	public String getCustomerNumber() {
		return CustomerNumber;
	}

	public void setCustomerNumber(String CustomerNumber) {
		this.CustomerNumber = CustomerNumber;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public PassengerTypeInfo getPassengerTypeInfo() {
		return PassengerTypeInfo;
	}

	public void setPassengerTypeInfo(PassengerTypeInfo PassengerTypeInfo) {
		this.PassengerTypeInfo = PassengerTypeInfo;
	}

	public String getPassengerTravelDocuments() {
		return PassengerTravelDocuments;
	}

	public void setPassengerTravelDocuments(String PassengerTravelDocuments) {
		this.PassengerTravelDocuments = PassengerTravelDocuments;
	}

	public String getPassengerInfants() {
		return PassengerInfants;
	}

	public void setPassengerInfants(String PassengerInfants) {
		this.PassengerInfants = PassengerInfants;
	}

	public String getPassengerNumber() {
		return PassengerNumber;
	}

	public void setPassengerNumber(String PassengerNumber) {
		this.PassengerNumber = PassengerNumber;
	}

	public String getPassengerBags() {
		return PassengerBags;
	}

	public void setPassengerBags(String PassengerBags) {
		this.PassengerBags = PassengerBags;
	}

	@Override
	public String toString() {
		// Each nested object contributes its own toString, so when both the direct PassengerInfo
		// field and the PassengerInfos wrapper are set, one call here formats PassengerInfo data
		// twice.
		return "ClassPojo [PassengerID = " + PassengerID
				+ ", PassengerPrograms = " + PassengerPrograms
				+ ", PassengerAddresses = " + PassengerAddresses
				+ ", PassengerFees = " + PassengerFees + ", PassengerInfos = "
				+ PassengerInfos + ", PassengerTypeInfos = "
				+ PassengerTypeInfos + ", PassengerProgram = "
				+ PassengerProgram + ", PassengerInfo = " + PassengerInfo
				+ ", FamilyNumber = " + FamilyNumber + ", PaxDiscountCode = "
				+ PaxDiscountCode + ", Names = " + Names + ", Infant = "
				+ Infant + ", PseudoPassenger = " + PseudoPassenger
				+ ", CustomerNumber = " + CustomerNumber + ", State = " + State
				+ ", PassengerTypeInfo = " + PassengerTypeInfo
				+ ", PassengerTravelDocuments = " + PassengerTravelDocuments
				+ ", PassengerInfants = " + PassengerInfants
				+ ", PassengerNumber = " + PassengerNumber
				+ ", PassengerBags = " + PassengerBags + "]";
	}
}
