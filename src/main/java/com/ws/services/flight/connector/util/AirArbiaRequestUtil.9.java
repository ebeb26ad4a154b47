package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.jdom.Element;
import org.jdom.Namespace;

public class AirArbiaRequestUtil {

	public String className = "[AirArbiaRequestUtil]";

	/**
	 * Builds the Air Arabia booking request XML: the SOAP header, the itinerary
	 * segments, the price information, the traveler details and the contact block.
	 */
	public String prepareAirArabiabookRequestXml(HashMap<String, String> airArabiaCredentials, FlightBookingRequestBean flightBookingRequestBean,List<Element> airItinarySingleList) {

		String logStr = className + "[prepareAirArabiabookRequestXml]";
		StringBuilder requestXml = new StringBuilder("");
		CallLog.info(9, logStr);

		double totalfareForBookingwithBagage = 0.0d;
		String currencyT = "";
		Namespace nsOTA = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		try {
			if (airArabiaCredentials != null) {
				CallLog.info(9, logStr + "in flight book request bean prepareAirArabiabookRequestXml airArabiaCredentials Username====>" + airArabiaCredentials.get("Username"));
			}
			String AGENT_CODE = airArabiaCredentials.get("AgentCode");

			requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
			requestXml.append("<soap:Header>");
			requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
			requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");

			requestXml.append(" <wsse:Username>" +airArabiaCredentials.get("Username").trim()+ "</wsse:Username>");

			requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
			requestXml.append(airArabiaCredentials.get("Password").trim());
			requestXml.append("</wsse:Password>");

			requestXml.append("</wsse:UsernameToken>");
			requestXml.append("</wsse:Security>");
			requestXml.append("</soap:Header>");

			requestXml.append("<soap:Body  xmlns:ns1=\"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05\" xmlns:ns2=\"http://www.opentravel.org/OTA/2003/05\">");
			requestXml.append("<ns2:OTA_AirBookRQ EchoToken=\"11868765275150-1300257933\" PrimaryLangID=\"en-us\" SequenceNmbr=\"1\" TimeStamp=\"2016-08-04T13:21:25\" TransactionIdentifier=\""
					+ flightBookingRequestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier()
					+ "\" Version=\"20061.00\">");
			requestXml.append("<ns2:POS>");
			requestXml.append("<ns2:Source TerminalID=\"TestUser/Test Runner\">");
			requestXml.append("<ns2:RequestorID  ID=\""+ airArabiaCredentials.get("Username").trim() +"\" Type=\"4\" />");
			requestXml.append("<ns2:BookingChannel   Type=\"12\" />");
			requestXml.append("</ns2:Source>");
			requestXml.append("</ns2:POS>");
			requestXml.append("<ns2:AirItinerary>");
			requestXml.append("<ns2:OriginDestinationOptions>");
			List<FlightLegs> fllightLegList = new ArrayList<FlightLegs>();
			String arrDate = null;
			String depDate = null;
			if (flightBookingRequestBean.getTripType() == null || flightBookingRequestBean.getTripType().isEmpty() || !ParamMappingUtil.TripType.MultiCity.toString().equalsIgnoreCase(flightBookingRequestBean.getTripType())) {
				for (int i = 0; i < flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {
					requestXml.append("<ns2:OriginDestinationOption>");
					requestXml.append("<ns2:FlightSegment  ArrivalDateTime=\"" + flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrDate() + "T"
								+ flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrTime() + "\" DepartureDateTime=\""
								+ flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepDate() + "T"
								+ flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepTime().trim() + "\" FlightNumber=\""
								+ "G9" + flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getFlightNumber().trim() + "\"  RPH=\""
								+ flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getRph() + "\" >");
					requestXml.append("<ns2:DepartureAirport LocationCode=\""+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getOrigin().trim()+"\" Terminal=\""
								+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrTerminal().trim()+"\" />");
					requestXml.append("<ns2:ArrivalAirport LocationCode=\""+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getDestination().trim()+"\" Terminal=\""
								+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepTerminal().trim()+"\" />");
					requestXml.append("</ns2:FlightSegment>");
					requestXml.append("</ns2:OriginDestinationOption>");
				}
				if (flightBookingRequestBean.getTripType() != null && !flightBookingRequestBean.getTripType().isEmpty() && flightBookingRequestBean.getTripType().equalsIgnoreCase("RoundTrip")) {
					for (int i = 0; i < flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size(); i++) {
						requestXml.append("<ns2:OriginDestinationOption>");
						requestXml.append("<ns2:FlightSegment  ArrivalDateTime=\"" + flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getArrDate() + "T"
									+ flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getArrTime() + "\" DepartureDateTime=\""
									+ flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getDepDate() + "T"
									+ flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getDepTime().trim() + "\" FlightNumber=\""
									+ "G9" + flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getFlightNumber().trim() + "\"  RPH=\""
									+ flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getRph() + "\" >");
						requestXml.append("<ns2:DepartureAirport LocationCode=\""+flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getOrigin().trim()+"\" Terminal=\""
									+flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getArrTerminal().trim()+"\" />");
						requestXml.append("<ns2:ArrivalAirport LocationCode=\""+flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getDestination().trim()+"\" Terminal=\""
									+flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getDepTerminal().trim()+"\" />");
						requestXml.append("</ns2:FlightSegment>");
						requestXml.append("</ns2:OriginDestinationOption>");
					}
				}
			} else {
				if (flightBookingRequestBean.getOnwardFlightOption().getOptionSegmentBean() != null && !flightBookingRequestBean.getOnwardFlightOption().getOptionSegmentBean().isEmpty()) {
					List<OptionSegmentBean> optionSegmentBeans = flightBookingRequestBean.getOnwardFlightOption().getOptionSegmentBean();
					for (OptionSegmentBean optionSegmentBean : optionSegmentBeans) {
						fllightLegList = optionSegmentBean.getFlightlegs();
						if (fllightLegList != null && !fllightLegList.isEmpty()) {
							for (FlightLegs flightLeg : fllightLegList) {
								requestXml.append("<ns1:OriginDestinationOption>");
								arrDate = flightLeg.getArrDate() + "T" + flightLeg.getArrTime();
								depDate = flightLeg.getDepDate() + "T" + flightLeg.getDepTime();
								requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + arrDate.trim() + "\"  DepartureDateTime=\"" + depDate.trim() + "\" FlightNumber=\"" + "G9" + flightLeg.getFlightNumber() + "\"  RPH=\""+ flightLeg.getRph() + "\" >");
								requestXml.append("<ns1:DepartureAirport LocationCode=\"" + flightLeg.getOrigin().trim() + "\" Terminal=\"" +flightLeg.getArrTerminal() + "\" />");
								requestXml.append("<ns1:ArrivalAirport LocationCode=\"" +flightLeg.getDestination().trim() + "\" Terminal=\"" + flightLeg.getDepTerminal() + "\" />");
								requestXml.append("</ns1:FlightSegment>");
								requestXml.append("</ns1:OriginDestinationOption>");
							}
						}
					}
				}
			}
			requestXml.append("</ns2:OriginDestinationOptions>");
			requestXml.append("</ns2:AirItinerary>");
			requestXml.append("<ns2:PriceInfo>");
			if (airItinarySingleList != null && airItinarySingleList.size() > 0 && !airItinarySingleList.isEmpty()) {
				for (int x = 0; x < airItinarySingleList.size(); x++) {
					Element eleAirItinery = (Element) airItinarySingleList.get(x);
					CallLog.info(9, className + "===airItineraryEle===>" + eleAirItinery);
					List<Element> eleAirItineraryList  = eleAirItinery.getChildren("PricedItinerary", nsOTA);
					for (int y = 0; y < eleAirItineraryList.size(); y++) {
						Element eleAirItineryList = (Element) eleAirItineraryList.get(y);
						List<Element> eleAirItineraryPricingInfoList= eleAirItineryList.getChildren("AirItineraryPricingInfo", nsOTA);
						for (int i = 0; i < eleAirItineraryPricingInfoList.size(); i++) {
							Element eleAirItineryPricingInfo = (Element) eleAirItineraryPricingInfoList.get(i);
							List<Element> eleItinTotalFareList= eleAirItineryPricingInfo.getChildren("ItinTotalFare", nsOTA);
							requestXml.append("<ns2:ItinTotalFare>");
							for (int a = 0; a < eleItinTotalFareList.size(); a++) {
								Element eleItinTotal = (Element) eleItinTotalFareList.get(a);
								Element eleBaseFare = eleItinTotal.getChild("BaseFare", nsOTA);
								Element eleTotalFare = eleItinTotal.getChild("TotalFare", nsOTA);
								Element eleTotalFare1 = eleItinTotal.getChild("TotalFare", nsOTA);
								totalfareForBookingwithBagage = totalfareForBookingwithBagage + Double.parseDouble(eleTotalFare1.getAttributeValue("Amount"));
								currencyT = eleTotalFare1.getAttributeValue("CurrencyCode");
								Element eleTotalFareWithCCFee = eleItinTotal.getChild("TotalFareWithCCFee", nsOTA);
								Element eleTotalEquivFareWithCCFee = eleItinTotal.getChild("TotalEquivFareWithCCFee", nsOTA);

								requestXml.append("<ns2:BaseFare  Amount=\"" + eleBaseFare.getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleBaseFare.getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleBaseFare.getAttributeValue("DecimalPlaces") + "\" />");
								requestXml.append("<ns2:TotalFare  Amount=\"" + eleTotalFare.getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleTotalFare.getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleTotalFare.getAttributeValue("DecimalPlaces") + "\" />");
								requestXml.append("<ns2:TotalEquivFare  Amount=\"" + eleTotalFare1.getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleTotalFare1.getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleTotalFare1.getAttributeValue("DecimalPlaces") + "\" />");
								requestXml.append("<ns2:TotalFareWithCCFee  Amount=\"" + eleTotalFareWithCCFee.getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleTotalFareWithCCFee.getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleTotalFareWithCCFee.getAttributeValue("DecimalPlaces") + "\" />");
								requestXml.append("<ns2:TotalEquivFareWithCCFee  Amount=\"" + eleTotalEquivFareWithCCFee.getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleTotalEquivFareWithCCFee.getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleTotalEquivFareWithCCFee.getAttributeValue("DecimalPlaces") + "\" />");
								CallLog.info(9, className + "===Total Fare Amount===>" + eleTotalFare.getAttributeValue("Amount"));
							}
							requestXml.append("</ns2:ItinTotalFare>");
							List<Element> eleAirItineraryPTC_FareBreakdownsList = eleAirItineryPricingInfo.getChildren("PTC_FareBreakdowns", nsOTA);
							requestXml.append("<ns2:PTC_FareBreakdowns>");
							for (int j = 0; j < eleAirItineraryPTC_FareBreakdownsList.size(); j++) {
								Element eleAirItineraryPTC_FareBreakdowns = (Element) eleAirItineraryPTC_FareBreakdownsList.get(j);
								List<Element> eleAirItineraryPTC_FareBreakdownList = eleAirItineraryPTC_FareBreakdowns.getChildren("PTC_FareBreakdown", nsOTA);
								if (eleAirItineraryPTC_FareBreakdownList != null && !eleAirItineraryPTC_FareBreakdownList.isEmpty()) {
									for (int m = 0; m < eleAirItineraryPTC_FareBreakdownList.size(); m++) {
										Element eleAirItineraryPTC_FareBreakdown = (Element) eleAirItineraryPTC_FareBreakdownList.get(m);
										requestXml.append("<ns2:PTC_FareBreakdown PricingSource=\"" + eleAirItineraryPTC_FareBreakdown.getAttributeValue("PricingSource") + "\">");
										requestXml.append("<ns2:PassengerTypeQuantity  Code=\"" + eleAirItineraryPTC_FareBreakdown.getChild("PassengerTypeQuantity", nsOTA).getAttributeValue("Code")
														+ "\" Quantity=\"" + eleAirItineraryPTC_FareBreakdown.getChild("PassengerTypeQuantity", nsOTA).getAttributeValue("Quantity") + "\" />");
										requestXml.append("<ns2:FareBasisCodes>");
										requestXml.append("<ns2:FareBasisCode>");
										requestXml.append(eleAirItineraryPTC_FareBreakdown.getChild("FareBasisCodes", nsOTA).getChild("FareBasisCode", nsOTA).getText());
										requestXml.append("</ns2:FareBasisCode>");
										requestXml.append("</ns2:FareBasisCodes>");
										List<Element> eleAirItineraryPassengerFareList = eleAirItineraryPTC_FareBreakdown.getChildren("PassengerFare", nsOTA);
										requestXml.append("<ns2:PassengerFare>");
										for (int k = 0; k < eleAirItineraryPassengerFareList.size(); k++) {
											Element eleAirItineraryPassengerFare = (Element) eleAirItineraryPassengerFareList.get(k);

											requestXml.append("<ns2:BaseFare  Amount=\"" + eleAirItineraryPassengerFare.getChild("BaseFare", nsOTA).getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleAirItineraryPassengerFare.getChild("BaseFare", nsOTA).getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleAirItineraryPassengerFare.getChild("BaseFare", nsOTA).getAttributeValue("DecimalPlaces") + "\" />");

											List<Element> eleTaxesList = eleAirItineraryPassengerFare.getChildren("Taxes", nsOTA);
											requestXml.append("<ns2:Taxes>");
											for (int l = 0; l < eleTaxesList.size(); l++) {
												Element eleTax = (Element) eleTaxesList.get(l);
												List<Element> eleTaxList = eleTax.getChildren("Tax", nsOTA);
												for (int n = 0; n < eleTaxList.size(); n++) {
													Element eleTaxName = (Element) eleTaxList.get(n);
													eleTaxName.getAttributeValue("TaxName");

													requestXml.append("<ns2:Tax  Amount=\"" + eleTaxName.getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleTaxName.getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleTaxName.getAttributeValue("DecimalPlaces") + "\" TaxCode=\"" + eleTaxName.getAttributeValue("TaxCode") + "\" TaxName=\"" + (eleTaxName.getAttributeValue("TaxName").contains("&")?(eleTaxName.getAttributeValue("TaxName").replaceAll("&", "&amp;")):eleTaxName.getAttributeValue("TaxName")) + "\"/>");
												}
											}
											requestXml.append("</ns2:Taxes>");

											List<Element> eleFeesList = eleAirItineraryPassengerFare.getChildren("Fees", nsOTA);
											requestXml.append("<ns2:Fees>");
											for (int l = 0; l < eleFeesList.size(); l++) {
												Element eleFee = (Element) eleFeesList.get(l);
												List<Element> eleFeeList = eleFee.getChildren("Fee", nsOTA);
												for (int n = 0; n < eleFeeList.size(); n++) {
													Element eleFeeName = (Element) eleFeeList.get(n);
													requestXml.append("<ns2:Fee  Amount=\"" + eleFeeName.getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleFeeName.getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleFeeName.getAttributeValue("DecimalPlaces") + "\" FeeCode=\"" + eleFeeName.getAttributeValue("FeeCode") + "\" />");
												}
											}
											requestXml.append("</ns2:Fees>");
											requestXml.append("<ns2:TotalFare  Amount=\"" + eleAirItineraryPassengerFare.getChild("TotalFare", nsOTA).getAttributeValue("Amount") + "\" CurrencyCode=\"" + eleAirItineraryPassengerFare.getChild("TotalFare", nsOTA).getAttributeValue("CurrencyCode") + "\" DecimalPlaces=\"" + eleAirItineraryPassengerFare.getChild("TotalFare", nsOTA).getAttributeValue("DecimalPlaces") + "\" />");
										}
										requestXml.append("</ns2:PassengerFare>");
										requestXml.append("<ns2:TravelerRefNumber  RPH=\"" + eleAirItineraryPTC_FareBreakdown.getChild("TravelerRefNumber", nsOTA).getAttributeValue("RPH") + "\"  />");
										requestXml.append("</ns2:PTC_FareBreakdown>");
									}
								}
							}
							requestXml.append("</ns2:PTC_FareBreakdowns>");
						}
					}
				}
			}
			requestXml.append("</ns2:PriceInfo>");
			if (flightBookingRequestBean.getPassengerList().size() > 0) {
				requestXml.append("<ns2:TravelerInfo>");
				int adtno = 1;
				for (int i = 0; i < flightBookingRequestBean.getPassengerList().size(); i++) {
					String dob = flightBookingRequestBean.getPassengerList().get(i).getDob() + "T"
										+ "00:00:00";
					String rphT = flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") ? "A"
										+ (i + 1) : flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") ? "C"
										+ (i + 1) : flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("INF") ? "I"
										+ (i + 1) + "/A" + adtno : "";
					if (flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("INF")) {
						adtno++;
					}
					requestXml.append("<ns2:AirTraveler  BirthDate=\"" + escapeXml(dob) + "\" PassengerTypeCode=\"" + escapeXml(flightBookingRequestBean.getPassengerList().get(i).getType()) + "\" >");
					requestXml.append("<ns2:PersonName >");
					requestXml.append("<ns2:GivenName >");
					requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(i).getFirstName()));
					requestXml.append("</ns2:GivenName >");
					requestXml.append("<ns2:Surname >");
					requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(i).getLastName()));
					requestXml.append("</ns2:Surname >");
					if (flightBookingRequestBean.getPassengerList().get(i).getGender().equalsIgnoreCase("Male")) {
						requestXml.append("<ns2:NameTitle >");
						requestXml.append("MR");
						requestXml.append("</ns2:NameTitle >");
					} else {
						requestXml.append("<ns2:NameTitle >");
						requestXml.append("MS");
						requestXml.append("</ns2:NameTitle >");
					}
					requestXml.append("</ns2:PersonName >");
					requestXml.append("<ns2:Telephone AreaCityCode=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getAddress().getAreaCode())+"\"  CountryAccessCode=\"0\" PhoneNumber=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getAddress().getPhoneNumber())+"\" />");
					requestXml.append("<ns2:Address >");
					requestXml.append("<ns2:CountryName  Code=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getAddress().getCountryCode())+"\" />");
					requestXml.append("</ns2:Address >");
					requestXml.append("<ns2:Document DocHolderNationality=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getNationality())+"\" />");
					requestXml.append("<ns2:TravelerRefNumber RPH=\"" + rphT + "\" />");
					requestXml.append("</ns2:AirTraveler >");
				}
				requestXml.append("</ns2:TravelerInfo  >");
			}
			// Payment details are skipped for book-and-hold bookings
			if (!flightBookingRequestBean.isBookAndHoldFlag()) {
				requestXml.append("<ns2:Fulfillment>");
				requestXml.append("<ns2:PaymentDetails>");
				requestXml.append("<ns2:PaymentDetail>");
				requestXml.append("<ns2:DirectBill>");
				requestXml.append("<ns2:CompanyName Code=\"" + AGENT_CODE + "\" />");
				requestXml.append("</ns2:DirectBill>");
				requestXml.append("<ns2:PaymentAmount Amount=\"" + totalfareForBookingwithBagage + "\" CurrencyCode=\"" + currencyT + "\" DecimalPlaces=\"2\" />");
				requestXml.append("</ns2:PaymentDetail>");
				requestXml.append("</ns2:PaymentDetails>");
				requestXml.append("</ns2:Fulfillment>");
			}
			requestXml.append("</ns2:OTA_AirBookRQ>");
			requestXml.append("<ns1:AAAirBookRQExt>");
			requestXml.append("<ns1:ContactInfo>");
			requestXml.append("<ns1:PersonName>");
			if (flightBookingRequestBean.getPassengerList().get(0).getGender().equalsIgnoreCase("Male")) {
				requestXml.append("<ns1:Title>");
				requestXml.append("Mr");
				requestXml.append("</ns1:Title>");
			} else {
				requestXml.append("<ns1:Title>");
				requestXml.append("Ms");
				requestXml.append("</ns1:Title>");
			}
			requestXml.append("<ns1:FirstName>");
			requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getFirstName()));
			requestXml.append("</ns1:FirstName>");
			requestXml.append("<ns1:LastName>");
			requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getLastName()));
			requestXml.append("</ns1:LastName>");
			requestXml.append("</ns1:PersonName>");
			requestXml.append("<ns1:Telephone>");
			requestXml.append("<ns1:PhoneNumber>");
			requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getAddress().getPhoneNumber()));
			requestXml.append("</ns1:PhoneNumber>");
			requestXml.append("<ns1:CountryCode>");
			requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getAddress().getCountryCode()));
			requestXml.append("</ns1:CountryCode>");
			requestXml.append("<ns1:AreaCode>");
			requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getAddress().getAreaCode()));
			requestXml.append("</ns1:AreaCode>");
			requestXml.append("</ns1:Telephone>");
			requestXml.append("<ns1:Email>");
			requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getEmail()));
			requestXml.append("</ns1:Email>");
			requestXml.append("<ns1:Address>");
			if ((flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode() != null
							&& !flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode().isEmpty() && "IN".equalsIgnoreCase(flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode()))
							|| ((flightBookingRequestBean.getReturnFlightOption() != null && flightBookingRequestBean.getReturnFlightOption().getOriginCountryCode() != null
							&& !flightBookingRequestBean.getReturnFlightOption().getOriginCountryCode().isEmpty() && "IN".equalsIgnoreCase(flightBookingRequestBean.getReturnFlightOption().getOriginCountryCode())))) {
				requestXml.append("<ns1:CountryName>");
				requestXml.append("<ns1:CountryName>");
				requestXml.append("IN");
				requestXml.append("</ns1:CountryName>");
				requestXml.append("<ns1:CountryCode>");
				requestXml.append("IN");
				requestXml.append("</ns1:CountryCode>");
				requestXml.append("</ns1:CountryName>");

				requestXml.append("<ns1:StateCode>");
				requestXml.append("07");
				requestXml.append("</ns1:StateCode>");

				requestXml.append("<ns1:CityName>");
				requestXml.append("IN");
				requestXml.append("</ns1:CityName>");
			} else {
				requestXml.append("<ns1:CountryName>");
				requestXml.append("<ns1:CountryName>");
				requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getAddress().getCountry()));
				requestXml.append("</ns1:CountryName>");
				requestXml.append("<ns1:CountryCode>");
				requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getAddress().getCountry()));
				requestXml.append("</ns1:CountryCode>");
				requestXml.append("</ns1:CountryName>");
				requestXml.append("<ns1:CityName>");
				requestXml.append(escapeXml(flightBookingRequestBean.getPassengerList().get(0).getAddress().getCity()));
				requestXml.append("</ns1:CityName>");
			}
			requestXml.append("</ns1:Address>");
			requestXml.append("</ns1:ContactInfo>");
			requestXml.append("</ns1:AAAirBookRQExt>");
			requestXml.append("</soap:Body>");
			requestXml.append("</soap:Envelope>");
		} catch (Exception e) {
			CallLog.printStackTrace(9, e);
			CallLog.error(9,	"inside prepareAirArabiaBooking WidBaggageRequestXml Error  :: error cause = " + e);
		}
		return requestXml.toString();
	}

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&apos;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
