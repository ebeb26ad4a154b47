/*
 * Builds and sends one hotel booking request for two rooms, holding four adults and three
 * children, then logs the returned booking bean as JSON. The request carries stay dates, hotel and
 * city codes, a booking reference, a map from remark code to remark text, a map of guest-detail
 * lists, and one RoomRequestBean per room. The request is wrapped in a ServiceRequestBean that
 * names the hotel product and the bookhotel service. ServiceResolverFactory resolves it, and the
 * response bean is cast to HotelBookResponseBean before it is serialized.
 */
package com.ws.hotel.gta.test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.RoomRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

public class HotelBookingTest {

	public static void main(String[] args) {
		
		ServiceResolverFactory serviceResolverFactory = null;
		HotelBookRequestBean reqbean = new HotelBookRequestBean();

		reqbean = new HotelBookRequestBean();
		// Dates here are day/month/year, while the amend test uses year-month-day.
		reqbean.setCheckInDate("20/05/2017");
		reqbean.setCheckOutDate("21/05/2017");
		reqbean.setHotelCode("BAG");
		reqbean.setCityCode("LON");
		reqbean.setBookingReference("HTL22222");

		// Each key is a short remark code mapped to its guest-facing text, for example EA to the
		// early-arrival note and SRM to the smoking-room request; ten codes are sent in all.
		HashMap<String, String> requestedRemarkMap = new HashMap<String, String>();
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
		
		reqbean.setRequestedRemarkMap(requestedRemarkMap);
		
		// Guest details travel as parallel lists keyed by field name. Entries at the same index
		// describe one person, so the three adult lists share one length and order, and the three
		// child lists share another.
		HashMap<String, List<String>> shippingDetailsMap = new  HashMap<String, List<String>>();
		
		// List for AdultDetails
		List<String> adultTitleList = new ArrayList<>();
		List<String> adultFNameList = new ArrayList<>();
		List<String> adultLNameList = new ArrayList<>();
		
		// There are four adults in all, which equals the two adults in each of the two rooms set
		// up below.
		adultTitleList.add("Mr");
		adultTitleList.add("Mr");
		adultTitleList.add("Mr");
		adultTitleList.add("Mr");
		
		adultFNameList.add("TestOneF");
		adultFNameList.add("TestTwoF");
		adultFNameList.add("TestThreeF");
		adultFNameList.add("TestFourF");
		
		adultLNameList.add("TestOneL");
		adultLNameList.add("TestTwoL");
		adultLNameList.add("TestThreeL");
		adultLNameList.add("TestFourL");

		
		//List for ChildDetails
		List<String> childFNameList = new ArrayList<>();
		List<String> childLNameList = new ArrayList<>();
		List<String> childAgesList = new ArrayList<>();
		
		// There are three children, which equals two in the first room plus one in the second;
		// their ages 1, 6 and 8 match the childrenAge arrays below, in the same order.
		childFNameList.add("BabyF");
		childFNameList.add("TinguF");
		childFNameList.add("MinguF");

		childLNameList.add("BabyL");
		childLNameList.add("TinguL");
		childLNameList.add("MinguL");
		
		childAgesList.add("1");
		childAgesList.add("6");
		childAgesList.add("8");
		
		
		shippingDetailsMap.put("title", adultTitleList);
		shippingDetailsMap.put("adultFirstName", adultFNameList);
		shippingDetailsMap.put("adultLastName", adultLNameList);
		shippingDetailsMap.put("childFirstName", childFNameList);
		shippingDetailsMap.put("childLastName", childLNameList);
		shippingDetailsMap.put("childAge", childAgesList);
		
		reqbean.setShippingDetailsMap(shippingDetailsMap);
		
		// No. of rooms "2"
		RoomRequestBean roomReqBean1 = new RoomRequestBean(); // case of 2 rooms
		RoomRequestBean roomReqBean2 = new RoomRequestBean(); // case of 2 rooms
		
		// First room: two adults, two children aged 1 and 6, and no cots. The guest counts are
		// strings, while the cot count is an int.
		roomReqBean1.setAdults("2");
		roomReqBean1.setChildren("2");
		roomReqBean1.setNoCots(0);
		// The array length should equal the children count.
		roomReqBean1.setChildrenAge(new int[] {1,6});
		roomReqBean1.setGtaDynamicProperty("001:BAG:13191:S12958:32240:63514");
		roomReqBean1.setRoomTypeCode("DB");
		roomReqBean1.setPerRoomTotalGuests("3");
		
		// Second room: two adults and one child aged 8. Together with the first room this accounts
		// for every entry in the childAge list.
		roomReqBean2.setAdults("2");
		roomReqBean2.setChildren("1");
		roomReqBean2.setNoCots(0);
		roomReqBean2.setChildrenAge(new int[] {8});
		roomReqBean2.setGtaDynamicProperty("001:BAG:13191:S12958:32240:117760");
		roomReqBean2.setRoomTypeCode("DB");
		roomReqBean2.setPerRoomTotalGuests("3");
		
		// The room with children aged 1 and 6 is added first, so the room order follows the order
		// of the shared child lists.
		List<RoomRequestBean> roomList = new  ArrayList<>(); // List of RoomRequestBean 
		roomList.add(roomReqBean1);
		roomList.add(roomReqBean2);
		
		reqbean.setRoomList(roomList);
		
		// object of ServiceRequestBean
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		
		// The Hotel product type together with the bookhotel service name is what the factory
		// receives to choose the booking call.
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.bookhotel.toString());
		
		//set Service config model class
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		
		//set Request bean 
		serviceRequestBean.setRequestBean(reqbean);
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory.getServiceResponse();
		// A null bean passes the cast, so the null check below is the only gate before logging; a
		// bean of a different type would throw ClassCastException.
		HotelBookResponseBean responseBean = (HotelBookResponseBean) serviceResponseBean.getResponseBean();
		
		if (responseBean != null) {
			ObjectMapper mapper = new ObjectMapper();
			try {
				// A serialization failure is caught and its stack trace logged through CallLog, so
				// main still returns normally.
				String jsonString = mapper.writeValueAsString(responseBean);
				CallLog.info(1, "HotelBookingTest.java Response bean values::: " + jsonString); 
			} catch (Exception e) {
				CallLog.printStackTrace(1, e);
			}

		}
		
	}//main
}
