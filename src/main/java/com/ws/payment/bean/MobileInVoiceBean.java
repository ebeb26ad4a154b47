/*
 * Maps an XML document with root element API3G onto three strings: a status code, a result
 * explanation and instructions. Because access is by field, JAXB reads and writes the fields
 * directly and does not go through the getters and setters.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * This class contains xml mapping of Mobile Payment response.
 * 
 *
 */
@XmlRootElement(name = "API3G")
@XmlAccessorType(XmlAccessType.FIELD)
public class MobileInVoiceBean {

	@XmlElement(name = "StatusCode")
	String statusCode;

	@XmlElement(name = "ResultExplanation")
	String resultExplanation;

	/**
	 * Unlike the two capitalised names above, this element name is lowercase, so the XML must use
	 * exactly instructions.
	 */
	@XmlElement(name = "instructions")
	String instructions;

	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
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
