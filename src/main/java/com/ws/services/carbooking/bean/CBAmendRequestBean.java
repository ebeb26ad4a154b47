/*
 * Carries the string inputs of a request that names an existing booking by bookingId and gives new
 * pick-up and drop-off dates and times split into separate parts. It also holds a drop-off
 * location, contact and driver address details, additional-info text, airline info, client IP and
 * agency code, on top of what AbstractRequestBean carries. Every accessor is a plain get or set of
 * one field with no parsing, validation or default, so unset fields read as null.
 */
package com.ws.services.carbooking.bean;

import com.ws.interaction.base.AbstractRequestBean;

/**
 * As an AbstractRequestBean it can be passed to CarBookingThread, whose dispatch reads only the
 * inherited service name, so the connector chosen there has to cast it to reach these fields.
 */
public class CBAmendRequestBean extends AbstractRequestBean{
	
	/**
	 * Date parts stay separate strings, so a caller has to set day, month and year together;
	 * nothing here checks that they form a real date.
	 */
	private String pickUpDay;
	private String pickUpMonth;
	private String pickUpYear;
	/**
	 * Hour and minute are likewise stored verbatim, so "9" and "09" remain distinct values for
	 * whatever reads them.
	 */
	private String pickUpHour;
	private String pickUpMinute;
	private String dropOffDay;
	private String dropOffMonth;
	private String dropOffYear;
	private String dropOffHour;
	private String dropOffMinute;
	private String dropOffLocation ;
	/**
	 * A String, so any identifier format passes through unchanged, including empty text.
	 */
	private String bookingId ;
	private String email ;
	/**
	 * The driver address fields are independent; setting one neither clears nor requires the
	 * others.
	 */
	private String driverCountry ;
	private String driverCity ;
	private String driverStreet ;
	private String driverPostCode ;
	private String driverTelephone ;
	/**
	 * The three additional-info strings are free text; no code here ties the pick-up and drop-off
	 * service values to the location field.
	 */
	private String addlInfoComments ;
	private String addlInfoPickUpService ;
	private String addlInfoDropOffService ;
	private String airlineInfo ;
	/**
	 * Plain text as given; nothing here checks its format.
	 */
	private String clientIP;
	private String agencyCode;
	
	public String getPickUpDay() {
		return pickUpDay;
	}
	public void setPickUpDay(String pickUpDay) {
		this.pickUpDay = pickUpDay;
	}
	public String getPickUpMonth() {
		return pickUpMonth;
	}
	public void setPickUpMonth(String pickUpMonth) {
		this.pickUpMonth = pickUpMonth;
	}
	public String getPickUpYear() {
		return pickUpYear;
	}
	public void setPickUpYear(String pickUpYear) {
		this.pickUpYear = pickUpYear;
	}
	
	public String getPickUpHour() {
		return pickUpHour;
	}
	public void setPickUpHour(String pickUpHour) {
		this.pickUpHour = pickUpHour;
	}
	public String getPickUpMinute() {
		return pickUpMinute;
	}
	public void setPickUpMinute(String pickUpMinute) {
		this.pickUpMinute = pickUpMinute;
	}
	
	public String getDropOffDay() {
		return dropOffDay;
	}
	public void setDropOffDay(String dropOffDay) {
		this.dropOffDay = dropOffDay;
	}
	public String getDropOffMonth() {
		return dropOffMonth;
	}
	public void setDropOffMonth(String dropOffMonth) {
		this.dropOffMonth = dropOffMonth;
	}
	public String getDropOffYear() {
		return dropOffYear;
	}
	public void setDropOffYear(String dropOffYear) {
		this.dropOffYear = dropOffYear;
	}
	
	public String getDropOffHour() {
		return dropOffHour;
	}
	public void setDropOffHour(String dropOffHour) {
		this.dropOffHour = dropOffHour;
	}
	public String getDropOffMinute() {
		return dropOffMinute;
	}
	public void setDropOffMinute(String dropOffMinute) {
		this.dropOffMinute = dropOffMinute;
	}
	public String getDropOffLocation() {
		return dropOffLocation;
	}
	public void setDropOffLocation(String dropOffLocation) {
		this.dropOffLocation = dropOffLocation;
	}
	public String getBookingId() {
		return bookingId;
	}
	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getDriverCountry() {
		return driverCountry;
	}
	public void setDriverCountry(String driverCountry) {
		this.driverCountry = driverCountry;
	}
	public String getDriverCity() {
		return driverCity;
	}
	public void setDriverCity(String driverCity) {
		this.driverCity = driverCity;
	}
	public String getDriverStreet() {
		return driverStreet;
	}
	public void setDriverStreet(String driverStreet) {
		this.driverStreet = driverStreet;
	}
	public String getDriverPostCode() {
		return driverPostCode;
	}
	public void setDriverPostCode(String driverPostCode) {
		this.driverPostCode = driverPostCode;
	}
	public String getDriverTelephone() {
		return driverTelephone;
	}
	public void setDriverTelephone(String driverTelephone) {
		this.driverTelephone = driverTelephone;
	}
	public String getAddlInfoComments() {
		return addlInfoComments;
	}
	public void setAddlInfoComments(String addlInfoComments) {
		this.addlInfoComments = addlInfoComments;
	}
	public String getAddlInfoPickUpService() {
		return addlInfoPickUpService;
	}
	public void setAddlInfoPickUpService(String addlInfoPickUpService) {
		this.addlInfoPickUpService = addlInfoPickUpService;
	}
	public String getAddlInfoDropOffService() {
		return addlInfoDropOffService;
	}
	public void setAddlInfoDropOffService(String addlInfoDropOffService) {
		this.addlInfoDropOffService = addlInfoDropOffService;
	}
	public String getAirlineInfo() {
		return airlineInfo;
	}
	public void setAirlineInfo(String airlineInfo) {
		this.airlineInfo = airlineInfo;
	}
	public String getClientIP() {
		return clientIP;
	}
	public void setClientIP(String clientIP) {
		this.clientIP = clientIP;
	}
	public String getAgencyCode() {
		return agencyCode;
	}
	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}
	
	
	

}
