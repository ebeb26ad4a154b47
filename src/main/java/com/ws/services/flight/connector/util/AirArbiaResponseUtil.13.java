package com.ws.services.flight.connector.util;

import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.Payment;
import com.ws.services.flight.bean.booking.ReturnFlightBooking;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;

public class AirArbiaResponseUtil {

	public String className="[AirArbiaResponseUtil]";

	/**
	 * Parses an OTA_AirBookRS response by position: the first OriginDestinationOption is taken as
	 * onward and, for round trips, the second as return, then corrected by comparing leg origins
	 * with the request.
	 */
	@SuppressWarnings("unchecked")
	public FlightBookingResponseBean parseAirArabiabookingResponse1(
			FlightBookingRequestBean requestBean, String responseXml)
			throws JDOMException {
		if (requestBean.getServiceName() != null
				&& !requestBean.getServiceName().isEmpty()
				&& requestBean.getServiceName().equalsIgnoreCase("pnrretrieve")) {
			CallLog.info(
					9,
					className+ "====parse AirArabia PNr Retrieve Response==== \n"
							+ responseXml + "\n");
		}
		FlightBookingResponseBean flightBookingResponseBean = null;
		OnwardFlightBooking onwardFlightBooking = null;
		ReturnFlightBooking returnFlightBooking = null;
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		List<FlightLegs> legDetailsOnw = null;
		List<FlightLegs> legDetailsRet = null;
		FlightLegs legDetail = null;
		List<Passenger> passengers = null;
		Payment payment = null;
		int totalJourneyDuration = 0;
		try {

			flightBookingResponseBean = new FlightBookingResponseBean();

			Document airArbiaDocument = ParamMappingUtil.parseXML(responseXml);
			Element rootEle = airArbiaDocument.getRootElement();
			Namespace ns = Namespace.getNamespace(
					"http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns1 = Namespace.getNamespace(
					"http://www.opentravel.org/OTA/2003/05");
			Namespace ns2 = Namespace
					.getNamespace(
							"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05");
			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			subEle = subEle.getChild("OTA_AirBookRS", ns1);
			Element airReservationEle = subEle.getChild("AirReservation", ns1);
			List<Element> travelerInfoList = airReservationEle.getChildren(
					"TravelerInfo", ns1);
			List<Element> priceInfoList = airReservationEle.getChildren(
					"PriceInfo", ns1);
			Element airItineraryEle = airReservationEle.getChild(
					"AirItinerary", ns1);
			Element originDestinationOptionsEle = airItineraryEle.getChild(
					"OriginDestinationOptions", ns1);
			List<Element> originDestinationOptionEleList = originDestinationOptionsEle
					.getChildren("OriginDestinationOption", ns1);
			Element flightSegmentEle = (Element) originDestinationOptionEleList
					.get(0);
			List<Element> flightSegmentEleList = flightSegmentEle.getChildren(
					"FlightSegment", ns1);
			Element flightSegmentEleReturnEle =null;
			List<Element> flightSegmentEleReturnList = null;

			// parse onward
			onwardFlightBooking = new OnwardFlightBooking();
			// Only round trips read the second OriginDestinationOption; if it is missing, get(1)
			// throws instead of returning null, and the whole parse ends in the catch block.
			if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				if(originDestinationOptionEleList.get(1) != null){
					returnFlightBooking = new ReturnFlightBooking();
					 flightSegmentEleReturnEle = (Element) originDestinationOptionEleList
					.get(1);
					flightSegmentEleReturnList = flightSegmentEleReturnEle.getChildren(
							"FlightSegment", ns1);

				}
			}
			FlightLegs flightLegs = null;
			legDetailsOnw = new ArrayList<>();
			boolean onwParsed = false;
			boolean retParsed= false;
			for (int i = 0; i < flightSegmentEleList.size(); i++) {
				flightLegs = new FlightLegs();
				Element flightSegmentsEle = flightSegmentEleList.get(i);
				flightLegs.setArrDate(flightSegmentsEle
						.getAttributeValue("ArrivalDateTime"));
				flightLegs.setFlightNumber(flightSegmentsEle
						.getAttributeValue("FlightNumber"));
				flightLegs.setDepDate((flightSegmentsEle
						.getAttributeValue("DepartureDateTime")));
				flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));


				List<Element> departureAirportList = flightSegmentsEle
						.getChildren("DepartureAirport", ns1);
				List<Element> arrivalAirportList = flightSegmentsEle
						.getChildren("ArrivalAirport", ns1);
				String comment = flightSegmentsEle.getChildText("Comment", ns1);

				// When there are several airport elements, the last one sets the terminal and
				// location code.
				for (int n = 0; n < departureAirportList.size(); n++) {
					Element departureAirportListEle = departureAirportList
							.get(n);
					flightLegs.setDepTerminal(departureAirportListEle
							.getAttributeValue("Terminal"));
					flightLegs.setOrigin(departureAirportListEle
							.getAttributeValue("LocationCode"));
				}
				for (int n = 0; n < arrivalAirportList.size(); n++) {
					Element arrivalAirportListEle = arrivalAirportList.get(n);
					flightLegs.setArrTerminal(arrivalAirportListEle
							.getAttributeValue("Terminal"));
					flightLegs.setDestination(arrivalAirportListEle
							.getAttributeValue("LocationCode"));
				}
				legDetailsOnw.add(flightLegs);
			}

			List<Passenger> passengerList = new ArrayList<Passenger>();
			for (int j = 0; j < travelerInfoList.size(); j++) {
				Element travelerInfoEle = travelerInfoList.get(j);
				List<Element> airTravelerList = travelerInfoEle.getChildren(
						"AirTraveler", ns1);
				for (int k = 0; k < airTravelerList.size(); k++) {
					Passenger bookpassenger = new Passenger();
					Element airTravelerEle = airTravelerList.get(k);
					bookpassenger.setType(airTravelerEle
							.getAttributeValue("PassengerTypeCode"));

					List<Element> eTicketInfoList = airTravelerEle.getChildren(
							"ETicketInfo", ns1);
					List<Element> personNameList = airTravelerEle.getChildren(
							"PersonName", ns1);
					Element teleEle = airTravelerEle.getChild("Telephone", ns1);
					Element documentEle = airTravelerEle.getChild("Document",
							ns1);
					Element travelerRefNumberEle = airTravelerEle.getChild(
							"TravelerRefNumber", ns1);

					// Telephone, Document and TravelerRefNumber must exist on every traveler; if
					// any is missing the dereference throws and the parse stops.
					String PhoneNumber = teleEle
							.getAttributeValue("PhoneNumber");
					documentEle.getAttribute("DocHolderNationality");
					travelerRefNumberEle.getAttribute("RPH");

					// If there are several PersonName or e-ticket entries, each one overwrites the
					// previous, so the last one wins.
					for (int l = 0; l < personNameList.size(); l++) {
						Element personNameEle = personNameList.get(l);
						String GivenName = personNameEle
								.getChildText("GivenName");
						String Surname = personNameEle.getChildText("Surname");

						bookpassenger.setFirstName(personNameEle
								.getChildText("GivenName", ns1));
						// The surname is stored in the middle name field, and callers read it from
						// there.
						bookpassenger.setMiddleName(personNameEle
								.getChildText("Surname", ns1));
						bookpassenger.setTitle(personNameEle.getChildText(
								"NameTitle", ns1));

					}
					for (int l = 0; l < eTicketInfoList.size(); l++) {
						Element eticketInfoEle = eTicketInfoList.get(l);
						List<Element> eTicketInfomationList = eticketInfoEle
								.getChildren("ETicketInfomation", ns1);
						for (int m = 0; m < eTicketInfomationList.size(); m++) {
							Element eticketInfoEles = eTicketInfomationList
									.get(m);
							bookpassenger.setTicketNumber(eticketInfoEles
									.getAttributeValue("eTicketNo"));
						}
					}
					passengerList.add(bookpassenger);
				}
			}
			if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				legDetailsRet = new ArrayList<>();
				CallLog.info(9, className+"legDetailsRet:"+legDetailsRet);
				for (int i = 0; i < flightSegmentEleReturnList.size(); i++) {
					flightLegs = new FlightLegs();
					Element flightSegmentsEle = flightSegmentEleReturnList.get(i);
					flightLegs.setArrDate(flightSegmentsEle
							.getAttributeValue("ArrivalDateTime"));
					flightLegs.setFlightNumber(flightSegmentsEle
							.getAttributeValue("FlightNumber"));
					flightLegs.setDepDate((flightSegmentsEle
							.getAttributeValue("DepartureDateTime")));
					flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));


					List<Element> departureAirportList = flightSegmentsEle
							.getChildren("DepartureAirport", ns1);
					List<Element> arrivalAirportList = flightSegmentsEle
							.getChildren("ArrivalAirport", ns1);
					String comment = flightSegmentsEle.getChildText("Comment", ns1);

					for (int n = 0; n < departureAirportList.size(); n++) {
						Element departureAirportListEle = departureAirportList
								.get(n);
						flightLegs.setDepTerminal(departureAirportListEle
								.getAttributeValue("Terminal"));
						flightLegs.setOrigin(departureAirportListEle
								.getAttributeValue("LocationCode"));
					}
					for (int n = 0; n < arrivalAirportList.size(); n++) {
						Element arrivalAirportListEle = arrivalAirportList.get(n);
						flightLegs.setArrTerminal(arrivalAirportListEle
								.getAttributeValue("Terminal"));
						flightLegs.setDestination(arrivalAirportListEle
								.getAttributeValue("LocationCode"));
					}
					legDetailsRet.add(flightLegs);
				}
			}

			// The onward legs are used only when the first segment departs from the requested
			// origin; otherwise they are kept as a possible return, and the two lists are swapped
			// below.
			String orig = legDetailsOnw.get(0).getOrigin();
			if (legDetailsOnw.get(0).getOrigin()
					.equalsIgnoreCase(requestBean.getOrigin())) {
				onwardFlightBooking.setLegDetails(legDetailsOnw);
				onwardFlightBooking.setPassengerList(passengerList);
			}

			// When the response lists the directions in the opposite order, the return legs are
			// used as onward and the onward legs as return, again checked by the origin of the
			// first leg.
			if(legDetailsRet!=null ){
				if(legDetailsRet.get(0).getOrigin()
						.equalsIgnoreCase(requestBean.getDestination())){
					returnFlightBooking.setLegDetails(legDetailsRet);
					returnFlightBooking.setPassengerList(passengerList);
				}
				// getLegDetails() is read before anything may have set it, so it relies on the
				// bean starting with an empty list rather than null.
				if(onwardFlightBooking.getLegDetails().size() <= 0 && legDetailsRet.get(0).getOrigin()
						.equalsIgnoreCase(requestBean.getOrigin())){
					onwardFlightBooking.setLegDetails(legDetailsRet);
					onwardFlightBooking.setPassengerList(passengerList);
				}
				if(returnFlightBooking.getLegDetails().size() <= 0 && legDetailsOnw.get(0).getOrigin().equalsIgnoreCase(requestBean.getDestination())){
					returnFlightBooking.setLegDetails(legDetailsOnw);
					returnFlightBooking.setPassengerList(passengerList);
				}
			}

			flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
			// The return booking is attached only when it has legs; on a one-way trip
			// returnFlightBooking is null here and this throws into the catch block after the
			// onward booking was already set.
			if(returnFlightBooking.getLegDetails().size() > 0){
				flightBookingResponseBean.setReturnFlightBooking(returnFlightBooking);
			}

		} catch (Exception e) {
			CallLog.info(9, className + e.getCause());
		}
		return flightBookingResponseBean;

	}


	/**
	 * Copies the first OTA Error's code and short text into the given bean and adds them to its
	 * error list; if there is no Errors or Error element, the bean comes back unchanged.
	 */
	public FlightBookingResponseBean parseAirArabiabookingErrorCode(FlightBookingResponseBean responseBean,String responseXml)
			throws JDOMException {

		try {
			Document airArbiaDocument = ParamMappingUtil.parseXML(responseXml);
			Element rootEle = airArbiaDocument.getRootElement();
			Namespace ns = Namespace.getNamespace(
					"http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns1 = Namespace.getNamespace(
					"http://www.opentravel.org/OTA/2003/05");
			Namespace ns2 = Namespace
					.getNamespace(
							"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05");
			FlightBookingResponseBean flightBookingResponseBean = null;

			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			subEle=subEle.getChild("OTA_AirBookRS", ns1);

			// Each step is checked for null because an error response may lack Errors or Error,
			// and a successful response has neither.
			if (subEle != null) {
				subEle=subEle.getChild("Errors", ns1);
			}
			if (subEle != null) {
				subEle=subEle.getChild("Error", ns1);
			}
			if (subEle != null) {
			    responseBean.setErrorCode(subEle.getAttributeValue("Code"));
				responseBean.setErrorMessage(subEle.getAttributeValue("ShortText"));
			}
			// The check reads the code already on the bean, so an error code set earlier by the
			// caller is also added to the list even when this response has no error.
			if (responseBean.getErrorCode()!=null && !responseBean.getErrorCode().isEmpty()) {
		    	responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(),
					    	    	responseBean.getErrorMessage(), "OTA_AirPriceRS", "Air Arabia "));
		    }

		} catch (Exception e) {
			CallLog.info(9, className + e.getCause());
			CallLog.info(9,e);

		}
		return responseBean;
	}

	/**
	 * Parses an OTA_AirBookRS booking or PNR retrieve response into onward and return bookings,
	 * splitting the segments by matching them against the onward legs of the request. Every
	 * passenger is shared by both directions.
	 */
	@SuppressWarnings("unchecked")
	public FlightBookingResponseBean parseAirArabiabookingResponseNew(
			FlightBookingRequestBean requestBean, String responseXml)
			throws JDOMException {
		if (requestBean.getServiceName() != null
				&& !requestBean.getServiceName().isEmpty()
				&& requestBean.getServiceName().equalsIgnoreCase("pnrretrieve")) {
			CallLog.info(
					9,
					className+ "====parse AirArabia PNr Retrieve Response==== \n"
							+ responseXml + "\n");
		}
		FlightBookingResponseBean flightBookingResponseBean = null;
		OnwardFlightBooking onwardFlightBooking = new OnwardFlightBooking();
		ReturnFlightBooking returnFlightBooking =new ReturnFlightBooking();
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = null;
		List<FlightLegs> legDetailsOnw = new ArrayList<>();
		List<FlightLegs> legDetailsRet = new ArrayList<>();
		FlightLegs legDetail = null;
		List<Passenger> passengers = null;
		Payment payment = null;
		int totalJourneyDuration = 0;
		try {

			flightBookingResponseBean = new FlightBookingResponseBean();

			Document airArbiaDocument = ParamMappingUtil.parseXML(responseXml);
			Element rootEle = airArbiaDocument.getRootElement();
			Namespace ns = Namespace.getNamespace(
					"http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns1 = Namespace.getNamespace(
					"http://www.opentravel.org/OTA/2003/05");
			Namespace ns2 = Namespace
					.getNamespace(
							"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05");
			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			subEle = subEle.getChild("OTA_AirBookRS", ns1);
			Element airReservationEle = subEle.getChild("AirReservation", ns1);
			List<Element> travelerInfoList = airReservationEle.getChildren(
					"TravelerInfo", ns1);
			List<Element> priceInfoList = airReservationEle.getChildren(
					"PriceInfo", ns1);
			Element airItineraryEle = airReservationEle.getChild(
					"AirItinerary", ns1);
			Element airTicketingEle = airReservationEle.getChild("Ticketing",ns1);
			Element bookingReferenceEle = airReservationEle.getChild("BookingReferenceID", ns1);
			// A missing BookingReferenceID makes this throw, and the method then returns a bean
			// with no flight bookings.
			String airlinePNR = bookingReferenceEle.getAttributeValue("ID");

			// The ticket time limit is optional; when it is absent the last ticketed date is left
			// unset.
			if(airTicketingEle != null && airTicketingEle.getAttributeValue("TicketTimeLimit") !=null){
				flightBookingResponseBean.setLastTicketedAllowedDate(airTicketingEle.getAttributeValue("TicketTimeLimit"));
			}
			Element originDestinationOptionsEle = airItineraryEle.getChild(
					"OriginDestinationOptions", ns1);
			List<Element> originDestinationOptionEleList = originDestinationOptionsEle
					.getChildren("OriginDestinationOption", ns1);



			List<Passenger> passengerList = new ArrayList<Passenger>();
			for (int j = 0; j < travelerInfoList.size(); j++) {
				Element travelerInfoEle = travelerInfoList.get(j);
				List<Element> airTravelerList = travelerInfoEle.getChildren(
						"AirTraveler", ns1);
				for (int k = 0; k < airTravelerList.size(); k++) {
					Passenger bookpassenger = new Passenger();
					Element airTravelerEle = airTravelerList.get(k);
					bookpassenger.setType(airTravelerEle
							.getAttributeValue("PassengerTypeCode"));

					List<Element> eTicketInfoList = airTravelerEle.getChildren(
							"ETicketInfo", ns1);
					List<Element> personNameList = airTravelerEle.getChildren(
							"PersonName", ns1);
					Element teleEle = airTravelerEle.getChild("Telephone", ns1);
					Element documentEle = airTravelerEle.getChild("Document",
							ns1);
					Element travelerRefNumberEle = airTravelerEle.getChild(
							"TravelerRefNumber", ns1);

					String PhoneNumber = teleEle
							.getAttributeValue("PhoneNumber");
					documentEle.getAttribute("DocHolderNationality");
					travelerRefNumberEle.getAttribute("RPH");

					for (int l = 0; l < personNameList.size(); l++) {
						Element personNameEle = personNameList.get(l);
						String GivenName = personNameEle
								.getChildText("GivenName");
						String Surname = personNameEle.getChildText("Surname");

						bookpassenger.setFirstName(personNameEle
								.getChildText("GivenName", ns1));
						bookpassenger.setMiddleName(personNameEle
								.getChildText("Surname", ns1));
						bookpassenger.setTitle(personNameEle.getChildText(
								"NameTitle", ns1));

					}
					for (int l = 0; l < eTicketInfoList.size(); l++) {
						Element eticketInfoEle = eTicketInfoList.get(l);
						List<Element> eTicketInfomationList = eticketInfoEle
								.getChildren("ETicketInfomation", ns1);
						for (int m = 0; m < eTicketInfomationList.size(); m++) {
							Element eticketInfoEles = eTicketInfomationList
									.get(m);
							bookpassenger.setTicketNumber(eticketInfoEles
									.getAttributeValue("eTicketNo"));
						}
					}
					passengerList.add(bookpassenger);
				}
			}

			Map<String,String> onwardRph = new HashMap<String,String>();
			String key;
			// Builds a lookup of the onward legs the caller asked for, so each segment in the
			// response can be sorted into onward or return by matching on route and departure time
			// rather than by its position.
			for(int i=0;i<requestBean.getOnwardFlightOption().getFlightlegs().size();i++){
				key = requestBean.getOnwardFlightOption().getFlightlegs().get(i).getOrigin()+
						requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDestination()+
				        requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepDate()+
				        "T"+
						requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepTime();
				onwardRph.put(key,"Onw");

			}
			CallLog.info(9, className+"onwardRph rph==="+onwardRph);
			FlightLegs flightLegs = null;
			for (int i = 0; i < originDestinationOptionEleList.size(); i++) {
				Element flightSegmentEle = (Element) originDestinationOptionEleList
						.get(i);
				List<Element> flightSegmentEleList = flightSegmentEle.getChildren(
						"FlightSegment", ns1);
				for (int k = 0; k < flightSegmentEleList.size(); k++) {
					flightLegs = new FlightLegs();
					Element flightSegmentsEle = flightSegmentEleList.get(k);
					flightLegs.setArrDate(flightSegmentsEle
							.getAttributeValue("ArrivalDateTime"));
					flightLegs.setFlightNumber(flightSegmentsEle
							.getAttributeValue("FlightNumber"));
					flightLegs.setDepDate((flightSegmentsEle
							.getAttributeValue("DepartureDateTime")));
					flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));


					List<Element> departureAirportList = flightSegmentsEle
							.getChildren("DepartureAirport", ns1);
					List<Element> arrivalAirportList = flightSegmentsEle
							.getChildren("ArrivalAirport", ns1);
					String comment = flightSegmentsEle.getChildText("Comment", ns1);

					for (int n = 0; n < departureAirportList.size(); n++) {
						Element departureAirportListEle = departureAirportList
								.get(n);
						flightLegs.setDepTerminal(departureAirportListEle
								.getAttributeValue("Terminal"));
						flightLegs.setOrigin(departureAirportListEle
								.getAttributeValue("LocationCode"));
					}
					for (int n = 0; n < arrivalAirportList.size(); n++) {
						Element arrivalAirportListEle = arrivalAirportList.get(n);
						flightLegs.setArrTerminal(arrivalAirportListEle
								.getAttributeValue("Terminal"));
						flightLegs.setDestination(arrivalAirportListEle
								.getAttributeValue("LocationCode"));
					}

					// The key is origin + destination + the raw DepartureDateTime attribute, which
					// must match the request key built as origin + destination + depDate + "T" +
					// depTime exactly; any difference in date or time format sends every segment
					// to the return list.
					key = flightLegs.getOrigin()+flightLegs.getDestination()+flightLegs.getDepDate();
					CallLog.info(9, "key:"+key);
					// Segments that do not match an onward key go to the return list, so on a
					// one-way trip any unmatched segment ends up in a return booking that is never
					// filled in.
					if(onwardRph.containsKey(key)){
						legDetailsOnw.add(flightLegs);
					}else{
						legDetailsRet.add(flightLegs);
					}

				}
			}


			onwardFlightBooking.setAirlinePNR(airlinePNR);
			onwardFlightBooking.setLegDetails(legDetailsOnw);
			onwardFlightBooking.setPassengerList(passengerList);

			// The return booking is always attached to the response, but its legs and passengers
			// are set only for round trips; on other trip types it stays empty.
			if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				returnFlightBooking.setLegDetails(legDetailsRet);
				returnFlightBooking.setPassengerList(passengerList);
			}

			flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
			// Unlike parseAirArabiabookingResponse1, the return booking is set even when it has no
			// legs.
			flightBookingResponseBean.setReturnFlightBooking(returnFlightBooking);


	 		// The transaction and order ids are copied from the request, not read from the
	 		// response XML; a null payment request ends in the catch block with the legs already
	 		// set.
	 		PaymentResponse paymentResponse = new PaymentResponse();
	 		paymentResponse.setTransactionID(requestBean.getPaymentRequest().getTransactionId());
	 		paymentResponse.setOrderId(requestBean.getPaymentRequest().getOrderId());
	 		flightBookingResponseBean.setTransactionResponse(paymentResponse);

		} catch (Exception e) {
			CallLog.info(9, className + e.getCause());
			CallLog.info(9,e);

		}
		return flightBookingResponseBean;

	}


}
