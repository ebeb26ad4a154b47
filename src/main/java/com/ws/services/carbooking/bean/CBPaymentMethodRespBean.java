/*
 * Reply holder with error fields and a list of CBPaymentMethodBean entries.
 */
package com.ws.services.carbooking.bean;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.List;

public class CBPaymentMethodRespBean extends AbstractResponseBean {
	private String errorCode;
	private String errorMsg;
	/**
	 * Held by reference, so changes to the caller's list stay visible. It is null until set.
	 */
	private List<CBPaymentMethodBean> paymentMethodList;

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
	public List<CBPaymentMethodBean> getPaymentMethodList() {
		return paymentMethodList;
	}
	public void setPaymentMethodList(List<CBPaymentMethodBean> paymentMethodList) {
		this.paymentMethodList = paymentMethodList;
	}
}
