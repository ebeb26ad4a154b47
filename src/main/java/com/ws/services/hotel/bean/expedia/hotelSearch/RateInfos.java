/*
 * Pairs a size value, kept as text, with a single RateInfo; toString prints both, the RateInfo
 * through its own toString.
 */
package com.ws.services.hotel.bean.expedia.hotelSearch;

public class RateInfos
{
	private String size;

	private RateInfo RateInfo;

	public String getSize()
	{
		return size;
	}

	public void setSize( String size )
	{
		this.size = size;
	}

	public RateInfo getRateInfo()
	{
		return RateInfo;
	}

	public void setRateInfo( RateInfo RateInfo )
	{
		this.RateInfo = RateInfo;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [size = " + size + ", RateInfo = " + RateInfo + "]";
	}

}
