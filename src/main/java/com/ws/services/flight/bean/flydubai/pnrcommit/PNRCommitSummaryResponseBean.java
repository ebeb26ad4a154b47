/*
 * Holds a single Envelope as the result of a PNR commit summary call, with a plain getter and
 * setter and a toString that prints it.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import com.ws.interaction.base.AbstractResponseBean;

public class PNRCommitSummaryResponseBean extends AbstractResponseBean {

	private Envelope Envelope;

	public Envelope getEnvelope() {
		return this.Envelope;
	}

	public void setEnvelope(Envelope Envelope) {
		this.Envelope = Envelope;
	}

	@Override
	public String toString() {
		return "PNRCommitSummaryResponseBean [Envelope=" + Envelope + "]";
	}
	
	
}
