/*
 * Holds the reply to a policy issue request: the issued policies and, on failure, an error message
 * object.
 */
package com.ws.services.insurance.bean.policy;

import com.ws.interaction.base.AbstractResponseBean;

import java.util.List;

public class PolicyIssueResponseBean extends AbstractResponseBean{
	
	/**
	 * A list, because one issue request can name several product ids.
	 */
	private List<Policy> policies;
	
	private ErrorResponseMsg errorResponseMsg;

	public ErrorResponseMsg getErrorResponseMsg() {
		return errorResponseMsg;
	}

	public void setErrorResponseMsg(ErrorResponseMsg errorResponseMsg) {
		this.errorResponseMsg = errorResponseMsg;
	}

	public List<Policy> getPolicies() {
		return policies;
	}

	public void setPolicies(List<Policy> policies) {
		this.policies = policies;
	}

	@Override
	public String toString() {
		return "PolicyIssueResponseBean [policies=" + policies + ", errorResponseMsg=" + errorResponseMsg + "]";
	}

	
}
