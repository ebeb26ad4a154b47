package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.util.CallLog;
import java.util.Map;

public class IndigoUtil {

	// Builds the SOAP sell request (contract version 340) for the onward and, on round trips, the return journey.
	public String getSellRequestData(final Map<String, String> credentials,
			String signature, final FlightBookingRequestBean requestBean) {
		final StringBuilder XMLSellReq = new StringBuilder("");
		final String log = "[IndigoUtil]getSellRequestData>>";
		CallLog.info(10, log);

		XMLSellReq
				.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLSellReq.append("<s:Header>");
		XMLSellReq
				.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		XMLSellReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLSellReq.append(signature);
		XMLSellReq.append("</h:Signature>");
		XMLSellReq.append("</s:Header>");
		XMLSellReq.append("<s:Body>");
		XMLSellReq
				.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLSellReq
				.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLSellReq.append("<a:SellBy>JourneyBySellKey</a:SellBy>");
		XMLSellReq.append("<a:SellJourneyByKeyRequest>");
		XMLSellReq.append("<a:SellJourneyByKeyRequestData>");
		XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		XMLSellReq.append("<a:JourneySellKeys>");

		XMLSellReq.append("<a:SellKeyList>");
		XMLSellReq.append("<a:JourneySellKey>");
		XMLSellReq.append(escapeXml(requestBean.getOnwardFlightOption()
				.getJourneySellKey()));
		XMLSellReq.append("</a:JourneySellKey>");
		XMLSellReq.append("<a:FareSellKey>");
		XMLSellReq.append(escapeXml(requestBean.getOnwardFlightOption().getFlightFare()
				.getFareSellKey()));
		XMLSellReq.append("</a:FareSellKey>");
		XMLSellReq
				.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		XMLSellReq.append("</a:SellKeyList>");

		if (requestBean.getTripType().equalsIgnoreCase(
				ParamMappingUtil.TripType.RoundTrip.toString())) {

			XMLSellReq.append("<a:SellKeyList>");
			XMLSellReq.append("<a:JourneySellKey>");
			XMLSellReq.append(escapeXml(requestBean.getReturnFlightOption()
					.getJourneySellKey()));
			XMLSellReq.append("</a:JourneySellKey>");
			XMLSellReq.append("<a:FareSellKey>");
			XMLSellReq.append(escapeXml(requestBean.getReturnFlightOption()
					.getFlightFare().getFareSellKey()));
			XMLSellReq.append("</a:FareSellKey>");
			XMLSellReq
					.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			XMLSellReq.append("</a:SellKeyList>");
		}

		XMLSellReq.append("</a:JourneySellKeys>");
		XMLSellReq.append("<a:PaxPriceType>");

		for (int i = 0; i < requestBean.getNoOfAdults(); i++) {
			XMLSellReq.append("<a:PaxPriceType>");
			XMLSellReq.append("<a:PaxType>ADT</a:PaxType>");
			XMLSellReq
					.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");

			XMLSellReq.append("</a:PaxPriceType>");
		}
		for (int i = 0; i < requestBean.getNoOfChilds(); i++) {
			XMLSellReq.append("<a:PaxPriceType>");
			XMLSellReq.append("<a:PaxType>CHD</a:PaxType>");
			XMLSellReq
					.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			XMLSellReq.append("</a:PaxPriceType>");
		}

		XMLSellReq.append("</a:PaxPriceType>");
		XMLSellReq.append("<a:CurrencyCode>" + credentials.get("supplierCurrency")
				+ "</a:CurrencyCode>");
		XMLSellReq
				.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLSellReq.append("<b:State>New</b:State>");
		XMLSellReq.append("<b:AgentCode>AG</b:AgentCode>");
		XMLSellReq.append("<b:OrganizationCode>").append(credentials.get("indigoAgentName"))
				.append("</b:OrganizationCode>");
		XMLSellReq.append("<b:DomainCode>").append(credentials.get("indigoDomainCode"))
				.append("</b:DomainCode>");
		XMLSellReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		XMLSellReq.append("</a:SourcePOS>");
		XMLSellReq.append(
				"<a:PaxCount>").append(requestBean.getNoOfAdults() + requestBean.getNoOfChilds()).append("</a:PaxCount>");
		XMLSellReq.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
		XMLSellReq
				.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		XMLSellReq
				.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		XMLSellReq
				.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'></a:SourceBookingPOS>");
		XMLSellReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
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

	// Same sell request for contract version 420, with the extra header and request fields it expects.
	public String getSellRequestData_V4(final Map<String, String> credentials,
			final String signature, final FlightBookingRequestBean requestBean) {
		final StringBuilder XMLSellReq = new StringBuilder("");
		final String log = "[IndigoUtil]getSellRequestData_V4>>";
		CallLog.info(10, log);

		XMLSellReq
				.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLSellReq.append("<s:Header>");
		XMLSellReq
				.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
		XMLSellReq
				.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		XMLSellReq
				.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
		XMLSellReq
				.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLSellReq.append(signature);
		XMLSellReq.append("</h:Signature>");
		XMLSellReq.append("</s:Header>");
		XMLSellReq.append("<s:Body>");
		XMLSellReq
				.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLSellReq
				.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLSellReq.append("<a:SellBy>JourneyBySellKey</a:SellBy>");
		XMLSellReq.append("<a:SellJourneyByKeyRequest>");
		XMLSellReq.append("<a:SellJourneyByKeyRequestData>");
		XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		XMLSellReq.append("<a:JourneySellKeys>");

		XMLSellReq.append("<a:SellKeyList>");
		XMLSellReq.append("<a:JourneySellKey>");
		XMLSellReq.append(escapeXml(requestBean.getOnwardFlightOption()
				.getJourneySellKey()));
		XMLSellReq.append("</a:JourneySellKey>");
		XMLSellReq.append("<a:FareSellKey>");
		XMLSellReq.append(escapeXml(requestBean.getOnwardFlightOption().getFlightFare()
				.getFareSellKey()));
		XMLSellReq.append("</a:FareSellKey>");
		XMLSellReq
				.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		XMLSellReq.append("</a:SellKeyList>");

		if (requestBean.getTripType().equalsIgnoreCase(
				ParamMappingUtil.TripType.RoundTrip.toString())) {

			XMLSellReq.append("<a:SellKeyList>");
			XMLSellReq.append("<a:JourneySellKey>");
			XMLSellReq.append(escapeXml(requestBean.getReturnFlightOption()
					.getJourneySellKey()));
			XMLSellReq.append("</a:JourneySellKey>");
			XMLSellReq.append("<a:FareSellKey>");
			XMLSellReq.append(escapeXml(requestBean.getReturnFlightOption()
					.getFlightFare().getFareSellKey()));
			XMLSellReq.append("</a:FareSellKey>");
			XMLSellReq
					.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			XMLSellReq.append("</a:SellKeyList>");
		}

		XMLSellReq.append("</a:JourneySellKeys>");
		XMLSellReq.append("<a:PaxPriceType>");

		for (int i = 0; i < requestBean.getNoOfAdults(); i++) {
			XMLSellReq.append("<a:PaxPriceType>");
			XMLSellReq.append("<a:PaxType>ADT</a:PaxType>");
			XMLSellReq
					.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			XMLSellReq.append("<a:PaxCount>0</a:PaxCount>");

			XMLSellReq.append("</a:PaxPriceType>");
		}
		for (int i = 0; i < requestBean.getNoOfChilds(); i++) {
			XMLSellReq.append("<a:PaxPriceType>");
			XMLSellReq.append("<a:PaxType>CHD</a:PaxType>");
			XMLSellReq
					.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			XMLSellReq.append("<a:PaxCount>0</a:PaxCount>");
			XMLSellReq.append("</a:PaxPriceType>");
		}

		XMLSellReq.append("</a:PaxPriceType>");
		XMLSellReq.append("<a:CurrencyCode>" + credentials.get("supplierCurrency")
				+ "</a:CurrencyCode>");
		XMLSellReq
				.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLSellReq.append("<b:State>New</b:State>");
		XMLSellReq.append("<b:AgentCode>AG</b:AgentCode>");
		XMLSellReq.append("<b:OrganizationCode>").append(credentials.get("indigoAgentName"))
				.append("</b:OrganizationCode>");
		XMLSellReq.append("<b:DomainCode>").append(credentials.get("indigoDomainCode"))
				.append("</b:DomainCode>");
		XMLSellReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		XMLSellReq.append("</a:SourcePOS>");
		XMLSellReq.append(
				"<a:PaxCount>").append(requestBean.getNoOfAdults() + requestBean.getNoOfChilds()).append("</a:PaxCount>");
		XMLSellReq.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
		XMLSellReq
				.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		XMLSellReq
				.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		XMLSellReq
				.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'></a:SourceBookingPOS>");
		XMLSellReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
		XMLSellReq
				.append("<a:ReplaceAllPassengersOnUpdate>false</a:ReplaceAllPassengersOnUpdate>");
		XMLSellReq
				.append("<a:ServiceBundleList i:nil=\"true\" xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></a:ServiceBundleList>");
		XMLSellReq.append("<a:ApplyServiceBundle>No</a:ApplyServiceBundle>");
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

	private static String escapeXml(final String value) {
		if (value == null) {
			return null;
		}
		final StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			final char c = value.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
