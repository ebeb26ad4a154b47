package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.util.CallLog;
import java.util.HashMap;
import java.util.List;

/**
 * Builds SOAP request XML for the Air Arabia connector.
 */
public class AirArbiaRequestUtil {

    /** The class name. */
    public String className = "[AirArbiaRequestUtil]";

    /**
     * prepare multi-city price request for Air Arabia.
     *
     * @param flightSearchRequestList      the flight search request list
     * @param flightLegList1               the flight leg list 1
     * @param flightLegList2               the flight leg list 2
     * @param flightLegList3               the flight leg list 3
     * @param flightLegList4               the flight leg list 4
     * @param flightLegList5               the flight leg list 5
     * @param echoToken             the echo token
     * @param transactionIdentifier the transaction identifier
     * @param airArabiaCredentials      the Air Arabia credentials
     * @return the price request XML
     */
    public String preparePriceRequestXmlByFlightMultiCity(List < FlightSearchRequestBean > flightSearchRequestList, List flightLegList1, List flightLegList2, List flightLegList3, List flightLegList4, List flightLegList5, String echoToken, String transactionIdentifier, HashMap < String, String > airArabiaCredentials) {

        String logStr = className + "[preparePriceRequestXmlByFlightMultiCity]";
        StringBuilder requestXml = new StringBuilder("");
        FlightLegs flightLegs = null;
        String flightArrival = null;
        String flightDepart = null;

        requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");

        requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
        requestXml.append("<soap:Header>");
        requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
        requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");

        // The "Username" and "Password" entries must both be present and non-null: trim() is
        // called on them directly, so a missing key ends the method with a NullPointerException
        // before any XML is returned.
        requestXml.append(" <wsse:Username>" + escapeXml(airArabiaCredentials.get("Username").trim()) + "</wsse:Username>");
        requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
        requestXml.append(escapeXml(airArabiaCredentials.get("Password").trim()));
        requestXml.append("</wsse:Password>");
        requestXml.append("</wsse:UsernameToken>");
        requestXml.append("</wsse:Security>");
        requestXml.append("</soap:Header>");
        requestXml.append("<soap:Body  xmlns:ns1=\"http://www.opentravel.org/OTA/2003/05\">");
        requestXml.append("<ns1:OTA_AirPriceRQ EchoToken=\"" + escapeXml(echoToken) + "\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TimeStamp=\"2010-02-15T10:20:06\" TransactionIdentifier=\"" + escapeXml(transactionIdentifier) + "\"  Version=\"20061.00\">");

        requestXml.append("<ns1:POS>");
        requestXml.append("<ns1:Source   TerminalID=\"TestUser/Test Runner\">");
        // The same trimmed username also serves as the RequestorID, so the header and the POS
        // block always carry the same identity.
        requestXml.append("<ns1:RequestorID ID=\"" + escapeXml(airArabiaCredentials.get("Username").trim()) + "\" Type=\"4\" />");
        requestXml.append("<ns1:BookingChannel Type=\"12\"/>");
        requestXml.append("</ns1:Source>");
        requestXml.append("</ns1:POS>");

        // DirectionInd is always "OneWay", even for multi-city. The journey is instead expressed
        // as a sequence of separate OriginDestinationOption entries below.
        String tripType = "OneWay".trim();
        requestXml.append("<ns1:AirItinerary  DirectionInd=\"" + tripType + "\">");
        requestXml.append("<ns1:OriginDestinationOptions>");

        // Only list 1's size is logged, and it is logged even when the list is null, in which case
        // "null" is printed.
        CallLog.info(9, logStr + "in request flightLegList1 size=====>" + (flightLegList1 != null ? flightLegList1.size() : null));
        // The five leg lists are written strictly in order 1 to 5, and each leg becomes its own
        // OriginDestinationOption. Reordering these blocks changes the segment order in the
        // request. A null or empty list adds nothing, so gaps between lists are allowed.
        if (flightLegList1 != null && flightLegList1.size() > 0) {
            for (int i = 0; i < flightLegList1.size(); i++) {
                requestXml.append("<ns1:OriginDestinationOption>");
                // The date and time are joined with a literal "T", giving the xs:dateTime shape
                // "dateTtime". Trimming happens only after joining, so spaces next to the "T" are
                // kept.
                flightArrival = ((FlightLegs) flightLegList1.get(i)).getArrDate() + "T" + ((FlightLegs) flightLegList1.get(i)).getArrTime();
                flightDepart = ((FlightLegs) flightLegList1.get(i)).getDepDate() + "T" + ((FlightLegs) flightLegList1.get(i)).getDepTime();
                // "G9" is put in front of whatever flight number the leg holds. A leg carrying
                // "123" is sent as "G9123", so the stored number must not already include the
                // prefix.
                requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + escapeXml(flightArrival.trim()) + "\"  DepartureDateTime=\"" + escapeXml(flightDepart.trim()) + "\" FlightNumber=\"" + "G9" + escapeXml(((FlightLegs) flightLegList1.get(i)).getFlightNumber()) + "\"  RPH=\"" + escapeXml(((FlightLegs) flightLegList1.get(i)).getRph()) + "\" >");
                // getOrigin() and getDestination() are trimmed without a null check, so a leg with
                // no origin or destination throws a NullPointerException. The terminal values go
                // through escapeXml and become "null" instead.
                requestXml.append("<ns1:DepartureAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList1.get(i)).getOrigin().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList1.get(i)).getArrTerminal()) + "\" />");
                requestXml.append("<ns1:ArrivalAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList1.get(i)).getDestination().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList1.get(i)).getDepTerminal()) + "\" />");
                requestXml.append("</ns1:FlightSegment>");
                requestXml.append("</ns1:OriginDestinationOption>");
            }
        }
        // This block is identical to the one for list 1 apart from the list it reads; changes to
        // the segment format must be made in all five blocks.
        if (flightLegList2 != null && flightLegList2.size() > 0) {
            for (int i = 0; i < flightLegList2.size(); i++) {
                requestXml.append("<ns1:OriginDestinationOption>");
                flightArrival = ((FlightLegs) flightLegList2.get(i)).getArrDate() + "T" + ((FlightLegs) flightLegList2.get(i)).getArrTime();
                flightDepart = ((FlightLegs) flightLegList2.get(i)).getDepDate() + "T" + ((FlightLegs) flightLegList2.get(i)).getDepTime();
                requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + escapeXml(flightArrival.trim()) + "\"  DepartureDateTime=\"" + escapeXml(flightDepart.trim()) + "\" FlightNumber=\"" + "G9" + escapeXml(((FlightLegs) flightLegList2.get(i)).getFlightNumber()) + "\"  RPH=\"" + escapeXml(((FlightLegs) flightLegList2.get(i)).getRph()) + "\" >");
                requestXml.append("<ns1:DepartureAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList2.get(i)).getOrigin().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList2.get(i)).getArrTerminal()) + "\" />");
                requestXml.append("<ns1:ArrivalAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList2.get(i)).getDestination().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList2.get(i)).getDepTerminal()) + "\" />");
                requestXml.append("</ns1:FlightSegment>");
                requestXml.append("</ns1:OriginDestinationOption>");
            }
        }

        // This is the only list besides the first whose size is logged, and only when it is
        // non-empty.
        if (flightLegList3 != null && flightLegList3.size() > 0) {
            CallLog.info(9, logStr + "********" + flightLegList3.size());
            for (int i = 0; i < flightLegList3.size(); i++) {
                requestXml.append("<ns1:OriginDestinationOption>");
                flightArrival = ((FlightLegs) flightLegList3.get(i)).getArrDate() + "T" + ((FlightLegs) flightLegList3.get(i)).getArrTime();
                flightDepart = ((FlightLegs) flightLegList3.get(i)).getDepDate() + "T" + ((FlightLegs) flightLegList3.get(i)).getDepTime();
                requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + escapeXml(flightArrival.trim()) + "\"  DepartureDateTime=\"" + escapeXml(flightDepart.trim()) + "\" FlightNumber=\"" + "G9" + escapeXml(((FlightLegs) flightLegList3.get(i)).getFlightNumber()) + "\"  RPH=\"" + escapeXml(((FlightLegs) flightLegList3.get(i)).getRph()) + "\" >");
                requestXml.append("<ns1:DepartureAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList3.get(i)).getOrigin().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList3.get(i)).getArrTerminal()) + "\" />");
                requestXml.append("<ns1:ArrivalAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList3.get(i)).getDestination().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList3.get(i)).getDepTerminal()) + "\" />");
                requestXml.append("</ns1:FlightSegment>");
                requestXml.append("</ns1:OriginDestinationOption>");
            }
        }
        if (flightLegList4 != null && flightLegList4.size() > 0) {
            for (int i = 0; i < flightLegList4.size(); i++) {
                requestXml.append("<ns1:OriginDestinationOption>");
                flightArrival = ((FlightLegs) flightLegList4.get(i)).getArrDate() + "T" + ((FlightLegs) flightLegList4.get(i)).getArrTime();
                flightDepart = ((FlightLegs) flightLegList4.get(i)).getDepDate() + "T" + ((FlightLegs) flightLegList4.get(i)).getDepTime();
                requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + escapeXml(flightArrival.trim()) + "\"  DepartureDateTime=\"" + escapeXml(flightDepart.trim()) + "\" FlightNumber=\"" + "G9" + escapeXml(((FlightLegs) flightLegList4.get(i)).getFlightNumber()) + "\"  RPH=\"" + escapeXml(((FlightLegs) flightLegList4.get(i)).getRph()) + "\" >");
                requestXml.append("<ns1:DepartureAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList4.get(i)).getOrigin().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList4.get(i)).getArrTerminal()) + "\" />");
                requestXml.append("<ns1:ArrivalAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList4.get(i)).getDestination().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList4.get(i)).getDepTerminal()) + "\" />");
                requestXml.append("</ns1:FlightSegment>");
                requestXml.append("</ns1:OriginDestinationOption>");
            }
        }
        if (flightLegList5 != null && flightLegList5.size() > 0) {
            for (int i = 0; i < flightLegList5.size(); i++) {
                requestXml.append("<ns1:OriginDestinationOption>");
                flightArrival = ((FlightLegs) flightLegList5.get(i)).getArrDate() + "T" + ((FlightLegs) flightLegList5.get(i)).getArrTime();
                flightDepart = ((FlightLegs) flightLegList5.get(i)).getDepDate() + "T" + ((FlightLegs) flightLegList5.get(i)).getDepTime();
                requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + escapeXml(flightArrival.trim()) + "\"  DepartureDateTime=\"" + escapeXml(flightDepart.trim()) + "\" FlightNumber=\"" + "G9" + escapeXml(((FlightLegs) flightLegList5.get(i)).getFlightNumber()) + "\"  RPH=\"" + escapeXml(((FlightLegs) flightLegList5.get(i)).getRph()) + "\" >");
                requestXml.append("<ns1:DepartureAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList5.get(i)).getOrigin().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList5.get(i)).getArrTerminal()) + "\" />");
                requestXml.append("<ns1:ArrivalAirport LocationCode=\"" + escapeXml(((FlightLegs) flightLegList5.get(i)).getDestination().trim()) + "\" Terminal=\"" + escapeXml(((FlightLegs) flightLegList5.get(i)).getDepTerminal()) + "\" />");
                requestXml.append("</ns1:FlightSegment>");
                requestXml.append("</ns1:OriginDestinationOption>");
            }
        }
        requestXml.append("</ns1:OriginDestinationOptions>");
        requestXml.append("</ns1:AirItinerary>");

        requestXml.append("<ns1:TravelerInfoSummary>");
        requestXml.append("<ns1:AirTravelerAvail>");
        // Passenger counts are read only from the first search request, so the list must hold at
        // least one element or get(0) throws. Any later entries do not affect the counts.
        if (flightSearchRequestList.get(0).getNoOfAdults() != 0) {
            // Only non-zero counts produce a PassengerTypeQuantity element. For example, 2 adults,
            // 0 children and 1 infant give ADT=2 and INF=1 and no CHD element at all.
            requestXml.append("<ns1:PassengerTypeQuantity Code=\"ADT\" Quantity=\"" + flightSearchRequestList.get(0).getNoOfAdults() + "\"  />");
        }
        if (flightSearchRequestList.get(0).getNoOfChilds() != 0) {
            requestXml.append("<ns1:PassengerTypeQuantity Code=\"CHD\" Quantity=\"" + flightSearchRequestList.get(0).getNoOfChilds() + "\"  />");
        }
        if (flightSearchRequestList.get(0).getNoOfInfants() != 0) {
            requestXml.append("<ns1:PassengerTypeQuantity Code=\"INF\" Quantity=\"" + flightSearchRequestList.get(0).getNoOfInfants() + "\"  />");
        }
        requestXml.append("</ns1:AirTravelerAvail>");
        requestXml.append("</ns1:TravelerInfoSummary>");
        requestXml.append("</ns1:OTA_AirPriceRQ>");
        requestXml.append("</soap:Body>");
        requestXml.append("</soap:Envelope>");

        // The whole envelope is built in one StringBuilder with no parser, so every opening tag
        // above must keep a matching close in the same order for the document to stay well formed.
        return requestXml.toString();
    }

    /**
     * Encodes a value for use in XML text or attribute content.
     */
    private static String escapeXml(Object value) {
        // String.valueOf turns a null value into the four characters "null" rather than throwing,
        // so a missing leg field is sent as that text and is not rejected here.
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        // Ampersand, angle brackets and both quote marks are replaced, so the result can go inside
        // double-quoted attributes as well as element text. Other characters, including control
        // characters, pass through unchanged.
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
