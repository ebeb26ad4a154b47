/*
 * Holds one insured person: name, title, age, birth date, ids such as national ID and passport
 * number, contact fields and residency. Each accessor stores or returns its field unchanged, with
 * no validation or formatting.
 */
package com.ws.services.insurance.bean.policy;

public class Insured {
	/**
	 * age is an int, 0 until set, and is never derived from dateOfBirth or dob; a caller that sets
	 * a birth date must set age too if it is read.
	 */
	private int age;
	private String city;
	private String country;
	/**
	 * dateOfBirth and dob are two independent fields; setting one leaves the other null, so
	 * readers must know which one the writer filled.
	 */
	private String dateOfBirth;
	private String dob;
	private String email;
	private String firstname;
	private String id;
	private String nationalID;
	/**
	 * number and phoneType hold a single phone directly on the person, separate from the Phone
	 * class in this package.
	 */
	private String number;
	private String passportNumber;
	private String phoneType;
	private String province;
	/**
	 * residency is free text, separate from country and unchecked against it.
	 */
	private String residency;
	private String surname;
	private String text;
	private String title;

	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getDateOfBirth() {
		return dateOfBirth;
	}
	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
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
	public String getFirstname() {
		return firstname;
	}
	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getNationalID() {
		return nationalID;
	}
	public void setNationalID(String nationalID) {
		this.nationalID = nationalID;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getPassportNumber() {
		return passportNumber;
	}
	public void setPassportNumber(String passportNumber) {
		this.passportNumber = passportNumber;
	}
	public String getPhoneType() {
		return phoneType;
	}
	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getResidency() {
		return residency;
	}
	public void setResidency(String residency) {
		this.residency = residency;
	}
	public String getSurname() {
		return surname;
	}
	public void setSurname(String surname) {
		this.surname = surname;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
