/*
 * Runs an activities search for a fixed date range with a single destination filter, then prints
 * the result as JSON. The search request goes into a ServiceRequestBean with the Activities
 * product type, the searchActivities service name and ActivitiesTest's config model.
 * ServiceResolverFactory returns the response, which is cast to ActivitiesSearchResponseBean.
 */
package com.ws.activities.Test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.activities.bean.ActivitiesFilterBean;
import com.ws.services.activities.bean.ActivitiesSearchRequestBean;
import com.ws.services.activities.bean.ActivitiesSearchResponseBean;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.util.ProductEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class ActivitiesBooking_test {

	public static void main(String[] args) throws JsonGenerationException,
			JsonMappingException, IOException {
		ServiceResolverFactory serviceResolverFactory = null;
		ActivitiesSearchRequestBean requestBean = new ActivitiesSearchRequestBean();
		
		// Dates are passed as strings written day first, so 25/10/2017 is 25 October.
		requestBean.setFromDate("25/10/2017");
		requestBean.setToDate("28/10/2017");
		
		// Filters travel as a list of type/value pairs; this list holds a single "destination"
		// entry.
		ActivitiesFilterBean filter = new ActivitiesFilterBean();
		List<ActivitiesFilterBean> filterList = new ArrayList<ActivitiesFilterBean>();
		filter.setFilterType("destination");
		filter.setFilterValue("MCO");
		filterList.add(filter);
		requestBean.setFilter(filterList);
		
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Activities
				.toString());
		serviceRequestBean
				.setServiceName(ProductEnum.Activities.searchActivities
						.toString());
		serviceRequestBean.setServiceConfigModel(ActivitiesTest
				.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory
				.getServiceResponse();
		ActivitiesSearchResponseBean responseBean = (ActivitiesSearchResponseBean) serviceResponseBean
				.getResponseBean();
		// A null response bean prints nothing; serialization errors leave main as the declared
		// Jackson or IO exceptions.
		if (responseBean != null) {
			System.out.println("Response JSON::"
					+ new ObjectMapper().writeValueAsString(responseBean));
		}
	}

}
