/*
 * Queries charge conditions for one hotel stay. The request holds stay dates, hotel, city and
 * currency codes, a room count, a dynamic property string and a duration. It is sent through
 * ServiceResolverFactory under the hotel product and the charge service name, using the shared
 * service configuration from HotelSearchTest. A non-null response bean is cast to
 * HotelChargeConditionResponseBean and logged as JSON through CallLog.
 */
package com.ws.hotel.gta.test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelChargeConditionRequestBean;
import com.ws.services.hotel.bean.HotelChargeConditionResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

public class HotelChargeTest {

	public static void main(String[] args) {
		ServiceResolverFactory serviceResolverFactory = null;
		HotelChargeConditionRequestBean requestBean = new HotelChargeConditionRequestBean();
		// The dates are day/month/year text, the same layout the booking runner uses.
		requestBean.setCheckInDate("22/07/2017");
		requestBean.setCheckOutDate("24/07/2017");
		requestBean.setHotelCode("DEL");
		requestBean.setCurrencyCode("USD");
		requestBean.setCityCode("DEL");
		// One room is requested. The room count is passed as an int, while the duration below is
		// passed as a string.
		requestBean.setNumberOfRooms(1);
		requestBean.setGtaDynamicProperty("001:DEL:3834:S3807:4259:16538");
		requestBean.setDuration("4");
		
		List<String> roomCodes = new ArrayList<String>();
		roomCodes.add("SB");
		roomCodes.add("DB");
		
		// object of ServiceRequestBean
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		// The Hotel product with the charge entry is what the factory receives to pick this
		// operation.
		serviceRequestBean.setServiceName(ProductEnum.Hotel.charge.toString());
		
		// set Service config model class
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		

		//set Request bean 
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		 
		// A null bean passes the cast, so the check below guards the logging; any other bean type
		// would throw ClassCastException.
		HotelChargeConditionResponseBean responseBean = (HotelChargeConditionResponseBean) serviceResponseBean.getResponseBean();
		
		if (responseBean != null) {
			ObjectMapper mapper = new ObjectMapper();
			try {
				// If serialization throws, the stack trace goes to CallLog and main returns
				// normally.
				String jsonString = mapper.writeValueAsString(responseBean);
				CallLog.info(1, "HotelChargeTest.java Response bean values::: " + jsonString); 
			} catch (Exception e) {
				CallLog.printStackTrace(1, e);
			}
		}

	}// main
}
