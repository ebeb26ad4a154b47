/*
 * Adds a single Envelope holder, with getter and setter, to the shared response base type.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import com.ws.interaction.base.AbstractResponseBean;

public class AccessAgencyTransactionReponseBean extends AbstractResponseBean {

	private Envelope envelope;

	public Envelope getEnvelope() {
		return envelope;
	}

	public void setEnvelope(Envelope envelope) {
		this.envelope = envelope;
	}

	@Override
	public String toString() {
		// Prints envelope=null when none is set and otherwise uses Envelope.toString; fields of
		// the base type are left out.
		return "AccessAgencyTransactionReponseBean [envelope=" + envelope + "]";
	}
}
