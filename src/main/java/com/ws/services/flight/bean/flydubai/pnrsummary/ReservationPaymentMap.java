/*
 * Records one mapping row as a JAXB bean: a key, a payment ID, a charge ID, the amount applied,
 * the date paid, an original reference payment ID and a refund amount. The class only stores these
 * values; nothing here computes the amounts or checks them against each other. Every field stays
 * null until set, and toString prints them all in declaration order.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.math.BigDecimal;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "ReservationPaymentMap")
public class ReservationPaymentMap {

	private String key;
	/**
	 * The IDs are Integer wrappers, so a missing element leaves null, and unboxing that null to
	 * int throws NullPointerException.
	 */
	private Integer reservationPaymentID;
	/**
	 * BigDecimal keeps the amounts exact, so adding the amounts of several rows with
	 * BigDecimal.add avoids floating-point error; for example, 0.1 plus 0.2 gives exactly 0.3.
	 */
	private BigDecimal amountApplied;
	private Integer reservationChargeID;
	/**
	 * JAXB binds a Calendar to an xs:dateTime value, and this field stays null when the DatePaid
	 * element is absent.
	 */
	private Calendar datePaid;
	private Integer originalReferencePaymentID;
	private BigDecimal refundAmount;

	@XmlElement(name = "Key")
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@XmlElement(name = "ReservationPaymentID")
	public Integer getReservationPaymentID() {
		return reservationPaymentID;
	}

	public void setReservationPaymentID(Integer reservationPaymentID) {
		this.reservationPaymentID = reservationPaymentID;
	}

	@XmlElement(name = "AmountApplied")
	public BigDecimal getAmountApplied() {
		return amountApplied;
	}

	public void setAmountApplied(BigDecimal amountApplied) {
		this.amountApplied = amountApplied;
	}

	@XmlElement(name = "ReservationChargeID")
	public Integer getReservationChargeID() {
		return reservationChargeID;
	}

	public void setReservationChargeID(Integer reservationChargeID) {
		this.reservationChargeID = reservationChargeID;
	}

	@XmlElement(name = "DatePaid")
	public Calendar getDatePaid() {
		return datePaid;
	}

	public void setDatePaid(Calendar datePaid) {
		this.datePaid = datePaid;
	}

	@XmlElement(name = "OriginalReferencePaymentID")
	public Integer getOriginalReferencePaymentID() {
		return originalReferencePaymentID;
	}

	public void setOriginalReferencePaymentID(Integer originalReferencePaymentID) {
		this.originalReferencePaymentID = originalReferencePaymentID;
	}

	@XmlElement(name = "RefundAmount")
	public BigDecimal getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(BigDecimal refundAmount) {
		this.refundAmount = refundAmount;
	}

	@Override
	public java.lang.String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ReservationPaymentMap [key=");
		builder.append(key);
		builder.append(", reservationPaymentID=");
		builder.append(reservationPaymentID);
		builder.append(", amountApplied=");
		builder.append(amountApplied);
		builder.append(", reservationChargeID=");
		builder.append(reservationChargeID);
		builder.append(", datePaid=");
		// Calendar's own toString lists its internal fields rather than a formatted date, so this
		// part of the output is long and hard to read.
		builder.append(datePaid);
		builder.append(", originalReferencePaymentID=");
		builder.append(originalReferencePaymentID);
		builder.append(", refundAmount=");
		builder.append(refundAmount);
		builder.append("]");
		return builder.toString();
	}

}
