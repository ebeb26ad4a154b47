/*
 * Room availability reply built on AbstractResponseBean. It combines a success flag, error and
 * warning codes with texts, a status string, price figures held as strings, a Hotel object, lists
 * of inclusions, room categories and room combination indexes, and several selection and rate
 * identifiers. Every accessor is a plain pass-through, so the class holds no logic and keeps no
 * consistency between fields; whoever fills it decides which fields matter for a given reply.
 */
package com.ws.services.hotel.bean;

import java.util.List;

import com.ws.interaction.base.AbstractResponseBean;

public class HotelRoomAvailResponseBean extends AbstractResponseBean {

	private String board;
	private String currencyName;
	private String errorCode;
	private String errorMsg;
	/**
	 * Index fields such as this one and hotelResultIndex are strings, so numeric use needs parsing
	 * and null must be handled.
	 */
	private String finalSelectedRoomIndex;
	/**
	 * gross, nett, serviceAmt and updatedSuppPrice are separate strings; none is computed from
	 * another here, so setting one leaves the others as they were.
	 */
	private String gross;
	private Hotel hotel;
	private String hotelResultIndex;
	/**
	 * Lists are stored and returned by reference, not copied, so a caller that mutates a returned
	 * list changes this reply's contents too.
	 */
	private List<String> inclusion;
	private String intCode;
	private String nett;
	private String optForBookingFixedFormat;
	private String ratePlanCode;
	private List<String> roomCombinationIndexList;
	/**
	 * roomsList holds HotelRoomCategoryBean entries and roomCombinationIndexList plain strings;
	 * each list is null until its setter runs.
	 */
	private List<HotelRoomCategoryBean> roomsList;
	private String serviceAmt;
	private String status;
	/**
	 * success defaults to false and is set independently of errorCode and warningCode, so a reply
	 * can carry true alongside a warning, or false with no error code.
	 */
	private boolean success;
	private String tboCombinedRoomFare;
	/**
	 * timeStamp is text with no enforced format.
	 */
	private String timeStamp;
	private String updatedSuppPrice;
	private String warningCode;
	private String warningText;

	public String getBoard() {
		return board;
	}

	public void setBoard(String board) {
		this.board = board;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public String getFinalSelectedRoomIndex() {
		return finalSelectedRoomIndex;
	}

	public void setFinalSelectedRoomIndex(String finalSelectedRoomIndex) {
		this.finalSelectedRoomIndex = finalSelectedRoomIndex;
	}

	public String getGross() {
		return gross;
	}

	public void setGross(String gross) {
		this.gross = gross;
	}

	public Hotel getHotel() {
		return hotel;
	}

	public void setHotel(Hotel hotel) {
		this.hotel = hotel;
	}

	public String getHotelResultIndex() {
		return hotelResultIndex;
	}

	public void setHotelResultIndex(String hotelResultIndex) {
		this.hotelResultIndex = hotelResultIndex;
	}

	public List<String> getInclusion() {
		return inclusion;
	}

	public void setInclusion(List<String> inclusion) {
		this.inclusion = inclusion;
	}

	public String getIntCode() {
		return intCode;
	}

	public void setIntCode(String intCode) {
		this.intCode = intCode;
	}

	public String getNett() {
		return nett;
	}

	public void setNett(String nett) {
		this.nett = nett;
	}

	public String getOptForBookingFixedFormat() {
		return optForBookingFixedFormat;
	}

	public void setOptForBookingFixedFormat(String optForBookingFixedFormat) {
		this.optForBookingFixedFormat = optForBookingFixedFormat;
	}

	public String getRatePlanCode() {
		return ratePlanCode;
	}

	public void setRatePlanCode(String ratePlanCode) {
		this.ratePlanCode = ratePlanCode;
	}

	public List<String> getRoomCombinationIndexList() {
		return roomCombinationIndexList;
	}

	public void setRoomCombinationIndexList(List<String> roomCombinationIndexList) {
		this.roomCombinationIndexList = roomCombinationIndexList;
	}

	public List<HotelRoomCategoryBean> getRoomsList() {
		return roomsList;
	}

	public void setRoomsList(List<HotelRoomCategoryBean> roomsList) {
		this.roomsList = roomsList;
	}

	public String getServiceAmt() {
		return serviceAmt;
	}

	public void setServiceAmt(String serviceAmt) {
		this.serviceAmt = serviceAmt;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getTboCombinedRoomFare() {
		return tboCombinedRoomFare;
	}

	public void setTboCombinedRoomFare(String tboCombinedRoomFare) {
		this.tboCombinedRoomFare = tboCombinedRoomFare;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getUpdatedSuppPrice() {
		return updatedSuppPrice;
	}

	public void setUpdatedSuppPrice(String updatedSuppPrice) {
		this.updatedSuppPrice = updatedSuppPrice;
	}

	public String getWarningCode() {
		return warningCode;
	}

	public void setWarningCode(String warningCode) {
		this.warningCode = warningCode;
	}

	public String getWarningText() {
		return warningText;
	}

	public void setWarningText(String warningText) {
		this.warningText = warningText;
	}
}
