/*
 * Describes one cancellation policy entry entirely as strings: charges in raw and formatted form,
 * date windows, restriction flags, timing settings, and a nested list of policy rule beans.
 * Nothing is parsed, derived or validated here, and every field stays null until a caller sets it,
 * so any number or date handling happens in the code that reads these values. The fixed
 * serialVersionUID pins the serialized form. toString reports only a small subset of the fields.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class CancelPolicyInfoBean implements Serializable {
	/**
	 * With the UID fixed at 1, adding a field keeps older serialized copies loadable, and the new
	 * field comes back null when they are read.
	 */
	private static final long serialVersionUID = 1L;

	private String currencyCode;

	private String cancelTime;

	private String timeZoneDescription;

	private String startWindowHours;

	private String versionId;

	private String nightCount;

	private String ruleRunNo;

	private String fromDate;

	private String fromDateDetails;

	private String toDate;

	private String toDateDetails;

	/**
	 * Raw and formatted charges live in separate fields, and setting one never updates the other,
	 * so a caller that fills amendCharge must also fill amendChargeFormatted if it wants both. The
	 * same holds for cancelCharge.
	 */
	private String amendCharge;

	private String amendChargeFormatted;

	private String cancelCharge;

	private String cancelChargeFormatted;

	/**
	 * The restriction flags are strings, not booleans, so a check on them has to compare text
	 * instead of testing a condition.
	 */
	private String amendRestricted;

	private String cancelRestricted;

	private String charge;

	/**
	 * Because the getter is named getIsNoShowPolicy, accessor-based mappers see a property called
	 * isNoShowPolicy, not noShowPolicy.
	 */
	private String isNoShowPolicy;

	private String firstDayCostCancellation;

	private String cancellationHour;

	private String description;

	private String appliesFrom;

	private String fullStay;

	/**
	 * The field and both of its accessors share this exact spelling, so renaming only one of them
	 * splits the property between field-based and accessor-based mapping.
	 */
	private String refundalble;

	private String amount;

	private String from;

	private String percentageCharge;

	/**
	 * The element type is serialized along with this bean, and the getter hands back this same
	 * list object, so changes made through it show up here.
	 */
	private List<PolicyRulesBean> policyRules;

	// getters and setters
	public String getCurrencyCode() {
		return this.currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getCancelTime() {
		return this.cancelTime;
	}
	public void setCancelTime(String cancelTime) {
		this.cancelTime = cancelTime;
	}
	public String getTimeZoneDescription() {
		return this.timeZoneDescription;
	}
	public void setTimeZoneDescription(String timeZoneDescription) {
		this.timeZoneDescription = timeZoneDescription;
	}
	public String getStartWindowHours() {
		return this.startWindowHours;
	}
	public void setStartWindowHours(String startWindowHours) {
		this.startWindowHours = startWindowHours;
	}
	public String getVersionId() {
		return this.versionId;
	}
	public void setVersionId(String versionId) {
		this.versionId = versionId;
	}
	public String getNightCount() {
		return this.nightCount;
	}
	public void setNightCount(String nightCount) {
		this.nightCount = nightCount;
	}
	public String getFromDate() {
		return this.fromDate;
	}
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}
	public String getFromDateDetails() {
		return this.fromDateDetails;
	}
	public void setFromDateDetails(String fromDateDetails) {
		this.fromDateDetails = fromDateDetails;
	}
	public String getToDate() {
		return this.toDate;
	}
	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
	public String getToDateDetails() {
		return this.toDateDetails;
	}
	public void setToDateDetails(String toDateDetails) {
		this.toDateDetails = toDateDetails;
	}
	public String getAmendCharge() {
		return this.amendCharge;
	}
	public void setAmendCharge(String amendCharge) {
		this.amendCharge = amendCharge;
	}
	public String getAmendChargeFormatted() {
		return this.amendChargeFormatted;
	}
	public void setAmendChargeFormatted(String amendChargeFormatted) {
		this.amendChargeFormatted = amendChargeFormatted;
	}
	public String getCancelCharge() {
		return this.cancelCharge;
	}
	public void setCancelCharge(String cancelCharge) {
		this.cancelCharge = cancelCharge;
	}
	public String getCancelChargeFormatted() {
		return this.cancelChargeFormatted;
	}
	public void setCancelChargeFormatted(String cancelChargeFormatted) {
		this.cancelChargeFormatted = cancelChargeFormatted;
	}
	public String getAmendRestricted() {
		return this.amendRestricted;
	}
	public void setAmendRestricted(String amendRestricted) {
		this.amendRestricted = amendRestricted;
	}
	public String getCancelRestricted() {
		return this.cancelRestricted;
	}	
	public void setCancelRestricted(String cancelRestricted) {
		this.cancelRestricted = cancelRestricted;
	}
	public String getFirstDayCostCancellation() {
		return this.firstDayCostCancellation;
	}
	public void setFirstDayCostCancellation(String firstDayCostCancellation) {
		this.firstDayCostCancellation = firstDayCostCancellation;
	}
	public String getCancellationHour() {
		return this.cancellationHour;
	}
	public void setCancellationHour(String cancellationHour) {
		this.cancellationHour = cancellationHour;
	}
	public String getDescription() {
		return this.description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public List<PolicyRulesBean> getPolicyRules() {
		return this.policyRules;
	}
	public void setPolicyRules(List<PolicyRulesBean> policyRules) {
		this.policyRules = policyRules;
	}
	public String getAppliesFrom() {
		return this.appliesFrom;
	}
	public void setAppliesFrom(String appliesFrom) {
		this.appliesFrom = appliesFrom;
	}
	public String getFullStay() {
		return this.fullStay;
	}
	public void setFullStay(String fullStay) {
		this.fullStay = fullStay;
	}
	public String getRefundalble() {
		return this.refundalble;
	}
	public void setRefundalble(String refundalble) {
		this.refundalble = refundalble;
	}
	public String getPercentageCharge() {
		return this.percentageCharge;
	}
	public void setPercentageCharge(String percentageCharge) {
		this.percentageCharge = percentageCharge;
	}
	public String getAmount() {
		return this.amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getFrom() {
		return this.from;
	}
	public void setFrom(String from) {
		this.from = from;
	}

	/**
	 * Prints only currencyCode, cancelTime, timeZoneDescription, startWindowHours, versionId and
	 * nightCount under the "ClassPojo" label. Charges, dates, flags and policyRules never appear
	 * in log output built from it.
	 */
	@Override
	public String toString() {
		return "ClassPojo [currencyCode = " + currencyCode
				+ ", cancelTime = " + cancelTime + ", timeZoneDescription = "
				+ timeZoneDescription + ", startWindowHours = "
				+ startWindowHours + ", versionId = " + versionId
				+ ", nightCount = " + nightCount + "]";
	}
	/**
	 * ruleRunNo, charge and isNoShowPolicy have their accessors below toString, and all three are
	 * also absent from its output.
	 */
	public String getRuleRunNo() {
		return this.ruleRunNo;
	}
	public void setRuleRunNo(String ruleRunNo) {
		this.ruleRunNo = ruleRunNo;
	}
	public String getCharge() {
		return this.charge;
	}
	public void setCharge(String charge) {
		this.charge = charge;
	}
	/**
	 * The getter returns a String, so callers cannot use it directly as a condition and must
	 * compare its text.
	 */
	public String getIsNoShowPolicy() {
		return this.isNoShowPolicy;
	}
	public void setIsNoShowPolicy(String isNoShowPolicy) {
		this.isNoShowPolicy = isNoShowPolicy;
	}

}
