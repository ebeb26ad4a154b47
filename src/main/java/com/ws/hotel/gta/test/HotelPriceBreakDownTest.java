/*
 * Asks for a price breakdown for one hotel stay. The request carries hotel and city codes, a
 * check-in date, a duration, a dynamic property string and a list of room codes. It is sent
 * through ServiceResolverFactory under the hotel product and the pricebreakdown service name. A
 * non-null response bean is cast to HotelPriceBreakDownResponseBean and logged as JSON through
 * CallLog.
 */
package com.ws.hotel.gta.test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelPriceBreakDownRequestBean;
import com.ws.services.hotel.bean.HotelPriceBreakDownResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

public class HotelPriceBreakDownTest {
	public static void main(String[] args) {
		ServiceResolverFactory serviceResolverFactory = null;
		HotelPriceBreakDownRequestBean requestBean = new HotelPriceBreakDownRequestBean();
		requestBean.setHotelCode("CHI");
		requestBean.setCityCode("DEL");
		// The check-in date is day-month-year joined by hyphens. That is a third date layout,
		// beside the slash form in the booking and charge runners and the year-first form in the
		// amend runner. The stay length comes from the duration string, here 1, since no check-out
		// date is set.
		requestBean.setCheckInDate("20-12-2016");
		requestBean.setDuration("1");
		// The hotel code, city code, dynamic property and room code TB_C match the values the
		// amend runner sends.
		requestBean.setGtaDynamicProperty("001:CHI:20080:S19681:28826:109941");
		List<String> roomCodes = new ArrayList<String>();
		roomCodes.add("TB_C");
		// Room codes are passed as a plain list here, whereas the amend runner uses a map from
		// code to count.
		requestBean.setRoomCodes(roomCodes);
		
		// object of ServiceRequestBean
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.pricebreakdown.toString());//provide service name
		
		//set Request bean 
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		// The factory receives the finished request, and getServiceResponse performs the call.
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		// A null bean casts without error, so the null check below is what guards the
		// serialization.
		HotelPriceBreakDownResponseBean responseBean = (HotelPriceBreakDownResponseBean) serviceResponseBean.getResponseBean();
		
		if (responseBean != null) {
			ObjectMapper mapper = new ObjectMapper();
			try {
				// A serialization failure is caught and its stack trace logged through CallLog, so
				// main still returns normally.
				String jsonString = mapper.writeValueAsString(responseBean);
				CallLog.info(1, "HotelPriceBreakDownTest.java Response bean values::: " + jsonString); 
			} catch (Exception e) {
				CallLog.printStackTrace(1, e);
			}

		}

	}// main
}
