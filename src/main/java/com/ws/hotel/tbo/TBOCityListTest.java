/*
 * Fetches the hotel city list for one country, prints it as JSON and saves the same JSON to a
 * fixed file. The request is wrapped with the hotel product type and the hotelcity operation. It
 * is resolved by ServiceResolverFactory and cast to HotelCityResponseBean. Any exception during
 * serialization or file output is caught and its stack trace printed.
 */
package com.ws.hotel.tbo;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.HotelCityRequestBean;
import com.ws.services.hotel.bean.HotelCityResponseBean;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.io.FileWriter;

import org.codehaus.jackson.map.ObjectMapper;

public class TBOCityListTest {

	public static void main(String[] args) {
		
		ServiceResolverFactory serviceResolverFactory = null; 
		
		// Only the country is set; the other fields keep the bean's defaults.
		HotelCityRequestBean hotelRequestBean = new HotelCityRequestBean();
		// The country code selects which country's cities the service returns.
		hotelRequestBean.setCountryCode("IN");
		
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean(); 
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.hotelcity.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(hotelRequestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		
		ServiceResponseBean serviceResponseBean = serviceResolverFactory
				.getServiceResponse();
		HotelCityResponseBean hotelResponseBean = (HotelCityResponseBean) serviceResponseBean
				.getResponseBean();
		FileWriter fw=null;
		if (hotelResponseBean!= null) {
			ObjectMapper mapper =  new ObjectMapper();
			try {
				String jsonString = mapper.writeValueAsString(hotelResponseBean);
				System.out.println(jsonString);
				// A FileWriter given only a path replaces the file's content. The country-list
				// test writes to this same path, so the file holds whichever test ran last. If the
				// file cannot be opened, the exception lands in the catch block after the JSON has
				// already been printed.
				fw = new FileWriter("/home/sampleuser/standalone/log/WServiceLog/jsonlohResp.xml");
				fw.write(jsonString);
				fw.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
