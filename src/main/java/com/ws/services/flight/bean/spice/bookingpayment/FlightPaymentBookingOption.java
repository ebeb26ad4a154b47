/*
 * Type in the booking-payment package, declaring no members.
 */
package com.ws.services.flight.bean.spice.bookingpayment;

public class FlightPaymentBookingOption {
}
