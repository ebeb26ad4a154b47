/*
 * Requests information for one hotel, identified by hotel code and city code, through
 * ServiceResolverFactory under the hotel product and the information service name. Unlike the
 * other runners, it first prints the response status and error message to standard output. Then,
 * only when a response bean exists, it casts the bean to the information response type and logs it
 * as JSON through CallLog.
 */
package com.ws.hotel.gta.test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelInformationRequestBean;
import com.ws.services.hotel.bean.HotelInformationResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import org.codehaus.jackson.map.ObjectMapper;

public class HotelInformationTest {
	public static void main(String[] args) {
		ServiceResponseBean serviceResponseBean = null;
		ServiceResolverFactory serviceResolverFactory = null;
		HotelInformationRequestBean requestBean = new HotelInformationRequestBean();
		requestBean.setHotelCode("CHI");
		requestBean.setCityCode("DEL");
		
		// object of ServiceRequestBean
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.information.toString());
		
		//set Request bean 
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		serviceResponseBean = serviceResolverFactory.getServiceResponse();
		
		// Status and error message are printed before the bean is inspected, so they appear even
		// when no bean comes back. getResponseStatus() has to return non-null, or calling
		// toString() on it throws NullPointerException.
		System.out.println("\n>>>>>>>>>>>> Response Status = " + serviceResponseBean.getResponseStatus().toString());
		System.out.println( ">>>>>>>>>>>> Error Message = " + serviceResponseBean.getErrorMsg());
		
		// Only a present bean reaches the cast and serialization; when the bean is absent, main
		// ends after the two printed lines.
		if(serviceResponseBean.getResponseBean() != null){

			HotelInformationResponseBean responseBean = (HotelInformationResponseBean) serviceResponseBean.getResponseBean();
			 
			if (responseBean != null) {
				ObjectMapper mapper = new ObjectMapper();
				try {
					// If serialization throws, the stack trace is logged through CallLog instead
					// of ending main.
					String jsonString = mapper.writeValueAsString(responseBean);
					CallLog.info(1, "HotelInformationTest.java Response bean values::: " + jsonString); 
				} catch (Exception e) {
					CallLog.printStackTrace(1, e);
				}
			}
	
			
		}

	}// main
}
