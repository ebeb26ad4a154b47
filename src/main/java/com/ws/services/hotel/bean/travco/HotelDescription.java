/*
 * Holds a hotel's descriptive text split into nine free-text sections, from Rooms and
 * LeisureFacilities through Overview, Exterior and OtherInformation. Each section is an
 * independent String, stored and returned exactly as set, with no trimming, length limit or
 * default.
 */
package com.ws.services.hotel.bean.travco;

public class HotelDescription
{
	private String Rooms;

	private String LeisureFacilities;

	private String RestaurantsAndBars;

	private String FamilyInformation;

	/**
	 * This Location is a text section, separate from the Location object that
	 * HOTEL_ADDITIONAL_DATA holds.
	 */
	private String Location;

	private String LobbyAndInterior;

	private String Overview;

	private String Exterior;

	private String OtherInformation;

	public String getRooms() {
		return Rooms;
	}

	public void setRooms(String Rooms) {
		this.Rooms = Rooms;
	}

	public String getLeisureFacilities() {
		return LeisureFacilities;
	}

	public void setLeisureFacilities(String LeisureFacilities) {
		this.LeisureFacilities = LeisureFacilities;
	}

	public String getRestaurantsAndBars() {
		return RestaurantsAndBars;
	}

	public void setRestaurantsAndBars(String RestaurantsAndBars) {
		this.RestaurantsAndBars = RestaurantsAndBars;
	}

	public String getFamilyInformation() {
		return FamilyInformation;
	}

	public void setFamilyInformation(String FamilyInformation) {
		this.FamilyInformation = FamilyInformation;
	}

	public String getLocation() {
		return Location;
	}

	public void setLocation(String Location) {
		this.Location = Location;
	}

	public String getLobbyAndInterior() {
		return LobbyAndInterior;
	}

	public void setLobbyAndInterior(String LobbyAndInterior) {
		this.LobbyAndInterior = LobbyAndInterior;
	}

	public String getOverview() {
		return Overview;
	}

	public void setOverview(String Overview) {
		this.Overview = Overview;
	}

	public String getExterior() {
		return Exterior;
	}

	public void setExterior(String Exterior) {
		this.Exterior = Exterior;
	}

	public String getOtherInformation() {
		return OtherInformation;
	}

	public void setOtherInformation(String OtherInformation) {
		this.OtherInformation = OtherInformation;
	}

	/**
	 * Unlike the other classes here, the output has no class label or brackets, only the nine name
	 * = value pairs joined by commas; with only Overview set it reads Rooms = null, then each pair
	 * in field order, Overview showing its text and the rest null.
	 */
	@Override
	public String toString()
	{
		return "Rooms = "+Rooms+", LeisureFacilities = "+LeisureFacilities+", RestaurantsAndBars = "+RestaurantsAndBars+", FamilyInformation = "+FamilyInformation+", Location = "+Location+", LobbyAndInterior = "+LobbyAndInterior+", Overview = "+Overview+", Exterior = "+Exterior+", OtherInformation = "+OtherInformation;
	}
}
