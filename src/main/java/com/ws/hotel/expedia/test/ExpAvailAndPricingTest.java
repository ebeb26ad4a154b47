/*
 * Asks for availability and pricing of one hotel for a single room. The request bean carries stay
 * dates, a currency code, a commission and a hotel ID, plus a list holding one RoomRequestBean
 * that describes occupancy, nationality, residence, rate basis, room type and an allocation
 * string. The bean is wrapped in a hotel ServiceRequestBean under the avail-and-pricing service
 * name, configured by HotelSearchTest's helper, and passed to ServiceResolverFactory. A returned
 * response bean is serialized to JSON with Jackson and logged through CallLog; a null one produces
 * no output.
 */
package com.ws.hotel.expedia.test;

import com.ws.hotel.test.HotelSearchTest;
import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.hotel.bean.GuestDetails;
import com.ws.services.hotel.bean.HotelAvailAndPricingReqBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingRespBean;
import com.ws.services.hotel.bean.RoomRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;
import com.ws.services.util.ProductServiceEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class ExpAvailAndPricingTest {

	public static void main(String[] args) throws JsonGenerationException, JsonMappingException, IOException {

		ServiceResolverFactory serviceResolverFactory  = null;
		HotelAvailAndPricingReqBean availAndPricingReqBean=new HotelAvailAndPricingReqBean();
		availAndPricingReqBean.setCheckInDate("20/08/2017");
		availAndPricingReqBean.setCheckOutDate("21/08/2017");
		// Currency, commission and hotel ID are all strings. The currency is given as a numeric
		// code, not a letter code.
		availAndPricingReqBean.setCurrencyCode("366");
		availAndPricingReqBean.setCommission("0");
		availAndPricingReqBean.setHotelID("32554");
		
		List<RoomRequestBean> roomList=new ArrayList<RoomRequestBean>();
		RoomRequestBean roomRequestBean = new RoomRequestBean();
		// Adult and child counts are strings, but child ages are an int array. With children set
		// to "1", the array holds one age, 7, the same value the single guest detail below carries
		// as the string "7".
		roomRequestBean.setAdults("2");
		roomRequestBean.setChildren("1");
		roomRequestBean.setChildrenAge(new int[] {7});
		// Unlike the string counts above, the total guest count is set as an int.
		roomRequestBean.setTotalGuests(1);
		
		// The guest list has one GuestDetails entry, and only its age is set.
		List<GuestDetails> guestList=new ArrayList<GuestDetails>();
		GuestDetails guestBean=new GuestDetails();
		guestBean.setGuestAge("7");
		guestList.add(guestBean);
		roomRequestBean.setGuestDetailsList(guestList);
		// The rate basis here is -1, while a concrete basis goes into setSelectedRateBasis below.
		// Both, like nationality and residence, are numeric codes held as strings.
		roomRequestBean.setRateBasis("-1");
		roomRequestBean.setPassengerNationality("20");
		roomRequestBean.setPaxResidence("20");
		// The allocation details are an opaque encoded string attached to the room and passed on
		// unchanged.
		roomRequestBean.setAllocationDetails("QzozNzoiRnJhbWV3b3JrXExpYlxBbGxvY2F0aW9uXEhvdGVsRGV0YWlscyI6Mjg4Mjp7YTo1OntzOjM6InNpZCI7czo0OiIxMDAwIjtzOjQ6InNiaWQiO047czozOiJ0aWQiO3M6MTY6IjE0OTgxMTQwNjUxMDAwMDciO3M6MToibiI7aToxO3M6Mzoic2NhIjthOjU6e3M6MjoiZHIiO2E6MTp7czoxMDoiMjAxNy0wOC0yMCI7ZDoxMTc1LjE0ODI1MjEwMzc2MjE2MDkxMzkwMjMzNDg2ODkwNzkyODQ2Njc5Njg3NTt9czoyOiJvYSI7YToxMzp7czoxOiJJIjtzOjE2OiIxNDk4MTE0MDY1MTAwMDA3IjtzOjE6IksiO2k6MDtzOjE6IkMiO2E6Mjp7aToxNTAzMTUxMjAwO2E6Mzp7czoxMzoiQ2FuY2VsQWxsb3dlZCI7aToxO3M6MTI6IkFtZW5kQWxsb3dlZCI7aToxO3M6MTI6IlBlbmFsdHlWYWx1ZSI7YToyOntzOjY6IkNhbmNlbCI7ZDoyMzA7czo1OiJBbWVuZCI7ZDoyMzA7fX1pOjE1MDMyNzM2MDA7YTozOntzOjEzOiJDYW5jZWxBbGxvd2VkIjtzOjE6IjAiO3M6MTI6IkFtZW5kQWxsb3dlZCI7czoxOiIwIjtzOjEyOiJQZW5hbHR5VmFsdWUiO2E6Mjp7czo2OiJDYW5jZWwiO2Q6MjMwO3M6NToiQW1lbmQiO2Q6MjMwO319fXM6MjoiR0MiO2k6MTQ5ODExNDA3MDtzOjE6IlQiO2Q6MjMwO3M6MzoiT3B0IjthOjE6e3M6MTA6IjIwMTctMDgtMjAiO2k6MzQ5Mjg5NTt9czoxOiJBIjtzOjE6IjIiO3M6MToiRSI7aTowO3M6MToiTyI7YjowO3M6MjoiT0UiO2I6MDtzOjE6IkIiO2k6MTMzMTtzOjE6IlIiO2k6MTU0NjY4NTg7czoyOiJDaCI7YToxOntpOjA7aTo3O319czoyOiJSUSI7aTowO3M6MzoicnBjIjtzOjM6IkJBUiI7czo2OiJjcnVsZXMiO2E6NDp7aTowO086MTY6IkNhbmNlbGxhdGlvblJ1bGUiOjE2OntzOjg6ImZyb21EYXRlIjtOO3M6NjoidG9EYXRlIjtzOjE5OiIyMDE3LTA4LTE5IDE3OjU5OjU5IjtzOjg6InRpbWV6b25lIjtpOjMwMDtzOjE4OiJyZXR1cm5lZEJ5U3VwcGxpZXIiO2I6MDtzOjIwOiJjYW5jZWxsYXRpb25SdWxlVGV4dCI7TjtzOjE0OiJjYW5jZWxQb3NzaWJsZSI7YjoxO3M6MTM6ImFtZW5kUG9zc2libGUiO2I6MTtzOjY6Im5vU2hvdyI7YjowO3M6MTc6ImFyckFkZGl0aW9uYWxJbmZvIjtOO3M6MTY6Im9ialByaWNlQ3VzdG9tZXIiO047czoxNToicHJpY2VWYWx1ZUFtZW5kIjtpOjA7czoxMDoicHJpY2VWYWx1ZSI7aTowO3M6OToiZm9ybWF0dGVkIjtOO3M6MTM6InByaWNlQ3VycmVuY3kiO3M6MzoiMzY2IjtzOjIxOiJwcmljZUluY2x1ZGVzQWxsVGF4ZXMiO2I6MTtzOjE5OiJtaW5pbXVtU2VsbGluZ1ByaWNlIjtpOjA7fWk6MTtPOjE2OiJDYW5jZWxsYXRpb25SdWxlIjoxNjp7czo4OiJmcm9tRGF0ZSI7czoxOToiMjAxNy0wOC0xOSAxODowMDowMCI7czo2OiJ0b0RhdGUiO3M6MTk6IjIwMTctMDgtMjAgMDM6NTk6NTkiO3M6ODoidGltZXpvbmUiO2k6MzAwO3M6MTg6InJldHVybmVkQnlTdXBwbGllciI7YjoxO3M6MjA6ImNhbmNlbGxhdGlvblJ1bGVUZXh0IjtOO3M6MTQ6ImNhbmNlbFBvc3NpYmxlIjtiOjE7czoxMzoiYW1lbmRQb3NzaWJsZSI7YjoxO3M6Njoibm9TaG93IjtiOjA7czoxNzoiYXJyQWRkaXRpb25hbEluZm8iO047czoxNjoib2JqUHJpY2VDdXN0b21lciI7TjtzOjE1OiJwcmljZVZhbHVlQW1lbmQiO2Q6MTE3NS4xNDgyNTIxMDM3NjIxNjA5MTM5MDIzMzQ4Njg5MDc5Mjg0NjY3OTY4NzU7czoxMDoicHJpY2VWYWx1ZSI7ZDoxMTc1LjE0ODI1MjEwMzc2MjE2MDkxMzkwMjMzNDg2ODkwNzkyODQ2Njc5Njg3NTtzOjk6ImZvcm1hdHRlZCI7TjtzOjEzOiJwcmljZUN1cnJlbmN5IjtzOjM6IjM2NiI7czoyMToicHJpY2VJbmNsdWRlc0FsbFRheGVzIjtiOjE7czoxOToibWluaW11bVNlbGxpbmdQcmljZSI7aTowO31pOjI7TzoxNjoiQ2FuY2VsbGF0aW9uUnVsZSI6MTY6e3M6ODoiZnJvbURhdGUiO3M6MTk6IjIwMTctMDgtMjAgMDQ6MDA6MDAiO3M6NjoidG9EYXRlIjtOO3M6ODoidGltZXpvbmUiO2k6MzAwO3M6MTg6InJldHVybmVkQnlTdXBwbGllciI7YjoxO3M6MjA6ImNhbmNlbGxhdGlvblJ1bGVUZXh0IjtOO3M6MTQ6ImNhbmNlbFBvc3NpYmxlIjtiOjA7czoxMzoiYW1lbmRQb3NzaWJsZSI7YjowO3M6Njoibm9TaG93IjtiOjA7czoxNzoiYXJyQWRkaXRpb25hbEluZm8iO047czoxNjoib2JqUHJpY2VDdXN0b21lciI7TjtzOjE1OiJwcmljZVZhbHVlQW1lbmQiO2Q6MTE3NS4xNDgyNTIxMDM3NjIxNjA5MTM5MDIzMzQ4Njg5MDc5Mjg0NjY3OTY4NzU7czoxMDoicHJpY2VWYWx1ZSI7ZDoxMTc1LjE0ODI1MjEwMzc2MjE2MDkxMzkwMjMzNDg2ODkwNzkyODQ2Njc5Njg3NTtzOjk6ImZvcm1hdHRlZCI7TjtzOjEzOiJwcmljZUN1cnJlbmN5IjtpOjA7czoyMToicHJpY2VJbmNsdWRlc0FsbFRheGVzIjtiOjE7czoxOToibWluaW11bVNlbGxpbmdQcmljZSI7aTowO31pOjM7TzoxNjoiQ2FuY2VsbGF0aW9uUnVsZSI6MTY6e3M6ODoiZnJvbURhdGUiO3M6MTk6IjIwMTctMDgtMjEgMDQ6MDA6MDAiO3M6NjoidG9EYXRlIjtOO3M6ODoidGltZXpvbmUiO2k6MzAwO3M6MTg6InJldHVybmVkQnlTdXBwbGllciI7YjoxO3M6MjA6ImNhbmNlbGxhdGlvblJ1bGVUZXh0IjtOO3M6MTQ6ImNhbmNlbFBvc3NpYmxlIjtiOjA7czoxMzoiYW1lbmRQb3NzaWJsZSI7YjowO3M6Njoibm9TaG93IjtiOjE7czoxNzoiYXJyQWRkaXRpb25hbEluZm8iO047czoxNjoib2JqUHJpY2VDdXN0b21lciI7TjtzOjE1OiJwcmljZVZhbHVlQW1lbmQiO2Q6MTE3NS4xNDgyNTIxMDM3NjIxNjA5MTM5MDIzMzQ4Njg5MDc5Mjg0NjY3OTY4NzU7czoxMDoicHJpY2VWYWx1ZSI7ZDoxMTc1LjE0ODI1MjEwMzc2MjE2MDkxMzkwMjMzNDg2ODkwNzkyODQ2Njc5Njg3NTtzOjk6ImZvcm1hdHRlZCI7TjtzOjEzOiJwcmljZUN1cnJlbmN5IjtzOjM6IjM2NiI7czoyMToicHJpY2VJbmNsdWRlc0FsbFRheGVzIjtiOjE7czoxOToibWluaW11bVNlbGxpbmdQcmljZSI7aTowO319fX19");
		// Room type code and selected rate basis are also numeric codes kept as strings, like the
		// other room fields.
		roomRequestBean.setRoomTypeCode("15466858");
		roomRequestBean.setSelectedRateBasis("1331");
		// Only one room goes into the list, so the request covers a single room. Any further room
		// would be another RoomRequestBean in this list.
		roomList.add(roomRequestBean);
		availAndPricingReqBean.setRoomList(roomList);
		
		ServiceRequestBean serviceRequestBean=new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		// The product type and service name are set on the request that the factory receives.
		serviceRequestBean.setServiceName(ProductEnum.Hotel.hotelAvailAndPricing.toString());
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(availAndPricingReqBean);
		serviceResolverFactory= new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean=serviceResolverFactory.getServiceResponse();
		// If the call returns no response bean, the cast yields null and the check below skips
		// serialization, so nothing is logged.
		HotelAvailAndPricingRespBean hotelResponseBean = (HotelAvailAndPricingRespBean) serviceResponseBean
				.getResponseBean();

		if (hotelResponseBean != null) {
			// A new ObjectMapper turns the bean's properties into a JSON string. Failures leave
			// main through its declared Jackson and IO exceptions.
			String hotelResponseString = new ObjectMapper().writeValueAsString(hotelResponseBean);
			CallLog.info(1,"HotelAvailAndPricingRespons  values are :: " + hotelResponseString);
		}
	}
}
