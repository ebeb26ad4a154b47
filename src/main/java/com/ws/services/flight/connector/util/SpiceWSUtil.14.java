package com.ws.services.flight.connector.util;

import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

public class SpiceWSUtil implements Runnable{
	
	public FlightBookingResponseBean parseGetBookingResponse(FlightBookingRequestBean requestBean,FlightBookingResponseBean responseBean, 
			String indigoGetBookingRespXml,double currencyRate) {
		String log="[Spice]parseGetBookingResponse>>";
		CallLog.info(2, log);
		Document indigoGetBookingResponseDocument = ParamMappingUtil.parseXML(indigoGetBookingRespXml);
		JXPathContext getBookingRespXPRoot = JXPathContext.newContext(indigoGetBookingResponseDocument);
		String errorCode="";
		// Throws NullPointerException if BookingStatus is missing. Any status other than
		// "Confirmed", in any letter case, is reported as ERROR, with the raw status as the
		// message.
		if(((String)getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/BookingStatus")).equalsIgnoreCase("Confirmed")){
			errorCode="OK";
		}else
			errorCode="ERROR";
		String errorMessage=(String)getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/BookingStatus");
		String recordLocator=(String)getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/RecordLocator");
		CallLog.info(2, log+"errorCode:"+errorCode+"   errorMessage:"+errorMessage+"      recordLocator:"+recordLocator);
		
		List passengerL = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger");
		List segmentL=getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey/Segments/Segment");
		CallLog.info(2, log+"passenger List size:"+passengerL.size()+"      segment size:"+segmentL.size());
		OnwardFlightBooking onwardFlightBooking=null;
		// An existing OnwardFlightBooking on the response is reused and its fields are
		// overwritten, rather than replaced.
		if(responseBean.getOnwardFlightBooking()==null){
			onwardFlightBooking=new OnwardFlightBooking();
		}else{
			onwardFlightBooking=responseBean.getOnwardFlightBooking();
		}
		onwardFlightBooking.setAirlinePNR(recordLocator);
		onwardFlightBooking.setOperatingCarrier("SG");
		//passenger details
		boolean infantFareAvl=false;
		ArrayList<Passenger> passList=new ArrayList<Passenger>();
		for(int p=0;p<passengerL.size();p++){
			Passenger passenger=new Passenger();
			Element passengerE=(Element)passengerL.get(p);
			String firstName=passengerE.getChild("Names").getChild("BookingName").getChildText("FirstName");
			String lastName=passengerE.getChild("Names").getChild("BookingName").getChildText("LastName");
			String title=passengerE.getChild("Names").getChild("BookingName").getChildText("Title");
			String gender=passengerE.getChild("PassengerInfo").getChildText("Gender");
			String nationality=passengerE.getChild("PassengerInfo").getChildText("Nationality");
			String paxType=passengerE.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("PaxType");
			String dob=passengerE.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("DOB");
			
			passenger.setFirstName(firstName);
			passenger.setLastName(lastName);
			passenger.setTitle(title);
			passenger.setGender(gender);
			passenger.setNationality(nationality);
			passenger.setType(paxType);
			passenger.setDob(dob);
			passList.add(passenger);
			// getChild("Infant") must exist on every Passenger, even with no infant, or this
			// throws. A Names child under Infant marks an infant, which is listed as an extra INF
			// passenger right after its adult.
			if(passengerE.getChild("Infant").getChildren("Names").size()>0){
				passenger=new Passenger();
				passenger.setFirstName(passengerE.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("FirstName"));
				passenger.setLastName(passengerE.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("LastName"));
				passenger.setTitle("");
				passenger.setGender(passengerE.getChild("Infant").getChildText("Gender"));
				passenger.setNationality(passengerE.getChild("Infant").getChildText("Nationality"));
				passenger.setType("INF");
				passenger.setDob(passengerE.getChild("Infant").getChildText("DOB"));
				passList.add(passenger);
				// Once any passenger has an infant, the infant fee block below runs for every
				// segment.
				infantFareAvl=true;
			}
			
		}
		CallLog.info(2, log+"       After pass");
		//fare details
		Double baseFareAdtD=0.0;
		Double baseFareChdD=0.0;
		Double baseFareInfD=0.0;
		String currencyCode="";
		List<FlightTaxBreakup> adultFlightTaxBreakup=null,childFlightTaxBreakup=null,infantFlightTaxBreakup=null;
		double tATax=0.0,tCTax=0.0,tITax=0.0;
		FlightFare flightFare=new FlightFare();
		double totalAmount=0.0,totalBaseAmount=0.0,totalTax=0.0;
		List<FlightLegs> legDetails=new ArrayList<FlightLegs>();
		// baseFareAdtD, baseFareChdD, baseFareInfD and the tATax, tCTax and tITax sums are
		// declared outside this loop and never reset, so each segment adds to the totals from
		// earlier segments. flightFare, totalAmount, totalBaseAmount and totalTax are overwritten
		// on every pass, so only the values from the last segment survive, and they hold the
		// running sums.
		for(int s=0;s<segmentL.size();s++){
			Element segmentE=(Element)segmentL.get(s);
			//Amount calculation of adult,child and infant
			List paxFareL = segmentE.getChild("Fares").getChild("Fare").getChild("PaxFares").getChildren("PaxFare");
			String fareBasisCode=segmentE.getChild("Fares").getChild("Fare").getChildText("FareBasisCode");
			String fareClassOfService=segmentE.getChild("Fares").getChild("Fare").getChildText("FareClassOfService");
			String fareSellKey=segmentE.getChild("Fares").getChild("Fare").getChildText("FareSellKey");
			String orig=segmentE.getChildText("DepartureStation");
			String dest=segmentE.getChildText("ArrivalStation");
			String std = segmentE.getChildText("STD");
			String stA = segmentE.getChildText("STA");
			// Origin, destination and times are overwritten for each segment, so the booking ends
			// up with the last segment's stations and times.
			onwardFlightBooking.setOrigin(orig);
			onwardFlightBooking.setDestination(dest);
			// STD and STA must contain a "T" between date and time. Without it, index 1 throws
			// ArrayIndexOutOfBoundsException.
			onwardFlightBooking.setDepartureDate(std.split("T")[0]);
			onwardFlightBooking.setDepartureTime(std.split("T")[1]);
			onwardFlightBooking.setArrivalDate(stA.split("T")[0]);
			onwardFlightBooking.setArrivaltime(stA.split("T")[1]);
			
			//leg details
			List legL=segmentE.getChild("Legs").getChildren("Leg");
			for(int l=0;l<legL.size();l++){
				FlightLegs flightLegs=new FlightLegs();
				Element legE=(Element)legL.get(l);
				
				flightLegs.setOrigin(legE.getChildText("DepartureStation"));
				flightLegs.setDestination(legE.getChildText("ArrivalStation"));
				flightLegs.setDepDate(legE.getChildText("STD").toString().split("T")[0]);
				flightLegs.setDepTime(legE.getChildText("STD").toString().split("T")[1]);
				flightLegs.setArrDate(legE.getChildText("STA").toString().split("T")[0]);
				flightLegs.setArrTime(legE.getChildText("STA").toString().split("T")[1]);
				flightLegs.setFlightNumber(legE.getChild("FlightDesignator").getChildText("FlightNumber"));
				flightLegs.setCarrier(legE.getChild("FlightDesignator").getChildText("CarrierCode"));
				
				legDetails.add(flightLegs);
			}
			
			flightFare=new FlightFare();
			FlightTaxBreakup flightTaxBreakup=new FlightTaxBreakup();
			adultFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
			childFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
			infantFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
			
			for(int p=0;p<paxFareL.size();p++){
				Element paxFareE=(Element)paxFareL.get(p);
				List bookingServiceChargeL=paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
				for(int b=0;b<bookingServiceChargeL.size();b++){
					Element bookingServiceChargeEle = (Element)bookingServiceChargeL.get(b);
					flightTaxBreakup=new FlightTaxBreakup();
					if(bookingServiceChargeEle!=null){
						if(paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT")){
							// A BookingServiceCharge with an empty ChargeCode counts as base fare;
							// any other code is a tax. A missing ChargeCode element gives null and
							// throws here.
							if(bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()){
								String baseFare=bookingServiceChargeEle.getChildText("Amount");
								currencyCode=bookingServiceChargeEle.getChildText("CurrencyCode");
								// Base fares and tax sums stay in supplier currency. currencyRate
								// is applied only when the FlightFare and booking totals are set.
								baseFareAdtD=baseFareAdtD+Double.parseDouble(baseFare);
							}else{
								flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
								// The tax breakup entry is stored already converted, while tATax
								// keeps the raw amount.
								flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"))*currencyRate);
								adultFlightTaxBreakup.add(flightTaxBreakup);
								tATax+=Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
							}
						}
						if(paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD")){
							if(bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()){
								String baseFare=bookingServiceChargeEle.getChildText("Amount");
								currencyCode=bookingServiceChargeEle.getChildText("CurrencyCode");
								baseFareChdD=baseFareChdD+Double.parseDouble(baseFare);
							}else{
								flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
								flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"))*currencyRate);
								childFlightTaxBreakup.add(flightTaxBreakup);
								tCTax+=Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
							}
						}
					}					
				}
			}	
			// Infant charges are read only from the first Passenger's PassengerFees, and only the
			// first PassengerFee under it, whichever passenger carries the infant. An INFT charge
			// adds to the infant base fare; every other charge is subtracted from it after
			// conversion by currencyRate. For example, INFT 1500 plus a 250 charge at rate 1.0
			// gives a base of 1250.
			if(infantFareAvl){
				Element passengerE=(Element)passengerL.get(0);
				List infBookingServiceChargeL=passengerE.getChild("PassengerFees").getChild("PassengerFee").getChild("ServiceCharges").getChildren("BookingServiceCharge");
				flightTaxBreakup=new FlightTaxBreakup();
				for(int b=0;b<infBookingServiceChargeL.size();b++){
					flightTaxBreakup=new FlightTaxBreakup();
					Element infBookingServiceChargeE = (Element)infBookingServiceChargeL.get(b);
					if(infBookingServiceChargeE.getChildText("ChargeCode").equalsIgnoreCase("INFT")){
						String baseFare=infBookingServiceChargeE.getChildText("Amount");
						currencyCode=infBookingServiceChargeE.getChildText("CurrencyCode");
						baseFareInfD=baseFareInfD+Double.parseDouble(baseFare);
					}else{
						flightTaxBreakup.setTaxCode(infBookingServiceChargeE.getChildText("ChargeCode"));
						flightTaxBreakup.setTaxAmount(Double.parseDouble(infBookingServiceChargeE.getChildText("Amount"))*currencyRate);
						infantFlightTaxBreakup.add(flightTaxBreakup);
						// The tax amount here has already been multiplied by currencyRate, but
						// baseFareInfD is in supplier currency and is multiplied by currencyRate
						// again further down.
						baseFareInfD=baseFareInfD-flightTaxBreakup.getTaxAmount();
						tITax+=Double.parseDouble(infBookingServiceChargeE.getChildText("Amount"));
					}
				}
			}
			// Rounds each tax sum to two decimals by formatting and parsing back, for example
			// 123.456 becomes 123.46. This relies on the default locale using "." as the decimal
			// sign; a "," locale makes parseDouble fail.
			NumberFormat nf = new DecimalFormat("0.00");
		    double adultTax = Double.parseDouble(nf.format(tATax));
		    double childTax = Double.parseDouble(nf.format(tCTax));
			double infantTax = Double.parseDouble(nf.format(tITax));
			// The sums are per passenger and are multiplied by the requested pax counts, not by
			// the number of Passenger elements in the response. A count of zero removes that type
			// from the total.
			double bp = ((baseFareAdtD*requestBean.getNoOfAdults()) + (baseFareChdD*requestBean.getNoOfChilds()) + (baseFareInfD*requestBean.getNoOfInfants()));
			double tt = ((adultTax*requestBean.getNoOfAdults()) + (childTax*requestBean.getNoOfChilds()) + (infantTax*requestBean.getNoOfInfants()));  
			flightFare.setFareType("");
			flightFare.setFareTypeCode("");
			// The currency is taken from the request's flight option, not from the currencyCode
			// read from the charges, which is collected but not used.
			flightFare.setCurrency(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
			flightFare.setAdultBaseFare((baseFareAdtD*requestBean.getNoOfAdults())*currencyRate);
			flightFare.setAdultTax((adultTax*requestBean.getNoOfAdults())*currencyRate);
			flightFare.setChildBaseFare((baseFareChdD*requestBean.getNoOfChilds())*currencyRate);
			flightFare.setChildTax((childTax*requestBean.getNoOfChilds())*currencyRate);
			flightFare.setInfantBaseFare((baseFareInfD*requestBean.getNoOfInfants())*currencyRate);
			flightFare.setInfantTax((infantTax*requestBean.getNoOfInfants())*currencyRate);
			flightFare.setCabinClass("ECONOMY");
			flightFare.setFareClass(fareClassOfService);
			flightFare.setRefundableInfo("");
			flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
			flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
			flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
			flightFare.setTotalBaseFare(bp*currencyRate);
			flightFare.setTotalTax(tt*currencyRate);
			flightFare.setFareSellKey(fareSellKey);
			
			// These are still in supplier currency and are converted once when set on the booking.
			totalAmount=bp+tt;
			totalBaseAmount=bp;
			totalTax=tt;
		}
		CallLog.info(2, log+"       After fare");
		onwardFlightBooking.setPassengerList(passList);
		onwardFlightBooking.setFlightFare(flightFare);
		onwardFlightBooking.setTotalAmount(totalAmount*currencyRate);
		onwardFlightBooking.setTotalBaseAmount(totalBaseAmount*currencyRate);
		onwardFlightBooking.setTotalTax(totalTax*currencyRate);
		onwardFlightBooking.setNoOfAdults(requestBean.getNoOfAdults());
		onwardFlightBooking.setNoOfChilds(requestBean.getNoOfChilds());
		onwardFlightBooking.setNoOfInfants(requestBean.getNoOfInfants());
		onwardFlightBooking.setLegDetails(legDetails);
			
		responseBean.setOnwardFlightBooking(onwardFlightBooking);
		responseBean.setErrorCode(errorCode);
		responseBean.setErrorMessage(errorMessage);
		// transaction details
		PaymentResponse paymentResponse=new PaymentResponse();
		// getPaymentRequest() must be set on the request, or this throws.
		PaymentRequest paymentRequest=requestBean.getPaymentRequest();
		paymentResponse.setTransactionID(paymentRequest.getTransactionId());
		paymentResponse.setOrderId(paymentRequest.getOrderId());
		responseBean.setTransactionResponse(paymentResponse);		
		return responseBean;
	}
	
	

	/**
	 * Builds the AddPaymentToBookingRequest SOAP envelope, paying from the agency account.
	 * credentials must contain "supplierCurrency" and "agent_id"; a missing key is written as the
	 * text "null". The signature and values are appended without XML escaping.
	 */
	public String getAddPaymentRequest(Map<String, String> credentials, String signature, FlightBookingRequestBean requestBean,
			double totalFare) {
		StringBuilder XMLAddPaymentReq = new StringBuilder("");
		XMLAddPaymentReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLAddPaymentReq.append("<s:Header>");
		XMLAddPaymentReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLAddPaymentReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");XMLAddPaymentReq.append(signature);
		XMLAddPaymentReq.append("</h:Signature>");
		XMLAddPaymentReq.append("</s:Header>");
		XMLAddPaymentReq.append("<s:Body>");
		XMLAddPaymentReq.append("<AddPaymentToBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLAddPaymentReq.append("<addPaymentToBookingReqData xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLAddPaymentReq.append("<MessageState>");
		XMLAddPaymentReq.append("New");
		XMLAddPaymentReq.append("</MessageState>");
		XMLAddPaymentReq.append("<WaiveFee>false</WaiveFee>");
		XMLAddPaymentReq.append("<ReferenceType>Default</ReferenceType>");
		XMLAddPaymentReq.append("<PaymentMethodType>AgencyAccount</PaymentMethodType>");
		XMLAddPaymentReq.append("<PaymentMethodCode>AG</PaymentMethodCode>");
		XMLAddPaymentReq.append("<QuotedCurrencyCode>").append(credentials.get("supplierCurrency")).append("</QuotedCurrencyCode>");
		// totalFare goes in through Double's toString, so large or small amounts can come out in
		// exponent form, such as 1.0E7.
		XMLAddPaymentReq.append("<QuotedAmount>").append(totalFare).append("</QuotedAmount>");
		XMLAddPaymentReq.append("<Status>New</Status>");
		XMLAddPaymentReq.append("<AccountNumberID>").append("0").append("</AccountNumberID>");
		XMLAddPaymentReq.append("<AccountNumber>").append(credentials.get("agent_id")).append("</AccountNumber>");
		// 0001-01-01T00:00:00 stands for an empty date value for a field that is not used with
		// agency-account payment.
		XMLAddPaymentReq.append("<Expiration>").append("0001-01-01T00:00:00").append("</Expiration>");
		XMLAddPaymentReq.append("<ParentPaymentID>0</ParentPaymentID>");
		XMLAddPaymentReq.append("<Installments>0</Installments>");
		XMLAddPaymentReq.append("<PaymentText i:nil='true'></PaymentText>");
		XMLAddPaymentReq.append("<Deposit>false</Deposit>");
		XMLAddPaymentReq.append("<PaymentFields i:nil='true'></PaymentFields>");
		XMLAddPaymentReq.append("<PaymentAddresses i:nil='true'></PaymentAddresses>");
		XMLAddPaymentReq.append("<AgencyAccount i:nil='true'></AgencyAccount>");
		XMLAddPaymentReq.append("<CreditShell i:nil='true'></CreditShell>");
		XMLAddPaymentReq.append("<CreditFile i:nil='true'></CreditFile>");
		XMLAddPaymentReq.append("<PaymentVoucher i:nil='true'></PaymentVoucher>");
		XMLAddPaymentReq.append("<ThreeDSecureRequest i:nil='true'></ThreeDSecureRequest>");
		XMLAddPaymentReq.append("<MCCRequest i:nil='true'></MCCRequest>");
		XMLAddPaymentReq.append("<AuthorizationCode i:nil='true'></AuthorizationCode>");
		XMLAddPaymentReq.append("</addPaymentToBookingReqData>");
		XMLAddPaymentReq.append("</AddPaymentToBookingRequest>");
		XMLAddPaymentReq.append("</s:Body>");
		XMLAddPaymentReq.append("</s:Envelope>");
		return XMLAddPaymentReq.toString();
	}
	
}
