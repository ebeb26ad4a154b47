/*
 * Response holder that adds a current and a new total price, both kept as unparsed strings, to
 * what HotelAmendResponseBean carries; both stay null until their setters run.
 */
package com.ws.services.hotel.bean;

public class HotelModifyBookingCostRespBean extends HotelAmendResponseBean {

	private String currentTotalPrice;
	private String newTotalPrice;

	public String getCurrentTotalPrice() {
		return currentTotalPrice;
	}

	public void setCurrentTotalPrice(String currentTotalPrice) {
		this.currentTotalPrice = currentTotalPrice;
	}

	public String getNewTotalPrice() {
		return newTotalPrice;
	}

	public void setNewTotalPrice(String newTotalPrice) {
		this.newTotalPrice = newTotalPrice;
	}
}
