package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IndigoUtil {

	/*
	 * Collects the seat selections for the onward and return segments of a booking and
	 * builds the seat assignment SOAP request; the summed seat prices are appended to
	 * totalSSRValueS.
	 */
	public String getAssignSeatRequest_V4(Map<String, String> suppConfig, 
			FlightBookingRequestBean flightBookingRequestBean,
			StringBuilder totalSSRValueS) {
		StringBuilder XMLAssignSeatReq = new StringBuilder("");
		String logStr="[IndigoUtil]getAssignSeatRequest>>";
		CallLog.info(10, logStr);
		double totalSSRValue = 0.0;
		CallLog.info(10, logStr + "<-----***-Inside-***-------->");
		
		flightBookingRequestBean.getOnwardFlightOption().getFlightlegs();
		boolean seatServcOptedOnw = false,seatServcOptedRet= false;
		List OnwardSeatAvailabilityMatrixList=new ArrayList();
		List OnwardSeatList=new ArrayList();
		
		for (int k=0; k<flightBookingRequestBean.getPassengerList().size();k++){
			List<SeatAvailabilityMatrix> OnwardseatAvailMatrixList =new ArrayList<SeatAvailabilityMatrix>();
			if(((Passenger) flightBookingRequestBean.getPassengerList().get(k)).getSpecialServiceOption()!=null)
			OnwardseatAvailMatrixList=((SpecialServiceOption) ((Passenger) flightBookingRequestBean.getPassengerList().get(k)).getSpecialServiceOption().get(0)).getSeatMatrixList();
					if(OnwardseatAvailMatrixList!=null){
				for(int j=0;j<OnwardseatAvailMatrixList.size();j++){
					SeatAvailabilityMatrix  OnwardSeatAvailabilitymatrix=OnwardseatAvailMatrixList.get(j);

					if(OnwardSeatAvailabilitymatrix!=null && ((SpecialServiceOption) ((Passenger) flightBookingRequestBean.getPassengerList().get(k)).getSpecialServiceOption().get(0)).getSegmentType().equalsIgnoreCase("Onward") 
					&& OnwardSeatAvailabilitymatrix.getSeatRowsList()!=null && OnwardSeatAvailabilitymatrix.getSeatRowsList().size()>0){
						List seatRowsList= OnwardSeatAvailabilitymatrix.getSeatRowsList();
					
						OnwardSeatAvailabilityMatrixList.add(OnwardSeatAvailabilitymatrix);
						Map<String,List<SeatRows>> seatRow= new HashMap<String,List<SeatRows>>();
					      seatRow=(HashMap<String,List<SeatRows>>)seatRowsList.get(0);
					    
						if(!seatRow.isEmpty()){
							seatServcOptedOnw = true;
							  Set keySet1 = seatRow.keySet();
					            Iterator iterator1 = keySet1.iterator();
					            String rowNumber="";
					            while (iterator1.hasNext())
					            { 
					            	rowNumber= (String)iterator1.next();
					            	OnwardSeatList.add(seatRow.get(rowNumber));
					               
					              }
						}
					}
					
				}
			}
		}
			
		List returnSeatAvailabilityMatrixList = new ArrayList();;
		List returnSeatList=new ArrayList();
		if (flightBookingRequestBean.getTripType().equalsIgnoreCase(
				ParamMappingUtil.TripType.RoundTrip.toString())) {
			
			for(int k=0;k<flightBookingRequestBean.getPassengerList().size();k++){
				List<SeatAvailabilityMatrix> ReturnseatAvailMatrixList =new ArrayList<SeatAvailabilityMatrix>();
				if(((Passenger) flightBookingRequestBean.getPassengerList().get(k)).getSpecialServiceOption()!=null)
				ReturnseatAvailMatrixList=((SpecialServiceOption) ((Passenger) flightBookingRequestBean.getPassengerList().get(k)).getSpecialServiceOption().get(1)).getSeatMatrixList();
				if(ReturnseatAvailMatrixList!=null){
				for(int j=0;j<ReturnseatAvailMatrixList.size();j++){
					SeatAvailabilityMatrix returnSeatAvailabilitymatrix=ReturnseatAvailMatrixList.get(j);
					
						if(returnSeatAvailabilitymatrix!=null 
								&& ((SpecialServiceOption) ((Passenger) flightBookingRequestBean.getPassengerList().get(k)).getSpecialServiceOption().get(1)).getSegmentType().equalsIgnoreCase("Return")
							&& returnSeatAvailabilitymatrix.getSeatRowsList()!=null && returnSeatAvailabilitymatrix.getSeatRowsList().size()>0){
							List seatRowsList=returnSeatAvailabilitymatrix.getSeatRowsList();
							
						returnSeatAvailabilityMatrixList.add(returnSeatAvailabilitymatrix);
														
							Map<String,List<SeatRows>> seatRow=new HashMap<String,List<SeatRows>>();
						      seatRow=(HashMap<String,List<SeatRows>>)seatRowsList.get(0);
						    
							if(!seatRow.isEmpty()){
								seatServcOptedRet= true;
								  Set keySet1 = seatRow.keySet();
						            Iterator iterator1 = keySet1.iterator();
						            String rowNumber="";
						            while (iterator1.hasNext())
						            { 
						            rowNumber= (String)iterator1.next();
						              returnSeatList.add(seatRow.get(rowNumber));
						               
						              }
							}
						}		
				}
			}
		}	
		}

		
		XMLAssignSeatReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLAssignSeatReq.append("<s:Header>");
		XMLAssignSeatReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>420</h:ContractVersion>");
		XMLAssignSeatReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		XMLAssignSeatReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
		XMLAssignSeatReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLAssignSeatReq.append(flightBookingRequestBean.getIndigoSession());
		XMLAssignSeatReq.append("</h:Signature>");
		XMLAssignSeatReq.append("</s:Header>");
		XMLAssignSeatReq.append("<s:Body>");
		XMLAssignSeatReq.append("<AssignSeatsRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");
		XMLAssignSeatReq.append("<SellSeatRequest xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
		XMLAssignSeatReq.append("<BlockType>Session</BlockType>");
		XMLAssignSeatReq.append("<SameSeatRequiredOnThruLegs>false</SameSeatRequiredOnThruLegs>");
		XMLAssignSeatReq.append("<AssignNoSeatIfAlreadyTaken>false</AssignNoSeatIfAlreadyTaken>");
		XMLAssignSeatReq.append("<AllowSeatSwappingInPNR>false</AllowSeatSwappingInPNR>");
		XMLAssignSeatReq.append("<WaiveFee>false</WaiveFee>");
		XMLAssignSeatReq.append("<ReplaceSpecificSeatRequest>false</ReplaceSpecificSeatRequest>");
		XMLAssignSeatReq.append("<SeatAssignmentMode>PreSeatAssignment</SeatAssignmentMode>");
		XMLAssignSeatReq.append("<IgnoreSeatSSRs>false</IgnoreSeatSSRs>");
		XMLAssignSeatReq.append("<SegmentSeatRequests>");
		//onward flight selected flightlegs iteration
		if (!OnwardSeatList.isEmpty()) {
			for (int i = 0; i < OnwardSeatAvailabilityMatrixList.size(); i++) {
				SeatAvailabilityMatrix seatavalMatrix=(SeatAvailabilityMatrix) OnwardSeatAvailabilityMatrixList.get(i);
				XMLAssignSeatReq.append("<SegmentSeatRequest>");
				XMLAssignSeatReq.append("<FlightDesignator xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				XMLAssignSeatReq.append("<a:CarrierCode>6E</a:CarrierCode>");
				XMLAssignSeatReq.append("<a:FlightNumber>"+seatavalMatrix.getFlightNumber()+"</a:FlightNumber>");
				XMLAssignSeatReq.append("<a:OpSuffix i:nil=\"true\"></a:OpSuffix>");
				XMLAssignSeatReq.append("</FlightDesignator>");
				XMLAssignSeatReq.append("<STD>"+seatavalMatrix.getDepartureDateTime()+"</STD>");
				XMLAssignSeatReq.append("<DepartureStation>"+seatavalMatrix.getDepartureAiport()+"</DepartureStation>");
				XMLAssignSeatReq.append("<ArrivalStation>"+seatavalMatrix.getArrivalAiport()+"</ArrivalStation>");	
			List seatRowsList= seatavalMatrix.getSeatRowsList();
			
			Map<String,List<SeatRows>> seatRowMap= new HashMap<String,List<SeatRows>>();
			seatRowMap=(HashMap)seatRowsList.get(0);
			String rowNumber="";
			if(!seatRowMap.isEmpty()){			
	            Set keySet1 = seatRowMap.keySet();
	            Iterator iterator1 = keySet1.iterator();
	            while (iterator1.hasNext())
	            { 
	            	rowNumber= (String)iterator1.next();
	            }
			}	
		    
			ArrayList seatRowsMapList= (ArrayList) seatRowMap.get(rowNumber);
			SeatRows seatRow=(SeatRows) seatRowsMapList.get(0);
			XMLAssignSeatReq.append("<PassengerNumbers xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				
				XMLAssignSeatReq.append("<a:short>"+rowNumber+"</a:short>");
				XMLAssignSeatReq.append("</PassengerNumbers>");
				XMLAssignSeatReq.append("<UnitDesignator>"+seatRow.getSeatNumber()+"</UnitDesignator>");
				totalSSRValue+=Double.parseDouble(seatRow.getSeatPrice());
				
				XMLAssignSeatReq.append("<CompartmentDesignator i:nil=\"true\"></CompartmentDesignator>");
				XMLAssignSeatReq.append("<PassengerSeatPreferences i:nil=\"true\"></PassengerSeatPreferences>");
				XMLAssignSeatReq.append("<PassengerIDs xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				XMLAssignSeatReq.append("<a:long>0</a:long>");
				XMLAssignSeatReq.append("</PassengerIDs>");
				XMLAssignSeatReq.append("<RequestedSSRs i:nil=\"true\" xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></RequestedSSRs>");
				XMLAssignSeatReq.append("</SegmentSeatRequest>");
			}
				
				
			
		}
		//return flight selected flightlegs iteration
		if (!returnSeatList.isEmpty()) {
			for (int i = 0; i < returnSeatAvailabilityMatrixList.size(); i++) {
				SeatAvailabilityMatrix seatavalMatrix=(SeatAvailabilityMatrix) returnSeatAvailabilityMatrixList.get(i);
				XMLAssignSeatReq.append("<SegmentSeatRequest>");
				XMLAssignSeatReq.append("<FlightDesignator xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				XMLAssignSeatReq.append("<a:CarrierCode>6E</a:CarrierCode>");
				XMLAssignSeatReq.append("<a:FlightNumber>"+seatavalMatrix.getFlightNumber()+"</a:FlightNumber>");
				XMLAssignSeatReq.append("<a:OpSuffix i:nil=\"true\"></a:OpSuffix>");
				XMLAssignSeatReq.append("</FlightDesignator>");
				XMLAssignSeatReq.append("<STD>"+seatavalMatrix.getDepartureDateTime()+"</STD>");
				XMLAssignSeatReq.append("<DepartureStation>"+seatavalMatrix.getDepartureAiport()+"</DepartureStation>");
				XMLAssignSeatReq.append("<ArrivalStation>"+seatavalMatrix.getArrivalAiport()+"</ArrivalStation>");	
				List seatRowsList= seatavalMatrix.getSeatRowsList();
				
				Map<String,List<SeatRows>> seatRowMap= new HashMap<String,List<SeatRows>>();
				seatRowMap=(HashMap)seatRowsList.get(0);
				String rowNumber="";
				if(!seatRowMap.isEmpty()){			
		            Set keySet1 = seatRowMap.keySet();
		            Iterator iterator1 = keySet1.iterator();
		            while (iterator1.hasNext())
		            { 
		            	rowNumber= (String)iterator1.next();
		            }
				}	
			    
				ArrayList seatRowsMapList= (ArrayList) seatRowMap.get(rowNumber);
				SeatRows seatRow=(SeatRows) seatRowsMapList.get(0);
				XMLAssignSeatReq.append("<PassengerNumbers xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");											
					XMLAssignSeatReq.append("<a:short>"+rowNumber+"</a:short>");
					XMLAssignSeatReq.append("</PassengerNumbers>");
					XMLAssignSeatReq.append("<UnitDesignator>"+seatRow.getSeatNumber()+"</UnitDesignator>");
					totalSSRValue+=Double.parseDouble(seatRow.getSeatPrice());
					XMLAssignSeatReq.append("<CompartmentDesignator i:nil=\"true\"></CompartmentDesignator>");
					XMLAssignSeatReq.append("<PassengerSeatPreferences i:nil=\"true\"></PassengerSeatPreferences>");
					XMLAssignSeatReq.append("<PassengerIDs xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
					XMLAssignSeatReq.append("<a:long>0</a:long>");
					XMLAssignSeatReq.append("</PassengerIDs>");
					XMLAssignSeatReq.append("<RequestedSSRs i:nil=\"true\" xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></RequestedSSRs>");
					XMLAssignSeatReq.append("</SegmentSeatRequest>");
				}
			}
		
		XMLAssignSeatReq.append("</SegmentSeatRequests>");
		XMLAssignSeatReq.append("<EquipmentDeviations i:nil=\"true\"></EquipmentDeviations>");
		XMLAssignSeatReq.append("<CollectedCurrencyCode>"+suppConfig.get("supplierCurrency")+"</CollectedCurrencyCode>");
		XMLAssignSeatReq.append("<IncludeSeatData>false</IncludeSeatData>");
		XMLAssignSeatReq.append("</SellSeatRequest>");
		XMLAssignSeatReq.append("</AssignSeatsRequest>");
		XMLAssignSeatReq.append("</s:Body>");
		XMLAssignSeatReq.append("</s:Envelope>");
		CallLog.info(10, logStr + "totalSSRValue:"+totalSSRValue);
		totalSSRValueS.append(totalSSRValue);
		return XMLAssignSeatReq.toString();
	}

}
