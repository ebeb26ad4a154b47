package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.xpath.XPath;

public class IndigoUtil {

	NumberFormat numberFormat = new DecimalFormat("0.00");

	public String prepareSSRAvailabilityForBookingRequest(RetrieveServiceQuotesRequestBean requestBean,Map<String, String> credentials){
		
		StringBuilder ssrAvailRequestForBkg = new StringBuilder("");
		if(requestBean != null) {
			ssrAvailRequestForBkg = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			ssrAvailRequestForBkg.append("<s:Header>");
			ssrAvailRequestForBkg.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
			ssrAvailRequestForBkg.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(requestBean.getSignature()).append("</h:Signature>");
			ssrAvailRequestForBkg.append("</s:Header>");
			ssrAvailRequestForBkg.append("<s:Body>");
			ssrAvailRequestForBkg.append("<GetSSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			ssrAvailRequestForBkg.append("<SSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			ssrAvailRequestForBkg.append("<SegmentKeyList> ");
			
			if(requestBean.getOnwardFlightOption() != null) {
				FlightLegs flightLeg = (FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0);
				ssrAvailRequestForBkg.append("<LegKey>");
				ssrAvailRequestForBkg.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>6E</CarrierCode>");
				ssrAvailRequestForBkg.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>").append(flightLeg.getFlightNumber()).append("</FlightNumber>");
				ssrAvailRequestForBkg.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
				ssrAvailRequestForBkg.append("<DepartureDate>").append(flightLeg.getDepDate()).append("</DepartureDate>");
				ssrAvailRequestForBkg.append("<DepartureStation>").append(flightLeg.getOrigin()).append("</DepartureStation>");
				ssrAvailRequestForBkg.append("<ArrivalStation>").append(flightLeg.getDestination()).append("</ArrivalStation>");
				ssrAvailRequestForBkg.append("</LegKey>");
			}
			
			if(requestBean.getReturnFlightOption() != null) {
				FlightLegs flightLeg = (FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0);
				ssrAvailRequestForBkg.append("<LegKey>");
				ssrAvailRequestForBkg.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>6E</CarrierCode>");
				ssrAvailRequestForBkg.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>").append(flightLeg.getFlightNumber()).append("</FlightNumber>");
				ssrAvailRequestForBkg.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
				ssrAvailRequestForBkg.append("<DepartureDate>").append(flightLeg.getDepDate()).append("</DepartureDate>");
				ssrAvailRequestForBkg.append("<DepartureStation>").append(flightLeg.getOrigin()).append("</DepartureStation>");
				ssrAvailRequestForBkg.append("<ArrivalStation>").append(flightLeg.getDestination()).append("</ArrivalStation>");
				ssrAvailRequestForBkg.append("</LegKey>");
			}
			
			ssrAvailRequestForBkg.append("</SegmentKeyList>");
			ssrAvailRequestForBkg.append("<PassengerNumberList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></PassengerNumberList>");
			ssrAvailRequestForBkg.append("<InventoryControlled>true</InventoryControlled>");
			ssrAvailRequestForBkg.append("<NonInventoryControlled>true</NonInventoryControlled>");
			ssrAvailRequestForBkg.append("<SeatDependent>true</SeatDependent>");
			ssrAvailRequestForBkg.append("<NonSeatDependent>true</NonSeatDependent>");
			ssrAvailRequestForBkg.append(new StringBuilder("<CurrencyCode>").append(credentials.get("supplierCurrency")).append("</CurrencyCode>").toString());
			ssrAvailRequestForBkg.append("</SSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</GetSSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</s:Body>");
			ssrAvailRequestForBkg.append("</s:Envelope>");
		}
		return ssrAvailRequestForBkg.toString();
	}

	public String prepareSSRAvailabilityForBookingRequest_V4(RetrieveServiceQuotesRequestBean requestBean,Map<String, String> credentials){
		
		StringBuilder ssrAvailRequestForBkg = new StringBuilder("");
		if(requestBean != null) {
			ssrAvailRequestForBkg = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			ssrAvailRequestForBkg.append("<s:Header>");
			ssrAvailRequestForBkg.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>420</h:ContractVersion>");
			ssrAvailRequestForBkg.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
			ssrAvailRequestForBkg.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" "
						+ "xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
			ssrAvailRequestForBkg.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(requestBean.getSignature()).append("</h:Signature>");
			ssrAvailRequestForBkg.append("</s:Header>");
			ssrAvailRequestForBkg.append("<s:Body>");
			ssrAvailRequestForBkg.append("<GetSSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			ssrAvailRequestForBkg.append("<SSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			ssrAvailRequestForBkg.append("<SegmentKeyList> ");
			
			if(requestBean.getOnwardFlightOption() != null) {
				FlightLegs flightLeg = (FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0);
				ssrAvailRequestForBkg.append("<LegKey>");
				ssrAvailRequestForBkg.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>6E</CarrierCode>");
				ssrAvailRequestForBkg.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>").append(flightLeg.getFlightNumber()).append("</FlightNumber>");
				ssrAvailRequestForBkg.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
				ssrAvailRequestForBkg.append("<DepartureDate>").append(flightLeg.getDepDate()).append("</DepartureDate>");
				ssrAvailRequestForBkg.append("<DepartureStation>").append(flightLeg.getOrigin()).append("</DepartureStation>");
				ssrAvailRequestForBkg.append("<ArrivalStation>").append(flightLeg.getDestination()).append("</ArrivalStation>");
				ssrAvailRequestForBkg.append("</LegKey>");
			}
			
			if(requestBean.getReturnFlightOption() != null) {
				FlightLegs flightLeg = (FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0);
				ssrAvailRequestForBkg.append("<LegKey>");
				ssrAvailRequestForBkg.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>6E</CarrierCode>");
				ssrAvailRequestForBkg.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>").append(flightLeg.getFlightNumber()).append("</FlightNumber>");
				ssrAvailRequestForBkg.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
				ssrAvailRequestForBkg.append("<DepartureDate>").append(flightLeg.getDepDate()).append("</DepartureDate>");
				ssrAvailRequestForBkg.append("<DepartureStation>").append(flightLeg.getOrigin()).append("</DepartureStation>");
				ssrAvailRequestForBkg.append("<ArrivalStation>").append(flightLeg.getDestination()).append("</ArrivalStation>");
				ssrAvailRequestForBkg.append("</LegKey>");
			}
			
			ssrAvailRequestForBkg.append("</SegmentKeyList>");
			ssrAvailRequestForBkg.append("<PassengerNumberList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></PassengerNumberList>");
			ssrAvailRequestForBkg.append("<InventoryControlled>true</InventoryControlled>");
			ssrAvailRequestForBkg.append("<NonInventoryControlled>true</NonInventoryControlled>");
			ssrAvailRequestForBkg.append("<SeatDependent>true</SeatDependent>");
			ssrAvailRequestForBkg.append("<NonSeatDependent>true</NonSeatDependent>");
			ssrAvailRequestForBkg.append(new StringBuilder("<CurrencyCode>").append(credentials.get("supplierCurrency")).append("</CurrencyCode>").toString());
			ssrAvailRequestForBkg.append("</SSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</GetSSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</s:Body>");
			ssrAvailRequestForBkg.append("</s:Envelope>");
		}
		return ssrAvailRequestForBkg.toString();
	}
	
	/*
	 * Parses the SSR availability response and fills the respective
	 * Meal/Baggage service options of the response-object.
	 */
	public void parseSSRAvailabilityForBookingResponse(String ssrAvailabilityForBookingResponse,
			RetrieveServiceQuotesRequestBean requestBean, RetrieveServiceQuotesResponseBean responseBean, double currencyRate) {
		String logStr = "[IndigoUtil][parseSSRAvailabilityForBookingResponse]";
		Document document = ParamMappingUtil.parseXML(ssrAvailabilityForBookingResponse);
		try {
			if (document != null) {
				List<MealOption> mealOptions = new ArrayList<MealOption>();
				List<SpecialServiceOption> baggageOptionsList = new ArrayList<SpecialServiceOption>();

				String ssrSegmentEexpression = "/Envelope/Body/GetSSRAvailabilityForBookingResponse/"
						+ "SSRAvailabilityForBookingResponse/SSRSegmentList/SSRSegment";
				XPath xPath = XPath.newInstance(ssrSegmentEexpression);
				List<Element> ssrSegmentList = xPath.selectNodes(document);
				String origin = requestBean.getOnwardFlightOption().getOrigin();
				String destination = requestBean.getOnwardFlightOption().getDestination();

				Map<String, String> baggageSSRCodeDescMap = getExcessBaggageSSRCodeDescMap();
				Set<String> excessBaggageSSRCodes = baggageSSRCodeDescMap.keySet();
				Map<String, String> mealSSRCodeDescMap = getMealSSRCodeDescMap();
				Set<String> mealCodes = mealSSRCodeDescMap.keySet();
				boolean isOnwardSegment = false;
				boolean isReturnSegment = false;
				boolean isBaggageSetForOnward = false;
				boolean isBaggageSetForReturn = false;

				for (Element ssrElement : ssrSegmentList) {
					mealOptions = new ArrayList<MealOption>();
					Element legElement = ssrElement.getChild("LegKey");
					String carrierCode = legElement.getChildText("CarrierCode");
					String flightNumber = legElement.getChildText("FlightNumber");
					String departureDateTime = legElement.getChildText("DepartureDate");
					String departureAiport = legElement.getChildText("DepartureStation");
					String arrivalAiport = legElement.getChildText("ArrivalStation");
					if ((origin.equalsIgnoreCase(legElement.getChildText("DepartureStation")))) {
						isOnwardSegment = true;
					}
					if ((destination.equalsIgnoreCase(legElement.getChildText("ArrivalStation")))) {
					}

					if ((destination.equalsIgnoreCase(legElement.getChildText("DepartureStation")))) {
						isReturnSegment = true;
						isOnwardSegment = false;

					}
					if ((origin.equalsIgnoreCase(legElement.getChildText("ArrivalStation")))) {
					}

					List<Element> availablePaxSSRList = ssrElement.getChild("AvailablePaxSSRList")
							.getChildren("AvailablePaxSSR");
					if (availablePaxSSRList != null && !availablePaxSSRList.isEmpty()) {
						baggageOptionsList = new ArrayList<SpecialServiceOption>();
						for (Element availablePaxSSREle : availablePaxSSRList) {
							String ssrCode = availablePaxSSREle.getChildText("SSRCode");
							if (!(excessBaggageSSRCodes.contains(ssrCode) || mealCodes.contains(ssrCode)))
								continue;
							int availabilityCount = Integer.parseInt(
									ParamMappingUtil.getStringParameter(availablePaxSSREle.getChildText("Available"), "0"));
							String isNonSeatDependent = availablePaxSSREle.getChildText("NonSeatDependent");
							double totalAmount = 0.0;
							String description = "";
							String currency = "";
							List<Element> paxSSRPriceList = availablePaxSSREle.getChild("PaxSSRPriceList")
									.getChildren("PaxSSRPrice");
							if (paxSSRPriceList != null && !paxSSRPriceList.isEmpty()) {
								for (Element paxSSRPriceEle : paxSSRPriceList) {
									Element paxFeeEle = paxSSRPriceEle.getChild("PaxFee");
									String actionStatusCode = paxFeeEle.getChildText("ActionStatusCode");
									String feeCode = paxFeeEle.getChildText("FeeCode");
									String feeType = paxFeeEle.getChildText("FeeType");
									List<Element> bookingServiceChargeList = paxFeeEle.getChild("ServiceCharges")
											.getChildren("BookingServiceCharge");
									Element firstBookingServiceChargeEle = null;
									if (bookingServiceChargeList != null && !bookingServiceChargeList.isEmpty()) {

										for (Element bookingServiceChargeEle : bookingServiceChargeList) {
											if (firstBookingServiceChargeEle == null) {
												firstBookingServiceChargeEle = bookingServiceChargeEle;
											}
											String chargeCode = bookingServiceChargeEle.getChildText("ChargeCode");
											String ticketCode = bookingServiceChargeEle.getChildText("TicketCode");
											currency = bookingServiceChargeEle.getChildText("CurrencyCode");
											String chargeType = bookingServiceChargeEle.getChildText("ChargeType");
											if (!(chargeType.equalsIgnoreCase("IncludedTax")
													|| chargeType.equalsIgnoreCase("Discount")))
												totalAmount += Double.parseDouble(ParamMappingUtil.getStringParameter(
														bookingServiceChargeEle.getChildText("Amount"), "0"));
											if (chargeType.equalsIgnoreCase("Discount"))
												totalAmount -= Double.parseDouble(ParamMappingUtil.getStringParameter(
														bookingServiceChargeEle.getChildText("Amount"), "0"));
											String chargeDetail = bookingServiceChargeEle.getChildText("ChargeDetail");
											String foreignCurrency = bookingServiceChargeEle
													.getChildText("ForeignCurrencyCode");
											String foreignAmount = bookingServiceChargeEle
													.getChildText("ForeignAmount");

										}
									}
									if (firstBookingServiceChargeEle != null) {
										description = firstBookingServiceChargeEle.getChildText("ChargeDetail");
										currency = firstBookingServiceChargeEle.getChildText("CurrencyCode");
									}
								}
							}

							if (totalAmount > 0 && excessBaggageSSRCodes.contains(ssrCode)) {
								SpecialServiceOption baggageServiceOption = new SpecialServiceOption();
								if (isOnwardSegment)
									baggageServiceOption.setSegmentType("Onward");
								if (isReturnSegment)
									baggageServiceOption.setSegmentType("Return");
								baggageServiceOption.setSsrCode(ssrCode);
								baggageServiceOption.setDescription(baggageSSRCodeDescMap.get(ssrCode));
								baggageServiceOption.setCurrencyCode(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
								baggageServiceOption.setAmount(numberFormat.format(totalAmount * currencyRate));
								baggageServiceOption.setActualAmount(Double.parseDouble(numberFormat.format(totalAmount)));
								baggageServiceOption.setQuantityAvailable(availabilityCount);
								baggageOptionsList.add(baggageServiceOption);
							} else if (totalAmount > 0 && mealCodes.contains(ssrCode)) {
								MealOption mealOption = new MealOption();
								mealOption.setArrivalAiport(arrivalAiport);
								mealOption.setDepartureAiport(departureAiport);
								mealOption.setArrivalDateTime("");
								mealOption.setDepartureDateTime(departureDateTime);
								mealOption.setFlightNumber(flightNumber.trim());
								mealOption.setMealCode(ssrCode);
								mealOption.setMealDescription(mealSSRCodeDescMap.get(ssrCode));
								mealOption.setMealName(description);
								mealOption.setMealCharge(numberFormat.format(totalAmount * currencyRate));
								mealOption.setActualMealCharge(Double.parseDouble(numberFormat.format(totalAmount)));
								mealOption.setAvailableMeals(availabilityCount);
								mealOptions.add(mealOption);

							}
						}
					}
					SpecialServiceOption serviceOption = new SpecialServiceOption();
					serviceOption.setMealOptionList(mealOptions == null && mealOptions.size() <= 0 ? null : mealOptions);
					CallLog.info(10, logStr + "mealOptions:" + mealOptions);
					List<SpecialServiceOption> serviceOptionList = new ArrayList<SpecialServiceOption>();
					serviceOptionList.add(serviceOption);

					if (isOnwardSegment) {
						responseBean.setOnwardMealServiceList(serviceOptionList);
						if (!isBaggageSetForOnward) {
							responseBean.setOnwardBaggageServiceList(baggageOptionsList);
							isBaggageSetForOnward = true;
						}
					}
					if (isReturnSegment) {
						responseBean.setReturnMealServiceList(serviceOptionList);
						if (!isBaggageSetForReturn) {
							responseBean.setReturnBaggageServiceList(baggageOptionsList);
							isBaggageSetForReturn = true;
						}
					}

				}

			}

		} catch (Exception e) {
			CallLog.info(10, logStr + " Exception-" + e.getMessage());
			CallLog.printStackTrace(10, e);
		}
	}
}
