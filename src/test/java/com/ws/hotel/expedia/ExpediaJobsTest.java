/*
 * Exercises the hotel services under the HCM key through HotelCall, against the server that
 * StandinServer starts: search, information, availability, room availability, book, cancel and
 * deals. Requests are built from short JSON strings by HotelCall.bean. Expected prices come from
 * ExpediaStandin.rate, so each price check is that rate times nights, rooms and 1.1. The
 * book-then-cancel test cancels one itinerary twice, and the second call relies on the first
 * having removed it.
 */
package com.ws.hotel.expedia;

import static com.ws.hotel.travco.HotelCall.bean;
import static com.ws.hotel.travco.HotelCall.call;
import static com.ws.stubs.ExpediaStandin.rate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.services.hotel.bean.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** The Expedia (HCM) services through the factory against the stand-in. */
public class ExpediaJobsTest {

	/**
	 * Two adults and one child aged 7 per room, shared by most of the requests below.
	 */
	static final String ROOM = "{'adults':'2','children':'1','childrenAge':[7]}";

	@BeforeClass
	public static void start() throws Exception {
		com.ws.stubs.StandinServer.start();
	}

	/** A Paris search from 20/09/2017 to the given check-out with the given rooms. */
	static HotelSearchRequestBean paris(String checkOut, RoomRequestBean... rooms) {
		HotelSearchRequestBean rq = new HotelSearchRequestBean();
		rq.setCityName("Paris");
		rq.setCheckInDate("20/09/2017");
		rq.setCheckOutDate(checkOut);
		rq.setRoomList(Arrays.asList(rooms));
		rq.setExpValidReq(true);
		rq.setExpCurCode("USD");
		// With a conversion rate of 1, the expected totals below need no currency factor.
		rq.setExpCurrConRate(1);
		return rq;
	}

	@Test
	public void searchTotalsNightsAndRoomsWithTax() throws Exception {
		HotelCommonSearchRespBean rs = call("HCM", "search", paris("23/09/2017", bean(RoomRequestBean.class, ROOM), bean(RoomRequestBean.class, ROOM)));
		HotelsFareRuleRespBean hotel = rs.getFareRuleRespList().get(1);
		// Three nights and two rooms: for example, rate 100 gives 3 * 2 * 100 * 1.1 = 660.
		assertEquals(3 * 2 * rate(hotel.getHotelCode()) * 1.1, hotel.getFareFromTo(), 0.001);
		// The second room's child ages come back as the string "7".
		assertEquals("7", hotel.getHotelListRoomDetails().get(1).getChildAges());
		HotelInformationResponseBean info = call("HCM", "information", bean(HotelInformationRequestBean.class, "{'hotelCode':'" + hotel.getHotelCode() + "'}"));
		assertEquals("Paris", info.getHotel().getCityName());
	}

	@Test
	public void availabilityAndRoomAvailabilityPriceTheStay() throws Exception {
		HotelAvailAndPricingReqBean avail = bean(HotelAvailAndPricingReqBean.class, "{'hotelID':'32554','checkInDate':'20/08/2017','checkOutDate':'21/08/2017'}");
		avail.setRoomList(Arrays.asList(bean(RoomRequestBean.class, ROOM)));
		HotelAvailAndPricingRespBean rs = call("HCM", "hotelAvailAndPricing", avail);
		// One night and one room, so the expected total is the rate times 1.1.
		assertEquals(rate("32554") * 1.1, rs.getHotel().getHotelRooms().get(0).getPerRoomTotalWithSurcharges(), 0.001);
		HotelRoomAvailRequestBean rq = bean(HotelRoomAvailRequestBean.class, "{'hotelID':'1032260','rateCode':'207623582','roomTypeCode':'201518728',"
				+ "'checkInDate':'24/04/2017','checkOutDate':'28/04/2017'}");
		rq.setRoomList(Arrays.asList(bean(RoomRequestBean.class, ROOM)));
		HotelRoomAvailResponseBean room = call("HCM", "roomavail", rq);
		assertEquals("201518728", room.getHotel().getHotelRooms().get(0).getRoomTypeCode());
		// Four nights, so rate 50 gives 220. The total comes back as a string and is parsed first.
		assertEquals(4 * rate("1032260") * 1.1, Double.parseDouble(room.getHotel().getHotelRooms().get(0).getChargeableRateInfo().getTotal()), 0.001);
	}

	@Test
	public void bookThenCancelAndUnknownItinerary() throws Exception {
		HotelBookRequestBean rq = bean(HotelBookRequestBean.class, "{'hotelCode':'437203','checkInDate':'20/03/2017','checkOutDate':'22/03/2017',"
				+ "'rateKey':['k1'],'adultFirstNames':['Al','Bo'],'adultLastNames':['Li','Ma']}");
		rq.setRoomList(Arrays.asList(bean(RoomRequestBean.class, "{'adults':'2','children':'0'}")));
		HotelBookResponseBean booked = call("HCM", "bookhotel", rq);
		Hotel hotel = booked.getHotel().get(0);
		// The check-in date comes back reordered with the month first.
		assertEquals("03/20/2017", hotel.getCheckInDate());
		HotelCancelRequestBean cancel = bean(HotelCancelRequestBean.class, "{'itenaryNumber':'" + hotel.getItineraryId() + "','exConfirmRoom':'"
				+ hotel.getConfirmatioNo() + "'}");
		HotelCancelResponseBean cancelled = call("HCM", "cancelhotel", cancel);
		// The cancellation number is four characters followed by the itinerary id.
		assertEquals(hotel.getItineraryId(), cancelled.getCancellationNumber().substring(4));
		// A second cancel of the same itinerary fails, and the message names both the itinerary
		// and the confirmation.
		HotelCancelResponseBean again = call("HCM", "cancelhotel", cancel);
		assertFalse(again.isSuccess());
		assertEquals("Itinerary " + hotel.getItineraryId() + " with confirmation " + hotel.getConfirmatioNo() + " not found", again.getErrorMsg());
	}

	@Test
	public void bookingWithoutRateKeyGetsTheSupplierError() throws Exception {
		HotelBookRequestBean rq = bean(HotelBookRequestBean.class, "{'hotelCode':'437203','checkInDate':'20/03/2017','checkOutDate':'22/03/2017',"
				+ "'rateKey':[''],'adultFirstNames':['Al'],'adultLastNames':['Li']}");
		rq.setRoomList(Arrays.asList(bean(RoomRequestBean.class, "{'adults':'1','children':'0'}")));
		HotelBookResponseBean rs = call("HCM", "bookhotel", rq);
		assertFalse(rs.isSuccess());
		assertEquals("hotelId and rateKey are required", rs.getErrorMsg());
	}

	@Test
	public void searchForNoNightsGetsTheSupplierError() throws Exception {
		// A check-out equal to check-in means zero nights, which comes back as error code -1 in
		// the first common search response.
		HotelCommonSearchRespBean rs = call("HCM", "search", paris("20/09/2017", bean(RoomRequestBean.class, ROOM)));
		assertEquals("-1", rs.getCommonSearchResp().get(0).getErrorCode());
	}

	@Test
	public void dealsForTheDestinationHotels() throws Exception {
		HotelDealsResponseBean rs = call("HCM", "deals", bean(HotelDealsRequestBean.class, "{'hotelIdList':'437203','travelStartDate':'2017-03-20',"
				+ "'travelEndDate':'2017-03-22','rateType':'MerchantPackage'}"));
		HotelDealsBean deal = rs.getHotelDealsBean().get(0);
		assertEquals("437203", deal.getHotelId());
		assertEquals("2017-03-20", deal.getTravelStartDate());
		assertEquals("2017-03-22", deal.getTravelEndDate());
		assertEquals("MerchantPackage", deal.getRateType());
		assertEquals(4372031, deal.getRatePlans().get(0).getRoomTypeCode());
	}
}
