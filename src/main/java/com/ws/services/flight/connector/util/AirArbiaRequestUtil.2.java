package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.util.CallLog;
import java.util.HashMap;
import java.util.List;
import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Builds the SOAP price request XML for Air Arabia flight bookings.
 */
public class AirArbiaRequestUtil {



	public String className = "[AirArbiaRequestUtil]";

	/**
	 * Builds an OTA_AirPriceRQ SOAP envelope by re-emitting the flight segments found in
	 * itineraryEleRT, with WS-Security username/password credentials in the header. The XML is
	 * assembled as a string, so every value taken from input goes through xmlEscape.
	 */
	public String preparePriceRequestXmlByFlightForRoundTrip(FlightSearchRequestBean flightSearchRequestBean,
			Element itineraryEleRT, String echoToken, String transactionIdentifier,HashMap<String,String> airArabiaCredentials,String bundleServiceId, String bundleServiceIdRet, String bundleServiceName) {
		StringBuilder logStr= new StringBuilder(className).append("[preparePriceRequestXmlByFlightForRoundTrip]");
		String adultCode="";
		String childCode="";
		String infantCode="";
		String directionInd="";
		Namespace soapenv = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace otaAir = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

		// DirectionInd is set to "Return" only for an exact "RoundTrip". Any other trip type,
		// including null, sends an empty DirectionInd attribute.
		if("RoundTrip".equals(flightSearchRequestBean.getTripType())) {
			directionInd="Return";
		}


		StringBuilder xml = new StringBuilder("");
		// A passenger code is set only for a non-zero count, and the same checks below decide
		// whether its PassengerTypeQuantity is written. The two sets of checks must be kept in
		// step, or an element with an empty Code is produced.
		if(flightSearchRequestBean.getNoOfAdults() != 0){
			adultCode="ADT";
		}
		if(flightSearchRequestBean.getNoOfChilds() != 0){
			childCode="CHD";
		}
		if(flightSearchRequestBean.getNoOfInfants() != 0){
			infantCode="INF";
		}
		xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		xml.append("<soap:Header>");
		xml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		xml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		// A credentials map without "Username" or "Password" throws a NullPointerException at
		// trim(). The username is written twice, here and again as the RequestorID.
		xml.append(" <wsse:Username>").append(xmlEscape(airArabiaCredentials.get("Username").trim())).append("</wsse:Username>");
		xml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		xml.append(xmlEscape(airArabiaCredentials.get("Password").trim()));
		xml.append("</wsse:Password>");
		xml.append("</wsse:UsernameToken>");
		xml.append("</wsse:Security>");
		xml.append("</soap:Header>");
		xml.append("<soap:Body  xmlns:ns1=\"http://www.opentravel.org/OTA/2003/05\">");
		// EchoToken and TransactionIdentifier are escaped but not trimmed. A null value appears as
		// the text "null" in the attribute.
		xml.append("<ns1:OTA_AirPriceRQ EchoToken=\"").append(xmlEscape(echoToken)).append("\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TimeStamp=\"2010-02-15T10:20:06\" TransactionIdentifier=\"").append(xmlEscape(transactionIdentifier)).append("\"  Version=\"20061.00\">");
		xml.append("<ns1:POS>");
		xml.append("<ns1:Source   TerminalID=\"TestUser/Test Runner\">");
		xml.append("<ns1:RequestorID ID=\"").append(xmlEscape(airArabiaCredentials.get("Username").trim())).append("\" Type=\"4\" />");
		xml.append("<ns1:BookingChannel Type=\"12\"/>");
		xml.append("</ns1:Source>");
		xml.append("</ns1:POS>");
		xml.append("<ns1:AirItinerary  DirectionInd=\"").append(directionInd.trim()).append("\">");
		FlightLegs flightLegs = null;
		String arrivalTime = null;
		String depurtureTime = null;

		// The source itinerary is read in the OTA 2003/05 namespace. Children in any other
		// namespace, or with no namespace, are not matched, and the AirItinerary is then sent
		// empty.
		List<Element> originDestinationOptionsList = itineraryEleRT.getChildren("OriginDestinationOptions", otaAir);


		// The OriginDestinationOptions, OriginDestinationOption and FlightSegment nesting is
		// copied level for level and in source order. Each element is closed right after its own
		// children, so the output keeps the same structure as the input.
		for(int i=0; i<originDestinationOptionsList.size(); i++) {
			xml.append("<ns1:OriginDestinationOptions>");
			Element originDestinationOptions = originDestinationOptionsList.get(i);

			List<Element> originDestinationOption = originDestinationOptions.getChildren("OriginDestinationOption", otaAir);

			for(int j=0;j<originDestinationOption.size();j++) {
				xml.append("<ns1:OriginDestinationOption>");
				Element flightSegmentele1 = originDestinationOption.get(j);
				List flightSegmentList =  flightSegmentele1.getChildren("FlightSegment", otaAir);
				for(int k=0;k<flightSegmentList.size();k++) {

					Element flightSegmentle = (Element) flightSegmentList.get(k);
					String arriDate = flightSegmentle.getAttributeValue("ArrivalDateTime");
					String depDate = flightSegmentle.getAttributeValue("DepartureDateTime");
					String flightNumber = flightSegmentle.getAttributeValue("FlightNumber");
					Element departureAirport = flightSegmentle.getChild("DepartureAirport", otaAir);
					Element arrivalAirport = flightSegmentle.getChild("ArrivalAirport", otaAir);
					// JDOM's getAttributeValue returns null for a missing attribute, so a segment
					// without ArrivalDateTime, DepartureDateTime, FlightNumber or RPH throws a
					// NullPointerException at trim(). The local copies read above are not used
					// here.
					xml.append("<ns1:FlightSegment ArrivalDateTime=\"").append(xmlEscape(flightSegmentle.getAttributeValue("ArrivalDateTime").trim())).append("\"  DepartureDateTime=\"").append(xmlEscape(flightSegmentle.getAttributeValue("DepartureDateTime").trim())).append("\" FlightNumber=\"").append(xmlEscape(flightSegmentle.getAttributeValue("FlightNumber").trim())).append("\"  RPH=\"").append(xmlEscape(flightSegmentle.getAttributeValue("RPH").trim())).append("\" >");
					// Terminal is read and trimmed the same way, so an airport element with no
					// Terminal attribute also throws. A missing DepartureAirport or ArrivalAirport
					// child throws as well.
					xml.append("<ns1:DepartureAirport LocationCode=\"").append(xmlEscape(departureAirport.getAttributeValue("LocationCode").trim())).append("\" Terminal=\"").append(xmlEscape(departureAirport.getAttributeValue("Terminal").trim())).append("\" />");
					xml.append("<ns1:ArrivalAirport LocationCode=\"").append(xmlEscape(arrivalAirport.getAttributeValue("LocationCode").trim())).append("\" Terminal=\"").append(xmlEscape(arrivalAirport.getAttributeValue("Terminal").trim())).append("\" />");
					xml.append("</ns1:FlightSegment>");
				}
				xml.append("</ns1:OriginDestinationOption>");
			}

			xml.append("</ns1:OriginDestinationOptions>");
		}

		xml.append("</ns1:AirItinerary>");
		xml.append("<ns1:TravelerInfoSummary>");
		xml.append("<ns1:AirTravelerAvail>");
		if(flightSearchRequestBean.getNoOfAdults() != 0){
			xml.append("<ns1:PassengerTypeQuantity Code=\"").append(adultCode).append("\" Quantity=\"").append(flightSearchRequestBean.getNoOfAdults()).append("\"  />");
		}
		if(flightSearchRequestBean.getNoOfChilds() != 0){
			xml.append("<ns1:PassengerTypeQuantity Code=\"").append(childCode).append("\" Quantity=\"").append(flightSearchRequestBean.getNoOfChilds()).append("\"  />");
		}
		if(flightSearchRequestBean.getNoOfInfants() != 0){
			xml.append("<ns1:PassengerTypeQuantity Code=\"").append(infantCode).append("\" Quantity=\"").append(flightSearchRequestBean.getNoOfInfants()).append("\"  />");
		}

		xml.append("</ns1:AirTravelerAvail>");
		xml.append("</ns1:TravelerInfoSummary>");
		// Bundled services are sent only when both the outbound id and the name are non-empty. The
		// name gates the block but is never written into the request.
		if(bundleServiceId !=null  && !bundleServiceId.isEmpty() && bundleServiceName !=null && !bundleServiceName.isEmpty()) {
			xml.append("<ns1:BundledServiceSelectionOptions>");
			xml.append("<ns1:OutBoundBunldedServiceId>").append(xmlEscape(bundleServiceId)).append("</ns1:OutBoundBunldedServiceId>");
			// This check ignores case, while the DirectionInd check above needs an exact
			// "RoundTrip". So a trip type of "roundtrip" gets an inbound bundle id with an empty
			// DirectionInd. A null bundleServiceIdRet is written as the text "null".
			if( flightSearchRequestBean.getTripType() != null && (flightSearchRequestBean.getTripType()).equalsIgnoreCase("RoundTrip")) {
				xml.append("<ns1:InBoundBunldedServiceId>").append(xmlEscape(bundleServiceIdRet)).append("</ns1:InBoundBunldedServiceId>");
			}
			xml.append("</ns1:BundledServiceSelectionOptions>");
		}
		xml.append("</ns1:OTA_AirPriceRQ>");
		xml.append("</soap:Body>");
		xml.append("</soap:Envelope>");
		return xml.toString();
	}

	/**
	 * Builds the price request from flattened FlightLegs rather than a source itinerary. Every leg
	 * becomes its own OriginDestinationOption holding exactly one FlightSegment, all under a
	 * single OriginDestinationOptions. No bundled-service block is added.
	 */
	public String preparePriceRequestXmlByFlightForRound(FlightSearchRequestBean flightSearchRequestBean, List flightLegList, String echoToken, String transactionIdentifier,HashMap<String,String> airArabiaCredentials) {
		StringBuilder logStr= new StringBuilder(className).append("[prepareFareQuoteRequestXml]");
		CallLog.info(9, logStr+"====>flightLegList originDestinationOption====>");
		CallLog.info(9,logStr + "in flight search request bean prepareFareQuoteRequestXml no. of Adult==>" + flightSearchRequestBean.getNoOfAdults());
		CallLog.info(9,logStr + "in flight search request bean prepareFareQuoteRequestXml no. of Child==>" + flightSearchRequestBean.getNoOfChilds());
		CallLog.info(9,logStr + "in flight search request bean prepareFareQuoteRequestXml no. of Infant==>" + flightSearchRequestBean.getNoOfInfants());
		String adultCode="";
		String childCode="";
		String infantCode="";

		String directionInd="";

		// Only an exact "RoundTrip" or "OneWay" sets DirectionInd; any other value leaves it
		// empty.
		if("RoundTrip".equals(flightSearchRequestBean.getTripType())) {
			directionInd="Return";
		}
		if("OneWay".equals(flightSearchRequestBean.getTripType())) {
			directionInd="OneWay";
		}
		StringBuilder xml = new StringBuilder("");
		if(flightSearchRequestBean.getNoOfAdults() != 0){
			adultCode="ADT";
		}
		if(flightSearchRequestBean.getNoOfChilds() != 0){
			childCode="CHD";
		}
		if(flightSearchRequestBean.getNoOfInfants() != 0){
			infantCode="INF";
		}
		xml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		xml.append("<soap:Header>");
		xml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		xml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		xml.append(" <wsse:Username>").append(xmlEscape(airArabiaCredentials.get("Username").trim())).append("</wsse:Username>");
		xml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		xml.append(xmlEscape(airArabiaCredentials.get("Password").trim()));
		xml.append("</wsse:Password>");
		xml.append("</wsse:UsernameToken>");
		xml.append("</wsse:Security>");
		xml.append("</soap:Header>");
		xml.append("<soap:Body  xmlns:ns1=\"http://www.opentravel.org/OTA/2003/05\">");
		xml.append("<ns1:OTA_AirPriceRQ EchoToken=\"").append(xmlEscape(echoToken)).append("\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TimeStamp=\"2010-02-15T10:20:06\" TransactionIdentifier=\"").append(xmlEscape(transactionIdentifier)).append("\"  Version=\"20061.00\">");
		xml.append("<ns1:POS>");
		xml.append("<ns1:Source   TerminalID=\"TestUser/Test Runner\">");
		xml.append("<ns1:RequestorID ID=\"").append(xmlEscape(airArabiaCredentials.get("Username").trim())).append("\" Type=\"4\" />");
		xml.append("<ns1:BookingChannel Type=\"12\"/>");
		xml.append("</ns1:Source>");
		xml.append("</ns1:POS>");
		xml.append("<ns1:AirItinerary  DirectionInd=\"").append(directionInd.trim()).append("\">");
		xml.append("<ns1:OriginDestinationOptions>");
		FlightLegs flightLegs = null;
		String arrivalTime = null;
		String depurtureTime = null;
		// An empty flightLegList still sends an empty OriginDestinationOptions element. A null
		// list throws here.
		CallLog.info(9,logStr + "in request flightLegList=====>" + flightLegList.size());
		for (int i = 0; i < flightLegList.size(); i++) {

			flightLegs = (FlightLegs) flightLegList.get(i);

			CallLog.info(9,logStr + "====>flightLegList flightLegs==getDepTerminal==>" + flightLegs.getDepTerminal());
			CallLog.info(9,logStr + "====>flightLegList flightLegs==getArrTerminal==>" + flightLegs.getArrTerminal());
			CallLog.info(9,logStr + "====>flightLegList flightLegs==getFlightNumber==>" + flightLegs.getFlightNumber());
			xml.append("<ns1:OriginDestinationOption>");
			// Date and time are joined with "T" to form an ISO-style timestamp, for example
			// "2024-05-01" and "10:30:00" give "2024-05-01T10:30:00". If either part is null, the
			// text "null" is joined in.
			arrivalTime = flightLegs.getArrDate() + "T" + flightLegs.getArrTime();
			depurtureTime = flightLegs.getDepDate() + "T"  + flightLegs.getDepTime();
			// Flight number and RPH are escaped without trimming, unlike the date fields.
			xml.append("<ns1:FlightSegment ArrivalDateTime=\"").append(xmlEscape(arrivalTime.trim())).append("\"  DepartureDateTime=\"").append(xmlEscape(depurtureTime.trim())).append("\" FlightNumber=\"").append(xmlEscape(flightLegs.getFlightNumber())).append("\"  RPH=\"").append(xmlEscape(flightLegs.getRph())).append("\" >");
			// Origin and destination are trimmed, so a null value throws. The terminal values are
			// passed through without trimming.
			xml.append("<ns1:DepartureAirport LocationCode=\"").append(xmlEscape(flightLegs.getOrigin().trim())).append("\" Terminal=\"").append(xmlEscape(flightLegs.getArrTerminal())).append("\" />");
			xml.append("<ns1:ArrivalAirport LocationCode=\"").append(xmlEscape(flightLegs.getDestination().trim())).append("\" Terminal=\"").append(xmlEscape(flightLegs.getDepTerminal())).append("\" />");
			xml.append("</ns1:FlightSegment>");
			xml.append("</ns1:OriginDestinationOption>");
		}
		xml.append("</ns1:OriginDestinationOptions>");
		xml.append("</ns1:AirItinerary>");
		xml.append("<ns1:TravelerInfoSummary>");
		xml.append("<ns1:AirTravelerAvail>");
		// Quantities are appended as the bean's numeric counts. Only non-zero counts produce an
		// element, so with all counts at zero AirTravelerAvail is sent empty.
		if(flightSearchRequestBean.getNoOfAdults() != 0){
			xml.append("<ns1:PassengerTypeQuantity Code=\"").append(adultCode).append("\" Quantity=\"").append(flightSearchRequestBean.getNoOfAdults()).append("\"  />");
		}
		if(flightSearchRequestBean.getNoOfChilds() != 0){
			xml.append("<ns1:PassengerTypeQuantity Code=\"").append(childCode).append("\" Quantity=\"").append(flightSearchRequestBean.getNoOfChilds()).append("\"  />");
		}
		if(flightSearchRequestBean.getNoOfInfants() != 0){
			xml.append("<ns1:PassengerTypeQuantity Code=\"").append(infantCode).append("\" Quantity=\"").append(flightSearchRequestBean.getNoOfInfants()).append("\"  />");
		}
		xml.append("</ns1:AirTravelerAvail>");
		xml.append("</ns1:TravelerInfoSummary>");
		xml.append("</ns1:OTA_AirPriceRQ>");
		xml.append("</soap:Body>");
		xml.append("</soap:Envelope>");
		return xml.toString();
	}

	/**
	 * Escapes the five XML special characters so values can sit inside element text or
	 * double-quoted attributes. A null input returns null. StringBuilder.append then writes the
	 * text "null" into the request instead of failing.
	 */
	private static String xmlEscape(String value) {
		if (value == null) {
			return null;
		}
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
