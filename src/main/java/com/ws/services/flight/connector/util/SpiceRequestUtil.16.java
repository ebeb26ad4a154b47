package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

public class SpiceRequestUtil 
{
	String className = "[SpiceRequestUtil]";
								

	/**
	 * Builds the SOAP SSR sell request that adds an INFT code for every infant. A connecting
	 * journey gets one segment per leg; a non-connecting journey is sent as one segment. The
	 * signature is passed in rather than read from the bean.
	 */
	public String getSSRSellRequestDataNew(Map<String, String> credentials, String signature, FlightBookingRequestBean requestBean) 
	{
		// Tag order inside each element follows the service's data contract and should be kept as
		// written.
		StringBuilder XMLSellReq = new StringBuilder("");
		String log = "[SpiceUtil]getSSRSellRequestData>>";
		
		CallLog.info(2,log);
		
		List segmentList = requestBean.getOnwardFlightOption().getFlightlegs();
	
		CallLog.info(2,log+"segmentList size:"+segmentList.size());
		
		XMLSellReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLSellReq.append("<s:Header>");
		XMLSellReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLSellReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		// Every value taken from the bean or the arguments goes through xmlText before it is
		// appended, so it cannot break the markup.
		XMLSellReq.append(xmlText(signature));
		XMLSellReq.append("</h:Signature>");
		XMLSellReq.append("</s:Header>");
		XMLSellReq.append("<s:Body>");
		XMLSellReq.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLSellReq.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLSellReq.append("<a:SellBy>SSR</a:SellBy>");
		// The journey sell parts are sent as explicit nil because SellBy is SSR.
		XMLSellReq.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
		XMLSellReq.append("<a:SellJourneyRequest i:nil=\"true\"></a:SellJourneyRequest>");
		XMLSellReq.append("<a:SellSSR>");
		XMLSellReq.append("<a:SSRRequest>");
		XMLSellReq.append("<a:SegmentSSRRequests>");
		
		
		//onwards
		boolean loopInf = true;
		// When the onward option is not connecting, loopInf is cleared after the first pass, so
		// exactly one SegmentSSRRequest is written however many legs the list holds.
		for(int i=0;i<segmentList.size() && loopInf;i++)
		{
			FlightLegs flightLeg = (FlightLegs)segmentList.get(i);
			XMLSellReq.append("<a:SegmentSSRRequest>");
			XMLSellReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			XMLSellReq.append("<b:CarrierCode>SG</b:CarrierCode>");
			XMLSellReq.append("<b:FlightNumber>").append(xmlText(flightLeg.getFlightNumber().trim())).append("</b:FlightNumber>");
			XMLSellReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			XMLSellReq.append("</a:FlightDesignator>");
			
			String std= "";
			String stdT= "";
			String departure= "";
			String arrival= "";
			
			CallLog.info(2,"@@@@@@@SSRSEll request Onward is connecting test = "+requestBean.getOnwardFlightOption().isConnecting());
			// Connecting case: each leg becomes its own segment with its own stations and
			// departure time.
			if(requestBean.getOnwardFlightOption().isConnecting())
			{
			 std = flightLeg.getDepDate();
			 stdT = flightLeg.getDepTime();
			 departure = flightLeg.getOrigin();
			 arrival = flightLeg.getDestination();
			}
			else
			{
			 // Non-connecting case: the single segment takes date, time and origin from the first
			 // leg and the destination from the last leg, e.g. legs A to B and B to C give one
			 // segment A to C.
			 std = ((FlightLegs)segmentList.get(0)).getDepDate();
			 stdT = ((FlightLegs)segmentList.get(0)).getDepTime();
			 departure = ((FlightLegs)segmentList.get(0)).getOrigin();
			 arrival = ((FlightLegs)segmentList.get(segmentList.size()-1)).getDestination();
			}
			std = xmlText(std);
			stdT = xmlText(stdT);
			departure = xmlText(departure);
			arrival = xmlText(arrival);
			
			// STD is the date and time joined by a literal "T", e.g. "2020-01-05" and "06:30:00"
			// give "2020-01-05T06:30:00"; the getters must already supply those two parts in that
			// shape.
			XMLSellReq.append("<a:STD>").append(std).append("T").append(stdT).append("").append("</a:STD>");
			XMLSellReq.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
			XMLSellReq.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
			XMLSellReq.append("<a:PaxSSRs>");
			
			
			// One INFT PaxSSR per infant, numbered from 0; with zero infants the PaxSSRs element
			// is written empty.
			for(int inf = 0; inf < requestBean.getNoOfInfants();inf++)
			{
				XMLSellReq.append("<a:PaxSSR>");
				XMLSellReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				XMLSellReq.append("");
				XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
				XMLSellReq.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
				XMLSellReq.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
				// In this method both PassengerNumber and SSRNumber take the infant index, so the
				// second infant gets 1 for each.
				XMLSellReq.append("<a:PassengerNumber>").append(inf).append("</a:PassengerNumber>");
				XMLSellReq.append("<a:SSRCode>INFT</a:SSRCode>");
				XMLSellReq.append("<a:SSRNumber>").append(inf).append("</a:SSRNumber>");
				XMLSellReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
				XMLSellReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
				XMLSellReq.append("<a:Note i:nil=\"true\"></a:Note>");
				XMLSellReq.append("<a:SSRValue>0</a:SSRValue>");
				XMLSellReq.append("</a:PaxSSR>");
			}
			
			XMLSellReq.append("</a:PaxSSRs>");
			XMLSellReq.append("</a:SegmentSSRRequest>");
			
			// a non-connecting journey is sent as one segment from first origin to last destination
			if(!requestBean.getOnwardFlightOption().isConnecting())
			{
				loopInf = false;
			}
			
			
		}

		//return
		if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString()))
		{
			List segmentListReturn = requestBean.getReturnFlightOption().getFlightlegs();
			loopInf = true;
			// Same single-pass rule as the onward loop, driven by the return option's own
			// connecting flag.
			for(int i=0;i<segmentListReturn.size() && loopInf;i++)
			{
				FlightLegs flightLeg = (FlightLegs)segmentListReturn.get(i);
				XMLSellReq.append("<a:SegmentSSRRequest>");
				XMLSellReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				XMLSellReq.append("<b:CarrierCode>SG</b:CarrierCode>");
				XMLSellReq.append("<b:FlightNumber>").append(xmlText(flightLeg.getFlightNumber().trim())).append("</b:FlightNumber>");
				XMLSellReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
				XMLSellReq.append("</a:FlightDesignator>");
				
				String std= "";
				String stdT= "";
				String departure= "";
				String arrival= "";
				
				if(requestBean.getReturnFlightOption().isConnecting())
				{
				 std = flightLeg.getDepDate();
				 stdT = flightLeg.getDepTime();
				 departure = flightLeg.getOrigin();
				 arrival = flightLeg.getDestination();
				}
				else
				{
				 // Non-connecting return: first leg's departure and origin, last leg's
				 // destination, as for the onward journey.
				 std = ((FlightLegs)segmentListReturn.get(0)).getDepDate();
				 stdT = ((FlightLegs)segmentListReturn.get(0)).getDepTime();
				 departure = ((FlightLegs)segmentListReturn.get(0)).getOrigin();
				 arrival = ((FlightLegs)segmentListReturn.get(segmentListReturn.size()-1)).getDestination();
				}
				std = xmlText(std);
				stdT = xmlText(stdT);
				departure = xmlText(departure);
				arrival = xmlText(arrival);
				
				
				
				XMLSellReq.append("<a:STD>").append(std).append("T").append(stdT).append("").append("</a:STD>");
				XMLSellReq.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
				XMLSellReq.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
				XMLSellReq.append("<a:PaxSSRs>");
				
				for(int inf = 0; inf < requestBean.getNoOfInfants();inf++)
				{
					XMLSellReq.append("<a:PaxSSR>");
					XMLSellReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					XMLSellReq.append("");
					XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
					XMLSellReq.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
					XMLSellReq.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
					XMLSellReq.append("<a:PassengerNumber>").append(inf).append("</a:PassengerNumber>");
					XMLSellReq.append("<a:SSRCode>INFT</a:SSRCode>");
					XMLSellReq.append("<a:SSRNumber>").append(inf).append("</a:SSRNumber>");
					XMLSellReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
					XMLSellReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
					XMLSellReq.append("<a:Note i:nil=\"true\"></a:Note>");
					XMLSellReq.append("<a:SSRValue>0</a:SSRValue>");
					XMLSellReq.append("</a:PaxSSR>");
				}
				
				XMLSellReq.append("</a:PaxSSRs>");
				XMLSellReq.append("</a:SegmentSSRRequest>");
				
				if(!requestBean.getReturnFlightOption().isConnecting())
				{
					loopInf = false;
				}
			}
		}
		
		XMLSellReq.append("</a:SegmentSSRRequests>");
		// The currency always comes from the onward fare, also for the return segments.
		XMLSellReq.append("<a:CurrencyCode>"+xmlText(requestBean.getOnwardFlightOption().getFlightFare().getCurrency())+"</a:CurrencyCode>");
		XMLSellReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
		XMLSellReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
		XMLSellReq.append("</a:SSRRequest>");
		XMLSellReq.append("</a:SellSSR>");
		XMLSellReq.append("<a:SellFee i:nil=\"true\" />");
		XMLSellReq.append("</SellRequestData>");
		XMLSellReq.append("</SellRequest>");
		XMLSellReq.append("</s:Body>");
		XMLSellReq.append("</s:Envelope>");
		
		return XMLSellReq.toString();
	}
	
	/*****************
	 *  builds the infant SSR sell request;
	 *  it is sent for all the flight legs
	 */
	public String prepareSSRSellRequest(FlightBookingRequestBean requestBean)
	{
		StringBuilder ssrSellRequest = new StringBuilder("");
		
		String log = className+"prepareSSRSellRequest>>";
		
		CallLog.info(2,log+"<--------------->");
		
		
		ssrSellRequest.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		ssrSellRequest.append("<s:Header>");
		ssrSellRequest.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		ssrSellRequest.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		ssrSellRequest.append(xmlText(requestBean.getSignature()));
		ssrSellRequest.append("</h:Signature>");
		ssrSellRequest.append("</s:Header>");
		ssrSellRequest.append("<s:Body>");
		ssrSellRequest.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		ssrSellRequest.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		ssrSellRequest.append("<a:SellBy>SSR</a:SellBy>");
		ssrSellRequest.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
		ssrSellRequest.append("<a:SellJourneyRequest i:nil=\"true\"></a:SellJourneyRequest>");
		ssrSellRequest.append("<a:SellSSR>");
		ssrSellRequest.append("<a:SSRRequest>");
		ssrSellRequest.append("<a:SegmentSSRRequests>");
		
		List segmentList = requestBean.getOnwardFlightOption().getFlightlegs();
	
		CallLog.info(2,log+"segmentList size:"+segmentList.size());
		// An empty leg list gives an empty SegmentSSRRequests element.
		for(int i=0;i<segmentList.size();i++)
		{
			FlightLegs flightLeg = (FlightLegs)segmentList.get(i);
			ssrSellRequest.append("<a:SegmentSSRRequest>");
			ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			ssrSellRequest.append("<b:CarrierCode>SG</b:CarrierCode>");
			ssrSellRequest.append("<b:FlightNumber>").append(xmlText(flightLeg.getFlightNumber().trim())).append("</b:FlightNumber>");
			ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			ssrSellRequest.append("</a:FlightDesignator>");
			String std= xmlText(flightLeg.getDepDate());
			String stdT= xmlText(flightLeg.getDepTime());
			String departure= xmlText(flightLeg.getOrigin());
			String arrival= xmlText(flightLeg.getDestination());
			ssrSellRequest.append("<a:STD>").append(std).append("T").append(stdT).append("</a:STD>");
			ssrSellRequest.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
			ssrSellRequest.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
			ssrSellRequest.append("<a:PaxSSRs>");
			
			for(int inf = 0; inf < requestBean.getNoOfInfants();inf++)
			{
				ssrSellRequest.append("<a:PaxSSR>");
				ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				ssrSellRequest.append("");
				ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
				ssrSellRequest.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
				ssrSellRequest.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
				ssrSellRequest.append("<a:PassengerNumber>").append(inf).append("</a:PassengerNumber>");
				ssrSellRequest.append("<a:SSRCode>INFT</a:SSRCode>");
				// Here SSRNumber is always 0 and only PassengerNumber tells the infants apart.
				ssrSellRequest.append("<a:SSRNumber>0</a:SSRNumber>");
				ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
				ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
				ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
				ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
				ssrSellRequest.append("</a:PaxSSR>");
			}
			
			ssrSellRequest.append("</a:PaxSSRs>");
			ssrSellRequest.append("</a:SegmentSSRRequest>");
		}
		// Round Trip SSR Request
		if(requestBean.getReturnFlightOption() != null && requestBean.getTripType().equals(ParamMappingUtil.TripType.RoundTrip.toString()))
		{
			List returnSegmentList = requestBean.getReturnFlightOption().getFlightlegs();
			
			CallLog.info(2,log+"returnSegmentList size:"+returnSegmentList.size());
			for(int i=0;i<returnSegmentList.size();i++)
			{
				FlightLegs flightLeg = (FlightLegs)returnSegmentList.get(i);
				ssrSellRequest.append("<a:SegmentSSRRequest>");
				ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				ssrSellRequest.append("<b:CarrierCode>SG</b:CarrierCode>");
				ssrSellRequest.append("<b:FlightNumber>").append(xmlText(flightLeg.getFlightNumber().trim())).append("</b:FlightNumber>");
				ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
				ssrSellRequest.append("</a:FlightDesignator>");
				String std= xmlText(flightLeg.getDepDate());
				String stdT= xmlText(flightLeg.getDepTime());
				String departure= xmlText(flightLeg.getOrigin());
				String arrival= xmlText(flightLeg.getDestination());
				ssrSellRequest.append("<a:STD>").append(std).append("T").append(stdT).append("</a:STD>");
				ssrSellRequest.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
				ssrSellRequest.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
				ssrSellRequest.append("<a:PaxSSRs>");
				
				for(int inf = 0; inf < requestBean.getNoOfInfants();inf++)
				{
					ssrSellRequest.append("<a:PaxSSR>");
					ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					ssrSellRequest.append("");
					ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
					ssrSellRequest.append("<a:ArrivalStation>").append(arrival).append("</a:ArrivalStation>");
					ssrSellRequest.append("<a:DepartureStation>").append(departure).append("</a:DepartureStation>");
					ssrSellRequest.append("<a:PassengerNumber>").append(inf).append("</a:PassengerNumber>");
					ssrSellRequest.append("<a:SSRCode>INFT</a:SSRCode>");
					ssrSellRequest.append("<a:SSRNumber>0</a:SSRNumber>");
					ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
					ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
					ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
					ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
					ssrSellRequest.append("</a:PaxSSR>");
				}
				
				ssrSellRequest.append("</a:PaxSSRs>");
				ssrSellRequest.append("</a:SegmentSSRRequest>");
			}
		}
		ssrSellRequest.append("</a:SegmentSSRRequests>");
		// As in the other builder, the currency is taken from the onward fare alone.
		ssrSellRequest.append("<a:CurrencyCode>"+xmlText(requestBean.getOnwardFlightOption().getFlightFare().getCurrency())+"</a:CurrencyCode>");
		ssrSellRequest.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
		ssrSellRequest.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
		ssrSellRequest.append("</a:SSRRequest>");
		ssrSellRequest.append("</a:SellSSR>");
		ssrSellRequest.append("<a:SellFee i:nil=\"true\" />");
		ssrSellRequest.append("</SellRequestData>");
		ssrSellRequest.append("</SellRequest>");
		ssrSellRequest.append("</s:Body>");
		ssrSellRequest.append("</s:Envelope>");
	return ssrSellRequest.toString();
	}
	
	/**
	 * Escapes the five XML special characters so a value can be placed in element text or in a
	 * quoted attribute. String.valueOf turns null into the text "null" instead of throwing.
	 */
	private static String xmlText(Object value)
	{
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for(int i=0;i<text.length();i++)
		{
			char c = text.charAt(i);
			switch(c)
			{
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				// Each character is replaced independently in one pass, so an ampersand that is
				// already there becomes "&amp;" and is not read as the start of an escape.
				case '&': escaped.append("&amp;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&apos;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
