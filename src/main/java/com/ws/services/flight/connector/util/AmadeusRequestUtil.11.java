package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.config.GDSDealCodeModel;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

public class AmadeusRequestUtil {

	/**
	 * Creates Amadeus Fare Informative best pricing Without PNR request for
	 * multicity journey.
	 */
	public String getFareInformativeBestPricingMulticityRequestWithoutPNR(
		Map<String, String> credentials, FlightBookingRequestBean requestBean,
		boolean startSession, String ticketPCCId, List<GDSDealCodeModel> dealCodes) {
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("Fare_InformativeBestPricingWithoutPNR_action");
		String relateesToMsgID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails()
						.getRelatedToMessageId();

		String uniqueID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();

		soapMessage.append(getSoapEnvelope(true));
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");

		// Starting a session uses the stateful header without a related message ID. Otherwise the
		// stateless header carries the onward option's related message ID so the call joins the
		// existing exchange. The unique transaction ID is sent either way.
		if (startSession) {
			soapMessage.append(getStatefulRequestHeader4_0(credentials,
						false, actionURI, "", uniqueID, true, false, false, null));
		} else {
			soapMessage.append(getStatelessRequestHeader4_0(credentials,
						true, actionURI, relateesToMsgID, uniqueID));
		}

		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Fare_InformativeBestPricingWithoutPNR>");

		int count = 1;

		int passValue = 1;

		// Each non-empty passenger type adds one passengersGroup, and its quantity is the running
		// group number in count. With 2 adults, 0 children and 1 infant, the adults get quantity 1
		// and the infant gets quantity 2, because the empty child group is skipped.
		if (requestBean.getNoOfAdults() > 0) {
			soapMessage
							.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfAdults());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			// passValue keeps counting across the adult and child groups, which gives each seated
			// traveller its own ID. With 2 adults and 1 child, the measurement values are 1, 2 and
			// 3.
			for (int i = 1; i <= requestBean.getNoOfAdults(); i++) {
				soapMessage
								.append("<travellerDetails>  <measurementValue>"
												+ (passValue++)
												+ "</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");

			soapMessage.append("</passengersGroup>");
			count++;
		}

		if (requestBean.getNoOfChilds() > 0) {
			soapMessage
							.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfChilds());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (int i = 1; i <= requestBean.getNoOfChilds(); i++) {
				soapMessage
								.append("<travellerDetails>  <measurementValue>"
												+ (passValue++)
												+ "</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");

			soapMessage
							.append("<discountPtc> <valueQualifier>CH</valueQualifier>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}

		// Infant traveller IDs restart at 1 instead of continuing from passValue, so each infant
		// refers to an adult's ID (first infant to traveller 1, second to traveller 2). Because of
		// this, infants never advance passValue, and they must stay the last passenger group.
		if (requestBean.getNoOfInfants() > 0) {
			soapMessage
							.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);

			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfInfants());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (int i = 1; i <= requestBean.getNoOfInfants(); i++) {
				soapMessage
								.append("<travellerDetails>  <measurementValue>"
												+ i
												+ "</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");

			soapMessage
							.append("<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}

		int itemNumber = 1;
		// itemNumber counts legs across every option segment and never restarts per segment. With
		// two segments of 2 and 1 legs, the items are 1, 2 and 3. The leg list is read again on
		// each inner pass, but it is the same list for a given i.
		for (int i = 0; i < requestBean.getOnwardFlightOption().getOptionSegmentBean().size(); i++) {
			for (int j = 0; j < requestBean.getOnwardFlightOption().getOptionSegmentBean().get(i).getFlightlegs().size(); j++) {

				List<FlightLegs> flightLegs = requestBean.getOnwardFlightOption().getOptionSegmentBean().get(i).getFlightlegs();

				soapMessage.append("<segmentGroup> <segmentInformation>");
				soapMessage.append("<flightDate> ");
				soapMessage.append("<departureDate>");
				// Leg dates are taken as yyyy-MM-dd and sent as ddMMyy. For example, 2024-03-09
				// becomes 090324.
				soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMyy", flightLegs.get(j).getDepDate()));
				soapMessage.append("</departureDate>");
				soapMessage.append("<departureTime>");
				// The departure and arrival times are passed with empty format arguments, so
				// changeTimeFormatAmadeusBack decides how they are parsed and written.
				soapMessage.append(changeTimeFormatAmadeusBack("", "", flightLegs.get(j).getDepTime()));
				soapMessage.append("</departureTime>");
				soapMessage.append("<arrivalDate>");
				soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMyy", flightLegs.get(j).getArrDate()));
				soapMessage.append("</arrivalDate>");
				soapMessage.append("<arrivalTime>");
				soapMessage.append(changeTimeFormatAmadeusBack("", "", flightLegs.get(j).getArrTime()));
				soapMessage.append("</arrivalTime>");
				soapMessage.append("</flightDate>");

				soapMessage.append("<boardPointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(flightLegs.get(j).getOrigin());
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</boardPointDetails>");

				soapMessage.append("<offpointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(flightLegs.get(j).getDestination());
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</offpointDetails>");

				soapMessage.append("<companyDetails>");
				soapMessage.append("<marketingCompany>"
								+ flightLegs.get(j).getCarrier()
								+ "</marketingCompany>");
				soapMessage.append("<operatingCompany>" + flightLegs.get(j).getOperatedByAirline() + "</operatingCompany>");
				soapMessage.append("</companyDetails>");

				soapMessage.append("<flightIdentification>");
				soapMessage.append("<flightNumber>" + flightLegs.get(j).getFlightNumber() + "</flightNumber>");
				soapMessage.append("<bookingClass>" + flightLegs.get(j).getBookingClass() + "</bookingClass>");
				soapMessage.append("</flightIdentification>");

				soapMessage.append("<flightTypeDetails>");
				soapMessage.append("<flightIndicator>1</flightIndicator>");
				soapMessage.append("</flightTypeDetails>");

				soapMessage.append("<itemNumber>" + itemNumber + "</itemNumber>");
				soapMessage.append("</segmentInformation>");

				soapMessage.append("</segmentGroup>");
				itemNumber++;
			}
		}

		// The CAB pricing option group is always sent. It comes before any corporate or currency
		// option groups.
		soapMessage
						.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>CAB</pricingOptionKey></pricingOptionKey>");
		soapMessage.append("<optionDetail>");
		soapMessage.append("<criteriaDetails>");
		soapMessage.append("<attributeType>K</attributeType>");
		soapMessage.append("</criteriaDetails>");
		soapMessage.append("</optionDetail>");
		soapMessage.append("</pricingOptionGroup>");

		// A null fare type code is treated as empty so that the lookup and the equalsIgnoreCase
		// checks below do not receive null.
		String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
		if (fareTypeCode == null) {
			fareTypeCode = "";
		}
		CallLog.info(5, "Multicity Fare_InformativeBestPricingWithoutPNR fareTypeCode = " + fareTypeCode);
		// The RW option is added only when the fare type maps to a Corporate value, the code is RB
		// or RW, and the fare's corporate deal code is in the applicable list. Both codes send the
		// same RW block. Any other corporate code, or an empty list, sends no deal code, and that
		// only shows up in the log.
		if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate")) {
			CallLog.info(5, "Multicity Inside Corporate Case");

			boolean isDealCodeApplied = false;
			List<String> corporateCodes = getApplicableCorporateCodeListForPricing(requestBean, ticketPCCId, dealCodes);

			CallLog.info(5, "Multicity Fare_InformativeBestPricingWithoutPNR size of corporateCodes = " + corporateCodes.size());
			if (fareTypeCode.equalsIgnoreCase("RB")) {
				if (corporateCodes.size() > 0) {
					if (corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare()
								.getCorporateDealCode())) {
						isDealCodeApplied = true;
						soapMessage
										.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
						soapMessage.append("<optionDetail>");
						soapMessage.append("<criteriaDetails>");
						soapMessage.append("<attributeType>"
										+ requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()
										+ "</attributeType>");
						soapMessage.append("</criteriaDetails>");
						soapMessage.append("</optionDetail>");
						soapMessage.append("</pricingOptionGroup>");
					}
				}
			} else if (fareTypeCode.equalsIgnoreCase("RW")) {
				if (corporateCodes.size() > 0) {
					if (corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare()
									.getCorporateDealCode())) {
						isDealCodeApplied = true;
						soapMessage
										.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
						soapMessage.append("<optionDetail>");
						soapMessage.append("<criteriaDetails>");
						soapMessage.append("<attributeType>"
										+ requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()
										+ "</attributeType>");
						soapMessage.append("</criteriaDetails>");
						soapMessage.append("</optionDetail>");
						soapMessage.append("</pricingOptionGroup>");

					}
				}

			}

			CallLog.info(5, "Multicity Inside Corporate Case isDealCodeApplied = " + isDealCodeApplied);
		}
		// The FCO currency option is added only when SUPPLIER_CURRENCY is configured and
		// non-empty. It is always the last pricing group before the body closes.
		if (configuredSupplierCurrency != null
						&& !configuredSupplierCurrency.isEmpty()
						&& !configuredSupplierCurrency.equals("")) {
			soapMessage
							.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
			soapMessage
							.append("<currencyIsoCode>"
											+ configuredSupplierCurrency
											+ "</currencyIsoCode>");
			soapMessage.append("</firstCurrencyDetails></currency></pricingOptionGroup>");
		}

		soapMessage.append("</Fare_InformativeBestPricingWithoutPNR>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}
}
