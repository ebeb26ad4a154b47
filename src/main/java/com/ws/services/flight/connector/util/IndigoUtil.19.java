package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

public class IndigoUtil {

	SOAPCommunicator soapCommunicator=new SOAPCommunicator();

	/*
	 * Parses an availability response, splits the journeys into batches, requests pricing for
	 * the saver, flexi and hand-baggage fare groups, and adds the resulting options to
	 * the search response.
	 */
	public FlightSearchResponseBean parseAvailabiltyResponseNewApproch_Final(FlightSearchResponseBean flightSearchResBean, Document fmptsRespJdoc,FlightSearchRequestBean flightSearchRequestBean, String tripType,Map<String,String> credentials,String signatureS, int trip){

			boolean v4Upgrade = credentials.get("v4Upgrade").toString().equalsIgnoreCase("true")?true:false;

			String log=new StringBuilder( "[IndigoUtil]parseAvailabiltyResponse[").append(tripType).append("]>>").toString();
			CallLog.info(10, log);

			List<FlightLegs> flightLegT=null;
		 Double.parseDouble(credentials.get("currencyRate"));
		 boolean noOfJourneyFound=true;


		 boolean  getFlexiFare = true;
		 boolean getSaverFare = true;
		 boolean  getOnlyHBFare = true;

			List journeyList = null;
			String currencyType="";
			JXPathContext root = null;
			try {
				root=JXPathContext.newContext(fmptsRespJdoc);
				journeyList = (List<Element>) root.selectNodes("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket["+trip+"]/JourneyDateMarket/Journeys/Journey");
				CallLog.info(10, new StringBuilder(log).append("Total Journey:").append(journeyList.size()).toString());
				if(journeyList.size()<=0){
					noOfJourneyFound=false;
				}
			} catch (Exception e) {
				CallLog.info(10, new StringBuilder(log).append("No Journey:").append(e.getCause()).toString());
				noOfJourneyFound=false;
			}

			List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();

			if(noOfJourneyFound){
				if(journeyList!=null && !journeyList.isEmpty()){

					List bookingSrvcCharge=(List<Element>)root.selectNodes("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket[1]/JourneyDateMarket/Journeys/Journey[1]/Segments/Segment[1]/Fares/Fare[1]/PaxFares/PaxFare[1]/ServiceCharges/BookingServiceCharge[1]");
					if(bookingSrvcCharge!=null && bookingSrvcCharge.size()>0){
						Element curruencyElement=(Element)bookingSrvcCharge.get(0);
						currencyType=curruencyElement.getChildText("CurrencyCode");
					}
				}
				CallLog.info(10,"@@@Gatted Response Curruency = "+currencyType+"\n@@@@@@Configured Supplier Curruency = "+credentials.get("supplierCurrency"));
				if((credentials.get("supplierCurrency")!=null) && currencyType.equalsIgnoreCase(credentials.get("supplierCurrency"))){

					// Journeys are priced in batches of five
					Map <Integer,List> journeyMap= new HashMap<Integer, List>();
					int size = 5;
					int counter=0;
					for (int start = 0; start < journeyList.size(); start += size) {
					    int end = Math.min(start + size, journeyList.size());
					    List<String> sublist = journeyList.subList(start, end);
					    journeyMap.put(counter,sublist);
					    counter++;
					}

					CallLog.info(10, new StringBuilder(log).append("journeyMap:").append(journeyMap.toString()).toString());

					Iterator<Map.Entry<Integer, List>> itr = journeyMap.entrySet().iterator();
					counter=0;

					String bookingEndpointURL = credentials.get("booking_endpoint_URL");
					while(itr.hasNext()){
						Map.Entry<Integer, List> entry = itr.next();

						if(getSaverFare){
						List<Map<String, String>> faresJourneySellKeySaver = new ArrayList<>();
						List<FlightOption> onwardFlightOptionsT = new ArrayList<FlightOption>();
						faresJourneySellKeySaver = getAllFaresByJourneySellKeyFromMapSaver(entry.getValue() , fmptsRespJdoc,trip);
						CallLog.info(10, new StringBuilder(log).append("  Saver MAp:").append(faresJourneySellKeySaver.get(0)).toString());
						String priceItineraryReqNew = "";
						if(v4Upgrade)
							priceItineraryReqNew = getItineraryTaxDataNew_V4(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc,faresJourneySellKeySaver.get(0),trip);
						else
						priceItineraryReqNew = getItineraryTaxDataNew(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc,faresJourneySellKeySaver.get(0),trip);

						SOAPCommunicator soapCommunicator=new SOAPCommunicator();
						if (priceItineraryReqNew != null && !priceItineraryReqNew.isEmpty()) {
							CallLog.info(10,new StringBuilder(log).append("<------------------------------------------------------------>").toString());
							CallLog.info(10, new StringBuilder(log).append("<----------3_0").append("_PriceItineraryByCombined REQ---------->").toString());
							CallLog.info(10,new StringBuilder(log).append("<------------------------------------------------------------>").toString());
							CallLog.info(10,new StringBuilder(log).append("------------------------------------------------------------").toString());
							if(trip==1)
								CallLog.logXml(10,"3_0" + "_PriceItineraryByCombined",priceItineraryReqNew,"");
							else
								CallLog.logXml(10,"3_0" + "_ReturnPriceItineraryByCombined",priceItineraryReqNew,"");
						}
						String indigoPriceItineraryCombinedResponseXml = "";

						Document parseItineraryRespDocument = null;
						if (priceItineraryReqNew != null && !priceItineraryReqNew.isEmpty()) {
							String soapActionUri = credentials.get("priceItinerary_action");
							CallLog.info(10,new StringBuilder( log).append("URL = ").append(bookingEndpointURL).append("  uri = ").append(soapActionUri).toString());
							try {
								long startTime = System.currentTimeMillis();
								indigoPriceItineraryCombinedResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(bookingEndpointURL, soapActionUri, priceItineraryReqNew,10);
								long endTime = System.currentTimeMillis();
								long timeTaken = (endTime - startTime);
								CallLog.info(100,new StringBuilder("[INDIGO][Combined PriseItinerary][").append(flightSearchRequestBean.getOrigin()).append(" To ").append(flightSearchRequestBean.getDestination()).append("][").append(flightSearchRequestBean.getTripType()).append("]Service>>").append(timeTaken).toString());
								CallLog.info(10,new StringBuilder( log).append("<------------------------------------------------------------>").toString());
								CallLog.info(10,new StringBuilder(log).append("<----------3_0").append("_PriceItineraryByCombined RES---------->").toString());
								CallLog.info(10, new StringBuilder( log).append("<------------------------------------------------------------>").toString());
								CallLog.info(10,new StringBuilder( log).append("-----------------------------------------------------------").toString());
								if(trip==1)
									CallLog.logXml(10,"3_0"+ "_PriceItineraryByCombinedReply",indigoPriceItineraryCombinedResponseXml,"");
								else
									CallLog.logXml(10,"3_0"+ "_ReturnPriceItineraryByCombinedReply",indigoPriceItineraryCombinedResponseXml,"");

							} catch (Exception e) {
								CallLog.error(10,new StringBuilder( log).append("Exception in PriceItineraryByReply: = ").append( e).toString());
								CallLog.printStackTrace(10,e);
							}
							parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryCombinedResponseXml);
							root = JXPathContext.newContext(parseItineraryRespDocument);
							try {
								List priceItiJourneyList = (List<Element>)root.selectNodes("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey");
								for(int j=0;j<priceItiJourneyList.size();j++){
									Element journeyElement = (Element) priceItiJourneyList.get(j);
									Element segmentElement = (Element) journeyElement.getChild("Segments");
									journeyElement.getChild("JourneySellKey").getText();
									List segmentList = segmentElement.getChildren("Segment");
									if(segmentList.size()!=0){
										 flightLegT=new ArrayList<FlightLegs>();
										StringBuilder totalStops=new StringBuilder();
										flightLegT.addAll(addflightLegsNew(segmentElement,totalStops));
										FlightOption flightOption= new FlightOption();
										flightOption = getFlightOption(flightLegT,journeyElement,root,flightSearchRequestBean,credentials);
										onwardFlightOptions.add(flightOption);
										onwardFlightOptionsT.add(flightOption);
										if(trip==1)
											CallLog.info(10,new StringBuilder(log).append("Saver onwardFlightOptions:>>").append(onwardFlightOptions.size()).toString());
										else
											CallLog.info(10,new StringBuilder(log).append("Saver ReturnFlightOptions:>>").append(onwardFlightOptions.size()).toString());
									}
								}
								CallLog.info(0,new StringBuilder("Before Adding Indigo(getSaverFare) Response Onward Flight Option size:").append(flightSearchResBean.getOnwardFlightOptions().size()).toString());
								CallLog.info(0,new StringBuilder("Indigo Response Onward(getSaverFare) Flight Option T size:").append(onwardFlightOptionsT.size()).toString());

								flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptionsT);
							} catch (Exception e) {
								CallLog.error(10,new StringBuilder( log).append("Exception in Parsing Saver Fare: = ").append( e).toString());
							}
						}
					}

					if(getFlexiFare){
						List<Map<String, String>> faresJourneySellKeyFlexi = new ArrayList<>();
						List<FlightOption> onwardFlightOptionsT = new ArrayList<FlightOption>();
						faresJourneySellKeyFlexi = getAllFaresByJourneySellKeyFromMapFlexi(entry.getValue() , fmptsRespJdoc,trip);
						CallLog.info(10, new StringBuilder(log).append("  Flexi MAp:").append(faresJourneySellKeyFlexi.get(0)).toString());
						String priceItineraryReqNewFlexi ="";
						if(v4Upgrade)
							priceItineraryReqNewFlexi = getItineraryTaxDataNew_V4(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc,faresJourneySellKeyFlexi.get(0),trip);
						else
						priceItineraryReqNewFlexi = getItineraryTaxDataNew(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc,faresJourneySellKeyFlexi.get(0),trip);
						soapCommunicator=new SOAPCommunicator();
						if (priceItineraryReqNewFlexi != null && !priceItineraryReqNewFlexi.isEmpty()) {
							CallLog.info(10,new StringBuilder(log).append("<------------------------------------------------------------>").toString());
							CallLog.info(10, new StringBuilder(log).append("<----------3_0").append("_PriceItineraryByCombinedFlexi REQ---------->").toString());
							CallLog.info(10,new StringBuilder(log).append("<------------------------------------------------------------>").toString());
							CallLog.info(10,new StringBuilder(log).append("------------------------------------------------------------").toString());
							if(trip==1)
								CallLog.logXml(10,"3_0" + "_PriceItineraryByCombinedFlexi",priceItineraryReqNewFlexi,"");
							else
								CallLog.logXml(10,"3_0" + "_ReturnPriceItineraryByCombinedFlexi",priceItineraryReqNewFlexi,"");
						}
						String indigoPriceItineraryCombinedResponseXmlFlexi = "";

						Document parseItineraryRespDocument = null;
						if (priceItineraryReqNewFlexi != null && !priceItineraryReqNewFlexi.isEmpty()) {
							String soapActionUri = credentials.get("priceItinerary_action");
							CallLog.info(10,new StringBuilder( log).append("URL = ").append(bookingEndpointURL).append("  uri = ").append(soapActionUri).toString());
							try {
								long startTime = System.currentTimeMillis();
								indigoPriceItineraryCombinedResponseXmlFlexi = soapCommunicator.invokeHTTPWebServiceWithError(bookingEndpointURL, soapActionUri, priceItineraryReqNewFlexi,10);
								long endTime = System.currentTimeMillis();
								long timeTaken = (endTime - startTime);
								CallLog.info(100,new StringBuilder("[INDIGO][Combined Flexi PriseItinerary][").append(flightSearchRequestBean.getOrigin()).append(" To ").append(flightSearchRequestBean.getDestination()).append("][").append(flightSearchRequestBean.getTripType()).append("]Service>>").append(timeTaken).toString());
								CallLog.info(10,new StringBuilder( log).append("<------------------------------------------------------------>").toString());
								CallLog.info(10,new StringBuilder(log).append("<----------3_0").append("_PriceItineraryByCombinedFlexi RES---------->").toString());
								CallLog.info(10, new StringBuilder( log).append("<------------------------------------------------------------>").toString());
								CallLog.info(10,new StringBuilder( log).append("------------------------------------------------------------").toString());
								CallLog.logXml(10,"3_0" + "_PriceItineraryByCombinedReplyFlexi",indigoPriceItineraryCombinedResponseXmlFlexi,"");

							} catch (Exception e) {
								CallLog.error(10,new StringBuilder( log).append("Exception in PriceItineraryByReplyFlexi: = ").append( e).toString());
								CallLog.printStackTrace(10,e);
							}
							parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryCombinedResponseXmlFlexi);
							root = JXPathContext.newContext(parseItineraryRespDocument);
							try {
								List priceItiJourneyList = (List<Element>)root.selectNodes("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey");
								for(int j=0;j<priceItiJourneyList.size();j++){
									Element journeyElement = (Element) priceItiJourneyList.get(j);
									Element segmentElement = (Element) journeyElement.getChild("Segments");
									journeyElement.getChild("JourneySellKey").getText();
									List segmentList = segmentElement.getChildren("Segment");
									if(segmentList.size()!=0){
										 flightLegT=new ArrayList<FlightLegs>();
										StringBuilder totalStops=new StringBuilder();
										flightLegT.addAll(addflightLegsNew(segmentElement,totalStops));
										FlightOption flightOption= new FlightOption();
										flightOption = getFlightOption(flightLegT,journeyElement,root,flightSearchRequestBean,credentials);
										onwardFlightOptions.add(flightOption);
										onwardFlightOptionsT.add(flightOption);
										if(trip==1)
											CallLog.info(10,new StringBuilder(log).append("Flexi onwardFlightOptions:>>").append(onwardFlightOptions.size()).toString());
										else
											CallLog.info(10,new StringBuilder(log).append("Flexi ReturnFlightOptions:>>").append(onwardFlightOptions.size()).toString());
									}
								}
								CallLog.info(0,new StringBuilder("Before Adding Indigo(getFlexiFare) Response Onward Flight Option size:").append(flightSearchResBean.getOnwardFlightOptions().size()).toString());
								CallLog.info(0,new StringBuilder("Indigo Response Onward(getFlexiFare) Flight Option T size:").append(onwardFlightOptionsT.size()).toString());

								flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptionsT);
							} catch (Exception e) {
								CallLog.error(10,new StringBuilder( log).append("Exception in Parsing Flexi Fare: = ").append( e).toString());
							}
						}
					}

					if(getOnlyHBFare){
						List<Map<String, String>> faresJourneySellKeyHB = new ArrayList<>();
						List<FlightOption> onwardFlightOptionsT = new ArrayList<FlightOption>();
						faresJourneySellKeyHB = getAllFaresByJourneySellKeyFromMapHB(entry.getValue() , fmptsRespJdoc,trip);
						CallLog.info(10, new StringBuilder(log).append("  Only Hand Baggage MAp:").append(faresJourneySellKeyHB.get(0)).toString());
						String priceItineraryReqNewHB = "";
						if(v4Upgrade)
							priceItineraryReqNewHB = getItineraryTaxDataNew_V4(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc,faresJourneySellKeyHB.get(0),trip);
						else
						priceItineraryReqNewHB = getItineraryTaxDataNew(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc,faresJourneySellKeyHB.get(0),trip);
						soapCommunicator=new SOAPCommunicator();
						if (priceItineraryReqNewHB != null && !priceItineraryReqNewHB.isEmpty()) {
							CallLog.info(10,new StringBuilder(log).append("<------------------------------------------------------------>").toString());
							CallLog.info(10, new StringBuilder(log).append("<----------3_0").append("_PriceItineraryByCombinedHB REQ---------->").toString());
							CallLog.info(10,new StringBuilder(log).append("<------------------------------------------------------------>").toString());
							CallLog.info(10,new StringBuilder(log).append("------------------------------------------------------------").toString());
							CallLog.logXml(10,"3_0" + "_PriceItineraryByHBFlexi",priceItineraryReqNewHB,"");
						}
						String indigoPriceItineraryCombinedResponseXmlHB = "";

						Document parseItineraryRespDocument = null;
						if (priceItineraryReqNewHB != null && !priceItineraryReqNewHB.isEmpty()) {
							String soapActionUri = credentials.get("priceItinerary_action");
							CallLog.info(10,new StringBuilder( log).append("URL = ").append(bookingEndpointURL).append("  uri = ").append(soapActionUri).toString());
							try {
								long startTime = System.currentTimeMillis();
								indigoPriceItineraryCombinedResponseXmlHB = soapCommunicator.invokeHTTPWebServiceWithError(bookingEndpointURL, soapActionUri, priceItineraryReqNewHB,10);
								long endTime = System.currentTimeMillis();
								long timeTaken = (endTime - startTime);
								CallLog.info(100,new StringBuilder("[INDIGO][Combined HB PriseItinerary][").append(flightSearchRequestBean.getOrigin()).append(" To ").append(flightSearchRequestBean.getDestination()).append("][").append(flightSearchRequestBean.getTripType()).append("]Service>>").append(timeTaken).toString());
								CallLog.info(10,new StringBuilder( log).append("<------------------------------------------------------------>").toString());
								CallLog.info(10,new StringBuilder(log).append("<----------3_0").append("_PriceItineraryByCombinedHB RES---------->").toString());
								CallLog.info(10, new StringBuilder( log).append("<------------------------------------------------------------>").toString());
								CallLog.info(10,new StringBuilder( log).append("------------------------------------------------------------").toString());
								if(trip==1)
									CallLog.logXml(10,"3_0"+ "_PriceItineraryByCombinedReplyHB",indigoPriceItineraryCombinedResponseXmlHB,"");
								else
									CallLog.logXml(10,"3_0"+ "_ReturnPriceItineraryByCombinedReplyHB",indigoPriceItineraryCombinedResponseXmlHB,"");

							} catch (Exception e) {
								CallLog.error(10,new StringBuilder( log).append("Exception in PriceItineraryByReplyHB: = ").append( e).toString());
								CallLog.printStackTrace(10,e);
							}
							parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryCombinedResponseXmlHB);
							root = JXPathContext.newContext(parseItineraryRespDocument);
							try {
								List priceItiJourneyList = (List<Element>)root.selectNodes("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey");
								for(int j=0;j<priceItiJourneyList.size();j++){
									Element journeyElement = (Element) priceItiJourneyList.get(j);
									Element segmentElement = (Element) journeyElement.getChild("Segments");
									journeyElement.getChild("JourneySellKey").getText();
									List segmentList = segmentElement.getChildren("Segment");
									if(segmentList.size()!=0){
										 flightLegT=new ArrayList<FlightLegs>();
										StringBuilder totalStops=new StringBuilder();
										flightLegT.addAll(addflightLegsNew(segmentElement,totalStops));
										FlightOption flightOption= new FlightOption();
										flightOption = getFlightOption(flightLegT,journeyElement,root,flightSearchRequestBean,credentials);
										onwardFlightOptions.add(flightOption);
										onwardFlightOptionsT.add(flightOption);
										if(trip==1)
											CallLog.info(10,new StringBuilder(log).append("HB onwardFlightOptions:>>").append(onwardFlightOptions.size()).toString());
										else
											CallLog.info(10,new StringBuilder(log).append("HB ReturnFlightOptions:>>").append(onwardFlightOptions.size()).toString());
									}
								}
								CallLog.info(0,new StringBuilder("Before Adding Indigo(getOnlyHBFare) Response Onward Flight Option size:").append(flightSearchResBean.getOnwardFlightOptions().size()).toString());
								CallLog.info(0,new StringBuilder("Indigo Response Onward(getOnlyHBFare) Flight Option T size:").append(onwardFlightOptionsT.size()).toString());
								flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptionsT);
							} catch (Exception e) {
								CallLog.error(10,new StringBuilder( log).append("Exception in Parsing Flexi Fare: = ").append( e).toString());
							}
				}
			}
		}

		List<FlightOption> onwardFlightOptionsList = getConnectingFlightOptionNew(flightSearchResBean,fmptsRespJdoc, flightSearchRequestBean,tripType,credentials,signatureS,trip);
				try {
					if (tripType.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString()) || trip==1) {

						CallLog.info(0,new StringBuilder("Before Adding Indigo Response Onward Flight Option size:").append(flightSearchResBean.getOnwardFlightOptions().size()).toString());
						CallLog.info(0,new StringBuilder("Indigo Response Onward Flight Option size:").append(onwardFlightOptions.size()).toString());


						if(onwardFlightOptionsList!=null && onwardFlightOptionsList.size()>0){
							CallLog.info(0,new StringBuilder("Before Adding Indigo Connecting Response Onward Flight Option size:").append(flightSearchResBean.getOnwardFlightOptions().size()).toString());
							CallLog.info(0,new StringBuilder("Indigo Connecting Response Onward Flight Option size:").append(onwardFlightOptionsList.size()).toString());
							flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptionsList);
						}
						return flightSearchResBean;
					} else {

						CallLog.info(0,new StringBuilder("Before Adding Indigo Response Return Flight Option size:").append(flightSearchResBean.getReturnFlightOptions().size()).toString());
						CallLog.info(0,new StringBuilder("Indigo Response Return Flight Option size:").append(onwardFlightOptions.size()).toString());

						flightSearchResBean.getReturnFlightOptions().addAll(onwardFlightOptions);
						if(onwardFlightOptionsList!=null && onwardFlightOptionsList.size()>0){
							CallLog.info(0,new StringBuilder("Before Adding Indigo Connecting Response Return Flight Option size:").append(flightSearchResBean.getReturnFlightOptions().size()).toString());
							CallLog.info(0,new StringBuilder("Indigo Connecting Response Return Flight Option size:").append(onwardFlightOptionsList.size()).toString());
							flightSearchResBean.getReturnFlightOptions().addAll(onwardFlightOptionsList);
						}
						return flightSearchResBean;
					}
				} catch (Exception e) {
					CallLog.error(10,new StringBuilder(log).append("Exception inside parseMasterPricerAvailabiltyResponse in setting:").append(e).toString());
					CallLog.printStackTrace(10,e);
				}
				}else{
					CallLog.info(10,new StringBuilder(log).append("@@@@@@@@RECEIVED SUPPLIER CURRENCY [").append(currencyType).append("] AND @@@@CONFIGURED SUPPLIER CURRENCY [").append(credentials.get("supplierCurrency")).append("] NOT MATCHED.").toString());
					flightSearchResBean.getSuppSearchResultCurrencyMap().put("Indigo", currencyType);
				}
			}
		return flightSearchResBean;
	}

}
