/*
 * Runs one hotel amend call from main. It fills an amend request with hotel and city codes,
 * check-in and check-out dates, a dynamic property string and a map from room code to count. It
 * then wraps the request in a ServiceRequestBean tagged with the hotel product and the amend
 * service name, and passes it to ServiceResolverFactory. A non-null response bean is cast to the
 * amend response type and logged as JSON through CallLog.
 */
package com.ws.hotel.gta.test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelAmendRequestBean;
import com.ws.services.hotel.bean.HotelAmendResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

public class HotelAmendTest {

	public static void main(String[] args) {
		ServiceResolverFactory serviceResolverFactory = null;
		HotelAmendRequestBean requestBean = new HotelAmendRequestBean();
		requestBean.setHotelCode("CHI");
		requestBean.setCityCode("DEL");
		requestBean.setCheckInDate("2016-12-20");
		requestBean.setCheckOutDate("2016-12-21");
		requestBean.setGtaDynamicProperty("001:CHI:20080:S19681:28826:109941");
		// Each entry maps a room code to an Integer count; here code TB_C maps to 1.
		Map<String,Integer> roomCodesMap = new HashMap<String,Integer>();
		roomCodesMap.put("TB_C", 1);
		requestBean.setRoomCodesMap(roomCodesMap);
		
		// object of ServiceRequestBean
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		
		// The product type and service name are the strings the factory receives with the request;
		// here they are the Hotel product and its amendhotel entry.
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.amendhotel.toString());
		
		//set Request bean 
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		// The factory takes the request in its constructor, so the request is fully populated
		// before this line, and getServiceResponse runs the call.
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		// A null bean casts without error, so only the check below decides whether anything is
		// logged; a bean of another type would throw ClassCastException here.
		HotelAmendResponseBean responseBean = (HotelAmendResponseBean) serviceResponseBean.getResponseBean();
		
		if (responseBean != null) {
			ObjectMapper mapper = new ObjectMapper();
			try {
				// If serialization throws, the catch sends the stack trace to CallLog instead of
				// ending main with the exception.
				String jsonString = mapper.writeValueAsString(responseBean);
				CallLog.info(1, "HotelAmendTest.java Response bean values::: " + jsonString); 
			} catch (Exception e) {
				CallLog.printStackTrace(1, e);
			}

		}

	}// main
}
