/*
 * Binds a Services XML element holding a Service child to a ServiceBean through JAXB field access;
 * the field is single-valued, so repeated Service elements are not collected into a list.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Services")
@XmlAccessorType( XmlAccessType.FIELD )
public class ServicesBean {

	@XmlElement(name = "Service")
	ServiceBean serviceBean;

	public ServiceBean getServiceBean() {
		return serviceBean;
	}

	public void setServiceBean(ServiceBean serviceBean) {
		this.serviceBean = serviceBean;
	}
	
	
	
}
