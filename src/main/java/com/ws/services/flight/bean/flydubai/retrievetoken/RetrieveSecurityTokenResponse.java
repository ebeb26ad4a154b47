/*
 * Middle link of the token-response tree: Body holds this object, and this object holds the
 * RetrieveSecurityTokenResult that carries the token and exceptions fields.
 */
package com.ws.services.flight.bean.flydubai.retrievetoken;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "RetrieveSecurityTokenResponse")
public class RetrieveSecurityTokenResponse {

	private RetrieveSecurityTokenResult retrieveSecurityTokenResult;

	/**
	 * The element name must match the incoming tag exactly, including case, or the result stays
	 * null after unmarshalling.
	 */
	@XmlElement(name = "RetrieveSecurityTokenResult")
	public RetrieveSecurityTokenResult getRetrieveSecurityTokenResult() {
		return retrieveSecurityTokenResult;
	}

	public void setRetrieveSecurityTokenResult(RetrieveSecurityTokenResult retrieveSecurityTokenResult) {
		this.retrieveSecurityTokenResult = retrieveSecurityTokenResult;
	}

	@Override
	public String toString() {
		return "RetrieveSecurityTokenResponse [retrieveSecurityTokenResult=" + retrieveSecurityTokenResult + "]";
	}

}
