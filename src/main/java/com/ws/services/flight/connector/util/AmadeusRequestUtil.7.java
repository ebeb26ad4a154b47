package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AmadeusRequestUtil {

    /*
     * Builds the Air_SellFromRecommendation request for a multi-city itinerary: one
     * itineraryDetails block per option segment of the onward flight option.
     */
    public String getAirSellFromRecomendationMultiCity(Map<String, String> inputReqParams,
            FlightBookingRequestBean flightBookingRequestBean) {
        StringBuilder requestParam = new StringBuilder();
        String airSellFromRecomendationAction = inputReqParams.get("Air_SellFromRecomendation_action");
        String relatedToMsgId = "", uniqueTransactionId = "";
        // getOnwardFlightOption is dereferenced without a check, so it must be non-null. Only the
        // details object beneath it may be absent, in which case both ids stay empty.
        if (flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
            relatedToMsgId = flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails()
                    .getRelatedToMessageId();
            uniqueTransactionId = flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails()
                    .getUniqueTransactionId();
        }
        // Null ids are normalised to empty strings before they reach the header builder. This
        // means a missing related-message or transaction id is passed on as an empty value rather
        // than as null.
        if (relatedToMsgId == null)
            relatedToMsgId = "";
        if (uniqueTransactionId == null)
            uniqueTransactionId = "";
        // The parts are appended in a fixed order: envelope, stateful header, body opening,
        // payload, then footer. Nothing in this method closes soapenv:Body, so the closing tags
        // have to come after the payload in what getFooterRequest returns.
        requestParam.append(getSoapEnvelope(true));
        // A fresh empty map is passed on every call, so nothing added to it is kept between
        // requests.
        requestParam.append(getStatefulRequestHeader4_0(inputReqParams, true, airSellFromRecomendationAction,
                relatedToMsgId, uniqueTransactionId, true, false, false, new HashMap<>()));
        requestParam.append("<soapenv:Body>");
        requestParam.append("<Air_SellFromRecommendation xmlns=\"http://xml.amadeus.com/ITAREQ_05_2_IA\">");
        requestParam.append("<messageActionDetails> <messageFunctionDetails> <messageFunction>183</messageFunction> <additionalMessageFunction>M1</additionalMessageFunction> </messageFunctionDetails> </messageActionDetails>");

        // One itineraryDetails block is emitted per option segment, in list order. If the segment
        // list is empty, the body holds only messageActionDetails and no itinerary.
        for (int cities = 0; cities < flightBookingRequestBean.getOnwardFlightOption().getOptionSegmentBean().size();
                ++cities) {
            requestParam.append("<itineraryDetails>");
            requestParam.append("<originDestinationDetails>");
            // Each block's origin and destination come from its own segment, not from the booking
            // bean's overall origin and destination.
            requestParam.append("<origin>")
                    .append(xmlText(((OptionSegmentBean) flightBookingRequestBean.getOnwardFlightOption()
                            .getOptionSegmentBean().get(cities)).getOrigin()))
                    .append("</origin>");
            requestParam.append("<destination>")
                    .append(xmlText(((OptionSegmentBean) flightBookingRequestBean.getOnwardFlightOption()
                            .getOptionSegmentBean().get(cities)).getDestination()))
                    .append("</destination>");
            requestParam.append("</originDestinationDetails>");
            requestParam.append("<message> <messageFunctionDetails> <messageFunction>183</messageFunction> </messageFunctionDetails>  </message>");
            List<FlightLegs> onwardFlightLegs = ((OptionSegmentBean) flightBookingRequestBean.getOnwardFlightOption()
                    .getOptionSegmentBean().get(cities)).getFlightlegs();

            // Each leg of the segment becomes one segmentInformation entry, in list order. A
            // segment with no legs still gets its itineraryDetails with an empty leg section.
            for (int j = 0; j < onwardFlightLegs.size(); ++j) {
                requestParam.append("<segmentInformation>");
                requestParam.append("<travelProductInformation>");
                // The leg's date is converted from yyyy-MM-dd to ddMMyy: a two-digit day, then a
                // two-digit month, then a two-digit year. The separators are dropped.
                requestParam.append("<flightDate><departureDate>").append(xmlText(
                        changeDateFormat("yyyy-MM-dd", "ddMMyy", onwardFlightLegs.get(j).getDepDate())))
                        .append("</departureDate> </flightDate>");
                requestParam.append("<boardPointDetails> <trueLocationId>")
                        .append(xmlText(onwardFlightLegs.get(j).getOrigin()))
                        .append("</trueLocationId> </boardPointDetails>");
                requestParam.append("<offpointDetails> <trueLocationId>")
                        .append(xmlText(onwardFlightLegs.get(j).getDestination()))
                        .append("</trueLocationId> </offpointDetails>");
                requestParam.append("<companyDetails>  <marketingCompany>")
                        .append(xmlText(onwardFlightLegs.get(j).getCarrier()))
                        .append("</marketingCompany> </companyDetails>");
                requestParam.append("<flightIdentification> <flightNumber>")
                        .append(xmlText(onwardFlightLegs.get(j).getFlightNumber()))
                        .append("</flightNumber> ");
                requestParam.append(
                        "<bookingClass>").append(xmlText(onwardFlightLegs.get(j).getBookingClass()))
                        .append("</bookingClass></flightIdentification>");
                requestParam.append("</travelProductInformation>");
                // The quantity requested per segment is the int sum of adults and children. For
                // example, 2 adults and 1 child request 3 seats on every leg.
                requestParam.append("<relatedproductInformation> <quantity>")
                        .append(flightBookingRequestBean.getNoOfAdults() + flightBookingRequestBean.getNoOfChilds())
                        .append("</quantity>");
                requestParam.append("<statusCode>NN</statusCode> </relatedproductInformation>");
                requestParam.append("</segmentInformation>");
            }

            // The trailing space after the closing tag is harmless whitespace between elements.
            requestParam.append("</itineraryDetails> ");
        }

        requestParam.append("</Air_SellFromRecommendation>");
        requestParam.append(getFooterRequest());
        return requestParam.toString();
    }

    /*
     * Builds the Air_SellFromRecommendation request for the onward legs and, when present,
     * the return legs as a second itineraryDetails block.
     */
    public String getAirSellFromRecomendation(Map<String, String> inputReqParams,
            FlightBookingRequestBean flightBookingRequestBean) {
        StringBuilder requestParam = new StringBuilder();
        String airSellFromRecomendationAction = inputReqParams.get("Air_SellFromRecomendation_action");
        String relatedToMsgId = "", uniqueTransactionId = "";
        if (flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
            relatedToMsgId = flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails()
                    .getRelatedToMessageId();
            uniqueTransactionId = flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails()
                    .getUniqueTransactionId();
        }
        // Null ids are normalised to empty strings, as in the multi-city builder, before they are
        // handed to the header builder.
        if (relatedToMsgId == null)
            relatedToMsgId = "";
        if (uniqueTransactionId == null)
            uniqueTransactionId = "";
        requestParam.append(getSoapEnvelope(true));
        requestParam.append(getStatefulRequestHeader4_0(inputReqParams, true, airSellFromRecomendationAction,
                relatedToMsgId, uniqueTransactionId, true, false, false, new HashMap<>()));
        requestParam.append("<soapenv:Body>");
        requestParam.append("<Air_SellFromRecommendation xmlns=\"http://xml.amadeus.com/ITAREQ_05_2_IA\">");
        requestParam.append("<messageActionDetails> <messageFunctionDetails> <messageFunction>183</messageFunction> <additionalMessageFunction>M1</additionalMessageFunction> </messageFunctionDetails> </messageActionDetails>");
        requestParam.append("<itineraryDetails>");
        requestParam.append("<originDestinationDetails> <origin>").append(xmlText(flightBookingRequestBean.getOrigin()))
                .append("</origin> <destination>").append(xmlText(flightBookingRequestBean.getDestination()))
                .append("</destination> </originDestinationDetails>");
        requestParam.append("<message> <messageFunctionDetails> <messageFunction>183</messageFunction> </messageFunctionDetails>  </message>");

        int legIndex;
        // Legs are taken from the onward option's flat leg list, in list order. If that list is
        // empty, the first itineraryDetails block is still written, but it has no segments.
        for (legIndex = 0; legIndex < flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size(); ++legIndex) {
            // A log line is written for each onward leg that is added.
            CallLog.info(5, "Inside onward leg adding");
            requestParam.append("<segmentInformation>");
            requestParam.append("<travelProductInformation>");
            requestParam.append("<flightDate>");
            // The departure date is rewritten from yyyy-MM-dd to ddMMyy, as in the multi-city
            // builder.
            requestParam.append("<departureDate>").append(xmlText(
                    changeDateFormat("yyyy-MM-dd", "ddMMyy",
                            ((FlightLegs) flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(legIndex))
                                    .getDepDate())))
                    .append("</departureDate> ");
            requestParam.append("</flightDate> ");
            requestParam.append("<boardPointDetails> <trueLocationId>")
                    .append(xmlText(((FlightLegs) flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(legIndex))
                            .getOrigin()))
                    .append("</trueLocationId> </boardPointDetails> ");
            requestParam.append("<offpointDetails> <trueLocationId>")
                    .append(xmlText(((FlightLegs) flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(legIndex))
                            .getDestination()))
                    .append("</trueLocationId> </offpointDetails> ");
            requestParam.append("<companyDetails>  <marketingCompany>")
                    .append(xmlText(((FlightLegs) flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(legIndex))
                            .getCarrier()))
                    .append("</marketingCompany> </companyDetails> ");
            requestParam.append("<flightIdentification> <flightNumber>")
                    .append(xmlText(((FlightLegs) flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(legIndex))
                            .getFlightNumber()))
                    .append("</flightNumber> ");
            requestParam.append("<bookingClass>")
                    .append(xmlText(((FlightLegs) flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(legIndex))
                            .getBookingClass()))
                    .append("</bookingClass></flightIdentification> ");
            requestParam.append("</travelProductInformation>");
            // The seat quantity is the adults count plus the children count, the same figure for
            // every onward leg.
            requestParam.append("<relatedproductInformation> <quantity>")
                    .append(flightBookingRequestBean.getNoOfAdults() + flightBookingRequestBean.getNoOfChilds())
                    .append("</quantity> <statusCode>NN</statusCode> </relatedproductInformation>");
            requestParam.append("</segmentInformation>");
        }

        requestParam.append("</itineraryDetails> ");
        // The second itineraryDetails block is written only when a return option exists and its
        // leg list is non-null and non-empty. Otherwise the request carries the onward block
        // alone, which is how one-way bookings are sent.
        if (flightBookingRequestBean.getReturnFlightOption() != null
                && flightBookingRequestBean.getReturnFlightOption().getFlightlegs() != null
                && flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size() > 0) {
            // This null check covers only the first return leg. The loop below reads every leg
            // again by index and uses each one as it stands.
            FlightLegs returnFlightLeg = (FlightLegs) flightBookingRequestBean.getReturnFlightOption().getFlightlegs()
                    .get(0);
            if (returnFlightLeg != null) {
                requestParam.append("<itineraryDetails>");
                requestParam.append("<originDestinationDetails> ");
                // The return block takes its origin and destination from the return option itself.
                // The onward block at line 120 takes them from the booking bean, not from the
                // onward option.
                requestParam.append("<origin>").append(xmlText(flightBookingRequestBean.getReturnFlightOption().getOrigin()))
                        .append("</origin> ");
                requestParam.append("<destination>").append(xmlText(flightBookingRequestBean.getReturnFlightOption()
                        .getDestination()))
                        .append("</destination> ");
                requestParam.append("</originDestinationDetails>");
                requestParam.append(
                        "<message><messageFunctionDetails><messageFunction>183</messageFunction></messageFunctionDetails></message>");

                // legIndex is reused from the onward loop and is reset to zero here, so its
                // earlier value has no effect.
                for (legIndex = 0; legIndex < flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size();
                        ++legIndex) {
                    returnFlightLeg = (FlightLegs) flightBookingRequestBean.getReturnFlightOption().getFlightlegs()
                            .get(legIndex);
                    requestParam.append("<segmentInformation>");
                    requestParam.append("<travelProductInformation>");
                    requestParam.append("<flightDate>");
                    requestParam.append("<departureDate>").append(xmlText(
                            changeDateFormat("yyyy-MM-dd", "ddMMyy",
                                    returnFlightLeg.getDepDate())))
                            .append("</departureDate> ");
                    requestParam.append("</flightDate> ");
                    requestParam.append("<boardPointDetails> <trueLocationId>")
                            .append(xmlText(returnFlightLeg.getOrigin()))
                            .append("</trueLocationId> </boardPointDetails> ");
                    requestParam.append("<offpointDetails> <trueLocationId>")
                            .append(xmlText(returnFlightLeg.getDestination()))
                            .append("</trueLocationId> </offpointDetails> ");
                    requestParam.append("<companyDetails> <marketingCompany>")
                            .append(xmlText(returnFlightLeg.getCarrier()))
                            .append("</marketingCompany> </companyDetails> ");
                    requestParam.append("<flightIdentification><flightNumber>")
                            .append(xmlText(returnFlightLeg.getFlightNumber()))
                            .append("</flightNumber> ");
                    requestParam.append("<bookingClass>")
                            .append(xmlText(returnFlightLeg.getBookingClass()))
                            .append("</bookingClass></flightIdentification> ");
                    requestParam.append("</travelProductInformation>");
                    // The return legs request the same adults-plus-children quantity as the onward
                    // legs, so both directions ask for an equal seat count.
                    requestParam.append("<relatedproductInformation> <quantity>")
                            .append(flightBookingRequestBean.getNoOfAdults() + flightBookingRequestBean.getNoOfChilds())
                            .append("</quantity> ");
                    requestParam.append("<statusCode>NN</statusCode>").append("</relatedproductInformation>");
                    requestParam.append("</segmentInformation>");
                }

                requestParam.append("</itineraryDetails> ");
            }
        }

        requestParam.append("</Air_SellFromRecommendation>");
        requestParam.append(getFooterRequest());
        return requestParam.toString();
    }

    /**
     * Every dynamic value in both builders passes through here before being placed between tags.
     * The five XML special characters are replaced with their predefined entities, so a value
     * containing & or < cannot break the element it sits in. A null argument becomes the
     * four-letter text "null" through String.valueOf, not an empty element, so a missing bean
     * field is sent as that literal word.
     */
    private static String xmlText(Object value) {
        String text = String.valueOf(value);
        StringBuilder escaped = new StringBuilder(text.length());
        // Characters other than the five listed are copied unchanged. An empty input returns an
        // empty string, and a string with nothing to escape comes back with the same content.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': escaped.append("&amp;"); break;
                case '<': escaped.append("&lt;"); break;
                case '>': escaped.append("&gt;"); break;
                case '"': escaped.append("&quot;"); break;
                case '\'': escaped.append("&apos;"); break;
                default: escaped.append(c);
            }
        }
        return escaped.toString();
    }

}
