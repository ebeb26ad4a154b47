/*
 * Describes one hotel cancellation rule as seven strings covering dates, times, a charge, days
 * before arrival and the full policy text. It implements Serializable with a fixed version id, and
 * toString prints all seven fields.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class HotelCancelDetails implements Serializable{

	/**
	 * A fixed serialVersionUID keeps the stream id the same after compatible changes such as
	 * adding a field. Older serialized data then still loads, with the new field left null.
	 */
	private static final long serialVersionUID = 1L;
	
	
	private String lastPosCancelDate;
	private String timeBefore;
	/**
	 * The charge is kept as text with no numeric check, for example "0" or "100.50".
	 */
	private String cancelCharge;
	private String cancelEffectiveFrom;
	/**
	 * This count of days is a string, so "3" and "03" are stored as different values.
	 */
	private String noOfDaysBeforeArrival;
	private String timeAfter;
	private String fullCancellationPolicy;
	
	public String getLastPosCancelDate() {
		return lastPosCancelDate;
	}
	public void setLastPosCancelDate(String lastPosCancelDate) {
		this.lastPosCancelDate = lastPosCancelDate;
	}
	public String getTimeBefore() {
		return timeBefore;
	}
	public void setTimeBefore(String timeBefore) {
		this.timeBefore = timeBefore;
	}
	public String getCancelCharge() {
		return cancelCharge;
	}
	public void setCancelCharge(String cancelCharge) {
		this.cancelCharge = cancelCharge;
	}
	public String getCancelEffectiveFrom() {
		return cancelEffectiveFrom;
	}
	public void setCancelEffectiveFrom(String cancelEffectiveFrom) {
		this.cancelEffectiveFrom = cancelEffectiveFrom;
	}
	public String getNoOfDaysBeforeArrival() {
		return noOfDaysBeforeArrival;
	}
	public void setNoOfDaysBeforeArrival(String noOfDaysBeforeArrival) {
		this.noOfDaysBeforeArrival = noOfDaysBeforeArrival;
	}
	public String getTimeAfter() {
		return timeAfter;
	}
	public void setTimeAfter(String timeAfter) {
		this.timeAfter = timeAfter;
	}
	public String getFullCancellationPolicy() {
		return fullCancellationPolicy;
	}
	public void setFullCancellationPolicy(String fullCancellationPolicy) {
		this.fullCancellationPolicy = fullCancellationPolicy;
	}
	@Override
	public String toString() {
		// Unset fields print as null, for example "timeAfter=null".
		return "HotelCancelDetails [lastPosCancelDate=" + lastPosCancelDate + ", timeBefore=" + timeBefore
				+ ", cancelCharge=" + cancelCharge + ", cancelEffectiveFrom=" + cancelEffectiveFrom
				+ ", noOfDaysBeforeArrival=" + noOfDaysBeforeArrival + ", timeAfter=" + timeAfter
				+ ", fullCancellationPolicy=" + fullCancellationPolicy + "]";
	}
	
}
