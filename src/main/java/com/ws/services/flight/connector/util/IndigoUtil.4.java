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

   /**
    * Gathers the selected seats for the outbound and return legs and assembles the
    * seat-assignment SOAP request text. The summed seat price is appended to totalSSRValueS.
    */
   @SuppressWarnings("unchecked")
   public String getAssignSeatRequest(Map<String,String> credentials, FlightBookingRequestBean fbRequest,StringBuilder totalSSRValueS) {
		StringBuilder XMLAssignSeatReq =  new StringBuilder("");
		String log = "[IndigoUtil]getAssignSeatRequest>>";
		CallLog.info(10,log);
		
		//parsing Seat request here and assign seat
		double totalSSRValue = 0;
		CallLog.info(10,log+"<-----***-Inside-***-------->");
		fbRequest.getOnwardFlightOption().getFlightlegs();
		boolean seatServcOptedOnw = false;
		boolean seatServcOptedRet = false;
		List<SeatAvailabilityMatrix> OnwardSeatAvailabilityMatrixList = new ArrayList<SeatAvailabilityMatrix>();
		List<List<SeatRows>> OnwardSeatList = new ArrayList<List<SeatRows>>();
		//for onward seat 
		for(int i=0;i<fbRequest.getPassengerList().size();i++){
		 List<SeatAvailabilityMatrix> seatMatrixList =new ArrayList<SeatAvailabilityMatrix>();
		  if(((Passenger) fbRequest.getPassengerList().get(i)).getSpecialServiceOption()!=null){
		   seatMatrixList = ((SpecialServiceOption) ((Passenger) fbRequest.getPassengerList().get(i)).getSpecialServiceOption().get(0)).getSeatMatrixList();
		   if(seatMatrixList !=null){
		    for(int j=0;j<seatMatrixList.size();j++){
		     SeatAvailabilityMatrix seatAvailMatrix = seatMatrixList.get(j);
		 if( seatAvailMatrix!=null && ((SpecialServiceOption) ((Passenger) fbRequest.getPassengerList().get(i)).getSpecialServiceOption().get(0)).getSegmentType().equalsIgnoreCase("Onward")){
	      if(seatAvailMatrix.getSeatRowsList()!=null && seatAvailMatrix.getSeatRowsList().size()>0){
	       List seatRowsList = (List) seatAvailMatrix.getSeatRowsList();
	       OnwardSeatAvailabilityMatrixList.add(seatAvailMatrix);
	       Map<String, List<SeatRows>> seatRow = new HashMap();
	       seatRow = ((HashMap < String, List < SeatRows >> ) seatRowsList.get(0));
	       if(!seatRow.isEmpty()) {
	        seatServcOptedOnw=true;
	        Set keySet1 = seatRow.keySet();
	        Iterator iterator1 = keySet1.iterator();
	        String rowNumber = "";
	        while(iterator1.hasNext()){
	         rowNumber = (String) iterator1.next();
	         OnwardSeatList.add(seatRow.get(rowNumber));
	        }

	       }
	      }
	     }
		 }
		}
		  }
		}
		//for return seat
		List<SeatAvailabilityMatrix> returnSeatAvailabilityMatrixList = new ArrayList<SeatAvailabilityMatrix>();
		List<List<SeatRows>> returnSeatList = new ArrayList<List<SeatRows>>();
		if(fbRequest.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
		 for(int i=0;i<fbRequest.getPassengerList().size();i++){
		  List<SeatAvailabilityMatrix> seatMatrixList  =new ArrayList<SeatAvailabilityMatrix>();
		  if(((Passenger) fbRequest.getPassengerList().get(i)).getSpecialServiceOption()!=null){
		   seatMatrixList = ((SpecialServiceOption) ((Passenger) fbRequest.getPassengerList().get(i)).getSpecialServiceOption().get(1)).getSeatMatrixList();
		   if(seatMatrixList !=null){
		    for(int j=0;j<seatMatrixList.size();j++){
		     SeatAvailabilityMatrix seatAvailMatrix = seatMatrixList.get(j);
		    if( seatAvailMatrix!=null && ((SpecialServiceOption) ((Passenger) fbRequest.getPassengerList().get(i)).getSpecialServiceOption().get(1)).getSegmentType().equalsIgnoreCase("Return")){
		     if(seatAvailMatrix.getSeatRowsList()!=null && seatAvailMatrix.getSeatRowsList().size()>0){
		      List seatRowsList = (List) seatAvailMatrix.getSeatRowsList();
		      returnSeatAvailabilityMatrixList.add(seatAvailMatrix);
		      Map<String, List<SeatRows>> seatRow = new HashMap();
		      seatRow = ((HashMap < String, List < SeatRows >> ) seatRowsList.get(0));
		      if(!seatRow.isEmpty()) {
		       seatServcOptedRet=true;
		       Set keySet1 = seatRow.keySet();
		       Iterator iterator1 = keySet1.iterator();
		       String rowNumber = "";
		       while(iterator1.hasNext()){
		        rowNumber = (String) iterator1.next();
		        returnSeatList.add(seatRow.get(rowNumber));
		       }
		      }
		     }
		    }
		    }
		   }
		  }
		 }
		}
		XMLAssignSeatReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLAssignSeatReq.append("<s:Header>");

		XMLAssignSeatReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLAssignSeatReq.append("340");
		XMLAssignSeatReq.append("</h:ContractVersion>");
		XMLAssignSeatReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>"); 
		XMLAssignSeatReq.append(escapeXml(fbRequest.getIndigoSession()));
		XMLAssignSeatReq.append("</h:Signature>");

		XMLAssignSeatReq.append("</s:Header>");

		XMLAssignSeatReq.append("<s:Body>"); 
		XMLAssignSeatReq.append("<AssignSeatsRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");

		XMLAssignSeatReq.append("<SellSeatRequest xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
		XMLAssignSeatReq.append("<BlockType>");
		XMLAssignSeatReq.append("Session");
		XMLAssignSeatReq.append("</BlockType>");
		XMLAssignSeatReq.append("<SameSeatRequiredOnThruLegs>");
		XMLAssignSeatReq.append("false");
		XMLAssignSeatReq.append("</SameSeatRequiredOnThruLegs>");
		XMLAssignSeatReq.append("<AssignNoSeatIfAlreadyTaken>");
		XMLAssignSeatReq.append("false");
		XMLAssignSeatReq.append("</AssignNoSeatIfAlreadyTaken>");
		XMLAssignSeatReq.append("<AllowSeatSwappingInPNR>");
		XMLAssignSeatReq.append("false");
		XMLAssignSeatReq.append("</AllowSeatSwappingInPNR>");
		XMLAssignSeatReq.append("<WaiveFee>");
		XMLAssignSeatReq.append("false");
		XMLAssignSeatReq.append("</WaiveFee>");
		XMLAssignSeatReq.append("<ReplaceSpecificSeatRequest>");
		XMLAssignSeatReq.append("false");
		XMLAssignSeatReq.append("</ReplaceSpecificSeatRequest>");
		XMLAssignSeatReq.append("<SeatAssignmentMode>");
		XMLAssignSeatReq.append("PreSeatAssignment");
		XMLAssignSeatReq.append("</SeatAssignmentMode>");
		XMLAssignSeatReq.append("<IgnoreSeatSSRs>");
		XMLAssignSeatReq.append("false");
		XMLAssignSeatReq.append("</IgnoreSeatSSRs>");

		XMLAssignSeatReq.append("<SegmentSeatRequests>");//onward spcl service and return spcl service

		//for onward seat only
		if(!(OnwardSeatList.isEmpty()) ){
		 for(int i=0;i<OnwardSeatAvailabilityMatrixList.size();i++){
		  SeatAvailabilityMatrix seatavalMatrix= OnwardSeatAvailabilityMatrixList.get(i);


		  XMLAssignSeatReq.append("<SegmentSeatRequest>");

		  XMLAssignSeatReq.append("<FlightDesignator xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
		  XMLAssignSeatReq.append("<a:CarrierCode>");
		  XMLAssignSeatReq.append("6E");
		  XMLAssignSeatReq.append("</a:CarrierCode>");
		  XMLAssignSeatReq.append("<a:FlightNumber>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getFlightNumber()));
		  XMLAssignSeatReq.append("</a:FlightNumber>");
		  XMLAssignSeatReq.append("<a:OpSuffix i:nil=\"true\">");
		  XMLAssignSeatReq.append("</a:OpSuffix>");
		  XMLAssignSeatReq.append("</FlightDesignator>");

		  XMLAssignSeatReq.append("<STD>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getDepartureDateTime()));
		  XMLAssignSeatReq.append("</STD>");
		  XMLAssignSeatReq.append("<DepartureStation>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getDepartureAiport()));
		  XMLAssignSeatReq.append("</DepartureStation>");
		  XMLAssignSeatReq.append("<ArrivalStation>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getArrivalAiport()));
		  XMLAssignSeatReq.append("</ArrivalStation>");

		  List seatRowsList= (List) seatavalMatrix.getSeatRowsList();
		  Map<String, List<SeatRows>> seatRowMap = new HashMap();
		  ArrayList<SeatRows> seatRowsMapList; 
		  seatRowMap = ((HashMap < String, List < SeatRows >> ) seatRowsList.get(0));
		  String rowNumber="";
		  if(!seatRowMap.isEmpty()){
		   Set keySet1 = seatRowMap.keySet();
		   Iterator iterator1 = keySet1.iterator();
		   while(iterator1.hasNext()){
		    rowNumber = (String) iterator1.next();
		   }
		  }
		  seatRowsMapList= (ArrayList)seatRowMap.get(rowNumber);
		  SeatRows seatRow= (SeatRows)seatRowsMapList.get(0);
		  XMLAssignSeatReq.append("<PassengerNumbers xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		  XMLAssignSeatReq.append("<a:short>");
		  XMLAssignSeatReq.append(escapeXml(rowNumber));
		  XMLAssignSeatReq.append("</a:short>");
		  XMLAssignSeatReq.append("</PassengerNumbers>");
		  XMLAssignSeatReq.append("<UnitDesignator>");
		  XMLAssignSeatReq.append(escapeXml(seatRow.getSeatNumber()));
		  XMLAssignSeatReq.append("</UnitDesignator>");
		  totalSSRValue=totalSSRValue+Double.parseDouble(seatRow.getSeatPrice());


		  XMLAssignSeatReq.append("<CompartmentDesignator i:nil=\"true\">");
		  XMLAssignSeatReq.append("</CompartmentDesignator>");        
		  XMLAssignSeatReq.append("<PassengerSeatPreferences i:nil=\"true\">");
		  XMLAssignSeatReq.append("</PassengerSeatPreferences>");
		  XMLAssignSeatReq.append("<PassengerIDs xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		  XMLAssignSeatReq.append("<a:long>");
		  XMLAssignSeatReq.append("0");
		  XMLAssignSeatReq.append("</a:long>");
		  XMLAssignSeatReq.append("</PassengerIDs>");
		  XMLAssignSeatReq.append("<RequestedSSRs i:nil=\"true\" xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		  XMLAssignSeatReq.append("</RequestedSSRs>"); 

		  XMLAssignSeatReq.append("</SegmentSeatRequest>");
		 }
		}
		//for return
		if(!(returnSeatList.isEmpty()) ){
		 for(int i=0;i<returnSeatAvailabilityMatrixList.size();i++){
		  SeatAvailabilityMatrix seatavalMatrix= returnSeatAvailabilityMatrixList.get(i);


		  XMLAssignSeatReq.append("<SegmentSeatRequest>");

		  XMLAssignSeatReq.append("<FlightDesignator xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
		  XMLAssignSeatReq.append("<a:CarrierCode>");
		  XMLAssignSeatReq.append("6E");
		  XMLAssignSeatReq.append("</a:CarrierCode>");
		  XMLAssignSeatReq.append("<a:FlightNumber>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getFlightNumber()));
		  XMLAssignSeatReq.append("</a:FlightNumber>");
		  XMLAssignSeatReq.append("<a:OpSuffix i:nil=\"true\">");
		  XMLAssignSeatReq.append("</a:OpSuffix>");
		  XMLAssignSeatReq.append("</FlightDesignator>");

		  XMLAssignSeatReq.append("<STD>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getDepartureDateTime()));
		  XMLAssignSeatReq.append("</STD>");
		  XMLAssignSeatReq.append("<DepartureStation>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getDepartureAiport()));
		  XMLAssignSeatReq.append("</DepartureStation>");
		  XMLAssignSeatReq.append("<ArrivalStation>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getArrivalAiport()));
		  XMLAssignSeatReq.append("</ArrivalStation>");

		  List seatRowsList= (List) seatavalMatrix.getSeatRowsList();
		  Map<String, List<SeatRows>> seatRowMap = new HashMap();
		  ArrayList<SeatRows> seatRowsMapList; 
		  seatRowMap = ((HashMap < String, List < SeatRows >> ) seatRowsList.get(0));
		  String rowNumber="";
		  if(!seatRowMap.isEmpty()){
		   Set keySet1 = seatRowMap.keySet();
		   Iterator iterator1 = keySet1.iterator();
		   while(iterator1.hasNext()){
		    rowNumber = (String) iterator1.next();
		   }
		  }
		  seatRowsMapList= (ArrayList)seatRowMap.get(rowNumber);
		  SeatRows seatRow= (SeatRows)seatRowsMapList.get(0);
		  XMLAssignSeatReq.append("<PassengerNumbers xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		  XMLAssignSeatReq.append("<a:short>");
		  XMLAssignSeatReq.append(escapeXml(rowNumber));
		  XMLAssignSeatReq.append("</a:short>");
		  XMLAssignSeatReq.append("</PassengerNumbers>");
		  XMLAssignSeatReq.append("<UnitDesignator>");
		  XMLAssignSeatReq.append(escapeXml(seatRow.getSeatNumber()));
		  XMLAssignSeatReq.append("</UnitDesignator>");
		  totalSSRValue=totalSSRValue+Double.parseDouble(seatRow.getSeatPrice());


		  XMLAssignSeatReq.append("<CompartmentDesignator i:nil=\"true\">");
		  XMLAssignSeatReq.append("</CompartmentDesignator>");        
		  XMLAssignSeatReq.append("<PassengerSeatPreferences i:nil=\"true\">");
		  XMLAssignSeatReq.append("</PassengerSeatPreferences>");
		  XMLAssignSeatReq.append("<PassengerIDs xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		  XMLAssignSeatReq.append("<a:long>");
		  XMLAssignSeatReq.append("0");
		  XMLAssignSeatReq.append("</a:long>");
		  XMLAssignSeatReq.append("</PassengerIDs>");
		  XMLAssignSeatReq.append("<RequestedSSRs i:nil=\"true\" xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		  XMLAssignSeatReq.append("</RequestedSSRs>"); 

		  XMLAssignSeatReq.append("</SegmentSeatRequest>");
		 }
		}

		XMLAssignSeatReq.append("</SegmentSeatRequests>");

		XMLAssignSeatReq.append("<EquipmentDeviations i:nil=\"true\">");
		XMLAssignSeatReq.append("</EquipmentDeviations>");

		XMLAssignSeatReq.append("<CollectedCurrencyCode>");            
		XMLAssignSeatReq.append(escapeXml(credentials.get("supplierCurrency")));
		XMLAssignSeatReq.append("</CollectedCurrencyCode>");
		XMLAssignSeatReq.append("<IncludeSeatData>");
		XMLAssignSeatReq.append("false");
		XMLAssignSeatReq.append("</IncludeSeatData>");

		XMLAssignSeatReq.append("</SellSeatRequest>");          
		XMLAssignSeatReq.append("</AssignSeatsRequest>"); 
		XMLAssignSeatReq.append("</s:Body>"); 
		XMLAssignSeatReq.append("</s:Envelope>");
		CallLog.info(10,log+"totalSSRValue:"+ totalSSRValue);
		totalSSRValueS.append(totalSSRValue);
		
		return XMLAssignSeatReq.toString();
	}

	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			switch (c) {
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
