/*
 * Single-field wrapper between FlightUpdatePassengerResponseBean and the booking update data,
 * mirroring the seat-sell SellResponse; the getter returns null until the setter is called, so
 * callers walking the chain must check it.
 */
package com.ws.services.flight.bean.spice.updatepassenger;

public class UpdatePassengerResponse {
    private BookingUpdateResponseData bookingUpdateResponseData;

    public BookingUpdateResponseData getBookingUpdateResponseData ()
    {
        return bookingUpdateResponseData;
    }

    public void setBookingUpdateResponseData (BookingUpdateResponseData BookingUpdateResponseData)
    {
        this.bookingUpdateResponseData = BookingUpdateResponseData;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [BookingUpdateResponseData = "+bookingUpdateResponseData+"]";
    }
}
