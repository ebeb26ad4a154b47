/*
 * Holds one charge record as JAXB binds it to or from a Charge XML element. With field access,
 * each annotated field maps to a child element named after the field, and unmarshalling writes the
 * fields directly. Every value except the nested ReservationPaymentMaps is kept as raw text, so
 * amounts, rates, dates and flags pass through with no parsing or checks. The getters and setters
 * serve Java callers, and toString renders every field for logging. Charges carries these records
 * as an array.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root name lets a Charge be marshalled or unmarshalled as a document of its own; nested under
 * Charges, the element name comes from that class's annotated field instead.
 */
@XmlRootElement(name="Charge")
@XmlAccessorType(XmlAccessType.FIELD)
public class Charge 
{
	/**
	 * With field access the public accessor pairs are not bound, so renaming this field renames
	 * the XML element, while renaming getTaxIsCommissionable changes nothing in the XML. Flags
	 * like this one stay strings, so callers compare the text that arrives rather than a boolean.
	 */
	@XmlElement
	private String TaxIsCommissionable;
	
	/**
	 * Numbers such as this stay text, so leading zeros survive; an empty element gives an empty
	 * string, while a missing one leaves null.
	 */
	@XmlElement
	private String PaymentNumber;
	
	@XmlElement
	private String StatusReasonID;
	
	@XmlElement
	private String RecordNumber;
	
	/**
	 * Element names match the field name case by case, so an element spelled key would not fill
	 * this field.
	 */
	@XmlElement
	private String Key;
	
	/**
	 * The Res and Rpt variants are separate fields with nothing tying them together; setting one
	 * leaves the other unchanged.
	 */
	@XmlElement
	private String PenaltyResCurrency;
	
	@XmlElement
	private String PenaltyChargeID;
	
	@XmlElement
	private String PenaltyTypeID;
	
	@XmlElement
	private String TaxID;
	
	@XmlElement
	private String IsSSR;
	
	@XmlElement
	private String ChargeStatus;
	
	@XmlElement
	private String ServiceIsRefundable;
	
	/**
	 * Amounts are stored exactly as sent, so a caller needing arithmetic must parse them, for
	 * example with BigDecimal; as strings, 10.50 and 10.5 compare unequal even though their values
	 * match.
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
	
	/**
	 * No link is enforced between Amount and CurrencyCode; each is an independent string, and
	 * either may be null when its element is absent.
	 */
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
	
	@XmlElement
	private String OriginalChargeID;
	
	@XmlElement
	private String CommissionDueResCurrency;
	
	/**
	 * The only nested object among the fields; an absent element leaves it null, and a present one
	 * is built as a ReservationPaymentMaps instance under that class's own bindings.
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
	 * The rate is kept as text with no scale or rounding applied; anything computed from it needs
	 * both it and the amount parsed first.
	 */
	@XmlElement
	private String ExchangeRate;
	
	@XmlElement
	private String RPM;
	
	@XmlElement
	private String ResChannelId;
	
	/**
	 * Date values stay strings, so no format or time zone is read or checked here; comparing two
	 * of them as text orders them correctly only if their format sorts lexically.
	 */
	@XmlElement
	private String ExchangeRateDate;
	
	@XmlElement
	private String BillDate;
	
	@XmlElement
	private String Commissionable;

	public String getTaxIsCommissionable() {
		return TaxIsCommissionable;
	}

	/**
	 * Unmarshalling writes fields directly, so code added to a setter does not run for parsed XML.
	 * A null passed here leaves the element out when marshalling, since these elements are not
	 * declared nillable.
	 */
	public void setTaxIsCommissionable(String TaxIsCommissionable) {
		this.TaxIsCommissionable = TaxIsCommissionable;
	}

	public String getPaymentNumber() {
		return PaymentNumber;
	}

	public void setPaymentNumber(String PaymentNumber) {
		this.PaymentNumber = PaymentNumber;
	}

	public String getStatusReasonID() {
		return StatusReasonID;
	}

	public void setStatusReasonID(String StatusReasonID) {
		this.StatusReasonID = StatusReasonID;
	}

	public String getRecordNumber() {
		return RecordNumber;
	}

	public void setRecordNumber(String RecordNumber) {
		this.RecordNumber = RecordNumber;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String Key) {
		this.Key = Key;
	}

	public String getPenaltyResCurrency() {
		return PenaltyResCurrency;
	}

	public void setPenaltyResCurrency(String PenaltyResCurrency) {
		this.PenaltyResCurrency = PenaltyResCurrency;
	}

	public String getPenaltyChargeID() {
		return PenaltyChargeID;
	}

	public void setPenaltyChargeID(String PenaltyChargeID) {
		this.PenaltyChargeID = PenaltyChargeID;
	}

	public String getPenaltyTypeID() {
		return PenaltyTypeID;
	}

	public void setPenaltyTypeID(String PenaltyTypeID) {
		this.PenaltyTypeID = PenaltyTypeID;
	}

	public String getTaxID() {
		return TaxID;
	}

	public void setTaxID(String TaxID) {
		this.TaxID = TaxID;
	}

	public String getIsSSR() {
		return IsSSR;
	}

	public void setIsSSR(String IsSSR) {
		this.IsSSR = IsSSR;
	}

	public String getChargeStatus() {
		return ChargeStatus;
	}

	public void setChargeStatus(String ChargeStatus) {
		this.ChargeStatus = ChargeStatus;
	}

	public String getServiceIsRefundable() {
		return ServiceIsRefundable;
	}

	public void setServiceIsRefundable(String ServiceIsRefundable) {
		this.ServiceIsRefundable = ServiceIsRefundable;
	}

	public String getOriginalAmount() {
		return OriginalAmount;
	}

	public void setOriginalAmount(String OriginalAmount) {
		this.OriginalAmount = OriginalAmount;
	}

	public String getServiceIsCommissionable() {
		return ServiceIsCommissionable;
	}

	public void setServiceIsCommissionable(String ServiceIsCommissionable) {
		this.ServiceIsCommissionable = ServiceIsCommissionable;
	}

	public String getNonDiscountedRptAmt() {
		return NonDiscountedRptAmt;
	}

	public void setNonDiscountedRptAmt(String NonDiscountedRptAmt) {
		this.NonDiscountedRptAmt = NonDiscountedRptAmt;
	}

	public String getTaxIncludedInFare() {
		return TaxIncludedInFare;
	}

	public void setTaxIncludedInFare(String TaxIncludedInFare) {
		this.TaxIncludedInFare = TaxIncludedInFare;
	}

	public String getNonRefundableResCurrency() {
		return NonRefundableResCurrency;
	}

	public void setNonRefundableResCurrency(String NonRefundableResCurrency) {
		this.NonRefundableResCurrency = NonRefundableResCurrency;
	}

	public String getCommissionDueRptCurrency() {
		return CommissionDueRptCurrency;
	}

	public void setCommissionDueRptCurrency(String CommissionDueRptCurrency) {
		this.CommissionDueRptCurrency = CommissionDueRptCurrency;
	}

	public String getIncludeInPenalty() {
		return IncludeInPenalty;
	}

	public void setIncludeInPenalty(String IncludeInPenalty) {
		this.IncludeInPenalty = IncludeInPenalty;
	}

	public String getCodeType() {
		return CodeType;
	}

	public void setCodeType(String CodeType) {
		this.CodeType = CodeType;
	}

	public String getNonDiscountedResAmt() {
		return NonDiscountedResAmt;
	}

	public void setNonDiscountedResAmt(String NonDiscountedResAmt) {
		this.NonDiscountedResAmt = NonDiscountedResAmt;
	}

	public String getRefundType() {
		return RefundType;
	}

	public void setRefundType(String RefundType) {
		this.RefundType = RefundType;
	}

	public String getNonRefundableRptCurrency() {
		return NonRefundableRptCurrency;
	}

	public void setNonRefundableRptCurrency(String NonRefundableRptCurrency) {
		this.NonRefundableRptCurrency = NonRefundableRptCurrency;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public String getAmount() {
		return Amount;
	}

	public void setAmount(String Amount) {
		this.Amount = Amount;
	}

	public String getRefundableResCurrency() {
		return RefundableResCurrency;
	}

	public void setRefundableResCurrency(String RefundableResCurrency) {
		this.RefundableResCurrency = RefundableResCurrency;
	}

	public String getRefundableRptCurrency() {
		return RefundableRptCurrency;
	}

	public void setRefundableRptCurrency(String RefundableRptCurrency) {
		this.RefundableRptCurrency = RefundableRptCurrency;
	}

	public String getChargeComment() {
		return ChargeComment;
	}

	public void setChargeComment(String ChargeComment) {
		this.ChargeComment = ChargeComment;
	}

	public String getPenaltyRptCurrency() {
		return PenaltyRptCurrency;
	}

	public void setPenaltyRptCurrency(String PenaltyRptCurrency) {
		this.PenaltyRptCurrency = PenaltyRptCurrency;
	}

	public String getOriginalChargeID() {
		return OriginalChargeID;
	}

	public void setOriginalChargeID(String OriginalChargeID) {
		this.OriginalChargeID = OriginalChargeID;
	}

	public String getCommissionDueResCurrency() {
		return CommissionDueResCurrency;
	}

	public void setCommissionDueResCurrency(String CommissionDueResCurrency) {
		this.CommissionDueResCurrency = CommissionDueResCurrency;
	}

	/**
	 * Returns the held object itself, so changes made through it show up in this Charge and in its
	 * toString.
	 */
	public ReservationPaymentMaps getReservationPaymentMaps() {
		return ReservationPaymentMaps;
	}

	public void setReservationPaymentMaps(ReservationPaymentMaps ReservationPaymentMaps) {
		this.ReservationPaymentMaps = ReservationPaymentMaps;
	}

	public String getIsRefundable() {
		return IsRefundable;
	}

	public void setIsRefundable(String IsRefundable) {
		this.IsRefundable = IsRefundable;
	}

	public String getReservationChargeID() {
		return ReservationChargeID;
	}

	public void setReservationChargeID(String ReservationChargeID) {
		this.ReservationChargeID = ReservationChargeID;
	}

	public String getOriginalCurrency() {
		return OriginalCurrency;
	}

	public void setOriginalCurrency(String OriginalCurrency) {
		this.OriginalCurrency = OriginalCurrency;
	}

	public String getRefundPersonOrgID() {
		return RefundPersonOrgID;
	}

	public void setRefundPersonOrgID(String RefundPersonOrgID) {
		this.RefundPersonOrgID = RefundPersonOrgID;
	}

	public String getCurrencyCode() {
		return CurrencyCode;
	}

	public void setCurrencyCode(String CurrencyCode) {
		this.CurrencyCode = CurrencyCode;
	}

	public String getVoucherNumber() {
		return VoucherNumber;
	}

	public void setVoucherNumber(String VoucherNumber) {
		this.VoucherNumber = VoucherNumber;
	}

	public String getTaxIsRefundable() {
		return TaxIsRefundable;
	}

	public void setTaxIsRefundable(String TaxIsRefundable) {
		this.TaxIsRefundable = TaxIsRefundable;
	}

	public String getTaxChargeID() {
		return TaxChargeID;
	}

	public void setTaxChargeID(String TaxChargeID) {
		this.TaxChargeID = TaxChargeID;
	}

	public String getLogicalFlightID() {
		return LogicalFlightID;
	}

	public void setLogicalFlightID(String LogicalFlightID) {
		this.LogicalFlightID = LogicalFlightID;
	}

	public String getBundled() {
		return Bundled;
	}

	public void setBundled(String Bundled) {
		this.Bundled = Bundled;
	}

	public String getCommission() {
		return Commission;
	}

	public void setCommission(String Commission) {
		this.Commission = Commission;
	}

	public String getExchangeRate() {
		return ExchangeRate;
	}

	public void setExchangeRate(String ExchangeRate) {
		this.ExchangeRate = ExchangeRate;
	}

	public String getRPM() {
		return RPM;
	}

	public void setRPM(String RPM) {
		this.RPM = RPM;
	}

	public String getResChannelId() {
		return ResChannelId;
	}

	public void setResChannelId(String ResChannelId) {
		this.ResChannelId = ResChannelId;
	}

	public String getExchangeRateDate() {
		return ExchangeRateDate;
	}

	public void setExchangeRateDate(String ExchangeRateDate) {
		this.ExchangeRateDate = ExchangeRateDate;
	}

	public String getBillDate() {
		return BillDate;
	}

	public void setBillDate(String BillDate) {
		this.BillDate = BillDate;
	}

	public String getCommissionable() {
		return Commissionable;
	}

	public void setCommissionable(String Commissionable) {
		this.Commissionable = Commissionable;
	}

	@Override
	public String toString() {
		// Concatenates the fields in declaration order; concatenation prints a null field as null
		// and uses ReservationPaymentMaps' own toString. A new field appears here only if it is
		// added by hand.
		return "Charge [TaxIsCommissionable=" + TaxIsCommissionable + ", PaymentNumber=" + PaymentNumber + ", StatusReasonID=" + StatusReasonID
				+ ", RecordNumber=" + RecordNumber + ", Key=" + Key + ", PenaltyResCurrency=" + PenaltyResCurrency + ", PenaltyChargeID=" + PenaltyChargeID
				+ ", PenaltyTypeID=" + PenaltyTypeID + ", TaxID=" + TaxID + ", IsSSR=" + IsSSR + ", ChargeStatus=" + ChargeStatus + ", ServiceIsRefundable="
				+ ServiceIsRefundable + ", OriginalAmount=" + OriginalAmount + ", ServiceIsCommissionable=" + ServiceIsCommissionable
				+ ", NonDiscountedRptAmt=" + NonDiscountedRptAmt + ", TaxIncludedInFare=" + TaxIncludedInFare + ", NonRefundableResCurrency="
				+ NonRefundableResCurrency + ", CommissionDueRptCurrency=" + CommissionDueRptCurrency + ", IncludeInPenalty=" + IncludeInPenalty
				+ ", CodeType=" + CodeType + ", NonDiscountedResAmt=" + NonDiscountedResAmt + ", RefundType=" + RefundType + ", NonRefundableRptCurrency="
				+ NonRefundableRptCurrency + ", Description=" + Description + ", Amount=" + Amount + ", RefundableResCurrency=" + RefundableResCurrency
				+ ", RefundableRptCurrency=" + RefundableRptCurrency + ", ChargeComment=" + ChargeComment + ", PenaltyRptCurrency=" + PenaltyRptCurrency
				+ ", OriginalChargeID=" + OriginalChargeID + ", CommissionDueResCurrency=" + CommissionDueResCurrency + ", ReservationPaymentMaps="
				+ ReservationPaymentMaps + ", IsRefundable=" + IsRefundable + ", ReservationChargeID=" + ReservationChargeID + ", OriginalCurrency="
				+ OriginalCurrency + ", RefundPersonOrgID=" + RefundPersonOrgID + ", CurrencyCode=" + CurrencyCode + ", VoucherNumber=" + VoucherNumber
				+ ", TaxIsRefundable=" + TaxIsRefundable + ", TaxChargeID=" + TaxChargeID + ", LogicalFlightID=" + LogicalFlightID + ", Bundled=" + Bundled
				+ ", Commission=" + Commission + ", ExchangeRate=" + ExchangeRate + ", RPM=" + RPM + ", ResChannelId=" + ResChannelId
				+ ", ExchangeRateDate=" + ExchangeRateDate + ", BillDate=" + BillDate + ", Commissionable=" + Commissionable + "]";
	}
}
