package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightBookAncillaryServiceRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Runs the multi-step ancillary service flow against one endpoint. Each instance holds its own
 * request builder and response parser and reuses them on every call.
 */
public class AmadeusWSUtil
{
	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	AmadeusResponseUtil amadeusResponseUtil = new AmadeusResponseUtil();

	/**
	 * Books an ancillary service through a sequence of Amadeus web service calls,
	 * logging each step and signing out of the session at the end.
	 */
	public FlightBookingResponseBean bookAncillaryService(
			Map<String, String> mapAccountsInfo,
			FlightBookAncillaryServiceRequestBean flightBookAncillaryServiceRequestBean,
			FlightBookingResponseBean flightBookingResponseBean)
	{
		String logStr = "[AmadeusWSUtil][bookAncillaryService][Amadeus]";
		// A null booking reference becomes "". The log prefix and every logXml call then get a
		// non-null key.
		String bookingReference = flightBookingResponseBean.getFbBookingReference() == null ? "" : flightBookingResponseBean.getFbBookingReference();
		CallLog.info(5,logStr+"<--------------------------------------------bookingReference----> "+bookingReference);

		// The endpoint is built once from two account entries joined by "/". All seven steps and
		// the sign-out post to this same URL and differ only in their SOAP action.
		String endpointURL = mapAccountsInfo.get("endpoint_URL")+"/"+mapAccountsInfo.get("WSAP");
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();

		// The first request also opens the session. Every later request depends on the header
		// returned by this call.
		String amadeusPNRRetreiveXml = amadeusRequestUtil.getPNRRetrieveWithSessionStart(mapAccountsInfo
				,flightBookAncillaryServiceRequestBean.getSpPNR());
		
		CallLog.info(5,logStr+"<------------------------------------------------>");
		CallLog.info(5,logStr+"<-----------1ACC_PNR_Retrieve REQ---------------->");
		CallLog.info(5,logStr+"<------------------------------------------------>");
		CallLog.info(5,logStr+"--------------------------------------------------");
		CallLog.logXml("1ACC_PNR_Retrieve", amadeusPNRRetreiveXml, bookingReference);
		
		String amadeusPNRRetreiveResponseXml = "";
		// Each step reads its SOAP action from the account map under its own key. A missing key
		// passes null to the communicator.
		String soapActionUri = mapAccountsInfo.get("PNR_Retrieve_action") ;
		
		try
		{
			// Any exception from the call is logged and swallowed. The response then stays "", and
			// the empty check below turns it into the "no response" error. Network failures and
			// empty bodies therefore look the same to the caller.
			amadeusPNRRetreiveResponseXml = soapCommunicator.invokeHTTPWebService(
					endpointURL, soapActionUri, amadeusPNRRetreiveXml);
			CallLog.info(5,logStr+"<------------------------------------------------>");
			CallLog.info(5,logStr+"<--------1ACC_PNR_Retrieve RES------------------->");
			CallLog.info(5,logStr+"<------------------------------------------------>");
			CallLog.info(5,logStr+"--------------------------------------------------");
			CallLog.logXml("1ACC_PNR_RetrieveReply", amadeusPNRRetreiveResponseXml, bookingReference);
		}
		catch (Exception exception)
		{
			CallLog.error(5,logStr+"Exception in amadeusPNRRetreiveResponseXml: = "+exception);
			CallLog.printStackTrace(5,  exception);
		}
		// Null and empty replies are treated alike. Either one takes the else branch, which fills
		// the error fields instead of throwing.
		if(amadeusPNRRetreiveResponseXml != null && !amadeusPNRRetreiveResponseXml.isEmpty())
		{
			Document amadeusPNRRetreiveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetreiveResponseXml);
			JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetreiveRespDocument);

			// Each reply's session header replaces sessionMap before the next request is built.
			// The next step and the final sign-out therefore always carry the header from the most
			// recent reply. Building a request before this reassignment would send the previous
			// step's session values.
			Map<String, String> sessionMap = getSessionMap(xpRoot);
			CallLog.info(5,logStr+"amadeusPNRRetreiveRespDocument Header sessionMap:"+sessionMap);

			// Passenger and segment references are parsed from the raw step 1 reply. They are
			// taken from the XML text rather than from the parsed document above.
			Map<String, String> refPTMap = amadeusResponseUtil.parseAmadeusPnrRetreiveForPassengerRef(amadeusPNRRetreiveResponseXml);
			CallLog.info(5,logStr+"refPTMap:"+refPTMap);

			Map<String, String> refSTMap = amadeusResponseUtil.parseAmadeusPnrRetreiveForSegmentRef(amadeusPNRRetreiveResponseXml);
			CallLog.info(5,logStr+"refSTMap:"+refSTMap);

			// The option 0 add request needs the passenger and segment reference maps from step 1.
			// This is why it cannot run before the PNR is retrieved.
			String amadeusPNRAddMultiElementRequestXml = amadeusRequestUtil.getPNRAddMultiElementsAncillaryService(
					mapAccountsInfo, flightBookAncillaryServiceRequestBean, 
					sessionMap, refPTMap, refSTMap);

			CallLog.info(5,logStr+"<------------------------------------------------>");
			CallLog.info(5,logStr+"<------------2ACC_PNR_AddMultiElements0 REQ------>");
			CallLog.info(5,logStr+"<------------------------------------------------>");
			CallLog.logXml("2ACC_PNR_AddMultiElementsOption0", amadeusPNRAddMultiElementRequestXml, bookingReference);
			CallLog.info(5,logStr+"--------------------------------------------------");

			String amadeusPNRAddMultiElementResponseXml = "";

			soapActionUri = mapAccountsInfo.get("PNR_AddMultiElements_action");

			try 
			{
				amadeusPNRAddMultiElementResponseXml = soapCommunicator.invokeHTTPWebService(
						endpointURL, soapActionUri, amadeusPNRAddMultiElementRequestXml);
				CallLog.info(5,logStr+"<------------------------------------------------>");
				CallLog.info(5,logStr+"<------------2ACC_PNR_AddMultiElements0 RES------>");
				CallLog.info(5,logStr+"<------------------------------------------------>");
				CallLog.info(5,logStr+"-------------------------------------------------");
				CallLog.logXml("2ACC_PNR_AddMultiElementsOption0Reply", amadeusPNRAddMultiElementResponseXml, bookingReference);
			}
			catch (Exception exception)
			{
				CallLog.error(5,logStr+"Exception in 16_PNR_AddMultiElementsOption0Reply: = "+exception);
				CallLog.printStackTrace(5,  exception);
			}

			if(amadeusPNRAddMultiElementResponseXml != null && !amadeusPNRAddMultiElementResponseXml.isEmpty())
			{
				Document amadeusPNRAddMultiElementResDocument = ParamMappingUtil.parseXML(amadeusPNRAddMultiElementResponseXml);
				xpRoot = JXPathContext.newContext(amadeusPNRAddMultiElementResDocument);
				
				sessionMap = getSessionMap(xpRoot);
				
				CallLog.info(5,logStr+"amadeusPNR_AddMultielementsResponseXml Header sessionMap:"+sessionMap);
				
				// On an error in the step 2 reply, the session is closed with the header from this
				// reply, and the bean is returned at once. The outer sign-out at the end of the
				// step 1 branch is skipped. isPnrAddMultiElementResponseContainError is expected
				// to fill the bean's error fields itself.
				if(amadeusResponseUtil.isPnrAddMultiElementResponseContainError(xpRoot, flightBookingResponseBean, logStr))
				{
					securitySignout(amadeusRequestUtil.getSessionSignoutRequest(mapAccountsInfo,sessionMap),soapCommunicator,mapAccountsInfo,bookingReference);
					return flightBookingResponseBean;
				}

				/*********************************************************************/
				/***********ACC_Service_IntegratedPricing XML Request*******************/

				String amadeusServiceIntegratedPricingXML = amadeusRequestUtil.getServiceIntegratedPricing(mapAccountsInfo, sessionMap);

				CallLog.info(5,logStr+"<------------------------------------------------------------>");
				CallLog.info(5,logStr+"<----------3ACC_Service_IntegratedPricing REQ---------------->");
				CallLog.info(5,logStr+"<------------------------------------------------------------>");
				CallLog.info(5,logStr+"------------------------------------------------------------");
				CallLog.logXml("3ACC_Service_IntegratedPricing", amadeusServiceIntegratedPricingXML, bookingReference);
				
				/*********************************************************************/
				/**************ACC_Service_IntegratedPricing XML Response***************/

				String amadeusServiceIntegratedPricingResponseXml = "";

				soapActionUri = mapAccountsInfo.get("Air_ServiceIntegratedPricing_action");
				
				try 
				{
					amadeusServiceIntegratedPricingResponseXml = soapCommunicator.invokeHTTPWebService(
							endpointURL, soapActionUri, amadeusServiceIntegratedPricingXML);
					CallLog.info(5,logStr+"<------------------------------------------------------------>");
					CallLog.info(5,logStr+"<----------3ACC_Service_IntegratedPricing RES---------------->");
					CallLog.info(5,logStr+"<------------------------------------------------------------>");
					CallLog.info(5,logStr+"------------------------------------------------------------");
					CallLog.logXml("3ACC_Service_IntegratedPricingReply", amadeusServiceIntegratedPricingResponseXml, bookingReference);
				}
				catch (Exception exception)
				{
					CallLog.error(5,logStr+"Exception in amadeusServiceIntegratedPricingResponseXml: = "+exception);
					CallLog.printStackTrace(5,  exception);
				}

				if(amadeusServiceIntegratedPricingResponseXml != null && !amadeusServiceIntegratedPricingResponseXml.isEmpty())
				{
					Document amadeusServiceIntegratedPricingRespDocument = ParamMappingUtil.parseXML(amadeusServiceIntegratedPricingResponseXml);
					xpRoot = JXPathContext.newContext(amadeusServiceIntegratedPricingRespDocument);
					
					sessionMap = getSessionMap(xpRoot);
					
					CallLog.info(5,logStr+"amadeusServiceIntegratedPricingRespDocument Header sessionMap:"+sessionMap);
					
					// Any exception while reading the error group is only logged. The flow then
					// goes on to step 4 as if no error was found. With JDOM, a missing child
					// element makes getChild return null, so a partial errorGroup ends up here.
					try 
					{
						List<Element> errorGroupList = xpRoot.selectNodes("/Envelope/Body/Service_IntegratedPricingReply/errorGroup");
						if(errorGroupList != null && !errorGroupList.isEmpty())
						{
							// Only the first errorGroup is reported, even if the reply lists
							// several.
							Element errorGroupEle = errorGroupList.get(0);

							String errorCode = errorGroupEle.getChild("errorOrWarningCodeDetails").getChild("errorDetails").getChildText("errorCode");
							String errorText = errorGroupEle.getChild("errorWarningDescription").getChildText("freeText");
							CallLog.info(5, logStr+"3ACC_Service_IntegratedPricing Error:errorCode="+errorCode+"|errorText="+ errorText);
							// An error is acted on only when its free text is non-empty. A reply
							// with an errorCode but blank text does not stop the flow.
							if(errorText != null && !errorText.isEmpty())
							{
								flightBookingResponseBean.setErrorCode(errorCode);
								flightBookingResponseBean.setErrorMessage(errorText);
								// The source label passed here names the step 2 request, not this
								// pricing step. Callers that filter the error list by source will
								// see it under that label.
								flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
										flightBookingResponseBean.getErrorCode(), 
										flightBookingResponseBean.getErrorMessage(), "PNR_AddMultiElements_Option0", "Amadeus"));
								securitySignout(amadeusRequestUtil.getSessionSignoutRequest(mapAccountsInfo,sessionMap),
										soapCommunicator, mapAccountsInfo, bookingReference);
								return flightBookingResponseBean;
							}
						}
					} 
					catch (Exception exception) 
					{
						CallLog.info(5, logStr+"3ACC_Service_IntegratedPricing:Exception in Error Handling Block "+exception.getMessage());
						CallLog.printStackTrace(5, exception);
					}


					/********************************************************/
					/*********Ticket_CreateTSMFromPricing REQ ***************/

					String amadeusTicketCreateTSMFromPricingXML = amadeusRequestUtil.
							getTicketCreateTSMFromPricing(mapAccountsInfo, sessionMap);

					CallLog.info(5,logStr+"<------------------------------------------------------------>");
					CallLog.info(5,logStr+"<----------4ACC_Ticket_CreateTSMFromPricing REQ-------------->");
					CallLog.info(5,logStr+"<------------------------------------------------------------>");
					CallLog.info(5,logStr+"------------------------------------------------------------");
					CallLog.logXml("4ACC_Ticket_CreateTSMFromPricing", amadeusTicketCreateTSMFromPricingXML, bookingReference);
					
					
					String amadeusTicketCreateTSMFromPricingResponseXml = "";
					soapActionUri = mapAccountsInfo.get("Air_TicketCreateTSMFromPricing_action");
					
					try 
					{
						amadeusTicketCreateTSMFromPricingResponseXml = soapCommunicator.invokeHTTPWebService(
								endpointURL, soapActionUri, amadeusTicketCreateTSMFromPricingXML);

						CallLog.info(5,logStr+"<------------------------------------------------------------>");
						CallLog.info(5,logStr+"<----------4ACC_Ticket_CreateTSMFromPricing RES-------------->");
						CallLog.info(5,logStr+"<------------------------------------------------------------>");
						CallLog.info(5,logStr+"------------------------------------------------------------");
						CallLog.logXml("4ACC_Ticket_CreateTSMFromPricingReply", amadeusTicketCreateTSMFromPricingResponseXml, bookingReference);
					}
					catch (Exception exception)
					{
						CallLog.error(5,logStr+"Exception in amadeusServiceIntegratedPricingResponseXml: = "+exception);
						CallLog.printStackTrace(5,  exception);
					}

					if(amadeusTicketCreateTSMFromPricingResponseXml != null && !amadeusTicketCreateTSMFromPricingResponseXml.isEmpty())
					{
						Document amadeusTicketCreateTSMFromPricingResponseXmlRespDocument = ParamMappingUtil.parseXML(amadeusTicketCreateTSMFromPricingResponseXml);
						xpRoot = JXPathContext.newContext(amadeusTicketCreateTSMFromPricingResponseXmlRespDocument);
						
						sessionMap = getSessionMap(xpRoot);
						
						CallLog.info(5,logStr+"amadeusTicketCreateTSMFromPricingResponseXmlResp Header sessionMap:"+sessionMap);

						String tattoo = "";

						// Only the last tstList entry's uniqueReference survives the loop. With
						// three entries, the third one's reference is kept. With none, tattoo
						// stays "" and that empty value is still passed to the display request. A
						// tstList without a tsmReference child makes getChild return null, and the
						// following call throws. No catch covers that throw, so it leaves the
						// method without signing out.
						List tstList = xpRoot.selectNodes("/Envelope/Body/Ticket_CreateTSMFromPricingReply/tstList");
						for(int t=0;t<tstList.size();t++)
						{
							Element tstListE = (Element) tstList.get(t);
							tattoo = tstListE.getChild("tsmReference").getChildText("uniqueReference");
						}

						CallLog.info(5,logStr+"tattoo="+tattoo);

						/**************************************************************/
						/************Ticket_DisplayTSMP REQUEST XML********************/

						String amadeusTicketDisplayTSMPXML = amadeusRequestUtil.getTicketDisplayTSMP(mapAccountsInfo, sessionMap, tattoo);

						CallLog.info(5,logStr+"<-------------------------------------------------------->");
						CallLog.info(5,logStr+"<----------5ACC_Ticket_DisplayTSMP REQ------------------->");
						CallLog.info(5,logStr+"<-------------------------------------------------------->");
						CallLog.info(5,logStr+"---------------------------------------------------------");
						CallLog.logXml("5ACC_Ticket_DisplayTSMP", amadeusTicketDisplayTSMPXML, bookingReference);
						
						/***********************************************************************/
						/*********************Ticket_DisplayTSMP RESPONSE XML************************/

						String amadeusTicketDisplayTSMPResponseXml = "";
						soapActionUri = mapAccountsInfo.get("Air_TicketDisplayTSMP_action"); 
						
						try 
						{
							amadeusTicketDisplayTSMPResponseXml = soapCommunicator.invokeHTTPWebService(
									endpointURL, soapActionUri, amadeusTicketDisplayTSMPXML);

							CallLog.info(5,logStr+"<-------------------------------------------------------->");
							CallLog.info(5,logStr+"<----------5ACC_Ticket_DisplayTSMP RES------------------->");
							CallLog.info(5,logStr+"<-------------------------------------------------------->");
							CallLog.info(5,logStr+"------------------------------------------------------------");
							CallLog.logXml("5ACC_Ticket_DisplayTSMPReply", amadeusTicketDisplayTSMPResponseXml, bookingReference);
						}
						catch (Exception exception)
						{
							CallLog.error(5,logStr+"Exception in amadeusTicketDisplayTSMPResponseXml: = "+exception);
							CallLog.printStackTrace(5,  exception);
						}

						if(amadeusTicketDisplayTSMPResponseXml != null && !amadeusTicketDisplayTSMPResponseXml.isEmpty())
						{
							Document amadeusTicketDisplayTSMPRespDocument = ParamMappingUtil.parseXML(amadeusTicketDisplayTSMPResponseXml);
							xpRoot = JXPathContext.newContext(amadeusTicketDisplayTSMPRespDocument);
							
							sessionMap = getSessionMap(xpRoot);
							
							CallLog.info(5,logStr+"amadeusTicketDisplayTSMPRespDocument Header sessionMap:"+sessionMap);
							
							/********************************************************************/
							/***********************PNR_AddMultiElements Option11 ************************/

							String amadeusPNRAddOption11XML = amadeusRequestUtil.getPNRAddMultiOption11 (mapAccountsInfo, sessionMap);

							CallLog.info(5,logStr+"<------------------------------------------------------------>");
							CallLog.info(5,logStr+"<----------6ACC_PNR_AddMultiElementsOption11 REQ------------->");
							CallLog.info(5,logStr+"<------------------------------------------------------------>");
							CallLog.info(5,logStr+"------------------------------------------------------------");
							CallLog.logXml("6ACC_PNR_AddMultiElementsOption11", amadeusPNRAddOption11XML, bookingReference);
							
							/**********************************************************************/
							/************************PNR_AddMultiElements Option11 RESPONSE XML*************/

							String amadeusPNRAddOption11ResponseXml = "";
							// This step reuses the action key from step 2, because both are
							// PNR_AddMultiElements calls with different options.
							soapActionUri = mapAccountsInfo.get("PNR_AddMultiElements_action");
							
							try 
							{
								amadeusPNRAddOption11ResponseXml = soapCommunicator.invokeHTTPWebService(
										endpointURL, soapActionUri, amadeusPNRAddOption11XML);

								CallLog.info(5,logStr+"<------------------------------------------------------------>");
								CallLog.info(5,logStr+"<----------6ACC_PNR_AddMultiElementsOption11 RES------------->");
								CallLog.info(5,logStr+"<------------------------------------------------------------>");
								CallLog.info(5,logStr+"------------------------------------------------------------");
								CallLog.logXml("6ACC_PNR_AddMultiElementsOption11Reply", amadeusPNRAddOption11ResponseXml, bookingReference);
							}
							catch (Exception exception)
							{
								CallLog.error(5,logStr+"Exception in amadeusPNRAddOption11ResponseXml: = "+exception);
								CallLog.printStackTrace(5,  exception);
							}

							if(amadeusPNRAddOption11ResponseXml != null && !amadeusPNRAddOption11ResponseXml.isEmpty())
							{
								Document amadeusPNRAddOption11RespDocument = ParamMappingUtil.parseXML(amadeusPNRAddOption11ResponseXml);
								xpRoot = JXPathContext.newContext(amadeusPNRAddOption11RespDocument);
								
								sessionMap = getSessionMap(xpRoot);
								
								CallLog.info(5,logStr+"amadeusPNRAddOption11RespDocument Header sessionMap:"+sessionMap);
								
								// This is the same early exit as after step 2. It uses the session
								// header just read from the step 6 reply.
								if(amadeusResponseUtil.isPnrAddMultiElementResponseContainError(xpRoot, flightBookingResponseBean, logStr))
								{
									securitySignout(amadeusRequestUtil.getSessionSignoutRequest(mapAccountsInfo,sessionMap),soapCommunicator,mapAccountsInfo,bookingReference);
									return flightBookingResponseBean;
								}

								/********************************************************************/
								/***********DocIssuance_IssueMiscellaneousDocuments REQUEST XML********/

								String amadeusDocIssuanceIssueMiscellaneousDocumentsXML = amadeusRequestUtil.getDocIssuanceIssueMiscellaneousDocuments(mapAccountsInfo, sessionMap);

								CallLog.info(5,logStr+"<------------------------------------------------------------>");
								CallLog.info(5,logStr+"<----7ACC_DocIssuance_IssueMiscellaneousDocuments REQ-------->");
								CallLog.info(5,logStr+"<------------------------------------------------------------>");
								CallLog.info(5,logStr+"------------------------------------------------------------");
								CallLog.logXml("7ACC_DocIssuance_IssueMiscellaneousDocuments", amadeusDocIssuanceIssueMiscellaneousDocumentsXML, bookingReference);

								/********************************************************************/
								/***********DocIssuance_IssueMiscellaneousDocuments RESPONSE XML*******/

								String amadeusDocIssuanceIssueMiscellaneousDocumentsResponseXml = "";
								soapActionUri = mapAccountsInfo.get("Air_DocIssuance_IssueMiscellaneousDocuments_action");

								try 
								{
									amadeusDocIssuanceIssueMiscellaneousDocumentsResponseXml = soapCommunicator.invokeHTTPWebService(
											endpointURL, soapActionUri, amadeusDocIssuanceIssueMiscellaneousDocumentsXML);

									CallLog.info(5,logStr+"<------------------------------------------------------------>");
									CallLog.info(5,logStr+"<----7ACC_DocIssuance_IssueMiscellaneousDocuments RES-------->");
									CallLog.info(5,logStr+"<------------------------------------------------------------>");
									CallLog.info(5,logStr+"------------------------------------------------------------");
									CallLog.logXml("7ACC_DocIssuance_IssueMiscellaneousDocumentsReply", amadeusDocIssuanceIssueMiscellaneousDocumentsResponseXml, bookingReference);
								}
								catch (Exception exception)
								{
									CallLog.error(5,logStr+"Exception in amadeusPNRAddOption11ResponseXml: = "+exception);
									CallLog.printStackTrace(5,  exception);
								}

								// The step 7 reply is parsed only to refresh the session header
								// for the sign-out. Its content is not checked for errors, and
								// nothing from it is copied into the bean.
								if(amadeusDocIssuanceIssueMiscellaneousDocumentsResponseXml != null && !amadeusDocIssuanceIssueMiscellaneousDocumentsResponseXml.isEmpty())
								{
									Document amadeusDocIssuanceIssueMiscellaneousDocumentsRespDocument = ParamMappingUtil.parseXML(amadeusDocIssuanceIssueMiscellaneousDocumentsResponseXml);
									xpRoot = JXPathContext.newContext(amadeusDocIssuanceIssueMiscellaneousDocumentsRespDocument);

									sessionMap = getSessionMap(xpRoot);

									CallLog.info(5,logStr+"amadeusDocIssuanceIssueMiscellaneousDocumentsRespDocument Header sessionMap:"+sessionMap);
								}
							}
							else
							{
								CallLog.info(5,logStr+" Did Not Received Response Of 6ACC_PNR_AddMultiElementsOption11 Request ");

								// Each missing-reply branch records its error and then falls
								// through to the common sign-out. Later steps are not attempted.
								flightBookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
								flightBookingResponseBean.setErrorMessage("6ACC_PNR_AddMultiElementsOption11 Response Is Empty OR Not Received, Please Try Again.");
								flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
										flightBookingResponseBean.getErrorCode(), 
										flightBookingResponseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
							}
						}
						else
						{
							CallLog.info(5,logStr+" Did Not Received Response Of 5ACC_Ticket_DisplayTSMP Request ");

							flightBookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
							flightBookingResponseBean.setErrorMessage("5ACC_Ticket_DisplayTSMP Response Is Empty OR Not Received, Please Try Again.");
							flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
									flightBookingResponseBean.getErrorCode(), 
									flightBookingResponseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
						}
					}
					else
					{
						CallLog.info(5,logStr+" Did Not Received Response Of 4ACC_Ticket_CreateTSMFromPricing Request ");

						flightBookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
						flightBookingResponseBean.setErrorMessage("4ACC_Ticket_CreateTSMFromPricing Response Is Empty OR Not Received, Please Try Again.");
						flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
								flightBookingResponseBean.getErrorCode(), 
								flightBookingResponseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
					}
				}
				else
				{
					CallLog.info(5,logStr+" Did Not Received Response Of 3ACC_Service_IntegratedPricing Request ");

					flightBookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
					flightBookingResponseBean.setErrorMessage("3ACC_Service_IntegratedPricing Response Is Empty OR Not Received, Please Try Again.");
					flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
							flightBookingResponseBean.getErrorCode(), 
							flightBookingResponseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
				}

			}
			else
			{
				CallLog.info(5,logStr+" Did Not Received Response Of 2ACC_PNR_AddMultiElements0 Request ");

				flightBookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				flightBookingResponseBean.setErrorMessage("2ACC_PNR_AddMultiElements0  Response Is Empty OR Not Received, Please Try Again.");
				flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
						flightBookingResponseBean.getErrorCode(), 
						flightBookingResponseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
			}

			/********Session Signout Request & Response**********/

			securitySignout(amadeusRequestUtil.getSessionSignoutRequest(mapAccountsInfo,sessionMap),soapCommunicator,mapAccountsInfo,bookingReference);
		}
		else
		{
			CallLog.info(5,logStr+" Did Not Received Response Of 1ACC_PNR_Retrieve Request ");

			// A missing step 1 reply sets a fixed code and message on the bean. It also appends a
			// matching entry to the bean's error list. The error list accumulates entries, while
			// errorCode and errorMessage hold only the latest values.
			flightBookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
			flightBookingResponseBean.setErrorMessage("1ACC_PNR_Retrieve  Response Is Empty OR Not Received, Please Try Again.");
			flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
					flightBookingResponseBean.getErrorCode(), 
					flightBookingResponseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
		}
		
		// The same bean passed in is always returned. Any outcome, success or error, is reported
		// through its fields.
		return flightBookingResponseBean;
	}

}
