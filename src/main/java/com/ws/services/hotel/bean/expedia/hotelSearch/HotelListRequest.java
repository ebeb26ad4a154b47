/*
 * Holds the criteria for a hotel list query: city, country code, arrival and departure dates, a
 * result count, an include-surrounding value and a RoomGroup whose Room carries adult and child
 * counts. Dates, count and flag are all Strings, so their format and range are left to the caller,
 * and nothing checks that departure follows arrival.
 */
package com.ws.services.hotel.bean.expedia.hotelSearch;

public class HotelListRequest
{
	/**
	 * The field named RoomGroup shares its type's name; in expressions inside this class it refers
	 * to the field.
	 */
	private RoomGroup RoomGroup;
	private String departureDate;
	private String numberOfResults;
	private String countryCode;
	private String arrivalDate;
	private String includeSurrounding;
	private String city;

	public RoomGroup getRoomGroup()
	{
		return RoomGroup;
	}

	public void setRoomGroup( RoomGroup RoomGroup )
	{
		this.RoomGroup = RoomGroup;
	}

	public String getDepartureDate()
	{
		return departureDate;
	}

	public void setDepartureDate( String departureDate )
	{
		this.departureDate = departureDate;
	}

	public String getNumberOfResults()
	{
		return numberOfResults;
	}

	public void setNumberOfResults( String numberOfResults )
	{
		this.numberOfResults = numberOfResults;
	}

	public String getCountryCode()
	{
		return countryCode;
	}

	public void setCountryCode( String countryCode )
	{
		this.countryCode = countryCode;
	}

	public String getArrivalDate()
	{
		return arrivalDate;
	}

	public void setArrivalDate( String arrivalDate )
	{
		this.arrivalDate = arrivalDate;
	}

	public String getIncludeSurrounding()
	{
		return includeSurrounding;
	}

	public void setIncludeSurrounding( String includeSurrounding )
	{
		this.includeSurrounding = includeSurrounding;
	}

	public String getCity()
	{
		return city;
	}

	public void setCity( String city )
	{
		this.city = city;
	}

	/**
	 * Prints all seven fields; the RoomGroup part shows its Room through RoomGroup's toString.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [RoomGroup = " + RoomGroup + ", departureDate = " + departureDate + ", numberOfResults = " + numberOfResults + ", countryCode = " + countryCode
				+ ", arrivalDate = " + arrivalDate + ", includeSurrounding = " + includeSurrounding + ", city = " + city + "]";
	}
}
