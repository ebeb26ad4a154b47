package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Runnable is declared, but run() is not in the shown code; each method below builds one SOAP
 * request to the FlyDubai service, sends it and turns the XML reply into response beans.
 */
public class FlyDubaiWSUtil implements Runnable {
	FlyDubaiRequestUtil requestUtil = new FlyDubaiRequestUtil();
	FlyDubaiResponseUtil responseUtil = new FlyDubaiResponseUtil();
	SOAPCommunicator soapCommunicator = new SOAPCommunicator();

	public String className = "[FlyDubaiWSUtil]";
	public String responseXml;

	/**
	 * Booking variant: asks for a fare quote again and keeps only options whose cabin matches the
	 * booking's cabin class. Any failure is logged and swallowed, and an empty bean is returned.
	 */
	public FlightSearchResponseBean getFlightFareQuoteResultNew(HashMap<String, String> flyDubaiCredentials,
			RetrieveFareQuoteRequestBean requestBean, FlightBookingRequestBean flightBooingRequestBean,
			int noDaysBefore) {

		String logStr = className + "[getFlightFareQuoteResult][FlyDubai]";
		Long startTime1 = System.currentTimeMillis();

		Long startTime = System.currentTimeMillis();

		String requestXML = requestUtil.prepareFareQuoteRequestXml(flyDubaiCredentials, requestBean, noDaysBefore);
		CallLog.info(4,
				logStr + "Fly Dubai Flight Fare Search Request Xml \n" + requestXML);

		CallLog.logXml(4, "4_RetrieveFlightFareQuoteRequestXml", requestXML, "");
		FlightSearchResponseBean responseBean = new FlightSearchResponseBean();

		// No call is made unless the request XML was built and both FlightURL and FareQuoteURI are
		// present in the credentials map.
		if (requestXML != null && !requestXML.isEmpty()) {
			String endpointUrl = flyDubaiCredentials.get("FlightURL");
			String soapActionUri = flyDubaiCredentials.get("FareQuoteURI");
			if (endpointUrl != null && !endpointUrl.isEmpty() && soapActionUri != null && !soapActionUri.isEmpty()) {
				try {
					String responseXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, requestXML);

					Long endTime = System.currentTimeMillis();
					Long timeTaken = endTime - startTime;
					CallLog.info(100, "FLYDUBAI RESPONSE ----->>>" + timeTaken);

					CallLog.logXml(4, "4_RetrieveFlightFareQuoteResponseXml", responseXml, "");

					// If the reply is empty, responseBean stays the new empty bean, and the
					// trip-type filtering below runs on its lists.
					if (responseXml != null && !responseXml.isEmpty()) {
						startTime1 = System.currentTimeMillis();
						responseBean = responseUtil.parseFareResponse_NewFinal(responseXml, requestBean, responseBean,
								flyDubaiCredentials, flightBooingRequestBean.getNoOfAdults(),
								flightBooingRequestBean.getNoOfChilds(), flightBooingRequestBean.getNoOfInfants(),
								flightBooingRequestBean.getDestination(), flightBooingRequestBean.getCabinClass(),
								flightBooingRequestBean.getOnwardFlightOption().getFlightFare().getCurrency(),
								flightBooingRequestBean.getTripType());

					}

					// Only ECONOMY and BUSINESS options survive. An option in any other cabin, or
					// one whose cabin differs from the requested cabin, is dropped.
					if (flightBooingRequestBean.getTripType()
							.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
						List<FlightOption> onwardFlightOptionList = responseBean.getOnwardFlightOptions();
						Collections.sort(onwardFlightOptionList, FlightOption.sortedFlightOptions);
						List<FlightOption> onwardFlightList = new ArrayList<FlightOption>();
						for (FlightOption eachOption : onwardFlightOptionList) {
							if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("ECONOMY")) {
								if (flightBooingRequestBean.getCabinClass().equalsIgnoreCase("ECONOMY")) {
									// The hand-baggage allowance is fixed by cabin here (7 kg
									// economy, 14 kg business) and is not read from the reply. The
									// fare string uses lower-case "kg" while the option fields use
									// "Kg".
									eachOption.getFlightFare().setAdultAllowedHandBaggage("7 kg");
									eachOption.setAdultHandBaggage("7 Kg");
									eachOption.setChildHandBaggage("7 Kg");
									onwardFlightList.add(eachOption);
								}

							} else if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("BUSINESS")) {

								if (flightBooingRequestBean.getCabinClass().equalsIgnoreCase("BUSINESS")) {

									eachOption.getFlightFare().setAdultAllowedHandBaggage("14 kg");
									eachOption.setAdultHandBaggage("14 Kg");
									eachOption.setChildHandBaggage("14 Kg");
									onwardFlightList.add(eachOption);
								}

							}
						}
						responseBean.setOnwardFlightOptions(onwardFlightList);

						return responseBean;
					}

					else if (flightBooingRequestBean.getTripType()
							.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
						// onward legs details
						List<FlightOption> onwardFlightList = new ArrayList<FlightOption>();
						List<FlightOption> returnFlightList = new ArrayList<FlightOption>();

						// For a round trip, onward and return lists are filtered the same way but
						// are not combined into pairs. They are sorted after filtering, whereas
						// the one-way branch sorts before filtering.
						for (FlightOption eachOption : responseBean.getOnwardFlightOptions()) {
							if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("ECONOMY")) {
								if (flightBooingRequestBean.getCabinClass().equalsIgnoreCase("ECONOMY")) {
									eachOption.getFlightFare().setAdultAllowedHandBaggage("7 kg");
									eachOption.setAdultHandBaggage("7 Kg");
									eachOption.setChildHandBaggage("7 Kg");
									onwardFlightList.add(eachOption);
								}

							} else if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("BUSINESS")) {

								if (flightBooingRequestBean.getCabinClass().equalsIgnoreCase("BUSINESS")) {

									eachOption.getFlightFare().setAdultAllowedHandBaggage("14 kg");
									eachOption.setAdultHandBaggage("14 Kg");
									eachOption.setChildHandBaggage("14 Kg");
									onwardFlightList.add(eachOption);
								}

							}
						}

						for (FlightOption eachOption : responseBean.getReturnFlightOptions()) {
							if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("ECONOMY")) {
								if (flightBooingRequestBean.getCabinClass().equalsIgnoreCase("ECONOMY")) {
									eachOption.getFlightFare().setAdultAllowedHandBaggage("7 kg");
									eachOption.setAdultHandBaggage("7 Kg");
									eachOption.setChildHandBaggage("7 Kg");
									returnFlightList.add(eachOption);
								}

							} else if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("BUSINESS")) {

								if (flightBooingRequestBean.getCabinClass().equalsIgnoreCase("BUSINESS")) {

									eachOption.getFlightFare().setAdultAllowedHandBaggage("14 kg");
									eachOption.setAdultHandBaggage("14 Kg");
									eachOption.setChildHandBaggage("14 Kg");
									returnFlightList.add(eachOption);
								}

							}
						}

						Collections.sort(onwardFlightList, FlightOption.sortedFlightOptions);
						Collections.sort(returnFlightList, FlightOption.sortedFlightOptions);

						responseBean.setOnwardFlightOptions(onwardFlightList);
						responseBean.setReturnFlightOptions(returnFlightList);

					}
				} catch (Exception e) {
					CallLog.info(4, logStr
							+ "Error while getting Flight Fare Quote getFlightFareQuoteResultNew error cause = " + e);
					CallLog.printStackTrace(4, e);

				}
			}
		}

		// Reached for a round trip, for an unknown trip type, when the request XML or endpoint
		// settings are missing, or after an exception. In the last two cases the bean may be
		// empty.
		return responseBean;
	}

	/**
	 * Search variant: the parsed options are appended to the caller's responseBean, not returned
	 * in a new bean. One-way results go into its onward list and round-trip results are first
	 * combined into round-trip options. On any failure the bean comes back unchanged.
	 */
	public FlightSearchResponseBean getFlightFareQuoteResult(HashMap<String, String> flyDubaiCredentials,
			RetrieveFareQuoteRequestBean requestBean, FlightSearchRequestBean searchRequestBean,
			FlightSearchResponseBean responseBean, int noDaysBefore) {
		String logStr = className + "[getFlightFareQuoteResult][FlyDubai]";
		String requestXML = requestUtil.prepareFareQuoteRequestXml(flyDubaiCredentials, requestBean, noDaysBefore);
		CallLog.logXml(4, "4_RetrieveFlightFareQuoteNormalRequestXml", requestXML, "");

		if (requestXML != null && !requestXML.isEmpty()) {
			String endpointUrl = flyDubaiCredentials.get("FlightURL");
			String soapActionUri = flyDubaiCredentials.get("FareQuoteURI");
			if (endpointUrl != null && !endpointUrl.isEmpty() && soapActionUri != null && !soapActionUri.isEmpty()) {
				try {
					Long startTime = System.currentTimeMillis();
					String responseXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, requestXML);

					Long endTime = System.currentTimeMillis();
					Long timeTaken = endTime - startTime;
					CallLog.info(100, "[FlyDubai][RetrieveFareQuote][" + searchRequestBean.getOrigin() + " To "
							+ searchRequestBean.getDestination() + "][" + searchRequestBean.getTripType() + "]Service>>"
							+ timeTaken);
					CallLog.logXml(4, "4_RetrieveFlightFareQuoteNormalResponseXml", responseXml, "");

					if (responseXml != null && !responseXml.isEmpty()) {

						startTime = System.currentTimeMillis();
						// Parsing goes into a fresh bean so that the options already in
						// responseBean are not mixed into this carrier's pairing before being
						// appended.
						FlightSearchResponseBean responseBean1 = new FlightSearchResponseBean();

						responseBean1 = responseUtil.parseFareResponse_NewFinal(responseXml, requestBean, responseBean1,
								flyDubaiCredentials, searchRequestBean.getNoOfAdults(),
								searchRequestBean.getNoOfChilds(), searchRequestBean.getNoOfInfants(),
								searchRequestBean.getDestination(), searchRequestBean.getCabinClass(),
								searchRequestBean.getPreferedCurrency(), searchRequestBean.getTripType());

						List<FlightOption> onwardFlightOptionList = responseBean1.getOnwardFlightOptions();
						List<FlightOption> returnFlightOptionList = responseBean1.getReturnFlightOptions();

						if (searchRequestBean.getTripType()
								.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
							Collections.sort(onwardFlightOptionList, FlightOption.sortedFlightOptions);
							List<FlightOption> onwardFlightList = new ArrayList<FlightOption>();
							onwardFlightList = onwardFlightOptionList;
							CallLog.info(0, "Before Adding FlyDubai Response Onward Flight Option size:"
									+ responseBean.getOnwardFlightOptions().size());
							CallLog.info(0, "flyDubai Response Onward Flight Option size:" + onwardFlightList.size());
							// Options are appended without removing duplicates, so calling this
							// twice for the same search adds the same options twice.
							responseBean.getOnwardFlightOptions().addAll(onwardFlightList);
						}

						if (searchRequestBean.getTripType()
								.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
							List<RoundTripFlightOption> roundTripFlightOptionList = new ArrayList<RoundTripFlightOption>();
							roundTripFlightOptionList = getRoundtripFlightOptionList(onwardFlightOptionList,
									returnFlightOptionList, searchRequestBean.getCabinClass());

							CallLog.info(0, "Before Adding FlyDubai Response RoundTrip Flight Option size:"
									+ responseBean.getRoundTripFlightOptions().size());
							CallLog.info(0, "flyDubai Response RoundTrip Flight Option size:" + roundTripFlightOptionList.size());
							responseBean.getRoundTripFlightOptions().addAll(roundTripFlightOptionList);
							CallLog.info(4, "size After adding size===>>> "+ responseBean.getRoundTripFlightOptions().size());

						}

					}

					// startTime was reset before parsing when a reply came back, so this measures
					// parsing only. If the reply was empty, it measures from before the service
					// call.
					endTime = System.currentTimeMillis();
					timeTaken = endTime - startTime;
					CallLog.info(100, "[FlyDubai][" + searchRequestBean.getOrigin() + " To "
							+ searchRequestBean.getDestination() + "][" + searchRequestBean.getTripType() + "]Parsing>>"
							+ timeTaken);

				} catch (Exception ex) {
					CallLog.info(4, logStr + "Error while getting Flight Fare Quote Response :: error cause = " + ex);
					CallLog.printStackTrace(4, ex);

				}
			}
		}
		return responseBean;

	}

	// Pairs onward and return options of the same cabin class and fare type.
	public List<RoundTripFlightOption> getRoundtripFlightOptionList(List<FlightOption> onwardFlightOptionList,
			List<FlightOption> returnFlightOptionList, String reqTrip) {
		List<RoundTripFlightOption> roundTripFlightOptionList = new ArrayList<RoundTripFlightOption>();
		List<FlightOption> economyClassReturnFlightList = new ArrayList<FlightOption>();
		List<FlightOption> businessClassReturnFlightList = new ArrayList<FlightOption>();
		List<FlightOption> firstClassReturnFlightList = new ArrayList<FlightOption>();

		// If either list is null, an empty list is returned. Both input lists are sorted in place,
		// so the caller's lists are reordered.
		if (onwardFlightOptionList != null && returnFlightOptionList != null) {
			Collections.sort(onwardFlightOptionList, FlightOption.sortedFlightOptions);
			Collections.sort(returnFlightOptionList, FlightOption.sortedFlightOptions);
			// seggrigating the return flight List
			for (FlightOption eachOption : returnFlightOptionList) {
				if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("ECONOMY".toString())
						&& reqTrip.equalsIgnoreCase("ECONOMY".toString())) {
					economyClassReturnFlightList.add(eachOption);
				} else if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("BUSINESS".toString())
						&& reqTrip.equalsIgnoreCase("BUSINESS".toString())) {
					businessClassReturnFlightList.add(eachOption);
				} else if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("FIRST CLASS".toString())
						&& reqTrip.equalsIgnoreCase("FIRST CLASS".toString())) {
					firstClassReturnFlightList.add(eachOption);
				}

			}

			if (onwardFlightOptionList != null) {
				// Every onward leg is paired with every return leg of the same cabin and a
				// case-insensitive equal fare type. With 3 onward and 4 return economy options of
				// one fare type, this gives 12 round-trip options, in the sorted order of the
				// onward list.
				for (FlightOption eachOption : onwardFlightOptionList) {
					if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("ECONOMY".toString())) {
						for (FlightOption eachEconomyReturnOption : economyClassReturnFlightList) {
							if (eachOption.getFlightFare().getFareType()
									.equalsIgnoreCase(eachEconomyReturnOption.getFlightFare().getFareType())) {

								RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
								roundTripFlightOption = getRoundTripFlightOption(eachOption, eachEconomyReturnOption);
								roundTripFlightOptionList.add(roundTripFlightOption);
							}
						}
					} else if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("BUSINESS".toString())) {
						for (FlightOption eachBusinessReturnOption : businessClassReturnFlightList) {
							if (eachOption.getFlightFare().getFareType()
									.equalsIgnoreCase(eachBusinessReturnOption.getFlightFare().getFareType())) {

								RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
								roundTripFlightOption = getRoundTripFlightOption(eachOption, eachBusinessReturnOption);
								roundTripFlightOptionList.add(roundTripFlightOption);
							}
						}
					} else if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("FIRST CLASS".toString())) {
						for (FlightOption eachFirstReturnOption : firstClassReturnFlightList) {
							if (eachOption.getFlightFare().getFareType()
									.equalsIgnoreCase(eachFirstReturnOption.getFlightFare().getFareType())) {

								RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
								roundTripFlightOption = getRoundTripFlightOption(eachOption, eachFirstReturnOption);
								roundTripFlightOptionList.add(roundTripFlightOption);
							}
						}
					}
				}
				return roundTripFlightOptionList;
			} else
				return roundTripFlightOptionList;
		} else
			return roundTripFlightOptionList;

	}

	/**
	 * Builds one round-trip option from an onward leg and a return leg. Both legs are kept by
	 * reference, and the totals are computed once here, so later changes to a leg's fare do not
	 * update them.
	 */
	public RoundTripFlightOption getRoundTripFlightOption(FlightOption eachOption, FlightOption eachOptionReturn) {
		RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
		String onwardlegKey = eachOption.getFlightOptionKey();
		String returnlegKey = eachOptionReturn.getFlightOptionKey();
		// The key has the form "RoundTrip|<onward key>|<return key>", so each leg's key can be
		// read back by splitting on "|".
		roundTripFlightOption.setFlightOptionKey("RoundTrip" + "|" + onwardlegKey + "|" + returnlegKey);
		// The cabin class is set to ECONOMY whatever the cabin of the two legs being paired.
		roundTripFlightOption.setCabinClass("ECONOMY".toString());
		// Every amount is summed leg by leg, onward plus return. For example, 250 onward plus 310
		// return gives a total journey fare of 560, in the onward leg's currency.
		roundTripFlightOption.setTotalJourneyFare(eachOption.getTotalFare() + eachOptionReturn.getTotalFare());
		roundTripFlightOption.setTotalBaseFare(
				eachOption.getFlightFare().getTotalBaseFare() + eachOptionReturn.getFlightFare().getTotalBaseFare());
		roundTripFlightOption
				.setTotalTax(eachOption.getFlightFare().getTotalTax() + eachOptionReturn.getFlightFare().getTotalTax());
		// Durations are joined as strings with no separator, so an onward "5h" and a return "6h"
		// come out as "5h6h", not added together.
		roundTripFlightOption.setTotalJourneyDuration(
				eachOption.getTotalJourneyDuration() + "" + eachOptionReturn.getTotalJourneyDuration());
		roundTripFlightOption.setAdultBaseFare(
				eachOption.getFlightFare().getAdultBaseFare() + eachOptionReturn.getFlightFare().getAdultBaseFare());
		roundTripFlightOption
				.setAdultTax(eachOption.getFlightFare().getAdultTax() + eachOptionReturn.getFlightFare().getAdultTax());
		roundTripFlightOption.setChildBaseFare(
				eachOption.getFlightFare().getChildBaseFare() + eachOptionReturn.getFlightFare().getChildBaseFare());
		roundTripFlightOption
				.setChildTax(eachOption.getFlightFare().getChildTax() + eachOptionReturn.getFlightFare().getChildTax());
		roundTripFlightOption.setInfantBaseFare(
				eachOption.getFlightFare().getInfantBaseFare() + eachOptionReturn.getFlightFare().getInfantBaseFare());
		roundTripFlightOption.setInfantTax(
				eachOption.getFlightFare().getInfantTax() + eachOptionReturn.getFlightFare().getInfantTax());

		roundTripFlightOption.setCurrency(eachOption.getFlightFare().getCurrency());
		roundTripFlightOption.setPlatingCarrier("FZ");
		roundTripFlightOption.setOnwardFlightOption(eachOption);
		roundTripFlightOption.setReturnFlightOption(eachOptionReturn);

		roundTripFlightOption.setActualTotalBaseFare(eachOption.getFlightFare().getActualTotalBaseFare()
				+ eachOptionReturn.getFlightFare().getActualTotalBaseFare());
		roundTripFlightOption.setActualTotalTaxFare(eachOption.getFlightFare().getActualTotalTaxFare()
				+ eachOptionReturn.getFlightFare().getActualTotalTaxFare());
		roundTripFlightOption.setActualTotalFare(eachOption.getFlightFare().getActualTotalFare()
				+ eachOptionReturn.getFlightFare().getActualTotalFare());

		return roundTripFlightOption;
	}

	/**
	 * Sends a service-quote request to the SpecialServiceURL endpoint. The caller's responseBean
	 * is returned unchanged if the request cannot be built, the endpoint settings are missing, the
	 * reply is empty, or an error occurs.
	 */
	public RetrieveServiceQuotesResponseBean getFlightServiceQuoteResult(HashMap<String, String> flyDubaiCredentials,
			RetrieveServiceQuotesRequestBean requestBean, RetrieveServiceQuotesResponseBean responseBean) {
		String logStr = className + "[getFlightServiceQuoteResult][FlyDubai]";

		String requestXML = requestUtil.prepareServiceQuoteRequestXml(flyDubaiCredentials, requestBean);
		CallLog.info(4, logStr + " FlightServiceQuote Request Xml \n" + requestXML);

		CallLog.logXml(4, "5_RetrieveServiceQuoteRequestXml", requestXML, "");

		if (requestXML != null && !requestXML.isEmpty()) {
			String endpointUrl = flyDubaiCredentials.get("SpecialServiceURL");
			String soapActionUri = flyDubaiCredentials.get("SpecialServiceURI");

			CallLog.info(4, logStr + " endpointUrl Request Xml \n" + endpointUrl);
			CallLog.info(4, logStr + " soapActionUri Request Xml \n" + soapActionUri);

			if (endpointUrl != null && !endpointUrl.isEmpty() && soapActionUri != null && !soapActionUri.isEmpty()) {
				try {
					String responseXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, requestXML);
					CallLog.logXml(4, "5_RetrieveServiceQuoteResponseXml", responseXml, "");
					CallLog.info(4, "FlightServiceQuote Response Xml=========" + responseXml);

					if (responseXml != null && !responseXml.isEmpty()) {
						// A new response parser is created for this call instead of reusing the
						// responseUtil field.
						FlyDubaiResponseUtil respUtil = new FlyDubaiResponseUtil();
						responseBean = respUtil.parseServiceQuoteResponse(responseXml, requestBean, flyDubaiCredentials);
						CallLog.info(4,
								logStr + " FlyDubai Search Fare Quote responseBean IN = " + responseBean.toString());
					}
				} catch (Exception e) {
					CallLog.info(4, logStr + "Error while getting Flight Fare Quote response" + e);
					CallLog.printStackTrace(4, e);

				}
			}
		}

		return responseBean;

	}

}
