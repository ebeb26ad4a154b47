package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.util.CallLog;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.xml.sax.SAXException;

/**
 * Parses Air Arabia OTA responses for flight availability, PNR retrieval and
 * fare confirmation.
 */
public class AirArbiaResponseUtil {
	
	public String className = "[AirArbiaResponseUtil]";
	private static final int LOG_NO=9;
	public final String vendorName="AirArabia";
      
	
	
	/**
	 * Builds multi-city options: each OriginDestinationInformation is matched to a search request
	 * by origin+destination+departure date, sorted into one bucket per request index (0..4), and
	 * every combination across the non-empty buckets is priced. Request indexes above 4 are
	 * matched but dropped. Any exception is logged and the passed responseBean is returned as it
	 * stood.
	 */
	public FlightSearchResponseBean parseFlightAvailabilityResponseForMultiCity(String responseXML,
			RetrieveFareQuoteRequestBean requestBean, List<FlightSearchRequestBean> flightSearchRequestList,
			FlightSearchResponseBean responseBean, int trip, HashMap<String, String> airArabiaCredentials,
			String jSessionId, FlightSearchRequestBean searchRequestBean) {
		List<FlightOption> onwardFlightOptions1 = null;
		List<FlightOption> onwardFlightOptions2 = null;
		List<FlightOption> onwardFlightOptions3 = null;
		List<FlightOption> onwardFlightOptions4 = null;
		List<FlightOption> onwardFlightOptions5 = null;
		
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		List<FlightLegs> flightLegList =null;
		String agencyCurrency=searchRequestBean.getPreferedCurrency();
		String supplierCurrency=airArabiaCredentials.get("currency");
		// Throws NumberFormatException if "currencyRate" is missing or not numeric; this runs
		// before the try, so it is not caught here.
		double currencyRate=Double.parseDouble(airArabiaCredentials.get("currencyRate"));
		
		try {
		
			DecimalFormat df = new DecimalFormat("#.00");
			Document airArbiaDocument = ParamMappingUtil.parseXML(responseXML);
			Element rootEle = airArbiaDocument.getRootElement();
			Namespace ns1 = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			subEle = subEle.getChild("OTA_AirAvailRS", ns2);
			FlightOption flightOption = null;
			String totalJourneyDuration = null;
			double totalFareOf = 0;
			List<Element> originDestinationInformationList = subEle.getChildren("OriginDestinationInformation", ns2);
			CallLog.info(LOG_NO,className+"originDestinationInformationList====>"
        +originDestinationInformationList.size());
			onwardFlightOptions1 = new ArrayList<FlightOption>();
			onwardFlightOptions2 = new ArrayList<FlightOption>();
			onwardFlightOptions3 = new ArrayList<FlightOption>();
			onwardFlightOptions4 = new ArrayList<FlightOption>();
			onwardFlightOptions5 = new ArrayList<FlightOption>();

			Map<String, Map> durationMap = new HashMap<String, Map>();
             
			///<<REQUEST LOOP>>
			for (int r = 0; r < flightSearchRequestList.size(); r++){
				
				// Key is origin+destination+date, e.g. "SHJCMB2024-05-01"; it must use the same
				// date format as respKey's date part or no option will match.
				String reqKey= ""+flightSearchRequestList.get(r).getOrigin()+flightSearchRequestList.get(r).getDestination()+flightSearchRequestList.get(r).getOnwardDate();
				 CallLog.info(LOG_NO,className+"req Key:"+reqKey);
                     /// <<ORIGIN DESTINATION INFORMATION LOOP>>
				for (int i = 0; i < originDestinationInformationList.size(); i++) {
					flightOption = new FlightOption();
					airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
					airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEle.getAttributeValue("TransactionIdentifier"));
					airAirarabiaFlightOptionDetails.setEchoToken(subEle.getAttributeValue("EchoToken"));
					if (jSessionId != null && !jSessionId.isEmpty()) {
						airAirarabiaFlightOptionDetails.setjSessionId(jSessionId);
						}

					Element flightEle = originDestinationInformationList.get(i);
					flightOption.setServiceVendor("AirArbia");
					flightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
					flightOption.setMarketingCarrier("G9");
					flightOption.setOrigin(
							flightEle.getChild("OriginLocation", ns2).getAttributeValue("LocationCode"));
					flightOption.setDestination(flightEle.getChild("DestinationLocation", ns2)
							.getAttributeValue("LocationCode"));
					String date = flightEle.getChildText("DepartureDateTime", ns2);
					String date1 = flightEle.getChildText("ArrivalDateTime", ns2);
					
					// Takes the date part of an ISO date-time ("2024-05-01T10:20:00" gives
					// "2024-05-01") so it compares with the request's onward date. Compared
					// case-insensitively.
					String respKey=""+flightEle.getChild("OriginLocation", ns2).getAttributeValue("LocationCode")+flightEle.getChild("DestinationLocation", ns2).getAttributeValue("LocationCode")+flightEle.getChildText("DepartureDateTime", ns2).split("T")[0];
					CallLog.info(LOG_NO,className+"respKey Key:"+respKey);
					
					if(reqKey.equalsIgnoreCase(respKey)){
					
					List<Element> originDestinationOptionList = flightEle.getChildren("OriginDestinationOptions", ns2);
					// flightLegList is only replaced when the keys match; on a mismatch the option
					// built below still receives the list from the last match, but it is not added
					// to any bucket.
					flightLegList = new ArrayList<FlightLegs>();
					///<<ORIGIN DESTINATION OPTION LIST LOOP>>
					for (int j = 0; j < originDestinationOptionList.size(); j++) {
						Element originDestinationInformationEle = originDestinationOptionList.get(j);
						List<Element> originDestinationList = originDestinationInformationEle
								.getChildren("OriginDestinationOption", ns2);
						 double totalNet = 0.0;
						
						FlightLegs flightLegs = null;
						// One allVar map is shared by every segment of this
						// OriginDestinationOptions element, so all durationMap entries from it
						// point to the same map and see the last "duration" and "noOfStops"
						// written.
						Map<String, String> allVar=new HashMap<String, String>();
						
						//<<ORIGIN DESTINATION LIST LOOP>>
						for (int k = 0; k < originDestinationList.size(); k++) {
							List<Element> flightSegmentList = originDestinationList.get(k).getChildren("FlightSegment",
									ns2);
							// A FlightLegs is created per OriginDestinationOption and its fields
							// are overwritten per segment, so if an option holds several
							// FlightSegments only the last one's values are kept.
							flightLegs = new FlightLegs();
						
							//<<FLIGHT SEGMENT LIST LOOP>>
							for (int l = 0; l < flightSegmentList.size(); l++) {
								Element flightSegmentEle = flightSegmentList.get(l);
								String arr = flightSegmentEle.getAttributeValue("ArrivalDateTime");
								String dep = flightSegmentEle.getAttributeValue("DepartureDateTime");
								String flightNumber = flightSegmentEle.getAttributeValue("FlightNumber");
								
								// Parses an ISO-8601 duration such as "PT2H35M": hour is the text
								// between 'T' and 'H' (2), min between 'H' and 'M' (35). A
								// duration without an 'H' or 'M' part makes indexOf return -1 and
								// substring throw.
								int hour = Integer.parseInt(flightSegmentEle.getAttributeValue("JourneyDuration").substring(
												flightSegmentEle.getAttributeValue("JourneyDuration").indexOf("T") + 1,
												flightSegmentEle.getAttributeValue("JourneyDuration").indexOf("H")));
								int min = Integer.parseInt(flightSegmentEle.getAttributeValue("JourneyDuration").substring(
												flightSegmentEle.getAttributeValue("JourneyDuration").indexOf("H") + 1,
												flightSegmentEle.getAttributeValue("JourneyDuration").indexOf("M")));

								String depLocationCode = flightSegmentEle.getChild("DepartureAirport", ns2)
										.getAttributeValue("LocationCode");
								String depTerminal = flightSegmentEle.getChild("DepartureAirport", ns2)
										.getAttributeValue("Terminal");
								String arrLocationCode = flightSegmentEle.getChild("ArrivalAirport", ns2)
										.getAttributeValue("LocationCode");
								String arrTerminal = flightSegmentEle.getChild("ArrivalAirport", ns2)
										.getAttributeValue("Terminal");
				
								// Stored as total minutes, e.g. 2H35M gives "155".
								flightLegs.setJourneyDuration(String.valueOf(hour * 60 + min));
								
								flightLegs.setOrigin(flightSegmentEle.getChild("DepartureAirport", ns2)
										.getAttributeValue("LocationCode"));
								flightLegs.setDestination(flightSegmentEle.getChild("ArrivalAirport", ns2)
										.getAttributeValue("LocationCode"));
								flightLegs.setArrDate(
										flightSegmentEle.getAttributeValue("ArrivalDateTime").split("T")[0]);
								flightLegs.setDepDate(
										flightSegmentEle.getAttributeValue("DepartureDateTime").split("T")[0]);
								flightLegs.setArrTime(
										flightSegmentEle.getAttributeValue("ArrivalDateTime").split("T")[1]);
								
								flightLegs.setDepTime(
										flightSegmentEle.getAttributeValue("DepartureDateTime").split("T")[1]);
								flightLegs.setArrTerminal(flightSegmentEle.getChild("ArrivalAirport", ns2)
										.getAttributeValue("Terminal"));
								flightLegs.setDepTerminal(flightSegmentEle.getChild("DepartureAirport", ns2)
										.getAttributeValue("Terminal"));
								// Drops the first two characters, the carrier prefix, e.g. "G9513"
								// gives "513". The durationMap key below uses this stripped
								// number.
								flightLegs.setFlightNumber(flightSegmentEle.getAttributeValue("FlightNumber").substring(2));

								flightLegs.setRph(flightSegmentEle.getAttributeValue("RPH"));
								
								
								allVar.put("duration", flightLegs.getJourneyDuration());
								// Key is origin-destination-flightNumber, e.g. "SHJ-CMB-513"; the
								// pricing step reads durations back through this map.
								durationMap.put(flightLegs.getOrigin()+"-"+flightLegs.getDestination()+"-"+flightLegs.getFlightNumber(),allVar );
							}
							flightLegList.add(flightLegs);
							
							// Stop count is legs collected so far minus one, so it grows as k
							// advances and reflects the last option processed.
							allVar.put("noOfStops", Integer.toString(flightLegList.size()-1));
						}

					}
				
					flightOption.setLCCFlight(true);
					flightOption.setFlightlegs(flightLegList);
					flightOption.setServiceVendor("AirArbia");
					
					// Same test as above; bucket index r is the position of the matching request
					// in flightSearchRequestList.
					if (reqKey.equalsIgnoreCase(respKey)) {
						CallLog.info(LOG_NO,className+"reqKey:::"+reqKey+"  respKey ==>"+respKey+"    ===rrr==="+r);
						if (r == 0) {
							if (onwardFlightOptions1 != null) {
								onwardFlightOptions1.add(flightOption);
							}

						}
						if (r == 1) {
							if (onwardFlightOptions2 != null) {
								onwardFlightOptions2.add(flightOption);
							}

						}
						if (r == 2) {
							if (onwardFlightOptions3 != null) {
								onwardFlightOptions3.add(flightOption);
							}

						}

						if (r == 3) {

							if (onwardFlightOptions4 != null) {
								onwardFlightOptions4.add(flightOption);
							}

						}
						if (r == 4) {

							if (onwardFlightOptions5 != null) {
								onwardFlightOptions5.add(flightOption);
							}

						}
					}
				}
				
				} // origin destination loop

				
			} // For Request Loop
			
			
			
				
			//code for connecting flight options
			
			List<FlightOption> onwardFlightOptions=new ArrayList<FlightOption>();
			// Cartesian product of the buckets: with 2, 3 and 2 options in buckets 1-3 this prices
			// 12 combinations, each a separate pricing call. Buckets 1 and 2 must be non-empty or
			// nothing is produced. Deeper buckets are only used when every earlier one is
			// non-empty; an empty bucket ends the chain and empty leg lists fill the remaining
			// slots.
			for (int i = 0; i < onwardFlightOptions1.size(); i++) {

				for (int j = 0; j < onwardFlightOptions2.size(); j++) {

					if (onwardFlightOptions3 != null && onwardFlightOptions3.size() > 0) {

						for (int k = 0; k < onwardFlightOptions3.size(); k++) {
							
							
							if (onwardFlightOptions4 != null && onwardFlightOptions4.size() > 0) {
								
								for (int k2 = 0; k2 < onwardFlightOptions4.size(); k2++) {
									
									if (onwardFlightOptions5 != null && onwardFlightOptions5.size() > 0) {
										
										for (int l = 0; l < onwardFlightOptions5.size(); l++) {
											String priceRequestXml=null;
											String priceResponseXml=null;
											AirArbiaRequestUtil airArbiaRequestUtil = new AirArbiaRequestUtil();
											// EchoToken and TransactionIdentifier from the
											// availability response are passed on so the price
											// request stays in the same supplier transaction.
											priceRequestXml = airArbiaRequestUtil.preparePriceRequestXmlByFlightMultiCity(flightSearchRequestList,
													onwardFlightOptions1.get(i).getFlightlegs(),	onwardFlightOptions2.get(j).getFlightlegs(),onwardFlightOptions3.get(k).getFlightlegs(),
													onwardFlightOptions4.get(k2).getFlightlegs(),
													onwardFlightOptions5.get(l).getFlightlegs(), subEle.getAttributeValue("EchoToken"),
													subEle.getAttributeValue("TransactionIdentifier"), airArabiaCredentials);
											
											
											// The combined FlightOption is built from the price
											// request plus durationMap and the agency currency and
											// rate; whatever it returns, including null, is added
											// as is.
											flightOption = airArbiaRequestUtil.parseFlightOptionOfMuticity1(
													priceRequestXml, airArabiaCredentials,jSessionId,flightSearchRequestList,durationMap,agencyCurrency,currencyRate);
										
											
											onwardFlightOptions.add(flightOption);
										
											
										
										}
									}else {
										String priceRequestXml=null;
										String priceResponseXml=null;
										AirArbiaRequestUtil airArbiaRequestUtil = new AirArbiaRequestUtil();
										priceRequestXml = airArbiaRequestUtil.preparePriceRequestXmlByFlightMultiCity(flightSearchRequestList,
												onwardFlightOptions1.get(i).getFlightlegs(),	onwardFlightOptions2.get(j).getFlightlegs(),onwardFlightOptions3.get(k).getFlightlegs(),
												onwardFlightOptions4.get(k2).getFlightlegs(),
												new ArrayList<FlightLegs>(), subEle.getAttributeValue("EchoToken"),
												subEle.getAttributeValue("TransactionIdentifier"), airArabiaCredentials);
										CallLog.logXml(LOG_NO,"MultiCity_AirPriceRQ",priceRequestXml,"");
										
										flightOption = airArbiaRequestUtil.parseFlightOptionOfMuticity1(
												priceRequestXml, airArabiaCredentials,jSessionId,flightSearchRequestList,durationMap,agencyCurrency,currencyRate);
									
										
										onwardFlightOptions.add(flightOption);
									}
									
									
								
								}
								
								
							}else {
															
								String priceRequestXml=null;
								String priceResponseXml=null;
								
								AirArbiaRequestUtil airArbiaRequestUtil = new AirArbiaRequestUtil();
								priceRequestXml = airArbiaRequestUtil.preparePriceRequestXmlByFlightMultiCity(flightSearchRequestList,
										onwardFlightOptions1.get(i).getFlightlegs(),	onwardFlightOptions2.get(j).getFlightlegs(),onwardFlightOptions3.get(k).getFlightlegs(),
										new ArrayList<FlightLegs>(),
										new ArrayList<FlightLegs>(), subEle.getAttributeValue("EchoToken"),
										subEle.getAttributeValue("TransactionIdentifier"), airArabiaCredentials);
								CallLog.logXml(LOG_NO,"MultiCity_AirPriceRQ",priceRequestXml,"");
								
								flightOption = airArbiaRequestUtil.parseFlightOptionOfMuticity1(
										priceRequestXml, airArabiaCredentials,jSessionId,flightSearchRequestList,durationMap,agencyCurrency,currencyRate);
							
								
								onwardFlightOptions.add(flightOption);
							}
						}

					} else {
						
						String priceRequestXml=null;
						String priceResponseXml=null;
						AirArbiaRequestUtil airArbiaRequestUtil = new AirArbiaRequestUtil();
						priceRequestXml = airArbiaRequestUtil.preparePriceRequestXmlByFlightMultiCity(flightSearchRequestList,
								onwardFlightOptions1.get(i).getFlightlegs(),	onwardFlightOptions2.get(j).getFlightlegs(),
								new ArrayList<FlightLegs>(),	new ArrayList<FlightLegs>(),
								new ArrayList<FlightLegs>(), subEle.getAttributeValue("EchoToken"),
								subEle.getAttributeValue("TransactionIdentifier"), airArabiaCredentials);
						CallLog.logXml(LOG_NO,"MultiCity_AirPriceRQ",priceRequestXml,"");
						
						flightOption = airArbiaRequestUtil.parseFlightOptionOfMuticity1(
								priceRequestXml, airArabiaCredentials,jSessionId,flightSearchRequestList,durationMap,agencyCurrency,currencyRate);
						
						onwardFlightOptions.add(flightOption);
						
					}

				}

			}
			// Only set when parsing completes; after an exception the bean keeps its earlier
			// options.
			responseBean.setOnwardFlightOptions(onwardFlightOptions);	
 
		} catch (Exception e) {
			CallLog.info(LOG_NO,className+"Exception in parseFlightAvailabilityResponseForMultiCity===> "+e);
		}

		return responseBean;
	}

	
	/**
	 * Returns "transactionIdentifier:totalAmount". Either part is empty when its element or
	 * attribute is missing or parsing fails, e.g. ":" when nothing could be read.
	 */
	public String parsePnrRetriveResponse(String responseXML) throws JDOMException, SAXException, IOException {
		String transactionIdentifier="";
		String totalAmount="";
		 try
		 {
			 
			 
		DecimalFormat df = new DecimalFormat("#.00");
		Document airArbiaDocument = ParamMappingUtil.parseXML(responseXML);
		Element rootEle = airArbiaDocument.getRootElement();
		Namespace ns1 = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace ns2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
		
		
		subEle = subEle.getChild("OTA_AirBookRS", ns2);
		
		Element subEleAirRes=null;
		Element subElePriceInfo=null;
		Element itinTotalFareEle=null;
		Element totalFareEle = null;
		// Read before the null check below, so a missing OTA_AirBookRS throws here and is caught,
		// leaving both parts empty.
		transactionIdentifier=subEle.getAttributeValue("TransactionIdentifier");
		
		
			
		if (subEle != null) {
			// Each level of AirReservation/PriceInfo/ItinTotalFare/TotalFare is checked in turn,
			// so a missing level leaves totalAmount empty instead of throwing.
			subEleAirRes = subEle.getChild("AirReservation", ns2);  
			if(subEleAirRes!=null)
				subElePriceInfo=subEleAirRes.getChild("PriceInfo", ns2);
			if(subElePriceInfo!=null)
				itinTotalFareEle = subElePriceInfo.getChild("ItinTotalFare", ns2);
			if(itinTotalFareEle!=null)
				totalFareEle = itinTotalFareEle.getChild("TotalFare", ns2);
			if(totalFareEle!=null)
				 totalAmount = totalFareEle.getAttributeValue("Amount");
			
			
		}
		
		CallLog.info(LOG_NO," inside the value subEleAirRes===>"+subEleAirRes);
		
				
		}catch(Exception e) {
		
			CallLog.info(LOG_NO," Exception in  parsePnrRetriveResponse==>"+e);
		}
		// Built after the try, so a value that was read before a failure is still returned.
		transactionIdentifier=transactionIdentifier+":"+totalAmount;
		return transactionIdentifier;
	}

	/**
	 * Returns the TransactionIdentifier of an OTA_AirAvailRS, or an empty string if the body or
	 * element is missing or the XML cannot be parsed.
	 */
	public String parseAvailabilityInFareConfirmationResponse(String responseAvailabilityXml) {
		String transactionIndentifier="";
		try{
			
		DecimalFormat df = new DecimalFormat("#.00");
		Document airArbiaDocument = ParamMappingUtil.parseXML(responseAvailabilityXml);
		Element rootEle = airArbiaDocument.getRootElement();
		
		Namespace ns1 = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace ns2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
		subEle = subEle.getChild("OTA_AirAvailRS", ns2);
		transactionIndentifier=subEle.getAttributeValue("TransactionIdentifier");
		
		
		CallLog.info(LOG_NO,className+":::::parseAvailability InFareConfirmation Response::::"+transactionIndentifier);
		
		
		} catch (Exception e) {
			CallLog.printStackTrace(LOG_NO, e);
			CallLog.info(LOG_NO,className+"Exception in parseAvailabilityInFareConfirmationResponse===> "+e);
		}
		return transactionIndentifier;
		
	}

	
	
}
