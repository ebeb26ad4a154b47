/*
 * Contract for currency conversion that writes its result into a ServiceResponseBean.
 */
package com.ws.services.currency.base;

import com.ws.interaction.beans.ServiceResponseBean;

public interface CurrencyService {
	
	public void getConvertCurrencyResult(ServiceResponseBean serviceResponseBean);

}
