/*
 * Builds a fare-quote request for one route and date, sends it through the generic service layer
 * from main, and prints the onward flight options of the result. Two FareQuoteDetail objects are
 * prepared and share one passenger-type list, and the request's detail list holds the first of
 * them. The wrapper, service name and configuration follow the same pattern as the other tests
 * here. The returned bean is read as a FlightSearchResponseBean, the bean type whose onward
 * options are printed.
 */
package com.ws.flight.flydubai.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.flight.bean.flydubai.farequote.FareQuoteDetail;
import com.ws.services.flight.bean.flydubai.farequote.FareQuoteRequestInfo;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.util.ArrayList;
import java.util.List;

/*
 *  This Class is written for Testing Retrieve FareQuote Service 
 */
public class RetrieveFareQuoteTest {

	public static void main(String[] args) {

		// Both stay null until the resolver call, and the response is assigned only when a bean
		// comes back.
		ServiceResponseBean serviceResponseBean = null;
		
		FlightSearchResponseBean retrieveFareQuoteResponse = null;
		
		RetrieveFareQuoteRequestBean retrieveFareQuoteRequestBean = new RetrieveFareQuoteRequestBean();
		
		// The token is obtained first and stored as the security GUID, while the PNR request puts
		// the same token in a field named securityToken.
		retrieveFareQuoteRequestBean.setSecurityGUID(RetrieveTokenTest.token());
		
		retrieveFareQuoteRequestBean.setClientIPAddress("192.168.1.79");
		retrieveFareQuoteRequestBean.setHistoricUserName("apiuser");
		
		/** Carrier Code value is constant **/
		retrieveFareQuoteRequestBean.setAccessibleCarrierCode("FZ");
		
		retrieveFareQuoteRequestBean.setCorporationID(0);
		retrieveFareQuoteRequestBean.setCurrencyOfFareQuote("AED");
		// The filter and group methods are passed as literal strings, and nothing here checks them
		// against allowed values.
		retrieveFareQuoteRequestBean.setFareFilterMethod("NoCombinabilityRoundtripLowestFarePerFareType");
		retrieveFareQuoteRequestBean.setFareGroupMethod("WebFareTypes");
		retrieveFareQuoteRequestBean.setIataNumberOfRequestor("YOUR_IATA_NUMBER");
		retrieveFareQuoteRequestBean.setInventoryFilterMethod("Available");
		retrieveFareQuoteRequestBean.setPromotionalCode("");
		
		// The first leg runs DXB to NHD, with numberOfDaysBefore and numberOfDaysAfter both 0 and
		// with the cabin, fare class and fare basis code left empty.
		FareQuoteDetail fareQuoteDetails1 = new FareQuoteDetail();
		fareQuoteDetails1.setCabin("");
		fareQuoteDetails1.setOrigin("DXB");
		fareQuoteDetails1.setDestination("NHD");
		fareQuoteDetails1.setDateOfDeparture("2016-11-16T00:00:00");
		fareQuoteDetails1.setFareBasisCode("");
		fareQuoteDetails1.setFareClass("");
		fareQuoteDetails1.setFareTypeCategory(1);
		fareQuoteDetails1.setLanguageCode("en");
		fareQuoteDetails1.setLFID(-214);
		fareQuoteDetails1.setMarketingCarrierCode("FZ");
		fareQuoteDetails1.setNumberOfDaysAfter(0);
		fareQuoteDetails1.setNumberOfDaysBefore(0);
		fareQuoteDetails1.setOperatingCarrierCode("FZ");
		fareQuoteDetails1.setOverrideEffectiveDate("2016-11-17T00:00:00");
		fareQuoteDetails1.setTicketPackageID("1");
		fareQuoteDetails1.setUseAirportsNotMetroGroups(false);
		fareQuoteDetails1.setUseAirportsNotMetroGroupsAsRule(false);
		fareQuoteDetails1.setUseAirportsNotMetroGroupsForFrom(false);
		fareQuoteDetails1.setUseAirportsNotMetroGroupsForTo(false);
		
		// The second detail matches the first except for destination KWI and its departure date.
		FareQuoteDetail fareQuoteDetails2 = new FareQuoteDetail();
		fareQuoteDetails2.setCabin("");
		fareQuoteDetails2.setOrigin("DXB");
		fareQuoteDetails2.setDestination("KWI");
		fareQuoteDetails2.setDateOfDeparture("2016-11-20T00:00:00");
		fareQuoteDetails2.setFareBasisCode("");
		fareQuoteDetails2.setFareClass("");
		fareQuoteDetails2.setFareTypeCategory(1);
		fareQuoteDetails2.setLanguageCode("en");
		fareQuoteDetails2.setLFID(-214);
		fareQuoteDetails2.setMarketingCarrierCode("FZ");
		fareQuoteDetails2.setNumberOfDaysAfter(0);
		fareQuoteDetails2.setNumberOfDaysBefore(0);
		fareQuoteDetails2.setOperatingCarrierCode("FZ");
		fareQuoteDetails2.setOverrideEffectiveDate("2016-11-17T00:00:00");
		fareQuoteDetails2.setTicketPackageID("1");
		fareQuoteDetails2.setUseAirportsNotMetroGroups(false);
		fareQuoteDetails2.setUseAirportsNotMetroGroupsAsRule(false);
		fareQuoteDetails2.setUseAirportsNotMetroGroupsForFrom(false);
		fareQuoteDetails2.setUseAirportsNotMetroGroupsForTo(false);
		
		/**Adult*/
		FareQuoteRequestInfo fareQuoteRequestInfo1_1 = new FareQuoteRequestInfo();
		// Each FareQuoteRequestInfo pairs a passenger type ID with a seat count, and all three
		// entries ask for 2 seats.
		fareQuoteRequestInfo1_1.setPassengerTypeID(1);
		fareQuoteRequestInfo1_1.setTotalSeatsRequired(2);
		
		/**Child*/
		FareQuoteRequestInfo fareQuoteRequestInfo1_2 = new FareQuoteRequestInfo(); 
		fareQuoteRequestInfo1_2.setPassengerTypeID(6);
		fareQuoteRequestInfo1_2.setTotalSeatsRequired(2);
		
		/**Infant*/
		FareQuoteRequestInfo fareQuoteRequestInfo1_3 = new FareQuoteRequestInfo();
		fareQuoteRequestInfo1_3.setPassengerTypeID(5);
		fareQuoteRequestInfo1_3.setTotalSeatsRequired(2);
		
		List<FareQuoteRequestInfo> infoList = new ArrayList<FareQuoteRequestInfo>();
		// Only the type 1 entry goes into infoList, so each detail that uses the list asks for 2
		// seats of that type.
		infoList.add(fareQuoteRequestInfo1_1);
		fareQuoteDetails1.setFareQuoteRequestInfos(infoList);
		// Both details receive the same infoList instance.
		fareQuoteDetails2.setFareQuoteRequestInfos(infoList);
		
		/*** Outbound Flight Details ***/
		List<FareQuoteDetail> fareQuotes = new ArrayList<FareQuoteDetail>();
		fareQuotes.add(fareQuoteDetails1);
		// The request carries a single detail, the DXB to NHD leg.
		retrieveFareQuoteRequestBean.setFareQuoteDetails(fareQuotes);
		
		/* Now Request the Service and get the Response */
		ServiceRequestBean requestBean = new ServiceRequestBean();
		// Echoes the farequote constant so the console shows which service is being invoked.
		System.out.println(">>>>>>>>>>>> "+ProductEnum.Flight.farequote);
		requestBean.setProductType(ProductServiceEnum.Flight.toString());
		requestBean.setServiceName(ProductEnum.Flight.farequote.toString());
		requestBean.setRequestBean(retrieveFareQuoteRequestBean);           // Set Service Request Bean
		// The service configuration comes from the same TestFlight1 helper as the other tests.
		requestBean.setServiceConfigModel(com.ws.TestFlight1.setServiceConfiigModel1());
		
		ServiceResolverFactory serviceResolverFactory = new ServiceResolverFactory(
				requestBean);
		// getServiceResponse returns the wrapper whose status, error message and response bean are
		// read below.
		serviceResponseBean = serviceResolverFactory
				.getServiceResponse();
		
		System.out.println(">>>>>>>>>>>> Response Status = "+serviceResponseBean.getResponseStatus().toString());
		System.out.println(">>>>>>>>>>>> Error Message = "+serviceResponseBean.getErrorMsg());
		// The cast assumes the resolver returns a FlightSearchResponseBean for farequote; any
		// other type throws ClassCastException.
		if (serviceResponseBean.getResponseBean() != null) {
			retrieveFareQuoteResponse = (FlightSearchResponseBean) serviceResponseBean
					.getResponseBean();
			// Only the onward options are printed, in whatever form the list's toString() gives.
			System.out.println("Fare quote onward options " + retrieveFareQuoteResponse.getOnwardFlightOptions());
		}
	}
}
