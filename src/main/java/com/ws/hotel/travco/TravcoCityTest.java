/*
 * Asks the hotel service for the cities of a country and logs the response bean through CallLog.
 * The request carries only a country code. The ServiceRequestBean selects the hotelcity service
 * with the shared config model, and the response comes from a ServiceResolverFactory built on that
 * wrapper.
 */
package com.ws.hotel.travco;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.HotelCityRequestBean;
import com.ws.services.hotel.bean.HotelCityResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

public class TravcoCityTest {

	public static void main(String[] args) {
		
		ServiceResponseBean serviceResponseBean = null;
		ServiceResolverFactory serviceResolverFactory = null;
		HotelCityRequestBean requestBean = new HotelCityRequestBean();
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		requestBean.setCountryCode("UK");
		requestBean.setCountryCode("KEN");
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.hotelcity.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		serviceResponseBean = serviceResolverFactory.getServiceResponse();	
		
		// The bean is logged by string concatenation, so the output comes from
		// HotelCityResponseBean's toString and not from JSON serialization.
		if(serviceResponseBean.getResponseBean()!=null)	{
			HotelCityResponseBean responseBean = (HotelCityResponseBean) serviceResponseBean.getResponseBean();
			if(responseBean!=null){
				CallLog.info(1,"Hotel inforamtion response bean value "+responseBean);
		}	
		}
	}
}
