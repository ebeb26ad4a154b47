/*
 * Maps a Customers XML element that wraps exactly one Customer child, bound by JAXB straight onto
 * the field.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Customers")
@XmlAccessorType(XmlAccessType.FIELD)
public class Customers {

	/**
	 * With no name given, the element name defaults to the field name Customer, and the type
	 * resolves within this package.
	 */
	@XmlElement
	private Customer Customer;
}
