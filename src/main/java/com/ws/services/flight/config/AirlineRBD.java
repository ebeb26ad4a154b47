/*
 * Pairs an airline, by numeric id and code, with an RBD code; airlineId is a primitive int, so it
 * reads 0 until set, while both codes read null.
 */
package com.ws.services.flight.config;

public class AirlineRBD {

		
	private int airlineId;
	
	private String airlineCode;

	private String rbdCode;
		
	
	public String getAirlineCode() {
			return airlineCode;
		}
		public void setAirlineCode(String airlineCode) {
			this.airlineCode = airlineCode;
		}
		public String getRbdCode() {
			return rbdCode;
		}
		public void setRbdCode(String rbdCode) {
			this.rbdCode = rbdCode;
		}
	
	
	public int getAirlineId() {
		return airlineId;
	}
	public void setAirlineId(int airlineId) {
		this.airlineId = airlineId;
	}

	
	
}
