/*
 * Holds the outcome of generating an invoice: the invoice number, plus an error code and message,
 * all strings that start as null and are set independently.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractResponseBean;

public class HotelGenerateInvoiceRespBean extends AbstractResponseBean {

	private String errorCode;
	private String errorMsg;
	private String invoiceNo;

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

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public void setInvoiceNo(String invoiceNo) {
		this.invoiceNo = invoiceNo;
	}
}
