/*
 * Serializable bean describing one room type: occupancy limits, child age bounds, an extra bed
 * limit, a twin marker, the room's rate details and its available special requests. Accessors
 * store and return values unchanged, with no validation.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

import com.ws.services.hotel.bean.expedia.hotelSearch.RoomRateDetails;

public class RoomTypeBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * All limits and ages are text, so comparisons need parsing first; as strings
	 * "10".compareTo("9") is negative, so they must be compared as numbers, not text.
	 */
	private String maxAdult;
	private String maxAdultWithChildren;
	private String maxChildAge;
	private String maxChildren;
	private String maxExtraBed;
	private String maxOccupancy;
	/**
	 * minChildAge and maxChildAge are set independently; nothing checks that the minimum does not
	 * exceed the maximum.
	 */
	private String minChildAge;
	/**
	 * rateBasesCount is kept apart from roomRateDetails and is not recomputed from the list size,
	 * so the two can differ if only one is set.
	 */
	private String rateBasesCount;
	/**
	 * RoomRateDetails comes from the expedia hotelSearch package; the list is held by reference
	 * and is null until set.
	 */
	private List<RoomRateDetails> roomRateDetails;
	private String roomTypeCode;
	private String roomTypeName;
	private String roomTypeRunNo;
	/**
	 * Likewise specialReqCount is separate text and is not derived from the size of
	 * specialRequestBean.
	 */
	private String specialReqCount;
	private List<SpecialRequestBean> specialRequestBean;
	private String twin;

	public String getMaxAdult() {
		return maxAdult;
	}

	public void setMaxAdult(String maxAdult) {
		this.maxAdult = maxAdult;
	}

	public String getMaxAdultWithChildren() {
		return maxAdultWithChildren;
	}

	public void setMaxAdultWithChildren(String maxAdultWithChildren) {
		this.maxAdultWithChildren = maxAdultWithChildren;
	}

	public String getMaxChildAge() {
		return maxChildAge;
	}

	public void setMaxChildAge(String maxChildAge) {
		this.maxChildAge = maxChildAge;
	}

	public String getMaxChildren() {
		return maxChildren;
	}

	public void setMaxChildren(String maxChildren) {
		this.maxChildren = maxChildren;
	}

	public String getMaxExtraBed() {
		return maxExtraBed;
	}

	public void setMaxExtraBed(String maxExtraBed) {
		this.maxExtraBed = maxExtraBed;
	}

	public String getMaxOccupancy() {
		return maxOccupancy;
	}

	public void setMaxOccupancy(String maxOccupancy) {
		this.maxOccupancy = maxOccupancy;
	}

	public String getMinChildAge() {
		return minChildAge;
	}

	public void setMinChildAge(String minChildAge) {
		this.minChildAge = minChildAge;
	}

	public String getRateBasesCount() {
		return rateBasesCount;
	}

	public void setRateBasesCount(String rateBasesCount) {
		this.rateBasesCount = rateBasesCount;
	}

	public List<RoomRateDetails> getRoomRateDetails() {
		return roomRateDetails;
	}

	public void setRoomRateDetails(List<RoomRateDetails> roomRateDetails) {
		this.roomRateDetails = roomRateDetails;
	}

	public String getRoomTypeCode() {
		return roomTypeCode;
	}

	public void setRoomTypeCode(String roomTypeCode) {
		this.roomTypeCode = roomTypeCode;
	}

	public String getRoomTypeName() {
		return roomTypeName;
	}

	public void setRoomTypeName(String roomTypeName) {
		this.roomTypeName = roomTypeName;
	}

	public String getRoomTypeRunNo() {
		return roomTypeRunNo;
	}

	public void setRoomTypeRunNo(String roomTypeRunNo) {
		this.roomTypeRunNo = roomTypeRunNo;
	}

	public String getSpecialReqCount() {
		return specialReqCount;
	}

	public void setSpecialReqCount(String specialReqCount) {
		this.specialReqCount = specialReqCount;
	}

	public List<SpecialRequestBean> getSpecialRequestBean() {
		return specialRequestBean;
	}

	public void setSpecialRequestBean(List<SpecialRequestBean> specialRequestBean) {
		this.specialRequestBean = specialRequestBean;
	}

	public String getTwin() {
		return twin;
	}

	public void setTwin(String twin) {
		this.twin = twin;
	}
}
