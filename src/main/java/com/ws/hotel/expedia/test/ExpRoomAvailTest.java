/*
 * Runs a one-off room availability request from the command line. It fills a
 * HotelRoomAvailRequestBean for a single room with one adult and wraps it in a ServiceRequestBean
 * together with the product type, the service name and a shared configuration model. It then hands
 * the request to ServiceResolverFactory, casts the reply and logs it as JSON. Every input is
 * hard-coded, so each run sends the same request.
 */
package com.ws.hotel.expedia.test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.HotelRoomAvailRequestBean;
import com.ws.services.hotel.bean.HotelRoomAvailResponseBean;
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

public class ExpRoomAvailTest {
	public static void main(String[] args) throws JsonGenerationException, JsonMappingException, IOException {
		ServiceResolverFactory serviceResolverFactory = null;
		// Dates are passed as dd/MM/yyyy strings. NoOfRooms 1 and totalPax 1 agree with the single
		// room built below, which holds one adult and no children.
		HotelRoomAvailRequestBean hotelRequestBean = new HotelRoomAvailRequestBean();
		hotelRequestBean.setSessionId("9fb3c162-6a2a-46a3-91a9-452ad5554533");
		hotelRequestBean.setResultIndex("1");
		hotelRequestBean.setCountryCode("UK");
		hotelRequestBean.setCountryName("United Kingdom");
		hotelRequestBean.setHotelID("1032260");
		hotelRequestBean.setCityCode("LON");
		hotelRequestBean.setCityName("London");
		hotelRequestBean.setRateCode("207623582");
		hotelRequestBean.setRoomTypeCode("201518728");
		hotelRequestBean.setDestType("C");
		hotelRequestBean.setCheckInDate("24/04/2017");
		hotelRequestBean.setCheckOutDate("28/04/2017");
		hotelRequestBean.setNoOfRooms(1);
		hotelRequestBean.setTotalPax(1);
		List<RoomRequestBean> roomsList = new ArrayList<RoomRequestBean>();
		RoomRequestBean roomRequestBean = new RoomRequestBean();
		roomRequestBean.setAdults("1");
		roomRequestBean.setChildren("0");
		// An empty age array goes with the "0" children count. It gives the request a non-null
		// value to carry.
		roomRequestBean.setChildrenAge(new int[] {});
		roomRequestBean.setNoCots(0);
		roomRequestBean.setRoomCount(1);
		// The rate plan code is an opaque string and is passed through unchanged.
		roomRequestBean.setRatePlanCode("YinOof79rgavkaGW9ez9VRrN2K81uGKOs9xVVbZDVARK45CowoxoRSoe3jFkxAzfmxcZGUMcVliw6gTdcnEHb/llOt9un+RwIDYG2u2NWTJVE/zrvPSvxk+ratpzneDrlJtop56iqopo2wEs4ZCSSGiM3GQOtwEVmssTZcv+F6C8tZoQNOVgvX0k57Vexk7ZPiUVHK0YAtCd+lXzhp1iOurVpNzYAL/8OZjnm0YMkbG9gN7gm97JvfP15IM+Ok2qOZxQwuuSGaylSTTTjQacfw==");
		roomsList.add(roomRequestBean);
		hotelRequestBean.setRoomList(roomsList);
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.roomavail.toString());
		// The configuration comes from HotelSearchTest's static helper, which every test in this
		// package calls the same way.
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(hotelRequestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		// The cast requires the resolver to return a HotelRoomAvailResponseBean for this service
		// name. Any other type throws ClassCastException.
		HotelRoomAvailResponseBean hotelResponseBean = (HotelRoomAvailResponseBean) serviceResponseBean
				.getResponseBean();

		// When the response bean is null, nothing is serialized or logged.
		if (hotelResponseBean != null) {
			// Jackson exceptions are not caught here; they leave main through its throws clause.
			String respJson = new ObjectMapper().writeValueAsString(hotelResponseBean);
			CallLog.info(1, "Response JSON:::" + respJson);

		}
	}
}
