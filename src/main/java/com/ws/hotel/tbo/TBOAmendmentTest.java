/*
 * Sends a status check for a hotel amendment request and logs the reply as JSON through CallLog.
 * The amendment bean is wrapped with the hotel product type and the amendhotel operation. It is
 * resolved by ServiceResolverFactory and cast to HotelAmendResponseBean. Serialization errors are
 * caught and printed, so main declares no checked exceptions.
 */
package com.ws.hotel.tbo;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.HotelAmendRequestBean;
import com.ws.services.hotel.bean.HotelAmendResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import org.codehaus.jackson.map.ObjectMapper;

public class TBOAmendmentTest {

	
	public static void main(String[] args) {
		ServiceResolverFactory serviceResolverFactory = null;
		
		HotelAmendRequestBean requestBean = new HotelAmendRequestBean();

// Check status of amendment request
		  requestBean.setRequestType("CheckStatus");
		  // Request type, price-change type, remarks and booking id all travel as plain strings.
		  // The booking id chooses which booking's amendment is queried.
		  requestBean.setPriceChangeType("InformationRequired");
		  requestBean.setRemarks("checking status amendment request");
		  requestBean.setBookingId("1729");
        
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.amendhotel.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory
				.getServiceResponse();
		HotelAmendResponseBean responseBean = (HotelAmendResponseBean) serviceResponseBean
				.getResponseBean();
		// A null reply bean skips the logging entirely, so that run produces no output.
		if (responseBean != null) 
		{
			ObjectMapper mapper =  new ObjectMapper();
			try {
				String jsonString = mapper.writeValueAsString(responseBean);
				// The message is prefixed with the class name and sent to CallLog.info, not to
				// standard output.
				CallLog.info(1, "TBOAmendmentTest.java Response bean values::: "+ jsonString);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
