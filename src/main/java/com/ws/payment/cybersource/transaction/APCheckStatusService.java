package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for APCheckStatusService complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="APCheckStatusService">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="apInitiateRequestID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="reconciliationID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="checkStatusRequestID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="run" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "APCheckStatusService", propOrder = {"apInitiateRequestID", "reconciliationID", "checkStatusRequestID"})
public class APCheckStatusService {

	// All three child elements are optional and are written in the order listed in propOrder,
	// skipping any that are null.
	protected String apInitiateRequestID;
	protected String reconciliationID;
	protected String checkStatusRequestID;
	// The run attribute is required by the schema, while the request ID elements may all be
	// omitted.
	@XmlAttribute(name = "run", required = true)
	protected String run;

	/**
	 * Gets the value of the apInitiateRequestID property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getApInitiateRequestID() {
		return apInitiateRequestID;
	}

	/**
	 * Sets the value of the apInitiateRequestID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setApInitiateRequestID(final String value) {
		apInitiateRequestID = value;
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
	 * Gets the value of the checkStatusRequestID property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getCheckStatusRequestID() {
		return checkStatusRequestID;
	}

	/**
	 * Sets the value of the checkStatusRequestID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCheckStatusRequestID(final String value) {
		checkStatusRequestID = value;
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
		// This returns null until set, because no default is applied.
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
		// No check is made, so an empty or null value is stored as given.
		run = value;
	}

}
