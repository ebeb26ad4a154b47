/*
 * Sends one fixed hotel cancellation request through ServiceResolverFactory as the Hotel product's
 * cancelhotel service and logs the returned bean as JSON via CallLog. The request bean is wrapped
 * in a ServiceRequestBean with the configuration model from HotelSearchTest, the factory is built
 * from that wrapper, and getServiceResponse supplies the reply.
 */
package com.ws.hotel.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.io.IOException;

import org.codehaus.jackson.map.ObjectMapper;

public class HotelCancelTest {

	public static void main(String[] args) throws IOException {

		ServiceResolverFactory serviceResolverFactory = null;

		HotelCancelRequestBean hotelCancelRequestBean = new HotelCancelRequestBean();
		hotelCancelRequestBean.setHotelReferenceID("H334889");
		hotelCancelRequestBean.setBookingReference("3361365");
		hotelCancelRequestBean.setRequestID("44570");
		// The request time is a date-time string with a T separator and no zone, unlike the
		// day/month/year dates of the booking driver.
		hotelCancelRequestBean.setRequestDateTime("2017-04-20T15:55:34");

		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.cancelhotel
				.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(hotelCancelRequestBean);

		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);

		ServiceResponseBean serviceResponseBean = serviceResolverFactory
				.getServiceResponse();

		// The cast assumes the cancelhotel service returns HotelCancelResponseBean.
		HotelCancelResponseBean responseBean = (HotelCancelResponseBean) serviceResponseBean
				.getResponseBean();
		// The JSON from a new ObjectMapper is appended to a fixed label and passed to CallLog.info
		// with 1 as its first argument.
		CallLog.info(1, "HotelCancelTest.java Response bean values::: " + new ObjectMapper().writeValueAsString(responseBean));

	}

}
