/*
 * Holds one room's cancellation terms as strings: window and deadline values, the charge in its
 * own currency and in a preferred currency, a charge code, and the policy text both as a single
 * string and as a list. Every value is set by callers and stays null until then, because nothing
 * here computes or checks it. The class is serializable under a fixed version UID. toString covers
 * most fields but leaves out the policy list and the charge code.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class CancellationChargesDetailsBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String effectiveFrom;
	private String noOfDaysBeforeArrival;
	private String timeAfter;
	private String fullCancellationPolicy;
	private String lastCancellationDate;
	private String date;
	/**
	 * This field is capitalized while its accessors are getTime and setTime, so accessor-based
	 * mappers see "time" and field-based mappers see "Time".
	 */
	private String Time;
	private String lastCancellationTime;
	private String cancellationPolicy;
	private String lastPossibleCancelDate;
	private String timeBefore;
	private String roomTypeName;
	private String roomIndex;
	private String fromDate;
	private String toDate;
	/**
	 * The charge and currency pairs are stored side by side with no conversion between them.
	 * prefCancellationCharge is never computed from cancellationCharge, so each pair has to be set
	 * consistently by the caller.
	 */
	private String chargeType;
	private String cancellationCharge;
	private String currency;
	private String prefCurrency;
	private String prefCancellationCharge;
	/**
	 * Stored by reference; the getter returns this same list, so edits made through it change this
	 * bean.
	 */
	private List<String> allCancellationPolicy;
	private String cChargesCode;

	public String getEffectiveFrom() {
		return effectiveFrom;
	}

	public void setEffectiveFrom(String effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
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

	public String getLastCancellationDate() {
		return lastCancellationDate;
	}

	public void setLastCancellationDate(String lastCancellationDate) {
		this.lastCancellationDate = lastCancellationDate;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return Time;
	}

	public void setTime(String time) {
		// The assignment needs no this because the parameter is lowercase time and the field is
		// Time. If the parameter were renamed to Time, the line would assign the parameter to
		// itself and leave the field unchanged.
		Time = time;
	}

	public String getLastCancellationTime() {
		return lastCancellationTime;
	}

	public void setLastCancellationTime(String lastCancellationTime) {
		this.lastCancellationTime = lastCancellationTime;
	}

	public String getCancellationPolicy() {
		return cancellationPolicy;
	}

	public void setCancellationPolicy(String cancellationPolicy) {
		this.cancellationPolicy = cancellationPolicy;
	}

	public String getLastPossibleCancelDate() {
		return lastPossibleCancelDate;
	}

	public void setLastPossibleCancelDate(String lastPossibleCancelDate) {
		this.lastPossibleCancelDate = lastPossibleCancelDate;
	}

	public String getTimeBefore() {
		return timeBefore;
	}

	public void setTimeBefore(String timeBefore) {
		this.timeBefore = timeBefore;
	}

	public String getRoomTypeName() {
		return roomTypeName;
	}

	public void setRoomTypeName(String roomTypeName) {
		this.roomTypeName = roomTypeName;
	}

	public String getRoomIndex() {
		return roomIndex;
	}

	public void setRoomIndex(String roomIndex) {
		this.roomIndex = roomIndex;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public String getChargeType() {
		return chargeType;
	}

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	public String getCancellationCharge() {
		return cancellationCharge;
	}

	public void setCancellationCharge(String cancellationCharge) {
		this.cancellationCharge = cancellationCharge;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getPrefCurrency() {
		return prefCurrency;
	}

	public void setPrefCurrency(String prefCurrency) {
		this.prefCurrency = prefCurrency;
	}

	public String getPrefCancellationCharge() {
		return prefCancellationCharge;
	}

	public void setPrefCancellationCharge(String prefCancellationCharge) {
		this.prefCancellationCharge = prefCancellationCharge;
	}

	public List<String> getAllCancellationPolicy() {
		return allCancellationPolicy;
	}

	public void setAllCancellationPolicy(List<String> allCancellationPolicy) {
		this.allCancellationPolicy = allCancellationPolicy;
	}

	/**
	 * With a lowercase c after get, JavaBeans introspection derives the property name
	 * cChargesCode, which matches the field. Renaming the getter to getCChargesCode would yield
	 * "CChargesCode", because introspection keeps names whose first two letters are uppercase
	 * unchanged.
	 */
	public String getcChargesCode() {
		return cChargesCode;
	}

	public void setcChargesCode(String cChargesCode) {
		this.cChargesCode = cChargesCode;
	}

	/**
	 * allCancellationPolicy and cChargesCode are left out of this output, so logs do not show the
	 * policy list or the charge code.
	 */
	@Override
	public String toString() {
		return "CancellationChargesDetailsBean [effectiveFrom="
				+ effectiveFrom + ", noOfDaysBeforeArrival="
				+ noOfDaysBeforeArrival + ", timeAfter=" + timeAfter
				+ ", fullCancellationPolicy=" + fullCancellationPolicy
				+ ", lastCancellationDate=" + lastCancellationDate + ", date="
				+ date + ", Time=" + Time + ", lastCancellationTime="
				+ lastCancellationTime + ", cancellationPolicy="
				+ cancellationPolicy + ", lastPossibleCancelDate="
				+ lastPossibleCancelDate + ", timeBefore=" + timeBefore
				+ ", roomTypeName=" + roomTypeName + ", roomIndex=" + roomIndex
				+ ", fromDate=" + fromDate + ", toDate=" + toDate
				+ ", chargeType=" + chargeType + ", cancellationCharge="
				+ cancellationCharge + ", currency=" + currency
				+ ", prefCurrency=" + prefCurrency + ", prefCancellationCharge="
				+ prefCancellationCharge + "]";
	}

}
