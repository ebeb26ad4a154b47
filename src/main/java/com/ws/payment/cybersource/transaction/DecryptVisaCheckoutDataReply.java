package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DecryptVisaCheckoutDataReply complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DecryptVisaCheckoutDataReply", propOrder = { "reasonCode" })
public class DecryptVisaCheckoutDataReply {

	// Required by the schema, but a reply without it unmarshals to null here.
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
		// Null is accepted; no checking is done.
		this.reasonCode = value;
	}

}
