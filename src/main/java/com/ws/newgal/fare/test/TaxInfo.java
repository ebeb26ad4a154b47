/*
 * Stores a tax amount, category and key as strings; the amount is never parsed, so no rounding
 * happens here.
 */
package com.ws.newgal.fare.test;

public class TaxInfo {
	private String amount;
	private String category;
	private String key;

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setKey(String key) {
		this.key = key;
	}
}
