/*
 * Five string fields describing one fee, with plain accessors.
 */
package com.ws.services.carbooking.bean;

public class CRKnownFeesBean {
	/**
	 * alwaysPayable and taxIncluded are strings, not booleans, so whatever text the producer used
	 * is kept as is.
	 */
	private String alwaysPayable;
	/**
	 * amount is unparsed and is not tied to currency by this class.
	 */
	private String amount;
	private String currency;
	private String feeTypeName;
	private String taxIncluded;

	public String getAlwaysPayable() {
		return alwaysPayable;
	}
	public void setAlwaysPayable(String alwaysPayable) {
		this.alwaysPayable = alwaysPayable;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getFeeTypeName() {
		return feeTypeName;
	}
	public void setFeeTypeName(String feeTypeName) {
		this.feeTypeName = feeTypeName;
	}
	public String getTaxIncluded() {
		return taxIncluded;
	}
	public void setTaxIncluded(String taxIncluded) {
		this.taxIncluded = taxIncluded;
	}
}
