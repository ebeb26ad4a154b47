package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.util.CallLog;
import java.util.HashMap;
import java.util.List;

public class AirArbiaRequestUtil{


	public String className = "[AirArbiaRequestUtil]";

	/**
	 * Builds the SOAP price request that carries the baggage selections. Credentials must contain
	 * "Username" and "Password", both trimmed before use. Passenger counts of zero are left out of
	 * AirTravelerAvail.
	 */
	public String prepareAirArabiaPriceWidBaggageRequestXml(HashMap<String,String> airArabiaCredentials,FlightBookingRequestBean requestBean){
		final String logStr=className+"[prepareAirArabiaPriceWidBaggageRequestXml]";
		StringBuilder bookingRequestXml=new StringBuilder("");
		CallLog.info(9,logStr);
		// Any exception while building is logged and swallowed, so callers receive a partial,
		// unclosed XML string rather than an error and must not assume the result is well formed.
		try
		{
			String echoToken="",transactionIdentifier="",directionInd="OneWay";
			String flightRefNumberRPHList = null,flightNumber = null,departureDate = null;

			// Leg 0 supplies the flight reference, number and departure time used by all onward
			// baggage requests; an empty leg list throws here and the catch returns only what was
			// built so far, which is an empty string at this point.
			flightRefNumberRPHList = requestBean.getOnwardFlightOption().getFlightlegs().get(0).getRph();
			flightNumber = requestBean.getOnwardFlightOption().getFlightlegs().get(0).getFlightNumber();

			// Date and time are joined with a literal "T", so "2024-05-01" and "10:30:00" give
			// "2024-05-01T10:30:00"; the parts are used as the bean supplies them.
			departureDate = requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepDate()+"T"+requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepTime();
			// The echo token and transaction identifier must come from the same option as the
			// priced itinerary; round trips take them from the return option and switch the
			// direction to Return. A null trip type throws here.
			if(!requestBean.getTripType().equals("RoundTrip")){
				echoToken = requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getEchoToken();
				transactionIdentifier  = requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier();
			}else{

				echoToken = requestBean.getReturnFlightOption().getAirAirarabiaFlightOptionDetails().getEchoToken();
				transactionIdentifier  = requestBean.getReturnFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier();
				directionInd="Return";
			}
			if(airArabiaCredentials!=null){
			bookingRequestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
			}
			bookingRequestXml.append("<soap:Header>");
			bookingRequestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
			bookingRequestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
			bookingRequestXml.append(" <wsse:Username>"+airArabiaCredentials.get("Username").trim()+"</wsse:Username>");
			bookingRequestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
			bookingRequestXml.append(airArabiaCredentials.get("Password").trim());
			bookingRequestXml.append("</wsse:Password>");
			bookingRequestXml.append("</wsse:UsernameToken>");
			bookingRequestXml.append("</wsse:Security>");
			bookingRequestXml.append("</soap:Header>");
			bookingRequestXml.append("<soap:Body  xmlns:ns1=\"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05\">");
			// Token and identifier are escaped because they are copied from the previous response
			// into attribute values.
			bookingRequestXml.append("<ns1:OTA_AirPriceRQ EchoToken=\""+escapeXml(echoToken)+"\" PrimaryLangID=\"en-us\" SequenceNmbr=\"1\" TimeStamp=\"2016-08-04T13:21:25\" TransactionIdentifier=\""+escapeXml(transactionIdentifier)+"\" Version=\"20061.00\">");
			bookingRequestXml.append("<ns1:POS>");
			bookingRequestXml.append("<ns1:Source TerminalID=\"TestUser/Test Runner\">");
			bookingRequestXml.append("<ns1:RequestorID  ID=\""+airArabiaCredentials.get("Username").trim()+"\" Type=\"4\" />");
			bookingRequestXml.append("<ns1:BookingChannel   Type=\"12\" />");
			bookingRequestXml.append("</ns1:Source>");
			bookingRequestXml.append("</ns1:POS>");
			bookingRequestXml.append("<ns1:AirItinerary DirectionInd=\""+directionInd+"\">");
			bookingRequestXml.append("<ns1:OriginDestinationOptions>");
			// One OriginDestinationOption is written per onward leg, in list order, followed by
			// the return legs for round trips; all segments share the single itinerary element.
			for (int i=0;i<requestBean.getOnwardFlightOption().getFlightlegs().size();i++) {
				bookingRequestXml.append("<ns1:OriginDestinationOption>");
				// The flight number is sent as "G9" followed by the bean's number, so the bean is
				// expected to hold the number without that prefix.
				bookingRequestXml.append("<ns1:FlightSegment  ArrivalDateTime=\""+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrDate())+"T"+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrTime())+"\" DepartureDateTime=\""+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepDate())+"T"+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepTime().trim())+"\" FlightNumber=\""+"G9"+
						escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getFlightNumber().trim())+"\"   RPH=\""+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getRph())+"\" >");
				bookingRequestXml.append("<ns1:DepartureAirport LocationCode=\""+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getOrigin().trim())+"\" Terminal=\""+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrTerminal().trim())+"\" />");
				bookingRequestXml.append("<ns1:ArrivalAirport LocationCode=\""+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDestination().trim())+"\" Terminal=\""+escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepTerminal())+"\" />");
				bookingRequestXml.append("</ns1:FlightSegment>");
				bookingRequestXml.append("</ns1:OriginDestinationOption>");
			}
			// This check is case-insensitive and null-safe, unlike the equals checks above, so a
			// trip type such as "roundtrip" adds return segments while still taking tokens from
			// the onward option.
			if(requestBean.getTripType()!=null && !requestBean.getTripType().isEmpty() && requestBean.getTripType().equalsIgnoreCase("RoundTrip")){

				for (int i=0;i<requestBean.getReturnFlightOption().getFlightlegs().size();i++) {
					bookingRequestXml.append("<ns1:OriginDestinationOption>");
					bookingRequestXml.append("<ns1:FlightSegment  ArrivalDateTime=\""+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getArrDate())+"T"+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getArrTime())+"\" DepartureDateTime=\""+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getDepDate())+"T"+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getDepTime().trim())+"\" FlightNumber=\""+"G9"+
							escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getFlightNumber().trim())+"\"   RPH=\""+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getRph())+"\" >");
					bookingRequestXml.append("<ns1:DepartureAirport LocationCode=\""+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getOrigin().trim())+"\" Terminal=\""+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getArrTerminal().trim())+"\" />");
					bookingRequestXml.append("<ns1:ArrivalAirport LocationCode=\""+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getDestination().trim())+"\" Terminal=\""+escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getDepTerminal())+"\" />");
					bookingRequestXml.append("</ns1:FlightSegment>");
					bookingRequestXml.append("</ns1:OriginDestinationOption>");

				}
			}
			bookingRequestXml.append("</ns1:OriginDestinationOptions>");
			bookingRequestXml.append("</ns1:AirItinerary>");
			bookingRequestXml.append("<ns1:TravelerInfoSummary>");
			bookingRequestXml.append("<ns1:AirTravelerAvail>");
			// Each passenger type is sent only when its count is non-zero.
			if(requestBean.getNoOfAdults()!=0){
				bookingRequestXml.append("<ns1:PassengerTypeQuantity Code=\"ADT\" Quantity=\""+requestBean.getNoOfAdults()+"\" />");
			}
			if(requestBean.getNoOfChilds()!=0){
				bookingRequestXml.append("<ns1:PassengerTypeQuantity Code=\"CHD\" Quantity=\""+requestBean.getNoOfChilds()+"\" />");
			}

			if(requestBean.getNoOfInfants()!=0){
				bookingRequestXml.append("<ns1:PassengerTypeQuantity Code=\"INF\" Quantity=\""+requestBean.getNoOfInfants()+"\" />");
			}
			bookingRequestXml.append("</ns1:AirTravelerAvail>");
			bookingRequestXml.append("<ns1:SpecialReqDetails>");
			bookingRequestXml.append("<ns1:BaggageRequests>");

			// Every baggage request refers to one flight only, the first onward leg captured
			// before the loop, even when the onward option has several legs.
			if(requestBean.getPassengerList()!= null && requestBean.getPassengerList().size()>0 && requestBean.getPassengerList()!= null && requestBean.getPassengerList().size()>0){
				for (int i=0;i<requestBean.getPassengerList().size();i++) {

					List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i).getSpecialServiceOption();

					if(serviceOptionList!=null&& serviceOptionList.size()>0&&!serviceOptionList.isEmpty()){
						for (int j=0;j<serviceOptionList.size();j++) {
							// Passengers of any other type, infants included, get no baggage
							// request; a passenger with both checks false adds nothing for that
							// option.
							if(requestBean.getPassengerList().get(i).getType()!=null && !requestBean.getPassengerList().get(i).getType().isEmpty() && requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")){
								// The traveller reference is "A" plus the passenger's 1-based
								// position in the whole passenger list, not a count of adults; a
								// list of adult, child, adult gives A1, C2, A3.
								bookingRequestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" TravelerRefNumberRPHList=\"A"+(i+1)+"\" FlightRefNumberRPHList=\""+escapeXml(flightRefNumberRPHList)+"\" DepartureDate=\""+escapeXml(departureDate)+"\"  FlightNumber=\""+"G9"+escapeXml(flightNumber)+"\"  />");
							}
							if(requestBean.getPassengerList().get(i).getType()!=null && !requestBean.getPassengerList().get(i).getType().isEmpty() && requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD")){
								// Children get a "C" prefix with the same list-position numbering,
								// so the number can skip values when types are mixed.
								bookingRequestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" TravelerRefNumberRPHList=\"C"+(i+1)+"\" FlightRefNumberRPHList=\""+escapeXml(flightRefNumberRPHList)+"\" DepartureDate=\""+escapeXml(departureDate)+"\"  FlightNumber=\""+"G9"+escapeXml(flightNumber)+"\"  />");
							}
						}
					}

				}
			}

			// Round trips repeat the baggage requests against the return flight
			if(requestBean.getTripType().equals("RoundTrip")){
				// Round trips reuse the same baggage loop below, so these three values are
				// reassigned here to point the second set of requests at the return option's legs
				// instead of the onward first leg.
				flightRefNumberRPHList = requestBean.getReturnFlightOption().getFlightlegs().get(1).getRph();
				flightNumber = requestBean.getReturnFlightOption().getFlightlegs().get(1).getFlightNumber();

				departureDate = requestBean.getReturnFlightOption().getFlightlegs().get(1).getDepDate()+"T"+requestBean.getReturnFlightOption().getFlightlegs().get(0).getDepTime();
				}
			// The return-leg baggage requests are appended after all onward ones, inside the same
			// BaggageRequests element, so each passenger's codes appear once per direction.
			if(requestBean.getTripType()!=null && !requestBean.getTripType().isEmpty() && requestBean.getTripType().equalsIgnoreCase("RoundTrip") ){
				if(requestBean.getPassengerList()!= null && requestBean.getPassengerList().size()>0 && requestBean.getPassengerList()!= null && requestBean.getPassengerList().size()>0){
					for (int i=0;i<requestBean.getPassengerList().size();i++) {
						List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i).getSpecialServiceOption();

						if(serviceOptionList!=null&& serviceOptionList.size()>0&&!serviceOptionList.isEmpty()){
							for (int j=0;j<serviceOptionList.size();j++) {
								if(requestBean.getPassengerList().get(i).getType()!=null && !requestBean.getPassengerList().get(i).getType().isEmpty() && requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")){
									bookingRequestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" TravelerRefNumberRPHList=\"A"+(i+1)+"\" FlightRefNumberRPHList=\""+escapeXml(flightRefNumberRPHList)+"\" DepartureDate=\""+escapeXml(departureDate)+"\"  FlightNumber=\""+"G9"+escapeXml(flightNumber)+"\"  />");
								}
								if(requestBean.getPassengerList().get(i).getType()!=null && !requestBean.getPassengerList().get(i).getType().isEmpty() && requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD")){
									bookingRequestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" TravelerRefNumberRPHList=\"C"+(i+1)+"\" FlightRefNumberRPHList=\""+escapeXml(flightRefNumberRPHList)+"\" DepartureDate=\""+escapeXml(departureDate)+"\"  FlightNumber=\""+"G9"+escapeXml(flightNumber)+"\"  />");
								}
							}
						}
					}
				}
			}
			bookingRequestXml.append("</ns1:BaggageRequests>");
			bookingRequestXml.append("</ns1:SpecialReqDetails>");
			bookingRequestXml.append("</ns1:TravelerInfoSummary>");
			bookingRequestXml.append("</ns1:OTA_AirPriceRQ>");
			bookingRequestXml.append("</soap:Body>");
			bookingRequestXml.append("</soap:Envelope>");
		}catch (Exception e) {
			CallLog.error(9,"inside prepareAirArabiaPriceWidBaggageRequestXml Error  :: error cause = "+e);
			CallLog.printStackTrace(9, e);
		}
		return bookingRequestXml.toString();
	}

	/**
	 * Builds a booking read request for the onward airline PNR, asking for traveller, itinerary,
	 * price totals and fulfilment data. Credentials are inserted as given, without trimming or
	 * escaping, and a null credential map throws.
	 */
	public String preparePnrRetrieveRequestXmlNew(HashMap<String,String> airArabiaCredentials, FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean){
		final String logStr=className+"[prepareBaggageOutBRequestXmlByFlight]";
		StringBuilder requestXml=new StringBuilder("");

		String userName=airArabiaCredentials.get("Username");
		String password=airArabiaCredentials.get("Password");
		String echoToken="",transactionIdentifier="";
		requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		requestXml.append("<soap:Header>");
		requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		requestXml.append(" <wsse:Username>"+userName+"</wsse:Username>");
		requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		requestXml.append(password+"</wsse:Password>");
		requestXml.append("</wsse:UsernameToken>");
		requestXml.append("</wsse:Security>");
		requestXml.append("</soap:Header>");
		requestXml.append("<soap:Body  xmlns:ns1=\"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05\" xmlns:ns2=\"http://www.opentravel.org/OTA/2003/05\">");
		requestXml.append("<ns2:OTA_ReadRQ  EchoToken=\"11868765275150-1300257933\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"   TimeStamp=\"2008-09-25T10:54:35\" Version=\"20061.00\">");
		requestXml.append("<ns2:POS>");
		requestXml.append("<ns2:Source   TerminalID=\"TestUser/Test Runner\">");
		requestXml.append("<ns2:RequestorID ID=\""+userName+"\" Type=\"4\" />");
		requestXml.append("<ns2:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns2:Source>");
		requestXml.append("</ns2:POS>");
		requestXml.append("<ns2:ReadRequests>");
		requestXml.append("<ns2:ReadRequest>");
		// With no request bean or onward option the ReadRequest element is sent empty, with no
		// UniqueID.
		if(requestBean!=null && requestBean.getOnwardFlightOption()!=null)
		{
			requestXml.append("<ns2:UniqueID ID=\""+escapeXml(requestBean.getOnwardFlightOption().getAirlinePNR())+"\" Type=\"14\" />");
		}
		requestXml.append("</ns2:ReadRequest>");
		requestXml.append("</ns2:ReadRequests>");
		requestXml.append("</ns2:OTA_ReadRQ>");
		requestXml.append("<ns1:AAReadRQExt>");
		requestXml.append("<ns1:AALoadDataOptions>");
		requestXml.append("<ns1:LoadTravelerInfo>true</ns1:LoadTravelerInfo>");
		requestXml.append("<ns1:LoadAirItinery>true</ns1:LoadAirItinery>");
		requestXml.append("<ns1:LoadPriceInfoTotals>true</ns1:LoadPriceInfoTotals>");
		requestXml.append("<ns1:LoadFullFilment>true</ns1:LoadFullFilment>");
		requestXml.append("</ns1:AALoadDataOptions>");
		requestXml.append("</ns1:AAReadRQExt>");
		requestXml.append("</soap:Body>");
		requestXml.append("</soap:Envelope>");

		return requestXml.toString();
	}

	/**
	 * Escapes the five XML special characters so a value can sit inside a double-quoted attribute
	 * or element text. Values go through String.valueOf, so a null becomes the text "null" rather
	 * than throwing.
	 */
	private static String escapeXml(Object value){
		String text=String.valueOf(value);
		// Sized to the input length because most values need no escaping; the builder grows when
		// entities are added.
		StringBuilder out=new StringBuilder(text.length());
		for(int k=0;k<text.length();k++){
			char c=text.charAt(k);
			switch(c){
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
