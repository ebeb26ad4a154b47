/*
 * Reply holder for an amend call, with four string fields: error code, error message, message and
 * status.
 */
package com.ws.services.carbooking.bean;

import com.ws.interaction.base.AbstractResponseBean;

public class CBAmendResponseBean extends AbstractResponseBean {
	private String errorCode;
	private String errorMsg;
	/**
	 * message and errorMsg are separate fields, and nothing here decides which one gets filled.
	 */
	private String message;
	private String status;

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
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
}
