/*
 * Describes one guest of a booking as a set of independent string fields, each set and read
 * through a plain accessor pair with no validation, defaults or derived values. Flags, age, run
 * number and codes are all text, so a lead-guest marker or an age is whatever string the caller
 * stored, and every field is null until set.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class GuestDetails implements Serializable {

	/**
	 * Fixed serialization version; keep it unchanged unless instances serialized earlier should
	 * stop deserializing.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Kept as a string rather than a boolean, so the bean imposes no fixed set of values; callers
	 * decide what marks the lead guest.
	 */
	private String isLeadGuest;
	private String guestType;
	private String tboGuestType;
	private String guestInRoom;
	private String guestTitle;
	private String guestFirstName;
	private String guestLastName;
	/**
	 * Age as text: nothing here checks that it is numeric or within a range.
	 */
	private String guestAge;
	private String guestNationalityCode;
	private String guestNationality;
	private String guestCode;
	private String guestRunNo;
	/**
	 * Stored separately from guestTitle; the bean never copies one into the other, so each must be
	 * set on its own.
	 */
	private String actualTitle;
	
	public String getIsLeadGuest() {
		return isLeadGuest;
	}
	public void setIsLeadGuest(String isLeadGuest) {
		this.isLeadGuest = isLeadGuest;
	}
	public String getGuestType() {
		return guestType;
	}
	public void setGuestType(String guestType) {
		this.guestType = guestType;
	}
	public String getGuestInRoom() {
		return guestInRoom;
	}
	public void setGuestInRoom(String guestInRoom) {
		this.guestInRoom = guestInRoom;
	}
	public String getGuestTitle() {
		return guestTitle;
	}
	public void setGuestTitle(String guestTitle) {
		this.guestTitle = guestTitle;
	}
	public String getGuestFirstName() {
		return guestFirstName;
	}
	public void setGuestFirstName(String guestFirstName) {
		this.guestFirstName = guestFirstName;
	}
	public String getGuestLastName() {
		return guestLastName;
	}
	public void setGuestLastName(String guestLastName) {
		this.guestLastName = guestLastName;
	}
	public String getGuestAge() {
		return guestAge;
	}
	public void setGuestAge(String guestAge) {
		this.guestAge = guestAge;
	}
	public String getGuestNationalityCode() {
		return guestNationalityCode;
	}
	public void setGuestNationalityCode(String guestNationalityCode) {
		this.guestNationalityCode = guestNationalityCode;
	}
	public String getGuestNationality() {
		return guestNationality;
	}
	public void setGuestNationality(String guestNationality) {
		this.guestNationality = guestNationality;
	}
	public String getGuestCode() {
		return guestCode;
	}
	public void setGuestCode(String guestCode) {
		this.guestCode = guestCode;
	}
	public String getGuestRunNo() {
		return guestRunNo;
	}
	public void setGuestRunNo(String guestRunNo) {
		this.guestRunNo = guestRunNo;
	}
	public String getTboGuestType() {
		return tboGuestType;
	}
	public void setTboGuestType(String tboGuestType) {
		this.tboGuestType = tboGuestType;
	}
	public String getActualTitle() {
		return actualTitle;
	}
	public void setActualTitle(String actualTitle) {
		this.actualTitle = actualTitle;
	}
	
}
