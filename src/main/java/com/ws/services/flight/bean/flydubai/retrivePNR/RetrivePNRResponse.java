package com.ws.services.flight.bean.flydubai.retrivePNR;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root element name here is RetrivePNRResponse, matching the class name; unmarshalling a standalone
 * RetrivePNRResponse element needs this name to match.
 */
@XmlRootElement(name = "RetrivePNRResponse")
public class RetrivePNRResponse {

	/**
	 * Bound by field, so the element name defaults to RetrivePNRResult.
	 */
	@XmlElement
	private RetrivePNRResult RetrivePNRResult;

	public RetrivePNRResult getRetrivePNRResult() {
		return RetrivePNRResult;
	}

	public void setRetrivePNRResult(RetrivePNRResult retrivePNRResult) {
		RetrivePNRResult = retrivePNRResult;
	}

}
