/*
 * Maps a Payments XML element wrapping one Payment child through JAXB field access.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Payments")
@XmlAccessorType(XmlAccessType.FIELD)
public class Payments {

	/**
	 * Without an import this Payment is the pnrcommit one, not booking.Payment.
	 */
	@XmlElement
	private Payment Payment;
}
