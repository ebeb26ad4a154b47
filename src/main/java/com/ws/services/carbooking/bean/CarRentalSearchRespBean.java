/*
 * Wraps the result of a car rental search: an error code and message plus a list of
 * CarRentalInfoBean entries, built on AbstractResponseBean.
 */
package com.ws.services.carbooking.bean;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.List;

public class CarRentalSearchRespBean extends AbstractResponseBean {
	private String errorCode;
	private String errorMsg;
	/**
	 * Null until setCarRentalInfo is called; the setter keeps the caller's list itself, not a
	 * copy.
	 */
	private List<CarRentalInfoBean> carRentalInfo;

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
	public List<CarRentalInfoBean> getCarRentalInfo() {
		return carRentalInfo;
	}
	public void setCarRentalInfo(List<CarRentalInfoBean> carRentalInfo) {
		this.carRentalInfo = carRentalInfo;
	}
}
