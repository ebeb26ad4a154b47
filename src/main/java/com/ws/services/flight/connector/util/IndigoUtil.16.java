package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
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
import org.jdom.Document;
import org.jdom.Element;

public class IndigoUtil {

    SOAPCommunicator soapCommunicator = new SOAPCommunicator();

    // Pairs every onward journey with every return journey of the availability response, prices each
    // pair with a PriceItinerary call and adds the resulting round-trip options to the response bean.
    public FlightSearchResponseBean parseAvailabiltyRoundTripResponseSVCT(FlightSearchResponseBean flightSearchResBean, Document fmptsRespJdoc, FlightSearchRequestBean flightSearchRequestBean, String tripType, Map<String, String> creds, String token) {
        String METHOD_NAME = "[IndigoUtil]parseAvailabiltyRoundTripResponseSVCT["+tripType+"]>>";

        CallLog.info(10, METHOD_NAME);
        NumberFormat nf = new DecimalFormat("0.00");
        List<FlightLegs> flightLegT = null;
        List<FlightLegs> flightLegTRet = null;
        String journeySellKeyOnw = "";
        String journeySellKeyRet = "";
        String fareSellKeyOnw = "";
        String fareSellKeyRet = "";
        int JourneyListSize = 0;
        int JourneyListReturnSize = 0;
        String adultFareBasisCode="";
        String adultFareBasisCodeRet="";
        FlightOption onwardFlightOption = null;
        FlightOption returnFlightOption = null;
        FlightFare onwardFlightFare = null;
        FlightFare returnFlightFare = null;


        try {
            Element rootElement = fmptsRespJdoc.getRootElement();
            Element childElement = null;
            Element subChildElement = null;
            Element subSubChildElement = null;
            Element subChildElementReturn = null;
            List flightJourDateMarketList = null;

            List childList = rootElement.getChildren();

            Iterator childIt = childList.iterator();
            childElement = (Element) childIt.next();
            subChildElement = childElement.getChild("GetAvailabilityByTripResponse");
            subChildElement = subChildElement.getChild("GetTripAvailabilityResponse");
            subChildElement = subChildElement.getChild("Schedules");
            flightJourDateMarketList = subChildElement.getChildren();

            CallLog.info(10,"flightJourDateMarketList size:"+flightJourDateMarketList.size());
            subChildElement = (Element) flightJourDateMarketList.get(0);
            subSubChildElement = subChildElement.getChild("JourneyDateMarket");
            subChildElement = subSubChildElement.getChild("Journeys");

            List scheduleList = null;
            scheduleList = subChildElement.getChildren();
            JourneyListSize = scheduleList.size();

            subChildElementReturn=(Element) flightJourDateMarketList.get(1);
            subSubChildElement = subChildElementReturn.getChild("JourneyDateMarket");
            subChildElementReturn = subSubChildElement.getChild("Journeys");

            List scheduleReturnList = null;
            scheduleReturnList = subChildElementReturn.getChildren();
            JourneyListReturnSize = scheduleReturnList.size();


            Element journeyElement = null;
            Element journeyElementRet = null;
            Element segmentElement = null;
            Element segmentElementRet = null;
            Element segmentListElement = null;
            Element segmentListElementRet= null;
            Element segmentLegListElement = null;
            Element fareChildElement = null;
            Element fareChildElementRet = null;
            Element fareElement = null;
            Element fareElementRet = null;
            Element paxFareElement = null;
            Element paxFareSubElement = null;
            Element flightLegsEle = null;
            Element flightSingleLegEle = null;
            Element flightDesignatorEle = null;
            Element legInfoEle = null;
            List paxFareList = null;
            List serviceChargeList = null;
            List flightLegList = null;
            List fareElementList = null;
            List fareElementListRet = null;
            Element flightDesignatorEle1 = null;
            List flightDesignatorList1 = null;
            boolean isConnecting= false;
            boolean isConnectingRet= false;

            CallLog.info(10,"JourneyListSize:" + JourneyListSize);
            CallLog.info(10,"Return JourneyListSize:" + JourneyListReturnSize);

            List<String> journeySellKeys = new ArrayList<String>();
            List<RoundTripFlightOption> roundTripFlightOptionLowestList = new ArrayList<RoundTripFlightOption>();
            RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
            List<RoundTripFlightOption> roundTripFlightOptions = new ArrayList<RoundTripFlightOption>();
            for (int i = 0; i < JourneyListSize; i++) {   //loop over onward journeys
                onwardFlightOption=new FlightOption();
                onwardFlightFare=new FlightFare();
                flightLegT = new ArrayList<FlightLegs>();
                journeyElement = (Element)scheduleList.get(i);
                segmentElement = journeyElement.getChild("Segments");
                journeySellKeyOnw =journeyElement.getChild("JourneySellKey").getText();
                List segmentList = segmentElement.getChildren("Segment");
                if(segmentList.size()==0){
                    continue;
                }
                isConnecting=segmentList.size() > 1 ? true : false ;
                StringBuilder totalStops = new StringBuilder();
                flightLegT.addAll(addflightLegsNew(segmentElement, totalStops));
                fareSellKeyOnw ="";
                adultFareBasisCode="";
                for(int s=0;s<segmentList.size();s++){  //onward segments: fare sell keys joined with '^'

                    segmentListElement = (Element)segmentList.get(s);
                    fareElement=segmentListElement.getChild("Fares");
                    fareElementList=fareElement.getChildren("Fare");
                    fareChildElement=(Element)fareElementList.get(0);
                    if(s>0){
                        fareSellKeyOnw=fareSellKeyOnw+"^";
                    }
                    fareSellKeyOnw=fareSellKeyOnw+fareChildElement.getChild("FareSellKey").getText();
                }

                for (int j = 0; j < JourneyListReturnSize; j++) {   //loop over return journeys
                    flightLegTRet = new ArrayList<FlightLegs>();
                    journeyElementRet=(Element)scheduleReturnList.get(j);
                    journeySellKeyRet=journeyElementRet.getChild("JourneySellKey").getText();
                    segmentElementRet = journeyElementRet.getChild("Segments");
                    List segmentListRet = segmentElementRet.getChildren("Segment");
                    if(segmentListRet.size()==0){
                        continue;
                    }
                    isConnectingRet=segmentListRet.size() > 1 ? true : false ;
                    StringBuilder totalStopsRet = new StringBuilder();
                    flightLegTRet.addAll(addflightLegsNew(segmentElementRet, totalStopsRet));

                    fareSellKeyRet="";
                    adultFareBasisCodeRet="";
                    for(int s=0;s<segmentListRet.size();s++){  //return segments: fare sell keys joined with '^'

                        segmentListElementRet = (Element)segmentListRet.get(s);
                        fareElementRet=segmentListElementRet.getChild("Fares");
                        fareElementListRet=fareElementRet.getChildren("Fare");
                        fareChildElementRet=(Element)fareElementListRet.get(0);
                        if(s>0){
                            fareSellKeyRet=fareSellKeyRet+"^";
                        }
                        fareSellKeyRet=fareSellKeyRet+fareChildElementRet.getChild("FareSellKey").getText();
                    }
                    CallLog.info(10,"journeySellKeyOnw:"+journeySellKeyOnw+"    FareSellKeyOnw:"+fareSellKeyOnw+"     journeySellKeyRet:"+journeySellKeyRet+"       fareSellKeyRet:"+fareSellKeyRet);
                    String priceItineraryReq=getItineraryTaxDataRound(creds,token,flightSearchRequestBean,flightLegT,isConnecting,journeySellKeyOnw,fareSellKeyOnw,journeySellKeyRet,fareSellKeyRet,flightLegTRet);
                    SOAPCommunicator soapCommunicator = new SOAPCommunicator();
                    CallLog.info(10, METHOD_NAME + "<------------------------------------------------------------>");
                    CallLog.info(10, METHOD_NAME + "<----------"+"3_"+i+"_"+j+"_PriceItineraryBy REQ"+"---------->");
                    CallLog.info(10, METHOD_NAME + "<------------------------------------------------------------>");
                    CallLog.info(10, METHOD_NAME + "\n" + priceItineraryReq );
                    CallLog.info(10, METHOD_NAME + "------------------------------------------------------------");
                    CallLog.logXml(10, "3_"+i+"_"+j+"_PriceItineraryBy", priceItineraryReq, "");
                    String urlStr=creds.get("booking_endpoint_URL");

                    String soapResponse="";
                    String uri = "";

                    if(priceItineraryReq != null && !priceItineraryReq.isEmpty()) {
                        uri= creds.get("priceItinerary_action");
                        CallLog.info(10, METHOD_NAME + "URL = " + urlStr + "  uri = " + uri);
                        try{
                            soapResponse=soapCommunicator.invokeHTTPWebService(urlStr, uri, priceItineraryReq);
                            CallLog.info(10, METHOD_NAME + "<------------------------------------------------------------>");
                            CallLog.info(10, METHOD_NAME + "<----------"+"3_"+i+"_"+j+"_PriceItineraryBy RES"+"---------->");
                            CallLog.info(10, METHOD_NAME + "<------------------------------------------------------------>");
                            CallLog.info(10, METHOD_NAME + "\n" + soapResponse );
                            CallLog.info(10, METHOD_NAME + "------------------------------------------------------------");
                            CallLog.logXml(10, "3_"+i+"_"+j+"_PriceItineraryByReply", soapResponse, "");
                        }
                        catch(Exception e)
                        {
                            CallLog.error(10, METHOD_NAME + "Exception in PriceItineraryByReply: = " + e);
                            CallLog.printStackTrace(10, e);
                        }

                        String first_charge_amount = "0";
                        String first_charge_currency = "";
                        Double baseFareAdtD =0.0;
                        Double baseFareChdD =0.0;
                        Double baseFareInfD =0.0;

                        for(int s=0;s<segmentList.size();s++){  //onward segments: base fares from the availability reply

                            Element segmentE = (Element)segmentList.get(s);
                            List fareL=segmentE.getChild("Fares").getChildren("Fare");
                            Element fareE = (Element)fareL.get(0); //first fare only
                            String fareBasis=fareE.getChild("FareBasisCode").getText();
                            adultFareBasisCode=fareBasis.substring(0, 1); //first character of the fare basis code
                            List paxFareL=fareE.getChild("PaxFares").getChildren("PaxFare");
                            for(int p=0;p<paxFareL.size();p++){
                                Element paxFareE = (Element)paxFareL.get(p);
                                Element bookingServiceChargeEle = (Element)paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge").get(0);
                                if(paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT")  && bookingServiceChargeEle != null){
                                    first_charge_amount = bookingServiceChargeEle.getChildText("Amount");
                                    first_charge_currency = bookingServiceChargeEle.getChildText("CurrencyCode");
                                    baseFareAdtD = baseFareAdtD+Double.parseDouble(first_charge_amount);
                                }
                                if(paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD")  && bookingServiceChargeEle != null){
                                    first_charge_amount = bookingServiceChargeEle.getChildText("Amount");
                                    first_charge_currency = bookingServiceChargeEle.getChildText("CurrencyCode");
                                    baseFareChdD = baseFareChdD+Double.parseDouble(first_charge_amount);
                                }
                                //Infant base fare comes from the PriceItinerary reply
                            }

                        }
                        CallLog.info(10, METHOD_NAME + "Onward 1. baseFareAdtD from Availability reply:"+baseFareAdtD + "            baseFareChdD:"+baseFareChdD+"     baseFareInfD:"+baseFareInfD);

                        // Parse PriceItinerary response, onward journey
                        Document parseItineraryRespDocument=ParamMappingUtil.parseXML(soapResponse);
                        JXPathContext root=JXPathContext.newContext(parseItineraryRespDocument);
                        Iterator taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
                        Iterator TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");
                        Pointer ptr;
                        String taxLevelName = "";
                        double interMediateTax = 0;
                        HashMap taxDetail = new HashMap();
                        List<FlightTaxBreakup> adultFlightTaxBreakup = null;
                        List<FlightTaxBreakup> childFlightTaxBreakup = null;
                        List<FlightTaxBreakup> infantFlightTaxBreakup = null;
                        double adultTax = 0, childTax = 0, infantTax = 0;
                        double tATax = 0, tCTax = 0, tITax = 0;

                        while (taxAmountIterator.hasNext()) {
                            ptr = (Pointer) taxAmountIterator.next();
                            String tax = ptr.getValue().toString();
                            double tax1 = Double.parseDouble(tax);
                            ptr = (Pointer) TaxNameIterator.next();
                            taxLevelName = ptr.getValue().toString().trim();
                            CallLog.info(10, METHOD_NAME + "Onward taxLevelName:" + taxLevelName + " tax1:" + tax1);
                            if (taxLevelName == null || taxLevelName.equals("")) {
                                continue;
                            }
                            if (taxDetail.containsKey(taxLevelName+"_ADT")) {
                                double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_ADT").toString());
                                interMediateTax = prevVal + tax1;
                                taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(interMediateTax));
                            } else {
                                taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(tax1));

                            }

                        }
                        CallLog.info(10, METHOD_NAME + "Onward taxDetail:" + taxDetail);

                        if(flightSearchRequestBean.getNoOfChilds()>0)
                        {
                            taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/Amount");
                            TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeCode");

                            while (taxAmountIterator.hasNext()) {
                                ptr = (Pointer) taxAmountIterator.next();
                                String tax = ptr.getValue().toString();
                                double tax1 = Double.parseDouble(tax);
                                ptr = (Pointer) TaxNameIterator.next();
                                taxLevelName = ptr.getValue().toString().trim();
                                CallLog.info(10, METHOD_NAME + "Onward Child taxLevelName:" + taxLevelName + " tax1:" + tax1);
                                if (taxLevelName == null || taxLevelName.equals("")) {
                                    continue;
                                }
                                if (taxDetail.containsKey(taxLevelName+"_CHD")) {
                                    double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_CHD").toString());
                                    interMediateTax = prevVal + tax1;
                                    taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(interMediateTax));
                                } else {
                                    taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(tax1));
                                }

                            }
                            CallLog.info(10, METHOD_NAME + "Onward with child taxDetail:" + taxDetail);
                        }

                        if(flightSearchRequestBean.getNoOfInfants()>0)
                        {
                            taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount");
                            TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode");
                            Iterator ChargeTypeIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType");
                            while (taxAmountIterator.hasNext()) {
                                ptr = (Pointer) taxAmountIterator.next();
                                String tax = ptr.getValue().toString();
                                double tax1 = Double.parseDouble(tax);
                                ptr = (Pointer) TaxNameIterator.next();
                                taxLevelName = ptr.getValue().toString().trim();
                                ptr = (Pointer) ChargeTypeIterator.next();
                                String chargeType = ptr.getValue().toString().trim();
                                if (taxLevelName == null || taxLevelName.equals("")) {
                                    continue;
                                }
                                if (taxDetail.containsKey(taxLevelName+"_INF")) {
                                    double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
                                    interMediateTax = prevVal + tax1;
                                    taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(interMediateTax));
                                } else {
                                    taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(tax1));
                                }

                                // taxes included in the infant fee are taken out of the infant base fare
                                if (chargeType.equalsIgnoreCase("IncludedTax")) {
                                    double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
                                    double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
                                    taxDetail.put("INFT_INF", baseFareD - taxIncludedD);
                                }

                            }
                            CallLog.info(10, METHOD_NAME + "Onward with Infant taxDetail:" + taxDetail);

                        }

                        Set keySet1 = taxDetail.keySet();
                        Iterator iterator1 = keySet1.iterator();
                        String taxCodeName1 = null;
                        double taxAmtValue1 = 0.0;
                        adultFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
                        childFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
                        infantFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
                        FlightTaxBreakup flightTaxBreakup=null;
                        while (iterator1.hasNext()) {
                            taxCodeName1 = (String) iterator1.next();
                            if(taxCodeName1.contains("_ADT")){
                                flightTaxBreakup = new FlightTaxBreakup();
                                taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
                                tATax = tATax + taxAmtValue1;
                                flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
                                flightTaxBreakup.setTaxAmount(taxAmtValue1);
                                adultFlightTaxBreakup.add(flightTaxBreakup);
                            }
                            if (taxCodeName1.contains("_CHD")) {
                                flightTaxBreakup = new FlightTaxBreakup();
                                taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
                                tCTax = tCTax + taxAmtValue1;
                                flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
                                flightTaxBreakup.setTaxAmount(taxAmtValue1);
                                childFlightTaxBreakup.add(flightTaxBreakup);

                            }
                            if (taxCodeName1.contains("_INF")) {
                                if (!taxCodeName1.contains("INFT_INF")) {
                                    flightTaxBreakup = new FlightTaxBreakup();
                                    taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
                                    tITax = tITax + taxAmtValue1;
                                    flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
                                    flightTaxBreakup.setTaxAmount(taxAmtValue1);
                                    infantFlightTaxBreakup.add(flightTaxBreakup);

                                } else {
                                    taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
                                    baseFareInfD = taxAmtValue1;

                                }
                            }

                        }

                        adultTax = Double.parseDouble(nf.format(tATax));
                        if (flightSearchRequestBean.getNoOfChilds() > 0) {
                            childTax = Double.parseDouble(nf.format(tCTax));
                            onwardFlightFare.setChildBaseFare(baseFareChdD);
                            onwardFlightFare.setChildTax(childTax);
                        } else {
                            baseFareChdD = 0.0;
                            childTax = 0;
                        }

                        if (flightSearchRequestBean.getNoOfInfants() > 0) {
                            infantTax = Double.parseDouble(nf.format(tITax));
                            onwardFlightFare.setInfantBaseFare(baseFareInfD);
                            onwardFlightFare.setInfantTax(infantTax);
                        } else {
                            baseFareInfD = 0.0;
                            infantTax = 0;
                        }

                        double bp = (baseFareAdtD * flightSearchRequestBean.getNoOfAdults())+ (baseFareChdD * flightSearchRequestBean.getNoOfChilds())+(baseFareInfD*flightSearchRequestBean.getNoOfInfants());
                        double tt = ((adultTax * flightSearchRequestBean.getNoOfAdults())+(childTax * flightSearchRequestBean.getNoOfChilds())+(infantTax*flightSearchRequestBean.getNoOfInfants()));

                        onwardFlightFare.setFareType("");
                        onwardFlightFare.setFareTypeCode("");
                        onwardFlightFare.setCurrency(first_charge_currency);
                        onwardFlightFare.setAdultBaseFare(baseFareAdtD * flightSearchRequestBean.getNoOfAdults());
                        onwardFlightFare.setAdultTax(adultTax * flightSearchRequestBean.getNoOfAdults());
                        onwardFlightFare.setCabinClass("ECONOMY");
                        onwardFlightFare.setFareClass(adultFareBasisCode);
                        onwardFlightFare.setRefundableInfo("");

                        onwardFlightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
                        onwardFlightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
                        onwardFlightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
                        onwardFlightFare.setTotalBaseFare(bp);
                        onwardFlightFare.setTotalTax(tt);
                        onwardFlightFare.setFareSellKey(fareSellKeyOnw);

                        onwardFlightOption.setDomestic(!(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic")) ? false : true);
                        onwardFlightOption.setOrigin(flightSearchRequestBean.getOrigin());
                        onwardFlightOption.setDestination(flightSearchRequestBean.getDestination());
                        onwardFlightOption.setLCCFlight(true);
                        onwardFlightOption.setServiceVendor("Indigo");
                        onwardFlightOption.setFlightlegs(flightLegT);
                        onwardFlightOption.setTotalFare(bp + tt);
                        onwardFlightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
                        onwardFlightOption.setFlightFare(onwardFlightFare);
                        onwardFlightOption.setJourneySellKey(journeySellKeyOnw);
                        onwardFlightOption.setConnecting(isConnecting);
                        onwardFlightOption.setViaFlight(flightLegT.get(0).getTechnicalStopList() != null ? true : false);
                        onwardFlightOption.setMarketingCarrier("6E");
                        // Total Journey Duration Set
                        if (flightLegT != null && !flightLegT.isEmpty()) {

                            //Setting no of connecting points
                            onwardFlightOption.setNoOfConnectingPoints(flightLegT.size() - 1);

                            FlightLegs fgtf = flightLegT.get(0);
                            FlightLegs fgtl = flightLegT.get(flightLegT.size() - 1);
                            onwardFlightOption.setTotalJourneyDuration(""+(int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+ fgtf.getDepTime(), fgtl.getArrDate()+"T"+ fgtl.getArrTime(),"yyyy-MM-dd HH:mm:ss"))+(flightSearchRequestBean.getOriginTimeZone()-flightSearchRequestBean.getDestinationTimeZone())*60.0));
                        }
                    }

                    //Assigning values to the return option
                    returnFlightOption=new FlightOption();
                    returnFlightFare=new FlightFare();

                    String first_charge_amountRet = "0";
                    String first_charge_currencyRet = "";
                    Double baseFareAdtDRet =0.0;
                    Double baseFareChdDRet =0.0;
                    Double baseFareInfDRet =0.0;

                    for(int s=0;s<segmentListRet.size();s++){  //return segments: base fares from the availability reply

                        Element segmentE = (Element)segmentListRet.get(s);
                        List fareL=segmentE.getChild("Fares").getChildren("Fare");
                        Element fareE = (Element)fareL.get(0); //first fare only

                        List paxFareL=fareE.getChild("PaxFares").getChildren("PaxFare");
                        for(int p=0;p<paxFareL.size();p++){
                            Element paxFareE = (Element)paxFareL.get(p);
                            Element bookingServiceChargeEle = (Element)paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge").get(0);
                            if(paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT")  && bookingServiceChargeEle != null){
                                first_charge_amountRet = bookingServiceChargeEle.getChildText("Amount");
                                first_charge_currencyRet = bookingServiceChargeEle.getChildText("CurrencyCode");
                                baseFareAdtDRet = baseFareAdtDRet+Double.parseDouble(first_charge_amountRet);
                            }

                            if(paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD")  && bookingServiceChargeEle != null){
                                first_charge_amountRet = bookingServiceChargeEle.getChildText("Amount");
                                first_charge_currencyRet = bookingServiceChargeEle.getChildText("CurrencyCode");
                                baseFareChdDRet = baseFareChdDRet+Double.parseDouble(first_charge_amountRet);
                            }
                            //Infant base fare comes from the PriceItinerary reply
                        }

                    }

                    CallLog.info(10, METHOD_NAME + "Return 1. baseFareAdtD from Availability reply:"+baseFareAdtDRet + "            baseFareChdD:"+baseFareChdDRet+"     baseFareInfD:"+baseFareInfDRet);

                    // Parse PriceItinerary response, return journey
                    Document parseItineraryRespDocume=ParamMappingUtil.parseXML(soapResponse);
                    JXPathContext rooto=JXPathContext.newContext(parseItineraryRespDocume);
                    Iterator taxAmountIteratorRet=rooto.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
                    Iterator TaxNameIteratorRet=rooto.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");
                    Pointer ptrRet;
                    String taxLevelNameRet = "";
                    double interMediateTaxRet = 0;
                    HashMap taxDetailRet = new HashMap();
                    List<FlightTaxBreakup> adultFlightTaxBreakupRet = null;
                    List<FlightTaxBreakup> childFlightTaxBreakupRet = null;
                    List<FlightTaxBreakup> infantFlightTaxBreakupRet = null;
                    double adultTaxRet = 0, childTaxRet = 0, infantTaxRet = 0;
                    double tATaxRet = 0, tCTaxRet = 0, tITaxRet = 0;

                    while (taxAmountIteratorRet.hasNext()) {
                        ptrRet = (Pointer) taxAmountIteratorRet.next();
                        String taxRet = ptrRet.getValue().toString();
                        double tax1Ret = Double.parseDouble(taxRet);
                        ptrRet = (Pointer) TaxNameIteratorRet.next();
                        taxLevelNameRet = ptrRet.getValue().toString().trim();
                        CallLog.info(10, METHOD_NAME + "Return taxLevelName:" + taxLevelNameRet + " tax1:" + tax1Ret);
                        if (taxLevelNameRet == null || taxLevelNameRet.equals("")) {
                            continue;
                        }
                        if (taxDetailRet.containsKey(taxLevelNameRet+"_ADT")) {
                            double prevVal = Double.parseDouble(taxDetailRet.get(taxLevelNameRet+"_ADT").toString());
                            interMediateTaxRet = prevVal + tax1Ret;
                            taxDetailRet.put(taxLevelNameRet+"_ADT", roundTwoDecimals(interMediateTaxRet));
                        } else {
                            taxDetailRet.put(taxLevelNameRet+"_ADT", roundTwoDecimals(tax1Ret));

                        }

                    }
                    CallLog.info(10, METHOD_NAME + "Return taxDetail:" + taxDetailRet);

                    if(flightSearchRequestBean.getNoOfChilds()>0)
                    {
                        taxAmountIteratorRet=rooto.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/Amount");
                        TaxNameIteratorRet=rooto.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeCode");

                        while (taxAmountIteratorRet.hasNext()) {
                            ptrRet = (Pointer) taxAmountIteratorRet.next();
                            String taxRet = ptrRet.getValue().toString();
                            double tax1Ret = Double.parseDouble(taxRet);
                            ptrRet = (Pointer) TaxNameIteratorRet.next();
                            taxLevelNameRet = ptrRet.getValue().toString().trim();
                            CallLog.info(10, METHOD_NAME + "Return Child taxLevelName:" + taxLevelNameRet + " tax1:" + tax1Ret);
                            if (taxLevelNameRet == null || taxLevelNameRet.equals("")) {
                                continue;
                            }
                            if (taxDetailRet.containsKey(taxLevelNameRet+"_CHD")) {
                                double prevVal = Double.parseDouble(taxDetailRet.get(taxLevelNameRet+"_CHD").toString());
                                interMediateTaxRet = prevVal + tax1Ret;
                                taxDetailRet.put(taxLevelNameRet+"_CHD", roundTwoDecimals(interMediateTaxRet));
                            } else {
                                taxDetailRet.put(taxLevelNameRet+"_CHD", roundTwoDecimals(tax1Ret));
                            }

                        }
                        CallLog.info(10, METHOD_NAME + "Return with child taxDetail:" + taxDetailRet);
                    }

                    if(flightSearchRequestBean.getNoOfInfants()>0)
                    {
                        taxAmountIteratorRet=rooto.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount");
                        TaxNameIteratorRet=rooto.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode");
                        Iterator ChargeTypeIteratorRet = rooto.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType");
                        while (taxAmountIteratorRet.hasNext()) {
                            ptrRet = (Pointer) taxAmountIteratorRet.next();
                            String taxRet = ptrRet.getValue().toString();
                            double tax1Ret = Double.parseDouble(taxRet);
                            ptrRet = (Pointer) TaxNameIteratorRet.next();
                            taxLevelNameRet = ptrRet.getValue().toString().trim();
                            ptrRet = (Pointer) ChargeTypeIteratorRet.next();
                            String chargeTypeRet = ptrRet.getValue().toString().trim();
                            if (taxLevelNameRet == null || taxLevelNameRet.equals("")) {
                                continue;
                            }
                            if (taxDetailRet.containsKey(taxLevelNameRet+"_INF")) {
                                double prevVal = Double.parseDouble(taxDetailRet.get(taxLevelNameRet+"_INF").toString());
                                interMediateTaxRet = prevVal + tax1Ret;
                                taxDetailRet.put(taxLevelNameRet+"_INF", roundTwoDecimals(interMediateTaxRet));
                            } else {
                                taxDetailRet.put(taxLevelNameRet+"_INF", roundTwoDecimals(tax1Ret));
                            }

                            // taxes included in the infant fee are taken out of the infant base fare
                            if (chargeTypeRet.equalsIgnoreCase("IncludedTax")) {
                                double baseFareD = Double.parseDouble(taxDetailRet.get("INFT_INF").toString());
                                double taxIncludedD = Double.parseDouble(taxDetailRet.get(taxLevelNameRet+"_INF").toString());
                                taxDetailRet.put("INFT_INF", baseFareD - taxIncludedD);
                            }

                        }
                        CallLog.info(10, METHOD_NAME + "Return with Infant taxDetail:" + taxDetailRet);

                    }


                    Set keySet1Ret = taxDetailRet.keySet();
                    Iterator iterator1Ret = keySet1Ret.iterator();
                    String taxCodeName1Ret = null;
                    double taxAmtValue1Ret = 0.0;
                    adultFlightTaxBreakupRet=new ArrayList<FlightTaxBreakup>();
                    childFlightTaxBreakupRet=new ArrayList<FlightTaxBreakup>();
                    infantFlightTaxBreakupRet=new ArrayList<FlightTaxBreakup>();
                    FlightTaxBreakup flightTaxBreakupRet=null;
                    while (iterator1Ret.hasNext()) {
                        taxCodeName1Ret = (String) iterator1Ret.next();
                        if(taxCodeName1Ret.contains("_ADT")){
                            flightTaxBreakupRet = new FlightTaxBreakup();
                            taxAmtValue1Ret = Double.parseDouble(taxDetailRet.get(taxCodeName1Ret).toString());
                            tATaxRet = tATaxRet + taxAmtValue1Ret;
                            flightTaxBreakupRet.setTaxCode(taxCodeName1Ret.split("_ADT")[0]);
                            flightTaxBreakupRet.setTaxAmount(taxAmtValue1Ret);
                            adultFlightTaxBreakupRet.add(flightTaxBreakupRet);
                        }
                        if(taxCodeName1Ret.contains("_CHD")){
                            flightTaxBreakupRet = new FlightTaxBreakup();
                            taxAmtValue1Ret = Double.parseDouble(taxDetailRet.get(taxCodeName1Ret).toString());
                            tCTaxRet = tCTaxRet + taxAmtValue1Ret;
                            flightTaxBreakupRet.setTaxCode(taxCodeName1Ret.split("_CHD")[0]);
                            flightTaxBreakupRet.setTaxAmount(taxAmtValue1Ret);
                            childFlightTaxBreakupRet.add(flightTaxBreakupRet);

                        }
                        if(taxCodeName1Ret.contains("_INF")){
                            if (!taxCodeName1Ret.contains("INFT_INF")) {
                                flightTaxBreakupRet = new FlightTaxBreakup();
                                taxAmtValue1Ret = Double.parseDouble(taxDetailRet.get(taxCodeName1Ret).toString());
                                tITaxRet = tITaxRet + taxAmtValue1Ret;
                                flightTaxBreakupRet.setTaxCode(taxCodeName1Ret.split("_INF")[0]);
                                flightTaxBreakupRet.setTaxAmount(taxAmtValue1Ret);
                                infantFlightTaxBreakupRet.add(flightTaxBreakupRet);
                            } else {
                                taxAmtValue1Ret = Double.parseDouble(taxDetailRet.get(taxCodeName1Ret).toString());
                                baseFareInfDRet = taxAmtValue1Ret;
                            }
                        }
                    }

                    adultTaxRet = Double.parseDouble(nf.format(tATaxRet));
                    if (flightSearchRequestBean.getNoOfChilds() > 0) {
                        childTaxRet = Double.parseDouble(nf.format(tCTaxRet));
                        returnFlightFare.setChildBaseFare(baseFareChdDRet);
                        returnFlightFare.setChildTax(childTaxRet);
                    } else {
                        baseFareChdDRet = 0.0;
                        childTaxRet = 0;
                    }

                    if (flightSearchRequestBean.getNoOfInfants() > 0) {
                        infantTaxRet = Double.parseDouble(nf.format(tITaxRet));
                        returnFlightFare.setInfantBaseFare(baseFareInfDRet);
                        returnFlightFare.setInfantTax(infantTaxRet);
                    } else {
                        baseFareInfDRet = 0.0;
                        infantTaxRet = 0;
                    }

                    double bpRet = (baseFareAdtDRet * flightSearchRequestBean.getNoOfAdults())+ (baseFareChdDRet * flightSearchRequestBean.getNoOfChilds())+(baseFareInfDRet*flightSearchRequestBean.getNoOfInfants());
                    double ttRet = ((adultTaxRet * flightSearchRequestBean.getNoOfAdults())+(childTaxRet * flightSearchRequestBean.getNoOfChilds())+(infantTaxRet*flightSearchRequestBean.getNoOfInfants()));

                    returnFlightFare.setFareType("");
                    returnFlightFare.setFareTypeCode("");
                    returnFlightFare.setCurrency(first_charge_currencyRet);
                    returnFlightFare.setAdultBaseFare(baseFareAdtDRet * flightSearchRequestBean.getNoOfAdults());
                    returnFlightFare.setAdultTax(adultTaxRet * flightSearchRequestBean.getNoOfAdults());
                    returnFlightFare.setCabinClass("ECONOMY");
                    returnFlightFare.setFareClass(adultFareBasisCodeRet);
                    returnFlightFare.setRefundableInfo("");

                    returnFlightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakupRet);
                    returnFlightFare.setPaxChdTaxBreakup(childFlightTaxBreakupRet);
                    returnFlightFare.setPaxInfTaxBreakup(infantFlightTaxBreakupRet);
                    returnFlightFare.setTotalBaseFare(bpRet);
                    returnFlightFare.setTotalTax(ttRet);
                    returnFlightFare.setFareSellKey(fareSellKeyRet);

                    returnFlightOption.setDomestic(!(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic")) ? false : true);
                    returnFlightOption.setOrigin(flightSearchRequestBean.getOrigin());
                    returnFlightOption.setDestination(flightSearchRequestBean.getDestination());
                    returnFlightOption.setLCCFlight(true);
                    returnFlightOption.setServiceVendor("Indigo");
                    returnFlightOption.setFlightlegs(flightLegTRet);
                    returnFlightOption.setTotalFare(bpRet + ttRet);
                    returnFlightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
                    returnFlightOption.setFlightFare(returnFlightFare);
                    returnFlightOption.setJourneySellKey(journeySellKeyRet);
                    returnFlightOption.setConnecting(isConnectingRet);
                    returnFlightOption.setViaFlight(flightLegTRet.get(0).getTechnicalStopList() != null ? true : false);
                    returnFlightOption.setMarketingCarrier("6E");
                    // Total Journey Duration Set
                    if (flightLegTRet != null && !flightLegTRet.isEmpty()) {

                        //Setting no of connecting points
                        returnFlightOption.setNoOfConnectingPoints(flightLegTRet.size() - 1);

                        FlightLegs fgtf = flightLegTRet.get(0);
                        FlightLegs fgtl = flightLegTRet.get(flightLegTRet.size() - 1);
                        returnFlightOption.setTotalJourneyDuration(""+(int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+ fgtf.getDepTime(), fgtl.getArrDate()+"T"+ fgtl.getArrTime(),"yyyy-MM-dd HH:mm:ss"))+(flightSearchRequestBean.getDestinationTimeZone()-flightSearchRequestBean.getOriginTimeZone())*60.0));
                    }

                    roundTripFlightOption = new RoundTripFlightOption();
                    roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
                    roundTripFlightOption.setReturnFlightOption(returnFlightOption);
                    roundTripFlightOption.setTotalJourneyFare(onwardFlightOption.getTotalFare() + returnFlightOption.getTotalFare());
                    roundTripFlightOption.setCabinClass("ECONOMY");
                    roundTripFlightOption.setTotalBaseFare(onwardFlightOption.getFlightFare().getTotalBaseFare()+ returnFlightOption.getFlightFare().getTotalBaseFare());
                    roundTripFlightOption.setTotalJourneyDuration(onwardFlightOption.getTotalJourneyDuration()+ returnFlightOption.getTotalJourneyDuration());
                    roundTripFlightOption.setTotalTax(onwardFlightOption.getFlightFare().getTotalTax()+ returnFlightOption.getFlightFare().getTotalTax());
                    roundTripFlightOption.setAdultBaseFare(onwardFlightOption.getFlightFare().getAdultBaseFare()+ returnFlightOption.getFlightFare().getAdultBaseFare());
                    roundTripFlightOption.setChildBaseFare(onwardFlightOption.getFlightFare().getChildBaseFare()+ returnFlightOption.getFlightFare().getChildBaseFare());
                    roundTripFlightOption.setInfantBaseFare(onwardFlightOption.getFlightFare().getInfantBaseFare()+ returnFlightOption.getFlightFare().getInfantBaseFare());
                    roundTripFlightOption.setAdultTax(onwardFlightOption.getFlightFare().getAdultTax()+ returnFlightOption.getFlightFare().getAdultTax());
                    roundTripFlightOption.setChildTax(onwardFlightOption.getFlightFare().getChildTax()+ returnFlightOption.getFlightFare().getChildTax());
                    roundTripFlightOption.setInfantTax(onwardFlightOption.getFlightFare().getInfantTax()+ returnFlightOption.getFlightFare().getInfantTax());
                    roundTripFlightOption.setCurrency(onwardFlightOption.getFlightFare().getCurrency());
                    roundTripFlightOptions.add(roundTripFlightOption);

                } // return journey loop [j]

            } // onward journey loop [i]

            CallLog.error(10, METHOD_NAME + "Indigo Round Trip Options List Size = :" +roundTripFlightOptions.size());
            flightSearchResBean.getRoundTripFlightOptions().addAll(roundTripFlightOptions);

        } catch(Exception e){
            // a malformed availability response leaves the response bean without round-trip options
        }

        CallLog.error(10, METHOD_NAME + "Indigo Round Trip Flight Search Response = :" +flightSearchResBean);
        return flightSearchResBean;
    }

}
