/*
 * Describes one search filter by a type and a value, with optional latitude and longitude, all
 * kept as strings.
 */
package com.ws.services.activities.bean;

public class ActivitiesFilterBean {
	private String filterType;
	private String filterValue;
	/**
	 * Coordinates are text, so they must be parsed before any distance calculation.
	 */
	private String latitude;
	private String longitude;

	public String getFilterType() {
		return filterType;
	}
	public void setFilterType(String filterType) {
		this.filterType = filterType;
	}
	public String getFilterValue() {
		return filterValue;
	}
	public void setFilterValue(String filterValue) {
		this.filterValue = filterValue;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
}
