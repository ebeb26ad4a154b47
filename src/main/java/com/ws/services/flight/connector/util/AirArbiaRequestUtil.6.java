package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.util.CallLog;
import java.util.HashMap;
import java.util.List;

public class AirArbiaRequestUtil {

    public String className = "[AirArbiaRequestUtil]";

    /**
     * Prepares the SOAP price request for the flight
     * */
	public String preparePriceRequestXmlByFlight(FlightSearchRequestBean flightSearchRequestBean,List flightLegsList,String echoToken,String transactionIdentifier,List outboundFlightClass,HashMap<String,String> airArbiaCurrencyFareUpsellingProperties,String bundleServiceId,String bundleServiceName){
		// Builds the whole SOAP envelope as a single string. The WS-Security header carries the
		// username and the plain-text password, and the body carries the OTA_AirPriceRQ.
		StringBuilder requestXML = new StringBuilder();
		FlightLegs flightLegs = null;
		String strClassName = className + "[prepareFareQuoteRequestXml]";
		CallLog.info(9,strClassName+"====>flightLegList originDestinationOption====>");
		CallLog.info(9,strClassName+"in flight search request bean prepareFareQuoteRequestXml no. of Adult==>"+flightSearchRequestBean.getNoOfAdults());
		CallLog.info(9,strClassName+"in flight search request bean prepareFareQuoteRequestXml no. of Child==>"+flightSearchRequestBean.getNoOfChilds());
		CallLog.info(9,strClassName+"in flight search request bean prepareFareQuoteRequestXml no. of Infant==>"+flightSearchRequestBean.getNoOfInfants());


		String codeAdult ="";
		String codeChild ="";
		String codeInfant ="";
		// This value stays empty when the trip type is neither "RoundTrip" nor "OneWay" (exact,
		// case-sensitive match), which gives DirectionInd="".
		String directionIND ="";

		if("RoundTrip".equals(flightSearchRequestBean.getTripType())){
			directionIND = "Return";
		}
		if("OneWay".equals(flightSearchRequestBean.getTripType())){
			directionIND = "OneWay";
		}
		// A passenger code is set only for a nonzero count. The same checks guard the
		// PassengerTypeQuantity elements below, so a zero count writes no element at all.
		if(flightSearchRequestBean.getNoOfAdults()!=0){
			codeAdult = "ADT";
		}
		if(flightSearchRequestBean.getNoOfChilds()!=0){
			codeChild = "CHD";
		}
		if(flightSearchRequestBean.getNoOfInfants()!=0){
			codeInfant = "INF";
		}

		requestXML.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		requestXML.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"");
		requestXML.append(" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"");
		requestXML.append(" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		requestXML
				.append("<soap:Header>");
		requestXML
		.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		requestXML
		.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		requestXML
		.append(" <wsse:Username>" +airArbiaCurrencyFareUpsellingProperties.get("Username").trim() +"</wsse:Username>");
		requestXML
		.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		requestXML
		.append(airArbiaCurrencyFareUpsellingProperties.get("Password").trim());
		requestXML
		.append("</wsse:Password>");
		requestXML
		.append("</wsse:UsernameToken>");
		requestXML
		.append("</wsse:Security>");
		requestXML
		.append("</soap:Header>");
		requestXML
		.append("<soap:Body  xmlns:ns1=\"http://www.opentravel.org/OTA/2003/05\">");

		requestXML
		.append("<ns1:OTA_AirPriceRQ EchoToken=\""+escapeXml(echoToken)+"\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TimeStamp=\"2010-02-15T10:20:06\" TransactionIdentifier=\""+escapeXml(transactionIdentifier)+"\"  Version=\"20061.00\">");

		requestXML
		.append("<ns1:POS>");
		requestXML
		.append("<ns1:Source   TerminalID=\"TestUser/Test Runner\">");
		requestXML
		.append("<ns1:RequestorID ID=\""+airArbiaCurrencyFareUpsellingProperties.get("Username").trim()+"\" Type=\"4\" />");
		requestXML
		.append("<ns1:BookingChannel Type=\"12\"/>");
		requestXML
		.append("</ns1:Source>");
		requestXML
		.append("</ns1:POS>");

		requestXML
		.append("<ns1:AirItinerary  DirectionInd=\""+directionIND.trim()+"\">");
		requestXML
		.append("<ns1:OriginDestinationOptions>");

		String flightArrival=null;
		String flightDepart=null;
		CallLog.info(9,strClassName+"in request flightLegList=====>"+flightLegsList.size());
		// Writes one OriginDestinationOption per leg, in list order. Every element must be a
		// FlightLegs, or the cast throws ClassCastException. An empty list still writes an empty
		// OriginDestinationOptions element.
		for(int i=0;i<flightLegsList.size();i++){
			flightLegs = (FlightLegs) flightLegsList.get(i);
			CallLog.info(9,strClassName+"====>flightLegList flightLegs==getDepTerminal==>"+flightLegs.getDepTerminal());
			CallLog.info(9,strClassName+"====>flightLegList flightLegs==getArrTerminal==>"+flightLegs.getArrTerminal());
			CallLog.info(9,strClassName+"====>flightLegList flightLegs==getFlightNumber==>"+flightLegs.getFlightNumber());

			requestXML
			.append("<ns1:OriginDestinationOption>");

			flightArrival = flightLegs.getArrDate()+"T"+flightLegs.getArrTime();
			flightDepart =flightLegs.getDepDate()+"T"+flightLegs.getDepTime();

			// The flight number is sent with the fixed prefix "G9", so a leg number of 123 is sent
			// as G9123. Each date-time is joined as date + "T" + time, and a null part is
			// concatenated as the text "null".
			requestXML
			.append("<ns1:FlightSegment ArrivalDateTime=\""+escapeXml(flightArrival.trim())+"\"  DepartureDateTime=\""+escapeXml(flightDepart.trim())+"\" FlightNumber=\""+"G9"+escapeXml(flightLegs.getFlightNumber())+"\"  RPH=\""+escapeXml(flightLegs.getRph())+"\" >");
			// getOrigin() and getDestination() are trimmed before escaping, so a null value throws
			// NullPointerException here.
			requestXML
			.append("<ns1:DepartureAirport LocationCode=\""+escapeXml(flightLegs.getOrigin().trim())+"\" Terminal=\""+escapeXml(flightLegs.getArrTerminal())+"\" />");
			requestXML
			.append("<ns1:ArrivalAirport LocationCode=\""+escapeXml(flightLegs.getDestination().trim())+"\" Terminal=\""+escapeXml(flightLegs.getDepTerminal())+"\" />");
			requestXML
			.append("</ns1:FlightSegment>");
			requestXML
			.append("</ns1:OriginDestinationOption>");
		}
		requestXML
		.append("</ns1:OriginDestinationOptions>");
		requestXML
		.append("</ns1:AirItinerary>");
		requestXML
		.append("<ns1:TravelerInfoSummary>");
		requestXML
		.append("<ns1:AirTravelerAvail>");
		if(flightSearchRequestBean.getNoOfAdults()!=0){
			requestXML
			.append("<ns1:PassengerTypeQuantity Code=\""+codeAdult+"\" Quantity=\""+flightSearchRequestBean.getNoOfAdults()+"\"  />");
		}
		if(flightSearchRequestBean.getNoOfChilds()!=0){
			requestXML
			.append("<ns1:PassengerTypeQuantity Code=\""+codeChild+"\" Quantity=\""+flightSearchRequestBean.getNoOfChilds()+"\"  />");
		}
		if(flightSearchRequestBean.getNoOfInfants()!=0){
			requestXML
			.append("<ns1:PassengerTypeQuantity Code=\""+codeInfant+"\" Quantity=\""+flightSearchRequestBean.getNoOfInfants()+"\"  />");
		}
		requestXML
		.append("</ns1:AirTravelerAvail>");
		requestXML
		.append("</ns1:TravelerInfoSummary>");
		// Both the id and the name must be non-null and non-empty, but only the id is written. For
		// a round trip the same id is also sent as the inbound service.
		if(bundleServiceId != null && !bundleServiceId.isEmpty() && bundleServiceName != null && !bundleServiceName.isEmpty()){
			requestXML
			.append("<ns1:BundledServiceSelectionOptions>");
			requestXML
			.append("<ns1:OutBoundBunldedServiceId>"+escapeXml(bundleServiceId)+"</ns1:OutBoundBunldedServiceId>");
			// Unlike the direction check above, this trip-type match ignores case.
			if(flightSearchRequestBean.getTripType()!=null && flightSearchRequestBean.getTripType().equalsIgnoreCase("RoundTrip"))
				requestXML
				.append("<ns1:InBoundBunldedServiceId>"+escapeXml(bundleServiceId)+"</ns1:InBoundBunldedServiceId>");
			requestXML
			.append("</ns1:BundledServiceSelectionOptions>");
		}
		requestXML
		.append("</ns1:OTA_AirPriceRQ>");

		requestXML
		.append("</soap:Body>");
		requestXML
		.append("</soap:Envelope>");

		return requestXML.toString();

	}

	/**
	 * Turns any value into text that is fit for a double-quoted XML attribute or for element
	 * content. String.valueOf turns null into the text "null", so a missing value is sent as that
	 * word rather than failing. For example, A&B<1 becomes A&amp;B&lt;1.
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
