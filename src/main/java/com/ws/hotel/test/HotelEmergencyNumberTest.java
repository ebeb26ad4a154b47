/*
 * Sends a country code and nationality, both "IN", to the Hotel product's emergencynumber service
 * through ServiceResolverFactory and logs the reply bean as JSON. The request is wrapped with the
 * configuration model from HotelSearchTest before the factory is built, and getServiceResponse
 * supplies the result.
 */
package com.ws.hotel.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelEmergencyNumberRequestBean;
import com.ws.services.hotel.bean.HotelEmergencyNumberResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.io.IOException;

import org.codehaus.jackson.map.ObjectMapper;

public class HotelEmergencyNumberTest {

	public static void main(String[] args) throws IOException {

		ServiceResolverFactory serviceResolverFactory = null;

		HotelEmergencyNumberRequestBean requestBean = new HotelEmergencyNumberRequestBean();
		requestBean.setCountryCode("IN");
		requestBean.setNationality("IN");

		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.emergencynumber
				.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);

		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);

		ServiceResponseBean serviceResponseBean = serviceResolverFactory
				.getServiceResponse();

		// The cast assumes the emergencynumber service returns HotelEmergencyNumberResponseBean.
		HotelEmergencyNumberResponseBean responseBean = (HotelEmergencyNumberResponseBean) serviceResponseBean
				.getResponseBean();
		// The response is serialised with a new ObjectMapper and handed to CallLog.info with 1 as
		// the first argument and a label naming this class.
		CallLog.info(1, "HotelEmergencyNumberTest.java Response bean values::: " + new ObjectMapper().writeValueAsString(responseBean));

	}

}
