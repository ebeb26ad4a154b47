package com.ws.services.flight.connector.util;

import com.ws.services.util.CallLog;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Element;

public class AmadeusResponseUtil {

	/**
	 * Returns every errorCode followed by a trailing comma, for example "A,B,". It returns "" when
	 * there are no errors or when parsing fails. Exceptions are logged and swallowed, so a partial
	 * result can be returned.
	 */
	public String getErrorCodeFromTicket_CancelDocumentResponse(JXPathContext xpRoot, String logStr) {
		StringBuilder errorCodes = new StringBuilder();
		try {
			Iterator errorItr = xpRoot.iteratePointers("/Envelope/Body/Ticket_CancelDocumentReply/transactionResults/errorGroup/errorOrWarningCodeDetails/errorDetails");
			while (errorItr.hasNext()) {
				Pointer errorItrPtr = (Pointer) errorItr.next();
				Element errorItrPtrE = (Element) errorItrPtr.getNode();
				// getChildText is called separately for the append and for the log. An element
				// with no errorCode appends the text "null".
				errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");
				CallLog.info(5, logStr+"errorCode:"+errorItrPtrE.getChildText("errorCode"));
			}
		} catch (Exception e) {
			CallLog.info(5, logStr+"getErrorCodeFromTicket_CancelDocumentResponse in Error Handling Block "
					+e.getMessage());
			CallLog.printStackTrace(5, e);
		}
		return errorCodes.toString();
	}

	/**
	 * Uses the same trailing-comma format as the error codes. Any failure is logged and the text
	 * built so far is returned.
	 */
	public String getErrorTextFromTicket_CancelDocumentResponse(JXPathContext xpRoot, String logStr) {
		StringBuilder errorText = new StringBuilder();
		try {
			Iterator errorItr = xpRoot.iteratePointers("/Envelope/Body/Ticket_CancelDocumentReply/transactionResults/errorGroup/errorWarningDescription/freeText");
			while (errorItr.hasNext()) {
				Pointer errorItrPtr = (Pointer) errorItr.next();
				errorText.append(errorItrPtr.getValue()).append(",");
				CallLog.info(5, logStr+"errorText:"+errorItrPtr.getValue());
			}
		} catch (Exception e) {
			CallLog.info(5, logStr+"getErrorTextFromTicket_CancelDocumentResponse in Error Handling Block "
					+e.getMessage());
			CallLog.printStackTrace(5, e);
		}
		return errorText.toString();
	}

	/**
	 * Reads only the general error text of PNR_Reply, with a trailing comma after each entry. It
	 * returns "" when none is found or when an error occurs.
	 */
	public String getErrorTextFromPnrAddMultiElementsOption11Response(JXPathContext xpRoot, String logStr) {
		StringBuilder errorText = new StringBuilder();
		try {
			Iterator errorItr = xpRoot.iteratePointers("/Envelope/Body/PNR_Reply/generalErrorInfo/errorWarningDescription/freeText");
			while (errorItr.hasNext()) {
				Pointer errorItrPtr = (Pointer) errorItr.next();
				errorText.append(errorItrPtr.getValue()).append(",");
				CallLog.info(5, logStr+"errorText:"+errorItrPtr.getValue());
			}
		} catch (Exception e) {
			CallLog.info(5, logStr+"getErrorTextFromPnrAddMultiElementsOption11Response:Exception in Error Handling Block "
					+e.getMessage());
			CallLog.printStackTrace(5, e);
		}
		return errorText.toString();
	}

	/**
	 * Only the first pnrHeader is searched. If several reservation nodes match, the last
	 * controlNumber wins. The method returns "" when nothing matches, and it can also return null
	 * when a node has no controlNumber child.
	 */
	public String getControlNumberFromPnrAddMultiElementsOption11Response(JXPathContext xpRoot ,String logStr) 
	{
		String controlNumber = "";
		try {
			Iterator reservationItr = xpRoot.iteratePointers
			("/Envelope/Body/PNR_Reply/pnrHeader[1]/reservationInfo/reservation");

			while (reservationItr.hasNext()) {
				Pointer reservationItrPtr = (Pointer) reservationItr.next();
				Element reservationItrPtrE = (Element) reservationItrPtr
				.getNode();
				controlNumber = reservationItrPtrE.getChildText("controlNumber");
				CallLog.info(5, logStr	+ "Amadeus controlNumber:"	+ controlNumber);
			}
		} catch (Exception e) {
			CallLog
			.info(
					5,
					logStr
					+ "getErrorTextFromPnrAddMultiElementsOption11Response:Exception in Error Handling Block "
					+ e.getMessage());
			CallLog.printStackTrace(5, e);
		}
		return controlNumber;
	}	

	/**
	 * Builds two keys per segment from the concatenation board + off + marketing carrier + flight
	 * number. For example, segment fields A, B, C and 1 give the key "ABC1" for the booking class
	 * and "ABC1FareBasis" for the rate class. The parts are joined with no separator, so two
	 * different segments can produce the same key, and a later segment overwrites an earlier one.
	 * A null or empty list returns an empty map.
	 */
	public Map<String, String> getBookingClassFlightMap(List segmentLevelGroup, String logStr) {
		Map<String, String> bookingClassFlMap = new HashMap();

		if ((segmentLevelGroup == null) || (segmentLevelGroup.isEmpty()))
			return bookingClassFlMap;
		for (int s = 0; s < segmentLevelGroup.size(); s++) {
			Element segmentLevelGroupE = (Element)segmentLevelGroup.get(s);
			Element segmentInformationEle = segmentLevelGroupE.getChild("segmentInformation");
			Element fareBasisEle = segmentLevelGroupE.getChild("fareBasis");
			// Every child along these chains is assumed to exist. A missing element throws a
			// NullPointerException, which this method does not catch.
			String boardPointDet = segmentInformationEle.getChild("boardPointDetails").getChildText("trueLocationId");
			String offPointDet = segmentInformationEle.getChild("offpointDetails").getChildText("trueLocationId");
			String companyDet = segmentInformationEle.getChild("companyDetails").getChildText("marketingCompany");
			String flightIdentificationDet = segmentInformationEle.getChild("flightIdentification").getChildText("flightNumber");
			String bookingClassDet = segmentInformationEle.getChild("flightIdentification").getChildText("bookingClass");
			CallLog.info(5, logStr+ "boardPointDet:" + boardPointDet + " offPointDet:" + offPointDet + " companyDet:" + companyDet + " flightIdentificationDet:" + flightIdentificationDet + " bookingClassDet:" + bookingClassDet);
			String fareBasisCode=fareBasisEle.getChild("additionalFareDetails").getChildText("rateClass");
			CallLog.info(5, logStr+ "boardPointDet:" + boardPointDet + " offPointDet:" + offPointDet + " companyDet:" + companyDet + " flightIdentificationDet:" + flightIdentificationDet + " fareBasisCode:" + fareBasisCode);

			bookingClassFlMap.put(boardPointDet+offPointDet+companyDet+flightIdentificationDet, bookingClassDet);
			bookingClassFlMap.put(boardPointDet+offPointDet+companyDet+flightIdentificationDet+"FareBasis", fareBasisCode);
		}

		return bookingClassFlMap;
	}


	/**
	 * Works like getBookingClassFlightMap and also adds a "CabinClass" key for each segment.
	 */
	public Map<String, String> getBookingClassFlightMapImportPNR(List segmentLevelGroup, String logStr) {
		Map<String, String> bookingClassFlMap = new HashMap();
		// This is declared outside the loop, so a segment without cabinSegment inherits the cabin
		// of the previous segment. "M" is used only until the first cabinSegment is seen.
		String cabinClass = "M";

		if ((segmentLevelGroup == null) || (segmentLevelGroup.isEmpty()))
			return bookingClassFlMap;
		for (int s = 0; s < segmentLevelGroup.size(); s++) {
			Element segmentLevelGroupE = (Element)segmentLevelGroup.get(s);
			Element segmentInformationEle = segmentLevelGroupE.getChild("segmentInformation");
			Element fareBasisEle = segmentLevelGroupE.getChild("fareBasis");
			Element cabinGroupEle = null;
			if(segmentLevelGroupE.getChild("cabinGroup") != null){
				cabinGroupEle = segmentLevelGroupE.getChild("cabinGroup");
			}
			if((cabinGroupEle != null) && (cabinGroupEle.getChild("cabinSegment") != null)){
			cabinClass = cabinGroupEle.getChild("cabinSegment").getChild("bookingClassDetails").getChildText("option");
			}
			String boardPointDet = segmentInformationEle.getChild("boardPointDetails").getChildText("trueLocationId");
			String offPointDet = segmentInformationEle.getChild("offpointDetails").getChildText("trueLocationId");
			String companyDet = segmentInformationEle.getChild("companyDetails").getChildText("marketingCompany");
			String flightIdentificationDet = segmentInformationEle.getChild("flightIdentification").getChildText("flightNumber");
			String bookingClassDet = segmentInformationEle.getChild("flightIdentification").getChildText("bookingClass");
			CallLog.info(5, logStr+ "boardPointDet:" + boardPointDet + " offPointDet:" + offPointDet + " companyDet:" + companyDet + " flightIdentificationDet:" + flightIdentificationDet + " bookingClassDet:" + bookingClassDet);
			String fareBasisCode=fareBasisEle.getChild("additionalFareDetails").getChildText("rateClass");
			CallLog.info(5, logStr+ "boardPointDet:" + boardPointDet + " offPointDet:" + offPointDet + " companyDet:" + companyDet + " flightIdentificationDet:" + flightIdentificationDet + " fareBasisCode:" + fareBasisCode);

			bookingClassFlMap.put(boardPointDet+offPointDet+companyDet+flightIdentificationDet, bookingClassDet);
			bookingClassFlMap.put(boardPointDet+offPointDet+companyDet+flightIdentificationDet+"FareBasis", fareBasisCode);
			bookingClassFlMap.put(boardPointDet+offPointDet+companyDet+flightIdentificationDet+"CabinClass", cabinClass);
		}

		return bookingClassFlMap;
	}
	
	/**
	 * Builds a map with the keys "base", "total" and "currency", always all three. When there are
	 * two or more otherMonetaryDetails children, the qualifier "E" picks the base amount and "712"
	 * picks the total and currency. Otherwise the base comes from monetaryDetails and the total
	 * from the single otherMonetaryDetails. Any key with no match stays "".
	 */
	public Map<String, String> getFareAndCurrencyMap(Element fareAmountEle) {
		Map<String, String> fareAndCurrencyMap = new HashMap();
		String base = "";
		String total = "";
		String currency = "";
		List otherMonetriDetailsL = fareAmountEle.getChildren("otherMonetaryDetails");
		if(otherMonetriDetailsL.size() > 1){
			for(int o=0; o < otherMonetriDetailsL.size(); o++){
				Element otherMonetryE = (Element) otherMonetriDetailsL.get(o);
				// getChildText returns null when typeQualifier is absent, and this call would then
				// throw. Nothing in this method catches it, so the exception reaches the caller.
				if(otherMonetryE.getChildText("typeQualifier").equalsIgnoreCase("E")){
					base = ParamMappingUtil.getStringParameter(otherMonetryE.getChildText("amount"),"0");
				}
				// This is a separate if rather than an else, so one entry is tested against both
				// qualifiers. If several entries share a qualifier, the last one wins.
				if(otherMonetryE.getChildText("typeQualifier").equalsIgnoreCase("712")){
					total = ParamMappingUtil.getStringParameter(otherMonetryE.getChildText("amount"),"0");
					currency = ParamMappingUtil.getStringParameter(otherMonetryE.getChildText("currency"),"");
				}
			}
		}else{
			// This branch also runs when there are zero otherMonetaryDetails. In that case
			// getChild returns null on the next line and the call throws.
			base = ParamMappingUtil.getStringParameter(fareAmountEle.getChild("monetaryDetails").getChildText("amount"),"0");
			total = ParamMappingUtil.getStringParameter(fareAmountEle.getChild("otherMonetaryDetails").getChildText("amount"),"0");
			currency = ParamMappingUtil.getStringParameter(fareAmountEle.getChild("otherMonetaryDetails").getChildText("currency"),"");
		}
		fareAndCurrencyMap.put("base", base);
		fareAndCurrencyMap.put("total", total);
		fareAndCurrencyMap.put("currency", currency);
		return fareAndCurrencyMap;
	}

}
