package com.ws.services.flight.connector.util;

import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.booking.Address;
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
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

public class FlyDubaiResponseUtil {

	/**
	 * 
	 * @return double
	 * @throws JDOMException 
	 */
	@SuppressWarnings("unchecked")
	public double parseAccessAgencyTransactionResponse(String responseXml) throws JDOMException {

		// A null document skips parsing and returns 0.0. Bad XPath syntax is thrown to the caller.
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		double reservationBal = 0.0;
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/AssessAgencyTransactionFeesResponse/AssessAgencyTransactionFeesResult/ReservationBalance";
			XPath xPath;
			xPath = XPath.newInstance(expression);
			List<Element> reservationBalList = xPath.selectNodes(flyDubaiDocument);
			for (int i = 0; i < reservationBalList.size(); i++) {
				// Every pass reads element 0, so the result is the first ReservationBalance. An
				// empty node list leaves 0.0.
				reservationBal = Double.parseDouble(reservationBalList.get(0).getValue() != null ? reservationBalList.get(0).getValue() : "0.0");
			}
		}

		return reservationBal;
	}
	
	/**
	 * 
	 * @return String
	 */
	public String parseFlyDubaiFlightAssessAgencyTransactionFeesException(String responseXml){
		// XPath errors are printed and swallowed, so the caller still gets a "code:description"
		// string.
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String exceptionCode = null;
		String exceptionDesc = null;
		
		if (flyDubaiDocument != null) {
			// Only the first matching exception node is read.
			String expression = "/Envelope/Body/AssessAgencyTransactionFeesResponse/AssessAgencyTransactionFeesResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath;
			try {
				xPath = XPath.newInstance(expression);
				Element reservationBalEle = (Element) xPath.selectSingleNode(flyDubaiDocument);
				exceptionCode = reservationBalEle.getChildText("ExceptionCode");
				exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
			} catch (JDOMException e) {
				e.printStackTrace();
			}
		}
		// The result has the form "code:description". If the document did not parse, both parts
		// stay null and the result is "null:null".
		return exceptionCode + ":" + exceptionDesc; 
	}

	/**
	 * Every map is scanned, so when several maps hold taxID the last one wins. An empty list or a
	 * missing key returns "".
	 */
	public String getTaxCode(List<Map<String, String>> taxMapList,
			String taxID) {
		String taxCode = "";
		if (!taxMapList.isEmpty()) {
			for (Map<String, String> taxMap : taxMapList) {
				if (taxMap.containsKey(taxID)) {
					taxCode = taxMap.get(taxID);
				}
			}
			return taxCode;
		} else {
			return taxCode;
		}

	}

	/**
	 * The same rule as getTaxCode: the last matching map wins, and no match gives "".
	 */
	public String getTaxDescription(List<Map<String, String>> taxDescMapList,
			String taxID) {
		String taxDescription = "";
		if (!taxDescMapList.isEmpty()) {
			for (Map<String, String> taxMap : taxDescMapList) {
				if (taxMap.containsKey(taxID)) {
					taxDescription = taxMap.get(taxID);
				}
			}
			return taxDescription;
		} else {
			return taxDescription;
		}

	}
	
	/**
	 * 
	 * @return String
	 */
	public String parseFlyDubaiFlightAgencyTransactionResponse(String responseXml){

		// Reads the same AssessAgencyTransactionFees exception path as
		// parseFlyDubaiFlightAssessAgencyTransactionFeesException.
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String exceptionCode = null;
		String exceptionDesc = null;

		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/AssessAgencyTransactionFeesResponse/AssessAgencyTransactionFeesResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath;
			try {
				xPath = XPath.newInstance(expression);
				Element reservationBalEle = (Element) xPath.selectSingleNode(flyDubaiDocument);
				exceptionCode = reservationBalEle.getChildText("ExceptionCode");
				exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
			} catch (JDOMException e) {
				e.printStackTrace();
			}
		}

		return exceptionCode + ":" + exceptionDesc; 
	}
	
	/**
	 * 
	 * @return String
	 */
	public String parseFlyDubaiFlightPnrCommitResponse(String responseXml){
		// Reads exceptions from CreatePNRResult.
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String exceptionCode = null;
		String exceptionDesc = null;
		
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/CreatePNRResponse/CreatePNRResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath;
			try {
				xPath = XPath.newInstance(expression);
				Element reservationBalEle = (Element) xPath.selectSingleNode(flyDubaiDocument);
				exceptionCode = reservationBalEle.getChildText("ExceptionCode");
				exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
			} catch (JDOMException e) {
				e.printStackTrace();
			}
		}
		return exceptionCode + ":" + exceptionDesc; 
	}
	
	
	/**
	 * 
	 * @return String
	 */
	public String parseFlyDubaiPnrSavePayLaterResponse(String responseXml){
		// Reads the same CreatePNRResult exception path as parseFlyDubaiFlightPnrCommitResponse.
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String exceptionCode = null;
		String exceptionDesc = null;
		
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/CreatePNRResponse/CreatePNRResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath;
			try {
				xPath = XPath.newInstance(expression);
				Element reservationBalEle = (Element) xPath.selectSingleNode(flyDubaiDocument);
				exceptionCode = reservationBalEle.getChildText("ExceptionCode");
				exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
			} catch (JDOMException e) {
				e.printStackTrace();
			}
		}
		return exceptionCode + ":" + exceptionDesc; 
	}
	
	
	/**
	 * 
	 * @return String
	 */
	public String parseFlyDubaiFlightPnrPaymentResponse(String responseXml){
		// Reads exceptions from ProcessPNRPaymentResult.
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String exceptionCode = null;
		String exceptionDesc = null;
		
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/ProcessPNRPaymentResponse/ProcessPNRPaymentResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath;
			try {
				xPath = XPath.newInstance(expression);
				Element reservationBalEle = (Element) xPath.selectSingleNode(flyDubaiDocument);
				exceptionCode = reservationBalEle.getChildText("ExceptionCode");
				exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
			} catch (JDOMException e) {
				e.printStackTrace();
			}
		}
		return exceptionCode + ":" + exceptionDesc; 
	}
	
	
	/**
	 * 
	 * @return FlightBookingResponseBean
	 * @throws JDOMException 
	 */
	@SuppressWarnings("unchecked")
	public FlightBookingResponseBean parsePNRCommitResponse(FlightBookingRequestBean requestBean, String responseXml) throws JDOMException{

		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		FlightBookingResponseBean flightBookingResponseBean = null;
		OnwardFlightBooking onwardFlightBooking = null;
		ReturnFlightBooking returnFlightBooking = null;
		List<FlightLegs> legDetails = null;
		FlightLegs legDetail = null;
		List<Passenger> passengers = null;
		Passenger passenger = null;
		Payment payment = null;
		int totalJourneyDuration = 0;
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/CreatePNRResponse/CreatePNRResult";
			XPath xPath;
			xPath = XPath.newInstance(expression);
			List<Element> createPNRList = xPath.selectNodes(flyDubaiDocument);

			Element pnrElement = null;
			Element logicalFlightEleonward = null;
			Element logicalFlightElereturn = null;
			String cabinClass = "";
			Element lastHoldAndUpdateTime = null;

			String lastTicketedAllowedDate = "";
			// Each result element builds fresh beans and replaces the previous ones. Only the last
			// CreatePNRResult is returned.
			for (int i = 0; i < createPNRList.size(); i++) {
				lastHoldAndUpdateTime = createPNRList.get(i);

				// ReservationFulfillmentRequiredByGMT is split at the first "T": the date part and
				// the part after it are joined with a space, so "yyyy-MM-ddTHH:mm:ss" becomes
				// "yyyy-MM-dd HH:mm:ss". The value must contain a T for index 1 to exist.
				lastTicketedAllowedDate = lastHoldAndUpdateTime.getChildText("ReservationFulfillmentRequiredByGMT").split("T")[0]+" "+(lastHoldAndUpdateTime.getChildText("ReservationFulfillmentRequiredByGMT").split("T")[1]);
				flightBookingResponseBean = new FlightBookingResponseBean();
				onwardFlightBooking = new OnwardFlightBooking();

				onwardFlightBooking.setNoOfAdults(requestBean.getNoOfAdults());
				onwardFlightBooking.setServiceProvider("FlyDubai");
				onwardFlightBooking.setNoOfChilds(requestBean.getNoOfChilds());
				onwardFlightBooking.setNoOfInfants(requestBean.getNoOfInfants());

				CallLog.info(4, "Fly dubai  requestBean.getTripType() : "+ requestBean.getTripType());

				if ("RoundTrip".equalsIgnoreCase(requestBean.getTripType())) {
					returnFlightBooking = new ReturnFlightBooking();
					returnFlightBooking.setNoOfAdults(requestBean.getNoOfAdults());
					returnFlightBooking.setServiceProvider("FlyDubai");
					returnFlightBooking.setNoOfChilds(requestBean.getNoOfChilds());
					returnFlightBooking.setNoOfInfants(requestBean.getNoOfInfants());
				}
				legDetails = new ArrayList<FlightLegs>();
				passengers = new ArrayList<Passenger>();

				Address address = null;

				pnrElement = createPNRList.get(i);
				// One confirmation number, PIN and booking date cover the whole PNR, so the return
				// booking below copies the same values.
				onwardFlightBooking.setAirlinePNR(pnrElement.getChildText("ConfirmationNumber").trim());
				onwardFlightBooking.setPNRPin(pnrElement.getChildText("PNRPin").trim());
				onwardFlightBooking.setBookingDate(pnrElement.getChildText("BookDate").trim());
				
				//+++++++++++++++++++for round trip all things going to be same except loop index+++++++++++++++++++++++++++++++++++++//

				if ("RoundTrip".equalsIgnoreCase(requestBean.getTripType())) {
					returnFlightBooking.setAirlinePNR(pnrElement.getChildText("ConfirmationNumber").trim());
					returnFlightBooking.setServiceProvider("FlyDubai");
					returnFlightBooking.setPNRPin(pnrElement.getChildText("PNRPin").trim());
					returnFlightBooking.setBookingDate(pnrElement.getChildText("BookDate").trim());
				}
				// The PNR-level cabin is applied to every leg in both directions.
				cabinClass = pnrElement.getChildText("Cabin").trim();
				//+++++++++++++++++Logical fight element one way++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
				//+++++++++++++++++fot round trip only index will change rest of the things will same++++++++++++++++++++++++++++//

				logicalFlightEleonward = (Element) pnrElement.getChild("Airlines").getChild("Airline").getChild("LogicalFlight").getChildren("LogicalFlight").get(0);
				onwardFlightBooking.setOrigin(logicalFlightEleonward.getChildText("Origin").trim());
				onwardFlightBooking.setOriginName(logicalFlightEleonward.getChildText("OriginName").trim());
				onwardFlightBooking.setDestination(logicalFlightEleonward.getChildText("Destination").trim());
				onwardFlightBooking.setDestinationName(logicalFlightEleonward.getChildText("DestinationName").trim());
				onwardFlightBooking.setDepartureTime(logicalFlightEleonward.getChildText("DepartureTime").trim());
				onwardFlightBooking.setArrivaltime(logicalFlightEleonward.getChildText("Arrivaltime").trim());

				//++++++++++++++++++++++++++++++++for return flight+++++++++++++++++++++++++++++++++++++++++++++++++++++//

				if ("RoundTrip".equalsIgnoreCase(requestBean.getTripType())) {
					// Same path as the onward lookup, but at index 1. All later return-leg reads
					// depend on this element.
					logicalFlightElereturn = (Element) pnrElement.getChild("Airlines").getChild("Airline").getChild("LogicalFlight").getChildren("LogicalFlight").get(1);
					returnFlightBooking.setDepartureDate(logicalFlightElereturn.getChildText("DepartureDate").trim());
					returnFlightBooking.setOrigin(logicalFlightElereturn.getChildText("Origin").trim());
					returnFlightBooking.setOriginName(logicalFlightElereturn.getChildText("OriginName").trim());
					returnFlightBooking.setDestination(logicalFlightElereturn.getChildText("Destination").trim());
					returnFlightBooking.setDestinationName(logicalFlightElereturn.getChildText("DestinationName").trim());
					returnFlightBooking.setDepartureTime(logicalFlightElereturn.getChildText("DepartureTime").trim());
					returnFlightBooking.setArrivaltime(logicalFlightElereturn.getChildText("Arrivaltime").trim());
					returnFlightBooking.setServiceProvider("FlyDubai");
				}

				//+++++++++++++++++++Logical flight end++++++++++++++++++++++++++++++++++++++++++++++++//

				//++++++++++++++++onward physical flight starts+++++++++++++++++++++++++++++++++++++++++++//

				List<Element> phisicalFlights =null;
				// passengers are read from the first physical flight only
				boolean passengerAdd= true;
				phisicalFlights = logicalFlightEleonward.getChild("PhysicalFlights").getChildren("PhysicalFlight");
				Element physicalFlightEle = null;
				for (int k = 0; k < phisicalFlights.size(); k++) {
					physicalFlightEle = phisicalFlights.get(k);
					legDetail = new FlightLegs();
					legDetail.setFlightNumber(physicalFlightEle.getChildText("FlightNumber").trim());
					legDetail.setOrigin(physicalFlightEle.getChildText("Origin").trim());
					legDetail.setOriginName(physicalFlightEle.getChildText("OriginName").trim());
					legDetail.setDestination(physicalFlightEle.getChildText("Destination").trim());
					legDetail.setDestinationName(physicalFlightEle.getChildText("DestinationName").trim());
					// This overwrites the value set from FlightNumber, so the leg keeps the
					// OperatingFlightNumber.
					legDetail.setFlightNumber(physicalFlightEle.getChildText("OperatingFlightNumber").trim());
					// An empty FlightDuration counts as 0. The durations of all legs are summed,
					// so legs of 90 and 75 give 165.
					int flightTime = physicalFlightEle.getChildText("FlightDuration").trim().equals("") ? 0 : Integer.parseInt(physicalFlightEle.getChildText("FlightDuration").trim());
					totalJourneyDuration = totalJourneyDuration + flightTime;
					// This is set on every leg, so the booking ends up with the last leg's
					// operating carrier.
					onwardFlightBooking.setOperatingCarrier(physicalFlightEle.getChildText("OperatingCarrier").trim());
					legDetail.setCabinClass(cabinClass);
					legDetails.add(legDetail);
					onwardFlightBooking.setLegDetails(legDetails);

					List<Element> airlinePersons = physicalFlightEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChildren("AirlinePerson");
					CallLog.info(4, "Fly dubai  flight booking airlinePersons size : " + airlinePersons.size());

					Element airlineEle = null;
					for (int l = 0; l < airlinePersons.size() ; l++) {
						if(passengerAdd){
							passenger = new Passenger();
							airlineEle = airlinePersons.get(l);
							// PTCID 1 maps to ADT, 5 to INF and 6 to CHD. Any other value leaves
							// the passenger type unset. A non-numeric PTCID throws
							// NumberFormatException.
							if(Integer.parseInt(airlineEle.getChildText("PTCID").trim())==1){
								passenger.setType("ADT");
							}
							if(Integer.parseInt(airlineEle.getChildText("PTCID").trim())==5){
								passenger.setType("INF");
							}
							if(Integer.parseInt(airlineEle.getChildText("PTCID").trim())==6){
								passenger.setType("CHD");
							}
							passenger.setTitle(airlineEle.getChildText("Title").trim());
							passenger.setFirstName(airlineEle.getChildText("FirstName").trim());
							passenger.setMiddleName(airlineEle.getChildText("MiddleName").trim());
							passenger.setLastName(airlineEle.getChildText("LastName").trim());
							passenger.setAge(airlineEle.getChildText("Age").trim()!=null? Integer.parseInt(airlineEle.getChildText("Age").trim()):0);
							passenger.setDob(airlineEle.getChildText("DOB").trim());
							passenger.setGender(airlineEle.getChildText("Gender").trim());
							address = new Address();
							address.setAddress1(airlineEle.getChildText("Address").trim());
							address.setAddress2(airlineEle.getChildText("Address2").trim());
							address.setCity(airlineEle.getChildText("City").trim());
							address.setState(airlineEle.getChildText("State").trim());
							address.setPostal(airlineEle.getChildText("Postal").trim());
							address.setCountry(airlineEle.getChildText("Country").trim());
							passenger.setPassportNumber(airlineEle.getChildText("Passport").trim());
							passenger.setTicketNumber(airlineEle.getChildText("TicketNumber").trim());
							passenger.setProfileId(airlineEle.getChildText("ProfileId").trim());
							passenger.setAddress(address);
							
							passengers.add(passenger);
						}

					}
					passengerAdd = false;
					onwardFlightBooking.setPassengerList(passengers);
					onwardFlightBooking.setTotalJourneyDuration(totalJourneyDuration);
				}

				//++++++++++++++++++onward fight end++++++++++++++++++++++++++++++++++++++++++//
				//+++++++++++++++++++for round trip++++++++++++++++++++++++++++++++++++++++//

				if ("RoundTrip".equalsIgnoreCase(requestBean.getTripType())) {
					phisicalFlights = logicalFlightElereturn.getChild("PhysicalFlights").getChildren("PhysicalFlight");
					boolean passengerAddReturn = true;
					for (int k = 0; k < phisicalFlights.size(); k++) {
						physicalFlightEle = phisicalFlights.get(k);
						legDetail = new FlightLegs();
						legDetail.setFlightNumber(physicalFlightEle.getChildText("FlightNumber").trim());
						legDetail.setOrigin(physicalFlightEle.getChildText("Origin").trim());
						legDetail.setOriginName(physicalFlightEle.getChildText("OriginName").trim());
						legDetail.setDestination(physicalFlightEle.getChildText("Destination").trim());
						legDetail.setDestinationName(physicalFlightEle.getChildText("DestinationName").trim());
						legDetail.setFlightNumber(physicalFlightEle.getChildText("OperatingFlightNumber").trim());
						int flightTime = physicalFlightEle.getChildText("FlightDuration").trim().equals("") ? 0 : Integer.parseInt(physicalFlightEle.getChildText("FlightDuration").trim());
						// totalJourneyDuration is not reset before the return legs, so the return
						// total includes the onward legs. Onward 165 plus return 80 gives 245.
						totalJourneyDuration = totalJourneyDuration + flightTime;
						returnFlightBooking.setOperatingCarrier(physicalFlightEle.getChildText("OperatingCarrier").trim());
						legDetail.setCabinClass(cabinClass);
						// legDetails is the same list already handed to the onward booking. Return
						// legs are appended to it, so both bookings hold one shared list holding
						// every leg.
						legDetails.add(legDetail);
						returnFlightBooking.setLegDetails(legDetails);


						List<Element> airlinePersons = physicalFlightEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChildren("AirlinePerson");

						if (passengerAddReturn) {
							// A new list is created so return passengers do not go into the onward
							// booking's list. This happens only on the first return segment, while
							// the flag is still set.
							passengers = new ArrayList<Passenger>();
						}

						Element airlineEle = null;
						for (int l = 0; l < airlinePersons.size() ; l++) {
							// Unlike the onward pass, PTCID is not read here, so return passengers
							// have no type set.
							if(passengerAddReturn){
								passenger = new Passenger();
								airlineEle = airlinePersons.get(l);
								passenger.setTitle(airlineEle.getChildText("Title").trim());
								passenger.setFirstName(airlineEle.getChildText("FirstName").trim());
								passenger.setMiddleName(airlineEle.getChildText("MiddleName").trim());
								passenger.setLastName(airlineEle.getChildText("LastName").trim());
								passenger.setAge(airlineEle.getChildText("Age").trim()!=null? Integer.parseInt(airlineEle.getChildText("Age").trim()):0);
								passenger.setDob(airlineEle.getChildText("DOB").trim());
								passenger.setGender(airlineEle.getChildText("Gender").trim());
								address = new Address();
								address.setAddress1(airlineEle.getChildText("Address").trim());
								address.setAddress2(airlineEle.getChildText("Address2").trim());
								address.setCity(airlineEle.getChildText("City").trim());
								address.setState(airlineEle.getChildText("State").trim());
								address.setPostal(airlineEle.getChildText("Postal").trim());
								address.setCountry(airlineEle.getChildText("Country").trim());
								passenger.setPassportNumber(airlineEle.getChildText("Passport").trim());
								passenger.setTicketNumber(airlineEle.getChildText("TicketNumber").trim());
								passenger.setProfileId(airlineEle.getChildText("ProfileId").trim());
								passenger.setAddress(address);
								passengers.add(passenger);
							}

						}
						passengerAddReturn = false;
						returnFlightBooking.setPassengerList(passengers);
						returnFlightBooking.setTotalJourneyDuration(totalJourneyDuration);
					}
				}	
				//++++++++++++++++++return fight end++++++++++++++++++++++++++++++++++++++++++//
			}
			// This is set only when the response parsed. The date comes from the last result
			// element.
			flightBookingResponseBean.setLastTicketedAllowedDate(lastTicketedAllowedDate);
		}
		flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
		flightBookingResponseBean.setReturnFlightBooking(returnFlightBooking);
		// The transaction and order ids come from the request, not the airline response.
		PaymentResponse paymentResponse = new PaymentResponse();
		paymentResponse.setTransactionID(requestBean.getPaymentRequest().getTransactionId());
		paymentResponse.setOrderId(requestBean.getPaymentRequest().getOrderId());
		flightBookingResponseBean.setTransactionResponse(paymentResponse);
		return flightBookingResponseBean;
	}
	
	
	/**
	 * Unlike the catch-based parsers, this one passes XPath errors on to the caller as
	 * JDOMException.
	 */
	public String parseFlyDubaiSummaryPNRResponse(String responseXml) throws JDOMException {
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String exceptionCode = null;
		String exceptionDesc = null;
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/SummaryPNRResponse/SummaryPNRResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath;
			xPath = XPath.newInstance(expression);
			Element reservationBalEle = (Element) xPath.selectSingleNode(flyDubaiDocument);
			exceptionCode = reservationBalEle.getChildText("ExceptionCode");
			exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
		}

		return exceptionCode + ":" + exceptionDesc; 
	}
	
	
	/**
	 * Same path and behaviour as parseFlyDubaiSummaryPNRResponse.
	 */
	public String parseFlyDubaiSummaryPNRResponseXml(String responseXml) throws JDOMException {
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String exceptionCode = null;
		String exceptionDesc = null;
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/SummaryPNRResponse/SummaryPNRResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath;
			xPath = XPath.newInstance(expression);
			Element reservationBalEle = (Element) xPath.selectSingleNode(flyDubaiDocument);
			exceptionCode = reservationBalEle.getChildText("ExceptionCode");
			exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
		}

		return exceptionCode + ":" + exceptionDesc; 
	}
	
}
