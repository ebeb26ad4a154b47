/*
 * Wraps a service result: the product-specific response bean, a status and an error message.
 * Jackson ignores unknown JSON properties when it reads this type.
 */
package com.ws.interaction.beans;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.util.ResponseStatus;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class ServiceResponseBean {
	private AbstractResponseBean responseBean;
	/**
	 * Starts as Success, so a response reads as failed only after a caller sets Failed, as
	 * ServiceResolverFactory does on each error path.
	 */
	private ResponseStatus responseStatus			= ResponseStatus.Success;
	String errorMsg;

	public ResponseStatus getResponseStatus() {
		return responseStatus;
	}

	public void setResponseStatus(ResponseStatus responseStatus) {
		this.responseStatus = responseStatus;
	}
	public AbstractResponseBean getResponseBean() {
		return responseBean;
	}
	public void setResponseBean(AbstractResponseBean responseBean) {
		this.responseBean = responseBean;
	}
	
	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	
	
}
