/*
 * Gathers what a hotel booking request carries on top of HotelCancelConfirmRequestBean: agent and
 * lead guest contact data, card and payment details, guest and passenger lists, price bounds,
 * references and session data. Each field is a private value reached through plain accessors with
 * no validation or conversion. As a result, counts, prices and dates stay strings in whatever
 * format the caller sets. Lists and the payment map are held by reference, so the caller's later
 * changes show through the getters.
 */
package com.ws.services.hotel.bean;

import java.util.List;
import java.util.Map;

/**
 * As a subclass, an instance can be passed wherever a HotelCancelConfirmRequestBean is expected,
 * and it carries the booking fields along.
 */
public class HotelBookRequestBean extends HotelCancelConfirmRequestBean {

	private String agencyCurrencyCode;
	private String agentEmail;
	private String agentName;
	private String bookingCode;
	/**
	 * Card data is split into separate strings (CVC, holder, number, type and expiryDate below),
	 * and the class neither joins nor checks any of them.
	 */
	private String cardCVC;
	private String cardHolderName;
	private String cardNumber;
	private String cardType;
	private String clientReferenceNumber;
	private String elementComment;
	private String elementCommentType;
	/**
	 * Separate from agentEmail above, and neither value is copied into the other here.
	 */
	private String email;
	/**
	 * Kept as a string with no date parsing, so its format is whatever the caller supplies.
	 */
	private String expiryDate;
	private String externalBookingRef;
	private String externalItemRef;
	/**
	 * A single first and last name at the top level, independent of any names held inside
	 * guestDetailsList or paxes.
	 */
	private String firstName;
	/**
	 * Held by reference, and the class does not compare its size with noOfRooms or paxes.
	 */
	private List<GuestDetails> guestDetailsList;
	/**
	 * Stored next to paxNationality with no link between them, so neither setter fills the other.
	 */
	private String guestNationality;
	/**
	 * Client address and user agent are free strings with no format check.
	 */
	private String ipAddr;
	private String itemNumber;
	private String lastName;
	/**
	 * Price bounds are strings, and nothing here parses them or checks that the minimum stays
	 * below the maximum.
	 */
	private String maximumPrice;
	private String minimumPrice;
	private String mustBeUnique;
	/**
	 * Counts are strings, so a value such as 2 arrives as the text "2" and has to be parsed by
	 * whoever uses it.
	 */
	private String noOfRooms;
	private String numberOfNights;
	private String paxNationality;
	/**
	 * A second list of people alongside guestDetailsList, and the two are filled and read
	 * separately with neither derived from the other.
	 */
	private List<HotelPaxes> paxes;
	/**
	 * Key-value payment data held by reference; the class defines no keys, and a null map is
	 * stored as null.
	 */
	private Map<String, String> paymentInfoMap;
	/**
	 * Stored independently of paymentInfoMap and the card fields, and the class chooses no payment
	 * path from it.
	 */
	private String paymentType;
	private String phoneNumber;
	private String productCode;
	private String requestId;
	/**
	 * Kept as a string rather than a number, so no range check against any result list happens
	 * here.
	 */
	private String resultIndex;
	private String sessionId;
	private String userAgentData;
	private String gtaDynamicProperty;
	private String priceMode;

	public String getAgencyCurrencyCode() {
		return agencyCurrencyCode;
	}

	public void setAgencyCurrencyCode(String agencyCurrencyCode) {
		this.agencyCurrencyCode = agencyCurrencyCode;
	}

	public String getAgentEmail() {
		return agentEmail;
	}

	public void setAgentEmail(String agentEmail) {
		this.agentEmail = agentEmail;
	}

	public String getAgentName() {
		return agentName;
	}

	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}

	public String getBookingCode() {
		return bookingCode;
	}

	public void setBookingCode(String bookingCode) {
		this.bookingCode = bookingCode;
	}

	public String getCardCVC() {
		return cardCVC;
	}

	public void setCardCVC(String cardCVC) {
		this.cardCVC = cardCVC;
	}

	public String getCardHolderName() {
		return cardHolderName;
	}

	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getClientReferenceNumber() {
		return clientReferenceNumber;
	}

	public void setClientReferenceNumber(String clientReferenceNumber) {
		this.clientReferenceNumber = clientReferenceNumber;
	}

	public String getElementComment() {
		return elementComment;
	}

	public void setElementComment(String elementComment) {
		this.elementComment = elementComment;
	}

	public String getElementCommentType() {
		return elementCommentType;
	}

	public void setElementCommentType(String elementCommentType) {
		this.elementCommentType = elementCommentType;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getExternalBookingRef() {
		return externalBookingRef;
	}

	public void setExternalBookingRef(String externalBookingRef) {
		this.externalBookingRef = externalBookingRef;
	}

	public String getExternalItemRef() {
		return externalItemRef;
	}

	public void setExternalItemRef(String externalItemRef) {
		this.externalItemRef = externalItemRef;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public List<GuestDetails> getGuestDetailsList() {
		return guestDetailsList;
	}

	public void setGuestDetailsList(List<GuestDetails> guestDetailsList) {
		this.guestDetailsList = guestDetailsList;
	}

	public String getGuestNationality() {
		return guestNationality;
	}

	public void setGuestNationality(String guestNationality) {
		this.guestNationality = guestNationality;
	}

	public String getIpAddr() {
		return ipAddr;
	}

	public void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getMaximumPrice() {
		return maximumPrice;
	}

	public void setMaximumPrice(String maximumPrice) {
		this.maximumPrice = maximumPrice;
	}

	public String getMinimumPrice() {
		return minimumPrice;
	}

	public void setMinimumPrice(String minimumPrice) {
		this.minimumPrice = minimumPrice;
	}

	public String getMustBeUnique() {
		return mustBeUnique;
	}

	public void setMustBeUnique(String mustBeUnique) {
		this.mustBeUnique = mustBeUnique;
	}

	public String getNoOfRooms() {
		return noOfRooms;
	}

	public void setNoOfRooms(String noOfRooms) {
		this.noOfRooms = noOfRooms;
	}

	public String getNumberOfNights() {
		return numberOfNights;
	}

	public void setNumberOfNights(String numberOfNights) {
		this.numberOfNights = numberOfNights;
	}

	public String getPaxNationality() {
		return paxNationality;
	}

	public void setPaxNationality(String paxNationality) {
		this.paxNationality = paxNationality;
	}

	public List<HotelPaxes> getPaxes() {
		return paxes;
	}

	public void setPaxes(List<HotelPaxes> paxes) {
		this.paxes = paxes;
	}

	public Map<String, String> getPaymentInfoMap() {
		return paymentInfoMap;
	}

	/**
	 * Assigns the given map itself, so entries the caller adds later still appear through
	 * getPaymentInfoMap.
	 */
	public void setPaymentInfoMap(Map<String, String> paymentInfoMap) {
		this.paymentInfoMap = paymentInfoMap;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getResultIndex() {
		return resultIndex;
	}

	public void setResultIndex(String resultIndex) {
		this.resultIndex = resultIndex;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUserAgentData() {
		return userAgentData;
	}

	public void setUserAgentData(String userAgentData) {
		this.userAgentData = userAgentData;
	}

	public void setGtaDynamicProperty(String gtaDynamicProperty) {
		this.gtaDynamicProperty = gtaDynamicProperty;
	}

	public void setPriceMode(String priceMode) {
		this.priceMode = priceMode;
	}
}
