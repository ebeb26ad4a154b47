/*
 * Holds the extra details attached to one hotel: address, picture, area, star rating and tube
 * station values, plus nested holders for location, cities, geo codes, city areas, images,
 * description, properties and amenity. Every getter returns the stored reference and every setter
 * stores its argument as given, with no copying, checking or defaults, so each field is null until
 * its setter runs. HOTEL_DATA reaches this object through its HOTEL_ADDITIONAL_DATA field, and
 * toString walks all thirteen fields.
 */
package com.ws.services.hotel.bean.travco;

import com.ws.services.hotel.bean.travco.hotelDetails.HOTEL_AMENITY;

public class HOTEL_ADDITIONAL_DATA {

	/**
	 * Each of these fields shares its name with its type; in expressions the simple name means the
	 * field, while in declarations such as a getter's return type it means the class.
	 */
	private HOTEL_ADDRESS HOTEL_ADDRESS;

	private String HOTEL_PICTURE;

	private Location Location;

	private HotelCities HotelCities;

	private GeoCodes GeoCodes;

	private HotelCityAreas HotelCityAreas;

	private HotelImages HotelImages;

	private HotelDescription HotelDescription;

	private HotelProperties HotelProperties;

	private String HOTEL_AREA;

	private String HOTEL_STAR_RATING;
	
	private String HOTEL_TUBE_STATION;
	
	private HOTEL_AMENITY HOTEL_AMENITY;



	public  HOTEL_ADDRESS getHOTEL_ADDRESS () {
		return HOTEL_ADDRESS;
	}

	public void setHOTEL_ADDRESS ( HOTEL_ADDRESS HOTEL_ADDRESS) {
		this.HOTEL_ADDRESS = HOTEL_ADDRESS;
	}

	public String getHOTEL_PICTURE() {
		return HOTEL_PICTURE;
	}

	public void setHOTEL_PICTURE(String HOTEL_PICTURE) {
		this.HOTEL_PICTURE = HOTEL_PICTURE;
	}

	public Location getLocation() {
		return Location;
	}

	public void setLocation(Location Location) {
		this.Location = Location;
	}

	public HotelCities getHotelCities() {
		return HotelCities;
	}

	public void setHotelCities(HotelCities HotelCities) {
		this.HotelCities = HotelCities;
	}

	public GeoCodes getGeoCodes() {
		return GeoCodes;
	}

	public void setGeoCodes(GeoCodes GeoCodes) {
		this.GeoCodes = GeoCodes;
	}

	public HotelCityAreas getHotelCityAreas() {
		return HotelCityAreas;
	}

	public void setHotelCityAreas(HotelCityAreas HotelCityAreas) {
		this.HotelCityAreas = HotelCityAreas;
	}

	public HotelImages getHotelImages() {
		return HotelImages;
	}

	/**
	 * The parameter differs in case from the field, so the plain assignment writes the field;
	 * where a parameter is spelled exactly like its field, this. is required or the parameter
	 * would just be assigned to itself.
	 */
	public void setHotelImages(HotelImages hotelImages) {
		HotelImages = hotelImages;
	}

	public HotelDescription getHotelDescription() {
		return HotelDescription;
	}

	public void setHotelDescription(HotelDescription hotelDescription) {
		HotelDescription = hotelDescription;
	}

	public HotelProperties getHotelProperties() {
		return HotelProperties;
	}

	public void setHotelProperties(HotelProperties hotelProperties) {
		HotelProperties = hotelProperties;
	}

	public String getHOTEL_AREA() {
		return HOTEL_AREA;
	}

	public void setHOTEL_AREA(String hOTEL_AREA) {
		HOTEL_AREA = hOTEL_AREA;
	}

	public String getHOTEL_STAR_RATING() {
		return HOTEL_STAR_RATING;
	}

	public void setHOTEL_STAR_RATING(String hOTEL_STAR_RATING) {
		HOTEL_STAR_RATING = hOTEL_STAR_RATING;
	}

	public String getHOTEL_TUBE_STATION() {
		return HOTEL_TUBE_STATION;
	}

	public void setHOTEL_TUBE_STATION(String hOTEL_TUBE_STATION) {
		HOTEL_TUBE_STATION = hOTEL_TUBE_STATION;
	}

	public HOTEL_AMENITY getHOTEL_AMENITY() {
		return HOTEL_AMENITY;
	}

	/**
	 * The parameter type is written fully qualified, but it names the same hotelDetails class that
	 * the import supplies for the field.
	 */
	public void setHOTEL_AMENITY(com.ws.services.hotel.bean.travco.hotelDetails.HOTEL_AMENITY hOTEL_AMENITY) {
		HOTEL_AMENITY = hOTEL_AMENITY;
	}

	/**
	 * Nested objects print through their own toString, and any unset field appears as the text
	 * null.
	 */
	@Override
	public String toString() {
		return "HOTEL_ADDITIONAL_DATA [HOTEL_ADDRESS=" + HOTEL_ADDRESS + ", HOTEL_PICTURE=" + HOTEL_PICTURE
				+ ", Location=" + Location + ", HotelCities=" + HotelCities + ", GeoCodes=" + GeoCodes
				+ ", HotelCityAreas=" + HotelCityAreas + ", HotelImages=" + HotelImages + ", HotelDescription="
				+ HotelDescription + ", HotelProperties=" + HotelProperties + ", HOTEL_AREA=" + HOTEL_AREA
				+ ", HOTEL_STAR_RATING=" + HOTEL_STAR_RATING + ", HOTEL_TUBE_STATION=" + HOTEL_TUBE_STATION
				+ ", HOTEL_AMENITY=" + HOTEL_AMENITY + "]";
	} 
	
	

}
