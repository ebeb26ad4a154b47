package com.ws.services.flight.connector.util;

import com.ws.client.AgencyProfileInfo;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AmadeusRequestUtil {

    /**
     * This builds the PNR_AddMultiElements SOAP request for a multi-city booking from the onward
     * flight option only. Adults get PR 1 to noOfAdult, children follow, and infants ride on the
     * first adults. The request carries names, remarks, commission, payment, and per-carrier
     * travel documents and contacts. It returns the complete envelope as a string, and the request
     * bean, payment request and passenger fields are expected to be non-null.
     */
    public String getPNRAddMultiElementsMultiCity(Map<String,String> credentials,FlightBookingRequestBean requestBean,Map<String, String> sessionMap){
		String logStr="[bookTicket][Amadeus]getPNRAddMultiElementsMultiCity>>";
		CallLog.info(5, logStr);
		StringBuilder soapMessage=new StringBuilder();
		String actionURI=credentials.get("PNR_AddMultiElements_action");
		// These counts come from the request bean, not from the split lists below. noOfInfants
		// decides how many adults get an infant attached, and noOfAdult offsets child PR numbers.
		// Both must agree with the passenger list.
		int noOfAdult=requestBean.getNoOfAdults();
		int noOfChild=requestBean.getNoOfChilds();
		int noOfInfants=requestBean.getNoOfInfants();
		List<Passenger> adPassList=new ArrayList<Passenger>();
		List<Passenger> chPassList=new ArrayList<Passenger>();
		List<Passenger> infPassList=new ArrayList<Passenger>();
		
		AgencyProfileInfo agencyProfileInfo=requestBean.getAgencyProfileInfo();
		
		CallLog.info(5, new StringBuilder(logStr).
				append("requestBean.getPassengerList().size(): ").
				append(requestBean.getPassengerList().size()).toString());
		
		// Passengers are split by type code, ignoring case, and keep their request order within
		// each list. That order sets the PR numbers below. A type other than ADT, CHD or INF lands
		// in no list and is never written. A null type throws a NullPointerException here.
		for(int i=0;i<requestBean.getPassengerList().size();i++){
			CallLog.info(5, new StringBuilder(logStr).
					append("PassengerType=").
					append(requestBean.getPassengerList().get(i).getType()).toString());
			if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT"))
				adPassList.add(requestBean.getPassengerList().get(i));
			if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD"))
				chPassList.add(requestBean.getPassengerList().get(i));
			if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("INF"))
				infPassList.add(requestBean.getPassengerList().get(i));
		}
		
		CallLog.info(5, new StringBuilder(logStr).
				append("noOfAdult:").
				append(noOfAdult).
				append("   noOfchild:").
				append(noOfChild).
				append("    noOfInf:").
				append(noOfInfants).toString());
		
		CallLog.info(5, new StringBuilder(logStr).
				append("adPassList size=").
				append(adPassList.size()).
				append("   chPassList size:").
				append(chPassList.size()).
				append("    infPassList size:").
				append(infPassList.size()).toString());
		FlightOption onwardFlightOption=requestBean.getOnwardFlightOption();
		String relateesToMsgID=onwardFlightOption.getAmadeusFlightOptionDetails().getRelatedToMessageId();
		String uniqueID=onwardFlightOption.getAmadeusFlightOptionDetails().getUniqueTransactionId();
		
		
		// The header call receives the related-to message id and transaction id from the onward
		// option's Amadeus details. This continues the stateful session that produced the search
		// result. A missing option or missing details throws a NullPointerException here.
		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatefulRequestHeader4_0(credentials,true,actionURI,relateesToMsgID,uniqueID,false,true,false,sessionMap));
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<PNR_AddMultiElements>");
		// optionCode 0 is sent so the elements are added without an end-of-transaction action. Any
		// commit is left to a later call.
		soapMessage.append("<pnrActions><optionCode>0</optionCode> </pnrActions>");
		// This counts infants already attached to an adult in the name block. It is reset and
		// reused later for the passport section, so both sections pair the same infant with the
		// same adult.
		int infIndi=0;
		for(int i=0 ;i<adPassList.size();i++){
			soapMessage.append("<travellerInfo>");
			soapMessage.append("<elementManagementPassenger> <reference> ");
			soapMessage.append("<qualifier>PR</qualifier> <number>"+(i+1)+"</number> ");
			soapMessage.append("</reference> <segmentName>NM</segmentName> </elementManagementPassenger>");
			soapMessage.append("<passengerData> <travellerInformation>");
			soapMessage.append("<traveller> <surname>"+xmlText(adPassList.get(i).getLastName())+"</surname>");
			
			boolean infantIndicator=false;
			// An adult with an infant gets quantity 2 and infantIndicator 3. The infant is written
			// as a second passengerData inside the same travellerInfo, so the infant shares the
			// adult's PR number instead of taking its own.
			if(noOfInfants>infIndi){
				infantIndicator=true;
				soapMessage.append("<quantity>2</quantity>");
			}
			soapMessage.append("</traveller> <passenger>");
			soapMessage.append("<firstName>"+xmlText(adPassList.get(i).getFirstName())+" "+xmlText(adPassList.get(i).getTitle())+"</firstName> <type>"+xmlText(adPassList.get(i).getType())+"</type>");
			if(infantIndicator){
				soapMessage.append("<infantIndicator>3</infantIndicator></passenger>");
				soapMessage.append("</travellerInformation>");
				soapMessage.append("</passengerData>");
				soapMessage.append("<passengerData>");
						
					soapMessage.append("<travellerInformation>");
					soapMessage.append("<traveller>");
					soapMessage.append("<surname>");
					// This reads index i, not infIndi. The two are equal here because infants are
					// attached to the first adults in order and the counter only rises on those
					// adults.
					soapMessage.append(xmlText(infPassList.get(i).getLastName()));
					soapMessage.append("</surname>");
					soapMessage.append("</traveller>");
					soapMessage.append("<passenger><firstName>");
						soapMessage.append(xmlText(infPassList.get(i).getFirstName()));
					soapMessage.append("</firstName><type>INF</type>");
				}
			
			soapMessage.append("</passenger>");
			soapMessage.append("</travellerInformation>");
			
			// The dateOfBirth written here is the infant's, not the adult's. It sits in the
			// infant's passengerData block, which this branch opened just above.
			if(infantIndicator){
				soapMessage.append("<dateOfBirth><dateAndTimeDetails><qualifier>706</qualifier><date>");
				soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMMyy",infPassList.get(i).getDob()));
				soapMessage.append("</date></dateAndTimeDetails></dateOfBirth>");
				infIndi++;
			}
			soapMessage.append("</passengerData>");
			soapMessage.append("</travellerInfo>");
			
		}
		
		for(int i=0 ;i<chPassList.size();i++){
			soapMessage.append("<travellerInfo>");
			soapMessage.append("<elementManagementPassenger> <reference> ");
			// Child PR numbers continue after the adults, so the first child is noOfAdult+1. This
			// uses the requested adult count, not adPassList.size(). Every later reference to a
			// child (commission, SSR, AP, frequent flyer) uses the same formula and must stay
			// consistent with it.
			soapMessage.append("<qualifier>PR</qualifier> <number>"+(i+1+noOfAdult)+"</number> ");
			soapMessage.append("</reference> <segmentName>NM</segmentName> </elementManagementPassenger>");
			soapMessage.append("<passengerData> <travellerInformation>");
			soapMessage.append("<traveller> <surname>"+xmlText(chPassList.get(i).getLastName())+"</surname>");
			soapMessage.append("</traveller> <passenger>");
			// An empty or null title sends the first name alone. The title "Miss" is appended as
			// given. Any other title is written as Mstr.
			if(chPassList.get(i).getTitle()==null||chPassList.get(i).getTitle().equals("")){
				soapMessage.append("<firstName>"+xmlText(chPassList.get(i).getFirstName())+"</firstName> <type>"+xmlText(chPassList.get(i).getType())+"</type>");
			}
			else if(chPassList.get(i).getTitle()!= null && !chPassList.get(i).getTitle().equals("") && chPassList.get(i).getTitle().equalsIgnoreCase("Miss"))
			{
				soapMessage.append("<firstName>"+xmlText(chPassList.get(i).getFirstName())+" "+xmlText(chPassList.get(i).getTitle())+"</firstName> <type>"+xmlText(chPassList.get(i).getType())+"</type>");					
			}
			else{
				soapMessage.append("<firstName>"+xmlText(chPassList.get(i).getFirstName())+" Mstr</firstName> <type>"+xmlText(chPassList.get(i).getType())+"</type>");
			}
			soapMessage.append("</passenger>");
			soapMessage.append("</travellerInformation>");
			
			soapMessage.append("<dateOfBirth><dateAndTimeDetails><qualifier>706</qualifier><date>");
			soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMMyy",chPassList.get(i).getDob()));
			soapMessage.append("</date></dateAndTimeDetails></dateOfBirth>");
			
			
			soapMessage.append("</passengerData></travellerInfo>");
			
		}
			
		// Fixed data elements come first: the TK OK ticketing element, the RF received-from
		// element and the agency AP phone. The order of elements inside dataElementsMaster is kept
		// as written.
		soapMessage.append("<dataElementsMaster> <marker1/>");
		soapMessage.append("<dataElementsIndiv><elementManagementData> <reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>TK</segmentName></elementManagementData><ticketElement><ticket><indicator>OK</indicator></ticket></ticketElement></dataElementsIndiv>");

		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RF</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P22</type></freetextDetail><longFreetext>Online Booking</longFreetext></freetextData></dataElementsIndiv>");
		soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>AP</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>DXB +971 4 0000000 - EXAMPLE TRAVEL &amp; SERVICES</longFreetext></freetextData></dataElementsIndiv>");
		
		// Each agency field falls back to a fixed text when the profile is absent or that field is
		// null. The name block needs both the code and the name to be present. Each field is sent
		// as its own ABU element.
		if(agencyProfileInfo!=null && agencyProfileInfo.getAgencyCode()!=null && agencyProfileInfo.getAgencyName()!=null){  
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>"
					+ "<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>"+
					xmlText(agencyProfileInfo.getAgencyName())+" ("+xmlText(agencyProfileInfo.getAgencyCode())+")"+
				"</longFreetext>"+
				"</freetextData>"+
				"</dataElementsIndiv>");
			}
		else{
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>EXAMPLE AGENCY (T000000)</longFreetext></freetextData></dataElementsIndiv>");
		}
		
		if(agencyProfileInfo!=null && agencyProfileInfo.getAgencyAddress()!=null){  
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>"
					+ "<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>"+
					xmlText(agencyProfileInfo.getAgencyAddress())+
				"</longFreetext>"+
				"</freetextData>"+
				"</dataElementsIndiv>");
			}
		else{
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>100 EXAMPLE TOWER, EXAMPLE BAY, EXAMPLE CITY POBOX - 00000</longFreetext></freetextData></dataElementsIndiv>");
		}
		
		if(agencyProfileInfo!=null && agencyProfileInfo.getAgencyContactNo()!=null){  
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>"
					+ "<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>"+
					xmlText(agencyProfileInfo.getAgencyContactNo())+
				"</longFreetext>"+
				"</freetextData>"+
				"</dataElementsIndiv>");
			}
		else{
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>CTC - 0097140000000</longFreetext></freetextData></dataElementsIndiv>");
		}
		
		if(agencyProfileInfo!=null && agencyProfileInfo.getAgencyEmailId()!=null){  
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>"
					+ "<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>"+
					xmlText(agencyProfileInfo.getAgencyEmailId())+
				"</longFreetext>"+
				"</freetextData>"+
				"</dataElementsIndiv>");
			}
		else{
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>SUPPORT@AGENCY.EXAMPLE</longFreetext></freetextData></dataElementsIndiv>");
		}
		
		// The online booking reference remark is written only when the reference is non-null and
		// non-empty.
		if(requestBean.getFbBookingReference()!=null&&!requestBean.getFbBookingReference().equals("")){
			//Booking Reference
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
				"<miscellaneousRemark><remarks><type>RM</type><freetext>ONLINE BOOKING REF NO - "+xmlText(requestBean.getFbBookingReference())+"</freetext> </remarks>" +
				"</miscellaneousRemark> </dataElementsIndiv>");
		}

		
		//Fare breakup remark
		String fareBreakup = "";
		CallLog.info(5,"Multicity For Booking Reference : "+requestBean.getFbBookingReference()+
				" Total Base Fare :"+onwardFlightOption.getFlightFare().getTotalBaseFare()+" | Total Tax : "+onwardFlightOption.getFlightFare().getTotalTax()+" | Discount = "+onwardFlightOption.getFlightFare().getDiscountPrice()+" | Service Charge = "+onwardFlightOption.getFlightFare().getServiceChargePrice()+" | Mark Up = "+onwardFlightOption.getFlightFare().getMarkupPrice()+" | TThree Price = "+onwardFlightOption.getFlightFare().getT3Price());
		
		fareBreakup = fareBreakup + "BF: " + onwardFlightOption.getFlightFare().getTotalBaseFare() + "  ";
		fareBreakup = fareBreakup + "TAX: " + onwardFlightOption.getFlightFare().getTotalTax() + "  ";
		fareBreakup = fareBreakup + "DISC: " + onwardFlightOption.getFlightFare().getDiscountPrice() + "  ";
		fareBreakup = fareBreakup + "SC: " + onwardFlightOption.getFlightFare().getServiceChargePrice() + "  ";
		fareBreakup = fareBreakup + "MU: " + onwardFlightOption.getFlightFare().getMarkupPrice() + "  ";
		// The customer total is the T3 price minus the discount. For example, a T3 price of 1200.0
		// with a discount of 50.0 gives TOTAL: 1150.0. The other parts are listed for information
		// and are not added into the total.
		double T3_Fare = onwardFlightOption.getFlightFare().getT3Price();
		T3_Fare = T3_Fare - onwardFlightOption.getFlightFare().getDiscountPrice();
		fareBreakup = fareBreakup + "TOTAL: " + T3_Fare +" "+ onwardFlightOption.getFlightFare().getCurrency() + "  CUSTOMER PAYABLE";
		// fareBreakup always has text by this point, so this remark is always added.
		if (!fareBreakup.equals("")) {
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
				"<miscellaneousRemark><remarks><type>RM</type><freetext>" + xmlText(fareBreakup) + "</freetext> </remarks>" +
				"</miscellaneousRemark> </dataElementsIndiv>");
		}
		boolean supplierCardPayment=requestBean.getPaymentRequest().isSupplierCardPayment();
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" Book & Hold Flag = :").append(requestBean.isBookAndHoldFlag()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" isUCCFPayment = :").append(requestBean.getPaymentRequest().isUCCFPayment()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" supplierCardPayment:").append(supplierCardPayment).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" Payment Gateway Id :").append(requestBean.getPaymentRequest().getPaymentGatewayId()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" isAdultBSPApplicable = :").append(requestBean.getPaymentRequest().isAdultBSPApplicable()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" isAdultBSPInPercentage = :").append(requestBean.getPaymentRequest().isAdultBSPInPercentage()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" Adult percentage = :").append(requestBean.getPaymentRequest().getBspAdultComssionPercentage()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" Adult Amount = :").append(requestBean.getPaymentRequest().getBspAdultComssionAmount()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" isChildBSPApplicable = :").append(requestBean.getPaymentRequest().isChildBSPApplicable()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" isChildBSPInPercentage = :").append(requestBean.getPaymentRequest().isChildBSPInPercentage()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" Child percentage = :").append(requestBean.getPaymentRequest().getBspChildComssionPercentage()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" Child Amount = :").append(requestBean.getPaymentRequest().getBspChildComssionAmount()).toString());
		
		// Commission and form-of-payment elements are skipped for book-and-hold requests, which
		// leaves the booking without payment. A percentage commission is sent once per passenger.
		// A non-percentage commission sends nothing here.
		if(!requestBean.isBookAndHoldFlag())
		{
			if(adPassList.size()>0&&requestBean.getPaymentRequest().isAdultBSPApplicable()) 
			{
				if(requestBean.getPaymentRequest().isAdultBSPInPercentage())
				{
					for(int i =0 ;i<adPassList.size();i++)
					{
						// Adult commission references PR i+1, and child commission references PR
						// i+1+noOfAdult. These match the numbers used in the name elements.
						String prNumber = Integer.toString(i+1);
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>FM</segmentName></elementManagementData>"
								+ "<commission><commissionInfo><percentage>"+requestBean.getPaymentRequest().getBspAdultComssionPercentage()+"</percentage></commissionInfo>"+
								"</commission>" +
								"<referenceForDataElement>"+
									"<reference>");
									soapMessage.append("<qualifier>PR</qualifier><number>"+prNumber+"</number>"+
									"</reference>"+
								"</referenceForDataElement>"+
								"</dataElementsIndiv>");
					}
				}  
			}
			if(chPassList.size()>0&&requestBean.getPaymentRequest().isChildBSPApplicable()) 
			{
				if(requestBean.getPaymentRequest().isChildBSPInPercentage())
				{
					for(int i =0 ;i<chPassList.size();i++)
					{
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>FM</segmentName></elementManagementData>"
								+ "<commission><commissionInfo><percentage>"+requestBean.getPaymentRequest().getBspChildComssionPercentage()+"</percentage></commissionInfo>"+
								"</commission>" +
								"<referenceForDataElement>"+
									"<reference>");
									soapMessage.append("<qualifier>PR</qualifier><number>"+(i+1+noOfAdult)+"</number>"+
									"</reference>"+
								"</referenceForDataElement>"+
								"</dataElementsIndiv>");
					}
				}  
			}
		}
		
		if(!requestBean.isBookAndHoldFlag())
		{
			// A card is sent only when both the UCCF flag and supplier card payment are set. Every
			// other paid booking falls to the wallet branch.
			if(requestBean.getPaymentRequest().isUCCFPayment()&&supplierCardPayment)
			{
				boolean masterCard=false;
				boolean visaCard=false;
				boolean amexCard=false;
				
				// Codes 004 and 005, and any unknown code, leave all card flags false. That
				// produces the generic card remark and a form of payment with no creditCardCode.
				// The amex flag is set but is not read later.
				if(requestBean.getPaymentRequest().getUccfCardType()!=null&&!requestBean.getPaymentRequest().getUccfCardType().equals(""))
				{
					if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("001"))//Visa
					{
						visaCard=true;
					}
					else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("002"))//Master
					{
						masterCard=true;
					}
					else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("003"))//Amex
					{
						amexCard=true;
					}
					else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("004"))
					{
					}
					else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("005"))
					{
					}
				}
				CallLog.info(5,new StringBuilder("FbBookingReference: finally masterCard = ").append(masterCard).append(" visaCard = :").append(visaCard).toString());
				if(masterCard)
				{// RM for master card payment
					// The gateway remark is written only for gateway ids 1 and 2. Any other id
					// adds no remark, but the FP element is still written.
					if(requestBean.getPaymentRequest().getPaymentGatewayId()==1)
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - 3G Pay</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
					else if(requestBean.getPaymentRequest().getPaymentGatewayId()==2)
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - Cyber Source</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
				else if(visaCard) 
				{ // RM for visa card payment 
					if(requestBean.getPaymentRequest().getPaymentGatewayId()==1)
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - 3G Pay</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
					else if(requestBean.getPaymentRequest().getPaymentGatewayId()==2)
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - Cyber Source</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
				else
				{// RM for normal card payment
					if(requestBean.getPaymentRequest().getPaymentGatewayId()==1)
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - 3G Pay</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
					else if(requestBean.getPaymentRequest().getPaymentGatewayId()==2)
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Cyber Source</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>FP</segmentName></elementManagementData>"+
						"<formOfPayment><fop>");
				soapMessage.append("<identification>CC</identification>");
				if(masterCard)
				{
					soapMessage.append("<creditCardCode>CA</creditCardCode>");
				}
				else if(visaCard)
				{
					soapMessage.append("<creditCardCode>VI</creditCardCode>");
				}
				// The card number, expiry date and CVV are trimmed before escaping. A null value
				// for any of them throws a NullPointerException here.
				soapMessage.append("<accountNumber>"+xmlText(requestBean.getPaymentRequest().getUccfCardNumber().trim())+"</accountNumber>"+
						"<expiryDate>"+xmlText(requestBean.getPaymentRequest().getUccfExpDate().trim())+"</expiryDate>"+
						"<currencyCode>"+xmlText(requestBean.getPaymentRequest().getCurrency())+"</currencyCode>"+
						"</fop>"+
						"</formOfPayment>"+
						"<fopExtension>"+
						"<fopSequenceNumber>1</fopSequenceNumber>"+	
						"<newFopsDetails>"+
						"<cvData>"+xmlText(requestBean.getPaymentRequest().getUccfCvvNumber().trim())+"</cvData>"+
						"</newFopsDetails>"+
						"</fopExtension>"+
				"</dataElementsIndiv>");					
			}
			else
			{
				soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Wallet Payment</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>FP</segmentName></elementManagementData><formOfPayment><fop><identification>CA</identification></fop></formOfPayment></dataElementsIndiv>");
			}
		}
	
		//Passport details, once per distinct marketing carrier
		HashMap markettingCarrierMap=new HashMap();
		for(int o=0;o<onwardFlightOption.getOptionSegmentBean().size();o++){
			if(o==0){
				markettingCarrierMap.put(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier(),o);
			}
			else{
				if(markettingCarrierMap.containsKey(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier())){
					CallLog.info(5, logStr+"o="+o+"   marketting carrier present:Map>"+markettingCarrierMap+"  marketing Carrier:"+onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier());
					continue;
					}
				else
					markettingCarrierMap.put(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier(),o);
			}
			
			// Infants are paired with adults in list order, so each marketing carrier restarts the
			// count. Adult i carries an infant only while i is below noOfInfants. Because the
			// counter rises in step with i, infPassList.get(i) is always the infant tied to adult
			// i. For example, with 3 adults and 2 infants, adults 1 and 2 carry infants 1 and 2,
			// and adult 3 carries none.
			infIndi=0;
			for(int i=0 ;i<adPassList.size();i++){
				boolean infantIndicator=false;
				if(noOfInfants>infIndi)
					infantIndicator=true;
				//SSR
				//Infant Passenger
				if(infantIndicator)
				{
					soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
					soapMessage.append("<serviceRequest>");
					soapMessage.append("<ssr>");
					soapMessage.append("<type>DOCS</type>");
					soapMessage.append("<status>HK</status>");
					soapMessage.append("<quantity>1</quantity>");
					soapMessage.append("<companyId>"+onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier()+"</companyId>");
					// The DOCS free text is built in this order: document type P, nationality,
					// passport number, nationality again as the issuing country, date of birth,
					// gender, passport expiry, last name and first name. Infants use MI or FI as
					// gender. Dates are converted from yyyy-MM-dd to ddMMMyy. A null gender throws
					// here.
					String passportTxt="P-"+infPassList.get(i).getNationality()+"-"+infPassList.get(i).getPassportNumber()+"-"+infPassList.get(i).getNationality()+"-"+
					changeDateFormat("yyyy-MM-dd", "ddMMMyy",infPassList.get(i).getDob())+"-"+
					(infPassList.get(i).getGender().equalsIgnoreCase("Male")?"MI":"FI")+"-"
					+changeDateFormat("yyyy-MM-dd", "ddMMMyy", infPassList.get(i).getPassportDateOfExpiry())+"-"+
					infPassList.get(i).getLastName()+"-"+infPassList.get(i).getFirstName();
					CallLog.info(5, logStr+"passportTxt Infant :"+passportTxt);
					soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>"); 
					soapMessage.append("</ssr>");
					soapMessage.append("</serviceRequest>");
					soapMessage.append("<referenceForDataElement><reference>");
					// The infant document is attached to the carrying adult's PR number, i+1,
					// because the infant has no name element of its own.
					soapMessage.append("<qualifier>PR</qualifier><number>"+ (i + 1) + "</number>");//number inicates traveller number (Loop maintain)	
					soapMessage.append("</reference></referenceForDataElement>");
					soapMessage.append("</dataElementsIndiv>");
					
					// The carrier codes KC and XY also get an FOID element, which is the passport
					// number prefixed with PP. It uses the same PR reference as the DOCS element
					// above it.
					if(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier().equalsIgnoreCase("KC")||
							onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier().equalsIgnoreCase("XY")){//FOID element for KC and XY carriers
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
						soapMessage.append("<serviceRequest>");
						soapMessage.append("<ssr>");
						soapMessage.append("<type>FOID</type>");
						soapMessage.append("<companyId>"+onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier()+"</companyId>");
						soapMessage.append("<freetext>PP"+xmlText(infPassList.get(i).getPassportNumber())+"</freetext>");
						soapMessage.append("</ssr>");
						soapMessage.append("</serviceRequest>");
						soapMessage.append("<referenceForDataElement><reference>");
						soapMessage.append("<qualifier>PR</qualifier><number>"+ (i + 1) + "</number>");
						soapMessage.append("</reference></referenceForDataElement>");
						soapMessage.append("</dataElementsIndiv>");
					}

					Map<String,String> ffnMap=infPassList.get(i).getFrequentFlyerNumberMap();
					if(ffnMap!=null&&ffnMap.containsKey(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier())){
						soapMessage.append(getFrequentFlyerSoapText(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier(),String.valueOf(i+1),
								ffnMap.get(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier())));
					}
					
					infIndi++;
				}
				
				//adult pass
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>DOCS</type>");
				soapMessage.append("<status>HK</status>");
				soapMessage.append("<quantity>1</quantity>");
				soapMessage.append("<companyId>"+onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier()+"</companyId>");
				// Adults use M or F as gender. Any gender value other than Male, ignoring case, is
				// written as F.
				String passportTxt="P-"+adPassList.get(i).getNationality()+"-"+adPassList.get(i).getPassportNumber()+"-"+adPassList.get(i).getNationality()+"-"+
				changeDateFormat("yyyy-MM-dd", "ddMMMyy",adPassList.get(i).getDob())+"-"+
				(adPassList.get(i).getGender().equalsIgnoreCase("Male")?"M":"F")+"-"
				+changeDateFormat("yyyy-MM-dd", "ddMMMyy", adPassList.get(i).getPassportDateOfExpiry())+"-"+
				adPassList.get(i).getLastName()+"-"+adPassList.get(i).getFirstName();
				CallLog.info(5, logStr+"passportTxt Adult :"+passportTxt);
				soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				soapMessage.append("<qualifier>PR</qualifier>");
				String prNumber=Integer.toString(i+1);
				soapMessage.append("<number>"+prNumber+"</number>");//number inicates traveller number (Loop maintain)	
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
				
				if(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier().equalsIgnoreCase("KC")||
						onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier().equalsIgnoreCase("XY")){//FOID element for KC and XY carriers
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
					soapMessage.append("<serviceRequest>");
					soapMessage.append("<ssr>");
					soapMessage.append("<type>FOID</type>");
					soapMessage.append("<companyId>"+onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier()+"</companyId>");
					soapMessage.append("<freetext>PP"+xmlText(adPassList.get(i).getPassportNumber())+"</freetext>");
					
					soapMessage.append("</ssr>");
					soapMessage.append("</serviceRequest>");
					soapMessage.append("<referenceForDataElement><reference>");
					soapMessage.append("<qualifier>PR</qualifier><number>"+prNumber+"</number>");
					soapMessage.append("</reference></referenceForDataElement>");
					soapMessage.append("</dataElementsIndiv>");
				}
				
					
				Map<String,String> ffnMap=adPassList.get(i).getFrequentFlyerNumberMap();
				if(ffnMap!=null&&ffnMap.containsKey(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier())){
					soapMessage.append(getFrequentFlyerSoapText(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier(),prNumber,
							ffnMap.get(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier())));
				}
				// Phone and email elements are added only when the value has at least two
				// characters. The isEmpty test is already covered by the length test. These are
				// repeated for each distinct carrier in the outer loop.
				if(adPassList.get(i).getContactNumber()!=null && adPassList.get(i).getContactNumber().length()>1 && !adPassList.get(i).getContactNumber().isEmpty())
				{
					soapMessage.append("<dataElementsIndiv> <elementManagementData>");
					soapMessage.append("<segmentName>AP</segmentName> </elementManagementData> ");
					soapMessage.append("<freetextData><freetextDetail> <subjectQualifier>3</subjectQualifier>");
					soapMessage.append("<type>7</type>   </freetextDetail>");
					soapMessage.append("<longFreetext>"+xmlText(adPassList.get(i).getContactNumber())+"</longFreetext> </freetextData> ");
					soapMessage.append("<referenceForDataElement> <reference> ");
					soapMessage.append("<qualifier>PR</qualifier> <number>"+prNumber+"</number> </reference>");
					soapMessage.append("</referenceForDataElement></dataElementsIndiv>");
				}

				if(adPassList.get(i).getEmail()!=null && adPassList.get(i).getEmail().length()>1 && !adPassList.get(i).getEmail().isEmpty()){
					soapMessage.append("<dataElementsIndiv><elementManagementData>");
					soapMessage.append("<reference> <qualifier>OT</qualifier>  <number>1</number> </reference>");
					soapMessage.append("<segmentName>AP</segmentName> </elementManagementData>");
					soapMessage.append("<freetextData>  <freetextDetail><subjectQualifier>3</subjectQualifier> ");
					soapMessage.append("<type>P02</type>  </freetextDetail>");
					soapMessage.append("<longFreetext>"+xmlText(adPassList.get(i).getEmail())+"</longFreetext> </freetextData> ");
					soapMessage.append("<referenceForDataElement> <reference> ");
					soapMessage.append("<qualifier>PR</qualifier> <number>"+prNumber+"</number> </reference>");
					soapMessage.append("</referenceForDataElement> </dataElementsIndiv>");
				}
			}
			
			
			for(int i=0 ;i<chPassList.size();i++){
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>DOCS</type>");
				soapMessage.append("<status>HK</status>");
				soapMessage.append("<quantity>1</quantity>");
				soapMessage.append("<companyId>"+onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier()+"</companyId>");
				String passportTxt="P-"+chPassList.get(i).getNationality()+"-"+chPassList.get(i).getPassportNumber()+"-"+chPassList.get(i).getNationality()+"-"+
				changeDateFormat("yyyy-MM-dd", "ddMMMyy",chPassList.get(i).getDob())+"-"+
				(chPassList.get(i).getGender().equalsIgnoreCase("Male")?"M":"F")+"-" +
				changeDateFormat("yyyy-MM-dd", "ddMMMyy", chPassList.get(i).getPassportDateOfExpiry())+"-"+
				chPassList.get(i).getLastName()+"-"+chPassList.get(i).getFirstName();
				CallLog.info(5, logStr+"passportTxt Child :"+passportTxt);
				soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				soapMessage.append("<qualifier>PR</qualifier>");
				// Child PR numbers use the same noOfAdult offset as the name elements, so the DOCS
				// element points at the matching child.
				String prNumber=Integer.toString(i+1+noOfAdult);
				soapMessage.append("<number>"+prNumber+"</number>");
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
				
				if(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier().equalsIgnoreCase("KC")||
						onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier().equalsIgnoreCase("XY")){//FOID element for KC and XY carriers
				soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>FOID</type>");
				soapMessage.append("<companyId>"+onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier()+"</companyId>");
				soapMessage.append("<freetext>PP"+xmlText(chPassList.get(i).getPassportNumber())+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				soapMessage.append("<qualifier>PR</qualifier><number>"+prNumber+"</number>");
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
				}
				

				if(chPassList.get(i).getContactNumber()!=null && chPassList.get(i).getContactNumber().length()>1 && !chPassList.get(i).getContactNumber().isEmpty())
				{
					soapMessage.append("<dataElementsIndiv> <elementManagementData>");
					soapMessage.append("<segmentName>AP</segmentName> </elementManagementData> ");
					soapMessage.append("<freetextData><freetextDetail> <subjectQualifier>3</subjectQualifier>");
					soapMessage.append("<type>7</type>   </freetextDetail>");
					soapMessage.append("<longFreetext>"+xmlText(chPassList.get(i).getContactNumber())+"</longFreetext> </freetextData> ");
					soapMessage.append("<referenceForDataElement> <reference> ");
					soapMessage.append("<qualifier>PR</qualifier> <number>"+prNumber+"</number> </reference>");
					soapMessage.append("</referenceForDataElement></dataElementsIndiv>");
				}

				if(chPassList.get(i).getEmail()!=null && chPassList.get(i).getEmail().length()>1 && !chPassList.get(i).getEmail().isEmpty()){
					soapMessage.append("<dataElementsIndiv><elementManagementData>");
					soapMessage.append("<reference> <qualifier>OT</qualifier>  <number>1</number> </reference>");
					soapMessage.append("<segmentName>AP</segmentName> </elementManagementData>");
					soapMessage.append("<freetextData>  <freetextDetail><subjectQualifier>3</subjectQualifier> ");
					soapMessage.append("<type>P02</type>  </freetextDetail>");
					soapMessage.append("<longFreetext>"+xmlText(chPassList.get(i).getEmail())+"</longFreetext> </freetextData> ");
					soapMessage.append("<referenceForDataElement> <reference> ");
					soapMessage.append("<qualifier>PR</qualifier> <number>"+prNumber+"</number> </reference>");
					soapMessage.append("</referenceForDataElement> </dataElementsIndiv>");
				}
				Map<String,String> ffnMap=chPassList.get(i).getFrequentFlyerNumberMap();
				if(ffnMap!=null&&ffnMap.containsKey(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier())){
					soapMessage.append(getFrequentFlyerSoapText(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier(),prNumber,
							ffnMap.get(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier())));
				}
				
			}
		}
		// The closing tags must match the openings written at the top. The footer closes the
		// envelope opened by getSoapEnvelope.
		soapMessage.append(" </dataElementsMaster>");
		soapMessage.append("</PNR_AddMultiElements>");
		soapMessage.append(getFooterRequest());

		return soapMessage.toString();
	}

	/**
	 * This escapes the five XML special characters so that free text can be placed inside element
	 * content. A null value becomes the text "null" through String.valueOf. For example, A&B <x>
	 * becomes A&amp;B &lt;x&gt;.
	 */
	private static String xmlText(Object value){
		String text=String.valueOf(value);
		StringBuilder escaped=new StringBuilder(text.length());
		for(int c=0;c<text.length();c++){
			char ch=text.charAt(c);
			switch(ch){
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&apos;"); break;
				default: escaped.append(ch);
			}
		}
		return escaped.toString();
	}
}
