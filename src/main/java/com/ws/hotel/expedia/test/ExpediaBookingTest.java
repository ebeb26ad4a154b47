/*
 * Sends a hard-coded hotel booking request from the command line. Card and billing data live in a
 * static map that is filled once when the class loads, so it is ready before main attaches it to
 * the request. Main sets stay, hotel, price and guest fields, then a remark map, a guest-details
 * map and a one-room list. It wraps all of this in a ServiceRequestBean with the book-hotel
 * service name, resolves it through ServiceResolverFactory, and logs the reply as JSON. A
 * serialization failure is caught and printed, so it does not stop the program.
 */
package com.ws.hotel.expedia.test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelRoomPrice;
import com.ws.services.hotel.bean.RoomRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.codehaus.jackson.map.ObjectMapper;

public class ExpediaBookingTest {

	// Card and billing details used to pay for the test booking
	static HashMap<String, String> bspCardDetailsMap = new HashMap<String, String>(16);
	static {
		
		// The static block runs once at class load, before main reaches setBspCardDetailsMap. Its
		// 15 entries exceed the 12-entry threshold that a capacity of 16 gives at the default 0.75
		// load factor, so the map resizes once while it is filled.
		bspCardDetailsMap.put("CARD_NO", "5401999999999999");
		bspCardDetailsMap.put("CARD_TYPE", "Master");
		bspCardDetailsMap.put("EXPEDIA_CARD_TYPE", "CA");
		bspCardDetailsMap.put("CARD_INDENT_NO", "123");
		bspCardDetailsMap.put("EXPIRY_MONTH", "11");
		bspCardDetailsMap.put("EXPIRY_YEAR", "2017");
		bspCardDetailsMap.put("EMAIL", "tester@mail.example");
		bspCardDetailsMap.put("ADDRESS1", "travelnow");
		bspCardDetailsMap.put("CITY", "Bellevue");
		bspCardDetailsMap.put("STATE", "WA");
		bspCardDetailsMap.put("COUNTRY", "US");
		bspCardDetailsMap.put("FIRSTNAME", "tester");
		bspCardDetailsMap.put("LASTNAME", "testers");
		bspCardDetailsMap.put("PINCODE", "98004");
		bspCardDetailsMap.put("PHONE", "5550100199");
		
	}
	
	public static void main(String[] args) {
		ServiceResolverFactory serviceResolverFactory = null;
		HotelBookRequestBean requestBean = new HotelBookRequestBean();
		// The same reference, H334889, is sent as the hotel reference ID by ExpediaCancelTest.
		// That test cancels what this one books.
		requestBean.setBookingReference("H334889");
		requestBean.setDuration("5");
		requestBean.setHotelCode("437203");
		requestBean.setCityCode("DEL");
		// A one-night stay is sent, yet the duration below says 5, and the two values are not
		// checked against each other.
		requestBean.setCheckInDate("20/03/2017");
		requestBean.setCheckOutDate("21/03/2017");
		requestBean.setGtaDynamicProperty("001:SEE3:5103:S6069:6842:26876");
		requestBean.setCurrencyCode("INR");
		requestBean.setRateCode("201986722");
		requestBean.setRateKey(Arrays.asList("ab1c3cb1-3e8b-4ed4-a8a6-bd7f9a4e6f43"));
		requestBean.setRoomCodeNos("200322619");
		requestBean.setRatePlanCOde("200322619");
		requestBean.setHotelBookRefId("TH140117");
		requestBean.setServiceProviderName("Expedia");
		requestBean.setServiceProviderCode("1");
		requestBean.setUserId("86865651");
		requestBean.setCountryCode("IN");
		requestBean.setCountryName("INDIA");
		requestBean.setCityName("DELHI");
		requestBean.setHotelName("Citrus sukhumvit 13");
		requestBean.setHotelDescription("Enjoy different present lighting scene in a modern decoration ");
		requestBean.setHotelImage("http://images.gta-travel.com/HH/Images/TH/BKKth/BKK-927-1.jpg");
		requestBean.setStarRatingCode("4");
		// This second setCurrencyCode call writes the same "INR" value as the earlier one, so the
		// request still carries INR.
		requestBean.setCurrencyCode("INR");
		requestBean.setTcSpAmount("145.0");
		requestBean.setDispalyCurrencyINR("INR");
		requestBean.setTotalAmount("69.27");
		requestBean.setCurrencyExchangeRate("68.15");
		requestBean.setAgentCommission("0");
		requestBean.setAgentCommissionHide("0");
		requestBean.setCount("0");
		requestBean.setPriceMode("retail");
		requestBean.setHotelReview("0");
		HotelRoomPrice roomPrice = new HotelRoomPrice();
		roomPrice.setPRICE_PER_ROOM("0.0");
		roomPrice.setBASE_PRICE_PER_ROOM("0.0");
		roomPrice.setCURRENCY_CODE("USD");
		roomPrice.setECS_PER_ROOM("0.0");
		roomPrice.setGST_PER_ROOM("139.0");
		roomPrice.setGTA_DYNAMIC_PROPERTY("001:CITJ:29323:S29642:45686:146541");
		roomPrice.setHECS_PER_ROOM("0.0");
		roomPrice.setMEAL_PLAN("Breakfast, Full");
		roomPrice.setOPTION_STATUS("AVAILABLE");
		roomPrice.setPER_NIGHT_AMOUNT("12785.0");
		roomPrice.setPRICE_PER_ROOM_WITHOUT_GST("9882.0");
		roomPrice.setPRICE_PER_ROOM_WITH_GST("10021");
		roomPrice.setROOM_CODE("DB");
		roomPrice.setROOM_NAME("Double room - Superior Room");
		roomPrice.setSBCS_PER_ROOM("0.0");
		roomPrice.setSELECTED("CHECKED#");
		// The child name and age lists are never filled, so every child entry sent below is an
		// empty list.
		List<String> adultFirstNames = new ArrayList<String>();
		List<String> adultLastNames = new ArrayList<String>();
		List<String> titles = new ArrayList<String>();
		List<String> childFirstNames = new ArrayList<String>();
		List<String> childLastNames = new ArrayList<String>();
		List<Integer> childAges = new ArrayList<Integer>();
		// First and last names pair by index: index 0 gives one adult and index 1 the other. That
		// makes two adults, matching the room's adult count of 2. The titles list holds four
		// entries.
		adultFirstNames.add("Alan");
		adultFirstNames.add("Brian");
		adultLastNames.add("Carter");
		adultLastNames.add("Dixon");
		titles.add("Mr");
		titles.add("Mr");
		titles.add("Mr");
		titles.add("Mr");
		requestBean.setAdultFirstNames(adultFirstNames);
		requestBean.setAdultLastNames(adultLastNames);
		requestBean.setTitles(titles);
		// Each short code maps to the remark text it stands for. The whole map is handed to the
		// request, not just selected entries.
		HashMap<String, String> requestedRemarkMap = new HashMap<>();
		requestedRemarkMap.put("EA", "Please note early arrival");
		requestedRemarkMap.put("LA", "Please note late arrival (after 7 pm)");
		requestedRemarkMap.put("LD", "Please note late check out");
		requestedRemarkMap.put("RA", "If possible, please provide adjoining rooms");
		requestedRemarkMap.put("RC", "Please provide inter-connecting rooms");
		requestedRemarkMap.put("HM", "Please note passengers are honeymooners");
		requestedRemarkMap.put("LO", "If possible please provide room on lowest floor available");
		requestedRemarkMap.put("QUI", "If possible please provide quiet room");
		requestedRemarkMap.put("BT1", "If possible please provide room with bathtub");
		requestedRemarkMap.put("SRM", "If possible please provide smoking room");
		requestBean.setRequestedRemarkMap(requestedRemarkMap);
		// This map holds the same list objects already set on the request. A later change to
		// adultFirstNames, for example, would show through both paths.
		HashMap<String, List<String>> shippingDetailsMap = new HashMap<String, List<String>>();
		shippingDetailsMap.put("adultFirstName", adultFirstNames);
		shippingDetailsMap.put("adultLastName", adultLastNames);
		shippingDetailsMap.put("title", titles);
		shippingDetailsMap.put("childFirstName", childFirstNames);
		shippingDetailsMap.put("childLastName", childLastNames);
		// Child ages are converted to strings to fit the map's List<String> value type. An empty
		// age list becomes an empty string list.
		shippingDetailsMap.put("childAge", childAges.stream().map(Object::toString).collect(Collectors.toList()));
		requestBean.setShippingDetailsMap(shippingDetailsMap);

		List<RoomRequestBean> roomsList = new ArrayList<RoomRequestBean>();
		RoomRequestBean roomRequestBean = new RoomRequestBean();
		roomRequestBean.setAdults("2");
		roomRequestBean.setChildren("0");
		roomRequestBean.setChildrenAge(new int[] {});
		roomRequestBean.setNoCots(0);
		roomRequestBean.setRoomCount(1);
		roomsList.add(roomRequestBean);
		requestBean.setRoomList(roomsList);
		// The static card map is attached by reference, so the request and the class share one map
		// instance.
		requestBean.setBspCardDetailsMap(bspCardDetailsMap);
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.bookhotel.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		// The cast requires the resolver to return a HotelBookResponseBean for the bookhotel
		// service name. Any other type throws ClassCastException.
		HotelBookResponseBean responseBean = (HotelBookResponseBean) serviceResponseBean.getResponseBean();
		if (responseBean != null) {
			ObjectMapper mapper = new ObjectMapper();
			String jsonString;
			// Unlike the availability tests, serialization errors are caught here and printed, and
			// main still completes.
			try {
				jsonString = mapper.writeValueAsString(responseBean);
				CallLog.info(6,
						"HotelTest.java Response bean values::: " + jsonString);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
