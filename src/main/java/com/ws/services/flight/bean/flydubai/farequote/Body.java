/*
 * Binds the RetrieveFareQuoteResponse child of a Body element through JAXB. It has the same shape
 * as the commission package's Body class and the same simple name, so imports must pick the right
 * package.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Body")
public class Body {

    private RetrieveFareQuoteResponse retrieveFareQuoteResponse;

    @XmlElement(name = "RetrieveFareQuoteResponse")
	public RetrieveFareQuoteResponse getRetrieveFareQuoteResponse() {
		return retrieveFareQuoteResponse;
	}

	public void setRetrieveFareQuoteResponse(RetrieveFareQuoteResponse retrieveFareQuoteResponse) {
		this.retrieveFareQuoteResponse = retrieveFareQuoteResponse;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Body [retrieveFareQuoteResponse=");
		builder.append(retrieveFareQuoteResponse);
		builder.append("]");
		return builder.toString();
	}
     
}
