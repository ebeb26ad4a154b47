/*
 * Checks how ServiceResolverFactory turns a ServiceRequestBean into a ServiceResponseBean. Each
 * test builds its request through the request helper and then alters fields as needed. The tests
 * expect a Failed status and a specific message for a missing service name or config, an unknown
 * product and an unsupported Currency service. They also check that the response serialises with
 * Jackson, and that setting the inner request bean copies the outer request's fields onto it.
 */
package com.ws.interaction.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.currency.bean.CurrencyRequestBean;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.util.ResponseStatus;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.Test;

public class ServiceResolverFactoryTest {

	/**
	 * The config's product name and the request's product type get the same value, and the inner
	 * bean is always a CurrencyRequestBean whatever the product.
	 */
	private static ServiceRequestBean request(String product, String service) {
		ServiceConfigModel config = new ServiceConfigModel();
		config.setProductName(product);
		ServiceRequestBean request = new ServiceRequestBean();
		request.setProductType(product);
		request.setServiceName(service);
		request.setServiceConfigModel(config);
		request.setRequestBean(new CurrencyRequestBean());
		return request;
	}

	@Test
	public void dispatchesToTheProductUtility() {
		ServiceResponseBean response = new ServiceResolverFactory(request("Currency", "currencyConversion"))
				.getServiceResponse();
		// Currency has a utility, so dispatch reaches it, and that utility rejects
		// currencyConversion with a message prefixed by "Exception".
		assertEquals(ResponseStatus.Failed, response.getResponseStatus());
		assertEquals("Exception Required service currencyConversion is not available for Currency Module",
				response.getErrorMsg());
	}

	@Test
	public void failsWithoutProductOrServiceName() {
		// A null service name and a null config model must both end in the same failure message.
		ServiceRequestBean noService = request("Currency", null);
		ServiceRequestBean noConfig = request("Currency", "currencyConversion");
		noConfig.setServiceConfigModel(null);
		for (ServiceRequestBean request : new ServiceRequestBean[] { noService, noConfig }) {
			ServiceResponseBean response = new ServiceResolverFactory(request).getServiceResponse();
			assertEquals(ResponseStatus.Failed, response.getResponseStatus());
			assertEquals("Product Type OR Service Name Not Found", response.getErrorMsg());
		}
	}

	@Test
	public void failsForAnUnknownProduct() {
		ServiceResponseBean response = new ServiceResolverFactory(request("Cruise", "search")).getServiceResponse();
		assertEquals(ResponseStatus.Failed, response.getResponseStatus());
		assertEquals("No utility is available for Cruise", response.getErrorMsg());
	}

	@Test
	public void responseMapsToJson() throws Exception {
		ServiceResponseBean response = new ServiceResolverFactory(request("Cruise", "search")).getServiceResponse();
		String json = new ObjectMapper().writeValueAsString(response);
		// The status must be written as the enum name, and the null responseBean must still appear
		// as an explicit null field.
		assertTrue(json, json.contains("\"responseStatus\":\"Failed\"") && json.contains("\"responseBean\":null"));
	}

	@Test
	public void requestBeanTakesTheOuterServiceNameEachTime() {
		ServiceRequestBean outer = request("Currency", "currencyConversion");
		AbstractRequestBean inner = outer.getRequestBean();
		// Setting the request bean copies the outer service name, product type and the same config
		// instance onto the inner bean.
		assertEquals("currencyConversion", inner.getServiceName());
		assertEquals("Currency", inner.getProductType());
		assertSame(outer.getServiceConfigModel(), inner.getServiceConfigModel());

		outer.setServiceName("search");
		// Changing the outer name is followed by setting the same inner bean again, which must
		// copy the new name onto it.
		outer.setRequestBean(inner);
		assertEquals("search", inner.getServiceName());
	}
}
