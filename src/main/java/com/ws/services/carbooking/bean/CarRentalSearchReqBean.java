/*
 * Carries the inputs of a car rental search: pickup and drop-off location ids, dates split into
 * separate date, hour and minute strings, driver age, ad and place details, client and agency
 * identifiers, and markup settings. Every accessor here is a plain get or set with no validation,
 * and these fields add to whatever the class inherits from AbstractRequestBean.
 */
package com.ws.services.carbooking.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class CarRentalSearchReqBean extends AbstractRequestBean{

	private String pickupLocationId;
	/**
	 * Date, hour and minutes are separate text fields, so a caller building a timestamp must join
	 * them, and nothing here checks that drop-off falls after pickup.
	 */
	private String pickupDate;
	private String pickupHour;
	private String pickupMinutes;
	
	private String dropOffLocationId;
	private String dropOffDate;
	private String dropOffHour;
	private String dropOffMinutes;
	
	/**
	 * Kept as text, so an age check needs a parse first, and a blank value makes Integer.parseInt
	 * throw NumberFormatException.
	 */
	private String driverAge;
	
	private String adcamp;
	private String adplat;
	private String city;
	private String country;
	private String supplierInfo;
	 
	/**
	 * Both are stored exactly as given, with no format check.
	 */
	private String clientIP;
	private String agencyCode;
	/**
	 * Reads 0 until set; nothing here restricts it to particular values.
	 */
	private int markUpType;
	 
	/**
	 * A float here while CarRentalInfoBean keeps totalAgencyMarkUp as a double, so copying it
	 * across widens the value with float precision.
	 */
	private float totalAgencyMarkUp;
	 
	
	public int getMarkUpType() {
		return markUpType;
	}
	public void setMarkUpType(int markUpType) {
		this.markUpType = markUpType;
	}
	public float getTotalAgencyMarkUp() {
		return totalAgencyMarkUp;
	}
	public void setTotalAgencyMarkUp(float totalAgencyMarkUp) {
		this.totalAgencyMarkUp = totalAgencyMarkUp;
	}
	
	public String getSupplierInfo() {
		return supplierInfo;
	}
	public void setSupplierInfo(String supplierInfo) {
		this.supplierInfo = supplierInfo;
	}
	public String getPickupLocationId() {
		return pickupLocationId;
	}
	public void setPickupLocationId(String pickupLocationId) {
		this.pickupLocationId = pickupLocationId;
	}
	public String getPickupHour() {
		return pickupHour;
	}
	public void setPickupHour(String pickupHour) {
		this.pickupHour = pickupHour;
	}
	public String getPickupMinutes() {
		return pickupMinutes;
	}
	public void setPickupMinutes(String pickupMinutes) {
		this.pickupMinutes = pickupMinutes;
	}
	public String getDropOffLocationId() {
		return dropOffLocationId;
	}
	public void setDropOffLocationId(String dropOffLocationId) {
		this.dropOffLocationId = dropOffLocationId;
	}
	public String getDropOffHour() {
		return dropOffHour;
	}
	public void setDropOffHour(String dropOffHour) {
		this.dropOffHour = dropOffHour;
	}
	public String getDropOffMinutes() {
		return dropOffMinutes;
	}
	public void setDropOffMinutes(String dropOffMinutes) {
		this.dropOffMinutes = dropOffMinutes;
	}
	public String getDriverAge() {
		return driverAge;
	}
	public void setDriverAge(String driverAge) {
		this.driverAge = driverAge;
	}
	public String getAdcamp() {
		return adcamp;
	}
	public void setAdcamp(String adcamp) {
		this.adcamp = adcamp;
	}
	public String getAdplat() {
		return adplat;
	}
	public void setAdplat(String adplat) {
		this.adplat = adplat;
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
	
	public String getPickupDate() {
		return pickupDate;
	}
	public void setPickupDate(String pickupDate) {
		this.pickupDate = pickupDate;
	}
	public String getDropOffDate() {
		return dropOffDate;
	}
	public void setDropOffDate(String dropOffDate) {
		this.dropOffDate = dropOffDate;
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
