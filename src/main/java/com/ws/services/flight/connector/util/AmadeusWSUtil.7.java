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
 * Runs the ticketing sequence for a PNR that was booked earlier and held. Every supplier call runs
 * inside one session whose header values are carried forward in sessionMap. Most failure exits
 * sign that session out before returning.
 */
public class AmadeusWSUtil {
	
	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	AmadeusResponseUtil amadeusResponseUtil = new AmadeusResponseUtil();

	/**
	 * Returns the same responseBean it was given, except on success, where it returns whatever
	 * issueETicket returns. The outcome is reported through the error code, message and error list
	 * on the bean, never through a thrown exception. Each exit point sets its own error code, so
	 * the code alone shows which step stopped the flow.
	 */
	public FlightBookingResponseBean issueTicketForBookAndHoldCase(Map<String, String> credentials, FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean) {
		String logStr = "[AmadeusWSUtil][issueTicketForBookAndHoldCase][Amadeus]";
		
		CallLog.info(5, logStr + "issueTicketForBookAndHoldCase Booking Reference ====>" + requestBean.getFbBookingReference());
		CallLog.info(5, logStr + "issueTicketForBookAndHoldCase GDS PNR ====>" + requestBean.getServiceProviderPNR());
		CallLog.info(5, logStr + "issueTicketForBookAndHoldCase isAirMultiAvailability->" + requestBean.isAirMultiAvailability());

		// A null booking reference becomes "", so the guard below rejects it the same way as an
		// empty one.
		String bookingReference = requestBean.getFbBookingReference() == null ? "" : requestBean.getFbBookingReference();
		
		CallLog.info(5, logStr + "<-------------T3Price---------->" + requestBean.getOnwardFlightOption().getFlightFare().getT3Price());

		CallLog.info(5, logStr + "<-------------TotalFare---------->" + requestBean.getOnwardFlightOption().getTotalFare());

		// The endpoint is the base URL joined to the WSAP value with one slash, e.g. "base" and
		// "ap" give "base/ap". Every call below uses this same endpoint.
		String endpointURL = (String) credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");

		// Ticketing starts only when both the supplier PNR and the booking reference are
		// non-empty. Otherwise no session is opened and the method falls through to the generic
		// "GDS PNR Not Found" error at the end.
		if ((requestBean != null) && (requestBean.getServiceProviderPNR() != null) && (!requestBean.getServiceProviderPNR().equals("")) && (!bookingReference.equals(""))) {
			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		
			responseBean.setServiceProviderPNR(requestBean.getServiceProviderPNR());
			responseBean.setFbBookingReference(bookingReference);
			responseBean.setOrderId(requestBean.getOrderId());
			responseBean.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
			// String.valueOf turns a missing PCC_ID entry into the text "null" rather than a null
			// value.
			responseBean.setTicketingPCCId(String.valueOf(credentials.get("PCC_ID")));
			
			PaymentRequest paymentRequest = requestBean.getPaymentRequest();
			CallLog.info(5, logStr + "issueTicketForBookAndHoldCase Booking Reference = " + bookingReference + " || paymentRequest-> " + paymentRequest);
			String pccId = credentials.get("PCC_ID");
			
			String amadeusOfficeId = credentials.get("office_id");
			
			CallLog.info(5, "-------issueTicketForBookAndHoldCase-----bookTicket--------------------pccId---- " + pccId);

			CallLog.info(5, "---------------issueTicketForBookAndHoldCase------bookTicket----------amadeusOfficeId---- " + amadeusOfficeId);
			
			// With no payment request on the bean, a default one is built and stored back on the
			// bean. It uses mode 2, a zero amount, gateway 0, an empty transaction id and no
			// supplier card payment. Later steps read it from the bean, so storing it there is
			// required.
			if (paymentRequest == null) {
				paymentRequest = new PaymentRequest();
				paymentRequest.setModeOfPayment(2);
				paymentRequest.setPayAmount(0D);
				paymentRequest.setPaymentGatewayId(0);
				paymentRequest.setTransactionId("");
				paymentRequest.setSupplierCardPayment(false);

				requestBean.setPaymentRequest(paymentRequest);
			}
			
			AmadeusUtil amadeusUtil=new AmadeusUtil();
			
			amadeusUtil.checkBSPCommissionApplicable(requestBean, credentials);

			// The payment request is read again from the bean after the commission check.
			// Everything below then uses the object the bean holds at that point.
			paymentRequest = requestBean.getPaymentRequest();

			paymentRequest.setOrderId(requestBean.getOrderId());
			responseBean.setModeOfPayment(paymentRequest.getModeOfPayment());
			responseBean.setPgId(paymentRequest.getPaymentGatewayId());
			responseBean.setTransactionId(paymentRequest.getTransactionId());

			// The payment currency is taken from the onward fare, so it follows the priced
			// itinerary rather than any earlier value.
			paymentRequest.setCurrency(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
			
			PaymentResponse paymentResponse = null;
			// An existing transaction response is reused, so fields set on it earlier are kept.
			// Only the fields copied below are overwritten.
			if (responseBean.getTransactionResponse() != null) {
				paymentResponse = responseBean.getTransactionResponse();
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
			// The amount is stored as text; a zero amount becomes "0.0".
			paymentResponse.setPaymentAmount(String.valueOf(paymentRequest.getPayAmount()));
			paymentResponse.setSupplierCardPayment(paymentRequest.isSupplierCardPayment());
			responseBean.setTransactionResponse(paymentResponse);
			
			CallLog.info(5, logStr + "issueTicketForBookAndHoldCase <-------------T3Price---------->" + requestBean.getOnwardFlightOption().getFlightFare().getT3Price());
			CallLog.info(5, logStr + "issueTicketForBookAndHoldCase <-------------TotalFare---------->" + requestBean.getOnwardFlightOption().getTotalFare());


			CallLog.info(5, logStr + "<------------------------------------------------------------------------------------------------>");

			CallLog.info(5, logStr + "<----issueTicketForBookAndHoldCase Going For Ticketing for SPPNR [" + requestBean.getServiceProviderPNR() + "]  ----------------->");

			CallLog.info(5, logStr + "<------------------------------------------------------------------------------------------------>");

			// -----------------pnr_retrieve START the session -----------------------------

			
			Map<String, String> sessionMap = null;
			// Any exception not caught by an inner call, such as an XML parse failure, lands in
			// the catch at the end. That catch reports ERR_TKT_FAILED_064 and signs out with
			// whatever sessionMap holds then. If the failure happens before the first reply is
			// read, sessionMap is still null at that point.
			try {
				// -----------------pnr_retrieve START the session Amadeus Code ----------

				String amadeusPNRRetreiveXml = amadeusRequestUtil.getPNRRetrieveWithSessionStart(credentials, requestBean.getServiceProviderPNR());
				CallLog.info(5, logStr + "<--------------------------------------------------->");
				CallLog.logXml("7_1_PNR_Retrieve_StartSession_PNRGeneration", amadeusPNRRetreiveXml, bookingReference);
				String soapActionUri = credentials.get("PNR_Retrieve_action");
				String amadeusPNRRetreiveResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusPNRRetreiveXml);
				CallLog.info(5, logStr + "<--------------------------------------------------->");
				CallLog.info(5, logStr + "issueTicketForBookAndHoldCase <----------1:PNR_Retrieve RES----------------------->");
				CallLog.info(5, logStr + "<--------------------------------------------------->");
				CallLog.info(5, logStr + "<--------------------------------------------------->");
				CallLog.logXml("7_1_PNR_RetrieveReply_StartSession_PNRGeneration", amadeusPNRRetreiveResponseXml, bookingReference);
				// From here on, sessionMap is replaced after every reply. This keeps each next
				// request built from the latest session header. Reordering the calls or skipping a
				// replacement would send a stale header.
				sessionMap = new HashMap<String, String>();
				// An empty or missing first reply skips every later step and leads to
				// ERR_TKT_FAILED_063.
				if ((amadeusPNRRetreiveResponseXml != null) && (!amadeusPNRRetreiveResponseXml.isEmpty())) {

					Document amadeusPNRRetreiveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetreiveResponseXml);
					JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetreiveRespDocument);
					sessionMap = getSessionMap(xpRoot);
					CallLog.info(5, logStr + " issueTicket amadeusPNRRetreiveRespDocument Header sessionMap:" + sessionMap);


					// --------------- ticket display TST Start and Parsing --------------------

					String ticketDisplayTSTRequestXml = amadeusRequestUtil.getTicketDisplayTSTRequestXmlInSeries(credentials, sessionMap);
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					
					CallLog.info(5, logStr + "<----------2_Book & Hold Ticketing Case Ticket_DisplayTST REQ------------------>");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + ticketDisplayTSTRequestXml);
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.logXml("BookAndHoldCase_2_Ticket_DisplayTST", ticketDisplayTSTRequestXml, bookingReference);

					soapActionUri = credentials.get("Ticket_Display_TST_action");
					String ticketDisplayTSTResponseXml = "";
					// Each supplier call catches its own exception and leaves the reply as "". The
					// emptiness check that follows then sends the flow to that step's
					// blank-response error instead of aborting the method.
					try {

						ticketDisplayTSTResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, ticketDisplayTSTRequestXml);
						CallLog.info(5, logStr + "<--------------------------------------------------->");
						CallLog.info(5, logStr + "<----------2_Book & Hold Ticketing Case Ticket_DisplayTST RES------------------>");
						CallLog.info(5, logStr + "<--------------------------------------------------->");
						CallLog.info(5, logStr + "\n" + ticketDisplayTSTResponseXml);
						CallLog.info(5, logStr + "<--------------------------------------------------->");
						CallLog.logXml("BookAndHoldCase_2_Ticket_DisplayTSTReply", ticketDisplayTSTResponseXml, bookingReference);
					} catch (Exception e) {
						CallLog.error(5, logStr + "Exception in amadeusTicket_DisplayTSTResponseXml: = " + e);
						CallLog.printStackTrace(5, e);
					}
					
					List<String> createTSTList = null;

					// This flag only shifts the step numbers in the log labels below (3/4 versus
					// 4/5). The requests themselves are identical either way.
					boolean isDeleteTSTFound = false;
				
					if ((ticketDisplayTSTResponseXml != null) && (!ticketDisplayTSTResponseXml.isEmpty())) {
						Document ticketDisplayTSTResponsDoc = ParamMappingUtil.parseXML(ticketDisplayTSTResponseXml);
						xpRoot = JXPathContext.newContext(ticketDisplayTSTResponsDoc);
						sessionMap = getSessionMap(xpRoot);
						CallLog.info(5, logStr + " BookAndHoldCase ticketDisplayTSTResponsDoc Header sessionMap:" + sessionMap);
						
						List<String> tstListTotDelete = amadeusResponseUtil.parseAndPrepareTSTListToDeleteForBooknHoldCase(ticketDisplayTSTResponseXml,requestBean);

						CallLog.info(5, logStr + "<----------3_BookAndHoldCase tstListTotDelete ------------------> "+tstListTotDelete);
						// The delete call is made only when parsing found stored fares to remove.
						// With an empty or null list, the flow goes straight to pricing.
						if ((tstListTotDelete != null) && (!tstListTotDelete.isEmpty())) {
							isDeleteTSTFound = true;
							// --------------- ticket delete TST start--------------------------
						
							String tstDeleteRequestXml = amadeusRequestUtil.getDeleteTSTRequestXmlInSeries(credentials, sessionMap, tstListTotDelete);
							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.info(5, logStr + "<----------3_BookAndHoldCase Ticket_DeleteTST REQ------------------>");
							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.info(5, logStr + "\n" + tstDeleteRequestXml);
							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.logXml("BookAndHoldCase_3_Ticket_DeleteTST", tstDeleteRequestXml, bookingReference);
							
							soapActionUri = credentials.get("Ticket_Delete_TST_action");
							String ticketDeleteTSTResponseXml = "";
							try {

								ticketDeleteTSTResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, tstDeleteRequestXml);
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "<----------3_BookAndHoldCase Ticket_DeleteTST RES------------------>");
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "\n" + ticketDeleteTSTResponseXml);
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.logXml("BookAndHoldCase_3_Ticket_DeleteTSTReply", ticketDeleteTSTResponseXml, bookingReference);
							} catch (Exception e) {

								CallLog.error(5, logStr + "Exception in amadeusFare_PricePNRWithBookingClassXMLResponseXml: = " + e);
								CallLog.printStackTrace(5, e);
							}

							// A blank delete reply is not treated as an error. The flow continues
							// to pricing with the previous sessionMap.
							if ((ticketDeleteTSTResponseXml != null) && (!ticketDeleteTSTResponseXml.isEmpty())) {
								Document ticketDeleteTSTResponsDoc = ParamMappingUtil.parseXML(ticketDeleteTSTResponseXml);
								xpRoot = JXPathContext.newContext(ticketDeleteTSTResponsDoc);
								sessionMap = getSessionMap(xpRoot);
							}
						
						}

						// -------------------------- Sleep For 2 Second Before Pricing -----------

						try {
							CallLog.info(5, logStr + "<-- issueTicketForBookAndHoldCase SLEEPING FOR 2 SEC BEFORE Ticketing for SPPNR[" + requestBean.getServiceProviderPNR() + "] -->");
							// Pricing waits two seconds after the display/delete steps. An
							// interruption is only logged, and pricing still goes ahead.
							Thread.sleep(2000);
						} catch (Exception e) {
							CallLog.error(5, logStr + " InterruptedException Exception: = " + e);
							CallLog.printStackTrace(5, e);
						}
						
						String fareInformativePricingWithPNRRequestXml = amadeusRequestUtil.getFarePricePNRWithBookingClass(credentials, requestBean, sessionMap, pccId);
						if (isDeleteTSTFound) {
							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.info(5, logStr + "<-------4_BookAndHoldCase Fare_PricePNRWithBookingClass REQ--------->");
							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.info(5, logStr + "\n" + fareInformativePricingWithPNRRequestXml);
							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.logXml("BookAndHoldCase_4_ImportPNR_Fare_PricePNRWithBookingClass", fareInformativePricingWithPNRRequestXml, bookingReference);
						} else {

							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.info(5, logStr + "<-------3_BookAndHoldCase Fare_PricePNRWithBookingClass REQ--------->");
							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.info(5, logStr + "\n" + fareInformativePricingWithPNRRequestXml);
							CallLog.info(5, logStr + "<--------------------------------------------------->");

							CallLog.logXml("BookAndHoldCase_3_ImportPNR_Fare_PricePNRWithBookingClass", fareInformativePricingWithPNRRequestXml, bookingReference);
						}

						soapActionUri = credentials.get("Fare_PricePNRWithBookingClass_action");
						String fareInformativePricingWithPNRResponseXml = "";
						try {
							fareInformativePricingWithPNRResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, fareInformativePricingWithPNRRequestXml);
							if (isDeleteTSTFound) {
								CallLog.info(5, logStr + "<--------------------------------------------------->");

								CallLog.info(5, logStr + "<-------4_BookAndHoldCase Fare_PricePNRWithBookingClass RES--------->");
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "\n" + fareInformativePricingWithPNRResponseXml);
								CallLog.info(5, logStr + "<--------------------------------------------------->");

								CallLog.logXml("BookAndHoldCase_4_ImportPNR_Fare_PricePNRWithBookingClassReply", fareInformativePricingWithPNRResponseXml, bookingReference);
							} else {
								CallLog.info(5, logStr + "<--------------------------------------------------->");

								CallLog.info(5, logStr + "<-------3_BookAndHoldCase Fare_PricePNRWithBookingClass RES--------->");
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "\n" + fareInformativePricingWithPNRResponseXml);
								CallLog.info(5, logStr + "<--------------------------------------------------->");

								CallLog.logXml("BookAndHoldCase_3_ImportPNR_Fare_PricePNRWithBookingClassReply", fareInformativePricingWithPNRResponseXml, bookingReference);
							}

						} catch (Exception e) {
							CallLog.error(5, logStr + "Exception in amadeusFare_PricePNRWithBookingClassXMLResponseXml: = " + e);
							CallLog.printStackTrace(5, e);
						}

						// -----------Parse And Find Error code and Text

						if ((fareInformativePricingWithPNRResponseXml != null) && (!fareInformativePricingWithPNRResponseXml.isEmpty())) {
							Document fareInformativePricingResponseDoc = ParamMappingUtil.parseXML(fareInformativePricingWithPNRResponseXml);
							xpRoot = JXPathContext.newContext(fareInformativePricingResponseDoc);
							sessionMap = getSessionMap(xpRoot);

							String errorText = getErrorTextFromFare_PricePNRWithBookingClass(xpRoot, logStr);
							
							String errorCode = getErrorCodeFromFromFare_PricePNRWithBookingClass(xpRoot, logStr);

							CallLog.error(5, "BookAndHoldCase_Fare_PricePNRWithBookingClass errorCode = " + errorCode);
							CallLog.error(5, "BookAndHoldCase_Fare_PricePNRWithBookingClass errorText = " + errorText);
							// A code or text of one character or less is treated as no error. Only
							// values longer than one character stop the flow.
							if (((errorCode != null) && (errorCode.length() > 1)) || ((errorText != null) && (errorText.length() > 1))) {

								CallLog.error(5, "Inside error found while Fare_PricePNRWithBookingClass case for Booking Reference = " + bookingReference);
								// This signout passes an empty reference where the other exits
								// pass bookingReference.
								securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, "");
								responseBean.setErrorCode(errorCode);
								responseBean.setErrorMessage(errorText);
								responseBean.setTicketingDone(false);
								// Errors are appended to the existing error list, so entries
								// already on the bean are kept.
								responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Fare_PricePNRWithBookingClassReply", "Amadeus"));
								return responseBean;
							}

						// ******************************Create TST From Pricing (With Error Handling)************************************
							
							
							String amadeusTicketCreateTSTFromPricingXML = amadeusRequestUtil.getTicketCreateTSTFromPricing(credentials, requestBean, sessionMap);
							
							soapActionUri = credentials.get("CreateTSTFromPricing_action");
							if (isDeleteTSTFound) {
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "<-------5_BookAndHoldCase Ticket_CreateTSTFromPricing REQ----------->");
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingXML);
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.logXml("BookAndHoldCase_5_Ticket_CreateTSTFromPricing", amadeusTicketCreateTSTFromPricingXML, bookingReference);
							} else {
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "<-------4_BookAndHoldCase Ticket_CreateTSTFromPricing REQ----------->");
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingXML);
								CallLog.info(5, logStr + "<--------------------------------------------------->");

								CallLog.logXml("BookAndHoldCase_4_Ticket_CreateTSTFromPricing", amadeusTicketCreateTSTFromPricingXML, bookingReference);
							}
							String amadeusTicketCreateTSTFromPricingXMLResponseXml = "";
							try {
								amadeusTicketCreateTSTFromPricingXMLResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusTicketCreateTSTFromPricingXML);
								if (isDeleteTSTFound) {

									CallLog.info(5, logStr + "<--------------------------------------------------->");
									CallLog.info(5, logStr + "<-------5_BookAndHoldCase Ticket_CreateTSTFromPricing RES----------->");

									CallLog.info(5, logStr + "<--------------------------------------------------->");
									CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingXMLResponseXml);
									CallLog.info(5, logStr + "<--------------------------------------------------->");
									CallLog.logXml("BookAndHoldCase_5_Ticket_CreateTSTFromPricingReply", amadeusTicketCreateTSTFromPricingXMLResponseXml, bookingReference);
								} else {

									CallLog.info(5, logStr + "<--------------------------------------------------->");
									CallLog.info(5, logStr + "<-------4_BookAndHoldCase Ticket_CreateTSTFromPricing RES----------->");
									CallLog.info(5, logStr + "<--------------------------------------------------->");
									CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingXMLResponseXml);
									CallLog.info(5, logStr + "<--------------------------------------------------->");

									CallLog.logXml("BookAndHoldCase_4_Ticket_CreateTSTFromPricingReply", amadeusTicketCreateTSTFromPricingXMLResponseXml, bookingReference);
								}

							} catch (Exception e) {
								CallLog.error(5, logStr + "Exception in BookAndHoldCase_CreateTSTFromPricingXMLResponseXml: = " + e);
								CallLog.printStackTrace(5, e);
							}

							if ((amadeusTicketCreateTSTFromPricingXMLResponseXml != null) && (!amadeusTicketCreateTSTFromPricingXMLResponseXml.isEmpty())) {
								Document ticketCreateTSTFromPricingResponseDoc = ParamMappingUtil.parseXML(amadeusTicketCreateTSTFromPricingXMLResponseXml);
								xpRoot = JXPathContext.newContext(ticketCreateTSTFromPricingResponseDoc);
								
								sessionMap = getSessionMap(xpRoot);
								
								// The check fills responseBean with its error details itself, so
								// this branch only signs out and returns.
								boolean isErrorResponse = amadeusResponseUtil.isTicketCreateTstFromPricingResponseContainError(xpRoot, responseBean,logStr);

								if (isErrorResponse) {
									securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
									return responseBean;
								}

								String amadeusPNRAddMultiElementsXML = "";

								// The hold-PNR elements are added only after the stored fare was
								// created successfully.
								amadeusPNRAddMultiElementsXML = amadeusRequestUtil.getPNRAddMultiElementsHoldPNR(credentials, requestBean, sessionMap);
								CallLog.info(5, logStr + "<------------------------------------------------------------>");
								CallLog.info(5, logStr + "<----------4:PNR_AddMultiElements_Option0 REQ---------------->");
								CallLog.info(5, logStr + "<------------------------------------------------------------>");
								CallLog.info(5, logStr + "------------------------------------------------------------");
								CallLog.logXml("4_PNR_AddMultiElements_Option0", amadeusPNRAddMultiElementsXML, bookingReference);

								String amadeusPNRAddMultiElementsXMLResponseXml = "";
								soapActionUri = credentials.get("PNR_AddMultiElements_action");
								try {
									amadeusPNRAddMultiElementsXMLResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusPNRAddMultiElementsXML);
									CallLog.info(5, logStr + "<------------------------------------------------------------>");
									CallLog.info(5, logStr + "<----------4:PNR_AddMultiElements_Option0 RES---------------->");
									CallLog.info(5, logStr + "<------------------------------------------------------------>");
									CallLog.info(5, logStr + "------------------------------------------------------------");
									CallLog.logXml("4_PNR_AddMultiElements_Option0Reply", amadeusPNRAddMultiElementsXMLResponseXml, bookingReference);

								} catch (Exception e) {
									CallLog.error(5, logStr + "Exception in amadeusPNR_AddMultiElementsXMLResponseXml: = " + e);
									CallLog.printStackTrace(5, e);

								}

								// A blank reply here is not treated as an error. The flow
								// continues to option 11 with the previous sessionMap.
								if ((amadeusPNRAddMultiElementsXMLResponseXml != null) && (!amadeusPNRAddMultiElementsXMLResponseXml.isEmpty())) {
									Document amadeusPNRAddMultiElementsXMLRespDocument = ParamMappingUtil.parseXML(amadeusPNRAddMultiElementsXMLResponseXml);
									JXPathContext addEleRoot = JXPathContext.newContext(amadeusPNRAddMultiElementsXMLRespDocument);
									sessionMap = getSessionMap(addEleRoot);
									CallLog.info(5, logStr + "amadeusPNR_AddMultiElementsXMLResponseXml sessionMap:" + sessionMap);
									// ---------------error handling-----------

									boolean isErrorResponsePnrAddMultiElement = amadeusResponseUtil.isPnrAddMultiElementResponseContainError(addEleRoot, responseBean,logStr);

									if (isErrorResponsePnrAddMultiElement) {
										securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
										return responseBean;
									}
								}

								// ------------------- PNR_AddMultiElements option 11 -----------------

								String amadeusPNRAddMultiElementsOption11XML = "";
								// The last argument is false on the first attempt and true on the
								// single retry below.
								amadeusPNRAddMultiElementsOption11XML = amadeusRequestUtil.getPNRAddMultiElementsOption11(credentials, sessionMap, false);
								CallLog.info(5, logStr + "<------------------------------------------------------------>");
								CallLog.info(5, logStr + "<---------5:PNR_AddMultiElementsOption_Option11 REQ---------->");
								CallLog.info(5, logStr + "<------------------------------------------------------------>");
								CallLog.info(5, logStr + "------------------------------------------------------------");
								CallLog.logXml("5_ImportPNR_PNR_AddMultiElements_Option11", amadeusPNRAddMultiElementsOption11XML, bookingReference);

								String amadeusPNRAddMultiElementsOption11ResponseXml = "";
								soapActionUri = credentials.get("PNR_AddMultiElements_action");
								try {
									amadeusPNRAddMultiElementsOption11ResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusPNRAddMultiElementsOption11XML);
									CallLog.info(5, logStr + "<------------------------------------------------------------>");
									CallLog.info(5, logStr + "<--------6:PNR_AddMultiElementsOption_Option11 RES----------->");
									CallLog.info(5, logStr + "<------------------------------------------------------------>");
									CallLog.info(5, logStr + "------------------------------------------------------------");
									CallLog.logXml("6_ImportPNR_PNR_AddMultiElements_Option11Reply", amadeusPNRAddMultiElementsOption11ResponseXml, bookingReference);

								} catch (Exception e) {
									CallLog.error(5, logStr + "Exception in amadeusPNRAddMultiElementsOption11ResponseXml: = " + e);
									CallLog.printStackTrace(5, e);
								}

								CallLog.info(5, logStr + "\n********************parsing will start for amadeusPNRAddMultiElementsOption11ResponseXml **************************");

								// ---------------Parsing-------------------------

								if ((amadeusPNRAddMultiElementsOption11ResponseXml != null) && (!amadeusPNRAddMultiElementsOption11ResponseXml.isEmpty())) {
									Document amadeusPNRAddMultiElementsOption10XMLRespDocument = ParamMappingUtil.parseXML(amadeusPNRAddMultiElementsOption11ResponseXml);
									xpRoot = JXPathContext.newContext(amadeusPNRAddMultiElementsOption10XMLRespDocument);
									sessionMap = getSessionMap(xpRoot);
									CallLog.info(5, logStr + "***********************amadeusPNR_AddMultiElementsOption_10XMLRespDocument sessionMap:" + sessionMap);

									String errorCode1 = amadeusResponseUtil.getErrorCodeFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
									
									String errorText1 = amadeusResponseUtil.getErrorTextFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
									
									String controlNumber = "";

									// A control number is read only when the first attempt
									// returned no error code.
									if (errorCode1.length() <= 0) {
										controlNumber = amadeusResponseUtil.getControlNumberFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
									}

									CallLog.info(5, logStr + "Amadeus controlNumber:" + controlNumber);

									// One retry is made when the first attempt reported an error
									// or gave no control number. The first attempt's error values
									// are cleared so only the retry's outcome counts.
									if ((!errorCode1.isEmpty()) || (controlNumber == null) || (controlNumber.isEmpty())) {
										
										errorCode1 = "";
										errorText1 = "";

										CallLog.info(5, logStr + "Resend the Request and try to reterive controlNumber");

										amadeusPNRAddMultiElementsOption11XML = amadeusRequestUtil.getPNRAddMultiElementsOption11(credentials, sessionMap, true);
										CallLog.info(5, logStr + "<------------------------------------------------------------>");

										CallLog.info(5, logStr + "<----7.1:PNR_AddMultiElementsOption_Option11 REQ------------->");

										CallLog.info(5, logStr + "<------------------------------------------------------------>");
										CallLog.info(5, logStr + "------------------------------------------------------------");

										CallLog.logXml("7.1_PNR_AddMultiElements_Option11_Retry", amadeusPNRAddMultiElementsOption11XML, bookingReference);

										// If no retry request could be built, the first attempt's
										// reply is parsed again below.
										if ((amadeusPNRAddMultiElementsOption11XML != null) && (!amadeusPNRAddMultiElementsOption11XML.isEmpty())) {

											soapActionUri = credentials.get("PNR_AddMultiElements_action");
											try {
												amadeusPNRAddMultiElementsOption11ResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusPNRAddMultiElementsOption11XML);

												CallLog.info(5, logStr + "<------------------------------------------------------------>");
												CallLog.info(5, logStr + "<----7.1:PNR_AddMultiElementsOption_Option11 RES------------->");
												CallLog.info(5, logStr + "<------------------------------------------------------------>");
												CallLog.info(5, logStr + "------------------------------------------------------------");
												CallLog.logXml("7.1_ImportPNR_PNR_AddMultiElements_Option11Reply_Retry", amadeusPNRAddMultiElementsOption11ResponseXml, bookingReference);

											} catch (Exception e) {
												CallLog.error(5, logStr + "Exception in amadeusPNRAddMultiElementsOption11ResponseXml: = " + e);
												CallLog.printStackTrace(5, e);
											}
										}

										// An empty retry reply returns ERR_BLANK_RES_06.2
										// directly, with no signout call and no error-list entry.
										if ((amadeusPNRAddMultiElementsOption11ResponseXml == null) || (amadeusPNRAddMultiElementsOption11ResponseXml.isEmpty())) {
											CallLog.info(5, logStr + "\n******************AddMultiElementsOption_11 Call Response Not Received Or Blank........");
											responseBean.setErrorCode("ERR_BLANK_RES_06.2");
											responseBean.setErrorMessage("AddMultiElementsOption -  Response Is Empty OR Not Received.");
											return responseBean;
										}

										amadeusPNRAddMultiElementsOption10XMLRespDocument = ParamMappingUtil.parseXML(amadeusPNRAddMultiElementsOption11ResponseXml);
										xpRoot = JXPathContext.newContext(amadeusPNRAddMultiElementsOption10XMLRespDocument);
										sessionMap = getSessionMap(xpRoot);
										CallLog.info(5, logStr + "***********************amadeusPNR_AddMultiElementsOption_10XMLRespDocument sessionMap:" + sessionMap);

										errorCode1 = amadeusResponseUtil.getErrorCodeFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
										errorText1 = amadeusResponseUtil.getErrorTextFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
										// A retry that still reports an error returns its code and
										// text as they are, with no signout call.
										if (errorCode1.length() > 0) {
											CallLog.info(5, logStr + "\n*****************PNR_AddMultiElementsOption_11 error Text:" + errorText1);
											responseBean.setErrorCode(errorCode1);
											responseBean.setErrorMessage(errorText1);
											return responseBean;
										}

										controlNumber = amadeusResponseUtil.getControlNumberFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
										CallLog.info(5, logStr + "Service Provider controlNumber:" + controlNumber);
									}

									// Ticket issuance is attempted only with a non-empty control
									// number. Any other outcome ends in ERR_TKT_FAILED_061 with a
									// signout.
									if ((controlNumber != null) && (!controlNumber.isEmpty()) && (controlNumber.length() > 0)) {

										// The bean returned by issueETicket replaces the current
										// one. Its ticketing flag decides whether
										// ERR_TKT_FAILED_060 is added.
										responseBean = issueETicket(credentials, sessionMap, responseBean, requestBean);

										if (!responseBean.isTicketingDone()) {
											responseBean.setErrorCode("ERR_TKT_FAILED_060");
											responseBean.setErrorMessage("Ticketing Failed - Please Try Again..!");
											responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Error_In_PNRRetrieve", "Amadeus"));
										}
										return responseBean;

									} else {

										responseBean.setErrorCode("ERR_TKT_FAILED_061");
										responseBean.setErrorMessage("Ticketing Failed - Please Try Again..!");
										responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Error_In_PNRRetrieve", "Amadeus"));
										securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
										return responseBean;
									}
								}

								// Reached when the option 11 reply was blank.
								responseBean.setErrorCode("ERR_TKT_FAILED_062");
								responseBean.setErrorMessage("Ticketing Failed - Please Try Again..!");
								responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Error_In_PNRRetrieve", "Amadeus"));
								securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
								return responseBean;
							}

							// Reached when Ticket_CreateTSTFromPricing returned nothing or failed.
							CallLog.info(5, logStr + "\n******************Ticket_CreateTSTFromPricing Call Response Not Received Or Blank........");
							responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
							responseBean.setErrorMessage("Ticket_CreateTSTFromPricing Response Is Empty OR Not Received.");
							responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Ticket_CreateTSTFromPricing", "Amadeus"));
							securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
							return responseBean;

						}

						// Reached when pricing returned nothing or failed. The display/delete
						// steps may already have changed the stored fares by then.
						CallLog.info(5, logStr + "\n******************Fare_PricePNRWithBookingClass Call Response Not Received Or Blank........");
						responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
						responseBean.setErrorMessage("Fare_PricePNRWithBookingClass  Response Is Empty OR Not Received.");
						responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Fare_PricePNRWithBookingClass", "Amadeus"));
						securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
						return responseBean;

					}

					// Reached when Ticket_DisplayTST returned nothing or failed.
					CallLog.info(5, logStr + "\n******************Ticket_DisplayTST Call Response Not Received Or Blank........");
					responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
					responseBean.setErrorMessage("Ticket_DisplayTST  Response Is Empty OR Not Received.");
					responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Ticket_DisplayTST", "Amadeus"));
					securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
					return responseBean;

				}

				responseBean.setErrorCode("ERR_TKT_FAILED_063");
				responseBean.setErrorMessage("Ticketing Failed - Please Try Again..!");
				responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Error_In_PNRRetrieve", "Amadeus"));
				securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
				return responseBean;

			} catch (Exception e) {
				CallLog.printStackTrace(5, e);
				responseBean.setErrorCode("ERR_TKT_FAILED_064");
				responseBean.setErrorMessage("Ticketing Failed - Please Try Again..!");
				responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Error_In_PNRRetrieve", "Amadeus"));
				securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
				return responseBean;
			}

		}

		// --------------ServiceProviderPNR or BookingReference Blank Or Empty-----------------

		CallLog.info(5, logStr + "\n******issueTicketForBookAndHoldCase****GDS PNR either Empty Or Blank....**** For Booking Reference = " + bookingReference);

		// Reached only when the guard above failed. No supplier call has been made, so there is no
		// session to sign out.
		responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
		responseBean.setErrorMessage("GDS PNR Not Found Sorry !! There Are Some Technical Problem, Please Try Again.");
		responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "GDS PNR Not Found", "Amadeus"));
		return responseBean;

	}
}
