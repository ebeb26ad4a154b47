package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.jdom.Element;
import org.jdom.Namespace;

public class AirArbiaResponseUtil {

	public String className = "[AirArbiaResponseUtil]";

	/**
	 * Builds one leg per option element, in input order. Nothing here catches parse failures, so
	 * one malformed segment aborts the whole list.
	 */
	public List<FlightLegs> addFlightLegs(List<Element> originDestinationOption) {
		List<Element> flightSegmentList = null;
		FlightLegs flightLegs = null;

		// Declaring the Namespaces
		Namespace ns2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		List<FlightLegs> flightLegList = null;

		flightLegList = new ArrayList<FlightLegs>();
		for (int k = 0; k < originDestinationOption.size(); k++) {
			Element flightSegEle = (Element) originDestinationOption.get(k);
			flightSegmentList = flightSegEle.getChildren("FlightSegment", ns2);
			// One FlightLegs is made per OriginDestinationOption, not per segment. Each inner pass
			// overwrites the same object, so with connecting segments the leg keeps the last
			// segment's times, airports and flight number, while its origin is the last segment's
			// departure airport.
			flightLegs = new FlightLegs();
			for (int l = 0; l < flightSegmentList.size(); l++) {
				Element flightSegmentEle = (Element) flightSegmentList.get(l);
				String arrivalDate = flightSegmentEle.getAttributeValue("ArrivalDateTime");
				String departDate = flightSegmentEle.getAttributeValue("DepartureDateTime");
				Element departureAirport = flightSegmentEle.getChild("DepartureAirport", ns2);
				Element arrivalAirport = flightSegmentEle.getChild("ArrivalAirport", ns2);
				// ArrivalDateTime and DepartureDateTime must hold a "T" between date and time.
				// Without one the index 1 read throws, and a missing attribute throws a
				// NullPointerException.
				flightLegs.setArrDate(arrivalDate.split("T")[0]);
				flightLegs.setArrTime(arrivalDate.split("T")[1]);
				flightLegs.setDepDate(departDate.split("T")[0]);
				flightLegs.setDepTime(departDate.split("T")[1]);
				flightLegs.setCarrierName("AirArbia");
				flightLegs.setCarrier("G9");
				flightLegs.setCabinClass("ECONOMY");
				flightLegs.setRph(flightSegmentEle.getAttributeValue("RPH"));
				// The first two characters of FlightNumber are dropped on the assumption that they
				// are the carrier code, leaving the numeric part. A value shorter than two
				// characters throws.
				flightLegs.setFlightNumber(flightSegmentEle.getAttributeValue("FlightNumber").substring(2));
				String totalJourneyDuration = flightSegmentEle.getAttributeValue("JourneyDuration"); // PT21H10M
				// DepartureAirport and ArrivalAirport must be present in each segment, or these
				// reads throw a NullPointerException.
				flightLegs.setArrTerminal(arrivalAirport.getAttributeValue("Terminal"));
				flightLegs.setDepTerminal(departureAirport.getAttributeValue("Terminal"));
				flightLegs.setOrigin(departureAirport.getAttributeValue("LocationCode"));
				flightLegs.setDestination(arrivalAirport.getAttributeValue("LocationCode"));
				// Duration is parsed as "PT<h>H<m>M", e.g. PT21H10M gives 21 hours and 10 minutes.
				// A value without both an H and an M, such as PT45M or PT2H, throws here: the
				// index 1 read or parseInt fails on the remaining text.
				int totalmin = Integer.parseInt(totalJourneyDuration.split("H")[1].split("M")[0]);
				int totalhour = Integer.parseInt(totalJourneyDuration.split("H")[0].split("T")[1]);
				flightLegs.setJourneyDuration(totalhour + "h " + totalmin + "m");
				// Flight time is stored in minutes, e.g. PT21H10M gives 21*60 + 10 = 1270.
				int totalh = totalhour*60;
				flightLegs.setFlightTime(totalh+totalmin);
				flightLegs.setOperatedByAirline("G9");
				flightLegs.setOperatedByAirlineName("Air Arabia");
			}
			flightLegList.add(flightLegs);
		}

		CallLog.info(9,
				new StringBuilder().append(className).append("====flightLegList size==== ").append(flightLegList.size()).toString()); //$NON-NLS-1$
		return flightLegList;
	}

	

	/**
	 * Prices one itinerary with the given bundle, using the echo token and transaction id read
	 * from subEle. The session id on airAirarabiaFlightOptionDetails is updated as a side effect,
	 * which a later call needs.
	 */
	public String priceItinararyCallWithBundle(FlightSearchRequestBean searchRequestBean,
			List<FlightLegs> flightLegList, Element subEle, List<Element> originDestinationOption,
			HashMap<String, String> airArabiaCredentials, String jSessionId,
			AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails, String bundleServiceId,
			String bundleServiceName) {

		CallLog.info(9, "=============priceItinararyCallWithBundle===================");

		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		AirArbiaRequestUtil airArbiaRequestUtil = new AirArbiaRequestUtil();
		List<String> priceResponseXmls = new ArrayList<String>();
		String priceResponseXml = "";
		try {

			String priceRequestXml = airArbiaRequestUtil.preparePriceRequestXmlByFlight(searchRequestBean,
					flightLegList, subEle.getAttributeValue("EchoToken"),
					subEle.getAttributeValue("TransactionIdentifier"), originDestinationOption, airArabiaCredentials,
					bundleServiceId, bundleServiceName);

			CallLog.logXml(9,
				"Bundle_" + bundleServiceName + "_AirPriceRQ",
				priceRequestXml, ""); //$NON-NLS-1$
		
			soapCommunicator.setjSessionId(jSessionId);
			CallLog.info(6,
					new StringBuilder().append(className).append("==next price call==setting jesession:::==>")
							.append(jSessionId).toString());
						
			long startTime = System.currentTimeMillis();
			// The request_url credential must be present; a missing key throws a
			// NullPointerException and is swallowed by the catch below.
			priceResponseXmls = soapCommunicator.invokeHTTPWebService2((airArabiaCredentials.get("request_url")).trim(),
					"getPrice", priceRequestXml);
			String jsession = null;
			if (priceResponseXmls != null && priceResponseXmls.size() > 0 ) {
				// Slot 0 of the reply carries the session id to reuse on the next call. When it is
				// null or empty, the incoming jSessionId is kept. Slot 1 is the response body, so
				// a one-element list throws here and ends in the catch below.
				jsession = priceResponseXmls.get(0) != null && !priceResponseXmls.get(0).isEmpty() ? priceResponseXmls.get(0) : jSessionId;
				priceResponseXml = priceResponseXmls.get(1);
			}
			// When the call returns null or an empty list, the option's session id is set to null,
			// not to jSessionId.
			airAirarabiaFlightOptionDetails.setjSessionId(jsession);
			long endTime = System.currentTimeMillis();
			long timeTaken = endTime - startTime;
			CallLog.info(100,
					new StringBuilder().append("[AirArabia][PriseItinerary][").append(searchRequestBean.getOrigin()).append(" To ")
							.append(searchRequestBean.getDestination()).append("][").append(searchRequestBean.getTripType())
							.append("]Service>>").append(timeTaken).toString());

			CallLog.logXml(9,
					new StringBuilder().append("Bundle_").append(bundleServiceName).append("_AirPriceRS").toString(),
					priceResponseXml, ""); //$NON-NLS-1$

		} catch (Exception e) {
			CallLog.info(9,
					new StringBuilder().append("Exception in priceItinararyCallWithBundle:").append(e.getCause())
							.toString());
		}
		return priceResponseXml;

	}
	
	

	/**
	 * Round-trip variant that sends separate outbound and return bundle ids. Its reply handling
	 * and session handling match the method above, including the null session on an empty reply.
	 */
	public String priceItinararyCallWithBundleRound(FlightSearchRequestBean searchRequestBean,
			Element originDestinationOptionsEle, HashMap<String, String> airArabiaCredentials, String echoToken,
			String transactionIdentifier, String jSessionId, String bundleServiceId, String bundleServiceIdRet,
			String bundleServiceName, AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails) {

		CallLog.info(9, "=============priceItinararyCallWithBundleRound===================");

		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		AirArbiaRequestUtil airArbiaRequestUtil = new AirArbiaRequestUtil();
		List<String> priceResponseXmls = new ArrayList<String>();
		String priceResponseXml = "";
		try {

			String priceRequestXml = airArbiaRequestUtil.preparePriceRequestXmlByFlightForRoundTrip(searchRequestBean,
					originDestinationOptionsEle, echoToken, transactionIdentifier, airArabiaCredentials,
					bundleServiceId,bundleServiceIdRet, bundleServiceName);

			CallLog.logXml(9, 
				"Bundle_" + bundleServiceName + "_AirPriceRQ",
				priceRequestXml, ""); //$NON-NLS-1$
		
			soapCommunicator.setjSessionId(jSessionId);
			CallLog.info(6,
					new StringBuilder().append(className).append("==next price call==setting jesession:::==>")
							.append(jSessionId).toString());
						
			long startTime = System.currentTimeMillis();
			priceResponseXmls = soapCommunicator.invokeHTTPWebService2((airArabiaCredentials.get("request_url")).trim(),
					"getPrice", priceRequestXml);
			String jsession = null;
			if (priceResponseXmls != null && priceResponseXmls.size() > 0 ) {
				jsession = priceResponseXmls.get(0) != null && !priceResponseXmls.get(0).isEmpty() ? priceResponseXmls.get(0) : jSessionId;
				priceResponseXml = priceResponseXmls.get(1);
			}
			airAirarabiaFlightOptionDetails.setjSessionId(jsession);
			long endTime = System.currentTimeMillis();
			long timeTaken = endTime - startTime;
			CallLog.info(100,
					new StringBuilder().append("[AirArabia][PriseItinerary][").append(searchRequestBean.getOrigin()).append(" To ")
							.append(searchRequestBean.getDestination()).append("][").append(searchRequestBean.getTripType())
							.append("]Service>>").append(timeTaken).toString());

			CallLog.logXml(9,
					new StringBuilder().append("Bundle_").append(bundleServiceName).append("_AirPriceRS").toString(),
					priceResponseXml, ""); //$NON-NLS-1$

		} catch (Exception e) {
			CallLog.info(9,
					new StringBuilder().append("Exception in priceItinararyCallWithBundle:").append(e.getCause())
							.toString());
		}
		return priceResponseXml;

	}

}
