/*
 * Holds a booking id and two lists of FlightPaymentBookingOption as a plain response bean built on
 * AbstractResponseBean, with no XML annotations. Both lists start empty, so the getters return a
 * non-null list until a setter replaces it.
 */
package com.ws.services.flight.bean.spice.bookingpayment;

import com.ws.interaction.base.AbstractResponseBean;

import java.util.ArrayList;
import java.util.List;

public class FlightPaymentBookingResponseBean extends AbstractResponseBean{

	protected String bookingId;
	/**
	 * The getter hands out this same list, so adding to it changes the bean; the setter swaps in
	 * the caller's list reference and accepts null.
	 */
	protected List<FlightPaymentBookingOption> flightPaymentBookingOption = new ArrayList<FlightPaymentBookingOption>();
	protected List<FlightPaymentBookingOption> returnFlightPaymentBookingOption = new ArrayList<FlightPaymentBookingOption>();
	
	public String getBookingId() {
		return bookingId;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	public List<FlightPaymentBookingOption> getFlightPaymentBookingOption() {
		return flightPaymentBookingOption;
	}

	public void setFlightPaymentBookingOption(
			List<FlightPaymentBookingOption> flightPaymentBookingOption) {
		this.flightPaymentBookingOption = flightPaymentBookingOption;
	}

	public List<FlightPaymentBookingOption> getReturnFlightPaymentBookingOption() {
		return returnFlightPaymentBookingOption;
	}

	public void setReturnFlightPaymentBookingOption(
			List<FlightPaymentBookingOption> returnFlightPaymentBookingOption) {
		this.returnFlightPaymentBookingOption = returnFlightPaymentBookingOption;
	}
	
}
