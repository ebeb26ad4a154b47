package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DecryptVisaCheckoutDataService complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DecryptVisaCheckoutDataService")
public class DecryptVisaCheckoutDataService {

	/**
	 * The only content of this type is the run attribute, so an unset value produces a bare
	 * element.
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
		// Stored as given; null leaves the attribute out.
		this.run = value;
	}

}
