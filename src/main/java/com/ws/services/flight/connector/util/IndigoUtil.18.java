package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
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
import org.jdom.Document;
import org.jdom.Element;

public class IndigoUtil {
  SOAPCommunicator soapCommunicator = new SOAPCommunicator();

  /**
   * Builds the availability response for a flight search: reads the journeys,
   * prices them in the saver, flexi and hand-baggage fare families, collects
   * the tax breakdowns and fills the flight options.
   */
  public FlightSearchResponseBean parseAvailabiltyResponseNewApproch(FlightSearchResponseBean flightSearchResBean,
      Document fmptsRespJdoc, FlightSearchRequestBean flightSearchRequestBean, String tripType,
      Map<String, String> credentials, String signatureS, int trip) {
    boolean v4Upgrade = credentials.get("v4Upgrade").toString().equalsIgnoreCase("true");
    String log = "[IndigoUtil]parseAvailabiltyResponse[" + tripType + "]>>";
    CallLog.info(10, log);

    NumberFormat nf = new DecimalFormat("0.00"); /* precision adjustment */
    String bookingEndpointURL = "";
    List<FlightLegs> flightLegT = null;
    FlightOption flightOption = null;
    FlightOption flightOptionHB = null;
    FlightOption flightOptionFlexi = null;

    FlightFare flightFare = null;
    double currencyRate = Double.parseDouble(credentials.get("currencyRate"));

    boolean noOfJourneyFound = true;

    try {
      JXPathContext root = JXPathContext.newContext(fmptsRespJdoc);
      List journeyList = root.selectNodes(
          "Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey");
      CallLog.info(10, log + "Total Journey:" + journeyList.size());
      if (journeyList.size() <= 0) {
        noOfJourneyFound = false;
      }
    } catch (Exception e) {
      CallLog.info(10, log + "No Journey:" + e.getCause());
      noOfJourneyFound = false;
    }

    if (noOfJourneyFound) {
      List<Map<String, String>> faresJourneySellKey = new ArrayList<>();
      faresJourneySellKey = getAllFaresByJourneySellKey(fmptsRespJdoc);
      CallLog.info(10, log + "faresJourneySellKey::" + faresJourneySellKey);

      String priceItineraryReqNew = "";
      // for Get PaxFarewise Taxes with Combined Request
      if (v4Upgrade) {
        priceItineraryReqNew =
            getItineraryTaxDataNew_V4(credentials, signatureS, flightSearchRequestBean, fmptsRespJdoc, faresJourneySellKey.get(0), trip);
      } else {
        priceItineraryReqNew =
            getItineraryTaxDataNew(credentials, signatureS, flightSearchRequestBean, fmptsRespJdoc, faresJourneySellKey.get(0), trip);
      }

      SOAPCommunicator soapCommunicator = new SOAPCommunicator();


      if (priceItineraryReqNew != null && !priceItineraryReqNew.isEmpty()) {

        CallLog.info(10, log + "<------------------------------------------------------------>");
        CallLog.info(10, log + "<----------3_0_PriceItineraryByCombined REQ---------->");
        CallLog.info(10, log + "<------------------------------------------------------------>");
        CallLog.info(10, log + "------------------------------------------------------------");
        CallLog.logXml(10, "3_0_PriceItineraryByCombined", priceItineraryReqNew, "");

      }

      bookingEndpointURL = credentials.get("booking_endpoint_URL");
      String indigoPriceItineraryCombinedResponseXml = "";

      if (priceItineraryReqNew != null && !priceItineraryReqNew.isEmpty()) {
        String soapActionUri = credentials.get("priceItinerary_action");
        CallLog.info(10, log + "URL = " + bookingEndpointURL + "  uri = " + soapActionUri);
        try {
          long startTime = System.currentTimeMillis();
          indigoPriceItineraryCombinedResponseXml = soapCommunicator
              .invokeHTTPWebServiceWithError(bookingEndpointURL, soapActionUri, priceItineraryReqNew, 10);
          long endTime = System.currentTimeMillis();
          long timeTaken = (endTime - startTime);
          CallLog.info(100, "[INDIGO][Combined PriseItinerary][" + flightSearchRequestBean.getOrigin() + " To "
              + flightSearchRequestBean.getDestination() + "][" + flightSearchRequestBean.getTripType()
              + "]Service>>" + timeTaken);

          CallLog.info(10, log + "<------------------------------------------------------------>");
          CallLog.info(10, log + "<----------3_0_PriceItineraryByCombined RES---------->");
          CallLog.info(10, log + "<------------------------------------------------------------>");
          CallLog.info(10, log + "------------------------------------------------------------");
          CallLog.logXml(10, "3_0_PriceItineraryByCombinedReply", indigoPriceItineraryCombinedResponseXml, "");

        } catch (Exception e) {
          CallLog.error(10, log + "Exception in PriceItineraryByReply: = " + e);
          CallLog.printStackTrace(10, e);
        }
      }
      Document parseItineraryRespDocument =
          ParamMappingUtil.parseXML(indigoPriceItineraryCombinedResponseXml);
      JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);

      String priceItineraryReqNewFlexi = "";
      // for Get PaxFarewise Taxes with Combined Request
      if (v4Upgrade) {
        priceItineraryReqNewFlexi = getItineraryTaxDataNew_V4(credentials, signatureS, flightSearchRequestBean, fmptsRespJdoc,
            faresJourneySellKey.get(1), trip);
      } else {
        priceItineraryReqNewFlexi = getItineraryTaxDataNew(credentials, signatureS, flightSearchRequestBean, fmptsRespJdoc,
            faresJourneySellKey.get(1), trip);
      }

      soapCommunicator = new SOAPCommunicator();

      if (priceItineraryReqNewFlexi != null && !priceItineraryReqNewFlexi.isEmpty()) {
        CallLog.info(10, log + "<------------------------------------------------------------>");
        CallLog.info(10, log + "<----------3_1_PriceItineraryByCombinedFlexi REQ---------->");
        CallLog.info(10, log + "<------------------------------------------------------------>");
        CallLog.info(10, log + "------------------------------------------------------------");
        CallLog.logXml(10, "3_1_PriceItineraryByCombinedFlexi", priceItineraryReqNewFlexi, "");

      }

      bookingEndpointURL = credentials.get("booking_endpoint_URL");
      String indigoPriceItineraryCombinedFlexiResponseXml = "";

      if (priceItineraryReqNewFlexi != null && !priceItineraryReqNewFlexi.isEmpty()) {
        String soapActionUri = credentials.get("priceItinerary_action");
        CallLog.info(10, log + "URL = " + bookingEndpointURL + "  uri = " + soapActionUri);
        try {
          long startTime = System.currentTimeMillis();
          indigoPriceItineraryCombinedFlexiResponseXml =
              soapCommunicator.invokeHTTPWebServiceWithError(bookingEndpointURL,
              soapActionUri, priceItineraryReqNewFlexi, 10);
          long endTime = System.currentTimeMillis();
          long timeTaken = (endTime - startTime);
          CallLog.info(100, "[INDIGO][Flexi Fares Combined Flexi PriseItinerary][" + flightSearchRequestBean.getOrigin()
              + " To " + flightSearchRequestBean.getDestination() + "][" + flightSearchRequestBean.getTripType()
              + "]Service>>" + timeTaken);

          CallLog.info(10, log + "<------------------------------------------------------------>");
          CallLog.info(10, log + "<----------3_1_PriceItineraryByCombinedFlexi RES---------->");
          CallLog.info(10, log + "<------------------------------------------------------------>");
          CallLog.info(10, log + "------------------------------------------------------------");
          CallLog.logXml(10, "3_1_PriceItineraryByCombinedFlexiReply",
              indigoPriceItineraryCombinedFlexiResponseXml, "");

        } catch (Exception e) {
          CallLog.error(10, log + "Exception in PriceItineraryByReply: = " + e);
          CallLog.printStackTrace(10, e);
        }
      }
      Document parseItineraryRespFlexiDocument =
          ParamMappingUtil.parseXML(indigoPriceItineraryCombinedFlexiResponseXml);
      JXPathContext rootFlexi = JXPathContext.newContext(parseItineraryRespFlexiDocument);

      String priceItineraryReqNewHB = "";
      // for Get PaxFarewise Taxes with Combined Request
      if (v4Upgrade) {
        priceItineraryReqNewHB =
            getItineraryTaxDataNewHB_V4(credentials, signatureS, flightSearchRequestBean, fmptsRespJdoc);
      } else {
        priceItineraryReqNewHB = getItineraryTaxDataNewHB(credentials, signatureS, flightSearchRequestBean, fmptsRespJdoc);
      }

      if (priceItineraryReqNewHB != null && !priceItineraryReqNewHB.isEmpty()) {
        CallLog.info(10, log + "<------------------------------------------------------------>");
        CallLog.info(10, log + "<----------3_2_HB_PriceItineraryByCombinedHB REQ---------->");
        CallLog.info(10, log + "<------------------------------------------------------------>");
        CallLog.info(10, log + "------------------------------------------------------------");
        CallLog.logXml(10, "3_2_PriceItineraryByCombinedHB", priceItineraryReqNewHB, "");
      }

      String indigoPriceItineraryCombinedHBResponseXml = "";

      if (priceItineraryReqNewHB != null && !priceItineraryReqNewHB.isEmpty()) {

        String soapActionUri = credentials.get("priceItinerary_action");
        CallLog.info(10, log + "URL = " + bookingEndpointURL + "  uri = " + soapActionUri);
        try {
          long startTime = System.currentTimeMillis();
          indigoPriceItineraryCombinedHBResponseXml = soapCommunicator
              .invokeHTTPWebService(bookingEndpointURL, soapActionUri, priceItineraryReqNewHB);
          long endTime = System.currentTimeMillis();
          long timeTaken = (endTime - startTime);
          CallLog.info(100, "[INDIGO][HandBaggage Combined PriseItinerary][" + flightSearchRequestBean.getOrigin()
              + " To " + flightSearchRequestBean.getDestination() + "][" + flightSearchRequestBean.getTripType()
              + "]Service>>" + timeTaken);

          CallLog.info(10, log + "<------------------------------------------------------------>");
          CallLog.info(10, log + "<----------3_2_HB_PriceItineraryByCombinedHB RES---------->");
          CallLog.info(10, log + "<------------------------------------------------------------>");
          CallLog.info(10, log + "------------------------------------------------------------");
          CallLog.logXml(10, "3_2_PriceItineraryByCombinedHBReply",
              indigoPriceItineraryCombinedHBResponseXml, "");

        } catch (Exception e) {
          CallLog.error(10, log + "Exception in PriceItineraryByReplyHB: = " + e);
          CallLog.printStackTrace(10, e);
        }
      }
      Document parseItineraryRespHBDocument =
          ParamMappingUtil.parseXML(indigoPriceItineraryCombinedHBResponseXml);
      JXPathContext rootHB = JXPathContext.newContext(parseItineraryRespHBDocument);

      try {

        Element rootElement = fmptsRespJdoc.getRootElement();
        Element childElement = null;
        Element subChildElement = null;
        List flightJourDateMarketList = null;

        List childList = rootElement.getChildren();
        Iterator childIt = childList.iterator();
        childElement = (Element) childIt.next();
        subChildElement = childElement.getChild("GetAvailabilityByTripResponse");
        subChildElement = subChildElement.getChild("GetTripAvailabilityResponse");
        subChildElement = subChildElement.getChild("Schedules");
        flightJourDateMarketList = subChildElement.getChildren();
        subChildElement = (Element) flightJourDateMarketList.get(0);
        subChildElement = subChildElement.getChild("JourneyDateMarket");
        subChildElement = subChildElement.getChild("Journeys");
        List scheduleList = null;
        scheduleList = subChildElement.getChildren();
        int JourneyListSize = scheduleList.size();
        String journeySellKey = "";

        Element journeyElement = null;
        Element segmentElement = null;
        Element segmentListElement = null;
        Element segmentLegListElement = null;
        Element fareChildElement = null;
        Element fareElement = null;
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
        Element flightDesignatorEle1 = null;
        List flightDesignatorList1 = null;

        List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();

        HashMap<Integer, String> fareSellKeyMap = new HashMap<Integer, String>();

        for (int i = 0; i < JourneyListSize; i++) {

          fareSellKeyMap = new HashMap<Integer, String>();
          flightOption = new FlightOption();
          flightOptionHB = new FlightOption();
          flightOptionFlexi = new FlightOption();

          flightLegT = new ArrayList<FlightLegs>();

          journeyElement = (Element) scheduleList.get(i);
          segmentElement = journeyElement.getChild("Segments");

          journeySellKey = journeyElement.getChild("JourneySellKey").getText();

          List segmentList = segmentElement.getChildren("Segment");

          if (segmentList.size() == 0) {
            continue;
          }

          boolean isConnecting = segmentList.size() > 1 ? true : false;


          if (!isConnecting) {
            StringBuilder totalStops = new StringBuilder();
            flightLegT.addAll(addflightLegsNew(segmentElement, totalStops));

            String fareSellKey = "";
            boolean isSegmentContinue = true;

            for (int s = 0; s < segmentList.size() && isSegmentContinue; s++) {
              segmentListElement = (Element) segmentList.get(s);

              fareElement = segmentListElement.getChild("Fares");
              fareElementList = fareElement.getChildren("Fare");

              for (int f = 0; f < fareElementList.size(); f++) {
                flightFare = new FlightFare();

                fareChildElement = (Element) fareElementList.get(f);

                List paxFaresL = fareChildElement.getChildren("PaxFares");
                if (paxFaresL == null || paxFaresL.size() <= 0) {
                  continue;
                }
                try {
                  Element fareAmt = (Element) paxFaresL.get(0);
                  fareAmt = (Element) fareAmt.getChildren("PaxFare").get(0);
                  fareAmt = (Element) fareAmt.getChildren("ServiceCharges").get(0);
                  fareAmt = (Element) fareAmt.getChildren("BookingServiceCharge").get(0);

                  String fareClassOfService = fareChildElement.getChild("FareClassOfService").getText();
                  String fareRuleNo = fareChildElement.getChild("RuleNumber").getText();
                  String fareSequence = fareChildElement.getChild("FareSequence").getText();
                  String fareApplicationType = fareChildElement.getChild("FareApplicationType").getText();
                  String classOfService = fareChildElement.getChild("ClassOfService").getText();
                  String productClass = fareChildElement.getChild("ProductClass").getText();
                  if (productClass == null) {
                    productClass = "";
                  }

                  String cabin = "ECONOMY";

                  String fareBasis = fareChildElement.getChild("FareBasisCode").getText();
                  if (isConnecting) {
                    for (int c = 0; c < segmentList.size(); c++) {
                      Element segmentListElement1 = (Element) segmentList.get(c);
                      Element fareElement1 = segmentListElement1.getChild("Fares");
                      List fareElementList1 = fareElement1.getChildren("Fare");

                      for (int f1 = 0; f1 < fareElementList1.size(); f1++) {

                        Element fareChildElement1 = (Element) fareElementList1.get(f1);

                        if (fareSellKeyMap.containsKey(f1)) {
                          String fareSellKeyTemp = fareSellKeyMap.get(f1);
                          fareSellKeyTemp = fareSellKeyTemp + "^" + fareChildElement1.getChildText("FareSellKey");
                          fareSellKeyMap.put(f1, fareSellKeyTemp);
                        } else {
                          String fareSellKeyTemp = fareChildElement1.getChildText("FareSellKey");
                          fareSellKeyMap.put(f1, fareSellKeyTemp);
                        }

                      }
                    }
                  } else {
                    fareSellKey = fareChildElement.getChildText("FareSellKey");
                  }

                  String adultFareBasisCode = fareBasis.substring(0, 1);

                  paxFareElement = fareChildElement.getChild("PaxFares");
                  paxFareList = paxFareElement.getChildren("PaxFare");
                  Element bookingServiceChargeEle = null;



                  String baseFare = "0";
                  String currencyCode = "";
                  Double baseFareAdtD = 0d;
                  Double baseFareChdD = 0d;
                  Double baseFareInfD = 0d;

                  for (int p = 0; p < paxFareList.size(); p++) {
                    Element paxFareE = (Element) paxFareList.get(p);
                    bookingServiceChargeEle = (Element) paxFareE.getChild("ServiceCharges")
                        .getChildren("BookingServiceCharge").get(0);

                    if (paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT")
                        && bookingServiceChargeEle != null) {
                        baseFare = bookingServiceChargeEle.getChildText("Amount");
                        currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
                        baseFareAdtD = baseFareAdtD + Double.parseDouble(baseFare);
                    }
                    if (paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD")
                        && bookingServiceChargeEle != null) {
                        baseFare = bookingServiceChargeEle.getChildText("Amount");
                        currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
                        baseFareChdD = baseFareChdD + Double.parseDouble(baseFare);
                    }
                  }

                  String departTm = segmentListElement.getChildText("STD");
                  String fno = segmentListElement.getChild("FlightDesignator").getChildText("FlightNumber");
                  String departure = segmentListElement.getChildText("DepartureStation");
                  String arrival = segmentListElement.getChildText("ArrivalStation");
                  String flightReference = departTm.split("T")[0].replaceAll("-", "") + " " + "6E" + fno.trim() + " "
                      + departure + arrival;
                  CallLog.info(10, "flightReference:" + flightReference);

                  Iterator journeySellKeyIterator = null;

                  if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")) {
                    journeySellKeyIterator = root
                        .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey" + "[JourneySellKey='"
                            + journeySellKey + "']");
                  }
                  if (productClass.equalsIgnoreCase("J")) {
                    journeySellKeyIterator = rootFlexi
                        .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey" + "[JourneySellKey='"
                            + journeySellKey + "']");
                  }
                  if (productClass.equalsIgnoreCase("B")) {
                    journeySellKeyIterator = rootHB
                        .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey" + "[JourneySellKey='"
                            + journeySellKey + "']");
                  }

                  Iterator serviceChargesADTI;
                  String taxLevelName = "";
                  double interMediateTax = 0d;
                  HashMap taxDetail = new HashMap();
                  List<FlightTaxBreakup> adultFlightTaxBreakup = null;
                  List<FlightTaxBreakup> childFlightTaxBreakup = null;
                  List<FlightTaxBreakup> infantFlightTaxBreakup = null;
                  double adultTax = 0.0;
                  double childTax = 0.0;
                  double infantTax = 0.0;


                  double bp = 0.0;
                  double tt = 0.0;
                  double tATax = 0.0;
                  double tCTax = 0.0;
                  double tITax = 0.0;

                  String fareTypeValue = "";

                  if (journeySellKeyIterator.hasNext()) {
                    CallLog.info(10, log + "JourneySell Key Match======================>");
                    if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J"))

                      serviceChargesADTI = root
                          .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                              + "[JourneySellKey='" + journeySellKey
                              + "']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
                    else {
                      serviceChargesADTI = null;
                    }

                    if (productClass.equalsIgnoreCase("J"))
                      serviceChargesADTI = rootFlexi
                          .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                              + "[JourneySellKey='" + journeySellKey
                              + "']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
                    if (productClass.equalsIgnoreCase("B"))
                      serviceChargesADTI = rootHB
                          .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                              + "[JourneySellKey='" + journeySellKey
                              + "']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");

                    while (serviceChargesADTI.hasNext()) {
                      Pointer servPointer = (Pointer) serviceChargesADTI.next();
                      Element servE = (Element) servPointer.getNode();

                      for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
                        List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
                        Element bookingServcChargeE = (Element) bookingServcChargeL.get(b);

                        double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
                        taxLevelName = bookingServcChargeE.getChildText("ChargeCode") != null
                            ? bookingServcChargeE.getChildText("ChargeCode") : "";
                        CallLog.info(10, log + "taxLevelName:" + taxLevelName + " tax1:" + tax1);
                        if (taxLevelName == null || taxLevelName.equals(""))
                          continue;
                        if (taxDetail.containsKey(taxLevelName + "_ADT"))
                        {
                          double prevVal = Double.parseDouble(taxDetail.get(taxLevelName + "_ADT").toString());
                          interMediateTax = prevVal + tax1;
                          taxDetail.put(taxLevelName + "_ADT", roundTwoDecimals(interMediateTax));
                        } else {
                          taxDetail.put(taxLevelName + "_ADT", roundTwoDecimals(tax1));
                        }
                      }
                    }

                    if (flightSearchRequestBean.getNoOfChilds() > 0) {
                      Iterator serviceChargesCHDI;
                      if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J"))
                        serviceChargesCHDI = root
                            .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                                + "[JourneySellKey='" + journeySellKey
                                + "']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
                      else {
                        serviceChargesCHDI = null;
                      }

                      if (productClass.equalsIgnoreCase("J")) {
                        serviceChargesCHDI = rootFlexi
                            .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                                + "[JourneySellKey='" + journeySellKey
                                + "']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
                      }
                      if (productClass.equalsIgnoreCase("B")) {
                        serviceChargesCHDI = rootHB
                            .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                                + "[JourneySellKey='" + journeySellKey
                                + "']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
                      }

                      while (serviceChargesCHDI.hasNext()) {
                        Pointer servPointer = (Pointer) serviceChargesCHDI.next();
                        Element servE = (Element) servPointer.getNode();

                        for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
                          List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
                          Element bookingServcChargeE = (Element) bookingServcChargeL.get(b);

                          double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
                          taxLevelName = bookingServcChargeE.getChildText("ChargeCode") != null
                              ? bookingServcChargeE.getChildText("ChargeCode") : "";
                          if (taxLevelName == null || taxLevelName.equals(""))
                            continue;
                          if (taxDetail.containsKey(taxLevelName + "_CHD"))
                          {
                            double prevVal = Double.parseDouble(taxDetail.get(taxLevelName + "_CHD").toString());
                            interMediateTax = prevVal + tax1;
                            taxDetail.put(taxLevelName + "_CHD", roundTwoDecimals(interMediateTax));
                          } else {
                            taxDetail.put(taxLevelName + "_CHD", roundTwoDecimals(tax1));
                          }
                        }
                      }
                    }

                    if (flightSearchRequestBean.getNoOfInfants() > 0) {
                      Iterator serviceChargesINFTI;
                      if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J"))
                        serviceChargesINFTI = root
                            .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]"
                                + "/PassengerFees/PassengerFee[FeeNumber='0'][SSRCode='INFT']/ServiceCharges");
                      else
                        serviceChargesINFTI = null;
                      if (productClass.equalsIgnoreCase("J")) {
                        serviceChargesINFTI = rootFlexi.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]"
                            + "/PassengerFees/PassengerFee[FeeNumber='0'][SSRCode='INFT']/ServiceCharges");
                      }
                      if (productClass.equalsIgnoreCase("B")) {
                        serviceChargesINFTI = rootHB.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]"
                            + "/PassengerFees/PassengerFee[FeeNumber='0'][SSRCode='INFT']/ServiceCharges");
                      }

                      while (serviceChargesINFTI.hasNext())
                      {
                        Pointer servPointer = (Pointer) serviceChargesINFTI.next();
                        Element servE = (Element) servPointer.getNode();

                        for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
                          List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
                          Element bookingServcChargeE = (Element) bookingServcChargeL.get(b);

                          double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
                          taxLevelName = bookingServcChargeE.getChildText("ChargeCode") != null
                              ? bookingServcChargeE.getChildText("ChargeCode") : "";
                          String chargeType = bookingServcChargeE.getChildText("ChargeCode") != null
                              ? bookingServcChargeE.getChildText("ChargeType") : "";
                          if (taxLevelName == null || taxLevelName.equals(""))
                            continue;
                          if (taxDetail.containsKey(taxLevelName + "_INF"))
                          {
                            double prevVal = Double.parseDouble(taxDetail.get(taxLevelName + "_INF").toString());
                            interMediateTax = prevVal + tax1;
                            taxDetail.put(taxLevelName + "_INF", roundTwoDecimals(interMediateTax));
                          } else {
                            taxDetail.put(taxLevelName + "_INF", roundTwoDecimals(tax1));
                          }
                          // an included tax is already part of the infant fee, so take it out of the base
                          if (chargeType.equalsIgnoreCase("IncludedTax")) {
                            double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
                            double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName + "_INF").toString());
                            taxDetail.put("INFT_INF", baseFareD - taxIncludedD);
                          }
                        }
                      }
                    }
                  }

                  CallLog.info(10, log + "JourneySellKey:" + journeySellKey + "taxDetail===>" + "for Product Class:"
                      + productClass + "-->" + taxDetail);
                  if (!taxDetail.isEmpty())
                  {
                    Set keySet1 = taxDetail.keySet();

                    Iterator iterator1 = keySet1.iterator();
                    String taxCodeName1 = null;
                    double taxAmtValue1 = 0.0;

                    adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                    childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                    infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                    FlightTaxBreakup flightTaxBreakup = null;

                    while (iterator1.hasNext()) {
                      taxCodeName1 = (String) iterator1.next();
                      if (taxCodeName1.contains("_ADT")) {
                        if (taxCodeName1.equalsIgnoreCase("ADT_ADT")) {
                          taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
                          baseFareAdtD = taxAmtValue1;
                        } else {
                          flightTaxBreakup = new FlightTaxBreakup();
                          taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
                          tATax += taxAmtValue1;
                          flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
                          flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1 * currencyRate)));
                          adultFlightTaxBreakup.add(flightTaxBreakup);
                        }
                      }
                      if (taxCodeName1.contains("_CHD")) {
                        if (taxCodeName1.equalsIgnoreCase("CHD_CHD")) {
                          taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
                          baseFareChdD = taxAmtValue1;
                        } else {
                          flightTaxBreakup = new FlightTaxBreakup();
                          taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
                          tCTax += taxAmtValue1;
                          flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
                          flightTaxBreakup.setTaxAmount(taxAmtValue1 * currencyRate);
                          childFlightTaxBreakup.add(flightTaxBreakup);
                        }
                      }
                      if (taxCodeName1.contains("_INF")) {
                        if (!taxCodeName1.contains("INFT_INF")) {
                          flightTaxBreakup = new FlightTaxBreakup();
                          taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
                          tITax += taxAmtValue1;
                          flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
                          flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1 * currencyRate)));
                          infantFlightTaxBreakup.add(flightTaxBreakup);
                        } else {
                          taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
                          baseFareInfD = taxAmtValue1;
                        }
                      }
                    }

                    adultTax = Double.parseDouble(nf.format(tATax));

                    if (flightSearchRequestBean.getNoOfChilds() > 0) {
                      childTax = Double.parseDouble(nf.format(tCTax));

                      flightFare.setChildBaseFare(Double.parseDouble(nf.format((baseFareChdD * currencyRate)
                          * flightSearchRequestBean.getNoOfChilds())));
                      flightFare
                          .setChildTax(Double.parseDouble(nf.format((childTax * currencyRate) * flightSearchRequestBean.getNoOfChilds())));
                    } else {
                      childTax = 0.0;
                      baseFareChdD = 0.0;
                    }

                    if (flightSearchRequestBean.getNoOfInfants() > 0) {
                      infantTax = Double.parseDouble(nf.format(tITax));

                      flightFare.setInfantBaseFare(Double.parseDouble(nf.format((baseFareInfD * currencyRate)
                          * flightSearchRequestBean.getNoOfInfants())));
                      flightFare
                          .setInfantTax(Double.parseDouble(nf.format((infantTax * currencyRate) * flightSearchRequestBean.getNoOfInfants())));
                    } else {
                      infantTax = 0.0;
                      baseFareInfD = 0.0;
                    }

                    bp = baseFareAdtD * flightSearchRequestBean.getNoOfAdults()
                        + baseFareChdD * flightSearchRequestBean.getNoOfChilds()
                        + baseFareInfD * flightSearchRequestBean.getNoOfInfants();
                    tt = adultTax * flightSearchRequestBean.getNoOfAdults() + childTax * flightSearchRequestBean.getNoOfChilds()
                        + infantTax * flightSearchRequestBean.getNoOfInfants();

                    if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J"))
                      fareTypeValue = "Saver Fare";
                    if (productClass.equalsIgnoreCase("J"))
                      fareTypeValue = "Flexi Fare";
                    if (productClass.equalsIgnoreCase("B"))
                      fareTypeValue = "Only Hand Baggage Fare";
                    flightFare.setFareType(fareTypeValue);
                    flightFare.setFareTypeCode(productClass);
                    flightFare
                        .setAdultAllowedCheckinBaggage(getBaggageInfo(productClass, flightSearchRequestBean.getOrigin(),
                            flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
                    flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass, flightSearchRequestBean.getOrigin(),
                        flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
                    flightFare
                        .setChildAllowedCheckinBaggage(getBaggageInfo(productClass, flightSearchRequestBean.getOrigin(),
                            flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
                    flightFare
                        .setChildAllowedHandBaggage(getHandBaggageInfo(productClass, flightSearchRequestBean.getOrigin(),
                            flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
                    flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
                    flightFare.setAdultBaseFare(Double
                        .parseDouble(nf.format((baseFareAdtD * flightSearchRequestBean.getNoOfAdults()) * currencyRate)));
                    flightFare.setAdultTax(
                        Double.parseDouble(nf.format((adultTax * flightSearchRequestBean.getNoOfAdults()) * currencyRate)));
                    flightFare.setCabinClass(cabin);
                    flightFare.setFareClass(adultFareBasisCode);
                    flightFare.setRefundableInfo(
                        getRefundableInfo(productClass, fareClassOfService, fareBasis));
                    flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
                    flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
                    flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
                    flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp * currencyRate)));
                    flightFare.setTotalTax(Double.parseDouble(nf.format((tt * currencyRate))));
                    flightFare.setFareSellKey(fareSellKey);

                    flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
                    flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
                    flightFare.setActualTotalFare(Double.parseDouble(nf.format(bp + tt)));
                    if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")) {
                      flightOption.setDomestic(
                          flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic") ? true : false);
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
                      flightOption.setViaFlight(flightLegT.get(0).getTechnicalStopList() != null ? true : false);

                      if (flightLegT != null && !flightLegT.isEmpty()) {
                        String legKey = "";

                        for (int j = 0; j < flightLegT.size(); j++) {
                          if (j > 0)
                            legKey += "_";

                          legKey += flightLegT.get(j).getOrigin() + "|" + flightLegT.get(j).getDepDate() + "|"
                              + flightLegT.get(j).getCarrier() + "|" + flightLegT.get(j).getFlightNumber().trim() + "|"
                              + flightLegT.get(j).getBookingClass() + "|" + productClass + "|"
                              + flightLegT.get(j).getArrDate() + "|" + flightLegT.get(j).getDestination() + "";
                        }
                        CallLog.info(10, log + "legKey==>" + legKey);
                        flightOption
                            .setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
                        flightOption.setNoOfConnectingPoints(flightLegT.size() - 1);
                        FlightLegs fgtf = flightLegT.get(0);
                        FlightLegs fgtl = (FlightLegs) flightLegT.get(flightLegT.size() - 1);
                        flightOption.setTotalJourneyDuration(String.valueOf((int) (Double
                            .parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(),
                                fgtl.getArrDate() + "T" + fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))
                            + ((flightSearchRequestBean.getOriginTimeZone()
                                - flightSearchRequestBean.getDestinationTimeZone()) * 60.0))));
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

                      flightOption.setIncludedServies(getincludeServiceBeanString("Regular Fare"));
                      flightOption.setBundledServiceName("Regular Fare");
                      flightOption.setBundledServiceId("");
                      onwardFlightOptions.add(flightOption);
                    }
                    if (productClass.equalsIgnoreCase("J")) {
                      flightOptionFlexi.setSearchPCCId(credentials.get("PccID"));
                      flightOptionFlexi.setDomestic(
                          flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic") ? true : false);
                      flightOptionFlexi.setOrigin(flightSearchRequestBean.getOrigin());
                      flightOptionFlexi.setDestination(flightSearchRequestBean.getDestination());
                      flightOptionFlexi.setLCCFlight(true);
                      flightOptionFlexi.setServiceVendor("Indigo");
                      flightOptionFlexi.setFlightlegs(flightLegT);
                      flightOptionFlexi.setTotalFare(Double.parseDouble(nf.format((bp + tt) * currencyRate)));
                      flightOptionFlexi.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
                      flightOptionFlexi.setFlightFare(flightFare);
                      flightOptionFlexi.setJourneySellKey(journeySellKey);
                      flightOptionFlexi.setConnecting(isConnecting);
                      flightOptionFlexi.setViaFlight(flightLegT.get(0).getTechnicalStopList() != null ? true : false);

                      if (flightLegT != null && !flightLegT.isEmpty()) {
                        String legKey = "";

                        for (int j = 0; j < flightLegT.size(); j++) {
                          if (j > 0)
                            legKey += "_";

                          legKey += flightLegT.get(j).getOrigin() + "|" + flightLegT.get(j).getDepDate() + "|"
                              + flightLegT.get(j).getCarrier() + "|" + flightLegT.get(j).getFlightNumber() + "|"
                              + flightLegT.get(j).getBookingClass() + "|" + productClass + "|"
                              + flightLegT.get(j).getArrDate() + "|" + flightLegT.get(j).getDestination() + "";
                        }
                        CallLog.info(10, log + "Flexi legKey==>" + legKey);
                        flightOptionFlexi
                            .setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
                        flightOptionFlexi.setNoOfConnectingPoints(flightLegT.size() - 1);
                        FlightLegs fgtf = flightLegT.get(0);
                        FlightLegs fgtl = (FlightLegs) flightLegT.get(flightLegT.size() - 1);
                        flightOptionFlexi.setTotalJourneyDuration(String
                            .valueOf((int) (Double
                                .parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(),
                                    fgtl.getArrDate() + "T" + fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))
                                + ((flightSearchRequestBean.getOriginTimeZone()
                                    - flightSearchRequestBean.getDestinationTimeZone()) * 60.0))));
                      }

                      flightOptionFlexi.setNoOfTotalStops(flightLegT.size() - 1);
                      flightOptionFlexi.setMarketingCarrier("6E");
                      flightOptionFlexi.setPlatingCarrier("6E");
                      flightOptionFlexi.setSearchPCCId(credentials.get("PccID"));
                      flightOptionFlexi.setSupplierCurrency(credentials.get("supplierCurrency"));
                      flightOptionFlexi.setCurrencyRate(currencyRate);

                      flightOptionFlexi.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
                      flightOptionFlexi.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
                      flightOptionFlexi.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
                      flightOptionFlexi.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
                      flightOptionFlexi.setIncludedServies(getincludeServiceBeanString("Flexible Fare"));
                      flightOptionFlexi.setBundledServiceName("Flexible Fare");
                      flightOptionFlexi.setBundledServiceId("");
                      onwardFlightOptions.add(flightOptionFlexi);
                    }
                    if (productClass.equalsIgnoreCase("B")) {
                      flightOptionHB.setSearchPCCId(credentials.get("PccID"));
                      flightOptionHB.setDomestic(
                          flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic") ? true : false);
                      flightOptionHB.setOrigin(flightSearchRequestBean.getOrigin());
                      flightOptionHB.setDestination(flightSearchRequestBean.getDestination());
                      flightOptionHB.setLCCFlight(true);
                      flightOptionHB.setServiceVendor("Indigo");
                      flightOptionHB.setFlightlegs(flightLegT);
                      flightOptionHB.setTotalFare(Double.parseDouble(nf.format((bp + tt) * currencyRate)));
                      flightOptionHB.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
                      flightOptionHB.setFlightFare(flightFare);
                      flightOptionHB.setJourneySellKey(journeySellKey);
                      flightOptionHB.setConnecting(isConnecting);
                      flightOptionHB.setViaFlight(flightLegT.get(0).getTechnicalStopList() != null ? true : false);

                      if (flightLegT != null && !flightLegT.isEmpty()) {
                        String legKey = "";

                        for (int j = 0; j < flightLegT.size(); j++) {
                          if (j > 0)
                            legKey += "_";

                          legKey += flightLegT.get(j).getOrigin() + "|" + flightLegT.get(j).getDepDate() + "|"
                              + flightLegT.get(j).getCarrier() + "|" + flightLegT.get(j).getFlightNumber() + "|"
                              + flightLegT.get(j).getBookingClass() + "|" + productClass + "|"
                              + flightLegT.get(j).getArrDate() + "|" + flightLegT.get(j).getDestination() + "";
                        }
                        CallLog.info(10, log + "HB legKey==>" + legKey);
                        flightOptionHB
                            .setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
                        flightOptionHB.setNoOfConnectingPoints(flightLegT.size() - 1);
                        FlightLegs fgtf = flightLegT.get(0);
                        FlightLegs fgtl = (FlightLegs) flightLegT.get(flightLegT.size() - 1);
                        flightOptionHB.setTotalJourneyDuration(
                            String.valueOf((int) (Double.parseDouble(calculateTimeDifferenceNew(
                                fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(),
                                "yyyy-MM-dd HH:mm:ss")) + ((flightSearchRequestBean.getOriginTimeZone()
                                    - flightSearchRequestBean.getDestinationTimeZone()) * 60.0))));
                        CallLog.info(10,
                            log + "flightOptionHB Time===>" + (Double.parseDouble(calculateTimeDifferenceNew(
                                fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(),
                                "yyyy-MM-dd HH:mm:ss")) + ((flightSearchRequestBean.getOriginTimeZone()
                                    - flightSearchRequestBean.getDestinationTimeZone()) * 60.0)));
                      }

                      flightOptionHB.setNoOfTotalStops(flightLegT.size() - 1);
                      flightOptionHB.setMarketingCarrier("6E");
                      flightOptionHB.setPlatingCarrier("6E");
                      flightOptionHB.setSearchPCCId(credentials.get("PccID"));
                      flightOptionHB.setSupplierCurrency(credentials.get("supplierCurrency"));
                      flightOptionHB.setCurrencyRate(currencyRate);

                      flightOptionHB.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
                      flightOptionHB.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
                      flightOptionHB.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
                      flightOptionHB.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
                      flightOptionHB.setIncludedServies(getincludeServiceBeanString("Lite Fare"));
                      flightOptionHB.setBundledServiceName("Lite Fare");
                      flightOptionHB.setBundledServiceId("");

                      onwardFlightOptions.add(flightOptionHB);
                    }
                  }
                } catch (Exception e) {
                  CallLog.info(10, log + "Exception in parsing:" + e);
                }
              }
            }
          }
        }
        List<FlightOption> onwardFlightOptionsList =
            getConnectingFlightOption(flightSearchResBean, fmptsRespJdoc, flightSearchRequestBean,
            tripType, credentials, signatureS);

        try {
          if (tripType.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {

            CallLog.info(0,
                "Before Adding Indigo Response Onward Flight Option size:" + flightSearchResBean.getOnwardFlightOptions().size());
            CallLog.info(0, "Indigo Response Onward Flight Option size:" + onwardFlightOptions.size());
            flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
            if (onwardFlightOptionsList != null && onwardFlightOptionsList.size() > 0) {
              CallLog.info(0,
                  "Indigo Response Onward Flight Option List(Connecting) size:" + onwardFlightOptionsList.size());
              flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptionsList);
              return flightSearchResBean;
            }
          }
        } catch (Exception e) {
          CallLog.error(10,
              log + "Exception inside parseMasterPricerAvailabiltyResponse in setting:" + e);
          CallLog.printStackTrace(10, e);
        }
        return flightSearchResBean;
      } catch (Exception e) {
        CallLog.error(10,
            log + "Exception inside parseMasterPricerAvailabiltyResponse in setting:" + e);
      }
    }

    return flightSearchResBean;
  }

}
