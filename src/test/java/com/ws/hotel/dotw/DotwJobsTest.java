/*
 * Runs DOTW search, availability, booking, amendment, details, cancellation and list services
 * through HotelCall with the config cut down to the "DOT" supplier, building most requests from
 * single-quoted JSON. Expected prices come from DotwStandin.rate for a hotel and room type times
 * the number of nights, so the assertions follow whatever rates that class returns. The booking
 * test is ordered: the booking id from bookhotel feeds the amend, details and both cancel calls.
 */
package com.ws.hotel.dotw;

import static com.ws.hotel.travco.HotelCall.bean;
import static com.ws.hotel.travco.HotelCall.call;
import static com.ws.stubs.DotwStandin.rate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.services.hotel.bean.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** The DOTW (DOT) services through the factory against the stand-in. */
public class DotwJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		com.ws.stubs.StandinServer.start();
	}

	@Test
	public void searchTakesTheCheapestRoomTypeOfEachHotel() throws Exception {
		HotelSearchRequestBean rq = new HotelSearchRequestBean();
		rq.setCheckInDate("20/09/2017");
		rq.setCheckOutDate("22/09/2017");
		rq.setNoOfRooms(1);
		rq.setDotCitiesList(Arrays.asList("DXB_DXB"));
		rq.setDotValidReq(true);
		rq.setDotCurCode("USD");
		rq.setDotwCurrencyCode("366");
		rq.setDotwCountryCode("AE");
		rq.setRoomList(Arrays.asList(bean(RoomRequestBean.class, "{'adults':'2','children':'0'}")));
		HotelCommonSearchRespBean rs = call("DOT", "search", rq);
		assertEquals(2, rs.getFareRuleRespList().size());
		HotelsFareRuleRespBean hotel = rs.getFareRuleRespList().get(0);
		assertEquals("DXB01|DXB|AE", hotel.getHotelCode());
		// 20/09 to 22/09 is two nights, so the first hotel's supplier price is two nights of the
		// cheaper of its STD and SUP rates.
		assertEquals(2 * Math.min(rate("DXB01", "STD"), rate("DXB01", "SUP")), hotel.getSupplierPrice(), 0.001);
	}

	@Test
	public void roomsBookAmendConfirmAndCancel() throws Exception {
		HotelAvailAndPricingReqBean avail = bean(HotelAvailAndPricingReqBean.class, "{'checkInDate':'20/08/2017','checkOutDate':'23/08/2017','hotelID':'DXB01'}");
		avail.setRoomList(Arrays.asList(bean(RoomRequestBean.class, "{'adults':'2','children':'0','rateBasis':'-1'}")));
		HotelAvailAndPricingRespBean rooms = call("DOT", "hotelAvailAndPricing", avail);
		// 20/08 to 23/08 is three nights; the second room type listed must cost three nights of
		// the SUP rate.
		assertEquals(3 * rate("DXB01", "SUP"), Double.parseDouble(rooms.getHotel().getHotelRooms().get(0).getRoomTypeBeanList().get(1)
				.getRoomRateDetails().get(0).getTotalPrice()), 0.001);

		HotelBookRequestBean rq = bean(HotelBookRequestBean.class, "{'checkInDate':'20/08/2017','checkOutDate':'22/08/2017','hotelCode':'DXB01','bookingReference':'R1'}");
		rq.setRoomList(Arrays.asList(bean(RoomRequestBean.class, "{'roomTypeCode':'SUP','selectedRateBasis':'1331','adults':'2','adultCode':'2','children':'0',"
				+ "'guestDetailsList':[{'guestTitle':'147','guestFirstName':'Al','guestLastName':'Li'}]}")));
		HotelBookResponseBean booked = call("DOT", "bookhotel", rq);
		assertEquals("confirmed", booked.getBookingStatus());
		// The booking runs 20/08 to 22/08, two nights, so its price is twice the SUP rate.
		assertEquals(2 * rate("DXB01", "SUP"), Double.parseDouble(booked.getPrice()), 0.001);
		// The amend JSON moves checkout to 23/08, making three nights; the same JSON goes first to
		// amendhotel for a price and then to amendhotelConfirm.
		String code = booked.getBookingId(), amend = "{'bookingId':'" + code + "','bookingType':'1','checkInDate':'20/08/2017','checkOutDate':'23/08/2017','noOfAdults':2}";

		HotelAmendResponseBean priced = call("DOT", "amendhotel", bean(HotelAmendRequestBean.class, amend));
		assertEquals(3 * rate("DXB01", "SUP"), Double.parseDouble(priced.getRateTypeList().get(0).getFormattedTotalPrice()), 0.001);
		HotelAmendResponseBean confirmed = call("DOT", "amendhotelConfirm", bean(HotelAmendRequestBean.class, amend));
		assertEquals("TRUE", confirmed.getRateTypeList().get(0).getIsSuccessfulAmend());
		HotelBookingDetailsRespBean details = call("DOT", "hotelBookingDetails", bean(HotelBookingDetailsReqBean.class, "{'bookingId':'" + code + "','bookingType':'1'}"));
		// After confirming, the details show the amended status and the new checkout, in
		// yyyy-MM-dd form.
		assertEquals("Amended Confirmed", details.getBookingStatus());
		assertEquals("2017-08-23", details.getCheckOutDate());

		String cancel = "{'bookingCode':'" + code + "','bookingType':'1','isConfirm':'yes','penality':'0'}";
		HotelCancelResponseBean cancelled = call("DOT", "cancelhotel", bean(HotelCancelRequestBean.class, cancel));
		// Cancelling with isConfirm "yes" charges one night of the SUP rate.
		assertEquals(rate("DXB01", "SUP"), Double.parseDouble(cancelled.getHotelChargeConditionBean().get(0).getCharge()), 0.001);
		HotelCancelResponseBean again = call("DOT", "cancelhotel", bean(HotelCancelRequestBean.class, cancel));
		// A second cancel of the same booking returns an error message naming it, not another
		// charge.
		assertEquals("Booking " + code + " is cancelled", again.getErrorMsg());
	}

	@Test
	public void listsAndErrorReplies() throws Exception {
		HotelCountryResponseBean countries = call("DOT", "hotelcountry", new HotelCountryRequestBean());
		assertTrue(countries.getCountryDetailsList().stream().anyMatch(c -> "United Kingdom".equals(c.getCountryName())));
		HotelCityResponseBean cities = call("DOT", "hotelcity", new HotelCityRequestBean());
		assertTrue(cities.getCityDetailsList().stream().anyMatch(c -> "United Kingdom".equals(c.getCountryName())));
		HotelCancelResponseBean unknown = call("DOT", "cancelhotel", bean(HotelCancelRequestBean.class, "{'bookingCode':'99','isConfirm':'no'}"));
		// A booking code the supplier does not know gets error code "150".
		assertEquals("150", unknown.getErrorCode());
		// A booking with no hotel code is refused with the message "productId is required".
		HotelBookRequestBean noHotel = bean(HotelBookRequestBean.class, "{'checkInDate':'20/08/2017','checkOutDate':'22/08/2017'}");
		noHotel.setRoomList(Arrays.asList(bean(RoomRequestBean.class, "{'adults':'2','children':'0'}")));
		HotelBookResponseBean refused = call("DOT", "bookhotel", noHotel);
		assertEquals("productId is required", refused.getErrorMsg());
	}
}
