/*
 * Maps the AddPaymentToBookingResponse XML element to an object holding one nested
 * BookingPaymentResponse, which JAXB fills or writes through the annotated field.
 */
package com.ws.services.flight.bean.spice.bookingpayment;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "AddPaymentToBookingResponse")
public class AddPaymentToBookingResponse
{
	@XmlElement(name = "BookingPaymentResponse")
	private BookingPaymentResponse	BookingPaymentResponse;

	public BookingPaymentResponse getBookingPaymentResponse ()
	{
		return BookingPaymentResponse;
	}

	public void setBookingPaymentResponse (BookingPaymentResponse BookingPaymentResponse)
	{
		this.BookingPaymentResponse = BookingPaymentResponse;
	}

	@Override
	public String toString()
	{
		// Concatenation prints null for an absent child and otherwise the child's own toString
		// text.
		return "ClassPojo [BookingPaymentResponse = "+BookingPaymentResponse+"]";
	}
}
