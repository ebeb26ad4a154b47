package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.config.GDSDealCodeModel;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

/**
 * Builds Amadeus SOAP request bodies as plain strings. Element order follows the order of the
 * append calls, so any reordering changes the message.
 */
public class AmadeusRequestUtil {

	/**
	 * Builds the Fare_InformativeBestPricingWithoutPNR request: passenger groups,
	 * onward and return segments, and the pricing option groups.
	 */
	public String getFareInformativeBestPricingRequestWithoutPNR(Map<String, String> credentialMap, FlightBookingRequestBean flightBookingRequestBean, boolean isNewSession, String ticketPccId,List<GDSDealCodeModel> corporateCodesList) {
		StringBuilder request = new StringBuilder();
		String actionURI = credentialMap.get("Fare_InformativeBestPricingWithoutPNR_action");
		String relateesToMsgID = flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();
		String uniqueID=flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
		
		request.append(getSoapEnvelope(true));
		String multiCurrency=credentialMap.get("SUPPLIER_CURRENCY");
		// isNewSession is compared by unboxing Boolean.TRUE, which acts the same as testing the
		// flag directly. A new session gets a stateful header with an empty relates-to id. An
		// existing session gets a stateless header that carries the onward option's
		// relatedToMessageId.
		if (isNewSession == Boolean.TRUE) {
			request.append(getStatefulRequestHeader4_0(credentialMap,
					false, actionURI, "",uniqueID, true,false,false,null));
		} else {
			request.append(getStatelessRequestHeader4_0(credentialMap,
					true, actionURI, relateesToMsgID,uniqueID));
		}
		request.append("<soapenv:Body>");
		request.append("<Fare_InformativeBestPricingWithoutPNR>");

		// ptcCount numbers the passenger groups in the order they are emitted. It only advances
		// when a group is written, so with no children the infant group gets quantity 2. passValue
		// keeps numbering travellers across the adult and child groups.
		int ptcCount = 1,passValue=1;

		// Each passenger type gets a passengersGroup only when its count is positive. A zero or
		// negative count leaves that group out entirely.
		if (flightBookingRequestBean.getNoOfAdults() > 0) {

			request.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			request.append("<quantity>");
			request.append(ptcCount);
			request.append("</quantity>");
			request.append("<numberOfUnits>");
			request.append(flightBookingRequestBean.getNoOfAdults());
			request.append("</numberOfUnits>");
			request.append("</segmentControlDetails> </segmentRepetitionControl>");
			request.append("<travellersID>");
			for (int i = 1; i <= flightBookingRequestBean.getNoOfAdults(); i++) {
				request.append("<travellerDetails>  <measurementValue>"+(passValue++)+"</measurementValue>   </travellerDetails>");
			}
			request.append("</travellersID>");
			request.append("</passengersGroup>");
			ptcCount++;
		}

		if (flightBookingRequestBean.getNoOfChilds() > 0) {

			request.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			request.append("<quantity>");
			request.append(ptcCount);
			request.append("</quantity>");
			request.append("<numberOfUnits>");
			request.append(flightBookingRequestBean.getNoOfChilds());
			request.append("</numberOfUnits>");
			request.append("</segmentControlDetails> </segmentRepetitionControl>");
			request.append("<travellersID>");
			for (int i = 1; i <= flightBookingRequestBean.getNoOfChilds(); i++) {
				request.append("<travellerDetails>  <measurementValue>"+(passValue++)+"</measurementValue>   </travellerDetails>");
			}
			request.append("</travellersID>");
			// Adults carry no discountPtc. Children are tagged CH, and infants (below) are tagged
			// INF with fare qualifier 766.
			request.append("<discountPtc> <valueQualifier>CH</valueQualifier>  </discountPtc>");
			request.append("</passengersGroup>");
			ptcCount++;
		}

		if (flightBookingRequestBean.getNoOfInfants() > 0) {

			request.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			request.append("<quantity>");
			request.append(ptcCount);
			request.append("</quantity>");
			request.append("<numberOfUnits>");
			request.append(flightBookingRequestBean.getNoOfInfants());
			request.append("</numberOfUnits>");
			request.append("</segmentControlDetails> </segmentRepetitionControl>");
			request.append("<travellersID>");
			for (int i = 1; i <= flightBookingRequestBean.getNoOfInfants(); i++) {
				// Infant traveller numbers restart at 1 instead of continuing passValue, so each
				// infant shares its number with an adult. With 2 adults, 1 child and 2 infants,
				// adults get 1–2, the child gets 3 and the infants get 1–2.
				request.append("<travellerDetails>  <measurementValue>"+i+"</measurementValue>   </travellerDetails>");
			}
			request.append("</travellersID>");
			request.append("<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			request.append("</passengersGroup>");
			ptcCount++;
		}

		// itemNum is shared by the onward and return loops, so return segments continue the count.
		// With 2 onward and 2 return legs, the items are numbered 1–4.
		int itemNum = 1;

		// Onward legs are sent with flightIndicator 1 and return legs with flightIndicator 2. The
		// onward option and its leg list are dereferenced without a null check, so they must be
		// present.
		for (int i = 0; i < flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {

			request.append("<segmentGroup> <segmentInformation>");
			request.append("<flightDate> ");
			request.append("<departureDate>");
			// Leg dates are expected as yyyy-MM-dd and are sent as ddMMyy, for example 2024-03-07
			// becomes 070324.
			request.append(changeDateFormat("yyyy-MM-dd","ddMMyy",flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepDate()));
			request.append("</departureDate>");
			request.append("<departureTime>");
			request.append(changeTimeFormatAmadeusBack("","",flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepTime()));
			request.append("</departureTime>");
			request.append("<arrivalDate>");
			request.append(changeDateFormat("yyyy-MM-dd","ddMMyy",flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrDate()));
			request.append("</arrivalDate>");
			request.append("<arrivalTime>");
			request.append(changeTimeFormatAmadeusBack("","",flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrTime()));
			request.append("</arrivalTime>");
			request.append("</flightDate>");
			request.append("<boardPointDetails>");
			request.append("<trueLocationId>");
			request.append(xmlEscapedText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getOrigin()));
			request.append("</trueLocationId>");
			request.append("</boardPointDetails>");
			request.append("<offpointDetails>");
			request.append("<trueLocationId>");
			request.append(xmlEscapedText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getDestination()));
			request.append("</trueLocationId>");
			request.append("</offpointDetails>");
			request.append("<companyDetails>");
			request.append("<marketingCompany>"+xmlEscapedText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getCarrier())+"</marketingCompany>");
			request.append("<operatingCompany>"+xmlEscapedText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getOperatedByAirline())+"</operatingCompany>");
			request.append("</companyDetails>");
			request.append("<flightIdentification>");
			request.append("<flightNumber>"+xmlEscapedText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getFlightNumber())+"</flightNumber>");
			request.append("<bookingClass>"+xmlEscapedText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getBookingClass())+"</bookingClass>");
			request.append("</flightIdentification>");
			request.append("<flightTypeDetails>");
			request.append("<flightIndicator>1</flightIndicator>");
			request.append("</flightTypeDetails>");
			request.append("<itemNumber>"+itemNum+"</itemNumber>");
			request.append("</segmentInformation>");
			request.append("</segmentGroup>");

			itemNum++;

		}

		// The return block is skipped for a null option, a null leg list or an empty leg list,
		// which makes the request one-way.
		if(flightBookingRequestBean.getReturnFlightOption()!=null && flightBookingRequestBean.getReturnFlightOption().getFlightlegs()!=null && flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size()>0) {
			for(int i=0;i<flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size();i++) {
				request.append("<segmentGroup> <segmentInformation>");
				request.append("<flightDate> ");
				request.append("<departureDate>");
				request.append(changeDateFormat("yyyy-MM-dd","ddMMyy",flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getDepDate()));
				request.append("</departureDate>");
				request.append("<departureTime>");
				request.append(changeTimeFormatAmadeusBack("","",flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getDepTime()));
				request.append("</departureTime>");
				request.append("<arrivalDate>");
				request.append(changeDateFormat("yyyy-MM-dd","ddMMyy",flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getArrDate()));
				request.append("</arrivalDate>");
				request.append("<arrivalTime>");
				request.append(changeTimeFormatAmadeusBack("","",flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getArrTime()));
				request.append("</arrivalTime>");
				request.append("</flightDate>");
				request.append("<boardPointDetails>");
				request.append("<trueLocationId>");
				request.append(xmlEscapedText(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getOrigin()));
				request.append("</trueLocationId>");
				request.append("</boardPointDetails>");
				request.append("<offpointDetails>");
				request.append("<trueLocationId>");
				request.append(xmlEscapedText(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getDestination()));
				request.append("</trueLocationId>");
				request.append("</offpointDetails>");
				request.append("<companyDetails>");
				request.append("<marketingCompany>"+xmlEscapedText(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getCarrier())+"</marketingCompany>");
				request.append("<operatingCompany>"+xmlEscapedText(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getOperatedByAirline())+"</operatingCompany>");
				request.append("</companyDetails>");
				request.append("<flightIdentification>");
				request.append("<flightNumber>"+xmlEscapedText(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getFlightNumber())+"</flightNumber>");
				request.append("<bookingClass>"+xmlEscapedText(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getBookingClass())+"</bookingClass>");
				request.append("</flightIdentification>");
				request.append("<flightTypeDetails>");
				request.append("<flightIndicator>2</flightIndicator>");
				request.append("</flightTypeDetails>");
				request.append("<itemNumber>"+itemNum+"</itemNumber>");
				request.append("</segmentInformation>");
				request.append("</segmentGroup>");

				itemNum++;
			}
		}

		// Cabin pricing option, always sent
		request.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>CAB</pricingOptionKey></pricingOptionKey>");
		request.append("<optionDetail>");
		request.append("<criteriaDetails>");
		request.append("<attributeType>K</attributeType>");
		request.append("</criteriaDetails>");
		request.append("</optionDetail>");
		request.append("</pricingOptionGroup>");
		
		// A null fare type code is turned into an empty string so the mapping lookup and the
		// equalsIgnoreCase checks below never see null.
		String fareTypeCode=flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
		if(fareTypeCode==null)
			fareTypeCode="";
		CallLog.info(5, "Oneway OR RoundTrip Fare_InformativeBestPricingWithoutPNR fareTypeCode = "+fareTypeCode);
		// The deal-code option is only considered when the mapped fare type contains Corporate. It
		// is then added only for codes RB or RW and only when the fare's corporate deal code is in
		// the applicable list. Both codes send the deal under the RW pricing key. If nothing
		// matches, no corporate option is sent and the request still goes out.
		if(ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate")) {
			CallLog.info(5, "Oneway OR RoundTrip Inside Corporate Case");
			
			boolean isDealCodeApplied=false;
			List<String> corporateCodes=getApplicableCorporateCodeListForPricing(flightBookingRequestBean,ticketPccId,corporateCodesList);
			CallLog.info(5, "Fare_InformativeBestPricingWithoutPNR size of corporateCodes = "+corporateCodes.size());
			if(fareTypeCode.equalsIgnoreCase("RB") && corporateCodes.size()>0) {
				if(corporateCodes.contains(flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
					isDealCodeApplied=true;
					
					request.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
					request.append("<optionDetail>");
					request.append("<criteriaDetails>");
					// The corporate deal code is appended without xmlEscapedText, unlike the
					// segment fields.
					request.append("<attributeType>"+flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()+"</attributeType>");
					request.append("</criteriaDetails>");
					request.append("</optionDetail>");
					request.append("</pricingOptionGroup>");
					
				}
			}
			else if(fareTypeCode.equalsIgnoreCase("RW") && corporateCodes.size()>0) {
				if(corporateCodes.contains(flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
					isDealCodeApplied=true;
					
					request.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
					request.append("<optionDetail>");
					request.append("<criteriaDetails>");
					request.append("<attributeType>"+flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()+"</attributeType>");
					request.append("</criteriaDetails>");
					request.append("</optionDetail>");
					request.append("</pricingOptionGroup>");
				}
			}
			CallLog.info(5, "Oneway OR RoundTrip Inside Corporate Case isDealCodeApplied = "+isDealCodeApplied);
			
		}
		// A fare currency override (FCO) option is added only when SUPPLIER_CURRENCY is configured
		// and non-empty. Otherwise pricing uses the default currency.
		if(multiCurrency!=null && !multiCurrency.isEmpty() && !multiCurrency.equals("")){
		request.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
		request.append("<currencyIsoCode>"+multiCurrency+"</currencyIsoCode>");
		request.append("</firstCurrencyDetails></currency></pricingOptionGroup>");
		}
		
		request.append("</Fare_InformativeBestPricingWithoutPNR>");
		// The footer must follow the closing body element to complete the envelope opened by
		// getSoapEnvelope.
		request.append(getFooterRequest());
		
		return request.toString();
	}

	/**
	 * Escapes the five XML special characters, starting with & so the entities added afterwards
	 * are not escaped twice. String.valueOf turns null into the text "null" rather than failing.
	 */
	private static String xmlEscapedText(Object value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
