/*
 * Holds one accessible carrier code string through a getter and setter pair. Its toString output
 * is labelled ClassPojo rather than with the class name.
 */
package com.ws.services.flight.bean.flydubai.retrievetoken;

public class CarrierCode {
	private String AccessibleCarrierCode;

	public String getAccessibleCarrierCode ()
	{
		return AccessibleCarrierCode;
	}

	public void setAccessibleCarrierCode (String AccessibleCarrierCode)
	{
		this.AccessibleCarrierCode = AccessibleCarrierCode;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [AccessibleCarrierCode = "+AccessibleCarrierCode+"]";
	}
}
