/*
 * Response wrapper holding the token call's parsed Envelope. Callers reach the reply through
 * getEnvelope and then getBody, and toString nests both.
 */
package com.ws.services.flight.bean.flydubai.retrievetoken;

import com.ws.interaction.base.AbstractResponseBean;

public class RetrieveSecurityTokenResponseBean extends AbstractResponseBean {

	private Envelope envelope;

	public Envelope getEnvelope() {
		return envelope;
	}

	public void setEnvelope(Envelope envelope) {
		this.envelope = envelope;
	}

	@Override
	public String toString() {
		return "RetrieveSecurityTokenResponseBean [envelope=" + envelope + "]";
	}
}
