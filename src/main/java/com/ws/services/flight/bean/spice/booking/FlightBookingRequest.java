/*
 * Collects what a flight booking call sends: the chosen flightKey and tripType, the lead
 * passenger's contact and address fields, the passenger list, payment and invoice values, and a
 * tripId. Several fields start with defaults, so a caller only has to set what differs. The class
 * has no behaviour beyond getters and setters, and nothing checks that the values agree with each
 * other.
 */
package com.ws.services.flight.bean.spice.booking;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.flight.bean.booking.Passenger;

import java.util.List;

public class FlightBookingRequest extends AbstractRequestBean {
	private String flightKey;
	private String tripType;
	/**
	 * These defaults are assigned when each instance is built. A setter called with null replaces
	 * a default with null; it does not restore the default.
	 */
	private String bookingType = "Api";
	private String bookingChannel = "b2e";
	private String deviceInfo = "Android";
	/**
	 * Empty-string defaults, like those for totalInvoice and WsMode, mean a reader gets "" rather
	 * than null when the value was never set.
	 */
	private String promoCode = "";
	private String promoValue = "";
	private String leadPxnEmail;
	private String leadPxnMobile;
	private String leadPxnCountry;
	private String leadPxnCity;
	private String leadPxnState;
	private String leadPxnAddress;
	/**
	 * paymentMode "cashcard" and domOrInt "domestic" apply unless overridden; nothing ties them to
	 * the flightKey or passenger data.
	 */
	private String paymentMode = "cashcard";
	private String totalInvoice = "";
	private String domOrInt = "domestic";
	/**
	 * Package-private and with no default, so it is null until setPassengerList is called.
	 */
	List<Passenger> passengerList;
	private String tripId;
	/**
	 * The field name starts with a capital letter, while its accessors are getWsMode and
	 * setWsMode.
	 */
	private String WsMode = "";

	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public String getFlightKey() {
		return flightKey;
	}

	public void setFlightKey(String flightKey) {
		this.flightKey = flightKey;
	}

	public String getBookingType() {
		return bookingType;
	}

	public void setBookingType(String bookingType) {
		this.bookingType = bookingType;
	}

	public String getBookingChannel() {
		return bookingChannel;
	}

	public void setBookingChannel(String bookingChannel) {
		this.bookingChannel = bookingChannel;
	}

	public String getDeviceInfo() {
		return deviceInfo;
	}

	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	public String getPromoValue() {
		return promoValue;
	}

	public void setPromoValue(String promoValue) {
		this.promoValue = promoValue;
	}

	public String getLeadPxnEmail() {
		return leadPxnEmail;
	}

	public void setLeadPxnEmail(String leadPxnEmail) {
		this.leadPxnEmail = leadPxnEmail;
	}

	public String getLeadPxnMobile() {
		return leadPxnMobile;
	}

	public void setLeadPxnMobile(String leadPxnMobile) {
		this.leadPxnMobile = leadPxnMobile;
	}

	public String getLeadPxnCountry() {
		return leadPxnCountry;
	}

	public void setLeadPxnCountry(String leadPxnCountry) {
		this.leadPxnCountry = leadPxnCountry;
	}

	public String getLeadPxnCity() {
		return leadPxnCity;
	}

	public void setLeadPxnCity(String leadPxnCity) {
		this.leadPxnCity = leadPxnCity;
	}

	public String getLeadPxnState() {
		return leadPxnState;
	}

	public void setLeadPxnState(String leadPxnState) {
		this.leadPxnState = leadPxnState;
	}

	public String getLeadPxnAddress() {
		return leadPxnAddress;
	}

	public void setLeadPxnAddress(String leadPxnAddress) {
		this.leadPxnAddress = leadPxnAddress;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getTotalInvoice() {
		return totalInvoice;
	}

	public void setTotalInvoice(String totalInvoice) {
		this.totalInvoice = totalInvoice;
	}

	public String getDomOrInt() {
		return domOrInt;
	}

	public void setDomOrInt(String domOrInt) {
		this.domOrInt = domOrInt;
	}

	/**
	 * Returns the stored list itself, so changes made through it are seen by this request.
	 */
	public List<Passenger> getPassengerList() {
		return passengerList;
	}

	/**
	 * Stores the caller's list reference, not a copy.
	 */
	public void setPassengerList(List<Passenger> passengerList) {
		this.passengerList = passengerList;
	}

	public String getTripId() {
		return tripId;
	}

	public void setTripId(String tripId) {
		this.tripId = tripId;
	}

	public String getWsMode() {
		return WsMode;
	}

	public void setWsMode(String wsMode) {
		// The assignment needs no this. because the parameter wsMode differs in case from the
		// field WsMode.
		WsMode = wsMode;
	}

}
