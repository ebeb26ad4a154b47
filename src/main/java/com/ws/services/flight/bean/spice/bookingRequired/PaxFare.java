/*
 * Holds fare details as four Strings and one nested ServiceCharges object; accessors store and
 * return each value unchanged, and toString prints all five in declaration order.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class PaxFare {
	
	private String PaxType;

	private String FareDiscountCode;

	/**
	 * The only non-String field; the setter keeps the caller's ServiceCharges instance rather than
	 * a copy.
	 */
	private ServiceCharges ServiceCharges;

	private String State;

	private String PaxDiscountCode;

	public String getPaxType ()
	{
		return PaxType;
	}

	public void setPaxType (String PaxType)
	{
		this.PaxType = PaxType;
	}

	public String getFareDiscountCode ()
	{
		return FareDiscountCode;
	}

	public void setFareDiscountCode (String FareDiscountCode)
	{
		this.FareDiscountCode = FareDiscountCode;
	}

	public ServiceCharges getServiceCharges ()
	{
		return ServiceCharges;
	}

	public void setServiceCharges (ServiceCharges ServiceCharges)
	{
		this.ServiceCharges = ServiceCharges;
	}

	public String getState ()
	{
		return State;
	}

	public void setState (String State)
	{
		this.State = State;
	}

	public String getPaxDiscountCode ()
	{
		return PaxDiscountCode;
	}

	public void setPaxDiscountCode (String PaxDiscountCode)
	{
		this.PaxDiscountCode = PaxDiscountCode;
	}

	@Override
	public String toString()
	{
		// A null field prints as null, and ServiceCharges is rendered through its own toString.
		return "ClassPojo [PaxType = "+PaxType+", FareDiscountCode = "+FareDiscountCode+", ServiceCharges = "+ServiceCharges+", State = "+State+", PaxDiscountCode = "+PaxDiscountCode+"]";
	}
}
