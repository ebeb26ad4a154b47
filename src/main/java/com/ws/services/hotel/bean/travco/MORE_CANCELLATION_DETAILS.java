/*
 * Wraps a single free-text MORE_DETAILS string, set and returned unchanged, and null until the
 * setter is called.
 */
package com.ws.services.hotel.bean.travco;

public class MORE_CANCELLATION_DETAILS
{
	private String MORE_DETAILS;

	public String getMORE_DETAILS() {
		return MORE_DETAILS;
	}

	public void setMORE_DETAILS(String MORE_DETAILS) {
		this.MORE_DETAILS = MORE_DETAILS;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [MORE_DETAILS = "+MORE_DETAILS+"]";
	}
}
