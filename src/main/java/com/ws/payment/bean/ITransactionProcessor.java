package com.ws.payment.bean;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * JSON form of a Cybersource SOAP reply (after org.json's XML.toJSONObject): the root key
 * "soap:Envelope".
 */
public class ITransactionProcessor {

	/**
	 * A Jackson 2 mapper reads this fasterxml annotation; codehaus Jackson ignores it.
	 */
	@JsonProperty("soap:Envelope")
	private SoapEnvelope soapEnvelope;

	@JsonProperty("soap:Envelope")
	public SoapEnvelope getSoapEnvelope() {
		return soapEnvelope;
	}

}
