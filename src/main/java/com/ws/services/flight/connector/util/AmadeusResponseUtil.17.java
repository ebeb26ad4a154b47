package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Turns Amadeus XML replies into booking beans. Amounts are read in the supplier currency and
 * converted to the agency currency only where the credentials and request call for it.
 */
public class AmadeusResponseUtil {

	/**
	 * Parses an Amadeus best-pricing response into a booking response, building fares,
	 * tax breakups and flight options.
	 */
	public FlightBookingResponseBean parsingBestPricing(String amadeusFareInformativeBestPriceWithoutPNRResponseXml, FlightBookingRequestBean requestBean, Map<String, String> credentials) {
		String logStr = "[AmadeusResponseUtil][bookTicket][Amadeus]parsingBestPricing>>";
		Document amadeusFareInformativeBestPriceWithoutPNRRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativeBestPriceWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativeBestPriceWithoutPNRRespDocument);
		FlightBookingResponseBean responseBean = new FlightBookingResponseBean();
		// CURRENCY_RATE must be present and numeric, or Double.valueOf throws before any parsing.
		// The rate is still read and stored on the options when no conversion happens.
		double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
		boolean isConversionRequired = false;
		// Conversion applies only when the agency currency is set and differs, ignoring case, from
		// the configured supplier currency. A null agency currency leaves every amount in the
		// supplier currency.
		if (requestBean.getAgencyCurrency() != null &&
			      (!configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency())))
		{
		        isConversionRequired = true;
		}
		// Any errorGroup ends parsing at once, so no fare is returned alongside an error. Only the
		// first group is reported, and its code gets the ERR_RES_ prefix.
		List errorDtls = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/errorGroup");
		if ((errorDtls != null) && (!errorDtls.isEmpty())) {
			Element errorElement = (Element) errorDtls.get(0);
			String errorCode = errorElement.getChild("errorOrWarningCodeDetails")
					.getChild("errorDetails").getChildText("errorCode");
			String errorMsg = errorElement.getChild("errorWarningDescription").getChildText("freeText");
			CallLog.info(5, new StringBuilder()
					.append(logStr)
					.append("Fare_InformativeBestPricingWithoutPNRReply Response Have Error errorCode=")
					.append(errorCode).append("|errorMsg-")
					.append(errorMsg).toString());
			responseBean.setErrorCode(new StringBuilder().append("ERR_RES_")
					.append(errorCode).toString());
			responseBean.setErrorMessage(new StringBuilder()
					.append("Fare_InformativeBestPricingWithoutPNRReply Error ")
					.append(errorMsg).toString());
			return responseBean;
		}
		// Segments come from the first pricing group only. They feed both the booking class map
		// and the cabin, so every passenger type shares those values.
		List segmentLevelGroup = addEleRoot.selectNodes(new StringBuilder()
				.append("/Envelope/Body")
				.append("/Fare_InformativeBestPricingWithoutPNRReply")
				.append("/mainGroup/pricingGroupLevelGroup[1]")
				.append("/fareInfoGroup/segmentLevelGroup").toString());
		CallLog.info(5,
				new StringBuilder().append(logStr)
						.append("segmentLevelGroup size:")
						.append(segmentLevelGroup.size()).toString());
		Map<String, String> bookingClassFlMap = getBookingClassFlightMap(
				segmentLevelGroup, logStr);
		// Cabin and RBD come from the first segment and apply to the whole fare. An empty segment
		// list makes get(0) throw here.
		String cabin = ((Element) segmentLevelGroup.get(0))
				.getChild("cabinGroup").getChild("cabinSegment")
				.getChild("bookingClassDetails").getChildText("option");
		String rbd = ((Element) segmentLevelGroup.get(0))
				.getChild("cabinGroup").getChild("cabinSegment")
				.getChild("bookingClassDetails").getChildText("designator");
		CallLog.info(5,
				new StringBuilder().append(logStr).append("cabin=")
						.append(cabin)
						.append("    rbd:")
						.append(rbd)
						.append("     bookingClassFlMap:")
						.append(bookingClassFlMap).toString());
		double abf = 0.0D;
		double adt = 0.0D;
		FlightFare flightFare = new FlightFare();
		String fareType = requestBean.getOnwardFlightOption().getFlightFare()
				.getFareType();
		String fareTypeCode = requestBean.getOnwardFlightOption()
				.getFlightFare().getFareTypeCode();
		String fareTypeRefNonRef = requestBean.getOnwardFlightOption()
				.getFlightFare().getRefundableInfo();
		Element fareAmountAdultE = null;
		Element fareAmountChildE = null;
		Element fareAmountInfantE = null;
		List pricingGroupList = addEleRoot
				.selectNodes(new StringBuilder()
						.append("/Envelope/Body")
						.append("/Fare_InformativeBestPricingWithoutPNRReply")
						.append("/mainGroup/pricingGroupLevelGroup").toString());
		// Keeps the first pricing group seen for each of ADT, CH and IN. Later groups of the same
		// type, and any other qualifier, are ignored.
		for (int i = 0; i < pricingGroupList.size(); i++) {
			Element pricingGroupEle = (Element) pricingGroupList.get(i);
			Element segmentLevelGroupEle = (Element) pricingGroupEle
					.getChild("fareInfoGroup")
					.getChildren("segmentLevelGroup").get(0);
			String pxnType = segmentLevelGroupEle.getChild("ptcSegment")
					.getChild("quantityDetails").getChildText("unitQualifier");
			if (pxnType.equals("ADT")) {
				if (fareAmountAdultE == null)
					fareAmountAdultE = pricingGroupEle;
			} else if (pxnType.equals("CH")) {
				if (fareAmountChildE == null)
					fareAmountChildE = pricingGroupEle;
			} else if ((pxnType.equals("IN")) && 
					(fareAmountInfantE == null)) {
				fareAmountInfantE = pricingGroupEle;
			}
		}
		List fareAmount = null;
		List taxDetailsL = null;
		Element fareAmountE = null;
		Map<String, String> fareAndCurrencyMap = null;
		// Each passenger block overwrites currency, so it ends up holding the last block's value.
		// It is only logged and never set on the fare.
		String currency = "";
		List<FlightTaxBreakup> adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		// The adult block runs whenever an ADT group exists, with no check on the adult count. The
		// child and infant blocks also need a count above zero.
		if (fareAmountAdultE != null) {
			fareAmount = fareAmountAdultE.getChild("fareInfoGroup")
					.getChildren("fareAmount");
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("fareAmount size: >>>>>>>>>>>> ")
					.append(fareAmount.size()).toString());
			fareAmountE = (Element) fareAmount.get(0);
			fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
			String base = fareAndCurrencyMap.get("base");
			String total = fareAndCurrencyMap.get("total");
			currency = fareAndCurrencyMap.get("currency");
			// Reply amounts are per passenger: base times count gives the base fare, and (total
			// minus base) times count gives the tax. For example, base 100, total 130 and 2 adults
			// give abf 200 and adt 60.
			abf = Double.parseDouble(base) * requestBean.getNoOfAdults();
			adt = (Double.parseDouble(total) - Double.parseDouble(base))
					* requestBean.getNoOfAdults();

			CallLog.info(5,
					new StringBuilder().append(logStr)
							.append("currency=").append(currency)
							.append(" abf=").append(abf)
							.append("  adt:").append(adt).toString());

			taxDetailsL = fareAmountAdultE.getChild("fareInfoGroup")
					.getChild("surchargesGroup").getChild("taxesAmount")
					.getChildren("taxDetails");
			CallLog.info(
					5,
					new StringBuilder().append(logStr)
							.append("taxDetailsL size:")
							.append(taxDetailsL.size()).toString());
			adultFlightTaxBreakup = getTaxBrakeupList(taxDetailsL,
					conversionRate, isConversionRequired);
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("adultFlightTaxBreakup:")
					.append(adultFlightTaxBreakup.toString()).toString());
		}
		double cbf = 0.0D;
		double cdt = 0.0D;
		List<FlightTaxBreakup> childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		if ((requestBean.getNoOfChilds() > 0) && (fareAmountChildE != null)) {
			fareAmount = fareAmountChildE.getChild("fareInfoGroup")
					.getChildren("fareAmount");
			CallLog.info(
					5,
					new StringBuilder().append(logStr)
							.append("Child fareAmount size:")
							.append(fareAmount.size()).toString());
			fareAmountE = (Element) fareAmount.get(0);
			fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
			String base = fareAndCurrencyMap.get("base");
			String total = fareAndCurrencyMap.get("total");
			currency = fareAndCurrencyMap.get("currency");
			cbf = Double.parseDouble(base) * requestBean.getNoOfChilds();
			cdt = (Double.parseDouble(total) - Double.parseDouble(base))
					* requestBean.getNoOfChilds();

			CallLog.info(5,
					new StringBuilder().append(logStr)
							.append("Child currency=").append(currency)
							.append(" cbf=").append(cbf)
							.append("  cdt:").append(cdt).toString());

			taxDetailsL = fareAmountChildE.getChild("fareInfoGroup")
					.getChild("surchargesGroup").getChild("taxesAmount")
					.getChildren("taxDetails");
			CallLog.info(5,
					new StringBuilder().append(logStr)
							.append("Child taxDetailsL size: >>>>>>>> ")
							.append(taxDetailsL.size()).toString());
			childFlightTaxBreakup = getTaxBrakeupList(taxDetailsL,
					conversionRate, isConversionRequired);
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("childFlightTaxBreakup:")
					.append(childFlightTaxBreakup.toString()).toString());
		}
		double ibf = 0.0D;
		double idt = 0.0D;
		List<FlightTaxBreakup> infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		if ((requestBean.getNoOfInfants() > 0)
				&& (fareAmountInfantE != null)) {
			fareAmount = fareAmountInfantE.getChild("fareInfoGroup")
					.getChildren("fareAmount");
			CallLog.info(
					5,
					new StringBuilder().append(logStr)
							.append("Child fareAmount size:")
							.append(fareAmount.size()).toString());
			fareAmountE = (Element) fareAmount.get(0);
			fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
			String base = fareAndCurrencyMap.get("base");
			String total = fareAndCurrencyMap.get("total");
			currency = fareAndCurrencyMap.get("currency");
			ibf = Double.parseDouble(base) * requestBean.getNoOfInfants();
			idt = (Double.parseDouble(total) - Double.parseDouble(base))
					* requestBean.getNoOfInfants();

			CallLog.info(5,
					new StringBuilder().append(logStr)
							.append("Infants currency=").append(currency)
							.append(" ibf=").append(ibf)
							.append("  idt:").append(idt).toString());

			taxDetailsL = fareAmountInfantE.getChild("fareInfoGroup")
					.getChild("surchargesGroup").getChild("taxesAmount")
					.getChildren("taxDetails");
			CallLog.info(5,
					new StringBuilder().append(logStr)
							.append("Infant taxDetailsL size: >>>>>>>>> ")
							.append(taxDetailsL.size()).toString());
			infantFlightTaxBreakup = getTaxBrakeupList(taxDetailsL,
					conversionRate, isConversionRequired);
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("infantFlightTaxBreakup:")
					.append(infantFlightTaxBreakup.toString()).toString());
		}
		// These sums stay in the supplier currency. The actual-total setters below store them raw,
		// and every other amount goes through getConvertedValue.
		double tt = adt + cdt + idt;
		double bp = abf + cbf + ibf;
		double totalD = abf + cbf + ibf + adt + cdt + idt;

		flightFare.setFareType(fareType);
		flightFare.setFareTypeCode(fareTypeCode);
		// The fare currency is always the agency currency, even when no conversion took place, and
		// may be null.
		flightFare.setCurrency(requestBean.getAgencyCurrency());
		flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
		flightFare.setAdultTax(getConvertedValue(adt, conversionRate, isConversionRequired));
		// Only M, F and C are mapped. Any other cabin code, including an empty one, becomes
		// PREMIUM ECONOMY.
		cabin = cabin.equalsIgnoreCase("M") ? "ECONOMY" : cabin
				.equalsIgnoreCase("F") ? "FIRST CLASS" : cabin
				.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY";
		CallLog.info(5, new StringBuilder().append(logStr)
				.append("cabin str = :").append(cabin).toString());
		flightFare.setCabinClass(cabin);
		flightFare.setFareClass(rbd);
		flightFare.setRefundableInfo(fareTypeRefNonRef);
		flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
		flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
		flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
		flightFare.setActualTotalBaseFare(bp);
		flightFare.setActualTotalTaxFare(tt);
		flightFare.setActualTotalFare(totalD);
		flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
		flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
		flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
		flightFare.setChildTax(getConvertedValue(cdt, conversionRate, isConversionRequired));
		flightFare.setTotalNet(getConvertedValue(totalD, conversionRate, isConversionRequired));
		flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
		flightFare.setInfantTax(getConvertedValue(idt, conversionRate, isConversionRequired));
		CallLog.info(
				5,
				new StringBuilder().append(logStr)
						.append("flightFare:::>>")
						.append(flightFare.toString()).toString());

		List<FlightLegs> flightLegT = requestBean.getOnwardFlightOption()
				.getFlightlegs();
		List<FlightLegs> flightLegOnwNew = new ArrayList<FlightLegs>();
		CallLog.info(
				5,
				new StringBuilder().append(logStr)
						.append("flightLegT size:")
						.append(flightLegT.size()).toString());
		for (int f = 0; f < flightLegT.size(); f++) {
			FlightLegs flightLegs = flightLegT.get(f);
			CallLog.info(5, new StringBuilder().append(logStr)
					.append(flightLegs.getOrigin())
					.append(flightLegs.getDestination())
					.append(flightLegs.getCarrier())
					.append(flightLegs.getFlightNumber()).toString());
			// Origin, destination, carrier and flight number are concatenated with no separator.
			// The result must match the keys built by getBookingClassFlightMap, or no lookup hits.
			String key = new StringBuilder()
					.append(flightLegs.getOrigin())
					.append(flightLegs.getDestination())
					.append(flightLegs.getCarrier())
					.append(flightLegs.getFlightNumber()).toString();
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("best pricing old booking class:")
					.append(flightLegs.getBookingClass()).toString());
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("best pricing new booking class:")
					.append(bookingClassFlMap.get(key)).toString());
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("best pricing old fare basis code : ")
					.append(flightLegs.getFareBasisCode()).toString());

			String fareBasisKey = new StringBuilder().append(key)
					.append("FareBasis").toString();
			// The fare basis is replaced only when the map holds one for this leg; otherwise the
			// request's code is kept.
			if (bookingClassFlMap.get(fareBasisKey) != null) {
				CallLog.info(5, new StringBuilder().append(logStr)
						.append("best pricing new fare basis code : ")
						.append(bookingClassFlMap.get(fareBasisKey))
						.toString());
				flightLegs.setFareBasisCode(bookingClassFlMap.get(fareBasisKey));
			}
			// The booking class is always overwritten, with null if the leg key is missing from
			// the map. The request's leg objects are changed in place and reused in the response.
			flightLegs.setBookingClass(bookingClassFlMap.get(key));
			flightLegOnwNew.add(flightLegs);
		}
		FlightOption onwardFlightOption = new FlightOption();
		FlightOption returnFlightOption = new FlightOption();
		List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
		onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption()
				.getFlightDetKey());
		onwardFlightOption.setAmadeusFlightOptionDetails(requestBean
				.getOnwardFlightOption().getAmadeusFlightOptionDetails());
		onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption()
				.isDomestic());
		onwardFlightOption.setOrigin(requestBean.getOnwardFlightOption()
				.getOrigin());
		onwardFlightOption.setDestination(requestBean.getOnwardFlightOption()
				.getDestination());
		onwardFlightOption.setLCCFlight(false);
		onwardFlightOption.setServiceVendor("Amadeus");
		onwardFlightOption.setTotalJourneyDuration(requestBean
				.getOnwardFlightOption().getTotalJourneyDuration());
		onwardFlightOption.setFlightlegs(flightLegOnwNew);
		onwardFlightOption.setTotalFare(getConvertedValue(totalD, conversionRate, isConversionRequired));
		onwardFlightOption.setFlightFare(flightFare);
		onwardFlightOption.setMarketingCarrier(requestBean
				.getOnwardFlightOption().getMarketingCarrier());

		onwardFlightOption.setPlatingCarrier(requestBean
				.getOnwardFlightOption().getPlatingCarrier());

		onwardFlightOption.setBaggageAllowed(requestBean
				.getOnwardFlightOption().isBaggageAllowed());
		onwardFlightOption.setAdultCheckinBaggage(requestBean
				.getOnwardFlightOption().getAdultCheckinBaggage());

		// The option goes into the list before its currency fields are set. The list holds the
		// same object, so the later setters still show in the response.
		onwardFlightOptions.add(onwardFlightOption);
		onwardFlightOption.setSupplierCurrency(configuredSupplierCurrency);
		onwardFlightOption.setCurrencyRate(conversionRate);
		List<RoundTripFlightOption> roundTripFlightOptions = new ArrayList<RoundTripFlightOption>();
		// A return option is built only when the request has one and the trip type is RoundTrip.
		// Return legs get a new booking class but keep their fare basis code.
		if ((requestBean.getReturnFlightOption() != null)
				&& (requestBean.getTripType().equalsIgnoreCase(
						ParamMappingUtil.TripType.RoundTrip.toString()))) {
			flightLegT = requestBean.getReturnFlightOption().getFlightlegs();
			List<FlightLegs> flightLegRetNew = new ArrayList<FlightLegs>();
			for (int f = 0; f < flightLegT.size(); f++) {
				FlightLegs flightLegs = flightLegT.get(f);
				CallLog.info(5, new StringBuilder().append(logStr)
						.append(flightLegs.getOrigin())
						.append(flightLegs.getDestination())
						.append(flightLegs.getCarrier())
						.append(flightLegs.getFlightNumber()).toString());
				String key = new StringBuilder()
						.append(flightLegs.getOrigin())
						.append(flightLegs.getDestination())
						.append(flightLegs.getCarrier())
						.append(flightLegs.getFlightNumber()).toString();
				CallLog.info(5, new StringBuilder().append(logStr)
						.append("return cabin:")
						.append(flightLegs.getBookingClass()).toString());
				CallLog.info(5, new StringBuilder().append(logStr)
						.append("return bookingClassFlMap cabin:")
						.append(bookingClassFlMap.get(key)).toString());
				flightLegs.setBookingClass(bookingClassFlMap.get(key));
				flightLegRetNew.add(flightLegs);
			}
			returnFlightOption.setAmadeusFlightOptionDetails(requestBean
					.getReturnFlightOption().getAmadeusFlightOptionDetails());
			returnFlightOption.setDomestic(requestBean.getReturnFlightOption()
					.isDomestic());
			returnFlightOption.setOrigin(requestBean.getReturnFlightOption()
					.getOrigin());
			returnFlightOption.setDestination(requestBean
					.getReturnFlightOption().getDestination());
			returnFlightOption.setLCCFlight(false);
			returnFlightOption.setServiceVendor("Amadeus");
			returnFlightOption.setTotalJourneyDuration(requestBean
					.getReturnFlightOption().getTotalJourneyDuration());
			returnFlightOption.setFlightlegs(flightLegRetNew);
			// The return option carries the whole-trip total and the same FlightFare instance as
			// the onward option, so a change to one fare shows in both.
			returnFlightOption.setTotalFare(getConvertedValue(totalD, conversionRate, isConversionRequired));
			returnFlightOption.setFlightFare(flightFare);
			returnFlightOption.setMarketingCarrier(requestBean
					.getReturnFlightOption().getMarketingCarrier());

			returnFlightOption.setPlatingCarrier(requestBean
					.getReturnFlightOption().getPlatingCarrier());

			returnFlightOption.setBaggageAllowed(requestBean
					.getReturnFlightOption().isBaggageAllowed());
			returnFlightOption.setAdultCheckinBaggage(requestBean
					.getReturnFlightOption().getAdultCheckinBaggage());
			returnFlightOption.setSupplierCurrency(configuredSupplierCurrency);
			returnFlightOption.setCurrencyRate(conversionRate);
			RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
			roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
			roundTripFlightOption.setReturnFlightOption(returnFlightOption);
			roundTripFlightOptions.add(roundTripFlightOption);
		}

		FlightSearchResponseBean flightSearchResponseBean = new FlightSearchResponseBean();
		// A RoundTrip request without a return option falls through to an empty round-trip list,
		// and its onward option is not returned.
		if (requestBean.getTripType().equalsIgnoreCase(
				ParamMappingUtil.TripType.RoundTrip.toString())) {
			CallLog.info(5,
					new StringBuilder().append(logStr)
							.append("setting Roundtrip").toString());
			flightSearchResponseBean.getRoundTripFlightOptions().addAll(
					roundTripFlightOptions);
			responseBean.setFlightSearchResponseBean(flightSearchResponseBean);
		} else {
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("setting Oneway").toString());
			flightSearchResponseBean.getOnwardFlightOptions().addAll(
					onwardFlightOptions);
			responseBean.setFlightSearchResponseBean(flightSearchResponseBean);
		}
		return responseBean;
	}
}
