/*
 * Turns flight search, booking and service-selection beans into SOAP request strings for the
 * airline's OTA-style web service, and turns OTA_AirPriceRS responses back into FlightOption
 * beans. Each builder writes an envelope whose UsernameToken header comes from the credentials
 * map's "Username" and "Password" entries, then a body built from the bean, and returns the text
 * for a caller to send. Apart from the className log prefix no instance state is kept, so one
 * instance can serve many calls. The order that matters is across calls: the parse methods store
 * the response's TransactionIdentifier and EchoToken in an AirAirarabiaFlightOptionDetails object
 * on the FlightOption, and the price-before-book, baggage, meal, seat and booking builders read
 * those values back from the option they are given. Multi-city data flows the same way, through
 * the OptionSegmentBean groups that parseFlightOptionOfMuticity1 builds and the multi-city
 * builders walk.
 */
package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.util.CallLog;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import org.jdom.Element;
import org.jdom.Namespace;
import com.ws.client.RESTCommunicator;
import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightFeesBreakup;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import java.util.ArrayList;
import org.jdom.Document;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import java.util.Set;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.booking.SpecialSeviceOptionMulticity;

// Builds the SOAP availability request XML for Air Arabia flight searches, both for a single
// search bean and for multi-city lists.
public class AirArbiaRequestUtil {

	/**
	 * Log prefix read by the logging calls of the methods below. It is public and not final, so
	 * assigning a new value changes the text of every later log line written by this instance; no
	 * method here writes to it.
	 */
	public String className = "[AirArbiaRequestUtil]";
	
	/**
	 * Builds one OTA_AirAvailRQ covering every leg of a multi-city search. Each bean of
	 * flightSearchRequestList becomes one OriginDestinationInformation block in list order, while
	 * the passenger counts come only from the first bean. A null or empty list returns the empty
	 * string with no envelope at all, so a caller has to check for "" before sending. The
	 * credentials map is read before the list is checked, so it must not be null even when the
	 * list is empty.
	 */
	public String prepareFlightAvailabilityRequestXmlForMultiCity(
			HashMap<String, String> airArabiaCredentials,
			List<FlightSearchRequestBean> flightSearchRequestList) {
		String logStr = "";
		logStr = className + "[prepareFareQuoteRequestXml][ Air Arabia]";
		// The keys are case-sensitive: a map that holds "username" instead of "Username" yields
		// null here, and appending null to the StringBuilder writes the four letters "null" into
		// the header rather than failing, so a wrong key shows up only as a rejected login.
		String userName = airArabiaCredentials.get("Username");
		String password = airArabiaCredentials.get("Password");
		String adultCode = "";
		String childCode = "";
		String infantCode = "";

		StringBuilder requestXml = new StringBuilder("");

		if (flightSearchRequestList != null
				&& flightSearchRequestList.size() > 0) {
			
			requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
			requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
			requestXml.append("<soap:Header>");
			// The Security header carries mustUnderstand="1", so a receiver that cannot process
			// the UsernameToken has to reject the message rather than ignore the header. The
			// PasswordText type means the password travels as plain text inside the token, exactly
			// as it is held in the map.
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
			
			// The root element's EchoToken, TimeStamp, Target and version attributes are constant
			// literals rather than values of this search, so two requests built from different
			// beans differ only in the credentials and in the body written after this line.
			requestXml.append("<ns2:OTA_AirAvailRQ EchoToken=\"11868765275150-1300257933\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\" Target=\"TEST\" TimeStamp=\"2008-09-25T04:55:27\" Version=\"20061.00\">");
			requestXml.append("<ns2:POS>");
			requestXml.append("<ns2:Source TerminalID=\"TestUser/Test Runner\">");
			requestXml.append("<ns2:RequestorID ID=\"" + userName +"\" Type=\"4\" />");
			requestXml.append("<ns2:BookingChannel Type=\"12\"/>");
			requestXml.append("</ns2:Source>");
			requestXml.append("</ns2:POS>");
			
			// Leg order is preserved: beans for AAA→BBB followed by BBB→CCC yield the AAA→BBB
			// block first and the BBB→CCC block second, so reordering the list reorders the legs
			// the service is asked about.
			for(int i=0; i < flightSearchRequestList.size(); i++)
			{
				requestXml.append("<ns2:OriginDestinationInformation>");
				// The date gets a fixed "T00:00:00" appended, so the bean must hold a date with no
				// time part; a value that already carries a time would produce a second "T"
				// section inside the element and an invalid date-time.
				requestXml.append("<ns2:DepartureDateTime>"
						+ escapeXml(flightSearchRequestList.get(i).getOnwardDate()) + "T00:00:00"
						+ "</ns2:DepartureDateTime>");
			
				// Airport codes pass through escapeXml, so a stray quote or ampersand in a code
				// cannot end the LocationCode attribute early; a null code is written as the text
				// "null".
				requestXml.append("<ns2:OriginLocation LocationCode=\""	+ escapeXml(flightSearchRequestList.get(i).getOrigin()) + "\"/>");
				requestXml.append("<ns2:DestinationLocation LocationCode=\""
						+ escapeXml(flightSearchRequestList.get(i).getDestination()) + "\"/>");
				requestXml.append("</ns2:OriginDestinationInformation>");
			}
				
			// Passenger counts are taken from the first leg of the list
			requestXml.append("<ns2:TravelerInfoSummary>");
			requestXml.append("<ns2:AirTravelerAvail>");
			// A zero count leaves that passenger type out entirely instead of sending
			// Quantity="0". For a first bean with 2 adults, 0 children and 1 infant, only the ADT
			// element with Quantity="2" and the INF element with Quantity="1" are written; the
			// counts held by later beans in the list are never read.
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
		
		return requestXml.toString();
	}
	
	/**
	 * Builds the OTA_AirAvailRQ for a one-way or round-trip search held in a single
	 * FlightSearchRequestBean. The onward leg is always written; a second
	 * OriginDestinationInformation with origin and destination swapped and dated with the return
	 * date is added only when the trip type equals "RoundTrip" exactly. Passenger types with a
	 * zero count are left out of TravelerInfoSummary.
	 */
	public String prepareFlightAvailabilityRequestXml(
			HashMap<String, String> airArabiaCredentials,
			FlightSearchRequestBean requestBean) {
		String logStr = "";
		logStr = className + "[prepareFareQuoteRequestXml][ Air Arabia]";
		String userName = airArabiaCredentials.get("Username");
		String password = airArabiaCredentials.get("Password");
		String onwardDate = requestBean.getOnwardDate();
		String returnDate = requestBean.getReturnDate();
		// The escaped codes and dates are computed once here and reused for both legs, so the
		// return block carries exactly the same escaped airport codes, only in swapped positions.
		String originCode = escapeXml(requestBean.getOrigin());
		String destinationCode = escapeXml(requestBean.getDestination());
		String onwardDateValue = escapeXml(onwardDate);
		String returnDateValue = escapeXml(returnDate);
		// Logs the raw onward date at level 9 before escaping, so the log shows the value exactly
		// as it came from the bean.
		CallLog.info(9, logStr
				+ "in flight search request bean prepareFareQuoteRequestXml onwardDate ==>" + onwardDate);
		String adultCode = "";
		String childCode = "";
		String infantCode = "";
		// Each code string is set only when its count is non-zero, and the same condition guards
		// the element that uses it further down, so a PassengerTypeQuantity is never written with
		// an empty Code attribute.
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

			
			
			// The comparison is exact and case-sensitive: "RoundTrip" adds the return block, while
			// "roundtrip", "OneWay" or null leave a single onward block. A null return date on a
			// round trip is still written, as the text "null" followed by "T00:00:00".
			if ("RoundTrip".equals(requestBean.getTripType())) {
				
				requestXml.append("<ns2:OriginDestinationInformation>");
				requestXml.append("<ns2:DepartureDateTime>"
						+ returnDateValue + "T00:00:00"
						+ "</ns2:DepartureDateTime>");
			
				// Origin and destination change places here: an onward search AAA→BBB gets a
				// return block BBB→AAA dated with the return date, so the bean holds only one pair
				// of airports for both directions.
				requestXml.append("<ns2:OriginLocation LocationCode=\""	+ destinationCode + "\"/>");
				requestXml.append("<ns2:DestinationLocation LocationCode=\""
						+ originCode + "\"/>");
				requestXml.append("</ns2:OriginDestinationInformation>");

			}
			
			 
			// TravelerInfoSummary follows all origin-destination blocks; a search for adults only
			// sends a single PassengerTypeQuantity element with Code "ADT".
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
	 * Builds the same availability request as prepareFlightAvailabilityRequestXml, but from a
	 * FlightBookingRequestBean and with any Map for the credentials, so a booking flow can repeat
	 * the search with the bean it already holds. The exact "RoundTrip" rule, the swapped return
	 * block and the omission of zero passenger counts work the same way.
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
		CallLog.info(9, logStr
				+ "in flight search request bean prepareFareQuoteRequestXml onwardDate ==>" + onwardDate);
		String adultCode = "";
		String childCode = "";
		String infantCode = "";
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

			
			
			// As in the search-bean version, only the exact string "RoundTrip" adds the return
			// block, with origin and destination swapped and the return date.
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
			// Quantities come from the booking bean's counters, not from the length of its
			// passenger list, so the number of Passenger entries has no effect on this request.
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
		// Only calls whose argument's static type is not String reach this overload; for a String
		// argument Java picks the escapeXml(String) overload declared further down, which returns
		// null for null, and the surrounding concatenation then writes "null" just the same.
		String text = String.valueOf(value);
		// The builder starts at the input length and grows as entities are added: "A&B" has 3
		// characters but becomes the 7-character "A&amp;B".
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Only these five characters are replaced; every other character, including non-ASCII
			// letters, is copied unchanged.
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
			// Escaping both the double quote and the apostrophe lets the result sit inside
			// attributes delimited by either character.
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
	 * Builds an OTA_AirPriceRQ for a round-trip selection by copying the flight segments out of a
	 * parsed itinerary element rather than from FlightLegs beans, so the request repeats the
	 * segment values the service itself returned. itineraryEleRT must hold
	 * OriginDestinationOptions children in the OTA namespace, each with OriginDestinationOption
	 * and FlightSegment elements; passenger counts and trip type come from
	 * flightSearchRequestBean. A bundled-service block is added only when both a bundle id and a
	 * bundle name are given.
	 */
	public String preparePriceRequestXmlByFlightForRoundTrip(FlightSearchRequestBean flightSearchRequestBean,
			Element itineraryEleRT, String echoToken, String transactionIdentifier,HashMap<String,String> airArabiaCredentials,String bundleServiceId, String bundleServiceIdRet, String bundleServiceName) {
		StringBuilder logStr= new StringBuilder(className).append("[preparePriceRequestXmlByFlightForRoundTrip]");
		String adultCode="";
		String childCode="";
		String infantCode="";
		String directionInd="";
		Namespace soapenv = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		// jdom matches children by namespace as well as by name, so every lookup below passes this
		// namespace; asking for "OriginDestinationOptions" without it would match nothing and give
		// an empty list, producing an itinerary with no segments.
		Namespace otaAir = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

		// DirectionInd is "Return" only for the exact trip type "RoundTrip"; any other value
		// leaves it empty and the attribute is written as DirectionInd="".
		if("RoundTrip".equals(flightSearchRequestBean.getTripType())) {
			directionInd="Return";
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
		// The credentials are trimmed before escaping, so a missing "Username" or "Password" entry
		// throws a NullPointerException from trim() instead of writing "null" as some other
		// builders do.
		xml.append(" <wsse:Username>").append(xmlEscape(airArabiaCredentials.get("Username").trim())).append("</wsse:Username>");
		xml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		xml.append(xmlEscape(airArabiaCredentials.get("Password").trim()));
		xml.append("</wsse:Password>");
		xml.append("</wsse:UsernameToken>");
		xml.append("</wsse:Security>");
		xml.append("</soap:Header>");
		xml.append("<soap:Body  xmlns:ns1=\"http://www.opentravel.org/OTA/2003/05\">");
		// The echo token and transaction identifier come from the caller and are escaped; a null
		// value reaches StringBuilder.append as a null String, which writes the text "null" into
		// the attribute.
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

		// The input nesting is kept: each OriginDestinationOptions element becomes its own
		// wrapper, each OriginDestinationOption inside it its own child, and each FlightSegment is
		// rebuilt inside that. An element holding two options with one and two segments yields two
		// OriginDestinationOption children with one and two FlightSegment elements respectively.
		List<Element> originDestinationOptionsList = itineraryEleRT.getChildren("OriginDestinationOptions", otaAir);


		for(int i=0; i<originDestinationOptionsList.size(); i++) {
			xml.append("<ns1:OriginDestinationOptions>");
			Element originDestinationOptions = originDestinationOptionsList.get(i);

			List<Element> originDestinationOption = originDestinationOptions.getChildren("OriginDestinationOption", otaAir);

			for(int j=0;j<originDestinationOption.size();j++) {
				xml.append("<ns1:OriginDestinationOption>");
				Element flightSegmentele1 = originDestinationOption.get(j);
				// The raw list holds jdom Elements, which is why each item is cast on the line
				// that reads it.
				List flightSegmentList =  flightSegmentele1.getChildren("FlightSegment", otaAir);
				for(int k=0;k<flightSegmentList.size();k++) {

					Element flightSegmentle = (Element) flightSegmentList.get(k);
					String arriDate = flightSegmentle.getAttributeValue("ArrivalDateTime");
					String depDate = flightSegmentle.getAttributeValue("DepartureDateTime");
					String flightNumber = flightSegmentle.getAttributeValue("FlightNumber");
					// Each segment must carry DepartureAirport and ArrivalAirport children and the
					// ArrivalDateTime, DepartureDateTime, FlightNumber and RPH attributes, with
					// LocationCode and Terminal on both airports; getChild and getAttributeValue
					// return null for anything absent, and the trim() calls below then throw a
					// NullPointerException.
					Element departureAirport = flightSegmentle.getChild("DepartureAirport", otaAir);
					Element arrivalAirport = flightSegmentle.getChild("ArrivalAirport", otaAir);
					// Attribute values are read again, trimmed and escaped here, so surrounding
					// whitespace from the response is not carried into the request.
					xml.append("<ns1:FlightSegment ArrivalDateTime=\"").append(xmlEscape(flightSegmentle.getAttributeValue("ArrivalDateTime").trim())).append("\"  DepartureDateTime=\"").append(xmlEscape(flightSegmentle.getAttributeValue("DepartureDateTime").trim())).append("\" FlightNumber=\"").append(xmlEscape(flightSegmentle.getAttributeValue("FlightNumber").trim())).append("\"  RPH=\"").append(xmlEscape(flightSegmentle.getAttributeValue("RPH").trim())).append("\" >");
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
		// Counts come from the search bean with zero counts left out; the code strings set above
		// are non-empty whenever these conditions hold.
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
		// Both the id and the name must be non-null and non-empty for the block to appear,
		// although only the ids are written; a bundle id without a name sends no bundle selection.
		if(bundleServiceId !=null  && !bundleServiceId.isEmpty() && bundleServiceName !=null && !bundleServiceName.isEmpty()) {
			xml.append("<ns1:BundledServiceSelectionOptions>");
			xml.append("<ns1:OutBoundBunldedServiceId>").append(xmlEscape(bundleServiceId)).append("</ns1:OutBoundBunldedServiceId>");
			// The inbound id is added for a trip type equal to "RoundTrip" ignoring case and uses
			// bundleServiceIdRet; a null return id reaches the element as the text "null".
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
	 * Builds an OTA_AirPriceRQ from FlightLegs beans, writing every leg as its own
	 * OriginDestinationOption under one OriginDestinationOptions element, in list order.
	 * DirectionInd is "Return" for "RoundTrip", "OneWay" for "OneWay", and empty for any other
	 * value. Flight numbers are written exactly as held by the beans, with no carrier prefix
	 * added, and no bundled-service block is produced.
	 */
	public String preparePriceRequestXmlByFlightForRound(FlightSearchRequestBean flightSearchRequestBean, List flightLegList, String echoToken, String transactionIdentifier,HashMap<String,String> airArabiaCredentials) {
		StringBuilder logStr= new StringBuilder(className).append("[prepareFareQuoteRequestXml]");
		// These level-9 logs read the bean before anything else, so a null bean fails here with a
		// NullPointerException.
		CallLog.info(9, logStr+"====>flightLegList originDestinationOption====>");
		CallLog.info(9,logStr + "in flight search request bean prepareFareQuoteRequestXml no. of Adult==>" + flightSearchRequestBean.getNoOfAdults());
		CallLog.info(9,logStr + "in flight search request bean prepareFareQuoteRequestXml no. of Child==>" + flightSearchRequestBean.getNoOfChilds());
		CallLog.info(9,logStr + "in flight search request bean prepareFareQuoteRequestXml no. of Infant==>" + flightSearchRequestBean.getNoOfInfants());
		String adultCode="";
		String childCode="";
		String infantCode="";

		String directionInd="";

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
		CallLog.info(9,logStr + "in request flightLegList=====>" + flightLegList.size());
		for (int i = 0; i < flightLegList.size(); i++) {

			// The list is raw, so each element is cast to FlightLegs; any other element type
			// throws a ClassCastException.
			flightLegs = (FlightLegs) flightLegList.get(i);

			CallLog.info(9,logStr + "====>flightLegList flightLegs==getDepTerminal==>" + flightLegs.getDepTerminal());
			CallLog.info(9,logStr + "====>flightLegList flightLegs==getArrTerminal==>" + flightLegs.getArrTerminal());
			CallLog.info(9,logStr + "====>flightLegList flightLegs==getFlightNumber==>" + flightLegs.getFlightNumber());
			xml.append("<ns1:OriginDestinationOption>");
			// Date and time are joined with a literal "T": a leg with an arrival time "10:30:00"
			// yields its date part, then "T10:30:00". A null date or time is concatenated as
			// "null", and trim() below only strips outer whitespace.
			arrivalTime = flightLegs.getArrDate() + "T" + flightLegs.getArrTime();
			depurtureTime = flightLegs.getDepDate() + "T"  + flightLegs.getDepTime();
			// xmlEscape returns null for a null flight number or RPH, and the StringBuilder then
			// appends the text "null" inside the attribute.
			xml.append("<ns1:FlightSegment ArrivalDateTime=\"").append(xmlEscape(arrivalTime.trim())).append("\"  DepartureDateTime=\"").append(xmlEscape(depurtureTime.trim())).append("\" FlightNumber=\"").append(xmlEscape(flightLegs.getFlightNumber())).append("\"  RPH=\"").append(xmlEscape(flightLegs.getRph())).append("\" >");
			// Origin and destination are trimmed before escaping, so both must be non-null on
			// every leg or trim() throws.
			xml.append("<ns1:DepartureAirport LocationCode=\"").append(xmlEscape(flightLegs.getOrigin().trim())).append("\" Terminal=\"").append(xmlEscape(flightLegs.getArrTerminal())).append("\" />");
			xml.append("<ns1:ArrivalAirport LocationCode=\"").append(xmlEscape(flightLegs.getDestination().trim())).append("\" Terminal=\"").append(xmlEscape(flightLegs.getDepTerminal())).append("\" />");
			xml.append("</ns1:FlightSegment>");
			xml.append("</ns1:OriginDestinationOption>");
		}
		xml.append("</ns1:OriginDestinationOptions>");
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
		xml.append("</ns1:OTA_AirPriceRQ>");
		xml.append("</soap:Body>");
		xml.append("</soap:Envelope>");
		return xml.toString();
	}

	/**
	 * Escapes the five XML special characters for text placed in element content or quoted
	 * attributes; it behaves like escapeXml(String) and, like it, returns null for null rather
	 * than an empty string, leaving the caller's append to write "null". For example, a token
	 * holding <x> becomes &lt;x&gt;.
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


	/**
	 * Sends a multi-city price request and parses the OTA_AirPriceRS response
	 * into a flight option with its segments, legs and fare.
	 */
	public FlightOption parseFlightOptionOfMuticity1(String priceRequestXml, HashMap<String, String> airArabiaCredentials, String jSessionId, List<FlightSearchRequestBean> flightSearchRequestList, Map durationMap, String agencyCurrency, double currencyRate) {
		// Logs the full request at level 9, once as a plain line and once through CallLog.logXml
		// under the "AirPriceRQ" label, before anything is sent.
		CallLog.info(9,className+"==next price call==priceRequestXml111111==== "+priceRequestXml);
		CallLog.logXml(9, "AirPriceRQ", priceRequestXml, "");
		// The "currency" entry names the supplier currency; it is stored on the option unchanged
		// at the end, while the fare amounts are converted with currencyRate.
		String supplierCurrency = airArabiaCredentials.get("currency");
		RESTCommunicator restCommunicator = new RESTCommunicator();
		restCommunicator.setjSessionId(jSessionId);
		// Wall-clock timing around the call only; the elapsed milliseconds are logged at level 100
		// once the call has returned or thrown.
		long startTime = System.currentTimeMillis();
		String priceResponseXml = "";
		try {
			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
			// The request goes through SOAPCommunicator to the URL held under "request_url", with
			// "getPrice" as the second argument. An exception from the call is dropped by the
			// empty catch, leaving priceResponseXml as the empty string, and that string is then
			// handed to the parser below.
			priceResponseXml = soapCommunicator.invokeHTTPWebService3(airArabiaCredentials.get("request_url"),"getPrice",priceRequestXml);
		} catch (Exception e) {

		}
		long endTime = System.currentTimeMillis();
		long timeTaken = endTime - startTime;
		CallLog.info(100,"[AirArabia][PriseItinerary][Multicity]Service>>" + timeTaken);
		double totalFair = 0;
		CallLog.info(9,className+"==111111111111=priceResponseXml====>"+priceResponseXml);
		CallLog.logXml(9, "AirPriceRS", priceResponseXml, "");
		FlightSearchRequestBean flightSearchRequestBean = null;
		List destinationList = new ArrayList();
		// One destination per search bean, in the order the legs were searched; the grouping loop
		// below uses this list to decide where each multi-city segment ends.
		for(int i=0;i<flightSearchRequestList.size();i++){
			destinationList.add(flightSearchRequestList.get(i).getDestination());
		}
		CallLog.info(9,className+"==111111111111=destinationList====>"+destinationList);
		CallLog.info(9,className+"==111111111111=priceResponseXml====>"+priceResponseXml);
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		// The Body is looked up in whatever namespace the envelope root uses, so the response's
		// Body must share the root's namespace; OTA_AirPriceRS is then taken from the OTA
		// namespace held in ns4.
		Document airArbiaFairDocument = ParamMappingUtil.parseXML(priceResponseXml);
		Element rootFairEle = airArbiaFairDocument.getRootElement();
		Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		Element subElePrice =rootFairEle.getChild("Body",rootFairEle.getNamespace()) ;
		subElePrice=subElePrice.getChild("OTA_AirPriceRS", ns4);

		// One details object is created per response and attached to every FlightOption built
		// below; it carries the TransactionIdentifier and EchoToken that later price, service and
		// booking requests send back, plus the session id passed in.
		airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
		airAirarabiaFlightOptionDetails.setTransactionIdentifier(subElePrice.getAttributeValue("TransactionIdentifier"));
		airAirarabiaFlightOptionDetails.setEchoToken(subElePrice.getAttributeValue("EchoToken"));
		airAirarabiaFlightOptionDetails.setjSessionId(jSessionId);
		FlightOption flightOption = null;

		// Each PricedItineraries element replaces flightOption with a new object, so only the
		// option built from the last one is returned; a response with none returns null.
		List<Element> pricedItinerariesList = subElePrice.getChildren("PricedItineraries", ns4);
		for(int x=0; x<pricedItinerariesList.size(); x++){

			Element airItineraryEle = pricedItinerariesList.get(x);
			CallLog.info(9,className+"222222222222===airItineraryEle===>"+airItineraryEle);
			List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary", ns4);

			flightOption = new FlightOption();
			flightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
			flightOption.setServiceVendor("AirArbia");

			// Every PricedItinerary inside the same wrapper writes its segments and fare onto the
			// same flightOption, so later itineraries overwrite what earlier ones set.
			for(int i=0; i<pricedItineraryList.size(); i++){

				Element peiceIteneryEle = pricedItineraryList.get(i);
				Element airIteneryEle = peiceIteneryEle.getChild("AirItinerary", ns4);
				Element airItineraryPricingInfoEle = peiceIteneryEle.getChild("AirItineraryPricingInfo", ns4);
				Element originDestinationOptionsEle = airIteneryEle.getChild("OriginDestinationOptions", ns4);
				List<Element> originDestinationOptionList = originDestinationOptionsEle.getChildren("OriginDestinationOption", ns4);		
				List<Element> itinTotalFaresList = airItineraryPricingInfoEle.getChildren("ItinTotalFare", ns4);
				List<Element> ptcFareBreakDownsList = airItineraryPricingInfoEle.getChildren("PTC_FareBreakdowns", ns4);

				CallLog.info(9,className+"333333333originDestinationOptionList size===>"+originDestinationOptionList.size());
				List<FlightLegs> flightLegList = null;
				FlightLegs flightLeg = null;
				List<String> ruphList = new ArrayList<String>();
				List<OptionSegmentBean> segmentListInfo = new ArrayList<OptionSegmentBean>();
				OptionSegmentBean eachOptionSegment = null;
				// Legs are grouped into one segment per requested destination, continuing after the last matched leg
				int loop = -1;
				// Worked example: destinations [BBB, CCC] and legs AAA→XXX, XXX→BBB, BBB→CCC. For
				// BBB the scan starts at index 0, keeps AAA→XXX, then XXX→BBB matches, so one
				// segment AAA→BBB with 1 stop is stored and loop becomes 1. For CCC the scan
				// starts at index 2 and BBB→CCC forms a non-stop segment. If no leg arrives at a
				// destination, the legs gathered for it are dropped and loop stays unchanged, so
				// the next destination rescans from the same index.
				for(int d=0; d<destinationList.size(); d++){
					flightLegList = new ArrayList<FlightLegs>();
					for(int j=loop+1; j<originDestinationOptionList.size(); j++){

						// A new segment bean is made for every leg, but only the one created on
						// the matching leg is filled and added to segmentListInfo.
						eachOptionSegment = new OptionSegmentBean();
						flightLeg = new FlightLegs();
						// ArrivalDateTime and DepartureDateTime are split at "T" into date and
						// time parts; a value without a "T" has no index 1 and throws
						// ArrayIndexOutOfBoundsException.
						flightLeg.setArrDate(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getAttributeValue("ArrivalDateTime").split("T")[0]);
						flightLeg.setArrTime(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getAttributeValue("ArrivalDateTime").split("T")[1]);
						flightLeg.setDepDate(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getAttributeValue("DepartureDateTime").split("T")[0]);
						flightLeg.setDepTime(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getAttributeValue("DepartureDateTime").split("T")[1]);
						flightLeg.setRph(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getAttributeValue("RPH"));
						// The flight number keeps only the text after the carrier prefix: "G9123"
						// is stored as "123". The builders that later send these legs put "G9"
						// back in front, so the stored value has to stay unprefixed. A number
						// without "G9" has no second part and throws
						// ArrayIndexOutOfBoundsException.
						flightLeg.setFlightNumber(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getAttributeValue("FlightNumber").split("G9")[1]);
						flightLeg.setDestination(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getChild("ArrivalAirport", ns4).getAttributeValue("LocationCode"));
						flightLeg.setOrigin(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getChild("DepartureAirport", ns4).getAttributeValue("LocationCode"));
						flightLeg.setDepTerminal(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getChild("DepartureAirport", ns4).getAttributeValue("Terminal"));
						flightLeg.setArrTerminal(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getChild("ArrivalAirport", ns4).getAttributeValue("Terminal"));
						flightLeg.setCarrierName("AirArabia");//hard coded for air arbia
						flightLeg.setCarrier("G9");//hard coded for air arbia
						// The duration key joins origin, destination and the stripped flight
						// number with hyphens, for example "AAA-BBB-123". durationMap must hold a
						// Map under every such key with a "duration" entry; a missing key makes
						// allVar null and the next line throws a NullPointerException.
						String key = flightLeg.getOrigin()+"-"+flightLeg.getDestination()+"-"+flightLeg.getFlightNumber();
						Map allVar = (Map) durationMap.get(key);
						flightLeg.setJourneyDuration((String) allVar.get("duration"));

						flightLegList.add(flightLeg);

						// The match on the arrival airport ignores case, so a destination stored
						// as "bbb" still closes the segment at a leg arriving at "BBB".
						if(originDestinationOptionList.get(j).getChild("FlightSegment", ns4).getChild("ArrivalAirport", ns4).getAttributeValue("LocationCode").equalsIgnoreCase(destinationList.get(d).toString())){
							CallLog.info(9,className+destinationList.get(d).toString()+"     "+j+"     flightLegList in===>"+flightLegList.size());
							// Segment endpoints come from the first and last legs gathered, and
							// stops are legs minus one: two legs AAA→XXX→BBB give origin AAA,
							// destination BBB and 1 stop.
							eachOptionSegment.setDestination(flightLegList.get(flightLegList.size()-1).getDestination());
							eachOptionSegment.setOrigin(flightLegList.get(0).getOrigin());
							eachOptionSegment.setNoOfTotalStops(flightLegList.size()-1);
							eachOptionSegment.setFlightlegs(flightLegList);
							segmentListInfo.add(eachOptionSegment);
							loop = j;
							break;
						}
					}
				}
				flightOption.setOptionSegmentBean(segmentListInfo);
				FlightFare flightFare = null;
				// A new FlightFare is made for each PTC_FareBreakdowns element, and only the last
				// one is kept on the option.
				for(int j=0; j<ptcFareBreakDownsList.size(); j++){
					List<FlightTaxBreakup> adultPaxTaxBreakup = null;
					List<FlightFeesBreakup> adultPaxFeeBreakup = null;
					List<FlightTaxBreakup> childPaxTaxBreakup = null;
					List<FlightFeesBreakup> childPaxFeeBreakup = null;
					List<FlightTaxBreakup> infantPaxTaxBreakup = null;
					List<FlightFeesBreakup> infantPaxFeeBreakup = null;
					flightFare = new FlightFare();
					// Cabin class and checked-baggage texts are fixed values here, not read from
					// the response.
					flightFare.setCabinClass("ECONOMY");

					flightFare.setAdultAllowedCheckinBaggage("No Baggage");
					flightFare.setChildAllowedCheckinBaggage("No Baggage");
					flightFare.setInfantAllowedCheckinBaggage("No Baggage");

					List<Element> ptcFareBreakdownList = ptcFareBreakDownsList.get(j).getChildren("PTC_FareBreakdown",ns4);
					double totalBaseFair = 0;
					String currencyCode = "";
					for(int k=0; k<ptcFareBreakdownList.size(); k++){
						Element ptcFareBreakEle = ptcFareBreakdownList.get(k);
						if("ADT".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
							adultPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
							adultPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
						}
						if("CHD".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
							childPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
							childPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
						}
						if("INF".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
							infantPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
							infantPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
						}
						String serviceVendor = ptcFareBreakEle.getAttributeValue("PricingSource");
						String PassengerTypeQuantityCode = ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code");
						String PassengerTypeQuantityQuantity = ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Quantity");
						Element passengerFareEle = ptcFareBreakEle.getChild("PassengerFare",ns4);
						String travellerRefNumber = ptcFareBreakEle.getChild("TravelerRefNumber",ns4).getAttributeValue("RPH");
						String baseFairAmount = passengerFareEle.getChild("BaseFare", ns4).getAttributeValue("Amount");
						passengerFareEle.getChild("BaseFare", ns4).getAttributeValue("CurrencyCode");

						List<Element> taxList = passengerFareEle.getChild("Taxes",ns4).getChildren("Tax",ns4);
						// The base fare is per passenger, so it is multiplied by Quantity:
						// BaseFare 250.00 with Quantity 2 adds 500.0 to totalBaseFair. Both
						// attributes must be present numbers, since Double.parseDouble throws on
						// null and on text that is not a number.
						double  totalPaxFair = Double.parseDouble(passengerFareEle.getChild("BaseFare", ns4).getAttributeValue("Amount")) * Double.parseDouble(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Quantity"));
						totalBaseFair = totalBaseFair + totalPaxFair;
						FlightTaxBreakup flightTaxBreakup= null;
						// Each tax becomes a FlightTaxBreakup placed in the list for the
						// breakdown's passenger type; a type other than ADT, CHD or INF leaves the
						// tax in no list.
						for(int l=0; l<taxList.size(); l++){
							flightTaxBreakup = new FlightTaxBreakup();
							flightTaxBreakup.setTaxAmount(Double.parseDouble(taxList.get(l).getAttributeValue("Amount")));
							flightTaxBreakup.setTaxCode(taxList.get(l).getAttributeValue("TaxCode"));
							flightTaxBreakup.setTaxDesc(taxList.get(l).getAttributeValue("TaxName"));
							if("ADT".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
								adultPaxTaxBreakup.add(flightTaxBreakup);
							}
							if("CHD".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
								childPaxTaxBreakup.add(flightTaxBreakup);
							}
							if("INF".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
								infantPaxTaxBreakup.add(flightTaxBreakup);
							}
						}

						List<Element> feeList = passengerFareEle.getChild("Fees",ns4).getChildren("Fee",ns4);
						FlightFeesBreakup flightFeeBreakup = null;
						for(int l=0; l<feeList.size(); l++){
							flightFeeBreakup = new FlightFeesBreakup();
							flightFeeBreakup.setFeesAmount(Double.parseDouble(feeList.get(l).getAttributeValue("Amount")));
							flightFeeBreakup.setFeesCode(feeList.get(l).getAttributeValue("FeeCode"));
							flightFeeBreakup.setFeesDesc(feeList.get(l).getAttributeValue("FeeName"));
							if("ADT".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
								adultPaxFeeBreakup.add(flightFeeBreakup);
							}
							if("CHD".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
								childPaxFeeBreakup.add(flightFeeBreakup);
							}
							if("INF".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",ns4).getAttributeValue("Code"))){
								infantPaxFeeBreakup.add(flightFeeBreakup);
							}
						}
						// totalFair is declared outside every loop, so it accumulates the
						// TotalFare amounts of all breakdowns of all itineraries in the response;
						// the amount is added as given, without multiplying by Quantity as the
						// base fare above is.
						totalFair = totalFair + Double.parseDouble(passengerFareEle.getChild("TotalFare",ns4).getAttributeValue("Amount"));
					}
					// Converted values go on the fare: with totalBaseFair 500.0 and currencyRate
					// 0.5 the base fare becomes 250.0, and the net total is scaled by the same
					// rate.
					flightFare.setTotalBaseFare(totalBaseFair*currencyRate);
					flightFare.setTotalNet(totalFair*currencyRate);
					flightFare.setCurrency(agencyCurrency);//fare amounts are converted to the agency currency
				}

				flightOption.setSupplierCurrency(supplierCurrency);
				flightOption.setFlightFare(flightFare);
				// The option-level total is the unconverted sum, matching the supplier currency
				// set on the line above, while the FlightFare holds the converted amounts in the
				// agency currency.
				flightOption.setTotalFare(totalFair);
				flightOption.setMarketingCarrier("G9");
				// The "PccID" credentials entry is copied onto the option as its search PCC id.
				flightOption.setSearchPCCId(airArabiaCredentials.get("PccID"));
			}
		}
		return flightOption;
	}

	
	/**
	 * Prices a multi-city request and parses the response into a single FlightOption whose legs
	 * are kept as one flat list, with no grouping into segments and no currency conversion. The
	 * request is posted with RESTCommunicator.handleRequestHttp after the session id is set on
	 * that communicator. There is no try block here, so exceptions thrown by the call or the
	 * parsing propagate to the caller. Flight numbers are kept whole, without the prefix stripping
	 * done by parseFlightOptionOfMuticity1.
	 */
	public FlightOption parseFlightOptionOfMuticity(String pricingXml, HashMap<String, String> serviceProperties,String jSessionId ) {
		RESTCommunicator restCommunicator = new RESTCommunicator();
		restCommunicator.setjSessionId(jSessionId);
		String airarabiaFairRes1 = restCommunicator.handleRequestHttp(serviceProperties.get("request_url"),
				pricingXml);
		CallLog.info(9,className + "==111111111111=priceResponseXml====>"+airarabiaFairRes1);
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		FlightLegs flightLeg = null;

		Document airArbiaFairDocument = ParamMappingUtil.parseXML(airarabiaFairRes1);
		Element rootFairEle = airArbiaFairDocument.getRootElement();
		Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace otaNamespace = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		// As in the other parser, Body is found in the root's own namespace and OTA_AirPriceRS in
		// the OTA namespace.
		Element subElePrice = rootFairEle.getChild("Body", rootFairEle.getNamespace());
		subElePrice = subElePrice.getChild("OTA_AirPriceRS", otaNamespace);
		// The details object shared by the options below keeps TransactionIdentifier, EchoToken
		// and the session id for the follow-up requests.
		airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
		airAirarabiaFlightOptionDetails.setTransactionIdentifier(subElePrice.getAttributeValue("TransactionIdentifier"));
		airAirarabiaFlightOptionDetails.setEchoToken(subElePrice.getAttributeValue("EchoToken"));
		airAirarabiaFlightOptionDetails.setjSessionId(jSessionId);
		
		FlightOption flightOption = null;
		
		List<Element> pricedItinerariesList = subElePrice.getChildren("PricedItineraries", otaNamespace);
		// Each PricedItineraries element replaces flightOption, so the last one wins and a
		// response with none returns null.
		for (int x = 0; x < pricedItinerariesList.size(); x++) {
			Element airItineraryEle = pricedItinerariesList.get(x);
			CallLog.info(9, className + "222222222222===airItineraryEle===>" + airItineraryEle);
			List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary", otaNamespace);
			flightOption = new FlightOption();
			flightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
			flightOption.setServiceVendor("AirArabia");
			
			for (int i = 0; i < pricedItineraryList.size(); i++) {
				Element peiceIteneryEle = pricedItineraryList.get(i);
				Element airIteneryEle = peiceIteneryEle.getChild("AirItinerary", otaNamespace);
				Element airItineraryPricingInfoEle = peiceIteneryEle.getChild("AirItineraryPricingInfo", otaNamespace);
				Element originDestinationOptionsEle = airIteneryEle.getChild("OriginDestinationOptions", otaNamespace);
				List<Element> originDestinationOptionList = originDestinationOptionsEle.getChildren("OriginDestinationOption", otaNamespace);
				airItineraryPricingInfoEle.getChildren("ItinTotalFare", otaNamespace);
				List<Element> ptcFareBreakDownsList = airItineraryPricingInfoEle.getChildren("PTC_FareBreakdowns", otaNamespace);

				CallLog.info(9, className + "333333333originDestinationOptionList size===>"+ originDestinationOptionList.size());
				List<FlightLegs> flightLegList = new ArrayList<FlightLegs>();
				// Every OriginDestinationOption becomes one FlightLegs in response order, read
				// from its first FlightSegment; date-time values without a "T" throw when index 1
				// is taken.
				for (int j = 0; j < originDestinationOptionList.size(); j++) {
					flightLeg = new FlightLegs();

					flightLeg.setArrDate(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getAttributeValue("ArrivalDateTime").split("T")[0]);
					flightLeg.setArrTime(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getAttributeValue("ArrivalDateTime").split("T")[1]);

					flightLeg.setDepDate(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getAttributeValue("DepartureDateTime").split("T")[0]);
					flightLeg.setDepTime(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getAttributeValue("DepartureDateTime").split("T")[1]);
					flightLeg.setRph(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getAttributeValue("RPH"));
					flightLeg.setFlightNumber(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getAttributeValue("FlightNumber"));

					flightLeg.setDestination(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getChild("ArrivalAirport", otaNamespace).getAttributeValue("LocationCode"));
					flightLeg.setOrigin(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getChild("DepartureAirport", otaNamespace).getAttributeValue("LocationCode"));
					
					flightLeg.setDepTerminal(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getChild("DepartureAirport", otaNamespace).getAttributeValue("Terminal"));
					flightLeg.setArrTerminal(originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getChild("ArrivalAirport", otaNamespace).getAttributeValue("Terminal"));
					
					flightLeg.setCarrierName("AirArabia");
					flightLeg.setCarrier("G9");
					originDestinationOptionList.get(j).getChild("FlightSegment", otaNamespace).getAttributeValue("JourneyDuration");
					flightLegList.add(flightLeg);
				}
				// Legs go on the option through setFlightlegs; no OptionSegmentBean list is built
				// by this parser.
				flightOption.setFlightlegs(flightLegList);
				
				FlightFare flightFare = null;
				for (int j = 0; j < ptcFareBreakDownsList.size(); j++) {
					List<FlightTaxBreakup> adultPaxTaxBreakup=null;
					List<FlightFeesBreakup> adultPaxFeeBreakup=null;
					List<FlightTaxBreakup> childPaxTaxBreakup=null;
					List<FlightFeesBreakup> childPaxFeeBreakup=null;
					List<FlightTaxBreakup> infantPaxTaxBreakup=null;
					List<FlightFeesBreakup> infantPaxFeeBreakup=null;
					
					flightFare = new FlightFare();
					flightFare.setCabinClass("ECONOMY");
					flightFare.setAdultAllowedCheckinBaggage("No Baggage");
		 			flightFare.setChildAllowedCheckinBaggage("No Baggage");
		 			flightFare.setInfantAllowedCheckinBaggage("No Baggage");
					List<Element> ptcFareBreakdownList = ptcFareBreakDownsList.get(j).getChildren("PTC_FareBreakdown", otaNamespace);
					// Totals are reset for every PTC_FareBreakdowns element here, whereas
					// parseFlightOptionOfMuticity1 keeps its TotalFare sum across the whole
					// response.
					double totalFair = 0;
					double totalBaseFair = 0;
					double totalPaxFair=0;
					String currencyCode="";
					for (int k = 0; k < ptcFareBreakdownList.size(); k++) {
						Element ptcFareBreakEle = ptcFareBreakdownList.get(k);
						if("ADT".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) {
							adultPaxTaxBreakup=new ArrayList<FlightTaxBreakup>();
							adultPaxFeeBreakup=new ArrayList<FlightFeesBreakup>();}
						if("CHD".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) {
							childPaxTaxBreakup=new ArrayList<FlightTaxBreakup>();
							childPaxFeeBreakup=new ArrayList<FlightFeesBreakup>();}
						if("INF".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) {
							infantPaxTaxBreakup=new ArrayList<FlightTaxBreakup>();
							infantPaxFeeBreakup=new ArrayList<FlightFeesBreakup>();}
					
						ptcFareBreakEle.getAttributeValue("PricingSource");

						ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code");
						ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Quantity");
						
						Element passengerFareEle = ptcFareBreakEle.getChild("PassengerFare",otaNamespace);

						ptcFareBreakEle.getChild("TravelerRefNumber",otaNamespace).getAttributeValue("RPH");

						passengerFareEle.getChild("BaseFare",otaNamespace).getAttributeValue("Amount");
						passengerFareEle.getChild("BaseFare",otaNamespace).getAttributeValue("CurrencyCode");
						
						List<Element> taxList = passengerFareEle.getChild("Taxes",otaNamespace).getChildren("Tax",otaNamespace);
						// base fare per passenger times the passenger count
						totalPaxFair = Double.parseDouble((passengerFareEle.getChild("BaseFare",otaNamespace).getAttributeValue("Amount")))*Double.parseDouble(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Quantity"));
						totalBaseFair +=totalPaxFair;
						FlightTaxBreakup flightTaxBreakup=null;
						for (int l = 0; l <  taxList.size(); l++) {
							flightTaxBreakup = new FlightTaxBreakup();
							flightTaxBreakup.setTaxAmount(Double.parseDouble(taxList.get(l).getAttributeValue("Amount")));
							flightTaxBreakup.setTaxCode(taxList.get(l).getAttributeValue("TaxCode"));
							flightTaxBreakup.setTaxDesc(taxList.get(l).getAttributeValue("TaxName"));
							if("ADT".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) 								adultPaxTaxBreakup.add(flightTaxBreakup);
							
							if("CHD".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) 								childPaxTaxBreakup.add(flightTaxBreakup);
							
							if("INF".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) 								infantPaxTaxBreakup.add(flightTaxBreakup);
						}
						
						List<Element> feeList = passengerFareEle.getChild("Fees",otaNamespace).getChildren("Fee",otaNamespace);
						FlightFeesBreakup flightFeeBreakup=null;
						for (int l = 0; l < feeList.size(); l++) {
							flightFeeBreakup = new FlightFeesBreakup();
							flightFeeBreakup.setFeesAmount(Double.parseDouble(feeList.get(l).getAttributeValue("Amount")));
							flightFeeBreakup.setFeesCode(feeList.get(l).getAttributeValue("FeeCode"));
							flightFeeBreakup.setFeesDesc(feeList.get(l).getAttributeValue("FeeName"));
							if("ADT".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) 								adultPaxFeeBreakup.add(flightFeeBreakup);
							
							if("CHD".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) 								childPaxFeeBreakup.add(flightFeeBreakup);
							
							if("INF".equals(ptcFareBreakEle.getChild("PassengerTypeQuantity",otaNamespace).getAttributeValue("Code"))) 								infantPaxFeeBreakup.add(flightFeeBreakup);
						}
						// TotalFare amounts are summed without multiplying by Quantity, and the
						// currency code of the last breakdown read is the one kept.
						totalFair += Double.parseDouble(passengerFareEle.getChild("TotalFare",otaNamespace).getAttributeValue("Amount"));
						currencyCode= passengerFareEle.getChild("TotalFare",otaNamespace).getAttributeValue("CurrencyCode");
					}
					// Amounts stay in the response currency; no rate is applied in this parser.
					flightFare.setTotalBaseFare(totalBaseFair);
					flightFare.setTotalNet(totalFair);
					flightFare.setCurrency(currencyCode);
				}
				// Only the fare from the last PTC_FareBreakdowns element survives on the option.
				flightOption.setFlightFare(flightFare);
			}
		}
		return flightOption;
	}
	

    /** The class name. */

    /**
     * prepare multi-city price request for Air Arabia.
     *
     * @param flightSearchRequestList      the flight search request list
     * @param flightLegList1               the flight leg list 1
     * @param flightLegList2               the flight leg list 2
     * @param flightLegList3               the flight leg list 3
     * @param flightLegList4               the flight leg list 4
     * @param flightLegList5               the flight leg list 5
     * @param echoToken             the echo token
     * @param transactionIdentifier the transaction identifier
     * @param airArabiaCredentials      the Air Arabia credentials
     * @return the price request XML
     */
    public String preparePriceRequestXmlByFlightMultiCity(List < FlightSearchRequestBean > flightSearchRequestList, List flightLegList1, List flightLegList2, List flightLegList3, List flightLegList4, List flightLegList5, String echoToken, String transactionIdentifier, HashMap < String, String > airArabiaCredentials) {

        String logStr = className + "[preparePriceRequestXmlByFlightMultiCity]";
        StringBuilder requestXml = new StringBuilder("");
        FlightLegs flightLegs = null;
        String flightArrival = null;
        String flightDepart = null;

        requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");

        requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
        requestXml.append("<soap:Header>");
        requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
        requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");

        requestXml.append(" <wsse:Username>" + escapeXml(airArabiaCredentials.get("Username").trim()) + "</wsse:Username>");
        requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
        requestXml.append(escapeXml(airArabiaCredentials.get("Password").trim()));
        requestXml.append("</wsse:Password>");
        requestXml.append("</wsse:UsernameToken>");
        requestXml.append("</wsse:Security>");
        requestXml.append("</soap:Header>");
        requestXml.append("<soap:Body  xmlns:ns1=\"http://www.opentravel.org/OTA/2003/05\">");
        requestXml.append("<ns1:OTA_AirPriceRQ EchoToken=\"" + escapeXml(echoToken) + "\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TimeStamp=\"2010-02-15T10:20:06\" TransactionIdentifier=\"" + escapeXml(transactionIdentifier) + "\"  Version=\"20061.00\">");

        requestXml.append("<ns1:POS>");
        requestXml.append("<ns1:Source   TerminalID=\"TestUser/Test Runner\">");
        requestXml.append("<ns1:RequestorID ID=\"" + escapeXml(airArabiaCredentials.get("Username").trim()) + "\" Type=\"4\" />");
        requestXml.append("<ns1:BookingChannel Type=\"12\"/>");
        requestXml.append("</ns1:Source>");
        requestXml.append("</ns1:POS>");

        // DirectionInd is always "OneWay" for this multi-city price request, whatever the search
        // beans hold.
        String tripType = "OneWay".trim();
        requestXml.append("<ns1:AirItinerary  DirectionInd=\"" + tripType + "\">");
        // All five leg lists go under a single OriginDestinationOptions element, list 1 first and
        // list 5 last, each leg as its own OriginDestinationOption; a null or empty list
        // contributes nothing, so passing only lists 1 and 2 prices a two-sector trip.
        requestXml.append("<ns1:OriginDestinationOptions>");

        // Logs the first list's size, or null when that list is null, instead of failing on a null
        // list.
        CallLog.info(9, logStr + "in request flightLegList1 size=====>" + (flightLegList1 != null ? flightLegList1.size() : null));
        if (flightLegList1 != null && flightLegList1.size() > 0) {
            for (int i = 0; i < flightLegList1.size(); i++) {
                requestXml.append("<ns1:OriginDestinationOption>");
                // Legs are cast out of raw lists, so each element must be a FlightLegs or a
                // ClassCastException is thrown.
                flightArrival = ((FlightLegs) flightLegList1.get(i)).getArrDate() + "T" + ((FlightLegs) flightLegList1.get(i)).getArrTime();
                flightDepart = ((FlightLegs) flightLegList1.get(i)).getDepDate() + "T" + ((FlightLegs) flightLegList1.get(i)).getDepTime();
                // "G9" is put in front of the stored flight number, which
                // parseFlightOptionOfMuticity1 strips: a stored "123" goes out as "G9123". A null
                // number gives "G9null", because escapeXml returns null and the concatenation
                // writes "null".
                requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + escapeXml(flightArrival.trim()) + "\"  DepartureDateTime=\"" + escapeXml(flightDepart.trim()) + "\" FlightNumber=\"" + "G9" + escapeXml(((FlightLegs) flightLegList1.get(i)).getFlightNumber()) + "\"  RPH=\"" + escapeXml(((FlightLegs) flightLegList1.get(i)).getRph()) + "\" >");
                requestXml.append("<ns1:DepartureAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList1.get(i)).getOrigin().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList1.get(i)).getArrTerminal()) + "\" />");
                requestXml.append("<ns1:ArrivalAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList1.get(i)).getDestination().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList1.get(i)).getDepTerminal()) + "\" />");
                requestXml.append("</ns1:FlightSegment>");
                requestXml.append("</ns1:OriginDestinationOption>");
            }
        }
        if (flightLegList2 != null && flightLegList2.size() > 0) {
            for (int i = 0; i < flightLegList2.size(); i++) {
                requestXml.append("<ns1:OriginDestinationOption>");
                flightArrival = ((FlightLegs) flightLegList2.get(i)).getArrDate() + "T" + ((FlightLegs) flightLegList2.get(i)).getArrTime();
                flightDepart = ((FlightLegs) flightLegList2.get(i)).getDepDate() + "T" + ((FlightLegs) flightLegList2.get(i)).getDepTime();
                requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + escapeXml(flightArrival.trim()) + "\"  DepartureDateTime=\"" + escapeXml(flightDepart.trim()) + "\" FlightNumber=\"" + "G9" + escapeXml(((FlightLegs) flightLegList2.get(i)).getFlightNumber()) + "\"  RPH=\"" + escapeXml(((FlightLegs) flightLegList2.get(i)).getRph()) + "\" >");
                requestXml.append("<ns1:DepartureAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList2.get(i)).getOrigin().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList2.get(i)).getArrTerminal()) + "\" />");
                requestXml.append("<ns1:ArrivalAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList2.get(i)).getDestination().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList2.get(i)).getDepTerminal()) + "\" />");
                requestXml.append("</ns1:FlightSegment>");
                requestXml.append("</ns1:OriginDestinationOption>");
            }
        }

        if (flightLegList3 != null && flightLegList3.size() > 0) {
            CallLog.info(9, logStr + "********" + flightLegList3.size());
            for (int i = 0; i < flightLegList3.size(); i++) {
                requestXml.append("<ns1:OriginDestinationOption>");
                flightArrival = ((FlightLegs) flightLegList3.get(i)).getArrDate() + "T" + ((FlightLegs) flightLegList3.get(i)).getArrTime();
                flightDepart = ((FlightLegs) flightLegList3.get(i)).getDepDate() + "T" + ((FlightLegs) flightLegList3.get(i)).getDepTime();
                requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + escapeXml(flightArrival.trim()) + "\"  DepartureDateTime=\"" + escapeXml(flightDepart.trim()) + "\" FlightNumber=\"" + "G9" + escapeXml(((FlightLegs) flightLegList3.get(i)).getFlightNumber()) + "\"  RPH=\"" + escapeXml(((FlightLegs) flightLegList3.get(i)).getRph()) + "\" >");
                requestXml.append("<ns1:DepartureAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList3.get(i)).getOrigin().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList3.get(i)).getArrTerminal()) + "\" />");
                requestXml.append("<ns1:ArrivalAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList3.get(i)).getDestination().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList3.get(i)).getDepTerminal()) + "\" />");
                requestXml.append("</ns1:FlightSegment>");
                requestXml.append("</ns1:OriginDestinationOption>");
            }
        }
        if (flightLegList4 != null && flightLegList4.size() > 0) {
            for (int i = 0; i < flightLegList4.size(); i++) {
                requestXml.append("<ns1:OriginDestinationOption>");
                flightArrival = ((FlightLegs) flightLegList4.get(i)).getArrDate() + "T" + ((FlightLegs) flightLegList4.get(i)).getArrTime();
                flightDepart = ((FlightLegs) flightLegList4.get(i)).getDepDate() + "T" + ((FlightLegs) flightLegList4.get(i)).getDepTime();
                requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + escapeXml(flightArrival.trim()) + "\"  DepartureDateTime=\"" + escapeXml(flightDepart.trim()) + "\" FlightNumber=\"" + "G9" + escapeXml(((FlightLegs) flightLegList4.get(i)).getFlightNumber()) + "\"  RPH=\"" + escapeXml(((FlightLegs) flightLegList4.get(i)).getRph()) + "\" >");
                requestXml.append("<ns1:DepartureAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList4.get(i)).getOrigin().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList4.get(i)).getArrTerminal()) + "\" />");
                requestXml.append("<ns1:ArrivalAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList4.get(i)).getDestination().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList4.get(i)).getDepTerminal()) + "\" />");
                requestXml.append("</ns1:FlightSegment>");
                requestXml.append("</ns1:OriginDestinationOption>");
            }
        }
        if (flightLegList5 != null && flightLegList5.size() > 0) {
            for (int i = 0; i < flightLegList5.size(); i++) {
                requestXml.append("<ns1:OriginDestinationOption>");
                flightArrival = ((FlightLegs) flightLegList5.get(i)).getArrDate() + "T" + ((FlightLegs) flightLegList5.get(i)).getArrTime();
                flightDepart = ((FlightLegs) flightLegList5.get(i)).getDepDate() + "T" + ((FlightLegs) flightLegList5.get(i)).getDepTime();
                requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + escapeXml(flightArrival.trim()) + "\"  DepartureDateTime=\"" + escapeXml(flightDepart.trim()) + "\" FlightNumber=\"" + "G9" + escapeXml(((FlightLegs) flightLegList5.get(i)).getFlightNumber()) + "\"  RPH=\"" + escapeXml(((FlightLegs) flightLegList5.get(i)).getRph()) + "\" >");
                requestXml.append("<ns1:DepartureAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList5.get(i)).getOrigin().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList5.get(i)).getArrTerminal()) + "\" />");
                requestXml.append("<ns1:ArrivalAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList5.get(i)).getDestination().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList5.get(i)).getDepTerminal()) + "\" />");
                requestXml.append("</ns1:FlightSegment>");
                requestXml.append("</ns1:OriginDestinationOption>");
            }
        }
        requestXml.append("</ns1:OriginDestinationOptions>");
        requestXml.append("</ns1:AirItinerary>");

        requestXml.append("<ns1:TravelerInfoSummary>");
        requestXml.append("<ns1:AirTravelerAvail>");
        // Passenger counts come from the first search bean only; an empty list throws
        // IndexOutOfBoundsException here, after all the segments have been built.
        if (flightSearchRequestList.get(0).getNoOfAdults() != 0) {
            requestXml.append("<ns1:PassengerTypeQuantity Code=\"ADT\" Quantity=\"" + flightSearchRequestList.get(0).getNoOfAdults() + "\"  />");
        }
        if (flightSearchRequestList.get(0).getNoOfChilds() != 0) {
            requestXml.append("<ns1:PassengerTypeQuantity Code=\"CHD\" Quantity=\"" + flightSearchRequestList.get(0).getNoOfChilds() + "\"  />");
        }
        if (flightSearchRequestList.get(0).getNoOfInfants() != 0) {
            requestXml.append("<ns1:PassengerTypeQuantity Code=\"INF\" Quantity=\"" + flightSearchRequestList.get(0).getNoOfInfants() + "\"  />");
        }
        requestXml.append("</ns1:AirTravelerAvail>");
        requestXml.append("</ns1:TravelerInfoSummary>");
        requestXml.append("</ns1:OTA_AirPriceRQ>");
        requestXml.append("</soap:Body>");
        requestXml.append("</soap:Envelope>");

        return requestXml.toString();
    }



    /**
     * Prepares the SOAP price request for the flight
     * */
	public String preparePriceRequestXmlByFlight(FlightSearchRequestBean flightSearchRequestBean,List flightLegsList,String echoToken,String transactionIdentifier,List outboundFlightClass,HashMap<String,String> airArbiaCurrencyFareUpsellingProperties,String bundleServiceId,String bundleServiceName){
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
		String directionIND ="";

		// DirectionInd follows exact "RoundTrip" → "Return" and exact "OneWay" → "OneWay"; any
		// other trip type leaves the attribute empty.
		if("RoundTrip".equals(flightSearchRequestBean.getTripType())){
			directionIND = "Return";
		}
		if("OneWay".equals(flightSearchRequestBean.getTripType())){
			directionIND = "OneWay";
		}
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
		// Username and password come from the map passed in as
		// airArbiaCurrencyFareUpsellingProperties, under the same "Username" and "Password" keys,
		// and are trimmed; a missing key throws a NullPointerException.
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

		// The echo token and transaction identifier are escaped; a null value is written as
		// "null".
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
		// Each leg of flightLegsList becomes one OriginDestinationOption in list order, all inside
		// the single OriginDestinationOptions opened above.
		for(int i=0;i<flightLegsList.size();i++){
			flightLegs = (FlightLegs) flightLegsList.get(i);
			CallLog.info(9,strClassName+"====>flightLegList flightLegs==getDepTerminal==>"+flightLegs.getDepTerminal());
			CallLog.info(9,strClassName+"====>flightLegList flightLegs==getArrTerminal==>"+flightLegs.getArrTerminal());
			CallLog.info(9,strClassName+"====>flightLegList flightLegs==getFlightNumber==>"+flightLegs.getFlightNumber());

			requestXML
			.append("<ns1:OriginDestinationOption>");

			flightArrival = flightLegs.getArrDate()+"T"+flightLegs.getArrTime();
			flightDepart =flightLegs.getDepDate()+"T"+flightLegs.getDepTime();

			// The carrier prefix is added in front of the stored number, so legs must hold the
			// number without it, as parseFlightOptionOfMuticity1 stores them: "123" is sent as
			// "G9123".
			requestXML
			.append("<ns1:FlightSegment ArrivalDateTime=\""+escapeXml(flightArrival.trim())+"\"  DepartureDateTime=\""+escapeXml(flightDepart.trim())+"\" FlightNumber=\""+"G9"+escapeXml(flightLegs.getFlightNumber())+"\"  RPH=\""+escapeXml(flightLegs.getRph())+"\" >");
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
		// Zero counts are left out; the codes used here were set under the same conditions, so
		// none is empty when written.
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
		// The bundle selection needs both a non-empty id and a non-empty name, though the name
		// itself is never written into the request.
		if(bundleServiceId != null && !bundleServiceId.isEmpty() && bundleServiceName != null && !bundleServiceName.isEmpty()){
			requestXML
			.append("<ns1:BundledServiceSelectionOptions>");
			requestXML
			.append("<ns1:OutBoundBunldedServiceId>"+escapeXml(bundleServiceId)+"</ns1:OutBoundBunldedServiceId>");
			// The inbound element is added only when the trip type equals "RoundTrip" ignoring
			// case.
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
	 * Builds the OTA_AirPriceRQ SOAP request that prices the selected itinerary, with the
	 * passengers' baggage, meal and seat requests, before booking.
	 */
	public String prepareAirArabiaPriceBeforeBookRequestXml(Map<String, String> airArabiaCredentials, FlightBookingRequestBean requestBean,
			boolean fareConfirm) {
		String logStr = className + "[prepareAirArabiaPriceBeforeBookRequestXml]";
		// These logs dereference the onward option and its details object, so the bean must
		// already hold a priced onward option from an earlier price call.
		CallLog.info(9, logStr + "in flight search request bean DestinationCountryCode==>" + requestBean.getOnwardFlightOption().getDestinationCountryCode());
		CallLog.info(9, logStr + "in flight search request bean  OriginCountryCode==>" + requestBean.getOnwardFlightOption().getOriginCountryCode());
		CallLog.info(9, logStr + "in flight search request TransactionIdentifier===>"
				+ requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier());
		String adultCode = "";
		String childCode = "";
		String infantCode = "";
		String directionInd = "";
		// These three values start from the first onward leg and act as a running cursor: every
		// service loop below overwrites them with the leg it is writing, so their values after one
		// section carry into the next. At least one onward leg must exist or get(0) throws.
		String flightRefNumberRPHList = requestBean.getOnwardFlightOption().getFlightlegs().get(0).getRph();
		String flightNumber = requestBean.getOnwardFlightOption().getFlightlegs().get(0).getFlightNumber();
		String departureDate = requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepDate() + "T" + requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepTime();
		List<Passenger> passengerList = requestBean.getPassengerList();

		// Any trip type other than the exact "RoundTrip", null included, is sent as "OneWay".
		if ("RoundTrip".equals(requestBean.getTripType())) {
			directionInd = "Return";
		} else {
			directionInd = "OneWay";
		}
		if (requestBean != null && requestBean.getNoOfAdults() != 0) {
			adultCode = "ADT";
		}
		if (requestBean != null && requestBean.getNoOfChilds() != 0) {
			childCode = "CHD";
		}
		if (requestBean != null && requestBean.getNoOfInfants() != 0) {
			infantCode = "INF";
		}
		StringBuilder requestXml = new StringBuilder("");
		requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		requestXml.append("<soap:Header>");
		requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		requestXml.append(" <wsse:Username>" + escapeXml(airArabiaCredentials.get("Username").trim()) + "</wsse:Username>");
		requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		requestXml.append(escapeXml(airArabiaCredentials.get("Password").trim()));
		requestXml.append("</wsse:Password>");
		requestXml.append("</wsse:UsernameToken>");
		requestXml.append("</wsse:Security>");
		requestXml.append("</soap:Header>");
		requestXml.append("<soap:Body  xmlns:ns1=\"http://www.opentravel.org/OTA/2003/05\">");
		// The TransactionIdentifier comes from the onward option's details, tying this request to
		// the price response that produced the option.
		requestXml.append("<ns1:OTA_AirPriceRQ EchoToken=\"11868765275150-1300257933\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TimeStamp=\"2010-02-15T10:20:06\" TransactionIdentifier=\""
				+ escapeXml(requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier()) + "\"  Version=\"20061.00\">");
		requestXml.append("<ns1:POS>");
		requestXml.append("<ns1:Source   TerminalID=\"TestUser/Test Runner\">");
		requestXml.append("<ns1:RequestorID ID=\"" + escapeXml(airArabiaCredentials.get("Username").trim()) + "\" Type=\"4\" />");
		requestXml.append("<ns1:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns1:Source>");
		requestXml.append("</ns1:POS>");
		requestXml.append("<ns1:AirItinerary  DirectionInd=\"" + directionInd.trim() + "\">");
		requestXml.append("<ns1:OriginDestinationOptions>");
		FlightLegs flightLegs = null;
		String flightArrival = null;
		String flightDepart = null;
		CallLog.info(9, logStr + "in request flightLegList=====>" + requestBean.getOnwardFlightOption().getFlightlegs().size());
		// Onward legs are written first and, for round trips, return legs follow in the same
		// OriginDestinationOptions element; the "G9" prefix is added to each stored flight number.
		for (int i = 0; i < requestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {
			flightLegs = requestBean.getOnwardFlightOption().getFlightlegs().get(i);
			requestXml.append("<ns1:OriginDestinationOption>");
			flightArrival = flightLegs.getArrDate() + "T" + flightLegs.getArrTime();
			flightDepart = flightLegs.getDepDate() + "T" + flightLegs.getDepTime();
			requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + escapeXml(flightArrival.trim()) + "\"  DepartureDateTime=\"" + escapeXml(flightDepart.trim()) + "\" FlightNumber=\"" + "G9" + escapeXml(flightLegs.getFlightNumber())
					+ "\"  RPH=\"" + escapeXml(flightLegs.getRph()) + "\" >");
			requestXml.append("<ns1:DepartureAirport LocationCode=\"" + escapeXml(flightLegs.getOrigin().trim()) + "\" Terminal=\"" + escapeXml(flightLegs.getArrTerminal()) + "\" />");
			requestXml.append("<ns1:ArrivalAirport LocationCode=\"" + escapeXml(flightLegs.getDestination().trim()) + "\" Terminal=\"" + escapeXml(flightLegs.getDepTerminal()) + "\" />");
			requestXml.append("</ns1:FlightSegment>");
			requestXml.append("</ns1:OriginDestinationOption>");
		}

		// Return legs are read only when the trip type equals "RoundTrip" ignoring case, and then
		// the return option must be non-null with its legs set.
		if (requestBean.getTripType() != null && !requestBean.getTripType().isEmpty() && requestBean.getTripType().equalsIgnoreCase("RoundTrip")) {
			for (int i = 0; i < requestBean.getReturnFlightOption().getFlightlegs().size(); i++) {
				flightLegs = requestBean.getReturnFlightOption().getFlightlegs().get(i);
				requestXml.append("<ns1:OriginDestinationOption>");
				flightArrival = flightLegs.getArrDate() + "T" + flightLegs.getArrTime();
				flightDepart = flightLegs.getDepDate() + "T" + flightLegs.getDepTime();
				requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + escapeXml(flightArrival.trim()) + "\"  DepartureDateTime=\"" + escapeXml(flightDepart.trim()) + "\" FlightNumber=\"" + "G9" + escapeXml(flightLegs.getFlightNumber())
						+ "\"  RPH=\"" + escapeXml(flightLegs.getRph()) + "\" >");
				requestXml.append("<ns1:DepartureAirport LocationCode=\"" + escapeXml(flightLegs.getOrigin().trim()) + "\" Terminal=\"" + escapeXml(flightLegs.getArrTerminal()) + "\" />");
				requestXml.append("<ns1:ArrivalAirport LocationCode=\"" + escapeXml(flightLegs.getDestination().trim()) + "\" Terminal=\"" + escapeXml(flightLegs.getDepTerminal()) + "\" />");
				requestXml.append("</ns1:FlightSegment>");
				requestXml.append("</ns1:OriginDestinationOption>");
			}
		}
		requestXml.append("</ns1:OriginDestinationOptions>");
		requestXml.append("</ns1:AirItinerary>");
		requestXml.append("<ns1:TravelerInfoSummary>");
		requestXml.append("<ns1:AirTravelerAvail>");
		if (requestBean.getNoOfAdults() != 0) {
			requestXml.append("<ns1:PassengerTypeQuantity Code=\"" + adultCode + "\" Quantity=\"" + requestBean.getNoOfAdults() + "\"  />");
		}
		if (requestBean.getNoOfChilds() != 0) {
			requestXml.append("<ns1:PassengerTypeQuantity Code=\"" + childCode + "\" Quantity=\"" + requestBean.getNoOfChilds() + "\"  />");
		}
		if (requestBean.getNoOfInfants() != 0) {
			requestXml.append("<ns1:PassengerTypeQuantity Code=\"" + infantCode + "\" Quantity=\"" + requestBean.getNoOfInfants() + "\"  />");
		}
		requestXml.append("</ns1:AirTravelerAvail>");
		// BaggageRequests, MealRequests and SeatRequests are always written inside one
		// SpecialReqDetails element, and stay empty when no passenger asks for that service.
		requestXml.append("<ns1:SpecialReqDetails>");
		requestXml.append("<ns1:BaggageRequests>");
		// For each passenger who opted for baggage, each service option tagged "Onward" or
		// "Return" (ignoring case) gives one BaggageRequest per leg of that direction, for ADT and
		// CHD passengers only. The traveler reference is "A" or "C" followed by the passenger's
		// 1-based position in the whole list, not a count per type: passengers [ADT, CHD, ADT] get
		// A1, C2 and A3.
		if (passengerList != null && passengerList.size() > 0 && !passengerList.isEmpty()) {
			for (int i = 0; i < passengerList.size(); i++) {
				if (passengerList.get(i).isBaggageServiceOpted() == true && passengerList.get(i).getSpecialServiceOption() != null && !passengerList.get(i).getSpecialServiceOption().isEmpty()
						&& passengerList.get(i).getSpecialServiceOption().size() > 0) {
					List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i).getSpecialServiceOption();
					if (serviceOptionList != null && serviceOptionList.size() > 0 && !serviceOptionList.isEmpty()) {
						for (int j = 0; j < serviceOptionList.size(); j++) {
							if (serviceOptionList.get(j).getSegmentType() != null && !serviceOptionList.get(j).getSegmentType().isEmpty()
									&& "Onward".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())) {
								for (int j2 = 0; j2 < requestBean.getOnwardFlightOption().getFlightlegs().size(); j2++) {
									flightRefNumberRPHList = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepDate() + "T" + requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepTime();
									if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
											&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") && requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() != null
											&& !requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0")) {
										// Example: an adult at list index 0 with one Onward
										// baggage option and two onward legs gives two
										// BaggageRequest elements with TravelerRefNumberRPHList
										// "A1", each carrying its own leg's RPH, flight number and
										// departure date-time.
										requestXml.append("<ns1:BaggageRequest baggageCode=\"" + escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())
												+ "\" TravelerRefNumberRPHList=\"A" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\" DepartureDate=\"" + escapeXml(departureDate) + "\"  FlightNumber=\""
												+ escapeXml(flightNumber) + "\"  />");
									}
									if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
											&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") && requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() != null
											&& !requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0")) {
										requestXml.append("<ns1:BaggageRequest baggageCode=\"" + escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())
												+ "\" TravelerRefNumberRPHList=\"C" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\" DepartureDate=\"" + escapeXml(departureDate) + "\"  FlightNumber=\""
												+ escapeXml(flightNumber) + "\"  />");
									}
								}
							}
							if (serviceOptionList.get(j).getSegmentType() != null && !serviceOptionList.get(j).getSegmentType().isEmpty()
									&& "Return".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())) {
								for (int j2 = 0; j2 < requestBean.getReturnFlightOption().getFlightlegs().size(); j2++) {
									flightRefNumberRPHList = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepDate() + "T" + requestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepTime();

									if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
											&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") && requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() != null
											&& !requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0")) {
										requestXml.append("<ns1:BaggageRequest baggageCode=\"" + escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())
												+ "\" TravelerRefNumberRPHList=\"A" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\" DepartureDate=\"" + escapeXml(departureDate) + "\"  FlightNumber=\""
												+ escapeXml(flightNumber) + "\"  />");
									}
									if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
											&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") && requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() != null
											&& !requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0")) {
										requestXml.append("<ns1:BaggageRequest baggageCode=\"" + escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())
												+ "\" TravelerRefNumberRPHList=\"C" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\" DepartureDate=\"" + escapeXml(departureDate) + "\"  FlightNumber=\""
												+ escapeXml(flightNumber) + "\"  />");
									}
								}
							}
						}
					}
				}
			}
		}
		requestXml.append("</ns1:BaggageRequests>");
		requestXml.append("<ns1:MealRequests>");
		if (passengerList != null && passengerList.size() > 0 && !passengerList.isEmpty()) {
			for (int i = 0; i < passengerList.size(); i++) {
				// Meals follow the same passenger and direction walk as baggage, but a MealRequest
				// is written only for meal options whose flight number equals the current leg's
				// flight number, exactly and case-sensitively; mealQuantity takes the option's
				// allocated meals.
				if (passengerList.get(i).isMealServiceOpted() == true && passengerList.get(i).getSpecialServiceOption() != null && !passengerList.get(i).getSpecialServiceOption().isEmpty()
						&& passengerList.get(i).getSpecialServiceOption().size() > 0) {
					List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i).getSpecialServiceOption();
					if (serviceOptionList != null && serviceOptionList.size() > 0 && !serviceOptionList.isEmpty()) {
						for (int j = 0; j < serviceOptionList.size(); j++) {
							if (serviceOptionList.get(j).getSegmentType() != null && !serviceOptionList.get(j).getSegmentType().isEmpty()
									&& "Onward".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())) {
								for (int j2 = 0; j2 < requestBean.getOnwardFlightOption().getFlightlegs().size(); j2++) {
									flightRefNumberRPHList = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepDate() + "T" + requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepTime();
									// With two onward legs and meal options for both flights, each
									// meal lands only on its own leg because of the flight number
									// test; a meal option with a null flight number throws when
									// compared.
									if (serviceOptionList.get(j).getMealOptionList() != null && serviceOptionList.get(j).getMealOptionList().size() > 0 && !serviceOptionList.get(j).getMealOptionList().isEmpty()) {
										for (int k = 0; k < serviceOptionList.get(j).getMealOptionList().size(); k++) {
											if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
													&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") && serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber)) {
												requestXml.append("<ns1:MealRequest mealCode=\"" + escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode()) + "\"  mealQuantity =\""
														+ escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals()) + "\" TravelerRefNumberRPHList=\"A" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList)
														+ "\" DepartureDateTime=\"" + escapeXml(departureDate) + "\"  FlightNumber=\"" + escapeXml(flightNumber) + "\"  />");
											}
											if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
													&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") && serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber)) {
												requestXml.append("<ns1:MealRequest mealCode=\"" + escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode()) + "\"  mealQuantity =\""
														+ escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals()) + "\" TravelerRefNumberRPHList=\"C" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList)
														+ "\" DepartureDateTime=\"" + escapeXml(departureDate) + "\"  FlightNumber=\"" + escapeXml(flightNumber) + "\"  />");
											}
										}
									}
								}
							}
							if (serviceOptionList.get(j).getSegmentType() != null && !serviceOptionList.get(j).getSegmentType().isEmpty()
									&& "Return".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())) {
								for (int j2 = 0; j2 < requestBean.getReturnFlightOption().getFlightlegs().size(); j2++) {
									flightRefNumberRPHList = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepDate() + "T" + requestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepTime();
									if (serviceOptionList.get(j).getMealOptionList() != null && serviceOptionList.get(j).getMealOptionList().size() > 0 && !serviceOptionList.get(j).getMealOptionList().isEmpty()) {
										for (int k = 0; k < serviceOptionList.get(j).getMealOptionList().size(); k++) {
											if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
													&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") && serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber)) {
												requestXml.append("<ns1:MealRequest mealCode=\"" + escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode()) + "\"  mealQuantity =\""
														+ escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals()) + "\" TravelerRefNumberRPHList=\"A" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList)
														+ "\" DepartureDateTime=\"" + escapeXml(departureDate) + "\"  FlightNumber=\"" + escapeXml(flightNumber) + "\"  />");
											}
											if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
													&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") && serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber)) {
												requestXml.append("<ns1:MealRequest mealCode=\"" + escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode()) + "\"  mealQuantity =\""
														+ escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals()) + "\" TravelerRefNumberRPHList=\"C" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList)
														+ "\" DepartureDateTime=\"" + escapeXml(departureDate) + "\"  FlightNumber=\"" + escapeXml(flightNumber) + "\"  />");
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		requestXml.append("</ns1:MealRequests>");
		requestXml.append("<ns1:SeatRequests>");
		if (passengerList != null && passengerList.size() > 0 && !passengerList.isEmpty()) {
			for (int i = 0; i < passengerList.size(); i++) {
				// For seats, every seat matrix of the option whose flight number equals the
				// current leg's is expanded over all its row maps, and each SeatRows becomes one
				// SeatRequest. The seat number joins row number and seat letter, so row "12" and
				// seat "A" give "12A".
				if (passengerList.get(i).isSeatMapOpted() == true && passengerList.get(i).getSpecialServiceOption() != null && !passengerList.get(i).getSpecialServiceOption().isEmpty()
						&& passengerList.get(i).getSpecialServiceOption().size() > 0) {
					List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i).getSpecialServiceOption();
					if (serviceOptionList != null && serviceOptionList.size() > 0 && !serviceOptionList.isEmpty()) {
						for (int j = 0; j < serviceOptionList.size(); j++) {
							if (serviceOptionList.get(j).getSegmentType() != null && !serviceOptionList.get(j).getSegmentType().isEmpty()
									&& "Onward".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())) {
								for (int j2 = 0; j2 < requestBean.getOnwardFlightOption().getFlightlegs().size(); j2++) {
									flightRefNumberRPHList = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepDate() + "T" + requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepTime();

									for (int k1 = 0; k1 < serviceOptionList.get(j).getSeatMatrixList().size(); k1++) {
										SeatAvailabilityMatrix seatAvailabilityMatrix = serviceOptionList.get(j).getSeatMatrixList().get(k1);
										for (int k = 0; k < seatAvailabilityMatrix.getSeatRowsList().size(); k++) {
											List<Map<String, List<SeatRows>>> seatMapRowsList = seatAvailabilityMatrix.getSeatRowsList();
											for (int k2 = 0; k2 < seatMapRowsList.size(); k2++) {
												Map<String, List<SeatRows>> mapRowsListObj = seatMapRowsList.get(k2);
												Set<String> keySet = mapRowsListObj.keySet();
												for (String key : keySet) {
													List<SeatRows> seatRowsList = mapRowsListObj.get(key);
													for (SeatRows seatRows : seatRowsList) {
														if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
																&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") && seatAvailabilityMatrix.getFlightNumber().equals(flightNumber)) {
															requestXml.append("<ns1:SeatRequest SeatNumber=\"" + escapeXml(seatRows.getRowNumber()) + escapeXml(seatRows.getSeatNumber()) + "\" TravelerRefNumberRPHList=\"A" + (i + 1)
																	+ "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\" />");
														}
														if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
																&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") && seatAvailabilityMatrix.getFlightNumber().equals(flightNumber)) {
															requestXml.append("<ns1:SeatRequest SeatNumber=\"" + escapeXml(seatRows.getRowNumber()) + escapeXml(seatRows.getSeatNumber()) + "\" TravelerRefNumberRPHList=\"C" + (i + 1)
																	+ "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\"  />");
														}
													}
												}
											}
										}
									}
								}
							}
							if (serviceOptionList.get(j).getSegmentType() != null && !serviceOptionList.get(j).getSegmentType().isEmpty()
									&& "Return".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())) {
								for (int j2 = 0; j2 < requestBean.getReturnFlightOption().getFlightlegs().size(); j2++) {
									flightRefNumberRPHList = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepDate() + "T" + requestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepTime();

									for (int k1 = 0; k1 < serviceOptionList.get(j).getSeatMatrixList().size(); k1++) {
										SeatAvailabilityMatrix seatAvailabilityMatrix = serviceOptionList.get(j).getSeatMatrixList().get(k1);
										for (int k = 0; k < seatAvailabilityMatrix.getSeatRowsList().size(); k++) {
											List<Map<String, List<SeatRows>>> seatMapRowsList = seatAvailabilityMatrix.getSeatRowsList();
											for (int k2 = 0; k2 < seatMapRowsList.size(); k2++) {
												Map<String, List<SeatRows>> mapRowsListObj = seatMapRowsList.get(k2);
												Set<String> keySet = mapRowsListObj.keySet();
												for (String key : keySet) {
													List<SeatRows> seatRowsList = mapRowsListObj.get(key);
													for (SeatRows seatRows : seatRowsList) {
														if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
																&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") && seatAvailabilityMatrix.getFlightNumber().equals(flightNumber)) {
															requestXml.append("<ns1:SeatRequest SeatNumber=\"" + escapeXml(seatRows.getRowNumber()) + escapeXml(seatRows.getSeatNumber()) + "\" TravelerRefNumberRPHList=\"A" + (i + 1)
																	+ "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\" />");
														}
														if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
																&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") && seatAvailabilityMatrix.getFlightNumber().equals(flightNumber)) {
															requestXml.append("<ns1:SeatRequest SeatNumber=\"" + escapeXml(seatRows.getRowNumber()) + escapeXml(seatRows.getSeatNumber()) + "\" TravelerRefNumberRPHList=\"C" + (i + 1)
																	+ "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\"  />");
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		requestXml.append("</ns1:SeatRequests>");
		requestXml.append("</ns1:SpecialReqDetails>");
		requestXml.append("</ns1:TravelerInfoSummary>");
		// fareConfirm adds the bundled-service selection; the outbound id is written only when
		// non-null, and the inbound id only for round trips whose return option has a non-null id.
		if (fareConfirm) {
			requestXml.append("<ns1:BundledServiceSelectionOptions>");
			if (requestBean.getOnwardFlightOption().getBundledServiceId() != null) {
				requestXml.append("<ns1:OutBoundBunldedServiceId>" + escapeXml(requestBean.getOnwardFlightOption().getBundledServiceId()) + "</ns1:OutBoundBunldedServiceId>");
			}
			if (requestBean.getTripType() != null && requestBean.getTripType().equalsIgnoreCase("RoundTrip") && requestBean.getReturnFlightOption().getBundledServiceId() != null) {
				requestXml.append("<ns1:InBoundBunldedServiceId>" + escapeXml(requestBean.getReturnFlightOption().getBundledServiceId()) + "</ns1:InBoundBunldedServiceId>");
			}
			requestXml.append("</ns1:BundledServiceSelectionOptions>");
		}

		// ServiceTaxCriteriaOptions is added for one-way trips whose onward origin country code is
		// "IN", and for round trips when either direction's origin country code is "IN"; the
		// country and state codes written are fixed literals, not values from the bean.
		if (requestBean.getTripType() != null && requestBean.getTripType().equalsIgnoreCase("oneway")) {
			if (requestBean.getOnwardFlightOption() != null && requestBean.getOnwardFlightOption().getOriginCountryCode() != null
					&& !requestBean.getOnwardFlightOption().getOriginCountryCode().isEmpty() && requestBean.getOnwardFlightOption().getOriginCountryCode().equalsIgnoreCase("IN")) {
				requestXml.append("<ns1:ServiceTaxCriteriaOptions>");
				requestXml.append("<ns1:CountryCode>");
				requestXml.append("IN");
				requestXml.append("</ns1:CountryCode>");
				requestXml.append("<ns1:StateCode>");
				requestXml.append("07");
				requestXml.append("</ns1:StateCode>");
				requestXml.append("</ns1:ServiceTaxCriteriaOptions>");
			}
		} else if (requestBean.getTripType() != null && requestBean.getTripType().equalsIgnoreCase("RoundTrip")) {
			CallLog.info(9, className + "===getOriginCode= getOnwardFlightOption==>" + requestBean.getOnwardFlightOption().getOriginCountryCode());
			CallLog.info(9, className + "===getOriginCode=getReturnFlightOption ==>" + requestBean.getReturnFlightOption().getOriginCountryCode());
			if ((requestBean.getOnwardFlightOption() != null && requestBean.getOnwardFlightOption().getOriginCountryCode() != null && !requestBean.getOnwardFlightOption().getOriginCountryCode().isEmpty()
					&& requestBean.getOnwardFlightOption().getOriginCountryCode().equalsIgnoreCase("IN"))
					|| (requestBean.getReturnFlightOption() != null && requestBean.getReturnFlightOption().getOriginCountryCode() != null && !requestBean.getReturnFlightOption().getOriginCountryCode().isEmpty()
							&& requestBean.getReturnFlightOption().getOriginCountryCode().equalsIgnoreCase("IN"))) {
				requestXml.append("<ns1:ServiceTaxCriteriaOptions>");
				requestXml.append("<ns1:CountryCode>");
				requestXml.append("IN");
				requestXml.append("</ns1:CountryCode>");
				requestXml.append("<ns1:StateCode>");
				requestXml.append("07");
				requestXml.append("</ns1:StateCode>");
				requestXml.append("</ns1:ServiceTaxCriteriaOptions>");
			}
		}
		requestXml.append("</ns1:OTA_AirPriceRQ>");
		requestXml.append("</soap:Body>");
		requestXml.append("</soap:Envelope>");
		return requestXml.toString();
	}



	// Builds the SOAP OTA_AirPriceRQ request for the Air Arabia price-before-book call,
	// including baggage, meal and seat requests of the passengers.
	@SuppressWarnings("unused")
	public String prepareAirArabiaPriceBeforeBookRequestXml1(Map<String, String> AirArabiaCredentials,FlightBookingRequestBean flightBookingRequestBean){
		String logStr = className+"[prepareAirArabiaPriceBeforeBookRequestXml1]";
		CallLog.info(9, logStr+"in flight booking request bean DestinationCountryCode==>"+ flightBookingRequestBean.getOnwardFlightOption().getDestinationCountryCode());
		CallLog.info(9, logStr+"in flight booking request bean  OriginCountryCode==>"+ flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode());
		CallLog.info(9, logStr+"in flight booking request TransactionIdentifier===>"+flightBookingRequestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier());
		

		boolean isLFFareType=false;
		if(null!=flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getFareType() 
				&& flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getFareType().equalsIgnoreCase("Extra")){
			isLFFareType=true;
		}
		String adultCode="",childCode="",infantCode="";
		String directionInd ="";
		// As in the other price-before-book builder, these start at the first onward leg and are
		// overwritten by each leg the service loops visit, so at least one onward leg is required.
		String flightRefNumberRPHList=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0).getRph();
		String flightNumber=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0).getFlightNumber();
		String departureDate=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepDate()+"T"+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepTime();
		List<Passenger> passengerList = flightBookingRequestBean.getPassengerList();

		// DirectionInd is "Return" only for the exact "RoundTrip"; everything else, null included,
		// is sent as "OneWay".
		if("RoundTrip".equals(flightBookingRequestBean.getTripType())){
			directionInd = "Return";
		}else{
			directionInd = "OneWay";
		}

		if(null!=flightBookingRequestBean && (0!=flightBookingRequestBean.getNoOfAdults())){
			adultCode = "ADT";
		}
		if(null!=flightBookingRequestBean && 0!=flightBookingRequestBean.getNoOfChilds()){
			childCode = "CHD";
		}
		if(null!=flightBookingRequestBean && 0!=flightBookingRequestBean.getNoOfInfants()){
			infantCode = "INF";
		}

		StringBuilder requestXml = new StringBuilder("");
		requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		requestXml.append("<soap:Header>");
		requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		requestXml.append(" <wsse:Username>"+AirArabiaCredentials.get("Username").trim()+"</wsse:Username>");
		requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		requestXml.append(AirArabiaCredentials.get("Password").trim());
		requestXml.append("</wsse:Password>");
		requestXml.append("</wsse:UsernameToken>");
		requestXml.append("</wsse:Security>");
		requestXml.append("</soap:Header>");
		requestXml.append("<soap:Body  xmlns:ns1=\"http://www.opentravel.org/OTA/2003/05\">");
		requestXml.append("<ns1:OTA_AirPriceRQ EchoToken=\"11868765275150-1300257933\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TimeStamp=\"2010-02-15T10:20:06\" TransactionIdentifier=\""+flightBookingRequestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier()+"\"  Version=\"20061.00\">");
		requestXml.append("<ns1:POS>");
		requestXml.append("<ns1:Source   TerminalID=\"TestUser/Test Runner\">");
		requestXml.append("<ns1:RequestorID ID=\""+AirArabiaCredentials.get("Username").trim()+"\" Type=\"4\" />");
		requestXml.append("<ns1:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns1:Source>");
		requestXml.append("</ns1:POS>");
		requestXml.append("<ns1:AirItinerary  DirectionInd=\""+directionInd.trim()+"\">");
		requestXml.append("<ns1:OriginDestinationOptions>");
		FlightLegs flightLegs =null;
		String flightArrival=null;
		String flightDepart=null;
		CallLog.info(9, logStr+"in request flightLegList=====>"+ flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size());
		for (int i = 0; i < flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {
			flightLegs=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i);
			requestXml.append("<ns1:OriginDestinationOption>");
			flightArrival=flightLegs.getArrDate()+"T"+flightLegs.getArrTime();
			flightDepart=flightLegs.getDepDate()+"T"+flightLegs.getDepTime();
			// Segments are built from the stored leg values with "G9" in front of the flight
			// number; origin and destination are trimmed, so they must be non-null.
			requestXml.append("<ns1:FlightSegment ArrivalDateTime=\""+flightArrival.trim()+"\"  DepartureDateTime=\""+flightDepart.trim()+"\" FlightNumber=\""+"G9"+flightLegs.getFlightNumber()+"\"  RPH=\""+flightLegs.getRph()+"\" >");
			requestXml.append("<ns1:DepartureAirport LocationCode=\""+flightLegs.getOrigin().trim()+"\" Terminal=\""+flightLegs.getArrTerminal()+"\" />");
			requestXml.append("<ns1:ArrivalAirport LocationCode=\""+flightLegs.getDestination().trim()+"\" Terminal=\""+flightLegs.getDepTerminal()+"\" />");
			requestXml.append("</ns1:FlightSegment>");
			requestXml.append("</ns1:OriginDestinationOption>");
		}

		// ROUND TRIP
		if(null!=flightBookingRequestBean.getTripType() && !flightBookingRequestBean.getTripType().isEmpty() && flightBookingRequestBean.getTripType().equalsIgnoreCase("RoundTrip")){
			for (int i = 0; i < flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size(); i++) {
				flightLegs=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i);
				requestXml.append("<ns1:OriginDestinationOption>");
				flightArrival=flightLegs.getArrDate()+"T"+flightLegs.getArrTime();
				flightDepart=flightLegs.getDepDate()+"T"+flightLegs.getDepTime();
				requestXml.append("<ns1:FlightSegment ArrivalDateTime=\""+flightArrival.trim()+"\"  DepartureDateTime=\""+flightDepart.trim()+"\" FlightNumber=\""+"G9"+flightLegs.getFlightNumber()+"\"  RPH=\""+flightLegs.getRph()+"\" >");
				requestXml.append("<ns1:DepartureAirport LocationCode=\""+flightLegs.getOrigin().trim()+"\" Terminal=\""+flightLegs.getArrTerminal()+"\" />");
				requestXml.append("<ns1:ArrivalAirport LocationCode=\""+flightLegs.getDestination().trim()+"\" Terminal=\""+flightLegs.getDepTerminal()+"\" />");
				requestXml.append("</ns1:FlightSegment>");
				requestXml.append("</ns1:OriginDestinationOption>");
			}
		}
		requestXml.append("</ns1:OriginDestinationOptions>");
		requestXml.append("</ns1:AirItinerary>");
		requestXml.append("<ns1:TravelerInfoSummary>");
		requestXml.append("<ns1:AirTravelerAvail>");
		if(0!=flightBookingRequestBean.getNoOfAdults()){
			requestXml.append("<ns1:PassengerTypeQuantity Code=\""+adultCode+"\" Quantity=\""+flightBookingRequestBean.getNoOfAdults()+"\"  />");    
		} 
		if(0!=flightBookingRequestBean.getNoOfChilds()){
			requestXml.append("<ns1:PassengerTypeQuantity Code=\""+childCode+"\" Quantity=\""+flightBookingRequestBean.getNoOfChilds()+"\"  />");    
		}
		if(0!=flightBookingRequestBean.getNoOfInfants()){
			requestXml.append("<ns1:PassengerTypeQuantity Code=\""+infantCode+"\" Quantity=\""+flightBookingRequestBean.getNoOfInfants()+"\"  />");    
		}
		requestXml.append("</ns1:AirTravelerAvail>");
		requestXml.append("<ns1:SpecialReqDetails>");
		requestXml.append("<ns1:BaggageRequests>");

		if(passengerList!=null && passengerList.size() > 0 && !passengerList.isEmpty()){
			for(int i =0;i<passengerList.size();i++){

				// Baggage requests are written only for opted passengers of type ADT or CHD whose
				// option amount is non-null and not "0", one per leg of the tagged direction; here
				// the FlightNumber attribute also carries the "G9" prefix.
				if(passengerList.get(i).isBaggageServiceOpted() && (passengerList.get(i).getSpecialServiceOption()!=null && !passengerList.get(i).getSpecialServiceOption().isEmpty() && passengerList.get(i).getSpecialServiceOption().size() > 0)){
					List<SpecialServiceOption> serviceOptionList =flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption();
					if(serviceOptionList!=null && serviceOptionList.size() > 0 && !serviceOptionList.isEmpty()){
						for (int j = 0; j < serviceOptionList.size(); j++) {
							if((serviceOptionList.get(j).getSegmentType()!=null && !serviceOptionList.get(j).getSegmentType().isEmpty()) && "Onward".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())){
								for(int j2 =0;j2<flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size();j2++){
									flightRefNumberRPHList=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepDate()+"T"+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepTime();
									if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && 
											!flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() && flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")
											&& (null!=flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() 
											&& !flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0"))){

										requestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" " +
												"TravelerRefNumberRPHList=\""+"A"+(i+1)+"\" " +
												"FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" " +
												"DepartureDate=\""+departureDate+"\"  " +
												"FlightNumber=\""+"G9"+flightNumber+"\"  />");

									}
									if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && 
											!flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() && flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") &&
											(null!=flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() 
											&& !flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0"))){

										requestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" " +
												"TravelerRefNumberRPHList=\""+"C"+(i+1)+"\" " +
												"FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" " +
												"DepartureDate=\""+departureDate+"\"  " +
												"FlightNumber=\""+"G9"+flightNumber+"\"  />");
									}

								}
							} 
							if((serviceOptionList.get(j).getSegmentType()!=null && 
									!serviceOptionList.get(j).getSegmentType().isEmpty()) && "Return".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())){
								for(int j2 =0;j2<flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size();j2++){
									flightRefNumberRPHList=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepDate()+"T"+flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepTime();
									if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && !flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() 
											&& flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")  &&
											(null!=flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() 
											&& !flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0"))){

										requestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" " +
												"TravelerRefNumberRPHList=\""+"A"+(i+1)+"\" " +
												"FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" " +
												"DepartureDate=\""+departureDate+"\"  " +
												"FlightNumber=\""+"G9"+flightNumber+"\"  />");
									}
									if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && 
											!flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() && flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") 
											&& (null!=flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() 
											&& !flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0"))){
										requestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" " +
												"TravelerRefNumberRPHList=\""+"C"+(i+1)+"\" " +
												"FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" " +
												"DepartureDate=\""+departureDate+"\"  " +
												"FlightNumber=\""+"G9"+flightNumber+"\"  />");
									}
								}
							}
						}
					}
				}
			}
		}

		requestXml.append("</ns1:BaggageRequests>");
		requestXml.append("<ns1:MealRequests>");

		if(passengerList!=null && passengerList.size() > 0 && !passengerList.isEmpty()){    
			for(int i =0;i<passengerList.size();i++){

				// Meals follow the same rules as in the other builder: a request only where the
				// meal option's flight number equals the leg's, with the prefix added to the
				// written number.
				if(passengerList.get(i).isMealServiceOpted() && (
						passengerList.get(i).getSpecialServiceOption()!=null 
						&& !passengerList.get(i).getSpecialServiceOption().isEmpty() 
						&& passengerList.get(i).getSpecialServiceOption().size() > 0)){
					List<SpecialServiceOption> serviceOptionList =flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption();
					if(serviceOptionList!=null && serviceOptionList.size() > 0 && !serviceOptionList.isEmpty()){
						for (int j = 0; j < serviceOptionList.size(); j++) {

							if((serviceOptionList.get(j).getSegmentType()!=null && !serviceOptionList.get(j).getSegmentType().isEmpty()) && "Onward".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())){
								for(int j2 =0;j2<flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size();j2++){
									flightRefNumberRPHList=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepDate()+"T"+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepTime();

									if(serviceOptionList.get(j).getMealOptionList()!=null && serviceOptionList.get(j).getMealOptionList().size() > 0 && !serviceOptionList.get(j).getMealOptionList().isEmpty()){

										for (int k = 0; k < serviceOptionList.get(j).getMealOptionList().size(); k++) {

											if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && 
													!flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() 
													&& flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") &&
													serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber))
											{

												requestXml.append("<ns1:MealRequest mealCode=\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode())+"\"  mealQuantity =\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals())+"\" TravelerRefNumberRPHList=\""+"A"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" DepartureDateTime=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\"  />");

											}
											if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && 
													!flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty()  
													&& flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") &&
													serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber)) {
												requestXml.append("<ns1:MealRequest mealCode=\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode())+"\"  mealQuantity =\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals())+"\" TravelerRefNumberRPHList=\""+"C"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" DepartureDateTime=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\"  />");

											}

										}
									}	

								}
							}

							if((serviceOptionList.get(j).getSegmentType()!=null && !serviceOptionList.get(j).getSegmentType().isEmpty()) && "Return".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())){

								for(int j2 =0;j2<flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size();j2++){
									flightRefNumberRPHList=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepDate()+"T"+flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepTime();



									if(serviceOptionList.get(j).getMealOptionList()!= null && serviceOptionList.get(j).getMealOptionList().size() > 0 && !serviceOptionList.get(j).getMealOptionList().isEmpty()){

										for (int k = 0; k < serviceOptionList.get(j).getMealOptionList().size(); k++) {

											if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && !flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() &&
													(flightBookingRequestBean.getPassengerList().get(i).getType()).equalsIgnoreCase("ADT") &&
													serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber)){
												requestXml.append("<ns1:MealRequest mealCode=\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode())+"\"  mealQuantity =\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals())+"\" TravelerRefNumberRPHList=\""+"A"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" DepartureDateTime=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\"  />");
											}


											if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && !flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() &&
													(flightBookingRequestBean.getPassengerList().get(i).getType()).equalsIgnoreCase("CHD")
													&& serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber)){
												requestXml.append("<ns1:MealRequest mealCode=\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode())+"\"  mealQuantity =\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals())+"\" TravelerRefNumberRPHList=\""+"C"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" DepartureDateTime=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\"  />");
											}

										}
									}

								}
							}
						}
					}
				}
			}
		}

		requestXml.append("</ns1:MealRequests>");
		requestXml.append("<ns1:SeatRequests>");

		if(passengerList!=null && passengerList.size() > 0 && !passengerList.isEmpty()){    
			List<SeatAvailabilityMatrix> seatMatrixList = new ArrayList<SeatAvailabilityMatrix>();
			for(int i =0;i<passengerList.size();i++){ 

				// Seats are read differently here: onward matrices come from the passenger's first
				// service option and return ones from the second, and matrix j2 is paired with leg
				// j2 by position. Each matrix list therefore needs at least as many entries as its
				// direction has legs, and a passenger needs a second service option whenever a
				// return option exists.
				if(passengerList.get(i).isSeatMapOpted() && (passengerList.get(i).getSpecialServiceOption()!=null && !passengerList.get(i).getSpecialServiceOption().isEmpty() && passengerList.get(i).getSpecialServiceOption().size() > 0)){    
					// Onward
					for(int j2 =0;j2<flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size();j2++){

						seatMatrixList = flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(0).getSeatMatrixList();
						if(seatMatrixList.get(j2).getSeatRowsList()!= null && seatMatrixList.get(j2).getSeatRowsList().size() >0){
							for (int k = 0; k < seatMatrixList.get(j2).getSeatRowsList().size(); k++) {
								List<SeatRows> seatNumber=null;
								List<Map<String,List<SeatRows>>> getseatMapped=seatMatrixList.get(j2).getSeatRowsList();
								// Only the last entry visited across all row maps survives this
								// loop, and its first SeatRows supplies the seat number; the row
								// number is not written in this variant.
								for(Map<String,List<SeatRows>> map: getseatMapped){
									for (Map.Entry<String, List<SeatRows>> entry : map
											.entrySet()) {
										seatNumber=entry.getValue();   
									}
								}
								String getseatNumber =seatNumber.get(0).getSeatNumber();
								// The leg whose origin and destination equal the matrix's
								// airports, ignoring case, supplies RPH, flight number and date;
								// if none matches, the values left by the previously visited leg
								// are used.
								for(int l=0;l<flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size();l++){
									if(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(l).getOrigin().equalsIgnoreCase(seatMatrixList.get(j2).getDepartureAiport()) && flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(l).getDestination().equalsIgnoreCase(seatMatrixList.get(j2).getArrivalAiport())){
										flightRefNumberRPHList=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(l).getRph();
										flightNumber=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(l).getFlightNumber();
										departureDate=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(l).getDepDate()+"T"+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(l).getDepTime();
									}

								}

								if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && !flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty()
										&& (flightBookingRequestBean.getPassengerList().get(i).getType()).equalsIgnoreCase("ADT")){

									requestXml.append("<ns1:SeatRequest SeatNumber=\""+escapeXml(getseatNumber)+"\" TravelerRefNumberRPHList=\""+"A"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" DepartureDate=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\" />");
								}
								if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && !flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() && (flightBookingRequestBean.getPassengerList().get(i).getType()).equalsIgnoreCase("CHD")){
									requestXml.append("<ns1:SeatRequest SeatNumber=\""+escapeXml(getseatNumber)+"\" TravelerRefNumberRPHList=\""+"C"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\"  DepartureDate=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\" />");
								}
							}
						}
					}
					// return
					if(null != flightBookingRequestBean.getReturnFlightOption()){
						for(int j2 =0;j2<flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size();j2++){

							seatMatrixList = flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(1).getSeatMatrixList();
							if(seatMatrixList.get(j2).getSeatRowsList() != null && seatMatrixList.get(j2).getSeatRowsList().size()>0){
								for (int k = 0; k < seatMatrixList.get(j2).getSeatRowsList().size(); k++) {
									List<SeatRows> seatNumber=null;
									List<Map<String,List<SeatRows>>> getseatMapped=seatMatrixList.get(j2).getSeatRowsList();
									for(Map<String,List<SeatRows>> map: getseatMapped){
										for (Map.Entry<String, List<SeatRows>> entry : map
												.entrySet()) {
											seatNumber=entry.getValue();   
										}
									}
									String getseatNumber =seatNumber.get(0).getSeatNumber();
									for(int l=0;l<flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size();l++){
										if(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(l).getOrigin().equalsIgnoreCase(seatMatrixList.get(j2).getDepartureAiport()) && flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(l).getDestination().equalsIgnoreCase(seatMatrixList.get(j2).getArrivalAiport())){
											flightRefNumberRPHList=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(l).getRph();
											flightNumber=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(l).getFlightNumber();
											departureDate=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(l).getDepDate()+"T"+flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(l).getDepTime();
										}
									}   
									if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && !flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() && (flightBookingRequestBean.getPassengerList().get(i).getType()).equalsIgnoreCase("ADT")){

										requestXml.append("<ns1:SeatRequest SeatNumber=\""+escapeXml(getseatNumber)+"\" TravelerRefNumberRPHList=\""+"A"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" DepartureDate=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\" />");
									}
									if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && !flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() && (flightBookingRequestBean.getPassengerList().get(i).getType()).equalsIgnoreCase("CHD")){
										requestXml.append("<ns1:SeatRequest SeatNumber=\""+escapeXml(getseatNumber)+"\" TravelerRefNumberRPHList=\""+"C"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\"  DepartureDate=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\" />");
									}

								}
							}
						}
					}
				} 
			}
		}

		requestXml.append("</ns1:SeatRequests>");
		requestXml.append("</ns1:SpecialReqDetails>");
		requestXml.append("</ns1:TravelerInfoSummary>");

		// The bundled-service element is always written here; the outbound id is added only for
		// trip type "OneWay" and the inbound id only for "RoundTrip", ignoring case, each when
		// non-null.
		requestXml.append("<ns1:BundledServiceSelectionOptions>");
		if(null!=flightBookingRequestBean.getTripType() && flightBookingRequestBean.getTripType().equalsIgnoreCase("OneWay") && flightBookingRequestBean.getOnwardFlightOption().getBundledServiceId() != null){
			requestXml.append("<ns1:OutBoundBunldedServiceId>"+flightBookingRequestBean.getOnwardFlightOption().getBundledServiceId()+"</ns1:OutBoundBunldedServiceId>");
		}
		if(null!=flightBookingRequestBean.getTripType() && flightBookingRequestBean.getTripType().equalsIgnoreCase("RoundTrip") && flightBookingRequestBean.getReturnFlightOption().getBundledServiceId() != null){
			requestXml.append("<ns1:InBoundBunldedServiceId>"+flightBookingRequestBean.getReturnFlightOption().getBundledServiceId()+"</ns1:InBoundBunldedServiceId>");
		}
		requestXml.append("</ns1:BundledServiceSelectionOptions>");

		// Same tax-criteria rules as the other builder, keyed on origin country code "IN".
		if(null!=flightBookingRequestBean.getTripType() && flightBookingRequestBean.getTripType().equalsIgnoreCase("oneway")){

			if(null!=flightBookingRequestBean.getOnwardFlightOption() && !flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode().isEmpty() && flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode().equalsIgnoreCase("IN")){

				requestXml.append("<ns1:ServiceTaxCriteriaOptions>");
				requestXml.append("<ns1:CountryCode>");
				requestXml.append("IN");
				requestXml.append("</ns1:CountryCode>");
				requestXml.append("<ns1:StateCode>");
				requestXml.append("07");
				requestXml.append("</ns1:StateCode>");
				requestXml.append("</ns1:ServiceTaxCriteriaOptions>");

			}
		}else if(null!=flightBookingRequestBean.getTripType() && flightBookingRequestBean.getTripType().equalsIgnoreCase("RoundTrip")){

			CallLog.info(9, className+"===getOriginCode= getOnwardFlightOption==>"+ flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode());
			CallLog.info(9, className+"===getOriginCode=getReturnFlightOption ==>"+ flightBookingRequestBean.getReturnFlightOption().getOriginCountryCode());

			if((null!=flightBookingRequestBean.getOnwardFlightOption() && null!= flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode() && !flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode().isEmpty() && flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode().equalsIgnoreCase("IN"))
					|| (null!=flightBookingRequestBean.getReturnFlightOption() && null!= flightBookingRequestBean.getReturnFlightOption().getOriginCountryCode() && !flightBookingRequestBean.getReturnFlightOption().getOriginCountryCode().isEmpty() && flightBookingRequestBean.getReturnFlightOption().getOriginCountryCode().equalsIgnoreCase("IN"))){

				requestXml.append("<ns1:ServiceTaxCriteriaOptions>");
				requestXml.append("<ns1:CountryCode>");
				requestXml.append("IN");
				requestXml.append("</ns1:CountryCode>");
				requestXml.append("<ns1:StateCode>");
				requestXml.append("07");
				requestXml.append("</ns1:StateCode>");
				requestXml.append("</ns1:ServiceTaxCriteriaOptions>");
			}
		}
		requestXml.append("</ns1:OTA_AirPriceRQ>");
		requestXml.append("</soap:Body>");
		requestXml.append("</soap:Envelope>");
		return requestXml.toString();
	}



	/**
	 * Builds the Air Arabia booking request XML: the SOAP header, the itinerary
	 * segments, the price information, the traveler details and the contact block.
	 */
	public String prepareAirArabiabookRequestXml(HashMap<String, String> airArabiaCredentials, FlightBookingRequestBean flightBookingRequestBean,List<Element> airItinarySingleList) {

		String logStr = className + "[prepareAirArabiabookRequestXml]";
		StringBuilder requestXml = new StringBuilder("");
		CallLog.info(9, logStr);

		// Running sum of every ItinTotalFare TotalFare amount copied below; it becomes the payment
		// amount, while currencyT ends up holding the currency code of the last one read.
		double totalfareForBookingwithBagage = 0.0d;
		String currencyT = "";
		Namespace nsOTA = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		try {
			if (airArabiaCredentials != null) {
				CallLog.info(9, logStr + "in flight book request bean prepareAirArabiabookRequestXml airArabiaCredentials Username====>" + airArabiaCredentials.get("Username"));
			}
			// "AgentCode" names the direct-bill company written into the payment block near the
			// end.
			String AGENT_CODE = airArabiaCredentials.get("AgentCode");

			// This request starts at the envelope with no XML declaration line, unlike most other
			// builders here.
			requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
			requestXml.append("<soap:Header>");
			requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
			requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");

			requestXml.append(" <wsse:Username>" +airArabiaCredentials.get("Username").trim()+ "</wsse:Username>");

			requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
			requestXml.append(airArabiaCredentials.get("Password").trim());
			requestXml.append("</wsse:Password>");

			requestXml.append("</wsse:UsernameToken>");
			requestXml.append("</wsse:Security>");
			requestXml.append("</soap:Header>");

			// Two namespaces are declared on the Body: ns2 for the OTA elements and ns1 for the
			// extension element written after OTA_AirBookRQ.
			requestXml.append("<soap:Body  xmlns:ns1=\"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05\" xmlns:ns2=\"http://www.opentravel.org/OTA/2003/05\">");
			// The TransactionIdentifier must be the one from the priced onward option, so the
			// booking continues the earlier price exchange.
			requestXml.append("<ns2:OTA_AirBookRQ EchoToken=\"11868765275150-1300257933\" PrimaryLangID=\"en-us\" SequenceNmbr=\"1\" TimeStamp=\"2016-08-04T13:21:25\" TransactionIdentifier=\""
					+ flightBookingRequestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier()
					+ "\" Version=\"20061.00\">");
			requestXml.append("<ns2:POS>");
			requestXml.append("<ns2:Source TerminalID=\"TestUser/Test Runner\">");
			requestXml.append("<ns2:RequestorID  ID=\""+ airArabiaCredentials.get("Username").trim() +"\" Type=\"4\" />");
			requestXml.append("<ns2:BookingChannel   Type=\"12\" />");
			requestXml.append("</ns2:Source>");
			requestXml.append("</ns2:POS>");
			requestXml.append("<ns2:AirItinerary>");
			requestXml.append("<ns2:OriginDestinationOptions>");
			List<FlightLegs> fllightLegList = new ArrayList<FlightLegs>();
			String arrDate = null;
			String depDate = null;
			// A trip type that is null, empty or not the MultiCity name (ignoring case) takes the
			// onward-and-return path; only MultiCity walks the option segments.
			if (flightBookingRequestBean.getTripType() == null || flightBookingRequestBean.getTripType().isEmpty() || !ParamMappingUtil.TripType.MultiCity.toString().equalsIgnoreCase(flightBookingRequestBean.getTripType())) {
				for (int i = 0; i < flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {
					requestXml.append("<ns2:OriginDestinationOption>");
					// Date, time and number are concatenated as stored, with "G9" in front of the
					// trimmed flight number; departure time, flight number, origin, destination
					// and terminals are trimmed, so each must be non-null or the catch below ends
					// the request early.
					requestXml.append("<ns2:FlightSegment  ArrivalDateTime=\"" + flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrDate() + "T"
								+ flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrTime() + "\" DepartureDateTime=\""
								+ flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepDate() + "T"
								+ flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepTime().trim() + "\" FlightNumber=\""
								+ "G9" + flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getFlightNumber().trim() + "\"  RPH=\""
								+ flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getRph() + "\" >");
					requestXml.append("<ns2:DepartureAirport LocationCode=\""+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getOrigin().trim()+"\" Terminal=\""
								+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrTerminal().trim()+"\" />");
					requestXml.append("<ns2:ArrivalAirport LocationCode=\""+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getDestination().trim()+"\" Terminal=\""
								+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepTerminal().trim()+"\" />");
					requestXml.append("</ns2:FlightSegment>");
					requestXml.append("</ns2:OriginDestinationOption>");
				}
				// Return legs follow the onward legs only when the trip type equals "RoundTrip"
				// ignoring case.
				if (flightBookingRequestBean.getTripType() != null && !flightBookingRequestBean.getTripType().isEmpty() && flightBookingRequestBean.getTripType().equalsIgnoreCase("RoundTrip")) {
					for (int i = 0; i < flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size(); i++) {
						requestXml.append("<ns2:OriginDestinationOption>");
						requestXml.append("<ns2:FlightSegment  ArrivalDateTime=\"" + flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getArrDate() + "T"
									+ flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getArrTime() + "\" DepartureDateTime=\""
									+ flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getDepDate() + "T"
									+ flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getDepTime().trim() + "\" FlightNumber=\""
									+ "G9" + flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getFlightNumber().trim() + "\"  RPH=\""
									+ flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getRph() + "\" >");
						requestXml.append("<ns2:DepartureAirport LocationCode=\""+flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getOrigin().trim()+"\" Terminal=\""
									+flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getArrTerminal().trim()+"\" />");
						requestXml.append("<ns2:ArrivalAirport LocationCode=\""+flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getDestination().trim()+"\" Terminal=\""
									+flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getDepTerminal().trim()+"\" />");
						requestXml.append("</ns2:FlightSegment>");
						requestXml.append("</ns2:OriginDestinationOption>");
					}
				}
			} else {
				// For multi-city, legs are written segment by segment in the order of the option's
				// OptionSegmentBean list, as grouped by parseFlightOptionOfMuticity1.
				if (flightBookingRequestBean.getOnwardFlightOption().getOptionSegmentBean() != null && !flightBookingRequestBean.getOnwardFlightOption().getOptionSegmentBean().isEmpty()) {
					List<OptionSegmentBean> optionSegmentBeans = flightBookingRequestBean.getOnwardFlightOption().getOptionSegmentBean();
					for (OptionSegmentBean optionSegmentBean : optionSegmentBeans) {
						fllightLegList = optionSegmentBean.getFlightlegs();
						if (fllightLegList != null && !fllightLegList.isEmpty()) {
							for (FlightLegs flightLeg : fllightLegList) {
								requestXml.append("<ns1:OriginDestinationOption>");
								arrDate = flightLeg.getArrDate() + "T" + flightLeg.getArrTime();
								depDate = flightLeg.getDepDate() + "T" + flightLeg.getDepTime();
								requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + arrDate.trim() + "\"  DepartureDateTime=\"" + depDate.trim() + "\" FlightNumber=\"" + "G9" + flightLeg.getFlightNumber() + "\"  RPH=\""+ flightLeg.getRph() + "\" >");
								requestXml.append("<ns1:DepartureAirport LocationCode=\"" + flightLeg.getOrigin().trim() + "\" Terminal=\"" +flightLeg.getArrTerminal() + "\" />");
								requestXml.append("<ns1:ArrivalAirport LocationCode=\"" +flightLeg.getDestination().trim() + "\" Terminal=\"" + flightLeg.getDepTerminal() + "\" />");
								requestXml.append("</ns1:FlightSegment>");
								requestXml.append("</ns1:OriginDestinationOption>");
							}
						}
					}
				}
			}
			requestXml.append("</ns2:OriginDestinationOptions>");
			requestXml.append("</ns2:AirItinerary>");
			requestXml.append("<ns2:PriceInfo>");
			// airItinarySingleList is expected to hold PricedItineraries elements from the earlier
			// price response; their fare data is copied into PriceInfo value by value, so the
			// booking repeats the figures the service quoted. A null or empty list leaves
			// PriceInfo empty and the payment amount at 0.0.
			if (airItinarySingleList != null && airItinarySingleList.size() > 0 && !airItinarySingleList.isEmpty()) {
				for (int x = 0; x < airItinarySingleList.size(); x++) {
					Element eleAirItinery = airItinarySingleList.get(x);
					CallLog.info(9, className + "===airItineraryEle===>" + eleAirItinery);
					List<Element> eleAirItineraryList  = eleAirItinery.getChildren("PricedItinerary", nsOTA);
					for (int y = 0; y < eleAirItineraryList.size(); y++) {
						Element eleAirItineryList = eleAirItineraryList.get(y);
						List<Element> eleAirItineraryPricingInfoList= eleAirItineryList.getChildren("AirItineraryPricingInfo", nsOTA);
						for (int i = 0; i < eleAirItineraryPricingInfoList.size(); i++) {
							Element eleAirItineryPricingInfo = eleAirItineraryPricingInfoList.get(i);
							List<Element> eleItinTotalFareList= eleAirItineryPricingInfo.getChildren("ItinTotalFare", nsOTA);
							requestXml.append("<ns2:ItinTotalFare>");
							for (int a = 0; a < eleItinTotalFareList.size(); a++) {
								Element eleItinTotal = eleItinTotalFareList.get(a);
								Element eleBaseFare = eleItinTotal.getChild("BaseFare", nsOTA);
								Element eleTotalFare = eleItinTotal.getChild("TotalFare", nsOTA);
								// TotalEquivFare below is written from this same TotalFare child,
								// read a second time under another name.
								Element eleTotalFare1 = eleItinTotal.getChild("TotalFare", nsOTA);
								// Worked example: two ItinTotalFare elements with TotalFare
								// amounts 400.50 and 120.00 give 520.5, which is written as
								// PaymentAmount "520.5" because the double is concatenated in its
								// default text form, not padded to the two decimal places the
								// element states.
								totalfareForBookingwithBagage = totalfareForBookingwithBagage + Double.parseDouble(eleTotalFare1.getAttributeValue("Amount"));
								currencyT = eleTotalFare1.getAttributeValue("CurrencyCode");
								Element eleTotalFareWithCCFee = eleItinTotal.getChild("TotalFareWithCCFee", nsOTA);
								Element eleTotalEquivFareWithCCFee = eleItinTotal.getChild("TotalEquivFareWithCCFee", nsOTA);

								requestXml.append("<ns2:BaseFare  Amount=\"" + eleBaseFare.getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleBaseFare.getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleBaseFare.getAttributeValue("DecimalPlaces") + "\" />");
								requestXml.append("<ns2:TotalFare  Amount=\"" + eleTotalFare.getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleTotalFare.getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleTotalFare.getAttributeValue("DecimalPlaces") + "\" />");
								requestXml.append("<ns2:TotalEquivFare  Amount=\"" + eleTotalFare1.getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleTotalFare1.getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleTotalFare1.getAttributeValue("DecimalPlaces") + "\" />");
								// TotalFareWithCCFee and TotalEquivFareWithCCFee must both be
								// present, or getAttributeValue on a null child throws and the
								// catch cuts the request short.
								requestXml.append("<ns2:TotalFareWithCCFee  Amount=\"" + eleTotalFareWithCCFee.getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleTotalFareWithCCFee.getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleTotalFareWithCCFee.getAttributeValue("DecimalPlaces") + "\" />");
								requestXml.append("<ns2:TotalEquivFareWithCCFee  Amount=\"" + eleTotalEquivFareWithCCFee.getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleTotalEquivFareWithCCFee.getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleTotalEquivFareWithCCFee.getAttributeValue("DecimalPlaces") + "\" />");
								CallLog.info(9, className + "===Total Fare Amount===>" + eleTotalFare.getAttributeValue("Amount"));
							}
							requestXml.append("</ns2:ItinTotalFare>");
							List<Element> eleAirItineraryPTC_FareBreakdownsList = eleAirItineryPricingInfo.getChildren("PTC_FareBreakdowns", nsOTA);
							requestXml.append("<ns2:PTC_FareBreakdowns>");
							for (int j = 0; j < eleAirItineraryPTC_FareBreakdownsList.size(); j++) {
								Element eleAirItineraryPTC_FareBreakdowns = eleAirItineraryPTC_FareBreakdownsList.get(j);
								List<Element> eleAirItineraryPTC_FareBreakdownList = eleAirItineraryPTC_FareBreakdowns.getChildren("PTC_FareBreakdown", nsOTA);
								if (eleAirItineraryPTC_FareBreakdownList != null && !eleAirItineraryPTC_FareBreakdownList.isEmpty()) {
									for (int m = 0; m < eleAirItineraryPTC_FareBreakdownList.size(); m++) {
										Element eleAirItineraryPTC_FareBreakdown = eleAirItineraryPTC_FareBreakdownList.get(m);
										requestXml.append("<ns2:PTC_FareBreakdown PricingSource=\"" + eleAirItineraryPTC_FareBreakdown.getAttributeValue("PricingSource") + "\">");
										requestXml.append("<ns2:PassengerTypeQuantity  Code=\"" + eleAirItineraryPTC_FareBreakdown.getChild("PassengerTypeQuantity", nsOTA).getAttributeValue("Code")
														+ "\" Quantity=\"" + eleAirItineraryPTC_FareBreakdown.getChild("PassengerTypeQuantity", nsOTA).getAttributeValue("Quantity") + "\" />");
										requestXml.append("<ns2:FareBasisCodes>");
										requestXml.append("<ns2:FareBasisCode>");
										// Only the first FareBasisCode of each breakdown is
										// copied, as its element text.
										requestXml.append(eleAirItineraryPTC_FareBreakdown.getChild("FareBasisCodes", nsOTA).getChild("FareBasisCode", nsOTA).getText());
										requestXml.append("</ns2:FareBasisCode>");
										requestXml.append("</ns2:FareBasisCodes>");
										List<Element> eleAirItineraryPassengerFareList = eleAirItineraryPTC_FareBreakdown.getChildren("PassengerFare", nsOTA);
										requestXml.append("<ns2:PassengerFare>");
										for (int k = 0; k < eleAirItineraryPassengerFareList.size(); k++) {
											Element eleAirItineraryPassengerFare = eleAirItineraryPassengerFareList.get(k);

											requestXml.append("<ns2:BaseFare  Amount=\"" + eleAirItineraryPassengerFare.getChild("BaseFare", nsOTA).getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleAirItineraryPassengerFare.getChild("BaseFare", nsOTA).getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleAirItineraryPassengerFare.getChild("BaseFare", nsOTA).getAttributeValue("DecimalPlaces") + "\" />");

											List<Element> eleTaxesList = eleAirItineraryPassengerFare.getChildren("Taxes", nsOTA);
											requestXml.append("<ns2:Taxes>");
											for (int l = 0; l < eleTaxesList.size(); l++) {
												Element eleTax = eleTaxesList.get(l);
												List<Element> eleTaxList = eleTax.getChildren("Tax", nsOTA);
												for (int n = 0; n < eleTaxList.size(); n++) {
													Element eleTaxName = eleTaxList.get(n);
													eleTaxName.getAttributeValue("TaxName");

													// Only "&" in TaxName is turned into "&amp;";
													// replaceAll treats "&" as a plain character in both
													// pattern and replacement, so "Fuel & Tax" becomes
													// "Fuel &amp; Tax".
													requestXml.append("<ns2:Tax  Amount=\"" + eleTaxName.getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleTaxName.getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleTaxName.getAttributeValue("DecimalPlaces") + "\" TaxCode=\"" + eleTaxName.getAttributeValue("TaxCode") + "\" TaxName=\"" + (eleTaxName.getAttributeValue("TaxName").contains("&")?(eleTaxName.getAttributeValue("TaxName").replaceAll("&", "&amp;")):eleTaxName.getAttributeValue("TaxName")) + "\"/>");
												}
											}
											requestXml.append("</ns2:Taxes>");

											List<Element> eleFeesList = eleAirItineraryPassengerFare.getChildren("Fees", nsOTA);
											requestXml.append("<ns2:Fees>");
											for (int l = 0; l < eleFeesList.size(); l++) {
												Element eleFee = eleFeesList.get(l);
												List<Element> eleFeeList = eleFee.getChildren("Fee", nsOTA);
												for (int n = 0; n < eleFeeList.size(); n++) {
													Element eleFeeName = eleFeeList.get(n);
													requestXml.append("<ns2:Fee  Amount=\"" + eleFeeName.getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleFeeName.getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleFeeName.getAttributeValue("DecimalPlaces") + "\" FeeCode=\"" + eleFeeName.getAttributeValue("FeeCode") + "\" />");
												}
											}
											requestXml.append("</ns2:Fees>");
											requestXml.append("<ns2:TotalFare  Amount=\"" + eleAirItineraryPassengerFare.getChild("TotalFare", nsOTA).getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleAirItineraryPassengerFare.getChild("TotalFare", nsOTA).getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleAirItineraryPassengerFare.getChild("TotalFare", nsOTA).getAttributeValue("DecimalPlaces") + "\" />");
										}
										requestXml.append("</ns2:PassengerFare>");
										// The traveler reference of each breakdown is copied
										// unchanged from the response.
										requestXml.append("<ns2:TravelerRefNumber  RPH=\"" + eleAirItineraryPTC_FareBreakdown.getChild("TravelerRefNumber", nsOTA).getAttributeValue("RPH") + "\"  />");
										requestXml.append("</ns2:PTC_FareBreakdown>");
									}
								}
							}
							requestXml.append("</ns2:PTC_FareBreakdowns>");
						}
					}
				}
			}
			requestXml.append("</ns2:PriceInfo>");
			// getPassengerList() must not be null here; with an empty list no TravelerInfo is
			// written, but the contact block below still reads passenger 0 and fails into the
			// catch.
			if (flightBookingRequestBean.getPassengerList().size() > 0) {
				requestXml.append("<ns2:TravelerInfo>");
				int adtno = 1;
				for (int i = 0; i < flightBookingRequestBean.getPassengerList().size(); i++) {
					// The birth date gets a fixed "T00:00:00", so the bean must hold a date
					// without a time part.
					String dob = flightBookingRequestBean.getPassengerList().get(i).getDob() + "T"
										+ "00:00:00";
					// The reference uses the 1-based list position: ADT gives "A"+position, CHD
					// "C"+position, INF "I"+position+"/A"+adtno, and any other type an empty
					// string. adtno starts at 1 and rises after each infant, so passengers [ADT,
					// ADT, INF, INF] get A1, A2, I3/A1 and I4/A2, pairing the first infant with
					// the first listed passenger and the second with the second.
					String rphT = flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") ? "A"
										+ (i + 1) : flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") ? "C"
										+ (i + 1) : flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("INF") ? "I"
										+ (i + 1) + "/A" + adtno : "";
					// Incremented after the reference is built, so the current infant uses the
					// value from before the increment.
					if (flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("INF")) {
						adtno++;
					}
					// Birth date and passenger type are escaped; a type other than ADT, CHD or INF
					// is still sent, with an empty TravelerRefNumber.
					requestXml.append("<ns2:AirTraveler  BirthDate=\"" + escapeXml(dob) + "\" PassengerTypeCode=\"" + escapeXml(flightBookingRequestBean.getPassengerList().get(i).getType()) + "\" >");
					requestXml.append("<ns2:PersonName >");
					requestXml.append("<ns2:GivenName >");
					requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(i).getFirstName()));
					requestXml.append("</ns2:GivenName >");
					requestXml.append("<ns2:Surname >");
					requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(i).getLastName()));
					requestXml.append("</ns2:Surname >");
					// Only a gender equal to "Male" ignoring case gives MR; any other value gives
					// MS, and a null gender throws into the catch.
					if (flightBookingRequestBean.getPassengerList().get(i).getGender().equalsIgnoreCase("Male")) {
						requestXml.append("<ns2:NameTitle >");
						requestXml.append("MR");
						requestXml.append("</ns2:NameTitle >");
					} else {
						requestXml.append("<ns2:NameTitle >");
						requestXml.append("MS");
						requestXml.append("</ns2:NameTitle >");
					}
					requestXml.append("</ns2:PersonName >");
					// Phone and country come from each passenger's address, which must be
					// non-null; CountryAccessCode is a fixed "0".
					requestXml.append("<ns2:Telephone AreaCityCode=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getAddress().getAreaCode())+"\"  CountryAccessCode=\"0\" PhoneNumber=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getAddress().getPhoneNumber())+"\" />");
					requestXml.append("<ns2:Address >");
					requestXml.append("<ns2:CountryName  Code=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getAddress().getCountryCode())+"\" />");
					requestXml.append("</ns2:Address >");
					requestXml.append("<ns2:Document DocHolderNationality=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getNationality())+"\" />");
					requestXml.append("<ns2:TravelerRefNumber RPH=\"" + rphT + "\" />");
					requestXml.append("</ns2:AirTraveler >");
				}
				requestXml.append("</ns2:TravelerInfo  >");
			}
			// Payment details are skipped for book-and-hold bookings
			if (!flightBookingRequestBean.isBookAndHoldFlag()) {
				// Payment is billed directly to the agent code from the credentials, for the
				// summed TotalFare amount and the currency taken from PriceInfo.
				requestXml.append("<ns2:Fulfillment>");
				requestXml.append("<ns2:PaymentDetails>");
				requestXml.append("<ns2:PaymentDetail>");
				requestXml.append("<ns2:DirectBill>");
				requestXml.append("<ns2:CompanyName Code=\"" + AGENT_CODE + "\" />");
				requestXml.append("</ns2:DirectBill>");
				requestXml.append("<ns2:PaymentAmount Amount=\"" + totalfareForBookingwithBagage + "\" CurrencyCode=\"" + currencyT + "\" DecimalPlaces=\"2\" />");
				requestXml.append("</ns2:PaymentDetail>");
				requestXml.append("</ns2:PaymentDetails>");
				requestXml.append("</ns2:Fulfillment>");
			}
			requestXml.append("</ns2:OTA_AirBookRQ>");
			// The extension element sits beside OTA_AirBookRQ inside the Body, and its contact
			// details all come from the first passenger in the list.
			requestXml.append("<ns1:AAAirBookRQExt>");
			requestXml.append("<ns1:ContactInfo>");
			requestXml.append("<ns1:PersonName>");
			if (flightBookingRequestBean.getPassengerList().get(0).getGender().equalsIgnoreCase("Male")) {
				requestXml.append("<ns1:Title>");
				requestXml.append("Mr");
				requestXml.append("</ns1:Title>");
			} else {
				requestXml.append("<ns1:Title>");
				requestXml.append("Ms");
				requestXml.append("</ns1:Title>");
			}
			requestXml.append("<ns1:FirstName>");
			requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getFirstName()));
			requestXml.append("</ns1:FirstName>");
			requestXml.append("<ns1:LastName>");
			requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getLastName()));
			requestXml.append("</ns1:LastName>");
			requestXml.append("</ns1:PersonName>");
			requestXml.append("<ns1:Telephone>");
			requestXml.append("<ns1:PhoneNumber>");
			requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getAddress().getPhoneNumber()));
			requestXml.append("</ns1:PhoneNumber>");
			requestXml.append("<ns1:CountryCode>");
			requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getAddress().getCountryCode()));
			requestXml.append("</ns1:CountryCode>");
			requestXml.append("<ns1:AreaCode>");
			requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getAddress().getAreaCode()));
			requestXml.append("</ns1:AreaCode>");
			requestXml.append("</ns1:Telephone>");
			requestXml.append("<ns1:Email>");
			requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getEmail()));
			requestXml.append("</ns1:Email>");
			requestXml.append("<ns1:Address>");
			// When either origin country code is "IN", the address block uses fixed country, state
			// and city values; otherwise it uses the first passenger's address country for both
			// the name and the code, plus that address's city.
			if ((flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode() != null
							&& !flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode().isEmpty() && "IN".equalsIgnoreCase(flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode()))
							|| ((flightBookingRequestBean.getReturnFlightOption() != null && flightBookingRequestBean.getReturnFlightOption().getOriginCountryCode() != null
							&& !flightBookingRequestBean.getReturnFlightOption().getOriginCountryCode().isEmpty() && "IN".equalsIgnoreCase(flightBookingRequestBean.getReturnFlightOption().getOriginCountryCode())))) {
				requestXml.append("<ns1:CountryName>");
				requestXml.append("<ns1:CountryName>");
				requestXml.append("IN");
				requestXml.append("</ns1:CountryName>");
				requestXml.append("<ns1:CountryCode>");
				requestXml.append("IN");
				requestXml.append("</ns1:CountryCode>");
				requestXml.append("</ns1:CountryName>");

				requestXml.append("<ns1:StateCode>");
				requestXml.append("07");
				requestXml.append("</ns1:StateCode>");

				requestXml.append("<ns1:CityName>");
				requestXml.append("IN");
				requestXml.append("</ns1:CityName>");
			} else {
				requestXml.append("<ns1:CountryName>");
				requestXml.append("<ns1:CountryName>");
				requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getAddress().getCountry()));
				requestXml.append("</ns1:CountryName>");
				requestXml.append("<ns1:CountryCode>");
				requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getAddress().getCountry()));
				requestXml.append("</ns1:CountryCode>");
				requestXml.append("</ns1:CountryName>");
				requestXml.append("<ns1:CityName>");
				requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getAddress().getCity()));
				requestXml.append("</ns1:CityName>");
			}
			requestXml.append("</ns1:Address>");
			requestXml.append("</ns1:ContactInfo>");
			requestXml.append("</ns1:AAAirBookRQExt>");
			requestXml.append("</soap:Body>");
			requestXml.append("</soap:Envelope>");
		} catch (Exception e) {
			CallLog.printStackTrace(9, e);
			CallLog.error(9,	"inside prepareAirArabiaBooking WidBaggageRequestXml Error  :: error cause = " + e);
		}
		return requestXml.toString();
	}

	/**
	 * Chosen by Java for every call whose argument is typed String; it returns null for null,
	 * which the caller's concatenation or append then writes as "null", and otherwise replaces the
	 * five XML special characters, so a 'b' & c becomes a &apos;b&apos; &amp; c.
	 */
	private static String escapeXml(String value) {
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



	/**
	 * This method to prepare the request xml for Air Arabia Baggage Request
	 *
	 * @param airArabiaCredentials
	 *            - contain UserName, Password detail
	 * @param requestBean
	 *            - contain echoToken, transactionIdentifier,
	 *            flightNumber,Airports, Airlines, RPH
	 * @param isOnward
	 *            - true to use the onward flight legs, otherwise the return
	 *            flight legs (ignored for MultiCity trips)
	 * @return - return baggage request xml.
	 */
	public String prepareBaggageRequestXml(
			HashMap<String, String> airArabiaCredentials,
			RetrieveServiceQuotesRequestBean requestBean, Boolean isOnward) {

		String methodName = className + "[prepareBaggageOutBRequestXmlByFlight]";
		StringBuilder requestXml = new StringBuilder("");
		String userName = airArabiaCredentials.get("Username");
		String password = airArabiaCredentials.get("Password");
		String echoToken = "";
		String transactionIdentifier = "";
		List<FlightLegs> flightLegList = null;
		List<OptionSegmentBean> segmentListInfo = null;
		// A "MultiCity" trip type, ignoring case, uses the onward option's segment groups and
		// ignores isOnward; otherwise isOnward picks onward or return legs, and a null isOnward
		// throws when it is unboxed. In every branch the echo token and transaction identifier
		// come from the onward option's details.
		if (requestBean != null && requestBean.getTripType() != null
				&& !requestBean.getTripType().isEmpty()
				&& "MultiCity".equalsIgnoreCase(requestBean.getTripType())) {
			echoToken = requestBean.getOnwardFlightOption()
					.getAirAirarabiaFlightOptionDetails().getEchoToken();
			transactionIdentifier = requestBean.getOnwardFlightOption()
					.getAirAirarabiaFlightOptionDetails()
					.getTransactionIdentifier();
			segmentListInfo = requestBean.getOnwardFlightOption()
					.getOptionSegmentBean();

		} else if (requestBean != null && isOnward) {
			echoToken = requestBean.getOnwardFlightOption()
					.getAirAirarabiaFlightOptionDetails().getEchoToken();
			transactionIdentifier = requestBean.getOnwardFlightOption()
					.getAirAirarabiaFlightOptionDetails()
					.getTransactionIdentifier();
			flightLegList = requestBean.getOnwardFlightOption()
					.getFlightlegs();
		} else if (requestBean != null) {
			echoToken = requestBean.getOnwardFlightOption()
					.getAirAirarabiaFlightOptionDetails().getEchoToken();
			transactionIdentifier = requestBean.getOnwardFlightOption()
					.getAirAirarabiaFlightOptionDetails()
					.getTransactionIdentifier();
			flightLegList = requestBean.getReturnFlightOption()
					.getFlightlegs();
		}

		requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		requestXml
				.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		requestXml.append("<soap:Header>");
		requestXml
				.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		requestXml
				.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		requestXml.append(" <wsse:Username>").append(userName)
				.append("</wsse:Username>");
		requestXml
				.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		requestXml.append(password).append("</wsse:Password>");
		requestXml.append("</wsse:UsernameToken>");
		requestXml.append("</wsse:Security>");
		requestXml.append("</soap:Header>");
		requestXml
				.append("<soap:Body  xmlns:ns=\"http://www.opentravel.org/OTA/2003/05\">");
		// The root carries no TimeStamp attribute, unlike the price requests.
		requestXml
				.append("<ns:AA_OTA_AirBaggageDetailsRQ EchoToken=\"")
				.append(echoToken)
				.append("\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TransactionIdentifier=\"")
				.append(transactionIdentifier)
				.append("\"  Version=\"20061.00\">");
		requestXml.append("<ns:POS>");
		requestXml
				.append("<ns:Source   TerminalID=\"TestUser/Test Runner\">");
		requestXml.append("<ns:RequestorID ID=\"").append(userName)
				.append("\" Type=\"4\" />");
		requestXml.append("<ns:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns:Source>");
		requestXml.append("</ns:POS>");

		requestXml.append("<ns:BaggageDetailsRequests>");
		String flightArrival = null;
		String flightDepart = null;
		// When the multi-city branch found segments, every leg of every segment becomes its own
		// BaggageDetailsRequest in order; otherwise the chosen leg list is used, and a null or
		// empty list leaves BaggageDetailsRequests empty.
		if ("MultiCity".equalsIgnoreCase(requestBean.getTripType())
				&& segmentListInfo != null && !segmentListInfo.isEmpty()) {
			for (int i = 0; i < segmentListInfo.size(); i++) {
				OptionSegmentBean optionSegmentBean = segmentListInfo.get(i);
				flightLegList = optionSegmentBean.getFlightlegs();
				for (FlightLegs flLegs : flightLegList) {
					requestXml.append("<ns:BaggageDetailsRequest>");
					flightArrival = flLegs.getArrDate() + "T"
							+ flLegs.getArrTime();
					flightDepart = flLegs.getDepDate() + "T"
							+ flLegs.getDepTime();
					requestXml
							.append("<ns:FlightSegmentInfo ArrivalDateTime=\"")
							.append(flightArrival.trim())
							.append("\"  DepartureDateTime=\"")
							.append(flightDepart.trim())
							.append("\" FlightNumber=\"").append("G9")
							.append(flLegs.getFlightNumber())
							.append("\"  RPH=\"").append(flLegs.getRph())
							.append("\" >");
					requestXml
							.append("<ns:DepartureAirport LocationCode=\"")
							.append(flLegs.getOrigin().trim())
							.append("\" Terminal=\"")
							.append(flLegs.getArrTerminal()).append("\" />");
					requestXml
							.append("<ns:ArrivalAirport LocationCode=\"")
							.append(flLegs.getDestination().trim())
							.append("\" Terminal=\"")
							.append(flLegs.getDepTerminal()).append("\" />");
					// OperatingAirline comes from the leg's carrier, trimmed, so it must be set;
					// the parsers in this class set it to "G9".
					requestXml.append("<ns:OperatingAirline Code=\"")
							.append(flLegs.getCarrier().trim())
							.append("\" />");
					requestXml.append("</ns:FlightSegmentInfo>");
					requestXml.append("</ns:BaggageDetailsRequest>");
				}
			}
		} else if (flightLegList != null && !flightLegList.isEmpty()) {
			for (FlightLegs flLegs : flightLegList) {
				requestXml.append("<ns:BaggageDetailsRequest>");
				flightArrival = flLegs.getArrDate() + "T"
						+ flLegs.getArrTime();
				flightDepart = flLegs.getDepDate() + "T"
						+ flLegs.getDepTime();
				requestXml
						.append("<ns:FlightSegmentInfo ArrivalDateTime=\"")
						.append(flightArrival.trim())
						.append("\"  DepartureDateTime=\"")
						.append(flightDepart.trim())
						.append("\" FlightNumber=\"").append("G9")
						.append(flLegs.getFlightNumber()).append("\"  RPH=\"")
						.append(flLegs.getRph()).append("\" >");
				requestXml.append("<ns:DepartureAirport LocationCode=\"")
						.append(flLegs.getOrigin().trim())
						.append("\" Terminal=\"")
						.append(flLegs.getArrTerminal()).append("\" />");
				requestXml
						.append("<ns:ArrivalAirport LocationCode=\"")
						.append(flLegs.getDestination().trim())
						.append("\" Terminal=\"")
						.append(flLegs.getDepTerminal()).append("\" />");
				requestXml.append("<ns:OperatingAirline Code=\"")
						.append(flLegs.getCarrier().trim()).append("\" />");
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
	 * Builds an OTA_AirPriceRQ that adds baggage requests to a one-way or round-trip itinerary.
	 * Every service option of every adult or child passenger becomes a BaggageRequest, without
	 * checking an opted flag or an amount, first against the first onward leg and, for round
	 * trips, again against a return leg. Exceptions are logged and the text built so far is
	 * returned.
	 */
	public String prepareAirArabiaPriceWidBaggageRequestXml(HashMap<String,String> airArabiaCredentials,FlightBookingRequestBean requestBean){
		final String logStr=className+"[prepareAirArabiaPriceWidBaggageRequestXml]";
		StringBuilder bookingRequestXml=new StringBuilder("");
		CallLog.info(9,logStr);
		try
		{
			// Defaults are empty tokens and "OneWay"; a round trip switches DirectionInd to
			// "Return" below.
			String echoToken="",transactionIdentifier="",directionInd="OneWay";
			String flightRefNumberRPHList = null,flightNumber = null,departureDate = null;

			// The first onward leg supplies RPH, flight number and date for every onward baggage
			// request written below.
			flightRefNumberRPHList = requestBean.getOnwardFlightOption().getFlightlegs().get(0).getRph();
			flightNumber = requestBean.getOnwardFlightOption().getFlightlegs().get(0).getFlightNumber();

			departureDate = requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepDate()+"T"+requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepTime();
			// The trip type is compared with equals, so a null trip type throws and the catch
			// returns the partial text; a round trip takes its echo token and transaction
			// identifier from the return option's details, every other trip from the onward
			// option's.
			if(!requestBean.getTripType().equals("RoundTrip")){
				echoToken = requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getEchoToken();
				transactionIdentifier  = requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier();
			}else{

				echoToken = requestBean.getReturnFlightOption().getAirAirarabiaFlightOptionDetails().getEchoToken();
				transactionIdentifier  = requestBean.getReturnFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier();
				directionInd="Return";
			}
			if(airArabiaCredentials!=null){
			bookingRequestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
			}
			bookingRequestXml.append("<soap:Header>");
			bookingRequestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
			bookingRequestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
			bookingRequestXml.append(" <wsse:Username>"+airArabiaCredentials.get("Username").trim()+"</wsse:Username>");
			bookingRequestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
			bookingRequestXml.append(airArabiaCredentials.get("Password").trim());
			bookingRequestXml.append("</wsse:Password>");
			bookingRequestXml.append("</wsse:UsernameToken>");
			bookingRequestXml.append("</wsse:Security>");
			bookingRequestXml.append("</soap:Header>");
			bookingRequestXml.append("<soap:Body  xmlns:ns1=\"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05\">");
			bookingRequestXml.append("<ns1:OTA_AirPriceRQ EchoToken=\""+escapeXml(echoToken)+"\" PrimaryLangID=\"en-us\" SequenceNmbr=\"1\" TimeStamp=\"2016-08-04T13:21:25\" TransactionIdentifier=\""+escapeXml(transactionIdentifier)+"\" Version=\"20061.00\">");
			bookingRequestXml.append("<ns1:POS>");
			bookingRequestXml.append("<ns1:Source TerminalID=\"TestUser/Test Runner\">");
			bookingRequestXml.append("<ns1:RequestorID  ID=\""+airArabiaCredentials.get("Username").trim()+"\" Type=\"4\" />");
			bookingRequestXml.append("<ns1:BookingChannel   Type=\"12\" />");
			bookingRequestXml.append("</ns1:Source>");
			bookingRequestXml.append("</ns1:POS>");
			bookingRequestXml.append("<ns1:AirItinerary DirectionInd=\""+directionInd+"\">");
			bookingRequestXml.append("<ns1:OriginDestinationOptions>");
			// Onward legs are written first, then return legs for round trips, each flight number
			// prefixed with "G9".
			for (int i=0;i<requestBean.getOnwardFlightOption().getFlightlegs().size();i++) {
				bookingRequestXml.append("<ns1:OriginDestinationOption>");
				bookingRequestXml.append("<ns1:FlightSegment  ArrivalDateTime=\""+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrDate())+"T"+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrTime())+"\" DepartureDateTime=\""+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepDate())+"T"+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepTime().trim())+"\" FlightNumber=\""+"G9"+
						escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getFlightNumber().trim())+"\"   RPH=\""+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getRph())+"\" >");
				bookingRequestXml.append("<ns1:DepartureAirport LocationCode=\""+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getOrigin().trim())+"\" Terminal=\""+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrTerminal().trim())+"\" />");
				bookingRequestXml.append("<ns1:ArrivalAirport LocationCode=\""+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDestination().trim())+"\" Terminal=\""+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepTerminal())+"\" />");
				bookingRequestXml.append("</ns1:FlightSegment>");
				bookingRequestXml.append("</ns1:OriginDestinationOption>");
			}
			if(requestBean.getTripType()!=null && !requestBean.getTripType().isEmpty() && requestBean.getTripType().equalsIgnoreCase("RoundTrip")){

				for (int i=0;i<requestBean.getReturnFlightOption().getFlightlegs().size();i++) {
					bookingRequestXml.append("<ns1:OriginDestinationOption>");
					bookingRequestXml.append("<ns1:FlightSegment  ArrivalDateTime=\""+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getArrDate())+"T"+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getArrTime())+"\" DepartureDateTime=\""+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getDepDate())+"T"+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getDepTime().trim())+"\" FlightNumber=\""+"G9"+
							escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getFlightNumber().trim())+"\"   RPH=\""+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getRph())+"\" >");
					bookingRequestXml.append("<ns1:DepartureAirport LocationCode=\""+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getOrigin().trim())+"\" Terminal=\""+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getArrTerminal().trim())+"\" />");
					bookingRequestXml.append("<ns1:ArrivalAirport LocationCode=\""+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getDestination().trim())+"\" Terminal=\""+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getDepTerminal())+"\" />");
					bookingRequestXml.append("</ns1:FlightSegment>");
					bookingRequestXml.append("</ns1:OriginDestinationOption>");

				}
			}
			bookingRequestXml.append("</ns1:OriginDestinationOptions>");
			bookingRequestXml.append("</ns1:AirItinerary>");
			bookingRequestXml.append("<ns1:TravelerInfoSummary>");
			bookingRequestXml.append("<ns1:AirTravelerAvail>");
			if(requestBean.getNoOfAdults()!=0){
				bookingRequestXml.append("<ns1:PassengerTypeQuantity Code=\"ADT\" Quantity=\""+requestBean.getNoOfAdults()+"\" />");
			}
			if(requestBean.getNoOfChilds()!=0){
				bookingRequestXml.append("<ns1:PassengerTypeQuantity Code=\"CHD\" Quantity=\""+requestBean.getNoOfChilds()+"\" />");
			}

			if(requestBean.getNoOfInfants()!=0){
				bookingRequestXml.append("<ns1:PassengerTypeQuantity Code=\"INF\" Quantity=\""+requestBean.getNoOfInfants()+"\" />");
			}
			bookingRequestXml.append("</ns1:AirTravelerAvail>");
			bookingRequestXml.append("<ns1:SpecialReqDetails>");
			bookingRequestXml.append("<ns1:BaggageRequests>");

			// For passengers [ADT, CHD] each with one service option, the onward pass writes two
			// requests, referenced A1 and C2, both on the first onward leg.
			if(requestBean.getPassengerList()!= null && requestBean.getPassengerList().size()>0 && requestBean.getPassengerList()!= null && requestBean.getPassengerList().size()>0){
				for (int i=0;i<requestBean.getPassengerList().size();i++) {

					List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i).getSpecialServiceOption();

					if(serviceOptionList!=null&& serviceOptionList.size()>0&&!serviceOptionList.isEmpty()){
						for (int j=0;j<serviceOptionList.size();j++) {
							if(requestBean.getPassengerList().get(i).getType()!=null && !requestBean.getPassengerList().get(i).getType().isEmpty() && requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")){
								bookingRequestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" TravelerRefNumberRPHList=\"A"+(i+1)+"\" FlightRefNumberRPHList=\""+escapeXml(flightRefNumberRPHList)+"\" DepartureDate=\""+escapeXml(departureDate)+"\"  FlightNumber=\""+"G9"+escapeXml(flightNumber)+"\"  />");
							}
							if(requestBean.getPassengerList().get(i).getType()!=null && !requestBean.getPassengerList().get(i).getType().isEmpty() && requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD")){
								bookingRequestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" TravelerRefNumberRPHList=\"C"+(i+1)+"\" FlightRefNumberRPHList=\""+escapeXml(flightRefNumberRPHList)+"\" DepartureDate=\""+escapeXml(departureDate)+"\"  FlightNumber=\""+"G9"+escapeXml(flightNumber)+"\"  />");
							}
						}
					}

				}
			}

			// Round trips repeat the baggage requests against the return flight
			if(requestBean.getTripType().equals("RoundTrip")){
				flightRefNumberRPHList = requestBean.getReturnFlightOption().getFlightlegs().get(1).getRph();
				flightNumber = requestBean.getReturnFlightOption().getFlightlegs().get(1).getFlightNumber();

				departureDate = requestBean.getReturnFlightOption().getFlightlegs().get(1).getDepDate()+"T"+requestBean.getReturnFlightOption().getFlightlegs().get(0).getDepTime();
				}
			// The same passenger walk repeats for round trips with the return-leg values set
			// above, so each service option is requested once per direction.
			if(requestBean.getTripType()!=null && !requestBean.getTripType().isEmpty() && requestBean.getTripType().equalsIgnoreCase("RoundTrip") ){
				if(requestBean.getPassengerList()!= null && requestBean.getPassengerList().size()>0 && requestBean.getPassengerList()!= null && requestBean.getPassengerList().size()>0){
					for (int i=0;i<requestBean.getPassengerList().size();i++) {
						List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i).getSpecialServiceOption();

						if(serviceOptionList!=null&& serviceOptionList.size()>0&&!serviceOptionList.isEmpty()){
							for (int j=0;j<serviceOptionList.size();j++) {
								if(requestBean.getPassengerList().get(i).getType()!=null && !requestBean.getPassengerList().get(i).getType().isEmpty() && requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")){
									bookingRequestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" TravelerRefNumberRPHList=\"A"+(i+1)+"\" FlightRefNumberRPHList=\""+escapeXml(flightRefNumberRPHList)+"\" DepartureDate=\""+escapeXml(departureDate)+"\"  FlightNumber=\""+"G9"+escapeXml(flightNumber)+"\"  />");
								}
								if(requestBean.getPassengerList().get(i).getType()!=null && !requestBean.getPassengerList().get(i).getType().isEmpty() && requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD")){
									bookingRequestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" TravelerRefNumberRPHList=\"C"+(i+1)+"\" FlightRefNumberRPHList=\""+escapeXml(flightRefNumberRPHList)+"\" DepartureDate=\""+escapeXml(departureDate)+"\"  FlightNumber=\""+"G9"+escapeXml(flightNumber)+"\"  />");
								}
							}
						}
					}
				}
			}
			bookingRequestXml.append("</ns1:BaggageRequests>");
			bookingRequestXml.append("</ns1:SpecialReqDetails>");
			bookingRequestXml.append("</ns1:TravelerInfoSummary>");
			bookingRequestXml.append("</ns1:OTA_AirPriceRQ>");
			bookingRequestXml.append("</soap:Body>");
			bookingRequestXml.append("</soap:Envelope>");
		}catch (Exception e) {
			CallLog.error(9,"inside prepareAirArabiaPriceWidBaggageRequestXml Error  :: error cause = "+e);
			CallLog.printStackTrace(9, e);
		}
		return bookingRequestXml.toString();
	}

	/**
	 * Builds an OTA_ReadRQ that reads back a booking by the airline PNR held on the onward option,
	 * followed by an extension asking for traveler, itinerary, price-total and fulfilment data.
	 * Without a bean or an onward option the ReadRequest element is written empty.
	 */
	public String preparePnrRetrieveRequestXmlNew(HashMap<String,String> airArabiaCredentials, FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean){
		final String logStr=className+"[prepareBaggageOutBRequestXmlByFlight]";
		StringBuilder requestXml=new StringBuilder("");

		String userName=airArabiaCredentials.get("Username");
		String password=airArabiaCredentials.get("Password");
		String echoToken="",transactionIdentifier="";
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
		requestXml.append("<ns2:OTA_ReadRQ  EchoToken=\"11868765275150-1300257933\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"   TimeStamp=\"2008-09-25T10:54:35\" Version=\"20061.00\">");
		requestXml.append("<ns2:POS>");
		requestXml.append("<ns2:Source   TerminalID=\"TestUser/Test Runner\">");
		requestXml.append("<ns2:RequestorID ID=\""+userName+"\" Type=\"4\" />");
		requestXml.append("<ns2:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns2:Source>");
		requestXml.append("</ns2:POS>");
		requestXml.append("<ns2:ReadRequests>");
		requestXml.append("<ns2:ReadRequest>");
		if(requestBean!=null && requestBean.getOnwardFlightOption()!=null)
		{
			// The PNR is escaped; a null PNR is written as ID="null".
			requestXml.append("<ns2:UniqueID ID=\""+escapeXml(requestBean.getOnwardFlightOption().getAirlinePNR())+"\" Type=\"14\" />");
		}
		requestXml.append("</ns2:ReadRequest>");
		requestXml.append("</ns2:ReadRequests>");
		requestXml.append("</ns2:OTA_ReadRQ>");
		requestXml.append("<ns1:AAReadRQExt>");
		requestXml.append("<ns1:AALoadDataOptions>");
		// The four load flags are fixed "true", so every read asks for traveler, itinerary,
		// price-total and fulfilment data.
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
	 * Builds the same read request as preparePnrRetrieveRequestXmlNew, keyed by the PNR from an
	 * import bean's getSpPNR(); the bean is read without a null check, so it must not be null.
	 */
	public String pnrRetrieveRequestXml(HashMap<String, String> airArabiaCredentials, ImportPNRServiceRequestBean requestBean){
		String logStr = className+"[pnrRetrieveRequestXml]";
		StringBuilder requestXml=new StringBuilder("");
		String userName = airArabiaCredentials.get("Username");
		String password = airArabiaCredentials.get("Password");
		String echoToken = "";
		String transactionIdentifier = "";
		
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
		requestXml.append("<ns2:OTA_ReadRQ  EchoToken=\"11868765275150-1300257933\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"   TimeStamp=\"2008-09-25T10:54:35\" Version=\"20061.00\">");
		requestXml.append("<ns2:POS>");
		requestXml.append("<ns2:Source   TerminalID=\"TestUser/Test Runner\">");
		requestXml.append("<ns2:RequestorID ID=\""+userName+"\" Type=\"4\" />");
		requestXml.append("<ns2:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns2:Source>");
		requestXml.append("</ns2:POS>");
		requestXml.append("<ns2:ReadRequests>");
		requestXml.append("<ns2:ReadRequest>");
		requestXml.append("<ns2:UniqueID ID=\""+escapeXml(requestBean.getSpPNR())+"\" Type=\"14\" />");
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

		return requestXml.toString();
	}
	
	/**
	 * Builds the same read request keyed by the booking bean's FbBookingReference; the UniqueID is
	 * written only when that reference is non-null and non-empty. Exceptions are logged and the
	 * partial text is returned.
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
			// The echo token is a fixed literal when a bean is given and stays empty otherwise.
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
			CallLog.info(9,logStr+":::::::::::::::in requestxml creation of pnr reterieve bookingId is::::::::::::::::=====>"+(requestBean != null ? requestBean.getFbBookingReference() : null));
			requestXml.append("<ns2:ReadRequest>");
			// Without a reference the ReadRequest element is sent empty rather than the request
			// being refused.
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
	 * Builds an AA_OTA_AirMealDetailsRQ with one MealDetailsRequest per leg of either the onward
	 * or the return option, chosen by isOnward; the echo token and transaction identifier always
	 * come from the onward option's details. A null bean gives a request with empty tokens and no
	 * legs, while a non-null bean with a null isOnward throws when it is unboxed.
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
		requestXml.append("<soap:Body  xmlns:ns1=\"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05\" xmlns:ns2=\"http://www.opentravel.org/OTA/2003/05\">");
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
		if(flightLegList != null && !flightLegList.isEmpty()){
			for(FlightLegs flLegs :flightLegList){
				requestXml.append("<ns2:MealDetailsRequest>");
				flightArrival = flLegs.getArrDate()+"T"+flLegs.getArrTime();
				flightDepart = flLegs.getDepDate()+"T"+flLegs.getDepTime();
				// Each leg's flight number is sent with "G9" in front, and date-time values are
				// built as date, "T", time.
				requestXml.append("<ns2:FlightSegmentInfo ArrivalDateTime=\""+escapeXml(flightArrival.trim()) +"\"  DepartureDateTime=\""+escapeXml(flightDepart.trim()) +"\" FlightNumber=\""+"G9"+escapeXml(flLegs.getFlightNumber()) +"\"  RPH=\""+escapeXml(flLegs.getRph()) +"\" >");
				// Each segment carries an empty OperatingAirline element here, where the baggage
				// request sends the carrier code.
				requestXml.append("<ns2:OperatingAirline />");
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
	 * Builds an OTA_AirSeatMapRQ with one SeatMapRequest per leg; the onward or return legs are
	 * chosen by isOnward and the tokens come from the onward option, exactly as in
	 * prepareMealRequestXml.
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
		if(flightLegList != null && !flightLegList.isEmpty()){
			for(FlightLegs flLegs :flightLegList){
				requestXml.append("<ns:SeatMapRequest>");
				flightArrival = flLegs.getArrDate()+"T"+flLegs.getArrTime();
				flightDepart = flLegs.getDepDate()+"T"+flLegs.getDepTime();
				// The "G9" prefix sits inside the attribute literal, so the escaped stored number
				// follows it directly.
				requestXml.append("<ns:FlightSegmentInfo ArrivalDateTime=\""+escapeXml(flightArrival.trim()) +"\"  DepartureDateTime=\""+escapeXml(flightDepart.trim()) +"\" FlightNumber=\"G9"+escapeXml(flLegs.getFlightNumber()) +"\"  RPH=\""+escapeXml(flLegs.getRph()) +"\" >");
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


	
	/**
	 * Builds the same availability request as prepareFlightAvailabilityRequestXml, with two extra
	 * empty elements explicitly marked nil; the round-trip rule and passenger handling are
	 * unchanged.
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
			requestXml.append("<ns2:DepartureDateTime>"+escapeXml(onwardDate)+"T00:00:00"+"</ns2:DepartureDateTime>");			
			requestXml.append("<ns2:OriginLocation LocationCode=\""+ escapeXml(requestBean.getOrigin()) +"\"/>");
			requestXml.append("<ns2:DestinationLocation LocationCode=\""+ escapeXml(requestBean.getDestination()) +"\"/>");
			requestXml.append("</ns2:OriginDestinationInformation>");
			
			// Only the exact "RoundTrip" adds the swapped return block dated with the return date.
			if("RoundTrip".equals(requestBean.getTripType())){
				requestXml.append("<ns2:OriginDestinationInformation>");
				requestXml.append("<ns2:DepartureDateTime>"+ escapeXml(returnDate)+"T00:00:00"+"</ns2:DepartureDateTime>");			
				requestXml.append("<ns2:OriginLocation LocationCode=\""+ escapeXml(requestBean.getDestination()) +"\"/>");
				requestXml.append("<ns2:DestinationLocation LocationCode=\""+ escapeXml(requestBean.getOrigin()) +"\"/>");
				requestXml.append("</ns2:OriginDestinationInformation>");
			}
			requestXml.append("<ns2:TravelerInfoSummary>");
			requestXml.append("<ns2:AirTravelerAvail>");
			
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
			// xsi nil="true" marks SpecialReqDetails as deliberately empty; the d3p1 prefix is
			// declared on the element itself, bound to the XML Schema instance namespace.
			requestXml.append("<ns2:SpecialReqDetails d3p1:nil=\"true\" xmlns:d3p1=\"http://www.w3.org/2001/XMLSchema-instance\"/>");
			requestXml.append("</ns2:TravelerInfoSummary>");
			// OriginDestinationOptions is sent the same way, nil and with its own locally declared
			// prefix.
			requestXml.append("<ns2:OriginDestinationOptions d2p1:nil=\"true\" xmlns:d2p1=\"http://www.w3.org/2001/XMLSchema-instance\"/>");
			requestXml.append("</ns2:OTA_AirAvailRQ>");			
			requestXml.append("</soap:Body>");
			requestXml.append("</soap:Envelope>");						
		}
		return requestXml.toString();
	}
	/**
	 * Builds the baggage details request for exactly the legs passed in, such as one multi-city
	 * segment's legs, using the onward option's echo token and transaction identifier.
	 */
	public String prepareBaggageRequestsForMultiCity(HashMap<String, String> airArabiaCredentials,
			RetrieveServiceQuotesRequestBean requestBean, List<FlightLegs> flightLegList) {
			String logStr =className+"[prepareBaggageOutBRequestXmlByFlight]";			
			StringBuilder requestXml = new StringBuilder("");
			String userName = airArabiaCredentials.get("Username");
			String password = airArabiaCredentials.get("Password");
			// Both tokens are read through the onward option's details, so the bean must hold a
			// priced onward option.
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
			
			// A null or empty leg list leaves BaggageDetailsRequests empty.
			if(flightLegList !=null && !flightLegList.isEmpty()){
			for (FlightLegs flLegs : flightLegList) {				
				requestXml.append("<ns:BaggageDetailsRequest>");
				flightArrival=(flLegs.getArrDate()+"T"+ flLegs.getArrTime());
				flightDepart=(flLegs.getDepDate()+"T"+ flLegs.getDepTime());
				// "G9" is joined to the stored number before escaping; RPH and terminals go
				// through String.valueOf, so a null is turned into the text "null" before it is
				// escaped.
				requestXml.append("<ns:FlightSegmentInfo ArrivalDateTime=\""+escapeXml(flightArrival.trim())+"\"  DepartureDateTime=\""+escapeXml(flightDepart.trim())+"\" " +
				"FlightNumber=\""+escapeXml("G9"+flLegs.getFlightNumber())+"\"  RPH=\""+escapeXml(String.valueOf(flLegs.getRph()))+"\" >");
				requestXml.append("<ns:DepartureAirport LocationCode=\""+escapeXml(flLegs.getOrigin().trim())+"\" Terminal=\""+escapeXml(String.valueOf(flLegs.getArrTerminal()))+"\" />");
				requestXml.append("<ns:ArrivalAirport LocationCode=\""+escapeXml(flLegs.getDestination().trim())+"\" Terminal=\""+escapeXml(String.valueOf(flLegs.getDepTerminal()))+"\" />");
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
	 * Walks every OptionSegmentBean of the onward option and writes one MealDetailsRequest per
	 * leg, in segment order, using the onward option's tokens.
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
		// getOptionSegmentBean() must not be null, since the for-each below throws on a null list;
		// segments with null or empty leg lists are skipped.
		List<OptionSegmentBean> optionSegmentBeans=requestBean.getOnwardFlightOption().getOptionSegmentBean();
		List<FlightLegs> flightLegList=new ArrayList<FlightLegs>();
		for (OptionSegmentBean optionSegmentBean : optionSegmentBeans) {
			flightLegList=optionSegmentBean.getFlightlegs();
			if(flightLegList !=null && !flightLegList.isEmpty()){
			for (FlightLegs flLegs : flightLegList) {
				//retrive by leg
				requestXml.append("<ns2:MealDetailsRequest>");
				flightArrival=(flLegs.getArrDate()+"T"+ flLegs.getArrTime());
				flightDepart=(flLegs.getDepDate()+"T"+ flLegs.getDepTime());
				requestXml.append("<ns2:FlightSegmentInfo ArrivalDateTime=\""+escapeXml(flightArrival.trim())+"\"  DepartureDateTime=\""+escapeXml(flightDepart.trim())+"\" " +
				"FlightNumber=\""+escapeXml("G9"+flLegs.getFlightNumber())+"\"  RPH=\""+escapeXml(String.valueOf(flLegs.getRph()))+"\" >");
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
	 * Builds an OTA_AirSeatMapRQ with one SeatMapRequest per leg of every onward option segment,
	 * in segment order, using the onward option's tokens.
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
		// As for meals, the segment list must not be null, and segments without legs add nothing.
		List<OptionSegmentBean> optionSegmentBeans=requestBean.getOnwardFlightOption().getOptionSegmentBean();
		List<FlightLegs> flightLegList=new ArrayList<FlightLegs>();
		for (OptionSegmentBean optionSegmentBean : optionSegmentBeans) {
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
	 * Method prepare Air Arabia price before book request bean in xml format.
	 *
	 * @param airArabiaCredentials
	 *            the air arabia credentials
	 * @param requestBean
	 *            the request bean
	 * @return the string
	 */
	@SuppressWarnings("unchecked")
	public String prepareAirArabiaPriceBeforeBookRequestXmlMulticity(
			Map<String, String> airArabiaCredentials,
			FlightBookingRequestBean requestBean) {
		String logStr = className + "[prepareAirArabiaPriceBeforeBookRequestXml]";
		CallLog.info(
				9,
				logStr
						+ "in flight search request bean prepareFareQuoteRequestXml no. of Adult==>"
						+ requestBean.getNoOfAdults());
		CallLog.info(
				9,
				logStr
						+ "in flight search request bean prepareFareQuoteRequestXml no. of Child==>"
						+ requestBean.getNoOfChilds());
		CallLog.info(
				9,
				logStr
						+ "in flight search request bean prepareFareQuoteRequestXml no. of Infant==>"
						+ requestBean.getNoOfInfants());
		String adultCode = "";
		String childCode = "";
		String infantCode = "";
		String directionInd = "";
		String flightRefNumberRPHList = "";
		String flightNumber = "";
		String departureDate = "";
		List<Passenger> passengerList = requestBean.getPassengerList();
		// Only the exact "RoundTrip" gives "Return"; every other trip type, null included, is sent
		// as "OneWay".
		if ("RoundTrip".equals(requestBean
				.getTripType())) {
			directionInd = "Return";
		} else {
			directionInd = "OneWay";
		}
		if (null != requestBean && requestBean.getNoOfAdults() != 0) {
			adultCode = "ADT";
		}
		if (null != requestBean && requestBean.getNoOfChilds() != 0) {
			childCode = "CHD";
		}
		if (null != requestBean && requestBean.getNoOfInfants() != 0) {
			infantCode = "INF";
		}
		StringBuilder requestXml = new StringBuilder("");
		requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		requestXml
				.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		requestXml.append("<soap:Header>");
		requestXml
				.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		requestXml
				.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		requestXml.append(" <wsse:Username>"
				+ escapeXml(airArabiaCredentials.get("Username").trim())
				+ "</wsse:Username>");
		requestXml
				.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		requestXml.append(escapeXml(airArabiaCredentials.get("Password").trim()));
		requestXml.append("</wsse:Password>");
		requestXml.append("</wsse:UsernameToken>");
		requestXml.append("</wsse:Security>");
		requestXml.append("</soap:Header>");
		requestXml.append("<soap:Body  xmlns:ns1=\"http://www.opentravel.org/OTA/2003/05\">");
		requestXml
				.append("<ns1:OTA_AirPriceRQ EchoToken=\"11868765275150-1300257933\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TimeStamp=\"2010-02-15T10:20:06\" TransactionIdentifier=\""
						+ escapeXml(requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
								.getTransactionIdentifier())
						+ "\"  Version=\"20061.00\">");
		requestXml.append("<ns1:POS>");
		requestXml.append("<ns1:Source   TerminalID=\"TestUser/Test Runner\">");
		requestXml.append("<ns1:RequestorID ID=\""
				+ escapeXml(airArabiaCredentials.get("Username").trim())
				+ "\" Type=\"4\" />");
		requestXml.append("<ns1:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns1:Source>");
		requestXml.append("</ns1:POS>");
		requestXml.append("<ns1:AirItinerary  DirectionInd=\""
				+ directionInd.trim() + "\">");
		requestXml.append("<ns1:OriginDestinationOptions>");
		FlightLegs flightLegs = null;
		List<FlightLegs> fllightLegList = new ArrayList<FlightLegs>();
		String flightArrival = null;
		String flightDepart = null;
		// The three maps are keyed "origin-destination", such as "AAA-CCC", and are declared
		// outside the passenger loops, so entries stored for one passenger stay visible when later
		// passengers are checked; a later entry with the same key replaces the stored list.
		Map<String, List<Baggage>> baggageMap = new HashMap<String, List<Baggage>>();
		Map<String, List<MealOption>> mealMap = new HashMap<String, List<MealOption>>();
		Map<String, List<SeatAvailabilityMatrix>> seatMap = new HashMap<String, List<SeatAvailabilityMatrix>>();
		// Legs are written segment by segment in the order of the onward option's
		// OptionSegmentBean list, each flight number with "G9" added; a null or empty list leaves
		// OriginDestinationOptions empty.
		if (requestBean.getOnwardFlightOption().getOptionSegmentBean() != null
				&& !requestBean.getOnwardFlightOption()
						.getOptionSegmentBean().isEmpty()) {
			List<OptionSegmentBean> optionSegmentBeans = requestBean.getOnwardFlightOption()
					.getOptionSegmentBean();
			for (OptionSegmentBean optionSegmentBean2 : optionSegmentBeans) {
				fllightLegList = optionSegmentBean2.getFlightlegs();
				
			if (fllightLegList != null && !fllightLegList.isEmpty()) {
				for (FlightLegs flightLeg : fllightLegList) {
					requestXml.append("<ns1:OriginDestinationOption>");
					flightArrival = flightLeg.getArrDate() + "T"
							+ flightLeg.getArrTime();
					flightDepart = flightLeg.getDepDate() + "T"
							+ flightLeg.getDepTime();
					requestXml
							.append("<ns1:FlightSegment ArrivalDateTime=\""
									+ escapeXml(flightArrival.trim())
									+ "\"  DepartureDateTime=\""
									+ escapeXml(flightDepart.trim())
									+ "\" FlightNumber=\""
									+ "G9"
									+ escapeXml(flightLeg.getFlightNumber()) + "\"  RPH=\""
									+ escapeXml(flightLeg.getRph()) + "\" >");
					requestXml
							.append("<ns1:DepartureAirport LocationCode=\""
									+ escapeXml(flightLeg.getOrigin().trim())
									+ "\" Terminal=\""
									+ escapeXml(flightLeg.getArrTerminal()) + "\" />");
					requestXml
							.append("<ns1:ArrivalAirport LocationCode=\""
									+ escapeXml(flightLeg.getDestination().trim())
									+ "\" Terminal=\""
									+ escapeXml(flightLeg.getDepTerminal()) + "\" />");
					requestXml
							.append("</ns1:FlightSegment>");
					requestXml.append("</ns1:OriginDestinationOption>");
				}
			}
			}
		}
		requestXml.append("</ns1:OriginDestinationOptions>");
		requestXml.append("</ns1:AirItinerary>");
		requestXml.append("<ns1:TravelerInfoSummary>");
		requestXml.append("<ns1:AirTravelerAvail>");
		if (requestBean.getNoOfAdults() != 0) {
			requestXml
					.append("<ns1:PassengerTypeQuantity Code=\""
							+ adultCode + "\" Quantity=\"" + requestBean.getNoOfAdults()
							+ "\"  />");
		}
		if (requestBean.getNoOfChilds() != 0) {
			requestXml.append("<ns1:PassengerTypeQuantity Code=\""
					+ childCode + "\" Quantity=\"" + requestBean.getNoOfChilds()
					+ "\"  />");
		}
		if (requestBean.getNoOfInfants() != 0) {
			requestXml.append("<ns1:PassengerTypeQuantity Code=\""
					+ infantCode + "\" Quantity=\""
					+ requestBean.getNoOfInfants() + "\"  />");
		}
		requestXml.append("</ns1:AirTravelerAvail>");
		requestXml.append("<ns1:SpecialReqDetails>");
		requestXml.append("<ns1:BaggageRequests>");
		// The segment list is read once here and reused by the baggage, meal and seat sections
		// below.
		List<OptionSegmentBean> optionSegmentBeans = requestBean.getOnwardFlightOption().getOptionSegmentBean();
		if (passengerList != null && passengerList.size() > 0
				&& !passengerList.isEmpty()) {
			for (int i = 0; i < passengerList.size(); i++) {
				if (passengerList.get(i).isBaggageServiceOpted()
						&& passengerList.get(i).getSpecialServiceOption() != null && !passengerList.get(i).getSpecialServiceOption().isEmpty() 
						&& passengerList.get(i).getSpecialServiceOption().size() > 0) {
					List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i)
							.getSpecialServiceOption();
					if (serviceOptionList != null && serviceOptionList.size() > 0
							&& !serviceOptionList.isEmpty()) {
						for (int j = 0; j < serviceOptionList.size(); j++) {
							SpecialServiceOption specialServiceOption = serviceOptionList.get(j);
							List<SpecialSeviceOptionMulticity> specialSeviceOptionMulticities = specialServiceOption
									.getSpecialSeviceOptionMulticities();
							for (SpecialSeviceOptionMulticity specialSeviceOptionMulticity : specialSeviceOptionMulticities) {
								// The key is built from the multi-city service entry's origin and
								// destination and must equal an option segment's
								// "origin-destination" exactly, case included, for its services to
								// be used.
								String mapKey = specialSeviceOptionMulticity.getOrigin() + "-" + specialSeviceOptionMulticity.getDestination();
								baggageMap.put(mapKey, specialSeviceOptionMulticity.getBaggageList());
							}
							if (optionSegmentBeans != null && !optionSegmentBeans.isEmpty()) {
								for (OptionSegmentBean optionSegmentBean2 : optionSegmentBeans) {
									String opnMap = optionSegmentBean2.getOrigin() + "-" + optionSegmentBean2.getDestination();
									if (baggageMap != null && baggageMap.containsKey(opnMap)) {
										List<Baggage> baggages = baggageMap.get(opnMap);
										List<FlightLegs> legs = optionSegmentBean2.getFlightlegs();
										for (int k = 0; k < legs.size(); k++) {
											departureDate = legs.get(k).getDepDate() + "T"
											+ legs.get(k).getDepTime();
											if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
													&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")    ) {
												// Only the first option of the first Baggage is
												// sent, and only when its charge is non-null and
												// above zero: a charge of 0.0 sends nothing, while a
												// charge of 25.0 sends its code once for every leg
												// of the segment.
												if (baggages.get(0).getBaggageOptionsList() != null && !baggages.get(0).getBaggageOptionsList().isEmpty() 
														&& baggages.get(0).getBaggageOptionsList().get(0) != null && baggages.get(0).getBaggageOptionsList().get(0).getBaggageCharge() != null
														&& baggages.get(0).getBaggageOptionsList().get(0).getBaggageCharge() > 0 ) {
													requestXml
													.append("<ns1:BaggageRequest baggageCode=\""
															+ escapeXml(baggages.get(0).getBaggageOptionsList().get(0).getBaggageCode())
															+ "\" TravelerRefNumberRPHList=\"A"
															+ (i + 1)
															+ "\" FlightRefNumberRPHList=\""
															+ escapeXml(legs.get(k).getRph())
															+ "\" DepartureDate=\""
															+ escapeXml(departureDate)
															+ "\"  FlightNumber=\""
															+ escapeXml(legs.get(k).getFlightNumber())
															+ "\"  />");
												}
											}
											if (requestBean.getPassengerList()
													.get(i).getType() != null
													&& !requestBean
															.getPassengerList()
															.get(i).getType()
															.isEmpty()
													&& requestBean
															.getPassengerList()
															.get(i).getType()
															.equalsIgnoreCase(
																	"CHD")) {
												if (baggages.get(0).getBaggageOptionsList() != null && !baggages.get(0).getBaggageOptionsList().isEmpty() 
														&& baggages.get(0).getBaggageOptionsList().get(0) != null && baggages.get(0).getBaggageOptionsList().get(0).getBaggageCharge() != null
														&& baggages.get(0).getBaggageOptionsList().get(0).getBaggageCharge() > 0 ) {
													requestXml
													.append("<ns1:BaggageRequest baggageCode=\""
															+ escapeXml(baggages.get(0).getBaggageOptionsList().get(0).getBaggageCode())
															+ "\" TravelerRefNumberRPHList=\"C"
															+ (i + 1)
															+ "\" FlightRefNumberRPHList=\""
															+ escapeXml(legs.get(k).getRph())
															+ "\" DepartureDate=\""
															+ escapeXml(departureDate)
															+ "\"  FlightNumber=\""
															+ escapeXml(legs.get(k).getFlightNumber())
															+ "\"  />");
												}
											}
										}
									}	
								}
							}
							
						}
					}
				}

			}
		}
		requestXml.append("</ns1:BaggageRequests>");
		requestXml.append("<ns1:MealRequests>");
		if (passengerList != null && passengerList.size() > 0
				&& !passengerList.isEmpty()) {
			for (int i = 0; i < passengerList.size(); i++) {
				if (passengerList.get(i).isMealServiceOpted()
						&& passengerList.get(i).getSpecialServiceOption() != null && !passengerList.get(i).getSpecialServiceOption().isEmpty() 
						&& passengerList.get(i).getSpecialServiceOption().size() > 0) {
					List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i)
							.getSpecialServiceOption();
					if (serviceOptionList != null && serviceOptionList.size() > 0
							&& !serviceOptionList.isEmpty()) {
						for (int j = 0; j < serviceOptionList.size(); j++) {
							SpecialServiceOption specialServiceOption = serviceOptionList.get(j);
							List<SpecialSeviceOptionMulticity> specialSeviceOptionMulticities = specialServiceOption
									.getSpecialSeviceOptionMulticities();
							for (SpecialSeviceOptionMulticity specialSeviceOptionMulticity : specialSeviceOptionMulticities) {
								String mapKey = specialSeviceOptionMulticity.getOrigin() + "-" + specialSeviceOptionMulticity.getDestination();
								mealMap.put(mapKey, specialSeviceOptionMulticity.getMealOptionList());
							}
							if (optionSegmentBeans != null && !optionSegmentBeans.isEmpty()) {
								for (OptionSegmentBean optionSegmentBean2 : optionSegmentBeans) {
									String opnMap = optionSegmentBean2.getOrigin() + "-" + optionSegmentBean2.getDestination();
									if (baggageMap != null && mealMap.containsKey(opnMap)) {
										List<MealOption> mealList = mealMap.get(opnMap);
										List<FlightLegs> legs = optionSegmentBean2.getFlightlegs();
										for (MealOption meal : mealList) {
											for (int k = 0; k < legs.size(); k++) {
												departureDate = legs.get(k).getDepDate() + "T"
												+ legs.get(k).getDepTime();
												// A meal is written for a leg only when the leg's
												// flight number equals the meal's, ignoring case;
												// each meal option is checked against every leg of
												// its segment.
												if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
														&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")
														&& legs.get(k).getFlightNumber().equalsIgnoreCase(meal.getFlightNumber())) {
													requestXml
													.append("<ns1:MealRequest mealCode=\""
															+ escapeXml(meal.getMealCode())
															+ "\"  mealQuantity =\""
															+ escapeXml(meal.getAllocatedMeals())
															+ "\" TravelerRefNumberRPHList=\"A"
															+ (i + 1)
															+ "\" FlightRefNumberRPHList=\""
															+ escapeXml(legs.get(k).getRph())
															+ "\" DepartureDateTime=\""
															+ escapeXml(departureDate)
															+ "\"  FlightNumber=\""
															+ escapeXml(legs.get(k).getFlightNumber())
															+ "\"  />");
												}
												if (requestBean.getPassengerList()
														.get(i).getType() != null
														&& !requestBean
																.getPassengerList()
																.get(i).getType()
																.isEmpty()
														&& requestBean
																.getPassengerList()
																.get(i).getType()
																.equalsIgnoreCase(
																		"CHD")
														&& legs.get(k).getFlightNumber().equalsIgnoreCase(meal.getFlightNumber())) {
													requestXml
													.append("<ns1:MealRequest mealCode=\""
															+ escapeXml(meal.getMealCode())
															+ "\"  mealQuantity =\""
															+ escapeXml(meal.getAllocatedMeals())
															+ "\" TravelerRefNumberRPHList=\"C"
															+ (i + 1)
															+ "\" FlightRefNumberRPHList=\""
															+ escapeXml(legs.get(k).getRph())
															+ "\" DepartureDateTime=\""
															+ escapeXml(departureDate)
															+ "\"  FlightNumber=\""
															+ escapeXml(legs.get(k).getFlightNumber())
															+ "\"  />");
												}
											}
										}
									}	
								}
							}
							
						}
					}
				}

			}
		}
		requestXml.append("</ns1:MealRequests>");
		requestXml.append("<ns1:SeatRequests>");
		if (passengerList != null && passengerList.size() > 0
				&& !passengerList.isEmpty()) {
			for (int i = 0; i < passengerList.size(); i++) {
				if (passengerList.get(i).isSeatMapOpted()
						&& passengerList.get(i).getSpecialServiceOption() != null && !passengerList.get(i).getSpecialServiceOption().isEmpty() 
						&& passengerList.get(i).getSpecialServiceOption().size() > 0) {
					List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i)
							.getSpecialServiceOption();
					if (serviceOptionList != null && serviceOptionList.size() > 0
							&& !serviceOptionList.isEmpty()) {
						for (int j = 0; j < serviceOptionList.size(); j++) {
							SpecialServiceOption specialServiceOption = serviceOptionList.get(j);
							List<SpecialSeviceOptionMulticity> specialSeviceOptionMulticities = specialServiceOption
									.getSpecialSeviceOptionMulticities();
							for (SpecialSeviceOptionMulticity specialSeviceOptionMulticity : specialSeviceOptionMulticities) {
								String mapKey = specialSeviceOptionMulticity.getOrigin() + "-" + specialSeviceOptionMulticity.getDestination();
								seatMap.put(mapKey, specialSeviceOptionMulticity.getSeatMatrixList());
							}
							if (optionSegmentBeans != null && !optionSegmentBeans.isEmpty()) {
								for (OptionSegmentBean optionSegmentBean2 : optionSegmentBeans) {
									String opnMap = optionSegmentBean2.getOrigin() + "-" + optionSegmentBean2.getDestination();
									if (seatMap != null && seatMap.containsKey(opnMap)) {
										List<SeatAvailabilityMatrix> seatAvailabilityMatrixs = seatMap.get(opnMap);
										List<FlightLegs> legs = optionSegmentBean2.getFlightlegs();
										for (int k = 0; k < legs.size(); k++) {
											if (seatAvailabilityMatrixs != null && !seatAvailabilityMatrixs.isEmpty()) {
												for (SeatAvailabilityMatrix seatAvailabilityMatrix : seatAvailabilityMatrixs) {
													List<Map<String, List<SeatRows>>> seatMapRowsList = seatAvailabilityMatrix.getSeatRowsList();
													for (int k2 = 0; k2 < seatMapRowsList.size(); k2++) {
														Map<String, List<SeatRows>> mapRowsListObj = seatMapRowsList.get(k2);
														Set<String> keySet = mapRowsListObj.keySet();
														for (String key : keySet) {
															List<SeatRows> seatRowsList = mapRowsListObj.get(key);
															for (SeatRows seatRows : seatRowsList) {
																// Seats use the same key lookup; each SeatRows of a
																// matrix whose flight number matches the leg,
																// ignoring case, becomes a SeatRequest whose number
																// joins row and seat, so "12" and "A" give "12A".
																if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
																		&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")
																		&& legs.get(k).getFlightNumber().equalsIgnoreCase(seatAvailabilityMatrix.getFlightNumber())) {
																	requestXml
																	.append("<ns1:SeatRequest SeatNumber=\""
																			+ escapeXml(seatRows.getRowNumber()) + escapeXml(seatRows.getSeatNumber())
																			+ "\" TravelerRefNumberRPHList=\"A"														
																			+ (i + 1)
																			+ "\" FlightRefNumberRPHList=\""
																			+ escapeXml(legs.get(k).getRph())
																			+ "\" />");
																}
																if (requestBean.getPassengerList()
																		.get(i).getType() != null
																		&& !requestBean
																				.getPassengerList()
																				.get(i).getType()
																				.isEmpty()
																		&& requestBean
																				.getPassengerList()
																				.get(i).getType()
																				.equalsIgnoreCase(
																						"CHD")
																		&& legs.get(k).getFlightNumber().equalsIgnoreCase(seatAvailabilityMatrix.getFlightNumber())) {
																	requestXml
																	.append("<ns1:SeatRequest SeatNumber=\""
																			+ escapeXml(seatRows.getRowNumber()) + escapeXml(seatRows.getSeatNumber())
																			+ "\" TravelerRefNumberRPHList=\"C"
																			+ (i + 1)
																			+ "\" FlightRefNumberRPHList=\""
																			+ escapeXml(legs.get(k).getRph())
																			+ "\"  />");
																}
															}
														}
													}
												}
											}
										}
									}	
								}
							}
							
						}
					}
				}

			}
		}
		requestXml.append("</ns1:SeatRequests>");
		requestXml.append("</ns1:SpecialReqDetails>");
		requestXml.append("</ns1:TravelerInfoSummary>");
		// No bundled-service or tax-criteria block is added in this multi-city variant.
		requestXml.append("</ns1:OTA_AirPriceRQ>");
		requestXml.append("</soap:Body>");
		requestXml.append("</soap:Envelope>");
		return requestXml.toString();
}



	/**
	 * Builds the modify-reservation request XML from the retrieved PNR response.
	 * 
	 * @param airArabiaCredentials
	 * @param requestBean
	 * @param flightBookingResponseBean
	 * @param responsePNRRetrieve
	 * @return the request XML, or an empty string on failure
	 */
	public String prepareAirArabiaModifyReservationRequestXml(HashMap<String, String> airArabiaCredentials,
			FlightBookingRequestBean requestBean, FlightBookingResponseBean flightBookingResponseBean,
			String responsePNRRetrieve) {

		String logStr = className + "[prepareAirArabiaModifyReservationRequestXml]";
		StringBuilder modifyReservationRequestXml = new StringBuilder("");
		CallLog.info(9, logStr);
		CallLog.info(9, logStr);
		Element subEle = null;
		Document airArbiaDocument = null;
		// "currencyRate" is parsed before the try block, so a missing or non-numeric entry throws
		// to the caller rather than returning an empty string.
		double currencyRate = Double.parseDouble(airArabiaCredentials.get("currencyRate"));
		// The onward option's total fare supplies the payment amount, so getOnwardFlightOption()
		// must not be null.
		double totalfareForBookingwithBagage = requestBean.getOnwardFlightOption().getTotalFare();

		// pr is the double's text with a "0" appended: 520.5 becomes "520.50", 520.0 becomes
		// "520.00", and 520.25 becomes "520.250". This string is what the request sends as
		// PaymentAmount.
		String pr = (totalfareForBookingwithBagage) + "0";
		CallLog.info(9, logStr + "====ModifyReservation=pr=>" + pr);
		CallLog.info(9, logStr + "====ModifyReservation=currencyRate=>" + currencyRate);
		// amount divides pr by the rate and is only logged: "520.50" at rate 2.0 logs 260.25.
		double amount = (Double.parseDouble(pr) / currencyRate);
		CallLog.info(9, logStr + "===ModifyReservation==amount=>" + amount);
		try {
			// responsePNRRetrieve must be a response whose Body holds an OTA_AirBookRS in the OTA
			// namespace; its TransactionIdentifier, EchoToken, SequenceNmbr and Version are copied
			// into the modify request so it continues that exchange.
			airArbiaDocument = ParamMappingUtil.parseXML(responsePNRRetrieve);
			Element rootEle = airArbiaDocument.getRootElement();

			Namespace ns1 = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

			subEle = rootEle.getChild("Body", rootEle.getNamespace());
			subEle = subEle.getChild("OTA_AirBookRS", ns2);

			String transactionIdentifier = subEle.getAttributeValue("TransactionIdentifier");
			String echoToken = subEle.getAttributeValue("EchoToken");
			String sequenceNmbr = subEle.getAttributeValue("SequenceNmbr");
			String version = subEle.getAttributeValue("Version");

			if (airArabiaCredentials != null) {

				String agentCode = airArabiaCredentials.get("AgentCode");

				// This envelope uses its own prefixes, soapenv for SOAP and ns2 for the security
				// header, and its Password element carries no Type attribute, unlike the headers
				// of the other builders.
				modifyReservationRequestXml.append(
						"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
				modifyReservationRequestXml.append("<soapenv:Header>");
				modifyReservationRequestXml.append(
						"<ns2:Security  xmlns:ns2=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\" xmlns:ns3=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
				modifyReservationRequestXml.append("<ns2:UsernameToken ns3:Id=\"UsernameToken-17855236\">");
				modifyReservationRequestXml.append("<ns2:Username>");
				modifyReservationRequestXml.append(airArabiaCredentials.get("Username").trim());
				modifyReservationRequestXml.append("</ns2:Username>");
				modifyReservationRequestXml.append("<ns2:Password>");
				modifyReservationRequestXml.append(airArabiaCredentials.get("Password").trim());
				modifyReservationRequestXml.append("</ns2:Password>");
				modifyReservationRequestXml.append("</ns2:UsernameToken>");
				modifyReservationRequestXml.append("</ns2:Security>");
				modifyReservationRequestXml.append("</soapenv:Header>");
				modifyReservationRequestXml.append("<soapenv:Body>");
				// The root declares the OTA namespace as ns8 along with several extension
				// namespaces and a default namespace; the echo token and identifiers come from the
				// parsed response, not from the bean.
				modifyReservationRequestXml.append("<ns8:OTA_AirBookModifyRQ  EchoToken=\"" + echoToken
						+ "\" SequenceNmbr=\"" + sequenceNmbr + "\"  TransactionIdentifier=\""
						+ transactionIdentifier + "\" Version=\"" + version + "\" "
						+ "xmlns:ns8=\"http://www.opentravel.org/OTA/2003/05\" xmlns=\"http://www.isaaviation.com/thinair/webservices/api/airinventory\""
						+ "  xmlns:ns2=\"http://www.isaaviation.com/thinair/webservices/api/airreservation\" xmlns:ns4=\"http://www.isaaviation.com/thinair/webservices/api/commons\""
						+ " xmlns:ns3=\"http://www.isaaviation.com/thinair/webservices/api/airschedules\" xmlns:ns5=\"http://www.isaaviation.com/thinair/webservices/api/eticketupdate\""
						+ " xmlns:ns6=\"http://www.isaaviation.com/thinair/webservices/api/updatepfs\""
						+ " xmlns:ns7=\"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05\" "
						+ " >");
				modifyReservationRequestXml.append("<ns8:POS>");
				modifyReservationRequestXml.append("<ns8:Source>");
				modifyReservationRequestXml.append("<ns8:RequestorID  ID=\"" + airArabiaCredentials.get("Username").trim()
						+ "\" Type=\"4\" />");
				modifyReservationRequestXml.append("<ns8:BookingChannel   Type=\"12\" />");
				modifyReservationRequestXml.append("</ns8:Source>");
				modifyReservationRequestXml.append("</ns8:POS>");
				// The modification type is a fixed literal attribute.
				modifyReservationRequestXml.append("<ns8:AirBookModifyRQ ModificationType=\"9\">");
				modifyReservationRequestXml.append("<ns8:Fulfillment>");
				modifyReservationRequestXml.append("<ns8:PaymentDetails>");
				modifyReservationRequestXml.append("<ns8:PaymentDetail>");
				modifyReservationRequestXml.append("<ns8:DirectBill>");
				modifyReservationRequestXml.append("<ns8:CompanyName Code=\"" + agentCode + "\" />");
				modifyReservationRequestXml.append("</ns8:DirectBill>");
				// The currency code is a fixed literal, not the "currency" entry of the
				// credentials.
				modifyReservationRequestXml.append("<ns8:PaymentAmount Amount=\"" + pr + "\" CurrencyCode=\""
						+ "AED" + "\" DecimalPlaces=\"2\" />");
				modifyReservationRequestXml.append("</ns8:PaymentDetail>");
				modifyReservationRequestXml.append("</ns8:PaymentDetails>");
				modifyReservationRequestXml.append("</ns8:Fulfillment>");
				// The reservation is identified by the onward option's airline PNR.
				modifyReservationRequestXml.append("<ns8:BookingReferenceID ID=\""
						+ requestBean.getOnwardFlightOption().getAirlinePNR() + "\"  Type=\"14\" />");
				modifyReservationRequestXml.append("</ns8:AirBookModifyRQ>");
				modifyReservationRequestXml.append("</ns8:OTA_AirBookModifyRQ>");
				// The extension element declares all of its namespaces itself, so it does not rely
				// on the declarations made on OTA_AirBookModifyRQ, which end with that element.
				modifyReservationRequestXml.append(
						"<ns7:AAAirBookModifyRQExt xmlns:ns7=\"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05\" xmlns=\"http://www.isaaviation.com/thinair/webservices/api/airinventory\" xmlns:ns2=\"http://www.isaaviation.com/thinair/webservices/api/airreservation\" xmlns:ns4=\"http://www.isaaviation.com/thinair/webservices/api/commons\" xmlns:ns3=\"http://www.isaaviation.com/thinair/webservices/api/airschedules\" xmlns:ns5=\"http://www.isaaviation.com/thinair/webservices/api/eticketupdate\" xmlns:ns6=\"http://www.isaaviation.com/thinair/webservices/api/updatepfs\" xmlns:ns8=\"http://www.opentravel.org/OTA/2003/05\">");
				modifyReservationRequestXml.append("<ns7:AALoadDataOptions>");
				modifyReservationRequestXml.append("<ns7:LoadTravelerInfo>");
				// StringBuilder.append(true) writes the text "true".
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadTravelerInfo>");
				modifyReservationRequestXml.append("<ns7:LoadAirItinery>");
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadAirItinery>");
				modifyReservationRequestXml.append("<ns7:LoadPriceInfoTotals>");
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadPriceInfoTotals>");
				modifyReservationRequestXml.append("<ns7:LoadFullFilment>");
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadFullFilment>");
				modifyReservationRequestXml.append("<ns7:LoadPTCPriceInfo>");
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadPTCPriceInfo>");
				modifyReservationRequestXml.append("<ns7:LoadPTCFullFilment>");
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadPTCFullFilment>");
				modifyReservationRequestXml.append("<ns7:LoadAccSummary>");
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadAccSummary>");
				modifyReservationRequestXml.append("<ns7:LoadPTCAccSummary>");
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadPTCAccSummary>");
				modifyReservationRequestXml.append("</ns7:AALoadDataOptions>");
				modifyReservationRequestXml.append("</ns7:AAAirBookModifyRQExt>");
				modifyReservationRequestXml.append("</soapenv:Body>");
				modifyReservationRequestXml.append("</soapenv:Envelope>");

			}

		} catch (Exception e) {
			CallLog.info(9, logStr + ":prepareAirArabiaModifyReservationRequestXml Exception ==>" + e.getMessage());
			CallLog.info(9, logStr + ":prepareAirArabiaModifyReservationRequestXml Exception ==>" + e);

		}
		return modifyReservationRequestXml.toString();

	}

}
