/*
 * Holds the information returned for one hotel: a Hotel object, the address in two forms, contact
 * fields, board basis, category and principal code and name pairs, a description, amenity maps for
 * the hotel and its rooms, and a list of room categories. An error code, error message and success
 * flag sit alongside. Every field is an independent property, and none is derived from another.
 */
package com.ws.services.hotel.bean;

import java.util.List;
import java.util.Map;

import com.ws.interaction.base.AbstractResponseBean;

public class HotelInformationResponseBean extends AbstractResponseBean {

	/**
	 * address and addressString are two separate fields, and neither is built from the other, so
	 * both must be set if both are read.
	 */
	private String address;
	private String addressString;
	/**
	 * Board basis, category and principal each come as a code and a name stored in separate
	 * fields, and nothing keeps a code matched to its name.
	 */
	private String boardBasisCode;
	private String boardBasisName;
	private String catCode;
	private String catName;
	private String email;
	private String errorCode;
	private String errorMsg;
	private String fax;
	/**
	 * A single Hotel object held by reference alongside the flat fields; its contents are not
	 * synced with the address, email or other fields here.
	 */
	private Hotel hotel;
	/**
	 * Maps string keys to string values and stores the caller's map itself; null until set, as is
	 * roomAmenities.
	 */
	private Map<String,String> hotelAmenities;
	private String hotelDescription;
	/**
	 * Phone numbers come as a list, while fax and email are single strings.
	 */
	private List<String> phoneList;
	private String principalCode;
	private String principalName;
	private Map<String,String> roomAmenities;
	/**
	 * Room categories reuse HotelRoomCategoryBean, the same type the charge-condition request
	 * takes in its roomBean list.
	 */
	private List<HotelRoomCategoryBean> roomList;
	/**
	 * Defaults to false and is never derived from errorCode or errorMsg.
	 */
	private boolean success;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddressString() {
		return addressString;
	}

	public void setAddressString(String addressString) {
		this.addressString = addressString;
	}

	public String getBoardBasisCode() {
		return boardBasisCode;
	}

	public void setBoardBasisCode(String boardBasisCode) {
		this.boardBasisCode = boardBasisCode;
	}

	public String getBoardBasisName() {
		return boardBasisName;
	}

	public void setBoardBasisName(String boardBasisName) {
		this.boardBasisName = boardBasisName;
	}

	public String getCatCode() {
		return catCode;
	}

	public void setCatCode(String catCode) {
		this.catCode = catCode;
	}

	public String getCatName() {
		return catName;
	}

	public void setCatName(String catName) {
		this.catName = catName;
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

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public Hotel getHotel() {
		return hotel;
	}

	public void setHotel(Hotel hotel) {
		this.hotel = hotel;
	}

	public Map<String,String> getHotelAmenities() {
		return hotelAmenities;
	}

	public void setHotelAmenities(Map<String,String> hotelAmenities) {
		this.hotelAmenities = hotelAmenities;
	}

	public String getHotelDescription() {
		return hotelDescription;
	}

	public void setHotelDescription(String hotelDescription) {
		this.hotelDescription = hotelDescription;
	}

	public List<String> getPhoneList() {
		return phoneList;
	}

	public void setPhoneList(List<String> phoneList) {
		this.phoneList = phoneList;
	}

	public String getPrincipalCode() {
		return principalCode;
	}

	public void setPrincipalCode(String principalCode) {
		this.principalCode = principalCode;
	}

	public String getPrincipalName() {
		return principalName;
	}

	public void setPrincipalName(String principalName) {
		this.principalName = principalName;
	}

	public Map<String,String> getRoomAmenities() {
		return roomAmenities;
	}

	public void setRoomAmenities(Map<String,String> roomAmenities) {
		this.roomAmenities = roomAmenities;
	}

	public List<HotelRoomCategoryBean> getRoomList() {
		return roomList;
	}

	public void setRoomList(List<HotelRoomCategoryBean> roomList) {
		this.roomList = roomList;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
