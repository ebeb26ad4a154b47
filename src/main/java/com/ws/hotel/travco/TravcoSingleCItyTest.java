/*
 * Queries the hotelsinglecity service for one city code filtered by a star code, prints the
 * response status and error message, then logs the response as JSON. It uses the same
 * HotelCityRequestBean and HotelCityResponseBean pair as TravcoCityTest, but sets the city and
 * star fields instead of a country code.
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

import org.codehaus.jackson.map.ObjectMapper;

public class TravcoSingleCItyTest {

	public static void main(String[] args) {
		
		ServiceResponseBean serviceResponseBean = null;
		ServiceResolverFactory serviceResolverFactory = null;
		HotelCityRequestBean requestBean = new HotelCityRequestBean();
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		// Both filter values are passed as strings, including the star level.
		requestBean.setCityCode("BKK");
		requestBean.setStarCode("5");
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.hotelsinglecity.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		serviceResponseBean = serviceResolverFactory.getServiceResponse();	
		System.out.println("\n>>>>>>>>>>>> Response Status = "+serviceResponseBean.getResponseStatus().toString());
		System.out.println(">>>>>>>>>>>> Error Message = "+serviceResponseBean.getErrorMsg());
		
		if(serviceResponseBean.getResponseBean()!=null)	{
			// The cast expects the single-city service to answer with a HotelCityResponseBean, and
			// any other bean type would throw ClassCastException.
			HotelCityResponseBean responseBean = (HotelCityResponseBean) serviceResponseBean.getResponseBean();
			if(responseBean!=null){
			ObjectMapper mapper = new ObjectMapper();
			try {
				String drivingLicenseJson = mapper.writeValueAsString(responseBean);
				CallLog.info(1,"TravcoSingleCItyTest.java Response bean values::: "+drivingLicenseJson);
			} catch (Exception e) {
				e.printStackTrace();
			} 
	}	
		}
	}
}
