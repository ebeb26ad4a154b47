/*
 * Holds a priced itinerary result: one AirItinerary paired with one AirPriceResult, both set
 * through plain setters and returned unchanged. toString embeds each nested object's own toString
 * output, printing null for either one that is unset.
 */
package com.ws.newgal.fare.test;

public class FareResponseBean {
	
	private AirItinerary airItinerary;
	private AirPriceResult airPriceResult;
	public AirItinerary getAirItinerary() {
		return airItinerary;
	}
	public void setAirItinerary(AirItinerary airItinerary) {
		this.airItinerary = airItinerary;
	}
	public AirPriceResult getAirPriceResult() {
		return airPriceResult;
	}
	public void setAirPriceResult(AirPriceResult airPriceResult) {
		this.airPriceResult = airPriceResult;
	}
	@Override
	public String toString() {
		return "FareResponseBean [airItinerary=" + airItinerary + ", airPriceResult=" + airPriceResult + "]";
	}
	
	

	
	
	
	

}
