/*
 * Sends one allocation enquiry for a fixed hotel, check-in date and duration, carrying a single
 * room request, and logs the reply as JSON. The request bean and its room list are built first.
 * They are then wrapped in a ServiceRequestBean that selects the hotel product and the
 * hotelallocationenquiry service and carries the config model from HotelSearchTest. A
 * ServiceResolverFactory built from that wrapper produces the response, whose bean is cast and
 * serialized with Jackson.
 */
package com.ws.hotel.travco;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.HotelAllocationEnquiryRequestBean;
import com.ws.services.hotel.bean.HotelAllocationEnquiryResponseBean;
import com.ws.services.hotel.bean.RoomRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

public class TravcoAllocationEnquiryTest {

	public static void main(String[] args) {

		ServiceResponseBean serviceResponseBean = null;
		ServiceResolverFactory serviceResolverFactory = null;

		HotelAllocationEnquiryRequestBean requestBean = new HotelAllocationEnquiryRequestBean();

		requestBean.setCheckindate("2017-06-21");
		requestBean.setDuration("1");
		requestBean.setHotelCode("YYG3");
		requestBean.setHotelStar("1");
		requestBean.setServiceType("National");

		List<RoomRequestBean> roomsList=null;

		roomsList=new ArrayList<RoomRequestBean>();
		// The one room asks for two adults and one child, and the childrenAge array has a single
		// entry to match that child count of 1.
		RoomRequestBean roomRequestBean=new RoomRequestBean();

		roomRequestBean.setAdults("2");
		roomRequestBean.setChildren("1");
		roomRequestBean.setChildrenAge(new int[]{1});
		roomRequestBean.setNoCots(0);
		roomRequestBean.setRoomCount(1);

		roomsList.add(roomRequestBean);

		requestBean.setRoomRequestDetails(roomsList);



		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.hotelallocationenquiry.toString());
		serviceRequestBean.setRequestBean(requestBean);

		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		serviceResponseBean = serviceResolverFactory.getServiceResponse();

		
		// The bean is cast to HotelAllocationEnquiryResponseBean only after this null check, and
		// serialization errors are reported through CallLog.printStackTrace.
		if(serviceResponseBean.getResponseBean()!=null){
			HotelAllocationEnquiryResponseBean responseBean = (HotelAllocationEnquiryResponseBean) serviceResponseBean.getResponseBean();
			if(responseBean!=null){
			ObjectMapper mapper = new ObjectMapper();
			try {
				String drivingLicenseJson = mapper.writeValueAsString(responseBean);
				CallLog.info(1,"TravcoAllocationEnquiryTest Resp JSON Bean::"+drivingLicenseJson);
			} catch (Exception e) {
				CallLog.printStackTrace(1, e);
			}
			}
		}
		
	}

}
