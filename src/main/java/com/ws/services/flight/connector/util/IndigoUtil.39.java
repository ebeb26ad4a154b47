package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightLegsStop;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

public class IndigoUtil {

	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': escaped.append("&amp;"); break;
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			case '"': escaped.append("&quot;"); break;
			case '\'': escaped.append("&apos;"); break;
			default: escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/*
	 * Builds the SOAP request that sells special service requests (meals, baggage) for the
	 * onward and return flight segments of a booking. The summed charges are appended to
	 * totalSSRValueS.
	 */
	public String prepareIndigoSpecialSSRSellRequest_V4(FlightBookingRequestBean requestBean, StringBuilder totalSSRValueS,
 Map<String, String> credentials){
		StringBuilder ssrSellRequest=new StringBuilder("");
	 String log = "[IndigoUtil]prepareIndigoSpecialSSRSellRequest_V4>>";
	 CallLog.info(10, log +"<--------------->");
		
		double totalSSRValue = 0;
		  
	  List segmentList = requestBean.getOnwardFlightOption().getFlightlegs();
	  CallLog.info(10, log +"segmentList size:" + segmentList.size());
	  
	  boolean specialServcOptedOnw=false;
	  boolean specialServcOptedRet=false;
	  SpecialServiceOption specialServiceOptionOnw = null;
	  SpecialServiceOption specialServiceOptionRet = null;
	 
		
	  for (int i = 0; i < requestBean.getPassengerList().size(); i++) {
		  
		  List specialServiceOptionsList = requestBean.getPassengerList().get(i)
					.getSpecialServiceOption();
		  
		  if(specialServiceOptionsList !=null){
				for (int j = 0; j < specialServiceOptionsList.size(); j++) {
					
					SpecialServiceOption specialServiceOption = (SpecialServiceOption) specialServiceOptionsList.get(j);
					
					if (specialServiceOption!=null) {
						
						if(specialServiceOption.getSegmentType().equalsIgnoreCase("Onward")){
							specialServcOptedOnw = true;
							specialServiceOptionOnw = specialServiceOption;
						}
						
						if(specialServiceOption.getSegmentType().equalsIgnoreCase("Return")){
							
							specialServcOptedRet = true;
							specialServiceOptionRet = specialServiceOption;
						}
						
					}

				}

			}  
		  
		  
	  }
	  
	  CallLog.info(10, log +"specialServcOptedOnw:"+specialServcOptedOnw+"     specialServiceOptionOnw:"+specialServiceOptionOnw);
	  CallLog.info(10, log +"specialServcOptedRet:"+specialServcOptedRet+"     specialServiceOptionRet:"+specialServiceOptionRet);
	  
	  
	  
	  
	  
	  
	  
	  ssrSellRequest.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		ssrSellRequest.append("<s:Header>");
		ssrSellRequest.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>420</h:ContractVersion>");
		ssrSellRequest.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		ssrSellRequest.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
		ssrSellRequest.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		ssrSellRequest.append(escapeXml(requestBean.getIndigoSession()));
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
		
		
		
		if (specialServcOptedOnw) {
			ssrSellRequest.append("<a:SegmentSSRRequest>");
		ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
		ssrSellRequest.append("<b:CarrierCode>6E</b:CarrierCode>");
		ssrSellRequest.append("<b:FlightNumber>");
		ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs()
								.get(0)).getFlightNumber()));
		ssrSellRequest.append("</b:FlightNumber>");
		ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
		ssrSellRequest.append("</a:FlightDesignator>");
		ssrSellRequest.append("<a:STD>");
		ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs()
								.get(0)).getDepDate()));
		ssrSellRequest.append("T");
		ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs()
								.get(0)).getDepTime()));
		ssrSellRequest.append("</a:STD>");
		ssrSellRequest.append("<a:DepartureStation>");
		ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs()
								.get(0)).getOrigin()));
		ssrSellRequest.append("</a:DepartureStation>");

		if (requestBean.getOnwardFlightOption().isConnecting()) {
			ssrSellRequest.append("<a:ArrivalStation>");
			ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs()
									.get(0)).getDestination()));
			ssrSellRequest.append("</a:ArrivalStation>");
		} else {
			ssrSellRequest.append("<a:ArrivalStation>");
			ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs()
							.get(requestBean.getOnwardFlightOption().getFlightlegs()
											.size() - 1)).getDestination()));
			ssrSellRequest.append("</a:ArrivalStation>");
		}
		
		
		
		
		
		ssrSellRequest.append("<a:PaxSSRs>");
		
		int passNo = 0;
		for (com.ws.services.flight.bean.booking.Passenger passenger : requestBean
				.getPassengerList()) {

			//Meal Opted for passenger on Onward Journey if not empty then only add the Meal
			CallLog.info(10, log +"passenger.isMealServiceOpted():"+passenger.isMealServiceOpted()+"    passenger.getType().equals(\"INF\"):"+passenger.getType().equals("INF"));
			
			 List specialServiceOptionsList = requestBean.getPassengerList().get(passNo).getSpecialServiceOption();
			  
			  if(specialServiceOptionsList !=null){
					for (int j = 0; j < specialServiceOptionsList.size(); j++) {
						
						SpecialServiceOption specialServiceOption = (SpecialServiceOption) specialServiceOptionsList.get(j);
						
						if (specialServiceOption!=null) {
							
							if(specialServiceOption.getSegmentType().equalsIgnoreCase("Onward")){
								specialServcOptedOnw = true;
								specialServiceOptionOnw = specialServiceOption;
							}
							
						
							
						}

					}

				}  
			  
			  CallLog.info(10, log +"passenger wise specialServcOptedOnw:"+specialServiceOptionOnw);
			
			if( passenger.isMealServiceOpted() && !(passenger.getType().equals("INF")) && (specialServiceOptionOnw.getMealOptionList()!=null)&&(!specialServiceOptionOnw.getMealOptionList().isEmpty()))
				{
				
				
				CallLog.info(10, log +"specialServcOptedOnw:"+specialServcOptedOnw+"  Onward Meal Opted");
				
				CallLog.info(10, log +"specialServiceOptionOnw.getMealOptionList()::"+specialServiceOptionOnw.getMealOptionList());
				for (MealOption mealOption : specialServiceOptionOnw.getMealOptionList()){
					
					ssrSellRequest.append("<a:PaxSSR>");
					
					ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					ssrSellRequest.append("");
					ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

					
					if (requestBean.getOnwardFlightOption().isViaFlight()) {
						ssrSellRequest.append("<a:ArrivalStation>");
						ssrSellRequest.append(escapeXml(((FlightLegsStop) ((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0)).getTechnicalStopList().get(0)).getDestination()));
						ssrSellRequest.append("</a:ArrivalStation>");
					}
					
					else if (requestBean.getOnwardFlightOption().isConnecting()){
						
						ssrSellRequest.append("<a:ArrivalStation>");
						ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDestination()));
						ssrSellRequest.append("</a:ArrivalStation>");
						
					}
					
					else{
						ssrSellRequest.append("<a:ArrivalStation>");
						ssrSellRequest.append(escapeXml(mealOption.getArrivalAiport()));
						ssrSellRequest.append("</a:ArrivalStation>");
					}
					
					ssrSellRequest.append("<a:DepartureStation>");
					ssrSellRequest.append(escapeXml(mealOption.getDepartureAiport()));
					ssrSellRequest.append("</a:DepartureStation>");
					ssrSellRequest.append("<a:PassengerNumber>"+passNo+"</a:PassengerNumber>");
					ssrSellRequest.append("<a:SSRCode>"+escapeXml(mealOption.getMealCode())+"</a:SSRCode>");
					ssrSellRequest.append("<a:SSRNumber>"+0+"</a:SSRNumber>");
					ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
					ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
					ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
					ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
					ssrSellRequest.append("</a:PaxSSR>");
					
					totalSSRValue=totalSSRValue+Double.parseDouble(mealOption.getMealCharge());
				
				}
				
				
			}
			
			//Meal Opted for passenger on Onward Journey if not empty then only add the Meal END
			

			
			//Bag Opted for passenger on Onward Journey if not empty then only add the Baggagage
			CallLog.info(10, log +"passenger.isBaggageServiceOpted():"+passenger.isBaggageServiceOpted()+"    passenger.getType().equals(\"INF\"):"+passenger.getType().equals("INF"));
			
			if(passenger.isBaggageServiceOpted() && !(passenger.getType().equals("INF")) && (specialServiceOptionOnw!=null))
			{
				CallLog.info(10, log +"specialServiceOptionOnw.getSsrCode():"+specialServiceOptionOnw.getSsrCode());
				if((specialServiceOptionOnw.getSsrCode()!=null) && (!specialServiceOptionOnw.getSsrCode().isEmpty()))
				{
					CallLog.info(10, log +"specialServcOptedOnw:"+specialServcOptedOnw+"  Onward Bag Opted");
					
					
						
						ssrSellRequest.append("<a:PaxSSR>");
						
						ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						ssrSellRequest.append("");
						ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

						if (requestBean.getOnwardFlightOption().isConnecting())
							{
							ssrSellRequest.append("<a:ArrivalStation>");
							ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs()
									.get(0)).getDestination()));
							ssrSellRequest.append("</a:ArrivalStation>");
							}
						else
							{
							ssrSellRequest.append("<a:ArrivalStation>");
							ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs()
									.get(requestBean.getOnwardFlightOption().getFlightlegs()
													.size() - 1)).getDestination()));
							ssrSellRequest.append("</a:ArrivalStation>");
							}
						ssrSellRequest.append("<a:DepartureStation>");
						ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs()
								.get(0)).getOrigin()));
						ssrSellRequest.append("</a:DepartureStation>");
						ssrSellRequest.append("<a:PassengerNumber>"+passNo+"</a:PassengerNumber>");
						ssrSellRequest.append("<a:SSRCode>"+escapeXml(specialServiceOptionOnw.getSsrCode())+"</a:SSRCode>");
						ssrSellRequest.append("<a:SSRNumber>"+0+"</a:SSRNumber>");
						ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
						ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
						ssrSellRequest.append("</a:PaxSSR>");
					
					
					totalSSRValue=totalSSRValue+Double.parseDouble(specialServiceOptionOnw.getAmount());
					
				}
			}
			
			//Bag Opted for passenger on Onward Journey if not empty then only add the Baggagage END
		
		
		passNo++;
		}
		ssrSellRequest.append("</a:PaxSSRs>");
		
		
		
		
		
		
		
		
		
		ssrSellRequest.append("</a:SegmentSSRRequest>");
		
		
		}
		
		
		
		
		
		// Return Journey with "Return" Special Service Opted-------------Started>>
		if(specialServcOptedRet) {
		
			ssrSellRequest.append("<a:SegmentSSRRequest>");
		ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
		ssrSellRequest.append("<b:CarrierCode>6E</b:CarrierCode>");
		ssrSellRequest.append("<b:FlightNumber>");
		ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getFlightNumber()));
		ssrSellRequest.append("</b:FlightNumber>");
		ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
		ssrSellRequest.append("</a:FlightDesignator>");
		ssrSellRequest.append("<a:STD>");
		ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getDepDate()));
		ssrSellRequest.append("T");
		ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getDepTime()));
		ssrSellRequest.append("</a:STD>");
		ssrSellRequest.append("<a:DepartureStation>");
		ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getOrigin()));
		ssrSellRequest.append("</a:DepartureStation>");

		if (requestBean.getReturnFlightOption().isConnecting()) {
			ssrSellRequest.append("<a:ArrivalStation>");
			ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getDestination()));
			ssrSellRequest.append("</a:ArrivalStation>");
		} else {
			ssrSellRequest.append("<a:ArrivalStation>");
			ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(requestBean.getReturnFlightOption().getFlightlegs().size() - 1)).getDestination()));
			ssrSellRequest.append("</a:ArrivalStation>");
		}
		ssrSellRequest.append("<a:PaxSSRs>");
		
		int passNo = 0;
		for (com.ws.services.flight.bean.booking.Passenger passenger : requestBean.getPassengerList()) {
		
			
			
			List specialServiceOptionsList = requestBean.getPassengerList().get(passNo).getSpecialServiceOption();
			  
			  if(specialServiceOptionsList !=null){
					for (int j = 0; j < specialServiceOptionsList.size(); j++) {
						
						SpecialServiceOption specialServiceOption = (SpecialServiceOption) specialServiceOptionsList.get(j);
						
						
						if(specialServiceOption!=null && specialServiceOption.getSegmentType().equalsIgnoreCase("Return")){
							specialServcOptedRet = true;
							specialServiceOptionRet = specialServiceOption;
						}
						
						
					}

				}  
			  
			  CallLog.info(10, log +"passenger wise specialServiceOptionRet:"+specialServiceOptionRet);
			  
			
			if( passenger.isMealServiceOpted() && !(passenger.getType().equals("INF")) && (specialServiceOptionRet.getMealOptionList()!=null)&&(!specialServiceOptionRet.getMealOptionList().isEmpty()))
				{
				
				
				CallLog.info(10, log +"specialServcOptedRet:"+specialServcOptedRet+"  Return Meal Opted");
				
				
				for (MealOption mealOption : specialServiceOptionRet.getMealOptionList()){
					
					ssrSellRequest.append("<a:PaxSSR>");
					
					ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					ssrSellRequest.append("");
					ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

					
					if (requestBean.getReturnFlightOption().isViaFlight()) {
						ssrSellRequest.append("<a:ArrivalStation>");
						ssrSellRequest.append(escapeXml(((FlightLegsStop) ((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getTechnicalStopList().get(0)).getDestination()));
						ssrSellRequest.append("</a:ArrivalStation>");
					}
					
					else if (requestBean.getReturnFlightOption().isConnecting()){
						
						ssrSellRequest.append("<a:ArrivalStation>");
						ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getDestination()));
						ssrSellRequest.append("</a:ArrivalStation>");
						
					}
					
					else{
						ssrSellRequest.append("<a:ArrivalStation>");
						ssrSellRequest.append(escapeXml(mealOption.getArrivalAiport()));
						ssrSellRequest.append("</a:ArrivalStation>");
						
					}
					
					ssrSellRequest.append("<a:DepartureStation>");
					ssrSellRequest.append(escapeXml(mealOption.getDepartureAiport()));
					ssrSellRequest.append("</a:DepartureStation>");
					ssrSellRequest.append("<a:PassengerNumber>"+passNo+"</a:PassengerNumber>");
					ssrSellRequest.append("<a:SSRCode>"+escapeXml(mealOption.getMealCode())+"</a:SSRCode>");
					ssrSellRequest.append("<a:SSRNumber>"+0+"</a:SSRNumber>");
					ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
					ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
					ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
					ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
					ssrSellRequest.append("</a:PaxSSR>");
					
					totalSSRValue=totalSSRValue+Double.parseDouble(mealOption.getMealCharge());
				
				}
				
				
			}
			
		//Bag Opted for passenger on Return Journey if not empty then only add the Baggagage
			
			if(passenger.isBaggageServiceOpted() && !(passenger.getType().equals("INF"))  && (specialServiceOptionRet!=null))
			{
				
				if((specialServiceOptionRet.getSsrCode()!=null) && (!specialServiceOptionRet.getSsrCode().isEmpty()))
				{
					
					CallLog.info(10, log +"specialServcOptedRet:"+specialServcOptedRet+"  Return Bag Opted");
					
					
					
						
						ssrSellRequest.append("<a:PaxSSR>");
						
						ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						ssrSellRequest.append("");
						ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

						if (requestBean.getReturnFlightOption().isConnecting())
							{
							ssrSellRequest.append("<a:ArrivalStation>");
							ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs()
									.get(0)).getDestination()));
							ssrSellRequest.append("</a:ArrivalStation>");
							}
						else
							{
							ssrSellRequest.append("<a:ArrivalStation>");
							ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs()
									.get(requestBean.getReturnFlightOption().getFlightlegs()
													.size() - 1)).getDestination()));
							ssrSellRequest.append("</a:ArrivalStation>");
							}
						ssrSellRequest.append("<a:DepartureStation>");
						ssrSellRequest.append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs()
								.get(0)).getOrigin()));
						ssrSellRequest.append("</a:DepartureStation>");
						ssrSellRequest.append("<a:PassengerNumber>"+passNo+"</a:PassengerNumber>");
						ssrSellRequest.append("<a:SSRCode>"+escapeXml(specialServiceOptionRet.getSsrCode())+"</a:SSRCode>");
						ssrSellRequest.append("<a:SSRNumber>"+0+"</a:SSRNumber>");
						ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
						ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
						ssrSellRequest.append("</a:PaxSSR>");
					
					
					
					totalSSRValue=totalSSRValue+Double.parseDouble(specialServiceOptionRet.getAmount());
					
				}
			}
			
			
		passNo++;
		}
		ssrSellRequest.append("</a:PaxSSRs>");
		ssrSellRequest.append("</a:SegmentSSRRequest>");
		}
		
		// Return Journey with "Return" Special Service Opted-------------Ended>>
		
		
		
		ssrSellRequest.append("</a:SegmentSSRRequests>");
		ssrSellRequest.append("<a:CurrencyCode>"+escapeXml(credentials.get("supplierCurrency"))+"</a:CurrencyCode>");
		ssrSellRequest.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
		ssrSellRequest.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
		ssrSellRequest.append("</a:SSRRequest>");
		ssrSellRequest.append("</a:SellSSR>");
		ssrSellRequest.append("<a:SellFee i:nil=\"true\" />");
		ssrSellRequest.append("</SellRequestData>");
		ssrSellRequest.append("</SellRequest>");
		ssrSellRequest.append("</s:Body>");
		ssrSellRequest.append("</s:Envelope>");
	
		
		
		totalSSRValueS.append(totalSSRValue);
		return ssrSellRequest.toString();				
	}

}
