package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.UpgradeFlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusResponseUtil {
	/**
	 * Parses a Fare_InformativeBestPricingWithoutPNR reply into an upgrade fare response.
	 * Returns an empty response bean when the reply carries an error, and null when parsing fails.
	 */
	public FareConfirmResponseBean parsingBestPricingUpgradeFare(String amadeusFareInformativeBestPriceWithoutPNRResponseXml, FlightBookingRequestBean requestBean, Map<String, String> credentials) {
		String logStr = "[AmadeusResponseUtil][Amadeus]parsingBestPricing>>";
		FareConfirmResponseBean responseBean = null;
		RoundTripFlightOption upgradeRoundTripFlightOption = null;

		// Both credential reads run outside the try block. A missing or non-numeric CURRENCY_RATE,
		// or a missing SUPPLIER_CURRENCY, throws to the caller instead of producing the null
		// return below.
		double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
		boolean isConversionRequired = false;

		// Conversion is switched on only when the supplier and agency currencies differ, ignoring
		// case. All later getConvertedValue calls depend on this flag.
		if (!configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency())) {
			isConversionRequired = true;
		}

		try {
			responseBean = new FareConfirmResponseBean();
			Document amadeusFareInformativeBestPriceWithoutPNRRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativeBestPriceWithoutPNRResponseXml);
			JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativeBestPriceWithoutPNRRespDocument);
			String errorCode = this.getErrorCodeFromFareInformativeBestPricingResponse(addEleRoot, logStr);
			String errorText = this.getErrorTextFromFareInformativeBestPricingResponse(addEleRoot, logStr);

			CallLog.error(5, "parsingBestPricingUpgradeFare errorCode = " + errorCode);
			CallLog.error(5, "parsingBestPricingUpgradeFare errorText = " + errorText);

			// The reply is treated as a valid fare only when both error helpers return non-null,
			// empty strings. A null from either helper also falls to the else branch, which
			// returns the empty bean with the upgrade flag left unset.
			if (errorCode != null && errorCode.length() <= 0 && errorText != null && errorText.length() <= 0) {
				List segmentLevelGroup = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/" + "mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/segmentLevelGroup");

				CallLog.info(5, logStr + "segmentLevelGroup size:" + segmentLevelGroup.size());
				Map<String, String> bookingClassFlMap = this.getBookingClassFlightMap(segmentLevelGroup, logStr);
				
				// Cabin and booking class come only from the first segment of the first pricing
				// group. They apply to the whole fare and are not read per leg.
				String cabin = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment")
						.getChild("bookingClassDetails").getChildText("option");
				String rbd = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment")
						.getChild("bookingClassDetails").getChildText("designator");
				CallLog.info(5,
						logStr + "cabin=" + cabin + "    rbd:" + rbd + "     bookingClassFlMap:" + bookingClassFlMap);
				
				String baggageDetails = null;
				boolean onwardOriginFound = false;
				boolean onwardDestinationFound = false;
				// Both flags latch and are never reset. Baggage is read from the segment where the
				// second of the two becomes true. With origin DEL, destination BOM and segments
				// DEL-X and X-BOM, the first segment sets the origin flag and baggage is read from
				// X-BOM.
				try {
					for (int s = 0; s < segmentLevelGroup.size(); s++) {
						Element segmentLevelGroupE = (Element) segmentLevelGroup.get(s);
						if (segmentLevelGroupE.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equals(requestBean.getOrigin())) {
							onwardOriginFound = true;
						}

						if (segmentLevelGroupE.getChild("segmentInformation").getChild("offpointDetails").getChildText("trueLocationId").trim().equals(requestBean.getDestination())) {
							onwardDestinationFound = true;
						}

						if (onwardOriginFound && onwardDestinationFound) {
							String quantityCode = segmentLevelGroupE.getChild("baggageAllowance").getChild("baggageDetails").getChildText("quantityCode");
							Element baggageDetailsEle = segmentLevelGroupE.getChild("baggageAllowance").getChild("baggageDetails");
							try {
								// Code 700 means kilograms and 701 means pounds. The innermost ""
								// branch is unreachable because this test already limits the code
								// to those two values.
								if (quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) {
									baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700") ? " Kilograms" : (quantityCode.equalsIgnoreCase("701") ? " Pounds" : "")) + " Allowed.";
								} else if (quantityCode.equalsIgnoreCase("W")) {
									baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + ((baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")) ? " Pounds" : " Kilograms") + " Allowed.";
								} else if (quantityCode.equalsIgnoreCase("N")) {
									baggageDetails = "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed.";
								} else {
									baggageDetails = quantityCode + " " +baggageDetailsEle.getChildText("freeAllowance")+ " Piece Allowed.";
								}
							} catch (Exception bx) {
								baggageDetails = "No Info";
								CallLog.error(5, "Exception in finding Baggage Details:" + bx);
							}
						}
						if (onwardOriginFound && onwardDestinationFound) {
							break;
						}

					}
				} catch (Exception bx) {
					CallLog.error(5, "Exception in finding Baggage Details:" + bx);
				}
				CallLog.info(5, logStr + "Baggage details:" + baggageDetails);
				
				double abf = 0.0;
				double adt = 0.0;

				FlightFare flightFare = new FlightFare();
				upgradeRoundTripFlightOption = new RoundTripFlightOption();
				FlightOption onwardFlightOption = new FlightOption();
				FlightOption returnFlightOption = new FlightOption();

				String fareType = requestBean.getOnwardFlightOption().getFlightFare().getFareType();
				String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
				String fareTypeRefNonRef = requestBean.getOnwardFlightOption().getFlightFare().getRefundableInfo();

				Element fareAmountAdultE = null;
				Element fareAmountChildE = null;
				Element fareAmountInfantE = null;
				List pricingGroupList = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");
				// Each pricing group is classified by the passenger qualifier of its first
				// segment. Only the first group seen for each ADT, CH and IN type is kept. Later
				// groups of the same type and any other qualifier are ignored.
				for (int i = 0; i < pricingGroupList.size(); i++) {
					Element pricingGroupEle = (Element) pricingGroupList.get(i);
					Element segmentLevelGroupEle = (Element) pricingGroupEle.getChild("fareInfoGroup").getChildren("segmentLevelGroup").get(0);
					String pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails").getChildText("unitQualifier");
					if (pxnType.equals("ADT")) {
						if (fareAmountAdultE == null) {
							fareAmountAdultE = pricingGroupEle;
						}
					} else if (pxnType.equals("CH")) {
						if (fareAmountChildE == null) {
							fareAmountChildE = pricingGroupEle;
						}
					} else if (pxnType.equals("IN")) {
						if (fareAmountInfantE == null) {
							fareAmountInfantE = pricingGroupEle;
						}
					}
				}

				List fareAmount = null;
				List taxDetailsL = null;
				Element fareAmountE = null;
				Map<String, String> fareAndCurrencyMap = null;
				String currency = "";
				List<FlightTaxBreakup> adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();

				// Without an adult group the adult base and tax stay 0.0 and the tax breakup stays
				// empty, yet the fare is still built and returned.
				if (fareAmountAdultE != null) {
					fareAmount = fareAmountAdultE.getChild("fareInfoGroup").getChildren("fareAmount");
					CallLog.info(5, logStr + "fareAmount size: >>>>>>>>>>>> " + fareAmount.size());
					fareAmountE = (Element) fareAmount.get(0);
					fareAndCurrencyMap = this.getFareAndCurrencyMap(fareAmountE);
					String base = fareAndCurrencyMap.get("base");
					String total = fareAndCurrencyMap.get("total");
					// The currency read here is only logged. The fare currency set later is the
					// agency currency.
					currency = fareAndCurrencyMap.get("currency");
					// Per-passenger amounts are scaled by the passenger count. Tax is the total
					// minus the base. Base 100 and total 130 with 2 adults gives abf 200 and adt
					// 60.
					abf = (Double.parseDouble(base) * requestBean.getNoOfAdults());
					adt = ((Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfAdults());

					CallLog.info(5, logStr + "currency=" + currency + " abf=" + abf + "  adt:" + adt);
					taxDetailsL = fareAmountAdultE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
					CallLog.info(5, logStr + "taxDetailsL size:" + taxDetailsL.size());
					adultFlightTaxBreakup = this.getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
					CallLog.info(5, logStr + "adultFlightTaxBreakup:" + adultFlightTaxBreakup.toString());
				}

				double cbf = 0.0;
				double cdt = 0.0;

				List<FlightTaxBreakup> childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
				// Child amounts need both a positive child count in the request and a CH group in
				// the reply. Otherwise they stay 0.0 with an empty breakup. The infant block below
				// follows the same rule.
				if (requestBean.getNoOfChilds() > 0) {
					if (fareAmountChildE != null) {
						fareAmount = fareAmountChildE.getChild("fareInfoGroup").getChildren("fareAmount");
						CallLog.info(5, logStr + "Child fareAmount size:" + fareAmount.size());
						fareAmountE = (Element) fareAmount.get(0);
						fareAndCurrencyMap = this.getFareAndCurrencyMap(fareAmountE);
						String base = fareAndCurrencyMap.get("base");
						String total = fareAndCurrencyMap.get("total");
						currency = fareAndCurrencyMap.get("currency");

						cbf = (Double.parseDouble(base) * requestBean.getNoOfChilds());
						cdt = ((Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfChilds());

						CallLog.info(5, logStr + "Child currency=" + currency + " cbf=" + cbf + "  cdt:" + cdt);

						taxDetailsL = fareAmountChildE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
						CallLog.info(5, logStr + "Child taxDetailsL size: >>>>>>>> " + taxDetailsL.size());
						childFlightTaxBreakup = this.getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
						CallLog.info(5, logStr + "childFlightTaxBreakup:" + childFlightTaxBreakup.toString());
					}
				}

				double ibf = 0.0;
				double idt = 0.0;
				List<FlightTaxBreakup> infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
				if (requestBean.getNoOfInfants() > 0) {
					if (fareAmountInfantE != null) {
						fareAmount = fareAmountInfantE.getChild("fareInfoGroup").getChildren("fareAmount");
						CallLog.info(5, logStr + "Child fareAmount size:" + fareAmount.size());
						fareAmountE = (Element) fareAmount.get(0);
						fareAndCurrencyMap = this.getFareAndCurrencyMap(fareAmountE);
						String base = fareAndCurrencyMap.get("base");
						String total = fareAndCurrencyMap.get("total");
						currency = fareAndCurrencyMap.get("currency");

						ibf = (Double.parseDouble(base) * requestBean.getNoOfInfants());
						idt = ((Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfInfants());

						CallLog.info(5, logStr + "Infants currency=" + currency + " ibf=" + ibf + "  idt:" + idt);

						taxDetailsL = fareAmountInfantE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
						CallLog.info(5, logStr + "Infant taxDetailsL size: >>>>>>>>> " + taxDetailsL.size());
						infantFlightTaxBreakup = this.getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
						CallLog.info(5, logStr + "infantFlightTaxBreakup:" + infantFlightTaxBreakup.toString());
					}
				}

				// These sums stay in supplier currency and feed the actual totals. The per-type
				// and total fields set below go through getConvertedValue.
				double tt = adt + cdt + idt;
				double bp = abf + cbf + ibf;
				double totalD = abf + cbf + ibf + adt + cdt + idt;
				// M maps to economy, F to first class and C to business. Any other cabin code,
				// including an empty one, becomes premium economy. The mapped name is also the
				// cabin class of the upgrade request.
				cabin = cabin.equalsIgnoreCase("M") ? "ECONOMY"
						: (cabin.equalsIgnoreCase("F") ? "FIRST CLASS"
						: (cabin.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY"));
				flightFare.setFareType(fareType);
				flightFare.setFareTypeCode(fareTypeCode);
				// The fare is labelled with the agency currency, while the option currencies below
				// carry the configured supplier currency.
				flightFare.setCurrency(requestBean.getAgencyCurrency());
				flightFare.setActualTotalFare(totalD);
				flightFare.setActualTotalBaseFare(bp);
				flightFare.setActualTotalTaxFare(tt);
				flightFare.setAdultBaseFare(this.getConvertedValue(abf, conversionRate, isConversionRequired));
				flightFare.setAdultTax(this.getConvertedValue(adt, conversionRate, isConversionRequired));
				flightFare.setCabinClass(cabin);
				flightFare.setFareClass(rbd);
				flightFare.setRefundableInfo(fareTypeRefNonRef);
				flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
				flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
				flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);

				flightFare.setTotalBaseFare(
						this.getConvertedValue(bp, conversionRate, isConversionRequired));

				flightFare.setTotalTax(
						this.getConvertedValue(tt, conversionRate, isConversionRequired));
				// Baggage is flagged only when a text was produced. "No Info" counts as a text.
				if (baggageDetails != null && !baggageDetails.isEmpty()) {
					onwardFlightOption.setBaggageAllowed(true);
					onwardFlightOption.setAdultCheckinBaggage(baggageDetails);
				}
				flightFare.setChildBaseFare(
						this.getConvertedValue(cbf, conversionRate, isConversionRequired));
				flightFare.setChildTax(
						this.getConvertedValue(cdt, conversionRate, isConversionRequired));
				flightFare.setInfantBaseFare(
						this.getConvertedValue(ibf, conversionRate, isConversionRequired));
				flightFare.setInfantTax(
						this.getConvertedValue(idt, conversionRate, isConversionRequired));
				CallLog.info(5, logStr + "flightFare:::>>" + flightFare.toString());

				// Each request leg is rebuilt as a new object with its schedule fields carried
				// over. Only booking class and fare basis are taken from the reply.
				List<FlightLegs> flightLegT = requestBean.getOnwardFlightOption().getFlightlegs();
				List<FlightLegs> flightLegOnwNew = new ArrayList<FlightLegs>();

				CallLog.info(5, logStr + "flightLegT size:" + flightLegT.size());
				FlightLegs upgratedFlightLeg = null;
				for (int f = 0; f < flightLegT.size(); f++) {
					FlightLegs flightLegs = flightLegT.get(f);
					upgratedFlightLeg = new FlightLegs();
					upgratedFlightLeg.setJourneyDuration(flightLegs.getJourneyDuration());
					upgratedFlightLeg.setFlightSwitchingWaitingTime(flightLegs.getFlightSwitchingWaitingTime());
					upgratedFlightLeg.setOperatedByFound(flightLegs.isOperatedByFound());
					upgratedFlightLeg.setOperatedByAirline(flightLegs.getOperatedByAirline());
					upgratedFlightLeg.setOrigin(flightLegs.getOrigin());
					upgratedFlightLeg.setOriginCityName(flightLegs.getOriginCityName());
					upgratedFlightLeg.setOriginName(flightLegs.getOriginName());
					upgratedFlightLeg.setDestination(flightLegs.getDestination());
					upgratedFlightLeg.setDestinationCityName(flightLegs.getDestinationCityName());
					upgratedFlightLeg.setDestinationName(flightLegs.getDestinationName());
					upgratedFlightLeg.setDepDate(flightLegs.getDepDate());
					upgratedFlightLeg.setDepTime(flightLegs.getDepTime());
					upgratedFlightLeg.setArrDate(flightLegs.getArrDate());
					upgratedFlightLeg.setArrTime(flightLegs.getArrTime());
					upgratedFlightLeg.setDepTerminal(flightLegs.getDepTerminal());
					upgratedFlightLeg.setArrTerminal(flightLegs.getArrTerminal());
					upgratedFlightLeg.setFlightNumber(flightLegs.getFlightNumber());
					upgratedFlightLeg.setCarrier(flightLegs.getCarrier());
					upgratedFlightLeg.setCarrierName(flightLegs.getCarrierName());
					upgratedFlightLeg.setStopover(flightLegs.getStopover());
					upgratedFlightLeg.setEquipment(flightLegs.getEquipment());
					upgratedFlightLeg.setTechnicalStopList(flightLegs.getTechnicalStopList());

					CallLog.info(5, logStr + flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier() + flightLegs.getFlightNumber());

					// The lookup key is origin, destination, carrier and flight number joined with
					// no separator. It must match the keys built by getBookingClassFlightMap.
					String key = flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier() + flightLegs.getFlightNumber();

					CallLog.info(5, logStr + "cabin rbd :>>>>>" + flightLegs.getBookingClass());
					CallLog.info(5, logStr + "bookingClassFlMap cabin:" + bookingClassFlMap.get(key));
					String fareBasisCodeKey = key + "FareBasis";
					// The booking class is set even when the map has no entry, which leaves it
					// null. The fare basis is set only when a key with the "FareBasis" suffix
					// exists.
					upgratedFlightLeg.setBookingClass(bookingClassFlMap.get(key));
					if(bookingClassFlMap.get(fareBasisCodeKey) != null){
						upgratedFlightLeg.setFareBasisCode(bookingClassFlMap.get(fareBasisCodeKey));
					}
					CallLog.error(5, "flightLegs old booking class = " + flightLegs.getBookingClass());
					flightLegOnwNew.add(upgratedFlightLeg);
				}

				upgradeRoundTripFlightOption.setCurrency(configuredSupplierCurrency);
				upgradeRoundTripFlightOption.setTotalTax(flightFare.getTotalTax());
				upgradeRoundTripFlightOption.setTotalBaseFare(flightFare.getTotalBaseFare());
				// Every option total is the converted whole-journey total. It is not split between
				// onward and return.
				upgradeRoundTripFlightOption.setTotalJourneyFare(this.getConvertedValue(totalD, conversionRate, isConversionRequired));
				upgradeRoundTripFlightOption.setAdultTax(flightFare.getAdultTax());
				upgradeRoundTripFlightOption.setChildTax(flightFare.getChildTax());
				upgradeRoundTripFlightOption.setInfantTax(flightFare.getInfantTax());
				upgradeRoundTripFlightOption.setAdultBaseFare(flightFare.getAdultBaseFare());
				upgradeRoundTripFlightOption.setChildBaseFare(flightFare.getChildBaseFare());
				upgradeRoundTripFlightOption.setInfantBaseFare(flightFare.getInfantBaseFare());
				upgradeRoundTripFlightOption.setActualTotalFare(totalD);
				upgradeRoundTripFlightOption.setActualTotalBaseFare(bp);
				upgradeRoundTripFlightOption.setActualTotalTaxFare(tt);

				onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption().getFlightDetKey());
				onwardFlightOption.setNoOfTotalStops(requestBean.getOnwardFlightOption().getNoOfTotalStops());
				onwardFlightOption.setNoOfConnectingPoints(requestBean.getOnwardFlightOption().getNoOfConnectingPoints());
				onwardFlightOption.setAmadeusFlightOptionDetails(requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails());
				onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption().isDomestic());
				onwardFlightOption.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
				onwardFlightOption.setOrigin(requestBean.getOnwardFlightOption().getOrigin());
				onwardFlightOption.setOriginCity(requestBean.getOnwardFlightOption().getOriginCity());
				onwardFlightOption.setOriginCountry(requestBean.getOnwardFlightOption().getOriginCountry());
				onwardFlightOption.setDestination(requestBean.getOnwardFlightOption().getDestination());
				onwardFlightOption.setDestinationCity(requestBean.getOnwardFlightOption().getDestinationCity());
				onwardFlightOption.setDestinationCountry(requestBean.getOnwardFlightOption().getDestinationCountry());
				onwardFlightOption.setSupplierCurrency(configuredSupplierCurrency);
				onwardFlightOption.setCurrencyRate(conversionRate);
				// Options built here are always marked as non-LCC with Amadeus as the vendor.
				onwardFlightOption.setLCCFlight(false);
				onwardFlightOption.setServiceVendor("Amadeus");
				onwardFlightOption.setTotalJourneyDuration(requestBean.getOnwardFlightOption().getTotalJourneyDuration());
				onwardFlightOption.setFlightlegs(flightLegOnwNew);
				onwardFlightOption.setTotalFare(this.getConvertedValue(totalD, conversionRate, isConversionRequired));
				onwardFlightOption.setFlightFare(flightFare);

				onwardFlightOption.setMarketingCarrier(requestBean.getOnwardFlightOption().getMarketingCarrier());
				onwardFlightOption.setOnwardJourneyDate(requestBean.getOnwardFlightOption().getOnwardJourneyDate());
				onwardFlightOption.setPlatingCarrier(requestBean.getOnwardFlightOption().getPlatingCarrier());
				onwardFlightOption.setPlatingCarrierName(requestBean.getOnwardFlightOption().getPlatingCarrierName());
				onwardFlightOption.setPlatingAirlineType(requestBean.getOnwardFlightOption().getPlatingAirlineType());
				onwardFlightOption.setMultiCarrier(requestBean.getOnwardFlightOption().isMultiCarrier());
				onwardFlightOption.setMultiCarrierForApplyRule(requestBean.getOnwardFlightOption().isMultiCarrierForApplyRule());

				// Legs are joined with "_" and their fields with "|". Two legs give a key like
				// "DEL|d1|AI|101|Y|d1|BOM_BOM|d2|AI|102|Y|d2|CCU". The booking class in each leg
				// is the upgraded one, so the key differs from the original option key.
				int legCount = 0;
				String legKey = "";
				try {
					for (FlightLegs eachLeg : flightLegOnwNew) {
						if (legCount == 0) {
							legKey = eachLeg.getOrigin() + "|" + eachLeg.getDepDate() + "|" + eachLeg.getCarrier() + "|" + eachLeg.getFlightNumber() + "|" + eachLeg.getBookingClass() + "|" + eachLeg.getArrDate() + "|" + eachLeg.getDestination();
						} else {
							legKey += "_" + eachLeg.getOrigin() + "|" + eachLeg.getDepDate() + "|" + eachLeg.getCarrier() + "|" + eachLeg.getFlightNumber() + "|" + eachLeg.getBookingClass() + "|" + eachLeg.getArrDate() + "|" + eachLeg.getDestination();
						}
						legCount++;
					}
				} catch (Exception ex) {
					CallLog.error(5, "Exception RoundTrip inside calculating total no of stops :: error cause = " + ex);
				}
				CallLog.error(5, "Upgrade Fight Onward Option Key = " + requestBean.getTripType() + "|" + legKey);
				// The onward key is prefixed with the trip type. For round trips the combined key
				// is set on the round-trip option further down.
				onwardFlightOption.setFlightOptionKey(requestBean.getTripType() + "|" + legKey);

				// The return side is filled only when the request has a return option and the trip
				// type is RoundTrip, ignoring case.
				if (requestBean.getReturnFlightOption() != null && requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
					flightLegT = requestBean.getReturnFlightOption().getFlightlegs();
					List<FlightLegs> flightLegRetNew = new ArrayList<FlightLegs>();

					for (int f = 0; f < flightLegT.size(); f++) {
						FlightLegs flightLegs = flightLegT.get(f);
						upgratedFlightLeg = new FlightLegs();
						upgratedFlightLeg.setJourneyDuration(flightLegs.getJourneyDuration());
						upgratedFlightLeg.setFlightSwitchingWaitingTime(flightLegs.getFlightSwitchingWaitingTime());
						upgratedFlightLeg.setOperatedByFound(flightLegs.isOperatedByFound());
						upgratedFlightLeg.setOperatedByAirline(flightLegs.getOperatedByAirline());
						upgratedFlightLeg.setOrigin(flightLegs.getOrigin());
						upgratedFlightLeg.setOriginCityName(flightLegs.getOriginCityName());
						upgratedFlightLeg.setOriginName(flightLegs.getOriginName());
						upgratedFlightLeg.setDestination(flightLegs.getDestination());
						upgratedFlightLeg.setDestinationCityName(flightLegs.getDestinationCityName());
						upgratedFlightLeg.setDestinationName(flightLegs.getDestinationName());
						upgratedFlightLeg.setDepDate(flightLegs.getDepDate());
						upgratedFlightLeg.setDepTime(flightLegs.getDepTime());
						upgratedFlightLeg.setArrDate(flightLegs.getArrDate());
						upgratedFlightLeg.setArrTime(flightLegs.getArrTime());
						upgratedFlightLeg.setDepTerminal(flightLegs.getDepTerminal());
						upgratedFlightLeg.setArrTerminal(flightLegs.getArrTerminal());
						upgratedFlightLeg.setFlightNumber(flightLegs.getFlightNumber());
						upgratedFlightLeg.setCarrier(flightLegs.getCarrier());
						upgratedFlightLeg.setCarrierName(flightLegs.getCarrierName());
						upgratedFlightLeg.setStopover(flightLegs.getStopover());
						upgratedFlightLeg.setEquipment(flightLegs.getEquipment());
						upgratedFlightLeg.setTechnicalStopList(flightLegs.getTechnicalStopList());

						CallLog.info(5, logStr + flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier() + flightLegs.getFlightNumber());

						String key = flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier() + flightLegs.getFlightNumber();

						CallLog.info(5, logStr + "return cabin:" + flightLegs.getBookingClass());
						CallLog.info(5, logStr + "return bookingClassFlMap cabin:" + bookingClassFlMap.get(key));

						String fareBasisCodeKey = key + "FareBasis";
						// Unlike the onward loop, fare basis is set before booking class here. The
						// two fields are independent, so the order has no effect.
						if(bookingClassFlMap.get(fareBasisCodeKey) != null){
							upgratedFlightLeg.setFareBasisCode(bookingClassFlMap.get(fareBasisCodeKey));
						}
						upgratedFlightLeg.setBookingClass(bookingClassFlMap.get(key));
						flightLegRetNew.add(upgratedFlightLeg);
					}

					legCount = 0;
					String legKeyReturn = "";
					try {
						for (FlightLegs eachLeg : flightLegRetNew) {
							if (legCount == 0) {
								legKeyReturn = eachLeg.getOrigin() + "|" + eachLeg.getDepDate() + "|" + eachLeg.getCarrier() + "|" + eachLeg.getFlightNumber() + "|" + eachLeg.getBookingClass() + "|" + eachLeg.getArrDate() + "|" + eachLeg.getDestination();
							} else {
								legKeyReturn += "_" + eachLeg.getOrigin() + "|" + eachLeg.getDepDate() + "|" + eachLeg.getCarrier() + "|" + eachLeg.getFlightNumber() + "|" + eachLeg.getBookingClass() + "|" + eachLeg.getArrDate() + "|" + eachLeg.getDestination();
							}
							legCount++;
						}
					} catch (Exception ex) {
						CallLog.error(5, "Exception RoundTrip inside calculating total no of stops :: error cause = " + ex);
					}
					CallLog.error(5, "Upgrade Fight Onward+Return Option Key = " + requestBean.getTripType() + "|" + legKey + "|" + legKeyReturn);
					// The combined key is trip type, then onward leg key, then return leg key, all
					// separated by "|".
					upgradeRoundTripFlightOption.setFlightOptionKey(requestBean.getTripType() + "|" + legKey + "|" + legKeyReturn);

					returnFlightOption.setNoOfTotalStops(requestBean.getReturnFlightOption().getNoOfTotalStops());
					returnFlightOption.setNoOfConnectingPoints(requestBean.getReturnFlightOption().getNoOfConnectingPoints());
					returnFlightOption.setAmadeusFlightOptionDetails(requestBean.getReturnFlightOption().getAmadeusFlightOptionDetails());
					returnFlightOption.setDomestic(requestBean.getReturnFlightOption().isDomestic());
					returnFlightOption.setSearchPCCId(requestBean.getReturnFlightOption().getSearchPCCId());
					returnFlightOption.setOrigin(requestBean.getReturnFlightOption().getOrigin());
					returnFlightOption.setOriginCity(requestBean.getReturnFlightOption().getOriginCity());
					returnFlightOption.setOriginCountry(requestBean.getReturnFlightOption().getOriginCountry());
					returnFlightOption.setDestination(requestBean.getReturnFlightOption().getDestination());
					returnFlightOption.setDestinationCity(requestBean.getReturnFlightOption().getDestinationCity());
					returnFlightOption.setDestinationCountry(requestBean.getReturnFlightOption().getDestinationCountry());
					returnFlightOption.setSupplierCurrency(configuredSupplierCurrency);
					returnFlightOption.setCurrencyRate(conversionRate);
					returnFlightOption.setLCCFlight(false);
					returnFlightOption.setServiceVendor("Amadeus");
					returnFlightOption.setTotalJourneyDuration(requestBean.getReturnFlightOption().getTotalJourneyDuration());
					returnFlightOption.setFlightlegs(flightLegRetNew);
					// The return option gets the same journey total and the same FlightFare
					// instance as the onward option. Changing one fare object changes both.
					returnFlightOption.setTotalFare(this.getConvertedValue(totalD, conversionRate, isConversionRequired));
					returnFlightOption.setFlightFare(flightFare);

					returnFlightOption.setMarketingCarrier(requestBean.getReturnFlightOption().getMarketingCarrier());
					returnFlightOption.setOnwardJourneyDate(requestBean.getReturnFlightOption().getOnwardJourneyDate());
					returnFlightOption.setPlatingCarrier(requestBean.getReturnFlightOption().getPlatingCarrier());
					returnFlightOption.setPlatingCarrierName(requestBean.getReturnFlightOption().getPlatingCarrierName());
					returnFlightOption.setPlatingAirlineType(requestBean.getReturnFlightOption().getPlatingAirlineType());
					returnFlightOption.setMultiCarrier(requestBean.getReturnFlightOption().isMultiCarrier());
					returnFlightOption.setMultiCarrierForApplyRule(requestBean.getReturnFlightOption().isMultiCarrierForApplyRule());

					String returnBaggageDetails = null;
					boolean returnOriginFound = false;
					boolean returnDestinationFound = false;
					// Return baggage is searched in the same segment list with origin and
					// destination swapped. It uses the same latching rule and the same error
					// handling as the onward search.
					try {
						for (int s = 0; s < segmentLevelGroup.size(); s++) {
							Element segmentLevelGroupE = (Element) segmentLevelGroup.get(s);
							if (segmentLevelGroupE.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equals(requestBean.getDestination())) {
								returnOriginFound = true;
							}

							if (segmentLevelGroupE.getChild("segmentInformation").getChild("offpointDetails").getChildText("trueLocationId").trim().equals(requestBean.getOrigin())) {
								returnDestinationFound = true;
							}

							if (returnOriginFound && returnDestinationFound) {
								String quantityCode = segmentLevelGroupE.getChild("baggageAllowance").getChild("baggageDetails").getChildText("quantityCode");
								Element baggageDetailsEle = segmentLevelGroupE.getChild("baggageAllowance").getChild("baggageDetails");
								try {
									if (quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) {
										returnBaggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700") ? " Kilograms" : (quantityCode.equalsIgnoreCase("701") ? " Pounds" : "")) + " Allowed.";
									} else if (quantityCode.equalsIgnoreCase("W")) {
										returnBaggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + ((baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")) ? " Pounds" : " Kilograms") + " Allowed.";
									} else if (quantityCode.equalsIgnoreCase("N")) {
										returnBaggageDetails = "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed.";
									} else {
										returnBaggageDetails = quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed.";
									}
								} catch (Exception bx) {
									returnBaggageDetails = "No Info";
									CallLog.error(5, "Exception in finding Baggage Details:" + bx);
								}
							}
							if (returnOriginFound && returnDestinationFound) {
								break;
							}

						}
					} catch (Exception bx) {
						CallLog.error(5, "Exception in return finding Baggage Details:" + bx);
					}
					CallLog.info(5, logStr + "returnBaggageDetails Baggage details:" + returnBaggageDetails);
					if (returnBaggageDetails != null && !returnBaggageDetails.isEmpty()) {
						returnFlightOption.setBaggageAllowed(true);
						returnFlightOption.setAdultCheckinBaggage(returnBaggageDetails);
					}
				}
				UpgradeFlightBookingRequestBean upgradeFlRequestBean = new UpgradeFlightBookingRequestBean();

				upgradeFlRequestBean.setDomOrInt(requestBean.getDomOrInt());
				upgradeFlRequestBean.setOrigin(requestBean.getOrigin());
				upgradeFlRequestBean.setDestination(requestBean.getDestination());
				upgradeFlRequestBean.setTripType(requestBean.getTripType());
				upgradeFlRequestBean.setOnwardDate(requestBean.getOnwardDate());
				upgradeFlRequestBean.setReturnDate(requestBean.getReturnDate());
				upgradeFlRequestBean.setNoOfAdults(requestBean.getNoOfAdults());
				upgradeFlRequestBean.setNoOfChilds(requestBean.getNoOfChilds());
				upgradeFlRequestBean.setNoOfInfants(requestBean.getNoOfInfants());
				upgradeFlRequestBean.setCabinClass(cabin);
				upgradeFlRequestBean.setTicketUsingSearchPCC(requestBean.isTicketUsingSearchPCC());

				// For a round trip the return option is attached even when it was never filled,
				// which happens when the request has no return option. getRoundTripFlightOption
				// must be non-null here, or the catch returns null.
				if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
					CallLog.info(5, logStr + "setting Roundtrip");
					upgradeRoundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
					upgradeRoundTripFlightOption.setReturnFlightOption(returnFlightOption);
					responseBean.setUpgradeFareAvl(true);
					upgradeRoundTripFlightOption.setMultiAirline(requestBean.getRoundTripFlightOption().isMultiAirline());
					upgradeRoundTripFlightOption.setMultiCarrierForApplyRule(requestBean.getRoundTripFlightOption().isMultiCarrierForApplyRule());
					upgradeFlRequestBean.setRoundTripFlightOption(upgradeRoundTripFlightOption);
					responseBean.setUpgradeFlightBookingRequestBean(upgradeFlRequestBean);
					return responseBean;
				} else {
					CallLog.info(5, logStr + "setting Oneway");
					upgradeFlRequestBean.setOnwardFlightOption(onwardFlightOption);
					responseBean.setUpgradeFareAvl(true);
					responseBean.setUpgradeFlightBookingRequestBean(upgradeFlRequestBean);
					return responseBean;
				}
			} else {
				return responseBean;
			}
		} catch (Exception ex) {
			CallLog.info(5, "Exception inside parsingBestPricingUpgradeFare : = " + ex);
			CallLog.printStackTrace(5, ex);
			return null;
		}
	}
}
