/*
 * Holds one exception entry as four text values: level, description, source and code. The element
 * names sit on the getters rather than the fields, so the capitalised XML names map onto lowercase
 * fields, and each getter pairs with its setter to form one bound property.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root name contains a dot, which XML names allow; Exceptions uses the same name for its child
 * element.
 */
@XmlRootElement(name="ExceptionInformation.Exception")
public class ExceptionInformation 
{
	private String exceptionLevel;
	
	private String exceptionDescription;
	
	private String exceptionSource;
	
	private String exceptionCode;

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
		return "ExceptionInformation [exceptionLevel=" + exceptionLevel + ", exceptionDescription=" + exceptionDescription + ", exceptionSource="
				+ exceptionSource + ", exceptionCode=" + exceptionCode + "]";
	}
}
