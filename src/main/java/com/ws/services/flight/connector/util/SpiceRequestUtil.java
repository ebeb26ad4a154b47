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

}
