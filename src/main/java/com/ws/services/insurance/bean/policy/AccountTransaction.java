/*
 * Holds one account transaction: currency, fee description, fee type and a float amount, each
 * stored and returned unchanged.
 */
package com.ws.services.insurance.bean.policy;

public class AccountTransaction {
	private String currencyType;
	private String feeDescription;
	private String feeType;
	/**
	 * A float keeps about seven significant digits, so 0.1f is held as 0.100000001490116...;
	 * amounts here are not exact decimals.
	 */
	private float transactionAmount;

	public String getCurrencyType() {
		return currencyType;
	}
	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}
	public String getFeeDescription() {
		return feeDescription;
	}
	public void setFeeDescription(String feeDescription) {
		this.feeDescription = feeDescription;
	}
	public String getFeeType() {
		return feeType;
	}
	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}
	public float getTransactionAmount() {
		return transactionAmount;
	}
	public void setTransactionAmount(float transactionAmount) {
		this.transactionAmount = transactionAmount;
	}
}
