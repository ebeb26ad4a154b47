package com.ws.services.flight.connector.util;

import com.ws.client.RESTCommunicator;
import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightFeesBreakup;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.util.CallLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Turns an Air Arabia OTA pricing reply into the common FlightOption model. Each call creates its
 * own RESTCommunicator, so nothing is shared between calls apart from the className tag.
 */
public class AirArbiaRequestUtil {

	public String className = "[AirArbiaRequestUtil]";
	
	/**
	 * Posts pricingXml to the "request_url" entry of serviceProperties under the given session id,
	 * then parses the SOAP reply. Returns null when the reply holds no PricedItineraries or
	 * PricedItinerary elements. A missing Body, OTA_AirPriceRS, AirItinerary or other element read
	 * below ends in a NullPointerException rather than a null result.
	 */
	public FlightOption parseFlightOptionOfMuticity(String pricingXml, HashMap<String, String> serviceProperties,String jSessionId ) {
		RESTCommunicator restCommunicator = new RESTCommunicator();
		restCommunicator.setjSessionId(jSessionId);
		// The session id is set on the communicator before the call and is also stored on the
		// option details, so later requests can reuse the same session.
		String airarabiaFairRes1 = restCommunicator.handleRequestHttp(serviceProperties.get("request_url"),
				pricingXml);
		CallLog.info(9,className + "==111111111111=priceResponseXml====>"+airarabiaFairRes1);
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		FlightLegs flightLeg = null;

		Document airArbiaFairDocument = ParamMappingUtil.parseXML(airarabiaFairRes1);
		Element rootFairEle = airArbiaFairDocument.getRootElement();
		Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace otaNamespace = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		// Body is looked up in the root element's own namespace, so any envelope prefix works. The
		// OTA payload must use the OTA 2003/05 namespace.
		Element subElePrice = rootFairEle.getChild("Body", rootFairEle.getNamespace());
		subElePrice = subElePrice.getChild("OTA_AirPriceRS", otaNamespace);
		airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
		airAirarabiaFlightOptionDetails.setTransactionIdentifier(subElePrice.getAttributeValue("TransactionIdentifier"));
		airAirarabiaFlightOptionDetails.setEchoToken(subElePrice.getAttributeValue("EchoToken"));
		airAirarabiaFlightOptionDetails.setjSessionId(jSessionId);
		
		// A fresh option is built for each PricedItineraries element, and only the last one is
		// returned.
		FlightOption flightOption = null;
		
		List<Element> pricedItinerariesList = subElePrice.getChildren("PricedItineraries", otaNamespace);
		for (int x = 0; x < pricedItinerariesList.size(); x++) {
			Element airItineraryEle = pricedItinerariesList.get(x);
			CallLog.info(9, className + "222222222222===airItineraryEle===>" + airItineraryEle);
			List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary", otaNamespace);
			// All options share the single details object built above.
			flightOption = new FlightOption();
			flightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
			flightOption.setServiceVendor("AirArabia");
			
			// Legs and fare are replaced on each pass, so the last PricedItinerary in a group
			// decides the result.
			for (int i = 0; i < pricedItineraryList.size(); i++) {
				Element peiceIteneryEle = pricedItineraryList.get(i);
				Element airIteneryEle = peiceIteneryEle.getChild("AirItinerary", otaNamespace);
				Element airItineraryPricingInfoEle = peiceIteneryEle.getChild("AirItineraryPricingInfo", otaNamespace);
				Element originDestinationOptionsEle = airIteneryEle.getChild("OriginDestinationOptions", otaNamespace);
				List<Element> originDestinationOptionList = originDestinationOptionsEle.getChildren("OriginDestinationOption", otaNamespace);
				airItineraryPricingInfoEle.getChildren("ItinTotalFare", otaNamespace);
				List<Element> ptcFareBreakDownsList = airItineraryPricingInfoEle.getChildren("PTC_FareBreakdowns", otaNamespace);

				CallLog.info(9, className + "333333333originDestinationOptionList size===>"+ originDestinationOptionList.size());
				List<FlightLegs> flightLegList = new ArrayList<FlightLegs>();
				// Each OriginDestinationOption gives one leg, taken from its first FlightSegment
				// child.
				for (int j = 0; j < originDestinationOptionList.size(); j++) {
					flightLeg = new FlightLegs();

					// DateTime values are split on "T" into a date part and a time part. A value
					// without "T" throws ArrayIndexOutOfBoundsException on the time part.
					flightLeg.setArrDate(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getAttributeValue("ArrivalDateTime").split("T")[0]);
					flightLeg.setArrTime(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getAttributeValue("ArrivalDateTime").split("T")[1]);

					flightLeg.setDepDate(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getAttributeValue("DepartureDateTime").split("T")[0]);
					flightLeg.setDepTime(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getAttributeValue("DepartureDateTime").split("T")[1]);
					flightLeg.setRph(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getAttributeValue("RPH"));
					flightLeg.setFlightNumber(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getAttributeValue("FlightNumber"));

					flightLeg.setDestination(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getChild("ArrivalAirport", otaNamespace).getAttributeValue("LocationCode"));
					flightLeg.setOrigin(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getChild("DepartureAirport", otaNamespace).getAttributeValue("LocationCode"));
					
					flightLeg.setDepTerminal(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getChild("DepartureAirport", otaNamespace).getAttributeValue("Terminal"));
					flightLeg.setArrTerminal(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getChild("ArrivalAirport", otaNamespace).getAttributeValue("Terminal"));
					
					flightLeg.setCarrierName("AirArabia");
					// The carrier name and code are fixed, whatever the segment's own marketing
					// airline says.
					flightLeg.setCarrier("G9");
					originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getAttributeValue("JourneyDuration");
					flightLegList.add(flightLeg);
				}
				flightOption.setFlightlegs(flightLegList);
				
				FlightFare flightFare = null;
				// Each PTC_FareBreakdowns group rebuilds the fare from zero, and only the last
				// group's fare reaches the option. If there are no groups, the fare stays null.
				for (int j = 0; j < ptcFareBreakDownsList.size(); j++) {
					List<FlightTaxBreakup> adultPaxTaxBreakup=null;
					List<FlightFeesBreakup> adultPaxFeeBreakup=null;
					List<FlightTaxBreakup> childPaxTaxBreakup=null;
					List<FlightFeesBreakup> childPaxFeeBreakup=null;
					List<FlightTaxBreakup> infantPaxTaxBreakup=null;
					List<FlightFeesBreakup> infantPaxFeeBreakup=null;
					
					// Cabin and baggage are fixed defaults here and are not read from the reply.
					flightFare = new FlightFare();
					flightFare.setCabinClass("ECONOMY");
					flightFare.setAdultAllowedCheckinBaggage("No Baggage");
		 			flightFare.setChildAllowedCheckinBaggage("No Baggage");
		 			flightFare.setInfantAllowedCheckinBaggage("No Baggage");
					List<Element> ptcFareBreakdownList = ptcFareBreakDownsList.get(j).getChildren("PTC_FareBreakdown", otaNamespace);
					double totalFair = 0;
					double totalBaseFair = 0;
					double totalPaxFair=0;
					String currencyCode="";
					// Each PTC_FareBreakdown stands for one passenger type (ADT, CHD or INF) with
					// a count in Quantity.
					for (int k = 0; k < ptcFareBreakdownList.size(); k++) {
						Element ptcFareBreakEle = ptcFareBreakdownList.get(k);
						// The lists for this type are created before the tax and fee loops add to
						// them. A code other than these three adds nothing.
						if("ADT".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) {
							adultPaxTaxBreakup=new ArrayList<FlightTaxBreakup>();
							adultPaxFeeBreakup=new ArrayList<FlightFeesBreakup>();}
						if("CHD".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) {
							childPaxTaxBreakup=new ArrayList<FlightTaxBreakup>();
							childPaxFeeBreakup=new ArrayList<FlightFeesBreakup>();}
						if("INF".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) {
							infantPaxTaxBreakup=new ArrayList<FlightTaxBreakup>();
							infantPaxFeeBreakup=new ArrayList<FlightFeesBreakup>();}
					
						ptcFareBreakEle.getAttributeValue("PricingSource");

						ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code");
						ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Quantity");
						
						Element passengerFareEle = ptcFareBreakEle.getChild("PassengerFare",otaNamespace);

						ptcFareBreakEle.getChild("TravelerRefNumber",otaNamespace).getAttributeValue("RPH");

						passengerFareEle.getChild("BaseFare",otaNamespace).getAttributeValue("Amount");
						passengerFareEle.getChild("BaseFare",otaNamespace).getAttributeValue("CurrencyCode");
						
						List<Element> taxList = passengerFareEle.getChild("Taxes",otaNamespace).getChildren("Tax",otaNamespace);
						// base fare per passenger times the passenger count
						totalPaxFair = Double.parseDouble((passengerFareEle.getChild("BaseFare",otaNamespace).getAttributeValue("Amount")))*Double.parseDouble(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Quantity"));
						// The base fare is scaled by the passenger count. For example, a BaseFare
						// of 100.00 with Quantity 2 adds 200.00. Amount and Quantity must be
						// numeric, or parseDouble throws.
						totalBaseFair +=totalPaxFair;
						FlightTaxBreakup flightTaxBreakup=null;
						for (int l = 0; l <  taxList.size(); l++) {
							flightTaxBreakup = new FlightTaxBreakup();
							flightTaxBreakup.setTaxAmount(Double.parseDouble(taxList.get(l).getAttributeValue("Amount")));
							flightTaxBreakup.setTaxCode(taxList.get(l).getAttributeValue("TaxCode"));
							flightTaxBreakup.setTaxDesc(taxList.get(l).getAttributeValue("TaxName"));
							if("ADT".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) 								adultPaxTaxBreakup.add(flightTaxBreakup);
							
							if("CHD".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) 								childPaxTaxBreakup.add(flightTaxBreakup);
							
							if("INF".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) 								infantPaxTaxBreakup.add(flightTaxBreakup);
						}
						
						// Fees and Taxes elements must both be present, even when they are empty.
						List<Element> feeList = passengerFareEle.getChild("Fees",otaNamespace).getChildren("Fee",otaNamespace);
						FlightFeesBreakup flightFeeBreakup=null;
						for (int l = 0; l < feeList.size(); l++) {
							flightFeeBreakup = new FlightFeesBreakup();
							flightFeeBreakup.setFeesAmount(Double.parseDouble(feeList.get(l).getAttributeValue("Amount")));
							flightFeeBreakup.setFeesCode(feeList.get(l).getAttributeValue("FeeCode"));
							flightFeeBreakup.setFeesDesc(feeList.get(l).getAttributeValue("FeeName"));
							if("ADT".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) 								adultPaxFeeBreakup.add(flightFeeBreakup);
							
							if("CHD".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) 								childPaxFeeBreakup.add(flightFeeBreakup);
							
							if("INF".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) 								infantPaxFeeBreakup.add(flightFeeBreakup);
						}
						// TotalFare Amount is added as given, without the Quantity factor used for
						// the base fare.
						totalFair += Double.parseDouble(passengerFareEle.getChild("TotalFare",otaNamespace).getAttributeValue("Amount"));
						// The currency is taken from the last breakdown, so all breakdowns are
						// assumed to share one currency. If there are no breakdowns, it stays
						// empty.
						currencyCode= passengerFareEle.getChild("TotalFare",otaNamespace).getAttributeValue("CurrencyCode");
					}
					flightFare.setTotalBaseFare(totalBaseFair);
					flightFare.setTotalNet(totalFair);
					flightFare.setCurrency(currencyCode);
				}
				flightOption.setFlightFare(flightFare);
			}
		}
		return flightOption;
	}
	
}
