package com.ws.services.flight.bean.booking;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The return journey of a booking: the same details as the onward one.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReturnFlightBooking extends OnwardFlightBooking {
}
