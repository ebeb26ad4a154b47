package com.ws.services.flight.connector.util;
import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.BundledServiceOptionBean;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.util.CallLog;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.xml.sax.SAXException;

/**
 * Parses an Air Arabia OTA availability response for a round trip, prices each itinerary with a
 * separate getPrice call, and appends one base option plus one option per matching bundle pair to
 * responseBean. Nothing is added to responseBean until the very end, so any exception raised while
 * parsing leaves it unchanged apart from what the currency-mismatch branch writes.
 */
public class AirArbiaResponseUtil
{

	public String className = "[AirArbiaResponseUtil]" ;
	
	//For Round Trip Information
	
	public FlightSearchResponseBean parseRoundTripFlightAvailabilityResponse1(String responseXML, RetrieveFareQuoteRequestBean requestBean, FlightSearchRequestBean searchRequestBean, FlightSearchResponseBean responseBean, int trip, HashMap<String, String> airArabiaCredentials, String jSessionId)throws JDOMException, SAXException, IOException
	{		
		
		try
		{
			int noOfAdt=	searchRequestBean.getNoOfAdults();
			int noOfChd=	searchRequestBean.getNoOfChilds();
			int noOfInf=	searchRequestBean.getNoOfInfants();
			String agencyCurrency=	searchRequestBean.getPreferedCurrency();
			FlightOption onwardFlightOption = null;
			FlightOption returnFlightOption = null;
			AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
			DecimalFormat df2 = new DecimalFormat("#.00"); 
			Namespace ns3=null;
			Namespace ns4=null;
			
			String supplierCurrency = airArabiaCredentials.get("currency");
			// Throws if "currencyRate" is missing or not numeric. The outer catch then logs it and
			// returns responseBean untouched.
			double currencyRate=Double.parseDouble(airArabiaCredentials.get("currencyRate"));

			Document airArbiaDocument = ParamMappingUtil.parseXML(responseXML);
			Element rootEle =airArbiaDocument.getRootElement();
			
			Namespace ns1=Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns2=Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			Element subEle=rootEle.getChild("Body",rootEle.getNamespace());
			subEle=subEle.getChild("OTA_AirAvailRS",ns2);

			List<Element> originDestinationInformationList=subEle.getChildren("OriginDestinationInformation",ns2);
			
			List<RoundTripFlightOption> roundTripFlightOptionList = new ArrayList<RoundTripFlightOption> ();
			RoundTripFlightOption roundTripFlightOption = null;
			List<Element> pricedItineraryList = null;
			String finalFare=null;
			String finalBaseFare=null;
			String priceResponseXmlForRound=null;
			
			IndigoUtil indigoUtil = new IndigoUtil();
			
			// Each OriginDestinationInformation block is priced on its own, so one SOAP round trip
			// is made per block.
			for(int v=0;v<originDestinationInformationList.size();v++)
			{
				Element originDestinationOptionsEleT=originDestinationInformationList.get(v);
				
				AirArbiaRequestUtil airArbiaRequestUtil = new AirArbiaRequestUtil();
				// EchoToken and TransactionIdentifier from the availability response are passed on
				// so the price call continues the same supplier transaction.
				String priceRequestXml = airArbiaRequestUtil.preparePriceRequestXmlByFlightForRoundTrip(searchRequestBean, originDestinationOptionsEleT, subEle.getAttributeValue("EchoToken"), subEle.getAttributeValue("TransactionIdentifier"), airArabiaCredentials,"", "", "");
				CallLog.logXml(9, "Round_AirPriceRQ", priceRequestXml, "");
				
				Element subElePrice=null;
				if(priceRequestXml != null && !"".equals(priceRequestXml))
				{
					SOAPCommunicator soapCommunicator = new SOAPCommunicator();
					// The session id is forwarded only when present, which keeps the price call in
					// the same HTTP session as the availability call.
					if (jSessionId != null && !jSessionId.isEmpty()) {
						soapCommunicator.setjSessionId( jSessionId);
					}
					long startTime = System.currentTimeMillis();
					priceResponseXmlForRound = soapCommunicator.invokeHTTPWebService3(airArabiaCredentials.get("request_url") , "getPrice", priceRequestXml);
					long endTime = System.currentTimeMillis();
					long timeTaken = endTime-startTime;
					
					//for logging

					CallLog.logXml(9, "Round_AirPriceRS", priceResponseXmlForRound, "");
					Document airArbiaFairDocument = ParamMappingUtil.parseXML(priceResponseXmlForRound);
					
					Element rootFairEle =airArbiaFairDocument.getRootElement();
				
					ns3=Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
					ns4=Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
					subElePrice=rootFairEle.getChild("Body",rootFairEle.getNamespace());
					subElePrice=subElePrice.getChild("OTA_AirPriceRS",ns4);

					List<Element>pricedItinerariesList=subElePrice.getChildren("PricedItineraries",ns4);
					// Only the PricedItinerary children of the last PricedItineraries element are
					// kept. Earlier ones are overwritten on each pass.
					for(int x=0;x<pricedItinerariesList.size();x++)
					{
						Element airItineraryEle=pricedItinerariesList.get(x);
						pricedItineraryList=airItineraryEle.getChildren("PricedItinerary",ns4);
					}
				}	
				// If no price call was made for this block, pricedItineraryList still holds the
				// previous block's list, or null on the first pass. A null here ends up in the
				// outer catch.
				Element itinElement=pricedItineraryList.get(0);
				List<Element> airItinList=itinElement.getChildren("AirItineraryPricingInfo",ns4);
				Element priceEle=airItinList.get(0);
				List<Element> prList=priceEle.getChildren("ItinTotalFare",ns4);
				priceEle=prList.get(0);
				Element itinTotalFareEle=prList.get(0);
				Element baseFare=itinTotalFareEle.getChild("BaseFare",ns4);
				String responseCurruency=baseFare.getAttributeValue("CurrencyCode");
				CallLog.info(9, "@@@Supplier Curruency for Round Trip = " + responseCurruency + "@@@And Configured Curruency for Round Trip@@@===" + airArabiaCredentials.get("currency"));
					// Options are built only when the priced currency equals the configured
					// supplier currency. The comparison ignores case and requires the "currency"
					// key to be set.
					if(airArabiaCredentials.get("currency") != null && responseCurruency.equalsIgnoreCase(airArabiaCredentials.get("currency")))
					{
					
					List<Element> onwardSegmentInformationList = new ArrayList<Element>();
					List<Element> returnSegmentInformationList = new ArrayList<Element>();
					List<Element> originDestinationOptionList =null;
					Element flightSegEle=null;
					Element originDestinationOptionsEle=originDestinationInformationList.get(v);
					List<Element> originDestinationOptionsList=originDestinationOptionsEle.getChildren("OriginDestinationOptions",ns2);
					String arrivalLocationCode="";
					FlightLegs flightLegs =null;
					if(originDestinationOptionsList!=null && originDestinationOptionsList.size()>0)
					{
						Element originDestinationOptionEle=originDestinationOptionsList.get(0);
						originDestinationOptionList=originDestinationOptionEle.getChildren("OriginDestinationOption",ns2);
						int count=0;
						// Segments go to the onward list, in order, until one arrives at the
						// searched destination. That segment is included and the loop stops. For
						// example, with legs A-B, B-D, D-B and B-A and destination D, count ends
						// at 2.
						for(int k=0;k<originDestinationOptionList.size();k++)
						{
							originDestinationOptionEle=originDestinationOptionList.get(k);
							
							List<Element> flightSegEleList=originDestinationOptionEle.getChildren("FlightSegment",ns2);
							if(flightSegEleList!=null && flightSegEleList.size()>0)
							{
								flightSegEle=flightSegEleList.get(0);
								arrivalLocationCode=flightSegEle.getChild("ArrivalAirport",ns2).getAttributeValue("LocationCode");
								// An empty arrival code is neither counted nor treated as the
								// turning point, so that segment is skipped.
								if(!arrivalLocationCode.equals("") && !arrivalLocationCode.equalsIgnoreCase(searchRequestBean.getDestination()))
								{
									onwardSegmentInformationList.add(originDestinationOptionEle);
									count++;
								}
								else if(!arrivalLocationCode.equals(""))
								{
									onwardSegmentInformationList.add(originDestinationOptionEle);
									count++;
									break;
								}
							}
						}
						// Every option from index count onward is treated as return. In the
						// example above, D-B and B-A become the return legs.
						for(int i=0;i<originDestinationOptionList.size();i++)
						{
							originDestinationOptionEle=originDestinationOptionList.get(i);
							if(originDestinationOptionEle!=null && i>=count)
							{
								returnSegmentInformationList.add(originDestinationOptionEle);
							}
						}

					}
					String fareBasisCode="";
					FlightLegs lgFirst=null;
					FlightLegs lgSecond=null;
					
					// A round-trip option is produced only when both directions have at least one
					// segment. Otherwise this block contributes nothing.
					if(onwardSegmentInformationList.size()>0 && returnSegmentInformationList.size()>0)
					{	
						roundTripFlightOption = new RoundTripFlightOption();
						roundTripFlightOption.setCabinClass("ECONOMY");

						double totalFair=0.0;
						String currency="";
						int totalTime=0;
						double totalBaseFarePax=0.0;
						double totaltax=0.0;
						double totalFee=0.0;
						double totaltaxNet=0.0;
						double totalFeeNet=0.0;
						//onward
						List<FlightLegs> flightLegList = null;
						FlightFare flightFare = null;
						Set<String> onwardFlightNumberSet = new HashSet<String>();
						if(onwardSegmentInformationList.size()>0)
						{	
							flightFare= new FlightFare();
							// A single price response covers both directions, so one fare is
							// parsed here and reused for the return option.
							flightFare=parseFlightFare_new(priceResponseXmlForRound, airArabiaCredentials.get("currencyRate"), noOfAdt, noOfChd, noOfInf,agencyCurrency);
							onwardFlightOption = new FlightOption();
							airAirarabiaFlightOptionDetails=new AirAirarabiaFlightOptionDetails();
							airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEle.getAttributeValue("TransactionIdentifier"));
							airAirarabiaFlightOptionDetails.setEchoToken(subEle.getAttributeValue("EchoToken"));
							if(jSessionId!=null && !jSessionId.isEmpty())
								airAirarabiaFlightOptionDetails.setjSessionId(jSessionId);
							onwardFlightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
							onwardFlightOption.setMarketingCarrier("G9");
							onwardFlightOption.setPlatingCarrier("G9");
							onwardFlightOption.setServiceVendor("AirArbia");
							onwardFlightOption.setFlightFare(flightFare);
							// The option's total is base plus fees plus tax from the parsed fare.
							// For example, 300.00 + 20.00 + 45.50 gives 365.50.
							onwardFlightOption.setTotalFare(flightFare.getTotalBaseFare()+flightFare.getTotalFees()+flightFare.getTotalTax());
							onwardFlightOption.setCurrencyRate(currencyRate);
							onwardFlightOption.setSupplierCurrency(supplierCurrency);
							onwardFlightOption.setOriginCountryCode(searchRequestBean.getOriginCountryCode());
							flightLegList = new ArrayList<FlightLegs> ();
							for(int j=0;j<onwardSegmentInformationList.size();j++)
							{
								flightLegs = new FlightLegs();
								originDestinationOptionsEle=onwardSegmentInformationList.get(j);
								List<Element> flightSegEleList=originDestinationOptionsEle.getChildren("FlightSegment",ns2);
								int totalmin=0;
								int totalhour=0;
								if(flightSegEleList!=null && flightSegEleList.size()>0)
								{
									flightSegEle=flightSegEleList.get(0);
									String arrivalDate=flightSegEle.getAttributeValue("ArrivalDateTime");
									String departDate=flightSegEle.getAttributeValue("DepartureDateTime");
									
									// The first leg sets both origin and destination. Later legs
									// overwrite only the destination, so for multi-leg journeys
									// the last leg's arrival ends up as the option's destination.
									if(j==0)
									{
										onwardFlightOption.setOrigin(flightSegEle.getChild("DepartureAirport",ns2).getAttributeValue("LocationCode"));
										onwardFlightOption.setDestination(flightSegEle.getChild("ArrivalAirport",ns2).getAttributeValue("LocationCode"));
									}
									else if(j==(onwardSegmentInformationList.size()-1))
									{
										onwardFlightOption.setDestination(flightSegEle.getChild("ArrivalAirport",ns2).getAttributeValue("LocationCode"));
									}

									flightLegs.setCabinClass("ECONOMY");
									
									
									// Date-times are expected as "date T time". A value without
									// "T" throws ArrayIndexOutOfBounds, which is caught by the
									// outer handler.
									flightLegs.setArrDate(arrivalDate.split("T")[0]);
									flightLegs.setArrTime(arrivalDate.split("T")[1]);
									flightLegs.setDepDate(departDate.split("T")[0]);
									flightLegs.setDepTime(departDate.split("T")[1]);
									// Drops the first two characters of the flight number. For
									// example, "XY123" is stored as "123". The value must be at
									// least two characters long.
									flightLegs.setFlightNumber(flightSegEle.getAttributeValue("FlightNumber").substring(2));
									flightLegs.setDepTerminal(flightSegEle.getChild("DepartureAirport",ns2).getAttributeValue("Terminal"));
									flightLegs.setArrTerminal(flightSegEle.getChild("ArrivalAirport",ns2).getAttributeValue("Terminal"));
									flightLegs.setOrigin(flightSegEle.getChild("DepartureAirport",ns2).getAttributeValue("LocationCode"));
									
									 flightLegs.setOriginName(flightSegEle.getChild("DepartureAirport",ns2).getAttributeValue("LocationCode"));	
									flightLegs.setDestination(flightSegEle.getChild("ArrivalAirport",ns2).getAttributeValue("LocationCode"));
									flightLegs.setDestinationName(flightSegEle.getChild("ArrivalAirport",ns2).getAttributeValue("LocationCode"));
									flightLegs.setRph(flightSegEle.getAttributeValue("RPH"));
									flightLegs.setCarrierName("AirArabia");
									flightLegs.setCarrier("G9");
									flightLegs.setBookingClass(fareBasisCode);
									
									String totalJourneyDuration=flightSegEle.getAttributeValue("JourneyDuration");
									// JourneyDuration must contain both an hour and a minute part,
									// as in "PT2H35M". That example gives 35 minutes and 2 hours,
									// stored as "2h 35m" with a flight time of 155 minutes. A
									// value with no "H" fails here.
									totalmin=Integer.parseInt(totalJourneyDuration.split("H")[1].split("M")[0]);
									totalhour=Integer.parseInt(totalJourneyDuration.split("H")[0].split("T")[1]);
									flightLegs.setJourneyDuration(totalhour+"h "+totalmin+"m");
									totalhour=totalhour*60;
									flightLegs.setFlightTime(totalhour+totalmin);
									flightLegs.setOperatedByAirline("G9");
									flightLegs.setOperatedByAirlineName("Air Arabia");
									flightLegList.add(flightLegs);
									
						 
								}
								int totalJourneyDuration = 0;
								// The number of connections and stops is the leg count minus one,
								// so a direct flight gives 0.
								onwardFlightOption.setNoOfConnectingPoints(flightLegList.size()-1);
								
								onwardFlightOption.setNoOfTotalStops(flightLegList.size()-1);
								String legKey ="";
			 					
				 				for(int k1=0;k1<flightLegList.size();k1++)
									{
				 						if(k1 > 0) 
				 							legKey = legKey + "_";
				 						// The leg key is built from origin, departure date,
				 						// carrier, flight number, fare basis, arrival date and
				 						// destination, joined by "|". Legs are separated by "_".
				 						// This key identifies the option and is later prefixed
				 						// with "RoundTrip|".
				 						legKey = legKey + flightLegList.get(k1).getOrigin()+"|"+flightLegList.get(k1).getDepDate()+"|"+flightLegList.get(k1).getCarrier()+"|"+flightLegList.get(k1).getFlightNumber()+"|"+fareBasisCode+"|"+flightLegList.get(k1).getArrDate()+"|"+flightLegList.get(k1).getDestination();
				 						onwardFlightNumberSet.add(flightLegList.get(k1).getFlightNumber());
				 						String arrivalDateTime = flightLegList.get(k1).getArrDate() + "T" + flightLegList.get(k1).getArrTime();
				 						int flightTime = flightLegList.get(k1).getFlightTime();
				 						String stayTime = "0";
				 						if(k1+1 < flightLegList.size()) 
				 						{
				 							String departDateTime = flightLegList.get(k1+1).getDepDate() + "T" + flightLegList.get(k1+1).getDepTime();
				 							CallLog.info(9, className + "departDateTime----" + departDateTime);
											// The stay time is the gap until the next leg departs.
											// The last leg keeps "0", so the total counts only
											// connections between legs.
											stayTime = indigoUtil.calculateTimeDifferenceNew(arrivalDateTime, departDateTime, "yyyy-MM-dd HH:mm:ss");
				 						}
				 						if (k1 == 0)
				 						{
				 							// lgFirst and lgSecond slide along the list as the
				 							// previous leg and the current leg. The wait time is
				 							// recorded on the second leg of each pair, so the
				 							// first leg never gets one.
				 							lgFirst=flightLegList.get(k1);
									        lgSecond=flightLegList.get(k1);
				 						}
				 						else
				 						{
				 							lgFirst = lgSecond;
									        lgSecond = flightLegList.get(k1);
				 							
				 							String waitTime = indigoUtil.calculateTimeDifferenceTwoDates(lgFirst.getArrDate()+" "+lgFirst.getArrTime(), lgSecond.getDepDate()+" "+lgSecond.getDepTime(), "yyyy-MM-dd HH:mm:ss", "Air Arabia");
				 							
				 							flightLegList.get(k1).setFlightSwitchingWaitingTime(waitTime);
				 						}
				 						// The total journey duration in minutes is the sum of each
				 						// leg's flight time plus the layover after it. stayTime
				 						// must parse as an integer.
				 						totalJourneyDuration += flightTime + Integer.parseInt(stayTime);
					 				}
									onwardFlightOption.setSearchPCCId(airArabiaCredentials.get("PccID"));
									onwardFlightOption.setFlightOptionKey(legKey);
									onwardFlightOption.setTotalJourneyDuration(totalJourneyDuration+"");
									onwardFlightOption.setSupplierCurrency(supplierCurrency);
									onwardFlightOption.setAdultHandBaggage("10 Kg");
									onwardFlightOption.setChildHandBaggage("10 Kg");
									onwardFlightOption.setInfantHandBaggage("10 Kg");
							}
								// Set after the leg loop, so the option carries the full onward
								// leg list even when some segments had no FlightSegment.
								onwardFlightOption.setFlightlegs(flightLegList);
								
						}
						
						//Return
						Set<String> returnFlightNumberSet = new HashSet<String>();
						if(returnSegmentInformationList.size()>0)
						{
							returnFlightOption = new FlightOption();
							// The return option shares the same FlightFare instance as the onward
							// option. Any change made through one is seen by the other.
							returnFlightOption.setFlightFare(flightFare);
							flightLegList = new ArrayList<FlightLegs> ();
							int totalmin=0;
							int totalhour=0;
							for(int j=0;j<returnSegmentInformationList.size();j++)
							{
								flightLegs = new FlightLegs();
								originDestinationOptionsEle = returnSegmentInformationList.get(j);
								List<Element> flightSegEleList=originDestinationOptionsEle.getChildren("FlightSegment",ns2);
								if(flightSegEleList!=null && flightSegEleList.size()>0)
								{
									flightSegEle=flightSegEleList.get(0);
									String arrivalDate=flightSegEle.getAttributeValue("ArrivalDateTime");
									String departDate=flightSegEle.getAttributeValue("DepartureDateTime");
									
									// A new details object is built for each return leg. The one
									// from the last leg is kept, and it is the one passed to the
									// bundle price call below.
									airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
									airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEle.getAttributeValue("TransactionIdentifier"));
									airAirarabiaFlightOptionDetails.setEchoToken(subEle.getAttributeValue("EchoToken"));
									if(jSessionId!=null && !jSessionId.isEmpty())
									airAirarabiaFlightOptionDetails.setjSessionId(jSessionId);
									returnFlightOption.setSearchPCCId(airArabiaCredentials.get("PccID"));
									returnFlightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
									returnFlightOption.setServiceVendor("AirArbia");
									returnFlightOption.setMarketingCarrier("G9");
									returnFlightOption.setPlatingCarrier("G9");
									
									
									if(j==0)
									{
										returnFlightOption.setOrigin(flightSegEle.getChild("DepartureAirport",ns2).getAttributeValue("LocationCode"));
										returnFlightOption.setDestination(flightSegEle.getChild("ArrivalAirport",ns2).getAttributeValue("LocationCode"));
									}
									else if(j==(returnSegmentInformationList.size()-1))
									{
										returnFlightOption.setDestination(flightSegEle.getChild("ArrivalAirport",ns2).getAttributeValue("LocationCode"));
									}

									flightLegs.setArrDate(arrivalDate.split("T")[0]);
									flightLegs.setArrTime(arrivalDate.split("T")[1]);
									flightLegs.setDepDate(departDate.split("T")[0]);
									flightLegs.setDepTime(departDate.split("T")[1]);
									flightLegs.setFlightNumber(flightSegEle.getAttributeValue("FlightNumber").substring(2));
									flightLegs.setDepTerminal(flightSegEle.getChild("DepartureAirport",ns2).getAttributeValue("Terminal"));
									flightLegs.setArrTerminal(flightSegEle.getChild("ArrivalAirport",ns2).getAttributeValue("Terminal"));
									flightLegs.setOrigin(flightSegEle.getChild("DepartureAirport",ns2).getAttributeValue("LocationCode"));
									 flightLegs.setOriginName(flightSegEle.getChild("DepartureAirport",ns2).getAttributeValue("LocationCode"));
									flightLegs.setDestination(flightSegEle.getChild("ArrivalAirport",ns2).getAttributeValue("LocationCode"));
									flightLegs.setDestinationName(flightSegEle.getChild("ArrivalAirport",ns2).getAttributeValue("LocationCode"));
									
									flightLegs.setRph(flightSegEle.getAttributeValue("RPH"));
									flightLegs.setCarrierName("Air Arabia");
									flightLegs.setCarrier("G9");
									flightLegs.setCabinClass("ECONOMY");
									flightLegs.setBookingClass(fareBasisCode);
									
									String totalJourneyDuration=flightSegEle.getAttributeValue("JourneyDuration");
									totalmin=Integer.parseInt(totalJourneyDuration.split("H")[1].split("M")[0]);
									totalhour=Integer.parseInt(totalJourneyDuration.split("H")[0].split("T")[1]);
									flightLegs.setJourneyDuration(totalhour+"h "+totalmin+"m");
									CallLog.info(9, className + "flightLegs-setJourneyDuration---" + flightLegs.getJourneyDuration());
									totalhour=totalhour*60;
									flightLegs.setFlightTime(totalhour+totalmin);
									flightLegs.setOperatedByAirline("G9");
									flightLegs.setOperatedByAirlineName("Air Arabia");
									flightLegList.add(flightLegs);
						 
								}
							}
							int totalJourneyDuration = 0;
							returnFlightOption.setNoOfConnectingPoints(flightLegList.size()-1);


							String retlegKey ="";
							for(int k1=0;k1<flightLegList.size();k1++)
							{
			 					if(k1 > 0) 
			 						retlegKey = retlegKey + "_";
			 					retlegKey = retlegKey + flightLegList.get(k1).getOrigin()+"|"+flightLegList.get(k1).getDepDate()+"|"+flightLegList.get(k1).getCarrier()+"|"+flightLegList.get(k1).getFlightNumber()+"|"+fareBasisCode+"|"+flightLegList.get(k1).getArrDate()+"|"+flightLegList.get(k1).getDestination();
			 					returnFlightNumberSet.add(flightLegList.get(k1).getFlightNumber());
			 					 String arrivalDateTime = flightLegList.get(k1).getArrDate() + "T" + flightLegList.get(k1).getArrTime();
			 					 int flightTime = flightLegList.get(k1).getFlightTime();
			 					 String stayTime = "0";
			 					 if(k1+1 < flightLegList.size()) 
			 					 {
			 						 String departDateTime = flightLegList.get(k1+1).getDepDate() + "T" + flightLegList.get(k1+1).getDepTime();
			 						 stayTime = indigoUtil.calculateTimeDifferenceNew(arrivalDateTime, departDateTime, "yyyy-MM-dd HH:mm:ss");
			 					 }
			 					 if (k1 == 0)
			 					 {
					 					lgFirst=flightLegList.get(k1);
								        lgSecond=flightLegList.get(k1);
			 					 }
			 					 else
			 					 {
			 						lgFirst = lgSecond;
							        lgSecond = flightLegList.get(k1);
				 					String waitTime = indigoUtil.calculateTimeDifferenceTwoDates(lgFirst.getArrDate()+" "+lgFirst.getArrTime(), lgSecond.getDepDate()+" "+lgSecond.getDepTime(), "yyyy-MM-dd HH:mm:ss" , "Air Arabia");
				 					flightLegList.get(k1).setFlightSwitchingWaitingTime(waitTime);
			 					 }
			 					 totalJourneyDuration+=flightTime+Integer.parseInt(stayTime);
							        
				 			}
							// The return direction starts from the searched destination, so the
							// destination country code is used as its origin country.
							returnFlightOption.setOriginCountryCode(searchRequestBean.getDestinationCountryCode());
							returnFlightOption.setFlightOptionKey(retlegKey);
			 				returnFlightOption.setTotalJourneyDuration(totalJourneyDuration+"");
							returnFlightOption.setNoOfTotalStops(flightLegList.size()-1);
							returnFlightOption.setFlightlegs(flightLegList);
							returnFlightOption.setTotalFare(flightFare.getTotalBaseFare()+flightFare.getTotalFees()+flightFare.getTotalTax());
							returnFlightOption.setAdultHandBaggage("10 Kg");
							returnFlightOption.setChildHandBaggage("10 Kg");
							returnFlightOption.setInfantHandBaggage("10 Kg");
						}
						
						//Set RoundTripFlightOption
						
						roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
						roundTripFlightOption.setReturnFlightOption(returnFlightOption);
						// The round-trip key joins both direction keys, so it is unique for each
						// distinct pair of onward and return leg sets.
						roundTripFlightOption.setFlightOptionKey("RoundTrip|"+onwardFlightOption.getFlightOptionKey()+"|"+returnFlightOption.getFlightOptionKey());
						// Because the one price response covers the whole trip, the onward fare
						// figures are taken as the round-trip totals and nothing is added from the
						// return option.
						roundTripFlightOption.setTotalJourneyFare(onwardFlightOption.getTotalFare());
						roundTripFlightOption.setCabinClass("ECONOMY");
						roundTripFlightOption.setTotalBaseFare(onwardFlightOption.getFlightFare().getTotalBaseFare());
						// If either duration is null, totalTime stays 0 and "0" is stored.
						if(onwardFlightOption.getTotalJourneyDuration() !=null && returnFlightOption.getTotalJourneyDuration() !=null)
							totalTime = Integer.parseInt(onwardFlightOption.getTotalJourneyDuration()) + Integer.parseInt(returnFlightOption.getTotalJourneyDuration());
						
						roundTripFlightOption.setTotalJourneyDuration(totalTime+"");
						roundTripFlightOption.setTotalTax(onwardFlightOption.getFlightFare().getTotalTax());
						roundTripFlightOption.setTotalFee(onwardFlightOption.getFlightFare().getTotalFees());
						roundTripFlightOption.setAdultBaseFare(onwardFlightOption.getFlightFare().getAdultBaseFare());
						roundTripFlightOption.setChildBaseFare(onwardFlightOption.getFlightFare().getChildBaseFare());
						roundTripFlightOption.setInfantBaseFare(onwardFlightOption.getFlightFare().getInfantBaseFare());
						roundTripFlightOption.setAdultTax(onwardFlightOption.getFlightFare().getAdultTax());
						roundTripFlightOption.setAdultFee(onwardFlightOption.getFlightFare().getAdultFees());
						roundTripFlightOption.setChildTax(onwardFlightOption.getFlightFare().getChildTax());
						roundTripFlightOption.setChildFee(onwardFlightOption.getFlightFare().getChildFees());
						roundTripFlightOption.setInfantTax(onwardFlightOption.getFlightFare().getInfantTax());
						roundTripFlightOption.setInfantFee(onwardFlightOption.getFlightFare().getInfantFees());
						roundTripFlightOption.setCurrency(onwardFlightOption.getFlightFare().getCurrency());
						roundTripFlightOption.setPlatingCarrier("G9");
						roundTripFlightOption.setActualTotalBaseFare(onwardFlightOption.getFlightFare().getActualTotalBaseFare());
						roundTripFlightOption.setActualTotalTaxFare(onwardFlightOption.getFlightFare().getActualTotalTaxFare());
						roundTripFlightOption.setActualTotalFare(onwardFlightOption.getFlightFare().getActualTotalFare());
						
						// The unbundled base option is added before any bundle variants.
						roundTripFlightOptionList.add(roundTripFlightOption);	
						
						List<BundledServiceOptionBean> includedServiesBeanList = new ArrayList<BundledServiceOptionBean> ();
						includedServiesBeanList = parseBundledFareRound(priceResponseXmlForRound, airArabiaCredentials);
						List<BundledServiceOptionBean> onwardbundledList = new ArrayList<BundledServiceOptionBean> ();
						List<BundledServiceOptionBean> returnbundledList = new ArrayList<BundledServiceOptionBean> ();
						if(includedServiesBeanList != null && includedServiesBeanList.size() > 0)
						{
							for(int i=0;i<includedServiesBeanList.size();i++)
							{
								// An ApplicableOndSequence of "0" marks an onward bundle and "1"
								// marks a return bundle. Any other value is ignored. A null
								// sequence throws.
								if(includedServiesBeanList.get(i).getApplicableOndSequence().equals("0"))
									onwardbundledList.add(includedServiesBeanList.get(i));
								if(includedServiesBeanList.get(i).getApplicableOndSequence().equals("1"))
									returnbundledList.add(includedServiesBeanList.get(i));
							}
						}
						// Bundle variants are produced only when both directions offer at least
						// one bundle.
						if(includedServiesBeanList != null && includedServiesBeanList.size() > 0 && onwardbundledList != null && onwardbundledList.size() > 0 && returnbundledList != null && returnbundledList.size() > 0)
						{
							List<RoundTripFlightOption> roundTripFlightOptionListNew = new ArrayList<RoundTripFlightOption>();
							for(int i=0;i<onwardbundledList.size();i++)
							{
								for(int r=0;r<returnbundledList.size();r++)
								{
									BundledServiceOptionBean bundledServiceOptionBean = onwardbundledList.get(i);
									BundledServiceOptionBean bundledServiceOptionBeanRet = returnbundledList.get(r);
									CallLog.info(9, className + "r=" + r + "Return bundledServiceOptionBeanRet getBundledServiceName:"+bundledServiceOptionBeanRet.getBundledServiceName());
									CallLog.info(9, className + "i=" + i + "Onward bundledServiceOptionBean getBundledServiceName:"+bundledServiceOptionBean.getBundledServiceName());
									
									// Only bundles with the same name in both directions are
									// paired, compared after trimming and ignoring case. For
									// example, 3 onward and 3 return bundles with matching names
									// give 3 variants, not 9.
									if(bundledServiceOptionBean.getBundledServiceName().trim().equalsIgnoreCase(bundledServiceOptionBeanRet.getBundledServiceName().trim()))
									{
										FlightOption flightOptionNew = null;
										FlightOption onwardflightOptionNew = null;
										FlightOption returnflightOptionNew = null;
										// The base options are cloned so that changes for each
										// bundle do not alter the base round-trip option already
										// added to the list.
										onwardflightOptionNew = roundTripFlightOption.getOnwardFlightOption().clone();
										returnflightOptionNew = roundTripFlightOption.getReturnFlightOption().clone();
										
										boolean yes = true;
										if(yes)
										{
											//Price Request & Response for the selected bundle
											
											String priceReqBundleResp = priceItinararyCallWithBundleRound(searchRequestBean, originDestinationOptionsEleT, airArabiaCredentials, subEle.getAttributeValue("EchoToken"), subEle.getAttributeValue("TransactionIdentifier"), jSessionId, bundledServiceOptionBean.getBunldedServiceId(), bundledServiceOptionBeanRet.getBunldedServiceId(), bundledServiceOptionBean.getBundledServiceName(),airAirarabiaFlightOptionDetails);
											FlightFare clonedFlightFareOnward = parseFlightFare_new(priceReqBundleResp, airArabiaCredentials.get("currencyRate"), noOfAdt, noOfChd, noOfInf,agencyCurrency);

											// If the bundle price response yields no fare, this
											// pair is skipped silently.
											if(clonedFlightFareOnward != null)
											{
												RoundTripFlightOption roundTripFlightOptionNew = null;
												roundTripFlightOptionNew = roundTripFlightOption.clone();
												clonedFlightFareOnward = clonedFlightFareOnward.clone();
												// The return fare is cloned from the onward fare.
												// The two directions start from identical bundled
												// figures but no longer share one instance.
												FlightFare clonedFlightFareReturn = clonedFlightFareOnward.clone();
												// "Extra" gets "40 Kg" and "Value" gets "30/40kgs
												// subject to availability". Any other bundle keeps
												// the base fare's adult allowance. Child and infant
												// allowances are set only when such passengers are
												// travelling.
												String checkInBaggage = bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Extra") ? "40 Kg" : bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Value") ? "30/40kgs subject to availability" : flightFare.getAdultAllowedCheckinBaggage();
												clonedFlightFareOnward.setAdultAllowedCheckinBaggage(checkInBaggage);
												clonedFlightFareOnward.setChildAllowedCheckinBaggage(noOfChd > 0 ? checkInBaggage : "");
												clonedFlightFareOnward.setInfantAllowedCheckinBaggage(noOfInf > 0 ? checkInBaggage : "");
												clonedFlightFareReturn.setAdultAllowedCheckinBaggage(checkInBaggage);
												clonedFlightFareReturn.setChildAllowedCheckinBaggage(noOfChd > 0 ? checkInBaggage : "");
												clonedFlightFareReturn.setInfantAllowedCheckinBaggage(noOfInf > 0 ? checkInBaggage : "");
														
												onwardflightOptionNew.setFlightFare(clonedFlightFareOnward);
												returnflightOptionNew.setFlightFare(clonedFlightFareReturn);
												
												onwardflightOptionNew.setBundledServiceName(bundledServiceOptionBean.getBundledServiceName());
												onwardflightOptionNew.setBundledServiceId(bundledServiceOptionBean.getBunldedServiceId());
												onwardflightOptionNew.setIncludedServies(bundledServiceOptionBean.getIncludedServies());
												onwardflightOptionNew.getFlightFare().setFareType(bundledServiceOptionBean.getBundledServiceName());
												onwardflightOptionNew.getFlightFare().setFareTypeCode(bundledServiceOptionBean.getBundledServiceName());
												onwardflightOptionNew.getFlightFare().setRefundableInfo(bundledServiceOptionBean.getBundledServiceName());
												onwardflightOptionNew.setAdultCheckinBaggage(onwardflightOptionNew.getFlightFare().getAdultAllowedCheckinBaggage());
												onwardflightOptionNew.setChildCheckinBaggage(onwardflightOptionNew.getFlightFare().getChildAllowedCheckinBaggage());
												onwardflightOptionNew.setInfantCheckinBaggage(onwardflightOptionNew.getFlightFare().getInfantAllowedCheckinBaggage());
												
												// The bundle fee is charged per adult and child, and
												// infants are excluded. For example, 25.00 × (2 + 1)
												// = 75.00 in supplier currency. With a rate of 3.5
												// the converted charge is 262.50, while the actual
												// charge stays 75.00.
												double bundleFee = Double.parseDouble(bundledServiceOptionBean.getPerPaxBundledFee()) * (noOfAdt+noOfChd);
												onwardflightOptionNew.getFlightFare().setBundledServiceCharge(bundleFee * Double.parseDouble(airArabiaCredentials.get("currencyRate")));
												onwardflightOptionNew.getFlightFare().setActualBundledServiceCharge(bundleFee);
												onwardflightOptionNew.getFlightFare().setActualTotalFare(onwardflightOptionNew.getFlightFare().getActualTotalFare());
												onwardflightOptionNew.getFlightFare().setActualTotalTaxFare(onwardflightOptionNew.getFlightFare().getActualTotalTaxFare());
												
												onwardflightOptionNew.getFlightFare().setTotalNet(onwardflightOptionNew.getFlightFare().getTotalNet());
												onwardflightOptionNew.getFlightFare().setTotalTax(onwardflightOptionNew.getFlightFare().getTotalTax());

												onwardflightOptionNew.setTotalFare(onwardflightOptionNew.getFlightFare().getTotalNet());
												// The bundle name is appended so that each bundle
												// variant has a key different from the base option
												// and from the other variants.
												onwardflightOptionNew.setFlightOptionKey(onwardflightOptionNew.getFlightOptionKey()+"|"+bundledServiceOptionBean.getBundledServiceName());

												roundTripFlightOptionNew.setOnwardFlightOption(onwardflightOptionNew);
												roundTripFlightOptionNew.setReturnFlightOption(returnflightOptionNew);
												
												
												returnflightOptionNew.setBundledServiceName(bundledServiceOptionBeanRet.getBundledServiceName());
												returnflightOptionNew.setBundledServiceId(bundledServiceOptionBeanRet.getBunldedServiceId());
												returnflightOptionNew.setIncludedServies(bundledServiceOptionBeanRet.getIncludedServies());
												returnflightOptionNew.getFlightFare().setFareType(bundledServiceOptionBeanRet.getBundledServiceName());
												returnflightOptionNew.getFlightFare().setFareTypeCode(bundledServiceOptionBeanRet.getBundledServiceName());
												returnflightOptionNew.getFlightFare().setRefundableInfo(bundledServiceOptionBeanRet.getBundledServiceName());
												returnflightOptionNew.setAdultCheckinBaggage(returnflightOptionNew.getFlightFare().getAdultAllowedCheckinBaggage());
												returnflightOptionNew.setChildCheckinBaggage(returnflightOptionNew.getFlightFare().getChildAllowedCheckinBaggage());
												returnflightOptionNew.setInfantCheckinBaggage(returnflightOptionNew.getFlightFare().getInfantAllowedCheckinBaggage());
												
												double bundleFeeRet = Double.parseDouble(bundledServiceOptionBeanRet.getPerPaxBundledFee()) * (noOfAdt+noOfChd);
												returnflightOptionNew.getFlightFare().setBundledServiceCharge(bundleFeeRet * Double.parseDouble(airArabiaCredentials.get("currencyRate")));
												returnflightOptionNew.getFlightFare().setActualBundledServiceCharge(bundleFeeRet);
												// The return fare's totals are copied from the
												// onward fare, so both directions report the same
												// round-trip figures.
												returnflightOptionNew.getFlightFare().setActualTotalFare(onwardflightOptionNew.getFlightFare().getActualTotalFare());
												returnflightOptionNew.getFlightFare().setActualTotalTaxFare(onwardflightOptionNew.getFlightFare().getActualTotalTaxFare());
												
												returnflightOptionNew.getFlightFare().setTotalNet(onwardflightOptionNew.getFlightFare().getTotalNet());
												returnflightOptionNew.getFlightFare().setTotalTax(onwardflightOptionNew.getFlightFare().getTotalTax());

												returnflightOptionNew.setTotalFare(onwardflightOptionNew.getFlightFare().getTotalNet());
												returnflightOptionNew.setFlightOptionKey(returnflightOptionNew.getFlightOptionKey()+"|"+bundledServiceOptionBeanRet.getBundledServiceName());
												
												// The onward fare's bundled charge becomes the sum
												// of both directions. For example, 75.00 onward and
												// 75.00 return give 150.00, while the return fare
												// keeps only its own 75.00.
												roundTripFlightOptionNew.getOnwardFlightOption().getFlightFare().setBundledServiceCharge(onwardflightOptionNew.getFlightFare().getBundledServiceCharge()+returnflightOptionNew.getFlightFare().getBundledServiceCharge());
												roundTripFlightOptionNew.getOnwardFlightOption().getFlightFare().setActualBundledServiceCharge(onwardflightOptionNew.getFlightFare().getActualBundledServiceCharge()+returnflightOptionNew.getFlightFare().getActualBundledServiceCharge());
												roundTripFlightOptionNew.getOnwardFlightOption().getFlightFare().setActualTotalFare(onwardflightOptionNew.getFlightFare().getActualTotalFare());
												roundTripFlightOptionNew.getOnwardFlightOption().getFlightFare().setActualTotalTaxFare(onwardflightOptionNew.getFlightFare().getActualTotalTaxFare());
												roundTripFlightOptionNew.getOnwardFlightOption().setTotalFare(onwardflightOptionNew.getTotalFare());
												
												
												roundTripFlightOptionNew.setFlightOptionKey("RoundTrip|"+onwardflightOptionNew.getFlightOptionKey()+"|"+returnflightOptionNew.getFlightOptionKey());
												// The journey fare for the variant comes from the
												// onward total net. The bundle charge is held
												// separately on the fare.
												roundTripFlightOptionNew.setTotalJourneyFare(onwardflightOptionNew.getTotalFare());
												
												roundTripFlightOptionNew.setCabinClass("ECONOMY");
												roundTripFlightOptionNew.setTotalBaseFare(onwardflightOptionNew.getFlightFare().getTotalBaseFare());
												// The duration is copied from the base option, since
												// bundles do not change the legs.
												roundTripFlightOptionNew.setTotalJourneyDuration(roundTripFlightOption.getTotalJourneyDuration());
												roundTripFlightOptionNew.setTotalTax(onwardflightOptionNew.getFlightFare().getTotalTax());
												roundTripFlightOptionNew.setAdultBaseFare(onwardflightOptionNew.getFlightFare().getAdultBaseFare());
												roundTripFlightOptionNew.setChildBaseFare(onwardflightOptionNew.getFlightFare().getChildBaseFare());
												roundTripFlightOptionNew.setInfantBaseFare(onwardflightOptionNew.getFlightFare().getInfantBaseFare());
												roundTripFlightOptionNew.setAdultTax(onwardflightOptionNew.getFlightFare().getAdultTax());
												roundTripFlightOptionNew.setChildTax(onwardflightOptionNew.getFlightFare().getChildTax());
												roundTripFlightOptionNew.setInfantTax(onwardflightOptionNew.getFlightFare().getInfantTax());
												roundTripFlightOptionNew.setAdultFee(onwardflightOptionNew.getFlightFare().getAdultFees());
												roundTripFlightOptionNew.setChildFee(onwardflightOptionNew.getFlightFare().getChildFees());
												roundTripFlightOptionNew.setInfantFee(onwardflightOptionNew.getFlightFare().getInfantFees());
												roundTripFlightOptionNew.setCurrency(onwardflightOptionNew.getFlightFare().getCurrency());
												roundTripFlightOptionNew.setPlatingCarrier("G9");
												roundTripFlightOptionNew.setActualTotalBaseFare(onwardflightOptionNew.getFlightFare().getActualTotalBaseFare());
												roundTripFlightOptionNew.setActualTotalTaxFare(onwardflightOptionNew.getFlightFare().getActualTotalTaxFare());
												roundTripFlightOptionNew.setActualTotalFare(onwardflightOptionNew.getFlightFare().getActualTotalFare());
												roundTripFlightOptionNew.setTotalFee(onwardflightOptionNew.getFlightFare().getTotalFees());
												roundTripFlightOptionListNew.add(roundTripFlightOptionNew);
											}
										}
										CallLog.info(9, "roundTripFlightOptionListNew:"+"[v="+v+"]"+roundTripFlightOptionListNew.size());
									}
								}
							}
							// Variants for this block are appended after its base option. The
							// order is base first, then bundles in onward-list order.
							roundTripFlightOptionList.addAll(roundTripFlightOptionListNew);
						}
					}
				}
				else
				{
					CallLog.info(9, "@@@@@@@@RECEIVED SUPPLIER CURRENCY [" + responseCurruency + "] AND @@@@CONFIGURED SUPPLIER CURRENCY [" + airArabiaCredentials.get("currency") + "] NOT MATCHED.");
					// On a currency mismatch, the received currency is recorded under "Air Arabia"
					// and the method returns at once. Options built for earlier blocks in this
					// call are discarded.
					responseBean.getSuppSearchResultCurrencyMap().put("Air Arabia", responseCurruency);
					return responseBean;
				}
			}

			CallLog.info(0, "Before Adding AirArabia Response RoundTrip Flight Option size:" + responseBean.getRoundTripFlightOptions().size());
			CallLog.info(0, "AirArabia Response RoundTrip Flight Option size:" + roundTripFlightOptionList.size());
			// All options gathered across blocks are appended only here, so a failure in any block
			// means none from this call are added.
			responseBean.getRoundTripFlightOptions().addAll(roundTripFlightOptionList);
			
		}catch (Exception e) {
			// Every exception is logged and swallowed. The caller still gets responseBean back,
			// without options from this call.
			CallLog.error(9, className + "Exception while parsing round trip availabilty response :: error cause = "+e);
			CallLog.printStackTrace(9, e);
		}
		
		

		return responseBean;
	}

}
