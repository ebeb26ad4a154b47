/*
 * Asks for policies to be resent, carrying an email, a location and a single policyNumber or a
 * policyNumberList on top of AbstractRequestBean.
 */
package com.ws.services.insurance.bean.policy;

import com.ws.interaction.base.AbstractRequestBean;
import java.util.List;

public class PolicyResendRequestBean extends AbstractRequestBean {
	private String email;
	private String policyNumber;
	/**
	 * Nothing here ties this list to policyNumber: both may be set, and either may be null.
	 */
	private List<String> policyNumberList;
	private String location;

	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getPolicyNumber() {
		return policyNumber;
	}
	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}
	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public List<String> getPolicyNumberList() {
		return policyNumberList;
	}
	public void setPolicyNumberList(List<String> policyNumberList) {
		this.policyNumberList = policyNumberList;
	}
}
