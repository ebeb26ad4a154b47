package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.util.CallLog;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;

public class AmadeusWSUtil {
	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	AmadeusResponseUtil amadeusResponseUtil = new AmadeusResponseUtil();

	HashMap getPaxNumber(JXPathContext addEleRoot,String funcType){
		String log = "AmadeusWSUtil.java>>getPaxNumber>>";
		CallLog.info(5, log);
 		Iterator paxNoItr = addEleRoot.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo/elementManagementPassenger/reference/number");
 		// XPath positions start at 1. q picks the travellerInfo that matches the current reference
 		// number, so the two lists must come in the same order.
 		int q=1;
 		HashMap<String, String> paxTypeMap = new HashMap<String, String>(); 
	 	// Each reference number adds one map entry per passenger type found under its
	 	// travellerInfo. What goes into the entry depends on funcType.
	 	while(paxNoItr.hasNext()){
			Pointer p = (Pointer) paxNoItr.next();
			String paxNovalue = p.getValue().toString();
			Iterator paxTypeItr = addEleRoot.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo["+q+"]/passengerData/travellerInformation/passenger/type");
			Iterator paxFirstName = addEleRoot.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo["+q+"]/passengerData/travellerInformation/passenger/firstName");
			Iterator paxLastName = addEleRoot.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo["+q+"]/passengerData/travellerInformation/traveller/surname");

				while(paxTypeItr.hasNext()){
					Pointer ptr = (Pointer) paxTypeItr.next();
					String paxTypeValue = ptr.getValue().toString();
					
					CallLog.info(5,log+"Inside Amadeus Parser ::getPaxNumber:: PaxNovalue ==:"+paxNovalue+" paxTypeValue ==:"+paxTypeValue);
					// In PNR mode the key is only the passenger type. Two travellers of the same
					// type share a key, so the later one overwrites the earlier. The map then
					// holds one reference number per type.
					if("PNR".equalsIgnoreCase(funcType)){
						CallLog.info(5,log+" Inside Amadeus Parser ::getPaxNumber::"+funcType);
						paxTypeMap.put(paxTypeValue, paxNovalue);
						continue;
					}else if("SSR".equalsIgnoreCase(funcType)){
						CallLog.info(5,log+" Inside Amadeus Parser ::getPaxNumber::"+funcType);
						// In SSR mode the key is type plus reference number, e.g. "ADT" and "2"
						// give "ADT2". Each traveller gets its own entry.
						String pax=paxTypeValue+paxNovalue;   //TODO Check whether to use "pax"+paxNoValue or ADT+paxNoValue
						paxTypeMap.put(pax, paxNovalue);
						
						continue;
					}
					// Any other funcType builds name entries. Non-infants are keyed "PAX"+number
					// and infants "INF"+number.
					if(!"INF".equalsIgnoreCase(paxTypeValue)){

						// next() is called without hasNext(). If a travellerInfo has fewer first
						// names than passenger types, this throws.
						Pointer ptr1 = (Pointer) paxFirstName.next();
						String firstName = ptr1.getValue().toString();
						// The firstName field carries the title as its last word. For "JOHN PAUL
						// MR" the title is "MR", firstName becomes "JOHN_PAUL", and the stored
						// value is "MRJOHN_PAUL"+surname. A single word such as "JOHN" is taken
						// entirely as the title, leaving firstName empty.
						String [] firstnametemp= firstName.split(" ");
						CallLog.info(5,log+"length @#:"+firstnametemp.length);
						String title = "";
						firstName="";
						// The last word of the first name is taken as the title
						for(int i=0;i<firstnametemp.length;i++){
							if(i==firstnametemp.length-1){
								title=firstnametemp[i];
							}
							else{
								if(i==0){
									firstName+=firstnametemp[i];
								}
								else{
									firstName+="_"+firstnametemp[i];
								}
							}
						}
						// Surnames are consumed in step with first names. A missing surname node
						// makes next() throw.
						Pointer ptr2 = (Pointer) paxLastName.next();
						String lastName = ptr2.getValue().toString();
						paxTypeMap.put("PAX"+paxNovalue, title+firstName+lastName);
						CallLog.info(5,log+"Inside Amadeus Parser ::getPaxNumber::Not In INF::PaxNo::  "+paxNovalue+" Name ==:"+title+firstName+lastName);	
					}else{
						// Infant entries store the raw first name only, with no title split and no
						// surname.
						Pointer ptr1 = (Pointer) paxFirstName.next();
						String firstName = ptr1.getValue().toString();
						paxTypeMap.put("INF"+paxNovalue, firstName);
						CallLog.info(5,log+"Inside Amadeus Parser ::getPaxNumber::In INF::PaxNo::"+paxNovalue+" Name ==:"+firstName);
					}
				}
				q++;
		  	}//End while p
	 	
	 	
	 	CallLog.info(5,log+"paxTypeMap:"+paxTypeMap);
		return paxTypeMap;
	}
	
	/**
	 * FMPTSBReq(Fare_MasterPricerTravelBoardSearch(Evoke Operation)) 
	 * to get the available flights
	 * 
	 * @param credentials
	 * @param flightSearchRequestBean
	 * @param flightSearchResBean
	 * @return FlightSearchResponseBean
	 */
	public FlightSearchResponseBean masterPricerSearchResponse(Map<String, String> credentials,
			FlightSearchRequestBean flightSearchRequestBean,FlightSearchResponseBean flightSearchResBean){
		
		String tripType = flightSearchRequestBean.getTripType();
		
		// The trip type is read once here. The same value drives the request builder and the
		// response parser below.
		String log = ("[AmadeusWSUtil]>>masterPriceSearchResponse["+tripType+"]::");
		String amadeusAvailRequestXML = "";
		String pccId = credentials.get("PCC_ID");
		String amadeusOfficeId = credentials.get("office_id");
		
		CallLog.info(5,log+"--------------------------------pccId---- "+pccId);
		CallLog.info(5,log+"--------------------------------amadeusOfficeId---- "+amadeusOfficeId);
		CallLog.info(5,log+"--------------------------------Configured Supplier Currency ---- "+credentials.get("SUPPLIER_CURRENCY"));
		//Checking for trip type
		if(flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())){
			
			// MultiCity is matched ignoring case, but the builder always receives the literal
			// "MultiCity" rather than the caller's spelling.
			amadeusAvailRequestXML = amadeusRequestUtil.prepareFMPTSBRequestMultiCity(
					credentials,flightSearchRequestBean,"MultiCity",pccId);
			
		}else {
			//Preparing the master price request
			amadeusAvailRequestXML = amadeusRequestUtil.prepareFMPTSBRequest(
					credentials,flightSearchRequestBean,tripType,pccId);
		}
		
		
		CallLog.info(5,log+"<------------------------------------------------------------>");
		CallLog.info(5,log+"<----------1_Fare_MasterPricerTravelBoardSearch REQ---------->");
		CallLog.info(5,log+"<------------------------------------------------------------>");
		CallLog.info(5,log+"------------------------------------------------------------");
		// The log name includes trip, route and onward date so each search's XML can be told apart
		// in the call log.
		String service_name = "1_Fare_MasterPricer_"+flightSearchRequestBean.getTripType()+"_"
										+flightSearchRequestBean.getOrigin()+"_"+flightSearchRequestBean.getDestination()
										+"_"+flightSearchRequestBean.getOnwardDate();
		CallLog.logXml(service_name, amadeusAvailRequestXML, "");

		String endpointURL=credentials.get("endpoint_URL")+"/"+credentials.get("WSAP");// Setting the endpoint url of the supplier
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		String amadeusAvailResponseXml = "";
		// An empty or null request skips the supplier call. The response then stays "", parsing is
		// skipped and the bean comes back unchanged.
		if(amadeusAvailRequestXML!=null && !amadeusAvailRequestXML.isEmpty()){
			String soapActionUri=credentials.get("master_pricer_action");//Setting the action uri of the request.
			CallLog.info(5,log+"URL = "+endpointURL+"  uri = "+soapActionUri);
			try{
				//Calling AmadeusWebService
				Long startTime =System.currentTimeMillis();
				// Supplier call time in milliseconds, logged at level 100 apart from the detailed
				// level-5 trace.
				amadeusAvailResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL,soapActionUri,amadeusAvailRequestXML);
				Long endTime =System.currentTimeMillis();
				Long timeTaken=endTime-startTime;
				CallLog.info(100,"[AMADEUS]["+flightSearchRequestBean.getOrigin()+" To "+ flightSearchRequestBean.getDestination()+"]["
						+ flightSearchRequestBean.getTripType()+ "]Service>>"+timeTaken);
				
				CallLog.info(5,log+"<------------------------------------------------------------>");
				CallLog.info(5,log+"<----------1_Fare_MasterPricerTravelBoardSearch RES---------->");
				CallLog.info(5,log+"<------------------------------------------------------------>");
				CallLog.info(5,log+"------------------------------------------------------------");
				String service_name_reply = "1_Fare_MasterPricerReply_"+flightSearchRequestBean.getTripType()+"_"
						+flightSearchRequestBean.getOrigin()+"_"
						+flightSearchRequestBean.getDestination()+"_"
						+flightSearchRequestBean.getOnwardDate();
				CallLog.logXml(service_name_reply, amadeusAvailResponseXml, "");
				
			}catch (Exception e) {
				CallLog.error(5,log+"Exception in masterPriceSearchResponse: = "+e);
				CallLog.printStackTrace(5, e);
			}
		}
		// Only a non-empty reply is parsed. Each parser returns the bean that replaces the one
		// passed in.
		if(amadeusAvailResponseXml!=null && !amadeusAvailResponseXml.isEmpty()){
			Document amadeusSearchRespDocument = ParamMappingUtil.parseXML(amadeusAvailResponseXml);	
			Long startTime =System.currentTimeMillis();
			//Parsing the Amadeus Response
			if(tripType.equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())){
				
				flightSearchResBean=amadeusResponseUtil.parseMasterPricerAvailabiltyResponseMultiCity(
						flightSearchResBean,amadeusSearchRespDocument,flightSearchRequestBean, credentials);
				
			}
			else if(tripType.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				flightSearchResBean = amadeusResponseUtil.parseMasterPricerAvailabiltyRoundTripResponse(
						flightSearchResBean,amadeusSearchRespDocument,flightSearchRequestBean, credentials);
			}else{
				flightSearchResBean = amadeusResponseUtil.parseMasterPricerAvailabiltyResponse(
						flightSearchResBean,amadeusSearchRespDocument,flightSearchRequestBean, credentials);
			}
			// Parse time is logged separately from call time so supplier latency and local parsing
			// can be compared.
			Long endTime =System.currentTimeMillis();
			Long timeTaken=endTime-startTime;
			CallLog.info(100,"[AMADEUS]["+flightSearchRequestBean.getOrigin()+" To "+ flightSearchRequestBean.getDestination()+"]["
					+ flightSearchRequestBean.getTripType()+ "]Parsing>>"+timeTaken);
		}
			return flightSearchResBean;
	}
	
	
	/**
	 * SATRQTAReq(Air_MultiAvailability(Evoke Operation)) for getting availability of seat alloted to 
	 * each flight
	 * 
	 * @param credentials
	 * @param flightSearchRequestBean
	 * @param flightSearchResBean
	 * @return flightSearchResBean
	 */
	public FlightSearchResponseBean airMultiAvailabilityResponse(Map<String, String> credentials,
			FlightSearchRequestBean flightSearchRequestBean,FlightSearchResponseBean flightSearchResBean){
		
		//Setting Trip type
		String tripType = flightSearchRequestBean.getTripType();
		
		String log = ("[AmadeusWSUtil]>>airMultiAvailabilityResponse["+tripType+"]::");
		String amadeusAirMultiAvailRequestXML = "";
		// Unlike the master pricer, the same request builder is used for every trip type, and the
		// trip type is passed through to the parser.
		amadeusAirMultiAvailRequestXML = amadeusRequestUtil.prepareSATRQTARequest(credentials,flightSearchRequestBean, tripType);
		CallLog.info(5,log+"<----------------------------------------------->");
		CallLog.info(5,log+"<----------1_Air_MultiAvailability REQ---------->");
		CallLog.info(5,log+"<----------------------------------------------->");
		CallLog.info(5,log+"-------------------------------------------------");
		CallLog.logXml("1_Air_MultiAvailability", amadeusAirMultiAvailRequestXML, "");
		
		String endpointURL=credentials.get("endpoint_URL")+"/"+credentials.get("WSAP");// Setting the endpoint url of the supplier
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		String amadeusAirMultiAvailResponseXml = "";
		// As in the master pricer, an empty request means no call, and the bean is returned
		// unchanged.
		if(amadeusAirMultiAvailRequestXML!=null && !amadeusAirMultiAvailRequestXML.isEmpty()){
			String soapActionUri=credentials.get("air_multiavailability_action");//Setting the action uri of the request.
			CallLog.info(5,log+"URL = "+endpointURL+"  uri = "+soapActionUri);
			try{
				//Calling AmadeusWebService
				amadeusAirMultiAvailResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL,soapActionUri,amadeusAirMultiAvailRequestXML);
				CallLog.info(5,log+"<----------------------------------------------->");
				CallLog.info(5,log+"<----------1_Air_MultiAvailability RES---------->");
				CallLog.info(5,log+"<----------------------------------------------->");
				CallLog.info(5,log+"-------------------------------------------------");
				CallLog.logXml("1_Air_MultiAvailabilityReply", amadeusAirMultiAvailResponseXml, "");
				
			}
			catch (Exception e) {
				CallLog.error(5,log+"Exception in airMultiAvailabilityResponse: = "+e);
				CallLog.printStackTrace(5, e);
			}
		}
		
		// The parser gets tripType directly instead of branching here.
		if(amadeusAirMultiAvailResponseXml!=null && !amadeusAirMultiAvailResponseXml.isEmpty()){
			Document amadeusSearchRespDocument = ParamMappingUtil.parseXML(amadeusAirMultiAvailResponseXml);
			//Parsing the Amadeus Response
			flightSearchResBean = amadeusResponseUtil.parseAirMultivailabiltyResponse(
					flightSearchResBean,amadeusSearchRespDocument,flightSearchRequestBean,tripType);
		}

			return flightSearchResBean;
	}

}
