/*
 * Maps an XML document whose root element is API3G onto a flat set of string fields through JAXB,
 * with a nested RefundsBean and PaymentOptionsBean for the Refunds and paymentoptions elements.
 * Field access is declared, so JAXB reads and writes the fields directly, and the getters and
 * setters serve only Java code. The first group of fields names its elements explicitly. The later
 * fields carry no annotation and are bound under their own field names. Every value, amounts and
 * dates included, stays a raw string with no parsing or checking, and an element absent from the
 * input leaves its field null.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * VerifyTokenInputBean uses the same root name API3G, so the root element alone does not show
 * which class a document belongs to; whoever builds the JAXB context chooses the class. No
 * propOrder is given, so element order on marshalling is left to the JAXB implementation, and
 * default unmarshalling skips unknown input elements rather than storing them.
 */
@XmlRootElement(name = "API3G")
@XmlAccessorType( XmlAccessType.FIELD )
public class SatGuruPayBean 
{

	/**
	 * Element names are matched case-sensitively, so only an element spelled Result fills this
	 * field; when the element is missing, the field stays null rather than holding an empty
	 * string.
	 */
	@XmlElement(name = "Result")
	String result;
	
	@XmlElement(name = "ResultExplanation")
	String resultExplanation;
	
	@XmlElement(name = "TransactionToken")
	String transactionToken;
	
	@XmlElement(name = "CustomerName")
	String customerName;
	
	@XmlElement(name = "CustomerCredit")
	String customerCredit;
	
	@XmlElement(name = "CustomerCreditType")
	String customerCreditType;
	
	@XmlElement(name = "TransactionApproval")
	String transactionApproval;
	
	@XmlElement(name = "TransactionCurrency")
	String transactionCurrency;
	
	/**
	 * The amount is kept as text exactly as received, so any leading zeros, decimal separator or
	 * spacing pass through unchanged. Code that computes with it must parse it and handle null
	 * when the element was absent.
	 */
	@XmlElement(name = "TransactionAmount")
	String transactionAmount;
	
	@XmlElement(name = "FraudAlert")
	String fraudAlert;
	
	@XmlElement(name = "FraudExplnation")
	String fraudExplnation;
	
	@XmlElement(name = "TransactionNetAmount")
	String transactionNetAmount;
	
	@XmlElement(name = "TransactionSettlementDate")
	String transactionSettlementDate;
	
	@XmlElement(name = "TransactionRollingReserveAmount")
	String transactionRollingReserveAmount;
	
	@XmlElement(name = "TransactionRollingReserveDate")
	String transactionRollingReserveDate;
	
	@XmlElement(name = "CustomerPhone")
	String customerPhone;
	
	@XmlElement(name = "CustomerCountry")
	String customerCountry;
	
	@XmlElement(name = "CustomerAddress")
	String customerAddress;
	
	@XmlElement(name = "CustomerCity")
	String customerCity;
	
	@XmlElement(name = "CustomerZip")
	String customerZip;

	@XmlElement(name = "MobilePaymentRequest")
	String mobilePaymentRequest;
	
	@XmlElement(name = "AccRef")
	String accRef;
	
	/**
	 * The Refunds element is unmarshalled into a RefundsBean, whose own mapping decides the inner
	 * structure; with no Refunds element this stays null.
	 */
	@XmlElement(name="Refunds")
	RefundsBean refundsBean;
	
	/**
	 * The element name is all lower case, paymentoptions, and only that exact spelling in the XML
	 * fills this field.
	 */
	@XmlElement(name="paymentoptions")
	PaymentOptionsBean paymentOptionsBean;
	
	
	
	String payResponse;
	
	/**
	 * payStatus and the later paystatus are separate fields bound to separate elements, because
	 * XML names differ by case; setting one leaves the other untouched.
	 */
	String payStatus;
	
	/**
	 * Both names begin with capitals, so the elements they bind to are PGName and PGType, written
	 * exactly so.
	 */
	String PGName;
	String PGType;
	
	String merchantReferenceCode;

	String requestID;

	String decision;

	String reasonCode;

	String requestToken;

	String purchasecurrency;

	String authreasonCode;

	/**
	 * This amount is independent of transactionAmount and transactionNetAmount: each has its own
	 * element and setter, and nothing in the class keeps them in step or derives one from another.
	 */
	String amount;

	String authorizationCode;

	String authavsCode;

	String authavsCodeRaw;

	String authorizedDateTime;

	String authprocessorResponse;

	String authreconciliationID;

	String authmerchantAdviceCode;

	String authmerchantAdviceCodeRaw;

	String authcavvResponseCode;

	String authcavvResponseCodeRaw;

	String authpaymentNetworkTransactionID;

	/**
	 * The afs-prefixed fields, like the auth-prefixed ones above, sit flat in this class and each
	 * binds one element under its field name; nothing groups them into a nested object.
	 */
	String afsreasonCode;

	String afsResult;

	String afshostSeverity;

	String afsconsumerLocalTime;

	String afsscoreModelUsed;

	String afscardBin;

	String afsbinCountry;

	String afscardAccountType;

	String afscardScheme;

	String afscardIssuer;

	String decisioncasePriority;

	String receiptNumber;

	String additionalData;
	
	String settlementID;
	
	String settlementDate;
	
	String paystatus;
	
	String reservationstatus;
	
	String ticketNumber;
	
	String responseCode;
	
	String responsestatus;
	
	/**
	 * The fault fields are bound like the rest, but the class itself never reads them, so a caller
	 * must check them to notice a fault.
	 */
	String faultCode;
	
	String faultString;
	
	/**
	 * Under field access JAXB does not call this or any other accessor. They exist for Java code
	 * that reads the unmarshalled bean or fills one before marshalling.
	 */
	public String getPayResponse() {
		return payResponse;
	}

	public void setPayResponse(String payResponse) {
		this.payResponse = payResponse;
	}

	public String getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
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

	public String getTransactionToken() {
		return transactionToken;
	}

	public void setTransactionToken(String transactionToken) {
		this.transactionToken = transactionToken;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerCredit() {
		return customerCredit;
	}

	public void setCustomerCredit(String customerCredit) {
		this.customerCredit = customerCredit;
	}

	public String getCustomerCreditType() {
		return customerCreditType;
	}

	public void setCustomerCreditType(String customerCreditType) {
		this.customerCreditType = customerCreditType;
	}

	public String getTransactionApproval() {
		return transactionApproval;
	}

	public void setTransactionApproval(String transactionApproval) {
		this.transactionApproval = transactionApproval;
	}

	public String getTransactionCurrency() {
		return transactionCurrency;
	}

	public void setTransactionCurrency(String transactionCurrency) {
		this.transactionCurrency = transactionCurrency;
	}

	public String getTransactionAmount() {
		return transactionAmount;
	}

	/**
	 * Assigns transactionAmount, the same field that setTransactionAmount writes further down;
	 * calling either one changes what getTransactionAmount returns and what is marshalled as
	 * TransactionAmount.
	 */
	public void setFransactionAmount(String transactionAmount) {
		this.transactionAmount = transactionAmount;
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

	public String getTransactionNetAmount() {
		return transactionNetAmount;
	}

	public void setTransactionNetAmount(String transactionNetAmount) {
		this.transactionNetAmount = transactionNetAmount;
	}

	public String getTransactionSettlementDate() {
		return transactionSettlementDate;
	}

	public void setTransactionSettlementDate(String transactionSettlementDate) {
		this.transactionSettlementDate = transactionSettlementDate;
	}

	public String getTransactionRollingReserveAmount() {
		return transactionRollingReserveAmount;
	}

	public void setTransactionRollingReserveAmount(
			String transactionRollingReserveAmount) {
		this.transactionRollingReserveAmount = transactionRollingReserveAmount;
	}

	public String getTransactionRollingReserveDate() {
		return transactionRollingReserveDate;
	}

	public void setTransactionRollingReserveDate(
			String transactionRollingReserveDate) {
		this.transactionRollingReserveDate = transactionRollingReserveDate;
	}

	public String getCustomerPhone() {
		return customerPhone;
	}

	public void setCustomerPhone(String customerPhone) {
		this.customerPhone = customerPhone;
	}

	public String getCustomerCountry() {
		return customerCountry;
	}

	public void setCustomerCountry(String customerCountry) {
		this.customerCountry = customerCountry;
	}

	public String getCustomerAddress() {
		return customerAddress;
	}

	public void setCustomerAddress(String customerAddress) {
		this.customerAddress = customerAddress;
	}

	public String getCustomerCity() {
		return customerCity;
	}

	public void setCustomerCity(String customerCity) {
		this.customerCity = customerCity;
	}

	public String getCustomerZip() {
		return customerZip;
	}

	public void setCustomerZip(String customerZip) {
		this.customerZip = customerZip;
	}

	public String getMobilePaymentRequest() {
		return mobilePaymentRequest;
	}

	public void setMobilePaymentRequest(String mobilePaymentRequest) {
		this.mobilePaymentRequest = mobilePaymentRequest;
	}

	public String getAccRef() {
		return accRef;
	}

	public void setAccRef(String accRef) {
		this.accRef = accRef;
	}

	/**
	 * JavaBeans introspection names this property PGName, not pGName, because a name whose first
	 * two letters are capitals is left as it is.
	 */
	public String getPGName() {
		return PGName;
	}

	public void setPGName(String pGName) {
		// The parameter differs from the field only in case, so this plain assignment reaches the
		// field PGName without needing this.
		PGName = pGName;
	}

	public String getPGType() {
		return PGType;
	}

	public void setPGType(String pGType) {
		PGType = pGType;
	}

	public String getMerchantReferenceCode() {
		return merchantReferenceCode;
	}

	public void setMerchantReferenceCode(String merchantReferenceCode) {
		this.merchantReferenceCode = merchantReferenceCode;
	}

	public String getRequestID() {
		return requestID;
	}

	public void setRequestID(String requestID) {
		this.requestID = requestID;
	}

	public String getDecision() {
		return decision;
	}

	public void setDecision(String decision) {
		this.decision = decision;
	}

	public String getReasonCode() {
		return reasonCode;
	}

	public void setReasonCode(String reasonCode) {
		this.reasonCode = reasonCode;
	}

	public String getRequestToken() {
		return requestToken;
	}

	public void setRequestToken(String requestToken) {
		this.requestToken = requestToken;
	}

	public String getPurchasecurrency() {
		return purchasecurrency;
	}

	public void setPurchasecurrency(String purchasecurrency) {
		this.purchasecurrency = purchasecurrency;
	}

	public String getAuthreasonCode() {
		return authreasonCode;
	}

	public void setAuthreasonCode(String authreasonCode) {
		this.authreasonCode = authreasonCode;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getAuthorizationCode() {
		return authorizationCode;
	}

	public void setAuthorizationCode(String authorizationCode) {
		this.authorizationCode = authorizationCode;
	}

	public String getAuthavsCode() {
		return authavsCode;
	}

	public void setAuthavsCode(String authavsCode) {
		this.authavsCode = authavsCode;
	}

	public String getAuthavsCodeRaw() {
		return authavsCodeRaw;
	}

	public void setAuthavsCodeRaw(String authavsCodeRaw) {
		this.authavsCodeRaw = authavsCodeRaw;
	}

	public String getAuthorizedDateTime() {
		return authorizedDateTime;
	}

	public void setAuthorizedDateTime(String authorizedDateTime) {
		this.authorizedDateTime = authorizedDateTime;
	}

	public String getAuthprocessorResponse() {
		return authprocessorResponse;
	}

	public void setAuthprocessorResponse(String authprocessorResponse) {
		this.authprocessorResponse = authprocessorResponse;
	}

	public String getAuthreconciliationID() {
		return authreconciliationID;
	}

	public void setAuthreconciliationID(String authreconciliationID) {
		this.authreconciliationID = authreconciliationID;
	}

	public String getAuthmerchantAdviceCode() {
		return authmerchantAdviceCode;
	}

	public void setAuthmerchantAdviceCode(String authmerchantAdviceCode) {
		this.authmerchantAdviceCode = authmerchantAdviceCode;
	}

	public String getAuthmerchantAdviceCodeRaw() {
		return authmerchantAdviceCodeRaw;
	}

	public void setAuthmerchantAdviceCodeRaw(String authmerchantAdviceCodeRaw) {
		this.authmerchantAdviceCodeRaw = authmerchantAdviceCodeRaw;
	}

	public String getAuthcavvResponseCode() {
		return authcavvResponseCode;
	}

	public void setAuthcavvResponseCode(String authcavvResponseCode) {
		this.authcavvResponseCode = authcavvResponseCode;
	}

	public String getAuthcavvResponseCodeRaw() {
		return authcavvResponseCodeRaw;
	}

	public void setAuthcavvResponseCodeRaw(String authcavvResponseCodeRaw) {
		this.authcavvResponseCodeRaw = authcavvResponseCodeRaw;
	}

	public String getAuthpaymentNetworkTransactionID() {
		return authpaymentNetworkTransactionID;
	}

	public void setAuthpaymentNetworkTransactionID(
			String authpaymentNetworkTransactionID) {
		this.authpaymentNetworkTransactionID = authpaymentNetworkTransactionID;
	}

	public String getAfsreasonCode() {
		return afsreasonCode;
	}

	public void setAfsreasonCode(String afsreasonCode) {
		this.afsreasonCode = afsreasonCode;
	}

	public String getAfsResult() {
		return afsResult;
	}

	public void setAfsResult(String afsResult) {
		this.afsResult = afsResult;
	}

	public String getAfshostSeverity() {
		return afshostSeverity;
	}

	public void setAfshostSeverity(String afshostSeverity) {
		this.afshostSeverity = afshostSeverity;
	}

	public String getAfsconsumerLocalTime() {
		return afsconsumerLocalTime;
	}

	public void setAfsconsumerLocalTime(String afsconsumerLocalTime) {
		this.afsconsumerLocalTime = afsconsumerLocalTime;
	}

	public String getAfsscoreModelUsed() {
		return afsscoreModelUsed;
	}

	public void setAfsscoreModelUsed(String afsscoreModelUsed) {
		this.afsscoreModelUsed = afsscoreModelUsed;
	}

	public String getAfscardBin() {
		return afscardBin;
	}

	public void setAfscardBin(String afscardBin) {
		this.afscardBin = afscardBin;
	}

	public String getAfsbinCountry() {
		return afsbinCountry;
	}

	public void setAfsbinCountry(String afsbinCountry) {
		this.afsbinCountry = afsbinCountry;
	}

	public String getAfscardAccountType() {
		return afscardAccountType;
	}

	public void setAfscardAccountType(String afscardAccountType) {
		this.afscardAccountType = afscardAccountType;
	}

	public String getAfscardScheme() {
		return afscardScheme;
	}

	public void setAfscardScheme(String afscardScheme) {
		this.afscardScheme = afscardScheme;
	}

	public String getAfscardIssuer() {
		return afscardIssuer;
	}

	public void setAfscardIssuer(String afscardIssuer) {
		this.afscardIssuer = afscardIssuer;
	}

	public String getDecisioncasePriority() {
		return decisioncasePriority;
	}

	public void setDecisioncasePriority(String decisioncasePriority) {
		this.decisioncasePriority = decisioncasePriority;
	}

	public String getReceiptNumber() {
		return receiptNumber;
	}

	public void setReceiptNumber(String receiptNumber) {
		this.receiptNumber = receiptNumber;
	}

	public String getAdditionalData() {
		return additionalData;
	}

	public void setAdditionalData(String additionalData) {
		this.additionalData = additionalData;
	}

	/**
	 * Writes the same field as setFransactionAmount. JavaBeans introspection pairs
	 * getTransactionAmount with this setter by name, so bean tools treat transactionAmount as a
	 * read-write property through it.
	 */
	public void setTransactionAmount(String transactionAmount) {
		this.transactionAmount = transactionAmount;
	}

	public String getSettlementID() {
		return settlementID;
	}

	public void setSettlementID(String settlementID) {
		this.settlementID = settlementID;
	}

	public String getSettlementDate() {
		return settlementDate;
	}

	public void setSettlementDate(String settlementDate) {
		this.settlementDate = settlementDate;
	}

	public String getPaystatus() {
		return paystatus;
	}

	public void setPaystatus(String paystatus) {
		this.paystatus = paystatus;
	}

	public String getReservationstatus() {
		return reservationstatus;
	}

	public void setReservationstatus(String reservationstatus) {
		this.reservationstatus = reservationstatus;
	}

	public String getTicketNumber() {
		return ticketNumber;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponsestatus() {
		return responsestatus;
	}

	public void setResponsestatus(String responsestatus) {
		this.responsestatus = responsestatus;
	}

	public String getFaultCode() {
		return faultCode;
	}

	public void setFaultCode(String faultCode) {
		this.faultCode = faultCode;
	}

	public String getFaultString() {
		return faultString;
	}

	public void setFaultString(String faultString) {
		this.faultString = faultString;
	}

	/**
	 * Returns the held RefundsBean reference itself, so changes made through the returned object
	 * are seen by this bean and by any later marshalling.
	 */
	public RefundsBean getRefundsBean() {
		return refundsBean;
	}

	public void setRefundsBean(RefundsBean refundsBean) {
		this.refundsBean = refundsBean;
	}

	public PaymentOptionsBean getPaymentOptionsBean() {
		return paymentOptionsBean;
	}

	public void setPaymentOptionsBean(PaymentOptionsBean paymentOptionsBean) {
		this.paymentOptionsBean = paymentOptionsBean;
	}

	
	
	
}
