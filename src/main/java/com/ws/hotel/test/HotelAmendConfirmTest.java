/*
 * Builds one hotel amendment request from fixed values, wraps it in a service request naming the
 * hotel product and the amendhotelConfirm service, and passes it to ServiceResolverFactory to get
 * a response. Control runs straight down main: fill the HotelAmendRequestBean, attach children and
 * guests, wrap it, resolve, then cast and log. The request bean is fully filled before it goes
 * into the wrapper, and the wrapper is complete before the factory is built from it. The response
 * is printed as JSON only when a bean comes back.
 */
package com.ws.hotel.test;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.services.enums.ProductServiceEnum;
import com.ws.services.hotel.bean.GuestDetails;
import com.ws.services.hotel.bean.HotelAmendRequestBean;
import com.ws.services.hotel.bean.HotelAmendResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.ProductEnum;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

public class HotelAmendConfirmTest {

	
	public static void main(String args[]) throws JsonGenerationException, JsonMappingException, IOException{
		// Stays null until the request wrapper is finished and the factory can be built from it.
		ServiceResolverFactory serviceResolverFactory = null;
		HotelAmendRequestBean requestBean = new HotelAmendRequestBean();
		
		// Dates are day/month/year strings, with check-out one day after check-in.
		requestBean.setCheckInDate("25/04/2017");
		requestBean.setCheckOutDate("26/04/2017");
		requestBean.setBookingType("1");
		// The booking id and the reference number carry the same value.
		requestBean.setBookingId("128688533");
		// Two adults are requested while the actual adult count is one; the guest list below holds
		// two entries, the requested count.
		requestBean.setNoOfAdults(2);
		requestBean.setActualNoOfAdults(1);
		requestBean.setRefNo("128688533");
		requestBean.setTestPrice("922.373");
		requestBean.setPenaltyApplied("0");
		// An opaque encoded string set as it stands; nothing in this method reads or checks it.
		requestBean.setAllocationDetails("QzozNzoiRnJhbWV3b3JrXExpYlxBbGxvY2F0aW9uXEhvdGVsRGV0YWlscyI6MTM1MDp7YTo1OntzOjM6InNpZCI7aToxMDEzO3M6NDoic2JpZCI7TjtzOjM6InRpZCI7czoxNjoiMTQ5MjQ5NzI3NzAwMDAwMSI7czoxOiJuIjtpOjE7czozOiJzY2EiO2E6Nzp7czoyOiJzcCI7ZDoxNjIuNDA5OTk5OTk5OTk5OTk2NTg5Mzk0ODY4MzUxNTE5MTA3ODE4NjAzNTE1NjI1O3M6Mjoic2MiO2k6NDE2O3M6MzoicnBjIjtzOjg6IjIwNjk5XzE0IjtzOjY6ImNydWxlcyI7YToyOntpOjA7TzoxNjoiQ2FuY2VsbGF0aW9uUnVsZSI6MTY6e3M6ODoiZnJvbURhdGUiO047czo2OiJ0b0RhdGUiO3M6MTk6IjIwMTctMDQtMjMgMDQ6MDA6MDAiO3M6ODoidGltZXpvbmUiO2k6MzAwO3M6MTg6InJldHVybmVkQnlTdXBwbGllciI7YjowO3M6MjA6ImNhbmNlbGxhdGlvblJ1bGVUZXh0IjtOO3M6MTQ6ImNhbmNlbFBvc3NpYmxlIjtiOjE7czoxMzoiYW1lbmRQb3NzaWJsZSI7YjoxO3M6Njoibm9TaG93IjtiOjA7czoxNzoiYXJyQWRkaXRpb25hbEluZm8iO047czoxNjoib2JqUHJpY2VDdXN0b21lciI7TjtzOjE1OiJwcmljZVZhbHVlQW1lbmQiO2k6MDtzOjEwOiJwcmljZVZhbHVlIjtpOjA7czo5OiJmb3JtYXR0ZWQiO047czoxMzoicHJpY2VDdXJyZW5jeSI7czozOiIzNjYiO3M6MjE6InByaWNlSW5jbHVkZXNBbGxUYXhlcyI7YjoxO3M6MTk6Im1pbmltdW1TZWxsaW5nUHJpY2UiO2k6MDt9aToxO086MTY6IkNhbmNlbGxhdGlvblJ1bGUiOjE2OntzOjg6ImZyb21EYXRlIjtzOjE5OiIyMDE3LTA0LTIzIDA0OjAwOjAxIjtzOjY6InRvRGF0ZSI7TjtzOjg6InRpbWV6b25lIjtpOjMwMDtzOjE4OiJyZXR1cm5lZEJ5U3VwcGxpZXIiO2I6MTtzOjIwOiJjYW5jZWxsYXRpb25SdWxlVGV4dCI7TjtzOjE0OiJjYW5jZWxQb3NzaWJsZSI7YjoxO3M6MTM6ImFtZW5kUG9zc2libGUiO2I6MTtzOjY6Im5vU2hvdyI7YjowO3M6MTc6ImFyckFkZGl0aW9uYWxJbmZvIjtOO3M6MTY6Im9ialByaWNlQ3VzdG9tZXIiO047czoxNToicHJpY2VWYWx1ZUFtZW5kIjtkOjgyMi4zNzI5OTIxNDUyNjA4MDk1OTMzMTAxMTM5OTYyNjczMTg3MjU1ODU5Mzc1O3M6MTA6InByaWNlVmFsdWUiO2Q6ODIyLjM3Mjk5MjE0NTI2MDgwOTU5MzMxMDExMzk5NjI2NzMxODcyNTU4NTkzNzU7czo5OiJmb3JtYXR0ZWQiO047czoxMzoicHJpY2VDdXJyZW5jeSI7czozOiIzNjYiO3M6MjE6InByaWNlSW5jbHVkZXNBbGxUYXhlcyI7YjoxO3M6MTk6Im1pbmltdW1TZWxsaW5nUHJpY2UiO2k6MDt9fXM6ODoiY3VycmVuY3kiO3M6MzoiMzY2IjtzOjE0OiJhZGRpdGlvbmFsSW5mbyI7TjtzOjI6ImRyIjthOjE6e3M6MTA6IjIwMTctMDQtMjUiO2Q6ODIyLjM3Mjk5MjE0NTI2MDgwOTU5MzMxMDExMzk5NjI2NzMxODcyNTU4NTkzNzU7fX19fQ==");
		
		 // The children list holds a single string entry.
		 List<String> childrenList = new ArrayList<String>();
		
		 childrenList.add("11");
		 requestBean.setChildrenList(childrenList);
		
		// Each guest is a separate GuestDetails object, and both use the same title code; the list
		// keeps them in the order they are added.
		List<GuestDetails> guestList = new ArrayList<GuestDetails>();
		GuestDetails guests = new GuestDetails();
		guests.setGuestTitle("147");
		guests.setGuestFirstName("Alex");
		guests.setGuestLastName("Sample");
		
		GuestDetails guests1 = new GuestDetails();
		guests1.setGuestTitle("147");
		guests1.setGuestFirstName("Sam");
		guests1.setGuestLastName("Tester");
		
		guestList.add(guests);
		guestList.add(guests1);
		
		requestBean.setGuestDetails(guestList);
		
		requestBean.setBeddingPreference("1");
		
		ServiceRequestBean serviceRequestBean = new ServiceRequestBean();
		serviceRequestBean.setProductType(ProductServiceEnum.Hotel.toString());
		// Product type and service name are the enum constants' toString values; this service name
		// is the only field that differs from the request HotelAmendTest builds.
		serviceRequestBean.setServiceName(ProductEnum.Hotel.amendhotelConfirm.toString());
		// Reuses the static configuration builder from HotelSearchTest rather than building one
		// here.
		serviceRequestBean.setServiceConfigModel(HotelSearchTest.setServiceConfigModel());

		serviceRequestBean.setRequestBean(requestBean);
		
		// getServiceResponse performs the call and returns a wrapper holding the product-specific
		// response bean.
		serviceResolverFactory = new ServiceResolverFactory(serviceRequestBean);
		ServiceResponseBean serviceResponseBean = serviceResolverFactory
				.getServiceResponse();

		// The cast expects a HotelAmendResponseBean; any other type throws ClassCastException,
		// while a null bean passes the cast and is skipped by the check below.
		HotelAmendResponseBean responseBean = (HotelAmendResponseBean) serviceResponseBean.getResponseBean();
		// Jackson errors while serializing leave main through its throws clause.
		if (responseBean != null)
			CallLog.info(1,"Response Bean::"+new ObjectMapper().writeValueAsString(responseBean));
	}
	
	
	
	
}
