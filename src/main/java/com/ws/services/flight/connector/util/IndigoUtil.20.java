package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Element;

public class IndigoUtil {
    // Builds one flight option, with its fare, taxes, baggage and leg details, from a priced itinerary journey element.
    public FlightOption getFlightOption(List<FlightLegs> flightLegT, Element journeyElement, JXPathContext root,
            FlightSearchRequestBean flightSearchRequestBean, Map<String, String> credentials) {
        FlightOption flightOption = new FlightOption();
        FlightFare flightFare = null;
        String log = "[IndigoUtil]>>getFlightOption>";
        NumberFormat nf = new DecimalFormat("0.00");
        double currencyRate = Double.parseDouble(credentials.get("currencyRate"));
        Element segmentElement = journeyElement.getChild("Segments");
        String journeySellKey = journeyElement.getChild("JourneySellKey").getText();
        List segmentList = null;
        Element segmentListElement;
        segmentList = segmentElement.getChildren("Segment");
        boolean isConnecting = segmentList.size() > 1;
        segmentListElement = (Element) segmentList.get(0);
        Element fareElement = segmentListElement.getChild("Fares");
        List fareElementList = fareElement.getChildren("Fare");
        String fareSellKeyk = "";
        for (int f = 0; f < fareElementList.size(); f++) {
            flightFare = new FlightFare();
            Element fareChildElement = (Element) fareElementList.get(f);
            List paxFaresL = fareChildElement.getChildren("PaxFares");
            if (paxFaresL != null && paxFaresL.size() > 0) {
                try {
                    String fareClassOfService = fareChildElement.getChild("FareClassOfService").getText();
                    String ruleNumber = fareChildElement.getChild("RuleNumber").getText();
                    String fareSequence = fareChildElement.getChild("FareSequence").getText();
                    String fareApplicationType = fareChildElement.getChild("FareApplicationType").getText();
                    String classOfService = fareChildElement.getChild("ClassOfService").getText();
                    String productClass = fareChildElement.getChild("ProductClass").getText();
                    if (productClass == null) {
                        productClass = "";
                    }
                    String fareBasis = fareChildElement.getChild("FareBasisCode").getText();
                    String fareSellKey = fareChildElement.getChildText("FareSellKey");
                    String adultFareBasisCode = fareBasis.substring(0, 1);
                    Element bookingServiceChargeEle = null;
                    String baseFare = "0";
                    String currencyCode = "";
                    Double baseFareAdtD = 0D;
                    Double baseFareChdD = 0D;
                    Double baseFareInfD = 0D;
                    String taxLevelName = "";
                    double interMediateTax = 0.0D;
                    HashMap taxDetail = new HashMap();
                    List<FlightTaxBreakup> adultFlightTaxBreakup = null;
                    List<FlightTaxBreakup> childFlightTaxBreakup = null;
                    List<FlightTaxBreakup> infantFlightTaxBreakup = null;
                    double adultTax = 0.0D, tATax = 0.0D;
                    double tCTax = 0.0D, tITax = 0.0D;
                    Iterator serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                            + "[JourneySellKey='" + journeySellKey + "']"
                            + "/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
                    while (serviceChargesADTI.hasNext()) {
                        Pointer servPointer = (Pointer) serviceChargesADTI.next();
                        Element servE = (Element) servPointer.getNode();
                        for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
                            Element bookingServcChargeE;
                            List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
                            bookingServcChargeE = (Element) bookingServcChargeL.get(b);
                            double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
                            taxLevelName = bookingServcChargeE.getChildText("ChargeCode") != null ? bookingServcChargeE
                                    .getChildText("ChargeCode") : "";
                            CallLog.info(10, log + "taxLevelName:" + taxLevelName + " tax1:" + tax1);
                            if (taxLevelName != null && !taxLevelName.equals("")) {
                                if (taxDetail.containsKey(taxLevelName + "_ADT")) {
                                    double prevVal = Double.parseDouble(taxDetail.get(taxLevelName + "_ADT").toString());
                                    interMediateTax = prevVal + tax1;
                                    taxDetail.put(taxLevelName + "_ADT", roundTwoDecimals(interMediateTax));
                                } else {
                                    taxDetail.put(taxLevelName + "_ADT", roundTwoDecimals(tax1));
                                }
                            } else if (taxLevelName != null && taxLevelName.isEmpty()) {
                                baseFareAdtD = baseFareAdtD + tax1;
                                if (taxDetail.containsKey("ADT_ADT")) {
                                    double prevVal = Double.parseDouble(taxDetail.get("ADT_ADT").toString());
                                    interMediateTax = prevVal + baseFareAdtD;
                                    taxDetail.put("ADT_ADT", roundTwoDecimals(interMediateTax));
                                }
                            }
                        }
                    }
                    if (flightSearchRequestBean.getNoOfChilds() > 0) {
                        Iterator serviceChargesCHDI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                                + "[JourneySellKey='" + journeySellKey + "']"
                                + "/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
                        while (serviceChargesCHDI.hasNext()) {
                            Pointer servPointer = (Pointer) serviceChargesCHDI.next();
                            Element servE = (Element) servPointer.getNode();
                            for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
                                Element bookingServcChargeE;
                                List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
                                bookingServcChargeE = (Element) bookingServcChargeL.get(b);
                                double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
                                taxLevelName = bookingServcChargeE.getChildText("ChargeCode") != null ? bookingServcChargeE
                                        .getChildText("ChargeCode") : "";
                                if (taxLevelName != null && !taxLevelName.equals("")) {
                                    if (taxDetail.containsKey(taxLevelName + "_CHD")) {
                                        double prevVal = Double.parseDouble(taxDetail.get(taxLevelName + "_CHD")
                                                .toString());
                                        interMediateTax = prevVal + tax1;
                                        taxDetail.put(taxLevelName + "_CHD", roundTwoDecimals(interMediateTax));
                                    } else {
                                        taxDetail.put(taxLevelName + "_CHD", roundTwoDecimals(tax1));
                                    }
                                } else if (taxLevelName != null && taxLevelName.isEmpty()) {
                                    baseFareChdD = baseFareChdD + tax1;
                                    taxDetail.put("CHD_CHD", roundTwoDecimals(tax1));
                                }
                            }
                        }
                    }
                    if (flightSearchRequestBean.getNoOfInfants() > 0) {
                        Iterator serviceChargesINFTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]"
                                + "/PassengerFees/PassengerFee[FeeNumber='0'][SSRCode='INFT']" + "/ServiceCharges");
                        while (serviceChargesINFTI.hasNext()) {
                            Pointer servPointer = (Pointer) serviceChargesINFTI.next();
                            Element servE = (Element) servPointer.getNode();
                            for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
                                Element bookingServcChargeE;
                                List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
                                bookingServcChargeE = (Element) bookingServcChargeL.get(b);
                                double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
                                taxLevelName = bookingServcChargeE.getChildText("ChargeCode") != null ? bookingServcChargeE
                                        .getChildText("ChargeCode") : "";
                                String chargeType = bookingServcChargeE.getChildText("ChargeCode") != null ? bookingServcChargeE
                                        .getChildText("ChargeType") : "";

                                if (taxLevelName != null && !taxLevelName.equals("")) {
                                    if (taxDetail.containsKey(taxLevelName + "_INF")) {
                                        double prevVal = Double.parseDouble(taxDetail.get(taxLevelName + "_INF")
                                                .toString());
                                        interMediateTax = prevVal + tax1;
                                        taxDetail.put(taxLevelName + "_INF", roundTwoDecimals(interMediateTax));
                                    } else {
                                        taxDetail.put(taxLevelName + "_INF", roundTwoDecimals(tax1));
                                    }
                                    if (chargeType.equalsIgnoreCase("IncludedTax")) {
                                        double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
                                        double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName + "_INF")
                                                .toString());
                                        taxDetail.put("INFT_INF", baseFareD - taxIncludedD);
                                    }
                                }
                            }
                        }
                    }
                    CallLog.info(10, log + "JourneySellKey:" + journeySellKey + "taxDetail===>for Product Class:"
                            + productClass + "-->" + taxDetail);
                    if (!taxDetail.isEmpty()) {
                        Set keySet1 = taxDetail.keySet();
                        Iterator iterator1 = keySet1.iterator();
                        String taxCodeName1 = null;
                        double taxAmtValue1 = 0.0D;
                        adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                        childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                        infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                        FlightTaxBreakup flightTaxBreakup = null;
                        while (iterator1.hasNext()) {
                            taxCodeName1 = (String) iterator1.next();
                            if (taxCodeName1.contains("_ADT")) {
                                if (taxCodeName1.equalsIgnoreCase("ADT_ADT")) {
                                    taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail
                                            .get(taxCodeName1).toString())));
                                    baseFareAdtD = taxAmtValue1;
                                } else {
                                    flightTaxBreakup = new FlightTaxBreakup();
                                    taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(
                                            taxCodeName1).toString())));
                                    tATax = tATax + taxAmtValue1;
                                    flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
                                    flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1
                                            * currencyRate)));
                                    adultFlightTaxBreakup.add(flightTaxBreakup);
                                }
                            }
                            if (taxCodeName1.contains("_CHD")) {
                                if (taxCodeName1.equalsIgnoreCase("CHD_CHD")) {
                                    taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
                                    baseFareChdD = taxAmtValue1;
                                } else {
                                    flightTaxBreakup = new FlightTaxBreakup();
                                    taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(
                                            taxCodeName1).toString())));
                                    tCTax = tCTax + taxAmtValue1;
                                    flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
                                    flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1
                                            * currencyRate)));
                                    childFlightTaxBreakup.add(flightTaxBreakup);
                                }
                            }
                            if (taxCodeName1.contains("_INF")) {
                                if (!taxCodeName1.contains("INFT_INF")) {
                                    flightTaxBreakup = new FlightTaxBreakup();
                                    taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(
                                            taxCodeName1).toString())));
                                    tITax = tITax + taxAmtValue1;
                                    flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
                                    flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1
                                            * currencyRate)));
                                    infantFlightTaxBreakup.add(flightTaxBreakup);
                                } // Base fare for infant
                                else {
                                    taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(
                                            taxCodeName1).toString())));
                                    baseFareInfD = taxAmtValue1;
                                }
                            }
                        }
                        double childTax = 0.0D;
                        double infantTax = 0.0D;
                        adultTax = Double.parseDouble(nf.format(tATax));
                        if (flightSearchRequestBean.getNoOfChilds() > 0) {
                            childTax = Double.parseDouble(nf.format(tCTax));
                            flightFare.setChildBaseFare(Double.parseDouble(nf.format(baseFareChdD * currencyRate
                                    * flightSearchRequestBean.getNoOfChilds())));
                            flightFare.setChildTax(Double.parseDouble(nf.format(childTax * currencyRate
                                    * flightSearchRequestBean.getNoOfChilds())));
                        } else {
                            childTax = 0.0D;
                            baseFareChdD = 0.0D;
                        }
                        if (flightSearchRequestBean.getNoOfInfants() > 0) {
                            infantTax = Double.parseDouble(nf.format(tITax));
                            flightFare.setInfantBaseFare(Double.parseDouble(nf.format(baseFareInfD * currencyRate
                                    * flightSearchRequestBean.getNoOfInfants())));
                            flightFare.setInfantTax(Double.parseDouble(nf.format(infantTax * currencyRate
                                    * flightSearchRequestBean.getNoOfInfants())));
                        } else {
                            infantTax = 0.0D;
                            baseFareInfD = 0.0D;
                        }
                        double bp = baseFareAdtD * flightSearchRequestBean.getNoOfAdults() + baseFareChdD
                                * flightSearchRequestBean.getNoOfChilds() + baseFareInfD
                                * flightSearchRequestBean.getNoOfInfants();
                        double tt = adultTax * flightSearchRequestBean.getNoOfAdults() + childTax
                                * flightSearchRequestBean.getNoOfChilds() + infantTax
                                * flightSearchRequestBean.getNoOfInfants();
                        String fareTypeValue = "";
                        if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")) {
                            fareTypeValue = "Saver Fare";
                        }
                        if (productClass.equalsIgnoreCase("J")) {
                            fareTypeValue = "Flexi Fare";
                        }
                        if (productClass.equalsIgnoreCase("B")) {
                            fareTypeValue = "Only Hand Baggage Fare";
                        }
                        flightFare.setFareType(fareTypeValue);
                        flightFare.setFareTypeCode(productClass);
                        flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass,
                                flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(),
                                flightSearchRequestBean.getDomOrInt()));
                        flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass,
                                flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(),
                                flightSearchRequestBean.getDomOrInt()));
                        flightFare.setChildAllowedCheckinBaggage(getBaggageInfo(productClass,
                                flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(),
                                flightSearchRequestBean.getDomOrInt()));
                        flightFare.setChildAllowedHandBaggage(getHandBaggageInfo(productClass,
                                flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(),
                                flightSearchRequestBean.getDomOrInt()));
                        flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
                        flightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD
                                * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
                        flightFare.setAdultTax(Double.parseDouble(nf.format(adultTax
                                * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
                        flightFare.setCabinClass("ECONOMY");
                        flightFare.setFareClass(adultFareBasisCode);
                        flightFare.setRefundableInfo(getRefundableInfo(productClass, fareClassOfService, fareBasis));
                        flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
                        flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
                        flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
                        flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp * currencyRate)));
                        flightFare.setTotalTax(Double.parseDouble(nf.format(tt * currencyRate)));
                        flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
                        flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
                        flightFare.setActualTotalFare(Double.parseDouble(nf.format(bp + tt)));

                        fareSellKeyk = "";
                        for (int s = 0; s < segmentList.size(); s++) {
                            Element segmentListElementk = (Element) segmentList.get(s);
                            Element fareElementk = segmentListElementk.getChild("Fares");
                            List fareElementListk = fareElementk.getChildren("Fare");
                            for (int fk = 0; fk < fareElementListk.size(); fk++) {
                                Element fareChildElementk = (Element) fareElementListk.get(fk);
                                fareSellKeyk = (fareSellKeyk.isEmpty() ? (fareChildElementk.getChildText("FareSellKey"))
                                        : (fareSellKeyk + "^" + fareChildElementk.getChildText("FareSellKey")));
                            }
                        }
                        flightFare.setFareSellKey(fareSellKeyk);

                        flightOption.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic"));
                        flightOption.setOrigin(flightSearchRequestBean.getOrigin());
                        flightOption.setDestination(flightSearchRequestBean.getDestination());
                        flightOption.setLCCFlight(true);
                        flightOption.setServiceVendor("Indigo");
                        flightOption.setFlightlegs(flightLegT);
                        flightOption.setTotalFare(Double.parseDouble(nf.format((bp + tt) * currencyRate)));
                        flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
                        flightOption.setFlightFare(flightFare);
                        flightOption.setJourneySellKey(journeySellKey);
                        flightOption.setConnecting(isConnecting);
                        flightOption.setViaFlight((flightLegT.get(0).getTechnicalStopList() != null) ? true : false);

                        if (flightLegT != null && !flightLegT.isEmpty()) {
                            String legKey = "";
                            for (int l = 0; l < flightLegT.size(); l++) {
                                if (l > 0)
                                    legKey = legKey + "_";
                                legKey = legKey + flightLegT.get(l).getOrigin() + "|" + flightLegT.get(l).getDepDate()
                                        + "|" + flightLegT.get(l).getCarrier() + "|"
                                        + flightLegT.get(l).getFlightNumber().trim() + "|"
                                        + flightLegT.get(l).getBookingClass() + "|" + productClass + "|"
                                        + flightLegT.get(l).getArrDate() + "|" + flightLegT.get(l).getDestination();
                            }
                            CallLog.info(10, log + "legKey==>" + legKey);
                            flightOption.setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
                            flightOption.setNoOfConnectingPoints(flightLegT.size() - 1);
                            FlightLegs fgtf = flightLegT.get(0);
                            FlightLegs fgtl = flightLegT.get(flightLegT.size() - 1);
                            String tj = "";
                            double td = Double.parseDouble(calculateTimeDifferenceNew(
                                    fgtf.getDepDate() + "T" + fgtf.getDepTime(),
                                    fgtl.getArrDate() + "T" + fgtl.getArrTime(),
                                    "yyyy-MM-dd HH:mm:ss"));

                            int tdc = (int) (td + (flightSearchRequestBean.getOriginTimeZone() - flightSearchRequestBean
                                    .getDestinationTimeZone()) * 60.0);
                            tj = String.valueOf(tdc);
                            flightOption.setTotalJourneyDuration(tj);
                        }
                        flightOption.setNoOfTotalStops(flightLegT.size() - 1);
                        flightOption.setMarketingCarrier("6E");
                        flightOption.setPlatingCarrier("6E");
                        flightOption.setSearchPCCId(credentials.get("PccID"));
                        flightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
                        flightOption.setCurrencyRate(currencyRate);
                        flightOption.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
                        flightOption.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
                        flightOption.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
                        flightOption.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
                        if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")) {
                            flightOption.setIncludedServies(getincludeServiceBeanString("Regular Fare"));
                            flightOption.setBundledServiceName("Regular Fare");
                        }
                        if (productClass.equalsIgnoreCase("J")) {
                            flightOption.setIncludedServies(getincludeServiceBeanString("Flexi Fare"));
                            flightOption.setBundledServiceName("Flexible Fare");
                        }
                        if (productClass.equalsIgnoreCase("B")) {
                            flightOption.setIncludedServies(getincludeServiceBeanString("Lite Fare"));
                            flightOption.setBundledServiceName("Only Hand Baggage Fare");
                        }
                        flightOption.setBundledServiceId("");
                    }
                } catch (Exception e) {
                    CallLog.error(10, log + "Exception in Fare parsing:" + e);
                }
            }
        }
        return flightOption;
    }

}
