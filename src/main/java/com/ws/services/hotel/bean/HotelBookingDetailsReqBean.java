/*
 * Holds the criteria for looking up hotel bookings. These are identifiers such as booking id,
 * confirmation number and client reference, plus date windows for booking, service and
 * cancellation deadline. All values are strings passed through plain accessors on top of
 * AbstractRequestBean, so this class neither validates nor parses any of them.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelBookingDetailsReqBean extends AbstractRequestBean {

	private String agencyCode;
	/**
	 * The start and end of each window are separate strings, and nothing checks that an end date
	 * follows its start or that both ends are given.
	 */
	private String bookingEndDate;
	/**
	 * One of several independent identifiers; the class requires none of them, so all of them may
	 * be null at once.
	 */
	private String bookingId;
	private String bookingStartDate;
	private String bookingType;
	/**
	 * The cancellation deadline window pairs with cancelDeadlineStartDate below and is stored the
	 * same way as the booking and service windows.
	 */
	private String cancelDeadlineEndDate;
	private String cancelDeadlineStartDate;
	private String cancellationRef;
	private String clientReferenceNumber;
	/**
	 * Stored apart from bookingId and clientReferenceNumber, and setting one never clears another.
	 */
	private String confirmationNo;
	private String leadPaxName;
	private String prodCode;
	/**
	 * Timestamp kept as text, and no clock is read here, so it stays null unless the caller sets
	 * it.
	 */
	private String requestDateTime;
	private String requestId;
	/**
	 * The service window is independent of the booking window above, so a lookup may set one, both
	 * or neither.
	 */
	private String serviceEndDate;
	private String serviceStartDate;
	private String tourRefNo;

	public String getAgencyCode() {
		return agencyCode;
	}

	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}

	public String getBookingEndDate() {
		return bookingEndDate;
	}

	public void setBookingEndDate(String bookingEndDate) {
		this.bookingEndDate = bookingEndDate;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	public String getBookingId() {
		return bookingId;
	}

	public String getBookingStartDate() {
		return bookingStartDate;
	}

	public void setBookingStartDate(String bookingStartDate) {
		this.bookingStartDate = bookingStartDate;
	}

	public String getBookingType() {
		return bookingType;
	}

	public void setBookingType(String bookingType) {
		this.bookingType = bookingType;
	}

	public String getCancelDeadlineEndDate() {
		return cancelDeadlineEndDate;
	}

	public void setCancelDeadlineEndDate(String cancelDeadlineEndDate) {
		this.cancelDeadlineEndDate = cancelDeadlineEndDate;
	}

	public String getCancelDeadlineStartDate() {
		return cancelDeadlineStartDate;
	}

	public void setCancelDeadlineStartDate(String cancelDeadlineStartDate) {
		this.cancelDeadlineStartDate = cancelDeadlineStartDate;
	}

	public String getCancellationRef() {
		return cancellationRef;
	}

	public void setCancellationRef(String cancellationRef) {
		this.cancellationRef = cancellationRef;
	}

	public String getClientReferenceNumber() {
		return clientReferenceNumber;
	}

	public void setClientReferenceNumber(String clientReferenceNumber) {
		this.clientReferenceNumber = clientReferenceNumber;
	}

	public String getConfirmationNo() {
		return confirmationNo;
	}

	public void setConfirmationNo(String confirmationNo) {
		this.confirmationNo = confirmationNo;
	}

	public String getLeadPaxName() {
		return leadPaxName;
	}

	public void setLeadPaxName(String leadPaxName) {
		this.leadPaxName = leadPaxName;
	}

	public String getProdCode() {
		return prodCode;
	}

	public void setProdCode(String prodCode) {
		this.prodCode = prodCode;
	}

	public String getRequestDateTime() {
		return requestDateTime;
	}

	public void setRequestDateTime(String requestDateTime) {
		this.requestDateTime = requestDateTime;
	}

	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getServiceEndDate() {
		return serviceEndDate;
	}

	public void setServiceEndDate(String serviceEndDate) {
		this.serviceEndDate = serviceEndDate;
	}

	public String getServiceStartDate() {
		return serviceStartDate;
	}

	public void setServiceStartDate(String serviceStartDate) {
		this.serviceStartDate = serviceStartDate;
	}

	public String getTourRefNo() {
		return tourRefNo;
	}

	public void setTourRefNo(String tourRefNo) {
		this.tourRefNo = tourRefNo;
	}
}
