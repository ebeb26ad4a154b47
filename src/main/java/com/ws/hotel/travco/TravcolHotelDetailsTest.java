/*
 * Looks up one hotel code through the information service and logs the result as JSON. It uses
 * HotelInformationRequestBean and HotelInformationResponseBean, not the HotelDetails beans used by
 * HotelDetailsTest. The request is wrapped with the shared config model and resolved by a
 * ServiceResolverFactory. The status and error message are printed before the bean is cast and
 * serialized.
 */
package com.ws.hotel.travco;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.HotelInformationRequestBean;
import com.ws.services.hotel.bean.HotelInformationResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import org.codehaus.jackson.map.ObjectMapper;

public class TravcolHotelDetailsTest {
	

	public static void main(String[] args) {
		
		ServiceResponseBean serviceResponseBean = null;
		ServiceResolverFactory serviceResolverFactory = null;
		HotelInformationRequestBean requestBean = new HotelInformationRequestBean();
		// Only the hotel code is set on the request, and every other field keeps whatever value
		// the bean starts with.
		requestBean.setHotelCode("YYL");
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.information.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		serviceResponseBean = serviceResolverFactory.getServiceResponse();	
		System.out.println("\n>>>>>>>>>>>> Response Status = "+serviceResponseBean.getResponseStatus().toString());
		System.out.println(">>>>>>>>>>>> Error Message = "+serviceResponseBean.getErrorMsg());
		
		if(serviceResponseBean.getResponseBean()!=null)	{
			HotelInformationResponseBean responseBean = (HotelInformationResponseBean) serviceResponseBean.getResponseBean();
			if(responseBean!=null){
			// A new ObjectMapper is created for the run and serializes the bean through its
			// getters.
			ObjectMapper mapper = new ObjectMapper();
			try {
				String drivingLicenseJson = mapper.writeValueAsString(responseBean);
				CallLog.info(1,"TravcolHotelDetailsTest.java Response bean values::: "+drivingLicenseJson);
			} catch (Exception e) {
				e.printStackTrace();
			} 
	}	
		}
	}
}
