/*
 * Asks the activities service for destination data for country code "ES" and prints the answer as
 * JSON. main wraps the request bean with the Activities product type, the destination service name
 * and the config model from ActivitiesTest, then reads the result from ServiceResolverFactory.
 */
package com.ws.activities.Test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.activities.bean.ActivitiesDestinationRespBean;
import com.ws.services.activities.bean.ActivitiesRequestBean;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.util.ProductEnum;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class ActivitesContentAPI_Test {

	public static void main(String[] args) throws JsonGenerationException,
			JsonMappingException, IOException {
		ServiceResolverFactory serviceResolverFactory = null;
		ActivitiesRequestBean requestBean = new ActivitiesRequestBean();
		requestBean.setCountryCode("ES");

		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Activities
				.toString());
		serviceRequestBean
				.setServiceName(ProductEnum.Activities.destination
						.toString());
		serviceRequestBean.setServiceConfigModel(ActivitiesTest
				.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory
				.getServiceResponse();
		// The cast expects an ActivitiesDestinationRespBean from this service; any other type
		// throws ClassCastException out of main.
		ActivitiesDestinationRespBean responseBean = (ActivitiesDestinationRespBean) serviceResponseBean
				.getResponseBean();
		if (responseBean != null) {
			// Jackson's ObjectMapper turns the bean into a single JSON string, and its checked
			// exceptions are declared on main. A null bean prints nothing.
			System.out.println("Response JSON::"
					+ new ObjectMapper().writeValueAsString(responseBean));
		}

	}
}
