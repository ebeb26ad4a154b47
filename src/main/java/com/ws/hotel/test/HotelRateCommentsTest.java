/*
 * Fetches rate comments for one rate comment id and check-in date from the Hotel product's
 * rateComment service through ServiceResolverFactory. It then prints the reply as JSON and passes
 * the same JSON to CallLog.createXmlFiles. The request is wrapped with the configuration model
 * from HotelSearchTest before the factory is built, and output happens only when the cast response
 * bean is not null.
 */
package com.ws.hotel.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelRateCommentReqBean;
import com.ws.services.hotel.bean.HotelRateCommentRespBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class HotelRateCommentsTest {
	
	
	 public static void main(String[] args) throws JsonGenerationException, JsonMappingException, IOException
	    {
		 	ServiceResolverFactory serviceResolverFactory = null;
 
		 	HotelRateCommentReqBean requestBean = new HotelRateCommentReqBean();
		 	   
		 	// From and to are int bounds, 1 and 1000, set as given; the rate comment id below is a
		 	// pipe-separated string, and the check-in date uses year-month-day.
		 	requestBean.setFrom(1);
		 	requestBean.setTo(1000);
		 	requestBean.setRateCommentId("270|16524|0");
		 	requestBean.setChkInDate("2018-01-29");
		 	
		 	ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
			serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
			serviceRequestBean.setServiceName(ProductEnum.Hotel.rateComment.toString());
			serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
			serviceRequestBean.setRequestBean(requestBean);
			
			serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
			
			ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
			
			HotelRateCommentRespBean responseBean = (HotelRateCommentRespBean) serviceResponseBean.getResponseBean();
			
			if(responseBean!=null)
			{
				String json= new ObjectMapper().writeValueAsString(responseBean);
				
				System.out.println("Response JSOn::" + new ObjectMapper().writeValueAsString(responseBean));
				
				// createXmlFiles receives the serialised JSON together with the labels Hotels and
				// RATECOMMENT and the name rateComment.json.
				CallLog.createXmlFiles(json, "Hotels", "RATECOMMENT", "rateComment.json");
				
			}			
		 	
	    }

}
