/*
 * Receives an API3G reply with result text, an explanation, a TransToken and a TransRef, which
 * JAXB binds straight onto the fields.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Several classes share the root name API3G, so the root element alone does not pick a class; the
 * class given to JAXB does.
 */
@XmlRootElement(name = "API3G")
@XmlAccessorType(XmlAccessType.FIELD)
public class CreateTokenResponseBean 
{
	@XmlElement(name = "Result")
	String result;
	
	@XmlElement(name = "ResultExplanation")
	String resultExplanation;
	
	/**
	 * This stays null when the reply has no TransToken element, so check it before passing it on.
	 */
	@XmlElement(name = "TransToken")
	String transToken;
	
	@XmlElement(name = "TransRef")
	String transRef;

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

	public String getTransToken() {
		return transToken;
	}

	public void setTransToken(String transToken) {
		this.transToken = transToken;
	}

	public String getTransRef() {
		return transRef;
	}

	public void setTransRef(String transRef) {
		this.transRef = transRef;
	}
	
	
}
