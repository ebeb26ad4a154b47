/*
 * Fetches the hotel country list, prints it as JSON and overwrites a fixed file with the same
 * text. HotelCountryRequestBean is wrapped with the hotel product type and the hotelcountry
 * operation. It is resolved through ServiceResolverFactory and cast to HotelCountryResponseBean.
 * Errors during serialization or writing are caught and printed, so main declares no checked
 * exceptions.
 */
package com.ws.hotel.tbo;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.HotelCountryRequestBean;
import com.ws.services.hotel.bean.HotelCountryResponseBean;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.io.FileWriter;

import org.codehaus.jackson.map.ObjectMapper;

public class TBOCountryListTest {

	public static void main(String[] args) 
	{
		ServiceResolverFactory serviceResolverFactory = null; 
		
		HotelCountryRequestBean hotelRequestBean = new HotelCountryRequestBean();
		
		hotelRequestBean.setCountryCode("IN");
		// This product type is set on the request bean itself. It is separate from the enum value
		// set on ServiceRequestBean below.
		hotelRequestBean.setProductType("HOT");
		
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean(); 
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.hotelcountry.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(hotelRequestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		
		ServiceResponseBean serviceResponseBean = serviceResolverFactory
				.getServiceResponse();
		HotelCountryResponseBean hotelResponseBean = (HotelCountryResponseBean) serviceResponseBean
				.getResponseBean();
		
		FileWriter fw=null;
		if (hotelResponseBean!= null) {
			
			ObjectMapper mapper =  new ObjectMapper();
			try {
				String jsonString = mapper.writeValueAsString(hotelResponseBean);
				System.out.println(jsonString);
				// This is the same path the city-list test uses, so the file keeps only the last
				// response written. Printing comes first, so the console output survives a failed
				// write.
				fw = new FileWriter("/home/sampleuser/standalone/log/WServiceLog/jsonlohResp.xml");
				fw.write(jsonString);
				fw.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
