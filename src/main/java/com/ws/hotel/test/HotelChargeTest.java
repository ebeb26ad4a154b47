/*
 * Requests the charge conditions for one room at one hotel for a one-night stay, routed through
 * ServiceResolverFactory as the Hotel product's charge service, and logs the reply bean as JSON.
 * The request bean is placed in a ServiceRequestBean with the configuration model from
 * HotelSearchTest, the factory is built from it, and getServiceResponse returns the result that is
 * cast to HotelChargeConditionResponseBean.
 */
package com.ws.hotel.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelChargeConditionRequestBean;
import com.ws.services.hotel.bean.HotelChargeConditionResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

public class HotelChargeTest {

	public static void main(String[] args) throws IOException {

		ServiceResolverFactory serviceResolverFactory = null;

		HotelChargeConditionRequestBean requestBean = new HotelChargeConditionRequestBean();
		// Dates use day/month/year, one night from check-in to check-out.
		requestBean.setCheckInDate("23/10/2016");
		requestBean.setCheckOutDate("24/10/2016");
		// Duration is sent as the string "1", agreeing with the one night between the dates, while
		// the room count is an int.
		requestBean.setDuration("1");
		requestBean.setHotelCode("927");
		requestBean.setCityCode("BKK");
		requestBean.setNumberOfRooms(1);
		// The dynamic property is a colon-separated string passed through as given; this class
		// does not parse it.
		requestBean.setGtaDynamicProperty("001:CITJ:29323:S29642:45686:146541");

		List<String> roomCodes = new ArrayList<String>();
		roomCodes.add("DB");

		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());

		serviceRequestBean.setServiceName(ProductEnum.Hotel.charge.toString());

		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());

		serviceRequestBean.setRequestBean(requestBean);

		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);

		ServiceResponseBean serviceResponseBean = serviceResolverFactory
				.getServiceResponse();

		// The cast throws ClassCastException if the charge service returns a different bean type.
		HotelChargeConditionResponseBean responseBean = (HotelChargeConditionResponseBean) serviceResponseBean
				.getResponseBean();
		CallLog.info(1, "HotelChargeTest.java Response bean values::: " + new ObjectMapper().writeValueAsString(responseBean));

	}

}
