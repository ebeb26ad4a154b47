package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingRequestBean;
import com.ws.services.flight.config.GDSDealCodeModel;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AmadeusRequestUtil {

	/**
	 * Fare Informative Pricing fare With No PNR
	 */
	public String getFareInformativePricingWithoutPNRForImporPNR(Map<String, String> credentials,
			ImportPNRPricingRequestBean requestBean, boolean startSession, String ticketPCCId, List<GDSDealCodeModel> dealCodes) {
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("Fare_InformativePricingWithoutPNR_action");
		String relateesToMsgID = "";
		String uniqueID = "";

		soapMessage.append(getSoapEnvelope(true));
		String configuredSupplierCurrency=credentials.get("SUPPLIER_CURRENCY");
		if (startSession) {
			soapMessage.append(
					getStatefulRequestHeader4_0(credentials, false, actionURI, "", uniqueID, true, false, false, null));
		} else {
			soapMessage.append(
					getStatelessRequestHeader4_0(credentials, true, actionURI, relateesToMsgID, uniqueID));
		}

		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Fare_InformativePricingWithoutPNR xmlns=\"http://xml.amadeus.com/TIPNRQ_15_1_1A\">");

		int count = 1;
		int passValue = 1;
		if (requestBean.getNoOfAdult() > 0) {
			soapMessage.append(
					"<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfAdult());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (int i = 1; i <= requestBean.getNoOfAdult(); i++) {
				soapMessage.append("<travellerDetails>  <measurementValue>" +passValue + "</measurementValue>   </travellerDetails>");
				passValue++;
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		if (requestBean.getNoOfChild() > 0) {
			soapMessage.append(
					"<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfChild());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (int i = 1; i <= requestBean.getNoOfChild(); i++) {
				soapMessage.append("<travellerDetails>  <measurementValue>" +passValue + "</measurementValue>   </travellerDetails>");
				passValue++;
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("<discountPtc> <valueQualifier>CH</valueQualifier>  </discountPtc>");

			soapMessage.append("</passengersGroup>");
			count++;
		}
		if (requestBean.getNoOfInfant() > 0) {
			soapMessage.append(
					"<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfInfant());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (int i = 1; i <= requestBean.getNoOfInfant(); i++) {
				soapMessage.append("<travellerDetails>  <measurementValue>" + i + "</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append(
					"<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		int itemNumber = 1;

		for (int k = 0; k < requestBean.getOptionSegmentBeanList().size(); k++) {

			for (int i = 0; i < requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().size(); i++) {
				soapMessage.append("<segmentGroup> <segmentInformation>");
				soapMessage.append("<flightDate> ");
				soapMessage.append("<departureDate>");
				soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMyy",requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getDepDate()));
				soapMessage.append("</departureDate>");
				soapMessage.append("<departureTime>");
				soapMessage.append(changeTimeFormatAmadeusBack("", "",requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getDepTime()));
				soapMessage.append("</departureTime>");
				soapMessage.append("<arrivalDate>");
				soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMyy",requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getArrDate()));
				soapMessage.append("</arrivalDate>");
				soapMessage.append("<arrivalTime>");
				soapMessage.append(changeTimeFormatAmadeusBack("", "",requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getArrTime()));
				soapMessage.append("</arrivalTime>");
				soapMessage.append("</flightDate>");
				soapMessage.append("<boardPointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(
						escapeXml(requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getOrigin()));
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</boardPointDetails>");
				soapMessage.append("<offpointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(
						escapeXml(requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getDestination()));
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</offpointDetails>");
				soapMessage.append("<companyDetails>");
				soapMessage.append("<marketingCompany>"
						+ escapeXml(requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getCarrier())
						+ "</marketingCompany>");
				soapMessage.append("<operatingCompany>" + escapeXml(requestBean.getOptionSegmentBeanList().get(k).getFlightlegs()
						.get(i).getOperatedByAirline()) + "</operatingCompany>");
				soapMessage.append("</companyDetails>");
				soapMessage.append("<flightIdentification>");
				soapMessage.append(
						"<flightNumber>" + escapeXml(requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getFlightNumber())
								+ "</flightNumber>");
				soapMessage.append(
						"<bookingClass>" + escapeXml(requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getBookingClass())
								+ "</bookingClass>");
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
		List<String> corporateCodes=getApplicableCorporateCodeListImportPNR(requestBean,ticketPCCId, dealCodes);
		
		CallLog.info(5,"getFareInformativePricingWithoutPNRForImporPNR size of corporateCodes = " + corporateCodes.size());
		soapMessage.append("<pricingOptionGroup>");
		soapMessage.append("<pricingOptionKey>");
		soapMessage.append("<pricingOptionKey>RP</pricingOptionKey>");
		soapMessage.append("</pricingOptionKey>");
		soapMessage.append("</pricingOptionGroup>");
		soapMessage.append("<pricingOptionGroup>");
		soapMessage.append("<pricingOptionKey>");
		soapMessage.append("<pricingOptionKey>RU</pricingOptionKey>");
		soapMessage.append("</pricingOptionKey>");
		soapMessage.append("</pricingOptionGroup>");
		if (corporateCodes != null && corporateCodes.size() > 0) {
			soapMessage.append(
					"<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
			soapMessage.append("<optionDetail>");
			
			for (int i = 0; i < corporateCodes.size(); i++) {
				soapMessage.append("<criteriaDetails>");
				soapMessage.append("<attributeType>"+ escapeXml(corporateCodes.get(i)) +"</attributeType>");
				soapMessage.append("</criteriaDetails>");
				if(i==5) {
					break;
				}
			}

			soapMessage.append("</optionDetail>");
			soapMessage.append("</pricingOptionGroup>");
		}
		if(configuredSupplierCurrency!=null && !configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")) {
			soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
			soapMessage.append("<currencyIsoCode>" +configuredSupplierCurrency+"</currencyIsoCode>");
			soapMessage.append("</firstCurrencyDetails></currency></pricingOptionGroup>");
		}
		
		soapMessage.append("</Fare_InformativePricingWithoutPNR>");
		soapMessage.append(getFooterRequest());

		return soapMessage.toString();
	}
	public String prepareFMPTSBRequestMultiCity(Map<String, String> credentials,
			FlightSearchRequestBean flightSearchRequestBean, String tripType, String pccId) {
		StringBuilder soapMessage = new StringBuilder();
		try {
			List<FlightSearchRequestBean> flightSearchRequestList = flightSearchRequestBean
					.getFlightSearchRequestList();
			int noOfAdt = flightSearchRequestList.get(0).getNoOfAdults();
			int noOfChd = flightSearchRequestList.get(0).getNoOfChilds();
			int noOfInf = flightSearchRequestList.get(0).getNoOfInfants();
			int totalPax = noOfAdt + noOfChd + noOfInf;
			List<String> corporateCodes=getApplicableCorporateCodeList(flightSearchRequestBean,pccId);
			CallLog.info(5,"prepareFMPTSBRequestMultiCity size of corporateCodes = " + corporateCodes.size());
			String configuredSupplierCurrency=credentials.get("SUPPLIER_CURRENCY");
			List<String> blackListedFlight = new ArrayList<>();

			String actionURI = credentials.get("master_pricer_action");
			soapMessage.append(getSoapEnvelope(true));

			soapMessage.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));

			soapMessage.append(
					"<soapenv:Body><Fare_MasterPricerTravelBoardSearch xmlns=\"http://xml.amadeus.com/FMPTBQ_14_3_1A\"><numberOfUnit><unitNumberDetail><numberOfUnits>");
			soapMessage.append(totalPax - noOfInf);

			soapMessage.append(
					"</numberOfUnits><typeOfUnit>PX</typeOfUnit></unitNumberDetail><unitNumberDetail><numberOfUnits>250</numberOfUnits><typeOfUnit>RC</typeOfUnit></unitNumberDetail></numberOfUnit>" +
					"<paxReference><ptc>ADT</ptc>");
			for (int i = 1; i <= noOfAdt; i++) {
				soapMessage.append("<traveller><ref>" + i + "</ref></traveller>");
			}

			soapMessage.append("</paxReference>");

			if (noOfChd > 0) {
				soapMessage.append("<paxReference><ptc>CH</ptc>");
				for (int i = 1; i <= noOfChd; i++) {
					soapMessage.append("<traveller><ref>" + (i+noOfAdt) + "</ref></traveller>");
				}
				soapMessage.append("</paxReference>");
			}

			if (noOfInf > 0) {
				soapMessage.append("<paxReference><ptc>INF</ptc>");
				for (int i = 1; i <= noOfInf; i++) {
					soapMessage.append("<traveller><ref>");
					soapMessage.append(i);
					soapMessage.append("</ref><infantIndicator>");
					soapMessage.append(i);

					soapMessage.append("</infantIndicator></traveller>");
				}
				soapMessage.append("</paxReference>");
			}

			soapMessage.append("<fareOptions>");
			soapMessage.append("<pricingTickInfo>");
			soapMessage.append("<pricingTicketing>");

			soapMessage.append("<priceType>RU</priceType>");
			soapMessage.append("<priceType>RP</priceType>");
			
			if(configuredSupplierCurrency!=null && !configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")) {
				soapMessage.append("<priceType>CUC</priceType>");
			}
			soapMessage.append("<priceType>TAC</priceType>");
			
			soapMessage.append("<priceType>OVN</priceType>");
			if(corporateCodes!=null && !corporateCodes.isEmpty()) {
				soapMessage.append("<priceType>RW</priceType>");	
			}
			
			soapMessage.append("</pricingTicketing>");
			soapMessage.append("</pricingTickInfo>");
			if(corporateCodes!=null && !corporateCodes.isEmpty()) {
				soapMessage.append("<corporate>");
				soapMessage.append("<corporateId>");
				soapMessage.append("<corporateQualifier>RW</corporateQualifier>");
				for (int i = 0; i < corporateCodes.size(); i++) {								
					soapMessage.append("<identity>" +escapeXml(corporateCodes.get(i)) +"</identity>");
					if(i==5) {
						break;
					}
				}
				soapMessage.append("</corporateId>");			
				soapMessage.append("</corporate>");
			}
			
			
			if(configuredSupplierCurrency!=null && !configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")) {	
				soapMessage.append("<conversionRate>");
				soapMessage.append("<conversionRateDetail>");
				soapMessage.append("<currency>").append(configuredSupplierCurrency).append("</currency>");			
				soapMessage.append("</conversionRateDetail>");
				soapMessage.append("</conversionRate>");
			}
				
			soapMessage.append("</fareOptions>");
			soapMessage.append("<travelFlightInfo>");
			List<String> prefAirlines = flightSearchRequestList.get(0).getPrefAirlines();
			boolean prefAirlinePresent = false;

			if (prefAirlines != null && !prefAirlines.isEmpty()) {
				prefAirlinePresent = true;              
			}
			soapMessage.append("<companyIdentity> <carrierQualifier>X</carrierQualifier>");
            soapMessage.append("<carrierId>G9</carrierId>");
            soapMessage.append("</companyIdentity>");
            

			if (flightSearchRequestList.get(0).isNonStopSearch()) {
				soapMessage.append("<flightDetail>");
				soapMessage.append("<flightType>N</flightType>");
				soapMessage.append("</flightDetail>");
			}

			soapMessage.append("</travelFlightInfo>");
			CallLog.info(5,"flightSearchRequestList.size():"+flightSearchRequestList.size());
			for (int m = 0; m < flightSearchRequestList.size(); m++) {
				soapMessage.append("<itinerary><requestedSegmentRef><segRef>");
				soapMessage.append((m + 1));
				soapMessage.append("</segRef></requestedSegmentRef>");
				soapMessage.append("<departureLocalization>");
				soapMessage.append("<departurePoint>   <locationId>");
				soapMessage.append(escapeXml(flightSearchRequestList.get(m).getOrigin()));
				soapMessage.append("</locationId> <airportCityQualifier>C</airportCityQualifier> </departurePoint> ");
				soapMessage.append("</departureLocalization>");
				soapMessage.append("<arrivalLocalization>");
				soapMessage.append("<arrivalPointDetails><locationId>");
				soapMessage.append(escapeXml(flightSearchRequestList.get(m).getDestination()));
				soapMessage.append(
						"</locationId> <airportCityQualifier>C</airportCityQualifier> </arrivalPointDetails>");
				soapMessage.append("</arrivalLocalization>");

				soapMessage.append("<timeDetails><firstDateTimeDetail><date>");
				soapMessage.append(ParamMappingUtil.getDate("Amadeus", flightSearchRequestList.get(m).getOnwardDate()));
				soapMessage.append("</date></firstDateTimeDetail></timeDetails>");
				soapMessage.append("<flightInfo>");
				soapMessage.append("<cabinId>");

				if (ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestList.get(m).getCabinClass())
						.equalsIgnoreCase("M")) {
					soapMessage.append("<cabin>"
							+ ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestList.get(m).getCabinClass())
							+ "</cabin>");
					soapMessage.append("<cabin>W</cabin>");
					soapMessage.append("<cabin>C</cabin>");
				
				} else if (ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestList.get(m).getCabinClass())
						.equalsIgnoreCase("W")) {
					soapMessage.append("<cabin>"
							+ ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestList.get(m).getCabinClass())
							+ "</cabin>");
					soapMessage.append("<cabin>C</cabin>");
				}
				else if (ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestList.get(m).getCabinClass())
						.equalsIgnoreCase("C")) {
					soapMessage.append("<cabin>"
							+ ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestList.get(m).getCabinClass())
							+ "</cabin>");
					soapMessage.append("<cabin>F</cabin>");
				}
				else {
					soapMessage.append("<cabin>"
							+ ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestList.get(m).getCabinClass())
							+ "</cabin>");
				}
				soapMessage.append("</cabinId>");
				boolean isAtleastOnePreferredValid = false;
				if (prefAirlinePresent) {
					for (int a = 0; a < prefAirlines.size(); a++) {
						if(prefAirlines.get(a).equals("SG") || prefAirlines.get(a).equals("0S") || prefAirlines.get(a).equals("6E") || prefAirlines.get(a).equals("G9") || blackListedFlight.contains(prefAirlines.get(a))) {
				    		 continue;
				    	 }
						if (isAtleastOnePreferredValid == false) {
							soapMessage.append("<companyIdentity> <carrierQualifier>M</carrierQualifier>");
							soapMessage.append("<carrierId>"+escapeXml(prefAirlines.get(a))+"</carrierId>");
							isAtleastOnePreferredValid = true;

						} else {
							soapMessage.append("<carrierId>"+escapeXml(prefAirlines.get(a))+"</carrierId>");
						}
					}
					if (isAtleastOnePreferredValid) {
						soapMessage.append("</companyIdentity>");
					}
				}
				soapMessage.append("</flightInfo>");
				soapMessage.append("</itinerary>");
				
			}

			soapMessage.append("</Fare_MasterPricerTravelBoardSearch>");
			soapMessage.append(getFooterRequest());
		} catch (Exception e) {
			CallLog.info(5,"Exception while preparing Master Pricer Availability Request : = " + e);
			CallLog.printStackTrace(5, e);
		}
		return soapMessage.toString();
	}

	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
