/*
 * Carries a request made of a service provider, trip type, provider PNR string and passenger list.
 * It extends AbstractRequestBean and is filled field by field through setters, with no validation
 * or defaults.
 */
package com.ws.services.flight.bean.booking;

import com.ws.interaction.base.AbstractRequestBean;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson drops unknown JSON properties rather than failing, so extra keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightBookAncillaryServiceRequestBean extends AbstractRequestBean {

	
	private String serviceProvider;

	private String tripType;
	
	private String spPNR;
	
	private List<Passenger> passengerList;

	public String getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	

	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public String getSpPNR() {
		return spPNR;
	}

	public void setSpPNR(String spPNR) {
		this.spPNR = spPNR;
	}

	public List<Passenger> getPassengerList() {
		return passengerList;
	}

	public void setPassengerList(List<Passenger> passengerList) {
		this.passengerList = passengerList;
	}
	
}
