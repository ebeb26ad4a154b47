package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryRequestBean;
import com.ws.services.util.CallLog;

/**
 * Builds the price itinerary SOAP request XML for a flight booking, choosing
 * between the journey-with-legs and the journey-by-sell-key layouts.
 */
public class SpiceRequestUtil {

  /**
   * preparePriceItinararyRequestXml_ORG
   * 
   * @param flightPriceItineraryRequestBean
   * @return String
   */
  public String preparePriceItinararyRequestXml_ORG(FlightPriceItineraryRequestBean flightPriceItineraryRequestBean) {

    String signaturekey = flightPriceItineraryRequestBean.getSignature();

    String journeySellKey = flightPriceItineraryRequestBean.getJourneySellKey();

    String fareSellKey = flightPriceItineraryRequestBean.getFareSellKey();

    String returnFareSellKey = flightPriceItineraryRequestBean.getReturnFareSellKey();

    String returnJourneySellKey = flightPriceItineraryRequestBean.getReturnJourneySellKey();

    int noOfAdult = flightPriceItineraryRequestBean.getNoOfAdult();

    int noOfChild = flightPriceItineraryRequestBean.getNoOfChild();

    String promocode = flightPriceItineraryRequestBean.getPromocode();

    // Sent as PaxCount in both layouts; in the sell-key layout it should match the number of
    // PaxPriceType entries built from the same two counts.
    int paxcount = noOfAdult + noOfChild;

    StringBuilder xmlItineraryRequest = new StringBuilder(1500);

    xmlItineraryRequest.append(getHeaderXml(signaturekey, "340"));
    xmlItineraryRequest.append("<s:Body>");
    xmlItineraryRequest.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
    xmlItineraryRequest.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' " +
        "xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
    // A "^" in either journey key marks a multi-segment journey, which is priced leg by leg;
    // otherwise the keys are sent as-is in the sell-by-key layout.
    if (((journeySellKey != null && journeySellKey.contains("^")) || (returnJourneySellKey != null && returnJourneySellKey
        .contains("^")))) {

      xmlItineraryRequest.append("<a:PriceItineraryBy>JourneyWithLegs</a:PriceItineraryBy>");
      xmlItineraryRequest.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
      xmlItineraryRequest.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
      xmlItineraryRequest.append("<a:SellByKeyRequest i:nil='true'></a:SellByKeyRequest>");
      xmlItineraryRequest.append("<a:PriceJourneyWithLegsRequest>");
      xmlItineraryRequest.append("<a:PriceJourneys>");

      int totalJourneySize = 0;

      if (null != journeySellKey && journeySellKey.length() > 50) {
        totalJourneySize++;
      }

      if (null != returnJourneySellKey && returnJourneySellKey.length() > 50) {
        totalJourneySize++;
      }

      // One PriceJourney per sell key longer than 50 characters, so a key of 50 or fewer
      // characters adds no journey even though it may have triggered this branch by containing
      // "^".
      for (int journexIdx = 0; journexIdx < totalJourneySize; journexIdx++) {
        xmlItineraryRequest.append("<a:PriceJourney>");
        xmlItineraryRequest
            .append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
        xmlItineraryRequest.append("<a:Segments>");

        // Both outbound arrays are split before the return check, so a null fareSellKey or
        // journeySellKey throws here even when only the return journey is priced.
        String[] segWiseFareSellKey = fareSellKey.split("\\^");
        String[] segWiseJourneySellKey = journeySellKey.split("\\^");

        // The return keys are used for the second journey, and also for the only journey when the
        // outbound key is under 50 characters; an outbound key of exactly 50 characters keeps the
        // outbound keys here.
        if (journexIdx == 1 || journeySellKey.length() < 50) {
          segWiseFareSellKey = returnFareSellKey.split("\\^");
          segWiseJourneySellKey = returnJourneySellKey.split("\\^");
        }

        for (int i = 0; i < segWiseJourneySellKey.length; i++) {
          String segJrnySellKey = segWiseJourneySellKey[i];
          CallLog.info(2, i + "segJrnySellKey::" + segJrnySellKey);
          // Both arrays come from the journey sell key, not the fare sell key, so the fare fields
          // below are read from the "~"-separated journey key positions.
          String[] swfsk = segJrnySellKey.split("~");
          String[] smr = segJrnySellKey.split("~");
          CallLog.info(2, i + "swfsk::" + swfsk.length);
          CallLog.info(2, i + "smr::" + swfsk.length);

          xmlItineraryRequest.append("<a:PriceSegment>");
          xmlItineraryRequest
              .append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
          xmlItineraryRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
          // Fields are read by position in the "~"-split key: 0 carrier, 1 flight number, 4
          // departure station, 5 departure time, 6 arrival station, 7 arrival time; a key with
          // fewer than 8 parts throws ArrayIndexOutOfBoundsException.
          xmlItineraryRequest.append("<a:ArrivalStation>" + escapeXml(smr[6].trim()) + "</a:ArrivalStation>");
          xmlItineraryRequest.append("<a:DepartureStation>" + escapeXml(smr[4].trim()) + "</a:DepartureStation>");

          // The time field is expected as "MM/dd/yyyy HH:mm", e.g. "03/15/2024 06:45" becomes
          // "2024-03-15T06:45:00"; without a space, date_Time[1] throws.
          String[] date_Time = smr[7].trim().split(" ");

          String date = CommonDateUtil.changeDateFormat(date_Time[0], "MM/dd/yyyy",
              "yyyy-MM-dd");

          xmlItineraryRequest.append("<a:STA>" + escapeXml(date) + "T" + escapeXml(date_Time[1]) + ":00</a:STA>");

          date_Time = smr[5].trim().split(" ");

          date = CommonDateUtil.changeDateFormat(date_Time[0], "MM/dd/yyyy",
              "yyyy-MM-dd");

          xmlItineraryRequest.append("<a:STD>" + escapeXml(date) + "T" + escapeXml(date_Time[1]) + ":00</a:STD>");

          xmlItineraryRequest.append("<a:CabinOfService i:nil='true'></a:CabinOfService>");
          xmlItineraryRequest.append("<a:ChangeReasonCode i:nil='true'></a:ChangeReasonCode>");
          xmlItineraryRequest.append("<a:PriorityCode i:nil='true'></a:PriorityCode>");
          xmlItineraryRequest.append("<a:SegmentType i:nil='true'></a:SegmentType>");
          xmlItineraryRequest
              .append("<a:FlightDesignator xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
          xmlItineraryRequest.append("\t<b:CarrierCode>" + escapeXml(smr[0].trim()) + "</b:CarrierCode>");
          xmlItineraryRequest.append("\t<b:FlightNumber>" + escapeXml(smr[1].trim()) + "</b:FlightNumber>");
          xmlItineraryRequest.append("\t<b:OpSuffix i:nil='true'></b:OpSuffix>");
          xmlItineraryRequest.append("</a:FlightDesignator>");
          xmlItineraryRequest
              .append("<a:XrefFlightDesignator i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'></a:XrefFlightDesignator>");

          xmlItineraryRequest.append("<a:Fare>");
          xmlItineraryRequest
              .append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
          xmlItineraryRequest.append("<a:ClassOfService>" + escapeXml(swfsk[1]) + "</a:ClassOfService>");
          xmlItineraryRequest.append("<a:ClassType i:nil='true'></a:ClassType>");
          xmlItineraryRequest.append("<a:RuleTariff i:nil='true'></a:RuleTariff>");
          xmlItineraryRequest.append("<a:CarrierCode>" + escapeXml(smr[0].trim()) + "</a:CarrierCode>");
          xmlItineraryRequest.append("<a:RuleNumber>" + escapeXml(swfsk[4]) + "</a:RuleNumber>");
          xmlItineraryRequest.append("<a:FareBasisCode>" + escapeXml(swfsk[3]) + "</a:FareBasisCode>");
          xmlItineraryRequest.append("<a:FareSequence>" + escapeXml(swfsk[6]) + "</a:FareSequence>");
          xmlItineraryRequest.append("<a:FareClassOfService>" + escapeXml(swfsk[1]) + "</a:FareClassOfService>");
          xmlItineraryRequest.append("<a:XrefClassOfService i:nil='true'></a:XrefClassOfService>");
          xmlItineraryRequest.append("<a:ProductClass i:nil='true'></a:ProductClass>");
          xmlItineraryRequest.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");

          // The last "~" part is taken as the fare application type; only values longer than two
          // characters are sent, anything shorter falls back to "Route".
          String applicationType = swfsk[swfsk.length - 1];

          if (applicationType.length() > 2) {
            xmlItineraryRequest.append("<a:FareApplicationType>" + escapeXml(applicationType) + "</a:FareApplicationType>");
          } else {
            xmlItineraryRequest.append("<a:FareApplicationType>Route</a:FareApplicationType>");
          }

          xmlItineraryRequest.append("</a:Fare>");
          xmlItineraryRequest.append("<a:PriceLegs i:nil='true'></a:PriceLegs>");
          xmlItineraryRequest.append("</a:PriceSegment>");
        }
        xmlItineraryRequest.append("</a:Segments>");
        xmlItineraryRequest.append("</a:PriceJourney>");
      }

      xmlItineraryRequest.append("</a:PriceJourneys>");
      xmlItineraryRequest.append("<a:PaxCount>" + paxcount + "</a:PaxCount>");
      xmlItineraryRequest.append("<a:CurrencyCode>" + escapeXml(flightPriceItineraryRequestBean.getCurrencyCode())
          + "</a:CurrencyCode>");
      xmlItineraryRequest
          .append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
      xmlItineraryRequest.append("<b:State>New</b:State>");
      xmlItineraryRequest.append("<b:LocationCode i:nil='true'></b:LocationCode>");
      xmlItineraryRequest.append("</a:SourcePOS>");

      // An empty or null promo code sends a nil TypeOfSale, so the server applies no promotion;
      // the FareTypes list always carries the single value "F".
      if (promocode != null && !"".equalsIgnoreCase(promocode)) {
        xmlItineraryRequest.append("<a:TypeOfSale>");
        xmlItineraryRequest.append("<a:PaxResidentCountry i:nil='true'/>");
        xmlItineraryRequest.append("<a:PromotionCode>" + escapeXml(promocode) + "</a:PromotionCode>");
        xmlItineraryRequest
            .append("<a:FareTypes xmlns:b='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        xmlItineraryRequest.append("<b:string>F</b:string>");
        xmlItineraryRequest.append("</a:FareTypes>");
        xmlItineraryRequest.append("</a:TypeOfSale>");
      } else {
        xmlItineraryRequest.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
      }
      xmlItineraryRequest.append("<a:Passengers i:nil='true'/>");
      xmlItineraryRequest.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
      xmlItineraryRequest.append("</a:PriceJourneyWithLegsRequest>");
    } else {

      xmlItineraryRequest.append("<a:PriceItineraryBy>JourneyBySellKey</a:PriceItineraryBy>");
      xmlItineraryRequest.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
      xmlItineraryRequest.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
      xmlItineraryRequest.append("<a:SellByKeyRequest>");
      xmlItineraryRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
      xmlItineraryRequest.append("<a:JourneySellKeys>");
      // Each non-empty key adds one SellKeyList, so a one-way booking yields one entry and a round
      // trip two, outbound first.
      if ((journeySellKey != null) && (!journeySellKey.equalsIgnoreCase(""))) {
        xmlItineraryRequest.append("<a:SellKeyList>");
        xmlItineraryRequest.append("<a:JourneySellKey>" + escapeXml(journeySellKey) + "</a:JourneySellKey>");
        xmlItineraryRequest.append("<a:FareSellKey>" + escapeXml(fareSellKey) + "</a:FareSellKey>");
        xmlItineraryRequest.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
        xmlItineraryRequest.append("</a:SellKeyList>");
      }
      if ((returnJourneySellKey != null) && (!returnJourneySellKey.equals(""))) {
        xmlItineraryRequest.append("<a:SellKeyList>");
        xmlItineraryRequest.append("<a:JourneySellKey>" + escapeXml(returnJourneySellKey) + "</a:JourneySellKey>");
        xmlItineraryRequest.append("<a:FareSellKey>" + escapeXml(returnFareSellKey) + "</a:FareSellKey>");
        xmlItineraryRequest.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
        xmlItineraryRequest.append("</a:SellKeyList>");
      }
      xmlItineraryRequest.append("</a:JourneySellKeys>");

      // Each passenger adds one nested entry under the outer PaxPriceType, adults before children;
      // zero counts leave the outer element empty.
      xmlItineraryRequest.append("<a:PaxPriceType>");

      for (int i = 0; i < noOfAdult; i++) {
        xmlItineraryRequest.append("<a:PaxPriceType>");
        xmlItineraryRequest.append("<a:PaxType>ADT</a:PaxType>");
        xmlItineraryRequest.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
        xmlItineraryRequest.append("</a:PaxPriceType>");
      }
      for (int j = 0; j < noOfChild; j++) {
        xmlItineraryRequest.append("<a:PaxPriceType>");
        xmlItineraryRequest.append("<a:PaxType>CHD</a:PaxType>");
        xmlItineraryRequest.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
        xmlItineraryRequest.append("</a:PaxPriceType>");
      }

      xmlItineraryRequest.append("</a:PaxPriceType>");
      xmlItineraryRequest.append("<a:CurrencyCode>" + escapeXml(flightPriceItineraryRequestBean.getCurrencyCode())
          + "</a:CurrencyCode>");
      xmlItineraryRequest
          .append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
      xmlItineraryRequest.append("<b:State>New</b:State>");
      xmlItineraryRequest.append("</a:SourcePOS>");
      // In this layout PaxCount follows SourcePOS, whereas the legs layout emits it before
      // CurrencyCode.
      xmlItineraryRequest.append("<a:PaxCount>" + paxcount + "</a:PaxCount>");
      if (promocode != null && !"".equalsIgnoreCase(promocode)) {
        xmlItineraryRequest.append("<a:TypeOfSale>");
        xmlItineraryRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
        xmlItineraryRequest.append("<a:PaxResidentCountry i:nil='true'/>");
        xmlItineraryRequest.append("<a:PromotionCode>" + escapeXml(promocode) + "</a:PromotionCode>");
        xmlItineraryRequest
            .append("<a:FareTypes xmlns:b='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        xmlItineraryRequest.append("<b:string>F</b:string>");
        xmlItineraryRequest.append("</a:FareTypes>");
        xmlItineraryRequest.append("</a:TypeOfSale>");
      } else {
        xmlItineraryRequest.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
      }

      xmlItineraryRequest.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
      xmlItineraryRequest.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
      xmlItineraryRequest.append("</a:SellByKeyRequest>");
      xmlItineraryRequest
          .append("<a:PriceJourneyWithLegsRequest i:nil='true'></a:PriceJourneyWithLegsRequest>");
    }

    xmlItineraryRequest.append("</ItineraryPriceRequest>");
    xmlItineraryRequest.append("</PriceItineraryRequest>");

    xmlItineraryRequest.append(" </s:Body>");
    xmlItineraryRequest.append("</s:Envelope>");

    return xmlItineraryRequest.toString();
  }

  /**
   * Escapes the five XML special characters so values can sit in element text; "&" is replaced
   * first so the entities added later are not escaped again. A null value is written as the text
   * "null".
   */
  private static String escapeXml(String value) {
    String text = String.valueOf(value);
    return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&apos;");
  }

}
