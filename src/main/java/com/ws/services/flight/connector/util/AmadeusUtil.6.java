package com.ws.services.flight.connector.util;

import com.ws.services.util.CallLog;
import java.util.Iterator;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Element;

/**
 * Each method walks one reply type's errorGroup and joins the matched values, each followed by a
 * comma, so two codes give "A,B," and no match gives "".
 */
public class AmadeusUtil {

    public String getErrorTextFromFareInformativePricingResponse(JXPathContext xpRoot, String logStr) {
        StringBuilder errorText = new StringBuilder();
        try {
            // Only Fare_InformativePricingWithoutPNRReply is matched; a Best pricing reply yields
            // "" here and is read by the Best variants below.
            Iterator errorItr = xpRoot.iteratePointers("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/errorGroup/errorWarningDescription/freeText");
            while (errorItr.hasNext()) {
                Pointer errorItrPtr = (Pointer) errorItr.next();
                errorText.append(errorItrPtr.getValue()).append(",");
                CallLog.info(5, logStr + "errorText:" + errorItrPtr.getValue());
            }
        } catch (Exception e) {
            // Any failure mid-walk is logged and swallowed, so the caller gets the values gathered
            // before it and never an exception.
            CallLog.info(5, logStr + "getErrorTextFromFareInformativePricingResponse in Error Handling Block " + e.getMessage());
            CallLog.printStackTrace(5, e);
        }
        return errorText.toString();
    }

    public String getErrorCodeFromFareInformativePricingResponse(JXPathContext xpRoot, String logStr) {
        StringBuilder errorCodes = new StringBuilder();
        try {
            Iterator errorItr = xpRoot.iteratePointers("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/errorGroup/errorOrWarningCodeDetails/errorDetails");
            while (errorItr.hasNext()) {
                Pointer errorItrPtr = (Pointer) errorItr.next();
                // The cast assumes the context wraps a JDOM tree; any other node type throws and
                // ends the walk in the catch below.
                Element errorItrPtrE = (Element) errorItrPtr.getNode();
                // getChildText returns null when errorCode is absent, and StringBuilder writes
                // that as the text "null".
                errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");
                CallLog.info(5, logStr + "errorCode:" + errorItrPtrE.getChildText("errorCode"));
            }
        } catch (Exception e) {
            CallLog.info(5, logStr + "getErrorCodeFromFareInformativePricingResponse in Error Handling Block " + e.getMessage());
            CallLog.printStackTrace(5, e);
        }
        return errorCodes.toString();
    }

    public String getErrorCodeFromFareInformativeBestPricingResponse(JXPathContext xpRoot, String logStr) {
        StringBuilder errorCodes = new StringBuilder();
        try {
            // Same walk as above, but over the Best pricing reply.
            Iterator errorItr = xpRoot.iteratePointers("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/errorGroup/errorOrWarningCodeDetails/errorDetails");
            while (errorItr.hasNext()) {
                Pointer errorItrPtr = (Pointer) errorItr.next();
                Element errorItrPtrE = (Element) errorItrPtr.getNode();
                errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");
                CallLog.info(5, logStr + "errorCode:" + errorItrPtrE.getChildText("errorCode"));
            }
        } catch (Exception e) {
            CallLog.info(5, logStr + "getErrorCodeFromFareInformativeBestPricingResponse in Error Handling Block " + e.getMessage());
            CallLog.printStackTrace(5, e);
        }
        return errorCodes.toString();
    }

    public String getErrorTextFromFareInformativeBestPricingResponse(JXPathContext xpRoot, String logStr) {
        StringBuilder errorText = new StringBuilder();
        try {
            Iterator errorItr = xpRoot.iteratePointers("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/errorGroup/errorWarningDescription/freeText");
            while (errorItr.hasNext()) {
                Pointer errorItrPtr = (Pointer) errorItr.next();
                errorText.append(errorItrPtr.getValue()).append(",");
                CallLog.info(5, logStr + "errorText:" + errorItrPtr.getValue());
            }
        } catch (Exception e) {
            CallLog.info(5, logStr + "getErrorTextFromFareInformativeBestPricingResponse in Error Handling Block " + e.getMessage());
            CallLog.printStackTrace(5, e);
        }
        return errorText.toString();
    }
}
