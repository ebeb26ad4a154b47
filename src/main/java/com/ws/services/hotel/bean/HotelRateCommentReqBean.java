/*
 * Request for rate comments keyed by an identifier and a check-in date string, plus two int bounds
 * named from and to.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelRateCommentReqBean extends AbstractRequestBean {

	private String chkInDate;
	/**
	 * from and to default to 0 when unset, and nothing here requires from to be at most to.
	 */
	private int from;
	private String rateCommentId;
	private int to;

	public String getChkInDate() {
		return chkInDate;
	}

	public void setChkInDate(String chkInDate) {
		this.chkInDate = chkInDate;
	}

	public int getFrom() {
		return from;
	}

	public void setFrom(int from) {
		this.from = from;
	}

	public String getRateCommentId() {
		return rateCommentId;
	}

	public void setRateCommentId(String rateCommentId) {
		this.rateCommentId = rateCommentId;
	}

	public int getTo() {
		return to;
	}

	public void setTo(int to) {
		this.to = to;
	}
}
