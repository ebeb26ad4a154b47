/*
 * Request bean that extends AbstractRequestBean and adds no members.
 */
package com.ws.services.flight.bean.spice.bookingpayment;

import com.ws.interaction.base.AbstractRequestBean;

public class FlightPaymentBookingRequestBean extends AbstractRequestBean {
}
