/*
 * Binds an XML element named Body that carries a single AddPaymentToBookingResponse child, so
 * unmarshalling from this root walks down into the payment classes of this package.
 */
package com.ws.services.flight.bean.spice.bookingpayment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "Body")
public class Body
{
	/**
	 * The name must match the tag exactly, since XML element names are case-sensitive.
	 */
	@XmlElement(name = "AddPaymentToBookingResponse")
	private AddPaymentToBookingResponse	AddPaymentToBookingResponse;

	public AddPaymentToBookingResponse getAddPaymentToBookingResponse ()
	{
		return AddPaymentToBookingResponse;
	}

	public void setAddPaymentToBookingResponse (AddPaymentToBookingResponse AddPaymentToBookingResponse)
	{
		this.AddPaymentToBookingResponse = AddPaymentToBookingResponse;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [AddPaymentToBookingResponse = "+AddPaymentToBookingResponse+"]";
	}
}
