/*
 * Target for JAXB when unmarshalling an API3G reply with a status code, result, explanation and
 * instructions, all kept as text.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "API3G")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChargeTokenMobileOutputBean {
	
	/**
	 * The status code stays a string, so no numeric parsing happens here.
	 */
	@XmlElement(name = "StatusCode")
	String StatusCode;
	
	@XmlElement(name = "Result")
	String result;
	
	@XmlElement(name = "ResultExplanation")
	String resultExplanation;
	
	/**
	 * The element name is lowercase instructions, unlike the capitalized names beside it. XML
	 * names are case-sensitive, so an Instructions element would not bind here.
	 */
	@XmlElement(name = "instructions")
	String instructions;

	public String getStatusCode() {
		return StatusCode;
	}

	public void setStatusCode(String statusCode) {
		StatusCode = statusCode;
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

	public String getInstructions() {
		return instructions;
	}

	public void setInstructions(String instructions) {
		this.instructions = instructions;
	}
	
	

}
