package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusResponseUtil {

	/**
	 * @param amadeusPNRRetrieveXMLResponseXml contains PNR retrieve response after the ticket got issued -
	 * this response is from the Amadeus PNR Retrieve response after ticketing retrived by PNR reference number.
	 * @return the ticket numbers found in the FA elements
	 */
	public List<String> parseAmadeusPNRRetreiveResponseAfterTicketing(String amadeusPNRRetrieveXMLResponseXml) {
		String logStr = "[AmadeusWSUtil]parseAmadeusPNRRetreiveResponseAfterTicketing>>";

		List<String> ticketNumberList = new ArrayList<String>();
		CallLog.info(5, logStr + "------->parsing will start for amadeusPNRRetrieveXMLResponseXml");
		Document amadeusPNRRetrieveXMLRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveXMLResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveXMLRespDocument);

		// A PNR_Reply can hold several dataElementsMaster blocks, and each one is scanned for FA
		// elements.
		Iterator dataElementsMasterItr = xpRoot.iteratePointers("/Envelope/Body/PNR_Reply/dataElementsMaster");
		while (dataElementsMasterItr.hasNext()) {
			Pointer dataElementsMasterPtr = (Pointer) dataElementsMasterItr.next();
			Element dataElementsMasterPtrE = (Element) dataElementsMasterPtr.getNode();
			List dataElementsIndivList = dataElementsMasterPtrE.getChildren("dataElementsIndiv");
			if (dataElementsIndivList != null && !dataElementsIndivList.isEmpty()) {
				for (int i = 0; i < dataElementsIndivList.size(); i++) {
					Element element = (Element) dataElementsIndivList.get(i);
					// Only FA elements carry ticket numbers. Every other segment name is skipped.
					if (element.getChild("elementManagementData").getChild("segmentName").getText().equals("FA")) {
						String ticketNumberText = element.getChild("otherDataFreetext").getChild("longFreetext")
								.getText();
						CallLog.info(5, logStr + "ticketNumberText : " + ticketNumberText);
						if (!ticketNumberText.isEmpty()) {
							String ticketNumber = "";
							// The number starts 4 characters after the marker, which skips the
							// marker and the separator that follows it. It ends at the first "/"
							// anywhere in the text.
							if (ticketNumberText.contains("PAX")){
								CallLog.info(5, logStr + "inside Adult or Child Ticket Case");
								ticketNumber = ticketNumberText.substring(
										ticketNumberText.indexOf("PAX") + 4,
										ticketNumberText.indexOf("/"));
							} else if (ticketNumberText.contains("INF")){
								CallLog.info(5, logStr + "inside Infant Ticket Case");
								ticketNumber = ticketNumberText.substring(
										ticketNumberText.indexOf("INF") + 4,
										ticketNumberText.indexOf("/"));
							}else {
								CallLog.info(5, logStr + "inside else Case");
								ticketNumber = ticketNumberText.substring(
										ticketNumberText.indexOf("PAX") + 4,
										ticketNumberText.indexOf("/"));
							}

							CallLog.info(5, logStr + "ticketNumber : " + ticketNumber);
							// A number without "-" is logged but never added to the list.
							if (ticketNumber.contains("-")) {
								// The format is prefix-number or prefix-number-lastDigits. For
								// example, "176-1234567890" yields "1761234567890".
								String[] tickNoArr = ticketNumber.split("-");
								String ticketNumber1 = tickNoArr[1];
								if (tickNoArr == null || tickNoArr.length < 3) {
									// single ticket
									ticketNumberList
											.add(tickNoArr[0] + tickNoArr[1]);
								} else {
									String lastDgt = tickNoArr[2];
									// The trailing digits are compared at the same length as the
									// third part, so "92" is checked against the last two digits
									// of the number.
									String endL = ticketNumber1.substring(
											ticketNumber1.length()
													- lastDgt.length());

									ticketNumberList
											.add(tickNoArr[0] + tickNoArr[1]);
									while (!endL.equalsIgnoreCase(lastDgt)) {
										// The middle part must parse as a long. A non-numeric
										// value throws NumberFormatException out of this method,
										// because there is no catch here.
										long tckt1 = Long
												.parseLong(ticketNumber1);
										tckt1 = tckt1 + 1;
										ticketNumberList.add(tickNoArr[0]
												+ tckt1);
										endL = String.valueOf(tckt1).substring(
												String.valueOf(tckt1).length()
														- lastDgt.length());
										// The next increment starts from the value just added.
										ticketNumber1 = String.valueOf(tckt1);
									}
								}
							}

							CallLog.info(5, logStr + "ticketNumber:"
									+ ticketNumber + "|ticketNumberList="
									+ ticketNumberList);
						}
					}
				}
			}
		}
		
		CallLog.info(5, logStr + "ticketNumberList: "+ ticketNumberList);
		return ticketNumberList;
	}

	/**
	 * @param responseBean contains FlightBookingResponseBean created.
	 * @param amadeusPNRRetrieveXMLResponseXml contains PNR retrieve response after the ticket got issued -
	 */
	public void setSupplierApprovalCodeForCreditCardPayment(
			FlightBookingResponseBean responseBean,
			String amadeusPNRRetrieveXMLResponseXml) {
		
		String logStr = "[AmadeusWSUtil]setSupplierApprovalCodeForCreditCardPayment>>";
		
		CallLog.info(5, logStr + "------->parsing will start for amadeusPNRRetrieveXMLResponseXml");
		Document amadeusPNRRetrieveXMLRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveXMLResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveXMLRespDocument);
		
		Iterator dataElementsMasterItr = xpRoot.iteratePointers("/Envelope/Body/PNR_Reply/dataElementsMaster");
		try {
			while (dataElementsMasterItr.hasNext()) {
				Pointer dataElementsMasterPtr = (Pointer) dataElementsMasterItr.next();
				Element dataElementsMasterPtrE = (Element) dataElementsMasterPtr.getNode();
				List dataElementsIndivList = dataElementsMasterPtrE.getChildren("dataElementsIndiv");
				// The code is reset for each dataElementsMaster block, so a block without an FP
				// element cannot carry over a code from an earlier block.
				String approvalCode = "";
				if (dataElementsIndivList != null && !dataElementsIndivList.isEmpty()) {
					for (int i = 0; i < dataElementsIndivList.size(); i++) {
						Element element = (Element) dataElementsIndivList.get(i);
						// Only FP elements carry the approval code. Every other segment name is
						// skipped.
						if (element.getChild("elementManagementData").getChild("segmentName").getText().equals("FP")) {
							String creditCardFOPText = element.getChild("otherDataFreetext").getChild("longFreetext").getText();
							CallLog.info(5, logStr + "For Booking Ref = "+responseBean.getFbBookingReference()+ " ticketNumberText : " + creditCardFOPText);
							if (!creditCardFOPText.isEmpty()) {
								// The approval code is the trimmed text after the last "/". If
								// there is no "/", this is the whole trimmed text.
								approvalCode = creditCardFOPText.substring(creditCardFOPText.lastIndexOf("/") + 1).trim();
							}
						}
						
						CallLog.info(5, logStr + "For Booking Ref = "+responseBean.getFbBookingReference()+ " || approvalCode = " + approvalCode);
						if (!approvalCode.equals("")) {
							responseBean.setSupplierApprovalCode(approvalCode);
							// The break leaves only the inner loop. A later dataElementsMaster
							// block with its own FP code overwrites the value set here.
							break;
						}
					}
				}
			}
		} catch (Exception ex) {
			// Any parsing failure is logged and swallowed. The bean keeps whatever approval code
			// it had before.
			CallLog.error(5, "Exception setSupplierApprovalCodeForCreditCardPayment : error cause = " + ex);CallLog.printStackTrace(5, ex);
		}
	}
	
	/**
	 * @param xpRoot contains ancillary SSR data.
	 * @return the response bean filled with meal and baggage options
	 */
	public RetrieveServiceQuotesResponseBean parseAncillaryService(
			JXPathContext xpRoot, RetrieveServiceQuotesResponseBean responseBean,RetrieveServiceQuotesRequestBean requestBean,Map<String,String> credentials) {
		String logStr = "[AmadeusWSUtil]>>parseAncillaryService[]>>";

		CallLog.info(5, logStr);

		List ssrInformationL = xpRoot.selectNodes("/Envelope/Body/Service_IntegratedCatalogueReply/ssrInformation");
		CallLog.info(5, logStr + "------------------------");
		
		List<MealOption> mealOptions = new ArrayList<MealOption>();
		SpecialServiceOption serviceOption = new SpecialServiceOption();
		List<Baggage> baggages = new ArrayList<Baggage>();
		String description = "";
		
		// CURRENCY_RATE must be present and numeric, otherwise this throws before any parsing
		// starts.
		double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
		boolean isConversionRequired = false;
		// Charges are converted only when the configured supplier currency differs from the agency
		// currency. The comparison ignores case.
		if(!configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency())){
			isConversionRequired = true;
		}
		//Code to create sectors
		Map<String, Baggage> sectorMap = new HashMap<String, Baggage>();
		// Sectors are keyed by the itemNumber text. Meal and baggage quotas are matched to sectors
		// through this map.
		List flightInfoList = xpRoot.selectNodes("/Envelope/Body/Service_IntegratedCatalogueReply/flightInfo");
		if (flightInfoList != null && !flightInfoList.isEmpty()) {
			CallLog.info(5, logStr + "flightInfoList Size:"+ flightInfoList.size());
			for (int j = 0; j < flightInfoList.size(); j++) {
				Element flightInfoEle = (Element) flightInfoList.get(j);
				Element flightDetailsEle = flightInfoEle.getChild("flightDetails");

				String departureDateTime = flightDetailsEle.getChild("flightDate").getChildText("departureDate");
				String arrivalDateTime = flightDetailsEle.getChild("flightDate").getChildText("arrivalDate");
				String departureAiport = flightDetailsEle.getChild("boardPointDetails").getChildText("trueLocationId");
				String arrivalAiport = flightDetailsEle.getChild("offpointDetails").getChildText("trueLocationId");
				String flightNumber = flightDetailsEle.getChild("flightIdentification").getChildText("flightNumber");
				String segmentNumber =  flightDetailsEle.getChildText("itemNumber");
				
				Baggage baggage = new Baggage();
				baggage.setArrivalAiport(arrivalAiport);
				baggage.setDepartureAiport(departureAiport);
				baggage.setArrivalDateTime(arrivalDateTime);
				baggage.setDepartureDateTime(departureDateTime);
				baggage.setFlightNumber(flightNumber);
				// each sector keeps its own list of baggage options
				baggage.setBaggageOptionsList(new ArrayList<BaggageOptions>());
				// If two flightInfo elements have the same itemNumber, the later one replaces the
				// earlier.
				sectorMap.put(segmentNumber, baggage);
			}
		}
		
		CallLog.info(5, logStr + "Total Sectors:"+ sectorMap);
		//End of sector creation
		
		if (ssrInformationL != null && !ssrInformationL.isEmpty()) {
			CallLog.info(5, logStr + "ssrInformationL size:"+ ssrInformationL.size());
			for (int s = 0; s < ssrInformationL.size(); s++) {
				Element ssrInformationE = (Element) ssrInformationL.get(s);
				String ssrCode = ssrInformationE.getChild("serviceRequest").getChild("specialRequirementsInfo").getChildText("ssrCode");
				CallLog.info(5, logStr + "ssrCode:"+ ssrCode);
				// The first serviceGroup containing this ssrCode is used. If several groups share
				// the code, only that first group is read.
				Pointer serviceGroupP = xpRoot.getPointer("/Envelope/Body/Service_IntegratedCatalogueReply/serviceGroup[serviceDetailsGroup[serviceDetails[specialRequirementsInfo[ssrCode='" + ssrCode + "']]]]");
				Element serviceGroupE = (Element) serviceGroupP.getNode();
				CallLog.info(5, logStr + "serviceType:"+ serviceGroupE.getChild("serviceDetailsGroup").getChild("serviceDetails").getChild("specialRequirementsInfo").getChildText("serviceType"));
				String serviceType = serviceGroupE.getChild("serviceDetailsGroup").getChild("serviceDetails")
						.getChild("specialRequirementsInfo").getChildText("serviceType");

				List serviceAttrL = serviceGroupE.getChildren("serviceAttributes");
				for (int a = 0; a < serviceAttrL.size(); a++) {
					Element serviceAttrE = (Element) serviceAttrL.get(a);
					// The description is declared outside the loop. An SSR without a CNM attribute
					// keeps the description from the previous SSR.
					if (serviceAttrE.getChild("criteriaDetails").getChildText("attributeType").equalsIgnoreCase("CNM")) {
						description = serviceAttrE.getChild("criteriaDetails").getChildText("attributeDescription");
					}
				}
				String baggageDesc = "";
				if (serviceType.equalsIgnoreCase("BG")) {
					if (serviceGroupE.getChild("baggageDescriptionGroup") != null) {
						// This value is only logged. It is not stored on any option.
						baggageDesc = serviceGroupE.getChild("baggageDescriptionGroup").getChild("baggageData").getChild("baggageDetails").getChildText("measurement") + " "	+ serviceGroupE.getChild("baggageDescriptionGroup").getChild("baggageData").getChild("baggageDetails").getChildText("quantityCode");
						CallLog.info(5, logStr + "baggageDesc:"+ baggageDesc);
					}
				}
				
				String charge = "";
				String currency = "";
				List pricingGroupL = serviceGroupE.getChildren("pricingGroup");
				// Only the first pricingGroup is read, so a serviceGroup without one throws
				// IndexOutOfBoundsException.
				Element pricingGroupE = (Element) pricingGroupL.get(0);
				charge = pricingGroupE.getChild("computedTaxSubDetails").getChild("monetaryDetails").getChildText("amount");
				currency = pricingGroupE.getChild("computedTaxSubDetails").getChild("monetaryDetails").getChildText("currency");
				
				int segNo = 0;
				List quotaGroupL = serviceGroupE.getChildren("quotaGroup");
				for (int a = 0; a < quotaGroupL.size(); a++) {
					Element quotaGroupLE = (Element) quotaGroupL.get(a);
					// The segment reference is parsed as an int and turned back into a string for
					// the lookup. An itemNumber written with leading zeros, such as "01", will not
					// match.
					segNo = Integer.parseInt(quotaGroupLE.getChild("segmentReference").getChild("referenceDetails").getChildText("value"));
					if (serviceType.equalsIgnoreCase("ML")) {
						// A quota pointing to a segment missing from flightInfo gives null here,
						// and the next line throws.
						Baggage sector = (Baggage) sectorMap.get(String.valueOf(segNo));
						MealOption mealOption = new MealOption();
						mealOption.setArrivalAiport(sector.getArrivalAiport());
						mealOption.setDepartureAiport(sector.getDepartureAiport());
						mealOption.setArrivalDateTime(sector.getArrivalDateTime());
						mealOption.setDepartureDateTime(sector.getDepartureDateTime());
						mealOption.setFlightNumber(sector.getFlightNumber());
						mealOption.setMealCode(ssrCode);
						mealOption.setMealDescription(description);
						// Meal charges are stored as text, while baggage charges are stored as the
						// value returned by getConvertedValue.
						mealOption.setMealCharge(getConvertedValue(Double.parseDouble(charge), conversionRate, isConversionRequired) + "");
						mealOptions.add(mealOption);
					}
					if (serviceType.equalsIgnoreCase("BG")) {
						BaggageOptions baggageOption = new BaggageOptions();
						baggageOption.setBaggageCharge(getConvertedValue(Double.parseDouble(charge), conversionRate, isConversionRequired));
						baggageOption.setBaggageCode(ssrCode);
						baggageOption.setBaggageDescription(description);
						// The currency code comes from the response, even when the charge has been
						// converted.
						baggageOption.setCurrencyCode(currency);
						((Baggage) sectorMap.get(String.valueOf(segNo))).getBaggageOptionsList().add(baggageOption);
					}
				}
			}
		}

		// Sectors without any baggage option are left out. HashMap iteration does not keep the
		// segment order.
		Set<String> keySet = sectorMap.keySet();
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			if (!((Baggage) sectorMap.get(key)).getBaggageOptionsList().isEmpty()) {
				baggages.add((Baggage) sectorMap.get(key));
			}
		}

		serviceOption.setBaggageList(baggages);
		serviceOption.setMealOptionList(mealOptions);
		List<SpecialServiceOption> onwardMealServiceList = new ArrayList<SpecialServiceOption>();
		// The same one-element list is set as both the meal list and the baggage list below.
		onwardMealServiceList.add(serviceOption);

		// Any trip type other than OneWay fills the return lists, and the onward lists are left
		// untouched.
		if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
			responseBean.setOnwardMealServiceList(onwardMealServiceList);
			responseBean.setOnwardBaggageServiceList(onwardMealServiceList);
		} else {
			responseBean.setReturnMealServiceList(onwardMealServiceList);
			responseBean.setReturnBaggageServiceList(onwardMealServiceList);
		}

		return responseBean;
	}
	
	/**
	 * @param fareInformativePricingWithPNRResponse contains the Ticket_CreateTSTFromPricing reply.
	 * @return the references of the TSTs listed in the reply
	 */
	public List<String> parseAndPrepareListNewlyCreatedTST(String fareInformativePricingWithPNRResponse) {
		String logStr = "[AmadeusWSUtil]parseAndPrepareListNewlyCreatedTST>>"; 
		
		Document fareInformativePricingWithPNRRespDocument =  ParamMappingUtil.parseXML(fareInformativePricingWithPNRResponse);
		JXPathContext xpRoot = JXPathContext.newContext(fareInformativePricingWithPNRRespDocument);
		
		List<String> tstList = new ArrayList<String>();
		try{
			Iterator tstItr;
			Pointer tstPointer = null;
			Element tstEle = null;
			// The path has no leading "/". It is resolved from the document root context.
			tstItr = xpRoot.iteratePointers("Envelope/Body/Ticket_CreateTSTFromPricingReply/tstList");
			
				while (tstItr.hasNext()) {
					tstPointer = (Pointer) tstItr.next();
					tstEle = (Element) tstPointer.getNode();
					// Only entries whose referenceType is TST are collected, in document order.
					if (tstEle.getChild("tstReference").getChildText("referenceType").equalsIgnoreCase("TST")) {
						tstList.add(tstEle.getChild("tstReference").getChildText("uniqueReference"));
					}
				}
		}catch(Exception ex){
			CallLog.error(5, logStr + "Exception inside parseAndPrepareListNewlyCreatedTST -" + ex.getMessage());CallLog.printStackTrace(5, ex);
		}
			
		CallLog.info(5, logStr + "finally newly tstList >>>>>>>>= " + tstList);
		
		return tstList;
		
	}

	/**
	 * @param fareInformativePricingWithPNRResponse contains the Fare_PricePNRWithBookingClass response.
	 * @return the references of the TSTs listed in the reply
	 */
	public List<String> parseAndPrepareListCreatedTST(String fareInformativePricingWithPNRResponse) {
		String logStr = "[AmadeusWSUtil]parseAndPrepareListCreatedTST>>"; 
		
		Document fareInformativePricingWithPNRRespDocument =  ParamMappingUtil.parseXML(fareInformativePricingWithPNRResponse);
		JXPathContext xpRoot = JXPathContext.newContext(fareInformativePricingWithPNRRespDocument);
		
		List<String> tstList = new ArrayList<String>();
		try{
			Iterator tstItr;
			Pointer tstPointer = null;
			Element tstEle = null;
			// The path has no leading "/". It is resolved from the document root context.
			tstItr = xpRoot.iteratePointers("Envelope/Body/Fare_PricePNRWithBookingClassReply/fareList");
				while (tstItr.hasNext()) {
					tstPointer = (Pointer) tstItr.next();
					tstEle = (Element) tstPointer.getNode();
					// Only fareList entries whose referenceType is TST are collected, in document
					// order.
					if (tstEle.getChild("fareReference").getChildText("referenceType").equalsIgnoreCase("TST")) {
						tstList.add(tstEle.getChild("fareReference").getChildText("uniqueReference"));
					}
				}
		}catch(Exception ex){
			CallLog.error(5, logStr + "Exception inside parseAndPrepareListCreatedTST -" + ex.getMessage());CallLog.printStackTrace(5, ex);
		}
			
		CallLog.info(5, logStr + "finally Created tstList >>>>>>>>= " + tstList);
		
		return tstList;
		
	}
	
}
