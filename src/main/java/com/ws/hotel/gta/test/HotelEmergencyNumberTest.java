/*
 * Calls the hotel emergencynumber service with a request that carries only a country code and a
 * nationality, both given as IN. The request goes through ServiceResolverFactory under the hotel
 * product, using the service configuration from HotelSearchTest. When a response bean comes back,
 * it is cast to the emergency-number response type and written out as JSON through CallLog.
 */
package com.ws.hotel.gta.test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelEmergencyNumberRequestBean;
import com.ws.services.hotel.bean.HotelEmergencyNumberResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import org.codehaus.jackson.map.ObjectMapper;

public class HotelEmergencyNumberTest {

	public static void main(String[] args) {
		ServiceResolverFactory serviceResolverFactory = null;
		HotelEmergencyNumberRequestBean requestBean = new HotelEmergencyNumberRequestBean();
		// Both fields take the same two-letter code here.
		requestBean.setCountryCode("IN");
		requestBean.setNationality("IN");
		
		// object of ServiceRequestBean
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.emergencynumber.toString());//provide service name
		
		//set Request bean 
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		// The factory is built only after the request bean and configuration are set, and
		// getServiceResponse performs the call.
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		// A null bean casts without error, so the null check below alone decides whether anything
		// is logged.
		HotelEmergencyNumberResponseBean responseBean = (HotelEmergencyNumberResponseBean) serviceResponseBean.getResponseBean();
		
		if (responseBean != null) {
			ObjectMapper mapper = new ObjectMapper();
			try {
				// A serialization failure is caught and its stack trace logged, so main still
				// returns normally.
				String jsonString = mapper.writeValueAsString(responseBean);
				CallLog.info(1, "HotelEmergencyNumberTest.java Response bean values::: " + jsonString); 
			} catch (Exception e) {
				CallLog.printStackTrace(1, e);
			}

		}

	}// main
}
