/*
 * Requests the details of one activity, chosen by activity code, for a date range and one
 * traveller, and prints the response as JSON. It reuses ActivitiesSearchRequestBean as the request
 * type. The request goes through ServiceResolverFactory with the activityDetail service name, the
 * Activities product type and ActivitiesTest's config model.
 */
package com.ws.activities.Test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.activities.bean.ActivitiesDetailResponseBean;
import com.ws.services.activities.bean.ActivitiesSearchRequestBean;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.util.ProductEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class ActivityDetailTest {

public static void main(String[] args) throws JsonGenerationException, JsonMappingException, IOException{
	ServiceResolverFactory serviceResolverFactory = null;
	ActivitiesSearchRequestBean requestBean = new ActivitiesSearchRequestBean();
	requestBean.setFromDate("28/06/2017");
	requestBean.setToDate("30/06/2017");
	requestBean.setActivityCode("E-U10-DSCVCOVE");
	// Traveller ages are given as strings, one entry per person; the single "20" stands for one
	// traveller aged 20.
	List<String> paxAges = new ArrayList<String>();
	paxAges.add("20");
	
	requestBean.setPaxAges(paxAges);
	
	
	ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
	serviceRequestBean.setProductType(ProductServiceEnum.Activities
			.toString());
	serviceRequestBean
			.setServiceName(ProductEnum.Activities.activityDetail
					.toString());
	serviceRequestBean.setServiceConfigModel(ActivitiesTest.setServiceConfigModel());
	serviceRequestBean.setRequestBean(requestBean);
	serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
	ServiceResponseBean serviceResponseBean = serviceResolverFactory
			.getServiceResponse();
	// The cast expects ActivitiesDetailResponseBean, so a different type throws
	// ClassCastException; a null bean prints nothing.
	ActivitiesDetailResponseBean responseBean = (ActivitiesDetailResponseBean) serviceResponseBean
			.getResponseBean();
	if (responseBean != null) {
		System.out
				.println("Response JSON::" + new ObjectMapper().writeValueAsString(responseBean));
	}
}
}
