package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.amadeus.searchresoption.AmadeusFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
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
 * Turns an Amadeus Fare_MasterPricerTravelBoardSearch reply into FlightOption objects and adds
 * them to the given response bean. It only adds to the bean for a one-way trip type. For any other
 * trip type the options are built but then dropped. It returns the same bean it was given, whether
 * the reply holds an error, a currency mismatch or results.
 */
public class AmadeusResponseUtil {

    /**
     * The credentials map must hold PCC_ID, office_id, CURRENCY_RATE and SUPPLIER_CURRENCY. A
     * missing SUPPLIER_CURRENCY throws on the equalsIgnoreCase call below. A missing or
     * non-numeric CURRENCY_RATE throws in Double.valueOf before any parsing begins.
     */
    public FlightSearchResponseBean parseMasterPricerAvailabiltyResponse(FlightSearchResponseBean flightSearchResBean, Document fmptsRespJdoc, FlightSearchRequestBean flightSearchRequestBean, Map<String, String> credentials) {
        String pccId = credentials.get("PCC_ID");
        String amadeusOfficeId = credentials.get("office_id");
        String tripType = flightSearchRequestBean.getTripType();
        double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
        String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
        String log = new StringBuilder("[AmadeusWSUtil]").
                append("parseMasterPricerAvailabiltyResponse[").
                append(tripType).append("]>>").toString();
        boolean isConversionRequired = false;

        // Conversion is needed whenever the configured supplier currency differs from the agency's
        // preferred currency, ignoring case. Each getConvertedValue call below is passed this flag
        // together with conversionRate.
        if (!configuredSupplierCurrency.equalsIgnoreCase(flightSearchRequestBean.getPreferedCurrency())) { // If Supplier Currency is not same as required Agency Prefered Currency
            isConversionRequired = true;
        }

        CallLog.info(5, log + "pccId::" + pccId + "||amadeusOfficeId=" + amadeusOfficeId + "||tripType=" + tripType + "||AgencyCurrency=" + flightSearchRequestBean.getPreferedCurrency());
        CallLog.info(5, log + "conversionRate::" + conversionRate + "||configuredSupplierCurrency=" + configuredSupplierCurrency + "||isConversionRequired=" + isConversionRequired);

        String cabinClass = ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestBean.getCabinClass());
        String searchedCabinClassStr = "";
        List<String> differentAvailbleCabinClass = new ArrayList<String>();//for error message for different cabin class result
        AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();

        /**** check for corporate code *******/
        List<String> corporateCodes = amadeusRequestUtil.getApplicableCorporateCodeList(flightSearchRequestBean, pccId);
        // An absent corporate-code list becomes empty so the contains() check in the corporate
        // fare block can run without a null test.
        if (corporateCodes == null) {
            corporateCodes = new ArrayList<String>();
        }

        // Any cabin code other than M, W, C or F leaves searchedCabinClassStr empty. The "You have
        // searched for" message then names no cabin.
        if (cabinClass.equalsIgnoreCase("M")) {
            searchedCabinClassStr = "Economy";
        } else if (cabinClass.equalsIgnoreCase("W")) {
            searchedCabinClassStr = "Premium Economy";
        } else if (cabinClass.equalsIgnoreCase("C")) {
            searchedCabinClassStr = "Business";
        } else if (cabinClass.equalsIgnoreCase("F")) {
            searchedCabinClassStr = "First Class";
        }

        boolean isDom = flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic");
        JXPathContext xpRoot = JXPathContext.newContext(fmptsRespJdoc);

        /******* Check for error if found then return *******/
        String errorStr = getErrorMessageStr(xpRoot, "Fare_MasterPricerTravelBoardSearch");
        // Parsing only happens when getErrorMessageStr returns an empty string. Any non-empty
        // error text skips everything and returns the bean unchanged.
        if (errorStr.length() < 1) {

            /*****when response is in correct format we will get fare attribute *******/
            Iterator noOfFare = xpRoot.iteratePointers("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/recommendation");
            List flightIndex = xpRoot.selectNodes("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/flightIndex");
            List fareAmadeus = xpRoot.selectNodes("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/conversionRate");

            //get the supplier currency from response
            Element conversationRateE = (Element) fareAmadeus.get(0);
            Element conversionRateDetailEle = (Element) conversationRateE.getChildren("conversionRateDetail").get(0);
            String supplierCurrency = conversionRateDetailEle.getChildText("currency");
            //will proceed only when the supplier currency is same as configured
            if (supplierCurrency.equalsIgnoreCase(configuredSupplierCurrency)) {
                CallLog.info(5, log + "Inside If When currency is same supplierCurrency::" + supplierCurrency + "||configuredSupplierCurrency=" + configuredSupplierCurrency + "||isConversionRequired = " + isConversionRequired);

                List<FlightTaxBreakup> adultFlightTaxBreakup = null;
                List<FlightTaxBreakup> childFlightTaxBreakup = null;
                List<FlightTaxBreakup> infantFlightTaxBreakup = null;

                List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
                AmadeusFlightOptionDetails amadeusOptionDetails = null;
                FlightOption flightOption = null;
                String textDescription = null;
                String totalJourneyDuration = "";
                String totalJourneyHourDuration = "";
                String totalJourneyMinDuration = "";
                int totalJournyDurationInMin = 0;

                Set<String> airlineSet = null;
                List<FlightLegs> flightLegT = null;
                FlightFare flightFare = null;
                String fareBasisCode = "";
                int totalNoOfStops = 0;
                int legCount = 0;
                boolean isCorporateCodeFound = false;
                String corpCode = "";
                boolean isPlatingCarrierFound = false;

                /***** create object of amadeus flight option details here *******/
                Iterator headerItr = xpRoot.iteratePointers("/Envelope/Header");
                Element headerElement = null;
                if (headerItr != null) {
                    // If several Header nodes are found, only the last one is kept. One
                    // AmadeusFlightOptionDetails instance is then shared by every option built
                    // from this reply.
                    while (headerItr.hasNext()) {
                        Pointer pHead = (Pointer) headerItr.next();
                        Element headerChildElement = (Element) pHead.getNode();
                        headerElement = headerChildElement;
                    }
                    if (headerElement != null) {
                        amadeusOptionDetails = new AmadeusFlightOptionDetails();
                        amadeusOptionDetails.setRelatedToMessageId(headerElement.getChildText("RelatesTo"));
                        // The chained getChild calls throw if TransactionFlowLink, Consumer or
                        // Session is missing. SequenceNumber must be an integer string. Nothing
                        // catches these failures here.
                        amadeusOptionDetails.setUniqueTransactionId(headerElement.getChild("TransactionFlowLink").getChild("Consumer").getChildText("UniqueID"));
                        amadeusOptionDetails.setSessionId(headerElement.getChild("Session").getChildText("SessionId"));
                        amadeusOptionDetails.setSecurityToken(headerElement.getChild("Session").getChildText("SecurityToken"));
                        amadeusOptionDetails.setSequenceNo(Integer.parseInt(headerElement.getChild("Session").getChildText("SequenceNumber")));
                    }
                }

                Pointer farePtr, fareWRTFlightPtr;
                Element fareDetails, fareRef;
                Iterator fareWRTFlight;
                StringBuilder legsBuilder;

                /*****first we will get the fares wise flight *******/
                int countF = 0;
                String platingCarrier = null;
                String legKey = null;
                while (noOfFare.hasNext()) {
                    countF++;

                    farePtr = (Pointer) noOfFare.next();

                    fareDetails = (Element) farePtr.getNode();
                    /*****from here we will get segment's wise reference to set the flight wise fare ********/
                    JXPathContext abspath1 = xpRoot.getRelativeContext(farePtr);
                    // A single recommendation, which is one fare, can price several itineraries.
                    // Each segmentFlightRef inside it produces its own FlightOption that shares
                    // this fare's pax data.
                    fareWRTFlight = abspath1.iteratePointers("segmentFlightRef");
                    while (fareWRTFlight.hasNext()) {

                        // These per-option values are reset on every pass so nothing carries over
                        // from the previous segmentFlightRef. legKey, platingCarrier and the
                        // duration strings in particular would otherwise leak.
                        legKey = null;
                        airlineSet = new HashSet<String>();
                        platingCarrier = null;
                        List<Element> codeShareDetailsList = null;
                        isPlatingCarrierFound = false;
                        flightOption = new FlightOption();
                        flightOption.setSearchPCCId(pccId);
                        flightOption.setGdsOfficeId(amadeusOfficeId);
                        flightOption.setSupplierCurrency(supplierCurrency);
                        flightFare = new FlightFare();
                        flightLegT = new ArrayList<FlightLegs>();

                        totalJourneyDuration = "";
                        totalJourneyHourDuration = "";
                        totalJourneyMinDuration = "";
                        totalJournyDurationInMin = 0;

                        fareWRTFlightPtr = (Pointer) fareWRTFlight.next();
                        fareRef = (Element) fareWRTFlightPtr.getNode();
                        List refDetailList = fareRef.getChildren("referencingDetail");
                        Element refNumber = (Element) refDetailList.get(0);
                        /*****now by reference fare ref number we get all flight indexes ********/
                        Element firstFlightIndex = (Element) flightIndex.get(0);
                        List noOfFlightsIndex1 = firstFlightIndex.getChildren("groupOfFlights");
                        // refNumber is 1-based and indexes groupOfFlights under the first
                        // flightIndex, so refNumber 3 selects groupOfFlights.get(2). Only the
                        // first referencingDetail is read, which means only the onward flight
                        // index is used.
                        Element flightDetailsSeg1 = (Element) noOfFlightsIndex1.get(Integer.parseInt(refNumber.getChildText("refNumber")) - 1);

                        /*****from here logic for get leg details ********/
                        legsBuilder = new StringBuilder();
                        flightLegT.addAll(addflightLegs(flightDetailsSeg1, fareDetails, legsBuilder, false));
                        /****Marketing carrier Start *****/

                        Element proposalEle = null;
                        Element proposalChildEle = null;
                        String unitQualifier = "";

                        try {

                            List<Element> eft = flightDetailsSeg1.getChildren("propFlightGrDetail");
                            if (eft != null && !eft.isEmpty()) {
                                for (int h = 0; h < eft.size(); h++) {
                                    proposalEle = eft.get(h);
                                    List flightProposal = proposalEle.getChildren("flightProposal");
                                    // This assumes the third flightProposal carries the
                                    // marketing-carrier qualifier MCX. If the list is shorter, the
                                    // catch below logs the error and the marketing carrier stays
                                    // unset.
                                    proposalChildEle = (Element) flightProposal.get(2);

                                    unitQualifier = proposalChildEle.getChildText("unitQualifier");
                                    if (unitQualifier.equalsIgnoreCase("MCX")) {
                                        flightOption.setMarketingCarrier(proposalChildEle.getChildText("ref"));
                                    }

                                }
                            }
                        } catch (Exception ex) {
                            CallLog.error(5, log + "Exception while getting parseMasterPricerAvailabiltyResponse :: error cause = " + ex);
                            CallLog.printStackTrace(5, ex);
                        }
                        /****Marketing carrier End *****/

                        //calculating total journey duration start
                        try {
                            List<Element> eft = flightDetailsSeg1.getChildren("propFlightGrDetail");
                            if (eft != null && !eft.isEmpty()) {
                                for (int h = 0; h < eft.size(); h++) {
                                    proposalEle = eft.get(h);
                                    List flightProposal = proposalEle.getChildren("flightProposal");
                                    // This assumes the second flightProposal carries the elapsed
                                    // flying time, qualifier EFT, as an HHMM string. For example,
                                    // "0235" splits into hours "02" and minutes "35". A value
                                    // shorter than two characters makes substring throw, which the
                                    // catch logs, and the duration stays 0.
                                    Element eftInfo = (Element) flightProposal.get(1);

                                    unitQualifier = eftInfo.getChildText("unitQualifier");
                                    if (unitQualifier.equalsIgnoreCase("EFT")) {
                                        totalJourneyDuration = eftInfo.getChildText("ref");
                                    }
                                    // This check sits inside the loop, so the duration is
                                    // recomputed on each propFlightGrDetail pass. The last EFT
                                    // value read wins.
                                    if (totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
                                        totalJourneyHourDuration = totalJourneyDuration.substring(0, 2);
                                        totalJourneyMinDuration = totalJourneyDuration.substring(2);
                                        if (totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) {
                                            totalJourneyHourDuration = "0";
                                        }
                                        if (totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) {
                                            totalJourneyMinDuration = "0";
                                        }
                                        totalJournyDurationInMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration),
                                                        Integer.parseInt(totalJourneyMinDuration));
                                    }

                                }
                            }
                        } catch (Exception ex) {
                            CallLog.error(5, log + "Exception oneway while getting total journey duration :: error cause = " + ex);
                            CallLog.printStackTrace(5, ex);
                        }
                        //calculating total journey duration end

                        Element fareDetailsT = fareDetails.getChild("paxFareProduct").getChild("fareDetails");
                        /***** getting platicng carrier code here start *****/
                        try {
                            Element platingCarrierEle = (Element) fareDetails.getChildren("paxFareProduct").get(0);
                            codeShareDetailsList = platingCarrierEle.
                                    getChild("paxFareDetail").
                                    getChildren("codeShareDetails");
                            if (codeShareDetailsList != null && codeShareDetailsList.size() > 0) {

                                for (Element eachCodeShareEle : codeShareDetailsList) {
                                    // The plating carrier is the company on the codeShareDetails
                                    // entry with transportStageQualifier V. If several entries
                                    // qualify, the last one wins.
                                    if (eachCodeShareEle.getChild("transportStageQualifier") != null && eachCodeShareEle.getChildText("transportStageQualifier").equalsIgnoreCase("V")) {
                                        platingCarrier = eachCodeShareEle.getChildText("company");
                                        isPlatingCarrierFound = true;
                                    }
                                }
                            }
                        } catch (Exception exx) {
                            CallLog.error(5, log + "Exception in oneway while getting plating carrier :: error cause = " + exx);
                            CallLog.printStackTrace(5, exx);
                        }
                        // When no V entry exists, or its lookup threw, the plating carrier falls
                        // back to the marketing carrier. That value may itself be null if MCX was
                        // not found.
                        if (!isPlatingCarrierFound) {
                            CallLog.info(5, log + "Inside oneway platingCarrier not found case");
                            platingCarrier = flightOption.getMarketingCarrier();
                        }
                        flightOption.setPlatingCarrier(platingCarrier);
                        /***** plating carrier code end *****/

                        /*****Add BookingClass Start ****/
                        List groupOfFaresL = fareDetailsT.getChildren("groupOfFares");

                        // groupOfFares entries are matched to legs by position. More fare groups
                        // than legs makes flightLegT.get(gf) throw. There is no catch around the
                        // booking-class part.
                        for (int gf = 0; gf < groupOfFaresL.size(); gf++) {
                            Element groupOfFaresE = (Element) groupOfFaresL.get(gf);
                            String rbdT = groupOfFaresE.getChild("productInformation").getChild("cabinProduct").getChildText("rbd");
                            flightLegT.get(gf).setBookingClass(rbdT);

                            //getting FareBasisCode Start
                            try {
                                fareBasisCode = groupOfFaresE.getChild("productInformation").getChild("fareProductDetail").getChildText("fareBasis");
                                fareBasisCode = (fareBasisCode != null) ? fareBasisCode : "";
                                flightLegT.get(gf).setFareBasisCode(fareBasisCode);
                            } catch (Exception exx) {
                                CallLog.error(5, log + "Exception parseMasterPricerAvailabiltyResponse while getting Fare Basis Code = " + exx);
                            }
                            //getting FareBasisCode End
                        }

                        /*****Add BookingClass End ***/

                        /*****Add Taxes Start *******/
                        double abf = 0;
                        double cbf = 0;
                        double ibf = 0;
                        double abt = 0;
                        double cbt = 0;
                        double ibt = 0;

                        //------Adult Pax TaxBrakeup
                        Element afd = (Element) fareDetails.getChildren("paxFareProduct").get(0);
                        String adTF = afd.getChild("paxFareDetail").getChildText("totalFareAmount");
                        String adTT = afd.getChild("paxFareDetail").getChildText("totalTaxAmount");

                        // The per-pax base fare is total minus tax, then multiplied by the pax
                        // count. For example, a total of 5500 with tax 500 for 2 adults gives base
                        // 10000 and tax 1000.
                        double baseFare = Double.parseDouble(adTF) - Double.parseDouble(adTT);
                        abf = baseFare * flightSearchRequestBean.getNoOfAdults();
                        abt = Double.parseDouble(adTT) * flightSearchRequestBean.getNoOfAdults();
                        List adtaxBreakup = afd.getChild("passengerTaxDetails").getChildren("taxDetails");

                        adultFlightTaxBreakup = getTaxBrakeupList(adtaxBreakup, conversionRate, isConversionRequired);

                        //------Child Pax TaxBrakeup
                        if (flightSearchRequestBean.getNoOfChilds() > 0) {

                            Element cfd = (Element) fareDetails.getChildren("paxFareProduct").get(1);
                            String chTF = cfd.getChild("paxFareDetail").getChildText("totalFareAmount");
                            String chTT = cfd.getChild("paxFareDetail").getChildText("totalTaxAmount");

                            double chBaseFare = Double.parseDouble(chTF) - Double.parseDouble(chTT);
                            cbf = chBaseFare * flightSearchRequestBean.getNoOfChilds();
                            cbt = Double.parseDouble(chTT) * flightSearchRequestBean.getNoOfChilds();
                            flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
                            flightFare.setChildTax(getConvertedValue(cbt, conversionRate, isConversionRequired));

                            List chtaxBreakup = cfd.getChild("passengerTaxDetails").getChildren("taxDetails");

                            childFlightTaxBreakup = getTaxBrakeupList(chtaxBreakup, conversionRate, isConversionRequired);

                        }
                        //------Infant Pax TaxBrakeup
                        if (flightSearchRequestBean.getNoOfInfants() > 0) {

                            Element infd = null;
                            // The infant fare sits right after the adult when no child fare is
                            // present. This follows the pax order described above.
                            if (flightSearchRequestBean.getNoOfChilds() == 0) {
                                infd = (Element) fareDetails.getChildren("paxFareProduct").get(1);
                            } else {
                                infd = (Element) fareDetails.getChildren("paxFareProduct").get(2);
                            }

                            String infTF = infd.getChild("paxFareDetail").getChildText("totalFareAmount");
                            String infTT = infd.getChild("paxFareDetail").getChildText("totalTaxAmount");

                            double infBaseFare = Double.parseDouble(infTF) - Double.parseDouble(infTT);
                            ibf = infBaseFare * flightSearchRequestBean.getNoOfInfants();
                            ibt = Double.parseDouble(infTT) * flightSearchRequestBean.getNoOfInfants();
                            flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
                            flightFare.setInfantTax(getConvertedValue(ibt, conversionRate, isConversionRequired));
                            Element infTaxDetails = infd.getChild("passengerTaxDetails");
                            // The infant tax breakup is optional. Without passengerTaxDetails,
                            // infantFlightTaxBreakup keeps its value from the previous option,
                            // because it is declared outside the loop. The same holds for the
                            // child breakup when no children were searched.
                            if (infTaxDetails != null) {
                                List inftaxBreakup = infd.getChild("passengerTaxDetails").getChildren("taxDetails");

                                infantFlightTaxBreakup = getTaxBrakeupList(inftaxBreakup, conversionRate, isConversionRequired);
                            }
                        }
                        // tt, bp and total stay in the supplier currency. They are stored as the
                        // actual amounts. The converted versions are set separately through
                        // getConvertedValue.
                        double tt = abt + cbt + ibt;
                        double bp = abf + cbf + ibf;

                        double total = abf + cbf + ibf + abt + cbt + ibt;
                        /*****Add Taxes End *******/

                        String fareTypeRefNonRef = "";
                        try {
                            fareTypeRefNonRef = fareDetails.getChild("paxFareProduct").getChild("fare").getChild("pricingMessage").getChildText("description");
                            // Any description without NON-REFUNDABLE is treated as refundable. If
                            // the lookup throws, the value stays an empty string.
                            fareTypeRefNonRef = (fareTypeRefNonRef.contains("NON-REFUNDABLE")) ? "NON-REFUNDABLE" : "REFUNDABLE";

                        } catch (Exception refNonRefEx) {
                            CallLog.error(5, log + "Exception in finding fare Refundable or Non-Refundable for[" + countF + "]****:" + refNonRefEx);
                        }

                        String cabin = fareDetailsT.getChild("majCabin").getChild("bookingClassDetails").getChildText("designator");
                        cabin = (cabin != null) ? cabin : "";
                        // Cabin codes that differ from the searched cabin are collected once each.
                        // Only the first two are spelled out in the message built below.
                        if (!cabin.equals("")) {
                            if (!cabin.equalsIgnoreCase(cabinClass)) {
                                if (!(differentAvailbleCabinClass.contains(cabin))) {
                                    differentAvailbleCabinClass.add(cabin);
                                }
                            }
                        }

                        String rbd = fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChild("cabinProduct").getChildText("rbd");
                        rbd = (rbd != null) ? rbd : "";

                        String fareTypeCode = fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChild("fareProductDetail").getChildText("fareType");
                        fareTypeCode = (fareTypeCode != null) ? fareTypeCode : "";
                        String fareTypeValue = ParamMappingUtil.getFareTypeValue(fareTypeCode);

                        try {

                            // Corporate deal codes are only looked for on fare types RB and RW.
                            if (fareTypeCode != null && (fareTypeCode.equalsIgnoreCase("RB") || fareTypeCode.equalsIgnoreCase("RW"))) {
                                isCorporateCodeFound = false;
                                corpCode = "";
                                List<Element> fareInfoList = fareDetails.getChild("paxFareProduct").getChildren("fare");
                                if (fareInfoList != null && fareInfoList.size() > 0) {

                                    for (Element eachFareEle : fareInfoList) {
                                        // Among APM pricing messages, a "CORPORATE NAME:"
                                        // description gives the text after the first colon. That
                                        // code is used only if it appears in the applicable
                                        // corporate codes. Otherwise the corporateId under
                                        // productInformation, if present, is used.
                                        if (eachFareEle.getChild("pricingMessage").getChild("freeTextQualification").getChildText("textSubjectQualifier").equalsIgnoreCase("APM")) {

                                            textDescription = eachFareEle.getChild("pricingMessage").getChildText("description");
                                            if (textDescription != null && textDescription.contains("CORPORATE NAME:")) {
                                                corpCode = textDescription.substring(textDescription.indexOf(":") + 1).trim();
                                                if (corporateCodes.contains(corpCode)) {

                                                    flightFare.setCorporateDealCode(corpCode);
                                                    isCorporateCodeFound = true;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (!isCorporateCodeFound && fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChild("corporateId") != null) {
                                    flightFare.setCorporateDealCode(
                                            fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChildText("corporateId"));
                                }

                                CallLog.info(5, log + "inside Oneway Corporate Fare CorporateDealCode  : = " + flightFare.getCorporateDealCode());
                            }

                        } catch (Exception exx) {
                            CallLog.error(5, log + "parseMasterPricerAvailabiltyResponse Exception while getting corporate code  : = " + exx);
                            CallLog.printStackTrace(5, exx);
                        }
                        // Any code other than M, F or C, including an empty one, is labelled
                        // PREMIUM ECONOMY.
                        cabin = (cabin.equalsIgnoreCase("M")) ? "ECONOMY" : (cabin.equalsIgnoreCase("F")) ? "FIRST CLASS" : (cabin.equalsIgnoreCase("C")) ? "BUSINESS" : "PREMIUM ECONOMY";

                        flightFare.setActualTotalFare(total);
                        flightFare.setActualTotalBaseFare(bp);
                        flightFare.setActualTotalTaxFare(tt);

                        flightFare.setFareType(fareTypeValue);
                        flightFare.setFareTypeCode(fareTypeCode);
                        flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
                        flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
                        flightFare.setAdultTax(getConvertedValue(abt, conversionRate, isConversionRequired));
                        flightFare.setCabinClass(cabin);
                        flightFare.setFareClass(rbd);
                        flightFare.setRefundableInfo(fareTypeRefNonRef);
                        flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
                        flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
                        flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);

                        flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
                        flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));

                        /*****add baggage allowence start *********/
                        String baggageDetail = getBaggageDetails(refDetailList, xpRoot, log, "1");
                        if (baggageDetail != null && !baggageDetail.isEmpty()) {
                            flightOption.setBaggageAllowed(true);
                            flightOption.setAdultCheckinBaggage(baggageDetail);
                        }
                        /*****add baggage allowence end ******/

                        /*****create flight option start*******/
                        flightOption.setFlightDetKey(legsBuilder.toString());
                        flightOption.setAmadeusFlightOptionDetails(amadeusOptionDetails);
                        flightOption.setDomestic(isDom);
                        flightOption.setOrigin(flightSearchRequestBean.getOrigin());
                        flightOption.setDestination(flightSearchRequestBean.getDestination());
                        flightOption.setLCCFlight(false);
                        flightOption.setServiceVendor("Amadeus");
                        flightOption.setTotalJourneyDuration(String.valueOf(totalJournyDurationInMin));

                        /***** calculate total number of stops start *******/
                        totalNoOfStops = 0;
                        legCount = 0;
                        boolean isMultiCarrierForApplyRule = false;// for apply rule purpose

                        try {
                            for (FlightLegs eachLeg : flightLegT) {

                                // A leg counts as single-carrier only when its marketing carrier,
                                // operating airline and plating carrier all match. Any leg that
                                // fails this check marks the option as multi-carrier for rule
                                // purposes, even if there is only one airline.
                                if (eachLeg.getCarrier().equalsIgnoreCase(eachLeg.getOperatedByAirline()) && eachLeg.getCarrier().equalsIgnoreCase(platingCarrier)) {
                                    airlineSet.add(eachLeg.getCarrier());
                                } else {
                                    isMultiCarrierForApplyRule = true;
                                    airlineSet.add(eachLeg.getCarrier());
                                }

                                /* flight leg key, built from all legs of the option */
                                if (legCount == 0) {
                                    // The leg key joins each leg as
                                    // origin|depDate|carrier|flightNumber|bookingClass|arrDate|destination,
                                    // separated by "_". It is prefixed with the trip type to form
                                    // the option key, so two options with identical legs get the
                                    // same key.
                                    legKey = eachLeg.getOrigin() + "|" + eachLeg.getDepDate() + "|" + eachLeg.getCarrier() + "|" + eachLeg.getFlightNumber() + "|" + eachLeg.getBookingClass() + "|" + eachLeg.getArrDate() + "|" + eachLeg.getDestination();
                                } else {
                                    legKey = legKey + "_" + eachLeg.getOrigin() + "|" + eachLeg.getDepDate() + "|" + eachLeg.getCarrier() + "|" + eachLeg.getFlightNumber() + "|" + eachLeg.getBookingClass() + "|" + eachLeg.getArrDate() + "|" + eachLeg.getDestination();
                                }
                                legCount++;
                                if (eachLeg.getStopover() != null) {
                                    eachLeg.getStopover().isEmpty();
                                }
                            }
                        } catch (Exception ex) {
                            CallLog.error(5, log + "Exception inside calculating total no of stops :: error cause = " + ex);
                        }

                        if (airlineSet.size() > 1) {
                            flightOption.setMultiCarrier(true);
                        }
                        //setting isMultiCarrierForApplyRule
                        if (!isMultiCarrierForApplyRule && airlineSet.size() > 1) {
                            isMultiCarrierForApplyRule = true;
                        }
                        flightOption.setMultiCarrierForApplyRule(isMultiCarrierForApplyRule);

                        airlineSet = null;
                        // The stop count is the number of connections, legs minus one. Stopovers
                        // inside a leg do not add to it.
                        totalNoOfStops = totalNoOfStops + (flightLegT.size() - 1);

                        flightOption.setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
                        flightOption.setFlightlegs(flightLegT);
                        flightOption.setNoOfConnectingPoints(flightLegT.size() - 1);
                        flightOption.setNoOfTotalStops(totalNoOfStops);

                        /***** calculate total number of stops end *******/

                        flightOption.setTotalFare(getConvertedValue(total, conversionRate, isConversionRequired));
                        flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
                        flightOption.setFlightFare(flightFare);
                        flightOption.setCurrencyRate(conversionRate);

                        onwardFlightOptions.add(flightOption);

                    }
                }

                CallLog.info(5, log + "Oneway Total Amadeus Flight Result List Size : = " + onwardFlightOptions.size());
                CallLog.info(5, log + "Oneway Size of differentAvailbleCabinClass list : = " + differentAvailbleCabinClass.size());

                try {
                    // Options are only added for a one-way trip type. Other trip types return the
                    // bean without these options.
                    if (tripType.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
                        CallLog.info(0, log + "Before Amadeus Response Onward Flight Option:" + flightSearchResBean.getOnwardFlightOptions().size());
                        flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
                        if (differentAvailbleCabinClass.size() > 0) {
                            flightSearchResBean.setDisplayCabinClassMessage(true);

                            StringBuffer msgStr = new StringBuffer();
                            msgStr.append("You have searched for " + searchedCabinClassStr + ", but we are also displaying results for ");
                            for (int k = 0; k < differentAvailbleCabinClass.size(); k++) {

                                if (differentAvailbleCabinClass.get(k).equalsIgnoreCase("M")) {

                                    // Only the first two different cabins are written into the
                                    // message. Any later entries are ignored.
                                    if (k == 0) {
                                        msgStr.append("Ecomony");
                                    } else if (k == 1) {
                                        msgStr.append(" & Ecomony");
                                    }
                                } else if (differentAvailbleCabinClass.get(k).equalsIgnoreCase("W")) {
                                    if (k == 0) {
                                        msgStr.append("Premium Economy");
                                    } else if (k == 1) {
                                        msgStr.append(" & Premium Economy");
                                    }

                                } else if (differentAvailbleCabinClass.get(k).equalsIgnoreCase("C")) {
                                    if (k == 0) {
                                        msgStr.append("Business");
                                    } else if (k == 1) {
                                        msgStr.append(" & Business");
                                    }
                                } else if (differentAvailbleCabinClass.get(k).equalsIgnoreCase("F")) {
                                    if (k == 0) {
                                        msgStr.append("First Class");
                                    } else if (k == 1) {
                                        msgStr.append(" & First Class");
                                    }
                                }
                            }

                            msgStr.append(" as rates are 'Cheaper'.");
                            flightSearchResBean.setCabinClassMessageStr(msgStr.toString());

                        }
                    }

                    amadeusRequestUtil = null;

                    return flightSearchResBean;
                } catch (Exception e) {
                    CallLog.error(5, log + "Exception inside parseMasterPricerAvailabiltyResponse in setting:" + e);
                    CallLog.printStackTrace(5, e);
                    amadeusRequestUtil = null;

                }
            } else {
                CallLog.info(5, log + "RECEIVED SUPPLIER CURRECNY [" + supplierCurrency + "] AND CONFIGURED SUPPLIER CURRENCY [" + configuredSupplierCurrency + "] NOT MATCHED.");
                flightSearchResBean.getSuppSearchResultCurrencyMap().put("Amadeus", supplierCurrency);
            }
        }

        return flightSearchResBean;
    }
}
