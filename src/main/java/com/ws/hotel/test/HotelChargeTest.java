package com.ws.hotel.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelChargeConditionRequestBean;
import com.ws.services.hotel.bean.HotelChargeConditionResponseBean;
import com.ws.services.util.ProductEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Manual driver for the hotel charge-condition call with fixed dates, hotel, city and one room.
 */
public class HotelChargeTest {

	public static void main(String[] args) {

		ServiceResolverFactory serviceResolverFactory = null;

		HotelChargeConditionRequestBean requestBean = new HotelChargeConditionRequestBean();
		// Dates use year-month-day, one night from check-in to check-out.
		requestBean.setCheckInDate("2016-10-23");
		requestBean.setCheckOutDate("2016-10-24");
		requestBean.setHotelCode("927");
		requestBean.setCityCode("BKK");
		requestBean.setNumberOfRooms(1);
		// Colon-separated dynamic property passed through as given; its parts are not interpreted
		// here.
		requestBean.setGtaDynamicProperty("001:CITJ:29323:S29642:45686:146541");

		List<String> roomCodes = new ArrayList<String>();
		// This room code list is built but never set on the request, so it does not reach the
		// service.
		roomCodes.add("DB");

		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());

		serviceRequestBean.setServiceName(ProductEnum.Hotel.charge.toString());

		serviceRequestBean.setRequestBean(requestBean);

		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);

		ServiceResponseBean serviceResponseBean = serviceResolverFactory
				.getServiceResponse();

		// The cast assumes the charge service returns HotelChargeConditionResponseBean.
		HotelChargeConditionResponseBean responseBean = (HotelChargeConditionResponseBean) serviceResponseBean
				.getResponseBean();

	}

}
