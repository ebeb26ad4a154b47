package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.Payment;
import com.ws.services.flight.bean.booking.ReturnFlightBooking;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightFeesBreakup;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;

/**
 * Parses the Air Arabia OTA_AirBookRS SOAP reply into a FlightBookingResponseBean. The same parser
 * serves both booking and PNR retrieve calls, and only the request's service name tells them
 * apart.
 */
public class AirArbiaResponseUtil {

	public String className = "[AirArbiaResponseUtil]";

	/**
	 * Returns a bean that is created before any parsing starts. If parsing throws partway, the
	 * exception is logged and the partly filled bean is returned, so callers can get a bean
	 * without an onward booking or booking reference. The reply is never rethrown.
	 */
	public FlightBookingResponseBean parseAirArabiabookingResponseOld(FlightBookingRequestBean requestBean,String responseXml)throws JDOMException {
		// The full raw reply is logged only for "pnrretrieve" calls, matched without regard to
		// case. Booking replies are not echoed to the log.
		if(requestBean.getServiceName() !=null && !requestBean.getServiceName().isEmpty() && requestBean.getServiceName().equalsIgnoreCase("pnrretrieve")){
			CallLog.info(9,className +"====parse AirArabia PNr Retrieve Response==== \n" +responseXml+"\n");
		}	
		FlightBookingResponseBean flightBookingResponseBean = null;
		OnwardFlightBooking onwardFlightBooking = null;
		ReturnFlightBooking returnFlightBooking = null;
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		List<FlightLegs> legDetails = null;
		FlightLegs legDetail = null;
		List<Passenger> passengers = null;
		Payment payment = null;
		int totalJourneyDuration = 0;	

		try {
			// The bean is built first so that the catch block has a non-null object to return.
			flightBookingResponseBean = new FlightBookingResponseBean();
			Document airArbiaDocument = ParamMappingUtil.parseXML(responseXml);

			Element rootEle = airArbiaDocument.getRootElement();
			// The OTA elements use ns1 and the Air Arabia extension elements use ns2. ns itself is
			// not used for lookups, because Body is read with the root element's own namespace.
			Namespace ns = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns1 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			Namespace ns2 = Namespace.getNamespace("http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05");

			Element subEle = rootEle.getChild("Body",rootEle.getNamespace());
			// If there is no Body or no OTA_AirBookRS, this throws a NullPointerException. The
			// catch block handles it and an empty bean is returned.
			subEle = subEle.getChild("OTA_AirBookRS", ns1);

			List<Element> airReservationList = subEle.getChildren("AirReservation", ns1);
			// Each AirReservation gets fresh onward and return holders. Both the booking reference
			// and the onward booking are set on the same response bean, so with several
			// reservations the last one wins.
			for (int i = 0; i < airReservationList.size(); i++) {
				onwardFlightBooking = new OnwardFlightBooking();
				returnFlightBooking = new ReturnFlightBooking();
				Element airReservationEle = ((Element) airReservationList.get(i));
				List airItineraryList = airReservationEle.getChildren("AirItinerary",ns1);
				List travelerInfoList = airReservationEle.getChildren("TravelerInfo",ns1);
				List fulfillmentList = airReservationEle.getChildren("Fulfillment",ns1);
				List ticketingList = airReservationEle.getChildren("Ticketing",ns1);
				List priceInfoList = airReservationEle.getChildren("PriceInfo",ns1);
				// A missing BookingReferenceID throws here and ends parsing of the whole reply.
				Element bookingReferenceIDEle = airReservationEle.getChild("BookingReferenceID",ns1);
				String BookingRefId = bookingReferenceIDEle.getAttributeValue("ID");
				String BookingRefType = bookingReferenceIDEle.getAttributeValue("Type");
				flightBookingResponseBean.setFbBookingReference(bookingReferenceIDEle.getAttributeValue("ID"));

				airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
				// These values are read from OTA_AirBookRS, not from the reservation, so every
				// reservation carries the same transaction identifier and echo token.
				airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEle.getAttributeValue("TransactionIdentifier"));
				airAirarabiaFlightOptionDetails.setEchoToken(subEle.getAttributeValue("EchoToken"));
				onwardFlightBooking.setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
				List tpaExtensionsList = airReservationEle.getChildren("TPA_Extensions",ns1);
				for(int j=0;j<tpaExtensionsList.size();j++){
					Element tpaExtensionsEle = (Element)tpaExtensionsList.get(j);
					List aAAirReservationExtList = tpaExtensionsEle.getChildren("AAAirReservationExt",ns2);
					for(int k=0;k<aAAirReservationExtList.size();k++){
						Element aAAirReservationExtEle = (Element)aAAirReservationExtList.get(k);
						List contactInfoList = aAAirReservationExtEle.getChildren("ContactInfo",ns2);
						List adminInfoList = aAAirReservationExtEle.getChildren("AdminInfo",ns2);
						for(int l=0;l<contactInfoList.size();l++){
							Element contactInfoEle = (Element)contactInfoList.get(l);
							List personNameList = contactInfoEle.getChildren("PersonName",ns2);
							for(int m=0;m<personNameList.size();m++){
								Element personNameEle = (Element)personNameList.get(m);
								String title = personNameEle.getChildText("Title",ns2);
								String firstName = personNameEle.getChildText("FirstName",ns2);
								String lastName = personNameEle.getChildText("LastName",ns2);
							}
						}
						List resSummaryList = aAAirReservationExtEle.getChildren("ResSummary",ns2);
						for(int l=0;l<resSummaryList.size();l++){
							
						}
					}
				}

				for(int j=0;j<ticketingList.size();j++){
					Element ticketingEle = (Element)ticketingList.get(j);
					String ticketType = ticketingEle.getAttributeValue("TicketType");
					String ticketingStatus = ticketingEle.getAttributeValue("TicketingStatus");
					String ticketAdvisory = ticketingEle.getChildText("TicketAdvisory");
				}
				for(int j=0;j<fulfillmentList.size();j++) {
					Element fulfillmentEle = (Element) fulfillmentList.get(j);
					// Every step in this chain assumes the element exists. A Fulfillment without
					// PaymentDetails, PaymentDetail, DirectBill, CompanyName or PaymentAmount
					// throws and aborts the whole parse.
					Element paymentDetailsEle = fulfillmentEle.getChild("PaymentDetails",ns1);
					Element paymentDetailEle = paymentDetailsEle.getChild("PaymentDetail",ns1); 
					Element directBillEle = paymentDetailEle.getChild("DirectBill",ns1);
					Element companyNameEle = directBillEle.getChild("CompanyName",ns1);
					companyNameEle.getAttributeValue("Code");
					companyNameEle.getAttributeValue("ContactName");
					companyNameEle.getAttributeValue("Code");
					String directCompanyNamText = directBillEle.getChildText("CompanyName",ns1);
					Element paymentAmount = paymentDetailEle.getChild("PaymentAmount",ns1);
					Element paymentAmountInPayCur = paymentDetailEle.getChild("PaymentAmountInPayCur",ns1);
					paymentAmount.getAttributeValue("Amount");
					paymentAmount.getAttributeValue("CurrencyCode");
					paymentAmount.getAttributeValue("DecimalPlaces");
				}
				FlightLegs flightLegs = null;
				// A single leg list is shared by all OriginDestinationOptions of this reservation.
				// It is set on the onward booking again after each group, so the onward booking
				// ends up with every leg added so far.
				legDetails = new ArrayList<FlightLegs>();
				for(int j=0;j<airItineraryList.size();j++){
					Element airItineraryEle = (Element)airItineraryList.get(j);
					List originDestinationOptionsList = airItineraryEle.getChildren("OriginDestinationOptions",ns1);
					CallLog.info(9,className +"====airReservation size originDestinationOptionsList==="+ originDestinationOptionsList.size());
					for(int k=0;k<originDestinationOptionsList.size();k++){
						// One FlightLegs object is created per OriginDestinationOptions group. The
						// segment loop writes into that same object, so when a group has several
						// segments, the values from the last segment overwrite the earlier ones.
						flightLegs = new FlightLegs();
						Element originDestinationOptionEle = (Element)originDestinationOptionsList.get(k);						
						List originDestinationOptionList = originDestinationOptionEle.getChildren("OriginDestinationOption",ns1);
						CallLog.info(9,className +"==== size originDestinationOptionList==="+originDestinationOptionList.size());
						for(int l=0;l<originDestinationOptionList.size();l++){
							Element flightSegmentEle = (Element)originDestinationOptionList.get(0);
							Element flightSegmentEleReturn = (Element)originDestinationOptionList.get(1);
							List flightSegmentListReturn=null;
							List flightSegmentList = flightSegmentEle.getChildren("FlightSegment",ns1);
							CallLog.info(9,className +"====  flightSegmentList==="+flightSegmentList.size());
							for(int m=0;m<flightSegmentList.size();m++){
								Element flightSegmentsEle = (Element)flightSegmentList.get(m);
								flightLegs.setArrDate(flightSegmentsEle.getAttributeValue("ArrivalDateTime"));
								flightLegs.setFlightNumber(flightSegmentsEle.getAttributeValue("FlightNumber"));
								flightLegs.setDepDate(flightSegmentsEle.getAttributeValue("DepartureDateTime"));
								flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));
								List departureAirportList = flightSegmentsEle.getChildren("DepartureAirport",ns1);
								List arrivalAirportList = flightSegmentsEle.getChildren("ArrivalAirport",ns1);
								String comment = flightSegmentsEle.getChildText("Comment",ns1);
								// If an airport element repeats, the terminal from the last one is
								// kept.
								for(int n=0;n<departureAirportList.size();n++){
									Element departureAirportListEle = (Element)departureAirportList.get(n);
									flightLegs.setDepTerminal(departureAirportListEle.getAttributeValue("Terminal"));
								}
								for(int n=0;n<arrivalAirportList.size();n++){
									Element arrivalAirportListEle = (Element)arrivalAirportList.get(n);
									flightLegs.setArrTerminal(arrivalAirportListEle.getAttributeValue("Terminal"));
								}

							}
							legDetails.add(flightLegs);
						}
						onwardFlightBooking.setLegDetails(legDetails);
					}
				}
				for(int j=0;j<travelerInfoList.size();j++){
					Element travelerInfoEle = (Element)travelerInfoList.get(j);
					List airTravelerList = travelerInfoEle.getChildren("AirTraveler",ns1);
					// A new passenger list is built for each TravelerInfo. Setting it replaces the
					// previous list, so only the last TravelerInfo's passengers remain.
					List<Passenger> passengerList = new ArrayList<Passenger>();
					for(int k=0;k<airTravelerList.size();k++){
						Passenger bookpassenger = new Passenger();
						Element airTravelerEle = (Element)airTravelerList.get(k);
						bookpassenger.setType(airTravelerEle.getAttributeValue("PassengerTypeCode"));
						List eTicketInfoList = airTravelerEle.getChildren("ETicketInfo",ns1);
						List personNameList = airTravelerEle.getChildren("PersonName",ns1);
						// Telephone, Document and TravelerRefNumber are dereferenced without any
						// check. A traveller missing any of them throws and stops the parse.
						Element teleEle = airTravelerEle.getChild("Telephone",ns1);
						Element documentEle = airTravelerEle.getChild("Document",ns1);
						Element travelerRefNumberEle = airTravelerEle.getChild("TravelerRefNumber",ns1);
						teleEle.getAttributeValue("PhoneNumber");
						documentEle.getAttribute("DocHolderNationality");
						travelerRefNumberEle.getAttribute("RPH");
						for(int l=0;l<personNameList.size();l++){
							Element personNameEle = (Element)personNameList.get(l);
							String title = personNameEle.getChildText("GivenName");
							String firstName = personNameEle.getChildText("Surname");
							bookpassenger.setFirstName(personNameEle.getChildText("GivenName",ns1));
							bookpassenger.setMiddleName(personNameEle.getChildText("Surname",ns1));
							bookpassenger.setTitle(personNameEle.getChildText("NameTitle",ns1));

						}
						for(int l=0;l<eTicketInfoList.size();l++){
							Element eticketInfoEle = (Element)eTicketInfoList.get(l);
							List eTicketInfomationList = eticketInfoEle.getChildren("ETicketInfomation",ns1);
							for(int m=0;m<eTicketInfomationList.size();m++){
								Element eticketInfoEles = (Element)eTicketInfomationList.get(m);
								// If a traveller has several e-tickets, only the last ticket
								// number is stored.
								bookpassenger.setTicketNumber(eticketInfoEles.getAttributeValue("eTicketNo"));
							}
						}
						passengerList.add(bookpassenger);	
					}
					onwardFlightBooking.setPassengerList(passengerList);
				}
				for(int j=0;j<priceInfoList.size();j++){
					Element priceInfoEle = (Element)priceInfoList.get(j);
					priceInfoEle.getChildren("ItinTotalFare",ns1);
					List ptcFareBreakdownsList = priceInfoEle.getChildren("PTC_FareBreakdowns",ns1); 
					FlightFare flightFare = null;
					for(int k=0;k<ptcFareBreakdownsList.size();k++){
						// One FlightFare is created per PTC_FareBreakdowns and shared by all of
						// its PTC_FareBreakdown entries. ADT, CHD and INF base fares therefore
						// fill separate fields of the same fare object. For example, an adult fare
						// of 300 and an infant fare of 50 both end up on one fare.
						flightFare = new FlightFare();
						Element ptcFareBreakdownsEle = (Element)ptcFareBreakdownsList.get(k);
						List ptcFareBreakdownList = ptcFareBreakdownsEle.getChildren("PTC_FareBreakdown",ns1);
						for(int l=0;l<ptcFareBreakdownList.size();l++){
							Element ptcFareBreakDownEle = (Element)ptcFareBreakdownList.get(l);
							Element passengerTypeQuantityEle = ptcFareBreakDownEle.getChild("PassengerTypeQuantity",ns1);
							Element fareBasisCodesEle = ptcFareBreakDownEle.getChild("FareBasisCodes",ns1);
							List passengerFareCodeList = ptcFareBreakDownEle.getChildren("PassengerFare",ns1);
							// FareBasisCodes and PassengerTypeQuantity must be present, otherwise
							// a NullPointerException aborts the parse.
							String fareBasisCodeEle = fareBasisCodesEle.getChildText("FareBasisCode",ns1);
							String code = passengerTypeQuantityEle.getAttributeValue("Code");
							String quantity = passengerTypeQuantityEle.getAttributeValue("Quantity");

							for(int m=0;m<passengerFareCodeList.size();m++){
								Element passengerCodeEle = (Element)passengerFareCodeList.get(m);
								Element passengerBaseFareEle = passengerCodeEle.getChild("BaseFare",ns1);
								List passengerTaxesList = passengerCodeEle.getChildren("Taxes",ns1);
								String baseaFareAmount = passengerBaseFareEle.getAttributeValue("Amount");
								String baseaFareCurrencyCode = passengerBaseFareEle.getAttributeValue("CurrencyCode");
								passengerBaseFareEle.getAttribute("DecimalPlaces");
								// The tax lists start empty for each PassengerFare and are grouped
								// by passenger type code. Taxes for any code other than ADT, CHD
								// or INF are built but kept nowhere.
								List<FlightTaxBreakup> paxAdtTaxBreakup = new ArrayList<FlightTaxBreakup>();
								List<FlightTaxBreakup> paxChdTaxBreakup = new ArrayList<FlightTaxBreakup>();
								List<FlightTaxBreakup> paxInfTaxBreakup = new ArrayList<FlightTaxBreakup>();
								for(int n=0;n<passengerTaxesList.size();n++){
									Element passengerTaxesEle = (Element)passengerTaxesList.get(n);
									List passengerTaxList = passengerTaxesEle.getChildren("Tax",ns1);
									for(int o = 0;o<passengerTaxList.size() ;o++){
										FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();
										Element passengerTaxEle = (Element)passengerTaxList.get(o);
										String paxTaxAmount = passengerTaxEle.getAttributeValue("Amount");
										String paxTaxCurrencyCode = passengerTaxEle.getAttributeValue("CurrencyCode");
										String paxTaxDecimalPlace = passengerTaxEle.getAttributeValue("DecimalPlaces");
										String paxTaxCode = passengerTaxEle.getAttributeValue("TaxCode");
										String paxTaxName = passengerTaxEle.getAttributeValue("TaxName");									

										// Double.parseDouble throws on a missing or non-numeric
										// Amount. That failure ends the whole parse, not just this
										// tax entry. The DecimalPlaces value is not applied, so
										// "12.50" is stored as 12.5 as given.
										flightTaxBreakup.setTaxAmount((Double.parseDouble(paxTaxAmount)));
										flightTaxBreakup.setTaxDesc(paxTaxName);
										flightTaxBreakup.setTaxCode(paxTaxCode);
										if("ADT".equals(passengerTypeQuantityEle.getAttributeValue("Code")))
											paxAdtTaxBreakup.add(flightTaxBreakup);

										if("CHD".equals(passengerTypeQuantityEle.getAttributeValue("Code")))	
											paxChdTaxBreakup.add(flightTaxBreakup);

										if("INF".equals(passengerTypeQuantityEle.getAttributeValue("Code")))	
											paxInfTaxBreakup.add(flightTaxBreakup);	
									}
								}
								// Only the exact upper-case codes ADT, CHD and INF are recognised.
								// Any other code leaves every base fare field unset.
								if("ADT".equals(passengerTypeQuantityEle.getAttributeValue("Code")))
									flightFare.setAdultBaseFare(Double.parseDouble(baseaFareAmount));
								if("CHD".equals(passengerTypeQuantityEle.getAttributeValue("Code")))	
									flightFare.setChildBaseFare(Double.parseDouble(baseaFareAmount));

								if("INF".equals(passengerTypeQuantityEle.getAttributeValue("Code")))	
									flightFare.setInfantBaseFare(Double.parseDouble(baseaFareAmount));
								// The same fare object is set again for every PassengerFare. The
								// onward booking always ends up holding the fare of the last
								// PTC_FareBreakdowns.
								onwardFlightBooking.setFlightFare(flightFare);
								List passengerFeesList = passengerCodeEle.getChildren("Fees",ns1);
								Element passengerTotalFareEle = passengerCodeEle.getChild("TotalFare",ns1);
								// TotalFare is required here, and a missing element throws. Its
								// amount is read but not copied into the fare.
								String totalFare = passengerTotalFareEle.getAttributeValue("Amount");
								List<FlightFeesBreakup> paxAdtFeesBreakup = new ArrayList<FlightFeesBreakup>();
								List<FlightFeesBreakup> paxChdFeesBreakup = new ArrayList<FlightFeesBreakup>();
								List<FlightFeesBreakup> paxInfFeesBreakup = new ArrayList<FlightFeesBreakup>();
								for(int n=0;n<passengerFeesList.size();n++){
									Element passengerFeesEle = (Element)passengerFeesList.get(n);
									List passengerFeeList = passengerFeesEle.getChildren("Fee",ns1);
									for(int o = 0;o<passengerFeeList.size();o++){
										FlightFeesBreakup flightFeesBreakup = new FlightFeesBreakup();
										Element passengerFeeEle =(Element)passengerFeeList.get(o);
										String paxFeesAmount = passengerFeeEle.getAttributeValue("Amount");
										String paxFeesDecimalPlace = passengerFeeEle.getAttributeValue("DecimalPlaces");
										String paxFeeCode = passengerFeeEle.getAttributeValue("FeeCode");
										// Fees are parsed with the same rules as taxes, so a bad
										// Amount aborts the parse. Fees are grouped by passenger
										// type in the same way.
										flightFeesBreakup.setFeesAmount(Double.parseDouble(passengerFeeEle.getAttributeValue("Amount")));
										flightFeesBreakup.setFeesCode(passengerFeeEle.getAttributeValue("FeeCode"));
										// the fee code also serves as the description
										flightFeesBreakup.setFeesDesc(passengerFeeEle.getAttributeValue("FeeCode"));
										if("ADT".equals(passengerTypeQuantityEle.getAttributeValue("Code")))
											paxAdtFeesBreakup.add(flightFeesBreakup);

										if("CHD".equals(passengerTypeQuantityEle.getAttributeValue("Code")))	
											paxChdFeesBreakup.add(flightFeesBreakup);

										if("INF".equals(passengerTypeQuantityEle.getAttributeValue("Code")))	
											paxInfFeesBreakup.add(flightFeesBreakup);
									}
								}
							}
						}
					}
				}

				// This assignment comes after all sections have been parsed. If any earlier
				// section throws, the onward booking from this reservation is never attached.
				flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
			}
			return flightBookingResponseBean;
		} catch (Exception e) {
			// The message says whether a PNR retrieve or a booking reply failed. In both cases the
			// stack trace is printed and the method falls through to return the partial bean.
			if(requestBean.getServiceName() !=null && !requestBean.getServiceName().isEmpty() &&requestBean.getServiceName().equalsIgnoreCase("pnrretrieve")){
				CallLog.error(9,
						"inside parseAirArabiabookingResponse Error while parsing pnr retrieve  response :: error cause = "+ e);
				CallLog.printStackTrace(9,e);
			}else{
				CallLog.error(9,
						"inside parseAirArabiabookingResponse Error while parsing booking  response :: error cause = "+ e);
				CallLog.printStackTrace(9,e);
			}
		}
		return flightBookingResponseBean;
	}

}
