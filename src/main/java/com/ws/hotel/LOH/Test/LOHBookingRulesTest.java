/*
 * Requests the booking rules for one hotel rate. A request bean with check-in and check-out dates,
 * a hotel code and a rate plan code is wrapped in a hotel ServiceRequestBean, configured by
 * HotelSearchTest's helper, and sent through ServiceResolverFactory. If a response bean comes back
 * it is serialized to JSON with Jackson's ObjectMapper and logged. Otherwise nothing is output.
 */
package com.ws.hotel.LOH.Test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.HotelBookingRulesReqBean;
import com.ws.services.hotel.bean.HotelBookingRulesRespBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class LOHBookingRulesTest {

	public static void main(String[] args) throws JsonGenerationException, JsonMappingException, IOException {
		ServiceResolverFactory serviceResolverFactory  = null;
		HotelBookingRulesReqBean bookingRulesReqBean=new HotelBookingRulesReqBean();
		// Dates are passed as day/month/year strings.
		bookingRulesReqBean.setCheckInDate("24/04/2017");								 
		bookingRulesReqBean.setCheckOutDate("28/04/2017");
		bookingRulesReqBean.setHotelCode("JP147456");
		// The rate plan code is an opaque string passed on as it is.
		bookingRulesReqBean.setRatePlanCode("YinOof79rgavkaGW9ez9VRrN2K81uGKOs9xVVbZDVARK45CowoxoRSoe3jFkxAzfmxcZGUMcVliw6gTdcnEHb/llOt9un+RwIDYG2u2NWTJ/BqKJLdoqqPWNxOrmXvIOuw4FmEG2s/qBVkxsw9YUbCZ+dFg/vGzJJGBpLPNt2VdYbnH59LKyvvZJisPXf/1Tv9a+GnDU9+a+CMLReDJOemREF1U5tbC+IPX2wT7rQMbxvxyV0yHbBXtIAu7sJ8MAUpl2w5hmlS0i+iUhCutufu6P9kIueD2JPofbJcJrTW8=");
		
		ServiceRequestBean serviceRequestBean=new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.bookingRules.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(bookingRulesReqBean);
		serviceResolverFactory= new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean=serviceResolverFactory.getServiceResponse();
		// Casting null succeeds in Java, so a missing response bean reaches the null check below
		// instead of failing here.
		HotelBookingRulesRespBean hotelResponseBean = (HotelBookingRulesRespBean) serviceResponseBean.getResponseBean();

		if (hotelResponseBean != null) {
			// If the bean can't be serialized, writeValueAsString throws, and the Jackson or IO
			// exceptions declared on main propagate out.
			String respJson =  new ObjectMapper().writeValueAsString(hotelResponseBean);
			CallLog.info(1,"Response JSON:::"+respJson);
		}
		
	}
}
