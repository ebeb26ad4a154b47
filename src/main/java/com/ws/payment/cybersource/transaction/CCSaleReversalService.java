package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CCSaleReversalService complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CCSaleReversalService", propOrder = { "saleRequestID" })
public class CCSaleReversalService {

	// With FIELD access this becomes the only child element, while run below maps to an attribute
	// instead.
	protected String saleRequestID;
	// Required attribute of the service element; JAXB writes it only when it is non-null, so it
	// must be set before marshalling.
	@XmlAttribute(name = "run", required = true)
	protected String run;

	/**
	 * Gets the value of the saleRequestID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSaleRequestID() {
		return saleRequestID;
	}

	/**
	 * Sets the value of the saleRequestID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSaleRequestID(String value) {
		this.saleRequestID = value;
	}

	/**
	 * Gets the value of the run property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRun() {
		return run;
	}

	/**
	 * Sets the value of the run property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRun(String value) {
		// The value is stored as given; nothing here checks it against an allowed set of values.
		this.run = value;
	}

}
