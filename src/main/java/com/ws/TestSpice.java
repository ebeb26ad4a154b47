/*
 * Drives one end-to-end round-trip flight flow through the service layer from a main method:
 * search, fare confirmation, ancillary service quotes, then booking. A single ServiceRequestBean
 * and ServiceResolverFactory are reused for every step. Each step swaps the service name and
 * request bean, hands the bean back to the factory and calls getServiceResponse, so the supplier
 * configuration attached before the search travels with every later call. The configuration
 * builders assemble a one-supplier ServiceConfigModel from credential name/value pairs. Two static
 * helpers pick the first meal of a given segment and the first onward baggage option out of the
 * quote response, and these are attached to the passengers before booking.
 */
package com.ws;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.payment.bean.PaymentRequest;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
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
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Holds only static members: main runs the flow, and the other methods build its configuration or
 * read values out of its responses.
 */
public class TestSpice {
	
	static final Logger logger = Logger.getLogger(TestFlight1.class);
	
    /**
     * Returns a new list on each call holding 22 credential entries in a fixed order. They are the
     * same names and values that setServiceConfiigModel builds inline, but the two lists are built
     * separately, so an edit to one leaves the other unchanged.
     */
    public static List<CredentialConfigModel> getSpiceSearchCredentialsList() {
    	
    	List<CredentialConfigModel> credentialsL = new ArrayList<CredentialConfigModel>();
        CredentialConfigModel credentialsC = new CredentialConfigModel();
                
		// Entries are appended in order, so the list order matches the order of these blocks; each
		// entry is a plain name and value string.
		credentialsC.setCredentialName("code");		
		credentialsC.setCredentialValue("SG");		
		credentialsL.add(credentialsC);
				
				
		// A new CredentialConfigModel is created before every pair because the list stores
		// references. Reusing one object would leave every slot pointing at the same instance, all
		// showing only the last name and value set.
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("service_type");		
		credentialsC.setCredentialValue("Soap");	
		credentialsL.add(credentialsC);
						
		
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("session_url");		
		// Names ending in _url or _URL hold service endpoint addresses, one for the session
		// manager and one for the booking manager.
		credentialsC.setCredentialValue("https://sgtestr3xapi.navitaire.com/SessionManager.svc");	
		credentialsL.add(credentialsC);				
				
				
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("SpiceSoapLogon_URI");		
		// Names ending in _URI, plus GetRecord_Locator and getAssignSeatsToBooking_action, each
		// pair one operation with an action URI under the session or booking manager interface.
		// The key strings are kept exactly as spelled, since a differently spelled key is a
		// different entry.
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/ISessionManager/Logon");		
		credentialsL.add(credentialsC);
					
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("SpiceSoapLogout_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/ISessionManager/Logout");		
		credentialsL.add(credentialsC);
				
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("Booking_URL");		
		credentialsC.setCredentialValue("https://sgtestr3xapi.navitaire.com/BookingManager.svc");		
		credentialsL.add(credentialsC);
		
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("GetTripAvailabilityWithSSR_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetTripAvailabilityWithSSR");
		credentialsL.add(credentialsC);
		
				
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("Iternary_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetItineraryPrice");
		credentialsL.add(credentialsC);
											
				
	    credentialsC = new CredentialConfigModel();
	    credentialsC.setCredentialName("SellRequest_URI");		
	    credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/Sell");
		credentialsL.add(credentialsC);
											
				
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("UpdatePassenger_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/UpdatePassengers");
		credentialsL.add(credentialsC);
											
				
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("Addpayment_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/AddPaymentToBooking");
		credentialsL.add(credentialsC);

		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("BookingCommit_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/BookingCommit");
		credentialsL.add(credentialsC);
		
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("GetBooking_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetBooking");
		credentialsL.add(credentialsC);
		
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("GetRecord_Locator");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetRecordLocatorList");
		credentialsL.add(credentialsC);
		
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("GetSSRAvailabilityForBooking_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetSSRAvailabilityForBooking");
		credentialsL.add(credentialsC);	
		
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("GetSeatAvailabilityRequest_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetSeatAvailability");
		credentialsL.add(credentialsC);
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("getAssignSeatsToBooking_action");
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/AssignSeats");
		credentialsL.add(credentialsC);
		
		// The remaining entries set the authentication flag to Yes and then give the agent login
		// values: domain, agent id, password and organisation code.
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("is_authentication_requried");		
		credentialsC.setCredentialValue("Yes");
		credentialsL.add(credentialsC);
	
				
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("agent_domain");		
		credentialsC.setCredentialValue("www");		
		credentialsL.add(credentialsC);
				
				
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("agent_id");		
		credentialsC.setCredentialValue("AGENT_ID_PLACEHOLDER");		
		credentialsL.add(credentialsC);	
				
										
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("password");		
		credentialsC.setCredentialValue("PASSWORD_PLACEHOLDER");		
		credentialsL.add(credentialsC);
				
				
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("org_code");		
		credentialsC.setCredentialValue("99999999");		
		credentialsL.add(credentialsC);			
							
		
    	// The caller receives the list as built; nothing here checks for duplicate names, and none
    	// of the names repeat.
    	return credentialsL;
    }
    
    
    /**
     * Builds the complete configuration sent with every request in main: one supplier whose
     * credential list repeats the 22 entries of getSpiceSearchCredentialsList, wrapped in a
     * product-level model. The list is rebuilt here rather than taken from that method, so both
     * places must be edited to keep them equal.
     */
    public static ServiceConfigModel setServiceConfiigModel() {
    	
    	ServiceConfigModel serviceConfigModel = new ServiceConfigModel();
    	SupplierConfigModal supplierConfigModel = new SupplierConfigModal();
    	List<SupplierConfigModal> supplierConfigModelL = new ArrayList<SupplierConfigModal>();
        CredentialConfigModel credentialsC = new CredentialConfigModel();
        List<CredentialConfigModel> credentialsL = new ArrayList<CredentialConfigModel>();
                
		// Same name/value sequence and order as getSpiceSearchCredentialsList, with a fresh object
		// per entry for the same reference reason.
		credentialsC.setCredentialName("code");		
		credentialsC.setCredentialValue("SG");		
		credentialsL.add(credentialsC);
				
				
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("service_type");		
		credentialsC.setCredentialValue("Soap");	
		credentialsL.add(credentialsC);
						
		
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("session_url");		
		credentialsC.setCredentialValue("https://sgtestr3xapi.navitaire.com/SessionManager.svc");	
		credentialsL.add(credentialsC);				
				
				
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("SpiceSoapLogon_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/ISessionManager/Logon");		
		credentialsL.add(credentialsC);
					
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("SpiceSoapLogout_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/ISessionManager/Logout");		
		credentialsL.add(credentialsC);
				
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("Booking_URL");		
		credentialsC.setCredentialValue("https://sgtestr3xapi.navitaire.com/BookingManager.svc");		
		credentialsL.add(credentialsC);
		
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("GetTripAvailabilityWithSSR_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetTripAvailabilityWithSSR");
		credentialsL.add(credentialsC);
		
				
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("Iternary_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetItineraryPrice");
		credentialsL.add(credentialsC);
											
				
	    credentialsC = new CredentialConfigModel();
	    credentialsC.setCredentialName("SellRequest_URI");		
	    credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/Sell");
		credentialsL.add(credentialsC);
											
				
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("UpdatePassenger_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/UpdatePassengers");
		credentialsL.add(credentialsC);
											
				
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("Addpayment_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/AddPaymentToBooking");
		credentialsL.add(credentialsC);

		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("BookingCommit_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/BookingCommit");
		credentialsL.add(credentialsC);
		
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("GetBooking_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetBooking");
		credentialsL.add(credentialsC);
		
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("GetRecord_Locator");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetRecordLocatorList");
		credentialsL.add(credentialsC);
		
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("GetSSRAvailabilityForBooking_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetSSRAvailabilityForBooking");
		credentialsL.add(credentialsC);	
		
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("GetSeatAvailabilityRequest_URI");		
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/GetSeatAvailability");
		credentialsL.add(credentialsC);
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("getAssignSeatsToBooking_action");
		credentialsC.setCredentialValue("http://schemas.navitaire.com/WebServices/IBookingManager/AssignSeats");
		credentialsL.add(credentialsC);
		
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("is_authentication_requried");		
		credentialsC.setCredentialValue("Yes");
		credentialsL.add(credentialsC);
	
				
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("agent_domain");		
		credentialsC.setCredentialValue("www");		
		credentialsL.add(credentialsC);
				
				
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("agent_id");		
		credentialsC.setCredentialValue("AGENT_ID_PLACEHOLDER");		
		credentialsL.add(credentialsC);	
				
										
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("password");		
		credentialsC.setCredentialValue("PASSWORD_PLACEHOLDER");		
		credentialsL.add(credentialsC);
				
				
		credentialsC = new CredentialConfigModel();		
		credentialsC.setCredentialName("org_code");		
		credentialsC.setCredentialValue("99999999");		
		credentialsL.add(credentialsC);
				
				
		// This supplier name is the same string later passed as the service vendor in the quote
		// request.
		supplierConfigModel.setSupplierName("Spice");
		supplierConfigModel.setCredential(credentialsL);
		// Search is allowed for this supplier. Its currency is INR, the same as the service-level
		// currency set below, with a conversion rate of 1.0 and the rate marked as found.
		supplierConfigModel.setSearchAllowed(true);
		supplierConfigModel.setSupplierCurrency("INR");
		supplierConfigModel.setCurrencyConversionRate(1.0);
		supplierConfigModel.setCurrencyRateFound(true);
		
		// The supplier list holds exactly this one supplier.
		supplierConfigModelL.add(supplierConfigModel);
		
		// The product name and currency apply to the whole model; INR here matches the supplier
		// currency above.
		serviceConfigModel.setProductName("Flight");
		serviceConfigModel.setSupplier(supplierConfigModelL);
		serviceConfigModel.setCurrencyCode("INR");
		
		
    	return serviceConfigModel;
    }

	/**
	 * Runs the steps in a fixed order, and each later step depends on the one before. The search
	 * response must be non-null to continue, and the quote and booking steps run only when fare
	 * confirmation returns the status EQUAL. Results go to CallLog and standard output; nothing is
	 * returned or stored.
	 */
	public static void main(String[] args) {
		
		
		FlightSearchRequestBean requestBean = new FlightSearchRequestBean();
		// An empty preferred-airline list is passed, not null.
		List<String> prefAirLineList = new ArrayList<String>();
		
		//----------------------Spice ROUND TRIP --------------------------
		
		requestBean.setOrigin("DEL");
		// The search is a round trip with ECONOMY in both directions. The trip type set below
		// decides which option-selection branch runs after the search.
		requestBean.setDestination("SXR");
		requestBean.setCabinClass("ECONOMY");
		requestBean.setReturnCabinClass("ECONOMY");
		requestBean.setOnwardDate("2017-10-23");
		requestBean.setReturnDate("2017-10-25");
		requestBean.setTripType(ParamMappingUtil.TripType.RoundTrip.toString());
		requestBean.setDomOrInt("Domestic");
		// One adult and no children or infants. These counts are copied into the booking request
		// and match the single passenger added later.
		requestBean.setNoOfAdults(1);
		requestBean.setNoOfChilds(0);
		requestBean.setNoOfInfants(0);
		requestBean.setPrefAirlines(prefAirLineList);
		requestBean.setExcludeLCCSearch(false);
		
		// Logs the search service name before the request is built.
		CallLog.info(0, ProductEnum.Flight.search);	
		
		// This request bean is created once and mutated for each later step, keeping the product
		// type and the configuration set here.
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.search.toString());
		serviceRequestBean.setRequestBean(requestBean);
		// The configuration is attached only here; the fare-confirm, quote and book steps inherit
		// it because they reuse this same bean.
		serviceRequestBean.setServiceConfigModel(TestSpice.setServiceConfiigModel());
		
		
		// The factory is built around the request bean, and getServiceResponse performs the
		// search.
		ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		
		// The response bean is checked for null before it is cast to the search response type.
		if(serviceResponseBean.getResponseBean()!=null) {
			
			FlightSearchResponseBean flightSearchResponseBean =  (FlightSearchResponseBean) serviceResponseBean.getResponseBean();
			
			if(flightSearchResponseBean!=null) {
				
				CallLog.info(0, "size of list of available onward flight options === " +flightSearchResponseBean.getOnwardFlightOptions().size());
			
				
				// Both lists start empty. Only the one-way branch replaces the onward list, and
				// the return list is never filled.
				List<FlightOption> onwardFlightOptionList = new ArrayList<FlightOption>();
				List<FlightOption> returnFlightOptionList = new ArrayList<FlightOption>();
				
				FlightOption onwardFlightOption = null;
				FlightOption returnFlightOption = null;
				
				
				// One-way picks the last onward option; for example, with 5 options it takes index
				// 4. The check is case-insensitive and guarded against a null or empty trip type.
				if(requestBean.getTripType()!=null && !requestBean.getTripType().isEmpty() && 
						requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
					
					onwardFlightOptionList = flightSearchResponseBean.getOnwardFlightOptions();
					onwardFlightOption = onwardFlightOptionList.get(onwardFlightOptionList.size()-1);  // last item
					
					
					CallLog.info(0, "onwardFlightOption:" + onwardFlightOption);
					
					
				}else if(requestBean.getTripType()!=null && !requestBean.getTripType().isEmpty() &&
						requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
				
					// Round trip takes the onward and return legs of the first paired option
					// (index 0) from the round-trip option list.
					List<RoundTripFlightOption> roundTripFlightOptions = flightSearchResponseBean.getRoundTripFlightOptions();
					
					onwardFlightOption = roundTripFlightOptions.get(0).getOnwardFlightOption();
					returnFlightOption = roundTripFlightOptions.get(0).getReturnFlightOption();
					
					CallLog.info(0, "spice round trip onwardFlightOption:" + onwardFlightOption);
					CallLog.info(0, "spice round trip returnFlightOption:" + returnFlightOption);
					
				}
				
				// Sorting with the FlightOption.sortedFlightOptions comparator happens after an
				// option has already been picked, so it does not change which option is booked.
				Collections.sort(onwardFlightOptionList, FlightOption.sortedFlightOptions);
				Collections.sort(returnFlightOptionList, FlightOption.sortedFlightOptions);
				
				
				// The booking request copies the search fields one by one, then takes the chosen
				// legs; in the one-way case the return option stays null.
				FlightBookingRequestBean bookingRequestBean = new FlightBookingRequestBean();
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
				bookingRequestBean.setOnwardFlightOption(onwardFlightOption);
					
				bookingRequestBean.setReturnFlightOption(returnFlightOption);
				// The booking is a direct booking: book-and-hold is off here, and pay-later is off
				// below.
				bookingRequestBean.setBookAndHoldFlag(false);
					
				// The payment request carries a fixed transaction id and booking reference for
				// this run.
				PaymentRequest paymentRequest = new PaymentRequest();
				paymentRequest.setTransactionId("SPICE10001");
				paymentRequest.setBookingReference("FB_SPICE_00012547");
				bookingRequestBean.setPaymentRequest(paymentRequest);
					
				// Only the first adult built by the TestAmadeusFlight helpers is put into the
				// passenger list, which gives one passenger to match the adult count of 1.
				Passenger adultPax1 = TestAmadeusFlight.addAdultOnePassenger();	
				TestAmadeusFlight.addAdultTwoPassenger();
				TestAmadeusFlight.addChildOnePassenger();
				TestAmadeusFlight.addChildTwoPassenger();
				TestAmadeusFlight.addInfantOnePassenger();
				TestAmadeusFlight.addInfantTwoPassenger();
					
				List<Passenger> passengerList = new ArrayList<Passenger>();
				passengerList.add(adultPax1);
				bookingRequestBean.setPassengerList(passengerList);
				CallLog.info(0, "OnwardFlightOption::getPassengerList:::: >>>>>>" + passengerList.size());
					
				bookingRequestBean.setPassengerList(passengerList);	
				
				bookingRequestBean.setPayLaterBooking(false);
									
				CallLog.info(0, ProductEnum.Flight.book);	
					
				// Second step: the same request bean is switched to the fare-confirm service, with
				// the booking request wrapped in a FareConfirmRequestBean.
				serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
				serviceRequestBean.setServiceName(ProductEnum.Flight.fareConfirm.toString());
					
				FareConfirmRequestBean fareConfirmRequestBean = new FareConfirmRequestBean();
				fareConfirmRequestBean.setFlightBookingRequestBean(bookingRequestBean);
					
				serviceRequestBean.setRequestBean(fareConfirmRequestBean);  
				
				
				CallLog.info(0, "fareConfirmRequestBean>>>" + fareConfirmRequestBean);
					
				// The factory is handed the updated bean before getServiceResponse, so the call
				// runs the fare-confirm service instead of repeating the search.
				serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
				
				serviceResponseBean = serviceResolverFactory.getServiceResponse();
				
				FareConfirmResponseBean fareConfirmResponseBean =  
			                (FareConfirmResponseBean) serviceResponseBean.getResponseBean();
				
				System.out.println("fareConfirmResponseBean::>"+ fareConfirmResponseBean);
				// A null fare-confirm response prints null instead of reading its status.
				System.out.println("fareConfirmResponseBean::>"+ (fareConfirmResponseBean != null ? fareConfirmResponseBean.getFareStatus() : null));
				
				// Quotes are fetched only when the fare status is exactly EQUAL; equals is
				// case-sensitive, so any other value skips straight past both later steps.
				if (fareConfirmResponseBean != null && fareConfirmResponseBean.getFareStatus().equals("EQUAL")) {
			          
					// The quote request reuses the chosen legs and takes its signature from the
					// booking request carried back in the fare-confirm response, not from the
					// locally built one.
					RetrieveServiceQuotesRequestBean serviceQuoteRequestBean = new RetrieveServiceQuotesRequestBean();
					
					serviceQuoteRequestBean.setOnwardFlightOption(bookingRequestBean.getOnwardFlightOption());
					serviceQuoteRequestBean.setReturnFlightOption(bookingRequestBean.getReturnFlightOption());
					serviceQuoteRequestBean.setSignature(fareConfirmResponseBean.getFlightBookingRequestBean().getSignature());
					
					// The vendor name matches the supplier name in the configuration, and the
					// service type asks for baggage quotes.
					serviceQuoteRequestBean.setServiceVendor("Spice");
					serviceQuoteRequestBean.setServiceType(ParamMappingUtil.ACC_SERVICE_TYPE.BAG.toString());
					serviceQuoteRequestBean.setTripType(requestBean.getTripType());
					
					// Third step: the same bean and factory are pointed at the service-quote
					// service name.
					serviceRequestBean.setServiceName(ProductEnum.Flight.srvicequote.toString());
					serviceRequestBean.setRequestBean(serviceQuoteRequestBean);
					
					serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
					serviceResponseBean = serviceResolverFactory.getServiceResponse();
					
					RetrieveServiceQuotesResponseBean serviceQuotesResponseBean = 
							 (RetrieveServiceQuotesResponseBean) serviceResponseBean.getResponseBean();
					System.out.println("RetrieveServiceQuotesResponseBean::>"+ serviceQuotesResponseBean);
					
					
					// The first meal of onward segment 0 is always added, even when that lookup
					// gives null. The first meal of segment 1 is added only when it exists.
					List<MealOption> mealOptionList = new ArrayList<MealOption>();
					mealOptionList.add(getMealOption(serviceQuotesResponseBean, 0));	
					
					MealOption mealOption = getMealOption(serviceQuotesResponseBean, 1);

					if(mealOption != null)mealOptionList.add(getMealOption(serviceQuotesResponseBean, 1));	
					
					// When the onward baggage list has entries, its first option is taken and
					// baggage is flagged as found. Otherwise a blank option is created, so meals
					// can still be attached.
					boolean isBaggageFound = false;
					SpecialServiceOption specialServiceOption = null;
					List<SpecialServiceOption> specialServiceOptions = new ArrayList<SpecialServiceOption>();
					if(serviceQuotesResponseBean.getOnwardBaggageServiceList() != null && 
							!(serviceQuotesResponseBean.getOnwardBaggageServiceList().isEmpty())) {
						specialServiceOption = getBaggageServiceOption(serviceQuotesResponseBean);		
						isBaggageFound = true;
					}else {
						specialServiceOption = new SpecialServiceOption();
					}
					// A single Onward entry carries the baggage choice and the meal list.
					specialServiceOption.setSegmentType("Onward");
					specialServiceOption.setMealOptionList(mealOptionList);
					specialServiceOptions.add(specialServiceOption);
					
					// Every passenger in the booking request receives the same list instance and
					// the same baggage flag. The meal flag is set to true whether or not any meal
					// was found.
					for(Passenger bkgPassenger : bookingRequestBean.getPassengerList()) {
						bkgPassenger.setSpecialServiceOption(specialServiceOptions);
						bkgPassenger.setBaggageServiceOpted(isBaggageFound);
						bkgPassenger.setMealServiceOpted(true);
					}
					
					System.out.println("---------------------"+bookingRequestBean);
					
				}
				
				// Fourth step, under the same EQUAL condition. The booking is sent with the
				// booking request returned by fare confirmation, not the local bookingRequestBean.
				if (fareConfirmResponseBean != null && fareConfirmResponseBean.getFareStatus().equals("EQUAL")) {
					
					serviceRequestBean.setServiceName(ProductEnum.Flight.book.toString());
					serviceRequestBean.setRequestBean(fareConfirmResponseBean.getFlightBookingRequestBean());
						
					serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
					
					serviceResponseBean = serviceResolverFactory.getServiceResponse();
					
					System.out.println("flightBookingResponseBean::>"+ serviceResponseBean.getResponseBean());
										
					// The response is cast to the booking response type, and its onward and return
					// bookings are printed.
					FlightBookingResponseBean flightBookingResponseBean = 
							( FlightBookingResponseBean ) serviceResponseBean.getResponseBean();
					
					System.out.println("flightBookingResponseBean1::>"+ flightBookingResponseBean);
															
					System.out.println("OnwardFlightBooking::>"+ flightBookingResponseBean.getOnwardFlightBooking());
					System.out.println("ReturnFlightBooking::>"+ flightBookingResponseBean.getReturnFlightBooking());
				}
				
			}
			
		}
	
	}
	
	/**
	 * Returns the first meal option of the onward meal entry at position segNo. The outer loop
	 * acts only when i equals segNo, and the inner loop keeps only j equal to 0, so the result is
	 * list.get(segNo).getMealOptionList().get(0). It returns null when the list is null or empty,
	 * when segNo is negative or not below the size, or when that entry has no meals. For example,
	 * with two entries and segNo 1 it returns the first meal of the second entry; with one entry
	 * and segNo 1 it returns null.
	 */
	public static MealOption getMealOption(RetrieveServiceQuotesResponseBean retrieveServiceQuotesResponseBean, int segNo) {
		  
		MealOption mealOption = null;
		List<SpecialServiceOption> onwardMealServiceList = retrieveServiceQuotesResponseBean.getOnwardMealServiceList();
		if(onwardMealServiceList != null && 
				!(onwardMealServiceList.isEmpty())) {
			
			for(int i=0; i<onwardMealServiceList.size(); i++) {
				
				if(i == segNo) {
					SpecialServiceOption serviceOption = onwardMealServiceList.get(i);
					List<MealOption> mealOptions = serviceOption.getMealOptionList();
					
					// takes the first meal option of the requested segment
					if(mealOptions != null && !(mealOptions.isEmpty())) {
						
						for(int j=0; j<mealOptions.size(); j++) {
							
							if(j == 0) {
								mealOption = mealOptions.get(j);
							}
						}
					}
					
				}
				
			}
			
		}		
		
		// The result is logged even when it is null, before being returned.
		CallLog.info(0, "getMealOption::mealOption>>" +mealOption);
		return mealOption;
    }
	
	
	/**
	 * Returns the first entry of the onward baggage list, read through its iterator, or null when
	 * the list is null or empty. No other entries are examined, and return-leg baggage is not
	 * read.
	 */
	public static SpecialServiceOption getBaggageServiceOption(RetrieveServiceQuotesResponseBean retrieveServiceQuotesResponseBean) {
		  
		SpecialServiceOption bkgServiceOption = null;
		List<SpecialServiceOption> onwardBagServiceList = retrieveServiceQuotesResponseBean.getOnwardBaggageServiceList();
		if(onwardBagServiceList != null && 
				!(onwardBagServiceList.isEmpty())) {
			
			Iterator<SpecialServiceOption> iterator = onwardBagServiceList.iterator();
			if(iterator.hasNext()) {
					
					bkgServiceOption = iterator.next();
			}
			
		}		
		
		// The chosen option, or null, is logged before it is returned.
		CallLog.info(0, "getBaggageServiceOption::bkgServiceOption>>" +bkgServiceOption);
		return bkgServiceOption;
    }

}
