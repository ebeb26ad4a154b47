/*
 * Describes one price rule for a connected insured: its type, a limit and a lower limit, and a
 * value, all held as Strings.
 */
package com.ws.services.insurance.bean.product;

public class FPriceDetailsConnectedInsured {
	private String connectedInsuredType;
	/**
	 * Limit and lowerlimit are text, so a range check must parse both. Nothing here ensures that
	 * the lower one does not exceed the upper.
	 */
	private String limit;
	private String lowerlimit;
	private String type;
	private String value;

	public String getConnectedInsuredType() {
		return connectedInsuredType;
	}
	public void setConnectedInsuredType(String connectedInsuredType) {
		this.connectedInsuredType = connectedInsuredType;
	}
	public String getLimit() {
		return limit;
	}
	public void setLimit(String limit) {
		this.limit = limit;
	}
	public String getLowerlimit() {
		return lowerlimit;
	}
	public void setLowerlimit(String lowerlimit) {
		this.lowerlimit = lowerlimit;
	}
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
