/*
 * Carries the four text values of one error entry (level, description, source and code). The
 * annotated getters bind them to XML elements, and JAXB fills them through the setters after
 * creating the object with the no-argument constructor.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root name contains a dot, which is a legal XML name character, so an incoming tag must read
 * ExceptionInformation.Exception exactly; Exceptions binds its property under the same name.
 */
@XmlRootElement(name="ExceptionInformation.Exception")
public class ExceptionInformation {
	/**
	 * All four values stay raw strings, so a code that looks numeric is never parsed and must be
	 * compared as text.
	 */
	private String exceptionLevel;
	private String exceptionDescription;
	private String exceptionSource;
	private String exceptionCode;

	
	
	public ExceptionInformation() {}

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
