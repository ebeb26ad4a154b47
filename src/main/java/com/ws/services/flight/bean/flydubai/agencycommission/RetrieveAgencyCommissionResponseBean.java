/*
 * Holds a parsed commission envelope on a response bean that extends AbstractResponseBean; the
 * class has no JAXB annotations of its own.
 */
package com.ws.services.flight.bean.flydubai.agencycommission;

import com.ws.interaction.base.AbstractResponseBean;

public class RetrieveAgencyCommissionResponseBean extends AbstractResponseBean {
	
	/**
	 * The field has the same name as its type, so inside this class's expressions the name
	 * Envelope refers to the field.
	 */
	private Envelope Envelope;

	public Envelope getEnvelope() {
		return Envelope;
	}

	public void setEnvelope(Envelope envelope) {
		this.Envelope = envelope;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RetrieveAgencyCommissionResponseBean [Envelope=");
		builder.append(Envelope);
		builder.append("]");
		return builder.toString();
	}
	
   
}
