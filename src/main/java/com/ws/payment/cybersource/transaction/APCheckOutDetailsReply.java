package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for APCheckOutDetailsReply complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="APCheckOutDetailsReply">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="reasonCode" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="processorResponse" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dateTime" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="providerResponse" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "APCheckOutDetailsReply", propOrder = {"reasonCode", "status", "processorResponse", "dateTime",
		"providerResponse"})
public class APCheckOutDetailsReply {

	// The reasonCode element is the only required element, and the four string fields stay null
	// when the reply omits them.
	@XmlElement(required = true)
	protected BigInteger reasonCode;
	// This reply has no amount, transactionID or reconciliationID, so callers expecting those must
	// use another reply type.
	protected String status;
	protected String processorResponse;
	// The dateTime is stored as the raw string from the reply and is never parsed here.
	protected String dateTime;
	protected String providerResponse;

	/**
	 * Gets the value of the reasonCode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getReasonCode() {
		// This returns null if the reasonCode element was absent.
		return reasonCode;
	}

	/**
	 * Sets the value of the reasonCode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setReasonCode(final BigInteger value) {
		// The value is stored as given, with no null or range check.
		reasonCode = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setStatus(final String value) {
		status = value;
	}

	/**
	 * Gets the value of the processorResponse property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getProcessorResponse() {
		return processorResponse;
	}

	/**
	 * Sets the value of the processorResponse property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setProcessorResponse(final String value) {
		processorResponse = value;
	}

	/**
	 * Gets the value of the dateTime property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDateTime() {
		return dateTime;
	}

	/**
	 * Sets the value of the dateTime property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDateTime(final String value) {
		dateTime = value;
	}

	/**
	 * Gets the value of the providerResponse property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getProviderResponse() {
		return providerResponse;
	}

	/**
	 * Sets the value of the providerResponse property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setProviderResponse(final String value) {
		providerResponse = value;
	}

}
