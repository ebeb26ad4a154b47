/*
 * Serializable bean holding one rate supplement as eight text fields, including amount, nights,
 * passenger count and a from/to pair; every setter stores its argument as given.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class RateSupplementBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Amount, nights and paxNumber are kept as text, so no number format or range is enforced
	 * here; callers that parse them must handle null or non-numeric values.
	 */
	private String amount;
	private String code;
	private String from;
	private String name;
	private String nights;
	private String paxNumber;
	private String paxType;
	private String to;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNights() {
		return nights;
	}

	public void setNights(String nights) {
		this.nights = nights;
	}

	public String getPaxNumber() {
		return paxNumber;
	}

	public void setPaxNumber(String paxNumber) {
		this.paxNumber = paxNumber;
	}

	public String getPaxType() {
		return paxType;
	}

	public void setPaxType(String paxType) {
		this.paxType = paxType;
	}

	public String getTo() {
		return to;
	}

	public void setTo(String to) {
		this.to = to;
	}
}
