/*
 * Holds an API3G request made of company token and request text plus two nested elements,
 * Transaction and Services. Each nested element is marshalled from its own bean class.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "API3G")
@XmlAccessorType(XmlAccessType.FIELD)
public class CreateTokenBean {

	@XmlElement(name = "CompanyToken")
	String companyToken;

	@XmlElement(name = "Request")
	String request;

	/**
	 * JAXB nests whatever TransactionBean and ServicesBean bind under these element names. A null
	 * child is left out of the output rather than written empty.
	 */
	@XmlElement(name = "Transaction")
	TransactionBean transactionBean;
	
	@XmlElement(name = "Services")
	ServicesBean servicesBean;

	public String getCompanyToken() {
		return companyToken;
	}

	public void setCompanyToken(String companyToken) {
		this.companyToken = companyToken;
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public TransactionBean getTransactionBean() {
		return transactionBean;
	}

	public void setTransactionBean(TransactionBean transactionBean) {
		this.transactionBean = transactionBean;
	}

	public ServicesBean getServicesBean() {
		return servicesBean;
	}

	public void setServicesBean(ServicesBean servicesBean) {
		this.servicesBean = servicesBean;
	}
	
	
}
