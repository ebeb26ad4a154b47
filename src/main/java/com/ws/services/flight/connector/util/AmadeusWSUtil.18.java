package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;

/**
 * Drives the ticketing sequence for a PNR that was imported rather than booked here. Request XML
 * is built by AmadeusRequestUtil and replies are parsed by AmadeusResponseUtil.
 */
public class AmadeusWSUtil {

	/**
	 * Instance fields, so each AmadeusWSUtil carries its own builder and parser. The method itself
	 * keeps all per-call state in locals.
	 */
	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	AmadeusResponseUtil amadeusResponseUtil = new AmadeusResponseUtil();

	/**
	 * Issuing Ticket in Series
	 * 1. PNR_Retrieve - --> Pass by PNR
	 * 2. Ticket_DisplayTST --> Extract TST Element for Delete TST
	 * 3. Ticket_DeleteTST --> Only If Deleting Required
	 * 4. Fare_PricePNRWithBookingClass --> Revalidation 
	 * 5. Ticket_CreateTSTFromPricing --> Extract TST Number
	 * 6. PNR_AddMultiElements --> Add Ticketing Element
	 *
	 * @param credentials supplier credentials and SOAP actions
	 * @param requestBean the booking request of the imported PNR
	 * @param bookingResponseBean the response to fill
	 * @return the filled booking response
	 */
	public FlightBookingResponseBean issueTicketForSegmentAfterImportPnr(Map<String, String> credentials, FlightBookingRequestBean requestBean,
			FlightBookingResponseBean bookingResponseBean) {
		String logStr = "[AmadeusWSUtil][issueTicketForSegmentAfterImportPnr][Amadeus]";
		// The endpoint is the base URL joined with "/" and the WSAP value. If either key is
		// missing, the literal "null" becomes part of the URL.
		String endpointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		try {

			String spPNR = requestBean.getServiceProviderPNR();
			String bookingReference = requestBean.getFbBookingReference();
			// A null reference is normalised to "" so that log names and the response bean never
			// hold null.
			if (bookingReference == null) {
				bookingReference = "";
			}
			bookingResponseBean.setFbBookingReference(bookingReference);
			bookingResponseBean.setOrderId(requestBean.getOrderId());
			PaymentRequest paymentRequest = requestBean.getPaymentRequest();
			// String.valueOf turns a missing PCC_ID into the string "null". That string is what is
			// stored on the response and passed to repricing.
			String ticketPccId = String.valueOf(credentials.get("PCC_ID"));
			CallLog.info(5, logStr + "issueTicketForSegmentAfterImportPnr Booking Reference = " + bookingReference + " || paymentRequest-> "
					+ paymentRequest);

			// ---------------------- START OF : Set Paymet Request & Response --------------
			if (paymentRequest == null) {
				// When no payment came with the request, a default one is built: mode 2, zero
				// amount, gateway 0, empty transaction id, and no supplier card. It is stored back
				// on the request so the commission check below sees it.
				paymentRequest = new PaymentRequest();
				paymentRequest.setModeOfPayment(2);
				paymentRequest.setPayAmount(0.0);
				paymentRequest.setPaymentGatewayId(0);
				paymentRequest.setTransactionId("");
				paymentRequest.setSupplierCardPayment(false);
				requestBean.setPaymentRequest(paymentRequest);
			}
			AmadeusUtil amadeusUtil = new AmadeusUtil();
			// This check receives the request bean and may change its payment data, so the payment
			// request is read again from the bean afterwards rather than reusing the local.
			amadeusUtil.checkBSPCommissionApplicable(requestBean, credentials);

			paymentRequest = requestBean.getPaymentRequest();

			paymentRequest.setOrderId(requestBean.getOrderId());
			bookingResponseBean.setModeOfPayment(paymentRequest.getModeOfPayment());
			bookingResponseBean.setPgId(paymentRequest.getPaymentGatewayId());
			bookingResponseBean.setTransactionId(paymentRequest.getTransactionId());
			// Currency is taken from the onward option's fare. A request without an onward option
			// or fare fails here and ends up in the outer catch.
			paymentRequest.setCurrency(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());

			PaymentResponse paymentResponse = null;
			// An existing transaction response is reused and only these fields are overwritten.
			// Any other fields it already held are kept.
			if (bookingResponseBean.getTransactionResponse() != null) {
				paymentResponse = bookingResponseBean.getTransactionResponse();
			} else {
				paymentResponse = new PaymentResponse();
			}
			paymentResponse.setTransactionID(paymentRequest.getTransactionId());
			paymentResponse.setUCCFPayment(paymentRequest.isUCCFPayment());
			paymentResponse.setUccfTxnCharge(paymentRequest.getUccfTxnCharge());
			paymentResponse.setUccfTxnOn(paymentRequest.getUccfTxnOn());
			paymentResponse.setMarkDownCase(paymentRequest.isMarkDownCase());

			paymentResponse.setAdultBSPApplicable(paymentRequest.isAdultBSPApplicable());
			paymentResponse.setBspAdultComssionOn(paymentRequest.getBspAdultComssionOn());
			paymentResponse.setBspAdultComssionPercentage(paymentRequest.getBspAdultComssionPercentage());
			paymentResponse.setBspAdultComssionAmount(paymentRequest.getBspAdultComssionAmount());
			paymentResponse.setChildBSPApplicable(paymentRequest.isChildBSPApplicable());
			paymentResponse.setBspChildComssionOn(paymentRequest.getBspChildComssionOn());
			paymentResponse.setBspChildComssionPercentage(paymentRequest.getBspChildComssionPercentage());
			paymentResponse.setBspChildComssionAmount(paymentRequest.getBspChildComssionAmount());
			paymentResponse.setOrderId(requestBean.getOrderId());
			// The amount is stored as text. The default payment gives "0.0".
			paymentResponse.setPaymentAmount(String.valueOf(paymentRequest.getPayAmount()));
			paymentResponse.setSupplierCardPayment(paymentRequest.isSupplierCardPayment());

			bookingResponseBean.setTransactionResponse(paymentResponse);
			bookingResponseBean.setTicketingPCCId(ticketPccId);
			// ---------------------- END OF : Set Paymet Request --------------

			CallLog.info(5, logStr + "<-------------T3Price---------->" + requestBean.getOnwardFlightOption().getFlightFare().getT3Price());
			CallLog.info(5, logStr + "<-------------TotalFare---------->" + requestBean.getOnwardFlightOption().getFlightFare().getTotalNet());

			CallLog.info(5, logStr + "spPNR->" + spPNR);
			CallLog.info(5, logStr + "<-------issueTicketForSegmentAfterImportPNR---Booking Reference ------> " + bookingReference);

			//1 Call For PNR-RT
			CallLog.info(5, logStr + "<----------1:PNR_Retrieve REQ----------------------->");
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			String amadeusPNRRetreiveXml = amadeusRequestUtil.getPNRRetrieveWithSessionStart(credentials, spPNR);
			CallLog.info(5, logStr + "\n importPNRRetrieve Request = " + amadeusPNRRetreiveXml);
			CallLog.info(5, logStr + "<--------------------------------------------------->");

			//Call For logging XML
			CallLog.logXml("2_ImportPNR_PNR_Retrieve", amadeusPNRRetreiveXml, bookingReference);
			String soapActionUri = credentials.get("PNR_Retrieve_action");
			String amadeusPNRRetreiveResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusPNRRetreiveXml);

			//Call For logging XML
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.info(5, logStr + "<----------1:PNR_Retrieve RES----------------------->");
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.logXml("2_ImportPNR_PNR_RetrieveReply", amadeusPNRRetreiveResponseXml, bookingReference);

			Map<String, String> sessionMap = new HashMap<String, String>();
			// If the retrieve reply is null or empty, sessionMap stays an empty map. The
			// DisplayTST request is still built and sent with it.
			if (amadeusPNRRetreiveResponseXml != null && !amadeusPNRRetreiveResponseXml.isEmpty()) {
				org.jdom.Document amadeusPNRRetreiveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetreiveResponseXml);
				JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetreiveRespDocument);

				// Every later request is built from sessionMap, and sessionMap is replaced after
				// each reply. The calls must therefore stay in this order, and each one must read
				// the map taken from the reply just before it. Moving a call, or building a
				// request from an older map, sends session header values that are not the latest
				// ones received.
				sessionMap = getSessionMap(xpRoot);
			}
			CallLog.info(5, logStr + " importPNRRetrieve amadeusPNRRetreiveRespDocument Header sessionMap:" + sessionMap);

			// ------------------------ START OF : 2 Call For Ticket_DisplayTST ------------------------ 
			String ticketDisplayTSTRequestXml = amadeusRequestUtil.getTicketDisplayTSTRequestXmlInSeries(credentials, sessionMap);
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.info(5, logStr + "<----------2_Ticket_DisplayTST REQ------------------>");
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.info(5, logStr + "\n" + ticketDisplayTSTRequestXml);
			CallLog.info(5, logStr + "<--------------------------------------------------->");

			//Call For logging XML
			CallLog.logXml("2_Ticket_DisplayTST", ticketDisplayTSTRequestXml, bookingReference);
			soapActionUri = credentials.get("Ticket_Display_TST_action");

			// Call For a Service
			String ticketDisplayTSTResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, ticketDisplayTSTRequestXml);

			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.info(5, logStr + "<----------2_Ticket_DisplayTST RES------------------>");
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.info(5, logStr + "<--------------------------------------------------->");

			CallLog.logXml("2_Ticket_DisplayTSTReply", ticketDisplayTSTResponseXml, bookingReference);
			// ------------------------ END OF : Call For Ticket_DisplayTST ------------------------ 

			// ------------------------ START OF : 3 Call For Ticket_DeleteTST ------------------------
			if (ticketDisplayTSTResponseXml != null && !ticketDisplayTSTResponseXml.isEmpty()) {

				org.jdom.Document ticketDisplayTSTResponsDoc = ParamMappingUtil.parseXML(ticketDisplayTSTResponseXml);
				JXPathContext xpRoot = JXPathContext.newContext(ticketDisplayTSTResponsDoc);
				// The session is refreshed from the DisplayTST reply before the delete list is
				// parsed, so the delete request is built from this latest header.
				sessionMap = getSessionMap(xpRoot);
				CallLog.info(5, logStr + " importPNRRetrieve ticketDisplayTSTResponsDoc Header sessionMap:" + sessionMap);

				List<String> tstListTotDelete = amadeusResponseUtil.parseAndPrepareListOfToDeleteTST(ticketDisplayTSTResponseXml,
						requestBean);

				// This flag only changes the step numbers in log lines and logXml names: 4/5/6
				// when a delete call was sent, and 3/4/5 when it was not. The requests themselves
				// are built the same way in both cases.
				boolean isDeleteTSTFound = false;

				if (tstListTotDelete != null && !tstListTotDelete.isEmpty()) {

					String tstDeleteRequestXml = amadeusRequestUtil.getDeleteTSTRequestXmlInSeries(credentials, sessionMap, tstListTotDelete);

					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<----------3_Ticket_DeleteTST REQ------------------>");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + tstDeleteRequestXml);
					CallLog.info(5, logStr + "<--------------------------------------------------->");

					//Call For logging XML
					CallLog.logXml("3_Ticket_DeleteTST", tstDeleteRequestXml, bookingReference);
					soapActionUri = credentials.get("Ticket_Delete_TST_action");
					// The flag is set before the delete call is sent, so it stays true even if
					// that call throws and control jumps to the outer catch.
					isDeleteTSTFound = true;
					// Call For a Service
					String ticketDeleteTSTResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, tstDeleteRequestXml);

					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<----------3_Ticket_DeleteTST RES------------------>");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");

					CallLog.logXml("3_Ticket_DeleteTSTReply", ticketDeleteTSTResponseXml, bookingReference);

					// When the delete reply is empty, the previous sessionMap (from DisplayTST) is
					// kept and used to build the repricing request.
					if (ticketDeleteTSTResponseXml != null && !ticketDeleteTSTResponseXml.isEmpty()) {
						org.jdom.Document ticketDeleteTSTResponsDoc = ParamMappingUtil.parseXML(ticketDeleteTSTResponseXml);
						xpRoot = JXPathContext.newContext(ticketDeleteTSTResponsDoc);
						sessionMap = getSessionMap(xpRoot);
					}
				}
				// ------------------------ END OF : Call For Ticket_DeleteTST ------------------------

				// ------------------------ START OF : 4 Call For Fare_PricePNRWithBookingClass ------------------------
				String fareInformativePricingWithPNRRequestXml = amadeusRequestUtil.getFareRePricingPNRWithBookingClassInSeries(credentials,
						requestBean, ticketPccId, sessionMap);

				if (isDeleteTSTFound) {
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------4_Fare_PricePNRWithBookingClass REQ--------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + fareInformativePricingWithPNRRequestXml);
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					//Call For logging XML
					CallLog.logXml("4_ImportPNR_Fare_PricePNRWithBookingClass", fareInformativePricingWithPNRRequestXml, bookingReference);

				} else {
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------3_Fare_PricePNRWithBookingClass REQ--------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + fareInformativePricingWithPNRRequestXml);
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					//Call For logging XML
					CallLog.logXml("3_ImportPNR_Fare_PricePNRWithBookingClass", fareInformativePricingWithPNRRequestXml, bookingReference);
				}
				soapActionUri = credentials.get("Fare_PricePNRWithBookingClass_action");

				// Call For a Service
				String fareInformativePricingWithPNRResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri,
						fareInformativePricingWithPNRRequestXml);

				if (isDeleteTSTFound) {
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------4_Fare_PricePNRWithBookingClass RES--------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");

					//Call For logging XML
					CallLog.logXml("4_ImportPNR_Fare_PricePNRWithBookingClassReply", fareInformativePricingWithPNRResponseXml, bookingReference);

				} else {
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------3_Fare_PricePNRWithBookingClass RES--------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + fareInformativePricingWithPNRResponseXml);
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					//Call For logging XML
					CallLog.logXml("3_ImportPNR_Fare_PricePNRWithBookingClassReply", fareInformativePricingWithPNRResponseXml, bookingReference);
				}

				if (fareInformativePricingWithPNRResponseXml != null && !fareInformativePricingWithPNRResponseXml.isEmpty()) {

					org.jdom.Document fareInformativePricingResponseDoc = ParamMappingUtil.parseXML(fareInformativePricingWithPNRResponseXml);
					xpRoot = JXPathContext.newContext(fareInformativePricingResponseDoc);
					sessionMap = getSessionMap(xpRoot);

					String errorText = getErrorTextFromFare_PricePNRWithBookingClass(xpRoot, logStr);
					String errorCode = getErrorCodeFromFromFare_PricePNRWithBookingClass(xpRoot, logStr);

					// These values are logged at error level even when they are empty.
					CallLog.error(5, "ImportPNR_Fare_PricePNRWithBookingClass errorCode = " + errorCode);
					CallLog.error(5, "ImportPNR_Fare_PricePNRWithBookingClass errorText = " + errorText);

					// Only a code or text longer than one character counts as an error. A
					// single-character code or text is ignored and the flow goes on to create
					// TSTs.
					if ((errorCode != null && errorCode.length() > 1) || (errorText != null && errorText.length() > 1)) {
						CallLog.error(5, "Inside error found while Fare_PricePNRWithBookingClass case for Booking Reference = "
								+ bookingReference);

						//SignOut
						String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap);
						// On a pricing error the session is signed out before returning. The log
						// reference passed here is "" instead of the booking reference.
						securitySignout(signOutRequestXml, soapCommunicator, credentials, "");

						bookingResponseBean.setErrorCode(errorCode);
						bookingResponseBean.setErrorMessage(errorText);
						bookingResponseBean.setTicketingDone(false);
						bookingResponseBean.getErrorList().addAll(
								FlightUtil.createErrorCodeList(bookingResponseBean.getErrorCode(), bookingResponseBean.getErrorMessage(),
										"Fare_PricePNRWithBookingClassReply", "Amadeus"));

						// This early return skips the shared sign-out near the end of the block,
						// because sign-out has already been done above.
						return bookingResponseBean;
					}
				}
				// ------------------------ END OF : 4 Call For Fare_PricePNRWithBookingClass ------------------------

				// ------------------------ START OF : 5 Call For Ticket_CreateTSTFromPricing ------------------------
				List<String> createTSTList = amadeusResponseUtil.parseAndPrepareListCreatedTST(fareInformativePricingWithPNRResponseXml);

				String amadeusTicketCreateTSTFromPricingXML = amadeusRequestUtil.getTicketCreateTSTFromPricingImportPNR(credentials, createTSTList,
						sessionMap);
				soapActionUri = credentials.get("CreateTSTFromPricing_action");

				if (isDeleteTSTFound) {
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------5_Ticket_CreateTSTFromPricing REQ----------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingXML);
					CallLog.info(5, logStr + "<--------------------------------------------------->");

					//Call For logging XML
					CallLog.logXml("5_ImportPNR_Ticket_CreateTSTFromPricing", amadeusTicketCreateTSTFromPricingXML, bookingReference);

				} else {

					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------4_Ticket_CreateTSTFromPricing REQ----------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingXML);
					CallLog.info(5, logStr + "<--------------------------------------------------->");

					//Call For logging XML
					CallLog.logXml("4_ImportPNR_Ticket_CreateTSTFromPricing", amadeusTicketCreateTSTFromPricingXML, bookingReference);
				}

				// Call For a Service
				String amadeusTicketCreateTSTFromPricingResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri,
						amadeusTicketCreateTSTFromPricingXML);

				if (isDeleteTSTFound) {
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------5_Ticket_CreateTSTFromPricing RES----------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingResponseXml);
					CallLog.info(5, logStr + "<--------------------------------------------------->");

					//Call For logging XML
					CallLog.logXml("5_ImportPNR_Ticket_CreateTSTFromPricingReply", amadeusTicketCreateTSTFromPricingResponseXml, bookingReference);

				} else {
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------4_Ticket_CreateTSTFromPricing RES----------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingResponseXml);
					CallLog.info(5, logStr + "<--------------------------------------------------->");

					//Call For logging XML
					CallLog.logXml("4_ImportPNR_Ticket_CreateTSTFromPricingReply", amadeusTicketCreateTSTFromPricingResponseXml, bookingReference);
				}

				if (amadeusTicketCreateTSTFromPricingResponseXml != null && !amadeusTicketCreateTSTFromPricingResponseXml.isEmpty()) {
					org.jdom.Document ticketCreateTSTFromPricingResponseDoc = ParamMappingUtil.parseXML(amadeusTicketCreateTSTFromPricingResponseXml);
					xpRoot = JXPathContext.newContext(ticketCreateTSTFromPricingResponseDoc);
					sessionMap = getSessionMap(xpRoot);

					// The list is replaced with the TST numbers taken from the create reply. That
					// list is what the ticket-issue step receives later.
					createTSTList = amadeusResponseUtil.parseAndPrepareListNewlyCreatedTST(amadeusTicketCreateTSTFromPricingResponseXml);

					// ------------------------ END OF : 5 Call For Ticket_CreateTSTFromPricing ------------------------

					// ------------------------ START OF : 6 Call For PNR_AddMultiElements ------------------------
					String amadeusPNRAddMultiElementsXML = "";

					// The ticketing element is added to the PNR using the session from the
					// create-TST reply.
					amadeusPNRAddMultiElementsXML = amadeusRequestUtil.getPNRAddMultiElementsImportPNR(credentials, requestBean, sessionMap);

					CallLog.info(5, logStr + "<------------------------------------------------------------>");
					CallLog.info(5, logStr + "<----------4:PNR_AddMultiElements_Option0 REQ---------------->");
					CallLog.info(5, logStr + "<------------------------------------------------------------>");

					CallLog.info(5, logStr + "------------------------------------------------------------");

					//Call For logging XML
					CallLog.logXml("4_PNR_AddMultiElements_Option0", amadeusPNRAddMultiElementsXML, bookingReference);

					String amadeusPNRAddMultiElementsXMLResponseXml = "";
					soapActionUri = credentials.get("PNR_AddMultiElements_action");
					// A failure of this call is logged and swallowed, so the response string stays
					// "". An empty reply is not treated as an error here, and the flow continues
					// to the Option11 call with the previous sessionMap.
					try {
						// Call For a Service
						amadeusPNRAddMultiElementsXMLResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri,
								amadeusPNRAddMultiElementsXML);

						CallLog.info(5, logStr + "<------------------------------------------------------------>");
						CallLog.info(5, logStr + "<----------4:PNR_AddMultiElements_Option0 RES---------------->");
						CallLog.info(5, logStr + "<------------------------------------------------------------>");

						CallLog.info(5, logStr + "------------------------------------------------------------");

						//Call For logging XML
						CallLog.logXml("4_PNR_AddMultiElements_Option0Reply", amadeusPNRAddMultiElementsXMLResponseXml, bookingReference);
					} catch (Exception e) {
						CallLog.error(5, logStr + "Exception in amadeusPNR_AddMultiElementsXMLResponseXml: = " + e);
						CallLog.printStackTrace(5, e);
					}
					if (amadeusPNRAddMultiElementsXMLResponseXml != null && !amadeusPNRAddMultiElementsXMLResponseXml.isEmpty()) {
						org.jdom.Document amadeusPNRAddMultiElementsXMLRespDocument = ParamMappingUtil
								.parseXML(amadeusPNRAddMultiElementsXMLResponseXml);

						JXPathContext addEleRoot = JXPathContext.newContext(amadeusPNRAddMultiElementsXMLRespDocument);

						sessionMap = getSessionMap(addEleRoot);
						CallLog.info(5, logStr + "amadeusPNR_AddMultiElementsXMLResponseXml sessionMap:" + sessionMap);

						// This helper decides on an error and is passed the response bean, so any
						// error details it records end up in the returned bean. The session is
						// signed out before returning early.
						if (amadeusResponseUtil.isPnrAddMultiElementResponseContainError(addEleRoot, bookingResponseBean, logStr)) {

							//SignOut
							String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap);
							securitySignout(signOutRequestXml, soapCommunicator, credentials, bookingReference);

							return bookingResponseBean;
						}
					}
					// ------------------------ END OF : 6 Call For PNR_AddMultiElements ------------------------

					// ------------------------ START OF : 7 Call For PNR_AddMultiElementsOption11XML   ------------------------
					String amadeusPNRAddMultiElementsOption11XML = amadeusRequestUtil.getPNRAddMultiElementsOption11(credentials, sessionMap,
							false);

					CallLog.info(5, logStr + "<------------------------------------------------------------>");
					CallLog.info(5, logStr + "<---------5:PNR_AddMultiElementsOption_Option11 REQ---------->");
					CallLog.info(5, logStr + "<------------------------------------------------------------>");

					CallLog.info(5, logStr + "------------------------------------------------------------");

					//Call For logging XML
					if (isDeleteTSTFound) {
						CallLog.logXml("6_ImportPNR_PNR_AddMultiElements_Option11", amadeusPNRAddMultiElementsOption11XML, bookingReference);
					} else {
						CallLog.logXml("5_ImportPNR_PNR_AddMultiElements_Option11", amadeusPNRAddMultiElementsOption11XML, bookingReference);

					}
					String amadeusPNRAddMultiElementsOption11ResponseXml = "";
					soapActionUri = credentials.get("PNR_AddMultiElements_action");

					try {
						// Call For a Service
						amadeusPNRAddMultiElementsOption11ResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri,
								amadeusPNRAddMultiElementsOption11XML);

						CallLog.info(5, logStr + "<------------------------------------------------------------>");
						CallLog.info(5, logStr + "<--------6:PNR_AddMultiElementsOption_Option11 RES----------->");
						CallLog.info(5, logStr + "<------------------------------------------------------------>");

						CallLog.info(5, logStr + "------------------------------------------------------------");

						//Call For logging XML
						CallLog.logXml("6_ImportPNR_PNR_AddMultiElements_Option11Reply", amadeusPNRAddMultiElementsOption11ResponseXml,
								bookingReference);
					} catch (Exception e) {
						CallLog.error(5, logStr + "Exception in amadeusPNRAddMultiElementsOption11ResponseXml: = " + e);
						CallLog.printStackTrace(5, e);
					}
					CallLog.info(5, logStr
							+ "\n********************parsing will start for amadeusPNRAddMultiElementsOption11ResponseXml **************************");
					if (amadeusPNRAddMultiElementsOption11ResponseXml != null && !amadeusPNRAddMultiElementsOption11ResponseXml.isEmpty()) {
						org.jdom.Document amadeusPNRAddMultiElementsOption10XMLRespDocument = ParamMappingUtil
								.parseXML(amadeusPNRAddMultiElementsOption11ResponseXml);

						xpRoot = JXPathContext.newContext(amadeusPNRAddMultiElementsOption10XMLRespDocument);
						sessionMap = getSessionMap(xpRoot);
						CallLog.info(5, logStr + "***********************amadeusPNR_AddMultiElementsOption_10XMLRespDocument sessionMap:"
								+ sessionMap);

						String errorCode = amadeusResponseUtil.getErrorCodeFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
						String errorText = amadeusResponseUtil.getErrorTextFromPnrAddMultiElementsOption11Response(xpRoot, logStr);

						String controlNumber = "";
						if (errorCode.length() <= 0) {
							controlNumber = amadeusResponseUtil.getControlNumberFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
						}
						CallLog.info(5, logStr + "Amadeus controlNumber:" + controlNumber);
						// A retry is sent when an error code came back or no control number was
						// found. The error code and text are cleared first, so a retry that
						// succeeds leaves no stale error in them.
						if (!errorCode.isEmpty() || controlNumber == null || controlNumber.isEmpty()) {

							errorCode = "";
							errorText = "";
							CallLog.info(5, logStr + "Resend the Request and try to reterive controlNumber");
							// The retry request is built from the session of the first Option11
							// reply.
							amadeusPNRAddMultiElementsOption11XML = amadeusRequestUtil.getPNRAddMultiElementsOption11(credentials, sessionMap, true);

							CallLog.info(5, logStr + "<------------------------------------------------------------>");
							CallLog.info(5, logStr + "<----7.1:PNR_AddMultiElementsOption_Option11 REQ------------->");
							CallLog.info(5, logStr + "<------------------------------------------------------------>");

							CallLog.info(5, logStr + "------------------------------------------------------------");

							//Call For logging XML
							CallLog.logXml("7.1_PNR_AddMultiElements_Option11_Retry", amadeusPNRAddMultiElementsOption11XML, bookingReference);

							// The retry is only sent if a non-empty request was built. Otherwise
							// the previous response string is parsed again below.
							if (amadeusPNRAddMultiElementsOption11XML != null && !amadeusPNRAddMultiElementsOption11XML.isEmpty()) {
								soapActionUri = credentials.get("PNR_AddMultiElements_action");

								try {
									// Call For a Service
									amadeusPNRAddMultiElementsOption11ResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri,
											amadeusPNRAddMultiElementsOption11XML);

									CallLog.info(5, logStr + "<------------------------------------------------------------>");
									CallLog.info(5, logStr + "<----7.1:PNR_AddMultiElementsOption_Option11 RES------------->");
									CallLog.info(5, logStr + "<------------------------------------------------------------>");

									CallLog.info(5, logStr + "------------------------------------------------------------");
									
									//Call For logging XML
									CallLog.logXml("7.1_ImportPNR_PNR_AddMultiElements_Option11Reply_Retry", amadeusPNRAddMultiElementsOption11ResponseXml,
											bookingReference);
								} catch (Exception e) {
									CallLog.error(5, logStr + "Exception in amadeusPNRAddMultiElementsOption11ResponseXml: = " + e);
									CallLog.printStackTrace(5, e);
								}
							}
							if (amadeusPNRAddMultiElementsOption11ResponseXml != null && !amadeusPNRAddMultiElementsOption11ResponseXml.isEmpty()) {
								amadeusPNRAddMultiElementsOption10XMLRespDocument = ParamMappingUtil
										.parseXML(amadeusPNRAddMultiElementsOption11ResponseXml);

								xpRoot = JXPathContext.newContext(amadeusPNRAddMultiElementsOption10XMLRespDocument);
								sessionMap = getSessionMap(xpRoot);
								CallLog.info(5, logStr
										+ "***********************amadeusPNR_AddMultiElementsOption_10XMLRespDocument sessionMap:" + sessionMap);

								errorCode = amadeusResponseUtil.getErrorCodeFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
								errorText = amadeusResponseUtil.getErrorTextFromPnrAddMultiElementsOption11Response(xpRoot, logStr);

								// After the retry, an empty error code means the control number is
								// read again. A non-empty code is recorded on the bean, and the
								// control number is left as it was, which is "" if the first reply
								// carried an error.
								if (errorCode.length() <= 0) {
									controlNumber = amadeusResponseUtil.getControlNumberFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
									CallLog.info(5, logStr + "Service Provider controlNumber:" + controlNumber);

								} else {
									CallLog.info(5, logStr + "\n*****************PNR_AddMultiElementsOption_11 error Text:" + errorText);

									bookingResponseBean.setErrorCode(errorCode);
									bookingResponseBean.setErrorMessage(errorText);

									bookingResponseBean.getErrorList().addAll(
											FlightUtil.createErrorCodeList(bookingResponseBean.getErrorCode(),
													bookingResponseBean.getErrorMessage(), "AddMultiElementsOption11", "Amadeus"));
								}
							} else {
								CallLog.info(5,
										logStr + "\n******************AddMultiElementsOption_11 Call Response Not Received Or Blank........");

								// This code is for an empty reply after the retry. It differs from
								// ERR_BLANK_RES_06, which is for an empty first Option11 reply.
								bookingResponseBean.setErrorCode("ERR_BLANK_RES_06.2");
								bookingResponseBean.setErrorMessage("AddMultiElementsOption11 -  Response Is Empty OR Not Received.");

								bookingResponseBean.getErrorList().addAll(
										FlightUtil.createErrorCodeList(bookingResponseBean.getErrorCode(), bookingResponseBean.getErrorMessage(),
												"AddMultiElementsOption11", "Amadeus"));
							}

						}
						CallLog.info(5, logStr + "controlNumber:" + controlNumber);
						// The service provider PNR is overwritten with the control number before
						// it is checked, so an empty or null value also replaces whatever the bean
						// held.
						bookingResponseBean.setServiceProviderPNR(controlNumber);

						if (controlNumber != null && !controlNumber.isEmpty() && controlNumber.length() > 0) {
							bookingResponseBean.setServiceProviderPNR(controlNumber);
							// ------------------------ START OF : 7 Call For Issue Ticket Nos ------------------------

							CallLog.info(5, logStr + "<------------------------------------------------------------------------------------------------>");
							CallLog.info(5, logStr + "<----Going For Ticketing for SPPNR[" + bookingResponseBean.getServiceProviderPNR()
									+ "]  ----------------->");
							CallLog.info(5, logStr + "<------------------------------------------------------------------------------------------------>");

							try {
								CallLog.info(5, logStr + "<---SLEEPING FOR 20 SC BEFORE Ticketing for SPPNR[" + bookingResponseBean.getServiceProviderPNR()
										+ "]  ----------------->");
								// Fixed 20000 ms (20 s) pause before ticketing. An interrupt is
								// only logged, and ticketing still goes ahead.
								Thread.sleep(20000L);
							} catch (Exception e) {
								CallLog.error(5, logStr + "InterruptedException Exception: = " + e);
								CallLog.printStackTrace(5, e);
							}
							// Ticketing uses the session from the latest Option11 reply and the
							// TST numbers from the create-TST reply.
							issueTicketAfterImportPNR(credentials, sessionMap, createTSTList, requestBean, bookingResponseBean);
						} else {
							// This branch runs when no control number was obtained. It reports a
							// PNR_Retrieve code and message even though the failing step was
							// Option11.
							CallLog.info(5,
									logStr + "\n******************PNR_RetrieveXMLResponse Call Response Not Received Or Blank........");

							bookingResponseBean.setErrorCode("ERR_BLANK_RES_061");
							bookingResponseBean.setErrorMessage("PNR Retrieve Response Not Received.");

							bookingResponseBean.getErrorList().addAll(
									FlightUtil.createErrorCodeList(bookingResponseBean.getErrorCode(), bookingResponseBean.getErrorMessage(),
											"PNR_Retrieve", "Amadeus"));
						}
					} else {
						CallLog.info(5,
								logStr + "\n******************AddMultiElementsOption_10 Call Response Not Received Or Blank........");

						// This code means the first Option11 reply was empty. In that case no
						// retry is attempted and no ticketing is done.
						bookingResponseBean.setErrorCode("ERR_BLANK_RES_06");
						bookingResponseBean.setErrorMessage("AddMultiElementsOption -  Response Is Empty OR Not Received.");

						bookingResponseBean.getErrorList().addAll(
								FlightUtil.createErrorCodeList(bookingResponseBean.getErrorCode(), bookingResponseBean.getErrorMessage(), "PNR_Retrieve",
										"Amadeus"));
					}
				}
				//SignOut
				String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap);
				securitySignout(signOutRequestXml, soapCommunicator, credentials, "");

			} else {
				//SignOut
				String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap);
				securitySignout(signOutRequestXml, soapCommunicator, credentials, "");
			}

		} catch (Exception e) {
			CallLog.error(5, logStr + "Exception in issueTicketForSegmentAfterImportPNR: = " + e);
			CallLog.printStackTrace(5, e);
		}

		return bookingResponseBean;
	}

}
