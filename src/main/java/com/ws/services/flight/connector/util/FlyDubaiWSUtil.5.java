package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flydubai.retrievetoken.RetrieveSecurityTokenRequestBean;
import com.ws.services.flight.bean.flydubai.retrivePNR.RetrivePNRResponseBean;
import com.ws.services.util.CallLog;
import java.util.HashMap;

/*
 * FlyDubai web-service calls made during booking: pay-later holds, agency
 * transaction access, payment processing, PNR commit and PNR save. Each method
 * builds a request with the request helper, posts it through the SOAP
 * communicator and logs the result.
 */
public class FlyDubaiWSUtil implements Runnable {
	/**
	 * Every helper method below stores its SOAP reply here and returns this field, so a helper
	 * that skips the call returns whatever an earlier call on this instance left behind.
	 */
	public String responseXml;

	FlyDubaiRequestUtil requestUtil =new FlyDubaiRequestUtil();
	FlyDubaiResponseUtil responseUtil =new FlyDubaiResponseUtil();
	SOAPCommunicator soapCommunicator=new SOAPCommunicator();
	
	public String className="[FlyDubaiWSUtil]";
	
	
/**
 * Runs the pay-later hold flow: security token, PNR summary, agency transaction fees, then PNR
 * save, and parses the save reply into the response bean. Each step runs only when the previous
 * reply is non-empty, except that the summary step runs even if the security step was skipped or
 * failed.
 */
public FlightBookingResponseBean getFlyDubaibookingResultHoldBookingPayLater(HashMap<String, String> flyDubaiCredentials,
		FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean, RetrieveSecurityTokenRequestBean retrieveSecurityTokenRequestBean) {
	
	String requestXML="";
	String methodName=className+"[getFlyDubaibookingResultHoldBookingPayLater]"+"["+flyDubaiCredentials.get("name")+"]";
	String endPoint="";
	String soapAction ="";
	CallLog.info(4,methodName + " Pay Later Booking "	);
	requestXML=requestUtil.prepareSecurityRequestXml(flyDubaiCredentials,retrieveSecurityTokenRequestBean);
	CallLog.info(4,methodName + " Pay Later Security   Request Xml \n"+ requestXML);
	// local response, kept apart from the shared responseXml field
	String responseXml=null;
	if(requestXML!=null && !requestXML.isEmpty())
	{
		endPoint = flyDubaiCredentials.get("SecurityURL");
		soapAction = flyDubaiCredentials.get("SecurityTokenURI");
		
		if(endPoint != null && !endPoint.isEmpty() && soapAction != null && !soapAction.isEmpty())
		{
			try
			{
				// The security reply is only logged here; nothing in this method parses it before
				// the summary call.
				responseXml=soapCommunicator.invokeHTTPWebService(endPoint, soapAction, requestXML);

			}
			catch (Exception e) 
			{
				CallLog.printStackTrace(4,e);
			}
			CallLog.info(4," Pay later Security  Response Xml=========>>>>" + responseXml);
		}
	}
	// This is built and sent regardless of whether a security response came back.
	requestXML = requestUtil.prepareFlyDubaiSummaryPNRRequest(flyDubaiCredentials, requestBean);
	CallLog.info(4,methodName + " Fly Dubai Summary PNR Request Xml \n"+ requestXML);

	if(requestXML!=null && !requestXML.isEmpty())
	{
		endPoint = flyDubaiCredentials.get("ReservationURL");
		soapAction = flyDubaiCredentials.get("PNRSummaryURI");
		CallLog.info(4,"URL \n"+endPoint+" URI \n" + soapAction);
		if(endPoint != null && !endPoint.isEmpty() && soapAction != null && !soapAction.isEmpty())
		{
			try
			{
				responseXml="";
				responseXml=soapCommunicator.invokeHTTPWebService(endPoint, soapAction, requestXML);
				CallLog.info(4,methodName + "Fly Dubai Summary PNR Response Xml\n"+ responseXml);
				if(responseXml!=null && !responseXml.isEmpty())
				{
					responseXml="";
					// The helper returns the shared responseXml field rather than this local, so
					// the local now mirrors that field.
					responseXml=getFlightAgencyTransactionResult(flyDubaiCredentials, requestBean);
					if(responseXml!=null && !requestXML.isEmpty()){
						// The balance is only logged in this flow; it is not passed on to the save
						// step.
						double reservationBal =responseUtil.parseAccessAgencyTransactionResponse(responseXml);
						CallLog.info(4,methodName + "Fly Dubai value of reservationBal = "+ reservationBal);
						if(requestBean.isBookAndHoldFlag()){
							responseXml="";	
						}
						if(responseXml!=null && !requestXML.isEmpty()){
							// The save request goes to the same ReservationURL and PNRCommitURI
							// keys that getFlightPnrCommitResult uses.
							responseXml=getFlightPnrSavePayLaterResult(flyDubaiCredentials, requestBean);
							CallLog.info(4,methodName + "Fly Dubai FLight pay later save pnr response xml\n "+ responseXml);
							
							
							if(requestXML!=null && !requestXML.isEmpty()){
								// Replaces the caller's bean with the parsed commit reply, so the
								// returned object may differ from the one passed in.
								responseBean=responseUtil.parsePNRCommitResponse(requestBean, responseXml);
								CallLog.info(4,methodName + "Fly Dubai Process PNR Commit response getAirlinePNR==>\n "+ responseBean.getOnwardFlightBooking().getAirlinePNR());	
							}
						}
					}
				}
			}
			catch (Exception e) 
			{
				CallLog.info(4,methodName + "Error while getting fly dubai booking response" +e	);
				CallLog.printStackTrace(4,e);
			}
		}
	}
	// If any step is skipped or throws, the bean passed in is returned as it was, so callers
	// cannot tell failure from success by the return value alone.
	return responseBean;
}

/**
 * Sends the access-agency-transaction request and returns the raw reply. It returns the previous
 * content of the responseXml field when the request, URL or URI is empty, or when the call throws.
 */
public String getFlightAgencyTransactionResult(HashMap<String, String> flyDubaiCredentials, FlightBookingRequestBean requestBean)
{
	String requestXML="";
	String methodName=className+"[getFlightaAgencyTransactionResult]"+"[FlyDubai]";
	String endPoint="";
	String soapAction ="";
	
	requestXML=requestUtil.prepareAccessAgencyTransactionRequest(flyDubaiCredentials, requestBean);
	CallLog.logXml(4,"7_AssessAgencyTransactionRequestXml",requestXML,"");
	CallLog.info(4,methodName + "Fly dubai access agency request Xml for booking \n"+ requestXML);
	
	if(requestXML!=null && !requestXML.isEmpty())
	{
		endPoint = flyDubaiCredentials.get("AssessAgencyTransactionFeesURL");
		soapAction = flyDubaiCredentials.get("AccessAgencyURI");
		if(endPoint != null && !endPoint.isEmpty() && soapAction != null && !soapAction.isEmpty())
		{
			
			try
			{
				responseXml=soapCommunicator.invokeHTTPWebService(endPoint, soapAction, requestXML);
			}
			catch (Exception e) 
			{
				CallLog.info(4,methodName + "Error while getting Access Agency Transaction response for booking" +e	);
				CallLog.printStackTrace(4,e);
			}
		}
	}
	return responseXml;
}

/**
 * Payment for a new booking, where the amount comes only from reservationBal. The overload below
 * also takes a retrieved PNR.
 */
public String getFlightPnrPaymentResultBooking(HashMap<String, String> flyDubaiCredentials, FlightBookingRequestBean requestBean, double reservationBal)
{
	String requestXML="";
	String methodName=className+"[getFlightPnrPaymentResult]"+"[FlyDubai]";
	String endPoint="";
	String soapAction ="";
	requestXML=requestUtil.prepareProcessPNRPaymentRequestBookingXml(flyDubaiCredentials,requestBean,reservationBal);
	CallLog.info(4,methodName + "Process PNR Payment Request Xml \n"+ requestXML);
	CallLog.logXml(4,"8_ProcessPnrPaymentRequestXml",requestXML,"");
	
	if(requestXML!=null && !requestXML.isEmpty())
	{

		// The key spelling "ProceessPNRURL" must match the credentials map as is, or the endpoint
		// is null and the call is skipped.
		endPoint=flyDubaiCredentials.get("ProceessPNRURL");
		soapAction=flyDubaiCredentials.get("ProcessPNRURI");
		if(endPoint != null && !endPoint.isEmpty() && soapAction != null && !soapAction.isEmpty())
		{
			
			try
			{
				responseXml=soapCommunicator.invokeHTTPWebService(endPoint, soapAction, requestXML);
				CallLog.info(4,methodName + "PNR Payment Response Xml for booking\n"+ responseXml);
				CallLog.logXml(4,"8_ProcessPnrPaymentResponseXml",responseXml,"");
			}
			catch (Exception e) 
			{
				CallLog.info(4,methodName + "Error while getting Process PNR Payment response" +e	);
				CallLog.printStackTrace(4,e);
			}
		}
	}
	return responseXml;
}

/**
 * Payment against an existing PNR. It uses the same endpoint keys and log names as the booking
 * variant, so log entries from the two are not distinguishable by name.
 */
public String getFlightPnrPaymentResult(HashMap<String, String> flyDubaiCredentials, FlightBookingRequestBean requestBean, double reservationBal, RetrivePNRResponseBean retrivePNRResponseBean)
{
	String requestXML="";
	String methodName=className+"[getFlightPnrPaymentResult]"+"[FlyDubai]";
	String endPoint="";
	String soapAction ="";
	requestXML=requestUtil.prepareProcessPNRPaymentRequestXml(flyDubaiCredentials,requestBean,reservationBal,retrivePNRResponseBean);
	CallLog.info(4,methodName + "Process PNR Payment Request Xml \n"+ requestXML);
	CallLog.logXml(4,"8_ProcessPnrPaymentRequestXml",requestXML,"");
	
	if(requestXML!=null && !requestXML.isEmpty())
	{

		endPoint=flyDubaiCredentials.get("ProceessPNRURL");
		soapAction=flyDubaiCredentials.get("ProcessPNRURI");
		if(endPoint != null && !endPoint.isEmpty() && soapAction != null && !soapAction.isEmpty())
		{
			
			try
			{
				responseXml=soapCommunicator.invokeHTTPWebService(endPoint, soapAction, requestXML);
				CallLog.info(4,methodName + "PNR Payment Response Xml for booking\n"+ responseXml);
				CallLog.logXml(4,"8_ProcessPnrPaymentResponseXml",responseXml,"");
			}
			catch (Exception e) 
			{
				CallLog.info(4,methodName + "Error while getting Process PNR Payment response" +e	);
				CallLog.printStackTrace(4,e);
			}
		}
	}
	return responseXml;
}

/**
 * Commits the PNR summary on the reservation endpoint and returns the raw reply. Failures are
 * logged, not thrown.
 */
public String getFlightPnrCommitResult(HashMap<String, String> flyDubaiCredentials, FlightBookingRequestBean requestBean)
{
	String requestXML="";
	String methodName=className+"[getFlightPnrCommitResult]"+"[FlyDubai]";
	String endPoint="";
	String soapAction ="";
	
	requestXML=requestUtil.preparePNRCommitSummaryRequestXml(flyDubaiCredentials, requestBean);
	CallLog.logXml(4,"9_PNRCommitSummaryRequestXml",requestXML,"");
	CallLog.info(4,methodName + "Request Xml \n"+ requestXML);
	if(requestXML!=null && !requestXML.isEmpty())
	{
		endPoint=flyDubaiCredentials.get("ReservationURL");
		soapAction=flyDubaiCredentials.get("PNRCommitURI");

		if(endPoint != null && !endPoint.isEmpty() && soapAction != null && !soapAction.isEmpty())
		{
			try
			{
				responseXml=soapCommunicator.invokeHTTPWebService(endPoint, soapAction, requestXML);
			}
			catch (Exception e) 
			{
				CallLog.info(4,methodName + "Error while getting PNR summary commit response in booking" +e	);
				CallLog.printStackTrace(4,e);
			}
		}
	}		
	return responseXml;
}

/**
 * Saves the PNR for pay-later through the commit URI. The name in the log prefix comes from the
 * credentials "name" entry, so it reads "null" if that entry is absent.
 */
public String getFlightPnrSavePayLaterResult(HashMap<String, String> flyDubaiCredentials, FlightBookingRequestBean requestBean)
{
	String requestXML="";
	String methodName=className+"[getFlightPnrSavePayLaterResult]"+"["+flyDubaiCredentials.get("name")+"]";
	String endPoint="";
	String soapAction ="";
	
	requestXML=requestUtil.preparePNRSavePayLaterRequestXml(flyDubaiCredentials,requestBean);
	CallLog.info(4,methodName + " PNRSavePayLaterRequest Request Xml \n"+ requestXML);
	CallLog.logXml(4,"PNRSavePayLaterRequest",requestXML,"");
	if(requestXML!=null && !requestXML.isEmpty())
	{
		endPoint=flyDubaiCredentials.get("ReservationURL");
		soapAction=flyDubaiCredentials.get("PNRCommitURI");

		if(endPoint != null && !endPoint.isEmpty() && soapAction != null && !soapAction.isEmpty())
		{
			try
			{
				responseXml=soapCommunicator.invokeHTTPWebService(endPoint, soapAction, requestXML);
				CallLog.logXml(4,"PNRSavePayLaterResponse",responseXml,"");
				
			}
			catch (Exception e) 
			{
				CallLog.info(4,methodName + "Error while getting PNR summary commit response in booking" +e	);
				CallLog.printStackTrace(4,e);
			}
		}
	}		
	return responseXml;
}

}
