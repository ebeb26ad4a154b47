/*
 * Carries the inputs for cancelling a hotel booking, on top of what AbstractRequestBean supplies:
 * reference and itinerary identifiers, a currency, two flags, card details as a key–value map and
 * one map per room. No method checks or copies its input, so each field stays null or false until
 * a caller sets it.
 */
package com.ws.services.hotel.bean.expedia.cancelhotel;

import com.ws.interaction.base.AbstractRequestBean;

import java.util.List;
import java.util.Map;

public class ExpediaHotelCancelRequestBean extends AbstractRequestBean {
	
	private String hotelReferenceID;
	private String itenaryNumber;
	private String exConfirmRoom;
	private String currencyCode;
	/**
	 * The boolean getters are named isDom and isPack, so under JavaBeans naming the properties
	 * read as dom and pack, not isDom and isPack.
	 */
	private boolean isDom;
	private boolean isPack;
	/**
	 * This map and the room list below are stored by reference, so later changes made by the
	 * caller show through the getters.
	 */
	private Map<String, String> cardDetailMap;
	private List<Map<String, String>> hotelRoomDetails;
	
	public List<Map<String, String>> getHotelRoomDetails() {
		return hotelRoomDetails;
	}
	public void setHotelRoomDetails(List<Map<String, String>> hotelRoomDetails) {
		this.hotelRoomDetails = hotelRoomDetails;
	}
	public String getItenaryNumber() {
		return itenaryNumber;
	}
	public void setItenaryNumber(String itenaryNumber) {
		this.itenaryNumber = itenaryNumber;
	}
	public String getExConfirmRoom() {
		return exConfirmRoom;
	}
	public void setExConfirmRoom(String exConfirmRoom) {
		this.exConfirmRoom = exConfirmRoom;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public boolean isDom() {
		return isDom;
	}
	public void setDom(boolean isDom) {
		this.isDom = isDom;
	}
	public boolean isPack() {
		return isPack;
	}
	public void setPack(boolean isPack) {
		this.isPack = isPack;
	}
	public Map<String, String> getCardDetailMap() {
		return cardDetailMap;
	}
	public void setCardDetailMap(Map<String, String> cardDetailMap) {
		this.cardDetailMap = cardDetailMap;
	}
	public String getHotelReferenceID() {
		return hotelReferenceID;
	}
	public void setHotelReferenceID(String hotelReferenceID) {
		this.hotelReferenceID = hotelReferenceID;
	}
	
	
}
