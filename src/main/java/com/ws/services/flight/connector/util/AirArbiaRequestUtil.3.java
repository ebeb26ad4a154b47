package com.ws.services.flight.connector.util;

import com.ws.client.RESTCommunicator;
import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightFeesBreakup;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Builds a FlightOption from an OTA_AirPriceRS SOAP response for one multi-city itinerary. Every
 * fare amount is multiplied by a caller-supplied rate.
 */
public class AirArbiaRequestUtil {
	public String className = "[AirArbiaRequestUtil]";

	/**
	 * Sends a multi-city price request and parses the OTA_AirPriceRS response
	 * into a flight option with its segments, legs and fare.
	 */
	public FlightOption parseFlightOptionOfMuticity1(String priceRequestXml, HashMap<String, String> airArabiaCredentials, String jSessionId, List<FlightSearchRequestBean> flightSearchRequestList, Map durationMap, String agencyCurrency, double currencyRate) {
		CallLog.info(9,className+"==next price call==priceRequestXml111111==== "+priceRequestXml);
		CallLog.logXml(9, "AirPriceRQ", priceRequestXml, "");
		String supplierCurrency = airArabiaCredentials.get("currency");
		RESTCommunicator restCommunicator = new RESTCommunicator();
		// The session id is stored on the REST communicator and also on the option details, so
		// later calls can reuse it.
		restCommunicator.setjSessionId(jSessionId);
		long startTime = System.currentTimeMillis();
		String priceResponseXml = "";
		// Any failure in the SOAP call leaves the response as the empty string. parseXML then
		// receives "" and the rest of the method depends on what it returns.
		try {
			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
			priceResponseXml = soapCommunicator.invokeHTTPWebService3(airArabiaCredentials.get("request_url"),"getPrice",priceRequestXml);
		} catch (Exception e) {

		}
		long endTime = System.currentTimeMillis();
		long timeTaken = endTime - startTime;
		CallLog.info(100,"[AirArabia][PriseItinerary][Multicity]Service>>" + timeTaken);
		// totalFair is declared outside every loop and is never reset. It therefore sums TotalFare
		// across all breakdowns and all priced itineraries in the response, not just the current
		// one.
		double totalFair = 0;
		CallLog.info(9,className+"==111111111111=priceResponseXml====>"+priceResponseXml);
		CallLog.logXml(9, "AirPriceRS", priceResponseXml, "");
		FlightSearchRequestBean flightSearchRequestBean = null;
		List destinationList = new ArrayList();
		// Destinations are collected in request order, and segment matching below follows that
		// same order.
		for(int i=0;i<flightSearchRequestList.size();i++){
			destinationList.add(flightSearchRequestList.get(i).getDestination());
		}
		CallLog.info(9,className+"==111111111111=destinationList====>"+destinationList);
		CallLog.info(9,className+"==111111111111=priceResponseXml====>"+priceResponseXml);
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		Document airArbiaFairDocument = ParamMappingUtil.parseXML(priceResponseXml);
		Element rootFairEle = airArbiaFairDocument.getRootElement();
		Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		// The Body element is looked up in the root element's own namespace, so the envelope
		// namespace declared above is not used for matching.
		Element subElePrice =rootFairEle.getChild("Body",rootFairEle.getNamespace()) ;
		subElePrice=subElePrice.getChild("OTA_AirPriceRS", ns4);

		airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
		airAirarabiaFlightOptionDetails.setTransactionIdentifier(subElePrice.getAttributeValue("TransactionIdentifier"));
		airAirarabiaFlightOptionDetails.setEchoToken(subElePrice.getAttributeValue("EchoToken"));
		airAirarabiaFlightOptionDetails.setjSessionId(jSessionId);
		FlightOption flightOption = null;

		List<Element> pricedItinerariesList = subElePrice.getChildren("PricedItineraries", ns4);
		for(int x=0; x<pricedItinerariesList.size(); x++){

			Element airItineraryEle = pricedItinerariesList.get(x);
			CallLog.info(9,className+"222222222222===airItineraryEle===>"+airItineraryEle);
			List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary", ns4);

			// A fresh option is created per PricedItineraries element, but only the last one is
			// returned. The return value is null when the response has none.
			flightOption = new FlightOption();
			flightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
			flightOption.setServiceVendor("AirArbia");

			for(int i=0; i<pricedItineraryList.size(); i++){

				Element peiceIteneryEle = pricedItineraryList.get(i);
				Element airIteneryEle = peiceIteneryEle.getChild("AirItinerary", ns4);
				Element airItineraryPricingInfoEle = peiceIteneryEle.getChild("AirItineraryPricingInfo", ns4);
				Element originDestinationOptionsEle = airIteneryEle.getChild("OriginDestinationOptions", ns4);
				List<Element> originDestinationOptionList = originDestinationOptionsEle.getChildren("OriginDestinationOption", ns4);		
				List<Element> itinTotalFaresList = airItineraryPricingInfoEle.getChildren("ItinTotalFare", ns4);
				List<Element> ptcFareBreakDownsList = airItineraryPricingInfoEle.getChildren("PTC_FareBreakdowns", ns4);

				CallLog.info(9,className+"333333333originDestinationOptionList size===>"+originDestinationOptionList.size());
				List<FlightLegs> flightLegList = null;
				FlightLegs flightLeg = null;
				// Legs are grouped per requested destination, so the destinations from the request
				// list decide how many segments can form.
				List<String> ruphList = new ArrayList<String>();
				List<OptionSegmentBean> segmentListInfo = new ArrayList<OptionSegmentBean>();
				OptionSegmentBean eachOptionSegment = null;
				// Legs are grouped into one segment per requested destination, continuing after the last matched leg
				int loop = -1;
				for(int d=0; d<destinationList.size(); d++){
					flightLegList = new ArrayList<FlightLegs>();
					// Each destination resumes scanning just after the leg that closed the
					// previous segment. Legs before a match accumulate into the current segment.
					// If no leg arrives at a destination, its legs are dropped, and every later
					// destination finds nothing left to scan.
					for(int j=loop+1; j<originDestinationOptionList.size(); j++){

						eachOptionSegment = new OptionSegmentBean();
						flightLeg = new FlightLegs();
						// ArrivalDateTime and DepartureDateTime must contain a "T". The part
						// before it becomes the date and the part after it the time.
						flightLeg.setArrDate(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getAttributeValue("ArrivalDateTime").split("T")[0]);
						flightLeg.setArrTime(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getAttributeValue("ArrivalDateTime").split("T")[1]);
						flightLeg.setDepDate(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getAttributeValue("DepartureDateTime").split("T")[0]);
						flightLeg.setDepTime(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getAttributeValue("DepartureDateTime").split("T")[1]);
						flightLeg.setRph(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getAttributeValue("RPH"));
						// Keeps only the text after "G9", so a value like "G9123" yields "123". A
						// number without "G9" throws ArrayIndexOutOfBoundsException.
						flightLeg.setFlightNumber(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getAttributeValue("FlightNumber").split("G9")[1]);
						flightLeg.setDestination(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getChild("ArrivalAirport", ns4).getAttributeValue("LocationCode"));
						flightLeg.setOrigin(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getChild("DepartureAirport", ns4).getAttributeValue("LocationCode"));
						flightLeg.setDepTerminal(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getChild("DepartureAirport", ns4).getAttributeValue("Terminal"));
						flightLeg.setArrTerminal(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getChild("ArrivalAirport", ns4).getAttributeValue("Terminal"));
						flightLeg.setCarrierName("AirArabia");//hard coded for air arbia
						flightLeg.setCarrier("G9");//hard coded for air arbia
						String key = flightLeg.getOrigin()+"-"+flightLeg.getDestination()+"-"+flightLeg.getFlightNumber();
						// The duration lookup key is origin-destination-flight number, built from
						// the number after the "G9" split. durationMap must hold an entry for
						// every priced leg, otherwise allVar is null and the parse stops.
						Map allVar = (Map) durationMap.get(key);
						flightLeg.setJourneyDuration((String) allVar.get("duration"));

						flightLegList.add(flightLeg);

						// A segment closes on the first leg whose arrival code matches the
						// requested destination, ignoring case. Stops are counted as legs minus
						// one, so a direct flight has 0 stops and two legs have 1.
						if(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getChild("ArrivalAirport", ns4).getAttributeValue("LocationCode").equalsIgnoreCase(destinationList.get(d).toString())){
							CallLog.info(9,className+destinationList.get(d).toString()+"     "+j+"     flightLegList in===>"+flightLegList.size());
							eachOptionSegment.setDestination(flightLegList.get(flightLegList.size()-1).getDestination());
							eachOptionSegment.setOrigin(flightLegList.get(0).getOrigin());
							eachOptionSegment.setNoOfTotalStops(flightLegList.size()-1);
							eachOptionSegment.setFlightlegs(flightLegList);
							segmentListInfo.add(eachOptionSegment);
							loop = j;
							break;
						}
					}
				}
				flightOption.setOptionSegmentBean(segmentListInfo);
				FlightFare flightFare = null;
				// A new FlightFare is built for each PTC_FareBreakdowns element. Only the last one
				// survives into the option, and it stays null when there are none.
				for(int j=0; j<ptcFareBreakDownsList.size(); j++){
					List<FlightTaxBreakup> adultPaxTaxBreakup = null;
					List<FlightFeesBreakup> adultPaxFeeBreakup = null;
					List<FlightTaxBreakup> childPaxTaxBreakup = null;
					List<FlightFeesBreakup> childPaxFeeBreakup = null;
					List<FlightTaxBreakup> infantPaxTaxBreakup = null;
					List<FlightFeesBreakup> infantPaxFeeBreakup = null;
					flightFare = new FlightFare();
					// Cabin and baggage are fixed values here rather than read from the response.
					flightFare.setCabinClass("ECONOMY");

					flightFare.setAdultAllowedCheckinBaggage("No Baggage");
					flightFare.setChildAllowedCheckinBaggage("No Baggage");
					flightFare.setInfantAllowedCheckinBaggage("No Baggage");

					List<Element> ptcFareBreakdownList = ptcFareBreakDownsList.get(j).getChildren("PTC_FareBreakdown",ns4);
					double totalBaseFair = 0;
					String currencyCode = "";
					for(int k=0; k<ptcFareBreakdownList.size(); k++){
						Element ptcFareBreakEle = ptcFareBreakdownList.get(k);
						// The per-type tax and fee lists are created only when this code is ADT,
						// CHD or INF. Any other code leaves its lists null, and the adds below are
						// skipped because they use the same checks.
						if("ADT".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
							adultPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
							adultPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
						}
						if("CHD".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
							childPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
							childPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
						}
						if("INF".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
							infantPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
							infantPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
						}
						String serviceVendor = ptcFareBreakEle.getAttributeValue("PricingSource");
						String PassengerTypeQuantityCode = ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code");
						String PassengerTypeQuantityQuantity = ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Quantity");
						Element passengerFareEle = ptcFareBreakEle.getChild("PassengerFare",ns4);
						String travellerRefNumber = ptcFareBreakEle.getChild("TravelerRefNumber",ns4).getAttributeValue("RPH");
						String baseFairAmount = passengerFareEle.getChild("BaseFare", ns4).getAttributeValue("Amount");
						passengerFareEle.getChild("BaseFare", ns4).getAttributeValue("CurrencyCode");

						List<Element> taxList = passengerFareEle.getChild("Taxes",ns4).getChildren("Tax",ns4);
						// The base fare covers all passengers of this type: amount times Quantity.
						// For example, 250.0 with Quantity 2 adds 500.0. TotalFare is added as
						// given, with no multiplication.
						double  totalPaxFair = Double.parseDouble(passengerFareEle.getChild("BaseFare", ns4).getAttributeValue("Amount")) * Double.parseDouble(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Quantity"));
						totalBaseFair = totalBaseFair + totalPaxFair;
						FlightTaxBreakup flightTaxBreakup= null;
						for(int l=0; l<taxList.size(); l++){
							flightTaxBreakup = new FlightTaxBreakup();
							flightTaxBreakup.setTaxAmount(Double.parseDouble(taxList.get(l).getAttributeValue("Amount")));
							flightTaxBreakup.setTaxCode(taxList.get(l).getAttributeValue("TaxCode"));
							flightTaxBreakup.setTaxDesc(taxList.get(l).getAttributeValue("TaxName"));
							if("ADT".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
								adultPaxTaxBreakup.add(flightTaxBreakup);
							}
							if("CHD".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
								childPaxTaxBreakup.add(flightTaxBreakup);
							}
							if("INF".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
								infantPaxTaxBreakup.add(flightTaxBreakup);
							}
						}

						List<Element> feeList = passengerFareEle.getChild("Fees",ns4).getChildren("Fee",ns4);
						FlightFeesBreakup flightFeeBreakup = null;
						for(int l=0; l<feeList.size(); l++){
							flightFeeBreakup = new FlightFeesBreakup();
							flightFeeBreakup.setFeesAmount(Double.parseDouble(feeList.get(l).getAttributeValue("Amount")));
							flightFeeBreakup.setFeesCode(feeList.get(l).getAttributeValue("FeeCode"));
							flightFeeBreakup.setFeesDesc(feeList.get(l).getAttributeValue("FeeName"));
							if("ADT".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
								adultPaxFeeBreakup.add(flightFeeBreakup);
							}
							if("CHD".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
								childPaxFeeBreakup.add(flightFeeBreakup);
							}
							if("INF".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
								infantPaxFeeBreakup.add(flightFeeBreakup);
							}
						}
						totalFair = totalFair + Double.parseDouble(passengerFareEle.getChild("TotalFare",ns4).getAttributeValue("Amount"));
					}
					// Amounts are converted by plain multiplication. A base of 500.0 at rate 0.27
					// gives 135.0 in the agency currency.
					flightFare.setTotalBaseFare(totalBaseFair*currencyRate);
					flightFare.setTotalNet(totalFair*currencyRate);
					// Only the amounts set above are in agencyCurrency; supplierCurrency is kept
					// separately on the option.
					flightFare.setCurrency(agencyCurrency);//fare amounts are converted to the agency currency
				}

				flightOption.setSupplierCurrency(supplierCurrency);
				flightOption.setFlightFare(flightFare);
				// setTotalFare takes the unconverted supplier-currency sum, unlike the converted
				// totals stored in flightFare.
				flightOption.setTotalFare(totalFair);
				flightOption.setMarketingCarrier("G9");
				flightOption.setSearchPCCId(airArabiaCredentials.get("PccID"));
			}
		}
		return flightOption;
	}
}
