package com.ws.services.flight.bean.amadeus.fareconfirm;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;

/**
 * The Class SeatConfirmRequestBean.
 */
public class SeatConfirmRequestBean extends AbstractRequestBean {

	/** The flight booking request bean. */
	private FlightBookingRequestBean flightBookingRequestBean;

	/**
	 * Gets the flight booking request bean.
	 *
	 * @return the flight booking request bean
	 */
	public FlightBookingRequestBean getFlightBookingRequestBean() {
		// Returns the same instance that was set, so changes made through it are shared with every
		// holder.
		return flightBookingRequestBean;
	}

	/**
	 * Sets the flight booking request bean.
	 *
	 * @param flightBookingRequestBean the new flight booking request bean
	 */
	public void setFlightBookingRequestBean(FlightBookingRequestBean flightBookingRequestBean) {
		this.flightBookingRequestBean = flightBookingRequestBean;
	}

	@Override
	public String toString() {
		return "SeatConfirmRequestBean [flightBookingRequestBean=" + flightBookingRequestBean + "]";
	}
}
