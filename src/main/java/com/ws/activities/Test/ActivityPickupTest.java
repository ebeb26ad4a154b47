/*
 * Asks the activities service for pickup data and prints it as JSON. The request carries a pickup
 * retrieval key, a date range and a hotel code. It goes through ServiceResolverFactory with the
 * activityPickups service name, the Activities product type and ActivitiesTest's config model.
 */
package com.ws.activities.Test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.activities.bean.ActivityPickupReqBean;
import com.ws.services.activities.bean.ActivityPickupRespBean;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.util.ProductEnum;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class ActivityPickupTest {

public static void main(String[] args) throws JsonGenerationException, JsonMappingException, IOException{
	ServiceResolverFactory serviceResolverFactory = null;
	ActivityPickupReqBean requestBean = new ActivityPickupReqBean();
	// The retrieval key, dates and hotel code are all fixed values, so each run sends the same
	// query.
	requestBean.setPickupRetrievalKey("falv0m4n2td6s48ahecgm407f6");
	requestBean.setFromDate("28/06/2017");
	requestBean.setToDate("30/06/2017");
	requestBean.setHotelCode("183273");
	
	
	ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
	serviceRequestBean.setProductType(ProductServiceEnum.Activities
			.toString());
	serviceRequestBean
			.setServiceName(ProductEnum.Activities.activityPickups
					.toString());
	serviceRequestBean.setServiceConfigModel(ActivitiesTest.setServiceConfigModel());
	serviceRequestBean.setRequestBean(requestBean);
	serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
	ServiceResponseBean serviceResponseBean = serviceResolverFactory
			.getServiceResponse();
	// The cast accepts only an ActivityPickupRespBean; when the bean is null, nothing is printed.
	ActivityPickupRespBean responseBean = (ActivityPickupRespBean) serviceResponseBean
			.getResponseBean();
	if (responseBean != null) {
		System.out
				.println("Response JSON::" + new ObjectMapper().writeValueAsString(responseBean));
	}
}
}
