/*
 * JAXB root wrapper for a SummaryPNRResponse element, carrying one nested SummaryPNRResult that is
 * read from or written to the SummaryPNRResult child element.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SummaryPNRResponse")
public class SummaryPNRResponse {

	private SummaryPNRResult summaryPNRResult;


	/**
	 * The field stays null when the child element is absent, and toString then prints null.
	 */
	@XmlElement(name = "SummaryPNRResult")
	public SummaryPNRResult getSummaryPNRResult() {
		return summaryPNRResult;
	}

	public void setSummaryPNRResult(SummaryPNRResult summaryPNRResult) {
		this.summaryPNRResult = summaryPNRResult;
	}

	@Override
	public String toString() {
		return "SummaryPNRResponse [summaryPNRResult=" + summaryPNRResult + "]";
	}



	
}
