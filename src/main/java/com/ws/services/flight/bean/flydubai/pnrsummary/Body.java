/*
 * Maps a Body element that holds one SummaryPNRResponse child for JAXB. The field stays null when
 * that child is absent, and toString then prints "null" in its place.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="Body")
public class Body {

	private SummaryPNRResponse summaryPNRResponse;

	@XmlElement(name="SummaryPNRResponse")
	public SummaryPNRResponse getSummaryPNRResponse() {
		return summaryPNRResponse;
	}

	public void setSummaryPNRResponse(SummaryPNRResponse summaryPNRResponse) {
		this.summaryPNRResponse = summaryPNRResponse;
	}

	@Override
	public String toString() {
		return "Body [summaryPNRResponse=" + summaryPNRResponse + "]";
	}
}
