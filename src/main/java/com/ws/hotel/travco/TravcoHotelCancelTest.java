/*
 * Submits a cancellation for one hotel booking reference covering two rooms and logs the response
 * as JSON. Each room is described by a string map with the keys ADULTS, CHILDREN, OUR_REF_NO,
 * ROOM_CODE and SP_REF_NO. The list of maps is set on the HotelCancelRequestBean. The request is
 * then wrapped in a ServiceRequestBean that names the cancelhotel service, resolved through a
 * ServiceResolverFactory, and the returned bean is cast to HotelCancelResponseBean.
 */
package com.ws.hotel.travco;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

public class TravcoHotelCancelTest {

	public static void main(String[] args) {

		ServiceResolverFactory serviceResolverFactory = null;
		
		HotelCancelRequestBean requestBean = new HotelCancelRequestBean();
		
		requestBean.setHotelReferenceID("H3348893344");
		
		// Each map describes one room. The two rooms share the same occupancy and room code and
		// differ only in their OUR_REF_NO and SP_REF_NO values.
		List<Map<String,String>> hotelRoomDetails = new ArrayList<Map<String,String>>();
		Map<String,String> roomDetailsObj = new HashMap<String,String>();
		roomDetailsObj.put("ADULTS","1");
		roomDetailsObj.put("CHILDREN","0");
		roomDetailsObj.put("OUR_REF_NO","R1150928");
		roomDetailsObj.put("ROOM_CODE","SWB");
		roomDetailsObj.put("SP_REF_NO","TG00343/01");
		
		Map<String,String> roomDetailsObj1 = new HashMap<String,String>();
		roomDetailsObj1.put("ADULTS","1");
		roomDetailsObj1.put("CHILDREN","0");
		roomDetailsObj1.put("OUR_REF_NO","R2150928");
		roomDetailsObj1.put("ROOM_CODE","SWB");
		roomDetailsObj1.put("SP_REF_NO","TG00344/01");
		
		hotelRoomDetails.add(roomDetailsObj);
		hotelRoomDetails.add(roomDetailsObj1);
		requestBean.setHotelRoomDetails(hotelRoomDetails);
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.cancelhotel.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		// The cast runs without checking the wrapper's bean first. A null value passes through to
		// the check below, and a bean of another type throws ClassCastException.
		HotelCancelResponseBean responseBean = (HotelCancelResponseBean) serviceResponseBean.getResponseBean();
		if(responseBean!=null){
			ObjectMapper mapper = new ObjectMapper();
			try {
				String drivingLicenseJson = mapper.writeValueAsString(responseBean);
				CallLog.info(1,"TravcoHotelCancelTest.java Response bean values::: "+drivingLicenseJson);
			} catch (Exception e) {
				e.printStackTrace();
			} 
	}		
}}
