package com.ws.services.flight.connector.util;
import com.ws.security.util.WSSecurityUtil;
import com.ws.services.flight.bean.booking.FlightBookAncillaryServiceRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AmadeusRequestUtil {

    /**
     * Builds a stateful PNR_AddMultiElements request that adds an RF received-from element plus,
     * for each passenger, the seat, baggage and meal elements that passenger opted for. The
     * per-service fragments come from the add*DivElement helpers.
     */
    public String getPNRAddMultiElementsAncillaryService(Map<String, String> credentialsMap, FlightBookAncillaryServiceRequestBean requestBean, Map<String, String> sessionIdentityMap, Map<String, String> refPsgMap, Map<String, String> segmentKeyMap) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("PNR_AddMultiElements_action");
	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<PNR_AddMultiElements>");
	// Option code 0 adds the elements without ending the transaction, so the stateful session
	// stays open for the pricing and issuance calls that follow.
	soapMessage.append("<pnrActions><optionCode>0</optionCode> </pnrActions>");
	soapMessage.append("<dataElementsMaster> <marker1/>");

	soapMessage.append("<dataElementsIndiv>");
	soapMessage.append("<elementManagementData>");
	soapMessage.append("<segmentName>RF</segmentName>");
	soapMessage.append("</elementManagementData>");
	soapMessage.append("<freetextData>");
	soapMessage.append("<freetextDetail>");
	soapMessage.append("<subjectQualifier>3</subjectQualifier>");
	soapMessage.append("<type>P22</type>");
	soapMessage.append("</freetextDetail>");
	soapMessage.append("<longFreetext>AncillaryService Add</longFreetext>");
	soapMessage.append("</freetextData>");
	soapMessage.append("</dataElementsIndiv>");

	List<Passenger> passList = requestBean.getPassengerList();
	// With no passengers, the request still carries the RF element on its own.
	if (passList != null && !passList.isEmpty()) {
	    for (Passenger passenger : passList) {
		// The passenger reference is looked up by the first name trimmed and upper-cased, so
		// refPsgMap keys must use that form. Two passengers with the same first name resolve to
		// the same reference, and a name that is absent yields null for ptNo.
		String ptNo = refPsgMap.get(passenger.getFirstName().trim().toUpperCase());

		if (passenger.isSeatMapOpted()) {
		    soapMessage.append(addSeatDivElement(passenger, ptNo, segmentKeyMap));
		}
		if (passenger.isBaggageServiceOpted()) {
		    soapMessage.append(addBagDivElement(passenger, ptNo, segmentKeyMap));
		}
		if (passenger.isMealServiceOpted()) {
		    soapMessage.append(addMealDivElement(passenger, ptNo, segmentKeyMap));
		}
	    }
	}

	soapMessage.append(" </dataElementsMaster>");
	soapMessage.append("</PNR_AddMultiElements>");

	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    public String getServiceIntegratedPricing(Map<String, String> credentialsMap, Map<String, String> sessionIdentityMap) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("Air_ServiceIntegratedPricing_action");
	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<Service_IntegratedPricing>");

	soapMessage.append("\t\t<pricingOption>");
	soapMessage.append("\t\t<pricingOptionKey>");
	soapMessage.append("\t\t<pricingOptionKey>ALL</pricingOptionKey>");
	soapMessage.append("\t\t</pricingOptionKey>");
	soapMessage.append("\t\t</pricingOption>");

	soapMessage.append("\t\t</Service_IntegratedPricing>");
	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    public String getTicketCreateTSMFromPricing(Map<String, String> credentialsMap, Map<String, String> sessionIdentityMap) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("Air_TicketCreateTSMFromPricing_action");
	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<Ticket_CreateTSMFromPricing>");

	soapMessage.append("\t\t<psaList>");
	soapMessage.append("\t\t<itemReference>");
	soapMessage.append("\t\t<referenceType>TSM</referenceType>");
	soapMessage.append("\t\t</itemReference>");
	soapMessage.append("\t\t</psaList>");

	soapMessage.append("\t\t</Ticket_CreateTSMFromPricing>");
	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    public String getTicketDisplayTSMP(Map<String, String> credentialsMap, Map<String, String> sessionIdentityMap, String tattoo) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("Air_TicketDisplayTSMP_action");
	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<Ticket_DisplayTSMP>");
	soapMessage.append("\t    <tattooOfTSM>");
	// The tattoo value is inserted without XML escaping.
	soapMessage.append("<uniqueReference>" + tattoo + "</uniqueReference>");
	soapMessage.append("</tattooOfTSM>");
	soapMessage.append("\t</Ticket_DisplayTSMP>");
	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    public String getDocIssuanceIssueMiscellaneousDocuments(Map<String, String> credentialsMap, Map<String, String> sessionIdentityMap) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("Air_DocIssuance_IssueMiscellaneousDocuments_action");
	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<DocIssuance_IssueMiscellaneousDocuments>");
	soapMessage.append("<optionGroup><switches><statusDetails><indicator>ED</indicator></statusDetails></switches></optionGroup>");
	soapMessage.append("</DocIssuance_IssueMiscellaneousDocuments>");

	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    public String getFareRePricingPNRWithBookingClassInSeries(Map<String, String> credentialsMap, FlightBookingRequestBean importRequestBean, String ticketPCCId,
	    Map<String, String> sessionIdentityMap) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("Fare_PricePNRWithBookingClass_action");
	String configuredSupplierCurrency = credentialsMap.get("SUPPLIER_CURRENCY");

	// Only the onward flight option is read, so segments of any other option on the bean are not
	// priced here.
	List<OptionSegmentBean> segmentList = importRequestBean.getOnwardFlightOption().getOptionSegmentBean();
	List<FlightLegs> legList = null;
	List<Passenger> passengerList = importRequestBean.getPassengerList();

	// This log line dereferences the passenger list, so a null list fails here before any XML is
	// built.
	CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries passengerList size = " + passengerList.size()));
	CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries configuredSupplierCurrency " + configuredSupplierCurrency));

	HashMap<String, String> segFareBasisMap = new HashMap<>();
	String fareBasisCode;

	for (OptionSegmentBean eachSegment : segmentList) {
	    legList = eachSegment.getFlightlegs();
	    CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries legList size = " + legList.size()));
	    for (FlightLegs leg : legList) {
		fareBasisCode = leg.getFareBasisCode();
		CallLog.info(5, ("fareBasisCode at top = " + fareBasisCode));

		// Legs sharing a fare basis code are grouped into one hyphen-joined string of segment
		// codes, in encounter order. For example legs with segment codes 1, 2 and 3 where 1 and 3
		// share a fare basis give one entry "1-3" and another entry "2".
		if (segFareBasisMap.get(fareBasisCode) != null) {
		    String previousSegment = segFareBasisMap.get(fareBasisCode);
		    CallLog.info(5, ("fareBasisCode = " + fareBasisCode));
		    CallLog.info(5, ("previousSegment ==== " + previousSegment));
		    previousSegment = previousSegment + "-" + leg.getSegmentCode();
		    segFareBasisMap.put(fareBasisCode, previousSegment);
		} else {
		    CallLog.info(5, ("fareBasisCode = " + fareBasisCode));
		    CallLog.info(5, ("previousSegment >>> = " + leg.getSegmentCode()));
		    segFareBasisMap.put(fareBasisCode, leg.getSegmentCode());
		}
	    }
	}
	CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries segFareBasisMap = " + segFareBasisMap));

	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<Fare_PricePNRWithBookingClass>");
	soapMessage.append("<pricingOptionGroup>");
	soapMessage.append("<pricingOptionKey>");
	soapMessage.append("<pricingOptionKey>SEL</pricingOptionKey>");
	soapMessage.append("</pricingOptionKey>");
	soapMessage.append("<paxSegTstReference>");

	// Pax tattoo
	for (Passenger pax : passengerList) {
	    // Infant passengers are left out of the passenger references, as are passengers with no
	    // tattoo number. This line throws if a passenger with a tattoo number has a null type.
	    if (pax.getPassengerTattoNo() != null && !pax.getPassengerTattoNo().isEmpty() && !pax.getType().equalsIgnoreCase("INF")) {
		soapMessage.append("<referenceDetails>");
		soapMessage.append("<type>P</type>");
		soapMessage.append("<value>" + pax.getPassengerTattoNo() + "</value>");
		soapMessage.append("</referenceDetails>");
	    }
	}

	// Seg tattoo
	for (OptionSegmentBean eachSegment : segmentList) {
	    legList = eachSegment.getFlightlegs();
	    for (FlightLegs leg : legList) {
		soapMessage.append("<referenceDetails>");
		soapMessage.append("<type>S</type>");
		soapMessage.append("<value>" + leg.getSegmentCode() + "</value>");
		soapMessage.append("</referenceDetails>");
	    }
	}

	soapMessage.append("</paxSegTstReference>");
	soapMessage.append("</pricingOptionGroup>");

	String[] segmentArray;

	// FBA
	for (Map.Entry<String, String> entry : segFareBasisMap.entrySet()) {
	    fareBasisCode = entry.getKey();
	    String segmentNumbers = entry.getValue();
	    // This undoes the join built above, so a segment code that itself contains a hyphen would
	    // be split into separate references.
	    if (segmentNumbers.contains("-")) {
		segmentArray = segmentNumbers.split("-");
	    } else {
		segmentArray = new String[1];
		segmentArray[0] = segmentNumbers;
	    }

	    CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries fareBasisCode = " + fareBasisCode));
	    CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries segmentNumbers = " + segmentNumbers));

	    soapMessage.append("<pricingOptionGroup>");
	    soapMessage.append("<pricingOptionKey>");
	    soapMessage.append("<pricingOptionKey>FBA</pricingOptionKey>");

	    soapMessage.append("</pricingOptionKey>");
	    soapMessage.append("<optionDetail>");
	    soapMessage.append("<criteriaDetails>");
	    soapMessage.append("<attributeType>" + fareBasisCode + "</attributeType>");
	    soapMessage.append("</criteriaDetails>");
	    soapMessage.append("</optionDetail>");
	    soapMessage.append("<paxSegTstReference>");

	    for (int v = 0; v < segmentArray.length; v++) {
		soapMessage.append("<referenceDetails>");
		soapMessage.append("<type>S</type>");
		soapMessage.append("<value>" + segmentArray[v] + "</value>");
		soapMessage.append("</referenceDetails>");
	    }
	    soapMessage.append("</paxSegTstReference>");
	    soapMessage.append("</pricingOptionGroup>");
	}

	String fareTypeCode = importRequestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
	CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries fareTypeCode = " + fareTypeCode));
	// An empty or missing fare type falls back to RP, which the mapping below then classifies. Any
	// value the mapping does not classify as Corporate, Published, Private or Negotiated is sent
	// as the pricing option key unchanged.
	if (fareTypeCode == null || fareTypeCode.equals("")) {
	    fareTypeCode = "RP";
	}

	CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries fareTypeValue = " + ParamMappingUtil.getFareTypeValue(fareTypeCode)));
	// RW
	if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate")) {
	    List<String> corporateCodes = getApplicableCorporateCodeListImportPNRForTicketing(importRequestBean, ticketPCCId, importRequestBean.getDealCodes());
	    CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries size of corporateCodes = " + corporateCodes.size()));
	    if (corporateCodes != null && !corporateCodes.isEmpty()) {
		soapMessage.append("<pricingOptionGroup>");
		soapMessage.append("<pricingOptionKey> <pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
		for (int i = 0; i < corporateCodes.size(); i++) {
		    soapMessage.append("<optionDetail>");
		    soapMessage.append("<criteriaDetails>");
		    soapMessage.append("<attributeType>").append(corporateCodes.get(i)).append("</attributeType>");
		    soapMessage.append("</criteriaDetails>");
		    soapMessage.append("</optionDetail>");
		    if (i == 5) {
			break;
		    }
		}
		soapMessage.append("</pricingOptionGroup>");
	    }
	} else if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Published") || ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Private")) {
	    CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries inside Published || Private case"));
	    soapMessage.append("<pricingOptionGroup>");
	    soapMessage.append("<pricingOptionKey><pricingOptionKey>RP</pricingOptionKey> </pricingOptionKey>");
	    soapMessage.append("</pricingOptionGroup>");
	    soapMessage.append("<pricingOptionGroup>");
	    soapMessage.append("<pricingOptionKey><pricingOptionKey>RU</pricingOptionKey> </pricingOptionKey>");
	    soapMessage.append("</pricingOptionGroup>");
	} // RU
	else if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Negotiated")) {
	    CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries Negotiated case"));
	    soapMessage.append("<pricingOptionGroup>");
	    soapMessage.append("<pricingOptionKey><pricingOptionKey>RU</pricingOptionKey> </pricingOptionKey>");
	    soapMessage.append("</pricingOptionGroup>");
	} else {
	    soapMessage.append("<pricingOptionGroup>");
	    soapMessage.append("<pricingOptionKey><pricingOptionKey>").append(fareTypeCode).append("</pricingOptionKey> </pricingOptionKey>");
	    soapMessage.append("</pricingOptionGroup>");
	}

	// FCO
	if (configuredSupplierCurrency != null && !configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")) {
	    soapMessage.append("<pricingOptionGroup>");
	    soapMessage.append("<pricingOptionKey> <pricingOptionKey>FCO</pricingOptionKey> </pricingOptionKey>");
	    soapMessage.append("<currency>  <firstCurrencyDetails>  <currencyQualifier>FCO</currencyQualifier>  <currencyIsoCode>").append(configuredSupplierCurrency)
		    .append("</currencyIsoCode>  </firstCurrencyDetails>  </currency>");
	    soapMessage.append("</pricingOptionGroup>");
	}

	soapMessage.append("</Fare_PricePNRWithBookingClass>");

	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    public String getTicketCreateTSTFromPricingImportPNR(Map<String, String> credentialsMap, List<String> tstList, Map<String, String> sessionIdentityMap) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("CreateTSTFromPricing_action");
	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<Ticket_CreateTSTFromPricing>");

	// One psaList element is written per TST number. An empty list sends the request with no
	// references.
	for (String tstNo : tstList) {
	    soapMessage.append("<psaList>");
	    soapMessage.append("<itemReference>" + "\t<referenceType>TST</referenceType> <uniqueReference>" + tstNo + "</uniqueReference>\t</itemReference>");
	    soapMessage.append("</psaList>");
	}
	soapMessage.append("</Ticket_CreateTSTFromPricing>");
	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    public String getPNRAddMultiElementsOption11(Map<String, String> credentialsMap, Map<String, String> sessionIdentityMap, boolean reAttempt) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("PNR_AddMultiElements_action");
	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<PNR_AddMultiElements>");
	// A re-attempt sends option 11 alone. The first attempt also sends option 30.
	if (reAttempt) {
	    soapMessage.append("<pnrActions><optionCode>11</optionCode></pnrActions>");
	} else {
	    soapMessage.append("<pnrActions><optionCode>11</optionCode><optionCode>30</optionCode></pnrActions>");
	}
	soapMessage.append("<dataElementsMaster> <marker1/>");

	soapMessage.append(
		"<dataElementsIndiv><elementManagementData> <reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>RF</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P22</type></freetextDetail><longFreetext>Received From Acme Booking Engine</longFreetext></freetextData></dataElementsIndiv>");

	soapMessage.append(" </dataElementsMaster>");

	soapMessage.append("</PNR_AddMultiElements>");
	soapMessage.append(getFooterRequest());

	return soapMessage.toString();
    }

    public String getDocIssuanceIssueTicketRequestImportPNR(Map<String, String> credentialsMap, Map<String, String> sessionIdentityMap, List<String> createdTSTList) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("DocIssuance_IssueTicket_action");
	// This request builds its own header inline instead of calling getStatefulRequestHeader4_0.
	// The body namespace is appended right after the unclosed envelope start from
	// getSoapEnvelope(false).
	soapMessage.append(getSoapEnvelope(false) + "xmlns=\"http://xml.amadeus.com/TTKTIQ_15_1_1A\">");
	soapMessage.append("<soapenv:Header>");
	soapMessage.append("<awsse:Session TransactionStatusCode=\"InSeries\" xmlns:awsse=\"http://xml.amadeus.com/2010/06/Session_v3\">");
	soapMessage.append("<awsse:SessionId>" + sessionIdentityMap.get("SessionId") + "</awsse:SessionId>");
	// The sequence number is sent as the stored value plus one, so the map must hold the number of
	// the last request in the session. A missing or non-numeric value throws
	// NumberFormatException.
	soapMessage.append("<awsse:SequenceNumber>" + (Integer.parseInt(sessionIdentityMap.get("SequenceNumber")) + 1) + "</awsse:SequenceNumber>");
	soapMessage.append("<awsse:SecurityToken>" + sessionIdentityMap.get("SecurityToken") + "</awsse:SecurityToken>");
	soapMessage.append("</awsse:Session>");
	soapMessage.append("<add:MessageID xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + WSSecurityUtil.generateMessageId() + "</add:MessageID>");
	soapMessage.append("<add:Action xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + actionURI + "</add:Action>");
	// The To address joins the endpoint URL and the WSAP value with a slash, so the configured
	// endpoint should carry no trailing slash.
	String endPointURL = credentialsMap.get("endpoint_URL") + "/" + credentialsMap.get("WSAP");
	soapMessage.append("<add:To xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + endPointURL + "</add:To>");
	soapMessage.append("</soapenv:Header>");

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<DocIssuance_IssueTicket>");
	soapMessage.append("<selection>");
	// Each TST number is trimmed before it is sent. An empty list produces an empty selection
	// element.
	for (String tstNo : createdTSTList) {
	    soapMessage.append("<referenceDetails>");
	    soapMessage.append("<type>TS</type>");
	    soapMessage.append("<value>" + tstNo.trim() + "</value>");
	    soapMessage.append("</referenceDetails>");
	}
	soapMessage.append("</selection>");

	soapMessage.append("</DocIssuance_IssueTicket>");
	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    /**
     * The range check includes both ends: a date equal to fromDate or toDate counts as valid. If
     * any date is null, the exception is logged and the method returns false. When fromDate is
     * after toDate, only a date equal to one of the bounds is valid.
     */
    public boolean checkDateValidity(Date fromDate, Date toDate, Date dateTocheck) {
	boolean isDateValid = false;
	try {
	    if (dateTocheck.after(fromDate) && dateTocheck.before(toDate)) {
		isDateValid = true;
	    } else if (dateTocheck.equals(fromDate)) {
		isDateValid = true;
	    } else if (dateTocheck.equals(toDate)) {
		isDateValid = true;
	    }
	} catch (Exception ex) {
	    CallLog.error(5, "Exception checkDateValidity while comparing dates :: error cause = " + ex);
	    CallLog.printStackTrace(5, ex);
	}
	return isDateValid;
    }
}
