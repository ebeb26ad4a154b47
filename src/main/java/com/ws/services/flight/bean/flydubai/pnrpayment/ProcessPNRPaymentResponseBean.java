/*
 * Holds an Envelope for a PNR payment reply on top of AbstractResponseBean.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import com.ws.interaction.base.AbstractResponseBean;

public class ProcessPNRPaymentResponseBean extends AbstractResponseBean {

	private Envelope Envelope;

	public Envelope getEnvelope() {
		return Envelope;
	}

	public void setEnvelope(Envelope envelope) {
		Envelope = envelope;
	}

	@Override
	public String toString() {
		// The printed label is ClassPojo, not the class name.
		return "ClassPojo [Envelope = " + Envelope + "]";
	}
}
