/*
 * Requests a price breakdown for two room codes at one hotel and city for a one-night stay from
 * the Hotel product's pricebreakdown service, and logs the reply bean as JSON. The request fields
 * go into HotelPriceBreakDownRequestBean, which is wrapped with the configuration model from
 * HotelSearchTest and handed to a new ServiceResolverFactory whose getServiceResponse returns the
 * result.
 */
package com.ws.hotel.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelPriceBreakDownRequestBean;
import com.ws.services.hotel.bean.HotelPriceBreakDownResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

public class HotelPriceBreakDownTest {

	public static void main(String[] args) throws IOException {

		ServiceResolverFactory serviceResolverFactory = null;

		HotelPriceBreakDownRequestBean requestBean = new HotelPriceBreakDownRequestBean();
		requestBean.setHotelCode("BON");
		requestBean.setCityCode("DEL");
		// The check-in date is day-month-year with dashes, while the charge driver uses slashes;
		// each request bean receives the string exactly as written.
		requestBean.setCheckInDate("23-10-2016");
		requestBean.setDuration("1");
		// The dynamic property is passed through unparsed.
		requestBean.setGtaDynamicProperty("001:SEE3:5103:S6069:6842:26876");

		// Both room codes go into one list that is set on the request, so a single call covers the
		// two rooms.
		List<String> roomCodes = new ArrayList<String>();
		roomCodes.add("TB_C");
		roomCodes.add("TB_2C");

		requestBean.setRoomCodes(roomCodes);

		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.pricebreakdown
				.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);

		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);

		ServiceResponseBean serviceResponseBean = serviceResolverFactory
				.getServiceResponse();

		// The cast assumes the pricebreakdown service returns HotelPriceBreakDownResponseBean.
		HotelPriceBreakDownResponseBean responseBean = (HotelPriceBreakDownResponseBean) serviceResponseBean
				.getResponseBean();
		CallLog.info(1, "HotelPriceBreakDownTest.java Response bean values::: " + new ObjectMapper().writeValueAsString(responseBean));

	}

}
