/*
 * Fifteen string fields describing one extra item: availability and option flags, identity, base
 * and converted prices, and price limits. Every field, including those that read as yes/no or
 * numeric, is a String stored exactly as given, so interpretation is left to whoever reads the
 * bean.
 */
package com.ws.services.carbooking.bean;

public class CBExtraInfoBean {
	/**
	 * available, defaultOptIn, prePayable, priceAvailable and pricePerRental are strings, not
	 * booleans. Values such as "true", "Y" or "" are all accepted, and a null means the field was
	 * never set.
	 */
	private String available;
	private String baseCurrency;
	/**
	 * basePrice goes with baseCurrency, and the currency field is separate from both. The class
	 * does no conversion between them and does not check that either pair is complete.
	 */
	private String basePrice;
	private String comments;
	private String currency;
	private String defaultOptIn;
	private String id;
	/**
	 * maxPrice and minPrice are never parsed or compared, so a minimum above the maximum passes
	 * unchanged.
	 */
	private String maxPrice;
	private String minPrice;
	private String name;
	private String prePayable;
	private String priceAvailable;
	private String pricePerRental;
	/**
	 * pricePerWhat is free text with no fixed set of values.
	 */
	private String pricePerWhat;
	private String product;

	public String getAvailable() {
		return available;
	}
	public void setAvailable(String available) {
		this.available = available;
	}
	public String getBaseCurrency() {
		return baseCurrency;
	}
	public void setBaseCurrency(String baseCurrency) {
		this.baseCurrency = baseCurrency;
	}
	public String getBasePrice() {
		return basePrice;
	}
	public void setBasePrice(String basePrice) {
		this.basePrice = basePrice;
	}
	public String getComments() {
		return comments;
	}
	public void setComments(String comments) {
		this.comments = comments;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getDefaultOptIn() {
		return defaultOptIn;
	}
	public void setDefaultOptIn(String defaultOptIn) {
		this.defaultOptIn = defaultOptIn;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMaxPrice() {
		return maxPrice;
	}
	public void setMaxPrice(String maxPrice) {
		this.maxPrice = maxPrice;
	}
	public String getMinPrice() {
		return minPrice;
	}
	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPrePayable() {
		return prePayable;
	}
	public void setPrePayable(String prePayable) {
		this.prePayable = prePayable;
	}
	public String getPriceAvailable() {
		return priceAvailable;
	}
	public void setPriceAvailable(String priceAvailable) {
		this.priceAvailable = priceAvailable;
	}
	public String getPricePerRental() {
		return pricePerRental;
	}
	public void setPricePerRental(String pricePerRental) {
		this.pricePerRental = pricePerRental;
	}
	public String getPricePerWhat() {
		return pricePerWhat;
	}
	public void setPricePerWhat(String pricePerWhat) {
		this.pricePerWhat = pricePerWhat;
	}
	public String getProduct() {
		return product;
	}
	public void setProduct(String product) {
		this.product = product;
	}
}
