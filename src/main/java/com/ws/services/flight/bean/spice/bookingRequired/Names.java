/*
 * Wraps a single BookingName reference with a getter, a setter and a toString that embeds the
 * BookingName's own string form.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class Names
{
    private BookingName BookingName;

    public BookingName getBookingName ()
    {
        return BookingName;
    }

    public void setBookingName (BookingName BookingName)
    {
        this.BookingName = BookingName;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [BookingName = "+BookingName+"]";
    }
}
