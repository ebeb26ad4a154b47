/*
 * Carries check-in, check-out, number of floors and number of disabled rooms, all as Strings set
 * and returned unchanged.
 */
package com.ws.services.hotel.bean.travco;

public class HotelProperties
{
	private String CheckIn;

	/**
	 * Stored as text even though it names a count; a value such as 12 arrives as the String 12 and
	 * must be parsed before any arithmetic.
	 */
	private String NoOfFloors;

	private String NoOfDisabledRooms;

	private String CheckOut;

	public String getCheckIn() {
		return CheckIn;
	}

	public void setCheckIn(String CheckIn) {
		this.CheckIn = CheckIn;
	}

	public String getNoOfFloors() {
		return NoOfFloors;
	}

	public void setNoOfFloors(String NoOfFloors) {
		this.NoOfFloors = NoOfFloors;
	}

	public String getNoOfDisabledRooms() {
		return NoOfDisabledRooms;
	}

	public void setNoOfDisabledRooms(String NoOfDisabledRooms) {
		this.NoOfDisabledRooms = NoOfDisabledRooms;
	}

	public String getCheckOut() {
		return CheckOut;
	}

	public void setCheckOut(String CheckOut) {
		this.CheckOut = CheckOut;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [CheckIn = "+CheckIn+", NoOfFloors = "+NoOfFloors+", NoOfDisabledRooms = "+NoOfDisabledRooms+", CheckOut = "+CheckOut+"]";
	}
}
