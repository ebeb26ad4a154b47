/*
 * Holds the result of a hotel or city lookup: a list of Hotel objects, city details, an amenity
 * map, location and country strings, and error fields. Each field has a plain getter and setter
 * with no logic. Values are filled through the setters and read back unchanged, with nothing
 * checked or copied.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractResponseBean;

import java.util.List;
import java.util.Map;

public class HotelCityResponseBean extends AbstractResponseBean{
	
	/**
	 * All fields start null, so every getter returns null until its setter has run; check the
	 * lists and the map before iterating them.
	 */
	private List<Hotel> hotels;	
	private String errorMsg;
	private String errorCode;	
	private String hotelArea;
	private String hotelTubeStation;	
	private String countryName;
	private List<CityDetails> cityDetailsList;
	private Map<String, String> hotelAmenities;
	private String				timeStamp;
   private	String				intCode;
	
	/**
	 * Returns the stored list by reference, so changes made through it stay in this bean.
	 */
	public List<Hotel> getHotels() {
		return hotels;
	}
	public void setHotels(List<Hotel> hotels) {
		this.hotels = hotels;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public String getHotelArea() {
		return hotelArea;
	}
	public void setHotelArea(String hotelArea) {
		this.hotelArea = hotelArea;
	}
	public String getHotelTubeStation() {
		return hotelTubeStation;
	}
	public void setHotelTubeStation(String hotelTubeStation) {
		this.hotelTubeStation = hotelTubeStation;
	}	
	public String getCountryName() {
		return countryName;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
		
	public List<CityDetails> getCityDetailsList() {
		return cityDetailsList;
	}
	public void setCityDetailsList(List<CityDetails> cityDetailsList) {
		this.cityDetailsList = cityDetailsList;
	}
	
	
	
	public Map<String, String> getHotelAmenities ()
   {
      return hotelAmenities;
   }
   public void setHotelAmenities (Map<String, String> hotelAmenities)
   {
      this.hotelAmenities = hotelAmenities;
   }
   public String getTimeStamp ()
   {
      return timeStamp;
   }
   public void setTimeStamp (String timeStamp)
   {
      this.timeStamp = timeStamp;
   }
   public String getIntCode ()
   {
      return intCode;
   }
   public void setIntCode (String intCode)
   {
      this.intCode = intCode;
   }
   /**
    * Builds a one-line summary of the fields from hotels through hotelAmenities. timeStamp and
    * intCode are not part of the string, so output built from it never shows them.
    */
   @Override
   public String toString ()
   {
      return "HotelCityResponseBean [hotels=" + hotels + ", errorMsg=" + errorMsg + ", errorCode=" + errorCode + ", hotelArea=" + hotelArea + ", hotelTubeStation=" + hotelTubeStation + ", countryName=" + countryName + ", cityDetailsList=" + cityDetailsList + ", hotelAmenities=" + hotelAmenities + "]";
   }
}
