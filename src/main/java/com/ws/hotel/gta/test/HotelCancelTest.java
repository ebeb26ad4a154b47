/*
 * Sends one hotel cancellation request built from a currency code, hotel reference ID, booking
 * reference, request ID and request timestamp. The request goes through ServiceResolverFactory
 * under the hotel product and the cancelhotel service name. A non-null cancel response bean is
 * serialized to JSON, then both logged through CallLog and printed to standard output.
 */
package com.ws.hotel.gta.test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import org.codehaus.jackson.map.ObjectMapper;

public class HotelCancelTest {
	
	public static void main(String[] args) {
		ServiceResolverFactory serviceResolverFactory = null;
		HotelCancelRequestBean requestBean = new HotelCancelRequestBean();
		requestBean.setCurrencyCode("USD");
		requestBean.setHotelReferenceID("943472");
		requestBean.setBookingReference("SAT1503640938530");
		requestBean.setRequestID("545");
		// The timestamp uses ISO-8601 local date-time form, year-month-day then T then
		// hours:minutes:seconds, with no zone offset.
		requestBean.setRequestDateTime("2017-08-25T11:36:59");
		
		// object of ServiceRequestBean
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.cancelhotel.toString());
		
		// set Service config model class
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		
		//set Request bean 
		serviceRequestBean.setRequestBean(requestBean);
		// The request is complete before the factory is built, and getServiceResponse performs the
		// call.
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		// A null bean casts without error, so the null check below alone decides whether output is
		// produced.
		HotelCancelResponseBean responseBean = (HotelCancelResponseBean) serviceResponseBean.getResponseBean();
		
		if (responseBean != null) {
			ObjectMapper mapper = new ObjectMapper();
			try {
				// The JSON goes to both the log and the console; if serialization throws, both are
				// skipped and only the stack trace is logged.
				String jsonString = mapper.writeValueAsString(responseBean);
				CallLog.info(1, "HotelCancelTest.java Response bean values::: " + jsonString); 
				System.out.println("Response JSOn::"+jsonString);
			} catch (Exception e) {
				CallLog.printStackTrace(1, e);
			}
		}

	}// main
}
