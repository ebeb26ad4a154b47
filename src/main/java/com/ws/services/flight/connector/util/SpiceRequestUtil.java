package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryRequestBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.xpath.XPath;
import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Set;
import java.util.LinkedHashMap;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.spice.bookingRequired.FlightBookingRequiredRequestBean;
import com.ws.services.flight.bean.spice.recordLocator.FlightRecordLocatorRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.booking.ReturnFlightBooking;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegsStop;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.ws.services.flight.bean.flightsearch.IncludedServiesBean;
import java.util.ResourceBundle;

/**
 * Builds the SOAP request strings for logon, logout and itinerary pricing, and collects the
 * journey and fare keys needed for the pricing request.
 */
public class SpiceRequestUtil {

	String className = "[SpiceRequestUtil]";

	private static final int LOG_NO = 2;
	private static final int FILE_NO = 2;

	ParamMappingUtil paramMappingUtil = new ParamMappingUtil();

	/**
	 * Builds the logon envelope from agent_domain, agent_id and password in the credentials map;
	 * the values are inserted without escaping, and a missing key is appended as "null".
	 */
	public String getLogonRequest(Map<String, String> credentials) {
		StringBuilder xmlReq = new StringBuilder();
		xmlReq.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xmlReq.append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		xmlReq.append("<s:Header>");
		xmlReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">0</h:ContractVersion>");
		xmlReq.append("</s:Header>");
		xmlReq.append("<s:Body>");
		xmlReq.append("<LogonRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/SessionService\">");
		xmlReq.append("<logonRequestData xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Session\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
		xmlReq.append("<a:DomainCode>").append(credentials.get("agent_domain")).append("</a:DomainCode>");
		xmlReq.append("<a:AgentName>").append(credentials.get("agent_id")).append("</a:AgentName>");
		xmlReq.append("<a:Password>").append(credentials.get("password")).append("</a:Password>");
		// Location, role and terminal are sent as explicit nils.
		xmlReq.append("<a:LocationCode i:nil=\"true\"></a:LocationCode>");
		xmlReq.append("<a:RoleCode i:nil=\"true\"></a:RoleCode>");
		xmlReq.append("<a:TerminalInfo i:nil=\"true\"></a:TerminalInfo>");
		xmlReq.append("</logonRequestData>");
		xmlReq.append("</LogonRequest>");
		xmlReq.append("</s:Body>");
		xmlReq.append("</s:Envelope>");
		return xmlReq.toString();
	}

	/**
	 * The session signature goes into the SOAP header; the credentials map is not read here.
	 */
	public String getLogoutRequest(Map<String, String> credentials, String signatureS) {
		StringBuilder xmlReq = new StringBuilder();
		xmlReq.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xmlReq.append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		xmlReq.append("<s:Header>");
		xmlReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">0</h:ContractVersion>");
		xmlReq.append("<h:Signature xmlns:h=\"http://schemas.navitaire.com/WebServices\">").append(signatureS)
				.append("</h:Signature>");
		xmlReq.append("</s:Header>");
		xmlReq.append("<s:Body>");
		xmlReq.append("<LogoutRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/SessionService\"></LogoutRequest>");
		xmlReq.append("</s:Body>");
		xmlReq.append("</s:Envelope>");
		return xmlReq.toString();
	}

	/*
	 * Collects, for every journey whose sell key has no '^', the flight details of its first segment
	 * and its first fare sell key. The list is stored under "itinearyRequestList" and is used to build
	 * the infant SSR part of the price itinerary request.
	 */
	public Map getKeyAndItinearyReqMap(List<Element> journeyList) {
		Map keyAndItinearyReqMap = new HashMap();
		List<FlightPriceItineraryRequestBean> itinearyReqListInfantWise = new ArrayList<FlightPriceItineraryRequestBean>();
		List<FlightPriceItineraryRequestBean> itinearyRequestList = new ArrayList<FlightPriceItineraryRequestBean>();
		for (int i = 0; i < journeyList.size(); i++) {
			Element journeyElement = journeyList.get(i);
			String journeySellKey = journeyElement.getChildText("JourneySellKey");
			// Journeys with '^' in the sell key are skipped, matching the filter in
			// getItineraryTaxDataNew.
			if (!journeySellKey.contains("^")) {
				// A journey without a Segments child throws here; only an empty Segment list is
				// handled.
				Element segmentElement = journeyElement.getChild("Segments");
				List<Element> segmentList = segmentElement.getChildren("Segment");
				if (segmentList != null && !segmentList.isEmpty()) {
					// Only the first segment of the journey is used
					Element segmentEle = segmentList.get(0);
					Element fareElement = segmentEle.getChild("Fares");
					List<Element> fareElementList = fareElement.getChildren("Fare");
					// Stays empty when the segment has no Fare, and the bean is still added with
					// an empty fare key.
					String fareSellKey = "";
					if (fareElementList != null && !fareElementList.isEmpty()) {
						Element fareChildElement = fareElementList.get(0);
						// Unlike getItineraryTaxDataNew, this takes the first fare without
						// filtering out the HO product class.
						fareSellKey = fareChildElement.getChild("FareSellKey").getText();
					}
					String departureStation = segmentEle.getChildText("DepartureStation");
					String departureTime = segmentEle.getChildText("STD");
					String arrivalStation = segmentEle.getChildText("ArrivalStation");
					// Assumes every segment has a FlightDesignator; a missing one throws.
					String flightNo = segmentEle.getChild("FlightDesignator").getChildText("FlightNumber");
					FlightPriceItineraryRequestBean priceItineraryRequestBean = new FlightPriceItineraryRequestBean();
					priceItineraryRequestBean.setDepartureStation(departureStation);
					priceItineraryRequestBean.setDepartureTime(departureTime);
					priceItineraryRequestBean.setArrivalStation(arrivalStation);
					priceItineraryRequestBean.setFlightNo(flightNo);
					priceItineraryRequestBean.setFareSellKey(fareSellKey);
					priceItineraryRequestBean.setJourneySellKey(journeySellKey);
					itinearyRequestList.add(priceItineraryRequestBean);
				}
			}
		}
		keyAndItinearyReqMap.put("itinearyRequestList", itinearyRequestList);
		return keyAndItinearyReqMap;
	}

	/*
	 * Reads the journey sell keys and fare sell keys from the availability response and builds
	 * the price itinerary request from them. Returns an empty string when no keys were found.
	 */
	public String getItineraryTaxDataNew(Map<String, String> credentials, String signatureS,
			FlightSearchRequestBean flightSearchRequestBean, Document indigoSearchRespDocument) {

		// This local name shadows the class field; log lines using className print the method
		// name, while this.className prints the class tag.
		String className = "getItineraryTaxDataNew";
		Map<Integer, String> journeySellKeyList = new HashMap<Integer, String>();
		Map<Integer, String> fareSellKeyList = new HashMap<Integer, String>();
		List<FlightPriceItineraryRequestBean> itinearyRequestList = null;
		try {

			JXPathContext root = JXPathContext.newContext(indigoSearchRespDocument);
			Iterator journeySellKeyIterator = root
					.iteratePointers("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey/JourneySellKey");
			String expression = "/Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey";
			// The created XPath instance is not kept; the journeys are selected through JXPath
			// below.
			XPath.newInstance(expression);
			List<Element> journeyList = root
					.selectNodes("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey");

			CallLog.info(LOG_NO, this.className + " Journey Size = " + journeyList.size());
			Map keyAndItinearyReqMap;
			// The SSR list is only built when infants are requested; it stays null otherwise, and
			// the SSR loop below runs only under the same condition.
			if (flightSearchRequestBean.getNoOfInfants() > 0) {
				keyAndItinearyReqMap = getKeyAndItinearyReqMap(journeyList);
				itinearyRequestList = (List<FlightPriceItineraryRequestBean>) keyAndItinearyReqMap
						.get("itinearyRequestList");
			}
			// Count starts at 1 and rises for every journey, including skipped '^' keys, so the
			// map keys can have gaps, e.g. 1 and 3 when the second key has a '^'.
			int count = 1;

			while (journeySellKeyIterator.hasNext()) {
				Pointer journeySellKeyP = (Pointer) journeySellKeyIterator.next();
				// getValue() of the pointer gives the text of the JourneySellKey element.
				String journeySellKey = journeySellKeyP.getValue().toString();
				// The sell key is placed inside quotes in the XPath predicate, so a key holding a
				// single quote would break the expression and land in the catch below.
				Iterator fareSellKeyIterator = root
						.iteratePointers("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey[JourneySellKey='"
								+ journeySellKey + "']/Segments/Segment/Fares/Fare[ProductClass!='HO']/FareSellKey");
				// Takes only the first non-HO fare of the journey; if none exists, next() throws,
				// the catch below ends the loop, and only the keys gathered before that journey
				// are sent.
				Pointer fareSellKeyP = (Pointer) fareSellKeyIterator.next();
				String fareSellKey = fareSellKeyP.getValue().toString();
				// Journeys whose sell key contains '^' are logged and left out of the request;
				// getKeyAndItinearyReqMap applies the same rule, so the infant SSR list covers the
				// same journeys.
				if (journeySellKey.contains("^")) {
					CallLog.error(LOG_NO, className + ">>journeySellKey:" + journeySellKey);
				} else {
					journeySellKeyList.put(count, journeySellKey);
					fareSellKeyList.put(count, fareSellKey);
				}
				count++;
			}
		} catch (Exception e) {
			CallLog.error(LOG_NO, className + ">>Exception inside parseMasterPricerAvailabiltyResponse in setting:" + e);
		}
		CallLog.error(LOG_NO, className + ">>journeySellKeyList>>" + journeySellKeyList);
		CallLog.error(LOG_NO, className + ">>fareSellKeyList>>" + fareSellKeyList);
		StringBuilder priceIternaryXMLReq = new StringBuilder("");
		// With no keys collected the method returns an empty string rather than a partial
		// envelope.
		if (!journeySellKeyList.isEmpty() && !fareSellKeyList.isEmpty()) {
			priceIternaryXMLReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			priceIternaryXMLReq.append("<s:Header>");
			priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
			priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signatureS).append("</h:Signature>");
			priceIternaryXMLReq.append("</s:Header>");
			priceIternaryXMLReq.append("<s:Body>");
			priceIternaryXMLReq
					.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			priceIternaryXMLReq
					.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			priceIternaryXMLReq.append("<a:PriceItineraryBy>");
			priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");

			// A non-empty promo code adds a TypeOfSale with the escaped code and fare type F;
			// otherwise TypeOfSale is sent as nil. The same block is written again inside
			// SellByKeyRequest below.
			if (flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")) {
				priceIternaryXMLReq.append("<a:TypeOfSale>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
				// The promo code comes from the search request, so it is escaped before being put
				// into the XML.
				priceIternaryXMLReq.append("<a:PromotionCode>" + escapeXml(flightSearchRequestBean.getPromocode()) + "</a:PromotionCode>");
				priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				priceIternaryXMLReq.append("<b:string>F</b:string>");
				priceIternaryXMLReq.append("</a:FareTypes>");

			} else {
				// The nil element is left open here so the shared closing tag below closes both
				// branches.
				priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
			}
			priceIternaryXMLReq.append("</a:TypeOfSale>");
			if (flightSearchRequestBean.getNoOfInfants() > 0) {
				priceIternaryXMLReq.append("<a:SSRRequest>");
				priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
				// One INFT SSR is written per kept journey, always for passenger number 0,
				// whatever the infant count; only the first segment of each journey is covered.
				for (FlightPriceItineraryRequestBean priceIteReq : itinearyRequestList) {
					priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
					priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
					// The carrier code is fixed to SG for every SSR segment.
					priceIternaryXMLReq.append("<b:CarrierCode>SG</b:CarrierCode>");
					priceIternaryXMLReq.append("<b:FlightNumber>").append(priceIteReq.getFlightNo()).append("</b:FlightNumber>");
					priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
					priceIternaryXMLReq.append("</a:FlightDesignator>");
					priceIternaryXMLReq.append("<a:STD>").append(priceIteReq.getDepartureTime()).append("</a:STD>");
					priceIternaryXMLReq.append("<a:DepartureStation>").append(priceIteReq.getDepartureStation()).append("</a:DepartureStation>");
					priceIternaryXMLReq.append("<a:ArrivalStation>").append(priceIteReq.getArrivalStation()).append("</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:PaxSSRs>");
					priceIternaryXMLReq.append("<a:PaxSSR>");
					priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
					priceIternaryXMLReq.append("<a:ArrivalStation>").append(priceIteReq.getArrivalStation()).append("</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:DepartureStation>").append(priceIteReq.getDepartureStation()).append("</a:DepartureStation>");
					priceIternaryXMLReq.append("<a:PassengerNumber>0</a:PassengerNumber>");
					priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
					priceIternaryXMLReq.append("<a:SSRNumber>0</a:SSRNumber>");
					priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
					priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
					priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
					priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
					priceIternaryXMLReq.append("</a:PaxSSR>");
					priceIternaryXMLReq.append("</a:PaxSSRs>");
					priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
				}
				priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
				priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
				priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
				priceIternaryXMLReq.append("</a:SSRRequest>");
			} else {
				priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
			}
			priceIternaryXMLReq.append("<a:SellByKeyRequest>");
			priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			priceIternaryXMLReq.append("<a:JourneySellKeys>");
			// Entries come from a HashMap, so the order of SellKeyList elements is not guaranteed
			// to follow the journey order; each journey key is paired with the fare key stored
			// under the same count.
			Iterator itr = journeySellKeyList.entrySet().iterator();
			Map.Entry pair;
			while (itr.hasNext()) {
				pair = (Map.Entry) itr.next();
				priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(journeySellKeyList.get(pair.getKey()))
						.append("</a:JourneySellKey>");
				priceIternaryXMLReq.append("<a:FareSellKey>").append(fareSellKeyList.get(pair.getKey())).append("</a:FareSellKey>");
				priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
				priceIternaryXMLReq.append("</a:SellKeyList>");
			}
			priceIternaryXMLReq.append("</a:JourneySellKeys>");
			// The outer PaxPriceType wraps one inner PaxPriceType per adult and then per child;
			// infants get no entry here.
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			for (int i = 0; i < flightSearchRequestBean.getNoOfAdults(); i++) {
				priceIternaryXMLReq.append("<a:PaxPriceType>");
				priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
				priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
				priceIternaryXMLReq.append("</a:PaxPriceType>");

			}
			for (int i = 0; i < flightSearchRequestBean.getNoOfChilds(); i++) {

				priceIternaryXMLReq.append("<a:PaxPriceType>");
				priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
				priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
				priceIternaryXMLReq.append("</a:PaxPriceType>");

			}
			priceIternaryXMLReq.append("</a:PaxPriceType>");

			// Currency, organisation and domain come straight from the credentials map and are
			// appended as they are.
			priceIternaryXMLReq.append("<a:CurrencyCode>").append(credentials.get("supplierCurrency")).append("</a:CurrencyCode>");
			priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			priceIternaryXMLReq.append("<b:State>New</b:State>");
			priceIternaryXMLReq.append("<b:OrganizationCode>").append(credentials.get("org_code")).append("</b:OrganizationCode>");
			priceIternaryXMLReq.append("<b:DomainCode>").append(credentials.get("agent_domain")).append("</b:DomainCode>");
			priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
			priceIternaryXMLReq.append("</a:SourcePOS>");
			// PaxCount is adults plus children only, e.g. 2 adults and 1 child give 3; infants are
			// not counted.
			priceIternaryXMLReq.append("<a:PaxCount>")
					.append((flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds())).append("</a:PaxCount>");

			if (flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")) {
				priceIternaryXMLReq.append("<a:TypeOfSale>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
				priceIternaryXMLReq.append("<a:PromotionCode>" + escapeXml(flightSearchRequestBean.getPromocode()) + "</a:PromotionCode>");
				priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				priceIternaryXMLReq.append("<b:string>F</b:string>");
				priceIternaryXMLReq.append("</a:FareTypes>");

			} else {
				// Left open so the closing tag after the if/else closes it in both branches.
				priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
			}
			priceIternaryXMLReq.append("</a:TypeOfSale>");
			priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
			priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
			priceIternaryXMLReq
					.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			priceIternaryXMLReq.append("</a:SourceBookingPOS>");
			priceIternaryXMLReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
			priceIternaryXMLReq.append("</a:SellByKeyRequest>");
			priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
			priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
			priceIternaryXMLReq.append("</ItineraryPriceRequest>");
			priceIternaryXMLReq.append("</PriceItineraryRequest>");
			priceIternaryXMLReq.append("</s:Body></s:Envelope>");
		}
		return priceIternaryXMLReq.toString();
	}

	/**
	 * Replaces the five XML special characters with entity references, e.g. "A&B" becomes
	 * "A&amp;B"; a null value throws.
	 */
	private static String escapeXml(String value) {
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&apos;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}


	
	/**
	 * Builds a SOAP price-itinerary request from the availability response, pairing each journey
	 * sell key with its HO fare sell key. The signature, credentials and passenger counts are
	 * copied into the envelope.
	 */
	public String getItineraryTaxDataNewHB(Map<String,String> credentials, String signatureS,FlightSearchRequestBean flightSearchRequestBean,Document spiceSearchRespDocument) {
		List journeySellKeyList = new ArrayList<>();
		List fareSellKeyList = new ArrayList<>();
		List<FlightPriceItineraryRequestBean> itinearyRequestList = null;
		try {
			JXPathContext root = JXPathContext.newContext(spiceSearchRespDocument);
			Iterator journeySellKeyIterator = root.iteratePointers("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey/JourneySellKey");
			String expression = "/Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey";
			XPath.newInstance(expression);
			
			List<Element> journeyList = root.selectNodes("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey");
			// The journey count is logged for tracing only. The keys themselves are read through
			// the pointer iterator above.
			CallLog.info(LOG_NO, new StringBuilder(String.valueOf(className)).append(" Journey Size = ").append(journeyList.size()).toString());
			// The itinerary beans are read only when infants are present. The SSR block below
			// iterates this list under the same condition, so the two checks must stay in step.
			if(flightSearchRequestBean.getNoOfInfants() > 0) {
				Map keyAndItinearyReqMap = getKeyAndItinearyReqMap(journeyList);
				itinearyRequestList = (List<FlightPriceItineraryRequestBean>)keyAndItinearyReqMap.get("itinearyRequestList");
			}
			int count = 1;
			while (journeySellKeyIterator.hasNext()) {
				Pointer journeySellKeyP = (Pointer) journeySellKeyIterator.next();


				String journeySellKey = journeySellKeyP.getValue().toString();

				// The journey key is placed inside a single-quoted XPath literal, so the fare
				// lookup is limited to the Journey whose JourneySellKey matches exactly.
				Iterator fareSellKeyIterator = root
						.iteratePointers(new StringBuilder("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey[JourneySellKey='")
								.append(journeySellKey).append("']/Segments/Segment/Fares/Fare[ProductClass='HO']/FareSellKey").toString());
				// Only the first HO fare of the journey is used. If a journey has no HO fare,
				// next() throws, the catch below ends the whole loop, and only the keys gathered
				// before that journey reach the request.
				Pointer fareSellKeyP = (Pointer) fareSellKeyIterator.next();
				String fareSellKey = fareSellKeyP.getValue().toString();

				// Keys containing '^' are logged and left out of both lists together, which keeps
				// the journey and fare lists index-aligned for the request body.
				if (journeySellKey.contains("^")) {
					CallLog.error(LOG_NO,new StringBuilder("getItineraryTaxDataNew>>journeySellKey:").append(journeySellKey).toString());
				} else {	
					journeySellKeyList.add(journeySellKey);
					fareSellKeyList.add(fareSellKey);
				}
				count++;
			}
		} catch (Exception e) {
			CallLog.error(LOG_NO, new StringBuilder("getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:").append(e).toString());
		}
		CallLog.error(LOG_NO, new StringBuilder("getItineraryTaxDataNew>>journeySellKeyList>>").append(journeySellKeyList).toString());
		CallLog.error(LOG_NO, new StringBuilder("getItineraryTaxDataNew>>fareSellKeyList>>").append(fareSellKeyList).toString());
				
		StringBuilder priceIternaryXMLReq = new StringBuilder("");
		
		// With no usable key pair no envelope is built, and callers receive "" rather than null.
		if (journeySellKeyList.isEmpty()==false && fareSellKeyList.isEmpty()==false) {
			priceIternaryXMLReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			priceIternaryXMLReq.append("<s:Header>");
			priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
			priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signatureS).append("</h:Signature>");
			priceIternaryXMLReq.append("</s:Header>");
			priceIternaryXMLReq.append("<s:Body>");
			priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			priceIternaryXMLReq.append("<a:PriceItineraryBy>");
			priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
			// A promo code adds a populated TypeOfSale with the code escaped and fare type F. A
			// null or empty code gives a nil TypeOfSale instead.
			if (flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")) {
				priceIternaryXMLReq.append("<a:TypeOfSale>");
				priceIternaryXMLReq
						.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
				// The promo code is user input, so it is escaped before being placed in element
				// text. Sell keys, station codes and credentials are appended as they are.
				priceIternaryXMLReq.append(new StringBuilder("<a:PromotionCode>").append(escapeXml(flightSearchRequestBean.getPromocode())).append("</a:PromotionCode>").toString());
				priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				priceIternaryXMLReq.append("<b:string>F</b:string>");
				priceIternaryXMLReq.append("</a:FareTypes>");
			} else {
				// This opening tag is closed by the shared closing tag that follows, so either
				// branch yields one TypeOfSale element.
				priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
			}
			priceIternaryXMLReq.append("</a:TypeOfSale>");
			// One INFT SSR is added per segment bean, always for passenger number 0, whatever the
			// infant count is.
			if(flightSearchRequestBean.getNoOfInfants() > 0) {			
				priceIternaryXMLReq.append("<a:SSRRequest>");				
				priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
				for(FlightPriceItineraryRequestBean priceIteReq : itinearyRequestList) {
					priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
					priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
					priceIternaryXMLReq.append("<b:CarrierCode>SG</b:CarrierCode>");
					priceIternaryXMLReq.append("<b:FlightNumber>").append(priceIteReq.getFlightNo()).append("</b:FlightNumber>");
					priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
					priceIternaryXMLReq.append("</a:FlightDesignator>");
					priceIternaryXMLReq.append("<a:STD>").append(priceIteReq.getDepartureTime()).append("</a:STD>");
					priceIternaryXMLReq.append("<a:DepartureStation>").append(priceIteReq.getDepartureStation()).append("</a:DepartureStation>");
					priceIternaryXMLReq.append("<a:ArrivalStation>").append(priceIteReq.getArrivalStation()).append("</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:PaxSSRs>");
					priceIternaryXMLReq.append("<a:PaxSSR>");
					priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
					priceIternaryXMLReq.append("<a:ArrivalStation>").append(priceIteReq.getArrivalStation()).append("</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:DepartureStation>").append(priceIteReq.getDepartureStation()).append("</a:DepartureStation>");
					priceIternaryXMLReq.append("<a:PassengerNumber>0</a:PassengerNumber>");
					priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
					priceIternaryXMLReq.append("<a:SSRNumber>0</a:SSRNumber>");
					priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
					priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
					priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
					priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
					priceIternaryXMLReq.append("</a:PaxSSR>");
					priceIternaryXMLReq.append("</a:PaxSSRs>");
					priceIternaryXMLReq.append("</a:SegmentSSRRequest>");					
				}
				priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
				priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
				priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
				priceIternaryXMLReq.append("</a:SSRRequest>");
			} else {
				priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");	
			}			
			priceIternaryXMLReq.append("<a:SellByKeyRequest>");
			priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			priceIternaryXMLReq.append("<a:JourneySellKeys>");
			// Index i pairs each journey key with the fare key collected in the same loop pass, so
			// both lists must stay the same length and order.
			for (int i = 0; i < fareSellKeyList.size(); i++) {
				priceIternaryXMLReq.append(
						"<a:SellKeyList><a:JourneySellKey>").append(journeySellKeyList.get(i)).append("</a:JourneySellKey>");
				priceIternaryXMLReq.append("<a:FareSellKey>").append(fareSellKeyList.get(i)).append("</a:FareSellKey>");
				priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
				priceIternaryXMLReq.append("</a:SellKeyList>");
			}
			priceIternaryXMLReq.append("</a:JourneySellKeys>");
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			// One ADT PaxPriceType element is written per adult and one CHD element per child,
			// inside a wrapping element of the same name.
			for (int i = 0; i < flightSearchRequestBean.getNoOfAdults(); i++) {
				priceIternaryXMLReq.append("<a:PaxPriceType>");
				priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
				priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
				priceIternaryXMLReq.append("</a:PaxPriceType>");
			}
			for (int i = 0; i < flightSearchRequestBean.getNoOfChilds(); i++) {
				priceIternaryXMLReq.append("<a:PaxPriceType>");
				priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
				priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
				priceIternaryXMLReq.append("</a:PaxPriceType>");
			}
			priceIternaryXMLReq.append("</a:PaxPriceType>");
			// The currency and point-of-sale values come from the credentials map. A missing key
			// is appended as the text "null".
			priceIternaryXMLReq.append(new StringBuilder("<a:CurrencyCode>").append(credentials.get("supplierCurrency")).append("</a:CurrencyCode>").toString());
			priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			priceIternaryXMLReq.append("<b:State>New</b:State>");
			priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
			priceIternaryXMLReq
					.append("<b:OrganizationCode>").append(credentials.get("org_code")).append("</b:OrganizationCode>");
			priceIternaryXMLReq.append("<b:DomainCode>").append(credentials.get("agent_domain")).append("</b:DomainCode>");
			priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
			priceIternaryXMLReq.append("</a:SourcePOS>");
			// PaxCount is adults plus children. Infants are not counted here and appear only
			// through the SSR block. For example, 2 adults, 1 child and 1 infant give 3.
			priceIternaryXMLReq.append("<a:PaxCount>").append(flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds())
					.append("</a:PaxCount>");
			// The same promo-code rule is applied again here, inside SellByKeyRequest, with the
			// condition written the other way round.
			if (flightSearchRequestBean.getPromocode() == null || flightSearchRequestBean.getPromocode().equals("")) {
				priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
			} else {
				priceIternaryXMLReq.append("<a:TypeOfSale>");
				priceIternaryXMLReq
						.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
				priceIternaryXMLReq.append(new StringBuilder("<a:PromotionCode>").append(escapeXml(flightSearchRequestBean.getPromocode())).append("</a:PromotionCode>").toString());
				priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				priceIternaryXMLReq.append("<b:string>F</b:string>");
				priceIternaryXMLReq.append("</a:FareTypes>");
			}
			priceIternaryXMLReq.append("</a:TypeOfSale>");
			priceIternaryXMLReq
					.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
			priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
			priceIternaryXMLReq
					.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			priceIternaryXMLReq.append("</a:SourceBookingPOS>");
			priceIternaryXMLReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
			priceIternaryXMLReq.append("</a:SellByKeyRequest>");
			priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
			priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
			priceIternaryXMLReq.append("</ItineraryPriceRequest>");
			priceIternaryXMLReq.append("</PriceItineraryRequest>");
			priceIternaryXMLReq.append("</s:Body></s:Envelope>");
			}
		return priceIternaryXMLReq.toString();
		
	}


	
	
	/**
	 * Parses a round-trip availability response and prices onward/return pairs. Schedule 0 holds
	 * the onward journeys and schedule 1 the return journeys. Each pair of an onward journey (up
	 * to five) and a return journey (up to five) sends one PriceItinerary call. Every pair that
	 * gets through builds one RoundTripFlightOption. Results are added to flightSearchResBean only
	 * at the end of the try block. So any exception during parsing or pricing adds nothing from
	 * this call, and the bean comes back as it was passed in.
	 */
	public FlightSearchResponseBean parseAvailabiltyRoundTripResponseSVCTNew(FlightSearchResponseBean flightSearchResBean,Document fmptsRespJdoc,FlightSearchRequestBean flightSearchRequestBean, String tripType, Map<String, String> credentials, String signatureS) {

		String log = "[SPiceUtil]parseAvailabiltyRoundTripResponseSVCTNew["+tripType+"]>>";
		CallLog.info(LOG_NO, log); 
		
		NumberFormat nf = new DecimalFormat("0.00");
		
		List<FlightLegs> flightLegT=null;
		List<FlightLegs> flightLegTRet=null;
		
		FlightOption onwardFlightOption=null;
		FlightOption returnFlightOption=null;
		FlightFare onwardFlightFare=null;
		FlightFare returnFlightFare=null;
		
		// This is parsed outside the try block, so a missing or non-numeric "currencyRate" entry
		// throws to the caller. The rate converts supplier-currency amounts into the currency
		// shown in every converted field below.
		double currencyRate=Double.parseDouble(credentials.get("currencyRate"));
	
		try{
		Element rootElement=null;
		Element childElement=null;
		Element subChildElement=null;
		Element subChildElementReturn=null;
		
		List flightJourDateMarketList=null; 
		rootElement=fmptsRespJdoc.getRootElement();
		List childList=null;
		childList=rootElement.getChildren();

		// Only the first child of the root element is read; the availability result must sit under
		// it.
		Iterator childIt=childList.iterator(); 
			childElement=(Element) childIt.next();
			subChildElement=childElement.getChild("GetAvailabilityByTripResponse");
			subChildElement=subChildElement.getChild("GetTripAvailabilityResponse");
			subChildElement=subChildElement.getChild("Schedules");
			flightJourDateMarketList=subChildElement.getChildren(); 
		
		CallLog.info(LOG_NO, "flightJourDateMarketList size:"+flightJourDateMarketList.size());	
		
		// Index 0 is the onward schedule and index 1 the return schedule. A response with fewer
		// than two schedules throws here and ends the method with nothing added.
		subChildElement=(Element) flightJourDateMarketList.get(0);
		subChildElement=subChildElement.getChild("JourneyDateMarket");
		subChildElement=subChildElement.getChild("Journeys");
		List scheduleList=null;
		scheduleList=subChildElement.getChildren();
		int JourneyListSize=scheduleList.size();
		
		subChildElementReturn=(Element) flightJourDateMarketList.get(1);
		subChildElementReturn=subChildElementReturn.getChild("JourneyDateMarket");
		subChildElementReturn=subChildElementReturn.getChild("Journeys");
		List scheduleReturnList=null;
		scheduleReturnList=subChildElementReturn.getChildren();
		int JourneyListReturnSize=scheduleReturnList.size();
		String journeySellKeyOnw="";
		Element journeyElement=null;
		Element journeyElementRet=null; 
		Element segmentElement = null;
		Element segmentListElement = null;
		Element segmentLegListElement = null;
		Element fareChildElement=null;
		Element fareElement=null;
		
		Element paxFareElement=null;
		Element paxFareSubElement=null;
		Element flightLegsEle=null;
		Element flightSingleLegEle=null;
		Element flightDesignatorEle=null;
		Element legInfoEle=null;
		List paxFareList=null;
		List serviceChargeList=null;
		List flightLegList=null;
		List fareElementList = null;
		Element flightDesignatorEle1=null;
		List flightDesignatorList1=null;
		
		Map<String,String> onwardMap= new HashMap<String,String>();
		Map<String,String> returnwardMap= new HashMap<String,String>();
		    
		
		CallLog.info(LOG_NO, "JourneyListSize:"+JourneyListSize);
		CallLog.info(LOG_NO, "Return JourneyListSize:"+JourneyListReturnSize);
		
		List onwardList=new ArrayList();
		List returnList=new ArrayList();
		
		
		 RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
		 List<RoundTripFlightOption> roundTripFlightOptions = new ArrayList<RoundTripFlightOption>();
	
		// only the first five onward and first five return journeys are priced
		for(int i=0;i<JourneyListSize&&i<5;i++){
			
			onwardFlightOption = new FlightOption();
			onwardFlightFare=new FlightFare();
			
			flightLegT=new ArrayList<FlightLegs>();
			journeyElement=(Element) scheduleList.get(i);
			segmentElement=journeyElement.getChild("Segments");
			
			journeySellKeyOnw=journeyElement.getChild("JourneySellKey").getText();
			
			List segmentList=segmentElement.getChildren("Segment");
			
			// A journey with no segments cannot be priced and is skipped.
			if(segmentList.size()==0){
				continue;
			}
			boolean isConnecting = false;
			if(segmentList.size() > 1)
				isConnecting = true;
			StringBuilder totalStops = new StringBuilder();
			// totalStops is filled by addflightLegsNew but is not read again in this method.
			flightLegT.addAll(addflightLegsNew(segmentElement, totalStops));
			String fareSellKeyOnw="";
			String fareSellKeyOnwHB="";
			String adultFareBasisCode = "";
			boolean retailFare=false;
			boolean hbFare=false;
			// For each segment, this picks the first "HO" fare and the first fare of any other
			// product class. Their FareSellKeys are joined across segments with "^". For example,
			// segment 0 key A and segment 1 key B give "A^B". The flags are reset per segment, so
			// after the loop they reflect only the last segment.
			for(int s=0;s<segmentList.size();s++){
				retailFare=false;
				hbFare=false;
			 segmentListElement=(Element) segmentList.get(s);
			 fareElement=segmentListElement.getChild("Fares");
			 fareElementList= fareElement.getChildren("Fare");
			 
			// The scan stops as soon as both an HO fare and a non-HO fare have been found for this
			// segment.
			for(int j=0;j<fareElementList.size()&&!(hbFare&&retailFare);j++) {
				
				fareChildElement=(Element) fareElementList.get(j);
				
				String productClass = fareChildElement.getChild("ProductClass").getText();
				
				 // A missing ProductClass text is treated as a non-HO fare.
				 if(productClass==null){
					productClass="";
				  }
				 
				 if(productClass.equalsIgnoreCase("HO")&&!hbFare){
					 hbFare=true;
					 if(s>0)
						fareSellKeyOnwHB=fareSellKeyOnwHB+"^";
					 fareSellKeyOnwHB=fareSellKeyOnwHB+((Element) fareElementList.get(j)).getChildText("FareSellKey");
				 }
				 if(!productClass.equalsIgnoreCase("HO")&&!retailFare){
					 retailFare=true;
					 if(s>0)
						 fareSellKeyOnw=fareSellKeyOnw+"^";
					 fareSellKeyOnw=fareSellKeyOnw+((Element) fareElementList.get(j)).getChildText("FareSellKey");
				 }
		  }
	   }	
		
			// onwardMap holds at most two entries, "HB" and "Normal". It is created once for the
			// method, so an entry written for an earlier onward journey stays in the map unless
			// overwritten.
			if(hbFare)
				 onwardMap.put("HB",fareSellKeyOnwHB);
		
			if(retailFare)
				 onwardMap.put("Normal",fareSellKeyOnw);
		
	
	// The return loop is nested inside the onward loop, so every priced onward journey is paired
	// with each of the first five return journeys.
	for(int j=0;j<JourneyListReturnSize&&j<5;j++){
		
		 retailFare=false;
		 hbFare=false;
			
		 flightLegTRet = new ArrayList<FlightLegs>();
		journeyElementRet=(Element) scheduleReturnList.get(j);
		 String journeySellKeyRet=journeyElementRet.getChild("JourneySellKey").getText();
		Element segmentElementRet=journeyElementRet.getChild("Segments");
		List segmentListRet=segmentElementRet.getChildren("Segment");
		
		if(segmentListRet.size()==0){
			continue;
		}
		
		boolean isConnectingRet = false;
		if(segmentListRet.size() > 1)
			isConnectingRet = true;
		
		StringBuilder totalStopsRet = new StringBuilder();
		flightLegTRet.addAll(addflightLegsNew(segmentElementRet, totalStopsRet));
		String fareSellKeyRet="";
		 String fareSellKeyRetHB="";
		 String adultFareBasisCodeRet = "";
		 // Same per-segment fare selection as the onward leg, joined with "^" across return
		 // segments.
		 for(int s=0;s<segmentListRet.size();s++){
			 retailFare=false;
			 hbFare=false;
				
			 Element segmentListElementRet =(Element) segmentListRet.get(s); 
			 Element fareElementRet =segmentListElementRet.getChild("Fares");        
			 List fareElementListRet= fareElementRet.getChildren("Fare");
			 Element fareChildElementRet=null;
		       
		 for(int k=0;k<fareElementListRet.size()&&!(hbFare&&retailFare);k++)	  { 
			 
			 fareChildElementRet=(Element) fareElementListRet.get(k);
			 
			 String productClass = fareChildElementRet.getChild("ProductClass").getText();
		     productClass = fareChildElementRet.getChild("ProductClass").getText();
		  
		     if(productClass==null){
				productClass="";
			 }
		     
		     if(productClass.equalsIgnoreCase("HO")&&!hbFare){
				 hbFare=true;
				 if(s>0)
					 fareSellKeyRetHB=fareSellKeyRetHB+"^";
				 fareSellKeyRetHB=fareSellKeyRetHB+fareChildElementRet.getChildText("FareSellKey");
			   }
			 if(!productClass.equalsIgnoreCase("HO")&&!retailFare){
				 retailFare=true;
				 if(s>0)
					 fareSellKeyRet=fareSellKeyRet+"^";
				 fareSellKeyRet=fareSellKeyRet+fareChildElementRet.getChildText("FareSellKey");
			   }
			
		  }
		 }
		 // returnwardMap is also shared across iterations and keyed "HB" / "Normal".
		 if(hbFare)
			 returnwardMap.put("HB",fareSellKeyRetHB);
	
		 if(retailFare)
			 returnwardMap.put("Normal",fareSellKeyRet);
		 
		 CallLog.info(LOG_NO,"journeySellKeyOnw:"+ journeySellKeyOnw + "    "+"FareSellKeyOnw:"+fareSellKeyOnw+"     "+"journeySellKeyRet:"+journeySellKeyRet + "       "+"fareSellKeyRet:"+fareSellKeyRet);
		 CallLog.info(LOG_NO,"returnwardMap:"+returnwardMap);
		 CallLog.info(LOG_NO,"onwardMap:"+onwardMap);
		
		 // Pairs each onward fare kind with the return fare stored under the same key. The last
		 // matching return entry wins, and HBFare records which kind was paired (it is used only
		 // in the timing log).
		 Iterator itOnw=onwardMap.entrySet().iterator();
		  while(itOnw.hasNext()){
			  boolean HBFare = false;
			 Map.Entry<String,String> pairs = (Map.Entry<String,String>)itOnw.next();
			 Iterator itRet=returnwardMap.entrySet().iterator();
			 while(itRet.hasNext()){
				 Map.Entry<String,String> pairsRet=(Map.Entry<String,String>)itRet.next();
				 if(pairs.getKey().contains("HO")&&pairsRet.getKey().contains("HO")){
					 fareSellKeyOnw = pairs.getValue();
					 fareSellKeyRet =pairsRet.getValue();
					 HBFare = true;
				 }
				 else if(pairs.getKey().equals(pairsRet.getKey())){
					 fareSellKeyOnw = pairs.getValue();
					 fareSellKeyRet = pairsRet.getValue();
					 HBFare = false;
				 }
				 	
			 }
		 // A pair is skipped when either side has no sell key, so no request is built for it.
		 if(fareSellKeyOnw==null||fareSellKeyOnw.isEmpty()||fareSellKeyRet==null||fareSellKeyRet.isEmpty())
		 continue;
			 
		 onwardFlightOption = new FlightOption();
		 onwardFlightFare=new FlightFare();
		 
		 // One PriceItinerary request carries both journeys. The response therefore holds the
		 // onward journey as Journey[1] and the return journey as Journey[2].
		 String priceItineraryReq=getItineraryTaxDataRound(credentials,signatureS, flightSearchRequestBean, flightLegT,isConnecting,
						journeySellKeyOnw, fareSellKeyOnw, journeySellKeyRet, fareSellKeyRet, flightLegTRet);

		SOAPCommunicator soapCommunicator =new SOAPCommunicator();
		
		CallLog.info(LOG_NO,log+"<------------------------------------------------------------>");
		CallLog.info(LOG_NO,log+"<----------3_"+i+"_"+j+"_PriceItineraryBy REQ---------->");
		CallLog.info(LOG_NO, log+"<------------------------------------------------------------>");
		
		CallLog.info(LOG_NO,log+"------------------------------------------------------------");
		CallLog.logXml(LOG_NO,"3_"+i+"_"+j+"_PriceItineraryBy",priceItineraryReq, "");
		
		String bookingEndpointURL = credentials.get("Booking_URL");
		
		String spicePriceItineraryResponseXml="";
		// The response is parsed only when a request was built. If the HTTP call throws, the
		// exception is logged and parsing continues on an empty response.
		if(priceItineraryReq!=null && !priceItineraryReq.isEmpty())
		{ 
			
			String soapActionUri=credentials.get("Iternary_URI");
			CallLog.info(LOG_NO,log + "URL = " + bookingEndpointURL+"  uri = "+soapActionUri);
			 
			try {
			 	long startTime = System.currentTimeMillis();
		
				//Spice changes for connecting PriceItinerary
				spicePriceItineraryResponseXml = soapCommunicator.invokeHTTPWebService(bookingEndpointURL, soapActionUri, priceItineraryReq);			 	
			 	long endTime = System.currentTimeMillis();
				long timeTaken = endTime-startTime;
				CallLog.info(100, "[SPICE][" + (HBFare?"HandBaggage ":"Normal ") + "connecting PriseItinerary][" +flightSearchRequestBean.getOrigin()+" To "+flightSearchRequestBean.getDestination()
				+"]["+ flightSearchRequestBean.getTripType() + "]Service>>"+ timeTaken );
				CallLog.info(LOG_NO,log+"<------------------------------------------------------------>");
				CallLog.info(LOG_NO,log+"<----------3_"+i+"_"+j+"_PriceItineraryBy RES---------->");
				CallLog.info(LOG_NO, log+"<------------------------------------------------------------>");
				
				CallLog.info(LOG_NO,log+"------------------------------------------------------------");
				
				CallLog.logXml(LOG_NO,"3_"+i+"_"+j+"_PriceItineraryByReply", spicePriceItineraryResponseXml, "");
				
				
			 } catch (Exception e) {
					CallLog.error(LOG_NO, log+"Exception in PriceItineraryByReply: = " +e);
				CallLog.printStackTrace(LOG_NO,e);
			 } 
			 			 
		    	String baseFare="0";
				String currencyCode="";
				Double baseFareAdtD = 0.00;
				Double baseFareChdD = 0.00;
				Double baseFareInfD = 0.00;
				String productClass="";
				String fareClassOfService="";
				String fareBasisM="";				
			       
		        Document parseItineraryRespDocument = ParamMappingUtil.parseXML(spicePriceItineraryResponseXml);
		        JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
		        
		        // Onward prices come from Journey[1] only.
		        Iterator segmentsIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments");
		        while (segmentsIterator.hasNext()) {
		            Pointer ptr = (Pointer) segmentsIterator.next();
		            Element segmentsE = (Element) ptr.getNode();
		            segmentList = segmentsE.getChildren("Segment");
		            for(int s1=0; s1<segmentList.size(); s1++){
		            	Element segmentE = (Element) segmentList.get(s1);
		            	List fareL = segmentE.getChild("Fares").getChildren("Fare");
		            	// Only the first Fare of each segment is read. productClass,
		            	// fareClassOfService and fareBasisM end up holding the values from the
		            	// last segment.
		            	Element fareE =(Element) fareL.get(0);
		            	String fareBasis=fareE.getChild("FareBasisCode").getText();
		            	
		            	fareBasisM=fareBasis ;
						
		            	productClass = fareE.getChild("ProductClass").getText();
		            	fareClassOfService = fareE.getChild("FareClassOfService").getText();
		            	adultFareBasisCode = fareBasis.substring(0, 1);
		            	
		            	List paxFareL=fareE.getChild("PaxFares").getChildren("PaxFare");
		            	for(int p1=0;p1<paxFareL.size(); p1++) {
		            		Element paxFareE = (Element) paxFareL.get(p1);
		            		// The first BookingServiceCharge of each pax fare is taken as that
		            		// passenger type's base fare. It is summed over segments, so segment
		            		// amounts of 1500 and 2000 give an adult base of 3500.
		            		Element bookingServiceChargeEle= (Element) paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge").get(0);
		            		if(paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT")&&bookingServiceChargeEle!=null){ 
		            			baseFare=bookingServiceChargeEle.getChildText("Amount");
		            			currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
		            			baseFareAdtD+= Double.parseDouble(baseFare);
		                    	}
		            
		            		if(paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD")&&bookingServiceChargeEle!=null){ 
		            			baseFare=bookingServiceChargeEle.getChildText("Amount");
		            			currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
		            			baseFareChdD +=Double.parseDouble(baseFare);
		            			}
		            		}  
		            	}
		            }
		          
		        CallLog.info(LOG_NO, log + "Onward 1. baseFareAdtD from Availability reply:"+baseFareAdtD+"            baseFareChdD:"+baseFareChdD+"     baseFareInfD:"+baseFareInfD);
		        
		        // These three iterators walk the same BookingServiceCharge nodes in document order
		        // and are advanced together. Each charge must carry Amount, ChargeCode and
		        // ChargeType for the positions to stay aligned.
		        Iterator taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
		        Iterator TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");
		        Iterator ChargeTypeIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeType");
		        
		        
		      	String TaxLevelName="";
		      	String ChargeTypeName="";
		      	double InterMediateTax=0;
		      	HashMap taxDetail= new HashMap();
		      	List<FlightTaxBreakup> adultFlightTaxBreakup = null;
		      	List<FlightTaxBreakup> childFlightTaxBreakup= null;
		      	List<FlightTaxBreakup> infantFlightTaxBreakup = null;
		      	
		      	double adultTax=0.00;
				double TATax=0.00;
				double TCTax=0.00;
				double TITax=0.00;
				double childTax =0.00;
				double infantTax =0.00;
				
		        
		        // taxDetail keys are ChargeCode plus a pax suffix, for example "YQ_ADT". The first
		        // charge of a code is stored whatever its type. Later charges with the same code
		        // are added, except those of type IncludedTax, which are not added again.
		        while(taxAmountIterator.hasNext()){
		        	  Pointer ptr = (Pointer)taxAmountIterator.next();
		        	  String tax=ptr.getValue().toString();
		        	  double tax1=Double.parseDouble(tax);
		        	  ptr = (Pointer)TaxNameIterator.next();
		        	  TaxLevelName=ptr.getValue().toString().trim();
		        	  ptr = (Pointer)ChargeTypeIterator.next();
		        	  ChargeTypeName=ptr.getValue().toString().trim();
		        	  
		        	  
		        	  if(TaxLevelName!=null && !TaxLevelName.equals(""))
		        	  {
		                   
		        		  if(taxDetail.containsKey(TaxLevelName+"_ADT")){
		        				  if(!ChargeTypeName.equalsIgnoreCase("IncludedTax")){
		        				  double prevVal=(Double.parseDouble(taxDetail.get(TaxLevelName+"_ADT").toString())); 
		        				  InterMediateTax=prevVal+tax1;
		        				  taxDetail.put( TaxLevelName+"_ADT", roundTwoDecimals(InterMediateTax));
		        				 }
		          		  }else{
		        			  taxDetail.put(TaxLevelName+"_ADT", roundTwoDecimals(tax1));
		        		  }        
		        	  }
		        	       	  
		          }
		            CallLog.info(LOG_NO, log + "Onward taxDetail:" + taxDetail);
		            
		            	//Child Taxes
		            	if(flightSearchRequestBean.getNoOfChilds()>0){
		            		taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/Amount");
					        TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeCode");
					        ChargeTypeIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeType");
					        
					        while(taxAmountIterator.hasNext()){
					        	  Pointer ptr = (Pointer)taxAmountIterator.next();
					        	  String tax=ptr.getValue().toString();
					        	  double tax1=Double.parseDouble(tax);
					        	  ptr = (Pointer)TaxNameIterator.next();
					        	  TaxLevelName=ptr.getValue().toString().trim();
					        	  ptr = (Pointer)ChargeTypeIterator.next();
					        	  ChargeTypeName=ptr.getValue().toString().trim();
					        	  
					        	  if(TaxLevelName!=null && !TaxLevelName.equals(""))
					        	  {
					                   if(taxDetail.containsKey(TaxLevelName+"_CHD"))
					        				  {
					        					  if(!ChargeTypeName.equalsIgnoreCase("IncludedTax")){
							        				  double prevVal=(Double.parseDouble(taxDetail.get(TaxLevelName+"_CHD").toString())); 
							        				  InterMediateTax=prevVal+tax1;
							        				  taxDetail.put( TaxLevelName+"_CHD", roundTwoDecimals(InterMediateTax));
							        				 }
					        				  
                                  }else{
					        				  taxDetail.put( TaxLevelName+"_CHD", roundTwoDecimals(tax1));
					        			  }     
					        	  }			        	       	  
					          }
					            CallLog.info(LOG_NO, log + "Onward with child taxDetail:" + taxDetail);
		            	}		            	
		            	
		            	//Infant Taxes
		            	if(flightSearchRequestBean.getNoOfInfants()>0){
		            		// Infant charges come from the first passenger's first PassengerFee,
		            		// and only when its SSRCode is "INFT". The return leg reads
		            		// PassengerFee[2].
		            		taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount");
					        TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode");
					        ChargeTypeIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType");
					        
					        while(taxAmountIterator.hasNext()){
					        	  Pointer ptr = (Pointer)taxAmountIterator.next();
					        	  String tax=ptr.getValue().toString();
					        	  double tax1=Double.parseDouble(tax);
					        	  ptr = (Pointer)TaxNameIterator.next();
					        	  TaxLevelName=ptr.getValue().toString().trim();
					        	  ptr = (Pointer)ChargeTypeIterator.next();
					        	  ChargeTypeName=ptr.getValue().toString().trim();
					        	  if(TaxLevelName!=null && !TaxLevelName.equals(""))
					        	  {
					                   
					        		  // Infant charges with the same code are always summed,
					        		  // including IncludedTax ones, unlike the adult and child
					        		  // loops.
					        		  if(taxDetail.containsKey(TaxLevelName+"_INF")){
							        				 
							        				  double prevVal=(Double.parseDouble(taxDetail.get(TaxLevelName+"_INF").toString())); 
							        				  InterMediateTax=prevVal+tax1;
							        				  taxDetail.put( TaxLevelName+"_INF", roundTwoDecimals(InterMediateTax));
							        				 

					        		  }else{
					        			  taxDetail.put(TaxLevelName+"_INF", roundTwoDecimals(tax1));
					        		  } 
					        		  
					        		  // included taxes are taken out of the infant base fare (INFT)
					        		  if(ChargeTypeName.equalsIgnoreCase("IncludedTax")){
				        				 double baseFareD=Double.parseDouble(taxDetail.get("INFT_INF").toString());
				        				 double taxIncludedD=Double.parseDouble(taxDetail.get(TaxLevelName+"_INF").toString());
				        				 taxDetail.put("INFT_INF",baseFareD-taxIncludedD);
				        			  }
					         	  }			        	       	  
					          }
					            CallLog.info(LOG_NO, log + "Onward with Infant taxDetail:" + taxDetail);
					          }
		            	
		            	 Set keySet1=taxDetail.keySet();
                         Iterator iterator1=keySet1.iterator();
                         String taxCodeName1=null;
                         double taxAmtValue1=0.00;
                         adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                         childFlightTaxBreakup= new ArrayList<FlightTaxBreakup>();
                         infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                         FlightTaxBreakup flightTaxBreakup=null;
                         
                         
			           	 // Splits taxDetail by suffix into per-pax tax breakups. "INFT_INF" is not
			           	 // a tax; it becomes the infant base fare.
			           	 while(iterator1.hasNext())
			           	    {
			           			taxCodeName1=(String) iterator1.next();
			           			if(taxCodeName1.contains("_ADT"))
			           			{
			           				flightTaxBreakup = new FlightTaxBreakup();
			           			// Formatting with "0.00" and re-parsing rounds to two decimals, so
			           			// 12.3456 becomes 12.35. Breakup amounts are converted with
			           			// currencyRate, while TATax/TCTax/TITax stay in supplier currency.
			           			taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
			                   	TATax +=taxAmtValue1;
			                   	flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
			                   	flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
			                   	adultFlightTaxBreakup.add(flightTaxBreakup);
			           			}
			           			if(taxCodeName1.contains("_CHD"))
			           			{
			           				flightTaxBreakup = new FlightTaxBreakup();
			           			taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
			           			TCTax +=taxAmtValue1;
			                   	flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
			                   	flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
			                   	childFlightTaxBreakup.add(flightTaxBreakup);
			           			}
			           			if(taxCodeName1.contains("_INF"))
			           			{
			           				if(!taxCodeName1.contains("INFT_INF"))
			           				{
			           					flightTaxBreakup = new FlightTaxBreakup();
			           					taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
			           					TITax +=taxAmtValue1;
			           					flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
			           					flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
			           					infantFlightTaxBreakup.add(flightTaxBreakup);
			           				}
			           				else
			           				{
			           					taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
			           					baseFareInfD = taxAmtValue1;
			           				}
			           			}
			                   	
			           	   }
			           	    
			                   // adultTax, childTax and infantTax are per passenger. They are
			                   // multiplied by passenger counts below.
			                   adultTax=Double.parseDouble(nf.format(TATax));
			                   //Base fare calculation and various charges calculation
			           	
		            	if(flightSearchRequestBean.getNoOfChilds()>0){
		            		childTax = Double.parseDouble(nf.format(TCTax));
		            		// Child and infant fields are set only when that passenger type is
		            		// present. Otherwise their base and tax are zeroed, so they add
		            		// nothing to bp and tt. For example, a childTax of 250.50 for 2
		            		// children at rate 1.0 gives 501.00.
		            		onwardFlightFare.setChildBaseFare(Double.parseDouble(nf.format((baseFareChdD*currencyRate)*flightSearchRequestBean.getNoOfChilds())));
		            		onwardFlightFare.setChildTax(Double.parseDouble(nf.format((childTax*currencyRate)*flightSearchRequestBean.getNoOfChilds())));
		            	}
		            	else{
		            		baseFareChdD=0.00;
		            		childTax=0.00;
		            	}
		            	if(flightSearchRequestBean.getNoOfInfants()>0){
		            		infantTax = Double.parseDouble(nf.format(TITax));
		            		onwardFlightFare.setInfantBaseFare(Double.parseDouble(nf.format((baseFareInfD*currencyRate)*flightSearchRequestBean.getNoOfInfants())));
		            		onwardFlightFare.setInfantTax(Double.parseDouble(nf.format((infantTax*currencyRate)*flightSearchRequestBean.getNoOfInfants())));
		            	}
		            	else{
		            		baseFareInfD=0.00;
		            		infantTax=0.00;
		            	}
		        	   
		        	   // bp and tt are totals in supplier currency. The Actual* fields keep them
		        	   // unconverted, while the other totals are multiplied by currencyRate.
		        	   double bp=(baseFareAdtD*flightSearchRequestBean.getNoOfAdults())+(baseFareChdD*flightSearchRequestBean.getNoOfChilds())+(baseFareInfD*flightSearchRequestBean.getNoOfInfants());
		        	   double tt=(adultTax*flightSearchRequestBean.getNoOfAdults())+(childTax*flightSearchRequestBean.getNoOfChilds())+(infantTax*flightSearchRequestBean.getNoOfInfants());
		    
		        	   String fareTypeValue="";
		        	   
		        	// Order matters here: "J" overrides "Saver Fare", and "HO" is labelled as a
		        	// hand-baggage-only fare.
		        	if(!productClass.equalsIgnoreCase("HO")){
		        		fareTypeValue="Saver Fare";
		        	}
		        	if(productClass.equalsIgnoreCase("J"))
		        	{
		        		fareTypeValue="Flexi Fare";
		        	}
		        	if(productClass.equalsIgnoreCase("HO"))
		        	{
		        		fareTypeValue="Only Hand Baggage Fare";
		        	}
		        	
		        	onwardFlightFare.setFareType(fareTypeValue);
		        	onwardFlightFare.setFareTypeCode(productClass);
		        	onwardFlightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),flightSearchRequestBean.getDomOrInt()));
		        	onwardFlightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),flightSearchRequestBean.getDomOrInt()));
		        	
		        	onwardFlightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
		        	onwardFlightFare.setAdultBaseFare(Double.parseDouble(nf.format( (baseFareAdtD*flightSearchRequestBean.getNoOfAdults()) *currencyRate)));
		        	onwardFlightFare.setAdultTax(Double.parseDouble(nf.format((adultTax*flightSearchRequestBean.getNoOfAdults()) *currencyRate)));
		        	
		        	onwardFlightFare.setCabinClass("ECONOMY");
		        	onwardFlightFare.setFareClass(adultFareBasisCode);
		        	onwardFlightFare.setRefundableInfo(getRefundableInfo(productClass,fareClassOfService,fareBasisM));
		        	 
		        	onwardFlightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
		 			onwardFlightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
		 			onwardFlightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
		 			
		        	onwardFlightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp*currencyRate)));
		        	onwardFlightFare.setTotalTax(Double.parseDouble(nf.format(tt*currencyRate)));
		        	onwardFlightFare.setFareSellKey(fareSellKeyOnw);
		        	
		        	onwardFlightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
		        	onwardFlightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
		        	onwardFlightFare.setActualTotalFare(Double.parseDouble(nf.format(bp+tt)));
		        	
		        	
			onwardFlightOption.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic")? true: false);		
			onwardFlightOption.setOrigin(flightSearchRequestBean.getOrigin());
			onwardFlightOption.setDestination(flightSearchRequestBean.getDestination());
			onwardFlightOption.setLCCFlight(true);
			onwardFlightOption.setServiceVendor("Spice");
			onwardFlightOption.setSearchPCCId(credentials.get("PccID"));
			onwardFlightOption.setFlightlegs(flightLegT);
			onwardFlightOption.setTotalFare(Double.parseDouble(nf.format((bp+tt)*currencyRate)));
			onwardFlightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
			onwardFlightOption.setFlightFare(onwardFlightFare);
			onwardFlightOption.setJourneySellKey(journeySellKeyOnw); // journey sell key for the price itinerary request
			onwardFlightOption.setConnecting(isConnecting);
			// The first leg decides whether the option is marked as a via flight.
			onwardFlightOption.setViaFlight(flightLegT.get(0).getTechnicalStopList()!=null?true:false);
			onwardFlightOption.setMarketingCarrier("SG");
			onwardFlightOption.setPlatingCarrier("SG");
			onwardFlightOption.setNoOfTotalStops(flightLegT.size() - 1);
			String legKey = "";
    		if(flightLegT==null || flightLegT.isEmpty()) {
    			
    		} else {
    			for(int k=0; k < flightLegT.size(); k++)
    	    	{
    	    		if(k > 0)
    					legKey+="_";
    				
    	    		// Each leg key is
    	    		// origin|depDate|carrier|flightNumber|bookingClass|productClass|arrDate|destination,
    	    		// and legs are joined with "_". For example:
    	    		// "DEL|2020-01-01|SG|123|T|R|2020-01-01|BOM".
    	    		legKey+=flightLegT.get(k).getOrigin()+"|"+
    						flightLegT.get(k).getDepDate()+"|"+
    						flightLegT.get(k).getCarrier()+"|"+
    						flightLegT.get(k).getFlightNumber().trim()+"|"+
    						flightLegT.get(k).getBookingClass() +"|" +
    						productClass+"|"+
    						flightLegT.get(k).getArrDate()+"|"+
    						flightLegT.get(k).getDestination();
    		    		
    	    			
    	    	}
    			onwardFlightOption.setFlightOptionKey(legKey);
    			
    			onwardFlightOption.setNoOfConnectingPoints(flightLegT.size() - 1);
    			FlightLegs fgtf = flightLegT.get(0);
    			FlightLegs fgtl = flightLegT.get(flightLegT.size()-1);
    			// The duration is the first departure to last arrival, plus (origin zone −
    			// destination zone) × 60. For example, a 150 difference with zones 5.5 and 4.0
    			// gives 150 + 90 = 240.
    			int journeyDur = (int) (Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+(flightSearchRequestBean.getOriginTimeZone()-flightSearchRequestBean.getDestinationTimeZone())*60.0);
    			onwardFlightOption.setTotalJourneyDuration(journeyDur+"");
    			onwardFlightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
    			onwardFlightOption.setCurrencyRate(currencyRate);
    			
    			onwardFlightOption.setAdultCheckinBaggage(onwardFlightFare.getAdultAllowedCheckinBaggage());
    			onwardFlightOption.setAdultHandBaggage(onwardFlightFare.getAdultAllowedHandBaggage());
    			onwardFlightOption.setChildCheckinBaggage(onwardFlightFare.getChildAllowedCheckinBaggage());
    			onwardFlightOption.setChildHandBaggage(onwardFlightFare.getChildAllowedHandBaggage());
    					
    		}
		      
		} 
		
		// The return option is read from the same PriceItinerary response, under Journey[2].
		returnFlightOption = new FlightOption();
		returnFlightFare=new FlightFare();
	
	
	    String baseFare="0";
		String currencyCode="";
		Double baseFareAdtD = 0.00;
		Double baseFareChdD = 0.00;
	    Double baseFareInfD = 0.00;
	    String productClass="";
	    String fareClassOfService="";
		String fareBasisM="";
       
        Document parseItineraryRespDocument = ParamMappingUtil.parseXML(spicePriceItineraryResponseXml);
        JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
        Iterator segmentsIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments");
        while (segmentsIterator.hasNext()) {
            Pointer ptr = (Pointer)segmentsIterator.next();
            Element segmentsE = (Element)ptr.getNode();
            segmentListRet = segmentsE.getChildren("Segment");
            for(int s1=0; s1<segmentListRet.size(); s1++){
            	Element segmentE = (Element) segmentListRet.get(s1);
            	List fareL = segmentE.getChild("Fares").getChildren("Fare");
            	Element fareE =(Element) fareL.get(0);
            	String fareBasis=fareE.getChild("FareBasisCode").getText();
            	fareBasisM=fareBasis;
            	adultFareBasisCodeRet = fareBasis.substring(0, 1);
            	productClass = fareE.getChild("ProductClass").getText();
            	fareClassOfService = fareE.getChild("FareClassOfService").getText();
            	List paxFareL=fareE.getChild("PaxFares").getChildren("PaxFare");
            	for(int p1=0;p1<paxFareL.size(); p1++) {
            		Element paxFareE = (Element) paxFareL.get(p1);
            		Element bookingServiceChargeEle= (Element) paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge").get(0);
         	         if(paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT")&&bookingServiceChargeEle!=null){ 
            			baseFare=bookingServiceChargeEle.getChildText("Amount");
            			currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
            			baseFareAdtD += Double.parseDouble(baseFare);
                    	}
            
            		if(paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD")&&bookingServiceChargeEle!=null){ 
            			baseFare=bookingServiceChargeEle.getChildText("Amount");
            			currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
            			baseFareChdD += Double.parseDouble(baseFare);
            			}
            		}  
            	}
            }
          
        CallLog.info(LOG_NO, log + "Return 1. baseFareAdtD from Availability reply:"+baseFareAdtD+"            baseFareChdD:"+baseFareChdD+"     baseFareInfD:"+baseFareInfD);
        
        Iterator taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
        Iterator TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");
        Iterator ChargeTypeIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeType");
        
        String TaxLevelName="";
      	String ChargeTypeName="";
      	double InterMediateTax=0;
        HashMap taxDetail= new HashMap();
        
        List<FlightTaxBreakup> adultFlightTaxBreakup = null;
        List<FlightTaxBreakup> childFlightTaxBreakup= null;
    	List<FlightTaxBreakup> infantFlightTaxBreakup = null;
    	
    	double adultTax=0.00;
		double TATax=0.00;
		double TCTax=0.00;
		double TITax=0.00;
		double childTax =0.00;
		double infantTax =0.00;
		
		
        while(taxAmountIterator.hasNext()){
        	  Pointer ptr = (Pointer)taxAmountIterator.next();
        	  String tax=ptr.getValue().toString();
        	  double tax1=Double.parseDouble(tax);
        	  ptr = (Pointer)TaxNameIterator.next();
        	  TaxLevelName=ptr.getValue().toString().trim();
        	  ptr = (Pointer)ChargeTypeIterator.next();
        	  ChargeTypeName=ptr.getValue().toString().trim();
        	  
        	  if(TaxLevelName!=null && !TaxLevelName.equals(""))
        	  {
                   
        		  if(taxDetail.containsKey(TaxLevelName+"_ADT")){
        				  if(!ChargeTypeName.equalsIgnoreCase("IncludedTax")){
        				  double prevVal=(Double.parseDouble(taxDetail.get(TaxLevelName+"_ADT").toString())); 
        				  InterMediateTax=prevVal+tax1;
        				  taxDetail.put( TaxLevelName+"_ADT", roundTwoDecimals(InterMediateTax));
        				 }
          		  }else{
        			  taxDetail.put(TaxLevelName+"_ADT", roundTwoDecimals(tax1));
        		  }        
        	  }
        	       	  
          }
            CallLog.info(LOG_NO, log + "Return taxDetail:" + taxDetail);
        if(flightSearchRequestBean.getNoOfChilds()>0){
        taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/Amount");
        TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeCode");
        ChargeTypeIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeType");
        
        while(taxAmountIterator.hasNext()){
        	  Pointer ptr = (Pointer)taxAmountIterator.next();
        	  String tax=ptr.getValue().toString();
        	  double tax1=Double.parseDouble(tax);
        	  ptr = (Pointer)TaxNameIterator.next();
        	  TaxLevelName=ptr.getValue().toString().trim();
        	  ptr = (Pointer)ChargeTypeIterator.next();
        	  ChargeTypeName=ptr.getValue().toString().trim();
        	  
        	  if(TaxLevelName!=null && !TaxLevelName.equals(""))
        	  {
                   if(taxDetail.containsKey(TaxLevelName+"_CHD"))
        				  {
        					  if(!ChargeTypeName.equalsIgnoreCase("IncludedTax")){
		        				  double prevVal=(Double.parseDouble(taxDetail.get(TaxLevelName+"_CHD").toString())); 
		        				  InterMediateTax=prevVal+tax1;
		        				  taxDetail.put( TaxLevelName+"_CHD", roundTwoDecimals(InterMediateTax));
		        				 }
        				  
          }else{
        				  taxDetail.put( TaxLevelName+"_CHD", roundTwoDecimals(tax1));
        			  }     
        	  }			        	       	  
          }
            CallLog.info(LOG_NO, log + "Return with child taxDetail:" + taxDetail);
      		}
      		            	
      				//Infant Taxes
    if(flightSearchRequestBean.getNoOfInfants()>0){
      	// Return infant charges are read from the second PassengerFee of the first passenger.
      	taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount");
        TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode");
        ChargeTypeIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType");
        
        while(taxAmountIterator.hasNext()){
        	  Pointer ptr = (Pointer)taxAmountIterator.next();
        	  String tax=ptr.getValue().toString();
        	  double tax1=Double.parseDouble(tax);
        	  ptr = (Pointer)TaxNameIterator.next();
        	  TaxLevelName=ptr.getValue().toString().trim();
        	  ptr = (Pointer)ChargeTypeIterator.next();
        	  ChargeTypeName=ptr.getValue().toString().trim();
        	  if(TaxLevelName!=null && !TaxLevelName.equals(""))
        	  {
                   
        		  if(taxDetail.containsKey(TaxLevelName+"_INF")){
						        				 
						        				  double prevVal=(Double.parseDouble(taxDetail.get(TaxLevelName+"_INF").toString())); 
						        				  InterMediateTax=prevVal+tax1;
						        				  taxDetail.put( TaxLevelName+"_INF", roundTwoDecimals(InterMediateTax));
		        				 

        		  }else{
        			  taxDetail.put(TaxLevelName+"_INF", roundTwoDecimals(tax1));
        		  } 
        		  
        		  // included taxes are taken out of the infant base fare (INFT)
        		  if(ChargeTypeName.equalsIgnoreCase("IncludedTax")){
    				 double baseFareD=Double.parseDouble(taxDetail.get("INFT_INF").toString());
    				 double taxIncludedD=Double.parseDouble(taxDetail.get(TaxLevelName+"_INF").toString());
    				 taxDetail.put("INFT_INF",baseFareD-taxIncludedD);
    			  }
         	  }			        	       	  
          }
            CallLog.info(LOG_NO, log + "Return with Infant taxDetail:" + taxDetail);
         }
	  
     Set keySet1=taxDetail.keySet();
     Iterator iterator1=keySet1.iterator();
     String taxCodeName1=null;
     double taxAmtValue1=0.00;
     adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
     childFlightTaxBreakup= new ArrayList<FlightTaxBreakup>();
     infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
     FlightTaxBreakup flightTaxBreakup=null;
     
  	 while(iterator1.hasNext())
  	    {
  			taxCodeName1=(String) iterator1.next();
  			if(taxCodeName1.contains("_ADT"))
  			{
  				flightTaxBreakup = new FlightTaxBreakup();
  			taxAmtValue1=Double.parseDouble(taxDetail.get(taxCodeName1).toString());
          	TATax +=taxAmtValue1;
          	flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
          	flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
          	adultFlightTaxBreakup.add(flightTaxBreakup);
  			}
  			if(taxCodeName1.contains("_CHD"))
  			{
  				flightTaxBreakup = new FlightTaxBreakup();
  			taxAmtValue1=Double.parseDouble(taxDetail.get(taxCodeName1).toString());
  			TCTax +=taxAmtValue1;
          	flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
          	flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
          	childFlightTaxBreakup.add(flightTaxBreakup);
  			}
  			if(taxCodeName1.contains("_INF"))
  			{
  				if(!taxCodeName1.contains("INFT_INF"))
  				{
  					flightTaxBreakup = new FlightTaxBreakup();
  					taxAmtValue1=Double.parseDouble(taxDetail.get(taxCodeName1).toString());
  					TITax +=taxAmtValue1;
  					flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
  					flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
  					infantFlightTaxBreakup.add(flightTaxBreakup);
  				}
  				else
  				{
  					taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
  					baseFareInfD = taxAmtValue1;
  				}
  			}
          	
  	   }
  	    
          adultTax=Double.parseDouble(nf.format(TATax));
          //Base fare calculation and various charges calculation
  	
    if(flightSearchRequestBean.getNoOfChilds()>0){
    	 childTax = Double.parseDouble(nf.format(TCTax));
   		returnFlightFare.setChildBaseFare(Double.parseDouble(nf.format((baseFareChdD*currencyRate)*flightSearchRequestBean.getNoOfChilds())));
   		returnFlightFare.setChildTax(Double.parseDouble(nf.format((childTax*currencyRate)*flightSearchRequestBean.getNoOfChilds())));
   	}
   	else{
   		baseFareChdD=0.00;
   		childTax=0.00;
   	}
    if(flightSearchRequestBean.getNoOfInfants()>0){
       infantTax = Double.parseDouble(nf.format(TITax));
       returnFlightFare.setInfantBaseFare(Double.parseDouble(nf.format((baseFareInfD*currencyRate)*flightSearchRequestBean.getNoOfInfants())));
       returnFlightFare.setInfantTax(Double.parseDouble(nf.format((infantTax*currencyRate)*flightSearchRequestBean.getNoOfInfants())));
       }
    else{
       baseFareInfD=0.00;
       infantTax=0.00;
       }
	
       double bp=(baseFareAdtD*flightSearchRequestBean.getNoOfAdults())+(baseFareChdD*flightSearchRequestBean.getNoOfChilds())+(baseFareInfD*flightSearchRequestBean.getNoOfInfants());
   	   double tt=(adultTax*flightSearchRequestBean.getNoOfAdults())+(childTax*flightSearchRequestBean.getNoOfChilds())+(infantTax*flightSearchRequestBean.getNoOfInfants());

   	  	String fareTypeValue="";
   	  	if(!productClass.equalsIgnoreCase("HO")){
  		fareTypeValue="Saver Fare";
   	  	}
   	  	if(productClass.equalsIgnoreCase("J"))
   	  	{
   	  	fareTypeValue="Flexi Fare";
   	  	}
   	  	if(productClass.equalsIgnoreCase("HO"))
   	  	{
   	  	fareTypeValue="Only Hand Baggage Fare";
   	  	}
   	  	
   	  	returnFlightFare.setFareType(fareTypeValue);
   	  returnFlightFare.setFareTypeCode(productClass);
   	  // Origin and destination are swapped so that the baggage lookup follows the return
   	  // direction.
   	  returnFlightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass,flightSearchRequestBean.getDestination(),flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDomOrInt()));
  	  returnFlightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass,flightSearchRequestBean.getDestination(),flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDomOrInt()));
  	  
   	  returnFlightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
   	  returnFlightFare.setAdultBaseFare(Double.parseDouble(nf.format((baseFareAdtD*flightSearchRequestBean.getNoOfAdults()) *currencyRate)));
   	  returnFlightFare.setAdultTax( Double.parseDouble(nf.format((adultTax*flightSearchRequestBean.getNoOfAdults()) *currencyRate)));
   	  
   	  returnFlightFare.setCabinClass("ECONOMY");
   	  returnFlightFare.setFareClass(adultFareBasisCodeRet);
   	  returnFlightFare.setRefundableInfo(getRefundableInfo(productClass,fareClassOfService,fareBasisM));
   	 
   	  returnFlightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
	  returnFlightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
	  returnFlightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
	  
   	  returnFlightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp*currencyRate)));
   	  returnFlightFare.setTotalTax(Double.parseDouble(nf.format(tt*currencyRate)));
   	  returnFlightFare.setFareSellKey(fareSellKeyRet);
   	  
   	  returnFlightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
  	  returnFlightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
  	  returnFlightFare.setActualTotalFare(Double.parseDouble(nf.format(bp+tt)));
   	  
	  returnFlightOption.setSearchPCCId(credentials.get("PccID"));
      returnFlightOption.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic")? true: false);		
      returnFlightOption.setOrigin(flightSearchRequestBean.getOrigin());
      returnFlightOption.setDestination(flightSearchRequestBean.getDestination());
      returnFlightOption.setLCCFlight(true);
      returnFlightOption.setServiceVendor("Spice");
      returnFlightOption.setFlightlegs(flightLegTRet);
      returnFlightOption.setTotalFare(Double.parseDouble(nf.format((bp+tt)*currencyRate)));
      // The return date is stored through the onward-date setter of the return option.
      returnFlightOption.setOnwardJourneyDate(flightSearchRequestBean.getReturnDate());
      returnFlightOption.setFlightFare(returnFlightFare);
      returnFlightOption.setJourneySellKey(journeySellKeyRet); // journey sell key for the price itinerary request
      returnFlightOption.setConnecting(isConnectingRet);
      returnFlightOption.setViaFlight(flightLegTRet.get(0).getTechnicalStopList()!=null?true:false);
	  returnFlightOption.setMarketingCarrier("SG");
	  returnFlightOption.setPlatingCarrier("SG");
	  returnFlightOption.setNoOfTotalStops(flightLegTRet.size() - 1);
	
      String retlegKey = "";
    	if(flightLegTRet==null || flightLegTRet.isEmpty()) {
    			
    		} else {
    			for(int k=0; k < flightLegTRet.size(); k++)
    	    	{
    	    		if(k > 0)
    					retlegKey+="_";
    				
    	    		retlegKey+=flightLegTRet.get(k).getOrigin()+"|"+
    						flightLegTRet.get(k).getDepDate()+"|"+
    						flightLegTRet.get(k).getCarrier()+"|"+
    						flightLegTRet.get(k).getFlightNumber().trim()+"|"+
    						flightLegTRet.get(k).getBookingClass() +"|" +
    						productClass+"|"+
    						flightLegTRet.get(k).getArrDate()+"|"+
    						flightLegTRet.get(k).getDestination();
    		    		
    	    			
    	    	}
    			returnFlightOption.setFlightOptionKey(retlegKey);
    			
    			returnFlightOption.setNoOfConnectingPoints(flightLegTRet.size() - 1);
    			FlightLegs fgtf = flightLegTRet.get(0);
    			FlightLegs fgtl = flightLegTRet.get(flightLegTRet.size()-1);
    			// The time-zone term has the opposite sign from the onward leg because the
    			// direction is reversed.
    			int journeyDur = (int) (Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+(flightSearchRequestBean.getDestinationTimeZone()-flightSearchRequestBean.getOriginTimeZone())*60.0);
    			returnFlightOption.setTotalJourneyDuration(journeyDur+"");
    			returnFlightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
    			returnFlightOption.setCurrencyRate(currencyRate);
    			
    			returnFlightOption.setAdultCheckinBaggage(returnFlightFare.getAdultAllowedCheckinBaggage());
    			returnFlightOption.setAdultHandBaggage(returnFlightFare.getAdultAllowedHandBaggage());
    			returnFlightOption.setChildCheckinBaggage(returnFlightFare.getChildAllowedCheckinBaggage());
    			returnFlightOption.setChildHandBaggage(returnFlightFare.getChildAllowedHandBaggage());
    	
    		}
    
    	// Round-trip totals are the sums of the two legs' already converted and rounded values,
    	// rounded again to two decimals.
    	roundTripFlightOption = new RoundTripFlightOption();
    	roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
    	roundTripFlightOption.setReturnFlightOption(returnFlightOption);
    	// Key format is "RoundTrip|" + onward key + "|" + return key. This assumes both legs
    	// produced a key.
    	roundTripFlightOption.setFlightOptionKey("RoundTrip|"+onwardFlightOption.getFlightOptionKey()+"|"+returnFlightOption.getFlightOptionKey());
    	
    	roundTripFlightOption.setTotalJourneyFare(Double.parseDouble(nf.format(onwardFlightOption.getTotalFare()+returnFlightOption.getTotalFare())));
    	roundTripFlightOption.setCabinClass("ECONOMY");
    	roundTripFlightOption.setTotalBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getTotalBaseFare() + returnFlightOption.getFlightFare().getTotalBaseFare())));
    	// Both leg durations must be integer strings. They are always set when the leg lists are
    	// non-empty.
    	roundTripFlightOption.setTotalJourneyDuration((Integer.parseInt(onwardFlightOption.getTotalJourneyDuration()) + Integer.parseInt(returnFlightOption.getTotalJourneyDuration())) +"");
    	roundTripFlightOption.setTotalTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getTotalTax() + returnFlightOption.getFlightFare().getTotalTax())));
    	roundTripFlightOption.setAdultBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getAdultBaseFare() + returnFlightOption.getFlightFare().getAdultBaseFare())));
    	
    	roundTripFlightOption.setChildBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getChildBaseFare() + returnFlightOption.getFlightFare().getChildBaseFare())));
    	roundTripFlightOption.setInfantBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getInfantBaseFare() + returnFlightOption.getFlightFare().getInfantBaseFare())));
    	roundTripFlightOption.setAdultTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getAdultTax() + returnFlightOption.getFlightFare().getAdultTax())));
    	roundTripFlightOption.setChildTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getChildTax() + returnFlightOption.getFlightFare().getChildTax())));
    	
    	roundTripFlightOption.setInfantTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getInfantTax() + returnFlightOption.getFlightFare().getInfantTax())));
    	roundTripFlightOption.setCurrency(onwardFlightOption.getFlightFare().getCurrency());
    	roundTripFlightOption.setPlatingCarrier("SG");
    	
    	roundTripFlightOption.setActualTotalBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalBaseFare() + returnFlightOption.getFlightFare().getActualTotalBaseFare())));
    	roundTripFlightOption.setActualTotalTaxFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalTaxFare() + returnFlightOption.getFlightFare().getActualTotalTaxFare())));
    	roundTripFlightOption.setActualTotalFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalFare() + returnFlightOption.getFlightFare().getActualTotalFare())));
    	
    	roundTripFlightOptions.add(roundTripFlightOption);
			}
		}
	 }
		CallLog.error(0,"Before adding Spice Round Trip Options List Size = :"+flightSearchResBean.getRoundTripFlightOptions().size());
		CallLog.error(0,"Spice Round Trip Options List Size = :"+roundTripFlightOptions.size());
		// The new options are appended to any already present; this is the only place results
		// reach the response bean.
		flightSearchResBean.getRoundTripFlightOptions().addAll(roundTripFlightOptions);
		
	}catch(Exception e){
		
	}
		
		return flightSearchResBean;
		
	}	
		
	
    /* A utility function which will return itinerary price request using session info for Round Trip
     * @param credentials
     * @param signatureS
     * @param flightSearchRequestBean
     * @param flightLegT
     */
	public String getItineraryTaxDataRound(Map<String, String> credentials, String signatureS, FlightSearchRequestBean flightSearchRequestBean,List flightLegT,boolean isConnecting, String journeySellKey,String fareSellKey,String jourSellKeyRet,String fareSellKeyRet,List flightLegTRet){
		StringBuilder priceIternaryXMLReq = new StringBuilder("");
		// These unchecked views over the raw lists are iterated only in the infant branch. A null
		// list fails there only when infants are present.
		List<FlightLegs> tempFlight = flightLegT;
		List<FlightLegs> tempFlight1 = flightLegTRet;


		priceIternaryXMLReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		// The signature is appended without escaping, so it must already be valid XML text.
		priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signatureS).append("</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");		
		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
		// A promo code is sent only when it is non-null and non-empty; otherwise TypeOfSale is
		// written as nil.
		if(flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")){
			priceIternaryXMLReq.append("<a:TypeOfSale>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>").append(escapeXml(flightSearchRequestBean.getPromocode())).append("</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		}
		else
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		// This closing tag is shared by both branches above, so the promo branch must leave
		// TypeOfSale open and the nil branch opens it only to have it closed here.
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		// Infant SSR elements are written only when at least one infant is booked. With zero
		// infants the request carries a nil SSRRequest instead.
		if(flightSearchRequestBean.getNoOfInfants() > 0){
			for(int s =  0; s < tempFlight.size(); s++) {
			FlightLegs flightLeg = tempFlight.get(s);
			priceIternaryXMLReq.append("<a:SSRRequest>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequest><a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			priceIternaryXMLReq.append("<b:CarrierCode>SG</b:CarrierCode>");
			priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(flightLeg.getFlightNumber())).append("</b:FlightNumber>");
			priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			priceIternaryXMLReq.append("</a:FlightDesignator>");
			// STD is the departure date and time joined with "T", for example "2024-05-01" and
			// "06:30:00" give "2024-05-01T06:30:00". Neither part is reformatted here.
			priceIternaryXMLReq.append("<a:STD>").append(escapeXml(flightLeg.getDepDate()+"T"+flightLeg.getDepTime())).append("</a:STD>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(flightLeg.getOrigin())).append("</a:DepartureStation>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(flightLeg.getDestination())).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:PaxSSRs>");
			// One INFT entry per infant on this leg. PassengerNumber and SSRNumber both take the
			// zero-based loop index, so with two infants the entries are numbered 0 and 1.
			for(int i = 0; i < flightSearchRequestBean.getNoOfInfants(); i++){
				priceIternaryXMLReq.append("<a:PaxSSR>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
				priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(flightLeg.getDestination())).append("</a:ArrivalStation>");
				priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(flightLeg.getOrigin())).append("</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:PassengerNumber>").append(i).append("</a:PassengerNumber>");
				priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
				priceIternaryXMLReq.append("<a:SSRNumber>").append(i).append("</a:SSRNumber>");
				priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
				priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
				priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
				priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
				priceIternaryXMLReq.append("</a:PaxSSR>");
			}
			priceIternaryXMLReq.append("</a:PaxSSRs>");
			priceIternaryXMLReq.append("</a:SegmentSSRRequest>");

			// Every return leg is written inside each outbound leg's pass, with the same infant
			// numbering as the outbound legs.
			for(int s1 =  0; s1 < tempFlight1.size(); s1++) {
				FlightLegs flightLegRet = tempFlight1.get(s1);
				priceIternaryXMLReq.append("<a:SegmentSSRRequest><a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				priceIternaryXMLReq.append("<b:CarrierCode>SG</b:CarrierCode>");
				priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(flightLegRet.getFlightNumber())).append("</b:FlightNumber>");
				priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
				priceIternaryXMLReq.append("</a:FlightDesignator>");
				priceIternaryXMLReq.append("<a:STD>").append(escapeXml(flightLegRet.getDepDate()+"T"+flightLegRet.getDepTime())).append("</a:STD>");
				priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(flightLegRet.getOrigin())).append("</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(flightLegRet.getDestination())).append("</a:ArrivalStation>");
				priceIternaryXMLReq.append("<a:PaxSSRs>");
				for(int i = 0; i < flightSearchRequestBean.getNoOfInfants(); i++){
					priceIternaryXMLReq.append("<a:PaxSSR>");
					priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
					priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(flightLegRet.getDestination())).append("</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(flightLegRet.getOrigin())).append("</a:DepartureStation>");
					priceIternaryXMLReq.append("<a:PassengerNumber>").append(i).append("</a:PassengerNumber>");
					priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
					priceIternaryXMLReq.append("<a:SSRNumber>").append(i).append("</a:SSRNumber>");
					priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
					priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
					priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
					priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
					priceIternaryXMLReq.append("</a:PaxSSR>");
				}
				priceIternaryXMLReq.append("</a:PaxSSRs>");
				priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
			}

			priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
			// The currency and the later SourcePOS codes are read from the credentials map and
			// appended without escaping. A missing key is written as the text "null".
			priceIternaryXMLReq.append("<a:CurrencyCode>").append(credentials.get("supplierCurrency")).append("</a:CurrencyCode>");
			priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
			priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
			priceIternaryXMLReq.append("</a:SSRRequest>");
		}
			}else{
				// Sent when there are no infants so that SSRRequest is always present, whether or
				// not it is filled in.
				priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
			}
			// The first sell key pair is the outbound journey and the second is the return. Both
			// are escaped because the keys may contain reserved characters.
			priceIternaryXMLReq.append("<a:SellByKeyRequest>");
			priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			priceIternaryXMLReq.append("<a:JourneySellKeys>");
			priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(escapeXml(journeySellKey)).append("</a:JourneySellKey>");
			priceIternaryXMLReq.append("<a:FareSellKey>").append(escapeXml(fareSellKey)).append("</a:FareSellKey>");
			priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			priceIternaryXMLReq.append("</a:SellKeyList>");
			priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(escapeXml(jourSellKeyRet)).append("</a:JourneySellKey>");
			priceIternaryXMLReq.append("<a:FareSellKey>").append(escapeXml(fareSellKeyRet)).append("</a:FareSellKey>");
			priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			priceIternaryXMLReq.append("</a:SellKeyList>");
			priceIternaryXMLReq.append("</a:JourneySellKeys>");
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			// One ADT entry per adult and then one CHD entry per child. Infants are priced through
			// the INFT entries above, not here.
			for (int i = 0; i < flightSearchRequestBean.getNoOfAdults(); i++) {
				priceIternaryXMLReq.append("<a:PaxPriceType>");
				priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
				priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
				priceIternaryXMLReq.append("</a:PaxPriceType>");
			}
			for (int i = 0; i < flightSearchRequestBean.getNoOfChilds(); i++) {
				priceIternaryXMLReq.append("<a:PaxPriceType>");
				priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
				priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
				priceIternaryXMLReq.append("</a:PaxPriceType>");
			}
			priceIternaryXMLReq.append("</a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:CurrencyCode>").append(credentials.get("supplierCurrency")).append("</a:CurrencyCode>");
			priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			priceIternaryXMLReq.append("<b:State>New</b:State>");
			priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
			priceIternaryXMLReq.append("<b:OrganizationCode>").append(credentials.get("org_code")).append("</b:OrganizationCode>");
			priceIternaryXMLReq.append("<b:DomainCode>").append(credentials.get("agent_domain")).append("</b:DomainCode>");
			priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
			priceIternaryXMLReq.append("</a:SourcePOS>");
			// PaxCount is adults plus children only. For example, 2 adults, 1 child and 1 infant
			// give a PaxCount of 3.
			priceIternaryXMLReq.append("<a:PaxCount>").append((flightSearchRequestBean.getNoOfAdults()+flightSearchRequestBean.getNoOfChilds())).append("</a:PaxCount>");
			// The promo TypeOfSale is repeated inside SellByKeyRequest with the same null-or-empty
			// rule as the one near the top of the request.
			if(flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")){
				priceIternaryXMLReq.append("<a:TypeOfSale>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
				priceIternaryXMLReq.append("<a:PromotionCode>").append(escapeXml(flightSearchRequestBean.getPromocode())).append("</a:PromotionCode>");
				priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				priceIternaryXMLReq.append("<b:string>F</b:string>");
				priceIternaryXMLReq.append("</a:FareTypes>");
				priceIternaryXMLReq.append("</a:TypeOfSale>");
			}
			else{
				priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
				priceIternaryXMLReq.append("</a:TypeOfSale>");
			}

			priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
			priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
			priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			priceIternaryXMLReq.append("</a:SourceBookingPOS>");
			priceIternaryXMLReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
			priceIternaryXMLReq.append("</a:SellByKeyRequest>");
			priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
			priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
			priceIternaryXMLReq.append("</ItineraryPriceRequest>");
			priceIternaryXMLReq.append("</PriceItineraryRequest>");
			priceIternaryXMLReq.append("</s:Body></s:Envelope>");

			
		
		// Returns the request as one string with no line breaks.
		return priceIternaryXMLReq.toString();
	}

	/**
	 * Replaces the five XML-reserved characters with entity references so a value can sit inside
	 * element text or a quoted attribute without ending it early. A null value becomes the
	 * four-letter text "null" through String.valueOf, not an empty element.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		// Sized to the input length because most inputs need no escaping; the builder grows when
		// an entity such as "&amp;" adds four extra characters.
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&apos;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
	
	/**
	 * The trip argument is a 1-based XPath index into ArrayOfJourneyDateMarket, so 1 selects the
	 * first date market. Infant SSR prices are read at trip-1.
	 */
	public FlightSearchResponseBean parseAvailabiltyResponse_IncludeTaxesAndFees(
			FlightSearchResponseBean flightSearchResBean,
			Document fmptsRespJdoc, FlightSearchRequestBean flightSearchRequestBean,

			String tripType, Map<String, String> credentials,
			String signatureS, int trip) {

		String log = "[parseAvailabiltyResponse_IncludeTaxesAndFees["
				+ tripType + "]>>";
		CallLog.info(LOG_NO, log);
		NumberFormat nf = new DecimalFormat("0.00");

		List<FlightLegs> flightLegT = null;
		FlightOption flightOption = null;
		FlightFare flightFare = null;

		List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();

		// A missing or non-numeric "currencyRate" entry throws here, before any parsing. Every
		// converted amount below is multiplied by this rate, while the "Actual" totals stay in
		// supplier currency.
		double currencyRate = Double.parseDouble(credentials
				.get("currencyRate"));

		JXPathContext ctx;
		String currencyType ="";
		List ssrPriceList=null;
		boolean isConnecting = false;
		boolean noOfJourneyFound=true;
		List job1=null;
		try{
			ctx = JXPathContext.newContext(fmptsRespJdoc);
			// A failure or an empty result here only sets noOfJourneyFound to false. The method
			// then returns the bean unchanged.
			job1 = ctx
					.selectNodes("Envelope/Body/GetTripAvailabilityWithSSRResponse/TripAvailabilityWithSSRResponse/Schedules/ArrayOfJourneyDateMarket["+trip+"]/JourneyDateMarket/Journeys/Journey");
			CallLog.info(LOG_NO,log+"Total Journey:"+job1.size());
			if(job1.size()<=0){
				noOfJourneyFound=false;
			}
		}catch(Exception e){
			CallLog.info(LOG_NO,log+"No Journey:"+e.getCause());
			
			noOfJourneyFound=false;
		}
		if(noOfJourneyFound){
		ctx = JXPathContext.newContext(fmptsRespJdoc);
		 ssrPriceList = ctx
				.selectNodes("Envelope/Body/GetTripAvailabilityWithSSRResponse/TripAvailabilityWithSSRResponse/SSRPriceList/SSRPrice");

		if (job1 != null && !job1.isEmpty()) {

			// The currency code comes only from the first booking service charge of the first
			// journey in date market 1, whatever trip is. If that node is absent, currencyType
			// stays "" and the match test below fails.
			List bookingSrvcCharge=ctx.selectNodes("Envelope/Body/GetTripAvailabilityWithSSRResponse/TripAvailabilityWithSSRResponse/Schedules/ArrayOfJourneyDateMarket[1]/JourneyDateMarket/Journeys/Journey[1]/Segments/Segment[1]/Fares/Fare[1]/PaxFares/PaxFare[1]/ServiceCharges/BookingServiceCharge[1]");
			if(bookingSrvcCharge!=null && bookingSrvcCharge.size()>0){
				Element curruencyElement=(Element)bookingSrvcCharge.get(0);
				currencyType=curruencyElement.getChildText("CurrencyCode");
			}
			
			CallLog.info(LOG_NO,"@@@Gatted Response Curruency = "+currencyType+"\n@@@@@@Configured Supplier Curruency = "+credentials.get("supplierCurrency"));
			// Options are built only when the response currency equals the configured supplier
			// currency, ignoring case. Otherwise the received currency is recorded under "Spice"
			// in the result-currency map and no options are added.
			if(credentials.get("supplierCurrency")!=null && currencyType.equalsIgnoreCase(credentials.get("supplierCurrency"))){
				for (int j = 0; j < job1.size(); j++) {
					Element jbElementDateMarket = (Element) job1.get(j);
					Element campFeeTaxList = jbElementDateMarket.getChild("Segments");
					String journeySellKey=jbElementDateMarket.getChildText("JourneySellKey");
					List segment = jbElementDateMarket.getChild("Segments").getChildren("Segment");
					// originalSegmentList is never read. Both it and paxType assume the first
					// segment has a Fares/Fare/PaxFares/PaxFare chain, and a missing level throws
					// a NullPointerException.
					List originalSegmentList=jbElementDateMarket.getChild("Segments").getChild("Segment").getChild("Fares").getChild("Fare").getChild("PaxFares").getChild("PaxFare").getChild("ServiceCharges").getChildren("BookingServiceCharge");
					
					String paxType=jbElementDateMarket.getChild("Segments").getChild("Segment").getChild("Fares").getChild("Fare").getChild("PaxFares").getChild("PaxFare").getChildText("PaxType");
					String productClass=null,fareSellKey=null,basicCode=null;
					flightOption = new FlightOption();
					flightLegT = new ArrayList<FlightLegs>();
					flightOption = new FlightOption();
					String adultFareBasisCode = null ,fareClassOfService=null;
					
					StringBuilder totalStops = new StringBuilder();
					// addflightLegsNew fills totalStops as well as returning the legs. The same
					// leg list is shared by every option built for this journey.
					flightLegT.addAll(addflightLegsNew(campFeeTaxList,totalStops));
					
					double baseFareAdt =0.0,baseFareChd=0.0,baseFareInf=0.0,ttTaxAdt=0.0,ttlbaseFareAdt =0.0,ttTaxChd=0.0,ttlbaseFareChd=0.0,ttTaxInf=0.0,ttlbaseFareInf=0.0;
					
					double taxAdt =0.0,taxChd=0.0,taxInf=0.0;
					// A single segment yields one option per fare. Several segments are grouped by
					// product class so that there is one option per class.
					isConnecting = segment.size() > 1;
					
					if(!isConnecting){
						for(int s=0;s<segment.size();s++){
							Element segmentEle =(Element)segment.get(s);
							List fareList=segmentEle.getChild("Fares").getChildren("Fare");
							CallLog.info(LOG_NO,"Journey No = "+j+"@@@@Segment Size = "+segment.size()+"\n@@@@@Segment no = "+s+"@@No of fare Inside Segment = "+fareList.size());
							for(int seg=0;seg<fareList.size() ;seg++){
								flightOption = new FlightOption();
								  // The adult and child totals are reset for every fare, so
								  // amounts from one fare do not carry into the next option. The
								  // infant totals are not reset here.
								  ttlbaseFareAdt =0.0;
								  ttTaxAdt=0.0;
								  ttlbaseFareChd=0.0;
								  ttTaxChd=0.0;
								Element fareEle=(Element)fareList.get(seg);
								basicCode=fareEle.getChildText("FareBasisCode");
								fareSellKey=fareEle.getChildText("FareSellKey");
								// Only the first character of the fare basis code is kept as the
								// fare class. An empty or missing code throws here.
								adultFareBasisCode=basicCode.substring(0,1);
								fareClassOfService=fareEle.getChildText("FareClassOfService");
								productClass=fareEle.getChildText("ProductClass");
								List paxFareList=fareEle.getChild("PaxFares").getChildren("PaxFare");
									for(int x=0;x<paxFareList.size();x++){
										Element fareE=(Element)paxFareList.get(x);
										
										
										// Charges whose ChargeType is "FarePrice" go to base fare
										// and every other charge type goes to tax. Pax types other
										// than ADT and CHD are ignored.
										if(fareE.getChildText("PaxType").equalsIgnoreCase("ADT")){
											List taxDetailsList=fareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
											for(int t=0;t<taxDetailsList.size();t++){
												Element taxDetailsListEle=(Element)taxDetailsList.get(t);
												String chargeType=taxDetailsListEle.getChildText("ChargeType");
												if(chargeType.equalsIgnoreCase("FarePrice")){
													baseFareAdt=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
													ttlbaseFareAdt= ttlbaseFareAdt+baseFareAdt;
												}else{
													taxAdt=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
													ttTaxAdt=ttTaxAdt+taxAdt;
												}
											}
										}
										if(fareE.getChildText("PaxType").equalsIgnoreCase("CHD")){
											List taxDetailsList=fareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
											for(int t=0;t<taxDetailsList.size();t++){
												
												Element taxDetailsListEle=(Element)taxDetailsList.get(t);
												String chargeType=taxDetailsListEle.getChildText("ChargeType");
												if(chargeType.equalsIgnoreCase("FarePrice")){
												
												    baseFareChd=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
													ttlbaseFareChd= ttlbaseFareChd+baseFareChd;
												
												}else{
													taxChd=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
													ttTaxChd=ttTaxChd+taxChd;
												}
											}
										}
									}
									// The infant price is the first PriceVariation of the SSR
									// entry for this trip. If there is no entry at index trip-1,
									// the first entry is used instead. Any other parse failure is
									// only logged, and infant amounts stay 0.
									if (flightSearchRequestBean.getNoOfInfants() > 0 && ssrPriceList!=null) {
										try{
											if(ssrPriceList.size()>0){
												Element ssrPricefare=null;
												try{
													ssrPricefare = (Element) ssrPriceList.get(trip-1);
												}catch(Exception p){
													CallLog.info(LOG_NO,"Infant Price List is not available for return trip");
													ssrPricefare = (Element) ssrPriceList.get(0);
												}
											List pricevariaionList = ssrPricefare.getChildren("PriceVariationList");
											Element ssrElem=(Element)pricevariaionList.get(0);
											List priceVariation=ssrElem.getChildren("PriceVariation");
											Element insfssr=(Element) priceVariation.get(0);
											String infSsrFare=insfssr.getChildText("BasePrice");
											String infTax=insfssr.getChildText("TaxTotal");
											
											ttlbaseFareInf= Double.parseDouble(infSsrFare);
											ttTaxInf=Double.parseDouble(infTax);
											}
										}catch(Exception i){
											CallLog.info(LOG_NO,"can't calculate Infant Price"+i.getCause());
										}
										
									}
									flightFare = new FlightFare();
									CallLog.info(LOG_NO,"@@@Adult bAse Fare="+ttlbaseFareAdt+"@@@Curruemy Rate = "+currencyRate);

										CallLog.info(LOG_NO, "Adult Base fare = "+ttlbaseFareAdt+"\n@@Child Base Fare = "+ttlbaseFareChd+"\n@@Infant Base fare = "+ttlbaseFareInf);
										
										// Per-person amounts are scaled by passenger counts. For
										// example, 2 adults at base 3000 plus 1 child at 2500
										// gives bp = 8500.
										double bp = ttlbaseFareAdt * flightSearchRequestBean.getNoOfAdults()
												+ ttlbaseFareChd * flightSearchRequestBean.getNoOfChilds()
												+ ttlbaseFareInf * flightSearchRequestBean.getNoOfInfants();
										
										double tt = ttTaxAdt * flightSearchRequestBean.getNoOfAdults()
												+ ttTaxChd * flightSearchRequestBean.getNoOfChilds()
												+ ttTaxInf * flightSearchRequestBean.getNoOfInfants();
										
										
										// Each figure is rounded to two decimals by formatting
										// through "0.00" and reparsing. If the default locale uses
										// a decimal comma, the reparse would fail.
										flightFare
												.setAdultBaseFare(Double.parseDouble(nf.format(ttlbaseFareAdt
														* flightSearchRequestBean.getNoOfAdults() * currencyRate)));
												
										flightFare.setAdultTax(Double.parseDouble(nf.format(ttTaxAdt
												* flightSearchRequestBean.getNoOfAdults() * currencyRate)));
												
										flightFare.setChildBaseFare(Double.parseDouble(nf.format(ttlbaseFareChd
												* flightSearchRequestBean.getNoOfChilds() * currencyRate)));
												
										flightFare.setChildTax(Double.parseDouble(nf.format(ttTaxChd
												* flightSearchRequestBean.getNoOfChilds() * currencyRate)));
												
										flightFare
												.setInfantBaseFare(Double.parseDouble(nf.format(ttlbaseFareInf
														* flightSearchRequestBean.getNoOfInfants() * currencyRate)));
												
										flightFare.setInfantTax(Double.parseDouble(nf.format(ttTaxInf
												* flightSearchRequestBean.getNoOfInfants() * currencyRate)));
												
										flightFare.setCabinClass("ECONOMY");
										
										// The total base fare is converted, so with bp 8500 and
										// rate 0.5 it is 4250.00. The Actual* fields keep the
										// unconverted 8500.00.
										flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp * currencyRate)));
										
										flightFare.setTotalTax(Double.parseDouble(nf.format(tt * currencyRate)));
										flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
										flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
										flightFare.setActualTotalFare(Double.parseDouble(nf.format(bp + tt)));
										flightFare.setFareSellKey(fareSellKey);
										// The currency is labelled with the requested preferred
										// currency, because the amounts above were converted by
										// currencyRate.
										flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
										flightFare.setFareClass(adultFareBasisCode);
										
										flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));
										flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));
										flightFare.setChildAllowedCheckinBaggage(getBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));
										flightFare.setChildAllowedHandBaggage(getHandBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));

										/**
										 * Setting RefundableInfo
										 * */
										flightFare.setRefundableInfo(getRefundableInfo(
												productClass,fareClassOfService,basicCode));
										
										flightOption
												.setTotalFare(Double.parseDouble(nf
														.format((bp + tt) * currencyRate)));
										flightOption.setDomestic(flightSearchRequestBean
												.getDomOrInt().equalsIgnoreCase("Domestic"));
										flightOption.setOrigin(flightSearchRequestBean
												.getOrigin());
										flightOption.setDestination(flightSearchRequestBean
												.getDestination());

										flightOption.setLCCFlight(true);
										flightOption.setServiceVendor("Spice");
										flightOption.setFlightlegs(flightLegT);
										flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
										flightOption.setFlightFare(flightFare);
										flightOption.setJourneySellKey(journeySellKey);
										flightOption.setConnecting(isConnecting);
										// Set ViaFlight on basis of TechStopList
										flightOption.setViaFlight(flightLegT.get(0).getTechnicalStopList() != null);
										if (flightLegT != null && !flightLegT.isEmpty()) {
											String legKey = "";
											for (int k = 0; k < flightLegT.size(); k++) {
												if (k > 0) {
													legKey += "_";
												}
												// Each leg adds
												// origin|depDate|carrier|flightNo|bookingClass|productClass|arrDate|destination,
												// and legs are joined with "_". The product class
												// keeps options of the same flights distinct from
												// one another.
												legKey += flightLegT.get(k).getOrigin()
														+ "|"
														+ flightLegT.get(k).getDepDate()
														+ "|"
														+ flightLegT.get(k).getCarrier()
														+ "|"
														+ flightLegT
																.get(k)
																.getFlightNumber()
																.trim()
														+ "|"
														+ flightLegT.get(k)
																.getBookingClass()
														+"|"
														+productClass
														+"|"
														+ flightLegT.get(k).getArrDate()
														+"|"
														+ flightLegT.get(k)
																.getDestination();
											}
											flightOption
													.setFlightOptionKey(flightSearchRequestBean
															.getTripType()
															+ "|"
															+ legKey);
											flightOption
													.setNoOfConnectingPoints(flightLegT.size() - 1);
											FlightLegs fgtf = flightLegT.get(0);
											FlightLegs fgtl = flightLegT.get(flightLegT
													.size() - 1);
											// This adds the origin-minus-destination time zone
											// offset, in hours times 60, to the local-time
											// difference. Example: a difference of 120, with
											// origin at +5.5 and destination at +4, gives 120 + 90
											// = 210.
											flightOption
													.setTotalJourneyDuration((int) (Double
															.parseDouble(calculateTimeDifferenceNew(
																	fgtf.getDepDate() + "T"
																			+ fgtf.getDepTime(),
																	fgtl.getArrDate() + "T"
																			+ fgtl.getArrTime(),
																	"yyyy-MM-dd HH:mm:ss"))
															+ ((flightSearchRequestBean
																	.getOriginTimeZone() - flightSearchRequestBean
																	.getDestinationTimeZone()) * 60.0))
															+ "");
										}

										flightOption.setNoOfTotalStops(flightLegT.size() - 1);
										flightOption.setMarketingCarrier("SG");
										flightOption.setPlatingCarrier("SG");
										flightOption.setSearchPCCId(credentials.get("PccID"));
										flightOption.setSupplierCurrency(credentials
												.get("supplierCurrency"));
										flightOption.setCurrencyRate(currencyRate);
										flightOption.setAdultCheckinBaggage(flightFare
												.getAdultAllowedCheckinBaggage());
										flightOption.setAdultHandBaggage(flightFare
												.getAdultAllowedHandBaggage());
										flightOption.setChildCheckinBaggage(flightFare
												.getChildAllowedCheckinBaggage());
										flightOption.setChildHandBaggage(flightFare
												.getChildAllowedHandBaggage());
										flightOption.setFlightFare(flightFare);
										flightOption.setFlightlegs(flightLegT);
										// "HO" product classes are presented as a
										// hand-baggage-only lite fare, and all other classes as a
										// regular fare.
										if (!productClass
												.equalsIgnoreCase("HO")) {

											flightOption
													.setIncludedServies(getincludeServiceBeanString("Regular Fare"));
											flightOption
													.setBundledServiceName("Regular Fare");

										}
										if (productClass
												.equalsIgnoreCase("HO")) {
											flightOption
													.setIncludedServies(getincludeServiceBeanString("Lite Fare"));
											flightOption
													.setBundledServiceName("Only Hand Baggage Fare");

										}
										
										onwardFlightOptions.add(flightOption);
										
								}
								
						}
					}else{
						CallLog.info(LOG_NO,"@@@@@Connecting Start@@@@@");
						boolean hoFlag=true;
						boolean otherFlag=true;
						
						baseFareAdt =0.0;baseFareChd=0.0;baseFareInf=0.0;ttTaxAdt=0.0;ttlbaseFareAdt =0.0;ttTaxChd=0.0;ttlbaseFareChd=0.0;ttTaxInf=0.0;ttlbaseFareInf=0.0;
						
						taxAdt =0.0;taxChd=0.0;taxInf=0.0;
						
						
						// Fares grouped by product class; later segments only join classes offered on the first segment
						Map<String,List<Object>> hoMap=new LinkedHashMap<String,List<Object>>();
						// segmentPriceMap and temList's initial new list are never used beyond
						// assignment.
						Map<String,Double> segmentPriceMap=new HashMap<String,Double>();
						List<Object> temList=null;
						Element fareElement=null;
						
						for(int s=0;s<segment.size();s++){
							Element segmentEle =(Element)segment.get(s);
							List fareList=segmentEle.getChild("Fares").getChildren("Fare");
							
							for(int seg=0;seg<fareList.size() ;seg++){
								Element fareEle=(Element)fareList.get(seg);
								productClass=fareEle.getChildText("ProductClass");
								
								if(s==0){
									temList=new ArrayList<Object>();
									temList.add(fareList.get(seg));
									hoMap.put(productClass, temList);
								}else{
									// A class missing from the first segment is dropped. A class
									// present on the first segment but missing later still yields
									// an option priced on fewer segments.
									if(hoMap.containsKey(productClass)){
										temList=new ArrayList<Object>();
										temList=hoMap.get(productClass);
										temList.add(fareList.get(seg));
										hoMap.put(productClass, temList);
									}
								}
								
								
							}
						
						}
						boolean regularStatus=false;
						boolean hoStatus=false;
						for (Map.Entry<String, List<Object>> entry : hoMap.entrySet()) {
							
						 // At most one regular and one HO option per journey
						 if(!((!entry.getKey().equalsIgnoreCase("HO") && regularStatus) || (entry.getKey().equalsIgnoreCase("HO") && hoStatus) || (regularStatus && hoStatus))){
								 baseFareAdt =0.0;baseFareChd=0.0;baseFareInf=0.0;ttTaxAdt=0.0;ttlbaseFareAdt =0.0;ttTaxChd=0.0;ttlbaseFareChd=0.0;ttTaxInf=0.0;ttlbaseFareInf=0.0;
			
								 taxAdt =0.0;taxChd=0.0;taxInf=0.0;
								 
								flightOption = new FlightOption(); 
								List upFareList=entry.getValue();
								fareSellKey="";
								for(int jk=0;jk<upFareList.size();jk++){
									Element fareEle=(Element)upFareList.get(jk);
									fareSellKey=fareSellKey+fareEle.getChildText("FareSellKey")+"^";
								}
								// The fare sell keys of all segments are joined with "^", for
								// example "k1^k2", and the trailing separator is dropped. An empty
								// list would throw here.
								fareSellKey=fareSellKey.substring(0, fareSellKey.length()-1);
								for(int jk=0;jk<upFareList.size();jk++){
									Element fareEle=(Element)upFareList.get(jk);
									
									CallLog.info(LOG_NO,log+"Get Key = "+entry.getKey()+"And Value Size = "+entry.getValue().size());
									
									// basicCode and fareClassOfService are overwritten for each
									// segment, so the fare class and refundability use the last
									// segment's fare.
									basicCode=fareEle.getChildText("FareBasisCode");
									adultFareBasisCode=basicCode.substring(0,1);
									fareClassOfService=fareEle.getChildText("FareClassOfService");
									// Amounts accumulate across all segments of the class, so the
									// option is priced as the sum of its segment fares.
									List paxFareList=fareEle.getChild("PaxFares").getChildren("PaxFare");
										for(int x=0;x<paxFareList.size();x++){
											Element fareE=(Element)paxFareList.get(x);
											
											if(fareE.getChildText("PaxType").equalsIgnoreCase("ADT")){
												List taxDetailsList=fareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
												for(int t=0;t<taxDetailsList.size();t++){
													Element taxDetailsListEle=(Element)taxDetailsList.get(t);
													String chargeType=taxDetailsListEle.getChildText("ChargeType");
													if(chargeType.equalsIgnoreCase("FarePrice")){
														baseFareAdt=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
														ttlbaseFareAdt= ttlbaseFareAdt+baseFareAdt;
													}else{
														taxAdt=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
														ttTaxAdt=ttTaxAdt+taxAdt;
													}
												}
											}
											if(fareE.getChildText("PaxType").equalsIgnoreCase("CHD")){
												List taxDetailsList=fareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
												for(int t=0;t<taxDetailsList.size();t++){
													
													Element taxDetailsListEle=(Element)taxDetailsList.get(t);
													String chargeType=taxDetailsListEle.getChildText("ChargeType");
													if(chargeType.equalsIgnoreCase("FarePrice")){
														
														    baseFareChd=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
															ttlbaseFareChd= ttlbaseFareChd+baseFareChd;
														
														}else{
															taxChd=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
															ttTaxChd=ttTaxChd+taxChd;
														}
													
												}
											}
										}
					
								}
								// Unlike the single-segment path, this has no fallback or catch. A
								// missing SSR entry at trip-1 throws out of the method.
								if (flightSearchRequestBean.getNoOfInfants() > 0 && ssrPriceList!=null && ssrPriceList.size()>0) {
									
									Element ssrPricefare = (Element) ssrPriceList.get(trip-1);
									
									List pricevariaionList = ssrPricefare.getChildren("PriceVariationList");
									Element ssrElem=(Element)pricevariaionList.get(0);
									List priceVariation=ssrElem.getChildren("PriceVariation");
									Element insfssr=(Element) priceVariation.get(0);
									String infSsrFare=insfssr.getChildText("BasePrice");
									String infTax=insfssr.getChildText("TaxTotal");
									
									ttlbaseFareInf= Double.parseDouble(infSsrFare);
									ttTaxInf=Double.parseDouble(infTax);
								}
								CallLog.info(LOG_NO,"@@@@@Inside Connectinf infant Base faare = "+ttlbaseFareInf+"@@@@@@@Infant Tax Fare = "+ttTaxInf);
								flightFare = new FlightFare();
								
										double bp = ttlbaseFareAdt * flightSearchRequestBean.getNoOfAdults()
												+ ttlbaseFareChd * flightSearchRequestBean.getNoOfChilds()
												+ ttlbaseFareInf * flightSearchRequestBean.getNoOfInfants();
										
										double tt = ttTaxAdt * flightSearchRequestBean.getNoOfAdults()
												+ ttTaxChd * flightSearchRequestBean.getNoOfChilds()
												+ ttTaxInf * flightSearchRequestBean.getNoOfInfants();
										
										
										flightFare
												.setAdultBaseFare(Double.parseDouble(nf.format(ttlbaseFareAdt
														* flightSearchRequestBean.getNoOfAdults() * currencyRate)));
												
										flightFare.setAdultTax(Double.parseDouble(nf.format(ttTaxAdt
												* flightSearchRequestBean.getNoOfAdults() * currencyRate)));
												
										flightFare.setChildBaseFare(Double.parseDouble(nf.format(ttlbaseFareChd
												* flightSearchRequestBean.getNoOfChilds() * currencyRate)));
												
										flightFare.setChildTax(Double.parseDouble(nf.format(ttTaxChd
												* flightSearchRequestBean.getNoOfChilds() * currencyRate)));
												
										flightFare
												.setInfantBaseFare(Double.parseDouble(nf.format(ttlbaseFareInf
														* flightSearchRequestBean.getNoOfInfants() * currencyRate)));
												
										flightFare.setInfantTax(Double.parseDouble(nf.format(ttTaxInf
												* flightSearchRequestBean.getNoOfInfants() * currencyRate)));
												
										flightFare.setCabinClass("ECONOMY");
										
										flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp * currencyRate)));
										
										flightFare.setTotalTax(Double.parseDouble(nf.format(tt * currencyRate)));
										flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
										flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
										flightFare.setActualTotalFare(Double.parseDouble(nf.format(bp + tt)));
										flightFare.setFareSellKey(fareSellKey);
										flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
										flightFare.setFareClass(adultFareBasisCode);
										
										// productClass still holds the last class seen while
										// grouping, not entry.getKey(). Baggage and refundability
										// use that value.
										flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));
										flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));
										flightFare.setChildAllowedCheckinBaggage(getBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));
										flightFare.setChildAllowedHandBaggage(getHandBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));
										/**
										 * Setting RefundableInfo
										 * */
										flightFare.setRefundableInfo(getRefundableInfo(
												productClass,fareClassOfService,basicCode));
										
										flightOption
												.setTotalFare(Double.parseDouble(nf
														.format((bp + tt) * currencyRate)));
										flightOption.setDomestic(flightSearchRequestBean
												.getDomOrInt().equalsIgnoreCase("Domestic"));
										flightOption.setOrigin(flightSearchRequestBean
												.getOrigin());
										flightOption.setDestination(flightSearchRequestBean
												.getDestination());

										flightOption.setLCCFlight(true);
										flightOption.setServiceVendor("Spice");
										flightOption.setFlightlegs(flightLegT);
										flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
										flightOption.setFlightFare(flightFare);
										flightOption.setJourneySellKey(journeySellKey);
										flightOption.setConnecting(isConnecting);
										// Set ViaFlight on basis of TechStopList
										flightOption.setViaFlight(flightLegT.get(0).getTechnicalStopList() != null);
										if (flightLegT != null && !flightLegT.isEmpty()) {
											String legKey = "";
											for (int k = 0; k < flightLegT.size(); k++) {
												if (k > 0) {
													legKey += "_";
												}
												legKey += flightLegT.get(k).getOrigin()
														+ "|"
														+ flightLegT.get(k).getDepDate()
														+ "|"
														+ flightLegT.get(k).getCarrier()
														+ "|"
														+ flightLegT
																.get(k)
																.getFlightNumber()
																.trim()
														+ "|"
														+ flightLegT.get(k)
																.getBookingClass()
														+"|"
														+entry.getKey()
														+"|"
														+ flightLegT.get(k).getArrDate()
														+"|"
														+ flightLegT.get(k)
																.getDestination();
											}
											flightOption
													.setFlightOptionKey(flightSearchRequestBean
															.getTripType()
															+ "|"
															+ legKey);
											flightOption
													.setNoOfConnectingPoints(flightLegT.size() - 1);
											FlightLegs fgtf = flightLegT.get(0);
											FlightLegs fgtl = flightLegT.get(flightLegT
													.size() - 1);
											flightOption
													.setTotalJourneyDuration((int) (Double
															.parseDouble(calculateTimeDifferenceNew(
																	fgtf.getDepDate() + "T"
																			+ fgtf.getDepTime(),
																	fgtl.getArrDate() + "T"
																			+ fgtl.getArrTime(),
																	"yyyy-MM-dd HH:mm:ss"))
															+ ((flightSearchRequestBean
																	.getOriginTimeZone() - flightSearchRequestBean
																	.getDestinationTimeZone()) * 60.0))
															+ "");
										}

										flightOption.setNoOfTotalStops(flightLegT.size() - 1);
										flightOption.setMarketingCarrier("SG");
										flightOption.setPlatingCarrier("SG");
										flightOption.setSearchPCCId(credentials.get("PccID"));
										flightOption.setSupplierCurrency(credentials
												.get("supplierCurrency"));
										flightOption.setCurrencyRate(currencyRate);
										flightOption.setAdultCheckinBaggage(flightFare
												.getAdultAllowedCheckinBaggage());
										flightOption.setAdultHandBaggage(flightFare
												.getAdultAllowedHandBaggage());
										flightOption.setChildCheckinBaggage(flightFare
												.getChildAllowedCheckinBaggage());
										flightOption.setChildHandBaggage(flightFare
												.getChildAllowedHandBaggage());
										flightOption.setFlightFare(flightFare);
										flightOption.setFlightlegs(flightLegT);
										if (!entry.getKey()
												.equalsIgnoreCase("HO")) {

											flightOption
													.setIncludedServies(getincludeServiceBeanString("Regular Fare"));
											flightOption
													.setBundledServiceName("Regular Fare");

										}
										if (entry.getKey()
												.equalsIgnoreCase("HO")) {
											flightOption
													.setIncludedServies(getincludeServiceBeanString("Lite Fare"));
											flightOption
													.setBundledServiceName("Only Hand Baggage Fare");

										}
										onwardFlightOptions.add(flightOption);
										// These flags drive the skip test at the top of the loop.
										// The comparison ignores case, so "Ho" matches "HO".
										if(!entry.getKey().equalsIgnoreCase("Ho")){
											regularStatus=true;
										}
										if(entry.getKey().equalsIgnoreCase("Ho")){
											hoStatus=true;
										}
							}
							
							
						}
					
					}
					
				}
			if (trip == 1) {
				CallLog.info(
						0,
						"Before Adding Spice Response Onward Flight Option size:"
								+ flightSearchResBean.getOnwardFlightOptions()
										.size());
				CallLog.info(0,
						"Spice Response Onward Flight Option size:"
								+ onwardFlightOptions.size());
				flightSearchResBean.getOnwardFlightOptions().addAll(
						onwardFlightOptions);

			} else {
				CallLog.info(
						0,
						"Before Adding Spice Response Return Flight Option size:"
								+ flightSearchResBean.getReturnFlightOptions()
										.size());
				CallLog.info(0,
						"Spice Response Return Flight Option size:"
								+ onwardFlightOptions.size());
				flightSearchResBean.getReturnFlightOptions().addAll(
						onwardFlightOptions);

			}
			}else{
				CallLog.info(LOG_NO,log+"@@@@@@@@RECEIVED SUPPLIER CURRENCY ["+currencyType+"] AND @@@@CONFIGURED SUPPLIER CURRENCY ["+credentials.get("supplierCurrency")+"] NOT MATCHED." );
				// The supplier currency is recorded so the caller can see why Spice returned no
				// options.
				flightSearchResBean.getSuppSearchResultCurrencyMap().put("Spice", currencyType);
				
			}
		}
		}
		return flightSearchResBean;
	}
	//Parsing Availability Response
	public FlightSearchResponseBean parseAvailabiltyResponseNewApproch(FlightSearchResponseBean flightSearchResBean, 
			Document fmptsRespJdoc,FlightSearchRequestBean flightSearchRequestBean,
			String tripType,Map<String, String> credentials,String signatureS) {
		String signature = "[SpiceRequestUtil]parseAvailabiltyResponseNewApproch["+tripType+"]>>";
		CallLog.info(LOG_NO, signature);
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
			CallLog.info(LOG_NO, signature + "Total Journey:" + journeyList.size());
			// With no journeys, or an unreadable availability document, pricing is skipped and the
			// bean is returned unchanged.
			if (journeyList.size() <= 0) {
				noOfJourneyFound = false;
			}

		} catch (Exception e) {
			CallLog.info(LOG_NO, signature + "No Journey:" + e.getCause());
			noOfJourneyFound = false;
		}
		if(noOfJourneyFound){
			// One combined request prices all journeys at once. If it fails, the response string
			// stays "", and journeys then fall back to per-journey repricing.
			String priceItineraryReqNew = getItineraryTaxDataNew(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc);
			String bookingEndpointURL;
			SOAPCommunicator soapCommunicator=new SOAPCommunicator();
			if(priceItineraryReqNew!=null && !priceItineraryReqNew.isEmpty()){
				CallLog.info(LOG_NO, signature+"<------------------------------------------------------------>");
				CallLog.info(LOG_NO, signature+"<----------3_0"+"_PriceItineraryByCombined REQ---------->");
				CallLog.info(LOG_NO, signature+"<------------------------------------------------------------>");
				CallLog.info(LOG_NO, signature+"------------------------------------------------------------");
				CallLog.logXml(LOG_NO, "3_0"+"_PriceItineraryByCombined", priceItineraryReqNew, "");
	    	}
			// The variable holds the endpoint URL only briefly. It is reset to "" so it can act as
			// the response holder.
			String spicePriceItineraryCombinedResponseXml = credentials.get("Booking_URL");
			bookingEndpointURL=spicePriceItineraryCombinedResponseXml;
			spicePriceItineraryCombinedResponseXml = "";
			if(priceItineraryReqNew!=null && !priceItineraryReqNew.isEmpty()){
				String uri=credentials.get("Iternary_URI");
				CallLog.info(LOG_NO, signature+"URL = "+bookingEndpointURL+"  uri = "+uri+"=======priceItineraryReqNew=======" + priceItineraryReqNew);
				try {
					long startTime = System.currentTimeMillis();
					spicePriceItineraryCombinedResponseXml=soapCommunicator.invokeHTTPWebService(bookingEndpointURL, uri, priceItineraryReqNew);
					long endTime = System.currentTimeMillis();
					long timeTaken = endTime - startTime;
					CallLog.info(100, "[SPICE][Combined PriseItinerary]["+flightSearchRequestBean.getOrigin() + " To "+flightSearchRequestBean.getDestination()+"][" + flightSearchRequestBean.getTripType() + "]"+"Service>>"+timeTaken);
					CallLog.info(LOG_NO, signature+"<------------------------------------------------------------>");
					CallLog.info(LOG_NO, signature+"<----------3_0"+"_PriceItineraryByCombined RES---------->");
					CallLog.info(LOG_NO, signature+"<------------------------------------------------------------>");
					CallLog.info(LOG_NO, signature+"------------------------------------------------------------");
					CallLog.logXml(LOG_NO, "3_0"+"_PriceItineraryByCombinedReply", spicePriceItineraryCombinedResponseXml, "");
		        } catch (Exception e) {
		        	CallLog.error(LOG_NO, new StringBuilder(signature).append("Exception in PriceItineraryByReply: = ").append(e).toString());
		        	CallLog.printStackTrace(LOG_NO, e);
		        }
			}
			// This parses whatever came back, possibly "". Any lookup on a document that failed to
			// parse is left to the per-fare catch.
			Document parseItineraryRespDocument = ParamMappingUtil.parseXML(spicePriceItineraryCombinedResponseXml);
			JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
			//HandBaggage Only Price Itinerary Call
			String priceItineraryReqNewHB = getItineraryTaxDataNewHB(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc);
			if(priceItineraryReqNewHB!=null && !priceItineraryReqNewHB.isEmpty()){
				CallLog.info(LOG_NO, signature+"<------------------------------------------------------------>");
				CallLog.info(LOG_NO, signature+"<----------3_0"+"_HB_PriceItineraryByCombinedHB REQ---------->");
				CallLog.info(LOG_NO, signature+"<------------------------------------------------------------>");
				CallLog.info(LOG_NO, signature+"------------------------------------------------------------");
				CallLog.logXml(LOG_NO, "3_1"+"_PriceItineraryByCombinedHB", priceItineraryReqNewHB, "");
	    	}
			String spicePriceItineraryCombinedHBResponseXml = "";
			if(priceItineraryReqNewHB!=null && !priceItineraryReqNewHB.isEmpty()){
				String uri=credentials.get("Iternary_URI");
				CallLog.info(LOG_NO, signature+"URL = "+bookingEndpointURL+"  uri = "+uri);
				try {
					long startTime = System.currentTimeMillis();
					spicePriceItineraryCombinedHBResponseXml=soapCommunicator.invokeHTTPWebService(bookingEndpointURL, uri, priceItineraryReqNewHB);
					long endTime = System.currentTimeMillis();
					long timeTaken = endTime - startTime;
					CallLog.info(LOG_NO, "[SPICE][HandBaggage Combined PriseItinerary]["+flightSearchRequestBean.getOrigin() + " To "+flightSearchRequestBean.getDestination()+"][" + flightSearchRequestBean.getTripType() + "]"+"Service>>"+timeTaken);
					CallLog.info(LOG_NO, signature+"<------------------------------------------------------------>");
					CallLog.info(LOG_NO, signature+"<----------3_0"+"_HB_PriceItineraryByCombinedHB RES---------->");
					CallLog.info(LOG_NO, signature+"<------------------------------------------------------------>");
					CallLog.info(LOG_NO, signature+"------------------------------------------------------------");
					CallLog.logXml(LOG_NO, "3_1"+"_PriceItineraryByCombinedHBReply", spicePriceItineraryCombinedHBResponseXml, "");
		        } catch (Exception e) {
		        	CallLog.error(LOG_NO, new StringBuilder(signature).append("Exception in PriceItineraryByReplyHB: = ").append(e).toString());
		        	CallLog.printStackTrace(LOG_NO, e);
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
				CallLog.info(LOG_NO, "JourneyListSize:"+JourneyListSize);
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
					List segmentList = segmentElement.getChildren("Segment");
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
											CallLog.info(LOG_NO, signature + "journeySellKey="+ journeySellKey);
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
									    		CallLog.info(LOG_NO, signature+"<------------------------------------------------------------>");
												CallLog.info(LOG_NO, signature+"<----------3_"+(i+1)+"_PriceItineraryBy REQ---------->");
												CallLog.info(LOG_NO, signature+"<------------------------------------------------------------>");
												CallLog.info(LOG_NO, signature+"------------------------------------------------------------");
												CallLog.logXml(LOG_NO, "3_"+(i+1)+"_PriceItineraryBy", priceItineraryReq, "");
									    		bookingEndpointURL = credentials.get("Booking_URL");
									    		String spicePriceItineraryResponseXml = "";
									    		if(priceItineraryReq!=null && !priceItineraryReq.isEmpty()){
													String uri=credentials.get("Iternary_URI");
													CallLog.info(LOG_NO, signature+"URL = "+bookingEndpointURL+"  uri = "+uri);
													try {
														long startTime = System.currentTimeMillis();
														spicePriceItineraryResponseXml=soapCommunicator.invokeHTTPWebService(bookingEndpointURL, uri, priceItineraryReq);
														long endTime = System.currentTimeMillis();
														long timeTaken = endTime - startTime;
														CallLog.info(100, "[SPICE]["+(productClass.equalsIgnoreCase("HO")?"HandBaggage ":"Normal ")+"connecting PriseItinerary][" + flightSearchRequestBean.getOrigin() + " To "+flightSearchRequestBean.getDestination() + "][" + flightSearchRequestBean.getTripType() + "]"+"Service>>"+timeTaken);
														CallLog.info(LOG_NO, signature+"<------------------------------------------------------------>");
														CallLog.info(LOG_NO, signature+"<----------3_"+(i+1)+"_PriceItineraryBy RES---------->");
														CallLog.info(LOG_NO, signature+"<------------------------------------------------------------>");
														CallLog.info(LOG_NO, signature+"------------------------------------------------------------");
														CallLog.logXml(LOG_NO, "3_"+(i+1)+"_PriceItineraryByReply", spicePriceItineraryResponseXml, "");
											        } catch (Exception e) {
											        	CallLog.error(LOG_NO, new StringBuilder(signature).append("Exception in PriceItineraryByReply: = ").append(e).toString());
											        	CallLog.printStackTrace(LOG_NO, e);
											        }
													// After a per-journey reprice, no further segments
													// of this journey are scanned. Fares of the current
													// segment still are.
													isSegmentContinue = false;
													CallLog.info(LOG_NO, signature + "1. baseFareAdtD from Availability reply:"+ baseFareAdtD + 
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
															CallLog.info(LOG_NO, signature+"==========================="+"bookingServcChargeE:"+bookingServcChargeE);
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
									    	
									    	
									    	CallLog.info(LOG_NO, signature+"taxDetail===>"+taxDetail);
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
														FlightLegs fgtf = flightLegT.get(0);
														FlightLegs fgtl = flightLegT.get(flightLegT.size() - 1);
														//Duration adjusted by the time zone difference between origin and destination
														flightOption.setTotalJourneyDuration(new StringBuilder(String.valueOf((int) (Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone() - flightSearchRequestBean.getDestinationTimeZone()) * 60)))).toString());
														
														CallLog.error(LOG_NO, signature+"Spice oneway time==>"+(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone() - flightSearchRequestBean.getDestinationTimeZone()) * 60)));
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
														FlightLegs fgtf = flightLegT.get(0);
														FlightLegs fgtl = flightLegT.get(flightLegT.size() - 1);
														//Duration adjusted by the time zone difference between origin and destination
														flightOptionHB.setTotalJourneyDuration(new StringBuilder(String.valueOf((int) (Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone() - flightSearchRequestBean.getDestinationTimeZone()) * 60)))).toString());
														CallLog.error(LOG_NO, signature+"Spice oneway flightOptionHB time==>"+(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone() - flightSearchRequestBean.getDestinationTimeZone()) * 60)));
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
										CallLog.error(LOG_NO, new StringBuilder(signature).append("Exception inside parseItineraryResponse in setting:").append(e).toString());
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
					CallLog.error(LOG_NO, new StringBuilder(signature).append("Exception inside parseMasterPricerAvailabiltyResponse in setting:").append(e).toString());
					CallLog.printStackTrace(10, e);
				}
				
			}catch(Exception e){
				CallLog.error(LOG_NO, new StringBuilder(signature).append("Exception inside parseMasterPricerAvailabiltyResponse in setting:").append(e).toString());
			}
		}
		return flightSearchResBean;
	}

	/**
	 * Builds a single one-way availability request for the carrier code SG covering the whole
	 * onward date. The tripType parameter is not read here.
	 */
	public String prepareAvailabilityRequest(final Map<String, String> credentials,
			final FlightSearchRequestBean flightSearchRequestBean, final String tripType, final String signatureS,
			final boolean isIncludeTaxesAndFees) {

		StringBuilder availXMLReq = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
		availXMLReq.append("<s:Header>");
		availXMLReq.append(
				"<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		availXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signatureS)
				.append("</h:Signature> ");
		availXMLReq.append("</s:Header> <s:Body> <GetAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		// The i prefix is declared on this element, so every i:nil attribute below must stay
		// inside it. The header elements above do not use it.
		availXMLReq.append(
				"<TripAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking'  xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		availXMLReq.append("<AvailabilityRequests>");
		availXMLReq.append("<AvailabilityRequest>");
		availXMLReq.append("<DepartureStation>").append(escapeXmlText(flightSearchRequestBean.getOrigin()))
				.append("</DepartureStation>");
		availXMLReq.append("<ArrivalStation>").append(escapeXmlText(flightSearchRequestBean.getDestination()))
				.append("</ArrivalStation>");
		// BeginDate and EndDate both take the onward date with a midnight UTC suffix, so the
		// search window is that single day. The bean must hold only the date part, or the time
		// suffix produces an invalid value.
		availXMLReq.append("<BeginDate>").append(escapeXmlText(flightSearchRequestBean.getOnwardDate()))
				.append("T00:00:00.000Z</BeginDate>");
		availXMLReq.append("<EndDate>").append(escapeXmlText(flightSearchRequestBean.getOnwardDate()))
				.append("T00:00:00.000Z</EndDate>");
		availXMLReq.append("<CarrierCode>SG</CarrierCode>");
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
		availXMLReq.append("<FlightType>All</FlightType>");
		// PaxCount counts only adults and children, so 2 adults and 1 child give 3. No other
		// passenger type is added.
		availXMLReq.append("<PaxCount>")
				.append(String.valueOf(flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds()))
				.append("</PaxCount>");
		// If the credentials map has no "supplierCurrency" entry, StringBuilder appends the text
		// "null" here instead of failing.
		availXMLReq.append(new StringBuilder("<Dow>Daily</Dow><CurrencyCode>").append(credentials.get("supplierCurrency")).append("</CurrencyCode>").toString());
		availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
		// A null or empty promo code sends an explicit nil PromotionCode element rather than
		// omitting it.
		if (null != flightSearchRequestBean.getPromocode() && !flightSearchRequestBean.getPromocode().equals(""))
			// the promo code is free text, so it is escaped before going into the XML
			availXMLReq.append(new StringBuilder("<PromotionCode>").append(flightSearchRequestBean.getPromocode()
					.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</PromotionCode>").toString());
		else
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		// A non-stop search allows 0 connections. Any other search allows up to 5.
		if (flightSearchRequestBean.isNonStopSearch())
			availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		else
			availXMLReq.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
		availXMLReq.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");
		availXMLReq.append("<FareClassControl>CompressByProductClass</FareClassControl>");
		availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice>");
		availXMLReq.append("<MaximumFarePrice>0</MaximumFarePrice>");
		availXMLReq.append("<ProductClassCode i:nil='true'></ProductClassCode>");
		availXMLReq.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
		availXMLReq.append("<InboundOutbound>None</InboundOutbound> <NightsStay>0</NightsStay>");
		availXMLReq.append("<IncludeAllotments>false</IncludeAllotments>");
		availXMLReq.append("<BeginTime i:nil='true'></BeginTime><EndTime i:nil='true'></EndTime>");
		availXMLReq.append(
				"<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
		availXMLReq.append(
				"<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
		availXMLReq.append(
				"<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("<a:string>HB</a:string>");
		availXMLReq.append("<a:string>R</a:string>");
		availXMLReq.append("</FareTypes>");
		availXMLReq.append(
				"<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("</ProductClasses>");
		availXMLReq.append(
				"<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		// Only passenger types with a positive count get a PaxPriceType entry. With 0 adults and 0
		// children, the list is sent empty.
		availXMLReq.append("<PaxPriceTypes>");
		if (flightSearchRequestBean.getNoOfAdults() > 0) {
			availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			availXMLReq.append("</PaxPriceType>");
		}
		if (flightSearchRequestBean.getNoOfChilds() > 0) {
			availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			availXMLReq.append("</PaxPriceType>");
		}

		availXMLReq.append("</PaxPriceTypes>");
		availXMLReq.append(
				"<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
		availXMLReq.append(
				"<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");

		// Only this flag varies the fee content. The fare types HB and R above are fixed for every
		// request.
		if (isIncludeTaxesAndFees)
			availXMLReq.append("<IncludeTaxesAndFees>true</IncludeTaxesAndFees>");
		else
			availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");

		availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		availXMLReq.append(
				"<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
		// The LoyaltyFilter inside AvailabilityRequest belongs to that single request. The one
		// after AvailabilityRequests is a separate trip-level element, so both are written.
		availXMLReq.append("</AvailabilityRequest>");
		availXMLReq.append("</AvailabilityRequests>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq.append("</TripAvailabilityRequest>");
		availXMLReq.append("</GetAvailabilityRequest>");
		availXMLReq.append("</s:Body></s:Envelope>");

		return availXMLReq.toString();
	}

	/**
	 * Produces the same AvailabilityRequest as prepareAvailabilityRequest but wraps it in the
	 * WithSSR request elements and asks for the INFT SSR list. Any change to the inner request
	 * should be made in both methods so they stay in step.
	 */
	public String prepareAvailabilityRequestWithSSr(final Map<String, String> credentials,
			final FlightSearchRequestBean flightSearchRequestBean, final String tripType, final String signatureS,
			final boolean isIncludeTaxesAndFees) {

		StringBuilder availXMLReq = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
		availXMLReq.append("<s:Header>");
		availXMLReq.append(
				"<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		availXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signatureS)
				.append("</h:Signature> ");
		// The body wrapper here is GetTripAvailabilityWithSSRRequest. The inner elements still use
		// the Booking data-contract namespace and the i prefix declared on the element below.
		availXMLReq.append("</s:Header> <s:Body> ");
		availXMLReq.append(
				"<GetTripAvailabilityWithSSRRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		availXMLReq.append(
				"<TripAvailabilityWithSSRRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking'  xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		availXMLReq.append("<AvailabilityRequests>");
		availXMLReq.append("<AvailabilityRequest>");
		availXMLReq.append("<DepartureStation>").append(escapeXmlText(flightSearchRequestBean.getOrigin()))
				.append("</DepartureStation>");
		availXMLReq.append("<ArrivalStation>").append(escapeXmlText(flightSearchRequestBean.getDestination()))
				.append("</ArrivalStation>");
		// The single-day window works the same way as in prepareAvailabilityRequest: the onward
		// date plus a midnight UTC suffix for both BeginDate and EndDate.
		availXMLReq.append("<BeginDate>").append(escapeXmlText(flightSearchRequestBean.getOnwardDate()))
				.append("T00:00:00.000Z</BeginDate>");
		availXMLReq.append("<EndDate>").append(escapeXmlText(flightSearchRequestBean.getOnwardDate()))
				.append("T00:00:00.000Z</EndDate>");
		availXMLReq.append("<CarrierCode>SG</CarrierCode>");
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
		availXMLReq.append("<FlightType>All</FlightType>");
		// Adults plus children only, matching the plain availability request.
		availXMLReq.append("<PaxCount>")
				.append(String.valueOf(flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds()))
				.append("</PaxCount>");
		availXMLReq.append(new StringBuilder("<Dow>Daily</Dow><CurrencyCode>").append(credentials.get("supplierCurrency")).append("</CurrencyCode>").toString());
		availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
		// Null or empty promo code gives a nil element. Otherwise the code is escaped with &
		// replaced first so the entities added afterwards are not escaped again.
		if (null != flightSearchRequestBean.getPromocode() && !flightSearchRequestBean.getPromocode().equals(""))
			// the promo code is free text, so it is escaped before going into the XML
			availXMLReq.append(new StringBuilder("<PromotionCode>").append(flightSearchRequestBean.getPromocode()
					.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</PromotionCode>").toString());
		else
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		if (flightSearchRequestBean.isNonStopSearch())
			availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		else
			availXMLReq.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
		availXMLReq.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");
		availXMLReq.append("<FareClassControl>CompressByProductClass</FareClassControl>");
		availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice>");
		availXMLReq.append("<MaximumFarePrice>0</MaximumFarePrice>");
		availXMLReq.append("<ProductClassCode i:nil='true'></ProductClassCode>");
		availXMLReq.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
		availXMLReq.append("<InboundOutbound>None</InboundOutbound> <NightsStay>0</NightsStay>");
		availXMLReq.append("<IncludeAllotments>false</IncludeAllotments>");
		availXMLReq.append("<BeginTime i:nil='true'></BeginTime><EndTime i:nil='true'></EndTime>");
		availXMLReq.append(
				"<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
		availXMLReq.append(
				"<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
		availXMLReq.append(
				"<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("<a:string>HB</a:string>");
		availXMLReq.append("<a:string>R</a:string>");
		availXMLReq.append("</FareTypes>");
		availXMLReq.append(
				"<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("</ProductClasses>");
		availXMLReq.append(
				"<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		// Entries are written only for passenger types with a positive count, so zero adults and
		// zero children leave PaxPriceTypes empty.
		availXMLReq.append("<PaxPriceTypes>");
		if (flightSearchRequestBean.getNoOfAdults() > 0) {
			availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			availXMLReq.append("</PaxPriceType>");
		}
		if (flightSearchRequestBean.getNoOfChilds() > 0) {
			availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			availXMLReq.append("</PaxPriceType>");
		}

		availXMLReq.append("</PaxPriceTypes>");
		availXMLReq.append(
				"<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
		availXMLReq.append(
				"<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");

		if (isIncludeTaxesAndFees)
			availXMLReq.append("<IncludeTaxesAndFees>true</IncludeTaxesAndFees>");
		else
			availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");

		availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		availXMLReq.append(
				"<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
		availXMLReq.append("</AvailabilityRequest>");
		availXMLReq.append("</AvailabilityRequests>");
		// The trip-level LoyaltyFilter has to come before IncludeSSRList, which is the last child
		// of TripAvailabilityWithSSRRequest.
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq.append("<IncludeSSRList xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		// INFT is the only SSR code requested.
		availXMLReq.append("<a:string>INFT</a:string>");
		availXMLReq.append("</IncludeSSRList>");
		availXMLReq.append("</TripAvailabilityWithSSRRequest>");
		availXMLReq.append("</GetTripAvailabilityWithSSRRequest>");
		availXMLReq.append("</s:Body></s:Envelope>");

		return availXMLReq.toString();
	}

	/**
	 * Escapes the five XML special characters for element text. "&" is replaced first, so the
	 * ampersands in the entities added by the later replacements are not escaped a second time.
	 * For example, a<b&c becomes a&lt;b&amp;c. A null value turns into the text "null" through
	 * String.valueOf instead of throwing.
	 */
	private static String escapeXmlText(final Object value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	
	/**
	 * Escapes the five XML special characters so bean values cannot break or reshape the markup
	 * they are placed in. The same rule is used for text content and for single-quoted attribute
	 * values.
	 */
	private static String xmlText(Object value) {
		// String.valueOf turns a null bean value into the four letters "null" rather than
		// throwing, so a missing field reaches the request as that text instead of failing here.
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				// The ampersand must be replaced before anything else could add one, so each
				// character is handled exactly once in a single pass. For example, "A&B<C" becomes
				// "A&amp;B&lt;C".
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&apos;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
	/**
	 * Builds the SOAP availability request XML for a round-trip flight search, with one
	 * availability request for the outbound leg and one for the return leg.
	 */
	public String prepareAvailabilityRequestForRoundTrip(Map<String,String> supplierApiCredentialsMap, FlightSearchRequestBean flightSearchRequestBean,
			String carrierType, String signature, boolean isIncludeTaxesAndFees) {
		// The XML is assembled as a string in a fixed element order. Moving an element or dropping
		// a nil placeholder changes the request that is sent.
		StringBuilder availXMLReq=new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
		availXMLReq.append("<s:Header>");
		availXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		// The signature is appended exactly as it is passed in.
		availXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signature).append("</h:Signature> ");
		availXMLReq.append("</s:Header> <s:Body> <GetAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");		
		
		availXMLReq.append("<TripAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking'  xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		
		availXMLReq.append("<AvailabilityRequests>");
		availXMLReq.append("<AvailabilityRequest>");
		availXMLReq.append("<DepartureStation>").append(xmlText(flightSearchRequestBean.getOrigin())).append("</DepartureStation>");
		availXMLReq.append("<ArrivalStation>").append(xmlText(flightSearchRequestBean.getDestination())).append("</ArrivalStation>");
		// Only the date is taken from the bean, and a fixed midnight UTC time is added to it. The
		// value therefore needs to be in yyyy-MM-dd form, so "2024-05-01" becomes
		// "2024-05-01T00:00:00.000Z".
		availXMLReq.append("<BeginDate>").append(xmlText(flightSearchRequestBean.getOnwardDate())).append("T00:00:00.000Z</BeginDate>");
		// Begin and end use the same date, so the search covers a single day.
		availXMLReq.append("<EndDate>").append(xmlText(flightSearchRequestBean.getOnwardDate())).append("T00:00:00.000Z</EndDate>");
		availXMLReq.append("<CarrierCode>SG</CarrierCode>");
		// Nil elements carry the i:nil attribute from the XMLSchema-instance namespace declared on
		// TripAvailabilityRequest. That declaration must stay in place for these elements to mean
		// "no value".
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
		availXMLReq.append("<FlightType>All</FlightType>");
		// Adults and children are added together here, so a search with 2 adults and 1 child sends
		// 3.
		availXMLReq.append("<PaxCount>").append(String.valueOf(flightSearchRequestBean.getNoOfAdults()+flightSearchRequestBean.getNoOfChilds())).append("</PaxCount>");
		// The currency comes from the "supplierCurrency" entry of the credentials map. If that key
		// is missing, the map returns null and the text "null" is written.
		availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>").append(supplierApiCredentialsMap.get("supplierCurrency")).append("</CurrencyCode>");
		
		availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
		// A null or empty promocode is sent as a nil element rather than being left out, so the
		// element order stays the same in both cases.
		if(null!=flightSearchRequestBean.getPromocode() && !flightSearchRequestBean.getPromocode().equals("")){
			availXMLReq.append("<PromotionCode>").append(xmlText(flightSearchRequestBean.getPromocode())).append("</PromotionCode>");
		}else{
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
		}
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		// A nonstop search allows zero connections. Any other search allows up to five.
		if(flightSearchRequestBean.isNonStopSearch()){
			availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		}else{
			availXMLReq.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
		}
		availXMLReq.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");
		availXMLReq.append("<FareClassControl>CompressByProductClass</FareClassControl>");
		availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice>");
		availXMLReq.append("<MaximumFarePrice>0</MaximumFarePrice>");
		availXMLReq.append("<ProductClassCode i:nil='true'></ProductClassCode>");
		availXMLReq.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
		availXMLReq.append("<InboundOutbound>None</InboundOutbound> <NightsStay>0</NightsStay>");
		availXMLReq.append("<IncludeAllotments>false</IncludeAllotments>");
		availXMLReq.append("<BeginTime i:nil='true'></BeginTime><EndTime i:nil='true'></EndTime>");
		availXMLReq.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
		availXMLReq.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
		availXMLReq.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		// Both fare types are always requested, and the ProductClasses list below is always sent
		// empty.
		availXMLReq.append("<a:string>HB</a:string>");
		availXMLReq.append("<a:string>R</a:string>");
		availXMLReq.append("</FareTypes>");
		availXMLReq.append("<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("</ProductClasses>");
		availXMLReq.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		availXMLReq.append("<PaxPriceTypes>");	
		
		// A passenger type is listed only when its count is above zero. With no adults and no
		// children the PaxPriceTypes element is sent empty.
		if(flightSearchRequestBean.getNoOfAdults()>0){
			availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			availXMLReq.append("</PaxPriceType>");
		}
		if(flightSearchRequestBean.getNoOfChilds()>0){
			availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			availXMLReq.append("</PaxPriceType>");
		}
		availXMLReq.append("</PaxPriceTypes>");	
		
		availXMLReq.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
		availXMLReq.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
		// The flag is written as the literal text true or false, which keeps the value to the two
		// forms an XML boolean accepts.
		if(isIncludeTaxesAndFees){
			availXMLReq.append("<IncludeTaxesAndFees>true</IncludeTaxesAndFees>");
		}else{
			availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");	
		}
		
		availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		availXMLReq.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		
		availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
		availXMLReq.append("</AvailabilityRequest>");

		// The return leg mirrors the outbound block with origin and destination swapped and the
		// return date used. Any change to one block has to be copied into the other, or the two
		// legs will be searched under different rules.
		availXMLReq.append("<AvailabilityRequest>");
		availXMLReq.append("<DepartureStation>").append(xmlText(flightSearchRequestBean.getDestination())).append("</DepartureStation>");
		availXMLReq.append("<ArrivalStation>").append(xmlText(flightSearchRequestBean.getOrigin())).append("</ArrivalStation>");
		availXMLReq.append("<BeginDate>").append(xmlText(flightSearchRequestBean.getReturnDate())).append("T00:00:00.000Z</BeginDate>");
		availXMLReq.append("<EndDate>").append(xmlText(flightSearchRequestBean.getReturnDate())).append("T00:00:00.000Z</EndDate>");
		availXMLReq.append("<CarrierCode>SG</CarrierCode>");
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
		availXMLReq.append("<FlightType>All</FlightType>");
		availXMLReq.append("<PaxCount>").append(String.valueOf(flightSearchRequestBean.getNoOfAdults()+flightSearchRequestBean.getNoOfChilds())).append("</PaxCount>");
		availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>").append(supplierApiCredentialsMap.get("supplierCurrency")).append("</CurrencyCode>");
		
		availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
		if(null!=flightSearchRequestBean.getPromocode() && !flightSearchRequestBean.getPromocode().equals("")){
			availXMLReq.append("<PromotionCode>").append(xmlText(flightSearchRequestBean.getPromocode())).append("</PromotionCode>");
		}else{
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
		}
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		if(flightSearchRequestBean.isNonStopSearch()){
			availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		}else{
			availXMLReq.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
		}
		availXMLReq.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");
		availXMLReq.append("<FareClassControl>CompressByProductClass</FareClassControl>");
		availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice>");
		availXMLReq.append("<MaximumFarePrice>0</MaximumFarePrice>");
		availXMLReq.append("<ProductClassCode i:nil='true'></ProductClassCode>");
		availXMLReq.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
		availXMLReq.append("<InboundOutbound>None</InboundOutbound> <NightsStay>0</NightsStay>");
		availXMLReq.append("<IncludeAllotments>false</IncludeAllotments>");
		availXMLReq.append("<BeginTime i:nil='true'></BeginTime><EndTime i:nil='true'></EndTime>");
		availXMLReq.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
		availXMLReq.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
		availXMLReq.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("<a:string>HB</a:string>");
		availXMLReq.append("<a:string>R</a:string>");
		availXMLReq.append("</FareTypes>");
		availXMLReq.append("<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("</ProductClasses>");
		availXMLReq.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		availXMLReq.append("<PaxPriceTypes>");		
		if(flightSearchRequestBean.getNoOfAdults()>0){
			availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			availXMLReq.append("</PaxPriceType>");
		}
		if(flightSearchRequestBean.getNoOfChilds()>0){
			availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			availXMLReq.append("</PaxPriceType>");
		}
		
		availXMLReq.append("</PaxPriceTypes>");
		availXMLReq.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
		availXMLReq.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
		if(isIncludeTaxesAndFees){
			availXMLReq.append("<IncludeTaxesAndFees>true</IncludeTaxesAndFees>");
		}else{
			availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");	
		}
		
		availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		availXMLReq.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");		
		
		availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
		availXMLReq.append("</AvailabilityRequest>");	
		
		availXMLReq.append("</AvailabilityRequests>");	
		
		// This element sits at trip level, after the AvailabilityRequests list. It is in addition
		// to the LoyaltyFilter inside each leg and does not replace them.
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");	
		availXMLReq.append("</TripAvailabilityRequest>");	
		
		availXMLReq.append("</GetAvailabilityRequest>");
		availXMLReq.append("</s:Body></s:Envelope>");
		return availXMLReq.toString();		
	}	
	

	/**
	 * Builds one SOAP envelope holding two AvailabilityRequest blocks, onward then return,
	 * followed by an infant SSR list; the two blocks must stay field-for-field alike except for
	 * swapped stations and the date used.
	 */
	public String prepareAvailabilityRequestForRoundTripWithSSR(
			Map<String, String> credentials,
			FlightSearchRequestBean flightSearchRequestBean, String tripType,
			String signatureS, boolean isIncludeTaxesAndFees) {
		StringBuilder availXMLReq = new StringBuilder();
		availXMLReq
				.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
		availXMLReq.append("<s:Header>");
		availXMLReq
				.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		// The signature is appended without escaping, so it must already be valid XML text; a null
		// signature is sent as the text "null".
		availXMLReq
				.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>")
				.append(signatureS).append("</h:Signature> ");
		availXMLReq.append("</s:Header> <s:Body> ");
		availXMLReq
				.append("<GetTripAvailabilityWithSSRRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		availXMLReq
				.append("<TripAvailabilityWithSSRRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking'  xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		availXMLReq.append("<AvailabilityRequests>");

		// Onward flight Request
		availXMLReq.append("<AvailabilityRequest>");
		availXMLReq.append("<DepartureStation>")
				.append(escapeXml(flightSearchRequestBean.getOrigin()))
				.append("</DepartureStation>");
		availXMLReq.append("<ArrivalStation>")
				.append(escapeXml(flightSearchRequestBean.getDestination()))
				.append("</ArrivalStation>");
		// BeginDate and EndDate both take the same day with a midnight UTC suffix, so the date
		// from the bean must be a bare date; e.g. "2020-01-05" becomes "2020-01-05T00:00:00.000Z",
		// and a value already holding a time would yield an invalid timestamp.
		availXMLReq
				.append("<BeginDate>")
				.append(escapeXml(flightSearchRequestBean.getOnwardDate()))
				.append("T00:00:00.000Z")
				.append("</BeginDate>");
		availXMLReq.append("<EndDate>")
				.append(escapeXml(flightSearchRequestBean.getOnwardDate()))
				.append("T00:00:00.000Z").append("</EndDate>");
		availXMLReq.append("<CarrierCode>SG</CarrierCode>");
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
		availXMLReq.append("<FlightType>All</FlightType>");
		// PaxCount counts only seats sold: adults plus children, e.g. 2 adults and 1 child give 3;
		// infants are not counted here and are requested through the INFT SSR instead.
		availXMLReq.append("<PaxCount>")
				.append(flightSearchRequestBean.getNoOfAdults()
						+ flightSearchRequestBean.getNoOfChilds())
				.append("</PaxCount>");
		// The currency comes straight from the credentials map without escaping; a missing
		// "supplierCurrency" key is appended as the text "null".
		availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>")
				.append(credentials.get("supplierCurrency"))
				.append("</CurrencyCode>");
		availXMLReq
				.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
		// A null or empty promo code is sent as an explicit nil element rather than an empty one.
		if (flightSearchRequestBean.getPromocode() != null
				&& !flightSearchRequestBean.getPromocode().equals("")) {
			availXMLReq.append("<PromotionCode>")
					.append(escapeXml(flightSearchRequestBean.getPromocode()))
					.append("</PromotionCode>");
		} else {
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
		}
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		// A non-stop search allows 0 connections; otherwise up to 5 are allowed.
		if (flightSearchRequestBean.isNonStopSearch()) {
			availXMLReq
					.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		} else {
			availXMLReq
					.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");

		}
		availXMLReq
				.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");
		availXMLReq
				.append("<FareClassControl>CompressByProductClass</FareClassControl>");
		availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice>");
		availXMLReq.append("<MaximumFarePrice>0</MaximumFarePrice>");
		availXMLReq.append("<ProductClassCode i:nil='true'></ProductClassCode>");
		availXMLReq.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
		availXMLReq
				.append("<InboundOutbound>None</InboundOutbound> <NightsStay>0</NightsStay>");
		availXMLReq.append("<IncludeAllotments>false</IncludeAllotments>");
		availXMLReq
				.append("<BeginTime i:nil='true'></BeginTime><EndTime i:nil='true'></EndTime>");
		availXMLReq
				.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
		availXMLReq
				.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
		availXMLReq
				.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("<a:string>HB</a:string>");
		availXMLReq.append("<a:string>R</a:string>");
		availXMLReq.append("</FareTypes>");
		// ProductClasses is sent present but empty, which differs from the nil-marked list
		// elements around it.
		availXMLReq
				.append("<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("</ProductClasses>");
		availXMLReq
				.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		// A pax type is listed only when its count is above zero; with no adults and no children
		// the PaxPriceTypes element is sent empty.
		availXMLReq.append("<PaxPriceTypes>");
		if (flightSearchRequestBean.getNoOfAdults() > 0) {
			availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			availXMLReq.append("</PaxPriceType>");
		}
		if (flightSearchRequestBean.getNoOfChilds() > 0) {
			availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			availXMLReq.append("</PaxPriceType>");
		}
		availXMLReq.append("</PaxPriceTypes>");
		availXMLReq
				.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
		availXMLReq
				.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
		if (isIncludeTaxesAndFees) {
			availXMLReq.append("<IncludeTaxesAndFees>true</IncludeTaxesAndFees>");
		} else {
			availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
		}
		availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq
				.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		availXMLReq
				.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
		availXMLReq.append("</AvailabilityRequest>");

		// Return flight Request
		availXMLReq.append("<AvailabilityRequest>");
		// Return leg swaps the stations: departs from the search destination and arrives at the
		// search origin.
		availXMLReq.append("<DepartureStation>")
				.append(escapeXml(flightSearchRequestBean.getDestination()))
				.append("</DepartureStation>");
		availXMLReq.append("<ArrivalStation>")
				.append(escapeXml(flightSearchRequestBean.getOrigin()))
				.append("</ArrivalStation>");
		// Uses the return date, so the return leg searches a single day just like the onward leg;
		// a null return date is sent as "nullT00:00:00.000Z".
		availXMLReq
				.append("<BeginDate>")
				.append(escapeXml(flightSearchRequestBean.getReturnDate()))
				.append("T00:00:00.000Z")
				.append("</BeginDate>");
		availXMLReq.append("<EndDate>")
				.append(escapeXml(flightSearchRequestBean.getReturnDate()))
				.append("T00:00:00.000Z").append("</EndDate>");
		availXMLReq.append("<CarrierCode>SG</CarrierCode>");
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
		availXMLReq.append("<FlightType>All</FlightType>");
		availXMLReq.append("<PaxCount>")
				.append(flightSearchRequestBean.getNoOfAdults()
						+ flightSearchRequestBean.getNoOfChilds())
				.append("</PaxCount>");
		availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>")
				.append(credentials.get("supplierCurrency"))
				.append("</CurrencyCode>");
		availXMLReq
				.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
		if (flightSearchRequestBean.getPromocode() != null
				&& !flightSearchRequestBean.getPromocode().equals("")) {
			availXMLReq.append("<PromotionCode>")
					.append(escapeXml(flightSearchRequestBean.getPromocode()))
					.append("</PromotionCode>");
		} else {
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
		}
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		if (flightSearchRequestBean.isNonStopSearch()) {
			availXMLReq
					.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		} else {
			availXMLReq
					.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
		}
		availXMLReq
				.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");
		availXMLReq
				.append("<FareClassControl>CompressByProductClass</FareClassControl>");
		availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice>");
		availXMLReq.append("<MaximumFarePrice>0</MaximumFarePrice>");
		availXMLReq.append("<ProductClassCode i:nil='true'></ProductClassCode>");
		availXMLReq.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
		availXMLReq
				.append("<InboundOutbound>None</InboundOutbound> <NightsStay>0</NightsStay>");
		availXMLReq.append("<IncludeAllotments>false</IncludeAllotments>");
		availXMLReq
				.append("<BeginTime i:nil='true'></BeginTime><EndTime i:nil='true'></EndTime>");
		availXMLReq
				.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
		availXMLReq
				.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
		availXMLReq
				.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("<a:string>HB</a:string>");
		availXMLReq.append("<a:string>R</a:string>");
		availXMLReq.append("</FareTypes>");
		availXMLReq
				.append("<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("</ProductClasses>");
		availXMLReq
				.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		availXMLReq.append("<PaxPriceTypes>");
		if (flightSearchRequestBean.getNoOfAdults() > 0) {
			availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			availXMLReq.append("</PaxPriceType>");
		}
		if (flightSearchRequestBean.getNoOfChilds() > 0) {
			availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			availXMLReq.append("</PaxPriceType>");
		}
		availXMLReq.append("</PaxPriceTypes>");
		availXMLReq
				.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
		availXMLReq
				.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
		if (isIncludeTaxesAndFees) {
			availXMLReq.append("<IncludeTaxesAndFees>true</IncludeTaxesAndFees>");
		} else {
			availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
		}
		availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq
				.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		availXMLReq
				.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
		availXMLReq.append("</AvailabilityRequest>");

		// The LoyaltyFilter after the closing AvailabilityRequests belongs to the outer trip
		// request, separate from the one inside each leg.
		availXMLReq.append("</AvailabilityRequests>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");

		// Only the infant SSR is requested
		availXMLReq
				.append("<IncludeSSRList xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		availXMLReq.append("<a:string>INFT</a:string>");
		availXMLReq.append("</IncludeSSRList>");
		availXMLReq.append("</TripAvailabilityWithSSRRequest>");
		availXMLReq.append("</GetTripAvailabilityWithSSRRequest>");
		availXMLReq.append("</s:Body></s:Envelope>");

		return availXMLReq.toString();
	}
	
	/**
	 * Builds the logon envelope; unlike the availability and logout requests it starts with an XML
	 * declaration and carries no signature header, since no session exists yet.
	 */
	public String prepareLoginRequestXml(Map<String, String> spiceCredentials){
		String logStr = className + "[prepareLoginRequestXml]";
		StringBuilder loginReqBuilder = new StringBuilder();
		loginReqBuilder.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		try{
			loginReqBuilder.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			loginReqBuilder.append("<s:Header> <h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion></s:Header>");
			loginReqBuilder.append("<s:Body><LogonRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/SessionService'>");
			loginReqBuilder.append("<logonRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Session' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			// Domain, agent name and password are appended without escaping, so a password holding
			// '&' or '<' would produce malformed XML; a missing key becomes the text "null".
			loginReqBuilder.append("<a:DomainCode>").append(spiceCredentials.get("agent_domain")).append("</a:DomainCode>");
			loginReqBuilder.append("<a:AgentName>").append(spiceCredentials.get("agent_id")).append("</a:AgentName>");
			loginReqBuilder.append("<a:Password>").append(spiceCredentials.get("password")).append("</a:Password>");
			loginReqBuilder.append("<a:LocationCode i:nil='true'></a:LocationCode>");
			loginReqBuilder.append("<a:RoleCode i:nil='true'></a:RoleCode>");
			loginReqBuilder.append("<a:TerminalInfo i:nil='true'></a:TerminalInfo>");
			loginReqBuilder.append("</logonRequestData></LogonRequest></s:Body></s:Envelope>");
		} catch(Exception e){
			CallLog.info(LOG_NO, logStr + "Error while creating request xml :: error cause = " + e);
			CallLog.printStackTrace(LOG_NO, e);
		}
		return loginReqBuilder.toString();
	}
	
	/**
	 * Builds the logout envelope for the session identified by the given signature, which is
	 * appended unescaped.
	 */
	public String prepareLogoutRequestXml(String signatureS){
		StringBuilder xmlReq = new StringBuilder();
		xmlReq.append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		xmlReq.append("<s:Header>");
		xmlReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">0</h:ContractVersion>");
		xmlReq.append("<h:Signature xmlns:h=\"http://schemas.navitaire.com/WebServices\">").append(signatureS).append("</h:Signature>");
		xmlReq.append("</s:Header>");
		xmlReq.append("<s:Body>");
		xmlReq.append("<LogoutRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/SessionService\"></LogoutRequest>");
		xmlReq.append("</s:Body>");
		xmlReq.append("</s:Envelope>");
		return xmlReq.toString();
	}


    /**
	 * This method creating request for flight search
	 */
	public String prepareFlightSearchRequest(
			FlightSearchRequestBean flightReqBean, String signaturekey,
			String searchType) {
		// Only adults and children are counted. This total drives PaxCount in every leg and picks
		// the FareTypes list below, so 2 adults and 2 children give 4 and take the 4 to 9 branch.
		int paxcount = flightReqBean.getNoOfAdults()+ flightReqBean.getNoOfChilds();
		// The initial capacity of 1500 is only a sizing hint. The builder grows as needed for
		// round trips and large passenger counts.
		StringBuilder flightSearchRequest = new StringBuilder(1500);
		// The header is expected to open the s:Envelope, and possibly s:Header, that is closed at
		// the end of this method. The "340" value is passed through exactly as given.
		flightSearchRequest.append(getHeaderXml(signaturekey, "340"));
			flightSearchRequest.append("<s:Body>");
				flightSearchRequest.append("<GetAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
					flightSearchRequest.append("<TripAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
						flightSearchRequest.append("<AvailabilityRequests>");
// The two trip-type checks are separate ifs, not if/else, and use exact equals. A searchType that
// matches neither TripType name gives an empty AvailabilityRequests element. A null searchType
// throws NullPointerException here.
if(searchType.equals(ParamMappingUtil.TripType.OneWay.toString())){
	flightSearchRequest.append("<AvailabilityRequest>");
		flightSearchRequest.append("<DepartureStation>"+escapeXml(flightReqBean.getOrigin())+"</DepartureStation>");
		flightSearchRequest.append("<ArrivalStation>"+escapeXml(flightReqBean.getDestination())+"</ArrivalStation>");
		// Dates go through ParamMappingUtil.getDate with the "Spice" key and are not passed
		// through escapeXml.
		flightSearchRequest.append("<BeginDate>"+ParamMappingUtil.getDate("Spice", flightReqBean.getOnwardDate())+"</BeginDate>");
		flightSearchRequest.append("<EndDate>"+ParamMappingUtil.getDate("Spice", flightReqBean.getOnwardDate())+"</EndDate>");
		flightSearchRequest.append("<CarrierCode>SG</CarrierCode>");
		flightSearchRequest.append("<FlightNumber i:nil='true'></FlightNumber>");
		flightSearchRequest.append("<FlightType>All</FlightType>");
		flightSearchRequest.append("<PaxCount>"+paxcount+"</PaxCount>");
		flightSearchRequest.append("<Dow>Daily</Dow>");
		flightSearchRequest.append("<CurrencyCode>"+escapeXml(flightReqBean.getPreferedCurrency())+"</CurrencyCode>");
		flightSearchRequest.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		flightSearchRequest.append("<DiscountCode i:nil='true'></DiscountCode>");
		if(flightReqBean.getPromocode() != null && !flightReqBean.getPromocode().isEmpty()){
			flightSearchRequest.append("<PromotionCode>"+escapeXml(flightReqBean.getPromocode())+"</PromotionCode>");
		}else{
			flightSearchRequest.append("<PromotionCode i:nil='true'></PromotionCode>");
		}		
		flightSearchRequest.append("<AvailabilityType>Default</AvailabilityType>");
		flightSearchRequest.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		// A non-stop search caps connections at 0. Any other search allows up to 5.
		if(flightReqBean.isNonStopSearch()){
			flightSearchRequest.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		}else{
			flightSearchRequest.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
		}		
		flightSearchRequest.append("<AvailabilityFilter>Default</AvailabilityFilter>");
		// The one-way leg asks for LowestFareClass, while both round-trip legs send Default.
		flightSearchRequest.append("<FareClassControl>LowestFareClass</FareClassControl>");
		flightSearchRequest.append("<MinimumFarePrice>0</MinimumFarePrice>");
		flightSearchRequest.append("<MaximumFarePrice>0</MaximumFarePrice>");
		flightSearchRequest.append("<ProductClassCode i:nil='true'></ProductClassCode>");
		flightSearchRequest.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
		flightSearchRequest.append("<InboundOutbound>None</InboundOutbound>");
		flightSearchRequest.append("<NightsStay>0</NightsStay>");
		flightSearchRequest.append("<IncludeAllotments>false</IncludeAllotments>");
		flightSearchRequest.append("<BeginTime i:nil='true'></BeginTime>");
		flightSearchRequest.append("<EndTime i:nil='true'></EndTime>");
		flightSearchRequest.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
		flightSearchRequest.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
		flightSearchRequest.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		// With a promo code the one-way request adds C ahead of IO, R and HB. Groups of 4 to 9
		// also get F first. The order of the a:string entries is kept as written in each branch.
		if(flightReqBean.getPromocode() != null && !flightReqBean.getPromocode().isEmpty()){
			// searchType already equals the OneWay name to reach this block, so this test is true
			// only if that name is "oneway+return" in some letter case. Otherwise the
			// passenger-count branches decide the list.
			if(searchType.equalsIgnoreCase("oneway+return")){
				flightSearchRequest.append("<a:string>R</a:string>");
			}else if(4<=paxcount && paxcount<=9){
				flightSearchRequest.append("<a:string>F</a:string>");
				flightSearchRequest.append("<a:string>C</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
				flightSearchRequest.append("<a:string>HB</a:string>");
			}else{
				flightSearchRequest.append("<a:string>C</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
				flightSearchRequest.append("<a:string>HB</a:string>");
			}
		}else {
			// Without a promo code the one-way lists drop C. Groups of 4 to 9 get R, F, IO and HB,
			// and everyone else gets only R and HB.
			if(searchType.equalsIgnoreCase("oneway+return")){
				flightSearchRequest.append("<a:string>R</a:string>");
			}else if(4<=paxcount && paxcount<=9){
				flightSearchRequest.append("<a:string>R</a:string>");
				flightSearchRequest.append("<a:string>F</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>HB</a:string>");
			}else{			
			flightSearchRequest.append("<a:string>R</a:string>");
			flightSearchRequest.append("<a:string>HB</a:string>");
			}
		}
		flightSearchRequest.append("</FareTypes>");
		flightSearchRequest.append("<ProductClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ProductClasses>");
		flightSearchRequest.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		flightSearchRequest.append("<PaxPriceTypes>");		
		// Writes one ADT entry per adult and then one CHD entry per child, so the number of
		// PaxPriceType elements always equals paxcount. A zero or negative count writes none.
		for (int i = 0; i < flightReqBean.getNoOfAdults(); i++) {
			flightSearchRequest.append("<PaxPriceType>");
			flightSearchRequest.append("<PaxType>ADT</PaxType>");
			flightSearchRequest.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			flightSearchRequest.append("</PaxPriceType>");
		}
		for (int i = 0; i < flightReqBean.getNoOfChilds(); i++) {
			flightSearchRequest.append("<PaxPriceType>");
			flightSearchRequest.append("<PaxType>CHD</PaxType>");
			flightSearchRequest.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			flightSearchRequest.append("</PaxPriceType>");
		}
		flightSearchRequest.append("</PaxPriceTypes>");			
		flightSearchRequest.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
		flightSearchRequest.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
		flightSearchRequest.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
		flightSearchRequest.append("<FareRuleFilter>Default</FareRuleFilter>");
		flightSearchRequest.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		flightSearchRequest.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		flightSearchRequest.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		flightSearchRequest.append("<SystemCode i:nil='true'></SystemCode>");
	flightSearchRequest.append("</AvailabilityRequest>");
}
// A round trip sends two AvailabilityRequest elements in one call. The first goes from origin to
// destination on the onward date, and the second swaps the stations and uses the return date.
if(searchType.equals(ParamMappingUtil.TripType.RoundTrip.toString())){
	//Onward Request
	flightSearchRequest.append("<AvailabilityRequest>");
		flightSearchRequest.append("<DepartureStation>"+escapeXml(flightReqBean.getOrigin())+"</DepartureStation>");
		flightSearchRequest.append("<ArrivalStation>"+escapeXml(flightReqBean.getDestination())+"</ArrivalStation>");
		flightSearchRequest.append("<BeginDate>"+ParamMappingUtil.getDate("Spice", flightReqBean.getOnwardDate())+"</BeginDate>");
		flightSearchRequest.append("<EndDate>"+ParamMappingUtil.getDate("Spice", flightReqBean.getOnwardDate())+"</EndDate>");
		flightSearchRequest.append("<CarrierCode>SG</CarrierCode>");
		flightSearchRequest.append("<FlightNumber i:nil='true'></FlightNumber>");
		flightSearchRequest.append("<FlightType>All</FlightType>");
		flightSearchRequest.append("<PaxCount>"+paxcount+"</PaxCount>");
		flightSearchRequest.append("<Dow>Daily</Dow>");
		flightSearchRequest.append("<CurrencyCode>"+escapeXml(flightReqBean.getPreferedCurrency())+"</CurrencyCode>");
		flightSearchRequest.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		flightSearchRequest.append("<DiscountCode i:nil='true'></DiscountCode>");
		// Same null-or-empty promo check as the one-way leg, written with equals(""). A code made
		// only of spaces still counts as present.
		if(flightReqBean.getPromocode() != null && !flightReqBean.getPromocode().equals("")){
			flightSearchRequest.append("<PromotionCode>"+escapeXml(flightReqBean.getPromocode())+"</PromotionCode>");
		}else{
			flightSearchRequest.append("<PromotionCode i:nil='true'></PromotionCode>");
		}		
		flightSearchRequest.append("<AvailabilityType>Default</AvailabilityType>");
		flightSearchRequest.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		if(flightReqBean.isNonStopSearch()){
			flightSearchRequest.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		}else{
			flightSearchRequest.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
		}		
		flightSearchRequest.append("<AvailabilityFilter>Default</AvailabilityFilter>");
		flightSearchRequest.append("<FareClassControl>Default</FareClassControl>");
		flightSearchRequest.append("<MinimumFarePrice>0</MinimumFarePrice>");
		flightSearchRequest.append("<MaximumFarePrice>0</MaximumFarePrice>");
		flightSearchRequest.append("<ProductClassCode i:nil='true'></ProductClassCode>");
		flightSearchRequest.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
		flightSearchRequest.append("<InboundOutbound>None</InboundOutbound>");
		flightSearchRequest.append("<NightsStay>0</NightsStay>");
		flightSearchRequest.append("<IncludeAllotments>false</IncludeAllotments>");
		flightSearchRequest.append("<BeginTime i:nil='true'></BeginTime>");
		flightSearchRequest.append("<EndTime i:nil='true'></EndTime>");
		flightSearchRequest.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
		flightSearchRequest.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
		flightSearchRequest.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		// The round-trip FareTypes lists differ from the one-way ones. HB is never sent, and
		// without a promo code or with fewer than 4 or more than 9 passengers the list is IO then
		// R.
		if(flightReqBean.getPromocode() != null && !flightReqBean.getPromocode().equals("")){
			if(searchType.equalsIgnoreCase("oneway+return")){
				flightSearchRequest.append("<a:string>R</a:string>");
			}else if(4<=paxcount && paxcount<=9){
				flightSearchRequest.append("<a:string>F</a:string>");
				flightSearchRequest.append("<a:string>C</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
			}else{
				flightSearchRequest.append("<a:string>C</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
			}
		}else {
			if(searchType.equalsIgnoreCase("oneway+return")){
				flightSearchRequest.append("<a:string>R</a:string>");
			}else if(4<=paxcount && paxcount<=9){
				flightSearchRequest.append("<a:string>R</a:string>");
				flightSearchRequest.append("<a:string>F</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
			}else{
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
			}
		}
		flightSearchRequest.append("</FareTypes>");
		flightSearchRequest.append("<ProductClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ProductClasses>");
		flightSearchRequest.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		flightSearchRequest.append("<PaxPriceTypes>");		
		for (int i = 0; i < flightReqBean.getNoOfAdults(); i++) {
			flightSearchRequest.append("<PaxPriceType>");
			flightSearchRequest.append("<PaxType>ADT</PaxType>");
			flightSearchRequest.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			flightSearchRequest.append("</PaxPriceType>");
		}
		for (int i = 0; i < flightReqBean.getNoOfChilds(); i++) {
			flightSearchRequest.append("<PaxPriceType>");
			flightSearchRequest.append("<PaxType>CHD</PaxType>");
			flightSearchRequest.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			flightSearchRequest.append("</PaxPriceType>");
		}
		// In both round-trip legs a PaxCount element is written inside PaxPriceTypes after the
		// passenger entries, in addition to the PaxCount near the top of the leg. The one-way leg
		// does not write this extra element.
		flightSearchRequest.append("<PaxCount>"+paxcount+"</PaxCount>");
		flightSearchRequest.append("</PaxPriceTypes>");			
		flightSearchRequest.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
		flightSearchRequest.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
		flightSearchRequest.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
		flightSearchRequest.append("<FareRuleFilter>Default</FareRuleFilter>");
		flightSearchRequest.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		flightSearchRequest.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		flightSearchRequest.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		flightSearchRequest.append("<SystemCode i:nil='true'></SystemCode>");
	flightSearchRequest.append("</AvailabilityRequest>");
	//Return Request
	flightSearchRequest.append("<AvailabilityRequest>");
		// The stations are reversed here for the return leg. The origin becomes the arrival
		// station and the destination the departure station.
		flightSearchRequest.append("<DepartureStation>"+escapeXml(flightReqBean.getDestination())+"</DepartureStation>");
		flightSearchRequest.append("<ArrivalStation>"+escapeXml(flightReqBean.getOrigin())+"</ArrivalStation>");
		// BeginDate and EndDate are both set to the single return date, so the search covers just
		// that one day. The onward legs do the same with the onward date.
		flightSearchRequest.append("<BeginDate>"+ParamMappingUtil.getDate("Spice", flightReqBean.getReturnDate())+"</BeginDate>");
		flightSearchRequest.append("<EndDate>"+ParamMappingUtil.getDate("Spice", flightReqBean.getReturnDate())+"</EndDate>");
		flightSearchRequest.append("<CarrierCode>SG</CarrierCode>");
		flightSearchRequest.append("<FlightNumber i:nil='true'></FlightNumber>");
		flightSearchRequest.append("<FlightType>All</FlightType>");
		flightSearchRequest.append("<PaxCount>"+paxcount+"</PaxCount>");
		flightSearchRequest.append("<Dow>Daily</Dow>");
		flightSearchRequest.append("<CurrencyCode>"+escapeXml(flightReqBean.getPreferedCurrency())+"</CurrencyCode>");
		flightSearchRequest.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		flightSearchRequest.append("<DiscountCode i:nil='true'></DiscountCode>");
		if(flightReqBean.getPromocode() != null && !flightReqBean.getPromocode().equals("")){
			flightSearchRequest.append("<PromotionCode>"+escapeXml(flightReqBean.getPromocode())+"</PromotionCode>");
		}else{
			flightSearchRequest.append("<PromotionCode i:nil='true'></PromotionCode>");
		}		
		flightSearchRequest.append("<AvailabilityType>Default</AvailabilityType>");
		flightSearchRequest.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		if(flightReqBean.isNonStopSearch()){
			flightSearchRequest.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		}else{
			flightSearchRequest.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
		}		
		flightSearchRequest.append("<AvailabilityFilter>Default</AvailabilityFilter>");
		flightSearchRequest.append("<FareClassControl>Default</FareClassControl>");
		flightSearchRequest.append("<MinimumFarePrice>0</MinimumFarePrice>");
		flightSearchRequest.append("<MaximumFarePrice>0</MaximumFarePrice>");
		flightSearchRequest.append("<ProductClassCode i:nil='true'></ProductClassCode>");
		flightSearchRequest.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
		flightSearchRequest.append("<InboundOutbound>None</InboundOutbound>");
		flightSearchRequest.append("<NightsStay>0</NightsStay>");
		flightSearchRequest.append("<IncludeAllotments>false</IncludeAllotments>");
		flightSearchRequest.append("<BeginTime i:nil='true'></BeginTime>");
		flightSearchRequest.append("<EndTime i:nil='true'></EndTime>");
		flightSearchRequest.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
		flightSearchRequest.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
		flightSearchRequest.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		if(flightReqBean.getPromocode() != null && !flightReqBean.getPromocode().equals("")){
			if(searchType.equalsIgnoreCase("oneway+return")){
				flightSearchRequest.append("<a:string>R</a:string>");
			}else if(4<=paxcount && paxcount<=9){
				flightSearchRequest.append("<a:string>F</a:string>");
				flightSearchRequest.append("<a:string>C</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
			}else{
				flightSearchRequest.append("<a:string>C</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
			}
		}else {
			if(searchType.equalsIgnoreCase("oneway+return")){
				flightSearchRequest.append("<a:string>R</a:string>");
			}else if(4<=paxcount && paxcount<=9){
				flightSearchRequest.append("<a:string>R</a:string>");
				flightSearchRequest.append("<a:string>F</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
			}else{
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
			}
		}
		flightSearchRequest.append("</FareTypes>");
		flightSearchRequest.append("<ProductClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ProductClasses>");
		flightSearchRequest.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		flightSearchRequest.append("<PaxPriceTypes>");		
		for (int i = 0; i < flightReqBean.getNoOfAdults(); i++) {
			flightSearchRequest.append("<PaxPriceType>");
			flightSearchRequest.append("<PaxType>ADT</PaxType>");
			flightSearchRequest.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			flightSearchRequest.append("</PaxPriceType>");
		}
		for (int i = 0; i < flightReqBean.getNoOfChilds(); i++) {
			flightSearchRequest.append("<PaxPriceType>");
			flightSearchRequest.append("<PaxType>CHD</PaxType>");
			flightSearchRequest.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			flightSearchRequest.append("</PaxPriceType>");
		}
		flightSearchRequest.append("<PaxCount>"+paxcount+"</PaxCount>");
		flightSearchRequest.append("</PaxPriceTypes>");			
		flightSearchRequest.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
		flightSearchRequest.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
		flightSearchRequest.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
		flightSearchRequest.append("<FareRuleFilter>Default</FareRuleFilter>");
		flightSearchRequest.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		flightSearchRequest.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		flightSearchRequest.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		flightSearchRequest.append("<SystemCode i:nil='true'></SystemCode>");
	flightSearchRequest.append("</AvailabilityRequest>");
}
						flightSearchRequest.append("</AvailabilityRequests>");
						// This LoyaltyFilter sits at the TripAvailabilityRequest level, outside
						// the per-leg copies, and is sent whatever the trip type.
						flightSearchRequest.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
					flightSearchRequest.append("</TripAvailabilityRequest>");
				flightSearchRequest.append("</GetAvailabilityRequest>");
			flightSearchRequest.append("</s:Body>");
		// Closes the envelope opened by getHeaderXml. The returned string is the complete SOAP
		// message with no XML declaration.
		flightSearchRequest.append("</s:Envelope>");
		return flightSearchRequest.toString();
	}

	
	public String prepareSpiceBookingRequest(
	                                         FlightBookingRequestBean bookingRequestBean,
	                                         String recordLocator) {
		
		// An empty string, not an envelope, comes back when the bean is null. recordLocator is not
		// checked; because escapeXml keeps null, a null locator is written as the text "null".
		final StringBuilder getBookingReqXML = new StringBuilder("");
		if (bookingRequestBean != null) {
			
			getBookingReqXML.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			getBookingReqXML
			                .append("<s:Header><h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
			getBookingReqXML.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			getBookingReqXML.append(escapeXml(bookingRequestBean.getSignature()));
			getBookingReqXML.append("</h:Signature>");
			getBookingReqXML.append("</s:Header>");
			getBookingReqXML.append("<s:Body>");
			getBookingReqXML
			                .append("<GetBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			getBookingReqXML
			                .append("<GetBookingReqData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			getBookingReqXML.append("<a:GetBookingBy>");
			getBookingReqXML.append("RecordLocator");
			getBookingReqXML.append("</a:GetBookingBy>");
			getBookingReqXML.append("<a:GetByRecordLocator>");
			getBookingReqXML.append("<a:RecordLocator>");
			getBookingReqXML.append(escapeXml(recordLocator));
			getBookingReqXML.append("</a:RecordLocator>");
			getBookingReqXML.append("</a:GetByRecordLocator>");
			getBookingReqXML.append("<a:GetByThirdPartyRecordLocator i:nil='true'>");
			getBookingReqXML.append("</a:GetByThirdPartyRecordLocator>");
			getBookingReqXML.append("<a:GetByID i:nil='true'></a:GetByID>");
			getBookingReqXML.append("</GetBookingReqData></GetBookingRequest>");
			getBookingReqXML.append("</s:Body>");
			getBookingReqXML.append("</s:Envelope>");
			
		}
		return getBookingReqXML.toString();
	}
	
	/**
	 * Returns an unterminated fragment: the envelope start tag plus a complete header. The caller
	 * must append s:Body and close s:Envelope. Despite the builder's name, this is the shared
	 * header used by the itinerary request.
	 */
	public String getHeaderXml(
	                           String key,
	                           String contractVersion) {
		
		final StringBuilder logoutReqXml = new StringBuilder(600);
		
		// Escaping the contract version and the signature keeps characters such as '<' or '&' from
		// breaking the header markup.
		logoutReqXml.append(new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> <s:Header> <h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>").append(escapeXml(contractVersion))
		                .append("</h:ContractVersion>").toString());
		
		logoutReqXml.append(new StringBuilder("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>")
		                .append(escapeXml(key)).append("</h:Signature></s:Header>").toString());
		
		return logoutReqXml.toString();
		
	}
	
	
	/**
	 * The bean must not be null; its getters are called with no check. Segment fields are read
	 * only when infants are present.
	 */
	public String preparePriceItinararyRequestXml(final FlightPriceItineraryRequestBean flightPriceItineraryRequestBean) {
		
		final String signaturekey = flightPriceItineraryRequestBean.getSignature();
		final String journeySellKey = flightPriceItineraryRequestBean.getJourneySellKey();
		final String fareSellKey = flightPriceItineraryRequestBean.getFareSellKey();
		final String returnFareSellKey = flightPriceItineraryRequestBean.getReturnFareSellKey();
		final String returnJourneySellKey = flightPriceItineraryRequestBean.getReturnJourneySellKey();
		final int noOfAdult = flightPriceItineraryRequestBean.getNoOfAdult();
		final int noOfChild = flightPriceItineraryRequestBean.getNoOfChild();
		final String promocode = flightPriceItineraryRequestBean.getPromocode();
		// infants are not counted in the priced passenger count
		final int paxcount = noOfAdult + noOfChild;
		final StringBuilder xmlItineraryRequest = new StringBuilder(1500);
		String departureTime[] = null;
		String arrivalStation[] = null;
		String departureStation[] = null;
		String flightNo[] = null;
		
		// getHeaderXml opens the envelope and closes only s:Header, so the body must be appended
		// next and the s:Envelope end tag written last (see the end of this method).
		xmlItineraryRequest.append(getHeaderXml(signaturekey, "340"));
		
		xmlItineraryRequest.append("<s:Body>");
		xmlItineraryRequest
		                .append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		xmlItineraryRequest
		                .append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		xmlItineraryRequest.append("<a:PriceItineraryBy>JourneyBySellKey</a:PriceItineraryBy>");
		
		// TypeOfSale is written here at the ItineraryPriceRequest level and again inside
		// SellByKeyRequest below. This outer copy sends a nil fare type, while the inner one sends
		// fare type "F".
		if (flightPriceItineraryRequestBean.getPromocode() != null
		    && !flightPriceItineraryRequestBean.getPromocode().equals("")) {
			xmlItineraryRequest.append("<a:TypeOfSale>");
			xmlItineraryRequest
			                .append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			xmlItineraryRequest.append("<a:PaxResidentCountry i:nil=\"true\" />");
			xmlItineraryRequest.append(new StringBuilder("<a:PromotionCode>")
			                .append(escapeXml(flightPriceItineraryRequestBean.getPromocode()))
			                .append("</a:PromotionCode>").toString());
			xmlItineraryRequest
			                .append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			xmlItineraryRequest.append("<b:string i:nil=\"true\" />");
			xmlItineraryRequest.append("</a:FareTypes>");
			xmlItineraryRequest.append("</a:TypeOfSale>");
		} else {
			xmlItineraryRequest.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
		}
		
		// infant SSRs per segment; segment values are '#'-separated
		if (flightPriceItineraryRequestBean.getNoOfInfants() > 0
		    && flightPriceItineraryRequestBean.getFlightNo().contains("#")) {
			// The four fields are split alike and indexed by the flight-number position, so each
			// must hold at least as many '#'-separated entries as getFlightNo, or the loop throws
			// ArrayIndexOutOfBoundsException. With "101#202" and departure times "T1#T2", segment
			// 0 gets 101/T1 and segment 1 gets 202/T2.
			flightNo = flightPriceItineraryRequestBean.getFlightNo().split("#");
			departureTime = flightPriceItineraryRequestBean.getDepartureTime().split("#");
			arrivalStation = flightPriceItineraryRequestBean.getArrivalStation().split("#");
			departureStation = flightPriceItineraryRequestBean.getDepartureStation().split("#");
			xmlItineraryRequest.append("<a:SSRRequest>");
			xmlItineraryRequest.append("<a:SegmentSSRRequests>");
			for (int i = 0; i < flightNo.length; i++) {
				xmlItineraryRequest.append("<a:SegmentSSRRequest>");
				xmlItineraryRequest
				                .append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				// The carrier code is fixed for every segment, whatever flight numbers are
				// supplied.
				xmlItineraryRequest.append("<b:CarrierCode>SG</b:CarrierCode>");
				xmlItineraryRequest.append("<b:FlightNumber>").append(escapeXml(flightNo[i]))
				                .append("</b:FlightNumber>");
				xmlItineraryRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
				xmlItineraryRequest.append("</a:FlightDesignator>");
				xmlItineraryRequest.append("<a:STD>").append(escapeXml(departureTime[i])).append("</a:STD>");
				xmlItineraryRequest.append("<a:DepartureStation>").append(escapeXml(departureStation[i]))
				                .append("</a:DepartureStation>");
				xmlItineraryRequest.append("<a:ArrivalStation>").append(escapeXml(arrivalStation[i]))
				                .append("</a:ArrivalStation>");
				xmlItineraryRequest.append("<a:PaxSSRs>");
				xmlItineraryRequest.append("<a:PaxSSR>");
				xmlItineraryRequest
				                .append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				xmlItineraryRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
				xmlItineraryRequest.append("<a:ArrivalStation>").append(escapeXml(arrivalStation[i]))
				                .append("</a:ArrivalStation>");
				xmlItineraryRequest.append("<a:DepartureStation>").append(escapeXml(departureStation[i]))
				                .append("</a:DepartureStation>");
				// Every segment request names passenger 0 and SSR number 0, however many infants
				// were counted.
				xmlItineraryRequest.append("<a:PassengerNumber>0</a:PassengerNumber>");
				xmlItineraryRequest.append("<a:SSRCode>INFT</a:SSRCode>");
				xmlItineraryRequest.append("<a:SSRNumber>0</a:SSRNumber>");
				xmlItineraryRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
				xmlItineraryRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
				xmlItineraryRequest.append("<a:Note i:nil=\"true\"></a:Note>");
				xmlItineraryRequest.append("<a:SSRValue>0</a:SSRValue>");
				xmlItineraryRequest.append("</a:PaxSSR>");
				xmlItineraryRequest.append("</a:PaxSSRs>");
				xmlItineraryRequest.append("</a:SegmentSSRRequest>");
				
			}
			xmlItineraryRequest.append("</a:SegmentSSRRequests>");
			xmlItineraryRequest.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
			xmlItineraryRequest.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
			xmlItineraryRequest.append("</a:SSRRequest>");
		} else {
			xmlItineraryRequest.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		}
		xmlItineraryRequest.append("<a:SellByKeyRequest>");
		xmlItineraryRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		xmlItineraryRequest.append("<a:JourneySellKeys>");
		// Each sell key list is written only when its journey key is non-null and non-empty. The
		// fare key is not checked, so a null fare key still yields an empty FareSellKey element.
		// With neither key the JourneySellKeys element is left empty.
		if (journeySellKey != null && !journeySellKey.equalsIgnoreCase("")) {
			xmlItineraryRequest.append("<a:SellKeyList>");
			xmlItineraryRequest.append(new StringBuilder("<a:JourneySellKey>")
			                .append(escapeXml(journeySellKey)).append("</a:JourneySellKey>").toString());
			xmlItineraryRequest
			                .append(new StringBuilder("<a:FareSellKey>").append(escapeXml(fareSellKey))
			                                .append("</a:FareSellKey>").toString());
			xmlItineraryRequest
			                .append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			xmlItineraryRequest.append("</a:SellKeyList>");
		}
		
		// The return leg follows the outbound in the same JourneySellKeys, so list order is
		// outbound first, then return.
		if (returnJourneySellKey != null && !returnJourneySellKey.equals("")) {
			xmlItineraryRequest.append("<a:SellKeyList>");
			xmlItineraryRequest.append(new StringBuilder("<a:JourneySellKey>")
			                .append(escapeXml(returnJourneySellKey)).append("</a:JourneySellKey>").toString());
			xmlItineraryRequest.append(new StringBuilder("<a:FareSellKey>")
			                .append(escapeXml(returnFareSellKey)).append("</a:FareSellKey>").toString());
			xmlItineraryRequest
			                .append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			xmlItineraryRequest.append("</a:SellKeyList>");
		}
		
		xmlItineraryRequest.append("</a:JourneySellKeys>");
		// One inner PaxPriceType is written per adult, then one per child, in that order; with
		// zero adults and zero children the wrapper stays empty and PaxCount is 0.
		xmlItineraryRequest.append("<a:PaxPriceType>");
		for (int i = 0; i < noOfAdult; i++) {
			xmlItineraryRequest.append("<a:PaxPriceType>");
			xmlItineraryRequest.append("<a:PaxType>ADT</a:PaxType>");
			xmlItineraryRequest.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			xmlItineraryRequest.append("</a:PaxPriceType>");
		}
		for (int j = 0; j < noOfChild; j++) {
			xmlItineraryRequest.append("<a:PaxPriceType>");
			xmlItineraryRequest.append("<a:PaxType>CHD</a:PaxType>");
			xmlItineraryRequest.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			xmlItineraryRequest.append("</a:PaxPriceType>");
		}
		xmlItineraryRequest.append("</a:PaxPriceType>");
		xmlItineraryRequest.append(new StringBuilder("<a:CurrencyCode>")
		                .append(escapeXml(flightPriceItineraryRequestBean.getCurrencyCode()))
		                .append("</a:CurrencyCode>").toString());
		xmlItineraryRequest
		                .append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		xmlItineraryRequest.append("<b:State>New</b:State>");
		xmlItineraryRequest.append("</a:SourcePOS>");
		xmlItineraryRequest.append(new StringBuilder("<a:PaxCount>").append(paxcount)
		                .append("</a:PaxCount>").toString());
		if (promocode != null && !"".equalsIgnoreCase(promocode)) {
			xmlItineraryRequest.append("<a:TypeOfSale>");
			xmlItineraryRequest
			                .append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
			xmlItineraryRequest.append("<a:PaxResidentCountry i:nil='true'/>");
			xmlItineraryRequest.append(new StringBuilder("<a:PromotionCode>").append(escapeXml(promocode))
			                .append("</a:PromotionCode>").toString());
			xmlItineraryRequest
			                .append("<a:FareTypes xmlns:b='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
			xmlItineraryRequest.append("<b:string>F</b:string>");
			xmlItineraryRequest.append("</a:FareTypes>");
			xmlItineraryRequest.append("</a:TypeOfSale>");
		} else {
			xmlItineraryRequest.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
		}
		
		xmlItineraryRequest.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		xmlItineraryRequest.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		xmlItineraryRequest.append("</a:SellByKeyRequest>");
		xmlItineraryRequest
		                .append("<a:PriceJourneyWithLegsRequest i:nil='true'></a:PriceJourneyWithLegsRequest>");
		xmlItineraryRequest.append("</ItineraryPriceRequest>");
		xmlItineraryRequest.append("</PriceItineraryRequest>");
		// The leading space before the body end tag is whitespace between elements and does not
		// change the XML.
		xmlItineraryRequest.append(" </s:Body>");
		xmlItineraryRequest.append("</s:Envelope>");
		return xmlItineraryRequest.toString();
	}
	

	/**
	 * Builds the combined price itinerary request XML from a booking bean, its
	 * infant segment details and a list of combined sell keys, each in the form
	 * "journeySellKey#fareSellKey".
	 */
	public String prepareCombinedPriceItinararyRequestXml(
			FlightPriceItineraryRequestBean flightPriceItineraryRequestBean,
			List<String> combineSellKeyList,
			List<FlightPriceItineraryRequestBean> itinearyRequestList) {
		// The request bean must be non-null, because every field of the envelope is read from it.
		// combineSellKeyList must also be non-null, since its iterator is taken below.
		String signaturekey = flightPriceItineraryRequestBean.getSignature();
		int noOfAdult = flightPriceItineraryRequestBean.getNoOfAdult();
		int noOfChild = flightPriceItineraryRequestBean.getNoOfChild();
		String promocode = flightPriceItineraryRequestBean.getPromocode();
		// Infants are not counted here, so 2 adults, 1 child and 1 infant give a PaxCount of 3.
		int paxcount = noOfAdult + noOfChild;
		// This is a raw iterator. An element that is not a String fails with ClassCastException at
		// the cast below.
		Iterator it = combineSellKeyList.iterator();
		String[] keyArr;

		// The capacity is only an initial hint, and the builder grows as segments and passengers
		// are added.
		StringBuilder xmlItineraryRequest = new StringBuilder(1500);
		// The header opens the SOAP envelope that is closed at the end of this method, so the Body
		// must sit between the two.
		xmlItineraryRequest.append(getHeaderXml(signaturekey,"340"));
		xmlItineraryRequest.append("<s:Body>");
		xmlItineraryRequest
				.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		xmlItineraryRequest
				.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		xmlItineraryRequest
				.append("<a:PriceItineraryBy>JourneyBySellKey</a:PriceItineraryBy>");
		// The same null-or-empty rule as the later TypeOfSale decides whether a promotion code is
		// sent at this level.
		if (flightPriceItineraryRequestBean.getPromocode() != null
				&& !flightPriceItineraryRequestBean.getPromocode().equals("")) {
			xmlItineraryRequest.append("<a:TypeOfSale>");
			xmlItineraryRequest
					.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			xmlItineraryRequest.append("<a:PaxResidentCountry i:nil=\"true\" />");
			xmlItineraryRequest
					.append("<a:PromotionCode>"
							+ escapeXml(flightPriceItineraryRequestBean.getPromocode())
							+ "</a:PromotionCode>");
			xmlItineraryRequest
					.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			xmlItineraryRequest.append("<b:string i:nil=\"true\" />");
			xmlItineraryRequest.append("</a:FareTypes>");
		} else {
			xmlItineraryRequest.append("<a:TypeOfSale i:nil='true'>");
		}
		// This closing tag serves both branches above. The else branch opens the element with
		// i:nil but does not self-close it, so both branches must stay paired with this line.
		xmlItineraryRequest.append("</a:TypeOfSale>");

		// The infant SSR block is written only when the request has infants and segment details
		// exist. Otherwise a nil SSRRequest is sent. There is one SegmentSSRRequest per entry in
		// itinearyRequestList, each for passenger number 0.
		if(flightPriceItineraryRequestBean.getNoOfInfants() > 0 && itinearyRequestList != null && !itinearyRequestList.isEmpty()){
			xmlItineraryRequest.append("<a:SSRRequest>");
			xmlItineraryRequest.append("<a:SegmentSSRRequests>");
			// one INFT SSR request per segment
			for (FlightPriceItineraryRequestBean priceIteReq : itinearyRequestList) {
				xmlItineraryRequest.append("<a:SegmentSSRRequest>");
				xmlItineraryRequest
						.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				xmlItineraryRequest.append("<b:CarrierCode>SG</b:CarrierCode>");
				xmlItineraryRequest
						.append("<b:FlightNumber>" + escapeXml(priceIteReq.getFlightNo())
								+ "</b:FlightNumber>");
				xmlItineraryRequest
						.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
				xmlItineraryRequest.append("</a:FlightDesignator>");
				xmlItineraryRequest.append("<a:STD>"
						+ escapeXml(priceIteReq.getDepartureTime()) + "</a:STD>");
				xmlItineraryRequest
						.append("<a:DepartureStation>"
								+ escapeXml(priceIteReq.getDepartureStation())
								+ "</a:DepartureStation>");
				xmlItineraryRequest.append("<a:ArrivalStation>"
						+ escapeXml(priceIteReq.getArrivalStation())
						+ "</a:ArrivalStation>");
				xmlItineraryRequest.append("<a:PaxSSRs>");
				xmlItineraryRequest.append("<a:PaxSSR>");
				xmlItineraryRequest
						.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				xmlItineraryRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
				xmlItineraryRequest.append("<a:ArrivalStation>"
						+ escapeXml(priceIteReq.getArrivalStation())
						+ "</a:ArrivalStation>");
				xmlItineraryRequest
						.append("<a:DepartureStation>"
								+ escapeXml(priceIteReq.getDepartureStation())
								+ "</a:DepartureStation>");
				xmlItineraryRequest
						.append("<a:PassengerNumber>0</a:PassengerNumber>");
				xmlItineraryRequest.append("<a:SSRCode>INFT</a:SSRCode>");
				xmlItineraryRequest.append("<a:SSRNumber>0</a:SSRNumber>");
				xmlItineraryRequest
						.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
				xmlItineraryRequest
						.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
				xmlItineraryRequest
						.append("<a:Note i:nil=\"true\"></a:Note>");
				xmlItineraryRequest.append("<a:SSRValue>0</a:SSRValue>");
				xmlItineraryRequest.append("</a:PaxSSR>");
				xmlItineraryRequest.append("</a:PaxSSRs>");
				xmlItineraryRequest.append("</a:SegmentSSRRequest>");
			}
			xmlItineraryRequest.append("</a:SegmentSSRRequests>");
			xmlItineraryRequest
					.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
			xmlItineraryRequest
					.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
			xmlItineraryRequest.append("</a:SSRRequest>");
		}else{
			xmlItineraryRequest.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		}
		xmlItineraryRequest.append("<a:SellByKeyRequest>");
		xmlItineraryRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		// Sell keys are written in list order, and an empty list yields an empty JourneySellKeys
		// element.
		xmlItineraryRequest.append("<a:JourneySellKeys>");
		while (it.hasNext()) {
			String combinedKey = (String) it.next();
			// A key without '#' makes keyArr[1] throw ArrayIndexOutOfBoundsException, so every
			// entry must hold both parts. Any text after a second '#' is dropped, so "J1#F1#X"
			// sends J1 and F1.
			keyArr = combinedKey.split("#");
			xmlItineraryRequest.append("<a:SellKeyList>");
			xmlItineraryRequest.append("<a:JourneySellKey>" + escapeXml(keyArr[0])
					+ "</a:JourneySellKey>");
			xmlItineraryRequest.append("<a:FareSellKey>" + escapeXml(keyArr[1])
					+ "</a:FareSellKey>");
			xmlItineraryRequest
					.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			xmlItineraryRequest.append("</a:SellKeyList>");
		}
		xmlItineraryRequest.append("</a:JourneySellKeys>");
		// An outer PaxPriceType wraps one inner PaxPriceType per passenger, with all adults first
		// and then all children. With 2 adults and 1 child, that is ADT, ADT, CHD. Negative counts
		// add no entries.
		xmlItineraryRequest.append("<a:PaxPriceType>");
		for (int i = 0; i < noOfAdult; i++) {
			xmlItineraryRequest.append("<a:PaxPriceType>");
			xmlItineraryRequest.append("<a:PaxType>ADT</a:PaxType>");
			xmlItineraryRequest
					.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			xmlItineraryRequest.append("</a:PaxPriceType>");
		}
		for (int j = 0; j < noOfChild; j++) {
			xmlItineraryRequest.append("<a:PaxPriceType>");
			xmlItineraryRequest.append("<a:PaxType>CHD</a:PaxType>");
			xmlItineraryRequest
					.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			xmlItineraryRequest.append("</a:PaxPriceType>");
		}
		xmlItineraryRequest.append("</a:PaxPriceType>");
		xmlItineraryRequest.append("<a:CurrencyCode>"
				+ escapeXml(flightPriceItineraryRequestBean.getCurrencyCode())
				+ "</a:CurrencyCode>");
		xmlItineraryRequest
				.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		xmlItineraryRequest.append("<b:State>New</b:State>");
		xmlItineraryRequest.append("</a:SourcePOS>");
		xmlItineraryRequest.append("<a:PaxCount>" + paxcount + "</a:PaxCount>");
		// This TypeOfSale belongs to SellByKeyRequest and is separate from the one above. Here
		// FareTypes carries "F", while the earlier block sends a nil string. Null or empty promo
		// codes give a nil element in both places.
		if (promocode != null && !"".equalsIgnoreCase(promocode)) {
			xmlItineraryRequest.append("<a:TypeOfSale>");
			xmlItineraryRequest
					.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
			xmlItineraryRequest.append("<a:PaxResidentCountry i:nil='true'/>");
			xmlItineraryRequest
					.append("<a:PromotionCode>" + escapeXml(promocode)
							+ "</a:PromotionCode>");
			xmlItineraryRequest
					.append("<a:FareTypes xmlns:b='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
			xmlItineraryRequest.append("<b:string>F</b:string>");
			xmlItineraryRequest.append("</a:FareTypes>");
			xmlItineraryRequest.append("</a:TypeOfSale>");
		} else {
			xmlItineraryRequest.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
		}
		xmlItineraryRequest.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		xmlItineraryRequest.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		xmlItineraryRequest.append("</a:SellByKeyRequest>");
		xmlItineraryRequest.append("<a:PriceJourneyWithLegsRequest i:nil='true'></a:PriceJourneyWithLegsRequest>");
		xmlItineraryRequest.append("</ItineraryPriceRequest>");
		xmlItineraryRequest.append("</PriceItineraryRequest>");

		xmlItineraryRequest.append(" </s:Body>");
		xmlItineraryRequest.append("</s:Envelope>");

		return xmlItineraryRequest.toString();
	}


	

  /**
   * preparePriceItinararyRequestXml_ORG
   * 
   * @param flightPriceItineraryRequestBean
   * @return String
   */
  public String preparePriceItinararyRequestXml_ORG(FlightPriceItineraryRequestBean flightPriceItineraryRequestBean) {

    String signaturekey = flightPriceItineraryRequestBean.getSignature();

    String journeySellKey = flightPriceItineraryRequestBean.getJourneySellKey();

    String fareSellKey = flightPriceItineraryRequestBean.getFareSellKey();

    String returnFareSellKey = flightPriceItineraryRequestBean.getReturnFareSellKey();

    String returnJourneySellKey = flightPriceItineraryRequestBean.getReturnJourneySellKey();

    int noOfAdult = flightPriceItineraryRequestBean.getNoOfAdult();

    int noOfChild = flightPriceItineraryRequestBean.getNoOfChild();

    String promocode = flightPriceItineraryRequestBean.getPromocode();

    // Sent as PaxCount in both layouts; in the sell-key layout it should match the number of
    // PaxPriceType entries built from the same two counts.
    int paxcount = noOfAdult + noOfChild;

    StringBuilder xmlItineraryRequest = new StringBuilder(1500);

    xmlItineraryRequest.append(getHeaderXml(signaturekey, "340"));
    xmlItineraryRequest.append("<s:Body>");
    xmlItineraryRequest.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
    xmlItineraryRequest.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' " +
        "xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
    // A "^" in either journey key marks a multi-segment journey, which is priced leg by leg;
    // otherwise the keys are sent as-is in the sell-by-key layout.
    if (((journeySellKey != null && journeySellKey.contains("^")) || (returnJourneySellKey != null && returnJourneySellKey
        .contains("^")))) {

      xmlItineraryRequest.append("<a:PriceItineraryBy>JourneyWithLegs</a:PriceItineraryBy>");
      xmlItineraryRequest.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
      xmlItineraryRequest.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
      xmlItineraryRequest.append("<a:SellByKeyRequest i:nil='true'></a:SellByKeyRequest>");
      xmlItineraryRequest.append("<a:PriceJourneyWithLegsRequest>");
      xmlItineraryRequest.append("<a:PriceJourneys>");

      int totalJourneySize = 0;

      if (null != journeySellKey && journeySellKey.length() > 50) {
        totalJourneySize++;
      }

      if (null != returnJourneySellKey && returnJourneySellKey.length() > 50) {
        totalJourneySize++;
      }

      // One PriceJourney per sell key longer than 50 characters, so a key of 50 or fewer
      // characters adds no journey even though it may have triggered this branch by containing
      // "^".
      for (int journexIdx = 0; journexIdx < totalJourneySize; journexIdx++) {
        xmlItineraryRequest.append("<a:PriceJourney>");
        xmlItineraryRequest
            .append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
        xmlItineraryRequest.append("<a:Segments>");

        // Both outbound arrays are split before the return check, so a null fareSellKey or
        // journeySellKey throws here even when only the return journey is priced.
        String[] segWiseFareSellKey = fareSellKey.split("\\^");
        String[] segWiseJourneySellKey = journeySellKey.split("\\^");

        // The return keys are used for the second journey, and also for the only journey when the
        // outbound key is under 50 characters; an outbound key of exactly 50 characters keeps the
        // outbound keys here.
        if (journexIdx == 1 || journeySellKey.length() < 50) {
          segWiseFareSellKey = returnFareSellKey.split("\\^");
          segWiseJourneySellKey = returnJourneySellKey.split("\\^");
        }

        for (int i = 0; i < segWiseJourneySellKey.length; i++) {
          String segJrnySellKey = segWiseJourneySellKey[i];
          CallLog.info(LOG_NO, i + "segJrnySellKey::" + segJrnySellKey);
          // Both arrays come from the journey sell key, not the fare sell key, so the fare fields
          // below are read from the "~"-separated journey key positions.
          String[] swfsk = segJrnySellKey.split("~");
          String[] smr = segJrnySellKey.split("~");
          CallLog.info(LOG_NO, i + "swfsk::" + swfsk.length);
          CallLog.info(LOG_NO, i + "smr::" + swfsk.length);

          xmlItineraryRequest.append("<a:PriceSegment>");
          xmlItineraryRequest
              .append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
          xmlItineraryRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
          // Fields are read by position in the "~"-split key: 0 carrier, 1 flight number, 4
          // departure station, 5 departure time, 6 arrival station, 7 arrival time; a key with
          // fewer than 8 parts throws ArrayIndexOutOfBoundsException.
          xmlItineraryRequest.append("<a:ArrivalStation>" + escapeXml(smr[6].trim()) + "</a:ArrivalStation>");
          xmlItineraryRequest.append("<a:DepartureStation>" + escapeXml(smr[4].trim()) + "</a:DepartureStation>");

          // The time field is expected as "MM/dd/yyyy HH:mm", e.g. "03/15/2024 06:45" becomes
          // "2024-03-15T06:45:00"; without a space, date_Time[1] throws.
          String[] date_Time = smr[7].trim().split(" ");

          String date = CommonDateUtil.changeDateFormat(date_Time[0], "MM/dd/yyyy",
              "yyyy-MM-dd");

          xmlItineraryRequest.append("<a:STA>" + escapeXml(date) + "T" + escapeXml(date_Time[1]) + ":00</a:STA>");

          date_Time = smr[5].trim().split(" ");

          date = CommonDateUtil.changeDateFormat(date_Time[0], "MM/dd/yyyy",
              "yyyy-MM-dd");

          xmlItineraryRequest.append("<a:STD>" + escapeXml(date) + "T" + escapeXml(date_Time[1]) + ":00</a:STD>");

          xmlItineraryRequest.append("<a:CabinOfService i:nil='true'></a:CabinOfService>");
          xmlItineraryRequest.append("<a:ChangeReasonCode i:nil='true'></a:ChangeReasonCode>");
          xmlItineraryRequest.append("<a:PriorityCode i:nil='true'></a:PriorityCode>");
          xmlItineraryRequest.append("<a:SegmentType i:nil='true'></a:SegmentType>");
          xmlItineraryRequest
              .append("<a:FlightDesignator xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
          xmlItineraryRequest.append("\t<b:CarrierCode>" + escapeXml(smr[0].trim()) + "</b:CarrierCode>");
          xmlItineraryRequest.append("\t<b:FlightNumber>" + escapeXml(smr[1].trim()) + "</b:FlightNumber>");
          xmlItineraryRequest.append("\t<b:OpSuffix i:nil='true'></b:OpSuffix>");
          xmlItineraryRequest.append("</a:FlightDesignator>");
          xmlItineraryRequest
              .append("<a:XrefFlightDesignator i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'></a:XrefFlightDesignator>");

          xmlItineraryRequest.append("<a:Fare>");
          xmlItineraryRequest
              .append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
          xmlItineraryRequest.append("<a:ClassOfService>" + escapeXml(swfsk[1]) + "</a:ClassOfService>");
          xmlItineraryRequest.append("<a:ClassType i:nil='true'></a:ClassType>");
          xmlItineraryRequest.append("<a:RuleTariff i:nil='true'></a:RuleTariff>");
          xmlItineraryRequest.append("<a:CarrierCode>" + escapeXml(smr[0].trim()) + "</a:CarrierCode>");
          xmlItineraryRequest.append("<a:RuleNumber>" + escapeXml(swfsk[4]) + "</a:RuleNumber>");
          xmlItineraryRequest.append("<a:FareBasisCode>" + escapeXml(swfsk[3]) + "</a:FareBasisCode>");
          xmlItineraryRequest.append("<a:FareSequence>" + escapeXml(swfsk[6]) + "</a:FareSequence>");
          xmlItineraryRequest.append("<a:FareClassOfService>" + escapeXml(swfsk[1]) + "</a:FareClassOfService>");
          xmlItineraryRequest.append("<a:XrefClassOfService i:nil='true'></a:XrefClassOfService>");
          xmlItineraryRequest.append("<a:ProductClass i:nil='true'></a:ProductClass>");
          xmlItineraryRequest.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");

          // The last "~" part is taken as the fare application type; only values longer than two
          // characters are sent, anything shorter falls back to "Route".
          String applicationType = swfsk[swfsk.length - 1];

          if (applicationType.length() > 2) {
            xmlItineraryRequest.append("<a:FareApplicationType>" + escapeXml(applicationType) + "</a:FareApplicationType>");
          } else {
            xmlItineraryRequest.append("<a:FareApplicationType>Route</a:FareApplicationType>");
          }

          xmlItineraryRequest.append("</a:Fare>");
          xmlItineraryRequest.append("<a:PriceLegs i:nil='true'></a:PriceLegs>");
          xmlItineraryRequest.append("</a:PriceSegment>");
        }
        xmlItineraryRequest.append("</a:Segments>");
        xmlItineraryRequest.append("</a:PriceJourney>");
      }

      xmlItineraryRequest.append("</a:PriceJourneys>");
      xmlItineraryRequest.append("<a:PaxCount>" + paxcount + "</a:PaxCount>");
      xmlItineraryRequest.append("<a:CurrencyCode>" + escapeXml(flightPriceItineraryRequestBean.getCurrencyCode())
          + "</a:CurrencyCode>");
      xmlItineraryRequest
          .append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
      xmlItineraryRequest.append("<b:State>New</b:State>");
      xmlItineraryRequest.append("<b:LocationCode i:nil='true'></b:LocationCode>");
      xmlItineraryRequest.append("</a:SourcePOS>");

      // An empty or null promo code sends a nil TypeOfSale, so the server applies no promotion;
      // the FareTypes list always carries the single value "F".
      if (promocode != null && !"".equalsIgnoreCase(promocode)) {
        xmlItineraryRequest.append("<a:TypeOfSale>");
        xmlItineraryRequest.append("<a:PaxResidentCountry i:nil='true'/>");
        xmlItineraryRequest.append("<a:PromotionCode>" + escapeXml(promocode) + "</a:PromotionCode>");
        xmlItineraryRequest
            .append("<a:FareTypes xmlns:b='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        xmlItineraryRequest.append("<b:string>F</b:string>");
        xmlItineraryRequest.append("</a:FareTypes>");
        xmlItineraryRequest.append("</a:TypeOfSale>");
      } else {
        xmlItineraryRequest.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
      }
      xmlItineraryRequest.append("<a:Passengers i:nil='true'/>");
      xmlItineraryRequest.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
      xmlItineraryRequest.append("</a:PriceJourneyWithLegsRequest>");
    } else {

      xmlItineraryRequest.append("<a:PriceItineraryBy>JourneyBySellKey</a:PriceItineraryBy>");
      xmlItineraryRequest.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
      xmlItineraryRequest.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
      xmlItineraryRequest.append("<a:SellByKeyRequest>");
      xmlItineraryRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
      xmlItineraryRequest.append("<a:JourneySellKeys>");
      // Each non-empty key adds one SellKeyList, so a one-way booking yields one entry and a round
      // trip two, outbound first.
      if ((journeySellKey != null) && (!journeySellKey.equalsIgnoreCase(""))) {
        xmlItineraryRequest.append("<a:SellKeyList>");
        xmlItineraryRequest.append("<a:JourneySellKey>" + escapeXml(journeySellKey) + "</a:JourneySellKey>");
        xmlItineraryRequest.append("<a:FareSellKey>" + escapeXml(fareSellKey) + "</a:FareSellKey>");
        xmlItineraryRequest.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
        xmlItineraryRequest.append("</a:SellKeyList>");
      }
      if ((returnJourneySellKey != null) && (!returnJourneySellKey.equals(""))) {
        xmlItineraryRequest.append("<a:SellKeyList>");
        xmlItineraryRequest.append("<a:JourneySellKey>" + escapeXml(returnJourneySellKey) + "</a:JourneySellKey>");
        xmlItineraryRequest.append("<a:FareSellKey>" + escapeXml(returnFareSellKey) + "</a:FareSellKey>");
        xmlItineraryRequest.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
        xmlItineraryRequest.append("</a:SellKeyList>");
      }
      xmlItineraryRequest.append("</a:JourneySellKeys>");

      // Each passenger adds one nested entry under the outer PaxPriceType, adults before children;
      // zero counts leave the outer element empty.
      xmlItineraryRequest.append("<a:PaxPriceType>");

      for (int i = 0; i < noOfAdult; i++) {
        xmlItineraryRequest.append("<a:PaxPriceType>");
        xmlItineraryRequest.append("<a:PaxType>ADT</a:PaxType>");
        xmlItineraryRequest.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
        xmlItineraryRequest.append("</a:PaxPriceType>");
      }
      for (int j = 0; j < noOfChild; j++) {
        xmlItineraryRequest.append("<a:PaxPriceType>");
        xmlItineraryRequest.append("<a:PaxType>CHD</a:PaxType>");
        xmlItineraryRequest.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
        xmlItineraryRequest.append("</a:PaxPriceType>");
      }

      xmlItineraryRequest.append("</a:PaxPriceType>");
      xmlItineraryRequest.append("<a:CurrencyCode>" + escapeXml(flightPriceItineraryRequestBean.getCurrencyCode())
          + "</a:CurrencyCode>");
      xmlItineraryRequest
          .append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
      xmlItineraryRequest.append("<b:State>New</b:State>");
      xmlItineraryRequest.append("</a:SourcePOS>");
      // In this layout PaxCount follows SourcePOS, whereas the legs layout emits it before
      // CurrencyCode.
      xmlItineraryRequest.append("<a:PaxCount>" + paxcount + "</a:PaxCount>");
      if (promocode != null && !"".equalsIgnoreCase(promocode)) {
        xmlItineraryRequest.append("<a:TypeOfSale>");
        xmlItineraryRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
        xmlItineraryRequest.append("<a:PaxResidentCountry i:nil='true'/>");
        xmlItineraryRequest.append("<a:PromotionCode>" + escapeXml(promocode) + "</a:PromotionCode>");
        xmlItineraryRequest
            .append("<a:FareTypes xmlns:b='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        xmlItineraryRequest.append("<b:string>F</b:string>");
        xmlItineraryRequest.append("</a:FareTypes>");
        xmlItineraryRequest.append("</a:TypeOfSale>");
      } else {
        xmlItineraryRequest.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
      }

      xmlItineraryRequest.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
      xmlItineraryRequest.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
      xmlItineraryRequest.append("</a:SellByKeyRequest>");
      xmlItineraryRequest
          .append("<a:PriceJourneyWithLegsRequest i:nil='true'></a:PriceJourneyWithLegsRequest>");
    }

    xmlItineraryRequest.append("</ItineraryPriceRequest>");
    xmlItineraryRequest.append("</PriceItineraryRequest>");

    xmlItineraryRequest.append(" </s:Body>");
    xmlItineraryRequest.append("</s:Envelope>");

    return xmlItineraryRequest.toString();
  }


	
    /**
     * Builds a price-itinerary SOAP envelope for one adult and one journey/fare sell key pair; the
     * signature and both keys are escaped, every other field is fixed text.
     */
    public StringBuilder  preparePriceItinararyRequest(String sig , String jourSellKey , String fareSellKey){
   	 	
    	String logStr = className+"[preparePriceItinararyRequest]";
    	
   	 	StringBuilder priceIternaryXMLReq = null;
   	 	
   	 	try{
   	 	
	   	   priceIternaryXMLReq = new StringBuilder ("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		   priceIternaryXMLReq.append("<s:Header>");
		   priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		   priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>"+escapeXml(sig)+"</h:Signature>");
		   priceIternaryXMLReq.append("</s:Header>");
		   priceIternaryXMLReq.append("<s:Body>");
		   priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		   priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		   priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		   priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
		   priceIternaryXMLReq.append("<a:TypeOfSale>");
		   priceIternaryXMLReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		   priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil='true'></a:PaxResidentCountry>");
		   priceIternaryXMLReq.append("<a:PromotionCode i:nil='true'></a:PromotionCode>");
		   priceIternaryXMLReq.append("<a:FareTypes i:nil='true' xmlns:b='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></a:FareTypes>");
		   priceIternaryXMLReq.append("</a:TypeOfSale>");
		   priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		   priceIternaryXMLReq.append("<a:SellByKeyRequest>");
		   priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		   priceIternaryXMLReq.append("<a:JourneySellKeys>");
		   priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>"+escapeXml(jourSellKey)+"</a:JourneySellKey>");
		   priceIternaryXMLReq.append("<a:FareSellKey>"+escapeXml(fareSellKey)+"</a:FareSellKey>");
		   priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		   priceIternaryXMLReq.append("</a:SellKeyList>");
		   priceIternaryXMLReq.append("</a:JourneySellKeys>");
		   // The price request always prices a single adult, matching PaxCount 1 below, regardless
		   // of the booking's passenger counts.
		   priceIternaryXMLReq.append("<a:PaxPriceType><a:PaxPriceType><a:PaxType>ADT</a:PaxType>");
		   priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
		   priceIternaryXMLReq.append("</a:PaxPriceType></a:PaxPriceType>");
		   priceIternaryXMLReq.append("<a:CurrencyCode>INR</a:CurrencyCode>");
		   priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		   priceIternaryXMLReq.append("<b:State>New</b:State>");
		   priceIternaryXMLReq.append("<b:AgentCode>Agenttest</b:AgentCode>");
		   priceIternaryXMLReq.append("<b:OrganizationCode>99999999</b:OrganizationCode>");
		   priceIternaryXMLReq.append("<b:DomainCode>www</b:DomainCode>");
		   priceIternaryXMLReq.append("<b:LocationCode>www</b:LocationCode>");
		   priceIternaryXMLReq.append("</a:SourcePOS>");
		   priceIternaryXMLReq.append("<a:PaxCount>1</a:PaxCount>");
		   priceIternaryXMLReq.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
		   priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		   priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		   priceIternaryXMLReq.append("</a:SellByKeyRequest>");
		   priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
		   priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
		   priceIternaryXMLReq.append("</ItineraryPriceRequest>");
		   priceIternaryXMLReq.append("</PriceItineraryRequest>");
		   priceIternaryXMLReq.append("</s:Body></s:Envelope>");
   	 	}catch(Exception e){
   	 		System.out.println(logStr+"Error while creating iternary request xml :: error cause = "+e);
   	 		e.printStackTrace();
   	 	}
   	 	
   	 	// May be null or a partial envelope when building failed, so callers should not assume a
   	 	// complete document.
   	 	return priceIternaryXMLReq;
   }
    
    /**
     * Builds a sell envelope from the booking bean's onward option and, for round trips, its
     * return option; credentialsMap must hold supplierCurrency, agent_id and agent_domain, or
     * "null" is sent in their place. Nothing here catches exceptions, so a null bean field
     * propagates to the caller.
     */
    public  String  getSellRequestData(Map<String,String> credentialsMap,String signature,FlightBookingRequestBean request){
        	
        	StringBuilder XMLSellReq = new StringBuilder ("");
        	String log = "[SpiceRequestUtil]getSellRequestData>>";
         
       	    CallLog.info(LOG_NO,log);
      	   
      	    XMLSellReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
      	    XMLSellReq.append("<s:Header>");
      	    XMLSellReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
			XMLSellReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			XMLSellReq.append(escapeXml(signature));

			XMLSellReq.append("</h:Signature>");
			XMLSellReq.append("</s:Header>");
			XMLSellReq.append("<s:Body>");
			XMLSellReq.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			XMLSellReq.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			XMLSellReq.append("<a:SellBy>JourneyBySellKey</a:SellBy>");
			XMLSellReq.append("<a:SellJourneyByKeyRequest>");
			XMLSellReq.append("<a:SellJourneyByKeyRequestData>");
			XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			XMLSellReq.append("<a:JourneySellKeys>");
			XMLSellReq.append("<a:SellKeyList>");
			XMLSellReq.append("<a:JourneySellKey>");
			XMLSellReq.append(escapeXml(request.getOnwardFlightOption().getJourneySellKey()));
			XMLSellReq.append("</a:JourneySellKey>");
			XMLSellReq.append("<a:FareSellKey>");
			XMLSellReq.append(escapeXml(request.getOnwardFlightOption().getFlightFare().getFareSellKey()));
			XMLSellReq.append("</a:FareSellKey>");
			XMLSellReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			XMLSellReq.append("</a:SellKeyList>");
			
			// A return journey is added only when the trip type matches RoundTrip by name,
			// ignoring case; getTripType() must not be null or this throws, and no catch here
			// stops it.
			if(request.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				XMLSellReq.append("<a:SellKeyList>");
				XMLSellReq.append("<a:JourneySellKey>");
				XMLSellReq.append(escapeXml(request.getReturnFlightOption().getJourneySellKey()));
				XMLSellReq.append("</a:JourneySellKey>");
				XMLSellReq.append("<a:FareSellKey>");
				XMLSellReq.append(escapeXml(request.getReturnFlightOption().getFlightFare().getFareSellKey()));
				XMLSellReq.append("</a:FareSellKey>");
				XMLSellReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
				XMLSellReq.append("</a:SellKeyList>");
			}
			
			XMLSellReq.append("</a:JourneySellKeys>");
			XMLSellReq.append("<a:PaxPriceType>");
			// One PaxPriceType entry per adult, then one per child below; a count of zero or less
			// adds no entries, leaving the outer PaxPriceType empty.
			for(int i=0; i < request.getNoOfAdults();i++){
				XMLSellReq.append("<a:PaxPriceType>");
				XMLSellReq.append("<a:PaxType>ADT</a:PaxType>");
				XMLSellReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
				XMLSellReq.append("</a:PaxPriceType>");
			}
			for(int i=0; i < request.getNoOfChilds();i++){
				XMLSellReq.append("<a:PaxPriceType>");
				XMLSellReq.append("<a:PaxType>CHD</a:PaxType>");
				XMLSellReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
				XMLSellReq.append("</a:PaxPriceType>");
			}
			
			XMLSellReq.append("</a:PaxPriceType>");
			// Currency comes from the credentials map here, whereas prepareSpiceSellRequest takes
			// it from the onward fare.
			XMLSellReq.append("<a:CurrencyCode>"+escapeXml(credentialsMap.get("supplierCurrency"))+"</a:CurrencyCode>");
			XMLSellReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLSellReq.append("<b:State>New</b:State>");
			XMLSellReq.append("<b:AgentCode>AG</b:AgentCode>");
			XMLSellReq.append("<b:OrganizationCode>").append(escapeXml(credentialsMap.get("agent_id"))).append("</b:OrganizationCode>");
			XMLSellReq.append("<b:DomainCode>").append(escapeXml(credentialsMap.get("agent_domain"))).append("</b:DomainCode>");
			// LocationCode is sent as an empty element rather than nil.
			XMLSellReq.append("<b:LocationCode></b:LocationCode>");
			XMLSellReq.append("</a:SourcePOS>");
			// PaxCount is the sum of adults and children, e.g. 2 adults and 1 child give 3,
			// matching the three PaxPriceType entries written above.
			XMLSellReq.append("<a:PaxCount>").append(request.getNoOfAdults()+request.getNoOfChilds()).append("</a:PaxCount>");
			XMLSellReq.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
			XMLSellReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
			XMLSellReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
			XMLSellReq.append("</a:SellJourneyByKeyRequestData>");
			XMLSellReq.append("</a:SellJourneyByKeyRequest>");
			XMLSellReq.append("<a:SellJourneyRequest i:nil='true'></a:SellJourneyRequest>");
			XMLSellReq.append("<a:SellSSR i:nil='true'></a:SellSSR>");
			XMLSellReq.append("<a:SellFee i:nil='true'></a:SellFee>");
			XMLSellReq.append("</SellRequestData>");
			XMLSellReq.append("</SellRequest>");
			XMLSellReq.append("</s:Body>");
			XMLSellReq.append("</s:Envelope>");
			
         	return XMLSellReq.toString();
         	
    }
   
    /**
     * Builds a sell envelope like getSellRequestData but reads the sell keys from the
     * Spice-specific option details and the signature from the bean; exceptions are logged and the
     * text built so far is returned.
     */
    public String  prepareSpiceSellRequest(Map<String , String> spiceCredentials, FlightBookingRequestBean flightBRequestBean){
   	 
    	String logStr = className+"[prepareSpiceSellRequest]";
    	
    	StringBuilder requestXML = new StringBuilder();

	 		try{
	 			
				// The extra spaces around tags here are whitespace between elements, not part of
				// any element value.
				requestXML.append("<s:Envelope  xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
				requestXML.append("<s:Header>");
				requestXML.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0");
				requestXML.append("</h:ContractVersion>");
				requestXML.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
				
				requestXML.append(escapeXml(flightBRequestBean.getSignature()));
				
				requestXML.append("</h:Signature>");
				requestXML.append(" </s:Header>");
				requestXML.append(" <s:Body>");
				requestXML.append("<SellRequest  xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
				requestXML.append("<SellRequestData  xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking'   xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
				requestXML.append("<a:SellBy>JourneyBySellKey</a:SellBy>");
				requestXML.append("<a:SellJourneyByKeyRequest>");
				requestXML.append("<a:SellJourneyByKeyRequestData>");
				requestXML.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
				requestXML.append("<a:JourneySellKeys>");
				requestXML.append("<a:SellKeyList>");
				requestXML.append("<a:JourneySellKey>").append(escapeXml(flightBRequestBean.getOnwardFlightOption().getSpiceFlightOptionDetails().getJourneySellKey())).append("</a:JourneySellKey>");
				requestXML.append("<a:FareSellKey>").append(escapeXml(flightBRequestBean.getOnwardFlightOption().getSpiceFlightOptionDetails().getFareSellKey())).append("</a:FareSellKey>");
				requestXML.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
				requestXML.append("</a:SellKeyList>");
				// This method decides the return leg by a null check on the return option, not by
				// trip type as getSellRequestData does, so a non-null return option always adds a
				// second sell key.
				if(flightBRequestBean.getReturnFlightOption() != null) {
					requestXML.append("<a:SellKeyList>");
					requestXML.append("<a:JourneySellKey>").append(escapeXml(flightBRequestBean.getReturnFlightOption().getSpiceFlightOptionDetails().getJourneySellKey())).append("</a:JourneySellKey>");
					requestXML.append("<a:FareSellKey>").append(escapeXml(flightBRequestBean.getReturnFlightOption().getSpiceFlightOptionDetails().getFareSellKey())).append("</a:FareSellKey>");
					requestXML.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
					requestXML.append("</a:SellKeyList>");
				}
				requestXML.append("</a:JourneySellKeys>");
				requestXML.append("<a:PaxPriceType>");			   
				
				// The guard is redundant with the loop condition; a count of zero writes nothing
				// either way.
				if(flightBRequestBean.getNoOfAdults()>0) {
					 for(int i=0; i<flightBRequestBean.getNoOfAdults(); i++){
						requestXML.append("<a:PaxPriceType>");
						requestXML.append("<a:PaxType>ADT</a:PaxType>");
						requestXML.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
						requestXML.append("</a:PaxPriceType>");
				     }	 
				}
					   
			   if(flightBRequestBean.getNoOfChilds()>0) {
					 for(int i=0; i<flightBRequestBean.getNoOfChilds(); i++){
						requestXML.append("<a:PaxPriceType>");
						requestXML.append("<a:PaxType>CHD</a:PaxType>");
						requestXML.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
						requestXML.append("</a:PaxPriceType>");
				   	}
			   }
				   
			    requestXML.append("</a:PaxPriceType>");
			    // Currency is taken from the onward fare only; a return leg in a different
			    // currency is not reflected.
			    requestXML.append("<a:CurrencyCode>").append(escapeXml(flightBRequestBean.getOnwardFlightOption().getFlightFare().getCurrency())).append("</a:CurrencyCode>");
				requestXML.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
				requestXML.append(" <b:State>New</b:State>");
				requestXML.append(" <b:AgentCode>AG</b:AgentCode>");
				requestXML.append("<b:OrganizationCode>").append(escapeXml(spiceCredentials.get("agent_id"))).append("</b:OrganizationCode>");
				requestXML.append("<b:DomainCode>").append(escapeXml(spiceCredentials.get("agent_domain"))).append("</b:DomainCode>");
				requestXML.append(" <b:LocationCode></b:LocationCode>");
				requestXML.append("</a:SourcePOS>");
				// Must equal the number of PaxPriceType entries written above, e.g. 2 adults and 1
				// child give 3; both come from the same two getters.
				requestXML.append("<a:PaxCount>").append(flightBRequestBean.getNoOfAdults()+flightBRequestBean.getNoOfChilds()).append("</a:PaxCount>");
				requestXML.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
				requestXML.append(" <a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
				requestXML.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
				requestXML.append("</a:SellJourneyByKeyRequestData>");
				requestXML.append("</a:SellJourneyByKeyRequest>");
				requestXML.append("<a:SellJourneyRequest i:nil='true'></a:SellJourneyRequest>");
				requestXML.append("<a:SellSSR i:nil='true'></a:SellSSR>");
				requestXML.append("<a:SellFee i:nil='true'></a:SellFee>");
				requestXML.append("</SellRequestData>");
				requestXML.append("</SellRequest>");
				requestXML.append(" </s:Body>");
				requestXML.append("</s:Envelope>");
	 		  
	 		}catch(Exception e){
	 			CallLog.info(LOG_NO,logStr+"Error while creating request xml :: error cause = "+e);
	 			CallLog.printStackTrace(LOG_NO, e);
	 		}
	 		
	 		return requestXML.toString();
    }

	


	
	
	/*
	 * Builds the SOAP envelope that sells special service requests (meals and baggage)
	 * for the onward flight legs and, when present, the return flight legs.
	 */
	public String prepareSpiceSpecialSSRSellRequest(final FlightBookingRequestBean requestBean){
		StringBuilder ssrSellRequest = new StringBuilder("");
		String log = className+"prepareSpiceSpecialSSRSellRequest>>";
		CallLog.info(LOG_NO, log+"<--------------->");
		List<FlightLegs> segmentList = requestBean.getOnwardFlightOption().getFlightlegs();
		CallLog.info(LOG_NO, log+"segmentList size:"+segmentList.size());
		
		
		ssrSellRequest.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		ssrSellRequest.append("<s:Header>");
		ssrSellRequest.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		ssrSellRequest.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		ssrSellRequest.append(escapeXml(requestBean.getSignature()));
		ssrSellRequest.append("</h:Signature>");
		ssrSellRequest.append("</s:Header>");
		ssrSellRequest.append("<s:Body>");
		ssrSellRequest.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		ssrSellRequest.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		ssrSellRequest.append("<a:SellBy>SSR</a:SellBy>");
		// Journey-sell elements are sent as explicit nil because SellBy is SSR and only the
		// SellSSR block carries data.
		ssrSellRequest.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
		ssrSellRequest.append("<a:SellJourneyRequest i:nil=\"true\"></a:SellJourneyRequest>");
		ssrSellRequest.append("<a:SellSSR>");
		ssrSellRequest.append("<a:SSRRequest>");
		ssrSellRequest.append("<a:SegmentSSRRequests>");
		// Each onward leg becomes one SegmentSSRRequest; all onward segments are written before
		// any return segments, in list order.
		for (int i = 0; i < segmentList.size(); i++) {
			FlightLegs flightLeg = segmentList.get(i);
			ssrSellRequest.append("<a:SegmentSSRRequest>");
			ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			// The carrier code is fixed; the flight number is taken from the leg without a carrier
			// prefix.
			ssrSellRequest.append("<b:CarrierCode>SG</b:CarrierCode>");
			ssrSellRequest.append("<b:FlightNumber>").append(escapeXml(flightLeg.getFlightNumber())).append("</b:FlightNumber>");
			ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			ssrSellRequest.append("</a:FlightDesignator>");
			
			String std = flightLeg.getDepDate();
			String stdT = flightLeg.getDepTime();

			String departure = flightLeg.getOrigin();
			String arrival = flightLeg.getDestination();
			// An 8-character time such as 14:30:00 is used as is; any other length is assumed to
			// lack seconds, so 14:30 becomes 2024-05-01T14:30:00 style output by appending ":00".
			if(stdT.length() == 8){
			ssrSellRequest.append("<a:STD>").append(escapeXml(std)).append("T").append(escapeXml(stdT)).append("</a:STD>");
			}else{
				ssrSellRequest.append("<a:STD>").append(escapeXml(std)).append("T").append(escapeXml(stdT)).append(":00").append("</a:STD>");
			}
			ssrSellRequest.append("<a:DepartureStation>").append(escapeXml(departure)).append("</a:DepartureStation>");
			ssrSellRequest.append("<a:ArrivalStation>").append(escapeXml(arrival)).append("</a:ArrivalStation>");
			
			
					ssrSellRequest.append("<a:PaxSSRs>");
					
					// PassengerNumber restarts at 0 for every segment and is the running count of
					// passengers who received an SSR on this segment, not the passenger's index in
					// the list.
					int passengerNo = 0;
					for(Passenger passenger:requestBean.getPassengerList()) {
						
						// A passenger counts toward PassengerNumber only when at least one PaxSSR
						// was written for them on this segment, so numbering skips passengers with
						// nothing sold here; infants never advance it.
						boolean increasePaxNo = false;
						 
						
						//check meal in a loop
						if(passenger.isMealServiceOpted() && !passenger.getType().equals("INF")) {
							// Only the first SpecialServiceOption is read; an empty list throws
							// IndexOutOfBoundsException for a passenger who opted for a meal.
							SpecialServiceOption specialServiceOption = passenger.getSpecialServiceOption().get(0);
							if(specialServiceOption.getMealOptionList()!=null && !specialServiceOption.getMealOptionList().isEmpty()) {
								for(MealOption mealOption:specialServiceOption.getMealOptionList()) {
									// A meal is sold on this segment only when both its departure
									// and arrival airports equal the leg's origin and destination;
									// a passenger may get several meals on one segment if several
									// options match.
									if(mealOption.getArrivalAiport().equals(arrival) && mealOption.getDepartureAiport().equals(departure)) {
										ssrSellRequest.append("<a:PaxSSR>");
										ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
										ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
										ssrSellRequest.append("<a:ArrivalStation>").append(escapeXml(mealOption.getArrivalAiport())).append("</a:ArrivalStation>");
										ssrSellRequest.append("<a:DepartureStation>").append(escapeXml(mealOption.getDepartureAiport())).append("</a:DepartureStation>");
										ssrSellRequest.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
										ssrSellRequest.append("<a:SSRCode>").append(escapeXml(mealOption.getMealCode())).append("</a:SSRCode>");
										ssrSellRequest.append("<a:SSRNumber>").append(0).append("</a:SSRNumber>");
										ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>"); 
										ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
										ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
										ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
										ssrSellRequest.append("</a:PaxSSR>");
										increasePaxNo = true;
									}
								}
							}
						}

						// Baggage is written only on the first leg of each journey (i == 0), so a
						// multi-leg journey carries one baggage SSR per passenger, placed on its
						// first segment.
						if(i==0 && passenger.isBaggageServiceOpted() && !passenger.getType().equals("INF")) {
							SpecialServiceOption specialServiceOption = passenger.getSpecialServiceOption().get(0);
							ssrSellRequest.append("<a:PaxSSR>");
							ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
							ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
							ssrSellRequest.append("<a:ArrivalStation>").append(escapeXml(arrival)).append("</a:ArrivalStation>");
							ssrSellRequest.append("<a:DepartureStation>").append(escapeXml(departure)).append("</a:DepartureStation>");
							ssrSellRequest.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
							ssrSellRequest.append("<a:SSRCode>").append(escapeXml(specialServiceOption.getSsrCode())).append("</a:SSRCode>");
							ssrSellRequest.append("<a:SSRNumber>").append(0).append("</a:SSRNumber>");
							ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>"); 
							ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
							ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
							ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
							ssrSellRequest.append("</a:PaxSSR>");
							increasePaxNo = true;
						}
						
						if(increasePaxNo) {
							passengerNo = passengerNo +1;
						}
						
					}  
					
					ssrSellRequest.append("</a:PaxSSRs>");
					
					ssrSellRequest.append("</a:SegmentSSRRequest>");
					
		}
		
		// The return section is skipped when the return option, its legs, or an empty leg list is
		// present; the onward legs have no such guard and getFlightlegs() must not be null.
		if(requestBean.getReturnFlightOption()!=null && requestBean.getReturnFlightOption().getFlightlegs()!=null 
				&& !requestBean.getReturnFlightOption().getFlightlegs().isEmpty()) {
			

			List<FlightLegs> returnSegmentList = requestBean.getReturnFlightOption().getFlightlegs();
			// The loop index i restarts at 0 here, so the return journey's first leg also carries
			// its own baggage SSR.
			for (int i = 0; i < returnSegmentList.size(); i++) {
				FlightLegs flightLeg = returnSegmentList.get(i);
				ssrSellRequest.append("<a:SegmentSSRRequest>");
				ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				ssrSellRequest.append("<b:CarrierCode>SG</b:CarrierCode>");
				ssrSellRequest.append("<b:FlightNumber>").append(escapeXml(flightLeg.getFlightNumber())).append("</b:FlightNumber>");
				ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
				ssrSellRequest.append("</a:FlightDesignator>");
				
				String std = flightLeg.getDepDate();
				String stdT = flightLeg.getDepTime();

				String departure = flightLeg.getOrigin();
				String arrival = flightLeg.getDestination();
				if(stdT.length() == 8){
				ssrSellRequest.append("<a:STD>").append(escapeXml(std)).append("T").append(escapeXml(stdT)).append("</a:STD>");
				}else{
					ssrSellRequest.append("<a:STD>").append(escapeXml(std)).append("T").append(escapeXml(stdT)).append(":00").append("</a:STD>");
				}
				ssrSellRequest.append("<a:DepartureStation>").append(escapeXml(departure)).append("</a:DepartureStation>");
				ssrSellRequest.append("<a:ArrivalStation>").append(escapeXml(arrival)).append("</a:ArrivalStation>");
				
				
				ssrSellRequest.append("<a:PaxSSRs>");
				
				int passengerNo = 0;
				for(Passenger passenger:requestBean.getPassengerList()) {
					
					 boolean increasePaxNo = false;
					
					
					//check meal in a loop
					if(passenger.isMealServiceOpted() && !passenger.getType().equals("INF")) {
						SpecialServiceOption specialServiceOption = passenger.getSpecialServiceOption().get(0);
						if(specialServiceOption.getMealOptionList()!=null && !specialServiceOption.getMealOptionList().isEmpty()) {
							for(MealOption mealOption:specialServiceOption.getMealOptionList()) {
								if(mealOption.getArrivalAiport().equals(arrival) && mealOption.getDepartureAiport().equals(departure)) {
									ssrSellRequest.append("<a:PaxSSR>");
									ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
									ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
									ssrSellRequest.append("<a:ArrivalStation>").append(escapeXml(mealOption.getArrivalAiport())).append("</a:ArrivalStation>");
									ssrSellRequest.append("<a:DepartureStation>").append(escapeXml(mealOption.getDepartureAiport())).append("</a:DepartureStation>");
									ssrSellRequest.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
									ssrSellRequest.append("<a:SSRCode>").append(escapeXml(mealOption.getMealCode())).append("</a:SSRCode>");
									ssrSellRequest.append("<a:SSRNumber>").append(0).append("</a:SSRNumber>");
									ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>"); 
									ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
									ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
									ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
									ssrSellRequest.append("</a:PaxSSR>");
									increasePaxNo = true;
								}
							}
						}
					}

					// Same first-leg-only baggage rule as the onward loop, applied to the return
					// journey.
					if(i==0 && passenger.isBaggageServiceOpted() && !passenger.getType().equals("INF")) {
						SpecialServiceOption specialServiceOption = passenger.getSpecialServiceOption().get(0);
						ssrSellRequest.append("<a:PaxSSR>");
						ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
						ssrSellRequest.append("<a:ArrivalStation>").append(escapeXml(arrival)).append("</a:ArrivalStation>");
						ssrSellRequest.append("<a:DepartureStation>").append(escapeXml(departure)).append("</a:DepartureStation>");
						ssrSellRequest.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
						ssrSellRequest.append("<a:SSRCode>").append(escapeXml(specialServiceOption.getSsrCode())).append("</a:SSRCode>");
						ssrSellRequest.append("<a:SSRNumber>").append(0).append("</a:SSRNumber>");
						ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>"); 
						ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
						ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
						ssrSellRequest.append("</a:PaxSSR>");
						increasePaxNo = true;
					}
					
					if(increasePaxNo) {
						passengerNo = passengerNo +1;
					}
					
				}  
				
				ssrSellRequest.append("</a:PaxSSRs>");
				
				ssrSellRequest.append("</a:SegmentSSRRequest>");
			}
			
		}
		
		ssrSellRequest.append("</a:SegmentSSRRequests>");
		// Add Paymentcurrency
		ssrSellRequest.append("<a:CurrencyCode>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getCurrency())).append("</a:CurrencyCode>");
		
		// Existing SSRs are not cancelled first and fees are not waived, so the sell adds to what
		// the booking already holds.
		ssrSellRequest.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
		ssrSellRequest.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
		ssrSellRequest.append("</a:SSRRequest>");
		ssrSellRequest.append("</a:SellSSR>");	
		ssrSellRequest.append("<a:SellFee i:nil=\"true\" />");
		ssrSellRequest.append("</SellRequestData>");
		ssrSellRequest.append("</SellRequest>");
		ssrSellRequest.append("</s:Body>");
		ssrSellRequest.append("</s:Envelope>");
		

		return ssrSellRequest.toString();
		
	}


	
	
	
								

	/**
	 * Builds the SOAP SSR sell request that adds an INFT code for every infant. A connecting
	 * journey gets one segment per leg; a non-connecting journey is sent as one segment. The
	 * signature is passed in rather than read from the bean.
	 */
	public String getSSRSellRequestDataNew(Map<String, String> credentials, String signature, FlightBookingRequestBean requestBean) 
	{
		// Tag order inside each element follows the service's data contract and should be kept as
		// written.
		StringBuilder XMLSellReq = new StringBuilder("");
		String log = "[SpiceUtil]getSSRSellRequestData>>";
		
		CallLog.info(LOG_NO,log);
		
		List segmentList = requestBean.getOnwardFlightOption().getFlightlegs();
	
		CallLog.info(LOG_NO,log+"segmentList size:"+segmentList.size());
		
		XMLSellReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLSellReq.append("<s:Header>");
		XMLSellReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLSellReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		// Every value taken from the bean or the arguments goes through xmlText before it is
		// appended, so it cannot break the markup.
		XMLSellReq.append(xmlText(signature));
		XMLSellReq.append("</h:Signature>");
		XMLSellReq.append("</s:Header>");
		XMLSellReq.append("<s:Body>");
		XMLSellReq.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLSellReq.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLSellReq.append("<a:SellBy>SSR</a:SellBy>");
		// The journey sell parts are sent as explicit nil because SellBy is SSR.
		XMLSellReq.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
		XMLSellReq.append("<a:SellJourneyRequest i:nil=\"true\"></a:SellJourneyRequest>");
		XMLSellReq.append("<a:SellSSR>");
		XMLSellReq.append("<a:SSRRequest>");
		XMLSellReq.append("<a:SegmentSSRRequests>");
		
		
		//onwards
		boolean loopInf = true;
		// When the onward option is not connecting, loopInf is cleared after the first pass, so
		// exactly one SegmentSSRRequest is written however many legs the list holds.
		for(int i=0;i<segmentList.size() && loopInf;i++)
		{
			FlightLegs flightLeg = (FlightLegs)segmentList.get(i);
			XMLSellReq.append("<a:SegmentSSRRequest>");
			XMLSellReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			XMLSellReq.append("<b:CarrierCode>SG</b:CarrierCode>");
			XMLSellReq.append("<b:FlightNumber>").append(xmlText(flightLeg.getFlightNumber().trim())).append("</b:FlightNumber>");
			XMLSellReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			XMLSellReq.append("</a:FlightDesignator>");
			
			String std= "";
			String stdT= "";
			String departure= "";
			String arrival= "";
			
			CallLog.info(LOG_NO,"@@@@@@@SSRSEll request Onward is connecting test = "+requestBean.getOnwardFlightOption().isConnecting());
			// Connecting case: each leg becomes its own segment with its own stations and
			// departure time.
			if(requestBean.getOnwardFlightOption().isConnecting())
			{
			 std = flightLeg.getDepDate();
			 stdT = flightLeg.getDepTime();
			 departure = flightLeg.getOrigin();
			 arrival = flightLeg.getDestination();
			}
			else
			{
			 // Non-connecting case: the single segment takes date, time and origin from the first
			 // leg and the destination from the last leg, e.g. legs A to B and B to C give one
			 // segment A to C.
			 std = ((FlightLegs)segmentList.get(0)).getDepDate();
			 stdT = ((FlightLegs)segmentList.get(0)).getDepTime();
			 departure = ((FlightLegs)segmentList.get(0)).getOrigin();
			 arrival = ((FlightLegs)segmentList.get(segmentList.size()-1)).getDestination();
			}
			std = xmlText(std);
			stdT = xmlText(stdT);
			departure = xmlText(departure);
			arrival = xmlText(arrival);
			
			// STD is the date and time joined by a literal "T", e.g. "2020-01-05" and "06:30:00"
			// give "2020-01-05T06:30:00"; the getters must already supply those two parts in that
			// shape.
			XMLSellReq.append("<a:STD>").append(std).append("T").append(stdT).append("").append("</a:STD>");
			XMLSellReq.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
			XMLSellReq.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
			XMLSellReq.append("<a:PaxSSRs>");
			
			
			// One INFT PaxSSR per infant, numbered from 0; with zero infants the PaxSSRs element
			// is written empty.
			for(int inf = 0; inf < requestBean.getNoOfInfants();inf++)
			{
				XMLSellReq.append("<a:PaxSSR>");
				XMLSellReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				XMLSellReq.append("");
				XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
				XMLSellReq.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
				XMLSellReq.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
				// In this method both PassengerNumber and SSRNumber take the infant index, so the
				// second infant gets 1 for each.
				XMLSellReq.append("<a:PassengerNumber>").append(inf).append("</a:PassengerNumber>");
				XMLSellReq.append("<a:SSRCode>INFT</a:SSRCode>");
				XMLSellReq.append("<a:SSRNumber>").append(inf).append("</a:SSRNumber>");
				XMLSellReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
				XMLSellReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
				XMLSellReq.append("<a:Note i:nil=\"true\"></a:Note>");
				XMLSellReq.append("<a:SSRValue>0</a:SSRValue>");
				XMLSellReq.append("</a:PaxSSR>");
			}
			
			XMLSellReq.append("</a:PaxSSRs>");
			XMLSellReq.append("</a:SegmentSSRRequest>");
			
			// a non-connecting journey is sent as one segment from first origin to last destination
			if(!requestBean.getOnwardFlightOption().isConnecting())
			{
				loopInf = false;
			}
			
			
		}

		//return
		if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString()))
		{
			List segmentListReturn = requestBean.getReturnFlightOption().getFlightlegs();
			loopInf = true;
			// Same single-pass rule as the onward loop, driven by the return option's own
			// connecting flag.
			for(int i=0;i<segmentListReturn.size() && loopInf;i++)
			{
				FlightLegs flightLeg = (FlightLegs)segmentListReturn.get(i);
				XMLSellReq.append("<a:SegmentSSRRequest>");
				XMLSellReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				XMLSellReq.append("<b:CarrierCode>SG</b:CarrierCode>");
				XMLSellReq.append("<b:FlightNumber>").append(xmlText(flightLeg.getFlightNumber().trim())).append("</b:FlightNumber>");
				XMLSellReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
				XMLSellReq.append("</a:FlightDesignator>");
				
				String std= "";
				String stdT= "";
				String departure= "";
				String arrival= "";
				
				if(requestBean.getReturnFlightOption().isConnecting())
				{
				 std = flightLeg.getDepDate();
				 stdT = flightLeg.getDepTime();
				 departure = flightLeg.getOrigin();
				 arrival = flightLeg.getDestination();
				}
				else
				{
				 // Non-connecting return: first leg's departure and origin, last leg's
				 // destination, as for the onward journey.
				 std = ((FlightLegs)segmentListReturn.get(0)).getDepDate();
				 stdT = ((FlightLegs)segmentListReturn.get(0)).getDepTime();
				 departure = ((FlightLegs)segmentListReturn.get(0)).getOrigin();
				 arrival = ((FlightLegs)segmentListReturn.get(segmentListReturn.size()-1)).getDestination();
				}
				std = xmlText(std);
				stdT = xmlText(stdT);
				departure = xmlText(departure);
				arrival = xmlText(arrival);
				
				
				
				XMLSellReq.append("<a:STD>").append(std).append("T").append(stdT).append("").append("</a:STD>");
				XMLSellReq.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
				XMLSellReq.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
				XMLSellReq.append("<a:PaxSSRs>");
				
				for(int inf = 0; inf < requestBean.getNoOfInfants();inf++)
				{
					XMLSellReq.append("<a:PaxSSR>");
					XMLSellReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					XMLSellReq.append("");
					XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
					XMLSellReq.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
					XMLSellReq.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
					XMLSellReq.append("<a:PassengerNumber>").append(inf).append("</a:PassengerNumber>");
					XMLSellReq.append("<a:SSRCode>INFT</a:SSRCode>");
					XMLSellReq.append("<a:SSRNumber>").append(inf).append("</a:SSRNumber>");
					XMLSellReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
					XMLSellReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
					XMLSellReq.append("<a:Note i:nil=\"true\"></a:Note>");
					XMLSellReq.append("<a:SSRValue>0</a:SSRValue>");
					XMLSellReq.append("</a:PaxSSR>");
				}
				
				XMLSellReq.append("</a:PaxSSRs>");
				XMLSellReq.append("</a:SegmentSSRRequest>");
				
				if(!requestBean.getReturnFlightOption().isConnecting())
				{
					loopInf = false;
				}
			}
		}
		
		XMLSellReq.append("</a:SegmentSSRRequests>");
		// The currency always comes from the onward fare, also for the return segments.
		XMLSellReq.append("<a:CurrencyCode>"+xmlText(requestBean.getOnwardFlightOption().getFlightFare().getCurrency())+"</a:CurrencyCode>");
		XMLSellReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
		XMLSellReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
		XMLSellReq.append("</a:SSRRequest>");
		XMLSellReq.append("</a:SellSSR>");
		XMLSellReq.append("<a:SellFee i:nil=\"true\" />");
		XMLSellReq.append("</SellRequestData>");
		XMLSellReq.append("</SellRequest>");
		XMLSellReq.append("</s:Body>");
		XMLSellReq.append("</s:Envelope>");
		
		return XMLSellReq.toString();
	}
	
	/*****************
	 *  builds the infant SSR sell request;
	 *  it is sent for all the flight legs
	 */
	public String prepareSSRSellRequest(FlightBookingRequestBean requestBean)
	{
		StringBuilder ssrSellRequest = new StringBuilder("");
		
		String log = className+"prepareSSRSellRequest>>";
		
		CallLog.info(LOG_NO,log+"<--------------->");
		
		
		ssrSellRequest.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		ssrSellRequest.append("<s:Header>");
		ssrSellRequest.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		ssrSellRequest.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		ssrSellRequest.append(xmlText(requestBean.getSignature()));
		ssrSellRequest.append("</h:Signature>");
		ssrSellRequest.append("</s:Header>");
		ssrSellRequest.append("<s:Body>");
		ssrSellRequest.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		ssrSellRequest.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		ssrSellRequest.append("<a:SellBy>SSR</a:SellBy>");
		ssrSellRequest.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
		ssrSellRequest.append("<a:SellJourneyRequest i:nil=\"true\"></a:SellJourneyRequest>");
		ssrSellRequest.append("<a:SellSSR>");
		ssrSellRequest.append("<a:SSRRequest>");
		ssrSellRequest.append("<a:SegmentSSRRequests>");
		
		List segmentList = requestBean.getOnwardFlightOption().getFlightlegs();
	
		CallLog.info(LOG_NO,log+"segmentList size:"+segmentList.size());
		// An empty leg list gives an empty SegmentSSRRequests element.
		for(int i=0;i<segmentList.size();i++)
		{
			FlightLegs flightLeg = (FlightLegs)segmentList.get(i);
			ssrSellRequest.append("<a:SegmentSSRRequest>");
			ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			ssrSellRequest.append("<b:CarrierCode>SG</b:CarrierCode>");
			ssrSellRequest.append("<b:FlightNumber>").append(xmlText(flightLeg.getFlightNumber().trim())).append("</b:FlightNumber>");
			ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			ssrSellRequest.append("</a:FlightDesignator>");
			String std= xmlText(flightLeg.getDepDate());
			String stdT= xmlText(flightLeg.getDepTime());
			String departure= xmlText(flightLeg.getOrigin());
			String arrival= xmlText(flightLeg.getDestination());
			ssrSellRequest.append("<a:STD>").append(std).append("T").append(stdT).append("</a:STD>");
			ssrSellRequest.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
			ssrSellRequest.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
			ssrSellRequest.append("<a:PaxSSRs>");
			
			for(int inf = 0; inf < requestBean.getNoOfInfants();inf++)
			{
				ssrSellRequest.append("<a:PaxSSR>");
				ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				ssrSellRequest.append("");
				ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
				ssrSellRequest.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
				ssrSellRequest.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
				ssrSellRequest.append("<a:PassengerNumber>").append(inf).append("</a:PassengerNumber>");
				ssrSellRequest.append("<a:SSRCode>INFT</a:SSRCode>");
				// Here SSRNumber is always 0 and only PassengerNumber tells the infants apart.
				ssrSellRequest.append("<a:SSRNumber>0</a:SSRNumber>");
				ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
				ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
				ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
				ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
				ssrSellRequest.append("</a:PaxSSR>");
			}
			
			ssrSellRequest.append("</a:PaxSSRs>");
			ssrSellRequest.append("</a:SegmentSSRRequest>");
		}
		// Round Trip SSR Request
		if(requestBean.getReturnFlightOption() != null && requestBean.getTripType().equals(ParamMappingUtil.TripType.RoundTrip.toString()))
		{
			List returnSegmentList = requestBean.getReturnFlightOption().getFlightlegs();
			
			CallLog.info(LOG_NO,log+"returnSegmentList size:"+returnSegmentList.size());
			for(int i=0;i<returnSegmentList.size();i++)
			{
				FlightLegs flightLeg = (FlightLegs)returnSegmentList.get(i);
				ssrSellRequest.append("<a:SegmentSSRRequest>");
				ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				ssrSellRequest.append("<b:CarrierCode>SG</b:CarrierCode>");
				ssrSellRequest.append("<b:FlightNumber>").append(xmlText(flightLeg.getFlightNumber().trim())).append("</b:FlightNumber>");
				ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
				ssrSellRequest.append("</a:FlightDesignator>");
				String std= xmlText(flightLeg.getDepDate());
				String stdT= xmlText(flightLeg.getDepTime());
				String departure= xmlText(flightLeg.getOrigin());
				String arrival= xmlText(flightLeg.getDestination());
				ssrSellRequest.append("<a:STD>").append(std).append("T").append(stdT).append("</a:STD>");
				ssrSellRequest.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
				ssrSellRequest.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
				ssrSellRequest.append("<a:PaxSSRs>");
				
				for(int inf = 0; inf < requestBean.getNoOfInfants();inf++)
				{
					ssrSellRequest.append("<a:PaxSSR>");
					ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					ssrSellRequest.append("");
					ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
					ssrSellRequest.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
					ssrSellRequest.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
					ssrSellRequest.append("<a:PassengerNumber>").append(inf).append("</a:PassengerNumber>");
					ssrSellRequest.append("<a:SSRCode>INFT</a:SSRCode>");
					ssrSellRequest.append("<a:SSRNumber>0</a:SSRNumber>");
					ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
					ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
					ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
					ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
					ssrSellRequest.append("</a:PaxSSR>");
				}
				
				ssrSellRequest.append("</a:PaxSSRs>");
				ssrSellRequest.append("</a:SegmentSSRRequest>");
			}
		}
		ssrSellRequest.append("</a:SegmentSSRRequests>");
		// As in the other builder, the currency is taken from the onward fare alone.
		ssrSellRequest.append("<a:CurrencyCode>"+xmlText(requestBean.getOnwardFlightOption().getFlightFare().getCurrency())+"</a:CurrencyCode>");
		ssrSellRequest.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
		ssrSellRequest.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
		ssrSellRequest.append("</a:SSRRequest>");
		ssrSellRequest.append("</a:SellSSR>");
		ssrSellRequest.append("<a:SellFee i:nil=\"true\" />");
		ssrSellRequest.append("</SellRequestData>");
		ssrSellRequest.append("</SellRequest>");
		ssrSellRequest.append("</s:Body>");
		ssrSellRequest.append("</s:Envelope>");
	return ssrSellRequest.toString();
	}
	

	
	
	public String addPassengerDataElement(Passenger passenger, String pxnType, int pxnNumber,Passenger infantPassenger){
		
		StringBuilder updatePassengersRequest=new StringBuilder("");
		
		updatePassengersRequest.append("<a:Passenger>");
		
		updatePassengersRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		updatePassengersRequest.append("New");
		updatePassengersRequest.append("</State>");
		
		updatePassengersRequest.append("<a:PassengerPrograms>");
		
		updatePassengersRequest.append("<a:PassengerProgram>");
		updatePassengersRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		updatePassengersRequest.append("New");
		updatePassengersRequest.append("</State>");
		updatePassengersRequest.append("<a:ProgramCode i:nil='true'></a:ProgramCode>");
		updatePassengersRequest.append("<a:ProgramLevelCode i:nil='true'></a:ProgramLevelCode>");
		updatePassengersRequest.append("<a:ProgramNumber i:nil='true'></a:ProgramNumber>");
		updatePassengersRequest.append("</a:PassengerProgram>");
		
		updatePassengersRequest.append("</a:PassengerPrograms>");
		
		updatePassengersRequest.append("<a:CustomerNumber i:nil='true'></a:CustomerNumber>");
		updatePassengersRequest.append("<a:PassengerNumber>").append(pxnNumber).append("</a:PassengerNumber>");
		updatePassengersRequest.append("<a:FamilyNumber>0</a:FamilyNumber>");
		updatePassengersRequest.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
		updatePassengersRequest.append("<a:Names>");
		
		updatePassengersRequest.append("<a:BookingName>");
		
		updatePassengersRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		updatePassengersRequest.append("New");
		updatePassengersRequest.append("</State>");
		
		updatePassengersRequest.append("<a:FirstName>").append(escapeXml(passenger.getFirstName())).append("</a:FirstName>");
		if(passenger.getMiddleName()!=null && !passenger.getMiddleName().isEmpty()){
			updatePassengersRequest.append("<a:MiddleName>").append(escapeXml(passenger.getMiddleName())).append("</a:MiddleName>");
		}else{
			updatePassengersRequest.append("<a:MiddleName i:nil='true'></a:MiddleName>");
		}
		
		updatePassengersRequest.append("<a:LastName>").append(escapeXml(passenger.getLastName())).append("</a:LastName>");
		updatePassengersRequest.append("<a:Suffix i:nil='true'></a:Suffix>");
		if(passenger.getTitle()!=null && !passenger.getTitle().isEmpty()){
			updatePassengersRequest.append("<a:Title>").append(escapeXml(passenger.getTitle().toUpperCase())).append("</a:Title>");
		}else{
			updatePassengersRequest.append("<a:Title>").append(pxnType).append("</a:Title>");
		}
		
		
		updatePassengersRequest.append("</a:BookingName>");
		updatePassengersRequest.append("</a:Names>");
		
		if((infantPassenger!=null) && pxnType.equals("ADT")){
			updatePassengersRequest.append("<a:Infant>");
			updatePassengersRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			updatePassengersRequest.append("New");
			updatePassengersRequest.append("</State>");
			updatePassengersRequest.append("<a:DOB>").append(ParamMappingUtil.getDate("Spice", infantPassenger.getDob())).append("</a:DOB>");
			updatePassengersRequest.append("<a:Gender>").append(infantPassenger.getGender()).append("</a:Gender>");
			updatePassengersRequest.append("<a:Nationality>IN</a:Nationality>");
			updatePassengersRequest.append("<a:ResidentCountry  i:nil='true'></a:ResidentCountry>");
			updatePassengersRequest.append("<a:Names>");
			updatePassengersRequest.append("<a:BookingName>");
			updatePassengersRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			updatePassengersRequest.append("New");
			updatePassengersRequest.append("</State>");
			updatePassengersRequest.append("<a:FirstName>");
			updatePassengersRequest.append(escapeXml(infantPassenger.getFirstName())).append("</a:FirstName>");
			updatePassengersRequest.append("<a:MiddleName i:nil='true'></a:MiddleName>");
			updatePassengersRequest.append("<a:LastName>").append(escapeXml(infantPassenger.getLastName())).append("</a:LastName>");
			updatePassengersRequest.append("<a:Suffix i:nil='true'></a:Suffix>");
			updatePassengersRequest.append("<a:Title>"+escapeXml(infantPassenger.getTitle())+"</a:Title>");
			updatePassengersRequest.append("</a:BookingName>");
			updatePassengersRequest.append("</a:Names>");
			updatePassengersRequest.append("</a:Infant>");
		}
		
		updatePassengersRequest.append("<a:PassengerInfo>");
		updatePassengersRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		updatePassengersRequest.append("New");
		updatePassengersRequest.append("</State>");
		updatePassengersRequest.append("<a:BalanceDue>0</a:BalanceDue>");
		updatePassengersRequest.append("<a:Gender>").append(passenger.getGender()).append("</a:Gender>");
		updatePassengersRequest.append("<a:Nationality>IN</a:Nationality>");
		updatePassengersRequest.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
		updatePassengersRequest.append("<a:TotalCost>0</a:TotalCost>");
		updatePassengersRequest.append("<a:WeightCategory>").append(passenger.getGender()).append("</a:WeightCategory>");
		updatePassengersRequest.append("</a:PassengerInfo>");
		
		
		updatePassengersRequest.append("<a:PassengerProgram i:nil='true'></a:PassengerProgram>");
		updatePassengersRequest.append("<a:PassengerFees i:nil='true'></a:PassengerFees>");
		updatePassengersRequest.append("<a:PassengerAddresses i:nil='true'></a:PassengerAddresses>");
		updatePassengersRequest.append("<a:PassengerTravelDocuments i:nil='true'></a:PassengerTravelDocuments>");
		updatePassengersRequest.append("<a:PassengerBags i:nil='true'></a:PassengerBags>");
		updatePassengersRequest.append("<a:PassengerID>0</a:PassengerID>");
		updatePassengersRequest.append("<a:PassengerTypeInfos>");
		updatePassengersRequest.append("<a:PassengerTypeInfo>");
		updatePassengersRequest.append("<a:State>New</a:State>");
		updatePassengersRequest.append("<a:DOB>").append(ParamMappingUtil.getDate("Spice", passenger.getDob())).append("</a:DOB>");
		updatePassengersRequest.append("<a:PaxType>").append(pxnType).append("</a:PaxType>");
		updatePassengersRequest.append("</a:PassengerTypeInfo>");
		updatePassengersRequest.append("</a:PassengerTypeInfos>");
		updatePassengersRequest.append("<a:PassengerInfos>");
		updatePassengersRequest.append("<a:PassengerInfo>");
		updatePassengersRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		updatePassengersRequest.append("New");
		updatePassengersRequest.append("</State>");
		updatePassengersRequest.append("<a:BalanceDue>0</a:BalanceDue>");
		updatePassengersRequest.append("<a:Gender>").append(passenger.getGender()).append("</a:Gender>");
		updatePassengersRequest.append("<a:Nationality>IN</a:Nationality>");
		updatePassengersRequest.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
		updatePassengersRequest.append("<a:TotalCost>0</a:TotalCost>");
		updatePassengersRequest.append("<a:WeightCategory>").append(passenger.getGender()).append("</a:WeightCategory>");
		updatePassengersRequest.append("</a:PassengerInfo>");
		updatePassengersRequest.append("</a:PassengerInfos>");
		updatePassengersRequest.append("<a:PassengerInfants i:nil='true'>");
		updatePassengersRequest.append("</a:PassengerInfants>");
		updatePassengersRequest.append("<a:PseudoPassenger>false</a:PseudoPassenger>");
		
		updatePassengersRequest.append("</a:Passenger>");
		
		
		return updatePassengersRequest.toString();
		
	}

	public String prepareSpiceUpdatePAXRequest(FlightBookingRequestBean requestBean){
		StringBuilder updatePassengersRequest=new StringBuilder("");
		if(requestBean!=null){

			List<Passenger> adPassList=new ArrayList<>();
			List<Passenger> chPassList=new ArrayList<>();
			List<Passenger> infPassList=new ArrayList<>();
			
			CallLog.info(LOG_NO, "requestBean.getPassengerList().size(): "+requestBean.getPassengerList().size());
			
			for(int i=0;i<requestBean.getPassengerList().size();i++){
				CallLog.info(LOG_NO, "PassengerType="+requestBean.getPassengerList().get(i).getType());
				if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")){
					adPassList.add(requestBean.getPassengerList().get(i));
				}
				if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD")){
					chPassList.add(requestBean.getPassengerList().get(i));
				}
				if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("INF")){
					infPassList.add(requestBean.getPassengerList().get(i));
				}
			}

			CallLog.info(LOG_NO,"noOfAdult:"+requestBean.getNoOfAdults()+"   noOfchild:"+requestBean.getNoOfChilds()+"    noOfInf:"+requestBean.getNoOfInfants());
			CallLog.info(LOG_NO,"adPassList size="+adPassList.size()+"   chPassList size:"+chPassList.size()+"    infPassList size:"+infPassList.size());

			updatePassengersRequest.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			updatePassengersRequest.append("<s:Header>");
			updatePassengersRequest.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
			updatePassengersRequest.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			updatePassengersRequest.append(requestBean.getSignature());
			updatePassengersRequest.append("</h:Signature>");
			updatePassengersRequest.append("</s:Header>");
			updatePassengersRequest.append("<s:Body>");
			updatePassengersRequest.append("<UpdatePassengersRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			updatePassengersRequest.append("<updatePassengersRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			updatePassengersRequest.append("<a:Passengers> ");

			// each adult carries at most one infant, paired by position
			int passengerNo=0;
			for(int i=0;i<adPassList.size();i++){

				Passenger passenger=adPassList.get(i);

				Passenger infantPassenger=null;
				if(!infPassList.isEmpty()){
					if(passengerNo<infPassList.size()){
						infantPassenger=infPassList.get(passengerNo);
					}
				}

				updatePassengersRequest.append(addPassengerDataElement(passenger, "ADT", passengerNo, infantPassenger));
				passengerNo++;
			}

			for(int i=0;i<chPassList.size();i++){

				Passenger passenger=chPassList.get(i);

				updatePassengersRequest.append(addPassengerDataElement(passenger, "CHD", passengerNo, null));
				passengerNo++;
			}
			
			updatePassengersRequest.append("</a:Passengers>");
			updatePassengersRequest.append("<a:WaiveNameChangeFee>false</a:WaiveNameChangeFee>");
			updatePassengersRequest.append("</updatePassengersRequestData>");
			updatePassengersRequest.append("</UpdatePassengersRequest>");
			updatePassengersRequest.append("</s:Body>");
			updatePassengersRequest.append("</s:Envelope>");
		
		}
		return updatePassengersRequest.toString();
	}
	
	public String prepareSpiceAddPaymentRequestXml(Map<String, String> credentials,FlightBookingRequestBean flightBookingRequestBean,double totalFare){

		String logStr=className+"[prepareSpiceAddPaymentRequestXml]";
		StringBuilder addPaymentReqXML = new StringBuilder();

		try {
			 
			addPaymentReqXML.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			addPaymentReqXML.append("<s:Header>");
			addPaymentReqXML.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
			addPaymentReqXML.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			addPaymentReqXML.append(flightBookingRequestBean.getSignature());
			addPaymentReqXML.append("</h:Signature>");
			addPaymentReqXML.append("</s:Header>");
			addPaymentReqXML.append("<s:Body>");
			addPaymentReqXML.append("<AddPaymentToBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			addPaymentReqXML.append("<addPaymentToBookingReqData xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			addPaymentReqXML.append("<MessageState>");
			addPaymentReqXML.append("New");
			addPaymentReqXML.append("</MessageState>");
			addPaymentReqXML.append("<WaiveFee>false</WaiveFee>");
			addPaymentReqXML.append("<ReferenceType>Default</ReferenceType>");
			addPaymentReqXML.append("<PaymentMethodType>AgencyAccount</PaymentMethodType>");
			addPaymentReqXML.append("<PaymentMethodCode>AG</PaymentMethodCode>");
			addPaymentReqXML.append("<QuotedCurrencyCode>").append(flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getCurrency()).append("</QuotedCurrencyCode>");
			addPaymentReqXML.append("<QuotedAmount>").append(totalFare).append("</QuotedAmount>");
			addPaymentReqXML.append("<Status>New</Status>");
			addPaymentReqXML.append("<AccountNumberID>0</AccountNumberID>");
			addPaymentReqXML.append("<AccountNumber>").append(credentials.get("agent_id")).append("</AccountNumber>");
			addPaymentReqXML.append("<Expiration>").append("0001-01-01T00:00:00").append("</Expiration>");
			addPaymentReqXML.append("<ParentPaymentID>0</ParentPaymentID>");
			addPaymentReqXML.append("<Installments>0</Installments>");
			addPaymentReqXML.append("<PaymentText i:nil='true'></PaymentText>");
			addPaymentReqXML.append("<Deposit>false</Deposit>");
			addPaymentReqXML.append("<PaymentFields i:nil='true'></PaymentFields>");
			addPaymentReqXML.append("<PaymentAddresses i:nil='true'></PaymentAddresses>");
			addPaymentReqXML.append("<AgencyAccount i:nil='true'></AgencyAccount>");
			addPaymentReqXML.append("<CreditShell i:nil='true'></CreditShell>");
			addPaymentReqXML.append("<CreditFile i:nil='true'></CreditFile>");
			addPaymentReqXML.append("<PaymentVoucher i:nil='true'></PaymentVoucher>");
			addPaymentReqXML.append("<ThreeDSecureRequest i:nil='true'></ThreeDSecureRequest>");
			addPaymentReqXML.append("<MCCRequest i:nil='true'></MCCRequest>");
			addPaymentReqXML.append("<AuthorizationCode i:nil='true'></AuthorizationCode>");
			addPaymentReqXML.append("</addPaymentToBookingReqData>");
			addPaymentReqXML.append("</AddPaymentToBookingRequest>");
			addPaymentReqXML.append("</s:Body>");
			addPaymentReqXML.append("</s:Envelope>");
		} catch (Exception e) {
			CallLog.info(LOG_NO,logStr+"Error while creating request xml :: error cause = "+e);
			CallLog.printStackTrace(LOG_NO, e);
		}

		return addPaymentReqXML.toString();
	}

	



	public String prepareSpiceBookingCommitRequestXml(Map<String, String> spiceCredentials,
			FlightBookingRequestBean flightBookingRequestBean) {
		String logStr = new StringBuilder(String.valueOf(className)).append("[prepareSpiceBookingCommitRequestXml]").toString();
		String signaturekey = flightBookingRequestBean.getSignature();
		StringBuilder bookingCommitReqXML = new StringBuilder("");
		try {
			bookingCommitReqXML.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			bookingCommitReqXML.append("<s:Header>");
			bookingCommitReqXML.append(
					"<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
			bookingCommitReqXML.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			bookingCommitReqXML.append(signaturekey);
			bookingCommitReqXML.append("</h:Signature>");
			bookingCommitReqXML.append("</s:Header>");
			bookingCommitReqXML.append("<s:Body>");
			bookingCommitReqXML.append(
					"<BookingCommitRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			bookingCommitReqXML.append(
					"<BookingCommitRequestData xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			bookingCommitReqXML.append("<State>New</State>");
			bookingCommitReqXML.append("<RecordLocator></RecordLocator>");
			bookingCommitReqXML.append(new StringBuilder("<CurrencyCode>")
					.append(flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getCurrency())
					.append("</CurrencyCode>").toString());
			bookingCommitReqXML.append(
					"<PaxCount>" + (flightBookingRequestBean.getNoOfAdults() + flightBookingRequestBean.getNoOfChilds())
							+ "</PaxCount>");
			bookingCommitReqXML.append("<SystemCode i:nil='true'></SystemCode>");
			bookingCommitReqXML.append("<BookingID>0</BookingID>");
			bookingCommitReqXML.append("<BookingParentID>0</BookingParentID>");
			bookingCommitReqXML.append("<ParentRecordLocator i:nil='true'></ParentRecordLocator>");
			bookingCommitReqXML.append("<BookingChangeCode i:nil='true'></BookingChangeCode>");
			bookingCommitReqXML.append("<GroupName i:nil='true'></GroupName>");
			bookingCommitReqXML.append(
					"<SourcePOS xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			bookingCommitReqXML.append("<a:State>New</a:State>");
			bookingCommitReqXML
					.append("<a:AgentCode>" + spiceCredentials.get("agent_id") + "</a:AgentCode>");
			bookingCommitReqXML
					.append("<a:OrganizationCode>" + spiceCredentials.get("agent_id") + "</a:OrganizationCode>");
			bookingCommitReqXML.append(
					"<a:DomainCode>" + spiceCredentials.get("agent_domain")+ "</a:DomainCode>");
			bookingCommitReqXML.append("<a:LocationCode i:nil=\"true\"></a:LocationCode>");
			bookingCommitReqXML.append("</SourcePOS>");
			bookingCommitReqXML.append("<BookingHold i:nil='true'></BookingHold>");
			bookingCommitReqXML.append("<ReceivedBy>");
			bookingCommitReqXML.append(
					"<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
			bookingCommitReqXML.append("<ReceivedBy i:nil='true'></ReceivedBy>");
			bookingCommitReqXML.append("<ReceivedReference i:nil='true'></ReceivedReference>");
			bookingCommitReqXML.append("<ReferralCode i:nil='true'></ReferralCode>");
			bookingCommitReqXML.append("<LatestReceivedBy i:nil='true'></LatestReceivedBy>");
			bookingCommitReqXML.append("<LatestReceivedReference i:nil='true'></LatestReceivedReference>");
			bookingCommitReqXML.append("</ReceivedBy>");
			bookingCommitReqXML.append(
					"<RecordLocators i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			bookingCommitReqXML.append("</RecordLocators>");
			bookingCommitReqXML.append("<Passengers i:nil='true'>");
			bookingCommitReqXML.append("</Passengers>");
			bookingCommitReqXML.append("<BookingComments i:nil='true'></BookingComments>");
			bookingCommitReqXML.append("<BookingContacts>");
			bookingCommitReqXML.append("<BookingContact>");
			bookingCommitReqXML.append(
					"<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
			bookingCommitReqXML.append("<TypeCode>p</TypeCode>");
			bookingCommitReqXML.append("<Names>");
			// Contact is the lead passenger, or the first passenger if none is marked as lead
			Passenger leadPassenger = null;
			if (flightBookingRequestBean.getPassengerList() != null
					&& !flightBookingRequestBean.getPassengerList().isEmpty()) {
				for (Passenger passenger : flightBookingRequestBean.getPassengerList()) {
					if (passenger.isLeadPassenger()) {
						leadPassenger = passenger;
						break;
					}
				}
				if (leadPassenger == null) {
					leadPassenger = flightBookingRequestBean.getPassengerList().get(0);
				}
			}
			bookingCommitReqXML.append("<BookingName>");
			bookingCommitReqXML.append(
					"<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
			bookingCommitReqXML.append(
					"<FirstName>" + escapeXml(leadPassenger.getFirstName()) + "</FirstName>");
			if (leadPassenger.getMiddleName() != null && !leadPassenger.getMiddleName().isEmpty()) {
				bookingCommitReqXML.append(
						"<MiddleName>" + escapeXml(leadPassenger.getMiddleName()) + "</MiddleName>");
			} else {
				bookingCommitReqXML.append("<MiddleName i:nil='true'></MiddleName>");
			}
			bookingCommitReqXML.append(
					"<LastName>" + escapeXml(leadPassenger.getLastName()) + "</LastName>");
			bookingCommitReqXML.append("<Suffix i:nil='true'></Suffix>");
			bookingCommitReqXML.append(
					"<Title>" + escapeXml(leadPassenger.getTitle()) + "</Title>");
			bookingCommitReqXML.append("</BookingName>");
			bookingCommitReqXML.append("</Names>");
			bookingCommitReqXML.append(
					"<EmailAddress>" + escapeXml(leadPassenger.getEmail()) + "</EmailAddress>");
			bookingCommitReqXML.append(
					"<HomePhone>" + escapeXml(leadPassenger.getContactNumber()) + "</HomePhone>");
			bookingCommitReqXML.append("<WorkPhone i:nil='true'></WorkPhone> ");
			bookingCommitReqXML.append("<OtherPhone i:nil='true'></OtherPhone>");
			bookingCommitReqXML.append("<Fax i:nil='true'></Fax>");
			bookingCommitReqXML.append("<CompanyName i:nil='true'></CompanyName>");
			bookingCommitReqXML.append(
					"<AddressLine1>" + escapeXml(leadPassenger.getAddress().getAddress1()) + "</AddressLine1>");
			if (leadPassenger.getAddress().getAddress2() != null
					&& !leadPassenger.getAddress().getAddress2().equals("")) {
				bookingCommitReqXML.append(
						"<AddressLine2>" + escapeXml(leadPassenger.getAddress().getAddress2()) + "</AddressLine2>");
			} else {
				bookingCommitReqXML.append("<AddressLine2 i:nil='true'></AddressLine2>");
			}
			bookingCommitReqXML.append("<AddressLine3 i:nil='true'></AddressLine3>");
			
			bookingCommitReqXML.append("<City>" + escapeXml(leadPassenger.getAddress().getCity()) + "</City>");
			bookingCommitReqXML.append("<ProvinceState i:nil='true'></ProvinceState>");
			bookingCommitReqXML.append(
					"<PostalCode>" + escapeXml(leadPassenger.getAddress().getPostal()) + "</PostalCode>");
			
			bookingCommitReqXML.append("<CountryCode>IN</CountryCode>");
			bookingCommitReqXML.append("<CultureCode i:nil='true'></CultureCode>");
			bookingCommitReqXML.append("<DistributionOption>None</DistributionOption>");
			bookingCommitReqXML.append("<CustomerNumber i:nil='true'></CustomerNumber>");
			bookingCommitReqXML.append("<NotificationPreference>None</NotificationPreference>");
			bookingCommitReqXML.append("<SourceOrganization i:nil='true'></SourceOrganization>");
			bookingCommitReqXML.append("</BookingContact>");
			bookingCommitReqXML.append("</BookingContacts>");
			bookingCommitReqXML.append("<NumericRecordLocator i:nil='true'></NumericRecordLocator>");
			bookingCommitReqXML.append("<RestrictionOverride>false</RestrictionOverride>");
			bookingCommitReqXML.append("<ChangeHoldDateTime>false</ChangeHoldDateTime>");
			bookingCommitReqXML.append("<WaiveNameChangeFee>false</WaiveNameChangeFee>");
			bookingCommitReqXML.append("<WaivePenaltyFee>false</WaivePenaltyFee>");
			bookingCommitReqXML.append("<WaiveSpoilageFee>false</WaiveSpoilageFee>");
			bookingCommitReqXML.append("<DistributeToContacts>false</DistributeToContacts>");
			bookingCommitReqXML.append("</BookingCommitRequestData>");
			bookingCommitReqXML.append("</BookingCommitRequest>");
			bookingCommitReqXML.append("</s:Body>");
			bookingCommitReqXML.append("</s:Envelope>");
		} catch (Exception e) {
			CallLog.info(LOG_NO,
					new StringBuilder(logStr).append("Error while creating request xml :: error cause = ").append(e)
							.toString());
			CallLog.printStackTrace(LOG_NO, e);
		}
		return bookingCommitReqXML.toString();
	}
	
	public String prepareSpiceGetBookingReqXML(FlightBookingRequiredRequestBean flightBookingRequiredRequestBean) {
		StringBuilder getBookingReqXML = new StringBuilder("");
		if (flightBookingRequiredRequestBean != null) {
			getBookingReqXML.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			getBookingReqXML
					.append("<s:Header><h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
			getBookingReqXML.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			getBookingReqXML.append(flightBookingRequiredRequestBean.getSignature());
			getBookingReqXML.append("</h:Signature>");
			getBookingReqXML.append("</s:Header>");
			getBookingReqXML.append("<s:Body>");
			getBookingReqXML.append(
					"<GetBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			getBookingReqXML.append(
					"<GetBookingReqData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			getBookingReqXML.append(new StringBuilder("<a:GetBookingBy>")
					.append(flightBookingRequiredRequestBean.getGetBookingBy()).append("</a:GetBookingBy>").toString());
			getBookingReqXML.append("<a:GetByRecordLocator>");
			getBookingReqXML.append("<a:RecordLocator>");
			getBookingReqXML.append(flightBookingRequiredRequestBean.getRecordLocator());
			getBookingReqXML.append("</a:RecordLocator>");
			getBookingReqXML.append("</a:GetByRecordLocator>");
			getBookingReqXML.append("<a:GetByThirdPartyRecordLocator i:nil='true'>");
			getBookingReqXML.append("</a:GetByThirdPartyRecordLocator>");
			getBookingReqXML.append("<a:GetByID i:nil='true'></a:GetByID>");
			getBookingReqXML.append("</GetBookingReqData></GetBookingRequest>");
			getBookingReqXML.append("</s:Body>");
			getBookingReqXML.append("</s:Envelope>");
			System.out.println(getBookingReqXML.toString());
		}
		return getBookingReqXML.toString();

	}
	
	public String prepareSpiceSeatSellRequestXml(Map<String, String> spiceCredentials,
			FlightBookingRequestBean bookingRequestBean) {
		StringBuilder requestXML = new StringBuilder();
		try {
			requestXML.append("<s:Envelope  xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
			requestXML.append("<s:Header>");
			requestXML.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0");
			requestXML.append("</h:ContractVersion>");
			requestXML.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			requestXML.append(bookingRequestBean.getSignature());
			requestXML.append("</h:Signature>");
			requestXML.append(" </s:Header>");
			requestXML.append(" <s:Body>");
			requestXML.append(
					"<SellRequest  xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");

			requestXML.append(
					"<SellRequestData  xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking'   xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");

			requestXML.append("<a:SellBy>JourneyBySellKey</a:SellBy>");
			requestXML.append("<a:SellJourneyByKeyRequest>");
			requestXML.append("<a:SellJourneyByKeyRequestData>");
			requestXML.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			requestXML.append("<a:JourneySellKeys>");
			requestXML.append("<a:SellKeyList>");
			requestXML.append(new StringBuilder("<a:JourneySellKey>")
					.append(bookingRequestBean.getOnwardFlightOption().getSpiceFlightOptionDetails().getJourneySellKey())
					.append("</a:JourneySellKey>").toString());
			requestXML.append(new StringBuilder("<a:FareSellKey>")
					.append(bookingRequestBean.getOnwardFlightOption().getSpiceFlightOptionDetails().getFareSellKey())
					.append("</a:FareSellKey>").toString());

			requestXML.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			requestXML.append("</a:SellKeyList>");
			requestXML.append("</a:JourneySellKeys>");
			requestXML.append("<a:PaxPriceType>");
			requestXML.append("<a:PaxPriceType>");
			requestXML.append("<a:PaxType>ADT</a:PaxType>");
			requestXML.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			requestXML.append("</a:PaxPriceType>");
			if (bookingRequestBean.getNoOfChilds() > 0) {
				requestXML.append("<a:PaxPriceType>");
				requestXML.append("<a:PaxType>CHD</a:PaxType>");
				requestXML.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
				requestXML.append("</a:PaxPriceType>");
			}
			requestXML.append("</a:PaxPriceType>");
			requestXML.append(new StringBuilder("<a:CurrencyCode>")
					.append(bookingRequestBean.getOnwardFlightOption().getFlightFare().getCurrency())
					.append("</a:CurrencyCode>").toString());
			requestXML.append(
					"<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			requestXML.append(" <b:State>New</b:State>");
			requestXML.append(
					" <b:AgentCode>" + spiceCredentials.get("agent_id") + "</b:AgentCode>");

			requestXML.append(
					"<b:OrganizationCode>" + spiceCredentials.get("org_code") + "</b:OrganizationCode>");

			requestXML.append(
					"<b:DomainCode>" + spiceCredentials.get("agent_domain") + "</b:DomainCode>");

			requestXML.append(" <b:LocationCode></b:LocationCode>");
			requestXML.append("</a:SourcePOS>");
			requestXML.append(
					"<a:PaxCount>" + (bookingRequestBean.getNoOfAdults() + bookingRequestBean.getNoOfChilds()) + "</a:PaxCount>");

			requestXML.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
			requestXML.append(" <a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
			requestXML.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
			requestXML.append("</a:SellJourneyByKeyRequestData>");
			requestXML.append("</a:SellJourneyByKeyRequest>");
			requestXML.append("<a:SellJourneyRequest i:nil='true'></a:SellJourneyRequest>");
			requestXML.append("<a:SellSSR i:nil='true'></a:SellSSR>");
			requestXML.append("<a:SellFee i:nil='true'></a:SellFee>");
			requestXML.append("</SellRequestData>");
			requestXML.append("</SellRequest>");
			requestXML.append(" </s:Body>");
			requestXML.append("</s:Envelope>");
		} catch (Exception e) {
			System.out.println(new StringBuilder("SpiceConnector Error while creating request xml :: error cause = ")
					.append(e).toString());
			e.printStackTrace();
		}
		return requestXML.toString();
	}
	
	public String prepareSpiceRecordLocatorRequestXml(Map<String,String> spiceCredentials, FlightRecordLocatorRequestBean requestBean) {
		StringBuffer requestXML = new StringBuffer();
		if(requestBean != null) {
			requestXML.append("<s:Envelope  xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
			requestXML.append("<s:Header>");
			requestXML.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>");
			requestXML.append("</h:ContractVersion>");
			requestXML.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			requestXML.append(requestBean.getSignature());
			requestXML.append("</h:Signature>");
			requestXML.append(" </s:Header>");
			requestXML.append("<s:Body>");

			requestXML.append(new StringBuilder("<RecordLocatorReqData xmlns=\"http://schemas.navitaire.com/WebServices\">")
					.append(requestBean.getRecordLocatorReqData()).toString());
			requestXML.append("</RecordLocatorReqData>");
			
			requestXML.append("</s:Body>");
			requestXML.append("</s:Envelope>");
			
		}
		
		return requestXML.toString();
	}

	
	/**
	 * Used as the prefix of every log line written by this class.
	 */
	
	/**
	 * Reads a booking-retrieval XML reply and copies its passengers, journeys, segments,
	 * legs and fares into the onward and return flight booking beans.
	 */
	public FlightBookingResponseBean parseGetBookingResponse(FlightBookingRequestBean flightBookingRequestBean,FlightBookingResponseBean flightBookingResponseBean,String spiceBookingRespXml)
	{
		String methodName         = "parseGetBookingResponse>>";
		String logPrefix          = className + methodName;
		CallLog.info(LOG_NO, logPrefix);
		
		Document spiceBookingResponseDocument= ParamMappingUtil.parseXML(spiceBookingRespXml);
		JXPathContext getBookingRespXPRoot = JXPathContext.newContext(spiceBookingResponseDocument);
		
		// A confirmed booking status maps to OK, anything else to ERROR
		String errorCode = ((String)getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/BookingStatus")).equalsIgnoreCase("Confirmed") ? "OK":"ERROR"; 
		// The raw status text is reported as the message for both outcomes, so a confirmed booking
		// carries "Confirmed" here.
		String errorMessage=(String)getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/BookingStatus"); 
		String recordLocator=(String)getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/RecordLocator");
		CallLog.info(LOG_NO, logPrefix + "errorCode:"+errorCode+"   errorMessage:"+errorMessage+"      recordLocator:"+recordLocator );
		
		List passengers=getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger");
		// Retrieve passenger Journey List
		List Journeys=getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey");

		
		// With no Journey nodes the response bean is returned unchanged, without any error code
		// being set.
		if(Journeys!=null && Journeys.isEmpty()==false){
			// Retrieve Journey object
			for(int i=0;i<Journeys.size();i++){
				Element 	journeyElement				= (Element)Journeys.get(i);
				Element 	childElement				= journeyElement.getChild("Segments");
				// Every Journey must contain Segments. A missing Segments element makes
				// childElement null and the next call throws.
				List 		segments					= childElement.getChildren("Segment");

				// passengers is assumed non-null here and in the infant lookup, which also needs
				// at least one passenger.
				CallLog.info(LOG_NO, logPrefix + "passenger List size:"+ passengers.size()+ "      segment size:"+segments.size());

				// First journey is the onward one, second the return one
				if(i==0){
					// Adding Onward Flight Booking object
					OnwardFlightBooking onwardFlightBooking		= null;
					// Creating OnwardFlightBooking object if null
					if( flightBookingResponseBean.getOnwardFlightBooking()==null ){
						CallLog.info(LOG_NO, logPrefix + " :OnwardFlightBooking object is null");
						onwardFlightBooking						= new OnwardFlightBooking();
					}else{
						CallLog.info(LOG_NO, logPrefix + ":OnwardFlightBooking object is not null");
						onwardFlightBooking 					= flightBookingResponseBean.getOnwardFlightBooking();
					}
					onwardFlightBooking.setAirlinePNR(recordLocator);
					// The operating carrier is always set to SG, whatever CarrierCode the legs
					// carry. The per-leg carrier is kept separately in FlightLegs.
					onwardFlightBooking.setOperatingCarrier("SG");
					// Retrieve Passenger List object
					Passenger passenger 						= null;
					boolean infantFareAvl						= false;

					ArrayList<Passenger> passList				= new ArrayList<Passenger>();
					for( int p=0;p<passengers.size();p++){
						passenger								= new Passenger();
						Element passengerElement				= (Element)passengers.get(p); 
						String  firstName						= passengerElement.getChild("Names").getChild("BookingName").getChildText("FirstName");
						String 	lastName						= passengerElement.getChild("Names").getChild("BookingName").getChildText("LastName");
						String 	title							= passengerElement.getChild("Names").getChild("BookingName").getChildText("Title");
						String 	gender							= passengerElement.getChild("PassengerInfo").getChildText("Gender");
						String 	nationality						= passengerElement.getChild("PassengerInfo").getChildText("Nationality");
						String 	paxType							= passengerElement.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("PaxType");
						String 	dob								= passengerElement.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("DOB");
						passenger.setFirstName(firstName);
						passenger.setLastName(lastName);
						passenger.setTitle(title);
						passenger.setGender(gender);
						passenger.setNationality(nationality);
						passenger.setType(paxType);
						passenger.setDob(dob);
						passList.add(passenger);
						// Retrieve Infant object List of Passenger
						if(passengerElement.getChild("Infant").getChildren("Names").size()>0){							 
							passenger								= new Passenger();						
							passenger.setFirstName(passengerElement.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("FirstName"));
							passenger.setLastName(passengerElement.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("LastName"));
							passenger.setTitle("");
							passenger.setGender(passengerElement.getChild("Infant").getChildText("Gender"));
							passenger.setNationality(passengerElement.getChild("Infant").getChildText("Nationality"));
							passenger.setType("INF");
							passenger.setDob(passengerElement.getChild("Infant").getChildText("DOB"));
							passList.add(passenger);
							infantFareAvl = true;
						}						       
					}

					CallLog.info(LOG_NO, logPrefix + "       After pass");
					// These sums are declared outside the segment loop, so they add up over every
					// segment of the journey. The FlightFare and the breakup lists are rebuilt for
					// each segment, so after the loop the fare has cumulative amounts but only the
					// last segment's breakup.
					Double baseFareAdtD						= 0.0;
					Double baseFareChdD						= 0.0;
					Double baseFareInfD						= 0.0;
					String currencyCode						= "";
					List<FlightTaxBreakup> adultFlightTaxBreakup 	= null;
					List<FlightTaxBreakup> childFlightTaxBreakup 	= null;
					List<FlightTaxBreakup> infantFlightTaxBreakup 	= null;
					double tATax							= 0.0;
					double tCTax							= 0.0;
					double tITax							= 0.0;
					FlightFare flightFare					= new FlightFare();
					double totalAmount						= 0.0;
					double totalBaseAmount					= 0.0;
					double totalTax							= 0.0;
					//Adding FlightLegs object
					List<FlightLegs> legDetails				= new ArrayList<FlightLegs>();			
					for (int s = 0; s < segments.size(); s++) 
					{
						Element segmentE 					= (Element)segments.get(s);
						// Each segment must have Fares/Fare/PaxFares, or the chained getChild
						// calls throw NullPointerException.
						List paxFares 						= segmentE.getChild("Fares").getChild("Fare").getChild("PaxFares").getChildren("PaxFare");
						segmentE.getChild("Fares").getChild("Fare").getChildText("FareBasisCode");
						String fareClassOfService 			= segmentE.getChild("Fares").getChild("Fare").getChildText("FareClassOfService");
						String fareSellKey 					= segmentE.getChild("Fares").getChild("Fare").getChildText("FareSellKey");
						String orig 						= segmentE.getChildText("DepartureStation");
						String dest 						= segmentE.getChildText("ArrivalStation");
						
						String std 							= segmentE.getChildText("STD");
						String stA 							= segmentE.getChildText("STA");
						
						// Each segment overwrites these fields. For a multi-segment journey the
						// booking keeps the last segment's origin, destination and times, not the
						// first departure and the final arrival together.
						onwardFlightBooking.setOrigin(orig);
						onwardFlightBooking.setDestination(dest);
						// STD and STA are expected as date and time joined by "T". The part before
						// T becomes the date and the part after becomes the time. A value without
						// T throws ArrayIndexOutOfBoundsException.
						onwardFlightBooking.setDepartureDate(std.split("T")[0]);
						onwardFlightBooking.setDepartureTime(std.split("T")[1]);
						onwardFlightBooking.setArrivalDate(stA.split("T")[0]);
						onwardFlightBooking.setArrivaltime(stA.split("T")[1]);
						
						// Retrieve the Leg list
						List<Element> legL 		 			= segmentE.getChild("Legs").getChildren("Leg") ;
						for(int l=0;l<legL.size();l++){
							FlightLegs legs 				=  new FlightLegs();
							Element legE 					= legL.get(l);
							legs.setOrigin(legE.getChildText("DepartureStation"));
							legs.setDestination(legE.getChildText("ArrivalStation"));
							// The same T split applies to each leg's STD and STA. Every leg in
							// every segment is appended in document order.
							legs.setDepDate(legE.getChildText("STD").split("T")[0]);
							legs.setDepTime(legE.getChildText("STD").split("T")[1]);
							legs.setArrDate(legE.getChildText("STA").split("T")[0]);
							legs.setArrTime(legE.getChildText("STA").split("T")[1]);
							legs.setFlightNumber(legE.getChild("FlightDesignator").getChildText("FlightNumber"));
							legs.setCarrier(legE.getChild("FlightDesignator").getChildText("CarrierCode"));
							legDetails.add(legs);
						}

						flightFare = new FlightFare();
						adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						
						
						for (int p = 0; p < paxFares.size(); p++) 
						{
							//Each PaxType eg: ADT,CHD
							Element paxFareE		=(Element)paxFares.get(p);
							List bookingServiceChargeL 	=paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

							for (int b = 0; b < bookingServiceChargeL.size(); b++) 
							{
								// Each service charge: an empty charge code is the base fare, any other is a tax
								Element bookingServiceChargeEle   =(Element)bookingServiceChargeL.get(b);
								FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();
								if (bookingServiceChargeEle != null)
								{
									// Only ADT and CHD fares are collected here. Other PaxFare
									// types are skipped, and infants are priced from passenger
									// fees below.
									if (paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT"))
									{
										// An empty ChargeCode marks the base fare and any other
										// code is a tax. An absent ChargeCode element gives null
										// and throws, so the element must be present even when it
										// is empty.
										if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) 
										{
											String baseFare = bookingServiceChargeEle.getChildText("Amount");
											// currencyCode ends up as the currency of the last
											// base-fare or infant charge read. The code assumes
											// all charges share one currency.
											currencyCode     = bookingServiceChargeEle.getChildText("CurrencyCode");
											baseFareAdtD = baseFareAdtD + Double.parseDouble(baseFare);
										}
										else 
										{
											flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
											flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount")));
											adultFlightTaxBreakup.add(flightTaxBreakup);
											tATax = tATax + Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
										}
									} 
									if (paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD"))
									{
										if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) 
										{
											String baseFare = bookingServiceChargeEle.getChildText("Amount");
											currencyCode  = bookingServiceChargeEle.getChildText("CurrencyCode");
											baseFareChdD = baseFareChdD  +Double.parseDouble(baseFare);
										} 
										else 
										{
											flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
											flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount")));
											childFlightTaxBreakup.add(flightTaxBreakup);
											tCTax = tCTax + Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
										}
									}
								}
							}
						}

						// Infant charges are taken from the first passenger's fees
						if (infantFareAvl) 
						{
							// Infant charges are read only from the first passenger's first
							// PassengerFee, whichever passenger carries the infant. The INFT
							// charge is treated as the infant fare and every other code as an
							// infant tax.
							Element passengerE				 = (Element)passengers.get(0);
							List infBookingServiceChargeL 	 = passengerE.getChild("PassengerFees").getChild("PassengerFee").getChild("ServiceCharges").getChildren("BookingServiceCharge");
							FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();

							for (int b = 0; b < infBookingServiceChargeL.size(); b++)
							{
								flightTaxBreakup =   new FlightTaxBreakup();
								Element infBookingServiceChargeE =(Element)infBookingServiceChargeL.get(b);

								// ChargeCode must be present. A missing element gives null here
								// and throws.
								if (infBookingServiceChargeE.getChildText("ChargeCode").equalsIgnoreCase( "INFT"))
								{
									String babseFare = infBookingServiceChargeE.getChildText("Amount");
									currencyCode     = infBookingServiceChargeE.getChildText("CurrencyCode");
									baseFareInfD = baseFareInfD +Double.parseDouble(babseFare);
								} 
								else 
								{
									flightTaxBreakup.setTaxCode(infBookingServiceChargeE.getChildText("ChargeCode"));
									flightTaxBreakup.setTaxAmount(Double.parseDouble(infBookingServiceChargeE.getChildText("Amount")));
									infantFlightTaxBreakup.add(flightTaxBreakup);
									// A non-INFT infant charge is taken out of the infant base and
									// added to the infant tax, so base plus tax still equals the
									// INFT charge. For example, INFT 1500 with a 200 fee gives
									// base 1300, tax 200 and total 1500. This relies on INFT being
									// at least the sum of the other charges; otherwise the base
									// goes negative.
									baseFareInfD = baseFareInfD - flightTaxBreakup.getTaxAmount();
									tITax = tITax + Double.parseDouble(infBookingServiceChargeE.getChildText("Amount"));
								}
							}
						}

						NumberFormat nf = new DecimalFormat("0.00");
						// Only the tax sums are rounded to two decimals before multiplying; the
						// base fares are not. For example, 123.456 becomes 123.46.
						double adultTax 	= Double.parseDouble(nf.format(tATax));
						double childTax 	= Double.parseDouble(nf.format(tCTax));
						double infantTax 	= Double.parseDouble(nf.format(tITax));
						// Amounts in the reply are per passenger and are multiplied by the counts
						// in the request bean, not by counts from the reply. For example, an adult
						// base of 3000 with 2 adults plus a child base of 2500 with 1 child gives
						// 8500.
						double bp           = baseFareAdtD*flightBookingRequestBean.getNoOfAdults() + baseFareChdD*flightBookingRequestBean.getNoOfChilds() + baseFareInfD*flightBookingRequestBean.getNoOfInfants();
						double tt           = adultTax*flightBookingRequestBean.getNoOfAdults() + childTax*flightBookingRequestBean.getNoOfChilds() + infantTax*flightBookingRequestBean.getNoOfInfants();
						flightFare.setFareType("");
						flightFare.setFareTypeCode("");
						flightFare.setCurrency(currencyCode);
						flightFare.setAdultBaseFare(baseFareAdtD*flightBookingRequestBean.getNoOfAdults());
						flightFare.setAdultTax(adultTax*flightBookingRequestBean.getNoOfAdults());
						flightFare.setChildBaseFare(baseFareChdD*flightBookingRequestBean.getNoOfChilds());
						flightFare.setChildTax(childTax*flightBookingRequestBean.getNoOfChilds());
						flightFare.setInfantBaseFare(baseFareInfD*flightBookingRequestBean.getNoOfInfants());
						flightFare.setInfantTax(infantTax*flightBookingRequestBean.getNoOfInfants());
						// The cabin is always reported as Economy and the fare type fields as
						// empty, whatever the reply holds.
						flightFare.setCabinClass("Economy");
						flightFare.setFareClass(fareClassOfService);
						flightFare.setRefundableInfo("");
						flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
						flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
						flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
						flightFare.setTotalBaseFare(bp);
						flightFare.setTotalTax(tt);
						flightFare.setFareSellKey(fareSellKey);
						// These are plain assignments, not additions. Because bp and tt are
						// already cumulative, the final values cover the whole journey.
						totalAmount=bp+tt;
						totalBaseAmount=bp;
						totalTax=tt;
					}  // Bound Ends
					CallLog.info(LOG_NO, logPrefix + "  OnwardFlightBooking     After fare");
					onwardFlightBooking.setPassengerList(passList);
					onwardFlightBooking.setFlightFare(flightFare);
					onwardFlightBooking.setTotalAmount(totalAmount);
					onwardFlightBooking.setTotalBaseAmount(totalBaseAmount);
					onwardFlightBooking.setTotalTax(totalTax);
					onwardFlightBooking.setNoOfAdults(flightBookingRequestBean.getNoOfAdults());
					onwardFlightBooking.setNoOfChilds(flightBookingRequestBean.getNoOfChilds());
					onwardFlightBooking.setNoOfInfants(flightBookingRequestBean.getNoOfInfants());
					onwardFlightBooking.setLegDetails(legDetails);
					CallLog.info(LOG_NO, logPrefix + "  OnwardFlightBooking     " + onwardFlightBooking);
					flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
					// The error code and message are set only when an onward or return journey is
					// stored, and both journeys write the same values.
					flightBookingResponseBean.setErrorCode(errorCode);
					flightBookingResponseBean.setErrorMessage(errorMessage);
				} else if (i==1) {
					// Adding Return Flight Booking object
					ReturnFlightBooking returnFlightBooking		= null;
					// Creating Return FlightBooking object if null
					if( flightBookingResponseBean.getReturnFlightBooking()==null ){
						CallLog.info(LOG_NO, logPrefix + " :ReturnFlightBooking object is null");
						returnFlightBooking						= new ReturnFlightBooking();
					}else{
						CallLog.info(LOG_NO, logPrefix + ":ReturnFlightBooking object is not null");
						returnFlightBooking 					= flightBookingResponseBean.getReturnFlightBooking();
					}
					returnFlightBooking.setAirlinePNR(recordLocator);
					returnFlightBooking.setOperatingCarrier("SG");
					// Retrieve Passenger List object
					Passenger passenger 						= null;
					boolean infantFareAvl						= false;
					
					// The passenger list is rebuilt from the same Passenger nodes for each
					// journey, so onward and return get equal but separate lists.
					ArrayList<Passenger> passList				= new ArrayList<Passenger>();
					for( int p=0;p<passengers.size();p++){
						passenger								= new Passenger();
						Element passengerElement				= (Element)passengers.get(p); 
						String  firstName						= passengerElement.getChild("Names").getChild("BookingName").getChildText("FirstName");
						String 	lastName						= passengerElement.getChild("Names").getChild("BookingName").getChildText("LastName");
						String 	title							= passengerElement.getChild("Names").getChild("BookingName").getChildText("Title");
						String 	gender							= passengerElement.getChild("PassengerInfo").getChildText("Gender");
						String 	nationality						= passengerElement.getChild("PassengerInfo").getChildText("Nationality");
						String 	paxType							= passengerElement.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("PaxType");
						String 	dob								= passengerElement.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("DOB");
						passenger.setFirstName(firstName);
						passenger.setLastName(lastName);
						passenger.setTitle(title);
						passenger.setGender(gender);
						passenger.setNationality(nationality);
						passenger.setType(paxType);
						passenger.setDob(dob);
						passList.add(passenger);
						// Retrieve Infant object List of Passenger
						if(passengerElement.getChild("Infant").getChildren("Names").size()>0){							 
							passenger								= new Passenger();						
							passenger.setFirstName(passengerElement.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("FirstName"));
							passenger.setLastName(passengerElement.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("LastName"));
							passenger.setTitle("");
							passenger.setGender(passengerElement.getChild("Infant").getChildText("Gender"));
							passenger.setNationality(passengerElement.getChild("Infant").getChildText("Nationality"));
							passenger.setType("INF");
							passenger.setDob(passengerElement.getChild("Infant").getChildText("DOB"));
							passList.add(passenger);
							infantFareAvl = true;
						}						       
					}
					
					CallLog.info(LOG_NO, logPrefix + "       After pass");
					// As on the onward side, the base and tax sums run across all segments, while
					// the FlightFare and its breakup lists only reflect the last segment.
					Double baseFareAdtD						= 0.0;
					Double baseFareChdD						= 0.0;
					Double baseFareInfD						= 0.0;					
					String currencyCode						= "";
					List<FlightTaxBreakup> adultFlightTaxBreakup 	= null;
					List<FlightTaxBreakup> childFlightTaxBreakup 	= null;
					List<FlightTaxBreakup> infantFlightTaxBreakup 	= null;
					double tATax							= 0.0;
					double tCTax							= 0.0;
					double tITax							= 0.0;
					FlightFare flightFare					= new FlightFare();
					double totalAmount						= 0.0;
					double totalBaseAmount					= 0.0;
					double totalTax							= 0.0;
					//Adding FlightLegs object
					List<FlightLegs> legDetails				= new ArrayList<FlightLegs>();			
					for (int s = 0; s < segments.size(); s++) 
					{
						Element segmentE 					= (Element)segments.get(s);
						List paxFares 						= segmentE.getChild("Fares").getChild("Fare").getChild("PaxFares").getChildren("PaxFare");
						segmentE.getChild("Fares").getChild("Fare").getChildText("FareBasisCode");
						String fareClassOfService 			= segmentE.getChild("Fares").getChild("Fare").getChildText("FareClassOfService");
						String fareSellKey 					= segmentE.getChild("Fares").getChild("Fare").getChildText("FareSellKey");
						String orig 						= segmentE.getChildText("DepartureStation");
						String dest 						= segmentE.getChildText("ArrivalStation");
						
						String std 							= segmentE.getChildText("STD");
						String stA 							= segmentE.getChildText("STA");
						
						// Overwritten for each segment, so the last segment's stations and times
						// are kept.
						returnFlightBooking.setOrigin(orig);
						returnFlightBooking.setDestination(dest);
						returnFlightBooking.setDepartureDate(std.split("T")[0]);
						returnFlightBooking.setDepartureTime(std.split("T")[1]);
						returnFlightBooking.setArrivalDate(stA.split("T")[0]);
						returnFlightBooking.setArrivaltime(stA.split("T")[1]);
						
						// Retrieve the Leg list
						List legL 		 					= segmentE.getChild("Legs").getChildren("Leg") ;
						for(int l=0;l<legL.size();l++){
							FlightLegs legs 				=  new FlightLegs();
							Element legE 					= (Element)legL.get(l);
							legs.setOrigin(legE.getChildText("DepartureStation"));
							legs.setDestination(legE.getChildText("ArrivalStation"));
							legs.setDepDate(legE.getChildText("STD").toString().split("T")[0]);
							legs.setDepTime(legE.getChildText("STD").toString().split("T")[1]);
							legs.setArrDate(legE.getChildText("STA").toString().split("T")[0]);
							legs.setArrTime(legE.getChildText("STA").toString().split("T")[1]);
							legs.setFlightNumber(legE.getChild("FlightDesignator").getChildText("FlightNumber"));
							legs.setCarrier(legE.getChild("FlightDesignator").getChildText("CarrierCode"));
							legDetails.add(legs);
						}

						flightFare = new FlightFare();
						adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						
						
						for (int p = 0; p < paxFares.size(); p++) 
						{
							//Each PaxType eg: ADT,CHD
							Element paxFareE		=(Element)paxFares.get(p);
							List bookingServiceChargeL 	=paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

							for (int b = 0; b < bookingServiceChargeL.size(); b++) 
							{
								// Each service charge: an empty charge code is the base fare, any other is a tax
								Element bookingServiceChargeEle   =(Element)bookingServiceChargeL.get(b);
								FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();
								if (bookingServiceChargeEle != null)
								{
									if (paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT"))
									{
										if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) 
										{
											String baseFare = bookingServiceChargeEle.getChildText("Amount");
											currencyCode     = bookingServiceChargeEle.getChildText("CurrencyCode");
											baseFareAdtD = baseFareAdtD + Double.parseDouble(baseFare);
										}
										else 
										{
											flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
											flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount")));
											adultFlightTaxBreakup.add(flightTaxBreakup);
											tATax = tATax + Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
										}
									} 
									if (paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD"))
									{
										if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) 
										{
											String baseFare = bookingServiceChargeEle.getChildText("Amount");
											currencyCode  = bookingServiceChargeEle.getChildText("CurrencyCode");
											baseFareChdD = baseFareChdD  +Double.parseDouble(baseFare);
										} 
										else 
										{
											flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
											flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount")));
											childFlightTaxBreakup.add(flightTaxBreakup);
											tCTax = tCTax + Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
										}
									}
								}
							}
						}

						// Infant charges are taken from the first passenger's fees
						if (infantFareAvl) 
						{
							Element passengerE				 = (Element)passengers.get(0);
							List infBookingServiceChargeL 	 = passengerE.getChild("PassengerFees").getChild("PassengerFee").getChild("ServiceCharges").getChildren("BookingServiceCharge");
							FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();

							for (int b = 0; b < infBookingServiceChargeL.size(); b++)
							{
								flightTaxBreakup =   new FlightTaxBreakup();
								Element infBookingServiceChargeE =(Element)infBookingServiceChargeL.get(b);

								if (infBookingServiceChargeE.getChildText("ChargeCode").equalsIgnoreCase( "INFT"))
								{
									String babseFare = infBookingServiceChargeE.getChildText("Amount");
									currencyCode     = infBookingServiceChargeE.getChildText("CurrencyCode");
									baseFareInfD = baseFareInfD +Double.parseDouble(babseFare);
								} 
								else 
								{
									flightTaxBreakup.setTaxCode(infBookingServiceChargeE.getChildText("ChargeCode"));
									flightTaxBreakup.setTaxAmount(Double.parseDouble(infBookingServiceChargeE.getChildText("Amount")));
									infantFlightTaxBreakup.add(flightTaxBreakup);
									// Same split as the onward journey. Each non-INFT charge moves
									// from the infant base to the infant tax, so base plus tax
									// stays equal to the INFT amount.
									baseFareInfD = baseFareInfD - flightTaxBreakup.getTaxAmount();
									tITax = tITax + Double.parseDouble(infBookingServiceChargeE.getChildText("Amount"));
								}
							}
						}

						NumberFormat nf = new DecimalFormat("0.00");
						double adultTax 	= Double.parseDouble(nf.format(tATax));
						double childTax 	= Double.parseDouble(nf.format(tCTax));
						double infantTax 	= Double.parseDouble(nf.format(tITax));
						// Per-passenger amounts times the request bean's counts. For example, a
						// tax of 450.50 with 2 adults adds 901.00 to tt.
						double bp           = baseFareAdtD*flightBookingRequestBean.getNoOfAdults() + baseFareChdD*flightBookingRequestBean.getNoOfChilds() + baseFareInfD*flightBookingRequestBean.getNoOfInfants();
						double tt           = adultTax*flightBookingRequestBean.getNoOfAdults() + childTax*flightBookingRequestBean.getNoOfChilds() + infantTax*flightBookingRequestBean.getNoOfInfants();
						flightFare.setFareType("");
						flightFare.setFareTypeCode("");
						flightFare.setCurrency(currencyCode);
						flightFare.setAdultBaseFare(baseFareAdtD*flightBookingRequestBean.getNoOfAdults());
						flightFare.setAdultTax(adultTax*flightBookingRequestBean.getNoOfAdults());
						flightFare.setChildBaseFare(baseFareChdD*flightBookingRequestBean.getNoOfChilds());
						flightFare.setChildTax(childTax*flightBookingRequestBean.getNoOfChilds());
						flightFare.setInfantBaseFare(baseFareInfD*flightBookingRequestBean.getNoOfInfants());
						flightFare.setInfantTax(infantTax*flightBookingRequestBean.getNoOfInfants());
						flightFare.setCabinClass("Economy");
						flightFare.setFareClass(fareClassOfService);
						flightFare.setRefundableInfo("");
						flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
						flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
						flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
						flightFare.setTotalBaseFare(bp);
						flightFare.setTotalTax(tt);
						flightFare.setFareSellKey(fareSellKey);
						totalAmount=bp+tt;
						totalBaseAmount=bp;
						totalTax=tt;
					}  // Bound Ends
					CallLog.info(LOG_NO, logPrefix + "       After fare");
					returnFlightBooking.setPassengerList(passList);
					returnFlightBooking.setFlightFare(flightFare);
					returnFlightBooking.setTotalAmount(totalAmount);
					returnFlightBooking.setTotalBaseAmount(totalBaseAmount);
					returnFlightBooking.setTotalTax(totalTax);
					returnFlightBooking.setNoOfAdults(flightBookingRequestBean.getNoOfAdults());
					returnFlightBooking.setNoOfChilds(flightBookingRequestBean.getNoOfChilds());
					returnFlightBooking.setNoOfInfants(flightBookingRequestBean.getNoOfInfants());
					returnFlightBooking.setLegDetails(legDetails);
					flightBookingResponseBean.setReturnFlightBooking(returnFlightBooking);
					flightBookingResponseBean.setErrorCode(errorCode);
					flightBookingResponseBean.setErrorMessage(errorMessage);
				}
					
			}
		}
		
		return flightBookingResponseBean;
		}
	/**
	 * This generates ssr availability request based on return/oneway
	 * 
	 * @param requestBean
	 * @param credentials
	 * @return
	 */
	public String prepareSSRAvailabilityForBookingRequestNew(
			RetrieveServiceQuotesRequestBean requestBean,
			Map<String, String> credentials) {
		// A null requestBean returns an empty string, not an envelope, so callers must check for
		// an empty result before sending it.
		StringBuilder ssrAvailRequestForBkg = new StringBuilder("");
		if (requestBean != null) {
			// This replaces the initial empty builder, so the envelope always starts at the first
			// character.
			ssrAvailRequestForBkg = new StringBuilder(
					"<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			ssrAvailRequestForBkg.append("<s:Header>");
			ssrAvailRequestForBkg
					.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
			ssrAvailRequestForBkg
					.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>")
					.append(escapeXml(requestBean.getSignature()))
					.append("</h:Signature>");
			ssrAvailRequestForBkg
					.append("</s:Header>");
			ssrAvailRequestForBkg.append("<s:Body>");
			ssrAvailRequestForBkg
					.append("<GetSSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			ssrAvailRequestForBkg
					.append("<SSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			// The trailing space inside the opening tag is sent as part of the element content.
			ssrAvailRequestForBkg.append("<SegmentKeyList> ");

			if (requestBean.getOnwardFlightOption() != null) {
				// Only the first leg of the onward option is sent, so on a multi-leg itinerary the
				// later legs get no SSR availability. An empty leg list throws
				// IndexOutOfBoundsException.
				FlightLegs flightLeg = requestBean.getOnwardFlightOption()
						.getFlightlegs().get(0);
				ssrAvailRequestForBkg.append("<LegKey>");
				ssrAvailRequestForBkg
						.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>SG</CarrierCode>");
				ssrAvailRequestForBkg
						.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>")
						.append(escapeXml(flightLeg.getFlightNumber()))
						.append("</FlightNumber>");
				ssrAvailRequestForBkg
						.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
				ssrAvailRequestForBkg
						.append("<DepartureDate>").append(escapeXml(flightLeg.getDepDate()))
						.append("</DepartureDate>");
				ssrAvailRequestForBkg
						.append("<DepartureStation>").append(escapeXml(flightLeg.getOrigin()))
						.append("</DepartureStation>");
				ssrAvailRequestForBkg
						.append("<ArrivalStation>").append(escapeXml(flightLeg.getDestination()))
						.append("</ArrivalStation>");
				ssrAvailRequestForBkg.append("</LegKey>");
			}

			if (requestBean.getReturnFlightOption() != null) {
				// As with the onward option, only the first return leg is used.
				FlightLegs flightLeg = requestBean.getReturnFlightOption()
						.getFlightlegs().get(0);
				ssrAvailRequestForBkg.append("<LegKey>");
				ssrAvailRequestForBkg
						.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>SG</CarrierCode>");
				ssrAvailRequestForBkg
						.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>")
						.append(escapeXml(flightLeg.getFlightNumber()))
						.append("</FlightNumber>");
				ssrAvailRequestForBkg
						.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
				ssrAvailRequestForBkg
						.append("<DepartureDate>").append(escapeXml(flightLeg.getDepDate()))
						.append("</DepartureDate>");
				ssrAvailRequestForBkg
						.append("<DepartureStation>").append(escapeXml(flightLeg.getOrigin()))
						.append("</DepartureStation>");
				ssrAvailRequestForBkg
						.append("<ArrivalStation>")
						.append(escapeXml(flightLeg.getDestination()))
						.append("</ArrivalStation>");
				ssrAvailRequestForBkg.append("</LegKey>");
			}
			ssrAvailRequestForBkg.append("</SegmentKeyList>");
			ssrAvailRequestForBkg
					.append("<PassengerNumberList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></PassengerNumberList>");

			ssrAvailRequestForBkg
					.append("<InventoryControlled>true</InventoryControlled>");
			ssrAvailRequestForBkg
					.append("<NonInventoryControlled>true</NonInventoryControlled>");
			ssrAvailRequestForBkg
					.append("<SeatDependent>true</SeatDependent>");
			ssrAvailRequestForBkg
					.append("<NonSeatDependent>true</NonSeatDependent>");

			// The currency comes from the credentials map key "supplierCurrency"; a missing key
			// yields the text "null" inside the element. A null credentials map throws here.
			ssrAvailRequestForBkg.append(new StringBuilder("<CurrencyCode>")
					.append(escapeXml(credentials.get("supplierCurrency")))
					.append("</CurrencyCode>").toString());
			ssrAvailRequestForBkg.append("</SSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</GetSSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</s:Body>");
			ssrAvailRequestForBkg.append("</s:Envelope>");
		}
		return ssrAvailRequestForBkg.toString();
	}

	/**
	 * This generates spice ssr availability request for every leg of the
	 * onward flight and, if present, of the return flight
	 * 
	 * @param requestBean
	 * @return
	 */
	public String prepareSSRAvailabilityForBookingRequest(RetrieveServiceQuotesRequestBean requestBean) {
		StringBuilder ssrAvailRequestForBkg = new StringBuilder("");
		if (requestBean != null) {
			// The header, including the opening Envelope tag, comes from getHeaderXml with
			// contract version "340". The method that takes credentials writes its own header with
			// version "0". Closing Body and Envelope here must match what that header opens.
			ssrAvailRequestForBkg.append(getHeaderXml(requestBean.getSignature(), "340"));
			ssrAvailRequestForBkg.append("<s:Body>");
			ssrAvailRequestForBkg.append("<GetSSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			ssrAvailRequestForBkg.append("<SSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			ssrAvailRequestForBkg.append("<SegmentKeyList> ");

			if (requestBean.getOnwardFlightOption() != null) {
				// Every onward leg becomes its own LegKey, in list order, followed by every return
				// leg. If neither option is set, the SegmentKeyList is sent empty.
				for (FlightLegs flightLeg : requestBean.getOnwardFlightOption().getFlightlegs()) {

					ssrAvailRequestForBkg.append("<LegKey>");
					ssrAvailRequestForBkg.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>SG</CarrierCode>");
					ssrAvailRequestForBkg.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>")
										.append(escapeXml(flightLeg.getFlightNumber()))
										.append("</FlightNumber>");
					ssrAvailRequestForBkg.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
					ssrAvailRequestForBkg.append("<DepartureDate>")
										.append(escapeXml(flightLeg.getDepDate()))
										.append("</DepartureDate>");
					ssrAvailRequestForBkg.append("<DepartureStation>")
										.append(escapeXml(flightLeg.getOrigin()))
										.append("</DepartureStation>");
					ssrAvailRequestForBkg.append("<ArrivalStation>")
										.append(escapeXml(flightLeg.getDestination()))
										.append("</ArrivalStation>");
					ssrAvailRequestForBkg.append("</LegKey>");

				}
			}

			if (requestBean.getReturnFlightOption() != null) {
				for (FlightLegs flightLeg : requestBean.getReturnFlightOption().getFlightlegs()) {
						ssrAvailRequestForBkg.append("<LegKey>");
						ssrAvailRequestForBkg.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>SG</CarrierCode>");
						ssrAvailRequestForBkg.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>")
											.append(escapeXml(flightLeg.getFlightNumber()))
											.append("</FlightNumber>");
						ssrAvailRequestForBkg.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
						ssrAvailRequestForBkg.append("<DepartureDate>")
											.append(escapeXml(flightLeg.getDepDate()))
											.append("</DepartureDate>");
						ssrAvailRequestForBkg.append("<DepartureStation>")
											.append(escapeXml(flightLeg.getOrigin()))
											.append("</DepartureStation>");
						ssrAvailRequestForBkg.append("<ArrivalStation>")
											.append(escapeXml(flightLeg.getDestination()))
											.append("</ArrivalStation>");
						ssrAvailRequestForBkg.append("</LegKey>");
				}
			}
			ssrAvailRequestForBkg.append("</SegmentKeyList>");
			ssrAvailRequestForBkg.append("<PassengerNumberList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></PassengerNumberList>");
			ssrAvailRequestForBkg.append("<InventoryControlled>true</InventoryControlled>");
			ssrAvailRequestForBkg.append("<NonInventoryControlled>true</NonInventoryControlled>");
			ssrAvailRequestForBkg.append("<SeatDependent>true</SeatDependent>");
			ssrAvailRequestForBkg.append("<NonSeatDependent>true</NonSeatDependent>");
			// The currency always comes from the onward option's fare, even when a return option
			// is present. A request with only a return option throws NullPointerException here,
			// after all the leg keys have been built.
			ssrAvailRequestForBkg.append(
					new StringBuilder("<CurrencyCode>")
					.append(escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getCurrency()))
					.append("</CurrencyCode>").toString());
			ssrAvailRequestForBkg.append("</SSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</GetSSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</s:Body>");
			ssrAvailRequestForBkg.append("</s:Envelope>");
		}
		return ssrAvailRequestForBkg.toString();
	}

	/**
	 * @param flightLeg
	 * @param signature
	 * @return
	 */
	public String prepareSeatAvailabilityRequest(FlightLegs flightLeg,
			String signature) {
		StringBuilder seatAvailRequest = new StringBuilder("");
		if (flightLeg != null) {
			// The seat request uses contract version "0" through the same header helper. A null
			// flightLeg returns an empty string.
			seatAvailRequest.append(getHeaderXml(signature, "0"));
			seatAvailRequest.append("<s:Body>");
			seatAvailRequest
					.append("<GetSeatAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			seatAvailRequest
					.append("<SeatAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			// Combines date and time as "date T time", for example "2020-01-01" and "10:30:00"
			// give "2020-01-01T10:30:00". A null date or time appears as "null" in the text rather
			// than failing.
			seatAvailRequest.append("<STD>")
					.append(escapeXml(new StringBuilder(String.valueOf(flightLeg
							.getDepDate())).append("T")
							.append(flightLeg.getDepTime()).toString()))
					.append("</STD>");
			seatAvailRequest.append("<DepartureStation>")
					.append(escapeXml(flightLeg.getOrigin())).append("</DepartureStation>");
			seatAvailRequest.append("<ArrivalStation>")
					.append(escapeXml(flightLeg.getDestination())).append("</ArrivalStation>");
			seatAvailRequest.append("<IncludeSeatFees>true</IncludeSeatFees>");
			seatAvailRequest
					.append("<SeatAssignmentMode>AutoDetermine</SeatAssignmentMode>");
			// flight number is left-padded with spaces to four characters
			seatAvailRequest
					.append("<FlightNumber>")
					.append(escapeXml(flightLeg.getFlightNumber().length() < 3 ? new StringBuilder(
							"  ").append(flightLeg.getFlightNumber())
							.toString() : flightLeg.getFlightNumber().length() < 4 ? new StringBuilder(
							" ").append(flightLeg.getFlightNumber()).toString()
							: flightLeg.getFlightNumber())).append(
							"</FlightNumber>");
			seatAvailRequest.append("<CarrierCode>SG</CarrierCode>");
			seatAvailRequest
					.append("<OpSuffix i:nil='true'></OpSuffix>");
			seatAvailRequest
					.append("<CompressProperties>false</CompressProperties>");
			seatAvailRequest
					.append("<EnforceSeatGroupRestrictions>false</EnforceSeatGroupRestrictions>");
			seatAvailRequest
					.append("<PassengerIDs i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></PassengerIDs>");
			seatAvailRequest
					.append("<PassengerSeatPreferences i:nil='true'></PassengerSeatPreferences>");
			seatAvailRequest.append("<SeatGroup>0</SeatGroup>");
			seatAvailRequest
					.append("<SeatGroupSettings i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></SeatGroupSettings>");
			seatAvailRequest
					.append("<EquipmentDeviations i:nil='true'></EquipmentDeviations>");
			seatAvailRequest
					.append("<IncludePropertyLookup>false</IncludePropertyLookup>");
			seatAvailRequest
					.append("<OverrideCarrierCode i:nil='true'></OverrideCarrierCode>");
			seatAvailRequest
					.append("<OverrideFlightNumber i:nil='true'></OverrideFlightNumber>");
			seatAvailRequest
					.append("<OverrideOpSuffix i:nil='true'></OverrideOpSuffix>");
			// OverrideSTD carries a fixed minimum date-time rather than nil, while the other
			// override fields are nil.
			seatAvailRequest
					.append("<OverrideSTD>0001-01-01T00:00:00</OverrideSTD>");
			seatAvailRequest
					.append("<OverrideDepartureStation i:nil='true'></OverrideDepartureStation>");
			seatAvailRequest
					.append("<OverrideArrivalStation i:nil='true'></OverrideArrivalStation>");
			seatAvailRequest
					.append("<CollectedCurrencyCode i:nil='true'></CollectedCurrencyCode>");
			seatAvailRequest
					.append("<ExcludeEquipmentConfiguration>false</ExcludeEquipmentConfiguration>");
			seatAvailRequest.append("<SeatAvailabilityFilter>");
			seatAvailRequest
					.append("<ExcludeFacilities>false</ExcludeFacilities>");
			seatAvailRequest
					.append("<IncludeOpenSeatsOnly>false</IncludeOpenSeatsOnly>");
			seatAvailRequest
					.append("<SeatPropertyList xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			// The seat property list holds a single nil string entry rather than being empty or
			// nil.
			seatAvailRequest.append("<a:string i:nil=\"true\"/>");
			seatAvailRequest.append("</SeatPropertyList>");
			seatAvailRequest.append("</SeatAvailabilityFilter>");
			seatAvailRequest
					.append("<OptimizationInputParameterList i:nil='true'></OptimizationInputParameterList>");
			seatAvailRequest.append("</SeatAvailabilityRequest>");
			seatAvailRequest.append("</GetSeatAvailabilityRequest>");
			seatAvailRequest.append("</s:Body>");
			seatAvailRequest.append("</s:Envelope>");

		}
		return seatAvailRequest.toString();
	}

	/**
	 * Builds one FlightLegs per Segment child, in document order, and appends each segment's stop
	 * count to totalStops. Missing elements or malformed times throw out of this method; only the
	 * date helpers catch parse errors.
	 */
	public List<FlightLegs> addflightLegsNew(
			Element segmentElement, StringBuilder totalStops) {
		
		
		
		List<FlightLegs> flightLegsList = new ArrayList<FlightLegs>();			
				
		
		
		List segmentList = segmentElement.getChildren("Segment");
		CallLog.info(LOG_NO, "Going to find connecting:"+segmentList.size());
		
		FlightLegs lgFirst = null; 
		FlightLegs lgSecond = null; 
		String equipment = "";
		
		String equipmentTypeSuffix = "";
		for (int z = 0; z < segmentList.size(); z++) {
			FlightLegs flightLegs = new FlightLegs();	
			Element segmentLegListElement = (Element) segmentList.get(z);
			
			List flightDesignatorList1 = segmentLegListElement.getChildren("FlightDesignator");
			// Only the first designator is read, and the same holds for the first Fare below. An
			// empty list throws.
			Element flightDesignatorEle1 = (Element)flightDesignatorList1.get(0);
			String fno= flightDesignatorEle1.getChild("FlightNumber").getText().trim();
			
			String segmentSellKey = segmentLegListElement.getChildText("SegmentSellKey");
			String arrivalStation = segmentLegListElement.getChildText("ArrivalStation");
			String departureStation = segmentLegListElement.getChildText("DepartureStation");
			
			String dateTimeA = segmentLegListElement.getChildText("STA");
			// STA and STD must contain "T" between date and time. Without it the index access
			// throws, and nothing here catches that.
			String narriveDt=dateTimeA.split("T")[0];			
			String narriveTime=dateTimeA.split("T")[1];
			
			String dateTimeD = segmentLegListElement.getChildText("STD");
			String ndepartDt = dateTimeD.split("T")[0];			
			String ndepartTime = dateTimeD.split("T")[1];
			
	
			Element flightLegsEle = segmentLegListElement.getChild("Legs");
			List flightLegList = flightLegsEle.getChildren("Leg");
			
			Element fareElement = segmentLegListElement.getChild("Fares");
			List fareElementList = fareElement.getChildren("Fare");
			Element fareChildElement = (Element)fareElementList.get(0);			
			String productClass= fareChildElement.getChild("ProductClass").getText();
			String bookingClass = fareChildElement.getChild("ClassOfService").getText();
			String fareBasisCode= fareChildElement.getChild("FareBasisCode").getText();
			String ruleNumber=fareChildElement.getChild("RuleNumber").getText();
			String fareSeq=fareChildElement.getChild("FareSequence").getText();
			String fareAppType=fareChildElement.getChild("FareApplicationType").getText();
			
			flightLegs.setOrigin(departureStation);
			flightLegs.setOriginName(departureStation);			
			flightLegs.setDestination(arrivalStation);
			flightLegs.setDestinationName(arrivalStation);
			
			flightLegs.setArrDate(narriveDt);
			flightLegs.setArrTime(narriveTime);
			flightLegs.setDepDate(ndepartDt);
			flightLegs.setDepTime(ndepartTime);
			
			// local elapsed minutes, corrected by the time zone offset between the two stations
			double timeDurationforLegs=calculateTimeDifferenceTwoDatesInMinutes(ndepartDt+" "+ndepartTime, narriveDt+" "+narriveTime, "yyyy-MM-dd HH:mm:ss", "Spice");
			// Offsets are looked up by the key "<station>.timezone".
			double arrivalTimeDiffs=getTimeZoneDiff(arrivalStation+".timezone");
			double departureTimeDiffs=getTimeZoneDiff(departureStation+".timezone");
			// The local elapsed time is shifted by the zone offset difference, with offsets
			// treated as hours. For example, 10:00 departure at offset 5.5 and 12:00 arrival at
			// offset 4 gives 120 + (5.5 - 4) * 60 = 210 minutes, shown as "3h30m".
			double journeyDurss =((departureTimeDiffs-arrivalTimeDiffs)*60)+timeDurationforLegs;
			// The int cast truncates toward zero before the division, so floor changes nothing
			// here.
			long hourss   =  (long) Math.floor((int)journeyDurss / 60);
			long minutess= (long) (journeyDurss % 60);
			
			flightLegs.setJourneyDuration(String.valueOf(hourss)+"h"+String.valueOf(minutess)+"m");
			flightLegs.setFlightNumber(fno);
			flightLegs.setCarrier("SG");
			flightLegs.setCarrierName("Spice");
			
			
			flightLegs.setSegmentSellKey(segmentSellKey);		
			
			flightLegs.setBookingClass(bookingClass);
			flightLegs.setRph(fareBasisCode);
			flightLegs.setRuleNumber(ruleNumber);
			flightLegs.setFareSequence(fareSeq);
			flightLegs.setFareApplicationType(fareAppType);
			
			flightLegs.setFlightSwitchingWaitingTime("");
			
			// The stop count is the number of legs minus one, so a segment with three Leg elements
			// records "2".
			flightLegs.setStopover(""+(flightLegList.size()-1));
			
			// The first segment has no predecessor, so both references point at it and it keeps an
			// empty waiting time. After that they slide as a pair. The wait runs from the previous
			// segment's arrival to this one's departure, for example arriving 10:00 and leaving
			// 12:30 gives "2h 30m".
			if (z == 0) {
				lgFirst =  flightLegs;
				lgSecond =  flightLegs;
			} else {
				lgFirst =  lgSecond;
				lgSecond = flightLegs;
				
				String waitTime = calculateTimeDifferenceTwoDates(lgFirst.getArrDate()+" "+lgFirst.getArrTime(), lgSecond.getDepDate()+" "+lgSecond.getDepTime(), "yyyy-MM-dd HH:mm:ss", "Spice");		
												
				lgSecond.setFlightSwitchingWaitingTime(waitTime);
				flightLegs=lgSecond;
				
			}
			
			
			if(flightLegList.size()==1){
				Element flightSingleLegEle = (Element) flightLegList.get(0);
				Element legInfoEle = flightSingleLegEle.getChild("LegInfo");
				String depTerminal=legInfoEle.getChild("DepartureTerminal").getText();
				String arrTerminal=legInfoEle.getChild("ArrivalTerminal").getText();
				flightLegs.setDepTerminal(depTerminal+"Terminal");
				flightLegs.setArrTerminal(arrTerminal+"Terminal");
			
				equipment = legInfoEle.getChild("EquipmentType").getText();
				flightLegs.setEquipment(equipment);
				
				
				flightLegs.setEquipmentSuffix(legInfoEle.getChild("EquipmentTypeSuffix").getText());
				// The type is Q400 only when the equipment is DH8 or SUQ, ignoring case, and the
				// suffix is empty. Every other combination is labelled Boeing.
				if((legInfoEle.getChild("EquipmentType").getText().equalsIgnoreCase("DH8") || legInfoEle.getChild("EquipmentType").getText().equalsIgnoreCase("SUQ"))  && legInfoEle.getChild("EquipmentTypeSuffix").getText().equalsIgnoreCase("")){
					flightLegs.setEquipmentType("Q400");
				} else {
					flightLegs.setEquipmentType("Boeing");
				}
			}else{
				// For a multi-leg segment, the departure terminal comes from the first leg and the
				// arrival terminal from the last leg.
				Element flightSingleLegEle = (Element) flightLegList.get(0);
				Element legInfoEle = flightSingleLegEle.getChild("LegInfo");
				
				String depTerminal=legInfoEle.getChild("DepartureTerminal").getText();
				flightLegs.setDepTerminal(depTerminal+"Terminal");
				
				
				Element flightSingleLegEle1 = (Element) flightLegList.get(flightLegList.size()-1);
				Element legInfoEle1 = flightSingleLegEle1.getChild("LegInfo");				
				String arrTerminal=legInfoEle1.getChild("ArrivalTerminal").getText();
				
				flightLegs.setArrTerminal(arrTerminal+"Terminal");
			
				equipment = legInfoEle.getChild("EquipmentType").getText();
				flightLegs.setEquipment(equipment);
				
				
				flightLegs.setEquipmentSuffix(legInfoEle.getChild("EquipmentTypeSuffix").getText());
				if((legInfoEle.getChild("EquipmentType").getText().equalsIgnoreCase("DH8") || legInfoEle.getChild("EquipmentType").getText().equalsIgnoreCase("SUQ"))  && legInfoEle.getChild("EquipmentTypeSuffix").getText().equalsIgnoreCase("")){
					flightLegs.setEquipmentType("Q400");
				} else {
					flightLegs.setEquipmentType("Boeing");
				}
			}		
			// Multi-leg segments also get a technical stop list with one entry per leg.
			if(flightLegList.size()>1){
				
								
				List <FlightLegsStop> flightStopList= new ArrayList<FlightLegsStop>();
				FlightLegsStop firstFlightstopLegs=null;
				FlightLegsStop SecondFlightstopLegs=null;
				for (int k = 0; k < flightLegList.size(); k++) {		
					FlightLegsStop flightstopLegs = new FlightLegsStop();		
					
					Element flightSingleLegEle = (Element) flightLegList.get(k);
					
					
					flightSingleLegEle.getChildText("InventoryLegID");
					Element flightDesignatorEle = flightSingleLegEle.getChild("FlightDesignator");
					String flightNO = flightDesignatorEle.getChild("FlightNumber").getText(); 
					flightNO=flightNO.trim();
					String departureAirport = flightSingleLegEle.getChild("DepartureStation").getText();
					String arrivalAirport = flightSingleLegEle.getChild("ArrivalStation").getText();
					
					String tktType="";
					if(productClass.equalsIgnoreCase("S")){
						tktType="Non-Refundable and Non-changeable";
					}else {
						tktType="tkt:\"Refundable";
					}
					
					Element legInfoEle = flightSingleLegEle.getChild("LegInfo");
					
					String departureTime = legInfoEle.getChild("PaxSTD").getText();
					String departDt=departureTime.split("T")[0];
					String departTime=departureTime.split("T")[1];
					
					String arriavalTime = legInfoEle.getChild("PaxSTA").getText();
					String arriveDt=arriavalTime.split("T")[0];
					String arriveTime=arriavalTime.split("T")[1];
					
					CallLog.info(LOG_NO, "departureTime:"+departureTime+"     departDt:"+departDt+"    departTime:"+departTime+"     arriavalTime:"+arriavalTime+"     arriveDt:"+arriveDt+"     arriveTime:"+arriveTime);
					
					String depTerminal=legInfoEle.getChild("DepartureTerminal").getText();
					// Slashes in terminal names are turned into dashes.
					if(depTerminal.contains("/")){
						depTerminal=depTerminal.replaceAll("/", "-");
					}
					
					String arrTerminal=legInfoEle.getChild("ArrivalTerminal").getText();
					if(arrTerminal.contains("/")){
						arrTerminal=arrTerminal.replaceAll("/", "-");
					}
					
					
					calculateTimeDifferenceNew(departureTime, arriavalTime, "yyyy-MM-dd HH:mm:ss");
					
						
					flightstopLegs.setArrDate(arriveDt);
					flightstopLegs.setArrTime(arriveTime);
					flightstopLegs.setDepDate(departDt);
					flightstopLegs.setDepTime(departTime);
					flightstopLegs.setOrigin(departureAirport);
					flightstopLegs.setDestination(arrivalAirport);
					
					double timeDurationforLeg=calculateTimeDifferenceTwoDatesInMinutes(departDt+" "+departTime, arriveDt+" "+arriveTime, "yyyy-MM-dd HH:mm:ss", "Spice");
					double arrivalTimeDiff=getTimeZoneDiff(arrivalStation+".timezone");
					double departureTimeDiff=getTimeZoneDiff(departureStation+".timezone");
					// The offsets come from the segment's stations, not this leg's airports.
					// Because the setter below runs on every pass, the segment keeps the duration
					// computed for its last leg.
					double journeyDur =((departureTimeDiff-arrivalTimeDiff)*60)+timeDurationforLeg;
					long hours   =  (long) Math.floor((int)journeyDur / 60);
					long minutes = (long) (journeyDur % 60);
					
					flightLegs.setJourneyDuration(String.valueOf(hours)+"h"+String.valueOf(minutes)+"m");
					
					// The first leg has no layover, and its stop airport is where it lands. Each
					// later leg names its departure airport and gets the wait since the previous
					// leg arrived.
					if((k==0  && flightLegList.size()>1)){
							flightstopLegs.setShowLayoverTime(false);
							flightstopLegs.setLayOverTime("");
						 	flightstopLegs.setStopOverAirPort(arrivalAirport);
						 	firstFlightstopLegs =  flightstopLegs;
							SecondFlightstopLegs =  flightstopLegs;
					}else{
								flightstopLegs.setShowLayoverTime(true);
								flightstopLegs.setStopOverAirPort(departureAirport);
								firstFlightstopLegs =  SecondFlightstopLegs;
								SecondFlightstopLegs = flightstopLegs;
								
								String waitTimes = calculateTimeDifferenceTwoDates(firstFlightstopLegs.getArrDate()+" "+firstFlightstopLegs.getArrTime(), SecondFlightstopLegs.getDepDate()+" "+SecondFlightstopLegs.getDepTime(), "yyyy-MM-dd HH:mm:ss", "Spice");		
								
								flightstopLegs.setLayOverTime(waitTimes);
						}
					
					flightStopList.add(flightstopLegs);
					
				
					
					 // After the loop, these hold the last leg's values. Those values then replace
					 // the first-leg equipment set above.
					 equipment = legInfoEle.getChild("EquipmentType").getText();

					 equipmentTypeSuffix = legInfoEle.getChild("EquipmentTypeSuffix").getText();
				}				
				flightLegs.setTechnicalStopList(flightStopList); 
				flightLegs.setEquipment(equipment);				
				flightLegs.setEquipmentSuffix(equipmentTypeSuffix);
				if((equipment.equalsIgnoreCase("DH8") || equipment.equalsIgnoreCase("SUQ"))  && equipmentTypeSuffix.equalsIgnoreCase("")){
					flightLegs.setEquipmentType("Q400");
				} else {
					flightLegs.setEquipmentType("Boeing");
				}
			}
			
			// One stop count is appended per segment with no separator. For example, segments with
			// 0 and 1 stops yield "01".
			totalStops.append(flightLegs.getStopover());
			flightLegs.setOperatedByAirline("SG");
			flightLegs.setOperatedByAirlineName("Spice Jet");
			
			flightLegsList.add(flightLegs);
						
		} // end segment
		return flightLegsList;
	}	

	/**
	 * Returns the gap as "Xh Ym", with a space, or "0" if either date fails to parse with the
	 * given pattern. The supp value is used only in the log line.
	 */
	public String calculateTimeDifferenceTwoDates(final String firstDate, final String nextDate, final String sdformat, String supp){
		
		   SimpleDateFormat sdf = new SimpleDateFormat(sdformat);
		   Date newFirstDate = null;
		   Date newNextDate = null;
		   String result="";
		   try {
				newFirstDate = sdf.parse(firstDate);
				newNextDate = sdf.parse(nextDate);
		
				long diff = newNextDate.getTime() - newFirstDate.getTime();
		
				// Whole days are removed before the hours are taken. A 26-hour gap gives diffDays
				// 1 and diffHours 2, and days are not part of the result.
				long diffDays = diff / (24 * 60 * 60 * 1000);
				long diffHours = (diff - (diffDays * 24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
				long diffMinutes = (diff - (diffHours * 60 * 60 * 1000)) / (60 * 1000);
				result=String.valueOf(diffHours)+"h "+String.valueOf(diffMinutes)+"m";
				return result;
		   }catch(Exception e){
				CallLog.info(LOG_NO, "["+"calculateTimeDifferenceTwoDates"+"] ["+supp+"]"+ "Exception:"+e);
		   	return "0";
		   }
		}

	/**
	 * Returns whole minutes between the two dates, truncated toward zero, and negative if the
	 * second date is earlier. A parse failure returns 0, which looks the same as no elapsed time.
	 */
	public long calculateTimeDifferenceTwoDatesInMinutes(final String firstDate, final String nextDate, final String sdformat, String supp){
		
		   SimpleDateFormat sdf = new SimpleDateFormat(sdformat);
		   Date newFirstDate = null;
		   Date newNextDate = null;
		   long diffMinutes=0;
		   String result="";
		   try {
				newFirstDate = sdf.parse(firstDate);
				newNextDate = sdf.parse(nextDate);
		
				long diff = newNextDate.getTime() - newFirstDate.getTime();
		
	
				diffMinutes = diff / (60 * 1000);
				return diffMinutes;
		   }catch(Exception e){
				CallLog.info(LOG_NO, "["+"calculateTimeDifferenceTwoDates"+"] ["+supp+"]"+ " Exception:"+e);
		   	return 0;
		   }
		}
	 
	/**
	 * Builds the SOAP PriceItinerary request that prices a single journey by its journey and fare
	 * sell keys. The carrier code is fixed to SG and the agent code to AG. The flightLegT and
	 * isConnecting parameters are not read.
	 */
	public String getItineraryTaxDataBySellKey(Map<String, String> credentials,
			String signatureS,
			FlightSearchRequestBean flightSearchRequestBean,
			List flightLegT, String departTm, String fno,
			String departure, String arrival, boolean isConnecting,String journeySellKey,String fareSellKey) {
		StringBuilder priceIternaryXMLReq = new StringBuilder(
				"<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq
				.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		priceIternaryXMLReq
				.append(
						"<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>")
				.append(signatureS)
				.append(
						"</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq
				.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		priceIternaryXMLReq
				.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");

		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
		if (flightSearchRequestBean.getPromocode() != null
				&& !flightSearchRequestBean.getPromocode().equals("")) {
			// A non-empty promotion code produces a filled TypeOfSale with fare type F; a null or
			// empty code produces a nil element. Both branches leave the element open, and the
			// shared closing tag after the if closes it.
			priceIternaryXMLReq.append("<a:TypeOfSale>");
			priceIternaryXMLReq
					.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq
					.append("<a:PaxResidentCountry i:nil=\"true\" />");
			// the promotion code is user input, so it is escaped before going into the XML
			priceIternaryXMLReq.append("<a:PromotionCode>"
					+ flightSearchRequestBean.getPromocode().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
					+ "</a:PromotionCode>");
			priceIternaryXMLReq
					.append(
							"<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		} else {
			// The nil form still gets a separate closing tag below, so the element is written open
			// here rather than self-closed.
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		// INFANT SSR
		if (flightSearchRequestBean.getNoOfInfants() <= 0) {
			priceIternaryXMLReq
					.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		} else {
			priceIternaryXMLReq.append("<a:SSRRequest>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
			priceIternaryXMLReq
					.append(
							"<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			priceIternaryXMLReq.append("<b:CarrierCode>SG</b:CarrierCode>");
			priceIternaryXMLReq.append("<b:FlightNumber>" + escapeXml(fno)
					+ "</b:FlightNumber>");
			priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			priceIternaryXMLReq.append("</a:FlightDesignator>");

			priceIternaryXMLReq
					.append("<a:STD>" + escapeXml(departTm) + "</a:STD>");
			priceIternaryXMLReq
					.append("<a:DepartureStation>" + escapeXml(departure)
							+ "</a:DepartureStation>");
			priceIternaryXMLReq
					.append("<a:ArrivalStation>" + escapeXml(arrival)
							+ "</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:PaxSSRs>");
			priceIternaryXMLReq.append("<a:PaxSSR>");
			priceIternaryXMLReq.append(
					"<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq
					.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			priceIternaryXMLReq
					.append("<a:ArrivalStation>" + escapeXml(arrival)
							+ "</a:ArrivalStation>");
			priceIternaryXMLReq
					.append("<a:DepartureStation>" + escapeXml(departure)
							+ "</a:DepartureStation>");
			priceIternaryXMLReq
					.append("<a:PassengerNumber>0</a:PassengerNumber>");
			priceIternaryXMLReq
					.append("<a:SSRCode>INFT</a:SSRCode>");
			priceIternaryXMLReq
					.append("<a:SSRNumber>0</a:SSRNumber>");
			priceIternaryXMLReq
					.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
			priceIternaryXMLReq
					.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
			priceIternaryXMLReq
					.append("<a:Note i:nil=\"true\"></a:Note>");
			priceIternaryXMLReq
					.append("<a:SSRValue>0</a:SSRValue>");
			priceIternaryXMLReq.append("</a:PaxSSR>");
			priceIternaryXMLReq.append("</a:PaxSSRs>");
			priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
			priceIternaryXMLReq.append("</a:SegmentSSRRequests>");

			priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
			priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
			priceIternaryXMLReq.append("</a:SSRRequest>");

		}
		priceIternaryXMLReq.append("<a:SellByKeyRequest>");
		
		priceIternaryXMLReq
		.append("<a:ActionStatusCode>NN</a:ActionStatusCode>" );
		priceIternaryXMLReq.append("<a:JourneySellKeys>");
		
			priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>" + escapeXml(journeySellKey)
					+ "</a:JourneySellKey>");
			priceIternaryXMLReq.append("<a:FareSellKey>" + escapeXml(fareSellKey)
					+ "</a:FareSellKey>");
			priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			priceIternaryXMLReq.append("</a:SellKeyList>");
	
		
	
		priceIternaryXMLReq.append("</a:JourneySellKeys>");

		priceIternaryXMLReq.append("<a:PaxPriceType>");
		
		// The outer PaxPriceType element wraps one inner PaxPriceType per adult, then one per
		// child, so two adults and one child give three entries; infants get no entry here and are
		// not counted in PaxCount.
		for(int i=0;i<flightSearchRequestBean.getNoOfAdults();i++){
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		for(int i=0;i<flightSearchRequestBean.getNoOfChilds();i++){	
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		priceIternaryXMLReq.append("</a:PaxPriceType>");
		// Credential values go into the XML without escaping, and a missing key is written as the
		// text "null".
		priceIternaryXMLReq.append("<a:CurrencyCode>" + credentials.get("supplierCurrency")
				+ "</a:CurrencyCode>");

		priceIternaryXMLReq
				.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("<b:State>New</b:State>");
		priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
		priceIternaryXMLReq.append("<b:OrganizationCode>" + credentials.get("org_code")
				+ "</b:OrganizationCode>");
		priceIternaryXMLReq.append("<b:DomainCode>"
				+ credentials.get("agent_domain") + "</b:DomainCode>");
		priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		priceIternaryXMLReq.append("</a:SourcePOS>");

		// Adults plus children, e.g. 2 + 1 gives 3. This must match the number of PaxPriceType
		// entries written above.
		priceIternaryXMLReq.append("<a:PaxCount>"
				+ (flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean
						.getNoOfChilds()) + "</a:PaxCount>");

		// The TypeOfSale block is built a second time here, inside SellByKeyRequest, with the same
		// promo-code rule as the one under ItineraryPriceRequest; a change to one copy needs the
		// same change in the other.
		if (flightSearchRequestBean.getPromocode() != null
				&& !flightSearchRequestBean.getPromocode().equals("")) {
			priceIternaryXMLReq.append("<a:TypeOfSale>");
			priceIternaryXMLReq
					.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq
					.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>"
					+ flightSearchRequestBean.getPromocode().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
					+ "</a:PromotionCode>");
			priceIternaryXMLReq
					.append(
							"<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		} else {
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}

		priceIternaryXMLReq.append("</a:TypeOfSale>");

		priceIternaryXMLReq
				.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		priceIternaryXMLReq
				.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		priceIternaryXMLReq
				.append(
						"<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("</a:SourceBookingPOS>");
		priceIternaryXMLReq
		.append("<a:PreventOverLap>false</a:PreventOverLap>");
		priceIternaryXMLReq.append("</a:SellByKeyRequest>");

		priceIternaryXMLReq
				.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
		priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");

		priceIternaryXMLReq.append("</ItineraryPriceRequest>");
		priceIternaryXMLReq.append("</PriceItineraryRequest>");

		priceIternaryXMLReq.append("</s:Body>");
		priceIternaryXMLReq.append("</s:Envelope>");
		return priceIternaryXMLReq.toString();
	}
	/**
	 * Returns the whole minutes from firstDate to nextDate as a string. A T separator is replaced
	 * by a space before parsing, so sdformat must describe the space form, e.g. "yyyy-MM-dd
	 * HH:mm:ss". For 10:00 to 12:30 on the same day the result is "150"; when nextDate is earlier
	 * the result is negative.
	 */
	public String calculateTimeDifferenceNew(String firstDate, String nextDate,
			String sdformat) {
		      SimpleDateFormat sdf = new SimpleDateFormat(sdformat);
		      java.util.Date newFirstDate = null;
		      java.util.Date newNextDate = null;
		      String result = "";
		      try {
 		        newFirstDate = sdf.parse(firstDate.replaceAll("T", " "));
		        newNextDate = sdf.parse(nextDate.replaceAll("T", " "));
		        long diff = newNextDate.getTime() - newFirstDate.getTime();
		        // Integer division truncates toward zero, so 90 seconds gives 1 and minus 90
		        // seconds gives -1.
		        long diffMinutes = diff / (60 * 1000);
		        result = diffMinutes + "";
		      } catch (Exception e) {
		    	  CallLog.info(LOG_NO, "[calculateTimeDifferenceNew]Exception:"+e);
		    	  result = "0";
		      } 
		      return result;
		    }

		    /**
		     * Rounds through the text form, e.g. 3.14159 gives 3.14. Under a default locale whose
		     * decimal separator is a comma, Double.valueOf cannot parse the formatted text and
		     * throws.
		     */
		    public double roundTwoDecimals(double d) {
		        DecimalFormat twoDForm = new DecimalFormat("#.##");
		        return Double.valueOf(twoDForm.format(d));
		    }
	/**
	 * Defining Baggage info as per airports 
	 * 
	 * 
	 * */
		    public String getBaggageInfo(String productClass,String origin,String destination,String domOrInt)
			    {
			    	String baggageInfo="15 KG";
			    	if(productClass.equalsIgnoreCase("HO"))
			    	{
			    		baggageInfo="";
			    		if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")){
			    			baggageInfo="7 KG";
			    		}
			    	}
			    	else if(domOrInt.equalsIgnoreCase("Domestic"))
			    	{
			    		baggageInfo="15 KG";
			    		if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")){
			    			baggageInfo="22 KG";
			    		}
			    	}
			    	else{
			    		if(origin.equalsIgnoreCase("BKK") || origin.equalsIgnoreCase("MLE") || origin.equalsIgnoreCase("DAC")|| destination.equalsIgnoreCase("BKK") || destination.equalsIgnoreCase("MLE") || destination.equalsIgnoreCase("DAC")){
			    			baggageInfo="20 KG";
			    		}
			    		else
			    		{
			    			baggageInfo="30 KG";
			    		}
			    	}
			    	return baggageInfo;
			    }

		    /**
		     * Cabin baggage is 7 KG except on routes touching IXJ or SXR, where it is empty; the
		     * HO and other branches give the same result.
		     */
		    public String getHandBaggageInfo(String productClass,String origin,String destination,String domOrInt)
			    {
			    	String baggageInfo="7 KG";
			    	if(productClass.equalsIgnoreCase("HO"))
			    	{
			    		baggageInfo="7 KG";
			    		if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR"))
			    		{
			    			baggageInfo="";
			    		}
			    	}
			    	else
			    	{
			    		if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR"))
			    		{
			    			baggageInfo="";
			    		}
			    		else
			    			baggageInfo="7 KG";
			    	}
			    	return baggageInfo;
			    }

		  /**
		   * Only productClass decides the text; fareClassOfService and fareBasisCode are not read.
		   */
		  public String getRefundableInfo(String productClass,String fareClassOfService,String fareBasisCode)
		    {
		    	String fareInfo="";
		    	if(productClass.equalsIgnoreCase("S"))
		    	{
		    	  fareInfo ="Non-Refundable and Non-changeable";
		    	 
		    	}
		    	else if(productClass.equalsIgnoreCase("HO"))
		    	{
		    	  fareInfo ="Only Hand Baggage";
		    	}
		    	else{
		    	  fareInfo ="Refundable";
		    	}
		    	 	
		    	return fareInfo;
		    	
		    }
		  /**
		   * Looks up timeZone as a key in the shared bundle and falls back to the BOM.timezone key
		   * when the lookup fails. The value must parse as a double, for example "5.5", or
		   * parseDouble throws.
		   */
		  public double getTimeZoneDiff(String timeZone)  {
				
				
				ResourceBundle bundle = CallLog.getBundle();
				String bundleLogPath="";
					try{
						bundleLogPath =  bundle.getString(timeZone);
						
					}catch(Exception e){
						bundleLogPath =  bundle.getString("BOM.timezone");
					}
				
				return Double.parseDouble(bundleLogPath) ;
			}
		  
		  /**
		   * Builds the list of included-service entries shown for a fare name. "Lite Fare" and
		   * "Flexible Fare" are matched case-insensitively, and every other name gets the default
		   * texts. The list always has six entries in a fixed order: hand baggage, check-in
		   * baggage, change fee, cancellation fee, seating, applicability.
		   */
		  public List<IncludedServiesBean> getincludeServiceBeanString(
					String serviceName) {
				
				
				IncludedServiesBean  includeServiceBean=new IncludedServiesBean ();
				 List includedServicesList  = new ArrayList();
				
				
				 includeServiceBean.setIncludedServies("Hand Baggage");
				 includeServiceBean.setIncludeServiceDesc("1 bag of up to 7kg. Due to airport security regulations, no Cabin Baggage is allowed on any flights originating from Jammu and Srinagar airports. However, the same can be checked-in, in addition to the usual check-in allowance of 15 kg (the total weight of the checked-in baggage should not exceed the limit of 22 Kg )");
				 includedServicesList.add(includeServiceBean);
				
			
				
				if(serviceName.equalsIgnoreCase("Lite Fare")){
					
					includeServiceBean=new IncludedServiesBean (); 
					 includeServiceBean.setIncludedServies("Check-in Baggage");
					 includeServiceBean.setIncludeServiceDesc("NIL. In case the Customer reports with baggage at the airport, a fee of INR 200 will be charged at the airport for 15 Kg baggage allowance. For Baggage above 15 Kg excess baggage charges as per policy will be applicable.  ");
					 includedServicesList.add(includeServiceBean);
				}else{
					includeServiceBean=new IncludedServiesBean (); 
					 includeServiceBean.setIncludedServies("Check-in Baggage");
					 includeServiceBean.setIncludeServiceDesc("15/ 20 kg for Domestic/ International Bangkok and Kathmandu only (30kg for Colombo, Doha, Dubai, Muscat, Sharjah and Singapore Flights)");
					 includedServicesList.add(includeServiceBean);
					
				}
				// A new bean is created before each entry because the list holds references;
				// reusing one bean would make every entry show the last text set.
				includeServiceBean=new IncludedServiesBean (); 
				 includeServiceBean.setIncludedServies("Change Fee");
				if(serviceName.equalsIgnoreCase("Lite Fare")){
					 includeServiceBean.setIncludeServiceDesc("equivalent to Rs. 2250 or Airfare charges, whichever is lower.");
				}else if(serviceName.equalsIgnoreCase("Flexible Fare"))
				{
					 includeServiceBean.setIncludeServiceDesc("Nil for any number of changes.");
				}			
				else{
					 includeServiceBean.setIncludeServiceDesc("equivalent to Rs. 2250/ Rs. 2500 (Domestic/ International) or Airfare charges, whichever is lower.");
				}
				 includedServicesList.add(includeServiceBean);
			
				includeServiceBean=new IncludedServiesBean (); 
			
				includeServiceBean.setIncludedServies("Cancellation Fee");
				 includeServiceBean.setIncludeServiceDesc("equivalent to Rs. 3000/ Rs. 3500 or Airfare charges, whichever is lower. (Domestic/ International)");
				 includedServicesList.add(includeServiceBean);
		
				 includeServiceBean=new IncludedServiesBean (); 
			
				 includeServiceBean.setIncludedServies("Seating");
				  includeServiceBean.setIncludeServiceDesc("Paid");  
				 includedServicesList.add( includeServiceBean);
				 
				 includeServiceBean=new IncludedServiesBean (); 
					
				  includeServiceBean.setIncludedServies("Applicability");	
					if(serviceName.equalsIgnoreCase("Lite Fare")){	
						includeServiceBean.setIncludeServiceDesc("Domestic only, subject to availability. Available on all non-stop, connecting and via flights. Travel date should be at least 15 days from the date of booking");		
					}else if(serviceName.equalsIgnoreCase("Flexible Fare")){
						includeServiceBean.setIncludeServiceDesc("Domestic and International. Not available on connections.");		
					}else{
						 includeServiceBean.setIncludeServiceDesc("Domestic and International.");
					}
					includedServicesList.add(includeServiceBean);
			
				return includedServicesList;
			}	
			
		  
		  /**
		   * Returns 1250 for "Domestic" in any case and 2350 for every other value; a null
		   * argument throws.
		   */
		  public double getInfantFareHardCoaded(String domOrInt)
			{
				double infantFare=0;
				if(domOrInt.equalsIgnoreCase("Domestic"))
				{
					infantFare=1250;
				}else
				{
					infantFare=2350;
				}
				
				return infantFare;
				
			}

}
