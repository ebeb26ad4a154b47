package com.ws.services.flight.bean.amadeus.fareconfirm;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;

/**
 * The Class FareConfirmRequestBean.
 */
public class FareConfirmRequestBean extends AbstractRequestBean {

	/** The flight booking request bean. */
	private FlightBookingRequestBean flightBookingRequestBean;

	/**
	 * Gets the flight booking request bean.
	 *
	 * @return the flight booking request bean
	 */
	public FlightBookingRequestBean getFlightBookingRequestBean() {
		// Returns the same instance that was set, not a copy, so changes made through it are
		// visible to every holder.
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
		// The output depends on the nested bean's own toString, so whatever that prints appears
		// here too.
		return "FareConfirmRequestBean [flightBookingRequestBean=" + flightBookingRequestBean + "]";
	}



}
