/*
 * Reply to a rate comment request: it holds a hotel code and check-in date, error details, and the
 * comment entries as a list of HotelRateCommentsBean, each with a start date, end date and
 * description.
 */
package com.ws.services.hotel.bean;

import java.util.List;

import com.ws.interaction.base.AbstractResponseBean;

public class HotelRateCommentRespBean extends AbstractResponseBean {

	private String chkInDate;
	private String errorCode;
	private String errorMsg;
	private String hotelCode;
	private String incoming;
	/**
	 * rateCodes is a single String, not a list; any joining or splitting of several codes happens
	 * outside this class.
	 */
	private String rateCodes;
	/**
	 * Stored by reference and null until set, so callers should treat null and an empty list as
	 * separate cases.
	 */
	private List<HotelRateCommentsBean> rateCommentsList;

	public String getChkInDate() {
		return chkInDate;
	}

	public void setChkInDate(String chkInDate) {
		this.chkInDate = chkInDate;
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

	public String getHotelCode() {
		return hotelCode;
	}

	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}

	public String getIncoming() {
		return incoming;
	}

	public void setIncoming(String incoming) {
		this.incoming = incoming;
	}

	public String getRateCodes() {
		return rateCodes;
	}

	public void setRateCodes(String rateCodes) {
		this.rateCodes = rateCodes;
	}

	public List<HotelRateCommentsBean> getRateCommentsList() {
		return rateCommentsList;
	}

	public void setRateCommentsList(List<HotelRateCommentsBean> rateCommentsList) {
		this.rateCommentsList = rateCommentsList;
	}
}
