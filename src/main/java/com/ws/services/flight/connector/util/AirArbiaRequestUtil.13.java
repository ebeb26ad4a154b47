package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.util.CallLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Builds Air Arabia SOAP request XML for flight availability, baggage, meal and seat requests.
public class AirArbiaRequestUtil {
	public String className="[AirArbiaRequestUtil]";
	
	/**
	 * Builds an OTA_AirAvailRQ SOAP request with a WS-Security username token taken from the
	 * "Username" and "Password" entries of the credentials map. The counts and the trip type
	 * decide which passenger and leg elements appear.
	 */
	public String prepareFlightAvailabilityRequestXmlForSuperFare(HashMap<String, String> airArabiaCredentials, FlightSearchRequestBean requestBean) {		
		String logStr=className+"[prepareFareQuoteRequestXml][ Air Arabia]";
		String userName = airArabiaCredentials.get("Username");
		String password = airArabiaCredentials.get("Password");		
		String onwardDate = requestBean.getOnwardDate();
		String returnDate = requestBean.getReturnDate();
		CallLog.info(9, logStr+"in flight search request bean prepareFareQuoteRequestXml onwardDate ==>"+onwardDate);
		String adultCode="";
		String childCode="";
		String infantCode="";
		// Each passenger-type code is set only when its count is non-zero. The same conditions
		// guard the PassengerTypeQuantity elements below, so an empty code is never written.
		if(requestBean.getNoOfAdults() != 0){
			adultCode=	"ADT";
		}
		if(requestBean.getNoOfChilds() != 0){
			childCode= "CHD";
		}	
		if(requestBean.getNoOfInfants() != 0){
			infantCode="INF";
		}
		
		StringBuilder requestXml = new StringBuilder("");		
		if(requestBean != null){
			requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			requestXml.append( "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
			requestXml.append("<soap:Header>");
			requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
			requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
			requestXml.append(" <wsse:Username>"+ userName +"</wsse:Username>");
			requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
			requestXml.append(password);
			requestXml.append("</wsse:Password>");
			requestXml.append("</wsse:UsernameToken>");
			requestXml.append("</wsse:Security>");
			requestXml.append("</soap:Header>");
			requestXml.append("<soap:Body  xmlns:ns2=\"http://www.opentravel.org/OTA/2003/05\">");		
			requestXml.append("<ns2:OTA_AirAvailRQ EchoToken=\"11868765275150-1300257933\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\" Target=\"TEST\" TimeStamp=\"2008-09-25T04:55:27\" Version=\"20061.00\">");
			requestXml.append("<ns2:POS>");
			requestXml.append("<ns2:Source TerminalID=\"TestUser/Test Runner\">");
			requestXml.append("<ns2:RequestorID ID=\""+ userName +"\" Type=\"4\" />");
			requestXml.append("<ns2:BookingChannel Type=\"12\"/>");
			requestXml.append("</ns2:Source>");
			requestXml.append("</ns2:POS>");
			
			requestXml.append("<ns2:OriginDestinationInformation>");
			// Only the date is sent, with the time fixed at midnight. For example, an onwardDate
			// of D is sent as DT00:00:00, so the date must already be in the date part of the
			// format the service expects.
			requestXml.append("<ns2:DepartureDateTime>"+escapeXml(onwardDate)+"T00:00:00"+"</ns2:DepartureDateTime>");			
			requestXml.append("<ns2:OriginLocation LocationCode=\""+ escapeXml(requestBean.getOrigin()) +"\"/>");
			requestXml.append("<ns2:DestinationLocation LocationCode=\""+ escapeXml(requestBean.getDestination()) +"\"/>");
			requestXml.append("</ns2:OriginDestinationInformation>");
			
			// Only the exact value "RoundTrip" adds a second leg, with origin and destination
			// swapped and returnDate as its departure. Any other trip type, including null,
			// produces a one-way request.
			if("RoundTrip".equals(requestBean.getTripType())){
				requestXml.append("<ns2:OriginDestinationInformation>");
				requestXml.append("<ns2:DepartureDateTime>"+ escapeXml(returnDate)+"T00:00:00"+"</ns2:DepartureDateTime>");			
				requestXml.append("<ns2:OriginLocation LocationCode=\""+ escapeXml(requestBean.getDestination()) +"\"/>");
				requestXml.append("<ns2:DestinationLocation LocationCode=\""+ escapeXml(requestBean.getOrigin()) +"\"/>");
				requestXml.append("</ns2:OriginDestinationInformation>");
			}
			requestXml.append("<ns2:TravelerInfoSummary>");
			requestXml.append("<ns2:AirTravelerAvail>");
			
			// One PassengerTypeQuantity element is written per passenger type with a non-zero
			// count. With 0 adults, 0 children and 0 infants, AirTravelerAvail is left empty.
			if(requestBean.getNoOfAdults() != 0){
				requestXml.append("<ns2:PassengerTypeQuantity Code=\""+adultCode+"\" Quantity=\""+ requestBean.getNoOfAdults() +"\"  />");
			}
			if(requestBean.getNoOfChilds() != 0){
				requestXml.append("<ns2:PassengerTypeQuantity Code=\""+childCode+"\" Quantity=\""+ requestBean.getNoOfChilds() +"\"  />");
			}
			if(requestBean.getNoOfInfants() != 0){
				requestXml.append("<ns2:PassengerTypeQuantity Code=\""+ infantCode +"\" Quantity=\""+ requestBean.getNoOfInfants() +"\"  />");
			}
			
			requestXml.append("</ns2:AirTravelerAvail>");
			// These elements are sent explicitly as xsi nil instead of being left out, which keeps
			// their position in the request.
			requestXml.append("<ns2:SpecialReqDetails d3p1:nil=\"true\" xmlns:d3p1=\"http://www.w3.org/2001/XMLSchema-instance\"/>");
			requestXml.append("</ns2:TravelerInfoSummary>");
			requestXml.append("<ns2:OriginDestinationOptions d2p1:nil=\"true\" xmlns:d2p1=\"http://www.w3.org/2001/XMLSchema-instance\"/>");
			requestXml.append("</ns2:OTA_AirAvailRQ>");			
			requestXml.append("</soap:Body>");
			requestXml.append("</soap:Envelope>");						
		}
		return requestXml.toString();
	}
	/**
	 * Builds one BaggageDetailsRequest per leg in flightLegList, keeping the list order.
	 * requestBean is used only for the echo token and the transaction identifier.
	 */
	public String prepareBaggageRequestsForMultiCity(HashMap<String, String> airArabiaCredentials,
			RetrieveServiceQuotesRequestBean requestBean, List<FlightLegs> flightLegList) {
			String logStr =className+"[prepareBaggageOutBRequestXmlByFlight]";			
			StringBuilder requestXml = new StringBuilder("");
			String userName = airArabiaCredentials.get("Username");
			String password = airArabiaCredentials.get("Password");
			// The echo token and transaction identifier always come from the onward flight option
			// and are reused for every leg. The onward option and its Air Arabia details must
			// therefore be non-null.
			String echoToken=requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getEchoToken();
			String transactionIdentifier=requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier();
			
			requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
			requestXml.append("<soap:Header>");
			requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
			requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
			requestXml.append(" <wsse:Username>"+userName+"</wsse:Username>");
			requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
			requestXml.append(password).append("</wsse:Password>");
			requestXml.append("</wsse:UsernameToken>");
			requestXml.append("</wsse:Security>");
			requestXml.append("</soap:Header>");			
			requestXml.append("<soap:Body  xmlns:ns=\"http://www.opentravel.org/OTA/2003/05\">");
			// The echo token and transaction identifier are escaped because they are written
			// inside double-quoted attributes.
			requestXml.append("<ns:AA_OTA_AirBaggageDetailsRQ EchoToken=\""+escapeXml(echoToken)+"\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TransactionIdentifier=\""+escapeXml(transactionIdentifier)+"\"  Version=\"20061.00\">");
			
			requestXml.append("<ns:POS>");
			requestXml.append("<ns:Source   TerminalID=\"TestUser/Test Runner\">");
			requestXml.append("<ns:RequestorID ID=\""+userName+"\" Type=\"4\" />");
			requestXml.append("<ns:BookingChannel Type=\"12\"/>");
			requestXml.append("</ns:Source>");
			requestXml.append("</ns:POS>");
			                       
			requestXml.append("<ns:BaggageDetailsRequests>");			
			String flightArrival=null;
			String flightDepart=null;
			
			// A null or empty leg list still yields a well-formed request, with an empty
			// BaggageDetailsRequests wrapper.
			if(flightLegList !=null && !flightLegList.isEmpty()){
			for (FlightLegs flLegs : flightLegList) {				
				requestXml.append("<ns:BaggageDetailsRequest>");
				// Date and time are joined with "T". For example, date D and time H give DTH. A
				// null part appears as the text "null", and trim only removes outer whitespace
				// from the joined value.
				flightArrival=(flLegs.getArrDate()+"T"+ flLegs.getArrTime());
				flightDepart=(flLegs.getDepDate()+"T"+ flLegs.getDepTime());
				requestXml.append("<ns:FlightSegmentInfo ArrivalDateTime=\""+escapeXml(flightArrival.trim())+"\"  DepartureDateTime=\""+escapeXml(flightDepart.trim())+"\" " +
				"FlightNumber=\""+escapeXml("G9"+flLegs.getFlightNumber())+"\"  RPH=\""+escapeXml(String.valueOf(flLegs.getRph()))+"\" >");
				// Origin, destination and carrier are trimmed before use, so none of them may be
				// null.
				requestXml.append("<ns:DepartureAirport LocationCode=\""+escapeXml(flLegs.getOrigin().trim())+"\" Terminal=\""+escapeXml(String.valueOf(flLegs.getArrTerminal()))+"\" />");
				requestXml.append("<ns:ArrivalAirport LocationCode=\""+escapeXml(flLegs.getDestination().trim())+"\" Terminal=\""+escapeXml(String.valueOf(flLegs.getDepTerminal()))+"\" />");
				// Baggage requests carry the leg's carrier code. The meal request writes an empty
				// OperatingAirline, and the seat request leaves the element out.
				requestXml.append("<ns:OperatingAirline Code=\""+escapeXml(flLegs.getCarrier().trim())+"\" />");
				requestXml.append("</ns:FlightSegmentInfo>");
				requestXml.append("</ns:BaggageDetailsRequest>");					
			 }
			}
			requestXml.append("</ns:BaggageDetailsRequests>");
			requestXml.append("</ns:AA_OTA_AirBaggageDetailsRQ>");
			requestXml.append("</soap:Body>");
			requestXml.append("</soap:Envelope>");
			return requestXml.toString();
	}
	/**
	 * Builds one MealDetailsRequest per leg across all segments of the onward flight option, in
	 * segment order and then leg order.
	 */
	public String prepareMealRequestsForMultiCity(HashMap<String, String> airArabiaCredentials,
			RetrieveServiceQuotesRequestBean requestBean ) {
		String logStr=className+"[prepareMealRequestsForMultiCity]";		
		StringBuilder requestXml = new StringBuilder("");
		String userName = airArabiaCredentials.get("Username");
		String password = airArabiaCredentials.get("Password");
		String echoToken=requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getEchoToken();
		String transactionIdentifier=requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier();
		
		requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		requestXml.append("<soap:Header>");
		requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		requestXml.append(" <wsse:Username>"+userName+"</wsse:Username>");
		requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		requestXml.append(password).append("</wsse:Password>");
		requestXml.append("</wsse:UsernameToken>");
		requestXml.append("</wsse:Security>");
		requestXml.append("</soap:Header>");			
		requestXml.append("<soap:Body  xmlns:ns1=\"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05\" xmlns:ns2=\"http://www.opentravel.org/OTA/2003/05\">");
		requestXml.append("<ns2:AA_OTA_AirMealDetailsRQ EchoToken=\""+escapeXml(echoToken)+"\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TransactionIdentifier=\""+escapeXml(transactionIdentifier)+"\"  Version=\"20061.00\">");
		
		requestXml.append("<ns2:POS>");
		requestXml.append("<ns2:Source   TerminalID=\"TestUser/Test Runner\">");
		requestXml.append("<ns2:RequestorID ID=\""+userName+"\" Type=\"4\" />");
		requestXml.append("<ns2:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns2:Source>");
		requestXml.append("</ns2:POS>");
		                       
		requestXml.append("<ns2:MealDetailsRequests>");
		
		String flightArrival=null;
		String flightDepart=null;
		// The for-each loop below requires a non-null segment list. An empty list gives an empty
		// MealDetailsRequests wrapper.
		List<OptionSegmentBean> optionSegmentBeans=requestBean.getOnwardFlightOption().getOptionSegmentBean();
		List<FlightLegs> flightLegList=new ArrayList<FlightLegs>();
		for (OptionSegmentBean optionSegmentBean : optionSegmentBeans) {
			// The list is replaced on each pass. A segment with null or empty legs is skipped
			// rather than ending the loop.
			flightLegList=optionSegmentBean.getFlightlegs();
			if(flightLegList !=null && !flightLegList.isEmpty()){
			for (FlightLegs flLegs : flightLegList) {
				//retrive by leg
				requestXml.append("<ns2:MealDetailsRequest>");
				flightArrival=(flLegs.getArrDate()+"T"+ flLegs.getArrTime());
				flightDepart=(flLegs.getDepDate()+"T"+ flLegs.getDepTime());
				requestXml.append("<ns2:FlightSegmentInfo ArrivalDateTime=\""+escapeXml(flightArrival.trim())+"\"  DepartureDateTime=\""+escapeXml(flightDepart.trim())+"\" " +
				"FlightNumber=\""+escapeXml("G9"+flLegs.getFlightNumber())+"\"  RPH=\""+escapeXml(String.valueOf(flLegs.getRph()))+"\" >");
				// The element is always written empty for meal requests.
				requestXml.append("<ns2:OperatingAirline />");
				requestXml.append("<ns2:DepartureAirport LocationCode=\""+escapeXml(flLegs.getOrigin().trim())+"\" Terminal=\""+escapeXml(String.valueOf(flLegs.getArrTerminal()))+"\" />");
				requestXml.append("<ns2:ArrivalAirport LocationCode=\""+escapeXml(flLegs.getDestination().trim())+"\" Terminal=\""+escapeXml(String.valueOf(flLegs.getDepTerminal()))+"\" />");
				requestXml.append("</ns2:FlightSegmentInfo>");
				requestXml.append("</ns2:MealDetailsRequest>");
			}
			}
		}
		
		requestXml.append("</ns2:MealDetailsRequests>");
		requestXml.append("</ns2:AA_OTA_AirMealDetailsRQ>");
		requestXml.append("</soap:Body>");
		requestXml.append("</soap:Envelope>");					
		
		return requestXml.toString();
	}
	/**
	 * Builds one SeatMapRequest per leg across all segments of the onward flight option, in
	 * segment order and then leg order.
	 */
	public String prepareSeatRequestsForMultiCity(HashMap<String, String> airArabiaCredentials,
			RetrieveServiceQuotesRequestBean requestBean) {
		String logStr=className+"[prepareSeatMatrixAvaliablityRequestXml]";
		StringBuilder requestXml = new StringBuilder("");
		String userName = airArabiaCredentials.get("Username");
		String password = airArabiaCredentials.get("Password");
		String echoToken=requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getEchoToken();
		String transactionIdentifier=requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier();
		
		requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		requestXml.append("<soap:Header>");
		requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		requestXml.append(" <wsse:Username>"+userName+"</wsse:Username>");
		requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		requestXml.append(password).append("</wsse:Password>");
		requestXml.append("</wsse:UsernameToken>");
		requestXml.append("</wsse:Security>");
		requestXml.append("</soap:Header>");			
		requestXml.append("<soap:Body   xmlns:ns=\"http://www.opentravel.org/OTA/2003/05\">");
		requestXml.append("<ns:OTA_AirSeatMapRQ EchoToken=\""+escapeXml(echoToken)+"\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TransactionIdentifier=\""+escapeXml(transactionIdentifier)+"\"  Version=\"20061.00\">");
		
		requestXml.append("<ns:POS>");
		requestXml.append("<ns:Source   TerminalID=\"TestUser/Test Runner\">");
		requestXml.append("<ns:RequestorID ID=\""+userName+"\" Type=\"4\" />");
		requestXml.append("<ns:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns:Source>");
		requestXml.append("</ns:POS>");
		                       
		requestXml.append("<ns:SeatMapRequests>");
		String flightArrival=null;
		String flightDepart=null;
		// The segment list must be non-null for the loop. An empty list gives an empty
		// SeatMapRequests wrapper.
		List<OptionSegmentBean> optionSegmentBeans=requestBean.getOnwardFlightOption().getOptionSegmentBean();
		List<FlightLegs> flightLegList=new ArrayList<FlightLegs>();
		for (OptionSegmentBean optionSegmentBean : optionSegmentBeans) {
			// Segments whose leg list is null or empty add no SeatMapRequest.
			flightLegList=optionSegmentBean.getFlightlegs();
			if(flightLegList !=null && !flightLegList.isEmpty()){
			for (FlightLegs flLegs : flightLegList) {
				requestXml.append("<ns:SeatMapRequest>");
				flightArrival=(flLegs.getArrDate()+"T"+ flLegs.getArrTime());
				flightDepart=(flLegs.getDepDate()+"T"+ flLegs.getDepTime());
				requestXml.append("<ns:FlightSegmentInfo ArrivalDateTime=\""+escapeXml(flightArrival.trim())+"\"  DepartureDateTime=\""+escapeXml(flightDepart.trim())+"\" " +
				"FlightNumber=\""+escapeXml("G9"+flLegs.getFlightNumber())+"\"  RPH=\""+escapeXml(String.valueOf(flLegs.getRph()))+"\" >");
				requestXml.append("<ns:DepartureAirport LocationCode=\""+escapeXml(flLegs.getOrigin().trim())+"\" Terminal=\""+escapeXml(String.valueOf(flLegs.getArrTerminal()))+"\" />");
				requestXml.append("<ns:ArrivalAirport LocationCode=\""+escapeXml(flLegs.getDestination().trim())+"\" Terminal=\""+escapeXml(String.valueOf(flLegs.getDepTerminal()))+"\" />");
				requestXml.append("</ns:FlightSegmentInfo>");
				requestXml.append("</ns:SeatMapRequest>");				
			}
			}
		}
		requestXml.append("</ns:SeatMapRequests>");
		requestXml.append("</ns:OTA_AirSeatMapRQ>");
		requestXml.append("</soap:Body>");
		requestXml.append("</soap:Envelope>");					
		
		return requestXml.toString();
	}

	/**
	 * Escapes the five XML special characters so a value can sit in either an attribute or element
	 * text. For example, A&B"C becomes A&amp;B&quot;C. A null input returns null, and string
	 * concatenation then writes the literal text "null" into the request.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (char c : value.toCharArray()) {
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
