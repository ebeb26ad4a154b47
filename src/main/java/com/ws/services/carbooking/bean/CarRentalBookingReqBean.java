/*
 * Adds driver, card, pricing, service and extra-selection fields to the inherited search request,
 * so an instance carries the search fields as well. Every added field is a plain String or
 * ArrayList<String> with a direct accessor pair, and the class does no validation, formatting or
 * cross-checking between fields.
 */
package com.ws.services.carbooking.bean;

import java.util.ArrayList;

/**
 * A booking, quote or quote conversion: the search it comes from plus driver, payment and extras.
 */
public class CarRentalBookingReqBean extends CarRentalSearchReqBean {
	/**
	 * acceptedPrice and acceptedCurrency are two unparsed strings. Nothing here checks that both
	 * are present together.
	 */
	private String acceptedCurrency;
	private String acceptedPrice;
	/**
	 * bookingId is independent of vehicleId and of the inherited search fields. The class does not
	 * require any particular combination of them.
	 */
	private String bookingId;
	private String cardHolder;
	/**
	 * cardNumber, ccv2, cardHolder and creditCardType are held as plain strings with no format or
	 * length check in this class.
	 */
	private String cardNumber;
	private String ccv2;
	private String comments;
	private String creditCardType;
	private String depositPayment;
	private String driverCity;
	private String driverCountry;
	private String driverEmail;
	/**
	 * The driver's details are spread over separate string fields. None is required here, and each
	 * stays null until set.
	 */
	private String driverFirstName;
	private String driverLastName;
	private String driverPostCode;
	private String driverStreet;
	private String driverTelephone;
	private String driverTitle;
	private String dropOffService;
	/**
	 * expirationMonth and expirationYear are separate strings. They are not parsed or compared
	 * with any date here.
	 */
	private String expirationMonth;
	private String expirationYear;
	private String flightNo;
	/**
	 * A String, not a boolean. It is not derived from, or checked against, extraListId or
	 * extraListAmount.
	 */
	private String isExtraSelected;
	private String pickUpService;
	private String vehicleId;
	/**
	 * Declared as ArrayList rather than List, so the setters accept only an ArrayList or a
	 * subclass of it.
	 */
	private ArrayList<String> extraListAmount;
	/**
	 * Nothing in this class ties extraListId to extraListAmount. Any pairing by index, and equal
	 * lengths, depend on the code that fills them.
	 */
	private ArrayList<String> extraListId;

	public String getAcceptedCurrency() {
		return acceptedCurrency;
	}
	public void setAcceptedCurrency(String acceptedCurrency) {
		this.acceptedCurrency = acceptedCurrency;
	}
	public String getAcceptedPrice() {
		return acceptedPrice;
	}
	public void setAcceptedPrice(String acceptedPrice) {
		this.acceptedPrice = acceptedPrice;
	}
	public String getBookingId() {
		return bookingId;
	}
	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}
	public String getCardHolder() {
		return cardHolder;
	}
	public void setCardHolder(String cardHolder) {
		this.cardHolder = cardHolder;
	}
	public String getCardNumber() {
		return cardNumber;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public String getCcv2() {
		return ccv2;
	}
	public void setCcv2(String ccv2) {
		this.ccv2 = ccv2;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public String getCreditCardType() {
		return creditCardType;
	}
	public void setCreditCardType(String creditCardType) {
		this.creditCardType = creditCardType;
	}
	public String getDepositPayment() {
		return depositPayment;
	}
	public void setDepositPayment(String depositPayment) {
		this.depositPayment = depositPayment;
	}
	public String getDriverCity() {
		return driverCity;
	}
	public void setDriverCity(String driverCity) {
		this.driverCity = driverCity;
	}
	public String getDriverCountry() {
		return driverCountry;
	}
	public void setDriverCountry(String driverCountry) {
		this.driverCountry = driverCountry;
	}
	public String getDriverEmail() {
		return driverEmail;
	}
	public void setDriverEmail(String driverEmail) {
		this.driverEmail = driverEmail;
	}
	public String getDriverFirstName() {
		return driverFirstName;
	}
	public void setDriverFirstName(String driverFirstName) {
		this.driverFirstName = driverFirstName;
	}
	public String getDriverLastName() {
		return driverLastName;
	}
	public void setDriverLastName(String driverLastName) {
		this.driverLastName = driverLastName;
	}
	public String getDriverPostCode() {
		return driverPostCode;
	}
	public void setDriverPostCode(String driverPostCode) {
		this.driverPostCode = driverPostCode;
	}
	public String getDriverStreet() {
		return driverStreet;
	}
	public void setDriverStreet(String driverStreet) {
		this.driverStreet = driverStreet;
	}
	public String getDriverTelephone() {
		return driverTelephone;
	}
	public void setDriverTelephone(String driverTelephone) {
		this.driverTelephone = driverTelephone;
	}
	public String getDriverTitle() {
		return driverTitle;
	}
	public void setDriverTitle(String driverTitle) {
		this.driverTitle = driverTitle;
	}
	public String getDropOffService() {
		return dropOffService;
	}
	public void setDropOffService(String dropOffService) {
		this.dropOffService = dropOffService;
	}
	public String getExpirationMonth() {
		return expirationMonth;
	}
	public void setExpirationMonth(String expirationMonth) {
		this.expirationMonth = expirationMonth;
	}
	public String getExpirationYear() {
		return expirationYear;
	}
	public void setExpirationYear(String expirationYear) {
		this.expirationYear = expirationYear;
	}
	public String getFlightNo() {
		return flightNo;
	}
	public void setFlightNo(String flightNo) {
		this.flightNo = flightNo;
	}
	public String getIsExtraSelected() {
		return isExtraSelected;
	}
	public void setIsExtraSelected(String isExtraSelected) {
		this.isExtraSelected = isExtraSelected;
	}
	public String getPickUpService() {
		return pickUpService;
	}
	public void setPickUpService(String pickUpService) {
		this.pickUpService = pickUpService;
	}
	public String getVehicleId() {
		return vehicleId;
	}
	public void setVehicleId(String vehicleId) {
		this.vehicleId = vehicleId;
	}
	public ArrayList<String> getExtraListAmount() {
		return extraListAmount;
	}
	/**
	 * Stores the caller's list reference without copying it, and null is accepted.
	 */
	public void setExtraListAmount(ArrayList<String> extraListAmount) {
		this.extraListAmount = extraListAmount;
	}
	public ArrayList<String> getExtraListId() {
		return extraListId;
	}
	public void setExtraListId(ArrayList<String> extraListId) {
		this.extraListId = extraListId;
	}
}
