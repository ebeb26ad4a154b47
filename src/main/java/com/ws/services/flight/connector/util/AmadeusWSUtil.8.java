package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusWSUtil {
  AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
  AmadeusResponseUtil amadeusResponseUtil = new AmadeusResponseUtil();

  /**
   * Issues the ticket for an already created PNR. The PNR is first retrieved in a new session so
   * that issueETicket gets live session headers. Failures are reported through the error code,
   * error message and error list of responseBean rather than by throwing. An error code is added
   * when isTicketingDone() is false after the ticketing call.
   */
  public FlightBookingResponseBean issueTicket(Map<String, String> credentials,
      FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean) {
    final String logStr = "[AmadeusWSUtil][issueTicket][Amadeus]";

    CallLog.info(5, logStr + "issueTicket Booking Reference ====>"
        + requestBean.getFbBookingReference());

    CallLog.info(5, logStr + "issueTicket GDS PNR ====>"
        + responseBean.getServiceProviderPNR());

    CallLog.info(5, logStr + "issueTicket isAirMultiAvailability->"
        + requestBean.isAirMultiAvailability());

    // Normalised to "" so the emptiness check below and the log file names never see null.
    String bookingReference =
        requestBean.getFbBookingReference() == null ? "" : requestBean.getFbBookingReference();

    // Requires the onward flight option and its fare to be present, since both are dereferenced
    // here just for logging.
    CallLog.info(5, logStr + "<-------------T3Price---------->"
        + requestBean.getOnwardFlightOption().getFlightFare().getT3Price());
    CallLog.info(5, logStr + "<-------------TotalFare---------->"
        + requestBean.getOnwardFlightOption().getTotalFare());

    String endpointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");

    // The null test on responseBean comes too late to protect anything. getServiceProviderPNR()
    // was already called on it for logging, and the error branch writes to it. Both PNR and
    // booking reference must be non-empty before any remote call is made.
    if (responseBean == null || responseBean.getServiceProviderPNR().equals("")
        || bookingReference.equals("")) {
      CallLog.info(5, logStr
          + "\n**********GDS PNR either Empty Or Blank....**** For Booking Reference = "
          + bookingReference);
      responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
      responseBean
          .setErrorMessage("GDS PNR Not Found Sorry !! There Are Some Technical Problem, Please Try Again.");
      responseBean.getErrorList().addAll(
          FlightUtil.createErrorCodeList(responseBean.getErrorCode(),
              responseBean.getErrorMessage(), "GDS PNR Not Found",
              "Amadeus"));
      return responseBean;
    }

    SOAPCommunicator soapCommunicator = new SOAPCommunicator();

    try {
      // code to add sleep for 10sec bfore issuing ticket
      CallLog.info(5, logStr
          + "<-- SLEEPING FOR 10 SEC BEFORE Ticketing for SPPNR["
          + responseBean.getServiceProviderPNR() + "] -->");
      // Blocks the calling thread for 10 seconds on every ticketing attempt. If the sleep is
      // interrupted, ticketing still goes ahead after the error is logged.
      Thread.sleep(10000);
    } catch (Exception e) {
      CallLog.error(5, logStr + " InterruptedException Exception: = " + e);
      CallLog.printStackTrace(5, e);
    }

    CallLog.info(5,
        logStr
            + "<------------------------------------------------------------------------------------------------>");
    CallLog.info(5, logStr + "<----Going For Ticketing for SPPNR ["
        + responseBean.getServiceProviderPNR() + "]  ----------------->");
    CallLog.info(5,
        logStr
            + "<------------------------------------------------------------------------------------------------>");
    // Stays null if building or sending the retrieve request throws before line 108. In that case
    // the signout request and issueETicket both receive a null map.
    Map<String, String> sessionMap = null;
    try {
      String amadeusPNRRetreiveXml = amadeusRequestUtil.getPNRRetrieveWithSessionStart(credentials,
          responseBean.getServiceProviderPNR());

      CallLog.info(5,
          logStr + "<--------------------------------------------------->");
      CallLog.logXml("7_1_PNR_Retrieve_StartSession_PNRGeneration", amadeusPNRRetreiveXml,
          bookingReference);

      String soapActionUri = credentials.get("PNR_Retrieve_action");

      String amadeusPNRRetreiveResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL,
          soapActionUri, amadeusPNRRetreiveXml);

      CallLog.info(5,
          logStr + "<--------------------------------------------------->");

      CallLog.info(5,
          logStr + "<----------1:PNR_Retrieve RES----------------------->");

      CallLog.info(5,
          logStr + "<--------------------------------------------------->");
      CallLog.info(5,
          logStr + "<--------------------------------------------------->");
      CallLog.logXml("7_1_PNR_RetrieveReply_StartSession_PNRGeneration", amadeusPNRRetreiveResponseXml,
          bookingReference);

      // Empty unless the reply has content. An empty reply yields an empty session map, and
      // ticketing is still attempted with it.
      sessionMap = new HashMap<String, String>();

      if (amadeusPNRRetreiveResponseXml != null && !amadeusPNRRetreiveResponseXml.isEmpty()) {
        // Parse the response XML String and creates JDOM Document Object
        Document amadeusPNRRetreiveRespDocument =
            ParamMappingUtil.parseXML(amadeusPNRRetreiveResponseXml);
        // Iterate the JDOM Document Object using XPath to get the desired Value
        JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetreiveRespDocument);
        sessionMap = getSessionMap(xpRoot);
      }
      CallLog.info(5, logStr
          + " issueTicket amadeusPNRRetreiveRespDocument Header sessionMap:" + sessionMap);
    } catch (Exception e) {

      responseBean.setErrorCode("ERR_TKT_FAILED_062");
      responseBean.setErrorMessage("Ticketing Failed - Please Try Again..!");
      responseBean.getErrorList().addAll(
          FlightUtil.createErrorCodeList(responseBean.getErrorCode(),
              responseBean.getErrorMessage(), "AddMultiElementsOption_11",
              "Amadeus"));

      // The session is signed out on failure, but execution still falls through to issueETicket
      // with the same session map.
      securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap),
          soapCommunicator, credentials, bookingReference);
    }

    responseBean = issueETicket(credentials, sessionMap, responseBean, requestBean);

    // Overwrites any more specific error code that issueETicket may have set with the generic
    // ticketing failure code. The entry is appended to the error list, so earlier entries are
    // kept.
    if (!responseBean.isTicketingDone()) {
      responseBean.setErrorCode("ERR_TKT_FAILED_062");
      responseBean.setErrorMessage("Ticketing Failed - Please Try Again..!");
      responseBean.getErrorList().addAll(
          FlightUtil.createErrorCodeList(responseBean.getErrorCode(),
              responseBean.getErrorMessage(), "AddMultiElementsOption_11",
              "Amadeus"));
    }

    return responseBean;
  }

  /**
   * PNR will be added in Queue either in HoldQueue or Ticketed queue. If there is any error that is part of response than respective Error Code
   * and Error Message will be set in flightBookingResponseBean. Once a response is received the PNR Queue id is set in flightBookingResponseBean.
   * 
   * @param credentials
   * @param sessionMap
   * @param flightBookingResponseBean
   * @param holdPnr
   */
  public void pushPNRInQueue(Map<String, String> credentials, Map<String, String> sessionMap,
      FlightBookingResponseBean flightBookingResponseBean, boolean holdPnr) {
    final String logStr =
        "[AmadeusWSUtil]>>pushPnrInQueue["
            + flightBookingResponseBean.getServiceProviderPNR() + "]HOLDPNR[" + holdPnr + "]::";

    String bookingReference =
        flightBookingResponseBean.getFbBookingReference() == null ? "" : flightBookingResponseBean
            .getFbBookingReference();
    CallLog.info(5, logStr + "<-----------Inside Method ----------->");

    // Create the SOAPCommunicator object
    SOAPCommunicator soapCommunicator = new SOAPCommunicator();

    // Collect the info from the Credentials Map
    String endpointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");

    try {

      // Used only to tell apart the logged request and reply file names for the two queue kinds.
      String requestPostFixText = "";

      if (holdPnr) {
        requestPostFixText = "HoldingQueue";
      } else {
        requestPostFixText = "TicketingQueue";
      }

      CallLog.info(5,
          logStr + "<------------------------------------------>");
      CallLog.info(5,
          logStr + "<----8:Queue_PlacePNR REQ ----------------->");
      CallLog.info(5,
          logStr + "<------------------------------------------>");

      String queuePlacePNRRequest =
          amadeusRequestUtil.getQueuePlacePNRRequest(credentials, sessionMap,
              flightBookingResponseBean.getServiceProviderPNR(), holdPnr);

      CallLog.info(5,
          logStr + "<------------------------------------------>");
      CallLog.logXml("Queue_PlacePNR_In_" + requestPostFixText, queuePlacePNRRequest,
          bookingReference);

      String queuePlacePNRResponse = "";

      String soapActionUri = credentials.get("Queue_PlacePNR_action");
      // A transport failure is only logged here. The empty response that results is then handled
      // by the "Did Not Received Response" branch below.
      try {

        queuePlacePNRResponse =
            soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, queuePlacePNRRequest);

        CallLog.info(5,
            logStr + "<------------------------------------------>");
        CallLog.info(5,
            logStr + "<----8:Queue_PlacePNR RES ----------------->");
        CallLog.info(5,
            logStr + "<------------------------------------------>");

        CallLog.info(5,
            logStr + "<------------------------------------------>");
        CallLog.logXml("Queue_PlacePNRReply_In_" + requestPostFixText, queuePlacePNRResponse,
            bookingReference);
      } catch (Exception e) {

        CallLog.error(5, logStr + "Exception in queuePlacePNRResponse: = " + e);
        CallLog.printStackTrace(5, e);
      }
      if (queuePlacePNRResponse != null && !queuePlacePNRResponse.isEmpty()) {
        // Parse the response XML String and creates JDOM Document Object
        Document queuePlacePNRRespDocument = ParamMappingUtil.parseXML(queuePlacePNRResponse);
        // Iterate the JDOM Document Object using XPath to get the desired Value
        JXPathContext xpRoot = JXPathContext.newContext(queuePlacePNRRespDocument);

        // Replaces the caller's session map with the headers from this reply. The signout calls
        // below therefore use the values the server returned most recently.
        sessionMap = getSessionMap(xpRoot);

        // The queue id is recorded as soon as any reply arrives, before the reply is checked for
        // errors. It can therefore be set even when placement failed.
        if (holdPnr) {
          flightBookingResponseBean.setPnrHoldQueueId(credentials.get("PNR_HOLD_OR_TKT_FAILED_QUEUE"));
        } else {
          flightBookingResponseBean.setPnrTicketedQueueId(credentials.get("PNR_POST_TKT_QUEUE"));
        }

        // In case the queuePlacePNRResponse contains an error, sign out of the session and return
        if (amadeusResponseUtil.isPnrQueueResponseContainError(xpRoot, flightBookingResponseBean,
            logStr)) {
          CallLog.info(5, logStr + "Unable to place PNR ="
              + flightBookingResponseBean.getServiceProviderPNR()
              + " in Queue Due To Error In Response.");
          securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap),
              soapCommunicator, credentials, bookingReference);
          return;
        }



        // Assumes at least one reservation node is present. If the list is empty, get(0) throws,
        // and the outer catch reports ERROR_NPE000.
        List reservationList =
            xpRoot.selectNodes("/Envelope/Body/Queue_PlacePNRReply/recordLocator/reservation");
        Element element = (Element) reservationList.get(0);
        // Can be null if the element has no controlNumber child. The equalsIgnoreCase call below
        // would then throw and land in the outer catch.
        String controlNumber = element.getChildText("controlNumber");

        CallLog.info(5, logStr + "**queuePlacePNRResponse sessionMap:" + sessionMap
            + "||controlNumber=" + controlNumber);

        // Placement counts as successful only when the locator echoed back matches the PNR that
        // was sent, compared without regard to case.
        if (controlNumber.equalsIgnoreCase(flightBookingResponseBean.getServiceProviderPNR())) {
          CallLog.info(5, logStr + "PNR =" + controlNumber
              + " Sucessfully placed in Queue.");

          if (holdPnr) {
            // On success, "OK" goes into the error code field, and nothing is added to the error
            // list.
            flightBookingResponseBean.setErrorCode("OK");
            flightBookingResponseBean.setErrorMessage("PNR =" + controlNumber
                + " Sucessfully placed in Hold Queue.");
          } else {
            flightBookingResponseBean.setErrorCode("OK");
            flightBookingResponseBean.setErrorMessage("PNR =" + controlNumber
                + " Sucessfully placed in Ticketing Queue.");
          }
          securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap),
              soapCommunicator, credentials, bookingReference);
        } else {
          CallLog.info(5, logStr + "Unable to place PNR =" + controlNumber
              + " in Queue.");
          if (holdPnr) {
            flightBookingResponseBean.setErrorCode("ERROR_PNR_QUEUE_FAILED");
            flightBookingResponseBean.setErrorMessage("Unable to place PNR =" + controlNumber
                + " in Hold Queue.");
            flightBookingResponseBean.getErrorList().addAll(
                FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(),
                    flightBookingResponseBean.getErrorMessage(), "Queue_PlacePNR",
                    "Amadeus"));
          } else {
            flightBookingResponseBean.setErrorCode("ERROR_PNR_QUEUE_FAILED");
            flightBookingResponseBean.setErrorMessage("Unable to place PNR =" + controlNumber
                + " in Ticketing Queue.");
            flightBookingResponseBean.getErrorList().addAll(
                FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(),
                    flightBookingResponseBean.getErrorMessage(), "Queue_PlacePNR",
                    "Amadeus"));
          }
          securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap),
              soapCommunicator, credentials, bookingReference);
        }

      } else {
        CallLog.error(5, logStr + "Did Not Received Response ");
        securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap),
            soapCommunicator, credentials, bookingReference);
        flightBookingResponseBean.setErrorCode("ERROR_NPE000");
        flightBookingResponseBean
            .setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");
        flightBookingResponseBean.getErrorList().addAll(
            FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(),
                flightBookingResponseBean.getErrorMessage(), "Queue_PlacePNR",
                "Amadeus"));
      }
    } catch (Exception e) {
      CallLog.error(5, logStr + "Exception-" + e.getMessage());
      CallLog.printStackTrace(5, e);
      // Reached for failures in request building, parsing, or the lookups above. The signout may
      // use the map that was passed in, or the one refreshed at line 229, depending on where the
      // failure happened.
      securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap),
          soapCommunicator, credentials, bookingReference);
      flightBookingResponseBean.setErrorCode("ERROR_NPE000");
      flightBookingResponseBean
          .setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");
      flightBookingResponseBean.getErrorList().addAll(
          FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(),
              flightBookingResponseBean.getErrorMessage(), "Queue_PlacePNR",
              "Amadeus"));
    }
  }
}
