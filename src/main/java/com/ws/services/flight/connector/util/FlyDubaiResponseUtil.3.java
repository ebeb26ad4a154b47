package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.flight.bean.flydubai.searchresoption.FlyDubaiFlightOptionDetails;
import com.ws.services.util.CallLog;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

public class FlyDubaiResponseUtil {

    public FlightSearchResponseBean parseFareResponseNew(String responseXML,
            RetrieveFareQuoteRequestBean requestBean, FlightSearchResponseBean responseBean,
            FlightBookingRequestBean bookRequestBean, HashMap<String, String> flyDubaiCredentials)
            throws JDOMException {
        Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXML);

        List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
        String exceptionCode = "";
        String exceptionDesc = "";
        List<FlightOption> returnFlightOptions = new ArrayList<FlightOption>();
        DecimalFormat df = new DecimalFormat(".##");
        // A null token is stored as "" so each option's details always carry a non-null token.
        String securityToken = (requestBean.getSecurityGUID() == null) ? "" : requestBean.getSecurityGUID();
        // A missing or non-numeric "currencyRate" entry makes this throw before the document is
        // parsed. Every converted amount is multiplied by this rate.
        double currencyRate = Double.parseDouble(flyDubaiCredentials.get("currencyRate"));
        int noOfAdult = bookRequestBean.getNoOfAdults();
        int noOfChild = bookRequestBean.getNoOfChilds();
        int noOfInfant = bookRequestBean.getNoOfInfants();
        String destination = bookRequestBean.getDestination();
        // The error fields are set only when the document parsed. A null document falls straight
        // through to the final return.
        if (flyDubaiDocument != null) {
            String exceptionExpression =
                    "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/Exceptions/ExceptionInformation.Exception";
            XPath exceptionXPath = XPath.newInstance(exceptionExpression);
            // The exception node is read before anything else because its code decides whether the
            // rest of the document is parsed at all.
            Element exceptionElement = (Element) exceptionXPath.selectSingleNode(flyDubaiDocument);
            exceptionCode = exceptionElement.getChildText("ExceptionCode");
            exceptionDesc = exceptionElement.getChildText("ExceptionDescription");
            // An ExceptionCode of "1" is the only value that lets parsing continue; its code and
            // description are still copied to the response. Any other code is copied too and the
            // bean is returned with no flight options added.
            if (exceptionCode.equals("1")) {
                responseBean.setErrorCode(exceptionCode);
                responseBean.setErrorMsg(exceptionDesc);
            } else {
                responseBean.setErrorCode(exceptionCode);
                responseBean.setErrorMsg(exceptionDesc);
                return responseBean;
            }
            String expression =
                    "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/FlightSegments/FlightSegment";
            XPath xPath = XPath.newInstance(expression);
            List<Element> flightSegmentList = xPath.selectNodes(flyDubaiDocument);

            String currencyExpression =
                    "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/RequestedCurrencyOfFareQuote";
            XPath currencyXPath = XPath.newInstance(currencyExpression);
            Element curremcyElement = (Element) currencyXPath.selectSingleNode(flyDubaiDocument);
            // The currency is read from the document but not used. The fare currency comes from
            // the booking request's onward option instead.
            String currancy = curremcyElement.getValue().trim();

            String segmentExpression =
                    "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/SegmentDetails/SegmentDetail";
            XPath segmentXPath = XPath.newInstance(segmentExpression);
            List<Element> segmentDetailList = segmentXPath.selectNodes(flyDubaiDocument);

            Set<String> lfidSet = new LinkedHashSet<String>();

            if (segmentDetailList.size() > 0) {
                for (int s = 0; s < segmentDetailList.size(); s++) {
                    Element segmentDetailElement = segmentDetailList.get(s);
                    // The LinkedHashSet drops duplicate LFIDs and keeps first-seen order. It is
                    // used only for the membership test below.
                    lfidSet.add(segmentDetailElement.getChildText("LFID").trim());
                }
            }

            String taxExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/TaxDetails/TaxDetail";
            XPath taxXPath = XPath.newInstance(taxExpression);
            List<Element> taxDetailList = taxXPath.selectNodes(flyDubaiDocument);

            List<Map<String, String>> taxMapList = null;
            List<Map<String, String>> taxDescriptionList = null;
            Map<String, String> taxMap = null;
            Map<String, String> taxDescriptionMap = null;
            if (!taxDetailList.isEmpty()) {
                taxMapList = new ArrayList<Map<String, String>>();
                taxDescriptionList = new ArrayList<Map<String, String>>();
                for (int i = 0; i < taxDetailList.size(); i++) {
                    taxMap = new HashMap<String, String>();
                    taxDescriptionMap = new HashMap<String, String>();
                    Element taxElement = taxDetailList.get(i);
                    // Each TaxDetail gets its own one-entry map keyed by TaxID. getTaxCode and
                    // getTaxDescription search this list of maps by that ID.
                    taxMap.put(taxElement.getChildText("TaxID").trim(),
                            taxElement.getChildText("TaxCode").trim());
                    taxDescriptionMap.put(taxElement.getChildText("TaxID").trim(),
                            taxElement.getChildText("TaxDesc").trim());

                    taxMapList.add(taxMap);
                    taxDescriptionList.add(taxDescriptionMap);
                }
            }

            int numSeatsAvailable = 0;
            int totalJourneyDuration = 0;
            double totalFare = 0;
            double totalBaseFare = 0;
            double totalTax = 0;
            double adultBaseFare = 0;
            double adultTax = 0;
            double childBaseFare = 0;
            double childTax = 0;
            double infantBaseFare = 0;
            double infantTax = 0;
            
            double baseFareAmt = 0d;
            double baseFareAmtNoTaxes = 0d;

            List<FlightLegs> flightLegList = null;
                if (flightSegmentList.size() > 0) {
                    // fccCode is shared across segments and fare types. It holds the last adult
                    // FCCode read and is written into every leg and key built after that.
                    String fccCode = "";
                    CallLog.info(4, "Fly dubai  flight flightSegmentList normal   : " + flightSegmentList.size());
                    // One segment can yield several options, one for each fare type that passes
                    // the cabin filter.
                    for (int i = 0; i < flightSegmentList.size(); i++) {
                        Element flightSegmentElement = flightSegmentList.get(i);
                        String lfid = flightSegmentElement.getChildText("LFID").trim();

                        // Only segments whose LFID also appears among the SegmentDetails become
                        // options. An LFID missing there is skipped.
                        if ((lfid != null) && !lfid.isEmpty() && lfidSet.contains(lfid)) {
                            // A LegCount of exactly "1" files the option as onward; any other
                            // value files it as return, so the segment's own leg count, not the
                            // requested trip type, decides which list it joins.
                            String tripType = flightSegmentElement.getChildText("LegCount").trim().equals("1") ? "OneWay" : "Return";
                            // fetch segment detail for segement orgin,destination
                            String segmentWiseExpression =
                                    "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/SegmentDetails/SegmentDetail[LFID="
                                    + lfid + "]";
                            XPath segmentWiseXPath = XPath.newInstance(segmentWiseExpression);
                            List<Element> SegmentDetailList = segmentWiseXPath.selectNodes(flyDubaiDocument);
                            Element segementEle = SegmentDetailList.get(0);
                            String segmentOrigin = segementEle.getChildText("Origin");
                            String segmentDestination = segementEle.getChildText("Destination");
                            String flightStops = segementEle.getChildText("Stops");
                            String operatingCarrier = segementEle.getChildText("OperatingCarrier").trim();
                            // FlightOption
                            FlightOption flightOption = null;
                            FlyDubaiFlightOptionDetails flyDubaiFlightOptionDetails = null;
                            // FlightFare
                            FlightFare flightFare = null;
                            List<FlightTaxBreakup> adultFlightTaxBreakup = null;
                            List<FlightTaxBreakup> childFlightTaxBreakup = null;
                            List<FlightTaxBreakup> infantFlightTaxBreakup = null;
                            FlightTaxBreakup flightTaxBreakup = null;
                            String passengerTypeId = "";
                            List<Element> fareTypeList =
                                    flightSegmentElement.getChild("FareTypes").getChildren("FareType");
                            if (fareTypeList.size() > 0) {
                                CallLog.info(4, "Fly dubai  flight fareTypeList normal   : " + fareTypeList.size());
                                for (int j = 0; j < fareTypeList.size(); j++) {
                                    // Every running total and per-type amount is reset for each
                                    // fare type, so one FareType's figures never leak into the
                                    // next option built from the same segment.
                                    numSeatsAvailable = 0;
                                    totalJourneyDuration = 0;
                                    boolean isAdultBaggageIncluded = false;
                                    boolean isChildBaggageIncluded = false;
                                    boolean isInfantBaggageIncluded = false;
                                    totalFare = 0d;
                                    totalBaseFare = 0d;
                                    totalTax = 0d;
                                    adultBaseFare = 0d;
                                    adultTax = 0d;
                                    childBaseFare = 0d;
                                    childTax = 0d;
                                    infantBaseFare = 0d;
                                    infantTax = 0d;
                                    flightOption = new FlightOption();
                                    flyDubaiFlightOptionDetails = new FlyDubaiFlightOptionDetails();
                                    flyDubaiFlightOptionDetails.setSecurityToken(securityToken);
                                    flyDubaiFlightOptionDetails.setLfid(lfid);
                                    flightFare = new FlightFare();
                                    String cabinClass = "";
                                    flightOption.setOrigin(segmentOrigin);
                                    flightOption.setTagFlight("");

                                    flightOption.setDestination(segmentDestination);
                                    flightOption.setLCCFlight(true);
                                    flightOption.setDomestic(true);
                                    flightOption.setServiceVendor("FlyDubai");
                                    Element fareTypeElement = fareTypeList.get(j);
                                    List<Element> inforList =
                                            fareTypeElement.getChild("FareInfos").getChildren("FareInfo");
                                    // The cabin is taken from the first FareInfo. This throws if a
                                    // FareType has no FareInfo, because the size check below comes
                                    // after this read.
                                    String cabin = inforList.get(0).getChildText("Cabin");
                                    // A BUSINESS request keeps only fare types whose first cabin
                                    // is BUSINESS. Any other requested cabin keeps every fare
                                    // type.
                                    if (!bookRequestBean.getCabinClass().trim().equalsIgnoreCase("BUSINESS".toString()) ||
                                            cabin.equalsIgnoreCase("BUSINESS".toString())) {
                                        flightFare.setFareType(fareTypeElement.getChildText("FareTypeName").trim());
                                        flightFare.setDiscountPrice(0.0);
                                        flightFare.setServiceChargePrice(0.0);
                                        // This needs the booking request to have an onward option
                                        // with a fare. Otherwise the call throws
                                        // NullPointerException.
                                        flightFare.setCurrency(bookRequestBean.getOnwardFlightOption().
                                                getFlightFare().getCurrency());
                                        if (inforList.size() > 0) {
                                            for (int k = 0; k < inforList.size(); k++) {
                                                Element fareInfoElement = inforList.get(k);
                                                // Each FareInfo is routed by its PTCID: "1" fills
                                                // adult, "6" fills child and "5" fills infant. Any
                                                // other value is ignored.
                                                passengerTypeId = fareInfoElement.getChildText("PTCID").toString().trim();
                                                if (passengerTypeId.equals("1")) {//Adult
                                                    flyDubaiFlightOptionDetails.setFareID(fareInfoElement.getChildText("FareID").trim());
                                                    fccCode = fareInfoElement.getChildText("FCCode").trim();
                                                    baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
                                                    baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
                                                    // Tax per passenger is the difference between the
                                                    // two fare amounts. For example, BaseFareAmt 500 and
                                                    // BaseFareAmtNoTaxes 400 give an adult tax of 100.
                                                    // With 2 adults and a currencyRate of 0.5, the adult
                                                    // base fare is 400 * 2 * 0.5 = 400 and the adult tax
                                                    // is 100 * 0.5 * 2 = 100.
                                                    adultTax = (baseFareAmt - baseFareAmtNoTaxes);
                                                    adultBaseFare = (baseFareAmtNoTaxes * noOfAdult);
                                                    flightFare.setAdultBaseFare(adultBaseFare * currencyRate);
                                                    flightFare.setAdultTax(adultTax * currencyRate * noOfAdult);

                                                    cabinClass = fareInfoElement.getChildText("Cabin").trim();

                                                    flightFare.setCabinClass(fareInfoElement.getChildText("Cabin").trim());
                                                    flightFare.setFareClass(fareInfoElement.getChildText("FBCode").trim());
                                                    // An empty SeatsAvailable counts as 0 seats. A value
                                                    // that is not a number throws NumberFormatException.
                                                    numSeatsAvailable = fareInfoElement.getChildText("SeatsAvailable").trim().
                                                            equals("") ? 0 : Integer.parseInt(fareInfoElement.getChildText("SeatsAvailable").trim());
                                                    List<Element> applicableTaxDetailsList =
                                                            fareInfoElement.getChild("ApplicableTaxDetails").getChildren("ApplicableTaxDetail");
                                                    adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                                                    String taxCode = "";
                                                    String taxDesc = "";
                                                    String adultBaggageDescription = "";
                                                    // Tax breakups and baggage are filled only when the
                                                    // document carried TaxDetail entries. Without them
                                                    // the tax lists were never created, and this check
                                                    // keeps them from being read; the adult fare and tax
                                                    // amounts above are still set.
                                                    if (!taxDetailList.isEmpty() && !taxDescriptionList.isEmpty()) {
                                                        for (int index = 0; index < applicableTaxDetailsList.size(); index++) {
                                                            flightTaxBreakup = new FlightTaxBreakup();
                                                            Element applicableTaxDetailElement = applicableTaxDetailsList.get(index);
                                                            taxCode =
                                                                    getTaxCode(taxMapList, applicableTaxDetailElement.getChildText("TaxID").trim());
                                                            taxDesc =
                                                                    getTaxDescription(taxDescriptionList, applicableTaxDetailElement.getChildText("TaxID").trim());
                                                            // These four tax codes mark included baggage. The
                                                            // last matching tax's description becomes the
                                                            // allowance text.
                                                            if (taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL")||taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")) {
                                                                isAdultBaggageIncluded = true;
                                                                adultBaggageDescription = taxDesc;

                                                            }
                                                            flightTaxBreakup.setTaxCode(taxCode);
                                                            flightTaxBreakup.setTaxAmount(Double.parseDouble(applicableTaxDetailElement.getChildText("Amt").trim()) *
                                                                    currencyRate);
                                                            flightTaxBreakup.setTaxDesc(taxDesc);

                                                            adultFlightTaxBreakup.add(flightTaxBreakup);
                                                        }
                                                        // The setter runs only when a bag code was found or
                                                        // none was found. A bag tax whose description is
                                                        // empty leaves the allowance unset instead of
                                                        // writing "No Baggage".
                                                        if (isAdultBaggageIncluded) {
                                                            if (adultBaggageDescription != null && adultBaggageDescription.length() > 0) {
                                                                if (adultBaggageDescription.contains("kg")) {
                                                                    // The description is cut just after the first "kg".
                                                                    // For example, "20kg checked bag" becomes "20kg". A
                                                                    // description without "kg" is kept whole.
                                                                    flightFare.setAdultAllowedCheckinBaggage(adultBaggageDescription.substring(0,
                                                                            adultBaggageDescription.indexOf("kg") +
                                                                            2));
                                                                } else {
                                                                    flightFare.setAdultAllowedCheckinBaggage(adultBaggageDescription);
                                                                }
                                                            }
                                                        } else {
                                                            flightFare.setAdultAllowedCheckinBaggage("No Baggage");
                                                        }
                                                        flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
                                                    }
                                                }
                                                if (passengerTypeId.equals("6")) {// Child
                                                    flyDubaiFlightOptionDetails.setChildFareID(fareInfoElement.getChildText("FareID").trim());
                                                    baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
                                                    baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
                                                    childTax = (baseFareAmt - baseFareAmtNoTaxes);
                                                    childBaseFare = (baseFareAmtNoTaxes * noOfChild);
                                                    flightFare.setChildBaseFare(childBaseFare * currencyRate);
                                                    flightFare.setChildTax(childTax * noOfChild  * currencyRate);

                                                    List<Element> applicableTaxDetailsList =
                                                            fareInfoElement.getChild("ApplicableTaxDetails").getChildren("ApplicableTaxDetail");
                                                    childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                                                    String taxCode = "";
                                                    String taxDesc = "";
                                                    String childBaggageDescription = "";
                                                    if (taxDetailList.size() > 0 &&
                                                            taxDescriptionList.size() > 0) {
                                                        for (int index = 0; index < applicableTaxDetailsList.size(); index++) {
                                                            flightTaxBreakup = new FlightTaxBreakup();
                                                            Element applicableTaxDetailElement = applicableTaxDetailsList.get(index);
                                                            taxCode =
                                                                    getTaxCode(taxMapList, applicableTaxDetailElement.getChildText("TaxID").trim());
                                                            taxDesc =
                                                                    getTaxDescription(taxDescriptionList, applicableTaxDetailElement.getChildText("TaxID").trim());
                                                            if (taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL")||taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")) {
                                                                isChildBaggageIncluded = true;
                                                                childBaggageDescription = taxDesc;
                                                            }
                                                            flightTaxBreakup.setTaxCode(taxCode);
                                                            flightTaxBreakup.setTaxAmount(Double.parseDouble(applicableTaxDetailElement.getChildText("Amt").trim()) *
                                                                    currencyRate);
                                                            flightTaxBreakup.setTaxDesc(taxDesc);

                                                            childFlightTaxBreakup.add(flightTaxBreakup);
                                                        }
                                                        if (isChildBaggageIncluded) {
                                                            if (childBaggageDescription != null && childBaggageDescription.length() > 0) {
                                                                if (childBaggageDescription.contains("kg")) {
                                                                    flightFare.setChildAllowedCheckinBaggage(childBaggageDescription.substring(0,
                                                                            childBaggageDescription.indexOf("kg") +
                                                                            2));
                                                                } else {
                                                                    flightFare.setChildAllowedCheckinBaggage(childBaggageDescription);
                                                                }
                                                            }
                                                        } else {
                                                            flightFare.setChildAllowedCheckinBaggage("No Baggage");
                                                        }
                                                        flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
                                                    }
                                                }
                                                if (passengerTypeId.equals("5")) {// Infant
                                                    flyDubaiFlightOptionDetails.setInfantFareID(fareInfoElement.getChildText("FareID").trim());
                                                    baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
                                                    baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
                                                    infantTax = (baseFareAmt - baseFareAmtNoTaxes);
                                                    infantBaseFare = (baseFareAmtNoTaxes * noOfInfant);
                                                    flightFare.setInfantBaseFare(infantBaseFare * currencyRate);
                                                    flightFare.setInfantTax(infantTax * currencyRate * noOfInfant);

                                                    List<Element> applicableTaxDetailsList =
                                                            fareInfoElement.getChild("ApplicableTaxDetails").getChildren("ApplicableTaxDetail");
                                                    infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                                                    String taxCode = "";
                                                    String taxDesc = "";
                                                    String infantBaggageDescription = "";
                                                    if (!taxDetailList.isEmpty() && !taxDescriptionList.isEmpty()) {
                                                        for (int index = 0; index < applicableTaxDetailsList.size(); index++) {
                                                            flightTaxBreakup = new FlightTaxBreakup();
                                                            Element applicableTaxDetailElement = applicableTaxDetailsList.get(index);
                                                            taxCode =
                                                                    getTaxCode(taxMapList, applicableTaxDetailElement.getChildText("TaxID").trim());
                                                            taxDesc =
                                                                    getTaxDescription(taxDescriptionList, applicableTaxDetailElement.getChildText("TaxID").trim());
                                                            if (taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL")||taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")) {
                                                                isInfantBaggageIncluded = true;
                                                                infantBaggageDescription = taxDesc;
                                                            }
                                                            flightTaxBreakup.setTaxCode(taxCode);
                                                            flightTaxBreakup.setTaxAmount(Double.parseDouble(applicableTaxDetailElement.getChildText("Amt").trim()) *
                                                                    currencyRate);
                                                            flightTaxBreakup.setTaxDesc(taxDesc);

                                                            infantFlightTaxBreakup.add(flightTaxBreakup);
                                                        }
                                                        if (isInfantBaggageIncluded) {
                                                            if (infantBaggageDescription != null && infantBaggageDescription.length() > 0) {
                                                                if (infantBaggageDescription.contains("kg")) {
                                                                    flightFare.setInfantAllowedCheckinBaggage(infantBaggageDescription.substring(0,
                                                                            infantBaggageDescription.indexOf("kg") +
                                                                            2));
                                                                } else {
                                                                    flightFare.setInfantAllowedCheckinBaggage(infantBaggageDescription);
                                                                }
                                                            }
                                                        } else {
                                                            flightFare.setInfantAllowedCheckinBaggage("No Baggage");
                                                        }
                                                        flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
                                                    }
                                                }
                                            }
                                        }
                                        // These totals mix two kinds of value. The base fares were
                                        // already multiplied by passenger count, while the tax
                                        // figures are per passenger. Neither includes
                                        // currencyRate, which is applied only below, so the
                                        // Actual* setters keep the supplier-currency amounts.
                                        totalBaseFare = adultBaseFare + childBaseFare + infantBaseFare;
                                        totalTax = adultTax + childTax + infantTax;

                                        flightFare.setTotalBaseFare(totalBaseFare * currencyRate);
                                        flightFare.setTotalTax(totalTax * currencyRate);
                                        flightFare.setActualTotalBaseFare(totalBaseFare);
                                        flightFare.setActualTotalTaxFare(totalTax);
                                        flightFare.setActualTotalFare(totalBaseFare + totalTax);
                                        flightFare.setTotalNet(flightFare.getTotalBaseFare() + flightFare.getTotalTax());
                                        flightOption.setFlightFare(flightFare);
                                        // This equals the converted base plus the converted tax,
                                        // so it matches TotalNet set above.
                                        totalFare = (totalBaseFare + totalTax) * currencyRate;
                                        flightOption.setTotalFare(totalFare);

                                        List<Element> segmentLegDetailList =
                                                flightSegmentElement.getChild("FlightLegDetails").getChildren("FlightLegDetail");
                                        flightLegList = new ArrayList<FlightLegs>();

                                        FlightLegs flightLegs = null;
                                        String segLegDeptDate = "";
                                        String legDepDate = "";
                                        String segLegPFID = "";
                                        String legPFID = "";
                                        for (int pf = 0; pf < segmentLegDetailList.size(); pf++) {
                                            Element segmentEle = segmentLegDetailList.get(pf);
                                            segLegPFID = segmentEle.getChildText("PFID").trim();
                                            // fetch leg details matching the segment leg's PFID
                                            String legDetailExpression =
                                                    "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/LegDetails/LegDetail[PFID="
                                                    + segLegPFID + "]";
                                            XPath legDetailXPath = XPath.newInstance(legDetailExpression);
                                            List<Element> legDetailList = legDetailXPath.selectNodes(flyDubaiDocument);

                                            if (!legDetailList.isEmpty()) {
                                                for (int l = 0; l < legDetailList.size(); l++) {
                                                    Element legDetailElement = legDetailList.get(l);
                                                    legPFID = legDetailElement.getChildText("PFID").trim();
                                                    segLegDeptDate = segmentEle.getChildText("DepartureDate").trim();
                                                    legDepDate = legDetailElement.getChildText("DepartureDate").trim();
                                                    // A leg is kept only when both PFID and
                                                    // DepartureDate equal the segment leg's. A segment
                                                    // leg with no such LegDetail adds no leg, which
                                                    // lowers the connection count.
                                                    if (segLegPFID.equals(legPFID) && segLegDeptDate.equals(legDepDate)) {
                                                        flightLegs = new FlightLegs();
                                                        String arrivalDateTime =
                                                                legDetailElement.getChildText("ArrivalDate").trim();
                                                        // Dates come as date "T" time. For example,
                                                        // "2020-01-05T14:30:00" splits into "2020-01-05" and
                                                        // "14:30:00". A value without "T" makes indexOf
                                                        // return -1 and substring throw.
                                                        flightLegs.setDepDate(legDepDate.substring(0,
                                                                legDepDate.indexOf("T")));
                                                        flightLegs.setDepTime(legDepDate.substring(legDepDate.indexOf("T") +
                                                                1));
                                                        flightLegs.setArrDate(arrivalDateTime.substring(0,
                                                                arrivalDateTime.indexOf("T")));
                                                        flightLegs.setArrTime(arrivalDateTime.substring(arrivalDateTime.indexOf("T") +
                                                                1));
                                                        flightLegs.setOrigin(legDetailElement.getChildText("Origin").trim());
                                                        flightLegs.setDestination(legDetailElement.getChildText("Destination").trim());
                                                        flightLegs.setFlightNumber(legDetailElement.getChildText("FlightNum").trim());
                                                        flightLegs.setCarrierName(legDetailElement.getChildText("OperatingCarrier").trim());

                                                        // FlightTime is in minutes and any fraction is
                                                        // dropped. For example, 135.0 becomes 2h 15m.
                                                        double tt = Double.parseDouble(legDetailElement.getChildText("FlightTime").trim());

                                                        int tt1 = (int)tt;
                                                        int hours = tt1 / 60;
                                                        int minutes = tt1 % 60;
                                                        // 2h 15m
                                                        flightLegs.setJourneyDuration(hours + "h " + minutes + "m");
                                                        flightLegs.setFlightTime(tt1);
                                                        flightLegs.setDepTerminal(legDetailElement.getChildText("FromTerminal").trim());
                                                        flightLegs.setArrTerminal(legDetailElement.getChildText("ToTerminal").trim());
                                                        flightLegs.setNumSeatsAvailable(numSeatsAvailable);
                                                        flightLegs.setCabinClass(cabinClass);
                                                        flightLegs.setStopover(flightStops);
                                                        flightLegs.setCarrier(operatingCarrier);
                                                        // This overwrites the operating carrier text set a
                                                        // few lines above, so every leg shows the fixed
                                                        // carrier name.
                                                        flightLegs.setCarrierName("Fly Dubai");
                                                        flightLegs.setBookingClass(fccCode);
                                                        flightLegList.add(flightLegs);
                                                        int flightTime =
                                                                legDetailElement.getChildText("FlightTime").trim().equals("") ? 0 : tt1;
                                                        totalJourneyDuration += flightTime;
                                                    }
                                                }
                                            }
                                        }
                                        IndigoUtil indigoUtil = new IndigoUtil();
                                        // Connections and stops are the leg count minus one. A
                                        // segment that produced no legs gives -1.
                                        flightOption.setNoOfConnectingPoints(flightLegList.size() - 1);
                                        flightOption.setFlightlegs(flightLegList);
                                        // The sum built while reading legs is thrown away here.
                                        // Total duration is rebuilt from each leg's minutes plus
                                        // the gap before the next leg.
                                        totalJourneyDuration = 0;
                                        String legKey = "";
                                        // The option key joins each leg as
                                        // origin|depDate|carrier|flightNumber|fccCode|arrDate|destination,
                                        // with legs separated by "_". For example:
                                        // DXB|2020-01-05|FZ|123|Y|2020-01-05|BOM.
                                        for (int k = 0; k < flightLegList.size(); k++) {
                                            if (k > 0) {
                                                legKey = (legKey + "_");
                                            }
                                            legKey =
                                                    (legKey + flightLegList.get(k).getOrigin() + "|" +
                                                     flightLegList.get(k).getDepDate() + "|" +
                                                     flightLegList.get(k).getCarrier() + "|" +
                                                     flightLegList.get(k).getFlightNumber() + "|" + fccCode +
                                                     "|" + flightLegList.get(k).getArrDate() + "|" +
                                                     flightLegList.get(k).getDestination());
                                            String arrivalDateTime =
                                                    (flightLegList.get(k).getArrDate() + "T" + flightLegList.get(k).getArrTime());
                                            int flightTime = flightLegList.get(k).getFlightTime();
                                            String stayTime = "0";

                                            // Only legs that have a following leg add a layover.
                                            // The value from calculateTimeDifferenceNew is parsed
                                            // as an integer and added to the minutes.
                                            if ((k + 1) < flightLegList.size()) {
                                                String departDateTime =
                                                        (flightLegList.get(k + 1).getDepDate() + "T" + flightLegList.get(k + 1).getDepTime());
                                                stayTime =
                                                        indigoUtil.calculateTimeDifferenceNew(arrivalDateTime, departDateTime,
                                                                "yyyy-MM-dd HH:mm:ss");
                                            }
                                            totalJourneyDuration += flightTime + Integer.parseInt(stayTime);
                                        }
                                        flightOption.setTotalJourneyDuration(String.valueOf(totalJourneyDuration));
                                        // The fare type name adds a suffix to the key: "No Change"
                                        // gives |NC, "Pay To Change" gives |PC and anything else
                                        // gives |FC. So the same legs under different fare types
                                        // get distinct keys.
                                        legKey =
                                                (legKey + (flightFare.getFareType().contains("No Change") ? "|NC" : flightFare.getFareType().contains("Pay To Change") ?
                                                        "|PC" : "|FC"));
                                        // The key is prefixed with the trip type and "|" only when
                                        // the requested trip is OneWay. Other trips use the bare
                                        // leg key.
                                        flightOption.setFlightOptionKey((bookRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString()) ?
                                                (bookRequestBean.getTripType() +
                                                 "|") : "") + legKey);

                                        if (isAdultBaggageIncluded || isChildBaggageIncluded || isInfantBaggageIncluded) {
                                            flightFare.setBaggageIncluded(true);
                                        }
                                        flightOption.setFlyDubaiFlightOptionDetails(flyDubaiFlightOptionDetails);
                                        flightOption.setMarketingCarrier("FZ");
                                        flightOption.setPlatingCarrier("FZ");
                                        flightOption.setSupplierCurrency(flyDubaiCredentials.get("supplierCurrency"));
                                        flightOption.setCurrencyRate(currencyRate);
                                        flightOption.setSearchPCCId(flyDubaiCredentials.get("PccID"));
                                        flightOption.setNoOfTotalStops(flightLegList.size() - 1);
                                        // Only a destination of JED or MED, taken from the booking
                                        // request, sets this flag.
                                        if (destination.equalsIgnoreCase("JED") || destination.equalsIgnoreCase("MED")) {
                                            flightOption.setHazUmarhJed(true);
                                        }
                                        boolean flightAdd = true;
                                        boolean flightAddReturn = true;
                                        if (tripType.equalsIgnoreCase("OneWay")) {
                                            onwardFlightOptions.add(flightOption);
                                        } else {
                                            returnFlightOptions.add(flightOption);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Options are appended to the lists already in the response bean, so earlier
                    // contents are kept.
                    responseBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
                    responseBean.getReturnFlightOptions().addAll(returnFlightOptions);
                    return responseBean;
                }
        }
        // This is reached when the document failed to parse or had no FlightSegment, and the bean
        // comes back without options.
        return  responseBean;
    }
}
