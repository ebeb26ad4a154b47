/*
 * Reports a flight cancellation: a list of ticket numbers and an error code with its description,
 * on top of AbstractResponseBean.
 */
package com.ws.services.flight.bean.booking;

import com.ws.interaction.base.AbstractResponseBean;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FlightCancelResponseBean extends AbstractResponseBean {
	/**
	 * Null until set; the setter keeps the caller's list rather than copying it.
	 */
	private List<String> ticketNumberList;
	private String errorCode;
	/**
	 * Named errorDesc here, where other response beans in this document use errorMessage or
	 * errorMsg.
	 */
	private String errorDesc;

	public List<String> getTicketNumberList() {
		return ticketNumberList;
	}

	public void setTicketNumberList(List<String> ticketNumberList) {
		this.ticketNumberList = ticketNumberList;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorDesc() {
		return errorDesc;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}
}
