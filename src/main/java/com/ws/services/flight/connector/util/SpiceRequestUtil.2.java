package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryRequestBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.xpath.XPath;

public class SpiceRequestUtil {

	String className = "[SpiceRequestUtil]";
	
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
			CallLog.info(2, new StringBuilder(String.valueOf(className)).append(" Journey Size = ").append(journeyList.size()).toString());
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
					CallLog.error(2,new StringBuilder("getItineraryTaxDataNew>>journeySellKey:").append(journeySellKey).toString());
				} else {	
					journeySellKeyList.add(journeySellKey);
					fareSellKeyList.add(fareSellKey);
				}
				count++;
			}
		} catch (Exception e) {
			CallLog.error(2, new StringBuilder("getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:").append(e).toString());
		}
		CallLog.error(2, new StringBuilder("getItineraryTaxDataNew>>journeySellKeyList>>").append(journeySellKeyList).toString());
		CallLog.error(2, new StringBuilder("getItineraryTaxDataNew>>fareSellKeyList>>").append(fareSellKeyList).toString());
				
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
	 * Replaces the five XML special characters with entity references so the value can sit in
	 * element text or attribute values. A null value throws NullPointerException.
	 */
	private static String escapeXml(String value) {
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
