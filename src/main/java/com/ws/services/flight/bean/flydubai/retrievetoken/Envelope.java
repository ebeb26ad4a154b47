/*
 * JAXB root for the token reply's Envelope. The Body child binds straight onto the private field,
 * and callers read it through getBody.
 */
package com.ws.services.flight.bean.flydubai.retrievetoken;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Envelope")
@XmlAccessorType(XmlAccessType.FIELD)
public class Envelope {

	@XmlElement(name = "Body")
	private Body body;

	public Body getBody() {
		return body;
	}

	/**
	 * Nests the Body's own toString, so an absent Body element prints as body=null.
	 */
	@Override
	public String toString() {
		return "Envelope [body=" + body + "]";
	}
}
