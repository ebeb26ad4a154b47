/*
 * Builds one hotel booking request for a single room with two adults and one child, sends it
 * through ServiceResolverFactory as the Hotel product's bookhotel service, and prints the reply as
 * JSON. The request bean holds the stay and hotel fields plus a room list, and each room holds its
 * own occupancy counts and guest list. The whole tree is nested into a ServiceRequestBean together
 * with the configuration model returned by HotelSearchTest.setServiceConfigModel. The factory is
 * built from that filled-in wrapper, and getServiceResponse yields a ServiceResponseBean whose
 * inner bean is cast to HotelBookResponseBean.
 */
package com.ws.hotel.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.GuestDetails;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.RoomRequestBean;
import com.ws.services.util.ProductEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class HotelBookingTest {

	public static void main(String[] args) throws JsonGenerationException,
			JsonMappingException, IOException {

		// Declared empty and assigned only once the ServiceRequestBean is fully populated, so the
		// factory is constructed from a complete request.
		ServiceResolverFactory serviceResolverFactory = null;

		HotelBookRequestBean requestBean = new HotelBookRequestBean();
		// Every identifier here is a fixed literal, so each run submits the same booking; nothing
		// in this class generates or checks the client and booking references.
		requestBean.setClientReferenceNumber("050517134655789#satg");
		requestBean.setGuestNationality("IN");
		// Dates are day/month/year strings: 20/08 to 21/08 is a one-night stay.
		requestBean.setCheckInDate("20/08/2017");
		requestBean.setCheckOutDate("21/08/2017");
		// Currency, commission and hotel code are passed as strings even where they hold digits.
		requestBean.setCurrencyCode("366");
		requestBean.setAgentCommission("0");
		requestBean.setHotelCode("32554");
		requestBean.setBookingReference("SATHTL123");

		// One entry is added to this list, so the request covers a single room; another room would
		// need its own RoomRequestBean with its own guest list.
		List<RoomRequestBean> roomList = new ArrayList<>();

		RoomRequestBean roomBean = new RoomRequestBean();
		roomBean.setRoomTypeCode("15466858");
		roomBean.setSelectedRateBasis("1331");
		
		// The allocation details are an encoded string handed to the room bean unchanged; this
		// class neither reads nor builds it.
		roomBean.setAllocationDetails("QzozNzoiRnJhbWV3b3JrXExpYlxBbGxvY2F0aW9uXEhvdGVsRGV0YWlscyI6Mjg4Njp7YTo1OntzOjM6InNpZCI7czo0OiIxMDAwIjtzOjQ6InNiaWQiO047czozOiJ0aWQiO3M6MTY6IjE0OTgxMjkyMzUxMDAwMDIiO3M6MToibiI7aToxO3M6Mzoic2NhIjthOjU6e3M6MjoiZHIiO2E6MTp7czoxMDoiMjAxNy0wOC0yMCI7ZDoxMTc1LjE0ODI1MjEwMzc2MjE2MDkxMzkwMjMzNDg2ODkwNzkyODQ2Njc5Njg3NTt9czoyOiJvYSI7YToxMzp7czoxOiJJIjtzOjE2OiIxNDk4MTE0MDY1MTAwMDA3IjtzOjE6IksiO2k6MDtzOjE6IkMiO2E6Mjp7aToxNTAzMTUxMjAwO2E6Mzp7czoxMzoiQ2FuY2VsQWxsb3dlZCI7aToxO3M6MTI6IkFtZW5kQWxsb3dlZCI7aToxO3M6MTI6IlBlbmFsdHlWYWx1ZSI7YToyOntzOjY6IkNhbmNlbCI7ZDoyMzA7czo1OiJBbWVuZCI7ZDoyMzA7fX1pOjE1MDMyNzM2MDA7YTozOntzOjEzOiJDYW5jZWxBbGxvd2VkIjtzOjE6IjAiO3M6MTI6IkFtZW5kQWxsb3dlZCI7czoxOiIwIjtzOjEyOiJQZW5hbHR5VmFsdWUiO2E6Mjp7czo2OiJDYW5jZWwiO2Q6MjMwO3M6NToiQW1lbmQiO2Q6MjMwO319fXM6MjoiR0MiO2k6MTQ5ODExNDA3MDtzOjE6IlQiO2Q6MjMwO3M6MzoiT3B0IjthOjE6e3M6MTA6IjIwMTctMDgtMjAiO2k6MzQ5Mjg5NTt9czoxOiJBIjtzOjE6IjIiO3M6MToiRSI7aTowO3M6MToiTyI7YjowO3M6MjoiT0UiO2I6MDtzOjE6IkIiO2k6MTMzMTtzOjE6IlIiO2k6MTU0NjY4NTg7czoyOiJDaCI7YToxOntpOjA7czoxOiI3Ijt9fXM6MjoiUlEiO2k6MDtzOjM6InJwYyI7czozOiJCQVIiO3M6NjoiY3J1bGVzIjthOjQ6e2k6MDtPOjE2OiJDYW5jZWxsYXRpb25SdWxlIjoxNjp7czo4OiJmcm9tRGF0ZSI7TjtzOjY6InRvRGF0ZSI7czoxOToiMjAxNy0wOC0xOSAxNzo1OTo1OSI7czo4OiJ0aW1lem9uZSI7aTozMDA7czoxODoicmV0dXJuZWRCeVN1cHBsaWVyIjtiOjA7czoyMDoiY2FuY2VsbGF0aW9uUnVsZVRleHQiO047czoxNDoiY2FuY2VsUG9zc2libGUiO2I6MTtzOjEzOiJhbWVuZFBvc3NpYmxlIjtiOjE7czo2OiJub1Nob3ciO2I6MDtzOjE3OiJhcnJBZGRpdGlvbmFsSW5mbyI7TjtzOjE2OiJvYmpQcmljZUN1c3RvbWVyIjtOO3M6MTU6InByaWNlVmFsdWVBbWVuZCI7aTowO3M6MTA6InByaWNlVmFsdWUiO2k6MDtzOjk6ImZvcm1hdHRlZCI7TjtzOjEzOiJwcmljZUN1cnJlbmN5IjtzOjM6IjM2NiI7czoyMToicHJpY2VJbmNsdWRlc0FsbFRheGVzIjtiOjE7czoxOToibWluaW11bVNlbGxpbmdQcmljZSI7aTowO31pOjE7TzoxNjoiQ2FuY2VsbGF0aW9uUnVsZSI6MTY6e3M6ODoiZnJvbURhdGUiO3M6MTk6IjIwMTctMDgtMTkgMTg6MDA6MDAiO3M6NjoidG9EYXRlIjtzOjE5OiIyMDE3LTA4LTIwIDAzOjU5OjU5IjtzOjg6InRpbWV6b25lIjtpOjMwMDtzOjE4OiJyZXR1cm5lZEJ5U3VwcGxpZXIiO2I6MTtzOjIwOiJjYW5jZWxsYXRpb25SdWxlVGV4dCI7TjtzOjE0OiJjYW5jZWxQb3NzaWJsZSI7YjoxO3M6MTM6ImFtZW5kUG9zc2libGUiO2I6MTtzOjY6Im5vU2hvdyI7YjowO3M6MTc6ImFyckFkZGl0aW9uYWxJbmZvIjtOO3M6MTY6Im9ialByaWNlQ3VzdG9tZXIiO047czoxNToicHJpY2VWYWx1ZUFtZW5kIjtkOjExNzUuMTQ4MjUyMTAzNzYyMTYwOTEzOTAyMzM0ODY4OTA3OTI4NDY2Nzk2ODc1O3M6MTA6InByaWNlVmFsdWUiO2Q6MTE3NS4xNDgyNTIxMDM3NjIxNjA5MTM5MDIzMzQ4Njg5MDc5Mjg0NjY3OTY4NzU7czo5OiJmb3JtYXR0ZWQiO047czoxMzoicHJpY2VDdXJyZW5jeSI7czozOiIzNjYiO3M6MjE6InByaWNlSW5jbHVkZXNBbGxUYXhlcyI7YjoxO3M6MTk6Im1pbmltdW1TZWxsaW5nUHJpY2UiO2k6MDt9aToyO086MTY6IkNhbmNlbGxhdGlvblJ1bGUiOjE2OntzOjg6ImZyb21EYXRlIjtzOjE5OiIyMDE3LTA4LTIwIDA0OjAwOjAwIjtzOjY6InRvRGF0ZSI7TjtzOjg6InRpbWV6b25lIjtpOjMwMDtzOjE4OiJyZXR1cm5lZEJ5U3VwcGxpZXIiO2I6MTtzOjIwOiJjYW5jZWxsYXRpb25SdWxlVGV4dCI7TjtzOjE0OiJjYW5jZWxQb3NzaWJsZSI7YjowO3M6MTM6ImFtZW5kUG9zc2libGUiO2I6MDtzOjY6Im5vU2hvdyI7YjowO3M6MTc6ImFyckFkZGl0aW9uYWxJbmZvIjtOO3M6MTY6Im9ialByaWNlQ3VzdG9tZXIiO047czoxNToicHJpY2VWYWx1ZUFtZW5kIjtkOjExNzUuMTQ4MjUyMTAzNzYyMTYwOTEzOTAyMzM0ODY4OTA3OTI4NDY2Nzk2ODc1O3M6MTA6InByaWNlVmFsdWUiO2Q6MTE3NS4xNDgyNTIxMDM3NjIxNjA5MTM5MDIzMzQ4Njg5MDc5Mjg0NjY3OTY4NzU7czo5OiJmb3JtYXR0ZWQiO047czoxMzoicHJpY2VDdXJyZW5jeSI7aTowO3M6MjE6InByaWNlSW5jbHVkZXNBbGxUYXhlcyI7YjoxO3M6MTk6Im1pbmltdW1TZWxsaW5nUHJpY2UiO2k6MDt9aTozO086MTY6IkNhbmNlbGxhdGlvblJ1bGUiOjE2OntzOjg6ImZyb21EYXRlIjtzOjE5OiIyMDE3LTA4LTIxIDA0OjAwOjAwIjtzOjY6InRvRGF0ZSI7TjtzOjg6InRpbWV6b25lIjtpOjMwMDtzOjE4OiJyZXR1cm5lZEJ5U3VwcGxpZXIiO2I6MTtzOjIwOiJjYW5jZWxsYXRpb25SdWxlVGV4dCI7TjtzOjE0OiJjYW5jZWxQb3NzaWJsZSI7YjowO3M6MTM6ImFtZW5kUG9zc2libGUiO2I6MDtzOjY6Im5vU2hvdyI7YjoxO3M6MTc6ImFyckFkZGl0aW9uYWxJbmZvIjtOO3M6MTY6Im9ialByaWNlQ3VzdG9tZXIiO047czoxNToicHJpY2VWYWx1ZUFtZW5kIjtkOjExNzUuMTQ4MjUyMTAzNzYyMTYwOTEzOTAyMzM0ODY4OTA3OTI4NDY2Nzk2ODc1O3M6MTA6InByaWNlVmFsdWUiO2Q6MTE3NS4xNDgyNTIxMDM3NjIxNjA5MTM5MDIzMzQ4Njg5MDc5Mjg0NjY3OTY4NzU7czo5OiJmb3JtYXR0ZWQiO047czoxMzoicHJpY2VDdXJyZW5jeSI7czozOiIzNjYiO3M6MjE6InByaWNlSW5jbHVkZXNBbGxUYXhlcyI7YjoxO3M6MTk6Im1pbmltdW1TZWxsaW5nUHJpY2UiO2k6MDt9fX19fQ==");

		// The occupancy values agree with each other and with the guest list: 2 adults plus 1
		// child gives the totalGuests of 3, which is the only count passed as an int, and matches
		// the three GuestDetails entries added below.
		roomBean.setAdultCode("2");
		roomBean.setAdults("2");
		roomBean.setChildren("1");
		roomBean.setTotalGuests(3);
		roomBean.setActualChildren("1");
		roomBean.setNoOfExtraBeds("0");
		roomBean.setPassengerNationality("20");
		roomBean.setPaxResidence("20");
		roomBean.setBeddingPreference("1");

		// One GuestDetails per person in the room, added with the two adults first and the child
		// last.
		List<GuestDetails> guestDetailsList = new ArrayList<>();

		GuestDetails guestDetails = new GuestDetails();
		GuestDetails guestDetails1 = new GuestDetails();
		GuestDetails guestDetails2 = new GuestDetails();

		guestDetails.setGuestTitle("147");
		guestDetails.setGuestFirstName("TestAdultOne");
		guestDetails.setGuestLastName("SampleLastName");

		guestDetails1.setGuestTitle("147");
		guestDetails1.setGuestFirstName("TestAdultTwo");
		guestDetails1.setGuestLastName("SampleLastName");

		guestDetails2.setGuestTitle("147");
		guestDetails2.setGuestFirstName("TestChildOne");
		guestDetails2.setGuestLastName("LastNameOne");
		// Only the child entry carries an age, "7", matching the room's single child; the adult
		// entries leave age unset.
		guestDetails2.setGuestAge("7");

		guestDetailsList.add(guestDetails);
		guestDetailsList.add(guestDetails1);
		guestDetailsList.add(guestDetails2);

		// The guest list is attached to the room and the room to the request before wrapping, so
		// the nested structure is complete when the factory receives it.
		roomBean.setGuestDetailsList(guestDetailsList);

		roomList.add(roomBean);
		requestBean.setRoomList(roomList);

		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		// Product type and service name together select the operation; here Hotel with bookhotel.
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		serviceRequestBean.setServiceName(ProductEnum.Hotel.bookhotel
				.toString());
		// The configuration model comes from HotelSearchTest, which the other hotel drivers also
		// use.
		serviceRequestBean
				.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());
		serviceRequestBean.setRequestBean(requestBean);

		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);

		ServiceResponseBean serviceResponseBean = serviceResolverFactory
				.getServiceResponse();

		// The cast throws ClassCastException if the service returns another bean type; a null
		// inner bean passes the cast and is filtered by the check below.
		HotelBookResponseBean responseBean = (HotelBookResponseBean) serviceResponseBean
				.getResponseBean();

		if (responseBean != null) {

			// Serialises the whole response bean with Jackson and prints it to standard output;
			// when the bean is null nothing is printed.
			System.out
					.println("Response JSOn::"
							+ new ObjectMapper()
									.writeValueAsString(responseBean));

		}

	}

}
