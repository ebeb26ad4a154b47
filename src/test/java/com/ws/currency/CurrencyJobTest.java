/*
 * Sends currencyConversion requests through ServiceResolverFactory with CurrencyConversionTest's
 * config and reads back the rate string; one test checks a known pair, the other an unknown
 * currency.
 */
package com.ws.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ws.currency.test.CurrencyConversionTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.currency.bean.CurrencyRequestBean;
import com.ws.services.currency.bean.CurrencyResponseBean;
import com.ws.stubs.StandinServer;

import org.junit.Test;

/** currencyConversion through FACTS with the driver's config. */
public class CurrencyJobTest {

	/**
	 * Starts StandinServer on every call; the vendor is set on the request bean and as the name of
	 * the config's first supplier, and the two tests pass it in different letter case.
	 */
	static String rate(String vendor, String from, String to) throws Exception {
		StandinServer.start();
		CurrencyRequestBean bean = new CurrencyRequestBean();
		bean.setServiceVendor(vendor);
		bean.setFromCurrency(from);
		bean.setToCurrency(to);
		ServiceRequestBean request = new ServiceRequestBean();
		request.setProductType("Currency");
		request.setServiceName("currencyConversion");
		request.setServiceConfigModel(CurrencyConversionTest.setServiceConfigModel());
		request.getServiceConfigModel().getSupplier().get(0).setSupplierName(vendor);
		request.setRequestBean(bean);
		return ((CurrencyResponseBean) new ServiceResolverFactory(request).getServiceResponse().getResponseBean()).getCurrency_rate();
	}

	@Test
	public void rateBetweenTheTwoCurrencies() throws Exception {
		assertEquals("0.266667", rate("facts", "SAR", "USD"));
	}

	@Test
	public void unknownCurrencyGivesNoRate() throws Exception {
		// An unknown source currency gives a null rate, not an exception.
		assertNull(rate("FACTS", "XXX", "USD"));
	}
}
