package com.ws.services.hotel.bean;

import java.io.Serializable;

/**
 * All preferences are strings rather than booleans, so null, empty and any flag text stay distinct
 * values and each reader must decide how to read them.
 */
public class RoomPreferencesBean implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable; change it only when a field change breaks
	 * that.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Free text rather than a number, so the floor is passed on as given and never validated here.
	 */
	private String floor;
	private String adjoiningRooms;
	/**
	 * nonSmoking and smokingRoom are separate fields with no check between them, so both can be
	 * set at once.
	 */
	private String nonSmoking;
	private String smokingRoom;
	private String bathTub;
	private String separateBeds;
	private String aircon;
	private String vipPax;
	private String paxOnHoneymoon;

	/**
	 * @return the floor
	 */
	public String getFloor() {
		return floor;
	}

	/**
	 * @param floor
	 *            the floor to set
	 */
	public void setFloor(String floor) {
		this.floor = floor;
	}

	/**
	 * @return the adjoiningRooms
	 */
	public String getAdjoiningRooms() {
		return adjoiningRooms;
	}

	/**
	 * @param adjoiningRooms
	 *            the adjoiningRooms to set
	 */
	public void setAdjoiningRooms(String adjoiningRooms) {
		this.adjoiningRooms = adjoiningRooms;
	}

	/**
	 * @return the nonSmoking
	 */
	public String getNonSmoking() {
		return nonSmoking;
	}

	/**
	 * @param nonSmoking
	 *            the nonSmoking to set
	 */
	public void setNonSmoking(String nonSmoking) {
		this.nonSmoking = nonSmoking;
	}

	/**
	 * @return the smokingRoom
	 */
	public String getSmokingRoom() {
		return smokingRoom;
	}

	/**
	 * @param smokingRoom
	 *            the smokingRoom to set
	 */
	public void setSmokingRoom(String smokingRoom) {
		this.smokingRoom = smokingRoom;
	}

	/**
	 * @return the bathTub
	 */
	public String getBathTub() {
		return bathTub;
	}

	/**
	 * @param bathTub
	 *            the bathTub to set
	 */
	public void setBathTub(String bathTub) {
		this.bathTub = bathTub;
	}

	/**
	 * @return the separateBeds
	 */
	public String getSeparateBeds() {
		return separateBeds;
	}

	/**
	 * @param separateBeds
	 *            the separateBeds to set
	 */
	public void setSeparateBeds(String separateBeds) {
		this.separateBeds = separateBeds;
	}

	/**
	 * @return the aircon
	 */
	public String getAircon() {
		return aircon;
	}

	/**
	 * @param aircon
	 *            the aircon to set
	 */
	public void setAircon(String aircon) {
		this.aircon = aircon;
	}

	/**
	 * @return the vipPax
	 */
	public String getVipPax() {
		return vipPax;
	}

	/**
	 * @param vipPax
	 *            the vipPax to set
	 */
	public void setVipPax(String vipPax) {
		this.vipPax = vipPax;
	}

	/**
	 * @return the paxOnHoneymoon
	 */
	public String getPaxOnHoneymoon() {
		return paxOnHoneymoon;
	}

	/**
	 * @param paxOnHoneymoon
	 *            the paxOnHoneymoon to set
	 */
	public void setPaxOnHoneymoon(String paxOnHoneymoon) {
		this.paxOnHoneymoon = paxOnHoneymoon;
	}

}
