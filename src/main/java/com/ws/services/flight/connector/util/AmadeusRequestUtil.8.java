package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

public class AmadeusRequestUtil {

	public String getFareInformativePricingWithoutPNRMultiCity(Map<String, String> credentials,
			FlightBookingRequestBean requestBean, boolean startSession,String ticketPccId,String callType) {
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("Fare_InformativePricingWithoutPNR_action");
		String relateesToMsgID = "";
		String uniqueID = "";
		String configuredSupplierCurrency=credentials.get("SUPPLIER_CURRENCY");
		if (requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
			relateesToMsgID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();
			uniqueID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
		}
		// Missing identifiers become empty strings so the header builders never receive null.
		if (relateesToMsgID == null)
			relateesToMsgID = "";
		if (uniqueID == null)
			uniqueID = "";
		soapMessage.append(getSoapEnvelope(true));
		// A new session uses the stateful header with an empty related message id; otherwise the
		// stateless header links to the earlier message through relateesToMsgID.
		if (startSession)
			soapMessage.append(getStatefulRequestHeader4_0(credentials, false, actionURI, "", uniqueID, true, false, false, null));
		else
			soapMessage.append(getStatelessRequestHeader4_0(credentials, true, actionURI, relateesToMsgID, uniqueID));
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Fare_InformativePricingWithoutPNR xmlns=\"http://xml.amadeus.com/TIPNRQ_15_1_1A\">");

		// count numbers the passenger groups in the order adults, children, infants, skipping
		// empty types; with no adults the children group gets quantity 1.
		int count = 1;
		// passValue carries one running traveller number across adults and children, e.g. 2 adults
		// and 1 child become 1, 2 and 3.
		int passValue = 1;
		if (requestBean.getNoOfAdults() > 0) {
			soapMessage.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfAdults());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (int i = 1; i <= requestBean.getNoOfAdults(); i++) {
				soapMessage.append("<travellerDetails>" + "  <measurementValue>" + (passValue++) + "</measurementValue>" + "   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		if (requestBean.getNoOfChilds() > 0) {
			soapMessage.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfChilds());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (int i = 1; i <= requestBean.getNoOfChilds(); i++) {
				soapMessage.append("<travellerDetails>" + "  <measurementValue>" + (passValue++) + "</measurementValue>" + "   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("<discountPtc> <valueQualifier>CH</valueQualifier>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		if (requestBean.getNoOfInfants() > 0) {
			soapMessage.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfInfants());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			// infants are numbered from 1 again, independently of adults and children
			for (int i = 1; i <= requestBean.getNoOfInfants(); i++) {
				soapMessage.append("<travellerDetails>" + "  <measurementValue>" + i + "</measurementValue>" + "   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		// itemNumber runs across every leg of every segment, so three segments with two legs each
		// give items 1 to 6.
		int itemNumber = 1;
		for (int i = 0; i < requestBean.getOnwardFlightOption().getOptionSegmentBean().size(); i++) {
			for (int j = 0; j < ((OptionSegmentBean) requestBean.getOnwardFlightOption().getOptionSegmentBean().get(i)).getFlightlegs().size(); j++) {
				List<FlightLegs> flightLegs = ((OptionSegmentBean) requestBean.getOnwardFlightOption().getOptionSegmentBean().get(i)).getFlightlegs();
				soapMessage.append("<segmentGroup> <segmentInformation>");
				soapMessage.append("<flightDate> ");
				soapMessage.append("<departureDate>");
				// Dates are converted from ISO yyyy-MM-dd to the six-digit ddMMyy form, e.g.
				// 2024-03-15 becomes 150324.
				soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMyy", flightLegs.get(j).getDepDate()));
				soapMessage.append("</departureDate>");
				soapMessage.append("<departureTime>");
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
				// Leg values go through xmlText so that reserved XML characters cannot break the
				// envelope.
				soapMessage.append(xmlText(flightLegs.get(j).getOrigin()));
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</boardPointDetails>");
				soapMessage.append("<offpointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(xmlText(flightLegs.get(j).getDestination()));
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</offpointDetails>");
				soapMessage.append("<companyDetails>");
				soapMessage.append("<marketingCompany>" + xmlText(flightLegs.get(j).getCarrier()) + "</marketingCompany>");
				soapMessage.append("<operatingCompany>" + xmlText(flightLegs.get(j).getOperatedByAirline()) + "</operatingCompany>");
				soapMessage.append("</companyDetails>");
				soapMessage.append("<flightIdentification>");
				soapMessage.append("<flightNumber>" + xmlText(flightLegs.get(j).getFlightNumber()) + "</flightNumber>");
				soapMessage.append("<bookingClass>" + xmlText(flightLegs.get(j).getBookingClass()) +"</bookingClass>");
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
		
		// A missing fare type code is treated as "RP" for both the lookup and the corporate check.
		String fareTypeCode =requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
		if(fareTypeCode ==null)
			fareTypeCode ="RP";
		CallLog.info(5,"Multicity Fare_InformativePricingWithoutPNR fareTypeCode = "+fareTypeCode);
		CallLog.info(5,"Multicity Fare_InformativePricingWithoutPNR fareTypeValue = "+ParamMappingUtil.getFareTypeValue(fareTypeCode));
		// The corporate branch is chosen by the mapped display value containing "Corporate", not
		// by the fare type code, so any code whose mapping contains that word enters it.
		if(ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate"))
		{
			CallLog.info(5,"Multicity Inside Corporate Case");
			boolean isDealCodeApplied=false;
			List<String> corporateCodes =getApplicableCorporateCodeListForBooking(requestBean,ticketPccId);
			CallLog.info(5,"Multicity Fare_InformativePricingWithoutPNR size of corporateCodes = "+corporateCodes.size());
			// "RB" and "RW" fare types both send the deal code under the RW pricing option key;
			// the code is only sent when it appears in the corporate code list for this ticketing
			// PCC.
			if(fareTypeCode.equalsIgnoreCase("RB") && corporateCodes.size() > 0)
			{
				if(corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()))
				{
					isDealCodeApplied =true;
					soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
					soapMessage.append("<optionDetail>");
					soapMessage.append("<criteriaDetails>");
					soapMessage.append("<attributeType>"+xmlText(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())+"</attributeType>");
					soapMessage.append("</criteriaDetails>");
					soapMessage.append("</optionDetail>");
					soapMessage.append("</pricingOptionGroup>");
				}
			}
			else if(fareTypeCode.equalsIgnoreCase("RW") && corporateCodes.size() > 0)
			{
				if(corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()))
				{
					isDealCodeApplied =true;
					soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
					soapMessage.append("<optionDetail>");
					soapMessage.append("<criteriaDetails>");
					soapMessage.append("<attributeType>"+xmlText(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())+"</attributeType>");
					soapMessage.append("</criteriaDetails>");
					soapMessage.append("</optionDetail>");
					soapMessage.append("</pricingOptionGroup>");
				}
			}
			CallLog.info(5,"Multicity Inside Corporate Case isDealCodeApplied = "+isDealCodeApplied);
			CallLog.info(5,"Multicity Inside Corporate Case callType = "+callType);
			// When the corporate fare could not be backed by a matching deal code, the request
			// bean itself is rewritten to the public "RP" fare type with an empty deal code, so
			// later steps see the downgraded fare; a "FareRule" call leaves the bean unchanged.
			if(!isDealCodeApplied && !callType.equals("FareRule"))
			{
				CallLog.info(5,"Multicity Inside Updating Fare Type As NO Deal Code Applied");
				String fareTypeValue=ParamMappingUtil.getFareTypeValue("RP");
				requestBean.getOnwardFlightOption().getFlightFare().setCorporateDealCode("");
				requestBean.getOnwardFlightOption().getFlightFare().setFareTypeCode("RP");
				requestBean.getOnwardFlightOption().getFlightFare().setFareType(fareTypeValue);
			}
		}
		// The FCO currency option is added only when a non-empty supplier currency is configured;
		// otherwise no currency override is requested.
		if(configuredSupplierCurrency!=null && !configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")){
			soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
			soapMessage.append("<currencyIsoCode>"+configuredSupplierCurrency+"</currencyIsoCode>");
			soapMessage.append("</firstCurrencyDetails></currency></pricingOptionGroup>");
		}
		soapMessage.append("</Fare_InformativePricingWithoutPNR>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}

	/**
	 * Escapes the five reserved XML characters, handling & first so the entities added afterwards
	 * are not escaped again; a null value becomes the text "null".
	 */
	private static String xmlText(Object value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
