/*
 * Holds one exception entry from an XML reply, with level, description, source and code kept as
 * text, plus a toString for logging.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The element name contains a dot, which XML allows. Exceptions binds its child element under the
 * same dotted name.
 */
@XmlRootElement(name = "ExceptionInformation.Exception")
public class ExceptionInformation {
	
	/**
	 * These private fields carry no annotations. Binding goes through the annotated getters and
	 * their matching setters.
	 */
	private String exceptionLevel;
	private String exceptionDescription;
	private String exceptionSource;
	private String exceptionCode;

	
	/**
	 * The element name is given explicitly because a name derived from this getter would start in
	 * lowercase, as exceptionLevel, and would not match ExceptionLevel.
	 */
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
