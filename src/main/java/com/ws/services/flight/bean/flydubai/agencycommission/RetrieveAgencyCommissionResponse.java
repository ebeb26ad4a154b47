/*
 * Forms the middle layer of the commission reply, running from Body to
 * RetrieveAgencyCommissionResponse to RetrieveAgencyCommissionResult, so JAXB can walk the nested
 * elements into typed objects.
 */
package com.ws.services.flight.bean.flydubai.agencycommission;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "RetrieveAgencyCommissionResponse")
public class RetrieveAgencyCommissionResponse {

    private RetrieveAgencyCommissionResult retrieveAgencyCommissionResult;

    @XmlElement(name = "RetrieveAgencyCommissionResult")
	public RetrieveAgencyCommissionResult getRetrieveAgencyCommissionResult() {
		return retrieveAgencyCommissionResult;
	}

	public void setRetrieveAgencyCommissionResult(
			RetrieveAgencyCommissionResult retrieveAgencyCommissionResult) {
		this.retrieveAgencyCommissionResult = retrieveAgencyCommissionResult;
	}

	/**
	 * Calls the result's own toString, so printing this object prints the whole tree below it,
	 * with null shown for any missing level.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RetrieveAgencyCommissionResponse [retrieveAgencyCommissionResult=");
		builder.append(retrieveAgencyCommissionResult);
		builder.append("]");
		return builder.toString();
	}

}
