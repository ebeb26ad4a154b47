/*
 * Describes one country's office location together with a list of EmergencyAssistantDetail
 * entries; the accessors pass values through unchanged.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class EmergencyContactDetail implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The setter keeps the caller's list object, so edits made to it afterwards, or made through
	 * the returned list, are seen by every holder of this bean.
	 */
	private List<EmergencyAssistantDetail> assistDetails;
	private String countryCode;
	private String countryName;
	private String officeLocation;

	public List<EmergencyAssistantDetail> getAssistDetails() {
		return assistDetails;
	}

	public void setAssistDetails(List<EmergencyAssistantDetail> assistDetails) {
		this.assistDetails = assistDetails;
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

	public String getOfficeLocation() {
		return officeLocation;
	}

	public void setOfficeLocation(String officeLocation) {
		this.officeLocation = officeLocation;
	}
}
