/*
 * Collects the details of one issued policy: number, product code, name, scope and type, issue
 * date, prices, currency, document links and a transaction reference, plus a ConvertedPricing
 * object. Every value except ConvertedPricing is a String, so nothing here parses, formats or
 * checks dates, amounts or links, and the accessors only store and return what they are given.
 */
package com.ws.services.insurance.bean.policy;

public class PolicyInformation {
	/**
	 * This is the only nested object, and it stays null until set.
	 */
	private ConvertedPricing convertedPricing;
	/**
	 * Currency is kept apart from price, totalPrice and discount, so a reader must pair them to
	 * know the unit of an amount.
	 */
	private String currency;
	private String discount;
	/**
	 * The date is held as text, so its format is whatever the setter was given.
	 */
	private String issueDate;
	/**
	 * Both download fields are plain Strings and are unrelated to the empty PolicyScheduleDownload
	 * class in this package.
	 */
	private String policyCertificateDownload;
	private String policyNumber;
	private String policyRulesURL;
	private String policyScheduleDownload;
	/**
	 * Price, discount and totalPrice are Strings, so any sum or comparison must parse them first
	 * and handle null or non-numeric text. This class never derives totalPrice from the other two.
	 */
	private String price;
	private String productCode;
	private String productName;
	private String productScope;
	private String productType;
	private String totalPrice;
	private String transactionReference;

	public ConvertedPricing getConvertedPricing() {
		return convertedPricing;
	}
	public void setConvertedPricing(ConvertedPricing convertedPricing) {
		this.convertedPricing = convertedPricing;
	}
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public String getIssueDate() {
		return issueDate;
	}
	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}
	public String getPolicyCertificateDownload() {
		return policyCertificateDownload;
	}
	public void setPolicyCertificateDownload(String policyCertificateDownload) {
		this.policyCertificateDownload = policyCertificateDownload;
	}
	public String getPolicyNumber() {
		return policyNumber;
	}
	public void setPolicyNumber(String policyNumber) {
		this.policyNumber = policyNumber;
	}
	public String getPolicyRulesURL() {
		return policyRulesURL;
	}
	public void setPolicyRulesURL(String policyRulesURL) {
		this.policyRulesURL = policyRulesURL;
	}
	public String getPolicyScheduleDownload() {
		return policyScheduleDownload;
	}
	public void setPolicyScheduleDownload(String policyScheduleDownload) {
		this.policyScheduleDownload = policyScheduleDownload;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getProductScope() {
		return productScope;
	}
	public void setProductScope(String productScope) {
		this.productScope = productScope;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public String getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public String getTransactionReference() {
		return transactionReference;
	}
	public void setTransactionReference(String transactionReference) {
		this.transactionReference = transactionReference;
	}
}
