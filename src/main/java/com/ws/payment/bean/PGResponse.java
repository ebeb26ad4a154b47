/*
 * Records one gateway exchange: request name, raw response text, response code, hit count and
 * response time, each set by its own setter.
 */
package com.ws.payment.bean;

import java.util.Date;

public class PGResponse {

	private String requestName;
	private String response;
	private String responseCode;
	/**
	 * Defaults to 0, and responseDateTime to null, until set.
	 */
	private int hitCount;
	private Date responseDateTime;

	public void setRequestName(String requestName) {
		this.requestName = requestName;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public void setHitCount(int hitCount) {
		this.hitCount = hitCount;
	}

	public void setResponseDateTime(Date responseDateTime) {
		this.responseDateTime = responseDateTime;
	}
}
