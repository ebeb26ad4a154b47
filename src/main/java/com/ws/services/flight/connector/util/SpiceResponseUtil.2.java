package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.util.CallLog;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Wraps each SOAP operation in one pattern: build the request XML, log it, post it to the
 * Booking_URL endpoint with an operation-specific SOAP action, and log the reply. Every method
 * returns "" when no request could be built or when the call throws, so callers cannot tell a
 * failed call from an empty reply.
 */
public class SpiceResponseUtil {

    /**
     * Each instance holds its own request builder and communicator; the methods share no other
     * state.
     */
    SpiceRequestUtil spiceRequestUtil = new SpiceRequestUtil();
    SOAPCommunicator soapCommunicator = new SOAPCommunicator();

    /**
     * Returns the raw SSR availability reply, or "" if the built request is null or empty or the
     * call fails.
     */
    public String getSSRAvailabilityForBookingRequestResult(Map<String, String> spiceCredentialsMap, RetrieveServiceQuotesRequestBean requestBean) {
        String methodName = "[SpiceResponseUtil][getSSRAvailabilityForBookingRequestResult]";
        String responseXML = "";
        String requestXML = spiceRequestUtil.prepareSSRAvailabilityForBookingRequestNew(requestBean, spiceCredentialsMap);
        CallLog.info(2, methodName + "<-------------------------------------------->");
        CallLog.info(2, methodName + "<------6.SSRAvailabilityForBooking REQ------->");
        CallLog.info(2, methodName + "<-------------------------------------------->");
        CallLog.info(2, methodName + "--------------------------------------------");
        // The request is logged before the emptiness check, so an empty or null request still
        // leaves a log entry with no reply after it.
        CallLog.logXml(2, "6.SSRAvailabilityForBooking", requestXML, "");
        if (requestXML != null && !requestXML.isEmpty()) {
            // Map.get returns null for a missing key, and that null is passed straight to the
            // communicator; the resulting exception is caught and logged below.
            String endpointUrl = spiceCredentialsMap.get("Booking_URL");
            String soapActionUri = spiceCredentialsMap.get("GetSSRAvailabilityForBooking_URI");
            CallLog.info(2, methodName + "EndpointUrl=[" + endpointUrl + "]SoapActionUri=" + soapActionUri);
            try {
                responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, requestXML);
                CallLog.info(2, methodName + "<-------------------------------------------->");
                CallLog.info(2, methodName + "<------6.SSRAvailabilityForBooking RES------->");
                CallLog.info(2, methodName + "<-------------------------------------------->");
                CallLog.info(2, methodName + "--------------------------------------------");
                CallLog.logXml(2, "6.SSRAvailabilityForBookingReply", responseXML, "");
            } catch (Exception e) {
                CallLog.error(2, methodName + "Exception Inside Menthod-" + e.getMessage());
                CallLog.printStackTrace(2, e);
            }
        }
        return responseXML;
    }

    /**
     * The signature is passed only to the request builder; the credentials map supplies only the
     * endpoint and SOAP action here.
     */
    public String getSeatAvailabilityRequestResult(Map<String, String> spiceCredentialsMap, FlightLegs flightLeg, String signature) {
        String methodName = "[SpiceResponseUtil][getSeatAvailabilityRequestResult]";
        String responseXML = "";
        // Prepare the Spice SeatAvailabilityRequest xml
        String requestXML = spiceRequestUtil.prepareSeatAvailabilityRequest(flightLeg, signature);
        CallLog.info(2, methodName + "<-------------------------------------------->");
        // The numeric prefixes in these log labels (4, 6, 6.2, 7, 8, 9) are the same in the
        // request and reply entries, so log lines from one operation can be matched across calls.
        CallLog.info(2, methodName + "<------6.2.SeatAvailabilityRequest REQ------->");
        CallLog.info(2, methodName + "<-------------------------------------------->");
        CallLog.info(2, methodName + "--------------------------------------------");
        CallLog.logXml(2, "6.2.SeatAvailabilityRequest", requestXML, "");
        if (requestXML != null && !requestXML.isEmpty()) {
            String endpointUrl = spiceCredentialsMap.get("Booking_URL");
            String soapActionUri = spiceCredentialsMap.get("GetSeatAvailabilityRequest_URI");
            CallLog.info(2, methodName + "endpointUrl = " + endpointUrl + "  soapActionUri = " + soapActionUri);
            try {
                responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, requestXML);
                CallLog.info(2, methodName + "<-------------------------------------------->");
                CallLog.info(2, methodName + "<------6.2.SeatAvailabilityRequest RES------->");
                CallLog.info(2, methodName + "<-------------------------------------------->");
                CallLog.info(2, methodName + "--------------------------------------------");
                CallLog.logXml(2, "6.2.SeatAvailabilityRequestReply", responseXML, "");
            } catch (Exception e) {
                CallLog.error(2, methodName + "Exception Inside Menthod-" + e.getMessage());
                CallLog.printStackTrace(2, e);
            }
        }
        return responseXML;
    }

    /**
     * Builds the request from requestBean alone; responceBean is not read.
     */
    public String getFlightUpdatePassengerResult(Map<String, String> spiceCredentialsMap, FlightBookingRequestBean requestBean, FlightBookingResponseBean responceBean) {
        String methodName = "[SpiceResponseUtil][getFlightUpdatePassengerResult]";
        String responseXML = "";
        String requestXML = spiceRequestUtil.prepareSpiceUpdatePAXRequest(requestBean);
        CallLog.info(2, methodName + "<------------------------------------------>");
        CallLog.info(2, methodName + "<------7.UpdatePassengersRequest REQ------->");
        CallLog.info(2, methodName + "<------------------------------------------>");
        CallLog.info(2, methodName + "--------------------------------------------");
        CallLog.logXml(2, "7.UpdatePassengersRequest", requestXML, "");
        if (requestXML != null && !requestXML.isEmpty()) {
            String endpointUrl = spiceCredentialsMap.get("Booking_URL");
            String soapActionUri = spiceCredentialsMap.get("UpdatePassenger_URI");
            CallLog.info(2, methodName + "endpointUrl = " + endpointUrl + "  soapActionUri = " + soapActionUri);
            try {
                responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, requestXML);
                CallLog.info(2, methodName + "<------------------------------------------>");
                CallLog.info(2, methodName + "<------7.UpdatePassengersRequest RES------->");
                CallLog.info(2, methodName + "<------------------------------------------>");
                CallLog.info(2, methodName + "--------------------------------------------");
                CallLog.logXml(2, "7.UpdatePassengersRequestReply", responseXML, "");
            } catch (Exception e) {
                CallLog.error(2, methodName + "Exception Inside Menthod-" + e.getMessage());
                CallLog.printStackTrace(2, e);
            }
        }
        return responseXML;
    }

    /**
     * totalFare goes only to the request builder, which places the payment amount into the
     * AddPayment request.
     */
    public String getFlightPaymentBookingResult(Map<String, String> spiceCredentialsMap, FlightBookingRequestBean requestBean, FlightBookingResponseBean responceBean, double totalFare) {
        String methodName = "[SpiceResponseUtil][getFlightPaymentBookingResult]";
        String responseXML = "";
        String requestXML = spiceRequestUtil.prepareSpiceAddPaymentRequestXml(spiceCredentialsMap, requestBean, totalFare);
        CallLog.info(2, methodName + "<--------------------------------------------->");
        CallLog.info(2, methodName + "<------8.AddPaymentToBookingRequest REQ------>");
        CallLog.info(2, methodName + "<--------------------------------------------->");
        CallLog.info(2, methodName + "--------------------------------------------");
        CallLog.logXml(2, "8.AddPaymentToBookingRequest", requestXML, "");
        if (requestXML != null && !requestXML.isEmpty()) {
            String endpointUrl = spiceCredentialsMap.get("Booking_URL");
            // The key spelling "Addpayment_URI" must match the configuration exactly, because
            // lookups are case-sensitive.
            String soapActionUri = spiceCredentialsMap.get("Addpayment_URI");
            CallLog.info(2, methodName + "endpointUrl = " + endpointUrl + "  soapActionUri = " + soapActionUri);
            try {
                responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, requestXML);
                CallLog.info(2, methodName + "<--------------------------------------------->");
                CallLog.info(2, methodName + "<------8.AddPaymentToBookingRequest RES------>");
                CallLog.info(2, methodName + "<--------------------------------------------->");
                CallLog.info(2, methodName + "--------------------------------------------");
                CallLog.logXml(2, "8.AddPaymentToBookingRequestReply", responseXML, "");
            } catch (Exception e) {
                CallLog.error(2, methodName + " Exception Inside Menthod-" + e.getMessage());
                CallLog.printStackTrace(2, e);
            }
        }
        return responseXML;
    }

    /**
     * Commit is posted to the same Booking_URL as the earlier steps; only the SOAP action differs.
     */
    public String getFlightBookingCommitResult(Map<String, String> spiceCredentialsMap, FlightBookingRequestBean requestBean, FlightBookingResponseBean responceBean) {
        String methodName = "[SpiceResponseUtil][getFlightBookingCommitResult]";
        String responseXML = "";
        String requestXML = spiceRequestUtil.prepareSpiceBookingCommitRequestXml(spiceCredentialsMap, requestBean);
        CallLog.info(2, methodName + "<--------------------------------------->");
        CallLog.info(2, methodName + "<------9.BookingCommitRequest REQ------>");
        CallLog.info(2, methodName + "<--------------------------------------->");
        CallLog.info(2, methodName + "----------------------------------------");
        CallLog.logXml(2, "9.BookingCommitRequest", requestXML, "");
        if (requestXML != null && !requestXML.isEmpty()) {
            String endpointUrl = spiceCredentialsMap.get("Booking_URL");
            String soapActionUri = spiceCredentialsMap.get("BookingCommit_URI");
            CallLog.info(2, methodName + "endpointUrl = " + endpointUrl + "  soapActionUri = " + soapActionUri);
            try {
                responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, requestXML);
                CallLog.info(2, methodName + "<--------------------------------------->");
                CallLog.info(2, methodName + "<------9.BookingCommitRequest RES------>");
                CallLog.info(2, methodName + "<--------------------------------------->");
                CallLog.info(2, methodName + "----------------------------------------");
                CallLog.logXml(2, "9.BookingCommitRequestReply", responseXML, "");
            } catch (Exception e) {
                CallLog.error(2, methodName + "Exception Inside Menthod-" + e.getMessage());
                CallLog.printStackTrace(2, e);
            }
        }
        return responseXML;
    }

    /**
     * Unlike the other methods, this one also parses the sell reply to read the balance due, and
     * logs the full request and reply text as well as the XML log entries.
     */
    public String getFlightSeatSellResult(Map<String, String> spiceCredentialsMap, FlightBookingRequestBean requestBean, FlightBookingResponseBean responceBean) {
        String methodName = "[SpiceResponseUtil][getFlightSeatSellResult]";
        String responseXML = "";
        // This dereference sits outside the try, so a null onward flight option propagates to the
        // caller instead of yielding an empty response.
        CallLog.info(2, methodName + "<---------Total Fare-------------------->" + requestBean.getOnwardFlightOption().getTotalFare());
        String seatSellRequestXML = spiceRequestUtil.prepareSpiceSeatSellRequestXml(spiceCredentialsMap, requestBean);
        CallLog.logXml(2, "4.SellRequest", seatSellRequestXML, "");
        CallLog.info(2, methodName + "<-----------Seat sell request xml------------------->\n" + seatSellRequestXML);
        // No call is made when the request builder returns null or an empty string, and "" is
        // returned.
        if (seatSellRequestXML != null && !seatSellRequestXML.isEmpty()) {
            String endpointUrl = spiceCredentialsMap.get("Booking_URL");
            String soapActionUri = spiceCredentialsMap.get("SellRequest_URI");
            CallLog.info(2, methodName + "endpointUrl = " + endpointUrl + "  soapActionUri = " + soapActionUri);
            try {
                responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, seatSellRequestXML);
                CallLog.info(2, methodName + "<-----------Seat sell responceXML------------------->\n" + responseXML);
                CallLog.logXml(2, "4.SellRequestReply", responseXML, "");
                // Parsing runs after responseXML is assigned, so a parse or lookup failure below
                // is caught and logged while the raw reply is still returned to the caller.
                Document doc = ParamMappingUtil.parseXML(responseXML);
                Element rootElement = doc.getRootElement();
                @SuppressWarnings("rawtypes")
                List bodyElements = rootElement.getChildren();
                @SuppressWarnings("rawtypes")
                Iterator bodyElmt = bodyElements.iterator();
                // The first child of the envelope holds the SellResponse
                rootElement = (Element) bodyElmt.next();
                // Each getChild in this chain returns null when the element is absent, so any
                // missing level ends in a caught NullPointerException rather than a reported
                // value.
                Element sellResponseElement = rootElement.getChild("SellResponse");
                Element bookingUpdateResponseDataElement = sellResponseElement.getChild("BookingUpdateResponseData");
                Element successElement = bookingUpdateResponseDataElement.getChild("Success");
                Element pnrAmountElement = successElement.getChild("PNRAmount");
                // BalanceDue is only read as text and logged beside the onward fare; it does not
                // change what this method returns.
                String totalCostInSellRequestRes = pnrAmountElement.getChildText("BalanceDue");
                CallLog.info(2, methodName + "******************SellRequest price***********************=" + totalCostInSellRequestRes);
                double costOnward = requestBean.getOnwardFlightOption().getTotalFare();
                CallLog.info(2, methodName + "******************Booking Request price***********************=" + costOnward);
            } catch (Exception e) {
                CallLog.error(2, methodName + "Exception Inside Menthod-" + e.getMessage());
                CallLog.printStackTrace(2, e);
            }
        }
        return responseXML;
    }

}
