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

/**
 * Turns an Amadeus Fare_InformativePricingWithoutPNRReply into priced flight options and writes
 * them back onto the booking request. The request bean is changed in place and also attached to
 * the returned response bean.
 */
public class AmadeusResponseUtil {

    // Parses an Amadeus fare informative pricing response for up/down fares and fills in the fare, tax
    // and flight option details of the booking request.
    public FareConfirmResponseBean parsingFareInformativePricingForUpDownFare(String amadeusFareInformativePricingWithoutPNRResponseXml,
            FlightBookingRequestBean requestBean,
            FareConfirmResponseBean responseBean,
            Map<String, String> supplierConfigValueMap) {

        String methodNm = "[AmadeusResponseUtil][bookTicket][Amadeus]parsingFareInformativePricingForUpDownFare>>";
        Document amadeusFareInformativePricingWithoutPNRRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
        JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);

        // CURRENCY_RATE must be present and numeric, because a missing key or a non-numeric value
        // throws here, before the reply is looked at.
        double conversionRate = Double.valueOf(supplierConfigValueMap.get("CURRENCY_RATE"));
        String configuredSupplierCurrency = supplierConfigValueMap.get("SUPPLIER_CURRENCY");
        boolean isConversionRequired = false;
        // Conversion is switched on only when an agency currency is set and differs, ignoring
        // case, from SUPPLIER_CURRENCY. With no agency currency, every amount stays in supplier
        // currency.
        if (requestBean.getAgencyCurrency() != null && !configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency())) {
            isConversionRequired = true;
        }
        //Variables declare for ADT CDT and IDT fare calculation
        double totalD = 0D;
        double bp = 0D;
        double tt = 0D;
        //Adult
        double abf = 0D;
        double adt = 0D;
        //Child
        double cbf = 0D;
        double cdt = 0D;
        //Infant
        double ibf = 0D;
        double idt = 0D;

        FlightFare flightFare = new FlightFare();
        String fareType = requestBean.getOnwardFlightOption().getFlightFare().getFareType();
        String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
        String fareTypeRefNonRef = requestBean.getOnwardFlightOption().getFlightFare().getRefundableInfo();
        Element fareAmountAdultE = null;
        Element fareAmountChildE = null;
        Element fareAmountInfantE = null;
        String errorCode = getErrorCodeFromFareInformativePricingResponse(addEleRoot, methodNm);
        String errorText = getErrorTextFromFareInformativePricingResponse(addEleRoot, methodNm);
        CallLog.error(5, "parsingFareInformativePricingForUpDownFare errorCode = " + errorCode);
        CallLog.error(5, "parsingFareInformativePricingForUpDownFare errorText = " + errorText);
        // Pricing proceeds only when the error code and error text are both non-null and empty. A
        // null from either lookup sends the reply down the error branch just like a real error.
        if (errorCode != null && errorCode.length() <= 0 && errorText != null && errorText.length() <= 0) {
            //Take the first pricingGroupLevelGroup found for each passenger type
            List pricingGroupList = addEleRoot
                    .selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");
            // Each pricing group is classified by the unitQualifier of the first segment in its
            // fareInfoGroup. Only the first group seen for ADT, CH and IN is kept, later
            // duplicates are ignored, and any other qualifier is skipped.
            for (int i = 0; i < pricingGroupList.size(); i++) {
                Element pricingGroupEle = (Element) pricingGroupList.get(i);
                Element segmentLevelGroupEle = (Element) pricingGroupEle.getChild("fareInfoGroup")
                        .getChildren("segmentLevelGroup").get(0);
                String pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails")
                        .getChildText("unitQualifier");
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
            //Segment level groups of the first pricing group
            List segmentLevelGroup = addEleRoot
                    .selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/segmentLevelGroup");

            CallLog.info(5, methodNm + "segmentLevelGroup size:" + segmentLevelGroup.size());

            Map<String, String> bookingClassFlMap = getBookingClassFlightMap(segmentLevelGroup, methodNm);

            // The overall cabin and fare class are taken from the first segment, so a journey that
            // mixes cabins reports only the first segment's cabin.
            String cabin = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment")
                    .getChild("bookingClassDetails").getChildText("option");
            String rbd = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment")
                    .getChild("bookingClassDetails").getChildText("designator");
            CallLog.info(5, methodNm + "cabin=" + cabin + "    rbd:" + rbd + "     bookingClassFlMap:"
                    + bookingClassFlMap);
            List fareAmount = null;
            List taxDetailsL = null;
            Element fareAmountE = null;
            Map<String, String> fareAndCurrencyMap = null;
            String currency = "";
            List<FlightTaxBreakup> adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
            List<FlightTaxBreakup> childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
            List<FlightTaxBreakup> infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
            // The adult block runs whenever an ADT group exists, without checking getNoOfAdults().
            // With zero adults, the product below comes out as 0.
            if (fareAmountAdultE != null) {
                fareAmount = fareAmountAdultE.getChild("fareInfoGroup").getChildren("fareAmount");
                CallLog.info(5, methodNm + "fareAmount size:" + fareAmount.size());
                // Only the first fareAmount element of the group is used for base, total and
                // currency.
                fareAmountE = (Element) fareAmount.get(0);
                fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
                String base = fareAndCurrencyMap.get("base");
                String total = fareAndCurrencyMap.get("total");
                currency = fareAndCurrencyMap.get("currency");
                // Fares in the reply are per passenger, so they are multiplied by the head count
                // of that passenger type.
                abf = (Double.parseDouble(base) * requestBean.getNoOfAdults());
                // Tax is not read as a single figure: it is total minus base, times the count. For
                // example, base 100 and total 130 with 2 adults give abf = 200 and adt = 60.
                adt = ((Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfAdults());
                CallLog.info(5, methodNm + "currency=" + currency + " abf=" + abf + "  adt:" + adt);
                taxDetailsL = fareAmountAdultE.getChild("fareInfoGroup").getChild("surchargesGroup")
                        .getChild("taxesAmount").getChildren("taxDetails");
                CallLog.info(5, methodNm + "taxDetailsL size:" + taxDetailsL.size());
                // The tax breakup list is converted inside getTaxBrakeupList with the same rate
                // and flag as the fare amounts, so the breakup and the totals share one currency.
                adultFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
                CallLog.info(5, methodNm + "adultFlightTaxBreakup:" + adultFlightTaxBreakup.toString());
            }
            // Child and infant groups are priced only when the request has passengers of that
            // type, so a CH or IN group in the reply is ignored for a zero count.
            if (requestBean.getNoOfChilds() > 0 && fareAmountChildE != null) {
                fareAmount = fareAmountChildE.getChild("fareInfoGroup").getChildren("fareAmount");
                CallLog.info(5, methodNm + "Child fareAmount size:" + fareAmount.size());
                fareAmountE = (Element) fareAmount.get(0);
                fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
                String base = fareAndCurrencyMap.get("base");
                String total = fareAndCurrencyMap.get("total");
                // currency is overwritten by each passenger block, so after the three blocks it
                // holds the currency of the last group priced.
                currency = fareAndCurrencyMap.get("currency");
                cbf = (Double.parseDouble(base) * requestBean.getNoOfChilds());
                cdt = ((Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfChilds());
                CallLog.info(5, methodNm + "Child currency=" + currency + " cbf=" + cbf + "  cdt:" + cdt);
                taxDetailsL = fareAmountChildE.getChild("fareInfoGroup").getChild("surchargesGroup")
                        .getChild("taxesAmount").getChildren("taxDetails");
                CallLog.info(5, methodNm + "Child taxDetailsL size:" + taxDetailsL.size());
                childFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
                CallLog.info(5, methodNm + "childFlightTaxBreakup:" + childFlightTaxBreakup.toString());
            }
            if (requestBean.getNoOfInfants() > 0 && fareAmountInfantE != null) {
                fareAmount = fareAmountInfantE.getChild("fareInfoGroup").getChildren("fareAmount");
                CallLog.info(5, methodNm + "Child fareAmount size:" + fareAmount.size());
                fareAmountE = (Element) fareAmount.get(0);
                fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
                String base = fareAndCurrencyMap.get("base");
                String total = fareAndCurrencyMap.get("total");
                currency = fareAndCurrencyMap.get("currency");
                ibf = (Double.parseDouble(base) * requestBean.getNoOfInfants());
                idt = ((Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfInfants());
                CallLog.info(5, methodNm + "Infants currency=" + currency + " ibf=" + ibf + "  idt:" + idt);
                taxDetailsL = fareAmountInfantE.getChild("fareInfoGroup").getChild("surchargesGroup")
                        .getChild("taxesAmount").getChildren("taxDetails");
                CallLog.info(5, methodNm + "Infant taxDetailsL size:" + taxDetailsL.size());
                infantFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
                CallLog.info(5, methodNm + "infantFlightTaxBreakup:" + infantFlightTaxBreakup.toString());
            }
            //Total Tax
            tt = adt + cdt + idt;
            //Total Base Fare
            bp = abf + cbf + ibf;
            //Total Fare
            totalD = abf + cbf + ibf + adt + cdt + idt;

            flightFare.setFareType(fareType);
            flightFare.setFareTypeCode(fareTypeCode);
            flightFare.setCorporateDealCode(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode());
            // The fare is labelled with the agency currency even when no conversion happens, for
            // instance when it equals the supplier currency.
            flightFare.setCurrency(requestBean.getAgencyCurrency());
            flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
            flightFare.setAdultTax(getConvertedValue(adt, conversionRate, isConversionRequired));
            // Cabin codes are mapped to names: M is ECONOMY, F is FIRST CLASS and C is BUSINESS.
            // Every other code, including an unknown one, becomes PREMIUM ECONOMY.
            cabin = (cabin.equalsIgnoreCase("M") ? "ECONOMY"
                    : (cabin.equalsIgnoreCase("F") ? "FIRST CLASS"
                            : (cabin.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY")));
            CallLog.info(5, methodNm + "cabin str = :" + cabin);
            flightFare.setCabinClass(cabin);
            flightFare.setFareClass(rbd);
            flightFare.setRefundableInfo(fareTypeRefNonRef);
            flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
            flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
            flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
            // The actual totals are stored unconverted (supplier currency), while TotalBaseFare
            // and TotalTax below are converted. Anything comparing them must allow for the rate.
            flightFare.setActualTotalFare(totalD);
            flightFare.setActualTotalBaseFare(bp);
            flightFare.setActualTotalTaxFare(tt);
            flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
            flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
            flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
            flightFare.setChildTax(getConvertedValue(cdt, conversionRate, isConversionRequired));
            flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
            flightFare.setInfantTax(getConvertedValue(idt, conversionRate, isConversionRequired));

            //For Markup and T3------start----
            flightFare.setT3Price(requestBean.getOnwardFlightOption().getFlightFare().getT3Price());
            flightFare.setMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getMarkupPrice());
            flightFare.setDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getDiscountPrice());
            flightFare.setServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getServiceChargePrice());

            flightFare.setAgencyMarkup(requestBean.getOnwardFlightOption().getFlightFare().getAgencyMarkup());
            flightFare.setAgentMarkup(requestBean.getOnwardFlightOption().getFlightFare().getAgentMarkup());

            flightFare.setAdultDiscountPrice(
                    requestBean.getOnwardFlightOption().getFlightFare().getAdultDiscountPrice());
            flightFare.setChildDiscountPrice(
                    requestBean.getOnwardFlightOption().getFlightFare().getChildDiscountPrice());
            flightFare.setInfantDiscountPrice(
                    requestBean.getOnwardFlightOption().getFlightFare().getInfantDiscountPrice());
            flightFare.setAdultMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultMarkupPrice());
            flightFare.setChildMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getChildMarkupPrice());
            flightFare
                    .setInfantMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantMarkupPrice());
            flightFare.setAdultServiceChargePrice(
                    requestBean.getOnwardFlightOption().getFlightFare().getAdultServiceChargePrice());
            flightFare.setChildServiceChargePrice(
                    requestBean.getOnwardFlightOption().getFlightFare().getChildServiceChargePrice());
            flightFare.setInfantServiceChargePrice(
                    requestBean.getOnwardFlightOption().getFlightFare().getInfantServiceChargePrice());

            if (requestBean.getOnwardFlightOption().getFlightFare() != null) {
                flightFare.setBranchMarkup(requestBean.getOnwardFlightOption().getFlightFare().getBranchMarkup());
                flightFare.setMarkup(requestBean.getOnwardFlightOption().getFlightFare().isMarkup());
                flightFare.setMarkdown(requestBean.getOnwardFlightOption().getFlightFare().isMarkdown());
            }
            //For Markup and T3------end----
            CallLog.info(5, methodNm + "flightFare:::>>" + flightFare.toString());
            List<FlightLegs> flightLegT = requestBean.getOnwardFlightOption().getFlightlegs();
            List<FlightLegs> flightLegOnwNew = new ArrayList<FlightLegs>();
            FlightLegs flightLegs;
            String key = "";
            CallLog.info(5, methodNm + "flightLegT size:" + flightLegT.size());
            // Legs are the same objects as in the request list, so changing their booking class
            // and fare basis here also changes the original request's legs.
            for (int f = 0; f < flightLegT.size(); f++) {

                flightLegs = flightLegT.get(f);
                CallLog.info(5,
                        methodNm + flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier()
                                + flightLegs.getFlightNumber());
                // Legs are matched to the reply by origin, destination, carrier and flight number
                // joined with no separator. For example, DEL, BOM, AI and 101 give "DELBOMAI101".
                // getBookingClassFlightMap must build its keys the same way.
                key = flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier()
                        + flightLegs.getFlightNumber();
                CallLog.info(5, methodNm + "old booking class:" + flightLegs.getBookingClass());
                CallLog.info(5, methodNm + "new booking class:" + bookingClassFlMap.get(key));
                CallLog.info(5, methodNm + "old fare basis code : " + flightLegs.getFareBasisCode());
                // The fare basis is stored in the same map under the leg key plus "FareBasis". It
                // replaces the leg's value only when the reply has one.
                String fareBasisKey = key + "FareBasis";
                if (bookingClassFlMap.get(fareBasisKey) != null) {
                    CallLog.info(5, methodNm + "new fare basis code : " + bookingClassFlMap.get(fareBasisKey));
                    flightLegs.setFareBasisCode(bookingClassFlMap.get(fareBasisKey));
                }
                // The booking class is always overwritten, so a leg with no matching key in the
                // map ends up with a null booking class.
                flightLegs.setBookingClass(bookingClassFlMap.get(key));
                flightLegOnwNew.add(flightLegs);
            }
            FlightOption onwardFlightOption = new FlightOption();
            FlightOption returnFlightOption = new FlightOption();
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
            // The option is rebuilt from selected fields of the request's onward option. Fields
            // not copied here are lost when it replaces the request's option further down.
            onwardFlightOption.setLCCFlight(false);
            onwardFlightOption.setServiceVendor("Amadeus");
            onwardFlightOption.setTotalJourneyDuration(requestBean.getOnwardFlightOption().getTotalJourneyDuration());
            onwardFlightOption.setFlightlegs(flightLegOnwNew);
            // The onward option carries the converted total of the whole priced journey, not just
            // the onward part.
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
            // A return option is built only for a round trip that already has a return option.
            // Otherwise returnFlightOption stays an empty FlightOption.
            if (requestBean.getReturnFlightOption() != null && requestBean.getTripType()
                    .equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
                FlightFare returnFlightFare = new FlightFare();
                returnFlightFare.setCabinClass(requestBean.getReturnFlightOption().getFlightFare().getCabinClass());
                returnFlightFare.setFareType(requestBean.getReturnFlightOption().getFlightFare().getFareType());
                returnFlightFare.setFareTypeCode(requestBean.getReturnFlightOption().getFlightFare().getFareTypeCode());
                returnFlightFare.setRefundableInfo(
                        requestBean.getReturnFlightOption().getFlightFare().getRefundableInfo());

                // The return fare copies the onward fare's amounts and tax breakups, because one
                // informative pricing reply prices the whole journey. Both options therefore show
                // the full journey price.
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
                //For Markup---Start----
                if (requestBean.getOnwardFlightOption().getFlightFare() != null) {
                    returnFlightFare
                            .setBranchMarkup(requestBean.getOnwardFlightOption().getFlightFare().getBranchMarkup());
                    returnFlightFare.setMarkup(requestBean.getOnwardFlightOption().getFlightFare().isMarkup());
                    returnFlightFare.setMarkdown(requestBean.getOnwardFlightOption().getFlightFare().isMarkdown());
                }
                //For Markup---end------
                flightLegT = requestBean.getReturnFlightOption().getFlightlegs();
                List<FlightLegs> flightLegRetNew = new ArrayList<FlightLegs>();
                // The same booking class map is used for return legs, which works because the keys
                // come from every segment of the first pricing group.
                for (int f = 0; f < flightLegT.size(); f++) {

                    flightLegs = flightLegT.get(f);
                    CallLog.info(5,
                            methodNm + flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier()
                                    + flightLegs.getFlightNumber());
                    key = flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier()
                            + flightLegs.getFlightNumber();
                    CallLog.info(5, methodNm + "return old booking class:" + flightLegs.getBookingClass());
                    CallLog.info(5, methodNm + "return new booking class:" + bookingClassFlMap.get(key));
                    CallLog.info(5, methodNm + "return old fare basis code : " + flightLegs.getFareBasisCode());
                    String fareBasisKey = key + "FareBasis";
                    if (bookingClassFlMap.get(fareBasisKey) != null) {
                        CallLog.info(5, methodNm + "return new fare basis code : " + bookingClassFlMap.get(fareBasisKey));
                        flightLegs.setFareBasisCode(bookingClassFlMap.get(fareBasisKey));
                    }
                    flightLegs.setBookingClass(bookingClassFlMap.get(key));
                    flightLegRetNew.add(flightLegs);
                    // The return fare class ends up as the booking class of the last return leg,
                    // unlike the onward fare class, which comes from the first segment.
                    returnFlightFare.setFareClass(flightLegs.getBookingClass());
                }
                returnFlightOption
                        .setAmadeusFlightOptionDetails(requestBean.getReturnFlightOption().getAmadeusFlightOptionDetails());
                returnFlightOption.setSearchPCCId(requestBean.getReturnFlightOption().getSearchPCCId());
                returnFlightOption.setDomestic(requestBean.getReturnFlightOption().isDomestic());
                returnFlightOption.setOrigin(requestBean.getReturnFlightOption().getOrigin());
                returnFlightOption.setOriginCity(requestBean.getReturnFlightOption().getOriginCity());
                returnFlightOption.setOriginCountry(requestBean.getReturnFlightOption().getOriginCountry());
                returnFlightOption.setDestination(requestBean.getReturnFlightOption().getDestination());
                returnFlightOption.setDestinationCity(requestBean.getReturnFlightOption().getDestinationCity());
                returnFlightOption.setDestinationCountry(requestBean.getReturnFlightOption().getDestinationCountry());
                returnFlightOption.setMultiCarrier(requestBean.getReturnFlightOption().isMultiCarrier());
                returnFlightOption.setMultiCarrierForApplyRule(
                        requestBean.getReturnFlightOption().isMultiCarrierForApplyRule());
                returnFlightOption.setLCCFlight(false);
                returnFlightOption.setServiceVendor("Amadeus");
                returnFlightOption.setTotalJourneyDuration(requestBean.getReturnFlightOption().getTotalJourneyDuration());
                returnFlightOption.setFlightlegs(flightLegRetNew);
                // The return option's total is the same converted journey total as the onward
                // option's, so the two must not be added together.
                returnFlightOption.setTotalFare(getConvertedValue(totalD, conversionRate, isConversionRequired));
                returnFlightOption.setFlightFare(returnFlightFare);
                returnFlightOption.setMarketingCarrier(requestBean.getReturnFlightOption().getMarketingCarrier());
                returnFlightOption.setPlatingCarrier(requestBean.getReturnFlightOption().getPlatingCarrier());
                returnFlightOption.setPlatingCarrierName(requestBean.getReturnFlightOption().getPlatingCarrierName());
                returnFlightOption.setPlatingAirlineType(requestBean.getReturnFlightOption().getPlatingAirlineType());
                returnFlightOption.setBaggageAllowed(requestBean.getReturnFlightOption().isBaggageAllowed());
                returnFlightOption.setAdultCheckinBaggage(requestBean.getReturnFlightOption().getAdultCheckinBaggage());
                returnFlightOption.setSupplierCurrency(configuredSupplierCurrency);
                returnFlightOption.setCurrencyRate(conversionRate);
            }
            // cabin already holds the mapped cabin name here
            requestBean.setCabinClass(
                    (cabin.equalsIgnoreCase("ECONOMY")) ? "Economy"
                            : ((cabin.equalsIgnoreCase("FIRST CLASS")) ? "First"
                                    : ((cabin.equalsIgnoreCase("BUSINESS")) ? "Business" : "Premium Economy")));
            // getTripType() must be non-null here. The round trip branch also reads
            // getRoundTripFlightOption() from the request, so that must be set too.
            if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
                RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
                // The round trip currency is the supplier currency, while the converted amounts
                // copied next may be in the agency currency.
                roundTripFlightOption.setCurrency(configuredSupplierCurrency);
                roundTripFlightOption.setTotalTax(flightFare.getTotalTax());
                roundTripFlightOption.setTotalBaseFare(flightFare.getTotalBaseFare());
                roundTripFlightOption.setFlightOptionKey(requestBean.getRoundTripFlightOption().getFlightOptionKey());

                // As on the fare, the actual totals stay unconverted and only the journey fare is
                // converted.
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
                roundTripFlightOption
                        .setMultiCarrierForApplyRule(requestBean.getRoundTripFlightOption().isMultiCarrierForApplyRule());
                //For Markup and T3------start----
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
                //For Markup and T3------end----
                roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
                roundTripFlightOption.setReturnFlightOption(returnFlightOption);
                requestBean.setOnwardFlightOption(onwardFlightOption);
                requestBean.setReturnFlightOption(returnFlightOption);
                requestBean.setRoundTripFlightOption(roundTripFlightOption);
            } else {
                // For a non-round trip only the onward option is replaced, and any return option
                // on the request is left untouched.
                requestBean.setOnwardFlightOption(onwardFlightOption);
            }
            responseBean.setFlightBookingRequestBean(requestBean);
        } else {
            responseBean.setErrorCode(errorCode);
            responseBean.setErrorMessage(errorText);
            responseBean.getErrorList()
                    .addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),
                            "Fare_InformativePricingWithoutPNRReply", "Amadeus"));
        }
        return responseBean;
    }

}
