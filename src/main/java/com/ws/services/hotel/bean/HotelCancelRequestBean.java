/*
 * Carries the inputs for cancelling a hotel booking as a mutable holder: callers set each value
 * through its setter and read it back through the matching getter. Nothing here checks, converts
 * or defaults a value beyond Java's own rules, so references start as null and the two booleans
 * start as false. The fields fall into blocks of itinerary and card data, booking identifiers,
 * request tracing data and an agency code, and no method ties one block to another or needs calls
 * in a set order.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

import java.util.List;
import java.util.Map;

public class HotelCancelRequestBean extends AbstractRequestBean
 {
	private String itenaryNumber;
	private String exConfirmRoom;
	private String currencyCode;
	/**
	 * Stays false until setDom(true) is called, so a request built without it reads as the false
	 * case through isDom().
	 */
	private boolean isDom;
	private boolean isPack;
	/**
	 * The setter keeps the caller's map itself, not a copy, so later changes to that map show
	 * through getCardDetailMap(); keys and values are not checked.
	 */
	private Map<String,String> cardDetailMap;
	
	
	/**
	 * @return the itenaryNumber
	 */
	public String getItenaryNumber() {
		return itenaryNumber;
	}

	/**
	 * @param itenaryNumber the itenaryNumber to set
	 */
	public void setItenaryNumber(String itenaryNumber) {
		this.itenaryNumber = itenaryNumber;
	}

	/**
	 * @return the exConfirmRoom
	 */
	public String getExConfirmRoom() {
		return exConfirmRoom;
	}

	/**
	 * @param exConfirmRoom the exConfirmRoom to set
	 */
	public void setExConfirmRoom(String exConfirmRoom) {
		this.exConfirmRoom = exConfirmRoom;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode the currencyCode to set
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * Because the field is a primitive boolean, the getter is isDom rather than getDom, and under
	 * the JavaBeans convention the pair isDom/setDom forms the property dom, not isDom; the same
	 * holds for isPack/setPack and pack.
	 */
	public boolean isDom() {
		return isDom;
	}

	/**
	 * @param isDom the isDom to set
	 */
	public void setDom(boolean isDom) {
		this.isDom = isDom;
	}

	/**
	 * @return the isPack
	 */
	public boolean isPack() {
		return isPack;
	}

	/**
	 * @param isPack the isPack to set
	 */
	public void setPack(boolean isPack) {
		this.isPack = isPack;
	}
	
	
	/**
	 * @return the cardDetailMap
	 */
	public Map<String, String> getCardDetailMap() {
		return cardDetailMap;
	}

	/**
	 * @param cardDetailMap the cardDetailMap to set
	 */
	public void setCardDetailMap(Map<String, String> cardDetailMap) {
		this.cardDetailMap = cardDetailMap;
	}

	private String hotelReferenceID;
	private String bookingCode;
	/**
	 * Held as text rather than a boolean, so getIsConfirm/setIsConfirm expose it under the
	 * property name isConfirm, unlike the two boolean flags above.
	 */
	private String isConfirm;
	private String bookingType;
	private String refNo;
	private String penality;
	/**
	 * The field name starts with a capital, but the accessors still form the property
	 * reservationLocator; the setter assigns it without this. because the parameter name differs
	 * in case.
	 */
	private String ReservationLocator;
	/**
	 * One map of string keys to string values per room; the list is stored as given, so its order,
	 * its size and any null entries are whatever the caller built.
	 */
	private List<Map<String, String>> hotelRoomDetails;
	/**
	 * @return the hotelRoomDetails
	 */
	public List<Map<String, String>> getHotelRoomDetails() {
		return hotelRoomDetails;
	}

	/**
	 * @param hotelRoomDetails the hotelRoomDetails to set
	 */
	public void setHotelRoomDetails(List<Map<String, String>> hotelRoomDetails) {
		this.hotelRoomDetails = hotelRoomDetails;
	}

	public String getHotelReferenceID() {
		return hotelReferenceID;
	}

	public void setHotelReferenceID(String hotelReferenceID) {
		this.hotelReferenceID = hotelReferenceID;
	}

	public String getBookingCode() {
		return bookingCode;
	}

	public void setBookingCode(String bookingCode) {
		this.bookingCode = bookingCode;
	}

	/**
	 * @return the isConfirm
	 */
	public String getIsConfirm() {
		return isConfirm;
	}

	/**
	 * @param isConfirm
	 *            the isConfirm to set
	 */
	public void setIsConfirm(String isConfirm) {
		this.isConfirm = isConfirm;
	}

	public String getBookingType() {
		return bookingType;
	}

	public void setBookingType(String bookingType) {
		this.bookingType = bookingType;
	}

	public String getRefNo() {
		return refNo;
	}

	public void setRefNo(String refNo) {
		this.refNo = refNo;
	}

	public String getPenality() {
		return penality;
	}

	public void setPenality(String penality) {
		this.penality = penality;
	}

	public String getReservationLocator() {
		return ReservationLocator;
	}

	public void setReservationLocator(String reservationLocator) {
		ReservationLocator = reservationLocator;
	}
	
	private String bookingReference;
	private String requestDateTime;
	private String requestID;
	private String tourReference;
	private String sessionId;
	private String ipAddr;
	private String userAgentData;
	
	
	
	
	
	
	public String getBookingReference() {
		return bookingReference;
	}

	public void setBookingReference(String bookingReference) {
		this.bookingReference = bookingReference;
	}

	public String getRequestDateTime() {
		return requestDateTime;
	}

	public void setRequestDateTime(String requestDateTime) {
		this.requestDateTime = requestDateTime;
	}

	public String getRequestID() {
		return requestID;
	}

	public void setRequestID(String requestID) {
		this.requestID = requestID;
	}

	public String getTourReference() {
		return tourReference;
	}

	public void setTourReference(String tourReference) {
		this.tourReference = tourReference;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getIpAddr() {
		return ipAddr;
	}

	public void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}

	public String getUserAgentData() {
		return userAgentData;
	}

	public void setUserAgentData(String userAgentData) {
		this.userAgentData = userAgentData;
	}

	
	
	/**
	 * @return the agencyCode
	 */
	public String getAgencyCode() {
		return agencyCode;
	}

	/**
	 * @param agencyCode the agencyCode to set
	 */
	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}

	/**
	 * Declared after its accessors, which Java allows because methods may refer to fields declared
	 * later; like the other strings, it starts as null.
	 */
	private String agencyCode;

}
