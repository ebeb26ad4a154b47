package com.ws.hotel.hotelbeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ws.hotel.travco.HotelCall;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.services.hotel.bean.*;
import com.ws.stubs.HotelBedsStandin;
import com.ws.stubs.StandinServer;
import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;

import java.util.Arrays;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

/** The HotelBeds (HBD) services through the factory with HotelSearchTest's config. */
public class HotelBedsJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		StandinServer.start();
	}

	/**
	 * The generic return type T is inferred from the assignment target, so the caller names the
	 * response type; the supplierErrors test has to give it explicitly where the result is used
	 * inline.
	 */
	static <T> T call(String service, AbstractRequestBean bean) throws Exception {
		return HotelCall.call("HBD", service, bean);
	}

	@Test
	public void searchPriceBookDetailCancel() throws Exception {
		RoomRequestBean room = new RoomRequestBean();
		room.setAdults("2");
		room.setChildren("0");
		// The occupancy is sent twice, as a RoomRequestBean and as a HotelWidgetElement inside the
		// widget, both for two adults and no children.
		HotelWidgetElement widgetRoom = new HotelWidgetElement();
		widgetRoom.setNoOfAdults(2);
		widgetRoom.setNoOfChilds(0);
		HotelWidget widget = new HotelWidget();
		widget.setHotelWidgetElement(Arrays.asList(widgetRoom));
		HotelSearchRequestBean search = new HotelSearchRequestBean();
		search.setCheckInDate("20/09/2017");
		search.setCheckOutDate("22/09/2017");
		search.setRoomList(Arrays.asList(room));
		search.setHotelWidget(widget);
		search.setNoOfRooms(1);
		search.setHbdCitiesList(Arrays.asList("PAR"));
		search.setHbdValidReq(true);
		HotelCommonSearchRespBean found = call("search", search);
		HotelsFareRuleRespBean hotel = found.getFareRuleRespList().get(0);
		// The hotel code is passed as the assertion message, so a failure shows the code that came
		// back.
		assertTrue(hotel.getHotelCode(), hotel.getHotelCode().startsWith("PAR-"));
		HotelRoomCategoryBean cheapest = hotel.getHotelListRoomDetails().get(0);
		// two nights, so the price is twice the nightly rate
		assertEquals(Double.parseDouble(cheapest.getTotal()), hotel.getSupplierPrice(), 0.001);
		// The rate key begins with the check-in and check-out dates in ISO form, separated by |,
		// converted from the request's dd/MM/yyyy dates.
		assertTrue(cheapest.getRateKey(), cheapest.getRateKey().startsWith("2017-09-20|2017-09-22|"));

		HotelAvailAndPricingReqBean check = new HotelAvailAndPricingReqBean();
		// The price check is keyed only by that rate key, and the net it returns must equal the
		// search price.
		check.setRateKey(Arrays.asList(cheapest.getRateKey()));
		HotelAvailAndPricingRespBean priced = call("hotelAvailAndPricing", check);
		assertEquals(hotel.getSupplierPrice(), Double.parseDouble(priced.getHotel().getNett()), 0.001);

		GuestDetails guest = new GuestDetails();
		guest.setGuestType("AD");
		guest.setGuestFirstName("Ann");
		guest.setGuestLastName("Lee");
		// Guest details are attached to the same RoomRequestBean that was used in the search.
		room.setGuestDetailsList(Arrays.asList(guest));
		HotelBookRequestBean book = new HotelBookRequestBean();
		book.setRateKey(Arrays.asList(cheapest.getRateKey()));
		book.setRoomList(Arrays.asList(room));
		book.setClientReferenceNumber("REF1");
		book.setFirstName("Ann");
		book.setLastName("Lee");
		HotelBookResponseBean booked = call("bookhotel", book);
		assertEquals("CONFIRMED", booked.getBookingStatus());
		// the reply's holder is not read into the response bean: the stand-in tells what it was sent
		assertEquals("Ann Lee", HotelBedsStandin.holder(booked.getConfirmationNo()));
		assertEquals(hotel.getSupplierPrice(), Double.parseDouble(booked.getTotalNet()), 0.001);
		assertEquals("HOTELBEDS", booked.getHtl().getSupplierName());

		HotelBookingDetailsReqBean detail = new HotelBookingDetailsReqBean();
		// The confirmation number is carried through as the details booking id and as the cancel
		// booking reference.
		detail.setBookingId(booked.getConfirmationNo());
		HotelBookingDetailsRespBean details = call("hotelBookingDetails", detail);
		assertEquals(booked.getConfirmationNo(), details.getConfirmationNo());
		assertEquals("2017-09-22", details.getCheckOutDate());

		HotelCancelRequestBean cancel = new HotelCancelRequestBean();
		cancel.setBookingReference(booked.getConfirmationNo());
		HotelCancelResponseBean cancelled = call("cancelhotel", cancel);
		assertEquals("CANCELLED", cancelled.getStatus());
		assertEquals("HOTELBEDS", cancelled.getHotel().getSupplierName());
		// the free period ended in 2017: the first night is charged
		assertEquals(hotel.getSupplierPrice() / 2, Double.parseDouble(cancelled.getBookingCancelCost()), 0.001);
	}

	@Test
	public void contentListsAndRateComments() throws Exception {
		HotelInformationRequestBean info = new HotelInformationRequestBean();
		info.setHotelCode("576491");
		HotelInformationResponseBean hotel = call("information", info);
		assertEquals("576491 High Street-EC5", hotel.getAddress());
		HotelCityResponseBean cities = call("hotelcity", new HotelCityRequestBean());
		assertEquals("London", cities.getCityDetailsList().get(0).getCityName());
		HotelCountryResponseBean countries = call("hotelcountry", new HotelCountryRequestBean());
		// The country list is checked only by size, more than 200 entries, not by its contents.
		assertTrue(countries.getCountryDetailsList().size() > 200);
		HotelRateCommentReqBean comment = new HotelRateCommentReqBean();
		// The rate comment id has three |-separated parts; the middle one, 16524, is expected back
		// as the hotel code, and the check-in date as the first comment's start date.
		comment.setRateCommentId("270|16524|0");
		comment.setChkInDate("2018-01-29");
		HotelRateCommentRespBean comments = call("rateComment", comment);
		assertEquals("16524", comments.getHotelCode());
		assertEquals("2018-01-29", comments.getRateCommentsList().get(0).getDateStart());
	}

	@Test
	public void supplierErrors() throws Exception {
		HotelCancelRequestBean cancel = new HotelCancelRequestBean();
		cancel.setBookingReference("102-0");
		HotelCancelResponseBean unknown = call("cancelhotel", cancel);
		assertEquals("INVALID_REQUEST", unknown.getErrorCode());
		HotelAvailAndPricingReqBean check = new HotelAvailAndPricingReqBean();
		check.setRateKey(Collections.singletonList("stale"));
		HotelAvailAndPricingRespBean priced = call("hotelAvailAndPricing", check);
		assertEquals("INVALID_DATA", priced.getErrorCode());
		HotelRateCommentReqBean comment = new HotelRateCommentReqBean();
		comment.setRateCommentId("");
		comment.setChkInDate("2018-01-29");
		assertEquals("INVALID_REQUEST", HotelBedsJobsTest.<HotelRateCommentRespBean> call("rateComment", comment).getErrorCode());
		HotelSearchRequestBean noRooms = new HotelSearchRequestBean();
		noRooms.setCheckInDate("20/09/2017");
		noRooms.setCheckOutDate("22/09/2017");
		// An empty room list makes the search fail, and the failure is reported in the first
		// common search response rather than in the fare list.
		noRooms.setRoomList(Collections.<RoomRequestBean> emptyList());
		noRooms.setHbdCitiesList(Arrays.asList("PAR"));
		noRooms.setHbdValidReq(true);
		HotelCommonSearchRespBean none = call("search", noRooms);
		assertEquals("INVALID_REQUEST", none.getCommonSearchResp().get(0).getErrorCode());
	}
}
