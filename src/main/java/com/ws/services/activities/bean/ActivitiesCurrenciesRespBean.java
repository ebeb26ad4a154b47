/*
 * Carries a currencies lookup reply: header values, an operation id, a time value and a list of
 * currencies, each held as a string-to-string HashMap. It has a time field where the countries
 * reply has timestamp, so code reading both must use different getters.
 */
package com.ws.services.activities.bean;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.HashMap;
import java.util.List;

public class ActivitiesCurrenciesRespBean extends AbstractResponseBean {
	private String environment;
	private String errorCode;
	private String errorMsg;
	private String processTime;
	private String serverId;
	/**
	 * Kept as text; nothing here generates or checks it.
	 */
	private String operationId;
	private String time;
	/**
	 * Each map is one currency. Its keys are not fixed by any type, so readers must use the same
	 * key names the code that fills it uses.
	 */
	private List<HashMap<String, String>> currencies;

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
	public List<HashMap<String, String>> getCurrencies() {
		return currencies;
	}
	/**
	 * Keeps the caller's list reference, not a copy.
	 */
	public void setCurrencies(List<HashMap<String, String>> currencies) {
		this.currencies = currencies;
	}
}
