/*
 * Wraps one BookingUpdateResponseData so that FlightSeatSellResponseBean reaches the booking
 * result through getSellResponse().getBookingUpdateResponseData(); either step returns null if
 * never set.
 */
package com.ws.services.flight.bean.spice.seatsell;

public class SellResponse {
	
	private BookingUpdateResponseData BookingUpdateResponseData;

	public BookingUpdateResponseData getBookingUpdateResponseData ()
	{
		return BookingUpdateResponseData;
	}

	public void setBookingUpdateResponseData (BookingUpdateResponseData BookingUpdateResponseData)
	{
		this.BookingUpdateResponseData = BookingUpdateResponseData;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [BookingUpdateResponseData = "+BookingUpdateResponseData+"]";
	}
}
