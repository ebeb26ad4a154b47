/*
 * Holds the input for confirming a hotel booking cancellation as a plain mutable bean: callers
 * fill it through setters and read it back through getters, and it does no checking, parsing or
 * computing of its own. Amounts, rates, dates and counts are all kept as strings, so their format
 * is whatever the caller puts in. Booking and hotel identifiers sit beside separate lists and maps
 * for guests, rooms, prices and shipping data. toString joins the fields into one bracketed
 * string.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelCancelConfirmRequestBean extends AbstractRequestBean {

	private String guestHotelReview;
	
	/**
	 * bookingReference, hotelBookRefId and hotelReferenceId are three separate string identifiers.
	 * Nothing here keeps them in step, so each one must be set on its own.
	 */
	private String bookingReference;
	private String hotelImage;
	private String serviceProviderName;
	/**
	 * The amount is text, so any sum or comparison needs parsing by the caller. For example,
	 * "1500.00" is stored and returned exactly as given.
	 */
	private String totalAmount;
	private String hotelCancelPolicy;
	/**
	 * count is text as well, and no range is enforced. A value of "0", "-1" or a non-number passes
	 * through unchanged.
	 */
	private String count;
	private String tcSpAmount;
	private String tcRecommends;
	private String hotelReview;
	private String agentCommission;
	private String duration;
	private String countryName;
	private String price_mode;
	private String hotelDescription;
	private String hotelName;
	private String roomCodeNos;
	
	private String hotelBookRefId;
	private String userId;
	/**
	 * lastCancelDate, checkInDate, checkOutDate and transactionDate are unparsed strings. Any
	 * ordering between them, such as check-out after check-in, must be checked by whoever fills
	 * the bean.
	 */
	private String lastCancelDate;
	private String countryCode;
	private String starRatingCode;
	private String serviceProviderCode;
	/**
	 * The exchange rate is text and is never applied to totalAmount or any other amount inside
	 * this class.
	 */
	private String currencyExchangeRate;

	private String cityName;
	private String dispalyCurrencyINR;
	private String agentCommissionHide;
	private String checkInDate;

	private String checkOutDate;
	private String hotelReferenceId;
	private String currencyCode;
	private String cityCode;
	private String hotelCode;
	private String gtaRemark;
	
	/**
	 * This is a primitive, so it reads false until setPack is called. Because the accessors are
	 * named isPack and setPack, bean tools that bind by property name see it as "pack".
	 */
	private boolean isPack;
	/**
	 * Holds a list of keys rather than a single string. The setter stores the caller's list
	 * reference as is, with no copy.
	 */
	private List<String> rateKey;
	/**
	 * The field starts with an uppercase letter, but getRateCode and setRateCode expose it as the
	 * property "rateCode". The setter can assign without "this." only because its parameter
	 * differs from the field in case.
	 */
	private String RateCode;
	/**
	 * The accessors keep this exact spelling, so the bean property is named "ratePlanCOde".
	 */
	private String ratePlanCOde;
	/**
	 * As a primitive long this defaults to 0, so an unset id and an id of 0 cannot be told apart.
	 */
	private long uniqueId;
	private String transactionDate;
	
	/**
	 * shippingDetailMap maps each key to one string, while shippingDetailsMap on the next field
	 * maps each key to a list of strings. The two names differ by a single letter, so check which
	 * one a caller reads or writes.
	 */
	private Map<String,String> shippingDetailMap;
	private Map<String,String> requestedRemarkMap;
	
	private Map<String,List<String>> shippingDetailsMap;
	/**
	 * Each room list and guest list below is stored by reference through its setter. Changes the
	 * caller makes to a list after setting it show up here, and null is accepted.
	 */
	private List<HotelRoomPrice> roomsPrice;
	private List<RoomRequestBean> roomList;
	/**
	 * Adult names, titles, child names and child ages are held in separate lists. This class
	 * neither checks nor pairs their sizes or positions.
	 */
	private List<String> adultFirstNames;
	private List<String> adultLastNames;
	private List<String> titles;

	private List<String> childFirstNames;
	private List<String> childLastNames;
	private List<Integer> childAges;
	
	/**
	 * The type is declared as HashMap rather than Map, so the setter accepts only a HashMap or a
	 * subclass of it.
	 */
	private HashMap<String, String> bspCardDetailsMap;
	private List<Map<String,String>> hotelRoomDetails;
	
	/**
	 * uniqueNumber is a separate long from uniqueId. Both default to 0 when never set.
	 */
	private long uniqueNumber;

	private String requestType;
	private String remarks;

	private String agencyCode;
	
	
	public String getGuestHotelReview() {
		return guestHotelReview;
	}
	public void setGuestHotelReview(String guestHotelReview) {
		this.guestHotelReview = guestHotelReview;
	}
	public String getBookingReference() {
		return bookingReference;
	}
	public void setBookingReference(String bookingReference) {
		this.bookingReference = bookingReference;
	}
	public String getHotelImage() {
		return hotelImage;
	}
	public void setHotelImage(String hotelImage) {
		this.hotelImage = hotelImage;
	}
	public String getServiceProviderName() {
		return serviceProviderName;
	}
	public void setServiceProviderName(String serviceProviderName) {
		this.serviceProviderName = serviceProviderName;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public String getHotelCancelPolicy() {
		return hotelCancelPolicy;
	}
	public void setHotelCancelPolicy(String hotelCancelPolicy) {
		this.hotelCancelPolicy = hotelCancelPolicy;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getTcSpAmount() {
		return tcSpAmount;
	}
	public void setTcSpAmount(String tcSpAmount) {
		this.tcSpAmount = tcSpAmount;
	}
	public String getTcRecommends() {
		return tcRecommends;
	}
	public void setTcRecommends(String tcRecommends) {
		this.tcRecommends = tcRecommends;
	}
	public String getHotelReview() {
		return hotelReview;
	}
	public void setHotelReview(String hotelReview) {
		this.hotelReview = hotelReview;
	}
	public String getAgentCommission() {
		return agentCommission;
	}
	public void setAgentCommission(String agentCommission) {
		this.agentCommission = agentCommission;
	}
	public String getDuration() {
		return duration;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public String getCountryName() {
		return countryName;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	public String getPrice_mode() {
		return price_mode;
	}
	public void setPrice_mode(String price_mode) {
		this.price_mode = price_mode;
	}
	public String getHotelDescription() {
		return hotelDescription;
	}
	public void setHotelDescription(String hotelDescription) {
		this.hotelDescription = hotelDescription;
	}
	public String getHotelName() {
		return hotelName;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	public String getRoomCodeNos() {
		return roomCodeNos;
	}
	public void setRoomCodeNos(String roomCodeNos) {
		this.roomCodeNos = roomCodeNos;
	}
	public String getHotelBookRefId() {
		return hotelBookRefId;
	}
	public void setHotelBookRefId(String hotelBookRefId) {
		this.hotelBookRefId = hotelBookRefId;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getLastCancelDate() {
		return lastCancelDate;
	}
	public void setLastCancelDate(String lastCancelDate) {
		this.lastCancelDate = lastCancelDate;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getStarRatingCode() {
		return starRatingCode;
	}
	public void setStarRatingCode(String starRatingCode) {
		this.starRatingCode = starRatingCode;
	}
	public String getServiceProviderCode() {
		return serviceProviderCode;
	}
	public void setServiceProviderCode(String serviceProviderCode) {
		this.serviceProviderCode = serviceProviderCode;
	}
	public String getCurrencyExchangeRate() {
		return currencyExchangeRate;
	}
	public void setCurrencyExchangeRate(String currencyExchangeRate) {
		this.currencyExchangeRate = currencyExchangeRate;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getDispalyCurrencyINR() {
		return dispalyCurrencyINR;
	}
	public void setDispalyCurrencyINR(String dispalyCurrencyINR) {
		this.dispalyCurrencyINR = dispalyCurrencyINR;
	}
	public String getAgentCommissionHide() {
		return agentCommissionHide;
	}
	public void setAgentCommissionHide(String agentCommissionHide) {
		this.agentCommissionHide = agentCommissionHide;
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
	public String getHotelReferenceId() {
		return hotelReferenceId;
	}
	public void setHotelReferenceId(String hotelReferenceId) {
		this.hotelReferenceId = hotelReferenceId;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getCityCode() {
		return cityCode;
	}
	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}
	public String getHotelCode() {
		return hotelCode;
	}
	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}
	public String getGtaRemark() {
		return gtaRemark;
	}
	public void setGtaRemark(String gtaRemark) {
		this.gtaRemark = gtaRemark;
	}
	public boolean isPack() {
		return isPack;
	}
	/**
	 * The parameter is named like the field, so "this." is needed here. Without it the assignment
	 * would write the parameter to itself.
	 */
	public void setPack(boolean isPack) {
		this.isPack = isPack;
	}
	public List<String> getRateKey() {
		return rateKey;
	}
	/**
	 * The list is kept by reference, so a caller that later clears it also clears what getRateKey
	 * returns.
	 */
	public void setRateKey(List<String> rateKey) {
		this.rateKey = rateKey;
	}
	public String getRateCode() {
		return RateCode;
	}
	public void setRateCode(String rateCode) {
		RateCode = rateCode;
	}
	public String getRatePlanCOde() {
		return ratePlanCOde;
	}
	public void setRatePlanCOde(String ratePlanCOde) {
		this.ratePlanCOde = ratePlanCOde;
	}
	public long getUniqueId() {
		return uniqueId;
	}
	public void setUniqueId(long uniqueId) {
		this.uniqueId = uniqueId;
	}
	public String getTransactionDate() {
		return transactionDate;
	}
	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}
	public Map<String, String> getShippingDetailMap() {
		return shippingDetailMap;
	}
	public void setShippingDetailMap(Map<String, String> shippingDetailMap) {
		this.shippingDetailMap = shippingDetailMap;
	}
	public Map<String, String> getRequestedRemarkMap() {
		return requestedRemarkMap;
	}
	public void setRequestedRemarkMap(Map<String, String> requestedRemarkMap) {
		this.requestedRemarkMap = requestedRemarkMap;
	}
	public Map<String, List<String>> getShippingDetailsMap() {
		return shippingDetailsMap;
	}
	public void setShippingDetailsMap(Map<String, List<String>> shippingDetailsMap) {
		this.shippingDetailsMap = shippingDetailsMap;
	}
	public List<HotelRoomPrice> getRoomsPrice() {
		return roomsPrice;
	}
	public void setRoomsPrice(List<HotelRoomPrice> roomsPrice) {
		this.roomsPrice = roomsPrice;
	}
	public List<RoomRequestBean> getRoomList() {
		return roomList;
	}
	public void setRoomList(List<RoomRequestBean> roomList) {
		this.roomList = roomList;
	}
	public List<String> getAdultFirstNames() {
		return adultFirstNames;
	}
	public void setAdultFirstNames(List<String> adultFirstNames) {
		this.adultFirstNames = adultFirstNames;
	}
	public List<String> getAdultLastNames() {
		return adultLastNames;
	}
	public void setAdultLastNames(List<String> adultLastNames) {
		this.adultLastNames = adultLastNames;
	}
	public List<String> getTitles() {
		return titles;
	}
	public void setTitles(List<String> titles) {
		this.titles = titles;
	}
	public List<String> getChildFirstNames() {
		return childFirstNames;
	}
	public void setChildFirstNames(List<String> childFirstNames) {
		this.childFirstNames = childFirstNames;
	}
	public List<String> getChildLastNames() {
		return childLastNames;
	}
	public void setChildLastNames(List<String> childLastNames) {
		this.childLastNames = childLastNames;
	}
	public List<Integer> getChildAges() {
		return childAges;
	}
	public void setChildAges(List<Integer> childAges) {
		this.childAges = childAges;
	}
	public HashMap<String, String> getBspCardDetailsMap() {
		return bspCardDetailsMap;
	}
	/**
	 * The reference is kept by reference, like the other map setters.
	 */
	public void setBspCardDetailsMap(HashMap<String, String> bspCardDetailsMap) {
		this.bspCardDetailsMap = bspCardDetailsMap;
	}
	
	public List<Map<String, String>> getHotelRoomDetails() {
		return hotelRoomDetails;
	}
	public void setHotelRoomDetails(List<Map<String, String>> hotelRoomDetails) {
		this.hotelRoomDetails = hotelRoomDetails;
	}
	public long getUniqueNumber() {
		return uniqueNumber;
	}
	public void setUniqueNumber(long uniqueNumber) {
		this.uniqueNumber = uniqueNumber;
	}
	public String getRequestType() {
		return requestType;
	}
	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public String getAgencyCode() {
		return agencyCode;
	}
	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}
	@Override
	public String toString() {
		// Null fields print as the word null, so an unset hotelName appears as "hotelName=null",
		// while unset longs print as 0 and isPack as false. Lists and maps use their own toString,
		// so nested HotelRoomPrice and RoomRequestBean elements print however those classes define
		// it.
		return "HotelCancelConfirmRequestBean [guestHotelReview=" + guestHotelReview + ", bookingReference="
				+ bookingReference + ", hotelImage=" + hotelImage + ", serviceProviderName=" + serviceProviderName
				+ ", totalAmount=" + totalAmount + ", hotelCancelPolicy=" + hotelCancelPolicy + ", count=" + count
				+ ", tcSpAmount=" + tcSpAmount + ", tcRecommends=" + tcRecommends + ", hotelReview=" + hotelReview
				+ ", agentCommission=" + agentCommission + ", duration=" + duration + ", countryName=" + countryName
				+ ", price_mode=" + price_mode + ", hotelDescription=" + hotelDescription + ", hotelName=" + hotelName
				+ ", roomCodeNos=" + roomCodeNos + ", hotelBookRefId=" + hotelBookRefId + ", userId=" + userId
				+ ", lastCancelDate=" + lastCancelDate + ", countryCode=" + countryCode + ", starRatingCode="
				+ starRatingCode + ", serviceProviderCode=" + serviceProviderCode + ", currencyExchangeRate="
				+ currencyExchangeRate + ", cityName=" + cityName + ", dispalyCurrencyINR=" + dispalyCurrencyINR
				+ ", agentCommissionHide=" + agentCommissionHide + ", checkInDate=" + checkInDate + ", checkOutDate="
				+ checkOutDate + ", hotelReferenceId=" + hotelReferenceId + ", currencyCode=" + currencyCode
				+ ", cityCode=" + cityCode + ", hotelCode=" + hotelCode + ", gtaRemark=" + gtaRemark + ", isPack="
				+ isPack + ", rateKey=" + rateKey + ", RateCode=" + RateCode + ", ratePlanCOde=" + ratePlanCOde
				+ ", uniqueId=" + uniqueId + ", transactionDate=" + transactionDate + ", shippingDetailMap="
				+ shippingDetailMap + ", requestedRemarkMap=" + requestedRemarkMap + ", shippingDetailsMap="
				+ shippingDetailsMap + ", roomsPrice=" + roomsPrice + ", roomList=" + roomList + ", adultFirstNames="
				+ adultFirstNames + ", adultLastNames=" + adultLastNames + ", titles=" + titles + ", childFirstNames="
				+ childFirstNames + ", childLastNames=" + childLastNames + ", childAges=" + childAges
				+ ", bspCardDetailsMap=" + bspCardDetailsMap + ", hotelRoomDetails=" + hotelRoomDetails
				+ ", uniqueNumber=" + uniqueNumber + ", requestType=" + requestType + ", remarks=" + remarks + "]";
	}
	
}
