/*
 * Carries the rate the supplier returned, kept as the raw string from the response's currency_rate
 * field.
 */
package com.ws.services.currency.bean;

import com.ws.interaction.base.AbstractResponseBean;

public class CurrencyResponseBean extends AbstractResponseBean {
	
	private String currency_rate;

	public String getCurrency_rate() {
		return currency_rate;
	}

	public void setCurrency_rate(String currency_rate) {
		this.currency_rate = currency_rate;
	}
	
}
