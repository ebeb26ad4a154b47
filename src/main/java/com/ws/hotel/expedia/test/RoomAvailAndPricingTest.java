/*
 * Runs a one-off combined availability-and-pricing request from the command line. It describes the
 * stay by a check-in date plus a duration in nights, and one room by a room type code and a
 * dynamic property string. The request goes through ServiceResolverFactory under the
 * hotelAvailAndPricing service name, and a non-null reply is logged as JSON. Jackson exceptions
 * leave main through its throws clause.
 */
package com.ws.hotel.expedia.test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.HotelAvailAndPricingReqBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingRespBean;
import com.ws.services.hotel.bean.RoomRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class RoomAvailAndPricingTest {

	
	public static void main(String[] args) throws JsonGenerationException, JsonMappingException, IOException {
		ServiceResolverFactory serviceResolverFactory = null;
		HotelAvailAndPricingReqBean hotelRequestBean = new HotelAvailAndPricingReqBean();
		// There is no check-out date. The stay length comes from setDuration(1), which gives one
		// night from this date.
		hotelRequestBean.setCheckInDate("20/09/2017");
		hotelRequestBean.setCurrencyCode("INR");
		hotelRequestBean.setCityCode("LON");
		hotelRequestBean.setHotelCode("BAG");
		hotelRequestBean.setDuration(1);
		List<RoomRequestBean> roomList = new ArrayList<>();
		// This room is identified by its type code and dynamic property rather than by adult and
		// child counts. No adults value is set on it.
		RoomRequestBean roomBean = new RoomRequestBean();
		roomBean.setRoomTypeCode("TB");
		roomBean.setRoomCount(1);
		roomBean.setNoCots(0);
		roomBean.setGtaDynamicProperty("001:BAG:13191:S12958:32240:63514");
		// An empty age array gives the room a non-null children value.
		roomBean.setChildrenAge(new int[]{});
		roomList.add(roomBean);
		hotelRequestBean.setRoomList(roomList);
		
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.hotelAvailAndPricing.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(hotelRequestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		// The cast requires a HotelAvailAndPricingRespBean for this service name. Any other type
		// throws ClassCastException.
		HotelAvailAndPricingRespBean hotelResponseBean = (HotelAvailAndPricingRespBean) serviceResponseBean
				.getResponseBean();
		
		// When the response bean is null, nothing is logged and main simply returns.
		if (hotelResponseBean != null) {
			String hotelResponseString = new ObjectMapper().writeValueAsString(hotelResponseBean);
			CallLog.info(1, "RoomAvailAndPricingRespons  JSON :: " + hotelResponseString);

		}
	}
	
}
