/*
 * Top-level JAXB bean for an AssessAgencyTransactionFeesResponse element, holding its single
 * result element as a nested object.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="AssessAgencyTransactionFeesResponse")
public class AssessAgencyTransactionFeesResponse {

	/**
	 * Null when the result element is absent, and toString then prints null, so callers must check
	 * for null before reading the result.
	 */
	@XmlElement
	private AssessAgencyTransactionFeesResult AssessAgencyTransactionFeesResult;

	public AssessAgencyTransactionFeesResult getAssessAgencyTransactionFeesResult() {
		return AssessAgencyTransactionFeesResult;
	}

	public void setAssessAgencyTransactionFeesResult(
			AssessAgencyTransactionFeesResult assessAgencyTransactionFeesResult) {
		AssessAgencyTransactionFeesResult = assessAgencyTransactionFeesResult;
	}

	@Override
	public String toString() {
		return "AssessAgencyTransactionFeesResponse [AssessAgencyTransactionFeesResult="
				+ AssessAgencyTransactionFeesResult + "]";
	}
	
	
}
