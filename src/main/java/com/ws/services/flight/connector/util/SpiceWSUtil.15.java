package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds SOAP request bodies as plain strings. Both request builders write the same envelope
 * header, carrying ContractVersion 0 and the session signature, so a change to one header usually
 * belongs in the other.
 */
public class SpiceWSUtil implements Runnable{


	/**
	 * Builds the UpdatePassengersRequest XML for one booking. Adults are written first and
	 * children after them, and PassengerNumber runs from zero across both groups. For example, 2
	 * adults and 1 child get the numbers 0, 1 and 2. Infants never get their own Passenger
	 * element; each one is nested inside an adult. RequestHeader is not read here.
	 */
	public String getUpdatePassengersRequest(Map<String, String> RequestHeader, String Signature, FlightBookingRequestBean fBookingRequestBean){

		StringBuilder XMLUpdatePaxReq = new StringBuilder("");
		String logInfo= "[IndigoUtil]getSellRequestData>>";
		CallLog.info(2, logInfo);
		List<Passenger>  adPassList= new ArrayList<Passenger>();
		List<Passenger>  chPassList= new ArrayList<Passenger>();
		List<Passenger>  infPassList= new ArrayList<Passenger>();

		// A null passenger list throws a NullPointerException here, before any XML is built.
		CallLog.info(2,"requestBean.getPassengerList().size(): "+fBookingRequestBean.getPassengerList().size());

		// split the passengers by type
		for(int paxSize=0;paxSize<fBookingRequestBean.getPassengerList().size();paxSize++){
			
			CallLog.info(2,"PassengerType="+((Passenger) fBookingRequestBean.getPassengerList().get(paxSize)).getType());
			// Type matching ignores case, so "adt" and "ADT" both count as adults. A passenger
			// whose type is not ADT, CHD or INF is left out of every list and never reaches the
			// request. A null type throws a NullPointerException.
			if(((Passenger) fBookingRequestBean.getPassengerList().get(paxSize)).getType().equalsIgnoreCase("ADT")){
				adPassList.add((Passenger) fBookingRequestBean.getPassengerList().get(paxSize));
			}
			if(((Passenger) fBookingRequestBean.getPassengerList().get(paxSize)).getType().equalsIgnoreCase("CHD")){
				chPassList.add((Passenger) fBookingRequestBean.getPassengerList().get(paxSize));
			}
			if(((Passenger) fBookingRequestBean.getPassengerList().get(paxSize)).getType().equalsIgnoreCase("INF")){
				infPassList.add((Passenger) fBookingRequestBean.getPassengerList().get(paxSize));
			}
			}

		
		CallLog.info(2, "noOfAdult:"+fBookingRequestBean.getNoOfAdults()+"   noOfchild:"+fBookingRequestBean.getNoOfChilds()+"    noOfInf:"+fBookingRequestBean.getNoOfInfants());
		CallLog.info(2, "adPassList size="+adPassList.size()+"   chPassList size:"+chPassList.size()+"    infPassList size:"+infPassList.size());
		

		XMLUpdatePaxReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLUpdatePaxReq.append("<s:Header>");
		XMLUpdatePaxReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLUpdatePaxReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		// The signature is appended without escaping, so it must already be XML-safe text.
		XMLUpdatePaxReq.append(Signature);
		XMLUpdatePaxReq.append("</h:Signature>");
		XMLUpdatePaxReq.append("</s:Header>");
		XMLUpdatePaxReq.append("<s:Body>");
		XMLUpdatePaxReq.append("<UpdatePassengersRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLUpdatePaxReq.append("<updatePassengersRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLUpdatePaxReq.append("<a:Passengers> ");

		// Starts at -1 because each loop increments before writing, which makes the first
		// passenger number 0.
		int passengerNo=-1;
		// Counts how many infants have been nested so far. Only the adult loop changes it, so
		// children never carry an infant.
		int infIndi=0;
		for(int adPaxInd=0;adPaxInd<adPassList.size();adPaxInd++){
			passengerNo++;
			XMLUpdatePaxReq.append("<a:Passenger>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:PassengerPrograms>");
			XMLUpdatePaxReq.append("<a:PassengerProgram>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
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
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:FirstName>");
			XMLUpdatePaxReq.append(escapeXml(adPassList.get(adPaxInd).getFirstName())).append("</a:FirstName>");
			XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");
			XMLUpdatePaxReq.append("<a:LastName>").append(escapeXml(adPassList.get(adPaxInd).getLastName())).append("</a:LastName>");
			XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");
			// Adult titles are upper-cased before escaping, while child and infant titles are sent
			// as given. A null adult title throws a NullPointerException here.
			XMLUpdatePaxReq.append("<a:Title>").append(escapeXml(adPassList.get(adPaxInd).getTitle().toUpperCase())).append("</a:Title>");
			XMLUpdatePaxReq.append("</a:BookingName>");
			XMLUpdatePaxReq.append("</a:Names>");
			// infants are attached to the first adults, one each
			boolean infantIndicator=false;
	        
	        // Compares against the declared infant count, not the size of infPassList. The first N
	        // adults each carry one infant, where N is getNoOfInfants(). For example, with 1
	        // infant and 2 adults, adult 0 gets the infant and adult 1 gets none.
	        if(fBookingRequestBean.getNoOfInfants()>infIndi)
	        	infantIndicator=true;

			if(infantIndicator){
				XMLUpdatePaxReq.append("<a:Infant>"); 
				XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>"); 
				XMLUpdatePaxReq.append("New");		
				XMLUpdatePaxReq.append("</State>");
				// The infant is read at the current adult's index. infPassList must therefore hold
				// an entry at every index of an adult that carries an infant, or get() throws
				// IndexOutOfBoundsException. Concatenation happens before escaping, so a null DOB
				// is sent as "nullT00:00:00".
				XMLUpdatePaxReq.append("<a:DOB>").append(escapeXml(infPassList.get(adPaxInd).getDob()+"T00:00:00")).append("</a:DOB>");
				XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(infPassList.get(adPaxInd).getGender())).append("</a:Gender>");
				XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(infPassList.get(adPaxInd).getNationality())).append("</a:Nationality>");
				XMLUpdatePaxReq.append("<a:ResidentCountry  i:nil='true'></a:ResidentCountry>");
				XMLUpdatePaxReq.append("<a:Names>"); 
				XMLUpdatePaxReq.append("<a:BookingName>"); 
				XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
				XMLUpdatePaxReq.append("New");
				XMLUpdatePaxReq.append("</State>"); 
				XMLUpdatePaxReq.append("<a:FirstName>");
				XMLUpdatePaxReq.append(escapeXml(infPassList.get(adPaxInd).getFirstName())).append("</a:FirstName>");
				XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");
				XMLUpdatePaxReq.append("<a:LastName>").append(escapeXml(infPassList.get(adPaxInd).getLastName())).append("</a:LastName>");
				XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");
				XMLUpdatePaxReq.append("<a:Title>").append(escapeXml(infPassList.get(adPaxInd).getTitle())).append("</a:Title>");
				XMLUpdatePaxReq.append("</a:BookingName>"); 
				XMLUpdatePaxReq.append("</a:Names>");
				XMLUpdatePaxReq.append("</a:Infant>"); 
				// Incremented only after a full Infant element is written, so the count stays
				// equal to the number of infants already emitted.
				infIndi++;
			}
			XMLUpdatePaxReq.append("<a:PassengerInfo>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
			XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(adPassList.get(adPaxInd).getGender())).append("</a:Gender>");
			XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(adPassList.get(adPaxInd).getNationality())).append("</a:Nationality>");
			XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
			XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>"); 
			XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapeXml(adPassList.get(adPaxInd).getGender())).append("</a:WeightCategory>");
			XMLUpdatePaxReq.append("</a:PassengerInfo>");
			XMLUpdatePaxReq.append("<a:PassengerProgram i:nil='true'></a:PassengerProgram>");
			XMLUpdatePaxReq.append("<a:PassengerFees i:nil='true'></a:PassengerFees>");
			XMLUpdatePaxReq.append("<a:PassengerAddresses i:nil='true'></a:PassengerAddresses>");
			XMLUpdatePaxReq.append("<a:PassengerTravelDocuments i:nil='true'></a:PassengerTravelDocuments>");
			XMLUpdatePaxReq.append("<a:PassengerBags i:nil='true'></a:PassengerBags>");
			XMLUpdatePaxReq.append("<a:PassengerID>0</a:PassengerID>");
			XMLUpdatePaxReq.append("<a:PassengerTypeInfos>");
			XMLUpdatePaxReq.append("<a:PassengerTypeInfo>");
			XMLUpdatePaxReq.append("<a:State>New</a:State>");
			// The time suffix is appended outside escapeXml. A null DOB makes escapeXml return
			// null, which StringBuilder writes as "null", so the element reads "nullT00:00:00".
			XMLUpdatePaxReq.append("<a:DOB>").append(escapeXml(adPassList.get(adPaxInd).getDob())).append("T00:00:00").append("</a:DOB>");
			XMLUpdatePaxReq.append("<a:PaxType>ADT</a:PaxType>");
			XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");
			XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");
			XMLUpdatePaxReq.append("<a:PassengerInfos>");
			XMLUpdatePaxReq.append("<a:PassengerInfo>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
			XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(adPassList.get(adPaxInd).getGender())).append("</a:Gender>");
			XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(adPassList.get(adPaxInd).getNationality())).append("</a:Nationality>");
			XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
			XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
			XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapeXml(adPassList.get(adPaxInd).getGender())).append("</a:WeightCategory>");
			XMLUpdatePaxReq.append("</a:PassengerInfo>");
			XMLUpdatePaxReq.append("</a:PassengerInfos>");
			XMLUpdatePaxReq.append("<a:PassengerInfants i:nil='true'>");
			XMLUpdatePaxReq.append("</a:PassengerInfants>");
			XMLUpdatePaxReq.append("<a:PseudoPassenger>false</a:PseudoPassenger>");
			XMLUpdatePaxReq.append("</a:Passenger>");	
		}

		// The loop bound is the declared child count, not chPassList.size(). If the declared count
		// is larger than the number of CHD passengers, get() throws IndexOutOfBoundsException. If
		// it is smaller, the extra children are not sent.
		for(int chPaxInd=0;chPaxInd<fBookingRequestBean.getNoOfChilds();chPaxInd++){
			passengerNo++;
			XMLUpdatePaxReq.append("<a:Passenger>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:PassengerPrograms>");
			XMLUpdatePaxReq.append("<a:PassengerProgram>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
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
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:FirstName>").append(escapeXml(chPassList.get(chPaxInd).getFirstName())).append("</a:FirstName>");
			XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");
			XMLUpdatePaxReq.append("<a:LastName>").append(escapeXml(chPassList.get(chPaxInd).getLastName())).append("</a:LastName>");
			XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");
			XMLUpdatePaxReq.append("<a:Title>").append(escapeXml(chPassList.get(chPaxInd).getTitle())).append("</a:Title>");
			XMLUpdatePaxReq.append("</a:BookingName>");
			XMLUpdatePaxReq.append("</a:Names>");
			// Children always send an explicit nil Infant, because infants are attached only to
			// adults.
			XMLUpdatePaxReq.append("<a:Infant i:nil='true'></a:Infant>");
			XMLUpdatePaxReq.append("<a:PassengerInfo>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
			XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(chPassList.get(chPaxInd).getGender())).append("</a:Gender>");
			XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(chPassList.get(chPaxInd).getNationality())).append("</a:Nationality>");
			XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
			XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>"); 
			XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapeXml(chPassList.get(chPaxInd).getGender())).append("</a:WeightCategory>");
			XMLUpdatePaxReq.append("</a:PassengerInfo>");
			XMLUpdatePaxReq.append("<a:PassengerProgram i:nil='true'></a:PassengerProgram>");
			XMLUpdatePaxReq.append("<a:PassengerFees i:nil='true'></a:PassengerFees>");
			XMLUpdatePaxReq.append("<a:PassengerAddresses i:nil='true'></a:PassengerAddresses>");
			XMLUpdatePaxReq.append("<a:PassengerTravelDocuments i:nil='true'></a:PassengerTravelDocuments>");
			XMLUpdatePaxReq.append("<a:PassengerBags i:nil='true'></a:PassengerBags>");
			XMLUpdatePaxReq.append("<a:PassengerID>0</a:PassengerID>");
			XMLUpdatePaxReq.append("<a:PassengerTypeInfos>");
			XMLUpdatePaxReq.append("<a:PassengerTypeInfo>");
			XMLUpdatePaxReq.append("<a:State>New</a:State>");
			XMLUpdatePaxReq.append("<a:DOB>").append(escapeXml(chPassList.get(chPaxInd).getDob())).append("T00:00:00").append("</a:DOB>");
			XMLUpdatePaxReq.append("<a:PaxType>CHD</a:PaxType>");
			XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");
			XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");
			XMLUpdatePaxReq.append("<a:PassengerInfos>");
			XMLUpdatePaxReq.append("<a:PassengerInfo>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
			XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(chPassList.get(chPaxInd).getGender())).append("</a:Gender>");
			XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(chPassList.get(chPaxInd).getNationality())).append("</a:Nationality>");
			XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
			XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
			XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapeXml(chPassList.get(chPaxInd).getGender())).append("</a:WeightCategory>");
			XMLUpdatePaxReq.append("</a:PassengerInfo>");
			XMLUpdatePaxReq.append("</a:PassengerInfos>");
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
		return  XMLUpdatePaxReq.toString();
	}

	/**
	 * Wraps a record locator in a RecordLocatorReqData body under the same envelope header as the
	 * passenger update. RequestHeader and fBookingRequestBean are not read. The locator is
	 * escaped, but the signature is appended as given.
	 */
	public String getRecordLocatorRequest(Map<String, String> RequestHeader, String Signature, FlightBookingRequestBean fBookingRequestBean,String recordLocator){
	
		StringBuilder XMLsendItineraryReq = new StringBuilder("");
		XMLsendItineraryReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLsendItineraryReq.append("<s:Header>");
		XMLsendItineraryReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLsendItineraryReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLsendItineraryReq.append(Signature);
		XMLsendItineraryReq.append("</h:Signature>");
		XMLsendItineraryReq.append("</s:Header>");
		XMLsendItineraryReq.append("<s:Body>");
		// This element uses a double-quoted xmlns attribute, while the rest of the envelope uses
		// single quotes. Both are valid XML.
		XMLsendItineraryReq.append("<RecordLocatorReqData xmlns=\"http://schemas.navitaire.com/WebServices\">");
		XMLsendItineraryReq.append(escapeXml(recordLocator));
		XMLsendItineraryReq.append("</RecordLocatorReqData>");
		XMLsendItineraryReq.append("</s:Body>");
		XMLsendItineraryReq.append("</s:Envelope>");

		return  XMLsendItineraryReq.toString();
	}

	/**
	 * Replaces the five XML special characters with entities. The quote characters are escaped
	 * too, so the result is safe inside a single- or double-quoted attribute as well as inside
	 * element text. For example, "O'Neil & Co" becomes "O&apos;Neil &amp; Co". Non-string values
	 * go through toString(). Null input returns null, and StringBuilder.append then writes that as
	 * the text "null".
	 */
	private static String escapeXml(Object value){
		if(value == null){
			return null;
		}
		String text = value.toString();
		// Sized to the input length, since the output is at least that long. Each escaped
		// character adds 3 to 5 more characters.
		StringBuilder out = new StringBuilder(text.length());
		for(int i=0;i<text.length();i++){
			char c = text.charAt(i);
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
