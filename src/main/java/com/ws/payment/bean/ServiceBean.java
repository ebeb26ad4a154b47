/*
 * Carries a service's type, description and date as strings that JAXB writes as the ServiceType,
 * ServiceDescription and ServiceDate elements.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Field access lets JAXB read these package-private fields directly, so the class needs only
 * setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceBean {

	@XmlElement(name = "ServiceType")
	String serviceType;

	@XmlElement(name = "ServiceDescription")
	String serviceDescription;

	@XmlElement(name = "ServiceDate")
	String serviceDate;

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setServiceDescription(String serviceDescription) {
		this.serviceDescription = serviceDescription;
	}

	public void setServiceDate(String serviceDate) {
		this.serviceDate = serviceDate;
	}
}
