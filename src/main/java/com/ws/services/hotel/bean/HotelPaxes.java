/*
 * Serializable description of one guest, covering identity, travel document, address and contact
 * fields. All fifteen instance fields are Strings with matching getter and setter pairs that pass
 * values through untouched, so an unset field reads as null and no format is enforced.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class HotelPaxes implements Serializable {

	private static final long serialVersionUID = 1L;
	private String address;
	/**
	 * age stays text, so any numeric comparison on it needs parsing by the caller.
	 */
	private String age;
	private String city;
	private String country;
	private String document;
	private String documentType;
	private String email;
	private String gender;
	private String nationality;
	/**
	 * paxId is a String here, unlike the int paxId of HotelPassengerDetailsBean, so an empty or
	 * non-numeric identifier is accepted as is and an unset one is null rather than 0.
	 */
	private String paxId;
	private String paxName;
	private String phoneNo;
	private String postalCode;
	private String surname;
	/**
	 * type is free text; the bean defines no allowed values, so code that matches on it relies on
	 * the spellings callers put in.
	 */
	private String type;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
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

	public String getDocument() {
		return document;
	}

	public void setDocument(String document) {
		this.document = document;
	}

	public String getDocumentType() {
		return documentType;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getPaxId() {
		return paxId;
	}

	public void setPaxId(String paxId) {
		this.paxId = paxId;
	}

	public String getPaxName() {
		return paxName;
	}

	public void setPaxName(String paxName) {
		this.paxName = paxName;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
