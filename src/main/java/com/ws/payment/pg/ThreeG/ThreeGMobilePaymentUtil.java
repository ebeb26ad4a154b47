/*
 * Drives a mobile-money payment through a payment gateway's XML API over HTTP POST. makePayment
 * picks one path from the amount, the mobile number and the verify flag on the request: create a
 * token and list that country's mobile options, charge a token against a phone number, verify a
 * token, or record that no payment is needed. Each gateway step fills a JAXB request bean,
 * marshals it to XML, posts it through pay3GBank or pay3GBankMobile, and unmarshals the reply into
 * a response bean. Raw replies are logged, kept in the instance fields payto3Goutput and
 * verifyTokenOut, and added to a PGResponse list that is attached to the result.
 */
package com.ws.payment.pg.ThreeG;

import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.ws.payment.bean.ChargeTokenMobileInputBean;
import com.ws.payment.bean.ChargeTokenMobileOutputBean;
import com.ws.payment.bean.CountryOption;
import com.ws.payment.bean.CreateTokenBean;
import com.ws.payment.bean.CreateTokenResponseBean;
import com.ws.payment.bean.GetMobilePaymentOptionBean;
import com.ws.payment.bean.GetMobilePaymentOptionListBean;
import com.ws.payment.bean.MobileOptionBean;
import com.ws.payment.bean.PGResponse;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.payment.bean.SatGuruPayBean;
import com.ws.payment.bean.ServiceBean;
import com.ws.payment.bean.ServicesBean;
import com.ws.payment.bean.TransactionBean;
import com.ws.payment.bean.VerifyTokenInputBean;
import com.ws.payment.util.ResourceBundleProperty;
import com.ws.services.util.CallLog;

import java.io.StringReader;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class ThreeGMobilePaymentUtil {

	/**
	 * Loads the environment's resource bundle, which getProperty reads and which pay3GBankMobile
	 * depends on for its URL.
	 */
	public ThreeGMobilePaymentUtil(String env) {
		rbProperty = new ResourceBundleProperty(env);
	}

	/**
	 * Leaves rbProperty unset, so an instance built this way cannot resolve bundle properties
	 * through getProperty.
	 */
	public ThreeGMobilePaymentUtil() {
	}

	public static int PRETTY_PRINT_INDENT_FACTOR = 4;
	public static String inputXML = "";

	/**
	 * payto3Goutput holds the raw reply of the latest options call. verifyTokenOut holds the
	 * latest charge or verify reply, with <br> turned into $ and the XML declaration removed. Each
	 * call overwrites them on this instance.
	 */
	String payto3Goutput = "";
	String verifyTokenOut = "";
	private ResourceBundleProperty rbProperty;

	/**
	 * Fills paymentDetail in place and returns nothing. The checks run in order: a positive amount
	 * with no mobile number creates a token and lists options; any mobile number charges the
	 * token, whatever the amount; the verify flag verifies; anything else is reported as no
	 * payment required.
	 */
	public void makePayment(Map<String, String> credentials, PaymentRequest paymentBean, PaymentResponse paymentDetail) {
		CreateTokenResponseBean createTokenResponseBean = null;
		GetMobilePaymentOptionListBean getMobilepaymentoptionlist = null;
		ChargeTokenMobileOutputBean chargeTokenMobileoutput = null;

		String createTokenoutput = "";
		String payto3G = "";
		String transToken = "";
		String requestype1 = "createToken";
		String requestype4 = "GetMobilePaymentOptions";
		String requestype5 = "ChargeTokenMobile";
		String requestype6 = "verifyToken";
		String pay3GMobile = paymentBean.getPayMobileNumber();
		// Declared outside the try so the catch block can still report the amount.
		double amountToSatguru = 0D;

		List<PGResponse> pgResponseList = new ArrayList<PGResponse>();
		MobileOptionBean mobileOptionBean = null;
		PGResponse pgResponse = null;
		pgResponse = new PGResponse();
		boolean verifyPayment = paymentBean.isVerifyMobilePayment();
		SatGuruPayBean satGuruPayBean = null;
		try {
			amountToSatguru = paymentBean.getPgPaymentAmount();
			// "#.00" always gives two decimals and drops a leading zero. For example, 12.5 becomes
			// "12.50", 1234.567 becomes "1234.57" and 0.5 becomes ".50". The string is stored on
			// paymentBean because createToken sends getPgPaymentAmountStr as the amount.
			DecimalFormat df = new DecimalFormat("#.00");
			String amtToPayStr = df.format(amountToSatguru);
			paymentBean.setPgPaymentAmountStr(amtToPayStr);
			CallLog.info(25,
					" Booking Ref = " + paymentBean.getBookingReference() + " : 3G Mobile Pay : amountToSatguru = "
							+ amtToPayStr + " - : pay3GMobile = " + pay3GMobile);
			// Because this branch needs an empty mobile number, a request that carries a number
			// always goes to the charge branch, even when the amount is positive.
			if (amountToSatguru > 0D && pay3GMobile.length() < 1) {

				String companyId = credentials.get("companyId");

				createTokenResponseBean = createToken(credentials, companyId, requestype1, paymentBean);

				// Only result "000" yields a token. Any other result leaves transToken empty, so
				// control falls to the else branch, which reports createToken's explanation.
				if ((createTokenResponseBean.getResult() != null)
						&& (createTokenResponseBean.getResult().equals("000"))) {
					transToken = createTokenResponseBean.getTransToken();
				}

				CallLog.info(25, " : 3G Mobile Pay : OUTPUT to create transToken = " + transToken);
				if (transToken != null && !transToken.equals("")) {
					getMobilepaymentoptionlist = getMobilePaymentOptions(credentials, payto3G, companyId, transToken,
							requestype4);

					String getMobileResult = "";
					getMobileResult = getMobilepaymentoptionlist.getResult();
					// A null result becomes empty. Only a reply whose result is missing or blank
					// is then read as an option list; any other result leaves paymentDetail
					// without options or token.
					getMobileResult = getMobileResult != null ? getMobileResult.trim() : "";

					List<MobileOptionBean> mobileOptionList = getMobilepaymentoptionlist.getPaymentoptionsBean()
							.getMobileoptionsBean();
					List<CountryOption> resultCountryList = new ArrayList<CountryOption>();
					Map<String, CountryOption> countryMap = new HashMap<String, CountryOption>();
					CountryOption eachCountryOption = null;

					// Keeps only options whose country code matches paymentBean.getCountry(),
					// ignoring case. Each match is copied into a fresh bean and grouped by country
					// name: countryMap finds the group, and resultCountryList keeps groups in
					// first-seen order. Example: with options (KE, A), (KE, B), (UG, C) and
					// country "ke", the result is one KE group holding A and B, and C is dropped.
					if (getMobileResult.isEmpty() && mobileOptionList != null) {
						for (MobileOptionBean mobileOptionsBean : mobileOptionList) {

							mobileOptionBean = new MobileOptionBean();

							if (mobileOptionsBean.getCountryCode().equalsIgnoreCase(paymentBean.getCountry())) {
								mobileOptionBean.setCountry(mobileOptionsBean.getCountry());
								mobileOptionBean.setCountryCode(mobileOptionsBean.getCountryCode());
								mobileOptionBean.setPaymentname(mobileOptionsBean.getPaymentname());
								mobileOptionBean.setCelluarprefix(mobileOptionsBean.getCelluarprefix());
								mobileOptionBean.setAmount(mobileOptionsBean.getAmount());
								mobileOptionBean.setCurrency(mobileOptionsBean.getCurrency());
								// build countryOption
								if (countryMap.get(mobileOptionsBean.getCountry()) == null) {
									eachCountryOption = new CountryOption();
									eachCountryOption.setCountry(mobileOptionsBean.getCountry());
									eachCountryOption.setCountryCode(mobileOptionsBean.getCountryCode());
									eachCountryOption.getMobileOptionBean().add(mobileOptionBean);
									resultCountryList.add(eachCountryOption);
									countryMap.put(mobileOptionsBean.getCountry(), eachCountryOption);

								} else {
									eachCountryOption = countryMap.get(mobileOptionsBean.getCountry());
									eachCountryOption.getMobileOptionBean().add(mobileOptionBean);
								}
							}
						}
						paymentDetail.setCountryOption(resultCountryList);
						// The charge and verify branches read the token back from
						// paymentBean.getTransactionTOken(), so the caller must pass this token
						// back on its next request.
						paymentDetail.setTransactionToken(transToken);
					}
				} else {
					// Reached when createToken gave no token. The gateway's explanation becomes
					// both the explanation and the error message.
					paymentDetail.setResultExplanation(createTokenResponseBean.getResultExplanation());
					paymentDetail.setErrorMsg(createTokenResponseBean.getResultExplanation());

				}
			} else if (pay3GMobile.length() >= 1) {
				// Charge token mobile
				String payMobileNum = "";
				String payMNOVal = "";
				String payMobileCountryVal = "";
				String cellularPrefix = "";

				payMobileNum = paymentBean.getPayMobileNumber();
				payMNOVal = paymentBean.getMNO();
				payMobileCountryVal = paymentBean.getMNOCountry();
				// Token from an earlier create-token round, supplied again by the caller on
				// paymentBean.
				transToken = paymentBean.getTransactionTOken();
				cellularPrefix = paymentBean.getCellularPrefix();
				pgResponse = new PGResponse();
				// pgResponse and pgResponseList are passed in so that the charge call can append
				// its raw reply. Both outcomes below attach that list to paymentDetail.
				chargeTokenMobileoutput = chargeTokenMobileOutput(credentials, payto3G, transToken, requestype5,
						payMobileNum, payMNOVal, payMobileCountryVal, cellularPrefix, pgResponse, pgResponseList);

				// Status "130" counts as success, and the gateway's instructions are shown to the
				// user. Before parsing, chargeTokenMobileOutput turned each <br> into $, and here
				// $ goes back to <br>. Example: "Dial<br>Enter PIN" is parsed as "Dial$Enter PIN"
				// and shown as "Dial<br>Enter PIN".
				if (chargeTokenMobileoutput.getStatusCode() != null && chargeTokenMobileoutput.getStatusCode()
						.equals("130")) {
					paymentDetail.setPaymentGatewayId(String.valueOf(paymentBean.getPaymentGatewayId()));
					paymentDetail.setTransactionID(paymentBean.getTransactionId());
					paymentDetail.setTransactionStatus("Success");
					paymentDetail.setResult(chargeTokenMobileoutput.getStatusCode());
					paymentDetail.setResultExplanation(chargeTokenMobileoutput.getInstructions().replace("$", "<br>"));
					paymentDetail.setSuccess(true);
					paymentDetail.setPgResponseList(pgResponseList);
					paymentDetail.setTransactionToken(transToken);
				} else {
					paymentDetail.setPaymentGatewayId(String.valueOf(paymentBean.getPaymentGatewayId()));
					paymentDetail.setTransactionID(paymentBean.getTransactionId());
					paymentDetail.setTxnApprovalCode("");
					paymentDetail.setTransactionStatus("Failed");
					paymentDetail.setSuccess(false);
					paymentDetail.setPgResponseList(pgResponseList);
					paymentDetail.setResult(chargeTokenMobileoutput.getStatusCode());
					paymentDetail.setResultExplanation(chargeTokenMobileoutput.getResultExplanation());
					paymentDetail.setErrorMsg(chargeTokenMobileoutput.getResultExplanation());
					paymentDetail.setTransactionToken(transToken);
				}
			} else if (verifyPayment) {
				transToken = paymentBean.getTransactionTOken();
				pgResponse = new PGResponse();
				satGuruPayBean = verifyMobilePaymentOutput(credentials, transToken, requestype6, pgResponse,
						pgResponseList);

				// Result "000" means verified. In both outcomes the gateway id is the fixed "3",
				// not the value from paymentBean.
				if (satGuruPayBean.getResult().equals("000")) {
					paymentDetail.setPaymentGatewayId("3");
					paymentDetail.setTransactionStatus("Success");
					paymentDetail.setResult(satGuruPayBean.getResult());
					paymentDetail.setResultExplanation(satGuruPayBean.getResultExplanation());
					paymentDetail.setSuccess(true);
					paymentDetail.setPgResponseList(pgResponseList);
					paymentDetail.setTransactionToken(transToken);
				} else {
					paymentDetail.setPaymentGatewayId("3");
					paymentDetail.setTxnApprovalCode("");
					paymentDetail.setTransactionStatus("Failed");
					paymentDetail.setSuccess(false);
					paymentDetail.setPgResponseList(pgResponseList);
					paymentDetail.setResult(satGuruPayBean.getResult());
					paymentDetail.setResultExplanation(satGuruPayBean.getResultExplanation());
					paymentDetail.setErrorMsg(satGuruPayBean.getResultExplanation());
					paymentDetail.setTransactionToken(transToken);
				}
			} else {
				// Reached when the amount is not positive, there is no mobile number and verify is
				// off. success is true and the status is "No Payment Required", while result holds
				// "Failed" with explanation "Amount is Empty".
				CallLog.info(25,
						" Booking Ref = " + paymentBean.getBookingReference() + " Inside amountToSatguru less than zero");
				paymentDetail.setPaymentGatewayId(String.valueOf(paymentBean.getPaymentGatewayId()));
				paymentDetail.setCurrencyPaid(paymentBean.getCurrency());
				paymentDetail.setPaymentAmount(String.valueOf(amountToSatguru));
				paymentDetail.setPaymentMode(String.valueOf(paymentBean.getModeOfPayment()));
				paymentDetail.setTxnApprovalCode("");
				paymentDetail.setTransactionStatus("No Payment Required");
				paymentDetail.setCustomerName("");
				paymentDetail.setPaymentDate(new java.util.Date());
				paymentDetail.setSuccess(true);
				paymentDetail.setOrderId(paymentBean.getOrderId());
				paymentDetail.setResult("Failed");
				paymentDetail.setResultExplanation("Amount is Empty");
				paymentDetail.setBookingRefId(paymentBean.getBookingReference());
				paymentDetail.setTransactionID(paymentBean.getTransactionId());
			}
		} catch (Exception e) {
			CallLog.error(15, "Exception inside makePayment for Booking Ref = "
					+ paymentBean.getBookingReference() + " :: error cause : = " + e);
			CallLog.printStackTrace(15, e);
			paymentDetail.setPaymentGatewayId(String.valueOf(paymentBean.getPaymentGatewayId()));
			paymentDetail.setCurrencyPaid(paymentBean.getCurrency());
			paymentDetail.setPaymentAmount(String.valueOf(amountToSatguru));
			paymentDetail.setPaymentMode(String.valueOf(paymentBean.getModeOfPayment()));
			paymentDetail.setTxnApprovalCode("");
			paymentDetail.setTransactionStatus("Failed");
			paymentDetail.setCustomerName("");
			paymentDetail.setPaymentDate(new java.util.Date());
			paymentDetail.setSuccess(false);
			paymentDetail.setOrderId(paymentBean.getOrderId());
			paymentDetail.setBookingRefId(paymentBean.getBookingReference());
			paymentDetail.setResult("Failed");
			paymentDetail.setResultExplanation("Error occured, try again");
			paymentDetail.setPgResponseList(pgResponseList);
			paymentDetail.setTransactionID(paymentBean.getTransactionId());
			paymentDetail.setErrorMsg("Error occured, try again");
		}

	}

	/**
	 * Builds a verifyToken request with the companyId credential and the token, posts it to the
	 * mobilePayment_URL credential, records the reply in pgResponse and the list, and then
	 * unmarshals it into a SatGuruPayBean. Returns null if any step throws.
	 */
	private SatGuruPayBean verifyMobilePaymentOutput(Map<String, String> credentials, String transToken,
			String requestype6, PGResponse pgResponse, List<PGResponse> pgResponseList) {
		SatGuruPayBean satGuruPayBean = null;
		String verifyMobilePaymentInputValue = null;
		String verifyMobilePaymentOutputValue = null;
		JAXBContext jaxbContext = null;
		Marshaller marshaller = null;
		Unmarshaller unmarshaller = null;
		StringWriter writer = null;
		StringReader reader = null;
		try {
			VerifyTokenInputBean verifyTokenInputBean = new VerifyTokenInputBean();
			verifyTokenInputBean.setCompanyToken(credentials.get("companyId"));
			verifyTokenInputBean.setRequest(requestype6);
			verifyTokenInputBean.setTransactionToken(transToken);
			jaxbContext = JAXBContext.newInstance(VerifyTokenInputBean.class);
			marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			writer = new StringWriter();
			marshaller.marshal(verifyTokenInputBean, writer);
			verifyMobilePaymentInputValue = writer.toString();
			CallLog.info(25,
					" : 3G Credit Card : Input to verifyMobilePaymentOutput = " + verifyMobilePaymentInputValue);
			verifyMobilePaymentOutputValue = pay3GBank(credentials, verifyMobilePaymentInputValue);

			// An unclosed <br> in reply text would make the XML malformed for the unmarshaller, so
			// it is swapped for $ first.
			verifyMobilePaymentOutputValue = verifyMobilePaymentOutputValue.replace("<br>", "$");
			verifyTokenOut = verifyMobilePaymentOutputValue;

			CallLog.info(25,
					" : 3G Credit Card : OUTPUT to verifyMobilePaymentOutputValue = " + verifyMobilePaymentOutputValue);

			jaxbContext = JAXBContext.newInstance(SatGuruPayBean.class);
			unmarshaller = jaxbContext.createUnmarshaller();
			// The XML declaration is removed only from the copy stored in pgResponse; the
			// unmarshaller still reads the full reply. Only this exact utf-8, double-quoted form
			// is removed.
			verifyTokenOut = verifyMobilePaymentOutputValue.toString().replace("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "");
			pgResponse.setResponse(verifyTokenOut);
			pgResponse.setRequestName(requestype6);
			pgResponse.setResponseDateTime(new Date());
			pgResponseList.add(pgResponse);
			// Clears only the local parameter; the caller's object stays in pgResponseList.
			pgResponse = null;
			reader = new StringReader(verifyMobilePaymentOutputValue);
			satGuruPayBean = (SatGuruPayBean) unmarshaller.unmarshal(reader);

		} catch (Exception ex) {
			CallLog.info(25, " ex : verifyMobilePaymentOutput = " + ex);
		}

		return satGuruPayBean;
	}

	/**
	 * Posts the trimmed input as a text/plain body to the mobilePayment_URL credential through
	 * Unirest and returns the reply body as a string. A null input is sent as an empty body.
	 */
	public String pay3GBank(Map<String, String> credentials, String input) {
		input = (input != null) ? input.trim() : "";

		HttpResponse<String> response = null;
		try {
			response = Unirest.post(credentials.get("mobilePayment_URL")).header("content-type", "text/plain")
					.header("cache-control", "no-cache").body(input).asString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return response.getBody();
	}

	/**
	 * Same as pay3GBank, except that the URL comes from the bundle key PayAfrica.PayURLMobile
	 * through getProperty, which throws when the key is missing or empty.
	 */
	public String pay3GBankMobile(String input) {
		input = (input != null) ? input.trim() : "";
		HttpResponse<String> response = null;
		try {
			response = Unirest.post(getProperty("PayAfrica.PayURLMobile")).header("content-type", "text/plain")
					.header("cache-control", "no-cache").body(input).asString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return response.getBody();
	}

	/**
	 * Builds and sends the createToken request. The amount is paymentBean.getPgPaymentAmountStr(),
	 * which makePayment sets just before this call, so the call must follow that formatting. The
	 * company reference is the transaction id, and both redirect and back URLs take the request's
	 * redirect URL.
	 */
	CreateTokenResponseBean createToken(Map<String, String> credentials, String companyId, String requestype1,
			PaymentRequest paymentBean) {
		CreateTokenResponseBean createTokenResponseBean = null;
		String createTokenInput = "";
		String createTokenoutput = "";
		JAXBContext jaxbContext = null;
		Marshaller marshaller = null;
		Unmarshaller unmarshaller = null;
		StringWriter writer = null;
		StringReader reader = null;

		try {
			CreateTokenBean createTokenBean = new CreateTokenBean();

			CallLog.info(25,
					" Booking Ref = " + paymentBean.getBookingReference() + " : 3G Mobile Pay : merchantId = " + companyId);

			createTokenBean.setCompanyToken(companyId);
			createTokenBean.setRequest(requestype1);
			TransactionBean transactionBean = new TransactionBean();
			transactionBean.setPaymentAmount(paymentBean.getPgPaymentAmountStr());
			transactionBean.setPaymentCurrency(paymentBean.getCurrency());
			transactionBean.setCompanyRef(paymentBean.getTransactionId());
			transactionBean.setRedirectURL(paymentBean.getRedirectURL());
			transactionBean.setBackURL(paymentBean.getRedirectURL());
			transactionBean.setCompanyRefUnique("0");
			transactionBean.setpTL("5");
			createTokenBean.setTransactionBean(transactionBean);

			Calendar cal = Calendar.getInstance();
			SimpleDateFormat dateformat = new SimpleDateFormat("yyyy/MM/dd");
			Date date = cal.getTime();
			// The service date is today's date in yyyy/MM/dd form, taken from the JVM's default
			// time zone.
			String currentDate = dateformat.format(date);

			ServicesBean servicesBean = new ServicesBean();
			ServiceBean serviceBean = new ServiceBean();
			// The service type comes from the service_type_flight credential entry, and the
			// description is a fixed text.
			serviceBean.setServiceType(credentials.get("service_type_flight"));
			serviceBean.setServiceDescription("Example Travel Payment");
			serviceBean.setServiceDate(currentDate);
			servicesBean.setServiceBean(serviceBean);
			createTokenBean.setServicesBean(servicesBean);

			jaxbContext = JAXBContext.newInstance(CreateTokenBean.class);
			marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			writer = new StringWriter();
			marshaller.marshal(createTokenBean, writer);
			createTokenInput = writer.toString();
			CallLog.info(25, " : 3G Mobile Pay : Input to create TOKEN = " + createTokenInput);
			createTokenoutput = pay3GBank(credentials, createTokenInput);
			CallLog.info(25, " : 3G Mobile Pay : OUTPUT to create TOKEN = " + createTokenoutput);

			jaxbContext = JAXBContext.newInstance(CreateTokenResponseBean.class);
			unmarshaller = jaxbContext.createUnmarshaller();
			reader = new StringReader(createTokenoutput);
			// Returns null if marshalling, posting or parsing throws; the error is only logged.
			createTokenResponseBean = (CreateTokenResponseBean) unmarshaller.unmarshal(reader);
		} catch (Exception ex) {
			CallLog.info(25, " ex : createTokenOutput = " + ex);
		}

		return createTokenResponseBean;

	}

	/**
	 * This method is used for charge token mobile
	 *
	 * @param <code>Map<String, String> credentials</code>,<code>String payto3g</code>,
	 *              <code>String transToken1</code>, <code>String reqType5</code>,
	 *              <code>String payMobile</code>, <code>String payMNO</code>,
	 *              <code>String payMobileCountry</code>,
	 *              <code>String cellularPrefix</code>, <code>PGResponse pgResponse</code>,
	 *              <code>List<PGResponse> pgResponseList</code>
	 * @return <code>ChargeTokenMobileOutputBean</code>
	 */

	ChargeTokenMobileOutputBean chargeTokenMobileOutput(Map<String, String> credentials, String payto3g,
			String transToken1, String reqType5, String payMobile, String payMNO, String payMobileCountry,
			String cellularPrefix, PGResponse pgResponse, List<PGResponse> pgResponseList) {
		ChargeTokenMobileOutputBean chargeTokenMobileoutput = null;
		String ChargeTokenMobileInputValue = null;
		String ChargeTokenMobileOutputValue = null;
		JAXBContext jaxbContext = null;
		Marshaller marshaller = null;
		Unmarshaller unmarshaller = null;
		StringWriter writer = null;
		StringReader reader = null;
		try {
			ChargeTokenMobileInputBean chargeTokenInput = new ChargeTokenMobileInputBean();
			chargeTokenInput.setCompanyToken(credentials.get("companyId"));
			chargeTokenInput.setRequest(reqType5);
			chargeTokenInput.setTransactionToken(transToken1);
			// Joins a plus sign, the prefix and the number with no cleanup. For example, prefix
			// "44" and number "123456" give "+44123456", and a number that already starts with 0
			// keeps that 0.
			chargeTokenInput.setPhoneNumber("+" + cellularPrefix + payMobile);
			chargeTokenInput.setMNO(payMNO);
			chargeTokenInput.setMNOcountry(payMobileCountry);
			jaxbContext = JAXBContext.newInstance(ChargeTokenMobileInputBean.class);
			marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			writer = new StringWriter();
			marshaller.marshal(chargeTokenInput, writer);
			ChargeTokenMobileInputValue = writer.toString();
			CallLog.info(25, " : 3G Credit Card : Input to ChargeTokenMobileInputValue = "
					+ ChargeTokenMobileInputValue);
			// The charge goes through pay3GBankMobile and its bundle URL, while the other gateway
			// steps use the credentials URL.
			ChargeTokenMobileOutputValue = pay3GBankMobile(ChargeTokenMobileInputValue);

			ChargeTokenMobileOutputValue = ChargeTokenMobileOutputValue.replace("<br>", "$");
			verifyTokenOut = ChargeTokenMobileOutputValue;
			CallLog.info(25, " : 3G Credit Card : OUTPUT to ChargeTokenMobileOutputValue = "
					+ ChargeTokenMobileOutputValue);

			jaxbContext = JAXBContext.newInstance(ChargeTokenMobileOutputBean.class);
			unmarshaller = jaxbContext.createUnmarshaller();

			verifyTokenOut = ChargeTokenMobileOutputValue.toString().replace("<?xml version=\"1.0\" encoding=\"utf-8\"?>", "");

			pgResponse.setResponse(verifyTokenOut);
			// The hit count is fixed at 1, and the request name is the literal
			// "ChargeTokenMobile", not reqType5.
			pgResponse.setHitCount(1);
			pgResponse.setRequestName("ChargeTokenMobile");
			pgResponse.setResponseDateTime(new Date());
			pgResponseList.add(pgResponse);
			// Clears only the local reference; the caller's list still holds the response.
			pgResponse = null;
			reader = new StringReader(ChargeTokenMobileOutputValue);
			chargeTokenMobileoutput = (ChargeTokenMobileOutputBean) unmarshaller.unmarshal(reader);

		} catch (Exception ex) {
			CallLog.info(25, " ex : chargeTokenMobileOutput = " + ex);
		}

		return chargeTokenMobileoutput;
	}

	/**
	 * This method is used for getting mobile payment options list
	 *
	 * @param <code>Map<String, String> credentials</code>,
	 *              <code>String payto3g</code>, <code>String companyId</code>,
	 *              <code>String transToken1</code>,<code>String reqType4</code>
	 * @return <code>GetMobilePaymentOptionListBean</code> object
	 */
	GetMobilePaymentOptionListBean getMobilePaymentOptions(Map<String, String> credentials, String payto3g,
			String companyId, String transToken1, String reqType4) {
		GetMobilePaymentOptionListBean getMobilepaymentoptionlist = null;
		JAXBContext jaxbContext = null;
		Marshaller marshaller = null;
		Unmarshaller unmarshaller = null;
		StringWriter writer = null;
		StringReader reader = null;
		try {
			GetMobilePaymentOptionBean getMobilepaymentoptions = new GetMobilePaymentOptionBean();
			getMobilepaymentoptions.setCompanyToken(companyId);
			getMobilepaymentoptions.setRequest(reqType4);
			getMobilepaymentoptions.setTransactionToken(transToken1);
			jaxbContext = JAXBContext.newInstance(GetMobilePaymentOptionBean.class);
			marshaller = jaxbContext.createMarshaller();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
			writer = new StringWriter();
			marshaller.marshal(getMobilepaymentoptions, writer);
			// The payto3g parameter is reused to hold the marshalled request; the caller's own
			// string is not changed.
			payto3g = writer.toString();
			CallLog.info(25, " : 3G Mobile Pay : INPUT to PAYMENT = " + payto3g);
			// The raw reply is kept in the instance field payto3Goutput before parsing.
			payto3Goutput = pay3GBank(credentials, payto3g);
			CallLog.info(25, " : 3G Mobile Pay : OUTPUT to PAYMENT = " + payto3Goutput);

			jaxbContext = JAXBContext.newInstance(GetMobilePaymentOptionListBean.class);
			unmarshaller = jaxbContext.createUnmarshaller();
			reader = new StringReader(payto3Goutput);
			getMobilepaymentoptionlist = (GetMobilePaymentOptionListBean) unmarshaller.unmarshal(reader);

		} catch (Exception ex) {
			// Errors here go to standard output, not CallLog, and the method returns null.
			System.out.println(" ex : getMobilePaymentOptions = " + ex);
		}

		return getMobilepaymentoptionlist;
	}

	/**
	 * Returns the bundle value for the key, or throws an Exception naming the key when the value
	 * is null or empty. No default is ever used.
	 */
	private String getProperty(String propertyName) throws Exception {
		String value = null;
		value = rbProperty.getProperty(propertyName);
		if ((value != null) && (!value.equals("")))
			return value;
		String message = "IN ResourceBundle.properties FILE  PARAM NAME " + propertyName + " NOT AVAILABLE OR EMPTY";

		throw new Exception(message);
	}
}
