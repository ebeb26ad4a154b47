package com.ws.services.flight.bean.flydubai.pnrcommit;

/**
 * No JAXB annotations, so default binding applies: the property name ExceptionInformation comes
 * from the getter and setter pair.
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

	public ExceptionInformation getExceptionInformation() {
		return ExceptionInformation;
	}

	public void setExceptionInformation(ExceptionInformation exceptionInformation) {
		ExceptionInformation = exceptionInformation;
	}
	
}
