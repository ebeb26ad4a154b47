/*
 * Wraps one ExceptionInformation under an Exceptions element by binding the child named
 * ExceptionInformation.Exception; only a single entry is modelled.
 */
package com.ws.services.flight.bean.flydubai.farequote;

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

	/**
	 * Calls ExceptionInformation's toString, and prints null when no entry was bound.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Exceptions [exceptionInformation=");
		builder.append(exceptionInformation);
		builder.append("]");
		return builder.toString();
	}
    
}
