/*
 * Collects the inputs of an availability and pricing request: stay dates, city and hotel
 * identifiers, currency, language, client session data and the rooms wanted as a list of
 * RoomRequestBean. It extends AbstractRequestBean and adds only fields with getters and setters,
 * so it performs no validation. Dates, codes and indexes stay as the strings the caller supplies.
 */
package com.ws.services.hotel.bean;

import java.util.List;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelAvailAndPricingReqBean extends AbstractRequestBean {

	private String agencyCode;
	/**
	 * Check-in and check-out are plain strings, and nothing here parses them or checks that
	 * check-out falls after check-in.
	 */
	private String checkInDate;
	private String checkOutDate;
	private String cityCode;
	private String commission;
	private String currencyCode;
	/**
	 * Primitive int, so an unset duration reads as 0; it is stored apart from the two dates and is
	 * not computed from them.
	 */
	private int duration;
	private String fixedFormat;
	private String hotelCode;
	private String hotelID;
	private String ipAddr;
	/**
	 * Wrapper Boolean, so it is null until set, and unboxing it into a boolean while null throws
	 * NullPointerException.
	 */
	private Boolean isRoomAvailCall;
	private String language;
	/**
	 * The setter stores the caller's list reference itself, so later changes to that list show
	 * through getRateKey.
	 */
	private List<String> rateKey;
	private String resultIndex;
	private String roomCombinationIndex;
	/**
	 * Stored by reference like rateKey, and an empty list and a null list are both kept unchanged.
	 */
	private List<RoomRequestBean> roomList;
	private String sessionId;
	private String upselling;
	private String userAgentData;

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

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCommission() {
		return commission;
	}

	public void setCommission(String commission) {
		this.commission = commission;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public String getFixedFormat() {
		return fixedFormat;
	}

	public void setFixedFormat(String fixedFormat) {
		this.fixedFormat = fixedFormat;
	}

	public String getHotelCode() {
		return hotelCode;
	}

	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}

	public String getHotelID() {
		return hotelID;
	}

	public void setHotelID(String hotelID) {
		this.hotelID = hotelID;
	}

	public String getIpAddr() {
		return ipAddr;
	}

	public void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}

	/**
	 * Named with a get prefix rather than is, so bean introspection exposes the property as
	 * isRoomAvailCall.
	 */
	public Boolean getIsRoomAvailCall() {
		return isRoomAvailCall;
	}

	public void setIsRoomAvailCall(Boolean isRoomAvailCall) {
		this.isRoomAvailCall = isRoomAvailCall;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setRateKey(List<String> rateKey) {
		this.rateKey = rateKey;
	}

	public List<String> getRateKey() {
		return rateKey;
	}

	public String getResultIndex() {
		return resultIndex;
	}

	public void setResultIndex(String resultIndex) {
		this.resultIndex = resultIndex;
	}

	public String getRoomCombinationIndex() {
		return roomCombinationIndex;
	}

	public void setRoomCombinationIndex(String roomCombinationIndex) {
		this.roomCombinationIndex = roomCombinationIndex;
	}

	public List<RoomRequestBean> getRoomList() {
		return roomList;
	}

	public void setRoomList(List<RoomRequestBean> roomList) {
		this.roomList = roomList;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUpselling() {
		return upselling;
	}

	public void setUpselling(String upselling) {
		this.upselling = upselling;
	}

	public String getUserAgentData() {
		return userAgentData;
	}

	public void setUserAgentData(String userAgentData) {
		this.userAgentData = userAgentData;
	}
}
