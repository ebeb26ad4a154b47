/*
 * Wraps one ExceptionInformation read from an ExceptionInformation.Exception element, holding a
 * single object rather than an array. toString delegates to that object's toString and prints null
 * when nothing was set.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="Exceptions")
public class Exceptions {

	private ExceptionInformation exceptionInformation;

	public Exceptions() {}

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
