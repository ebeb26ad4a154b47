/*
 * Reply holder with error fields and a list of CBExtraInfoBean entries.
 */
package com.ws.services.carbooking.bean;

import com.ws.interaction.base.AbstractResponseBean;
import java.util.List;

public class CBExtraInfoRespBean extends AbstractResponseBean {
	private String errorCode;
	private String errorMsg;
	/**
	 * Stored by reference. It stays null rather than empty until setExtraInfoList is called.
	 */
	private List<CBExtraInfoBean> extraInfoList;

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
	public List<CBExtraInfoBean> getExtraInfoList() {
		return extraInfoList;
	}
	public void setExtraInfoList(List<CBExtraInfoBean> extraInfoList) {
		this.extraInfoList = extraInfoList;
	}
}
