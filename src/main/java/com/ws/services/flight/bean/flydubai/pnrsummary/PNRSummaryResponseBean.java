/*
 * Response wrapper that holds the parsed summary Envelope. Its toString nests the Envelope's
 * toString, which in turn prints the Body.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import com.ws.interaction.base.AbstractResponseBean;

public class PNRSummaryResponseBean extends AbstractResponseBean {

	private Envelope envelope;

	public Envelope getEnvelope() {
		return envelope;
	}

	public void setEnvelope(Envelope envelope) {
		this.envelope = envelope;
	}

	@Override
	public String toString() {
		return "PNRSummaryResponseBean [envelope=" + envelope + "]";
	}
}
