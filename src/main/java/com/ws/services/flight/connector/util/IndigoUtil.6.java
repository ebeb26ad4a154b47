package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndigoUtil {

	// Builds the SOAP UpdatePassengersRequest XML from a booking request, sorting
	// passengers by type and writing each adult (with an attached infant while
	// infants remain) and each child into the envelope.
	public String getUpdatePassengersRequest(Map<String, String> sourceHashMap, String signature, 
			FlightBookingRequestBean requestBean) {
		StringBuilder XMLUpdatePaxReq = new StringBuilder("");
		
		String strFunctionName = "[IndigoUtil]getSellRequestData>>";
		CallLog.info(10, strFunctionName);
		
		//Adult Passenger List 
		List<Passenger> adPassList=new ArrayList<Passenger>();
		//Child Passenger List 
		List<Passenger> chPassList=new ArrayList<Passenger>();
		//Infant Passenger List 
		List<Passenger> infPassList=new ArrayList<Passenger>();
		
		CallLog.info(10,"requestBean.getPassengerList().size(): "+requestBean.getPassengerList().size());
		
		for(int i=0;i<requestBean.getPassengerList().size();i++) {
			
			CallLog.info(10,"PassengerType="+requestBean.getPassengerList().get(i).getType());
			
			//Adding Adult Passengers
			if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT"))
				 adPassList.add(requestBean.getPassengerList().get(i));
			
			//Adding Child Passengers
			if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD"))
				 chPassList.add(requestBean.getPassengerList().get(i));
			
			//Adding Infant Passengers
			if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("INF"))
				 infPassList.add(requestBean.getPassengerList().get(i));
		}
		
		CallLog.info(10,"noOfAdult:"+
				requestBean.getNoOfAdults()+"   noOfchild:"+requestBean.getNoOfChilds()+"    noOfInf:"+requestBean.getNoOfInfants());
		
		CallLog.info(10,"adPassList size="+
		adPassList.size()+"   chPassList size:"+chPassList.size()+"    infPassList size:"+infPassList.size());	
		
		//SOAP ENVELOPE		
		XMLUpdatePaxReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		
		//SOAP HEADER
		XMLUpdatePaxReq.append("<s:Header>");
		XMLUpdatePaxReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		XMLUpdatePaxReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLUpdatePaxReq.append(signature);
		XMLUpdatePaxReq.append("</h:Signature>");
		XMLUpdatePaxReq.append("</s:Header>");
		
		//SOAP BODY
		XMLUpdatePaxReq.append("<s:Body>");
		XMLUpdatePaxReq.append("<UpdatePassengersRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");					
		XMLUpdatePaxReq.append("<updatePassengersRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		
		XMLUpdatePaxReq.append("<a:Passengers> ");
		
		int passengerNo=-1;
		
		int infIndi=0; //Count of infants already attached to adults
		
		
		for (int i = 0; i < adPassList.size(); i++) {
			
			passengerNo=passengerNo+1;
			
			XMLUpdatePaxReq.append("<a:Passenger>");				
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");				
			XMLUpdatePaxReq.append("<a:PassengerPrograms>");				
			XMLUpdatePaxReq.append("<a:PassengerProgram>");					
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");					
			XMLUpdatePaxReq.append("<a:ProgramCode i:nil='true'></a:ProgramCode>");					
			XMLUpdatePaxReq.append("<a:ProgramLevelCode i:nil='true'></a:ProgramLevelCode>");					
			XMLUpdatePaxReq.append("<a:ProgramNumber i:nil='true'></a:ProgramNumber>");				
			XMLUpdatePaxReq.append("</a:PassengerProgram>");
			XMLUpdatePaxReq.append("</a:PassengerPrograms>");
			
			XMLUpdatePaxReq.append("<a:CustomerNumber i:nil='true'></a:CustomerNumber>");				
			XMLUpdatePaxReq.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
			XMLUpdatePaxReq.append("<a:FamilyNumber>0</a:FamilyNumber>");
			XMLUpdatePaxReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
		
			
			XMLUpdatePaxReq.append("<a:Names>");				
			XMLUpdatePaxReq.append("<a:BookingName>");					
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");					
			XMLUpdatePaxReq.append("<a:FirstName>");
			XMLUpdatePaxReq.append(escapeXml(adPassList.get(i).getFirstName())).append("</a:FirstName>");					
			XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");					
			XMLUpdatePaxReq.append("<a:LastName>").append(escapeXml(adPassList.get(i).getLastName())).append("</a:LastName>");	
			XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");					
			
			String titleADT="";
			if(adPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("Female")) {
				
				  titleADT="MS";  
			 }else {
				 
				  titleADT="MR";   
			}
			XMLUpdatePaxReq.append("<a:Title>").append(titleADT).append("</a:Title>");
			XMLUpdatePaxReq.append("</a:BookingName>");				
			XMLUpdatePaxReq.append("</a:Names>");
			
			//Code for Infant 
			boolean infantIndicator=false;
			if(requestBean.getNoOfInfants() > infIndi) {
				infantIndicator=true;
			}		
			
			
			if(infantIndicator) {
				
				XMLUpdatePaxReq.append("<a:Infant>");					
				XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");					
				XMLUpdatePaxReq.append("<a:DOB>").append(escapeXml(infPassList.get(i).getDob()+"T00:00:00")).append("</a:DOB>");	
				XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(infPassList.get(i).getGender())).append("</a:Gender>");
				XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(infPassList.get(i).getNationality())).append("</a:Nationality>");
				XMLUpdatePaxReq.append("<a:ResidentCountry  i:nil='true'></a:ResidentCountry>");					
				XMLUpdatePaxReq.append("<a:Names>");					
				XMLUpdatePaxReq.append("<a:BookingName>");						
				XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");						
				XMLUpdatePaxReq.append("<a:FirstName>");
				XMLUpdatePaxReq.append(escapeXml(infPassList.get(i).getFirstName())).append("</a:FirstName>");	
				
				XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");						
				XMLUpdatePaxReq.append("<a:LastName>").append(escapeXml(infPassList.get(i).getLastName())).append("</a:LastName>");			
				XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");						
				
				String titleInft="";
				if(infPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("Female")) {
					  titleInft="MS";
				 }else {
					  titleInft="MR";
				}
				XMLUpdatePaxReq.append("<a:Title>").append(titleInft).append("</a:Title>");								
				XMLUpdatePaxReq.append("</a:BookingName>");					
				XMLUpdatePaxReq.append("</a:Names>");				
				XMLUpdatePaxReq.append("</a:Infant>");
				
				infIndi++;
				
			}
			
			
			XMLUpdatePaxReq.append("<a:PassengerInfo>");							
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");							
			
			XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");				
			XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(adPassList.get(i).getGender())).append("</a:Gender>");
			XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(adPassList.get(i).getNationality())).append("</a:Nationality>");
			XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");				
			
			XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");				
			XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapeXml(adPassList.get(i).getGender())).append("</a:WeightCategory>");
			XMLUpdatePaxReq.append("</a:PassengerInfo>");			
			
			//Passenger Program
			XMLUpdatePaxReq.append("<a:PassengerProgram i:nil='true'></a:PassengerProgram>");
			
			//Passenger Fees
			XMLUpdatePaxReq.append("<a:PassengerFees i:nil='true'></a:PassengerFees>");			
			//Passenger Address
			XMLUpdatePaxReq.append("<a:PassengerAddresses i:nil='true'></a:PassengerAddresses>");
			
			//Passenger Travel Document
			XMLUpdatePaxReq.append("<a:PassengerTravelDocuments i:nil='true'></a:PassengerTravelDocuments>");
			//Passenger Baggage
			XMLUpdatePaxReq.append("<a:PassengerBags i:nil='true'></a:PassengerBags>");
			
			//Passenger Id
			XMLUpdatePaxReq.append("<a:PassengerID>0</a:PassengerID>");
			
			XMLUpdatePaxReq.append("<a:PassengerTypeInfos>");				
			XMLUpdatePaxReq.append("<a:PassengerTypeInfo>");					
			XMLUpdatePaxReq.append("<a:State>New</a:State>");					
			XMLUpdatePaxReq.append("<a:DOB>").append(escapeXml(adPassList.get(i).getDob()+"T00:00:00")).append("</a:DOB>");	
			XMLUpdatePaxReq.append("<a:PaxType>ADT</a:PaxType>");					
			XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");				
			XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");				
			
			XMLUpdatePaxReq.append("<a:PassengerInfos>");				
			XMLUpdatePaxReq.append("<a:PassengerInfo>");				
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");				
			
			XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");				
			XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(adPassList.get(i).getGender())).append("</a:Gender>");
			XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(adPassList.get(i).getNationality())).append("</a:Nationality>");
			XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");						
			XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");				
			XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapeXml(adPassList.get(i).getGender())).append("</a:WeightCategory>");
			
			XMLUpdatePaxReq.append("</a:PassengerInfo>");				
			XMLUpdatePaxReq.append("</a:PassengerInfos>");				

			XMLUpdatePaxReq.append("<a:PassengerInfants i:nil='true'>");				
			XMLUpdatePaxReq.append("</a:PassengerInfants>");				
			XMLUpdatePaxReq.append("<a:PseudoPassenger>false</a:PseudoPassenger>");				
			XMLUpdatePaxReq.append("</a:Passenger>");			
			
		}

		
		for (int i = 0; i < requestBean.getNoOfChilds(); i++) {
			
			passengerNo=passengerNo+1;
			
			XMLUpdatePaxReq.append("<a:Passenger>");				
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");				
			XMLUpdatePaxReq.append("<a:PassengerPrograms>");				
			XMLUpdatePaxReq.append("<a:PassengerProgram>");					
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");					
			XMLUpdatePaxReq.append("<a:ProgramCode i:nil='true'></a:ProgramCode>");					
			XMLUpdatePaxReq.append("<a:ProgramLevelCode i:nil='true'></a:ProgramLevelCode>");					
			XMLUpdatePaxReq.append("<a:ProgramNumber i:nil='true'></a:ProgramNumber>");				
			XMLUpdatePaxReq.append("</a:PassengerProgram>");
			XMLUpdatePaxReq.append("</a:PassengerPrograms>");
			
			XMLUpdatePaxReq.append("<a:CustomerNumber i:nil='true'></a:CustomerNumber>");				
			XMLUpdatePaxReq.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
			XMLUpdatePaxReq.append("<a:FamilyNumber>0</a:FamilyNumber>");
			XMLUpdatePaxReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
		
			
			XMLUpdatePaxReq.append("<a:Names>");				
			XMLUpdatePaxReq.append("<a:BookingName>");					
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");					
			XMLUpdatePaxReq.append("<a:FirstName>").append(escapeXml(chPassList.get(i).getFirstName())).append("</a:FirstName>");					
			XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");					
			XMLUpdatePaxReq.append("<a:LastName>").append(escapeXml(chPassList.get(i).getLastName())).append("</a:LastName>");	
			XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");					
			
			String titleChd="";
			if(chPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("Female")) {
				  titleChd="MS";
			 }else {
				  titleChd="MR";
			}
			XMLUpdatePaxReq.append("<a:Title>").append(titleChd).append("</a:Title>");
			XMLUpdatePaxReq.append("</a:BookingName>");				
			XMLUpdatePaxReq.append("</a:Names>");
			
			XMLUpdatePaxReq.append("<a:Infant i:nil='true'></a:Infant>");				
			XMLUpdatePaxReq.append("<a:PassengerInfo>");							
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");							
			
			XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");				
			XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(chPassList.get(i).getGender())).append("</a:Gender>");
			XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(chPassList.get(i).getNationality())).append("</a:Nationality>");
			XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");				
			
			XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");				
			XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapeXml(chPassList.get(i).getGender())).append("</a:WeightCategory>");
			XMLUpdatePaxReq.append("</a:PassengerInfo>");			
			
			//Passenger Program
			XMLUpdatePaxReq.append("<a:PassengerProgram i:nil='true'></a:PassengerProgram>");
			
			//Passenger Fees
			XMLUpdatePaxReq.append("<a:PassengerFees i:nil='true'></a:PassengerFees>");			
			//Passenger Address
			XMLUpdatePaxReq.append("<a:PassengerAddresses i:nil='true'></a:PassengerAddresses>");
			
			//Passenger Travel Document
			XMLUpdatePaxReq.append("<a:PassengerTravelDocuments i:nil='true'></a:PassengerTravelDocuments>");
			//Passenger Baggage
			XMLUpdatePaxReq.append("<a:PassengerBags i:nil='true'></a:PassengerBags>");
			
			//Passenger Id
			XMLUpdatePaxReq.append("<a:PassengerID>0</a:PassengerID>");
			
			XMLUpdatePaxReq.append("<a:PassengerTypeInfos>");				
			XMLUpdatePaxReq.append("<a:PassengerTypeInfo>");					
			XMLUpdatePaxReq.append("<a:State>New</a:State>");					
			XMLUpdatePaxReq.append("<a:DOB>").append(escapeXml(chPassList.get(i).getDob()+"T00:00:00")).append("</a:DOB>");	
			XMLUpdatePaxReq.append("<a:PaxType>CHD</a:PaxType>");					
			XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");				
			XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");				
			
			XMLUpdatePaxReq.append("<a:PassengerInfos i:nil='true'></a:PassengerInfos>");
		
			XMLUpdatePaxReq.append("<a:PassengerInfants i:nil='true'>");				
			XMLUpdatePaxReq.append("</a:PassengerInfants>");				
			XMLUpdatePaxReq.append("<a:PseudoPassenger>false</a:PseudoPassenger>");				
			XMLUpdatePaxReq.append("</a:Passenger>");
			
		}
		XMLUpdatePaxReq.append("</a:Passengers>");
		XMLUpdatePaxReq.append("<a:WaiveNameChangeFee>false</a:WaiveNameChangeFee>");
		XMLUpdatePaxReq.append("</updatePassengersRequestData>");
		XMLUpdatePaxReq.append("</UpdatePassengersRequest>");
		XMLUpdatePaxReq.append("</s:Body>");
		XMLUpdatePaxReq.append("</s:Envelope>");
		return XMLUpdatePaxReq.toString();
	}
	
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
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
	

}
