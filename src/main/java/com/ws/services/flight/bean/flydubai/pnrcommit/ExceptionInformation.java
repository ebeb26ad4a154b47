/*
 * Holds one service-reported exception: its level, description, source and code, each kept as
 * text. Binding runs through the annotated getters rather than the private fields, because no
 * field access type is declared, and each getter's annotation supplies the capitalized element
 * name.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root name matches the element name that Exceptions uses for this type.
 */
@XmlRootElement(name = "ExceptionInformation.Exception")
public class ExceptionInformation {

	private String exceptionLevel;
	private String exceptionDescription;
	private String exceptionSource;
	private String exceptionCode;
	/**
	 * Without this name, the property would bind to the lowercase exceptionLevel and would not
	 * match the capitalized element in the response.
	 */
	@XmlElement(name="ExceptionLevel")
	public String getExceptionLevel() {
		return exceptionLevel;
	}
	public void setExceptionLevel(String exceptionLevel) {
		this.exceptionLevel = exceptionLevel;
	}
	@XmlElement(name="ExceptionDescription")
	public String getExceptionDescription() {
		return exceptionDescription;
	}
	public void setExceptionDescription(String exceptionDescription) {
		this.exceptionDescription = exceptionDescription;
	}
	@XmlElement(name="ExceptionSource")
	public String getExceptionSource() {
		return exceptionSource;
	}
	public void setExceptionSource(String exceptionSource) {
		this.exceptionSource = exceptionSource;
	}
	@XmlElement(name="ExceptionCode")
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
