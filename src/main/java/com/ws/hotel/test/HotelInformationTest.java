/*
 * Fetches information for one hotel, given by hotel code and city code, from the Hotel product's
 * information service via ServiceResolverFactory and logs the reply as JSON. The request bean is
 * wrapped in a ServiceRequestBean with the configuration model from HotelSearchTest; after
 * getServiceResponse the inner bean is cast to HotelInformationResponseBean.
 */
package com.ws.hotel.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelInformationRequestBean;
import com.ws.services.hotel.bean.HotelInformationResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class HotelInformationTest {

	public static void main(String[] args) throws JsonGenerationException,
			JsonMappingException, IOException {

		ServiceResolverFactory serviceResolverFactory = null;

		HotelInformationRequestBean requestBean = new HotelInformationRequestBean();
		requestBean.setHotelCode("576491");
		requestBean.setCityCode("LON");

		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.information
				.toString());
		serviceRequestBean
				.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);

		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);

		ServiceResponseBean serviceResponseBean = serviceResolverFactory
				.getServiceResponse();

		// A bean of another type makes this cast throw ClassCastException; a null bean passes the
		// cast and is filtered by the check below.
		HotelInformationResponseBean responseBean = (HotelInformationResponseBean) serviceResponseBean
				.getResponseBean();

		if (responseBean != null) {

			// Serialised only when a bean came back, so a null response logs nothing.
			String informationResponse = new ObjectMapper()
					.writeValueAsString(responseBean);

			CallLog.info(1, "informationResponse bean values are ## :: "
					+ informationResponse);

		}

	}

}
