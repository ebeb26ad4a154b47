package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for APCaptureService complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="APCaptureService">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="authRequestID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="reconciliationID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="run" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "APCaptureService", propOrder = {"authRequestID", "reconciliationID"})
public class APCaptureService {

	// Both child elements are optional, so either one can be left null and is then left out when
	// the request is marshalled.
	protected String authRequestID;
	protected String reconciliationID;
	// The run attribute is declared required, so a request marshalled with it null lacks an
	// attribute the schema demands.
	@XmlAttribute(name = "run", required = true)
	protected String run;

	/**
	 * Gets the value of the authRequestID property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getAuthRequestID() {
		return authRequestID;
	}

	/**
	 * Sets the value of the authRequestID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAuthRequestID(final String value) {
		authRequestID = value;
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

	/**
	 * Gets the value of the run property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getRun() {
		// This is null until set, because nothing gives run a default value.
		return run;
	}

	/**
	 * Sets the value of the run property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setRun(final String value) {
		// Any string is accepted here, and no value check is made.
		run = value;
	}

}
