/*
 * Reports one resend result: the policy number, the email and a status String.
 */
package com.ws.services.insurance.bean.policy;

import com.ws.interaction.base.AbstractResponseBean;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * With this annotation, Jackson 1.x skips JSON properties that have no matching field instead of
 * failing, so extra reply fields do not break reading.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PolicyResendResponseBean extends AbstractResponseBean {

	private String policyNumber;
	private String email;
	private String status;

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
