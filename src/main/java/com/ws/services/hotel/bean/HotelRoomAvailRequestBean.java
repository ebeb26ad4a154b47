/*
 * Room availability request built on AbstractRequestBean. It carries the stay dates, currency,
 * hotel and rate identifiers, client session and agent data, a destination description and a list
 * of RoomRequestBean entries. The class only holds these values and performs no checks, so dates,
 * counts and the room list can disagree without error.
 */
package com.ws.services.hotel.bean;

import java.util.List;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelRoomAvailRequestBean extends AbstractRequestBean {

	private String agencyCode;
	/**
	 * Check-in and check-out are strings with no format or order enforced; callers derive any
	 * night count themselves.
	 */
	private String checkInDate;
	private String checkOutDate;
	private String currencyCode;
	private String hotelID;
	/**
	 * A String rather than a boolean, so whatever token the caller sets is passed on unchanged and
	 * null means not set.
	 */
	private String includeHotelFeeBreakdown;
	private String ipAddr;
	private String rateCode;
	private String ratePlanCode;
	/**
	 * resultIndex is text, so a numeric value must be parsed by whoever uses it.
	 */
	private String resultIndex;
	/**
	 * The list reference is stored as given, so edits to it after setRoomList remain visible
	 * through this request; noOfRooms is a separate int and is not derived from this list's size.
	 */
	private List<RoomRequestBean> roomList;
	private String roomTypeCode;
	private String sessionId;
	private String userAgentData;
	private String cityCode;
	private String cityName;
	private String countryCode;
	private String countryName;
	private String destType;
	/**
	 * Both counts are primitive ints defaulting to 0, so a request never given them reads as zero
	 * for both rather than null.
	 */
	private int noOfRooms;
	private int totalPax;

	public String getAgencyCode() {
		return agencyCode;
	}

	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}

	public String getCheckInDate() {
		return checkInDate;
	}

	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public String getCheckOutDate() {
		return checkOutDate;
	}

	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getHotelID() {
		return hotelID;
	}

	public void setHotelID(String hotelID) {
		this.hotelID = hotelID;
	}

	public String getIncludeHotelFeeBreakdown() {
		return includeHotelFeeBreakdown;
	}

	public void setIncludeHotelFeeBreakdown(String includeHotelFeeBreakdown) {
		this.includeHotelFeeBreakdown = includeHotelFeeBreakdown;
	}

	public String getIpAddr() {
		return ipAddr;
	}

	public void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}

	public String getRateCode() {
		return rateCode;
	}

	public void setRateCode(String rateCode) {
		this.rateCode = rateCode;
	}

	public String getRatePlanCode() {
		return ratePlanCode;
	}

	public void setRatePlanCode(String ratePlanCode) {
		this.ratePlanCode = ratePlanCode;
	}

	public String getResultIndex() {
		return resultIndex;
	}

	public void setResultIndex(String resultIndex) {
		this.resultIndex = resultIndex;
	}

	public List<RoomRequestBean> getRoomList() {
		return roomList;
	}

	public void setRoomList(List<RoomRequestBean> roomList) {
		this.roomList = roomList;
	}

	public String getRoomTypeCode() {
		return roomTypeCode;
	}

	public void setRoomTypeCode(String roomTypeCode) {
		this.roomTypeCode = roomTypeCode;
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

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public void setDestType(String destType) {
		this.destType = destType;
	}

	public void setNoOfRooms(int noOfRooms) {
		this.noOfRooms = noOfRooms;
	}

	public void setTotalPax(int totalPax) {
		this.totalPax = totalPax;
	}
}
