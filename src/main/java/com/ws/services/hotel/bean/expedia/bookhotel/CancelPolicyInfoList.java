/*
 * Wraps the CancelPolicyInfo entries held by a RateInfo; the setter stores the caller's list
 * reference and the getter returns that same reference.
 */
package com.ws.services.hotel.bean.expedia.bookhotel;

import java.util.List;

public class CancelPolicyInfoList {
	private List<CancelPolicyInfo> cancelPolicyInfo;

	@Override
	public String toString() {
		return "CancelPolicyInfoList [" + "]";
	}

	public List<CancelPolicyInfo> getCancelPolicyInfo() {
		return cancelPolicyInfo;
	}

	public void setCancelPolicyInfo(List<CancelPolicyInfo> cancelPolicyInfo) {
		this.cancelPolicyInfo = cancelPolicyInfo;
	}
}
