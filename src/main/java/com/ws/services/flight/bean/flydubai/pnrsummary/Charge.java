/*
 * Holds one charge record bound to XML through JAXB. JAXB creates the object with the public
 * no-argument constructor and then calls each setter to fill the property whose element name the
 * matching getter declares. No method reads or changes another property, so properties can be
 * filled in any order and each stays null until its setter runs. Amounts are exact BigDecimal
 * values, dates are Calendar values and nested payment maps arrive as an array. toString flattens
 * all of it, including each payment map, into one line of text.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name="Charge")
public class Charge {
	
	/**
	 * Every field is a boxed or reference type, so an element missing from the XML leaves its
	 * field null rather than zero or false, and callers must check for null before unboxing.
	 */
	private String key;
	/**
	 * Integer-typed identifiers like this one only fit values within the int range, from
	 * -2147483648 to 2147483647.
	 */
	private Integer reservationChargeID;
	private Integer originalChargeID;
	private String codeType;
	private Integer refundPersonOrgID;
	private String refundType;
	private String currencyCode;
	private String originalCurrency;
	private Integer recordNumber;
	private Integer voucherNumber;
	/**
	 * JAXB maps Calendar properties to xs:dateTime by default, so the element text must use that
	 * lexical form: a date, a T separator and a time, with an optional zone offset.
	 */
	private Calendar billDate;
	/**
	 * The field keeps the upper-case name, and its setter assigns it without this. That works
	 * because the parameter is spelled rPM and so does not shadow the field.
	 */
	private Integer RPM;
	private Integer taxID;
	private String chargeComment;
	/**
	 * BigDecimal keeps the digits exactly as sent, so 10.50 stays 10.50 with scale 2. equals
	 * treats it as different from 10.5, while compareTo treats the two as equal.
	 */
	private BigDecimal amount;
	private Integer chargeStatus;
	/**
	 * Typed as Integer while the neighbouring flags are Boolean, so its element must carry
	 * whole-number text such as 0 or 1, not true or false.
	 */
	private Integer isRefundable;
	/**
	 * Stored as the exact decimal received. Nothing in this class multiplies it against
	 * originalAmount or amount, so any conversion between them is up to the callers.
	 */
	private BigDecimal exchangeRate;
	private Calendar  exchangeRateDate;
	private BigDecimal originalAmount;
	private String description;
	private Integer statusReasonID;
	private Boolean isSSR;
	private Integer paymentNumber;
	private Integer logicalFlightID;
	/**
	 * Boolean properties map to xs:boolean, which accepts true, false, 1 or 0 as element text. An
	 * absent element leaves null, which is distinct from false.
	 */
	private Boolean includeInPenalty;
	private Integer taxChargeID;
	private Boolean taxIncludedInFare;
	private BigDecimal commission;
	private Integer resChannelId;
	/**
	 * These fields come in pairs that differ only by the ResCurrency or RptCurrency suffix. The
	 * class stores both halves independently and never derives or checks one from the other.
	 */
	private BigDecimal commissionDueRptCurrency;
	private BigDecimal commissionDueResCurrency;
	private BigDecimal nonRefundableResCurrency;
	private BigDecimal nonRefundableRptCurrency;
	private BigDecimal refundableResCurrency;
	private BigDecimal refundableRptCurrency;
	private BigDecimal penaltyResCurrency;
	private BigDecimal penaltyRptCurrency;
	private Boolean commissionable;
	private BigDecimal nonDiscountedResAmt;
	private BigDecimal nonDiscountedRptAmt;
	private Boolean bundled;
	private Boolean taxIsRefundable;
	private Boolean taxIsCommissionable;
	private Boolean serviceIsRefundable;
	private Boolean serviceIsCommissionable;
	/**
	 * Filled from repeated ReservationPaymentMap elements placed directly inside Charge with no
	 * wrapper element, so three such elements become an array of length three.
	 */
	private ReservationPaymentMap[] reservationPaymentMaps;
	private Integer penaltyChargeID;
	private Integer penaltyTypeID;
	private Integer boardingPassSsrOrder;
	private Integer physicalFlightID;
	private String extPenaltyRule;
	private String taxCode;

	

	/**
	 * JAXB requires a no-argument constructor to create the object before it calls the setters
	 * during unmarshalling.
	 */
	public Charge() {}

	@XmlElement(name = "Key")
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@XmlElement(name = "ReservationChargeID")
	public Integer getReservationChargeID() {
		return reservationChargeID;
	}

	public void setReservationChargeID(Integer reservationChargeID) {
		this.reservationChargeID = reservationChargeID;
	}

	@XmlElement(name = "OriginalChargeID")
	public Integer getOriginalChargeID() {
		return originalChargeID;
	}

	public void setOriginalChargeID(Integer originalChargeID) {
		this.originalChargeID = originalChargeID;
	}

	@XmlElement(name = "CodeType")
	public String getCodeType() {
		return codeType;
	}

	public void setCodeType(String codeType) {
		this.codeType = codeType;
	}

	@XmlElement(name = "RefundPersonOrgID")
	public Integer getRefundPersonOrgID() {
		return refundPersonOrgID;
	}

	public void setRefundPersonOrgID(Integer refundPersonOrgID) {
		this.refundPersonOrgID = refundPersonOrgID;
	}

	@XmlElement(name = "RefundType")
	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	@XmlElement(name = "CurrencyCode")
	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	@XmlElement(name = "OriginalCurrency")
	public String getOriginalCurrency() {
		return originalCurrency;
	}

	public void setOriginalCurrency(String originalCurrency) {
		this.originalCurrency = originalCurrency;
	}

	@XmlElement(name = "RecordNumber")
	public Integer getRecordNumber() {
		return recordNumber;
	}

	public void setRecordNumber(Integer recordNumber) {
		this.recordNumber = recordNumber;
	}

	@XmlElement(name = "VoucherNumber")
	public Integer getVoucherNumber() {
		return voucherNumber;
	}

	public void setVoucherNumber(Integer voucherNumber) {
		this.voucherNumber = voucherNumber;
	}

	@XmlElement(name = "BillDate")
	public Calendar getBillDate() {
		return billDate;
	}
	
	
	public void setBillDate(Calendar billDate) {
		this.billDate = billDate;
	}

	@XmlElement(name = "RPM")
	public Integer getRPM() {
		return RPM;
	}

	public void setRPM(Integer rPM) {
		RPM = rPM;
	}

	@XmlElement(name = "TaxID")
	public Integer getTaxID() {
		return taxID;
	}

	public void setTaxID(Integer taxID) {
		this.taxID = taxID;
	}

	@XmlElement(name = "ChargeComment")
	public String getChargeComment() {
		return chargeComment;
	}

	public void setChargeComment(String chargeComment) {
		this.chargeComment = chargeComment;
	}

	@XmlElement(name = "Amount")
	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	@XmlElement(name = "ChargeStatus")
	public Integer getChargeStatus() {
		return chargeStatus;
	}

	public void setChargeStatus(Integer chargeStatus) {
		this.chargeStatus = chargeStatus;
	}

	@XmlElement(name = "IsRefundable")
	public Integer getIsRefundable() {
		return isRefundable;
	}

	public void setIsRefundable(Integer isRefundable) {
		this.isRefundable = isRefundable;
	}

	@XmlElement(name = "ExchangeRate")
	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	@XmlElement(name = "ExchangeRateDate")
	public Calendar getExchangeRateDate() {
		return exchangeRateDate;
	}

	public void setExchangeRateDate(Calendar exchangeRateDate) {
		this.exchangeRateDate = exchangeRateDate;
	}

	@XmlElement(name = "OriginalAmount")
	public BigDecimal getOriginalAmount() {
		return originalAmount;
	}

	public void setOriginalAmount(BigDecimal originalAmount) {
		this.originalAmount = originalAmount;
	}

	@XmlElement(name = "Description")
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@XmlElement(name = "StatusReasonID")
	public Integer getStatusReasonID() {
		return statusReasonID;
	}

	public void setStatusReasonID(Integer statusReasonID) {
		this.statusReasonID = statusReasonID;
	}

	/**
	 * The element name is ISSSR in capitals, unlike the getter's IsSSR spelling, and XML names are
	 * case sensitive. An incoming IsSSR element therefore does not bind here, and the property is
	 * left null.
	 */
	@XmlElement(name = "ISSSR")
	public Boolean getIsSSR() {
		return isSSR;
	}

	public void setIsSSR(Boolean isSSR) {
		this.isSSR = isSSR;
	}

	@XmlElement(name = "PaymentNumber")
	public Integer getPaymentNumber() {
		return paymentNumber;
	}

	public void setPaymentNumber(Integer paymentNumber) {
		this.paymentNumber = paymentNumber;
	}

	@XmlElement(name = "LogicalFlightID")
	public Integer getLogicalFlightID() {
		return logicalFlightID;
	}

	public void setLogicalFlightID(Integer logicalFlightID) {
		this.logicalFlightID = logicalFlightID;
	}

	@XmlElement(name = "IncludeInPenalty")
	public Boolean getIncludeInPenalty() {
		return includeInPenalty;
	}

	public void setIncludeInPenalty(Boolean includeInPenalty) {
		this.includeInPenalty = includeInPenalty;
	}

	@XmlElement(name = "TaxChargeID")
	public Integer getTaxChargeID() {
		return taxChargeID;
	}

	public void setTaxChargeID(Integer taxChargeID) {
		this.taxChargeID = taxChargeID;
	}

	@XmlElement(name = "TaxIncludedInFare")
	public Boolean getTaxIncludedInFare() {
		return taxIncludedInFare;
	}

	public void setTaxIncludedInFare(Boolean taxIncludedInFare) {
		this.taxIncludedInFare = taxIncludedInFare;
	}

	@XmlElement(name = "Commission")
	public BigDecimal getCommission() {
		return commission;
	}

	public void setCommission(BigDecimal commission) {
		this.commission = commission;
	}

	@XmlElement(name = "ResChannelId")
	public Integer getResChannelId() {
		return resChannelId;
	}

	public void setResChannelId(Integer resChannelId) {
		this.resChannelId = resChannelId;
	}

	@XmlElement(name = "CommissionDueRptCurrency")
	public BigDecimal getCommissionDueRptCurrency() {
		return commissionDueRptCurrency;
	}

	public void setCommissionDueRptCurrency(BigDecimal commissionDueRptCurrency) {
		this.commissionDueRptCurrency = commissionDueRptCurrency;
	}

	@XmlElement(name = "CommissionDueResCurrency")
	public BigDecimal getCommissionDueResCurrency() {
		return commissionDueResCurrency;
	}

	public void setCommissionDueResCurrency(BigDecimal commissionDueResCurrency) {
		this.commissionDueResCurrency = commissionDueResCurrency;
	}

	@XmlElement(name = "NonRefundableResCurrency")
	public BigDecimal getNonRefundableResCurrency() {
		return nonRefundableResCurrency;
	}

	public void setNonRefundableResCurrency(BigDecimal nonRefundableResCurrency) {
		this.nonRefundableResCurrency = nonRefundableResCurrency;
	}

	@XmlElement(name = "NonRefundableRptCurrency")
	public BigDecimal getNonRefundableRptCurrency() {
		return nonRefundableRptCurrency;
	}

	public void setNonRefundableRptCurrency(BigDecimal nonRefundableRptCurrency) {
		this.nonRefundableRptCurrency = nonRefundableRptCurrency;
	}

	@XmlElement(name = "RefundableResCurrency")
	public BigDecimal getRefundableResCurrency() {
		return refundableResCurrency;
	}

	public void setRefundableResCurrency(BigDecimal refundableResCurrency) {
		this.refundableResCurrency = refundableResCurrency;
	}

	@XmlElement(name = "RefundableRptCurrency")
	public BigDecimal getRefundableRptCurrency() {
		return refundableRptCurrency;
	}

	public void setRefundableRptCurrency(BigDecimal refundableRptCurrency) {
		this.refundableRptCurrency = refundableRptCurrency;
	}

	@XmlElement(name = "PenaltyResCurrency")
	public BigDecimal getPenaltyResCurrency() {
		return penaltyResCurrency;
	}

	public void setPenaltyResCurrency(BigDecimal penaltyResCurrency) {
		this.penaltyResCurrency = penaltyResCurrency;
	}

	@XmlElement(name = "PenaltyRptCurrency")
	public BigDecimal getPenaltyRptCurrency() {
		return penaltyRptCurrency;
	}

	public void setPenaltyRptCurrency(BigDecimal penaltyRptCurrency) {
		this.penaltyRptCurrency = penaltyRptCurrency;
	}

	@XmlElement(name = "Commissionable")
	public Boolean getCommissionable() {
		return commissionable;
	}

	public void setCommissionable(Boolean commissionable) {
		this.commissionable = commissionable;
	}

	@XmlElement(name = "NonDiscountedResAmt")
	public BigDecimal getNonDiscountedResAmt() {
		return nonDiscountedResAmt;
	}

	public void setNonDiscountedResAmt(BigDecimal nonDiscountedResAmt) {
		this.nonDiscountedResAmt = nonDiscountedResAmt;
	}

	@XmlElement(name = "NonDiscountedRptAmt")
	public BigDecimal getNonDiscountedRptAmt() {
		return nonDiscountedRptAmt;
	}

	public void setNonDiscountedRptAmt(BigDecimal nonDiscountedRptAmt) {
		this.nonDiscountedRptAmt = nonDiscountedRptAmt;
	}

	@XmlElement(name = "Bundled")
	public Boolean getBundled() {
		return bundled;
	}

	public void setBundled(Boolean bundled) {
		this.bundled = bundled;
	}

	@XmlElement(name = "TaxIsRefundable")
	public Boolean getTaxIsRefundable() {
		return taxIsRefundable;
	}

	public void setTaxIsRefundable(Boolean taxIsRefundable) {
		this.taxIsRefundable = taxIsRefundable;
	}

	@XmlElement(name = "TaxIsCommissionable")
	public Boolean getTaxIsCommissionable() {
		return taxIsCommissionable;
	}

	public void setTaxIsCommissionable(Boolean taxIsCommissionable) {
		this.taxIsCommissionable = taxIsCommissionable;
	}

	@XmlElement(name = "ServiceIsRefundable")
	public Boolean getServiceIsRefundable() {
		return serviceIsRefundable;
	}

	public void setServiceIsRefundable(Boolean serviceIsRefundable) {
		this.serviceIsRefundable = serviceIsRefundable;
	}

	@XmlElement(name = "ServiceIsCommissionable")
	public Boolean getServiceIsCommissionable() {
		return serviceIsCommissionable;
	}

	public void setServiceIsCommissionable(Boolean serviceIsCommissionable) {
		this.serviceIsCommissionable = serviceIsCommissionable;
	}

	/**
	 * The element name is the singular ReservationPaymentMap because it names each repeated entry.
	 * The getter returns the stored array itself, so writes to its slots are visible through this
	 * Charge.
	 */
	@XmlElement(name = "ReservationPaymentMap")
	public ReservationPaymentMap[] getReservationPaymentMaps() {
		return reservationPaymentMaps;
	}

	/**
	 * Keeps the caller's array reference as is, so later writes to that array show up here, and a
	 * null argument clears the property.
	 */
	public void setReservationPaymentMaps(ReservationPaymentMap[] reservationPaymentMaps) {
		this.reservationPaymentMaps = reservationPaymentMaps;
	}

	@XmlElement(name = "PenaltyChargeID")
	public Integer getPenaltyChargeID() {
		return penaltyChargeID;
	}

	public void setPenaltyChargeID(Integer penaltyChargeID) {
		this.penaltyChargeID = penaltyChargeID;
	}

	@XmlElement(name = "PenaltyTypeID")
	public Integer getPenaltyTypeID() {
		return penaltyTypeID;
	}

	public void setPenaltyTypeID(Integer penaltyTypeID) {
		this.penaltyTypeID = penaltyTypeID;
	}

	@XmlElement(name = "BoardingPassSsrOrder")
	public Integer getBoardingPassSsrOrder() {
		return boardingPassSsrOrder;
	}

	public void setBoardingPassSsrOrder(Integer boardingPassSsrOrder) {
		this.boardingPassSsrOrder = boardingPassSsrOrder;
	}

	@XmlElement(name = "PhysicalFlightID")
	public Integer getPhysicalFlightID() {
		return physicalFlightID;
	}

	public void setPhysicalFlightID(Integer physicalFlightID) {
		this.physicalFlightID = physicalFlightID;
	}

	@XmlElement(name = "ExtPenaltyRule")
	public String getExtPenaltyRule() {
		return extPenaltyRule;
	}

	public void setExtPenaltyRule(String extPenaltyRule) {
		this.extPenaltyRule = extPenaltyRule;
	}

	@XmlElement(name = "TaxCode")
	public String getTaxCode() {
		return taxCode;
	}

	public void setTaxCode(String taxCode) {
		this.taxCode = taxCode;
	}

	/**
	 * Builds one line naming every field in declaration order, and null values print as null.
	 * Calendar values print in the Calendar's own long toString form. The payment maps go through
	 * Arrays.toString, which calls each entry's toString, or prints null when the array itself is
	 * null.
	 */
	@Override
	public String toString() {
		return "Charge [key=" + key + ", reservationChargeID=" + reservationChargeID + ", originalChargeID="
				+ originalChargeID + ", codeType=" + codeType + ", refundPersonOrgID=" + refundPersonOrgID
				+ ", refundType=" + refundType + ", currencyCode=" + currencyCode + ", originalCurrency="
				+ originalCurrency + ", recordNumber=" + recordNumber + ", voucherNumber=" + voucherNumber
				+ ", billDate=" + billDate + ", RPM=" + RPM + ", taxID=" + taxID + ", chargeComment=" + chargeComment
				+ ", amount=" + amount + ", chargeStatus=" + chargeStatus + ", isRefundable=" + isRefundable
				+ ", exchangeRate=" + exchangeRate + ", exchangeRateDate=" + exchangeRateDate + ", originalAmount="
				+ originalAmount + ", description=" + description + ", statusReasonID=" + statusReasonID + ", isSSR="
				+ isSSR + ", paymentNumber=" + paymentNumber + ", logicalFlightID=" + logicalFlightID
				+ ", includeInPenalty=" + includeInPenalty + ", taxChargeID=" + taxChargeID + ", taxIncludedInFare="
				+ taxIncludedInFare + ", commission=" + commission + ", resChannelId=" + resChannelId
				+ ", commissionDueRptCurrency=" + commissionDueRptCurrency + ", commissionDueResCurrency="
				+ commissionDueResCurrency + ", nonRefundableResCurrency=" + nonRefundableResCurrency
				+ ", nonRefundableRptCurrency=" + nonRefundableRptCurrency + ", refundableResCurrency="
				+ refundableResCurrency + ", refundableRptCurrency=" + refundableRptCurrency
				+ ", penaltyResCurrency=" + penaltyResCurrency + ", penaltyRptCurrency=" + penaltyRptCurrency
				+ ", commissionable=" + commissionable + ", nonDiscountedResAmt=" + nonDiscountedResAmt
				+ ", nonDiscountedRptAmt=" + nonDiscountedRptAmt + ", bundled=" + bundled + ", taxIsRefundable="
				+ taxIsRefundable + ", taxIsCommissionable=" + taxIsCommissionable + ", serviceIsRefundable="
				+ serviceIsRefundable + ", serviceIsCommissionable=" + serviceIsCommissionable
				+ ", reservationPaymentMaps=" + Arrays.toString(reservationPaymentMaps) + ", penaltyChargeID="
				+ penaltyChargeID + ", penaltyTypeID=" + penaltyTypeID + ", boardingPassSsrOrder="
				+ boardingPassSsrOrder + ", physicalFlightID=" + physicalFlightID + ", extPenaltyRule="
				+ extPenaltyRule + ", taxCode=" + taxCode + "]";
	}

}
