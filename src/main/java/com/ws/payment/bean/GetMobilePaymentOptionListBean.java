/*
 * Unmarshal target for an API3G reply holding result text, its explanation and a paymentoptions
 * child that PaymentOptionsBean maps.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "API3G")
@XmlAccessorType(XmlAccessType.FIELD)
public class GetMobilePaymentOptionListBean 
{
	/**
	 * The element name is lowercase paymentoptions, and XML names are case-sensitive. A
	 * capitalized element, or a reply without this element, leaves the field null.
	 */
	@XmlElement(name = "paymentoptions")
	PaymentOptionsBean paymentoptionsBean;
	
	@XmlElement(name = "Result")
	String result;
	
	@XmlElement(name = "ResultExplanation")
	String resultExplanation;

	public PaymentOptionsBean getPaymentoptionsBean() {
		return paymentoptionsBean;
	}

	public void setPaymentoptionsBean(PaymentOptionsBean paymentoptionsBean) {
		this.paymentoptionsBean = paymentoptionsBean;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getResultExplanation() {
		return resultExplanation;
	}

	public void setResultExplanation(String resultExplanation) {
		this.resultExplanation = resultExplanation;
	}
	
	
}
