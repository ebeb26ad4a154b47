/*
 * Serializable policy rule held as eight strings: a from and a to date each with its own hour
 * field, a night count, a fixed price, a percentage price and a type.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class PolicyRulesBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Dates and hours live in separate fields, so a full point in time needs dateFrom joined with
	 * dateFromHour, and likewise for the to side; no format is enforced.
	 */
	private String dateFrom;
	private String dateFromHour;
	private String dateTo;
	private String dateToHour;
	/**
	 * fixedPrice and percentPrice may both be set or both be null; the bean does not choose
	 * between them.
	 */
	private String fixedPrice;
	private String nights;
	private String percentPrice;
	private String type;

	public String getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(String dateFrom) {
		this.dateFrom = dateFrom;
	}

	public String getDateFromHour() {
		return dateFromHour;
	}

	public void setDateFromHour(String dateFromHour) {
		this.dateFromHour = dateFromHour;
	}

	public String getDateTo() {
		return dateTo;
	}

	public void setDateTo(String dateTo) {
		this.dateTo = dateTo;
	}

	public String getDateToHour() {
		return dateToHour;
	}

	public void setDateToHour(String dateToHour) {
		this.dateToHour = dateToHour;
	}

	public String getFixedPrice() {
		return fixedPrice;
	}

	public void setFixedPrice(String fixedPrice) {
		this.fixedPrice = fixedPrice;
	}

	public String getNights() {
		return nights;
	}

	public void setNights(String nights) {
		this.nights = nights;
	}

	public String getPercentPrice() {
		return percentPrice;
	}

	public void setPercentPrice(String percentPrice) {
		this.percentPrice = percentPrice;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
