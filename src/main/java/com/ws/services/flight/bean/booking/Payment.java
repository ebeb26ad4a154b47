/*
 * Records one payment made for a booking. It holds the mode, amounts and currencies, gateway and
 * transaction identifiers, status, approval and settlement details, the related order and booking
 * references, and a list of gateway responses. Amounts are kept as strings, so no arithmetic or
 * rounding happens here. A new instance counts as successful until a caller sets the flag false,
 * and unknown JSON properties are skipped when it is read.
 */
package com.ws.services.flight.bean.booking;

import com.ws.payment.bean.PGResponse;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Payment {
	private String paymentMode;
	/**
	 * Amounts are stored as strings exactly as set. Parsing them to numbers, and handling bad
	 * text, is left to the code that reads them.
	 */
	private String paymentAmount;
	private String  paymentGatewayId;
	private String currencyPaid;
	private String transactionID;
	private String baseCurrency;
	private String baseAmount;
	private String transactionStatus;
	private String customerName;
	private String txnSettlementDate;
	private String txnApprovalCode;
	/**
	 * The getter returns the stored Date itself, which is mutable, so a caller that changes the
	 * returned Date also changes this payment's date.
	 */
	private Date paymentDate;
	private boolean isSuccess;
	private String orderId;
	private String bookingRefId;
	/**
	 * This list is package-private and null until set, so readers must check for null before
	 * iterating.
	 */
	List<PGResponse> pgResponseList;
	
	
	
	
	public List<PGResponse> getPgResponseList() {
		return pgResponseList;
	}
	public void setPgResponseList(List<PGResponse> pgResponseList) {
		this.pgResponseList = pgResponseList;
	}
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public String getBookingRefId() {
		return bookingRefId;
	}
	public void setBookingRefId(String bookingRefId) {
		this.bookingRefId = bookingRefId;
	}
	/**
	 * Because isSuccess starts at true, a payment whose outcome was never recorded reads as
	 * successful. Code that detects a failure must call setSuccess(false).
	 */
	public Payment() {
		isSuccess = true;
	}
	public boolean isSuccess() {
		return isSuccess;
	}
	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
	public Date getPaymentDate() {
		return paymentDate;
	}
	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}
	public String getPaymentGatewayId() {
		return paymentGatewayId;
	}
	public void setPaymentGatewayId(String paymentGatewayId) {
		this.paymentGatewayId = paymentGatewayId;
	}
	public String getTxnApprovalCode() {
		return txnApprovalCode;
	}
	public void setTxnApprovalCode(String txnApprovalCode) {
		this.txnApprovalCode = txnApprovalCode;
	}
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getTxnSettlementDate() {
		return txnSettlementDate;
	}
	public void setTxnSettlementDate(String txnSettlementDate) {
		this.txnSettlementDate = txnSettlementDate;
	}
	
	public String getTransactionStatus() {
		return transactionStatus;
	}
	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	public String getPaymentAmount() {
		return paymentAmount;
	}
	public void setPaymentAmount(String paymentAmount) {
		this.paymentAmount = paymentAmount;
	}
	public String getCurrencyPaid() {
		return currencyPaid;
	}
	public void setCurrencyPaid(String currencyPaid) {
		this.currencyPaid = currencyPaid;
	}
	public String getTransactionID() {
		return transactionID;
	}
	public void setTransactionID(String transactionID) {
		this.transactionID = transactionID;
	}
	public String getBaseCurrency() {
		return baseCurrency;
	}
	public void setBaseCurrency(String baseCurrency) {
		this.baseCurrency = baseCurrency;
	}
	public String getBaseAmount() {
		return baseAmount;
	}
	public void setBaseAmount(String baseAmount) {
		this.baseAmount = baseAmount;
	}
	/**
	 * Builds the text by concatenating fields. A field added to the class appears here only if it
	 * is added by hand.
	 */
	@Override
	public String toString() {
		return "Payment [paymentMode=" + paymentMode + ", paymentAmount="
				+ paymentAmount + ", paymentGatewayId=" + paymentGatewayId
				+ ", currencyPaid=" + currencyPaid + ", transactionID="
				+ transactionID + ", baseCurrency=" + baseCurrency
				+ ", baseAmount=" + baseAmount + ", transactionStatus="
				+ transactionStatus + ", customerName=" + customerName
				+ ", txnSettlementDate=" + txnSettlementDate
				+ ", txnApprovalCode=" + txnApprovalCode + ", paymentDate="
				+ paymentDate + ", isSuccess=" + isSuccess + ", orderId="
				+ orderId + ", bookingRefId=" + bookingRefId + "]";
	}
	
	
}
