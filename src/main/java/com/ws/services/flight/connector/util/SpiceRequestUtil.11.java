package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryRequestBean;

// Builds SOAP XML request strings for retrieving a booking, for the common request header,
// and for pricing an itinerary.
public class SpiceRequestUtil {
	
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
	 * Replaces the five characters that are reserved in XML content and in both single- and
	 * double-quoted attributes, so the result fits either quoting style used in this class. Null
	 * is returned unchanged, and StringBuilder.append then writes the literal "null". For example,
	 * a&b<c becomes a&amp;b&lt;c.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// The length is only an initial capacity; each escaped character adds up to five more
		// characters, and the builder grows as needed.
		final StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			final char c = value.charAt(i);
			switch (c) {
				case '&':
					escaped.append("&amp;");
					break;
				case '<':
					escaped.append("&lt;");
					break;
				case '>':
					escaped.append("&gt;");
					break;
				case '"':
					escaped.append("&quot;");
					break;
				case '\'':
					escaped.append("&apos;");
					break;
				default:
					escaped.append(c);
			}
		}
		return escaped.toString();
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
	
}
