/*
 * Tests how FlightUtil dispatches a flight search, and whether the import-PNR ticket request
 * survives a Jackson round trip. The search test sets up two Amadeus suppliers pricing in AED with
 * an INR target currency. It expects a successful but empty result with the Amadeus conversion
 * flag false.
 */
package com.ws.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRIssueTicketRequestBean;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;

import java.util.Arrays;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;

public class FlightUtilTest {

	/**
	 * Every supplier built here allows search and prices in AED, so pccType is the only field that
	 * differs between them.
	 */
	private static SupplierConfigModal amadeus(String pccType) {
		SupplierConfigModal supplier = new SupplierConfigModal();
		supplier.setSupplierName("Amadeus");
		supplier.setPccType(pccType);
		supplier.setSearchAllowed(true);
		supplier.setSupplierCurrency("AED");
		return supplier;
	}

	@Test
	public void searchWithNoQualifyingSupplierGivesAnEmptyResult() {
		// the SEARCH supplier has no AED->INR rate; the TICKETING one never searches
		ServiceConfigModel config = new ServiceConfigModel();
		config.setProductName("Flight");
		config.setCurrencyCode("INR");
		config.setSupplier(Arrays.asList(amadeus("SEARCH"), amadeus("TICKETING")));
		FlightSearchRequestBean search = new FlightSearchRequestBean();
		search.setTripType("Oneway");
		ServiceRequestBean request = new ServiceRequestBean();
		request.setProductType("Flight");
		request.setServiceName("search");
		request.setServiceConfigModel(config);
		request.setRequestBean(search);

		// The status must still be Success even though no supplier yields flights.
		ServiceResponseBean response = new FlightUtil().resolveProduct_MethodUsingModel(request);

		assertEquals(ResponseStatus.Success, response.getResponseStatus());
		FlightSearchResponseBean result = (FlightSearchResponseBean) response.getResponseBean();
		assertTrue(result.getOnwardFlightOptions().isEmpty());
		assertFalse(result.isAmadeusCurrConversionFound());
	}

	@Test
	public void issueTicketRequestKeepsItsJsonValues() throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		// Reads the JSON into the bean and writes it back; both spPNR and noOfAdults must keep
		// their names and values in both directions.
		String json = mapper.writeValueAsString(mapper.readValue("{\"spPNR\":\"2R5VXP\",\"noOfAdults\":2}", ImportPNRIssueTicketRequestBean.class));
		assertTrue(json, json.contains("\"spPNR\":\"2R5VXP\"") && json.contains("\"noOfAdults\":2"));
	}
}
