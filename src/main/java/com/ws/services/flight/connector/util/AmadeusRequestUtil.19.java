package com.ws.services.flight.connector.util;

import com.ws.security.util.WSSecurityUtil;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleRequestBean;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.booking.FlightCancelRequestBean;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AmadeusRequestUtil {

	/**
	 * Cancels one ticket through a stateless session. The ticket number and market IATA code are
	 * escaped, while the office_id credential is inserted as it is.
	 */
	public String getCancelTicket(Map<String, String> credentials,String ticketNumber,FlightCancelRequestBean request){ 
		String actionURI=""; 
		StringBuilder soapMessage = new StringBuilder(); 

		actionURI=credentials.get("Ticket_cancel_action");

		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", "")); 
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Ticket_CancelDocument>");
		soapMessage.append("<documentNumberDetails>"+
				"    <documentDetails>");
		soapMessage.append("<number>"+xmlText(ticketNumber)+"</number>");

		soapMessage.append("</documentDetails>"+
				" </documentNumberDetails>");

		soapMessage.append("<stockProviderDetails>"+ 
				"  <officeSettingsDetails>"+ 
				"   <marketIataCode>"+xmlText(request.getMarketIATACode())+"</marketIataCode>"+
				"   </officeSettingsDetails>"+   
				"     </stockProviderDetails>");

		soapMessage.append("<targetOfficeDetails>"+
				"        <originatorDetails>");
		soapMessage.append("<inHouseIdentification2>"+ credentials.get("office_id") +"</inHouseIdentification2>");

		soapMessage.append(  "</originatorDetails>"+
				" </targetOfficeDetails>");

		soapMessage.append("</Ticket_CancelDocument>");

		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	} 

	public String getPNRCancelTicket(Map<String, String> credentials, FlightCancelRequestBean requestBean)
	{
		String actionURI = "";

		StringBuilder soapMessage = new StringBuilder();

		actionURI = credentials.get("PNR_cancel_action");
		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));

		soapMessage.append("<soapenv:Body>");

		soapMessage.append("<PNR_Cancel> <reservationInfo>"
				+ "      <reservation>"
				+ "        <controlNumber>"+xmlText(requestBean.getSpPNR())+"</controlNumber>"
				+ "      </reservation>"
				+ "    </reservationInfo><pnrActions> <optionCode>11</optionCode> </pnrActions> <cancelElements> <entryType>I</entryType> </cancelElements> </PNR_Cancel>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	} 

	/**
	 * Voids a ticket inside the caller's stateful session, using the TKP void indicator. Unlike
	 * getCancelTicket, the market IATA code here is the fixed value RU.
	 */
	public String getVoidCancelTicket(Map<String, String> credentials,FlightCancelRequestBean requestBean,Map<String, String> sessionMap){ 
		String actionURI=""; 
		StringBuilder soapMessage = new StringBuilder(); 
		String ticketNumber="";
		actionURI=credentials.get("Ticket_cancel_action");

		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatefulRequestHeader4_0(credentials, true, actionURI, "", "",false, true, false, sessionMap)); 
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Ticket_CancelDocument>");
		soapMessage.append("<documentNumberDetails>"+
				"    <documentDetails>");
		soapMessage.append("<number>"+ticketNumber+"</number>");

		soapMessage.append("</documentDetails>"+
				" </documentNumberDetails>");

		soapMessage.append("<voidOption>"+
				"        <statusInformation>"+
				"           <indicator>TKP</indicator>"+
				"        </statusInformation>"+
				"     </voidOption>");
		 
		soapMessage.append("<stockProviderDetails>"+ 
				"  <officeSettingsDetails>"+ 
				"   <marketIataCode>RU</marketIataCode>"+
				"   </officeSettingsDetails>"+   
				"     </stockProviderDetails>");

		soapMessage.append("<targetOfficeDetails>"+
				"        <originatorDetails>");
		soapMessage.append("<inHouseIdentification2>"+ credentials.get("office_id") +"</inHouseIdentification2>");

		soapMessage.append(  "</originatorDetails>"+
				" </targetOfficeDetails>");

		soapMessage.append("</Ticket_CancelDocument>");

		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	} 

	/**
	 * The rule type selects both the SOAP action and the body. "MINI" sends
	 * MiniRule_GetFromPricing and "FULL" sends Fare_CheckRules. Any other value leaves the action
	 * as "" and the body empty. A null rule type throws NullPointerException.
	 */
	public  String getFareRuleRequestXml(Map<String, String> credentials, FareRuleRequestBean requestBean,Map<String, String> sessionMap) { 
		StringBuilder soapMessage = new StringBuilder(); 
		String actionURI = ""; 

		if(requestBean.getRuleType().equals("MINI")){
			actionURI=   credentials.get("MiniRule_GetFromPricing_action");
		}
		if(requestBean.getRuleType().equals("FULL")){
			actionURI=   credentials.get("Fare_CheckRules_action");
		}

		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatefulRequestHeader4_0(credentials,false, actionURI, "", "",false, true, false,sessionMap));

		soapMessage.append("<soapenv:Body>");

		if(requestBean.getRuleType().equals("MINI")){
			// Mini rules are requested for fare recommendation 1 of the pricing already held in
			// the stateful session.
			soapMessage.append("<MiniRule_GetFromPricing>"+
					"<fareRecommendationId>"+  
					"<referenceType>FRN</referenceType>"+  
					"<uniqueReference>1</uniqueReference>"+  
					"</fareRecommendationId>"+
					"</MiniRule_GetFromPricing>");	

		}

		if(requestBean.getRuleType().equals("FULL")){
			// The full rules request asks for item 1, with the rule section fixed to PE.
			soapMessage.append("<Fare_CheckRules>"+
					"<msgType>"+
					"<messageFunctionDetails><messageFunction>712</messageFunction></messageFunctionDetails>"+
					"</msgType>"+
					"<itemNumber><itemNumberDetails><number>1</number></itemNumberDetails></itemNumber>"+
					"<fareRule><tarifFareRule><ruleSectionId>PE</ruleSectionId></tarifFareRule></fareRule>"+					
					"</Fare_CheckRules>");	

		}

		soapMessage.append(getFooterRequest()); 
		return soapMessage.toString(); 
	}

	/**
	 * Builds a stateful Command_Cryptic request whose free text is an SSR entry for a chauffeur
	 * pick-up. The text is only filled for airline code EK, matched case-insensitively. For any
	 * other airline the text is empty, but the request is still built and returned.
	 */
	public String getLimoServiceRequest(Map<String, String> credentials,Map<String, String> sessionMap,String segmentNo, String airlineCode, String deptAirPort, String deptDate, int noOfAdt){
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("cryptic_command_action");
		// Cryptic SSR entry for a chauffeur pick-up, only built for EK
		StringBuffer freeText=new StringBuffer();
		// Only 1 to 4 adults and segments 1 to 4 are mapped. Any other count or segment appends
		// nothing for that part, while the rest of the text is still built. With 2 adults on
		// segment 1, the text starts "SUEKNN2", then the airport and date, then "CHFD/D1//", and
		// ends with "p1-2".
		if(airlineCode.equalsIgnoreCase("EK")) {
			if(noOfAdt==1){
				freeText.append("SUEKNN1");
			}else if(noOfAdt==2){
				freeText.append("SUEKNN2");
			}else if(noOfAdt==3){
				freeText.append("SUEKNN3");
			}else if(noOfAdt==4){
				freeText.append("SUEKNN4");
			}
			freeText.append(xmlText(deptAirPort));
			freeText.append(getDateMonthStr(deptDate));
			freeText.append("CHFD/");
			if(segmentNo.equals("1")){
				freeText.append("D1//");
			}else if(segmentNo.equals("2")){
				freeText.append("D2//");
			}else if(segmentNo.equals("3")){
				freeText.append("D3//");
			}else if(segmentNo.equals("4")){
				freeText.append("D4//");
			}					
			freeText.append("PICK UP 05550100000 0800 05550100000 SAMPLE HOTEL, SAMPLE STREET, SAMPLE CITY/");
			// The passenger list must cover the same count as the "SUEKNN" prefix above, so the
			// two if-chains have to be changed together.
			if(noOfAdt==1){
				freeText.append("p1");
			}else if(noOfAdt==2){
				freeText.append("p1-2");
			}else if(noOfAdt==3){
				freeText.append("p1-2-3");
			}else if(noOfAdt==4){
				freeText.append("p1-2-3-4");
			}
		}
		CallLog.error(5,"freeText value for cryptic command : "+freeText.toString());
		// The vls namespace and the closing ">" of the envelope tag are appended after
		// getSoapEnvelope(false). This header is then written inline instead of through the shared
		// header builders.
		soapMessage.append(getSoapEnvelope(false) +  "xmlns:vls=\"http://xml.amadeus.com/HSFREQ_07_3_1A\""+ "> ");
		soapMessage.append("<soapenv:Header>");
		soapMessage.append("<awsse:Session TransactionStatusCode=\"InSeries\" xmlns:awsse=\"http://xml.amadeus.com/2010/06/Session_v3\">");
		soapMessage.append("<awsse:SessionId>"+sessionMap.get("SessionId")+"</awsse:SessionId>");
		// The sequence number sent is one more than the stored value, so a stored "4" goes out as
		// 5. A missing or non-numeric value makes Integer.parseInt throw NumberFormatException
		// before the request is returned.
		soapMessage.append("<awsse:SequenceNumber>"+(Integer.parseInt(sessionMap.get("SequenceNumber"))+1)+"</awsse:SequenceNumber>");
		soapMessage.append("<awsse:SecurityToken>"+sessionMap.get("SecurityToken")+"</awsse:SecurityToken>");
		soapMessage.append("</awsse:Session>");
		soapMessage.append("<add:MessageID xmlns:add=\"http://www.w3.org/2005/08/addressing\">"+WSSecurityUtil .generateMessageId()+"</add:MessageID>");
		soapMessage.append("<add:Action xmlns:add=\"http://www.w3.org/2005/08/addressing\">"+actionURI+"</add:Action>");
		String endPointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");
		soapMessage.append("<add:To xmlns:add=\"http://www.w3.org/2005/08/addressing\">"+endPointURL+"</add:To>");
		soapMessage.append("</soapenv:Header>");
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Command_Cryptic>"); 
		soapMessage.append("<messageAction><messageFunctionDetails><messageFunction>M</messageFunction></messageFunctionDetails></messageAction>");
		soapMessage.append("<longTextString>");
		soapMessage.append("<textStringDetails>"+freeText.toString()+"</textStringDetails>");
		soapMessage.append("</longTextString>");
		soapMessage.append("</Command_Cryptic>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}

	/**
	 * Same stateful session header as the limo request, but the cryptic text is always the fixed
	 * entry "IG".
	 */
	public String getCrypticCommandRequest(Map<String, String> credentials,Map<String, String> sessionMap){
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("cryptic_command_action");
		StringBuffer freeText=new StringBuffer();
		freeText.append("IG");
		CallLog.error(5,"freeText value for cryptic command : "+freeText.toString());
		soapMessage.append(getSoapEnvelope(false) +  "xmlns:vls=\"http://xml.amadeus.com/HSFREQ_07_3_1A\""+ "> ");
		soapMessage.append("<soapenv:Header>");
		soapMessage.append("<awsse:Session TransactionStatusCode=\"InSeries\" xmlns:awsse=\"http://xml.amadeus.com/2010/06/Session_v3\">");
		soapMessage.append("<awsse:SessionId>"+sessionMap.get("SessionId")+"</awsse:SessionId>");
		soapMessage.append("<awsse:SequenceNumber>"+(Integer.parseInt(sessionMap.get("SequenceNumber"))+1)+"</awsse:SequenceNumber>");
		soapMessage.append("<awsse:SecurityToken>"+sessionMap.get("SecurityToken")+"</awsse:SecurityToken>");
		soapMessage.append("</awsse:Session>");
		soapMessage.append("<add:MessageID xmlns:add=\"http://www.w3.org/2005/08/addressing\">"+WSSecurityUtil .generateMessageId()+"</add:MessageID>");
		soapMessage.append("<add:Action xmlns:add=\"http://www.w3.org/2005/08/addressing\">"+actionURI+"</add:Action>");
		String endPointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");
		soapMessage.append("<add:To xmlns:add=\"http://www.w3.org/2005/08/addressing\">"+endPointURL+"</add:To>");
		soapMessage.append("</soapenv:Header>");
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Command_Cryptic>"); 
		soapMessage.append("<messageAction><messageFunctionDetails><messageFunction>M</messageFunction></messageFunctionDetails></messageAction>");
		soapMessage.append("<longTextString>");
		soapMessage.append("<textStringDetails>"+freeText.toString()+"</textStringDetails>");
		soapMessage.append("</longTextString>");
		soapMessage.append("</Command_Cryptic>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();

	}

	/**
	 * Builds one STR data element for the passenger. The seat is taken from the seat matrices, and
	 * the segment reference is looked up by the "departure-arrival" key in refSTMap.
	 */
	public  String addSeatDivElement(Passenger passenger, String ptNo,Map<String,String> refSTMap){    
		StringBuilder soapMessage = new StringBuilder();
		soapMessage.append("<dataElementsIndiv>");
		soapMessage.append("<elementManagementData>");
		soapMessage.append("<segmentName>STR</segmentName>");
		soapMessage.append("</elementManagementData>");

		// The last selected seat and segment found win
		String seatRowNo = "";
		String segNo = "";
		List<SpecialServiceOption> specialServiceList = passenger.getSpecialServiceOption();
		if(specialServiceList!=null && !specialServiceList.isEmpty()) {
			for (SpecialServiceOption sSerOption : specialServiceList) {

				List<SeatAvailabilityMatrix> seatAvailabilityMatrixList=sSerOption.getSeatMatrixList();
				if(seatAvailabilityMatrixList!=null && !seatAvailabilityMatrixList.isEmpty()) {
					for (SeatAvailabilityMatrix seatAvailabilityMatrix : seatAvailabilityMatrixList) {
						String stKey=seatAvailabilityMatrix.getDepartureAiport()+"-"+seatAvailabilityMatrix.getArrivalAiport();
						segNo=refSTMap.get(stKey);
						CallLog.info(5, "stKey="+stKey + "||segNo:"+segNo);
						
						List<Map<String,List<SeatRows>>> seatRowMapList=seatAvailabilityMatrix.getSeatRowsList();
						if(seatRowMapList!=null && !seatRowMapList.isEmpty()) {
							for (Map<String, List<SeatRows>> seatRowMap : seatRowMapList) {
								if(seatRowMap!=null && !seatRowMap.isEmpty()) {
									Set<String> seatKeySet=seatRowMap.keySet();
									for (String key : seatKeySet) {
										List<SeatRows> seatRowsList=seatRowMap.get(key);
										if(seatRowsList!=null && !seatRowsList.isEmpty()) {
											for (SeatRows seatRow : seatRowsList) {
												// The row number is concatenated with the seat
												// letter, so row 12 and seat "C" give "12C".
												seatRowNo=String.valueOf(seatRow.getRowNumber())+seatRow.getSeatNumber();
											}
										}
									}
								}
							}
						}						
					}
				}
			}
		}

		soapMessage.append("<seatGroup>");
		soapMessage.append("<seatRequest>");
		soapMessage.append("<special>");
		soapMessage.append("<data>" + xmlText(seatRowNo) + "</data>");
		soapMessage.append("</special>");
		soapMessage.append("</seatRequest>");
		soapMessage.append("</seatGroup>");
		soapMessage.append("<referenceForDataElement>");
		soapMessage.append("<reference>");
		soapMessage.append("<qualifier>PT</qualifier>");
		soapMessage.append("<number>" + xmlText(ptNo) + "</number>");
		soapMessage.append("</reference>");
		soapMessage.append("<reference>");
		soapMessage.append("<qualifier>ST</qualifier>");
		soapMessage.append("<number>"+ xmlText(segNo) +"</number>");
		soapMessage.append("</reference>");
		soapMessage.append("</referenceForDataElement>");
		soapMessage.append("</dataElementsIndiv>");
		return soapMessage.toString();
	}

	/**
	 * Emits one SSR element per special service option. Only the first Baggage entry and its first
	 * BaggageOptions entry are read. Each option must therefore carry a non-empty baggage list
	 * with at least one option. Otherwise get(0) throws, or a null list throws
	 * NullPointerException.
	 */
	public  String addBagDivElement(Passenger passenger, String ptNo,Map<String,String> refSTMap){    
		StringBuilder soapMessage = new StringBuilder();
		List<SpecialServiceOption> specialServiceList = passenger.getSpecialServiceOption();
		String stNo="";
		if(specialServiceList!=null && !specialServiceList.isEmpty()) {
			for (SpecialServiceOption sSerOption : specialServiceList) {
				List<Baggage> baggageList=sSerOption.getBaggageList();
				String stKey=baggageList.get(0).getDepartureAiport()+"-"+baggageList.get(0).getArrivalAiport();
				stNo=refSTMap.get(stKey);
				// The cast assumes every element of getBaggageOptionsList() is a BaggageOptions.
				// Any other type throws ClassCastException.
				String baggageType=((BaggageOptions) baggageList.get(0).getBaggageOptionsList().get(0)).getBaggageCode();
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>"+xmlText(baggageType)+"</type>");
				// The baggage code is sent as both the SSR type and its free text.
				soapMessage.append("<freetext>"+xmlText(baggageType)+"</freetext>");
				soapMessage.append("</ssr></serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				soapMessage.append("<qualifier>PT</qualifier>");
				soapMessage.append("<number>"+xmlText(ptNo)+"</number>");
				soapMessage.append("</reference>");
				soapMessage.append("<reference>");
				soapMessage.append("<qualifier>ST</qualifier>");
				soapMessage.append("<number>"+xmlText(stNo)+"</number>");
				soapMessage.append("</reference>");
				soapMessage.append("</referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
			}
		}

		return soapMessage.toString();
	}

	/**
	 * Emits one SSR element per non-null meal option across all service options. Each element
	 * references the passenger by ptNo and the segment found in refSTMap by "departure-arrival".
	 */
	public  String addMealDivElement(Passenger passenger, String ptNo,Map<String,String> refSTMap){    
		StringBuilder soapMessage = new StringBuilder();
		List<SpecialServiceOption> specialServiceList = passenger.getSpecialServiceOption();
		String stKey="";
		String stNo="";

		if(specialServiceList!=null && !specialServiceList.isEmpty()) {
			for (SpecialServiceOption sSerOption : specialServiceList) {
				List<MealOption> mealOptionsList=sSerOption.getMealOptionList();
				if(mealOptionsList!=null && !mealOptionsList.isEmpty()) {
					for (MealOption mealOption : mealOptionsList) {
						if(mealOption!=null) {
							stKey=mealOption.getDepartureAiport()+"-"+mealOption.getArrivalAiport();
							stNo=refSTMap.get(stKey);
							String mealTypeCode=mealOption.getMealCode();
							soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
							soapMessage.append("<serviceRequest><ssr>");
							soapMessage.append("<type>"+xmlText(mealTypeCode)+"</type>");
							// Meal SSRs carry only the meal code as the type, and the free text is
							// left empty.
							soapMessage.append("<freetext></freetext>");
							soapMessage.append("</ssr></serviceRequest>");
							soapMessage.append("<referenceForDataElement><reference>");
							soapMessage.append("<qualifier>PT</qualifier>");
							soapMessage.append("<number>"+xmlText(ptNo)+"</number>");
							soapMessage.append("</reference>");
							soapMessage.append("<reference>"); 
							soapMessage.append("<qualifier>ST</qualifier>");
							soapMessage.append("<number>"+xmlText(stNo)+"</number>");
							soapMessage.append("</reference>");
							soapMessage.append("</referenceForDataElement>");
							soapMessage.append("</dataElementsIndiv>");
						}
					}
				}
			}
		}
		return soapMessage.toString();
	}

	/**
	 * Every interpolated value passes through here so that markup characters in it cannot break
	 * the surrounding XML. A null becomes the text "null" via String.valueOf, not an empty string.
	 * For example, "A&B<1>" becomes "A&amp;B&lt;1&gt;".
	 */
	private static String xmlText(Object value) {
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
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
