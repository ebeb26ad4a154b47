package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

public class AmadeusRequestUtil {

	/**
	 * Builds the complete SOAP envelope for Fare_InformativeBestPricingWithoutPNR from the booking
	 * bean. The body holds passenger groups (adults, then children, then infants), then onward and
	 * return segments, then pricing options. Values are concatenated as-is, with no XML escaping.
	 * The method may modify the bean's onward fare when a corporate deal code cannot be applied.
	 */
	public String getFareInformativeBestPricingWithoutPNRWithSearch_TicketPCC(Map<String, String> credentialsMap,
			FlightBookingRequestBean objBookingRequestDTO, boolean isSessionOpen, String ticketPCCId) {

		StringBuilder strBSecurityRequest = new StringBuilder();
		String actionURI = credentialsMap.get("Fare_InformativeBestPricingWithoutPNR_action");
		String relatedToMessageId = "";
		String uniqueTransactionId = "";
		if (objBookingRequestDTO.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
			relatedToMessageId = objBookingRequestDTO.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();
			uniqueTransactionId = objBookingRequestDTO.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
		}

		// The getters may return null even when the option details exist, so both ids are
		// normalised to empty strings before they go into the header.
		if (relatedToMessageId == null)
			relatedToMessageId = "";
		if (uniqueTransactionId == null)
			uniqueTransactionId = "";

		String currency = credentialsMap.get("SUPPLIER_CURRENCY");
		strBSecurityRequest.append(getSoapEnvelope(true));
		// An open session takes the stateful header, which gets an empty related-message id. A new
		// request takes the stateless header with relatedToMessageId.
		if (isSessionOpen) {
			strBSecurityRequest.append(getStatefulRequestHeader4_0(credentialsMap, false, actionURI, "", uniqueTransactionId, true, false, false, null));
		} else {
			strBSecurityRequest.append(
					getStatelessRequestHeader4_0(credentialsMap, true, actionURI, relatedToMessageId, uniqueTransactionId));
		}
		strBSecurityRequest.append("<soapenv:Body>");
		strBSecurityRequest.append("<Fare_InformativeBestPricingWithoutPNR>");
		
		// qualifier numbers the passengersGroup blocks in order of appearance, not by passenger
		// type. With no adults and one child, the child group gets quantity 1 and the infant group
		// 2.
		int qualifier = 1;
		// travellerID runs on across the adult and child groups. 2 adults and 1 child give
		// references 1, 2, 3.
		int travellerID = 1;
		if (objBookingRequestDTO.getNoOfAdults() > 0) {
			strBSecurityRequest.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			strBSecurityRequest.append("<quantity>");
			strBSecurityRequest.append(qualifier);
			strBSecurityRequest.append("</quantity>");
			strBSecurityRequest.append("<numberOfUnits>");
			strBSecurityRequest.append(objBookingRequestDTO.getNoOfAdults());
			strBSecurityRequest.append("</numberOfUnits>");
			strBSecurityRequest.append("</segmentControlDetails> </segmentRepetitionControl>");
			strBSecurityRequest.append("<travellersID>");
			for (int i = 1; i <= objBookingRequestDTO.getNoOfAdults(); i++) {
				strBSecurityRequest.append("<travellerDetails>  <measurementValue>" + travellerID + "</measurementValue>   </travellerDetails>");
				travellerID++;
			}
			strBSecurityRequest.append("</travellersID>");
			strBSecurityRequest.append("</passengersGroup>");
			qualifier++;
		}

		if (objBookingRequestDTO.getNoOfChilds() > 0) {
			strBSecurityRequest.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			strBSecurityRequest.append("<quantity>");
			strBSecurityRequest.append(qualifier);
			strBSecurityRequest.append("</quantity>");
			strBSecurityRequest.append("<numberOfUnits>");
			strBSecurityRequest.append(objBookingRequestDTO.getNoOfChilds());
			strBSecurityRequest.append("</numberOfUnits>");
			strBSecurityRequest.append("</segmentControlDetails> </segmentRepetitionControl>");
			strBSecurityRequest.append("<travellersID>");
			for (int i = 1; i <= objBookingRequestDTO.getNoOfChilds(); i++) {
				strBSecurityRequest.append("<travellerDetails>  <measurementValue>" + travellerID + "</measurementValue>   </travellerDetails>");
				travellerID++;
			}
			strBSecurityRequest.append("</travellersID>");
			// Children are marked with the CH passenger type; adults carry no discountPtc and so
			// use the default type.
			strBSecurityRequest.append("<discountPtc> <valueQualifier>CH</valueQualifier>  </discountPtc>");
			strBSecurityRequest.append("</passengersGroup>");
			qualifier++;
		}

		if (objBookingRequestDTO.getNoOfInfants() > 0) {
			strBSecurityRequest.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			strBSecurityRequest.append("<quantity>");
			strBSecurityRequest.append(qualifier);
			strBSecurityRequest.append("</quantity>");
			strBSecurityRequest.append("<numberOfUnits>");
			strBSecurityRequest.append(objBookingRequestDTO.getNoOfInfants());
			strBSecurityRequest.append("</numberOfUnits>");
			strBSecurityRequest.append("</segmentControlDetails> </segmentRepetitionControl>");
			strBSecurityRequest.append("<travellersID>");
			// infant references are numbered from 1 on their own
			for (int i = 1; i <= objBookingRequestDTO.getNoOfInfants(); i++) {
				strBSecurityRequest.append("<travellerDetails>  <measurementValue>" + i + "</measurementValue>   </travellerDetails>");
			}
			strBSecurityRequest.append("</travellersID>");
			// Infants carry INF plus fare qualifier 766 in the same discountPtc element.
			strBSecurityRequest.append("<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			strBSecurityRequest.append("</passengersGroup>");
			qualifier++;
		}

		// itemNumber keeps counting across onward and return legs, so every segmentGroup in one
		// request has a distinct number. Two onward and two return legs give 1 to 4.
		int itemNumber = 1;

		// The onward option and its leg list are read without a null check. This method requires
		// both to be present, and an empty list produces no onward segmentGroup.
		for (int i = 0; i < objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().size(); i++) {
			strBSecurityRequest.append("<segmentGroup> <segmentInformation>");
			strBSecurityRequest.append("<flightDate> ");
			strBSecurityRequest.append("<departureDate>");
			// Leg dates are converted from yyyy-MM-dd to ddMMyy, so 2024-03-05 becomes 050324.
			strBSecurityRequest.append(changeDateFormat("yyyy-MM-dd", "ddMMyy",
					((FlightLegs) objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i)).getDepDate()));
			strBSecurityRequest.append("</departureDate>");
			strBSecurityRequest.append("<departureTime>");
			strBSecurityRequest.append(
					changeTimeFormatAmadeusBack("", "", ((FlightLegs) objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i)).getDepTime()));
			strBSecurityRequest.append("</departureTime>");
			strBSecurityRequest.append("<arrivalDate>");
			strBSecurityRequest.append(changeDateFormat("yyyy-MM-dd", "ddMMyy",
					((FlightLegs) objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i)).getArrDate()));
			strBSecurityRequest.append("</arrivalDate>");
			strBSecurityRequest.append("<arrivalTime>");
			strBSecurityRequest.append(
					changeTimeFormatAmadeusBack("", "", ((FlightLegs) objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i)).getArrTime()));
			strBSecurityRequest.append("</arrivalTime>");
			strBSecurityRequest.append("</flightDate>");
			strBSecurityRequest.append("<boardPointDetails>");
			strBSecurityRequest.append("<trueLocationId>");
			strBSecurityRequest.append(((FlightLegs) objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i)).getOrigin());
			strBSecurityRequest.append("</trueLocationId>");
			strBSecurityRequest.append("</boardPointDetails>");
			strBSecurityRequest.append("<offpointDetails>");
			strBSecurityRequest.append("<trueLocationId>");
			strBSecurityRequest.append(((FlightLegs) objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i)).getDestination());
			strBSecurityRequest.append("</trueLocationId>");
			strBSecurityRequest.append("</offpointDetails>");
			strBSecurityRequest.append("<companyDetails>");
			strBSecurityRequest
					.append("<marketingCompany>" + ((FlightLegs) objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i)).getCarrier() + "</marketingCompany>");
			strBSecurityRequest.append("<operatingCompany>"
					+ ((FlightLegs) objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i)).getOperatedByAirline() + "</operatingCompany>");
			strBSecurityRequest.append("</companyDetails>");
			strBSecurityRequest.append("<flightIdentification>");
			strBSecurityRequest.append(
					"<flightNumber>" + ((FlightLegs) objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i)).getFlightNumber() + "</flightNumber>");
			strBSecurityRequest.append(
					"<bookingClass>" + ((FlightLegs) objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i)).getBookingClass() + "</bookingClass>");
			strBSecurityRequest.append("</flightIdentification>");
			strBSecurityRequest.append("<flightTypeDetails>");
			// flightIndicator 1 marks onward legs; the return loop writes 2. Both loops must keep
			// the same element layout so the segments line up.
			strBSecurityRequest.append("<flightIndicator>1</flightIndicator>");
			strBSecurityRequest.append("</flightTypeDetails>");
			strBSecurityRequest.append("<itemNumber>" + itemNumber + "</itemNumber>");
			strBSecurityRequest.append("</segmentInformation>");
			strBSecurityRequest.append("</segmentGroup>");
			itemNumber++;
		}
		// The return segments are appended only when a return option has at least one leg, so a
		// one-way booking sends only indicator-1 segments.
		if (objBookingRequestDTO.getReturnFlightOption() != null && objBookingRequestDTO.getReturnFlightOption().getFlightlegs() != null
				&& objBookingRequestDTO.getReturnFlightOption().getFlightlegs().size() > 0) {

			for (int i = 0; i < objBookingRequestDTO.getReturnFlightOption().getFlightlegs().size(); i++) {
				strBSecurityRequest.append("<segmentGroup> <segmentInformation>");
				strBSecurityRequest.append("<flightDate> ");
				strBSecurityRequest.append("<departureDate>");
				strBSecurityRequest.append(changeDateFormat("yyyy-MM-dd", "ddMMyy",
						((FlightLegs) objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i)).getDepDate()));
				strBSecurityRequest.append("</departureDate>");
				strBSecurityRequest.append("<departureTime>");
				strBSecurityRequest.append(
						changeTimeFormatAmadeusBack("", "", ((FlightLegs) objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i)).getDepTime()));
				strBSecurityRequest.append("</departureTime>");
				strBSecurityRequest.append("<arrivalDate>");
				strBSecurityRequest.append(changeDateFormat("yyyy-MM-dd", "ddMMyy",
						((FlightLegs) objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i)).getArrDate()));
				strBSecurityRequest.append("</arrivalDate>");
				strBSecurityRequest.append("<arrivalTime>");
				strBSecurityRequest.append(
						changeTimeFormatAmadeusBack("", "", ((FlightLegs) objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i)).getArrTime()));
				strBSecurityRequest.append("</arrivalTime>");
				strBSecurityRequest.append("</flightDate>");
				strBSecurityRequest.append("<boardPointDetails>");
				strBSecurityRequest.append("<trueLocationId>");
				strBSecurityRequest.append(((FlightLegs) objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i)).getOrigin());
				strBSecurityRequest.append("</trueLocationId>");
				strBSecurityRequest.append("</boardPointDetails>");
				strBSecurityRequest.append("<offpointDetails>");
				strBSecurityRequest.append("<trueLocationId>");
				strBSecurityRequest.append(((FlightLegs) objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i)).getDestination());
				strBSecurityRequest.append("</trueLocationId>");
				strBSecurityRequest.append("</offpointDetails>");
				strBSecurityRequest.append("<companyDetails>");
				strBSecurityRequest.append("<marketingCompany>" + ((FlightLegs) objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i)).getCarrier()
						+ "</marketingCompany>");
				strBSecurityRequest.append("<operatingCompany>"
						+ ((FlightLegs) objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i)).getOperatedByAirline() + "</operatingCompany>");
				strBSecurityRequest.append("</companyDetails>");
				strBSecurityRequest.append("<flightIdentification>");
				strBSecurityRequest.append("<flightNumber>"
						+ ((FlightLegs) objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i)).getFlightNumber() + "</flightNumber>");
				strBSecurityRequest.append(
						"<bookingClass>" + ((FlightLegs) objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i)).getBookingClass() + "</bookingClass>");
				strBSecurityRequest.append("</flightIdentification>");
				strBSecurityRequest.append("<flightTypeDetails>");
				strBSecurityRequest.append("<flightIndicator>2</flightIndicator>");
				strBSecurityRequest.append("</flightTypeDetails>");
				strBSecurityRequest.append("<itemNumber>" + itemNumber + "</itemNumber>");
				strBSecurityRequest.append("</segmentInformation>");
				strBSecurityRequest.append("</segmentGroup>");
				itemNumber++;
			}
		}
		// The CAB option group is always written, before any corporate or currency group, so the
		// order of pricingOptionGroup elements is CAB, then RW, then FCO.
		strBSecurityRequest.append(
				"<pricingOptionGroup><pricingOptionKey><pricingOptionKey>CAB</pricingOptionKey></pricingOptionKey>");
		strBSecurityRequest.append("<optionDetail>");
		strBSecurityRequest.append("<criteriaDetails>");
		strBSecurityRequest.append("<attributeType>K</attributeType>");
		strBSecurityRequest.append("</criteriaDetails>");
		strBSecurityRequest.append("</optionDetail>");
		strBSecurityRequest.append("</pricingOptionGroup>");
		// The fare type is read from the onward option only; return legs share the same fare type
		// and deal code decision.
		String fareTypeCode = objBookingRequestDTO.getOnwardFlightOption().getFlightFare().getFareTypeCode();
		if(fareTypeCode == null) {
			fareTypeCode = "";
		}
		
		CallLog.info(5, "Oneway OR RoundTrip getFareInformativeBestPricingWithoutPNRWithSearch_TicketPCC fareTypeCode = " + fareTypeCode);
		// Corporate handling applies only when the mapped fare type name contains "Corporate".
		// Fare codes that map to anything else skip the deal code group entirely.
		if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate")) {
			CallLog.info(5, "Oneway OR RoundTrip Inside Corporate Case");
			boolean isCorporateApplied = false;
			List<String> list = this.getApplicableCorporateCodeListForBooking(objBookingRequestDTO, ticketPCCId);
			CallLog.info(5, "getFareInformativeBestPricingWithoutPNRWithSearch_TicketPCC size of corporateCodes = " + list.size());
			// Both RB and RW codes send the deal code under an RW pricing option key. The code is
			// sent only when it appears in the corporate list for ticketPCCId. An empty list or a
			// deal code not in the list sends nothing.
			if(fareTypeCode.equalsIgnoreCase("RB") && list.size() > 0) {
				if(list.contains(objBookingRequestDTO.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
					isCorporateApplied = true;
				strBSecurityRequest.append(
						"<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
				strBSecurityRequest.append("<optionDetail>");
				strBSecurityRequest.append("<criteriaDetails>");
					strBSecurityRequest.append("<attributeType>" + objBookingRequestDTO.getOnwardFlightOption().getFlightFare().getCorporateDealCode()
							+ "</attributeType>");
				strBSecurityRequest.append("</criteriaDetails>");
				strBSecurityRequest.append("</optionDetail>");
				strBSecurityRequest.append("</pricingOptionGroup>");
				}
			}else if(fareTypeCode.equalsIgnoreCase("RW") && list.size() > 0) {
				if(list.contains(objBookingRequestDTO.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
					isCorporateApplied = true;
				strBSecurityRequest.append(
						"<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
				strBSecurityRequest.append("<optionDetail>");
				strBSecurityRequest.append("<criteriaDetails>");
					strBSecurityRequest.append("<attributeType>" + objBookingRequestDTO.getOnwardFlightOption().getFlightFare().getCorporateDealCode()
							+ "</attributeType>");
				strBSecurityRequest.append("</criteriaDetails>");
				strBSecurityRequest.append("</optionDetail>");
				strBSecurityRequest.append("</pricingOptionGroup>");	
			}
			}
			
			CallLog.info(5, "getFareInformativeBestPricingWithoutPNRWithSearch_TicketPCC Oneway OR RoundTrip Inside Corporate Case isDealCodeApplied = " + isCorporateApplied);
			// When no deal code was applied, the booking bean itself is rewritten to the RP fare
			// type with an empty deal code. This is a side effect on the caller's object, and
			// later steps see the downgraded fare rather than the requested corporate one.
			if(!isCorporateApplied) {
				String fareType = "RP";
				String fareTypeName = ParamMappingUtil.getFareTypeValue(fareType);
				// These three fields are cleared together so that the code, the fare type code and
				// the display name stay consistent.
				objBookingRequestDTO.getOnwardFlightOption().getFlightFare().setCorporateDealCode("");
				objBookingRequestDTO.getOnwardFlightOption().getFlightFare().setFareTypeCode(fareType);
				objBookingRequestDTO.getOnwardFlightOption().getFlightFare().setFareType(fareTypeName);
			}	
		}
		// The FCO currency group is added only when SUPPLIER_CURRENCY is configured and non-empty;
		// otherwise the request carries no fare currency override.
		if (currency != null && !currency.isEmpty() && !currency.equals("")) {
			strBSecurityRequest.append(
					"<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
			strBSecurityRequest.append("<currencyIsoCode>"+currency+"</currencyIsoCode>");
			strBSecurityRequest.append("</firstCurrencyDetails></currency></pricingOptionGroup>");
		}
		strBSecurityRequest.append("</Fare_InformativeBestPricingWithoutPNR>");
		strBSecurityRequest.append(getFooterRequest());
		return strBSecurityRequest.toString();
	}
}
