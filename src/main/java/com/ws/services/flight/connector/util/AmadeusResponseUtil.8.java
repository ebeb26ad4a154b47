package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.amadeus.searchresoption.AmadeusFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightCalendarFareSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightCalendarOption;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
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
 * Turns an Amadeus Fare_MasterPricerCalendar reply into calendar fare options for a seven-day
 * window around the requested onward date, and merges them into the response bean. Only the OneWay
 * trip type fills the result; for Return the bean comes back unchanged.
 */
public class AmadeusResponseUtil {

    /**
     * Raw types are used because JDOM getChildren and JXPath selectNodes return untyped lists and
     * iterators, so each element is cast on the way out.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public FlightCalendarFareSearchResponseBean parseMasterPricerCalendarAvailabiltyResponse(
            FlightCalendarFareSearchResponseBean flightSearchResBean, Document fmpcaqRespJdoc,
            FlightSearchRequestBean flightSearchRequestBean, String tripType,
            FlightSearchResponseBean flightSearchReBean, Map<String, String> credentials) {

        String log = new StringBuilder("[AmadeusWSUtil]parseMasterPricerCalendarAvailabiltyResponse[").append(tripType)
                .append("]").append(">>").toString();
        // Passenger counts are indexed by position: 0 adults, 1 children, 2 infants. Later lookups
        // of paxFareProduct depend on this order.
        int[] PsngList = new int[3];

        PsngList[0] = flightSearchRequestBean.getNoOfAdults();
        PsngList[1] = flightSearchRequestBean.getNoOfChilds();
        PsngList[2] = flightSearchRequestBean.getNoOfInfants();

        List<FlightOption> calendarJourneyDateFltOptionList = null;

        // When a plain search response was passed in, its onward options are sorted now and
        // appended to the calendar result at the end. Sorting happens in place on the caller's
        // list.
        if (flightSearchReBean != null) {
            CallLog.info(5, new StringBuilder(log).append("Onward calendarJourneyDateFltOptionList.size() : = ")
                    .append(flightSearchReBean.getOnwardFlightOptions().size()).toString());

            calendarJourneyDateFltOptionList = flightSearchReBean.getOnwardFlightOptions();

            Collections.sort(calendarJourneyDateFltOptionList, FlightOption.sortedFlightOptions);
        }
        // CURRENCY_RATE and SUPPLIER_CURRENCY must both be present in credentials. A missing rate
        // makes Double.valueOf fail, and a missing supplier currency makes the next comparison
        // fail, before any parsing starts.
        double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
        String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
        String pccId = credentials.get("PCC_ID");
        boolean isConversionRequired = false;

        // Conversion is wanted only when the configured supplier currency differs from the
        // customer's preferred currency, ignoring case.
        if (!configuredSupplierCurrency.equalsIgnoreCase(flightSearchRequestBean.getPreferedCurrency())) {
            isConversionRequired = true;
        }

        JXPathContext xpRoot = JXPathContext.newContext(fmpcaqRespJdoc);
        String errorStr = getErrorCalendarMessageStr(xpRoot, "Fare_MasterPricerCalendar");

        // An empty error string means the reply carries no error. Anything else skips all parsing
        // and returns the bean untouched.
        if (errorStr.length() < 1) {
            Iterator noOfFare = xpRoot.iteratePointers("/Envelope/Body/Fare_MasterPricerCalendarReply/recommendation");
            List flightIndex = xpRoot.selectNodes("/Envelope/Body/Fare_MasterPricerCalendarReply/flightIndex");
            List fareAmadeus = xpRoot.selectNodes("/Envelope/Body/Fare_MasterPricerCalendarReply/conversionRate");

            // The reply is expected to hold at least one conversionRate with a
            // conversionRateDetail. Its currency is the one the amounts in the reply are quoted
            // in.
            Element conversationRateE = (Element) fareAmadeus.get(0);
            String supplierCurrency = ((Element) conversationRateE.getChildren("conversionRateDetail").get(0))
                    .getChildText("currency");
            Iterator headerItr = xpRoot.iteratePointers("/Envelope/Header");

            // Options are built only when the reply currency matches the configured supplier
            // currency. Otherwise the mismatch is logged and recorded below, and no calendar
            // options are added.
            if (supplierCurrency.equalsIgnoreCase(configuredSupplierCurrency)) {
                FlightFare flightFare = null;
                int countF = 0;
                List<FlightLegs> flightLegT = null;
                // Starts as a large sentinel so the first option's total always replaces it. It is
                // compared against unconverted totals.
                double cheapestFare = 10000000.0D;
                String totalJourneyDuration = "";
                String totalJourneyHourDuration = "";
                String totalJourneyMinDuration = "";
                int totalJournyDurationInMin = 0;
                List<FlightCalendarOption> onwardCalFlightOptions = new ArrayList();
                FlightCalendarOption claFlightOption = null;
                AmadeusFlightOptionDetails amadeusOptionDetails = null;
                boolean isPlatingCarrierFound = false;
                String platingCarrier = null;

                if (headerItr != null) {
                    Element headerElement = null;

                    // Only the last Header node is kept when several match.
                    while (headerItr.hasNext()) {
                        headerElement = (Element) ((Pointer) headerItr.next()).getNode();
                    }

                    // Session id, security token and sequence number from the reply header are
                    // shared by every option built below. A later booking step can then continue
                    // the same session. A missing Session or TransactionFlowLink child throws
                    // here.
                    if (headerElement != null) {
                        amadeusOptionDetails = new AmadeusFlightOptionDetails();
                        amadeusOptionDetails.setRelatedToMessageId(headerElement.getChildText("RelatesTo"));
                        amadeusOptionDetails.setUniqueTransactionId(headerElement.getChild("TransactionFlowLink")
                                .getChild("Consumer").getChildText("UniqueID"));
                        amadeusOptionDetails.setSessionId(headerElement.getChild("Session").getChildText("SessionId"));
                        amadeusOptionDetails
                                .setSecurityToken(headerElement.getChild("Session").getChildText("SecurityToken"));
                        amadeusOptionDetails.setSequenceNo(
                                Integer.parseInt(headerElement.getChild("Session").getChildText("SequenceNumber")));
                    }
                }

                // Each recommendation carries one fare, and each segmentFlightRef inside it makes
                // one calendar option with that fare.
                while (noOfFare.hasNext()) {
                    ++countF;
                    Pointer farePtr = (Pointer) noOfFare.next();
                    Element fareDetails = (Element) farePtr.getNode();
                    JXPathContext abspath1 = xpRoot.getRelativeContext(farePtr);
                    Iterator fareWRTFlight = abspath1.iteratePointers("segmentFlightRef");

                    while (fareWRTFlight.hasNext()) {
                        // Per-option state is reset here because these variables live outside the
                        // loop. Without the reset, one option's carrier or duration would carry
                        // over into the next.
                        platingCarrier = null;
                        List codeShareDetailsList = null;
                        isPlatingCarrierFound = false;
                        totalJourneyDuration = "";
                        totalJourneyHourDuration = "";
                        totalJourneyMinDuration = "";
                        totalJournyDurationInMin = 0;
                        claFlightOption = new FlightCalendarOption();
                        claFlightOption.setFareFound(true);
                        claFlightOption.setPccId(pccId);
                        flightFare = new FlightFare();
                        flightLegT = new ArrayList();
                        Pointer fareWRTFlightPtr = (Pointer) fareWRTFlight.next();
                        Element fareRef = (Element) fareWRTFlightPtr.getNode();
                        List refDetailList = fareRef.getChildren("referencingDetail");
                        Element refNumber = (Element) refDetailList.get(0);
                        // Only the first flightIndex is read, so only onward groups are resolved.
                        // refNumber is one-based: a refNumber of 1 selects groupOfFlights index 0.
                        Element firstFlightIndex = (Element) flightIndex.get(0);
                        List noOfFlightsIndex1 = firstFlightIndex.getChildren("groupOfFlights");
                        Element flightDetailsSeg1 = (Element) noOfFlightsIndex1
                                .get(Integer.parseInt(refNumber.getChildText("refNumber")) - 1);
                        Element proposalEle = null;
                        Element proposalChildEle = null;
                        String unitQualifier = null;

                        try {
                            List eft = flightDetailsSeg1.getChildren("propFlightGrDetail");

                            // The third flightProposal (index 2) holds the marketing carrier when
                            // its qualifier is MCX. A failure here is logged and leaves the onward
                            // airline unset.
                            for (int h = 0; h < eft.size(); ++h) {
                                proposalEle = (Element) eft.get(h);
                                List flightProposal = proposalEle.getChildren("flightProposal");
                                proposalChildEle = (Element) flightProposal.get(2);
                                unitQualifier = proposalChildEle.getChildText("unitQualifier");
                                if (unitQualifier.equalsIgnoreCase("MCX")) {
                                    claFlightOption.setOnwardAirline(proposalChildEle.getChildText("ref"));
                                }
                            }
                        } catch (Exception ex) {
                            CallLog.error(5, new StringBuilder(log)
                                    .append("Exception while getting onwarAirline :: error cause = ").append(ex)
                                    .toString());
                            CallLog.printStackTrace(5, ex);
                        }

                        try {
                            List eft = flightDetailsSeg1.getChildren("propFlightGrDetail");
                            if (eft != null && !eft.isEmpty()) {
                                for (int h = 0; h < eft.size(); ++h) {
                                    proposalEle = (Element) eft.get(h);
                                    List flightProposal = proposalEle.getChildren("flightProposal");
                                    // The second flightProposal (index 1) holds the elapsed flying
                                    // time when its qualifier is EFT, written as hhmm.
                                    Element eftInfo = (Element) flightProposal.get(1);
                                    unitQualifier = eftInfo.getChildText("unitQualifier");
                                    if (unitQualifier.equalsIgnoreCase("EFT")) {
                                        totalJourneyDuration = eftInfo.getChildText("ref");
                                    }

                                    CallLog.info(5,
                                            new StringBuilder("totalJourneyDuration = ").append(totalJourneyDuration)
                                                    .toString());
                                    if (totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
                                        // The first two digits are hours and the rest are minutes.
                                        // For example, "0245" gives 2 h and 45 min, which
                                        // getJourneyTimeInMinutes turns into 165. A value shorter
                                        // than two characters throws and is logged, leaving the
                                        // duration at 0.
                                        totalJourneyHourDuration = totalJourneyDuration.substring(0, 2);
                                        totalJourneyMinDuration = totalJourneyDuration.substring(2);
                                        if (totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) {
                                            totalJourneyHourDuration = "0";
                                        }

                                        if (totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) {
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
                                    new StringBuilder(log)
                                            .append("Exception oneway calendar while getting total journey duration :: error cause = ")
                                            .append(ex).toString());
                            CallLog.printStackTrace(5, ex);
                        }

                        // Legs come back in segment order. Later, groupOfFares entry gf is written
                        // onto leg gf, so the two lists must line up.
                        flightLegT.addAll(addflightLegs(flightDetailsSeg1, fareDetails, new StringBuilder(), true));
                        CallLog.info(5, new StringBuilder(log).append("Onward refDetailList.size() : = ")
                                .append(refDetailList.size()).toString());

                        try {
                            Element platingCarrierEle = (Element) fareDetails.getChildren("paxFareProduct").get(0);
                            codeShareDetailsList = platingCarrierEle.getChild("paxFareDetail")
                                    .getChildren("codeShareDetails");
                            if (codeShareDetailsList != null && codeShareDetailsList.size() > 0) {
                                Iterator codeShareItr = codeShareDetailsList.iterator();

                                while (codeShareItr.hasNext()) {
                                    Element eachCodeShareEle = (Element) codeShareItr.next();
                                    // The codeShareDetails entry with transport stage qualifier V
                                    // names the plating carrier. If several match, the last one
                                    // wins.
                                    if (eachCodeShareEle.getChild("transportStageQualifier") != null
                                            && eachCodeShareEle.getChildText("transportStageQualifier")
                                            .equalsIgnoreCase("V")) {
                                        platingCarrier = eachCodeShareEle.getChildText("company");
                                        isPlatingCarrierFound = true;
                                    }
                                }
                            }
                        } catch (Exception exx) {
                            CallLog.error(5, new StringBuilder(log)
                                    .append("Exception in oneway calendar while getting plating carrier :: error cause = ")
                                    .append(exx).toString());
                            CallLog.printStackTrace(5, exx);
                        }

                        // Without a V entry, the marketing carrier from MCX stands in as the
                        // plating carrier. That value may itself be null if MCX was not found.
                        if (!isPlatingCarrierFound) {
                            CallLog.info(5, new StringBuilder(log)
                                    .append("Inside oneway calendar platingCarrier not found case").toString());
                            platingCarrier = claFlightOption.getOnwardAirline();
                        }

                        claFlightOption.setPlatingCarrier(platingCarrier);
                        double cbf = 0.0D;
                        double ibf = 0.0D;
                        double cbt = 0.0D;
                        double ibt = 0.0D;
                        // The first paxFareProduct is taken as the adult fare. Its amounts are per
                        // passenger, and base fare is total minus tax. For example, a total of
                        // 5000 with tax 800 gives a base of 4200; for two adults that is 8400 base
                        // and 1600 tax.
                        Element afd = (Element) fareDetails.getChildren("paxFareProduct").get(0);
                        String adTF = afd.getChild("paxFareDetail").getChildText("totalFareAmount");
                        String adTT = afd.getChild("paxFareDetail").getChildText("totalTaxAmount");
                        double baseFare = Double.parseDouble(adTF) - Double.parseDouble(adTT);
                        double abf = baseFare * PsngList[0];
                        double abt = Double.parseDouble(adTT) * PsngList[0];
                        if (PsngList[1] > 0) {
                            // The child fare sits at index 1 only when children were requested.
                            Element cfd = (Element) fareDetails.getChildren("paxFareProduct").get(1);
                            String chTF = cfd.getChild("paxFareDetail").getChildText("totalFareAmount");
                            String chTT = cfd.getChild("paxFareDetail").getChildText("totalTaxAmount");
                            double chBaseFare = Double.parseDouble(chTF) - Double.parseDouble(chTT);
                            cbf = chBaseFare * PsngList[1];
                            cbt = Double.parseDouble(chTT) * PsngList[1];
                            flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
                            flightFare.setChildTax(getConvertedValue(cbt, conversionRate, isConversionRequired));
                        }

                        if (PsngList[2] > 0) {
                            Element infd = null;
                            // The infant fare follows the child fare. It is at index 1 with no
                            // children and at index 2 with children, so the reply order must match
                            // the request's passenger types.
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
                        }

                        // These sums stay in the supplier currency and are stored as the actual
                        // totals. The display fields below get the converted values.
                        double tt = abt + cbt + ibt;
                        double bp = abf + cbf + ibf;
                        double total = abf + cbf + ibf + abt + cbt + ibt;
                        String fareTypeRefNonRef = "";

                        try {
                            // Any description without either NON-REFUNDABLE spelling counts as
                            // refundable. If the path is missing, the value stays empty and only a
                            // log line is written.
                            fareTypeRefNonRef = fareDetails.getChild("paxFareProduct").getChild("fare")
                                    .getChild("pricingMessage").getChildText("description");
                            if (fareTypeRefNonRef.contains("NON-REFUNDABLE")) {
                                fareTypeRefNonRef = "NON-REFUNDABLE";
                            } else if (fareTypeRefNonRef.contains("NON REFUNDABLE")) {
                                fareTypeRefNonRef = "NON-REFUNDABLE";
                            } else {
                                fareTypeRefNonRef = "REFUNDABLE";
                            }
                        } catch (Exception refNonRefEx) {
                            CallLog.error(5, new StringBuilder(log).append(
                                    "Exception in finding fare Refundable or Non-Refundable for[" + countF + "]****:")
                                    .append(refNonRefEx).toString());
                        }

                        Element fareDetailsT = fareDetails.getChild("paxFareProduct").getChild("fareDetails");
                        List groupOfFaresL = fareDetailsT.getChildren("groupOfFares");

                        // If there are more groupOfFares than legs, get throws an
                        // IndexOutOfBoundsException. That exception is not caught here and aborts
                        // the whole parse.
                        for (int gf = 0; gf < groupOfFaresL.size(); ++gf) {
                            Element groupOfFaresE = (Element) groupOfFaresL.get(gf);
                            String rbdT = groupOfFaresE.getChild("productInformation").getChild("cabinProduct")
                                    .getChildText("rbd");
                            ((FlightLegs) flightLegT.get(gf)).setBookingClass(rbdT);
                        }

                        String cabin = fareDetailsT.getChild("majCabin").getChild("bookingClassDetails")
                                .getChildText("designator");
                        cabin = cabin != null ? cabin : "";
                        String fareType = fareDetailsT.getChild("groupOfFares").getChild("productInformation")
                                .getChild("fareProductDetail").getChildText("fareType");
                        fareType = fareType != null ? fareType : "";
                        // Any cabin code other than M, F or C, including an empty one, maps to
                        // PREMIUM ECONOMY.
                        cabin = cabin.equalsIgnoreCase("M") ? "ECONOMY"
                                : (cabin.equalsIgnoreCase("F") ? "FIRST CLASS"
                                : (cabin.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY"));
                        // Only fare type RP is reported as a published fare. Every other value,
                        // including an empty one, becomes a uni fare.
                        fareType = fareType.equalsIgnoreCase("RP") ? "Published Fare" : "Uni Fare";
                        flightFare.setFareType(fareType);
                        flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
                        flightFare.setActualTotalBaseFare(bp);
                        flightFare.setActualTotalTaxFare(tt);
                        flightFare.setActualTotalFare(total);
                        flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
                        flightFare.setAdultTax(getConvertedValue(abt, conversionRate, isConversionRequired));
                        flightFare.setCabinClass(cabin);
                        flightFare.setRefundableInfo(fareTypeRefNonRef);
                        flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
                        flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
                        flightFare.setTotalNet(getConvertedValue(total, conversionRate, isConversionRequired));
                        String onwardDate = "";
                        int totalStopOver = 0;
                        int v = 0;
                        Set<String> airlineSet = new HashSet();
                        boolean isMultiCarrierForApplyRule = false;
                        if (!flightLegT.isEmpty()) {
                            Iterator legItr = flightLegT.iterator();

                            while (legItr.hasNext()) {
                                FlightLegs eachLeg = (FlightLegs) legItr.next();
                                // A leg counts as single-carrier only when its marketing carrier,
                                // operating carrier and plating carrier all match. The set then
                                // catches options that mix different carriers across legs.
                                if (eachLeg.getCarrier().equalsIgnoreCase(eachLeg.getOperatedByAirline())
                                        && eachLeg.getCarrier().equalsIgnoreCase(platingCarrier)) {
                                    airlineSet.add(eachLeg.getCarrier());
                                } else {
                                    isMultiCarrierForApplyRule = true;
                                    airlineSet.add(eachLeg.getCarrier());
                                }

                                // The first leg's departure date, in yyyy-MM-dd, is the option's
                                // onward date. It is compared below against the dd-MM-yyyy window
                                // dates.
                                if (v == 0) {
                                    onwardDate = eachLeg.getDepDate();
                                }

                                try {
                                    // A stopover value that is not numeric is logged and counted
                                    // as zero.
                                    totalStopOver += Integer.parseInt(eachLeg.getStopover());
                                } catch (Exception e) {
                                    CallLog.error(5, new StringBuilder(log).append(
                                            "Exception while getting total stop over :: error cause = ").append(e)
                                            .toString());
                                    CallLog.printStackTrace(5, e);
                                }

                                ++v;
                            }
                        }

                        if (!isMultiCarrierForApplyRule && airlineSet.size() > 1) {
                            isMultiCarrierForApplyRule = true;
                        }

                        claFlightOption.setMultiCarrierForApplyRule(isMultiCarrierForApplyRule);
                        claFlightOption.setStopover(String.valueOf(totalStopOver));
                        claFlightOption.setOnwardDateFormat(getDateObject("yyyy-MM-dd", onwardDate));
                        claFlightOption.setOnwardDate(
                                AmadeusRequestUtil.changeDateFormat("yyyy-MM-dd", "dd-MM-yyyy", onwardDate));
                        claFlightOption.setAmadeusFlightOptionDetails(amadeusOptionDetails);
                        claFlightOption.setOrigin(flightSearchRequestBean.getOrigin());
                        claFlightOption.setDestination(flightSearchRequestBean.getDestination());
                        claFlightOption.setSupplierCurrency(supplierCurrency);
                        claFlightOption.setCurrencyRate(conversionRate);
                        claFlightOption.setLCCFlight(false);
                        claFlightOption.setServiceVendor("Amadeus");
                        claFlightOption.setTotalJourneyDuration(totalJournyDurationInMin);
                        claFlightOption.setCheapestOption(false);
                        claFlightOption.setFlightFare(flightFare);
                        claFlightOption.setFlightlegs(flightLegT);
                        // cheapestFare tracks the lowest unconverted total. The cheapest test
                        // below compares it with converted totals, which only agree when no
                        // conversion was applied.
                        if (total < cheapestFare) {
                            cheapestFare = total;
                        }

                        claFlightOption.setTotalFare(getConvertedValue(total, conversionRate, isConversionRequired));
                        onwardCalFlightOptions.add(claFlightOption);
                    }
                }

                try {
                    // The trip type is compared ignoring case. Only OneWay builds the calendar;
                    // Return falls through to an empty branch.
                    if (tripType.equalsIgnoreCase("OneWay")) {
                        CallLog.info(5, new StringBuilder(log)
                                .append("Before Amadeus Response Calendar Onward Flight Option:")
                                .append(flightSearchResBean.getCalFlightOptions().size()).toString());
                        CallLog.info(5,
                                new StringBuilder(log).append("finally cheapestFare = ").append(cheapestFare).toString());
                        String onwardJourneyDate = flightSearchRequestBean.getOnwardDate();
                        CallLog.info(5,
                                new StringBuilder(log).append("onwardJourneyDate = ").append(onwardJourneyDate).toString());
                        // The requested onward date must be yyyy-MM-dd. The seven window dates,
                        // from three days before to three days after, are rendered as dd-MM-yyyy
                        // to match option onward dates.
                        Date onwardDateObj = getDateObject("yyyy-MM-dd", onwardJourneyDate);
                        String previousThreeOnward = getPreviousORNextFormat(onwardDateObj, -3, "dd-MM-yyyy");
                        String previousTwoOnward = getPreviousORNextFormat(onwardDateObj, -2, "dd-MM-yyyy");
                        String previousOneOnward = getPreviousORNextFormat(onwardDateObj, -1, "dd-MM-yyyy");
                        String journeyDateOnward = AmadeusRequestUtil.changeDateFormat("yyyy-MM-dd", "dd-MM-yyyy",
                                onwardJourneyDate);
                        String nextOneOnward = getPreviousORNextFormat(onwardDateObj, 1, "dd-MM-yyyy");
                        String nextTwoOnward = getPreviousORNextFormat(onwardDateObj, 2, "dd-MM-yyyy");
                        String nextThreeOnward = getPreviousORNextFormat(onwardDateObj, 3, "dd-MM-yyyy");
                        CallLog.info(5,
                                new StringBuilder(log).append("previousThreeOnward = ").append(previousThreeOnward)
                                        .toString());
                        CallLog.info(5,
                                new StringBuilder(log).append("previousTwoOnward = ").append(previousTwoOnward)
                                        .toString());
                        CallLog.info(5,
                                new StringBuilder(log).append("previousOneOnward = ").append(previousOneOnward)
                                        .toString());
                        CallLog.info(5,
                                new StringBuilder(log).append("journeyDateOnward = ").append(journeyDateOnward)
                                        .toString());
                        CallLog.info(5,
                                new StringBuilder(log).append("nextOneOnward = ").append(nextOneOnward).toString());
                        CallLog.info(5,
                                new StringBuilder(log).append("nextTwoOnward = ").append(nextTwoOnward).toString());
                        CallLog.info(5,
                                new StringBuilder(log).append("nextThreeOnward = ").append(nextThreeOnward).toString());
                        // Each slot stands for one day of the window, from minus three at index 0
                        // to plus three at index 6. It records whether any priced option landed on
                        // that day.
                        Boolean[] fareFoundFlag = new Boolean[]{false, false, false, false, false, false, false};
                        if (onwardCalFlightOptions != null && onwardCalFlightOptions.size() > 0) {
                            Iterator calOptionItr = onwardCalFlightOptions.iterator();

                            while (calOptionItr.hasNext()) {
                                FlightCalendarOption eachCalOption = (FlightCalendarOption) calOptionItr.next();
                                // Uses <= so every option tied at the lowest fare is flagged
                                // cheapest.
                                if (eachCalOption.getTotalFare() <= cheapestFare) {
                                    eachCalOption.setCheapestOption(true);
                                }

                                if (eachCalOption.getOnwardDate().equalsIgnoreCase(previousThreeOnward)) {
                                    fareFoundFlag[0] = true;
                                } else if (eachCalOption.getOnwardDate().equalsIgnoreCase(previousTwoOnward)) {
                                    fareFoundFlag[1] = true;
                                } else if (eachCalOption.getOnwardDate().equalsIgnoreCase(previousOneOnward)) {
                                    fareFoundFlag[2] = true;
                                } else if (eachCalOption.getOnwardDate().equalsIgnoreCase(journeyDateOnward)) {
                                    fareFoundFlag[3] = true;
                                } else if (eachCalOption.getOnwardDate().equalsIgnoreCase(nextOneOnward)) {
                                    fareFoundFlag[4] = true;
                                } else if (eachCalOption.getOnwardDate().equalsIgnoreCase(nextTwoOnward)) {
                                    fareFoundFlag[5] = true;
                                } else if (eachCalOption.getOnwardDate().equalsIgnoreCase(nextThreeOnward)) {
                                    fareFoundFlag[6] = true;
                                }
                            }
                        }

                        CallLog.info(5,
                                new StringBuilder(log).append("previousThreeReturn Fare Found Flags = ")
                                        .append(fareFoundFlag[0]).append(" ").append(fareFoundFlag[1]).append(" ")
                                        .append(fareFoundFlag[2]).append(" ").append(fareFoundFlag[3]).append(" ")
                                        .append(fareFoundFlag[4]).append(" ").append(fareFoundFlag[5]).append(" ")
                                        .append(fareFoundFlag[6]).toString());
                        // Every day in the window with no priced option gets a placeholder marked
                        // fare-not-found. The calendar therefore always shows all seven days.
                        if (!fareFoundFlag[0]) {
                            claFlightOption = new FlightCalendarOption();
                            claFlightOption.setFareFound(false);
                            claFlightOption.setCheapestOption(false);
                            claFlightOption.setOnwardDate(previousThreeOnward);
                            claFlightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
                            onwardCalFlightOptions.add(claFlightOption);
                        }

                        if (!fareFoundFlag[1]) {
                            claFlightOption = new FlightCalendarOption();
                            claFlightOption.setFareFound(false);
                            claFlightOption.setCheapestOption(false);
                            claFlightOption.setOnwardDate(previousTwoOnward);
                            claFlightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
                            onwardCalFlightOptions.add(claFlightOption);
                        }

                        if (!fareFoundFlag[2]) {
                            claFlightOption = new FlightCalendarOption();
                            claFlightOption.setFareFound(false);
                            claFlightOption.setCheapestOption(false);
                            claFlightOption.setOnwardDate(previousOneOnward);
                            claFlightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
                            onwardCalFlightOptions.add(claFlightOption);
                        }

                        if (!fareFoundFlag[3]) {
                            claFlightOption = new FlightCalendarOption();
                            claFlightOption.setFareFound(false);
                            claFlightOption.setCheapestOption(false);
                            claFlightOption.setOnwardDate(journeyDateOnward);
                            claFlightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
                            onwardCalFlightOptions.add(claFlightOption);
                        }

                        if (!fareFoundFlag[4]) {
                            claFlightOption = new FlightCalendarOption();
                            claFlightOption.setFareFound(false);
                            claFlightOption.setCheapestOption(false);
                            claFlightOption.setOnwardDate(nextOneOnward);
                            claFlightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
                            onwardCalFlightOptions.add(claFlightOption);
                        }

                        if (!fareFoundFlag[5]) {
                            claFlightOption = new FlightCalendarOption();
                            claFlightOption.setFareFound(false);
                            claFlightOption.setCheapestOption(false);
                            claFlightOption.setOnwardDate(nextTwoOnward);
                            claFlightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
                            onwardCalFlightOptions.add(claFlightOption);
                        }

                        if (!fareFoundFlag[6]) {
                            claFlightOption = new FlightCalendarOption();
                            claFlightOption.setFareFound(false);
                            claFlightOption.setCheapestOption(false);
                            claFlightOption.setOnwardDate(nextThreeOnward);
                            claFlightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
                            onwardCalFlightOptions.add(claFlightOption);
                        }

                        // Options are sorted after the placeholders are added, so empty days fall
                        // into date order alongside priced ones.
                        Collections.sort(onwardCalFlightOptions, FlightCalendarOption.sortedFlightCalOptions);
                        if (calendarJourneyDateFltOptionList != null) {
                            // The plain search options are appended to the response's onward list
                            // only on this OneWay path.
                            flightSearchResBean.getOnwardFlightOptions().addAll(calendarJourneyDateFltOptionList);
                        }

                        flightSearchResBean.getCalFlightOptions().addAll(onwardCalFlightOptions);
                        CallLog.info(5,
                                new StringBuilder(log).append("After Adding Amadeus Response Calendar Onward Flight Option:")
                                        .append(flightSearchResBean.getCalFlightOptions().size()).toString());
                        CallLog.info(5, new StringBuilder(log)
                                .append("After Adding Amadeus Response Onward Flight Option:")
                                .append(flightSearchResBean.getOnwardFlightOptions().size()).toString());
                    } else if (tripType.equalsIgnoreCase("Return")) {
                    }
                    return flightSearchResBean;
                } catch (Exception e) {
                    CallLog.error(5,
                            new StringBuilder(log)
                                    .append("Exception inside Oneway parseMasterPricerCalendarAvailabiltyResponse in setting:")
                                    .append(e).toString());
                    CallLog.printStackTrace(5, e);
                    e.printStackTrace();
                    return flightSearchResBean;
                }
            }

            CallLog.info(5, new StringBuilder(log)
                    .append("ONEWAY CALENDAR SEARCH RECEIVED SUPPLIER CURRECNY [").append(supplierCurrency)
                    .append("] AND CONFIGURED SUPPLIER CURRENCY [").append(configuredSupplierCurrency)
                    .append("] NOT MATCHED.").toString());
            // Records the currency the supplier actually answered in, keyed by vendor, so the
            // mismatch is visible to the caller.
            flightSearchResBean.getSuppSearchResultCurrencyMap().put("Amadeus", supplierCurrency);
        }

        return flightSearchResBean;
    }
}
