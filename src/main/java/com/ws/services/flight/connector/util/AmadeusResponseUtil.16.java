package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusResponseUtil {

	// Reads an informative best-pricing response for up/down and multicity fares, works out the
	// per-passenger fares and taxes, and rewrites the booking request with the results.
	public FareConfirmResponseBean parsingFareInformativeBestPricingForUpDownFareMulticity(
			String amadeusFareInformativePricingWithoutPNRResponseXml, FlightBookingRequestBean requestBean,
			FareConfirmResponseBean responseBean, Map<String, String> credentials) {

		String logStr = "[AmadeusResponseUtil][bookTicket][Amadeus]parsingFareInformativeBestPricingForUpDownFareMulticity>>";

		Document amadeusFareInformativePricingWithoutPNRRespDocument = ParamMappingUtil
				.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);

		double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");

		boolean isConversionRequired = false;
		if (requestBean.getAgencyCurrency() != null
				&& !configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency()))
			isConversionRequired = true;
		double abf = 0d, adt = 0d;
		FlightFare flightFare = new FlightFare();
		String fareType = requestBean.getOnwardFlightOption().getFlightFare().getFareType();
		String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
		String fareTypeRefNonRef = requestBean.getOnwardFlightOption().getFlightFare().getRefundableInfo();
		Element fareAmountAdultE = null, fareAmountChildE = null, fareAmountInfantE = null;

		String errorCode = getErrorCodeFromFareInformativeBestPricingResponse(addEleRoot, logStr);
		String errorText = getErrorTextFromFareInformativeBestPricingResponse(addEleRoot, logStr);
		CallLog.error(5, "parsingFareInformativeBestPricingForUpDownFareMulticity errorCode = " + errorCode);
		CallLog.error(5, "parsingFareInformativeBestPricingForUpDownFareMulticity errorText = " + errorText);
		// Pricing is used only when both the error code and the error text come back non-null and
		// empty; a null from either lookup falls through to the error branch with that null copied
		// onto the response.
		if (errorCode != null && errorCode.length() <= 0 && errorText != null && errorText.length() <= 0) {

			// Only adult,child and infant fare will be on below node.
			// Depends on the number of requested pax
			List pricingGroupList = addEleRoot.selectNodes(
					"/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");
			// Only the first pricing group seen for each passenger type is kept, so a later group
			// with the same unitQualifier is ignored. Types other than ADT, CH and IN are skipped.
			for (int i = 0; i < pricingGroupList.size(); i++) {

				Element pricingGroupEle = (Element) pricingGroupList.get(i);
				// The passenger type is read from the first segment of the group only; a group
				// with no segmentLevelGroup throws here.
				Element segmentLevelGroupEle = (Element) pricingGroupEle.getChild("fareInfoGroup")
						.getChildren("segmentLevelGroup").get(0);

				String pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails")
						.getChildText("unitQualifier");

				if (pxnType.equals("ADT")) {

					if (fareAmountAdultE == null)
						fareAmountAdultE = pricingGroupEle;
				} else if (pxnType.equals("CH")) {

					if (fareAmountChildE == null)
						fareAmountChildE = pricingGroupEle;
				} else if (pxnType.equals("IN")) {

					if (fareAmountInfantE == null)
						fareAmountInfantE = pricingGroupEle;
				}
			}

			// Booking classes, cabin and RBD all come from the first pricing group alone, whatever
			// passenger type it holds, and are applied to every passenger type.
			List segmentLevelGroup = addEleRoot.selectNodes(
					"/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/segmentLevelGroup");
			CallLog.info(5, logStr + "segmentLevelGroup size:" + segmentLevelGroup.size());
			Map<String, String> bookingClassFlMap = getBookingClassFlightMap(segmentLevelGroup, logStr);
			// Cabin and RBD come from the first segment only; a multicity itinerary whose later
			// segments differ still gets the first segment's values.
			String cabin = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment")
					.getChild("bookingClassDetails").getChildText("option");
			String rbd = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment")
					.getChild("bookingClassDetails").getChildText("designator");

			CallLog.info(5, logStr + "cabin=" + cabin + "    rbd:" + rbd + "     bookingClassFlMap:" + bookingClassFlMap);

			List fareAmount = null, taxDetailsL = null;
			Element fareAmountE = null;
			Map<String, String> fareAndCurrencyMap = null;
			String currency = "";

			List<FlightTaxBreakup> adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
			if (fareAmountAdultE != null) {

				fareAmount = fareAmountAdultE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5, logStr + "fareAmount size:" + fareAmount.size());
				fareAmountE = (Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				String base = fareAndCurrencyMap.get("base");
				String total = fareAndCurrencyMap.get("total");
				currency = fareAndCurrencyMap.get("currency");

				// The reply amounts are per passenger, so they are multiplied by the requested
				// count. Tax is total minus base, e.g. base 100 and total 130 for 2 adults gives
				// abf 200 and adt 60.
				abf = Double.parseDouble(base) * requestBean.getNoOfAdults();
				adt = (Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfAdults();
				CallLog.info(5, logStr + "currency=" + currency + " abf=" + abf + "  adt:" + adt);

				taxDetailsL = fareAmountAdultE.getChild("fareInfoGroup").getChild("surchargesGroup")
						.getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5, logStr + "taxDetailsL size:" + taxDetailsL.size());
				adultFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5, logStr + "adultFlightTaxBreakup:" + adultFlightTaxBreakup.toString());
			}

			double cbf = 0d, cdt = 0d;
			List<FlightTaxBreakup> childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
			// Child and infant fares are priced only when that passenger type was both requested
			// and returned; otherwise they stay 0 and the tax breakup list stays empty.
			if (requestBean.getNoOfChilds() > 0 && fareAmountChildE != null) {

				fareAmount = fareAmountChildE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5, logStr + "Child fareAmount size:" + fareAmount.size());
				fareAmountE = (Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				String base = fareAndCurrencyMap.get("base");
				String total = fareAndCurrencyMap.get("total");
				// currency is overwritten by each priced type and is only logged; the fare
				// currency set below is the agency currency.
				currency = fareAndCurrencyMap.get("currency");

				cbf = Double.parseDouble(base) * requestBean.getNoOfChilds();
				cdt = (Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfChilds();
				CallLog.info(5, logStr + "Child currency=" + currency + " cbf=" + cbf + "  cdt:" + cdt);

				taxDetailsL = fareAmountChildE.getChild("fareInfoGroup").getChild("surchargesGroup")
						.getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5, logStr + "Child taxDetailsL size:" + taxDetailsL.size());
				childFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5, logStr + "childFlightTaxBreakup:" + childFlightTaxBreakup.toString());
			}

			double ibf = 0d, idt = 0d;
			List<FlightTaxBreakup> infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
			if (requestBean.getNoOfInfants() > 0 && fareAmountInfantE != null) {

				fareAmount = fareAmountInfantE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5, logStr + "Child fareAmount size:" + fareAmount.size());
				fareAmountE = (Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				String base = fareAndCurrencyMap.get("base");
				String total = fareAndCurrencyMap.get("total");
				currency = fareAndCurrencyMap.get("currency");

				ibf = Double.parseDouble(base) * requestBean.getNoOfInfants();
				idt = (Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfInfants();
				CallLog.info(5, logStr + "Infants currency=" + currency + " ibf=" + ibf + "  idt:" + idt);

				taxDetailsL = fareAmountInfantE.getChild("fareInfoGroup").getChild("surchargesGroup")
						.getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5, logStr + "Infant taxDetailsL size:" + taxDetailsL.size());
				infantFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5, logStr + "infantFlightTaxBreakup:" + infantFlightTaxBreakup.toString());
			}

			// tt, bp and totalD stay in supplier currency and are stored as the "actual" figures;
			// the plain totals and per-type amounts go through getConvertedValue.
			double tt = adt + cdt + idt;
			double bp = abf + cbf + ibf;
			// totalD equals bp + tt, e.g. bp 300 and tt 90 give 390.
			double totalD = (abf + cbf + ibf) + (adt + cdt + idt);

			flightFare.setFareType(fareType);
			flightFare.setFareTypeCode(fareTypeCode);
			// Corporate deal code, T3, markup, discount and service charge values are copied
			// unchanged from the onward option the caller sent, not taken from this reply.
			flightFare.setCorporateDealCode(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode());
			flightFare.setCurrency(requestBean.getAgencyCurrency());
			flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
			flightFare.setAdultTax(getConvertedValue(adt, conversionRate, isConversionRequired));
			// Any cabin code other than M, F or C, including a null-free unknown letter, maps to
			// PREMIUM ECONOMY. A null cabin throws here.
			cabin = cabin.equalsIgnoreCase("M") ? "ECONOMY"
					: cabin.equalsIgnoreCase("F") ? "FIRST CLASS"
							: cabin.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY";
			CallLog.info(5, logStr + "cabin str = :" + cabin);
			flightFare.setCabinClass(cabin);
			flightFare.setFareClass(rbd);
			flightFare.setRefundableInfo(fareTypeRefNonRef);
			flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
			flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
			flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
			flightFare.setActualTotalBaseFare(bp);
			flightFare.setActualTotalTaxFare(tt);
			flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
			flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
			flightFare.setActualTotalFare(totalD);
			flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
			flightFare.setChildTax(getConvertedValue(cdt, conversionRate, isConversionRequired));
			flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
			flightFare.setInfantTax(getConvertedValue(idt, conversionRate, isConversionRequired));
			flightFare.setT3Price(requestBean.getOnwardFlightOption().getFlightFare().getT3Price());
			flightFare.setMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getMarkupPrice());
			flightFare.setDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getDiscountPrice());
			flightFare.setServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getServiceChargePrice());
			flightFare.setAgencyMarkup(requestBean.getOnwardFlightOption().getFlightFare().getAgencyMarkup());
			flightFare.setAgentMarkup(requestBean.getOnwardFlightOption().getFlightFare().getAgentMarkup());
			flightFare.setAdultDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultDiscountPrice());
			flightFare.setChildDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getChildDiscountPrice());
			flightFare.setInfantDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantDiscountPrice());
			flightFare.setAdultMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultMarkupPrice());
			flightFare.setChildMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getChildMarkupPrice());
			flightFare.setInfantMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantMarkupPrice());
			flightFare.setAdultServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultServiceChargePrice());
			flightFare.setChildServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getChildServiceChargePrice());
			flightFare.setInfantServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantServiceChargePrice());
			
			CallLog.info(5, logStr + "flightFare:::>>" + flightFare.toString());
			
			// The onward option's segment beans are rewritten in place, so the caller's request
			// objects change too, not only the new option built below.
			List<OptionSegmentBean> optionSegmentList = requestBean.getOnwardFlightOption().getOptionSegmentBean();
			List<FlightLegs> flightLegT = null;
			List<FlightLegs> flightLegOnwNew = null;

			for (OptionSegmentBean eachOptionSegment : optionSegmentList) {

				flightLegT = eachOptionSegment.getFlightlegs();
				flightLegOnwNew = new ArrayList<FlightLegs>();

				CallLog.info(5, logStr + "multicity flightLegT size:" + flightLegT.size());
				for (int f = 0; f < flightLegT.size(); f++) {

					FlightLegs flightLegs = flightLegT.get(f);

					CallLog.info(5, logStr + flightLegs.getOrigin() + flightLegs.getDestination()
							+ flightLegs.getCarrier() + flightLegs.getFlightNumber());
					// The lookup key joins origin, destination, carrier and flight number with no
					// separator; it must match the keys built by getBookingClassFlightMap.
					String key = flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier()
							+ flightLegs.getFlightNumber();
					CallLog.info(5, logStr + "best pricing multicity old booking class:"
							+ flightLegs.getBookingClass());
					CallLog.info(5, logStr + "best pricing multicity new booking class:" + bookingClassFlMap.get(key));
					CallLog.info(5, logStr + "best pricing multicity old fare basis code : "
							+ flightLegs.getFareBasisCode());
					String fareBasisKey = key + "FareBasis";
					// The fare basis code is replaced only when the map has one, so a leg with no
					// entry keeps its old code.
					if (bookingClassFlMap.get(fareBasisKey) != null) {
						CallLog.info(5, logStr + "best pricing multicity new fare basis code : "
								+ bookingClassFlMap.get(fareBasisKey));
						flightLegs.setFareBasisCode(bookingClassFlMap.get(fareBasisKey));
					}
					// The booking class is set even when the key is absent, which leaves the leg's
					// booking class null.
					flightLegs.setBookingClass(bookingClassFlMap.get(key));
					flightLegOnwNew.add(flightLegs);
				}
				eachOptionSegment.setFlightlegs(flightLegOnwNew);

			}

			// A fresh FlightOption is built rather than updating the old one, so any onward-option
			// field not copied here is dropped from the request.
			FlightOption onwardFlightOption = new FlightOption();
			onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption().getFlightDetKey());
			onwardFlightOption
					.setAmadeusFlightOptionDetails(requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails());
			onwardFlightOption.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
			onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption().isDomestic());
			onwardFlightOption.setOrigin(requestBean.getOnwardFlightOption().getOrigin());
			onwardFlightOption.setOriginCity(requestBean.getOnwardFlightOption().getOriginCity());
			onwardFlightOption.setOriginCountry(requestBean.getOnwardFlightOption().getOriginCountry());
			onwardFlightOption.setDestination(requestBean.getOnwardFlightOption().getDestination());
			onwardFlightOption.setDestinationCity(requestBean.getOnwardFlightOption().getDestinationCity());
			onwardFlightOption.setDestinationCountry(requestBean.getOnwardFlightOption().getDestinationCountry());
			onwardFlightOption.setFlightOptionKey(requestBean.getOnwardFlightOption().getFlightOptionKey());
			onwardFlightOption.setMultiCarrier(requestBean.getOnwardFlightOption().isMultiCarrier());
			onwardFlightOption
					.setMultiCarrierForApplyRule(requestBean.getOnwardFlightOption().isMultiCarrierForApplyRule());
			// Options priced through this path are always marked non-LCC with Amadeus as the
			// vendor.
			onwardFlightOption.setLCCFlight(false);
			onwardFlightOption.setServiceVendor("Amadeus");
			onwardFlightOption.setTotalJourneyDuration(requestBean.getOnwardFlightOption().getTotalJourneyDuration());
			onwardFlightOption.setOptionSegmentBean(optionSegmentList);
			// The option total is converted with the same rate as the fare components, so it
			// matches convertedBase plus convertedTax only up to rounding inside
			// getConvertedValue.
			onwardFlightOption.setTotalFare(getConvertedValue(totalD, conversionRate, isConversionRequired));
			onwardFlightOption.setFlightFare(flightFare);
			onwardFlightOption.setMarketingCarrier(requestBean.getOnwardFlightOption().getMarketingCarrier());
			onwardFlightOption.setPlatingCarrier(requestBean.getOnwardFlightOption().getPlatingCarrier());
			onwardFlightOption.setPlatingCarrierName(requestBean.getOnwardFlightOption().getPlatingCarrierName());
			onwardFlightOption.setPlatingAirlineType(requestBean.getOnwardFlightOption().getPlatingAirlineType());
			onwardFlightOption.setBaggageAllowed(requestBean.getOnwardFlightOption().isBaggageAllowed());
			onwardFlightOption.setAdultCheckinBaggage(requestBean.getOnwardFlightOption().getAdultCheckinBaggage());
			onwardFlightOption.setSupplierCurrency(configuredSupplierCurrency);
			onwardFlightOption.setCurrencyRate(conversionRate);

			// cabin already holds the mapped name here, not the one-letter code
			requestBean.setCabinClass(cabin.equalsIgnoreCase("ECONOMY") ? "Economy"
					: cabin.equalsIgnoreCase("FIRST CLASS") ? "First"
							: cabin.equalsIgnoreCase("BUSINESS") ? "Business" : "Premium Economy");
			requestBean.setOnwardFlightOption(onwardFlightOption);
			responseBean.setFlightBookingRequestBean(requestBean);

			return responseBean;
		} else {
			// On error the booking request is left off the response and the code and text are also
			// turned into error list entries tagged with the reply name.
			responseBean.setErrorCode(errorCode);
			responseBean.setErrorMessage(errorText);
			responseBean.getErrorList()
					.addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),
							"Fare_InformativeBestPricingWithoutPNRReply", "Amadeus"));
			return responseBean;
		}
	}
}
