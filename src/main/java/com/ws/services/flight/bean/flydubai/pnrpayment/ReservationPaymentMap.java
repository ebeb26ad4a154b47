/*
 * Binds one ReservationPaymentMap XML element to an object whose seven String fields JAXB fills
 * directly from child elements of the same names. Amounts, identifiers and the paid date all stay
 * as raw text. A caller comparing or summing AmountApplied or RefundAmount must parse them and
 * cope with null when an element is missing. Instances are collected in the array inside
 * ReservationPaymentMaps.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ReservationPaymentMap")
@XmlAccessorType(XmlAccessType.FIELD)
public class ReservationPaymentMap {
	@XmlElement
	private String DatePaid;
	@XmlElement
	private String Key;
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

	public void setDatePaid(String DatePaid) {
		this.DatePaid = DatePaid;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String Key) {
		this.Key = Key;
	}

	public String getAmountApplied() {
		return AmountApplied;
	}

	public void setAmountApplied(String AmountApplied) {
		this.AmountApplied = AmountApplied;
	}

	public String getOriginalReferencePaymentID() {
		return OriginalReferencePaymentID;
	}

	public void setOriginalReferencePaymentID(String OriginalReferencePaymentID) {
		this.OriginalReferencePaymentID = OriginalReferencePaymentID;
	}

	public String getReservationChargeID() {
		return ReservationChargeID;
	}

	public void setReservationChargeID(String ReservationChargeID) {
		this.ReservationChargeID = ReservationChargeID;
	}

	public String getReservationPaymentID() {
		return ReservationPaymentID;
	}

	public void setReservationPaymentID(String ReservationPaymentID) {
		this.ReservationPaymentID = ReservationPaymentID;
	}

	public String getRefundAmount() {
		return RefundAmount;
	}

	public void setRefundAmount(String RefundAmount) {
		this.RefundAmount = RefundAmount;
	}

	@Override
	public String toString() {
		// Lists all seven fields as name=value pairs in declaration order, with no spaces around
		// the equals sign, and prints null for unset ones. For example, an object with only Key
		// set to 5 prints ReservationPaymentMap [DatePaid=null, Key=5, AmountApplied=null and so
		// on.
		return "ReservationPaymentMap [DatePaid=" + DatePaid + ", Key=" + Key + ", AmountApplied=" + AmountApplied
				+ ", OriginalReferencePaymentID=" + OriginalReferencePaymentID + ", ReservationChargeID="
				+ ReservationChargeID + ", ReservationPaymentID=" + ReservationPaymentID + ", RefundAmount="
				+ RefundAmount + "]";
	}

}
