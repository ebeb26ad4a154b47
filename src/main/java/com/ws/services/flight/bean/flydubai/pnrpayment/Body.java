/*
 * Binds a Body element whose one child, ProcessPNRPaymentResponse, is unmarshalled into an object
 * of that type; toString shows it through that object's own toString.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Body")
public class Body {
	@XmlElement	private ProcessPNRPaymentResponse ProcessPNRPaymentResponse;

	public ProcessPNRPaymentResponse getProcessPNRPaymentResponse() {
		return ProcessPNRPaymentResponse;
	}

	public void setProcessPNRPaymentResponse(ProcessPNRPaymentResponse processPNRPaymentResponse) {
		ProcessPNRPaymentResponse = processPNRPaymentResponse;
	}

	@Override
	public String toString() {
		// Prints "ProcessPNRPaymentResponse=null" when the child element was absent.
		return "Body [ProcessPNRPaymentResponse=" + ProcessPNRPaymentResponse + "]";
	}
}
