package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flydubai.accessagency.AccessAgencyTransactionReponseBean;
import com.ws.services.flight.bean.flydubai.accessagency.AccessAgencyTransationRequestBean;
import com.ws.services.flight.bean.flydubai.pnrcommit.PNRCommitSummaryRequestBean;
import com.ws.services.flight.bean.flydubai.pnrcommit.PNRCommitSummaryResponseBean;
import com.ws.services.flight.bean.flydubai.pnrpayment.ProcessPNRPaymentRequestBean;
import com.ws.services.flight.bean.flydubai.pnrpayment.ProcessPNRPaymentResponseBean;
import com.ws.services.flight.bean.flydubai.pnrsummary.PNRSummaryRequestBean;
import com.ws.services.flight.bean.flydubai.pnrsummary.PNRSummaryResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import org.dom4j.Element;

/**
 * Each call builds its SOAP request through requestUtil, sends it with soapCommunicator and maps
 * the reply into the caller's response bean, which is returned even when a step stops early.
 */
public class FlyDubaiWSUtil implements Runnable {

	public String responseXml;

	FlyDubaiRequestUtil requestUtil = new FlyDubaiRequestUtil();
	FlyDubaiResponseUtil responseUtil = new FlyDubaiResponseUtil();
	SOAPCommunicator soapCommunicator = new SOAPCommunicator();
	public String className = "[FlyDubaiWSUtil]";

	/**
	 * Returns the given responseBean unchanged when the request XML or either endpoint value is
	 * missing. A failed call or parse is logged, not thrown.
	 */
	public PNRSummaryResponseBean getFlightPnrSummaryResult(Element serviceProviderElement,
			PNRSummaryRequestBean requestBean, PNRSummaryResponseBean responseBean) {

		String logStr = className + "[getFlightPnrSummaryResult][" + serviceProviderElement.elementTextTrim("name")
				+ "]";
		String requestXml = "";
		CallLog.logXml("6_SummaryPNRRequestXml", responseXml, "");

		// The endpoint_URL child of the provider element holds both the service URL and the SOAP
		// action URI for each call.
		Element endpointURL = serviceProviderElement.element("endpoint_URL");
		if (requestXml == null || requestXml.isEmpty())
			return responseBean;
		String reservationUrl = endpointURL.elementText("ReservationURL");
		String summaryPNRUri = endpointURL.elementText("PNRSummaryURI");
		CallLog.info(4, "URL \n" + reservationUrl + " URI \n" + summaryPNRUri);
		if (reservationUrl == null || reservationUrl.isEmpty() || summaryPNRUri == null || summaryPNRUri.isEmpty())
			return responseBean;

		try {
			// This local responseXml hides the responseXml field, so the field is not changed by
			// this call.
			String responseXml = soapCommunicator.invokeHTTPWebService(reservationUrl, summaryPNRUri, requestXml);
			CallLog.logXml("6_SummaryPNRResponseXml", responseXml, "");

			if (responseXml != null && (!responseXml.isEmpty())) {
				Class pnrSummarybean = com.ws.services.flight.bean.flydubai.pnrsummary.Envelope.class;
				com.ws.services.flight.bean.flydubai.pnrsummary.Envelope envelope = (com.ws.services.flight.bean.flydubai.pnrsummary.Envelope) ParamMappingUtil
						.parseResponseXmlByJAXB("", responseBean.getEnvelope(), pnrSummarybean);
				responseBean.setEnvelope(envelope);
			}
		} catch (Exception e) {
			CallLog.info(4, logStr + "Error while getting summary pnr response" + e);
			CallLog.printStackTrace(4, e);
		}
		return responseBean;
	}

	/**
	 * The payment URL is read from the element named "ProceessPNRURL", spelled as it stands, so
	 * the config has to use that same name.
	 */
	public ProcessPNRPaymentResponseBean getFlightPnrPaymentResult(Element serviceProviderElement,
			ProcessPNRPaymentRequestBean requestBean, ProcessPNRPaymentResponseBean responseBean) {
		String logStr = className + "[getFlightPnrPaymentResult][" + serviceProviderElement.elementTextTrim("name")
				+ "]";
		String requestXml = requestUtil.prepareProcessPNRPaymentRequestXml(serviceProviderElement, requestBean);
		CallLog.info(4, logStr + "Request Xml \n" + requestXml);
		Element endpointURL = serviceProviderElement.element("endpoint_URL");
		if (requestXml == null || requestXml.isEmpty())
			return responseBean;
		String processPNRURL = endpointURL.elementText("ProceessPNRURL");
		String processPNRURI = endpointURL.elementText("ProcessPNRURI");
		if (processPNRURL == null || processPNRURL.isEmpty() || processPNRURI == null || processPNRURI.isEmpty())
			return responseBean;

		try {
			soapCommunicator.invokeHTTPWebService(processPNRURL, processPNRURI, requestXml);
			Class processPNRPaymentbean = com.ws.services.flight.bean.flydubai.pnrpayment.Envelope.class;
			com.ws.services.flight.bean.flydubai.pnrpayment.Envelope envelope = (com.ws.services.flight.bean.flydubai.pnrpayment.Envelope) ParamMappingUtil
					.parseResponseXmlByJAXB("", responseBean.getEnvelope(), processPNRPaymentbean);
			responseBean.setEnvelope(envelope);
			CallLog.info(4, logStr + " response value= " + responseBean.toString());
		} catch (Exception e) {
			CallLog.info(4, logStr + "Error while getting Process PNR Payment response" + e);
			CallLog.printStackTrace(4, e);
		}
		return responseBean;
	}
	
	
	
	/**
	 * Sends the commit to the same ReservationURL as the summary call, with its own PNRCommitURI.
	 */
	public PNRCommitSummaryResponseBean getFlightPnrCommitResult(Element serviceProviderElement,
			PNRCommitSummaryRequestBean requestBean, PNRCommitSummaryResponseBean responseBean) {
		String logStr = className + "[getFlightPnrCommitResult][" + serviceProviderElement.elementTextTrim("name")
				+ "]";
		String requestXml = requestUtil.preparePNRCommitSummaryRequestXml(serviceProviderElement, requestBean);
		CallLog.info(4, logStr + "Request Xml \n" + requestXml);
		Element endpointURL = serviceProviderElement.element("endpoint_URL");
		if (requestXml == null || requestXml.isEmpty())
			return responseBean;
		String reservationURL = endpointURL.elementText("ReservationURL");
		String pnrCommixURI = endpointURL.elementText("PNRCommitURI");
		if (reservationURL == null || reservationURL.isEmpty() || pnrCommixURI == null || pnrCommixURI.isEmpty())
			return responseBean;

		try {
			String responseXml = soapCommunicator.invokeHTTPWebService(reservationURL, pnrCommixURI, requestXml);
			CallLog.info(4, "Response Xml=========" + responseXml);
			Class pnrCommitSummarybean = com.ws.services.flight.bean.flydubai.pnrcommit.Envelope.class;
			com.ws.services.flight.bean.flydubai.pnrcommit.Envelope envelope = (com.ws.services.flight.bean.flydubai.pnrcommit.Envelope) ParamMappingUtil
					.parseResponseXmlByJAXB("", responseBean.getEnvelope(), pnrCommitSummarybean);
			responseBean.setEnvelope(envelope);
			CallLog.info(4, logStr + " response value= " + responseBean.toString());
		} catch (Exception e) {
			CallLog.info(4, logStr + "Error while getting PNR summary commit response" + e);
			CallLog.printStackTrace(4, e);
		}
		return responseBean;
	}
	
	
	/**
	 * This call uses SpecialServiceURL rather than ReservationURL, so the provider config needs
	 * both entries.
	 */
	public AccessAgencyTransactionReponseBean getFlightaAgencyTransactionResult(Element serviceProviderElement,
			AccessAgencyTransationRequestBean requestBean, AccessAgencyTransactionReponseBean responseBean) {
		String logStr = className + "[getFlightaAgencyTransactionResult][" + serviceProviderElement.elementTextTrim("name")
				+ "]";
		String accessAgencyRequestXml = requestUtil.prepareAccessAgencyTransactionRequestXml(serviceProviderElement, requestBean);
		CallLog.info(4, logStr + "Request Xml \n" + accessAgencyRequestXml);
		Element endpointURL = serviceProviderElement.element("endpoint_URL");
		if (accessAgencyRequestXml == null || accessAgencyRequestXml.isEmpty())
			return responseBean;
		String specialServiceURL = endpointURL.elementText("SpecialServiceURL");
		String agencyURI = endpointURL.elementText("AccessAgencyURI");
		if (specialServiceURL == null || specialServiceURL.isEmpty() || agencyURI == null || agencyURI.isEmpty())
			return responseBean;

		try {
			String responseXml = soapCommunicator.invokeHTTPWebService(specialServiceURL, agencyURI, accessAgencyRequestXml);
			CallLog.info(4, "Response Xml=========" + responseXml);
			Class accessAgencyTransaction = com.ws.services.flight.bean.flydubai.accessagency.Envelope.class;
			com.ws.services.flight.bean.flydubai.accessagency.Envelope envelope = (com.ws.services.flight.bean.flydubai.accessagency.Envelope) ParamMappingUtil
					.parseResponseXmlByJAXB("", responseBean.getEnvelope(), accessAgencyTransaction);
			responseBean.setEnvelope(envelope);
			
			CallLog.info(4, logStr + " response value= " + responseBean.toString());
		} catch (Exception e) {
			CallLog.info(4, logStr + "Error while getting Access Agency Transaction response" + e);
			CallLog.printStackTrace(4, e);
		}
		return responseBean;
	}
	
	
	/**
	 * Runs the booking steps in order: summary PNR, agency transaction, fare check, payment
	 * (skipped for book-and-hold) and then commit. Any step whose code is not "0" adds an error,
	 * and ticketing stays not done. Endpoints come from the credentials map, not from an XML
	 * element.
	 */
	public FlightBookingResponseBean getFlyDubaiBookingResult(HashMap<String, String> flyDubaiCredentials,
			FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean) {
		String logStr = className + "[getFlyDuaiBookingResult][FlyDubai]";
		 
		/** the request builder collects the SSR amount into ssrAmt */
		StringBuilder ssrAmt= new StringBuilder();
		// ssrAmt is filled by the request builder and must hold a number the JDK can parse, "0"
		// when there is no SSR.
		String requestXml = requestUtil.prepareFlyDubaiSummaryPNRRequest_new(flyDubaiCredentials,requestBean, ssrAmt);
		double ssrAmount = 0.0;
		// This parse is outside the try block, so an empty or non-numeric ssrAmt throws
		// NumberFormatException to the caller.
		ssrAmount= Double.parseDouble(ssrAmt.toString());
		CallLog.info(4,"SSR Amount="+ssrAmount);
		
		CallLog.logXml(4,"6_SummaryPNRRequestXml", requestXml, "");
		CallLog.info(4, logStr + "Fly Dubai Summary PNRRequest Xml \n" +requestXml);
		
		// Amounts are compared only after rounding to two decimals. For example, 150.004 and 150.0
		// both format as "150.00" and count as equal.
		NumberFormat nf = new DecimalFormat ("0.00");
        
		String responseXml = "";
		if (requestXml == null || requestXml.isEmpty())
			return responseBean;
		
		String reservationURL = flyDubaiCredentials.get("ReservationURL");
		String pnrSummaryURI = flyDubaiCredentials.get("PNRSummaryURI");
		CallLog.info(4, "URL \n" + reservationURL + " URI \n" + pnrSummaryURI);
		if (reservationURL == null || reservationURL.isEmpty() || pnrSummaryURI == null || pnrSummaryURI.isEmpty())
			return responseBean;
		try {
			responseXml = soapCommunicator.invokeHTTPWebService(flyDubaiCredentials.get("ReservationURL"), flyDubaiCredentials.get("PNRSummaryURI"), requestXml);
			CallLog.info(4, logStr + "Fly Dubai Summary PNRResponse Xml \n" + responseXml);
			
			// Each parse method returns "code:message". Code "0" means success. Building an error
			// from split(":")[1] needs the colon, or the index error is caught by the catch block
			// below.
			String execptionalCode  = responseUtil.parseFlyDubaiSummaryPNRResponse(responseXml);
			
			if(execptionalCode.split(":")[0].equals("0")){
				
				CallLog.logXml(4,"6_SummaryPNRResponseXml", responseXml, "");
				if (responseXml == null || responseXml.isEmpty())
					return responseBean;
				
				responseXml= "";
				// The agency transaction has to run after the summary PNR, because its reply
				// carries the reservation balance that is checked against the fare.
				responseXml= getFlightAgencyTransactionResult(flyDubaiCredentials, requestBean);
				CallLog.info(4, logStr + "Fly Dubai Flight Agency Transaction Response Xml\n" + responseXml);
				CallLog.logXml(4,"7_AssessAgencyTransactionResponseXml", responseXml, "");
				
				if (responseXml == null || requestXml.isEmpty())
					return responseBean;
				
				execptionalCode = responseUtil.parseFlyDubaiFlightAgencyTransactionResponse(responseXml);
				
				CallLog.info(4, logStr + "Fly Dubai Flight Agency execptionalCode Xml\n" + execptionalCode);
				
				if(execptionalCode.split(":")[0].endsWith("0")){
					
					// The reservation balance from the airline is the amount later sent as the
					// payment, not the locally computed total.
					double reservationBal = responseUtil.parseAccessAgencyTransactionResponse(responseXml);
					double paymentAmount = 0.0;
					
					// The expected amount is the onward fare, plus the return fare only when the
					// return leg is also sold by FlyDubai, plus the SSR amount.
					paymentAmount = paymentAmount + requestBean.getOnwardFlightOption().getFlightFare().getActualTotalFare();
					
					if(requestBean.getReturnFlightOption()!=null && (requestBean.getReturnFlightOption().getServiceVendor().equalsIgnoreCase("FlyDubai")))
						paymentAmount = paymentAmount + requestBean.getReturnFlightOption().getFlightFare().getActualTotalFare();
					
					
					CallLog.info(4, "Fly Dubai Onward + Return paymentAmount = " + paymentAmount);
					CallLog.info(4, logStr + "Fly Dubai value of reservationBal = " + reservationBal);
					/** if ssr available add with payment amount */
					paymentAmount=paymentAmount+ssrAmount;
					// A mismatch stops the booking before any payment or commit, with the
					// Payment_MisMatch error.
					if(Double.parseDouble(nf.format(reservationBal))== Double.parseDouble(nf.format(paymentAmount)) ) {
						CallLog.info(4, logStr + "Fly Dubai value of isPayLaterBooking = " + requestBean.isPayLaterBooking());
					
					
					// Book-and-hold bookings skip payment and go straight to the commit, which
					// holds the PNR unpaid.
					if (requestBean.isBookAndHoldFlag() != true) {
					responseXml = "";
					responseXml = getFlightPnrPaymentResultBooking(flyDubaiCredentials,requestBean, reservationBal);
					execptionalCode = responseUtil.parseFlyDubaiFlightPnrPaymentResponse(responseXml);
					
						// A failed payment returns at once, so no commit is sent. The transaction
						// and order ids are still copied so the caller can match the attempt.
						if(!execptionalCode.split(":")[0].equals("0")){
							PaymentResponse paymentResponse = new PaymentResponse();
							PaymentRequest paymentRequest = requestBean.getPaymentRequest();
							paymentResponse.setTransactionID(paymentRequest.getTransactionId());
							paymentResponse.setOrderId(paymentRequest.getOrderId());
							responseBean.setTransactionResponse(paymentResponse);
							responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(execptionalCode.split(":")[0], execptionalCode.split(":")[1], "PnrPayment","FlyDubai"));
							CallLog.info(4, logStr + "Pnr Payment "+" in==> "+responseBean.toString());
							
							return responseBean;
						}
						else
						{
							PaymentResponse paymentResponse = new PaymentResponse();
							PaymentRequest paymentRequest = requestBean.getPaymentRequest();
							paymentResponse.setTransactionID(paymentRequest.getTransactionId());
							paymentResponse.setOrderId(paymentRequest.getOrderId());
							responseBean.setTransactionResponse(paymentResponse);
							// After a successful payment, ticketing stays false until the commit
							// below returns an airline PNR.
							responseBean.setTicketingDone(false);
							responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(execptionalCode.split(":")[0], execptionalCode.split(":")[1], "PnrPayment","FlyDubai"));
						}
						
					}
					
					if (responseXml == null || requestXml.isEmpty())
						return responseBean;
					// The commit runs after payment, or right after the fare check for
					// book-and-hold.
					responseXml = getFlightPnrCommitResult(flyDubaiCredentials, requestBean);
					execptionalCode = responseUtil.parseFlyDubaiFlightPnrCommitResponse(responseXml);
					CallLog.logXml(4,"9_PNRCommitSummaryResponseXml", responseXml, "");
					CallLog.info(4, logStr + "Fly Dubai Process PNR Commit response xml\n " + responseXml);
					if(execptionalCode.split(":")[0].equals("0")){
						// A 200/OK entry is added to the error list to record the commit as
						// successful.
						responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("200",
								"OK", "PNRCommitSummary", "FlyDubai"));
						if (requestXml == null || requestXml.isEmpty())
							return responseBean;
						/** mark ticketing as on hold or done once the PNR is committed */
						responseBean = responseUtil.parsePNRCommitResponse(requestBean, responseXml);
						// Hold and done are set only when an airline PNR came back. A null onward
						// booking here would throw and end up in the catch block.
						if (requestBean.isBookAndHoldFlag() == true && responseBean.getOnwardFlightBooking().getAirlinePNR() != null )
						{
							responseBean.setTicketingOnHold(true);
						}
						
						if (requestBean.isBookAndHoldFlag() == false && responseBean.getOnwardFlightBooking().getAirlinePNR() != null )
						{
							responseBean.setTicketingDone(true);
						}
						// Records which PCC made the booking, taken from the credentials map.
						responseBean.getOnwardFlightBooking().setBookingPCCId(flyDubaiCredentials.get("PccID"));
						CallLog.info(4, logStr + "Fly Dubai Process PNR Commit response getAirlinePNR==>\n "+responseBean.getOnwardFlightBooking().getAirlinePNR());
					}
					else
					{
						CallLog.info(4, " inside else PNR Commit Summary = ");
						responseBean.setTicketingDone(false);
						responseBean.getErrorList().addAll(
								FlightUtil.createErrorCodeList(execptionalCode.split(":")[0], execptionalCode.split(":")[1], "PNRCommitSummary", "FlyDubai"));
						CallLog.info(4, logStr + "PNRCommitSummary "+" in==> "+responseBean.toString());
						
					}
				}else
				{
					CallLog.info(4, " inside else PNR Commit Summary = ");
					responseBean.setTicketingDone(false);
					responseBean.getErrorList().addAll(
							FlightUtil.createErrorCodeList("Payment_MisMatch", "Payment Amount mismatch in shown fare after summary PNR",
									"AssessAgencyTransaction", "FlyDubai"));
					return responseBean;
				}
				}else{
					// This branch runs when the agency transaction returned a non-zero code. Its
					// errors are tagged "SummaryPNR".
					responseBean.setTicketingDone(false);
					CallLog.info(4, " inside else Access Agency Transaction = ");
					responseBean.getErrorList().addAll(
							FlightUtil.createErrorCodeList(execptionalCode.split(":")[0], execptionalCode.split(":")[1], "SummaryPNR","FlyDubai"));
					CallLog.info(4, logStr + "AssessAgencyTransactionFees "+" in==> "+responseBean.toString());
					
				}
			}else
			{
				CallLog.info(4, " inside else = ");
				responseBean.setTicketingDone(false);
				responseBean.getErrorList().addAll(
						FlightUtil.createErrorCodeList(execptionalCode.split(":")[0], execptionalCode.split(":")[1], "SummaryPNR","FlyDubai"));
				CallLog.info(4, logStr + "FlyDubaiSummary PNR in==> "+responseBean.toString());
				return responseBean;
			}
		} catch (Exception e) {
			// Exceptions from the remote calls, from parsing or from a missing ":" in a code end
			// up here. The bean is returned with whatever state it had reached.
			CallLog.info(4, logStr + "Error while getting fly dubai booking response" + e);
			CallLog.printStackTrace(4, e);
		}
		return responseBean;
	}
	
	
	
	
	
}
