package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.amadeus.fareconfirm.SeatConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.SeatConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.util.CallLog;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusWSUtil
{
	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	
	/*
	 * Sells the itinerary, reads the returned segment statuses, sends a
	 * cryptic command when the seats are sold, and signs out.
	 */
	public SeatConfirmResponseBean checkSeatAvailability(Map<String,String> credentials,SeatConfirmRequestBean requestBean,SeatConfirmResponseBean responseBean){
	   String logStr="[AmadeusWSUtil][checkSeatAvailability][Amadeus]";
	   String pccId=credentials.get("PCC_ID");
	   String amadeusOfficeId=credentials.get("office_id");
	
	   CallLog.info(5,"------------checkSeatAvailability--------------------pccId---- "+pccId);
	   CallLog.info(5,"---------------------checkSeatAvailability----------amadeusOfficeId---- "+amadeusOfficeId);
	  
	   String endpointURL = credentials.get("endpoint_URL")+"/"+credentials.get("WSAP");
	   SOAPCommunicator soapCommunicator = new SOAPCommunicator();
	   FlightBookingRequestBean bookingRequestBean=requestBean.getFlightBookingRequestBean();
	   
	  
	   CallLog.info(5,logStr+"<------------------------------------------------------------>");
	   CallLog.info(5, logStr+"<----------1:Air_SellFromRecomendation REQ------------------->");
	   CallLog.info(5,logStr+"<------------------------------------------------------------>");
	   
	   
		try {
			String amadeusAirSellFromRecomendationXml = "";
			Map<String,String> sessionMap = null;
			
			
			// The trip type decides the request shape; multi-city itineraries need their own sell
			// request builder.
			if(bookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) {
				amadeusAirSellFromRecomendationXml = amadeusRequestUtil.getAirSellFromRecomendationMultiCity(credentials, bookingRequestBean);
			} else {
				amadeusAirSellFromRecomendationXml = amadeusRequestUtil.getAirSellFromRecomendation(credentials, bookingRequestBean);
			}

			
			// Used only as a suffix for the logged XML file names so request and reply logs of one
			// itinerary can be matched.
			String itineraryStr = bookingRequestBean.getTripType()+"_"+bookingRequestBean.getOrigin()+"_"+bookingRequestBean.getDestination()+"_"+bookingRequestBean.getOnwardDate();
			CallLog.logXml("1_Air_SellFromRecommendation_"+itineraryStr, amadeusAirSellFromRecomendationXml, "");
			
			String amadeusAirSellFromRecomendationResponseXml = "";
			String soapActionUri = credentials.get("Air_SellFromRecomendation_action");
			try{
				amadeusAirSellFromRecomendationResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusAirSellFromRecomendationXml);
				CallLog.info(5, logStr+"<------------------------------------------------------------>");
				CallLog.info(5, logStr+"<----------1:Air_SellFromRecomendation RES------------------->");
				CallLog.info(5, logStr+"<------------------------------------------------------------>");
				CallLog.logXml("1_Air_SellFromRecommendationReply_"+itineraryStr, amadeusAirSellFromRecomendationResponseXml, "");
			}catch(Exception e){
				responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				responseBean.setErrorMessage("SellFromRecomendation  Response Is Empty OR Not Received.");
				CallLog.error(5,logStr+"Exception in amadeusAir_SellFromRecomendationXMLResponseXml: = "+e);
				CallLog.printStackTrace(5, e);
			}

			// An exception from the sell call leaves the response string empty, so control falls
			// to the else branch, which replaces the ERROR_BLANK_EPTY_000 code set in the catch
			// with ERROR_NPE000.
			if(amadeusAirSellFromRecomendationResponseXml!=null && !amadeusAirSellFromRecomendationResponseXml.isEmpty()){
				Document amadeusAirSellFromRecomendationRespDocument = ParamMappingUtil.parseXML(amadeusAirSellFromRecomendationResponseXml);
				
				JXPathContext xpRoot = JXPathContext.newContext(amadeusAirSellFromRecomendationRespDocument);
				sessionMap = getSessionMap(xpRoot);
				CallLog.info(5, logStr+"amadeusAir_SellFromRecomendation Response Header sessionMap:"+sessionMap);
				int seg =1;
				String ori="";
				String dest="";
				String statusCode="";
				boolean seatSell = false;
				 HashMap<String, String> statusMap1 = new HashMap<String, String>();
			    Iterator itin=xpRoot.iteratePointers("/Envelope/Body/Air_SellFromRecommendationReply/itineraryDetails/originDestination/origin");
			    while(itin.hasNext()) {
			     Pointer oriItr=(Pointer)itin.next();
			     ori=oriItr.getValue().toString();
			     // The seg counter pairs each originDestination with the itineraryDetails element
			     // at the same 1-based position, so the reply must list them in the same order;
			     // starting seg at 0 or incrementing it before this line would read the wrong
			     // group.
			     Iterator segInfoItr=xpRoot.iteratePointers("/Envelope/Body/Air_SellFromRecommendationReply/itineraryDetails["+seg+"]/segmentInformation");
				  int count =0;
				  while(segInfoItr.hasNext()) {
					  CallLog.info(5,logStr+"Inside segInfoItr count="+count);
					  Pointer segInfoItrPtr=(Pointer)segInfoItr.next();
					  Element segInfoItrPtrE=(Element)segInfoItrPtr.getNode();
					  String orig=segInfoItrPtrE.getChild("flightDetails").getChild("boardPointDetails").getChildText("trueLocationId");
					  dest=segInfoItrPtrE.getChild("flightDetails").getChild("offpointDetails").getChildText("trueLocationId");
					  statusCode=segInfoItrPtrE.getChild("actionDetails").getChildText("statusCode");
					  CallLog.info(5,logStr+"******************* [count="+count+"] orignation:"+orig+"   destination:"+dest+" for "+statusCode+":statusCode");
					  // seatSell is overwritten on every segment, so after the loops it reflects
					  // only the last segment read; earlier non-OK segments are recorded in
					  // statusMap1 but do not by themselves clear the flag.
					  if(!"OK".equalsIgnoreCase(statusCode)){
					   CallLog.info(5,logStr+"=============>>>>>>>>>>>>      "+count+" ");
					   CallLog.info(5,logStr+count+" In if condition :"+statusCode);
					   // The map is keyed by the group origin, so when several segments of one
					   // group fail, only the last failing status code for that origin is kept.
					   statusMap1.put(ori, statusCode);
					   seatSell=false;
					  }else
					   seatSell=true;
					  count++;
					 }
			      seg++;    // this seg is maintain segment count for next itenary 
			    }
			    
			    CallLog.info(5,logStr+"*****checkSeatAvailability*** statusMap:"+statusMap1);
			    CallLog.info(5, logStr+"*******checkSeatAvailability******seatSell: "+seatSell);
			    // seg still being 1 means the origin loop never ran, i.e. the reply had no
			    // itineraryDetails; the error block is then read instead. errorDtls.get(0) throws
			    // if that block is also absent, and the outer catch skips the signout call.
			    if(seg == 1){//no segments in response
			  	  	List errorDtls=xpRoot.selectNodes("/Envelope/Body/Air_SellFromRecommendationReply/errorAtMessageLevel/errorSegment/errorDetails");
					Element errorElement=(Element)errorDtls.get(0);
					String errorCode=errorElement.getChildText("errorCode");
					String errorCategory=errorElement.getChildText("errorCategory");
					String errorText="";
					if(errorCode.equals("288")){
						errorText="UNABLE TO SATISFY, NEED CONFIRMED FLIGHT STATUS";
					}else if(errorCode.equals("390")){
						errorText="UNABLE TO REFORMAT";
					}else{
						errorText="Error In Air_SellFromRecommendationReply ";
					}
					CallLog.info(5, logStr+"3_Air_SellFromRecommendation Error:errorCode="+errorCode+"|errorCategory="+errorCategory+"|errorText="+errorText);
				
					responseBean.setErrorCode("ERROR_NPE000");
			   	    responseBean.setErrorMessage(errorText);
			   	  }
			   // When seg stayed 1, seatSell is false, so the else branch below overwrites the
			   // error code and message set from errorAtMessageLevel with the seat-sell error.
			   if(seatSell) {
			    responseBean.setErrorCode("OK");
			    // The session map from the sell reply is passed on so the cryptic command runs in
			    // the same Amadeus session as the sold segments.
			    String crypticCommandRequestXML = amadeusRequestUtil.getCrypticCommandRequest(credentials, sessionMap);
			    
			    CallLog.info(5,logStr+"<------------------------------------------------------------>");
			    CallLog.info(5, logStr+"<----------2:crypticCommandRequestXML REQ---------------->");
			    CallLog.info(5,logStr+"<------------------------------------------------------------>");
			    CallLog.info(5,logStr+"------------------------------------------------------------");
			    CallLog.logXml("2_CrypticCommandRequest_"+itineraryStr, crypticCommandRequestXML, "");
			    String crypticCommandResponseXml = "";
			    soapActionUri = credentials.get("cryptic_command_action");
		
				try{
					crypticCommandResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, crypticCommandRequestXML);
					CallLog.info(5,logStr+"<------------------------------------------------------------>");
				    CallLog.info(5, logStr+"<----------2:crypticCommandRequestXML RES---------------->");
				    CallLog.info(5,logStr+"<------------------------------------------------------------>");
				    CallLog.info(5,logStr+"------------------------------------------------------------");
				    CallLog.logXml("2_CrypticCommandReply_"+itineraryStr, crypticCommandResponseXml, "");
				    
				    if(crypticCommandResponseXml!=null && !crypticCommandResponseXml.isEmpty()){
						Document crypticCommandRespDocument = ParamMappingUtil.parseXML(crypticCommandResponseXml);
						
						xpRoot = JXPathContext.newContext(crypticCommandRespDocument);
						// The session map is refreshed from the cryptic reply so the signout below
						// uses the latest session header; if this call fails or returns nothing,
						// the sell reply's session map is kept.
						sessionMap = getSessionMap(xpRoot);
					 }
				}catch(Exception e){
					CallLog.error(5, logStr+"Exception in crypticCommandResponseXml: = "+e);
					CallLog.printStackTrace(5, e);
				}
			   }else{
			    CallLog.info(5,logStr+"\n******************Sell Sell Status is not valid Status are "+statusMap1+"........");
			    responseBean.setErrorCode("SEAT_SELL_ERROR_000");
			    responseBean.setErrorMessage("Sorry! No more seats available, Please select another flight.");
			   }
			  }
			  else{
			   CallLog.info(5,logStr+"\n******************SellFromRecomendation Call Response Not Received Or Blank........");
			   responseBean.setErrorCode("ERROR_NPE000");
			  	responseBean.setErrorMessage(" Response Is Empty OR Not Received.");
			  }
			  
			  
		  
			//Signout request
			String amadeusSessionSignoutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap);
			securitySignout(amadeusSessionSignoutRequestXml, soapCommunicator, credentials,"");
		
		} catch (Exception e) {
			CallLog.error(5,logStr+"checkSeatAvailability Exception in crypticCommandResponseXml: = "+e);
			CallLog.printStackTrace(5, e);
		}
		CallLog.info(5,"---------------------checkSeatAvailability :: response---- "+responseBean);
		return responseBean;
		
	}
}
