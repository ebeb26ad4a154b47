package com.ws.services.flight.connector.util;

import com.ws.client.AgencyProfileInfo;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flydubai.booking.FlyDubaiBookingRequestBean;
import com.ws.services.flight.bean.flydubai.booking.Payment;
import com.ws.services.flight.bean.flydubai.pnrpayment.Address;
import com.ws.services.flight.bean.flydubai.pnrpayment.ContactInfo;
import com.ws.services.flight.bean.flydubai.searchresoption.FlyDubaiFlightOptionDetails;
import com.ws.services.util.CallLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Builds raw SOAP XML by string concatenation for the FlyDubai SummaryPNR call. Element order
 * follows the request schema used below.
 */
public class FlyDubaiRequestUtil {

	/**
	 * Builds the SummaryPNR SOAP request for a FlyDubai booking, covering passengers,
	 * segments, special services and payment. The total SSR amount is appended to ssrAmt.
	 */
	public String prepareFlyDubaiSummaryPNRRequest_new(HashMap<String, String> flyDubaiCredentials, FlightBookingRequestBean requestBean, StringBuilder ssrAmt)
    {
        double ssrAmount = 0;
        StringBuilder requestXml = new StringBuilder();
        FlyDubaiBookingRequestBean flyDubaiBookingRequestBean = null;
        FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
        // This method modifies the passed-in passengers by setting their profile ID and
        // travelling-with ID, so those values are visible to the caller afterwards.
        List<Passenger> passengerList = requestBean.getPassengerList();
        com.ws.services.flight.bean.booking.Address leadPaxAddress = null;
        AgencyProfileInfo agencyProfileInfo = requestBean.getAgencyProfileInfo();
        List<com.ws.services.flight.bean.booking.ContactInfo> leadPaxContactInfos = null;
        String currency = flyDubaiCredentials.get("supplierCurrency");
        List<Passenger> adultPassengerList = new ArrayList<>();
        List<Passenger> childPassengerList = new ArrayList<>();
        List<Passenger> infantPassengerList = new ArrayList<>();
        // Order passengers as adults, then children, then infants
        for (Passenger passenger : passengerList) 
        {
			if(passenger.getType().equalsIgnoreCase("ADT"))
			{
				adultPassengerList.add(passenger);
			}
			else if(passenger.getType().equalsIgnoreCase("CHD"))
			{
				childPassengerList.add(passenger);
			}
			else if(passenger.getType().equalsIgnoreCase("INF"))
			{
				infantPassengerList.add(passenger);
			}
		}
        // Rebuilding the list as adults, then children, then infants fixes which passenger
        // receives each PersonOrgID. Any passenger whose type is not ADT, CHD or INF is dropped
        // from the request here.
        passengerList = new ArrayList<>(adultPassengerList);
        passengerList.addAll(childPassengerList);
        passengerList.addAll(infantPassengerList);
        // Every passenger in the ordered list gets a negative PersonOrgID counting down from -214,
        // so the first adult is always -214. For example, two adults, one child and one infant get
        // -214, -215, -216 and -217. The segment, the reservation-level contact and the default
        // TravelsWithPersonOrgID all hard-code -214 and rely on this.
        int personOrgID = -214;
        Passenger  passengerLead = null;
        if(passengerList != null && passengerList.size()>0)
        {
        	for (Passenger passenger : passengerList) 
    		{
				if(passenger.isLeadPassenger())
				{
					passenger.setProfileId(String.valueOf(personOrgID));
					leadPaxAddress = passenger.getAddress();
					passengerLead = passenger;
					leadPaxContactInfos=passenger.getContactInfos();
				}
				else
				{
					passenger.setProfileId(String.valueOf(personOrgID));
				}
				personOrgID--;
			}
        }
        // If no passenger is flagged as lead, the first ordered passenger supplies the contact
        // number for the reservation-level contact. It is not marked as primary, though, because
        // IsPrimaryPassenger reads only the flag.
        if(passengerLead==null)
        	passengerLead =passengerList.get(0);
        if(passengerList != null && passengerList.size()>0)
        {
        	boolean isAsigneeFound = false;
        	String assignedToPaxId = "-214";
        	for (Passenger passenger : passengerList)
			{
				// Each infant is linked to the first adult whose "FirstName LastName", joined by a
				// single space, equals its assignedTo value, ignoring case. If no adult matches,
				// setTravellingWithPaxId is not called, so the infant keeps whatever value it
				// already had.
				if(passenger.getType().equalsIgnoreCase("INF"))
				{
					isAsigneeFound = false;
					assignedToPaxId = "";
					for(Passenger eachPax : passengerList)
					{
						if(passenger.getAssignedTo().equalsIgnoreCase(eachPax.getFirstName()+" "+eachPax.getLastName()))
						{
							if(eachPax.getType().equalsIgnoreCase("ADT"))
							{
								isAsigneeFound =true;
								assignedToPaxId = eachPax.getProfileId();
								break;
							}
						}
					}
					if(isAsigneeFound)
					{
						passenger.setTravellingWithPaxId(assignedToPaxId);
					}
				}
				else
				{
					// Adults and children always travel with -214, the first adult's ID.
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
        dubaiOptionDetails.getChildFareID();
        String returnFareInfoId = "";
        // A return leg sold by any other vendor contributes no fare ID, no segment and no fare to
        // this request.
        if(returnFlightOption!=null && returnFlightOption.getServiceVendor().equalsIgnoreCase("FlyDubai"))
        {
        	returnFareInfoId = returnFlightOption.getFlyDubaiFlightOptionDetails().getFareID();
        }
        
        requestXml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
        requestXml.append("<soapenv:Header/>");
        requestXml.append("<soapenv:Body>");
        requestXml.append("<tem:SummaryPNR>");
        requestXml.append("<tem:SummaryPnrRequest>");
        if(dubaiOptionDetails!=null)
    	{
            requestXml.append("<rad:SecurityGUID>").append(dubaiOptionDetails.getSecurityToken()).append("</rad:SecurityGUID>");
            requestXml.append("<rad:CarrierCodes>");
            requestXml.append("<rad:CarrierCode>");
            requestXml.append("<rad:AccessibleCarrierCode>").append(flyDubaiCredentials.get("code")).append("</rad:AccessibleCarrierCode>");
            requestXml.append("</rad:CarrierCode>");
            requestXml.append("</rad:CarrierCodes>");
            requestXml.append("<rad:ClientIPAddress>").append(flyDubaiCredentials.get("IPAddress")).append("</rad:ClientIPAddress>");
            requestXml.append("<rad:HistoricUserName>").append(flyDubaiCredentials.get("HistoricUserName")).append("</rad:HistoricUserName>");
            requestXml.append("<rad1:ActionType>GetSummary</rad1:ActionType>");
            requestXml.append("<rad1:ReservationInfo>");
            requestXml.append("<rad:SeriesNumber>299</rad:SeriesNumber>");
            requestXml.append("<rad:ConfirmationNumber></rad:ConfirmationNumber>");
            requestXml.append("</rad1:ReservationInfo>");
            requestXml.append("<rad1:SecurityToken>").append(dubaiOptionDetails.getSecurityToken()).append("</rad1:SecurityToken>");
    	}
        requestXml.append("<rad1:CarrierCurrency>").append(currency).append("</rad1:CarrierCurrency>");
        requestXml.append("<rad1:DisplayCurrency>").append(currency).append("</rad1:DisplayCurrency>");
        requestXml.append("<rad1:IATANum>").append(flyDubaiCredentials.get("IATANumber")).append("</rad1:IATANum>");
        requestXml.append("<rad1:User>").append(flyDubaiCredentials.get("AgentID")).append("</rad1:User>");
        requestXml.append("<rad1:ReceiptLanguageID>1</rad1:ReceiptLanguageID>");
        requestXml.append("<rad1:PromoCode>na</rad1:PromoCode>");
        requestXml.append("<rad1:ExternalBookingID>na</rad1:ExternalBookingID>");
        // The agency address block is written only when a passenger flagged as lead has an
        // address. Without a flagged lead, leadPaxAddress stays null.
        if(leadPaxAddress!=null)
        {
            requestXml.append("<rad1:Address>");
            // The agency's own address is used only when the profile, its code and its name are
            // all non-null. Otherwise the fixed placeholder text is sent.
            requestXml.append("<rad1:Address1>").append(escapeXml(agencyProfileInfo!=null && agencyProfileInfo.getAgencyCode()!=null && agencyProfileInfo.getAgencyName()!=null?agencyProfileInfo.getAgencyAddress(): "12 SAMPLE TOWER, EXAMPLE STREET, SAMPLE CITY POBOX - 10000")).append("</rad1:Address1>");
            requestXml.append("<rad1:Address2>12 SAMPLE TOWER, EXAMPLE STREET, SAMPLE CITY POBOX - 10000</rad1:Address2>");
            requestXml.append("<rad1:City>na</rad1:City>");
            requestXml.append("<rad1:State>na</rad1:State>");
            requestXml.append("<rad1:Postal>na</rad1:Postal>");
            requestXml.append("<rad1:Country>na</rad1:Country>");
            requestXml.append("<rad1:CountryCode>na</rad1:CountryCode>");
            requestXml.append("<rad1:AreaCode>na</rad1:AreaCode>");
            // Hyphens are removed from the agency phone number, so "04-123-4567" becomes
            // "041234567". replaceAll treats "-" as a regex, which here matches only a literal
            // hyphen.
            requestXml.append("<rad1:PhoneNumber>").append(escapeXml(agencyProfileInfo.getAgencyContactNo().toString().contains("-")?agencyProfileInfo.getAgencyContactNo().replaceAll("-", ""):agencyProfileInfo.getAgencyContactNo())).append("</rad1:PhoneNumber>");
            requestXml.append("<rad1:Display>na</rad1:Display>");
            requestXml.append("</rad1:Address>");
        }
        requestXml.append("<rad1:ContactInfos>");
        // The reservation-level contact is written only when the flagged lead has contact infos.
        // It uses fixed IDs that tie it to PersonOrgID -214 and uses the lead's contact number.
        if(leadPaxContactInfos!=null && leadPaxContactInfos.size()>0)
        {
        	requestXml.append("<rad1:ContactInfo>");
    		requestXml.append("<rad1:ContactID>-2141</rad1:ContactID>");
    		requestXml.append("<rad1:PersonOrgID>-214</rad1:PersonOrgID>");
    		requestXml.append("<rad1:ContactField>").append(escapeXml(passengerLead.getContactNumber())).append("</rad1:ContactField>");
    		requestXml.append("<rad1:ContactType>HomePhone</rad1:ContactType>");
    		requestXml.append("<rad1:Extension>na</rad1:Extension>");
    		requestXml.append("<rad1:CountryCode>na</rad1:CountryCode>");
    		requestXml.append("<rad1:AreaCode>na</rad1:AreaCode>");
    		requestXml.append("<rad1:PhoneNumber>").append(escapeXml(passengerLead.getContactNumber())).append("</rad1:PhoneNumber>");
    		requestXml.append("<rad1:Display>na</rad1:Display>");
    		requestXml.append("<rad1:PreferredContactMethod>false</rad1:PreferredContactMethod>");
    		requestXml.append("</rad1:ContactInfo>");
        }
        requestXml.append("</rad1:ContactInfos>");
        if(passengerList != null && passengerList.size()>0)
        {
        	requestXml.append("<rad1:Passengers>");
        	// The contact ID is decremented before each use and keeps counting down across all
        	// passengers. The first passenger's contacts get -2141, -2142 and so on, and the next
        	// passenger continues from there.
        	int contactId = -2140;
        	for (Passenger person : passengerList)
        	{
        		requestXml.append("<rad1:Person>");
        		requestXml.append("<rad1:PersonOrgID>").append(person.getProfileId()).append("</rad1:PersonOrgID>");
        		requestXml.append("<rad1:FirstName>").append(escapeXml(person.getFirstName())).append("</rad1:FirstName>");
        		requestXml.append("<rad1:LastName>").append(escapeXml(person.getLastName())).append("</rad1:LastName>");
        		requestXml.append("<rad1:MiddleName>").append(escapeXml(person.getMiddleName())).append("</rad1:MiddleName>");
        		requestXml.append("<rad1:Age>").append(escapeXml(person.getAge())).append("</rad1:Age>");
        		requestXml.append("<rad1:DOB>").append(escapeXml(person.getDob())).append("</rad1:DOB>");
        		requestXml.append("<rad1:Gender>").append(escapeXml(person.getGender())).append("</rad1:Gender>");
        		// Adults get MS or MR, while children and infants get MISS or MSTR. Any gender
        		// other than "Female", in any case, is treated as male.
        		if("ADT".equalsIgnoreCase(person.getType()))
        		{
        			if("Female".equalsIgnoreCase(person.getGender()))
        			{
        				requestXml.append("<rad1:Title>MS</rad1:Title>");
        			}
        			else
        			{
        				requestXml.append("<rad1:Title>MR</rad1:Title>");
        			}
        		}
        		else
        		{
        			if("Female".equalsIgnoreCase(person.getGender()))
        			{
        				requestXml.append("<rad1:Title>MISS</rad1:Title>");
        			}
        			else
        			{
        				requestXml.append("<rad1:Title>MSTR</rad1:Title>");
        			}
        		}
        		requestXml.append("<rad1:NationalityLaguageID>1</rad1:NationalityLaguageID>");
        		requestXml.append("<rad1:RelationType>Self</rad1:RelationType>");
        		requestXml.append("<rad1:WBCID>1</rad1:WBCID>");
        		// The PTC values are 1, 6 and 5 for ADT, CHD and INF respectively. Other types
        		// would emit no PTC, but they are already filtered out by the ordering above.
        		if(person.getType().equalsIgnoreCase("ADT"))
				{
					requestXml.append("<rad1:PTCID>1</rad1:PTCID>");
					requestXml.append("<rad1:PTC>1</rad1:PTC>");
				}
				else if(person.getType().equalsIgnoreCase("CHD"))
				{
					requestXml.append("<rad1:PTCID>6</rad1:PTCID>");
					requestXml.append("<rad1:PTC>6</rad1:PTC>");
				}
				else if(person.getType().equalsIgnoreCase("INF"))
				{
					requestXml.append("<rad1:PTCID>5</rad1:PTCID>");
					requestXml.append("<rad1:PTC>5</rad1:PTC>");
				}
        		
        		if(person.getType().equalsIgnoreCase("INF"))
				{
        			requestXml.append("<rad1:TravelsWithPersonOrgID>").append(person.getTravellingWithPaxId()).append("</rad1:TravelsWithPersonOrgID>");
				}
        		else
        		{
        			requestXml.append("<rad1:TravelsWithPersonOrgID>").append(person.getTravellingWithPaxId()).append("</rad1:TravelsWithPersonOrgID>");
				}
        		requestXml.append("<rad1:RedressNumber>na</rad1:RedressNumber>");
        		requestXml.append("<rad1:KnownTravelerNumber>na</rad1:KnownTravelerNumber>");
        		requestXml.append("<rad1:MarketingOptIn>true</rad1:MarketingOptIn>");
        		requestXml.append("<rad1:UseInventory>false</rad1:UseInventory>");
        		// Only the presence of an address matters. Every field except the phone number is
        		// sent as "na".
        		if(person.getAddress()!=null)
        		{
                    requestXml.append("<rad1:Address>");
                    requestXml.append("<rad1:Address1>na</rad1:Address1>");
                    requestXml.append("<rad1:Address2>na</rad1:Address2>");
                    requestXml.append("<rad1:City>na</rad1:City>");
                    requestXml.append("<rad1:State>na</rad1:State>");
                    requestXml.append("<rad1:Postal>na</rad1:Postal>");
                    requestXml.append("<rad1:Country>na</rad1:Country>");
                    requestXml.append("<rad1:CountryCode>na</rad1:CountryCode>");
                    requestXml.append("<rad1:AreaCode>na</rad1:AreaCode>");
                    requestXml.append("<rad1:PhoneNumber>").append(escapeXml(person.getContactNumber())).append("</rad1:PhoneNumber>");
                    requestXml.append("<rad1:Display>na</rad1:Display>");
                    requestXml.append("</rad1:Address>");
        		}
                requestXml.append("<rad1:Company></rad1:Company>");
                requestXml.append("<rad1:Comments></rad1:Comments>");
                requestXml.append("<rad1:Passport>").append(escapeXml(person.getPassportNumber())).append("</rad1:Passport>");
                requestXml.append("<rad1:Nationality></rad1:Nationality>");
                requestXml.append("<rad1:ProfileId>-2147483648</rad1:ProfileId>");
                if(person.isLeadPassenger())
                {
                	requestXml.append("<rad1:IsPrimaryPassenger>true</rad1:IsPrimaryPassenger>");
                }
                else
                {
                	requestXml.append("<rad1:IsPrimaryPassenger>false</rad1:IsPrimaryPassenger>");
                }
                // Per-passenger contacts are written only when the contactInfos list is non-empty,
                // but their values come from contactNumber, nationality and email rather than from
                // the list entries. Mobile and home phone repeat the same number.
                if(person.getContactInfos()!=null && person.getContactInfos().size()>0)
                {
                	requestXml.append("<rad1:ContactInfos>");
                	{
                		requestXml.append("<rad1:ContactInfo>");
                		requestXml.append("<rad1:ContactID>").append(--contactId).append("</rad1:ContactID>");
                		requestXml.append("<rad1:PersonOrgID>").append(person.getProfileId()).append("</rad1:PersonOrgID>");
                		requestXml.append("<rad1:ContactField>").append(escapeXml(person.getContactNumber())).append("</rad1:ContactField>");
                		requestXml.append("<rad1:ContactType>MobilePhone</rad1:ContactType>");
                		requestXml.append("<rad1:Extension>na</rad1:Extension>");
                		// The country code of each phone contact is filled from the passenger's
                		// nationality.
                		requestXml.append("<rad1:CountryCode>").append(escapeXml(person.getNationality())).append("</rad1:CountryCode>");
                		requestXml.append("<rad1:AreaCode>na</rad1:AreaCode>");
                		requestXml.append("<rad1:PhoneNumber>").append(escapeXml(person.getContactNumber())).append("</rad1:PhoneNumber>");
                		requestXml.append("<rad1:Display>na</rad1:Display>");
                		requestXml.append("<rad1:PreferredContactMethod>false</rad1:PreferredContactMethod>");
                		requestXml.append("</rad1:ContactInfo>");
                		
                		requestXml.append("<rad1:ContactInfo>");
                		requestXml.append("<rad1:ContactID>").append(--contactId).append("</rad1:ContactID>");
                		requestXml.append("<rad1:PersonOrgID>").append(person.getProfileId()).append("</rad1:PersonOrgID>");
                		requestXml.append("<rad1:ContactField>").append(escapeXml(person.getContactNumber())).append("</rad1:ContactField>");
                		requestXml.append("<rad1:ContactType>HomePhone</rad1:ContactType>");
                		requestXml.append("<rad1:Extension>na</rad1:Extension>");
                		requestXml.append("<rad1:CountryCode>").append(escapeXml(person.getNationality())).append("</rad1:CountryCode>");
                		requestXml.append("<rad1:AreaCode>na</rad1:AreaCode>");
                		requestXml.append("<rad1:PhoneNumber>").append(escapeXml(person.getContactNumber())).append("</rad1:PhoneNumber>");
                		requestXml.append("<rad1:Display>na</rad1:Display>");
                		requestXml.append("<rad1:PreferredContactMethod>false</rad1:PreferredContactMethod>");
                		requestXml.append("</rad1:ContactInfo>");
                		// An email contact is added only for a non-empty email, and it is the only
                		// contact marked as the preferred method.
                		if(person.getEmail()!=null && !person.getEmail().isEmpty())
	                	{
	                		requestXml.append("<rad1:ContactInfo>");
	                		requestXml.append("<rad1:ContactID>").append(--contactId).append("</rad1:ContactID>");
	                		requestXml.append("<rad1:PersonOrgID>").append(person.getProfileId()).append("</rad1:PersonOrgID>");
	                		requestXml.append("<rad1:ContactField>").append(escapeXml(person.getEmail())).append("</rad1:ContactField>");
	                		requestXml.append("<rad1:ContactType>Email</rad1:ContactType>");
	                		requestXml.append("<rad1:Extension>na</rad1:Extension>");
	                		requestXml.append("<rad1:CountryCode></rad1:CountryCode>");
	                		requestXml.append("<rad1:AreaCode></rad1:AreaCode>");
	                		requestXml.append("<rad1:PhoneNumber></rad1:PhoneNumber>");
	                		requestXml.append("<rad1:Display>na</rad1:Display>");
	                		requestXml.append("<rad1:PreferredContactMethod>true</rad1:PreferredContactMethod>");
	                		requestXml.append("</rad1:ContactInfo>");
	                	}
                	}
                	
            		requestXml.append("</rad1:ContactInfos>");
                }
                requestXml.append("</rad1:Person>");
			}
        	requestXml.append("</rad1:Passengers>");
        }
        requestXml.append("<rad1:Segments>");
        List<SpecialServiceOption> specialServiceList = null;
        SpecialServiceOption specialService = null;
        SpecialServiceOption specialReturnService = null;
        // The onward segment, and with it every onward SSR, is sent only when a fare ID is
        // present.
        if(fareInfoId!=null && !fareInfoId.isEmpty())
    	{
	        requestXml.append("<rad1:Segment>");
	        requestXml.append("<rad1:PersonOrgID>-214</rad1:PersonOrgID>");
	        requestXml.append("<rad1:FareInformationID>").append(fareInfoId).append("</rad1:FareInformationID>");
	        requestXml.append("<rad1:MarketingCode></rad1:MarketingCode>");
	        requestXml.append("<rad1:StoreFrontID></rad1:StoreFrontID>");
	        requestXml.append("<rad1:SpecialServices>");
	        if(passengerList != null && passengerList.size()>0)
	        {
	        	for (Passenger eachPassenger : passengerList)
	        	{
	        		if(eachPassenger.isBaggageServiceOpted())
	        		{
	        			specialServiceList = eachPassenger.getSpecialServiceOption();
	        			if(specialServiceList != null && specialServiceList.size()>0)
	        			{
	        				// Only the first entry of each passenger's special-service list is
	        				// considered for the onward segment, and only when its segment type is
	        				// "Onward" and it has a service ID, so at most one onward SSR is sent
	        				// per passenger.
	        				specialService = specialServiceList.get(0);
	        				if(specialService.getSegmentType().equalsIgnoreCase("Onward"))
	        				{
	        					if(specialService.getServiceID()!=null)
	        					{
	        						requestXml.append("<rad1:SpecialService>");
					                requestXml.append("<rad1:CodeType>").append(specialService.getSsrCode()).append("</rad1:CodeType>");
					                requestXml.append("<rad1:ServiceID>").append(specialService.getServiceID()).append("</rad1:ServiceID>");
					                requestXml.append("<rad1:SSRCategory>").append(specialService.getSSRCategory()).append("</rad1:SSRCategory>");
					                requestXml.append("<rad1:LogicalFlightID>").append(specialService.getLogicalFlightID()).append("</rad1:LogicalFlightID>");
					                requestXml.append("<rad1:DepartureDate>").append(specialService.getDepartureDate()).append("</rad1:DepartureDate>");
					                requestXml.append("<rad1:Amount>").append(specialService.getActualAmount()).append("</rad1:Amount>");
					                // The total includes only the SSRs that are actually written
					                // into the request, with amounts in the supplier currency.
					                ssrAmount = ssrAmount + specialService.getActualAmount();
					                requestXml.append("<rad1:OverrideAmount>true</rad1:OverrideAmount>");
					                requestXml.append("<rad1:CurrencyCode>").append(flyDubaiCredentials.get("supplierCurrency")).append("</rad1:CurrencyCode>");
					                requestXml.append("<rad1:ChargeComment>").append(specialService.getChargeComment()).append("</rad1:ChargeComment>");
					                requestXml.append("<rad1:PersonOrgID>").append(eachPassenger.getProfileId()).append("</rad1:PersonOrgID>");
					                requestXml.append("</rad1:SpecialService>");
	        					}
	        				}
	        			}
	        		}
				}
	        }
	        requestXml.append("</rad1:SpecialServices>");
	        requestXml.append("<rad1:Seats>");
	        requestXml.append("</rad1:Seats>");
	        requestXml.append("</rad1:Segment>");
    	}
        //Return Flight SSR
        if(returnFlightOption!=null && returnFlightOption.getServiceVendor().equalsIgnoreCase("FlyDubai") && !returnFareInfoId.equals(""))
        {
        	requestXml.append("<rad1:Segment>");
	        requestXml.append("<rad1:PersonOrgID>-214</rad1:PersonOrgID>");
	        requestXml.append("<rad1:FareInformationID>").append(returnFareInfoId).append("</rad1:FareInformationID>");
	        requestXml.append("<rad1:MarketingCode></rad1:MarketingCode>");
	        requestXml.append("<rad1:StoreFrontID></rad1:StoreFrontID>");
	        requestXml.append("<rad1:SpecialServices>");
	        if(passengerList != null && passengerList.size()>0)
	        {
	        	for (Passenger eachPassenger : passengerList)
	        	{
	        		if(eachPassenger.isBaggageServiceOpted())
	        		{
	        			specialServiceList = eachPassenger.getSpecialServiceOption();
	        			if(specialServiceList != null && specialServiceList.size()>0)
	        			{
	        				// The return SSR is read from index 1 of each passenger's
	        				// special-service list, so the list is expected to hold the onward
	        				// entry first and the return entry second; it is emitted only when
	        				// that entry's segment type is "Return" and it has a service ID.
	        				specialService = specialServiceList.get(1);
	        				if(specialService.getSegmentType().equalsIgnoreCase("Return"))
	        				{
	        					if(specialService.getServiceID()!=null)
	        					{
	        						requestXml.append("<rad1:SpecialService>");
					                requestXml.append("<rad1:CodeType>").append(specialService.getSsrCode()).append("</rad1:CodeType>");
					                requestXml.append("<rad1:ServiceID>").append(specialService.getServiceID()).append("</rad1:ServiceID>");
					                requestXml.append("<rad1:SSRCategory>").append(specialService.getSSRCategory()).append("</rad1:SSRCategory>");
					                requestXml.append("<rad1:LogicalFlightID>").append(specialService.getLogicalFlightID()).append("</rad1:LogicalFlightID>");
					                requestXml.append("<rad1:DepartureDate>").append(specialService.getDepartureDate()).append("</rad1:DepartureDate>");
					                requestXml.append("<rad1:Amount>").append(specialService.getActualAmount()).append("</rad1:Amount>");
					                ssrAmount = ssrAmount + specialService.getActualAmount();
					                requestXml.append("<rad1:OverrideAmount>true</rad1:OverrideAmount>");
					                requestXml.append("<rad1:CurrencyCode>").append(flyDubaiCredentials.get("supplierCurrency")).append("</rad1:CurrencyCode>");
					                requestXml.append("<rad1:ChargeComment>").append(specialService.getChargeComment()).append("</rad1:ChargeComment>");
					                requestXml.append("<rad1:PersonOrgID>").append(eachPassenger.getProfileId()).append("</rad1:PersonOrgID>");
					                requestXml.append("</rad1:SpecialService>");
	        					}
	        				}
	        			}
	        		}
				}
	        }
	        requestXml.append("</rad1:SpecialServices>");
	        requestXml.append("<rad1:Seats>");
	        requestXml.append("</rad1:Seats>");
	        requestXml.append("</rad1:Segment>");
        }
        requestXml.append("</rad1:Segments>");
        requestXml.append("<rad1:Payments>");
        double paymentAmount = 0.0;
		// The payment amount is the onward total fare plus the return total fare, and the return
		// fare is added only when the return is also FlyDubai. SSR charges are not included; they
		// are reported separately through ssrAmt. For example, 850.0 + 790.5 gives a PaymentAmount
		// of 1640.5.
		paymentAmount += flightOption.getFlightFare().getActualTotalFare();
		if(returnFlightOption!=null && returnFlightOption.getServiceVendor().equalsIgnoreCase("FlyDubai"))
    	{
			paymentAmount += returnFlightOption.getFlightFare().getActualTotalFare();
		}
		CallLog.info(4, "Fly Dubai Onward + Return paymentAmount = " + paymentAmount);
        // Only the presence of the payment bean matters here. None of its fields are read, and the
        // block is filled from agency data and the computed amount.
        if(payment!=null)
        {
	        requestXml.append("<rad1:Payment>");
	        requestXml.append("<rad1:ReservationPaymentID>-2147483648</rad1:ReservationPaymentID>");
	        requestXml.append("<rad1:CompanyName>").append(escapeXml(agencyProfileInfo.getAgencyName())).append("</rad1:CompanyName>");
	        requestXml.append("<rad1:FirstName>").append(escapeXml(agencyProfileInfo.getAgencyName())).append("</rad1:FirstName>");
	        requestXml.append("<rad1:LastName>").append(escapeXml(agencyProfileInfo.getAgencyName())).append("</rad1:LastName>");
	        requestXml.append("<rad1:CardType></rad1:CardType>");
	        requestXml.append("<rad1:CardHolder></rad1:CardHolder>");
	        requestXml.append("<rad1:PaymentCurrency>").append(currency).append("</rad1:PaymentCurrency>");
	        requestXml.append("<rad1:ISOCurrency>1</rad1:ISOCurrency>");
	        requestXml.append("<rad1:PaymentAmount>").append(paymentAmount).append("</rad1:PaymentAmount>");
	        requestXml.append("<rad1:PaymentMethod>INVC</rad1:PaymentMethod>");
	        requestXml.append("<rad1:CardNum></rad1:CardNum>");
	        requestXml.append("<rad1:CVCode></rad1:CVCode>");
	        requestXml.append("<rad1:ExpirationDate>2021-01-01</rad1:ExpirationDate>");
	        requestXml.append("<rad1:IsTACreditCard>false</rad1:IsTACreditCard>");
	        requestXml.append("<rad1:VoucherNum>-2147483648</rad1:VoucherNum>");
	        requestXml.append("<rad1:GcxID>1</rad1:GcxID>");
	        requestXml.append("<rad1:GcxOpt>1</rad1:GcxOpt>");
	        requestXml.append("<rad1:OriginalCurrency>").append(currency).append("</rad1:OriginalCurrency>");
	        requestXml.append("<rad1:OriginalAmount>").append(paymentAmount).append("</rad1:OriginalAmount>");
	        requestXml.append("<rad1:ExchangeRate>").append(flyDubaiCredentials.get("currencyRate")).append("</rad1:ExchangeRate>");
	        Date dt = new Date();
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	        // The exchange-rate date is today's date, formatted in the JVM's default time zone.
	        requestXml.append("<rad1:ExchangeRateDate>").append(sdf.format(dt)).append("</rad1:ExchangeRateDate>");
	        requestXml.append("<rad1:PaymentComment></rad1:PaymentComment>");
	        requestXml.append("<rad1:BillingCountry></rad1:BillingCountry>");
	        requestXml.append("</rad1:Payment>");
	    }
        requestXml.append("</rad1:Payments>");
        requestXml.append("</tem:SummaryPnrRequest>");
        requestXml.append("</tem:SummaryPNR>");
        requestXml.append("</soapenv:Body>");
        requestXml.append("</soapenv:Envelope>");
        CallLog.info(4, "SSR Amount in SummaryPNR:"+ssrAmount);
        // The SSR total is appended, not assigned, so the caller should pass an empty builder. Its
        // text is the double's string form, for example "35.0".
        ssrAmt.append(ssrAmount+"");
        return requestXml.toString();
    }

	/**
	 * The five XML special characters are replaced with entities, so "A&B <x>" becomes "A&amp;B
	 * &lt;x&gt;". A null value is written as the text "null" because of String.valueOf.
	 */
	private static String escapeXml(Object value)
	{
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (char c : text.toCharArray())
		{
			switch (c)
			{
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
