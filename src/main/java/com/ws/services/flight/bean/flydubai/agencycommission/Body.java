/*
 * Wraps the commission reply as the one child of a Body element, so JAXB can turn the XML element
 * RetrieveAgencyCommissionResponse into a typed object.
 */
package com.ws.services.flight.bean.flydubai.agencycommission;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Body")
public class Body {

    private RetrieveAgencyCommissionResponse retrieveAgencyCommissionResponse;

    /**
     * JAXB reads and writes this property through the annotated getter and its matching setter, so
     * the two method names must stay in step.
     */
    @XmlElement(name = "RetrieveAgencyCommissionResponse")
	public RetrieveAgencyCommissionResponse getRetrieveAgencyCommissionResponse() {
		return retrieveAgencyCommissionResponse;
	}

	public void setRetrieveAgencyCommissionResponse(
			RetrieveAgencyCommissionResponse retrieveAgencyCommissionResponse) {
		this.retrieveAgencyCommissionResponse = retrieveAgencyCommissionResponse;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Body [retrieveAgencyCommissionResponse=");
		builder.append(retrieveAgencyCommissionResponse);
		builder.append("]");
		return builder.toString();
	}
    
}
