/*
 * Wraps a single CarrierCode, not a collection, so each instance carries only one accessible
 * carrier code.
 */
package com.ws.services.flight.bean.flydubai.retrievetoken;

public class CarrierCodes {
	private CarrierCode CarrierCode;

	public CarrierCode getCarrierCode ()
	{
		return CarrierCode;
	}

	public void setCarrierCode (CarrierCode CarrierCode)
	{
		this.CarrierCode = CarrierCode;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [CarrierCode = "+CarrierCode+"]";
	}
}
