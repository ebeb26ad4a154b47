/*
 * Holds a cover country and start and end dates as Strings, so no date parsing happens here and
 * nothing checks that the start comes before the end.
 */
package com.ws.services.insurance.bean.product;

public class VehicleHireExcess {
	private String coverCountry;
	private String startDate;
	private String endDate;

	public String getCoverCountry() {
		return coverCountry;
	}
	public void setCoverCountry(String coverCountry) {
		this.coverCountry = coverCountry;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
}
