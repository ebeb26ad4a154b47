/*
 * Holds one passenger's price row: base and total amounts, a currency, a day count, a segment
 * number and a type.
 */
package com.ws.services.insurance.bean.product;

public class PriceDetailPaxWise {
	/**
	 * Amounts are float, which keeps about seven significant digits and stores values such as 0.1
	 * only approximately. Nothing here checks that the total is at least the base.
	 */
	private float baseAmount;
	private String currencyType;
	private int days;
	private int segment;
	private float totalAmount;
	private String type;

	public float getBaseAmount() {
		return baseAmount;
	}
	public void setBaseAmount(float baseAmount) {
		this.baseAmount = baseAmount;
	}
	public String getCurrencyType() {
		return currencyType;
	}
	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}
	public int getDays() {
		return days;
	}
	public void setDays(int days) {
		this.days = days;
	}
	public int getSegment() {
		return segment;
	}
	public void setSegment(int segment) {
		this.segment = segment;
	}
	public float getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(float totalAmount) {
		this.totalAmount = totalAmount;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
}
