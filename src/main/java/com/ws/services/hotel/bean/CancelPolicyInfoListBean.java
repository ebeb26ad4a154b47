/*
 * Wraps a list of cancellation policy entries so it can be passed or mapped as one object.
 * toString delegates to the list, which prints each element through that element's own six-field
 * toString.
 */
package com.ws.services.hotel.bean;

import java.util.List;

public class CancelPolicyInfoListBean {
	private List<CancelPolicyInfoBean> cancelPolicyInfo;
	// getters and setters
	public List<CancelPolicyInfoBean> getCancelPolicyInfo() {return this.cancelPolicyInfo;}
	public void setCancelPolicyInfo(List<CancelPolicyInfoBean> cancelPolicyInfo) {this.cancelPolicyInfo = cancelPolicyInfo;}
	 
    @Override
    public String toString()
    {
        return "CancelPolicyInfoList [cancelPolicyInfo="+cancelPolicyInfo+"]";
    }
}
