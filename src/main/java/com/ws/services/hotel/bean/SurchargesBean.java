/*
 * Serializable bean pairing an overall amount and type with a list of Surcharge entries.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class SurchargesBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * amount is its own field and is not summed from surChargesList, so the two agree only if the
	 * caller keeps them so.
	 */
	private String amount;
	private List<Surcharge> surChargesList;
	private String type;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public List<Surcharge> getSurChargesList() {
		return surChargesList;
	}

	public void setSurChargesList(List<Surcharge> surChargesList) {
		this.surChargesList = surChargesList;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
