package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SpiceWSUtil implements java.lang.Runnable 
{
	/**
	 * Builds the SOAP request XML that updates the passenger details of a booking.
	 */
	public String getUpdatePassengersRequestNew(Map<String, String> spiceJetProp, String p_sSignature, FlightBookingRequestBean requestBean){
        
        StringBuilder XMLUpdatePaxReq = new StringBuilder("");
        String LOG = "[IndigoUtil]getSellRequestData>>";

        CallLog.info(2,LOG);
        
        List<Passenger> adPassList = new ArrayList<Passenger>();
        List<Passenger> chPassList = new ArrayList<Passenger>();
        List<Passenger> infPassList = new ArrayList<Passenger>();

        CallLog.info(2,"requestBean.getPassengerList().size(): "+requestBean.getPassengerList().size());
           
        // Sorting is by a case-insensitive type match, so "adt" and "ADT" both count as adults. A
        // type other than ADT, CHD or INF is dropped from the request. A null type throws
        // NullPointerException.
        for(int i=0;i<requestBean.getPassengerList().size();i++){
            CallLog.info(2,"PassengerType="+((Passenger) requestBean.getPassengerList().get(i)).getType());
            if(((Passenger) requestBean.getPassengerList().get(i)).getType().equalsIgnoreCase("ADT")) adPassList.add((Passenger) requestBean.getPassengerList().get(i));
            if(((Passenger) requestBean.getPassengerList().get(i)).getType().equalsIgnoreCase("CHD")) chPassList.add((Passenger) requestBean.getPassengerList().get(i));
            if(((Passenger) requestBean.getPassengerList().get(i)).getType().equalsIgnoreCase("INF")) infPassList.add((Passenger) requestBean.getPassengerList().get(i));
        }
            
        // The declared counts and the sorted list sizes are logged side by side, because the loops
        // below rely on both.
        CallLog.info(2,"noOfAdult:"+requestBean.getNoOfAdults()+"   noOfchild:"+requestBean.getNoOfChilds()+"    noOfInf:"+requestBean.getNoOfInfants());
        CallLog.info(2,"adPassList size="+adPassList.size()+"   chPassList size:"+chPassList.size()+"    infPassList size:"+infPassList.size());

       
        XMLUpdatePaxReq.append("<s:Envelope xmlns:s=\'http://schemas.xmlsoap.org/soap/envelope/\'>");
        
        XMLUpdatePaxReq.append("<s:Header>");
        XMLUpdatePaxReq.append("<h:ContractVersion xmlns:h=\'http://schemas.navitaire.com/WebServices\'>0</h:ContractVersion>");
        XMLUpdatePaxReq.append("<h:Signature xmlns:h=\'http://schemas.navitaire.com/WebServices\'>");
        // The signature is inserted as given, without passing through xmlText.
        XMLUpdatePaxReq.append(p_sSignature);
        XMLUpdatePaxReq.append("</h:Signature>");
        XMLUpdatePaxReq.append("</s:Header>");

        XMLUpdatePaxReq.append("<s:Body>");
        XMLUpdatePaxReq.append("<UpdatePassengersRequest xmlns=\'http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\'>");
        XMLUpdatePaxReq.append("<updatePassengersRequestData xmlns:a=\'http://schemas.navitaire.com/WebServices/DataContracts/Booking\' xmlns:i=\'http://www.w3.org/2001/XMLSchema-instance\'>");
        
        XMLUpdatePaxReq.append("<a:Passengers> ");
        // Starts at -1 so the first adult gets PassengerNumber 0. Children continue the same
        // sequence after all adults. For example, 2 adults and 1 child get 0, 1 and 2.
        int passengerNo=-1;
        int infIndi=0;
        boolean infantIndicator;
        String titleInft;
        String titleChd;
        for(int i=0;i<adPassList.size();i++){
        passengerNo++;
        XMLUpdatePaxReq.append("<a:Passenger>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:PassengerPrograms>");
        XMLUpdatePaxReq.append("<a:PassengerProgram>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:ProgramCode i:nil=\'true\'></a:ProgramCode>");
        XMLUpdatePaxReq.append("<a:ProgramLevelCode i:nil=\'true\'></a:ProgramLevelCode>");
        XMLUpdatePaxReq.append("<a:ProgramNumber i:nil=\'true\'></a:ProgramNumber>");

        XMLUpdatePaxReq.append("</a:PassengerProgram>");
        XMLUpdatePaxReq.append("</a:PassengerPrograms>");

        XMLUpdatePaxReq.append("<a:CustomerNumber i:nil=\'true\'></a:CustomerNumber>");
        XMLUpdatePaxReq.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
        XMLUpdatePaxReq.append("<a:FamilyNumber>0</a:FamilyNumber>");
        XMLUpdatePaxReq.append("<a:PaxDiscountCode i:nil=\'true\'></a:PaxDiscountCode>");

        XMLUpdatePaxReq.append("<a:Names>");    
        XMLUpdatePaxReq.append("<a:BookingName>");   
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");                   
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:FirstName>");
        XMLUpdatePaxReq.append(xmlText(adPassList.get(i).getFirstName())).append("</a:FirstName>");
        XMLUpdatePaxReq.append("<a:MiddleName i:nil=\'true\'></a:MiddleName>");
        XMLUpdatePaxReq.append("<a:LastName>").append(xmlText(adPassList.get(i).getLastName())).append("</a:LastName>");
        XMLUpdatePaxReq.append("<a:Suffix i:nil=\'true\'></a:Suffix>");
        // The adult title is upper-cased before escaping, and a null title throws
        // NullPointerException here.
        XMLUpdatePaxReq.append("<a:Title>").append(xmlText(adPassList.get(i).getTitle().toUpperCase())).append("</a:Title>");
        XMLUpdatePaxReq.append("</a:BookingName>");
        
                
        XMLUpdatePaxReq.append("</a:Names>");
        // Reset for every adult, so an adult after the infants run out gets no Infant element.
        infantIndicator=false;


        
        // infants are attached to the first adults, one per adult
        if(requestBean.getNoOfInfants()>infIndi) infantIndicator = true;
        if(infantIndicator){
        XMLUpdatePaxReq.append("<a:Infant>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        // The date from getDob() gets a midnight time suffix appended to form a date-time value.
        // If getDob() returns null, the result is the text "nullT00:00:00".
        XMLUpdatePaxReq.append("<a:DOB>").append(xmlText(infPassList.get(i).getDob()+"T00:00:00")).append("</a:DOB>");
        XMLUpdatePaxReq.append("<a:Gender>").append(xmlText(infPassList.get(i).getGender())).append("</a:Gender>");
        XMLUpdatePaxReq.append("<a:Nationality>").append(xmlText(infPassList.get(i).getNationality())).append("</a:Nationality>");
        XMLUpdatePaxReq.append("<a:ResidentCountry  i:nil=\'true\'></a:ResidentCountry>");
                    
        
        XMLUpdatePaxReq.append("<a:Names>");    
        XMLUpdatePaxReq.append("<a:BookingName>");   
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");                   
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:FirstName>");
        XMLUpdatePaxReq.append(xmlText(infPassList.get(i).getFirstName())).append("</a:FirstName>");
        XMLUpdatePaxReq.append("<a:MiddleName i:nil=\'true\'></a:MiddleName>");
        XMLUpdatePaxReq.append("<a:LastName>").append(xmlText(infPassList.get(i).getLastName())).append("</a:LastName>");
        XMLUpdatePaxReq.append("<a:Suffix i:nil=\'true\'></a:Suffix>");  
        
        // The infant title is derived from the gender field: "MISS" in any case gives MS, and
        // every other value gives MR. A null gender throws NullPointerException.
        titleInft = infPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("MISS")?"MS":"MR";
        XMLUpdatePaxReq.append("<a:Title>").append(titleInft).append("</a:Title>");
        XMLUpdatePaxReq.append("</a:BookingName>");
                
        XMLUpdatePaxReq.append("</a:Names>");      
            XMLUpdatePaxReq.append("</a:Infant>");
            // Counts infants already attached. It is compared against getNoOfInfants() on the next
            // adult.
            infIndi++;
        }

        XMLUpdatePaxReq.append("<a:PassengerInfo>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
        // The gender value fills both Gender and WeightCategory. The same holds in the
        // PassengerInfos copy below and in the child blocks.
        XMLUpdatePaxReq.append("<a:Gender>").append(xmlText(adPassList.get(i).getGender())).append("</a:Gender>");
        XMLUpdatePaxReq.append("<a:Nationality>").append(xmlText(adPassList.get(i).getNationality())).append("</a:Nationality>");
        XMLUpdatePaxReq.append("<a:ResidentCountry i:nil=\'true\'></a:ResidentCountry>");
        XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
        XMLUpdatePaxReq.append("<a:WeightCategory>").append(xmlText(adPassList.get(i).getGender())).append("</a:WeightCategory>");
    
        XMLUpdatePaxReq.append("</a:PassengerInfo>");
        XMLUpdatePaxReq.append("<a:PassengerProgram i:nil=\'true\'></a:PassengerProgram>");
        XMLUpdatePaxReq.append("<a:PassengerFees i:nil=\'true\'></a:PassengerFees>");
        XMLUpdatePaxReq.append("<a:PassengerAddresses i:nil=\'true\'></a:PassengerAddresses>");
        XMLUpdatePaxReq.append("<a:PassengerTravelDocuments i:nil=\'true\'></a:PassengerTravelDocuments>");
        XMLUpdatePaxReq.append("<a:PassengerBags i:nil=\'true\'></a:PassengerBags>");
        XMLUpdatePaxReq.append("<a:PassengerID>0</a:PassengerID>");

        XMLUpdatePaxReq.append("<a:PassengerTypeInfos>");
        XMLUpdatePaxReq.append("<a:PassengerTypeInfo>");
        XMLUpdatePaxReq.append("<a:State>New</a:State>");
        XMLUpdatePaxReq.append("<a:DOB>").append(xmlText(adPassList.get(i).getDob()+"T00:00:00")).append("</a:DOB>");         
        // The PaxType here is the fixed literal ADT, whatever case the source type used.
        XMLUpdatePaxReq.append("<a:PaxType>ADT</a:PaxType>");
        XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");
        XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");

    
        // This block repeats the PassengerInfo written above inside a PassengerInfos list, with
        // the same values.
        XMLUpdatePaxReq.append("<a:PassengerInfos>");

        XMLUpdatePaxReq.append("<a:PassengerInfo>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
        XMLUpdatePaxReq.append("<a:Gender>").append(xmlText(adPassList.get(i).getGender())).append("</a:Gender>");
        XMLUpdatePaxReq.append("<a:Nationality>").append(xmlText(adPassList.get(i).getNationality())).append("</a:Nationality>");
        XMLUpdatePaxReq.append("<a:ResidentCountry i:nil=\'true\'></a:ResidentCountry>");
        XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
        XMLUpdatePaxReq.append("<a:WeightCategory>").append(xmlText(adPassList.get(i).getGender())).append("</a:WeightCategory>");
    
        XMLUpdatePaxReq.append("</a:PassengerInfo>");


    
        XMLUpdatePaxReq.append("</a:PassengerInfos>");
        // Per-passenger PassengerInfants is always nil; infant data travels only in the adult's
        // Infant element.
        XMLUpdatePaxReq.append("<a:PassengerInfants i:nil=\'true\'>");
        XMLUpdatePaxReq.append("</a:PassengerInfants>");
        XMLUpdatePaxReq.append("<a:PseudoPassenger>false</a:PseudoPassenger>");

        XMLUpdatePaxReq.append("</a:Passenger>");
        }



        // The loop count comes from getNoOfChilds(), not from chPassList.size(). chPassList must
        // hold at least that many CHD entries, or get(i) throws IndexOutOfBoundsException. Extra
        // CHD entries beyond the count are not written.
        for(int i=0;i<requestBean.getNoOfChilds();i++){
        passengerNo++;  
        XMLUpdatePaxReq.append("<a:Passenger>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:PassengerPrograms>");
        XMLUpdatePaxReq.append("<a:PassengerProgram>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:ProgramCode i:nil=\'true\'></a:ProgramCode>");
        XMLUpdatePaxReq.append("<a:ProgramLevelCode i:nil=\'true\'></a:ProgramLevelCode>");
        XMLUpdatePaxReq.append("<a:ProgramNumber i:nil=\'true\'></a:ProgramNumber>");

        XMLUpdatePaxReq.append("</a:PassengerProgram>");
        XMLUpdatePaxReq.append("</a:PassengerPrograms>");

        XMLUpdatePaxReq.append("<a:CustomerNumber i:nil=\'true\'></a:CustomerNumber>");
        XMLUpdatePaxReq.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
        XMLUpdatePaxReq.append("<a:FamilyNumber>0</a:FamilyNumber>");
        XMLUpdatePaxReq.append("<a:PaxDiscountCode i:nil=\'true\'></a:PaxDiscountCode>");

                    
        XMLUpdatePaxReq.append("<a:Names>");    
        XMLUpdatePaxReq.append("<a:BookingName>");   
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");                   
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:FirstName>").append(xmlText(chPassList.get(i).getFirstName())).append("</a:FirstName>");
        XMLUpdatePaxReq.append("<a:MiddleName i:nil=\'true\'></a:MiddleName>");
        XMLUpdatePaxReq.append("<a:LastName>").append(xmlText(chPassList.get(i).getLastName())).append("</a:LastName>");
        XMLUpdatePaxReq.append("<a:Suffix i:nil=\'true\'></a:Suffix>");
        // The child title follows the same rule as the infant title: "MISS" gives MS, and anything
        // else gives MR.
        titleChd = chPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("MISS")?"MS":"MR";
        XMLUpdatePaxReq.append("<a:Title>").append(titleChd).append("</a:Title>");
        XMLUpdatePaxReq.append("</a:BookingName>");
                
        XMLUpdatePaxReq.append("</a:Names>");                    
        // Children never carry an infant.
        XMLUpdatePaxReq.append("<a:Infant i:nil=\'true\'></a:Infant>");

        XMLUpdatePaxReq.append("<a:PassengerInfo>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
        XMLUpdatePaxReq.append("<a:Gender>").append(xmlText(chPassList.get(i).getGender())).append("</a:Gender>");
        XMLUpdatePaxReq.append("<a:Nationality>").append(xmlText(chPassList.get(i).getNationality())).append("</a:Nationality>");
        XMLUpdatePaxReq.append("<a:ResidentCountry i:nil=\'true\'></a:ResidentCountry>");
        XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
        XMLUpdatePaxReq.append("<a:WeightCategory>").append(xmlText(chPassList.get(i).getGender())).append("</a:WeightCategory>");
    
        XMLUpdatePaxReq.append("</a:PassengerInfo>");
                    
                    
        XMLUpdatePaxReq.append("<a:PassengerProgram i:nil=\'true\'></a:PassengerProgram>");
        XMLUpdatePaxReq.append("<a:PassengerFees i:nil=\'true\'></a:PassengerFees>");
        XMLUpdatePaxReq.append("<a:PassengerAddresses i:nil=\'true\'></a:PassengerAddresses>");
        XMLUpdatePaxReq.append("<a:PassengerTravelDocuments i:nil=\'true\'></a:PassengerTravelDocuments>");
        XMLUpdatePaxReq.append("<a:PassengerBags i:nil=\'true\'></a:PassengerBags>");
        XMLUpdatePaxReq.append("<a:PassengerID>0</a:PassengerID>");

        XMLUpdatePaxReq.append("<a:PassengerTypeInfos>");
        XMLUpdatePaxReq.append("<a:PassengerTypeInfo>");
        XMLUpdatePaxReq.append("<a:State>New</a:State>");
        XMLUpdatePaxReq.append("<a:DOB>").append(xmlText(chPassList.get(i).getDob()+"T00:00:00")).append("</a:DOB>");         
        // The PaxType here is the fixed literal CHD, whatever case the source type used.
        XMLUpdatePaxReq.append("<a:PaxType>CHD</a:PaxType>");
        XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");
        XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");

    
        XMLUpdatePaxReq.append("<a:PassengerInfos>");

        XMLUpdatePaxReq.append("<a:PassengerInfo>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
        XMLUpdatePaxReq.append("<a:Gender>").append(xmlText(chPassList.get(i).getGender())).append("</a:Gender>");
        XMLUpdatePaxReq.append("<a:Nationality>").append(xmlText(chPassList.get(i).getNationality())).append("</a:Nationality>");
        XMLUpdatePaxReq.append("<a:ResidentCountry i:nil=\'true\'></a:ResidentCountry>");
        XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
        XMLUpdatePaxReq.append("<a:WeightCategory>").append(xmlText(chPassList.get(i).getGender())).append("</a:WeightCategory>");
    
        XMLUpdatePaxReq.append("</a:PassengerInfo>");


                    
        XMLUpdatePaxReq.append("</a:PassengerInfos>");
        XMLUpdatePaxReq.append("<a:PassengerInfants i:nil=\'true\'>");
        XMLUpdatePaxReq.append("</a:PassengerInfants>");
        XMLUpdatePaxReq.append("<a:PseudoPassenger>false</a:PseudoPassenger>");


        XMLUpdatePaxReq.append("</a:Passenger>");
        }
        XMLUpdatePaxReq.append("</a:Passengers>");
        // Fixed false, so the request never asks for the name change fee to be waived.
        XMLUpdatePaxReq.append("<a:WaiveNameChangeFee>false</a:WaiveNameChangeFee>");                                                
        XMLUpdatePaxReq.append("</updatePassengersRequestData>");
        XMLUpdatePaxReq.append("</UpdatePassengersRequest>");
        XMLUpdatePaxReq.append("</s:Body>");
        XMLUpdatePaxReq.append("</s:Envelope>");

        return XMLUpdatePaxReq.toString();
    }

    /**
     * Escapes the five XML special characters so that names and other values cannot break the
     * markup. For example, Tom & "J" becomes Tom &amp; &quot;J&quot;. A null value becomes the
     * four-letter text null, through String.valueOf. Other characters, including control
     * characters, are copied unchanged.
     */
    private static String xmlText(Object value) {
        String s = String.valueOf(value);
        // The builder is sized to the input length; escaping only grows the text, so the builder
        // may expand past that size.
        StringBuilder out = new StringBuilder(s.length());
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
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
