/*
 * Carries a languages lookup reply. It has header values including a time field and a list of
 * languages, each a string-to-string HashMap. Nothing is computed; every field is set and read
 * through its accessor.
 */
package com.ws.services.activities.bean;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.HashMap;
import java.util.List;

public class ActivitiesLanguagesRespBean extends AbstractResponseBean {
	private String environment;
	private String errorCode;
	private String errorMsg;
	private String processTime;
	private String serverId;
	/**
	 * Uses time where the countries reply uses timestamp, so shared handling code cannot use one
	 * getter for both.
	 */
	private String time;
	/**
	 * Each map is one language with string keys fixed only by the code that fills it.
	 */
	private List<HashMap<String, String>> languages;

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
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public List<HashMap<String, String>> getLanguages() {
		return languages;
	}
	/**
	 * Keeps the caller's list, so later edits to it appear here.
	 */
	public void setLanguages(List<HashMap<String, String>> languages) {
		this.languages = languages;
	}
}
