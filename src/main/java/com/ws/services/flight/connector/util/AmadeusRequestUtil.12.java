package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

public class AmadeusRequestUtil {

	/**
	 * Builds the Fare_InformativeBestPricingWithoutPNR SOAP request from the onward option only,
	 * one segmentGroup per leg. It may reset a corporate fare on requestBean to RP as a side
	 * effect.
	 */
	public String getFareInformativeBestPricingWithoutPNRMultictyWithSearch_TicketPCC(Map<String, String> credentials,
			FlightBookingRequestBean requestBean, boolean startSession,String ticketPCCId) {

		StringBuilder soapMessage = new StringBuilder();

		String actionURI = "";
		String relateesToMsgID="";
		String uniqueID="";
		actionURI=credentials.get("Fare_InformativeBestPricingWithoutPNR_action");
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");

		// Without option details both ids stay empty, and the request is still built.
		if (requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
			relateesToMsgID= requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();
			uniqueID=requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
		} 
		// Either id may be absent or null; both end up as empty strings so the header builders
		// never receive null.
		if(relateesToMsgID == null) { relateesToMsgID = "";}
		if(uniqueID == null) {uniqueID = "";}
		
		soapMessage.append(getSoapEnvelope(true));
		// A new session sends no related message id, while a stateless call links back to the
		// earlier message through relateesToMsgID.
		if (startSession) {
			soapMessage.append(getStatefulRequestHeader4_0(credentials, false, actionURI, "",uniqueID, true, false, false, null));
		} else {
			soapMessage.append(AmadeusRequestUtil.getStatelessRequestHeader4_0(credentials, true, actionURI, relateesToMsgID,uniqueID));
		}

		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Fare_InformativeBestPricingWithoutPNR>");

		// count numbers the passenger groups in the order written; a group whose passenger count
		// is zero is skipped without using a number, so with no adults the children group gets
		// quantity 1.
		int count = 1;
		int passValue =1;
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
			for(int i=1;i<=requestBean.getNoOfAdults();i++){
				soapMessage.append("<travellerDetails>  <measurementValue>"+ passValue++ +"</measurementValue>"+"   </travellerDetails>"); 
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
				soapMessage.append("<travellerDetails>  <measurementValue>" + passValue++ + "</measurementValue>"
						+ "   </travellerDetails>");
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
			// infants are numbered from 1 on their own
			for (int i = 1; i <= requestBean.getNoOfInfants(); i++) {
				soapMessage
						.append("<travellerDetails>  <measurementValue>" + i + "</measurementValue>" + "   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		// itemNumber runs across every leg of every segment, so two segments of two legs each give
		// items 1 to 4 with no reset per segment.
		int itemNumber = 1 ;
			for (int i = 0; i < requestBean.getOnwardFlightOption().getOptionSegmentBean().size(); i++) {
				
				for(int j=0; j<((OptionSegmentBean) requestBean.getOnwardFlightOption().getOptionSegmentBean().get(i)).getFlightlegs().size(); j++ ){

				List<FlightLegs> flightLegs = ((OptionSegmentBean) requestBean.getOnwardFlightOption().getOptionSegmentBean().get(i)).getFlightlegs();

				soapMessage.append("<segmentGroup> <segmentInformation>");
				soapMessage.append("<flightDate> ");
				soapMessage.append("<departureDate>");
				// Leg dates arrive as yyyy-MM-dd and are sent as ddMMyy, so 2024-03-05 becomes
				// 050324.
				soapMessage.append(AmadeusRequestUtil.changeDateFormat("yyyy-MM-dd", "ddMMyy", flightLegs.get(j).getDepDate()));
				soapMessage.append("</departureDate>");
				soapMessage.append("<departureTime>");
				soapMessage.append(AmadeusRequestUtil.changeTimeFormatAmadeusBack("", "", flightLegs.get(j).getDepTime()));
				soapMessage.append("</departureTime>");
				soapMessage.append("<arrivalDate>");
				soapMessage.append(AmadeusRequestUtil.changeDateFormat("yyyy-MM-dd", "ddMMyy", flightLegs.get(j).getArrDate()));
				soapMessage.append("</arrivalDate>");
				soapMessage.append("<arrivalTime>");
				soapMessage.append(AmadeusRequestUtil.changeTimeFormatAmadeusBack("", "", flightLegs.get(j).getArrTime()));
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
				soapMessage.append("<marketingCompany>" + flightLegs.get(j).getCarrier() + "</marketingCompany>");
				soapMessage.append("<operatingCompany>" + flightLegs.get(j).getOperatedByAirline() + "</operatingCompany>");
				soapMessage.append("</companyDetails>");
				soapMessage.append("<flightIdentification>");
				soapMessage.append("<flightNumber>" + flightLegs.get(j).getFlightNumber() + "</flightNumber>");
				soapMessage.append("<bookingClass>" + flightLegs.get(j).getBookingClass() + "</bookingClass>");
				soapMessage.append("</flightIdentification>");
				soapMessage.append("<flightTypeDetails>");
				soapMessage.append("<flightIndicator>1</flightIndicator>");
				soapMessage.append("</flightTypeDetails>");
				soapMessage.append("<itemNumber>"+itemNumber+"</itemNumber>");
				soapMessage.append("</segmentInformation>");
				soapMessage.append("</segmentGroup>");
				itemNumber ++;
				}
			}	
		// The CAB option with attribute K is always sent, ahead of any deal-code or currency
		// option.
		soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>CAB</pricingOptionKey></pricingOptionKey>");
		soapMessage.append("<optionDetail>");
		soapMessage.append("<criteriaDetails>");
		soapMessage.append("<attributeType>K</attributeType>");
		soapMessage.append("</criteriaDetails>");
		soapMessage.append("</optionDetail>");
		soapMessage.append("</pricingOptionGroup>");

		String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();

		// A fare with no type code is priced as RP; the defaulted value is used only for this
		// check and is not written back unless the corporate branch below resets the fare.
		if (fareTypeCode == null) {
			fareTypeCode = "RP";
		}
		CallLog.info(5, "Oneway OR RoundTrip getFareInformativeBestPricingWithoutPNRMultictyWithSearch_TicketPCC fareTypeCode = " + fareTypeCode);
		
		// Whether the fare is corporate is read from the mapped display name of its code, not the
		// code itself, so RB and RW reach the deal-code checks only when their mapped name
		// contains "Corporate".
		if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate")) {
			CallLog.info(5, "Oneway OR RoundTrip Inside Corporate Case");
			boolean isDealCodeApplied = false;

			List<String> corporateCodes = this.getApplicableCorporateCodeListForBooking(requestBean,ticketPCCId);

			CallLog.info(5, "getFareInformativeBestPricingWithoutPNRMultictyWithSearch_TicketPCC size of corporateCodes = " + corporateCodes.size());

			// A deal code is sent only when the fare's own code is in the list allowed for this
			// booking and ticketing PCC; an empty list or an unknown code adds no RW option and
			// drops to the fallback below.
			if (fareTypeCode.equalsIgnoreCase("RB") && corporateCodes.size() > 0) {
				if (corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
					isDealCodeApplied = true;
					soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
					soapMessage.append("<optionDetail>");
					soapMessage.append("<criteriaDetails>");
					soapMessage.append("<attributeType>"
							+ requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode() + "</attributeType>");
					soapMessage.append("</criteriaDetails>");
					soapMessage.append("</optionDetail>");
					soapMessage.append("</pricingOptionGroup>");
				}
			} else if (fareTypeCode.equalsIgnoreCase("RW") && corporateCodes.size() > 0
					&& corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
				isDealCodeApplied = true;

				soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
				soapMessage.append("<optionDetail>");
				soapMessage.append("<criteriaDetails>");
				soapMessage.append("<attributeType>"
						+ requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode() + "</attributeType>");
				soapMessage.append("</criteriaDetails>");
				soapMessage.append("</optionDetail>");
				soapMessage.append("</pricingOptionGroup>");
			}

			CallLog.info(5, "getFareInformativeBestPricingWithoutPNRMultictyWithSearch_TicketPCC Oneway OR RoundTrip Inside Corporate Case isDealCodeApplied = " + isDealCodeApplied);
			// no applicable deal code: fall back to the regular fare
			if (!isDealCodeApplied) {
				String fareType = ParamMappingUtil.getFareTypeValue("RP");
				// This changes the caller's bean as well as the request: later steps see the fare
				// as plain RP with an empty deal code, not the corporate fare it started as.
				requestBean.getOnwardFlightOption().getFlightFare().setCorporateDealCode("");
				requestBean.getOnwardFlightOption().getFlightFare().setFareTypeCode("RP");
				requestBean.getOnwardFlightOption().getFlightFare().setFareType(fareType);
			}
		}
		/*fixed supplier currency, when configured*/
		if(configuredSupplierCurrency!=null && !configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")){
			soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
			soapMessage.append("<currencyIsoCode>"+configuredSupplierCurrency+"</currencyIsoCode>");
			soapMessage.append("</firstCurrencyDetails></currency></pricingOptionGroup>");	
		}
		soapMessage.append("</Fare_InformativeBestPricingWithoutPNR>");
		soapMessage.append(getFooterRequest());

		return soapMessage.toString();
	}
	
		
}
