/*
 * Requests cancellation details for one hotel room selection and prints the response as JSON to
 * standard output. The HotelCancellationDetailsRequestBean carries a charges code, a check-in
 * date, a duration of 2, a hotel code, and result and room indexes. It also holds a list with one
 * HotelRoomCategoryBean. The request is wrapped in a ServiceRequestBean that names the
 * hotelcanceldetails service and is resolved through a ServiceResolverFactory.
 */
package com.ws.hotel.travco;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.HotelCancellationDetailsRequestBean;
import com.ws.services.hotel.bean.HotelCancellationDetailsResponsetBean;
import com.ws.services.hotel.bean.HotelRoomCategoryBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

public class TravcoCancellationDetailsTest {

	public static void main(String[] args) {

		ServiceResolverFactory serviceResolverFactory = null;

		HotelCancellationDetailsRequestBean requestBean = new HotelCancellationDetailsRequestBean();
		requestBean.setCchargesCode("015497");
		requestBean.setCheckInDate("12/08/2017");
		requestBean.setDuration(2);
		requestBean.setHotelCode("YYL");
		requestBean.setSessionId("");/* When hotel have different session ID set here value */
		requestBean.setResultIndex("1");
		requestBean.setSelectedRoomIndex("1");
		requestBean.setFixedFormat("true");
		
		List<HotelRoomCategoryBean> roomList = new ArrayList<>();
		// The single room entry repeats the request's charges code and uses room index "1", the
		// same value as the selected room index set above.
		HotelRoomCategoryBean roomBean = new HotelRoomCategoryBean();
	      roomBean.setRoomIndex("1");
	    	 roomBean.setcChargesCode("015497");
		roomList.add(roomBean);
		requestBean.setRoomBean(roomList);
		

		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();

		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.hotelcanceldetails.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);

		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		// The bean is cast without checking the wrapper first. A null bean passes the cast and is
		// caught by the check below, while a bean of another type throws ClassCastException.
		HotelCancellationDetailsResponsetBean responseBean = (HotelCancellationDetailsResponsetBean) serviceResponseBean.getResponseBean();
		if(responseBean!=null){
			ObjectMapper mapper = new ObjectMapper();
			try {
				String drivingLicenseJson = mapper.writeValueAsString(responseBean);
				System.out.println("TBOCancellationDetailsTest Resp JSON Bean::"+drivingLicenseJson);
			} catch (Exception e) {
				CallLog.printStackTrace(1, e);
			}
		}
	}

}
