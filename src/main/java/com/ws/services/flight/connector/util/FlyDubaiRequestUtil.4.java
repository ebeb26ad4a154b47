package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flydubai.booking.FlyDubaiBookingRequestBean;
import com.ws.services.flight.bean.flydubai.booking.Payment;
import com.ws.services.flight.bean.flydubai.searchresoption.FlyDubaiFlightOptionDetails;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlyDubaiRequestUtil {

	// Builds the SOAP request XML for the Fly Dubai summary PNR call: passenger
	// ordering and profile ids, segments, special services and payment details.
	public String prepareFlyDubaiSummaryPNRRequest(
			HashMap<String, String> flyDubaiCredentials,
			FlightBookingRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder();
		FlyDubaiBookingRequestBean flyDubaiBookingRequestBean = null;
		FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
		List<Passenger> passengerList = requestBean.getPassengerList();
		com.ws.services.flight.bean.booking.Address leadPaxAddress = null;
		List<com.ws.services.flight.bean.booking.ContactInfo> leadPaxContactInfos = null;
		String currency = flyDubaiCredentials.get("supplierCurrency"); // Currency

		// order passengers as adults, then children, then infants
		List<Passenger> adultPassengerList = new ArrayList<>();
		List<Passenger> childPassengerList = new ArrayList<>();
		List<Passenger> infantPassengerList = new ArrayList<>();
		for (Passenger passenger : passengerList) {
			if (passenger.getType().equalsIgnoreCase("ADT")) {
				adultPassengerList.add(passenger);
			} else if(passenger.getType().equalsIgnoreCase("CHD")) {
				childPassengerList.add(passenger);
			} else if(passenger.getType().equalsIgnoreCase("INF")) {
				infantPassengerList.add(passenger);
			}
		}
		
		passengerList = new ArrayList<>(adultPassengerList);
		passengerList.addAll(childPassengerList);
		passengerList.addAll(infantPassengerList);
		
		// below code is to set lead passenger address and contact details and
		// profileid
		int personOrgID = -214;
		if (passengerList != null && passengerList.size() > 0) {
			for (Passenger passenger : passengerList) {
				if (passenger.isLeadPassenger()) {
					passenger.setProfileId(String.valueOf(personOrgID));
					leadPaxAddress = passenger.getAddress();
					leadPaxContactInfos = passenger.getContactInfos();
				} else {
					passenger.setProfileId(String.valueOf(personOrgID));
				}
				personOrgID--;
			}
		}
		
		// Separate code for infant passenger TravelsWithPersonOrgID
		if (passengerList != null && passengerList.size() > 0) {
			boolean isAsigneeFound = false;	
			String assignedToPaxId = "-214";
			for (Passenger passenger : passengerList) {
				CallLog.info(4,"Fly Dubai passenger ProfileId = "+ passenger.getProfileId());
				if (passenger.getType().equalsIgnoreCase("INF")) {
					isAsigneeFound = false;
					assignedToPaxId = "";
					for (Passenger eachPax : passengerList) {
						if (passenger.getAssignedTo().equalsIgnoreCase(eachPax.getFirstName() + " " + eachPax.getLastName())) {
							if (eachPax.getType().equalsIgnoreCase("ADT")) {
								isAsigneeFound = true;
								assignedToPaxId = eachPax.getProfileId();
								break;
							}
						}
					}
					CallLog.info(4,"Fly Dubai passenger isAsigneeFound = "+ isAsigneeFound);
					CallLog.info(4,"Fly Dubai passenger assignedToPaxId = "+ assignedToPaxId);
					if (isAsigneeFound) {
						passenger.setTravellingWithPaxId(assignedToPaxId);
					}
				} else {
					passenger.setTravellingWithPaxId("-214");
				}
			}
		}
		
		FlightOption flightOption = requestBean.getOnwardFlightOption();
		FlightOption returnFlightOption = requestBean.getReturnFlightOption();
		dubaiOptionDetails = flightOption.getFlyDubaiFlightOptionDetails();
		flyDubaiBookingRequestBean = requestBean.getFlyDubaiBookingRequestBean();
		Payment payment = flyDubaiBookingRequestBean.getPayment();
		
		String fareInfoId = dubaiOptionDetails.getFareID();
		String fareInfoChildId = dubaiOptionDetails.getChildFareID();
		CallLog.info(4,"Fly Dubai passenger fareInfoId = "+ fareInfoId);
		CallLog.info(4,"Fly Dubai passenger fareInfoChildId = "+ fareInfoChildId);
		String returnFareInfoId = "";
		if (returnFlightOption != null && returnFlightOption.getServiceVendor().equalsIgnoreCase("FlyDubai")) {
			returnFareInfoId = returnFlightOption.getFlyDubaiFlightOptionDetails().getFareID();
		}
		
		// initiate soap envelope
		requestXml
				.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
						+ "xmlns:tem=\"http://tempuri.org/\" "
						+ "xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" "
						+ "xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");

		requestXml.append("<soapenv:Header/>");
		requestXml.append("<soapenv:Body>");
		
		// initiate Fly Dubai SummaryPNR
		requestXml.append("<tem:SummaryPNR>");
		requestXml.append("<tem:SummaryPnrRequest>"); // SummaryPnrRequest

		if (dubaiOptionDetails != null) {
			requestXml.append("<rad:SecurityGUID>"
					+ dubaiOptionDetails.getSecurityToken() + "</rad:SecurityGUID>"); // SecurityGUID
			requestXml.append("<rad:CarrierCodes>"); // CarrierCodes
			requestXml.append("<rad:CarrierCode>");
			requestXml.append("<rad:AccessibleCarrierCode>"
					+ flyDubaiCredentials.get("code")
					+ "</rad:AccessibleCarrierCode>"); // Code
			requestXml.append("</rad:CarrierCode>");
			requestXml.append("</rad:CarrierCodes>"); // CarrierCodes
			requestXml
					.append("<rad:ClientIPAddress>"
							+ flyDubaiCredentials.get("IPAddress")
							+ "</rad:ClientIPAddress>"); // IPAddress
			requestXml
					.append("<rad:HistoricUserName>"
							+ flyDubaiCredentials.get("HistoricUserName")
							+ "</rad:HistoricUserName>");
			requestXml.append("<rad1:ActionType>GetSummary</rad1:ActionType>");
			requestXml.append("<rad1:ReservationInfo>"); // ReservationInfo
			requestXml.append("<rad:SeriesNumber>299</rad:SeriesNumber>"); // hardcoded
			requestXml.append("<rad:ConfirmationNumber></rad:ConfirmationNumber>");
			requestXml.append("</rad1:ReservationInfo>"); // ReservationInfo
			requestXml.append("<rad1:SecurityToken>"+ dubaiOptionDetails.getSecurityToken()+ "</rad1:SecurityToken>");
		}
		CallLog.info(4,"Fly Dubai in  CurrencyCode in Summary PNR = "+ requestBean.getOnwardFlightOption().getFlightFare().getCurrency());

		requestXml.append("<rad1:CarrierCurrency>"+ currency + "</rad1:CarrierCurrency>");
		requestXml.append("<rad1:DisplayCurrency>"+ currency + "</rad1:DisplayCurrency>");
		requestXml.append("<rad1:IATANum>"+ flyDubaiCredentials.get("IATANumber")+ "</rad1:IATANum>");
		requestXml.append("<rad1:User>"+ flyDubaiCredentials.get("AgentID") + "</rad1:User>");

		requestXml.append("<rad1:ReceiptLanguageID>1</rad1:ReceiptLanguageID>"); // hardcoded
		requestXml.append("<rad1:PromoCode>na</rad1:PromoCode>"); // hardcoded
		requestXml.append("<rad1:ExternalBookingID>na</rad1:ExternalBookingID>");// hardcoded

		if (leadPaxAddress != null) {
			requestXml.append("<rad1:Address>");// Address
			requestXml.append("<rad1:Address1>" + escapeXml(leadPaxAddress.getAddress1())+ "</rad1:Address1>");
			requestXml.append("<rad1:Address2>" + escapeXml(leadPaxAddress.getAddress2())+ "</rad1:Address2>");
			requestXml.append("<rad1:City>"+ escapeXml(leadPaxAddress.getCity()) + "</rad1:City>");
			requestXml.append("<rad1:State>"+ escapeXml(leadPaxAddress.getState())+ "</rad1:State>");
			requestXml.append("<rad1:Postal>"+ escapeXml(leadPaxAddress.getPostal())+ "</rad1:Postal>");
			requestXml.append("<rad1:Country>"+ escapeXml(leadPaxAddress.getCountry())+ "</rad1:Country>");
			requestXml.append("<rad1:CountryCode>"+ escapeXml(leadPaxAddress.getCountryCode())+ "</rad1:CountryCode>");
			requestXml.append("<rad1:AreaCode>"+ escapeXml(leadPaxAddress.getAreaCode())+ "</rad1:AreaCode>");
			requestXml.append("<rad1:PhoneNumber>"+ escapeXml(leadPaxAddress.getPhoneNumber()) + "</rad1:PhoneNumber>");
			requestXml.append("<rad1:Display>"+ escapeXml(leadPaxAddress.getDisplay()) + "</rad1:Display>");
			requestXml.append("</rad1:Address>");// End Address
		}
		requestXml.append("<rad1:ContactInfos>");// ContactInfos
		if (leadPaxContactInfos != null && leadPaxContactInfos.size() > 0) {
			leadPaxContactInfos.forEach(contactInfo -> {
				requestXml.append("<rad1:ContactInfo>");//ContactInfo
				requestXml.append("<rad1:ContactID>"+ escapeXml(contactInfo.getContactID()) + "</rad1:ContactID>");
				requestXml.append("<rad1:PersonOrgID>"+ escapeXml(contactInfo.getPersonOrgID()) + "</rad1:PersonOrgID>");
				requestXml.append("<rad1:ContactField>"+ escapeXml(contactInfo.getContactField())+ "</rad1:ContactField>");
				requestXml.append("<rad1:ContactType>"+ escapeXml(contactInfo.getContactType()) + "</rad1:ContactType>");
				requestXml.append("<rad1:Extension>"+ escapeXml(contactInfo.getExtension())+ "</rad1:Extension>");
				requestXml.append("<rad1:CountryCode>"+ escapeXml(contactInfo.getCountryCode())+ "</rad1:CountryCode>");
				requestXml.append("<rad1:AreaCode>"+ escapeXml(contactInfo.getAreaCode())+ "</rad1:AreaCode>");
				requestXml.append("<rad1:PhoneNumber>"+ escapeXml(contactInfo.getPhoneNumber())+ "</rad1:PhoneNumber>");
				requestXml.append("<rad1:Display>"+ escapeXml(contactInfo.getDisplay()) + "</rad1:Display>");
				requestXml.append("<rad1:PreferredContactMethod>"+ contactInfo.isPreferredContactMethod()+ "</rad1:PreferredContactMethod>");
				requestXml.append("</rad1:ContactInfo>");
			});
		}
		requestXml.append("</rad1:ContactInfos>");// ContactInfos

		if (passengerList != null && passengerList.size() > 0) {
			requestXml.append("<rad1:Passengers>"); // Passengers
			passengerList.forEach(person -> {
				requestXml.append("<rad1:Person>"); // Person
				requestXml.append("<rad1:PersonOrgID>"+ person.getProfileId() + "</rad1:PersonOrgID>");
				requestXml.append("<rad1:FirstName>"+ escapeXml(person.getFirstName()) + "</rad1:FirstName>");
				requestXml.append("<rad1:LastName>"+ escapeXml(person.getLastName()) + "</rad1:LastName>");
				requestXml.append("<rad1:MiddleName>"+ escapeXml(person.getMiddleName()) + "</rad1:MiddleName>");
				requestXml.append("<rad1:Age>"+ escapeXml(person.getAge()) + "</rad1:Age>");

				requestXml.append("<rad1:DOB>"+ escapeXml(person.getDob()) + "</rad1:DOB>");
				requestXml.append("<rad1:Gender>"+ escapeXml(person.getGender()) + "</rad1:Gender>");

				if ("ADT".equalsIgnoreCase(person.getType())) {
					if ("Female".equalsIgnoreCase(person.getGender())) {
						requestXml.append("<rad1:Title>MS</rad1:Title>"); // Title
					} else {
						requestXml.append("<rad1:Title>MR</rad1:Title>"); // Title
					}

				} else {
					if ("Female".equalsIgnoreCase(person.getGender())) {
						requestXml.append("<rad1:Title>MISS</rad1:Title>"); // Title
					} else {
						requestXml.append("<rad1:Title>MSTR</rad1:Title>"); // Title
					}
				}
				requestXml.append("<rad1:NationalityLaguageID>1</rad1:NationalityLaguageID>");
				requestXml.append("<rad1:RelationType>Self</rad1:RelationType>");
				requestXml.append("<rad1:WBCID>1</rad1:WBCID>");
				if (person.getType().equalsIgnoreCase("ADT")) {
					requestXml.append("<rad1:PTCID>1</rad1:PTCID>");
					requestXml.append("<rad1:PTC>1</rad1:PTC>");
				} else if (person.getType().equalsIgnoreCase("CHD")) {
					requestXml.append("<rad1:PTCID>6</rad1:PTCID>");
					requestXml.append("<rad1:PTC>6</rad1:PTC>");
				} else if (person.getType().equalsIgnoreCase("INF")) {
					requestXml.append("<rad1:PTCID>5</rad1:PTCID>");
					requestXml.append("<rad1:PTC>5</rad1:PTC>");
				}
				if (person.getType().equalsIgnoreCase("INF")) {
					requestXml.append("<rad1:TravelsWithPersonOrgID>" + person.getTravellingWithPaxId()+ "</rad1:TravelsWithPersonOrgID>");
				} else {
					requestXml.append("<rad1:TravelsWithPersonOrgID>"+ person.getTravellingWithPaxId() + "</rad1:TravelsWithPersonOrgID>");
				}

				requestXml.append("<rad1:RedressNumber>na</rad1:RedressNumber>"); // hardcoded
				requestXml.append("<rad1:KnownTravelerNumber>na</rad1:KnownTravelerNumber>");
				requestXml.append("<rad1:MarketingOptIn>true</rad1:MarketingOptIn>");

				requestXml.append("<rad1:UseInventory>false</rad1:UseInventory>");
				if (person.getAddress() != null) {
					requestXml.append("<rad1:Address>");// Address
					requestXml.append("<rad1:Address1>"+ escapeXml(person.getAddress().getAddress1())+ "</rad1:Address1>");
					requestXml.append("<rad1:Address2>"+ escapeXml(person.getAddress().getAddress2())+ "</rad1:Address2>");
					requestXml.append("<rad1:City>"+ escapeXml(person.getAddress().getCity())+ "</rad1:City>");
					requestXml.append("<rad1:State>" + escapeXml(person.getAddress().getState())+ "</rad1:State>");
					requestXml.append("<rad1:Postal>"+ escapeXml(person.getAddress().getPostal())+ "</rad1:Postal>");
					requestXml.append("<rad1:Country>"+ escapeXml(person.getAddress().getCountry())+ "</rad1:Country>");
					requestXml.append("<rad1:CountryCode>"+ escapeXml(person.getAddress().getCountryCode())+ "</rad1:CountryCode>");
					requestXml.append("<rad1:AreaCode>"+ escapeXml(person.getAddress().getAreaCode())+ "</rad1:AreaCode>");
					requestXml.append("<rad1:PhoneNumber>"+ escapeXml(person.getAddress().getPhoneNumber())+ "</rad1:PhoneNumber>");
					requestXml.append("<rad1:Display>"+ escapeXml(person.getAddress().getDisplay()) + "</rad1:Display>");
					requestXml.append("</rad1:Address>");// End Address
				}

				requestXml.append("<rad1:Company></rad1:Company>"); // hardcoded
				requestXml.append("<rad1:Comments></rad1:Comments>"); // hardcoded
				requestXml.append("<rad1:Passport>" + escapeXml(person.getPassportNumber())+ "</rad1:Passport>");
				requestXml.append("<rad1:Nationality></rad1:Nationality>"); // hardcoded
				requestXml.append("<rad1:ProfileId>-2147483648</rad1:ProfileId>"); // hardcoded

				if (person.isLeadPassenger()) {
					requestXml.append("<rad1:IsPrimaryPassenger>true</rad1:IsPrimaryPassenger>");
				} else {
					requestXml.append("<rad1:IsPrimaryPassenger>false</rad1:IsPrimaryPassenger>");
				}

				if (person.getContactInfos() != null && person.getContactInfos().size() > 0) {
					requestXml.append("<rad1:ContactInfos>");// ContactInfos
					person.getContactInfos().forEach(conInfo -> {
						requestXml.append("<rad1:ContactInfo>");
						requestXml.append("<rad1:ContactID>" + escapeXml(conInfo.getContactID()) + "</rad1:ContactID>");
						requestXml.append("<rad1:PersonOrgID>"+ escapeXml(person.getProfileId()) + "</rad1:PersonOrgID>");
						requestXml.append("<rad1:ContactField>"+ escapeXml(conInfo.getContactField()) + "</rad1:ContactField>");
						requestXml.append("<rad1:ContactType>"+ escapeXml(conInfo.getContactType()) + "</rad1:ContactType>");
						requestXml.append("<rad1:Extension>"+ escapeXml(conInfo.getExtension())+ "</rad1:Extension>");
						requestXml.append("<rad1:CountryCode>"+ escapeXml(conInfo.getCountryCode())+ "</rad1:CountryCode>");
						requestXml.append("<rad1:AreaCode>"+ escapeXml(conInfo.getAreaCode())+ "</rad1:AreaCode>");
						requestXml.append("<rad1:PhoneNumber>"+ escapeXml(conInfo.getPhoneNumber())+ "</rad1:PhoneNumber>");
						requestXml.append("<rad1:Display>"+ escapeXml(conInfo.getDisplay()) + "</rad1:Display>");
						requestXml.append("<rad1:PreferredContactMethod>"
								+ conInfo.isPreferredContactMethod()
								+ "</rad1:PreferredContactMethod>");
						requestXml.append("</rad1:ContactInfo>");
					});

					requestXml.append("</rad1:ContactInfos>");// End ContactInfos
				}

				requestXml.append("</rad1:Person>");// end Person
			});
			requestXml.append("</rad1:Passengers>"); // end Passengers
		}
		requestXml.append("<rad1:Segments>"); // Segments
		
		List<SpecialServiceOption> specialServiceList = null;
		SpecialServiceOption specialService = null;
		SpecialServiceOption specialReturnService = null;

		if (fareInfoId != null && !fareInfoId.isEmpty()) {
			requestXml.append("<rad1:Segment>"); // Segment
			requestXml.append("<rad1:PersonOrgID>-214</rad1:PersonOrgID>"); // hardcoded
			requestXml.append("<rad1:FareInformationID>"+ fareInfoId + "</rad1:FareInformationID>");
			requestXml.append("<rad1:MarketingCode></rad1:MarketingCode>"); // hardcoded
			requestXml.append("<rad1:StoreFrontID></rad1:StoreFrontID>"); // hardcoded
			requestXml.append("<rad1:SpecialServices>"); // SpecialServices
			
			if (passengerList != null && passengerList.size() > 0) {
				for (Passenger eachPassenger : passengerList) {
					if (eachPassenger.isBaggageServiceOpted()) {
						specialServiceList = eachPassenger.getSpecialServiceOption();
						if (specialServiceList != null && specialServiceList.size() > 0) {
							// the onward journey's service is the first element
							specialService = specialServiceList.get(0);
							
							if (specialService.getSegmentType().equalsIgnoreCase("Onward") && specialService.getServiceID() != null) {
								requestXml.append("<rad1:SpecialService>");// SpecialService
								
								requestXml.append("<rad1:CodeType>" + specialService.getSsrCode() + "</rad1:CodeType>"); 
								requestXml.append("<rad1:ServiceID>" + specialService.getServiceID() + "</rad1:ServiceID>");
								requestXml.append("<rad1:SSRCategory>"+ specialService.getSSRCategory()+ "</rad1:SSRCategory>");
								requestXml.append("<rad1:LogicalFlightID>" + specialService.getLogicalFlightID()+ "</rad1:LogicalFlightID>");
								requestXml.append("<rad1:DepartureDate>" + specialService.getDepartureDate()+ "</rad1:DepartureDate>");
								requestXml.append("<rad1:Amount>" + specialService.getActualAmount() + "</rad1:Amount>");
								
								requestXml.append("<rad1:OverrideAmount>true</rad1:OverrideAmount>");
								requestXml.append("<rad1:CurrencyCode>" + flyDubaiCredentials.get("supplierCurrency")+ "</rad1:CurrencyCode>");
								requestXml.append("<rad1:ChargeComment>"+ escapeXml(specialService.getChargeComment()) + "</rad1:ChargeComment>");
								requestXml.append("<rad1:PersonOrgID>"+ eachPassenger.getProfileId() + "</rad1:PersonOrgID>"); 

								requestXml.append("</rad1:SpecialService>");
							}
						}
					}
				}
			}
			requestXml.append("</rad1:SpecialServices>"); // End SpecialServices
			requestXml.append("<rad1:Seats>");
			requestXml.append("</rad1:Seats>");
			requestXml.append("</rad1:Segment>");// End Segment
		}
		if (returnFlightOption != null && returnFlightOption.getServiceVendor().equalsIgnoreCase("FlyDubai") && !returnFareInfoId.equals("")) {
			requestXml.append("<rad1:Segment>"); // Segment
			requestXml.append("<rad1:PersonOrgID>-214</rad1:PersonOrgID>"); // hardcoded
			requestXml.append("<rad1:FareInformationID>"+ returnFareInfoId + "</rad1:FareInformationID>");
			requestXml.append("<rad1:MarketingCode></rad1:MarketingCode>"); // hardcoded
			requestXml.append("<rad1:StoreFrontID></rad1:StoreFrontID>"); // hardcoded
			requestXml.append("<rad1:SpecialServices>"); // SpecialServices
			if (passengerList != null && passengerList.size() > 0) {
				for (Passenger eachPassenger : passengerList) {
					if (eachPassenger.isBaggageServiceOpted()) {
						specialServiceList = eachPassenger.getSpecialServiceOption();
						if (specialServiceList != null && specialServiceList.size() > 0) {
							// the return journey's service is the second element
							specialService = specialServiceList.get(1);
							if (specialService.getSegmentType().equalsIgnoreCase("Return") && specialService.getServiceID() != null) {
								requestXml.append("<rad1:SpecialService>");// SpecialService
								requestXml.append("<rad1:CodeType>" + specialService.getSsrCode() + "</rad1:CodeType>"); 
								requestXml.append("<rad1:ServiceID>" + specialService.getServiceID() + "</rad1:ServiceID>");
								requestXml.append("<rad1:SSRCategory>"+ specialService.getSSRCategory()+ "</rad1:SSRCategory>");
								requestXml.append("<rad1:LogicalFlightID>" + specialService.getLogicalFlightID()+ "</rad1:LogicalFlightID>");
								requestXml.append("<rad1:DepartureDate>" + specialService.getDepartureDate()+ "</rad1:DepartureDate>");
								requestXml.append("<rad1:Amount>" + specialService.getActualAmount() + "</rad1:Amount>");
								requestXml.append("<rad1:OverrideAmount>true</rad1:OverrideAmount>"); 
								requestXml.append("<rad1:CurrencyCode>"+ flyDubaiCredentials.get("supplierCurrency") + "</rad1:CurrencyCode>");
								requestXml.append("<rad1:ChargeComment>"+ escapeXml(specialService.getChargeComment()) + "</rad1:ChargeComment>"); 
								requestXml.append("<rad1:PersonOrgID>"+ eachPassenger.getProfileId() + "</rad1:PersonOrgID>"); 

								requestXml.append("</rad1:SpecialService>");
							}

						}
					}
				}
			}
			requestXml.append("</rad1:SpecialServices>"); // End SpecialServices
			requestXml.append("<rad1:Seats>");
			requestXml.append("</rad1:Seats>");
			requestXml.append("</rad1:Segment>");// End Segment
		}
		requestXml.append("</rad1:Segments>");// End Segments
		requestXml.append("<rad1:Payments>");
		
		double paymentAmount = 0;
		paymentAmount += flightOption.getFlightFare().getActualTotalFare();
		CallLog.info(4,"Fly Dubai Onward paymentAmount = "+ paymentAmount);
		if (returnFlightOption != null && returnFlightOption.getServiceVendor().equalsIgnoreCase("FlyDubai")) {
			CallLog.info(4,"Fly Dubai Return paymentAmount = "+ returnFlightOption.getTotalFare());
			paymentAmount += returnFlightOption.getFlightFare().getActualTotalFare();
		}
		CallLog.info(4,"Fly Dubai Onward + Return paymentAmount = "+ paymentAmount);
		
		if (payment != null) {
			requestXml.append("<rad1:Payment>");
			requestXml.append("<rad1:ReservationPaymentID>-2147483648</rad1:ReservationPaymentID>"); // hardcoded
			requestXml.append("<rad1:CompanyName>" + escapeXml(payment.getCompanyName())+ "</rad1:CompanyName>");
			requestXml.append("<rad1:FirstName>" + escapeXml(payment.getFirstName())+ "</rad1:FirstName>");
			requestXml.append("<rad1:LastName>" + escapeXml(payment.getLastName())+ "</rad1:LastName>");
			requestXml.append("<rad1:CardType>" + escapeXml(payment.getCardType())+ "</rad1:CardType>");
			requestXml.append("<rad1:CardHolder>" + escapeXml(payment.getCardHolder())+ "</rad1:CardHolder>");
			requestXml.append("<rad1:PaymentCurrency>" + currency+ "</rad1:PaymentCurrency>");
			requestXml.append("<rad1:ISOCurrency>"+ escapeXml(payment.getISOCurrency()) + "</rad1:ISOCurrency>");
			requestXml.append("<rad1:PaymentAmount>"+ paymentAmount + "</rad1:PaymentAmount>");
			
			requestXml.append("<rad1:PaymentMethod>INVC</rad1:PaymentMethod>");
			requestXml.append("<rad1:CardNum>" + escapeXml(payment.getCardNum()) + "</rad1:CardNum>");
			requestXml.append("<rad1:CVCode>" + escapeXml(payment.getCVCode()) + "</rad1:CVCode>");
			requestXml.append("<rad1:ExpirationDate>"+ escapeXml(payment.getExpirationDate()) + "</rad1:ExpirationDate>");
			requestXml.append("<rad1:IsTACreditCard>"+ payment.isTACreditCard() + "</rad1:IsTACreditCard>");
			requestXml.append("<rad1:VoucherNum>-2147483648</rad1:VoucherNum>");
			requestXml.append("<rad1:GcxID>1</rad1:GcxID>");
			requestXml.append("<rad1:GcxOpt>1</rad1:GcxOpt>");

			requestXml.append("<rad1:OriginalCurrency>" + escapeXml(payment.getOriginalCurrency())+ "</rad1:OriginalCurrency>");
			requestXml.append("<rad1:OriginalAmount>" + paymentAmount + "</rad1:OriginalAmount>");
			requestXml.append("<rad1:ExchangeRate>" + escapeXml(payment.getExchangeRate())+ "</rad1:ExchangeRate>");
			requestXml.append("<rad1:ExchangeRateDate>"+ escapeXml(payment.getExchangeRateDate()) + "</rad1:ExchangeRateDate>");
			requestXml.append("<rad1:PaymentComment>" + escapeXml(payment.getPaymentComment())+ "</rad1:PaymentComment>");
			requestXml.append("<rad1:BillingCountry>" + escapeXml(payment.getBillingCountry())+ "</rad1:BillingCountry>");
			requestXml.append("</rad1:Payment>");
		}
		requestXml.append("</rad1:Payments>");

		requestXml.append("</tem:SummaryPnrRequest>"); // end SummaryPnrRequest
		requestXml.append("</tem:SummaryPNR>");	// end SummaryPNR
		requestXml.append("</soapenv:Body>"); //end soapen
		requestXml.append("</soapenv:Envelope>"); // end soapen

		return requestXml.toString();
	}

	// Encodes a value as XML character data for an element body.
	private static String escapeXml(Object value) {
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
