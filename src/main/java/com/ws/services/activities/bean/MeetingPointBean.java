/*
 * Holds one meeting point: address parts, country and destination codes with names, coordinates, a
 * type and a list of destination maps. Every field is set and read directly, and no two fields are
 * kept consistent by this class.
 */
package com.ws.services.activities.bean;

import java.util.HashMap;
import java.util.List;

public class MeetingPointBean {
	private String address;
	private String city;
	/**
	 * countryCode and countryName are independent strings. Setting one does not fill or check the
	 * other.
	 */
	private String countryCode;
	private String countryName;
	private String description;
	/**
	 * destinationCode and destinationName describe a single destination, while the destinations
	 * list below can hold several. The class does not keep the single pair in step with the list.
	 */
	private String destinationCode;
	private String destinationName;
	/**
	 * latitude and longitude are strings with no range or number check, so "200" or an empty
	 * string is stored as given.
	 */
	private String latitude;
	private String longitude;
	/**
	 * type is free text with no fixed set of values.
	 */
	private String type;
	private String zip;
	/**
	 * Each map has string keys and values with no fixed key set. The list is stored by reference
	 * and stays null until set.
	 */
	private List<HashMap<String, String>> destinations;

	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public String getCountryName() {
		return countryName;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getDestinationCode() {
		return destinationCode;
	}
	public void setDestinationCode(String destinationCode) {
		this.destinationCode = destinationCode;
	}
	public String getDestinationName() {
		return destinationName;
	}
	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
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
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getZip() {
		return zip;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
	public List<HashMap<String, String>> getDestinations() {
		return destinations;
	}
	public void setDestinations(List<HashMap<String, String>> destinations) {
		this.destinations = destinations;
	}
}
