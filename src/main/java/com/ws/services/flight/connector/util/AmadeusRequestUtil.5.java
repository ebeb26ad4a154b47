package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AmadeusRequestUtil {

	/**
	 * Builds the PNR_AddMultiElements SOAP request used to hold a PNR, adding the commission
	 * elements for adults and children and the remark and form of payment elements.
	 */
	public String getPNRAddMultiElementsHoldPNR(
			Map<String, String> credentials,
			FlightBookingRequestBean requestBean,Map<String, String> sessionMap) {

		StringBuilder soapMessage = new StringBuilder();
		String action = credentials.get("PNR_AddMultiElements_action");
		String sequenceNumberForRequestor = "";
		String uniqueManagedSectionId = "";
		int noOfAdult = requestBean.getNoOfAdults();
		int noOfChild = requestBean.getNoOfChilds();
		int noOfInfants = requestBean.getNoOfInfants();

		List<Passenger> adPassList = new ArrayList<Passenger>();

		List<Passenger> chPassList = new ArrayList<Passenger>();
		List<Passenger> infPassList = new ArrayList<Passenger>();

		CallLog.info(5,"requestBean.getPassengerList().size(): "+requestBean.getPassengerList().size());

		// Type matching ignores case. A passenger whose type is none of ADT, CHD or INF lands in
		// no list and gets no commission element. A null type throws here.
		for(int count=0;count<requestBean.getPassengerList().size();count++){

			CallLog.info(5,"PassengerType="+requestBean.getPassengerList().get(count).getType());
			// The three checks are independent ifs, but the type strings differ, so each passenger
			// is added to at most one list.
			if(requestBean.getPassengerList().get(count).getType().equalsIgnoreCase("ADT")){
				adPassList.add(requestBean.getPassengerList().get(count));
			}
			if(requestBean.getPassengerList().get(count).getType().equalsIgnoreCase("CHD")){
				chPassList.add(requestBean.getPassengerList().get(count));
			}
			if(requestBean.getPassengerList().get(count).getType().equalsIgnoreCase("INF")){
				infPassList.add(requestBean.getPassengerList().get(count));
			}
		}

		CallLog.info(5, "noOfAdult:" + noOfAdult+ "   noOfchild:" + noOfChild+ "    noOfInf:" + noOfInfants);
		CallLog.info(5,"adPassList size="+adPassList.size()+"   chPassList size:"+chPassList.size()+"    infPassList size:"+infPassList.size());
		// The header and envelope come from shared helpers. The body must be closed by
		// getFooterRequest so the tags opened here are balanced.
		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatefulRequestHeader4_0(credentials, true,action, 
				sequenceNumberForRequestor, uniqueManagedSectionId,false, true, false,sessionMap));
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<PNR_AddMultiElements>");
		// Option code 0 is sent as the only PNR action.
		soapMessage.append("<pnrActions><optionCode>0</optionCode> </pnrActions>");
		soapMessage.append("<dataElementsMaster> <marker1/>");

		boolean blnSupplierCardPayment = requestBean.getPaymentRequest().isSupplierCardPayment();


		CallLog.info(5,"FbBookingReference: "+requestBean.getFbBookingReference()+" isUCCFPayment = :"+requestBean.getPaymentRequest().isUCCFPayment());
		CallLog.info(5,"FbBookingReference: "+requestBean.getFbBookingReference()+" supplierCardPayment:"+blnSupplierCardPayment);
		CallLog.info(5,"FbBookingReference: "+requestBean.getFbBookingReference()+" Payment Gateway Id :"+requestBean.getPaymentRequest().getPaymentGatewayId());
		CallLog.info(5,"FbBookingReference: "+requestBean.getFbBookingReference()+" isAdultBSPApplicable = :"+requestBean.getPaymentRequest().isAdultBSPApplicable());
		CallLog.info(5,"FbBookingReference: "+requestBean.getFbBookingReference()+" isAdultBSPInPercentage = :"+requestBean.getPaymentRequest().isAdultBSPInPercentage());
		CallLog.info(5,"FbBookingReference: "+requestBean.getFbBookingReference()+" Adult percentage = :"+requestBean.getPaymentRequest().getBspAdultComssionPercentage());

		// An adult commission element is only written when the adult BSP flag and the percentage
		// flag are both set. A flat amount produces nothing here.
		if(adPassList.size()>0){

			if(requestBean.getPaymentRequest().isAdultBSPApplicable() && requestBean.getPaymentRequest().isAdultBSPInPercentage()){

				for(int i=0;i<adPassList.size();i++){

					// Passenger references are 1-based and follow the order of adults in the
					// passenger list. Three adults give PR 1, 2 and 3, each with the same adult
					// percentage.
					int j=i+1;
					String prNumber = Integer.toString(j);
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> " +
							"<number>1</number></reference><segmentName>FM</segmentName>" +
							"</elementManagementData>" +
							"<commission><commissionInfo><percentage>"+requestBean.getPaymentRequest().getBspAdultComssionPercentage()+"</percentage></commissionInfo>" +
							"</commission>" +
							"<referenceForDataElement>"+
							"<reference>");
					soapMessage.append("<qualifier>PR</qualifier>" +
							"<number>"+prNumber+"</number>" +
							"</reference>" +
							"</referenceForDataElement>" +
							"</dataElementsIndiv>");
				}
			}
		}


		if(chPassList.size()>0){
			// Children follow the same rule as adults, using the child flags and the child
			// percentage.
			if(requestBean.getPaymentRequest().isChildBSPApplicable() && requestBean.getPaymentRequest().isChildBSPInPercentage()){

				for(int i=0;i<chPassList.size();i++){

					// child passenger references follow the adult ones
					int j=i+1;
					// The offset comes from the adult count in the request, not from the adult
					// list size. With noOfAdult = 2, the first child (i = 0) gets PR 3 and the
					// second gets PR 4.
					String prNumber = Integer.toString(j+noOfAdult);
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> " +
							"<number>1</number></reference><segmentName>FM</segmentName>" +
							"</elementManagementData>" +
							"<commission><commissionInfo><percentage>"+requestBean.getPaymentRequest().getBspChildComssionPercentage()+"</percentage></commissionInfo>" +
							"</commission>" +
							"<referenceForDataElement>"+
							"<reference>");
					soapMessage.append("<qualifier>PR</qualifier>" +
							"<number>"+prNumber+"</number>" +
							"</reference>" +
							"</referenceForDataElement>" +
							"</dataElementsIndiv>");
				}
			}
		}

		// A card form of payment needs both the UCCF flag and the supplier card flag. In every
		// other case, including UCCF without a supplier card, the request falls through to the
		// wallet remark and a cash form of payment.
		if(requestBean.getPaymentRequest().isUCCFPayment() && blnSupplierCardPayment){

			boolean masterCard = false;
			boolean blnVisa = false;
			boolean amexCard = false;

			// A null or empty card type leaves all three card flags false. It is then treated like
			// any unmatched type, giving a generic remark and no card code.
			if(requestBean.getPaymentRequest().getUccfCardType()!= null && !requestBean.getPaymentRequest().getUccfCardType().equals("") )
			{
				if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("001"))
				{
					blnVisa = true;		
				}
				else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("002")){
					masterCard = true;

				}
				else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase(
						"003")){
					amexCard = true;
				}
				else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase(
						"004")){
				}
				else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase(
						"005")){
				}
			}
			CallLog.info(5,"FbBookingReference: finally masterCard = "+masterCard+" visaCard = :"+blnVisa);


			// Mastercard is tested before Visa. At most one flag can be true, so the order only
			// affects readability.
			if(masterCard){
				// A remark is only added for gateway ids 1 and 2. Any other id adds no remark, but
				// the card form of payment below is still written.
				if(requestBean.getPaymentRequest().getPaymentGatewayId() == 1){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier>" +
							"<number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
							"<miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - 3G Pay" +
							"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
				else if(requestBean.getPaymentRequest().getPaymentGatewayId() == 2){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier>" +
							"<number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
							"<miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - Cyber Source" +
							"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}

			}else if(blnVisa){
				if(requestBean.getPaymentRequest().getPaymentGatewayId() == 1){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier>" +
							"<number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
							"<miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - 3G Pay"+
							"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
				else if(requestBean.getPaymentRequest().getPaymentGatewayId() == 2){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier>" +
							"<number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
							"<miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - Cyber Source"+
							"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
			}else{
				if(requestBean.getPaymentRequest().getPaymentGatewayId() == 1){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier>" +
							"<number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
							"<miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - 3G Pay" +
							"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
				else if(requestBean.getPaymentRequest().getPaymentGatewayId() == 2){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier>" +
							"<number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
							"<miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Cyber Source" +
							"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
			}
			// The remark must come before the form-of-payment element because both are appended to
			// the same dataElementsMaster in sequence.
			soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>FP</segmentName></elementManagementData>" +
					"<formOfPayment>" +
					"<fop>");
			soapMessage.append("<identification>CC</identification>");
			// Only Mastercard (CA) and Visa (VI) get a card code. An Amex or unmatched card is
			// sent with no creditCardCode element.
			if (masterCard) {
				soapMessage.append("<creditCardCode>CA</creditCardCode>");
			} 
			else if(blnVisa)
			{
				soapMessage.append("<creditCardCode>VI</creditCardCode>");
			}

			// The card number, expiry and CVV are trimmed before escaping, so a null value from
			// the payment request throws here. Currency passes through String.valueOf, so a null
			// currency is sent as the text "null".
			soapMessage.append("<accountNumber>"+escapeXml(requestBean.getPaymentRequest().getUccfCardNumber().trim())+"</accountNumber>" +
					"<expiryDate>"+escapeXml(requestBean.getPaymentRequest().getUccfExpDate().trim())+"</expiryDate>"+
					"<currencyCode>"+escapeXml(String.valueOf(requestBean.getPaymentRequest().getCurrency()))+"</currencyCode>"+      
					"</fop>" +
					"</formOfPayment>" +
					"<fopExtension>" +
					"<fopSequenceNumber>1</fopSequenceNumber>" +
					"<newFopsDetails>" +
					"<cvData>"+escapeXml(requestBean.getPaymentRequest().getUccfCvvNumber().trim())+"</cvData>"+
					"</newFopsDetails>"+
					"</fopExtension>"+
					"</dataElementsIndiv>");
		}
		else{
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier>" +
					"<number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
					"<miscellaneousRemark><remarks><type>RM</type><freetext>Wallet Payment" +
					"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");

			// In this branch the identification element is CA with no card details.
			soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>FP</segmentName></elementManagementData>" +
					"<formOfPayment><fop><identification>CA</identification></fop></formOfPayment></dataElementsIndiv>");
		}
		soapMessage.append(" </dataElementsMaster>");
		soapMessage.append("</PNR_AddMultiElements>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}

	/**
	 * Escapes the five XML special characters so card data cannot break the element structure. For
	 * example, "A&B" becomes "A&amp;B". A null input returns null rather than an empty string.
	 */
	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		// The builder starts at the input length. Escaped characters grow the output beyond that,
		// and the builder expands as needed.
		StringBuilder sb = new StringBuilder(value.length());
		for (int k = 0; k < value.length(); k++) {
			char c = value.charAt(k);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
