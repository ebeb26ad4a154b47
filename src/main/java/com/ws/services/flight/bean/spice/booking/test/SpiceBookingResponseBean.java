/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.ws.services.flight.bean.spice.booking.test;

public class SpiceBookingResponseBean {
}
