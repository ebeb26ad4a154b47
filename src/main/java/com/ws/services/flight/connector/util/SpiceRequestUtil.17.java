package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpiceRequestUtil {

	String className="[SpiceRequestUtil]";
	
	private static String escapeXml(Object value){
		String text=String.valueOf(value);
		StringBuilder escaped=new StringBuilder(text.length());
		for(int i=0;i<text.length();i++){
			char c=text.charAt(i);
			switch(c){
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
	
	public String addPassengerDataElement(Passenger passenger, String pxnType, int pxnNumber,Passenger infantPassenger){
		
		StringBuilder updatePassengersRequest=new StringBuilder("");
		
		updatePassengersRequest.append("<a:Passenger>");
		
		updatePassengersRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		updatePassengersRequest.append("New");
		updatePassengersRequest.append("</State>");
		
		updatePassengersRequest.append("<a:PassengerPrograms>");
		
		updatePassengersRequest.append("<a:PassengerProgram>");
		updatePassengersRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		updatePassengersRequest.append("New");
		updatePassengersRequest.append("</State>");
		updatePassengersRequest.append("<a:ProgramCode i:nil='true'></a:ProgramCode>");
		updatePassengersRequest.append("<a:ProgramLevelCode i:nil='true'></a:ProgramLevelCode>");
		updatePassengersRequest.append("<a:ProgramNumber i:nil='true'></a:ProgramNumber>");
		updatePassengersRequest.append("</a:PassengerProgram>");
		
		updatePassengersRequest.append("</a:PassengerPrograms>");
		
		updatePassengersRequest.append("<a:CustomerNumber i:nil='true'></a:CustomerNumber>");
		updatePassengersRequest.append("<a:PassengerNumber>").append(pxnNumber).append("</a:PassengerNumber>");
		updatePassengersRequest.append("<a:FamilyNumber>0</a:FamilyNumber>");
		updatePassengersRequest.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
		updatePassengersRequest.append("<a:Names>");
		
		updatePassengersRequest.append("<a:BookingName>");
		
		updatePassengersRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		updatePassengersRequest.append("New");
		updatePassengersRequest.append("</State>");
		
		updatePassengersRequest.append("<a:FirstName>").append(escapeXml(passenger.getFirstName())).append("</a:FirstName>");
		if(passenger.getMiddleName()!=null && !passenger.getMiddleName().isEmpty()){
			updatePassengersRequest.append("<a:MiddleName>").append(escapeXml(passenger.getMiddleName())).append("</a:MiddleName>");
		}else{
			updatePassengersRequest.append("<a:MiddleName i:nil='true'></a:MiddleName>");
		}
		
		updatePassengersRequest.append("<a:LastName>").append(escapeXml(passenger.getLastName())).append("</a:LastName>");
		updatePassengersRequest.append("<a:Suffix i:nil='true'></a:Suffix>");
		if(passenger.getTitle()!=null && !passenger.getTitle().isEmpty()){
			updatePassengersRequest.append("<a:Title>").append(escapeXml(passenger.getTitle().toUpperCase())).append("</a:Title>");
		}else{
			updatePassengersRequest.append("<a:Title>").append(pxnType).append("</a:Title>");
		}
		
		
		updatePassengersRequest.append("</a:BookingName>");
		updatePassengersRequest.append("</a:Names>");
		
		if((infantPassenger!=null) && pxnType.equals("ADT")){
			updatePassengersRequest.append("<a:Infant>");
			updatePassengersRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			updatePassengersRequest.append("New");
			updatePassengersRequest.append("</State>");
			updatePassengersRequest.append("<a:DOB>").append(ParamMappingUtil.getDate("Spice", infantPassenger.getDob())).append("</a:DOB>");
			updatePassengersRequest.append("<a:Gender>").append(infantPassenger.getGender()).append("</a:Gender>");
			updatePassengersRequest.append("<a:Nationality>IN</a:Nationality>");
			updatePassengersRequest.append("<a:ResidentCountry  i:nil='true'></a:ResidentCountry>");
			updatePassengersRequest.append("<a:Names>");
			updatePassengersRequest.append("<a:BookingName>");
			updatePassengersRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			updatePassengersRequest.append("New");
			updatePassengersRequest.append("</State>");
			updatePassengersRequest.append("<a:FirstName>");
			updatePassengersRequest.append(escapeXml(infantPassenger.getFirstName())).append("</a:FirstName>");
			updatePassengersRequest.append("<a:MiddleName i:nil='true'></a:MiddleName>");
			updatePassengersRequest.append("<a:LastName>").append(escapeXml(infantPassenger.getLastName())).append("</a:LastName>");
			updatePassengersRequest.append("<a:Suffix i:nil='true'></a:Suffix>");
			updatePassengersRequest.append("<a:Title>"+escapeXml(infantPassenger.getTitle())+"</a:Title>");
			updatePassengersRequest.append("</a:BookingName>");
			updatePassengersRequest.append("</a:Names>");
			updatePassengersRequest.append("</a:Infant>");
		}
		
		updatePassengersRequest.append("<a:PassengerInfo>");
		updatePassengersRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		updatePassengersRequest.append("New");
		updatePassengersRequest.append("</State>");
		updatePassengersRequest.append("<a:BalanceDue>0</a:BalanceDue>");
		updatePassengersRequest.append("<a:Gender>").append(passenger.getGender()).append("</a:Gender>");
		updatePassengersRequest.append("<a:Nationality>IN</a:Nationality>");
		updatePassengersRequest.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
		updatePassengersRequest.append("<a:TotalCost>0</a:TotalCost>");
		updatePassengersRequest.append("<a:WeightCategory>").append(passenger.getGender()).append("</a:WeightCategory>");
		updatePassengersRequest.append("</a:PassengerInfo>");
		
		
		updatePassengersRequest.append("<a:PassengerProgram i:nil='true'></a:PassengerProgram>");
		updatePassengersRequest.append("<a:PassengerFees i:nil='true'></a:PassengerFees>");
		updatePassengersRequest.append("<a:PassengerAddresses i:nil='true'></a:PassengerAddresses>");
		updatePassengersRequest.append("<a:PassengerTravelDocuments i:nil='true'></a:PassengerTravelDocuments>");
		updatePassengersRequest.append("<a:PassengerBags i:nil='true'></a:PassengerBags>");
		updatePassengersRequest.append("<a:PassengerID>0</a:PassengerID>");
		updatePassengersRequest.append("<a:PassengerTypeInfos>");
		updatePassengersRequest.append("<a:PassengerTypeInfo>");
		updatePassengersRequest.append("<a:State>New</a:State>");
		updatePassengersRequest.append("<a:DOB>").append(ParamMappingUtil.getDate("Spice", passenger.getDob())).append("</a:DOB>");
		updatePassengersRequest.append("<a:PaxType>").append(pxnType).append("</a:PaxType>");
		updatePassengersRequest.append("</a:PassengerTypeInfo>");
		updatePassengersRequest.append("</a:PassengerTypeInfos>");
		updatePassengersRequest.append("<a:PassengerInfos>");
		updatePassengersRequest.append("<a:PassengerInfo>");
		updatePassengersRequest.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		updatePassengersRequest.append("New");
		updatePassengersRequest.append("</State>");
		updatePassengersRequest.append("<a:BalanceDue>0</a:BalanceDue>");
		updatePassengersRequest.append("<a:Gender>").append(passenger.getGender()).append("</a:Gender>");
		updatePassengersRequest.append("<a:Nationality>IN</a:Nationality>");
		updatePassengersRequest.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
		updatePassengersRequest.append("<a:TotalCost>0</a:TotalCost>");
		updatePassengersRequest.append("<a:WeightCategory>").append(passenger.getGender()).append("</a:WeightCategory>");
		updatePassengersRequest.append("</a:PassengerInfo>");
		updatePassengersRequest.append("</a:PassengerInfos>");
		updatePassengersRequest.append("<a:PassengerInfants i:nil='true'>");
		updatePassengersRequest.append("</a:PassengerInfants>");
		updatePassengersRequest.append("<a:PseudoPassenger>false</a:PseudoPassenger>");
		
		updatePassengersRequest.append("</a:Passenger>");
		
		
		return updatePassengersRequest.toString();
		
	}

	public String prepareSpiceUpdatePAXRequest(FlightBookingRequestBean requestBean){
		StringBuilder updatePassengersRequest=new StringBuilder("");
		if(requestBean!=null){

			List<Passenger> adPassList=new ArrayList<>();
			List<Passenger> chPassList=new ArrayList<>();
			List<Passenger> infPassList=new ArrayList<>();
			
			CallLog.info(2, "requestBean.getPassengerList().size(): "+requestBean.getPassengerList().size());
			
			for(int i=0;i<requestBean.getPassengerList().size();i++){
				CallLog.info(2, "PassengerType="+requestBean.getPassengerList().get(i).getType());
				if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")){
					adPassList.add(requestBean.getPassengerList().get(i));
				}
				if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD")){
					chPassList.add(requestBean.getPassengerList().get(i));
				}
				if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("INF")){
					infPassList.add(requestBean.getPassengerList().get(i));
				}
			}

			CallLog.info(2,"noOfAdult:"+requestBean.getNoOfAdults()+"   noOfchild:"+requestBean.getNoOfChilds()+"    noOfInf:"+requestBean.getNoOfInfants());
			CallLog.info(2,"adPassList size="+adPassList.size()+"   chPassList size:"+chPassList.size()+"    infPassList size:"+infPassList.size());

			updatePassengersRequest.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			updatePassengersRequest.append("<s:Header>");
			updatePassengersRequest.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
			updatePassengersRequest.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			updatePassengersRequest.append(requestBean.getSignature());
			updatePassengersRequest.append("</h:Signature>");
			updatePassengersRequest.append("</s:Header>");
			updatePassengersRequest.append("<s:Body>");
			updatePassengersRequest.append("<UpdatePassengersRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			updatePassengersRequest.append("<updatePassengersRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			updatePassengersRequest.append("<a:Passengers> ");

			// each adult carries at most one infant, paired by position
			int passengerNo=0;
			for(int i=0;i<adPassList.size();i++){

				Passenger passenger=adPassList.get(i);

				Passenger infantPassenger=null;
				if(!infPassList.isEmpty()){
					if(passengerNo<infPassList.size()){
						infantPassenger=infPassList.get(passengerNo);
					}
				}

				updatePassengersRequest.append(addPassengerDataElement(passenger, "ADT", passengerNo, infantPassenger));
				passengerNo++;
			}

			for(int i=0;i<chPassList.size();i++){

				Passenger passenger=chPassList.get(i);

				updatePassengersRequest.append(addPassengerDataElement(passenger, "CHD", passengerNo, null));
				passengerNo++;
			}
			
			updatePassengersRequest.append("</a:Passengers>");
			updatePassengersRequest.append("<a:WaiveNameChangeFee>false</a:WaiveNameChangeFee>");
			updatePassengersRequest.append("</updatePassengersRequestData>");
			updatePassengersRequest.append("</UpdatePassengersRequest>");
			updatePassengersRequest.append("</s:Body>");
			updatePassengersRequest.append("</s:Envelope>");
		
		}
		return updatePassengersRequest.toString();
	}
	
	public String prepareSpiceAddPaymentRequestXml(Map<String, String> credentials,FlightBookingRequestBean flightBookingRequestBean,double totalFare){

		String logStr=className+"[prepareSpiceAddPaymentRequestXml]";
		StringBuilder addPaymentReqXML = new StringBuilder();

		try {
			 
			addPaymentReqXML.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			addPaymentReqXML.append("<s:Header>");
			addPaymentReqXML.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
			addPaymentReqXML.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			addPaymentReqXML.append(flightBookingRequestBean.getSignature());
			addPaymentReqXML.append("</h:Signature>");
			addPaymentReqXML.append("</s:Header>");
			addPaymentReqXML.append("<s:Body>");
			addPaymentReqXML.append("<AddPaymentToBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			addPaymentReqXML.append("<addPaymentToBookingReqData xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			addPaymentReqXML.append("<MessageState>");
			addPaymentReqXML.append("New");
			addPaymentReqXML.append("</MessageState>");
			addPaymentReqXML.append("<WaiveFee>false</WaiveFee>");
			addPaymentReqXML.append("<ReferenceType>Default</ReferenceType>");
			addPaymentReqXML.append("<PaymentMethodType>AgencyAccount</PaymentMethodType>");
			addPaymentReqXML.append("<PaymentMethodCode>AG</PaymentMethodCode>");
			addPaymentReqXML.append("<QuotedCurrencyCode>").append(flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getCurrency()).append("</QuotedCurrencyCode>");
			addPaymentReqXML.append("<QuotedAmount>").append(totalFare).append("</QuotedAmount>");
			addPaymentReqXML.append("<Status>New</Status>");
			addPaymentReqXML.append("<AccountNumberID>0</AccountNumberID>");
			addPaymentReqXML.append("<AccountNumber>").append(credentials.get("agent_id")).append("</AccountNumber>");
			addPaymentReqXML.append("<Expiration>").append("0001-01-01T00:00:00").append("</Expiration>");
			addPaymentReqXML.append("<ParentPaymentID>0</ParentPaymentID>");
			addPaymentReqXML.append("<Installments>0</Installments>");
			addPaymentReqXML.append("<PaymentText i:nil='true'></PaymentText>");
			addPaymentReqXML.append("<Deposit>false</Deposit>");
			addPaymentReqXML.append("<PaymentFields i:nil='true'></PaymentFields>");
			addPaymentReqXML.append("<PaymentAddresses i:nil='true'></PaymentAddresses>");
			addPaymentReqXML.append("<AgencyAccount i:nil='true'></AgencyAccount>");
			addPaymentReqXML.append("<CreditShell i:nil='true'></CreditShell>");
			addPaymentReqXML.append("<CreditFile i:nil='true'></CreditFile>");
			addPaymentReqXML.append("<PaymentVoucher i:nil='true'></PaymentVoucher>");
			addPaymentReqXML.append("<ThreeDSecureRequest i:nil='true'></ThreeDSecureRequest>");
			addPaymentReqXML.append("<MCCRequest i:nil='true'></MCCRequest>");
			addPaymentReqXML.append("<AuthorizationCode i:nil='true'></AuthorizationCode>");
			addPaymentReqXML.append("</addPaymentToBookingReqData>");
			addPaymentReqXML.append("</AddPaymentToBookingRequest>");
			addPaymentReqXML.append("</s:Body>");
			addPaymentReqXML.append("</s:Envelope>");
		} catch (Exception e) {
			CallLog.info(2,logStr+"Error while creating request xml :: error cause = "+e);
			CallLog.printStackTrace(2, e);
		}

		return addPaymentReqXML.toString();
	}

	
}
