/*
 * Carries activity request parameters on top of AbstractRequestBean. Each setter stores the given
 * reference as is, and each getter returns it, with no validation, defaults or copying.
 */
package com.ws.services.activities.bean;

import com.ws.interaction.base.AbstractRequestBean;

import java.util.HashMap;
import java.util.List;

public class ActivitiesRequestBean extends AbstractRequestBean {
	
	/**
	 * reqType is a free string, and nothing in this class limits its values.
	 */
	private String reqType;
	
	private String language;
	private String country;
	private String destinationCode;
	/**
	 * Each list entry maps a string key to a list of strings, and the field stays null until
	 * setActivityCodes is called.
	 */
	private List<HashMap<String, List<String>>> codes;// exposed through getActivityCodes/setActivityCodes
	/**
	 * Held as a list here, whereas ActivitiesSearchRequestBean keeps modalityCode as a single
	 * string.
	 */
	private List<String> modalityCode;
	private String activityCode;
	private String countryCode;
	/**
	 * Starts false, and its accessors are named isMultiContent and setMultiContent rather than
	 * after the field.
	 */
	private  boolean isMultiContent;
	
	public boolean isMultiContent() {
		return isMultiContent;
	}
	public void setMultiContent(boolean isMultiContent) {
		this.isMultiContent = isMultiContent;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getDestinationCode() {
		return destinationCode;
	}
	public void setDestinationCode(String destinationCode) {
		this.destinationCode = destinationCode;
	}
	public String getReqType() {
		return reqType;
	}
	public void setReqType(String reqType) {
		this.reqType = reqType;
	}
	public List<HashMap<String, List<String>>> getActivityCodes() {
		return codes;
	}
	public void setActivityCodes(List<HashMap<String, List<String>>> codes) {
		this.codes = codes;
	}
	public List<String> getModalityCode() {
		return modalityCode;
	}
	public void setModalityCode(List<String> modalityCode) {
		this.modalityCode = modalityCode;
	}
	public String getActivityCode() {
		return activityCode;
	}
	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	
}
