package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Turns an airline availability reply plus repricing replies into FlightOption entries, and
 * appends them to the response bean only for one-way trips.
 */
public class SpiceRequestUtil {
	//Parsing Availability Response
	public FlightSearchResponseBean parseAvailabiltyResponseNewApproch(FlightSearchResponseBean flightSearchResBean, 
			Document fmptsRespJdoc,FlightSearchRequestBean flightSearchRequestBean,
			String tripType,Map<String, String> credentials,String signatureS) {
		String signature = "[SpiceRequestUtil]parseAvailabiltyResponseNewApproch["+tripType+"]>>";
		CallLog.info(2, signature);
		final NumberFormat nf = new DecimalFormat("0.00");
		List<FlightLegs> flightLegT = null;
		FlightOption flightOption = null;
		FlightOption flightOptionHB = null;
		FlightOption flightOptionCP = null;
		FlightFare flightFare = null;
		// This throws if "currencyRate" is missing or not numeric. That happens before any try, so
		// the exception reaches the caller.
		double currencyRate = Double.parseDouble(credentials.get("currencyRate"));
		boolean noOfJourneyFound = true;
		// Check if no of journey found,
		try {
			final JXPathContext root = JXPathContext.newContext(fmptsRespJdoc);
			List journeyList = root.selectNodes("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey");
			CallLog.info(2, signature + "Total Journey:" + journeyList.size());
			// With no journeys, or an unreadable availability document, pricing is skipped and the
			// bean is returned unchanged.
			if (journeyList.size() <= 0) {
				noOfJourneyFound = false;
			}

		} catch (Exception e) {
			CallLog.info(2, signature + "No Journey:" + e.getCause());
			noOfJourneyFound = false;
		}
		if(noOfJourneyFound){
			// One combined request prices all journeys at once. If it fails, the response string
			// stays "", and journeys then fall back to per-journey repricing.
			String priceItineraryReqNew = getItineraryTaxDataNew(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc);
			String bookingEndpointURL;
			SOAPCommunicator soapCommunicator=new SOAPCommunicator();
			if(priceItineraryReqNew!=null && !priceItineraryReqNew.isEmpty()){
				CallLog.info(2, signature+"<------------------------------------------------------------>");
				CallLog.info(2, signature+"<----------3_0"+"_PriceItineraryByCombined REQ---------->");
				CallLog.info(2, signature+"<------------------------------------------------------------>");
				CallLog.info(2, signature+"------------------------------------------------------------");
				CallLog.logXml(2, "3_0"+"_PriceItineraryByCombined", priceItineraryReqNew, "");
	    	}
			// The variable holds the endpoint URL only briefly. It is reset to "" so it can act as
			// the response holder.
			String spicePriceItineraryCombinedResponseXml = credentials.get("Booking_URL");
			bookingEndpointURL=spicePriceItineraryCombinedResponseXml;
			spicePriceItineraryCombinedResponseXml = "";
			if(priceItineraryReqNew!=null && !priceItineraryReqNew.isEmpty()){
				String uri=credentials.get("Iternary_URI");
				CallLog.info(2, signature+"URL = "+bookingEndpointURL+"  uri = "+uri+"=======priceItineraryReqNew=======" + priceItineraryReqNew);
				try {
					long startTime = System.currentTimeMillis();
					spicePriceItineraryCombinedResponseXml=soapCommunicator.invokeHTTPWebService(bookingEndpointURL, uri, priceItineraryReqNew);
					long endTime = System.currentTimeMillis();
					long timeTaken = endTime - startTime;
					CallLog.info(100, "[SPICE][Combined PriseItinerary]["+flightSearchRequestBean.getOrigin() + " To "+flightSearchRequestBean.getDestination()+"][" + flightSearchRequestBean.getTripType() + "]"+"Service>>"+timeTaken);
					CallLog.info(2, signature+"<------------------------------------------------------------>");
					CallLog.info(2, signature+"<----------3_0"+"_PriceItineraryByCombined RES---------->");
					CallLog.info(2, signature+"<------------------------------------------------------------>");
					CallLog.info(2, signature+"------------------------------------------------------------");
					CallLog.logXml(2, "3_0"+"_PriceItineraryByCombinedReply", spicePriceItineraryCombinedResponseXml, "");
		        } catch (Exception e) {
		        	CallLog.error(2, new StringBuilder(signature).append("Exception in PriceItineraryByReply: = ").append(e).toString());
		        	CallLog.printStackTrace(2, e);
		        }
			}
			// This parses whatever came back, possibly "". Any lookup on a document that failed to
			// parse is left to the per-fare catch.
			Document parseItineraryRespDocument = ParamMappingUtil.parseXML(spicePriceItineraryCombinedResponseXml);
			JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
			//HandBaggage Only Price Itinerary Call
			String priceItineraryReqNewHB = getItineraryTaxDataNewHB(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc);
			if(priceItineraryReqNewHB!=null && !priceItineraryReqNewHB.isEmpty()){
				CallLog.info(2, signature+"<------------------------------------------------------------>");
				CallLog.info(2, signature+"<----------3_0"+"_HB_PriceItineraryByCombinedHB REQ---------->");
				CallLog.info(2, signature+"<------------------------------------------------------------>");
				CallLog.info(2, signature+"------------------------------------------------------------");
				CallLog.logXml(2, "3_1"+"_PriceItineraryByCombinedHB", priceItineraryReqNewHB, "");
	    	}
			String spicePriceItineraryCombinedHBResponseXml = "";
			if(priceItineraryReqNewHB!=null && !priceItineraryReqNewHB.isEmpty()){
				String uri=credentials.get("Iternary_URI");
				CallLog.info(2, signature+"URL = "+bookingEndpointURL+"  uri = "+uri);
				try {
					long startTime = System.currentTimeMillis();
					spicePriceItineraryCombinedHBResponseXml=soapCommunicator.invokeHTTPWebService(bookingEndpointURL, uri, priceItineraryReqNewHB);
					long endTime = System.currentTimeMillis();
					long timeTaken = endTime - startTime;
					CallLog.info(2, "[SPICE][HandBaggage Combined PriseItinerary]["+flightSearchRequestBean.getOrigin() + " To "+flightSearchRequestBean.getDestination()+"][" + flightSearchRequestBean.getTripType() + "]"+"Service>>"+timeTaken);
					CallLog.info(2, signature+"<------------------------------------------------------------>");
					CallLog.info(2, signature+"<----------3_0"+"_HB_PriceItineraryByCombinedHB RES---------->");
					CallLog.info(2, signature+"<------------------------------------------------------------>");
					CallLog.info(2, signature+"------------------------------------------------------------");
					CallLog.logXml(2, "3_1"+"_PriceItineraryByCombinedHBReply", spicePriceItineraryCombinedHBResponseXml, "");
		        } catch (Exception e) {
		        	CallLog.error(2, new StringBuilder(signature).append("Exception in PriceItineraryByReplyHB: = ").append(e).toString());
		        	CallLog.printStackTrace(2, e);
		        }
			}
			Document parseItineraryRespHBDocument = ParamMappingUtil.parseXML(spicePriceItineraryCombinedHBResponseXml);
			JXPathContext rootHB = JXPathContext.newContext(parseItineraryRespHBDocument);
			try{
				Element rootElement = fmptsRespJdoc.getRootElement();
				Element childElement = null;
				Element subChildElement = null;
				List flightJourDateMarketList = null;
				List childList = rootElement.getChildren();
				Iterator childIt = childList.iterator();
				// The first child of the root is taken to be the SOAP Body.
				childElement = (Element) childIt.next();
				subChildElement = childElement.getChild("GetAvailabilityByTripResponse");
				subChildElement = subChildElement.getChild("GetTripAvailabilityResponse");
				subChildElement = subChildElement.getChild("Schedules");
				flightJourDateMarketList = subChildElement.getChildren();
				// Only the first journey date market under Schedules is read.
				subChildElement = (Element)flightJourDateMarketList.get(0);//Assuming Only 1 Flight Journey Date Market
				subChildElement = subChildElement.getChild("JourneyDateMarket");
				subChildElement = subChildElement.getChild("Journeys");
				List scheduleList = null;
				scheduleList = subChildElement.getChildren();
				int JourneyListSize = scheduleList.size();
				String journeySellKey = "";
				Element journeyElement = null;
				Element segmentElement = null;
				Element segmentListElement = null;
				Element segmentLegListElement = null;
				Element fareChildElement = null;
				Element fareElement = null;
				Element paxFareElement = null;
				Element paxFareSubElement = null;
				Element flightLegsEle = null;
				Element flightSingleLegEle = null;
				Element flightDesignatorEle = null;
				Element legInfoEle = null;
				List paxFareList = null;
				List serviceChargeList = null;
				List flightLegList = null;
				List fareElementList = null;
				Element flightDesignatorEle1 = null;
				List flightDesignatorList1 = null;
				CallLog.info(2, "JourneyListSize:"+JourneyListSize);
				//Onward flight options
				List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
				HashMap<Integer, String> fareSellKeyMap = new HashMap<Integer, String>();
				for(int i = 0; i < JourneyListSize;i++){
					// This map is rebuilt per journey, but not per fare. On a connecting journey,
					// a second accepted fare appends the same keys again onto the existing
					// entries.
					fareSellKeyMap = new HashMap<Integer, String>();
					boolean retailFare=false; 
					boolean hbFare=false;
					flightOption = new FlightOption();
					flightOptionHB = new FlightOption();
					flightLegT = new ArrayList<FlightLegs>();
					
					journeyElement = (Element)scheduleList.get(i);
					segmentElement = journeyElement.getChild("Segments");
					journeySellKey = journeyElement.getChild("JourneySellKey").getText();
					List segmentList = (List) segmentElement.getChildren("Segment");
					// Journeys without segments produce no option.
					if(segmentList.size() != 0){
						boolean isConnecting = (segmentList.size()>1);			
						StringBuilder totalStops = new StringBuilder();
						flightLegT.addAll(addflightLegsNew(segmentElement, totalStops));
						String fareSellKey = "";
						boolean isSegmentContinue = true;
						for(int s = 0; s < segmentList.size() && isSegmentContinue; s++){
							segmentListElement = (Element)segmentList.get(s);
							fareElement = segmentListElement.getChild("Fares");
							fareElementList = fareElement.getChildren("Fare");
							for(int f = 0; f < fareElementList.size(); f++){
								// Stop once both a retail fare and a hand baggage fare were taken
								if(hbFare && retailFare) break;
								flightFare = new FlightFare();
								fareChildElement = (Element)fareElementList.get(f);
								List paxFaresL = fareChildElement.getChildren("PaxFares");
								if(paxFaresL!=null && paxFaresL.size()>0){
									try{
										Element fareAmt = (Element)paxFaresL.get(0);
										fareAmt = (Element) fareAmt.getChildren("PaxFare").get(0);
										fareAmt = (Element)fareAmt.getChildren("ServiceCharges").get(0);
										fareAmt =(Element) fareAmt.getChildren("BookingServiceCharge").get(0);
										String fareClassOfService = fareChildElement.getChild("FareClassOfService").getText();
										String ruleNumber = fareChildElement.getChild("RuleNumber").getText();
										String fareSequence = fareChildElement.getChild("FareSequence").getText();
										String fareApplicationType = fareChildElement.getChild("FareApplicationType").getText();
										String classOfService = fareChildElement.getChild("ClassOfService").getText();
										String productClass = fareChildElement.getChild("ProductClass").getText();
										// A fare is taken when no retail fare has been taken yet,
										// or when it is an HO fare and no HO fare has been taken
										// yet. So each journey yields at most one retail option
										// and one hand-baggage option, in the order the fares
										// appear.
										if((!retailFare || productClass.equalsIgnoreCase("HO")) && (!hbFare || !productClass.equalsIgnoreCase("HO"))){
											// This null check comes after productClass has already
											// been dereferenced in the condition above, so a null
											// never reaches this line.
											if(productClass == null)
												productClass ="";
											if(productClass.equalsIgnoreCase("HO"))
												hbFare =true;
											if(!productClass.equalsIgnoreCase("HO"))
												retailFare =true;
											String fareBasis = fareChildElement.getChild("FareBasisCode").getText();
											if(isConnecting){
												for(int c = 0; c < segmentList.size(); c++){
													Element segmentListElement1 = (Element)segmentList.get(c);
													Element fareElement1 = segmentListElement1.getChild("Fares");
													List fareElementList1 = fareElement1.getChildren("Fare");
													for(int f1 = 0; f1 < fareElementList1.size(); f1++){
														Element fareChildElement1 = (Element)fareElementList1.get(f1);
														// The map is keyed by fare position. Index f1 of
														// every segment is joined with "^", so for a
														// two-segment journey, key 0 becomes
														// "segment1Fare0Key^segment2Fare0Key". This assumes
														// every segment lists its fares in the same order.
														if(fareSellKeyMap.containsKey(f1)){
															String fareSellKeyTemp = fareSellKeyMap.get(f1);
															fareSellKeyTemp = fareSellKeyTemp+"^"+ fareChildElement1.getChildText("FareSellKey");
															fareSellKeyMap.put(f1, fareSellKeyTemp);
														}else{ 
															String fareSellKeyTemp = fareChildElement1.getChildText("FareSellKey");
															fareSellKeyMap.put(f1, fareSellKeyTemp);
														}
													}
												}
											}else{
												fareSellKey = fareChildElement.getChildText("FareSellKey");
											}
											
											// The fare class is the first character of the fare
											// basis code, so an empty basis code throws and the
											// fare is skipped.
											String adultFareBasisCode = fareBasis.substring(0, 1);
											paxFareElement = fareChildElement.getChild("PaxFares");
											paxFareList = paxFareElement.getChildren("PaxFare");
											Element bookingServiceChargeEle = null;
											String baseFare = "0";
											String currencyCode = "";
											Double baseFareAdtD = 0.0;
											Double baseFareChdD = 0.0;
											Double baseFareInfD = 0.0;
											for(int p = 0; p < paxFareList.size(); p++){
												Element paxFareE = (Element)paxFareList.get(p);
												bookingServiceChargeEle = (Element)paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge").get(0);
												if(paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT")){
													// Both operands are the same check. A missing
													// BookingServiceCharge already throws on get(0)
													// above.
													if(bookingServiceChargeEle!=null || bookingServiceChargeEle!=null){
														baseFare = bookingServiceChargeEle.getChildText("Amount");
														currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
														baseFareAdtD = baseFareAdtD + Double.parseDouble(baseFare);
													}
												}
												if(paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD")){
													if(bookingServiceChargeEle!=null || bookingServiceChargeEle!=null){
														baseFare = bookingServiceChargeEle.getChildText("Amount");
														currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
														baseFareChdD = baseFareChdD + Double.parseDouble(baseFare);
													}
												}
											}
											
											String departTm=segmentListElement.getChildText("STD");
											String fno=segmentListElement.getChild("FlightDesignator").getChildText("FlightNumber");
											String departure=segmentListElement.getChildText("DepartureStation");
											String arrival=segmentListElement.getChildText("ArrivalStation");
											// The flight code is date digits, then "SG" plus the
											// flight number, then the station pair, for example
											// "20240101 SG123 DELBOM".
											String flightCode=departTm.split("T")[0].replaceAll("-", "")+" "+"SG"+fno.trim()+" "+departure+arrival;
											CallLog.info(2, signature + "journeySellKey="+ journeySellKey);
											Iterator journeySellKeyIterator = null;
								    		if(!productClass.equalsIgnoreCase("HO")){
								    			// The sell key is put into the XPath literal as is,
								    			// so a key containing a single quote would break the
								    			// expression.
								    			journeySellKeyIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[JourneySellKey='"+journeySellKey+"']");
								    		}
								    		if(productClass.equalsIgnoreCase("HO")){
								    			journeySellKeyIterator=rootHB.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[JourneySellKey='"+journeySellKey+"']");
								    		}
								    		
								    		String taxLevelName="";
								    		double interMediateTax = 0.0;
								    		HashMap taxDetail = new HashMap();
									    	List<FlightTaxBreakup> adultFlightTaxBreakup = null;
									    	List<FlightTaxBreakup> childFlightTaxBreakup = null;
									    	List<FlightTaxBreakup> infantFlightTaxBreakup = null;
									    	double adultTax = 0.0;
									    	double tATax = 0.0;
									    	double tCTax = 0.0;
									    	double tITax = 0.0;
									    	// If the journey sell key is found in the combined
									    	// reply for this product class, taxes come from there.
									    	// Otherwise a separate PriceItinerary call is made for
									    	// just this journey.
									    	if(journeySellKeyIterator.hasNext()){
									    		Iterator serviceChargesADTI = null; 
									    		if(!productClass.equalsIgnoreCase("HO")){
									    			serviceChargesADTI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[JourneySellKey='"+journeySellKey+"']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
									    		}
									    		if(productClass.equalsIgnoreCase("HO")){
									    			serviceChargesADTI=rootHB.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[JourneySellKey='"+journeySellKey+"']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
									    		}
												while( serviceChargesADTI.hasNext() ) {
													Pointer servPointer = (Pointer) serviceChargesADTI.next();
													Element servE = (Element) servPointer.getNode();
													for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
														List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
														Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
														double tax=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
														taxLevelName=bookingServcChargeE.getChildText("ChargeCode")!=null?(bookingServcChargeE.getChildText("ChargeCode")):"";
														// In the combined-reply path, charges with no
														// ChargeCode are dropped. Only the per-journey path
														// below maps them to "ADT", "CHD" or "INFT", which
														// then act as the base fare entries.
														if(taxLevelName!=null && !(taxLevelName.equals(""))){
															if(taxDetail.containsKey(taxLevelName+"_"+"ADT")){
																double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_"+"ADT").toString());
																interMediateTax = prevVal+tax;
																taxDetail.put(taxLevelName+"_"+"ADT", roundTwoDecimals(interMediateTax));
															}else{
																taxDetail.put(taxLevelName+"_"+"ADT", roundTwoDecimals(tax));
															}
														}
										    		}
									            }
									    		if(flightSearchRequestBean.getNoOfChilds()>0){
								    				Iterator serviceChargesCHDI = null; 
								    				if(!productClass.equalsIgnoreCase("HO")){
								    					serviceChargesCHDI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[JourneySellKey='"+journeySellKey+"']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
											    	}
								    				if(productClass.equalsIgnoreCase("HO")){
								    					serviceChargesCHDI=rootHB.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[JourneySellKey='"+journeySellKey+"']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
								    				}
												while( serviceChargesCHDI.hasNext() ) {
													Pointer servPointer = (Pointer) serviceChargesCHDI.next();
													Element servE = (Element) servPointer.getNode();
													for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
														List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
														Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
														double tax=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
														taxLevelName=bookingServcChargeE.getChildText("ChargeCode")!=null?(bookingServcChargeE.getChildText("ChargeCode")):"";
														if(taxLevelName!=null && !(taxLevelName.equals(""))){
															if(taxDetail.containsKey(taxLevelName+"_"+"CHD")){
																double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_"+"CHD").toString());
																interMediateTax = prevVal+tax;
																taxDetail.put(taxLevelName+"_"+"CHD", roundTwoDecimals(interMediateTax));
															}else{
																taxDetail.put(taxLevelName+"_"+"CHD", roundTwoDecimals(tax));
															}
														}
										    		}
									            }
								    			}
									    		if(flightSearchRequestBean.getNoOfInfants()>0){
								    				Iterator serviceChargesINFTI = null; 
								    				if(!productClass.equalsIgnoreCase("HO")){
								    					// The infant fee is read from the first passenger
								    					// only, and only for FeeNumber '0'.
								    					serviceChargesINFTI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[FeeNumber='0']"+
								    																"[SSRCode='INFT']/ServiceCharges");
											    	}
								    				if(productClass.equalsIgnoreCase("HO")){
								    					serviceChargesINFTI=rootHB.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[FeeNumber='0']"+
					    																"[SSRCode='INFT']/ServiceCharges");
								    				}
												while( serviceChargesINFTI.hasNext() ) {
													Pointer servPointer = (Pointer) serviceChargesINFTI.next();
													Element servE = (Element) servPointer.getNode();
													for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
														List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
														Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
														double tax=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
														taxLevelName=bookingServcChargeE.getChildText("ChargeCode")!=null?(bookingServcChargeE.getChildText("ChargeCode")):"";
														// ChargeType is read only when ChargeCode is
														// present. When ChargeCode is absent this stays "",
														// so no subtraction happens.
														String chargeType = bookingServcChargeE.getChildText("ChargeCode")!=null?(bookingServcChargeE.getChildText("ChargeType")):"";
														if(taxLevelName!=null && !(taxLevelName.equals(""))){
															if(taxDetail.containsKey(taxLevelName+"_"+"INF")){
																double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_"+"INF").toString());
																interMediateTax = prevVal+tax;
																taxDetail.put(taxLevelName+"_"+"INF", roundTwoDecimals(interMediateTax));
															}else{
																taxDetail.put(taxLevelName+"_"+"INF", roundTwoDecimals(tax));
															}
														
															// An IncludedTax charge is subtracted from the
															// "INFT_INF" entry, so that entry must already
															// exist. If it doesn't, the null lookup throws and
															// this fare is skipped by the catch below.
															if(chargeType.equalsIgnoreCase("IncludedTax")){
																double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
																double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_"+"INF").toString());
																taxDetail.put("INFT_INF", baseFareD-taxIncludedD);
															}
														}
										    		}
									            }
								    			}
									    	}else{
									    		// Journey not priced in the combined reply: price it by its sell keys
									    		if(isConnecting){
									    			// Connecting journeys are repriced with the joined
									    			// key at index 0, meaning the first fare of each
									    			// segment, whichever fare f is being processed.
									    			fareSellKey = fareSellKeyMap.get(0);
									    		}
									    		String priceItineraryReq = getItineraryTaxDataBySellKey(credentials,signatureS, flightSearchRequestBean, flightLegT, departTm, fno, departure, arrival, isConnecting, journeySellKey, fareSellKey);
									    		soapCommunicator=new SOAPCommunicator();
									    		CallLog.info(2, signature+"<------------------------------------------------------------>");
												CallLog.info(2, signature+"<----------3_"+(i+1)+"_PriceItineraryBy REQ---------->");
												CallLog.info(2, signature+"<------------------------------------------------------------>");
												CallLog.info(2, signature+"------------------------------------------------------------");
												CallLog.logXml(2, "3_"+(i+1)+"_PriceItineraryBy", priceItineraryReq, "");
									    		bookingEndpointURL = credentials.get("Booking_URL");
									    		String spicePriceItineraryResponseXml = "";
									    		if(priceItineraryReq!=null && !priceItineraryReq.isEmpty()){
													String uri=credentials.get("Iternary_URI");
													CallLog.info(2, signature+"URL = "+bookingEndpointURL+"  uri = "+uri);
													try {
														long startTime = System.currentTimeMillis();
														spicePriceItineraryResponseXml=soapCommunicator.invokeHTTPWebService(bookingEndpointURL, uri, priceItineraryReq);
														long endTime = System.currentTimeMillis();
														long timeTaken = endTime - startTime;
														CallLog.info(100, "[SPICE]["+(productClass.equalsIgnoreCase("HO")?"HandBaggage ":"Normal ")+"connecting PriseItinerary][" + flightSearchRequestBean.getOrigin() + " To "+flightSearchRequestBean.getDestination() + "][" + flightSearchRequestBean.getTripType() + "]"+"Service>>"+timeTaken);
														CallLog.info(2, signature+"<------------------------------------------------------------>");
														CallLog.info(2, signature+"<----------3_"+(i+1)+"_PriceItineraryBy RES---------->");
														CallLog.info(2, signature+"<------------------------------------------------------------>");
														CallLog.info(2, signature+"------------------------------------------------------------");
														CallLog.logXml(2, "3_"+(i+1)+"_PriceItineraryByReply", spicePriceItineraryResponseXml, "");
											        } catch (Exception e) {
											        	CallLog.error(2, new StringBuilder(signature).append("Exception in PriceItineraryByReply: = ").append(e).toString());
											        	CallLog.printStackTrace(2, e);
											        }
													// After a per-journey reprice, no further segments
													// of this journey are scanned. Fares of the current
													// segment still are.
													isSegmentContinue = false;
													CallLog.info(2, signature + "1. baseFareAdtD from Availability reply:"+ baseFareAdtD + 
															"            baseFareChdD:" + baseFareChdD + "     baseFareInfD:"+ baseFareInfD);
													// This replaces the combined-reply context for all
													// later journeys, so later journeys look up their
													// sell keys in this single-journey reply and usually
													// fall into repricing too.
													parseItineraryRespDocument = ParamMappingUtil.parseXML(spicePriceItineraryResponseXml); 
													root = JXPathContext.newContext(parseItineraryRespDocument);
													Iterator serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
													while( serviceChargesADTI.hasNext() ) {
														Pointer servPointer = (Pointer) serviceChargesADTI.next();
														Element servE = (Element) servPointer.getNode();
														for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
															List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
															Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
															CallLog.info(2, signature+"==========================="+"bookingServcChargeE:"+bookingServcChargeE);
															double tax=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
															// An empty or missing ChargeCode is stored as
															// "ADT_ADT". The loop below then treats that entry
															// as the adult base fare, not as a tax.
															taxLevelName=((bookingServcChargeE.getChildText("ChargeCode")!=null)&&(!bookingServcChargeE.getChildText("ChargeCode").isEmpty()))
															?(bookingServcChargeE.getChildText("ChargeCode")):"ADT";
															if(taxLevelName!=null && !(taxLevelName.equals(""))){
																if(taxDetail.containsKey(taxLevelName+"_"+"ADT")){
																	double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_"+"ADT").toString());
																	interMediateTax = prevVal+tax;
																	taxDetail.put(taxLevelName+"_"+"ADT", roundTwoDecimals(interMediateTax));
																}else{
																	taxDetail.put(taxLevelName+"_"+"ADT", roundTwoDecimals(tax));
																}
															}
											    		}
										            }
													if(flightSearchRequestBean.getNoOfChilds()>0){
												    	Iterator serviceChargesCHDI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
														while( serviceChargesCHDI.hasNext() ) {
															Pointer servPointer = (Pointer) serviceChargesCHDI.next();
															Element servE = (Element) servPointer.getNode();
															for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
																List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
																Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
																double tax=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
																taxLevelName=((bookingServcChargeE.getChildText("ChargeCode")!=null)&&(!bookingServcChargeE.getChildText("ChargeCode").isEmpty()))
																?(bookingServcChargeE.getChildText("ChargeCode")):"CHD";
																if(taxLevelName!=null && !(taxLevelName.equals(""))){
																	if(taxDetail.containsKey(taxLevelName+"_"+"CHD")){
																		double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_"+"CHD").toString());
																		interMediateTax = prevVal+tax;
																		taxDetail.put(taxLevelName+"_"+"CHD", roundTwoDecimals(interMediateTax));
																	}else{
																		taxDetail.put(taxLevelName+"_"+"CHD", roundTwoDecimals(tax));
																	}
																}
												    		}
											            }
										            }
													if(flightSearchRequestBean.getNoOfInfants()>0){
												    	Iterator serviceChargesINFTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges");
														while( serviceChargesINFTI.hasNext() ) {
															Pointer servPointer = (Pointer) serviceChargesINFTI.next();
															Element servE = (Element) servPointer.getNode();
															for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
																List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
																Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
																double tax=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
																taxLevelName=((bookingServcChargeE.getChildText("ChargeCode")!=null)&&(!bookingServcChargeE.getChildText("ChargeCode").isEmpty()))
																?(bookingServcChargeE.getChildText("ChargeCode")):"INFT";
																String chargeType = bookingServcChargeE.getChildText("ChargeCode")!=null?(bookingServcChargeE.getChildText("ChargeType")):"";
																if(taxLevelName!=null && !(taxLevelName.equals(""))){
																	if(taxDetail.containsKey(taxLevelName+"_"+"INF")){
																		double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_"+"INF").toString());
																		interMediateTax = prevVal+tax;
																		taxDetail.put(taxLevelName+"_"+"INF", roundTwoDecimals(interMediateTax));
																	}else{
																		taxDetail.put(taxLevelName+"_"+"INF", roundTwoDecimals(tax));
																	}
																
																	if(chargeType.equalsIgnoreCase("IncludedTax")){
																		double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
																		double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_"+"INF").toString());
																		taxDetail.put("INFT_INF", baseFareD-taxIncludedD);
																	}
																}
												    		}
											            }
										            }
									    		}
									    	}
									    	
									    	
									    	CallLog.info(2, signature+"taxDetail===>"+taxDetail);
											// A fare is emitted only if some charge was collected.
											// An empty taxDetail means no option for this fare.
											if(!taxDetail.isEmpty()){
												Set keySet1=taxDetail.keySet();
										   		Iterator iterator1=keySet1.iterator();
										   		String taxCodeName1=null;
										   		double taxAmtValue1=0.0;
										   		adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
										   		childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
										   		infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
										   		FlightTaxBreakup flightTaxBreakup = null;
										   		while(iterator1.hasNext()){
											    	taxCodeName1=(String)iterator1.next();
											    	// contains() is used rather than endsWith(), so a
											    	// charge code that itself contains "_ADT", "_CHD" or
											    	// "_INF" would be classed by that substring.
											    	if(taxCodeName1.contains("_ADT")){
											    		// "ADT_ADT" and "CHD_CHD" replace the base fares
											    		// taken from the availability reply. Without them,
											    		// the availability amounts summed over the PaxFare
											    		// elements stay in use.
											    		if(taxCodeName1.equalsIgnoreCase("ADT_ADT")){
											    			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
											    			baseFareAdtD = taxAmtValue1;
											    		}else{
												    		flightTaxBreakup = new FlightTaxBreakup();
												    		taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
												    		tATax=tATax+taxAmtValue1; 
												    		flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
												    		// Breakup amounts are converted per passenger with
												    		// currencyRate, for example 250.00 * 1.5 = 375.00.
												    		// The totals tATax, tCTax and tITax stay in supplier
												    		// currency.
												    		flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
												    		adultFlightTaxBreakup.add(flightTaxBreakup);
											    		}
											    	}
											    	if(taxCodeName1.contains("_CHD")){
											    		if(taxCodeName1.equalsIgnoreCase("CHD_CHD")){
											    			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
											    			baseFareChdD = taxAmtValue1;
											    		}else{
												    		flightTaxBreakup=new FlightTaxBreakup();
												    		taxAmtValue1 =  Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
												    		tCTax=tCTax+taxAmtValue1;
												    		flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
												    		flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
												    		childFlightTaxBreakup.add(flightTaxBreakup);
											    		}
									    	    	}
									    	    	if(taxCodeName1.contains("_INF")){
												    	// "INFT_INF" is the infant base fare, net of any
												    	// IncludedTax subtractions above. Every other "_INF"
												    	// key is an infant tax.
												    	if(!taxCodeName1.contains("INFT_INF")){
												    		flightTaxBreakup=new FlightTaxBreakup();
												    		taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
												    		tITax=tITax+taxAmtValue1;
												    		flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
												    		flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
												    		infantFlightTaxBreakup.add(flightTaxBreakup);
												    	}else{
												    		taxAmtValue1 =  Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
												    		baseFareInfD =taxAmtValue1;
												    	}
											    	}
										   		}//While end
										   		
										   		double baseFareAdt=baseFareAdtD;
										   		// The adult tax is a per-passenger amount in
										   		// supplier currency, rounded to two places through
										   		// nf ("0.00"), for example 123.456 becomes 123.46.
										   		adultTax=Double.parseDouble(nf.format(Double.parseDouble(nf.format(tATax))));
										   		
										   		double childTax=0.0;
										   		double infantTax=0.0;
										   		if(flightSearchRequestBean.getNoOfChilds()>0){
										   			childTax=Double.parseDouble(nf.format(tCTax));
										   			flightFare.setChildBaseFare(Double.parseDouble(nf.format((baseFareChdD * currencyRate)*flightSearchRequestBean.getNoOfChilds())));
											   		flightFare.setChildTax(Double.parseDouble(nf.format((childTax * currencyRate)*flightSearchRequestBean.getNoOfChilds())));
										   		}else{
										   			// With no children, or no infants, their base fare
										   			// is zeroed so the bp and tt sums below add nothing
										   			// for them.
										   			baseFareChdD=0.0;
										   			childTax=0.0;
										   		}
										   		if(flightSearchRequestBean.getNoOfInfants()>0){
										   			infantTax=Double.parseDouble(nf.format(tITax));
										   			flightFare.setInfantBaseFare(Double.parseDouble(nf.format((baseFareInfD * currencyRate)*flightSearchRequestBean.getNoOfInfants())));
											   		flightFare.setInfantTax(Double.parseDouble(nf.format((infantTax * currencyRate)*flightSearchRequestBean.getNoOfInfants())));
										   		}else{
										   			baseFareInfD=0.0;
										   			infantTax=0.0;
										   		}
										   		
										   		// bp and tt are totals for the whole party in
										   		// supplier currency. For example, 2 adults at 3000
										   		// and 1 child at 2500 give bp = 8500. Only the
										   		// stored totals are multiplied by currencyRate.
										   		double bp=(baseFareAdtD * flightSearchRequestBean.getNoOfAdults()) + (baseFareChdD * flightSearchRequestBean.getNoOfChilds())
										   		+(baseFareInfD * flightSearchRequestBean.getNoOfInfants());
										   		double tt=(adultTax*flightSearchRequestBean.getNoOfAdults()) + (childTax * flightSearchRequestBean.getNoOfChilds())
										   		+(infantTax * flightSearchRequestBean.getNoOfInfants());
										   		
										   		String fareTypeValue = "";
										   		if(!productClass.equalsIgnoreCase("HO")){
										   			fareTypeValue = "Saver Fare";
										   		}
										   		// "J" overrides the default "Saver Fare". "HO" is
										   		// checked last and wins.
										   		if(productClass.equalsIgnoreCase("J")){
										   			fareTypeValue = "Flexi Fare";
										   		}
										   		if(productClass.equalsIgnoreCase("HO")){
										   			fareTypeValue = "Only Hand Baggage Fare";
										   		}
										   		flightFare.setFareType(fareTypeValue);
										   		flightFare.setFareTypeCode(productClass);
										   		flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
										   		flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
										   		flightFare.setChildAllowedCheckinBaggage(getBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
										   		flightFare.setChildAllowedHandBaggage(getHandBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
										   		flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
										   		flightFare.setAdultBaseFare(Double.parseDouble(nf.format((baseFareAdt*flightSearchRequestBean.getNoOfAdults()) * currencyRate)));
										   		flightFare.setAdultTax(Double.parseDouble(nf.format((adultTax * flightSearchRequestBean.getNoOfAdults()) * currencyRate)));
										   		flightFare.setCabinClass("ECONOMY");
										   		flightFare.setFareClass(adultFareBasisCode);
										   		flightFare.setRefundableInfo(getRefundableInfo(productClass,fareClassOfService,fareBasis));
										   		flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
										   		flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
										   		flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
										   		flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp * currencyRate)));
										   		flightFare.setTotalTax(Double.parseDouble(nf.format(tt * currencyRate)));
										   		
										   		flightFare.setFareSellKey(fareSellKey);
										   		// The "Actual" totals keep supplier-currency values,
										   		// and the other totals are converted.
										   		flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
										   		flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
										   		flightFare.setActualTotalFare(Double.parseDouble(nf.format((bp+tt))));
										   		if(!productClass.equalsIgnoreCase("HO")){
										   			flightOption.setDomestic((flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic"))?true:false);
										   			flightOption.setOrigin(flightSearchRequestBean.getOrigin());
										   			flightOption.setDestination(flightSearchRequestBean.getDestination());
										   			flightOption.setLCCFlight(true);
										   			flightOption.setServiceVendor("Spice");
												   	flightOption.setFlightlegs(flightLegT);
												   	flightOption.setTotalFare(Double.parseDouble(nf.format((bp+tt) * currencyRate)));
												   	flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
												   	flightOption.setFlightFare(flightFare);
												   	flightOption.setJourneySellKey(journeySellKey);
												   	flightOption.setConnecting(isConnecting);
												   	// This reads flightLegT.get(0) before the emptiness
												   	// check below, so an empty leg list throws here and
												   	// the fare is lost through the catch.
												   	flightOption.setViaFlight((flightLegT.get(0).getTechnicalStopList()!=null)?true:false);
												   	if ((flightLegT != null) && (!flightLegT.isEmpty())) {
														String legKey = "";
														for (int j = 0; j < flightLegT.size(); j++) {
															if (j > 0) {
																legKey = legKey + "_";
															}
															// The option key is built from every leg's fields
															// joined with "|" and the legs joined with "_", then
															// prefixed with trip type. The retail key trims the
															// flight number but the HO key below does not.
															legKey = legKey + (flightLegT.get(j)).getOrigin() + "|" + (flightLegT.get(j)).getDepDate() + "|" + (flightLegT.get(j)).getCarrier() + "|" + (flightLegT.get(j)).getFlightNumber().trim() + "|" + (flightLegT.get(j)).getBookingClass() + "|" + productClass + "|" + (flightLegT.get(j)).getArrDate() + "|" + (flightLegT.get(j)).getDestination();
														}
														flightOption.setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
														flightOption.setNoOfConnectingPoints(flightLegT.size() - 1);
														FlightLegs fgtf = (FlightLegs) flightLegT.get(0);
														FlightLegs fgtl = (FlightLegs) flightLegT.get(flightLegT.size() - 1);
														//Duration adjusted by the time zone difference between origin and destination
														flightOption.setTotalJourneyDuration(new StringBuilder(String.valueOf((int) (Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone() - flightSearchRequestBean.getDestinationTimeZone()) * 60)))).toString());
														
														CallLog.error(2, signature+"Spice oneway time==>"+(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone() - flightSearchRequestBean.getDestinationTimeZone()) * 60)));
													}
												   	flightOption.setNoOfTotalStops(flightLegT.size()-1);
												   	flightOption.setMarketingCarrier("SG");
                                                    flightOption.setPlatingCarrier("SG");
                                                    flightOption.setSearchPCCId(credentials.get("PccID"));
                                                    flightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
                                                    flightOption.setCurrencyRate(currencyRate);
                                                    flightOption.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
                                                    flightOption.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
                                                    flightOption.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
                                                    flightOption.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
                                                    // flightOption is created once per journey, so if
                                                    // two retail fares were accepted the same object
                                                    // would be added twice. The break above prevents
                                                    // that.
                                                    onwardFlightOptions.add(flightOption);
                                                    
										   		}
											   	if(productClass.equalsIgnoreCase("HO")){
											   		
										   			flightOptionHB.setSearchPCCId(credentials.get("PccID"));
										   			flightOptionHB.setDomestic((flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic"))?true:false);
										   			flightOptionHB.setOrigin(flightSearchRequestBean.getOrigin());
										   			flightOptionHB.setDestination(flightSearchRequestBean.getDestination());
										   			flightOptionHB.setLCCFlight(true);
										   			flightOptionHB.setServiceVendor("Spice");
												   	flightOptionHB.setFlightlegs(flightLegT);
												   	flightOptionHB.setTotalFare(Double.parseDouble(nf.format((bp+tt) * currencyRate)));
												   	flightOptionHB.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
												   	flightOptionHB.setFlightFare(flightFare);
												   	flightOptionHB.setJourneySellKey(journeySellKey);
												   	flightOptionHB.setConnecting(isConnecting);
												   	flightOptionHB.setViaFlight((flightLegT.get(0).getTechnicalStopList()!=null)?true:false);
												   	if ((flightLegT != null) && (!flightLegT.isEmpty())) {
														String legKey = "";
														for (int j = 0; j < flightLegT.size(); j++) {
															if (j > 0) {
																legKey = legKey + "_";
															}
															legKey = legKey + (flightLegT.get(j)).getOrigin() + "|" + (flightLegT.get(j)).getDepDate() + "|" + (flightLegT.get(j)).getCarrier() + "|" + (flightLegT.get(j)).getFlightNumber() + "|" + (flightLegT.get(j)).getBookingClass() + "|" + productClass + "|" + (flightLegT.get(j)).getArrDate() + "|" + (flightLegT.get(j)).getDestination();
														}
														flightOptionHB.setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
														flightOptionHB.setNoOfConnectingPoints(flightLegT.size() - 1);
														FlightLegs fgtf = (FlightLegs) flightLegT.get(0);
														FlightLegs fgtl = (FlightLegs) flightLegT.get(flightLegT.size() - 1);
														//Duration adjusted by the time zone difference between origin and destination
														flightOptionHB.setTotalJourneyDuration(new StringBuilder(String.valueOf((int) (Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone() - flightSearchRequestBean.getDestinationTimeZone()) * 60)))).toString());
														CallLog.error(2, signature+"Spice oneway flightOptionHB time==>"+(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone() - flightSearchRequestBean.getDestinationTimeZone()) * 60)));
													}
												   	flightOptionHB.setNoOfTotalStops(flightLegT.size()-1);
												   	flightOptionHB.setMarketingCarrier("SG");
												   	flightOptionHB.setPlatingCarrier("SG");
												   	flightOptionHB.setSupplierCurrency(credentials.get("supplierCurrency"));
												   	flightOptionHB.setCurrencyRate(currencyRate);
												   	flightOptionHB.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
                                                    flightOptionHB.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
                                                    flightOptionHB.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
                                                    flightOptionHB.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
                                                    onwardFlightOptions.add(flightOptionHB);
											   	}
										   	}//taxDetail is not empty
										}
									}catch(Exception e){
										CallLog.error(2, new StringBuilder(signature).append("Exception inside parseItineraryResponse in setting:").append(e).toString());
									}
								}
							}
						}
					}
				}
				
				try{
					// Only one-way results are added to the response. Other trip types are parsed
					// but dropped.
					if(tripType.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())){
						CallLog.info(0, "Before Adding spice Response Onward Flight Option size:"+flightSearchResBean.getOnwardFlightOptions().size());
						CallLog.info(0, "spice Response Onward Flight Option size:"+onwardFlightOptions.size());
						flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
					}
				}catch(Exception e){
					CallLog.error(2, new StringBuilder(signature).append("Exception inside parseMasterPricerAvailabiltyResponse in setting:").append(e).toString());
					CallLog.printStackTrace(10, e);
				}
				
			}catch(Exception e){
				CallLog.error(2, new StringBuilder(signature).append("Exception inside parseMasterPricerAvailabiltyResponse in setting:").append(e).toString());
			}
		}
		return flightSearchResBean;
	}
}
