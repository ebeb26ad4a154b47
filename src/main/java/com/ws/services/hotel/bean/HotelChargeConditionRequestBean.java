/*
 * Gathers the inputs for a hotel charge-condition query: city and hotel codes, currency, stay
 * dates with a separate duration, a per-room list of HotelRoomCategoryBean and a room count. Every
 * value is stored as given, and no field is derived from another.
 */
package com.ws.services.hotel.bean;

import java.util.List;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelChargeConditionRequestBean extends AbstractRequestBean {

	private String checkInDate;
	private String cityCode;
	private String currencyCode;
	/**
	 * Duration is kept apart from the two dates and is never computed from them, so a caller can
	 * set values that disagree.
	 */
	private String duration;
	private String hotelCode;
	/**
	 * Holds the caller's list reference directly, with no copy made, and is null until set.
	 */
	private List<HotelRoomCategoryBean> roomBean;
	private String checkOutDate;
	private String gtaDynamicProperty;
	/**
	 * Defaults to 0 when never set and is not tied to the size of roomBean; three entries in
	 * roomBean with numberOfRooms left at 0 are accepted here.
	 */
	private int numberOfRooms;

	public String getCheckInDate() {
		return checkInDate;
	}

	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getHotelCode() {
		return hotelCode;
	}

	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}

	public List<HotelRoomCategoryBean> getRoomBean() {
		return roomBean;
	}

	public void setRoomBean(List<HotelRoomCategoryBean> roomBean) {
		this.roomBean = roomBean;
	}

	public String getCheckOutDate() {
		return checkOutDate;
	}

	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public String getGtaDynamicProperty() {
		return gtaDynamicProperty;
	}

	public void setGtaDynamicProperty(String gtaDynamicProperty) {
		this.gtaDynamicProperty = gtaDynamicProperty;
	}

	public int getNumberOfRooms() {
		return numberOfRooms;
	}

	public void setNumberOfRooms(int numberOfRooms) {
		this.numberOfRooms = numberOfRooms;
	}
}
