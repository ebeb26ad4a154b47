/*
 * Drives one end-to-end flight workflow against a single supplier from main: a search, a fare
 * confirmation, a service-quote request, a hold booking and then a pay-later completion of that
 * hold. Every step packs a product type, service name, request bean and ServiceConfigModel into a
 * ServiceRequestBean, passes it to a ServiceResolverFactory, and casts the returned response bean
 * to the type that step expects. The first sorted onward and return FlightOption from the search
 * seed one FlightBookingRequestBean, which is reused through fare confirmation, hold booking and
 * pay-later. The hold response's PNR, amount and option details are copied into that request
 * before the last call. The static builders supply the fixed credentials, configuration,
 * passengers, contact details and address, and nothing after the search runs unless it returns a
 * response bean.
 */
package com.ws;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.payment.bean.PaymentRequest;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.Address;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.booking.ContactInfo;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.booking.SpecialSeviceOptionMulticity;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.bean.flydubai.booking.FlyDubaiBookingRequestBean;
import com.ws.services.flight.bean.flydubai.booking.Payment;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Holds only static members; main wires them together, and every builder returns newly created
 * objects on each call, so a caller can change what it gets without affecting later calls.
 */
public class AirArabiaTest {
	final static Logger logger = Logger.getLogger(TestFlight1.class);
	/**
	 * Builds the supplier credentials as an ordered list of eight name/value CredentialConfigModel
	 * entries: carrier code, service type, request URL, carrier type, user name, password, agent
	 * code and agent name. Only the list is returned, and setServiceConfigModel attaches it to the
	 * supplier it builds.
	 */
	public static List<CredentialConfigModel> getSearchCredentialsList() {
		ServiceConfigModel serviceConfigModel = new ServiceConfigModel();
		SupplierConfigModal supplierConfigModel = new SupplierConfigModal();
		List<SupplierConfigModal> supplierConfigModelL = new ArrayList<SupplierConfigModal>();
		CredentialConfigModel credentialsC = new CredentialConfigModel();
		List<CredentialConfigModel> credentialsL = new ArrayList<CredentialConfigModel>();

		credentialsC.setCredentialName("code");
		credentialsC.setCredentialValue("G9");
		credentialsL.add(credentialsC);

		// A new CredentialConfigModel is assigned before each pair is set; if one instance were
		// reused, every list slot would point to the same object and all of them would show the
		// last name and value written.
		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("service_type");
		credentialsC.setCredentialValue("Soap");
		credentialsL.add(credentialsC);

		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("request_url");
		credentialsC.setCredentialValue("https://airarabia.isaaviations.com/webservices/services/AAResWebServices");
		credentialsL.add(credentialsC);

		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("CarrierType");
		credentialsC.setCredentialValue("LCC");
		credentialsL.add(credentialsC);

		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("Username");
		credentialsC.setCredentialValue("YOUR_USERNAME");
		credentialsL.add(credentialsC);				

		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("Password");
		credentialsC.setCredentialValue("YOUR_PASSWORD");
		credentialsL.add(credentialsC);

		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AgentCode");
		credentialsC.setCredentialValue("YOUR_AGENT_CODE");
		credentialsL.add(credentialsC);				

		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AgentName");
		credentialsC.setCredentialValue("Sample Agency");
		credentialsL.add(credentialsC);				
		supplierConfigModel.setSupplierName("AirArabia");
		supplierConfigModel.setPccId(101);
		supplierConfigModel.setCurrencyConversionRate(3.60);
		supplierConfigModel.setCredential(credentialsL);
		return credentialsL;
	}
	/**
	 * Wraps getSearchCredentialsList in one supplier whose PCC type is SEARCH, and places that
	 * supplier in a Flight configuration with INR as the currency code and an empty company name.
	 * main builds its configuration from setServiceConfiigModel instead, so changes here do not
	 * reach the workflow in main.
	 */
	public static ServiceConfigModel setServiceConfigModel() {
		ServiceConfigModel serviceConfigModel = new ServiceConfigModel();
		List<SupplierConfigModal> supplierConfigModelL = new ArrayList<SupplierConfigModal>();
		SupplierConfigModal supplierConfigModel = new SupplierConfigModal();
		supplierConfigModel.setSupplierName("AirArbia");

		supplierConfigModel.setCredential(getSearchCredentialsList());
		supplierConfigModel.setPccType("SEARCH");
		supplierConfigModelL.add(supplierConfigModel);

		serviceConfigModel.setProductName("Flight");
		serviceConfigModel.setCurrencyCode("INR");
		serviceConfigModel.setCompanyName("");
		serviceConfigModel.setSupplier(supplierConfigModelL);
		return serviceConfigModel;
	}

	/**
	 * Builds a complete Flight configuration in one pass. It uses the same credential names as
	 * getSearchCredentialsList but a different request URL, inside a supplier marked
	 * search-allowed with AED as supplier currency, a conversion rate of 3.67 and the rate-found
	 * flag set, under a USD service currency. main calls it afresh for the search, service-quote
	 * and pay-later steps, so each of those steps gets its own configuration object.
	 */
	public static ServiceConfigModel setServiceConfiigModel() {
		ServiceConfigModel serviceConfigModel = new ServiceConfigModel();
		SupplierConfigModal supplierConfigModel = new SupplierConfigModal();
		List<SupplierConfigModal> supplierConfigModelL = new ArrayList<SupplierConfigModal>();
		CredentialConfigModel credentialsC = new CredentialConfigModel();
		List<CredentialConfigModel> credentialsL = new ArrayList<CredentialConfigModel>();

		credentialsC.setCredentialName("code");
		credentialsC.setCredentialValue("G9");
		credentialsL.add(credentialsC);

		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("service_type");
		credentialsC.setCredentialValue("Soap");
		credentialsL.add(credentialsC);

		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("request_url");
		credentialsC.setCredentialValue("https://reservations.airarabia.com/webservices/services/AAResWebServices");
		credentialsL.add(credentialsC);

		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("CarrierType");
		credentialsC.setCredentialValue("LCC");
		credentialsL.add(credentialsC);

		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("Username");
		credentialsC.setCredentialValue("YOUR_USERNAME");
		credentialsL.add(credentialsC);				

		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("Password");
		credentialsC.setCredentialValue("YOUR_PASSWORD");
		credentialsL.add(credentialsC);

		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AgentCode");
		credentialsC.setCredentialValue("YOUR_AGENT_CODE");
		credentialsL.add(credentialsC);				

		credentialsC = new CredentialConfigModel();
		credentialsC.setCredentialName("AgentName");
		credentialsC.setCredentialValue("Sample Agency");
		credentialsL.add(credentialsC);		

		credentialsL.add(credentialsC);
		supplierConfigModel.setSupplierName("AirArbia");
		// The search-allowed flag and the currency fields are set only in this builder, not in
		// setServiceConfigModel, which leaves them at whatever defaults the model has.
		supplierConfigModel.setSearchAllowed(true);
		supplierConfigModel.setCredential(credentialsL);
		supplierConfigModel.setCurrencyConversionRate(3.67);
		supplierConfigModel.setSupplierCurrency("AED");
		supplierConfigModel.setCurrencyRateFound(true);
		supplierConfigModelL.add(supplierConfigModel);

		serviceConfigModel.setCurrencyCode("USD");
		serviceConfigModel.setCompanyName("");
		serviceConfigModel.setProductName("Flight");
		serviceConfigModel.setSupplier(supplierConfigModelL);
		return serviceConfigModel;
	}

	/**
	 * Runs the workflow step by step and prints the results to the call log and standard output.
	 * It ends after the search when the response bean is null. It returns before the service-quote
	 * step when no onward option was chosen, and it skips the pay-later step when the hold
	 * response is null. Responses are otherwise cast and dereferenced directly, so a step that
	 * returns another bean type or lacks nested data stops main with an exception.
	 */
	public static void main(String args[]){
		FlightSearchRequestBean requestBean=new FlightSearchRequestBean();
		List<String> prefAirLineList = new ArrayList<String>();
		FlightLegs itinerary =  new FlightLegs();
		List<FlightLegs> itineryList = new ArrayList<FlightLegs>();
		// The search is for one adult with no children or infants in economy. A return date and
		// return cabin are set too, but the trip type decides which response lists the later
		// branches read.
		requestBean.setOrigin("DEL");
		requestBean.setDestination("AHB");
		requestBean.setOriginCountryCode("IN");
		requestBean.setDestinationCountryCode("AE");
		requestBean.setCabinClass("ECONOMY");
		requestBean.setReturnCabinClass("ECONOMY");
		requestBean.setOnwardDate("2018-03-05");
		requestBean.setReturnDate("2018-03-07");
		// Later branches compare getTripType() case-insensitively with "OneWay", "RoundTrip" and
		// "MultiCity", so this value picks which lists from the search response are read and
		// sorted. A value matching none of them leaves both option lists empty.
		requestBean.setTripType(ParamMappingUtil.TripType.OneWay.toString());
		requestBean.setDomOrInt("Domestic");
		requestBean.setNoOfAdults(1);
		requestBean.setNoOfChilds(0);
		requestBean.setNoOfInfants(0);
		requestBean.setPrefAirlines(prefAirLineList);
		requestBean.setExcludeLCCSearch(false);

		List<FlightSearchRequestBean> flightSearchRequestList = new ArrayList<FlightSearchRequestBean>();
		// Only a MultiCity trip fills flightSearchRequestList with per-leg request beans, and the
		// first two built are added in order. For any other trip type the list stays empty, but it
		// is still attached to the request.
		if (requestBean.getTripType().equalsIgnoreCase("MultiCity")) {
			FlightSearchRequestBean requestBean1 = new FlightSearchRequestBean();
			FlightSearchRequestBean requestBean2 = new FlightSearchRequestBean();
			FlightSearchRequestBean requestBean3 = new FlightSearchRequestBean();
			FlightSearchRequestBean requestBean4 = new FlightSearchRequestBean();
			FlightSearchRequestBean requestBean5 = new FlightSearchRequestBean();
			requestBean1.setOrigin("SHJ");
			requestBean1.setDestination("CMB");
			requestBean1.setCabinClass("ECONOMY");
			requestBean1.setOnwardDate("2017-10-05");
			requestBean1.setTripType("OneWay");
			requestBean1.setDomOrInt("Domestic");
			requestBean1.setNoOfAdults(1);
			requestBean1.setNoOfChilds(1);
			requestBean1.setNoOfInfants(1);
			requestBean1.setPrefAirlines(prefAirLineList);
			requestBean1.setPreferedCurrency("AED");

			requestBean2.setOrigin("NJF");
			requestBean2.setDestination("IKA");
			requestBean2.setCabinClass("ECONOMY");
			requestBean2.setOnwardDate("2017-10-12");
			requestBean2.setTripType("OneWay");
			requestBean2.setDomOrInt("Domestic");
			requestBean2.setNoOfAdults(1);
			requestBean2.setNoOfChilds(0);
			requestBean2.setNoOfInfants(0);
			requestBean2.setPrefAirlines(prefAirLineList);

			requestBean3.setOrigin("NJF");
			requestBean3.setDestination("IKA");
			requestBean3.setCabinClass("ECONOMY");
			requestBean3.setOnwardDate("2017-10-12");
			requestBean3.setTripType("OneWay");
			requestBean3.setDomOrInt("Domestic");
			requestBean3.setNoOfAdults(1);
			requestBean3.setNoOfChilds(0);
			requestBean3.setNoOfInfants(0);
			requestBean3.setPrefAirlines(prefAirLineList);

			requestBean4.setOrigin("NJF");
			requestBean4.setDestination("BAH");
			requestBean4.setCabinClass("ECONOMY");
			requestBean4.setOnwardDate("2017-10-15");
			requestBean4.setTripType("OneWay");
			requestBean4.setDomOrInt("Domestic");
			requestBean4.setNoOfAdults(1);
			requestBean4.setNoOfChilds(0);
			requestBean4.setNoOfInfants(0);
			requestBean4.setPrefAirlines(prefAirLineList);

			requestBean5.setOrigin("SHJ");
			requestBean5.setDestination("DEL");
			requestBean5.setCabinClass("BUSINESS");
			requestBean5.setOnwardDate("2017-10-20");
			requestBean5.setTripType("OneWay");
			requestBean5.setDomOrInt("Domestic");
			requestBean5.setNoOfAdults(1);
			requestBean5.setNoOfChilds(0);
			requestBean5.setNoOfInfants(0);
			requestBean5.setPrefAirlines(prefAirLineList);

			if(requestBean1!=null){
				flightSearchRequestList.add(requestBean1);
			}
			if(requestBean2!=null){
				flightSearchRequestList.add(requestBean2);
			}
		}

		requestBean.setFlightSearchRequestList(flightSearchRequestList);
		CallLog.info(0, ProductEnum.Flight.search);
		// ServiceRequestBean carries everything the factory receives: the product type, service
		// name, request bean and configuration. Later steps either change the service name and
		// request bean on an existing object or build a new one, and any field that is not reset
		// carries over from the earlier step.
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
		serviceRequestBean.setServiceName(ProductEnum.Flight.search.toString());
		serviceRequestBean.setRequestBean(requestBean);
		serviceRequestBean.setServiceConfigModel(AirArabiaTest.setServiceConfiigModel());

		// The factory is built around this request. The fare-confirmation and hold-booking steps
		// reuse an existing factory through setServiceRequestBean, while the service-quote and
		// pay-later steps construct new ones.
		ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);

		// The timing brackets only getServiceResponse, so the logged milliseconds cover the
		// factory call and not the request building above it.
		long startTime = System.currentTimeMillis();
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		long endTime = System.currentTimeMillis();
		CallLog.info(0,
				"\nTime taken by [TestFlight] getServiceResponse() " + (endTime - startTime) + " MiliSeconds");

		CallLog.info(0, ">>>>>>>>>>>> Response Status = " + serviceResponseBean.getResponseStatus().toString());
		CallLog.info(0, ">>>>>>>>>>>> Error Message = " + serviceResponseBean.getErrorMsg());

		// Everything after the search is nested inside this check, so a null response bean ends
		// main once the status and error message have been logged.
		if(serviceResponseBean.getResponseBean()!=null){
			// The cast needs the search service to return a FlightSearchResponseBean. The size
			// logs below need both the onward and the return option lists to be non-null, even for
			// a one-way search.
			FlightSearchResponseBean flightSearchResponseBean = (FlightSearchResponseBean) serviceResponseBean.getResponseBean();
			if (flightSearchResponseBean != null) {

				CallLog.info(0,
						"size of list of available onward flight options === "
								+ flightSearchResponseBean.getOnwardFlightOptions().size());
				CallLog.info(0,
						"size of list of available return flight options === "
								+ flightSearchResponseBean.getReturnFlightOptions().size());
				// Both lists start empty so the sorts below have a list to work on when no
				// trip-type branch matches. A matching branch either replaces them with the
				// response's lists or appends to them.
				List<FlightOption> onwardFlightOptionList = new ArrayList<FlightOption>();
				List<FlightOption> returnFlightOptionList = new ArrayList<FlightOption>();
				FlightOption onwardFlightOption = null;
				FlightOption returnFlightOption = null;
				if (requestBean.getTripType() != null && !requestBean.getTripType().isEmpty()
						&& requestBean.getTripType().equalsIgnoreCase("OneWay")) {
					// For one-way trips the lists returned by the response getters are used
					// directly, so the sort below reorders whatever list objects those getters
					// hand back.
					onwardFlightOptionList = flightSearchResponseBean.getOnwardFlightOptions();
					returnFlightOptionList = flightSearchResponseBean.getReturnFlightOptions();
				}
				List<RoundTripFlightOption> roundTripFlightOptions = null;
				// For round trips only the first pairing in the response is used: its onward and
				// return options are appended to the empty lists, which gives two one-element
				// lists. An empty round-trip list makes get(0) throw here.
				if (requestBean.getTripType() != null && !requestBean.getTripType().isEmpty()
						&& requestBean.getTripType().equalsIgnoreCase("RoundTrip")) {
					roundTripFlightOptions = flightSearchResponseBean.getRoundTripFlightOptions();
					onwardFlightOption = roundTripFlightOptions.get(0).getOnwardFlightOption();
					returnFlightOption = roundTripFlightOptions.get(0).getReturnFlightOption();
					onwardFlightOptionList.add(onwardFlightOption);
					returnFlightOptionList.add(returnFlightOption);
				}
				// Multi-city reads only the onward list. The return list stays empty, so
				// returnFlightOption stays null in the booking and service-quote requests.
				if (requestBean.getTripType() != null && !requestBean.getTripType().isEmpty()
						&& requestBean.getTripType().equalsIgnoreCase("MultiCity")) {
					onwardFlightOptionList = flightSearchResponseBean.getOnwardFlightOptions();
				}
				// The order comes from the FlightOption.sortedFlightOptions comparator, and index
				// 0 after sorting is the option the rest of main books, so changing that
				// comparator changes which flight is chosen.
				Collections.sort(onwardFlightOptionList, FlightOption.sortedFlightOptions);
				Collections.sort(returnFlightOptionList, FlightOption.sortedFlightOptions);				
				// The onward option used from here on is the first entry after sorting, and its
				// vendor, key and total fare are logged. With an empty list the variable keeps its
				// earlier value, which is null outside the round-trip branch.
				if (onwardFlightOptionList != null && onwardFlightOptionList.size() > 0) {
					for (int i = 0; i < onwardFlightOptionList.size(); i++) {
						onwardFlightOption = onwardFlightOptionList.get(0);
					}
					CallLog.info(0, "vendor name from search result onward option = "
							+ onwardFlightOption.getServiceVendor());
					System.out.println("search::> " + onwardFlightOptionList.size() + " onward options, first "
							+ onwardFlightOption.getFlightOptionKey() + " total " + onwardFlightOption.getTotalFare());
				}
				// The return option is picked the same way. When the return list is empty,
				// returnFlightOption keeps its earlier value and is passed on unchanged.
				if (returnFlightOptionList != null && returnFlightOptionList.size() > 0) {
					for (int i = 0; i < returnFlightOptionList.size(); i++) {
						returnFlightOption = returnFlightOptionList.get(0);
						CallLog.info(0, "vendor name from search result return option = "
								+ returnFlightOption.getServiceVendor());
					}
				}
				// The booking request copies the search criteria and the two chosen options. This
				// one object is reused by fare confirmation, hold booking and pay-later, and it
				// changes along the way. The hold flag and payment request are set before booking,
				// and the departure date, PNR, total fare and option details are written back from
				// the hold response.
				FlightBookingRequestBean  bookingRequestBean = new FlightBookingRequestBean();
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
				FlyDubaiBookingRequestBean bean = new FlyDubaiBookingRequestBean();
				bean.setDisplayCurrency("AED");
				Payment payment = new Payment();
				payment.setBillingCountry("");
				payment.setCardHolder("");
				payment.setCardNum("");
				payment.setCardType("");
				payment.setCompanyName("Alex TEST");
				payment.setCVCode("");
				payment.setExchangeRate("1");
				payment.setExchangeRateDate("2013-02-12");
				payment.setExpirationDate("2014-02-12");
				payment.setFirstName("Alex");
				payment.setGcxID("1");
				payment.setGcxOpt("1");
				payment.setISOCurrency(1);
				payment.setLastName("TEST");
				payment.setOriginalAmount("364");
				payment.setOriginalCurrency("AED");
				payment.setPaymentAmount("364");
				payment.setPaymentComment("");
				payment.setPaymentCurrency("AED");
				payment.setPaymentMethod("INVC");
				// Both the reservation payment ID and the voucher number are set to -2147483648,
				// the smallest int value; the long literal equals Integer.MIN_VALUE widened to
				// long.
				payment.setReservationPaymentID(Integer.MIN_VALUE);
				payment.setTACreditCard(false);
				payment.setVoucherNum(-2147483648L);

				bean.setPayment(payment);
				bean.setPromoCode("na");
				// One adult passenger is added, matching the adult count copied from the search.
				// This list travels with the booking request in the fare-confirmation, hold and
				// pay-later calls.
				List<Passenger> passengerList = new ArrayList<Passenger>();
				passengerList.add(addAdultOnePassenger());
				bookingRequestBean.setPassengerList(passengerList);
				// Pauses ten seconds between the search and fare confirmation. Any exception from
				// the sleep, including an interrupt, is caught and ignored, so the flow continues
				// either way.
				try {
					Thread.sleep(10000);
				} catch (Exception e) {
				}
				// The search's ServiceRequestBean and factory are reused here. Only the service
				// name and request bean change, so the product type and the configuration built
				// for the search carry over to fare confirmation.
				serviceRequestBean.setServiceName(ProductEnum.Flight.fareConfirm.toString());
				FareConfirmRequestBean fareConfirmRequestBean = new FareConfirmRequestBean();
				// FareConfirmRequestBean wraps the booking request, so the fare check runs on the
				// same criteria, passenger list and chosen options that are booked later.
				fareConfirmRequestBean.setFlightBookingRequestBean(bookingRequestBean);
				serviceRequestBean.setRequestBean(fareConfirmRequestBean);
				serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
				serviceResponseBean =  serviceResolverFactory.getServiceResponse();			
				// The cast requires the fare-confirm service to return a FareConfirmResponseBean.
				FareConfirmResponseBean fareConfirmResponseBean = (FareConfirmResponseBean)serviceResponseBean.getResponseBean();
				System.out.println("fareConfirmResponseBean::>"+fareConfirmResponseBean);
				// The conditional guards the status read, because the line above prints the bean
				// itself even when it is null.
				System.out.println("fareConfirmResponseBean::>"+(fareConfirmResponseBean == null ? null : fareConfirmResponseBean.getFareStatus()));
				if(fareConfirmResponseBean!= null) {
					fareConfirmResponseBean.getFareStatus().equals("EQUAL");					
				}

				// This check comes after fare confirmation. With no onward option, the
				// fare-confirm call has already been sent with a null onward option before main
				// returns here.
				if (onwardFlightOption == null) {
					CallLog.info(0, "no onward flight option available from search result");
					return;
				}
				// The service-quote request gets both chosen options, a fixed one-way trip type
				// and the onward option's vendor. Reading that vendor is why the null check above
				// has to come first.
				RetrieveServiceQuotesRequestBean retrieveServiceQuotesRequestBean = new RetrieveServiceQuotesRequestBean();
				retrieveServiceQuotesRequestBean.setOnwardFlightOption(onwardFlightOption);
				retrieveServiceQuotesRequestBean.setReturnFlightOption(returnFlightOption);
				retrieveServiceQuotesRequestBean.setTripType("OneWay");
				retrieveServiceQuotesRequestBean.setServiceVendor(onwardFlightOption.getServiceVendor());

				// A new request object and factory replace the earlier ones. The hold booking
				// below reuses both, so its configuration is the one built here rather than the
				// search's.
				serviceRequestBean = new ServiceRequestBean();
				serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
				serviceRequestBean.setServiceName(ProductEnum.Flight.srvicequote.toString());
				serviceRequestBean.setRequestBean(retrieveServiceQuotesRequestBean);
				serviceRequestBean.setServiceConfigModel(AirArabiaTest.setServiceConfiigModel());

				serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);

				startTime = System.currentTimeMillis();
				serviceResponseBean = serviceResolverFactory.getServiceResponse();
				endTime = System.currentTimeMillis();

				RetrieveServiceQuotesResponseBean retrieveServiceQuotesResponseBean = null;
				// The quote response is only printed; nothing from it flows into the booking
				// request.
				System.out.println("service quote::>" + serviceResponseBean.getResponseBean());
				CallLog.info(0, "flyDubaiOnwardFlightOption.getServiceVendor() ====>>>><> =>>>>> "
						+ onwardFlightOption.getServiceVendor());
				// Because && short-circuits, the option-details object is read only when the
				// vendor string matches, so options from other vendors need not carry it.
				if ("AirArbia".equals(onwardFlightOption.getServiceVendor())
						&& onwardFlightOption.getAirAirarabiaFlightOptionDetails().getTransactionIdentifier() != null) {
					"".equalsIgnoreCase(onwardFlightOption.getAirAirarabiaFlightOptionDetails()
							.getTransactionIdentifier());
				}
				// Each SpecialSeviceOptionMulticity groups baggage, meal and seat choices for one
				// origin-destination pair. The list of such groups is attached to a
				// SpecialServiceOption through setSpecialSeviceOptionMulticities.
				SpecialServiceOption specialServiceOption = new SpecialServiceOption();
				SpecialServiceOption specialServiceOption9 = new SpecialServiceOption();
				List<SpecialServiceOption> specialServiceOptions = null;
				specialServiceOptions = new ArrayList<SpecialServiceOption>();

				List<SpecialSeviceOptionMulticity> splMulticity = new ArrayList<SpecialSeviceOptionMulticity>();
				SpecialSeviceOptionMulticity spMulticity = new SpecialSeviceOptionMulticity();
				List<Baggage> baggages = new ArrayList<Baggage>();
				Baggage baggage = new Baggage();
				List<BaggageOptions> baggageOptions = new ArrayList<BaggageOptions>();
				BaggageOptions baggageOption = new BaggageOptions();
				// A baggage choice is a BaggageOptions with a charge and a code. It is wrapped in
				// a Baggage that holds a list of options, and the Baggage is collected into the
				// group's baggage list.
				baggageOption.setBaggageCharge(180);
				baggageOption.setBaggageCode("40 Kg");
				baggageOptions.add(baggageOption);

				baggage.setBaggageOptionsList(baggageOptions);
				baggages.add(baggage);

				spMulticity.setOrigin("DEL");
				spMulticity.setDestination("KTM");
				spMulticity.setBaggageList(baggages);	

				// Meal choices are tied to a flight number, so a pair served by two flights gets
				// one MealOption per flight, each with its meal code and allocated count.
				List<MealOption> mealOptionList = new ArrayList<MealOption>();
				MealOption mealOption = new MealOption();
				mealOption.setMealCode("LF1");
				mealOption.setAllocatedMeals(1);
				mealOption.setFlightNumber("G9503");
				mealOptionList.add(mealOption);

				mealOption = new MealOption();
				mealOption.setMealCode("BLBF");
				mealOption.setAllocatedMeals(1);
				mealOption.setFlightNumber("G9537");				
				mealOptionList.add(mealOption);				
				spMulticity.setMealOptionList(mealOptionList);

				// Seat choices nest three levels. One SeatAvailabilityMatrix per flight number
				// holds a list of maps; each map is keyed by a row string and points to the
				// SeatRows picked in that row, and each SeatRows gives a row number and a seat
				// letter.
				List<SeatAvailabilityMatrix> seatAvailabilityMatrixs = new ArrayList<SeatAvailabilityMatrix>();
				SeatAvailabilityMatrix seatAvailabilityMatrix =  new SeatAvailabilityMatrix();

				List<SeatRows> seatRowsList = new ArrayList<SeatRows>();
				SeatRows seatRows = new SeatRows();
				seatRows.setRowNumber(1);
				seatRows.setSeatNumber("B");
				seatRowsList.add(seatRows);

				List<Map<String,List<SeatRows>>> seatRowMapList = new ArrayList<Map<String,List<SeatRows>>>();
				Map<String, List<SeatRows>> seatRowMap = new HashMap<String, List<SeatRows>>();
				seatRowMap.put("1", seatRowsList);
				seatRowMapList.add(seatRowMap);
				seatAvailabilityMatrix.setSeatRowsList(seatRowMapList);
				seatAvailabilityMatrix.setFlightNumber("G9464");
				seatAvailabilityMatrixs.add(seatAvailabilityMatrix);

				// Each flight needs its own matrix, rows list and map. The variables are
				// reassigned rather than cleared, so the first matrix keeps the row already placed
				// in it.
				seatAvailabilityMatrix =  new SeatAvailabilityMatrix();
				seatRowsList = new ArrayList<SeatRows>();
				seatRows = new SeatRows();
				seatRows.setRowNumber(1);
				seatRows.setSeatNumber("A");
				seatRowsList.add(seatRows);

				seatRowMapList = new ArrayList<Map<String,List<SeatRows>>>();
				seatRowMap = new HashMap<String, List<SeatRows>>();
				seatRowMap.put("1", seatRowsList);
				seatRowMapList.add(seatRowMap);
				seatAvailabilityMatrix.setSeatRowsList(seatRowMapList);
				seatAvailabilityMatrix.setFlightNumber("G9537");
				seatAvailabilityMatrixs.add(seatAvailabilityMatrix);
				spMulticity.setSeatMatrixList(seatAvailabilityMatrixs);

				splMulticity.add(spMulticity);

				// The second group reuses the same local names but assigns fresh objects before
				// filling them, so the lists already held by the first group are not changed.
				spMulticity = new SpecialSeviceOptionMulticity();
				baggages = new ArrayList<Baggage>();
				baggage = new Baggage();
				baggageOptions = new ArrayList<BaggageOptions>();
				baggageOption = new BaggageOptions();
				baggageOption.setBaggageCharge(180);
				baggageOption.setBaggageCode("40 Kg");
				baggageOptions.add(baggageOption);

				baggage.setBaggageOptionsList(baggageOptions);
				baggages.add(baggage);
				spMulticity.setOrigin("BAH");
				spMulticity.setDestination("AHB");
				spMulticity.setBaggageList(baggages);

				mealOptionList = new ArrayList<MealOption>();
				mealOption = new MealOption();
				mealOption.setMealCode("BLBF");
				mealOption.setAllocatedMeals(1);
				mealOption.setFlightNumber("G9102");
				mealOptionList.add(mealOption);

				mealOption = new MealOption();
				mealOption.setMealCode("BLBF");
				mealOption.setAllocatedMeals(1);
				mealOption.setFlightNumber("G9195");				
				mealOptionList.add(mealOption);				
				spMulticity.setMealOptionList(mealOptionList);

				seatAvailabilityMatrixs = new ArrayList<SeatAvailabilityMatrix>();
				seatAvailabilityMatrix =  new SeatAvailabilityMatrix();
				seatRowsList = new ArrayList<SeatRows>();
				seatRows = new SeatRows();
				seatRows.setRowNumber(1);
				seatRows.setSeatNumber("A");
				seatRowsList.add(seatRows);

				seatRowMapList = new ArrayList<Map<String,List<SeatRows>>>();
				seatRowMap = new HashMap<String, List<SeatRows>>();
				seatRowMap.put("1", seatRowsList);
				seatRowMapList.add(seatRowMap);
				seatAvailabilityMatrix.setSeatRowsList(seatRowMapList);
				seatAvailabilityMatrix.setFlightNumber("G9102");
				seatAvailabilityMatrixs.add(seatAvailabilityMatrix);

				seatAvailabilityMatrix =  new SeatAvailabilityMatrix();
				seatRowsList = new ArrayList<SeatRows>();
				seatRows = new SeatRows();
				seatRows.setRowNumber(1);
				seatRows.setSeatNumber("A");
				seatRowsList.add(seatRows);

				seatRowMapList = new ArrayList<Map<String,List<SeatRows>>>();
				seatRowMap = new HashMap<String, List<SeatRows>>();
				seatRowMap.put("1", seatRowsList);
				seatRowMapList.add(seatRowMap);
				seatAvailabilityMatrix.setSeatRowsList(seatRowMapList);
				seatAvailabilityMatrix.setFlightNumber("G9195");
				seatAvailabilityMatrixs.add(seatAvailabilityMatrix);
				spMulticity.setSeatMatrixList(seatAvailabilityMatrixs);

				splMulticity.add(spMulticity);

				specialServiceOption.setSpecialSeviceOptionMulticities(splMulticity);
				specialServiceOptions.add(specialServiceOption);

				specialServiceOptions = new ArrayList<SpecialServiceOption>();
				specialServiceOption = new SpecialServiceOption();
				specialServiceOption9 = new SpecialServiceOption();
				mealOptionList = new ArrayList<MealOption>();
				mealOption = new MealOption();
				// A flat SpecialServiceOption describes one charge: an amount and currency, a
				// service type, a code type and a charge comment, with the segment type marking
				// the onward leg.
				specialServiceOption9.setAmount("30");
				specialServiceOption9.setChargeComment("20 Kg");
				specialServiceOption9.setCurrencyCode("AED");
				specialServiceOption9.setServiceType("Baggage");
				specialServiceOption9.setCodeType("20 Kg");
				specialServiceOption9.setSegmentType("Onward");
				mealOption.setMealCode("BLBF");
				mealOption.setAllocatedMeals(1);				
				mealOptionList.add(mealOption);
				mealOption = new MealOption();
				mealOption.setMealCode("CTBF");
				mealOption.setAllocatedMeals(1);
				specialServiceOption.setSegmentType("Onward");
				specialServiceOption.setMealOptionList(mealOptionList);
				specialServiceOptions.add(specialServiceOption);

				specialServiceOptions.add(specialServiceOption9);

				SpecialServiceOption specialServiceOption3 = new SpecialServiceOption();
				specialServiceOption3.setAmount("40");
				specialServiceOption3.setChargeComment("30 Kg");
				specialServiceOption3.setCurrencyCode("AED");
				specialServiceOption3.setServiceType("Baggage");
				specialServiceOption3.setCodeType("30 Kg");
				specialServiceOptions = new ArrayList<SpecialServiceOption>();
				specialServiceOptions.add(specialServiceOption3);
				SpecialServiceOption specialServiceOption4 = new SpecialServiceOption();
				specialServiceOption4.setAmount("100");
				specialServiceOption4.setChargeComment("40 Kg");
				specialServiceOption4.setCurrencyCode("AED");
				specialServiceOption4.setServiceType("Baggage");
				specialServiceOption4.setCodeType("40 Kg");
				specialServiceOptions = new ArrayList<SpecialServiceOption>();
				specialServiceOptions.add(specialServiceOption4);		

				// Logs the passenger count just before the hold booking.
				CallLog.info(0, "OnwardFlightOption::getPassengerList:::: >>>>>>"
						+ passengerList.size());
				// Book and hold first, then complete it as a pay-later booking
				CallLog.info(0, ProductEnum.Flight.book);
				// These are the request object and factory built for the service-quote step, so
				// that step's configuration carries over. The product type is set again and the
				// service name switches to book.
				serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
				serviceRequestBean.setServiceName(ProductEnum.Flight.book.toString());
				// The book-and-hold flag set here is read again after the booking to decide
				// whether the pay-later step runs, and the booking carries a newly constructed
				// PaymentRequest.
				bookingRequestBean.setBookAndHoldFlag(true);
				bookingRequestBean.setPaymentRequest(new PaymentRequest());
				serviceRequestBean.setRequestBean(bookingRequestBean);
				serviceResolverFactory.setServiceRequestBean(serviceRequestBean);
				ServiceResponseBean flightBookResponseBean = serviceResolverFactory.getServiceResponse();
				// Only a null ServiceResponseBean skips this block. A null response bean or onward
				// booking inside it would still fail at the print below.
				if (flightBookResponseBean != null) {
					FlightBookingResponseBean bookingResponseBean = (FlightBookingResponseBean) flightBookResponseBean
							.getResponseBean();
					System.out.println("hold booking::> PNR " + bookingResponseBean.getOnwardFlightBooking().getAirlinePNR() + " total "
							+ bookingResponseBean.getOnwardFlightBooking().getTotalAmount() + " on hold " + bookingResponseBean.isTicketingOnHold());
					// The pay-later step runs only while the request is still flagged for
					// book-and-hold.
					if (bookingRequestBean.isBookAndHoldFlag()) {
						// The hold response overwrites parts of the request: the first leg's
						// departure date, the airline PNR and booked total on the onward option,
						// and the onward booking's option details. The pay-later call therefore
						// describes the held booking rather than the search-time fare. For
						// example, if the hold confirms a total different from the searched one,
						// the request now carries the hold's total.
						bookingRequestBean
						.setDepDate(bookingResponseBean.getOnwardFlightBooking().getLegDetails().get(0)
								.getDepDate());
						String airlinepnr = bookingResponseBean.getOnwardFlightBooking().getAirlinePNR();
						bookingRequestBean.getOnwardFlightOption().setAirlinePNR(airlinepnr);
						bookingRequestBean.getOnwardFlightOption()
						.setTotalFare(bookingResponseBean.getOnwardFlightBooking().getTotalAmount());
						bookingRequestBean.setAirAirarabiaFlightOptionDetails(
								bookingResponseBean.getOnwardFlightBooking().getAirAirarabiaFlightOptionDetails());

						// Pay-later uses a fresh configuration and a new factory. The request bean
						// is the same booking request, now carrying the hold data.
						serviceRequestBean.setProductType(ProductServiceEnum.Flight.toString());
						serviceRequestBean.setServiceName(ProductEnum.Flight.paylaterbooking.toString());
						serviceRequestBean.setServiceConfigModel(AirArabiaTest.setServiceConfiigModel());
						serviceRequestBean.setRequestBean(bookingRequestBean);

						serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
						startTime = System.currentTimeMillis();
						serviceResponseBean = serviceResolverFactory.getServiceResponse();
						endTime = System.currentTimeMillis();
						// The cast needs a FlightBookingResponseBean, and the print reads the
						// first passenger's ticket number, so the onward booking must come back
						// with at least one passenger.
						bookingResponseBean = (FlightBookingResponseBean) serviceResponseBean.getResponseBean();
						System.out.println("pay later booking::> PNR " + bookingResponseBean.getOnwardFlightBooking().getAirlinePNR() + " ticketed "
								+ bookingResponseBean.isTicketingDone() + " ticket " + bookingResponseBean.getOnwardFlightBooking().getPassengerList().get(0).getTicketNumber());

					}	

				}
			}
		}	

	}
	/**
	 * Returns a new fixed Address on every call, so each passenger that sets it gets its own
	 * object and changing one does not change another.
	 */
	public static Address getAddress(){
		Address address = new Address();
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
	 * Returns a new one-element list holding a single home-phone ContactInfo. Because it is
	 * rebuilt on each call, passengers never share the same list.
	 */
	public static List<ContactInfo>  getContactInfoList(){
		ContactInfo contactInfo = new ContactInfo(); 				
		contactInfo.setAreaCode("4");
		contactInfo.setContactField("0097146033954");
		contactInfo.setContactID(-2141);
		contactInfo.setContactType("HomePhone");
		contactInfo.setCountryCode("IN");
		contactInfo.setDisplay("na");
		contactInfo.setExtension("");
		contactInfo.setPersonOrgID(-214);
		contactInfo.setPhoneNumber("6033954");
		contactInfo.setPreferredContactMethod(false);
		List<ContactInfo> contactInfos = new ArrayList<ContactInfo>();
		contactInfos.add(contactInfo);
		return contactInfos;	

	}
	/**
	 * Builds the lead adult passenger of type ADT, with baggage and meal services opted in,
	 * passport and nationality details, and its own contact list and address. This is the only
	 * passenger main books.
	 */
	public static Passenger addAdultOnePassenger(){
		Passenger passenger1 = new Passenger();
		passenger1.setAge(26);
		passenger1.setDob("1982-06-21");
		passenger1.setTitle("MR");
		passenger1.setFirstName("JOHN");
		passenger1.setLastName("DOE");
		passenger1.setMiddleName("");
		passenger1.setGender("Male");
		passenger1.setType("ADT");
		passenger1.setEmail("JOHNDOE@mail.example");
		passenger1.setLeadPassenger(true);
		passenger1.setContactNumber("+910000000001");
		passenger1.setPassportNumber("A1234567");
		passenger1.setPassportIssuingCountry("IN");
		passenger1.setNationality("IN");
		passenger1.setPassportDateOfIssue("2010-09-16");
		passenger1.setPassportDateOfExpiry("2020-09-16");
		passenger1.setBaggageServiceOpted(true);
		passenger1.setMealServiceOpted(true);
		passenger1.setContactInfos(getContactInfoList());
		passenger1.setAddress(getAddress());
		return passenger1;

	}
	/**
	 * Builds a second, non-lead adult with a two-entry frequent-flyer map. Unlike
	 * addAdultOnePassenger, it does not set the baggage and meal service flags.
	 */
	public static Passenger addAdultTwoPassenger(){
		Passenger passenger = new Passenger();
		passenger.setAge(26);
		passenger.setDob("1983-09-16");
		passenger.setTitle("MR");
		passenger.setFirstName("RICHARD");
		passenger.setLastName("ROE");
		passenger.setMiddleName("");
		passenger.setGender("Male");
		passenger.setType("ADT");
		passenger.setEmail("RICHARDROE@mail.example");
		passenger.setLeadPassenger(false);
		passenger.setContactNumber("+910000000002");
		passenger.setPassportNumber("A2234567");
		passenger.setPassportIssuingCountry("IN");
		passenger.setNationality("IN");
		passenger.setPassportDateOfIssue("2010-09-16");
		passenger.setPassportDateOfExpiry("2020-09-16");
		HashMap<String, String> ffnMap = new HashMap<String, String>();
		ffnMap.put("AI", "AI1000001");
		ffnMap.put("SQ", "2234");
		passenger.setFrequentFlyerNumberMap(ffnMap);
		passenger.setContactInfos(getContactInfoList());
		passenger.setAddress(getAddress());
		return passenger;	
	}

	/**
	 * Builds a child passenger of type CHD with no frequent-flyer map. The passport number is set
	 * empty and then set again, so the later non-empty value is the one the passenger keeps.
	 */
	public static Passenger addChildOnePassenger(){
		Passenger passenger = new Passenger();
		passenger.setAge(10);
		passenger.setDob("2010-09-16");
		passenger.setTitle("MR");
		passenger.setFirstName("TOMMY");
		passenger.setLastName("ROWE");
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
	 * Builds an infant of type INF with an empty title and no frequent-flyer map. As with the
	 * child, the second passport number set overrides the empty one.
	 */
	public static Passenger addInfantOnePassenger(){
		Passenger passengerInfant = new Passenger();
		passengerInfant.setAge(1);
		passengerInfant.setDob("2016-09-16");
		passengerInfant.setTitle("");
		passengerInfant.setFirstName("JANE");
		passengerInfant.setLastName("ROWE");
		passengerInfant.setMiddleName("");
		passengerInfant.setFrequentFlyerNumberMap(null);
		passengerInfant.setGender("Female");
		passengerInfant.setPassportNumber("");
		passengerInfant.setType("INF");
		passengerInfant.setLeadPassenger(false);
		passengerInfant.setPassportNumber("I1234567");
		passengerInfant.setPassportIssuingCountry("IN");
		passengerInfant.setNationality("IN");
		passengerInfant.setPassportDateOfIssue("2010-09-16");
		passengerInfant.setPassportDateOfExpiry("2020-09-16");
		passengerInfant.setContactInfos(getContactInfoList());
		passengerInfant.setAddress(getAddress());
		return passengerInfant;
	}


}
