/*
 * Holds one type and value pair of Strings, with plain accessors and no checks.
 */
package com.ws.services.insurance.bean.product;

public class Personalisation {
	private String type;
	private String value;

	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
