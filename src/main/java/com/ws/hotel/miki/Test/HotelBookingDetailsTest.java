/*
 * Runs the hotel booking-details operation once and prints the reply as JSON. main fills a
 * HotelBookingDetailsReqBean and wraps it in a ServiceRequestBean that names the product and the
 * operation. It hands that to a ServiceResolverFactory and casts the reply bean. Jackson's checked
 * exceptions are declared on main, so a serialization failure ends the run with a stack trace.
 */
package com.ws.hotel.miki.Test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelBookingDetailsReqBean;
import com.ws.services.hotel.bean.HotelBookingDetailsRespBean;
import com.ws.services.util.ProductEnum;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class HotelBookingDetailsTest {

	public static void main(String[] args) throws JsonGenerationException, JsonMappingException, IOException {
		
		ServiceResolverFactory serviceResolverFactory = null;
		HotelBookingDetailsReqBean requestBean = new HotelBookingDetailsReqBean();
		
		// All values are passed as text, so no date parsing or range check happens before the
		// call.
		requestBean.setRequestId("8540099");
		requestBean.setRequestDateTime("2017-04-17T15:55:34");
		requestBean.setCancelDeadlineStartDate("2017-06-14");
		requestBean.setCancelDeadlineEndDate("2017-06-25");
		
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean(); 
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString()); 
		serviceRequestBean.setServiceName(ProductEnum.Hotel.hotelBookingDetails.toString());
		// The service configuration comes from HotelSearchTest's static helper, the same source
		// every test here uses.
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		// The cast must match the operation named above, or ClassCastException is thrown here.
		// getServiceResponse must return a non-null bean, or this line throws
		// NullPointerException. A null reply bean only skips the printing.
		HotelBookingDetailsRespBean responseBean = (HotelBookingDetailsRespBean) serviceResponseBean.getResponseBean();

		if (responseBean != null) {
			System.out.println("Response JSOn::"
					+ new ObjectMapper().writeValueAsString(responseBean));
		}

	}

}
