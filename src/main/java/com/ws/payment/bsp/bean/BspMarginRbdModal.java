/*
 * Pairs an rbdClass string with an amount as one entry of a BspMarginModel list. The amount is a
 * boxed Double, so it reads back null when its JSON key is absent.
 */
package com.ws.payment.bsp.bean;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BspMarginRbdModal {

	private String rbdClass;
	private Double amount;

	public String getRbdClass() {
		return rbdClass;
	}

	public void setRbdClass(String rbdClass) {
		this.rbdClass = rbdClass;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		return "BspMarginRbdModal [rbdClass=" + rbdClass + ", amount=" + amount + "]";
	}

}
