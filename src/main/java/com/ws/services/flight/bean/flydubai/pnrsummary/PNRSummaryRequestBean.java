/*
 * Collects the inputs for a booking summary request: session and carrier settings, currencies,
 * comment, codes, address, contacts, passengers, payments, reservation info and segments. It
 * extends AbstractRequestBean, and every field is filled by its own setter with no checks. Five
 * values can be read back here: the security token, action type, carrier code, passengers and
 * segments.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import com.ws.interaction.base.AbstractRequestBean;
import java.util.List;

public class PNRSummaryRequestBean extends AbstractRequestBean {

	private String securityToken;
	private String actionType;
	private String accessibleCarrierCode;
	private String clientIPAddress;
	private String historicUserName;
	/**
	 * The carrier and display currencies are separate strings; nothing here converts between them.
	 */
	private String carrierCurrency;
	private String displayCurrency;
	private String comment;
	private String externalBookingID;
	private String IATANum;
	private String user;
	private String receiptLanguageID;
	private String promoCode;
	/**
	 * Address, ContactInfo, Person, Payment, ReservationInfo and Segment resolve to this package's
	 * summary subtypes, not to the base classes in other packages.
	 */
	private Address address;
	private List<ContactInfo> contactInfos;
	/**
	 * The lists are stored by reference, and the getters return those same lists, so changes by
	 * either side are shared.
	 */
	private List<Person> passengers;
	private List<Payment> payments;
	private ReservationInfo reservationInfo;
	private List<Segment> segments;

	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setAccessibleCarrierCode(String accessibleCarrierCode) {
		this.accessibleCarrierCode = accessibleCarrierCode;
	}

	public void setClientIPAddress(String clientIPAddress) {
		this.clientIPAddress = clientIPAddress;
	}

	public void setHistoricUserName(String historicUserName) {
		this.historicUserName = historicUserName;
	}

	public void setCarrierCurrency(String carrierCurrency) {
		this.carrierCurrency = carrierCurrency;
	}

	public void setDisplayCurrency(String displayCurrency) {
		this.displayCurrency = displayCurrency;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setExternalBookingID(String externalBookingID) {
		this.externalBookingID = externalBookingID;
	}

	public void setIATANum(String IATANum) {
		this.IATANum = IATANum;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setReceiptLanguageID(String receiptLanguageID) {
		this.receiptLanguageID = receiptLanguageID;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	public void setContactInfos(List<ContactInfo> contactInfos) {
		this.contactInfos = contactInfos;
	}

	public void setPassengers(List<Person> passengers) {
		this.passengers = passengers;
	}

	public void setPayments(List<Payment> payments) {
		this.payments = payments;
	}

	public void setReservationInfo(ReservationInfo reservationInfo) {
		this.reservationInfo = reservationInfo;
	}

	public void setSegments(List<Segment> segments) {
		this.segments = segments;
	}

	public String getSecurityToken() {
		return securityToken;
	}

	public String getActionType() {
		return actionType;
	}

	public String getAccessibleCarrierCode() {
		return accessibleCarrierCode;
	}

	public List<Person> getPassengers() {
		return passengers;
	}

	public List<Segment> getSegments() {
		return segments;
	}
}
