/*
 * Root JAXB type for a RetrieveFareQuoteResponse document. Its single RetrieveFareQuoteResult
 * child is bound to a nested object, and that property stays null when the element is missing.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name ="RetrieveFareQuoteResponse" )
public class RetrieveFareQuoteResponse {
	
	private RetrieveFareQuoteResult retrieveFareQuoteResult;

	@XmlElement(name ="RetrieveFareQuoteResult" )
	public RetrieveFareQuoteResult getRetrieveFareQuoteResult() {
		return retrieveFareQuoteResult;
	}

	public void setRetrieveFareQuoteResult(
			RetrieveFareQuoteResult retrieveFareQuoteResult) {
		this.retrieveFareQuoteResult = retrieveFareQuoteResult;
	}

	@Override
	public String toString() {
		return "RetrieveFareQuoteResponse [retrieveFareQuoteResult="
				+ retrieveFareQuoteResult + "]";
	}
	
	

}
