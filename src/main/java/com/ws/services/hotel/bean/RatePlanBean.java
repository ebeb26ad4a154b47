/*
 * Holds a room type code and a rate code as two plain int fields, each 0 until its setter is
 * called.
 */
package com.ws.services.hotel.bean;

public class RatePlanBean {
	private int roomTypeCode;
	private int rateCode;

	public int getRoomTypeCode() {
		return roomTypeCode;
	}

	public void setRoomTypeCode(int roomTypeCode) {
		this.roomTypeCode = roomTypeCode;
	}

	public int getRateCode() {
		return rateCode;
	}

	public void setRateCode(int rateCode) {
		this.rateCode = rateCode;
	}
}
