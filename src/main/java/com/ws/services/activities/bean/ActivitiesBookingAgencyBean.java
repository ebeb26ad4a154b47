/*
 * Holds an agency's name, branch, comments and postal address as plain strings, each with a getter
 * and setter. Nothing is validated or defaulted, so every field stays null until it is set.
 */
package com.ws.services.activities.bean;

public class ActivitiesBookingAgencyBean {
	private String branch;
	private String city;
	private String comments;
	private String name;
	private String region;
	private String street;
	/**
	 * Kept as text, so leading zeros and letters in postal codes survive.
	 */
	private String zip;

	public String getBranch() {
		return branch;
	}
	public void setBranch(String branch) {
		this.branch = branch;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getRegion() {
		return region;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public String getStreet() {
		return street;
	}
	public void setStreet(String street) {
		this.street = street;
	}
	public String getZip() {
		return zip;
	}
	public void setZip(String zip) {
		this.zip = zip;
	}
}
