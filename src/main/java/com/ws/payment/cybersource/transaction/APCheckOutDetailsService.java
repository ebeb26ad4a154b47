package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for APCheckOutDetailsService complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="APCheckOutDetailsService">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="run" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "APCheckOutDetailsService")
public class APCheckOutDetailsService {

	/**
	 * The run attribute is the type's only content, and it is required, so leaving it null yields
	 * a request element the schema rejects.
	 */
	@XmlAttribute(name = "run", required = true)
	protected String run;

	/**
	 * Gets the value of the run property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getRun() {
		// There is no default, so this returns null until setRun is called.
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
		run = value;
	}

}
