/*
 * Carries one car booking's details as a response object: pick-up and drop-off places and times,
 * the vehicle and its features, supplier references, driver contact data, extra notes, price
 * parts, a booking id, and an error code and message. Every value is a String that starts as null.
 * Each is read and written only through a plain getter and setter, with no parsing, checks or
 * defaults in between. Callers fill whichever fields they have, in any order, and read them back
 * exactly as set, so any format rules live with the code that sets and reads them.
 */
package com.ws.services.carbooking.bean;

import com.ws.interaction.base.AbstractResponseBean;

/**
 * Being an AbstractResponseBean lets an instance go wherever that base type is accepted. Every
 * field declared here is private and reached only through the accessors below.
 */
public class CBBookingInfoRespBean  extends AbstractResponseBean {

	
	/**
	 * Place fields come in matching pick-up and drop-off pairs. Setting one side never copies to
	 * or checks against the other, so both sides hold the same value only if a caller sets both.
	 */
	private String pickUpCountry;
	
	
	private String dropOffCountry;
	
	private String pickUpCity;
	
	private String dropOffCity;
	
	private String pickUpLocation;
	
	private String dropOffLocation;
	
	/**
	 * The location id is held apart from the location text, and nothing links the two. Changing
	 * one leaves the other as it was, so callers must update both to keep them consistent.
	 */
	private String pickUpLocationid;
	
	private String dropOffLocationid;
	
	/**
	 * Stored as a String rather than a boolean, so whatever marker the caller passes is kept
	 * verbatim; null means it was never set.
	 */
	private String pickUpOnAirport;
	
	private String pickUpAddress;
	
	private String pickUpTelephone;
	
	private String dropOffOnAirport;
	
	private String dropOffAddress;
	
	private String dropOffTelephone;
	
	/**
	 * The pick-up moment is split into five separate Strings for day, month, year, hour and
	 * minute. They are never combined or range-checked here, so an impossible combination is
	 * stored as readily as a real one.
	 */
	private String pickUpDay;
	
	private String pickUpMonth;
	
	private String pickUpYear;
	
	/**
	 * Hour and minute keep their exact text: "9" and "09" are each stored and returned as given.
	 * Any zero-padding a reader expects must be applied by whoever calls the setter.
	 */
	private String pickUpHour;
	
	private String pickUpMinute;
	
	/**
	 * Drop-off time uses the same five-part layout as pick-up. Nothing orders the two, so a
	 * drop-off earlier than the pick-up is not rejected.
	 */
	private String dropOffDay;
	
	private String dropOffMonth;
	
	private String dropOffYear;
	
	private String dropOffHour;
	
	private String dropOffMinute;
	
	private String vehicleId;
	
	/**
	 * The vehicle feature fields from here through unlimitedMileage are Strings too. A caller may
	 * store any text, an empty string or null, and each reader decides how to interpret it.
	 */
	private String automatic;
	
	
	private String aircon;
	
	
	private String airbag;
	
	
	private String petrol;
	
	
	/**
	 * Fields that start with a single lower-case letter followed by a capital have accessors such
	 * as getvGroup and setvGroup. Renaming those methods changes the property name that JavaBeans
	 * introspection derives from them.
	 */
	private String vGroup;
	
	
	private String doors;
	
	
	private String seats;
	
	
	private String fuelPolicy;
	
	
	private String freeCancellation;
	
	
	private String unlimitedMileage;
	
	
	private String vName;
	
	
	private String vDesc;
	
	
	private String imageURL;
	
	
	/**
	 * Supplier account, confirmation number and name are three independent Strings. The supplier
	 * name's accessors sit near the end of the class, apart from the other two.
	 */
	private String supplierAccountNo;
	
	
	private String supplierConfirmationNo;
	
	
	private String supplierName;
	
	
	/**
	 * Extras are held as a single String rather than a collection, so any list structure is
	 * encoded and decoded outside this class.
	 */
	private String extraList;
	
	
	/**
	 * Driver details, from first name to fax, are plain Strings with no format check on email,
	 * telephone or post code.
	 */
	private String driverFName;
	
	
	private String driverLName;
	
	
	private String driverTitle;
	
	
	private String driverCountry;
	
	
	private String driverCity;
	
	
	private String driverStreet;
	
	
	private String driverPostCode;
	
	
	private String driverEmail;
	
	
	private String driverTelephone;
	
	
	private String driverFax;
	
	
	/**
	 * The three additional-info fields are free text, stored exactly as set.
	 */
	private String addlInfoComments;
	
	
	private String addlInfoPickUpService;
	
	
	private String addlInfoDropOffService;
	
	
	private String airlineInfo;
	
	
	/**
	 * Price parts are Strings, so no arithmetic happens here. A value such as "12.50" stays text,
	 * and the caller must parse it, together with priceCurrency, before comparing or summing.
	 */
	private String priceCurrency;
	
	
	private String priceDeposit;
	
	
	private String priceDiscount;
	
	
	private String priceValue;
	
	
	/**
	 * The booking id sits beside errorCode and errorMsg, and no setter clears one group when
	 * another is set. A reused instance can therefore carry both an id and an error at once.
	 */
	private String bookingId;
	
	private String errorCode;
	
	
	private String errorMsg;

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

	public String getPickUpOnAirport() {
		return pickUpOnAirport;
	}

	public void setPickUpOnAirport(String pickUpOnAirport) {
		this.pickUpOnAirport = pickUpOnAirport;
	}

	public String getPickUpAddress() {
		return pickUpAddress;
	}

	public void setPickUpAddress(String pickUpAddress) {
		this.pickUpAddress = pickUpAddress;
	}

	public String getPickUpTelephone() {
		return pickUpTelephone;
	}

	public void setPickUpTelephone(String pickUpTelephone) {
		this.pickUpTelephone = pickUpTelephone;
	}

	public String getDropOffOnAirport() {
		return dropOffOnAirport;
	}

	public void setDropOffOnAirport(String dropOffOnAirport) {
		this.dropOffOnAirport = dropOffOnAirport;
	}

	public String getDropOffAddress() {
		return dropOffAddress;
	}

	public void setDropOffAddress(String dropOffAddress) {
		this.dropOffAddress = dropOffAddress;
	}

	public String getDropOffTelephone() {
		return dropOffTelephone;
	}

	public void setDropOffTelephone(String dropOffTelephone) {
		this.dropOffTelephone = dropOffTelephone;
	}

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

	public String getVehicleId() {
		return vehicleId;
	}

	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}

	public String getAutomatic() {
		return automatic;
	}

	public void setAutomatic(String automatic) {
		this.automatic = automatic;
	}

	public String getAircon() {
		return aircon;
	}

	public void setAircon(String aircon) {
		this.aircon = aircon;
	}

	public String getAirbag() {
		return airbag;
	}

	public void setAirbag(String airbag) {
		this.airbag = airbag;
	}

	public String getPetrol() {
		return petrol;
	}

	public void setPetrol(String petrol) {
		this.petrol = petrol;
	}

	public String getvGroup() {
		return vGroup;
	}

	public void setvGroup(String vGroup) {
		this.vGroup = vGroup;
	}

	public String getDoors() {
		return doors;
	}

	public void setDoors(String doors) {
		this.doors = doors;
	}

	public String getSeats() {
		return seats;
	}

	public void setSeats(String seats) {
		this.seats = seats;
	}

	public String getFuelPolicy() {
		return fuelPolicy;
	}

	public void setFuelPolicy(String fuelPolicy) {
		this.fuelPolicy = fuelPolicy;
	}

	public String getFreeCancellation() {
		return freeCancellation;
	}

	public void setFreeCancellation(String freeCancellation) {
		this.freeCancellation = freeCancellation;
	}

	public String getUnlimitedMileage() {
		return unlimitedMileage;
	}

	public void setUnlimitedMileage(String unlimitedMileage) {
		this.unlimitedMileage = unlimitedMileage;
	}

	/**
	 * getvName and getvDesc follow the same lower-case-letter naming as getvGroup, so their
	 * property names match their fields exactly.
	 */
	public String getvName() {
		return vName;
	}

	public void setvName(String vName) {
		this.vName = vName;
	}

	public String getvDesc() {
		return vDesc;
	}

	public void setvDesc(String vDesc) {
		this.vDesc = vDesc;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public String getSupplierAccountNo() {
		return supplierAccountNo;
	}

	public void setSupplierAccountNo(String supplierAccountNo) {
		this.supplierAccountNo = supplierAccountNo;
	}

	public String getSupplierConfirmationNo() {
		return supplierConfirmationNo;
	}

	public void setSupplierConfirmationNo(String supplierConfirmationNo) {
		this.supplierConfirmationNo = supplierConfirmationNo;
	}

	public String getDriverFName() {
		return driverFName;
	}

	public void setDriverFName(String driverFName) {
		this.driverFName = driverFName;
	}

	public String getDriverLName() {
		return driverLName;
	}

	public void setDriverLName(String driverLName) {
		this.driverLName = driverLName;
	}

	public String getDriverTitle() {
		return driverTitle;
	}

	public void setDriverTitle(String driverTitle) {
		this.driverTitle = driverTitle;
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

	public String getDriverEmail() {
		return driverEmail;
	}

	public void setDriverEmail(String driverEmail) {
		this.driverEmail = driverEmail;
	}

	public String getDriverTelephone() {
		return driverTelephone;
	}

	public void setDriverTelephone(String driverTelephone) {
		this.driverTelephone = driverTelephone;
	}

	public String getDriverFax() {
		return driverFax;
	}

	public void setDriverFax(String driverFax) {
		this.driverFax = driverFax;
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

	public String getPriceCurrency() {
		return priceCurrency;
	}

	public void setPriceCurrency(String priceCurrency) {
		this.priceCurrency = priceCurrency;
	}

	public String getPriceDeposit() {
		return priceDeposit;
	}

	public void setPriceDeposit(String priceDeposit) {
		this.priceDeposit = priceDeposit;
	}

	public String getPriceDiscount() {
		return priceDiscount;
	}

	public void setPriceDiscount(String priceDiscount) {
		this.priceDiscount = priceDiscount;
	}
		
	/**
	 * The accessors from here to the end are not in field order; priceValue's pair comes last even
	 * though its field follows priceDiscount.
	 */
	public String getBookingId() {
		return bookingId;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	
	public String getExtraList() {
		return extraList;
	}

	public void setExtraList(String extraList) {
		this.extraList = extraList;
	}

	public String getPriceValue() {
		return priceValue;
	}

	public void setPriceValue(String priceValue) {
		this.priceValue = priceValue;
	}

}
