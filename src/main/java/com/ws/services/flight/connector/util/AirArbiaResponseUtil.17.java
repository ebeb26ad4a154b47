package com.ws.services.flight.connector.util;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.Payment;
import com.ws.services.flight.bean.booking.ReturnFlightBooking;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;

public class AirArbiaResponseUtil
{
	public String className = "[AirArbiaResponseUtil]";
	
	/**
	 * Builds one Baggage entry per OnDBaggageDetailsResponse across every BaggageDetailsResponses
	 * element, in document order. Parse errors inside the loop are logged, and whatever
	 * serviceOption holds at that point is returned.
	 */
	public SpecialServiceOption parseServiceQuoteResponseForMultiCityBaggage(String responseXml,RetrieveServiceQuotesResponseBean responseBean) throws JDOMException
	{
		CallLog.info(9, "inside parseServiceQuoteResponseForMultiCityBaggage method");
		// The parse and the Body lookup run outside the try block, so a JDOMException or a missing
		// Body or AA_OTA_AirBaggageDetailsRS element reaches the caller instead of being logged.
		Document airArbiaBaggageDocument = ParamMappingUtil.parseXML(responseXml);
		Element rootBaggageEle = airArbiaBaggageDocument.getRootElement();
		Namespace ns2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		Element subEleBaggage = rootBaggageEle.getChild("Body",rootBaggageEle.getNamespace());
		subEleBaggage = subEleBaggage.getChild("AA_OTA_AirBaggageDetailsRS",ns2);
		
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
		
		airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEleBaggage.getAttributeValue("TransactionIdentifier"));
		
		List<Element> baggageDetailsList = subEleBaggage.getChildren("BaggageDetailsResponses", ns2);
		List<FlightLegs> legDetails=new ArrayList<FlightLegs>();
		
		List<Baggage> baggages = new ArrayList<Baggage>();
		List<BaggageOptions> baggageOptionsList = new ArrayList<BaggageOptions>();
		List<BaggageOptions> baggageOptionsList1 = new ArrayList<BaggageOptions>();
		SpecialServiceOption serviceOption  = new SpecialServiceOption();
		try
		{
			// With no BaggageDetailsResponses, the method returns an option whose baggage list was
			// never set.
			if (baggageDetailsList!=null && baggageDetailsList.size()>0 && !baggageDetailsList.isEmpty()) 
			{
				for (int x=0;x<baggageDetailsList.size();x++) 
				{
					Element baggageDetailsResponse = baggageDetailsList.get(x);
					List<Element> onDBagDtlRespoList = baggageDetailsResponse.getChildren("OnDBaggageDetailsResponse", ns2);
					
					if(onDBagDtlRespoList!=null && onDBagDtlRespoList.size()>0 && !onDBagDtlRespoList.isEmpty())
					{
						for (int j=0;j<onDBagDtlRespoList.size();j++) 
						{
							
							Element baggageOptionEle = onDBagDtlRespoList.get(j);
							List<Element> flightSegmentList = baggageOptionEle.getChildren("OnDFlightSegmentInfo",ns2);
							Baggage baggage = new Baggage();
							// each origin-destination gets its own list of baggage options
							baggageOptionsList = new ArrayList<BaggageOptions>();
							
							// Each origin-destination must carry at least one
							// OnDFlightSegmentInfo, or get(0) throws. The departure comes from the
							// first segment and the arrival from the last, so a connection A-B-C
							// is stored as A to C.
							Element flightSegmentEle = flightSegmentList.get(0);
							baggage.setDepartureAiport(flightSegmentList.get(0).getChild("DepartureAirport",ns2).getAttributeValue("LocationCode"));
							baggage.setArrivalAiport(flightSegmentList.get(flightSegmentList.size()-1).getChild("ArrivalAirport",ns2).getAttributeValue("LocationCode"));
							
							baggage.setServiceType("Baggage");
							
							List<Element> baggageList = baggageOptionEle.getChildren("Baggage",ns2);
							if(baggageList!=null && !baggageList.isEmpty() )
							{
								for (int m = 0 ;m< baggageList.size();m++) 
								{
									Element baggageOptionsEle = baggageList.get(m);
									
									BaggageOptions baggageOption = new BaggageOptions();			
									baggageOption.setBaggageCode(baggageOptionsEle.getChildText("baggageCode", ns2));
									baggageOption.setBaggageDescription(baggageOptionsEle.getChildText("baggageDescription", ns2));
									// A missing or non-numeric baggageCharge throws here. If that
									// happens before the first pass reaches setBaggageList, the
									// returned option has no baggage list at all.
									baggageOption.setBaggageCharge(Double.valueOf(baggageOptionsEle.getChildText("baggageCharge", ns2)));
									baggageOption.setCurrencyCode(baggageOptionsEle.getChildText("currencyCode", ns2));
																			
									baggageOptionsList.add(baggageOption);
								}	
							}
							baggage.setBaggageOptionsList(baggageOptionsList);
							baggages.add(baggage);
						}
					}							
					// The same list object is set after every outer pass, so entries added by
					// later passes still show up in serviceOption.
					serviceOption.setBaggageList(baggages);					
				}
				return serviceOption;
			}
		} 
		catch (Exception e) 
		{
			CallLog.error(9, "inside parseServiceQuoteResponseForMultiCityBaggage Error while parsing service quote response :: error cause = "+e);
			CallLog.printStackTrace(9, e);
		}
		return serviceOption;
	}

	/*
	 * Return true if dateTocheck lies between fromDate and toDate, both inclusive
	 */
		public boolean checkDateValidity(Date fromDate,Date toDate,Date dateTocheck)
		{
			boolean isDateValid = false;
			try 
			{
				if(dateTocheck.after(fromDate) && dateTocheck.before(toDate))
					isDateValid = true;
				else if(dateTocheck.equals(fromDate))
					isDateValid=true;
				else if(dateTocheck.equals(toDate))
					isDateValid=true;
			} 
			catch (Exception ex) 
			{
				CallLog.error(0, "Exception checkDateValidity while comparing dates :: error cause = "+ex);
				CallLog.printStackTrace(0, ex);
			}
			return isDateValid;
		}

		
		/**
		 * Maps an OTA_AirBookRS into one booking response. Any failure after the bean is created
		 * is logged, and the partly filled bean is returned rather than null.
		 */
		public FlightBookingResponseBean parseAirArabiabookingResponseNewPayLater(FlightBookingRequestBean requestBean, String responseXml) throws JDOMException
		{
			if(requestBean.getServiceName()!=null && !requestBean.getServiceName().isEmpty() && requestBean.getServiceName().equalsIgnoreCase("pnrretrieve"))
				CallLog.info(9, className + "====parse AirArabia PNr Retrieve Response==== \n" +responseXml+"\n");
			FlightBookingResponseBean flightBookingResponseBean=null;
			OnwardFlightBooking onwardFlightBooking = new OnwardFlightBooking();
			ReturnFlightBooking returnFlightBooking = new ReturnFlightBooking();		
			AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
			List<FlightLegs> legDetailsOnw=new ArrayList<FlightLegs>();
			List<FlightLegs> legDetailsRet=new ArrayList<FlightLegs>();
			FlightLegs legDetail=null; 
			List<Passenger> passengers = null;
			Payment payment = null;
			int totalJourneyDuration=0;	    
			try 
			{
				// The bean is created before parsing, so callers get a non-null result even when
				// the XML cannot be read.
				flightBookingResponseBean = new FlightBookingResponseBean();
				Document airArbiaDocument = ParamMappingUtil.parseXML(responseXml);
				Element rootEle = airArbiaDocument.getRootElement();
				Namespace ns = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		    	Namespace ns1 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		    	Namespace ns2 = Namespace.getNamespace("http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05");
			Element subEle = rootEle.getChild("Body",rootEle.getNamespace());
			subEle = subEle.getChild("OTA_AirBookRS",ns1);
			
			String TransactionIdentifier = subEle.getAttributeValue("TransactionIdentifier");
		
			Element airReservationEle = subEle.getChild("AirReservation", ns1);
			Element bookingReferenceIDEle = airReservationEle.getChild("BookingReferenceID", ns1);
			Element ticketingInfoEle = airReservationEle.getChild("Ticketing", ns1);
			// TicketTimeLimit must contain a 'T'. The date part and time part are joined with a
			// single space. Without a 'T', indexing [1] throws and the rest of the mapping is
			// skipped.
			String lastTicketedAllowedDate = ticketingInfoEle.getAttributeValue("TicketTimeLimit").split("T")[0] +" "+ (ticketingInfoEle.getAttributeValue("TicketTimeLimit").split("T")[1]);
			List <Element> travelerInfoList =airReservationEle.getChildren("TravelerInfo", ns1);	
			Element priceInfoEle = airReservationEle.getChild("PriceInfo",ns1);
			Element ticketing  = airReservationEle.getChild("Ticketing",ns1);			
			Element itinTotalFareEle = priceInfoEle.getChild("ItinTotalFare", ns1);
			Element totalFareEle = itinTotalFareEle.getChild("TotalFare", ns1);
			String totalAmount = totalFareEle.getAttributeValue("Amount");			
			Element airItineraryEle =airReservationEle.getChild("AirItinerary", ns1);
			Element originDestinationOptionsEle = airItineraryEle.getChild("OriginDestinationOptions", ns1);
			List<Element> originDestinationOptionEleList = originDestinationOptionsEle.getChildren("OriginDestinationOption", ns1);
			List<Passenger> passengerList = new ArrayList<Passenger>();
			// Each AirTraveler becomes one Passenger. If a traveler has several names or
			// e-tickets, the last one read wins.
			for(int j =0 ; j<travelerInfoList.size();j++)
			{
					Element travelerInfoEle = travelerInfoList.get(j);
					List airTravelerList = travelerInfoEle.getChildren("AirTraveler", ns1);
					for(int k =0 ; k<airTravelerList.size();k++)
					{
						Passenger bookpassenger= new Passenger();
					Element airTravelerEle = (Element) airTravelerList.get(k); 
					bookpassenger.setType(airTravelerEle.getAttributeValue("PassengerTypeCode"));
					
					List eTicketInfoList  = airTravelerEle.getChildren("ETicketInfo", ns1);
					List personNameList = airTravelerEle.getChildren("PersonName", ns1);
					Element teleEle = airTravelerEle.getChild("Telephone", ns1);
					Element documentEle = airTravelerEle.getChild("Document", ns1);
					Element travelerRefNumberEle = airTravelerEle.getChild("TravelerRefNumber", ns1);									
					// Telephone, Document and TravelerRefNumber are required on every traveler,
					// because a missing one throws here.
					String phoneNO= teleEle.getAttributeValue("PhoneNumber");
					documentEle.getAttribute("DocHolderNationality");
					travelerRefNumberEle.getAttribute("RPH");			
				
					for (int l=0;l<personNameList.size();l++) 
					{
						Element personNameEle = (Element) personNameList.get(l);
						personNameEle.getChildText("GivenName");
						personNameEle.getChildText("Surname");
						bookpassenger.setFirstName(personNameEle.getChildText("GivenName", ns1));
						bookpassenger.setMiddleName(personNameEle.getChildText("Surname", ns1));
						bookpassenger.setTitle(personNameEle.getChildText("NameTitle", ns1));
					}
					
					for (int l=0;l<eTicketInfoList.size();l++) 
					{
						Element eticketInfoEle = (Element) eTicketInfoList.get(l);
						List eTicketInfomationList = eticketInfoEle.getChildren("ETicketInfomation", ns1);
						for (int m=0;m<eTicketInfomationList.size();m++) 
						{
							Element eticketInfoEles = (Element) eTicketInfomationList.get(m);
							bookpassenger.setTicketNumber(eticketInfoEles.getAttributeValue("eTicketNo")); 
						}
					}
					
					passengerList.add(bookpassenger);
					
				}	
			}
					// Keys are origin + destination + the request's departure date, then "T", then
					// its departure time, all concatenated. Only the onward legs of the request
					// are indexed; anything else falls to the return side.
					Map<String,String> onwardRph=new HashMap<String, String>();
					for(int i=0;i<requestBean.getOnwardFlightOption().getFlightlegs().size();i++)
					{
						String key = ((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(i)).getOrigin() + ((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(i)).getDestination() 
								+ ((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(i)).getDepDate() + "T" + ((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(i)).getDepTime();
						onwardRph.put(key, "Onw");
					}
					CallLog.info(9, className +"onwardRph rph===" + onwardRph);
					
			    
			    FlightLegs flightLegs= null;
			    
				for(int i =0; i<originDestinationOptionEleList.size();i++)
				{
					Element flightSegmentEle = originDestinationOptionEleList.get(i);
					List<Element> flightSegmentEleList = flightSegmentEle.getChildren("FlightSegment", ns1);
					
					for(int k=0;k<flightSegmentEleList.size();k++)
					{
						 flightLegs= new FlightLegs();
						Element flightSegmentsEle = flightSegmentEleList.get(k);
						flightLegs.setArrDate(flightSegmentsEle.getAttributeValue("ArrivalDateTime"));
						flightLegs.setFlightNumber(flightSegmentsEle.getAttributeValue("FlightNumber"));
						flightLegs.setDepDate(flightSegmentsEle.getAttributeValue("DepartureDateTime"));
						flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));
						List departureAirportList = flightSegmentsEle.getChildren("DepartureAirport", ns1);
						List arrivalAirportList = flightSegmentsEle.getChildren("ArrivalAirport", ns1);
						flightSegmentsEle.getChildText("Comment", ns1);
						
						for (int n=0;n<departureAirportList.size();n++) 
						{
							Element departureAirportListEle = (Element) departureAirportList.get(n);
							flightLegs.setDepTerminal(departureAirportListEle.getAttributeValue("Terminal"));
							flightLegs.setOrigin(departureAirportListEle.getAttributeValue("LocationCode"));
						}
						
						for (int n=0;n<arrivalAirportList.size();n++) 
						{
							Element arrivalAirportListEle = (Element) arrivalAirportList.get(n);
							flightLegs.setArrTerminal(arrivalAirportListEle.getAttributeValue("Terminal"));
							flightLegs.setDestination(arrivalAirportListEle.getAttributeValue("LocationCode"));		
						}
						
						// This key uses the response's DepartureDateTime as it arrives. A segment
						// is classed as onward only if that text equals the request's date + "T" +
						// time exactly; every other segment is treated as return.
						String key = flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getDepDate();
						CallLog.info(9, "key:"+key);
						if(onwardRph.containsKey(key))
						{
							legDetailsOnw.add(flightLegs);
						}
						else
						{
							legDetailsRet.add(flightLegs);
						}
						
						
					}
				}
				// The itinerary total and the single booking reference go on the onward booking.
				// The return booking gets no amount.
				onwardFlightBooking.setTotalAmount(Double.parseDouble(totalAmount));
				onwardFlightBooking.setAirlinePNR(bookingReferenceIDEle.getAttributeValue("ID"));
				onwardFlightBooking.setLegDetails(legDetailsOnw);
				onwardFlightBooking.setPassengerList(passengerList);
				
				// Return legs and passengers are filled only for a round trip. For other trip
				// types the return booking is still attached, but left empty.
				if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString()))
				{
					returnFlightBooking.setAirlinePNR(bookingReferenceIDEle.getAttributeValue("ID"));
					returnFlightBooking.setLegDetails(legDetailsRet);
					returnFlightBooking.setPassengerList(passengerList);
				}
				
					// This branch marks the booking as ticketed only when TicketingStatus is
					// exactly "3".
					if(ticketing!=null && ticketing.getAttributeValue("TicketingStatus")!=null && !ticketing.getAttributeValue("TicketingStatus").isEmpty()&& ticketing.getAttributeValue("TicketingStatus").equals("3"))
					{
						flightBookingResponseBean.setBookingDone(true);
						flightBookingResponseBean.setTicketingDone(true);
					}
					
					// This runs after the TicketingStatus check, so whenever a PNR is present
					// ticketingOnHold is also set true, even on a booking just marked as ticketed.
					if(onwardFlightBooking!=null && onwardFlightBooking.getAirlinePNR()!= null && !onwardFlightBooking.getAirlinePNR().isEmpty())
					{
						flightBookingResponseBean.setBookingDone(true);
						flightBookingResponseBean.setTicketingOnHold(true);
						flightBookingResponseBean.setServiceVendor("AirArbia");
						flightBookingResponseBean.setLastTicketedAllowedDate(lastTicketedAllowedDate);
					}
					flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
					flightBookingResponseBean.setReturnFlightBooking(returnFlightBooking);
					PaymentResponse paymentResponse = new PaymentResponse();
					// The request must carry a payment request. If it is null this throws after
					// the bookings are already attached, so the returned bean has them but no
					// transaction response.
					paymentResponse.setTransactionID(requestBean.getPaymentRequest().getTransactionId());
					paymentResponse.setOrderId(requestBean.getPaymentRequest().getOrderId());
					flightBookingResponseBean.setTransactionResponse(paymentResponse);				
				
				
			}
			catch (Exception e)
			{CallLog.info(9, className +e.getCause());
			CallLog.printStackTrace(9, e);
			} 
			return flightBookingResponseBean;
		}
		
}
