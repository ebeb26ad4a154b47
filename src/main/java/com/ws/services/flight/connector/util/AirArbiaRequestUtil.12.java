package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.util.CallLog;
import java.util.HashMap;
import java.util.List;

/*
 * Builds the SOAP/XML request strings for the Air Arabia connector, among them
 * PNR retrieval, meal details and seat map availability.
 */
public class AirArbiaRequestUtil {
	/**
	 * Prefix for log tags. Each method appends its own bracketed name to it.
	 */
	public String className = "[AirArbiaRequestUtil]";

	/**
	 * Entity-escapes the five XML special characters so a value can sit inside an attribute or
	 * element text. String.valueOf turns null into the four letters "null" rather than failing.
	 * For example, A&B<1 becomes A&amp;B&lt;1.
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
	/**
	 * Builds an OTA_ReadRQ that fetches a booking by the supplier PNR from the import bean. The
	 * credentials map must hold "Username" and "Password" keys; a missing key yields null, which
	 * is written into the XML as the text "null".
	 */
	public String pnrRetrieveRequestXml(HashMap<String, String> airArabiaCredentials, ImportPNRServiceRequestBean requestBean){
		String logStr = className+"[pnrRetrieveRequestXml]";
		StringBuilder requestXml=new StringBuilder("");
		String userName = airArabiaCredentials.get("Username");
		String password = airArabiaCredentials.get("Password");
		String echoToken = "";
		String transactionIdentifier = "";
		
		// The envelope carries a WS-Security UsernameToken with the password as PasswordText,
		// which means the password travels in clear text inside the XML.
		requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		requestXml.append("<soap:Header>");
		requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		requestXml.append(" <wsse:Username>"+userName+"</wsse:Username>");
		requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		requestXml.append(password+"</wsse:Password>");
		requestXml.append("</wsse:UsernameToken>");
		requestXml.append("</wsse:Security>");
		requestXml.append("</soap:Header>");
		requestXml.append("<soap:Body  xmlns:ns1=\"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05\" xmlns:ns2=\"http://www.opentravel.org/OTA/2003/05\">");
		// The EchoToken and TimeStamp values are fixed literals here rather than being taken from
		// the bean.
		requestXml.append("<ns2:OTA_ReadRQ  EchoToken=\"11868765275150-1300257933\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"   TimeStamp=\"2008-09-25T10:54:35\" Version=\"20061.00\">");
		requestXml.append("<ns2:POS>");
		requestXml.append("<ns2:Source   TerminalID=\"TestUser/Test Runner\">");
		requestXml.append("<ns2:RequestorID ID=\""+userName+"\" Type=\"4\" />");
		requestXml.append("<ns2:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns2:Source>");
		requestXml.append("</ns2:POS>");
		requestXml.append("<ns2:ReadRequests>");
		requestXml.append("<ns2:ReadRequest>");
		// The PNR goes through escapeXml, so a null PNR still produces a well-formed UniqueID with
		// ID="null" instead of throwing.
		requestXml.append("<ns2:UniqueID ID=\""+escapeXml(requestBean.getSpPNR())+"\" Type=\"14\" />");
		requestXml.append("</ns2:ReadRequest>");
		requestXml.append("</ns2:ReadRequests>");
		requestXml.append("</ns2:OTA_ReadRQ>");
		// The AAReadRQExt options ask the service to load traveler, itinerary, price totals and
		// fulfilment data together; the response parser can rely on all four sections being
		// requested.
		requestXml.append("<ns1:AAReadRQExt>");
		requestXml.append("<ns1:AALoadDataOptions>");
		requestXml.append("<ns1:LoadTravelerInfo>true</ns1:LoadTravelerInfo>");
		requestXml.append("<ns1:LoadAirItinery>true</ns1:LoadAirItinery>");
		requestXml.append("<ns1:LoadPriceInfoTotals>true</ns1:LoadPriceInfoTotals>");
		requestXml.append("<ns1:LoadFullFilment>true</ns1:LoadFullFilment>");
		requestXml.append("</ns1:AALoadDataOptions>");
		requestXml.append("</ns1:AAReadRQExt>");
		requestXml.append("</soap:Body>");
		requestXml.append("</soap:Envelope>");

		return requestXml.toString();
	}
	
	/**
	 * This variant reads the booking reference from a booking request bean. A null bean or an
	 * empty reference still yields a complete envelope, but its ReadRequest has no UniqueID.
	 */
	public String preparePnrRetrieveRequestXml(HashMap<String, String> airArabiaCredentials, 
			FlightBookingRequestBean requestBean,FlightBookingResponseBean responseBean){
		String logStr = className+"[prepareBaggageOutBRequestXmlByFlight]";

		StringBuilder requestXml=new StringBuilder("");
		
		String userName = airArabiaCredentials.get("Username");
		String password = airArabiaCredentials.get("Password");
		String echoToken = "";
		String transactionIdentifier = "";
		
		
		try {
			// The echo token is only filled in when a bean is present; otherwise EchoToken stays
			// an empty attribute.
			if(requestBean != null){
				echoToken = "11868765275150-1300257933";
			}
			requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
			requestXml.append("<soap:Header>");
			requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
			requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
			requestXml.append(" <wsse:Username>"+userName+"</wsse:Username>");
			requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
			requestXml.append(password+"</wsse:Password>");
			requestXml.append("</wsse:UsernameToken>");
			requestXml.append("</wsse:Security>");
			requestXml.append("</soap:Header>");
			requestXml.append("<soap:Body  xmlns:ns1=\"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05\" xmlns:ns2=\"http://www.opentravel.org/OTA/2003/05\">");
			requestXml.append("<ns2:OTA_ReadRQ EchoToken=\""+echoToken+"\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"   TimeStamp=\"2008-09-25T10:54:35\" Version=\"20061.00\">");
			requestXml.append("<ns2:POS>");
			requestXml.append("<ns2:Source   TerminalID=\"TestUser/Test Runner\">");
			requestXml.append("<ns2:RequestorID ID=\""+userName+"\" Type=\"4\" />");
			requestXml.append("<ns2:BookingChannel Type=\"12\"/>");
			requestXml.append("</ns2:Source>");
			requestXml.append("</ns2:POS>");
			
			requestXml.append("<ns2:ReadRequests>");
			// The null check keeps the log line itself from throwing when no bean is passed.
			CallLog.info(9,logStr+":::::::::::::::in requestxml creation of pnr reterieve bookingId is::::::::::::::::=====>"+(requestBean != null ? requestBean.getFbBookingReference() : null));
			requestXml.append("<ns2:ReadRequest>");
			// The UniqueID is emitted only for a non-null, non-empty reference, so the ReadRequest
			// element is always opened and closed even when it stays empty.
			if(requestBean != null && requestBean.getFbBookingReference() != null 
					&& !requestBean.getFbBookingReference().isEmpty()){
				requestXml.append("<ns2:UniqueID ID=\""+escapeXml(requestBean.getFbBookingReference())+"\" Type=\"14\" />");
			}
			requestXml.append("</ns2:ReadRequest>");
			requestXml.append("</ns2:ReadRequests>");
			
			requestXml.append("</ns2:OTA_ReadRQ>");
			requestXml.append("<ns1:AAReadRQExt>");
			requestXml.append("<ns1:AALoadDataOptions>");
			requestXml.append("<ns1:LoadTravelerInfo>true</ns1:LoadTravelerInfo>");
			requestXml.append("<ns1:LoadAirItinery>true</ns1:LoadAirItinery>");
			requestXml.append("<ns1:LoadPriceInfoTotals>true</ns1:LoadPriceInfoTotals>");
			requestXml.append("<ns1:LoadFullFilment>true</ns1:LoadFullFilment>");
			requestXml.append("</ns1:AALoadDataOptions>");
			requestXml.append("</ns1:AAReadRQExt>");
			requestXml.append("</soap:Body>");
			requestXml.append("</soap:Envelope>");
		} catch (Exception e) {
			CallLog.info(9,logStr+"getFlightPnrSavePayLaterResult ==>"+e);
			CallLog.info(9,e);
		}
		
		return requestXml.toString();
	}
	
	
	
	/**
	 * Builds an AA_OTA_AirMealDetailsRQ with one MealDetailsRequest per flight leg. isOnward picks
	 * the onward or return leg list. It is a Boolean, so passing null when requestBean is non-null
	 * throws on unboxing.
	 */
	public String prepareMealRequestXml(HashMap<String, String> airArabiaCredentials,
			RetrieveServiceQuotesRequestBean requestBean, Boolean isOnward){
		String logStr = className+"[prepareMealRequestXmlByFlight]";
		StringBuilder requestXml=new StringBuilder("");
		
		String userName = airArabiaCredentials.get("Username");
		String password = airArabiaCredentials.get("Password");
		String echoToken = "";
		String transactionIdentifier = "";
		List<FlightLegs> flightLegList = null;
		// Echo token and transaction identifier are read from the onward option in both branches.
		// A bean whose onward option or its details are null throws a NullPointerException here;
		// this method does not catch it.
		if(requestBean != null && isOnward){
			echoToken =requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getEchoToken();
			transactionIdentifier =requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier();
			flightLegList = requestBean.getOnwardFlightOption().getFlightlegs();
		}else if(requestBean != null){
			echoToken =requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getEchoToken();
			transactionIdentifier =requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier();
			flightLegList = requestBean.getReturnFlightOption().getFlightlegs();
		}
		// The header is written only after the bean fields are read, so a failure above leaves no
		// partial output behind.
		requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		requestXml.append("<soap:Header>");
		requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		requestXml.append(" <wsse:Username>"+userName+"</wsse:Username>");
		requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		requestXml.append(password+"</wsse:Password>");
		requestXml.append("</wsse:UsernameToken>");
		requestXml.append("</wsse:Security>");
		requestXml.append("</soap:Header>");
		requestXml.append("<soap:Body  xmlns:ns1=\"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05\" xmlns:ns2=\"http://www.opentravel.org/OTA/2003/05\">");
		// When requestBean is null, echoToken and transactionIdentifier stay empty, and both
		// attributes are written as empty strings.
		requestXml.append("<ns2:AA_OTA_AirMealDetailsRQ EchoToken=\""+escapeXml(echoToken)+"\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TransactionIdentifier=\""+escapeXml(transactionIdentifier)+"\"  Version=\"20061.00\">");
		requestXml.append("<ns2:POS>");
		requestXml.append("<ns2:Source   TerminalID=\"TestUser/Test Runner\">");
		requestXml.append("<ns2:RequestorID ID=\""+userName+"\" Type=\"4\" />");
		requestXml.append("<ns2:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns2:Source>");
		requestXml.append("</ns2:POS>");
		requestXml.append("<ns2:MealDetailsRequests>");
		String flightArrival = null;
		String flightDepart = null;
		CallLog.info(9,logStr+"in request flightLegList=====>"+(flightLegList != null ? flightLegList.size() : 0));
		// A null or empty leg list still yields a valid envelope with an empty MealDetailsRequests
		// element.
		if(flightLegList != null && !flightLegList.isEmpty()){
			for(FlightLegs flLegs :flightLegList){
				requestXml.append("<ns2:MealDetailsRequest>");
				// Date and time are joined with a literal T to make an ISO-like timestamp. For
				// example, 2024-05-01 and 10:30:00 give 2024-05-01T10:30:00. A null part appears
				// as the text "null".
				flightArrival = flLegs.getArrDate()+"T"+flLegs.getArrTime();
				flightDepart = flLegs.getDepDate()+"T"+flLegs.getDepTime();
				// The flight number is prefixed with the fixed code G9, so the leg must hold only
				// the numeric part. For example, 123 becomes G9123.
				requestXml.append("<ns2:FlightSegmentInfo ArrivalDateTime=\""+escapeXml(flightArrival.trim()) +"\"  DepartureDateTime=\""+escapeXml(flightDepart.trim()) +"\" FlightNumber=\""+"G9"+escapeXml(flLegs.getFlightNumber()) +"\"  RPH=\""+escapeXml(flLegs.getRph()) +"\" >");
				requestXml.append("<ns2:OperatingAirline />");
				// trim() is called on origin and destination before escaping, so a null origin or
				// destination throws a NullPointerException here.
				requestXml.append("<ns2:DepartureAirport LocationCode=\""+escapeXml(flLegs.getOrigin().trim()) +"\" Terminal=\""+escapeXml(flLegs.getArrTerminal()) +"\" />");
				requestXml.append("<ns2:ArrivalAirport LocationCode=\""+escapeXml(flLegs.getDestination().trim()) +"\" Terminal=\""+escapeXml(flLegs.getDepTerminal()) +"\" />");
				requestXml.append("</ns2:FlightSegmentInfo>");
				requestXml.append("</ns2:MealDetailsRequest>");	
			}
		}
		
		requestXml.append("</ns2:MealDetailsRequests>");
		requestXml.append("</ns2:AA_OTA_AirMealDetailsRQ>");
		requestXml.append("</soap:Body>");
		requestXml.append("</soap:Envelope>");
		return requestXml.toString();
	}
	
	
	
	/**
	 * Builds an OTA_AirSeatMapRQ with one SeatMapRequest per flight leg, following the same leg
	 * selection and null rules as prepareMealRequestXml.
	 */
	public String prepareSeatMatrixAvailablityRequestXml(HashMap<String, String> airArabiaCredentials,
			RetrieveServiceQuotesRequestBean requestBean, Boolean isOnward){
		String logStr = className+"[prepareSeatMatrixAvaliablityRequestXml]";
		StringBuilder requestXml=new StringBuilder("");
		
		String userName = airArabiaCredentials.get("Username");
		String password = airArabiaCredentials.get("Password");
		String echoToken = "";
		String transactionIdentifier = "";
		List<FlightLegs> flightLegList = null;
		if(requestBean != null && isOnward){
			echoToken =requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getEchoToken();
			transactionIdentifier =requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier();
			flightLegList = requestBean.getOnwardFlightOption().getFlightlegs();
		}else if(requestBean != null){
			echoToken =requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getEchoToken();
			transactionIdentifier =requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier();
			flightLegList = requestBean.getReturnFlightOption().getFlightlegs();
		}
		requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		requestXml.append("<soap:Header>");
		requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		requestXml.append(" <wsse:Username>"+userName+"</wsse:Username>");
		requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		requestXml.append(password+"</wsse:Password>");
		requestXml.append("</wsse:UsernameToken>");
		requestXml.append("</wsse:Security>");
		
		requestXml.append("</soap:Header>");
		// Unlike the meal and PNR requests, the seat map body declares only the single OTA
		// namespace under the prefix ns; the extension namespace is not declared. Every element
		// below must use ns: to match.
		requestXml.append("<soap:Body   xmlns:ns=\"http://www.opentravel.org/OTA/2003/05\">");
		requestXml.append("<ns:OTA_AirSeatMapRQ EchoToken=\""+escapeXml(echoToken)+"\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TransactionIdentifier=\""+escapeXml(transactionIdentifier)+"\"  Version=\"20061.00\">");
		requestXml.append("<ns:POS>");
		requestXml.append("<ns:Source   TerminalID=\"TestUser/Test Runner\">");
		requestXml.append("<ns:RequestorID ID=\""+userName+"\" Type=\"4\" />");
		requestXml.append("<ns:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns:Source>");
		requestXml.append("</ns:POS>");
		requestXml.append("<ns:SeatMapRequests>");
		String flightArrival = null;
		String flightDepart = null;
		CallLog.info(9,logStr+"in request prepareSeatMatrixAvaliablityRequestXml flightLegList=====>"+(flightLegList != null ? flightLegList.size() : 0));
		// An empty or null leg list produces an empty SeatMapRequests element rather than an
		// error.
		if(flightLegList != null && !flightLegList.isEmpty()){
			for(FlightLegs flLegs :flightLegList){
				requestXml.append("<ns:SeatMapRequest>");
				flightArrival = flLegs.getArrDate()+"T"+flLegs.getArrTime();
				flightDepart = flLegs.getDepDate()+"T"+flLegs.getDepTime();
				// Here the G9 prefix sits inside the string literal. The resulting value matches
				// the meal request, for example G9123.
				requestXml.append("<ns:FlightSegmentInfo ArrivalDateTime=\""+escapeXml(flightArrival.trim()) +"\"  DepartureDateTime=\""+escapeXml(flightDepart.trim()) +"\" FlightNumber=\"G9"+escapeXml(flLegs.getFlightNumber()) +"\"  RPH=\""+escapeXml(flLegs.getRph()) +"\" >");
				// The seat segment has no OperatingAirline element, unlike the meal segment; keep
				// the child order DepartureAirport then ArrivalAirport when editing.
				requestXml.append("<ns:DepartureAirport LocationCode=\""+escapeXml(flLegs.getOrigin().trim()) +"\" Terminal=\""+escapeXml(flLegs.getArrTerminal()) +"\" />");
				requestXml.append("<ns:ArrivalAirport LocationCode=\""+escapeXml(flLegs.getDestination().trim()) +"\" Terminal=\""+escapeXml(flLegs.getDepTerminal()) +"\" />");
				requestXml.append("</ns:FlightSegmentInfo>");
				requestXml.append("</ns:SeatMapRequest>");	
			}
		}
		
		requestXml.append("</ns:SeatMapRequests>");
		requestXml.append("</ns:OTA_AirSeatMapRQ>");
		requestXml.append("</soap:Body>");
		requestXml.append("</soap:Envelope>");
		
		return requestXml.toString();
	}


}
