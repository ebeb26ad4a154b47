package com.ws.services.flight.connector.util;

import com.ws.client.AgencyProfileInfo;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * This class builds the SOAP request strings to be sent to Amadeus.
 * The request messages are built in their respective getter method. 
 *
 */

public class AmadeusRequestUtil {

	/**
	 * Builds the full PNR_AddMultiElements SOAP request for one booking: envelope and stateful
	 * header, then the data elements, then the footer. The payment request and onward flight
	 * option must not be null, or this throws a NullPointerException.
	 */
	public String getPNRAddMultiElementsImportPNR(Map<String, String> configMap, FlightBookingRequestBean fbRequestBean, Map<String,String> sessionMap){
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = configMap.get("PNR_AddMultiElements_action");
		int noOfAdult = fbRequestBean.getNoOfAdults();
		int noOfChild = fbRequestBean.getNoOfChilds();
		int noOfInfants = fbRequestBean.getNoOfInfants();
		
		List <Passenger> adPassList = new ArrayList<Passenger>();
		List <Passenger> chPassList = new ArrayList<Passenger>();
		List <Passenger> infPassList = new ArrayList<Passenger>();
		AgencyProfileInfo agencyObj = fbRequestBean.getAgencyProfileInfo();
		
		CallLog.info(5, "requestBean.getPassengerList().size(): " + fbRequestBean.getPassengerList().size());
		
		// Passengers are sorted into lists by type, ignoring case. A type other than ADT, CHD or
		// INF is dropped, and a null type throws a NullPointerException. The counts read above are
		// only logged, never checked against these lists.
		for (int i=0; i<fbRequestBean.getPassengerList().size(); i++){
			CallLog.info(5, "PassengerType=" + ((Passenger) fbRequestBean.getPassengerList().get(i)).getType());
			if (((Passenger) fbRequestBean.getPassengerList().get(i)).getType().equalsIgnoreCase("ADT")){
				adPassList.add((Passenger) fbRequestBean.getPassengerList().get(i));
			}
			if (((Passenger) fbRequestBean.getPassengerList().get(i)).getType().equalsIgnoreCase("CHD")){
				chPassList.add((Passenger) fbRequestBean.getPassengerList().get(i));
			}
			if (((Passenger) fbRequestBean.getPassengerList().get(i)).getType().equalsIgnoreCase("INF")){
				infPassList.add((Passenger) fbRequestBean.getPassengerList().get(i));
			}
		}

		
		
		CallLog.info(5, "noOfAdult:" + noOfAdult + "   noOfchild:" + noOfChild + "    noOfInf:" + noOfInfants);
		CallLog.info(5, "adPassList size=" + adPassList.size() + "   chPassList size:" + chPassList.size() + "    infPassList size:" + infPassList.size());
		
		// The header is built with an empty reply message id and an empty token. The boolean flags
		// passed to it are chosen by getStatefulRequestHeader4_0 and must stay in their current
		// order.
		String unReplyMsgID = "";
		String topToken = "";
		
		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatefulRequestHeader4_0(configMap, true, actionURI, unReplyMsgID, topToken, false, true, false, sessionMap));
		
		soapMessage.append("<soapenv:Body>");
	
		soapMessage.append("<PNR_AddMultiElements>");
		// optionCode 0 is sent as the PNR action for this request.
		soapMessage.append("<pnrActions><optionCode>0</optionCode> </pnrActions>");
		soapMessage.append("<dataElementsMaster> <marker1/>");
		
		// The RF (received-from) and AP (agency phone) elements are always sent with fixed text,
		// whatever the agency profile holds.
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RF</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P22</type></freetextDetail><longFreetext>Online Booking</longFreetext></freetextData></dataElementsIndiv>");
		
		soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>AP</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>DXB +971 4 5550100 - EXAMPLE AGENCY</longFreetext></freetextData></dataElementsIndiv>");
		
		
		// Each agency field falls back to fixed default text when the profile or that field is
		// null. Name and code fall back together, so if either one is missing both defaults are
		// used. An empty string is not treated as missing.
		if(agencyObj!=null && agencyObj.getAgencyCode()!=null && agencyObj.getAgencyName()!=null)
		{
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>" +
					"<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail>" +
					"<longFreetext>"+""+escapeXmlText(agencyObj.getAgencyName())+" ("+escapeXmlText(agencyObj.getAgencyCode())+")"+""+"</longFreetext></freetextData></dataElementsIndiv>");
		}
		else
		{
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>SAMPLE SYSTEMS (X000000)</longFreetext></freetextData></dataElementsIndiv>");
	
		}
		  
		if(agencyObj!=null && agencyObj.getAgencyAddress()!=null)
		  {
			  soapMessage.append("<dataElementsIndiv>" +
					  "<elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>" +
					  "<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail>" +
					  "<longFreetext>"+""+escapeXmlText(agencyObj.getAgencyAddress())+""+"</longFreetext></freetextData></dataElementsIndiv>");
		  }
		  else
		  {
			  soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>100 EXAMPLE STREET, SAMPLE CITY POBOX - 00000</longFreetext></freetextData></dataElementsIndiv>");	   
		  }
		  
		  
		  if(agencyObj!=null && agencyObj.getAgencyContactNo()!=null)
		  {
			  soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>" +
					  "<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail>" +
					  "<longFreetext>"+""+escapeXmlText(agencyObj.getAgencyContactNo())+""+"</longFreetext></freetextData></dataElementsIndiv>");
		  }
		  else
		  {
	 		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>CTC - 0097145550100</longFreetext></freetextData></dataElementsIndiv>");
		  }
	 		
	 		
		  
	 	if(agencyObj!=null && agencyObj.getAgencyEmailId()!=null)
		  {
			  soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>" +
					  "<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail>" +
					  "<longFreetext>"+""+escapeXmlText(agencyObj.getAgencyEmailId())+""+"</longFreetext></freetextData></dataElementsIndiv>");
		  }
		  else
		  {
		  soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>SUPPORT@AGENCY.EXAMPLE</longFreetext></freetextData></dataElementsIndiv>");
		  }
		  
		  
		  
		  // The booking reference remark is added only when the reference is neither null nor
		  // empty.
		  if (fbRequestBean.getFbBookingReference()!=null && !fbRequestBean.getFbBookingReference().equals("")){
			
			  soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>ONLINE BOOKING REF NO - "+escapeXmlText(fbRequestBean.getFbBookingReference())+"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
			  
		  }
		  
		
		 // This is read before the card branch so the same value can be both logged and tested.
		 // getPaymentRequest() must not be null.
		 boolean supplierCardPayment = fbRequestBean.getPaymentRequest().isSupplierCardPayment();
		  
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" isUCCFPayment = :" + fbRequestBean.getPaymentRequest().isUCCFPayment());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" supplierCardPayment:" + supplierCardPayment);
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" Payment Gateway Id :" + fbRequestBean.getPaymentRequest().getPaymentGatewayId());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" isAdultBSPApplicable = :" + fbRequestBean.getPaymentRequest().isAdultBSPApplicable());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" isAdultBSPInPercentage = :" + fbRequestBean.getPaymentRequest().isAdultBSPInPercentage());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" Adult percentage = :" + fbRequestBean.getPaymentRequest().getBspAdultComssionPercentage());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" Adult Amount = :" + fbRequestBean.getPaymentRequest().getBspAdultComssionAmount());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" isChildBSPApplicable = :" + fbRequestBean.getPaymentRequest().isChildBSPApplicable());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" isChildBSPInPercentage = :" + fbRequestBean.getPaymentRequest().isChildBSPInPercentage());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" Child percentage = :" + fbRequestBean.getPaymentRequest().getBspChildComssionPercentage());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" Child Amount = :" + fbRequestBean.getPaymentRequest().getBspChildComssionAmount());
		  
		  // Adds one FM commission element per adult, but only when adult BSP is both applicable
		  // and expressed as a percentage. Adults with no tattoo number are skipped, because the
		  // element must point at a passenger by PT reference.
		  if(adPassList.size() > 0){
			  if(fbRequestBean.getPaymentRequest().isAdultBSPApplicable()== true && fbRequestBean.getPaymentRequest().isAdultBSPInPercentage() == true){
				  for(int i=0; i<adPassList.size(); i++){
					  if(adPassList.get(i).getPassengerTattoNo() != null && !adPassList.get(i).getPassengerTattoNo().equals("")){
            soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>FM</segmentName></elementManagementData><commission><commissionInfo><percentage>"+fbRequestBean.getPaymentRequest().getBspAdultComssionPercentage()+"</percentage></commissionInfo></commission><referenceForDataElement><reference>");   
				soapMessage.append("<qualifier>PT</qualifier><number>"+escapeXmlText(adPassList.get(i).getPassengerTattoNo())+"</number></reference></referenceForDataElement></dataElementsIndiv>");	  
				  }
				  }
			  }
		  }
		  
           
		  // The same rule applies to children, using the child percentage. Infants never get a
		  // commission element.
		  if(chPassList.size() > 0){
			  if(fbRequestBean.getPaymentRequest().isChildBSPApplicable()== true && fbRequestBean.getPaymentRequest().isChildBSPInPercentage() == true){
				  for(int i=0; i<chPassList.size(); i++){
					  if(chPassList.get(i).getPassengerTattoNo() != null && !chPassList.get(i).getPassengerTattoNo().equals("")){
				soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>FM</segmentName></elementManagementData><commission><commissionInfo><percentage>"+fbRequestBean.getPaymentRequest().getBspChildComssionPercentage()+"</percentage></commissionInfo></commission><referenceForDataElement><reference>");		  	  
				soapMessage.append("<qualifier>PT</qualifier><number>"+escapeXmlText(chPassList.get(i).getPassengerTattoNo())+"</number></reference></referenceForDataElement></dataElementsIndiv>");	  
					  }
				  }
			  }
		  }
		  
		
		  
		  List <OptionSegmentBean> segListBeanObj = fbRequestBean.getOnwardFlightOption().getOptionSegmentBean();
		  List <FlightLegs> legListBeanObj = null;
		 
		  
		  // The card form of payment is built only when UCCF payment and supplier card payment are
		  // both set. In every other case the booking gets the "Wallet Payment" remark and a CA
		  // form of payment.
		  if (fbRequestBean.getPaymentRequest().isUCCFPayment() == true && supplierCardPayment){
			  boolean isMaster = false, isVisa = false, isAmex = false;
			  
			// The card type code decides the flags: 001 is Visa, 002 is Master and 003 is Amex.
			// The codes 004, 005, unknown codes, null and empty set no flag, so they fall into the
			// generic remark and get no card code.
			if(fbRequestBean.getPaymentRequest().getUccfCardType()!=null && !fbRequestBean.getPaymentRequest().getUccfCardType().equals("")){		
			 if(fbRequestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("001"))
			  {
				  isVisa = true;
			  }
			  else if(fbRequestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("002"))
			  {
				  isMaster = true;
			  }
			  else if(fbRequestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("003"))
			  {
				  isAmex = true;
			  }
			  else if(fbRequestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("004"))
			  {
				  // no flag for this card type
			  }
			  else if(fbRequestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("005"))
			  {
				  // no flag for this card type
			  }
			}
			
			  CallLog.info(5, "FbBookingReference: " + fbRequestBean.getFbBookingReference() +" finally masterCard = " + isMaster +" || visaCard = "+isVisa);
			  
			  // The remark text depends on both the card and the gateway id. Only gateway ids 1
			  // and 2 add a remark; any other id adds no payment remark at all, but the FP element
			  // is still sent.
			  if(isMaster == true){
					if (fbRequestBean.getPaymentRequest().getPaymentGatewayId() == 1){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - 3G Pay</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
					}
					else if (fbRequestBean.getPaymentRequest().getPaymentGatewayId() == 2){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - Cyber Source</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
					}					
			}
			  else if(isVisa == true){
					if (fbRequestBean.getPaymentRequest().getPaymentGatewayId() == 1){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - 3G Pay</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
					}
					else if (fbRequestBean.getPaymentRequest().getPaymentGatewayId() == 2){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - Cyber Source</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
					}					
			}else{
				if (fbRequestBean.getPaymentRequest().getPaymentGatewayId() == 1){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - 3G Pay</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
				else if (fbRequestBean.getPaymentRequest().getPaymentGatewayId() == 2){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Cyber Source</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}				
			} 
			  
			      // This dataElementsIndiv element stays open until the reference block below
			      // closes it.
			      soapMessage.append("<dataElementsIndiv><elementManagementData>" +
				  "<segmentName>FP</segmentName>" +
				  "</elementManagementData>" +
				  "<formOfPayment>" +
				  "<fop>");
			       soapMessage.append("<identification>CC</identification>");
				  // Only Master and Visa get a creditCardCode element. Any other card type,
				  // including 003, sends the FP element with no card code.
				  if (isMaster == true){  				  
				  soapMessage.append("<creditCardCode>CA</creditCardCode>");
				  }
				  else if (isVisa == true){
				  soapMessage.append("<creditCardCode>VI</creditCardCode>");
				  }
			      // trim() is called on the card number, expiry date and CVV with no null check,
			      // so any of these being null throws a NullPointerException here. The currency
			      // code is not trimmed.
			      soapMessage.append("<accountNumber>"+escapeXmlText(fbRequestBean.getPaymentRequest().getUccfCardNumber().trim())+"</accountNumber>" +
			      "<expiryDate>"+escapeXmlText(fbRequestBean.getPaymentRequest().getUccfExpDate().trim())+"</expiryDate>" +
			      "<currencyCode>"+escapeXmlText(fbRequestBean.getPaymentRequest().getCurrency())+"</currencyCode>" +
			      "</fop>" +
			      "</formOfPayment>" +
			      "<fopExtension>" +
			      "<fopSequenceNumber>1</fopSequenceNumber>" +
			      "<newFopsDetails><cvData>"+escapeXmlText(fbRequestBean.getPaymentRequest().getUccfCvvNumber().trim())+"</cvData></newFopsDetails>" +
			      "</fopExtension>");				
		  
		  // The form of payment is tied to every leg of every onward segment, one ST reference per
		  // leg, in list order. Legs of any other flight option are not referenced.
		  soapMessage.append("<referenceForDataElement>");		       
			  // A null flight-leg list on any segment throws a NullPointerException here. An empty
			  // segment list leaves an empty referenceForDataElement element.
			  for(OptionSegmentBean eachSegmentBeanObj : segListBeanObj){
			      legListBeanObj = eachSegmentBeanObj.getFlightlegs();
			      for(FlightLegs eachLegBeanObj : legListBeanObj){
			    soapMessage.append("<reference>");
			    soapMessage.append("<qualifier>ST</qualifier>");
			    soapMessage.append("<number>"+escapeXmlText(eachLegBeanObj.getSegmentCode())+"</number>");
			    soapMessage.append("</reference>");
			      }
			  }
			  soapMessage.append("</referenceForDataElement></dataElementsIndiv>");
			  
		  }else{
			  	soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Wallet Payment</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
			  	// This dataElementsIndiv is left open on purpose. The referenceForDataElement
			  	// appended below closes it, so the two appends must stay together.
			  	soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>FP</segmentName></elementManagementData><formOfPayment><fop><identification>CA</identification></fop></formOfPayment>");

			  soapMessage.append("<referenceForDataElement>");		       
			  for(OptionSegmentBean eachSegmentBeanObj : segListBeanObj){
			      legListBeanObj = eachSegmentBeanObj.getFlightlegs();
			      for(FlightLegs eachLegBeanObj : legListBeanObj){
			    soapMessage.append("<reference>");
			    soapMessage.append("<qualifier>ST</qualifier>");
			    soapMessage.append("<number>"+escapeXmlText(eachLegBeanObj.getSegmentCode())+"</number>");
			    soapMessage.append("</reference>");
			      }
			  }
			  soapMessage.append("</referenceForDataElement></dataElementsIndiv>");
			  
		  }
		  
		  
		  
		  // The closing tags must follow every data element, and the footer must come after them.
		  soapMessage.append(" </dataElementsMaster>");
		  soapMessage.append("</PNR_AddMultiElements>");
	
		  soapMessage.append(getFooterRequest());
		
		return soapMessage.toString();
}

	/**
	 * Escapes the five XML special characters so that free text cannot break the markup. A null
	 * value becomes the text "null" through String.valueOf, not an empty string. For example, A&B
	 * <x> comes out as A&amp;B &lt;x&gt;.
	 */
	private static String escapeXmlText(Object value) {
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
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
