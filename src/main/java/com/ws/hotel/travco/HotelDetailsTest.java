/*
 * Runs a single hotel-details lookup from the command line and reads no arguments: every input is
 * fixed in code. It fills a HotelDetailsRequestBean with a hotel code, request ID and rate plan
 * code, then wraps it in a ServiceRequestBean that names the hotel product and the hotelDetails
 * service. That wrapper is handed to a ServiceResolverFactory. If the factory's response carries a
 * bean, the bean is cast to HotelDetailsResponseBean, serialized to JSON with Jackson and logged
 * through CallLog.
 */
package com.ws.hotel.travco;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.HotelDetailsRequestBean;
import com.ws.services.hotel.bean.HotelDetailsResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * The Class HotelDetailsTest.
 */
public class HotelDetailsTest {

	/**
	 * The Main Method.
	 *
	 * @param args the arguments
	 */
	public static void main(String[] args) {

		ServiceResponseBean serviceResponseBean = null;
		ServiceResolverFactory serviceResolverFactory = null;

		HotelDetailsRequestBean requestBean = new HotelDetailsRequestBean();
		requestBean.setHotelcode("JP147526");
		
		requestBean.setRequestID("1234");
		
		// The rate plan code is passed through as an opaque string, and nothing in this class
		// parses or changes it.
		requestBean.setRatePlanCode("OsGEylrTsMT8R2lX0moXLArANMftHYSGvcfzxgX+P+ib16dSPHwrZyhBffwcf/zxWpXpBl8k6qcnMg9gniZCJfg0ZbOw3ORewXszm9IdhJveCR+bUtcH5OuSg8Y0+VRAiGBG7NJAHJ93rwWx7jbYmkSbA8IhyccOaThlId5aTBwGsbS6uQybjRFmLlPB0T/W6g5RO1dAGawL4fwq8y45woHZmfTu2Nx4MDfdfGk1C+y1G3cepiAq4TDnk/C1OA9qxwWjgN+wh4JLzRsJIODegt7+dPC/wTbVUj6DMWnR7QgzxpahacmTzusL8aol8Y+cc+q0oWzzwYUijTLiTcOoyA==");	
		

		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.hotelDetails.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		serviceResponseBean = serviceResolverFactory.getServiceResponse();
		
			// The cast below assumes the hotelDetails service returns a HotelDetailsResponseBean,
			// and any other bean type would throw ClassCastException.
			if(serviceResponseBean.getResponseBean()!=null)	{

				HotelDetailsResponseBean responseBean = (HotelDetailsResponseBean) serviceResponseBean.getResponseBean();
				
				if(responseBean!=null){
					
					ObjectMapper mapper = new ObjectMapper();
					// A serialization failure is caught and printed, so the run ends without a
					// logged response instead of stopping with an uncaught exception.
					try {
						String drivingLicenseJson = mapper.writeValueAsString(responseBean);
						CallLog.info(1,"TBOHotelDetailsTest.java Response bean values::: "+drivingLicenseJson);
						
					} catch (Exception e) {
						e.printStackTrace();
					} 
			}	
		}
	}
}
