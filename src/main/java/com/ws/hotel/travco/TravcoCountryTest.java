/*
 * Fetches the country list from the hotel service using an empty HotelCountryRequestBean and
 * prints the outcome to standard output. After the ServiceResolverFactory returns, the response
 * status and error message are printed before the response bean is examined, so a call that
 * returns no bean still shows its status.
 */
package com.ws.hotel.travco;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.HotelCountryRequestBean;
import com.ws.services.hotel.bean.HotelCountryResponseBean;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

public class TravcoCountryTest {

	public static void main(String[] args) {
		ServiceResponseBean serviceResponseBean = null;
		ServiceResolverFactory serviceResolverFactory = null;
		HotelCountryRequestBean requestBean = new HotelCountryRequestBean();
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.hotelcountry.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		serviceResponseBean = serviceResolverFactory.getServiceResponse();	
		// getResponseStatus() is dereferenced directly, so this line relies on the factory setting
		// a status, and a null status would throw NullPointerException here.
		System.out.println("\n>>>>>>>>>>>> Response Status = "+serviceResponseBean.getResponseStatus().toString());
		System.out.println(">>>>>>>>>>>> Error Message = "+serviceResponseBean.getErrorMsg());
		
		// A non-null bean is printed through its toString, not serialized.
		if(serviceResponseBean.getResponseBean()!=null)	{
			HotelCountryResponseBean responseBean = (HotelCountryResponseBean) serviceResponseBean.getResponseBean();
			if(responseBean!=null){
				
				System.out.println("Hotel inforamtion response bean value "+responseBean);
		}	
		}
	}
}
