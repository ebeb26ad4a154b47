/*
 * Sends a hard-coded cancellation for the reservation that ExpediaBookingTest books. It identifies
 * the booking by hotel reference, itinerary number and reservation locator, and adds a card and
 * billing map built locally in main. The request goes through ServiceResolverFactory under the
 * cancel-hotel service name. A non-null reply is written as JSON to both the call log and standard
 * output, and a serialization failure is caught and printed.
 */
package com.ws.hotel.expedia.test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;

public class ExpediaCancelTest {

	public static void main(String[] args) {
		ServiceResolverFactory serviceResolverFactory = null;

		HotelCancelRequestBean requestBean = new HotelCancelRequestBean();
		// This reference matches the booking reference in ExpediaBookingTest, which ties the
		// cancellation to that booking.
		requestBean.setHotelReferenceID("H334889");
		// The card map is a local variable here, rather than a static field as in the booking
		// test. It is built on each run and has no ADDRESS2-free variant: it carries both address
		// lines.
		HashMap<String, String> bspCardDetailsMap = new HashMap<String, String>(16);
		bspCardDetailsMap.put("CARD_NO", "CARD_NUMBER_PLACEHOLDER");
		bspCardDetailsMap.put("CARD_TYPE", "Master");
		bspCardDetailsMap.put("EXPEDIA_CARD_TYPE", "MC");
		bspCardDetailsMap.put("CARD_INDENT_NO", "CARD_CVV_PLACEHOLDER");
		bspCardDetailsMap.put("EXPIRY_MONTH", "03");
		bspCardDetailsMap.put("EXPIRY_YEAR", "2016");
		bspCardDetailsMap.put("EMAIL", "jane.doe@mail.example");
		bspCardDetailsMap.put("ADDRESS1", "Sample Building");
		bspCardDetailsMap.put("ADDRESS2", "Main Road");
		bspCardDetailsMap.put("CITY", "Mumbai");
		bspCardDetailsMap.put("STATE", "MH");
		bspCardDetailsMap.put("COUNTRY", "IN");
		bspCardDetailsMap.put("FIRSTNAME", "Jane");
		bspCardDetailsMap.put("LASTNAME", "Doe");
		bspCardDetailsMap.put("PINCODE", "98004");
		bspCardDetailsMap.put("PHONE", "5550100199");
		requestBean.setCardDetailMap(bspCardDetailsMap);
		requestBean.setDom(true);
		// The itinerary number, room confirmation and reservation locator are passed as plain
		// strings without any format check in this code.
		requestBean.setItenaryNumber("281384192");
		requestBean.setExConfirmRoom("1234");
		requestBean.setCurrencyCode("USD");
		requestBean.setReservationLocator("ZGBY8S");
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.cancelhotel.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		// The cast requires a HotelCancelResponseBean for the cancelhotel service name. Any other
		// type throws ClassCastException.
		HotelCancelResponseBean responseBean = (HotelCancelResponseBean) serviceResponseBean.getResponseBean();
		if (responseBean != null) {
			ObjectMapper mapper = new ObjectMapper();
			String jsonString;
			try {
				jsonString = mapper.writeValueAsString(responseBean);
				// The JSON goes to two places: CallLog and standard output.
				CallLog.info(6,
						"HotelInformationTest.java Response bean values::: " + jsonString);
				System.out.println("response jSON:::::" + jsonString);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
