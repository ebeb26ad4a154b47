/*
 * Refers to another product by its code and type, both Strings, the same two values that
 * PolicyInformation holds.
 */
package com.ws.services.insurance.bean.product;

public class FLinkedProducts {
	private String productCode;
	private String productType;

	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
}
