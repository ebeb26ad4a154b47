/*
 * Describes one cover of a product: an amount and its currency as Strings, a header, and a nested
 * ProductCoverCatergory.
 */
package com.ws.services.insurance.bean.product;

public class ProductCover {
	private String amount;
	private String currency;
	private String header;
	/**
	 * The field and its accessors are spelled productcovercatergory, so any name-based mapping
	 * must use that exact spelling.
	 */
	private ProductCoverCatergory productcovercatergory;

	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public ProductCoverCatergory getProductcovercatergory() {
		return productcovercatergory;
	}
	public void setProductcovercatergory(ProductCoverCatergory productcovercatergory) {
		this.productcovercatergory = productcovercatergory;
	}
}
