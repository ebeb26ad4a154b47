/*
 * Carries the result of a payment as a mutable bean with plain accessors. Its fields hold amounts
 * and currencies, gateway and transaction identifiers, status and error text, fraud fields, adult
 * and child commission settings, gateway redirect data, and lists of gateway responses, mobile
 * options and country options. The Jackson ignoreUnknown setting makes JSON input with properties
 * this class lacks bind without failing instead of raising an error. The setters run no checks, so
 * nothing here keeps related fields consistent. toString joins every field declared in this class
 * into a single string.
 */
package com.ws.payment.bean;

import com.ws.interaction.base.AbstractResponseBean;

import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * 
 * This class holds Payment response details.
 * 
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentResponse extends AbstractResponseBean {

	private String paymentMode;
	/**
	 * The amount is a String, so no parsing or rounding happens in this class, and text such as
	 * 100.50 is stored and printed exactly as given.
	 */
	private String paymentAmount;
	private String paymentGatewayId;
	private String currencyPaid;
	private String transactionID;
	/**
	 * This currency and amount pair sits beside currencyPaid and paymentAmount, and this class
	 * does no conversion between the two pairs.
	 */
	private String baseCurrency;
	private String baseAmount;
	private String transactionStatus;
	private String customerName;
	/**
	 * Date is mutable and the getter returns the stored reference, so a caller that changes the
	 * returned Date also changes this bean.
	 */
	private Date txnSettlementDate;
	private String txnApprovalCode;
	private String result;
	private String resultExplanation;
	private String fraudAlert;
	private String fraudExplnation;
	private String accountRef;
	/**
	 * The field keeps the is prefix, but the accessors are isUCCFPayment and setUCCFPayment, so
	 * bean tools see a property without the prefix.
	 */
	private boolean isUCCFPayment = false;
	private boolean isMarkDownCase = false;
	
	/**
	 * The adult commission is described by five fields: an applicable flag, a fixed amount, an
	 * in-percentage flag, a percentage and the int bspAdultComssionOn. Both the amount and the
	 * percentage are stored and neither is cleared when the other is set, so only the
	 * in-percentage flag tells a reader which one to use.
	 */
	private boolean isAdultBSPApplicable = false;
	private double bspAdultComssionAmount;
	private boolean isAdultBSPInPercentage = false;
	private double bspAdultComssionPercentage;
	/**
	 * As an int it defaults to 0 when never set.
	 */
	private int bspAdultComssionOn;
	
	/**
	 * The child group repeats the adult group field for field, with the same defaults of false
	 * flags and zero numbers.
	 */
	private boolean isChildBSPApplicable = false;
	private double bspChildComssionAmount;
	private boolean isChildBSPInPercentage = false;
	private double bspChildComssionPercentage;
	private int bspChildComssionOn;
	
	/**
	 * Both values default to zero, so an unset charge cannot be told apart from a charge
	 * explicitly set to 0.0.
	 */
	private double uccfTxnCharge;
	private int uccfTxnOn;
	private Date paymentDate;
	/**
	 * The accessors isSuccess and setSuccess make this a bean property named success, so JSON and
	 * bean tools use success rather than isSuccess.
	 */
	private boolean isSuccess;
	private String orderId;
	private String bookingRefId;
	/**
	 * This error pair is separate from result and resultExplanation, and nothing links them, so
	 * one response can carry both at once.
	 */
	private String errorMsg;
	private String errorCode;
	private String transactionToken;
	/**
	 * With no access modifier, other classes in this package can read and write this list without
	 * the accessors. It starts as null until it is set.
	 */
	List<PGResponse> pgResponseList;
	
	/**
	 * Defaults to 0 when no content id is set.
	 */
	private int transContentId;
	
	private String requestID;
	private String authorizationCode;
	private String reconciliationID;
	private String paymentNetworkTransactionID;
	private String receiptNumber;
	/**
	 * These names start with a capital, and their setters assign without this. because the
	 * parameters (pGParams, pGPostURL, pGName, mD) differ from the fields in case. Giving a
	 * parameter the same name as its field would turn the assignment into a self-assignment.
	 */
	private String PGParams;
	private String PGPostURL;
	private String xid;
	private String PGName;
	private String MD;
	private String pares;
	private String returnURL;
	/**
	 * This annotation maps the list to repeated mobileoption elements. Its entries are the same
	 * MobileOptionBean as the identically named element in PaymentOptionsBean.
	 */
	@XmlElement(name = "mobileoption")
	List<MobileOptionBean> mobileoptionsBean;
	/**
	 * toString includes this request, so its own toString output is nested inside this bean's
	 * string.
	 */
	private PaymentRequest paymentRequest;
	private boolean isSupplierCardPayment = false;
	private String adultTicketDesignator;
	private String childTicketDesignator;
	/**
	 * Like the other lists here it starts null, and its accessors pass the same list reference in
	 * and out.
	 */
	private List<CountryOption> countryOption;
	
	public String getAdultTicketDesignator() {
		return adultTicketDesignator;
	}

	public void setAdultTicketDesignator(String adultTicketDesignator) {
		this.adultTicketDesignator = adultTicketDesignator;
	}

	public String getChildTicketDesignator() {
		return childTicketDesignator;
	}

	public void setChildTicketDesignator(String childTicketDesignator) {
		this.childTicketDesignator = childTicketDesignator;
	}

	public boolean isSupplierCardPayment() {
		return isSupplierCardPayment;
	}

	public void setSupplierCardPayment(boolean isSupplierCardPayment) {
		this.isSupplierCardPayment = isSupplierCardPayment;
	}

	public boolean isChildBSPApplicable() {
		return isChildBSPApplicable;
	}

	public void setChildBSPApplicable(boolean isChildBSPApplicable) {
		this.isChildBSPApplicable = isChildBSPApplicable;
	}

	public double getBspChildComssionAmount() {
		return bspChildComssionAmount;
	}

	public void setBspChildComssionAmount(double bspChildComssionAmount) {
		this.bspChildComssionAmount = bspChildComssionAmount;
	}

	public boolean isChildBSPInPercentage() {
		return isChildBSPInPercentage;
	}

	public void setChildBSPInPercentage(boolean isChildBSPInPercentage) {
		this.isChildBSPInPercentage = isChildBSPInPercentage;
	}

	public double getBspChildComssionPercentage() {
		return bspChildComssionPercentage;
	}

	public void setBspChildComssionPercentage(double bspChildComssionPercentage) {
		this.bspChildComssionPercentage = bspChildComssionPercentage;
	}

	public int getBspChildComssionOn() {
		return bspChildComssionOn;
	}

	public void setBspChildComssionOn(int bspChildComssionOn) {
		this.bspChildComssionOn = bspChildComssionOn;
	}

	public boolean isMarkDownCase() {
		return isMarkDownCase;
	}

	public void setMarkDownCase(boolean isMarkDownCase) {
		this.isMarkDownCase = isMarkDownCase;
	}

	/**
	 * Returns the stored list itself, so a caller that adds to it or removes from it changes this
	 * bean's mobile options.
	 */
	public List<MobileOptionBean> getMobileoptionsBean() {
		return mobileoptionsBean;
	}

	public void setMobileoptionsBean(List<MobileOptionBean> mobileoptionsBean) {
		this.mobileoptionsBean = mobileoptionsBean;
	}

	public String getPGParams() {
		return PGParams;
	}

	/**
	 * The bare name PGParams refers to the field, because the parameter is spelled pGParams.
	 */
	public void setPGParams(String pGParams) {
		PGParams = pGParams;
	}

	public String getPGPostURL() {
		return PGPostURL;
	}

	public void setPGPostURL(String pGPostURL) {
		PGPostURL = pGPostURL;
	}

	public String getXid() {
		return xid;
	}

	public void setXid(String xid) {
		this.xid = xid;
	}

	public String getPGName() {
		return PGName;
	}

	public void setPGName(String pGName) {
		PGName = pGName;
	}

	public String getMD() {
		return MD;
	}

	/**
	 * The parameter mD differs from the field MD only in case, so this bare assignment writes the
	 * field.
	 */
	public void setMD(String mD) {
		MD = mD;
	}

	public String getPares() {
		return pares;
	}

	public void setPares(String pares) {
		this.pares = pares;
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
	
	public String getPaymentGatewayId() {
		return paymentGatewayId;
	}
	
	public void setPaymentGatewayId(String paymentGatewayId) {
		this.paymentGatewayId = paymentGatewayId;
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
	
	public String getTransactionStatus() {
		return transactionStatus;
	}
	
	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}
	
	public String getCustomerName() {
		return customerName;
	}
	
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	
	public Date getTxnSettlementDate() {
		return txnSettlementDate;
	}
	
	public void setTxnSettlementDate(Date txnSettlementDate) {
		this.txnSettlementDate = txnSettlementDate;
	}
	
	public String getTxnApprovalCode() {
		return txnApprovalCode;
	}
	
	public void setTxnApprovalCode(String txnApprovalCode) {
		this.txnApprovalCode = txnApprovalCode;
	}
	
	public String getResult() {
		return result;
	}
	
	public void setResult(String result) {
		this.result = result;
	}
	
	public String getResultExplanation() {
		return resultExplanation;
	}
	
	public void setResultExplanation(String resultExplanation) {
		this.resultExplanation = resultExplanation;
	}
	
	public String getFraudAlert() {
		return fraudAlert;
	}
	
	public void setFraudAlert(String fraudAlert) {
		this.fraudAlert = fraudAlert;
	}
	
	public String getFraudExplnation() {
		return fraudExplnation;
	}
	
	public void setFraudExplnation(String fraudExplnation) {
		this.fraudExplnation = fraudExplnation;
	}
	
	public String getAccountRef() {
		return accountRef;
	}
	
	
	
	public void setAccountRef(String accountRef) {
		this.accountRef = accountRef;
	}
	
	public boolean isUCCFPayment() {
		return isUCCFPayment;
	}
	
	public void setUCCFPayment(boolean isUCCFPayment) {
		this.isUCCFPayment = isUCCFPayment;
	}
	
	public boolean isAdultBSPApplicable() {
		return isAdultBSPApplicable;
	}
	
	public void setAdultBSPApplicable(boolean isAdultBSPApplicable) {
		this.isAdultBSPApplicable = isAdultBSPApplicable;
	}
	
	public double getBspAdultComssionAmount() {
		return bspAdultComssionAmount;
	}
	
	public void setBspAdultComssionAmount(double bspAdultComssionAmount) {
		this.bspAdultComssionAmount = bspAdultComssionAmount;
	}
	
	public boolean isAdultBSPInPercentage() {
		return isAdultBSPInPercentage;
	}
	
	public void setAdultBSPInPercentage(boolean isAdultBSPInPercentage) {
		this.isAdultBSPInPercentage = isAdultBSPInPercentage;
	}
	
	public double getBspAdultComssionPercentage() {
		return bspAdultComssionPercentage;
	}
	
	public void setBspAdultComssionPercentage(double bspAdultComssionPercentage) {
		this.bspAdultComssionPercentage = bspAdultComssionPercentage;
	}
	
	public int getBspAdultComssionOn() {
		return bspAdultComssionOn;
	}
	
	public void setBspAdultComssionOn(int bspAdultComssionOn) {
		this.bspAdultComssionOn = bspAdultComssionOn;
	}
	
	public double getUccfTxnCharge() {
		return uccfTxnCharge;
	}
	
	public void setUccfTxnCharge(double uccfTxnCharge) {
		this.uccfTxnCharge = uccfTxnCharge;
	}
	
	public int getUccfTxnOn() {
		return uccfTxnOn;
	}
	
	public void setUccfTxnOn(int uccfTxnOn) {
		this.uccfTxnOn = uccfTxnOn;
	}
	
	public Date getPaymentDate() {
		return paymentDate;
	}
	
	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}
	
	/**
	 * Returns the isSuccess field, which starts false because a boolean field defaults to false.
	 */
	public boolean isSuccess() {
		return isSuccess;
	}
	
	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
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
	
	public String getErrorMsg() {
		return errorMsg;
	}
	
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	
	public String getErrorCode() {
		return errorCode;
	}
	
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	
	public String getTransactionToken() {
		return transactionToken;
	}
	
	public void setTransactionToken(String transactionToken) {
		this.transactionToken = transactionToken;
	}

	/**
	 * Returns the live list rather than a copy.
	 */
	public List<PGResponse> getPgResponseList() {
		return pgResponseList;
	}

	public void setPgResponseList(List<PGResponse> pgResponseList) {
		this.pgResponseList = pgResponseList;
	}

	public int getTransContentId() {
		return transContentId;
	}

	public void setTransContentId(int transContentId) {
		this.transContentId = transContentId;
	}

	public String getRequestID() {
		return requestID;
	}

	public void setRequestID(String requestID) {
		this.requestID = requestID;
	}

	public String getAuthorizationCode() {
		return authorizationCode;
	}

	public void setAuthorizationCode(String authorizationCode) {
		this.authorizationCode = authorizationCode;
	}

	public String getReconciliationID() {
		return reconciliationID;
	}

	public void setReconciliationID(String reconciliationID) {
		this.reconciliationID = reconciliationID;
	}

	public String getPaymentNetworkTransactionID() {
		return paymentNetworkTransactionID;
	}

	public void setPaymentNetworkTransactionID(String paymentNetworkTransactionID) {
		this.paymentNetworkTransactionID = paymentNetworkTransactionID;
	}

	public String getReceiptNumber() {
		return receiptNumber;
	}

	public void setReceiptNumber(String receiptNumber) {
		this.receiptNumber = receiptNumber;
	}

	public PaymentRequest getPaymentRequest() {
		return paymentRequest;
	}

	public void setPaymentRequest(PaymentRequest paymentRequest) {
		this.paymentRequest = paymentRequest;
	}

	public String getReturnURL() {
		return returnURL;
	}

	public void setReturnURL(String returnURL) {
		this.returnURL = returnURL;
	}

	public List<CountryOption> getCountryOption() {
		return countryOption;
	}

	public void setCountryOption(List<CountryOption> countryOption) {
		this.countryOption = countryOption;
	}

	/**
	 * Lists the fields in declaration order and does not call super.toString(), so nothing from
	 * AbstractResponseBean appears. A null prints as null, doubles print as 0.0 when unset, and
	 * lists and dates use their own toString. For example, a bean with only paymentMode set to CC
	 * begins PaymentResponse [paymentMode=CC, paymentAmount=null.
	 */
	@Override
	public String toString() {
		return "PaymentResponse [paymentMode=" + paymentMode
				+ ", paymentAmount=" + paymentAmount + ", paymentGatewayId="
				+ paymentGatewayId + ", currencyPaid=" + currencyPaid
				+ ", transactionID=" + transactionID + ", baseCurrency="
				+ baseCurrency + ", baseAmount=" + baseAmount
				+ ", transactionStatus=" + transactionStatus
				+ ", customerName=" + customerName + ", txnSettlementDate="
				+ txnSettlementDate + ", txnApprovalCode=" + txnApprovalCode
				+ ", result=" + result + ", resultExplanation="
				+ resultExplanation + ", fraudAlert=" + fraudAlert
				+ ", fraudExplnation=" + fraudExplnation + ", accountRef="
				+ accountRef + ", isUCCFPayment=" + isUCCFPayment
				+ ", isMarkDownCase=" + isMarkDownCase
				+ ", isAdultBSPApplicable=" + isAdultBSPApplicable
				+ ", bspAdultComssionAmount=" + bspAdultComssionAmount
				+ ", isAdultBSPInPercentage=" + isAdultBSPInPercentage
				+ ", bspAdultComssionPercentage=" + bspAdultComssionPercentage
				+ ", bspAdultComssionOn=" + bspAdultComssionOn
				+ ", isChildBSPApplicable=" + isChildBSPApplicable
				+ ", bspChildComssionAmount=" + bspChildComssionAmount
				+ ", isChildBSPInPercentage=" + isChildBSPInPercentage
				+ ", bspChildComssionPercentage=" + bspChildComssionPercentage
				+ ", bspChildComssionOn=" + bspChildComssionOn
				+ ", uccfTxnCharge=" + uccfTxnCharge + ", uccfTxnOn="
				+ uccfTxnOn + ", paymentDate=" + paymentDate + ", isSuccess="
				+ isSuccess + ", orderId=" + orderId + ", bookingRefId="
				+ bookingRefId + ", errorMsg=" + errorMsg + ", errorCode="
				+ errorCode + ", transactionToken=" + transactionToken
				+ ", pgResponseList=" + pgResponseList + ", transContentId="
				+ transContentId + ", requestID=" + requestID
				+ ", authorizationCode=" + authorizationCode
				+ ", reconciliationID=" + reconciliationID
				+ ", paymentNetworkTransactionID="
				+ paymentNetworkTransactionID + ", receiptNumber="
				+ receiptNumber + ", PGParams=" + PGParams + ", PGPostURL="
				+ PGPostURL + ", xid=" + xid + ", PGName=" + PGName + ", MD="
				+ MD + ", pares=" + pares + ", returnURL=" + returnURL
				+ ", mobileoptionsBean=" + mobileoptionsBean
				+ ", paymentRequest=" + paymentRequest
				+ ", isSupplierCardPayment=" + isSupplierCardPayment
				+ ", adultTicketDesignator=" + adultTicketDesignator
				+ ", childTicketDesignator=" + childTicketDesignator
				+ ", countryOption=" + countryOption + "]";
	}
	
}
