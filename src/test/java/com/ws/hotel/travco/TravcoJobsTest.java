/*
 * Runs the Travco services through HotelCall restricted to "TVC": search, allocation enquiry,
 * booking, cancellation details and cancellation, plus list and hotel-data lookups, with requests
 * built from single-quoted JSON. Price assertions derive from the per-adult price the reply itself
 * gives, so they test the arithmetic rather than fixed amounts. The booking test passes the Travco
 * reference from bookhotel into cancelhotel and hotelcancelconfrim; the rooms template is
 * formatted with an empty reference for the booking and with that reference for the cancel.
 */
package com.ws.hotel.travco;

import static com.ws.hotel.travco.HotelCall.bean;
import static com.ws.hotel.travco.HotelCall.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.services.hotel.bean.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** The Travco (TVC) services through the factory against the stand-in. */
public class TravcoJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		com.ws.stubs.StandinServer.start();
	}

	@Test
	public void searchPricesEachRoomForItsGuestsAndNights() throws Exception {
		HotelSearchRequestBean rq = new HotelSearchRequestBean();
		rq.setCheckInDate("20/09/2017");
		rq.setCheckOutDate("23/09/2017");
		// Two rooms, with two adults and one adult, given both as the room list and as the hotel
		// widget elements.
		rq.setRoomList(Arrays.asList(bean(RoomRequestBean[].class, "[{'adults':'2','children':'0'},{'adults':'1','children':'0'}]")));
		rq.setHotelWidget(bean(HotelWidget.class, "{'hotelWidgetElement':[{'noOfAdults':2,'noOfChilds':0},{'noOfAdults':1,'noOfChilds':0}]}"));
		rq.setTvcValidReq(true);
		rq.setTvcCitiesList(Arrays.asList("BKK,TH"));
		HotelCommonSearchRespBean rs = call("TVC", "search", rq);
		assertEquals(2, rs.getFareRuleRespList().size());
		HotelsFareRuleRespBean hotel = rs.getFareRuleRespList().get(0);
		assertTrue(hotel.getHotelCode().startsWith("BKK"));
		double perAdult = Double.parseDouble(hotel.getHotelListRoomDetails().get(0).getAdultPrice());
		// With 2 + 1 adults the supplier price is three times the first room's per-adult price,
		// e.g. 60 gives 180; that per-adult price must divide evenly by 3, the nights from 20/09
		// to 23/09.
		assertEquals(0, perAdult % 3, 0);
		assertEquals(3 * perAdult, hotel.getSupplierPrice(), 0.001);
	}

	@Test
	public void allocationEnquiryTotalsAdultsAndChildren() throws Exception {
		HotelAllocationEnquiryResponseBean rs = call("TVC", "hotelallocationenquiry", bean(HotelAllocationEnquiryRequestBean.class,
				"{'checkindate':'2017-06-21','duration':'2','hotelCode':'YYG3','roomRequestDetails':[{'adults':'2','children':'1'}]}"));
		HotelRoomCategoryBean room = rs.getHotel().getHotelRooms().get(0);
		assertEquals("YYG3", rs.getHotel().getHotelCode());
		// Two adults and one child total 2.5 times the adult price, so the child counts as half an
		// adult: 40 per adult gives 100.
		assertEquals(2.5 * Double.parseDouble(room.getAdultPrice()), Double.parseDouble(room.getTotal()), 0.001);
		assertEquals("GBP", room.getCurrency());
	}

	@Test
	public void bookThenCancelDetailsThenCancelTheBooking() throws Exception {
		// Room template whose BOOKING_REF_NO is left as %s for String.format.
		String rooms = "'hotelRoomDetails':[{'ADULTS':'2','CHILDREN':'0','OUR_REF_NO':'R1','ROOM_CODE':'DWB','SP_REF_NO':'P1','PRICE_CODE':'P1',"
				+ "'adultFirstName':'Ann','adultLastName':'Lee','title':'Mrs','hotelRequest':'','BOOKING_REF_NO':'%s'}]";
		HotelBookResponseBean booked = call("TVC", "bookhotel", bean(HotelBookRequestBean.class,
				"{'checkInDate':'20/09/2017','duration':'3','hotelCode':'LON1'," + String.format(rooms, "") + "}"));
		HotelRoomCategoryBean room = booked.getHotel().get(0).getHotelRooms().get(0);
		assertEquals("B", booked.getBookingStatus());
		// The booking reply gives the check-in as dd-MMM-yyyy, not the dd/MM/yyyy that was sent.
		assertEquals("20-Sep-2017", booked.getHotel().get(0).getCheckInDate());
		// Two adults, so the room's total is twice its adult price.
		assertEquals(2 * Double.parseDouble(room.getAdultPrice()), Double.parseDouble(room.getTotalPrice()), 0.001);
		String ref = room.getTravcoRefNo();

		// cancelhotel by reference returns the cancellation details; the last cancel date, 17 Sep,
		// is three days before the 20 Sep check-in.
		HotelCancelResponseBean details = call("TVC", "cancelhotel", bean(HotelCancelRequestBean.class, "{'hotelReferenceID':'" + ref + "'}"));
		assertEquals("LON1", details.getHotel().getHotelCode());
		assertEquals("17/Sep/2017", details.getHotelCancelDetails().getLastPosCancelDate());

		// The confirm request uses the check-in in the dd-MMM-yyyy form the booking returned, with
		// the booking reference filled into the template.
		String cancel = "{'checkInDate':'20-Sep-2017','duration':'3','hotelCode':'LON1'," + String.format(rooms, ref) + "}";
		HotelCancelConfirmResponseBean cancelled = call("TVC", "hotelcancelconfrim", bean(HotelCancelConfirmRequestBean.class, cancel));
		// The room's status changes from "B" at booking to "C", and its reference must stay the
		// same.
		assertEquals("C", cancelled.getHotelRoomCategoryBeanList().get(0).getStatus());
		assertEquals(ref, cancelled.getHotelRoomCategoryBeanList().get(0).getTravcoRefNo());
	}

	@Test
	public void unknownBookingGetsTravcoErrorNumber() throws Exception {
		HotelCancelResponseBean rs = call("TVC", "cancelhotel", bean(HotelCancelRequestBean.class, "{'hotelReferenceID':'TV1'}"));
		// An unknown reference gives Travco error number 1021 and a message naming that reference.
		assertEquals("1021", rs.getErrorCode());
		assertTrue(rs.getErrorMsg().contains("TV1 not found"));
	}

	@Test
	public void listsAndHotelData() throws Exception {
		HotelCountryResponseBean countries = call("TVC", "hotelcountry", new HotelCountryRequestBean());
		assertEquals("LON", countries.getCountryDetailsList().get(0).getCityDetailsList().get(0).getCityCode());
		HotelCityResponseBean cities = call("TVC", "hotelcity", new HotelCityRequestBean());
		// get(2) is the third city listed.
		assertEquals("BKK", cities.getCityDetailsList().get(2).getCityCode());
		HotelCityResponseBean single = call("TVC", "hotelsinglecity", bean(HotelCityRequestBean.class, "{'cityCode':'BKK','starCode':'5'}"));
		assertEquals("BKK2", single.getHotels().get(1).getHotelCode());
		assertEquals("5", single.getHotels().get(1).getStarRatingCode());
		HotelStarResponseBean stars = call("TVC", "hotelstar", new HotelStarRequestBean());
		assertEquals(5, stars.getStarRatings().size());
		HotelInformationResponseBean info = call("TVC", "information", bean(HotelInformationRequestBean.class, "{'hotelCode':'YYL'}"));
		assertEquals("YYL", info.getHotel().getHotelCode());
		HotelCancellationDetailsResponsetBean policy = call("TVC", "hotelcanceldetails", bean(HotelCancellationDetailsRequestBean.class,
				"{'checkInDate':'12/08/2017','duration':2,'hotelCode':'YYL','roomBean':[{'cChargesCode':'015497'}]}"));
		assertEquals("015497", policy.getCancellationChargesDetailsList().get(0).getcChargesCode());
		// The last cancellation date, 09 Aug, is three days before the 12/08 check-in.
		assertEquals("09/Aug/2017", policy.getCancellationChargesDetailsList().get(0).getLastCancellationDate());
	}
}
