/*
 * Type in the booking-required package, declaring no members.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class Payments {
}
