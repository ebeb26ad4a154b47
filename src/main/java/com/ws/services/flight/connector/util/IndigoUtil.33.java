package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;

public class IndigoUtil {

	public String getItineraryTaxDataNewRound(Map<String, String> credentials, String signatureString, FlightSearchRequestBean flightSearchRequestBean,
			Document indigoSearchRespDocument, int trip) {
		List journeySellKeyList = new ArrayList();
		List fareSellKeyList = new ArrayList();
		try {
			int count = 1;
			JXPathContext rootCtx = JXPathContext.newContext(indigoSearchRespDocument);
			Iterator journeySellKeyIterator = rootCtx
					.iteratePointers("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket[" + trip + "]/JourneyDateMarket/Journeys/Journey/JourneySellKey");
			Iterator fareSellKeyIterator = rootCtx.iteratePointers(
					"Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket[" + trip + "]/JourneyDateMarket/Journeys/Journey/Segments/Segment/Fares/Fare[1]/FareSellKey");

			while (journeySellKeyIterator.hasNext()) {
				Pointer journeySellKeyP = (Pointer) journeySellKeyIterator.next();
				Pointer fareSellKeyP = (Pointer) fareSellKeyIterator.next();
				String journeySellKey = journeySellKeyP.getValue().toString();
				String fareSellKey = fareSellKeyP.getValue().toString();
				// journey sell keys containing '^' are logged and skipped
				if (journeySellKey.contains("^")) {
					CallLog.error(10, "getItineraryTaxDataNew>>journeySellKey:" + journeySellKey);
				} else {
					journeySellKeyList.add(journeySellKey);
					fareSellKeyList.add(fareSellKey);
				}
				count++;
			}
		} catch (Exception e) {
			CallLog.error(10, "getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:" + e);
		}
		CallLog.error(10, "getItineraryTaxDataNew>>journeySellKeyList>>" + journeySellKeyList.size() + " =====>" + journeySellKeyList);
		CallLog.error(10, "getItineraryTaxDataNew>>fareSellKeyList>>" + fareSellKeyList.size() + " =======>" + fareSellKeyList);

		StringBuilder priceIternaryXMLReq = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signatureString).append("</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' ");
		priceIternaryXMLReq.append("xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey" +
				"" +
				"" +
				"" +
				"</a:PriceItineraryBy>");

		String promocode = flightSearchRequestBean.getPromocode();
		if (promocode != null && !promocode.equals("")) {
			priceIternaryXMLReq.append("<a:TypeOfSale>");

			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>" + promocode.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		} else {
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		priceIternaryXMLReq.append("<a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		priceIternaryXMLReq.append("<a:JourneySellKeys>");
		for (int i = 0; i < fareSellKeyList.size(); i++) {
			priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>" + escapeXml(journeySellKeyList.get(i)) + "</a:JourneySellKey>");
			priceIternaryXMLReq.append("<a:FareSellKey>" + escapeXml(fareSellKeyList.get(i)) + "</a:FareSellKey>");
			priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			priceIternaryXMLReq.append("</a:SellKeyList>");
		}
		priceIternaryXMLReq.append("</a:JourneySellKeys>");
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
		priceIternaryXMLReq.append("<a:CurrencyCode>" + escapeXml(flightSearchRequestBean.getPreferedCurrency()) + "</a:CurrencyCode>");
		priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("<b:State>New</b:State>");
		priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
		priceIternaryXMLReq.append("<b:OrganizationCode>").append(credentials.get("indigoAgentName")).append("</b:OrganizationCode>");
		priceIternaryXMLReq.append("<b:DomainCode>").append(credentials.get("indigoDomainCode")).append("</b:DomainCode>");
		priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		priceIternaryXMLReq.append("</a:SourcePOS>");
		int totalPax = flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds();
		priceIternaryXMLReq.append("<a:PaxCount>").append((totalPax)).append("</a:PaxCount>");
		promocode = flightSearchRequestBean.getPromocode();
		if (promocode != null && !promocode.equals("")) {
			priceIternaryXMLReq.append("<a:TypeOfSale>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>" + promocode.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		} else {
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("</a:SourceBookingPOS>");
		priceIternaryXMLReq.append("<a:PreventOverLap>" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"false" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"</a:PreventOverLap>");
		priceIternaryXMLReq.append("</a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
		priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
		priceIternaryXMLReq.append("</ItineraryPriceRequest>");
		priceIternaryXMLReq.append("</PriceItineraryRequest>");
		priceIternaryXMLReq.append("</s:Body></s:Envelope>");
		return priceIternaryXMLReq.toString();

	}

	public String getItineraryTaxDataBySellKey(Map<String, String> credentials, String signatureString, FlightSearchRequestBean flightSearchRequestBean,
			List flightLegT, boolean isConnecting, String journeySellKey, String fareSellKey) {

		StringBuilder priceIternaryXMLReq = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signatureString).append("</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' ");
		priceIternaryXMLReq.append("xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"</a:PriceItineraryBy>");
		String promocode = flightSearchRequestBean.getPromocode();
		if (promocode != null && !promocode.equals("")) {
			priceIternaryXMLReq.append("<a:TypeOfSale>");

			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>" + promocode.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		} else {
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}

		priceIternaryXMLReq.append("</a:TypeOfSale>");

		// infants are requested as an INFT SSR on the first leg
		if (flightSearchRequestBean.getNoOfInfants() > 0) {
			priceIternaryXMLReq.append("<a:SSRRequest>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
			priceIternaryXMLReq
					.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
			priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(((FlightLegs) flightLegT.get(0)).getFlightNumber())).append("</b:FlightNumber>");

			priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			priceIternaryXMLReq.append("</a:FlightDesignator>");
			priceIternaryXMLReq.append("<a:STD>").append(escapeXml(((FlightLegs) flightLegT.get(0)).getDepDate() + "T" + (((FlightLegs) flightLegT.get(0)).getDepTime()))).append("</a:STD>");

			priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(((FlightLegs) flightLegT.get(0)).getOrigin())).append("</a:DepartureStation>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(((FlightLegs) flightLegT.get(0)).getDestination())).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:PaxSSRs>");
			priceIternaryXMLReq.append("<a:PaxSSR>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(((FlightLegs) flightLegT.get(0)).getDestination())).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(((FlightLegs) flightLegT.get(0)).getOrigin())).append("</a:DepartureStation>");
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
		priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>" + escapeXml(journeySellKey) + "</a:JourneySellKey>");
		priceIternaryXMLReq.append("<a:FareSellKey>" + escapeXml(fareSellKey) + "</a:FareSellKey>");
		priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		priceIternaryXMLReq.append("</a:SellKeyList>");
		priceIternaryXMLReq.append("</a:JourneySellKeys>");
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
		priceIternaryXMLReq.append("<a:CurrencyCode>" + credentials.get("supplierCurrency") + "</a:CurrencyCode>");
		priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("<b:State>New</b:State>");
		priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
		priceIternaryXMLReq.append("<b:OrganizationCode>").append(credentials.get("indigoAgentName")).append("</b:OrganizationCode>");
		priceIternaryXMLReq.append("<b:DomainCode>").append(credentials.get("indigoDomainCode")).append("</b:DomainCode>");
		priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		priceIternaryXMLReq.append("</a:SourcePOS>");
		int totalPax = flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds();
		priceIternaryXMLReq.append("<a:PaxCount>").append((totalPax)).append("</a:PaxCount>");
		promocode = flightSearchRequestBean.getPromocode();
		if (promocode != null && !promocode.equals("")) {
			priceIternaryXMLReq.append("<a:TypeOfSale>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>" + promocode.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		} else {
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}
		priceIternaryXMLReq.append("</a:TypeOfSale>");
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
		return priceIternaryXMLReq.toString();

	}

	private static String escapeXml(Object value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
