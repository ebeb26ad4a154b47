package com.ws.services.flight.connector.util;

import com.ws.client.AgencyProfileInfo;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AmadeusRequestUtil {

	/**
	 * Escapes the five XML special characters so that passenger and agency text cannot break the
	 * message. Null is passed through as null, which concatenation later renders as "null".
	 */
	private static String xmlText(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(value.length());
		for (int k = 0; k < value.length(); k++) {
			char c = value.charAt(k);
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

	/**
	 * Builds the PNR_AddMultiElements SOAP request: groups passengers by type, writes traveller,
	 * contact, fare, payment and passport data elements, and appends the return-leg
	 * elements when the carriers differ.
	 */
	public String getPNRAddMultiElements(Map<String, String> credentials, 
			FlightBookingRequestBean requestBean, 
			Map<String, String> sessionMap) {

		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("PNR_AddMultiElements_action");
		int noOfAdult = requestBean.getNoOfAdults();
		int noOfChild = requestBean.getNoOfChilds();
		int noOfInfants = requestBean.getNoOfInfants();
		List<Passenger> adPassList = new ArrayList<>();
		List<Passenger> chPassList = new ArrayList<>();
		List<Passenger> infPassList = new ArrayList<>();
		AgencyProfileInfo agencyProfileInfo = requestBean.getAgencyProfileInfo();
		CallLog.info(5, "requestBean.getPassengerList().size(): "+requestBean.getPassengerList().size());
		//make sure adult passenger list comes above than child list
		for(int i= 0;i<requestBean.getPassengerList().size();i++){
			CallLog.info(5, "PassengerType=" + ((Passenger) requestBean.getPassengerList().get(i)).getType());
			if(((Passenger) requestBean.getPassengerList().get(i)).getType().equalsIgnoreCase("ADT")){
				adPassList.add((Passenger) requestBean.getPassengerList().get(i));
			}
			if(((Passenger) requestBean.getPassengerList().get(i)).getType().equalsIgnoreCase("CHD")){
				chPassList.add((Passenger) requestBean.getPassengerList().get(i));
			}
			if(((Passenger) requestBean.getPassengerList().get(i)).getType().equalsIgnoreCase("INF")){
				infPassList.add((Passenger) requestBean.getPassengerList().get(i));
			}
		}
		CallLog.info(5, "noOfAdult:"+noOfAdult+"   "+"noOfchild:"+noOfChild+"    "+"noOfInf:"+noOfInfants);
		CallLog.info(5, "adPassList size="+ adPassList.size()+"   "+"chPassList size:"+chPassList.size()+"    "+"infPassList size:"+infPassList.size());
		FlightOption onwardFlightOption = requestBean.getOnwardFlightOption();
		FlightOption returnFlightOption = null;
		boolean isReturn = false;
		// A round trip or a "OneWay-Return" trip reads the return option. Any other trip type
		// leaves returnFlightOption null.
		if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())
				|| requestBean.getTripType().equalsIgnoreCase("OneWay-Return")){
			isReturn = true;
		}
		if (isReturn)
			returnFlightOption = requestBean.getReturnFlightOption();
		
		// The onward option's related message id and transaction id continue the stateful session
		// used in the header. This makes the onward option required, even for a one-way trip.
		String relateesToMsgID = onwardFlightOption.getAmadeusFlightOptionDetails().getRelatedToMessageId();
		String uniqueID = onwardFlightOption.getAmadeusFlightOptionDetails().getUniqueTransactionId();

		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatefulRequestHeader4_0(credentials, true, actionURI, 
				relateesToMsgID, uniqueID, false, true, false, sessionMap));
		
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<PNR_AddMultiElements>");
		soapMessage.append("<pnrActions><optionCode>0</optionCode> </pnrActions>");
		
		// infIndi counts infants already paired with an adult; while it is below noOfInfants the
		// next adult gets an infant, so infants attach to the first adults in list order. Example:
		// 3 adults and 2 infants pair adults 1 and 2 with infants 1 and 2, and adult 3 travels
		// alone.
		int infIndi  = 0;//infant Index uses for Infant Total Also
		for(int i = 0;i<adPassList.size();i++){
			soapMessage.append("<travellerInfo>");
	
			//reference for this element
			soapMessage.append("<elementManagementPassenger> <reference> ");
			soapMessage.append("<qualifier>PR</qualifier>" +" <number>" + (i+1) + "</number> ");
			soapMessage.append("</reference> <segmentName>NM</segmentName> </elementManagementPassenger>");
	
			//passenger details
			soapMessage.append("<passengerData> <travellerInformation>");
			soapMessage.append("<traveller> <surname>" + xmlText(adPassList.get(i).getLastName()) + "</surname>");
			boolean infantIndicator = false;//infantIndicator uses for add tag for Infants 
			// noOfInfants comes from the request's declared count, not from infPassList's size, so
			// the two must agree or the infant lookups below will not line up with the infant
			// list.
			if(noOfInfants > infIndi){
				infantIndicator = true;
				// A quantity of 2 on the traveller marks an adult with an infant attached. Adults
				// without an infant leave the element out.
				soapMessage.append("<quantity>2</quantity>");
			}		
			soapMessage.append("</traveller> <passenger>");
			// The title is appended after the first name with a space. A null title therefore
			// shows as the text "null", because xmlText returns null for null input.
			soapMessage.append("<firstName>" +xmlText(adPassList.get(i).getFirstName())+" "+xmlText(adPassList.get(i).getTitle())+ "</firstName> <type>"
					+ xmlText(adPassList.get(i).getType()) + "</type>");
			if(infantIndicator){
				soapMessage.append("<infantIndicator>3</infantIndicator></passenger>");
				soapMessage.append("</travellerInformation>");
				soapMessage.append("</passengerData>");
				
				soapMessage.append("<passengerData>");
				soapMessage.append("<travellerInformation>");
				soapMessage.append("<traveller>");
				soapMessage.append("<surname>");
				// The infant is read as infPassList.get(i), which assumes infants sit at the same
				// indexes as the first adults that carry them. This holds only while noOfInfants
				// matches infPassList's size and does not exceed the number of adults.
				soapMessage.append(xmlText(infPassList.get(i).getLastName()));
				soapMessage.append("</surname>");
				soapMessage.append("</traveller>");
				soapMessage.append("<passenger><firstName>");				
				soapMessage.append(xmlText(infPassList.get(i).getFirstName()));
				soapMessage.append("</firstName><type>INF</type>");
			}
	
			soapMessage.append("</passenger>");
			soapMessage.append("</travellerInformation>");
	
			if(infantIndicator){
				soapMessage.append("<dateOfBirth><dateAndTimeDetails><qualifier>706</qualifier><date>");
				soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMMyy", infPassList.get(i).getDob()));
				soapMessage.append("</date></dateAndTimeDetails></dateOfBirth>");
				infIndi++;
			}
			soapMessage.append("</passengerData>");
			soapMessage.append("</travellerInfo>");
		}
		
		//for ChildDetails
		for(int i = 0;i<chPassList.size();i++){
			soapMessage.append("<travellerInfo>");
			//reference for this element
			soapMessage.append("<elementManagementPassenger> <reference> ");
			// PR numbers continue after the adults, so the first child is number noOfAdult + 1.
			// Example: 2 adults make the children PR 3, 4 and so on. The offset uses the declared
			// adult count, not adPassList's size.
			soapMessage.append("<qualifier>PR</qualifier>" +" <number>" + (i+1+noOfAdult) + "</number> ");
			soapMessage.append("</reference> <segmentName>NM</segmentName> </elementManagementPassenger>");
			//passenger details
			soapMessage.append("<passengerData> <travellerInformation>");
			soapMessage.append("<traveller> <surname>" + xmlText(chPassList.get(i).getLastName()) + "</surname>");
			soapMessage.append("</traveller> <passenger>");
	
			// A child's first name gets a null or empty title left off, "Miss" kept as it is, and
			// every other title replaced by "Mstr".
			if(chPassList.get(i).getTitle()==null || (chPassList.get(i).getTitle()).equals(""))	
				soapMessage.append("<firstName>" +xmlText(chPassList.get(i).getFirstName())+ "</firstName> <type>"
						+ xmlText(chPassList.get(i).getType()) + "</type>");
			else if((chPassList.get(i).getTitle()).equalsIgnoreCase("Miss"))
				soapMessage.append("<firstName>" +xmlText(chPassList.get(i).getFirstName())+" "+xmlText(chPassList.get(i).getTitle())+ "</firstName> <type>"
						+ xmlText(chPassList.get(i).getType()) + "</type>");
			
			else
				soapMessage.append("<firstName>" +xmlText(chPassList.get(i).getFirstName())+" Mstr</firstName> <type>"
						+ xmlText(chPassList.get(i).getType()) + "</type>");
			
			soapMessage.append("</passenger>");
			soapMessage.append("</travellerInformation>");
			soapMessage.append("<dateOfBirth><dateAndTimeDetails><qualifier>706</qualifier><date>");
			soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMMyy", chPassList.get(i).getDob()));
			soapMessage.append("</date></dateAndTimeDetails></dateOfBirth>");
			soapMessage.append("</passengerData></travellerInfo>");
		}
	
	  //mandatory elements at the end of the messages
		
		soapMessage.append("<dataElementsMaster> <marker1/>");//dataElementsIndiv for massages
		// This fixed ticketing element is sent on every booking, ahead of the agency and payment
		// elements.
		soapMessage.append("<dataElementsIndiv><elementManagementData> <reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>TK</segmentName></elementManagementData><ticketElement><ticket><indicator>OK</indicator></ticket></ticketElement></dataElementsIndiv>");			
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RF</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P22</type></freetextDetail><longFreetext>Online Booking</longFreetext></freetextData></dataElementsIndiv>");							
		soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>AP</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>DXB +971 4 0000000 - EXAMPLE TOURS</longFreetext></freetextData></dataElementsIndiv>");							
		
		//Branch Address info
		if (agencyProfileInfo!=null && agencyProfileInfo.getAgencyCode()!=null && agencyProfileInfo.getAgencyName()!=null){												
				soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData>" +
						"<freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>" +
						xmlText(agencyProfileInfo.getAgencyName()) + " (" +
						xmlText(agencyProfileInfo.getAgencyCode()) + ")</longFreetext>" +
						"</freetextData>" +
						"</dataElementsIndiv>");
		}else{
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>SAMPLE AGENCY (T000000)</longFreetext></freetextData></dataElementsIndiv>");
		}			
		// Each agency detail falls back to a fixed default text when the profile or that field is
		// missing, so four ABU lines are always written.
		if (agencyProfileInfo!=null && agencyProfileInfo.getAgencyAddress()!=null){								
				soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>" +
						"<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>" +
						xmlText(agencyProfileInfo.getAgencyAddress()) + "</longFreetext>" +
						"</freetextData>" +
						"</dataElementsIndiv>");
				
		}else{
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>100 SAMPLE STREET, SAMPLE CITY POBOX - 00000</longFreetext></freetextData></dataElementsIndiv>");
}			
		
		if (agencyProfileInfo!=null && agencyProfileInfo.getAgencyContactNo()!=null){
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>" +
					"<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>" +
					xmlText(agencyProfileInfo.getAgencyContactNo()) + "</longFreetext>" +
					"</freetextData>" +
					"</dataElementsIndiv>");
		}else{
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>CTC - 0097140000000</longFreetext></freetextData></dataElementsIndiv>");
		}			
		if (agencyProfileInfo!=null && agencyProfileInfo.getAgencyEmailId()!=null){
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>" +
					"<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>" +
					xmlText(agencyProfileInfo.getAgencyEmailId()) + "</longFreetext>" +
					"</freetextData>" +
					"</dataElementsIndiv>");
		}else{
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>SUPPORT@AGENCY.EXAMPLE</longFreetext></freetextData></dataElementsIndiv>");							
	}	
				
			
	//Booking Reference
		if(requestBean.getFbBookingReference() != null && !requestBean.getFbBookingReference().equals("") ){
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>ONLINE BOOKING REF NO - "
					+ xmlText(requestBean.getFbBookingReference())
					+ "</freetext> </remarks>"
					+ "</miscellaneousRemark> </dataElementsIndiv>");			}
		String fareBreakup = "";
		
		//Adding Fare Breakup
		CallLog.info(5, "Oneway|RoundTrip For Booking Reference : "+requestBean.getFbBookingReference()+" "+
				"Total Base Fare :"+onwardFlightOption.getFlightFare().getTotalBaseFare()
				+" | Total Tax : "+onwardFlightOption.getFlightFare().getTotalTax()
				+" | Discount = "+onwardFlightOption.getFlightFare().getDiscountPrice()
				+" | Service Charge = "+onwardFlightOption.getFlightFare().getServiceChargePrice()
				+" | Mark Up = "+onwardFlightOption.getFlightFare().getMarkupPrice()
				+" | TThree Price = "+onwardFlightOption.getFlightFare().getT3Price());
		
		fareBreakup+= "BF: "+onwardFlightOption.getFlightFare().getTotalBaseFare()+"  ";
		fareBreakup+= "TAX: "+onwardFlightOption.getFlightFare().getTotalTax()+"  ";
		fareBreakup+= "DISC: "+onwardFlightOption.getFlightFare().getDiscountPrice()+"  ";
		fareBreakup+= "SC: "+onwardFlightOption.getFlightFare().getServiceChargePrice()+"  ";
		fareBreakup+= "MU: "+onwardFlightOption.getFlightFare().getMarkupPrice()+"  ";
		// The total is the T3 price minus the discount. Example: a T3 price of 500.0 with a
		// discount of 20.0 gives "TOTAL: 480.0". The base fare, tax, service charge and markup are
		// shown but not added in.
		double T3_Fare = onwardFlightOption.getFlightFare().getT3Price();
		T3_Fare = T3_Fare - (onwardFlightOption.getFlightFare().getDiscountPrice());		
		fareBreakup+= "TOTAL: "+T3_Fare+" "+ onwardFlightOption.getFlightFare().getCurrency()+"  CUSTOMER PAYABLE";
		// fareBreakup always starts with "BF: ", so this check always passes. The breakup text is
		// not run through xmlText.
		if(!fareBreakup.equals("")){
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>"+fareBreakup+"</freetext> </remarks>"
					+ "</miscellaneousRemark> </dataElementsIndiv>");
		}
		boolean supplierCardPayment = (requestBean.getPaymentRequest().isSupplierCardPayment());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" isUCCFPayment = :"+requestBean.getPaymentRequest().isUCCFPayment());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" supplierCardPayment:"+supplierCardPayment);
		
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" Payment Gateway Id :"+requestBean.getPaymentRequest().getPaymentGatewayId());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" isAdultBSPApplicable = :"+requestBean.getPaymentRequest().isAdultBSPApplicable());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" isAdultBSPInPercentage = :"+requestBean.getPaymentRequest().isAdultBSPInPercentage());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" Adult percentage = :"+requestBean.getPaymentRequest().getBspAdultComssionPercentage());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" Adult Amount = :"+requestBean.getPaymentRequest().getBspAdultComssionAmount());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" isChildBSPApplicable = :"+requestBean.getPaymentRequest().isChildBSPApplicable());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" isChildBSPInPercentage = :"+requestBean.getPaymentRequest().isChildBSPInPercentage());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" Child percentage = :"+requestBean.getPaymentRequest().getBspChildComssionPercentage());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" Child Amount = :"+requestBean.getPaymentRequest().getBspChildComssionAmount());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" Book & Hold Flag = :"+requestBean.isBookAndHoldFlag());
		
		//do Not apply commission if the flight booking is book and hold
		if(!requestBean.isBookAndHoldFlag()){
			if(adPassList.size() > 0 && requestBean.getPaymentRequest().isAdultBSPApplicable()){
				if(requestBean.getPaymentRequest().isAdultBSPInPercentage()){
					for(int i = 0;i<adPassList.size();i++){
					// Adult commission is linked to PR numbers 1 through adPassList's size,
					// matching the numbering in the name elements.
					String prNumber = Integer.toString(i+1);
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>FM</segmentName></elementManagementData><commission><commissionInfo><percentage>"
							+requestBean.getPaymentRequest().getBspAdultComssionPercentage()+ "</percentage></commissionInfo>"
						+"</commission>"
							+"<referenceForDataElement>"
							+"<reference>"
							);
						soapMessage.append("<qualifier>PR</qualifier><number>" + prNumber + "</number>"
											+ "</reference>"
											+ "</referenceForDataElement>"
									+ "</dataElementsIndiv>");
				}
				}				
			}
			
			if(chPassList.size() > 0 &&requestBean.getPaymentRequest().isChildBSPApplicable()){
				if(requestBean.getPaymentRequest().isChildBSPInPercentage()){
					for(int i  = 0;i < chPassList.size();i++ ){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>FM</segmentName></elementManagementData><commission><commissionInfo><percentage>"
						+requestBean.getPaymentRequest().getBspChildComssionPercentage()+ "</percentage></commissionInfo>"
					+"</commission>"
						+"<referenceForDataElement>"
						+"<reference>"
						);
					// Child commission PR numbers use the same noOfAdult offset as the child name
					// elements.
					soapMessage.append("<qualifier>PR</qualifier><number>" + (i+1+noOfAdult) + "</number>"
										+ "</reference>"
										+ "</referenceForDataElement>"
								+ "</dataElementsIndiv>");
					}
				}
			}
		}
		
		
		//form of payment, skipped for book and hold
		if(!requestBean.isBookAndHoldFlag()){
			//Here I am also checking whether the payment is BSP/Self(UCCF) Payment
			if(requestBean.getPaymentRequest().isUCCFPayment() && supplierCardPayment){
				boolean masterCard = false ;
				boolean visaCard = false ;
				boolean amexCard = false;//added for Amex
				// Card type "001" is treated as Visa, "002" as Mastercard and "003" as Amex. The
				// codes "004" and "005", and any unknown code, leave all the flags false.
				if(requestBean.getPaymentRequest().getUccfCardType() != null && !requestBean.getPaymentRequest().getUccfCardType().equals("")){
					if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("001")){
						visaCard = true ;
					}else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("002")){
						masterCard = true;
					}
					else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("003")){
						amexCard = true;
					}
					else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("004")){
						
					}	else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("005")){
						
					}
	
				}
				
				CallLog.info(5, "FbBookingReference: finally masterCard = "+masterCard+" visaCard = :"+visaCard );
				// The remark names the card and the gateway for gateway ids 1 and 2. Any other
				// gateway id writes no remark, but the FP element is still written.
				if(masterCard){
					if(requestBean.getPaymentRequest().getPaymentGatewayId() == 1){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - 3G Pay"
						+ "</freetext> </remarks>"
						+ "</miscellaneousRemark> </dataElementsIndiv>");
					}else if(requestBean.getPaymentRequest().getPaymentGatewayId() == 2){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - Cyber Source"
								+ "</freetext> </remarks>"
								+ "</miscellaneousRemark> </dataElementsIndiv>");
					}
					
					
				}else if(visaCard){
					if(requestBean.getPaymentRequest().getPaymentGatewayId() == 1){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - 3G Pay"
						+ "</freetext> </remarks>"
						+ "</miscellaneousRemark> </dataElementsIndiv>");
					}else if (requestBean.getPaymentRequest().getPaymentGatewayId() == 2){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - Cyber Source"
								+ "</freetext> </remarks>"
								+ "</miscellaneousRemark> </dataElementsIndiv>");
			
					}
				}
				else {
					if(requestBean.getPaymentRequest().getPaymentGatewayId() == 1){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - 3G Pay"
								+ "</freetext> </remarks>"
								+ "</miscellaneousRemark> </dataElementsIndiv>");
					}else if(requestBean.getPaymentRequest().getPaymentGatewayId() == 2){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Cyber Source"
								+ "</freetext> </remarks>"
								+ "</miscellaneousRemark> </dataElementsIndiv>");
			
					}
				}
			
					
					soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>FP</segmentName></elementManagementData><formOfPayment><fop>");
					soapMessage.append("<identification>CC</identification>");
					
					// Only Mastercard and Visa get a creditCardCode. Amex and other types send the
					// FP element without one.
					if(masterCard){
					soapMessage.append("<creditCardCode>CA</creditCardCode>");
					}else if(visaCard){
						soapMessage.append("<creditCardCode>VI</creditCardCode>");
					}
					
					// The card number, expiry date and CVV are trimmed before use and must not be
					// null, or trim throws.
					soapMessage.append("<accountNumber>"+xmlText(requestBean.getPaymentRequest().getUccfCardNumber().trim())+"</accountNumber>"
								+"<expiryDate>"+xmlText(requestBean.getPaymentRequest().getUccfExpDate().trim())+"</expiryDate>"
								+"<currencyCode>"+xmlText(requestBean.getPaymentRequest().getCurrency())+"</currencyCode>"
								+"</fop>"
								+"</formOfPayment>"
								+"<fopExtension>"
								+"<fopSequenceNumber>1</fopSequenceNumber>"
								+"<newFopsDetails><cvData>"+xmlText(requestBean.getPaymentRequest().getUccfCvvNumber().trim())+"</cvData></newFopsDetails>"
								+"</fopExtension></dataElementsIndiv>");	
			}else{
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Wallet Payment"
							+ "</freetext> </remarks>"
							+ "</miscellaneousRemark> </dataElementsIndiv>");
					
					soapMessage.append("<dataElementsIndiv>"
							+"<elementManagementData>"
							+"<segmentName>FP</segmentName>"
							+"</elementManagementData>"
							+"<formOfPayment>"
							+"<fop><identification>CA</identification></fop>"
							+"</formOfPayment></dataElementsIndiv>");
			}
		}
		
		//reSetting the infant index
		infIndi = 0;
		for(int i=0;i<adPassList.size();i++){
			boolean infantIndicator = false;//infantIndicator uses for add tag for Infants 
			if(noOfInfants > infIndi){
				infantIndicator = true;
			}
			if(infantIndicator){
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>DOCS</type>");
				soapMessage.append("<status>HK</status>");
				soapMessage.append("<quantity>1</quantity>");
				// DOCS elements for the onward leg name the onward marketing carrier as the
				// company.
				soapMessage.append("<companyId>"+onwardFlightOption.getMarketingCarrier()+"</companyId>");
				//passport details
				String passportTxt = "P-"+infPassList.get(i).getNationality()+"-"+infPassList.get(i).getPassportNumber()+"-"+infPassList.get(i).getNationality()+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", infPassList.get(i).getDob())+"-"+((infPassList.get(i).getGender()).equalsIgnoreCase("Male") ? "MI" : "FI")+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy",infPassList.get(i).getPassportDateOfExpiry())+"-"+infPassList.get(i).getLastName()+"-"+infPassList.get(i).getFirstName();
				CallLog.info(5, "passportTxt Infant :"+passportTxt);
				soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				// The infant's DOCS, FOID and frequent flyer elements reference the carrying
				// adult's PR number, i + 1.
				soapMessage.append("<qualifier>PR</qualifier><number>"+(i+1)+"</number>");
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
				
				//adding FOID tag for KC and XY
				if((onwardFlightOption.getMarketingCarrier()).equalsIgnoreCase("KC") || (onwardFlightOption.getMarketingCarrier()).equalsIgnoreCase("XY")){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
					soapMessage.append("<serviceRequest>");
					soapMessage.append("<ssr>");
					soapMessage.append("<type>FOID</type>");
					soapMessage.append("<companyId>"+onwardFlightOption.getMarketingCarrier()+"</companyId>");
					soapMessage.append("<freetext>PP"+xmlText(infPassList.get(i).getPassportNumber())+"</freetext>");
					soapMessage.append("</ssr>");
					soapMessage.append("</serviceRequest>");
					soapMessage.append("<referenceForDataElement><reference>");
					soapMessage.append("<qualifier>PR</qualifier><number>"+(i+1)+"</number>");
					soapMessage.append("</reference></referenceForDataElement>");
					soapMessage.append("</dataElementsIndiv>");
				}
				
				//Added for adding Frequent Flyer details 
				Map<String, String> ffnMap = infPassList.get(i).getFrequentFlyerNumberMap();
				// A frequent flyer element is written only when the passenger's map holds a number
				// for this leg's marketing carrier.
				if(ffnMap!=null && ffnMap.containsKey(onwardFlightOption.getMarketingCarrier())){
					soapMessage.append(getFrequentFlyerSoapText(onwardFlightOption.getMarketingCarrier(),
							(i+1)+"", ffnMap.get(onwardFlightOption.getMarketingCarrier())));
				}				
				
				infIndi++;
			}
			soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
			soapMessage.append("<serviceRequest>");
			soapMessage.append("<ssr>");
			soapMessage.append("<type>DOCS</type>");
			soapMessage.append("<status>HK</status>");
			soapMessage.append("<quantity>1</quantity>");
			soapMessage.append("<companyId>"+onwardFlightOption.getMarketingCarrier()+"</companyId>");
			// The DOCS free text is laid out as
			// P-nationality-passport-nationality-dob-gender-expiry-surname-firstname, with the
			// dates changed from yyyy-MM-dd to ddMMMyy. The gender must not be null. Anything
			// other than "Male" counts as female.
			String passportTxt = "P-"+adPassList.get(i).getNationality()+"-"+adPassList.get(i).getPassportNumber()+"-"+adPassList.get(i).getNationality()+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", adPassList.get(i).getDob())+"-"+((adPassList.get(i).getGender()).equalsIgnoreCase("Male") ? "M" : "F")+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", adPassList.get(i).getPassportDateOfExpiry())+"-"+adPassList.get(i).getLastName()+"-"+adPassList.get(i).getFirstName();
			CallLog.info(5, "passportTxt Adult :"+passportTxt);
			soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
			soapMessage.append("</ssr>");
			soapMessage.append("</serviceRequest>");
			soapMessage.append("<referenceForDataElement><reference>");
			soapMessage.append("<qualifier>PR</qualifier>");
			// This prNumber ties each of the adult's SSR, FOID, frequent flyer, phone and email
			// elements to the adult's name element.
			String prNumber = Integer.toString(i+1);//PR NUMBER TO LINK SSR TO PNR
			soapMessage.append("<number>"+prNumber+"</number>");
			soapMessage.append("</reference></referenceForDataElement>");
			soapMessage.append("</dataElementsIndiv>");
			
			//adding FOID tag for KC and XY
			if(onwardFlightOption.getMarketingCarrier().equalsIgnoreCase("KC") || onwardFlightOption.getMarketingCarrier().equalsIgnoreCase("XY")){
				soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>FOID</type>");
				soapMessage.append("<companyId>"+onwardFlightOption.getMarketingCarrier()+"</companyId>");
				soapMessage.append("<freetext>PP"+xmlText(adPassList.get(i).getPassportNumber())+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				soapMessage.append("<qualifier>PR</qualifier><number>"+prNumber+"</number>");
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
			}			
			
			//Added for adding Frequent Flyer details  
			Map<String, String> ffnMap = adPassList.get(i).getFrequentFlyerNumberMap();
			if(ffnMap!=null && ffnMap.containsKey(onwardFlightOption.getMarketingCarrier())){
				soapMessage.append(getFrequentFlyerSoapText(onwardFlightOption.getMarketingCarrier(),
						prNumber, ffnMap.get(onwardFlightOption.getMarketingCarrier())));
			}
			
			//passenger Contact Details
			//MESSAGES FOR PASSENGER CONTACT DETAILS
			if(adPassList.get(i).getContactNumber()!= null && adPassList.get(i).getContactNumber().length() > 1 
					&& !(adPassList.get(i).getContactNumber()).isEmpty()){
				soapMessage.append("<dataElementsIndiv> <elementManagementData>");
				soapMessage.append("<segmentName>AP</segmentName> </elementManagementData> ");
				soapMessage.append("<freetextData><freetextDetail> <subjectQualifier>3</subjectQualifier>");
				soapMessage.append("<type>7</type>   </freetextDetail>");
				soapMessage.append( "<longFreetext>"+xmlText(adPassList.get(i).getContactNumber())+"</longFreetext> </freetextData> ");
				soapMessage.append("<referenceForDataElement> <reference> ");
				soapMessage.append("<qualifier>PR</qualifier> <number>"+prNumber+"</number> </reference>");
				soapMessage.append("</referenceForDataElement></dataElementsIndiv>");
			}
			
			//Passenger Email
			//MESSAGES FOR PASSENGER EMAIL DETAILS
			if(adPassList.get(i).getEmail() != null && adPassList.get(i).getEmail().length() > 1 
					&& !(adPassList.get(i).getEmail()).isEmpty()){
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
		//SSR elements for child passengers
		for(int i=0;i<chPassList.size();i++){
			soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
			soapMessage.append("<serviceRequest>");
			soapMessage.append("<ssr>");
			soapMessage.append("<type>DOCS</type>");
			soapMessage.append("<status>HK</status>");
			soapMessage.append("<quantity>1</quantity>");
			soapMessage.append("<companyId>"+onwardFlightOption.getMarketingCarrier()+"</companyId>");
			//passport details
			String passportTxt = "P-"+chPassList.get(i).getNationality()+"-"+chPassList.get(i).getPassportNumber()+"-"+chPassList.get(i).getNationality()+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", chPassList.get(i).getDob())+"-"+((chPassList.get(i).getGender()).equalsIgnoreCase("Male") ? "M" : "F")+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy",chPassList.get(i).getPassportDateOfExpiry())+"-"+chPassList.get(i).getLastName()+"-"+chPassList.get(i).getFirstName();
			CallLog.info(5, "passportTxt Child :"+passportTxt);
			soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
			soapMessage.append("</ssr>");
			soapMessage.append("</serviceRequest>");
			soapMessage.append("<referenceForDataElement><reference>");
			soapMessage.append("<qualifier>PR</qualifier>");
			// The child's PR number uses the same noOfAdult offset as the child name element.
			String prNumber = Integer.toString(i+1+noOfAdult);//PR NUMBER TO LINK SSR TO PNR
			soapMessage.append("<number>"+prNumber+"</number>");
			soapMessage.append("</reference></referenceForDataElement>");
			soapMessage.append("</dataElementsIndiv>");
			
			//adding FOID tag for KC and XY
			if((onwardFlightOption.getMarketingCarrier()).equalsIgnoreCase("KC") || (onwardFlightOption.getMarketingCarrier()).equalsIgnoreCase("XY")){
				soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>FOID</type>");
				soapMessage.append("<companyId>"+onwardFlightOption.getMarketingCarrier()+"</companyId>");
				soapMessage.append("<freetext>PP"+xmlText(chPassList.get(i).getPassportNumber())+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				soapMessage.append("<qualifier>PR</qualifier><number>"+prNumber+"</number>");
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
			}		
			
			//MESSAGES FOR PASSENGER CONTACT DETAILS 
			if(chPassList.get(i).getContactNumber() != null && chPassList.get(i).getContactNumber().length() > 1 
					&& !(chPassList.get(i).getContactNumber()).isEmpty()){
				soapMessage.append("<dataElementsIndiv> <elementManagementData>");
				soapMessage.append("<segmentName>AP</segmentName> </elementManagementData> ");
				soapMessage.append("<freetextData><freetextDetail> <subjectQualifier>3</subjectQualifier>");
				soapMessage.append("<type>7</type>   </freetextDetail>");
				soapMessage.append( "<longFreetext>"+xmlText(chPassList.get(i).getContactNumber())+"</longFreetext> </freetextData> ");
				soapMessage.append("<referenceForDataElement> <reference> ");
				soapMessage.append("<qualifier>PR</qualifier> <number>"+prNumber+"</number> </reference>");
				soapMessage.append("</referenceForDataElement></dataElementsIndiv>");
			}
			
			//Passenger Email
			//MESSAGES FOR PASSENGER EMAIL DETAILS
			if(chPassList.get(i).getEmail() != null && chPassList.get(i).getEmail().length() > 1 
					&& !(chPassList.get(i).getEmail()).isEmpty()){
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
			
			//Added for adding Frequent Flyer details
			Map<String, String> ffnMap = chPassList.get(i).getFrequentFlyerNumberMap();
			if(ffnMap!=null && ffnMap.containsKey(onwardFlightOption.getMarketingCarrier())){
				soapMessage.append(getFrequentFlyerSoapText(onwardFlightOption.getMarketingCarrier(), prNumber, 
						ffnMap.get(onwardFlightOption.getMarketingCarrier())));
			}
		}
		
		//reSetting the infant index
		infIndi = 0;
		//return leg SSR elements, only when the return carrier differs from the onward one
		if(isReturn && returnFlightOption != null
				&& !(onwardFlightOption.getMarketingCarrier().equalsIgnoreCase(returnFlightOption.getMarketingCarrier()))){
			for(int i=0;i<adPassList.size();i++){
				boolean infantIndicator = false;//infantIndicator uses for add tag for Infants 
				if(noOfInfants > infIndi){
					infantIndicator = true;
				}
				if(infantIndicator){
					soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
					soapMessage.append("<serviceRequest>");
					soapMessage.append("<ssr>");
					soapMessage.append("<type>DOCS</type>");
					soapMessage.append("<status>HK</status>");
					soapMessage.append("<quantity>1</quantity>");
					soapMessage.append("<companyId>"+returnFlightOption.getMarketingCarrier()+"</companyId>");
					//passport details
					String passportTxt = "P-"+infPassList.get(i).getNationality()+"-"+infPassList.get(i).getPassportNumber()+"-"+infPassList.get(i).getNationality()+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", infPassList.get(i).getDob())+"-"+((infPassList.get(i).getGender()).equalsIgnoreCase("Male") ? "M" : "F")+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy",infPassList.get(i).getPassportDateOfExpiry())+"-"+infPassList.get(i).getLastName()+"-"+infPassList.get(i).getFirstName();
					CallLog.info(5, "passportTxt Infant :"+passportTxt);
					soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
					soapMessage.append("</ssr>");
					soapMessage.append("</serviceRequest>");
					soapMessage.append("<referenceForDataElement><reference>");
					soapMessage.append("<qualifier>PR</qualifier>");
					String prNumber = Integer.toString(i+1);//PR NUMBER TO LINK SSR TO PNR
					soapMessage.append("<number>"+prNumber+"</number>");
					soapMessage.append("</reference></referenceForDataElement>");
					soapMessage.append("</dataElementsIndiv>");
					
					//adding FOID tag for KC and XY
					if(returnFlightOption.getMarketingCarrier().equalsIgnoreCase("KC") || returnFlightOption.getMarketingCarrier().equalsIgnoreCase("XY")){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
						soapMessage.append("<serviceRequest>");
						soapMessage.append("<ssr>");
						soapMessage.append("<type>FOID</type>");
						soapMessage.append("<companyId>"+returnFlightOption.getMarketingCarrier()+"</companyId>");
						soapMessage.append("<freetext>PP"+xmlText(infPassList.get(i).getPassportNumber())+"</freetext>");
						soapMessage.append("</ssr>");
						soapMessage.append("</serviceRequest>");
						soapMessage.append("<referenceForDataElement><reference>");
						soapMessage.append("<qualifier>PR</qualifier><number>"+(i+1)+"</number>");
						soapMessage.append("</reference></referenceForDataElement>");
						soapMessage.append("</dataElementsIndiv>");
					}		
					
					//Added for adding Frequent Flyer details
					Map<String, String> ffnMap = infPassList.get(i).getFrequentFlyerNumberMap();
					if(ffnMap!=null && ffnMap.containsKey(returnFlightOption.getMarketingCarrier())){
						soapMessage.append(getFrequentFlyerSoapText(returnFlightOption.getMarketingCarrier(),
								prNumber, ffnMap.get(returnFlightOption.getMarketingCarrier())));
					}					
					
					infIndi++;
				}
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>DOCS</type>");
				soapMessage.append("<status>HK</status>");
				soapMessage.append("<quantity>1</quantity>");
				soapMessage.append("<companyId>"+returnFlightOption.getMarketingCarrier()+"</companyId>");
				//passport details
				String passportTxt = "P-"+adPassList.get(i).getNationality()+"-"+adPassList.get(i).getPassportNumber()+"-"+adPassList.get(i).getNationality()+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", adPassList.get(i).getDob())+"-"+((adPassList.get(i).getGender()).equalsIgnoreCase("Male") ? "M" : "F")+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", adPassList.get(i).getPassportDateOfExpiry())+"-"+adPassList.get(i).getLastName()+"-"+adPassList.get(i).getFirstName();
				CallLog.info(5, "passportTxt Adult :"+passportTxt);
				soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				soapMessage.append("<qualifier>PR</qualifier>");
				String prNumber = Integer.toString(i+1);//PR NUMBER TO LINK SSR TO PNR
				soapMessage.append("<number>"+prNumber+"</number>");
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
				
				//adding FOID tag for KC and XY
				if(returnFlightOption.getMarketingCarrier().equalsIgnoreCase("KC") || returnFlightOption.getMarketingCarrier().equalsIgnoreCase("XY")){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
					soapMessage.append("<serviceRequest>");
					soapMessage.append("<ssr>");
					soapMessage.append("<type>FOID</type>");
					soapMessage.append("<companyId>"+returnFlightOption.getMarketingCarrier()+"</companyId>");
					soapMessage.append("<freetext>PP"+xmlText(adPassList.get(i).getPassportNumber())+"</freetext>");
					soapMessage.append("</ssr>");
					soapMessage.append("</serviceRequest>");
					soapMessage.append("<referenceForDataElement><reference>");
					soapMessage.append("<qualifier>PR</qualifier><number>"+prNumber+"</number>");
					soapMessage.append("</reference></referenceForDataElement>");
					soapMessage.append("</dataElementsIndiv>");
				}		
				
				Map<String, String> ffnMap = adPassList.get(i).getFrequentFlyerNumberMap();
				if(ffnMap!=null && ffnMap.containsKey(returnFlightOption.getMarketingCarrier())){
					soapMessage.append(getFrequentFlyerSoapText(returnFlightOption.getMarketingCarrier(),
							prNumber, ffnMap.get(returnFlightOption.getMarketingCarrier())));
				}
			}
			//SSR elements for child passengers
			for(int i=0;i<chPassList.size();i++){
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>DOCS</type>");
				soapMessage.append("<status>HK</status>");
				soapMessage.append("<quantity>1</quantity>");
				soapMessage.append("<companyId>"+returnFlightOption.getMarketingCarrier()+"</companyId>");
				//passport details
				String passportTxt = "P-"+chPassList.get(i).getNationality()+"-"+chPassList.get(i).getPassportNumber()+"-"+chPassList.get(i).getNationality()+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", chPassList.get(i).getDob())+"-"+((chPassList.get(i).getGender()).equalsIgnoreCase("Male") ? "M" : "F")+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy",chPassList.get(i).getPassportDateOfExpiry())+"-"+chPassList.get(i).getLastName()+"-"+chPassList.get(i).getFirstName();
				CallLog.info(5, "passportTxt Child :"+passportTxt);
				soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				// The return child DOCS element uses qualifier PT, while every other passenger
				// reference here uses PR.
				soapMessage.append("<qualifier>PT</qualifier>");
				// The return child PR number continues after the adults, as it does on the onward
				// leg.
				String prNumber = Integer.toString(i+1+noOfAdult);//Continuation of Adult
				soapMessage.append("<number>"+prNumber+"</number>");
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
				
				//adding FOID tag for KC and XY
				if(returnFlightOption.getMarketingCarrier().equalsIgnoreCase("KC") || returnFlightOption.getMarketingCarrier().equalsIgnoreCase("XY")){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
					soapMessage.append("<serviceRequest>");
					soapMessage.append("<ssr>");
					soapMessage.append("<type>FOID</type>");
					soapMessage.append("<companyId>"+returnFlightOption.getMarketingCarrier()+"</companyId>");
					soapMessage.append("<freetext>PP"+xmlText(chPassList.get(i).getPassportNumber())+"</freetext>");
					soapMessage.append("</ssr>");
					soapMessage.append("</serviceRequest>");
					soapMessage.append("<referenceForDataElement><reference>");
					soapMessage.append("<qualifier>PR</qualifier><number>"+prNumber+"</number>");
					soapMessage.append("</reference></referenceForDataElement>");
					soapMessage.append("</dataElementsIndiv>");
				}		
				
				//Added for adding Frequent Flyer details
				Map<String, String> ffnMap = chPassList.get(i).getFrequentFlyerNumberMap();
				if(ffnMap!=null && ffnMap.containsKey(returnFlightOption.getMarketingCarrier())){
					soapMessage.append(getFrequentFlyerSoapText(returnFlightOption.getMarketingCarrier(),  
							prNumber, ffnMap.get(returnFlightOption.getMarketingCarrier())));
				}
			}
		}
		
		
		// This closes the data elements block opened before the mandatory elements. Every element
		// above must be appended before this point.
		soapMessage.append(" </dataElementsMaster>");
		soapMessage.append("</PNR_AddMultiElements>");

		soapMessage.append(getFooterRequest());
		
		return soapMessage.toString();
	}	
}
