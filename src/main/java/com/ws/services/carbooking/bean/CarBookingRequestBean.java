/*
 * Holds request inputs for car booking calls: pick-up and drop-off places, dates and times, a
 * vehicle id, booking id, email, cancel reason, client IP, agency code and a ServiceConfigModel
 * reference. Every field is reached through a plain getter and setter with no checks. Any field
 * may therefore be null, and callers choose which ones to fill for a given request.
 */
package com.ws.services.carbooking.bean;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.flight.config.ServiceConfigModel;

/**
 * Extending AbstractRequestBean lets an instance go wherever that request base type is accepted.
 */
public class CarBookingRequestBean extends AbstractRequestBean {
	
	private String pickUpCountry;
	private String dropOffCountry;
	private String pickUpCity;
	private String dropOffCity;
	private String pickUpLocation;
	private String dropOffLocation;
	private String pickUpLocationid;
	private String dropOffLocationid;
	/**
	 * The pick-up date uses unprefixed day, month and year, while drop-off uses dropOffDay,
	 * dropOffMonth and dropOffYear, so the accessor names differ between the two sides.
	 */
	private String day;
	private String month;
	private String year;
	/**
	 * Booking id, email and cancel reason sit beside the search fields. Nothing here requires them
	 * together, or rejects them when search fields are also set.
	 */
	private String bookingId;
	private String email;
	private String cancelReason;
	/**
	 * The only non-String field. The setter stores the reference it is given, so later changes to
	 * that ServiceConfigModel object are visible through this bean.
	 */
	private ServiceConfigModel serviceConfigModel;
	/**
	 * Stored as given, with no format check.
	 */
	private String clientIP;
	
	private String agencyCode;
	
	
	/**
	 * Held as text; nothing checks it against the location or date fields.
	 */
	private String vehicleId;
	/**
	 * Hour and minute accessors use lower-case tails, such as getPickUphour and getDropOffminute.
	 * That gives JavaBeans property names like pickUphour and dropOffminute, not the pickUpHour
	 * form used by CBExtrasListRequestBean.
	 */
	private String pickUphour;
	private String pickUpminute;
	private String dropOffDay;
	private String dropOffMonth;
	private String dropOffYear;
	private String dropOffhour;
	private String dropOffminute;

	
	public String getDay() {
		return day;
	}
	public void setDay(String day) {
		this.day = day;
	}
	public String getMonth() {
		return month;
	}
	public void setMonth(String month) {
		this.month = month;
	}
	public String getYear() {
		return year;
	}
	public void setYear(String year) {
		this.year = year;
	}
	public String getPickUpCountry() {
		return pickUpCountry;
	}
	public void setPickUpCountry(String pickUpCountry) {
		this.pickUpCountry = pickUpCountry;
	}
	public String getDropOffCountry() {
		return dropOffCountry;
	}
	public void setDropOffCountry(String dropOffCountry) {
		this.dropOffCountry = dropOffCountry;
	}
	public String getPickUpCity() {
		return pickUpCity;
	}
	public void setPickUpCity(String pickUpCity) {
		this.pickUpCity = pickUpCity;
	}
	public String getDropOffCity() {
		return dropOffCity;
	}
	public void setDropOffCity(String dropOffCity) {
		this.dropOffCity = dropOffCity;
	}
	public String getPickUpLocation() {
		return pickUpLocation;
	}
	public void setPickUpLocation(String pickUpLocation) {
		this.pickUpLocation = pickUpLocation;
	}
	public String getDropOffLocation() {
		return dropOffLocation;
	}
	public void setDropOffLocation(String dropOffLocation) {
		this.dropOffLocation = dropOffLocation;
	}
	public String getPickUpLocationid() {
		return pickUpLocationid;
	}
	public void setPickUpLocationid(String pickUpLocationid) {
		this.pickUpLocationid = pickUpLocationid;
	}
	public String getDropOffLocationid() {
		return dropOffLocationid;
	}
	public void setDropOffLocationid(String dropOffLocationid) {
		this.dropOffLocationid = dropOffLocationid;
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
	public ServiceConfigModel getServiceConfigModel() {
		return serviceConfigModel;
	}
	public void setServiceConfigModel(ServiceConfigModel serviceConfigModel) {
		this.serviceConfigModel = serviceConfigModel;
	}
	public String getCancelReason() {
		return cancelReason;
	}
	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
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
	public String getVehicleId() {
		return vehicleId;
	}
	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}
	public String getPickUphour() {
		return pickUphour;
	}
	public void setPickUphour(String pickUphour) {
		this.pickUphour = pickUphour;
	}
	public String getPickUpminute() {
		return pickUpminute;
	}
	public void setPickUpminute(String pickUpminute) {
		this.pickUpminute = pickUpminute;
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
	public String getDropOffhour() {
		return dropOffhour;
	}
	public void setDropOffhour(String dropOffhour) {
		this.dropOffhour = dropOffhour;
	}
	public String getDropOffminute() {
		return dropOffminute;
	}
	public void setDropOffminute(String dropOffminute) {
		this.dropOffminute = dropOffminute;
	}
	
	

}
