/*
 * Maps an XML element named Body that holds a single RetrieveSecurityTokenResponse. The child is
 * bound through the annotated getter, so its element name comes from that annotation and not from
 * the field name.
 */
package com.ws.services.flight.bean.flydubai.retrievetoken;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Body")
public class Body {

	private RetrieveSecurityTokenResponse retrieveSecurityTokenResponse;

	@XmlElement(name = "RetrieveSecurityTokenResponse")
	public RetrieveSecurityTokenResponse getRetrieveSecurityTokenResponse() {
		return retrieveSecurityTokenResponse;
	}

	public void setRetrieveSecurityTokenResponse(RetrieveSecurityTokenResponse retrieveSecurityTokenResponse) {
		this.retrieveSecurityTokenResponse = retrieveSecurityTokenResponse;
	}

	@Override
	public String toString() {
		return "Body [retrieveSecurityTokenResponse=" + retrieveSecurityTokenResponse + "]";
	}

}
