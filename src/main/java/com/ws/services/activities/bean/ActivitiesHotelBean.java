/*
 * Holds one hotel's address, contact and location data for the activities services. It includes
 * category, country, destination and zone codes, coordinates, telephone, web address and zip.
 * Every value is a string with a getter and setter, and none is validated or defaulted.
 */
package com.ws.services.activities.bean;

public class ActivitiesHotelBean {
	private String address;
	/**
	 * Category, country, destination and zone are stored only as codes, with no names beside them.
	 */
	private String categoryCode;
	private String countryCode;
	private String destinationCode;
	/**
	 * Latitude and longitude are strings, so a blank or malformed value is only caught where they
	 * are parsed.
	 */
	private String latitude;
	private String longitude;
	private String telephone;
	private String url;
	/**
	 * Kept as text so that postal codes with letters or leading zeros survive unchanged.
	 */
	private String zip;
	private String zoneCode;

	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCategoryCode() {
		return categoryCode;
	}
	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getDestinationCode() {
		return destinationCode;
	}
	public void setDestinationCode(String destinationCode) {
		this.destinationCode = destinationCode;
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
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getZip() {
		return zip;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
	public String getZoneCode() {
		return zoneCode;
	}
	public void setZoneCode(String zoneCode) {
		this.zoneCode = zoneCode;
	}
}
