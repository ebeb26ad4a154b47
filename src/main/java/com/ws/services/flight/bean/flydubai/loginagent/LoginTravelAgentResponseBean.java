/*
 * Adds an Envelope to the shared response base type; toString prints only that envelope, as null
 * when it is unset, and leaves out the base fields.
 */
package com.ws.services.flight.bean.flydubai.loginagent;

import com.ws.interaction.base.AbstractResponseBean;

public class LoginTravelAgentResponseBean extends AbstractResponseBean {

	private Envelope envelope;

	public Envelope getEnvelope() {
		return envelope;
	}

	public void setEnvelope(Envelope envelope) {
		this.envelope = envelope;
	}

	@Override
	public String toString() {
		return "LoginTravelAgentResponseBean [envelope=" + envelope + "]";
	}
}
