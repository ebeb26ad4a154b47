package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

// Builds the SOAP request strings for PNR retrieval, PNR element addition, ticket display and deletion,
// TST creation from pricing, fare pricing with booking class, and frequent flyer data.
public class AmadeusRequestUtil {

    /**
     * Opens a new stateful session with the retrieve. No session map is passed because no session
     * exists yet.
     */
    public String getPNRRetrieveWithSessionStart(Map<String, String> paramsMap, String controlNumber) {
        StringBuilder buffer = new StringBuilder();
        String actionURI = paramsMap.get("PNR_Retrieve_action");
        buffer.append(getSoapEnvelope(true));
        buffer.append(getStatefulRequestHeader4_0(paramsMap, true, actionURI, "", "", true, false, false, null));
        buffer.append("<soapenv:Body>");
        // Retrieve type 2 looks up the reservation by the record locator given in controlNumber.
        buffer.append("<PNR_Retrieve><retrievalFacts>     <retrieve><type>2</type></retrieve>   <reservationOrProfileIdentifier><reservation>");
        buffer.append(new StringBuilder("<controlNumber>").append(escapeXml(controlNumber)).append("</controlNumber>").toString());
        buffer.append("</reservation></reservationOrProfileIdentifier>   </retrievalFacts></PNR_Retrieve>");
        buffer.append(getFooterRequest());
        return buffer.toString();
    }

    /**
     * Retrieves the same PNR through a stateless header, so no session is opened or consumed.
     */
    public String getPNRRetrieveSessionLess(Map<String, String> paramsMap, String controlNumber) {
        StringBuilder buffer = new StringBuilder();
        String actionURI = paramsMap.get("PNR_Retrieve_action");
        buffer.append(getSoapEnvelope(true));
        buffer.append(getStatelessRequestHeader4_0(paramsMap, false, actionURI, "", ""));
        buffer.append("<soapenv:Body>");
        buffer.append("<PNR_Retrieve><retrievalFacts>     <retrieve><type>2</type></retrieve>   <reservationOrProfileIdentifier><reservation>");
        buffer.append(new StringBuilder("<controlNumber>").append(escapeXml(controlNumber)).append("</controlNumber>").toString());
        buffer.append("</reservation></reservationOrProfileIdentifier>   </retrievalFacts></PNR_Retrieve>");
        buffer.append(getFooterRequest());
        return buffer.toString();
    }

    /**
     * Uses the existing session from sessionMap. Option codes 11, 30 and 267 are sent together in
     * one pnrActions block, and no data elements are added.
     */
    public String getPNRAddMultiOption11(Map<String, String> paramsMap, Map<String, String> sessionMap) {
        StringBuilder buffer = new StringBuilder();
        String actionURI = paramsMap.get("PNR_AddMultiElements_action");
        buffer.append(getSoapEnvelope(true));
        buffer.append(getStatefulRequestHeader4_0(paramsMap, true, actionURI, "", "", false, true, false, sessionMap));
        buffer.append("<soapenv:Body>");
        buffer.append("<PNR_AddMultiElements>");
        buffer.append("<pnrActions>  <optionCode>11</optionCode>   <optionCode>30</optionCode>   <optionCode>267</optionCode>  </pnrActions>");
        buffer.append("</PNR_AddMultiElements>");
        buffer.append(getFooterRequest());
        return buffer.toString();
    }

    /**
     * Displays all TSTs in the current session's PNR. The attribute type "All" returns every TST,
     * not a selection.
     */
    public String getTicketDisplayTSTRequestXmlInSeries(Map<String, String> paramsMap, Map<String, String> sessionMap) {
        StringBuilder buffer = new StringBuilder();
        String actionURI = paramsMap.get("Ticket_Display_TST_action");
        buffer.append(getSoapEnvelope(true));
        buffer.append(getStatefulRequestHeader4_0(paramsMap, true, actionURI, "", "", false, true, false, sessionMap));
        buffer.append("<soapenv:Body>");
        buffer.append("<Ticket_DisplayTST>");
        buffer.append("<displayMode>");
        buffer.append("<attributeDetails>  <attributeType>All</attributeType></attributeDetails>");
        buffer.append("</displayMode>");
        buffer.append("</Ticket_DisplayTST>");
        buffer.append(getFooterRequest());
        return buffer.toString();
    }

    /**
     * SEL mode deletes only the TSTs listed in psaList. An empty list sends a delete with no
     * references.
     */
    public String getDeleteTSTRequestXmlInSeries(Map<String, String> paramsMap, Map<String, String> sessionMap, List<String> tstList) {
        StringBuilder buffer = new StringBuilder();
        String actionURI = paramsMap.get("Ticket_Delete_TST_action");
        buffer.append(getSoapEnvelope(true));
        buffer.append(getStatefulRequestHeader4_0(paramsMap, true, actionURI, "", "", false, true, false, sessionMap));
        buffer.append("<soapenv:Body>");
        buffer.append("<Ticket_DeleteTST>");
        buffer.append("<deleteMode>");
        buffer.append("<attributeDetails>  <attributeType>SEL</attributeType></attributeDetails>");
        buffer.append("</deleteMode>");
        // Each TST number is trimmed and sent as its own psaList, so several TSTs are deleted in
        // one call. A null entry in the list would throw on trim.
        for (int v = 0; v < tstList.size(); v++) {
            String tstNo = tstList.get(v);
            buffer.append("<psaList>");
            buffer.append(new StringBuilder("<itemReference>  <referenceType>TST</referenceType> <uniqueReference>").append(escapeXml(tstNo.trim())).append("</uniqueReference>").append("</itemReference>").toString());
            buffer.append("</psaList>");
        }
        buffer.append("</Ticket_DeleteTST>");
        buffer.append(getFooterRequest());
        return buffer.toString();
    }

    public String getTicketCreateTSTFromPricing(Map<String, String> paramsMap, FlightBookingRequestBean requestBean, Map<String, String> sessionMap) {
        StringBuilder buffer = new StringBuilder();
        String actionURI = paramsMap.get("CreateTSTFromPricing_action");
        String relateesToMsgID = "";
        String uniqueID = "";
        // Both message correlation values default to empty strings when the onward option has no
        // Amadeus details or the getters return null. The header therefore always receives
        // non-null strings.
        if (requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
            relateesToMsgID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();
            uniqueID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
        }
        if (relateesToMsgID == null) relateesToMsgID = "";
        if (uniqueID == null) uniqueID = "";
        buffer.append(getSoapEnvelope(true));
        buffer.append(getStatefulRequestHeader4_0(paramsMap, true, actionURI, relateesToMsgID, uniqueID, false, true, false, sessionMap));
        buffer.append("<soapenv:Body>");
        buffer.append("<Ticket_CreateTSTFromPricing>");
        // Each passenger type present adds one psaList, and the references are fixed numbers
        // rather than read from a displayed TST list. The body is therefore empty when all three
        // counts are zero.
        if (requestBean.getNoOfAdults() > 0) {
            buffer.append("<psaList>");
            buffer.append("<itemReference>\t<referenceType>TST</referenceType> <uniqueReference>1</uniqueReference>\t</itemReference>");
            buffer.append("</psaList>");
        }
        if (requestBean.getNoOfChilds() > 0) {
            buffer.append("<psaList>");
            buffer.append("<itemReference>\t<referenceType>TST</referenceType> <uniqueReference>2</uniqueReference>\t</itemReference>");
            buffer.append("</psaList>");
        }
        if (requestBean.getNoOfInfants() > 0) {
            buffer.append("<psaList>");
            // The infant TST reference depends on whether children are present. With adults,
            // children and infants the references are 1, 2 and 3. With adults and infants only
            // they are 1 and 2, because the infant TST takes the second slot.
            buffer.append(new StringBuilder("<itemReference>\t<referenceType>TST</referenceType> <uniqueReference>").append(requestBean.getNoOfChilds() > 0 ? "3" : "2").append("</uniqueReference>\t</itemReference>").toString());
            buffer.append("</psaList>");
        }
        buffer.append("</Ticket_CreateTSTFromPricing>");
        buffer.append(getFooterRequest());
        return buffer.toString();
    }

    public String getFarePricePNRWithBookingClass(Map<String, String> paramsMap, FlightBookingRequestBean requestBean, Map<String, String> sessionMap, String ticketPccId) {
        StringBuilder buffer = new StringBuilder();
        String actionURI = paramsMap.get("Fare_PricePNRWithBookingClass_action");
        String configuredSupplierCurrency = paramsMap.get("SUPPLIER_CURRENCY");
        CallLog.info(5, new StringBuilder("getFarePricePNRWithBookingClass configuredSupplierCurrency = ").append(configuredSupplierCurrency).toString());
        String relateesToMsgID = "";
        String uniqueID = "";
        // Same correlation fallback as in TST creation, so the pricing request and the TST request
        // carry the same values for the same booking.
        if (requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
            relateesToMsgID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();
            uniqueID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
        }
        if (relateesToMsgID == null) relateesToMsgID = "";
        if (uniqueID == null) uniqueID = "";
        buffer.append(getSoapEnvelope(true));
        buffer.append(getStatefulRequestHeader4_0(paramsMap, true, actionURI, relateesToMsgID, uniqueID, false, true, false, sessionMap));
        buffer.append("<soapenv:Body>");
        buffer.append("<Fare_PricePNRWithBookingClass xmlns=\"http://xml.amadeus.com/TPCBRQ_16_1_1A\">");
        String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
        CallLog.info(5, new StringBuilder("getFarePricePNRWithBookingClass fareTypeCode = ").append(fareTypeCode).toString());
        // A missing or empty fare type code is treated as "RP", so the mapping lookups below
        // always receive a non-empty code.
        if (fareTypeCode == null || fareTypeCode.equals("")) fareTypeCode = "RP";
        CallLog.info(5, new StringBuilder("getFarePricePNRWithBookingClass fareTypeValue = ").append(ParamMappingUtil.getFareTypeValue(fareTypeCode)).toString());
        // The fare type code is mapped to a descriptive value, and the branch depends on which
        // words that value contains. "Corporate" is checked first, so a value naming both
        // Corporate and Published takes the corporate path.
        if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate")) {
            List<String> corporateCodes = getApplicableCorporateCodeListForBooking(requestBean, ticketPccId);
            CallLog.info(5, new StringBuilder("getFarePricePNRWithBookingClass size of corporateCodes = ").append(corporateCodes.size()).toString());
            // If the corporate list is empty, no pricing option group is written at all, so
            // pricing goes out without the RP default used elsewhere.
            if (corporateCodes != null && !corporateCodes.isEmpty()) {
                buffer.append("<pricingOptionGroup>");
                buffer.append("<pricingOptionKey> <pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
                // The loop breaks after appending index 5, so at most six corporate codes are
                // sent. For example, eight applicable codes produce six optionDetail elements and
                // the last two are dropped.
                for (int i = 0; i < corporateCodes.size(); i++) {
                    buffer.append("<optionDetail>");
                    buffer.append("<criteriaDetails>");
                    buffer.append(new StringBuilder("<attributeType>").append(escapeXml(corporateCodes.get(i))).append("</attributeType>").toString());
                    buffer.append("</criteriaDetails>");
                    buffer.append("</optionDetail>");
                    if (i == 5) break;
                }
                buffer.append("</pricingOptionGroup>");
            }
        } else if ((!ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Published")) && (!ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Private"))) {
            if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Negotiated")) {
                CallLog.info(5, "getFarePricePNRWithBookingClass Negotiated case");
                buffer.append("<pricingOptionGroup>");
                buffer.append("<pricingOptionKey><pricingOptionKey>RU</pricingOptionKey> </pricingOptionKey>");
                buffer.append("</pricingOptionGroup>");
            } else {
                buffer.append("<pricingOptionGroup>");
                buffer.append(new StringBuilder("<pricingOptionKey><pricingOptionKey>").append(escapeXml(fareTypeCode)).append("</pricingOptionKey> </pricingOptionKey>").toString());
                buffer.append("</pricingOptionGroup>");
            }
        } else {
            CallLog.info(5, "getFarePricePNRWithBookingClass inside Published || Private case");
            buffer.append("<pricingOptionGroup>");
            buffer.append("<pricingOptionKey><pricingOptionKey>RP</pricingOptionKey> </pricingOptionKey>");
            buffer.append("</pricingOptionGroup>");
        }
        // The currency override group is added only when SUPPLIER_CURRENCY is configured and
        // non-empty. Otherwise pricing uses the default currency.
        if ((configuredSupplierCurrency == null) || (configuredSupplierCurrency.isEmpty()) || (configuredSupplierCurrency.equals(""))) {
        } else {
            buffer.append("<pricingOptionGroup>");
            buffer.append("<pricingOptionKey> <pricingOptionKey>FCO</pricingOptionKey> </pricingOptionKey>");
            buffer.append(new StringBuilder("<currency>  <firstCurrencyDetails>  <currencyQualifier>FCO</currencyQualifier>  <currencyIsoCode>").append(escapeXml(configuredSupplierCurrency)).append("</currencyIsoCode>  </firstCurrencyDetails>  </currency>").toString());
            buffer.append("</pricingOptionGroup>");
        }
        buffer.append("</Fare_PricePNRWithBookingClass>");
        buffer.append(getFooterRequest());
        return buffer.toString();
    }

    /**
     * Builds only a dataElementsIndiv fragment, with no envelope or header, for embedding in a
     * larger element-addition request. marketingCarrier and ffNo must be non-null because they are
     * trimmed.
     */
    public String getFrequentFlyerSoapText(String marketingCarrier, String ptNumber, String ffNo) {
        StringBuilder buffer = new StringBuilder();
        buffer.append(new StringBuilder("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>")
                .append("<serviceRequest><ssr><type>FQTV</type> <companyId>").append(escapeXml(marketingCarrier.trim())).append("</companyId>")
                .append("<indicator>P01</indicator>").append("</ssr></serviceRequest>")
                .append("<frequentTravellerData><frequentTraveller>")
                .append("<companyId>").append(escapeXml(marketingCarrier)).append("</companyId>")
                .append("<membershipNumber>").append(escapeXml(marketingCarrier.trim())).append(escapeXml(ffNo.trim())).append("</membershipNumber>")
                .append("</frequentTraveller></frequentTravellerData>").toString());


        // The passenger reference uses qualifier PR, so ptNumber must be the passenger tube number
        // from the PNR.
        buffer.append(new StringBuilder("<referenceForDataElement><reference><qualifier>PR</qualifier>")
                .append("<number>").append(escapeXml(ptNumber)).append(" </number>").append("</reference>")
                .append("</referenceForDataElement> ").toString());
        buffer.append("</dataElementsIndiv>");
        return buffer.toString();
    }

    /**
     * Escapes the five XML special characters so values can be embedded in element text. A null
     * input returns null.
     */
    private static String escapeXml(String value) {
        if (value == null) return null;
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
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
