/*
 * Carries one rate option for a room: availability flags, stay dates, occupancy, prices in raw and
 * formatted form, currency and an amend outcome, plus nested cancellation-policy and per-date
 * allotment lists. Every scalar is held as a String, so no parsing, validation or arithmetic
 * happens here, and callers convert values themselves. Each getter and setter reads or writes one
 * field directly, with no order between calls and no derived state. The two list fields are
 * transient, so Java serialization leaves them out and a deserialized copy holds null for both.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class RateTypeBean implements Serializable {

	/**
	 * Fixed at 1 so the serialized form keeps the same version id as fields are added or removed;
	 * Java then matches fields by name and leaves any absent ones at their defaults.
	 */
	private static final long serialVersionUID = 1L;

	private String runNo;
	private String isWithinCancelDeadline;
	private String available;
	private String service;
	private String changedOccupancy;
	private String fromShort;
	private String toShort;
	private String onRequest;
	/**
	 * Marked transient, so Java serialization does not write it; after deserialization it is null
	 * until setCancelPolicyInfoBeanList runs.
	 */
	private transient List<CancelPolicyInfoBean> cancelPolicyInfoBeanList;
	/**
	 * Held apart from cancelPolicyInfoBeanList and never recomputed from it; nothing in this class
	 * keeps this count and the list size in step.
	 */
	private String cancellationRulesCount;
	/**
	 * Each price comes as a pair, an org value and a formatted value, both strings set on their
	 * own; neither is derived from the other here.
	 */
	private String orgServicePrice;
	private String formattedServicePrice;
	private String orgMealsPrice;
	private String formattedMealsPrice;
	private String allocationDetails;
	private String noOfAdults;
	private String noOfChildren;
	private String childrenAges;
	private String extraBeds;
	private String extraBedOccupant;
	private String orgTotalPrice;
	private String formattedTotalPrice;
	/**
	 * Like cancellationRulesCount, a separate string that the class never checks against the size
	 * of dateAllotBeanList.
	 */
	private String datesCount;
	/**
	 * Also transient, so it is null in a deserialized copy even when the sending side had filled
	 * it.
	 */
	private transient List<DateAllotBean> dateAllotBeanList;
	private String currencyCode;
	private String isSuccessfulAmend;

	public String getRunNo() {
		return runNo;
	}

	public void setRunNo(String runNo) {
		this.runNo = runNo;
	}

	public String getIsWithinCancelDeadline() {
		return isWithinCancelDeadline;
	}

	public void setIsWithinCancelDeadline(String isWithinCancelDeadline) {
		this.isWithinCancelDeadline = isWithinCancelDeadline;
	}

	public String getAvailable() {
		return available;
	}

	public void setAvailable(String available) {
		this.available = available;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public String getChangedOccupancy() {
		return changedOccupancy;
	}

	public void setChangedOccupancy(String changedOccupancy) {
		this.changedOccupancy = changedOccupancy;
	}

	public String getFromShort() {
		return fromShort;
	}

	public void setFromShort(String fromShort) {
		this.fromShort = fromShort;
	}

	public String getToShort() {
		return toShort;
	}

	public void setToShort(String toShort) {
		this.toShort = toShort;
	}

	public String getOnRequest() {
		return onRequest;
	}

	public void setOnRequest(String onRequest) {
		this.onRequest = onRequest;
	}

	/**
	 * Returns the stored list reference itself, so changes a caller makes to it show up in this
	 * bean; it is null if never set or after deserialization.
	 */
	public List<CancelPolicyInfoBean> getCancelPolicyInfoBeanList() {
		return cancelPolicyInfoBeanList;
	}

	public void setCancelPolicyInfoBeanList(
			List<CancelPolicyInfoBean> cancelPolicyInfoBeanList) {
		this.cancelPolicyInfoBeanList = cancelPolicyInfoBeanList;
	}

	public String getCancellationRulesCount() {
		return cancellationRulesCount;
	}

	public void setCancellationRulesCount(String cancellationRulesCount) {
		this.cancellationRulesCount = cancellationRulesCount;
	}

	public String getOrgServicePrice() {
		return orgServicePrice;
	}

	public void setOrgServicePrice(String orgServicePrice) {
		this.orgServicePrice = orgServicePrice;
	}

	public String getFormattedServicePrice() {
		return formattedServicePrice;
	}

	public void setFormattedServicePrice(String formattedServicePrice) {
		this.formattedServicePrice = formattedServicePrice;
	}

	public String getOrgMealsPrice() {
		return orgMealsPrice;
	}

	public void setOrgMealsPrice(String orgMealsPrice) {
		this.orgMealsPrice = orgMealsPrice;
	}

	public String getFormattedMealsPrice() {
		return formattedMealsPrice;
	}

	public void setFormattedMealsPrice(String formattedMealsPrice) {
		this.formattedMealsPrice = formattedMealsPrice;
	}

	public String getAllocationDetails() {
		return allocationDetails;
	}

	public void setAllocationDetails(String allocationDetails) {
		this.allocationDetails = allocationDetails;
	}

	public String getNoOfAdults() {
		return noOfAdults;
	}

	public void setNoOfAdults(String noOfAdults) {
		this.noOfAdults = noOfAdults;
	}

	public String getNoOfChildren() {
		return noOfChildren;
	}

	public void setNoOfChildren(String noOfChildren) {
		this.noOfChildren = noOfChildren;
	}

	public String getChildrenAges() {
		return childrenAges;
	}

	public void setChildrenAges(String childrenAges) {
		this.childrenAges = childrenAges;
	}

	public String getExtraBeds() {
		return extraBeds;
	}

	public void setExtraBeds(String extraBeds) {
		this.extraBeds = extraBeds;
	}

	public String getExtraBedOccupant() {
		return extraBedOccupant;
	}

	public void setExtraBedOccupant(String extraBedOccupant) {
		this.extraBedOccupant = extraBedOccupant;
	}

	public String getOrgTotalPrice() {
		return orgTotalPrice;
	}

	public void setOrgTotalPrice(String orgTotalPrice) {
		this.orgTotalPrice = orgTotalPrice;
	}

	public String getFormattedTotalPrice() {
		return formattedTotalPrice;
	}

	public void setFormattedTotalPrice(String formattedTotalPrice) {
		this.formattedTotalPrice = formattedTotalPrice;
	}

	public String getDatesCount() {
		return datesCount;
	}

	public void setDatesCount(String datesCount) {
		this.datesCount = datesCount;
	}

	public List<DateAllotBean> getDateAllotBeanList() {
		return dateAllotBeanList;
	}

	public void setDateAllotBeanList(List<DateAllotBean> dateAllotBeanList) {
		this.dateAllotBeanList = dateAllotBeanList;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getIsSuccessfulAmend() {
		return isSuccessfulAmend;
	}

	public void setIsSuccessfulAmend(String isSuccessfulAmend) {
		this.isSuccessfulAmend = isSuccessfulAmend;
	}
}
