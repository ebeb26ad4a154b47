/*
 * Holds the three values that a policy cancellation sends: the policy number, the transaction
 * reference and the reason for cancelling.
 */
package com.ws.services.insurance.bean.policy;

import com.ws.interaction.base.AbstractRequestBean;

public class PolicyCancelRequestBean extends AbstractRequestBean {
	
	private String transactionReference;
	
	private String cancellationReason;
	
	private String policyNumber;

	public String getTransactionReference() {
		return transactionReference;
	}

	public void setTransactionReference(String transactionReference) {
		this.transactionReference = transactionReference;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public String getCancellationReason() {
		return cancellationReason;
	}

	public void setCancellationReason(String cancellationReason) {
		this.cancellationReason = cancellationReason;
	}

	@Override
	public String toString() {
		// Prints all three fields. There is no card or personal data to mask here.
		return "PolicyCancelRequestBean [transactionReference=" + transactionReference + ", cancellationReason="
				+ cancellationReason + ", policyNumber=" + policyNumber + "]";
	}
	
	
	
}
