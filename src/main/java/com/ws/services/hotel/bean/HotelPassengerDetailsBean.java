/*
 * Serializable record of one traveller's personal, document and contact details, held as plain
 * fields behind getter and setter pairs that neither copy, convert nor validate. Every field other
 * than paxId is a String and reads as null until set; paxId is a primitive int.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class HotelPassengerDetailsBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String address;
	/**
	 * Age is free text here, so callers that need a number must parse it and handle null or
	 * non-numeric values themselves.
	 */
	private String age;
	private String country;
	private String document;
	private String documentType;
	private String name;
	private String nationality;
	/**
	 * As an int, paxId reads 0 when never set, which cannot be told apart from an explicit 0;
	 * HotelPaxes keeps its paxId as a String, so moving between the two needs Integer.parseInt or
	 * String.valueOf.
	 */
	private int paxId;
	private String postalCode;
	private String surname;
	private String title;
	private String travellerContactNo;
	private String travellerEmailId;
	/**
	 * travellerFullName is stored on its own; setting name and surname does not fill it, and
	 * setting it does not split into them.
	 */
	private String travellerFullName;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public int getPaxId() {
		return paxId;
	}

	public void setPaxId(int paxId) {
		this.paxId = paxId;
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTravellerContactNo() {
		return travellerContactNo;
	}

	public void setTravellerContactNo(String travellerContactNo) {
		this.travellerContactNo = travellerContactNo;
	}

	public String getTravellerEmailId() {
		return travellerEmailId;
	}

	public void setTravellerEmailId(String travellerEmailId) {
		this.travellerEmailId = travellerEmailId;
	}

	public String getTravellerFullName() {
		return travellerFullName;
	}

	public void setTravellerFullName(String travellerFullName) {
		this.travellerFullName = travellerFullName;
	}
}
