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
 * Reads an AirArabia booking reply for the pay-later flow and fills the booking
 * beans with passengers, legs and fare details.
 */
public FlightBookingResponseBean parseAirArabiabookingResponseNewPayLaterPayment(FlightBookingRequestBean flightBookReqData,String strRes) throws JDOMException
{
	// Logging the raw reply happens only for the PNR retrieve service, and parsing is the same for
	// every service.
	if((flightBookReqData.getServiceName() != null) && (!flightBookReqData.getServiceName().isEmpty())){
		if(flightBookReqData.getServiceName().equalsIgnoreCase("pnrretrieve")){
			CallLog.info(9,className+"====parse AirArabia PNr Retrieve Response===="+" \n"+strRes+"\n");
		}
	}		
	
		FlightBookingResponseBean			flightBookingResponseBean					= null;
		OnwardFlightBooking					onwardFlightBooking							= new OnwardFlightBooking();
		ReturnFlightBooking					returnFlightBooking							= new ReturnFlightBooking();
		AirAirarabiaFlightOptionDetails		airAirarabiaFlightOptionDetails				= null;
		List<FlightLegs> legDetailsOnw = new ArrayList<FlightLegs>();
		List<FlightLegs> legDetailsRet = new ArrayList<FlightLegs>();
		FlightLegs              legDetail = null;
		List<Passenger>							bookpassengerlist 						= null;
		Passenger									bookpassenger							= null;
		Payment										payment 							= null;

			int totalJourneyDuration=0;
	try {
		// The bean is created first, so if a step below throws, the catch returns this partly
		// filled bean rather than null.
		flightBookingResponseBean = new FlightBookingResponseBean();
		Document doc = ParamMappingUtil.parseXML(strRes);
		Element airArbiaRootEle=doc.getRootElement();
		Namespace			namespace					=	Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		
		Namespace namespaceAir = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		Namespace extOTANamspace = Namespace.getNamespace("http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05");
		// The Body element is looked up in the root's own namespace, so the envelope prefix in the
		// reply does not matter. The other elements need the OTA namespace to be found.
		Element bodyEle = airArbiaRootEle.getChild("Body",airArbiaRootEle.getNamespace());
		
		bodyEle = bodyEle.getChild("OTA_AirBookRS",namespaceAir);
		String transId=bodyEle.getAttributeValue("TransactionIdentifier");
		Element airReservationEle = bodyEle.getChild("AirReservation",namespaceAir);
		Element bookingReferenceIDEle = airReservationEle.getChild("BookingReferenceID",namespaceAir);
		List travelerInfoList = airReservationEle.getChildren("TravelerInfo",namespaceAir);
		Element priceInfoEle = airReservationEle.getChild("PriceInfo",namespaceAir);
		Element ticketing = airReservationEle.getChild("Ticketing",namespaceAir);
		Element itinTotalFareEle = priceInfoEle.getChild("ItinTotalFare",namespaceAir);
		Element totalFareEle = itinTotalFareEle.getChild("TotalFare",namespaceAir);
		String totalAmount = totalFareEle.getAttributeValue("Amount");
		Element airItineraryEle = airReservationEle.getChild("AirItinerary",namespaceAir);
		Element originDestinationOptionsEle = airItineraryEle.getChild("OriginDestinationOptions",namespaceAir);
		List<Element> originDestinationOptionEleList = originDestinationOptionsEle.getChildren("OriginDestinationOption",namespaceAir);
		bookpassengerlist = new ArrayList<>();
		for (int j = 0; j < travelerInfoList.size(); j++) {
			Element travelerInfoEle = (Element)travelerInfoList.get(j);
			List airTravelerList = travelerInfoEle.getChildren("AirTraveler",namespaceAir);
			for (int k = 0; k < airTravelerList.size(); k++) {
				bookpassenger = new Passenger();
				Element airTravelerEle = (Element)airTravelerList.get(k);
				bookpassenger.setType(airTravelerEle.getAttributeValue("PassengerTypeCode"));
				List eTicketInfoList = airTravelerEle.getChildren("ETicketInfo",namespaceAir);
				List personNameList = airTravelerEle.getChildren("PersonName",namespaceAir);
				Element teleEle = airTravelerEle.getChild("Telephone",namespaceAir);
				Element documentEle = airTravelerEle.getChild("Document",namespaceAir);
				Element travelerRefNumberEle = airTravelerEle.getChild("TravelerRefNumber",namespaceAir);
				// Telephone, Document and TravelerRefNumber are dereferenced directly, so a
				// traveler without any of them ends parsing in the catch below.
				String phone =  teleEle.getAttributeValue("PhoneNumber");
				documentEle.getAttribute("DocHolderNationality");
				travelerRefNumberEle.getAttribute("RPH");
				// If there are several PersonName entries, the last one wins. Surname is stored as
				// the middle name, and the unqualified lookups above are not used.
				for (int l = 0; l < personNameList.size(); l++) {
					Element personNameEle = (Element)personNameList.get(l);
					String firstName = personNameEle.getChildText("GivenName");
					String lastName = personNameEle.getChildText("Surname");
					bookpassenger.setFirstName(personNameEle.getChildText("GivenName",namespaceAir));
					bookpassenger.setMiddleName(personNameEle.getChildText("Surname",namespaceAir));
					bookpassenger.setTitle(personNameEle.getChildText("NameTitle",namespaceAir));
				}

				for (int l = 0; l < eTicketInfoList.size(); l++) {
					Element eticketInfoEle = (Element)eTicketInfoList.get(l);
					List eTicketInfomationList = eticketInfoEle.getChildren("ETicketInfomation",namespaceAir);
					// A passenger keeps only the last eTicketNo found across all ETicketInfo
					// blocks.
					for (int m = 0; m < eTicketInfomationList.size(); m++) {
						Element eticketInfoEles = (Element)eTicketInfomationList.get(m);
						bookpassenger.setTicketNumber(eticketInfoEles.getAttributeValue("eTicketNo"));
					}
				}
				bookpassengerlist.add(bookpassenger);
			}
		}
		Map<String,String> onwardRph = new HashMap<String,String>();
		
		// Holds one key per requested onward leg, used below to split reply segments into onward
		// and return lists.
		for(int i=0; i<flightBookReqData.getOnwardFlightOption().getFlightlegs().size(); i++){
		    String key = ((FlightLegs)flightBookReqData.getOnwardFlightOption().getFlightlegs().get(i)).getOrigin()+((FlightLegs)flightBookReqData.getOnwardFlightOption().getFlightlegs().get(i)).getDestination()+((FlightLegs)flightBookReqData.getOnwardFlightOption().getFlightlegs().get(i)).getDepDate()+"T"+((FlightLegs)flightBookReqData.getOnwardFlightOption().getFlightlegs().get(i)).getDepTime();
			onwardRph.put(key, "Onw");
		}
		CallLog.info(9,className+"onwardRph rph===" +onwardRph);
		FlightLegs flightLegs = null;
		for (int i = 0; i < originDestinationOptionEleList.size(); i++) {
			Element flightSegmentEle = (Element)originDestinationOptionEleList.get(i);
			List<Element> flightSegmentEleList = flightSegmentEle.getChildren("FlightSegment",namespaceAir);
			for (int k = 0; k < flightSegmentEleList.size(); k++) {
				flightLegs = new FlightLegs();
				Element flightSegmentsEle = (Element)flightSegmentEleList.get(k);
				flightLegs.setArrDate(flightSegmentsEle.getAttributeValue("ArrivalDateTime"));
				flightLegs.setFlightNumber(flightSegmentsEle.getAttributeValue("FlightNumber"));
				flightLegs.setDepDate(flightSegmentsEle.getAttributeValue("DepartureDateTime"));
				flightLegs.setRph(flightSegmentsEle.getAttributeValue("RPH"));
				List departureAirportList = flightSegmentsEle.getChildren("DepartureAirport",namespaceAir);
				List arrivalAirportList = flightSegmentsEle.getChildren("ArrivalAirport",namespaceAir);
				String comment = flightSegmentsEle.getChildText("Comment",namespaceAir);
				for (int n = 0; n < departureAirportList.size(); n++) {
					Element departureAirportListEle = (Element)departureAirportList.get(n);
					flightLegs.setDepTerminal(departureAirportListEle.getAttributeValue("Terminal"));
					flightLegs.setOrigin(departureAirportListEle.getAttributeValue("LocationCode"));
				}
				for (int n = 0; n < arrivalAirportList.size(); n++) {
					Element arrivalAirportListEle = (Element)arrivalAirportList.get(n);
					flightLegs.setArrTerminal(arrivalAirportListEle.getAttributeValue("Terminal"));
					flightLegs.setDestination(arrivalAirportListEle.getAttributeValue("LocationCode"));
				}
				// Both sides of the match end with the departure date-time. The request side joins
				// date, "T" and time, e.g. "SHJ"+"CMB"+"2024-05-01"+"T"+"10:30", so the reply's
				// DepartureDateTime must carry the same text exactly.
				String key = flightLegs.getOrigin()+flightLegs.getDestination()+flightLegs.getDepDate();
				CallLog.info(9,"key:"+key);
				
				// Any segment whose key is not among the requested onward legs is treated as a
				// return leg, so a format mismatch moves onward legs into the return list.
				if(onwardRph.containsKey(key)){
					legDetailsOnw.add(flightLegs);
				}else{
					legDetailsRet.add(flightLegs);
				}
			}
		}
		// The total fare covers the whole itinerary and is stored only on the onward booking.
		onwardFlightBooking.setTotalAmount(Double.parseDouble(totalAmount));
		onwardFlightBooking.setAirlinePNR(bookingReferenceIDEle.getAttributeValue("ID"));
		onwardFlightBooking.setLegDetails(legDetailsOnw);
		onwardFlightBooking.setPassengerList(bookpassengerlist);
		
		// Return leg details are filled only for a round trip; otherwise the return booking stays
		// empty. Both directions share one PNR and the same passenger list instance.
		if(flightBookReqData.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
			returnFlightBooking.setAirlinePNR(bookingReferenceIDEle.getAttributeValue("ID"));
			returnFlightBooking.setLegDetails(legDetailsRet);
			returnFlightBooking.setPassengerList(bookpassengerlist);
		}
		
		if(ticketing!=null){
			if((ticketing.getAttributeValue("TicketingStatus")!=null)&&(!(ticketing.getAttributeValue("TicketingStatus").isEmpty()))){
				// Only the exact text "3" marks the booking as ticketed here. Any other status
				// leaves the flags as they are for the PNR check below.
				if (ticketing.getAttributeValue("TicketingStatus").equals("3")) {
					flightBookingResponseBean.setBookingDone(true);
					flightBookingResponseBean.setTicketingDone(true);
				}
			}
		}
		// onwardFlightBooking is created at declaration and never reassigned, so this check always
		// passes and only the PNR test decides. A non-empty booking ID sets both booking and
		// ticketing done, whatever TicketingStatus says.
		if(onwardFlightBooking!=null){
			if((onwardFlightBooking.getAirlinePNR()!=null)&&(!(onwardFlightBooking.getAirlinePNR().isEmpty()))){
				flightBookingResponseBean.setBookingDone(true);
				flightBookingResponseBean.setTicketingDone(true);
				flightBookingResponseBean.setServiceVendor("AirArabia");
			}
		}
		flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
		flightBookingResponseBean.setReturnFlightBooking(returnFlightBooking);
		
		return flightBookingResponseBean;
	}
	catch (Exception e) {
		CallLog.info(9,className+e.getCause());
		CallLog.printStackTrace(9, e);
	}
	
	return flightBookingResponseBean;
}

}
