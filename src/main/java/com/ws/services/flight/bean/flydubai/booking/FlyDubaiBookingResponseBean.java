/*
 * Declares a public class with no fields, methods or binding annotations.
 */
package com.ws.services.flight.bean.flydubai.booking;

public class FlyDubaiBookingResponseBean {

}
