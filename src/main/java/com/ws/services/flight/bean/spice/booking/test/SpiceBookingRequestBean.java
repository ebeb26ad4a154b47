/*
 * Request type in a test package, declaring no members.
 */
package com.ws.services.flight.bean.spice.booking.test;

public class SpiceBookingRequestBean {
}
