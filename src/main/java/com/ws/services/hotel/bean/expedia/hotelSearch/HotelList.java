/*
 * Holds a list of HotelSummary entries plus two counts kept as Strings. Nothing ties size to the
 * list's length, so read hotelSummaryList.size() when the real count matters.
 */
package com.ws.services.hotel.bean.expedia.hotelSearch;

import java.util.List;

public class HotelList
{
	private String activePropertyCount;
	private String size;
	private List<HotelSummary> hotelSummaryList;

	public String getActivePropertyCount()
	{
		return activePropertyCount;
	}

	public void setActivePropertyCount( String activePropertyCount )
	{
		this.activePropertyCount = activePropertyCount;
	}

	public List<HotelSummary> getHotelSummaryList()
	{
		return hotelSummaryList;
	}

	public void setHotelSummaryList( List<HotelSummary> hotelSummaryList )
	{
		this.hotelSummaryList = hotelSummaryList;
	}

	public String getSize()
	{
		return size;
	}

	public void setSize( String size )
	{
		this.size = size;
	}

	/**
	 * The list prints through its own toString, or as null if it was never set.
	 */
	@Override
	public String toString()
	{
		return "HotelList [activePropertyCount=" + activePropertyCount + ", size=" + size + ", hotelSummaryList=" + hotelSummaryList + "]";
	}

}
