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
import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.flightsearch.BundledServiceOptionBean;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.util.FlightUtil;
import java.util.HashSet;
import java.util.Set;
import com.ws.services.flight.bean.flightsearch.IncludedServiesBean;
import com.ws.services.flight.bean.flightsearch.FlightFeesBreakup;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.client.RESTCommunicator;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.Payment;
import com.ws.services.flight.bean.booking.ReturnFlightBooking;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import java.util.Date;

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

	
	


	/**
	 * Builds one leg per option element, in input order. Nothing here catches parse failures, so
	 * one malformed segment aborts the whole list.
	 */
	public List<FlightLegs> addFlightLegs(List<Element> originDestinationOption) {
		List<Element> flightSegmentList = null;
		FlightLegs flightLegs = null;

		// Declaring the Namespaces
		Namespace ns2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		List<FlightLegs> flightLegList = null;

		flightLegList = new ArrayList<FlightLegs>();
		for (int k = 0; k < originDestinationOption.size(); k++) {
			Element flightSegEle = originDestinationOption.get(k);
			flightSegmentList = flightSegEle.getChildren("FlightSegment", ns2);
			// One FlightLegs is made per OriginDestinationOption, not per segment. Each inner pass
			// overwrites the same object, so with connecting segments the leg keeps the last
			// segment's times, airports and flight number, while its origin is the last segment's
			// departure airport.
			flightLegs = new FlightLegs();
			for (int l = 0; l < flightSegmentList.size(); l++) {
				Element flightSegmentEle = flightSegmentList.get(l);
				String arrivalDate = flightSegmentEle.getAttributeValue("ArrivalDateTime");
				String departDate = flightSegmentEle.getAttributeValue("DepartureDateTime");
				Element departureAirport = flightSegmentEle.getChild("DepartureAirport", ns2);
				Element arrivalAirport = flightSegmentEle.getChild("ArrivalAirport", ns2);
				// ArrivalDateTime and DepartureDateTime must hold a "T" between date and time.
				// Without one the index 1 read throws, and a missing attribute throws a
				// NullPointerException.
				flightLegs.setArrDate(arrivalDate.split("T")[0]);
				flightLegs.setArrTime(arrivalDate.split("T")[1]);
				flightLegs.setDepDate(departDate.split("T")[0]);
				flightLegs.setDepTime(departDate.split("T")[1]);
				flightLegs.setCarrierName("AirArbia");
				flightLegs.setCarrier("G9");
				flightLegs.setCabinClass("ECONOMY");
				flightLegs.setRph(flightSegmentEle.getAttributeValue("RPH"));
				// The first two characters of FlightNumber are dropped on the assumption that they
				// are the carrier code, leaving the numeric part. A value shorter than two
				// characters throws.
				flightLegs.setFlightNumber(flightSegmentEle.getAttributeValue("FlightNumber").substring(2));
				String totalJourneyDuration = flightSegmentEle.getAttributeValue("JourneyDuration"); // PT21H10M
				// DepartureAirport and ArrivalAirport must be present in each segment, or these
				// reads throw a NullPointerException.
				flightLegs.setArrTerminal(arrivalAirport.getAttributeValue("Terminal"));
				flightLegs.setDepTerminal(departureAirport.getAttributeValue("Terminal"));
				flightLegs.setOrigin(departureAirport.getAttributeValue("LocationCode"));
				flightLegs.setDestination(arrivalAirport.getAttributeValue("LocationCode"));
				// Duration is parsed as "PT<h>H<m>M", e.g. PT21H10M gives 21 hours and 10 minutes.
				// A value without both an H and an M, such as PT45M or PT2H, throws here: the
				// index 1 read or parseInt fails on the remaining text.
				int totalmin = Integer.parseInt(totalJourneyDuration.split("H")[1].split("M")[0]);
				int totalhour = Integer.parseInt(totalJourneyDuration.split("H")[0].split("T")[1]);
				flightLegs.setJourneyDuration(totalhour + "h " + totalmin + "m");
				// Flight time is stored in minutes, e.g. PT21H10M gives 21*60 + 10 = 1270.
				int totalh = totalhour*60;
				flightLegs.setFlightTime(totalh+totalmin);
				flightLegs.setOperatedByAirline("G9");
				flightLegs.setOperatedByAirlineName("Air Arabia");
			}
			flightLegList.add(flightLegs);
		}

		CallLog.info(LOG_NO,
				new StringBuilder().append(className).append("====flightLegList size==== ").append(flightLegList.size()).toString()); //$NON-NLS-1$
		return flightLegList;
	}

	

	/**
	 * Prices one itinerary with the given bundle, using the echo token and transaction id read
	 * from subEle. The session id on airAirarabiaFlightOptionDetails is updated as a side effect,
	 * which a later call needs.
	 */
	public String priceItinararyCallWithBundle(FlightSearchRequestBean searchRequestBean,
			List<FlightLegs> flightLegList, Element subEle, List<Element> originDestinationOption,
			HashMap<String, String> airArabiaCredentials, String jSessionId,
			AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails, String bundleServiceId,
			String bundleServiceName) {

		CallLog.info(LOG_NO, "=============priceItinararyCallWithBundle===================");

		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		AirArbiaRequestUtil airArbiaRequestUtil = new AirArbiaRequestUtil();
		List<String> priceResponseXmls = new ArrayList<String>();
		String priceResponseXml = "";
		try {

			String priceRequestXml = airArbiaRequestUtil.preparePriceRequestXmlByFlight(searchRequestBean,
					flightLegList, subEle.getAttributeValue("EchoToken"),
					subEle.getAttributeValue("TransactionIdentifier"), originDestinationOption, airArabiaCredentials,
					bundleServiceId, bundleServiceName);

			CallLog.logXml(LOG_NO,
				"Bundle_" + bundleServiceName + "_AirPriceRQ",
				priceRequestXml, ""); //$NON-NLS-1$
		
			soapCommunicator.setjSessionId(jSessionId);
			CallLog.info(6,
					new StringBuilder().append(className).append("==next price call==setting jesession:::==>")
							.append(jSessionId).toString());
						
			long startTime = System.currentTimeMillis();
			// The request_url credential must be present; a missing key throws a
			// NullPointerException and is swallowed by the catch below.
			priceResponseXmls = soapCommunicator.invokeHTTPWebService2((airArabiaCredentials.get("request_url")).trim(),
					"getPrice", priceRequestXml);
			String jsession = null;
			if (priceResponseXmls != null && priceResponseXmls.size() > 0 ) {
				// Slot 0 of the reply carries the session id to reuse on the next call. When it is
				// null or empty, the incoming jSessionId is kept. Slot 1 is the response body, so
				// a one-element list throws here and ends in the catch below.
				jsession = priceResponseXmls.get(0) != null && !priceResponseXmls.get(0).isEmpty() ? priceResponseXmls.get(0) : jSessionId;
				priceResponseXml = priceResponseXmls.get(1);
			}
			// When the call returns null or an empty list, the option's session id is set to null,
			// not to jSessionId.
			airAirarabiaFlightOptionDetails.setjSessionId(jsession);
			long endTime = System.currentTimeMillis();
			long timeTaken = endTime - startTime;
			CallLog.info(100,
					new StringBuilder().append("[AirArabia][PriseItinerary][").append(searchRequestBean.getOrigin()).append(" To ")
							.append(searchRequestBean.getDestination()).append("][").append(searchRequestBean.getTripType())
							.append("]Service>>").append(timeTaken).toString());

			CallLog.logXml(LOG_NO,
					new StringBuilder().append("Bundle_").append(bundleServiceName).append("_AirPriceRS").toString(),
					priceResponseXml, ""); //$NON-NLS-1$

		} catch (Exception e) {
			CallLog.info(LOG_NO,
					new StringBuilder().append("Exception in priceItinararyCallWithBundle:").append(e.getCause())
							.toString());
		}
		return priceResponseXml;

	}
	
	

	/**
	 * Round-trip variant that sends separate outbound and return bundle ids. Its reply handling
	 * and session handling match the method above, including the null session on an empty reply.
	 */
	public String priceItinararyCallWithBundleRound(FlightSearchRequestBean searchRequestBean,
			Element originDestinationOptionsEle, HashMap<String, String> airArabiaCredentials, String echoToken,
			String transactionIdentifier, String jSessionId, String bundleServiceId, String bundleServiceIdRet,
			String bundleServiceName, AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails) {

		CallLog.info(LOG_NO, "=============priceItinararyCallWithBundleRound===================");

		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		AirArbiaRequestUtil airArbiaRequestUtil = new AirArbiaRequestUtil();
		List<String> priceResponseXmls = new ArrayList<String>();
		String priceResponseXml = "";
		try {

			String priceRequestXml = airArbiaRequestUtil.preparePriceRequestXmlByFlightForRoundTrip(searchRequestBean,
					originDestinationOptionsEle, echoToken, transactionIdentifier, airArabiaCredentials,
					bundleServiceId,bundleServiceIdRet, bundleServiceName);

			CallLog.logXml(LOG_NO, 
				"Bundle_" + bundleServiceName + "_AirPriceRQ",
				priceRequestXml, ""); //$NON-NLS-1$
		
			soapCommunicator.setjSessionId(jSessionId);
			CallLog.info(6,
					new StringBuilder().append(className).append("==next price call==setting jesession:::==>")
							.append(jSessionId).toString());
						
			long startTime = System.currentTimeMillis();
			priceResponseXmls = soapCommunicator.invokeHTTPWebService2((airArabiaCredentials.get("request_url")).trim(),
					"getPrice", priceRequestXml);
			String jsession = null;
			if (priceResponseXmls != null && priceResponseXmls.size() > 0 ) {
				jsession = priceResponseXmls.get(0) != null && !priceResponseXmls.get(0).isEmpty() ? priceResponseXmls.get(0) : jSessionId;
				priceResponseXml = priceResponseXmls.get(1);
			}
			airAirarabiaFlightOptionDetails.setjSessionId(jsession);
			long endTime = System.currentTimeMillis();
			long timeTaken = endTime - startTime;
			CallLog.info(100,
					new StringBuilder().append("[AirArabia][PriseItinerary][").append(searchRequestBean.getOrigin()).append(" To ")
							.append(searchRequestBean.getDestination()).append("][").append(searchRequestBean.getTripType())
							.append("]Service>>").append(timeTaken).toString());

			CallLog.logXml(LOG_NO,
					new StringBuilder().append("Bundle_").append(bundleServiceName).append("_AirPriceRS").toString(),
					priceResponseXml, ""); //$NON-NLS-1$

		} catch (Exception e) {
			CallLog.info(LOG_NO,
					new StringBuilder().append("Exception in priceItinararyCallWithBundle:").append(e.getCause())
							.toString());
		}
		return priceResponseXml;

	}

	

	/**
	 * Builds flight options from an OTA_AirAvailRS SOAP response: every itinerary is priced with
	 * its own getPrice call, and each onward option also gets one extra option per bundled
	 * service. Onward results go into responseBean only after all itineraries succeed. Any
	 * exception is logged and swallowed, so the caller may get back a partly filled bean.
	 */
	@SuppressWarnings("unchecked")
	public FlightSearchResponseBean parseFlightAvailabilityResponse_new(
			String responseXML,
			RetrieveFareQuoteRequestBean requestBean,
			FlightSearchRequestBean searchRequestBean,
			FlightSearchResponseBean responseBean,int trip,HashMap<String, String> airArabiaCredentials,String jSessionId) throws JDOMException,
			SAXException, IOException {
		List<FlightOption> onwardFlightOptions = null;
		List<FlightOption> returnFlightOptions = null;
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		SOAPCommunicator soapCommunicator1=null;
		soapCommunicator1= new SOAPCommunicator();
		String tripType = searchRequestBean.getTripType();
		
		
		
		int noOfAdt=searchRequestBean.getNoOfAdults();
		int noOfChd=searchRequestBean.getNoOfChilds();
		int noOfInf=searchRequestBean.getNoOfInfants();
		String agencyCurrency =searchRequestBean.getPreferedCurrency();
		List<FlightLegs> flightLegList = null;
		
		
		try {
			List<String> priceResponseXmls = new ArrayList<String>();
			String priceResponseXml="";
			DecimalFormat decimalFormat = new DecimalFormat("#.00");

			Document airArbiaDocument = ParamMappingUtil
					.parseXML(responseXML);
			Element rootEle = airArbiaDocument.getRootElement();
			Namespace ns = Namespace
					.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns2 = Namespace
					.getNamespace("http://www.opentravel.org/OTA/2003/05");

			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			subEle = subEle.getChild("OTA_AirAvailRS", ns2);

			
			FlightOption flightOption = null;
			FlightOption flightOptionNew = null;
			double totalFareOf = 0.0;
			double totalBaseFareOf = 0.0;
			
			List<Element> originDestinationInformationList = new ArrayList<Element>();
			Element errorEle = null;
			Element errorsEle = subEle.getChild("Errors", ns2);
			String errorCode = null;
			String errorMsg = null;
			// Throws a NullPointerException when the response has no Errors element; the outer
			// catch swallows it and the bean comes back unchanged.
			errorEle = errorsEle.getChild("Error", ns2);
			if (errorEle != null) {

				errorCode = errorEle.getAttributeValue("Code");
				errorMsg = errorEle.getAttributeValue("ShortText");
				FlightUtil.createErrorCodeList(errorCode, errorMsg,
						"AvailabilityService", "AirArabia");

				CallLog.info(LOG_NO, " inside  Availability with responseBean "
						+ responseBean.toString());

				// An availability error returns the bean with no options, and the error is only
				// recorded through createErrorCodeList.
				return responseBean;
			} else {

				FlightUtil.createErrorCodeList("200", "OK",
						"AvailabilityService", "AirArabia");
			
			List<Element> aAAirAvailRSExtList = subEle.getChildren("AAAirAvailRSExt", ns2);

			// Only the first AAAirAvailRSExt / PricedItineraries / PricedItinerary is read here,
			// just to learn the supplier currency. The fares themselves come from the separate
			// price calls below.
			Element airavailExt = aAAirAvailRSExtList.get(0);

			List<Element> priceItinariesList = airavailExt.getChildren("PricedItineraries",ns2);
			Element priceItinEle = priceItinariesList.get(0);
			
			List<Element> itnList=priceItinEle.getChildren("PricedItinerary", ns2);
			Element itinElement=itnList.get(0);
			
			List<Element> airItinList=itinElement.getChildren("AirItineraryPricingInfo", ns2);
			
			Element priceEle = airItinList.get(0);
			List <Element> prList=priceEle.getChildren("ItinTotalFare",ns2);
			
			priceEle = prList.get(0);
			
			Element itinTotalFareEle = prList.get(0);
			Element baseFare = itinTotalFareEle.getChild("BaseFare", ns2);
			String responseCurruency = baseFare.getAttributeValue("CurrencyCode");
			
			CallLog.info(LOG_NO,"@@@Supplier Curruency = "+responseCurruency+"@@@And Configured Curruency@@@==="+airArabiaCredentials.get("currency"));
			// Results are kept only when the supplier currency equals the configured one
			// (case-insensitive). Otherwise the currency is reported through
			// getSuppSearchResultCurrencyMap and no options are added, since currencyRate converts
			// from the configured currency.
			if(airArabiaCredentials.get("currency") != null && responseCurruency.equalsIgnoreCase(airArabiaCredentials.get("currency")))
			{
			
			originDestinationInformationList = subEle.getChildren("OriginDestinationInformation", ns2);
			
			Set<String> flightNumberSet=new HashSet<String>();
			String fareBasisCode="";
			List<FlightOption> onwardFlightOptionsAll = new ArrayList<FlightOption>();
			
			for (int i = 0; i < originDestinationInformationList.size(); i++) {
				
				// Both lists are recreated for each OriginDestinationInformation. What was
				// collected for earlier elements survives only through onwardFlightOptionsAll or
				// the return options already added to responseBean.
				onwardFlightOptions = new ArrayList<FlightOption>();
				returnFlightOptions = new ArrayList<FlightOption>();

				Element flightEle = originDestinationInformationList.get(i);
				String departureDate = flightEle.getChildText("DepartureDateTime", ns2);

				flightOption = new FlightOption();
				airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();

				airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEle.getAttributeValue("TransactionIdentifier"));
				airAirarabiaFlightOptionDetails.setEchoToken(subEle.getAttributeValue("EchoToken"));

				if(jSessionId != null && !jSessionId.isEmpty())
					airAirarabiaFlightOptionDetails.setjSessionId(jSessionId);

				flightOption.setOrigin(flightEle.getChild("OriginLocation",ns2).getAttributeValue("LocationCode"));
				flightOption.setDestination(flightEle.getChild("DestinationLocation", ns2).getAttributeValue("LocationCode"));
				flightOption.setServiceVendor("AirArbia");
				flightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
				flightOption.setMarketingCarrier("G9");
				flightOption.setPlatingCarrier("G9");

				
						
				List<Element> originDestinationOptionList = flightEle.getChildren("OriginDestinationOptions", ns2);
				FlightFare flightFare = null;
					
					flightLegList = new ArrayList<FlightLegs>();
					
					for (int j = 0; j < originDestinationOptionList.size(); j++)
					{

						Element originDestinationInformation = originDestinationOptionList.get(j);
						List<Element> originDestinationOption =originDestinationInformation.getChildren("OriginDestinationOption", ns2);
						double totalNet = 0;
						
						
						// flightLegList is replaced for each OriginDestinationOptions element.
						// flightOption is created once per OriginDestinationInformation, though,
						// so the fields set below overwrite whatever an earlier j set.
						flightLegList=addFlightLegs(originDestinationOption);
						
						String priceRequestXml=null;
						AirArbiaRequestUtil airArbiaRequestUtil =new AirArbiaRequestUtil();
						priceRequestXml=airArbiaRequestUtil.preparePriceRequestXmlByFlight(searchRequestBean,flightLegList,subEle.getAttributeValue("EchoToken"),subEle.getAttributeValue("TransactionIdentifier"),originDestinationOption,airArabiaCredentials,"","");
						CallLog.logXml(LOG_NO, "AirPriceRQ", priceRequestXml, "");
						
						// The caller's session id goes on each price call. A reply may carry a new
						// id in element 0, which is kept on the option details for later booking
						// steps; when element 0 is empty the incoming id is used instead.
						soapCommunicator1.setjSessionId(jSessionId);
						CallLog.info(6,className+"==next price call==setting jesession:::==>"+jSessionId);

						long startTime = System.currentTimeMillis();
						priceResponseXmls =soapCommunicator1.invokeHTTPWebService2(airArabiaCredentials.get("request_url").trim(),"getPrice",priceRequestXml);
					
						String jsession = null;
						if(priceResponseXmls != null && priceResponseXmls.size() > 0)
						{
							jsession = priceResponseXmls.get(0) != null && !priceResponseXmls.get(0).isEmpty() ? priceResponseXmls.get(0) : jSessionId ;
							// Element 0 of the returned list is the session id and element 1 is
							// the response body. When the list is null or empty, priceResponseXml
							// keeps the body from the previous iteration, which starts as an empty
							// string.
							priceResponseXml = priceResponseXmls.get(1);
						}
						
						airAirarabiaFlightOptionDetails.setjSessionId(jsession);

						long endTime = System.currentTimeMillis();
						long timeTaken = endTime - startTime;
								
						CallLog.info(100,"[AirArabia][PriseItinerary]["+searchRequestBean.getOrigin()
								+" To "+ searchRequestBean	.getDestination()
								+"]["+ searchRequestBean.getTripType()+"]Service>>"
									+ timeTaken);
							
						CallLog.logXml(LOG_NO, "AirPriceRS", priceResponseXml, "");
							
						Document airArbiaFairDocument = ParamMappingUtil.parseXML(priceResponseXml);
						Element rootFairEle = airArbiaFairDocument.getRootElement();
						Namespace nsPrice = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
						Namespace nsPrice2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

						Element subElePrice = rootFairEle.getChild("Body", rootFairEle.getNamespace());
						subElePrice = subElePrice.getChild("OTA_AirPriceRS", nsPrice2);

						errorEle = null;
						// Same Errors-element rule as for availability: if the element is absent
						// this throws and is swallowed by the outer catch.
						errorsEle = subElePrice.getChild("Errors", ns2);
						errorCode = null;
						errorMsg = null;
						errorEle = errorsEle.getChild("Error", ns2);

						if (errorEle != null) 
						{
							errorCode = errorEle.getAttributeValue("Code");
							errorMsg = errorEle.getAttributeValue("ShortText");
							FlightUtil.createErrorCodeList(errorCode, errorMsg,
									"Air Price Service", "AirArabia");
							CallLog.info(LOG_NO," inside  Air Arabia Price errorEle with responseBean "
											+ responseBean.toString());
								
							// A price error for any single itinerary ends the whole parse. Onward
							// options collected so far are never added, but return options already
							// added to responseBean stay there.
							return responseBean;
            			 
						}			
						else
						{
							
						errorCode = "200";
						errorMsg = "OK";
						
						double quantity = 0.0;
						FlightUtil.createErrorCodeList(errorCode, errorMsg,
								"Air Price Service", "AirArabia");
						// Fare parsing failures are only logged, so the option is still built. In
						// that case flightFare is left null, or keeps the value from an earlier j,
						// and the legKey loop below then fails on getFareTypeCode.
						try {
							
							flightFare=parseFlightFare_new(priceResponseXml,airArabiaCredentials.get("currencyRate"),noOfAdt,noOfChd,noOfInf,agencyCurrency);
							
							

							// The stop count is the number of legs minus one: one leg means 0
							// stops, two legs mean 1 stop.
							flightOption.setNoOfTotalStops(flightLegList.size()-1);
							flightOption.setNoOfConnectingPoints(flightLegList.size()-1);
							
							flightFare.setFareType("Basic");
							
							flightOption.setFlightFare(flightFare);
							flightOption.setTotalFare(flightFare.getTotalNet());
							flightOption.setSupplierCurrency(airArabiaCredentials.get("currency"));
							
							flightOption.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
							flightOption.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
							flightOption.setInfantCheckinBaggage(flightFare.getInfantAllowedCheckinBaggage());
							flightOption.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
							flightOption.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
							flightOption.setInfantHandBaggage(flightFare.getInfantAllowedHandBaggage());
							
						} catch (Exception e) {

							CallLog.info(LOG_NO, e);

						}
						
						flightOption.setLCCFlight(true);

						flightOption.setFlightlegs(flightLegList);

						IndigoUtil indigoUtil = new IndigoUtil();
							
						int totalJourneyDurations=0;
						flightOption.setNoOfConnectingPoints(flightLegList.size() - 1);
						
						String appendStr = "";
						
						String legKey = "";
					

						FlightLegs lgFirst = null;
						FlightLegs lgSecond = null;
						
						
						
						
						for (int k1 = 0; k1 < flightLegList.size(); k1++) {
			
							if (k1 > 0) {
								appendStr = "_";
							}

							// Each leg adds
							// origin|depDate|carrier|flightNumber|fareTypeCode|arrDate|destination,
							// and legs are joined with "_". For example, a two-leg trip gives
							// "A|d1|G9|101|Y|d1|B_B|d2|G9|202|Y|d2|C".
							legKey += appendStr+flightLegList.get(k1).getOrigin() + "|"
									+ flightLegList.get(k1).getDepDate()
									 + "|"+ flightLegList.get(k1).getCarrier()+ "|"
									+ flightLegList.get(k1).getFlightNumber()+ "|"  
									+ flightFare.getFareTypeCode() + "|"
									+ flightLegList.get(k1).getArrDate() + "|"
									+ flightLegList.get(k1).getDestination();
							
							// Every leg in the itinerary gets the same booking class, taken from
							// the priced fare.
							flightLegList.get(k1).setBookingClass(flightFare.getFareClass());
							
							flightNumberSet.add(flightLegList.get(k1).getFlightNumber());

							String arrivalDateTime = flightLegList.get(k1)
									.getArrDate()
									+ "T"
									+ flightLegList.get(k1)
											.getArrTime();
							
							int flightTime=flightLegList.get(k1).getFlightTime();
							String stayTime="0";

							// The stay time is measured from this leg's arrival to the next leg's
							// departure. The last leg has no next leg, so it adds 0.
							if (k1 + 1 < flightLegList.size()) {

								String departDateTime = flightLegList
										.get(k1 + 1).getDepDate()
										+ "T"
										+ flightLegList.get(k1 + 1)
												.getDepTime();

								stayTime = indigoUtil
										.calculateTimeDifferenceNew(
												arrivalDateTime,
												departDateTime,
												"yyyy-MM-dd HH:mm:ss");
							}
							
							

							
							// lgFirst and lgSecond step along as a sliding pair, so the waiting
							// time is stored on the later leg of each connection. The first leg
							// gets none.
							if (k1 == 0) {
								lgFirst = flightLegList.get(k1);
								lgSecond = flightLegList.get(k1);

							} else {
								lgFirst = lgSecond;
								lgSecond = flightLegList.get(k1);
								String waitTime = indigoUtil
										.calculateTimeDifferenceTwoDates(
												lgFirst.getArrDate() + " "
														+ lgFirst.getArrTime(),
												lgSecond.getDepDate() + " "
														+ lgSecond.getDepTime(),
												"yyyy-MM-dd HH:mm:ss",
												"Air Arabia");
								flightLegList
										.get(k1)
										.setFlightSwitchingWaitingTime(
												waitTime);

							}
							
							
							// Total duration is the sum of flight times plus the layovers.
							// Integer.parseInt throws if calculateTimeDifferenceNew returns
							// something that is not an integer, and that aborts the whole parse
							// through the outer catch.
							totalJourneyDurations=totalJourneyDurations+flightTime+Integer.parseInt(stayTime);
						}

						flightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
						// The basic option's key starts with the trip type and ends in "|BS".
						// Bundled keys below leave out the trip type, so they always differ from
						// the basic key.
						flightOption.setFlightOptionKey(searchRequestBean.getTripType() + "|" + legKey
								+ "|BS");

						flightOption.setNoOfTotalStops(flightLegList.size()-1);
						flightOption.setTotalJourneyDuration(totalJourneyDurations+"");
						flightOption.setCurrencyRate(Double.parseDouble(airArabiaCredentials.get("currencyRate")));
						flightOption.setSupplierCurrency(airArabiaCredentials.get("currency"));
						
						flightOption.setDestinationCountryCode(searchRequestBean.getDestinationCountryCode());
						flightOption.setOriginCountryCode(searchRequestBean.getOriginCountryCode());
						
							
						 List<BundledServiceOptionBean> includedServiesBeanList=new ArrayList<BundledServiceOptionBean>();
							
						includedServiesBeanList =parseBundledFare( priceResponseXml, airArabiaCredentials,searchRequestBean);
							
						// trip 0 is the onward direction: one basic option plus one option per
						// bundle. trip 1 adds only the basic option, straight into the return
						// list. Any other value builds the option and then drops it.
						if (trip == 0) {
							flightOption.setSearchPCCId(airArabiaCredentials.get("PccID"));
							onwardFlightOptions.add(flightOption);
							flightOptionNew=null;
							
							// one extra option per bundled service, priced with its own call
							for(int b=0;b<includedServiesBeanList.size();b++)
							{
								flightOptionNew=new FlightOption();
								 BundledServiceOptionBean bundledServiceOptionBean=includedServiesBeanList.get(b);
								 String bundleServiceId = bundledServiceOptionBean.getBunldedServiceId();
								 String bundleServiceName = bundledServiceOptionBean.getBundledServiceName();
								// Each bundle is priced with its own call, so the bundled fare
								// replaces the basic fare instead of being derived from it.
								String priceReqBundleResp=priceItinararyCallWithBundle(searchRequestBean, flightLegList,
										subEle, originDestinationOption, airArabiaCredentials,
										 jSessionId, airAirarabiaFlightOptionDetails,
										bundleServiceId,bundleServiceName);
								 
								FlightFare clonedFlightFare=parseFlightFare_new(priceReqBundleResp,airArabiaCredentials.get("currencyRate"),noOfAdt,noOfChd,noOfInf,agencyCurrency);
								
								flightOptionNew.setFlightFare(clonedFlightFare);
								flightOptionNew.getFlightFare().setFareType(bundledServiceOptionBean.getBundledServiceName());
								flightOptionNew.getFlightFare().setFareTypeCode(bundledServiceOptionBean.getBundledServiceName());
								flightOptionNew.getFlightFare().setRefundableInfo(bundledServiceOptionBean.getBundledServiceName());
								flightOptionNew.setFlightlegs(flightLegList);
								
								//Bundle set    
								flightOptionNew.setBundledServiceId(bundledServiceOptionBean.getBunldedServiceId());
									
								flightOptionNew.setOrigin(flightOption.getOrigin());
								flightOptionNew.setDestination(flightOption.getDestination());
								flightOptionNew.setServiceVendor(flightOption.getServiceVendor());
								// The bundled option shares the same details object, and so the
								// same session id, as the basic option. A change through either
								// one shows in both.
								flightOptionNew.setAirAirarabiaFlightOptionDetails(flightOption.getAirAirarabiaFlightOptionDetails());
								flightOptionNew.setMarketingCarrier("G9");
								flightOptionNew.setPlatingCarrier("G9");
								
								flightOptionNew.setNoOfTotalStops(flightOption.getNoOfTotalStops());
								flightOptionNew.setNoOfConnectingPoints(flightOption.getNoOfConnectingPoints());
								flightOptionNew.setTotalFare(flightOption.getTotalFare());
								
								flightOptionNew.setSupplierCurrency(airArabiaCredentials.get("currency"));
								
								// "Extra" and "Value" bundles get fixed check-in allowance text.
								// Any other bundle name falls back to the basic fare's adult
								// allowance, and that is used for child and infant too.
								flightOptionNew.getFlightFare().setAdultAllowedCheckinBaggage(bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Extra")?"40 Kgs":bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Value")?"30/40kgs subject to availability":flightFare.getAdultAllowedCheckinBaggage());
								flightOptionNew.getFlightFare().setChildAllowedCheckinBaggage(bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Extra")?"40 Kgs":bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Value")?"30/40kgs subject to availability":flightFare.getAdultAllowedCheckinBaggage());
								flightOptionNew.getFlightFare().setInfantAllowedCheckinBaggage(bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Extra")?"40 Kgs":bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Value")?"30/40kgs subject to availability":flightFare.getAdultAllowedCheckinBaggage());

								
								
								flightOptionNew.setAdultCheckinBaggage(bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Extra")?"40 Kg":bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Value")?"30/40kgs subject to availability":flightFare.getAdultAllowedCheckinBaggage());
								flightOptionNew.setChildCheckinBaggage(bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Extra")?"40 Kg":bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Value")?"30/40kgs subject to availability":flightFare.getAdultAllowedCheckinBaggage());
								flightOptionNew.setInfantCheckinBaggage(bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Extra")?"40 Kg":bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Value")?"30/40kgs subject to availability":flightFare.getAdultAllowedCheckinBaggage());
								flightOptionNew.setAdultHandBaggage("10 Kg");
								flightOptionNew.setChildHandBaggage("10 Kg");
								flightOptionNew.setInfantHandBaggage("10 Kg");
								
								flightOptionNew.setLCCFlight(true);
										
								flightOptionNew.setNoOfConnectingPoints(flightLegList.size() - 1);
									
									
								flightOptionNew.setNoOfTotalStops(flightLegList.size()-1);
								flightOptionNew.setTotalJourneyDuration(flightOption.getTotalJourneyDuration());
								flightOptionNew.setCurrencyRate(Double.parseDouble(airArabiaCredentials.get("currencyRate")));
								flightOptionNew.setSupplierCurrency(airArabiaCredentials.get("currency"));
								
								flightOptionNew.setDestinationCountryCode(searchRequestBean.getDestinationCountryCode());
								flightOptionNew.setOriginCountryCode(searchRequestBean.getOriginCountryCode());
								
								
								flightOptionNew.setSearchPCCId(airArabiaCredentials.get("PccID"));
								
								// The bundle fee is charged per adult and child; infants are not
								// counted. For example, a per-pax fee of 25.00 with 2 adults and 1
								// child gives 75.00. That amount is stored as the actual charge,
								// and the converted charge is 75.00 times currencyRate.
								double bundleFee = Double.parseDouble(bundledServiceOptionBean.getPerPaxBundledFee())*(noOfAdt+noOfChd);
								flightOptionNew.getFlightFare().setBundledServiceCharge(bundleFee*Double.parseDouble(airArabiaCredentials.get("currencyRate")));
								flightOptionNew.getFlightFare().setActualBundledServiceCharge(bundleFee);
								flightOptionNew.getFlightFare().setActualTotalTaxFare(flightOptionNew.getFlightFare().getActualTotalTaxFare());
								flightOptionNew.getFlightFare().setTotalTax(flightOptionNew.getFlightFare().getTotalTax());
								// The total is reset from the bundled fare's net, which overrides
								// the copy of the basic total made above.
								flightOptionNew.setTotalFare(flightOptionNew.getFlightFare().getTotalNet());
								flightOptionNew.setIncludedServies(bundledServiceOptionBean.getIncludedServies());
								flightOptionNew.setBundledServiceName(bundledServiceOptionBean.getBundledServiceName());
								
								// The key suffix is EX for Extra, VL for Value, and BS for any
								// other bundle name. Two unrecognised bundles on the same legs
								// would therefore share one key.
								String key = bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Extra")?"EX":bundledServiceOptionBean.getBundledServiceName().equalsIgnoreCase("Value")?"VL":"BS";

								flightOptionNew.setFlightOptionKey(legKey
										+ "|"+key);

								
								onwardFlightOptions.add(flightOptionNew);
								
							}
							
							
							 // These run once per priced itinerary, so onwardFlightOptionsAll
							 // gathers the options from every OriginDestinationInformation.
							 onwardFlightOptionsAll.addAll(onwardFlightOptions);

						}

						else if (trip == 1) {
							flightOption.setSearchPCCId(airArabiaCredentials.get("PccID"));
							returnFlightOptions.add(flightOption);
							responseBean.getReturnFlightOptions().addAll(
									returnFlightOptions);
						}
						}
				  }

				}
			
				CallLog.info(0, "Before Adding AirArabia Response Onward Flight Option size:"+responseBean.getOnwardFlightOptions().size());
				CallLog.info(0, "AirArabia Response Onward Flight Option size:"+onwardFlightOptionsAll.size());
				// Onward options are appended to whatever the bean already holds, so results from
				// other suppliers or earlier calls stay in place.
				responseBean.getOnwardFlightOptions().addAll(onwardFlightOptionsAll);
			return responseBean;
			
			}
			   else 
			   {
				   	CallLog.info(LOG_NO,"@@@@@@@@RECEIVED SUPPLIER CURRENCY ["+responseCurruency+"] AND @@@@CONFIGURED SUPPLIER CURRENCY ["+airArabiaCredentials.get("currency")+"] NOT MATCHED.");
				   
					responseBean.getSuppSearchResultCurrencyMap().put("Air Arabia", responseCurruency);
					return responseBean;
				}
			}
				
		} catch (Exception e) {
			
			CallLog.info(LOG_NO,className + "=======parseFlightAvailabilityResponse_new==========in exception==>" + e);
			CallLog.info(LOG_NO,className + "=======parseFlightAvailabilityResponse_new==========in exception==>" + e.getMessage());
			
		}

		
		return responseBean;
	}




	/**
	 * Parses the bundled service options of an Air Arabia price response,
	 * taking the ond sequence from the AABundledServiceExt element.
	 * 
	 * @param airArbiaFairResponce
	 * @param airArabiaCredentials
	 * @return
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	public List<BundledServiceOptionBean> parseBundledFareFareConfirmation(
			String airArbiaFairResponce,
			Map<String,String> airArabiaCredentials
			) {

		// Parsing and finding the Body and OTA_AirPriceRS elements happen outside the try block. A
		// missing response or element there is thrown to the caller rather than logged.
		Document airArbiaFairDocument = ParamMappingUtil
				.parseXML(airArbiaFairResponce);
		Element rootFairEle = airArbiaFairDocument.getRootElement();

		Namespace envelopeNamespace = Namespace
				.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace nsFlight = Namespace
				.getNamespace("http://www.opentravel.org/OTA/2003/05");
		// The Body child is looked up in the root element's own namespace, so any SOAP envelope
		// prefix or URI works. The envelope namespace declared above is not used for this lookup.
		Element subElePrice = rootFairEle.getChild("Body",
				rootFairEle.getNamespace());
		subElePrice = subElePrice.getChild("OTA_AirPriceRS", nsFlight);



		FlightFare flightFare = null;
		double totalFareOf = 0.0, totalBaseFareOf = 0.0;
		DecimalFormat df = new DecimalFormat("#.00");

		// Currency rate and supplier currency from the supplier credentials.
		String currencyRate = airArabiaCredentials.get("currencyRate");
		String supplierCurrency = airArabiaCredentials.get("currency");

		List<Element> pricedItinerariesList = subElePrice.getChildren(
				"PricedItineraries", nsFlight);
		List<BundledServiceOptionBean> includedServiesBeanList=new ArrayList<BundledServiceOptionBean>();

		// Any failure inside this block is logged and stops parsing. The options collected so far
		// are still returned, so the caller may get a partial list.
		try {

			for (int x = 0; x < pricedItinerariesList.size(); x++) {
				Element airItineraryEle = pricedItinerariesList.get(x);
				List<Element> pricedItineraryList = airItineraryEle
						.getChildren("PricedItinerary", nsFlight);
				Element airItineraryPriceEle = null;
				for (int i = 0; i < pricedItineraryList.size(); i++) {
					airItineraryPriceEle = pricedItineraryList.get(i);
					
				}
				// Only the last PricedItinerary of each PricedItineraries reaches this point,
				// because the loop above overwrites the element on every pass. If the list is
				// empty, the element stays null and the NullPointerException is caught below.
				List<Element> airItineraryList = airItineraryPriceEle
						.getChildren("AirItinerary", nsFlight);
				
				for (int i = 0; i < airItineraryList.size(); i++) {
					Element airItineraryElem = airItineraryList.get(i);
					List<Element> originDestinationOptionsList = airItineraryElem
							.getChildren("OriginDestinationOptions", nsFlight);
					for (int j = 0; j < originDestinationOptionsList.size(); j++) {
						// Uses only the first AABundledServiceExt under each
						// OriginDestinationOptions. If it is absent, getChild returns null and the
						// next line throws, which ends parsing through the catch.
						Element aABundledServiceExtEle = originDestinationOptionsList.get(j).getChild("AABundledServiceExt", nsFlight);
						List<Element> bundledServiceList=aABundledServiceExtEle.getChildren("bundledService", nsFlight);
						BundledServiceOptionBean bundledServiceOptionBean=null;
						for (int k = 0; k < bundledServiceList.size(); k++) {
							bundledServiceOptionBean=new BundledServiceOptionBean();
							// The ond sequence is copied as text from the extension element's
							// attribute. It is null when the attribute is missing.
							bundledServiceOptionBean.setApplicableOndSequence(aABundledServiceExtEle.getAttributeValue("applicableOndSequence"));
							bundledServiceOptionBean.setBunldedServiceId(bundledServiceList.get(k).getChildText("bunldedServiceId", nsFlight));
							bundledServiceOptionBean.setBundledServiceName(bundledServiceList.get(k).getChildText("bundledServiceName", nsFlight));
							bundledServiceOptionBean.setPerPaxBundledFee(bundledServiceList.get(k).getChildText("perPaxBundledFee", nsFlight));
							bundledServiceOptionBean.setBookingClasses(bundledServiceList.get(k).getChildText("bookingClasses", nsFlight));
							bundledServiceOptionBean.setDescription(bundledServiceList.get(k).getChildText("description", nsFlight));
							List<Element> includedServiesList=bundledServiceList.get(k).getChildren("includedServies", nsFlight);
							IncludedServiesBean includedServiesBean=null;
							// Each included service becomes its own bean, in document order. An
							// option with no includedServies elements gets an empty list, not
							// null.
							List<IncludedServiesBean> includedList=new ArrayList<IncludedServiesBean>();
							for(int l=0;l<includedServiesList.size();l++){
								includedServiesBean=new IncludedServiesBean();
								includedServiesBean.setIncludedServies(includedServiesList.get(l).getValue());
								includedList.add(includedServiesBean);
							}
							bundledServiceOptionBean.setIncludedServies(includedList);
							includedServiesBeanList.add(bundledServiceOptionBean);
						}
					}
			
				}
			}
		}catch (Exception e) {

			// The exception is logged twice, once by its toString and once by its message, before
			// the stack trace. Both entries use the same parseBundledFare tag in every method of
			// this class.
			CallLog.info(
					LOG_NO,
					className
							+ "=======parseBundledFare==========in exception==>"
							+ e);
			CallLog.info(
					LOG_NO,
					className
							+ "=======parseBundledFare==========in exception==>"
							+ e.getMessage());

			CallLog.printStackTrace(LOG_NO, e);
		}

		// Never null. The list is empty when no PricedItineraries are present or when the first
		// option fails to parse.
		return includedServiesBeanList;
	}
	
	
	
	/**
	 * Parses the onward (first AABundledServiceExt) and return (second
	 * AABundledServiceExt) bundled service options of a round trip price
	 * response.
	 * 
	 * @param airArbiaFairResponce
	 * @param airArabiaCredentials
	 * @return
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	public List<BundledServiceOptionBean> parseBundledFareRound(
			String airArbiaFairResponce,
			Map<String,String> airArabiaCredentials
			) {

		Document airArbiaFairDocument = ParamMappingUtil
				.parseXML(airArbiaFairResponce);
		Element rootFairEle = airArbiaFairDocument.getRootElement();

		Namespace envelopeNamespace = Namespace
				.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace nsFlight = Namespace
				.getNamespace("http://www.opentravel.org/OTA/2003/05");
		Element subElePrice = rootFairEle.getChild("Body",
				rootFairEle.getNamespace());
		subElePrice = subElePrice.getChild("OTA_AirPriceRS", nsFlight);



		DecimalFormat df = new DecimalFormat("#.00");

	

		List<Element> pricedItinerariesList = subElePrice.getChildren(
				"PricedItineraries", nsFlight);
		List<BundledServiceOptionBean> includedServiesBeanList=new ArrayList<BundledServiceOptionBean>();

		try {

			for (int x = 0; x < pricedItinerariesList.size(); x++) {
				Element airItineraryEle = pricedItinerariesList.get(x);
				List<Element> pricedItineraryList = airItineraryEle
						.getChildren("PricedItinerary", nsFlight);
				Element airItineraryPriceEle = null;
				for (int i = 0; i < pricedItineraryList.size(); i++) {
					airItineraryPriceEle = pricedItineraryList.get(i);
					
				}
				List<Element> airItineraryList = airItineraryPriceEle
						.getChildren("AirItinerary", nsFlight);
				
				for (int i = 0; i < airItineraryList.size(); i++) {
					Element airItineraryElem = airItineraryList.get(i);
					List<Element> originDestinationOptionsList = airItineraryElem
							.getChildren("OriginDestinationOptions", nsFlight);
					for (int j = 0; j < originDestinationOptionsList.size(); j++) {
						// Round trips carry one AABundledServiceExt per direction. Index 0 is
						// treated as onward and index 1 as return, so document order decides
						// direction.
						List<Element> aABundledServiceExtEle = originDestinationOptionsList.get(j).getChildren("AABundledServiceExt", nsFlight);
						List<Element> bundledServiceList=null;
						List<Element> bundledServiceReturnList=null;
						if(aABundledServiceExtEle!=null){
						
							// getChildren returns a list, possibly empty. With no extension
							// element, get(0) throws IndexOutOfBoundsException, which is caught
							// below and ends parsing.
							if(aABundledServiceExtEle.get(0)!=null)
								bundledServiceList=aABundledServiceExtEle.get(0).getChildren("bundledService", nsFlight);
								
						
							// The size check lets a one way response yield onward options only,
							// leaving the return list null.
							if(aABundledServiceExtEle.size()>1)
								if(aABundledServiceExtEle.get(1)!=null)
									bundledServiceReturnList=aABundledServiceExtEle.get(1).getChildren("bundledService", nsFlight);
						
					
						BundledServiceOptionBean bundledServiceOptionBean=null;
							//For Onward
							if(bundledServiceList!=null){
								if(bundledServiceList.size()>0){
									for (int k = 0; k < bundledServiceList.size(); k++) {
										bundledServiceOptionBean=new BundledServiceOptionBean();
										// The ond sequence is fixed by position here ("0" onward,
										// "1" return) rather than read from the response as in
										// parseBundledFareFareConfirmation.
										bundledServiceOptionBean.setApplicableOndSequence("0");
										// Onward id and name are trimmed, so a missing
										// bunldedServiceId or bundledServiceName throws a
										// NullPointerException and stops parsing. The return
										// branch does not trim them.
										bundledServiceOptionBean.setBunldedServiceId(bundledServiceList.get(k).getChildText("bunldedServiceId", nsFlight).trim());
										bundledServiceOptionBean.setBundledServiceName(bundledServiceList.get(k).getChildText("bundledServiceName", nsFlight).trim());
										bundledServiceOptionBean.setPerPaxBundledFee(bundledServiceList.get(k).getChildText("perPaxBundledFee", nsFlight));
										bundledServiceOptionBean.setBookingClasses(bundledServiceList.get(k).getChildText("bookingClasses", nsFlight));
										bundledServiceOptionBean.setDescription(bundledServiceList.get(k).getChildText("description", nsFlight));
										List<Element> includedServiesList=bundledServiceList.get(k).getChildren("includedServies", nsFlight);
										IncludedServiesBean includedServiesBean=null;
										List<IncludedServiesBean> includedList=new ArrayList<IncludedServiesBean>();
										for(int l=0;l<includedServiesList.size();l++){
											includedServiesBean=new IncludedServiesBean();
											includedServiesBean.setIncludedServies(includedServiesList.get(l).getValue());
											// Only the last included service bean of an option
											// carries the option description. Earlier beans leave
											// it unset, and with no included services no bean
											// carries it.
											if((l+1)==includedServiesList.size())
												includedServiesBean.setIncludeServiceDesc(bundledServiceList.get(k).getChildText("description", nsFlight));
											includedList.add(includedServiesBean);
										}
										bundledServiceOptionBean.setIncludedServies(includedList);
										includedServiesBeanList.add(bundledServiceOptionBean);
									}
								}
							}
							
							BundledServiceOptionBean bundledServiceOptionBeanRet=null;
							
							//For Return
							if(bundledServiceReturnList!=null){ 
								
								if(bundledServiceReturnList.size()>0){
									for (int k = 0; k < bundledServiceReturnList.size(); k++) {
										bundledServiceOptionBeanRet=new BundledServiceOptionBean();
										// Return options are appended after all onward options of
										// the same OriginDestinationOptions. Callers must use the
										// ond sequence, not list position, to tell the two
										// directions apart.
										bundledServiceOptionBeanRet.setApplicableOndSequence("1");
										bundledServiceOptionBeanRet.setBunldedServiceId(bundledServiceReturnList.get(k).getChildText("bunldedServiceId", nsFlight));
										bundledServiceOptionBeanRet.setBundledServiceName(bundledServiceReturnList.get(k).getChildText("bundledServiceName", nsFlight));
										bundledServiceOptionBeanRet.setPerPaxBundledFee(bundledServiceReturnList.get(k).getChildText("perPaxBundledFee", nsFlight));
										bundledServiceOptionBeanRet.setBookingClasses(bundledServiceReturnList.get(k).getChildText("bookingClasses", nsFlight));
										bundledServiceOptionBeanRet.setDescription(bundledServiceReturnList.get(k).getChildText("description", nsFlight));
										List<Element> includedServiesList=bundledServiceReturnList.get(k).getChildren("includedServies", nsFlight);
										IncludedServiesBean includedServiesBean=null;
										List<IncludedServiesBean> includedList=new ArrayList<IncludedServiesBean>();
										for(int l=0;l<includedServiesList.size();l++){
											includedServiesBean=new IncludedServiesBean();
											includedServiesBean.setIncludedServies(includedServiesList.get(l).getValue());
											if((l+1)==includedServiesList.size())
												includedServiesBean.setIncludeServiceDesc(bundledServiceReturnList.get(k).getChildText("description", nsFlight));
											includedList.add(includedServiesBean);
										}
										bundledServiceOptionBeanRet.setIncludedServies(includedList);
										includedServiesBeanList.add(bundledServiceOptionBeanRet);
										
										
									}
								}
							}
					}
					}
				}
			}
		}catch (Exception e) {

			CallLog.info(
					LOG_NO,
					className
							+ "=======parseBundledFare==========in exception==>"
							+ e);
			CallLog.info(
					LOG_NO,
					className
							+ "=======parseBundledFare==========in exception==>"
							+ e.getMessage());

			CallLog.printStackTrace(LOG_NO, e);
		}

		return includedServiesBeanList;
	}

	/**
	 * Parses the bundled service options of a price response, joining the
	 * included services of each option into one comma separated entry.
	 * 
	 * @param airArbiaFairResponce
	 * @param airArabiaCredentials
	 * @param flightSearchRequestBean
	 * @return
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	public List<BundledServiceOptionBean> parseBundledFare(
			String airArbiaFairResponce,
			HashMap<String, String> airArabiaCredentials,
			FlightSearchRequestBean flightSearchRequestBean) {

		Document airArbiaFairDocument = ParamMappingUtil
				.parseXML(airArbiaFairResponce);
		Element rootFairEle = airArbiaFairDocument.getRootElement();

		Namespace envelopeNamespace = Namespace
				.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace nsFlight = Namespace
				.getNamespace("http://www.opentravel.org/OTA/2003/05");
		Element subElePrice = rootFairEle.getChild("Body",
				rootFairEle.getNamespace());
		subElePrice = subElePrice.getChild("OTA_AirPriceRS", nsFlight);



		FlightFare flightFare = null;
		double totalTimeIn = 0.0;
		double totalFareOf = 0.0, totalBaseFareOf = 0.0;
		DecimalFormat df = new DecimalFormat("#.00");

		// Currency rate and supplier currency from the supplier credentials.
		String currencyRate = airArabiaCredentials.get("currencyRate");
		String supplierCurrency = airArabiaCredentials.get("currency");

		// Preferred currency set by the user for the search request.
		String preferredCurrency = flightSearchRequestBean
				.getPreferedCurrency();

		List<Element> pricedItinerariesList = subElePrice.getChildren(
				"PricedItineraries", nsFlight);
		List<BundledServiceOptionBean> includedServiesBeanList=new ArrayList<BundledServiceOptionBean>();

		try {

			for (int x = 0; x < pricedItinerariesList.size(); x++) {
				Element airItineraryEle = pricedItinerariesList.get(x);
				List<Element> pricedItineraryList = airItineraryEle
						.getChildren("PricedItinerary", nsFlight);
				Element airItineraryPriceEle = null;
				for (int i = 0; i < pricedItineraryList.size(); i++) {
					airItineraryPriceEle = pricedItineraryList.get(i);
					
				}
				List<Element> airItineraryList = airItineraryPriceEle
						.getChildren("AirItinerary", nsFlight);
				
				for (int i = 0; i < airItineraryList.size(); i++) {
					Element airItineraryElem = airItineraryList.get(i);
					List<Element> originDestinationOptionsList = airItineraryElem
							.getChildren("OriginDestinationOptions", nsFlight);
					for (int j = 0; j < originDestinationOptionsList.size(); j++) {
						Element aABundledServiceExtEle = originDestinationOptionsList.get(j).getChild("AABundledServiceExt", nsFlight);
						List<Element> bundledServiceList=aABundledServiceExtEle.getChildren("bundledService", nsFlight);
						BundledServiceOptionBean bundledServiceOptionBean=null;
						for (int k = 0; k < bundledServiceList.size(); k++) {
							bundledServiceOptionBean=new BundledServiceOptionBean();
							// Unlike the other two parsers, no ond sequence is set on these beans.
							bundledServiceOptionBean.setBunldedServiceId(bundledServiceList.get(k).getChildText("bunldedServiceId", nsFlight));
							bundledServiceOptionBean.setBundledServiceName(bundledServiceList.get(k).getChildText("bundledServiceName", nsFlight));
							bundledServiceOptionBean.setPerPaxBundledFee(bundledServiceList.get(k).getChildText("perPaxBundledFee", nsFlight));
							bundledServiceOptionBean.setBookingClasses(bundledServiceList.get(k).getChildText("bookingClasses", nsFlight));
							bundledServiceOptionBean.setDescription(bundledServiceList.get(k).getChildText("description", nsFlight));
							List<Element> includedServiesList=bundledServiceList.get(k).getChildren("includedServies", nsFlight);
							// One bean per option holds all included services. For example, values
							// A, B and C give the single string "A,B,C", and no values give an
							// empty string.
							IncludedServiesBean includedServiesBean=new IncludedServiesBean();
							StringBuilder includedServices = new StringBuilder();
							for(int l=0;l<includedServiesList.size();l++){
								// A comma goes before every value except the first, so there is
								// neither a leading nor a trailing separator.
								if(l > 0)
									includedServices.append(",");
								includedServices.append(includedServiesList.get(l).getValue());
							}
							List<IncludedServiesBean> includedList=new ArrayList<IncludedServiesBean>();
							// The option description is set on the single joined bean, so it is
							// present even when the option lists no included services.
							includedServiesBean.setIncludeServiceDesc(bundledServiceList.get(k).getChildText("description", nsFlight));
							includedServiesBean.setIncludedServies(includedServices.toString());
							includedList.add(includedServiesBean);
							bundledServiceOptionBean.setIncludedServies(includedList);
							includedServiesBeanList.add(bundledServiceOptionBean);
						}
					}
			
				}
			}
		}catch (Exception e) {

			CallLog.info(
					LOG_NO,
					className
							+ "=======parseBundledFare==========in exception==>"
							+ e);
			CallLog.info(
					LOG_NO,
					className
							+ "=======parseBundledFare==========in exception==>"
							+ e.getMessage());

			CallLog.printStackTrace(LOG_NO, e);
		}

		return includedServiesBeanList;
	}


	//------------------------------------------------------------------------------------
		/**
		 * Converts an Air Arabia price response XML into a FlightFare, including per-passenger
		 * tax and fee breakdowns scaled by the currency rate.
		 */
		public FlightFare parseFlightFare_new(String priceResponseXml,String currencyRate,int noOfAdt, int noOfChd, int noOfInf,String agencyCurrency)
		{
			Document airArbiaFairDocument = ParamMappingUtil.parseXML(priceResponseXml);
			Element rootFairEle = airArbiaFairDocument.getRootElement();
			Namespace ns1 = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");	
			
			// Body is looked up in the root element's own namespace. OTA_AirPriceRS and everything
			// below it use the OTA namespace ns4.
			Element subElePrice = rootFairEle.getChild("Body",rootFairEle.getNamespace());
			subElePrice = subElePrice.getChild("OTA_AirPriceRS",ns4);
			FlightFare flightFare=null;
			double totalFareOf=0;
			double totalBaseFareOf=0;
			// "#.00" rounds to two decimals and drops a leading zero: 0.5 becomes ".50", and
			// Double.parseDouble still reads that. The decimal separator follows the default
			// locale, so parsing back only works where that separator is '.'.
			DecimalFormat df = new DecimalFormat("#.00");
			
			List<Element> pricedItinerariesList = subElePrice.getChildren("PricedItineraries",ns4);
			try
			{
				// A new FlightFare is created for each PricedItineraries element, so only the last
				// one is returned.
				for (int x = 0; x < pricedItinerariesList.size(); x++) {

					flightFare = new FlightFare();
					double totalNet = 0;
					double adultBaseFare = 0;
					double adultTotalFare = 0;
					double adultTotalTax = 0;
					double adultTotalTaxFees = 0;
					double adultTotalFee = 0;
					double childBaseFare = 0;
					double childTotalFare = 0;
					double childTotalTax = 0;
					double childTotalTaxFees = 0;
					double childTotalFee = 0;
					double infBaseFare = 0;
					double infTotalFare = 0;
					double infTotalTax = 0;
					double infTotalFee = 0;
					double infTotalTaxFees = 0;
					String adtRPH = "";
					String chdRPH = "";
					String infRPH = "";
					String fareBasisCode = "";
					Element airItineraryEle = pricedItinerariesList.get(x);
					List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary",ns4);
					
					List<FlightTaxBreakup> adultPaxTaxBreakup = null;
					List<FlightFeesBreakup> adultPaxFeeBreakup = null;
					List<FlightTaxBreakup> childPaxTaxBreakup = null;
					List<FlightFeesBreakup> childPaxFeeBreakup = null;
					List<FlightTaxBreakup> infantPaxTaxBreakup = null;
					List<FlightFeesBreakup> infantPaxFeeBreakup = null;

					for (int y = 0; y < pricedItineraryList.size(); y++) {
						Element airItineraryPriceEle = pricedItineraryList.get(y);
						List<Element> airItineraryList = airItineraryPriceEle.getChildren("AirItinerary",ns4);
						List<Element> airItineraryPricingInfoList = airItineraryPriceEle.getChildren("AirItineraryPricingInfo",ns4);

						for (int z = 0; z < airItineraryPricingInfoList.size(); z++) {

							Element airItineraryPricingInfoEle = airItineraryPricingInfoList
									.get(z);

							List<Element> itinTotalFareList = airItineraryPricingInfoEle.getChildren("ItinTotalFare", ns4);
							
							List<Element> fareBreakupDownsList = airItineraryPricingInfoEle.getChildren("PTC_FareBreakdowns", ns4);
							// These flags are reset for each AirItineraryPricingInfo. They only
							// become true once at least one Fee of that passenger type has been
							// added.
							boolean adultFeeAdded = false;
							boolean childFeeAdded = false;
							boolean infFeeAdded = false;
							for (int b = 0; b < fareBreakupDownsList.size(); b++) {
								Element fareBreakupDownsFareEle = fareBreakupDownsList.get(b);
								List<Element> fareBreakupDownList = fareBreakupDownsFareEle.getChildren("PTC_FareBreakdown",ns4);
								
								CallLog.info(LOG_NO,className+"=======fareBreakupDownList============>"+fareBreakupDownList.size());
								
								for(int c = 0; c < fareBreakupDownList.size() ; c++) {
									Element fareBreakupDownFareEle = fareBreakupDownList.get(c);
									Element passengerTravelerRefNumber = fareBreakupDownFareEle.getChild("TravelerRefNumber",ns4);
									Element passengerTypeQuantity = fareBreakupDownFareEle.getChild("PassengerTypeQuantity",ns4);
									String passengerTypeQuantityValue = passengerTypeQuantity.getAttributeValue("Quantity");
									String passengerTypeFareCode = passengerTypeQuantity.getAttributeValue("Code");
									
									// a passenger type whose fees were already collected is skipped
									if((adultFeeAdded && "ADT".equals(passengerTypeFareCode)) || (childFeeAdded && "CHD".equals(passengerTypeFareCode)) || (infFeeAdded && "INF".equals(passengerTypeFareCode))) {
										continue;
									}
									
									if("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
										CallLog.info(LOG_NO,className+"=======bbb============>");
										// Each breakdown of a type replaces that type's tax and
										// fee lists. Entries from an earlier breakdown of the same
										// type are dropped.
										adultPaxTaxBreakup=new ArrayList<FlightTaxBreakup>();
										adultPaxFeeBreakup=new ArrayList<FlightFeesBreakup>();
									}
									if("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
										childPaxTaxBreakup=new ArrayList<FlightTaxBreakup>();
										childPaxFeeBreakup=new ArrayList<FlightFeesBreakup>();
									}
									if("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
										infantPaxTaxBreakup=new ArrayList<FlightTaxBreakup>();
										infantPaxFeeBreakup=new ArrayList<FlightFeesBreakup>();
									}
									List<Element> passengerFareList = fareBreakupDownFareEle.getChildren("PassengerFare",ns4);
									Element fareBasisCodes = fareBreakupDownFareEle.getChild("FareBasisCodes", ns4);
									// Only the last breakdown's fare basis code is kept and
									// becomes the fare class.
									fareBasisCode = fareBasisCodes.getChildTextTrim("FareBasisCode", ns4);
									
									// Base and total fare are overwritten by each PassengerFare.
									// Taxes and fees accumulate over all of them.
									for (int e = 0; e < passengerFareList.size(); e++) {
										
										Element passengerFareChildrenEle = passengerFareList.get(e);
										Element passengerBaseFareChild = passengerFareChildrenEle.getChild("BaseFare", ns4);
										Element passengerTotalFareChild = passengerFareChildrenEle.getChild("TotalFare", ns4);
										Element passengerTaxesChild = passengerFareChildrenEle.getChild("Taxes", ns4);
										Element passengerFeesChild = passengerFareChildrenEle.getChild("Fees", ns4);
										
										List<Element> passengerFareTaxList = passengerTaxesChild.getChildren("Tax", ns4);
										List<Element> passengerFareFeeList = passengerFeesChild.getChildren("Fee", ns4);
										
										if("ADT".equals(passengerTypeFareCode)) {
											adultBaseFare = Double.parseDouble(passengerBaseFareChild.getAttributeValue("Amount"));
											adultTotalFare = Double
													.parseDouble(passengerTotalFareChild.getAttributeValue("Amount"));
											adtRPH = passengerTravelerRefNumber.getAttributeValue("RPH");
											
											adultTotalTaxFees = adultTotalFare - adultBaseFare;
										}
										if("CHD".equals(passengerTypeFareCode)) {
											childBaseFare = Double.parseDouble(passengerBaseFareChild.getAttributeValue("Amount"));
											childTotalFare = Double
													.parseDouble(passengerTotalFareChild.getAttributeValue("Amount"));
											chdRPH = passengerTravelerRefNumber.getAttributeValue("RPH");
											childTotalTaxFees = childTotalFare - childBaseFare;
										}
										if("INF".equals(passengerTypeFareCode)) {
											infBaseFare = Double.parseDouble(passengerBaseFareChild.getAttributeValue("Amount"));
											infTotalFare = Double
													.parseDouble(passengerTotalFareChild.getAttributeValue("Amount"));
											infRPH = passengerTravelerRefNumber.getAttributeValue("RPH");
											infTotalTaxFees = infTotalFare - infBaseFare;
										}
										
										FlightTaxBreakup flightTaxBreakup = null;
										
										double taxSum = 0;
										double taxSumActual = 0;
										for (int f = 0; f < passengerFareTaxList.size(); f++) {
											
											Element passengerFareTaxEle = passengerFareTaxList.get(f);
											String paxtaxAmount = passengerFareTaxEle.getAttributeValue("Amount");
											String paxtaxCurrencyCode = passengerFareTaxEle.getAttributeValue("CurrencyCode");
											String paxtaxCode = passengerFareTaxEle.getAttributeValue("TaxCode");
											String paxtaxName = passengerFareTaxEle.getAttributeValue("TaxName");
											
											flightTaxBreakup = new FlightTaxBreakup();
											// Each breakup item is converted with currencyRate and
											// rounded. For example, a tax of 10 at rate 0.25
											// becomes 2.5.
											flightTaxBreakup.setTaxAmount(Double.parseDouble(df.format((Double
													.parseDouble(passengerFareTaxEle.getAttributeValue("Amount")) * Double
											.parseDouble(currencyRate)))));
											flightTaxBreakup.setTaxCode(passengerFareTaxEle.getAttributeValue("TaxCode"));

											if ("ADT"
													.equals(passengerTypeQuantity
															.getAttributeValue("Code"))) {
												CallLog.info(LOG_NO,className+"Adult-->paxtaxAmount:"+paxtaxAmount+"   adultTotalTax:"+adultTotalTax);
												// Running totals stay per passenger in the response
												// currency, with each item rounded to two decimals.
												// The count and the rate are applied later when the
												// fare is filled.
												adultTotalTax += Double.parseDouble(df.format( Double.parseDouble(paxtaxAmount) ) );
												adultPaxTaxBreakup.add(flightTaxBreakup);
												
											}
											if ("CHD"
													.equals(passengerTypeQuantity
															.getAttributeValue("Code"))) {
												CallLog.info(LOG_NO,className+"Child-->paxtaxAmount:"+paxtaxAmount+"   childTotalTax:"+childTotalTax);
												childTotalTax += Double.parseDouble(df.format( Double.parseDouble(paxtaxAmount) ) );
												childPaxTaxBreakup.add(flightTaxBreakup);
											}
											if ("INF"
													.equals(passengerTypeQuantity
															.getAttributeValue("Code"))) {
												CallLog.info(LOG_NO,className+"Infant-->paxtaxAmount:"+paxtaxAmount+"   infTotalTax:"+infTotalTax);
												infTotalTax +=Double.parseDouble(df.format( Double.parseDouble(paxtaxAmount) ) );
												infantPaxTaxBreakup.add(flightTaxBreakup);
											}
											
										}
										
										double feeSum = 0;
										double feeActualSum = 0;
										FlightFeesBreakup flightFeeBreakup = null;
										for (int g = 0; g < passengerFareFeeList.size(); g++) {
											flightFeeBreakup = new FlightFeesBreakup();
											Element passengerFareFeeEle = passengerFareFeeList.get(g);
											
											flightFeeBreakup.setFeesAmount(Double.parseDouble(df.format((Double
															.parseDouble(passengerFareFeeEle
																	.getAttributeValue("Amount")) * Double
													.parseDouble(currencyRate)))));
											flightFeeBreakup.setFeesCode(passengerFareFeeEle
													.getAttributeValue("FeeCode"));
											
											
											String passengerFareFeeAmount = passengerFareFeeEle.getAttributeValue("Amount");
											
											if ("ADT"
													.equals(passengerTypeQuantity
															.getAttributeValue("Code"))) {
												// The flag is set only after a fee is added. Without
												// it, a repeated breakdown for the same type would
												// be counted again.
												adultTotalFee += Double.parseDouble(df.format( Double.parseDouble(passengerFareFeeAmount) ) );
												adultPaxFeeBreakup.add(flightFeeBreakup);
												adultFeeAdded = true;
											}
											if ("CHD"
													.equals(passengerTypeQuantity
															.getAttributeValue("Code"))) {
												childPaxFeeBreakup.add(flightFeeBreakup);
												childTotalFee += Double.parseDouble(df.format( Double.parseDouble(passengerFareFeeAmount) ) );
												childFeeAdded = true;
											}
											if ("INF"
													.equals(passengerTypeQuantity
															.getAttributeValue("Code"))) {
												infantPaxFeeBreakup.add(flightFeeBreakup);
												infTotalFee += Double.parseDouble(df.format( Double.parseDouble(passengerFareFeeAmount) ) );
												infFeeAdded = true;
											}
										}
									}
								}
							}

							// If there are several ItinTotalFare elements, the last one supplies
							// totalFareOf and totalBaseFareOf. Both stay in the response currency
							// here.
							for (int a = 0; a < itinTotalFareList.size(); a++) {

								Element itinTotalFareEle = itinTotalFareList.get(a);

								Element baseFare = itinTotalFareEle.getChild("BaseFare",ns4);
								Element totalFare = itinTotalFareEle.getChild("TotalFare",ns4);
								
								CallLog.info(LOG_NO, " inside  Air Arabia Price   totalFare " + totalFare);
								CallLog.info(LOG_NO, " inside  Air Arabia Price   baseFare " + baseFare);
								
								Element totalEquivFare = itinTotalFareEle.getChild("TotalEquivFare",ns4);
								Element totalFareWithCCFee = itinTotalFareEle.getChild("TotalFareWithCCFee",ns4);
								Element totalEquivFareWithCCFee = itinTotalFareEle.getChild("TotalEquivFareWithCCFee",ns4);
								flightFare.setCurrency(agencyCurrency);
								
								totalFareOf = Double.parseDouble(totalFare.getAttributeValue("Amount"));
								totalBaseFareOf = Double.parseDouble(baseFare.getAttributeValue("Amount"));
								
								CallLog.info(LOG_NO, " inside  Air Arabia Price   currencyRate==> " + Double.parseDouble(currencyRate));
								CallLog.info(LOG_NO, " inside  Air Arabia Price   totalBaseFareOf==> " + totalBaseFareOf);
								CallLog.info(LOG_NO, " inside  Air Arabia Price   totalFareOf==> " + totalFareOf);
								CallLog.info(LOG_NO, " inside  Air Arabia Price   totalFareOf with currency rate==> " + (Double.parseDouble(baseFare.getAttributeValue("Amount")) * Double.parseDouble(currencyRate)));
							}
							// Everything below runs once per pricing info and overwrites the
							// previous values, so the last AirItineraryPricingInfo wins.
							flightFare.setFareTypeCode("Regular Fare");
							flightFare.setFareType("Regular Fare");
							flightFare.setFareClass(fareBasisCode);
							flightFare.setCurrency(agencyCurrency);
							
							// Per-type amounts are per-passenger value × passenger count × rate,
							// rounded once. For example, a base of 100 with 2 adults at rate 0.25
							// gives 50.00. A count of 0 gives 0.
							flightFare
									.setAdultBaseFare(Double.parseDouble(df.format(adultBaseFare * noOfAdt * Double
											.parseDouble(currencyRate))));
							flightFare.setAdultTax(Double.parseDouble(df.format(adultTotalTax * noOfAdt * Double
									.parseDouble(currencyRate))));
							
							flightFare.setAdultFees(Double.parseDouble(df.format(adultTotalFee * noOfAdt * Double
									.parseDouble(currencyRate))));
							
							flightFare.setChildBaseFare(Double.parseDouble(df.format(childBaseFare * noOfChd * Double
									.parseDouble(currencyRate))));
							flightFare.setChildTax(Double.parseDouble(df.format(childTotalTax
									* noOfChd * Double.parseDouble(currencyRate))));
							flightFare.setChildFees(Double.parseDouble(df.format(childTotalFee * noOfChd * Double
									.parseDouble(currencyRate))));
							
							flightFare.setInfantBaseFare(Double.parseDouble(df.format(infBaseFare
									* noOfInf * Double.parseDouble(currencyRate))));
							flightFare.setInfantTax(Double.parseDouble(df.format(infTotalTax
									* noOfInf * Double.parseDouble(currencyRate))));
							flightFare.setInfantFees(Double.parseDouble(df.format(infTotalFee
									* noOfInf * Double.parseDouble(currencyRate))));
							
							// Baggage, cabin and refund values are fixed here and are not read
							// from the response.
							flightFare.setAdultAllowedCheckinBaggage("No Baggage");
							flightFare.setChildAllowedCheckinBaggage("No Baggage");
							flightFare.setInfantAllowedCheckinBaggage("No Baggage");

							flightFare.setAdultAllowedHandBaggage("10 Kg");
							flightFare.setChildAllowedHandBaggage("10 Kg");
							flightFare.setInfantAllowedHandBaggage("10 Kg");
							
							flightFare.setCabinClass("ECONOMY");

							// The fare carries the adult RPH only. The child and infant RPH values
							// are not set on it.
							flightFare.setRph(adtRPH);
				
							flightFare.setRefundableInfo("Basic");
							flightFare.setPaxAdtTaxBreakup(adultPaxTaxBreakup);
							flightFare.setPaxChdTaxBreakup(childPaxTaxBreakup);
							flightFare.setPaxInfTaxBreakup(infantPaxTaxBreakup);

							// Total base fare and total net come from ItinTotalFare, not from the
							// per-type sums. The two can therefore differ from the adult, child
							// and infant parts added up.
							flightFare.setTotalBaseFare(Double.parseDouble(df.format(totalBaseFareOf * Double
									.parseDouble(currencyRate))));
							CallLog.info(LOG_NO,className+"=======parseFlightFare"+flightFare.getAdultTax()+"--"+flightFare.getChildTax()+"-----"+flightFare.getInfantTax());
							// Total tax is the sum of the already rounded, rate-converted per-type
							// taxes, rounded again.
							flightFare.setTotalTax(Double.parseDouble(df.format(flightFare.getAdultTax()+flightFare.getChildTax()+flightFare.getInfantTax())));
							// Total fees sums the rounded per-type fees and is not rounded a
							// second time.
							flightFare.setTotalFees((flightFare.getAdultFees()+flightFare.getChildFees()+flightFare.getInfantFees()));
							flightFare.setTotalNet(Double.parseDouble(df.format(totalFareOf * Double
									.parseDouble(currencyRate))));
							// Actual totals use passenger counts but no currency rate, so they
							// stay in the response currency. For example, base 100 × 2 adults plus
							// 50 × 1 child gives 250.00.
							flightFare.setActualTotalBaseFare(Double.parseDouble(df.format((adultBaseFare * noOfAdt)+(childBaseFare * noOfChd)+(infBaseFare * noOfInf))));
							flightFare.setActualTotalTaxFare(Double.parseDouble(df.format((adultTotalTax * noOfAdt)+(childTotalTax * noOfChd)+(infTotalTax * noOfInf))));
							flightFare.setActualTotalFee(Double.parseDouble(df.format((adultTotalFee * noOfAdt)+(childTotalFee * noOfChd)+(infTotalFee * noOfInf))));
							// Actual total fare is the ItinTotalFare amount as returned, only
							// rounded.
							flightFare.setActualTotalFare(Double.parseDouble(df.format((totalFareOf))));
							flightFare.setPaxAdtFeesBreakup(adultPaxFeeBreakup);
							flightFare.setPaxChdFeesBreakup(childPaxFeeBreakup);
							flightFare.setPaxInfFeesBreakup(infantPaxFeeBreakup);
						}
					}
				}
			
				return flightFare;
			}catch(Exception e)
			{
				CallLog.info(LOG_NO,className+"=======parseFlightFare==========in exception==>"+e);
				CallLog.info(LOG_NO,className+"=======parseFlightFare==========in exception==>"+e.getMessage());
			}
			return flightFare;
			
		}



	//////Parsing FareResponse


	public FlightFare parseFlightFare(String priceResponseXml,
			StringBuilder totalfare, HashMap<String, String> airArabiaCredentials,
			FlightSearchRequestBean flightSearchRequestBean) {

		// Everything before the try block runs unguarded, so a missing Body or OTA_AirPriceRS
		// element throws straight to the caller instead of being logged below.
		org.jdom.Document airArbiaFairDocument = ParamMappingUtil
		.parseXML(priceResponseXml);

		org.jdom.Element rootFairEle = airArbiaFairDocument.getRootElement();
		Namespace soapEnNs = Namespace
		.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");

		Namespace soapNs = Namespace
		.getNamespace("http://www.opentravel.org/OTA/2003/05");

		// Body is looked up in the root element's own namespace. The OTA elements below it are
		// looked up in the OTA 2003/05 namespace instead.
		Element subElePrice = rootFairEle.getChild("Body", rootFairEle
				.getNamespace());

		subElePrice = subElePrice.getChild("OTA_AirPriceRS", soapNs);
		// Stays null when there is no PricedItineraries element, and null is then returned.
		FlightFare flightFare = null;

		double totalTimeIn = 0.0;
		double totalFareOf = 0.0;
		double totalBaseFareOf = 0.0;

		DecimalFormat df = new DecimalFormat("#.00");

		// currencyRate is kept as a string and parsed at each use. A missing or non-numeric rate
		// throws inside the try, is only logged, and leaves the fare partly filled.
		String currencyRate = airArabiaCredentials.get("currencyRate");
		String SupplierCurrency = airArabiaCredentials.get("currency");
		String agencyCurrency = flightSearchRequestBean.getPreferedCurrency();
		
		double quantity=0.00;

		List<Element> pricedItinerariesList = subElePrice.getChildren(
				"PricedItineraries", soapNs);

		// Any parse failure below is caught and logged, never rethrown. The caller gets whatever
		// flightFare held at that moment, and totalfare still receives the last parsed total.
		try {
			for (int x = 0; x < pricedItinerariesList.size(); x++) {
				// A new FlightFare is created for each PricedItineraries element, so only the last
				// one is returned.
				flightFare = new FlightFare();

				double totalNet = 0.0;
				Element airItineraryEle = pricedItinerariesList
						.get(x);

				List<Element> pricedItineraryList = airItineraryEle
						.getChildren("PricedItinerary", soapNs);

				// These lists stay null until a breakdown with the matching passenger code is
				// seen. A search without children or infants therefore passes null, not an empty
				// list, to the setters below.
				List<FlightTaxBreakup> adultPaxTaxBreakup = null;
				List<FlightFeesBreakup> adultPaxFeeBreakup = null;

				List<FlightTaxBreakup> childPaxTaxBreakup = null;
				List<FlightFeesBreakup> childPaxFeeBreakup = null;

				List<FlightTaxBreakup> infantPaxTaxBreakup = null;
				List<FlightFeesBreakup> infantPaxFeeBreakup = null;

				for (int y = 0; y < pricedItineraryList.size(); y++) {
					Element airItineraryPriceEle = pricedItineraryList.get(y);
					List<Element> airItineraryList = airItineraryPriceEle
							.getChildren("AirItinerary", soapNs);
					List<Element> airItineraryPricingInfoList = airItineraryPriceEle
							.getChildren("AirItineraryPricingInfo", soapNs);
					
					for (int z = 0; z < airItineraryPricingInfoList.size(); z++) {
						Element airItineraryPricingInfoEle = airItineraryPricingInfoList
								.get(z);
						List<Element> itinTotalFareList = airItineraryPricingInfoEle
								.getChildren("ItinTotalFare", soapNs);

						for (int a = 0; a < itinTotalFareList.size(); a++) {
							Element itinTotalFareEle = itinTotalFareList.get(a);
							Element baseFare = itinTotalFareEle.getChild(
									"BaseFare", soapNs);
							Element totalFare = itinTotalFareEle.getChild(
									"TotalFare", soapNs);

							CallLog
							.info(9,
									new StringBuilder()
											.append(" inside  Air Arabia Price   totalFare ")
											.append(totalFare).toString());
							CallLog
							.info(9,
									new StringBuilder()
											.append(" inside  Air Arabia Price   baseFare ")
											.append(baseFare).toString());
							Element totalEquivFare = itinTotalFareEle
									.getChild("TotalEquivFare", soapNs);
							Element totalFareWithCCFee = itinTotalFareEle
									.getChild("TotalFareWithCCFee", soapNs);
							Element totalEquivFareWithCCFee = itinTotalFareEle
									.getChild("TotalEquivFareWithCCFee", soapNs);

							flightFare.setCurrency(agencyCurrency);

							// totalFareOf and totalBaseFareOf keep the values from the last
							// ItinTotalFare read. Fare-level totals set further down and the value
							// appended to totalfare come from them.
							totalFareOf = Double.parseDouble(totalFare
									.getAttributeValue("Amount"));
							totalBaseFareOf = Double.parseDouble(baseFare
									.getAttributeValue("Amount"));

							CallLog
							.info(9,
									new StringBuilder()
											.append(" inside  Air Arabia Price   currencyRate==> ")
											.append(
													Double
															.parseDouble(currencyRate))
											.toString());

							CallLog
									.info(
											9,
											new StringBuilder()
													.append(" inside  Air Arabia Price   totalBaseFareOf==> ")
													.append(
															totalBaseFareOf)
													.toString());

							CallLog.info(LOG_NO,
									new StringBuilder().append(
											" inside  Air Arabia Price   totalFareOf==> ")
											.append(totalFareOf).toString());

							CallLog
									.info(
											9,
											new StringBuilder()
													.append(
															" inside  Air Arabia Price   totalFareOf with currency rate==> ")
													.append(
															Double
																	.parseDouble(baseFare
																			.getAttributeValue("Amount"))
																	* Double
																			.parseDouble(currencyRate))
													.toString());

							flightFare.setCabinClass("ECONOMY");

							String totalNetCurrencyCode = baseFare
									.getAttributeValue("CurrencyCode");
							String totalNetDecimalPlaces = baseFare
									.getAttributeValue("DecimalPlaces");

							String totalFareCurrencyCode = totalFare
									.getAttributeValue("CurrencyCode");
							String totalFareDecimalPlaces = totalFare
									.getAttributeValue("DecimalPlaces");

							String totalEquivFareAmount = totalEquivFare
									.getAttributeValue("Amount");
							String EquivfareCurrencyCode = totalEquivFare
									.getAttributeValue("CurrencyCode");
							String EquivfareDecimalPlaces = totalEquivFare
									.getAttributeValue("DecimalPlaces");

							String totalWithCCAmount = totalFareWithCCFee
									.getAttributeValue("Amount");
							String totalWithCCCurrencyCode = totalFareWithCCFee
									.getAttributeValue("CurrencyCode");
							String CCDecimalPlaces = totalFareWithCCFee
									.getAttributeValue("DecimalPlaces");

							String totalEquivFareWithCCFeeAmount = totalEquivFareWithCCFee
									.getAttributeValue("Amount");
							String totalEquivFareWithCCFeeCurrencyCode = totalEquivFareWithCCFee
									.getAttributeValue("CurrencyCode");
							// The decimal-places values read here are not used to scale any
							// amount. Amounts are taken exactly as the Amount attribute gives
							// them.
							totalFareWithCCFee.getAttributeValue("DecimalPlaces");

						}

						// Totals computed in the loop above are reused by every passenger
						// breakdown of this pricing info.
						List<Element> fareBreakupDownsList = airItineraryPricingInfoEle
								.getChildren("PTC_FareBreakdowns", soapNs);

						double totalBaseFareAdult = 0;
						double totalBaseFareChild = 0;
						double totalBaseFareInfant = 0;

						for (int b = 0; b < fareBreakupDownsList.size(); b++) {
							Element fareBreakupDownsFareEle = fareBreakupDownsList
									.get(b);

							List<Element> fareBreakupDownList = fareBreakupDownsFareEle
									.getChildren("PTC_FareBreakdown", soapNs);
							
							CallLog.info(LOG_NO,
									new StringBuilder().append(className).append("=======fareBreakupDownList============>").append(
											fareBreakupDownList.size())
											.toString());

							double taxTotalSum = 0;
							double taxTotalActualSum = 0;
							double feeTotalSum = 0;
							Element fareBreakupDownFareEle = null;
							// Becomes true only after an adult breakdown that carries at least one
							// Fee element. An adult breakdown with no fees does not trigger the
							// skip.
							boolean adultFeeAdded = false;
							for (int c = 0; c < fareBreakupDownList.size(); c++) {
								
								CallLog.info(LOG_NO,
										new StringBuilder().append(className).append("=======aaaa============>").toString());
								
								fareBreakupDownFareEle = fareBreakupDownList
										.get(c);
								Element passengerTypeQuantity = fareBreakupDownFareEle
										.getChild("PassengerTypeQuantity", soapNs);

								String passengerTypeFareQuantity = passengerTypeQuantity
										.getAttributeValue("Quantity");
								String passengerTypeCode = passengerTypeQuantity
										.getAttributeValue("Code");
								
								// once adult fees have been collected, further adult breakdowns are skipped
								if(adultFeeAdded && "ADT".equals(passengerTypeQuantity.getAttributeValue("Code")))
									continue;
								
								if ("ADT".equals(passengerTypeQuantity
										.getAttributeValue("Code"))) {
									
									CallLog.info(LOG_NO,
											new StringBuilder().append(className).append("=======bbb============>").toString());
									
									adultPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
									adultPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
								}
								if ("CHD".equals(passengerTypeQuantity
										.getAttributeValue("Code"))) {
									childPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
									childPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
								}
								if ("INF".equals(passengerTypeQuantity
										.getAttributeValue("Code"))) {
									infantPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
									infantPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
								}
								
								CallLog.info(LOG_NO,
										new StringBuilder().append(className).append("=======ccc============>").toString());
								
								Element fareBasisCodes = fareBreakupDownFareEle
										.getChild("FareBasisCodes", soapNs);
								
								// Only the first FareBasisCode is used as the fare type code, even
								// when several are present.
								String fareBasisCode = fareBasisCodes.getChildTextTrim("FareBasisCode", soapNs);

								CallLog.info(LOG_NO,
										new StringBuilder().append(className).append("=======ddd=====sdashdg=======>").append(
												fareBasisCodes.getChildTextTrim("FareBasisCode", soapNs))
										.toString());
								
								
								List<Element> fareBasisCodesList = fareBasisCodes
										.getChildren("FareBasisCode", soapNs);
								
								List<Element> passengerFareList = fareBreakupDownFareEle
										.getChildren("PassengerFare", soapNs);

								Element passengerTravelerRefNumber = fareBreakupDownFareEle
										.getChild("TravelerRefNumber", soapNs);
								
								// The fare keeps the RPH of the last breakdown processed, whatever
								// its passenger type.
								String passengerTravelerRefNumbers = passengerTravelerRefNumber
								.getAttributeValue("RPH");

								for (int e = 0; e < passengerFareList.size(); e++) {
									
									flightFare.setCabinClass("ECONOMY");
										
									Element passengerFareChildrenEle = passengerFareList
											.get(e);

									Element passengerBaseFareChild = passengerFareChildrenEle
											.getChild("BaseFare", soapNs);

									Element passengerTotalFareChild = passengerFareChildrenEle
											.getChild("TotalFare", soapNs);

									Element passengerTaxesChild = passengerFareChildrenEle
											.getChild("Taxes", soapNs);

									Element passengerFeesChild = passengerFareChildrenEle
											.getChild("Fees", soapNs);

									List<Element> passengerFareTaxList = passengerTaxesChild
											.getChildren("Tax", soapNs);

									List<Element> passengerFareFeeList = passengerFeesChild
											.getChildren("Fee", soapNs);

									String passengerBaseFareAmount = passengerBaseFareChild
											.getAttributeValue("Amount");
									String passengerTotalFareAmount = passengerTotalFareChild
											.getAttributeValue("Amount");

							        // totalNet is scaled by quantity, which is 0.00 here. Its
							        // formatted value is not stored on the fare.
							        totalNet = totalNet+ Double.parseDouble(passengerTotalFareAmount)* quantity;
		                            // "#.00" always prints two decimals, e.g. 1234.5 gives
		                            // "1234.50".
		                            String passengerNetAmount =df.format(totalNet);
									

									String passengerBaseFareCCCode = passengerBaseFareChild
									.getAttributeValue("CurrencyCode");

									if ("ADT".equals(passengerTypeQuantity
											.getAttributeValue("Code"))) {
										
										
										
										// Per-passenger amounts are multiplied by the passenger
										// count and the currency rate. For example, base 100,
										// Quantity 2 and rate 3.5 give an adult base fare of 700.
										flightFare
										.setAdultBaseFare(Double
												.parseDouble(passengerBaseFareAmount)
												* Double
														.parseDouble(passengerTypeFareQuantity)
												* Double
														.parseDouble(currencyRate));
										
										flightFare.setRph(passengerTravelerRefNumbers);
										
										// Tax is derived as total minus base rather than taken
										// from the Tax elements. For example, total 150, base 100,
										// Quantity 2 and rate 3.5 give 350.
										flightFare
										.setAdultTax((Double
												.parseDouble(passengerTotalFareAmount) - Double
												.parseDouble(passengerBaseFareAmount))
												* Double
														.parseDouble(passengerTypeFareQuantity)
												* Double
														.parseDouble(currencyRate));

										
										// Fees are always reported as zero per passenger type. Fee
										// amounts appear only in the fee breakup lists.
										flightFare.setAdultFees(0);

									}

									if ("CHD".equals(passengerTypeQuantity
											.getAttributeValue("Code"))) {
										
										flightFare
										.setChildBaseFare(Double
												.parseDouble(passengerBaseFareAmount)
												* Double
														.parseDouble(passengerTypeFareQuantity)
												* Double
														.parseDouble(currencyRate));
								        flightFare.setRph(passengerTravelerRefNumbers);
										
										// This value is unconverted, unlike the child tax below,
										// and it is overwritten after this breakdown by the
										// itinerary-level figure.
										flightFare
										.setActualTotalTaxFare((Double
												.parseDouble(passengerTotalFareAmount) - Double
												.parseDouble(passengerBaseFareAmount))
												* Double
														.parseDouble(passengerTypeFareQuantity));
										
										flightFare
										.setChildTax((Double
												.parseDouble(passengerTotalFareAmount) - Double
												.parseDouble(passengerBaseFareAmount))
												* Double
														.parseDouble(passengerTypeFareQuantity)
												* Double
														.parseDouble(currencyRate));

										
										 flightFare.setChildFees(0);

									}
									if ("INF".equals(passengerTypeQuantity
											.getAttributeValue("Code"))) {
										
										flightFare
										.setInfantBaseFare(Double
												.parseDouble(passengerBaseFareAmount)
												* Double
														.parseDouble(passengerTypeFareQuantity)
												* Double
														.parseDouble(currencyRate));
								        flightFare.setRph(passengerTravelerRefNumbers);
										
										// This is overwritten after this breakdown in the same way
										// as the child value.
										flightFare
										.setActualTotalTaxFare((Double
												.parseDouble(passengerTotalFareAmount) - Double
												.parseDouble(passengerBaseFareAmount))
												* Double
														.parseDouble(passengerTypeFareQuantity));
										
										flightFare
										.setInfantTax((Double
												.parseDouble(passengerTotalFareAmount) - Double
												.parseDouble(passengerBaseFareAmount))
												* Double
														.parseDouble(passengerTypeFareQuantity)
												* Double
														.parseDouble(currencyRate));

										 flightFare.setInfantFees(0);

									}
									
									// This holds the passenger total fare and is not read again.
									totalBaseFareAdult =Double.parseDouble(passengerTotalFareAmount);
									// This uses the itinerary-level base fare, not the passenger
									// one, so every passenger fare sets the same value.
									flightFare.setTotalBaseFare(totalBaseFareOf * Double.parseDouble(currencyRate));

									FlightTaxBreakup flightTaxBreakup = null;

									double taxSum = 0, taxSumActual = 0;

									for (int f = 0; f < passengerFareTaxList.size(); f++) {
										Element passengerFareTaxEle = passengerFareTaxList
												.get(f);

										String paxtaxAmount = passengerFareTaxEle
												.getAttributeValue("Amount");

										String passengerFareTaxCurrencyCode = passengerFareTaxEle
												.getAttributeValue("CurrencyCode");
										String passengerFareTaxCurrencyDesc = passengerFareTaxEle
												.getAttributeValue("TaxCode");
										String passengerFareTaxName = passengerFareTaxEle
												.getAttributeValue("TaxName");

										flightTaxBreakup = new FlightTaxBreakup();

										// The breakup entry carries the converted amount. taxSum
										// below accumulates the same tax unconverted but
										// multiplied by passenger count.
										flightTaxBreakup
												.setTaxAmount(Double
														.parseDouble(passengerFareTaxEle
																.getAttributeValue("Amount"))
														* Double
																.parseDouble(currencyRate));

										flightTaxBreakup
												.setTaxCode(passengerFareTaxEle
														.getAttributeValue("TaxCode"));

								

										if ("ADT".equals(passengerTypeQuantity
												.getAttributeValue("Code"))) {

											taxSum+=Double.parseDouble(paxtaxAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity);
											taxSumActual+=Double.parseDouble(paxtaxAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity);
											
										
											// Each tax entry is added once per passenger type, not
											// once per passenger. Quantity is applied only to the
											// sums.
											adultPaxTaxBreakup
													.add(flightTaxBreakup);

										}

										if ("CHD".equals(passengerTypeQuantity
												.getAttributeValue("Code"))) {

									taxSumActual+=Double.parseDouble(paxtaxAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity);
									taxSum+=Double.parseDouble(paxtaxAmount)
									* Double
											.parseDouble(passengerTypeFareQuantity);
									

											childPaxTaxBreakup
													.add(flightTaxBreakup);

										}
										if ("INF".equals(passengerTypeQuantity
												.getAttributeValue("Code"))) {

											taxSumActual+=Double.parseDouble(paxtaxAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity);
											taxSum+=Double.parseDouble(paxtaxAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity);
									
											infantPaxTaxBreakup
													.add(flightTaxBreakup);

										}

									}
									taxTotalSum+=taxSum;
									taxTotalActualSum+=taxSumActual;
									
									flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
									flightFare.setFareTypeCode(fareBasisCode);

									// The same list objects are handed over on every pass, so tax
									// entries added by later breakdowns also appear in the fare.
									flightFare
											.setPaxAdtTaxBreakup(adultPaxTaxBreakup);
									flightFare
											.setPaxChdTaxBreakup(childPaxTaxBreakup);
									flightFare
											.setPaxInfTaxBreakup(infantPaxTaxBreakup);
									
									
									// Baggage is always reported as none for every passenger type.
									flightFare.setAdultAllowedCheckinBaggage("No Baggage");
									flightFare.setChildAllowedCheckinBaggage("No Baggage");
									flightFare.setInfantAllowedCheckinBaggage("No Baggage");
									
									double feeSum=0;
									 double feeActualSum=0;
									
									FlightFeesBreakup flightFeeBreakup = null;
									for (int g = 0; g < passengerFareFeeList.size(); g++) {

										flightFeeBreakup = new FlightFeesBreakup();
										Element passengerFareFeeEle = passengerFareFeeList
												.get(g);

										// The fee amount is converted with the rate, matching the
										// tax breakup entries.
										flightFeeBreakup
												.setFeesAmount(Double
														.parseDouble(passengerFareFeeEle
																.getAttributeValue("Amount"))
														* Double
																.parseDouble(currencyRate));
										flightFeeBreakup
												.setFeesCode(passengerFareFeeEle
														.getAttributeValue("FeeCode"));

										String passengerFareFeeAmount = passengerFareFeeEle
												.getAttributeValue("Amount");

										String passengerFareFeeCurrencyCode = passengerFareFeeEle
												.getAttributeValue("CurrencyCode");

										String passengerFareFeeDecimalPlaces = passengerFareFeeEle
												.getAttributeValue("DecimalPlaces");

										String passengerFareFeeFeeCode = passengerFareFeeEle
												.getAttributeValue("FeeCode");

							

										if ("ADT".equals(passengerTypeQuantity
												.getAttributeValue("Code"))) {
											
											feeSum+= Double.parseDouble(passengerFareFeeAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity);
											feeActualSum+=Double.parseDouble(passengerFareFeeAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity);
									
											adultPaxFeeBreakup
													.add(flightFeeBreakup);
											// From here on, later ADT breakdowns are skipped (see
											// the check near the top of this loop).
											adultFeeAdded = true;

										}
										
										if ("CHD".equals(passengerTypeQuantity
												.getAttributeValue("Code"))) {
											
											// Child and infant fee sums include the currency rate.
											// The adult fee sum above does not.
											feeSum+=Double.parseDouble(passengerFareFeeAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity)
											* Double
											.parseDouble(currencyRate);
											
											childPaxFeeBreakup
													.add(flightFeeBreakup);

										}
										
										if ("INF".equals(passengerTypeQuantity
												.getAttributeValue("Code"))) {
											
											feeSum+=Double.parseDouble(passengerFareFeeAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity)
											* Double
											.parseDouble(currencyRate);
											
											infantPaxFeeBreakup
													.add(flightFeeBreakup);

										}
										
										flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
									}
									
									feeTotalSum+=feeSum;

                                    CallLog.info(LOG_NO,
											new StringBuilder().append(className).append("======feeTotalSum===========>").append(
													feeTotalSum)
											.toString());
                                    
                                    CallLog.info(LOG_NO,
											new StringBuilder().append(className).append("======taxTotalSum===========>").append(
													taxTotalSum)
											.toString());
									
									CallLog.info(LOG_NO,
											new StringBuilder().append(className).append("======currencyRate===========>").append(
													Double.parseDouble(currencyRate))
											.toString());
									
									flightFare.setPaxAdtFeesBreakup(adultPaxFeeBreakup);
									flightFare.setPaxChdFeesBreakup(childPaxFeeBreakup);
									flightFare.setPaxInfFeesBreakup(infantPaxFeeBreakup);

								}
								// These fare-level totals are set again after every breakdown.
								// They depend only on the ItinTotalFare values, so the last pass
								// leaves the same result.
								flightFare.setTotalFees(0);
								// Actual values are in the supplier's currency. The two totals
								// after them are converted, e.g. total 500, base 400 and rate 3.5
								// give a converted tax of 350.
								flightFare.setActualTotalTaxFare(totalFareOf-totalBaseFareOf);
                            flightFare.setActualTotalBaseFare(totalBaseFareOf);
                            flightFare.setActualTotalFare(totalFareOf);
                            flightFare.setTotalBaseFare(totalBaseFareOf * Double.parseDouble(currencyRate));
                            flightFare.setTotalTax((totalFareOf-totalBaseFareOf)* Double.parseDouble(currencyRate));

                            
                            
								CallLog.info(LOG_NO,
										new StringBuilder().append(className).append("======feeTotalSum==after conversion=========>").append(
												feeTotalSum * Double.parseDouble(currencyRate))
										.toString());
								CallLog.info(LOG_NO,
										new StringBuilder().append(className).append("======taxtotalsum==after conversion=========>").append(
												taxTotalSum * Double.parseDouble(currencyRate))
										.toString());
								CallLog.info(LOG_NO,
										new StringBuilder().append(className).append("======totalBaseFareOf==after conversion=========>").append(
												totalBaseFareOf * Double.parseDouble(currencyRate))
										.toString());
							}
						}

					}
					

				}
			}
		} catch (Exception e) {
			CallLog.info(LOG_NO,
					new StringBuilder().append(className).append("=======parseFlightFare==========in exception==>").append(
							e).toString());
			
			CallLog.info(LOG_NO,
					new StringBuilder().append(className).append("=======parseFlightFare==========in exception==>").append(
							e.getMessage()).toString());
		}
		// totalFareOf is unconverted, and 0.0 if no ItinTotalFare was parsed. It is appended even
		// when parsing failed.
		totalfare.append(totalFareOf);
		return flightFare;
	}


	/**
	 * Parses an OTA_AirPriceRS inside a SOAP Body and returns the FlightFare built for the last
	 * PassengerFare element read. The response total (TotalFare Amount of the last ItinTotalFare
	 * seen) is appended to totalfare, or 0.0 if none was parsed.
	 */
	public FlightFare parseFlightFare(String priceResponseXml,StringBuilder totalfare)
	{
		Document 	airArbiaFairDocument 	= ParamMappingUtil.parseXML(priceResponseXml);
		Element 	rootFairEle 	= airArbiaFairDocument.getRootElement();
		Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace 	ns4 			= Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

		// Body is looked up in the root element's own namespace, so any SOAP envelope prefix
		// works; a missing Body or OTA_AirPriceRS throws here, before the try block.
		Element subElePrice=rootFairEle.getChild("Body", rootFairEle.getNamespace());
		subElePrice=subElePrice.getChild("OTA_AirPriceRS",ns4);

		FlightFare  flightFare 				= null;
		double totalTimeIn 					= 0;
        double totalFareOf 					= 0;
        double totalBaseFareOf               = 0;
        DecimalFormat df = new DecimalFormat("#.00");
		double quantity = 0 ;
		
		List<Element> pricedItinerariesList = subElePrice.getChildren("PricedItineraries",ns4);
		// Any exception inside this block ends parsing silently; the method still appends
		// totalFareOf and returns whatever flightFare holds at that point.
		try{
			for(int x=0;x<pricedItinerariesList.size();x++){
				// This instance is replaced again for every PassengerFare below, so it survives
				// only when no PassengerFare element is present.
				flightFare                                    				= new FlightFare();
				double totalNet = 0.0;
				Element airItineraryEle = pricedItinerariesList.get(x);
				CallLog.info(LOG_NO,className+"===airItineraryEle===>"+airItineraryEle);
	    		List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary",ns4);
	    		
	    		List<FlightTaxBreakup> adultPaxTaxBreakup = null;
	    		List<FlightFeesBreakup> adultPaxFeeBreakup = null;
	    		List<FlightTaxBreakup> childPaxTaxBreakup = null;
	    		List<FlightFeesBreakup> childPaxFeeBreakup = null;
	    		List<FlightTaxBreakup> infantPaxTaxBreakup = null;
	    		List<FlightFeesBreakup> infantPaxFeeBreakup = null;
					for(int y=0;y<pricedItineraryList.size();y++){
						Element airItineraryPriceEle = pricedItineraryList.get(y);
						List<Element> airItineraryPricingInfoList = airItineraryPriceEle.getChildren("AirItineraryPricingInfo",ns4);
						for(int z=0;z<airItineraryPricingInfoList.size();z++)
						{
							Element airItineraryPricingInfoEle = airItineraryPricingInfoList.get(z);
							List<Element> itinTotalFareList = airItineraryPricingInfoEle.getChildren("ItinTotalFare",ns4);
							for(int a=0;a<itinTotalFareList.size();a++){
								Element itinTotalFareEle = itinTotalFareList.get(a);
								Element baseFare = itinTotalFareEle.getChild("BaseFare",ns4);
								Element totalFare = itinTotalFareEle.getChild("TotalFare",ns4);
								CallLog.info(LOG_NO," inside  Air Arabia Price   totalFare "+totalFare);
								CallLog.info(LOG_NO," inside  Air Arabia Price   baseFare "+baseFare);
								Element totalEquivFare = itinTotalFareEle.getChild("TotalEquivFare",ns4);
								Element totalFareWithCCFee = itinTotalFareEle.getChild("TotalFareWithCCFee",ns4);
								Element totalEquivFareWithCCFee = itinTotalFareEle.getChild("TotalEquivFareWithCCFee",ns4);
								// Only the last ItinTotalFare's TotalFare and BaseFare values are
								// kept; earlier ones are overwritten.
								totalFareOf = Double.parseDouble(totalFare.getAttributeValue("Amount"));
								totalBaseFareOf = Double.parseDouble(baseFare.getAttributeValue("Amount"));
								
								flightFare.setCabinClass("ECONOMY");
								
								CallLog.info(LOG_NO," inside  Air Arabia Price   totalFareOf "+totalFareOf);
								CallLog.info(LOG_NO," inside  Air Arabia Price   totalBaseFareOf "+totalBaseFareOf);
								
								baseFare.getAttributeValue("CurrencyCode");
								baseFare.getAttributeValue("DecimalPlaces");
								totalFare.getAttributeValue("CurrencyCode");
								totalFare.getAttributeValue("DecimalPlaces");
								totalEquivFare.getAttributeValue("Amount");
								totalEquivFare.getAttributeValue("CurrencyCode");
								totalEquivFare.getAttributeValue("DecimalPlaces");
								totalFareWithCCFee.getAttributeValue("Amount");
								totalFareWithCCFee.getAttributeValue("CurrencyCode");
								totalFareWithCCFee.getAttributeValue("DecimalPlaces");
								totalEquivFareWithCCFee.getAttributeValue("Amount");
								totalEquivFareWithCCFee.getAttributeValue("CurrencyCode");
								totalFareWithCCFee.getAttributeValue("DecimalPlaces");
							
							}	
							List<Element> fareBreakupDownsList = airItineraryPricingInfoEle.getChildren("PTC_FareBreakdowns",ns4);
							
							double totalBaseFareAdult = 0.0;
							double totalBaseFareChild = 0.0;
							double totalBaseFareInfant = 0.0;
							
							// These tax and fee sums reset for each PTC_FareBreakdowns group and
							// accumulate across its PTC_FareBreakdown children.
							for(int b=0;b<fareBreakupDownsList.size();b++){
								Element fareBreakupDownsFareEle = fareBreakupDownsList.get(b);
								List<Element> fareBreakupDownList = fareBreakupDownsFareEle.getChildren("PTC_FareBreakdown",ns4);
								CallLog.info(LOG_NO,className+"=======fareBreakupDownList============>"+fareBreakupDownList.size());
								
								double taxTotalSum=0.0;
								double feeTotalSum=0.0;
								
								
								for(int c=0;c<fareBreakupDownList.size();c++){
									
									CallLog.info(LOG_NO,className+"=======aaaa============>");
									
									Element fareBreakupDownFareEle = fareBreakupDownList.get(c);
									Element passengerTypeQuantity = fareBreakupDownFareEle.getChild("PassengerTypeQuantity",ns4);
									String passengerTypeFareQuantity = passengerTypeQuantity.getAttributeValue("Quantity");
									passengerTypeQuantity.getAttributeValue("Code");
									
									
									// A new breakup list is created each time a breakdown with
									// this passenger code appears, so a repeated ADT breakdown
									// discards taxes and fees gathered for the earlier one. Codes
									// other than ADT, CHD and INF leave the lists untouched.
									if("ADT".equals(passengerTypeQuantity.getAttributeValue("Code")))
									{
										CallLog.info(LOG_NO,className+"=======bbb============>");
										adultPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
										adultPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
							    	}
									if("CHD".equals(passengerTypeQuantity.getAttributeValue("Code")))
									{
										childPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
										childPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
							    	}
									if("INF".equals(passengerTypeQuantity.getAttributeValue("Code")))
									{
										infantPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
										infantPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
							    	}
									
									CallLog.info(LOG_NO,className+"=======ccc============>");
									
									Element fareBasisCodes = fareBreakupDownFareEle.getChild("FareBasisCodes",ns4);
									// Only the text of the first FareBasisCode is used as the fare
									// type code.
									String fareBasisCode =fareBasisCodes.getChildTextTrim("FareBasisCode",ns4);
									
									CallLog.info(LOG_NO,className+"=======ddd=====sdashdg=======>"+fareBasisCodes.getChildTextTrim("FareBasisCode",ns4));
									
									fareBasisCodes.getChildren("FareBasisCode",ns4);
									List<Element> passengerFareList = fareBreakupDownFareEle.getChildren("PassengerFare",ns4);
									Element passengerTravelerRefNumber = fareBreakupDownFareEle.getChild("TravelerRefNumber",ns4);
									String passengerTravelerRefNumbers = passengerTravelerRefNumber.getAttributeValue("RPH");
									CallLog.info(LOG_NO,className+"=======eee============>");
									for(int e=0;e<passengerFareList.size();e++){
										
										// A fresh FlightFare per PassengerFare means only fields
										// set in this iteration, plus the shared breakup lists,
										// reach the returned object.
										flightFare = new FlightFare();
										
										flightFare.setCabinClass("ECONOMY");
										
										CallLog.info(LOG_NO,className+"=======fff============>");
										
										Element passengerFareChildrenEle = passengerFareList.get(e);
										Element passengerBaseFareChild = passengerFareChildrenEle.getChild("BaseFare",ns4);
										Element passengerTotalFareChild = passengerFareChildrenEle.getChild("TotalFare",ns4);
										Element passengerTaxesChild = passengerFareChildrenEle.getChild("Taxes",ns4);
										Element passengerFeesChild = passengerFareChildrenEle.getChild("Fees",ns4);
										List<Element> passengerFareTaxList = passengerTaxesChild.getChildren("Tax",ns4);
										List<Element> passengerFareFeeList = passengerFeesChild.getChildren("Fee",ns4);
										String passengerBaseFareAmount = passengerBaseFareChild.getAttributeValue("Amount");
										CallLog.info(LOG_NO,className+"=======ggg============>");
										String passengerTotalFareAmount = passengerTotalFareChild.getAttributeValue("Amount");
										CallLog.info(LOG_NO,className+"=======hhhh============>");
										
										 totalNet += (Double.parseDouble(passengerTotalFareAmount))*quantity;
										df.format(totalNet);
										 
										passengerBaseFareChild.getAttributeValue("CurrencyCode");
										CallLog.info(LOG_NO,className+"=======111============>");
										if("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))){
											// Per-passenger amount times Quantity gives the type
											// total, for example Amount 100 with Quantity 2 gives
											// an adult base fare of 200.
											flightFare.setAdultBaseFare(Double.parseDouble(passengerBaseFareAmount)*Double.parseDouble(passengerTypeFareQuantity));
											flightFare.setRph(passengerTravelerRefNumbers);
										
										}
										if("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))){
											
											flightFare.setChildBaseFare(Double.parseDouble(passengerBaseFareAmount)*Double.parseDouble(passengerTypeFareQuantity));
											flightFare.setRph(passengerTravelerRefNumbers);
										
										}
										if("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))){
											flightFare.setInfantBaseFare(Double.parseDouble(passengerBaseFareAmount)*Double.parseDouble(passengerTypeFareQuantity));
											flightFare.setRph(passengerTravelerRefNumbers);
											
										}
										totalBaseFareAdult = Double.parseDouble(passengerTotalFareAmount) ;
										// Total base fare comes from the itinerary-level BaseFare,
										// not from the per-passenger sums.
										flightFare.setTotalBaseFare(totalBaseFareOf);

										FlightTaxBreakup  flightTaxBreakup = null;
	                                 	double taxSum = 0.0;
											for(int f=0;f<passengerFareTaxList.size();f++){
												CallLog.info(LOG_NO,className+"=======222============>");
												Element passengerFareTaxEle = passengerFareTaxList.get(f);
												String paxtaxAmount = passengerFareTaxEle.getAttributeValue("Amount");
												passengerFareTaxEle.getAttributeValue("CurrencyCode");
												passengerFareTaxEle.getAttributeValue("TaxCode");
												passengerFareTaxEle.getAttributeValue("TaxName");
												
												 flightTaxBreakup = new FlightTaxBreakup();
												 // The breakup entry keeps the per-passenger amount,
												 // while taxSum adds amount times Quantity; a tax of
												 // 15 for 2 adults stores 15 here and adds 30 to the
												 // sum.
												 flightTaxBreakup.setTaxAmount(Double.parseDouble(passengerFareTaxEle.getAttributeValue("Amount")));
												 flightTaxBreakup.setTaxCode(passengerFareTaxEle.getAttributeValue("TaxCode"));
												if("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))){
											    	taxSum += Double.parseDouble(paxtaxAmount) * Double.parseDouble(passengerTypeFareQuantity);
											    	// Adding to the list assumes a matching code was
											    	// seen at line 118 for this breakdown, which is what
											    	// created the list.
											    	adultPaxTaxBreakup.add(flightTaxBreakup);
											    	
											    }
												if("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))){
													taxSum += Double.parseDouble(paxtaxAmount) * Double.parseDouble(passengerTypeFareQuantity);
													childPaxTaxBreakup.add(flightTaxBreakup);
													
											    }
												if("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))){
													taxSum += Double.parseDouble(paxtaxAmount) * Double.parseDouble(passengerTypeFareQuantity);
													infantPaxTaxBreakup.add(flightTaxBreakup);
											    	
											    }
												
										}
											taxTotalSum +=taxSum;
											
											flightFare.setFareTypeCode(fareBasisCode);
											
											// The same list instances are shared by every
											// FlightFare built from this breakdown, so later
											// additions show up in all of them.
											flightFare.setPaxAdtTaxBreakup(adultPaxTaxBreakup);
					      	  				flightFare.setPaxChdTaxBreakup(childPaxTaxBreakup);
					      	  				flightFare.setPaxInfTaxBreakup(infantPaxTaxBreakup);
											
											flightFare.setAdultAllowedCheckinBaggage("No Baggage");
											flightFare.setChildAllowedCheckinBaggage("No Baggage");
											flightFare.setInfantAllowedCheckinBaggage("No Baggage");
											
											
											double feeSum = 0.0;
											FlightFeesBreakup flightFeeBreakup = null;
											for(int g=0;g<passengerFareFeeList.size();g++){
												flightFeeBreakup = new FlightFeesBreakup();
												Element passengerFareFeeEle = passengerFareFeeList.get(g);
												flightFeeBreakup.setFeesAmount(Double.parseDouble(passengerFareFeeEle.getAttributeValue("Amount")));
												flightFeeBreakup.setFeesCode(passengerFareFeeEle.getAttributeValue("FeeCode"));
												String passengerFareFeeAmount = passengerFareFeeEle.getAttributeValue("Amount");
												String passengerFareFeeCurrencyCode = passengerFareFeeEle.getAttributeValue("CurrencyCode");
												passengerFareFeeEle.getAttributeValue("DecimalPlaces");
												passengerFareFeeEle.getAttributeValue("FeeCode");
												
												
												
												if("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))){
													feeSum += Double.parseDouble(passengerFareFeeAmount) * Double.parseDouble(passengerTypeFareQuantity);
													adultPaxFeeBreakup.add(flightFeeBreakup);
												}
												if("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))){
													feeSum += Double.parseDouble(passengerFareFeeAmount) * Double.parseDouble(passengerTypeFareQuantity);
													childPaxFeeBreakup.add(flightFeeBreakup);
												}
												if("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))){
													feeSum += Double.parseDouble(passengerFareFeeAmount) * Double.parseDouble(passengerTypeFareQuantity);
													infantPaxFeeBreakup.add(flightFeeBreakup);
												}
												
												// Currency is taken from the last fee element; a
												// PassengerFare with no fees leaves it unset.
												flightFare.setCurrency(passengerFareFeeCurrencyCode);
											}
											feeTotalSum += feeSum;
										flightFare.setPaxAdtFeesBreakup(adultPaxFeeBreakup);
										flightFare.setPaxChdFeesBreakup(childPaxFeeBreakup);
										flightFare.setPaxInfFeesBreakup(infantPaxFeeBreakup);
										
									}
									// Fee and tax totals are set after all PassengerFare elements
									// of the breakdown are read, and they cover every passenger
									// type in the group, each multiplied by its Quantity.
									flightFare.setTotalFees(feeTotalSum);
			      	  				
			      	  				CallLog.info(LOG_NO,className+"=======333=======taxTotalSum=====>"+taxTotalSum);
									flightFare.setTotalTax(taxTotalSum);
									CallLog.info(LOG_NO,className+"=======444==========feeTotalSum==>"+feeTotalSum);
								
									
								}
					
							}
							
						}	
		}
		}
		}catch(Exception e){}
		
		totalfare.append(totalFareOf);
		return flightFare;
	}
	
	
	// Converted amounts use currencyRate; the "actual" totals keep the response currency.
	public FlightFare parseFlightFareNew1(String priceResponseXml,StringBuilder totalfare,double currencyRate){
	
		FlightFare  flightFare 				= null;
		try{
		Document 	airArbiaFairDocument 	= ParamMappingUtil.parseXML(priceResponseXml);
		Element 	rootFairEle 	= airArbiaFairDocument.getRootElement();
		Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace 	ns4 			= Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

		Element subElePrice=rootFairEle.getChild("Body", rootFairEle.getNamespace());
		subElePrice=subElePrice.getChild("OTA_AirPriceRS",ns4);

		double totalTimeIn 					= 0;
        double totalFareOf 					= 0;
        double totalBaseFareOf               = 0;
        new DecimalFormat("#.00");
		
		List<Element> pricedItinerariesList = subElePrice.getChildren("PricedItineraries",ns4);
		
		flightFare = new FlightFare();
		for(int i=0;i<pricedItinerariesList.size();i++){
			
			Element airItineraryEle = pricedItinerariesList.get(i);
			
			List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary",ns4);
			
			for(int j=0;j<pricedItineraryList.size();j++){
				
				Element airItineraryPriceEle = pricedItineraryList.get(j);
				
				List<Element> airItineraryPricingInfoList = airItineraryPriceEle.getChildren("AirItineraryPricingInfo",ns4);
				
				for(int k=0;k<airItineraryPricingInfoList.size();k++){
					
					Element airItineraryPricingInfoEle = airItineraryPricingInfoList.get(k);
					
					List<Element> itinTotalFareList = airItineraryPricingInfoEle.getChildren("ItinTotalFare",ns4);
					
					List<Element> PTC_FareBreakdownsList = airItineraryPricingInfoEle.getChildren("PTC_FareBreakdowns",ns4);
					
					for(int a=0;a<itinTotalFareList.size();a++){
						
						Element itinTotalFareEle = itinTotalFareList.get(a);
						
						Element baseFare = itinTotalFareEle.getChild("BaseFare",ns4);
						
						Element totalFare = itinTotalFareEle.getChild("TotalFare",ns4);
						
						totalFareOf = Double.parseDouble(totalFare.getAttributeValue("Amount"));
						
						totalBaseFareOf = Double.parseDouble(baseFare.getAttributeValue("Amount"));
						
						// Converted amounts are the response amounts times currencyRate, while the
						// actual totals keep the response currency unchanged.
						flightFare.setTotalBaseFare(totalBaseFareOf*currencyRate);
						
						flightFare.setTotalNet(totalFareOf*currencyRate);
						
						// Tax is derived as total minus base, and fees are reported as zero, so
						// any fee inside TotalFare is counted as tax. Example: total 500, base
						// 380, rate 0.27 gives converted tax 32.4 and actual tax 120.
						flightFare.setTotalTax((totalFareOf-totalBaseFareOf)*currencyRate);
						
						flightFare.setTotalFees(0d);
						
						flightFare.setActualTotalFare(totalFareOf);
						
						flightFare.setActualTotalBaseFare(totalBaseFareOf);
						
						flightFare.setActualTotalTaxFare(totalFareOf-totalBaseFareOf);
					}
					
					double baseFarePax = 0.0d;
					
					double totalFarePax = 0.0d;
					
					double totalFareTaxPax = 0.0d;
					
					// Each matching passenger code overwrites its base fare and tax, so the last
					// breakdown for a code wins.
					for(int l=0;l<PTC_FareBreakdownsList.size();l++){
						
						Element fareBreakupDownsFareEle = PTC_FareBreakdownsList.get(l);
						
						List<Element> fareBreakupDownList = fareBreakupDownsFareEle.getChildren("PTC_FareBreakdown",ns4);
						
						for(int c=0;c<fareBreakupDownList.size();c++){
							
							Element fareBreakupDownFareEle = fareBreakupDownList.get(c);
							
							Element passengerTypeQuantity = fareBreakupDownFareEle.getChild("PassengerTypeQuantity",ns4);
							
							// Only the first PassengerFare of each breakdown is read.
							Element passengerFare = fareBreakupDownFareEle.getChild("PassengerFare",ns4);
							
							Element passengerBaseFare = passengerFare.getChild("BaseFare",ns4);
							
							Element passengerTotalFare = passengerFare.getChild("TotalFare",ns4);
							
							baseFarePax = Double.parseDouble(passengerBaseFare.getAttributeValue("Amount"));
							
							totalFarePax = Double.parseDouble(passengerTotalFare.getAttributeValue("Amount"));
							
							String passengerTypeFareQuantity = passengerTypeQuantity.getAttributeValue("Quantity");
							
							passengerTypeQuantity.getAttributeValue("Code");
							
							if("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))){
								
								flightFare.setAdultBaseFare((baseFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate);
								
								// Per-type tax is the converted total for all passengers of the
								// type minus the converted base. Example: total 250, base 190,
								// Quantity 2, rate 1 gives 500 minus 380, a tax of 120.
								flightFare.setAdultTax(((totalFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate)-((baseFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate));
							
							}
							if("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))){
								
								flightFare.setChildBaseFare((baseFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate);
								
								flightFare.setChildTax(((totalFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate)-((baseFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate));
							
							}
							if("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))){
					    		
								flightFare.setInfantBaseFare((baseFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate);
								
								flightFare.setInfantTax(((totalFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate)-((baseFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate));	
							}
						}
					}
			  	}
			}
		}
		}catch(Exception e)
		{
			CallLog.info(LOG_NO,className+"===parseFlightFareNew1===>"+e.getMessage());
		}
		return flightFare;
	}
	
	 
	
	
	@SuppressWarnings({ "rawtypes", "unused" })
	public FlightFare parseFlightFareNew(String strResponse, StringBuilder totalfare, double currencyRate) {
		
		Document document = ParamMappingUtil.parseXML(strResponse);

		Element rootElement = document.getRootElement();

		Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

		Namespace ns = rootElement.getNamespace();
		
		// These lookups sit outside the try block. If Body or OTA_AirPriceRS is absent, the
		// NullPointerException reaches the caller instead of producing a null result.
		Element ePData = rootElement.getChild("Body", ns);
		ePData = ePData.getChild("OTA_AirPriceRS", ns4);
		
		FlightFare flightFare = null;
		double totalTimeIn = 0.0;
		double totalFareOf = 0.0;
		double totalBaseFareOf = 0.0;
		DecimalFormat df = new DecimalFormat("#.00");
		double quantity = 0.0;
		
		List<Element> rootChildList = ePData.getChildren("PricedItineraries", ns4);
		
		// Any exception inside this block stops parsing. Whatever was already set on flightFare is
		// still returned, and totalfare still gets the last parsed total.
		try {
			
				for (int x = 0; x < rootChildList.size(); x++) {
					// A fresh FlightFare is made for each PricedItineraries element. Only the one
					// from the last iteration is returned.
					flightFare = new FlightFare();
					Element rootAirItineraryElement;
					double totalNet = 0.0;
					rootAirItineraryElement = rootChildList.get(x);
					CallLog.info(LOG_NO,className + "===airItineraryEle===>" + rootAirItineraryElement);
					List<Element> airItineraryPricingElementList;
					airItineraryPricingElementList  = rootAirItineraryElement.getChildren("PricedItinerary", ns4);

							// These lists are declared outside the PricedItinerary loop. A list
							// built for one itinerary stays attached to the fare until a later
							// breakdown of the same passenger type replaces it.
							List<FlightTaxBreakup> adultPaxTaxBreakup = null;
							List<FlightFeesBreakup> adultPaxFeeBreakup = null;
							
							List<FlightTaxBreakup> childPaxTaxBreakup = null;
							List<FlightFeesBreakup> childPaxFeeBreakup = null;
							
							List<FlightTaxBreakup> infantPaxTaxBreakup = null;
							List<FlightFeesBreakup> infantPaxFeeBreakup = null;
							
							for(int y=0;y<airItineraryPricingElementList.size();y++) {
							Element airItineraryPricingElement = airItineraryPricingElementList.get(y);
							List<Element> pricingInfoElemList = airItineraryPricingElement.getChildren("AirItineraryPricingInfo", ns4);
							
							for(int z=0;z<pricingInfoElemList.size();z++) {
							Element airItineraryPricingInfoElement = pricingInfoElemList.get(z);
							List<Element> itinTotalFareElementList  = airItineraryPricingInfoElement.getChildren("ItinTotalFare", ns4);
						
							for(int a=0;a<itinTotalFareElementList.size();a++) {
							Element itinTotalFareElement = itinTotalFareElementList.get(a);
							
							Element baseFareElement = itinTotalFareElement.getChild("BaseFare", ns4);
							Element totalFareElement = itinTotalFareElement.getChild("TotalFare", ns4);
							CallLog.info(LOG_NO," inside  Air Arabia Price   totalFare "+totalFareElement);
							CallLog.info(LOG_NO," inside  Air Arabia Price   baseFare "+baseFareElement);
							Element totalEquivFareElement = itinTotalFareElement.getChild("TotalEquivFare", ns4);
							Element totalFareWithCCFeeElement = itinTotalFareElement.getChild("TotalFareWithCCFee", ns4);
							Element totalEquivFareWithCCFeeElement = itinTotalFareElement.getChild("TotalEquivFareWithCCFee", ns4);
							// Only the amounts from the last ItinTotalFare are kept. A missing
							// Amount attribute makes parseDouble throw, which ends parsing.
							totalFareOf = Double.parseDouble(totalFareElement.getAttributeValue("Amount"));
							totalBaseFareOf = Double.parseDouble(baseFareElement.getAttributeValue("Amount"));
							
					        flightFare.setCabinClass("ECONOMY");
					        
					        CallLog.info(LOG_NO," inside  Air Arabia Price   totalFareOf "+totalFareOf);
					        CallLog.info(LOG_NO," inside  Air Arabia Price   totalBaseFareOf "+totalBaseFareOf);
							
							String baseCurrencyCode = baseFareElement.getAttributeValue("CurrencyCode");
							String baseDecimalPlaces = baseFareElement.getAttributeValue("DecimalPlaces");

							String totalCurrencyCode = totalFareElement.getAttributeValue("CurrencyCode");
							String totalDecimalPlaces = totalFareElement.getAttributeValue("DecimalPlaces");

							String totalEquivFareAmount = totalEquivFareElement.getAttributeValue("Amount");
							String totalEquivFareCurrencyCode = totalEquivFareElement.getAttributeValue("CurrencyCode");
							String totalEquivFareDecimalPlaces = totalEquivFareElement.getAttributeValue("DecimalPlaces");

							String totalFareWithCCFeeAmount = totalFareWithCCFeeElement.getAttributeValue("Amount");
							String totalFareWithCCFeeCurrencyCode = totalFareWithCCFeeElement.getAttributeValue("CurrencyCode");
							String totalFareWithCCFeeDecimalPlaces = totalFareWithCCFeeElement.getAttributeValue("DecimalPlaces");

							String totalEquivFareWithCCFeeAmount = totalEquivFareWithCCFeeElement.getAttributeValue("Amount"); 
							String totalEquivFareWithCCFeeCurrencyCode = totalEquivFareWithCCFeeElement.getAttributeValue("CurrencyCode");
							String totalEquivFareWithCCFeeDecimalPlaces = totalFareWithCCFeeElement.getAttributeValue("DecimalPlaces"); 
							}
						// Uses the same pricing-info element as the ItinTotalFare loop above, so
						// itinerary totals and passenger breakdowns come from one
						// AirItineraryPricingInfo.
						List<Element> ptcFareBreakDownElementList= pricingInfoElemList.get(z).getChildren("PTC_FareBreakdowns",ns4);
						double totalBaseFareAdult=0.0;
						double totalBaseFareChild=0.0;
						double totalBaseFareInfant=0.0;
						for(int b=0;b<ptcFareBreakDownElementList.size();b++) {
							Element ptcFareBreakDownElement = ptcFareBreakDownElementList.get(b);
							List<Element> ptcFareBreakDownSupList= ptcFareBreakDownElement.getChildren("PTC_FareBreakdown",ns4);
							CallLog.info(LOG_NO,className + "=======fareBreakupDownList============>" + ptcFareBreakDownSupList.size());
							// These sums restart for each PTC_FareBreakdowns group. The totals set
							// below therefore reflect only the group processed last.
							double taxTotalSum=0.0;
							double feeTotalSum=0.0;
							for(int c=0;c<ptcFareBreakDownSupList.size();c++) {
								CallLog.info(LOG_NO,className + "=======aaaa============>");
								Element ptcFareBreakDownSupListElement = ptcFareBreakDownSupList.get(c);
								Element passengerTypeQuantityElement = ptcFareBreakDownSupListElement.getChild("PassengerTypeQuantity", ns4);
								String passengerTypeFareQuantity = passengerTypeQuantityElement.getAttributeValue("Quantity");
								String passengerTypeFareCode = passengerTypeQuantityElement.getAttributeValue("Code");
								// The lists are recreated for each breakdown of this type. A
								// second ADT breakdown replaces the first one's tax and fee
								// entries rather than adding to them.
								if ("ADT".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
									CallLog.info(LOG_NO,className + "=======bbb============>");
									adultPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
									adultPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
								}
								if ("CHD".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
									childPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
									childPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
								}
								if ("INF".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
									infantPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
									infantPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
								}
								CallLog.info(LOG_NO,className + "=======ccc============>");
								Element fareBasisElement = ptcFareBreakDownSupListElement.getChild("FareBasisCodes", ns4);
								// getChildTextTrim gives only the first FareBasisCode, and that
								// becomes the fare type code.
								String fareBasisCode = fareBasisElement.getChildTextTrim("FareBasisCode", ns4);
								
								CallLog.info(LOG_NO,className + "=======ddd=====sdashdg=======>" + fareBasisElement.getChildTextTrim("FareBasisCode", ns4));
								List<Element> fareBasisCodesList = fareBasisElement.getChildren("FareBasisCode", ns4);
								
								List<Element> passengerFareListChildren = ptcFareBreakDownSupListElement.getChildren("PassengerFare", ns4);
								Element passengerTravellerRefElement = ptcFareBreakDownSupListElement.getChild("TravelerRefNumber", ns4);
								// Every passenger type writes its RPH to the same field, so the
								// fare keeps the RPH of the last breakdown processed.
								String passengerTravelerRefNumbers = passengerTravellerRefElement.getAttributeValue("RPH");
								CallLog.info(LOG_NO,className + "=======eee============>");
								
								for(int e=0;e<passengerFareListChildren.size();e++) {
									flightFare.setCabinClass("ECONOMY");
									CallLog.info(LOG_NO,className + "=======fff============>");
									Element passengerFareChildrenEle = passengerFareListChildren.get(e);
									Element passengerBaseFareChild = passengerFareChildrenEle.getChild("BaseFare", ns4);
									Element passengerTotalFareChild = passengerFareChildrenEle.getChild("TotalFare", ns4);
									Element passengerTaxesChild = passengerFareChildrenEle.getChild("Taxes", ns4);
									Element passengerFeesChild = passengerFareChildrenEle.getChild("Fees", ns4);
									
									List<Element> passengerFareTaxList = passengerTaxesChild.getChildren("Tax", ns4);
									List<Element> passengerFareFeeList = passengerFeesChild.getChildren("Fee", ns4);
									
									String passengerBaseFareAmount = passengerBaseFareChild.getAttributeValue("Amount");
									CallLog.info(LOG_NO,className + "=======ggg============>");
									String passengerTotalFareAmount = passengerTotalFareChild.getAttributeValue("Amount");
									CallLog.info(LOG_NO,className + "=======hhhh============>");
									totalNet = totalNet + Double.parseDouble(passengerTotalFareAmount)*quantity;
									df.format(totalNet);
									String passengerBaseFareCurrencyCode = passengerBaseFareChild.getAttributeValue("CurrencyCode");
									CallLog.info(LOG_NO,className + "=======111============>");
									if ("ADT".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
										// The base fare is the per-passenger amount × Quantity ×
										// currencyRate. For example, 100 × 2 passengers × 3.5
										// gives 700.
										flightFare.setAdultBaseFare(Double.parseDouble(passengerBaseFareAmount)*Double.parseDouble(passengerTypeFareQuantity)*currencyRate);
										flightFare.setRph(passengerTravelerRefNumbers);
										// The tax is derived as total minus base, so it includes
										// any fees. That is why the fees field is set to 0. For
										// example, (150 − 100) × 2 × 1.0 gives 100.
										flightFare.setAdultTax( (Double.parseDouble(passengerTotalFareAmount)-Double.parseDouble(passengerBaseFareAmount)) *Double.parseDouble(passengerTypeFareQuantity)*currencyRate);
										flightFare.setAdultFees(0);
									}
									if ("CHD".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
										flightFare.setChildBaseFare(Double.parseDouble(passengerBaseFareAmount)*Double.parseDouble(passengerTypeFareQuantity)*currencyRate);
										flightFare.setRph(passengerTravelerRefNumbers);
										flightFare.setChildTax((Double.parseDouble(passengerTotalFareAmount)-Double.parseDouble(passengerBaseFareAmount))*Double.parseDouble(passengerTypeFareQuantity)*currencyRate);
										flightFare.setChildFees(0);
									}
									if ("INF".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
										flightFare.setInfantBaseFare(Double.parseDouble(passengerBaseFareAmount)*Double.parseDouble(passengerTypeFareQuantity)*currencyRate);
										flightFare.setRph(passengerTravelerRefNumbers);
										flightFare.setInfantTax((Double.parseDouble(passengerTotalFareAmount)-Double.parseDouble(passengerBaseFareAmount))*Double.parseDouble(passengerTypeFareQuantity)*currencyRate);
										flightFare.setInfantFees(0);
									}
									totalBaseFareAdult = Double.parseDouble(passengerTotalFareAmount);
									// Both values come from the itinerary-level BaseFare, not the
									// passenger one. The first is converted and the second keeps
									// the response currency.
									flightFare.setTotalBaseFare(totalBaseFareOf*currencyRate);
									flightFare.setActualTotalBaseFare(totalBaseFareOf);
									FlightTaxBreakup flightTaxBreakup = null;
									double taxSum=0.0;
									for(int f=0;f<passengerFareTaxList.size();f++)
									{
										CallLog.info(LOG_NO,className + "=======222============>");
										Element passengerFareTaxEle = passengerFareTaxList.get(f);
										
										String paxtaxAmount = passengerFareTaxEle.getAttributeValue("Amount");
										String paxtaxCurrencyCode = passengerFareTaxEle.getAttributeValue("CurrencyCode");
										String paxtaxCode = passengerFareTaxEle.getAttributeValue("TaxCode");
										String paxtaxName = passengerFareTaxEle.getAttributeValue("TaxName");
										
										flightTaxBreakup=new FlightTaxBreakup();
										// Each breakup entry holds the converted per-passenger
										// amount and is not multiplied by Quantity.
										flightTaxBreakup.setTaxAmount(Double.parseDouble(passengerFareTaxEle.getAttributeValue("Amount"))*currencyRate);
										flightTaxBreakup.setTaxCode(passengerFareTaxEle.getAttributeValue("TaxCode"));
										if ("ADT".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
											// This sum stays in the response currency and is
											// scaled by Quantity. For example, a tax of 20 for 3
											// adults adds 60. Conversion happens when the total is
											// set.
											taxSum+=Double.parseDouble(paxtaxAmount)*Double.parseDouble(passengerTypeFareQuantity);
											adultPaxTaxBreakup.add(flightTaxBreakup);
										}
										if ("CHD".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
											taxSum+=Double.parseDouble(paxtaxAmount)*Double.parseDouble(passengerTypeFareQuantity);
											childPaxTaxBreakup.add(flightTaxBreakup);
										}
										if ("INF".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
											 taxSum+=Double.parseDouble(paxtaxAmount)*Double.parseDouble(passengerTypeFareQuantity);
											infantPaxTaxBreakup.add(flightTaxBreakup);
										}
									}
									taxTotalSum+=taxSum;
									flightFare.setFareTypeCode(fareBasisCode);
									// The same list objects are handed to the fare on every pass,
									// so entries added later still show up through these
									// references.
									flightFare.setPaxAdtTaxBreakup(adultPaxTaxBreakup);
									flightFare.setPaxChdTaxBreakup(childPaxTaxBreakup);
									flightFare.setPaxInfTaxBreakup(infantPaxTaxBreakup);
									// Baggage is always reported as "No Baggage", whatever the
									// response contains.
									flightFare.setAdultAllowedCheckinBaggage("No Baggage");
									flightFare.setChildAllowedCheckinBaggage("No Baggage");
									flightFare.setInfantAllowedCheckinBaggage("No Baggage");
									double feeSum=0.0;
									FlightFeesBreakup flightFeeBreakup = null;
									for(int g=0; g<passengerFareFeeList.size();g++)
									{
										flightFeeBreakup = new FlightFeesBreakup();
										Element passengerFareFeeEle = passengerFareFeeList.get(g);
										// As with taxes, the per-passenger fee is converted and
										// Quantity is not applied to the breakup entry.
										flightFeeBreakup.setFeesAmount(Double.parseDouble(passengerFareFeeEle.getAttributeValue("Amount"))*currencyRate);
										flightFeeBreakup.setFeesCode(passengerFareFeeEle.getAttributeValue("FeeCode"));
										String passengerFareFeeAmount = passengerFareFeeEle.getAttributeValue("Amount");
										String passengerFareFeeCurrencyCode = passengerFareFeeEle.getAttributeValue("CurrencyCode");
										String passengerFareFeeDecimalPlaces = passengerFareFeeEle.getAttributeValue("DecimalPlaces");
										String passengerFareFeeCode = passengerFareFeeEle.getAttributeValue("FeeCode");
										if ("ADT".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
												feeSum+=Double.parseDouble(passengerFareFeeAmount)*Double.parseDouble(passengerTypeFareQuantity);
												adultPaxFeeBreakup.add(flightFeeBreakup);
										}
										if ("CHD".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
												 feeSum+=Double.parseDouble(passengerFareFeeAmount)*Double.parseDouble(passengerTypeFareQuantity);
												childPaxFeeBreakup.add(flightFeeBreakup);
										}
										if ("INF".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
											 feeSum+=Double.parseDouble(passengerFareFeeAmount)*Double.parseDouble(passengerTypeFareQuantity);
											infantPaxFeeBreakup.add(flightFeeBreakup);
										}
										// The fare currency comes from the last fee's
										// CurrencyCode. If a passenger fare has no fees, the
										// currency is left as it was.
										flightFare.setCurrency(passengerFareFeeCurrencyCode);									
									}
									feeTotalSum+=feeSum;
									flightFare.setPaxAdtFeesBreakup(adultPaxFeeBreakup);
									flightFare.setPaxChdFeesBreakup(childPaxFeeBreakup);
									flightFare.setPaxInfFeesBreakup(infantPaxFeeBreakup);
								}
								
									// Both totals are converted by currencyRate and overwritten
									// after each PTC_FareBreakdown.
									flightFare.setTotalFees(feeTotalSum*currencyRate);
									CallLog.info(LOG_NO,className + "=======333=======taxTotalSum=====>" + taxTotalSum);
									flightFare.setTotalTax(taxTotalSum*currencyRate);
									// The actual total combines fees and taxes, unconverted. For
									// example, fees of 10 and taxes of 60 give 70.
									flightFare.setActualTotalTaxFare(feeTotalSum+taxTotalSum);
									CallLog.info(LOG_NO,className + "=======444==========feeTotalSum==>" + feeTotalSum);
								
							}
						}	
						}
							}
				}
		} catch (Exception e) {
		}
		// This is the TotalFare of the last ItinTotalFare, in the response currency and without
		// currencyRate. It stays 0.0 if none was parsed.
		totalfare.append(totalFareOf);
		return flightFare;
	}

	/**
	 * Parses one availability response into flight options and appends them to responseBean: to
	 * its onward list when trip is 0, to its return list when trip is 1, and to neither for any
	 * other value. The same responseBean is returned on every path, including on an availability
	 * or price error and on any exception, so a caller cannot tell a failure from an empty result
	 * except through the error codes recorded by FlightUtil.
	 */
	public FlightSearchResponseBean parseFlightAvailabilityResponse(String responseXML, RetrieveFareQuoteRequestBean requestBean,
			FlightSearchRequestBean searchRequestBean, FlightSearchResponseBean responseBean, int trip,
			HashMap<String, String> airArabiaCredentials, String jSessionId) throws JDOMException, SAXException, IOException {

		List<FlightOption> onwardFlightOptions = null;
		List<FlightOption> returnFlightOptions = null;
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		searchRequestBean.getTripType();
		List<FlightLegs> flightLegList = null;
		int totalJourneyDuration = 0;

		try {

			DecimalFormat df = new DecimalFormat("#.00");
			Document airArbiaDocument = ParamMappingUtil.parseXML(responseXML);
			Element rootEle = airArbiaDocument.getRootElement();
			Namespace ns = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");

			Namespace ns2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			subEle = subEle.getChild("OTA_AirAvailRS", ns2);
			FlightOption flightOption = null;
			String totalJourneyDu = null;
			double totalTimeIn = 0.0;
			double totalFareOf = 0.0;
			double totalBaseFareOf = 0.0;

			// Error
			Element errorsEle = null;
			Element errorEle = null;
			errorsEle = subEle.getChild("Errors", ns2);
			String errorCode = null;
			String errorMsg = null;
			errorEle = errorsEle.getChild("Error", ns2);
			if (errorEle != null) {
				errorCode = errorEle.getAttributeValue("Code");
				errorMsg = errorEle.getAttributeValue("ShortText");
				FlightUtil.createErrorCodeList(errorCode, errorMsg, "AvailabilityService", "AirArabia");
				CallLog.info(LOG_NO,
						new StringBuilder(" inside  Availability with responseBean ").append(responseBean.toString()).toString());
				return responseBean;
			}
			FlightUtil.createErrorCodeList("200", "OK", "AvailabilityService", "AirArabia");
			List<Element> originDestinationInformationList = subEle.getChildren("OriginDestinationInformation", ns2);
			Element originDestinationInformation = null;

			Set<String> flightNumberSet = new HashSet<String>();

			String fareBasisCode = "";
			String tempJourneyDuration = "";
			int flightTime = 0;
			for (int i = 0; i < originDestinationInformationList.size(); i++) {
				totalTimeIn = 0.0;
				onwardFlightOptions = new ArrayList<>();
				returnFlightOptions = new ArrayList<>();
				Element flightEle = originDestinationInformationList.get(i);
				String departureDateTime = flightEle.getChildText("DepartureDateTime", ns2);
				flightOption = new FlightOption();
				airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
				airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEle.getAttributeValue("TransactionIdentifier"));
				airAirarabiaFlightOptionDetails.setEchoToken(subEle.getAttributeValue("EchoToken"));
				if (jSessionId != null && !jSessionId.isEmpty()) {
					airAirarabiaFlightOptionDetails.setjSessionId(jSessionId);
				}
				flightOption.setOrigin(flightEle.getChild("OriginLocation", ns2).getAttributeValue("LocationCode"));
				flightOption.setDestination(flightEle.getChild("DestinationLocation", ns2).getAttributeValue("LocationCode"));
				flightOption.setServiceVendor("AirArbia");
				flightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
				flightOption.setMarketingCarrier("G9");
				List<Element> originDestinationOptionList = flightEle.getChildren("OriginDestinationOptions", ns2);
				FlightFare flightFare = null;
				flightLegList = new ArrayList<FlightLegs>();
				int totalmin = 0;
				int totalhour = 0;

				for (int j = 0; j < originDestinationOptionList.size(); j++) {
					originDestinationInformation = originDestinationOptionList.get(j);

					List<Element> originDestinationOption2 = originDestinationInformation.getChildren("OriginDestinationOption", ns2);
					double totalNet = 0.0;
					FlightLegs flightLegs = null;

					for (int k = 0; k < originDestinationOption2.size(); k++) {
						Element flightSegEle = originDestinationOption2.get(k);
						List flightSegmentList = flightSegEle.getChildren("FlightSegment", ns2);
						flightLegs = new FlightLegs();
						// One FlightLegs object is reused for every FlightSegment under an
						// OriginDestinationOption, so when there are several segments only the
						// last one's values remain on it.
						for (int l = 0; l < flightSegmentList.size(); l++) {
							Element flightSegmentEle = (Element) flightSegmentList.get(l);
							String arrivalDate = flightSegmentEle.getAttributeValue("ArrivalDateTime");
							String departDate = flightSegmentEle.getAttributeValue("DepartureDateTime");
							Element departureAirport = flightSegmentEle.getChild("DepartureAirport", ns2);
							Element arrivalAirport = flightSegmentEle.getChild("ArrivalAirport", ns2);
							// The date and the time are split on "T", so "2020-01-05T10:30:00"
							// gives date "2020-01-05" and time "10:30:00". A value without "T"
							// throws on the [1] index.
							flightLegs.setArrDate(arrivalDate.split("T")[0]);
							flightLegs.setArrTime(arrivalDate.split("T")[1]);
							flightLegs.setDepDate(departDate.split("T")[0]);
							flightLegs.setDepTime(departDate.split("T")[1]);
							flightLegs.setCarrierName("AirArbia");
							flightLegs.setCarrier("G9");
							flightLegs.setCabinClass("ECONOMY");
							flightLegs.setRph(flightSegmentEle.getAttributeValue("RPH"));
							// The first two characters of the flight number are dropped, so it
							// must have at least two characters or substring throws.
							flightLegs.setFlightNumber(flightSegmentEle.getAttributeValue("FlightNumber").substring(2));
							totalJourneyDu = flightSegmentEle.getAttributeValue("JourneyDuration");
							flightLegs.setArrTerminal(arrivalAirport.getAttributeValue("Terminal"));
							flightLegs.setDepTerminal(departureAirport.getAttributeValue("Terminal"));
							flightLegs.setOrigin(departureAirport.getAttributeValue("LocationCode"));
							flightLegs.setDestination(arrivalAirport.getAttributeValue("LocationCode"));

							// JourneyDuration is read as an ISO-8601 style duration such as
							// "PT2H35M": the part after "H" up to "M" gives minutes (35) and the
							// part before "H" after "T" gives hours (2). A value with no "H" or no
							// "M" part, such as "PT45M", throws here and ends the whole parse in
							// the outer catch.
							totalmin = Integer.parseInt((totalJourneyDu.split("H")[1]).split("M")[0]);
							totalhour = Integer.parseInt((totalJourneyDu.split("H")[0]).split("T")[1]);

							CallLog.info(LOG_NO,
									new StringBuilder(String.valueOf(className)).append("====flightLegList totalhour==== ")
											.append(totalhour * 60).toString());
							CallLog.info(LOG_NO,
									new StringBuilder(String.valueOf(className)).append("====flightLegList totalmin==== ").append(totalmin)
											.toString());
							flightLegs.setJourneyDuration(new StringBuilder(String.valueOf(totalhour)).append("h ")
									.append(totalmin).append("m").toString());
							int totalh = totalhour * 60;
							// Flight time is stored in minutes, so "PT2H35M" gives 2 * 60 + 35 =
							// 155.
							flightLegs.setFlightTime(totalh + totalmin);

						}

						flightLegList.add(flightLegs);

						// Only whole hours are added to totalTimeIn and the minutes are left out;
						// the value is used only in a log line.
						totalTimeIn += totalhour;

					}

					CallLog.info(LOG_NO,
							new StringBuilder(String.valueOf(className)).append("====flightLegList size==== ").append(flightLegList.size())
									.toString());
					// price call for the collected legs

					String priceRequestXml = null;
					AirArbiaRequestUtil airArbiaRequestUtil = new AirArbiaRequestUtil();
					// A price request is built from all legs collected so far for this
					// OriginDestinationInformation and sent with the same jSessionId as the
					// availability call, so each option set gets its own pricing round trip.
					priceRequestXml = airArbiaRequestUtil.preparePriceRequestXmlByFlight(searchRequestBean, flightLegList,
							subEle.getAttributeValue("EchoToken"), subEle.getAttributeValue("TransactionIdentifier"),
							originDestinationOption2, airArabiaCredentials, "", "");

					CallLog.info(LOG_NO,
							new StringBuilder(String.valueOf(className)).append("==next price call==priceRequestXml111111==== ")
									.append(priceRequestXml).toString());

					CallLog.logXml(LOG_NO, "AirPriceRQ", priceRequestXml, "");
					RESTCommunicator restCommunicator = new RESTCommunicator();
					restCommunicator.setjSessionId(jSessionId);
					// The request_url credential must be present. A missing entry makes trim
					// throw, and the outer catch then returns responseBean with whatever it
					// already holds.
					String priceResponseXml = restCommunicator.handleRequestHttp(airArabiaCredentials.get("request_url").trim(),
							priceRequestXml);

					CallLog.info(LOG_NO,
							new StringBuilder(String.valueOf(className)).append("==next price call==priceResponseXml22222==== ")
									.append(priceResponseXml).toString());

					CallLog.logXml(LOG_NO, "AirPriceRS", priceResponseXml, "");

					Document airArbiaFairDocument = ParamMappingUtil.parseXML(priceResponseXml);
					Element rootFairEle = airArbiaFairDocument.getRootElement();
					Namespace ns3 = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");

					Namespace ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
					Element subElePrice = rootFairEle.getChild("Body", rootFairEle.getNamespace());
					subElePrice = subElePrice.getChild("OTA_AirPriceRS", ns4);

					// Error
					errorsEle = null;
					errorEle = null;
					// The Errors element is looked up with ns2, which is the same OTA namespace
					// URI as ns4, so it matches. An OTA_AirPriceRS with no Errors child makes
					// errorsEle null and the next line throws into the outer catch.
					errorsEle = subElePrice.getChild("Errors", ns2);
					errorCode = null;
					errorMsg = null;
					errorEle = errorsEle.getChild("Error", ns2);
					if (errorEle != null) {
						errorCode = errorEle.getAttributeValue("Code");
						errorMsg = errorEle.getAttributeValue("ShortText");
						FlightUtil.createErrorCodeList(errorCode, errorMsg, "Air Price Service", "AirArabia");
						CallLog.info(LOG_NO,
								new StringBuilder(" inside  Air Arabia Price  with responseBean ").append(responseBean.toString())
										.toString());
						// A pricing error returns at once, so options from earlier
						// OriginDestinationInformation elements that were already added to
						// responseBean stay there, while this one and all later ones are dropped.
						return responseBean;
					}
					errorCode = "200";
					errorMsg = "OK";
					double quantity = 0.0;
					FlightUtil.createErrorCodeList(errorCode, errorMsg, "Air Price Service", "AirArabia");
					List<Element> pricedItinerariesList = subElePrice.getChildren("PricedItineraries", ns4);

					// Any failure while reading prices is logged and swallowed. The flight option
					// is still completed and added below, carrying whatever fare fields had been
					// set before the failure.
					try {

						for (int x = 0; x < pricedItinerariesList.size(); x++) {

							Element airItineraryEle = pricedItinerariesList.get(x);
							CallLog.info(LOG_NO,
									new StringBuilder(String.valueOf(className)).append("===airItineraryEle===>").append(airItineraryEle)
											.toString());
							List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary", ns4);

							for (int y = 0; y < pricedItineraryList.size(); y++) {
								// A new FlightFare is created for every PricedItinerary, but the
								// inner PassengerFare loop replaces it again, so the option keeps
								// only the fare built from the last PassengerFare that was read.
								flightFare = new FlightFare();

								Element airItineraryPriceEle = pricedItineraryList.get(y);
								List<Element> airItineraryList = airItineraryPriceEle.getChildren("AirItinerary", ns4);
								for (int h = 0; h < airItineraryList.size(); h++) {
									Element originDestinationFareOptions = airItineraryList.get(h);
									List<Element> originDestinationOptionsFareList = originDestinationFareOptions
											.getChildren("OriginDestinationOptions", ns4);
									for (int p = 0; p < originDestinationOptionsFareList.size(); p++) {
										Element originDestinationOptionFare = originDestinationOptionsFareList.get(p);
										List<Element> originDestinationOptionFareList = originDestinationOptionFare
												.getChildren("OriginDestinationOption", ns4);
										for (int q = 0; q < originDestinationOptionFareList.size(); q++) {
											airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
											Element flightSegmentAirInfo = originDestinationOptionFareList.get(q);
											List<Element> flightSegmentFareList = flightSegmentAirInfo.getChildren("FlightSegment",
													ns4);
											Element flightSegmentAirInfoEle = flightSegmentAirInfo.getChild("FlightSegment", ns4);
											String arrivalDateTime = flightSegmentAirInfoEle.getAttributeValue("ArrivalDateTime");
											String departureDateTimeString = flightSegmentAirInfoEle
													.getAttributeValue("DepartureDateTime");
											String flightNumber = flightSegmentAirInfoEle.getAttributeValue("FlightNumber");

											for (int r = 0; r < flightSegmentFareList.size(); r++) {
												Element flightSegmentFareInfo = flightSegmentFareList.get(r);
												Element arrivalAirPort = flightSegmentFareInfo.getChild("ArrivalAirport", ns4);
												Element departureAirport = flightSegmentFareInfo.getChild("DepartureAirport", ns4);
												String airArrivalPort = arrivalAirPort.getAttributeValue("LocationCode");
												String airTerminal = arrivalAirPort.getAttributeValue("Terminal");
												String depAirPort = departureAirport.getAttributeValue("LocationCode");
												String depTerminal = departureAirport.getAttributeValue("Terminal");

											}

										}
									}
								}
								
								List<FlightTaxBreakup> adultPaxTaxBreakup = null;
								List<FlightFeesBreakup> adultPaxFeeBreakup = null;
								List<FlightTaxBreakup> childPaxTaxBreakup = null;
								List<FlightFeesBreakup> childPaxFeeBreakup = null;
								List<FlightTaxBreakup> infantPaxTaxBreakup = null;
								List<FlightFeesBreakup> infantPaxFeeBreakup = null;
								List<Element> airItineraryPricingInfoList = airItineraryPriceEle.getChildren("AirItineraryPricingInfo", ns4);
								for (int z = 0; z < airItineraryPricingInfoList.size(); z++) {
									Element airItineraryPricingInfoEle = airItineraryPricingInfoList.get(z);
									List<Element> itinTotalFareList = airItineraryPricingInfoEle.getChildren("ItinTotalFare", ns4);
									for (int a = 0; a < itinTotalFareList.size(); a++) {
										Element itinTotalFareEle = itinTotalFareList.get(a);
										Element baseFare = itinTotalFareEle.getChild("BaseFare", ns4);
										Element totalFare = itinTotalFareEle.getChild("TotalFare", ns4);
										CallLog.info(
												LOG_NO,
												new StringBuilder(" inside  Air Arabia Price   totalFare ").append(totalFare)
														.toString());
										CallLog.info(
												LOG_NO,
												new StringBuilder(" inside  Air Arabia Price   baseFare ").append(baseFare)
														.toString());
										Element totalEquivFare = itinTotalFareEle.getChild("TotalEquivFare", ns4);
										Element totalFareWithCCFee = itinTotalFareEle.getChild("TotalFareWithCCFee", ns4);
										Element totalEquivFareWithCCFee = itinTotalFareEle.getChild("TotalEquivFareWithCCFee", ns4);

										// Amounts are parsed as doubles from the Amount attribute.
										// The DecimalPlaces attributes are read but never used to
										// scale them.
										totalFareOf = Double.parseDouble(totalFare.getAttributeValue("Amount"));
										totalBaseFareOf = Double.parseDouble(baseFare.getAttributeValue("Amount"));
										flightFare.setCabinClass("ECONOMY");
										CallLog.info(LOG_NO,
												new StringBuilder(" inside  Air Arabia Price   totalFareOf ").append(totalFareOf)
														.toString());
										CallLog.info(
												LOG_NO,
												new StringBuilder(" inside  Air Arabia Price   totalBaseFareOf ")
														.append(totalBaseFareOf).toString());

										String baseFareCurrCode = baseFare.getAttributeValue("CurrencyCode");
										String baseFareDecimalPlace = baseFare.getAttributeValue("DecimalPlaces");
										String totalFareCurrCode = totalFare.getAttributeValue("CurrencyCode");
										String totalFareDecimalPlace = totalFare.getAttributeValue("DecimalPlaces");

										String totalEquivFareAmount = totalEquivFare.getAttributeValue("Amount");
										String totalEquivFareCurrCode = totalEquivFare.getAttributeValue("CurrencyCode");
										String totalEquivFareDecimalPlace = totalEquivFare.getAttributeValue("DecimalPlaces");

										String totalFareWithCCFeeAmount = totalFareWithCCFee.getAttributeValue("Amount");
										String totalFareWithCCFeeCurCode = totalFareWithCCFee.getAttributeValue("CurrencyCode");
										String totalFareWithCCFeeDecimalPlace = totalFareWithCCFee
												.getAttributeValue("DecimalPlaces");

										String totalEquivFareWithCCFeeAmount = totalEquivFareWithCCFee.getAttributeValue("Amount");
										String totalEquivFareWithCCFeeCurCode = totalEquivFareWithCCFee
												.getAttributeValue("CurrencyCode");
										String totalEquivFareWithCCFeeDecimalPlace = totalFareWithCCFee
												.getAttributeValue("DecimalPlaces");
									}
									
									// The three totalBaseFare variables are reset for each
									// AirItineraryPricingInfo; only totalBaseFareAdult is ever
									// assigned.
									List<Element> fareBreakupDownsList = airItineraryPricingInfoEle.getChildren("PTC_FareBreakdowns",
											ns4);
									double totalBaseFareAdult = 0.0d;
									double totalBaseFareChild = 0.0d;
									double totalBaseFareInfant = 0.0d;

									for (int b = 0; b < fareBreakupDownsList.size(); b++) {
										Element fareBreakupDownsFareEle = fareBreakupDownsList.get(b);
										
										List<Element> fareBreakupDownList = fareBreakupDownsFareEle.getChildren("PTC_FareBreakdown",
												ns4);
										CallLog.info(LOG_NO,
												new StringBuilder(String.valueOf(className)).append("=======fareBreakupDownList============>").append(fareBreakupDownList.size())
												.toString());

										// Tax and fee totals add up across every PTC_FareBreakdown
										// in a PTC_FareBreakdowns group, so the values set on
										// flightFare are the sums over all passenger types. For
										// example, 2 ADT with a 50 tax and 1 CHD with a 30 tax
										// give 2*50 + 1*30 = 130.
										double taxTotalSum = 0.0d;
										double feeTotalSum = 0.0d;

										for (int c = 0; c < fareBreakupDownList.size(); c++) {
											CallLog.info(LOG_NO,
													new StringBuilder(String.valueOf(className)).append("=======aaaa============>").toString());
											Element fareBreakupDownFareEle = fareBreakupDownList.get(c);
											
											Element passengerTypeQuantity = fareBreakupDownFareEle.getChild("PassengerTypeQuantity", ns4);
											String passengerTypeFareQuantity = passengerTypeQuantity.getAttributeValue("Quantity");
											String passengerTypeCode = passengerTypeQuantity.getAttributeValue("Code");
											// The breakup lists for a passenger type are recreated
											// each time a breakdown with that code appears. If the
											// same code appears twice, the list from the first
											// breakdown is replaced, and the fares that pointed at
											// it keep the old list.
											if ("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
												CallLog.info(LOG_NO,
														new StringBuilder(String.valueOf(className)).append("=======bbb============>").toString());
												adultPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
												adultPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
											}
											
											if ("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
												childPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
												childPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
											}
											
											if ("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
												infantPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
												infantPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
											}
											
											CallLog.info(LOG_NO,
													new StringBuilder(String.valueOf(className)).append("=======ccc============>").toString());
											
											Element fareBasisCodes = fareBreakupDownFareEle.getChild("FareBasisCodes", ns4);
											// The fare basis code is kept across the whole call
											// and later written into every leg and the option key.
											// As a result, it holds the value from the last
											// breakdown parsed, even when that breakdown belongs
											// to an earlier OriginDestinationInformation in a
											// failed pricing pass.
											fareBasisCode = fareBasisCodes.getChildTextTrim("FareBasisCode", ns4);
											CallLog.info(LOG_NO,
													new StringBuilder(String.valueOf(className)).append("=======ddd=====sdashdg=======>").append(fareBasisCodes.getChildTextTrim("FareBasisCode", ns4))
													.toString());
											List fareBasisCodesList = fareBasisCodes.getChildren("FareBasisCode", ns4);
											
											List<Element> passengerFareList = fareBreakupDownFareEle.getChildren("PassengerFare", ns4);
											Element passengerTravelerRefNumber = fareBreakupDownFareEle.getChild("TravelerRefNumber", ns4);
											String passengerTravelerRefNumbers = passengerTravelerRefNumber.getAttributeValue("RPH");
											CallLog.info(LOG_NO,
													new StringBuilder(String.valueOf(className)).append("=======eee============>").toString());
											
											for (int e = 0; e < passengerFareList.size(); e++) {
												flightFare = new FlightFare();
												flightFare.setCabinClass("ECONOMY");
												CallLog.info(LOG_NO,
														new StringBuilder(String.valueOf(className)).append("=======fff============>").toString());
												
												Element passengerFareChildrenEle = passengerFareList.get(e);
												Element passengerBaseFareChild = passengerFareChildrenEle.getChild("BaseFare", ns4);
												Element passengerTotalFareChild = passengerFareChildrenEle.getChild("TotalFare", ns4);
												Element passengerTaxesChild = passengerFareChildrenEle.getChild("Taxes", ns4);
												Element passengerFeesChild = passengerFareChildrenEle.getChild("Fees", ns4);

												List<Element> passengerFareTaxList = passengerTaxesChild.getChildren("Tax", ns4);
												List<Element> passengerFareFeeList = passengerFeesChild.getChildren("Fee", ns4);

												String passengerBaseFareAmount = passengerBaseFareChild.getAttributeValue("Amount");
												CallLog.info(LOG_NO,
														new StringBuilder(String.valueOf(className)).append("=======ggg============>").toString());
												String passengerTotalFareAmount = passengerTotalFareChild.getAttributeValue("Amount");
												CallLog.info(LOG_NO,
														new StringBuilder(String.valueOf(className)).append("=======hhhh============>").toString());
												
												// quantity is always 0.0, so totalNet stays 0
												// whatever the fares are.
												totalNet = totalNet + ((Double.parseDouble(passengerTotalFareAmount)) * quantity);
												df.format(totalNet);
												
												String passengerBaseFareCurrencyCode = passengerBaseFareChild.getAttributeValue("CurrencyCode");
												CallLog.info(LOG_NO,
														new StringBuilder(String.valueOf(className)).append("=======111============>").toString());
												
												// Base fare per type is the per-passenger amount
												// times Quantity, so a base fare of 100 with
												// Quantity 3 gives 300. A passenger type other than
												// ADT, CHD or INF sets no base fare and no rph.
												if ("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
													flightFare.setAdultBaseFare(Double.parseDouble(passengerBaseFareAmount)
															* Double.parseDouble(passengerTypeFareQuantity));
													flightFare.setRph(passengerTravelerRefNumbers);
												}
												
												if ("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
													flightFare.setChildBaseFare(Double.parseDouble(passengerBaseFareAmount)
															* Double.parseDouble(passengerTypeFareQuantity));
													flightFare.setRph(passengerTravelerRefNumbers);
												}
												
												if ("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
													flightFare.setInfantBaseFare(Double.parseDouble(passengerBaseFareAmount)
															* Double.parseDouble(passengerTypeFareQuantity));
													flightFare.setRph(passengerTravelerRefNumbers);
												}
												
												totalBaseFareAdult = Double.parseDouble(passengerTotalFareAmount);
												// The fare's total base fare comes from
												// ItinTotalFare/BaseFare for the whole itinerary,
												// not from the per-passenger amounts.
												flightFare.setTotalBaseFare(totalBaseFareOf);

												double taxSum = 0.0d;
												FlightTaxBreakup flightTaxBreakup = null;
												for (int f = 0; f < passengerFareTaxList.size(); f++) {
													CallLog.info(LOG_NO,
															new StringBuilder(String.valueOf(className)).append("=======222============>").toString());
													Element passengerFareTaxEle = passengerFareTaxList.get(f);
													String paxtaxAmount = passengerFareTaxEle.getAttributeValue("Amount");
													String currencyCode = passengerFareTaxEle.getAttributeValue("CurrencyCode");
													String taxCode = passengerFareTaxEle.getAttributeValue("TaxCode");
													String txNm = passengerFareTaxEle.getAttributeValue("TaxName");

													flightTaxBreakup = new FlightTaxBreakup();
													flightTaxBreakup.setTaxAmount(Double.parseDouble(passengerFareTaxEle
															.getAttributeValue("Amount")));
													flightTaxBreakup.setTaxCode(passengerFareTaxEle.getAttributeValue("TaxCode"));

													// The tax list for a type is always created earlier
													// in the same breakdown, before any tax is added to
													// it. Taxes for any other passenger code are left
													// out of both the sum and the breakups.
													if ("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
														
														taxSum = taxSum
																+ (Double.parseDouble(paxtaxAmount) * Double
																		.parseDouble(passengerTypeFareQuantity));
														adultPaxTaxBreakup.add(flightTaxBreakup);
													}
													if ("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
														taxSum = taxSum
																+ (Double.parseDouble(paxtaxAmount) * Double
																		.parseDouble(passengerTypeFareQuantity));
														childPaxTaxBreakup.add(flightTaxBreakup);
													}
													if ("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
														taxSum = taxSum
																+ (Double.parseDouble(paxtaxAmount) * Double
																		.parseDouble(passengerTypeFareQuantity));
														infantPaxTaxBreakup.add(flightTaxBreakup);
													}
												}
												taxTotalSum = taxTotalSum + taxSum;
												flightFare.setPaxAdtTaxBreakup(adultPaxTaxBreakup);
												flightFare.setPaxChdTaxBreakup(childPaxTaxBreakup);
												flightFare.setPaxInfTaxBreakup(infantPaxTaxBreakup);

												// no check-in baggage included
												flightFare.setAdultAllowedCheckinBaggage("No Baggage");
												flightFare.setChildAllowedCheckinBaggage("No Baggage");
												flightFare.setInfantAllowedCheckinBaggage("No Baggage");

												FlightFeesBreakup flightFeeBreakup = null;
												double feeSum = 0.0d;
												for (int g = 0; g < passengerFareFeeList.size(); g++) {

													flightFeeBreakup = new FlightFeesBreakup();
													Element passengerFareFeeEle = passengerFareFeeList.get(g);

													flightFeeBreakup.setFeesAmount(Double.parseDouble(passengerFareFeeEle
															.getAttributeValue("Amount")));
													flightFeeBreakup
															.setFeesCode(passengerFareFeeEle.getAttributeValue("FeeCode"));

													String passengerFareFeeAmount = passengerFareFeeEle.getAttributeValue("Amount");
													String passengerFareFeeCurrencyCode = passengerFareFeeEle
															.getAttributeValue("CurrencyCode");
													String passengerFareFeeDp = passengerFareFeeEle
															.getAttributeValue("DecimalPlaces");
													String passengerFareFeeCode = passengerFareFeeEle.getAttributeValue("FeeCode");
													if ("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
														feeSum = feeSum
																+ (Double.parseDouble(passengerFareFeeAmount) * Double
																		.parseDouble(passengerTypeFareQuantity));
														adultPaxFeeBreakup.add(flightFeeBreakup);
													}
													if ("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
														feeSum = feeSum
																+ (Double.parseDouble(passengerFareFeeAmount) * Double
																		.parseDouble(passengerTypeFareQuantity));
														childPaxFeeBreakup.add(flightFeeBreakup);
													}
													if ("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
														feeSum = feeSum
																+ (Double.parseDouble(passengerFareFeeAmount) * Double
																		.parseDouble(passengerTypeFareQuantity));
														infantPaxFeeBreakup.add(flightFeeBreakup);
													}
													// The currency is taken from the fee elements, so a
													// PassengerFare with no Fee leaves the fare's
													// currency unset.
													flightFare.setCurrency(passengerFareFeeCurrencyCode);
												}
												feeTotalSum = feeTotalSum + feeSum;
												flightFare.setPaxAdtFeesBreakup(adultPaxFeeBreakup);
												flightFare.setPaxChdFeesBreakup(childPaxFeeBreakup);
												flightFare.setPaxInfFeesBreakup(infantPaxFeeBreakup);
											}
											// The totals are set once per breakdown on the current
											// fare object, so the last fare ends up with the
											// running sums of its whole group.
											flightFare.setTotalFees(feeTotalSum);

											CallLog.info(LOG_NO,
													new StringBuilder(String.valueOf(className)).append("=======333=======taxTotalSum=====>").append(taxTotalSum)
													.toString());
											flightFare.setTotalTax(taxTotalSum);
											CallLog.info(LOG_NO,
													new StringBuilder(String.valueOf(className)).append("=======444==========feeTotalSum==>").append(feeTotalSum)
													.toString());
										}
									}
								}
								
								// The duration is taken from the last segment that was parsed, and
								// the result is never used afterwards.
								totalmin = Integer.parseInt((totalJourneyDu.split("H")[1]).split("M")[0]);
								totalhour = Integer.parseInt((totalJourneyDu.split("H")[0]).split("T")[1]);
								totalhour = (totalhour * 60) + totalmin;
								// setting the flight options details
								flightOption.setNoOfTotalStops(flightLegList.size() - 1);
								flightOption.setNoOfConnectingPoints(flightLegList.size() - 1);
								CallLog.info(LOG_NO,
										new StringBuilder(String.valueOf(className)).append("===totalTimeIn===>").append((int) totalTimeIn)
												.toString());
								flightOption.setFlightFare(flightFare);
								// The option total is ItinTotalFare/TotalFare rounded to two
								// decimals, for example 123.456 becomes 123.46. DecimalFormat
								// follows the default locale, so a locale that uses a decimal
								// comma would make parseDouble fail.
								flightOption.setTotalFare(Double.parseDouble(df.format(totalFareOf)));
								CallLog.info(LOG_NO,
										new StringBuilder(String.valueOf(className)).append("===Total Fare Amount===>")
												.append(flightOption.getTotalFare()).toString());

								CallLog.info(LOG_NO,
										new StringBuilder(String.valueOf(className)).append("===Total Base Fare Amount===>")
												.append(flightOption.getFlightFare().getTotalBaseFare()).toString());

							}
						}
					} catch (Exception e) {
						CallLog.info(LOG_NO, e);
					}
				}

				flightOption.setLCCFlight(true);
				flightOption.setFlightlegs(flightLegList);
				// create Flight_option_key
				IndigoUtil indigoUtil = new IndigoUtil();
				totalJourneyDuration = 0;
				flightOption.setNoOfConnectingPoints(flightLegList.size() - 1);
				String legKey = "";
				// The key joins, for each leg in list order,
				// origin|depDate|carrier|flightNumber|fareBasis|arrDate|destination, with "_"
				// between legs, and the trip type is placed in front of it. Legs with the same
				// values give the same key.
				for (int k1 = 0; k1 < flightLegList.size(); k1++) {
					// legs are joined into the key in list order
					if (k1 > 0) {
						legKey = new StringBuilder(String.valueOf(legKey)).append("_").toString();
					}
					legKey = new StringBuilder(String.valueOf(legKey)).append(flightLegList.get(k1).getOrigin()).append("|")
							.append(flightLegList.get(k1).getDepDate()).append("|").append(flightLegList.get(k1).getCarrier())
							.append("|").append(flightLegList.get(k1).getFlightNumber()).append("|").append(fareBasisCode)
							.append("|").append(flightLegList.get(k1).getArrDate()).append("|")
							.append(flightLegList.get(k1).getDestination()).toString();
					flightLegList.get(k1).setBookingClass(fareBasisCode);

					flightNumberSet.add(flightLegList.get(k1).getFlightNumber());

					String arrivalDateTime = new StringBuilder(String.valueOf(flightLegList.get(k1).getArrDate()))
							.append("T").append(flightLegList.get(k1).getArrTime()).toString();

					CallLog.error(LOG_NO,
							new StringBuilder(String.valueOf(className)).append("arrivalDateTime----").append(arrivalDateTime).toString());

					flightTime = flightLegList.get(k1).getFlightTime();
					tempJourneyDuration = "0";
					// The layover between two legs is the time from this leg's arrival to the next
					// leg's departure, as returned by calculateTimeDifferenceNew, and it must be
					// an integer string. The last leg adds no layover.
					if ((k1 + 1) < flightLegList.size()) {

						String departDateTime = new StringBuilder(String.valueOf(flightLegList.get(k1 + 1).getDepDate())).append("T")
								.append(flightLegList.get(k1 + 1).getDepTime()).toString();
						CallLog.error(LOG_NO,
								new StringBuilder(String.valueOf(className)).append("departDateTime----").append(departDateTime).toString());
						tempJourneyDuration = indigoUtil.calculateTimeDifferenceNew(arrivalDateTime, departDateTime,
								"yyyy-MM-dd HH:mm:ss");

					}
					// Total duration is the flight minutes plus the layovers. For example, legs of
					// 120 and 90 minutes with a 45 minute connection give 255.
					totalJourneyDuration = totalJourneyDuration + (flightTime + (Integer.parseInt(tempJourneyDuration)));

					CallLog.error(LOG_NO,
							new StringBuilder(String.valueOf(className)).append("stayTime----").append(tempJourneyDuration).toString());
					CallLog.error(LOG_NO,
							new StringBuilder(String.valueOf(className)).append("flightTime----").append(flightTime).toString());

				}

				flightOption.setFlightOptionKey(
						new StringBuilder(String.valueOf(searchRequestBean.getTripType())).append("|").append(legKey).toString());
				
				flightOption.setNoOfTotalStops(flightLegList.size() - 1);
				flightOption.setTotalJourneyDuration(new StringBuilder(String.valueOf(totalJourneyDuration)).toString());

				// A new list is made for every OriginDestinationInformation, so each one adds
				// exactly one option to the response.
				if (trip == 0) {
					onwardFlightOptions.add(flightOption);
					responseBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
				} else if (trip == 1) {
					returnFlightOptions.add(flightOption);
					responseBean.getReturnFlightOptions().addAll(returnFlightOptions);
				}

			}
			return responseBean;
		}

		catch (Exception e) {
			e.printStackTrace();
		}
		return responseBean;
	}
	

	
	//parser for error
	public FlightBookingResponseBean parseErrorCodeinParsePriceResponseBeforeBooking(String responseXml, FlightBookingResponseBean responseBean){
		try {

			CallLog.info(LOG_NO, className+"====parsePriceResponseBeforeBooking responseXml====>"+responseXml);
			Document airArbiaFairDocument = ParamMappingUtil.parseXML(responseXml);
			Element rootFairEle = airArbiaFairDocument.getRootElement();
			Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			Element subElePrice = rootFairEle.getChild("Body", rootFairEle.getNamespace());
			 // A Body element is assumed to exist. If it is missing, this line throws and the bean
			 // is returned unchanged.
			 subElePrice = subElePrice.getChild("OTA_AirPriceRS", ns4);
			if(subElePrice != null){
				 subElePrice = subElePrice.getChild("Errors", ns4);
			}
			if(subElePrice != null){
				 subElePrice = subElePrice.getChild("Error", ns4);
			}
			// Only the first Error under Errors is read, and a response without one leaves the
			// bean's earlier values as they were.
			if(subElePrice!=null){
				 responseBean.setErrorCode(subElePrice.getAttributeValue("Code"));
			responseBean.setErrorMessage(subElePrice.getAttributeValue("ShortText"));
			responseBean.setBookingDone(false);
			}
			// The error list is filled only when an error code is present. Either this parse set
			// it, or the bean already held one before the call.
			if(responseBean.getErrorCode() != null && !responseBean.getErrorCode().isEmpty())
				responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "OTA_AirPriceRS", "Air Arabia "));
		
			
		} catch (Exception e) {
			CallLog.error(LOG_NO, className+"Exception while  parse Price ResponseBefore Booking response :: error cause = "+e);
			CallLog.printStackTrace(LOG_NO, e);
		}

		return responseBean;
	
	
	}
	
	@SuppressWarnings("unchecked")
	public List<Element> parsePriceResponseBeforeBooking(String responseXml, FlightBookingRequestBean requestBean,
			FlightBookingResponseBean responseBean) {

		String AttributeValueAmount = null;
		List<Element> pricedItinerariesList = null;
		try {

			CallLog.info(LOG_NO, className+"====parsePriceResponseBeforeBooking responseXml====>"+responseXml);
			Document airArbiaFairDocument = ParamMappingUtil.parseXML(responseXml);
			Element rootFairEle = airArbiaFairDocument.getRootElement();
			Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			Element subElePrice = rootFairEle.getChild("Body", rootFairEle.getNamespace());

			 subElePrice = subElePrice.getChild("OTA_AirPriceRS", ns4);
			 pricedItinerariesList = subElePrice.getChildren("PricedItineraries", ns4);
			 for (int x = 0; x < pricedItinerariesList.size(); x++) {
				Element airItineraryEle = pricedItinerariesList.get(x);
				CallLog.info(LOG_NO, className+"===airItineraryEle===>"+airItineraryEle);
					List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary", ns4);
					for (int y = 0; y < pricedItineraryList.size(); y++) {
						Element airItineraryPriceEle = pricedItineraryList.get(y);
						List<Element> airItineraryInfoList = airItineraryPriceEle.getChildren("AirItineraryPricingInfo",
								ns4);
						for (int i = 0; i < airItineraryInfoList.size(); i++) {
							Element airItineraryPricingInfoEle = airItineraryInfoList.get(i);
							List<Element> itinTotalFareList = airItineraryPricingInfoEle.getChildren("ItinTotalFare",
									ns4);
							for (int fareIdx = 0; fareIdx < itinTotalFareList.size(); fareIdx++) {
								Element itinTotalFareEle = itinTotalFareList.get(fareIdx);
								itinTotalFareEle.getChild("BaseFare", ns4);
								Element totalFareEle = itinTotalFareEle.getChild("TotalFare", ns4);
								AttributeValueAmount = totalFareEle.getAttributeValue("Amount");
								CallLog.info(LOG_NO, className+"===Total Fare Amount===>" + totalFareEle.getAttributeValue("Amount"));
							}}}
				}
			
			
		} catch (Exception e) {
			CallLog.error(LOG_NO, className+"Exception while  parse Price ResponseBefore Booking response :: error cause = "+e);
			CallLog.printStackTrace(LOG_NO, e);
		}
		CallLog.info(LOG_NO, className+"===Total Fare Amount===>" + AttributeValueAmount);
		// This runs even after a parse failure, so it throws if requestBean or its onward flight
		// option is null.
		CallLog.info(LOG_NO, className+"===Total Fare getTotalFare===>" + requestBean.getOnwardFlightOption().getTotalFare());
		// The return value is null when parsing failed before the list was read. The fare amount
		// is only logged and never stored in responseBean.
		return  pricedItinerariesList;
		
	}

	// returns the last TotalFare amount and appends the response's TransactionIdentifier
	@SuppressWarnings("unchecked")
	public double parsePriceResponseBeforeBooking_new(String responseXml, FareConfirmResponseBean responseBean,StringBuilder transactionIdentifier) {
		

		String AttributeValueAmount = null;
		List<Element> pricedItinerariesList = null;
		try {

			CallLog.info(LOG_NO, className+"====parsePriceResponseBeforeBooking_new responseXml====>");
			Document airArbiaFairDocument = ParamMappingUtil.parseXML(responseXml);
			Element rootFairEle = airArbiaFairDocument.getRootElement();
			Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			Element subElePrice = rootFairEle.getChild("Body", rootFairEle.getNamespace());
			// If the response has no OTA_AirPriceRS element, the next line throws. The catch below
			// logs the error and the amount stays null.
			subElePrice = subElePrice.getChild("OTA_AirPriceRS", ns4);
			pricedItinerariesList = subElePrice.getChildren("PricedItineraries", ns4);
			// Appends to the caller's builder instead of replacing its content. If the attribute
			// is missing, StringBuilder.append(String) adds the text "null".
			transactionIdentifier.append(subElePrice.getAttributeValue("TransactionIdentifier"));
			for (int x = 0; x < pricedItinerariesList.size(); x++) {
				Element airItineraryEle = pricedItinerariesList.get(x);
				CallLog.info(LOG_NO, className+"===airItineraryEle===>"+airItineraryEle);
					List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary", ns4);
					for (int y = 0; y < pricedItineraryList.size(); y++) {
						Element airItineraryPriceEle = pricedItineraryList.get(y);
						List<Element> airItineraryInfoList = airItineraryPriceEle.getChildren("AirItineraryPricingInfo",
								ns4);
						for (int i = 0; i < airItineraryInfoList.size(); i++) {
							Element airItineraryPricingInfoEle = airItineraryInfoList.get(i);
							List<Element> itinTotalFareList = airItineraryPricingInfoEle.getChildren("ItinTotalFare",
									ns4);
							for (int fareIdx = 0; fareIdx < itinTotalFareList.size(); fareIdx++) {
								Element itinTotalFareEle = itinTotalFareList.get(fareIdx);
								itinTotalFareEle.getChild("BaseFare", ns4);
								Element totalFareEle = itinTotalFareEle.getChild("TotalFare", ns4);
								// Each TotalFare found overwrites this value, so the method
								// returns the amount from the last ItinTotalFare in document
								// order. Earlier amounts only reach the log.
								AttributeValueAmount = totalFareEle.getAttributeValue("Amount");
								CallLog.info(LOG_NO, className+"===Total Fare Amount===>" + totalFareEle.getAttributeValue("Amount"));

							}}}
				}
		} catch (Exception e) {
			CallLog.error(LOG_NO, className+"Exception while  parse Price ResponseBefore Booking response :: error cause = "+e);
			CallLog.printStackTrace(LOG_NO, e);
		}
		// Throws when no TotalFare Amount was read, for example when the response has no priced
		// itineraries or parsing failed above. Double.parseDouble(null) raises
		// NullPointerException and a non-numeric amount raises NumberFormatException, and both
		// happen outside the try block.
		return Double.parseDouble(AttributeValueAmount);
	}

	
	

	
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
				CallLog.logXml(LOG_NO, "Round_AirPriceRQ", priceRequestXml, "");
				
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

					CallLog.logXml(LOG_NO, "Round_AirPriceRS", priceResponseXmlForRound, "");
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
				CallLog.info(LOG_NO, "@@@Supplier Curruency for Round Trip = " + responseCurruency + "@@@And Configured Curruency for Round Trip@@@===" + airArabiaCredentials.get("currency"));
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
				 							CallLog.info(LOG_NO, className + "departDateTime----" + departDateTime);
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
									CallLog.info(LOG_NO, className + "flightLegs-setJourneyDuration---" + flightLegs.getJourneyDuration());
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
									CallLog.info(LOG_NO, className + "r=" + r + "Return bundledServiceOptionBeanRet getBundledServiceName:"+bundledServiceOptionBeanRet.getBundledServiceName());
									CallLog.info(LOG_NO, className + "i=" + i + "Onward bundledServiceOptionBean getBundledServiceName:"+bundledServiceOptionBean.getBundledServiceName());
									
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
										CallLog.info(LOG_NO, "roundTripFlightOptionListNew:"+"[v="+v+"]"+roundTripFlightOptionListNew.size());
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
					CallLog.info(LOG_NO, "@@@@@@@@RECEIVED SUPPLIER CURRENCY [" + responseCurruency + "] AND @@@@CONFIGURED SUPPLIER CURRENCY [" + airArabiaCredentials.get("currency") + "] NOT MATCHED.");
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
			CallLog.error(LOG_NO, className + "Exception while parsing round trip availabilty response :: error cause = "+e);
			CallLog.printStackTrace(LOG_NO, e);
		}
		
		

		return responseBean;
	}



	/**
	 * For each OriginDestinationInformation this sends a price request, splits its segments into
	 * onward and return, and builds one RoundTripFlightOption. Each pass overwrites
	 * roundTripFlightOption, so only the option from the last pass that built one is added to the
	 * list. Any exception is logged and swallowed. In that case responseBean is returned, and its
	 * round-trip options are left unset if the failure came before they are assigned.
	 */
	public FlightSearchResponseBean parseRoundTripFlightAvailabilityResponse(String responseXML, RetrieveFareQuoteRequestBean requestBean, FlightSearchRequestBean searchRequestBean, FlightSearchResponseBean responseBean, int trip, HashMap<String, String> airArabiaCredentials, String jSessionId)
			throws JDOMException, SAXException, IOException {

		try {

			String agencyCurrency = searchRequestBean.getPreferedCurrency();
			String supplierCurrency = airArabiaCredentials.get("currency");
			// A missing or non-numeric "currencyRate" throws here. The catch below then ends the
			// whole parse with no round-trip options set. All supplier amounts are multiplied by
			// this rate to get the agency currency.
			double currencyRate = Double.parseDouble(airArabiaCredentials.get("currencyRate"));

			FlightOption onwardFlightOption = null;
			FlightOption returnFlightOption = null;
			AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
			DecimalFormat df = new DecimalFormat("#.00");
			Namespace ns3 = null;
			Namespace ns4 = null;

			Document airArbiaDocument = ParamMappingUtil.parseXML(responseXML);

			Element rootEle = airArbiaDocument.getRootElement();
			Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

			// Body is looked up in the root element's own namespace, so any envelope prefix works.
			// A missing Body or OTA_AirAvailRS gives a NullPointerException, which the outer catch
			// handles.
			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			subEle = subEle.getChild("OTA_AirAvailRS", ns2);

			List<Element> originDestinationInformationList = (List<Element>) subEle.getChildren("OriginDestinationInformation", ns2);

			List<RoundTripFlightOption> roundTripFlightOptionList = new ArrayList<RoundTripFlightOption>();
			RoundTripFlightOption roundTripFlightOption = null;

			List<Element> pricedItineraryList = null;

			CallLog.info(LOG_NO, className + "=originDestinationInformationList size====>" + originDestinationInformationList.size());

			String finalFare = null;
			String finalBaseFare = null;

			CallLog.info(LOG_NO, className + "Origin = " + searchRequestBean.getOrigin());
			CallLog.info(LOG_NO, className + "Destination = " + searchRequestBean.getDestination());

			String priceResponseXmlForRound = null;
			IndigoUtil indigoUtil = new IndigoUtil();

			for(int v = 0; v < originDestinationInformationList.size(); v++){

				Element originDestinationOptionsEle = originDestinationInformationList.get(v);

				AirArbiaRequestUtil airArbiaRequestUtil = new AirArbiaRequestUtil();

				// The EchoToken and TransactionIdentifier from the availability response are sent
				// with the price request. The same values are stored on each option below, so
				// later calls stay in the same supplier transaction.
				String priceRequestXml = airArbiaRequestUtil.preparePriceRequestXmlByFlightForRoundTrip(searchRequestBean, originDestinationOptionsEle, subEle.getAttributeValue("EchoToken"), subEle.getAttributeValue("TransactionIdentifier"), airArabiaCredentials, "", "", "");

				CallLog.info(LOG_NO, className + "priceRequestXml for round trip ===>" + priceRequestXml);
				CallLog.logXml(LOG_NO, "AirPriceRQ", priceRequestXml, "priceRequestXml");
				Element subElePrice = null;

				if (priceRequestXml != null && !"".equals(priceRequestXml)) {
					SOAPCommunicator soapCommunicator = new SOAPCommunicator();
					// The session id is passed on only when present, so the price call continues
					// the caller's HTTP session.
					if(jSessionId != null && !jSessionId.isEmpty()) {
						soapCommunicator.setjSessionId(jSessionId);
					}

					long startTime = System.currentTimeMillis();
					priceResponseXmlForRound = soapCommunicator.invokeHTTPWebService3(airArabiaCredentials.get("request_url"), "getPrice", priceRequestXml);
					long endTime = System.currentTimeMillis();
					long timeTaken = endTime - startTime;
					CallLog.info(100, "[AirArabia][PriseItinerary][" + searchRequestBean.getOrigin() + " To " + searchRequestBean.getDestination() + "][" + searchRequestBean.getTripType() + "]Service>>" + timeTaken);
					CallLog.logXml(LOG_NO, "AirPriceRS", priceResponseXmlForRound, "");

					Document airArbiaFairDocument = ParamMappingUtil.parseXML(priceResponseXmlForRound);

					Element rootFairEle = airArbiaFairDocument.getRootElement();
					ns3 = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
					ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

					subElePrice = rootFairEle.getChild("Body", rootFairEle.getNamespace());
					subElePrice = subElePrice.getChild("OTA_AirPriceRS", ns4);

					List<Element> pricedItinerariesList = (List<Element>) subElePrice.getChildren("PricedItineraries", ns4);

					// Only the PricedItinerary children of the last PricedItineraries element are
					// kept. If the price request was empty, pricedItineraryList keeps the previous
					// pass's value or stays null. A null here fails at the pricing loop and is
					// caught.
					for (int x = 0; x < pricedItinerariesList.size(); x++) {

						Element airItineraryEle = pricedItinerariesList.get(x);

						CallLog.info(LOG_NO, className + "===airItineraryEle===>" + airItineraryEle);

						pricedItineraryList = (List<Element>) airItineraryEle.getChildren("PricedItinerary", ns4);
					}
				}

				List<Element> onwardSegmentInformationList = new ArrayList<Element>();
				List<Element> returnSegmentInformationList = new ArrayList<Element>();
				List<Element> originDestinationOptionList = null;
				Element flightSegEle = null;

				// This re-reads the same element as the start of the loop. The pricing block above
				// reuses the variable name, but this line restores the value.
				originDestinationOptionsEle = originDestinationInformationList.get(v);

				List<Element> originDestinationOptionsList = (List<Element>) originDestinationOptionsEle.getChildren("OriginDestinationOptions", ns2);

				CallLog.info(LOG_NO, className + ">>>>>>>>>>>>> originDestinationOptionsList size = " + originDestinationOptionsList.size());

				String arrivalLocationCode = "";

				FlightLegs flightLegs = null;

				if (originDestinationOptionsList != null && originDestinationOptionsList.size() > 0) {

					Element originDestinationOptionEle = originDestinationOptionsList.get(0);

					originDestinationOptionList = (List<Element>) originDestinationOptionEle.getChildren("OriginDestinationOption", ns2);

					CallLog.info(LOG_NO, className + ">>>>>>>>>>>>> originDestinationOptionList size = " + originDestinationOptionList.size());
					// count is the number of options assigned to the onward journey. The return
					// split below starts at this index.
					int count = 0;

					// Segments up to the one arriving at the searched destination form the onward journey.

					for (int k = 0; k < originDestinationOptionList.size(); k++) {

						originDestinationOptionEle = originDestinationOptionList.get(k);

						List<Element> flightSegEleList = (List<Element>) originDestinationOptionEle.getChildren("FlightSegment", ns2);

						if (flightSegEleList != null && flightSegEleList.size() > 0) {

							flightSegEle = flightSegEleList.get(0);

							arrivalLocationCode = flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode");

							// Segments whose arrival differs from the searched destination stay
							// onward, and the first one arriving at the destination ends the
							// onward part. For example, with legs DXB-SHJ, SHJ-CMB, CMB-SHJ,
							// SHJ-DXB and destination CMB, count is 2. Options with an empty
							// arrival code, or with no FlightSegment, are neither added nor
							// counted.
							if (!arrivalLocationCode.equals("") && !arrivalLocationCode.equalsIgnoreCase(searchRequestBean.getDestination())) {
								onwardSegmentInformationList.add(originDestinationOptionEle);
								count++;
							} else if (!arrivalLocationCode.equals("")) {
								onwardSegmentInformationList.add(originDestinationOptionEle);
								count++;
								break;
							}
						}
					}

					CallLog.info(LOG_NO, className + "value of count = " + count);

					// The remaining segments form the return journey.

					for (int i = 0; i < originDestinationOptionList.size(); i++) {

						originDestinationOptionEle = originDestinationOptionList.get(i);

						// Every option from index count onward is treated as the return journey,
						// whatever its airports.
						if (originDestinationOptionEle != null && i >= count) {
							returnSegmentInformationList.add(originDestinationOptionEle);

						}
					}

				}

				CallLog.info(LOG_NO, className + "Size of onwardSegmentInformationList = " + onwardSegmentInformationList.size());
				CallLog.info(LOG_NO, className + "Size of returnSegmentInformationList = " + returnSegmentInformationList.size());

				String fareBasisCode = "";
				// A round-trip option is built only when both directions have at least one
				// segment. This is why onwardFlightOption and returnFlightOption are non-null
				// further down.
				if (onwardSegmentInformationList.size() > 0 && returnSegmentInformationList.size() > 0) {
					roundTripFlightOption = new RoundTripFlightOption();
					roundTripFlightOption.setCabinClass("ECONOMY");

					double totalFair = 0;
					String currency = "";

					int totalTime = 0;

					double totalBaseFarePax = 0;
					double totaltax = 0, totalFee = 0;
					double totaltaxNet = 0, totalFeeNet = 0;

					List<FlightLegs> flightLegList = null;
					FlightFare flightFare = null;
					Set<String> onwardFlightNumberSet = new HashSet<String>();

					if (onwardSegmentInformationList.size() > 0) {
						flightFare = new FlightFare();
						flightFare.setCabinClass("ECONOMY");
						flightFare.setAdultAllowedCheckinBaggage("No Baggage");
						flightFare.setChildAllowedCheckinBaggage("No Baggage");
						flightFare.setInfantAllowedCheckinBaggage("No Baggage");
						flightFare.setBaggageIncluded(false);

						// Pricing covers the whole itinerary. The single flightFare built here is
						// also given to the return option, so both directions share one fare
						// object.
						for (int i = 0; i < pricedItineraryList.size(); i++) {

							Element airItineraryPriceEle = pricedItineraryList.get(i);

							List<Element> airItineraryPricingInfoList = (List<Element>) airItineraryPriceEle.getChildren("AirItineraryPricingInfo", ns4);

							for (int j = 0; j < airItineraryPricingInfoList.size(); j++) {

								Element airItineraryPricingInfoEle = airItineraryPricingInfoList.get(j);

								// The ItinTotalFare amounts of the last AirItineraryPricingInfo
								// win. They later become the option totals, which override the
								// per-passenger sums.
								finalFare = airItineraryPricingInfoEle.getChild("ItinTotalFare", ns4).getChild("TotalFare", ns4).getAttributeValue("Amount");
								finalBaseFare = airItineraryPricingInfoEle.getChild("ItinTotalFare", ns4).getChild("BaseFare", ns4).getAttributeValue("Amount");

								flightFare.setCurrency(agencyCurrency);

								CallLog.info(LOG_NO, className + " inside Round trip--final Fare-->" + finalFare);

								List<Element> ptcFareBreakdownsList = (List<Element>) airItineraryPricingInfoEle.getChildren("PTC_FareBreakdowns", ns4);

								double totalBaseFare = 0;

								for (int a = 0; a < ptcFareBreakdownsList.size(); a++) {

									Element ptcFareBreakdownsEle = ptcFareBreakdownsList.get(a);

									List<Element> ptcFareBreakdownList = (List<Element>) ptcFareBreakdownsEle.getChildren("PTC_FareBreakdown", ns4);

									List<FlightTaxBreakup> adultPaxTaxBreakup = null;
									List<FlightFeesBreakup> adultPaxFeeBreakup = null;
									List<FlightTaxBreakup> childPaxTaxBreakup = null;
									List<FlightFeesBreakup> childPaxFeeBreakup = null;
									List<FlightTaxBreakup> infantPaxTaxBreakup = null;
									List<FlightFeesBreakup> infantPaxFeeBreakup = null;

									for (int k = 0; k < ptcFareBreakdownList.size(); k++) {

										Element ptcFareBreakDownEle = ptcFareBreakdownList.get(k);

										Element passengerTypeQuantityEle = ptcFareBreakDownEle.getChild("PassengerTypeQuantity", ns4);

										Element fareBasisCodesEle = ptcFareBreakDownEle.getChild("FareBasisCodes", ns4);
										// The last fare basis code read is used for every leg's
										// booking class and inside the flight option keys.
										fareBasisCode = fareBasisCodesEle.getChildTextTrim("FareBasisCode", ns4);

										passengerTypeQuantityEle.getAttributeValue("Code");

										// A breakup list is created only for a passenger type that
										// appears. Types that are absent keep a null list on the
										// fare.
										if ("ADT".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
											adultPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
											adultPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
										}
										if ("CHD".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
											childPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
											childPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
										}
										if ("INF".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
											infantPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
											infantPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
										}

										List<Element> passengerFareList = (List<Element>) ptcFareBreakDownEle.getChildren("PassengerFare", ns4);

										double feeSum = 0;

										for (int l = 0; l < passengerFareList.size(); l++) {

											Element paxFareEle = passengerFareList.get(l);

											Element paxTaxEle = paxFareEle.getChild("Taxes", ns4);
											Element paxFeeEle = paxFareEle.getChild("Fees", ns4);
											Element totalFareEle = paxFareEle.getChild("TotalFare", ns4);
											Element totalBaseFareOfPaxEle = paxFareEle.getChild("BaseFare", ns4);

											// Amounts are per passenger, so they are scaled by
											// Quantity. For example, Quantity 2 with BaseFare 150
											// gives 300.
											double totalnetBaseFare = Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity")) * Double.parseDouble(totalBaseFareOfPaxEle.getAttributeValue("Amount"));
											double totalnet = Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity")) * Double.parseDouble(totalFareEle.getAttributeValue("Amount"));

											totalBaseFarePax += totalnetBaseFare;

											// This is overwritten for each passenger fare, so the
											// last one read remains. Line 393 later replaces the
											// converted value with the itinerary base fare.
											flightFare.setActualTotalBaseFare(totalnetBaseFare);
											flightFare.setTotalBaseFare(totalnetBaseFare * currencyRate);

											totalFair += totalnet;

											List<Element> taxList = (List<Element>) paxTaxEle.getChildren("Tax", ns4);
											List<Element> feeList = (List<Element>) paxFeeEle.getChildren("Fee", ns4);

											FlightTaxBreakup flightTaxBreakup = null;

											for (int m = 0; m < taxList.size(); m++) {
												flightTaxBreakup = new FlightTaxBreakup();
												Element taxEle = taxList.get(m);
												flightTaxBreakup.setTaxCode(taxEle.getAttributeValue("TaxName"));
												Double.parseDouble(taxEle.getAttributeValue("Amount"));
												// Breakup entries hold one passenger's amount in
												// agency currency. The running totals below stay in
												// supplier currency and are multiplied by Quantity.
												flightTaxBreakup.setTaxAmount(Double.parseDouble(taxEle.getAttributeValue("Amount")) * currencyRate);
												taxEle.getAttributeValue("Amount");
												taxEle.getAttributeValue("TaxName");

												if ("ADT".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
													// For example, a tax of 20 for 2 adults adds 40 to
													// totaltax.
													totaltax += Double.parseDouble(taxEle.getAttributeValue("Amount")) * Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity"));
													adultPaxTaxBreakup.add(flightTaxBreakup);
												}
												if ("CHD".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
													totaltax += Double.parseDouble(taxEle.getAttributeValue("Amount")) * Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity"));
													childPaxTaxBreakup.add(flightTaxBreakup);
												}
												if ("INF".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
													totaltax += Double.parseDouble(taxEle.getAttributeValue("Amount")) * Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity"));
													infantPaxTaxBreakup.add(flightTaxBreakup);
												}
											}

											// Breakup lists are set after every passenger fare, so
											// the fare always points at the lists being filled.
											flightFare.setPaxAdtTaxBreakup(adultPaxTaxBreakup);
											flightFare.setPaxChdTaxBreakup(childPaxTaxBreakup);
											flightFare.setPaxInfTaxBreakup(infantPaxTaxBreakup);

											FlightFeesBreakup flightFeeBreakup = null;

											for (int m = 0; m < feeList.size(); m++) {
												flightFeeBreakup = new FlightFeesBreakup();
												Element feeEle = feeList.get(m);
												flightFeeBreakup.setFeesAmount(Double.parseDouble(feeEle.getAttributeValue("Amount")) * currencyRate);
												flightFeeBreakup.setFeesCode(feeEle.getAttributeValue("FeeCode"));
												Double.parseDouble(feeEle.getAttributeValue("Amount"));
												feeEle.getAttributeValue("FeeCode");

												if ("ADT".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
													totalFee += Double.parseDouble(feeEle.getAttributeValue("Amount")) * Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity"));
													adultPaxFeeBreakup.add(flightFeeBreakup);
												}
												if ("CHD".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
													totalFee += Double.parseDouble(feeEle.getAttributeValue("Amount")) * Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity"));
													childPaxFeeBreakup.add(flightFeeBreakup);
												}
												if ("INF".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
													totalFee += Double.parseDouble(feeEle.getAttributeValue("Amount")) * Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity"));
													infantPaxFeeBreakup.add(flightFeeBreakup);
												}
											}

											flightFare.setPaxAdtFeesBreakup(adultPaxFeeBreakup);
											flightFare.setPaxChdFeesBreakup(childPaxFeeBreakup);
											flightFare.setPaxInfFeesBreakup(infantPaxFeeBreakup);
										}

										// The total is rounded to two decimals before conversion.
										// For example, 301.456 formats as "301.46" and is then
										// multiplied by currencyRate.
										flightFare.setTotalNet(Double.parseDouble(df.format(totalFair)) * currencyRate);
									}

									// totaltax and totalFee are never reset inside this loop. Each
									// PTC_FareBreakdowns element adds their running values into
									// the net totals.
									totaltaxNet += totaltax;
									totalFeeNet += totalFee;
								}

								flightFare.setCurrency(agencyCurrency);
								// The "actual" figure stays in supplier currency, while the tax
								// and fee figures below are converted.
								flightFare.setActualTotalTaxFare(totaltaxNet + totalFeeNet);
								flightFare.setTotalTax(totaltaxNet * currencyRate);
								flightFare.setTotalFees(totalFeeNet * currencyRate);

								CallLog.info(LOG_NO, className + "===in round trip==totaltaxNet====>" + totaltaxNet);
								CallLog.info(LOG_NO, className + "===in round trip==totalFeeNet====>" + totalFeeNet);
							}
						}

						onwardFlightOption = new FlightOption();

						airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
						airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEle.getAttributeValue("TransactionIdentifier"));
						airAirarabiaFlightOptionDetails.setEchoToken(subEle.getAttributeValue("EchoToken"));
						if(jSessionId != null && !jSessionId.isEmpty()) {
							airAirarabiaFlightOptionDetails.setjSessionId(jSessionId);
						}

						onwardFlightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
						// G9 is used as the carrier code on the options and on every leg.
						onwardFlightOption.setMarketingCarrier("G9");
						onwardFlightOption.setPlatingCarrier("G9");
						onwardFlightOption.setServiceVendor("AirArbia");
						onwardFlightOption.setFlightFare(flightFare);
						// The onward total comes from ItinTotalFare converted by currencyRate, not
						// from the per-passenger sums.
						onwardFlightOption.setTotalFare(Double.parseDouble(finalFare) * currencyRate);
						onwardFlightOption.setCurrencyRate(currencyRate);
						onwardFlightOption.setSupplierCurrency(supplierCurrency);
						onwardFlightOption.getFlightFare().setTotalBaseFare(Double.parseDouble(finalBaseFare) * currencyRate);
						onwardFlightOption.setOriginCountryCode(searchRequestBean.getOriginCountryCode());

						CallLog.info(LOG_NO, className + " inside onward>>>>>>>>>>>>> getTotalBaseFare  = " + onwardFlightOption.getFlightFare().getTotalBaseFare());

						flightLegList = new ArrayList<FlightLegs>();

						for (int j = 0; j < onwardSegmentInformationList.size(); j++) {
							flightLegs = new FlightLegs();
							originDestinationOptionsEle = onwardSegmentInformationList.get(j);

							List<Element> flightSegEleList = (List<Element>) originDestinationOptionsEle.getChildren("FlightSegment", ns2);

							CallLog.info(LOG_NO, className + " inside onward>>>>>>>>>>>>> flightSegEleList size = " + flightSegEleList.size());

							int totalmin = 0;
							int totalhour = 0;

							if (flightSegEleList != null && flightSegEleList.size() > 0) {

								flightSegEle = flightSegEleList.get(0);

								String arrivalDate = flightSegEle.getAttributeValue("ArrivalDateTime");

								String departDate = flightSegEle.getAttributeValue("DepartureDateTime");

								// The first leg sets both origin and destination. A later last leg
								// replaces the destination, so a one-leg journey still gets both
								// values.
								if (j == 0) {
									onwardFlightOption.setOrigin(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("LocationCode"));
									onwardFlightOption.setDestination(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								} else if (j == onwardSegmentInformationList.size() - 1) {
									onwardFlightOption.setDestination(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								}

								flightLegs.setCabinClass("ECONOMY");
								// DateTimes are expected in the form yyyy-MM-ddTHH:mm:ss.
								// Splitting on "T" gives the date part and the time part, and a
								// value without "T" throws.
								flightLegs.setArrDate(arrivalDate.split("T")[0]);
								flightLegs.setArrTime(arrivalDate.split("T")[1]);
								flightLegs.setDepDate(departDate.split("T")[0]);
								flightLegs.setDepTime(departDate.split("T")[1]);
								// The first two characters of the flight number are dropped. For
								// example, "G9123" becomes "123".
								flightLegs.setFlightNumber(flightSegEle.getAttributeValue("FlightNumber").substring(2));
								flightLegs.setDepTerminal(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("Terminal"));
								flightLegs.setArrTerminal(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("Terminal"));
								flightLegs.setOrigin(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("LocationCode"));
								flightLegs.setOriginName(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("LocationCode"));

								flightLegs.setDestination(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								flightLegs.setDestinationName(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								flightLegs.setRph(flightSegEle.getAttributeValue("RPH"));

								flightLegs.setCarrierName("AirArabia");
								flightLegs.setCarrier("G9");

								flightLegs.setBookingClass(fareBasisCode);

								// JourneyDuration comes as e.g. PT2H30M
								String totalJourneyDuration = flightSegEle.getAttributeValue("JourneyDuration");
								// This needs both H and M. PT2H30M gives 30 minutes and 2 hours. A
								// value with no H part fails here, and the outer catch handles it.
								totalmin = Integer.parseInt(totalJourneyDuration.split("H")[1].split("M")[0]);
								totalhour = Integer.parseInt(totalJourneyDuration.split("H")[0].split("T")[1]);

								CallLog.info(LOG_NO, className + " inside----->totalmin = " + totalmin);
								CallLog.info(LOG_NO, className + " inside----->totalhour = " + totalhour);

								flightLegs.setJourneyDuration(totalhour + "h " + totalmin + "m");

								// Hours are converted to minutes, so PT2H30M gives a flight time
								// of 150.
								totalhour = totalhour * 60;

								flightLegs.setFlightTime(totalhour + totalmin);

								CallLog.info(LOG_NO, className + " inside----->setFlightTime = " + totalhour + totalmin);

								flightLegList.add(flightLegs);

							}

							// This block runs inside the per-segment loop, so the key and totals
							// are rebuilt from all legs so far. The values from the last pass
							// cover every leg.
							int totalJourneyDuration = 0;

							// The stop count set here is replaced further down by the number of
							// distinct flight numbers.
							onwardFlightOption.setNoOfConnectingPoints(flightLegList.size() - 1);
							onwardFlightOption.setNoOfTotalStops(flightLegList.size() - 1);

							String legKey = "";
							for (int k1 = 0; k1 < flightLegList.size(); k1++) {
								if (k1 > 0) {
									legKey += "_";
								}
								// Each leg contributes
								// origin|depDate|carrier|flightNumber|fareBasis|arrDate|destination,
								// and legs are joined with "_".
								legKey += flightLegList.get(k1).getOrigin() + "|" + flightLegList.get(k1).getDepDate() + "|" + flightLegList.get(k1).getCarrier() + "|" + flightLegList.get(k1).getFlightNumber() + "|" + fareBasisCode + "|" + flightLegList.get(k1).getArrDate() + "|" + flightLegList.get(k1).getDestination();

								onwardFlightNumberSet.add(flightLegList.get(k1).getFlightNumber());

								String arrivalDateTime = flightLegList.get(k1).getArrDate() + "T" + flightLegList.get(k1).getArrTime();
								CallLog.error(LOG_NO, className + "arrivalDateTime----" + arrivalDateTime);

								int flightTime = flightLegList.get(k1).getFlightTime();

								String stayTime = "0";
								if (k1 + 1 < flightLegList.size()) {

									String departDateTime = flightLegList.get(k1 + 1).getDepDate() + "T" + flightLegList.get(k1 + 1).getDepTime();
									CallLog.error(LOG_NO, className + "departDateTime----" + departDateTime);

									// The layover is the gap between this leg's arrival and the
									// next leg's departure. It must be an integer string, because
									// it is parsed and added to the flight time. The last leg adds
									// "0".
									stayTime = indigoUtil.calculateTimeDifferenceNew(arrivalDateTime, departDateTime, "yyyy-MM-dd HH:mm:ss");

								}

								// Journey duration is the sum of every leg's flight time plus each
								// layover.
								totalJourneyDuration += flightTime + Integer.parseInt(stayTime);
								CallLog.error(LOG_NO, className + "stayTime----" + stayTime);
								CallLog.error(LOG_NO, className + "flightTime----" + flightTime);

							}

							onwardFlightOption.setSearchPCCId(airArabiaCredentials.get("PccID"));
							onwardFlightOption.setFlightOptionKey(legKey);
							onwardFlightOption.setNoOfTotalStops(onwardFlightNumberSet.size());
							onwardFlightOption.setTotalJourneyDuration(totalJourneyDuration + "");
							onwardFlightOption.setSupplierCurrency(supplierCurrency);
						}

						onwardFlightOption.setFlightlegs(flightLegList);
					}

					Set<String> returnFlightNumberSet = new HashSet<String>();

					if (returnSegmentInformationList.size() > 0) {
						returnFlightOption = new FlightOption();

						// The return shares the onward FlightFare instance, so changes through
						// either option affect both.
						returnFlightOption.setFlightFare(flightFare);

						flightLegList = new ArrayList<FlightLegs>();

						// These are declared outside the loop and are reassigned for every return
						// leg.
						int totalmin = 0;
						int totalhour = 0;

						for (int j = 0; j < returnSegmentInformationList.size(); j++) {
							flightLegs = new FlightLegs();
							originDestinationOptionsEle = returnSegmentInformationList.get(j);

							List<Element> flightSegEleList = (List<Element>) originDestinationOptionsEle.getChildren("FlightSegment", ns2);


							if (flightSegEleList != null && flightSegEleList.size() > 0) {

								flightSegEle = flightSegEleList.get(0);

								String arrivalDate = flightSegEle.getAttributeValue("ArrivalDateTime");

								String departDate = flightSegEle.getAttributeValue("DepartureDateTime");

								airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();

								airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEle.getAttributeValue("TransactionIdentifier"));
								airAirarabiaFlightOptionDetails.setEchoToken(subEle.getAttributeValue("EchoToken"));
								if(jSessionId != null && !jSessionId.isEmpty()) {
									airAirarabiaFlightOptionDetails.setjSessionId(jSessionId);
								}

								returnFlightOption.setSearchPCCId(airArabiaCredentials.get("PccID"));
								returnFlightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
								returnFlightOption.setServiceVendor("AirArbia");
								returnFlightOption.setMarketingCarrier("G9");
								returnFlightOption.setPlatingCarrier("G9");

								if (j == 0) {
									returnFlightOption.setOrigin(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("LocationCode"));
									returnFlightOption.setDestination(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								} else if (j == returnSegmentInformationList.size() - 1) {
									returnFlightOption.setDestination(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								}

								flightLegs.setArrDate(arrivalDate.split("T")[0]);
								flightLegs.setArrTime(arrivalDate.split("T")[1]);
								flightLegs.setDepDate(departDate.split("T")[0]);
								flightLegs.setDepTime(departDate.split("T")[1]);
								// As onward, the first two characters of the flight number are
								// dropped.
								flightLegs.setFlightNumber(flightSegEle.getAttributeValue("FlightNumber").substring(2));
								flightLegs.setDepTerminal(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("Terminal"));
								flightLegs.setArrTerminal(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("Terminal"));
								flightLegs.setOrigin(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("LocationCode"));
								flightLegs.setOriginName(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("LocationCode"));

								flightLegs.setDestination(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								flightLegs.setDestinationName(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								flightLegs.setRph(flightSegEle.getAttributeValue("RPH"));

								flightLegs.setCarrierName("Air Arabia");
								flightLegs.setCarrier("G9");

								flightLegs.setCabinClass("ECONOMY");

								flightLegs.setBookingClass(fareBasisCode);

								String totalJourneyDuration = flightSegEle.getAttributeValue("JourneyDuration");
								// This uses the same PT<h>H<m>M parsing as the onward legs.
								totalmin = Integer.parseInt(totalJourneyDuration.split("H")[1].split("M")[0]);
								totalhour = Integer.parseInt(totalJourneyDuration.split("H")[0].split("T")[1]);

								flightLegs.setJourneyDuration(totalhour + "h " + totalmin + "m");

								CallLog.error(LOG_NO, className + "flightLegs-setJourneyDuration---" + flightLegs.getJourneyDuration());

								totalhour = totalhour * 60;

								flightLegs.setFlightTime(totalhour + totalmin);

								flightLegList.add(flightLegs);

							}

						}

						int totalJourneyDuration = 0;

						returnFlightOption.setNoOfConnectingPoints(flightLegList.size() - 1);

						String retlegKey = "";
						for (int k1 = 0; k1 < flightLegList.size(); k1++) {
							if (k1 > 0) {
								retlegKey += "_";
							}
							retlegKey += flightLegList.get(k1).getOrigin() + "|" + flightLegList.get(k1).getDepDate() + "|" + flightLegList.get(k1).getCarrier() + "|" + flightLegList.get(k1).getFlightNumber() + "|" + fareBasisCode + "|" + flightLegList.get(k1).getArrDate() + "|" + flightLegList.get(k1).getDestination();

							returnFlightNumberSet.add(flightLegList.get(k1).getFlightNumber());

							String arrivalDateTime = flightLegList.get(k1).getArrDate() + "T" + flightLegList.get(k1).getArrTime();
							CallLog.error(LOG_NO, className + "arrivalDateTime----" + arrivalDateTime);

							int flightTime = flightLegList.get(k1).getFlightTime();

							String stayTime = "0";
							if (k1 + 1 < flightLegList.size()) {

								String departDateTime = flightLegList.get(k1 + 1).getDepDate() + "T" + flightLegList.get(k1 + 1).getDepTime();
								CallLog.error(LOG_NO, className + "departDateTime----" + departDateTime);

								stayTime = indigoUtil.calculateTimeDifferenceNew(arrivalDateTime, departDateTime, "yyyy-MM-dd HH:mm:ss");

							}

							totalJourneyDuration += flightTime + Integer.parseInt(stayTime);
							CallLog.error(LOG_NO, className + "stayTime----" + stayTime);
							CallLog.error(LOG_NO, className + "flightTime----" + flightTime);

						}

						// The return journey starts in the destination country.
						returnFlightOption.setOriginCountryCode(searchRequestBean.getDestinationCountryCode());

						returnFlightOption.setFlightOptionKey(retlegKey);
						// This value is overwritten two lines below with the leg count minus one.
						returnFlightOption.setNoOfTotalStops(returnFlightNumberSet.size());
						returnFlightOption.setTotalJourneyDuration(totalJourneyDuration + "");

						returnFlightOption.setNoOfTotalStops(flightLegList.size() - 1);

						returnFlightOption.setFlightlegs(flightLegList);

						// Setting the base fare through getFlightFare() also changes the onward
						// option, because the fare object is shared.
						returnFlightOption.setTotalFare(Double.parseDouble(finalFare));
						returnFlightOption.getFlightFare().setTotalBaseFare(Double.parseDouble(finalBaseFare));


						CallLog.info(LOG_NO, className + " finally returnFlightOption final Fare ====> " + finalFare);


						CallLog.info(LOG_NO, className + " finally returnFlightOption total Journey Fare ====> " + returnFlightOption.getFlightFare().getAdultBaseFare());

					}

					// The round-trip key is "RoundTrip|" followed by the onward key, "|", and the
					// return key. Both options exist here because of the check at the start of
					// this block.
					roundTripFlightOption.setFlightOptionKey("RoundTrip|" + onwardFlightOption.getFlightOptionKey() + "|" + returnFlightOption.getFlightOptionKey());

					// These per-type sums read the shared fare object twice, so each value comes
					// out doubled relative to the fare.
					roundTripFlightOption.setAdultBaseFare(onwardFlightOption.getFlightFare().getAdultBaseFare() + returnFlightOption.getFlightFare().getAdultBaseFare());
					roundTripFlightOption.setAdultTax(onwardFlightOption.getFlightFare().getAdultTax() + returnFlightOption.getFlightFare().getAdultTax());
					roundTripFlightOption.setChildBaseFare(onwardFlightOption.getFlightFare().getChildBaseFare() + returnFlightOption.getFlightFare().getChildBaseFare());
					roundTripFlightOption.setChildTax(onwardFlightOption.getFlightFare().getChildTax() + returnFlightOption.getFlightFare().getChildTax());
					roundTripFlightOption.setInfantBaseFare(onwardFlightOption.getFlightFare().getInfantBaseFare() + returnFlightOption.getFlightFare().getInfantBaseFare());
					roundTripFlightOption.setInfantTax(onwardFlightOption.getFlightFare().getInfantTax() + returnFlightOption.getFlightFare().getInfantTax());

					// Totals come from the per-passenger sums, rounded to two decimals and then
					// converted.
					roundTripFlightOption.setTotalJourneyFare(Double.parseDouble(df.format(totalFair)) * currencyRate);
					roundTripFlightOption.setTotalBaseFare(Double.parseDouble(df.format(totalBaseFarePax)) * currencyRate);
					// Tax and fees come only from the onward fare, which is the fare shared by
					// both directions.
					roundTripFlightOption.setTotalTax(onwardFlightOption.getFlightFare().getTotalTax() + onwardFlightOption.getFlightFare().getTotalFees());


					CallLog.info(LOG_NO, className + " finally ---- only total tax ====> " + onwardFlightOption.getFlightFare().getTotalTax());
					CallLog.info(LOG_NO, className + " finally ---- only total fee ====> " + onwardFlightOption.getFlightFare().getTotalFees());

					roundTripFlightOption.setActualTotalBaseFare(totalBaseFarePax);
					// The actual tax is derived as the total minus the base, in supplier currency.
					// For example, 500 total minus 300 base gives 200.
					roundTripFlightOption.setActualTotalTaxFare(totalFair - totalBaseFarePax);
					roundTripFlightOption.setActualTotalFare(totalFair);

					CallLog.info(LOG_NO, className + " finally total base fare without currency ====> " + totalBaseFarePax);
					CallLog.info(LOG_NO, className + " finally total tax fare without currency ====> " + (onwardFlightOption.getFlightFare().getTotalTax() + onwardFlightOption.getFlightFare().getTotalFees()));
					CallLog.info(LOG_NO, className + " finally total  fare without currency ====> " + totalFair);
					CallLog.info(LOG_NO, className + " finally total base fare with currency ====> " + Double.parseDouble(df.format(totalBaseFarePax)) * currencyRate);
					CallLog.info(LOG_NO, className + " finally total tax fare with currency =====> " + (onwardFlightOption.getFlightFare().getTotalTax() + onwardFlightOption.getFlightFare().getTotalFees()));
					CallLog.info(LOG_NO, className + " finally total  fare with currency =====>--- " + Double.parseDouble(df.format(totalFair)) * currencyRate);

					roundTripFlightOption.setCurrency(onwardFlightOption.getFlightFare().getCurrency());

					roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
					roundTripFlightOption.setReturnFlightOption(returnFlightOption);

					// The total time stays 0 unless both directions have a journey duration.
					if (onwardFlightOption.getTotalJourneyDuration() != null && returnFlightOption.getTotalJourneyDuration() != null) {
						totalTime = Integer.parseInt(onwardFlightOption.getTotalJourneyDuration()) + Integer.parseInt(returnFlightOption.getTotalJourneyDuration());
					}

					roundTripFlightOption.setTotalJourneyDuration(totalTime + "");
					roundTripFlightOption.setPlatingCarrier("G9");

				}
			}

			// Only a complete option with both directions is added to the list.
			if (roundTripFlightOption != null && roundTripFlightOption.getOnwardFlightOption() != null && roundTripFlightOption.getReturnFlightOption() != null) {
				roundTripFlightOptionList.add(roundTripFlightOption);
			}

			CallLog.info(LOG_NO, className + " finally roundTripFlightOptionList size ====> " + roundTripFlightOptionList.size());
			responseBean.setRoundTripFlightOptions(roundTripFlightOptionList);

		} catch (Exception e) {
			CallLog.error(LOG_NO, className + "Exception while parsing round trip availabilty response :: error cause = " + e);
			CallLog.printStackTrace(LOG_NO, e);
		}

		CallLog.info(LOG_NO, className + "Round trip flight oaption in search response bean===>" + responseBean);

		return responseBean;

	}



	/**
	 * Parses an OTA_AirBookRS response by position: the first OriginDestinationOption is taken as
	 * onward and, for round trips, the second as return, then corrected by comparing leg origins
	 * with the request.
	 */
	@SuppressWarnings("unchecked")
	public FlightBookingResponseBean parseAirArabiabookingResponse1(
			FlightBookingRequestBean requestBean, String responseXml)
			throws JDOMException {
		if (requestBean.getServiceName() != null
				&& !requestBean.getServiceName().isEmpty()
				&& requestBean.getServiceName().equalsIgnoreCase("pnrretrieve")) {
			CallLog.info(
					LOG_NO,
					className+ "====parse AirArabia PNr Retrieve Response==== \n"
							+ responseXml + "\n");
		}
		FlightBookingResponseBean flightBookingResponseBean = null;
		OnwardFlightBooking onwardFlightBooking = null;
		ReturnFlightBooking returnFlightBooking = null;
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		List<FlightLegs> legDetailsOnw = null;
		List<FlightLegs> legDetailsRet = null;
		FlightLegs legDetail = null;
		List<Passenger> passengers = null;
		Payment payment = null;
		int totalJourneyDuration = 0;
		try {

			flightBookingResponseBean = new FlightBookingResponseBean();

			Document airArbiaDocument = ParamMappingUtil.parseXML(responseXml);
			Element rootEle = airArbiaDocument.getRootElement();
			Namespace ns = Namespace.getNamespace(
					"http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns1 = Namespace.getNamespace(
					"http://www.opentravel.org/OTA/2003/05");
			Namespace ns2 = Namespace
					.getNamespace(
							"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05");
			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			subEle = subEle.getChild("OTA_AirBookRS", ns1);
			Element airReservationEle = subEle.getChild("AirReservation", ns1);
			List<Element> travelerInfoList = airReservationEle.getChildren(
					"TravelerInfo", ns1);
			List<Element> priceInfoList = airReservationEle.getChildren(
					"PriceInfo", ns1);
			Element airItineraryEle = airReservationEle.getChild(
					"AirItinerary", ns1);
			Element originDestinationOptionsEle = airItineraryEle.getChild(
					"OriginDestinationOptions", ns1);
			List<Element> originDestinationOptionEleList = originDestinationOptionsEle
					.getChildren("OriginDestinationOption", ns1);
			Element flightSegmentEle = originDestinationOptionEleList
					.get(0);
			List<Element> flightSegmentEleList = flightSegmentEle.getChildren(
					"FlightSegment", ns1);
			Element flightSegmentEleReturnEle =null;
			List<Element> flightSegmentEleReturnList = null;

			// parse onward
			onwardFlightBooking = new OnwardFlightBooking();
			// Only round trips read the second OriginDestinationOption; if it is missing, get(1)
			// throws instead of returning null, and the whole parse ends in the catch block.
			if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				if(originDestinationOptionEleList.get(1) != null){
					returnFlightBooking = new ReturnFlightBooking();
					 flightSegmentEleReturnEle = originDestinationOptionEleList
					.get(1);
					flightSegmentEleReturnList = flightSegmentEleReturnEle.getChildren(
							"FlightSegment", ns1);

				}
			}
			FlightLegs flightLegs = null;
			legDetailsOnw = new ArrayList<>();
			boolean onwParsed = false;
			boolean retParsed= false;
			for (int i = 0; i < flightSegmentEleList.size(); i++) {
				flightLegs = new FlightLegs();
				Element flightSegmentsEle = flightSegmentEleList.get(i);
				flightLegs.setArrDate(flightSegmentsEle
						.getAttributeValue("ArrivalDateTime"));
				flightLegs.setFlightNumber(flightSegmentsEle
						.getAttributeValue("FlightNumber"));
				flightLegs.setDepDate((flightSegmentsEle
						.getAttributeValue("DepartureDateTime")));
				flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));


				List<Element> departureAirportList = flightSegmentsEle
						.getChildren("DepartureAirport", ns1);
				List<Element> arrivalAirportList = flightSegmentsEle
						.getChildren("ArrivalAirport", ns1);
				String comment = flightSegmentsEle.getChildText("Comment", ns1);

				// When there are several airport elements, the last one sets the terminal and
				// location code.
				for (int n = 0; n < departureAirportList.size(); n++) {
					Element departureAirportListEle = departureAirportList
							.get(n);
					flightLegs.setDepTerminal(departureAirportListEle
							.getAttributeValue("Terminal"));
					flightLegs.setOrigin(departureAirportListEle
							.getAttributeValue("LocationCode"));
				}
				for (int n = 0; n < arrivalAirportList.size(); n++) {
					Element arrivalAirportListEle = arrivalAirportList.get(n);
					flightLegs.setArrTerminal(arrivalAirportListEle
							.getAttributeValue("Terminal"));
					flightLegs.setDestination(arrivalAirportListEle
							.getAttributeValue("LocationCode"));
				}
				legDetailsOnw.add(flightLegs);
			}

			List<Passenger> passengerList = new ArrayList<Passenger>();
			for (int j = 0; j < travelerInfoList.size(); j++) {
				Element travelerInfoEle = travelerInfoList.get(j);
				List<Element> airTravelerList = travelerInfoEle.getChildren(
						"AirTraveler", ns1);
				for (int k = 0; k < airTravelerList.size(); k++) {
					Passenger bookpassenger = new Passenger();
					Element airTravelerEle = airTravelerList.get(k);
					bookpassenger.setType(airTravelerEle
							.getAttributeValue("PassengerTypeCode"));

					List<Element> eTicketInfoList = airTravelerEle.getChildren(
							"ETicketInfo", ns1);
					List<Element> personNameList = airTravelerEle.getChildren(
							"PersonName", ns1);
					Element teleEle = airTravelerEle.getChild("Telephone", ns1);
					Element documentEle = airTravelerEle.getChild("Document",
							ns1);
					Element travelerRefNumberEle = airTravelerEle.getChild(
							"TravelerRefNumber", ns1);

					// Telephone, Document and TravelerRefNumber must exist on every traveler; if
					// any is missing the dereference throws and the parse stops.
					String PhoneNumber = teleEle
							.getAttributeValue("PhoneNumber");
					documentEle.getAttribute("DocHolderNationality");
					travelerRefNumberEle.getAttribute("RPH");

					// If there are several PersonName or e-ticket entries, each one overwrites the
					// previous, so the last one wins.
					for (int l = 0; l < personNameList.size(); l++) {
						Element personNameEle = personNameList.get(l);
						String GivenName = personNameEle
								.getChildText("GivenName");
						String Surname = personNameEle.getChildText("Surname");

						bookpassenger.setFirstName(personNameEle
								.getChildText("GivenName", ns1));
						// The surname is stored in the middle name field, and callers read it from
						// there.
						bookpassenger.setMiddleName(personNameEle
								.getChildText("Surname", ns1));
						bookpassenger.setTitle(personNameEle.getChildText(
								"NameTitle", ns1));

					}
					for (int l = 0; l < eTicketInfoList.size(); l++) {
						Element eticketInfoEle = eTicketInfoList.get(l);
						List<Element> eTicketInfomationList = eticketInfoEle
								.getChildren("ETicketInfomation", ns1);
						for (int m = 0; m < eTicketInfomationList.size(); m++) {
							Element eticketInfoEles = eTicketInfomationList
									.get(m);
							bookpassenger.setTicketNumber(eticketInfoEles
									.getAttributeValue("eTicketNo"));
						}
					}
					passengerList.add(bookpassenger);
				}
			}
			if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				legDetailsRet = new ArrayList<>();
				CallLog.info(LOG_NO, className+"legDetailsRet:"+legDetailsRet);
				for (int i = 0; i < flightSegmentEleReturnList.size(); i++) {
					flightLegs = new FlightLegs();
					Element flightSegmentsEle = flightSegmentEleReturnList.get(i);
					flightLegs.setArrDate(flightSegmentsEle
							.getAttributeValue("ArrivalDateTime"));
					flightLegs.setFlightNumber(flightSegmentsEle
							.getAttributeValue("FlightNumber"));
					flightLegs.setDepDate((flightSegmentsEle
							.getAttributeValue("DepartureDateTime")));
					flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));


					List<Element> departureAirportList = flightSegmentsEle
							.getChildren("DepartureAirport", ns1);
					List<Element> arrivalAirportList = flightSegmentsEle
							.getChildren("ArrivalAirport", ns1);
					String comment = flightSegmentsEle.getChildText("Comment", ns1);

					for (int n = 0; n < departureAirportList.size(); n++) {
						Element departureAirportListEle = departureAirportList
								.get(n);
						flightLegs.setDepTerminal(departureAirportListEle
								.getAttributeValue("Terminal"));
						flightLegs.setOrigin(departureAirportListEle
								.getAttributeValue("LocationCode"));
					}
					for (int n = 0; n < arrivalAirportList.size(); n++) {
						Element arrivalAirportListEle = arrivalAirportList.get(n);
						flightLegs.setArrTerminal(arrivalAirportListEle
								.getAttributeValue("Terminal"));
						flightLegs.setDestination(arrivalAirportListEle
								.getAttributeValue("LocationCode"));
					}
					legDetailsRet.add(flightLegs);
				}
			}

			// The onward legs are used only when the first segment departs from the requested
			// origin; otherwise they are kept as a possible return, and the two lists are swapped
			// below.
			String orig = legDetailsOnw.get(0).getOrigin();
			if (legDetailsOnw.get(0).getOrigin()
					.equalsIgnoreCase(requestBean.getOrigin())) {
				onwardFlightBooking.setLegDetails(legDetailsOnw);
				onwardFlightBooking.setPassengerList(passengerList);
			}

			// When the response lists the directions in the opposite order, the return legs are
			// used as onward and the onward legs as return, again checked by the origin of the
			// first leg.
			if(legDetailsRet!=null ){
				if(legDetailsRet.get(0).getOrigin()
						.equalsIgnoreCase(requestBean.getDestination())){
					returnFlightBooking.setLegDetails(legDetailsRet);
					returnFlightBooking.setPassengerList(passengerList);
				}
				// getLegDetails() is read before anything may have set it, so it relies on the
				// bean starting with an empty list rather than null.
				if(onwardFlightBooking.getLegDetails().size() <= 0 && legDetailsRet.get(0).getOrigin()
						.equalsIgnoreCase(requestBean.getOrigin())){
					onwardFlightBooking.setLegDetails(legDetailsRet);
					onwardFlightBooking.setPassengerList(passengerList);
				}
				if(returnFlightBooking.getLegDetails().size() <= 0 && legDetailsOnw.get(0).getOrigin().equalsIgnoreCase(requestBean.getDestination())){
					returnFlightBooking.setLegDetails(legDetailsOnw);
					returnFlightBooking.setPassengerList(passengerList);
				}
			}

			flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
			// The return booking is attached only when it has legs; on a one-way trip
			// returnFlightBooking is null here and this throws into the catch block after the
			// onward booking was already set.
			if(returnFlightBooking.getLegDetails().size() > 0){
				flightBookingResponseBean.setReturnFlightBooking(returnFlightBooking);
			}

		} catch (Exception e) {
			CallLog.info(LOG_NO, className + e.getCause());
		}
		return flightBookingResponseBean;

	}


	/**
	 * Copies the first OTA Error's code and short text into the given bean and adds them to its
	 * error list; if there is no Errors or Error element, the bean comes back unchanged.
	 */
	public FlightBookingResponseBean parseAirArabiabookingErrorCode(FlightBookingResponseBean responseBean,String responseXml)
			throws JDOMException {

		try {
			Document airArbiaDocument = ParamMappingUtil.parseXML(responseXml);
			Element rootEle = airArbiaDocument.getRootElement();
			Namespace ns = Namespace.getNamespace(
					"http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns1 = Namespace.getNamespace(
					"http://www.opentravel.org/OTA/2003/05");
			Namespace ns2 = Namespace
					.getNamespace(
							"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05");
			FlightBookingResponseBean flightBookingResponseBean = null;

			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			subEle=subEle.getChild("OTA_AirBookRS", ns1);

			// Each step is checked for null because an error response may lack Errors or Error,
			// and a successful response has neither.
			if (subEle != null) {
				subEle=subEle.getChild("Errors", ns1);
			}
			if (subEle != null) {
				subEle=subEle.getChild("Error", ns1);
			}
			if (subEle != null) {
			    responseBean.setErrorCode(subEle.getAttributeValue("Code"));
				responseBean.setErrorMessage(subEle.getAttributeValue("ShortText"));
			}
			// The check reads the code already on the bean, so an error code set earlier by the
			// caller is also added to the list even when this response has no error.
			if (responseBean.getErrorCode()!=null && !responseBean.getErrorCode().isEmpty()) {
		    	responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(),
					    	    	responseBean.getErrorMessage(), "OTA_AirPriceRS", "Air Arabia "));
		    }

		} catch (Exception e) {
			CallLog.info(LOG_NO, className + e.getCause());
			CallLog.info(LOG_NO,e);

		}
		return responseBean;
	}

	/**
	 * Parses an OTA_AirBookRS booking or PNR retrieve response into onward and return bookings,
	 * splitting the segments by matching them against the onward legs of the request. Every
	 * passenger is shared by both directions.
	 */
	@SuppressWarnings("unchecked")
	public FlightBookingResponseBean parseAirArabiabookingResponseNew(
			FlightBookingRequestBean requestBean, String responseXml)
			throws JDOMException {
		if (requestBean.getServiceName() != null
				&& !requestBean.getServiceName().isEmpty()
				&& requestBean.getServiceName().equalsIgnoreCase("pnrretrieve")) {
			CallLog.info(
					LOG_NO,
					className+ "====parse AirArabia PNr Retrieve Response==== \n"
							+ responseXml + "\n");
		}
		FlightBookingResponseBean flightBookingResponseBean = null;
		OnwardFlightBooking onwardFlightBooking = new OnwardFlightBooking();
		ReturnFlightBooking returnFlightBooking =new ReturnFlightBooking();
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		List<FlightLegs> legDetailsOnw = new ArrayList<>();
		List<FlightLegs> legDetailsRet = new ArrayList<>();
		FlightLegs legDetail = null;
		List<Passenger> passengers = null;
		Payment payment = null;
		int totalJourneyDuration = 0;
		try {

			flightBookingResponseBean = new FlightBookingResponseBean();

			Document airArbiaDocument = ParamMappingUtil.parseXML(responseXml);
			Element rootEle = airArbiaDocument.getRootElement();
			Namespace ns = Namespace.getNamespace(
					"http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns1 = Namespace.getNamespace(
					"http://www.opentravel.org/OTA/2003/05");
			Namespace ns2 = Namespace
					.getNamespace(
							"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05");
			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			subEle = subEle.getChild("OTA_AirBookRS", ns1);
			Element airReservationEle = subEle.getChild("AirReservation", ns1);
			List<Element> travelerInfoList = airReservationEle.getChildren(
					"TravelerInfo", ns1);
			List<Element> priceInfoList = airReservationEle.getChildren(
					"PriceInfo", ns1);
			Element airItineraryEle = airReservationEle.getChild(
					"AirItinerary", ns1);
			Element airTicketingEle = airReservationEle.getChild("Ticketing",ns1);
			Element bookingReferenceEle = airReservationEle.getChild("BookingReferenceID", ns1);
			// A missing BookingReferenceID makes this throw, and the method then returns a bean
			// with no flight bookings.
			String airlinePNR = bookingReferenceEle.getAttributeValue("ID");

			// The ticket time limit is optional; when it is absent the last ticketed date is left
			// unset.
			if(airTicketingEle != null && airTicketingEle.getAttributeValue("TicketTimeLimit") !=null){
				flightBookingResponseBean.setLastTicketedAllowedDate(airTicketingEle.getAttributeValue("TicketTimeLimit"));
			}
			Element originDestinationOptionsEle = airItineraryEle.getChild(
					"OriginDestinationOptions", ns1);
			List<Element> originDestinationOptionEleList = originDestinationOptionsEle
					.getChildren("OriginDestinationOption", ns1);



			List<Passenger> passengerList = new ArrayList<Passenger>();
			for (int j = 0; j < travelerInfoList.size(); j++) {
				Element travelerInfoEle = travelerInfoList.get(j);
				List<Element> airTravelerList = travelerInfoEle.getChildren(
						"AirTraveler", ns1);
				for (int k = 0; k < airTravelerList.size(); k++) {
					Passenger bookpassenger = new Passenger();
					Element airTravelerEle = airTravelerList.get(k);
					bookpassenger.setType(airTravelerEle
							.getAttributeValue("PassengerTypeCode"));

					List<Element> eTicketInfoList = airTravelerEle.getChildren(
							"ETicketInfo", ns1);
					List<Element> personNameList = airTravelerEle.getChildren(
							"PersonName", ns1);
					Element teleEle = airTravelerEle.getChild("Telephone", ns1);
					Element documentEle = airTravelerEle.getChild("Document",
							ns1);
					Element travelerRefNumberEle = airTravelerEle.getChild(
							"TravelerRefNumber", ns1);

					String PhoneNumber = teleEle
							.getAttributeValue("PhoneNumber");
					documentEle.getAttribute("DocHolderNationality");
					travelerRefNumberEle.getAttribute("RPH");

					for (int l = 0; l < personNameList.size(); l++) {
						Element personNameEle = personNameList.get(l);
						String GivenName = personNameEle
								.getChildText("GivenName");
						String Surname = personNameEle.getChildText("Surname");

						bookpassenger.setFirstName(personNameEle
								.getChildText("GivenName", ns1));
						bookpassenger.setMiddleName(personNameEle
								.getChildText("Surname", ns1));
						bookpassenger.setTitle(personNameEle.getChildText(
								"NameTitle", ns1));

					}
					for (int l = 0; l < eTicketInfoList.size(); l++) {
						Element eticketInfoEle = eTicketInfoList.get(l);
						List<Element> eTicketInfomationList = eticketInfoEle
								.getChildren("ETicketInfomation", ns1);
						for (int m = 0; m < eTicketInfomationList.size(); m++) {
							Element eticketInfoEles = eTicketInfomationList
									.get(m);
							bookpassenger.setTicketNumber(eticketInfoEles
									.getAttributeValue("eTicketNo"));
						}
					}
					passengerList.add(bookpassenger);
				}
			}

			Map<String,String> onwardRph = new HashMap<String,String>();
			String key;
			// Builds a lookup of the onward legs the caller asked for, so each segment in the
			// response can be sorted into onward or return by matching on route and departure time
			// rather than by its position.
			for(int i=0;i<requestBean.getOnwardFlightOption().getFlightlegs().size();i++){
				key = requestBean.getOnwardFlightOption().getFlightlegs().get(i).getOrigin()+
						requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDestination()+
				        requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepDate()+
				        "T"+
						requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepTime();
				onwardRph.put(key,"Onw");

			}
			CallLog.info(LOG_NO, className+"onwardRph rph==="+onwardRph);
			FlightLegs flightLegs = null;
			for (int i = 0; i < originDestinationOptionEleList.size(); i++) {
				Element flightSegmentEle = originDestinationOptionEleList
						.get(i);
				List<Element> flightSegmentEleList = flightSegmentEle.getChildren(
						"FlightSegment", ns1);
				for (int k = 0; k < flightSegmentEleList.size(); k++) {
					flightLegs = new FlightLegs();
					Element flightSegmentsEle = flightSegmentEleList.get(k);
					flightLegs.setArrDate(flightSegmentsEle
							.getAttributeValue("ArrivalDateTime"));
					flightLegs.setFlightNumber(flightSegmentsEle
							.getAttributeValue("FlightNumber"));
					flightLegs.setDepDate((flightSegmentsEle
							.getAttributeValue("DepartureDateTime")));
					flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));


					List<Element> departureAirportList = flightSegmentsEle
							.getChildren("DepartureAirport", ns1);
					List<Element> arrivalAirportList = flightSegmentsEle
							.getChildren("ArrivalAirport", ns1);
					String comment = flightSegmentsEle.getChildText("Comment", ns1);

					for (int n = 0; n < departureAirportList.size(); n++) {
						Element departureAirportListEle = departureAirportList
								.get(n);
						flightLegs.setDepTerminal(departureAirportListEle
								.getAttributeValue("Terminal"));
						flightLegs.setOrigin(departureAirportListEle
								.getAttributeValue("LocationCode"));
					}
					for (int n = 0; n < arrivalAirportList.size(); n++) {
						Element arrivalAirportListEle = arrivalAirportList.get(n);
						flightLegs.setArrTerminal(arrivalAirportListEle
								.getAttributeValue("Terminal"));
						flightLegs.setDestination(arrivalAirportListEle
								.getAttributeValue("LocationCode"));
					}

					// The key is origin + destination + the raw DepartureDateTime attribute, which
					// must match the request key built as origin + destination + depDate + "T" +
					// depTime exactly; any difference in date or time format sends every segment
					// to the return list.
					key = flightLegs.getOrigin()+flightLegs.getDestination()+flightLegs.getDepDate();
					CallLog.info(LOG_NO, "key:"+key);
					// Segments that do not match an onward key go to the return list, so on a
					// one-way trip any unmatched segment ends up in a return booking that is never
					// filled in.
					if(onwardRph.containsKey(key)){
						legDetailsOnw.add(flightLegs);
					}else{
						legDetailsRet.add(flightLegs);
					}

				}
			}


			onwardFlightBooking.setAirlinePNR(airlinePNR);
			onwardFlightBooking.setLegDetails(legDetailsOnw);
			onwardFlightBooking.setPassengerList(passengerList);

			// The return booking is always attached to the response, but its legs and passengers
			// are set only for round trips; on other trip types it stays empty.
			if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				returnFlightBooking.setLegDetails(legDetailsRet);
				returnFlightBooking.setPassengerList(passengerList);
			}

			flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
			// Unlike parseAirArabiabookingResponse1, the return booking is set even when it has no
			// legs.
			flightBookingResponseBean.setReturnFlightBooking(returnFlightBooking);


	 		// The transaction and order ids are copied from the request, not read from the
	 		// response XML; a null payment request ends in the catch block with the legs already
	 		// set.
	 		PaymentResponse paymentResponse = new PaymentResponse();
	 		paymentResponse.setTransactionID(requestBean.getPaymentRequest().getTransactionId());
	 		paymentResponse.setOrderId(requestBean.getPaymentRequest().getOrderId());
	 		flightBookingResponseBean.setTransactionResponse(paymentResponse);

		} catch (Exception e) {
			CallLog.info(LOG_NO, className + e.getCause());
			CallLog.info(LOG_NO,e);

		}
		return flightBookingResponseBean;

	}



	
	
	
	
	// Parses an Air Arabia booking or PNR retrieve XML response into flight booking beans.
	public FlightBookingResponseBean parseAirArabiabookingResponse(FlightBookingRequestBean bookingRequestBean, String responseStr) throws JDOMException {
		// The raw response is logged only for PNR retrieve calls. The service name is compared
		// without regard to case.
		if(bookingRequestBean.getServiceName()!=null && !bookingRequestBean.getServiceName().isEmpty()){
			if(bookingRequestBean.getServiceName().equalsIgnoreCase("pnrretrieve")){
				CallLog.info(LOG_NO,className+"====parse AirArabia PNr Retrieve Response==== \n"+responseStr+"\n");	
			}
		}
		FlightBookingResponseBean responseBean = null;
		OnwardFlightBooking onwardFlightBooking = null;
		ReturnFlightBooking returnFlightBooking = null;
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		List<FlightLegs> legDetails = null;
		FlightLegs legDetail = null;
		List<Passenger> passengers = null;
		Payment payment = null;
		
		int totalJourneyDuration = 0;
		try{  
			
			// The bean is created before anything can throw, so callers always get a non-null
			// bean, even when parsing fails part way.
			responseBean = new FlightBookingResponseBean();
			
			Document airArbiaDocument = ParamMappingUtil.parseXML(responseStr);
			
			Element rootEle = airArbiaDocument.getRootElement();
			
			Namespace enveNamesapce = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			
			// Every OTA element is looked up through this namespace, which holds the OTA 2003/05
			// URI. The ota namespace is not used for lookups.
			Namespace isa = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			
			Namespace ota = Namespace.getNamespace("http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05");
			
			// The SOAP Body is taken in the root element's own namespace, so it matches whatever
			// prefix the envelope uses. A missing Body or OTA_AirBookRS causes a
			// NullPointerException that the catch block handles.
			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
							
				subEle = subEle.getChild("OTA_AirBookRS", isa);
				
				List<Element> airReservationList = subEle.getChildren("AirReservation", isa);
				
				for(int k=0;k<airReservationList.size();k++){
			  
					Element airReservationEle = airReservationList.get(k);
					
					List airItineraryList = airReservationEle.getChildren("AirItinerary", isa);
					
					List travelerInfoList = airReservationEle.getChildren("TravelerInfo", isa);
					
					List fulfillmentList = airReservationEle.getChildren("Fulfillment", isa);
					
					List ticketingList = airReservationEle.getChildren("Ticketing", isa);
					
					List priceInfoList = airReservationEle.getChildren("PriceInfo", isa);
				   
				   
				   List originDestinationOptionsList = null;
				   
				   for(int n=0;n<airItineraryList.size();n++){
					   
					   Element airItineraryEle =  (Element) airItineraryList.get(n);
					   
					    originDestinationOptionsList = airItineraryEle.getChildren("OriginDestinationOptions", isa);
						
						CallLog.info(LOG_NO,className+"====airReservation size originDestinationOptionsList==="+originDestinationOptionsList.size()); 
						
						
						for(int i=0; i<originDestinationOptionsList.size(); i++){
							
							Element originDestinationOptionEle = (Element) originDestinationOptionsList.get(i);							
							
							List originDestinationOptionList = originDestinationOptionEle.getChildren("OriginDestinationOption", isa);
							
							CallLog.info(LOG_NO,className+"==== size originDestinationOptionList==="+originDestinationOptionList.size()); 
							
							// Both bookings are rebuilt for every OriginDestinationOptions
							// element, so when there are several, only the last one reaches the
							// response.
							onwardFlightBooking = new OnwardFlightBooking();
							returnFlightBooking = new ReturnFlightBooking();
							
							// The second OriginDestinationOption (index 1) fills the onward
							// booking and the first (index 0) fills the return booking. With fewer
							// than two options get(1) throws, the catch block logs it, and the
							// partly filled bean is returned.
							Element flightSegmentEle = (Element) originDestinationOptionList.get(1);
							Element flightSegmentEleReturn = (Element) originDestinationOptionList.get(0);
							
							
							List flightSegmentList = flightSegmentEle.getChildren("FlightSegment", isa);
							List flightSegmentReturnList = flightSegmentEleReturn.getChildren("FlightSegment", isa);
							
							CallLog.info(LOG_NO,className+"====flightSegmentList size==="+flightSegmentList.size()); 

									 FlightLegs flightLegs = null; 
									legDetails = new ArrayList<FlightLegs>();
									for(int j=0; j<flightSegmentList.size(); j++){
										 flightLegs = new FlightLegs();
										
										Element flightSegmentsEle =  (Element) flightSegmentList.get(j);
								
										// Date-time and RPH attributes are copied as raw strings
										// without any parsing, and a missing attribute gives null.
										flightLegs.setArrDate(flightSegmentsEle.getAttributeValue("ArrivalDateTime"));
										flightLegs.setFlightNumber(flightSegmentsEle.getAttributeValue("FlightNumber"));
										flightLegs.setDepDate(flightSegmentsEle.getAttributeValue("DepartureDateTime"));
										flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));
										
										List departureAirportList = flightSegmentsEle.getChildren("DepartureAirport", isa);
										List arrivalAirportList = flightSegmentsEle.getChildren("ArrivalAirport", isa);
										String comment = flightSegmentsEle.getChildText("Comment", isa);
										
										for(int k1=0; k1<departureAirportList.size(); k1++){
											Element departureAirportListEle = (Element)departureAirportList.get(k1);
											// Only the last DepartureAirport terminal is kept. An
											// element without Terminal sets null.
											flightLegs.setDepTerminal(departureAirportListEle.getAttributeValue("Terminal"));
												
										}
										for(int k1=0; k1<arrivalAirportList.size(); k1++){
											Element arrivalAirportListEle = (Element)arrivalAirportList.get(k1);
											// Only the last ArrivalAirport terminal is kept. An
											// element without Terminal sets null.
											flightLegs.setArrTerminal(arrivalAirportListEle.getAttributeValue("Terminal"));
												
										}
										
										legDetails.add(flightLegs);								
										
									}
									
									onwardFlightBooking.setLegDetails(legDetails);
									
									// A fresh list is needed here so that the return legs do not
									// end up in the onward booking's list.
									legDetails = new ArrayList<FlightLegs>();
									for(int j1=0; j1<flightSegmentReturnList.size(); j1++){
										 flightLegs = new FlightLegs();
										
										Element flightSegmentsEle =  (Element) flightSegmentReturnList.get(j1);
								
										flightLegs.setArrDate(flightSegmentsEle.getAttributeValue("ArrivalDateTime"));
										flightLegs.setFlightNumber(flightSegmentsEle.getAttributeValue("FlightNumber"));
										flightLegs.setDepDate(flightSegmentsEle.getAttributeValue("DepartureDateTime"));
										flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));
										
										List departureAirportList = flightSegmentsEle.getChildren("DepartureAirport", isa);
										List arrivalAirportList = flightSegmentsEle.getChildren("ArrivalAirport", isa);
										String comment = flightSegmentsEle.getChildText("Comment", isa);
										
										for(int k1=0; k1<departureAirportList.size(); k1++){
											Element departureAirportListEle = (Element)departureAirportList.get(k1);
											flightLegs.setDepTerminal(departureAirportListEle.getAttributeValue("Terminal"));
												
										}
										for(int k1=0; k1<arrivalAirportList.size(); k1++){
											Element arrivalAirportListEle = (Element)arrivalAirportList.get(k1);
											flightLegs.setArrTerminal(arrivalAirportListEle.getAttributeValue("Terminal"));
												
										}
										
										legDetails.add(flightLegs);								
										
									}
									returnFlightBooking.setLegDetails(legDetails);
									
								} 							
						
					   
				   }
					
				   
				   for(int m=0; m<priceInfoList.size(); m++){
							
					} 
				   
				   
					for(int l=0; l<travelerInfoList.size(); l++){
						
						Element travelerInfoEle =  (Element) travelerInfoList.get(l);
						
						List airTravelerList = travelerInfoEle.getChildren("AirTraveler", isa);
						
						List<Passenger> passengerList = new ArrayList<Passenger>();

							
							for(int m=0; m<airTravelerList.size();m++){
								
								Passenger bookpassenger = new Passenger();
								Element airTravelerEle = (Element) airTravelerList.get(m);
								
								bookpassenger.setType(airTravelerEle.getAttributeValue("PassengerTypeCode"));
								
								
								List eTicketInfoList = airTravelerEle.getChildren("ETicketInfo", isa);
								
							   List personNameList = airTravelerEle.getChildren("PersonName", isa);
							    
							   Element teleEle = airTravelerEle.getChild("Telephone", isa);
							   
							   Element documentEle = airTravelerEle.getChild("Document", isa);
							   	
							   Element travelerRefNumberEle = airTravelerEle.getChild("TravelerRefNumber", isa);
							   
							   // Telephone, Document and TravelerRefNumber are required here. If
							   // any is missing, a NullPointerException ends parsing through the
							   // catch block.
							   String phoneEle = teleEle.getAttributeValue("PhoneNumber");
							   
							   documentEle.getAttribute("DocHolderNationality");
							   
							   travelerRefNumberEle.getAttribute("RPH");
							   
								for(int j=0; j<personNameList.size();j++){
									   
									Element personNameEle = (Element) personNameList.get(j);
									
									String givenNameEle = personNameEle.getChildText("GivenName");
									
									String surnameEle = personNameEle.getChildText("Surname");
									
									
									// Only the namespaced GivenName, Surname and NameTitle are
									// stored. With several PersonName elements, the last one
									// overwrites the earlier values.
									bookpassenger.setFirstName(personNameEle.getChildText("GivenName", isa));
									bookpassenger.setMiddleName(personNameEle.getChildText("Surname", isa));
									bookpassenger.setTitle(personNameEle.getChildText("NameTitle", isa));
								}
								  
							   for(int j=0; j<eTicketInfoList.size();j++){
								   
								   
								   Element eticketInfoEle = (Element) eTicketInfoList.get(j);
									
									  List eTicketInfomationList = eticketInfoEle.getChildren("ETicketInfomation", isa);
									  
									  for(int j1=0; j1<eTicketInfomationList.size();j1++){
										  
										  Element eticketInfoEles = (Element) eTicketInfomationList.get(j1);
										  
										  // A passenger holds one ticket number, so with several
										  // ETicketInfomation entries the last eTicketNo is kept.
										  bookpassenger.setTicketNumber(eticketInfoEles.getAttributeValue("eTicketNo"));
										  
									  }
									  
									  
								   }
							   
							   passengerList.add(bookpassenger);
							   
								
							}
							
							onwardFlightBooking.setPassengerList(passengerList);
							// The onward and return bookings share the same passenger list
							// instance, so a change through one is seen through the other. Each
							// TravelerInfo replaces the list, so only the last one is kept.
							returnFlightBooking.setPassengerList(passengerList);
					}
						
					// Set once per AirReservation, so the last reservation in the response wins.
					// With no AirReservation elements, both bookings stay unset on the returned
					// bean.
					responseBean.setOnwardFlightBooking(onwardFlightBooking);
					responseBean.setReturnFlightBooking(returnFlightBooking);

				   	   
			  }
              return responseBean;
		}catch(Exception e){
			if(bookingRequestBean.getServiceName()!=null && !bookingRequestBean.getServiceName().isEmpty()
					&& bookingRequestBean.getServiceName().equalsIgnoreCase("pnrretrieve")){
				CallLog.error(LOG_NO,"inside parseAirArabiabookingResponse"+" Error while parsing pnr retrieve  response :: error cause = "+e);
				CallLog.printStackTrace(LOG_NO,e);
			}else{
				CallLog.error(LOG_NO,"inside parseAirArabiabookingResponse"+" Error while parsing booking  response :: error cause = "+e);
				CallLog.printStackTrace(LOG_NO,e);
			}
		}
		return responseBean;
	}
	


	/**
	 * Returns a bean that is created before any parsing starts. If parsing throws partway, the
	 * exception is logged and the partly filled bean is returned, so callers can get a bean
	 * without an onward booking or booking reference. The reply is never rethrown.
	 */
	public FlightBookingResponseBean parseAirArabiabookingResponseOld(FlightBookingRequestBean requestBean,String responseXml)throws JDOMException {
		// The full raw reply is logged only for "pnrretrieve" calls, matched without regard to
		// case. Booking replies are not echoed to the log.
		if(requestBean.getServiceName() !=null && !requestBean.getServiceName().isEmpty() && requestBean.getServiceName().equalsIgnoreCase("pnrretrieve")){
			CallLog.info(LOG_NO,className +"====parse AirArabia PNr Retrieve Response==== \n" +responseXml+"\n");
		}	
		FlightBookingResponseBean flightBookingResponseBean = null;
		OnwardFlightBooking onwardFlightBooking = null;
		ReturnFlightBooking returnFlightBooking = null;
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		List<FlightLegs> legDetails = null;
		FlightLegs legDetail = null;
		List<Passenger> passengers = null;
		Payment payment = null;
		int totalJourneyDuration = 0;	

		try {
			// The bean is built first so that the catch block has a non-null object to return.
			flightBookingResponseBean = new FlightBookingResponseBean();
			Document airArbiaDocument = ParamMappingUtil.parseXML(responseXml);

			Element rootEle = airArbiaDocument.getRootElement();
			// The OTA elements use ns1 and the Air Arabia extension elements use ns2. ns itself is
			// not used for lookups, because Body is read with the root element's own namespace.
			Namespace ns = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns1 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			Namespace ns2 = Namespace.getNamespace("http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05");

			Element subEle = rootEle.getChild("Body",rootEle.getNamespace());
			// If there is no Body or no OTA_AirBookRS, this throws a NullPointerException. The
			// catch block handles it and an empty bean is returned.
			subEle = subEle.getChild("OTA_AirBookRS", ns1);

			List<Element> airReservationList = subEle.getChildren("AirReservation", ns1);
			// Each AirReservation gets fresh onward and return holders. Both the booking reference
			// and the onward booking are set on the same response bean, so with several
			// reservations the last one wins.
			for (int i = 0; i < airReservationList.size(); i++) {
				onwardFlightBooking = new OnwardFlightBooking();
				returnFlightBooking = new ReturnFlightBooking();
				Element airReservationEle = airReservationList.get(i);
				List airItineraryList = airReservationEle.getChildren("AirItinerary",ns1);
				List travelerInfoList = airReservationEle.getChildren("TravelerInfo",ns1);
				List fulfillmentList = airReservationEle.getChildren("Fulfillment",ns1);
				List ticketingList = airReservationEle.getChildren("Ticketing",ns1);
				List priceInfoList = airReservationEle.getChildren("PriceInfo",ns1);
				// A missing BookingReferenceID throws here and ends parsing of the whole reply.
				Element bookingReferenceIDEle = airReservationEle.getChild("BookingReferenceID",ns1);
				String BookingRefId = bookingReferenceIDEle.getAttributeValue("ID");
				String BookingRefType = bookingReferenceIDEle.getAttributeValue("Type");
				flightBookingResponseBean.setFbBookingReference(bookingReferenceIDEle.getAttributeValue("ID"));

				airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
				// These values are read from OTA_AirBookRS, not from the reservation, so every
				// reservation carries the same transaction identifier and echo token.
				airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEle.getAttributeValue("TransactionIdentifier"));
				airAirarabiaFlightOptionDetails.setEchoToken(subEle.getAttributeValue("EchoToken"));
				onwardFlightBooking.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
				List tpaExtensionsList = airReservationEle.getChildren("TPA_Extensions",ns1);
				for(int j=0;j<tpaExtensionsList.size();j++){
					Element tpaExtensionsEle = (Element)tpaExtensionsList.get(j);
					List aAAirReservationExtList = tpaExtensionsEle.getChildren("AAAirReservationExt",ns2);
					for(int k=0;k<aAAirReservationExtList.size();k++){
						Element aAAirReservationExtEle = (Element)aAAirReservationExtList.get(k);
						List contactInfoList = aAAirReservationExtEle.getChildren("ContactInfo",ns2);
						List adminInfoList = aAAirReservationExtEle.getChildren("AdminInfo",ns2);
						for(int l=0;l<contactInfoList.size();l++){
							Element contactInfoEle = (Element)contactInfoList.get(l);
							List personNameList = contactInfoEle.getChildren("PersonName",ns2);
							for(int m=0;m<personNameList.size();m++){
								Element personNameEle = (Element)personNameList.get(m);
								String title = personNameEle.getChildText("Title",ns2);
								String firstName = personNameEle.getChildText("FirstName",ns2);
								String lastName = personNameEle.getChildText("LastName",ns2);
							}
						}
						List resSummaryList = aAAirReservationExtEle.getChildren("ResSummary",ns2);
						for(int l=0;l<resSummaryList.size();l++){
							
						}
					}
				}

				for(int j=0;j<ticketingList.size();j++){
					Element ticketingEle = (Element)ticketingList.get(j);
					String ticketType = ticketingEle.getAttributeValue("TicketType");
					String ticketingStatus = ticketingEle.getAttributeValue("TicketingStatus");
					String ticketAdvisory = ticketingEle.getChildText("TicketAdvisory");
				}
				for(int j=0;j<fulfillmentList.size();j++) {
					Element fulfillmentEle = (Element) fulfillmentList.get(j);
					// Every step in this chain assumes the element exists. A Fulfillment without
					// PaymentDetails, PaymentDetail, DirectBill, CompanyName or PaymentAmount
					// throws and aborts the whole parse.
					Element paymentDetailsEle = fulfillmentEle.getChild("PaymentDetails",ns1);
					Element paymentDetailEle = paymentDetailsEle.getChild("PaymentDetail",ns1); 
					Element directBillEle = paymentDetailEle.getChild("DirectBill",ns1);
					Element companyNameEle = directBillEle.getChild("CompanyName",ns1);
					companyNameEle.getAttributeValue("Code");
					companyNameEle.getAttributeValue("ContactName");
					companyNameEle.getAttributeValue("Code");
					String directCompanyNamText = directBillEle.getChildText("CompanyName",ns1);
					Element paymentAmount = paymentDetailEle.getChild("PaymentAmount",ns1);
					Element paymentAmountInPayCur = paymentDetailEle.getChild("PaymentAmountInPayCur",ns1);
					paymentAmount.getAttributeValue("Amount");
					paymentAmount.getAttributeValue("CurrencyCode");
					paymentAmount.getAttributeValue("DecimalPlaces");
				}
				FlightLegs flightLegs = null;
				// A single leg list is shared by all OriginDestinationOptions of this reservation.
				// It is set on the onward booking again after each group, so the onward booking
				// ends up with every leg added so far.
				legDetails = new ArrayList<FlightLegs>();
				for(int j=0;j<airItineraryList.size();j++){
					Element airItineraryEle = (Element)airItineraryList.get(j);
					List originDestinationOptionsList = airItineraryEle.getChildren("OriginDestinationOptions",ns1);
					CallLog.info(LOG_NO,className +"====airReservation size originDestinationOptionsList==="+ originDestinationOptionsList.size());
					for(int k=0;k<originDestinationOptionsList.size();k++){
						// One FlightLegs object is created per OriginDestinationOptions group. The
						// segment loop writes into that same object, so when a group has several
						// segments, the values from the last segment overwrite the earlier ones.
						flightLegs = new FlightLegs();
						Element originDestinationOptionEle = (Element)originDestinationOptionsList.get(k);						
						List originDestinationOptionList = originDestinationOptionEle.getChildren("OriginDestinationOption",ns1);
						CallLog.info(LOG_NO,className +"==== size originDestinationOptionList==="+originDestinationOptionList.size());
						for(int l=0;l<originDestinationOptionList.size();l++){
							Element flightSegmentEle = (Element)originDestinationOptionList.get(0);
							Element flightSegmentEleReturn = (Element)originDestinationOptionList.get(1);
							List flightSegmentListReturn=null;
							List flightSegmentList = flightSegmentEle.getChildren("FlightSegment",ns1);
							CallLog.info(LOG_NO,className +"====  flightSegmentList==="+flightSegmentList.size());
							for(int m=0;m<flightSegmentList.size();m++){
								Element flightSegmentsEle = (Element)flightSegmentList.get(m);
								flightLegs.setArrDate(flightSegmentsEle.getAttributeValue("ArrivalDateTime"));
								flightLegs.setFlightNumber(flightSegmentsEle.getAttributeValue("FlightNumber"));
								flightLegs.setDepDate(flightSegmentsEle.getAttributeValue("DepartureDateTime"));
								flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));
								List departureAirportList = flightSegmentsEle.getChildren("DepartureAirport",ns1);
								List arrivalAirportList = flightSegmentsEle.getChildren("ArrivalAirport",ns1);
								String comment = flightSegmentsEle.getChildText("Comment",ns1);
								// If an airport element repeats, the terminal from the last one is
								// kept.
								for(int n=0;n<departureAirportList.size();n++){
									Element departureAirportListEle = (Element)departureAirportList.get(n);
									flightLegs.setDepTerminal(departureAirportListEle.getAttributeValue("Terminal"));
								}
								for(int n=0;n<arrivalAirportList.size();n++){
									Element arrivalAirportListEle = (Element)arrivalAirportList.get(n);
									flightLegs.setArrTerminal(arrivalAirportListEle.getAttributeValue("Terminal"));
								}

							}
							legDetails.add(flightLegs);
						}
						onwardFlightBooking.setLegDetails(legDetails);
					}
				}
				for(int j=0;j<travelerInfoList.size();j++){
					Element travelerInfoEle = (Element)travelerInfoList.get(j);
					List airTravelerList = travelerInfoEle.getChildren("AirTraveler",ns1);
					// A new passenger list is built for each TravelerInfo. Setting it replaces the
					// previous list, so only the last TravelerInfo's passengers remain.
					List<Passenger> passengerList = new ArrayList<Passenger>();
					for(int k=0;k<airTravelerList.size();k++){
						Passenger bookpassenger = new Passenger();
						Element airTravelerEle = (Element)airTravelerList.get(k);
						bookpassenger.setType(airTravelerEle.getAttributeValue("PassengerTypeCode"));
						List eTicketInfoList = airTravelerEle.getChildren("ETicketInfo",ns1);
						List personNameList = airTravelerEle.getChildren("PersonName",ns1);
						// Telephone, Document and TravelerRefNumber are dereferenced without any
						// check. A traveller missing any of them throws and stops the parse.
						Element teleEle = airTravelerEle.getChild("Telephone",ns1);
						Element documentEle = airTravelerEle.getChild("Document",ns1);
						Element travelerRefNumberEle = airTravelerEle.getChild("TravelerRefNumber",ns1);
						teleEle.getAttributeValue("PhoneNumber");
						documentEle.getAttribute("DocHolderNationality");
						travelerRefNumberEle.getAttribute("RPH");
						for(int l=0;l<personNameList.size();l++){
							Element personNameEle = (Element)personNameList.get(l);
							String title = personNameEle.getChildText("GivenName");
							String firstName = personNameEle.getChildText("Surname");
							bookpassenger.setFirstName(personNameEle.getChildText("GivenName",ns1));
							bookpassenger.setMiddleName(personNameEle.getChildText("Surname",ns1));
							bookpassenger.setTitle(personNameEle.getChildText("NameTitle",ns1));

						}
						for(int l=0;l<eTicketInfoList.size();l++){
							Element eticketInfoEle = (Element)eTicketInfoList.get(l);
							List eTicketInfomationList = eticketInfoEle.getChildren("ETicketInfomation",ns1);
							for(int m=0;m<eTicketInfomationList.size();m++){
								Element eticketInfoEles = (Element)eTicketInfomationList.get(m);
								// If a traveller has several e-tickets, only the last ticket
								// number is stored.
								bookpassenger.setTicketNumber(eticketInfoEles.getAttributeValue("eTicketNo"));
							}
						}
						passengerList.add(bookpassenger);	
					}
					onwardFlightBooking.setPassengerList(passengerList);
				}
				for(int j=0;j<priceInfoList.size();j++){
					Element priceInfoEle = (Element)priceInfoList.get(j);
					priceInfoEle.getChildren("ItinTotalFare",ns1);
					List ptcFareBreakdownsList = priceInfoEle.getChildren("PTC_FareBreakdowns",ns1); 
					FlightFare flightFare = null;
					for(int k=0;k<ptcFareBreakdownsList.size();k++){
						// One FlightFare is created per PTC_FareBreakdowns and shared by all of
						// its PTC_FareBreakdown entries. ADT, CHD and INF base fares therefore
						// fill separate fields of the same fare object. For example, an adult fare
						// of 300 and an infant fare of 50 both end up on one fare.
						flightFare = new FlightFare();
						Element ptcFareBreakdownsEle = (Element)ptcFareBreakdownsList.get(k);
						List ptcFareBreakdownList = ptcFareBreakdownsEle.getChildren("PTC_FareBreakdown",ns1);
						for(int l=0;l<ptcFareBreakdownList.size();l++){
							Element ptcFareBreakDownEle = (Element)ptcFareBreakdownList.get(l);
							Element passengerTypeQuantityEle = ptcFareBreakDownEle.getChild("PassengerTypeQuantity",ns1);
							Element fareBasisCodesEle = ptcFareBreakDownEle.getChild("FareBasisCodes",ns1);
							List passengerFareCodeList = ptcFareBreakDownEle.getChildren("PassengerFare",ns1);
							// FareBasisCodes and PassengerTypeQuantity must be present, otherwise
							// a NullPointerException aborts the parse.
							String fareBasisCodeEle = fareBasisCodesEle.getChildText("FareBasisCode",ns1);
							String code = passengerTypeQuantityEle.getAttributeValue("Code");
							String quantity = passengerTypeQuantityEle.getAttributeValue("Quantity");

							for(int m=0;m<passengerFareCodeList.size();m++){
								Element passengerCodeEle = (Element)passengerFareCodeList.get(m);
								Element passengerBaseFareEle = passengerCodeEle.getChild("BaseFare",ns1);
								List passengerTaxesList = passengerCodeEle.getChildren("Taxes",ns1);
								String baseaFareAmount = passengerBaseFareEle.getAttributeValue("Amount");
								String baseaFareCurrencyCode = passengerBaseFareEle.getAttributeValue("CurrencyCode");
								passengerBaseFareEle.getAttribute("DecimalPlaces");
								// The tax lists start empty for each PassengerFare and are grouped
								// by passenger type code. Taxes for any code other than ADT, CHD
								// or INF are built but kept nowhere.
								List<FlightTaxBreakup> paxAdtTaxBreakup = new ArrayList<FlightTaxBreakup>();
								List<FlightTaxBreakup> paxChdTaxBreakup = new ArrayList<FlightTaxBreakup>();
								List<FlightTaxBreakup> paxInfTaxBreakup = new ArrayList<FlightTaxBreakup>();
								for(int n=0;n<passengerTaxesList.size();n++){
									Element passengerTaxesEle = (Element)passengerTaxesList.get(n);
									List passengerTaxList = passengerTaxesEle.getChildren("Tax",ns1);
									for(int o = 0;o<passengerTaxList.size() ;o++){
										FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();
										Element passengerTaxEle = (Element)passengerTaxList.get(o);
										String paxTaxAmount = passengerTaxEle.getAttributeValue("Amount");
										String paxTaxCurrencyCode = passengerTaxEle.getAttributeValue("CurrencyCode");
										String paxTaxDecimalPlace = passengerTaxEle.getAttributeValue("DecimalPlaces");
										String paxTaxCode = passengerTaxEle.getAttributeValue("TaxCode");
										String paxTaxName = passengerTaxEle.getAttributeValue("TaxName");									

										// Double.parseDouble throws on a missing or non-numeric
										// Amount. That failure ends the whole parse, not just this
										// tax entry. The DecimalPlaces value is not applied, so
										// "12.50" is stored as 12.5 as given.
										flightTaxBreakup.setTaxAmount((Double.parseDouble(paxTaxAmount)));
										flightTaxBreakup.setTaxDesc(paxTaxName);
										flightTaxBreakup.setTaxCode(paxTaxCode);
										if("ADT".equals(passengerTypeQuantityEle.getAttributeValue("Code")))
											paxAdtTaxBreakup.add(flightTaxBreakup);

										if("CHD".equals(passengerTypeQuantityEle.getAttributeValue("Code")))	
											paxChdTaxBreakup.add(flightTaxBreakup);

										if("INF".equals(passengerTypeQuantityEle.getAttributeValue("Code")))	
											paxInfTaxBreakup.add(flightTaxBreakup);	
									}
								}
								// Only the exact upper-case codes ADT, CHD and INF are recognised.
								// Any other code leaves every base fare field unset.
								if("ADT".equals(passengerTypeQuantityEle.getAttributeValue("Code")))
									flightFare.setAdultBaseFare(Double.parseDouble(baseaFareAmount));
								if("CHD".equals(passengerTypeQuantityEle.getAttributeValue("Code")))	
									flightFare.setChildBaseFare(Double.parseDouble(baseaFareAmount));

								if("INF".equals(passengerTypeQuantityEle.getAttributeValue("Code")))	
									flightFare.setInfantBaseFare(Double.parseDouble(baseaFareAmount));
								// The same fare object is set again for every PassengerFare. The
								// onward booking always ends up holding the fare of the last
								// PTC_FareBreakdowns.
								onwardFlightBooking.setFlightFare(flightFare);
								List passengerFeesList = passengerCodeEle.getChildren("Fees",ns1);
								Element passengerTotalFareEle = passengerCodeEle.getChild("TotalFare",ns1);
								// TotalFare is required here, and a missing element throws. Its
								// amount is read but not copied into the fare.
								String totalFare = passengerTotalFareEle.getAttributeValue("Amount");
								List<FlightFeesBreakup> paxAdtFeesBreakup = new ArrayList<FlightFeesBreakup>();
								List<FlightFeesBreakup> paxChdFeesBreakup = new ArrayList<FlightFeesBreakup>();
								List<FlightFeesBreakup> paxInfFeesBreakup = new ArrayList<FlightFeesBreakup>();
								for(int n=0;n<passengerFeesList.size();n++){
									Element passengerFeesEle = (Element)passengerFeesList.get(n);
									List passengerFeeList = passengerFeesEle.getChildren("Fee",ns1);
									for(int o = 0;o<passengerFeeList.size();o++){
										FlightFeesBreakup flightFeesBreakup = new FlightFeesBreakup();
										Element passengerFeeEle =(Element)passengerFeeList.get(o);
										String paxFeesAmount = passengerFeeEle.getAttributeValue("Amount");
										String paxFeesDecimalPlace = passengerFeeEle.getAttributeValue("DecimalPlaces");
										String paxFeeCode = passengerFeeEle.getAttributeValue("FeeCode");
										// Fees are parsed with the same rules as taxes, so a bad
										// Amount aborts the parse. Fees are grouped by passenger
										// type in the same way.
										flightFeesBreakup.setFeesAmount(Double.parseDouble(passengerFeeEle.getAttributeValue("Amount")));
										flightFeesBreakup.setFeesCode(passengerFeeEle.getAttributeValue("FeeCode"));
										// the fee code also serves as the description
										flightFeesBreakup.setFeesDesc(passengerFeeEle.getAttributeValue("FeeCode"));
										if("ADT".equals(passengerTypeQuantityEle.getAttributeValue("Code")))
											paxAdtFeesBreakup.add(flightFeesBreakup);

										if("CHD".equals(passengerTypeQuantityEle.getAttributeValue("Code")))	
											paxChdFeesBreakup.add(flightFeesBreakup);

										if("INF".equals(passengerTypeQuantityEle.getAttributeValue("Code")))	
											paxInfFeesBreakup.add(flightFeesBreakup);
									}
								}
							}
						}
					}
				}

				// This assignment comes after all sections have been parsed. If any earlier
				// section throws, the onward booking from this reservation is never attached.
				flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
			}
			return flightBookingResponseBean;
		} catch (Exception e) {
			// The message says whether a PNR retrieve or a booking reply failed. In both cases the
			// stack trace is printed and the method falls through to return the partial bean.
			if(requestBean.getServiceName() !=null && !requestBean.getServiceName().isEmpty() &&requestBean.getServiceName().equalsIgnoreCase("pnrretrieve")){
				CallLog.error(LOG_NO,
						"inside parseAirArabiabookingResponse Error while parsing pnr retrieve  response :: error cause = "+ e);
				CallLog.printStackTrace(LOG_NO,e);
			}else{
				CallLog.error(LOG_NO,
						"inside parseAirArabiabookingResponse Error while parsing booking  response :: error cause = "+ e);
				CallLog.printStackTrace(LOG_NO,e);
			}
		}
		return flightBookingResponseBean;
	}

	
	
	public RetrieveServiceQuotesResponseBean parseAirArabiaServiceQuoteResponse(final String responseXml,
			final RetrieveServiceQuotesRequestBean requestBean,
			final RetrieveServiceQuotesResponseBean reponseBean,
			final Boolean isOnward, final HashMap<String, String> airArabiaCredentials) throws JDOMException {
		CallLog.info(LOG_NO, "inside parseAirArabiaServiceQuoteResponse method");
		final String supplierCurrency = airArabiaCredentials.get("currency");
		final String isCurrencyRateFound = airArabiaCredentials.get("isCurrencyRateFound");
		final String currencyRate = airArabiaCredentials.get("currencyRate");
		CallLog.info(LOG_NO, "inside parseAirArabiaServiceQuoteResponse method currencyRate" + currencyRate);
		FlightOption onwardFlightOption = null;
		FlightOption returnFlightOption = null;
		Document airArbiaBaggageDocument = ParamMappingUtil.parseXML(responseXml);
		Element rootBaggageEle = airArbiaBaggageDocument.getRootElement();
		Namespace ns2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		Element subEleBaggage = rootBaggageEle.getChild("Body", rootBaggageEle.getNamespace());
		// The Body and response elements are read before the try block, so a response without them
		// throws out of the method instead of being logged.
		subEleBaggage = subEleBaggage.getChild("AA_OTA_AirBaggageDetailsRS", ns2);
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
		airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEleBaggage.getAttributeValue("TransactionIdentifier"));
		List<Element> baggageDetailsList = subEleBaggage.getChildren("BaggageDetailsResponses", ns2);
		onwardFlightOption = requestBean.getOnwardFlightOption();
		returnFlightOption = requestBean.getReturnFlightOption();
		List<SpecialServiceOption> onwardBaggageServiceList = new ArrayList<SpecialServiceOption>();
		List<SpecialServiceOption> returnBaggageServiceList = new ArrayList<SpecialServiceOption>();
		// On any parsing error the error is logged and the bean is returned without this leg's
		// baggage list being set.
		try {
			if (baggageDetailsList != null && baggageDetailsList.size() > 0 && !baggageDetailsList.isEmpty()) {
				
				for (int x = 0; x < baggageDetailsList.size(); x++) {
					Element baggageDetailsResponse = baggageDetailsList.get(x);
					List<Element> onDBagDtlRespoList = baggageDetailsResponse.getChildren("OnDBaggageDetailsResponse", ns2);
					if (onDBagDtlRespoList != null && onDBagDtlRespoList.size() > 0 && !onDBagDtlRespoList.isEmpty()) {
						
						// Only the first OnDBaggageDetailsResponse of each BaggageDetailsResponses
						// is read; any further ones are ignored.
						Element baggageOptionEle = onDBagDtlRespoList.get(0);
						baggageOptionEle.getChildren("OnDFlightSegmentInfo", ns2);
						List<Element> baggageList = baggageOptionEle.getChildren("Baggage", ns2);
						if (baggageList != null && !baggageList.isEmpty()) {
							
							for (int m = 0; m < baggageList.size(); m++) {
								Element baggageOptionsEle = baggageList.get(m);
								
								SpecialServiceOption baggageOption = new SpecialServiceOption();
								baggageOption.setServiceType("Baggage");
								baggageOption.setCodeType(baggageOptionsEle.getChildText("baggageCode", ns2));
								baggageOption.setSsrCode(baggageOptionsEle.getChildText("baggageCode", ns2));
								baggageOption.setChargeComment(baggageOptionsEle.getChildText("baggageDescription", ns2));
								DecimalFormat df = new DecimalFormat("0.00");
								// The actual amount stays in the supplier currency and is rounded
								// to two decimals by formatting and parsing it back, e.g. 25.456
								// becomes 25.46.
								baggageOption.setActualAmount(
										Double.parseDouble(df.format(Double.parseDouble(baggageOptionsEle.getChildText("baggageCharge", ns2)))));
								// The displayed amount is the supplier charge times currencyRate,
								// formatted with two decimals: a charge of 40 at rate 3.5 gives
								// "140.00". A missing or non-numeric rate or charge throws here
								// and is caught below.
								baggageOption.setAmount(df.format(Double.parseDouble(baggageOptionsEle.getChildText("baggageCharge", ns2)) * Double.parseDouble(currencyRate)));

								// The currency code always comes from the onward flight fare, even
								// when this call parses a return leg.
								baggageOption.setCurrencyCode(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
								baggageOption.setDescription(baggageOptionsEle.getChildText("baggageDescription", ns2));
								
								boolean bundleFare = onwardFlightOption.getBundledServiceName() !=null && !onwardFlightOption.getBundledServiceName().isEmpty()? true:false;
								// With a bundled fare every baggage option is kept; otherwise an
								// option is kept only when both its converted and its supplier
								// amount are non-zero, so free allowances drop out.
								if( (!bundleFare && Double.parseDouble(baggageOption.getAmount()) != 0.0 && baggageOption.getActualAmount() != 0.0)|| bundleFare) {
  								onwardBaggageServiceList.add(baggageOption);
								}
							}
						}
					}
				}
			}
			
			// The same collected list goes into the onward or the return slot, chosen only by
			// isOnward.
			if (isOnward)
				reponseBean.setOnwardBaggageServiceList(onwardBaggageServiceList);
			else
				reponseBean.setReturnBaggageServiceList(onwardBaggageServiceList);
			
		} catch (Exception e) {
			CallLog.error(LOG_NO, "inside parseAirArabiaServiceQuoteResponse Error while parsing service quote response :: error cause = " + e);
			CallLog.printStackTrace(LOG_NO, e);
			
		}
		return reponseBean;
	}

	

	/**
	 * parsing response for meal
	 */
	
	public RetrieveServiceQuotesResponseBean parseAirArabiaServiceQuoteResponseForMeal(final HashMap<String, String> airArabiaCredentials, final String responseXml,final RetrieveServiceQuotesRequestBean requestBean,final RetrieveServiceQuotesResponseBean reponseBean, final Boolean isOnward) throws JDOMException { 
		CallLog.info(LOG_NO, "inside parseAirArabiaServiceQuoteResponse method");
		final String supplierCurrency = airArabiaCredentials.get("currency");
		final String isCurrencyRateFound = airArabiaCredentials.get("isCurrencyRateFound");
		final String currencyRate = airArabiaCredentials.get("currencyRate");
		FlightOption onwardFlightOption = null;
		FlightOption returnFlightOption = null;
		Document airArbiaBaggageDocument = ParamMappingUtil.parseXML(responseXml);
		Element rootBaggageEle = airArbiaBaggageDocument.getRootElement();
		Namespace ns1 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		Element subEleBaggage = rootBaggageEle.getChild("Body", rootBaggageEle.getNamespace());
		subEleBaggage = subEleBaggage.getChild("AA_OTA_AirMealDetailsRS", ns1);
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
		airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEleBaggage.getAttributeValue("TransactionIdentifier"));
		List<Element> mealDetailsList = subEleBaggage.getChildren("MealDetailsResponses", ns1);
		onwardFlightOption = requestBean.getOnwardFlightOption();
		returnFlightOption = requestBean.getReturnFlightOption();
		List<SpecialServiceOption> onwardMealServiceList = new ArrayList<SpecialServiceOption>();
		List<MealOption> mealOptions = new ArrayList<>();
		List<SpecialServiceOption> returnMealServiceList = new ArrayList<SpecialServiceOption>();
		SpecialServiceOption serviceOption = new SpecialServiceOption();
		String arrDateTime = "";
		String departureDateTime = "";
		String flightNumber = "";
		String rPH = "";
		String segmentCode = "";
		String departureAirport = "";
		String arrivalAirport="";
		try {
			if (mealDetailsList != null && mealDetailsList.size() > 0 && !mealDetailsList.isEmpty()) {

				for (int x = 0; x < mealDetailsList.size(); x++) {
					Element mealDetailsResponse = mealDetailsList.get(x);
					List<Element> mealDtlRespoList = mealDetailsResponse.getChildren("MealDetailsResponse", ns1);
					if (mealDtlRespoList != null && mealDtlRespoList.size() > 0 && !mealDtlRespoList.isEmpty()) {

						for (int j = 0; j < mealDtlRespoList.size(); j++) {
							Element mealOptionEle = mealDtlRespoList.get(j);
							List<Element> flightSegmentList = mealOptionEle.getChildren("FlightSegmentInfo", ns1);
							if (flightSegmentList != null && !flightSegmentList.isEmpty()) {
								// Each pass overwrites the segment fields, so only the last
								// FlightSegmentInfo is kept. Those values then apply to every meal
								// below, and they carry over to later responses that have no
								// segment of their own.
								for (int i = 0; i < flightSegmentList.size(); i++) {
									Element fliElement = flightSegmentList.get(i);
									arrDateTime = fliElement.getAttributeValue("ArrivalDateTime");
									departureDateTime = fliElement.getAttributeValue("DepartureDateTime");
									flightNumber = fliElement.getAttributeValue("FlightNumber");
									rPH = fliElement.getAttributeValue("RPH");
									segmentCode = fliElement.getAttributeValue("SegmentCode");
									departureAirport=fliElement.getChild("DepartureAirport", ns1).getAttributeValue("LocationCode");
									arrivalAirport=fliElement.getChild("ArrivalAirport", ns1).getAttributeValue("LocationCode");
									
								}
								

							}

							List<Element> mealList = mealOptionEle.getChildren("Meal", ns1);
							if (mealList != null && !mealList.isEmpty()) {

								for (int m = 0; m < mealList.size(); m++) {
									Element mealOptionsEle = mealList.get(m);

									MealOption mealOption = new MealOption();
									mealOption.setArrivalDateTime(arrDateTime);
									mealOption.setDepartureDateTime(departureDateTime);
									// The first two characters of the flight number are dropped,
									// e.g. "AB123" becomes "123". A number shorter than two
									// characters throws, and that error is caught below.
									mealOption.setFlightNumber(flightNumber.substring(2));
									mealOption.setRph(rPH);
									mealOption.setSegmentCode(segmentCode);
									mealOption.setDepartureAiport(departureAirport);
									mealOption.setArrivalAiport(arrivalAirport);
									mealOption.setMealCode(mealOptionsEle.getChildText("mealCode", ns1));

									DecimalFormat df = new DecimalFormat("0.00");
									String mealDesc = mealOptionsEle.getChildText("mealDescription", ns1);
									// Apostrophes in the description are turned into "*" before it
									// is stored.
									mealDesc = (mealDesc.contains("'")) ? mealDesc.replaceAll("'", "*") : mealDesc;
									mealOption.setMealDescription(mealDesc);
									mealOption.setActualMealCharge(Double.parseDouble(df.format(Double.parseDouble(mealOptionsEle.getChildText("mealCharge", ns1)))));
									mealOption.setMealCharge(df.format(Double.parseDouble(mealOptionsEle.getChildText("mealCharge", ns1)) * Double.parseDouble(currencyRate)));
									String mealName = mealOptionsEle.getChildText("mealName", ns1);
									// The same apostrophe replacement applies to the meal name.
									mealName = (mealName.contains("'")) ? mealName.replaceAll("'", "*") : mealName;
									mealOption.setMealName(mealName);
									// Meal counts must be integer text; a missing or malformed
									// count aborts parsing of all remaining meals through the
									// catch.
									mealOption.setAvailableMeals(Integer.valueOf(mealOptionsEle.getChildText("availableMeals", ns1)));
									mealOption.setSoldMeals(Integer.valueOf(mealOptionsEle.getChildText("soldMeals", ns1)));
									mealOption.setAllocatedMeals(Integer.valueOf(mealOptionsEle.getChildText("allocatedMeals", ns1)));
									mealOption.setMealImageLink(mealOptionsEle.getChildText("mealImageLink", ns1));
									mealOption.setMealCategoryCode(mealOptionsEle.getChildText("mealCategoryCode", ns1));
									mealOptions.add(mealOption);

								}

							}
							// One shared service option and one meal list build up across all
							// responses, so every meal of every segment ends up in a single "Meal"
							// entry.
							serviceOption.setMealOptionList(mealOptions);
							serviceOption.setServiceType("Meal");
						}
					}
				}
				// The entry is added only when MealDetailsResponses exist; otherwise an empty list
				// is stored.
				onwardMealServiceList.add(serviceOption);
			}

			if (isOnward)
				reponseBean.setOnwardMealServiceList(onwardMealServiceList);
			else
				reponseBean.setReturnMealServiceList(onwardMealServiceList);

		} catch (Exception e) {
			CallLog.error(LOG_NO, "inside parseAirArabiaServiceQuoteResponseForMeal Error while parsing service quote response :: error cause = " + e);
			CallLog.printStackTrace(LOG_NO, e);

		}
		return reponseBean;
	} 

	/**
	 * parsing response for seat allocation in flight
	 */
	
	public RetrieveServiceQuotesResponseBean parseAirArabiaServiceQuoteResponseForSeatAvailability(final HashMap<String, String> airArabiaCredentials, final String responseXml,final RetrieveServiceQuotesRequestBean requestBean,final RetrieveServiceQuotesResponseBean responseBean,final Boolean isOnward) throws JDOMException {
		String logStr=className+ "[parseAirArabiaServiceQuoteResponseForSeatAvailability]";
		CallLog.info(LOG_NO, logStr);
		final String supplierCurrency = airArabiaCredentials.get("currency");
		final String isCurrencyRateFound = airArabiaCredentials.get("isCurrencyRateFound");
		// The rate is parsed before the try block, so a missing or non-numeric rate throws out of
		// the method.
		final double currencyRate = Double.parseDouble(airArabiaCredentials.get("currencyRate"));
		SpecialServiceOption seatOption = new SpecialServiceOption();
		List<SeatAvailabilityMatrix> seatAvailabilityMatrixList=new ArrayList<>();
		// The ".##" pattern drops trailing zeros and the leading zero, e.g. 12.50 becomes "12.5"
		// and 0.5 becomes ".5". Double.parseDouble still reads ".5".
		DecimalFormat df2 = new DecimalFormat(".##");
		Map<String, List<SeatRows>> rowSeatMap;
		List<Map<String, List<SeatRows>>> totalSeatRowsList=new ArrayList<>();
		Document airArbiaBaggageDocument = ParamMappingUtil.parseXML(responseXml);

		try {
		if (airArbiaBaggageDocument != null) {
			Element rootBaggageEle = airArbiaBaggageDocument.getRootElement();
			Namespace ns1 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			Element subEleBaggage = rootBaggageEle.getChild("Body", rootBaggageEle.getNamespace());
			subEleBaggage = subEleBaggage.getChild("OTA_AirSeatMapRS", ns1);
			AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
			airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEleBaggage.getAttributeValue("TransactionIdentifier"));
			// A missing SeatMapResponses element throws here, and the error is caught below.
			List<Element> seatMapResponse=subEleBaggage.getChild("SeatMapResponses", ns1).getChildren("SeatMapResponse", ns1);
			List<SpecialServiceOption> onwardSeatAvailList = new ArrayList<SpecialServiceOption>();
			Element seatMapResElememt=null;
			List<Element> airRow;
			List<Element> airSeat;
			String rowNumber;
			List<SeatRows> seatRowsList=new ArrayList<>();
			
			String departureDateAndTime="";
			String arrivalDateAndTime="";
			String flightNumber="";
			String rph="";
			String segmentCode="";
			String departureAirport="";
			String arrivalAirport="";
			String aircraftType="";
			String aircraftTypeSuffix="";
			if(seatMapResponse!=null && seatMapResponse.size()>0 && !seatMapResponse.isEmpty()) {
				SeatAvailabilityMatrix availabilityMatrix=new SeatAvailabilityMatrix();
				for(int k=0;k<seatMapResponse.size();k++) {
					 totalSeatRowsList=new ArrayList<>();
					 availabilityMatrix=new SeatAvailabilityMatrix();
					 seatMapResElememt=seatMapResponse.get(k);
					 Element flightSegmentInfoEle=seatMapResElememt.getChild("FlightSegmentInfo", ns1);
					 departureDateAndTime=flightSegmentInfoEle.getAttributeValue("DepartureDateTime");
					 arrivalDateAndTime=flightSegmentInfoEle.getAttributeValue("ArrivalDateTime");
					 flightNumber=flightSegmentInfoEle.getAttributeValue("FlightNumber");
					 rph=flightSegmentInfoEle.getAttributeValue("RPH");
					 segmentCode=flightSegmentInfoEle.getAttributeValue("SegmentCode");
					 departureAirport=flightSegmentInfoEle.getChild("DepartureAirport", ns1).getAttributeValue("LocationCode");
					 arrivalAirport=flightSegmentInfoEle.getChild("ArrivalAirport", ns1).getAttributeValue("LocationCode");
					 aircraftType="";
					 aircraftTypeSuffix="";
					 
					 //fill bean 
					 availabilityMatrix.setArrivalDateTime(arrivalDateAndTime);;
					 availabilityMatrix.setDepartureDateTime(departureDateAndTime);
					 availabilityMatrix.setFlightNumber(flightNumber);
					 availabilityMatrix.setRph(rph);
					 availabilityMatrix.setSegmentCode(segmentCode);
					 availabilityMatrix.setDepartureAiport(departureAirport);
					 availabilityMatrix.setArrivalAiport(arrivalAirport);
					 availabilityMatrix.setAircraftType(aircraftType+":"+aircraftTypeSuffix);
					 // Row and seat counts are fixed at 28 by 6, whatever the parsed AirRow and
					 // AirSeat counts are.
					 availabilityMatrix.setRowCount(28);
					 availabilityMatrix.setSeatInRow(6);
					 airRow= seatMapResElememt.getChild("SeatMapDetails", ns1).getChild("CabinClass", ns1).getChild("AirRows", ns1).getChildren("AirRow", ns1);
					 double seatAmount=0.0;
					 String currencyCode="";
					 String amount="";
					 String seatAvailability="";
					 String seatDesignator="";
					 String seatNumber="";
					 String seatAvail="";
					  rowNumber="";
					rowSeatMap=new HashMap<>();
					 for(int i=0; i<airRow.size(); i++) {
						 seatRowsList =new ArrayList<>();
						 Element rowNumbers = airRow.get(i);
						 rowNumber=rowNumbers.getAttributeValue("RowNumber");
						 airSeat=rowNumbers.getChild("AirSeats", ns1).getChildren("AirSeat", ns1);
						 for(int l=0;l<airSeat.size();l++) {
							 Element airSeatEle=airSeat.get(l);
							 SeatRows seatRow=new SeatRows();
							 // The seat price is read from the SeatCharacteristics attribute and
							 // must be numeric, or the whole seat map is abandoned.
							 amount=airSeatEle.getAttributeValue("SeatCharacteristics");
							 seatAvailability=airSeatEle.getAttributeValue("SeatAvailability");
							 seatNumber=airSeatEle.getAttributeValue("SeatNumber");
							 // The designator is the row followed by the seat letter, e.g. "12"
							 // plus "A" gives "12A".
							 seatDesignator=rowNumber+""+seatNumber;
							 
							 seatRow.setSeatCharacteristics(amount);
							 seatAmount=Double.parseDouble(amount);
							 seatRow.setActualSeatPrice(Double.parseDouble(df2.format(seatAmount)));
							 seatRow.setSeatPrice(df2.format(seatAmount * currencyRate));
							 seatAvail="";
							 // Any status other than VAC, compared without regard to case, counts
							 // as occupied. A vacant seat whose designator contains A or F
							 // anywhere is labelled window.
							 if(!seatAvailability.equalsIgnoreCase("VAC")) {
								 seatAvail="occupied";
							 }else if (seatDesignator.contains("A") || seatDesignator.contains("F")) {
								seatAvail="window";
							}else {
								 seatAvail="available";
							 }

							 seatRow.setSeatAvailabiltyType(seatAvail);
							 seatRow.setSeatNumber(seatDesignator);
							// The description is set only when the whole designator occurs inside
							// "_11_12_".
							if("_11_12_".contains(seatDesignator)) {
								seatRow.setSeatDescription("Passengers within the age of 15-60 only should be allowed to sit on the 12th and 13th row,passengers sitting on these rows should be physically fit. Expectant mothers are not permitted to be sitting on the 11th and the 12th row. ");
							}else {
								seatRow.setSeatDescription("");	
							}
							seatRowsList.add(seatRow);	
							
						 }
						 // Rows are keyed by RowNumber, so a repeated row number replaces the
						 // seats stored earlier.
						 rowSeatMap.put(rowNumber, seatRowsList);
						 
					 }
					 
					 // Each matrix gets a fresh list that holds exactly one map of its rows.
					 totalSeatRowsList.add(rowSeatMap);
					 availabilityMatrix.setSeatRowsList(totalSeatRowsList);					 
					 seatAvailabilityMatrixList.add(availabilityMatrix);					 					 
				}
			}
			seatOption.setSeatMatrixList(seatAvailabilityMatrixList);
			seatOption.setServiceType("SeatMap");
			// A single "SeatMap" option holding all segment matrices is always added, even when
			// there are no SeatMapResponse elements.
			onwardSeatAvailList.add(seatOption);
			if (isOnward) {
				responseBean.setOnwardSeatServiceList(onwardSeatAvailList);
			}
			else
				responseBean.setReturnSeatServiceList(onwardSeatAvailList);
		 }
	}catch(Exception e ) {
			// On any error, only the exception and its message are logged. The bean is returned,
			// and this leg's seat list stays unset when the error came before it was stored.
			CallLog.error(LOG_NO,"Exception "+" ::"+e);
			CallLog.error(LOG_NO,"Exception Message  "+" ::"+e.getMessage());			
		}
	return responseBean;
	}

	
	/**
	 * Builds one Baggage entry per OnDBaggageDetailsResponse across every BaggageDetailsResponses
	 * element, in document order. Parse errors inside the loop are logged, and whatever
	 * serviceOption holds at that point is returned.
	 */
	public SpecialServiceOption parseServiceQuoteResponseForMultiCityBaggage(String responseXml,RetrieveServiceQuotesResponseBean responseBean) throws JDOMException
	{
		CallLog.info(LOG_NO, "inside parseServiceQuoteResponseForMultiCityBaggage method");
		// The parse and the Body lookup run outside the try block, so a JDOMException or a missing
		// Body or AA_OTA_AirBaggageDetailsRS element reaches the caller instead of being logged.
		Document airArbiaBaggageDocument = ParamMappingUtil.parseXML(responseXml);
		Element rootBaggageEle = airArbiaBaggageDocument.getRootElement();
		Namespace ns2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		Element subEleBaggage = rootBaggageEle.getChild("Body",rootBaggageEle.getNamespace());
		subEleBaggage = subEleBaggage.getChild("AA_OTA_AirBaggageDetailsRS",ns2);
		
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
		
		airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEleBaggage.getAttributeValue("TransactionIdentifier"));
		
		List<Element> baggageDetailsList = subEleBaggage.getChildren("BaggageDetailsResponses", ns2);
		List<FlightLegs> legDetails=new ArrayList<FlightLegs>();
		
		List<Baggage> baggages = new ArrayList<Baggage>();
		List<BaggageOptions> baggageOptionsList = new ArrayList<BaggageOptions>();
		List<BaggageOptions> baggageOptionsList1 = new ArrayList<BaggageOptions>();
		SpecialServiceOption serviceOption  = new SpecialServiceOption();
		try
		{
			// With no BaggageDetailsResponses, the method returns an option whose baggage list was
			// never set.
			if (baggageDetailsList!=null && baggageDetailsList.size()>0 && !baggageDetailsList.isEmpty()) 
			{
				for (int x=0;x<baggageDetailsList.size();x++) 
				{
					Element baggageDetailsResponse = baggageDetailsList.get(x);
					List<Element> onDBagDtlRespoList = baggageDetailsResponse.getChildren("OnDBaggageDetailsResponse", ns2);
					
					if(onDBagDtlRespoList!=null && onDBagDtlRespoList.size()>0 && !onDBagDtlRespoList.isEmpty())
					{
						for (int j=0;j<onDBagDtlRespoList.size();j++) 
						{
							
							Element baggageOptionEle = onDBagDtlRespoList.get(j);
							List<Element> flightSegmentList = baggageOptionEle.getChildren("OnDFlightSegmentInfo",ns2);
							Baggage baggage = new Baggage();
							// each origin-destination gets its own list of baggage options
							baggageOptionsList = new ArrayList<BaggageOptions>();
							
							// Each origin-destination must carry at least one
							// OnDFlightSegmentInfo, or get(0) throws. The departure comes from the
							// first segment and the arrival from the last, so a connection A-B-C
							// is stored as A to C.
							Element flightSegmentEle = flightSegmentList.get(0);
							baggage.setDepartureAiport(flightSegmentList.get(0).getChild("DepartureAirport",ns2).getAttributeValue("LocationCode"));
							baggage.setArrivalAiport(flightSegmentList.get(flightSegmentList.size()-1).getChild("ArrivalAirport",ns2).getAttributeValue("LocationCode"));
							
							baggage.setServiceType("Baggage");
							
							List<Element> baggageList = baggageOptionEle.getChildren("Baggage",ns2);
							if(baggageList!=null && !baggageList.isEmpty() )
							{
								for (int m = 0 ;m< baggageList.size();m++) 
								{
									Element baggageOptionsEle = baggageList.get(m);
									
									BaggageOptions baggageOption = new BaggageOptions();			
									baggageOption.setBaggageCode(baggageOptionsEle.getChildText("baggageCode", ns2));
									baggageOption.setBaggageDescription(baggageOptionsEle.getChildText("baggageDescription", ns2));
									// A missing or non-numeric baggageCharge throws here. If that
									// happens before the first pass reaches setBaggageList, the
									// returned option has no baggage list at all.
									baggageOption.setBaggageCharge(Double.valueOf(baggageOptionsEle.getChildText("baggageCharge", ns2)));
									baggageOption.setCurrencyCode(baggageOptionsEle.getChildText("currencyCode", ns2));
																			
									baggageOptionsList.add(baggageOption);
								}	
							}
							baggage.setBaggageOptionsList(baggageOptionsList);
							baggages.add(baggage);
						}
					}							
					// The same list object is set after every outer pass, so entries added by
					// later passes still show up in serviceOption.
					serviceOption.setBaggageList(baggages);					
				}
				return serviceOption;
			}
		} 
		catch (Exception e) 
		{
			CallLog.error(LOG_NO, "inside parseServiceQuoteResponseForMultiCityBaggage Error while parsing service quote response :: error cause = "+e);
			CallLog.printStackTrace(LOG_NO, e);
		}
		return serviceOption;
	}

	/*
	 * Return true if dateTocheck lies between fromDate and toDate, both inclusive
	 */
		public boolean checkDateValidity(Date fromDate,Date toDate,Date dateTocheck)
		{
			boolean isDateValid = false;
			try 
			{
				if(dateTocheck.after(fromDate) && dateTocheck.before(toDate))
					isDateValid = true;
				else if(dateTocheck.equals(fromDate))
					isDateValid=true;
				else if(dateTocheck.equals(toDate))
					isDateValid=true;
			} 
			catch (Exception ex) 
			{
				CallLog.error(0, "Exception checkDateValidity while comparing dates :: error cause = "+ex);
				CallLog.printStackTrace(0, ex);
			}
			return isDateValid;
		}

		
		/**
		 * Maps an OTA_AirBookRS into one booking response. Any failure after the bean is created
		 * is logged, and the partly filled bean is returned rather than null.
		 */
		public FlightBookingResponseBean parseAirArabiabookingResponseNewPayLater(FlightBookingRequestBean requestBean, String responseXml) throws JDOMException
		{
			if(requestBean.getServiceName()!=null && !requestBean.getServiceName().isEmpty() && requestBean.getServiceName().equalsIgnoreCase("pnrretrieve"))
				CallLog.info(LOG_NO, className + "====parse AirArabia PNr Retrieve Response==== \n" +responseXml+"\n");
			FlightBookingResponseBean flightBookingResponseBean=null;
			OnwardFlightBooking onwardFlightBooking = new OnwardFlightBooking();
			ReturnFlightBooking returnFlightBooking = new ReturnFlightBooking();		
			AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
			List<FlightLegs> legDetailsOnw=new ArrayList<FlightLegs>();
			List<FlightLegs> legDetailsRet=new ArrayList<FlightLegs>();
			FlightLegs legDetail=null; 
			List<Passenger> passengers = null;
			Payment payment = null;
			int totalJourneyDuration=0;	    
			try 
			{
				// The bean is created before parsing, so callers get a non-null result even when
				// the XML cannot be read.
				flightBookingResponseBean = new FlightBookingResponseBean();
				Document airArbiaDocument = ParamMappingUtil.parseXML(responseXml);
				Element rootEle = airArbiaDocument.getRootElement();
				Namespace ns = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		    	Namespace ns1 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		    	Namespace ns2 = Namespace.getNamespace("http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05");
			Element subEle = rootEle.getChild("Body",rootEle.getNamespace());
			subEle = subEle.getChild("OTA_AirBookRS",ns1);
			
			String TransactionIdentifier = subEle.getAttributeValue("TransactionIdentifier");
		
			Element airReservationEle = subEle.getChild("AirReservation", ns1);
			Element bookingReferenceIDEle = airReservationEle.getChild("BookingReferenceID", ns1);
			Element ticketingInfoEle = airReservationEle.getChild("Ticketing", ns1);
			// TicketTimeLimit must contain a 'T'. The date part and time part are joined with a
			// single space. Without a 'T', indexing [1] throws and the rest of the mapping is
			// skipped.
			String lastTicketedAllowedDate = ticketingInfoEle.getAttributeValue("TicketTimeLimit").split("T")[0] +" "+ (ticketingInfoEle.getAttributeValue("TicketTimeLimit").split("T")[1]);
			List <Element> travelerInfoList =airReservationEle.getChildren("TravelerInfo", ns1);	
			Element priceInfoEle = airReservationEle.getChild("PriceInfo",ns1);
			Element ticketing  = airReservationEle.getChild("Ticketing",ns1);			
			Element itinTotalFareEle = priceInfoEle.getChild("ItinTotalFare", ns1);
			Element totalFareEle = itinTotalFareEle.getChild("TotalFare", ns1);
			String totalAmount = totalFareEle.getAttributeValue("Amount");			
			Element airItineraryEle =airReservationEle.getChild("AirItinerary", ns1);
			Element originDestinationOptionsEle = airItineraryEle.getChild("OriginDestinationOptions", ns1);
			List<Element> originDestinationOptionEleList = originDestinationOptionsEle.getChildren("OriginDestinationOption", ns1);
			List<Passenger> passengerList = new ArrayList<Passenger>();
			// Each AirTraveler becomes one Passenger. If a traveler has several names or
			// e-tickets, the last one read wins.
			for(int j =0 ; j<travelerInfoList.size();j++)
			{
					Element travelerInfoEle = travelerInfoList.get(j);
					List airTravelerList = travelerInfoEle.getChildren("AirTraveler", ns1);
					for(int k =0 ; k<airTravelerList.size();k++)
					{
						Passenger bookpassenger= new Passenger();
					Element airTravelerEle = (Element) airTravelerList.get(k); 
					bookpassenger.setType(airTravelerEle.getAttributeValue("PassengerTypeCode"));
					
					List eTicketInfoList  = airTravelerEle.getChildren("ETicketInfo", ns1);
					List personNameList = airTravelerEle.getChildren("PersonName", ns1);
					Element teleEle = airTravelerEle.getChild("Telephone", ns1);
					Element documentEle = airTravelerEle.getChild("Document", ns1);
					Element travelerRefNumberEle = airTravelerEle.getChild("TravelerRefNumber", ns1);									
					// Telephone, Document and TravelerRefNumber are required on every traveler,
					// because a missing one throws here.
					String phoneNO= teleEle.getAttributeValue("PhoneNumber");
					documentEle.getAttribute("DocHolderNationality");
					travelerRefNumberEle.getAttribute("RPH");			
				
					for (int l=0;l<personNameList.size();l++) 
					{
						Element personNameEle = (Element) personNameList.get(l);
						personNameEle.getChildText("GivenName");
						personNameEle.getChildText("Surname");
						bookpassenger.setFirstName(personNameEle.getChildText("GivenName", ns1));
						bookpassenger.setMiddleName(personNameEle.getChildText("Surname", ns1));
						bookpassenger.setTitle(personNameEle.getChildText("NameTitle", ns1));
					}
					
					for (int l=0;l<eTicketInfoList.size();l++) 
					{
						Element eticketInfoEle = (Element) eTicketInfoList.get(l);
						List eTicketInfomationList = eticketInfoEle.getChildren("ETicketInfomation", ns1);
						for (int m=0;m<eTicketInfomationList.size();m++) 
						{
							Element eticketInfoEles = (Element) eTicketInfomationList.get(m);
							bookpassenger.setTicketNumber(eticketInfoEles.getAttributeValue("eTicketNo")); 
						}
					}
					
					passengerList.add(bookpassenger);
					
				}	
			}
					// Keys are origin + destination + the request's departure date, then "T", then
					// its departure time, all concatenated. Only the onward legs of the request
					// are indexed; anything else falls to the return side.
					Map<String,String> onwardRph=new HashMap<String, String>();
					for(int i=0;i<requestBean.getOnwardFlightOption().getFlightlegs().size();i++)
					{
						String key = requestBean.getOnwardFlightOption().getFlightlegs().get(i).getOrigin() + requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDestination() 
								+ requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepDate() + "T" + requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepTime();
						onwardRph.put(key, "Onw");
					}
					CallLog.info(LOG_NO, className +"onwardRph rph===" + onwardRph);
					
			    
			    FlightLegs flightLegs= null;
			    
				for(int i =0; i<originDestinationOptionEleList.size();i++)
				{
					Element flightSegmentEle = originDestinationOptionEleList.get(i);
					List<Element> flightSegmentEleList = flightSegmentEle.getChildren("FlightSegment", ns1);
					
					for(int k=0;k<flightSegmentEleList.size();k++)
					{
						 flightLegs= new FlightLegs();
						Element flightSegmentsEle = flightSegmentEleList.get(k);
						flightLegs.setArrDate(flightSegmentsEle.getAttributeValue("ArrivalDateTime"));
						flightLegs.setFlightNumber(flightSegmentsEle.getAttributeValue("FlightNumber"));
						flightLegs.setDepDate(flightSegmentsEle.getAttributeValue("DepartureDateTime"));
						flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));
						List departureAirportList = flightSegmentsEle.getChildren("DepartureAirport", ns1);
						List arrivalAirportList = flightSegmentsEle.getChildren("ArrivalAirport", ns1);
						flightSegmentsEle.getChildText("Comment", ns1);
						
						for (int n=0;n<departureAirportList.size();n++) 
						{
							Element departureAirportListEle = (Element) departureAirportList.get(n);
							flightLegs.setDepTerminal(departureAirportListEle.getAttributeValue("Terminal"));
							flightLegs.setOrigin(departureAirportListEle.getAttributeValue("LocationCode"));
						}
						
						for (int n=0;n<arrivalAirportList.size();n++) 
						{
							Element arrivalAirportListEle = (Element) arrivalAirportList.get(n);
							flightLegs.setArrTerminal(arrivalAirportListEle.getAttributeValue("Terminal"));
							flightLegs.setDestination(arrivalAirportListEle.getAttributeValue("LocationCode"));		
						}
						
						// This key uses the response's DepartureDateTime as it arrives. A segment
						// is classed as onward only if that text equals the request's date + "T" +
						// time exactly; every other segment is treated as return.
						String key = flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getDepDate();
						CallLog.info(LOG_NO, "key:"+key);
						if(onwardRph.containsKey(key))
						{
							legDetailsOnw.add(flightLegs);
						}
						else
						{
							legDetailsRet.add(flightLegs);
						}
						
						
					}
				}
				// The itinerary total and the single booking reference go on the onward booking.
				// The return booking gets no amount.
				onwardFlightBooking.setTotalAmount(Double.parseDouble(totalAmount));
				onwardFlightBooking.setAirlinePNR(bookingReferenceIDEle.getAttributeValue("ID"));
				onwardFlightBooking.setLegDetails(legDetailsOnw);
				onwardFlightBooking.setPassengerList(passengerList);
				
				// Return legs and passengers are filled only for a round trip. For other trip
				// types the return booking is still attached, but left empty.
				if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString()))
				{
					returnFlightBooking.setAirlinePNR(bookingReferenceIDEle.getAttributeValue("ID"));
					returnFlightBooking.setLegDetails(legDetailsRet);
					returnFlightBooking.setPassengerList(passengerList);
				}
				
					// This branch marks the booking as ticketed only when TicketingStatus is
					// exactly "3".
					if(ticketing!=null && ticketing.getAttributeValue("TicketingStatus")!=null && !ticketing.getAttributeValue("TicketingStatus").isEmpty()&& ticketing.getAttributeValue("TicketingStatus").equals("3"))
					{
						flightBookingResponseBean.setBookingDone(true);
						flightBookingResponseBean.setTicketingDone(true);
					}
					
					// This runs after the TicketingStatus check, so whenever a PNR is present
					// ticketingOnHold is also set true, even on a booking just marked as ticketed.
					if(onwardFlightBooking!=null && onwardFlightBooking.getAirlinePNR()!= null && !onwardFlightBooking.getAirlinePNR().isEmpty())
					{
						flightBookingResponseBean.setBookingDone(true);
						flightBookingResponseBean.setTicketingOnHold(true);
						flightBookingResponseBean.setServiceVendor("AirArbia");
						flightBookingResponseBean.setLastTicketedAllowedDate(lastTicketedAllowedDate);
					}
					flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
					flightBookingResponseBean.setReturnFlightBooking(returnFlightBooking);
					PaymentResponse paymentResponse = new PaymentResponse();
					// The request must carry a payment request. If it is null this throws after
					// the bookings are already attached, so the returned bean has them but no
					// transaction response.
					paymentResponse.setTransactionID(requestBean.getPaymentRequest().getTransactionId());
					paymentResponse.setOrderId(requestBean.getPaymentRequest().getOrderId());
					flightBookingResponseBean.setTransactionResponse(paymentResponse);				
				
				
			}
			catch (Exception e)
			{CallLog.info(LOG_NO, className +e.getCause());
			CallLog.printStackTrace(LOG_NO, e);
			} 
			return flightBookingResponseBean;
		}
		
	
	
/**
 * Reads an AirArabia booking reply for the pay-later flow and fills the booking
 * beans with passengers, legs and fare details.
 */
public FlightBookingResponseBean parseAirArabiabookingResponseNewPayLaterPayment(FlightBookingRequestBean flightBookReqData,String strRes) throws JDOMException
{
	// Logging the raw reply happens only for the PNR retrieve service, and parsing is the same for
	// every service.
	if((flightBookReqData.getServiceName() != null) && (!flightBookReqData.getServiceName().isEmpty())){
		if(flightBookReqData.getServiceName().equalsIgnoreCase("pnrretrieve")){
			CallLog.info(LOG_NO,className+"====parse AirArabia PNr Retrieve Response===="+" \n"+strRes+"\n");
		}
	}		
	
		FlightBookingResponseBean			flightBookingResponseBean					= null;
		OnwardFlightBooking					onwardFlightBooking							= new OnwardFlightBooking();
		ReturnFlightBooking					returnFlightBooking							= new ReturnFlightBooking();
		AirAirarabiaFlightOptionDetails		airAirarabiaFlightOptionDetails				= null;
		List<FlightLegs> legDetailsOnw = new ArrayList<FlightLegs>();
		List<FlightLegs> legDetailsRet = new ArrayList<FlightLegs>();
		FlightLegs              legDetail = null;
		List<Passenger>							bookpassengerlist 						= null;
		Passenger									bookpassenger							= null;
		Payment										payment 							= null;

			int totalJourneyDuration=0;
	try {
		// The bean is created first, so if a step below throws, the catch returns this partly
		// filled bean rather than null.
		flightBookingResponseBean = new FlightBookingResponseBean();
		Document doc = ParamMappingUtil.parseXML(strRes);
		Element airArbiaRootEle=doc.getRootElement();
		Namespace			namespace					=	Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		
		Namespace namespaceAir = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		Namespace extOTANamspace = Namespace.getNamespace("http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05");
		// The Body element is looked up in the root's own namespace, so the envelope prefix in the
		// reply does not matter. The other elements need the OTA namespace to be found.
		Element bodyEle = airArbiaRootEle.getChild("Body",airArbiaRootEle.getNamespace());
		
		bodyEle = bodyEle.getChild("OTA_AirBookRS",namespaceAir);
		String transId=bodyEle.getAttributeValue("TransactionIdentifier");
		Element airReservationEle = bodyEle.getChild("AirReservation",namespaceAir);
		Element bookingReferenceIDEle = airReservationEle.getChild("BookingReferenceID",namespaceAir);
		List travelerInfoList = airReservationEle.getChildren("TravelerInfo",namespaceAir);
		Element priceInfoEle = airReservationEle.getChild("PriceInfo",namespaceAir);
		Element ticketing = airReservationEle.getChild("Ticketing",namespaceAir);
		Element itinTotalFareEle = priceInfoEle.getChild("ItinTotalFare",namespaceAir);
		Element totalFareEle = itinTotalFareEle.getChild("TotalFare",namespaceAir);
		String totalAmount = totalFareEle.getAttributeValue("Amount");
		Element airItineraryEle = airReservationEle.getChild("AirItinerary",namespaceAir);
		Element originDestinationOptionsEle = airItineraryEle.getChild("OriginDestinationOptions",namespaceAir);
		List<Element> originDestinationOptionEleList = originDestinationOptionsEle.getChildren("OriginDestinationOption",namespaceAir);
		bookpassengerlist = new ArrayList<>();
		for (int j = 0; j < travelerInfoList.size(); j++) {
			Element travelerInfoEle = (Element)travelerInfoList.get(j);
			List airTravelerList = travelerInfoEle.getChildren("AirTraveler",namespaceAir);
			for (int k = 0; k < airTravelerList.size(); k++) {
				bookpassenger = new Passenger();
				Element airTravelerEle = (Element)airTravelerList.get(k);
				bookpassenger.setType(airTravelerEle.getAttributeValue("PassengerTypeCode"));
				List eTicketInfoList = airTravelerEle.getChildren("ETicketInfo",namespaceAir);
				List personNameList = airTravelerEle.getChildren("PersonName",namespaceAir);
				Element teleEle = airTravelerEle.getChild("Telephone",namespaceAir);
				Element documentEle = airTravelerEle.getChild("Document",namespaceAir);
				Element travelerRefNumberEle = airTravelerEle.getChild("TravelerRefNumber",namespaceAir);
				// Telephone, Document and TravelerRefNumber are dereferenced directly, so a
				// traveler without any of them ends parsing in the catch below.
				String phone =  teleEle.getAttributeValue("PhoneNumber");
				documentEle.getAttribute("DocHolderNationality");
				travelerRefNumberEle.getAttribute("RPH");
				// If there are several PersonName entries, the last one wins. Surname is stored as
				// the middle name, and the unqualified lookups above are not used.
				for (int l = 0; l < personNameList.size(); l++) {
					Element personNameEle = (Element)personNameList.get(l);
					String firstName = personNameEle.getChildText("GivenName");
					String lastName = personNameEle.getChildText("Surname");
					bookpassenger.setFirstName(personNameEle.getChildText("GivenName",namespaceAir));
					bookpassenger.setMiddleName(personNameEle.getChildText("Surname",namespaceAir));
					bookpassenger.setTitle(personNameEle.getChildText("NameTitle",namespaceAir));
				}

				for (int l = 0; l < eTicketInfoList.size(); l++) {
					Element eticketInfoEle = (Element)eTicketInfoList.get(l);
					List eTicketInfomationList = eticketInfoEle.getChildren("ETicketInfomation",namespaceAir);
					// A passenger keeps only the last eTicketNo found across all ETicketInfo
					// blocks.
					for (int m = 0; m < eTicketInfomationList.size(); m++) {
						Element eticketInfoEles = (Element)eTicketInfomationList.get(m);
						bookpassenger.setTicketNumber(eticketInfoEles.getAttributeValue("eTicketNo"));
					}
				}
				bookpassengerlist.add(bookpassenger);
			}
		}
		Map<String,String> onwardRph = new HashMap<String,String>();
		
		// Holds one key per requested onward leg, used below to split reply segments into onward
		// and return lists.
		for(int i=0; i<flightBookReqData.getOnwardFlightOption().getFlightlegs().size(); i++){
		    String key = flightBookReqData.getOnwardFlightOption().getFlightlegs().get(i).getOrigin()+flightBookReqData.getOnwardFlightOption().getFlightlegs().get(i).getDestination()+flightBookReqData.getOnwardFlightOption().getFlightlegs().get(i).getDepDate()+"T"+flightBookReqData.getOnwardFlightOption().getFlightlegs().get(i).getDepTime();
			onwardRph.put(key, "Onw");
		}
		CallLog.info(LOG_NO,className+"onwardRph rph===" +onwardRph);
		FlightLegs flightLegs = null;
		for (int i = 0; i < originDestinationOptionEleList.size(); i++) {
			Element flightSegmentEle = originDestinationOptionEleList.get(i);
			List<Element> flightSegmentEleList = flightSegmentEle.getChildren("FlightSegment",namespaceAir);
			for (int k = 0; k < flightSegmentEleList.size(); k++) {
				flightLegs = new FlightLegs();
				Element flightSegmentsEle = flightSegmentEleList.get(k);
				flightLegs.setArrDate(flightSegmentsEle.getAttributeValue("ArrivalDateTime"));
				flightLegs.setFlightNumber(flightSegmentsEle.getAttributeValue("FlightNumber"));
				flightLegs.setDepDate(flightSegmentsEle.getAttributeValue("DepartureDateTime"));
				flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));
				List departureAirportList = flightSegmentsEle.getChildren("DepartureAirport",namespaceAir);
				List arrivalAirportList = flightSegmentsEle.getChildren("ArrivalAirport",namespaceAir);
				String comment = flightSegmentsEle.getChildText("Comment",namespaceAir);
				for (int n = 0; n < departureAirportList.size(); n++) {
					Element departureAirportListEle = (Element)departureAirportList.get(n);
					flightLegs.setDepTerminal(departureAirportListEle.getAttributeValue("Terminal"));
					flightLegs.setOrigin(departureAirportListEle.getAttributeValue("LocationCode"));
				}
				for (int n = 0; n < arrivalAirportList.size(); n++) {
					Element arrivalAirportListEle = (Element)arrivalAirportList.get(n);
					flightLegs.setArrTerminal(arrivalAirportListEle.getAttributeValue("Terminal"));
					flightLegs.setDestination(arrivalAirportListEle.getAttributeValue("LocationCode"));
				}
				// Both sides of the match end with the departure date-time. The request side joins
				// date, "T" and time, e.g. "SHJ"+"CMB"+"2024-05-01"+"T"+"10:30", so the reply's
				// DepartureDateTime must carry the same text exactly.
				String key = flightLegs.getOrigin()+flightLegs.getDestination()+flightLegs.getDepDate();
				CallLog.info(LOG_NO,"key:"+key);
				
				// Any segment whose key is not among the requested onward legs is treated as a
				// return leg, so a format mismatch moves onward legs into the return list.
				if(onwardRph.containsKey(key)){
					legDetailsOnw.add(flightLegs);
				}else{
					legDetailsRet.add(flightLegs);
				}
			}
		}
		// The total fare covers the whole itinerary and is stored only on the onward booking.
		onwardFlightBooking.setTotalAmount(Double.parseDouble(totalAmount));
		onwardFlightBooking.setAirlinePNR(bookingReferenceIDEle.getAttributeValue("ID"));
		onwardFlightBooking.setLegDetails(legDetailsOnw);
		onwardFlightBooking.setPassengerList(bookpassengerlist);
		
		// Return leg details are filled only for a round trip; otherwise the return booking stays
		// empty. Both directions share one PNR and the same passenger list instance.
		if(flightBookReqData.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
			returnFlightBooking.setAirlinePNR(bookingReferenceIDEle.getAttributeValue("ID"));
			returnFlightBooking.setLegDetails(legDetailsRet);
			returnFlightBooking.setPassengerList(bookpassengerlist);
		}
		
		if(ticketing!=null){
			if((ticketing.getAttributeValue("TicketingStatus")!=null)&&(!(ticketing.getAttributeValue("TicketingStatus").isEmpty()))){
				// Only the exact text "3" marks the booking as ticketed here. Any other status
				// leaves the flags as they are for the PNR check below.
				if (ticketing.getAttributeValue("TicketingStatus").equals("3")) {
					flightBookingResponseBean.setBookingDone(true);
					flightBookingResponseBean.setTicketingDone(true);
				}
			}
		}
		// onwardFlightBooking is created at declaration and never reassigned, so this check always
		// passes and only the PNR test decides. A non-empty booking ID sets both booking and
		// ticketing done, whatever TicketingStatus says.
		if(onwardFlightBooking!=null){
			if((onwardFlightBooking.getAirlinePNR()!=null)&&(!(onwardFlightBooking.getAirlinePNR().isEmpty()))){
				flightBookingResponseBean.setBookingDone(true);
				flightBookingResponseBean.setTicketingDone(true);
				flightBookingResponseBean.setServiceVendor("AirArbia");
			}
		}
		flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
		flightBookingResponseBean.setReturnFlightBooking(returnFlightBooking);
		
		return flightBookingResponseBean;
	}
	catch (Exception e) {
		CallLog.info(LOG_NO,className+e.getCause());
		CallLog.printStackTrace(LOG_NO, e);
	}
	
	return flightBookingResponseBean;
}

}
