package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryRequestBean;
import com.ws.services.flight.bean.spice.searchresoption.SpiceFlightOptionDetails;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.xpath.XPath;

/**
 * Converts Spice availability and price-itinerary SOAP replies into the shared flight search
 * beans, and pairs onward and return options into round-trip options.
 */
public class SpiceResponseUtil {
	SpiceRequestUtil spiceRequestUtil = new SpiceRequestUtil();
	
	/**
	 * Reads a round-trip availability reply and adds the paired results to flightSearchResBean.
	 * Any parse failure is logged and swallowed, so the pairing step still runs on whatever
	 * options were collected before the failure.
	 */
	public void parseSpecialRoundTripFlightSearchResponse(Map<String, String> spiceCredentials,String signature,String flightSearchResponseReturn,FlightSearchRequestBean flightSearchReqBean,
			FlightSearchResponseBean flightSearchResBean) {
		String logStr = "[SpiceResponseUtil][parseRoundTripFlightSearchResponse]";
		
		List<FlightOption> flightOptionList = null;
		// A null document skips parsing entirely, so the response gets no round-trip options from
		// this reply.
		Document spiceDocument = ParamMappingUtil.parseXML(flightSearchResponseReturn);
		FlightOption flightOption = null;
		
		List<FlightOption> onwardFlightOptions = new ArrayList<>();
		List<FlightOption> returnFlightOptions = new ArrayList<>();
		
		List<FlightLegs> flightLegT =null;
		
		try {
			if (spiceDocument != null) {
				// Each ArrayOfJourneyDateMarket under Schedules is one direction. The first is
				// onward and the second is return.
				String expression = "/Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket";
				XPath xPath = XPath.newInstance(expression);
				List<Element> journeyDateMarkets = xPath.selectNodes(spiceDocument);

				// Iterate Journey Market, element one for onward and one for
				// return
				for (int index = 0; index < journeyDateMarkets.size(); index++) {
					// A new list per market, so journeys from one direction never leak into the
					// other's list.
					flightOptionList = new ArrayList<FlightOption>();
					Element arrayMarketElement = (Element) journeyDateMarkets.get(index);
					Element subChildElement = null;
					subChildElement = arrayMarketElement.getChild("JourneyDateMarket");
					subChildElement = subChildElement.getChild("Journeys");
					List<Element> journeyList = subChildElement.getChildren("Journey");
					CallLog.info(2,logStr + " ::::::::::::::::" + index + "Journey Size = " + journeyList.size());
					
					for (int i = 0; i < journeyList.size(); i++) {

						Element journeyElement = journeyList.get(i);
						Element segmentElement = journeyElement.getChild("Segments");

						List<Element> segmentList = segmentElement.getChildren("Segment");
						if ((segmentList == null) || (!segmentList.isEmpty())) {

							// The journey sell key identifies the whole journey. Connecting
							// segments therefore share this single key.
							String journeySellKey = journeyElement.getChild("JourneySellKey").getText();
							Element firstSegmentElement = segmentList.get(0);
							Element lastSegmentElement = segmentList.get(segmentList.size() - 1);
							firstSegmentElement.getChild("SegmentSellKey").getText();
							String origin = firstSegmentElement.getChild("DepartureStation").getText();
							String destination = lastSegmentElement.getChild("ArrivalStation").getText();
							String departureTime = firstSegmentElement.getChild("STD").getText();
							String flightNumber = firstSegmentElement.getChild("FlightDesignator").getChild("FlightNumber").getText();
							CallLog.info(2,logStr + " departureTime = " + departureTime);
							CallLog.info(2,logStr + " flightNumber = " + flightNumber);
							Element fareElement = firstSegmentElement.getChild("Fares");
							List fareElementList = fareElement.getChildren("Fare");
							// Journeys whose first segment has no Fare children produce no option
							// at all.
							if ((fareElementList != null) && (fareElementList.size() > 0)) {
								// only the first fare of the journey is used
								for (int y = 0; y < 1; y++) {
									// Only index 0 is taken, so each journey yields at most one
									// FlightOption.
									flightOption = new FlightOption();
									SpiceFlightOptionDetails spiceFlightOptionDetails = new SpiceFlightOptionDetails();
									flightOption.setServiceVendor("Spice");
									flightOption.setOrigin(origin);
									flightOption.setDestination(destination);
									FlightFare flightFare = new FlightFare();
									String currencyCode = "";
									String fareType = "";
									double TATax = 0;
									Element fareChildElement = (Element) fareElementList.get(y);
									fareChildElement.getChild("CarrierCode").getText();
									fareChildElement.getChild("RuleNumber").getText();
									String fareBasisCode = fareChildElement.getChild("FareBasisCode").getText();
									fareBasisCode.substring(0, 1);
									fareChildElement.getChild("ClassOfService").getText();
									String fareClassOfService = fareChildElement.getChild("FareClassOfService").getText();
									fareChildElement.getChild("OriginalClassOfService").getText();
									String productClass = fareChildElement.getChild("ProductClass").getText();
									String fareSellKey = fareChildElement.getChild("FareSellKey").getText();
									fareChildElement.getChild("AvailableCount").getText();
									// Replaces the first segment's key with a combined key built
									// from every segment's fare at index y. Connecting journeys
									// are therefore priced with all of their segments.
									fareSellKey = getClubedFareSellKey(segmentList, y);
									
									Element paxFareElement = fareChildElement.getChild("PaxFares");
									List<Element> paxFareList = paxFareElement.getChildren("PaxFare");
									for (int z = 0; z < paxFareList.size(); z++) {
										Element paxFareSubElement = paxFareList.get(z);
										String paxType = paxFareSubElement.getChild("PaxType").getText();
										Element serviceChargeEle = paxFareSubElement.getChild("ServiceCharges");
										List<Element> serviceChargeList = serviceChargeEle.getChildren("BookingServiceCharge");
										// The currency is taken from the first service charge of
										// each pax fare. The last pax fare read wins.
										Element bookingServiceChargeEle = serviceChargeList.get(0);
										currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");

										if (paxType.equals("ADT")) {
											// The base fare for a pax type is summed across all
											// segments by getClubedBaseFare, not read from this
											// segment alone.
											flightFare.setAdultBaseFare(getClubedBaseFare(segmentList, paxType, y)); // base fare
										}
										if (paxType.equals("CHD")) {
											flightFare.setChildBaseFare(getClubedBaseFare(segmentList, paxType, y));
										}

									}

									flightFare.setCabinClass(flightSearchReqBean.getCabinClass());
									flightFare.setCurrency(currencyCode);
									flightFare.setRefundableInfo(getRefundableInfo(productClass, fareClassOfService, fareBasisCode));
									flightOption.setFlightFare(flightFare);
									long totalJourneyDuration = 0;
									// Legs are rebuilt from every Segment under Segments, so the
									// stop count and the duration cover the whole journey.
									flightLegT = addflightLegsNew(segmentElement);
										flightOption.setFlightlegs(flightLegT);
									String legKey = "";
									// The option key joins each leg as
									// origin|depDate|carrier|flightNumber|bookingClass|arrDate|destination,
									// with "_" between legs. Two legs give one "_", as in
									// DEL|...|BOM_BOM|...|GOI.
									for (int j = 0; j < flightOption.getFlightlegs().size(); j++) {
										if (j > 0) {
											legKey += "_";
										}
										legKey += flightOption.getFlightlegs().get(j).getOrigin() + "|" + flightOption.getFlightlegs().get(j).getDepDate() + "|"
												+ flightOption.getFlightlegs().get(j).getCarrier() + "|" + flightOption.getFlightlegs().get(j).getFlightNumber() + "|"
												+ flightOption.getFlightlegs().get(j).getBookingClass() + "|" + flightOption.getFlightlegs().get(j).getArrDate() + "|"
												+ flightOption.getFlightlegs().get(j).getDestination();
									}
									// The duration is the sum of the time spent in the air on each
									// leg. Layover time between legs is not included.
									for (FlightLegs flightLegs : flightOption.getFlightlegs()) {
										String secondDate = flightLegs.getArrDate() + " " + flightLegs.getArrTime();
										String firstDate = flightLegs.getDepDate() + " " + flightLegs.getDepTime();
										String format = "yyyy-MM-dd HH:mm";
										totalJourneyDuration += CommonDateUtil.calculateTimeDifference(firstDate, format, secondDate, format);
									}
									flightOption.setFlightOptionKey(legKey);
									// Converts milliseconds to whole minutes, truncating. For
									// example, 5,430,000 ms becomes 90.
									long diffMinutes = (totalJourneyDuration / (60 * 1000));
									flightOption.setTotalJourneyDuration(String.valueOf(diffMinutes));
									spiceFlightOptionDetails.setFareSellKey(fareSellKey);
									spiceFlightOptionDetails.setJourneySellKey(journeySellKey);
									flightOption.setSpiceFlightOptionDetails(spiceFlightOptionDetails);
									flightOption.setMarketingCarrier("SG");
									flightOption.setPlatingCarrier("SG");
									// One leg means 0 stops and two legs mean 1 stop. An empty leg
									// list would give -1.
									flightOption.setNoOfTotalStops(flightLegT.size()-1);
									flightOption.setSearchPCCId(spiceCredentials.get("PccID"));
									flightOptionList.add(flightOption);
								}
							}
						}
					}
					// Markets after the second are parsed but not kept.
					if (index == 0) {
						onwardFlightOptions.addAll(flightOptionList);
					} else if (index == 1) {
						returnFlightOptions.addAll(flightOptionList);
					}
				}
			}
		} catch (Exception e) {
			CallLog.info(2," Exception-" + e.getMessage());
			CallLog.printStackTrace(2, e);

		}
		// Runs even if parsing failed part way. With no onward or no return options, the cross
		// product is empty and nothing is added.
		List<RoundTripFlightOption> roundTripFlightOptions = prepairSpecialRoundTripList(spiceCredentials,onwardFlightOptions, returnFlightOptions,flightSearchReqBean,signature);
		flightSearchResBean.getRoundTripFlightOptions().addAll(roundTripFlightOptions);
		CallLog.info(2," flightSearchResBean in Spice-" + flightSearchResBean);
	}
	
	/**
	 * Builds the cross product of onward and return options. Each pair makes its own
	 * price-itinerary call, so the number of calls equals onward count times return count.
	 */
	private List<RoundTripFlightOption> prepairSpecialRoundTripList(Map<String, String> spiceCredentials, List<FlightOption> onwardFlightOptions, List<FlightOption> returnFlightOptions,
			FlightSearchRequestBean flightSearchReqBean,String signature) {

		List<RoundTripFlightOption> roundTripFlightOptions = new ArrayList<RoundTripFlightOption>();
		// i and j only label the logged XML as 3.i.j. j is never reset, so it keeps counting
		// across all pairs.
		int i =0;
		int j =0;
		String bookingURL = spiceCredentials.get("Booking_URL");
		String itenaryURI = spiceCredentials.get("Iternary_URI");
		
		for (FlightOption onwardFlightOption : onwardFlightOptions) {
			i++;
			for (FlightOption returnFlightOption : returnFlightOptions) {
				j++;
				RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
				roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
				roundTripFlightOption.setReturnFlightOption(returnFlightOption);
				FlightPriceItineraryRequestBean flightPriceItineraryRequestBean = new FlightPriceItineraryRequestBean();
				flightPriceItineraryRequestBean.setSignature(signature);
				flightPriceItineraryRequestBean.setJourneySellKey(onwardFlightOption.getSpiceFlightOptionDetails().getJourneySellKey());
				flightPriceItineraryRequestBean.setFareSellKey(onwardFlightOption.getSpiceFlightOptionDetails().getFareSellKey());
				flightPriceItineraryRequestBean.setCurrencyCode(onwardFlightOption.getFlightFare().getCurrency());
				flightPriceItineraryRequestBean.setReturnJourneySellKey(returnFlightOption.getSpiceFlightOptionDetails().getJourneySellKey());
				flightPriceItineraryRequestBean.setReturnFareSellKey(returnFlightOption.getSpiceFlightOptionDetails().getFareSellKey());
				flightPriceItineraryRequestBean.setNoOfAdult(flightSearchReqBean.getNoOfAdults());
				flightPriceItineraryRequestBean.setNoOfChild(flightSearchReqBean.getNoOfChilds());
				flightPriceItineraryRequestBean.setNoOfInfants(flightSearchReqBean.getNoOfInfants());
				
				String depDateTime = "";
				String departure = "";
				String arrival = "";
				String flightNo = "";
				
				// The station, time and flight fields use "onward#return" for the first leg of
				// each direction, for example "DEL#GOI". If the onward option has no legs, the
				// onward part stays empty.
				if (onwardFlightOption.getFlightlegs() != null && !onwardFlightOption.getFlightlegs().isEmpty()) {
					FlightLegs onwardFirstLeg = onwardFlightOption.getFlightlegs().get(0);
					depDateTime = onwardFirstLeg.getDepDate() + "T" + onwardFirstLeg.getDepTime();
					departure = onwardFirstLeg.getOrigin();
					arrival = onwardFirstLeg.getDestination();
					flightNo = onwardFirstLeg.getFlightNumber();
				}
				// If the return option has no legs, there is no "#" and only the onward values are
				// sent.
				if (returnFlightOption.getFlightlegs() != null && !returnFlightOption.getFlightlegs().isEmpty()) {
					FlightLegs returnFirstLeg = returnFlightOption.getFlightlegs().get(0);
					depDateTime = depDateTime + "#" + returnFirstLeg.getDepDate() + "T" + returnFirstLeg.getDepTime();
					departure = departure + "#" + returnFirstLeg.getOrigin();
					arrival = arrival + "#" + returnFirstLeg.getDestination();
					flightNo = flightNo + "#" + returnFirstLeg.getFlightNumber();
				}

				flightPriceItineraryRequestBean.setPromocode("");
				flightPriceItineraryRequestBean.setDepartureStation(departure);
				flightPriceItineraryRequestBean.setArrivalStation(arrival);
				flightPriceItineraryRequestBean.setDepartureTime(depDateTime);
				flightPriceItineraryRequestBean.setFlightNo(flightNo);

				CallLog.info(2, "flightPriceItineraryRequestBean-" + flightPriceItineraryRequestBean);
				String priceIternaryResponse = "";
				// If the call fails, the response stays empty. The tax maps then stay null and the
				// pair is still priced and added.
				try {
					String priceIternaryXMLReq = spiceRequestUtil.preparePriceItinararyRequestXml(flightPriceItineraryRequestBean);
					CallLog.logXml(2,"3."+i+"."+j+"PriceItineraryRequest", priceIternaryXMLReq, "");
					long startTime = System.currentTimeMillis();
					priceIternaryResponse = new SOAPCommunicator().invokeWebService(bookingURL, itenaryURI,priceIternaryXMLReq);
					long endTime = System.currentTimeMillis();
		            long timeTaken = endTime-startTime;
		            CallLog.info(100, "[SPICEJET]PriseItinerary][RoundTrip]Service>>"+timeTaken);
					CallLog.logXml(2,"3."+i+"."+j+"PriceItineraryRequestReply", priceIternaryResponse, "");

				} catch (Exception e) {
					CallLog.info(2,"3."+i+"."+j+"PriceItineraryRequest Exception-" + e.getMessage());
					CallLog.printStackTrace(2, e);
				}
				Map<String, String> onwardJournyTaxDetails = null;
				Map<String, String> returnJournyTaxDetails = null;

				// The reply is split into "Onward" and "Return" tax maps by
				// getItenaryTaxDetailForRoundTrip.
				if (priceIternaryResponse != null && !priceIternaryResponse.isEmpty()) {
					Map<String, Map<String, String>> roundTripTaxMapping = getItenaryTaxDetailForRoundTrip(priceIternaryResponse);
					onwardJournyTaxDetails = roundTripTaxMapping.get("Onward");
					returnJournyTaxDetails = roundTripTaxMapping.get("Return");
				}
				FlightFare onwardfare = onwardFlightOption.getFlightFare();
				FlightFare returnfare = returnFlightOption.getFlightFare();
				
				// Tax is applied to the FlightFare held by the option itself. The same option
				// object appears in every pair that uses it.
				setTotalTaxAndBreakup(onwardJournyTaxDetails, onwardfare,flightSearchReqBean); // setting tax details in onward
				setTotalTaxAndBreakup(returnJournyTaxDetails, returnfare,flightSearchReqBean); // setting tax details in return
				//setting infant fare in onward journey
				if (flightSearchReqBean.getNoOfInfants() >0) {
					if (onwardfare.getInfantBaseFare() > 0) {
						onwardfare.setInfantBaseFare(onwardfare.getInfantBaseFare() * flightSearchReqBean.getNoOfInfants());
					}
					else{
						onwardfare.setInfantBaseFare(getInfantFare(onwardFlightOption.isDomestic(),flightSearchReqBean.getPreferedCurrency()) * flightSearchReqBean.getNoOfInfants());
					}
				}
				
				// The onward total is the base fares plus the taxes, computed only after the
				// infant base fare has been set above.
				double totalBaseFare = onwardfare.getAdultBaseFare()+onwardfare.getChildBaseFare()+onwardfare.getInfantBaseFare();
				onwardfare.setTotalBaseFare(totalBaseFare);				// setting total base fare in onward
				onwardfare.setTotalTax(onwardfare.getAdultTax()+onwardfare.getChildTax()+onwardfare.getInfantTax());		//setting total tax in onward
				onwardfare.setTotalNet(onwardfare.getTotalBaseFare()+onwardfare.getTotalTax());		// setting total fare in onward
				onwardFlightOption.setTotalFare(onwardfare.getTotalNet());
				
				// Setting Infant Fare in Return journey
				if (flightSearchReqBean.getNoOfAdults() >0) {
					if (returnfare.getInfantBaseFare() > 0) {
						returnfare.setInfantBaseFare(returnfare.getInfantBaseFare() * flightSearchReqBean.getNoOfInfants());
					}
					else {
						
						returnfare.setInfantBaseFare(getInfantFare(returnFlightOption.isDomestic(),flightSearchReqBean.getPreferedCurrency()) * flightSearchReqBean.getNoOfInfants());	
					}
				}
				
				double totalBaseFareRetrun = returnfare.getAdultBaseFare()+returnfare.getChildBaseFare()+returnfare.getInfantBaseFare();
				returnfare.setTotalBaseFare(totalBaseFareRetrun);				// setting total base fare in return
				returnfare.setTotalTax(returnfare.getAdultTax()+returnfare.getChildTax()+returnfare.getInfantTax());		//setting total tax in return
				returnfare.setTotalNet(returnfare.getTotalBaseFare()+returnfare.getTotalTax());		// setting total fare in return
				returnFlightOption.setTotalFare(returnfare.getTotalNet());
				
				// The round-trip key is "RoundTrip|" followed by the onward key, then "|" and the
				// return key. Because the leg keys also use "|", the key cannot be split back into
				// its parts by "|".
				roundTripFlightOption.setFlightOptionKey("RoundTrip|"+onwardFlightOption.getFlightOptionKey()+"|"+ returnFlightOption.getFlightOptionKey());
				roundTripFlightOption.setAdultBaseFare(onwardfare.getAdultBaseFare()+returnfare.getAdultBaseFare());				
				roundTripFlightOption.setAdultTax(onwardfare.getAdultTax()+returnfare.getAdultTax());
				
				roundTripFlightOption.setChildBaseFare(onwardfare.getChildBaseFare()+returnfare.getChildBaseFare());
				roundTripFlightOption.setChildTax(onwardfare.getChildTax()+returnfare.getChildTax());
				
				roundTripFlightOption.setInfantBaseFare(onwardfare.getInfantBaseFare()+returnfare.getInfantBaseFare());
				roundTripFlightOption.setInfantTax(onwardfare.getInfantTax()+returnfare.getInfantTax());
				
				roundTripFlightOption.setTotalJourneyFare(onwardfare.getTotalNet()+returnfare.getTotalNet());
				
				// The round-trip totals are rebuilt from the per-pax sums, so they match the sum
				// of both directions' breakdowns.
				roundTripFlightOption.setTotalTax(roundTripFlightOption.getAdultTax()+roundTripFlightOption.getChildTax()+roundTripFlightOption.getInfantTax());
				roundTripFlightOption.setTotalBaseFare(roundTripFlightOption.getAdultBaseFare()+roundTripFlightOption.getChildBaseFare()+roundTripFlightOption.getInfantBaseFare());
				
				// The currency is taken from the onward fare only.
				roundTripFlightOption.setCurrency(onwardfare.getCurrency());
				roundTripFlightOption.setPlatingCarrier("SG");
				roundTripFlightOptions.add(roundTripFlightOption);
			}
		}
		return roundTripFlightOptions;

	}


}
