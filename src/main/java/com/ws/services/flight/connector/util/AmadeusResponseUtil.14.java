package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusResponseUtil {

	/**
	 * Parsing method for FareInformativeBestPricing Response
	 */

	@SuppressWarnings({ "rawtypes", "unchecked", "static-access" })
	public FareConfirmResponseBean parsingFareInformativeBestPricingForUpDownFare(
			String amadeusFareInformativePricingWithoutPNRResponseXml,
			FlightBookingRequestBean requestBean,
			FareConfirmResponseBean responseBean,
			Map<String, String> credentials) {

		String logStr = "[AmadeusResponseUtil][bookTicket][Amadeus]parsingFareInformativeBestPricingForUpDownFare>>";

		Document amadeusFareInformativePricingWithoutPNRRespDocument = ParamMappingUtil
				.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext
				.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);

		List pricingGroupList = null;
		List segmentLevelGroup = null;
		List fareAmount = null;
		List taxDetailsL = null;
		List<FlightTaxBreakup> childFlightTaxBreakup = new ArrayList<>();
		List<FlightTaxBreakup> infantFlightTaxBreakup = new ArrayList<>();

		double conversionRate = Double.valueOf(credentials
				.get("CURRENCY_RATE"));
		String configuredSupplierCurrency = credentials
				.get("SUPPLIER_CURRENCY");

		boolean isConversionRequired = false;
		if (requestBean.getAgencyCurrency() != null) {
			if (!configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency())) {
				isConversionRequired = true;
			}
		}


		double abf = 0.00;
		double adt = 0.00;
		double cbf = 0.00;
		double cdt = 0.00;
		double ibf = 0.00;
		double idt = 0.00;
		double tt = 0.00;
		double bp = 0.00;
		double totalD = 0.00;
		FlightFare flightFare = new FlightFare();
		String fareType = requestBean.getOnwardFlightOption().getFlightFare().getFareType();
		String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
		String fareTypeRefNonRef = requestBean.getOnwardFlightOption().getFlightFare().getRefundableInfo(); // Refundable_Info
		String currency = "";
		Element fareAmountAdultE = null;
		Element fareAmountChildE = null;
		Element fareAmountInfantE = null;
		Element fareAmountE = null;
		Map<String, String> fareAndCurrencyMap = null;  // for holding currency , base and total information, keys are currency, base, total.
		List<FlightTaxBreakup> adultFlightTaxBreakup = new ArrayList<>();


		String errorCode = getErrorCodeFromFareInformativeBestPricingResponse(addEleRoot, logStr);
		String errorText = getErrorTextFromFareInformativeBestPricingResponse(addEleRoot, logStr);
		CallLog.error(5,"parsingFareInformativeBestPricingForUpDownFare errorCode = "+errorCode );

		CallLog.error(5,"parsingFareInformativeBestPricingForUpDownFare errorText = "+errorText );

		// Success is recognised only when both lookups return non-null, zero-length strings. A
		// null code or null text takes the error branch, and so does any non-empty value, so a
		// reply whose error lookups return null is treated as an error.
		if (errorCode != null && errorCode.length() <= 0 && errorText != null && errorText.length() <= 0) {
			pricingGroupList = (List) addEleRoot
					.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");

			// Only the first pricing group seen for each passenger type is kept, and later groups
			// of the same type are ignored. A type other than ADT, CH or IN is skipped entirely. A
			// group with no fareInfoGroup, no segmentLevelGroup, or no unitQualifier fails here
			// with an exception instead of being skipped.
			for (int i = 0; i < pricingGroupList.size(); i++) {
				Element pricingGroupEle = (Element) pricingGroupList.get(i);
				Element segmentLevelGroupEle = (Element) pricingGroupEle
						.getChild("fareInfoGroup").getChildren("segmentLevelGroup").get(0);
				String pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails")
						.getChildText("unitQualifier");

				
				if(pxnType.equals("ADT")){
					if(fareAmountAdultE == null){
						fareAmountAdultE = pricingGroupEle;
					}
					
				}else if(pxnType.equals("CH")){
					if(fareAmountChildE == null){
						fareAmountChildE = pricingGroupEle;
					}
				}else if(pxnType.equals("IN")){
					if(fareAmountInfantE == null){
						fareAmountInfantE = pricingGroupEle;
					}
				}
			}

			// The segments are always taken from the first pricing group, whatever passenger type
			// it prices. The booking classes, fare basis codes, cabin and RBD applied to every leg
			// below all come from that one group.
			segmentLevelGroup = addEleRoot
					.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/segmentLevelGroup");

			CallLog.info(5,logStr+"segmentLevelGroup size:"+segmentLevelGroup.size());
			// fetching flight and its linked booking class from the first pricing group.

			Map<String, String> bookingClassFlMap = getBookingClassFlightMap(
					segmentLevelGroup, logStr);

			// The cabin and RBD come only from the first segment of the first group, so they
			// describe the first flight of the journey. If the XPath matches no segment, get(0)
			// throws.
			String cabin = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup")
					.getChild("cabinSegment").getChild("bookingClassDetails")
					.getChildText("option");
			String rbd = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup")
					.getChild("cabinSegment").getChild("bookingClassDetails")
					.getChildText("designator");

			CallLog.info(5,logStr+"cabin="+cabin+"    rbd:"+rbd+"     bookingClassFlMap:"+bookingClassFlMap);

			// If no ADT group was found, abf and adt stay 0.0, but the totals below are still
			// built from whatever child and infant amounts were found.
			if(fareAmountAdultE != null){
				fareAmount = fareAmountAdultE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5,logStr+"fareAmount size:"+fareAmount.size());
				fareAmountE = (Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				String base = fareAndCurrencyMap.get("base");
				String total = fareAndCurrencyMap.get("total");
				currency = fareAndCurrencyMap.get("currency");
				// The reply amounts are per passenger and are multiplied by the passenger count
				// here. The tax is derived as total minus base, not read from the reply. For
				// example, base 100.00 and total 130.50 with 2 adults gives abf 200.00 and adt
				// 61.00.
				abf = Double.parseDouble(base)*requestBean.getNoOfAdults(); // base amount
				adt = (Double.parseDouble(total)- Double.parseDouble(base))* requestBean.getNoOfAdults();
				CallLog.info(5,logStr+"currency="+currency+" abf="+abf+"  adt:"+adt);

				// Code to parse tax breakup for adult passenger
				taxDetailsL = fareAmountAdultE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5,logStr+"taxDetailsL size:"+taxDetailsL.size());
				// The adult tax breakup is read from the same group but is not multiplied by
				// passenger count. Unlike the fare figures, it is converted at parse time, so
				// breakup entries and fare fields may not line up when there is more than one
				// adult.
				adultFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5,logStr+"adultFlightTaxBreakup:"+adultFlightTaxBreakup.toString());

			}

			// Child and infant amounts are read only when the request has such passengers and the
			// reply contains a group for that type. Otherwise they stay 0.0 and the breakup stays
			// an empty list, never null.
			if (requestBean.getNoOfChilds() > 0 && fareAmountChildE != null) {
				fareAmount = fareAmountChildE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5,logStr+"Child fareAmount size:"+fareAmount.size());
				fareAmountE = (Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				String base = fareAndCurrencyMap.get("base");
				String total = fareAndCurrencyMap.get("total");
				// currency is overwritten by each passenger block that runs, so it ends up holding
				// the currency of the last block read. It is only logged, and the fare currency is
				// taken from the agency currency instead.
				currency = fareAndCurrencyMap.get("currency");
				cbf = Double.parseDouble(base)*requestBean.getNoOfChilds();  // child base amount
				cdt = (Double.parseDouble(total)- Double.parseDouble(base))* requestBean.getNoOfChilds();
				CallLog.info(5,logStr+"Child currency="+currency+" cbf="+cbf+"  cdt:"+cdt);

				// Code to parse tax breakup for child passenger
				taxDetailsL = fareAmountChildE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5,logStr+"Child taxDetailsL size:"+taxDetailsL.size());
				childFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5,logStr+"childFlightTaxBreakup:"+childFlightTaxBreakup.toString());

			}

			if(requestBean.getNoOfInfants() > 0 && fareAmountInfantE != null){
				fareAmount = fareAmountInfantE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5,logStr+"Child fareAmount size:"+fareAmount.size());
				fareAmountE = (Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				String base = fareAndCurrencyMap.get("base");
				String total = fareAndCurrencyMap.get("total");

				currency = fareAndCurrencyMap.get("currency");
				ibf = Double.parseDouble(base)*requestBean.getNoOfInfants(); // infant base amount
				idt = (Double.parseDouble(total)- Double.parseDouble(base))* requestBean.getNoOfInfants();
				CallLog.info(5,logStr+"Infants currency="+currency+" ibf="+ibf+"  idt:"+idt);

				// Code to parse tax breakup for infant passenger
				taxDetailsL = fareAmountInfantE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5,logStr+"Infant taxDetailsL size:"+taxDetailsL.size());
				infantFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5,logStr+"infantFlightTaxBreakup:"+infantFlightTaxBreakup.toString());
			}

			

			// These sums are in supplier currency. They are stored unconverted as the actual
			// totals and converted separately for the display fields, so actual and converted
			// values should not be mixed.
			tt = adt + cdt + idt;
			bp = abf + cbf + ibf;
			totalD = abf + cbf + ibf + adt + cdt + idt;

			flightFare.setFareType(fareType);
			flightFare.setFareTypeCode(fareTypeCode);
			flightFare.setCorporateDealCode(requestBean.getOnwardFlightOption()
					.getFlightFare().getCorporateDealCode());
			// The fare is labelled with the agency currency even when no conversion applies. When
			// the agency currency is null, the label is null and isConversionRequired stays false.
			flightFare.setCurrency(requestBean.getAgencyCurrency());
			
			flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
			flightFare.setAdultTax(getConvertedValue(adt, conversionRate, isConversionRequired));
			
			// Any code other than M, F or C, including an empty option, is mapped to PREMIUM
			// ECONOMY. A null option throws here.
			cabin = cabin.equalsIgnoreCase("M") ? "ECONOMY": cabin.equalsIgnoreCase("F") ? "FIRST CLASS": cabin.equalsIgnoreCase("C") ? "BUSINESS": "PREMIUM ECONOMY";
			CallLog.info(5,logStr+"cabin str = :"+cabin); 
					
			flightFare.setCabinClass(cabin);
			flightFare.setFareClass(rbd);
			flightFare.setRefundableInfo(fareTypeRefNonRef);
			flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
			flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
			flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
			flightFare.setActualTotalFare(totalD);
			flightFare.setActualTotalBaseFare(bp);
			flightFare.setActualTotalTaxFare(tt);
			flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
			flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
			flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
			flightFare.setChildTax(getConvertedValue(cdt, conversionRate, isConversionRequired));
			flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
			flightFare.setInfantTax(getConvertedValue(idt, conversionRate, isConversionRequired));

			// Pricing adjustments such as T3, markup, discount and service charge are carried over
			// unchanged from the onward fare in the request. They are not recalculated from the
			// new best-pricing amounts.
			flightFare.setT3Price(requestBean.getOnwardFlightOption()
					.getFlightFare().getT3Price());
			flightFare.setMarkupPrice(requestBean.getOnwardFlightOption()
					.getFlightFare().getMarkupPrice());
			flightFare.setDiscountPrice(requestBean.getOnwardFlightOption()
					.getFlightFare().getDiscountPrice());
			flightFare.setServiceChargePrice(requestBean
					.getOnwardFlightOption().getFlightFare()
					.getServiceChargePrice());
			flightFare.setAgencyMarkup(requestBean.getOnwardFlightOption()
					.getFlightFare().getAgencyMarkup());
			flightFare.setAgentMarkup(requestBean.getOnwardFlightOption()
					.getFlightFare().getAgentMarkup());
			
			flightFare.setAdultDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultDiscountPrice());
			flightFare.setChildDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getChildDiscountPrice());
			flightFare.setInfantDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantDiscountPrice());
			
			flightFare.setAdultMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultMarkupPrice());
			flightFare.setChildMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getChildMarkupPrice());
			flightFare.setInfantMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantMarkupPrice());
			
			flightFare.setAdultServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultServiceChargePrice());
			flightFare.setChildServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getChildServiceChargePrice());
			flightFare.setInfantServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantServiceChargePrice());
			
			

			CallLog.info(5,logStr+"flightFare:::>>"+flightFare.toString());

			// Onward Flight leg.
			List<FlightLegs> flightLegT = (List<FlightLegs>) (requestBean
					.getOnwardFlightOption().getFlightlegs());
			List<FlightLegs> flightLegOnwNew = new ArrayList<>();

			CallLog.info(5,logStr+"flightLegT size:"+flightLegT.size());
			
			// Legs are updated in place, so the request's original FlightLegs objects receive the
			// new booking class and fare basis. The key is origin, destination, carrier and flight
			// number concatenated with no separator, so it must match the key built by
			// getBookingClassFlightMap exactly.
			for (int f = 0; f < flightLegT.size(); f++) {
				FlightLegs f1 = flightLegT.get(f);
				CallLog.info(5,logStr+f1.getOrigin()+f1.getDestination() 
								+f1.getCarrier()+f1.getFlightNumber());
				
				String key = f1.getOrigin()+f1.getDestination()
						+ f1.getCarrier() + f1.getFlightNumber();
				CallLog.info(5,logStr+"best pricing old booking class:"+f1.getBookingClass());
				CallLog.info(5,logStr+"best pricing new booking class:"+ bookingClassFlMap.get(key));
				CallLog.info(5,logStr+"best pricing old fare basis code : "+f1.getFareBasisCode());
				String fareBasisKey = key +"FareBasis";
				if(bookingClassFlMap.get(fareBasisKey) != null){
					CallLog.info(5,logStr+"best pricing new fare basis code : "+ bookingClassFlMap.get(fareBasisKey));
					// The fare basis is replaced only when the map has an entry for it. The
					// booking class, however, is always replaced and becomes null when the leg's
					// key is not found in the map.
					f1.setFareBasisCode(bookingClassFlMap.get(fareBasisKey));
				}
				
				f1.setBookingClass(bookingClassFlMap.get(key));
				flightLegOnwNew.add(f1);
				
			}

			FlightOption onwardFlightOption = new FlightOption();
			FlightOption returnFlightOption = new FlightOption();
			
			onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption()
					.getFlightDetKey());
			onwardFlightOption.setAmadeusFlightOptionDetails(requestBean.getOnwardFlightOption()
					.getAmadeusFlightOptionDetails());
			onwardFlightOption.setSearchPCCId(requestBean.getOnwardFlightOption()
					.getSearchPCCId());
			onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption().isDomestic());
			onwardFlightOption.setOrigin((requestBean.getOnwardFlightOption()
					.getOrigin()));
			onwardFlightOption.setOriginCity(requestBean
					.getOnwardFlightOption().getOriginCity());
			onwardFlightOption.setOriginCountry(requestBean
					.getOnwardFlightOption().getOriginCountry());
			onwardFlightOption.setDestination(requestBean
					.getOnwardFlightOption().getDestination());
			onwardFlightOption.setDestinationCity(requestBean
					.getOnwardFlightOption().getDestinationCity());
			onwardFlightOption.setDestinationCountry(requestBean
					.getOnwardFlightOption().getDestinationCountry());
			onwardFlightOption.setLCCFlight(false);
			onwardFlightOption.setServiceVendor("Amadeus");
			onwardFlightOption.setTotalJourneyDuration(requestBean
					.getOnwardFlightOption().getTotalJourneyDuration());
			onwardFlightOption.setFlightlegs(flightLegOnwNew);
			// Onward and return options each receive the full journey total, totalD. Neither
			// carries only its own share of the fare.
			onwardFlightOption.setTotalFare(getConvertedValue(totalD, conversionRate, isConversionRequired));

			onwardFlightOption.setFlightFare(flightFare);

			onwardFlightOption.setMarketingCarrier(requestBean
					.getOnwardFlightOption().getMarketingCarrier());
			onwardFlightOption.setPlatingCarrier(requestBean
					.getOnwardFlightOption().getPlatingCarrier());
			onwardFlightOption.setFlightOptionKey(requestBean
					.getOnwardFlightOption().getFlightOptionKey());
			onwardFlightOption.setPlatingCarrierName(requestBean
					.getOnwardFlightOption().getPlatingCarrierName());
			onwardFlightOption.setPlatingAirlineType(requestBean
					.getOnwardFlightOption().getPlatingAirlineType());
			onwardFlightOption.setBaggageAllowed(requestBean
					.getOnwardFlightOption().isBaggageAllowed());
			onwardFlightOption.setAdultCheckinBaggage(requestBean
					.getOnwardFlightOption().getAdultCheckinBaggage());

			onwardFlightOption.setMultiCarrier(requestBean
					.getOnwardFlightOption().isMultiCarrier());
			onwardFlightOption.setMultiCarrierForApplyRule(requestBean
					.getOnwardFlightOption().isMultiCarrierForApplyRule());
			
			onwardFlightOption.setSupplierCurrency(configuredSupplierCurrency);
			onwardFlightOption.setCurrencyRate(conversionRate);
			
			
			// Return data is rebuilt only when a return option exists and the trip type is
			// RoundTrip. Otherwise returnFlightOption stays an empty FlightOption.
			if (requestBean.getReturnFlightOption() != null
					&& requestBean
							.getTripType()
							.equalsIgnoreCase(
									ParamMappingUtil.TripType.RoundTrip
											.toString())) {

				flightLegT = (List<FlightLegs>) (requestBean
						.getReturnFlightOption().getFlightlegs());
				List<FlightLegs> flightLegRetNew = new ArrayList<>();
				FlightFare returnFlightFare = new FlightFare();
				returnFlightFare.setCabinClass(requestBean.getReturnFlightOption().getFlightFare().getCabinClass());
				returnFlightFare.setFareType(requestBean.getReturnFlightOption().getFlightFare().getFareType());
				returnFlightFare.setFareTypeCode(requestBean.getReturnFlightOption().getFlightFare().getFareTypeCode());
				returnFlightFare.setRefundableInfo(requestBean.getReturnFlightOption().getFlightFare().getRefundableInfo());
				// The return fare reuses the onward fare's converted amounts and breakup lists.
				// These are the same list objects, so changing one fare's breakup also changes the
				// other's.
				returnFlightFare.setAdultBaseFare(flightFare.getAdultBaseFare());
				returnFlightFare.setAdultTax(flightFare.getAdultTax());
				returnFlightFare.setChildBaseFare(flightFare.getChildBaseFare());
				returnFlightFare.setChildTax(flightFare.getChildTax());
				returnFlightFare.setInfantBaseFare(flightFare.getInfantBaseFare());
				returnFlightFare.setInfantTax(flightFare.getInfantTax());
				returnFlightFare.setTotalNet(flightFare.getTotalNet());
				returnFlightFare.setActualTotalFare(flightFare.getActualTotalFare());
				returnFlightFare.setActualTotalBaseFare(flightFare.getActualTotalBaseFare());
				returnFlightFare.setActualTotalTaxFare(flightFare.getActualTotalTaxFare());
				returnFlightFare.setCurrency(flightFare.getCurrency());
				returnFlightFare.setPaxAdtTaxBreakup(flightFare.getPaxAdtTaxBreakup());
				returnFlightFare.setPaxChdTaxBreakup(flightFare.getPaxChdTaxBreakup());
				returnFlightFare.setPaxInfTaxBreakup(flightFare.getPaxInfTaxBreakup());
				returnFlightFare.setTotalBaseFare(flightFare.getTotalBaseFare());
				returnFlightFare.setTotalTax(flightFare.getTotalTax());

				
				
				
				
				for (int f = 0; f < flightLegT.size(); f++) {
					FlightLegs f1 = flightLegT.get(f);
					CallLog.info(5,logStr+f1.getOrigin()+f1.getDestination() 
									+f1.getCarrier()+f1.getFlightNumber());
					
					String key = f1.getOrigin()+f1.getDestination()
							+ f1.getCarrier() + f1.getFlightNumber();
					CallLog.info(5,logStr+"best pricing return old booking class:"+f1.getBookingClass());
					CallLog.info(5,logStr+"best pricing return new booking class:"+ bookingClassFlMap.get(key));
					CallLog.info(5,logStr+"best pricing return old fare basis code : "+f1.getFareBasisCode());
					String fareBasisKey = key +"FareBasis";
					if(bookingClassFlMap.get(fareBasisKey) != null){
						CallLog.info(5,logStr+"best pricing return new fare basis code : "+ bookingClassFlMap.get(fareBasisKey));
						f1.setFareBasisCode(bookingClassFlMap.get(fareBasisKey));
					}
					
					f1.setBookingClass(bookingClassFlMap.get(key));
					flightLegRetNew.add(f1);
					
					// The return fare class ends up as the booking class of the last return leg,
					// which may be null if that leg had no match in the map.
					returnFlightFare.setFareClass(f1.getBookingClass());
				}

				returnFlightOption.setAmadeusFlightOptionDetails(requestBean.getReturnFlightOption().getAmadeusFlightOptionDetails());
				returnFlightOption.setSearchPCCId(requestBean.getReturnFlightOption().getSearchPCCId());
				returnFlightOption.setDomestic(requestBean.getReturnFlightOption().isDomestic());
				returnFlightOption.setOrigin((requestBean.getReturnFlightOption().getOrigin()));
				returnFlightOption.setOriginCity(requestBean.getReturnFlightOption().getOriginCity());
				returnFlightOption.setOriginCountry(requestBean.getReturnFlightOption().getOriginCountry());
				returnFlightOption.setDestination(requestBean.getReturnFlightOption().getDestination());
				returnFlightOption.setDestinationCity(requestBean.getReturnFlightOption().getDestinationCity());
				returnFlightOption.setDestinationCountry(requestBean.getReturnFlightOption().getDestinationCountry());
				returnFlightOption.setLCCFlight(false);
				returnFlightOption.setServiceVendor("Amadeus");
				returnFlightOption.setTotalJourneyDuration(requestBean.getReturnFlightOption().getTotalJourneyDuration());
				returnFlightOption.setFlightlegs(flightLegRetNew);
				returnFlightOption.setTotalFare(getConvertedValue(totalD, conversionRate, isConversionRequired));
				returnFlightOption.setFlightFare(returnFlightFare);
				returnFlightOption.setMarketingCarrier(requestBean.getReturnFlightOption().getMarketingCarrier());
				returnFlightOption.setPlatingCarrier(requestBean.getReturnFlightOption().getPlatingCarrier());
				returnFlightOption.setPlatingCarrierName(requestBean.getReturnFlightOption().getPlatingCarrierName());
				// The plating airline type is taken from the onward option, not from the return
				// option.
				returnFlightOption.setPlatingAirlineType(requestBean.getOnwardFlightOption().getPlatingAirlineType());
				returnFlightOption.setBaggageAllowed(requestBean.getReturnFlightOption().isBaggageAllowed());
				returnFlightOption.setAdultCheckinBaggage(requestBean.getReturnFlightOption().getAdultCheckinBaggage());
				returnFlightOption.setSupplierCurrency(configuredSupplierCurrency);
				returnFlightOption.setCurrencyRate(conversionRate);
				returnFlightOption.setMultiCarrier(requestBean.getReturnFlightOption().isMultiCarrier());
				returnFlightOption.setMultiCarrierForApplyRule(requestBean.getReturnFlightOption().isMultiCarrierForApplyRule());

				
				
			}
			
			// cabin already holds the mapped cabin name at this point
			requestBean.setCabinClass(cabin.equalsIgnoreCase("ECONOMY") ? "Economy" : (cabin.equalsIgnoreCase("FIRST CLASS") ? "First" : (cabin.equalsIgnoreCase("BUSINESS")? "Business": "Premium Economy")) );

			// A RoundTrip request without a return option still reaches this branch. In that case
			// the request's return option is replaced with the empty returnFlightOption, and
			// getRoundTripFlightOption() must be non-null or this branch throws.
			if (requestBean
					.getTripType()
					.equalsIgnoreCase(
							ParamMappingUtil.TripType.RoundTrip
									.toString())) {

				RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
				// The round-trip currency is the supplier currency, while the amounts beside it
				// come from flightFare, which is already converted to agency currency.
				roundTripFlightOption.setCurrency(configuredSupplierCurrency);
				roundTripFlightOption.setTotalTax(flightFare.getTotalTax());
				roundTripFlightOption.setTotalBaseFare(flightFare.getTotalBaseFare());
				roundTripFlightOption.setFlightOptionKey(requestBean.getRoundTripFlightOption().getFlightOptionKey());
				roundTripFlightOption.setActualTotalFare(totalD);								
				roundTripFlightOption.setActualTotalBaseFare(bp);
				roundTripFlightOption.setActualTotalTaxFare(tt);
				roundTripFlightOption.setTotalJourneyFare(getConvertedValue(totalD, conversionRate, isConversionRequired));
				
				
				roundTripFlightOption.setAdultTax(flightFare.getAdultTax()); 
				roundTripFlightOption.setChildTax(flightFare.getChildTax()); 
				roundTripFlightOption.setInfantTax(flightFare.getInfantTax()); 
				roundTripFlightOption.setAdultBaseFare(flightFare.getAdultBaseFare()); 
				roundTripFlightOption.setChildBaseFare(flightFare.getChildBaseFare()); 
				roundTripFlightOption.setInfantBaseFare(flightFare.getInfantBaseFare()); 
				
				
				// Because flightFare copied these adjustment values from the onward request fare,
				// the round-trip option also receives the onward values.
				roundTripFlightOption.setT3Price(flightFare.getT3Price());									
				roundTripFlightOption.setMarkupPrice(flightFare.getMarkupPrice());
				roundTripFlightOption.setDiscountPrice(flightFare.getDiscountPrice());
				roundTripFlightOption.setServiceChargePrice(flightFare.getServiceChargePrice());
				
				
				roundTripFlightOption.setAdultDiscountPrice(flightFare.getAdultDiscountPrice());
				roundTripFlightOption.setChildDiscountPrice(flightFare.getChildDiscountPrice());
				roundTripFlightOption.setInfantDiscountPrice(flightFare.getInfantDiscountPrice());
				
				roundTripFlightOption.setAdultMarkupPrice(flightFare.getAdultMarkupPrice());
				roundTripFlightOption.setChildMarkupPrice(flightFare.getChildMarkupPrice());
				roundTripFlightOption.setInfantMarkupPrice(flightFare.getInfantMarkupPrice());
				
				roundTripFlightOption.setAdultServiceChargePrice(flightFare.getAdultServiceChargePrice());
				roundTripFlightOption.setChildServiceChargePrice(flightFare.getChildServiceChargePrice());
				roundTripFlightOption.setInfantServiceChargePrice(flightFare.getInfantServiceChargePrice());
								
				roundTripFlightOption.setMultiCarrierForApplyRule(requestBean.getRoundTripFlightOption().isMultiCarrierForApplyRule());
				
				roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
				roundTripFlightOption.setReturnFlightOption(returnFlightOption);

				requestBean.setOnwardFlightOption(onwardFlightOption);
				requestBean.setReturnFlightOption(returnFlightOption);
				requestBean.setRoundTripFlightOption(roundTripFlightOption);
				
				
			}else{
				requestBean.setOnwardFlightOption(onwardFlightOption);
			}

			// On success the same requestBean, now holding the replaced flight options, is
			// attached to the response. Callers that still hold the old options will not see the
			// new legs' owning option, though the leg objects themselves have been updated.
			responseBean.setFlightBookingRequestBean(requestBean);
		} else {
			// On failure the request is not attached, and its legs and options are left exactly as
			// they were passed in.
			responseBean.setErrorCode(errorCode);
			responseBean.setErrorMessage(errorText);

			responseBean.getErrorList()
					.addAll(FlightUtil
							.createErrorCodeList(
									responseBean.getErrorCode(),
									responseBean.getErrorMessage(),
									"Fare_InformativeBestPricingWithoutPNRReply",
									"Amadeus"));

		}

		return responseBean;
	}
}
