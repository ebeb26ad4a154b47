/*
 * Serializable bean for one surcharge: an amount and a type, both text, stored and returned
 * unchanged with no parsing or validation.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class Surcharge implements Serializable {

	private static final long serialVersionUID = 1L;
	private String amount;
	private String type;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
