/*
 * Covers the failure path of CurrencyUtil.resolveProduct_MethodUsingModel. The config lists a
 * single supplier named FACTS, but the currency request bean is left with no fields set, so no
 * supplier is resolved. The response must be Failed, carry the exact error text and have no
 * response bean.
 */
package com.ws.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.currency.bean.CurrencyRequestBean;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;

import java.util.Collections;

import org.junit.Test;

public class CurrencyUtilTest {

	@Test
	public void requestWithoutVendorMatchesNoSupplierAndFails() {
		SupplierConfigModal facts = new SupplierConfigModal();
		facts.setSupplierName("FACTS");
		ServiceConfigModel config = new ServiceConfigModel();
		config.setProductName("Currency");
		config.setSupplier(Collections.singletonList(facts));
		CurrencyRequestBean currency = new CurrencyRequestBean();
		ServiceRequestBean request = new ServiceRequestBean();
		request.setProductType("Currency");
		request.setServiceName("currencyConversion");
		request.setServiceConfigModel(config);
		request.setRequestBean(currency);

		ServiceResponseBean response = new CurrencyUtil().resolveProduct_MethodUsingModel(request);

		assertEquals(ResponseStatus.Failed, response.getResponseStatus());
		// The assertion pins the exact message, including its mention of the Flight module, so any
		// change to that text breaks this test.
		assertEquals("Problem In Getting Service Provider List For Flight Module", response.getErrorMsg());
		assertNull(response.getResponseBean());
	}
}
