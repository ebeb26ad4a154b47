/*
 * Holds a cancellation-cost response as strings: the agent, response id and time, error details,
 * room and booking references, a currency code and two charge amounts. It only stores and returns
 * values. No toString is declared here, so printing falls back to the superclass chain.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractResponseBean;

public class HotelCancelCostRespBean extends AbstractResponseBean {

	private String agentCode;
    private String responseID;
    private String responseDateTime;
    /**
     * The error fields are independent of the charge fields. A response can carry both at once,
     * and nothing here prevents that.
     */
    private String errorCode;
    private String errorMsg;
    private String roomTypeCode;
    /**
     * roomNo is text, so values such as "01" keep their leading zero.
     */
    private String roomNo;
    private String tourReference;
    private String bookingReference;
    private String currencyCode;
    /**
     * The two charge amounts are separate unparsed strings kept beside currencyCode. This class
     * does no summing or conversion between them.
     */
    private String tourCancellationChargeAmount;
    private String roomTotalChargeAmount;
    
	public String getAgentCode() {
		return agentCode;
	}
	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}
	public String getResponseID() {
		return responseID;
	}
	public void setResponseID(String responseID) {
		this.responseID = responseID;
	}
	public String getResponseDateTime() {
		return responseDateTime;
	}
	public void setResponseDateTime(String responseDateTime) {
		this.responseDateTime = responseDateTime;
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
	public String getRoomTypeCode() {
		return roomTypeCode;
	}
	public void setRoomTypeCode(String roomTypeCode) {
		this.roomTypeCode = roomTypeCode;
	}
	public String getRoomNo() {
		return roomNo;
	}
	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}
	public String getTourReference() {
		return tourReference;
	}
	public void setTourReference(String tourReference) {
		this.tourReference = tourReference;
	}
	public String getBookingReference() {
		return bookingReference;
	}
	public void setBookingReference(String bookingReference) {
		this.bookingReference = bookingReference;
	}
	public String getCurrencyCode() {
		return currencyCode;
	}
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
	public String getTourCancellationChargeAmount() {
		return tourCancellationChargeAmount;
	}
	public void setTourCancellationChargeAmount(String tourCancellationChargeAmount) {
		this.tourCancellationChargeAmount = tourCancellationChargeAmount;
	}
	public String getRoomTotalChargeAmount() {
		return roomTotalChargeAmount;
	}
	public void setRoomTotalChargeAmount(String roomTotalChargeAmount) {
		this.roomTotalChargeAmount = roomTotalChargeAmount;
	}
	
}
