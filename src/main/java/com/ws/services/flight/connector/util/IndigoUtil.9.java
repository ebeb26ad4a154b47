package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

public class IndigoUtil {

  /**
   * Returns SSR data
   * 
   * @return {@link String}
   */
  public String getSSRSellRequestData(Map<String, String> credentials, String signature,
    FlightBookingRequestBean requestBean) {

    StringBuilder XMLSellReq = new StringBuilder("");
    String log = "[IndigoUtil]getSSRSellRequestData>>";
    CallLog.info(10, log);

    @SuppressWarnings("unchecked")
    List<FlightLegs> segmentList = requestBean.getOnwardFlightOption().getFlightlegs();
    CallLog.info(10, log + "segmentList size:" + segmentList.size());

    XMLSellReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
    XMLSellReq.append("<s:Header>");
    XMLSellReq.append(
      "<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
    XMLSellReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
    XMLSellReq.append(signature);
    XMLSellReq.append("</h:Signature>");
    XMLSellReq.append("</s:Header>");
    XMLSellReq.append("<s:Body>");
    XMLSellReq.append(
      "<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
    XMLSellReq
      .append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' "
        + "xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
    // Sell by ssr
    XMLSellReq.append("<a:SellBy>SSR</a:SellBy>");
    XMLSellReq.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
    XMLSellReq.append("<a:SellJourneyRequest i:nil=\"true\"></a:SellJourneyRequest>");
    XMLSellReq.append("<a:SellSSR>");
    XMLSellReq.append("<a:SSRRequest>");
    XMLSellReq.append("<a:SegmentSSRRequests>");

    boolean loopInf = true;
    // Onward Journey
    for (int i = 0; i < segmentList.size() && loopInf; i++) {
      FlightLegs flightLeg = segmentList.get(i);
      XMLSellReq.append("<a:SegmentSSRRequest>");
      XMLSellReq.append(
        "<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
      XMLSellReq.append("<b:CarrierCode>6E</b:CarrierCode>");
      XMLSellReq.append(
        "<b:FlightNumber>" + flightLeg.getFlightNumber() + "</b:FlightNumber>");
      XMLSellReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
      XMLSellReq.append("</a:FlightDesignator>");

      String std = "";
      String stdT = "";
      String departure = "";
      String arrival = "";

      // connecting: one request per leg; otherwise one request spanning the whole journey
      if (requestBean.getOnwardFlightOption().isConnecting()) {
        std = flightLeg.getDepDate();
        stdT = flightLeg.getDepTime();
        departure = flightLeg.getOrigin();
        arrival = flightLeg.getDestination();
      } else {
        std = segmentList.get(0).getDepDate();
        stdT = segmentList.get(0).getDepTime();
        departure = segmentList.get(0).getOrigin();
        arrival = segmentList.get(segmentList.size() - 1).getDestination();
      }

      XMLSellReq.append("<a:STD>").append(
        std + "T" + stdT + "").append("</a:STD>");
      XMLSellReq.append("<a:DepartureStation>").append(
        departure).append("</a:DepartureStation>");
      XMLSellReq.append("<a:ArrivalStation>").append(
        arrival).append("</a:ArrivalStation>");

      XMLSellReq.append("<a:PaxSSRs>");

      for (int inf = 0; inf < requestBean.getNoOfInfants(); inf++) {

        XMLSellReq.append("<a:PaxSSR>");

        XMLSellReq.append(
          "<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
        XMLSellReq.append("");
        XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
        XMLSellReq.append("<a:ArrivalStation>").append(
          arrival).append("</a:ArrivalStation>");
        XMLSellReq.append("<a:DepartureStation>").append(
          departure).append("</a:DepartureStation>");
        XMLSellReq.append("<a:PassengerNumber>").append(
          inf).append("</a:PassengerNumber>");
        XMLSellReq.append("<a:SSRCode>INFT</a:SSRCode>");
        XMLSellReq.append("<a:SSRNumber>").append(
          inf).append("</a:SSRNumber>");

        XMLSellReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
        XMLSellReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
        XMLSellReq.append("<a:Note i:nil=\"true\"></a:Note>");
        XMLSellReq.append("<a:SSRValue>0</a:SSRValue>");

        XMLSellReq.append("</a:PaxSSR>");
      }

      XMLSellReq.append("</a:PaxSSRs>");

      XMLSellReq.append("</a:SegmentSSRRequest>");

      if (!requestBean.getOnwardFlightOption().isConnecting()) {
        loopInf = false;
      }
    }

    // Return Journey
    if (requestBean.getTripType()
      .equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
      @SuppressWarnings("unchecked")

      List<FlightLegs> segmentListReturn = requestBean.getReturnFlightOption()
        .getFlightlegs();

      loopInf = true;
      for (int i = 0; i < segmentListReturn.size() && loopInf; i++) {
        FlightLegs flightLeg = segmentListReturn.get(i);
        XMLSellReq.append("<a:SegmentSSRRequest>");
        XMLSellReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
        XMLSellReq.append("<b:CarrierCode>6E</b:CarrierCode>");
        XMLSellReq.append("<b:FlightNumber>").append(
          flightLeg.getFlightNumber()).append("</b:FlightNumber>");
        XMLSellReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
        XMLSellReq.append("</a:FlightDesignator>");

        String std = "";
        String stdT = "";
        String departure = "";
        String arrival = "";

        // connecting: one request per leg; otherwise one request spanning the whole journey
        if (requestBean.getReturnFlightOption().isConnecting()) {
          std = flightLeg.getDepDate();
          stdT = flightLeg.getDepTime();
          departure = flightLeg.getOrigin();
          arrival = flightLeg.getDestination();
        } else {
          std = segmentListReturn.get(0).getDepDate();
          stdT = segmentListReturn.get(0).getDepTime();
          departure = segmentListReturn.get(0).getOrigin();
          arrival = segmentListReturn.get(segmentListReturn.size() - 1)
            .getDestination();
        }

        XMLSellReq.append("<a:STD>").append(
          std + "T" + stdT + "").append("</a:STD>");
        XMLSellReq.append("<a:DepartureStation>").append(
          departure).append("</a:DepartureStation>");
        XMLSellReq.append("<a:ArrivalStation>").append(
          arrival).append("</a:ArrivalStation>");

        XMLSellReq.append("<a:PaxSSRs>");

        for (int inf = 0; inf < requestBean.getNoOfInfants(); inf++) {

          XMLSellReq.append("<a:PaxSSR>");

          XMLSellReq.append(
            "<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
          XMLSellReq.append("");
          XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
          XMLSellReq.append("<a:ArrivalStation>").append(
            arrival).append("</a:ArrivalStation>");
          XMLSellReq.append("<a:DepartureStation>").append(
            departure).append("</a:DepartureStation>");
          XMLSellReq.append("<a:PassengerNumber>").append(
            inf).append("</a:PassengerNumber>");
          XMLSellReq.append("<a:SSRCode>INFT</a:SSRCode>");
          XMLSellReq.append("<a:SSRNumber>").append(
            inf).append("</a:SSRNumber>");

          XMLSellReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
          XMLSellReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
          XMLSellReq.append("<a:Note i:nil=\"true\"></a:Note>");
          XMLSellReq.append("<a:SSRValue>0</a:SSRValue>");

          XMLSellReq.append("</a:PaxSSR>");
        }

        XMLSellReq.append("</a:PaxSSRs>");
        XMLSellReq.append("</a:SegmentSSRRequest>");

        if (!requestBean.getReturnFlightOption().isConnecting()) {
          loopInf = false;
        }
      }
    }

    XMLSellReq.append("</a:SegmentSSRRequests>");

    XMLSellReq.append("<a:CurrencyCode>")
      .append(credentials.get("supplierCurrency"))
      .append("</a:CurrencyCode>");
    XMLSellReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
    XMLSellReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");

    XMLSellReq.append("</a:SSRRequest>");
    XMLSellReq.append("</a:SellSSR>");
    XMLSellReq.append("<a:SellFee i:nil=\"true\" />");
    XMLSellReq.append("</SellRequestData>");
    XMLSellReq.append("</SellRequest>");
    XMLSellReq.append("</s:Body>");
    XMLSellReq.append("</s:Envelope>");

    return XMLSellReq.toString();
  }

  /**
   * Returns SSR data
   * 
   * @return {@link String}
   */
  public String getSSRSellRequestData_V4(Map<String, String> credentials,
    String signature, FlightBookingRequestBean requestBean) {

    StringBuilder XMLSellReq = new StringBuilder("");
    String log = "[IndigoUtil]getSSRSellRequestData_V4>>";
    CallLog.info(10, log);

    @SuppressWarnings("unchecked")
    List<FlightLegs> segmentList = requestBean.getOnwardFlightOption()
      .getFlightlegs();
    CallLog.info(10, log + "segmentList size:" + segmentList.size());

    // 420
    XMLSellReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
    XMLSellReq.append("<s:Header>");
    XMLSellReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
    XMLSellReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
    XMLSellReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
    XMLSellReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
    XMLSellReq.append(signature);
    XMLSellReq.append("</h:Signature>");
    XMLSellReq.append("</s:Header>");
    XMLSellReq.append("<s:Body>");
    XMLSellReq.append(
      "<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
    XMLSellReq
      .append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' "
        + "xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
    // Sell by ssr
    XMLSellReq.append("<a:SellBy>SSR</a:SellBy>");
    XMLSellReq.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
    XMLSellReq.append("<a:SellJourneyRequest i:nil=\"true\"></a:SellJourneyRequest>");
    XMLSellReq.append("<a:SellSSR>");
    XMLSellReq.append("<a:SSRRequest>");

    XMLSellReq.append("<a:SegmentSSRRequests>");

    boolean loopInf = true;
    // Onward Journey
    for (int i = 0; i < segmentList.size() && loopInf; i++) {
      FlightLegs flightLeg = segmentList.get(i);
      XMLSellReq.append("<a:SegmentSSRRequest>");
      XMLSellReq.append(
        "<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
      XMLSellReq.append("<b:CarrierCode>6E</b:CarrierCode>");
      XMLSellReq.append(
        "<b:FlightNumber>" + flightLeg.getFlightNumber() + "</b:FlightNumber>");
      XMLSellReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
      XMLSellReq.append("</a:FlightDesignator>");

      String std = "";
      String stdT = "";
      String departure = "";
      String arrival = "";

      // connecting: one request per leg; otherwise one request spanning the whole journey
      if (requestBean.getOnwardFlightOption().isConnecting()) {
        std = flightLeg.getDepDate();
        stdT = flightLeg.getDepTime();
        departure = flightLeg.getOrigin();
        arrival = flightLeg.getDestination();
      } else {
        std = segmentList.get(0).getDepDate();
        stdT = segmentList.get(0).getDepTime();
        departure = segmentList.get(0).getOrigin();
        arrival = segmentList.get(segmentList.size() - 1).getDestination();
      }

      XMLSellReq.append("<a:STD>").append(
        std + "T" + stdT + "").append("</a:STD>");
      XMLSellReq.append("<a:DepartureStation>").append(
        departure).append("</a:DepartureStation>");
      XMLSellReq.append("<a:ArrivalStation>").append(
        arrival).append("</a:ArrivalStation>");

      XMLSellReq.append("<a:PaxSSRs>");

      for (int inf = 0; inf < requestBean.getNoOfInfants(); inf++) {

        XMLSellReq.append("<a:PaxSSR>");

        XMLSellReq.append(
          "<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
        XMLSellReq.append("");
        XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
        XMLSellReq.append("<a:ArrivalStation>").append(
          arrival).append("</a:ArrivalStation>");
        XMLSellReq.append("<a:DepartureStation>").append(
          departure).append("</a:DepartureStation>");
        XMLSellReq.append("<a:PassengerNumber>").append(
          inf).append("</a:PassengerNumber>");
        XMLSellReq.append("<a:SSRCode>INFT</a:SSRCode>");
        XMLSellReq.append("<a:SSRNumber>").append(
          inf).append("</a:SSRNumber>");

        XMLSellReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
        XMLSellReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
        XMLSellReq.append("<a:Note i:nil=\"true\"></a:Note>");
        XMLSellReq.append("<a:SSRValue>0</a:SSRValue>");

        XMLSellReq.append("</a:PaxSSR>");
      }

      XMLSellReq.append("</a:PaxSSRs>");

      XMLSellReq.append("</a:SegmentSSRRequest>");

      if (!requestBean.getOnwardFlightOption().isConnecting()) {
        loopInf = false;
      }
    }

    // Return Journey
    if (requestBean.getTripType()
      .equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
      @SuppressWarnings("unchecked")

      List<FlightLegs> segmentListReturn = requestBean.getReturnFlightOption()
        .getFlightlegs();

      loopInf = true;
      for (int i = 0; i < segmentListReturn.size() && loopInf; i++) {
        FlightLegs flightLeg = segmentListReturn.get(i);
        XMLSellReq.append("<a:SegmentSSRRequest>");
        XMLSellReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
        XMLSellReq.append("<b:CarrierCode>6E</b:CarrierCode>");
        XMLSellReq.append("<b:FlightNumber>").append(
          flightLeg.getFlightNumber()).append("</b:FlightNumber>");
        XMLSellReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
        XMLSellReq.append("</a:FlightDesignator>");

        String std = "";
        String stdT = "";
        String departure = "";
        String arrival = "";

        // connecting: one request per leg; otherwise one request spanning the whole journey
        if (requestBean.getReturnFlightOption().isConnecting()) {
          std = flightLeg.getDepDate();
          stdT = flightLeg.getDepTime();
          departure = flightLeg.getOrigin();
          arrival = flightLeg.getDestination();
        } else {
          std = segmentListReturn.get(0).getDepDate();
          stdT = segmentListReturn.get(0).getDepTime();
          departure = segmentListReturn.get(0).getOrigin();
          arrival = segmentListReturn.get(segmentListReturn.size() - 1)
            .getDestination();
        }

        XMLSellReq.append("<a:STD>").append(
          std + "T" + stdT + "").append("</a:STD>");
        XMLSellReq.append("<a:DepartureStation>").append(
          departure).append("</a:DepartureStation>");
        XMLSellReq.append("<a:ArrivalStation>").append(
          arrival).append("</a:ArrivalStation>");

        XMLSellReq.append("<a:PaxSSRs>");

        for (int inf = 0; inf < requestBean.getNoOfInfants(); inf++) {

          XMLSellReq.append("<a:PaxSSR>");

          XMLSellReq.append(
            "<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
          XMLSellReq.append("");
          XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
          XMLSellReq.append("<a:ArrivalStation>").append(
            arrival).append("</a:ArrivalStation>");
          XMLSellReq.append("<a:DepartureStation>").append(
            departure).append("</a:DepartureStation>");
          XMLSellReq.append("<a:PassengerNumber>").append(
            inf).append("</a:PassengerNumber>");
          XMLSellReq.append("<a:SSRCode>INFT</a:SSRCode>");
          XMLSellReq.append("<a:SSRNumber>").append(
            inf).append("</a:SSRNumber>");

          XMLSellReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
          XMLSellReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
          XMLSellReq.append("<a:Note i:nil=\"true\"></a:Note>");
          XMLSellReq.append("<a:SSRValue>0</a:SSRValue>");

          XMLSellReq.append("</a:PaxSSR>");
        }

        XMLSellReq.append("</a:PaxSSRs>");
        XMLSellReq.append("</a:SegmentSSRRequest>");

        if (!requestBean.getReturnFlightOption().isConnecting()) {
          loopInf = false;
        }
      }
    }

    XMLSellReq.append("</a:SegmentSSRRequests>");

    XMLSellReq.append("<a:CurrencyCode>")
      .append(credentials.get("supplierCurrency"))
      .append("</a:CurrencyCode>");
    XMLSellReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
    XMLSellReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");

    XMLSellReq.append("</a:SSRRequest>");
    XMLSellReq.append("</a:SellSSR>");
    XMLSellReq.append("<a:SellFee i:nil=\"true\" />");
    XMLSellReq.append("</SellRequestData>");
    XMLSellReq.append("</SellRequest>");
    XMLSellReq.append("</s:Body>");
    XMLSellReq.append("</s:Envelope>");

    return XMLSellReq.toString();
  }

}
