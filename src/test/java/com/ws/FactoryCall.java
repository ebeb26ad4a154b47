/*
 * Builds one ServiceRequestBean from a config, a service name and a request bean, and returns the
 * answer ServiceResolverFactory gives for it.
 */
package com.ws;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.flight.config.ServiceConfigModel;

/** Runs one service through ServiceResolverFactory the way the drivers do. */
public class FactoryCall {

	public static ServiceResponseBean call(ServiceConfigModel config, String service, AbstractRequestBean bean) {
		ServiceRequestBean request = new ServiceRequestBean();
		// The product type is taken from the config's product name, and each call builds a new
		// request, so calls share no request object.
		request.setProductType(config.getProductName());
		request.setServiceName(service);
		request.setServiceConfigModel(config);
		request.setRequestBean(bean);
		return new ServiceResolverFactory(request).getServiceResponse();
	}
}
