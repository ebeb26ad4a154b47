/*
 * Wraps a single String item with a plain getter and setter.
 */
package com.ws.services.insurance.bean.product;

public class FDetails {
	private String item;

	public String getItem() {
		return item;
	}
	public void setItem(String item) {
		this.item = item;
	}
}
