/*
 * Carries a destinations lookup reply for one country: header values, operation id and time, the
 * country's code and name, and a list of destinations. The country is held once at the top level,
 * while each destination is a string-to-string HashMap. All fields are set and read only through
 * plain getters and setters.
 */
package com.ws.services.activities.bean;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.HashMap;
import java.util.List;

public class ActivitiesDestinationRespBean extends AbstractResponseBean {
	private String environment;
	private String errorCode;
	private String errorMsg;
	private String processTime;
	private String serverId;
	private String operationId;
	private String time;
	/**
	 * The country code and name describe the whole reply rather than each destination, so every
	 * map in destinations belongs to this one country.
	 */
	private String countryCode;
	private String countryName;
	/**
	 * Each map is one destination with string keys and values. The list is null, not empty, until
	 * setDestinations is called.
	 */
	private List<HashMap<String, String>> destinations;

	public String getEnvironment() {
		return environment;
	}
	public void setEnvironment(String environment) {
		this.environment = environment;
	}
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
	public String getProcessTime() {
		return processTime;
	}
	public void setProcessTime(String processTime) {
		this.processTime = processTime;
	}
	public String getServerId() {
		return serverId;
	}
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}
	public String getOperationId() {
		return operationId;
	}
	public void setOperationId(String operationId) {
		this.operationId = operationId;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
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
	public List<HashMap<String, String>> getDestinations() {
		return destinations;
	}
	/**
	 * Stores the given list itself, so edits by the caller after this call show up here.
	 */
	public void setDestinations(List<HashMap<String, String>> destinations) {
		this.destinations = destinations;
	}
}
