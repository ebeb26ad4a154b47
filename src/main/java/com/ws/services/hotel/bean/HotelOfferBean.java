/*
 * Serializable holder for one offer's fields, all plain strings with getter and setter pairs that
 * store and return values unchanged; nothing is parsed, validated or linked between fields, so any
 * field not set reads as null.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class HotelOfferBean implements Serializable {

	/**
	 * A fixed stream version lets added fields deserialize to their defaults instead of failing,
	 * while changing a field's type is still an incompatible change for older streams.
	 */
	private static final long serialVersionUID = 1L;
	private String description;
	private String amount;
	/**
	 * begin and end are independent strings; the bean does not compare or order them.
	 */
	private String begin;
	private String category;
	private String end;
	private String name;
	private String offerId;
	private String roomCategory;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBegin() {
		return begin;
	}

	public void setBegin(String begin) {
		this.begin = begin;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOfferId() {
		return offerId;
	}

	public void setOfferId(String offerId) {
		this.offerId = offerId;
	}

	public String getRoomCategory() {
		return roomCategory;
	}

	public void setRoomCategory(String roomCategory) {
		this.roomCategory = roomCategory;
	}
}
