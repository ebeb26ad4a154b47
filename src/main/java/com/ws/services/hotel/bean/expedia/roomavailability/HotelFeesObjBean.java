/*
 * Serializable bean for one hotel fee: an amount and its description, both kept as text, so the
 * amount is never parsed or checked here.
 */
package com.ws.services.hotel.bean.expedia.roomavailability;

import java.io.Serializable;

public class HotelFeesObjBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String amount;
	private String description;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
