/*
 * Drives the flight service layer end to end from static methods, using hard-coded supplier
 * settings, passengers and routes. A single supplier configuration, made of credentials plus
 * currency settings, is attached to a ServiceRequestBean. A ServiceResolverFactory then dispatches
 * that bean by the service name set on it. The one-way and round-trip flows reuse one request
 * bean, changing its service name and request object between calls in the order search, fare
 * confirm, service quote, book; the quote and book steps run only when fare confirm reports the
 * status EQUAL. The PNR sync flow sends one import request and prints the response both as text
 * and as JSON through Jackson.
 */
package com.ws;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.Address;
import com.ws.services.flight.bean.booking.ContactInfo;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Every member is static, so callers use the class without creating an instance; the logger is its
 * only field.
 */
public class TestIndigoFlight {

	static final Logger logger = Logger.getLogger(TestFlight1.class);
	
	/**
	 * Builds the supplier credential set as an ordered list of name/value pairs. It holds two
	 * service endpoints, then a domain code, an agent name and a password, then one action URI for
	 * each remote operation the flows may call. Each call returns a new list, and nothing stops
	 * two entries from sharing a name. Entries are plain case-sensitive strings, so a lookup by
	 * name sees exactly the spelling written here.
	 */
	public static List<CredentialConfigModel> getSearchCredentialsList(){
		
		List<CredentialConfigModel>	 credentialsL=new ArrayList<CredentialConfigModel>();
		  
	    // A new CredentialConfigModel is created before every entry. Reusing one instance would
	    // leave every list slot pointing at the same object, so all entries would hold the last
	    // name and value set.
	    CredentialConfigModel credentialsC=new CredentialConfigModel();    
	    credentialsC.setCredentialName("session_endpoint_URL");
	    // The session endpoint goes with the logon and logout actions below, and the booking
	    // endpoint goes with the remaining booking actions.
	    credentialsC.setCredentialValue("https://6EtestR3xapi.navitaire.com/SessionManager.svc");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();   
	    credentialsC.setCredentialName("booking_endpoint_URL");
	    credentialsC.setCredentialValue("https://6EtestR3xapi.navitaire.com/BookingManager.svc");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();   
	    // The domain code, agent name and password form the login set; the logon action further
	    // down names the operation that would carry them.
	    credentialsC.setCredentialName("indigoDomainCode");
	    credentialsC.setCredentialValue("WWW");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();   
	    credentialsC.setCredentialName("indigoAgentName");
	    credentialsC.setCredentialValue("YOUR_AGENT_NAME");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();   
	    credentialsC.setCredentialName("indigoPassword");
	    credentialsC.setCredentialValue("YOUR_PASSWORD");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();    
	    credentialsC.setCredentialName("logon_action");
	    credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/ISessionManager/Logon");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();    
	    credentialsC.setCredentialName("logout_action");
	    credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/ISessionManager/Logout");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();    
	    credentialsC.setCredentialName("availability_action");
	    credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetAvailability");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();    
	    credentialsC.setCredentialName("priceItinerary_action");
	    credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetItineraryPrice");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();    
	    credentialsC.setCredentialName("sellRequest_action");
	    credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/Sell");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();    
	    credentialsC.setCredentialName("updatePassengers_action");
	    credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/UpdatePassengers");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();    
	    credentialsC.setCredentialName("addPaymentToBooking_action");
	    credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/AddPaymentToBooking");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();    
	    credentialsC.setCredentialName("bookingCommit_action");
	    credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/BookingCommit");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();    
	    credentialsC.setCredentialName("recordLocator_action");
	    // The entry name speaks of a record locator, but the operation URI it maps to ends in
	    // SendItinerary; the name and the operation differ on purpose here only as far as the
	    // strings show.
	    credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/SendItinerary");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();    
	    credentialsC.setCredentialName("getBooking_action");
	    credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetBooking");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();    
	    credentialsC.setCredentialName("getSSRAvailabilityForBooking_action");
	    credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetSSRAvailabilityForBooking");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();    
	    // This name starts with a capital letter and carries a Request suffix, unlike its
	    // neighbours. It must be spelled exactly like this wherever it is looked up.
	    credentialsC.setCredentialName("GetSeatAvailabilityRequest_action");
	    credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetSeatAvailability");
	    credentialsL.add(credentialsC);
	    
	    credentialsC=new CredentialConfigModel();    
	    credentialsC.setCredentialName("getAssignSeatsToBooking_action");
	    credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/AssignSeats");
	    credentialsL.add(credentialsC);
	    
	    return credentialsL;
	}
	
	
	
	/**
	 * Wraps a single supplier entry in a Flight product config with INR as the currency. Each call
	 * builds a new credential list through getSearchCredentialsList, so no two requests share
	 * credential objects.
	 */
	public static	ServiceConfigModel setServiceConfigModel(){
		ServiceConfigModel serviceConfigModel	=new ServiceConfigModel();

		List<SupplierConfigModal> supplierConfigModelL	=new ArrayList<SupplierConfigModal>();
		SupplierConfigModal supplierConfigModel=new SupplierConfigModal();
		supplierConfigModel.setSupplierName("Indigo");
		supplierConfigModel.setCredential(getSearchCredentialsList());
		// The PCC type is SEARCH, and searching is explicitly allowed on the same supplier entry.
		supplierConfigModel.setPccType("SEARCH");
		supplierConfigModel.setSupplierCurrency("INR");
		// A rate of 1.0 is paired with a supplier currency equal to the config currency set below.
		// Together with the rate-found flag, this marks the supplier rate as known.
		supplierConfigModel.setCurrencyConversionRate(1.0);
		supplierConfigModel.setCurrencyRateFound(true);
		supplierConfigModel.setSearchAllowed(true);
		supplierConfigModelL.add(supplierConfigModel);

		serviceConfigModel.setProductName("Flight");
		serviceConfigModel.setCurrencyCode("INR");
		serviceConfigModel.setCompanyName("");
		serviceConfigModel.setSupplier(supplierConfigModelL);

		return serviceConfigModel;
	}
	
	
	/**
	 * Returns a new Address on every call, so each passenger built below gets its own instance,
	 * and changing one passenger's address does not affect another.
	 */
	public static Address getAddress(){
		Address address=new Address();
		address.setAddress1("FZ HQ");
		address.setAddress2("FZ HQ");
		address.setAreaCode("4");
		address.setCity("DUBAI");
		address.setCountry("AE");
		address.setCountryCode("00971");
		address.setDisplay("na");
		address.setPhoneNumber("60337954");
		address.setPostal("66677");
		address.setState("DUBAI");
		return address;
		
	}
	
	
	/**
	 * Builds one home-phone ContactInfo and returns it in a new one-element list. Each call
	 * returns separate objects, so passengers never share a contact list.
	 */
	public static List<ContactInfo>  getContactInfoList(){
		ContactInfo contactInfo=new ContactInfo();
		contactInfo.setAreaCode("4");
		contactInfo.setContactField("0097146033954");
		contactInfo.setContactID(-2141);
		contactInfo.setContactType("HomePhone");
		contactInfo.setCountryCode("00971");
		contactInfo.setDisplay("na");
		contactInfo.setExtension("");
		contactInfo.setPersonOrgID(-214);
		contactInfo.setPhoneNumber("6033954");
		contactInfo.setPreferredContactMethod(false);
		
		
		List<ContactInfo> contactInfos =new ArrayList<ContactInfo>();
		contactInfos.add(contactInfo);
		return contactInfos;
		
	}
	/**
	 * Builds the first adult (type ADT). It is the only factory here that marks its passenger as
	 * lead passenger, and both booking flows place this passenger first in the list.
	 */
	public static	Passenger	addAdultOnePassenger(){
		Passenger passenger=new Passenger();
		passenger.setAge(26);
		passenger.setDob("1982-06-21");
		passenger.setTitle("MR");
		passenger.setFirstName("ALEX");
		passenger.setLastName("TESTER");
		passenger.setMiddleName("");
		passenger.setGender("Male");
		passenger.setType("ADT");
		passenger.setEmail("ALEXTESTER1@mail.example");
		passenger.setLeadPassenger(true);
		passenger.setContactNumber("+910000000001");
		passenger.setPassportNumber("A1234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		
		// Contact list and address come from the shared factories above, so every passenger
		// carries the same values in separate objects.
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
		
		// Frequent-flyer numbers are keyed by carrier code; HashMap keeps one number per code, so
		// putting the same code twice keeps only the later value.
		HashMap<String,String> ffnMap	=new HashMap<String,String>();
		ffnMap.put("AI", "AI0000001");
		ffnMap.put("SQ","1234");
		passenger.setFrequentFlyerNumberMap(ffnMap);
		return passenger;
	}
	
	/**
	 * Builds a second adult (type ADT) that is not the lead passenger; it sets the frequent-flyer
	 * map before, rather than after, the contact and address.
	 */
	public static	Passenger	addAdultTwoPassenger(){
		Passenger passenger=new Passenger();
		passenger.setAge(26);
		passenger.setDob("1983-09-16");
		passenger.setTitle("MR");
		passenger.setFirstName("BRIAN");
		passenger.setLastName("SAMPLE");
		passenger.setMiddleName("");
		passenger.setGender("Male");
		passenger.setType("ADT");
		passenger.setEmail("BRIANSAMPLE@mail.example");
		passenger.setLeadPassenger(false);
		passenger.setContactNumber("+910000000002");
		passenger.setPassportNumber("A2234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		
		HashMap<String,String> ffnMap	=new HashMap<String,String>();
		ffnMap.put("AI", "AI0000001");
		ffnMap.put("SQ","2234");
		passenger.setFrequentFlyerNumberMap(ffnMap);
		
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
		return passenger;
	}
	
	
	/**
	 * Builds a third adult (type ADT), not lead, with female gender and title MRS; the remaining
	 * fields follow the second adult's pattern.
	 */
	public static	Passenger	addAdultThreePassenger(){
		Passenger passenger=new Passenger();
		passenger.setAge(26);
		passenger.setDob("1983-09-16");
		passenger.setTitle("MRS");
		passenger.setFirstName("CAROL");
		passenger.setLastName("PERSON");
		passenger.setMiddleName("");
		passenger.setGender("Female");
		passenger.setType("ADT");
		passenger.setEmail("BRIANSAMPLE@mail.example");
		passenger.setLeadPassenger(false);
		passenger.setContactNumber("+910000000002");
		passenger.setPassportNumber("A2234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		
		HashMap<String,String> ffnMap	=new HashMap<String,String>();
		ffnMap.put("AI", "AI0000001");
		ffnMap.put("SQ","2234");
		passenger.setFrequentFlyerNumberMap(ffnMap);
		
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
		return passenger;
	}

	/**
	 * Builds a fourth adult (type ADT), not lead, with title MS; the rest follows the same pattern
	 * as the adults above.
	 */
	public static	Passenger	addAdultFourPassenger(){
		Passenger passenger=new Passenger();
		passenger.setAge(26);
		passenger.setDob("1983-09-16");
		passenger.setTitle("MS");
		passenger.setFirstName("DIANA");
		passenger.setLastName("EXAMPLE");
		passenger.setMiddleName("");
		passenger.setGender("Female");
		passenger.setType("ADT");
		passenger.setEmail("BRIANSAMPLE@mail.example");
		passenger.setLeadPassenger(false);
		passenger.setContactNumber("+910000000002");
		passenger.setPassportNumber("A2234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		
		HashMap<String,String> ffnMap	=new HashMap<String,String>();
		ffnMap.put("AI", "AI0000001");
		ffnMap.put("SQ","2234");
		passenger.setFrequentFlyerNumberMap(ffnMap);
		
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
		return passenger;
	}
	
	/**
	 * Builds a fifth adult (type ADT), not lead, with age 35 instead of 26; the rest follows the
	 * earlier adult pattern.
	 */
	public static	Passenger	addAdultFivePassenger(){
		Passenger passenger=new Passenger();
		passenger.setAge(35);
		passenger.setDob("1983-09-16");
		passenger.setTitle("MR");
		passenger.setFirstName("EVAN");
		passenger.setLastName("SAMPLE");
		passenger.setMiddleName("");
		passenger.setGender("Male");
		passenger.setType("ADT");
		passenger.setEmail("BRIANSAMPLE@mail.example");
		passenger.setLeadPassenger(false);
		passenger.setContactNumber("+910000000002");
		passenger.setPassportNumber("A2234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		
		HashMap<String,String> ffnMap	=new HashMap<String,String>();
		ffnMap.put("AI", "AI0000001");
		ffnMap.put("SQ","2234");
		
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
		return passenger;
	}
	
	/**
	 * Builds a child (type CHD) with no frequent-flyer map (set to null) and no email or contact
	 * number.
	 */
	public static	Passenger	addChildOnePassenger(){
		Passenger passenger=new Passenger();
		passenger.setAge(10);
		passenger.setDob("2010-09-16");
		passenger.setTitle("MR");
		passenger.setFirstName("FRANK");
		passenger.setLastName("DEMO");
		passenger.setMiddleName("");
		passenger.setFrequentFlyerNumberMap(null);
		passenger.setGender("Male");
		// The passport number is assigned twice in this method, and the later assignment is the
		// value the passenger keeps.
		passenger.setPassportNumber("");
		passenger.setType("CHD");
		passenger.setLeadPassenger(false);
		passenger.setPassportNumber("C1234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
		return passenger;
	}
	
	/**
	 * Builds a second child (type CHD) with female gender and title MS; the other fields match the
	 * first child's pattern.
	 */
	public static	Passenger	addChildTwoPassenger(){
		Passenger passenger=new Passenger();
		passenger.setAge(10);
		passenger.setDob("2010-09-16");
		passenger.setTitle("MS");
		passenger.setFirstName("GRACE");
		passenger.setLastName("DEMO");
		passenger.setMiddleName("");
		passenger.setFrequentFlyerNumberMap(null);
		passenger.setGender("Female");
		passenger.setPassportNumber("");
		passenger.setType("CHD");
		passenger.setLeadPassenger(false);
		passenger.setPassportNumber("C1234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
		return passenger;
	}
	
	
	/**
	 * Builds a third child (type CHD), with the same field pattern as the second child.
	 */
	public static	Passenger	addChildThreePassenger(){
		Passenger passenger=new Passenger();
		passenger.setAge(10);
		passenger.setDob("2010-09-16");
		passenger.setTitle("MS");
		passenger.setFirstName("HELEN");
		passenger.setLastName("DEMO");
		passenger.setMiddleName("");
		passenger.setFrequentFlyerNumberMap(null);
		passenger.setGender("Female");
		passenger.setPassportNumber("");
		passenger.setType("CHD");
		passenger.setLeadPassenger(false);
		passenger.setPassportNumber("C1234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
		return passenger;
	}
	
	
	/**
	 * Builds a fourth child (type CHD), with the same field pattern as the first child.
	 */
	public static	Passenger	addChildFourPassenger(){
		Passenger passenger=new Passenger();
		passenger.setAge(10);
		passenger.setDob("2010-09-16");
		passenger.setTitle("MR");
		passenger.setFirstName("IVAN");
		passenger.setLastName("DEMO");
		passenger.setMiddleName("");
		passenger.setFrequentFlyerNumberMap(null);
		passenger.setGender("Male");
		passenger.setPassportNumber("");
		passenger.setType("CHD");
		passenger.setLeadPassenger(false);
		passenger.setPassportNumber("C1234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
		return passenger;
	}
	
	/**
	 * Builds an infant (type INF). Both booking flows compare the type with "INF" to decide which
	 * passengers receive special-service options, so this exact code keeps the infant out of that
	 * assignment.
	 */
	public static	Passenger	addInfantOnePassenger(){
		Passenger passenger=new Passenger();
		passenger.setAge(1);
		passenger.setDob("2016-09-16");
		passenger.setTitle("MS");
		passenger.setFirstName("JANE");
		passenger.setLastName("DEMO");
		passenger.setMiddleName("");
		passenger.setFrequentFlyerNumberMap(null);
		passenger.setGender("Female");
		passenger.setPassportNumber("");
		passenger.setType("INF");
		passenger.setLeadPassenger(false);
		passenger.setPassportNumber("I1234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
		return passenger;
	}
	
	
	/**
	 * Runs a one-way flow against one supplier. It searches, sorts the onward options and picks
	 * one, then builds a booking request for one adult and one infant. Next it confirms the fare,
	 * and on status EQUAL it fetches baggage and meal quotes and attaches them to the passengers.
	 * Finally it calls book. Each step reuses the same ServiceRequestBean and factory, so each
	 * step must set the service name and request bean before calling getServiceResponse.
	 */
	public static	void testOneWay(){
		
		FlightSearchRequestBean requestBean  = new FlightSearchRequestBean();
		requestBean.setOrigin("DEL");
			requestBean.setDestination("BOM");
			requestBean.setCabinClass("ECONOMY".trim());
			requestBean.setOnwardDate("2018-08-02");
			// The trip type is stored as the enum's toString value, and later steps copy it into
			// the booking and quote requests.
			requestBean.setTripType(ParamMappingUtil.TripType.OneWay.toString());
			requestBean.setDomOrInt("Domestic");
			requestBean.setNoOfAdults(1);
			requestBean.setNoOfChilds(0);
			requestBean.setNoOfInfants(0);
			
						
			
			CallLog.info(0,ProductEnum.Flight.search);

			// This request bean is reused for every later call in the flow. Only its service name
			// and request bean change, and the service config set here stays attached throughout.
			ServiceRequestBean serviceRequestBean	=new ServiceRequestBean();
			serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
			serviceRequestBean.setServiceName(ProductEnum.Flight.search.toString());
			serviceRequestBean.setRequestBean(requestBean);
			serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
			
			// The factory is built with the search request and reused. Later steps hand it the
			// changed request bean through setServiceRequestBean before each call.
			ServiceResolverFactory	serviceResolverFactory	=new ServiceResolverFactory(serviceRequestBean);
			// The elapsed time logged below covers only the search call, measured in wall-clock
			// milliseconds.
			long startTime 	=System.currentTimeMillis();
			
			ServiceResponseBean serviceResponseBean	=	serviceResolverFactory.getServiceResponse();
			long endTime 	=System.currentTimeMillis();
			
			CallLog.info(0,"\nTime taken by [TestFlight] getServiceResponse() "+(endTime-startTime)+" MiliSeconds");
			CallLog.info(0,">>>>>>>>>>>> Response Status = "+serviceResponseBean.getResponseStatus().toString());
			CallLog.info(0,">>>>>>>>>>>> Error Message = "+serviceResponseBean.getErrorMsg());
		
			
			// The cast assumes the search service returns a FlightSearchResponseBean. A different
			// type would throw ClassCastException, and a null response bean skips the rest of the
			// flow.
			FlightSearchResponseBean flightSearchResponseBean	=(FlightSearchResponseBean)serviceResponseBean.getResponseBean();
			
			if (flightSearchResponseBean != null)	{	
				List<FlightOption> onwardFlightOptionList 	= flightSearchResponseBean.getOnwardFlightOptions();
				// Sorting with FlightOption.sortedFlightOptions fixes the order the selection loop
				// walks, so "first" in the loop means first in that comparator's order.
				Collections.sort(onwardFlightOptionList, FlightOption.sortedFlightOptions);
				
				FlightOption indigoOnwardFlightOption	=null;
				if(onwardFlightOptionList!=null && onwardFlightOptionList.size()>0){
					
					// stop at the first connecting Indigo option, otherwise the last option is used
					for (int i=0;i<onwardFlightOptionList.size();i++){
						// For example, with the sorted options [other vendor, supplier non-stop,
						// supplier connecting, other vendor], the loop stops on the third option.
						// With no connecting option from the supplier, it ends holding the fourth.
						indigoOnwardFlightOption 	= onwardFlightOptionList.get(i);
						if("Indigo".equalsIgnoreCase(indigoOnwardFlightOption.getServiceVendor()) && indigoOnwardFlightOption.isConnecting())break;
					}
					
					CallLog.info(0,"vendor name from search result onward option = "+indigoOnwardFlightOption.getServiceVendor());
				}
							
			
				CallLog.info(0,"Flight option ===>"+indigoOnwardFlightOption);
				// The booking request copies trip details and passenger counts from the search
				// request, and it is filled only when an option was picked.
				FlightBookingRequestBean bookingRequestBean = new FlightBookingRequestBean(); 
				if(null != indigoOnwardFlightOption){
					bookingRequestBean.setOrigin(requestBean.getOrigin());
					bookingRequestBean.setDestination(requestBean.getDestination());
					bookingRequestBean.setCabinClass(requestBean.getCabinClass());
					bookingRequestBean.setOnwardDate(requestBean.getOnwardDate());
					bookingRequestBean.setReturnDate(requestBean.getReturnDate());
					bookingRequestBean.setTripType(requestBean.getTripType());
					bookingRequestBean.setDomOrInt(requestBean.getDomOrInt());
					bookingRequestBean.setNoOfAdults(requestBean.getNoOfAdults());
					bookingRequestBean.setNoOfChilds(requestBean.getNoOfChilds());
					bookingRequestBean.setNoOfInfants(requestBean.getNoOfInfants());
					bookingRequestBean.setOnwardFlightOption(indigoOnwardFlightOption);
					bookingRequestBean.setBookAndHoldFlag(false);
					
					List<Passenger> passengerList=new ArrayList<Passenger>();
					
					// The passenger list is one lead adult followed by one infant; the same
					// Passenger objects are later changed in place by the quote step.
					passengerList.add(addAdultOnePassenger());
					passengerList.add(addInfantOnePassenger());
					
					CallLog.info(0,"OnwardFlightOption::getPassengerList:::: >>>>>>"+passengerList.size());
					    
					bookingRequestBean.setPassengerList(passengerList);
					
					bookingRequestBean.setPayLaterBooking(false);
					
					// Payment is an empty PaymentRequest created with its default constructor.
					bookingRequestBean.setPaymentRequest(new com.ws.payment.bean.PaymentRequest());
					
					CallLog.info(0,ProductEnum.Flight.book);
					serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
					// The fare confirm service is chosen by name: the fareConfirm enum name.
					serviceRequestBean.setServiceName(ProductEnum.Flight.fareConfirm.toString());
					// Fare confirm takes the whole booking request wrapped in a
					// FareConfirmRequestBean; its response carries a booking request back, which
					// the quote and book steps use.
					FareConfirmRequestBean fareConfirmRequestBean = new FareConfirmRequestBean();
					fareConfirmRequestBean.setFlightBookingRequestBean(bookingRequestBean);
					serviceRequestBean.setRequestBean(fareConfirmRequestBean);
					// The factory must be given the updated request bean before
					// getServiceResponse; otherwise it would still hold the search request it was
					// built with.
					serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
					serviceResponseBean	=	serviceResolverFactory.getServiceResponse();
					FareConfirmResponseBean fareConfirmResponseBean  = (FareConfirmResponseBean)serviceResponseBean.getResponseBean();
					System.out.println("fareConfirmResponseBean::>"+fareConfirmResponseBean);
					System.out.println("fareConfirmResponseBean::>"+(fareConfirmResponseBean != null ? fareConfirmResponseBean.getFareStatus() : null));
					// Both the quote step and the book step below run only when the fare status
					// equals "EQUAL".
					if(null != fareConfirmResponseBean && fareConfirmResponseBean.getFareStatus().equals("EQUAL")){
					//	Meal and Bag
						System.out.println("Going to call Meal Bag");
						RetrieveServiceQuotesRequestBean serviceQuoteRequestBean = new RetrieveServiceQuotesRequestBean();
						serviceQuoteRequestBean.setOnwardFlightOption(bookingRequestBean.getOnwardFlightOption());
						// The quote request's signature is the session value taken from the
						// booking request returned by fare confirm, so fare confirm must run
						// before the quote call.
						serviceQuoteRequestBean.setSignature(fareConfirmResponseBean.getFlightBookingRequestBean().getIndigoSession());
						serviceQuoteRequestBean.setServiceVendor("Indigo");
						// The service type is BAG, and the response is read for both baggage and
						// meal lists below.
						serviceQuoteRequestBean.setServiceType(ParamMappingUtil.ACC_SERVICE_TYPE.BAG.toString());
						serviceQuoteRequestBean.setTripType(requestBean.getTripType());
						// The quote service is selected by the enum constant srvicequote, and its
						// name is used exactly as spelled in the enum.
						serviceRequestBean.setServiceName(ProductEnum.Flight.srvicequote.toString());
						serviceRequestBean.setRequestBean(serviceQuoteRequestBean);
						serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
						 serviceResponseBean = serviceResolverFactory.getServiceResponse();
						
						 
						 
						RetrieveServiceQuotesResponseBean serviceQuotesResponseBean = (RetrieveServiceQuotesResponseBean)serviceResponseBean.getResponseBean();
					    System.out.println("RetrieveServiceQuotesResponseBean::>"+serviceQuotesResponseBean);
					    	
					    	
					    	List<MealOption> mealOptionList	=new ArrayList<MealOption>();
					    	MealOption mealOption	=	getMealOption(serviceQuotesResponseBean,false);
					    	// The conditional adds mealOption in both cases, so the list always
					    	// has one element. When no meal quote was found, that element is null,
					    	// giving [null].
					    	mealOptionList.add(mealOption!=null? mealOption :null);
					    	
					    	boolean isBaggageFound = false;
					    	SpecialServiceOption specialServiceOption	=	null;
					    	List<SpecialServiceOption>	specialServiceOptions=new ArrayList<SpecialServiceOption>();
					    	// With a non-empty onward baggage list, the first baggage option from
					    	// the response is used. Otherwise a new, empty SpecialServiceOption
					    	// stands in, so the segment type and meal list can still be set on it.
					    	if(serviceQuotesResponseBean.getOnwardBaggageServiceList()!=null && !serviceQuotesResponseBean.getOnwardBaggageServiceList().isEmpty())
					    	{
					    		 // getBaggageServiceOption returns the element held in the
					    		 // response's list, not a copy. The segment type and meal list set
					    		 // below therefore change that response object too.
					    		 specialServiceOption	=	getBaggageServiceOption(serviceQuotesResponseBean,false);
					    		isBaggageFound = true;
					    		
					    	}
					    	else{
					    		specialServiceOption =new SpecialServiceOption();
					    	}
					    	
			    			specialServiceOption.setSegmentType("Onward");
			    			
					    	specialServiceOption.setMealOptionList(mealOptionList);
							
					    	
					    	SpecialServiceOption retSpecialServiceOption =new SpecialServiceOption();
				 			
					    		// The one-element list holds the onward option carrying both the
					    		// baggage quote and the meal list.
					    		specialServiceOptions.add(specialServiceOption);	
					    //Set To Pax
					    int count = 1;
					    // Every passenger in the booking request is visited. Since this is the
					    // same list the passengers were added to, the changes land on those
					    // Passenger objects.
					    Iterator<Passenger>	bookingPassengerIterator =  bookingRequestBean.getPassengerList().iterator();
					    while(bookingPassengerIterator.hasNext()){
					    	Passenger bkgPassenger = bookingPassengerIterator.next();
					    	// Infants (type "INF") get no special-service list. All passengers,
					    	// infants included, still have their service flags set below.
					    	if(!bkgPassenger.getType().equals("INF")) {
					    		bkgPassenger.setSpecialServiceOption(specialServiceOptions);
					    	}
					    	bkgPassenger.setBaggageServiceOpted(false);
					    	// The meal flag is true exactly when getMealOption found a meal.
					    	// Baggage and seat flags are set to false even when a baggage option
					    	// was attached.
					    	bkgPassenger.setMealServiceOpted(mealOption!=null?true:false);
					    	bkgPassenger.setSeatMapOpted(false);
					    }
					    System.out.println("---------------------" + bookingRequestBean);
					}
					if(null != fareConfirmResponseBean && fareConfirmResponseBean.getFareStatus().equals("EQUAL")){
						serviceRequestBean.setServiceName(ProductEnum.Flight.book.toString());
						// The book call sends the booking request returned by fare confirm, not
						// the local bookingRequestBean. The passenger changes above reach it only
						// if both requests hold the same Passenger objects.
						serviceRequestBean.setRequestBean(fareConfirmResponseBean.getFlightBookingRequestBean());
						serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
						serviceResponseBean	=	serviceResolverFactory.getServiceResponse();
						System.out.println("flightBookingResponseBean::>"+serviceResponseBean.getResponseBean());
						FlightBookingResponseBean flightBookingResponseBean =(FlightBookingResponseBean)serviceResponseBean.getResponseBean();
						System.out.println("flightBookingResponseBean1::>"+flightBookingResponseBean);	
					}
				}
			}
			
			
			
	}
	
	/**
	 * Picks one meal from the onward or the return meal-service list, chosen by isReturn. It walks
	 * every service option, and for each one with a non-empty meal list it takes the meal at index
	 * 0. The result is the first meal of the last such option. For example, options with meal
	 * lists [m1, m2], [] and [m3] give m3. It returns null when the chosen list is null or empty,
	 * or when no option has meals.
	 */
	public static	MealOption	getMealOption(RetrieveServiceQuotesResponseBean retrieveServiceQuotesResponseBean,boolean isReturn){

		Iterator<SpecialServiceOption> specialServiceOptionIterator ;
		SpecialServiceOption serviceOption;
		List<MealOption> mealOptions ;
		MealOption mealOption	=null;
		/* onward Meal */
		if(!isReturn){
	    	List<SpecialServiceOption> onwardMealServiceList = retrieveServiceQuotesResponseBean.getOnwardMealServiceList(); 
		    		if(onwardMealServiceList != null && !onwardMealServiceList.isEmpty()){
		    			specialServiceOptionIterator = onwardMealServiceList.iterator();
		    			while(specialServiceOptionIterator.hasNext()){
				 			serviceOption = specialServiceOptionIterator.next();
				 			
				 			mealOptions	=serviceOption.getMealOptionList();
				 				if(mealOptions!= null && !mealOptions.isEmpty()){
				 				
				 					// The break in the first pass makes this loop read only index
				 					// 0; later service options overwrite mealOption again in the
				 					// outer while loop.
				 					for(int i=0;i<mealOptions.size();i++){
						 				mealOption 	=mealOptions.get(i);		 				
						 				break;
						 			}
						 			
				 				}
				    		}
		    		}
			}
		/*return meal */
		else{
			// The return branch repeats the onward logic on the return meal-service list.
			List<SpecialServiceOption> retMealServiceList = retrieveServiceQuotesResponseBean.getReturnMealServiceList(); 
	    		if(retMealServiceList != null && !retMealServiceList.isEmpty()){
	    			specialServiceOptionIterator = retMealServiceList.iterator();
	    			while(specialServiceOptionIterator.hasNext()){
			 			serviceOption = specialServiceOptionIterator.next();
			 			
			 			mealOptions	=serviceOption.getMealOptionList();
			 				if(mealOptions!= null && !mealOptions.isEmpty()){
			 				
			 					for(int i=0;i<mealOptions.size();i++){
					 				mealOption 	=mealOptions.get(i);		 				
					 				break;
					 			}
					 			
			 				}
			    		}
	    		}
		}
		
	
		
		CallLog.info(0,"getMealOption::mealOption>>"+mealOption);
		
		return mealOption;	
	}
	
	/**
	 * Returns the first option from the onward or the return baggage list, chosen by isReturn, as
	 * the same object held in the response. It returns null when that list is null or empty.
	 */
	public static	SpecialServiceOption	getBaggageServiceOption(RetrieveServiceQuotesResponseBean retrieveServiceQuotesResponseBean,boolean isReturn){

		Iterator<SpecialServiceOption> specialServiceOptionIterator ;
		SpecialServiceOption serviceOption;
		SpecialServiceOption bkgServiceOption = null;
		/* onward baggage */
		if(!isReturn){
	    	List<SpecialServiceOption> onwardBagServiceList = retrieveServiceQuotesResponseBean.getOnwardBaggageServiceList(); 
		    		if(onwardBagServiceList != null && !onwardBagServiceList.isEmpty()){
		    			specialServiceOptionIterator = onwardBagServiceList.iterator();
		    			// An if rather than a loop, so only the first element is ever read; later
		    			// baggage options are ignored.
		    			if(specialServiceOptionIterator.hasNext()){
				 			serviceOption = specialServiceOptionIterator.next();
				 			bkgServiceOption	=serviceOption;
				    		}
		    		}
			}
		/* return baggage */
		else{
			List<SpecialServiceOption> returnBagServiceList = retrieveServiceQuotesResponseBean.getReturnBaggageServiceList(); 
	    		if(returnBagServiceList != null && !returnBagServiceList.isEmpty()){
	    			specialServiceOptionIterator = returnBagServiceList.iterator();
	    			if(specialServiceOptionIterator.hasNext()){
			 			serviceOption = specialServiceOptionIterator.next();
			 			bkgServiceOption	=serviceOption;
			 				
			    		}
	    		}
		}
		
	
		
		CallLog.info(0,"getBaggageServiceOption::bkgServiceOption>>"+bkgServiceOption);
		
		return bkgServiceOption;	
	}
	/**
	 * Runs the round-trip flow in the same order as the one-way flow: search, fare confirm,
	 * quotes, book. It picks an onward/return pair from the round-trip options and builds separate
	 * onward and return special-service entries when their baggage lists are present.
	 */
	public static	void testRoundTrip(){
		
		FlightSearchRequestBean requestBean  = new FlightSearchRequestBean();
		requestBean.setOrigin("DEL");
		requestBean.setDestination("BOM");
		requestBean.setCabinClass("ECONOMY".toString());
		requestBean.setReturnCabinClass("ECONOMY".toString());
		requestBean.setOnwardDate("2018-08-26");
		requestBean.setReturnDate("2018-08-30");
		requestBean.setTripType(ParamMappingUtil.TripType.RoundTrip.toString());
		requestBean.setDomOrInt("Domestic");
		requestBean.setNoOfAdults(1);
		requestBean.setNoOfChilds(0);
		requestBean.setNoOfInfants(0);
		
						
		
		CallLog.info(0,ProductEnum.Flight.search);

		ServiceRequestBean serviceRequestBean	=new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.search.toString());
		serviceRequestBean.setRequestBean(requestBean);
		serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
		
		ServiceResolverFactory	serviceResolverFactory	=new ServiceResolverFactory(serviceRequestBean);
		long startTime 	=System.currentTimeMillis();
		
		ServiceResponseBean serviceResponseBean	=	serviceResolverFactory.getServiceResponse();
		long endTime 	=System.currentTimeMillis();
		
		CallLog.info(0,"\nTime taken by [TestFlight] getServiceResponse() "+(endTime-startTime)+" MiliSeconds");
		CallLog.info(0,">>>>>>>>>>>> Response Status = "+serviceResponseBean.getResponseStatus().toString());
		CallLog.info(0,">>>>>>>>>>>> Error Message = "+serviceResponseBean.getErrorMsg());
	
		
		FlightSearchResponseBean flightSearchResponseBean	=(FlightSearchResponseBean)serviceResponseBean.getResponseBean();
		
		// A null search response skips the whole rest of the flow.
		if (flightSearchResponseBean != null)	{	
			List<RoundTripFlightOption> roundTripFlightOptions 	= flightSearchResponseBean.getRoundTripFlightOptions();
			List<FlightOption> onwardFlightOptionList =null;
			List<FlightOption> returnFlightOptionList =null;
			FlightOption indigoOnwardFlightOption	=null;
			FlightOption indigoRetrunFlightOption =null;
			// The trip type was set to RoundTrip above, so this branch runs unless that assignment
			// changes.
			if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				
				if(roundTripFlightOptions!=null && roundTripFlightOptions.size()>0){
					
					for (int i=0;i<roundTripFlightOptions.size();i++){
						indigoOnwardFlightOption 	= roundTripFlightOptions.get(i).getOnwardFlightOption();
						indigoRetrunFlightOption 	= roundTripFlightOptions.get(i).getReturnFlightOption();
						// Only the onward leg's vendor is checked. The loop stops at the first
						// pair whose onward option matches, and keeps that pair's return option
						// whatever its vendor; with no match, the last pair is held.
						if("Indigo".equalsIgnoreCase(indigoOnwardFlightOption.getServiceVendor()) )break;
					}
					
					CallLog.info(0,"indigoOnwardFlightOption= "+indigoOnwardFlightOption);
					
					CallLog.info(0,"indigoRetrunFlightOption= "+indigoRetrunFlightOption);
				}
			}
			
			// If the search returned no round-trip options, both flight options stay null, and the
			// booking request is still built and sent to fare confirm.
			FlightBookingRequestBean bookingRequestBean = new FlightBookingRequestBean(); 
			
				bookingRequestBean.setOrigin(requestBean.getOrigin());
				bookingRequestBean.setDestination(requestBean.getDestination());
				bookingRequestBean.setCabinClass(requestBean.getCabinClass());
				bookingRequestBean.setReturnCabinClass(requestBean.getCabinClass());
				bookingRequestBean.setOnwardDate(requestBean.getOnwardDate());
				bookingRequestBean.setReturnDate(requestBean.getReturnDate());
				bookingRequestBean.setTripType(requestBean.getTripType());
				bookingRequestBean.setDomOrInt(requestBean.getDomOrInt());
				bookingRequestBean.setNoOfAdults(requestBean.getNoOfAdults());
				bookingRequestBean.setNoOfChilds(requestBean.getNoOfChilds());
				bookingRequestBean.setNoOfInfants(requestBean.getNoOfInfants());
				bookingRequestBean.setOnwardFlightOption(indigoOnwardFlightOption);
				bookingRequestBean.setReturnFlightOption(indigoRetrunFlightOption);
				// The round-trip wrapper is given only the onward option; the return option is set
				// separately on the booking request above.
				bookingRequestBean.setRoundTripFlightOption(new RoundTripFlightOption());
				bookingRequestBean.getRoundTripFlightOption().setOnwardFlightOption(indigoOnwardFlightOption);
				
				List<Passenger> passengerList=new ArrayList<Passenger>();
				passengerList.add(addAdultOnePassenger());
				passengerList.add(addInfantOnePassenger());
		     	
				
				CallLog.info(0,"OnwardFlightOption::getPassengerList:::: >>>>>>"+passengerList.size());
				    
				bookingRequestBean.setPassengerList(passengerList);
				
				bookingRequestBean.setPayLaterBooking(false);
				
				bookingRequestBean.setPaymentRequest(new com.ws.payment.bean.PaymentRequest());
				
				CallLog.info(0,ProductEnum.Flight.book);
				serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
				serviceRequestBean.setServiceName(ProductEnum.Flight.fareConfirm.toString());
				FareConfirmRequestBean fareConfirmRequestBean = new FareConfirmRequestBean();
				fareConfirmRequestBean.setFlightBookingRequestBean(bookingRequestBean);
				serviceRequestBean.setRequestBean(fareConfirmRequestBean);
				// Unlike the one-way flow, a new factory is built here with the fare-confirm
				// request, and the quote and book steps below use this new factory.
				serviceResolverFactory	=new ServiceResolverFactory(serviceRequestBean); 
				serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
				serviceRequestBean.setRequestBean(fareConfirmRequestBean);
				serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
				serviceResponseBean	=	serviceResolverFactory.getServiceResponse();
				FareConfirmResponseBean fareConfirmResponseBean  = (FareConfirmResponseBean)serviceResponseBean.getResponseBean();
				System.out.println("fareConfirmResponseBean::>"+fareConfirmResponseBean);
				
				if(null != fareConfirmResponseBean && fareConfirmResponseBean.getFareStatus().equals("EQUAL")){
				//	Meal and Bag
					System.out.println("Going to call Meal Bag");
					RetrieveServiceQuotesRequestBean serviceQuoteRequestBean = new RetrieveServiceQuotesRequestBean();
					serviceQuoteRequestBean.setOnwardFlightOption(bookingRequestBean.getOnwardFlightOption());
					// The quote request carries both legs, so the response can hold separate
					// onward and return baggage and meal lists.
					serviceQuoteRequestBean.setReturnFlightOption(bookingRequestBean.getReturnFlightOption());
					serviceQuoteRequestBean.setSignature(fareConfirmResponseBean.getFlightBookingRequestBean().getIndigoSession());
					serviceQuoteRequestBean.setServiceVendor("Indigo");
					serviceQuoteRequestBean.setServiceType(ParamMappingUtil.ACC_SERVICE_TYPE.BAG.toString());
					serviceQuoteRequestBean.setTripType(requestBean.getTripType());
					serviceRequestBean.setServiceName(ProductEnum.Flight.srvicequote.toString());
					serviceRequestBean.setRequestBean(serviceQuoteRequestBean);
					serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
					 serviceResponseBean = serviceResolverFactory.getServiceResponse();
					RetrieveServiceQuotesResponseBean serviceQuotesResponseBean = (RetrieveServiceQuotesResponseBean)serviceResponseBean.getResponseBean();
				    System.out.println("RetrieveServiceQuotesResponseBean::>"+serviceQuotesResponseBean);
				    	
				    	
				    	List<MealOption> mealOptionList	=new ArrayList<MealOption>();
				    	MealOption mealOption	=	getMealOption(serviceQuotesResponseBean,false);
				    	// As in the one-way flow, this always adds one element, which is null when
				    	// no onward meal was found.
				    	mealOptionList.add(mealOption!=null? mealOption :null);
				    	
				    	boolean isBaggageFound = false;
				    	SpecialServiceOption specialServiceOption	=	null;
				    	List<SpecialServiceOption>	specialServiceOptions=new ArrayList<SpecialServiceOption>();
				    	// The onward entry is built only when onward baggage quotes exist, with no
				    	// empty fallback option, so without them no onward entry is added.
				    	if(serviceQuotesResponseBean.getOnwardBaggageServiceList()!=null && !serviceQuotesResponseBean.getOnwardBaggageServiceList().isEmpty())
				    	{
				    		 specialServiceOption	=	getBaggageServiceOption(serviceQuotesResponseBean,false);
				    		isBaggageFound = true;
				    		
				    		// Setting the segment type and meal list changes the baggage option
				    		// object held in the quote response.
				    		specialServiceOption.setSegmentType("Onward");
					    	specialServiceOption.setMealOptionList(mealOptionList);
					    	specialServiceOptions.add(specialServiceOption);
						    
						    //Set To Pax
						    int count = 1;
						    Iterator<Passenger>	bookingPassengerIterator =  bookingRequestBean.getPassengerList().iterator();
						    while(bookingPassengerIterator.hasNext()){
						    	Passenger bkgPassenger = bookingPassengerIterator.next();
						    	// Only non-infant passengers are touched here, flags included, so
						    	// infants keep whatever service flags they had.
						    	if(!bkgPassenger.getType().equals("INF")) {
						    	bkgPassenger.setSpecialServiceOption(specialServiceOptions);
						    	bkgPassenger.setBaggageServiceOpted(false);
						    	bkgPassenger.setMealServiceOpted(mealOption!=null?true:false);
						    	}
						    }
				    	}
				    	
				    	
				    	
				    	
				    	
				    	// The return entry is appended only when return baggage quotes exist. A
				    	// fresh meal list is created so the onward entry's list is not changed.
				    	if(serviceQuotesResponseBean.getReturnBaggageServiceList()!=null && !serviceQuotesResponseBean.getReturnBaggageServiceList().isEmpty())
				    	{
				    		mealOptionList	=new ArrayList<MealOption>();
					    	MealOption mealOptionRet	=	getMealOption(serviceQuotesResponseBean,true);
					    	mealOptionList.add(mealOptionRet!=null? mealOptionRet :null);
					    	
						    	 specialServiceOption	=	getBaggageServiceOption(serviceQuotesResponseBean,true);
					    		isBaggageFound = true;
					    		specialServiceOption.setSegmentType("Return");
						    	specialServiceOption.setMealOptionList(mealOptionList);
						    	// This appends to the same list object already set on the
						    	// passengers, so with both branches taken each non-infant
						    	// passenger sees [Onward, Return].
						    	specialServiceOptions.add(specialServiceOption);
							    
							    //Set To Pax
							    int count = 1;
							    Iterator<Passenger>	bookingPassengerIterator =  bookingRequestBean.getPassengerList().iterator();
							    while(bookingPassengerIterator.hasNext()){
							    	Passenger bkgPassenger = bookingPassengerIterator.next();
							    	if(!bkgPassenger.getType().equals("INF")) {
							    	bkgPassenger.setSpecialServiceOption(specialServiceOptions);
							    	bkgPassenger.setBaggageServiceOpted(false);
							    	// This overwrites the meal flag set in the onward branch. For
							    	// example, with an onward meal found and no return meal, the
							    	// flag ends as false.
							    	bkgPassenger.setMealServiceOpted(mealOptionRet!=null?true:false);
							    	}
							    }
					}
				    
				    	
				    System.out.println("---------------------" + bookingRequestBean);
				}
				if(null != fareConfirmResponseBean && fareConfirmResponseBean.getFareStatus().equals("EQUAL")){
					serviceRequestBean.setServiceName(ProductEnum.Flight.book.toString());
					// As in the one-way flow, booking sends the request returned by fare confirm,
					// not the local bookingRequestBean.
					serviceRequestBean.setRequestBean(fareConfirmResponseBean.getFlightBookingRequestBean());
					serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
					serviceResponseBean	=	serviceResolverFactory.getServiceResponse();
					System.out.println("flightBookingResponseBean::>"+serviceResponseBean.getResponseBean());
					FlightBookingResponseBean flightBookingResponseBean =(FlightBookingResponseBean)serviceResponseBean.getResponseBean();
					System.out.println("flightBookingResponseBean1::>"+flightBookingResponseBean);	
				}
		}
		
		
		
}

	
	/**
	 * Sends one PNR import request for a fixed locator and route with the syncPNR service name,
	 * reusing the search supplier config. It prints the response bean both with toString and as
	 * JSON.
	 */
	public static	void synPNR(){
		ImportPNRServiceRequestBean requestBean=new ImportPNRServiceRequestBean();
		requestBean.setServiceProvider("");
		requestBean.setTripType("Round");
		requestBean.setSpPNR("LDK6WT");
		requestBean.setSegmentOrigin("DEL");
		requestBean.setSegmentDestination("BLR");
		requestBean.setTicketPccId("");
		requestBean.setFbBookingRefId("172640014");
		requestBean.setCurrency("AED");
		// This later assignment replaces the empty service provider set at the start, so the
		// request carries this value.
		requestBean.setServiceProvider("Indigo");
		
		ServiceRequestBean serviceRequestBean	=new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.syncPNR.toString());
		serviceRequestBean.setRequestBean(requestBean);
		serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
		
		// The factory is built and called once, with no setServiceRequestBean step, since this
		// flow makes a single call.
		ServiceResolverFactory	serviceResolverFactory	=new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean	=	serviceResolverFactory.getServiceResponse();
		
		System.out.println(serviceResponseBean.getResponseBean().toString());
		// Jackson serializes the response bean through its getters. A failure while serializing is
		// caught below and only its message is printed, so main finishes normally.
		ObjectMapper oo=new ObjectMapper();
		try {
			System.out.println("Response == "+oo.writeValueAsString(serviceResponseBean.getResponseBean()));
		} catch (Exception e) {
			System.out.println("Exception occured = "+e.getMessage());
		}
	}
	/**
	 * Runs only the PNR sync; testOneWay and testRoundTrip run only when called from elsewhere.
	 */
	public static void main(String[] args) {
		TestIndigoFlight.synPNR();
	}
}
