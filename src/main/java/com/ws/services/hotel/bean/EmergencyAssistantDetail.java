/*
 * Stores contact details for an assistance service as six strings: the language, office hours,
 * three phone numbers and an out-of-office value. The class has plain accessors and a toString
 * that lists all six fields, and it does not implement Serializable.
 */
package com.ws.services.hotel.bean;

public class EmergencyAssistantDetail {

	private String assistanceLanguage;
	private String officeHours;
	/**
	 * The three number fields are independent and none is filled from another, so each one has to
	 * be set separately.
	 */
	private String internationalNumber;
	private String nationalNumber;
	private String localNumber;
	private String outOfOffice;


	public String getAssistanceLanguage() {
		return assistanceLanguage;
	}


	public void setAssistanceLanguage(String assistanceLanguage) {
		this.assistanceLanguage = assistanceLanguage;
	}


	public String getOfficeHours() {
		return officeHours;
	}


	public void setOfficeHours(String officeHours) {
		this.officeHours = officeHours;
	}


	public String getInternationalNumber() {
		return internationalNumber;
	}


	public void setInternationalNumber(String internationalNumber) {
		this.internationalNumber = internationalNumber;
	}


	public String getNationalNumber() {
		return nationalNumber;
	}


	public void setNationalNumber(String nationalNumber) {
		this.nationalNumber = nationalNumber;
	}


	public String getLocalNumber() {
		return localNumber;
	}


	public void setLocalNumber(String localNumber) {
		this.localNumber = localNumber;
	}


	public String getOutOfOffice() {
		return outOfOffice;
	}


	public void setOutOfOffice(String outOfOffice) {
		this.outOfOffice = outOfOffice;
	}


	/**
	 * Every field is included here, so unset values appear as "null" in the output.
	 */
	@Override
	public String toString() {
		return "EmergencyAssistantDetail [assistanceLanguage="
				+ assistanceLanguage + ", officeHours=" + officeHours
				+ ", internationalNumber=" + internationalNumber
				+ ", nationalNumber=" + nationalNumber + ", localNumber="
				+ localNumber + ", outOfOffice=" + outOfOffice + "]";
	}


}
