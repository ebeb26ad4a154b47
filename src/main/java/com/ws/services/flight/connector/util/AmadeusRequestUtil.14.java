package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

public class AmadeusRequestUtil {

	/**
	 * Builds the Fare_InformativePricingWithoutPNR SOAP request for the onward legs and any return
	 * legs. requestBean must have an onward option with a non-null leg list. The call can change
	 * the onward fare on requestBean (see the corporate branch below).
	 */
	public String getFareInformativePricingWithoutPNR(Map<String, String> credentials, FlightBookingRequestBean requestBean,
			boolean startSession, String ticketPCCId, String callType) {
		int i;
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("Fare_InformativePricingWithoutPNR_action");
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
		String relateesToMsgID = "";
		String uniqueID = "";
		if (requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
			relateesToMsgID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();
			uniqueID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
		}
		// Missing ids are sent as empty strings, so the headers never receive null.
		if (relateesToMsgID == null) {
			relateesToMsgID = "";
		}
		if (uniqueID == null) {
			uniqueID = "";
		}
		soapMessage.append(getSoapEnvelope(true));
		// A new session gets a stateful header with an empty relates-to id. Otherwise the
		// stateless header links this call to the earlier message through relateesToMsgID.
		if (startSession) {
			soapMessage.append(getStatefulRequestHeader4_0(credentials, false, actionURI, "", uniqueID, true, false, false, null));
		} else {
			soapMessage.append(getStatelessRequestHeader4_0(credentials, true, actionURI, relateesToMsgID, uniqueID));
		}
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Fare_InformativePricingWithoutPNR xmlns=\"http://xml.amadeus.com/TIPNRQ_15_1_1A\">");
		
		
		// count numbers only the passenger groups that are actually sent. With adults and infants
		// but no children, the infant group gets quantity 2, not 3.
		int count = 1;
		// passValue runs across adults and then children, so every traveller id is unique. For
		// example, 2 adults and 1 child give ids 1, 2, 3.
		int passValue = 1;
		
		if(requestBean.getNoOfAdults()>0){
			soapMessage.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfAdults());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for(int i1=1; i1<=requestBean.getNoOfAdults(); i1++){
				soapMessage.append("<travellerDetails>  <measurementValue>"+passValue++ +"</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		if(requestBean.getNoOfChilds()>0){
			soapMessage.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfChilds());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for(int i1=1; i1<=requestBean.getNoOfChilds(); i1++){
				soapMessage.append("<travellerDetails>  <measurementValue>"+passValue++ +"</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			// Children share the group layout with adults and differ only by the CH discount
			// qualifier.
			soapMessage.append("<discountPtc> <valueQualifier>CH</valueQualifier>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		if(requestBean.getNoOfInfants()>0){
			soapMessage.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfInfants());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			// infants are numbered from 1 on their own
			for(int i1=1; i1<=requestBean.getNoOfInfants(); i1++){
				soapMessage.append("<travellerDetails>  <measurementValue>"+i1+"</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}

		
		// k runs on across onward and return legs, so item numbers never restart. For example, 2
		// onward legs and 1 return leg give items 1, 2, 3.
		int k = 1;
		for (i = 0; i < requestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {
			soapMessage.append("<segmentGroup> <segmentInformation>");
			soapMessage.append("<flightDate> ");
			soapMessage.append("<departureDate>");
			soapMessage.append(escapeXml(changeDateFormat("yyyy-MM-dd", "ddMMyy", requestBean.getOnwardFlightOption().getFlightlegs()
					.get(i).getDepDate())));
			soapMessage.append("</departureDate>");
			soapMessage.append("<departureTime>");
			soapMessage.append(escapeXml(changeTimeFormatAmadeusBack("", "", requestBean.getOnwardFlightOption().getFlightlegs().get(i)
					.getDepTime())));
			soapMessage.append("</departureTime>");
			soapMessage.append("<arrivalDate>");
			soapMessage.append(escapeXml(changeDateFormat("yyyy-MM-dd", "ddMMyy", requestBean.getOnwardFlightOption().getFlightlegs()
					.get(i).getArrDate())));
			soapMessage.append("</arrivalDate>");
			soapMessage.append("<arrivalTime>");
			soapMessage.append(escapeXml(changeTimeFormatAmadeusBack("", "", requestBean.getOnwardFlightOption().getFlightlegs().get(i)
					.getArrTime())));
			soapMessage.append("</arrivalTime>");
			soapMessage.append("</flightDate>");
			soapMessage.append("<boardPointDetails>");
			soapMessage.append("<trueLocationId>");
			soapMessage.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getOrigin()));
			soapMessage.append("</trueLocationId>");
			soapMessage.append("</boardPointDetails>");
			soapMessage.append("<offpointDetails>");
			soapMessage.append("<trueLocationId>");
			soapMessage.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDestination()));
			soapMessage.append("</trueLocationId>");
			soapMessage.append("</offpointDetails>");
			soapMessage.append("<companyDetails>");
			soapMessage.append("<marketingCompany>"
					+ escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getCarrier()) + "</marketingCompany>");
			soapMessage.append("<operatingCompany>"
					+ escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getOperatedByAirline())
					+ "</operatingCompany>");
			soapMessage.append("</companyDetails>");
			soapMessage.append("<flightIdentification>");
			soapMessage.append("<flightNumber>"
					+ escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getFlightNumber()) + "</flightNumber>");
			soapMessage.append("<bookingClass>"
					+ escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getBookingClass()) + "</bookingClass>");
			soapMessage.append("</flightIdentification>");
			soapMessage.append("<flightTypeDetails>");
			// Indicator 1 marks onward legs; the return loop sends 2.
			soapMessage.append("<flightIndicator>1</flightIndicator>");
			soapMessage.append("</flightTypeDetails>");
			soapMessage.append("<itemNumber>" + k + "</itemNumber>");
			soapMessage.append("</segmentInformation>");
			soapMessage.append("</segmentGroup>");
			k++;
		}
		// The return part is optional. A null option, a null leg list or an empty leg list all
		// give a one-way request.
		if (requestBean.getReturnFlightOption() != null
				&& requestBean.getReturnFlightOption().getFlightlegs() != null
				&& requestBean.getReturnFlightOption().getFlightlegs().size() > 0) {
			for (i = 0; i < requestBean.getReturnFlightOption().getFlightlegs().size(); i++) {
				soapMessage.append("<segmentGroup> <segmentInformation>");
				soapMessage.append("<flightDate> ");
				soapMessage.append("<departureDate>");
				soapMessage.append(escapeXml(changeDateFormat("yyyy-MM-dd", "ddMMyy", requestBean.getReturnFlightOption().getFlightlegs()
						.get(i).getDepDate())));
				soapMessage.append("</departureDate>");
				soapMessage.append("<departureTime>");
				soapMessage.append(escapeXml(changeTimeFormatAmadeusBack("", "", requestBean.getReturnFlightOption().getFlightlegs().get(i)
						.getDepTime())));
				soapMessage.append("</departureTime>");
				soapMessage.append("<arrivalDate>");
				soapMessage.append(escapeXml(changeDateFormat("yyyy-MM-dd", "ddMMyy", requestBean.getReturnFlightOption().getFlightlegs()
						.get(i).getArrDate())));
				soapMessage.append("</arrivalDate>");
				soapMessage.append("<arrivalTime>");
				soapMessage.append(escapeXml(changeTimeFormatAmadeusBack("", "", requestBean.getReturnFlightOption().getFlightlegs().get(i)
						.getArrTime())));
				soapMessage.append("</arrivalTime>");
				soapMessage.append("</flightDate>");
				soapMessage.append("<boardPointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getOrigin()));
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</boardPointDetails>");
				soapMessage.append("<offpointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getDestination()));
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</offpointDetails>");
				soapMessage.append("<companyDetails>");
				soapMessage.append("<marketingCompany>"
						+ escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getCarrier()) + "</marketingCompany>");
				soapMessage.append("<operatingCompany>"
						+ escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getOperatedByAirline())
						+ "</operatingCompany>");
				soapMessage.append("</companyDetails>");
				soapMessage.append("<flightIdentification>");
				soapMessage.append("<flightNumber>"
						+ escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getFlightNumber()) + "</flightNumber>");
				soapMessage.append("<bookingClass>"
						+ escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getBookingClass()) + "</bookingClass>");
				soapMessage.append("</flightIdentification>");
				soapMessage.append("<flightTypeDetails>");
				soapMessage.append("<flightIndicator>2</flightIndicator>");
				soapMessage.append("</flightTypeDetails>");
				soapMessage.append("<itemNumber>" + k + "</itemNumber>");
				soapMessage.append("</segmentInformation>");
				soapMessage.append("</segmentGroup>");
				k++;
			}
		}

		// A fare with no type code is priced as RP.
		String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
		if (fareTypeCode == null) {
			fareTypeCode = "RP";
		}
		CallLog.info(5, "Oneway OR RoundTrip Fare_InformativePricingWithoutPNR fareTypeCode = " + fareTypeCode);
		// Only fare types whose mapped value contains "Corporate" reach the deal-code logic.
		if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate")) {
			CallLog.info(5, "Oneway OR RoundTrip Inside Corporate Case");
			boolean isDealCodeApplied = false;
			// The returned list must not be null, because size() is called on it straight away.
			List<String> corporateCodes = getApplicableCorporateCodeListForBooking(requestBean, ticketPCCId);
			CallLog.info(5,
					"getFareInformativePricingWithoutPNR size of corporateCodes = " + corporateCodes.size());
			// RB and RW both emit the same pricing option with key RW. The deal code is sent only
			// if it is in the applicable list for ticketPCCId.
			if (fareTypeCode.equalsIgnoreCase("RB")) {
				if (corporateCodes.size() > 0) {
					if (corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
						isDealCodeApplied = true;
						soapMessage
								.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
						soapMessage.append("<optionDetail>");
						soapMessage.append("<criteriaDetails>");
						soapMessage.append("<attributeType>"
								+ escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()) + "</attributeType>");
						soapMessage.append("</criteriaDetails>");
						soapMessage.append("</optionDetail>");
						soapMessage.append("</pricingOptionGroup>");
					}
				}
			} else if (fareTypeCode.equalsIgnoreCase("RW")) {
				if (corporateCodes.size() > 0) {
					if (corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
						isDealCodeApplied = true;
						soapMessage
								.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
						soapMessage.append("<optionDetail>");
						soapMessage.append("<criteriaDetails>");
						soapMessage.append("<attributeType>"
								+ escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()) + "</attributeType>");
						soapMessage.append("</criteriaDetails>");
						soapMessage.append("</optionDetail>");
						soapMessage.append("</pricingOptionGroup>");
					}
				}
			}
			CallLog.info(5, "Oneway OR RoundTrip Inside Corporate Case isDealCodeApplied = " + isDealCodeApplied);
			CallLog.info(5, "Oneway OR RoundTrip Inside Corporate Case callType = " + callType);
			// callType must be non-null here. For anything other than a FareRule call, a corporate
			// fare with no accepted deal code is downgraded on requestBean itself. Later users of
			// the bean then see RP and an empty deal code.
			if (!isDealCodeApplied && !callType.equals("FareRule")) {
				CallLog.info(5, "Oneway OR RoundTrip Inside Updating Fare Type As NO Deal Code Applied");
				// The fare type text is looked up again so it stays consistent with the RP code
				// set just below.
				String fareTypeValue = ParamMappingUtil.getFareTypeValue("RP");
				requestBean.getOnwardFlightOption().getFlightFare().setCorporateDealCode("");
				requestBean.getOnwardFlightOption().getFlightFare().setFareTypeCode("RP");
				requestBean.getOnwardFlightOption().getFlightFare().setFareType(fareTypeValue);
			}
		}
		// The currency override is added only when SUPPLIER_CURRENCY is configured and not empty.
		if (!(configuredSupplierCurrency == null || configuredSupplierCurrency
				.isEmpty() || configuredSupplierCurrency.equals(""))) {
			soapMessage
					.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
			soapMessage.append("<currencyIsoCode>" + configuredSupplierCurrency + "</currencyIsoCode>");
			soapMessage.append("</firstCurrencyDetails></currency></pricingOptionGroup>");
		}
		// The corporate option group comes before the currency group because of the order in which
		// they are appended.
		soapMessage.append("</Fare_InformativePricingWithoutPNR>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}

	/**
	 * Replaces the five XML special characters with their entities so leg values cannot break the
	 * message markup. A null value becomes the text "null" through String.valueOf, not an empty
	 * element.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (int j = 0; j < text.length(); j++) {
			char c = text.charAt(j);
			switch (c) {
			// '&' must map to "&amp;". Each character is handled once, so entities that are
			// already present are escaped again instead of being left as they are.
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			case '\'':
				escaped.append("&apos;");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
