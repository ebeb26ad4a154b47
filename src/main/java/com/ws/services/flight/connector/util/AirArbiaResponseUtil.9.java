package com.ws.services.flight.connector.util;

import com.ws.client.RESTCommunicator;
import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightFeesBreakup;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;
import org.xml.sax.SAXException;

// Reads an Air Arabia availability response, prices the itineraries through a follow-up call,
// and builds flight options.
public class AirArbiaResponseUtil {
	public String className = "[AirArbiaResponseUtil]";

	/**
	 * Parses one availability response into flight options and appends them to responseBean: to
	 * its onward list when trip is 0, to its return list when trip is 1, and to neither for any
	 * other value. The same responseBean is returned on every path, including on an availability
	 * or price error and on any exception, so a caller cannot tell a failure from an empty result
	 * except through the error codes recorded by FlightUtil.
	 */
	public FlightSearchResponseBean parseFlightAvailabilityResponse(String responseXML, RetrieveFareQuoteRequestBean requestBean,
			FlightSearchRequestBean searchRequestBean, FlightSearchResponseBean responseBean, int trip,
			HashMap<String, String> airArabiaCredentials, String jSessionId) throws JDOMException, SAXException, IOException {

		List<FlightOption> onwardFlightOptions = null;
		List<FlightOption> returnFlightOptions = null;
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		searchRequestBean.getTripType();
		List<FlightLegs> flightLegList = null;
		int totalJourneyDuration = 0;

		try {

			DecimalFormat df = new DecimalFormat("#.00");
			Document airArbiaDocument = ParamMappingUtil.parseXML(responseXML);
			Element rootEle = airArbiaDocument.getRootElement();
			Namespace ns = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");

			Namespace ns2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			subEle = subEle.getChild("OTA_AirAvailRS", ns2);
			FlightOption flightOption = null;
			String totalJourneyDu = null;
			double totalTimeIn = 0.0;
			double totalFareOf = 0.0;
			double totalBaseFareOf = 0.0;

			// Error
			Element errorsEle = null;
			Element errorEle = null;
			errorsEle = subEle.getChild("Errors", ns2);
			String errorCode = null;
			String errorMsg = null;
			errorEle = errorsEle.getChild("Error", ns2);
			if (errorEle != null) {
				errorCode = errorEle.getAttributeValue("Code");
				errorMsg = errorEle.getAttributeValue("ShortText");
				FlightUtil.createErrorCodeList(errorCode, errorMsg, "AvailabilityService", "AirArabia");
				CallLog.info(9,
						new StringBuilder(" inside  Availability with responseBean ").append(responseBean.toString()).toString());
				return responseBean;
			}
			FlightUtil.createErrorCodeList("200", "OK", "AvailabilityService", "AirArabia");
			List<Element> originDestinationInformationList = subEle.getChildren("OriginDestinationInformation", ns2);
			Element originDestinationInformation = null;

			Set<String> flightNumberSet = new HashSet<String>();

			String fareBasisCode = "";
			String tempJourneyDuration = "";
			int flightTime = 0;
			for (int i = 0; i < originDestinationInformationList.size(); i++) {
				totalTimeIn = 0.0;
				onwardFlightOptions = new ArrayList<>();
				returnFlightOptions = new ArrayList<>();
				Element flightEle = (Element) originDestinationInformationList.get(i);
				String departureDateTime = flightEle.getChildText("DepartureDateTime", ns2);
				flightOption = new FlightOption();
				airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
				airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEle.getAttributeValue("TransactionIdentifier"));
				airAirarabiaFlightOptionDetails.setEchoToken(subEle.getAttributeValue("EchoToken"));
				if (jSessionId != null && !jSessionId.isEmpty()) {
					airAirarabiaFlightOptionDetails.setjSessionId(jSessionId);
				}
				flightOption.setOrigin(flightEle.getChild("OriginLocation", ns2).getAttributeValue("LocationCode"));
				flightOption.setDestination(flightEle.getChild("DestinationLocation", ns2).getAttributeValue("LocationCode"));
				flightOption.setServiceVendor("AirArbia");
				flightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
				flightOption.setMarketingCarrier("G9");
				List<Element> originDestinationOptionList = flightEle.getChildren("OriginDestinationOptions", ns2);
				FlightFare flightFare = null;
				flightLegList = new ArrayList<FlightLegs>();
				int totalmin = 0;
				int totalhour = 0;

				for (int j = 0; j < originDestinationOptionList.size(); j++) {
					originDestinationInformation = (Element) originDestinationOptionList.get(j);

					List<Element> originDestinationOption2 = originDestinationInformation.getChildren("OriginDestinationOption", ns2);
					double totalNet = 0.0;
					FlightLegs flightLegs = null;

					for (int k = 0; k < originDestinationOption2.size(); k++) {
						Element flightSegEle = (Element) originDestinationOption2.get(k);
						List flightSegmentList = flightSegEle.getChildren("FlightSegment", ns2);
						flightLegs = new FlightLegs();
						// One FlightLegs object is reused for every FlightSegment under an
						// OriginDestinationOption, so when there are several segments only the
						// last one's values remain on it.
						for (int l = 0; l < flightSegmentList.size(); l++) {
							Element flightSegmentEle = (Element) flightSegmentList.get(l);
							String arrivalDate = flightSegmentEle.getAttributeValue("ArrivalDateTime");
							String departDate = flightSegmentEle.getAttributeValue("DepartureDateTime");
							Element departureAirport = flightSegmentEle.getChild("DepartureAirport", ns2);
							Element arrivalAirport = flightSegmentEle.getChild("ArrivalAirport", ns2);
							// The date and the time are split on "T", so "2020-01-05T10:30:00"
							// gives date "2020-01-05" and time "10:30:00". A value without "T"
							// throws on the [1] index.
							flightLegs.setArrDate(arrivalDate.split("T")[0]);
							flightLegs.setArrTime(arrivalDate.split("T")[1]);
							flightLegs.setDepDate(departDate.split("T")[0]);
							flightLegs.setDepTime(departDate.split("T")[1]);
							flightLegs.setCarrierName("AirArbia");
							flightLegs.setCarrier("G9");
							flightLegs.setCabinClass("ECONOMY");
							flightLegs.setRph(flightSegmentEle.getAttributeValue("RPH"));
							// The first two characters of the flight number are dropped, so it
							// must have at least two characters or substring throws.
							flightLegs.setFlightNumber(flightSegmentEle.getAttributeValue("FlightNumber").substring(2));
							totalJourneyDu = flightSegmentEle.getAttributeValue("JourneyDuration");
							flightLegs.setArrTerminal(arrivalAirport.getAttributeValue("Terminal"));
							flightLegs.setDepTerminal(departureAirport.getAttributeValue("Terminal"));
							flightLegs.setOrigin(departureAirport.getAttributeValue("LocationCode"));
							flightLegs.setDestination(arrivalAirport.getAttributeValue("LocationCode"));

							// JourneyDuration is read as an ISO-8601 style duration such as
							// "PT2H35M": the part after "H" up to "M" gives minutes (35) and the
							// part before "H" after "T" gives hours (2). A value with no "H" or no
							// "M" part, such as "PT45M", throws here and ends the whole parse in
							// the outer catch.
							totalmin = Integer.parseInt((totalJourneyDu.split("H")[1]).split("M")[0]);
							totalhour = Integer.parseInt((totalJourneyDu.split("H")[0]).split("T")[1]);

							CallLog.info(9,
									new StringBuilder(String.valueOf(className)).append("====flightLegList totalhour==== ")
											.append(totalhour * 60).toString());
							CallLog.info(9,
									new StringBuilder(String.valueOf(className)).append("====flightLegList totalmin==== ").append(totalmin)
											.toString());
							flightLegs.setJourneyDuration(new StringBuilder(String.valueOf(totalhour)).append("h ")
									.append(totalmin).append("m").toString());
							int totalh = totalhour * 60;
							// Flight time is stored in minutes, so "PT2H35M" gives 2 * 60 + 35 =
							// 155.
							flightLegs.setFlightTime(totalh + totalmin);

						}

						flightLegList.add(flightLegs);

						// Only whole hours are added to totalTimeIn and the minutes are left out;
						// the value is used only in a log line.
						totalTimeIn += totalhour;

					}

					CallLog.info(9,
							new StringBuilder(String.valueOf(className)).append("====flightLegList size==== ").append(flightLegList.size())
									.toString());
					// price call for the collected legs

					String priceRequestXml = null;
					AirArbiaRequestUtil airArbiaRequestUtil = new AirArbiaRequestUtil();
					// A price request is built from all legs collected so far for this
					// OriginDestinationInformation and sent with the same jSessionId as the
					// availability call, so each option set gets its own pricing round trip.
					priceRequestXml = airArbiaRequestUtil.preparePriceRequestXmlByFlight(searchRequestBean, flightLegList,
							subEle.getAttributeValue("EchoToken"), subEle.getAttributeValue("TransactionIdentifier"),
							originDestinationOption2, airArabiaCredentials, "", "");

					CallLog.info(9,
							new StringBuilder(String.valueOf(className)).append("==next price call==priceRequestXml111111==== ")
									.append(priceRequestXml).toString());

					CallLog.logXml(9, "AirPriceRQ", priceRequestXml, "");
					RESTCommunicator restCommunicator = new RESTCommunicator();
					restCommunicator.setjSessionId(jSessionId);
					// The request_url credential must be present. A missing entry makes trim
					// throw, and the outer catch then returns responseBean with whatever it
					// already holds.
					String priceResponseXml = restCommunicator.handleRequestHttp(airArabiaCredentials.get("request_url").trim(),
							priceRequestXml);

					CallLog.info(9,
							new StringBuilder(String.valueOf(className)).append("==next price call==priceResponseXml22222==== ")
									.append(priceResponseXml).toString());

					CallLog.logXml(9, "AirPriceRS", priceResponseXml, "");

					Document airArbiaFairDocument = ParamMappingUtil.parseXML(priceResponseXml);
					Element rootFairEle = airArbiaFairDocument.getRootElement();
					Namespace ns3 = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");

					Namespace ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
					Element subElePrice = rootFairEle.getChild("Body", rootFairEle.getNamespace());
					subElePrice = subElePrice.getChild("OTA_AirPriceRS", ns4);

					// Error
					errorsEle = null;
					errorEle = null;
					// The Errors element is looked up with ns2, which is the same OTA namespace
					// URI as ns4, so it matches. An OTA_AirPriceRS with no Errors child makes
					// errorsEle null and the next line throws into the outer catch.
					errorsEle = subElePrice.getChild("Errors", ns2);
					errorCode = null;
					errorMsg = null;
					errorEle = errorsEle.getChild("Error", ns2);
					if (errorEle != null) {
						errorCode = errorEle.getAttributeValue("Code");
						errorMsg = errorEle.getAttributeValue("ShortText");
						FlightUtil.createErrorCodeList(errorCode, errorMsg, "Air Price Service", "AirArabia");
						CallLog.info(9,
								new StringBuilder(" inside  Air Arabia Price  with responseBean ").append(responseBean.toString())
										.toString());
						// A pricing error returns at once, so options from earlier
						// OriginDestinationInformation elements that were already added to
						// responseBean stay there, while this one and all later ones are dropped.
						return responseBean;
					}
					errorCode = "200";
					errorMsg = "OK";
					double quantity = 0.0;
					FlightUtil.createErrorCodeList(errorCode, errorMsg, "Air Price Service", "AirArabia");
					List<Element> pricedItinerariesList = subElePrice.getChildren("PricedItineraries", ns4);

					// Any failure while reading prices is logged and swallowed. The flight option
					// is still completed and added below, carrying whatever fare fields had been
					// set before the failure.
					try {

						for (int x = 0; x < pricedItinerariesList.size(); x++) {

							Element airItineraryEle = (Element) pricedItinerariesList.get(x);
							CallLog.info(9,
									new StringBuilder(String.valueOf(className)).append("===airItineraryEle===>").append(airItineraryEle)
											.toString());
							List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary", ns4);

							for (int y = 0; y < pricedItineraryList.size(); y++) {
								// A new FlightFare is created for every PricedItinerary, but the
								// inner PassengerFare loop replaces it again, so the option keeps
								// only the fare built from the last PassengerFare that was read.
								flightFare = new FlightFare();

								Element airItineraryPriceEle = (Element) pricedItineraryList.get(y);
								List<Element> airItineraryList = airItineraryPriceEle.getChildren("AirItinerary", ns4);
								for (int h = 0; h < airItineraryList.size(); h++) {
									Element originDestinationFareOptions = (Element) airItineraryList.get(h);
									List<Element> originDestinationOptionsFareList = originDestinationFareOptions
											.getChildren("OriginDestinationOptions", ns4);
									for (int p = 0; p < originDestinationOptionsFareList.size(); p++) {
										Element originDestinationOptionFare = (Element) originDestinationOptionsFareList.get(p);
										List<Element> originDestinationOptionFareList = originDestinationOptionFare
												.getChildren("OriginDestinationOption", ns4);
										for (int q = 0; q < originDestinationOptionFareList.size(); q++) {
											airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
											Element flightSegmentAirInfo = (Element) originDestinationOptionFareList.get(q);
											List<Element> flightSegmentFareList = flightSegmentAirInfo.getChildren("FlightSegment",
													ns4);
											Element flightSegmentAirInfoEle = flightSegmentAirInfo.getChild("FlightSegment", ns4);
											String arrivalDateTime = flightSegmentAirInfoEle.getAttributeValue("ArrivalDateTime");
											String departureDateTimeString = flightSegmentAirInfoEle
													.getAttributeValue("DepartureDateTime");
											String flightNumber = flightSegmentAirInfoEle.getAttributeValue("FlightNumber");

											for (int r = 0; r < flightSegmentFareList.size(); r++) {
												Element flightSegmentFareInfo = (Element) flightSegmentFareList.get(r);
												Element arrivalAirPort = flightSegmentFareInfo.getChild("ArrivalAirport", ns4);
												Element departureAirport = flightSegmentFareInfo.getChild("DepartureAirport", ns4);
												String airArrivalPort = arrivalAirPort.getAttributeValue("LocationCode");
												String airTerminal = arrivalAirPort.getAttributeValue("Terminal");
												String depAirPort = departureAirport.getAttributeValue("LocationCode");
												String depTerminal = departureAirport.getAttributeValue("Terminal");

											}

										}
									}
								}
								
								List<FlightTaxBreakup> adultPaxTaxBreakup = null;
								List<FlightFeesBreakup> adultPaxFeeBreakup = null;
								List<FlightTaxBreakup> childPaxTaxBreakup = null;
								List<FlightFeesBreakup> childPaxFeeBreakup = null;
								List<FlightTaxBreakup> infantPaxTaxBreakup = null;
								List<FlightFeesBreakup> infantPaxFeeBreakup = null;
								List<Element> airItineraryPricingInfoList = airItineraryPriceEle.getChildren("AirItineraryPricingInfo", ns4);
								for (int z = 0; z < airItineraryPricingInfoList.size(); z++) {
									Element airItineraryPricingInfoEle = (Element) airItineraryPricingInfoList.get(z);
									List<Element> itinTotalFareList = airItineraryPricingInfoEle.getChildren("ItinTotalFare", ns4);
									for (int a = 0; a < itinTotalFareList.size(); a++) {
										Element itinTotalFareEle = (Element) itinTotalFareList.get(a);
										Element baseFare = itinTotalFareEle.getChild("BaseFare", ns4);
										Element totalFare = itinTotalFareEle.getChild("TotalFare", ns4);
										CallLog.info(
												9,
												new StringBuilder(" inside  Air Arabia Price   totalFare ").append(totalFare)
														.toString());
										CallLog.info(
												9,
												new StringBuilder(" inside  Air Arabia Price   baseFare ").append(baseFare)
														.toString());
										Element totalEquivFare = itinTotalFareEle.getChild("TotalEquivFare", ns4);
										Element totalFareWithCCFee = itinTotalFareEle.getChild("TotalFareWithCCFee", ns4);
										Element totalEquivFareWithCCFee = itinTotalFareEle.getChild("TotalEquivFareWithCCFee", ns4);

										// Amounts are parsed as doubles from the Amount attribute.
										// The DecimalPlaces attributes are read but never used to
										// scale them.
										totalFareOf = Double.parseDouble(totalFare.getAttributeValue("Amount"));
										totalBaseFareOf = Double.parseDouble(baseFare.getAttributeValue("Amount"));
										flightFare.setCabinClass("ECONOMY");
										CallLog.info(9,
												new StringBuilder(" inside  Air Arabia Price   totalFareOf ").append(totalFareOf)
														.toString());
										CallLog.info(
												9,
												new StringBuilder(" inside  Air Arabia Price   totalBaseFareOf ")
														.append(totalBaseFareOf).toString());

										String baseFareCurrCode = baseFare.getAttributeValue("CurrencyCode");
										String baseFareDecimalPlace = baseFare.getAttributeValue("DecimalPlaces");
										String totalFareCurrCode = totalFare.getAttributeValue("CurrencyCode");
										String totalFareDecimalPlace = totalFare.getAttributeValue("DecimalPlaces");

										String totalEquivFareAmount = totalEquivFare.getAttributeValue("Amount");
										String totalEquivFareCurrCode = totalEquivFare.getAttributeValue("CurrencyCode");
										String totalEquivFareDecimalPlace = totalEquivFare.getAttributeValue("DecimalPlaces");

										String totalFareWithCCFeeAmount = totalFareWithCCFee.getAttributeValue("Amount");
										String totalFareWithCCFeeCurCode = totalFareWithCCFee.getAttributeValue("CurrencyCode");
										String totalFareWithCCFeeDecimalPlace = totalFareWithCCFee
												.getAttributeValue("DecimalPlaces");

										String totalEquivFareWithCCFeeAmount = totalEquivFareWithCCFee.getAttributeValue("Amount");
										String totalEquivFareWithCCFeeCurCode = totalEquivFareWithCCFee
												.getAttributeValue("CurrencyCode");
										String totalEquivFareWithCCFeeDecimalPlace = totalFareWithCCFee
												.getAttributeValue("DecimalPlaces");
									}
									
									// The three totalBaseFare variables are reset for each
									// AirItineraryPricingInfo; only totalBaseFareAdult is ever
									// assigned.
									List<Element> fareBreakupDownsList = airItineraryPricingInfoEle.getChildren("PTC_FareBreakdowns",
											ns4);
									double totalBaseFareAdult = 0.0d;
									double totalBaseFareChild = 0.0d;
									double totalBaseFareInfant = 0.0d;

									for (int b = 0; b < fareBreakupDownsList.size(); b++) {
										Element fareBreakupDownsFareEle = (Element) fareBreakupDownsList.get(b);
										
										List<Element> fareBreakupDownList = fareBreakupDownsFareEle.getChildren("PTC_FareBreakdown",
												ns4);
										CallLog.info(9,
												new StringBuilder(String.valueOf(className)).append("=======fareBreakupDownList============>").append(fareBreakupDownList.size())
												.toString());

										// Tax and fee totals add up across every PTC_FareBreakdown
										// in a PTC_FareBreakdowns group, so the values set on
										// flightFare are the sums over all passenger types. For
										// example, 2 ADT with a 50 tax and 1 CHD with a 30 tax
										// give 2*50 + 1*30 = 130.
										double taxTotalSum = 0.0d;
										double feeTotalSum = 0.0d;

										for (int c = 0; c < fareBreakupDownList.size(); c++) {
											CallLog.info(9,
													new StringBuilder(String.valueOf(className)).append("=======aaaa============>").toString());
											Element fareBreakupDownFareEle = (Element) fareBreakupDownList.get(c);
											
											Element passengerTypeQuantity = fareBreakupDownFareEle.getChild("PassengerTypeQuantity", ns4);
											String passengerTypeFareQuantity = passengerTypeQuantity.getAttributeValue("Quantity");
											String passengerTypeCode = passengerTypeQuantity.getAttributeValue("Code");
											// The breakup lists for a passenger type are recreated
											// each time a breakdown with that code appears. If the
											// same code appears twice, the list from the first
											// breakdown is replaced, and the fares that pointed at
											// it keep the old list.
											if ("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
												CallLog.info(9,
														new StringBuilder(String.valueOf(className)).append("=======bbb============>").toString());
												adultPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
												adultPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
											}
											
											if ("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
												childPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
												childPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
											}
											
											if ("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
												infantPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
												infantPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
											}
											
											CallLog.info(9,
													new StringBuilder(String.valueOf(className)).append("=======ccc============>").toString());
											
											Element fareBasisCodes = fareBreakupDownFareEle.getChild("FareBasisCodes", ns4);
											// The fare basis code is kept across the whole call
											// and later written into every leg and the option key.
											// As a result, it holds the value from the last
											// breakdown parsed, even when that breakdown belongs
											// to an earlier OriginDestinationInformation in a
											// failed pricing pass.
											fareBasisCode = fareBasisCodes.getChildTextTrim("FareBasisCode", ns4);
											CallLog.info(9,
													new StringBuilder(String.valueOf(className)).append("=======ddd=====sdashdg=======>").append(fareBasisCodes.getChildTextTrim("FareBasisCode", ns4))
													.toString());
											List fareBasisCodesList = fareBasisCodes.getChildren("FareBasisCode", ns4);
											
											List<Element> passengerFareList = fareBreakupDownFareEle.getChildren("PassengerFare", ns4);
											Element passengerTravelerRefNumber = fareBreakupDownFareEle.getChild("TravelerRefNumber", ns4);
											String passengerTravelerRefNumbers = passengerTravelerRefNumber.getAttributeValue("RPH");
											CallLog.info(9,
													new StringBuilder(String.valueOf(className)).append("=======eee============>").toString());
											
											for (int e = 0; e < passengerFareList.size(); e++) {
												flightFare = new FlightFare();
												flightFare.setCabinClass("ECONOMY");
												CallLog.info(9,
														new StringBuilder(String.valueOf(className)).append("=======fff============>").toString());
												
												Element passengerFareChildrenEle = (Element) passengerFareList.get(e);
												Element passengerBaseFareChild = passengerFareChildrenEle.getChild("BaseFare", ns4);
												Element passengerTotalFareChild = passengerFareChildrenEle.getChild("TotalFare", ns4);
												Element passengerTaxesChild = passengerFareChildrenEle.getChild("Taxes", ns4);
												Element passengerFeesChild = passengerFareChildrenEle.getChild("Fees", ns4);

												List<Element> passengerFareTaxList = passengerTaxesChild.getChildren("Tax", ns4);
												List<Element> passengerFareFeeList = passengerFeesChild.getChildren("Fee", ns4);

												String passengerBaseFareAmount = passengerBaseFareChild.getAttributeValue("Amount");
												CallLog.info(9,
														new StringBuilder(String.valueOf(className)).append("=======ggg============>").toString());
												String passengerTotalFareAmount = passengerTotalFareChild.getAttributeValue("Amount");
												CallLog.info(9,
														new StringBuilder(String.valueOf(className)).append("=======hhhh============>").toString());
												
												// quantity is always 0.0, so totalNet stays 0
												// whatever the fares are.
												totalNet = totalNet + ((Double.parseDouble(passengerTotalFareAmount)) * quantity);
												df.format(totalNet);
												
												String passengerBaseFareCurrencyCode = passengerBaseFareChild.getAttributeValue("CurrencyCode");
												CallLog.info(9,
														new StringBuilder(String.valueOf(className)).append("=======111============>").toString());
												
												// Base fare per type is the per-passenger amount
												// times Quantity, so a base fare of 100 with
												// Quantity 3 gives 300. A passenger type other than
												// ADT, CHD or INF sets no base fare and no rph.
												if ("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
													flightFare.setAdultBaseFare(Double.parseDouble(passengerBaseFareAmount)
															* Double.parseDouble(passengerTypeFareQuantity));
													flightFare.setRph(passengerTravelerRefNumbers);
												}
												
												if ("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
													flightFare.setChildBaseFare(Double.parseDouble(passengerBaseFareAmount)
															* Double.parseDouble(passengerTypeFareQuantity));
													flightFare.setRph(passengerTravelerRefNumbers);
												}
												
												if ("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
													flightFare.setInfantBaseFare(Double.parseDouble(passengerBaseFareAmount)
															* Double.parseDouble(passengerTypeFareQuantity));
													flightFare.setRph(passengerTravelerRefNumbers);
												}
												
												totalBaseFareAdult = Double.parseDouble(passengerTotalFareAmount);
												// The fare's total base fare comes from
												// ItinTotalFare/BaseFare for the whole itinerary,
												// not from the per-passenger amounts.
												flightFare.setTotalBaseFare(totalBaseFareOf);

												double taxSum = 0.0d;
												FlightTaxBreakup flightTaxBreakup = null;
												for (int f = 0; f < passengerFareTaxList.size(); f++) {
													CallLog.info(9,
															new StringBuilder(String.valueOf(className)).append("=======222============>").toString());
													Element passengerFareTaxEle = (Element) passengerFareTaxList.get(f);
													String paxtaxAmount = passengerFareTaxEle.getAttributeValue("Amount");
													String currencyCode = passengerFareTaxEle.getAttributeValue("CurrencyCode");
													String taxCode = passengerFareTaxEle.getAttributeValue("TaxCode");
													String txNm = passengerFareTaxEle.getAttributeValue("TaxName");

													flightTaxBreakup = new FlightTaxBreakup();
													flightTaxBreakup.setTaxAmount(Double.parseDouble(passengerFareTaxEle
															.getAttributeValue("Amount")));
													flightTaxBreakup.setTaxCode(passengerFareTaxEle.getAttributeValue("TaxCode"));

													// The tax list for a type is always created earlier
													// in the same breakdown, before any tax is added to
													// it. Taxes for any other passenger code are left
													// out of both the sum and the breakups.
													if ("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
														
														taxSum = taxSum
																+ (Double.parseDouble(paxtaxAmount) * Double
																		.parseDouble(passengerTypeFareQuantity));
														adultPaxTaxBreakup.add(flightTaxBreakup);
													}
													if ("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
														taxSum = taxSum
																+ (Double.parseDouble(paxtaxAmount) * Double
																		.parseDouble(passengerTypeFareQuantity));
														childPaxTaxBreakup.add(flightTaxBreakup);
													}
													if ("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
														taxSum = taxSum
																+ (Double.parseDouble(paxtaxAmount) * Double
																		.parseDouble(passengerTypeFareQuantity));
														infantPaxTaxBreakup.add(flightTaxBreakup);
													}
												}
												taxTotalSum = taxTotalSum + taxSum;
												flightFare.setPaxAdtTaxBreakup(adultPaxTaxBreakup);
												flightFare.setPaxChdTaxBreakup(childPaxTaxBreakup);
												flightFare.setPaxInfTaxBreakup(infantPaxTaxBreakup);

												// no check-in baggage included
												flightFare.setAdultAllowedCheckinBaggage("No Baggage");
												flightFare.setChildAllowedCheckinBaggage("No Baggage");
												flightFare.setInfantAllowedCheckinBaggage("No Baggage");

												FlightFeesBreakup flightFeeBreakup = null;
												double feeSum = 0.0d;
												for (int g = 0; g < passengerFareFeeList.size(); g++) {

													flightFeeBreakup = new FlightFeesBreakup();
													Element passengerFareFeeEle = (Element) passengerFareFeeList.get(g);

													flightFeeBreakup.setFeesAmount(Double.parseDouble(passengerFareFeeEle
															.getAttributeValue("Amount")));
													flightFeeBreakup
															.setFeesCode(passengerFareFeeEle.getAttributeValue("FeeCode"));

													String passengerFareFeeAmount = passengerFareFeeEle.getAttributeValue("Amount");
													String passengerFareFeeCurrencyCode = passengerFareFeeEle
															.getAttributeValue("CurrencyCode");
													String passengerFareFeeDp = passengerFareFeeEle
															.getAttributeValue("DecimalPlaces");
													String passengerFareFeeCode = passengerFareFeeEle.getAttributeValue("FeeCode");
													if ("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
														feeSum = feeSum
																+ (Double.parseDouble(passengerFareFeeAmount) * Double
																		.parseDouble(passengerTypeFareQuantity));
														adultPaxFeeBreakup.add(flightFeeBreakup);
													}
													if ("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
														feeSum = feeSum
																+ (Double.parseDouble(passengerFareFeeAmount) * Double
																		.parseDouble(passengerTypeFareQuantity));
														childPaxFeeBreakup.add(flightFeeBreakup);
													}
													if ("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
														feeSum = feeSum
																+ (Double.parseDouble(passengerFareFeeAmount) * Double
																		.parseDouble(passengerTypeFareQuantity));
														infantPaxFeeBreakup.add(flightFeeBreakup);
													}
													// The currency is taken from the fee elements, so a
													// PassengerFare with no Fee leaves the fare's
													// currency unset.
													flightFare.setCurrency(passengerFareFeeCurrencyCode);
												}
												feeTotalSum = feeTotalSum + feeSum;
												flightFare.setPaxAdtFeesBreakup(adultPaxFeeBreakup);
												flightFare.setPaxChdFeesBreakup(childPaxFeeBreakup);
												flightFare.setPaxInfFeesBreakup(infantPaxFeeBreakup);
											}
											// The totals are set once per breakdown on the current
											// fare object, so the last fare ends up with the
											// running sums of its whole group.
											flightFare.setTotalFees(feeTotalSum);

											CallLog.info(9,
													new StringBuilder(String.valueOf(className)).append("=======333=======taxTotalSum=====>").append(taxTotalSum)
													.toString());
											flightFare.setTotalTax(taxTotalSum);
											CallLog.info(9,
													new StringBuilder(String.valueOf(className)).append("=======444==========feeTotalSum==>").append(feeTotalSum)
													.toString());
										}
									}
								}
								
								// The duration is taken from the last segment that was parsed, and
								// the result is never used afterwards.
								totalmin = Integer.parseInt((totalJourneyDu.split("H")[1]).split("M")[0]);
								totalhour = Integer.parseInt((totalJourneyDu.split("H")[0]).split("T")[1]);
								totalhour = (totalhour * 60) + totalmin;
								// setting the flight options details
								flightOption.setNoOfTotalStops(flightLegList.size() - 1);
								flightOption.setNoOfConnectingPoints(flightLegList.size() - 1);
								CallLog.info(9,
										new StringBuilder(String.valueOf(className)).append("===totalTimeIn===>").append((int) totalTimeIn)
												.toString());
								flightOption.setFlightFare(flightFare);
								// The option total is ItinTotalFare/TotalFare rounded to two
								// decimals, for example 123.456 becomes 123.46. DecimalFormat
								// follows the default locale, so a locale that uses a decimal
								// comma would make parseDouble fail.
								flightOption.setTotalFare(Double.parseDouble(df.format(totalFareOf)));
								CallLog.info(9,
										new StringBuilder(String.valueOf(className)).append("===Total Fare Amount===>")
												.append(flightOption.getTotalFare()).toString());

								CallLog.info(9,
										new StringBuilder(String.valueOf(className)).append("===Total Base Fare Amount===>")
												.append(flightOption.getFlightFare().getTotalBaseFare()).toString());

							}
						}
					} catch (Exception e) {
						CallLog.info(9, e);
					}
				}

				flightOption.setLCCFlight(true);
				flightOption.setFlightlegs(flightLegList);
				// create Flight_option_key
				IndigoUtil indigoUtil = new IndigoUtil();
				totalJourneyDuration = 0;
				flightOption.setNoOfConnectingPoints(flightLegList.size() - 1);
				String legKey = "";
				// The key joins, for each leg in list order,
				// origin|depDate|carrier|flightNumber|fareBasis|arrDate|destination, with "_"
				// between legs, and the trip type is placed in front of it. Legs with the same
				// values give the same key.
				for (int k1 = 0; k1 < flightLegList.size(); k1++) {
					// legs are joined into the key in list order
					if (k1 > 0) {
						legKey = new StringBuilder(String.valueOf(legKey)).append("_").toString();
					}
					legKey = new StringBuilder(String.valueOf(legKey)).append(flightLegList.get(k1).getOrigin()).append("|")
							.append(flightLegList.get(k1).getDepDate()).append("|").append(flightLegList.get(k1).getCarrier())
							.append("|").append(flightLegList.get(k1).getFlightNumber()).append("|").append(fareBasisCode)
							.append("|").append(flightLegList.get(k1).getArrDate()).append("|")
							.append(flightLegList.get(k1).getDestination()).toString();
					flightLegList.get(k1).setBookingClass(fareBasisCode);

					flightNumberSet.add(flightLegList.get(k1).getFlightNumber());

					String arrivalDateTime = new StringBuilder(String.valueOf(flightLegList.get(k1).getArrDate()))
							.append("T").append(flightLegList.get(k1).getArrTime()).toString();

					CallLog.error(9,
							new StringBuilder(String.valueOf(className)).append("arrivalDateTime----").append(arrivalDateTime).toString());

					flightTime = flightLegList.get(k1).getFlightTime();
					tempJourneyDuration = "0";
					// The layover between two legs is the time from this leg's arrival to the next
					// leg's departure, as returned by calculateTimeDifferenceNew, and it must be
					// an integer string. The last leg adds no layover.
					if ((k1 + 1) < flightLegList.size()) {

						String departDateTime = new StringBuilder(String.valueOf(flightLegList.get(k1 + 1).getDepDate())).append("T")
								.append(flightLegList.get(k1 + 1).getDepTime()).toString();
						CallLog.error(9,
								new StringBuilder(String.valueOf(className)).append("departDateTime----").append(departDateTime).toString());
						tempJourneyDuration = indigoUtil.calculateTimeDifferenceNew(arrivalDateTime, departDateTime,
								"yyyy-MM-dd HH:mm:ss");

					}
					// Total duration is the flight minutes plus the layovers. For example, legs of
					// 120 and 90 minutes with a 45 minute connection give 255.
					totalJourneyDuration = totalJourneyDuration + (flightTime + (Integer.parseInt(tempJourneyDuration)));

					CallLog.error(9,
							new StringBuilder(String.valueOf(className)).append("stayTime----").append(tempJourneyDuration).toString());
					CallLog.error(9,
							new StringBuilder(String.valueOf(className)).append("flightTime----").append(flightTime).toString());

				}

				flightOption.setFlightOptionKey(
						new StringBuilder(String.valueOf(searchRequestBean.getTripType())).append("|").append(legKey).toString());
				
				flightOption.setNoOfTotalStops(flightLegList.size() - 1);
				flightOption.setTotalJourneyDuration(new StringBuilder(String.valueOf(totalJourneyDuration)).toString());

				// A new list is made for every OriginDestinationInformation, so each one adds
				// exactly one option to the response.
				if (trip == 0) {
					onwardFlightOptions.add(flightOption);
					responseBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
				} else if (trip == 1) {
					returnFlightOptions.add(flightOption);
					responseBean.getReturnFlightOptions().addAll(returnFlightOptions);
				}

			}
			return responseBean;
		}

		catch (Exception e) {
			e.printStackTrace();
		}
		return responseBean;
	}
	
}
