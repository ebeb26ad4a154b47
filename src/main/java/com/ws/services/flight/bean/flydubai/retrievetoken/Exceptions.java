/*
 * Wraps one ExceptionInformation bound from a child element literally named
 * ExceptionInformation.Exception. The property is single-valued, so this wrapper cannot hold a
 * list of entries, and it stays null when that child is absent.
 */
package com.ws.services.flight.bean.flydubai.retrievetoken;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Exceptions")
public class Exceptions {

	private ExceptionInformation exceptionInformation;

	@XmlElement(name = "ExceptionInformation.Exception")
	public ExceptionInformation getExceptionInformation() {
		return exceptionInformation;
	}

	public void setExceptionInformation(ExceptionInformation exceptionInformation) {
		this.exceptionInformation = exceptionInformation;
	}

	@Override
	public String toString() {
		return "Exceptions [exceptionInformation=" + exceptionInformation + "]";
	}

}
