package com.ws.hotel.loh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.FactoryCall;
import com.ws.hotel.test.HotelSearchTest;
import com.ws.hotel.travco.HotelCall;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.hotel.bean.*;
import com.ws.stubs.StandinServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The LOH services through the factory with HotelSearchTest's config (com.ws.Test's own availability post is in TestLohAvailabilityTest). */
public class LohJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		StandinServer.start();
	}

	static <T> T call(String service, AbstractRequestBean bean) throws Exception {
		return HotelCall.call("LOH", service, bean);
	}

	/**
	 * Two nights from 20/09/2017 in city 1092 in USD at rate 1; the room bean is left empty, and
	 * the guests are given only through the two paxAges of 30.
	 */
	static HotelCommonSearchRespBean search() throws Exception {
		HotelSearchRequestBean search = new HotelSearchRequestBean();
		search.setCheckInDate("20/09/2017");
		search.setCheckOutDate("22/09/2017");
		search.setPaxAges(Arrays.asList("30", "30"));
		search.setRoomList(Arrays.asList(new RoomRequestBean()));
		search.setNoOfRooms(1);
		search.setLohCitiesList(Arrays.asList("1092"));
		search.setLohValidReq(true);
		search.setLohCurCode("USD");
		search.setLohCurrConRate(1);
		return call("search", search);
	}

	@Test
	public void searchRoomAvailAndBookingRules() throws Exception {
		HotelCommonSearchRespBean found = search();
		assertEquals("JP109201", found.getFareRuleRespList().get(0).getHotelCode());
		// two nights x one room x 65
		assertEquals(130.0, found.getFareRuleRespList().get(0).getSupplierPrice(), 0.001);
		assertEquals("Double Room - Room Only", found.getFareRuleRespList().get(0).getHotelListRoomDetails().get(0).getRoomType());

		RoomRequestBean room = new RoomRequestBean();
		// Rate plan codes here read RP-<hotel>-<check-in>, and the booking code returned by
		// bookingRules reads BC-<hotel>-<check-in>-<check-out>.
		room.setRatePlanCode("RP-JP109202-2017-09-20");
		HotelRoomAvailRequestBean avail = new HotelRoomAvailRequestBean();
		avail.setHotelID("JP109202");
		avail.setCheckInDate("20/09/2017");
		avail.setCheckOutDate("22/09/2017");
		avail.setRoomList(Arrays.asList(room));
		HotelRoomAvailResponseBean rooms = call("roomavail", avail);
		// 180.00 for two nights, 20 to 22 September, means 90 a night at JP109202, which matches
		// the 360.00 for four nights from the booking rules below.
		assertEquals("180.00", rooms.getGross());

		HotelBookingRulesReqBean rules = new HotelBookingRulesReqBean();
		rules.setHotelCode("JP109202");
		rules.setRatePlanCode("RP-JP109202-2017-09-20");
		rules.setCheckInDate("20/09/2017");
		// Check-out 24/09 differs from the avail request, which gives four nights and a booking
		// code ending in 2017-09-24.
		rules.setCheckOutDate("24/09/2017");
		HotelBookingRulesRespBean ruled = call("bookingRules", rules);
		assertEquals("BC-JP109202-2017-09-20-2017-09-24", ruled.getBookingCode());
		assertEquals("360.00", ruled.getHotels().get(0).getGrossPrice());
		// the currency credential now reaches the booking rules request
		assertEquals("USD", ruled.getHotels().get(0).getCurrencyName());
	}

	@Test
	public void bookAndCancel() throws Exception {
		// The second hotel in the search list; its first room's rate key is passed to bookingRules
		// as the rate plan code.
		HotelsFareRuleRespBean hotel = search().getFareRuleRespList().get(1);
		HotelBookingRulesReqBean rules = new HotelBookingRulesReqBean();
		rules.setHotelCode(hotel.getHotelCode());
		rules.setRatePlanCode(hotel.getHotelListRoomDetails().get(0).getRateKey());
		rules.setCheckInDate("20/09/2017");
		rules.setCheckOutDate("22/09/2017");
		HotelBookRequestBean book = new HotelBookRequestBean();
		// The booking code must come from bookingRules before booking; the cast is needed because
		// the generic call's type cannot be inferred when a method is called directly on its
		// result.
		book.setBookingCode(((HotelBookingRulesRespBean) call("bookingRules", rules)).getBookingCode());
		book.setHotelCode(hotel.getHotelCode());
		book.setCheckInDate("20/09/2017");
		book.setCheckOutDate("22/09/2017");
		book.setExternalBookingRef("EXT-7");
		book.setAgentName("Agent");
		book.setAgentEmail("agent@example.com");
		book.setMinimumPrice("0");
		book.setMaximumPrice("500");
		List<HotelPaxes> paxes = new ArrayList<HotelPaxes>();
		// Four paxes with ids 1 to 4 are spread over two rooms of two pax each, and the reply must
		// list all four travellers.
		for (int i = 1; i <= 4; i++) {
			HotelPaxes pax = new HotelPaxes();
			pax.setPaxId(String.valueOf(i));
			pax.setGender("M");
			pax.setPaxName("Guest" + i);
			paxes.add(pax);
		}
		book.setPaxes(paxes);
		RoomRequestBean room = new RoomRequestBean();
		room.setTotalPax(2);
		// The same RoomRequestBean instance appears twice, which is enough because both rooms
		// carry totalPax 2.
		book.setRoomList(Arrays.asList(room, room));
		HotelBookResponseBean booked = call("bookhotel", book);
		// The reservation locator is read from bookingStatusCode and must start with LOH; it is
		// the key the cancel below needs.
		String locator = booked.getBookingBean().getBookingStatusCode();
		assertTrue(locator.startsWith("LOH"));
		assertEquals("EXT-7", booked.getExternalBookingReference());
		assertEquals(4, booked.getTravellerDetails().size());
		// two nights x two rooms x 90
		assertEquals("360.00", booked.getHotel().get(0).getGrossPrice());
		// the same booking with the supplier out of reach comes back marked as failed
		ServiceConfigModel down = HotelSearchTest.setServiceConfigModel();
		down.getSupplier().removeIf(s -> !"LOH".equals(s.getSupplierName()));
		down.getSupplier().get(0).getCredential().stream().filter(c -> "LohRequestUrl".equals(c.getCredentialName())).forEach(c -> c.setCredentialValue("http://127.0.0.1:1/"));
		HotelBookResponseBean unsent = (HotelBookResponseBean) FactoryCall.call(down, "bookhotel", book).getResponseBean();
		assertEquals("Error while booking hotel, Please try again..!!", unsent.getErrorMsg());

		HotelCancelRequestBean cancel = new HotelCancelRequestBean();
		cancel.setReservationLocator(locator);
		HotelCancelResponseBean cancelled = call("cancelhotel", cancel);
		// The booking code state CAN marks the cancellation, and no error code is set.
		assertEquals("CAN", cancelled.getBookingCodeState());
		assertEquals(null, cancelled.getErrorCode());
	}

	@Test
	public void listsAndHotelDetails() throws Exception {
		HotelCityResponseBean cities = call("hotelcity", new HotelCityRequestBean());
		assertTrue(cities.getCityDetailsList().size() > 200);
		HotelCountryResponseBean zones = call("hotelcountry", new HotelCountryRequestBean());
		// The hotelcountry reply is read through getHotels, where the zone list is placed.
		assertTrue(zones.getHotels().size() > 200);
		HotelDetailsRequestBean details = new HotelDetailsRequestBean();
		details.setHotelcode("JP147526");
		HotelDetailsResponseBean hotel = call("hotelDetails", details);
		// The first image entry must contain the requested hotel code.
		assertTrue(hotel.getImgaesList().get(0).contains("JP147526"));
	}

	@Test
	public void supplierErrors() throws Exception {
		HotelCancelRequestBean cancel = new HotelCancelRequestBean();
		// LOH0 was never booked, so cancel reports RESERVATION_NOT_FOUND.
		cancel.setReservationLocator("LOH0");
		HotelCancelResponseBean unknown = call("cancelhotel", cancel);
		assertEquals("RESERVATION_NOT_FOUND", unknown.getErrorCode());
		HotelBookingRulesReqBean rules = new HotelBookingRulesReqBean();
		rules.setCheckInDate("20/09/2017");
		rules.setCheckOutDate("24/09/2017");
		// No hotel code and a bare RP rate plan code: the supplier rejects the request with
		// REQ_PRACTICE.
		rules.setRatePlanCode("RP");
		HotelBookingRulesRespBean ruled = call("bookingRules", rules);
		assertEquals("REQ_PRACTICE", ruled.getErrorCode());
	}
}
