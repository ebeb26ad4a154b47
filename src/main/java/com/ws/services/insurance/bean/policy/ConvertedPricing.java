/*
 * Holds a currency code with float price, discount and total.
 */
package com.ws.services.insurance.bean.policy;

public class ConvertedPricing {
	private String currency;
	private float discount;
	private float price;
	/**
	 * totalPrice is not computed from price and discount here; for price 100 and discount 10 it
	 * stays 0 until set.
	 */
	private float totalPrice;

	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public float getDiscount() {
		return discount;
	}
	public void setDiscount(float discount) {
		this.discount = discount;
	}
	public float getPrice() {
		return price;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	public float getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(float totalPrice) {
		this.totalPrice = totalPrice;
	}
}
