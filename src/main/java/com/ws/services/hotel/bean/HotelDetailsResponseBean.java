/*
 * Holds the detail record for one hotel: code, name and rating, description, contact data, address
 * and country, website and map values, a main image plus image lists, facility lists for the hotel
 * and its rooms, nearby attractions, a download reference and an estimated response time. An error
 * code and message sit beside the data fields with no link between them. Every member is a plain
 * property stored exactly as the setter received it.
 */
package com.ws.services.hotel.bean;

import java.util.List;

import com.ws.interaction.base.AbstractResponseBean;

public class HotelDetailsResponseBean extends AbstractResponseBean {

	private String downloadRefNo;
	/**
	 * Each outer element is itself a list of strings, so one attraction is a group of values
	 * rather than a single one; this class does not fix what each position in the inner list
	 * means.
	 */
	private List<List<String>> attractionsList;
	private String countryName;
	private String email;
	private String errorCode;
	private String errorMsg;
	/**
	 * Held as a string rather than a duration type, so its unit and format are whatever the setter
	 * received.
	 */
	private String estimatedRespTime;
	private String faxNumber;
	private String hotelAddress;
	/**
	 * Nested like attractionsList as a list of string lists; the setter stores the caller's outer
	 * list without copying either level.
	 */
	private List<List<String>> hotelChildImgList;
	private String hotelCode;
	private String hotelDesc;
	/**
	 * A flat list of strings, unlike roomFacilitiesList, which groups values into inner lists.
	 */
	private List<String> hotelFacilities;
	private String hotelMainImg;
	private String hotelName;
	/**
	 * The rating is a string, so sorting hotels by it compares text rather than numbers unless the
	 * caller converts it first.
	 */
	private String hotelRating;
	private String hotelWebsiteUrl;
	/**
	 * A flat string list kept apart from hotelMainImg and hotelChildImgList; nothing here links
	 * the three image fields.
	 */
	private List<String> imgaesList;
	/**
	 * Stored as an opaque string that this class does not interpret.
	 */
	private String map;
	private String phoneNo;
	/**
	 * One inner list per group of room facilities, held in the order of the list passed to the
	 * setter.
	 */
	private List<List<String>> roomFacilitiesList;

	public String getDownloadRefNo() {
		return downloadRefNo;
	}

	public void setDownloadRefNo(String downloadRefNo) {
		this.downloadRefNo = downloadRefNo;
	}

	public List<List<String>> getAttractionsList() {
		return attractionsList;
	}

	public void setAttractionsList(List<List<String>> attractionsList) {
		this.attractionsList = attractionsList;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public String getEstimatedRespTime() {
		return estimatedRespTime;
	}

	public void setEstimatedRespTime(String estimatedRespTime) {
		this.estimatedRespTime = estimatedRespTime;
	}

	public String getFaxNumber() {
		return faxNumber;
	}

	public void setFaxNumber(String faxNumber) {
		this.faxNumber = faxNumber;
	}

	public String getHotelAddress() {
		return hotelAddress;
	}

	public void setHotelAddress(String hotelAddress) {
		this.hotelAddress = hotelAddress;
	}

	public List<List<String>> getHotelChildImgList() {
		return hotelChildImgList;
	}

	public void setHotelChildImgList(List<List<String>> hotelChildImgList) {
		this.hotelChildImgList = hotelChildImgList;
	}

	public String getHotelCode() {
		return hotelCode;
	}

	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}

	public String getHotelDesc() {
		return hotelDesc;
	}

	public void setHotelDesc(String hotelDesc) {
		this.hotelDesc = hotelDesc;
	}

	public List<String> getHotelFacilities() {
		return hotelFacilities;
	}

	public void setHotelFacilities(List<String> hotelFacilities) {
		this.hotelFacilities = hotelFacilities;
	}

	public String getHotelMainImg() {
		return hotelMainImg;
	}

	public void setHotelMainImg(String hotelMainImg) {
		this.hotelMainImg = hotelMainImg;
	}

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public String getHotelRating() {
		return hotelRating;
	}

	public void setHotelRating(String hotelRating) {
		this.hotelRating = hotelRating;
	}

	public String getHotelWebsiteUrl() {
		return hotelWebsiteUrl;
	}

	public void setHotelWebsiteUrl(String hotelWebsiteUrl) {
		this.hotelWebsiteUrl = hotelWebsiteUrl;
	}

	public List<String> getImgaesList() {
		return imgaesList;
	}

	public void setImgaesList(List<String> imgaesList) {
		this.imgaesList = imgaesList;
	}

	public String getMap() {
		return map;
	}

	public void setMap(String map) {
		this.map = map;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public List<List<String>> getRoomFacilitiesList() {
		return roomFacilitiesList;
	}

	public void setRoomFacilitiesList(List<List<String>> roomFacilitiesList) {
		this.roomFacilitiesList = roomFacilitiesList;
	}
}
