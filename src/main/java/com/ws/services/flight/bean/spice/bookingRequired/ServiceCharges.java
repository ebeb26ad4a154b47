/*
 * Holds a list of booking service charges through a getter and setter that hand over the list
 * reference itself.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

import java.util.List;

public class ServiceCharges {
	 
	private List<BookingServiceCharge> BookingServiceCharge;

    @Override
    public String toString() {
        return "ClassPojo [BookingServiceCharge = " + BookingServiceCharge + "]";
    }

	public List<BookingServiceCharge> getBookingServiceCharge() {
		return BookingServiceCharge;
	}

	/**
	 * The parameter differs from the field only in case, which is why the assignment reaches the
	 * field without a this prefix.
	 */
	public void setBookingServiceCharge(List<BookingServiceCharge> bookingServiceCharge) {
		BookingServiceCharge = bookingServiceCharge;
	}
	 
	

}
