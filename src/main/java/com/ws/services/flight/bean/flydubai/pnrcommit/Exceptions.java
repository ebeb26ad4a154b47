package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlElement;

/**
 * The getter and setter pair form the property; its element name ExceptionInformation.Exception
 * is set on the getter.
 */
public class Exceptions {
	/**
	 * Holds one entry; if more than one exception element arrives, only one is kept.
	 */
	private ExceptionInformation ExceptionInformation;

	@Override
	public String toString() {
		return "Exceptions [ExceptionInformation=" + ExceptionInformation + "]";
	}

	@XmlElement(name = "ExceptionInformation.Exception")
	public ExceptionInformation getExceptionInformation() {
		return ExceptionInformation;
	}

	public void setExceptionInformation(ExceptionInformation exceptionInformation) {
		ExceptionInformation = exceptionInformation;
	}
	
}
