/*
 * Drives a flight supplier from start to finish by building request beans in code and passing them
 * to ServiceResolverFactory. The caller casts the result of getServiceResponse to the bean type
 * that matches each service name. The one-way and round-trip flows search, pick a flight option
 * and fare-confirm it; when the fare status is "EQUAL" they fetch baggage and meal quotes and then
 * book. One ServiceRequestBean is reused across those steps: before each getServiceResponse call
 * its service name and request bean are overwritten and it is handed back to the factory, so both
 * must be set first. Supplier settings come from setServiceConfigModel, and passengers, address
 * and contacts come from the static builders; main runs only the PNR import flow.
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
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Holds only static methods, so each flow can run from main without creating an instance.
 */
public class TestSpiceNew {
	static final Logger logger = Logger.getLogger(TestFlight1.class);

	/**
	 * Builds the supplier's connection settings as an ordered list of name/value pairs. It holds
	 * the service type, the session and booking endpoints, a SOAP action URI for each booking
	 * operation, whether authentication is needed, and the agent domain, id, password and
	 * organisation code. Each call creates new objects, so one caller's changes never reach
	 * another caller's list.
	 */
	public static  List<CredentialConfigModel> getSearchCredentialsList(){
		

		List<CredentialConfigModel> credentialsL=new ArrayList<CredentialConfigModel>();
		CredentialConfigModel credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("code");
		credentialsC.setCredentialValue("SG");
		credentialsL.add(credentialsC);
		// A new instance is needed for every entry: the list stores references, so changing and
		// re-adding the previous object would make the earlier entries show the last name and
		// value.
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("service_type");
		credentialsC.setCredentialValue("Soap");
		credentialsL.add(credentialsC);
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("session_url");
		credentialsC.setCredentialValue("https://sgtestr3xapi.navitaire.com/SessionManager.svc");
		credentialsL.add(credentialsC);
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("SpiceSoapLogon_URI");
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/ISessionManager/Logon");
		credentialsL.add(credentialsC);
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("SpiceSoapLogout_URI");
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/ISessionManager/Logout");
		credentialsL.add(credentialsC);
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Booking_URL");
		credentialsC.setCredentialValue("https://sgtestr3xapi.navitaire.com/BookingManager.svc");
		credentialsL.add(credentialsC);
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("GetTripAvailabilityWithSSR_URI");
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetTripAvailabilityWithSSR");
		credentialsL.add(credentialsC);

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Iternary_URI");
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetItineraryPrice");
		credentialsL.add(credentialsC);

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("SellRequest_URI");
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/Sell");
		credentialsL.add(credentialsC);

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("UpdatePassenger_URI");
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/UpdatePassengers");
		credentialsL.add(credentialsC);

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("Addpayment_URI");
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/AddPaymentToBooking");
		credentialsL.add(credentialsC);

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("BookingCommit_URI");
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/BookingCommit");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("GetBooking_URI");
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetBooking");
		credentialsL.add(credentialsC);

		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("GetRecord_Locator");
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/SendItinerary");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("GetSSRAvailabilityForBooking_URI");
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetSSRAvailabilityForBooking");
		credentialsL.add(credentialsC);

		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("GetSeatAvailabilityRequest_URI");
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetSeatAvailability");
		credentialsL.add(credentialsC);
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("getAssignSeatsToBooking_action");
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/AssignSeats");
		credentialsL.add(credentialsC);

		// This flag is passed as the text "Yes", like every other value here, because
		// setCredentialValue is given strings throughout.
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("is_authentication_requried");
		credentialsC.setCredentialValue("Yes");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("agent_domain");
		credentialsC.setCredentialValue("www");
		credentialsL.add(credentialsC);
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("agent_id");
		credentialsC.setCredentialValue("AGENT_ID_PLACEHOLDER");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("password");
		credentialsC.setCredentialValue("PASSWORD_PLACEHOLDER");
		credentialsL.add(credentialsC);
		
		credentialsC=new CredentialConfigModel();
		credentialsC.setCredentialName("org_code");
		credentialsC.setCredentialValue("99999999");
		credentialsL.add(credentialsC);
		return credentialsL;
	}
		

	/**
	 * Wraps the credentials in a single supplier entry marked as a SEARCH PCC with search allowed,
	 * and sets the product name and currency for the whole service. Every flow calls this afresh,
	 * so each ServiceRequestBean gets its own config and credential objects.
	 */
	public static ServiceConfigModel setServiceConfigModel(){
		
		ServiceConfigModel serviceConfigModel=new ServiceConfigModel();
		List<SupplierConfigModal> supplierConfigModelL=new ArrayList<SupplierConfigModal>();
		SupplierConfigModal supplierConfigModel=new SupplierConfigModal();
		supplierConfigModel.setSupplierName("Spice");
		// getSearchCredentialsList runs again on each call here, so no two configs share a
		// credential list.
		supplierConfigModel.setCredential(getSearchCredentialsList());
		supplierConfigModel.setPccType("SEARCH");
		supplierConfigModel.setSearchAllowed(true);
		supplierConfigModel.setSupplierCurrency("INR");
		// The conversion rate is 2.0 and flagged as found even though the supplier currency and
		// the service currency are both INR.
		supplierConfigModel.setCurrencyConversionRate(2.0);
		supplierConfigModel.setCurrencyRateFound(true);
		supplierConfigModelL.add(supplierConfigModel);
		serviceConfigModel.setProductName("Flight");
		serviceConfigModel.setCurrencyCode("INR");
		serviceConfigModel.setCompanyName("");
		serviceConfigModel.setSupplier(supplierConfigModelL);
		return serviceConfigModel;
	}
	
	/**
	 * Returns a new Address on each call. Every passenger builder calls it separately, so changing
	 * one passenger's address never touches another's.
	 */
	public static Address getAddress(){
		Address address =new Address();
		address.setAddress1("FZ HQ");
		address.setAddress2("FZ HQ");
		address.setAreaCode("4");
		address.setCity("DUBAI");
		address.setCountry("AE");
		address.setCountryCode("00971");
		address.setDisplay("na");
		address.setPhoneNumber("60000000");
		address.setPostal("66677");
		address.setState("DUBAI");
		return address;
	}

	/**
	 * Wraps one home-phone ContactInfo in a new single-element list. The negative contact and
	 * person ids are passed through exactly as given.
	 */
	public static List<ContactInfo> getContactInfoList(){
		ContactInfo contactInfo=new ContactInfo();
		contactInfo.setAreaCode("4");
		contactInfo.setContactField("0097140000000");
		contactInfo.setContactID(-2141);
		contactInfo.setContactType("HomePhone");
		contactInfo.setCountryCode("00971");
		contactInfo.setDisplay("na");
		contactInfo.setExtension("");
		contactInfo.setPersonOrgID(-214);
		contactInfo.setPhoneNumber("0000000");
		contactInfo.setPreferredContactMethod(false);
		List<ContactInfo> contactInfos = new ArrayList<ContactInfo>();
		contactInfos.add(contactInfo);
		return contactInfos;
	}

	/**
	 * Builds the lead adult (type "ADT") with email, phone, passport details and a frequent-flyer
	 * map keyed by airline code. The one-way flow adds it first, and the round-trip flow uses it
	 * as its only adult.
	 */
	public static Passenger addAdultOnePassenger(){
		Passenger passenger = new Passenger();
		passenger.setAge(26);
		passenger.setDob("1982-06-21");
		passenger.setTitle("MR");
		passenger.setFirstName("JOHN");
		passenger.setLastName("DOE");
		passenger.setMiddleName("");
		passenger.setGender("Male");
		passenger.setType("ADT");
		passenger.setEmail("passenger1@mail.example");
		passenger.setLeadPassenger(true);
		passenger.setContactNumber("+910000000001");
		passenger.setPassportNumber("A1234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
				
		// Each call creates a new map, so entries added later for one passenger stay with that
		// passenger.
		HashMap<String, String> ffnMap = new HashMap<>();
		ffnMap.put("AI", "AI0000001");
		ffnMap.put("SQ", "1234");
		passenger.setFrequentFlyerNumberMap(ffnMap);
		return passenger;
	}
	/**
	 * Builds a child ("CHD") passenger with no frequent-flyer map and no email or contact number
	 * set.
	 */
	public static Passenger addChildOnePassenger(){
		Passenger passenger = new Passenger();
		passenger.setAge(10);
		passenger.setDob("2010-09-16");
		passenger.setTitle("MR");
		passenger.setFirstName("SAM");
		passenger.setLastName("TAYLOR");
		passenger.setMiddleName("");
		passenger.setFrequentFlyerNumberMap(null);
		passenger.setGender("Male");
		// This empty passport number is replaced a few lines below, so the later value is the one
		// returned.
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
	 * Builds an infant ("INF") passenger. Both booking flows test for this type and leave infants
	 * without the special service option list.
	 */
	public static Passenger addInfantOnePassenger(){
		Passenger passenger = new Passenger();
		passenger.setAge(1);
		passenger.setDob("2016-09-16");
		passenger.setTitle("MS");
		passenger.setFirstName("EMMA");
		passenger.setLastName("TAYLOR");
		passenger.setMiddleName("");
		passenger.setFrequentFlyerNumberMap(null);
		passenger.setGender("Female");
		// As with the child, this empty passport number is overwritten below before the passenger
		// is returned.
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
	 * Runs the one-way flow for two adults, two children and two infants. The onward options from
	 * the search are sorted and one is chosen by vendor. A booking request is then built from the
	 * search fields plus six passengers. Fare confirm runs next, and only an "EQUAL" fare status
	 * leads on to the service quote step and then to booking. A null search response bean, or no
	 * chosen option, ends the flow after logging.
	 */
	public static void testOneWay() {
		FlightSearchRequestBean requestBean = new FlightSearchRequestBean();
		requestBean.setOrigin("DEL");
		requestBean.setDestination("IXC");
		requestBean.setCabinClass("ECONOMY".trim());
		requestBean.setOnwardDate("2018-08-05");
		requestBean.setTripType(ParamMappingUtil.TripType.OneWay.toString());
		requestBean.setDomOrInt("Domestic");
		requestBean.setNoOfAdults(2);
		requestBean.setNoOfChilds(2);
		requestBean.setNoOfInfants(2);
		CallLog.info(0,ProductEnum.Flight.search);
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.search.toString());
		serviceRequestBean.setRequestBean(requestBean);
		serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
		// The factory keeps the request bean it was built with. Later steps reuse this same
		// factory and swap in each new request through setServiceRequestBean.
		ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		// Only the search call is timed; the elapsed milliseconds are logged right after.
		long startTime = System.currentTimeMillis();
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		long endTime = System.currentTimeMillis();
		CallLog.info(0,new StringBuilder("\nTime taken by [TestFlight] getServiceResponse() ").append(endTime - startTime).append(" MiliSeconds").toString());
		CallLog.info(0,new StringBuilder(">>>>>>>>>>>> Response Status = ").append(serviceResponseBean.getResponseStatus().toString()).toString());
		CallLog.info(0,new StringBuilder(">>>>>>>>>>>> Error Message = ").append(serviceResponseBean.getErrorMsg()).toString());
		// The cast relies on the search service name producing a FlightSearchResponseBean; any
		// other bean type would throw ClassCastException here.
		FlightSearchResponseBean flightSearchResponseBean = (FlightSearchResponseBean) serviceResponseBean.getResponseBean();
		if (flightSearchResponseBean != null) {
			List<com.ws.services.flight.bean.flightsearch.FlightOption> onwardFlightOptionList = flightSearchResponseBean.getOnwardFlightOptions();
			if (onwardFlightOptionList != null) {
				// Sorting with the FlightOption comparator sets the order used for selection, so
				// among several options from the matching vendor the first in that order is
				// booked.
				Collections.sort(onwardFlightOptionList,
						FlightOption.sortedFlightOptions);
			}
			com.ws.services.flight.bean.flightsearch.FlightOption indigoOnwardFlightOption=null;
			if (onwardFlightOptionList != null && onwardFlightOptionList.size() > 0) {
				// The loop stops at the first option whose vendor equals the supplier name,
				// ignoring case. If none matches, the variable keeps the last option in the list,
				// and that option is booked anyway. For example, with vendors [X, Y] and no match,
				// Y is chosen.
				for(int i=0;i<onwardFlightOptionList.size();i++){
					indigoOnwardFlightOption=onwardFlightOptionList.get(i);
					if("Spice".equalsIgnoreCase(indigoOnwardFlightOption.getServiceVendor())){
						break;
					}
				}
				CallLog.info(0,new StringBuilder("vendor name from search result onward option = ").append(indigoOnwardFlightOption.getServiceVendor()).toString());
			}
			// Logs null when the search returned no onward options.
			CallLog.info(0,new StringBuilder("Flight option ===>").append(indigoOnwardFlightOption).toString());

			FlightBookingRequestBean bookingRequestBean=new FlightBookingRequestBean();
			// Copies the search parameters field by field so the booking describes the same trip
			// and passenger counts as the search. The return date is copied even though this
			// search never set one.
			if(indigoOnwardFlightOption!=null) {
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
				// Adds six passengers in the order adult, adult, child, child, infant, infant,
				// matching the two-each counts sent in the search. The second child and second
				// infant come from another test class's builders.
				List<Passenger> passengerList = new ArrayList<>();
				passengerList.add(addAdultOnePassenger());
				passengerList.add(TestSpiceNew.addAdultTwoPassenger());
				passengerList.add(addChildOnePassenger());
				passengerList.add(TestAmadeusFlight.addChildTwoPassenger());
				passengerList.add(addInfantOnePassenger());
				passengerList.add(TestAmadeusFlight.addInfantTwoPassenger());


				CallLog.info(0,new StringBuilder("OnwardFlightOption::getPassengerList:::: >>>>>>").append(passengerList.size()).toString());

				bookingRequestBean.setPassengerList(passengerList);
				bookingRequestBean.setPayLaterBooking(false);
				// A new PaymentRequest with no fields set is attached.
				bookingRequestBean.setPaymentRequest(new com.ws.payment.bean.PaymentRequest());
				CallLog.info(0,ProductEnum.Flight.book);
				serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
				// Switches the shared request bean to fare confirm. The booking request is wrapped
				// in a FareConfirmRequestBean rather than sent on its own.
				serviceRequestBean.setServiceName(ProductEnum.Flight.fareConfirm.toString());
				FareConfirmRequestBean fareConfirmRequestBean = new FareConfirmRequestBean();
				fareConfirmRequestBean.setFlightBookingRequestBean(bookingRequestBean);
				serviceRequestBean.setRequestBean(fareConfirmRequestBean);
				serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
				serviceResponseBean = serviceResolverFactory.getServiceResponse();
				FareConfirmResponseBean fareConfirmResponseBean = (FareConfirmResponseBean) serviceResponseBean.getResponseBean();
				System.out.println("fareConfirmResponseBean::>"+fareConfirmResponseBean);
				// Prints null instead of calling getFareStatus when the response bean is missing.
				System.out.println("fareConfirmResponseBean::>"+(fareConfirmResponseBean!=null?fareConfirmResponseBean.getFareStatus():null));
				/**Get Services.**/
				if(fareConfirmResponseBean!=null&&fareConfirmResponseBean.getFareStatus().equals("EQUAL")){
					System.out.println("Going to call Meal Bag");
					RetrieveServiceQuotesRequestBean serviceQuoteRequestBean=new RetrieveServiceQuotesRequestBean();
					serviceQuoteRequestBean.setOnwardFlightOption(bookingRequestBean.getOnwardFlightOption());
					// The signature comes from the booking request returned by fare confirm, not
					// from the local bookingRequestBean, which never has one set in this flow.
					serviceQuoteRequestBean.setSignature(fareConfirmResponseBean.getFlightBookingRequestBean().getSignature());
					serviceQuoteRequestBean.setServiceVendor("Spice");
					// The service type is BAG, yet the same quote response is also read for meals
					// below.
					serviceQuoteRequestBean.setServiceType(ParamMappingUtil.ACC_SERVICE_TYPE.BAG.toString());
					serviceQuoteRequestBean.setTripType(requestBean.getTripType());
					serviceRequestBean.setServiceName(ProductEnum.Flight.srvicequote.toString());
					serviceRequestBean.setRequestBean(serviceQuoteRequestBean);
					serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
					serviceResponseBean = serviceResolverFactory.getServiceResponse();
					RetrieveServiceQuotesResponseBean serviceQuotesResponseBean=(RetrieveServiceQuotesResponseBean)serviceResponseBean.getResponseBean();
					System.out.println("RetrieveServiceQuotesResponseBean::>"+serviceQuotesResponseBean);

					/**Meal Service Onward**/
					List<MealOption> mealOptionList=new ArrayList<>();
					MealOption mealOption=null;
					mealOption=getMealOption(serviceQuotesResponseBean,	false);
					// Both branches of the ternary add the same value, so the list always has
					// exactly one element, and that element is null when no meal was found.
					mealOptionList.add(mealOption!=null?mealOption:null);
					boolean isBaggageFound=false;
					SpecialServiceOption specialServiceOption1=null;
					List<SpecialServiceOption> specialServiceOptions=new ArrayList<>();
					// When there is no onward baggage option, an empty SpecialServiceOption is
					// created instead. This way the segment type and meal list can still be set,
					// and passengers still receive one entry.
					if(serviceQuotesResponseBean.getOnwardBaggageServiceList()!=null&&!serviceQuotesResponseBean.getOnwardBaggageServiceList().isEmpty()){
						// The option returned is the object held in the quote response, so setting
						// its segment type and meal list below also changes that response's
						// baggage entry.
						specialServiceOption1= getBaggageServiceOption(serviceQuotesResponseBean,false);
						isBaggageFound=true;
					}else{
						specialServiceOption1=new SpecialServiceOption();
					}
					specialServiceOption1.setSegmentType("Onward");
					specialServiceOption1.setMealOptionList(mealOptionList);
					specialServiceOptions.add(specialServiceOption1);

					int count=1;
					// Every non-infant passenger gets the same list object, so a change made
					// through one passenger shows on all of them. Both opted flags are set to true
					// for all six passengers, infants included, whether or not a baggage option or
					// meal was found.
					for(Passenger bkgPassenger:bookingRequestBean.getPassengerList()){
						if(!bkgPassenger.getType().equals("INF")){
							bkgPassenger.setSpecialServiceOption(specialServiceOptions);
						}						
						bkgPassenger.setBaggageServiceOpted(true);
						bkgPassenger.setMealServiceOpted(true);
					}
					System.out.println("---------------------"+bookingRequestBean);

				}
				// Booking repeats the "EQUAL" check and sends the FlightBookingRequestBean
				// returned by fare confirm, not the local bookingRequestBean. The services
				// attached to the local passengers reach the booking only if both beans hold the
				// same passenger objects.
				if(fareConfirmResponseBean!=null&&fareConfirmResponseBean.getFareStatus().equals("EQUAL")){
					serviceRequestBean.setServiceName(ProductEnum.Flight.book.toString());
					serviceRequestBean.setRequestBean(fareConfirmResponseBean.getFlightBookingRequestBean());
					serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
					serviceResponseBean = serviceResolverFactory.getServiceResponse();

					System.out.println("flightBookingResponseBean::>"+serviceResponseBean.getResponseBean());
					// The cast expects a FlightBookingResponseBean for the book service name.
					FlightBookingResponseBean flightBookingResponseBean = (FlightBookingResponseBean) serviceResponseBean.getResponseBean();
					System.out.println("flightBookingResponseBean1::>"+flightBookingResponseBean);
				}
			}
		}

	}
	/**
	 * Picks one meal for a segment: isReturn false reads the onward meal list and true reads the
	 * return list. From each SpecialServiceOption only index 0 of its meal list is taken, and
	 * later options overwrite earlier ones. The result is therefore the first meal of the last
	 * option with a non-empty meal list; for options with meals [A, B] and [C], C is returned.
	 * Null comes back when no option has any meals.
	 */
	public static MealOption getMealOption(RetrieveServiceQuotesResponseBean retrieveServiceQuotesResponseBean,	boolean isReturn) {
		MealOption mealOption = null;
		if(!isReturn){
			List<SpecialServiceOption>	onwardMealServiceList = retrieveServiceQuotesResponseBean.getOnwardMealServiceList();
			if(onwardMealServiceList!=null&&!onwardMealServiceList.isEmpty()){
				for(SpecialServiceOption serviceOption:onwardMealServiceList){
					List<MealOption> mealOptions = serviceOption.getMealOptionList();
					if(mealOptions!=null&&!mealOptions.isEmpty()){
						// This loop runs exactly once with i equal to 0, and the size check always
						// passes because the list was already found non-empty.
						for(int i=0;i<1;i++){
							if(i<mealOptions.size()){
								mealOption=mealOptions.get(i);	
							}
						}
					}
				}
			}
		}else{
			// Applies the same selection as the onward branch to the return meal list.
			List<SpecialServiceOption>	retMealServiceList = retrieveServiceQuotesResponseBean.getReturnMealServiceList();
			if(retMealServiceList!=null&&!retMealServiceList.isEmpty()){
				for(SpecialServiceOption serviceOption:retMealServiceList){
					List<MealOption> mealOptions = serviceOption.getMealOptionList();
					if(mealOptions!=null&&!mealOptions.isEmpty()){
						for(int i=0;i<1;i++){
							if(i<mealOptions.size()){
								mealOption=mealOptions.get(i);				
							}
						}

					}
				}
			}
		}
		CallLog.info(0,new StringBuilder("getMealOption::mealOption>>").append(mealOption).toString());
		return mealOption;
	}
	/**
	 * Returns the first entry of the onward or return baggage list, chosen by isReturn, or null
	 * when that list is null or empty. The entry is returned as it is, not copied, so the caller
	 * shares it with the response bean.
	 */
	public static SpecialServiceOption getBaggageServiceOption(RetrieveServiceQuotesResponseBean retrieveServiceQuotesResponseBean,
			boolean isReturn) {
		SpecialServiceOption bkgServiceOption=null;
		if(!isReturn){
			List<SpecialServiceOption>	onwardBagServiceList = retrieveServiceQuotesResponseBean.getOnwardBaggageServiceList();
			if(onwardBagServiceList!=null&&!onwardBagServiceList.isEmpty()){
				for(SpecialServiceOption serviceOption:onwardBagServiceList){				
					bkgServiceOption=serviceOption;			
					// The break ends the loop after one pass, so only the first element is read.
					break;
				}
			}
		}else{
			List<SpecialServiceOption>	returnBagServiceList = retrieveServiceQuotesResponseBean.getReturnBaggageServiceList();
			if(returnBagServiceList!=null&&!returnBagServiceList.isEmpty()){
				for(SpecialServiceOption serviceOption:returnBagServiceList){			
					bkgServiceOption=serviceOption;		

					break;
				}
			}
		}
		CallLog.info(0,new StringBuilder("getBaggageServiceOption::bkgServiceOption>>").append(bkgServiceOption).toString());
		return bkgServiceOption;
	}
	
	/**
	 * Runs the round-trip flow for one adult and one infant, with INR as the preferred currency. A
	 * pair of onward and return options is chosen from the search; fare confirm, service quotes
	 * for both segments and booking then follow as in the one-way flow. Unlike the one-way flow,
	 * the booking request is built and fare confirm is called even when no pair was found, with
	 * both flight options left null.
	 */
	public static void testRoundTrip() {
		FlightSearchRequestBean requestBean = new FlightSearchRequestBean();
		requestBean.setOrigin("DEL");
		requestBean.setDestination("MAA");
		requestBean.setCabinClass("ECONOMY".toString());
		requestBean.setReturnCabinClass("ECONOMY".toString());
		requestBean.setOnwardDate("2018-08-05");
		requestBean.setReturnDate("2018-08-07");
		requestBean.setTripType(ParamMappingUtil.TripType.RoundTrip.toString());
		requestBean.setDomOrInt("Domestic");
		requestBean.setNoOfAdults(1);
		requestBean.setNoOfChilds(0);
		requestBean.setNoOfInfants(1);
		requestBean.setPreferedCurrency("INR");

		CallLog.info(0,ProductEnum.Flight.search);
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.search.toString());
		serviceRequestBean.setRequestBean(requestBean);
		serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
		ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		long startTime = System.currentTimeMillis();
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		long endTime = System.currentTimeMillis();
		CallLog.info(0,new StringBuilder("\nTime taken by [TestFlight] getServiceResponse() ").append(endTime - startTime).append(" MiliSeconds").toString());
		CallLog.info(0,new StringBuilder(">>>>>>>>>>>> Response Status = ").append(serviceResponseBean.getResponseStatus().toString()).toString());
		CallLog.info(0,new StringBuilder(">>>>>>>>>>>> Error Message = ").append(serviceResponseBean.getErrorMsg()).toString());
		FlightSearchResponseBean flightSearchResponseBean = (FlightSearchResponseBean) serviceResponseBean.getResponseBean();
		if (flightSearchResponseBean != null) {
			List<com.ws.services.flight.bean.flightsearch.FlightOption> onwardFlightOptionList = null;
			List<com.ws.services.flight.bean.flightsearch.FlightOption> returnFlightOptionList = null;
			List<RoundTripFlightOption> roundTripFlightOptions = flightSearchResponseBean
					.getRoundTripFlightOptions();

			com.ws.services.flight.bean.flightsearch.FlightOption indigoOnwardFlightOption=null;
			com.ws.services.flight.bean.flightsearch.FlightOption indigoRetrunFlightOption=null;

			// This check always holds, because the trip type was set to round trip above.
			if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
				if (roundTripFlightOptions != null && roundTripFlightOptions.size() > 0) {
					// The pair is chosen by the onward option's vendor alone, and the return
					// option always stays with its onward option. With no match, the last pair in
					// the list is used.
					for(int i=0;i<roundTripFlightOptions.size();i++){
						indigoOnwardFlightOption=roundTripFlightOptions.get(i).getOnwardFlightOption();
						indigoRetrunFlightOption=roundTripFlightOptions.get(i).getReturnFlightOption();
						if("Spice".equalsIgnoreCase(indigoOnwardFlightOption.getServiceVendor())){
							break;
						}
					}
					CallLog.info(0,new StringBuilder("indigoOnwardFlightOption= ").append(indigoOnwardFlightOption).toString());
					CallLog.info(0,new StringBuilder("indigoRetrunFlightOption= ").append(indigoRetrunFlightOption).toString());
				}
			}
			FlightBookingRequestBean bookingRequestBean=new FlightBookingRequestBean();
			bookingRequestBean.setOrigin(requestBean.getOrigin());
			bookingRequestBean.setDestination(requestBean.getDestination());
			bookingRequestBean.setCabinClass(requestBean.getCabinClass());
			// The return cabin class is copied from the search's onward cabin class, not its
			// return cabin class; both are "ECONOMY" in this flow.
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

			List<Passenger> passengerList = new ArrayList<>();
			// One adult and one infant, as the search asked.
			passengerList.add(addAdultOnePassenger());
			passengerList.add(addInfantOnePassenger());


			CallLog.info(0,new StringBuilder("OnwardFlightOption::getPassengerList:::: >>>>>>").append(passengerList.size()).toString());

			bookingRequestBean.setPassengerList(passengerList);
			bookingRequestBean.setPayLaterBooking(false);
			bookingRequestBean.setPaymentRequest(new com.ws.payment.bean.PaymentRequest());
			CallLog.info(0,ProductEnum.Flight.book);
			serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
			serviceRequestBean.setServiceName(ProductEnum.Flight.fareConfirm.toString());
			FareConfirmRequestBean fareConfirmRequestBean = new FareConfirmRequestBean();
			fareConfirmRequestBean.setFlightBookingRequestBean(bookingRequestBean);
			serviceRequestBean.setRequestBean(fareConfirmRequestBean);
			// A new factory replaces the one used for search. The two set calls that follow hand
			// it the same request object its constructor already received.
			serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
			serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
			serviceRequestBean.setRequestBean(fareConfirmRequestBean);
			serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
			serviceResponseBean = serviceResolverFactory.getServiceResponse();
			FareConfirmResponseBean fareConfirmResponseBean = (FareConfirmResponseBean) serviceResponseBean.getResponseBean();
			System.out.println("fareConfirmResponseBean::>"+fareConfirmResponseBean);

			/**Get Services.**/
			if(fareConfirmResponseBean!=null&&fareConfirmResponseBean.getFareStatus().equals("EQUAL")){
				System.out.println("Going to call Meal Bag");
				RetrieveServiceQuotesRequestBean serviceQuoteRequestBean=new RetrieveServiceQuotesRequestBean();
				serviceQuoteRequestBean.setOnwardFlightOption(bookingRequestBean.getOnwardFlightOption());
				// Both flight options are sent, so one quote call can return both onward and
				// return service lists.
				serviceQuoteRequestBean.setReturnFlightOption(bookingRequestBean.getReturnFlightOption());
				serviceQuoteRequestBean.setSignature(fareConfirmResponseBean.getFlightBookingRequestBean().getSignature());
				serviceQuoteRequestBean.setServiceVendor("Spice");
				serviceQuoteRequestBean.setServiceType(ParamMappingUtil.ACC_SERVICE_TYPE.BAG.toString());
				serviceQuoteRequestBean.setTripType(requestBean.getTripType());
				serviceRequestBean.setServiceName(ProductEnum.Flight.srvicequote.toString());
				serviceRequestBean.setRequestBean(serviceQuoteRequestBean);
				serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
				serviceResponseBean = serviceResolverFactory.getServiceResponse();
				RetrieveServiceQuotesResponseBean serviceQuotesResponseBean=(RetrieveServiceQuotesResponseBean)serviceResponseBean.getResponseBean();
				System.out.println("RetrieveServiceQuotesResponseBean::>"+serviceQuotesResponseBean);

				/**Meal Service Onward**/
				List<MealOption> mealOptionList=new ArrayList<>();
				MealOption mealOption=null;
				mealOption=getMealOption(serviceQuotesResponseBean, false);
				// As in the one-way flow, the list always holds one element, which is null when
				// there is no onward meal.
				mealOptionList.add(mealOption!=null?mealOption:null);
				boolean isBaggageFound=false;
				SpecialServiceOption specialServiceOption=null;
				List<SpecialServiceOption> specialServiceOptions=new ArrayList<>();
				// Here onward services are attached only when an onward baggage option exists;
				// otherwise no onward entry is added, unlike the one-way flow, which adds an empty
				// option. Only non-infant passengers get the list and the opted flags, and the
				// meal flag is true only when a meal was found.
				if(serviceQuotesResponseBean.getOnwardBaggageServiceList()!=null&&!serviceQuotesResponseBean.getOnwardBaggageServiceList().isEmpty()){
					specialServiceOption= getBaggageServiceOption(serviceQuotesResponseBean, false);
					isBaggageFound=true;
					// These setters change the object inside the quote response, because
					// getBaggageServiceOption returns it without copying.
					specialServiceOption.setSegmentType("Onward");
					specialServiceOption.setMealOptionList(mealOptionList);
					specialServiceOptions.add(specialServiceOption);
					int count=1;
					for(Passenger bkgPassenger:bookingRequestBean.getPassengerList()){
						if(!bkgPassenger.getType().equals("INF")){
							bkgPassenger.setSpecialServiceOption(specialServiceOptions);
							bkgPassenger.setBaggageServiceOpted(isBaggageFound); /**Baggage Request set is true or false***/
							bkgPassenger.setMealServiceOpted(mealOption!=null);
						}						
						

					}
				}
				// The return block depends only on the return baggage list and appends to the same
				// specialServiceOptions list, so when both segments are quoted each non-infant
				// passenger ends with [Onward, Return]. Its opted flags overwrite the onward ones.
				// The meal flag therefore reflects only the return meal: with an onward meal and
				// no return meal it ends false.
				if(serviceQuotesResponseBean.getReturnBaggageServiceList()!=null&&!serviceQuotesResponseBean.getReturnBaggageServiceList().isEmpty()){
					// A new list is needed because the onward option still holds the previous one;
					// clearing and reusing that list would remove the onward meal.
					mealOptionList=new ArrayList<>();
					MealOption mealOptionRet=null;
					mealOptionRet=getMealOption(serviceQuotesResponseBean, true);
					mealOptionList.add(mealOptionRet!=null?mealOptionRet:null);
					specialServiceOption= getBaggageServiceOption(serviceQuotesResponseBean, true);
					isBaggageFound=true;

					specialServiceOption.setSegmentType("Return");
					specialServiceOption.setMealOptionList(mealOptionList);
					specialServiceOptions.add(specialServiceOption);
					int count=1;
					for(Passenger bkgPassenger:bookingRequestBean.getPassengerList()){
						if(!bkgPassenger.getType().equals("INF")){
							bkgPassenger.setSpecialServiceOption(specialServiceOptions);
							bkgPassenger.setBaggageServiceOpted(isBaggageFound);
							bkgPassenger.setMealServiceOpted(mealOptionRet!=null);
						}						

					}

				}
				System.out.println("---------------------"+bookingRequestBean);

			}
			// As in the one-way flow, booking sends the request returned by fare confirm.
			if(fareConfirmResponseBean!=null&&fareConfirmResponseBean.getFareStatus().equals("EQUAL")){
				serviceRequestBean.setServiceName(ProductEnum.Flight.book.toString());
				serviceRequestBean.setRequestBean(fareConfirmResponseBean.getFlightBookingRequestBean());
				serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
				serviceResponseBean = serviceResolverFactory.getServiceResponse();

				System.out.println("flightBookingResponseBean::>"+serviceResponseBean.getResponseBean());
				FlightBookingResponseBean flightBookingResponseBean = (FlightBookingResponseBean) serviceResponseBean.getResponseBean();
				System.out.println("flightBookingResponseBean1::>"+flightBookingResponseBean);
			}
		}

	}
	
	/**
	 * Builds a second adult ("ADT") who is not the lead passenger, with its own passport number
	 * and frequent-flyer map. The one-way flow adds it second.
	 */
	public static Passenger addAdultTwoPassenger(){

		Passenger passenger = new Passenger();
		passenger.setAge(26);
		passenger.setDob("1989-09-16");
		passenger.setTitle("MR");
		passenger.setFirstName("ALEX");
		passenger.setLastName("MORGAN");
		passenger.setMiddleName("");
		passenger.setGender("Male");
		passenger.setType("ADT");
		passenger.setLeadPassenger(false);
		passenger.setEmail("passenger2@mail.example");
		passenger.setContactNumber("+910000000002");
		passenger.setPassportNumber("A2234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");

		HashMap<String, String> ffnMap = new HashMap<>();
		ffnMap.put("AI", "AI0000001");
		ffnMap.put("SQ", "223124");
		passenger.setFrequentFlyerNumberMap(ffnMap);
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
		return passenger;
	}
	

	/**
	 * Runs the PNR import service for one supplier PNR on a one-way DEL to MAA segment, using the
	 * same service config as the booking flows. It does not call search or fare confirm first. The
	 * result is printed twice: once as JSON through Jackson, then through toString.
	 */
	public static void synPNR() {		
		ImportPNRServiceRequestBean requestBean = new ImportPNRServiceRequestBean();
		// This empty service provider is replaced by the later setter, so the request goes out
		// with the supplier name.
		requestBean.setServiceProvider("");
		requestBean.setTripType("OneWay");

		requestBean.setSpPNR("Z3RWML");


		requestBean.setSegmentOrigin("DEL");
		requestBean.setSegmentDestination("MAA");
		requestBean.setTicketPccId("");
		requestBean.setFbBookingRefId("52271618");
		requestBean.setCurrency("AED");
		requestBean.setServiceProvider("Spice");
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.syncPNR.toString());
		serviceRequestBean.setRequestBean(requestBean);
		serviceRequestBean.setServiceConfigModel(setServiceConfigModel());		

		ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		// Serialisation errors are caught and printed, so the toString print below still runs when
		// Jackson cannot write the bean.
		try{
			ObjectMapper om=new ObjectMapper();
			System.out.println("Json = "+om.writeValueAsString(serviceResponseBean.getResponseBean()));
		}catch(Exception ex){
			System.out.println("Exception occured = "+ex.getMessage());
			ex.printStackTrace();
		}

		System.out.println(""+serviceResponseBean.getResponseBean().toString());

	}
	/**
	 * Looks up one fee code in the code-to-description map and prints true when the code has no
	 * entry and false when it has one. With "NVML", which the map contains, it prints false. If
	 * the lookup throws, the catch sets the result to true.
	 */
	public static void check(){
		String feeCode="NVML";
		Map<String, String> mealKeyValue = TestSpiceNew.getMealSSRCodeDescMapSeat(feeCode);
		boolean checkSeat=false;
		try{
			// This ternary is the same as mealKeyValue.get(feeCode) == null.
			checkSeat=mealKeyValue.get(feeCode)==null?true:false;
		}catch(Exception e){
			checkSeat=true;
			e.printStackTrace();
		}
		System.out.println(new StringBuilder().append(checkSeat).toString());
		
	}
	/**
	 * Returns a new map from code to description, covering meals, beverages and excess baggage, on
	 * each call. The feeCode argument is never read, so every caller gets the full map. A key put
	 * more than once keeps the value from its last put, so "FPML" holds the later of its two
	 * descriptions.
	 */
	public static Map<String, String> getMealSSRCodeDescMapSeat(String feeCode) {
		Map<String, String> mealSSRCodeDescMap = new HashMap<>();
		Map<String, String> codeIamt = new HashMap<>();
		mealSSRCodeDescMap.put("NBF1","Masala Omelette with Chicken Nuggets and Hash Brown Potato Tikki");
		mealSSRCodeDescMap.put("NBF2","Egg Bhurji with Chicken Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("NLD2","Chicken Tikka Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("NLD1","Chicken Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("NSX1","Chilli Chicken with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("NSX2","Chicken Pasta (Penne) with Tomato Sauce, Saut\u00e9 Broccoli and Zucchini");
		mealSSRCodeDescMap.put("NCC2","Chicken in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("NCC3","Chicken Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("NCC1","Grilled Chicken Breast with Mushroom Sauce, Yellow Rice, Saut\u00e9 Carrot & Beans Baton");
		mealSSRCodeDescMap.put("NVPL","Chicken Tikka and Chicken Seekh Kebab with Mint Chutney");
		mealSSRCodeDescMap.put("NSB1","Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2","Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSW1","Chicken Junglee Club Sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSB1","Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2","Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSB2","Chicken Malai Tikka Sub roll in Multigrain Bread");

		mealSSRCodeDescMap.put("GFNV", "Non-vegetarian");
		mealSSRCodeDescMap.put("GFVG", "Vegetarian");
		mealSSRCodeDescMap.put("DNVL", "Non-vegetarian");
		mealSSRCodeDescMap.put("DBML", "Vegetarian");
		mealSSRCodeDescMap.put("CHML", "Child Meal");
		mealSSRCodeDescMap.put("LCNS", "Low calorie Non veg Salad");
		mealSSRCodeDescMap.put("LCVS", "Low Calorie veg Salad");
		mealSSRCodeDescMap.put("FPML", "Fruit Platter ");
		mealSSRCodeDescMap.put("NVRT", "Navratra");
		mealSSRCodeDescMap.put("FPML", "Jain Meal ");
		mealSSRCodeDescMap.put("NVBF", "Non Veg Breakfast");
		mealSSRCodeDescMap.put("NVML", "Non VEG Meal ");
		mealSSRCodeDescMap.put("NVSW", "Non VEG Sandwich ");
		mealSSRCodeDescMap.put("VGBF", "Veg Breakfast");
		mealSSRCodeDescMap.put("VGML", "VEG Meal");
		mealSSRCodeDescMap.put("VGSW", "VEG Sandwich ");
		mealSSRCodeDescMap.put("BVG", "Beverages");
		
		mealSSRCodeDescMap.put("VBF1","Vegetable Upma with Sambhar, Medu Wada & Steamed Idli with Coconut Chutney");
		mealSSRCodeDescMap.put("VBF2","Paneer Bhurji with Vermicilli Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("VLD2","Vegetable Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("VLD1","Paneer Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("VSX1","Chilli Paneer with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("VSX2","Vegetable Pasta (Penne) with Tomato Sauce, Saut\u00e9 Broccoli and Zucchini");
		mealSSRCodeDescMap.put("VCC2","Vegetables in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("VCC3","Vegetable Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("VCC4","Rajma Masala with Steamed Rice");
		mealSSRCodeDescMap.put("VCC1","Kadi Pakoda with Steamed Rice");
		mealSSRCodeDescMap.put("VGPL","Paneer Tikka and Tandoori Aloo with Mint Chutney");
		mealSSRCodeDescMap.put("VSB2","Grilled vegetable in Barbeque sauce in Multigrain Bread");
		mealSSRCodeDescMap.put("VSW2","Spinach, Corn and Cheese Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSW1","Cole Slaw Club Sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSB1","Angara Paneer Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("VSW2","Spinach, Corn and Cheese Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSB2","Grilled vegetable in Barbeque sauce in Multigrain Bread");
		
		
		mealSSRCodeDescMap.put("EB05","Excess Baggage 5 Kg");
		mealSSRCodeDescMap.put("EB10","Excess Baggage 10 Kg");
		mealSSRCodeDescMap.put("EB15","Excess Baggage 15 Kg");
		mealSSRCodeDescMap.put("EB20","Excess Baggage 20 Kg");
		mealSSRCodeDescMap.put("EB30","Excess Baggage 30 Kg");
		
		

		return mealSSRCodeDescMap;
	}
	/**
	 * Runs only the PNR import; the one-way, round-trip and check flows are not called from here.
	 */
	public static void main(String[] args) {
		synPNR();
	}

	
	

}
