/*
 * Wraps a single ExceptionInformation entry, and toString embeds that entry's own toString, or
 * null.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Exceptions")
public class Exceptions {

	private ExceptionInformation ExceptionInformation;

	/**
	 * Holds one entry rather than an array, under the same dotted name as ExceptionInformation's
	 * root element.
	 */
	@XmlElement(name = "ExceptionInformation.Exception")
	public ExceptionInformation getExceptionInformation() {
		return ExceptionInformation;
	}

	public void setExceptionInformation(ExceptionInformation exceptionInformation) {
		ExceptionInformation = exceptionInformation;
	}

	@Override
	public String toString() {
		return "Exceptions [ExceptionInformation=" + ExceptionInformation + "]";
	}
}
