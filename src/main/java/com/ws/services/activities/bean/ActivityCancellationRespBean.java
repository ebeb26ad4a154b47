/*
 * Adds four string fields on top of the inherited booking-detail fields. An instance carries every
 * parent field too, so it can be passed wherever ActivityBookingDetailRespBean is expected.
 */
package com.ws.services.activities.bean;

/**
 * The booking detail reply plus what a cancellation adds.
 */
public class ActivityCancellationRespBean extends ActivityBookingDetailRespBean {
	/**
	 * Stored as a string with no parsing, and kept separate from the inherited total, totalNet and
	 * pendingAmount.
	 */
	private String cancelValuationAmount;
	/**
	 * All three dates are plain strings. No format is checked and they are not compared with each
	 * other.
	 */
	private String cancellationDate;
	private String creationDate;
	private String creationUser;

	public String getCancelValuationAmount() {
		return cancelValuationAmount;
	}
	public void setCancelValuationAmount(String cancelValuationAmount) {
		this.cancelValuationAmount = cancelValuationAmount;
	}
	public String getCancellationDate() {
		return cancellationDate;
	}
	public void setCancellationDate(String cancellationDate) {
		this.cancellationDate = cancellationDate;
	}
	public String getCreationDate() {
		return creationDate;
	}
	public void setCreationDate(String creationDate) {
		this.creationDate = creationDate;
	}
	public String getCreationUser() {
		return creationUser;
	}
	public void setCreationUser(String creationUser) {
		this.creationUser = creationUser;
	}
}
