/*
 * Fetches the details of one activity booking, identified by a fixed reference, and prints them as
 * JSON. ServiceRequestBean gets the Activities product type, the bookingDetail service name, the
 * config model from ActivitiesTest and the request bean, and ServiceResolverFactory returns the
 * response.
 */
package com.ws.activities.Test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.activities.bean.ActivityBookingDetailReqBean;
import com.ws.services.activities.bean.ActivityBookingDetailRespBean;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.util.ProductEnum;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class ActivitiesBookingDetailTest {

	public static void main(String[] args) throws JsonGenerationException,
			JsonMappingException, IOException {
		ServiceResolverFactory serviceResolverFactory = null;
		ActivityBookingDetailReqBean requestBean = new ActivityBookingDetailReqBean();
		// The booking reference is the only field set on the request.
		requestBean.setBookingReference("235-3900213");
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Activities
				.toString());
		serviceRequestBean
				.setServiceName(ProductEnum.Activities.bookingDetail
						.toString());
		serviceRequestBean.setServiceConfigModel(ActivitiesTest
				.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory
				.getServiceResponse();
		// A response bean of any other type throws ClassCastException out of main; a null one
		// skips the printing.
		ActivityBookingDetailRespBean responseBean = (ActivityBookingDetailRespBean) serviceResponseBean
				.getResponseBean();
		if (responseBean != null) {
			System.out.println("Response JSON::"
					+ new ObjectMapper().writeValueAsString(responseBean));
		}
	}

}
