/*
 * Holds one hotel entry of a search result as bound from XML. Rooms, locations, room categories,
 * item and city come from child elements as nested objects. The picture, extra-info, map and
 * star-rating values come from attributes and stay raw strings. Binding goes through the annotated
 * getters, with each setter filling the matching field; nothing is checked or converted, so parts
 * missing from the input are simply null.
 */
package com.ws.services.hotel.bean.hotelSearch;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

public class Hotel {
	/* Attributes */
	private HotelRooms HotelRooms;
	private LocationDetails LocationDetails;
	/**
	 * Kept as attribute text and never turned into a boolean here, so callers compare the string
	 * themselves.
	 */
	private String HasPictures;
	private Item Item;
	private String HasExtraInfo;
	private RoomCategories RoomCategories;
	/**
	 * Raw attribute text, not a number; sorting or filtering by rating needs the caller to parse
	 * it first.
	 */
	private String StarRating;
	private String HasMap;
	private City City;

	@XmlElement(name = "HotelRooms")
	public HotelRooms getHotelRooms() {
		return HotelRooms;
	}

	public void setHotelRooms(HotelRooms HotelRooms) {
		this.HotelRooms = HotelRooms;
	}

	@XmlElement(name = "LocationDetails")
	public LocationDetails getLocationDetails() {
		return LocationDetails;
	}

	public void setLocationDetails(LocationDetails LocationDetails) {
		this.LocationDetails = LocationDetails;
	}

	@XmlAttribute(name = "HasPictures")
	public String getHasPictures() {
		return HasPictures;
	}

	public void setHasPictures(String HasPictures) {
		this.HasPictures = HasPictures;
	}

	@XmlElement(name = "Item")
	public Item getItem() {
		return Item;
	}

	public void setItem(Item Item) {
		this.Item = Item;
	}

	@XmlAttribute(name = "HasExtraInfo")
	public String getHasExtraInfo() {
		return HasExtraInfo;
	}

	public void setHasExtraInfo(String HasExtraInfo) {
		this.HasExtraInfo = HasExtraInfo;
	}

	@XmlElement(name = "RoomCategories")
	public RoomCategories getRoomCategories() {
		return RoomCategories;
	}

	public void setRoomCategories(RoomCategories RoomCategories) {
		this.RoomCategories = RoomCategories;
	}

	@XmlAttribute(name = "StarRating")
	public String getStarRating() {
		return StarRating;
	}

	public void setStarRating(String StarRating) {
		this.StarRating = StarRating;
	}

	@XmlAttribute(name = "HasMap")
	public String getHasMap() {
		return HasMap;
	}

	public void setHasMap(String HasMap) {
		this.HasMap = HasMap;
	}

	@XmlElement(name = "City")
	public City getCity() {
		return City;
	}

	public void setCity(City City) {
		this.City = City;
	}

	/**
	 * Nested beans print through their own toString, so the whole subtree appears on one line,
	 * with "null" for each part that was not set.
	 */
	@Override
	public String toString() {
		return "ClassPojo [HotelRooms = " + HotelRooms + ", LocationDetails = " + LocationDetails + ", HasPictures = "
				+ HasPictures + ", Item = " + Item + ", HasExtraInfo = " + HasExtraInfo + ", RoomCategories = "
				+ RoomCategories + ", StarRating = " + StarRating + ", HasMap = " + HasMap + ", City = " + City + "]";
	}
}
