package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for APConfirmPurchaseService complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="APConfirmPurchaseService">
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
@XmlType(name = "APConfirmPurchaseService")
public class APConfirmPurchaseService {

	/**
	 * The run attribute is the only content of this type and is marked required, so a null value
	 * marshals to a request missing it.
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
		// This returns null until set, because the field has no default.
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
