/*
 * Carries one AirPricingSolution as a mutable bean; nothing is validated, so getAirPricingSolution
 * returns null until the setter has been called.
 */
package com.ws.newgal.fare.test;

public class AirPriceResult {
	private AirPricingSolution airPricingSolution;

	public AirPricingSolution getAirPricingSolution() {
		return airPricingSolution;
	}

	public void setAirPricingSolution(AirPricingSolution airPricingSolution) {
		this.airPricingSolution = airPricingSolution;
	}

	@Override
	public String toString() {
		return "AirPriceResult [airPricingSolution=" + airPricingSolution + "]";
	}

}
