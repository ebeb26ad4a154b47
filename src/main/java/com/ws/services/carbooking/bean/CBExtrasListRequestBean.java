/*
 * Holds request inputs as Strings: pick-up and drop-off time, each split into day, month, year,
 * hour and minute, plus a drop-off location, a vehicle id, a price, the client IP and an agency
 * code. Plain accessors store and return each value as given, with no validation or defaults.
 */
package com.ws.services.carbooking.bean;

import com.ws.interaction.base.AbstractRequestBean;

/**
 * Extending AbstractRequestBean lets an instance be passed wherever that request base type is
 * accepted.
 */
public class CBExtrasListRequestBean extends AbstractRequestBean {

	
	
	/**
	 * Each time part is its own String, so "7" and "07" stay distinct. No date check, and no
	 * ordering check between pick-up and drop-off, happens here.
	 */
	private String pickUpDay; 
	private String pickUpMonth; 
	private String pickUpYear; 
	private String pickUpHour; 
	private String pickUpMinute; 
	
	private String	dropOffDay; 
	private String	dropOffMonth; 
	private String	dropOffYear; 
	private String	dropOffHour; 
	private String	dropOffMinute; 
	
	private String dropOffLocation;
	
	private String vehicleId;
	
	/**
	 * The price is text, not a number. Any parsing, and its failure on malformed input, happens in
	 * the caller.
	 */
	private String price;
	/**
	 * The client IP is kept as given, with no format check.
	 */
	private String clientIP;
	
	/**
	 * Set independently of every other field; it stays null until a caller sets it.
	 */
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

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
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
