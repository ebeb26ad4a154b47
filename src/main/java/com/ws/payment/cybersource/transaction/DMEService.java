package com.ws.payment.cybersource.transaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for DMEService complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DMEService", propOrder = { "eventType", "eventPolicy" })
public class DMEService {

	// Order on the wire is eventType, then eventPolicy, as set by propOrder; both are optional and
	// null values are left out.
	protected String eventType;
	protected String eventPolicy;
	// The attribute is required by the schema but not enforced by JAXB, so callers must set it
	// before marshalling.
	@XmlAttribute(name = "run", required = true)
	protected String run;

	/**
	 * Gets the value of the eventType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEventType() {
		return eventType;
	}

	/**
	 * Sets the value of the eventType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEventType(String value) {
		this.eventType = value;
	}

	/**
	 * Gets the value of the eventPolicy property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEventPolicy() {
		return eventPolicy;
	}

	/**
	 * Sets the value of the eventPolicy property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEventPolicy(String value) {
		this.eventPolicy = value;
	}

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
		// Stored as given, including null.
		this.run = value;
	}

}
