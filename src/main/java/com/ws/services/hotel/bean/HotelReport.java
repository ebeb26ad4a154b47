/*
 * Serializable pair of strings, a report type and its description, with getters and setters that
 * store values unchanged; both read null until set.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class HotelReport implements Serializable {

	private static final long serialVersionUID = 1L;
	private String reportDescription;
	private String reportType;

	public String getReportDescription() {
		return reportDescription;
	}

	public void setReportDescription(String reportDescription) {
		this.reportDescription = reportDescription;
	}

	public String getReportType() {
		return reportType;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}
}
