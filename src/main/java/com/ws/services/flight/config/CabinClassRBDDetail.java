/*
 * Wraps the list of AirlineRBD entries for one cabin class; the getter returns the stored list
 * itself.
 */
package com.ws.services.flight.config;

import java.util.List;

public class CabinClassRBDDetail {

	private List<AirlineRBD>  airlineRBDList;

	public List<AirlineRBD> getAirlineRBDList() {
		return airlineRBDList;
	}

	public void setAirlineRBDList(List<AirlineRBD> airlineRBDList) {
		this.airlineRBDList = airlineRBDList;
	}
	
	
	
}
