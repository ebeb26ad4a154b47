/*
 * Request parameters for a price breakdown lookup, layered on AbstractRequestBean: a hotel and
 * city code, a check-in date, a duration, a currency, one extra named property and a list of room
 * codes, each exposed through a plain getter and setter.
 */
package com.ws.services.hotel.bean;

import java.util.List;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelPriceBreakDownRequestBean extends AbstractRequestBean {

	private String checkInDate;
	private String cityCode;
	private String currencyCode;
	/**
	 * duration is text, not a number, and the bean does not relate it to checkInDate.
	 */
	private String duration;
	private String gtaDynamicProperty;
	private String hotelCode;
	/**
	 * The setter keeps the caller's list reference, so later changes to that list show through
	 * getRoomCodes; null means no list was given.
	 */
	private List<String> roomCodes;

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

	public String getGtaDynamicProperty() {
		return gtaDynamicProperty;
	}

	public void setGtaDynamicProperty(String gtaDynamicProperty) {
		this.gtaDynamicProperty = gtaDynamicProperty;
	}

	public String getHotelCode() {
		return hotelCode;
	}

	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}

	public List<String> getRoomCodes() {
		return roomCodes;
	}

	public void setRoomCodes(List<String> roomCodes) {
		this.roomCodes = roomCodes;
	}
}
