/*
 * Holds a header and an overdue value for a cover category, both plain Strings with no parsing.
 */
package com.ws.services.insurance.bean.product;

public class ProductCoverCatergory {
	private String header;
	private String overdue;

	public String getHeader() {
		return header;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public String getOverdue() {
		return overdue;
	}
	public void setOverdue(String overdue) {
		this.overdue = overdue;
	}
}
