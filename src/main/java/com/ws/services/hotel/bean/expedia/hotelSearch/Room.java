/*
 * Describes one room: adult and child counts as Strings, a rate key and a ChargeableNightlyRates
 * object. The class defines no toString of its own.
 */
package com.ws.services.hotel.bean.expedia.hotelSearch;

public class Room
{
	/**
	 * A bare ChargeableNightlyRates in an expression here means this field, which is why the
	 * setter can assign it without this.
	 */
	private ChargeableNightlyRates ChargeableNightlyRates;

	private String numberOfChildren;

	private String rateKey;

	private String numberOfAdults;

	public ChargeableNightlyRates getChargeableNightlyRates()
	{
		return ChargeableNightlyRates;
	}

	public void setChargeableNightlyRates( ChargeableNightlyRates chargeableNightlyRates )
	{
		ChargeableNightlyRates = chargeableNightlyRates;
	}

	public String getNumberOfChildren()
	{
		return numberOfChildren;
	}

	public void setNumberOfChildren( String numberOfChildren )
	{
		this.numberOfChildren = numberOfChildren;
	}

	public String getRateKey()
	{
		return rateKey;
	}

	public void setRateKey( String rateKey )
	{
		this.rateKey = rateKey;
	}

	public String getNumberOfAdults()
	{
		return numberOfAdults;
	}

	public void setNumberOfAdults( String numberOfAdults )
	{
		this.numberOfAdults = numberOfAdults;
	}

}
