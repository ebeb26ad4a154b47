/*
 * Maps one Charge XML element to and from Java through JAXB, holding each child element in the
 * field of the same name. Every child value except the nested ReservationPaymentMaps is kept as
 * raw text, so amounts, rates, dates and flags reach callers unparsed and unchecked. Instances are
 * filled either by unmarshalling or through the setters, and Charges collects them into an array.
 * No field depends on another and no call order is required; an element missing from the XML
 * leaves its field null.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With FIELD access JAXB reads and writes the private fields directly and does not use the getters
 * and setters for binding. Each bare XmlElement takes its element name from the field name exactly
 * as spelled, capitals included, so renaming a field changes which element it maps to.
 */
@XmlRootElement(name = "Charge")
@XmlAccessorType(XmlAccessType.FIELD)
public class Charge {
	/**
	 * Flags such as this one stay strings and are never converted to boolean here, so a caller
	 * gets whatever text the element held, or null when the element is missing.
	 */
	@XmlElement
	private String TaxIsCommissionable;
	@XmlElement
	private String PaymentNumber;
	@XmlElement
	private String StatusReasonID;
	@XmlElement
	private String RecordNumber;
	@XmlElement
	private String Key;
	/**
	 * PenaltyResCurrency and PenaltyRptCurrency are separate elements, as are the Refundable,
	 * NonRefundable and CommissionDue pairs, and nothing in this class keeps the two values of a
	 * pair consistent.
	 */
	@XmlElement
	private String PenaltyResCurrency;
	@XmlElement
	private String PenaltyChargeID;
	@XmlElement
	private String PenaltyTypeID;
	@XmlElement
	private String TaxID;
	/**
	 * IsSSR, IncludeInPenalty, Bundled and the other yes/no style fields accept any text, because
	 * no allowed set of values is checked.
	 */
	@XmlElement
	private String IsSSR;
	@XmlElement
	private String ChargeStatus;
	@XmlElement
	private String ServiceIsRefundable;
	/**
	 * OriginalAmount, Amount and the other money values are text, so any sum or comparison needs
	 * the caller to parse them. A malformed value binds without error during unmarshalling and
	 * fails only when a caller parses it.
	 */
	@XmlElement
	private String OriginalAmount;
	@XmlElement
	private String ServiceIsCommissionable;
	@XmlElement
	private String NonDiscountedRptAmt;
	@XmlElement
	private String TaxIncludedInFare;
	@XmlElement
	private String NonRefundableResCurrency;
	@XmlElement
	private String CommissionDueRptCurrency;
	@XmlElement
	private String IncludeInPenalty;
	@XmlElement
	private String CodeType;
	@XmlElement
	private String NonDiscountedResAmt;
	@XmlElement
	private String RefundType;
	@XmlElement
	private String NonRefundableRptCurrency;
	@XmlElement
	private String Description;
	@XmlElement
	private String Amount;
	@XmlElement
	private String RefundableResCurrency;
	@XmlElement
	private String RefundableRptCurrency;
	@XmlElement
	private String ChargeComment;
	@XmlElement
	private String PenaltyRptCurrency;
	/**
	 * OriginalChargeID, PenaltyChargeID, TaxChargeID and ReservationChargeID are independent
	 * strings, and this class never uses them to look up one charge from another.
	 */
	@XmlElement
	private String OriginalChargeID;
	@XmlElement
	private String CommissionDueResCurrency;
	/**
	 * The only nested object is this one: the ReservationPaymentMaps child element is unmarshalled
	 * into its own class, and the field stays null when that element is absent.
	 */
	@XmlElement
	private ReservationPaymentMaps ReservationPaymentMaps;
	@XmlElement
	private String IsRefundable;
	@XmlElement
	private String ReservationChargeID;
	@XmlElement
	private String OriginalCurrency;
	@XmlElement
	private String RefundPersonOrgID;
	/**
	 * CurrencyCode and OriginalCurrency are stored separately, and changing either one through its
	 * setter does not convert any amount.
	 */
	@XmlElement
	private String CurrencyCode;
	@XmlElement
	private String VoucherNumber;
	@XmlElement
	private String TaxIsRefundable;
	@XmlElement
	private String TaxChargeID;
	@XmlElement
	private String LogicalFlightID;
	@XmlElement
	private String Bundled;
	@XmlElement
	private String Commission;
	/**
	 * ExchangeRate is stored unparsed, and nothing in this class multiplies or divides by it, so
	 * any conversion between currencies is left to callers.
	 */
	@XmlElement
	private String ExchangeRate;
	@XmlElement
	private String RPM;
	@XmlElement
	private String ResChannelId;
	/**
	 * ExchangeRateDate and BillDate are plain strings, so no date format is enforced, and sorting
	 * them as text compares characters, not points in time.
	 */
	@XmlElement
	private String ExchangeRateDate;
	@XmlElement
	private String BillDate;
	@XmlElement
	private String Commissionable;

	/**
	 * Each accessor pair reads or replaces a single field with no validation, conversion or side
	 * effect. Because of field access, JAXB does not call them.
	 */
	public String getTaxIsCommissionable() {
		return TaxIsCommissionable;
	}

	/**
	 * Setters replace the value outright, and passing null clears the field, so that element is
	 * left out when the object is marshalled.
	 */
	public void setTaxIsCommissionable(String taxIsCommissionable) {
		TaxIsCommissionable = taxIsCommissionable;
	}

	public String getPaymentNumber() {
		return PaymentNumber;
	}

	public void setPaymentNumber(String paymentNumber) {
		PaymentNumber = paymentNumber;
	}

	public String getStatusReasonID() {
		return StatusReasonID;
	}

	public void setStatusReasonID(String statusReasonID) {
		StatusReasonID = statusReasonID;
	}

	public String getRecordNumber() {
		return RecordNumber;
	}

	public void setRecordNumber(String recordNumber) {
		RecordNumber = recordNumber;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		Key = key;
	}

	public String getPenaltyResCurrency() {
		return PenaltyResCurrency;
	}

	public void setPenaltyResCurrency(String penaltyResCurrency) {
		PenaltyResCurrency = penaltyResCurrency;
	}

	public String getPenaltyChargeID() {
		return PenaltyChargeID;
	}

	public void setPenaltyChargeID(String penaltyChargeID) {
		PenaltyChargeID = penaltyChargeID;
	}

	public String getPenaltyTypeID() {
		return PenaltyTypeID;
	}

	public void setPenaltyTypeID(String penaltyTypeID) {
		PenaltyTypeID = penaltyTypeID;
	}

	public String getTaxID() {
		return TaxID;
	}

	public void setTaxID(String taxID) {
		TaxID = taxID;
	}

	public String getIsSSR() {
		return IsSSR;
	}

	public void setIsSSR(String isSSR) {
		IsSSR = isSSR;
	}

	public String getChargeStatus() {
		return ChargeStatus;
	}

	public void setChargeStatus(String chargeStatus) {
		ChargeStatus = chargeStatus;
	}

	public String getServiceIsRefundable() {
		return ServiceIsRefundable;
	}

	public void setServiceIsRefundable(String serviceIsRefundable) {
		ServiceIsRefundable = serviceIsRefundable;
	}

	public String getOriginalAmount() {
		return OriginalAmount;
	}

	public void setOriginalAmount(String originalAmount) {
		OriginalAmount = originalAmount;
	}

	public String getServiceIsCommissionable() {
		return ServiceIsCommissionable;
	}

	public void setServiceIsCommissionable(String serviceIsCommissionable) {
		ServiceIsCommissionable = serviceIsCommissionable;
	}

	public String getNonDiscountedRptAmt() {
		return NonDiscountedRptAmt;
	}

	public void setNonDiscountedRptAmt(String nonDiscountedRptAmt) {
		NonDiscountedRptAmt = nonDiscountedRptAmt;
	}

	public String getTaxIncludedInFare() {
		return TaxIncludedInFare;
	}

	public void setTaxIncludedInFare(String taxIncludedInFare) {
		TaxIncludedInFare = taxIncludedInFare;
	}

	public String getNonRefundableResCurrency() {
		return NonRefundableResCurrency;
	}

	public void setNonRefundableResCurrency(String nonRefundableResCurrency) {
		NonRefundableResCurrency = nonRefundableResCurrency;
	}

	public String getCommissionDueRptCurrency() {
		return CommissionDueRptCurrency;
	}

	public void setCommissionDueRptCurrency(String commissionDueRptCurrency) {
		CommissionDueRptCurrency = commissionDueRptCurrency;
	}

	public String getIncludeInPenalty() {
		return IncludeInPenalty;
	}

	public void setIncludeInPenalty(String includeInPenalty) {
		IncludeInPenalty = includeInPenalty;
	}

	public String getCodeType() {
		return CodeType;
	}

	public void setCodeType(String codeType) {
		CodeType = codeType;
	}

	public String getNonDiscountedResAmt() {
		return NonDiscountedResAmt;
	}

	public void setNonDiscountedResAmt(String nonDiscountedResAmt) {
		NonDiscountedResAmt = nonDiscountedResAmt;
	}

	public String getRefundType() {
		return RefundType;
	}

	public void setRefundType(String refundType) {
		RefundType = refundType;
	}

	public String getNonRefundableRptCurrency() {
		return NonRefundableRptCurrency;
	}

	public void setNonRefundableRptCurrency(String nonRefundableRptCurrency) {
		NonRefundableRptCurrency = nonRefundableRptCurrency;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getAmount() {
		return Amount;
	}

	public void setAmount(String amount) {
		Amount = amount;
	}

	public String getRefundableResCurrency() {
		return RefundableResCurrency;
	}

	public void setRefundableResCurrency(String refundableResCurrency) {
		RefundableResCurrency = refundableResCurrency;
	}

	public String getRefundableRptCurrency() {
		return RefundableRptCurrency;
	}

	public void setRefundableRptCurrency(String refundableRptCurrency) {
		RefundableRptCurrency = refundableRptCurrency;
	}

	public String getChargeComment() {
		return ChargeComment;
	}

	public void setChargeComment(String chargeComment) {
		ChargeComment = chargeComment;
	}

	public String getPenaltyRptCurrency() {
		return PenaltyRptCurrency;
	}

	public void setPenaltyRptCurrency(String penaltyRptCurrency) {
		PenaltyRptCurrency = penaltyRptCurrency;
	}

	public String getOriginalChargeID() {
		return OriginalChargeID;
	}

	public void setOriginalChargeID(String originalChargeID) {
		OriginalChargeID = originalChargeID;
	}

	public String getCommissionDueResCurrency() {
		return CommissionDueResCurrency;
	}

	public void setCommissionDueResCurrency(String commissionDueResCurrency) {
		CommissionDueResCurrency = commissionDueResCurrency;
	}

	public ReservationPaymentMaps getReservationPaymentMaps() {
		return ReservationPaymentMaps;
	}

	/**
	 * The setter stores the caller's object itself, so later changes to that
	 * ReservationPaymentMaps are visible through this Charge and in its toString output.
	 */
	public void setReservationPaymentMaps(ReservationPaymentMaps reservationPaymentMaps) {
		ReservationPaymentMaps = reservationPaymentMaps;
	}

	public String getIsRefundable() {
		return IsRefundable;
	}

	public void setIsRefundable(String isRefundable) {
		IsRefundable = isRefundable;
	}

	public String getReservationChargeID() {
		return ReservationChargeID;
	}

	public void setReservationChargeID(String reservationChargeID) {
		ReservationChargeID = reservationChargeID;
	}

	public String getOriginalCurrency() {
		return OriginalCurrency;
	}

	public void setOriginalCurrency(String originalCurrency) {
		OriginalCurrency = originalCurrency;
	}

	public String getRefundPersonOrgID() {
		return RefundPersonOrgID;
	}

	public void setRefundPersonOrgID(String refundPersonOrgID) {
		RefundPersonOrgID = refundPersonOrgID;
	}

	public String getCurrencyCode() {
		return CurrencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		CurrencyCode = currencyCode;
	}

	public String getVoucherNumber() {
		return VoucherNumber;
	}

	public void setVoucherNumber(String voucherNumber) {
		VoucherNumber = voucherNumber;
	}

	public String getTaxIsRefundable() {
		return TaxIsRefundable;
	}

	public void setTaxIsRefundable(String taxIsRefundable) {
		TaxIsRefundable = taxIsRefundable;
	}

	public String getTaxChargeID() {
		return TaxChargeID;
	}

	public void setTaxChargeID(String taxChargeID) {
		TaxChargeID = taxChargeID;
	}

	public String getLogicalFlightID() {
		return LogicalFlightID;
	}

	public void setLogicalFlightID(String logicalFlightID) {
		LogicalFlightID = logicalFlightID;
	}

	public String getBundled() {
		return Bundled;
	}

	public void setBundled(String bundled) {
		Bundled = bundled;
	}

	public String getCommission() {
		return Commission;
	}

	public void setCommission(String commission) {
		Commission = commission;
	}

	public String getExchangeRate() {
		return ExchangeRate;
	}

	public void setExchangeRate(String exchangeRate) {
		ExchangeRate = exchangeRate;
	}

	public String getRPM() {
		return RPM;
	}

	/**
	 * The parameter rPM differs from the field name RPM, so the assignment writes the field
	 * without needing this.
	 */
	public void setRPM(String rPM) {
		RPM = rPM;
	}

	public String getResChannelId() {
		return ResChannelId;
	}

	public void setResChannelId(String resChannelId) {
		ResChannelId = resChannelId;
	}

	public String getExchangeRateDate() {
		return ExchangeRateDate;
	}

	public void setExchangeRateDate(String exchangeRateDate) {
		ExchangeRateDate = exchangeRateDate;
	}

	public String getBillDate() {
		return BillDate;
	}

	public void setBillDate(String billDate) {
		BillDate = billDate;
	}

	public String getCommissionable() {
		return Commissionable;
	}

	public void setCommissionable(String commissionable) {
		Commissionable = commissionable;
	}

	@Override
	public String toString() {
		// Builds one line that lists every field in declaration order. Null fields print as
		// "null", and the nested ReservationPaymentMaps contributes whatever its own toString
		// returns.
		return "Charge [TaxIsCommissionable=" + TaxIsCommissionable + ", PaymentNumber=" + PaymentNumber + ", StatusReasonID=" + StatusReasonID + ", RecordNumber=" + RecordNumber + ", Key=" + Key + ", PenaltyResCurrency=" + PenaltyResCurrency + ", PenaltyChargeID=" + PenaltyChargeID + ", PenaltyTypeID=" + PenaltyTypeID + ", TaxID=" + TaxID + ", IsSSR=" + IsSSR + ", ChargeStatus=" + ChargeStatus + ", ServiceIsRefundable=" + ServiceIsRefundable + ", OriginalAmount=" + OriginalAmount + ", ServiceIsCommissionable=" + ServiceIsCommissionable + ", NonDiscountedRptAmt=" + NonDiscountedRptAmt + ", TaxIncludedInFare=" + TaxIncludedInFare + ", NonRefundableResCurrency=" + NonRefundableResCurrency + ", CommissionDueRptCurrency=" + CommissionDueRptCurrency + ", IncludeInPenalty=" + IncludeInPenalty + ", CodeType=" + CodeType + ", NonDiscountedResAmt=" + NonDiscountedResAmt + ", RefundType=" + RefundType + ", NonRefundableRptCurrency=" + NonRefundableRptCurrency + ", Description=" + Description + ", Amount=" + Amount + ", RefundableResCurrency=" + RefundableResCurrency + ", RefundableRptCurrency=" + RefundableRptCurrency + ", ChargeComment=" + ChargeComment + ", PenaltyRptCurrency=" + PenaltyRptCurrency + ", OriginalChargeID=" + OriginalChargeID + ", CommissionDueResCurrency=" + CommissionDueResCurrency + ", ReservationPaymentMaps=" + ReservationPaymentMaps + ", IsRefundable=" + IsRefundable + ", ReservationChargeID=" + ReservationChargeID + ", OriginalCurrency=" + OriginalCurrency + ", RefundPersonOrgID=" + RefundPersonOrgID + ", CurrencyCode=" + CurrencyCode + ", VoucherNumber=" + VoucherNumber + ", TaxIsRefundable=" + TaxIsRefundable + ", TaxChargeID=" + TaxChargeID + ", LogicalFlightID=" + LogicalFlightID + ", Bundled=" + Bundled + ", Commission=" + Commission + ", ExchangeRate=" + ExchangeRate + ", RPM=" + RPM + ", ResChannelId=" + ResChannelId + ", ExchangeRateDate=" + ExchangeRateDate + ", BillDate=" + BillDate + ", Commissionable=" + Commissionable + "]";
	}
}
