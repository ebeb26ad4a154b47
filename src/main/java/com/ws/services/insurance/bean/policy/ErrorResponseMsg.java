/*
 * Holds an error response: a numeric code, a description, a list of error texts and short and full
 * warning texts, each stored as given.
 */
package com.ws.services.insurance.bean.policy;

import java.util.List;

public class ErrorResponseMsg {
	/**
	 * Reads 0 when never set, so an unset code looks like an explicit 0.
	 */
	private int code;
	private String description;
	private List<String> error;
	private String warning;
	private String warningFull;

	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public List<String> getError() {
		return error;
	}
	public void setError(List<String> error) {
		this.error = error;
	}
	public String getWarning() {
		return warning;
	}
	public void setWarning(String warning) {
		this.warning = warning;
	}
	public String getWarningFull() {
		return warningFull;
	}
	public void setWarningFull(String warningFull) {
		this.warningFull = warningFull;
	}
}
