/*
 * Wraps a single exception entry under an Exceptions element, binding the child named
 * ExceptionInformation.Exception to one ExceptionInformation object.
 */
package com.ws.services.flight.bean.flydubai.agencycommission;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Exceptions")
public class Exceptions {

    /**
     * Only one entry is modelled here; the field is null when the reply has no such child.
     */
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
		StringBuilder builder = new StringBuilder();
		builder.append("Exceptions [exceptionInformation=");
		builder.append(exceptionInformation);
		builder.append("]");
		return builder.toString();
	}
    
}
