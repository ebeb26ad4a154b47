package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.amadeus.searchresoption.AmadeusFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Turns a Fare_MasterPricerTravelBoardSearch reply for a multi-city search into onward
 * FlightOption beans, one for each segmentFlightRef of each recommendation.
 */
public class AmadeusResponseUtil {

	/**
	 * Handle Multi City Parsing
	 * 
	 * @param flightSearchResultBean
	 * @param fmptsRespJdoc
	 * @param flightSearchRequestBean
	 * @param aggreCredenntialMap
	 * @return the response bean holding the parsed onward flight options
	 */
	public FlightSearchResponseBean parseMasterPricerAvailabiltyResponseMultiCity(
			FlightSearchResponseBean flightSearchResultBean,
			Document fmptsRespJdoc,
			FlightSearchRequestBean flightSearchRequestBean,
			Map<String, String> aggreCredenntialMap) {
		String pccId = aggreCredenntialMap.get("PCC_ID");
		String amadeusOfficeId = aggreCredenntialMap.get("office_id");
		String tripType = flightSearchRequestBean.getTripType();
		// CURRENCY_RATE and SUPPLIER_CURRENCY must both be present in the map. A missing or
		// non-numeric rate throws before any parsing starts.
		double conversionRate = Double.valueOf(aggreCredenntialMap.get("CURRENCY_RATE")).doubleValue();
		String configuredSupplierCurrency = (String) aggreCredenntialMap.get("SUPPLIER_CURRENCY");
		boolean isConversionRequired = false;

		// Conversion applies whenever the preferred currency differs from the configured supplier
		// currency, ignoring case.
		if (!configuredSupplierCurrency.equalsIgnoreCase(flightSearchRequestBean.getPreferedCurrency())) {
			isConversionRequired = true;
		}
		String log = new StringBuilder("[AmadeusWSUtil]parseMasterPricerAvailabiltyResponseMultiCity[").append(tripType)
				.append("]>>").toString();

		CallLog.info(5, log + "------->parsing will start ");

		JXPathContext xpRoot = JXPathContext.newContext(fmptsRespJdoc);
		String errorStr = getErrorMessageStr(xpRoot, "Fare_MasterPricerTravelBoardSearch");
		AmadeusFlightOptionDetails amadeusOptionDetails = null;

		int[] PsngList = new int[3];

		List<FlightSearchRequestBean> flightSearchRequestList = flightSearchRequestBean.getFlightSearchRequestList();

		// Passenger counts come only from the first leg request and are applied to every fare.
		PsngList[0] = ((FlightSearchRequestBean) flightSearchRequestList.get(0)).getNoOfAdults();
		PsngList[1] = ((FlightSearchRequestBean) flightSearchRequestList.get(0)).getNoOfChilds();
		PsngList[2] = ((FlightSearchRequestBean) flightSearchRequestList.get(0)).getNoOfInfants();

		AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
		List<String> corporateCodes = amadeusRequestUtil.getApplicableCorporateCodeList(flightSearchRequestBean,
				pccId);

		// A null list from the request util is replaced with an empty one, so the contains check
		// further down never meets null.
		if (corporateCodes == null) {
			corporateCodes = new ArrayList();
		}
		String textDescription = null;

		boolean isDom = ((FlightSearchRequestBean) flightSearchRequestList.get(0)).getDomOrInt()
				.equalsIgnoreCase("Domestic");
		String totalJourneyDuration = "";
		String totalJourneyHourDuration = "";
		String totalJourneyMinDuration = "";
		int itineraryJourneyDuration = 0;
		int totalJournyDurationInMin = 0;
		int segmentCount;
		Set<String> airlineSet = null;
		String fareBasisCode = "";
		String legKey = null;
		String segmentLegKey = null;
		boolean isPlatingCarrierFound = false;

		// Options are parsed only when the error lookup returns an empty string. Otherwise the
		// bean is returned unchanged.
		if (errorStr.length() < 1) {
			Element headerElement = null;

			// If several Header elements match, only the last one is kept. All of its Session and
			// TransactionFlowLink children must be present, and SequenceNumber must be numeric, or
			// this throws.
			Iterator headerItr = xpRoot.iteratePointers("/Envelope/Header");
			if (headerItr != null) {
				while (headerItr.hasNext()) {
					Pointer headerPtr = (Pointer) headerItr.next();
					headerElement = (Element) headerPtr.getNode();
				}
				if (headerElement != null) {
					amadeusOptionDetails = new AmadeusFlightOptionDetails();
					amadeusOptionDetails.setRelatedToMessageId(headerElement.getChildText("RelatesTo"));
					amadeusOptionDetails.setUniqueTransactionId(
							headerElement.getChild("TransactionFlowLink").getChild("Consumer").getChildText("UniqueID"));
					amadeusOptionDetails.setSessionId(headerElement.getChild("Session").getChildText("SessionId"));
					amadeusOptionDetails
							.setSecurityToken(headerElement.getChild("Session").getChildText("SecurityToken"));
					amadeusOptionDetails.setSequenceNo(
							Integer.parseInt(headerElement.getChild("Session").getChildText("SequenceNumber")));
				}
			}
			List flightIndex = xpRoot
					.selectNodes("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/flightIndex");

			Iterator noOfFare = xpRoot
					.iteratePointers("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/recommendation");

			List fareAmadeus = xpRoot
					.selectNodes("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/conversionRate");
			// Only the first conversionRate and its first conversionRateDetail are read. If either
			// is missing, an exception is thrown that is not caught here.
			Element conversationRateE = (Element) fareAmadeus.get(0);
			String supplierCurrency = ((Element) conversationRateE.getChildren("conversionRateDetail").get(0))
					.getChildText("currency");

			// When the reply currency differs from the configured one, no options are produced.
			// Instead the received currency is recorded under "Amadeus" in the result's currency
			// map.
			if (supplierCurrency.equalsIgnoreCase(configuredSupplierCurrency)) {
				int fareNo = 0;
				List<FlightOption> onwardFlightOptions = new ArrayList();
				FlightOption flightOption = null;
				FlightFare flightFare = null;
				List<FlightTaxBreakup> adultFlightTaxBreakup = null;
				List<FlightTaxBreakup> childFlightTaxBreakup = null;
				List<FlightTaxBreakup> infantFlightTaxBreakup = null;
				List<FlightLegs> flightLegsMultiL;
				String platingCarrier = null;
				String baggageDetail = null;

				while (noOfFare.hasNext()) {
					fareNo++;
					Pointer farePtr = (Pointer) noOfFare.next();
					Element fareDetails = (Element) farePtr.getNode();
					int s = 0;
					// Each segmentFlightRef inside one recommendation becomes its own
					// FlightOption. All options built from the same recommendation share that
					// recommendation's fare, cabin, plating carrier and corporate code.
					for (; s < fareDetails.getChildren("segmentFlightRef").size(); s++) {
						// The per-option state is reset here because these variables live outside
						// the loop and would otherwise carry over from the previous option.
						itineraryJourneyDuration = 0;
						flightOption = new FlightOption();
						flightOption.setSearchPCCId(pccId);
						flightOption.setGdsOfficeId(amadeusOfficeId);
						airlineSet = new HashSet();
						segmentLegKey = null;
						platingCarrier = null;
						List<Element> codeShareDetailsList = null;
						isPlatingCarrierFound = false;

						List<OptionSegmentBean> segmentListInfo = new ArrayList();
						OptionSegmentBean eachOptionSegment = null;
						List refrencingDetailL = ((Element) fareDetails.getChildren("segmentFlightRef").get(s))
								.getChildren("referencingDetail");
						int totalNoOfStops = 0;
						segmentCount = 0;
						// Each referencingDetail at position r is paired with the flightIndex at
						// position r and the request leg at position r. The reply must therefore
						// list one referencingDetail and one flightIndex for every requested city
						// pair, in request order.
						for (int r = 0; r < flightSearchRequestList.size(); r++) {
							legKey = null;
							// The stop count restarts for every segment, so each segment reports
							// only its own connections.
							totalNoOfStops = 0;
							String refNumber = ((Element) refrencingDetailL.get(r)).getChildText("refNumber");

							Element firstFlightIndex = (Element) flightIndex.get(r);
							List noOfFlightsIndex1 = firstFlightIndex.getChildren("groupOfFlights");
							// refNumber is 1-based while the list is 0-based. For example,
							// refNumber "3" selects groupOfFlights.get(2).
							Element flightDetailsSeg1 = (Element) noOfFlightsIndex1
									.get(Integer.parseInt(refNumber) - 1);

							totalJourneyDuration = "";
							totalJourneyHourDuration = "";
							totalJourneyMinDuration = "";
							totalJournyDurationInMin = 0;

							eachOptionSegment = new OptionSegmentBean();

							eachOptionSegment.setOnwardJourneyDate(
									((FlightSearchRequestBean) flightSearchRequestList.get(r)).getOnwardDate());
							flightLegsMultiL = addflightLegsMultiCity(flightDetailsSeg1, fareDetails,
									eachOptionSegment, false);

							Element proposalEle = null;
							Element proposalChildEle = null;
							String unitQualifier = "";
							try {
								List<Element> eft = flightDetailsSeg1.getChildren("propFlightGrDetail");
								for (int h = 0; h < eft.size(); h++) {

									proposalEle = (Element) eft.get(h);

									List flightProposal = proposalEle.getChildren("flightProposal");
									// The marketing carrier is read from the third flightProposal,
									// and only when its unitQualifier is MCX. If several
									// propFlightGrDetail elements match, the last one wins. Any
									// failure here is logged and the segment keeps no marketing
									// carrier.
									proposalChildEle = (Element) flightProposal.get(2);

									unitQualifier = proposalChildEle.getChildText("unitQualifier");

									if (unitQualifier.equalsIgnoreCase("MCX")) {
										eachOptionSegment.setMarketingCarrier(proposalChildEle.getChildText("ref"));
									}
								}
							} catch (Exception ex) {
								CallLog.error(5,
										log + "Exception while getting outbound "
												+ "parseMasterPricerAvailabiltyResponseMultiCity1 :: error cause = "
												+ ex);

								CallLog.printStackTrace(5, ex);
							}
							try {
								List<Element> eft = flightDetailsSeg1.getChildren("propFlightGrDetail");
								if ((eft != null) && (!eft.isEmpty())) {
									for (int h = 0; h < eft.size(); h++) {
										proposalEle = (Element) eft.get(h);
										List flightProposal = proposalEle.getChildren("flightProposal");

										// Elapsed flying time is read from the second
										// flightProposal when it is tagged EFT, in HHMM form. For
										// example, "0245" splits into hours "02" and minutes "45",
										// which gives getJourneyTimeInMinutes(2, 45). A value
										// shorter than two characters throws, and the exception is
										// caught below, so the duration stays 0 for this segment.
										Element eftInfo = (Element) flightProposal.get(1);
										unitQualifier = eftInfo.getChildText("unitQualifier");

										if (unitQualifier.equalsIgnoreCase("EFT")) {
											totalJourneyDuration = eftInfo.getChildText("ref");
										}

										// The conversion runs on every pass, not only on an EFT
										// match. A value found on an earlier propFlightGrDetail is
										// therefore parsed again.
										if ((totalJourneyDuration != null) && (!totalJourneyDuration.equals(""))) {
											totalJourneyHourDuration = totalJourneyDuration.substring(0, 2);
											totalJourneyMinDuration = totalJourneyDuration.substring(2);

											if ((totalJourneyHourDuration == null) || (totalJourneyHourDuration.equals(
													""))) {
												totalJourneyHourDuration = "0";
											}
											if ((totalJourneyMinDuration == null) || (totalJourneyMinDuration.equals(
													""))) {
												totalJourneyMinDuration = "0";
											}

											totalJournyDurationInMin = getJourneyTimeInMinutes(
													Integer.parseInt(totalJourneyHourDuration),
													Integer.parseInt(totalJourneyMinDuration));
										}
									}
								}
							} catch (Exception ex) {
								CallLog.error(5,
										log + "Exception multicity while getting total journey duration"
												+ " :: error cause = " + ex);
								CallLog.printStackTrace(5, ex);
							}

							Element fareDetailsLEle = null;
							List fareDetailsL = fareDetails.getChild("paxFareProduct").getChildren("fareDetails");
							// The segment cabin is only set when the reply has exactly one
							// fareDetails per requested leg, so that index r lines up with this
							// segment.
							if (fareDetailsL.size() == flightSearchRequestList.size()) {
								fareDetailsLEle = (Element) fareDetailsL.get(r);

								String segmentCabinClass = "";
								if (fareDetailsLEle != null) {
									segmentCabinClass = fareDetailsLEle.getChild("majCabin")
											.getChild("bookingClassDetails").getChildText("designator");
									segmentCabinClass = segmentCabinClass == null ? ""
											: segmentCabinClass;

									segmentCabinClass = segmentCabinClass.equalsIgnoreCase("M") ? "ECONOMY"
											: segmentCabinClass.equalsIgnoreCase("F")
													? "FIRST CLASS"
													: segmentCabinClass.equalsIgnoreCase("C") ? "BUSINESS"
															: "PREMIUM ECONOMY";

									eachOptionSegment.setCabinClass(segmentCabinClass);
								}

							}

							// This read does not check the count, so fareDetails must reach at
							// least index r. Otherwise the exception is not caught and parsing
							// stops.
							Element fareDetailsLE = (Element) fareDetailsL.get(r);
							List groupOfFaresL = fareDetailsLE.getChildren("groupOfFares");
							// groupOfFares r1 is matched by position to flight leg r1 of this
							// segment. That needs at least as many legs as fare groups.
							for (int r1 = 0; r1 < groupOfFaresL.size(); r1++) {
								Element groupOfFaresE = (Element) groupOfFaresL.get(r1);
								String rbdT = groupOfFaresE.getChild("productInformation").getChild("cabinProduct")
										.getChildText("rbd");
								((FlightLegs) flightLegsMultiL.get(r1)).setBookingClass(rbdT);
								try {
									fareBasisCode = groupOfFaresE.getChild("productInformation")
											.getChild("fareProductDetail").getChildText("fareBasis");
									fareBasisCode = fareBasisCode == null ? ""
											: fareBasisCode;
									((FlightLegs) flightLegsMultiL.get(r1)).setFareBasisCode(fareBasisCode);

								} catch (Exception exx) {
									CallLog.error(5,
											log + "Exception parseMasterPricerAvailabiltyResponseMultiCity1 "
													+ "while getting Fare Basis Code = " + exx);
								}
							}
							// The itinerary duration is the sum of the per-segment elapsed times
							// in minutes. A segment whose duration failed to parse adds 0.
							itineraryJourneyDuration += totalJournyDurationInMin;

							eachOptionSegment.setFlightlegs(flightLegsMultiL);
							eachOptionSegment.setNoOfConnectingPoints(flightLegsMultiL.size() - 1);
							eachOptionSegment.setTotalJourneyDuration(String.valueOf(totalJournyDurationInMin));

							int legCount = 0;
							try {
								// A leg key is built as
								// origin|depDate|carrier|flightNumber|bookingClass|arrDate|destination.
								// Legs within a segment are joined with "_". Booking class must
								// already be set by the loop above, or it appears as null.
								for (FlightLegs leg : flightLegsMultiL) {
									if (legCount == 0) {
										legKey = leg.getOrigin() + "|" + leg.getDepDate()
												+ "|" + leg.getCarrier() + "|" + leg.getFlightNumber()
												+ "|" + leg.getBookingClass() + "|" + leg.getArrDate()
												+ "|" + leg.getDestination();
									} else {
										legKey = legKey + "_" + leg.getOrigin() + "|" + leg.getDepDate()
												+ "|" + leg.getCarrier() + "|" + leg.getFlightNumber()
												+ "|" + leg.getBookingClass() + "|" + leg.getArrDate()
												+ "|" + leg.getDestination();
									}
									legCount++;

									if (leg.getStopover() != null) {
										if (!leg.getStopover().isEmpty()) {
										}
									}
								}
							} catch (Exception ex) {
								CallLog.error(5,
										log + "Exception RoundTrip inside calculating total no of stops"
												+ " :: error cause = " + ex);
							}

							// Segment keys are joined with "||" in request order. The result
							// becomes part of the option key, so identical itineraries get
							// identical keys.
							if (segmentCount == 0) {
								segmentLegKey = legKey;
							} else {
								segmentLegKey = segmentLegKey + "||" + legKey;
							}
							totalNoOfStops += flightLegsMultiL.size() - 1;

							eachOptionSegment.setNoOfTotalStops(totalNoOfStops);
							segmentCount++;

							// segmentCount has already been incremented, so baggage is looked up
							// with the 1-based segment number as a string.
							baggageDetail = getBaggageDetails(refrencingDetailL, xpRoot, log,
									String.valueOf(segmentCount));
							if ((baggageDetail != null) && (!baggageDetail.isEmpty())) {
								eachOptionSegment.setBaggageAllowed(true);
								eachOptionSegment.setAdultCheckinBaggage(baggageDetail);
							}
							
							segmentListInfo.add(eachOptionSegment);
						}
						flightOption.setOptionSegmentBean(segmentListInfo);
						flightOption.setTotalJourneyDuration(String.valueOf(itineraryJourneyDuration));
						flightOption.setMarketingCarrier(((OptionSegmentBean) segmentListInfo.get(0))
								.getMarketingCarrier());

						flightFare = new FlightFare();
						double abf = 0.0D;
						double cbf = 0.0D;
						double ibf = 0.0D;
						double abt = 0.0D;
						double cbt = 0.0D;
						double ibt = 0.0D;
						
//////////////////////////////// Plating Carrier Identifier start ///////////////////////////////////////
						
						try {
							// The plating carrier is the company of a codeShareDetails entry whose
							// transportStageQualifier is V. If several match, the last one wins.
							Element platingCarrierEle = (Element) fareDetails.getChildren("paxFareProduct").get(0);
							codeShareDetailsList = platingCarrierEle.getChild("paxFareDetail")
									.getChildren("codeShareDetails");
							if ((codeShareDetailsList != null) && (codeShareDetailsList.size() > 0)) {
								for (Element eachCodeShareEle : codeShareDetailsList) {
									if (((eachCodeShareEle.getChild("transportStageQualifier") != null)
											&& (eachCodeShareEle.getChildText("transportStageQualifier")
													.equalsIgnoreCase("V")))) {
										platingCarrier = eachCodeShareEle.getChildText("company");
										isPlatingCarrierFound = true;
									}
								}
							}
						} catch (Exception exx) {
							CallLog.error(5,
									log + "Exception in multicity while getting plating carrier :: error cause = "
											+ exx);
							CallLog.printStackTrace(5, exx);
						}

						// When no V entry exists, or reading it failed, the option falls back to
						// the marketing carrier of the first segment. That carrier may itself be
						// null.
						if (!isPlatingCarrierFound) {
							CallLog.info(5,
									log + "Inside multicity platingCarrier not found case");
							platingCarrier = flightOption.getMarketingCarrier();
						}
						flightOption.setPlatingCarrier(platingCarrier);
						
//////////////////////////////// Plating Carrier Identifier end ///////////////////////////////////////

						boolean isMultiCarrierForApplyRule = false;

						for (OptionSegmentBean eachSegment : segmentListInfo) {
							for (FlightLegs leg : eachSegment.getFlightlegs()) {
								// Any leg whose carrier differs from its operating airline or from
								// the plating carrier marks the option as multi-carrier for rule
								// application. This applies even when only one airline is
								// involved.
								if ((!leg.getCarrier().equalsIgnoreCase(leg.getOperatedByAirline()))
										|| (!leg.getCarrier().equalsIgnoreCase(platingCarrier))) {
									isMultiCarrierForApplyRule = true;
								}
								airlineSet.add(leg.getCarrier());
							}
						}
						if (airlineSet.size() > 1) {
							flightOption.setMultiCarrier(true);
						}
						// Having more than one distinct carrier also forces the apply-rule flag.
						// The plain multi-carrier flag depends only on the carrier count.
						if ((!isMultiCarrierForApplyRule) && (airlineSet.size() > 1)) {
							isMultiCarrierForApplyRule = true;
						}

						flightOption.setMultiCarrierForApplyRule(isMultiCarrierForApplyRule);
						// The set is recreated for each option at the top of the loop.
						airlineSet = null;

						// The paxFareProduct entries are expected in the order adult, child,
						// infant. Amounts are per passenger, and the base fare is total minus tax.
						// For example, with total 5000, tax 1200 and 2 adults, abf = 7600 and abt
						// = 2400.
						Element afd = (Element) fareDetails.getChildren("paxFareProduct").get(0);
						String adTF = afd.getChild("paxFareDetail").getChildText("totalFareAmount");
						String adTT = afd.getChild("paxFareDetail").getChildText("totalTaxAmount");

						double baseFare = Double.parseDouble(adTF) - Double.parseDouble(adTT);
						abf = baseFare * PsngList[0];
						abt = Double.parseDouble(adTT) * PsngList[0];
						List adtaxBreakup = afd.getChild("passengerTaxDetails").getChildren("taxDetails");

						adultFlightTaxBreakup = getTaxBrakeupList(adtaxBreakup, conversionRate, isConversionRequired);

						if (PsngList[1] > 0) {
							Element cfd = (Element) fareDetails.getChildren("paxFareProduct").get(1);
							String chTF = cfd.getChild("paxFareDetail").getChildText("totalFareAmount");
							String chTT = cfd.getChild("paxFareDetail").getChildText("totalTaxAmount");
							double chBaseFare = Double.parseDouble(chTF) - Double.parseDouble(chTT);
							cbf = chBaseFare * PsngList[1];
							cbt = Double.parseDouble(chTT) * PsngList[1];
							flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
							flightFare.setChildTax(getConvertedValue(cbt, conversionRate, isConversionRequired));

							List chtaxBreakup = cfd.getChild("passengerTaxDetails").getChildren("taxDetails");
							childFlightTaxBreakup = getTaxBrakeupList(chtaxBreakup, conversionRate, isConversionRequired);
						}

						// When there are no children, the infant fare sits at position 1 instead
						// of position 2.
						if (PsngList[2] > 0) {
							Element infd = null;
							if (PsngList[1] == 0) {
								infd = (Element) fareDetails.getChildren("paxFareProduct").get(1);
							} else {
								infd = (Element) fareDetails.getChildren("paxFareProduct").get(2);
							}
							String infTF = infd.getChild("paxFareDetail").getChildText("totalFareAmount");
							String infTT = infd.getChild("paxFareDetail").getChildText("totalTaxAmount");
							double infBaseFare = Double.parseDouble(infTF) - Double.parseDouble(infTT);
							ibf = infBaseFare * PsngList[2];
							ibt = Double.parseDouble(infTT) * PsngList[2];
							flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
							flightFare.setInfantTax(getConvertedValue(ibt, conversionRate, isConversionRequired));

							List inftaxBreakup = infd.getChild("passengerTaxDetails").getChildren("taxDetails");
							infantFlightTaxBreakup = getTaxBrakeupList(inftaxBreakup, conversionRate,
									isConversionRequired);
						}
						// These sums stay in supplier currency. Only the values passed through
						// getConvertedValue are converted. The setActual* fields therefore stay
						// unconverted, while setCurrency records the preferred currency.
						double tt = abt + cbt + ibt;
						double bp = abf + cbf + ibf;
						double total = abf + cbf + ibf + abt + cbt + ibt;

						String fareTypeRefNonRef = "";

						try {
							fareTypeRefNonRef = fareDetails.getChild("paxFareProduct").getChild("fare")
									.getChild("pricingMessage").getChildText("description");
							// Any description containing NON-REFUNDABLE is classed as
							// non-refundable, and everything else as refundable. If the lookup
							// throws, the value stays empty.
							fareTypeRefNonRef = fareTypeRefNonRef.contains("NON-REFUNDABLE") ? "NON-REFUNDABLE"
									: "REFUNDABLE";
						} catch (Exception refNonRefEx) {
							CallLog.error(5,
									log + "Exception in finding fare Refundable or Non-Refundable" + " for["
											+ fareNo + "]****:" + refNonRefEx);
						}
						// Cabin, rbd and fare type are taken only from the first fareDetails and
						// first groupOfFares. They describe the option as a whole, not each
						// segment.
						String cabin = fareDetails.getChild("paxFareProduct").getChild("fareDetails")
								.getChild("groupOfFares").getChild("productInformation").getChild("cabinProduct")
								.getChildText("cabin");
						cabin = cabin != null ? cabin : "";
						String rbd = fareDetails.getChild("paxFareProduct").getChild("fareDetails")
								.getChild("groupOfFares").getChild("productInformation").getChild("cabinProduct")
								.getChildText("rbd");
						rbd = rbd != null ? rbd : "";

						String fareTypeCode = fareDetails.getChild("paxFareProduct").getChild("fareDetails")
								.getChild("groupOfFares").getChild("productInformation").getChild("fareProductDetail")
								.getChildText("fareType");
						fareTypeCode = fareTypeCode != null ? fareTypeCode : "";

						String fareTypeValue = ParamMappingUtil.getFareTypeValue(fareTypeCode);
						
						try {
							// Corporate codes are only looked for on RB or RW fare types.
							if ((fareTypeCode != null)
									&& ((fareTypeCode.equalsIgnoreCase("RB")) || (fareTypeCode.equalsIgnoreCase("RW")))) {
								
									boolean isCorporateCodeFound = false;
									String corpCode = "";

									List<Element> fareInfoList = fareDetails.getChild("paxFareProduct")
											.getChildren("fare");
									if ((fareInfoList != null) && (fareInfoList.size() > 0)) {
										for (Element eachFareEle : fareInfoList) {
											// Only APM pricing messages are checked. A message
											// missing freeTextQualification throws, and the whole
											// corporate lookup is abandoned by the catch below.
											if (eachFareEle.getChild("pricingMessage").getChild("freeTextQualification")
													.getChildText("textSubjectQualifier").equalsIgnoreCase("APM")) {

												textDescription = eachFareEle.getChild("pricingMessage")
														.getChildText("description");
												if ((textDescription != null)
														&& (textDescription.contains("CORPORATE NAME:"))) {
													// The code is the text after the first colon,
													// trimmed. For example, "CORPORATE NAME: ABC" gives
													// "ABC". It is accepted only if it is in the
													// applicable corporate code list for this PCC.
													corpCode = textDescription
															.substring(textDescription.indexOf(":") + 1).trim();

													if (corporateCodes.contains(corpCode)) {
														flightFare.setCorporateDealCode(corpCode);
														isCorporateCodeFound = true;
													}

												}
											}
										}
									}

									// When no listed code matched, the corporateId from the first
									// fare group is used as-is, without checking it against the
									// list.
									if ((!isCorporateCodeFound) && (fareDetails.getChild("paxFareProduct")
											.getChild("fareDetails").getChild("groupOfFares")
											.getChild("productInformation").getChild("corporateId") != null)) {
										flightFare.setCorporateDealCode(fareDetails.getChild("paxFareProduct")
												.getChild("fareDetails").getChild("groupOfFares")
												.getChild("productInformation").getChildText("corporateId"));
									}

									CallLog.info(5, log
											+ "inside Multicity Corporate Fare CorporateDealCode  : = "
											+ flightFare.getCorporateDealCode());
							}
						} catch (Exception exx) {
							CallLog.error(5,
									log + "parseMasterPricerAvailabiltyResponseMultiCity1 "
											+ "Exception while getting corporate code  : = " + exx);
							CallLog.printStackTrace(5, exx);
						}

						flightFare.setActualTotalFare(total);
						flightFare.setActualTotalBaseFare(bp);
						flightFare.setActualTotalTaxFare(tt);
						flightFare.setFareType(fareTypeValue);
						flightFare.setFareTypeCode(fareTypeCode);
						flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
						flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
						flightFare.setAdultTax(getConvertedValue(abt, conversionRate, isConversionRequired));
						flightFare.setCabinClass(cabin.equalsIgnoreCase("M") ? "ECONOMY"
								: cabin.equalsIgnoreCase("F") ? "FIRST CLASS" : cabin.equalsIgnoreCase("C") ? "BUSINESS"
										: "PREMIUM ECONOMY");
						flightFare.setFareClass(rbd);
						flightFare.setRefundableInfo(fareTypeRefNonRef);

						flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
						flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
						flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);

						flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
						flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));

						// Option-level baggage always uses segment "1".
						baggageDetail = getBaggageDetails(refrencingDetailL, xpRoot, log, "1");

						if ((baggageDetail != null) && (!baggageDetail.isEmpty())) {
							flightOption.setBaggageAllowed(true);
							flightOption.setAdultCheckinBaggage(baggageDetail);
						}

						flightOption.setFlightFare(flightFare);
						flightOption.setTotalFare(getConvertedValue(total, conversionRate, isConversionRequired));
						flightOption.setAmadeusFlightOptionDetails(amadeusOptionDetails);
						flightOption.setDomestic(isDom);
						flightOption.setOrigin(((FlightSearchRequestBean) flightSearchRequestList.get(0)).getOrigin());
						flightOption.setDestination(((FlightSearchRequestBean) flightSearchRequestList
								.get(flightSearchRequestList.size() - 1)).getDestination());
						flightOption.setLCCFlight(false);
						flightOption.setServiceVendor("Amadeus");
						flightOption.setSupplierCurrency(supplierCurrency);
						flightOption.setCurrencyRate(conversionRate);
						// The option key is the trip type followed by the joined segment leg keys.
						flightOption
								.setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + segmentLegKey);
						onwardFlightOptions.add(flightOption);
					}
					// This is logged once per recommendation and shows the running total of
					// options built so far.
					CallLog.info(5,
							log + "Multicity onwardFlightOptions size from 1A = " + onwardFlightOptions.size());
				}

				flightSearchResultBean.setOnwardFlightOptions(onwardFlightOptions);
				amadeusRequestUtil = null;
			} else {
				CallLog.info(5,
						log + "RECEIVED SUPPLIER CURRECNY [" + supplierCurrency + "] AND CONFIGURED SUPPLIER CURRENCY ["
								+ configuredSupplierCurrency + "] NOT MATCHED.");
				flightSearchResultBean.getSuppSearchResultCurrencyMap().put("Amadeus", supplierCurrency);
			}
		}
		return flightSearchResultBean; 
	}
}
