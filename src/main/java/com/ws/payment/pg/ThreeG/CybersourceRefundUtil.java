/*
 * Refunds a payment by sending one credit request per captured transaction to a SOAP payment
 * gateway over HTTP, then folds the replies into a PaymentResponse. refundPayment splits the
 * comma-separated capture request IDs and calls refundCall for each one. refundCall builds the
 * request XML in refundINPUT from properties and escaped bean values, posts it in payBank,
 * converts the reply to a bean in ApiOutput, and records the raw reply. refundCall reports its
 * verdict through the returnstatus field, so that field links the two methods and persists on the
 * instance between refunds.
 */
package com.ws.payment.pg.ThreeG;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.ws.payment.bean.PGResponse;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.payment.util.ResourceBundleProperty;
import com.ws.services.util.CallLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONObject;
import org.json.XML;

public class CybersourceRefundUtil {
	public CybersourceRefundUtil() {

	}

	/**
	 * getProperty reads every header, credential and URL setting from the ResourceBundleProperty
	 * built for env; the no-argument constructor leaves rbProperty unset.
	 */
	public CybersourceRefundUtil(String env) {
		rbProperty = new ResourceBundleProperty(env);
	}

	public static int PRETTY_PRINT_INDENT_FACTOR = 4;
	public static String inputXML = "";
	/**
	 * refundCall writes this after checking each reply's decision and refundPayment reads it, so
	 * it holds the last value set, which can come from an earlier refund on this instance.
	 */
	String returnstatus = "";
	String VEResEnrolled = "";
	String customerName = "";
	double amountToSatguru = 0;
	String logStr = "[CybersourceRefundUtil]";
	private ResourceBundleProperty rbProperty;

	public void refundPayment(Map<String, String> credentials,
			PaymentRequest paymentBean, PaymentResponse paymentDetail) {
		PGResponse pgResponse = null;
		pgResponse = new PGResponse();
		List<PGResponse> pgResponseList = new ArrayList<PGResponse>();
		CallLog.info(15, logStr + " - : STARTS : - refundPayment()");
		// This value is used only for the zero check and the log; refundINPUT reads the amount to
		// send from paymentBean again.
		amountToSatguru = paymentBean.getPgPaymentAmount();
		CallLog.info(15, logStr + "refundAmount=" + amountToSatguru);
		try {
			// A zero amount fills the failure fields of paymentDetail, but the method continues,
			// and the later branches set those fields again.
			if (amountToSatguru == 0) {
				CallLog.info(15, logStr + "NULL Input values");
				paymentDetail
						.setPaymentGatewayId(String.valueOf(paymentBean
								.getPaymentGatewayId()));
				paymentDetail.setTransactionID(paymentBean.getTransactionId());
				paymentDetail.setTxnApprovalCode("");
				paymentDetail.setSuccess(false);
				paymentDetail.setTransactionStatus("Failed");
				paymentDetail
						.setResultExplanation("INPUT Details are Empty or Required inputs missing");
				paymentDetail.setResult("");
			}
		} catch (Exception e) {
		}
		// This is reassigned for each capture ID, so after the loop it holds only the last reply,
		// or null when that call failed or there were no IDs.
		com.ws.payment.bean.ITransactionProcessor getTxnValue = null;
		CallLog.info(15, logStr + " -: paymentBean:" + paymentBean);
		// Extracting the multiple Capture loop
		String captureRequestIDs = paymentBean.getCaptureReplyRequestID();
		String requestId = null;
		String refundStatus = "";
		String refundReasonCode = "";
		String refundRequestId = "";// Not in use
		boolean allAccepted = true;
		// For example, "R1,R2" yields two IDs and two refund calls, and so does "R1,,R2", because
		// consecutive commas are skipped; an empty string yields none, leaving refundStatus empty
		// so the else branch runs.
		StringTokenizer st = new StringTokenizer(captureRequestIDs, ",");
		System.out.println(st.countTokens());
		System.out.println(st.hasMoreElements());
		// countTokens() shrinks as tokens are consumed, so take it once
		int tokenCount = st.countTokens();
		for (int i = 1; i <= tokenCount; i++) {
			requestId = st.nextToken();
			CallLog.info(15, logStr + "Capture Request ID= " + requestId
					+ " : i = " + i);
			try {
				pgResponse = new PGResponse();
				// refundCall reads the ID back from the bean, so each iteration overwrites it, and
				// the bean keeps the last ID afterwards.
				paymentBean.setCaptureReplyRequestID(requestId);

				getTxnValue = refundCall(paymentBean, pgResponse,
						pgResponseList);
				// A null reply throws here, and the catch turns that into allAccepted = false.
				refundStatus = getTxnValue.getSoapEnvelope().getSoapBody()
						.getCReplyMessage().getCDecision();
				refundReasonCode = getTxnValue.getSoapEnvelope().getSoapBody()
						.getCReplyMessage().getCReasonCode();
				refundRequestId = getTxnValue.getSoapEnvelope().getSoapBody()
						.getCReplyMessage().getCRequestID();
				// An ID counts as refunded only when the decision is ACCEPT and the reason code is
				// exactly 100; ACCEPT with any other code still clears allAccepted.
				if (!("ACCEPT".equalsIgnoreCase(refundStatus) && "100"
						.equalsIgnoreCase(refundReasonCode))) {
					allAccepted = false;
				}
				CallLog.info(15, logStr + " - : refundStatus = : - "
						+ refundStatus + " - : refundReasonCode = "
						+ refundReasonCode);
			} catch (Exception e2) {
				allAccepted = false;
			}
		}// Overall Capture Loop End

		CallLog.info(15, logStr + " - : returnstatus = " + returnstatus
				+ " for transactionId=" + paymentBean.getTransactionId());
		// Success requires every ID to be accepted, plus the last ID's decision, reason code and returnstatus.
		if (allAccepted && refundStatus.equalsIgnoreCase("ACCEPT")
				&& refundReasonCode.equalsIgnoreCase("100")
				&& returnstatus.equalsIgnoreCase("refundSuccess")) {
			CallLog.info(15, logStr + " - : Inside Success Loop");
			// populate the input values to be returned as response
			paymentDetail
					.setPaymentGatewayId(String.valueOf(paymentBean
							.getPaymentGatewayId()));
			paymentDetail.setTransactionID(paymentBean.getTransactionId());
			paymentDetail.setOrderId(paymentBean.getOrderId());
			paymentDetail.setSuccess(true);
			paymentDetail.setPgResponseList(pgResponseList);
			paymentDetail.setTransactionStatus("Success");
			// These fields come from the last capture ID's reply only, so a multi-ID refund
			// reports the final request ID, reconciliation ID and token.
			paymentDetail.setRequestID(getTxnValue.getSoapEnvelope()
					.getSoapBody().getCReplyMessage().getCRequestID());
			paymentDetail
					.setReconciliationID(getTxnValue.getSoapEnvelope()
							.getSoapBody().getCReplyMessage()
							.getCCcCreditReply().getCReconciliationID());
			// DateFormat.parse reads from the start of the text and ignores anything after the
			// pattern, so a full header timestamp yields just its date part.
			paymentDetail
					.setTxnSettlementDate(convertStringToDate(
							getTxnValue
									.getSoapEnvelope()
									.getSoapHeader()
									.getWsseSecurity()
									.getWsuTimestamp().getWsuCreated(),
							"yyyy-MM-dd"));
			paymentDetail
					.setResult(getTxnValue.getSoapEnvelope().getSoapBody()
							.getCReplyMessage().getCDecision());
			paymentDetail.setResultExplanation("Refund Successful");
			paymentDetail.setTransactionToken(getTxnValue.getSoapEnvelope()
					.getSoapBody().getCReplyMessage().getCRequestToken());
		} else {
			CallLog.info(15, logStr + " - : Inside else Loop");
			paymentDetail
					.setPaymentGatewayId(String.valueOf(paymentBean
							.getPaymentGatewayId()));
			paymentDetail.setTransactionID(paymentBean.getTransactionId());
			paymentDetail.setOrderId(paymentBean.getOrderId());
			paymentDetail.setTxnApprovalCode("");
			paymentDetail.setTransactionStatus("Failed");
			// The explanation is the last returnstatus: RefundFailed, or refundSuccess when only a
			// reason code or an earlier ID failed, or an empty string if no call reached a
			// decision.
			paymentDetail.setResultExplanation(returnstatus);
			paymentDetail.setErrorMsg("Refund failed");
			paymentDetail.setSuccess(false);
			paymentDetail.setPgResponseList(pgResponseList);
			// getTxnValue is null when there were no capture IDs or when the last refundCall
			// failed before a reply was parsed.
			if (getTxnValue != null) {
				paymentDetail
						.setResult(getTxnValue.getSoapEnvelope().getSoapBody()
								.getCReplyMessage().getCDecision());
				paymentDetail.setRequestID(getTxnValue.getSoapEnvelope()
						.getSoapBody().getCReplyMessage().getCRequestID());
			}
		}

	}// Refund Request ends

	// refundCall method
	com.ws.payment.bean.ITransactionProcessor refundCall(
			PaymentRequest paymentgatewayinput, PGResponse pgResponse,
			List<PGResponse> pgResponseList) {
		String refundINPUT = null;
		com.ws.payment.bean.ITransactionProcessor refundOutput = null;
		com.ws.payment.bean.ITransactionProcessor returnVal = null;

		try {
			String captureReplyRequestID = "";
			// This reads the single ID set by refundPayment's loop, not the comma-separated list.
			captureReplyRequestID = paymentgatewayinput
					.getCaptureReplyRequestID();

			paymentgatewayinput.setTransactionId(paymentgatewayinput
					.getTransactionId());
			paymentgatewayinput.setCurrency(paymentgatewayinput.getCurrency());
			paymentgatewayinput.setPgPaymentAmount(paymentgatewayinput
					.getPgPaymentAmount());
			refundINPUT = refundINPUT(paymentgatewayinput,
					captureReplyRequestID);

			CallLog.info(15, logStr
					+ " -   Refund Service INPUT (Not ENROLLED):::"
					+ refundINPUT);

			// The same raw reply string that is parsed below is also stored in pgResponse.
			String refundOUTPUT = payBank(refundINPUT);

			CallLog.info(15, logStr
					+ " -   Refund Service OUTPUT (Not ENROLLED):::"
					+ refundOUTPUT);

			// ApiOutput returns null when conversion fails; the decision check below then throws
			// into the catch, leaving returnstatus unchanged.
			refundOutput = ApiOutput(refundOUTPUT);
			returnVal = refundOutput;
			// Strips the XML declaration before storing the reply as the logged response.
			String ref = refundOUTPUT.replace(
					"<?xml version=\"1.0\" encoding=\"utf-8\"?>", "");
			pgResponse.setResponse(ref);
			pgResponse.setHitCount(1);
			pgResponse.setRequestName("Refund Amount");
			pgResponse.setResponseDateTime(new java.util.Date());
			// The response is recorded once the gateway has replied, even if the reply cannot be
			// parsed, so pgResponseList gets one entry for each ID that reaches this line.
			pgResponseList.add(pgResponse);
			pgResponse = null;

			if (refundOutput.getSoapEnvelope().getSoapBody()
					.getCReplyMessage().getCDecision()
					.equalsIgnoreCase("ACCEPT")) {
				CallLog.info(15, logStr + " SUCCESSFULLY DONE CLEARED");
				// This is set on an ACCEPT decision alone; refundPayment checks the reason code
				// separately.
				returnstatus = "refundSuccess";
				CallLog.info(15, logStr + "Refund returnstatus :::"
						+ returnstatus);
			} else {
				returnstatus = "RefundFailed";
				CallLog.info(15, logStr + "else Refund returnstatus :::"
						+ returnstatus);
			}
		} catch (Exception e) {
			// The exception is logged and swallowed, so the caller gets null or the already parsed
			// reply and must inspect it.
			CallLog.info(15, logStr
					+ "exception occured in cybersource refund process - " + e);
		}
		return returnVal;
	}

	String refundINPUT(PaymentRequest paymentgatewayinput,
			String captureReplyRequestID) {

		String refundINPUTXML = null;
		StringBuffer stringbuffer = new StringBuffer();

		try {

			// Header
			stringbuffer.append(getProperty("cybsersource.header1"));
			// Each getProperty throws on a missing or empty value, and the catch below then
			// returns whatever XML was built so far.
			stringbuffer.append(getProperty("cybsersource.header.userName"));
			stringbuffer.append(getProperty("cybsersource.header2"));
			stringbuffer.append(getProperty("cybsersource.header.password"));
			stringbuffer.append(getProperty("cybsersource.header3"));

			// Payment Body
			stringbuffer.append(getProperty("cybsersource.body.message"));
			// The merchant ID reuses the userName header property.
			stringbuffer.append("<merchantID>"
					+ getProperty("cybsersource.header.userName")
					+ "</merchantID>");
			stringbuffer.append("<merchantReferenceCode>"
					+ xmlText(paymentgatewayinput.getTransactionId())
					+ "</merchantReferenceCode>");

			stringbuffer.append("<purchaseTotals>");
			stringbuffer.append("<currency>" + xmlText(paymentgatewayinput.getCurrency())
					+ "</currency>");
			// The #.00 pattern always writes two decimals and drops a zero integer part: 125.5
			// becomes 125.50, and 0.5 becomes .50.
			stringbuffer.append("<grandTotalAmount>"
					+ new java.text.DecimalFormat("#.00").format(paymentgatewayinput.getPgPaymentAmount())
					+ "</grandTotalAmount>");
			stringbuffer.append("</purchaseTotals>");

			// The credit is tied to one earlier capture through captureRequestID rather than
			// through card details.
			stringbuffer.append("<ccCreditService run='true'>");
			stringbuffer.append("<captureRequestID>" + xmlText(captureReplyRequestID)
					+ "</captureRequestID>");
			stringbuffer.append("</ccCreditService>");

			// Only closing tags are written from here on; the matching opening tags must come from
			// the header and body properties.
			stringbuffer.append("</requestMessage>");

			stringbuffer.append("</soapenv:Body></soapenv:Envelope>");

		} catch (Exception ex) {
			CallLog.info(15, logStr + " - : refundINPUT XML ex = " + ex);
		}
		refundINPUTXML = stringbuffer.toString();
		return refundINPUTXML;
	}

	// payment API to call URL
	public String payBank(String input) {
		// A null request becomes an empty body, and surrounding whitespace is trimmed before
		// sending.
		input = input != null ? input.trim() : "";
		HttpResponse<String> response = null;
		String url = "";
		try {
			url = getProperty("cybsersource.payAuthURL");
			// The XML is posted to the cybsersource.payAuthURL property with a text/plain content
			// type, and the reply body is read back as a string.
			response = Unirest.post(url).header("content-type", "text/plain")
					.header("cache-control", "no-cache").body(input).asString();
		} catch (Exception e) {
			e.printStackTrace();
			CallLog.info(15, logStr + " - :communicatint with Bank:" + e);
		}
		return response.getBody();
	}

	// payment API output
	public com.ws.payment.bean.ITransactionProcessor ApiOutput(String inputXML) {
		com.ws.payment.bean.ITransactionProcessor outputBean = null;
		String res = "";
		try {
			// org.json turns elements into nested keys, so the Jackson mapping into the bean
			// depends on the reply's element names; the indent factor affects formatting only.
			JSONObject xmlJSONObj = XML.toJSONObject(inputXML);
			String jsonPrettyPrintString = xmlJSONObj
					.toString(PRETTY_PRINT_INDENT_FACTOR);
			res = jsonPrettyPrintString;
			ObjectMapper objectMapper = new ObjectMapper();
			outputBean = objectMapper.readValue(res,
					com.ws.payment.bean.ITransactionProcessor.class);

		} catch (Exception e) {
			CallLog.info(15, logStr + " - : ApiOutput Exception" + e);
		}
		return outputBean;
	}

	private static String xmlText(Object value) {
		// Escapes XML special characters, so A&B becomes A&amp;B; a null value is written as the
		// text null.
		return XML.escape(String.valueOf(value));
	}

	private String getProperty(String propertyName) throws Exception {
		String value = null;
		value = rbProperty.getProperty(propertyName);
		// An empty value is treated like a missing key, so every required setting must be
		// non-empty.
		if (value == null || value.equals("")) {
			String message = "IN ResourceBundle.properties FILE "
					+ " PARAM NAME " + propertyName + " NOT AVAILABLE OR EMPTY";
			throw new Exception(message);
		}
		return value;
	}

	public static Date convertStringToDate(String date, String dateFormatOfStringDate) {
		DateFormat df = new SimpleDateFormat(dateFormatOfStringDate);
		Date startDate = null;
		try {
			// A ParseException is swallowed, so unparseable text yields null.
			startDate = df.parse(date);
		} catch (ParseException e) {
		}
		return startDate;
	}
}
