/*
 * Binds an element named Body that wraps one AssessAgencyTransactionFeesResponse, giving the
 * unmarshaller a root to start from; the getter, setter and toString only pass the wrapped
 * response through, and it stays null when that element is absent.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="Body")
public class Body {

    @XmlElement
    private AssessAgencyTransactionFeesResponse AssessAgencyTransactionFeesResponse;

	public AssessAgencyTransactionFeesResponse getAssessAgencyTransactionFeesResponse() {
		return AssessAgencyTransactionFeesResponse;
	}

	public void setAssessAgencyTransactionFeesResponse(
			AssessAgencyTransactionFeesResponse assessAgencyTransactionFeesResponse) {
		this.AssessAgencyTransactionFeesResponse = assessAgencyTransactionFeesResponse;
	}

	@Override
	public String toString() {
		return "Body [AssessAgencyTransactionFeesResponse=" + AssessAgencyTransactionFeesResponse + "]";
	}
    
}
