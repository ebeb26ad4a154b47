/*
 * Requests the cost of changing an existing booking and prints the service reply as JSON. The stay
 * details and request metadata go into HotelModifyBookingCostReqBean. That bean is wrapped with
 * the hotel product type and the modifyCost operation before ServiceResolverFactory resolves it.
 * The reply is then cast, checked for null and serialized.
 */
package com.ws.hotel.miki.Test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelModifyBookingCostReqBean;
import com.ws.services.hotel.bean.HotelModifyBookingCostRespBean;
import com.ws.services.util.ProductEnum;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class HotelModifyBookingCostTest {

	public static void main(String[] args) throws JsonGenerationException, JsonMappingException, IOException {
		ServiceResolverFactory serviceResolverFactory = null;
		HotelModifyBookingCostReqBean requestBean = new HotelModifyBookingCostReqBean();
		
		// Check-in date, night count and the confirmation flag describe the changed stay. The
		// count and the flag are passed as strings ("1", "true"), so no numeric or boolean
		// conversion happens here.
		requestBean.setCheckInDate("2017-06-30");
		requestBean.setTourReference("E00874770");
		requestBean.setNoOfNights("1");
		requestBean.setImmediateConfirmationReq("true");
		
		// This bean's setter is setRequestID, unlike setRequestId on the other request beans.
		requestBean.setRequestID("444");
		requestBean.setRequestDateTime("2017-04-18T14:55:07");

		ServiceRequestBean serviceRequestBean = new ServiceRequestBean(); 
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString()); 
		serviceRequestBean.setServiceName(ProductEnum.Hotel.modifyCost.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		// A reply bean of any other runtime type throws ClassCastException here, before the null
		// check.
		HotelModifyBookingCostRespBean responseBean = (HotelModifyBookingCostRespBean) serviceResponseBean.getResponseBean();

		if (responseBean != null) {
			System.out.println("Response JSOn::"
					+ new ObjectMapper().writeValueAsString(responseBean));
		}
	}

}
