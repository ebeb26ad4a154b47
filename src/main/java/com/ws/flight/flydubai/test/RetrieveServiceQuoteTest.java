/*
 * Asks the service layer for service quotes on one flight and prints the raw response. A
 * RetrieveServiceQuotesRequestBean gets the token, agent fields, a one-entry carrier code list and
 * a one-entry quote list. It is then wrapped in a ServiceRequestBean under the srvicequote service
 * name and resolved through ServiceResolverFactory. The status and error message always print, and
 * the response bean prints only when it is present.
 */
package com.ws.flight.flydubai.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.flight.bean.flydubai.servicequote.CarrierCode;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.flydubai.servicequote.ServiceQuote;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.util.ArrayList;
import java.util.List;

public class RetrieveServiceQuoteTest {

	public static void main(String[] args) {
		ServiceResponseBean serviceResponseBean = null;
		RetrieveServiceQuotesResponseBean retrieveServiceQuotesResponseBean = null;
		RetrieveServiceQuotesRequestBean retrieveServiceQuotesRequestBean = new RetrieveServiceQuotesRequestBean();
		// The token is fetched first and sent as the security GUID, as in the fare-quote test.
		retrieveServiceQuotesRequestBean
				.setSecurityGUID(RetrieveTokenTest.token());
		retrieveServiceQuotesRequestBean.setClientIPAddress("192.168.1.79");
		retrieveServiceQuotesRequestBean.setHistoricUserName("apiuser");
		retrieveServiceQuotesRequestBean.setServiceVendor("FlyDubai");
		
		// Quote criteria for DXB to KWI on logical flight 9570630, with the cabin, category, fare
		// class, fare basis and service code all empty.
		ServiceQuote serviceQuote = new ServiceQuote();
		serviceQuote.setAirportCode("DXB");
		serviceQuote.setCabin("");
		serviceQuote.setCategory("");
		serviceQuote.setCurrency("AED");
		serviceQuote.setDepartureDate("2016-12-25");
		serviceQuote.setDestinationAirportCode("KWI");
		serviceQuote.setFareBasisCode("");
		serviceQuote.setFareClass("");
		serviceQuote.setLogicalFlightID(9570630);
		serviceQuote.setMarketingCarrierCode("FZ");
		serviceQuote.setOperatingCarrierCode("FZ");
		serviceQuote.setReservationChannel("TPAPI");
		serviceQuote.setServiceCode("");
		// UTCOffset takes a long, hence the 0L literal.
		serviceQuote.setUTCOffset(0L);
		
		ServiceQuote serviceQuote1 = new ServiceQuote();
		serviceQuote1.setAirportCode("DXB");
		serviceQuote1.setCabin("");
		serviceQuote1.setCategory("");
		serviceQuote1.setCurrency("AED");
		serviceQuote1.setDepartureDate("2016-11-16");
		serviceQuote1.setDestinationAirportCode("KWI");
		serviceQuote1.setFareBasisCode("");
		serviceQuote1.setFareClass("");
		serviceQuote1.setLogicalFlightID(2199);
		serviceQuote1.setMarketingCarrierCode("FZ");
		serviceQuote1.setOperatingCarrierCode("FZ");
		serviceQuote1.setReservationChannel("TPAPI");
		serviceQuote1.setServiceCode("");
		serviceQuote1.setUTCOffset(0L);
		
		// Carrier codes travel as a list of CarrierCode objects, not as the single
		// accessibleCarrierCode string used by the other requests.
		CarrierCode carrierCode = new CarrierCode();
		carrierCode.setAccessibleCarrierCode("FZ");
		/*
		 * Add Carrier Code in the List
		 */
		List<CarrierCode> carrierList = new ArrayList<CarrierCode>();
		carrierList.add(carrierCode);
		retrieveServiceQuotesRequestBean.setCarrierCodes(carrierList);
		/* Create a list of ServiceQuotes and set it into the request bean */
		List<ServiceQuote> retrieveServiceQuotesList = new ArrayList<ServiceQuote>();
		// Only serviceQuote goes into the list, so the request asks about logical flight 9570630.
		retrieveServiceQuotesList.add(serviceQuote);
		retrieveServiceQuotesRequestBean
				.setRetrieveServiceQuotes(retrieveServiceQuotesList);

		/*
		 * Starting point for Calling API
		 */
		ServiceRequestBean requestBean = new ServiceRequestBean();
		// The enum constant is spelled srvicequote, and its toString() is what is sent as the
		// service name.
		System.out.println(">>>>>>>>>>>> "+ProductEnum.Flight.srvicequote);
		requestBean.setProductType(ProductServiceEnum.Flight.toString());
		requestBean.setServiceName(ProductEnum.Flight.srvicequote.toString());
		requestBean.setRequestBean(retrieveServiceQuotesRequestBean);           // Set Service Request Bean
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

		if (serviceResponseBean.getResponseBean() != null) {
			// The cast assumes a RetrieveServiceQuotesResponseBean for this service name; any
			// other type throws ClassCastException.
			retrieveServiceQuotesResponseBean = (RetrieveServiceQuotesResponseBean) serviceResponseBean
					.getResponseBean();
			if (retrieveServiceQuotesResponseBean != null) {

				System.out
						.println("Retrieve Service Quotes response bean value "
								+ retrieveServiceQuotesResponseBean.toString());
			}
		}
	}
}
