package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.Payment;
import com.ws.services.flight.bean.booking.ReturnFlightBooking;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;

public class AirArbiaResponseUtil {

	
	
	public String className = "[AirArbiaResponseUtil]";
	
	
	// Parses an Air Arabia booking or PNR retrieve XML response into flight booking beans.
	public FlightBookingResponseBean parseAirArabiabookingResponse(FlightBookingRequestBean bookingRequestBean, String responseStr) throws JDOMException {
		// The raw response is logged only for PNR retrieve calls. The service name is compared
		// without regard to case.
		if(bookingRequestBean.getServiceName()!=null && !bookingRequestBean.getServiceName().isEmpty()){
			if(bookingRequestBean.getServiceName().equalsIgnoreCase("pnrretrieve")){
				CallLog.info(9,className+"====parse AirArabia PNr Retrieve Response==== \n"+responseStr+"\n");	
			}
		}
		FlightBookingResponseBean responseBean = null;
		OnwardFlightBooking onwardFlightBooking = null;
		ReturnFlightBooking returnFlightBooking = null;
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		List<FlightLegs> legDetails = null;
		FlightLegs legDetail = null;
		List<Passenger> passengers = null;
		Payment payment = null;
		
		int totalJourneyDuration = 0;
		try{  
			
			// The bean is created before anything can throw, so callers always get a non-null
			// bean, even when parsing fails part way.
			responseBean = new FlightBookingResponseBean();
			
			Document airArbiaDocument = ParamMappingUtil.parseXML(responseStr);
			
			Element rootEle = airArbiaDocument.getRootElement();
			
			Namespace enveNamesapce = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			
			// Every OTA element is looked up through this namespace, which holds the OTA 2003/05
			// URI. The ota namespace is not used for lookups.
			Namespace isa = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			
			Namespace ota = Namespace.getNamespace("http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05");
			
			// The SOAP Body is taken in the root element's own namespace, so it matches whatever
			// prefix the envelope uses. A missing Body or OTA_AirBookRS causes a
			// NullPointerException that the catch block handles.
			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
							
				subEle = subEle.getChild("OTA_AirBookRS", isa);
				
				List<Element> airReservationList = subEle.getChildren("AirReservation", isa);
				
				for(int k=0;k<airReservationList.size();k++){
			  
					Element airReservationEle = airReservationList.get(k);
					
					List airItineraryList = airReservationEle.getChildren("AirItinerary", isa);
					
					List travelerInfoList = airReservationEle.getChildren("TravelerInfo", isa);
					
					List fulfillmentList = airReservationEle.getChildren("Fulfillment", isa);
					
					List ticketingList = airReservationEle.getChildren("Ticketing", isa);
					
					List priceInfoList = airReservationEle.getChildren("PriceInfo", isa);
				   
				   
				   List originDestinationOptionsList = null;
				   
				   for(int n=0;n<airItineraryList.size();n++){
					   
					   Element airItineraryEle =  (Element) airItineraryList.get(n);
					   
					    originDestinationOptionsList = airItineraryEle.getChildren("OriginDestinationOptions", isa);
						
						CallLog.info(9,className+"====airReservation size originDestinationOptionsList==="+originDestinationOptionsList.size()); 
						
						
						for(int i=0; i<originDestinationOptionsList.size(); i++){
							
							Element originDestinationOptionEle = (Element) originDestinationOptionsList.get(i);							
							
							List originDestinationOptionList = originDestinationOptionEle.getChildren("OriginDestinationOption", isa);
							
							CallLog.info(9,className+"==== size originDestinationOptionList==="+originDestinationOptionList.size()); 
							
							// Both bookings are rebuilt for every OriginDestinationOptions
							// element, so when there are several, only the last one reaches the
							// response.
							onwardFlightBooking = new OnwardFlightBooking();
							returnFlightBooking = new ReturnFlightBooking();
							
							// The second OriginDestinationOption (index 1) fills the onward
							// booking and the first (index 0) fills the return booking. With fewer
							// than two options get(1) throws, the catch block logs it, and the
							// partly filled bean is returned.
							Element flightSegmentEle = (Element) originDestinationOptionList.get(1);
							Element flightSegmentEleReturn = (Element) originDestinationOptionList.get(0);
							
							
							List flightSegmentList = flightSegmentEle.getChildren("FlightSegment", isa);
							List flightSegmentReturnList = flightSegmentEleReturn.getChildren("FlightSegment", isa);
							
							CallLog.info(9,className+"====flightSegmentList size==="+flightSegmentList.size()); 

									 FlightLegs flightLegs = null; 
									legDetails = new ArrayList<FlightLegs>();
									for(int j=0; j<flightSegmentList.size(); j++){
										 flightLegs = new FlightLegs();
										
										Element flightSegmentsEle =  (Element) flightSegmentList.get(j);
								
										// Date-time and RPH attributes are copied as raw strings
										// without any parsing, and a missing attribute gives null.
										flightLegs.setArrDate(flightSegmentsEle.getAttributeValue("ArrivalDateTime"));
										flightLegs.setFlightNumber(flightSegmentsEle.getAttributeValue("FlightNumber"));
										flightLegs.setDepDate(flightSegmentsEle.getAttributeValue("DepartureDateTime"));
										flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));
										
										List departureAirportList = flightSegmentsEle.getChildren("DepartureAirport", isa);
										List arrivalAirportList = flightSegmentsEle.getChildren("ArrivalAirport", isa);
										String comment = flightSegmentsEle.getChildText("Comment", isa);
										
										for(int k1=0; k1<departureAirportList.size(); k1++){
											Element departureAirportListEle = (Element)departureAirportList.get(k1);
											// Only the last DepartureAirport terminal is kept. An
											// element without Terminal sets null.
											flightLegs.setDepTerminal(departureAirportListEle.getAttributeValue("Terminal"));
												
										}
										for(int k1=0; k1<arrivalAirportList.size(); k1++){
											Element arrivalAirportListEle = (Element)arrivalAirportList.get(k1);
											// Only the last ArrivalAirport terminal is kept. An
											// element without Terminal sets null.
											flightLegs.setArrTerminal(arrivalAirportListEle.getAttributeValue("Terminal"));
												
										}
										
										legDetails.add(flightLegs);								
										
									}
									
									onwardFlightBooking.setLegDetails(legDetails);
									
									// A fresh list is needed here so that the return legs do not
									// end up in the onward booking's list.
									legDetails = new ArrayList<FlightLegs>();
									for(int j1=0; j1<flightSegmentReturnList.size(); j1++){
										 flightLegs = new FlightLegs();
										
										Element flightSegmentsEle =  (Element) flightSegmentReturnList.get(j1);
								
										flightLegs.setArrDate(flightSegmentsEle.getAttributeValue("ArrivalDateTime"));
										flightLegs.setFlightNumber(flightSegmentsEle.getAttributeValue("FlightNumber"));
										flightLegs.setDepDate(flightSegmentsEle.getAttributeValue("DepartureDateTime"));
										flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));
										
										List departureAirportList = flightSegmentsEle.getChildren("DepartureAirport", isa);
										List arrivalAirportList = flightSegmentsEle.getChildren("ArrivalAirport", isa);
										String comment = flightSegmentsEle.getChildText("Comment", isa);
										
										for(int k1=0; k1<departureAirportList.size(); k1++){
											Element departureAirportListEle = (Element)departureAirportList.get(k1);
											flightLegs.setDepTerminal(departureAirportListEle.getAttributeValue("Terminal"));
												
										}
										for(int k1=0; k1<arrivalAirportList.size(); k1++){
											Element arrivalAirportListEle = (Element)arrivalAirportList.get(k1);
											flightLegs.setArrTerminal(arrivalAirportListEle.getAttributeValue("Terminal"));
												
										}
										
										legDetails.add(flightLegs);								
										
									}
									returnFlightBooking.setLegDetails(legDetails);
									
								} 							
						
					   
				   }
					
				   
				   for(int m=0; m<priceInfoList.size(); m++){
							
					} 
				   
				   
					for(int l=0; l<travelerInfoList.size(); l++){
						
						Element travelerInfoEle =  (Element) travelerInfoList.get(l);
						
						List airTravelerList = travelerInfoEle.getChildren("AirTraveler", isa);
						
						List<Passenger> passengerList = new ArrayList<Passenger>();

							
							for(int m=0; m<airTravelerList.size();m++){
								
								Passenger bookpassenger = new Passenger();
								Element airTravelerEle = (Element) airTravelerList.get(m);
								
								bookpassenger.setType(airTravelerEle.getAttributeValue("PassengerTypeCode"));
								
								
								List eTicketInfoList = airTravelerEle.getChildren("ETicketInfo", isa);
								
							   List personNameList = airTravelerEle.getChildren("PersonName", isa);
							    
							   Element teleEle = airTravelerEle.getChild("Telephone", isa);
							   
							   Element documentEle = airTravelerEle.getChild("Document", isa);
							   	
							   Element travelerRefNumberEle = airTravelerEle.getChild("TravelerRefNumber", isa);
							   
							   // Telephone, Document and TravelerRefNumber are required here. If
							   // any is missing, a NullPointerException ends parsing through the
							   // catch block.
							   String phoneEle = teleEle.getAttributeValue("PhoneNumber");
							   
							   documentEle.getAttribute("DocHolderNationality");
							   
							   travelerRefNumberEle.getAttribute("RPH");
							   
								for(int j=0; j<personNameList.size();j++){
									   
									Element personNameEle = (Element) personNameList.get(j);
									
									String givenNameEle = personNameEle.getChildText("GivenName");
									
									String surnameEle = personNameEle.getChildText("Surname");
									
									
									// Only the namespaced GivenName, Surname and NameTitle are
									// stored. With several PersonName elements, the last one
									// overwrites the earlier values.
									bookpassenger.setFirstName(personNameEle.getChildText("GivenName", isa));
									bookpassenger.setMiddleName(personNameEle.getChildText("Surname", isa));
									bookpassenger.setTitle(personNameEle.getChildText("NameTitle", isa));
								}
								  
							   for(int j=0; j<eTicketInfoList.size();j++){
								   
								   
								   Element eticketInfoEle = (Element) eTicketInfoList.get(j);
									
									  List eTicketInfomationList = eticketInfoEle.getChildren("ETicketInfomation", isa);
									  
									  for(int j1=0; j1<eTicketInfomationList.size();j1++){
										  
										  Element eticketInfoEles = (Element) eTicketInfomationList.get(j1);
										  
										  // A passenger holds one ticket number, so with several
										  // ETicketInfomation entries the last eTicketNo is kept.
										  bookpassenger.setTicketNumber(eticketInfoEles.getAttributeValue("eTicketNo"));
										  
									  }
									  
									  
								   }
							   
							   passengerList.add(bookpassenger);
							   
								
							}
							
							onwardFlightBooking.setPassengerList(passengerList);
							// The onward and return bookings share the same passenger list
							// instance, so a change through one is seen through the other. Each
							// TravelerInfo replaces the list, so only the last one is kept.
							returnFlightBooking.setPassengerList(passengerList);
					}
						
					// Set once per AirReservation, so the last reservation in the response wins.
					// With no AirReservation elements, both bookings stay unset on the returned
					// bean.
					responseBean.setOnwardFlightBooking(onwardFlightBooking);
					responseBean.setReturnFlightBooking(returnFlightBooking);

				   	   
			  }
              return responseBean;
		}catch(Exception e){
			if(bookingRequestBean.getServiceName()!=null && !bookingRequestBean.getServiceName().isEmpty()
					&& bookingRequestBean.getServiceName().equalsIgnoreCase("pnrretrieve")){
				CallLog.error(9,"inside parseAirArabiabookingResponse"+" Error while parsing pnr retrieve  response :: error cause = "+e);
				CallLog.printStackTrace(9,e);
			}else{
				CallLog.error(9,"inside parseAirArabiabookingResponse"+" Error while parsing booking  response :: error cause = "+e);
				CallLog.printStackTrace(9,e);
			}
		}
		return responseBean;
	}
	
}
