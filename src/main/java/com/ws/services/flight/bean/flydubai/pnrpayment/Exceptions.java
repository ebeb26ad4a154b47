/*
 * Wraps a single exception entry under an ExceptionInformation.Exception child, typed as the
 * accessagency package's ExceptionInformation rather than this package's class of that name;
 * toString labels its output ClassPojo.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="Exceptions")
public class Exceptions 
{
	private com.ws.services.flight.bean.flydubai.accessagency.ExceptionInformation ExceptionInformation;

	@XmlElement(name="ExceptionInformation.Exception")
	public com.ws.services.flight.bean.flydubai.accessagency.ExceptionInformation getExceptionInformation() {
		return ExceptionInformation;
	}

	public void setExceptionInformation(com.ws.services.flight.bean.flydubai.accessagency.ExceptionInformation ExceptionInformation) {
		this.ExceptionInformation = ExceptionInformation;
	}

	@Override
	public String toString() {
		return "ClassPojo [ExceptionInformation = " + ExceptionInformation + "]";
	}

	
}
