package com.ws.services.flight.connector.util;
import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightFeesBreakup;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.util.CallLog;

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

/**
 * Turns an Air Arabia OTA availability response into round-trip flight options, pricing each
 * itinerary with a separate getPrice call.
 */
public class AirArbiaResponseUtil {

	public String					className	= "[AirArbiaResponseUtil]";

	/**
	 * For each OriginDestinationInformation this sends a price request, splits its segments into
	 * onward and return, and builds one RoundTripFlightOption. Each pass overwrites
	 * roundTripFlightOption, so only the option from the last pass that built one is added to the
	 * list. Any exception is logged and swallowed. In that case responseBean is returned, and its
	 * round-trip options are left unset if the failure came before they are assigned.
	 */
	public FlightSearchResponseBean parseRoundTripFlightAvailabilityResponse(String responseXML, RetrieveFareQuoteRequestBean requestBean, FlightSearchRequestBean searchRequestBean, FlightSearchResponseBean responseBean, int trip, HashMap<String, String> airArabiaCredentials, String jSessionId)
			throws JDOMException, SAXException, IOException {

		try {

			String agencyCurrency = searchRequestBean.getPreferedCurrency();
			String supplierCurrency = airArabiaCredentials.get("currency");
			// A missing or non-numeric "currencyRate" throws here. The catch below then ends the
			// whole parse with no round-trip options set. All supplier amounts are multiplied by
			// this rate to get the agency currency.
			double currencyRate = Double.parseDouble(airArabiaCredentials.get("currencyRate"));

			FlightOption onwardFlightOption = null;
			FlightOption returnFlightOption = null;
			AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
			DecimalFormat df = new DecimalFormat("#.00");
			Namespace ns3 = null;
			Namespace ns4 = null;

			Document airArbiaDocument = ParamMappingUtil.parseXML(responseXML);

			Element rootEle = airArbiaDocument.getRootElement();
			Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

			// Body is looked up in the root element's own namespace, so any envelope prefix works.
			// A missing Body or OTA_AirAvailRS gives a NullPointerException, which the outer catch
			// handles.
			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			subEle = subEle.getChild("OTA_AirAvailRS", ns2);

			List<Element> originDestinationInformationList = (List<Element>) subEle.getChildren("OriginDestinationInformation", ns2);

			List<RoundTripFlightOption> roundTripFlightOptionList = new ArrayList<RoundTripFlightOption>();
			RoundTripFlightOption roundTripFlightOption = null;

			List<Element> pricedItineraryList = null;

			CallLog.info(9, className + "=originDestinationInformationList size====>" + originDestinationInformationList.size());

			String finalFare = null;
			String finalBaseFare = null;

			CallLog.info(9, className + "Origin = " + searchRequestBean.getOrigin());
			CallLog.info(9, className + "Destination = " + searchRequestBean.getDestination());

			String priceResponseXmlForRound = null;
			IndigoUtil indigoUtil = new IndigoUtil();

			for(int v = 0; v < originDestinationInformationList.size(); v++){

				Element originDestinationOptionsEle = originDestinationInformationList.get(v);

				AirArbiaRequestUtil airArbiaRequestUtil = new AirArbiaRequestUtil();

				// The EchoToken and TransactionIdentifier from the availability response are sent
				// with the price request. The same values are stored on each option below, so
				// later calls stay in the same supplier transaction.
				String priceRequestXml = airArbiaRequestUtil.preparePriceRequestXmlByFlightForRoundTrip(searchRequestBean, originDestinationOptionsEle, subEle.getAttributeValue("EchoToken"), subEle.getAttributeValue("TransactionIdentifier"), airArabiaCredentials, "", "", "");

				CallLog.info(9, className + "priceRequestXml for round trip ===>" + priceRequestXml);
				CallLog.logXml(9, "AirPriceRQ", priceRequestXml, "priceRequestXml");
				Element subElePrice = null;

				if (priceRequestXml != null && !"".equals(priceRequestXml)) {
					SOAPCommunicator soapCommunicator = new SOAPCommunicator();
					// The session id is passed on only when present, so the price call continues
					// the caller's HTTP session.
					if(jSessionId != null && !jSessionId.isEmpty()) {
						soapCommunicator.setjSessionId(jSessionId);
					}

					long startTime = System.currentTimeMillis();
					priceResponseXmlForRound = soapCommunicator.invokeHTTPWebService3(airArabiaCredentials.get("request_url"), "getPrice", priceRequestXml);
					long endTime = System.currentTimeMillis();
					long timeTaken = endTime - startTime;
					CallLog.info(100, "[AirArabia][PriseItinerary][" + searchRequestBean.getOrigin() + " To " + searchRequestBean.getDestination() + "][" + searchRequestBean.getTripType() + "]Service>>" + timeTaken);
					CallLog.logXml(9, "AirPriceRS", priceResponseXmlForRound, "");

					Document airArbiaFairDocument = ParamMappingUtil.parseXML(priceResponseXmlForRound);

					Element rootFairEle = airArbiaFairDocument.getRootElement();
					ns3 = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
					ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

					subElePrice = rootFairEle.getChild("Body", rootFairEle.getNamespace());
					subElePrice = subElePrice.getChild("OTA_AirPriceRS", ns4);

					List<Element> pricedItinerariesList = (List<Element>) subElePrice.getChildren("PricedItineraries", ns4);

					// Only the PricedItinerary children of the last PricedItineraries element are
					// kept. If the price request was empty, pricedItineraryList keeps the previous
					// pass's value or stays null. A null here fails at the pricing loop and is
					// caught.
					for (int x = 0; x < pricedItinerariesList.size(); x++) {

						Element airItineraryEle = pricedItinerariesList.get(x);

						CallLog.info(9, className + "===airItineraryEle===>" + airItineraryEle);

						pricedItineraryList = (List<Element>) airItineraryEle.getChildren("PricedItinerary", ns4);
					}
				}

				List<Element> onwardSegmentInformationList = new ArrayList<Element>();
				List<Element> returnSegmentInformationList = new ArrayList<Element>();
				List<Element> originDestinationOptionList = null;
				Element flightSegEle = null;

				// This re-reads the same element as the start of the loop. The pricing block above
				// reuses the variable name, but this line restores the value.
				originDestinationOptionsEle = (Element) originDestinationInformationList.get(v);

				List<Element> originDestinationOptionsList = (List<Element>) originDestinationOptionsEle.getChildren("OriginDestinationOptions", ns2);

				CallLog.info(9, className + ">>>>>>>>>>>>> originDestinationOptionsList size = " + originDestinationOptionsList.size());

				String arrivalLocationCode = "";

				FlightLegs flightLegs = null;

				if (originDestinationOptionsList != null && originDestinationOptionsList.size() > 0) {

					Element originDestinationOptionEle = originDestinationOptionsList.get(0);

					originDestinationOptionList = (List<Element>) originDestinationOptionEle.getChildren("OriginDestinationOption", ns2);

					CallLog.info(9, className + ">>>>>>>>>>>>> originDestinationOptionList size = " + originDestinationOptionList.size());
					// count is the number of options assigned to the onward journey. The return
					// split below starts at this index.
					int count = 0;

					// Segments up to the one arriving at the searched destination form the onward journey.

					for (int k = 0; k < originDestinationOptionList.size(); k++) {

						originDestinationOptionEle = (Element) originDestinationOptionList.get(k);

						List<Element> flightSegEleList = (List<Element>) originDestinationOptionEle.getChildren("FlightSegment", ns2);

						if (flightSegEleList != null && flightSegEleList.size() > 0) {

							flightSegEle = (Element) flightSegEleList.get(0);

							arrivalLocationCode = flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode");

							// Segments whose arrival differs from the searched destination stay
							// onward, and the first one arriving at the destination ends the
							// onward part. For example, with legs DXB-SHJ, SHJ-CMB, CMB-SHJ,
							// SHJ-DXB and destination CMB, count is 2. Options with an empty
							// arrival code, or with no FlightSegment, are neither added nor
							// counted.
							if (!arrivalLocationCode.equals("") && !arrivalLocationCode.equalsIgnoreCase(searchRequestBean.getDestination())) {
								onwardSegmentInformationList.add(originDestinationOptionEle);
								count++;
							} else if (!arrivalLocationCode.equals("")) {
								onwardSegmentInformationList.add(originDestinationOptionEle);
								count++;
								break;
							}
						}
					}

					CallLog.info(9, className + "value of count = " + count);

					// The remaining segments form the return journey.

					for (int i = 0; i < originDestinationOptionList.size(); i++) {

						originDestinationOptionEle = originDestinationOptionList.get(i);

						// Every option from index count onward is treated as the return journey,
						// whatever its airports.
						if (originDestinationOptionEle != null && i >= count) {
							returnSegmentInformationList.add(originDestinationOptionEle);

						}
					}

				}

				CallLog.info(9, className + "Size of onwardSegmentInformationList = " + onwardSegmentInformationList.size());
				CallLog.info(9, className + "Size of returnSegmentInformationList = " + returnSegmentInformationList.size());

				String fareBasisCode = "";
				// A round-trip option is built only when both directions have at least one
				// segment. This is why onwardFlightOption and returnFlightOption are non-null
				// further down.
				if (onwardSegmentInformationList.size() > 0 && returnSegmentInformationList.size() > 0) {
					roundTripFlightOption = new RoundTripFlightOption();
					roundTripFlightOption.setCabinClass("ECONOMY");

					double totalFair = 0;
					String currency = "";

					int totalTime = 0;

					double totalBaseFarePax = 0;
					double totaltax = 0, totalFee = 0;
					double totaltaxNet = 0, totalFeeNet = 0;

					List<FlightLegs> flightLegList = null;
					FlightFare flightFare = null;
					Set<String> onwardFlightNumberSet = new HashSet<String>();

					if (onwardSegmentInformationList.size() > 0) {
						flightFare = new FlightFare();
						flightFare.setCabinClass("ECONOMY");
						flightFare.setAdultAllowedCheckinBaggage("No Baggage");
						flightFare.setChildAllowedCheckinBaggage("No Baggage");
						flightFare.setInfantAllowedCheckinBaggage("No Baggage");
						flightFare.setBaggageIncluded(false);

						// Pricing covers the whole itinerary. The single flightFare built here is
						// also given to the return option, so both directions share one fare
						// object.
						for (int i = 0; i < pricedItineraryList.size(); i++) {

							Element airItineraryPriceEle = pricedItineraryList.get(i);

							List<Element> airItineraryPricingInfoList = (List<Element>) airItineraryPriceEle.getChildren("AirItineraryPricingInfo", ns4);

							for (int j = 0; j < airItineraryPricingInfoList.size(); j++) {

								Element airItineraryPricingInfoEle = airItineraryPricingInfoList.get(j);

								// The ItinTotalFare amounts of the last AirItineraryPricingInfo
								// win. They later become the option totals, which override the
								// per-passenger sums.
								finalFare = airItineraryPricingInfoEle.getChild("ItinTotalFare", ns4).getChild("TotalFare", ns4).getAttributeValue("Amount");
								finalBaseFare = airItineraryPricingInfoEle.getChild("ItinTotalFare", ns4).getChild("BaseFare", ns4).getAttributeValue("Amount");

								flightFare.setCurrency(agencyCurrency);

								CallLog.info(9, className + " inside Round trip--final Fare-->" + finalFare);

								List<Element> ptcFareBreakdownsList = (List<Element>) airItineraryPricingInfoEle.getChildren("PTC_FareBreakdowns", ns4);

								double totalBaseFare = 0;

								for (int a = 0; a < ptcFareBreakdownsList.size(); a++) {

									Element ptcFareBreakdownsEle = ptcFareBreakdownsList.get(a);

									List<Element> ptcFareBreakdownList = (List<Element>) ptcFareBreakdownsEle.getChildren("PTC_FareBreakdown", ns4);

									List<FlightTaxBreakup> adultPaxTaxBreakup = null;
									List<FlightFeesBreakup> adultPaxFeeBreakup = null;
									List<FlightTaxBreakup> childPaxTaxBreakup = null;
									List<FlightFeesBreakup> childPaxFeeBreakup = null;
									List<FlightTaxBreakup> infantPaxTaxBreakup = null;
									List<FlightFeesBreakup> infantPaxFeeBreakup = null;

									for (int k = 0; k < ptcFareBreakdownList.size(); k++) {

										Element ptcFareBreakDownEle = (Element) ptcFareBreakdownList.get(k);

										Element passengerTypeQuantityEle = ptcFareBreakDownEle.getChild("PassengerTypeQuantity", ns4);

										Element fareBasisCodesEle = ptcFareBreakDownEle.getChild("FareBasisCodes", ns4);
										// The last fare basis code read is used for every leg's
										// booking class and inside the flight option keys.
										fareBasisCode = fareBasisCodesEle.getChildTextTrim("FareBasisCode", ns4);

										passengerTypeQuantityEle.getAttributeValue("Code");

										// A breakup list is created only for a passenger type that
										// appears. Types that are absent keep a null list on the
										// fare.
										if ("ADT".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
											adultPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
											adultPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
										}
										if ("CHD".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
											childPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
											childPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
										}
										if ("INF".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
											infantPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
											infantPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
										}

										List<Element> passengerFareList = (List<Element>) ptcFareBreakDownEle.getChildren("PassengerFare", ns4);

										double feeSum = 0;

										for (int l = 0; l < passengerFareList.size(); l++) {

											Element paxFareEle = (Element) passengerFareList.get(l);

											Element paxTaxEle = paxFareEle.getChild("Taxes", ns4);
											Element paxFeeEle = paxFareEle.getChild("Fees", ns4);
											Element totalFareEle = paxFareEle.getChild("TotalFare", ns4);
											Element totalBaseFareOfPaxEle = paxFareEle.getChild("BaseFare", ns4);

											// Amounts are per passenger, so they are scaled by
											// Quantity. For example, Quantity 2 with BaseFare 150
											// gives 300.
											double totalnetBaseFare = Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity")) * Double.parseDouble(totalBaseFareOfPaxEle.getAttributeValue("Amount"));
											double totalnet = Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity")) * Double.parseDouble(totalFareEle.getAttributeValue("Amount"));

											totalBaseFarePax += totalnetBaseFare;

											// This is overwritten for each passenger fare, so the
											// last one read remains. Line 393 later replaces the
											// converted value with the itinerary base fare.
											flightFare.setActualTotalBaseFare(totalnetBaseFare);
											flightFare.setTotalBaseFare(totalnetBaseFare * currencyRate);

											totalFair += totalnet;

											List<Element> taxList = (List<Element>) paxTaxEle.getChildren("Tax", ns4);
											List<Element> feeList = (List<Element>) paxFeeEle.getChildren("Fee", ns4);

											FlightTaxBreakup flightTaxBreakup = null;

											for (int m = 0; m < taxList.size(); m++) {
												flightTaxBreakup = new FlightTaxBreakup();
												Element taxEle = taxList.get(m);
												flightTaxBreakup.setTaxCode(taxEle.getAttributeValue("TaxName"));
												Double.parseDouble(taxEle.getAttributeValue("Amount"));
												// Breakup entries hold one passenger's amount in
												// agency currency. The running totals below stay in
												// supplier currency and are multiplied by Quantity.
												flightTaxBreakup.setTaxAmount(Double.parseDouble(taxEle.getAttributeValue("Amount")) * currencyRate);
												taxEle.getAttributeValue("Amount");
												taxEle.getAttributeValue("TaxName");

												if ("ADT".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
													// For example, a tax of 20 for 2 adults adds 40 to
													// totaltax.
													totaltax += Double.parseDouble(taxEle.getAttributeValue("Amount")) * Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity"));
													adultPaxTaxBreakup.add(flightTaxBreakup);
												}
												if ("CHD".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
													totaltax += Double.parseDouble(taxEle.getAttributeValue("Amount")) * Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity"));
													childPaxTaxBreakup.add(flightTaxBreakup);
												}
												if ("INF".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
													totaltax += Double.parseDouble(taxEle.getAttributeValue("Amount")) * Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity"));
													infantPaxTaxBreakup.add(flightTaxBreakup);
												}
											}

											// Breakup lists are set after every passenger fare, so
											// the fare always points at the lists being filled.
											flightFare.setPaxAdtTaxBreakup(adultPaxTaxBreakup);
											flightFare.setPaxChdTaxBreakup(childPaxTaxBreakup);
											flightFare.setPaxInfTaxBreakup(infantPaxTaxBreakup);

											FlightFeesBreakup flightFeeBreakup = null;

											for (int m = 0; m < feeList.size(); m++) {
												flightFeeBreakup = new FlightFeesBreakup();
												Element feeEle = feeList.get(m);
												flightFeeBreakup.setFeesAmount(Double.parseDouble(feeEle.getAttributeValue("Amount")) * currencyRate);
												flightFeeBreakup.setFeesCode(feeEle.getAttributeValue("FeeCode"));
												Double.parseDouble(feeEle.getAttributeValue("Amount"));
												feeEle.getAttributeValue("FeeCode");

												if ("ADT".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
													totalFee += Double.parseDouble(feeEle.getAttributeValue("Amount")) * Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity"));
													adultPaxFeeBreakup.add(flightFeeBreakup);
												}
												if ("CHD".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
													totalFee += Double.parseDouble(feeEle.getAttributeValue("Amount")) * Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity"));
													childPaxFeeBreakup.add(flightFeeBreakup);
												}
												if ("INF".equals(passengerTypeQuantityEle.getAttributeValue("Code"))) {
													totalFee += Double.parseDouble(feeEle.getAttributeValue("Amount")) * Double.parseDouble(passengerTypeQuantityEle.getAttributeValue("Quantity"));
													infantPaxFeeBreakup.add(flightFeeBreakup);
												}
											}

											flightFare.setPaxAdtFeesBreakup(adultPaxFeeBreakup);
											flightFare.setPaxChdFeesBreakup(childPaxFeeBreakup);
											flightFare.setPaxInfFeesBreakup(infantPaxFeeBreakup);
										}

										// The total is rounded to two decimals before conversion.
										// For example, 301.456 formats as "301.46" and is then
										// multiplied by currencyRate.
										flightFare.setTotalNet(Double.parseDouble(df.format(totalFair)) * currencyRate);
									}

									// totaltax and totalFee are never reset inside this loop. Each
									// PTC_FareBreakdowns element adds their running values into
									// the net totals.
									totaltaxNet += totaltax;
									totalFeeNet += totalFee;
								}

								flightFare.setCurrency(agencyCurrency);
								// The "actual" figure stays in supplier currency, while the tax
								// and fee figures below are converted.
								flightFare.setActualTotalTaxFare(totaltaxNet + totalFeeNet);
								flightFare.setTotalTax(totaltaxNet * currencyRate);
								flightFare.setTotalFees(totalFeeNet * currencyRate);

								CallLog.info(9, className + "===in round trip==totaltaxNet====>" + totaltaxNet);
								CallLog.info(9, className + "===in round trip==totalFeeNet====>" + totalFeeNet);
							}
						}

						onwardFlightOption = new FlightOption();

						airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
						airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEle.getAttributeValue("TransactionIdentifier"));
						airAirarabiaFlightOptionDetails.setEchoToken(subEle.getAttributeValue("EchoToken"));
						if(jSessionId != null && !jSessionId.isEmpty()) {
							airAirarabiaFlightOptionDetails.setjSessionId(jSessionId);
						}

						onwardFlightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
						// G9 is used as the carrier code on the options and on every leg.
						onwardFlightOption.setMarketingCarrier("G9");
						onwardFlightOption.setPlatingCarrier("G9");
						onwardFlightOption.setServiceVendor("AirArbia");
						onwardFlightOption.setFlightFare(flightFare);
						// The onward total comes from ItinTotalFare converted by currencyRate, not
						// from the per-passenger sums.
						onwardFlightOption.setTotalFare(Double.parseDouble(finalFare) * currencyRate);
						onwardFlightOption.setCurrencyRate(currencyRate);
						onwardFlightOption.setSupplierCurrency(supplierCurrency);
						onwardFlightOption.getFlightFare().setTotalBaseFare(Double.parseDouble(finalBaseFare) * currencyRate);
						onwardFlightOption.setOriginCountryCode(searchRequestBean.getOriginCountryCode());

						CallLog.info(9, className + " inside onward>>>>>>>>>>>>> getTotalBaseFare  = " + onwardFlightOption.getFlightFare().getTotalBaseFare());

						flightLegList = new ArrayList<FlightLegs>();

						for (int j = 0; j < onwardSegmentInformationList.size(); j++) {
							flightLegs = new FlightLegs();
							originDestinationOptionsEle = onwardSegmentInformationList.get(j);

							List<Element> flightSegEleList = (List<Element>) originDestinationOptionsEle.getChildren("FlightSegment", ns2);

							CallLog.info(9, className + " inside onward>>>>>>>>>>>>> flightSegEleList size = " + flightSegEleList.size());

							int totalmin = 0;
							int totalhour = 0;

							if (flightSegEleList != null && flightSegEleList.size() > 0) {

								flightSegEle = (Element) flightSegEleList.get(0);

								String arrivalDate = flightSegEle.getAttributeValue("ArrivalDateTime");

								String departDate = flightSegEle.getAttributeValue("DepartureDateTime");

								// The first leg sets both origin and destination. A later last leg
								// replaces the destination, so a one-leg journey still gets both
								// values.
								if (j == 0) {
									onwardFlightOption.setOrigin(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("LocationCode"));
									onwardFlightOption.setDestination(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								} else if (j == onwardSegmentInformationList.size() - 1) {
									onwardFlightOption.setDestination(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								}

								flightLegs.setCabinClass("ECONOMY");
								// DateTimes are expected in the form yyyy-MM-ddTHH:mm:ss.
								// Splitting on "T" gives the date part and the time part, and a
								// value without "T" throws.
								flightLegs.setArrDate(arrivalDate.split("T")[0]);
								flightLegs.setArrTime(arrivalDate.split("T")[1]);
								flightLegs.setDepDate(departDate.split("T")[0]);
								flightLegs.setDepTime(departDate.split("T")[1]);
								// The first two characters of the flight number are dropped. For
								// example, "G9123" becomes "123".
								flightLegs.setFlightNumber(flightSegEle.getAttributeValue("FlightNumber").substring(2));
								flightLegs.setDepTerminal(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("Terminal"));
								flightLegs.setArrTerminal(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("Terminal"));
								flightLegs.setOrigin(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("LocationCode"));
								flightLegs.setOriginName(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("LocationCode"));

								flightLegs.setDestination(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								flightLegs.setDestinationName(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								flightLegs.setRph(flightSegEle.getAttributeValue("RPH"));

								flightLegs.setCarrierName("AirArabia");
								flightLegs.setCarrier("G9");

								flightLegs.setBookingClass(fareBasisCode);

								// JourneyDuration comes as e.g. PT2H30M
								String totalJourneyDuration = flightSegEle.getAttributeValue("JourneyDuration");
								// This needs both H and M. PT2H30M gives 30 minutes and 2 hours. A
								// value with no H part fails here, and the outer catch handles it.
								totalmin = Integer.parseInt(totalJourneyDuration.split("H")[1].split("M")[0]);
								totalhour = Integer.parseInt(totalJourneyDuration.split("H")[0].split("T")[1]);

								CallLog.info(9, className + " inside----->totalmin = " + totalmin);
								CallLog.info(9, className + " inside----->totalhour = " + totalhour);

								flightLegs.setJourneyDuration(totalhour + "h " + totalmin + "m");

								// Hours are converted to minutes, so PT2H30M gives a flight time
								// of 150.
								totalhour = totalhour * 60;

								flightLegs.setFlightTime(totalhour + totalmin);

								CallLog.info(9, className + " inside----->setFlightTime = " + totalhour + totalmin);

								flightLegList.add(flightLegs);

							}

							// This block runs inside the per-segment loop, so the key and totals
							// are rebuilt from all legs so far. The values from the last pass
							// cover every leg.
							int totalJourneyDuration = 0;

							// The stop count set here is replaced further down by the number of
							// distinct flight numbers.
							onwardFlightOption.setNoOfConnectingPoints(flightLegList.size() - 1);
							onwardFlightOption.setNoOfTotalStops(flightLegList.size() - 1);

							String legKey = "";
							for (int k1 = 0; k1 < flightLegList.size(); k1++) {
								if (k1 > 0) {
									legKey += "_";
								}
								// Each leg contributes
								// origin|depDate|carrier|flightNumber|fareBasis|arrDate|destination,
								// and legs are joined with "_".
								legKey += flightLegList.get(k1).getOrigin() + "|" + flightLegList.get(k1).getDepDate() + "|" + flightLegList.get(k1).getCarrier() + "|" + flightLegList.get(k1).getFlightNumber() + "|" + fareBasisCode + "|" + flightLegList.get(k1).getArrDate() + "|" + flightLegList.get(k1).getDestination();

								onwardFlightNumberSet.add(flightLegList.get(k1).getFlightNumber());

								String arrivalDateTime = flightLegList.get(k1).getArrDate() + "T" + flightLegList.get(k1).getArrTime();
								CallLog.error(9, className + "arrivalDateTime----" + arrivalDateTime);

								int flightTime = flightLegList.get(k1).getFlightTime();

								String stayTime = "0";
								if (k1 + 1 < flightLegList.size()) {

									String departDateTime = flightLegList.get(k1 + 1).getDepDate() + "T" + flightLegList.get(k1 + 1).getDepTime();
									CallLog.error(9, className + "departDateTime----" + departDateTime);

									// The layover is the gap between this leg's arrival and the
									// next leg's departure. It must be an integer string, because
									// it is parsed and added to the flight time. The last leg adds
									// "0".
									stayTime = indigoUtil.calculateTimeDifferenceNew(arrivalDateTime, departDateTime, "yyyy-MM-dd HH:mm:ss");

								}

								// Journey duration is the sum of every leg's flight time plus each
								// layover.
								totalJourneyDuration += flightTime + Integer.parseInt(stayTime);
								CallLog.error(9, className + "stayTime----" + stayTime);
								CallLog.error(9, className + "flightTime----" + flightTime);

							}

							onwardFlightOption.setSearchPCCId(airArabiaCredentials.get("PccID"));
							onwardFlightOption.setFlightOptionKey(legKey);
							onwardFlightOption.setNoOfTotalStops(onwardFlightNumberSet.size());
							onwardFlightOption.setTotalJourneyDuration(totalJourneyDuration + "");
							onwardFlightOption.setSupplierCurrency(supplierCurrency);
						}

						onwardFlightOption.setFlightlegs(flightLegList);
					}

					Set<String> returnFlightNumberSet = new HashSet<String>();

					if (returnSegmentInformationList.size() > 0) {
						returnFlightOption = new FlightOption();

						// The return shares the onward FlightFare instance, so changes through
						// either option affect both.
						returnFlightOption.setFlightFare(flightFare);

						flightLegList = new ArrayList<FlightLegs>();

						// These are declared outside the loop and are reassigned for every return
						// leg.
						int totalmin = 0;
						int totalhour = 0;

						for (int j = 0; j < returnSegmentInformationList.size(); j++) {
							flightLegs = new FlightLegs();
							originDestinationOptionsEle = (Element) returnSegmentInformationList.get(j);

							List<Element> flightSegEleList = (List<Element>) originDestinationOptionsEle.getChildren("FlightSegment", ns2);


							if (flightSegEleList != null && flightSegEleList.size() > 0) {

								flightSegEle = (Element) flightSegEleList.get(0);

								String arrivalDate = flightSegEle.getAttributeValue("ArrivalDateTime");

								String departDate = flightSegEle.getAttributeValue("DepartureDateTime");

								airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();

								airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEle.getAttributeValue("TransactionIdentifier"));
								airAirarabiaFlightOptionDetails.setEchoToken(subEle.getAttributeValue("EchoToken"));
								if(jSessionId != null && !jSessionId.isEmpty()) {
									airAirarabiaFlightOptionDetails.setjSessionId(jSessionId);
								}

								returnFlightOption.setSearchPCCId(airArabiaCredentials.get("PccID"));
								returnFlightOption.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
								returnFlightOption.setServiceVendor("AirArbia");
								returnFlightOption.setMarketingCarrier("G9");
								returnFlightOption.setPlatingCarrier("G9");

								if (j == 0) {
									returnFlightOption.setOrigin(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("LocationCode"));
									returnFlightOption.setDestination(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								} else if (j == returnSegmentInformationList.size() - 1) {
									returnFlightOption.setDestination(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								}

								flightLegs.setArrDate(arrivalDate.split("T")[0]);
								flightLegs.setArrTime(arrivalDate.split("T")[1]);
								flightLegs.setDepDate(departDate.split("T")[0]);
								flightLegs.setDepTime(departDate.split("T")[1]);
								// As onward, the first two characters of the flight number are
								// dropped.
								flightLegs.setFlightNumber(flightSegEle.getAttributeValue("FlightNumber").substring(2));
								flightLegs.setDepTerminal(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("Terminal"));
								flightLegs.setArrTerminal(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("Terminal"));
								flightLegs.setOrigin(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("LocationCode"));
								flightLegs.setOriginName(flightSegEle.getChild("DepartureAirport", ns2).getAttributeValue("LocationCode"));

								flightLegs.setDestination(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								flightLegs.setDestinationName(flightSegEle.getChild("ArrivalAirport", ns2).getAttributeValue("LocationCode"));
								flightLegs.setRph(flightSegEle.getAttributeValue("RPH"));

								flightLegs.setCarrierName("Air Arabia");
								flightLegs.setCarrier("G9");

								flightLegs.setCabinClass("ECONOMY");

								flightLegs.setBookingClass(fareBasisCode);

								String totalJourneyDuration = flightSegEle.getAttributeValue("JourneyDuration");
								// This uses the same PT<h>H<m>M parsing as the onward legs.
								totalmin = Integer.parseInt(totalJourneyDuration.split("H")[1].split("M")[0]);
								totalhour = Integer.parseInt(totalJourneyDuration.split("H")[0].split("T")[1]);

								flightLegs.setJourneyDuration(totalhour + "h " + totalmin + "m");

								CallLog.error(9, className + "flightLegs-setJourneyDuration---" + flightLegs.getJourneyDuration());

								totalhour = totalhour * 60;

								flightLegs.setFlightTime(totalhour + totalmin);

								flightLegList.add(flightLegs);

							}

						}

						int totalJourneyDuration = 0;

						returnFlightOption.setNoOfConnectingPoints(flightLegList.size() - 1);

						String retlegKey = "";
						for (int k1 = 0; k1 < flightLegList.size(); k1++) {
							if (k1 > 0) {
								retlegKey += "_";
							}
							retlegKey += flightLegList.get(k1).getOrigin() + "|" + flightLegList.get(k1).getDepDate() + "|" + flightLegList.get(k1).getCarrier() + "|" + flightLegList.get(k1).getFlightNumber() + "|" + fareBasisCode + "|" + flightLegList.get(k1).getArrDate() + "|" + flightLegList.get(k1).getDestination();

							returnFlightNumberSet.add(flightLegList.get(k1).getFlightNumber());

							String arrivalDateTime = flightLegList.get(k1).getArrDate() + "T" + flightLegList.get(k1).getArrTime();
							CallLog.error(9, className + "arrivalDateTime----" + arrivalDateTime);

							int flightTime = flightLegList.get(k1).getFlightTime();

							String stayTime = "0";
							if (k1 + 1 < flightLegList.size()) {

								String departDateTime = flightLegList.get(k1 + 1).getDepDate() + "T" + flightLegList.get(k1 + 1).getDepTime();
								CallLog.error(9, className + "departDateTime----" + departDateTime);

								stayTime = indigoUtil.calculateTimeDifferenceNew(arrivalDateTime, departDateTime, "yyyy-MM-dd HH:mm:ss");

							}

							totalJourneyDuration += flightTime + Integer.parseInt(stayTime);
							CallLog.error(9, className + "stayTime----" + stayTime);
							CallLog.error(9, className + "flightTime----" + flightTime);

						}

						// The return journey starts in the destination country.
						returnFlightOption.setOriginCountryCode(searchRequestBean.getDestinationCountryCode());

						returnFlightOption.setFlightOptionKey(retlegKey);
						// This value is overwritten two lines below with the leg count minus one.
						returnFlightOption.setNoOfTotalStops(returnFlightNumberSet.size());
						returnFlightOption.setTotalJourneyDuration(totalJourneyDuration + "");

						returnFlightOption.setNoOfTotalStops(flightLegList.size() - 1);

						returnFlightOption.setFlightlegs(flightLegList);

						// Setting the base fare through getFlightFare() also changes the onward
						// option, because the fare object is shared.
						returnFlightOption.setTotalFare(Double.parseDouble(finalFare));
						returnFlightOption.getFlightFare().setTotalBaseFare(Double.parseDouble(finalBaseFare));


						CallLog.info(9, className + " finally returnFlightOption final Fare ====> " + finalFare);


						CallLog.info(9, className + " finally returnFlightOption total Journey Fare ====> " + returnFlightOption.getFlightFare().getAdultBaseFare());

					}

					// The round-trip key is "RoundTrip|" followed by the onward key, "|", and the
					// return key. Both options exist here because of the check at the start of
					// this block.
					roundTripFlightOption.setFlightOptionKey("RoundTrip|" + onwardFlightOption.getFlightOptionKey() + "|" + returnFlightOption.getFlightOptionKey());

					// These per-type sums read the shared fare object twice, so each value comes
					// out doubled relative to the fare.
					roundTripFlightOption.setAdultBaseFare(onwardFlightOption.getFlightFare().getAdultBaseFare() + returnFlightOption.getFlightFare().getAdultBaseFare());
					roundTripFlightOption.setAdultTax(onwardFlightOption.getFlightFare().getAdultTax() + returnFlightOption.getFlightFare().getAdultTax());
					roundTripFlightOption.setChildBaseFare(onwardFlightOption.getFlightFare().getChildBaseFare() + returnFlightOption.getFlightFare().getChildBaseFare());
					roundTripFlightOption.setChildTax(onwardFlightOption.getFlightFare().getChildTax() + returnFlightOption.getFlightFare().getChildTax());
					roundTripFlightOption.setInfantBaseFare(onwardFlightOption.getFlightFare().getInfantBaseFare() + returnFlightOption.getFlightFare().getInfantBaseFare());
					roundTripFlightOption.setInfantTax(onwardFlightOption.getFlightFare().getInfantTax() + returnFlightOption.getFlightFare().getInfantTax());

					// Totals come from the per-passenger sums, rounded to two decimals and then
					// converted.
					roundTripFlightOption.setTotalJourneyFare(Double.parseDouble(df.format(totalFair)) * currencyRate);
					roundTripFlightOption.setTotalBaseFare(Double.parseDouble(df.format(totalBaseFarePax)) * currencyRate);
					// Tax and fees come only from the onward fare, which is the fare shared by
					// both directions.
					roundTripFlightOption.setTotalTax(onwardFlightOption.getFlightFare().getTotalTax() + onwardFlightOption.getFlightFare().getTotalFees());


					CallLog.info(9, className + " finally ---- only total tax ====> " + onwardFlightOption.getFlightFare().getTotalTax());
					CallLog.info(9, className + " finally ---- only total fee ====> " + onwardFlightOption.getFlightFare().getTotalFees());

					roundTripFlightOption.setActualTotalBaseFare(totalBaseFarePax);
					// The actual tax is derived as the total minus the base, in supplier currency.
					// For example, 500 total minus 300 base gives 200.
					roundTripFlightOption.setActualTotalTaxFare(totalFair - totalBaseFarePax);
					roundTripFlightOption.setActualTotalFare(totalFair);

					CallLog.info(9, className + " finally total base fare without currency ====> " + totalBaseFarePax);
					CallLog.info(9, className + " finally total tax fare without currency ====> " + (onwardFlightOption.getFlightFare().getTotalTax() + onwardFlightOption.getFlightFare().getTotalFees()));
					CallLog.info(9, className + " finally total  fare without currency ====> " + totalFair);
					CallLog.info(9, className + " finally total base fare with currency ====> " + Double.parseDouble(df.format(totalBaseFarePax)) * currencyRate);
					CallLog.info(9, className + " finally total tax fare with currency =====> " + (onwardFlightOption.getFlightFare().getTotalTax() + onwardFlightOption.getFlightFare().getTotalFees()));
					CallLog.info(9, className + " finally total  fare with currency =====>--- " + Double.parseDouble(df.format(totalFair)) * currencyRate);

					roundTripFlightOption.setCurrency(onwardFlightOption.getFlightFare().getCurrency());

					roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
					roundTripFlightOption.setReturnFlightOption(returnFlightOption);

					// The total time stays 0 unless both directions have a journey duration.
					if (onwardFlightOption.getTotalJourneyDuration() != null && returnFlightOption.getTotalJourneyDuration() != null) {
						totalTime = Integer.parseInt(onwardFlightOption.getTotalJourneyDuration()) + Integer.parseInt(returnFlightOption.getTotalJourneyDuration());
					}

					roundTripFlightOption.setTotalJourneyDuration(totalTime + "");
					roundTripFlightOption.setPlatingCarrier("G9");

				}
			}

			// Only a complete option with both directions is added to the list.
			if (roundTripFlightOption != null && roundTripFlightOption.getOnwardFlightOption() != null && roundTripFlightOption.getReturnFlightOption() != null) {
				roundTripFlightOptionList.add(roundTripFlightOption);
			}

			CallLog.info(9, className + " finally roundTripFlightOptionList size ====> " + roundTripFlightOptionList.size());
			responseBean.setRoundTripFlightOptions(roundTripFlightOptionList);

		} catch (Exception e) {
			CallLog.error(9, className + "Exception while parsing round trip availabilty response :: error cause = " + e);
			CallLog.printStackTrace(9, e);
		}

		CallLog.info(9, className + "Round trip flight oaption in search response bean===>" + responseBean);

		return responseBean;

	}

}
