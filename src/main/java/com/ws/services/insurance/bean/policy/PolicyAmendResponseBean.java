/*
 * Carries the result of a policy amendment on top of AbstractResponseBean: the email, the insured
 * list, the policy details and the travel details, plus an ErrorResponseMsg slot. The setters keep
 * the given references and nothing here links the error slot to the other fields, so a reader must
 * check each field for null itself.
 */
package com.ws.services.insurance.bean.policy;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.List;

public class PolicyAmendResponseBean extends AbstractResponseBean {
	private String email;
	/**
	 * Uses the same ErrorResponseMsg type that ProductDetailsResponseBean holds.
	 */
	private ErrorResponseMsg errorResponseMsg;
	private List<Insured> insured;
	private PolicyInformation policyInformation;
	private TravelInformation travelInformation;

	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public ErrorResponseMsg getErrorResponseMsg() {
		return errorResponseMsg;
	}
	public void setErrorResponseMsg(ErrorResponseMsg errorResponseMsg) {
		this.errorResponseMsg = errorResponseMsg;
	}
	public List<Insured> getInsured() {
		return insured;
	}
	public void setInsured(List<Insured> insured) {
		this.insured = insured;
	}
	public PolicyInformation getPolicyInformation() {
		return policyInformation;
	}
	public void setPolicyInformation(PolicyInformation policyInformation) {
		this.policyInformation = policyInformation;
	}
	public TravelInformation getTravelInformation() {
		return travelInformation;
	}
	public void setTravelInformation(TravelInformation travelInformation) {
		this.travelInformation = travelInformation;
	}
}
