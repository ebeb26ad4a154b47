/*
 * Carries a countries lookup reply: header values for environment, error code and message, process
 * time, server id and timestamp, plus a list of countries. Each country is a string-to-string
 * HashMap, so the shape of an entry is fixed only by the code that fills it.
 */
package com.ws.services.activities.bean;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.HashMap;
import java.util.List;

public class ActivitiesCountriesResponseBean extends AbstractResponseBean {
	private String environment;
	private String errorCode;
	private String errorMsg;
	/**
	 * Process time is text, so a duration must be parsed by whoever reads it.
	 */
	private String processTime;
	private String serverId;
	private String timestamp;
	/**
	 * Each element is one country as key-value strings. An empty list and a null list are
	 * different states here, because nothing initialises the field.
	 */
	private List<HashMap<String, String>> countries;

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
	public String getTimestamp() {
		return timestamp;
	}
	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}
	public List<HashMap<String, String>> getCountries() {
		return countries;
	}
	/**
	 * Stores the reference passed in, so the caller and this bean share one list.
	 */
	public void setCountries(List<HashMap<String, String>> countries) {
		this.countries = countries;
	}
}
