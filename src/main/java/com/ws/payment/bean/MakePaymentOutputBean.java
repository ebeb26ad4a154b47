/*
 * Unmarshal target for an API3G reply carrying only result text and its explanation. Any other
 * element in the reply has no field here and is skipped by JAXB.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "API3G")
@XmlAccessorType(XmlAccessType.FIELD)
public class MakePaymentOutputBean 
{
	/**
	 * This is null when the reply has no Result element.
	 */
	@XmlElement(name = "Result")
	String result;
	
	@XmlElement(name = "ResultExplanation")
	String resultExplanation;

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
