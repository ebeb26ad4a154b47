/*
 * Retrieves the hotel star categories through the hotelstar service using an empty
 * HotelStarRequestBean. It prints the response status and error message, then logs the response
 * bean as JSON. The flow matches the other mains here: build the wrapper with the shared config
 * model, resolve it through a ServiceResolverFactory, then check, cast and serialize the bean.
 */
package com.ws.hotel.travco;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.HotelStarRequestBean;
import com.ws.services.hotel.bean.HotelStarResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import org.codehaus.jackson.map.ObjectMapper;

public class TravcoHotelStarTest {

	public static void main(String[] args) {
		
		ServiceResponseBean serviceResponseBean = null;
		ServiceResolverFactory serviceResolverFactory = null;
		HotelStarRequestBean requestBean = new HotelStarRequestBean();
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.hotelstar.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		serviceResponseBean = serviceResolverFactory.getServiceResponse();	
		// The status and error text are printed before the bean check, so they appear even when no
		// bean comes back.
		System.out.println("\n>>>>>>>>>>>> Response Status = "+serviceResponseBean.getResponseStatus().toString());
		System.out.println(">>>>>>>>>>>> Error Message = "+serviceResponseBean.getErrorMsg());
		
		if(serviceResponseBean.getResponseBean()!=null)	{
			HotelStarResponseBean responseBean = (HotelStarResponseBean) serviceResponseBean.getResponseBean();
			if(responseBean!=null){ 
			ObjectMapper mapper = new ObjectMapper();
			// A Jackson failure is printed with printStackTrace instead of going through CallLog.
			try {
				String drivingLicenseJson = mapper.writeValueAsString(responseBean);
				CallLog.info(1,"HotelStarResponseBean.java Response bean values::: "+drivingLicenseJson);
			} catch (Exception e) {
				e.printStackTrace();
			} 
	}	
		}
	}
}
