/*
 * Holds the four text fields of one error entry: level, description, source and code. JAXB binds
 * each field through its annotated getter and leaves it null when its element is missing. No value
 * is parsed, so a code stays the exact text received.
 */
package com.ws.services.flight.bean.flydubai.retrievetoken;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The dotted root name applies only when this element is unmarshalled on its own. As a child of
 * Exceptions, the annotation on that class's getter decides which element name is matched.
 */
@XmlRootElement(name = "ExceptionInformation.Exception")
public class ExceptionInformation {

	private String exceptionLevel;
	private String exceptionDescription;
	private String exceptionSource;
	private String exceptionCode;

	@XmlElement(name = "ExceptionLevel")
	public String getExceptionLevel() {
		return exceptionLevel;
	}

	public void setExceptionLevel(String exceptionLevel) {
		this.exceptionLevel = exceptionLevel;
	}

	@XmlElement(name = "ExceptionDescription")
	public String getExceptionDescription() {
		return exceptionDescription;
	}

	public void setExceptionDescription(String exceptionDescription) {
		this.exceptionDescription = exceptionDescription;
	}

	@XmlElement(name = "ExceptionSource")
	public String getExceptionSource() {
		return exceptionSource;
	}

	public void setExceptionSource(String exceptionSource) {
		this.exceptionSource = exceptionSource;
	}

	@XmlElement(name = "ExceptionCode")
	public String getExceptionCode() {
		return exceptionCode;
	}

	public void setExceptionCode(String exceptionCode) {
		this.exceptionCode = exceptionCode;
	}

	@Override
	public String toString() {
		return "ExceptionInformation [exceptionLevel=" + exceptionLevel + ", exceptionDescription="
				+ exceptionDescription + ", exceptionSource=" + exceptionSource + ", exceptionCode=" + exceptionCode
				+ "]";
	}

}
