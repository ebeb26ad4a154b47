/*
 * Groups one room's occupancy counts, name, amenities text, guest list and chargeable rate into a
 * mutable holder, where each accessor reads or writes a single field. The counts are strings, so
 * nothing here checks them against the size of the guest list. Unlike the rate beans, it does not
 * implement Serializable.
 */
package com.ws.services.hotel.bean;

import java.util.List;

public class RoomDetails {
	private String adultCount;
	private String childCount;
	private String roomName;
	private String ameneties;
	private List<GuestDetails> guestDetailsList;
	private ChargeableRateInfoBean chargeableRateInfoBean;

	public String getAdultCount() {
		return adultCount;
	}

	public void setAdultCount(String adultCount) {
		this.adultCount = adultCount;
	}

	public String getChildCount() {
		return childCount;
	}

	public void setChildCount(String childCount) {
		this.childCount = childCount;
	}

	public String getRoomName() {
		return roomName;
	}

	public void setRoomName(String roomName) {
		this.roomName = roomName;
	}

	public String getAmeneties() {
		return ameneties;
	}

	public void setAmeneties(String ameneties) {
		this.ameneties = ameneties;
	}

	public List<GuestDetails> getGuestDetailsList() {
		return guestDetailsList;
	}

	/**
	 * Stores the caller's list reference as given, so later changes to that list show up here.
	 */
	public void setGuestDetailsList(List<GuestDetails> guestDetailsList) {
		this.guestDetailsList = guestDetailsList;
	}

	/**
	 * @return the chargeableRateInfoBean
	 */
	public ChargeableRateInfoBean getChargeableRateInfoBean() {
		return chargeableRateInfoBean;
	}

	/**
	 * @param chargeableRateInfoBean
	 *            the chargeableRateInfoBean to set
	 */
	public void setChargeableRateInfoBean(
			ChargeableRateInfoBean chargeableRateInfoBean) {
		this.chargeableRateInfoBean = chargeableRateInfoBean;
	}

	/**
	 * Builds a one-line summary in field order; null fields print as "null", and the guest list
	 * and rate bean print through their own toString.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RoomDetails [adultCount=");
		builder.append(adultCount);
		builder.append(", childCount=");
		builder.append(childCount);
		builder.append(", roomName=");
		builder.append(roomName);
		builder.append(", ameneties=");
		builder.append(ameneties);
		builder.append(", guestDetailsList=");
		builder.append(guestDetailsList);
		builder.append(", chargeableRateInfoBean=");
		builder.append(chargeableRateInfoBean);
		builder.append("]");
		return builder.toString();
	}

}
