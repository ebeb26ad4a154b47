/*
 * Reply holder with error fields, a status string, two opening-time strings, city and country
 * lists, and a list of location maps. Each is read and replaced directly.
 */
package com.ws.services.carbooking.bean;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.HashMap;
import java.util.List;

public class CarBookingResponseBean extends AbstractResponseBean {
	private String errorCode;
	private String errorMsg;
	private String cancStatus;
	/**
	 * The opening times are plain strings with no format check.
	 */
	private String dropOffOpenTime;
	private String pickUpOpenTime;
	/**
	 * cityList and countryList are separate lists, and nothing here keeps them the same length or
	 * links their entries.
	 */
	private List<String> cityList;
	private List<String> countryList;
	/**
	 * Each map carries string keys and values with no fixed key set. The list is held by
	 * reference.
	 */
	private List<HashMap<String, String>> locationList;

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
	public String getCancStatus() {
		return cancStatus;
	}
	public void setCancStatus(String cancStatus) {
		this.cancStatus = cancStatus;
	}
	public String getDropOffOpenTime() {
		return dropOffOpenTime;
	}
	public void setDropOffOpenTime(String dropOffOpenTime) {
		this.dropOffOpenTime = dropOffOpenTime;
	}
	public String getPickUpOpenTime() {
		return pickUpOpenTime;
	}
	public void setPickUpOpenTime(String pickUpOpenTime) {
		this.pickUpOpenTime = pickUpOpenTime;
	}
	public List<String> getCityList() {
		return cityList;
	}
	public void setCityList(List<String> cityList) {
		this.cityList = cityList;
	}
	public List<String> getCountryList() {
		return countryList;
	}
	public void setCountryList(List<String> countryList) {
		this.countryList = countryList;
	}
	public List<HashMap<String, String>> getLocationList() {
		return locationList;
	}
	public void setLocationList(List<HashMap<String, String>> locationList) {
		this.locationList = locationList;
	}
}
