package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryRequestBean;
import java.util.Iterator;
import java.util.List;

public class SpiceRequestUtil {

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
	 * Every value taken from the beans goes through here so that the element text stays
	 * well-formed XML, e.g. "A&B" becomes "A&amp;B". A null value is written as the text "null" by
	 * String.valueOf, not as an empty or nil element.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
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

	
}
