package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.Address;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

public class IndigoUtil {

	
	//=========Sync PNR Details==========================
	public ImportPNRResponseBean synPNRDetails(
			ImportPNRServiceRequestBean requestBean,
			HashMap<String, String> credentials) throws ParseException {

		ImportPNRResponseBean pnrReponseBean = new ImportPNRResponseBean();

		String log = "[IndigoUtil][synPNRDetails]";
		String indigoLoginReqXML = getLogonRequest(credentials);

		CallLog.info(10, log
				+ "<------------------------------------------------------------>");
		CallLog.info(10, log
				+ "<----------1_Logon REQ---------->");
		CallLog.info(10, log
				+ "<------------------------------------------------------------>");
		CallLog.info(
				10,
				log
						+ "------------------------------------------------------------");

		CallLog.logXml(10, "Logon",
				indigoLoginReqXML, "");

		String sessionEndpointURL = credentials.get("session_endpoint_URL");
		String soapActionUri = credentials.get("logon_action");
		String indigoLoginResponseXml = "";

		SOAPCommunicator soapCommunicator = new SOAPCommunicator();

		double currencyRate =Double.parseDouble(credentials.get("currencyRate"));
		String currency =requestBean.getCurrency();

		if (indigoLoginReqXML != null && !indigoLoginReqXML.isEmpty()) {

			CallLog.info(10, log
					+ "sessionEndpointURL = " + sessionEndpointURL + "  uri = "
					+ soapActionUri);
			try {

				Long startTime = System.currentTimeMillis();

				indigoLoginResponseXml = soapCommunicator
						.invokeHTTPWebService(
								sessionEndpointURL,
								soapActionUri, indigoLoginReqXML);

				Long endTime = System.currentTimeMillis();

				Long.valueOf(endTime - startTime);

				CallLog.info(10, log
						+ "<------------------------------------------------------------>");
				CallLog.info(10, log
						+ "<----------Logon Response---------->");
				CallLog.info(10, log
						+ "<------------------------------------------------------------>");
				CallLog.info(
						10,
						log
								+ "------------------------------------------------------------");
				CallLog.logXml(10,
						"Logon Response", indigoLoginResponseXml, "");

			} catch (Exception e) {
				try {
					Thread.currentThread().interrupt();
				} catch (Exception ex) {
					Thread.currentThread().interrupt();
				}
				CallLog.error(10, log
						+ "Exception in indigoLoginResponseXml: = " + e);
				CallLog.printStackTrace(10, e);
			}

		}
		String signature = "";
		if (indigoLoginResponseXml != null && !indigoLoginResponseXml.isEmpty()) {

			try {
				Document indigoLoginRespDocument = ParamMappingUtil.parseXML(indigoLoginResponseXml);

				JXPathContext xpRoot = JXPathContext.newContext(indigoLoginRespDocument);

				signature = (String) xpRoot.getValue("/Envelope/Body/LogonResponse/Signature");

			} catch (Exception e) {

				CallLog.error(10, log
						+ "Exception :" + e);
				signature = "Exception";

			}

		}

		String recordLocator = requestBean.getSpPNR();
		String indigoGetBookingRequestXML = getBookingRequest_Sync(credentials,signature, recordLocator);

		CallLog.info(10, log
				+ "<------------------------------------------------------------>");
		CallLog.info(10, log
				+ "<----------14_GetBooking REQ---------->");
		CallLog.info(10, log
				+ "<------------------------------------------------------------>");
		CallLog.info(10, log + "\n"
				+ indigoGetBookingRequestXML);
		CallLog.info(
				10,
				log
						+ "------------------------------------------------------------");
		CallLog.logXml(10, "Get Booking Request", indigoGetBookingRequestXML, "");
				

		soapActionUri = credentials.get("getBooking_action");
		String indigoRecordLocatorRespXml = "";
		String bookingEndpointURL = credentials.get("booking_endpoint_URL");

		if (indigoGetBookingRequestXML != null
				&& !indigoGetBookingRequestXML.isEmpty()) {

			CallLog.info(10, log
					+ "bookingEndpointURL = " + bookingEndpointURL + "  uri = "
					+ soapActionUri);
			try {

				indigoRecordLocatorRespXml = soapCommunicator
						.invokeHTTPWebService(bookingEndpointURL,
								soapActionUri,
								indigoGetBookingRequestXML);

				CallLog.info(10, log
						+ "<------------------------------------------------------------>");
				CallLog.info(10, log
						+ "<----------13_RecordLocator RES---------->");
				CallLog.info(10, log
						+ "<------------------------------------------------------------>");
				CallLog.info(10, log + "\n"
						+ indigoRecordLocatorRespXml);
				CallLog.info(
						10,
						log
								+ "------------------------------------------------------------");
				CallLog.logXml(10,
						"Get Booking Response", indigoRecordLocatorRespXml, "");

			} catch (Exception e) {

				CallLog.error(10, log
						+ "Exception in indigoRecordLocatorRespXml: = " + e);
				CallLog.printStackTrace(10, e);
			}

		}

		NumberFormat nf = new DecimalFormat("0.00");

		// =====Output XML from indigo=============
		
		List<Passenger> passengerList = new ArrayList<Passenger>();
		
		Document getBookingRespDoc = ParamMappingUtil.parseXML(indigoRecordLocatorRespXml);
		JXPathContext getBookingRespXPRoot = JXPathContext.newContext(getBookingRespDoc);

		 String pnr = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/RecordLocator");
		 String currencyCode = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/CurrencyCode");
		 String bookingId = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingID");
		 String createdDateXML = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/CreatedDate");
		 List passengersXMlList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger");
		List paymentList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Passengers/Payments");
				
		List journeysList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey/Segments/Segment");
		
		List JourneyXMLList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey");
		
		

		 String totalCost = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingSum/TotalCost");
		
		 String bookingContactEmail = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/EmailAddress");
	
		 String bookingContactPhone = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/HomePhone");
		 String companyName = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/CompanyName");
		 String address1 = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/AddressLine1");
		 String address2 = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/AddressLine2");
		
		 Address addr=new Address();
		 addr.setAddress1(address1);
		 addr.setAddress2(address2);
		 	

		pnrReponseBean.setServiceProviderPNR(pnr);
		pnrReponseBean.setBookingRefId(bookingId);
		pnrReponseBean.setCurrency(currencyCode);
		pnrReponseBean.setCurrencyRate(0.0);
		pnrReponseBean.setPnrCreationTime(createdDateXML.split("T")[1]);
		pnrReponseBean.setPnrAgentId("");
		pnrReponseBean.setPnrGeneratedOfficeId("");

		int countAdault = 0;
		int countChild = 0;
		int countInfant = 0;

		Passenger passenger = new Passenger();
		double adlBaseFare = 0.0;
		double adlTaxFare = 0.0;
		double chdBaseFare = 0.0;
		double chdTaxFare = 0.0;
		double infantBaseFare = 0.0;
		double infantTaxFare = 0.0;
		double totalFare = 0.0;

		String passagerNo = null;
		HashMap<String, Map<String, String>> seatMapFlightWise = new HashMap<String, Map<String, String>>();
		List<SpecialServiceOption> specialServiceOptions = new ArrayList<SpecialServiceOption>();
		SpecialServiceOption serviceOption = new SpecialServiceOption();
		
		for (int i = 0; i < passengersXMlList.size(); i++) {
		
			int count = 0;
			double bagAmt = 0.0;
			double seatAmt = 0.0;
			double mealAmt = 0.0;
			
		
			//Element of the passenger XML holding the passenger details
			String baggageAmtXMl = "";
			String mealAmtXMl = "";
			String seatAmtXMl = "";
		
			passenger = new Passenger();
			Element passengerDtl = (Element) passengersXMlList.get(i);
			boolean checkinfant = false;
			
			
			passagerNo = passengerDtl.getChildText("PassengerNumber");
			String firstName = passengerDtl.getChild("Names").getChild("BookingName").getChildText("FirstName");
			String lastName = passengerDtl.getChild("Names").getChild("BookingName").getChildText("LastName");
			String title = passengerDtl.getChild("Names").getChild("BookingName").getChildText("Title");
			String gender = passengerDtl.getChild("PassengerInfo").getChildText("Gender");
			String nationality =  passengerDtl.getChild("PassengerInfo").getChildText("Nationality");
			String paxType = passengerDtl.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("PaxType");
			String dob = passengerDtl.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("DOB");
			String middleName = passengerDtl.getChild("Names").getChild("BookingName").getChildText("MiddleName");
			
			if(paxType.equalsIgnoreCase("ADT")){
				countAdault	++;	
			}
			if(paxType.equalsIgnoreCase("CHD")){
				countChild ++;	
			}
			
			passenger.setFirstName(firstName);
			passenger.setMiddleName(middleName);
			passenger.setLastName(lastName);
			passenger.setAge(0);
			passenger.setTitle(title);
			passenger.setPassengerNMNo(bookingContactPhone);
			passenger.setPassportNumber(passagerNo);
			passenger.setGender(gender);
			passenger.setNationality(nationality);
			passenger.setType(paxType);
			passenger.setDob(dob.split("T")[0]);
			passenger.setEmail(bookingContactEmail);
			passenger.setCompanyId("");
			passenger.setAddress(addr);			
			passenger.setContactNumber(bookingContactPhone);		
			passenger.setPassportDateOfExpiry("");
			passenger.setAddress(null);
			passengerList.add(passenger);
					
	
			
			//Adding Seat,Bagage Meal Amount
			SeatRows seatrow = new SeatRows();
			SeatAvailabilityMatrix seatAvailabilityMatrix = new SeatAvailabilityMatrix();	
			specialServiceOptions = new ArrayList<>();
			
			for(int p=0;p<JourneyXMLList.size();p++){
			
			serviceOption = new SpecialServiceOption();
			
			List<SeatAvailabilityMatrix> seatMatrixList = new ArrayList<>();	
			List<Map<String, List<SeatRows>>> seatRowsList = new ArrayList<Map<String, List<SeatRows>>>();
			Map<String, List<SeatRows>> seatRowsMap = new HashMap<String, List<SeatRows>>();		
			List<SeatRows> seatRows = new ArrayList<SeatRows>();
		
			Element JourneyXMLEle = (Element) JourneyXMLList.get(p);
			List sigmentList = JourneyXMLEle.getChild("Segments").getChildren("Segment");
			for(int s=0;s<sigmentList.size();s++){
			
			String matchSigment = String.valueOf(s);
			Element segmentxml= (Element) sigmentList.get(s);
			String arrivalStn = segmentxml.getChildText("ArrivalStation");
			String courrierCode  = segmentxml.getChild("FlightDesignator").getChildText("CarrierCode"); 
			String flightNo  = segmentxml.getChild("FlightDesignator").getChildText("FlightNumber");
			String departureStn = segmentxml.getChildText("DepartureStation");
			String strDate = segmentxml.getChildText("STA");
			String stdDate = segmentxml.getChildText("STD");
			String strDateUpdte= stdDate.split("T")[0].replace("-","");
			
			// Flight reference as used in PassengerFee: date, carrier, flight number padded to 4, stations
			matchSigment = strDateUpdte+" "+courrierCode+ ((flightNo.length()<3)?"  "+flightNo : ((flightNo.length()<4)?" "+flightNo : flightNo ))+" "+departureStn+arrivalStn;
			List PaxSeatList = segmentxml.getChild("PaxSeats").getChildren("PaxSeat");		
			String depatureTerminal =  segmentxml.getChild("Legs").getChild("Leg").getChild("LegInfo").getChildText("DepartureTerminal");
			String arrivalTerminal =  segmentxml.getChild("Legs").getChild("Leg").getChild("LegInfo").getChildText("ArrivalTerminal");
			
			if(JourneyXMLList.size()>1){//For return----------------------------------
				
			for(int k=0;k<PaxSeatList.size();k++){
				
				Element seatPaxXMLEle = (Element) PaxSeatList.get(k);
				String PassrangerNo1= seatPaxXMLEle.getChildText("PassengerNumber");		
				if(PassrangerNo1.equalsIgnoreCase(passagerNo)){			
				double seatAmount =0.0;
			    
			    Iterator taxAmountIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger["+(i+1)+"]/PassengerFees/PassengerFee[FlightReference='"+matchSigment+"'][FeeCode='SEAT']");    			
				while (taxAmountIterator.hasNext()) {					
					Pointer servPointer = (Pointer) taxAmountIterator.next();
                 	Element servE = (Element) servPointer.getNode();  
                	List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
                	 for(int seat=0;seat<Striele.size();seat++){
                 		Element bookingCharge = (Element) Striele.get(seat);  
                 		String chargeType = bookingCharge.getChildText("ChargeType");
                 		if(!chargeType.equalsIgnoreCase("IncludedTax")){		                 		
	                 		String seatAmountXML = bookingCharge.getChildText("Amount");
	                 		seatAmount += Double.parseDouble(seatAmountXML);
	                 		CallLog.info(10, "@@@@Seat Amount>>>>1 =" + seatAmount);
                 		}
                 	}
					 					
					 }	
				 seatrow = new SeatRows();
				 seatRowsList = new ArrayList<Map<String, List<SeatRows>>>();
				 seatRowsMap = new HashMap<String, List<SeatRows>>();		
				 seatRows = new ArrayList<SeatRows>();
		
		         seatAvailabilityMatrix = new SeatAvailabilityMatrix();
			// Adding Seat Data
		
		
				seatAvailabilityMatrix.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));
				seatAvailabilityMatrix.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));   	
				
				seatAvailabilityMatrix.setArrivalDateTime(strDate);
				seatAvailabilityMatrix.setDepartureDateTime(stdDate);

		
				seatrow.setSeatNumber(seatPaxXMLEle.getChildText("UnitDesignator"));		
				seatrow.setSeatPrice(String.valueOf(nf.format(seatAmount*currencyRate)));
				seatrow.setActualSeatPrice(seatAmount);
		
				String seatDesc =  seatPaxXMLEle.getChildText("UnitDesignator");
		
				if(seatDesc.contains("12")|| seatDesc.contains("13")){		
				seatrow.setSeatDescription("Passengers within the age of 15-60 only should be allowed to sit on the 12th and 13th row," +
			"passengers sitting on these rows should be physically fit. Expectant mothers are not permitted to be sitting on the 12th and the 13th row. ");		
				}else{		
						seatrow.setSeatDescription("");
					}		
				seatRows.add(seatrow);
				seatRowsMap.put(String.valueOf(count), seatRows);
				seatRowsList.add(seatRowsMap);
		
				seatMatrixList.add(seatAvailabilityMatrix);			
				seatAvailabilityMatrix.setSeatRowsList(seatRowsList);
				serviceOption.setSeatMatrixList(seatMatrixList);
			
			
				}
			}
			
				
			//MEAL AND Baggage====--------------------
			
				List PaxSSRsList = segmentxml.getChild("PaxSSRs").getChildren("PaxSSR");
			    for (int m = 0; m < PaxSSRsList.size(); m++) {
			    	
			    List<BaggageOptions> baggageOptionsList = new ArrayList<BaggageOptions>();
			   	List<Baggage> baggageList = new ArrayList<Baggage>();
			   	List<MealOption> mealOptions = new ArrayList<MealOption>();	    
			    final Element seatPaxXMLEle = (Element) PaxSSRsList.get(m);
			   	String baggagePassangerNoString =  seatPaxXMLEle.getChildText("PassengerNumber");
			   	
			   	if(baggagePassangerNoString.equalsIgnoreCase(passagerNo)){		
					   		
			   		String checkBaggage =  seatPaxXMLEle.getChildText("FeeCode");	
			   		String desBaggage = ""; 			   		
			   		String desMeal = "";			   				   		
			   		
			   		if (checkBaggage.equalsIgnoreCase("XBPA")) {		
			   			desBaggage = "Excess Baggage 5 Kg";
				   	 } else if (checkBaggage.equalsIgnoreCase("XBPB")) {				
				   	    desBaggage = "Excess Baggage 10 Kg";
				   	 } else if (checkBaggage.equalsIgnoreCase("XBPC")) {				
				   		 desBaggage = "Excess Baggage 15 Kg";
				   	 } else if (checkBaggage.equalsIgnoreCase("XBPD")) {				
				   		 desBaggage = "Excess Baggage 30 Kg";
				   	 } 
			   		//------------------------------Baggae-------------
			   		
			   		if(checkBaggage.equalsIgnoreCase("XBPA")||checkBaggage.equalsIgnoreCase("XBPB")||checkBaggage.equalsIgnoreCase("XBPC")||checkBaggage.equalsIgnoreCase("XBPD")){
			   			
			   		double baggageAmount =0.0;		   		
			   		Iterator baggageIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger["+(i+1)+"]/PassengerFees/PassengerFee[FlightReference='"+matchSigment+"'][FeeCode='"+checkBaggage+"']");		   					   		
			   		while (baggageIterator.hasNext()) {						
						Pointer servPointer = (Pointer) baggageIterator.next();
	                 	Element servE = (Element) servPointer.getNode();  
	                	List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
	                	 for(int seat=0;seat<Striele.size();seat++){
	    		   		
	                		 Element bookingCharge = (Element) Striele.get(seat);  
	                		 String chargeType = bookingCharge.getChildText("ChargeType");
	                		              		 
	                		 if(!chargeType.equalsIgnoreCase("IncludedTax")&&(!chargeType.equalsIgnoreCase("Discount"))){		   		
	    		   			String baggageAmountXML = bookingCharge.getChildText("Amount");
	    		   			baggageAmount += Double.parseDouble(baggageAmountXML);	    		   			
	                		 }
	    		   			if(chargeType.equalsIgnoreCase("Discount")){
	    		   				String disAmount =  bookingCharge.getChildText("Amount");
	    		   				baggageAmount -= Double.parseDouble(disAmount);	    		   						
	    		   				
	    		   				}
	    		   			}
	    		   		}	    		   		
			   				   		
			   		Baggage baggage = new Baggage();
			   		BaggageOptions baggageOption = new BaggageOptions();
			   		
			   		baggageOption.setBaggageCharge(Double.parseDouble(nf.format(baggageAmount*currencyRate).toString()));		   			
			   		baggageOption.setCurrencyCode(currency);
			   	    baggageOption.setBaggageDescription(desBaggage);
			   		
			   		//----------Baggage Segment=---------
			   		
			   		baggage.setFlightNumber(flightNo);
			   		baggage.setArrivalDateTime(strDate);
			   		baggage.setDepartureDateTime(stdDate);
			   		baggage.setSegmentCode("");
			   		baggage.setRph("");
			   		baggage.setDepartureTerminal(depatureTerminal);
			   		baggage.setArrivalTerminal(arrivalTerminal);
			   		
			   		//------Baggage Options-----------
				   		
			   		baggageOption.setBaggageCode(checkBaggage);
			   		baggageOptionsList.add(baggageOption);
			   		
			   		baggage.setBaggageOptionsList(baggageOptionsList);
			   		baggageList.add(baggage);
			   		
			   		serviceOption.setBaggageList(baggageList);		   	
			   		
			   		
			   		}
			   		
			   		if(checkBaggage.equalsIgnoreCase("VGML")||checkBaggage.equalsIgnoreCase("NVML")){
			   			
			   			if (checkBaggage.equalsIgnoreCase("VGML")) {				
					   			desMeal = "VEG Meal";	
					   			
						   	} else if (checkBaggage.equalsIgnoreCase("NVML")) {		
						   			desMeal = "NON-VEG Meal";	
						   	}
			   			
			   		double mealAmount =0.0;		   		
			   		Iterator mealIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger["+(i+1)+"]/PassengerFees/PassengerFee[FlightReference='"+matchSigment+"']"+"[FeeCode='"+checkBaggage+"'] ");		   					   		
			   		while (mealIterator.hasNext()) {						
						Pointer servPointer = (Pointer) mealIterator.next();
	                 	Element servE = (Element) servPointer.getNode();  
	                	List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
	                	 for(int seat=0;seat<Striele.size();seat++){
	    		   		Element mealCharge = (Element) Striele.get(seat);  
	    		   		String chargeType = mealCharge.getChildText("ChargeType");	    		   		
	    		   		if(!chargeType.equalsIgnoreCase("IncludedTax")){
	    		   			String mealAmountXML = mealCharge.getChildText("Amount");
	    		   			mealAmount += Double.parseDouble(mealAmountXML);
	    		   		}
	    			   }
	    		   		}
			   		
			   		MealOption mealOption = new MealOption();
			   		
			   		mealOption.setMealCode(checkBaggage);			   		
			   		mealOption.setMealCharge(String.valueOf(nf.format(mealAmount*currencyRate)));
			   		mealOption.setMealDescription(desMeal);	   		
			   		mealOption.setMealName("");
			   		mealOption.setMealCategoryCode("");
			   		
			   		mealOption.setArrivalDateTime(strDate);
			   		mealOption.setDepartureDateTime(stdDate);
			   		mealOption.setSegmentCode("");
			   		mealOption.setRph("");
			   		mealOption.setFlightNumber(flightNo);
			   		mealOption.setDepartureTerminal(depatureTerminal);
			   		
			   		mealOptions.add(mealOption);			   		
			   		serviceOption.setMealOptionList(mealOptions);
			   		
			   	}
			   }
			  }			   	
			   
				specialServiceOptions.add(serviceOption);
				
			
		}else{//For Single-----------------------------------------
		
			specialServiceOptions = new ArrayList<>();	
			seatRowsList = new ArrayList<Map<String, List<SeatRows>>>();
			seatRowsMap = new HashMap<String, List<SeatRows>>();		
			seatRows = new ArrayList<SeatRows>();
					
			for(int k=0;k<PaxSeatList.size();k++){
				
			Element seatPaxXMLEle = (Element) PaxSeatList.get(k);
			String PassrangerNo1= seatPaxXMLEle.getChildText("PassengerNumber");
			
			if(PassrangerNo1.equalsIgnoreCase(passagerNo)){
				
			double seatAmount =0.0;
			Iterator taxAmountIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger["+(i+1)+"]/PassengerFees/PassengerFee[FlightReference='"+matchSigment+"'][FeeCode='SEAT']");    			
				while (taxAmountIterator.hasNext()) {					
					Pointer servPointer = (Pointer) taxAmountIterator.next();
                 	Element servE = (Element) servPointer.getNode();   
                	List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
                 	 for(int seat=0;seat<Striele.size();seat++){
                 		Element bookingCharge = (Element) Striele.get(seat);  
                 		String chargeType = bookingCharge.getChildText("ChargeType");
                 		
                 		if(!chargeType.equalsIgnoreCase("IncludedTax")){		                 		
	                 		String seatAmountXML = bookingCharge.getChildText("Amount");
	                 		seatAmount += Double.parseDouble(seatAmountXML);
                 		}
                 	}				
				}
				 
				 seatrow = new SeatRows();				
		         seatAvailabilityMatrix = new SeatAvailabilityMatrix();
			
				seatAvailabilityMatrix.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));
				seatAvailabilityMatrix.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));   	
				
				seatAvailabilityMatrix.setArrivalDateTime("");
				seatAvailabilityMatrix.setDepartureDateTime("");
		
				seatrow.setSeatNumber(seatPaxXMLEle.getChildText("UnitDesignator"));		
				seatrow.setSeatPrice(String.valueOf(nf.format(seatAmount*currencyRate)));
				seatrow.setActualSeatPrice(seatAmount);
		
				String seatDesc =  seatPaxXMLEle.getChildText("UnitDesignator");
				//=====row 12 and 13-----------
		
		
				if(seatDesc.contains("12")|| seatDesc.contains("13")){
		
					seatrow.setSeatDescription("Passengers within the age of 15-60 only should be allowed to sit on the 12th and 13th row," +
							"passengers sitting on these rows should be physically fit. Expectant mothers are not permitted to be sitting on the 12th and the 13th row. ");
		
				}else{		
		
					seatrow.setSeatDescription("");
				}
			    seatRows.add(seatrow);
			    seatRowsMap.put(String.valueOf(count), seatRows);
				seatRowsList.add(seatRowsMap);
				seatAvailabilityMatrix.setSeatRowsList(seatRowsList);
					
				seatMatrixList.add(seatAvailabilityMatrix);			
				serviceOption.setSeatMatrixList(seatMatrixList);
			
			}
			}
		

			//==========For Meal and Baggage==========
			
				List PaxSSRsList = segmentxml.getChild("PaxSSRs").getChildren("PaxSSR");
			    for (int m = 0; m < PaxSSRsList.size(); m++) {
			    	
			    List<BaggageOptions> baggageOptionsList = new ArrayList<BaggageOptions>();
			   	List<Baggage> baggageList = new ArrayList<Baggage>();
			   	List<MealOption> mealOptions = new ArrayList<MealOption>();
		
			   	final Element seatPaxXMLEle = (Element) PaxSSRsList.get(m);
			   	String baggagePassangerNoString =  seatPaxXMLEle.getChildText("PassengerNumber");
			   	
	   	if(baggagePassangerNoString.equalsIgnoreCase(passagerNo)){
		   		
		   		String checkBaggage =  seatPaxXMLEle.getChildText("FeeCode");
		   		String desBaggage = ""; 
		   		String desMeal = "";
		   		
		   		if (checkBaggage.equalsIgnoreCase("XBPA")) {		
			   			desBaggage = "Excess Baggage 5 Kg";
				   	 } else if (checkBaggage.equalsIgnoreCase("XBPB")) {				
				   	    desBaggage = "Excess Baggage 10 Kg";
				   	 } else if (checkBaggage.equalsIgnoreCase("XBPC")) {				
				   		 desBaggage = "Excess Baggage 15 Kg";
				   	 } else if (checkBaggage.equalsIgnoreCase("XBPD")) {				
				   		 desBaggage = "Excess Baggage 30 Kg";
				   	 } 
		   		
		   		if(checkBaggage.equalsIgnoreCase("XBPA")||checkBaggage.equalsIgnoreCase("XBPB")||checkBaggage.equalsIgnoreCase("XBPC")||checkBaggage.equalsIgnoreCase("XBPD")){
		   			
		   		double baggageAmount =0.0;	
		   	
		   		Iterator baggageIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger["+(i+1)+"]/PassengerFees/PassengerFee[FlightReference='"+matchSigment+"'][FeeCode='"+checkBaggage+"']");		   					   		
		   		while (baggageIterator.hasNext()) {						
					Pointer servPointer = (Pointer) baggageIterator.next();
                 	Element servE = (Element) servPointer.getNode();  
                	List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
                	 for(int seat=0;seat<Striele.size();seat++){
    		   		
                		 Element bookingCharge = (Element) Striele.get(seat);  
                		 String chargeType = bookingCharge.getChildText("ChargeType");
    		   				   		 
    		   		if(!chargeType.equalsIgnoreCase("IncludedTax")){		   		
    		   			String baggageAmountXML = bookingCharge.getChildText("Amount");
    		   			baggageAmount += Double.parseDouble(baggageAmountXML);		   			
    		   		}
    			   }
    		   		}
		   		Baggage baggage = new Baggage();
		   		BaggageOptions baggageOption = new BaggageOptions();
		   		
		   		baggage.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));
		   		baggage.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));		   		
		   		String code = seatPaxXMLEle.getChildText("FeeCode");		   	
		   	
		   		baggageOption.setBaggageCharge(Double.parseDouble(nf.format(baggageAmount*currencyRate).toString()));		   			
		   		baggageOption.setCurrencyCode(currency);
		   	    baggageOption.setBaggageDescription(desBaggage);
		   		
		   		baggageOption.setBaggageCode(checkBaggage);
		   		baggageOptionsList.add(baggageOption);
		   		
		   		baggage.setBaggageOptionsList(baggageOptionsList);
		   		baggageList.add(baggage);
		   		
		   		serviceOption.setBaggageList(baggageList);		   			
		   		
		   		}
		   		
		   		if(checkBaggage.equalsIgnoreCase("VGML")||checkBaggage.equalsIgnoreCase("NVML")){
		   			
		   			if (checkBaggage.equalsIgnoreCase("VGML")) {				
			   			desMeal = "VEG Meal";		   			
				   	} else if (checkBaggage.equalsIgnoreCase("NVML")) {		
				   			desMeal = "NON-VEG Meal";	
				   	}
		   			
		   		double mealAmount =0.0;		   		
		   		Iterator mealIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger["+(i+1)+"]/PassengerFees/PassengerFee[FlightReference='"+matchSigment+"']"+"[FeeCode='"+checkBaggage+"'] ");		   					   		
		   		while (mealIterator.hasNext()) {						
					Pointer servPointer = (Pointer) mealIterator.next();
                 	Element servE = (Element) servPointer.getNode();  
                	List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
                	 for(int seat=0;seat<Striele.size();seat++){
    		   		Element mealCharge = (Element) Striele.get(seat);  
    		   		String chargeType = mealCharge.getChildText("ChargeType");    		   		
    		   		if(!chargeType.equalsIgnoreCase("IncludedTax")){
    		   			String mealAmountXML = mealCharge.getChildText("Amount");
    		   			mealAmount += Double.parseDouble(mealAmountXML);	    		   			
    		   		}
    			   }
    		   		}		   		
		   		//------Meal=====
		   		
		   		MealOption mealOption = new MealOption();
		   		
		   		mealOption.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));
		   		mealOption.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));		   		
		   		String code =  seatPaxXMLEle.getChildText("FeeCode");
		   		mealOption.setMealCode(checkBaggage);		   		
		   		mealOption.setMealCharge(String.valueOf(nf.format(mealAmount*currencyRate)));
		   		mealOption.setMealDescription(desMeal);	   		
		   		
		   		mealOptions.add(mealOption);		   		
		   		serviceOption.setMealOptionList(mealOptions);
		   		
		   	}
		   		
		   }
			  }
		
            specialServiceOptions.add(serviceOption);				
			}
			}
		    
			passenger.setSpecialServiceOption(specialServiceOptions);	
			
			}
			pnrReponseBean.setPassengerList(passengerList);
			
			if(passengerDtl.getChild("Infant").getChildren("Names").size()>0 && passengerDtl.getChild("Infant").getChildren("Names")!=null){
				countInfant++;
				passenger = new Passenger();	
				
				passenger.setFirstName(passengerDtl.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("FirstName"));						
				passenger.setLastName(passengerDtl.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("LastName"));
				passenger.setTitle("infant");
				passenger.setGender(passengerDtl.getChild("Infant").getChildText("Gender"));
				passenger.setNationality(passengerDtl.getChild("Infant").getChildText("Nationality"));
				passenger.setDob(passengerDtl.getChild("Infant").getChildText("DOB").split("T")[0]);			
				passenger.setAssignedTo(firstName);
				passenger.setType("INF");
								
				passengerList.add(passenger);
				checkinfant = true;
			}	
		}
		
		
					
					//Fare Calculation
			
					List taxCalXMlList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey/Segments/Segment");		
					for(int tx=0;tx<taxCalXMlList.size();tx++){		
						Element taxCalxml =(Element) taxCalXMlList.get(tx);
						
						List taxCalXMlListfare =  taxCalxml.getChild("Fares").getChild("Fare").getChild("PaxFares").getChildren("PaxFare");
					
						for(int l =0;l<taxCalXMlListfare.size();l++){
							
							Element paxFareXMLAmtDtl = (Element) taxCalXMlListfare.get(l);
						
						List bookingServiceCharge = paxFareXMLAmtDtl.getChild("ServiceCharges").getChildren("BookingServiceCharge");
						
						for(int b=0;b<bookingServiceCharge.size();b++){
				                  	 
	                if(paxFareXMLAmtDtl.getChildText("PaxType").equalsIgnoreCase("ADT")){
	             	 
	            	 Element bookingServiceChargeEle = (Element) bookingServiceCharge.get(b);                     		 
	            	 if(bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()){
	            		 String adlBaseFareXML = bookingServiceChargeEle.getChildText("Amount");
	                		adlBaseFare += roundTwoDecimals(Double.parseDouble(adlBaseFareXML));	                  
	                	}else{
	                		String adlTaxFareXML = bookingServiceChargeEle.getChildText("Amount");
	                		adlTaxFare += roundTwoDecimals(Double.parseDouble(adlTaxFareXML));	                  
	                	}	                	   
	                 }
	                
	                 if(paxFareXMLAmtDtl.getChildText("PaxType").equalsIgnoreCase("CHD")){
	             	 
	            	 Element bookingServiceChargeEle = (Element) bookingServiceCharge.get(b);                     		 
	            	 if(bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()){
	            		 String chdBaseFareXML = bookingServiceChargeEle.getChildText("Amount");
	            		 chdBaseFare += roundTwoDecimals(Double.parseDouble(chdBaseFareXML));	                  
	            		}else{
	            			String chdTaxFareXML = bookingServiceChargeEle.getChildText("Amount");
	            			chdTaxFare += roundTwoDecimals(Double.parseDouble(chdTaxFareXML));	
	            			}	                	   
	            		}	                
					}					
				}
		
			}
					JXPathContext root = null;
					Iterator serviceChargesINFTI = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges");
					String chargeCodeType = "";
					String inftFare ="0";
					String chargeType ="";
					boolean includedTax = false;
					while (serviceChargesINFTI.hasNext()) {
						Pointer servPointer = (Pointer) serviceChargesINFTI.next();
                        Element servE = (Element) servPointer.getNode();                              
                           
                           for(int bc=0;bc<servE.getChildren("BookingServiceCharge").size();bc++){
                                List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
                                Element bookingServcChargeE = (Element) bookingServcChargeL.get(bc);
                                chargeCodeType = bookingServcChargeE.getChildText("ChargeCode");
                                chargeType = bookingServcChargeE.getChildText("ChargeType");
                                if(chargeCodeType!=null&&chargeCodeType.equalsIgnoreCase("INFT")){
                                       infantBaseFare += Double.parseDouble(bookingServcChargeE.getChildText("Amount")); 
                                }
                                if (!chargeCodeType.equalsIgnoreCase("INFT")){
                                       infantTaxFare += roundTwoDecimals(Double.parseDouble(bookingServcChargeE.getChildText("Amount")));
                                       if(chargeType.equalsIgnoreCase("IncludedTax")){
                                              infantBaseFare -= roundTwoDecimals(Double.parseDouble(bookingServcChargeE.getChildText("Amount")));
                                       }
                                }       
                           }

					}
			
	List<OptionSegmentBean> optionSegmentList = new ArrayList<>();	
	
	for(int w=0;w<JourneyXMLList.size();w++){
	
		Element segmentJounralDtl = (Element) JourneyXMLList.get(w);	
		List segmentDtl = segmentJounralDtl.getChild("Segments").getChildren("Segment");
		String cabinClass = "ECONOMY";
		OptionSegmentBean optionSegment = new OptionSegmentBean();	
		List<FlightLegs> flightlegs = new ArrayList<FlightLegs>();	
		if(segmentDtl.size()>0 && segmentDtl!=null){	
		
		for (int q=0;q<segmentDtl.size();q++) {
		
			Element psgsegmentDtl = (Element) segmentDtl.get(q);
			Element sigmentDeparture = (Element) segmentDtl.get(0);
			Element sigmentArrival = (Element) segmentDtl.get(segmentDtl.size()-1);
			
			//Sigment Details-----------------
			
			String segDeparture = sigmentDeparture.getChildText("DepartureStation");
			String segDepartureTime = sigmentDeparture.getChildText("STD");
			String segArrivalTime = sigmentDeparture.getChildText("STA");
			String segArrival = sigmentArrival.getChildText("ArrivalStation");
			String segmentsellKey = psgsegmentDtl.getChildText("SegmentSellKey");
			List legList = psgsegmentDtl.getChild("Legs").getChildren("Leg");
		
			String fareBasisCode = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("FareBasisCode");
			String bookingClass = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("ClassOfService");
			String ruleNumber =psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("RuleNumber");
			String fareSequesne = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("FareSequence");
			String productClass = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("ProductClass");

			optionSegment.setDestination(sigmentArrival.getChildText("ArrivalStation"));
			optionSegment.setCabinClass(psgsegmentDtl.getChildText("CabinOfService"));
			optionSegment.setOrigin(sigmentDeparture.getChildText("DepartureStation"));
			
			//Journey Duration total
			
			double timeDurationforSeg = calculateTimeDifferenceTwoDatesMinutes(segDepartureTime.split("T")[0]+" "+ segDepartureTime.split("T")[1],
					segArrivalTime.split("T")[0]+" "+ segArrivalTime.split("T")[1],"yyyy-MM-dd HH:mm:ss");
			
			double arrivalTimeDiffSeg = getTimeZoneDiff(segArrival+".timezone");
			double departureTimeDiffSeg = getTimeZoneDiff(segDeparture+".timezone");
			
			double journeyDurSeg = (departureTimeDiffSeg - arrivalTimeDiffSeg)*60 + timeDurationforSeg;
			long hoursSeg = (long) Math.floor((int)journeyDurSeg / 60);
			long minutesSeg = (long) (journeyDurSeg % 60);
		
			optionSegment.setMarketingCarrier("6E");
			optionSegment.setPlatingCarrier("6E");
			optionSegment.setAirlinePNR(pnr);
			optionSegment.setCabinClass(cabinClass);
			optionSegment.setSegmentType("");
			optionSegment.setSegmentTicketed(true);
			optionSegment.setNoOfConnectingPoints(segmentDtl.size()-1);
			optionSegment.setTotalJourneyDuration(hoursSeg + "h " + minutesSeg+ "m");
			
			optionSegment.setAdultCheckinBaggage(getHandBaggageInfo(productClass,segDeparture,segArrival, checkDomesticAndInternational(segDeparture,segArrival)));									
			optionSegment.setAdultHandBaggage(getHandBaggageInfo(productClass,segDeparture,segArrival, checkDomesticAndInternational(segDeparture,segArrival)));
			optionSegment.setChildCheckinBaggage(getHandBaggageInfo(productClass,segDeparture,segArrival, checkDomesticAndInternational(segDeparture,segArrival)));		
			optionSegment.setChildHandBaggage(getHandBaggageInfo(productClass,segDeparture,segArrival, checkDomesticAndInternational(segDeparture,segArrival)));
				
			/*-----------------FlightLeg Details-----------------*/
			
			for (int lg = 0; lg < legList.size(); lg++) {
				
				FlightLegs flightLeg = new FlightLegs();
				Element legxmlDtl = (Element) legList.get(lg);

			String atl =  legxmlDtl.getChild("LegInfo").getChildText("ArrivalTerminal");
			String Depatl =  legxmlDtl.getChild("LegInfo").getChildText("DepartureTerminal");
			String legArrival = legxmlDtl.getChildText("ArrivalStation");
			String legDestination = legxmlDtl.getChildText("DepartureStation");
			String legFlight = legxmlDtl.getChild("FlightDesignator").getChildText("FlightNumber");
			String legCarrierCode = legxmlDtl.getChild("FlightDesignator").getChildText("CarrierCode");
			String legSTA =legxmlDtl.getChildText("STA"); 
			String legSTD = legxmlDtl.getChildText("STD");

			/////////////////////////journeyDuration////////////////		

			double timeDurationforLeg = calculateTimeDifferenceTwoDatesMinutes(legSTD.split("T")[0]+" "+ legSTD.split("T")[1],
		    legSTA.split("T")[0]+" "+ legSTA.split("T")[1] ,"yyyy-MM-dd HH:mm:ss");

			double arrivalTimeDiff = getTimeZoneDiff(legArrival+".timezone");
			double departureTimeDiff = getTimeZoneDiff(legDestination+".timezone");

			double journeyDur = (departureTimeDiff - arrivalTimeDiff)*60 + timeDurationforLeg;
			long hours = (long) Math.floor((int)journeyDur / 60);
			long minutes = (long) (journeyDur % 60);

			flightLeg.setFlightNumber(legFlight);
			flightLeg.setCarrier(legCarrierCode);
			flightLeg.setArrTerminal(atl);						
			flightLeg.setOrigin(legArrival);
			flightLeg.setDestination(legDestination);
			flightLeg.setStopover(String.valueOf(legList.size()-1));
			flightLeg.setEquipment(legxmlDtl.getChild("LegInfo").getChildText("EquipmentType"));
			flightLeg.setJourneyDuration(hours + "h " + minutes + "m");			
			flightLeg.setSegmentCode("");
			flightLeg.setRph(fareBasisCode);
			flightLeg.setOriginName(legArrival);
			flightLeg.setDestination(legDestination);
			flightLeg.setSegmentSellKey(segmentsellKey);
			flightLeg.setRuleNumber(ruleNumber);	
			flightLeg.setFareSequence(fareSequesne);
			flightLeg.setFareBasisCode(fareBasisCode);
			flightLeg.setDepTerminal(Depatl);
			flightLeg.setArrDate(legSTA.split("T")[0]);			
			flightLeg.setArrTime(legSTA.split("T")[1]);	
			flightLeg.setDepDate(legSTD.split("T")[0]);
			flightLeg.setDepTime(legSTD.split("T")[1]);

			flightLeg.setCabinClass(cabinClass);
			flightLeg.setBookingClass(bookingClass);
			flightLeg.setCarrierName("Indigo");
			flightLeg.setOperatedByAirline("6E");
			flightlegs.add(flightLeg);	
				
			
			}
				
				
		optionSegment.setFlightlegs(flightlegs);	
		
		}
		
			optionSegmentList.add(optionSegment);	
			
			}
	}

	pnrReponseBean.setOptionSegmentBean(optionSegmentList);
		
		

		pnrReponseBean.setNoOfAdult(countAdault);
		pnrReponseBean.setNoOfChild(countChild);
		pnrReponseBean.setNoOfInfant(countInfant);
		CallLog.info(10, "@@@@Sysnch PnR  Adult BAse Fare = " + adlBaseFare
				+ "@@Count Adult = " + countAdault + "@@@Curruency Rate = "
				+ currencyRate);

		pnrReponseBean.setAdultBaseFare(Double.parseDouble(nf.format(adlBaseFare* currencyRate * countAdault)));
		pnrReponseBean.setAdultTax(Double.parseDouble(nf.format(adlTaxFare* currencyRate * countAdault)));
		
		pnrReponseBean.setChildBaseFare(Double.parseDouble(nf.format(chdBaseFare * currencyRate * countChild)));
		pnrReponseBean.setChildTax(Double.parseDouble(nf.format(chdTaxFare * currencyRate * countChild)));
		
		pnrReponseBean.setInfantBaseFare(Double.parseDouble(nf.format(infantBaseFare * currencyRate)));
		pnrReponseBean.setInfantTax(Double.parseDouble(nf.format(infantTaxFare * currencyRate)));

		pnrReponseBean.setActualBaseFare(Double.parseDouble(nf.format(adlBaseFare + chdBaseFare + infantBaseFare)));
		pnrReponseBean.setActualTotalFare(Double.parseDouble(nf.format(adlTaxFare + chdTaxFare + adlBaseFare + chdBaseFare + infantBaseFare + infantTaxFare)));
		pnrReponseBean.setActualTotalTax(Double.parseDouble(nf.format(adlTaxFare + chdTaxFare + infantTaxFare)));

		totalFare = ((adlBaseFare * countAdault) + (chdBaseFare * countChild)
				+ infantBaseFare)
				* currencyRate;
		totalFare += ((adlTaxFare * countAdault) + infantTaxFare + (chdTaxFare * countChild))
				* currencyRate;

		pnrReponseBean.setTotalFare(Double.parseDouble(nf.format(totalFare)));

		return pnrReponseBean;
	}
		
}
