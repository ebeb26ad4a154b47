/*
 * Carries the result of an allocation enquiry: a Hotel reference with an error code, an error
 * message and a return data type, all filled by the caller through setters.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractResponseBean;

public class HotelAllocationEnquiryResponseBean extends AbstractResponseBean {

	/**
	 * Stays null until set, and the class does not tie it to errorMsg, so either can be present
	 * alone.
	 */
	private String errorCode;
	private String errorMsg;
	private Hotel hotel;
	private String returnDataType;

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

	public Hotel getHotel() {
		return hotel;
	}

	public void setHotel(Hotel hotel) {
		this.hotel = hotel;
	}

	public String getReturnDataType() {
		return returnDataType;
	}

	public void setReturnDataType(String returnDataType) {
		this.returnDataType = returnDataType;
	}
}
