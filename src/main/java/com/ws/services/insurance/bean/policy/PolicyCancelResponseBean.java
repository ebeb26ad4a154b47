/*
 * Holds a supplier's reply to a cancellation: the policy number, the cancellation flag, the
 * transaction and cancellation amounts, and an error message object for failures. Every value is
 * kept as a String, so the class does no parsing or arithmetic on the amounts.
 */
package com.ws.services.insurance.bean.policy;

import com.ws.interaction.base.AbstractResponseBean;

public class PolicyCancelResponseBean extends AbstractResponseBean{
	
	/**
	 * The accessors are getTransactionreference and setTransactionreference, with a lowercase r.
	 * This differs from getTransactionReference in the cancel request bean, so mapping code must
	 * use these exact names.
	 */
	private String transactionreference;
	
	private String policyNumber;
	
	/**
	 * The cancellation status is stored as a String, not a boolean, so the exact value given by
	 * the supplier is kept.
	 */
	private String cancelled;
	
	private String transactionAmount;
	
	private String cancellationAmount;
	
	private ErrorResponseMsg errorResponseMsg;

	public ErrorResponseMsg getErrorResponseMsg() {
		return errorResponseMsg;
	}

	public void setErrorResponseMsg(ErrorResponseMsg errorResponseMsg) {
		this.errorResponseMsg = errorResponseMsg;
	}

	public String getTransactionreference() {
		return transactionreference;
	}

	public void setTransactionreference(String transactionreference) {
		this.transactionreference = transactionreference;
	}

	public String getPolicyNumber() {
		return policyNumber;
	}

	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}

	public String getCancelled() {
		return cancelled;
	}

	public void setCancelled(String cancelled) {
		this.cancelled = cancelled;
	}

	public String getTransactionAmount() {
		return transactionAmount;
	}

	public void setTransactionAmount(String transactionAmount) {
		this.transactionAmount = transactionAmount;
	}

	public String getCancellationAmount() {
		return cancellationAmount;
	}

	public void setCancellationAmount(String cancellationAmount) {
		this.cancellationAmount = cancellationAmount;
	}

	@Override
	public String toString() {
		// Leaves out errorResponseMsg, so a logged failure reply shows only the success fields,
		// which may be null.
		return "PolicyCancelResponseBean [transactionreference=" + transactionreference + ", policyNumber="
				+ policyNumber + ", cancelled=" + cancelled + ", transactionAmount=" + transactionAmount
				+ ", cancellationAmount=" + cancellationAmount + "]";
	}
	
	
}
