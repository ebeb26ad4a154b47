/*
 * Four plain properties, each with a getter and setter: product name, currency code, company name
 * and the supplier list. The supplier list is stored and returned by reference and is not checked
 * for duplicates or emptiness.
 */
package com.ws.services.flight.config;

import java.util.List;

/**
 * A product's configuration: which utility serves it and the suppliers it fans out to.
 */
public class ServiceConfigModel {
	private String productName;
	private String currencyCode;
	private String companyName;
	private List<SupplierConfigModal> supplier;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public List<SupplierConfigModal> getSupplier() {
		return supplier;
	}

	public void setSupplier(List<SupplierConfigModal> supplier) {
		this.supplier = supplier;
	}
}
