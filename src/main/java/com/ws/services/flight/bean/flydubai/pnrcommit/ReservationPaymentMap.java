/*
 * Binds one ReservationPaymentMap element to an object that holds a payment ID, a charge ID, an
 * original reference payment ID and the date and amounts between them, all as strings, through
 * JAXB field access; no value is parsed or checked.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ReservationPaymentMap")
@XmlAccessorType(XmlAccessType.FIELD)
public class ReservationPaymentMap {

	/**
	 * Field names are the element names in exact case, so renaming one changes which element binds
	 * to it.
	 */
	@XmlElement
	private String DatePaid;
	@XmlElement
	private String Key;
	/**
	 * Amounts stay text exactly as sent: <AmountApplied>150.00</AmountApplied> gives "150.00", so
	 * sums and refunds need parsing by the caller, and a missing element leaves null rather than
	 * zero.
	 */
	@XmlElement
	private String AmountApplied;
	@XmlElement
	private String OriginalReferencePaymentID;
	@XmlElement
	private String ReservationChargeID;
	@XmlElement
	private String ReservationPaymentID;
	@XmlElement
	private String RefundAmount;
	public String getDatePaid() {
		return DatePaid;
	}
	public void setDatePaid(String datePaid) {
		DatePaid = datePaid;
	}
	public String getKey() {
		return Key;
	}
	public void setKey(String key) {
		Key = key;
	}
	public String getAmountApplied() {
		return AmountApplied;
	}
	public void setAmountApplied(String amountApplied) {
		AmountApplied = amountApplied;
	}
	public String getOriginalReferencePaymentID() {
		return OriginalReferencePaymentID;
	}
	public void setOriginalReferencePaymentID(String originalReferencePaymentID) {
		OriginalReferencePaymentID = originalReferencePaymentID;
	}
	public String getReservationChargeID() {
		return ReservationChargeID;
	}
	public void setReservationChargeID(String reservationChargeID) {
		ReservationChargeID = reservationChargeID;
	}
	public String getReservationPaymentID() {
		return ReservationPaymentID;
	}
	public void setReservationPaymentID(String reservationPaymentID) {
		ReservationPaymentID = reservationPaymentID;
	}
	public String getRefundAmount() {
		return RefundAmount;
	}
	public void setRefundAmount(String refundAmount) {
		RefundAmount = refundAmount;
	}
	/**
	 * Lists all seven fields in declaration order, printing null for any absent one.
	 */
	@Override
	public String toString() {
		return "ReservationPaymentMap [DatePaid=" + DatePaid + ", Key=" + Key + ", AmountApplied=" + AmountApplied
				+ ", OriginalReferencePaymentID=" + OriginalReferencePaymentID + ", ReservationChargeID="
				+ ReservationChargeID + ", ReservationPaymentID=" + ReservationPaymentID + ", RefundAmount="
				+ RefundAmount + "]";
	}
	
	
}
