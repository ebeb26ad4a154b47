/*
 * Runs card payments against a SOAP payment gateway: it builds each request message as XML text,
 * posts it over HTTP and maps each XML reply into an ITransactionProcessor bean. makePayment
 * chooses one flow from the request's MD value, its amount and its capture, release and no-markup
 * flags. The flows are an enrolment check that may authorise, fraud-screen and reverse the hold; a
 * combined authorisation and PARes validation followed by a fraud screen; a capture; and a
 * reversal. Every step follows the same chain, a request builder, then payBank, then ApiOutput,
 * and most steps append their raw reply to the pgResponseList handed down from makePayment. The
 * helpers report their outcome by writing the instance field returnstatus, which makePayment
 * clears at the start and reads at the end to fill the PaymentResponse. The authorisation request
 * id is written back on the PaymentRequest so that a later capture or reversal can name the hold.
 */
package com.ws.payment.pg.ThreeG;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.ws.payment.bean.ITransactionProcessor;
import com.ws.payment.bean.PGResponse;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.payment.util.ResourceBundleProperty;
import com.ws.services.util.CallLog;

import java.security.Key;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.json.XML;

/**
 * Per-payment values such as returnstatus, VEResEnrolled and amountToSatguru live in plain
 * instance fields, so they hold whatever the most recent makePayment call on this instance left
 * there.
 */
public class CybersourcePaymentUtil {

    /**
     * Leaves rbProperty null. getProperty dereferences rbProperty, so settings can be looked up
     * only after the env constructor has run.
     */
    public CybersourcePaymentUtil() {}

    public CybersourcePaymentUtil(String env){
        // rbProperty is assigned only here. Every request builder, payBank and writeData read
        // their settings through it.
        rbProperty = new ResourceBundleProperty(env);
    }

    /**
     * Indent handed to the JSON pretty-printer in ApiOutput. It changes only the whitespace of the
     * intermediate JSON text, never the values mapped into the bean.
     */
    public static int PRETTY_PRINT_INDENT_FACTOR = 4;
    public static String inputXML = "" ;
    /**
     * Outcome code that the flow helpers write and makePayment reads to choose the response
     * branch. Values set in this class include fromENROLLED, holdSuccess, paidSuccess,
     * amountReleased, VeResFailed, FraudCard, fraudCheckFailed, AuthorizationFailed,
     * checkAndValidateAuthFailed and the capture and release failure codes.
     */
    String returnstatus = "";
    /**
     * Trimmed enrolment flag from the latest enrolment reply; a missing flag is stored as empty
     * text.
     */
    String VEResEnrolled = "";
    String customerName = "";
    /**
     * Amount of the current payment, copied from the request and then formatted before any request
     * text is built.
     */
    double amountToSatguru = 0.0;
    /**
     * Prefix put on every log line written by this class.
     */
    String logStr = "[CybersourcePaymentUtil]";
    private ResourceBundleProperty rbProperty;
    /**
     * Runs the CyberSource flow selected by the request flags and fills paymentDetail with the result.
     */
    public void makePayment(Map<String, String> credentials, PaymentRequest paymentBean, PaymentResponse paymentDetail) {
        // The card and address values are copied into locals here, but the request builders read
        // them again from paymentBean, so changing these locals has no effect on what is sent.
        String payCustomerName = "", payCardNum = "", payCardExpM = "", payCardExpY = "", payCardCVV = "", zip = "", address = "", state = "", city = "", street = "";
        String country = "", email = "", verifyTokenoup = "",  customerLastName = "", cardType = "";
        PGResponse pgResponse =  null;
        // This first PGResponse goes to whichever helper runs. A helper fills it and adds it to
        // pgResponseList, then uses new objects for later steps, so each list entry keeps its own
        // reply.
        pgResponse = new PGResponse();
        List<PGResponse> pgResponseList = new ArrayList<PGResponse>();
        CallLog.info(15, logStr + " - : makePayment() STARTS");
        payCustomerName = paymentBean.getName();
        customerName = paymentBean.getCardHolderName();
        customerLastName = paymentBean.getL_name();
        payCardNum = paymentBean.getCardNumber();
        payCardExpM = paymentBean.getExpMonth();
        payCardExpY = paymentBean.getExpYear();
        payCardCVV = paymentBean.getCvvNumber();
        address = paymentBean.getAddress();
        city = paymentBean.getCity();
        street= paymentBean.getStreet();
        state = paymentBean.getState();
        country = paymentBean.getCountry();
        email = paymentBean.getEmail();
        zip = paymentBean.getZip();
        cardType = paymentBean.getCardType();
        amountToSatguru = paymentBean.getPgPaymentAmount();
        // returnstatus is an instance field, so it is cleared before any helper runs. Otherwise a
        // code left by an earlier payment on the same instance could reach the outcome checks at
        // the end.
        returnstatus = "";
        CallLog.info(15, logStr + "amountToSatguru=" + amountToSatguru);
        // The "#.00" pattern always prints two decimals, with no grouping and no forced leading
        // zero: 1234.5 becomes "1234.50" and 0.5 becomes ".50". The text is stored on the bean
        // because every request builder sends getPgPaymentAmountStr as grandTotalAmount.
        DecimalFormat df = new DecimalFormat("#.00");
        String amtToPayStr = df.format(amountToSatguru);
        paymentBean.setPgPaymentAmountStr(amtToPayStr);

        // A non-null MD selects the first branch below, which continues an earlier enrolment. In
        // that branch checkpaRes sends the value of getPares as the signed PARes.
        String MD = paymentBean.getMd();
        String PaRes = paymentBean.getPares();
        boolean isCaptureCall = paymentBean.isCaptureCall();
        boolean releaseAmount = paymentBean.isReleseAmount();
        boolean noMarkUpFraudCheck = paymentBean.isNoMarkUpFraudCheckCase();

        try {
            // The check fires only when all three are missing: a zero amount, no card number and
            // no MD. It does not return, so the branches below still run and the outcome block at
            // the end sets the status fields again.
            if (amountToSatguru == 0 && payCardNum == null && MD == null) {
                CallLog.info(15, logStr + "NULL Input values");
                paymentDetail.setPaymentGatewayId(String.valueOf(paymentBean.getPaymentGatewayId()));
                paymentDetail.setTransactionID(paymentBean.getTransactionId());
                paymentDetail.setTxnApprovalCode("");
                paymentDetail.setSuccess(false);
                paymentDetail.setTransactionStatus("Failed");
                paymentDetail.setResultExplanation("INPUT Details are Empty or Required inputs missing");
                paymentDetail.setResult("");


            }
        } catch (Exception e) {
        }

        // getTxnValue receives the reply that the chosen helper returns. payStatus and
        // payReasonCode start empty, so when no reply arrives the ACCEPT and 100 tests at the end
        // fail instead of throwing.
        ITransactionProcessor getTxnValue  = null;
        String payStatus = "";
        String payReasonCode = "";
        String requestToken="";

        CallLog.info(15, logStr + " -: " + "paymentBean:" + paymentBean);
        // MD is tested first, so when MD is present the flags are checked only inside this branch.
        // Example: auth id set, capture true and no-markup false goes to captureEnrolledCard;
        // release true goes to releaseAmount; every other MD call runs checkpaRes.
        if(MD != null) {
            try {
                pgResponse = new PGResponse();
                if(paymentBean.getAuthReplyRequestID() != null && isCaptureCall && !noMarkUpFraudCheck) {
                    getTxnValue = captureEnrolledCard(paymentBean, pgResponse, pgResponseList);
                }else if(releaseAmount || (noMarkUpFraudCheck && isCaptureCall)) {
                    getTxnValue = releaseAmount(paymentBean, pgResponse, pgResponseList);
                    // On the release path the decision and reason code are read here and read
                    // again from the same reply below, so both reads give the same values.
                    payStatus = getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision();
                    payReasonCode = getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCReasonCode();
                    CallLog.info(15, logStr + " - : " + "payStatus = : - " + payStatus + " - : " + "payReasonCode = " + payReasonCode);
                }else{
                    getTxnValue = checkpaRes(paymentBean, pgResponse, pgResponseList);
                }
                CallLog.info(15, logStr + " - : " + "returnstatus = " + returnstatus);
                CallLog.info(15, logStr + " - : " + "getCDecision checkpaRes= " + getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision());
                payStatus = getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision();
                payReasonCode = getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCReasonCode();
                // The request token is only logged; it is not copied into paymentDetail.
                requestToken = getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCRequestToken();
                CallLog.info(15, logStr + " - : " + "payStatus = : - " + payStatus + " - : " + "payReasonCode = " + payReasonCode + " : " + "requestToken = : - " + requestToken);
            } catch (Exception ex) {
                // A null reply from a helper throws at the first field read, before payStatus is
                // set. The exception lands here, and the outcome block then reports the call as
                // failed.
                CallLog.info(15, logStr + " - : " + "ex=" + ex);
            }
        }else if(amountToSatguru > 0 && !isCaptureCall && !releaseAmount) {
            getTxnValue = checkENROLLEDCARD(paymentBean, pgResponse, pgResponseList);
            if (getTxnValue != null) {
                CallLog.info(15, logStr + " - : " + "checkENROLLEDCARD = : - " + getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision());
                payStatus = getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision();
                payReasonCode = getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCReasonCode();
                CallLog.info(15, logStr + " - : " + "payStatus = : - " + payStatus + " - : " + "payReasonCode = " + payReasonCode);
            }

            // fromENROLLED means the enrolment reply asked for issuer authentication. Its ACS URL,
            // PaReq and XID are handed back as the post URL, the parameters and the XID. The
            // outcome block then reports the call as failed, with fromENROLLED as the explanation,
            // because this code is not one of the success codes. A later call that carries MD
            // takes the first branch.
            if(returnstatus.equalsIgnoreCase("fromENROLLED")) {
                String acsURL = "";
                String paReq = "";
                String xid = "";
                // getTxnValue is the enrolment reply here, because checkENROLLEDCARD returns that
                // reply unchanged on the path that sets fromENROLLED.
                acsURL = getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCPayerAuthEnrollReply().getCAcsURL();
                paReq = getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCPayerAuthEnrollReply().getCPaReq();
                xid = getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCPayerAuthEnrollReply().getCXid();

                paymentDetail.setPGPostURL(acsURL);
                paymentDetail.setPGParams(paReq);
                paymentDetail.setXid(xid);
            }
        }else if(isCaptureCall  && !releaseAmount && !noMarkUpFraudCheck) {
            pgResponseList = new ArrayList<PGResponse>();
            getTxnValue =  captureNotEnrolledCard(paymentBean,pgResponse,pgResponseList);
            if (getTxnValue != null) {
                payStatus = getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision();
                payReasonCode = getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCReasonCode();
                CallLog.info(15, logStr + " - : " + "payStatus = : - " + payStatus + " - : " + "payReasonCode = " + payReasonCode);
            }
        }else if(releaseAmount || (noMarkUpFraudCheck && isCaptureCall)) {
            getTxnValue = releaseAmount(paymentBean, pgResponse, pgResponseList);
            if (getTxnValue != null) {
                payStatus = getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision();
                payReasonCode = getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCReasonCode();
                CallLog.info(15, logStr + " - : " + "payStatus = : - " + payStatus + " - : " + "payReasonCode = " + payReasonCode);
            }
        }
        CallLog.info(15, logStr + " - : " + "returnstatus = " + returnstatus);

        // Success needs decision ACCEPT, reason code 100 and one of three returnstatus values, and
        // each value gets its own explanation. Example: a non-enrolled hold whose fraud screen
        // passed returns the fraud-check reply (ACCEPT, 100) together with holdSuccess, so the
        // explanation is "Amount Blocked Successfully".
        if (payStatus.equalsIgnoreCase("ACCEPT") && payReasonCode.equalsIgnoreCase("100")  && returnstatus.equalsIgnoreCase("paidSuccess")) {
            CallLog.info(15, logStr + " - : " + "Inside Success Loop");
            paymentDetail.setPaymentGatewayId(String.valueOf(paymentBean.getPaymentGatewayId()));
            paymentDetail.setTransactionID(paymentBean.getTransactionId());
            paymentDetail.setOrderId(paymentBean.getOrderId());
            paymentDetail.setSuccess(true);
            paymentDetail.setPgResponseList(pgResponseList);
            paymentDetail.setTransactionStatus("Success");
            paymentDetail.setRequestID(getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCRequestID());
            // Only the paid branch reads the capture-reply section. The hold and release branches
            // leave the reconciliation id unset.
            paymentDetail.setReconciliationID(getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCCcCaptureReply().getCReconciliationID());

            // The settlement date comes from the WS-Security timestamp in the reply header. With
            // the yyyy-MM-dd pattern, DateFormat.parse reads only the leading year, month and day
            // and ignores the rest of the text. The time of day is therefore dropped and the
            // result is midnight in the JVM's default zone; text that does not start with a date
            // gives null.
            paymentDetail.setTxnSettlementDate(convertStringToDate(getTxnValue.getSoapEnvelope().getSoapHeader().getWsseSecurity().getWsuTimestamp().getWsuCreated(), "yyyy-MM-dd"));
            paymentDetail.setResult(getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision());
            paymentDetail.setResultExplanation("Transaction PAID");
            // The transaction token is the gateway request id, the same value set as RequestID
            // above.
            paymentDetail.setTransactionToken(getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCRequestID());
        }else if(payStatus.equalsIgnoreCase("ACCEPT") && payReasonCode.equalsIgnoreCase("100")  && returnstatus.equalsIgnoreCase("holdSuccess")){
            CallLog.info(15, logStr + " - : " + "Inside holdSuccess Loop");
            paymentDetail.setPaymentGatewayId(String.valueOf(paymentBean.getPaymentGatewayId()));
            paymentDetail.setTransactionID(paymentBean.getTransactionId());
            paymentDetail.setOrderId(paymentBean.getOrderId());
            paymentDetail.setSuccess(true);
            paymentDetail.setPgResponseList(pgResponseList);
            paymentDetail.setTransactionStatus("Success");
            paymentDetail.setRequestID(getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCRequestID());
            paymentDetail.setTxnSettlementDate(convertStringToDate(getTxnValue.getSoapEnvelope().getSoapHeader().getWsseSecurity().getWsuTimestamp().getWsuCreated(), "yyyy-MM-dd"));
            paymentDetail.setResult(getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision());
            paymentDetail.setResultExplanation("Amount Blocked Successfully");
            paymentDetail.setTransactionToken(getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCRequestID());
        }else if(payStatus.equalsIgnoreCase("ACCEPT") && payReasonCode.equalsIgnoreCase("100")  && returnstatus.equalsIgnoreCase("amountReleased")){
            CallLog.info(15, logStr + " - : " + "Inside amountReleased Loop");
            paymentDetail.setPaymentGatewayId(String.valueOf(paymentBean.getPaymentGatewayId()));
            paymentDetail.setTransactionID(paymentBean.getTransactionId());
            paymentDetail.setOrderId(paymentBean.getOrderId());
            paymentDetail.setSuccess(true);
            paymentDetail.setPgResponseList(pgResponseList);
            paymentDetail.setTransactionStatus("Success");
            paymentDetail.setRequestID(getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCRequestID());
            paymentDetail.setTxnSettlementDate(convertStringToDate(getTxnValue.getSoapEnvelope().getSoapHeader().getWsseSecurity().getWsuTimestamp().getWsuCreated(), "yyyy-MM-dd"));
            paymentDetail.setResult(getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision());
            paymentDetail.setResultExplanation("Blocked Amount Released");
            paymentDetail.setTransactionToken(getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCRequestID());
        } else{
            CallLog.info(15, logStr + " - : " + "Inside else Loop");
            paymentDetail.setPaymentGatewayId(String.valueOf(paymentBean.getPaymentGatewayId()));
            paymentDetail.setTransactionID(paymentBean.getTransactionId());
            paymentDetail.setOrderId(paymentBean.getOrderId());
            paymentDetail.setTxnApprovalCode("");
            paymentDetail.setTransactionStatus("Failed");
            paymentDetail.setResultExplanation(returnstatus);
            // These four codes come from card-level results (enrolment, authorisation and fraud
            // screen), so the customer is asked to try another card. Other codes, such as
            // captureFailed, checkAndValidateAuthFailed or fromENROLLED, get the generic retry
            // text.
            if(returnstatus.equalsIgnoreCase("FraudCard") || returnstatus.equalsIgnoreCase("AuthorizationFailed")
                    || returnstatus.equalsIgnoreCase("fraudCheckFailed") || returnstatus.equalsIgnoreCase("VeResFailed")) {
                paymentDetail.setErrorMsg("Your Card Details are not authorized. Please try again with different Card.");
            }else {
                paymentDetail.setErrorMsg("Transaction failed, Please try again");
            }
            paymentDetail.setSuccess(false);
            paymentDetail.setPgResponseList(pgResponseList);
            // On failure Result carries the reason code, not the decision text used in the success
            // branches.
            paymentDetail.setResult(payReasonCode);
            // If no helper ran, or its reply could not be parsed, getTxnValue is null and no
            // request id is set.
            if (getTxnValue != null) {
                paymentDetail.setRequestID(getTxnValue.getSoapEnvelope().getSoapBody().getCReplyMessage().getCRequestID());
            }
        }
    }

    /**
     * Api calling to check ENROLLEDCARD
     */
    ITransactionProcessor checkENROLLEDCARD(PaymentRequest paymentgatewayinput, PGResponse pgResponse,  List<PGResponse> pgResponseList ) {
        // First leg of a new payment. It sends the enrolment check and branches on the enrolment
        // flag. Flag N with an ACCEPT decision leads to authorisation, then a fraud screen, then
        // possibly a reversal. Flag U or an empty flag stops with VeResFailed. Any other case
        // stops with fromENROLLED. It returns the last parsed reply kept in returnEnrollVal and
        // reports the outcome only through returnstatus.
        ITransactionProcessor checkedCARDENROLL = null;
        ITransactionProcessor checkAuthorizationResponse = null;
        ITransactionProcessor captureINPUTNOTEnrolledOUTPUT = null;
        ITransactionProcessor fraudCheckResponse = null;
        ITransactionProcessor returnEnrollVal = null;
        String authVal = null, VEResEnrolledDecision = null,checkAuthorizationDecision = null, checkAuthorizationReasonCode = null;
        String fraudCheckDecision = null, fraudCheckReasonCode = null, fraudCheckReasonCodeAfs = null;
        String fraudCheckSmartID = null;
        String fraudCheckINPUT = null;
        String fraudCheckOUTPUT = null;
        // getTxnValue receives the reversal replies. Those replies are not returned, so the caller
        // sees the fraud-check reply instead.
        ITransactionProcessor getTxnValue = null;
        try {
            String checkCARDENROLLINPUT = cardEnrollINPUTXML(paymentgatewayinput);
            CallLog.info(15, logStr + " -   payerAuthEnrollService INPUT :::");

            // The enrolment reply is not added to pgResponseList; only the authorisation,
            // fraud-check and reversal replies are recorded by this method.
            String checkCARDENROLLOUTPUT = payBank(checkCARDENROLLINPUT);
            // Escaped nested XML in the enrol reply is turned back into real elements before the
            // JSON conversion, so the nested fields map onto the bean. The test looks for the bare
            // substring "gt", so any reply containing those letters is rewritten. Only &gt; and
            // &lt; are unescaped; &amp; stays as it is.
            if (checkCARDENROLLOUTPUT.contains("gt")) {
                checkCARDENROLLOUTPUT = checkCARDENROLLOUTPUT.replaceAll("&gt;", ">");
                checkCARDENROLLOUTPUT = checkCARDENROLLOUTPUT.replaceAll("&lt;", "<");
            }
            CallLog.info(15, logStr + " -   payerAuthEnrollService OUTPUT :::" + checkCARDENROLLOUTPUT);
            try {
                // ApiOutput catches its own errors and returns null, so a reply that cannot be
                // mapped leaves checkedCARDENROLL null. The field read after it then throws, and
                // the outer catch returns null with returnstatus unchanged.
                checkedCARDENROLL = ApiOutput(checkCARDENROLLOUTPUT);
            } catch (Exception ex) {
                CallLog.info(15, logStr + " - : " + "payerAuthEnrollService - ex = " + ex);
                return checkedCARDENROLL;
            }
            returnEnrollVal = checkedCARDENROLL;
            VEResEnrolled = checkedCARDENROLL.getSoapEnvelope().getSoapBody().getCReplyMessage().getCPayerAuthEnrollReply().getCVeresEnrolled();
            // A missing flag becomes empty text, so the U-or-empty test below catches it rather
            // than throwing.
            VEResEnrolled = VEResEnrolled != null? (VEResEnrolled.trim()): "";
            authVal = checkedCARDENROLL.getSoapEnvelope().getSoapBody().getCReplyMessage().getCPayerAuthEnrollReply().getCAuthenticationPath();
            VEResEnrolledDecision = checkedCARDENROLL.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision();
            CallLog.info(15, logStr + " - : " + "VEResEnrolled = " + VEResEnrolled + " - : " + "VEResEnrolledDecision:" + VEResEnrolledDecision + " - : " + "authVal = " + authVal);
            // Both conditions are needed for the non-enrolled path. Flag N with any other decision
            // fails this test, is neither U nor empty, and so ends in the final else branch, the
            // same as an enrolled card.
            if (VEResEnrolled.equalsIgnoreCase("N") && VEResEnrolledDecision.equalsIgnoreCase("ACCEPT")) {
                // Authorisation request (ccAuthService) carrying billing data, card data and the
                // CVV, for the formatted amount.
                String checkAuthorization = checkAuthorizationINPUT(paymentgatewayinput);
                CallLog.info(15, logStr + " -   checkAuthorization INPUT (Not ENROLLED)  - ");

                String checkAuthorizationOUTPUT = payBank(checkAuthorization);
                CallLog.info(15, logStr + " -   checkAuthorization OUTPUT (Not ENROLLED) - " + checkAuthorizationOUTPUT);

                try {
                    checkAuthorizationResponse = ApiOutput(checkAuthorizationOUTPUT);
                    returnEnrollVal = checkAuthorizationResponse;

                    // Only this exact declaration string is removed before the reply text is
                    // stored on the response entry; any other form of XML declaration stays in the
                    // text.
                    String checkAuthorizationResp = checkAuthorizationOUTPUT.replace("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "");
                    pgResponse.setResponse(checkAuthorizationResp);
                    // Hit counts mark the step throughout this class: 1 for the authorisation, 2
                    // for the fraud check, 3 for a capture and 4 for a reversal.
                    pgResponse.setHitCount(1);
                    pgResponse.setRequestName("checkAuthorization Not-Enrolled OUTPUT");
                    pgResponse.setResponseDateTime(new Date());
                    pgResponseList.add(pgResponse);
                    // A new entry is needed because the one just added stays in the list; filling
                    // it again would overwrite the recorded authorisation reply.
                    pgResponse=new PGResponse();

                    checkAuthorizationDecision = checkAuthorizationResponse.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision();
                    checkAuthorizationReasonCode = checkAuthorizationResponse.getSoapEnvelope().getSoapBody().getCReplyMessage().getCReasonCode();
                    // The auth request id is written back on the request bean. releaseAmount and
                    // the capture helpers read it from there, so this must happen before any
                    // reversal below and before a later capture call.
                    paymentgatewayinput.setAuthReplyRequestID(checkAuthorizationResponse.getSoapEnvelope().getSoapBody().getCReplyMessage().getCRequestID());
                } catch (Exception ex) {
                    CallLog.info(15, logStr + " - : " + "checkAuthorization - ex = " + ex);
                }
                CallLog.info(15, logStr + " - : " + "checkAuthorizationDecision = " + checkAuthorizationDecision + " - : " + "checkAuthorizationReasonCode = " + checkAuthorizationReasonCode);
                // If the authorisation reply could not be read, the decision is still null and
                // this test throws. The outer catch then ends the method with returnstatus
                // unchanged and no fraud check sent.
                if (checkAuthorizationDecision.equalsIgnoreCase("ACCEPT") && checkAuthorizationReasonCode.equalsIgnoreCase("100")) {
                    // The fraud request uses the fraud credentials and fraud merchant id, and it
                    // passes the ECI from the enrolment reply as merchant-defined field 7.
                    fraudCheckINPUT = fraudCheckINPUTXML(paymentgatewayinput, checkedCARDENROLL);
                    CallLog.info(15, logStr + " Fraud Check INPUT (Not ENROLLED) - ");
                    fraudCheckOUTPUT = payBank(fraudCheckINPUT);
                    CallLog.info(15, logStr + " Fraud Check OUTPUT (Not ENROLLED) - " + fraudCheckOUTPUT);
                    try {
                        fraudCheckResponse = ApiOutput(fraudCheckOUTPUT);
                        returnEnrollVal = fraudCheckResponse;

                        String fraudCheck = fraudCheckOUTPUT.replace("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "");
                        pgResponse.setResponse(fraudCheck);
                        pgResponse.setHitCount(2);
                        pgResponse.setRequestName("Fraud Check Not-Enrolled OUTPUT");
                        pgResponse.setResponseDateTime(new Date());
                        pgResponseList.add(pgResponse);
                        pgResponse = null;

                        fraudCheckDecision = fraudCheckResponse.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision();
                        fraudCheckReasonCode = fraudCheckResponse.getSoapEnvelope().getSoapBody().getCReplyMessage().getCReasonCode();
                        // Three values must pass: the overall decision must be ACCEPT, and both
                        // the overall reason code and the fraud-screen (afs) reason code must be
                        // 100.
                        fraudCheckReasonCodeAfs = fraudCheckResponse.getSoapEnvelope().getSoapBody().getCReplyMessage().getCAfsReply().getCReasonCode();
                        if (fraudCheckDecision.equalsIgnoreCase("ACCEPT") && fraudCheckReasonCode.equalsIgnoreCase("100")  && fraudCheckReasonCodeAfs.equalsIgnoreCase("100")) {
                            // holdSuccess keeps the authorisation in place so that it can be
                            // captured later.
                            returnstatus = "holdSuccess";
                            CallLog.info(15, logStr + "holdSuccess (Not Enrolled) - " + returnstatus);
                            // In the no-markup case the hold is reversed as soon as the screen
                            // passes. returnstatus is set first, and releaseAmount then overwrites
                            // it with amountReleased or AmountReleaseFailed, so the result of the
                            // reversal decides the final code.
                            if (paymentgatewayinput.isNoMarkUpFraudCheckCase()) {
                                returnstatus = "amountReleased";
                                CallLog.info(15, logStr + "(Not Enrolled) Fraud check successfull for no markup no markdown case");
                                pgResponse = new PGResponse();
                                getTxnValue = releaseAmount(paymentgatewayinput, pgResponse, pgResponseList);
                            }
                        } else if (fraudCheckReasonCode.equalsIgnoreCase("481")) {
                            CallLog.info(15, logStr + "Fraud card (Not Enrolled)");
                            pgResponse = new PGResponse();
                            getTxnValue = releaseAmount(paymentgatewayinput, pgResponse, pgResponseList);
                            returnstatus = "FraudCard";
                        } else {
                            CallLog.info(15, logStr + "  ELSE Fraud check FAILED");
                            pgResponse = new PGResponse();
                            getTxnValue = releaseAmount(paymentgatewayinput,pgResponse,pgResponseList);
                            returnstatus = "fraudCheckFailed";
                        }
                    }catch(Exception ex) {
                        CallLog.info(15, logStr + "Fraud check exception occured - ex - " + ex);
                        // This test always holds here, because the catch sits inside the branch
                        // that already required ACCEPT and 100 and neither value changes in
                        // between. The hold is therefore reversed before the failure is marked.
                        if (checkAuthorizationDecision.equalsIgnoreCase("ACCEPT") && checkAuthorizationReasonCode.equalsIgnoreCase("100")) {
                            CallLog.info(15, logStr + "releasing blocked amount since fraud check failed");
                            pgResponse = new PGResponse();
                            getTxnValue = releaseAmount(paymentgatewayinput, pgResponse, pgResponseList);
                            returnstatus = "fraudCheckFailed";
                        }
                    }
                } else {
                    CallLog.info(15, logStr + "  Authorization FAILED");
                    returnstatus = "AuthorizationFailed";
                    CallLog.info(15, logStr + "Status - " + returnstatus);
                }
            } else if (VEResEnrolled.equalsIgnoreCase("U") || !(VEResEnrolled.length() > 0)) {
                CallLog.info(15, logStr + " - : " + "VEResEnrolled status us not N or not Y (U) = " + VEResEnrolled);
                returnstatus = "VeResFailed";
                CallLog.info(15, logStr + " -    $:Above Order :::" + returnstatus);
            } else {
                // The ACS URL, PaReq and XID are only logged here. makePayment reads them again
                // from the returned value, which on this path is still the enrolment reply.
                CallLog.info(15, logStr + " In ELSE ENROLLED ");
                String acsURL = null;
                String paReq = null;
                String xid = null;
                acsURL =(checkedCARDENROLL.getSoapEnvelope().getSoapBody().getCReplyMessage().getCPayerAuthEnrollReply().getCAcsURL());
                paReq = (checkedCARDENROLL.getSoapEnvelope().getSoapBody().getCReplyMessage().getCPayerAuthEnrollReply().getCPaReq());
                xid = (checkedCARDENROLL.getSoapEnvelope().getSoapBody().getCReplyMessage().getCPayerAuthEnrollReply().getCXid());
                returnstatus = "fromENROLLED";
                CallLog.info(15, logStr + "  : " + "acsURL = " + acsURL + "  : " + "xid = " + xid + "  : " + "paReq = " + paReq);
            }
        } catch (Exception e) {
            // Null replies or missing reply sections end here. returnstatus keeps whatever the
            // earlier steps of this method set, or stays empty.
            CallLog.info(15, logStr + " - : " + "main TRY ex: " + e);
        }
        return returnEnrollVal;
    }

    /**
     * Captures an existing authorisation for the full formatted amount, using the auth id that an
     * earlier hold stored on the request bean. An ACCEPT decision alone sets paidSuccess;
     * makePayment also requires reason code 100 before reporting success. Exceptions are logged
     * and whatever reply was parsed is returned.
     */
    ITransactionProcessor captureNotEnrolledCard(PaymentRequest paymentgatewayinput, PGResponse pgResponse, List<PGResponse> pgResponseList) {
        String authReplyRequestID = "";
        ITransactionProcessor captureINPUTNOTEnrolledOUTPUT = null;
        ITransactionProcessor returnEnrollVal  =	null;
        try {
            authReplyRequestID = paymentgatewayinput.getAuthReplyRequestID();
            String captureINPUTEnrolled = captureINPUTEnrolled(paymentgatewayinput, authReplyRequestID);
            CallLog.info(15, logStr + " -   CAPTURE Service INPUT (Not ENROLLED):::");
            String capturebankOUTPUT = payBank(captureINPUTEnrolled);
            CallLog.info(15, logStr + " -   CAPTURE Service OUTPUT (Not ENROLLED):::" + capturebankOUTPUT);
            // A reply that cannot be mapped comes back as null; the decision read below then
            // throws.
            captureINPUTNOTEnrolledOUTPUT = ApiOutput(capturebankOUTPUT);
            returnEnrollVal = captureINPUTNOTEnrolledOUTPUT;

            String capture = capturebankOUTPUT.replace("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "");
            pgResponse.setResponse(capture);
            pgResponse.setHitCount(3);
            pgResponse.setRequestName("CAPTURE-Not Enrolled");
            pgResponse.setResponseDateTime(new Date());
            pgResponseList.add(pgResponse);
            pgResponse = null;

            // When called from makePayment, returnstatus is empty at this point, so a null reply
            // that throws here leaves it empty and the payment fails with an empty explanation.
            if (captureINPUTNOTEnrolledOUTPUT.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision().equalsIgnoreCase("ACCEPT")) {
                returnstatus = "paidSuccess";
                CallLog.info(15, logStr + "captureNotEnrolledCard returnstatus (Not Enrolled):::" + returnstatus);
            } else {
                returnstatus = "CaptureFailed";
                CallLog.info(15, logStr + "else captureNotEnrolledCard returnstatus (Not Enrolled):::" + returnstatus);
            }
        }catch(Exception e) {
            CallLog.info(15, logStr + "exception occured in captureNotEnrolledCard - " + e);
        }
        return returnEnrollVal  ;
    }

    /**
     * Sends an authorisation reversal for the auth id on the bean and records the reply with hit
     * count 4. It writes amountReleased on ACCEPT and AmountReleaseFailed otherwise, overwriting
     * any code the caller set just before. Callers that need their own code assign it after this
     * returns.
     */
    private ITransactionProcessor releaseAmount(PaymentRequest paymentBean, PGResponse pgResponse, List<PGResponse> pgResponseList) {
        String authReplyRequestID = "",
                releaseAmountOUTPUT = "";
        ITransactionProcessor releaseAmountNOTEnrolledOUTPUT=null;
        ITransactionProcessor returnEnrollVal  =	null;
        try {
            authReplyRequestID = paymentBean.getAuthReplyRequestID();
            String releaseAmountINPUT = releaseAmountInput(paymentBean,authReplyRequestID);
            CallLog.info(15, logStr + " -   Release amount INPUT :::");
            releaseAmountOUTPUT = payBank(releaseAmountINPUT);
            CallLog.info(15, logStr + " -   Release amount OUTPUT :::" + releaseAmountOUTPUT);
            // Parsed before the entry is recorded, so a failed parse is still logged as raw text
            // above but the list entry is added regardless, with its reply text.
            releaseAmountNOTEnrolledOUTPUT = ApiOutput(releaseAmountOUTPUT);
            returnEnrollVal  = releaseAmountNOTEnrolledOUTPUT;

            String releaseAmt = releaseAmountOUTPUT.replace("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "");
            pgResponse.setResponse(releaseAmt);
            pgResponse.setHitCount(4);
            pgResponse.setRequestName("Release Amount");
            pgResponse.setResponseDateTime(new Date());
            pgResponseList.add(pgResponse);
            pgResponse = null;

            // Only the decision is tested; the reason code of the reversal reply is left to
            // makePayment.
            if(releaseAmountNOTEnrolledOUTPUT.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision().equalsIgnoreCase("ACCEPT")) {
                returnstatus = "amountReleased";
                CallLog.info(15, logStr + "Amount released successfully" );
            }else {
                returnstatus = "AmountReleaseFailed";
                CallLog.info(15, logStr + "Amount release Failed" );
            }
        } catch (Exception e) {
            CallLog.info(15, logStr + "exception occured in releaseAmount - " + e);
        }
        return returnEnrollVal;
    }

    /**
     * Same reversal request as releaseAmount; only the log text and the recorded request name
     * differ. checkpaRes uses it on its fraud-failure and exception paths.
     */
    private ITransactionProcessor releaseEnrolledAmount(PaymentRequest paymentBean, PGResponse pgResponse, List<PGResponse> pgResponseList) {
        String authReplyRequestID = "";
        ITransactionProcessor releaseAmountNOTEnrolledOUTPUT = null;
        ITransactionProcessor returnEnrollVal  =	null;
        try {
            authReplyRequestID = paymentBean.getAuthReplyRequestID();
            String releaseAmountINPUT = releaseAmountInput(paymentBean, authReplyRequestID);
            CallLog.info(15, logStr + " -   Release amount INPUT (ENROLLED):::");

            String releaseAmountOUTPUT = payBank(releaseAmountINPUT);
            CallLog.info(15, logStr + " -   Release amount OUTPUT (ENROLLED):::" + releaseAmountOUTPUT);
            // A null parsed reply throws on the decision read below; returnstatus then keeps the
            // code it had before this call.
            releaseAmountNOTEnrolledOUTPUT = ApiOutput(releaseAmountOUTPUT);
            returnEnrollVal = releaseAmountNOTEnrolledOUTPUT;

            String releaseAmt = releaseAmountOUTPUT.replace("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "");
            pgResponse.setResponse(releaseAmt);
            pgResponse.setHitCount(4);
            pgResponse.setRequestName("Release Amount - Enrolled");
            pgResponse.setResponseDateTime(new Date());
            pgResponseList.add(pgResponse);
            pgResponse = null;

            if (releaseAmountNOTEnrolledOUTPUT.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision().equalsIgnoreCase("ACCEPT")) {
                returnstatus = "amountReleased";
                CallLog.info(15, logStr + "Amount released (Enrolled) successfully");
            } else {
                returnstatus = "AmountReleaseFailed";
                CallLog.info(15, logStr + "Amount release Failed");
            }
        }catch(Exception e) {
            CallLog.info(15, logStr + "exception occured in releaseAmount NotEnrolledCard - " + e);
        }
        return returnEnrollVal;
    }

    /**
     * Joins the card and billing fields of the request into one string of ampersand-separated
     * key=value pairs. It encrypts that string through rbProperty with an AES key from the
     * payEncryDecry.key setting and writes the result to a file named after the XID. Example: an
     * XID of abc gives the encryDecry.param value followed by abc.dat. It returns what writeDate
     * reports, or false if any step throws.
     */
    boolean writeData(PaymentRequest paymentgatewayinput,String xid) {
        boolean writestatus=false;

        try{
            String key = getProperty("payEncryDecry.key");
            String fileLocationName=getProperty("encryDecry.param")+xid+".dat";
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(128);
            // The key is the raw bytes of the configured string in the platform default charset,
            // so its length in bytes must be a valid AES key size of 16, 24 or 32.
            Key aesKey = new SecretKeySpec(key.getBytes(), "AES");
            // With the bare name AES, the provider picks the default mode and padding.
            Cipher cipher = Cipher.getInstance("AES");
            // Values are joined exactly as they are: an ampersand or equals sign inside a value is
            // not escaped, and a null field becomes the text null.
            String textINPUTValue="TransactionID="+paymentgatewayinput.getTransactionId()+"&CardHolderName="+paymentgatewayinput.getCardHolderName()+"&lastName="+paymentgatewayinput.getL_name()+"&cardNum="+paymentgatewayinput.getCardNumber()+"&cardType="+paymentgatewayinput.getCardType()+"&cardExpMM="+paymentgatewayinput.getExpMonth()+"&cardExpYY="+paymentgatewayinput.getExpYear()+"&cardCvv="+paymentgatewayinput.getCvvNumber()+"&cardAddress="+paymentgatewayinput.getAddress()+"&cardStreet="+paymentgatewayinput.getStreet()+"&cardCity="+paymentgatewayinput.getCity()+"&cardEmail="+paymentgatewayinput.getEmail()+"&cardState="+paymentgatewayinput.getState()+"&cardCountry="+paymentgatewayinput.getCountry()+"&cardZip="+paymentgatewayinput.getZip()+"&cardCurrency="+paymentgatewayinput.getCurrency()+"&cardAmount="+paymentgatewayinput.getPgPaymentAmountStr();
            String encryptedText=rbProperty.encrypt(textINPUTValue,fileLocationName,cipher,aesKey);
            writestatus=rbProperty.writeDate(fileLocationName,encryptedText);
        }catch(Exception w){
            CallLog.info(15, logStr + " - : " + "ex-w- while writing data:" + w);
        }

        return writestatus;
    }

    /**
     * Capture ORDER
     */
    ITransactionProcessor captureORDER(PaymentRequest paymentgatewayinput) {
        // Captures using the request's getRequestID as the authorisation id, unlike the capture
        // helpers that use getAuthReplyRequestID. Success needs decision ACCEPT and 100 in both
        // the overall and the capture reason code, and sets ORDERCaptured; any other result sets
        // CapturedFailed. A reply that cannot be mapped leaves clearORDERCapture null, so the
        // first field read throws and the outer catch returns null.
        ITransactionProcessor clearORDERCapture = null, returnEnrollVal = null;
        String captureDecision = null, decisionReasonCode = null, capturedAmount = null;
        String cCcaptureReconID = null, capturereasonCode = null;
        try {
            String clearORDERCaptureINPUT = captureORDERINPUTXML(paymentgatewayinput);
            // This reply is not added to any response list; the method takes no list.
            String clearORDERCaptureOUTPUT = payBank(clearORDERCaptureINPUT);
            try {
                clearORDERCapture = ApiOutput(clearORDERCaptureOUTPUT);
                returnEnrollVal = clearORDERCapture;
            } catch (Exception ex) {
                CallLog.info(15, logStr + " - : " + "clearORDERCapture - ex = " + ex);
            }
            CallLog.info(15, logStr + " - : " + "clearORDERCapture = " + clearORDERCapture);
            captureDecision = clearORDERCapture.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision();
            decisionReasonCode = clearORDERCapture.getSoapEnvelope().getSoapBody().getCReplyMessage().getCReasonCode();
            capturereasonCode = clearORDERCapture.getSoapEnvelope().getSoapBody().getCReplyMessage().getCCcCaptureReply().getCReasonCode();
            capturedAmount = clearORDERCapture.getSoapEnvelope().getSoapBody().getCReplyMessage().getCCcCaptureReply().getCAmount();
            cCcaptureReconID = clearORDERCapture.getSoapEnvelope().getSoapBody().getCReplyMessage().getCCcCaptureReply().getCReconciliationID();

            if (captureDecision.equalsIgnoreCase("ACCEPT") && decisionReasonCode.equalsIgnoreCase("100") && capturereasonCode.equalsIgnoreCase("100")) {
                CallLog.info(15, logStr + " - : " + "ORDER CAPTURED DONE \n");
                returnstatus = "ORDERCaptured";
            } else {
                returnstatus = "CapturedFailed";
                CallLog.info(15, logStr + " -    $:Above Order :::" + returnstatus);
            }
        } catch (Exception e) {
            CallLog.info(15, logStr + " - : " + "main TRY ex: " + e);
        }
        return returnEnrollVal;
    }

    /**
     * Posts the request text to the URL from the payAuthURL setting with a text/plain content type
     * and no-cache header, and returns the response body as a string. Errors from the settings
     * lookup or the HTTP call are logged.
     */
    public String payBank(String input) {
        // Null input is sent as an empty body; any other input has leading and trailing whitespace
        // trimmed first.
        input = input != null?input.trim():"";
        HttpResponse<String> response = null;
        String s = "";
        try {
            s = getProperty("cybsersource.payAuthURL");
            response = Unirest.post(s)
                    .header("content-type", "text/plain")
                    .header("cache-control", "no-cache")
                    .body(input)
                    .asString();
        }catch(Exception e) {
            e.printStackTrace();
            CallLog.info(15, logStr + " - :" + "communicatint with Bank:" + e);
        }
        return response.getBody();
    }

    /**
     * Converts the reply XML to JSON with org.json, pretty-prints it and lets Jackson bind it to
     * ITransactionProcessor. org.json keeps each element's prefixed name as the JSON key, so the
     * bean's property names must match those keys. Any failure in conversion or binding is logged
     * and null is returned, so callers get null rather than an exception.
     */
    public ITransactionProcessor ApiOutput(String inputXML) {
        ITransactionProcessor outputBean = null;
        String res ="";
        try{
            // The parameter hides the static inputXML field; this method neither reads nor changes
            // that field.
            JSONObject xmlJSONObj = XML.toJSONObject(inputXML);
            String jsonPrettyPrintString = xmlJSONObj.toString(PRETTY_PRINT_INDENT_FACTOR);
            res = jsonPrettyPrintString;
            ObjectMapper mapper = null;
            outputBean = new ObjectMapper().readValue(res, ITransactionProcessor.class);
        }catch(Exception e) {
            CallLog.info(15, logStr + " - : " + "ApiOutput Exception" + e);
        }
        return outputBean;
    }

    /**
     * payerAuthEnrollService XML
     */
    String cardEnrollINPUTXML(PaymentRequest paymentgatewayinput) {
        // Builds the enrolment-check request. The envelope start is assembled from six settings:
        // header1, the user name, header2, the password, header3 and the body message. The closing
        // tags at the end assume those settings open soapenv:Envelope, soapenv:Body and
        // requestMessage. If a setting is missing or empty, getProperty throws, the catch logs it,
        // and the text built so far is returned and sent.
        String cardEnrollINPUTXM = null;
        String cardType = paymentgatewayinput.getCardType();
        StringBuffer stringbuffer = new StringBuffer();
        try {
            stringbuffer.append(getProperty("cybsersource.header1"));
            stringbuffer.append(getProperty("cybsersource.header.userName"));
            stringbuffer.append(getProperty("cybsersource.header2"));
            stringbuffer.append(getProperty("cybsersource.header.password"));
            stringbuffer.append(getProperty("cybsersource.header3"));
            stringbuffer.append(getProperty("cybsersource.body.message"));
            // The enrolment request takes its merchant id from the CyberSource.merchantId setting,
            // while the authorisation, capture and reversal builders reuse the user-name setting.
            stringbuffer.append("<merchantID>" + getProperty("CyberSource.merchantId") +"</merchantID>");
            // xmlValue escapes each value, so a name containing an ampersand stays well-formed; a
            // null field is sent as the text null.
            stringbuffer.append("<merchantReferenceCode>" + xmlValue(paymentgatewayinput.getTransactionId()) +"</merchantReferenceCode>");
            stringbuffer.append("<purchaseTotals><currency>" + xmlValue(paymentgatewayinput.getCurrency()) +  "</currency>");
            stringbuffer.append("<grandTotalAmount>" + xmlValue(paymentgatewayinput.getPgPaymentAmountStr()) +"</grandTotalAmount></purchaseTotals>");
            stringbuffer.append("<card>");
            stringbuffer.append("<accountNumber>" + xmlValue(paymentgatewayinput.getCardNumber()) + "</accountNumber>");
            stringbuffer.append("<expirationMonth>" + xmlValue(paymentgatewayinput.getExpMonth()) + "</expirationMonth>");
            stringbuffer.append("<expirationYear>" + xmlValue(paymentgatewayinput.getExpYear()) + "</expirationYear>");
            stringbuffer.append("<cardType>" + xmlValue(cardType) + "</cardType>");
            stringbuffer.append("</card>");
            // Only the enrolment service runs. This request carries no billing data and no CVV.
            stringbuffer.append("<payerAuthEnrollService run='true'></payerAuthEnrollService></requestMessage></soapenv:Body></soapenv:Envelope>");

        } catch (Exception ex) {
            CallLog.info(15, logStr + " - :" + "cardEnrollINPUTXML ex = " + ex);
        }
        cardEnrollINPUTXM = stringbuffer.toString();
        return cardEnrollINPUTXM;
    }

    /**
     * checkAuthorization XML
     */
    String checkAuthorizationINPUT(PaymentRequest paymentgatewayinput) {
        // Builds the authorisation-only request used for cards whose enrolment flag is N. It has
        // the same envelope and the user-name setting as merchant id, the full billing block, the
        // card with CVV and card type, and ccAuthService.
        String checkAuthorizationINPUTM = null;
        String cardType = paymentgatewayinput.getCardType();
        StringBuffer stringbuffer = new StringBuffer();
        try {
            stringbuffer.append(getProperty("cybsersource.header1"));
            stringbuffer.append(getProperty("cybsersource.header.userName"));
            stringbuffer.append(getProperty("cybsersource.header2"));
            stringbuffer.append(getProperty("cybsersource.header.password"));
            stringbuffer.append(getProperty("cybsersource.header3"));
            stringbuffer.append(getProperty("cybsersource.body.message"));
            stringbuffer.append("<merchantID>"+ getProperty("cybsersource.header.userName") +"</merchantID>");
            stringbuffer.append("<merchantReferenceCode>"+ xmlValue(paymentgatewayinput.getTransactionId()) +"</merchantReferenceCode>");
            stringbuffer.append("<billTo>");
            stringbuffer.append("<firstName>"+ xmlValue(paymentgatewayinput.getCardHolderName()) +"</firstName>");
            stringbuffer.append("<lastName>"+ xmlValue(paymentgatewayinput.getL_name()) +"</lastName>");
            stringbuffer.append("<street1>"+ xmlValue(paymentgatewayinput.getStreet()) +"</street1>");
            stringbuffer.append("<city>"+ xmlValue(paymentgatewayinput.getCity()) +"</city>");
            stringbuffer.append("<state>"+ xmlValue(paymentgatewayinput.getState()) +"</state>");
            stringbuffer.append("<postalCode>"+ xmlValue(paymentgatewayinput.getZip()) +"</postalCode>");
            stringbuffer.append("<country>"+ xmlValue(paymentgatewayinput.getCountry()) +"</country>");
            stringbuffer.append("<email>"+ xmlValue(paymentgatewayinput.getEmail()) +"</email>");
            // The billing block is the same in the authorisation, validation and both fraud
            // requests, so a change to one usually needs the same change in the others.
            stringbuffer.append("<ipAddress>"+ xmlValue(paymentgatewayinput.getIPAddress()) +"</ipAddress>");
            stringbuffer.append("</billTo>");
            stringbuffer.append("<purchaseTotals><currency>"+ xmlValue(paymentgatewayinput.getCurrency()) +  "</currency>");
            stringbuffer.append("<grandTotalAmount>"+ xmlValue(paymentgatewayinput.getPgPaymentAmountStr()) +"</grandTotalAmount></purchaseTotals>");
            stringbuffer.append("<card>");
            stringbuffer.append("<accountNumber>"+ xmlValue(paymentgatewayinput.getCardNumber()) + "</accountNumber>");
            stringbuffer.append("<expirationMonth>"+ xmlValue(paymentgatewayinput.getExpMonth()) + "</expirationMonth>");
            stringbuffer.append("<expirationYear>"+ xmlValue(paymentgatewayinput.getExpYear()) + "</expirationYear>");
            stringbuffer.append("<cvNumber>"+ xmlValue(paymentgatewayinput.getCvvNumber()) +"</cvNumber>");
            stringbuffer.append("<cardType>"+ xmlValue(cardType) +"</cardType>");
            stringbuffer.append("</card>");
            stringbuffer.append("<ccAuthService run='true'/>");
            stringbuffer.append("</requestMessage></soapenv:Body></soapenv:Envelope>");

        } catch (Exception ex) {
            CallLog.info(15, logStr + " checkAuthorizationINPUT - : " + "ex = " + ex);
        }
        checkAuthorizationINPUTM = stringbuffer.toString();
        return checkAuthorizationINPUTM;
    }

    /**
     * fraudCheckINPUT XML
     */
    String fraudCheckINPUTXML(PaymentRequest paymentgatewayinput, ITransactionProcessor checkedCARDENROLL) {
        // Builds the fraud-screen request for the non-enrolled path, using the fraud credentials
        // and fraud merchant id. Merchant-defined fields 1 to 10, 17, 18, 21 and 24 are always
        // written; more fields depend on getProductType. Example: type 11 gets the travel block
        // for types 0 and 11 and then ids 34, 63, 66 and 67, so id 34 appears twice, first empty
        // and then Y.
        String fraudCheckInput = null;
        String cardType = paymentgatewayinput.getCardType();
        StringBuffer stringbuffer = new StringBuffer();
        try {
            stringbuffer.append(getProperty("cybsersource.header1"));
            stringbuffer.append(getProperty("cybsersource.header.fraudUserName"));
            stringbuffer.append(getProperty("cybsersource.header2"));
            stringbuffer.append(getProperty("cybsersource.header.fraudPassword"));
            stringbuffer.append(getProperty("cybsersource.header3"));
            stringbuffer.append(getProperty("cybsersource.body.message"));
            stringbuffer.append("<merchantID>"+ getProperty("CyberSource.fraud.merchantId") +"</merchantID>");
            stringbuffer.append("<merchantReferenceCode>"+ xmlValue(paymentgatewayinput.getTransactionId()) +"</merchantReferenceCode>");
            stringbuffer.append("<billTo>");
            stringbuffer.append("<firstName>"+ xmlValue(paymentgatewayinput.getCardHolderName()) +"</firstName>");
            stringbuffer.append("<lastName>"+ xmlValue(paymentgatewayinput.getL_name()) +"</lastName>");
            stringbuffer.append("<street1>"+ xmlValue(paymentgatewayinput.getStreet()) +"</street1>");
            stringbuffer.append("<city>"+ xmlValue(paymentgatewayinput.getCity()) +"</city>");
            stringbuffer.append("<state>"+ xmlValue(paymentgatewayinput.getState()) +"</state>");
            stringbuffer.append("<postalCode>"+ xmlValue(paymentgatewayinput.getZip()) +"</postalCode>");
            stringbuffer.append("<country>"+ xmlValue(paymentgatewayinput.getCountry()) +"</country>");
            stringbuffer.append("<email>"+ xmlValue(paymentgatewayinput.getEmail()) +"</email>");
            stringbuffer.append("<ipAddress>"+ xmlValue(paymentgatewayinput.getIPAddress()) +"</ipAddress>");
            stringbuffer.append("</billTo>");
            stringbuffer.append("<purchaseTotals><currency>"+ xmlValue(paymentgatewayinput.getCurrency()) + "</currency>");
            stringbuffer.append("<grandTotalAmount>"+ xmlValue(paymentgatewayinput.getPgPaymentAmountStr()) +"</grandTotalAmount></purchaseTotals>");
            stringbuffer.append("<card>");
            stringbuffer.append("<accountNumber>"+ xmlValue(paymentgatewayinput.getCardNumber()) + "</accountNumber>");
            stringbuffer.append("<expirationMonth>"+ xmlValue(paymentgatewayinput.getExpMonth()) +"</expirationMonth>");
            stringbuffer.append("<expirationYear>"+ xmlValue(paymentgatewayinput.getExpYear()) +"</expirationYear>");
            stringbuffer.append("</card>");
            // Whether the decision manager is enabled comes from a setting and is sent exactly as
            // written.
            stringbuffer.append("<decisionManager><enabled>" + getProperty("cybsersource.decisionmanagerAuthstatus") +"</enabled></decisionManager>");
            stringbuffer.append("<merchantDefinedData>");
            stringbuffer.append("<mddField id='1'></mddField>");
            stringbuffer.append("<mddField id='2'>" +xmlValue(paymentgatewayinput.getAgencyCountryCode())+ "</mddField>");
            stringbuffer.append("<mddField id='3'></mddField>");
            stringbuffer.append("<mddField id='4'></mddField>");
            stringbuffer.append("<mddField id='5'>WC</mddField>");
            stringbuffer.append("<mddField id='6'>"+xmlValue(paymentgatewayinput.getCardBinNo())+"</mddField>");
            // checkedCARDENROLL must be a parsed enrolment reply. A null here throws, and the
            // catch returns the text built up to this field.
            stringbuffer.append("<mddField id='7'>"+ xmlValue(checkedCARDENROLL.getSoapEnvelope().getSoapBody().getCReplyMessage().getCPayerAuthEnrollReply().getCEci()) +"</mddField>");
            stringbuffer.append("<mddField id='8'></mddField>");
            stringbuffer.append("<mddField id='9'></mddField>");
            stringbuffer.append("<mddField id='10'></mddField>");
            stringbuffer.append("<mddField id='17'>" + xmlValue(paymentgatewayinput.getCurrency()) + "</mddField>");
            stringbuffer.append("<mddField id='18'>" + xmlValue(paymentgatewayinput.getPgPaymentAmountStr()) + "</mddField>");
            stringbuffer.append("<mddField id='21'>"+ xmlValue(paymentgatewayinput.getAgentId()) + "</mddField>");
            stringbuffer.append("<mddField id='24'>"+ xmlValue(paymentgatewayinput.getCardHolderName()) + "</mddField>");

            // getProductType is compared with equals on the returned value, so a null product type
            // throws here and the request is cut short before the closing tags.
            if(paymentgatewayinput.getProductType().equals("0") || paymentgatewayinput.getProductType().equals("11") ) {
                stringbuffer.append("<mddField id='11'>" + xmlValue(paymentgatewayinput.getClassOfTravel())  + "</mddField>");
                stringbuffer.append("<mddField id='12'></mddField>");
                stringbuffer.append("<mddField id='13'>" + xmlValue(paymentgatewayinput.getOriginAirportCode()) + "</mddField>");
                stringbuffer.append("<mddField id='14'>" + xmlValue(paymentgatewayinput.getDestAirportCode()) + "</mddField>");
                stringbuffer.append("<mddField id='15'>" + xmlValue(paymentgatewayinput.getOriginCountryCode()) + "</mddField>");
                stringbuffer.append("<mddField id='16'>" + xmlValue(paymentgatewayinput.getDestCountryCode()) + "</mddField>");
                stringbuffer.append("<mddField id='19'></mddField>");
                stringbuffer.append("<mddField id='20'></mddField>");
                stringbuffer.append("<mddField id='22'></mddField>");
                stringbuffer.append("<mddField id='23'></mddField>");
                stringbuffer.append("<mddField id='25'></mddField>");
                stringbuffer.append("<mddField id='26'>" + xmlValue(paymentgatewayinput.getNoOfPassenger()) + "</mddField>");
                stringbuffer.append("<mddField id='27'></mddField>");
                stringbuffer.append("<mddField id='28'></mddField>");
                stringbuffer.append("<mddField id='29'></mddField>");
                stringbuffer.append("<mddField id='30'></mddField>");
                stringbuffer.append("<mddField id='31'></mddField>");
                stringbuffer.append("<mddField id='32'></mddField>");
                stringbuffer.append("<mddField id='33'></mddField>");
                stringbuffer.append("<mddField id='34'></mddField>");
                stringbuffer.append("<mddField id='35'></mddField>");
                stringbuffer.append("<mddField id='36'></mddField>");
                stringbuffer.append("<mddField id='37'></mddField>");
                stringbuffer.append("<mddField id='38'></mddField>");
                stringbuffer.append("<mddField id='39'>Prime Ticket</mddField>");
                stringbuffer.append("<mddField id='40'></mddField>");
                stringbuffer.append("<mddField id='41'></mddField>");
                stringbuffer.append("<mddField id='42'></mddField>");
                stringbuffer.append("<mddField id='43'></mddField>");
                stringbuffer.append("<mddField id='44'></mddField>");

                // Type 11 adds its four extra fields after the shared travel block, inside the
                // type 0/11 branch, so they are never written for other types.
                if(paymentgatewayinput.getProductType().equals("11")) {
                    stringbuffer.append("<mddField id='34'>Y</mddField>");
                    stringbuffer.append("<mddField id='63'>" + xmlValue(paymentgatewayinput.getClientNamePolicy()) +  "</mddField>");
                    stringbuffer.append("<mddField id='66'>" + xmlValue(paymentgatewayinput.getCurrency()) +  "</mddField>");
                    stringbuffer.append("<mddField id='67'>" + xmlValue(paymentgatewayinput.getPgPaymentAmountStr()) +  "</mddField>");
                }
            }
            // The three type checks are separate if statements, but each compares against a
            // different literal, so at most one of the blocks (0/11, 1 or 3) is added.
            if(paymentgatewayinput.getProductType().equals("1")) {
                stringbuffer.append("<mddField id='39'>Prime Ticket</mddField>");
                stringbuffer.append("<mddField id='45'>"+ xmlValue(paymentgatewayinput.getHotelName()) +"</mddField>");
                stringbuffer.append("<mddField id='46'>"+ xmlValue(paymentgatewayinput.getHotelCity()) +"</mddField>");
                stringbuffer.append("<mddField id='47'>"+ xmlValue(paymentgatewayinput.getCheckInDate()) +"</mddField>");
                stringbuffer.append("<mddField id='48'>"+ xmlValue(paymentgatewayinput.getCheckOutDate()) +"</mddField>");
                stringbuffer.append("<mddField id='49'>"+ xmlValue(paymentgatewayinput.getNoOfRooms()) +"</mddField>");
                stringbuffer.append("<mddField id='50'>"+ xmlValue(paymentgatewayinput.getNoOfAdultsHotel()) +"</mddField>");
                stringbuffer.append("<mddField id='51'>"+ xmlValue(paymentgatewayinput.getNoOfChildrenHotel()) +"</mddField>");
                stringbuffer.append("<mddField id='52'></mddField>");
                stringbuffer.append("<mddField id='53'>"+ xmlValue(paymentgatewayinput.getClientNameHotel()) +"</mddField>");
                stringbuffer.append("<mddField id='54'>"+ xmlValue(paymentgatewayinput.getClientContactNoHotel()) +"</mddField>");
                stringbuffer.append("<mddField id='55'>"+ xmlValue(paymentgatewayinput.getClientEmailHotel()) +"</mddField>");
            }
            // Type 3 sends the policy fields; field 65 takes the request's email, the same value
            // as the billing email.
            if(paymentgatewayinput.getProductType().equals("3")) {
                stringbuffer.append("<mddField id='39'>Prime Ticket</mddField>");
                stringbuffer.append("<mddField id='56'>"+ xmlValue(paymentgatewayinput.getPolicyName()) +"</mddField>");
                stringbuffer.append("<mddField id='57'>"+ xmlValue(paymentgatewayinput.getPolicyDestCity()) +"</mddField>");
                stringbuffer.append("<mddField id='58'>"+ xmlValue(paymentgatewayinput.getPolicyStartDate()) +"</mddField>");
                stringbuffer.append("<mddField id='59'>"+ xmlValue(paymentgatewayinput.getPolicyEndDate()) +"</mddField>");
                stringbuffer.append("<mddField id='60'></mddField>");
                stringbuffer.append("<mddField id='61'></mddField>");
                stringbuffer.append("<mddField id='62'></mddField>");
                stringbuffer.append("<mddField id='63'>"+ xmlValue(paymentgatewayinput.getClientNamePolicy()) +"</mddField>");
                stringbuffer.append("<mddField id='64'>"+ xmlValue(paymentgatewayinput.getClientContactNoPolicy()) +"</mddField>");
                stringbuffer.append("<mddField id='65'>"+ xmlValue(paymentgatewayinput.getEmail()) +"</mddField>");
                stringbuffer.append("<mddField id='66'>"+ xmlValue(paymentgatewayinput.getCurrency()) +"</mddField>");
                stringbuffer.append("<mddField id='67'>"+ xmlValue(paymentgatewayinput.getPgPaymentAmountStr()) +"</mddField>");
            }
            stringbuffer.append("</merchantDefinedData>");
            // afsService runs the fraud screen. The device fingerprint id sent with it is the
            // value of getDatevalue.
            stringbuffer.append("<afsService run='true' />");
            stringbuffer.append("<deviceFingerprintID>" + xmlValue(paymentgatewayinput.getDatevalue()) + "</deviceFingerprintID>");
            stringbuffer.append("</requestMessage></soapenv:Body></soapenv:Envelope>");
        } catch (Exception ex) {
            CallLog.info(15, logStr + " fraudCheck- : " + "ex = " + ex);
        }
        fraudCheckInput = stringbuffer.toString();
        return fraudCheckInput;
    }

    /**
     * captureINPUTCAPTURE XML
     */

    String captureORDERINPUTXML(PaymentRequest paymentgatewayinput) {
        // Builds a capture request whose authRequestID is getRequestID from the bean; in this
        // class only captureORDER calls it.
        String captureORDERINPUTXMLXM = null;
        StringBuffer stringbuffer = new StringBuffer();
        try {
            stringbuffer.append(getProperty("cybsersource.header1"));
            stringbuffer.append(getProperty("cybsersource.header.userName"));
            stringbuffer.append(getProperty("cybsersource.header2"));
            stringbuffer.append(getProperty("cybsersource.header.password"));
            stringbuffer.append(getProperty("cybsersource.header3"));
            stringbuffer.append(getProperty("cybsersource.body.message"));
            stringbuffer.append("<merchantID>"+ getProperty("cybsersource.header.userName") +"</merchantID>");
            stringbuffer.append("<merchantReferenceCode>"+ xmlValue(paymentgatewayinput.getTransactionId()) + "</merchantReferenceCode>");
            stringbuffer.append("<purchaseTotals>");
            stringbuffer.append("<currency>"+ xmlValue(paymentgatewayinput.getCurrency()) +"</currency>");
            stringbuffer.append("<grandTotalAmount>"+ xmlValue(paymentgatewayinput.getPgPaymentAmountStr()) +"</grandTotalAmount>");
            stringbuffer.append("</purchaseTotals>");
            stringbuffer.append("<ccCaptureService run='true'>");
            // The capture amount is the full formatted payment amount, never a partial one.
            stringbuffer.append("<authRequestID>"+ xmlValue(paymentgatewayinput.getRequestID()) +"</authRequestID>");
            stringbuffer.append("</ccCaptureService></requestMessage></soapenv:Body></soapenv:Envelope>");
        } catch (Exception ex) {
            CallLog.info(15, logStr + " - : " + "Capture ORDER ex = " + ex);
        }
        CallLog.info(15, logStr + " - : - : " + "cardEnrollINPUTXML = ");
        captureORDERINPUTXMLXM = stringbuffer.toString();
        return captureORDERINPUTXMLXM;
    }

    /**
     * CheckAndValidate Auth XML
     */
    String checkAndValidateAuth(PaymentRequest paymentgatewayinput) {
        // Builds one request that runs both authorisation and PARes validation: the billing block,
        // the card with CVV, ccAuthService, and payerAuthValidateService carrying the signed PARes
        // from getPares. checkpaRes reads the ccAuthReply and payerAuthValidateReply sections of
        // that single reply.
        String checkAndValidateAuthXML = null;
        StringBuffer stringbuffer = new StringBuffer();
        try {
            CallLog.info(15, logStr + " : checkPARESINPUTXML getExpMonth = " + paymentgatewayinput.getExpMonth());
            CallLog.info(15, logStr + " : checkPARESINPUTXML getExpYear = " + paymentgatewayinput.getExpYear());
            stringbuffer.append(getProperty("cybsersource.header1"));
            stringbuffer.append(getProperty("cybsersource.header.userName"));
            stringbuffer.append(getProperty("cybsersource.header2"));
            stringbuffer.append(getProperty("cybsersource.header.password"));
            stringbuffer.append(getProperty("cybsersource.header3"));
            stringbuffer.append(getProperty("cybsersource.body.message"));
            stringbuffer.append("<merchantID>"+ getProperty("cybsersource.header.userName") +"</merchantID>");
            stringbuffer.append("<merchantReferenceCode>"+ xmlValue(paymentgatewayinput.getTransactionId()) +"</merchantReferenceCode>");
            stringbuffer.append("<billTo>");
            stringbuffer.append("<firstName>"+ xmlValue(paymentgatewayinput.getCardHolderName()) +"</firstName>");
            stringbuffer.append("<lastName>"+ xmlValue(paymentgatewayinput.getL_name()) +"</lastName>");
            stringbuffer.append("<street1>"+ xmlValue(paymentgatewayinput.getStreet()) +"</street1>");
            stringbuffer.append("<city>"+ xmlValue(paymentgatewayinput.getCity()) +"</city>");
            stringbuffer.append("<state>"+ xmlValue(paymentgatewayinput.getState()) +"</state>");
            stringbuffer.append("<postalCode>"+ xmlValue(paymentgatewayinput.getZip()) +"</postalCode>");
            stringbuffer.append("<country>"+ xmlValue(paymentgatewayinput.getCountry()) +"</country>");
            stringbuffer.append("<email>"+ xmlValue(paymentgatewayinput.getEmail()) +"</email>");
            stringbuffer.append("<ipAddress>"+ xmlValue(paymentgatewayinput.getIPAddress()) +"</ipAddress>");
            stringbuffer.append("</billTo>");
            stringbuffer.append("<purchaseTotals>");
            stringbuffer.append("<currency>"+ xmlValue(paymentgatewayinput.getCurrency()) +"</currency>" );
            stringbuffer.append("<grandTotalAmount>"+ xmlValue(paymentgatewayinput.getPgPaymentAmountStr())+ "</grandTotalAmount>");
            stringbuffer.append("</purchaseTotals>");
            stringbuffer.append("<card>");
            stringbuffer.append("<accountNumber>"+ xmlValue(paymentgatewayinput.getCardNumber()) +"</accountNumber>");
            stringbuffer.append("<expirationMonth>"+ xmlValue(paymentgatewayinput.getExpMonth()) +"</expirationMonth>");
            stringbuffer.append("<expirationYear>"+ xmlValue(paymentgatewayinput.getExpYear()) +"</expirationYear>");
            stringbuffer.append("<cvNumber>"+ xmlValue(paymentgatewayinput.getCvvNumber()) +"</cvNumber>");
            stringbuffer.append("<cardType>"+ xmlValue(paymentgatewayinput.getCardType()) +"</cardType>");
            stringbuffer.append("</card>");
            stringbuffer.append("<ccAuthService run='true' />");
            stringbuffer.append("<payerAuthValidateService run='true'>");
            // The PARes is escaped like every other value, so characters such as < or & in it are
            // sent as entities.
            stringbuffer.append("<signedPARes>"+ xmlValue(paymentgatewayinput.getPares()) + "</signedPARes>");
            stringbuffer.append("</payerAuthValidateService></requestMessage></soapenv:Body></soapenv:Envelope>");
        } catch (Exception ex) {
            CallLog.info(15, logStr + " - : " + "checkAndValidateAuth ex = " + ex);
        }
        checkAndValidateAuthXML = stringbuffer.toString();
        return checkAndValidateAuthXML;
    }

    /**
     * fraudCheckReq  XMl
     */

    String fraudCheckReqXML(PaymentRequest paymentgatewayinput, ITransactionProcessor checkAndValidateAuthResult) {
        // Builds the fraud-screen request for the enrolled path. It matches fraudCheckINPUTXML
        // except in two places. Field 7 takes the raw ECI from the validation reply instead of the
        // enrolment ECI. For product types 0 and 11, field 7 is written a second time inside the
        // travel block.
        String fraudCheckReqXMLM = null;
        String cardNumber = paymentgatewayinput.getCardNumber();
        StringBuffer stringbuffer = new StringBuffer();
        try {
            CallLog.info(15, logStr + " : createINPUTEnrollAuthReqXML getExpMonth = " + paymentgatewayinput.getExpMonth());
            CallLog.info(15, logStr + " : createINPUTEnrollAuthReqXML getExpYear = " + paymentgatewayinput.getExpYear());
            stringbuffer.append(getProperty("cybsersource.header1"));
            stringbuffer.append(getProperty("cybsersource.header.fraudUserName"));
            stringbuffer.append(getProperty("cybsersource.header2"));
            stringbuffer.append(getProperty("cybsersource.header.fraudPassword"));
            stringbuffer.append(getProperty("cybsersource.header3"));
            stringbuffer.append(getProperty("cybsersource.body.message"));
            stringbuffer.append("<merchantID>"+ getProperty("CyberSource.fraud.merchantId") +"</merchantID>");
            stringbuffer.append("<merchantReferenceCode>"+ xmlValue(paymentgatewayinput.getTransactionId()) +"</merchantReferenceCode>");
            stringbuffer.append("<billTo>");
            stringbuffer.append("<firstName>"+ xmlValue(paymentgatewayinput.getCardHolderName()) +"</firstName>");
            stringbuffer.append("<lastName>"+ xmlValue(paymentgatewayinput.getL_name()) +"</lastName>");
            stringbuffer.append("<street1>"+ xmlValue(paymentgatewayinput.getStreet()) +"</street1>");
            stringbuffer.append("<city>"+ xmlValue(paymentgatewayinput.getCity()) +"</city>");
            stringbuffer.append("<state>"+ xmlValue(paymentgatewayinput.getState()) +"</state>");
            stringbuffer.append("<postalCode>"+ xmlValue(paymentgatewayinput.getZip()) +"</postalCode>");
            stringbuffer.append("<country>"+ xmlValue(paymentgatewayinput.getCountry()) +"</country>");
            stringbuffer.append("<email>"+ xmlValue(paymentgatewayinput.getEmail()) +"</email>");
            stringbuffer.append("<ipAddress>"+ xmlValue(paymentgatewayinput.getIPAddress()) +"</ipAddress>");
            stringbuffer.append("</billTo>");
            stringbuffer.append("<purchaseTotals>");
            stringbuffer.append("<currency>"+ xmlValue(paymentgatewayinput.getCurrency()) +"</currency>");
            stringbuffer.append("<grandTotalAmount>"+ xmlValue(paymentgatewayinput.getPgPaymentAmountStr()) +"</grandTotalAmount>");
            stringbuffer.append("</purchaseTotals>");
            stringbuffer.append("<card>");
            stringbuffer.append("<accountNumber>"+ xmlValue(paymentgatewayinput.getCardNumber()) +"</accountNumber>");
            stringbuffer.append("<expirationMonth>"+ xmlValue(paymentgatewayinput.getExpMonth()) +"</expirationMonth>");
            stringbuffer.append("<expirationYear>"+ xmlValue(paymentgatewayinput.getExpYear()) +"</expirationYear>");
            stringbuffer.append("</card>");
            stringbuffer.append("<decisionManager><enabled>" + getProperty("cybsersource.decisionmanagerAuthstatus") +"</enabled></decisionManager>");
            stringbuffer.append("<merchantDefinedData>");
            stringbuffer.append("<mddField id='1'></mddField>");
            stringbuffer.append("<mddField id='2'>"+xmlValue(paymentgatewayinput.getAgencyCountryCode())+"</mddField>");
            stringbuffer.append("<mddField id='3'></mddField>");
            stringbuffer.append("<mddField id='4'></mddField>");
            stringbuffer.append("<mddField id='5'>WC</mddField>");
            stringbuffer.append("<mddField id='6'>"+xmlValue(paymentgatewayinput.getCardBinNo())+"</mddField>");
            // A null validation result throws here, and the catch returns the request built up to
            // this point.
            stringbuffer.append("<mddField id='7'>"+ xmlValue(checkAndValidateAuthResult.getSoapEnvelope().getSoapBody().getCReplyMessage().getCPayerAuthValidateReply().getCEciRaw()) + "</mddField>");
            stringbuffer.append("<mddField id='8'></mddField>");
            stringbuffer.append("<mddField id='9'></mddField>");
            stringbuffer.append("<mddField id='10'></mddField>");
            stringbuffer.append("<mddField id='17'>"+ xmlValue(paymentgatewayinput.getCurrency()) +"</mddField>");
            stringbuffer.append("<mddField id='18'>"+ xmlValue(paymentgatewayinput.getPgPaymentAmountStr()) +"</mddField>");
            stringbuffer.append("<mddField id='21'>"+ xmlValue(paymentgatewayinput.getAgentId()) +"</mddField>");
            stringbuffer.append("<mddField id='24'>"+ xmlValue(paymentgatewayinput.getCardHolderName()) +"</mddField>");

            // A null product type throws here, as in fraudCheckINPUTXML, and cuts the request
            // short.
            if(paymentgatewayinput.getProductType().equals("0") || paymentgatewayinput.getProductType().equals("11")) {
                stringbuffer.append("<mddField id='7'>"+ xmlValue(checkAndValidateAuthResult.getSoapEnvelope().getSoapBody().getCReplyMessage().getCPayerAuthValidateReply().getCEciRaw()) + "</mddField>");
                stringbuffer.append("<mddField id='11'>"+ xmlValue(paymentgatewayinput.getClassOfTravel()) + "</mddField>");
                stringbuffer.append("<mddField id='12'></mddField>");
                stringbuffer.append("<mddField id='13'>"+ xmlValue(paymentgatewayinput.getOriginAirportCode()) +"</mddField>");
                stringbuffer.append("<mddField id='14'>"+ xmlValue(paymentgatewayinput.getDestAirportCode()) +"</mddField>");
                stringbuffer.append("<mddField id='15'>"+ xmlValue(paymentgatewayinput.getOriginCountryCode()) +"</mddField>");
                stringbuffer.append("<mddField id='16'>"+ xmlValue(paymentgatewayinput.getDestCountryCode()) +"</mddField>");
                stringbuffer.append("<mddField id='19'></mddField>");
                stringbuffer.append("<mddField id='20'></mddField>");
                stringbuffer.append("<mddField id='22'></mddField>");
                stringbuffer.append("<mddField id='23'></mddField>");
                stringbuffer.append("<mddField id='25'></mddField>");
                stringbuffer.append("<mddField id='26'>"+ xmlValue(paymentgatewayinput.getNoOfPassenger()) +"</mddField>");
                stringbuffer.append("<mddField id='27'></mddField>");
                stringbuffer.append("<mddField id='28'></mddField>");
                stringbuffer.append("<mddField id='29'></mddField>");
                stringbuffer.append("<mddField id='30'></mddField>");
                stringbuffer.append("<mddField id='31'></mddField>");
                stringbuffer.append("<mddField id='32'></mddField>");
                stringbuffer.append("<mddField id='33'></mddField>");
                stringbuffer.append("<mddField id='34'></mddField>");
                stringbuffer.append("<mddField id='35'></mddField>");
                stringbuffer.append("<mddField id='36'></mddField>");
                stringbuffer.append("<mddField id='37'></mddField>");
                stringbuffer.append("<mddField id='38'></mddField>");
                stringbuffer.append("<mddField id='39'>Prime Ticket</mddField>");
                stringbuffer.append("<mddField id='40'></mddField>");
                stringbuffer.append("<mddField id='41'></mddField>");
                stringbuffer.append("<mddField id='42'></mddField>");
                stringbuffer.append("<mddField id='43'></mddField>");
                stringbuffer.append("<mddField id='44'></mddField>");

                if(paymentgatewayinput.getProductType().equals("11")) {
                    stringbuffer.append("<mddField id='34'>Y</mddField>");
                    stringbuffer.append("<mddField id='63'>" + xmlValue(paymentgatewayinput.getClientNamePolicy()) +  "</mddField>");
                    stringbuffer.append("<mddField id='66'>" + xmlValue(paymentgatewayinput.getCurrency()) +  "</mddField>");
                    stringbuffer.append("<mddField id='67'>" + xmlValue(paymentgatewayinput.getPgPaymentAmountStr()) +  "</mddField>");
                }
            }
            if(paymentgatewayinput.getProductType().equals("1")) {
                stringbuffer.append("<mddField id='39'>Prime Ticket</mddField>");
                stringbuffer.append("<mddField id='45'>"+ xmlValue(paymentgatewayinput.getHotelName()) +"</mddField>");
                stringbuffer.append("<mddField id='46'>"+ xmlValue(paymentgatewayinput.getHotelCity()) +"</mddField>");
                stringbuffer.append("<mddField id='47'>"+ xmlValue(paymentgatewayinput.getCheckInDate()) +"</mddField>");
                stringbuffer.append("<mddField id='48'>"+ xmlValue(paymentgatewayinput.getCheckOutDate()) +"</mddField>");
                stringbuffer.append("<mddField id='49'>"+ xmlValue(paymentgatewayinput.getNoOfRooms()) +"</mddField>");
                stringbuffer.append("<mddField id='50'>"+ xmlValue(paymentgatewayinput.getNoOfAdultsHotel()) +"</mddField>");
                stringbuffer.append("<mddField id='51'>"+ xmlValue(paymentgatewayinput.getNoOfChildrenHotel()) +"</mddField>");
                stringbuffer.append("<mddField id='52'></mddField>");
                stringbuffer.append("<mddField id='53'>"+ xmlValue(paymentgatewayinput.getClientNameHotel()) +"</mddField>");
                stringbuffer.append("<mddField id='54'>"+ xmlValue(paymentgatewayinput.getClientContactNoHotel()) +"</mddField>");
                stringbuffer.append("<mddField id='55'>"+ xmlValue(paymentgatewayinput.getClientEmailHotel()) +"</mddField>");
            }
            if(paymentgatewayinput.getProductType().equals("3")) {
                stringbuffer.append("<mddField id='39'>Prime Ticket</mddField>");
                stringbuffer.append("<mddField id='56'>"+ xmlValue(paymentgatewayinput.getPolicyName()) +"</mddField>");
                stringbuffer.append("<mddField id='57'>"+ xmlValue(paymentgatewayinput.getPolicyDestCity()) +"</mddField>");
                stringbuffer.append("<mddField id='58'>"+ xmlValue(paymentgatewayinput.getPolicyStartDate()) +"</mddField>");
                stringbuffer.append("<mddField id='59'>"+ xmlValue(paymentgatewayinput.getPolicyEndDate()) +"</mddField>");
                stringbuffer.append("<mddField id='60'></mddField>");
                stringbuffer.append("<mddField id='61'></mddField>");
                stringbuffer.append("<mddField id='62'></mddField>");
                stringbuffer.append("<mddField id='63'>"+ xmlValue(paymentgatewayinput.getClientNamePolicy()) +"</mddField>");
                stringbuffer.append("<mddField id='64'>"+ xmlValue(paymentgatewayinput.getClientContactNoPolicy()) +"</mddField>");
                stringbuffer.append("<mddField id='65'>"+ xmlValue(paymentgatewayinput.getEmail()) +"</mddField>");
                stringbuffer.append("<mddField id='66'>"+ xmlValue(paymentgatewayinput.getCurrency()) +"</mddField>");
                stringbuffer.append("<mddField id='67'>"+ xmlValue(paymentgatewayinput.getPgPaymentAmountStr()) +"</mddField>");
            }
            stringbuffer.append("</merchantDefinedData>");
            // The leading space is whitespace between elements and does not change the XML
            // content.
            stringbuffer.append(" <afsService run='true' />");
            stringbuffer.append("<deviceFingerprintID>"+ xmlValue(paymentgatewayinput.getDatevalue()) +"</deviceFingerprintID>");
            stringbuffer.append("</requestMessage></soapenv:Body></soapenv:Envelope>");
        } catch (Exception ex) {
            CallLog.info(15, logStr + " - : " + "fraudCheckReqXML ex = " + ex);
        }
        fraudCheckReqXMLM = stringbuffer.toString();
        return fraudCheckReqXMLM;
    }

    /**
     * captureINPUTCAPTURE XML with the given auth request id
     */
    String captureINPUTEnrolled(PaymentRequest paymentgatewayinput, String checkAuthRequestID) {
        // Builds a capture request for the given auth id. Both capture helpers pass the value of
        // getAuthReplyRequestID. Amount and currency come from the bean, so the capture covers the
        // full formatted payment amount.
        String captureINPUTCAPTUREXMLM = null;
        StringBuffer stringbuffer = new StringBuffer();
        try {
            stringbuffer.append(getProperty("cybsersource.header1"));
            stringbuffer.append(getProperty("cybsersource.header.userName"));
            stringbuffer.append(getProperty("cybsersource.header2"));
            stringbuffer.append(getProperty("cybsersource.header.password"));
            stringbuffer.append(getProperty("cybsersource.header3"));
            stringbuffer.append(getProperty("cybsersource.body.message"));
            stringbuffer.append("<merchantID>"+ getProperty("cybsersource.header.userName") +"</merchantID>");
            stringbuffer.append("<merchantReferenceCode>"+ xmlValue(paymentgatewayinput.getTransactionId()) +"</merchantReferenceCode>");

            stringbuffer.append("<purchaseTotals>");
            stringbuffer.append("<currency>"+ xmlValue(paymentgatewayinput.getCurrency()) +"</currency>");
            stringbuffer.append("<grandTotalAmount>"+ xmlValue(paymentgatewayinput.getPgPaymentAmountStr()) +"</grandTotalAmount>");
            stringbuffer.append("</purchaseTotals>");
            stringbuffer.append("<ccCaptureService run='true'>");
            stringbuffer.append("<authRequestID>"+ xmlValue(checkAuthRequestID) + "</authRequestID>");
            stringbuffer.append("</ccCaptureService>");
            stringbuffer.append("</requestMessage></soapenv:Body></soapenv:Envelope>");
        } catch (Exception ex) {
            CallLog.info(15, logStr + " - : " + "captureINPUTEnrolled ex = " + ex);
        }
        captureINPUTCAPTUREXMLM = stringbuffer.toString();
        return captureINPUTCAPTUREXMLM;
    }

    /**
     * Release Amount XML
     */
    String releaseAmountInput(PaymentRequest paymentgatewayinput, String checkAuthRequestID) {
        // Builds an authorisation reversal for the given auth id, for the full formatted amount.
        // Errors while building it go to standard output instead of the call log.
        String releaseAmountInputXml = null;
        StringBuffer stringbuffer = new StringBuffer();
        try {
            stringbuffer.append(getProperty("cybsersource.header1"));
            stringbuffer.append(getProperty("cybsersource.header.userName"));
            stringbuffer.append(getProperty("cybsersource.header2"));
            stringbuffer.append(getProperty("cybsersource.header.password"));
            stringbuffer.append(getProperty("cybsersource.header3"));
            stringbuffer.append(getProperty("cybsersource.body.message"));
            stringbuffer.append("<merchantID>"+ getProperty("cybsersource.header.userName") +"</merchantID>");
            stringbuffer.append("<merchantReferenceCode>"+ xmlValue(paymentgatewayinput.getTransactionId()) +"</merchantReferenceCode>");
            stringbuffer.append("<purchaseTotals>");
            stringbuffer.append("<currency>"+ xmlValue(paymentgatewayinput.getCurrency()) +"</currency>");
            stringbuffer.append("<grandTotalAmount>"+ xmlValue(paymentgatewayinput.getPgPaymentAmountStr()) +"</grandTotalAmount>");
            stringbuffer.append("</purchaseTotals>");
            stringbuffer.append("<ccAuthReversalService run='true'>");
            stringbuffer.append("<authRequestID>"+ xmlValue(checkAuthRequestID) +"</authRequestID>");
            stringbuffer.append("</ccAuthReversalService>");
            stringbuffer.append("</requestMessage></soapenv:Body></soapenv:Envelope>");
        } catch (Exception ex) {
            System.out.println( " - : " + "check releaseAmountInput XML ex = " + ex);
        }
        releaseAmountInputXml = stringbuffer.toString();
        return releaseAmountInputXml;
    }

    /**
     * CheckAndValidateAuth for an enrolled card, then fraud check
     */
    ITransactionProcessor checkpaRes(PaymentRequest paymentgatewayinput, PGResponse pgResponse, List<PGResponse> pgResponseList ) {
        // Second leg for an enrolled card. It sends the combined authorisation and PARes
        // validation, records the reply and stores the auth id on the bean. It goes on to the
        // fraud screen only when the decision, both reason codes, the PARes status and the
        // authentication result all pass. The screen outcome then keeps the hold, reverses it for
        // the no-markup case, or reverses it and marks FraudCard or fraudCheckFailed.
        ITransactionProcessor checkAndValidateAuthResult = null;
        ITransactionProcessor returnEnrollVal = null;
        ITransactionProcessor fraudCheckResponse = null;
        ITransactionProcessor captureINPUTEnrolledOUTPUT = null;
        ITransactionProcessor getTxnValue = null;
        // These locals start as empty strings, so when the validation reply cannot be read the
        // tests below fail instead of throwing.
        String decision = "",
                reasonCode = "",
                authenticationResult = "";
        String reasonCodepayerAuth = "",
                paresStatus = "",
                authCDecision = "";
        String authCReasonCode = "", authafsReasonCode = "";
        String authreplyAuthCode = "";
        String authReplyAmount = "",
                capturebankOUTPUT = "";
        String authReplyRequestID = "";
        String authReplyReasonCode = "";

        CallLog.info(15, logStr + "paymentgatewayinputt = " + paymentgatewayinput);

        // A null request returns null and leaves returnstatus unchanged.
        if (paymentgatewayinput == null) {
            return returnEnrollVal;
        }
        try {
            String checkAndValidateAuthINPUT = checkAndValidateAuth(paymentgatewayinput);
            CallLog.info(15, logStr + "checkAndValidateAuth INPUT (ENROLLED) - ");

            String checkAndValidateAuthOUTPUT = payBank(checkAndValidateAuthINPUT);

            CallLog.info(15, logStr + "checkAndValidateAuth OUTPUT (ENROLLED) - " + checkAndValidateAuthOUTPUT);
            try {
                checkAndValidateAuthResult = ApiOutput(checkAndValidateAuthOUTPUT);
                returnEnrollVal = checkAndValidateAuthResult;

                // The validation reply is recorded with hit count 1, the same count the
                // non-enrolled authorisation uses.
                String checkParesOutPut = checkAndValidateAuthOUTPUT.replace("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "");
                pgResponse.setResponse(checkParesOutPut);
                pgResponse.setHitCount(1);
                pgResponse.setRequestName("BlockAmountEnrolled ");
                pgResponse.setResponseDateTime(new Date());
                pgResponseList.add(pgResponse);
                pgResponse = new PGResponse();

                authReplyRequestID = checkAndValidateAuthResult.getSoapEnvelope().getSoapBody().getCReplyMessage().getCRequestID();
                // Written before the remaining sections are read, so the id reaches the bean even
                // if a later section is missing and its read throws.
                paymentgatewayinput.setAuthReplyRequestID(checkAndValidateAuthResult.getSoapEnvelope().getSoapBody().getCReplyMessage().getCRequestID());
                // The ccAuthReply reason code is used only on the exception paths, to decide
                // whether a hold exists that must be reversed.
                authReplyReasonCode = checkAndValidateAuthResult.getSoapEnvelope().getSoapBody().getCReplyMessage().getCCcAuthReply().getCReasonCode();

                decision = checkAndValidateAuthResult.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision();
                reasonCode = checkAndValidateAuthResult.getSoapEnvelope().getSoapBody().getCReplyMessage().getCReasonCode();
                // A missing payerAuthValidateReply section throws here; the decision and reason
                // code read above stay set, but the validation fields stay empty and the gate
                // below fails.
                authenticationResult = checkAndValidateAuthResult.getSoapEnvelope().getSoapBody().getCReplyMessage().getCPayerAuthValidateReply().getCAuthenticationResult();
                reasonCodepayerAuth = checkAndValidateAuthResult.getSoapEnvelope().getSoapBody().getCReplyMessage().getCPayerAuthValidateReply().getCReasonCode();
                paresStatus = checkAndValidateAuthResult.getSoapEnvelope().getSoapBody().getCReplyMessage().getCPayerAuthValidateReply().getCParesStatus();

                paymentgatewayinput.setAuthReplyRequestID(authReplyRequestID);
            } catch (Exception ex) {
                CallLog.info(15, logStr + "checkedCARDENROLL - ex = " + ex);
                returnEnrollVal = checkAndValidateAuthResult;
            }

            // Example: decision ACCEPT, reason 100, validation reason 100, PARes status A and
            // authentication result 1 pass the gate. Any other PARes status or authentication
            // result ends as checkAndValidateAuthFailed. The ccAuthReply reason code is not part
            // of this gate.
            if(decision.equalsIgnoreCase("ACCEPT") && reasonCode.equalsIgnoreCase("100")
                    && reasonCodepayerAuth.equalsIgnoreCase("100")
                    && (paresStatus.equalsIgnoreCase("Y") || paresStatus.equalsIgnoreCase("A"))
                    && (authenticationResult.equalsIgnoreCase("0") || authenticationResult.equalsIgnoreCase("1"))) {
                CallLog.info(15, logStr + "Fraud Check Starts (ENROLLED)");

                // The fraud request carries the raw ECI from the validation reply just parsed.
                String fraudCheckReqXML = fraudCheckReqXML(paymentgatewayinput, checkAndValidateAuthResult);
                CallLog.info(15, logStr + "fraudCheck INPUT (ENROLLED):::");

                String fraudCheckOUTPUT = payBank(fraudCheckReqXML);
                CallLog.info(15, logStr + "fraudCheck OUTPUT (ENROLLED):::" + fraudCheckOUTPUT);
                try {
                    fraudCheckResponse = ApiOutput(fraudCheckOUTPUT);
                    returnEnrollVal = fraudCheckResponse;

                    String fraudCheckEnrolled = fraudCheckOUTPUT.replace("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "");
                    pgResponse.setResponse(fraudCheckEnrolled);
                    pgResponse.setHitCount(2);
                    pgResponse.setRequestName("fraudCheckEnrolled");
                    pgResponse.setResponseDateTime(new Date());
                    pgResponseList.add(pgResponse);
                    pgResponse = new PGResponse();

                    // A null fraud reply throws here, after returnEnrollVal was set to null; the
                    // catch then restores the validation reply as the return value.
                    authCDecision = fraudCheckResponse.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision();
                    authCReasonCode = fraudCheckResponse.getSoapEnvelope().getSoapBody().getCReplyMessage().getCReasonCode();
                    authafsReasonCode = fraudCheckResponse.getSoapEnvelope().getSoapBody().getCReplyMessage().getCAfsReply().getCReasonCode();
                    CallLog.info(15, logStr + "authCDecision = " + authCDecision);
                    CallLog.info(15, logStr + "authCReasonCode = " + authCReasonCode);
                    CallLog.info(15, logStr + "authafsReasonCode = " + authafsReasonCode);

                    if (authCDecision.equalsIgnoreCase("ACCEPT") && authCReasonCode.equalsIgnoreCase("100") && authafsReasonCode.equalsIgnoreCase("100")) {
                        returnstatus = "holdSuccess";
                        CallLog.info(15, logStr + "holdSuccess (Enrolled) - " + returnstatus);
                        // As on the non-enrolled path, returnstatus is overwritten by
                        // releaseAmount, so the result of the reversal decides the final code.
                        if (paymentgatewayinput.isNoMarkUpFraudCheckCase()) {
                            returnstatus = "amountReleased";
                            CallLog.info(15, logStr + "(Enrolled) Fraud check successfull for no markup no markdown case");
                            pgResponse = new PGResponse();
                            getTxnValue = releaseAmount(paymentgatewayinput, pgResponse, pgResponseList);
                        }
                    } else if(authCReasonCode.equalsIgnoreCase("481")) {
                        CallLog.info(15, logStr + "Fraud card (Enrolled)");
                        pgResponse = new PGResponse();
                        getTxnValue = releaseAmount(paymentgatewayinput, pgResponse, pgResponseList);
                        returnstatus = "FraudCard";
                    } else {
                        CallLog.info(15, logStr + "Else FraudCheck Failed(ENROLLED) ");
                        CallLog.info(15, logStr + "releasing blocked amount since FraudCheck Failed(ENROLLED)");
                        pgResponse = new PGResponse();
                        // Other screen results reverse through releaseEnrolledAmount, which
                        // records the entry under the name "Release Amount - Enrolled".
                        getTxnValue = releaseEnrolledAmount(paymentgatewayinput, pgResponse, pgResponseList);
                        returnstatus = "fraudCheckFailed";
                        CallLog.info(15, logStr + "Above Order :::" + returnstatus);
                    }
                } catch (Exception ex) {
                    CallLog.info(15, logStr + "Exception while fraudCheck(ENROLLED):" + returnstatus + "-" + ex);
                    // The hold is reversed only if the validation reply showed an accepted
                    // authorisation with a ccAuthReply reason of 100. returnstatus becomes
                    // fraudCheckFailed either way, and the validation reply is returned.
                    if (decision.equalsIgnoreCase("ACCEPT") && reasonCode.equalsIgnoreCase("100") && authReplyReasonCode.equalsIgnoreCase("100")) {
                        CallLog.info(15,  logStr + "releasing blocked amount since FraudCheck Failed (ENROLLED)");
                        pgResponse = new PGResponse();
                        getTxnValue = releaseEnrolledAmount(paymentgatewayinput, pgResponse, pgResponseList);
                    }
                    returnstatus = "fraudCheckFailed";
                    returnEnrollVal = checkAndValidateAuthResult;
                }
            } else {
                // A rejected validation sets the failure code without sending a reversal request.
                returnstatus = "checkAndValidateAuthFailed";
                CallLog.info(15, logStr + "checkAndValidateAuth REJECTED: (ENROLLED)");
                CallLog.info(15, logStr + "Above Order :::" + returnstatus);
            }
        } catch (Exception e) {
            CallLog.info(15, logStr + "Exception while checkAndValidateAuth:(ENROLLED)" + returnstatus + "-" + e);
            // Same reversal guard for exceptions outside the fraud step. If the reply fields were
            // never read, the empty strings fail the test and nothing is reversed.
            if (decision.equalsIgnoreCase("ACCEPT") && reasonCode.equalsIgnoreCase("100") && authReplyReasonCode.equalsIgnoreCase("100")) {
                CallLog.info(15, logStr + "releasing blocked amount since exception occured(ENROLLED)");
                pgResponse = new PGResponse();
                getTxnValue = releaseEnrolledAmount(paymentgatewayinput, pgResponse, pgResponseList);
            }
            returnstatus = "checkAndValidateAuthFailed";
        }
        return returnEnrollVal;
    }

    /**
     * captureEnrolledCard
     */
    ITransactionProcessor captureEnrolledCard(PaymentRequest paymentgatewayinput, PGResponse pgResponse, List<PGResponse> pgResponseList) {
        // Captures the hold of an enrolled card using the auth id on the bean. The request
        // building and the HTTP call run outside the try, so an exception from them propagates to
        // makePayment's catch. An ACCEPT decision sets paidSuccess and any other decision sets
        // captureFailed.
        ITransactionProcessor captureINPUTEnrolledOUTPUT = null, returnEnrollVal = null;
        String authReplyRequestID = "";
        authReplyRequestID = paymentgatewayinput.getAuthReplyRequestID();
        String captureINPUTEnrolled = captureINPUTEnrolled(paymentgatewayinput,authReplyRequestID);
        CallLog.info(15, logStr + "CAPTURE Service INPUT (ENROLLED):::");

        String capturebankOUTPUT = payBank(captureINPUTEnrolled);
        CallLog.info(15, logStr + "CAPTURE Service OUTPUT (ENROLLED):::" + capturebankOUTPUT);
        try {
            captureINPUTEnrolledOUTPUT = ApiOutput(capturebankOUTPUT);
            returnEnrollVal = captureINPUTEnrolledOUTPUT;

            String capture = capturebankOUTPUT.replace("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "");
            pgResponse.setResponse(capture);
            // A capture is recorded with hit count 3, the same count the non-enrolled capture
            // uses.
            pgResponse.setHitCount(3);
            pgResponse.setRequestName("CAPTURE-Enrolled");
            pgResponse.setResponseDateTime(new Date());
            pgResponseList.add(pgResponse);
            pgResponse = null;

            // A null parsed reply throws here; the catch returns null and leaves returnstatus as
            // it was.
            if (captureINPUTEnrolledOUTPUT.getSoapEnvelope().getSoapBody().getCReplyMessage().getCDecision().equalsIgnoreCase("ACCEPT")) {
                CallLog.info(15, logStr + "Transaction Successful");
                returnstatus = "paidSuccess";
                CallLog.info(15, logStr + "Above Order (ENROLLED) - " + returnstatus);
            } else {
                returnstatus = "captureFailed";
                CallLog.info(15, logStr + "Above Order - " + returnstatus);
            }
        } catch (Exception ex) {
            CallLog.info(15, logStr + "checkedCARDENROLL - ex = " + ex);
            returnEnrollVal = captureINPUTEnrolledOUTPUT;
        }
        return returnEnrollVal;
    }

    //Common function to get property value from property file
    private String getProperty(String key) throws Exception {
        // Reads a setting through rbProperty and throws an exception naming the key when the
        // setting is missing or empty, so a blank setting fails the same way as an absent one. The
        // builders catch this exception and return whatever they had built up to that point.
        String value = null;
        value = rbProperty.getProperty(key);
        if (value != null && !value.equals("")) {
            return value;
        } else {
            String message = "IN ResourceBundle.properties FILE  PARAM NAME " + key
                    + " NOT AVAILABLE OR EMPTY";
            throw new Exception(message);
        }
    }

    /**
     * Turns any value into escaped XML text with org.json, which replaces ampersands, angle
     * brackets, quotes and apostrophes with entities. Example: "A&B" becomes "A&amp;B", and null
     * becomes the four letters null.
     */
    private static String xmlValue(Object value) {
        return XML.escape(String.valueOf(value));
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter instance is shared between
     * calls. Text that cannot be parsed returns null, and makePayment stores that null as the
     * settlement date.
     */
    public static Date convertStringToDate(String date, String dateFormatOfStringDate) {
        DateFormat df = new SimpleDateFormat(dateFormatOfStringDate);
        Date startDate = null;
        try {
            startDate = df.parse(date);
        } catch (ParseException e) {
            return null;
        }
        return startDate;
    }
}
