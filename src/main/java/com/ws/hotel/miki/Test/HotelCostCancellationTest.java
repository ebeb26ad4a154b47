/*
 * Asks the hotel service for the cancellation cost of one booking and prints the reply as JSON.
 * The request bean carries a request id, a booking reference and a request time. It is wrapped
 * with the hotel product type and the cancelCost operation name and resolved through
 * ServiceResolverFactory. The reply is cast to HotelCancelCostRespBean, and nothing is printed
 * when that bean is null.
 */
package com.ws.hotel.miki.Test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelCancelCostReqBean;
import com.ws.services.hotel.bean.HotelCancelCostRespBean;
import com.ws.services.util.ProductEnum;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class HotelCostCancellationTest {

	public static void main(String[] args) throws JsonGenerationException, JsonMappingException, IOException {
		
		ServiceResolverFactory serviceResolverFactory = null;
		HotelCancelCostReqBean requestBean = new HotelCancelCostReqBean();
		
		requestBean.setRequestId("854744");
		// The booking reference picks which booking is costed. Every value is a string, so no
		// format check happens before the call.
		requestBean.setBookingReference("3333105");
		requestBean.setRequestDateTime("2017-03-31T15:55:34");
		
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean(); 
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString()); 
		serviceRequestBean.setServiceName(ProductEnum.Hotel.cancelCost.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		HotelCancelCostRespBean responseBean = (HotelCancelCostRespBean) serviceResponseBean.getResponseBean();

		if (responseBean != null) {
			// writeValueAsString serializes through the bean's getters. Its checked exceptions are
			// not caught and leave main.
			System.out.println("Response JSOn::"
					+ new ObjectMapper().writeValueAsString(responseBean));
		}
	}

}
