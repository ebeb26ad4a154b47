/*
 * Binds the root ProcessPNRPaymentResponse element and exposes its single ProcessPNRPaymentResult
 * child.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ProcessPNRPaymentResponse")
public class ProcessPNRPaymentResponse {

	/**
	 * JAXB needs a no-argument constructor to create the object before it fills the fields during
	 * unmarshalling.
	 */
	public ProcessPNRPaymentResponse() {

	}

	/**
	 * The element name is taken from the field name exactly.
	 */
	@XmlElement
	private ProcessPNRPaymentResult ProcessPNRPaymentResult;

	public ProcessPNRPaymentResult getProcessPNRPaymentResult() {
		return ProcessPNRPaymentResult;
	}

	public void setProcessPNRPaymentResult(ProcessPNRPaymentResult processPNRPaymentResult) {
		ProcessPNRPaymentResult = processPNRPaymentResult;
	}

	@Override
	public String toString() {
		return "ProcessPNRPaymentResponse [ProcessPNRPaymentResult=" + ProcessPNRPaymentResult + "]";
	}
}
