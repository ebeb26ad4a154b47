/*
 * Holds a request's signature and record-locator request data as two plain strings, on top of what
 * AbstractRequestBean carries; the setters store values as given, with no checks.
 */
package com.ws.services.flight.bean.spice.recordLocator;

import com.ws.interaction.base.AbstractRequestBean;

public class FlightRecordLocatorRequestBean extends AbstractRequestBean{
	
	private String signature;
	
	private String recordLocatorReqData;

	public String getRecordLocatorReqData() {
		return recordLocatorReqData;
	}

	public void setRecordLocatorReqData(String recordLocatorReqData) {
		this.recordLocatorReqData = recordLocatorReqData;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
	

}
