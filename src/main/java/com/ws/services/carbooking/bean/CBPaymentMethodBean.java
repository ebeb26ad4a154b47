/*
 * Four string fields describing one payment method, with plain accessors.
 */
package com.ws.services.carbooking.bean;

public class CBPaymentMethodBean {
	private String id;
	/**
	 * minimumLeadTime is a string with no unit or number check.
	 */
	private String minimumLeadTime;
	private String name;
	private String type;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getMinimumLeadTime() {
		return minimumLeadTime;
	}
	public void setMinimumLeadTime(String minimumLeadTime) {
		this.minimumLeadTime = minimumLeadTime;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
}
