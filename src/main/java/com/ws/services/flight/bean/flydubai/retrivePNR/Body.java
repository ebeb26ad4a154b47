/*
 * Maps a Body element holding one RetrivePNRResponse. That child is bound through the annotated
 * field, whose capitalised name becomes the element name because the annotation gives no name.
 */
package com.ws.services.flight.bean.flydubai.retrivePNR;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Body")
public class Body {

	@XmlElement
	private RetrivePNRResponse RetrivePNRResponse;

	public RetrivePNRResponse getRetrivePNRResponse() {
		return RetrivePNRResponse;
	}

	public void setRetrivePNRResponse(RetrivePNRResponse retrivePNRResponse) {
		RetrivePNRResponse = retrivePNRResponse;
	}

	@Override
	public String toString() {
		return "Body [RetrivePNRResponse=" + RetrivePNRResponse + "]";
	}

}
