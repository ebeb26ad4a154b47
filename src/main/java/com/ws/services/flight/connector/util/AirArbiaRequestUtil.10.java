package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import java.util.HashMap;
import java.util.List;

public class AirArbiaRequestUtil {

	public String className = "[AirArbiaRequestUtil]";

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
		// A case-insensitive "MultiCity" trip takes this first branch whatever isOnward says, and
		// reads the per-segment list rather than flight legs. isOnward is unboxed in the next
		// test, so it must be non-null for other trip types.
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
			// Return legs are still sent with the echo token and transaction identifier of the
			// onward option, so both directions share one session context.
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
		// Credentials are appended without XML escaping, so they must not contain markup
		// characters. A missing map entry is written as the text "null".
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
		// The echo token and transaction identifier tie this request to the earlier availability
		// session. Without a request bean they stay empty strings.
		requestXml
				.append("<ns:AA_OTA_AirBaggageDetailsRQ EchoToken=\"")
				.append(echoToken)
				.append("\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TransactionIdentifier=\"")
				.append(transactionIdentifier)
				.append("\"  Version=\"20061.00\">");
		requestXml.append("<ns:POS>");
		requestXml
				.append("<ns:Source   TerminalID=\"TestUser/Test Runner\">");
		// The requestor ID repeats the security username, so both places always carry the same
		// value.
		requestXml.append("<ns:RequestorID ID=\"").append(userName)
				.append("\" Type=\"4\" />");
		requestXml.append("<ns:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns:Source>");
		requestXml.append("</ns:POS>");

		requestXml.append("<ns:BaggageDetailsRequests>");
		String flightArrival = null;
		String flightDepart = null;
		// Each segment's legs are flattened in order into one BaggageDetailsRequest per leg. With
		// two segments of two legs each, four requests are produced.
		if ("MultiCity".equalsIgnoreCase(requestBean.getTripType())
				&& segmentListInfo != null && !segmentListInfo.isEmpty()) {
			for (int i = 0; i < segmentListInfo.size(); i++) {
				OptionSegmentBean optionSegmentBean = segmentListInfo.get(i);
				flightLegList = optionSegmentBean.getFlightlegs();
				for (FlightLegs flLegs : flightLegList) {
					requestXml.append("<ns:BaggageDetailsRequest>");
					// Date and time are joined with a literal "T", giving an ISO-style timestamp
					// such as "<date>T<time>". The later trim strips only the outer whitespace, so
					// any padding next to the "T" stays in the value.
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

		// Closing tags are appended in strict reverse order of the openings above. Adding or
		// removing an element means keeping this nesting balanced by hand, since nothing validates
		// the string.
		requestXml.append("</ns:BaggageDetailsRequests>");
		requestXml.append("</ns:AA_OTA_AirBaggageDetailsRQ>");
		requestXml.append("</soap:Body>");
		requestXml.append("</soap:Envelope>");

		return requestXml.toString();
	}
}
