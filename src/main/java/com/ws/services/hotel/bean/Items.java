/*
 * Serializable record of one booked item: dates and a day count, amounts and quantity, a lead
 * first and last name, payment status, product and source codes, and a modification flag. All
 * fifteen fields are Strings behind plain getters and setters, so values pass through unparsed and
 * unset ones read as null.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class Items implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * allowModifications is text rather than a boolean, so callers must agree on its true and
	 * false spellings and handle null.
	 */
	private String allowModifications;
	/**
	 * date, startDate, endDate and days are independent strings; changing one does not update the
	 * others, and no date format is enforced.
	 */
	private String date;
	private String days;
	private String endDate;
	/**
	 * itemAmount, itemPrice and quantity are stored separately with no arithmetic here; for
	 * example setting quantity to 2 and itemPrice to 50 leaves itemAmount null.
	 */
	private String itemAmount;
	private String itemNumber;
	private String itemPrice;
	private String leadFirstName;
	private String leadLastName;
	private String paymentStatus;
	private String productCode;
	private String quantity;
	private String source;
	private String startDate;
	private String tdaCode;

	public String getAllowModifications() {
		return allowModifications;
	}

	public void setAllowModifications(String allowModifications) {
		this.allowModifications = allowModifications;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getItemAmount() {
		return itemAmount;
	}

	public void setItemAmount(String itemAmount) {
		this.itemAmount = itemAmount;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public String getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(String itemPrice) {
		this.itemPrice = itemPrice;
	}

	public String getLeadFirstName() {
		return leadFirstName;
	}

	public void setLeadFirstName(String leadFirstName) {
		this.leadFirstName = leadFirstName;
	}

	public String getLeadLastName() {
		return leadLastName;
	}

	public void setLeadLastName(String leadLastName) {
		this.leadLastName = leadLastName;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getTdaCode() {
		return tdaCode;
	}

	public void setTdaCode(String tdaCode) {
		this.tdaCode = tdaCode;
	}
}
