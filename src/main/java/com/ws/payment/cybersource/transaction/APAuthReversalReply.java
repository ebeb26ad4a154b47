package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for APAuthReversalReply complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="APAuthReversalReply">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="reasonCode" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="transactionID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="processorResponse" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dateTime" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="providerResponse" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="paymentStatus" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="responseCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="reconciliationID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "APAuthReversalReply", propOrder = {"reasonCode", "transactionID", "status", "processorResponse",
		"amount", "dateTime", "providerResponse", "paymentStatus", "responseCode", "reconciliationID"})
public class APAuthReversalReply {

	// The reasonCode element is the only required one, and the rest are optional and stay null
	// when absent from the reply.
	@XmlElement(required = true)
	protected BigInteger reasonCode;
	// Unlike the authorization reply, this type has no authorizationCode, merchantURL or
	// processorTransactionID, so code shared between the two cannot rely on those fields.
	protected String transactionID;
	protected String status;
	protected String processorResponse;
	// The amount is an unparsed string, so any numeric handling belongs to the caller.
	protected String amount;
	protected String dateTime;
	protected String providerResponse;
	protected String paymentStatus;
	protected String responseCode;
	// The field order must match propOrder exactly, because JAXB checks that the two lists agree
	// when it builds the context.
	protected String reconciliationID;

	/**
	 * Gets the value of the reasonCode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getReasonCode() {
		// This can be null when the reasonCode element was missing from the reply.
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
		// This stores the value as given with no validation, and null is accepted.
		reasonCode = value;
	}

	/**
	 * Gets the value of the transactionID property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getTransactionID() {
		return transactionID;
	}

	/**
	 * Sets the value of the transactionID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setTransactionID(final String value) {
		transactionID = value;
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
	 * Gets the value of the amount property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * Sets the value of the amount property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAmount(final String value) {
		amount = value;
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

	/**
	 * Gets the value of the paymentStatus property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getPaymentStatus() {
		return paymentStatus;
	}

	/**
	 * Sets the value of the paymentStatus property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPaymentStatus(final String value) {
		paymentStatus = value;
	}

	/**
	 * Gets the value of the responseCode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getResponseCode() {
		return responseCode;
	}

	/**
	 * Sets the value of the responseCode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setResponseCode(final String value) {
		responseCode = value;
	}

	/**
	 * Gets the value of the reconciliationID property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getReconciliationID() {
		return reconciliationID;
	}

	/**
	 * Sets the value of the reconciliationID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReconciliationID(final String value) {
		reconciliationID = value;
	}

}
