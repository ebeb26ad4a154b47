/*
 * Carries only an error code and an error message for a seat confirmation reply, on top of
 * AbstractResponseBean.
 */
package com.ws.services.flight.bean.amadeus.fareconfirm;

import com.ws.interaction.base.AbstractResponseBean;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * ignoreUnknown lets Jackson skip any JSON fields this bean does not declare instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SeatConfirmResponseBean extends AbstractResponseBean {
	private String errorCode;
	private String errorMessage;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
