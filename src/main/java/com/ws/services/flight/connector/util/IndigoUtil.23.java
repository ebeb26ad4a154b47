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
import java.util.Collections;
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

    public List<FlightOption> getConnectingFlightOptionNew(FlightSearchResponseBean flightSearchResBean,
			Document fmptsRespJdoc, FlightSearchRequestBean flightSearchRequestBean, String tripType,
			Map<String, String> credentials, String signatureS,int trip) {

		String v4Upgrade =credentials.get("v4Upgrade").toString();
		boolean v4UpgradeFlag = v4Upgrade.equalsIgnoreCase("true") ?true :false;
		String log = "[IndigoUtil]getConnectingFlightOption>>";

		List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();

		List journeyList = null;
		List uniqueJourneyList=new ArrayList();
		List remainJourneyList=new ArrayList();
		Map<Integer,List> uniqueJourneyMap=new HashMap<Integer, List>();
		List flight;
		try {
			NumberFormat nf = new DecimalFormat("0.00");
			List<FlightLegs> flightLegT = null;
			FlightOption flightOption = null;
			FlightOption flightOptionHB = null;
			FlightOption flightOptionFlexi = null;
			FlightFare flightFare = null;
			double currencyRate = Double.parseDouble(credentials.get("currencyRate").toString());

			boolean noOfJourneyFound = true;
			try {
				JXPathContext root = JXPathContext.newContext(fmptsRespJdoc);

				// Checking NO of Journey >= 1
				journeyList = root.selectNodes("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket["+trip+"]/JourneyDateMarket/Journeys/Journey");
				CallLog.info(10,log + "Total Journey:" + journeyList.size());
				if (journeyList.size() <= 0) {
					noOfJourneyFound = false;
				}

			} catch (Exception e) {
				CallLog.info(10,log + "No Journey:" + e.getCause());
				noOfJourneyFound = false;
				onwardFlightOptions = null;
			}

			// Only when journeys were found
			if (noOfJourneyFound) {
				Element segmentElementAll = null;
				Element journeyElementt  = null;
				List connectingJouerneyList = new ArrayList();
				List segmentListt = null;
				Element segChildElement=null;
				String fno;
				if (journeyList != null && journeyList.size() > 0) {
					for (int i = 0; i < journeyList.size(); i++) {
						journeyElementt = (Element) journeyList.get(i);
						segmentElementAll = journeyElementt.getChild("Segments");
						segmentListt = segmentElementAll.getChildren("Segment");
							if (segmentListt != null && segmentListt.size() > 1) {
								connectingJouerneyList.add(journeyList.get(i));
							}
					}//Check for Flight Segments
					CallLog.info(10,log + "@@@@@@@Connecting Joureney List@@@@@ = " + connectingJouerneyList.size());
					if(connectingJouerneyList!=null && connectingJouerneyList.size()>0){
						flight=new ArrayList();
						List<String> tmpFlight=null;
						for(int j=0;j<connectingJouerneyList.size();j++){
							journeyElementt = (Element) connectingJouerneyList.get(j);
							segmentElementAll = journeyElementt.getChild("Segments");
							segmentListt = segmentElementAll.getChildren("Segment");	
							tmpFlight=new ArrayList();
							CallLog.info(10,log + "============================Journey============================== ");
							for(int k=0;k<segmentListt.size();k++){									
									segChildElement=(Element) segmentListt.get(k);
									fno = segChildElement.getChild("FlightDesignator").getChildText("FlightNumber");
									tmpFlight.add(fno);
							}
							if(j==0)
								uniqueJourneyList.add(connectingJouerneyList.get(j));
							else if (!Collections.disjoint(flight, tmpFlight))
								remainJourneyList.add(connectingJouerneyList.get(j));
							else
								uniqueJourneyList.add(connectingJouerneyList.get(j));
							flight.addAll(tmpFlight);
						}
						CallLog.info(10,log + "@@@@@@Unique Journey List = "+uniqueJourneyList.size() +"@@@@@@Reamain Journey List@@@@ = "+remainJourneyList.size());
						
						// Split the unique journeys into batches of five
						int size = 5;
						int counter = 0;
						for (int start = 0; start < uniqueJourneyList.size(); start += size) {
						    int end = Math.min(start + size, uniqueJourneyList.size());
						    List<String> sublist = uniqueJourneyList.subList(start, end);
						    uniqueJourneyMap.put(counter, sublist);
						    counter++;
							}
						}
				} //checking null and valid segment list			
				// Club and separate journeys
				try {
					Element rootElement = fmptsRespJdoc.getRootElement();
					Element childElement = null;
					Element subChildElement = null;
					List flightJourDateMarketList =  null;
					List childList = rootElement.getChildren();
					Iterator childIt = childList.iterator();
					childElement = (Element) childIt.next();
					
					String journeySellKey = "";
					Element journeyElement = null;
					Element segmentElement = null;
					Element segmentListElement = null;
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

					String fareSellKeyTemp;
					HashMap<String, String> fareSellKeyMap = new HashMap<String, String>();
					
					if (remainJourneyList != null && remainJourneyList.size() > 0) {
						for (int i = 0; i < remainJourneyList.size(); i++) {
							fareSellKeyMap = new HashMap<String, String>();
							flightOption = new FlightOption();
							flightOptionHB = new FlightOption();
							flightOptionFlexi = new FlightOption();
							flightLegT = new ArrayList<FlightLegs>();
							journeyElement = (Element) remainJourneyList.get(i);
							segmentElement = (Element) journeyElement.getChild("Segments");
							journeySellKey= journeyElement.getChild("JourneySellKey").getText();
							
							List segmentList = segmentElement.getChildren("Segment");
							boolean isConnecting = segmentList.size() > 1;
							StringBuilder totalStops = new StringBuilder();

							String fareSellKey = "";
							boolean isSegmentContinue = true;

							if (isConnecting) {
								flightLegT.addAll(addflightLegsNew(segmentElement, totalStops));
								String adultFareBasisCode = "";
								String fareBasis = "";
								String productClass = "";
								String fareClassOfService = "";

								// Collect All Fares from all Segment
								for (int s = 0; s < segmentList.size(); s++) {
									segmentListElement = (Element) segmentList.get(s);
									fareElement = (Element) segmentListElement.getChild("Fares");
									fareElementList = fareElement.getChildren("Fare");
									for (int f = 0; f < fareElementList.size(); f++) {
										fareChildElement = (Element) fareElementList.get(f);
										productClass = fareChildElement.getChild("ProductClass").getText();
										fareSellKeyTemp = fareChildElement.getChildText("FareSellKey");
										fareSellKeyMap.put(s + "_" + f, fareSellKeyTemp);
									}
								}// end of collect fargsSellKey from all segment & fares from all segment

								// Combined Fareses
								List fareSellKeyCombinedList = new ArrayList();
								for (int f = 0; f < fareElementList.size(); f++) {
									String fareSellKeyComb = "";
									for (int s = 0; s < segmentList.size(); s++) {
										fareSellKeyComb += fareSellKeyMap.get(s + "_" + f);
										if (s + 1 < segmentList.size()) {
											fareSellKeyComb += "^";
										}
									}
									fareSellKeyCombinedList.add(fareSellKeyComb);
								}

								for (int f = 0; f < fareSellKeyCombinedList.size(); f++) {
									String fareSellKeyComb = (String) fareSellKeyCombinedList.get(f);
									CallLog.info(10,"journeySellKey:" + journeySellKey);
									CallLog.info(10,"fareSellKeyComb:" + fareSellKeyComb);
									String priceItineraryReq = "";
									if(v4UpgradeFlag){
										priceItineraryReq = getItineraryTaxDataBySellKey_V4(credentials,
												 signatureS, flightSearchRequestBean,
												flightLegT, true, journeySellKey, fareSellKeyComb);
										}else{
											priceItineraryReq = getItineraryTaxDataBySellKey(credentials,
											 signatureS, flightSearchRequestBean,
											flightLegT, true, journeySellKey, fareSellKeyComb);
										}
									soapCommunicator = new SOAPCommunicator();
									CallLog.info(10,log + "<------------------------------------------------------------>");
									CallLog.info(10,log + "<----------3_" + (i + 1) + "_" + (f + 1) + "_PriceItineraryBy REQ---------->");
									CallLog.info(10,log + "<------------------------------------------------------------>");
									CallLog.info(10,log + "------------------------------------------------------------");
									CallLog.logXml(10,"3_" + (i + 1) + "_" + (f + 1) + "_PriceItineraryBy", priceItineraryReq, "");

									String bookingEndpointURL = (String) credentials.get("booking_endpoint_URL");

									String indigoPriceItineraryResponseXml = "";

									if (priceItineraryReq != null && !priceItineraryReq.isEmpty()) {
										String soapActionUri = credentials.get("priceItinerary_action");

										CallLog.info(10,log + "URL = " + bookingEndpointURL + "  uri = " + soapActionUri);
										try {
											long startTime = System.currentTimeMillis();
											indigoPriceItineraryResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(
													bookingEndpointURL, soapActionUri, priceItineraryReq, 10);

											
											long endTime = System.currentTimeMillis();
											long timeTaken = endTime - startTime;
											CallLog.info(100,"[INDIGO][Connecting Single PriseItinerary][" +flightSearchRequestBean.getOrigin()+ " To "+ flightSearchRequestBean.getDestination()
											+ "][" +flightSearchRequestBean.getTripType() + "]" + "Service>>" + timeTaken);
											
											CallLog.info(10,log
													+ "<------------------------------------------------------------>");
											CallLog.info(10,log + "<----------3_" + (i + 1) + "_" + (f + 1) + "_PriceItineraryBy RES---------->");
											CallLog.info(10,log
													+ "<------------------------------------------------------------>");
											CallLog.info(10,log
													+ "------------------------------------------------------------");
											CallLog.logXml(10,"3_" + (i + 1) + "_" + (f + 1) + "_PriceItineraryByReply",
													indigoPriceItineraryResponseXml, "");

											CallLog.info(10,log + "<--------------------------------------->");
										} catch (Exception e) {
											CallLog.error(10,log + "Exception in PriceItineraryByReply: = " + e);
											CallLog.printStackTrace(10, e);
											onwardFlightOptions = null;
										}
										if (indigoPriceItineraryResponseXml != null
												&& !indigoPriceItineraryResponseXml.isEmpty()) {
											Document parseItineraryRespDocument = ParamMappingUtil
													.parseXML(indigoPriceItineraryResponseXml);
											JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);

											HashMap taxDetail = new HashMap();
											String taxLevelName;
											double interMediateTax = 0;
											try {
												//All fare
												List fareList = root.selectNodes("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare");										
												fareElement = (Element) fareList.get(0);
												fareBasis = fareElement.getChildText("FareBasisCode");
												adultFareBasisCode = fareBasis.substring(0, 1);
												productClass = fareElement.getChildText("ProductClass");
												fareClassOfService = fareElement.getChildText("FareClassOfService");

												fareSellKey = fareElement.getChildText("FareSellKey");
												fareSellKey = fareSellKeyComb;		

												// Adult Fares
												Iterator serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
												while (serviceChargesADTI.hasNext()) {
													Pointer servPointer = (Pointer) serviceChargesADTI.next();
													Element servE = (Element) servPointer.getNode();
													for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
														List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
														Element bookingServcChargeE = ((Element) bookingServcChargeL.get(b));
														double tax = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
														taxLevelName = ((bookingServcChargeE.getChildText("ChargeCode") != null) && (!bookingServcChargeE.getChildText("ChargeCode").isEmpty())) ? bookingServcChargeE.getChildText("ChargeCode") : "ADT";
														if ((taxLevelName != null) && (!taxLevelName.equals(""))) {
															if (taxDetail.containsKey(new StringBuilder(taxLevelName).append("_ADT").toString())) {
																double prevVal = Double.parseDouble(taxDetail.get(new StringBuilder(taxLevelName).append("_ADT").toString()).toString());
																interMediateTax = prevVal + tax;
																taxDetail.put(new StringBuilder(taxLevelName).append("_ADT").toString(), roundTwoDecimals(interMediateTax));
															} else {
																taxDetail.put(new StringBuilder(taxLevelName).append("_ADT").toString(), roundTwoDecimals(tax));
															}
														}
													}

												}
												//CHD
												if(flightSearchRequestBean.getNoOfChilds() >0){
													Iterator serviceChargesCHDI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
													while (serviceChargesCHDI.hasNext()) {
														Pointer servPointer = (Pointer) serviceChargesCHDI.next();
														Element servE = (Element) servPointer.getNode();
														for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
															List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
															Element bookingServcChargeE = ((Element) bookingServcChargeL.get(b));
															double tax = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
															taxLevelName = ((bookingServcChargeE.getChildText("ChargeCode") != null) && (!bookingServcChargeE.getChildText("ChargeCode").isEmpty())) ? bookingServcChargeE.getChildText("ChargeCode") : "CHD";															
															if ((taxLevelName != null) && (!taxLevelName.equals(""))) {
																if (taxDetail.containsKey(new StringBuilder(taxLevelName).append("_CHD").toString())) {
																	double prevVal = Double.parseDouble(taxDetail.get(new StringBuilder(taxLevelName).append("_CHD").toString()).toString());
																	interMediateTax = prevVal + tax;
																	taxDetail.put(new StringBuilder(taxLevelName).append("_CHD").toString(), roundTwoDecimals(interMediateTax));
																} else {
																	taxDetail.put(new StringBuilder(taxLevelName).append("_CHD").toString(), roundTwoDecimals(tax));
																}
															}

														}

													}	
												}
												//INF
												if(flightSearchRequestBean.getNoOfInfants() > 0){
													Iterator serviceChargesINFTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges");
													while (serviceChargesINFTI.hasNext()) {
														Pointer servPointer = (Pointer) serviceChargesINFTI.next();
														Element servE = (Element) servPointer.getNode();
														for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
															List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
															Element bookingServcChargeE = ((Element) bookingServcChargeL.get(b));
															 double tax = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));															
															taxLevelName = ((bookingServcChargeE.getChildText("ChargeCode") != null) && (!bookingServcChargeE.getChildText("ChargeCode").isEmpty())) ? bookingServcChargeE.getChildText("ChargeCode") : "INFT";
															String chargeType =((bookingServcChargeE.getChildText("ChargeCode") != null)) ? bookingServcChargeE.getChildText("ChargeType") : "";
															if ((taxLevelName != null) && (!taxLevelName.equals(""))) {
																if (taxDetail.containsKey(new StringBuilder(taxLevelName).append("_INF").toString())) {
																	double prevVal = Double.parseDouble(taxDetail.get(new StringBuilder(taxLevelName).append("_INF").toString()).toString());
																	interMediateTax = prevVal + tax;
																	taxDetail.put(new StringBuilder(taxLevelName).append("_INF").toString(), roundTwoDecimals(interMediateTax));
																} else {
																	taxDetail.put(new StringBuilder(taxLevelName).append("_INF").toString(), roundTwoDecimals(tax));
																}
																// Included taxes are taken out of the infant base fare
																if (chargeType.equalsIgnoreCase("IncludedTax")) {
																	double baseFareD=Double.parseDouble(taxDetail.get("INFT_INF").toString());
																	double taxIncludedD= Double.parseDouble(taxDetail.get(new StringBuilder(taxLevelName).append("_INF").toString()).toString());
																	taxDetail.put("INFT_INF",baseFareD-taxIncludedD);
																}
															}
														}

													}	
												}
												CallLog.info(10,log + "taxDetail===>" + taxDetail);
												
												List<FlightTaxBreakup> adultFlightTaxBreakup = null;
												List<FlightTaxBreakup> childFlightTaxBreakup = null;
												List<FlightTaxBreakup> infantFlightTaxBreakup = null;
												
												flightFare = new FlightFare();
												Double baseFareAdtD = 0.0d;
												Double baseFareChdD = 0.0d;
												Double baseFareInfD = 0.0d;

												double adultTax = 0;
												double tATax = 0;										
												double tCTax = 0;										
												double tITax = 0;										

												if (!taxDetail.isEmpty()) {
													Set keySet = taxDetail.keySet();
													Iterator iterator = keySet.iterator();
													String taxCodeName = null;
													double taxAmtValue = 0.0d;
													adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													FlightTaxBreakup flightTaxBreakup = null;

													while (iterator.hasNext()) {
														taxCodeName = (String) iterator.next();	
														// ADT
														if (taxCodeName.contains("_ADT")) {
															if(taxCodeName.equalsIgnoreCase("ADT_ADT")){
																taxAmtValue = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName).toString())));
																baseFareAdtD = taxAmtValue;													
															}else{
																flightTaxBreakup = new FlightTaxBreakup();
																taxAmtValue = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName).toString())));
																tATax += taxAmtValue;
																flightTaxBreakup.setTaxCode(taxCodeName.split("_ADT")[0]);
																flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue * currencyRate)));
																adultFlightTaxBreakup.add(flightTaxBreakup);
															}
														}
														// CHD
														if (taxCodeName.contains("_CHD")) {
															if(taxCodeName.equalsIgnoreCase("CHD_CHD")){
																taxAmtValue = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName).toString())));
																baseFareChdD = taxAmtValue;													
															}else{
																flightTaxBreakup = new FlightTaxBreakup();
																taxAmtValue = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName).toString())));
																tCTax += taxAmtValue;
																flightTaxBreakup.setTaxCode(taxCodeName.split("_CHD")[0]);
																flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue * currencyRate)));
																childFlightTaxBreakup.add(flightTaxBreakup);
															}
														}
														// INFT
														if (taxCodeName.contains("_INF")) {
															if(!taxCodeName.contains("INFT_INF")){
																flightTaxBreakup = new FlightTaxBreakup();
																taxAmtValue = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName).toString())));
																tITax += taxAmtValue;
																flightTaxBreakup.setTaxCode(taxCodeName.split("_INF")[0]);
																flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue * currencyRate)));
																infantFlightTaxBreakup.add(flightTaxBreakup);
															}else{
																taxAmtValue = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName).toString())));
																baseFareInfD = taxAmtValue;   //INF
															}
														}
													}
													//ADT
													adultTax = Double.parseDouble(nf.format(tATax));
													//CHD
													double childTax ;
													double infantTax;
													if(flightSearchRequestBean.getNoOfChilds() >0){
														childTax = Double.parseDouble(nf.format(tCTax));
														flightFare.setChildBaseFare(Double.parseDouble(nf.format(baseFareChdD * flightSearchRequestBean.getNoOfChilds() * currencyRate)));
														flightFare.setChildTax(Double.parseDouble(nf.format(childTax * flightSearchRequestBean.getNoOfChilds() * currencyRate)));
													}else{
														childTax = 0.0d;
														baseFareChdD = 0.0d;
													}
													//INF
													if(flightSearchRequestBean.getNoOfInfants() > 0){
														infantTax = Double.parseDouble(nf.format(tITax));
														flightFare.setInfantBaseFare(Double.parseDouble(nf.format(baseFareInfD * flightSearchRequestBean.getNoOfInfants()* currencyRate)));	
														flightFare.setInfantTax(Double.parseDouble(nf.format(infantTax * flightSearchRequestBean.getNoOfInfants() * currencyRate )));
													}else{
														infantTax = 0.0d;
														baseFareInfD = 0.0d;
													}

													double bp = (baseFareAdtD * flightSearchRequestBean.getNoOfAdults()
													+ baseFareChdD * flightSearchRequestBean
													.getNoOfChilds() + baseFareInfD*flightSearchRequestBean.getNoOfInfants());
													double tt = (adultTax * flightSearchRequestBean.getNoOfAdults()+childTax*flightSearchRequestBean.getNoOfChilds()+infantTax*flightSearchRequestBean.getNoOfInfants());
												    flightFare.setFareType(adultFareBasisCode);
												    flightFare.setFareTypeCode(fareBasis);
												    flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
												    flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
												    flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
												    
												    flightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD *flightSearchRequestBean.getNoOfAdults() * currencyRate)));
												    flightFare.setAdultTax(Double.parseDouble(nf.format(adultTax * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
												    
												    flightFare.setCabinClass("ECONOMY");
												    flightFare.setFareClass(adultFareBasisCode);
												    flightFare.setRefundableInfo(getRefundableInfo(productClass, fareClassOfService, fareBasis));
												    flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
													flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
													flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
													flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp * currencyRate)));
												    flightFare.setTotalTax(Double.parseDouble(nf.format(tt * currencyRate)));
													flightFare.setFareSellKey(fareSellKey);
												    flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
												    flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
												    flightFare.setActualTotalFare(Double.parseDouble(nf.format((bp + tt))));
												   												    
												    if(!(productClass.equalsIgnoreCase("B") || productClass.equalsIgnoreCase("J"))){
												   //Set Regular Fare Options               			                    
													flightOption.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic"));
		       					               		flightOption.setOrigin(flightSearchRequestBean.getOrigin());
		       					               		flightOption.setDestination(flightSearchRequestBean.getDestination());
		       					               		flightOption.setLCCFlight(true);
		       					               		flightOption.setServiceVendor("Indigo");
		       					               		flightOption.setFlightlegs(flightLegT);
		       					               		flightOption.setTotalFare(Double.parseDouble(nf.format((bp + tt)*currencyRate)));
		       					               		flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
		       					               		flightOption.setFlightFare(flightFare);
		       					               		flightOption.setJourneySellKey(journeySellKey);	
		       					               		flightOption.setConnecting(isConnecting);
		       					               		flightOption.setViaFlight((flightLegT.get(0).getTechnicalStopList() != null));
		       					               		
		       					               		if (flightLegT != null && !flightLegT.isEmpty()) {
		    								    	    String 	legKey = "";
		    								    	    for(int j=0;j<flightLegT.size();j++){
		    								    	    	if(j > 0)
		    								    	    	    legKey = legKey + "_";
		    								    	    	legKey = legKey + flightLegT.get(j).getOrigin() + "|"
		    								    	    			+ flightLegT.get(j).getDepDate() + "|"
		    								    	    			+ flightLegT.get(j).getCarrier() + "|"
		    								    	    			+ flightLegT.get(j).getFlightNumber().trim()+ "|"
		    								    	    			+ flightLegT.get(j).getBookingClass() + "|"
		    								    	    			+ productClass + "|"
		    								    	    			+ flightLegT.get(j).getArrDate() + "|"
		    								    	    			+ flightLegT.get(j).getDestination();
		    								    	    }
		    								    	    CallLog.info(10,log + "Connecting legKey==>"+legKey);
		    								    	    flightOption.setFlightOptionKey(flightSearchRequestBean.getTripType()+"|"+legKey);
		    								    	} 
		       					               if(flightLegT!=null && !flightLegT.isEmpty()){
				               					   flightOption.setNoOfConnectingPoints((flightLegT.size()-1));
		 		           					    FlightLegs fgtf =  flightLegT.get(0);
		 		        					    FlightLegs fgtl =  flightLegT.get(flightLegT.size()-1);
	       					               	flightOption.setTotalJourneyDuration(String.valueOf((int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone()- flightSearchRequestBean.getDestinationTimeZone())*60.0))));
	       					               	}
		       					               flightOption.setNoOfTotalStops((flightLegT.size())-1);
		       					               flightOption.setMarketingCarrier("6E");
		       					               flightOption.setPlatingCarrier("6E");
		       					               flightOption.setSearchPCCId(credentials.get("PccID"));
		       					               flightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
		       					               flightOption.setCurrencyRate(currencyRate);
		       					               flightOption.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
		       					               flightOption.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
		       					               flightOption.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
		    								    	flightOption.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
		    								    	flightOption.setIncludedServies(this.getincludeServiceBeanString("Regular Fare"));
	    					               			flightOption.setBundledServiceName("Regular Fare");     
	    										    flightOption.setBundledServiceId("");
	    										    onwardFlightOptions.add(flightOption);
												   }
												    
												    //Flexi Fare if available
												    if(productClass.equalsIgnoreCase("J")) {
												    	flightOptionFlexi.setSearchPCCId(credentials.get("PccID"));
														flightOptionFlexi.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic"));
			       					               		flightOptionFlexi.setOrigin(flightSearchRequestBean.getOrigin());
			       					               		flightOptionFlexi.setDestination(flightSearchRequestBean.getDestination());
			       					               		flightOptionFlexi.setLCCFlight(true);
			       					               		flightOptionFlexi.setServiceVendor("Indigo");
			       					               		flightOptionFlexi.setFlightlegs(flightLegT); 
			       					               		flightOptionFlexi.setTotalFare(Double.parseDouble(nf.format((bp + tt)*currencyRate)));
			       					               		flightOptionFlexi.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
			       					               		flightOptionFlexi.setFlightFare(flightFare);
			       					               		flightOptionFlexi.setJourneySellKey(journeySellKey);	
			       					               		flightOptionFlexi.setConnecting(isConnecting);
			       					               		flightOptionFlexi.setViaFlight((flightLegT.get(0).getTechnicalStopList() != null));
												         if (flightLegT != null && !flightLegT.isEmpty()) {
							    								    	    String 	legKey = "";
							    								    	    for(int j=0;j<flightLegT.size();j++){
							    								    	    	if(j > 0)
							    								    	    	    legKey = legKey + "_";
							    								    	    	legKey = legKey + flightLegT.get(j).getOrigin() + "|"
							    								    	    			+ flightLegT.get(j).getDepDate() + "|"
							    								    	    			+ flightLegT.get(j).getCarrier() + "|"
							    								    	    			+ flightLegT.get(j).getFlightNumber()+ "|"
							    								    	    			+ flightLegT.get(j).getBookingClass() + "|"
							    								    	    			+ productClass + "|"
							    								    	    			+ flightLegT.get(j).getArrDate() + "|"
							    								    	    			+ flightLegT.get(j).getDestination();
							    								    	    }
							    								    	    CallLog.info(10,log + "Connecting Flexi legKey==>"+legKey);
							    								    	    flightOptionFlexi.setFlightOptionKey(flightSearchRequestBean.getTripType()+"|"+legKey);
							    								    	} 
			       					               		if(flightLegT!=null && !flightLegT.isEmpty()){
				       				            		flightOptionFlexi.setNoOfConnectingPoints((flightLegT.size() - 1));
				    					         		    FlightLegs fgtf =  flightLegT.get(0);
				    					        	        FlightLegs fgtl =  flightLegT.get(flightLegT.size()-1);
				    					        	        flightOptionFlexi.setTotalJourneyDuration(String.valueOf((int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone()- flightSearchRequestBean.getDestinationTimeZone())*60.0))));

				    					         		    } 
			       					               		flightOptionFlexi.setNoOfTotalStops((flightLegT.size() -1 ));
			       					               		flightOptionFlexi.setMarketingCarrier("6E");
			       					               		flightOptionFlexi.setPlatingCarrier("6E");
			       					               		flightOptionFlexi.setSearchPCCId(credentials.get("PccID"));
			       					               		flightOptionFlexi.setSupplierCurrency(credentials.get("supplierCurrency"));
			       					               		flightOptionFlexi.setCurrencyRate(currencyRate);
			       					               		flightOptionFlexi.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
			       					               		flightOptionFlexi.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
			       					               		flightOptionFlexi.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
			    								    	    flightOptionFlexi.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
			    								    	    flightOptionFlexi.setIncludedServies(this.getincludeServiceBeanString("Flexible Fare"));
			    								    	    flightOptionFlexi.setBundledServiceName("Flexible Fare");     
			    								    	    flightOptionFlexi.setBundledServiceId("");	   
			    									    onwardFlightOptions.add(flightOptionFlexi);	
			       					               	        
											    	}
												     //Lite Fare if available
												    if(productClass.equalsIgnoreCase("B")) {
												    	flightOptionHB.setSearchPCCId(credentials.get("PccID"));
														flightOptionHB.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic"));
			       					               		flightOptionHB.setOrigin(flightSearchRequestBean.getOrigin());
			       					               		flightOptionHB.setDestination(flightSearchRequestBean.getDestination());
			       					               		flightOptionHB.setLCCFlight(true);
			       					               		flightOptionHB.setServiceVendor("Indigo");
			       					               		flightOptionHB.setFlightlegs(flightLegT); 
			       					               		flightOptionHB.setTotalFare(Double.parseDouble(nf.format((bp + tt)*currencyRate)));
			       					               		flightOptionHB.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
			       					               		flightOptionHB.setFlightFare(flightFare);
			       					               		flightOptionHB.setJourneySellKey(journeySellKey);	
			       					               		flightOptionHB.setConnecting(isConnecting);
			       					               		flightOptionHB.setViaFlight((flightLegT.get(0).getTechnicalStopList() != null));
												         if (flightLegT != null && !flightLegT.isEmpty()) {
							    								    	    String 	legKey = "";
							    								    	    for(int j=0;j<flightLegT.size();j++){
							    								    	    	if(j > 0)
							    								    	    	    legKey = legKey + "_";
							    								    	    	legKey = legKey + flightLegT.get(j).getOrigin() + "|"
							    								    	    			+ flightLegT.get(j).getDepDate() + "|"
							    								    	    			+ flightLegT.get(j).getCarrier() + "|"
							    								    	    			+ flightLegT.get(j).getFlightNumber()+ "|"
							    								    	    			+ flightLegT.get(j).getBookingClass() + "|"
							    								    	    			+ productClass + "|"
							    								    	    			+ flightLegT.get(j).getArrDate() + "|"
							    								    	    			+ flightLegT.get(j).getDestination();
							    								    	    }
							    								    	    CallLog.info(10,log + "Connecting HB legKey==>"+legKey);
							    								    	    flightOptionHB.setFlightOptionKey(flightSearchRequestBean.getTripType()+"|"+legKey);
							    								    	} 
			       					               		if(flightLegT!=null && !flightLegT.isEmpty()){
				       				            		flightOptionHB.setNoOfConnectingPoints((flightLegT.size() - 1));
				    					         		    FlightLegs fgtf =  flightLegT.get(0);
				    					        	        FlightLegs fgtl =  flightLegT.get(flightLegT.size()-1);
				    					        	        flightOptionHB.setTotalJourneyDuration(String.valueOf((int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone()- flightSearchRequestBean.getDestinationTimeZone())*60.0))));

				    					         		    } 
			       					               		flightOptionHB.setNoOfTotalStops((flightLegT.size() - 1));
			       					               		flightOptionHB.setMarketingCarrier("6E");
			       					               		flightOptionHB.setPlatingCarrier("6E");
			       					               		flightOptionHB.setSearchPCCId(credentials.get("PccID"));
			       					               		flightOptionHB.setSupplierCurrency(credentials.get("supplierCurrency"));
			       					               		flightOptionHB.setCurrencyRate(currencyRate);
			       					               		flightOptionHB.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
			       					               		flightOptionHB.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
			       					               		flightOptionHB.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
			    								    	flightOptionHB.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
			    								    	flightOptionHB.setIncludedServies(this.getincludeServiceBeanString("Lite Fare"));
			    								    	flightOptionHB.setBundledServiceName("Lite Fare");     
			    								    	flightOptionHB.setBundledServiceId("");	    								    	
			    									      onwardFlightOptions.add(flightOptionHB); 	
			       					               	        
											    	 }											    
									}
												} catch (Exception e) {
													CallLog.info(10,log + "Exception inside PriceItineraryRequest[" + (i + 1)+ "] call for JourneySell Key[" + journeySellKey+ "]" + "     FareSell Key[" + fareSellKeyComb + "]" );
												}
										}

									} //For itenary trip tax calc end
								} //END FareSellKey Combination

							}//connecting flight list

						}// END EACH JOURNEY

					} //remaining journey list
					//Club Journey List and Find Tax
					if(uniqueJourneyList!=null && uniqueJourneyList.size()>0){
						List clubjourneyList=null;
						String priceItineraryReq="";
						Map<String,Map<String,String>> dataMap=null;
						int c=0,m=0;
						for (Map.Entry<Integer, List> entry : uniqueJourneyMap.entrySet()) {
							c++;
							clubjourneyList=entry.getValue();
							dataMap=getAllFaresByJourneySellKeyFromMapByConnecting(clubjourneyList,fmptsRespJdoc);
							 m=0;
							if(dataMap.size() >0){
								for(Map.Entry<String, Map<String,String>> entryMap:dataMap.entrySet()){
									m++;
								
		     							if(v4UpgradeFlag){
			     							priceItineraryReq = getItineraryTaxDataBySellKeyConnecting_V4(credentials,
			     									 signatureS, flightSearchRequestBean,
			     									flightLegT, true, entryMap.getValue());
			     						}else{
			     								priceItineraryReq =getItineraryTaxDataBySellKeyConnecting(credentials, signatureS, flightSearchRequestBean,flightLegT, true,entryMap.getValue()); 
			     								
			     						}
									String bookingEndpointURL = (String) credentials.get("booking_endpoint_URL");
									String indigoPriceItineraryResponseXml="";
									if(trip==1){
										CallLog.logXml(10,c +"_"+m+"onewayConnectingflightItinaryBy"+entryMap.getKey(), priceItineraryReq, "");
										}
									else{
										CallLog.logXml(10,c +"_"+m+"ReturnConnectingflightItinaryBy"+entryMap.getKey(), priceItineraryReq, "");
										}
									if (priceItineraryReq != null && !priceItineraryReq.isEmpty()) {
										String soapActionUri = credentials.get("priceItinerary_action");
										CallLog.info(10, log + "URL = " + bookingEndpointURL + "  uri = " + soapActionUri);
										try {
											long startTime = System.currentTimeMillis();
											indigoPriceItineraryResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(bookingEndpointURL,
													soapActionUri, priceItineraryReq, 10);
											long endTime = System.currentTimeMillis();
											long timeTaken = endTime - startTime;
											CallLog.info(100,"[INDIGO][Connecting Single PriseItinerary][" +flightSearchRequestBean.getOrigin()+ " To "+ flightSearchRequestBean.getDestination()
											+ "][" +flightSearchRequestBean.getTripType() + "]" + "Service>>" + timeTaken);
											if(trip==1){
												CallLog.logXml(10, c +"_"+m+"onewayConnectingflightItinaryBy"+entryMap.getKey()+"Reply", indigoPriceItineraryResponseXml, "");
												}
											else{
												CallLog.logXml(10, c+"_"+m+"ReturnConnectingflightItinaryBy"+entryMap.getKey()+"Reply", indigoPriceItineraryResponseXml, "");
											}
											Document parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
											JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
	     										try {
	     											List priceItiJourneyList = root.selectNodes("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey");

	     											for (int j = 0; j < priceItiJourneyList.size(); j++) {
	     												 journeyElement = (Element) priceItiJourneyList.get(j);
	     												 segmentElement = (Element) journeyElement.getChild("Segments");
	     												 journeySellKey= journeyElement.getChild("JourneySellKey").getText();

	     												List segmentList = segmentElement.getChildren("Segment");

	     												if (segmentList.size() != 0) {
		     												flightLegT = new ArrayList<FlightLegs>();
		     												StringBuilder totalStops= new StringBuilder();
		     													flightLegT.addAll(addflightLegsNew(segmentElement,totalStops));
		     												
		     												FlightOption flightOptionconnect=new FlightOption();
		     												
		     												flightOptionconnect = getFlightOption(flightLegT, journeyElement, root, flightSearchRequestBean, credentials);
		     												onwardFlightOptions.add(flightOptionconnect);
		     												if(trip==1)
		     													CallLog.info(10, log+entryMap.getKey()+"onwardFlightOptions:>>"+onwardFlightOptions.size());
		     												else
		     													CallLog.info(10, log+entryMap.getKey()+"ReturnFlightOptions:>>"+onwardFlightOptions.size());
	     												}	
	     											}// END EACH JOURNEY


	     										} catch (Exception e) {
	     											 CallLog.error(10, log + entryMap.getKey()+"Exception in Itinary = " + e);
	     										}
										} catch (Exception e) {
											CallLog.error(10, log + "Exception in "+entryMap.getKey()+" PriceItineraryByReply: = " + e);
											CallLog.printStackTrace(10, e);
											onwardFlightOptions = null;
										}
									}// IF PRICING REQ
								}
							}
						}// Map iteration

					}//Mapping
				} catch (Exception e) {
					CallLog.error(10, log + "Exception inside parseMasterPricerAvailabiltyResponse in setting:" + e);
					onwardFlightOptions = null;
				}
				return onwardFlightOptions;
			}

		} catch (Exception e) {
			CallLog.error(10, log + "Exception inside getConnectingFlightOption:" + e);
			onwardFlightOptions = null;
		}
		return onwardFlightOptions;
	}	
}
