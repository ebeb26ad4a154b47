/*
 * Response bean holding an Envelope and a list of booking-package Passenger objects. The passenger
 * list is stored and returned by reference.
 */
package com.ws.services.flight.bean.flydubai.retrivePNR;

import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.bean.booking.Passenger;
import java.util.List;

public class RetrivePNRResponseBean extends AbstractResponseBean {

	private Envelope envelope;
	private List<Passenger> passengerList;

	public Envelope getEnvelope() {
		return envelope;
	}

	public List<Passenger> getPassengerList() {
		return passengerList;
	}

	public void setPassengerList(List<Passenger> passengerList) {
		this.passengerList = passengerList;
	}
}
