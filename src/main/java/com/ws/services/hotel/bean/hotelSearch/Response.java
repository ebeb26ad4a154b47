/*
 * Forms the root of the search reply as bound from XML, holding the details element and a
 * reference attribute kept as text. Unmarshalling starts here, descends through ResponseDetails to
 * the price response, and from there reaches its hotel details.
 */
package com.ws.services.hotel.bean.hotelSearch;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Response")
public class Response {
	/* Attributes */
	private ResponseDetails ResponseDetails;
	@XmlAttribute(name = "ResponseReference")
	private String ResponseReference;

	@XmlElement(name = "ResponseDetails")
	public ResponseDetails getResponseDetails() {
		return ResponseDetails;
	}

	public void setResponseDetails(ResponseDetails ResponseDetails) {
		this.ResponseDetails = ResponseDetails;
	}

	@XmlAttribute
	public String getResponseReference() {
		return ResponseReference;
	}

	/**
	 * Stores the reference text as given; when it is null, JAXB leaves the attribute out on
	 * marshalling.
	 */
	public void setResponseReference(String ResponseReference) {
		this.ResponseReference = ResponseReference;
	}

	@Override
	public String toString() {
		return "ClassPojo [ResponseDetails = " + ResponseDetails + ", ResponseReference = " + ResponseReference + "]";
	}
}
