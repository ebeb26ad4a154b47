/*
 * Holds one operating date range with cancellation values, minimum and maximum limits, per-person
 * details and a list of total-amount maps. All fields are plain and have direct accessors, with no
 * checks.
 */
package com.ws.services.activities.bean;

import java.util.HashMap;
import java.util.List;

public class ActivityOperationDatesBean {
	private String cancellationAmount;
	/**
	 * cancellationDateFrom, fromDate and toDate are unparsed strings, so an inverted or malformed
	 * range passes through unchanged.
	 */
	private String cancellationDateFrom;
	private String fromDate;
	/**
	 * minimum and maximum are strings and are never compared here, so nothing stops minimum from
	 * exceeding maximum.
	 */
	private String maximum;
	private String minimum;
	private String toDate;
	private List<ActivitiesPaxDetailsBean> paxDetails;
	/**
	 * Each map holds string keys and values with no fixed key set. The list and its maps are
	 * stored by reference, not copied.
	 */
	private List<HashMap<String, String>> totalAmount;

	public String getCancellationAmount() {
		return cancellationAmount;
	}
	public void setCancellationAmount(String cancellationAmount) {
		this.cancellationAmount = cancellationAmount;
	}
	public String getCancellationDateFrom() {
		return cancellationDateFrom;
	}
	public void setCancellationDateFrom(String cancellationDateFrom) {
		this.cancellationDateFrom = cancellationDateFrom;
	}
	public String getFromDate() {
		return fromDate;
	}
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}
	public String getMaximum() {
		return maximum;
	}
	public void setMaximum(String maximum) {
		this.maximum = maximum;
	}
	public String getMinimum() {
		return minimum;
	}
	public void setMinimum(String minimum) {
		this.minimum = minimum;
	}
	public String getToDate() {
		return toDate;
	}
	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
	public List<ActivitiesPaxDetailsBean> getPaxDetails() {
		return paxDetails;
	}
	public void setPaxDetails(List<ActivitiesPaxDetailsBean> paxDetails) {
		this.paxDetails = paxDetails;
	}
	public List<HashMap<String, String>> getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(List<HashMap<String, String>> totalAmount) {
		this.totalAmount = totalAmount;
	}
}
