package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DAVService complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DAVService")
public class DAVService {

	/**
	 * This type has no child elements; the required run attribute is its whole content, so leaving
	 * it null gives an empty element.
	 */
	@XmlAttribute(name = "run", required = true)
	protected String run;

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
		// Stored without validation; null means the attribute is left out on marshal.
		this.run = value;
	}

}
