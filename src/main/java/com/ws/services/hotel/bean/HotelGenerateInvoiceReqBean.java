/*
 * Holds the three String inputs of an invoice generation request on top of AbstractRequestBean: a
 * booking id, a voucher flag and a pay mode type, with plain getters and setters.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelGenerateInvoiceReqBean extends AbstractRequestBean {
	
	private String bookingId;
	/**
	 * A String, not a boolean, so any text, including null, is stored as given and nothing here
	 * reads it as true or false.
	 */
	private String isVoucherBooking;
	private String payModeType;
	public String getBookingId() {
		return bookingId;
	}
	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}
	public String getIsVoucherBooking() {
		return isVoucherBooking;
	}
	public void setIsVoucherBooking(String isVoucherBooking) {
		this.isVoucherBooking = isVoucherBooking;
	}
	public String getPayModeType() {
		return payModeType;
	}
	public void setPayModeType(String payModeType) {
		this.payModeType = payModeType;
	}
	@Override
	public String toString() {
		return "HotelGenerateInvoiceReqBean [bookingId=" + bookingId + ", isVoucherBooking=" + isVoucherBooking
				+ ", payModeType=" + payModeType + "]";
	}

}
