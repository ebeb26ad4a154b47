/*
 * Holds the reply to a car rental cancellation on top of AbstractResponseBean: an error code and
 * message, paid, refund and total amounts each with its own currency string, and two fee lists.
 * Every value is stored as given, with no parsing or checks.
 */
package com.ws.services.carbooking.bean;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.ArrayList;

public class CarRentalCancellationRespBean extends AbstractResponseBean {
	private String errorCode;
	private String errorMsg;
	/**
	 * Amounts are kept as text, so their number format and rounding are whatever the caller passes
	 * to the setter.
	 */
	private String paidAmount;
	private String paidCurr;
	private String refundAmount;
	private String refundCurr;
	private String totalAmount;
	private String totalCurr;
	/**
	 * feeAmount and feeCurr are separate lists, both null until set; nothing here keeps their
	 * lengths equal or pairs an amount with its currency.
	 */
	private ArrayList<String> feeAmount;
	private ArrayList<String> feeCurr;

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
	public String getPaidAmount() {
		return paidAmount;
	}
	public void setPaidAmount(String paidAmount) {
		this.paidAmount = paidAmount;
	}
	public String getPaidCurr() {
		return paidCurr;
	}
	public void setPaidCurr(String paidCurr) {
		this.paidCurr = paidCurr;
	}
	public String getRefundAmount() {
		return refundAmount;
	}
	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}
	public String getRefundCurr() {
		return refundCurr;
	}
	public void setRefundCurr(String refundCurr) {
		this.refundCurr = refundCurr;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	public String getTotalCurr() {
		return totalCurr;
	}
	public void setTotalCurr(String totalCurr) {
		this.totalCurr = totalCurr;
	}
	public ArrayList<String> getFeeAmount() {
		return feeAmount;
	}
	public void setFeeAmount(ArrayList<String> feeAmount) {
		this.feeAmount = feeAmount;
	}
	public ArrayList<String> getFeeCurr() {
		return feeCurr;
	}
	public void setFeeCurr(ArrayList<String> feeCurr) {
		this.feeCurr = feeCurr;
	}
}
