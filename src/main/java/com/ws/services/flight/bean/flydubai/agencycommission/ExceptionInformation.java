/*
 * Holds one error entry from the commission reply as four text fields. JAXB fills them from the
 * ExceptionLevel, ExceptionDescription, ExceptionSource and ExceptionCode child elements.
 * Exceptions holds one such entry, and toString prints all four, showing null for any element that
 * was absent.
 */
package com.ws.services.flight.bean.flydubai.agencycommission;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root name contains a dot and must match the element name used in Exceptions exactly; JAXB
 * treats it as one plain element name, not as a path.
 */
@XmlRootElement(name = "ExceptionInformation.Exception")
public class ExceptionInformation {

    /**
     * All four values stay raw strings that nothing parses or checks, so a missing element leaves
     * its field null.
     */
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
		StringBuilder builder = new StringBuilder();
		builder.append("ExceptionInformation [exceptionLevel=");
		builder.append(exceptionLevel);
		builder.append(", exceptionDescription=");
		builder.append(exceptionDescription);
		builder.append(", exceptionSource=");
		builder.append(exceptionSource);
		builder.append(", exceptionCode=");
		builder.append(exceptionCode);
		builder.append("]");
		return builder.toString();
	}
    
}
