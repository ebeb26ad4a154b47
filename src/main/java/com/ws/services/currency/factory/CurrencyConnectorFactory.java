/*
 * Returns a CurrencyConnector for the supplier named "FACTS", matched ignoring case. For a null,
 * empty or other name it returns null, so callers must check the result. The connector receives
 * the config and both beans as passed.
 */
package com.ws.services.currency.factory;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.currency.base.CurrencyService;
import com.ws.services.currency.connector.CurrencyConnector;
import com.ws.services.flight.config.SupplierConfigModal;

public abstract class CurrencyConnectorFactory {

	public static CurrencyService getCurrencyConnectorObj(SupplierConfigModal supplierConfigModal, AbstractRequestBean abstractRequestBean, AbstractResponseBean abstractResponseBean) {

		CurrencyService currencyServiceImpl = null;

		if (supplierConfigModal.getSupplierName() != null && !"".equalsIgnoreCase(supplierConfigModal.getSupplierName())
				&& supplierConfigModal.getSupplierName().equalsIgnoreCase("FACTS")) {
			currencyServiceImpl = new CurrencyConnector(supplierConfigModal, abstractRequestBean, abstractResponseBean);
		}
		return currencyServiceImpl;

	}
}
