package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CaseManagementActionReply complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CaseManagementActionReply", propOrder = { "reasonCode" })
public class CaseManagementActionReply {

	// Required by the schema but not enforced on unmarshal; a missing code leaves this null.
	@XmlElement(required = true)
	protected BigInteger reasonCode;

	/**
	 * Gets the value of the reasonCode property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getReasonCode() {
		return reasonCode;
	}

	/**
	 * Sets the value of the reasonCode property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setReasonCode(BigInteger value) {
		// Null is accepted and produces a reply with the required element left out.
		this.reasonCode = value;
	}

}
