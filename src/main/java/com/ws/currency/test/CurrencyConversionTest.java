/*
 * Requests one FACTS exchange rate through the generic service factory with product Currency and
 * service currencyConversion, then prints the response bean as JSON. The config is built in memory
 * and holds the rate URL and the API key.
 */
package com.ws.currency.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.currency.bean.CurrencyRequestBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

/** Asks the FACTS rate service for the USD to AED rate and prints the response bean as JSON. */
public class CurrencyConversionTest {

	public static void main(String[] args) throws Exception {
		CurrencyRequestBean requestBean = new CurrencyRequestBean();
		// Both currencies come from the arguments only when at least two are given: args {"EUR",
		// "GBP"} asks for EUR to GBP, while a single argument {"EUR"} falls back to USD to AED.
		requestBean.setFromCurrency(args.length > 1 ? args[0] : "USD");
		requestBean.setToCurrency(args.length > 1 ? args[1] : "AED");
		// The rate date is fixed, whatever the arguments.
		requestBean.setForDate("2017-10-25");
		requestBean.setServiceVendor("FACTS");
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType("Currency");
		serviceRequestBean.setServiceName("currencyConversion");
		serviceRequestBean.setServiceConfigModel(setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		// getServiceResponse returns the wrapper, and only its response bean is printed.
		Object responseBean = new ServiceResolverFactory(serviceRequestBean).getServiceResponse().getResponseBean();
		System.out.println("Response JSON::" + new ObjectMapper().writeValueAsString(responseBean));
	}

	public static ServiceConfigModel setServiceConfigModel() {
		List<CredentialConfigModel> credentials = new ArrayList<CredentialConfigModel>();
		// currency_URL and apiKey are the names RESTCommunicator.handleRequestHttpWithHeaders
		// reads, for the POST target and the x-api-key header.
		for (String[] c : new String[][] { { "currency_URL", "https://api.facts.travel/api/currency_rate" }, { "apiKey", "testFactsKey" } }) {
			CredentialConfigModel credential = new CredentialConfigModel();
			credential.setCredentialName(c[0]);
			credential.setCredentialValue(c[1]);
			credentials.add(credential);
		}
		SupplierConfigModal supplier = new SupplierConfigModal();
		supplier.setSupplierName("FACTS");
		supplier.setCredential(credentials);
		List<SupplierConfigModal> suppliers = new ArrayList<SupplierConfigModal>();
		suppliers.add(supplier);
		ServiceConfigModel config = new ServiceConfigModel();
		config.setProductName("Currency");
		config.setSupplier(suppliers);
		return config;
	}
}
