/*
 * Runs a payment through an XML-over-HTTP gateway in one of two modes and writes the outcome into
 * the caller's PaymentResponse. In booking mode, makePayment builds a createToken request with
 * createTokenINPUTXML, posts it through pay3GBank and unmarshals the reply with JAXB over a
 * DTD-free StAX reader. On result "000" it returns the token and a post URL. In capture mode it
 * marshals a verifyToken request for the token carried on the request, and accepts the payment
 * only if the gateway approves and reports exactly the stored DB amount. Each gateway reply is
 * recorded as a PGResponse with a hit count, and the company token is masked before logging.
 */
package com.ws.payment.pg.ThreeG;

import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.ws.payment.bean.CreateTokenResponseBean;
import com.ws.payment.bean.MakePaymentOutputBean;
import com.ws.payment.bean.PGResponse;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.payment.bean.SatGuruPayBean;
import com.ws.payment.bean.VerifyTokenInputBean;
import com.ws.services.util.CallLog;

import java.io.StringReader;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

public class ThreeGPaymentUtil {

	public static int PRETTY_PRINT_INDENT_FACTOR = 4;
	public static String inputXML = "";
	private String payCustomerName = null;
	private String payCardNum = null;
	private String payCardExpM = null;
	private String payCardExpY = null;
	private String payCardCVV = null;
	
	

	/**
	 * Gateway, parsing and XML errors never leave this method: any exception in the try reaches
	 * the catch, which marks the response Failed but leaves fields set earlier in place. Results
	 * go into paymentDetail, and paymentBean also receives its formatted amount string.
	 */
	public void makePayment(Map<String, String> credentials,
			PaymentRequest paymentBean, PaymentResponse paymentDetail) {
		SatGuruPayBean satGuruPayBean = null;
		CreateTokenResponseBean createTokenResponseBean = null;
		MakePaymentOutputBean makePaymentOutputBean = null;
		PGResponse pgResponse = null;
		pgResponse = new PGResponse();
		List<PGResponse> pgResponseList = new ArrayList<PGResponse>();
		String createTokenInput = "";
		String createTokenoutput = "";
		String payto3G = "";
		String payto3Goutput = "";
		String verifyToken = "";
		String verifyTokenoup = "";
		String transToken = "";
		

		this.payCustomerName = paymentBean.getCardHolderName();
		this.payCardNum = paymentBean.getCardNumber();
		this.payCardExpM = paymentBean.getExpMonth();
		this.payCardExpY = paymentBean.getExpYear();
		this.payCardCVV = paymentBean.getCvvNumber();
		JAXBContext jaxbContext = null;
		Marshaller marshaller = null;
		Unmarshaller unmarshaller = null;
		StringWriter writer = null;
		StringReader reader = null;
		double amountToSatguru = 0;
		
		try {
			amountToSatguru = paymentBean.getPgPaymentAmount();
			// The "#.00" pattern always prints two decimals and drops the leading zero for amounts
			// under one, so 1234.5 becomes "1234.50" and 0.5 becomes ".50".
			DecimalFormat df = new DecimalFormat("#.00");
			String amtToPayStr = df.format(amountToSatguru);
			// This must run before createTokenINPUTXML, which reads the amount from this string
			// rather than from the double.
			paymentBean.setPgPaymentAmountStr(amtToPayStr);

			CallLog.info(25," Booking Ref = "+paymentBean.getBookingReference()+" : 3G Credit Card : amountToSatguru = "+amountToSatguru);
			// Only a strictly positive amount contacts the gateway; zero, negative and NaN amounts
			// all fall to the no-payment branch below.
			if (amountToSatguru > 0) {
				String companyId = credentials.get("companyId");
				if (!paymentBean.isCaptureCall()) { //Booking Flow

					// Passing companyId as both text and token logs just "****" whenever it is
					// non-empty.
					CallLog.info(25," Booking Ref = "+paymentBean.getBookingReference()+" : 3G Credit Card : merchantId = "+hideCompanyToken(companyId, companyId));
					Calendar cal = Calendar.getInstance();
					// Creating the format
					SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/MM/dd");
					// Retrieving the date
					Date date = cal.getTime();
					// Formating the date
					String currentDate = dateformat.format(date);

					// ServiceDate carries today's date as yyyy/MM/dd in the default time zone.
					createTokenInput = this.createTokenINPUTXML(paymentBean, credentials,currentDate);

					CallLog.info(25," : 3G Credit Card : Input to create TOKEN = "+ hideCompanyToken(createTokenInput, companyId));

					createTokenoutput = this.pay3GBank(credentials,createTokenInput);

					CallLog.info(25," : 3G Credit Card : OUTPUT to create TOKEN = "+ createTokenoutput);

					jaxbContext = JAXBContext.newInstance(CreateTokenResponseBean.class);
					unmarshaller = jaxbContext.createUnmarshaller();
					reader = new StringReader(createTokenoutput);
					// The reply is read through createSafeInputFactory before JAXB sees it; an
					// empty or non-XML reply throws here and ends in the catch with an empty
					// response list.
					createTokenResponseBean = (CreateTokenResponseBean) unmarshaller.unmarshal(createSafeInputFactory().createXMLStreamReader(reader));
					// transToken stays "" unless the result is exactly "000", so any other result
					// takes the failure branch below even if the reply carries a token.
					if (createTokenResponseBean.getResult() != null && createTokenResponseBean.getResult().equals("000")) {
						transToken = createTokenResponseBean.getTransToken();
					}

					// Only this exact declaration (double quotes, lowercase utf-8) is stripped so
					// the stored text starts at the root element; any other spelling is stored
					// unchanged.
					createTokenoutput = createTokenoutput.replace("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "");
					pgResponse.setResponse(createTokenoutput);
					// Hit count 1 marks the createToken reply and the capture branch uses 2 for
					// its verify reply, so a single call records only one entry.
					pgResponse.setHitCount(1);
					pgResponse.setRequestName("CreateToken");
					pgResponse.setResponseDateTime(new Date());
					pgResponse.setResponseCode(createTokenResponseBean.getResult());
					pgResponseList.add(pgResponse);
					pgResponse = null;

					CallLog.info(25," : 3G Credit Card : OUTPUT to create transToken = "+ transToken );

					if (transToken != null && !transToken.equals("")) {

						paymentDetail.setPaymentGatewayId(String.valueOf(paymentBean.getPaymentGatewayId()));
						paymentDetail.setTransactionID(paymentBean.getTransactionId());
						paymentDetail.setOrderId(paymentBean.getOrderId());
						// Stores the result code, "000" on this path, as the approval code.
						paymentDetail.setTxnApprovalCode(createTokenResponseBean.getResult());
						paymentDetail.setTransactionStatus("Success");
						paymentDetail.setTxnSettlementDate(new Date());
						paymentDetail.setResult(createTokenResponseBean.getResult());
						paymentDetail.setResultExplanation(createTokenResponseBean.getResultExplanation());
						paymentDetail.setSuccess(true);
						paymentDetail.setPgResponseList(pgResponseList);
						paymentDetail.setTransactionToken(transToken);
						// The token is appended after "=", so a payment_URL ending in a parameter
						// name such as "ID" yields that URL followed by "=" and the token.
						paymentDetail.setPGPostURL(credentials.get("payment_URL") + "=" + transToken);
					} else {

						paymentDetail.setPaymentGatewayId(String.valueOf(paymentBean.getPaymentGatewayId()));
						paymentDetail.setTransactionID(paymentBean.getTransactionId());
						paymentDetail.setOrderId(paymentBean.getOrderId());
						paymentDetail.setTxnApprovalCode("");
						paymentDetail.setTransactionStatus("Failed");
						paymentDetail.setCustomerName("");
						paymentDetail.setSuccess(false);
						paymentDetail.setPgResponseList(pgResponseList);
						paymentDetail.setResult(createTokenResponseBean.getResult());
						paymentDetail.setResultExplanation(createTokenResponseBean.getResultExplanation());
						paymentDetail.setErrorMsg(createTokenResponseBean.getResultExplanation());

						paymentDetail.setTransactionToken("");
					}
				}else { 
					/*
					 * Capture Call
					 */

					VerifyTokenInputBean verifyTokenInputBean = new VerifyTokenInputBean();
					// The verify request uses the company token from credentials and the
					// transaction token carried on the incoming request, not one created in this
					// call.
					verifyTokenInputBean.setCompanyToken(companyId);
					verifyTokenInputBean.setRequest("verifyToken");
					verifyTokenInputBean.setTransactionToken(paymentBean.getTransactionTOken());

					jaxbContext = JAXBContext.newInstance(VerifyTokenInputBean.class);
					marshaller = jaxbContext.createMarshaller();
					marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
					writer = new StringWriter();
					marshaller.marshal(verifyTokenInputBean, writer);

					verifyToken = writer.toString();

					CallLog.info(25," : 3G Credit Card : INPUT to Verify = "+ hideCompanyToken(verifyToken, companyId));
					verifyTokenoup = this.pay3GBank(credentials,verifyToken);
					CallLog.info(25," : 3G Credit Card : OUTPUT to Verify = "+ verifyTokenoup);

					jaxbContext = JAXBContext.newInstance(SatGuruPayBean.class);
					unmarshaller = jaxbContext.createUnmarshaller();

					reader = new StringReader(verifyTokenoup);
					satGuruPayBean = (SatGuruPayBean) unmarshaller.unmarshal(createSafeInputFactory().createXMLStreamReader(reader));
		
					pgResponse = new PGResponse();
					verifyTokenoup = verifyTokenoup.replace("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "");
					pgResponse.setResponse(verifyTokenoup);
					pgResponse.setHitCount(2);
					pgResponse.setRequestName("Verify Token");
					pgResponse.setResponseDateTime(new Date());
					pgResponse.setResponseCode(satGuruPayBean.getResult());
					pgResponseList.add(pgResponse);
					pgResponse = null;
					CallLog.info(25,"Amount in DB = " + paymentBean.getDbPGAmount() + " || Amount deducted at bank = "
							+ satGuruPayBean.getTransactionAmount());
					// Capture succeeds only when the gateway result is "000" and the bank's amount
					// parses to exactly the stored DB amount. With result "000", a missing or
					// non-numeric amount makes parseDouble throw, which lands in the outer catch.
					if (satGuruPayBean.getResult() != null && satGuruPayBean.getResult().equals("000")
							&& Double.parseDouble(satGuruPayBean.getTransactionAmount()) == paymentBean
									.getDbPGAmount()) {

						paymentDetail.setPaymentGatewayId(String.valueOf( paymentBean.getPaymentGatewayId()));
						paymentDetail.setTransactionID(paymentBean.getTransactionId());
						paymentDetail.setOrderId(paymentBean.getOrderId());
						paymentDetail.setTxnApprovalCode(satGuruPayBean.getTransactionApproval());
						paymentDetail.setTransactionStatus("Success");
						// The settlement date is parsed as dd/MM/yyyy only when present; an
						// unparsable value gives null from convertStringToDate rather than failing
						// the capture.
						paymentDetail.setTxnSettlementDate(satGuruPayBean.getTransactionSettlementDate() != null ? convertStringToDate(satGuruPayBean.getTransactionSettlementDate(),"dd/MM/yyyy") : null);
						paymentDetail.setResult(satGuruPayBean.getResult());
						paymentDetail.setResultExplanation(satGuruPayBean.getResultExplanation());
						paymentDetail.setSuccess(true);
						paymentDetail.setPgResponseList(pgResponseList);
						paymentDetail.setTransactionToken(paymentBean.getTransactionTOken());

					} else {
						// Reached when the result is not "000" or the amounts differ. Example: DB
						// amount 100.0 with bank amount "99.99" reports "Amount mismatch", while
						// bank "100.00" with a non-"000" result reports the gateway's own
						// explanation. A non-numeric amount throws here and ends in the catch.
						if (satGuruPayBean.getTransactionAmount() != null && Double.parseDouble(satGuruPayBean.getTransactionAmount()) != paymentBean.getDbPGAmount()) {
							CallLog.info(25,"Amount mismatch :: Amount in DB = " + paymentBean.getDbPGAmount()
							+ " || Amount deducted at bank = " + satGuruPayBean.getTransactionAmount());
							paymentDetail.setResultExplanation("Amount mismatch");
							paymentDetail.setErrorMsg("Amount mismatch");
						} else {
							paymentDetail.setResultExplanation(satGuruPayBean.getResultExplanation());
							paymentDetail.setErrorMsg(satGuruPayBean.getResultExplanation());
						}
						
						paymentDetail.setPaymentGatewayId(String.valueOf( paymentBean.getPaymentGatewayId()));
						paymentDetail.setTransactionID(paymentBean.getTransactionId());
						paymentDetail.setOrderId(paymentBean.getOrderId());
						paymentDetail.setTxnApprovalCode("");
						paymentDetail.setTransactionStatus("Failed");
						paymentDetail.setSuccess(false);
						paymentDetail.setPgResponseList(pgResponseList);
						paymentDetail.setResult(satGuruPayBean.getResult());
						paymentDetail.setTransactionToken(paymentBean.getTransactionTOken());
					}
				}

			}else { //Price Becomes Zero Case
				
				// This branch also covers an amount of exactly zero, and it sets no gateway,
				// transaction or order IDs and no response list.
				CallLog.info(25," Booking Ref = "+paymentBean.getBookingReference()+" Inside amountToSatguru less than zero case");
				
				paymentDetail.setTxnApprovalCode("");
				paymentDetail.setTransactionStatus("No Payment Required");
				paymentDetail.setSuccess(true);
				paymentDetail.setTxnSettlementDate(new Date());
				paymentDetail.setResult("");
				paymentDetail.setResultExplanation("No Payment Required");
				paymentDetail.setTransactionToken("");
			}

		} catch (Exception e) {
			CallLog.error(15,"Exception inside makePayment for Booking Ref = "+paymentBean.getBookingReference()+ " :: error cause : = "+e);
			CallLog.printStackTrace(15, e);
			paymentDetail.setTxnApprovalCode("");
			paymentDetail.setTransactionStatus("Failed");
			paymentDetail.setSuccess(false);
			// The list holds whichever gateway replies were recorded before the exception, so it
			// may be empty.
			paymentDetail.setPgResponseList(pgResponseList);
		}

	}
	
	// Parser for gateway responses with DTDs and external entities disabled
	private static XMLInputFactory createSafeInputFactory() {
		XMLInputFactory xmlInputFactory = XMLInputFactory.newInstance();
		xmlInputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
		xmlInputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
		return xmlInputFactory;
	}
	
	// Masks the merchant company token before text is written to the log
	private static String hideCompanyToken(String text, String companyId) {
		// Null text or a null or empty companyId returns the text unchanged; otherwise every
		// occurrence is replaced, so "<CompanyToken>abc</CompanyToken>" with companyId "abc"
		// becomes "<CompanyToken>****</CompanyToken>".
		if (text == null || companyId == null || companyId.isEmpty()) {
			return text;
		}
		return text.replace(companyId, "****");
	}
	
	/**
	 * Posts the XML as a plain-text body to the endpoint_URL credential and returns the raw reply
	 * text for the caller to unmarshal; exceptions from the request itself are caught and printed.
	 */
	public String pay3GBank(Map<String, String> credentials, String input) {
		
		// A null input is sent as an empty body, and trimming drops whitespace that the marshaller
		// or builder leaves around the document.
		input = (input != null ? input.trim():"");
		
		HttpResponse<String> response = null;
		try {
			response = Unirest.post(credentials.get("endpoint_URL")).header("content-type", "text/plain")
					.header("cache-control", "no-cache").body(input).asString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response.getBody();

	}
	
	/**
	 * Uses a fresh SimpleDateFormat on each call in its default lenient mode and returns null when
	 * parsing fails; the caller above checks for a null string first.
	 */
	public static Date convertStringToDate(String date, String dateFormatOfStringDate) {
		DateFormat df = new SimpleDateFormat(dateFormatOfStringDate);
		Date startDate = null;
		try {
			startDate = df.parse(date);
		} catch (ParseException e) {
		}

		return startDate;
	}
	
	/**
	 * Builds the createToken request by string concatenation in a fixed element order. Request
	 * values pass through escapeXml, while the company token, service type and date are inserted
	 * as given. The amount comes from getPgPaymentAmountStr, so makePayment must set it first.
	 */
	String createTokenINPUTXML(PaymentRequest paymentBean, Map<String, String> credentials, String currentDate) {
		String createTokenINPUTXML = null;
		
		StringBuffer stringbuffer = new StringBuffer();
		try{
			
			stringbuffer.append("<API3G>");
			stringbuffer.append("<CompanyToken>" + credentials.get("companyId") + "</CompanyToken>");
			stringbuffer.append("<Request>createToken</Request>");
			stringbuffer.append("<Transaction>");
			stringbuffer.append("<PaymentAmount>" + escapeXml(paymentBean.getPgPaymentAmountStr()) + "</PaymentAmount>");
			stringbuffer.append("<PaymentCurrency>" + escapeXml(paymentBean.getCurrency()) + "</PaymentCurrency>");
			stringbuffer.append("<CompanyRef>" + escapeXml(paymentBean.getTransactionId()) + "</CompanyRef>");
			stringbuffer.append("<RedirectURL>" + escapeXml(paymentBean.getRedirectURL()) + "</RedirectURL>");
			stringbuffer.append("<BackURL>" + escapeXml(paymentBean.getRedirectURL()) + "</BackURL>");
			// CompanyRefUnique, PTL and PTLtype are fixed literals, identical for every request.
			stringbuffer.append("<CompanyRefUnique>0</CompanyRefUnique>");
			stringbuffer.append("<PTL>15</PTL>");
			stringbuffer.append("<PTLtype>minutes</PTLtype>");
			
			// The card holder name fills the first-name element; a null field is sent as the text
			// "null" because escapeXml goes through String.valueOf.
			stringbuffer.append("<customerFirstName>" + escapeXml(paymentBean.getCardHolderName()) + "</customerFirstName>");
			stringbuffer.append("<customerLastName>" + escapeXml(paymentBean.getL_name()) + "</customerLastName>");
			stringbuffer.append("<customerAddress>" + escapeXml(paymentBean.getAddress()) + "</customerAddress>");
			stringbuffer.append("<customerZip>" + escapeXml(paymentBean.getZip()) + "</customerZip>");
			stringbuffer.append("<customerCity>" + escapeXml(paymentBean.getCity()) + "</customerCity>");
			stringbuffer.append("<customerCountry>" + escapeXml(paymentBean.getCountry()) + "</customerCountry>");
			stringbuffer.append("<customerPhone>" + escapeXml(paymentBean.getPhoneNumber()) + "</customerPhone>");
			stringbuffer.append("<customerEmail>" + escapeXml(paymentBean.getEmail()) + "</customerEmail>");
			
			stringbuffer.append("</Transaction>");
			stringbuffer.append("<Services>");
			stringbuffer.append("<Service>");
			stringbuffer.append("<ServiceType>" + credentials.get("service_type_flight") + "</ServiceType>");
			stringbuffer.append("<ServiceDescription>Satguru Payment</ServiceDescription>");
			stringbuffer.append("<ServiceDate>" + currentDate + "</ServiceDate>");
			stringbuffer.append("</Service>");
			stringbuffer.append("</Services>");
			
			
			stringbuffer.append("</API3G>");
			
		}catch(Exception ex) {
			CallLog.info(15," - :createTokenINPUTXML ex = "+ex);
		}
	
		
		
		createTokenINPUTXML = stringbuffer.toString();
		return createTokenINPUTXML;

	}
	
	// Encodes a value as XML element text
	private static String escapeXml(Object value) {
		// String.valueOf turns null into "null". The ampersand is replaced first so the entities
		// added by later replacements are not escaped twice; "A&B<C" becomes "A&amp;B&lt;C".
		String text = String.valueOf(value);
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	
	
	
	

}
