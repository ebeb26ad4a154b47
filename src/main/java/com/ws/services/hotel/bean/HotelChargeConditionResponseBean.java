/*
 * Describes hotel charge conditions in one of two shapes: a single condition with a type, a charge
 * and amount, a currency and a from/to date and day window, or a container whose
 * hotelChargeConditionBeanList nests further beans of this same class. It also carries
 * cancellation-policy text lines, service identifiers, and error and success fields. Every field
 * is a plain property, and no logic links them.
 */
package com.ws.services.hotel.bean;

import java.util.List;

import com.ws.interaction.base.AbstractResponseBean;

public class HotelChargeConditionResponseBean extends AbstractResponseBean {

	/**
	 * Policy lines are kept as a list of free-text strings and stay null until set.
	 */
	private List<String> cancellationPolicyList;
	/**
	 * Charge and chargeAmount are separate strings; neither is parsed or compared with the other.
	 */
	private String charge;
	private String chargeAmount;
	private String chargeConditionType;
	private String currency;
	private String currencyShortName;
	private String errorCode;
	private String errorMsg;
	/**
	 * The window's date and day bounds are all strings with no ordering check, so a toDate earlier
	 * than fromDate is kept as given.
	 */
	private String fromDate;
	private String fromDay;
	/**
	 * Elements are instances of this same class, so the structure can nest to any depth, and any
	 * code that walks it recursively has to handle each level.
	 */
	private List<HotelChargeConditionResponseBean> hotelChargeConditionBeanList;
	private String serviceCode;
	private String serviceRunNo;
	/**
	 * Defaults to false and is set independently of errorCode and errorMsg, so nothing here keeps
	 * the three consistent.
	 */
	private boolean success;
	private String toDate;
	private String toDay;

	public List<String> getCancellationPolicyList() {
		return cancellationPolicyList;
	}

	public void setCancellationPolicyList(List<String> cancellationPolicyList) {
		this.cancellationPolicyList = cancellationPolicyList;
	}

	public String getCharge() {
		return charge;
	}

	public void setCharge(String charge) {
		this.charge = charge;
	}

	public String getChargeAmount() {
		return chargeAmount;
	}

	public void setChargeAmount(String chargeAmount) {
		this.chargeAmount = chargeAmount;
	}

	public String getChargeConditionType() {
		return chargeConditionType;
	}

	public void setChargeConditionType(String chargeConditionType) {
		this.chargeConditionType = chargeConditionType;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCurrencyShortName() {
		return currencyShortName;
	}

	public void setCurrencyShortName(String currencyShortName) {
		this.currencyShortName = currencyShortName;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getFromDay() {
		return fromDay;
	}

	public void setFromDay(String fromDay) {
		this.fromDay = fromDay;
	}

	public List<HotelChargeConditionResponseBean> getHotelChargeConditionBeanList() {
		return hotelChargeConditionBeanList;
	}

	public void setHotelChargeConditionBeanList(List<HotelChargeConditionResponseBean> hotelChargeConditionBeanList) {
		this.hotelChargeConditionBeanList = hotelChargeConditionBeanList;
	}

	public String getServiceCode() {
		return serviceCode;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public String getServiceRunNo() {
		return serviceRunNo;
	}

	public void setServiceRunNo(String serviceRunNo) {
		this.serviceRunNo = serviceRunNo;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public String getToDay() {
		return toDay;
	}

	public void setToDay(String toDay) {
		this.toDay = toDay;
	}
}
