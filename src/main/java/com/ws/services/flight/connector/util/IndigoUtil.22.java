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

public class IndigoUtil {
SOAPCommunicator soapCommunicator = new SOAPCommunicator();
/**
	 * Parses an Indigo connecting flight search result, pricing each fare
	 * combination of a journey and building the flight options from it.
	 */
	public List<FlightOption> getConnectingFlightOption(
			FlightSearchResponseBean flightSearchResBean, Document fmptsRespJdoc,
			FlightSearchRequestBean flightSearchRequestBean,String tripType,
			Map<String, String> credentials,String signatureS) 
			 {
		boolean v4Upgrade = credentials.get("v4Upgrade").toString().equalsIgnoreCase("true") ? true : false;
		String log = "[IndigoUtil]getConnectingFlightOption>>";
		List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
		List journeyList = null;
		try { 
			NumberFormat nf = new DecimalFormat("0.00");
			List<FlightLegs> flightLegT =null;
			FlightOption flightOption = null;
			FlightOption flightOptionHB = null;
			FlightOption flightOptionFlexi = null;
			FlightFare flightFare = null;
			double currencyRate = Double.parseDouble(credentials.get("currencyRate"));
			
			boolean noOfJourneyFound = true; 
			try{
				JXPathContext root = JXPathContext.newContext(fmptsRespJdoc);
				journeyList = root.selectNodes("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey");
				CallLog.info(10,log+"Total Journey:"+journeyList.size());
				if(journeyList.size()<=0)
					noOfJourneyFound = false;
			}catch (Exception e) {
				CallLog.info(10,log+"No Journey:"+e.getCause());
				noOfJourneyFound = false;
				 onwardFlightOptions = null;
			}
			
			if(noOfJourneyFound){
				try{ 
					
					Element rootElement = fmptsRespJdoc.getRootElement();
					Element childElement = null;
					Element subChildElement = null;
					List flightJourDateMarketList = null;
					List childList = rootElement.getChildren();
					Iterator childIt = childList.iterator();
					childElement = (Element) childIt.next();
					subChildElement = childElement.getChild("GetAvailabilityByTripResponse");
					subChildElement = subChildElement.getChild("GetTripAvailabilityResponse");
					subChildElement = subChildElement.getChild("Schedules");
					flightJourDateMarketList = subChildElement.getChildren();
					subChildElement = (Element)flightJourDateMarketList.get(0);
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
					Element flightLegsEle = null ;
					Element flightSingleLegEle = null ;
					Element flightDesignatorEle = null ; 
					Element legInfoEle = null;
					List paxFareList = null;
					List serviceChargeList = null;
					List flightLegList = null;
					List fareElementList = null;
					Element flightDesignatorEle1 = null;
					List flightDesignatorList1 = null;
					HashMap <String,String> fareSellKeyMap = new HashMap <String,String>();
					
					for(int i=0;i<JourneyListSize;i++){
						fareSellKeyMap = new HashMap <String,String>();
						flightOption = new FlightOption();
						flightOptionHB = new FlightOption();
						flightOptionFlexi = new FlightOption();
						flightLegT =new ArrayList<FlightLegs>();
						journeyElement = (Element)scheduleList.get(i);
						segmentElement = journeyElement.getChild("Segments");
						journeySellKey = journeyElement.getChild("JourneySellKey").getText();
						List segmentList = segmentElement.getChildren("Segment");
						if(segmentList.size() == 0)
							continue;
						boolean isConnecting = (segmentList.size() > 1) ? true : false;
						
						StringBuilder totalStops = new StringBuilder();
						String fareSellKey= "";
						boolean isSegmentContinue = true;
						
						if(isConnecting){ 
								flightLegT.addAll(addflightLegsNew(segmentElement,totalStops));
								String adultFareBasisCode = "";// fare basis code
								String fareBasis = "";
								String productClass = "";
								String fareClassOfService= ""; 
								HashMap<String, List<Object>> paxFaresMap = new HashMap<String, List<Object>>();
								for (int s = 0; s < segmentList.size(); s++) {
									segmentListElement = (Element) segmentList.get(s);
									fareElement = segmentListElement.getChild("Fares");
									fareElementList = fareElement.getChildren("Fare");
									
									for (int f = 0; f < fareElementList.size(); f++) {
										fareChildElement = (Element) fareElementList.get(f);
										productClass = fareChildElement.getChild("ProductClass").getText();
										String fareSellKeyTemp = fareChildElement.getChildText("FareSellKey");
										fareSellKeyMap.put(s+"_"+f, fareSellKeyTemp);
									}
								}
								// one combined fare sell key per fare index, joined across the segments with "^"
								List fareSellKeyCombinedList = new ArrayList();
								for (int f = 0; f < fareElementList.size(); f++) {
									String fareSellKeyComb ="";
									for (int s = 0; s < segmentList.size(); s++) {
										fareSellKeyComb = fareSellKeyComb + fareSellKeyMap.get(s+"_"+f);
										if((s+1)<segmentList.size()){
											fareSellKeyComb = fareSellKeyComb + "^";
										} 
									}
									fareSellKeyCombinedList.add(fareSellKeyComb);
								}
															
								for (int f = 0; f < fareSellKeyCombinedList.size(); f++) {
									String fareSellKeyComb = (String)fareSellKeyCombinedList.get(f);
									CallLog.info(10,"journeySellKey:"+journeySellKey);
									CallLog.info(10,"fareSellKeyComb:"+fareSellKeyComb);
									String priceItineraryReq = "";
									if(v4Upgrade){
										priceItineraryReq = getItineraryTaxDataBySellKey_V4(credentials,signatureS,flightSearchRequestBean,flightLegT,true,journeySellKey,fareSellKeyComb);
									}else{
										priceItineraryReq = getItineraryTaxDataBySellKey(credentials,signatureS,flightSearchRequestBean,flightLegT,true,journeySellKey,fareSellKeyComb);
									}
									soapCommunicator = new SOAPCommunicator();
									CallLog.info(10,log+"<------------------------------------------------------------>");
									CallLog.info(10,log+"<----------3_"+(i+1)+"_"+(f+1)+"_PriceItineraryBy REQ---------->");
									CallLog.info(10,log+"<------------------------------------------------------------>");
									CallLog.info(10,log+"------------------------------------------------------------");
									CallLog.logXml(10,"3_"+(i+1)+"_"+(f+1)+"_PriceItineraryBy",priceItineraryReq,"");
									String bookingEndpointURL = credentials.get("booking_endpoint_URL");
									String indigoPriceItineraryResponseXml = "";
									
									if (priceItineraryReq != null && !priceItineraryReq.isEmpty()) {
										String soapActionUri = credentials.get("priceItinerary_action");
										CallLog.info(10,log+"URL = "+ bookingEndpointURL + "  uri = " + soapActionUri);
										try {
											long startTime = System.currentTimeMillis();
											indigoPriceItineraryResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(
													bookingEndpointURL, soapActionUri, priceItineraryReq,10); 
											
											long endTime = System.currentTimeMillis();
											long timeTaken = endTime - startTime;
											
											CallLog.info(10,log+"<------------------------------------------------------------>");
											CallLog.info(10,log+"<----------3_"+(i+1)+"_"+(f+1)+"_PriceItineraryBy RES---------->");
											CallLog.info(10,log+"<------------------------------------------------------------>");
											CallLog.info(10,log+"------------------------------------------------------------");
											CallLog.logXml(10,"3_"+(i+1)+"_"+(f+1)+"_PriceItineraryByReply",indigoPriceItineraryResponseXml,"");
											CallLog.info(10,log+"<--------------------------------------->"); 
										}catch (Exception e) {
											CallLog.error(10,log+"Exception in PriceItineraryByReply: = " + e);
											CallLog.printStackTrace(10,e);
											onwardFlightOptions = null;
										}
										if (indigoPriceItineraryResponseXml != null
												&& !indigoPriceItineraryResponseXml.isEmpty()) {
											Document parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
											
											JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
											HashMap taxDetail=new HashMap();
											double interMediateTax=0;
											try{
												List fareList = root.selectNodes("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare");
												fareElement = (Element) fareList.get(0);
												fareBasis = fareElement.getChildText("FareBasisCode");
												adultFareBasisCode = fareBasis.substring(0, 1);
												productClass = fareElement.getChildText("ProductClass");
												fareClassOfService = fareElement.getChildText("FareClassOfService");
												fareSellKey = fareElement.getChildText("FareSellKey");
												fareSellKey = fareSellKeyComb;
												
												Iterator serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
										        while(serviceChargesADTI.hasNext()){
										        	Pointer servPointer = (Pointer) serviceChargesADTI
										                .next();
										        	Element servE = (Element)servPointer.getNode();
										        	for(int b=0; b<servE.getChildren("BookingServiceCharge").size(); b++){
										        		List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
										        		Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
										        		double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
										        		String taxLevelName =	(bookingServcChargeE.getChildText("ChargeCode") != null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()) ? bookingServcChargeE.getChildText("ChargeCode")	:"ADT";
										        		if(taxLevelName == null || taxLevelName.equals(""))
										        			continue;
									        			if(taxDetail.containsKey(taxLevelName+"_ADT")){
									        				double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_ADT").toString());
									        				interMediateTax =	prevVal+tax1;
									        				taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(interMediateTax));
									        			}else taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(tax1));
										        		
										        		
										        	}
										        }
										        if(flightSearchRequestBean.getNoOfChilds()>0){
										        	Iterator serviceChargesCHDI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
											        while(serviceChargesCHDI.hasNext()){
											        	Pointer servPointer = (Pointer) serviceChargesCHDI
											                .next();
											        	Element servE = (Element)servPointer.getNode();
											        	for(int b=0; b<servE.getChildren("BookingServiceCharge").size(); b++){
											        		List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
											        		Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
											        		double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
											        		String taxLevelName =	(bookingServcChargeE.getChildText("ChargeCode") != null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()) ? bookingServcChargeE.getChildText("ChargeCode")	:"CHD";
											        		if(taxLevelName == null || taxLevelName.equals(""))
											        			continue;
										        			if(taxDetail.containsKey(taxLevelName+"_CHD")){
										        				double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_CHD").toString());
										        				interMediateTax =	prevVal+tax1;
										        				taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(interMediateTax));
										        			}else taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(tax1));
											        		
											        	}
											        }
										        }
										        if(flightSearchRequestBean.getNoOfInfants()>0){
										        	Iterator serviceChargesINFTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges");
											        while(serviceChargesINFTI.hasNext()){
											        	Pointer servPointer = (Pointer) serviceChargesINFTI
											                .next();
											        	Element servE = (Element)servPointer.getNode();
											        	for(int b=0; b<servE.getChildren("BookingServiceCharge").size(); b++){
											        		List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
											        		Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
											        		double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
											        		String taxLevelName =	(bookingServcChargeE.getChildText("ChargeCode") != null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()) ? bookingServcChargeE.getChildText("ChargeCode")	:"INFT";
											        		String chargeType =	(bookingServcChargeE.getChildText("ChargeCode") != null ) ? bookingServcChargeE.getChildText("ChargeType")	:"";
											        		if(taxLevelName == null || taxLevelName.equals(""))
											        			continue;
										        			if(taxDetail.containsKey(taxLevelName+"_INF")){
										        				double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
										        				interMediateTax =	prevVal+tax1;
										        				taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(interMediateTax));
										        			}else taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(tax1));
										        			// taxes already included in the infant fee are taken off its base fare
										        			if(chargeType.equalsIgnoreCase("IncludedTax")){
										        				double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
										        				double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
										        				taxDetail.put("INFT_INF", baseFareD - taxIncludedD);
										        			}
											        		
											        	}
											        }
										        }
												
												
												CallLog.info(10,log+"taxDetail===>"+taxDetail);
												List<FlightTaxBreakup> _adultFlightTaxBreakup = null;
												List<FlightTaxBreakup> _childFlightTaxBreakup = null;
												List<FlightTaxBreakup> _infantFlightTaxBreakup = null;

												FlightTaxBreakup flightTaxBreakup = null;
												flightFare = new FlightFare();
												
												Double baseFareAdtD = 0.0;
												Double baseFareChdD = 0.0;
												Double baseFareInfD = 0.0;
												double adultTax = 0,tATax=0,tCTax=0,tITax=0, bp, tt;
												
												if (!taxDetail.isEmpty()) {
													Set keySet1 = taxDetail.keySet();
													Iterator iterator1 = keySet1.iterator();
													String taxCodeName1 = null;
													double taxAmtValue1 = 0.0;
													_adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													_childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													_infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													while (iterator1.hasNext()) {

														taxCodeName1 = (String) iterator1.next();
														if (taxCodeName1.contains("_ADT")){
															if(taxCodeName1.equalsIgnoreCase("ADT_ADT")){
																taxAmtValue1 =Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString()))); 
																baseFareAdtD  = taxAmtValue1;
															}else{
																
																flightTaxBreakup = new FlightTaxBreakup();
																
																taxAmtValue1 =Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString()))); 
																
																tATax =tATax+taxAmtValue1;
																
																flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
																
																flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1 * currencyRate)));
																
																_adultFlightTaxBreakup.add(flightTaxBreakup);
															}
														}
														if (taxCodeName1.contains("_CHD")){
																
															if(taxCodeName1.equalsIgnoreCase("CHD_CHD")){
																taxAmtValue1 =Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString()))); 
																baseFareChdD  = taxAmtValue1;
															}else{
																
																flightTaxBreakup = new FlightTaxBreakup();
																
																taxAmtValue1 =Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString()))); 
																
																tCTax =tCTax+taxAmtValue1;
																
																flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
																
																flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1 * currencyRate)));
																
																_childFlightTaxBreakup.add(flightTaxBreakup);
															}
														}
														if (taxCodeName1.contains("_INF")){
															if(!taxCodeName1.contains("INFT_INF")){
																
																flightTaxBreakup = new FlightTaxBreakup();
																
																taxAmtValue1 =Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString()))); 
																
																tITax = tITax+taxAmtValue1;
																
																flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
																
																flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1	* currencyRate)));
																
																_infantFlightTaxBreakup.add(flightTaxBreakup);
															}else{
																taxAmtValue1 =Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString()))); 
																baseFareInfD = taxAmtValue1;
															}
														}
													}
													
													adultTax = Double.parseDouble(nf.format(tATax));
													double childTax;
													
													if(flightSearchRequestBean.getNoOfChilds()>0){
														
															childTax = Double.parseDouble(nf.format(tCTax));
														
														flightFare.setChildBaseFare(Double.parseDouble(nf.format(baseFareChdD * currencyRate)));
														flightFare.setChildTax(Double.parseDouble(nf.format(childTax * currencyRate)));
														
													}else {
														baseFareChdD = 0.0;
														childTax = 0.0;
													}
													 
													double infantTax;
													if(flightSearchRequestBean.getNoOfInfants()>0){
														
														infantTax = Double.parseDouble(nf.format(tITax));
														flightFare.setInfantBaseFare(Double.parseDouble(nf.format(baseFareInfD * currencyRate)));
														flightFare.setInfantTax(Double.parseDouble(nf.format(infantTax * currencyRate)));
													}else{
														baseFareInfD = 0.0;
														infantTax = 0.0;
													}
													
													bp = (baseFareAdtD * flightSearchRequestBean.getNoOfAdults())
														+ (baseFareChdD * flightSearchRequestBean.getNoOfChilds())
														+ (baseFareInfD * flightSearchRequestBean.getNoOfInfants());
													
													tt = ((adultTax * flightSearchRequestBean.getNoOfAdults()) + (childTax * flightSearchRequestBean
															.getNoOfChilds()))
															+ (infantTax * flightSearchRequestBean
																	.getNoOfInfants());
													
													flightFare.setFareType(adultFareBasisCode);
													flightFare.setFareTypeCode(fareBasis);
													flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
													flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
													flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
													flightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
													flightFare.setAdultTax(Double.parseDouble(nf.format(adultTax * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
													flightFare.setCabinClass("ECONOMY");
													flightFare.setFareClass(adultFareBasisCode);
													flightFare.setRefundableInfo(getRefundableInfo(productClass,fareClassOfService, fareBasis));
													flightFare.setPaxAdtTaxBreakup(_adultFlightTaxBreakup);
													flightFare.setPaxChdTaxBreakup(_childFlightTaxBreakup);
													flightFare.setPaxInfTaxBreakup(_infantFlightTaxBreakup);
													flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp * currencyRate)));
													flightFare.setTotalTax(Double.parseDouble(nf.format(tt * currencyRate)));

													flightFare.setFareSellKey(fareSellKey);

													flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
													flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
													flightFare.setActualTotalFare(Double.parseDouble(nf.format(bp+tt)));
													if(!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")){
														flightOption.setDomestic((flightSearchRequestBean
																.getDomOrInt()
																.equalsIgnoreCase(
																		"Domestic") ? true
																: false));
														flightOption.setOrigin(flightSearchRequestBean.getOrigin());
														flightOption.setDestination(flightSearchRequestBean
																.getDestination());

														flightOption.setLCCFlight(true);
														flightOption.setServiceVendor("Indigo");
														flightOption.setFlightlegs(flightLegT);
														flightOption.setTotalFare(Double.parseDouble(nf.format((bp+tt) *currencyRate)));
														flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
														flightOption.setFlightFare(flightFare);
														flightOption.setJourneySellKey(journeySellKey);
														flightOption.setConnecting(isConnecting);
														flightOption.setViaFlight(flightLegT.get(0).getTechnicalStopList()!=null ? true : false);
														if (flightLegT != null && !flightLegT.isEmpty()) {
															String legKey = "";
															for (int j = 0; j < flightLegT.size(); j++) {
																if (j > 0)
																	legKey += "_";
																legKey += flightLegT
																		.get(j)
																		.getOrigin()
																		+ "|"
																		+ flightLegT
																				.get(j)
																				.getDepDate()
																		+ "|"
																		+ flightLegT
																				.get(j)
																				.getCarrier()
																		+ "|"
																		+ flightLegT
																				.get(j)
																				.getFlightNumber().trim()
																		+ "|"
																		+ flightLegT
																				.get(j)
																				.getBookingClass()
																		+ "|"
																		+ productClass
																		+"|"
																		+ flightLegT
																		.get(j)
																		.getArrDate()
																+ "|"
																+ flightLegT
																		.get(j)
																		.getDestination()
																		;
															}
															CallLog.info(10,log+"Connecting legKey==>"+legKey);
															flightOption.setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
															flightOption.setNoOfConnectingPoints(flightLegT.size()-1);
															FlightLegs fgtf = flightLegT.get(0);
															FlightLegs fgtl = flightLegT.get(flightLegT.size()-1);
															flightOption.setTotalJourneyDuration((int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone()-
																	flightSearchRequestBean.getDestinationTimeZone())*60))+""); 	
															
														}
														flightOption.setNoOfTotalStops(flightLegT.size()-1);
														//bundledservice
														flightOption.setMarketingCarrier("6E");
														flightOption.setPlatingCarrier("6E");
														flightOption.setSearchPCCId(credentials.get("PccID"));
														flightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
														flightOption.setCurrencyRate(currencyRate);
														
														//baggage
														flightOption.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
														flightOption.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
														flightOption.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
														flightOption.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
														
														//included services
													flightOption.setIncludedServies(getincludeServiceBeanString("Regular Fare"));
													
													//bundled service name
													flightOption.setBundledServiceName("Regular Fare");
													
													//bundled service Id
													flightOption.setBundledServiceId("");
													
														onwardFlightOptions.add(flightOption);
														
														
													}
													
													if ( productClass.equalsIgnoreCase("J")){
													
													flightOptionFlexi.setSearchPCCId(credentials.get("PccID"));
													flightOptionFlexi.setDomestic((flightSearchRequestBean
															.getDomOrInt()
															.equalsIgnoreCase(
																	"Domestic") ? true
																	: false));
													flightOptionFlexi.setOrigin(flightSearchRequestBean.getOrigin());
													flightOptionFlexi.setDestination(flightSearchRequestBean
															.getDestination());

													flightOptionFlexi.setLCCFlight(true);
													flightOptionFlexi.setServiceVendor("Indigo");
													flightOptionFlexi.setFlightlegs(flightLegT);
													flightOptionFlexi.setTotalFare(Double.parseDouble(nf.format((bp+tt) *currencyRate)));
													flightOptionFlexi.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
													flightOptionFlexi.setFlightFare(flightFare);
													flightOptionFlexi.setJourneySellKey(journeySellKey);
													flightOptionFlexi.setConnecting(isConnecting);
													flightOptionFlexi.setViaFlight(flightLegT.get(0).getTechnicalStopList()!=null ? true : false);
													if (flightLegT != null && !flightLegT.isEmpty()) {
														String legKey = "";
														for (int j = 0; j < flightLegT.size(); j++) {
															if (j > 0)
																legKey += "_";
															legKey += flightLegT
																	.get(j)
																	.getOrigin()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getDepDate()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getCarrier()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getFlightNumber()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getBookingClass()
																	+ "|"
																	+ productClass
																	+"|"
																	+ flightLegT
																	.get(j)
																	.getArrDate()
															+ "|"
															+ flightLegT
																	.get(j)
																	.getDestination()
																	;
														}
														CallLog.info(10,log+"Connecting Flexi legKey==>"+legKey);
														flightOptionFlexi.setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
														flightOptionFlexi.setNoOfConnectingPoints(flightLegT.size()-1);
														FlightLegs fgtf = flightLegT.get(0);
														FlightLegs fgtl = flightLegT.get(flightLegT.size()-1);
														flightOptionFlexi.setTotalJourneyDuration((int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone()-
																flightSearchRequestBean.getDestinationTimeZone())*60))+""); 	
														
													}
													flightOptionFlexi.setNoOfTotalStops(flightLegT.size()-1);
													//bundledservice start
													flightOptionFlexi.setMarketingCarrier("6E");
													flightOptionFlexi.setPlatingCarrier("6E");
													flightOptionFlexi.setSearchPCCId(credentials.get("PccID"));
													flightOptionFlexi.setSupplierCurrency(credentials.get("supplierCurrency"));
													flightOptionFlexi.setCurrencyRate(currencyRate);
													
													//baggage
													flightOptionFlexi.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
													flightOptionFlexi.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
													flightOptionFlexi.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
													flightOptionFlexi.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
													//included services
													flightOptionFlexi.setIncludedServies(getincludeServiceBeanString("Flexible Fare"));
													
													//bundled service name
													flightOptionFlexi.setBundledServiceName("Flexible Fare");
													
													//bundled service Id
													flightOptionFlexi.setBundledServiceId("");
													
													onwardFlightOptions.add(flightOptionFlexi);
													
													}
													if ( productClass.equalsIgnoreCase("B")){
													
													flightOptionHB.setSearchPCCId(credentials.get("PccID"));
													flightOptionHB.setDomestic((flightSearchRequestBean
															.getDomOrInt()
															.equalsIgnoreCase(
																	"Domestic") ? true
																	: false));
													flightOptionHB.setOrigin(flightSearchRequestBean.getOrigin());
													flightOptionHB.setDestination(flightSearchRequestBean
															.getDestination());

													flightOptionHB.setLCCFlight(true);
													flightOptionHB.setServiceVendor("Indigo");
													flightOptionHB.setFlightlegs(flightLegT);
													flightOptionHB.setTotalFare(Double.parseDouble(nf.format((bp+tt) *currencyRate)));
													flightOptionHB.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
													flightOptionHB.setFlightFare(flightFare);
													flightOptionHB.setJourneySellKey(journeySellKey);
													flightOptionHB.setConnecting(isConnecting);
													flightOptionHB.setViaFlight(flightLegT.get(0).getTechnicalStopList()!=null ? true : false);
													if (flightLegT != null && !flightLegT.isEmpty()) {
														String legKey = "";
														for (int j = 0; j < flightLegT.size(); j++) {
															if (j > 0)
																legKey += "_";
															legKey += flightLegT
																	.get(j)
																	.getOrigin()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getDepDate()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getCarrier()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getFlightNumber()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getBookingClass()
																	+ "|"
																	+ productClass
																	+"|"
																	+ flightLegT
																	.get(j)
																	.getArrDate()
															+ "|"
															+ flightLegT
																	.get(j)
																	.getDestination()
																	;
														}
														CallLog.info(10,log+"Connecting HB legKey==>"+legKey);
														flightOptionHB.setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
														flightOptionHB.setNoOfConnectingPoints(flightLegT.size()-1);
														FlightLegs fgtf = flightLegT.get(0);
														FlightLegs fgtl = flightLegT.get(flightLegT.size()-1);
														flightOptionHB.setTotalJourneyDuration((int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone()-
																flightSearchRequestBean.getDestinationTimeZone())*60))+""); 	
														
													}
													flightOptionHB.setNoOfTotalStops(flightLegT.size()-1);
													//bundledservice start
													flightOptionHB.setMarketingCarrier("6E");
													flightOptionHB.setPlatingCarrier("6E");
													flightOptionHB.setSearchPCCId(credentials.get("PccID"));
													flightOptionHB.setSupplierCurrency(credentials.get("supplierCurrency"));
													flightOptionHB.setCurrencyRate(currencyRate);
													
													//baggage
													flightOptionHB.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
													flightOptionHB.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
													flightOptionHB.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
													flightOptionHB.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
													
													//included services
													flightOptionHB.setIncludedServies(getincludeServiceBeanString("Lite Fare"));
													
													//bundled service name
													flightOptionHB.setBundledServiceName("Lite Fare");
													
													//bundled service Id
													flightOptionHB.setBundledServiceId("");
													
													onwardFlightOptions.add(flightOptionHB);
													
													}
												}
											}catch (Exception e) {
												CallLog.info(10,log+"Exception inside PriceItineraryRequest[" + (i + 1) + "" + "] call" + " for JourneySell Key["
														+ journeySellKey + "]" + "     FareSell Key["
														+ fareSellKeyComb + "]");
											}
										}
									}
								
								}
						}
						else
							continue;
					}
					
					
				}catch (Exception e) {
					CallLog.error(10,log+"Exception inside parseMasterPricerAvailabiltyResponse in setting:" + e);
					onwardFlightOptions = null;
				}
			}
			
		}catch (Exception e) {
			CallLog.error(10,log+"Exception inside getConnectingFlightOption:" + e);
			onwardFlightOptions = null;
		}
		return onwardFlightOptions;
	}
}
