package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.util.CallLog;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Builds the SOAP availability request XML for Air Arabia flight searches, both for a single
// search bean and for multi-city lists.
public class AirArbiaRequestUtil {

	/**
	 * Prefix for log labels built in each method.
	 */
	public String className = "[AirArbiaRequestUtil]";
	
	public String prepareFlightAvailabilityRequestXmlForMultiCity(
			HashMap<String, String> airArabiaCredentials,
			List<FlightSearchRequestBean> flightSearchRequestList) {
		String logStr = "";
		logStr = className + "[prepareFareQuoteRequestXml][ Air Arabia]";
		// Keys are case-sensitive. A map without "Username" or "Password" yields null here, which
		// is appended as the text "null" in the header and RequestorID.
		String userName = airArabiaCredentials.get("Username");
		String password = airArabiaCredentials.get("Password");
		String adultCode = "";
		String childCode = "";
		String infantCode = "";

		StringBuilder requestXml = new StringBuilder("");

		// A null or empty list produces an empty string rather than an empty envelope. Callers
		// must treat "" as "nothing to send".
		if (flightSearchRequestList != null
				&& flightSearchRequestList.size() > 0) {
			
			requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
			requestXml.append("<soap:Header>");
			// mustUnderstand="1" obliges the receiving SOAP node to process this security header
			// or fault the whole request. Credentials therefore cannot be moved elsewhere without
			// changing how the service authenticates.
			requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
			requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
			requestXml.append(" <wsse:Username>" + userName +"</wsse:Username>");
			requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
			requestXml.append(password);
			requestXml.append("</wsse:Password>");
			requestXml.append("</wsse:UsernameToken>");
			requestXml.append("</wsse:Security>");
			requestXml.append("</soap:Header>");
			
			// The ns2 prefix for the OTA namespace is declared on Body. Every ns2 element must
			// stay inside Body, or the document stops being namespace-valid.
			requestXml.append("<soap:Body  xmlns:ns2=\"http://www.opentravel.org/OTA/2003/05\">");
			
			requestXml.append("<ns2:OTA_AirAvailRQ EchoToken=\"11868765275150-1300257933\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\" Target=\"TEST\" TimeStamp=\"2008-09-25T04:55:27\" Version=\"20061.00\">");
			requestXml.append("<ns2:POS>");
			requestXml.append("<ns2:Source TerminalID=\"TestUser/Test Runner\">");
			requestXml.append("<ns2:RequestorID ID=\"" + userName +"\" Type=\"4\" />");
			requestXml.append("<ns2:BookingChannel Type=\"12\"/>");
			requestXml.append("</ns2:Source>");
			requestXml.append("</ns2:POS>");
			
			for(int i=0; i < flightSearchRequestList.size(); i++)
			{
				requestXml.append("<ns2:OriginDestinationInformation>");
				// Each list entry becomes one OriginDestinationInformation block, in list order.
				// Only the date part comes from the bean, and midnight is appended, so
				// getOnwardDate is expected to hold a date with no time. A value that already has
				// a time would end up with a second "T00:00:00".
				requestXml.append("<ns2:DepartureDateTime>"
						+ escapeXml(flightSearchRequestList.get(i).getOnwardDate()) + "T00:00:00"
						+ "</ns2:DepartureDateTime>");
			
				requestXml.append("<ns2:OriginLocation LocationCode=\""	+ escapeXml(flightSearchRequestList.get(i).getOrigin()) + "\"/>");
				requestXml.append("<ns2:DestinationLocation LocationCode=\""
						+ escapeXml(flightSearchRequestList.get(i).getDestination()) + "\"/>");
				requestXml.append("</ns2:OriginDestinationInformation>");
			}
				
			// Passenger counts are taken from the first leg of the list
			requestXml.append("<ns2:TravelerInfoSummary>");
			requestXml.append("<ns2:AirTravelerAvail>");
			// A zero count omits the PassengerTypeQuantity element entirely rather than sending
			// Quantity="0". All three being zero leaves AirTravelerAvail empty.
			if (flightSearchRequestList.get(0).getNoOfAdults() != 0) {
				requestXml.append("<ns2:PassengerTypeQuantity Code=\"ADT\" Quantity=\""
						+ flightSearchRequestList.get(0).getNoOfAdults() + "\"  />");
			}
			if (flightSearchRequestList.get(0).getNoOfChilds() != 0) {
				requestXml.append("<ns2:PassengerTypeQuantity Code=\"CHD\" Quantity=\""
						+ flightSearchRequestList.get(0).getNoOfChilds()
						+ "\"  />");
			}
			if (flightSearchRequestList.get(0).getNoOfInfants() != 0) {
				requestXml.append("<ns2:PassengerTypeQuantity Code=\"INF\" Quantity=\""
						+ flightSearchRequestList.get(0).getNoOfInfants()
						+ "\"  />");
			}
			requestXml.append("</ns2:AirTravelerAvail>");
			requestXml.append("</ns2:TravelerInfoSummary>");
			requestXml.append("</ns2:OTA_AirAvailRQ>");
			requestXml.append("</soap:Body>");
			requestXml.append("</soap:Envelope>");
			
		}
		
		// The result is the complete envelope as one string with no line breaks between elements.
		return requestXml.toString();
	}
	
	public String prepareFlightAvailabilityRequestXml(
			HashMap<String, String> airArabiaCredentials,
			FlightSearchRequestBean requestBean) {
		String logStr = "";
		logStr = className + "[prepareFareQuoteRequestXml][ Air Arabia]";
		String userName = airArabiaCredentials.get("Username");
		String password = airArabiaCredentials.get("Password");
		String onwardDate = requestBean.getOnwardDate();
		String returnDate = requestBean.getReturnDate();
		String originCode = escapeXml(requestBean.getOrigin());
		String destinationCode = escapeXml(requestBean.getDestination());
		String onwardDateValue = escapeXml(onwardDate);
		String returnDateValue = escapeXml(returnDate);
		// Logs the unescaped onward date under the label built into logStr. logStr serves only
		// this logging, and the label text does not match this method's name.
		CallLog.info(9, logStr
				+ "in flight search request bean prepareFareQuoteRequestXml onwardDate ==>" + onwardDate);
		String adultCode = "";
		String childCode = "";
		String infantCode = "";
		// The code strings are set only under the same nonzero tests used when the elements are
		// written below. Because of this, an emitted PassengerTypeQuantity never carries an empty
		// Code. Both sets of conditions must be changed together.
		if (requestBean.getNoOfAdults() != 0) {
			adultCode = "ADT";
		}
		if (requestBean.getNoOfChilds() != 0) {
			childCode = "CHD";
		}
		if (requestBean.getNoOfInfants() != 0) {
			infantCode = "INF";
		}

		StringBuilder requestXml = new StringBuilder("");

		if (requestBean != null) {
			
			requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
			requestXml.append("<soap:Header>");
			requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
			requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
			requestXml.append(" <wsse:Username>" + userName +"</wsse:Username>");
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
			requestXml.append("<ns2:RequestorID ID=\"" + userName +"\" Type=\"4\" />");
			requestXml.append("<ns2:BookingChannel Type=\"12\"/>");
			requestXml.append("</ns2:Source>");
			requestXml.append("</ns2:POS>");
			
			
			requestXml.append("<ns2:OriginDestinationInformation>");
			// Uses the escaped copy of the onward date. The raw value is kept only for the log
			// line above.
			requestXml.append("<ns2:DepartureDateTime>"
					+ onwardDateValue + "T00:00:00"
					+ "</ns2:DepartureDateTime>");
		
			requestXml.append("<ns2:OriginLocation LocationCode=\""	+ originCode + "\"/>");
			requestXml.append("<ns2:DestinationLocation LocationCode=\""
					+ destinationCode + "\"/>");
			requestXml.append("</ns2:OriginDestinationInformation>");

			
			
			// The comparison is exact and case-sensitive, and a null trip type counts as one-way.
			// Only "RoundTrip" adds the return leg.
			if ("RoundTrip".equals(requestBean.getTripType())) {
				
				requestXml.append("<ns2:OriginDestinationInformation>");
				requestXml.append("<ns2:DepartureDateTime>"
						+ returnDateValue + "T00:00:00"
						+ "</ns2:DepartureDateTime>");
			
				// The return leg swaps the two already-escaped location codes and uses the return
				// date. For origin X and destination Y, the second block reads from Y to X.
				requestXml.append("<ns2:OriginLocation LocationCode=\""	+ destinationCode + "\"/>");
				requestXml.append("<ns2:DestinationLocation LocationCode=\""
						+ originCode + "\"/>");
				requestXml.append("</ns2:OriginDestinationInformation>");

			}
			
			 
			requestXml.append("<ns2:TravelerInfoSummary>");
			requestXml.append("<ns2:AirTravelerAvail>");
			if (requestBean.getNoOfAdults() != 0) {
				requestXml.append("<ns2:PassengerTypeQuantity Code=\""
						+ adultCode + "\" Quantity=\""
						+ requestBean.getNoOfAdults() + "\"  />");
			}
			if (requestBean.getNoOfChilds() != 0) {
				requestXml.append("<ns2:PassengerTypeQuantity Code=\""
						+ childCode + "\" Quantity=\""
						+ requestBean.getNoOfChilds()
						+ "\"  />");
			}
			if (requestBean.getNoOfInfants() != 0) {
				requestXml.append("<ns2:PassengerTypeQuantity Code=\""
						+ infantCode + "\" Quantity=\""
						+ requestBean.getNoOfInfants() + "\"  />");
			}
			requestXml.append("</ns2:AirTravelerAvail>");
			requestXml.append("</ns2:TravelerInfoSummary>");
			requestXml.append("</ns2:OTA_AirAvailRQ>");
			requestXml.append("</soap:Body>");
			requestXml.append("</soap:Envelope>");
		}
		return requestXml.toString();
	}

	/**
	 * Produces the same availability XML as the search-bean overload, taking route, dates, trip
	 * type and passenger counts from a booking bean instead. Both bodies must be kept in step
	 * whenever the request format changes.
	 */
	public String prepareFlightAvailabilityRequestXml1(
			Map<String, String> airArabiaCredentials,
			FlightBookingRequestBean requestBean) {
		String logStr = "";
		logStr = className + "[prepareFareQuoteRequestXml][ Air Arabia]";
		String userName = airArabiaCredentials.get("Username");
		String password = airArabiaCredentials.get("Password");
		String onwardDate = requestBean.getOnwardDate();
		String returnDate = requestBean.getReturnDate();
		String originCode = escapeXml(requestBean.getOrigin());
		String destinationCode = escapeXml(requestBean.getDestination());
		String onwardDateValue = escapeXml(onwardDate);
		String returnDateValue = escapeXml(returnDate);
		// Same log label as the search-bean overload, so log lines from the two methods cannot be
		// told apart by text.
		CallLog.info(9, logStr
				+ "in flight search request bean prepareFareQuoteRequestXml onwardDate ==>" + onwardDate);
		String adultCode = "";
		String childCode = "";
		String infantCode = "";
		// As in the search overload, each code is set only when its count is nonzero, matching the
		// conditions that later decide whether the element is written.
		if (requestBean.getNoOfAdults() != 0) {
			adultCode = "ADT";
		}
		if (requestBean.getNoOfChilds() != 0) {
			childCode = "CHD";
		}
		if (requestBean.getNoOfInfants() != 0) {
			infantCode = "INF";
		}

		StringBuilder requestXml = new StringBuilder("");

		if (requestBean != null) {
			
			requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
			requestXml.append("<soap:Header>");
			requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
			requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
			requestXml.append(" <wsse:Username>" + userName +"</wsse:Username>");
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
			requestXml.append("<ns2:RequestorID ID=\"" + userName +"\" Type=\"4\" />");
			requestXml.append("<ns2:BookingChannel Type=\"12\"/>");
			requestXml.append("</ns2:Source>");
			requestXml.append("</ns2:POS>");
			
			
			requestXml.append("<ns2:OriginDestinationInformation>");
			requestXml.append("<ns2:DepartureDateTime>"
					+ onwardDateValue + "T00:00:00"
					+ "</ns2:DepartureDateTime>");
		
			requestXml.append("<ns2:OriginLocation LocationCode=\""	+ originCode + "\"/>");
			requestXml.append("<ns2:DestinationLocation LocationCode=\""
					+ destinationCode + "\"/>");
			requestXml.append("</ns2:OriginDestinationInformation>");

			
			
			// Same rule as the search overload. Only an exact "RoundTrip" adds a second leg,
			// running from destination to origin on the return date.
			if ("RoundTrip".equals(requestBean.getTripType())) {
				
				requestXml.append("<ns2:OriginDestinationInformation>");
				requestXml.append("<ns2:DepartureDateTime>"
						+ returnDateValue + "T00:00:00"
						+ "</ns2:DepartureDateTime>");
			
				requestXml.append("<ns2:OriginLocation LocationCode=\""	+ destinationCode + "\"/>");
				requestXml.append("<ns2:DestinationLocation LocationCode=\""
						+ originCode + "\"/>");
				requestXml.append("</ns2:OriginDestinationInformation>");

			}
			
			 
			requestXml.append("<ns2:TravelerInfoSummary>");
			requestXml.append("<ns2:AirTravelerAvail>");
			if (requestBean.getNoOfAdults() != 0) {
				requestXml.append("<ns2:PassengerTypeQuantity Code=\""
						+ adultCode + "\" Quantity=\""
						+ requestBean.getNoOfAdults() + "\"  />");
			}
			if (requestBean.getNoOfChilds() != 0) {
				requestXml.append("<ns2:PassengerTypeQuantity Code=\""
						+ childCode + "\" Quantity=\""
						+ requestBean.getNoOfChilds()
						+ "\"  />");
			}
			if (requestBean.getNoOfInfants() != 0) {
				requestXml.append("<ns2:PassengerTypeQuantity Code=\""
						+ infantCode + "\" Quantity=\""
						+ requestBean.getNoOfInfants() + "\"  />");
			}
			requestXml.append("</ns2:AirTravelerAvail>");
			requestXml.append("</ns2:TravelerInfoSummary>");
			requestXml.append("</ns2:OTA_AirAvailRQ>");
			requestXml.append("</soap:Body>");
			requestXml.append("</soap:Envelope>");
		}
		return requestXml.toString();
	}

	/**
	 * Turns any value into text that can sit inside element content or a double-quoted attribute.
	 * Because String.valueOf is used, a null argument becomes the four letters "null" rather than
	 * throwing, so a missing bean field shows up as "null" in the request. For example, "A&B"
	 * becomes "A&amp;B", and a value containing a double quote cannot close the LocationCode
	 * attribute early.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		// Sized to the input length because most values need no escaping. Each escaped character
		// only makes the builder grow.
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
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

}
