package com.ws.hotel.miki;

import static com.ws.hotel.travco.HotelCall.bean;
import static com.ws.hotel.travco.HotelCall.call;
import static com.ws.stubs.MikiStandin.rate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.services.hotel.bean.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** The Miki (MIK) services through the factory against the stand-in. */
public class MikiJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		com.ws.stubs.StandinServer.start();
	}

	/** A three-night Paris search from 20/09/2017 with the given rooms. */
	static HotelSearchRequestBean paris(RoomRequestBean... rooms) {
		HotelSearchRequestBean rq = new HotelSearchRequestBean();
		rq.setCheckInDate("20/09/2017");
		// The nights are set by duration rather than by a check-out date.
		rq.setDuration(3);
		rq.setMikCitiesList(Arrays.asList("PAR"));
		rq.setMikValidReq(true);
		rq.setMikCurCode("USD");
		rq.setRoomList(Arrays.asList(rooms));
		return rq;
	}

	@Test
	public void searchPricesEveryRoomForTheNights() throws Exception {
		// Two rooms, two adults and one adult, over three nights: the supplier price is 2 × 3 ×
		// rate, and the second room detail lists room number 2.
		HotelCommonSearchRespBean rs = call("MIK", "search", paris(bean(RoomRequestBean.class, "{'adults':'2','children':'0'}"), bean(RoomRequestBean.class, "{'adults':'1','children':'0'}")));
		assertEquals(2, rs.getFareRuleRespList().size());
		HotelsFareRuleRespBean hotel = rs.getFareRuleRespList().get(1);
		assertEquals("MIKPAR02", hotel.getHotelCode());
		assertEquals(2 * 3 * rate("MIKPAR02"), hotel.getSupplierPrice(), 0.001);
		assertEquals(Arrays.asList("2"), hotel.getHotelListRoomDetails().get(1).getRoomNumbers());
	}

	@Test
	public void bookModifyAndCancelTheBooking() throws Exception {
		// Check-in here is ISO yyyy-MM-dd and the nights come as numberOfNights, so check-out
		// 2017-05-12 is 10 May plus two nights.
		HotelBookRequestBean rq = bean(HotelBookRequestBean.class, "{'productCode':'MIKPAR01','checkInDate':'2017-05-10','numberOfNights':'2',"
				+ "'firstName':'Ann','lastName':'Lee','clientReferenceNumber':'C1','itemNumber':'1'}");
		rq.setRoomList(Arrays.asList(bean(RoomRequestBean.class, "{'roomNo':'1','roomTypeCode':'DBL','rateIdentifier':'MIKPAR01-1',"
				+ "'guestDetailsList':[{'guestType':'ADT','guestFirstName':'Ann','guestLastName':'Lee'}]}")));
		HotelBookResponseBean booked = call("MIK", "bookhotel", rq);
		double night = rate("MIKPAR01");
		assertEquals(2 * night, Double.parseDouble(booked.getHtl().getBookingBean().getBookingPrice()), 0.001);
		assertEquals("2017-05-12", booked.getHtl().getCheckOutDate());
		// clientReference carries the tour reference used by details, modify-cost, amend and
		// cancel, while cancelCost is keyed by the booking id.
		String tour = booked.getClientReference();

		HotelBookingDetailsRespBean details = call("MIK", "hotelBookingDetails", bean(HotelBookingDetailsReqBean.class, "{'tourRefNo':'" + tour + "'}"));
		assertEquals(booked.getBookingId(), details.getHotelBookingBean().getSupplierBookingConfirmationNo());
		HotelModifyBookingCostRespBean cost = call("MIK", "modifyCost", bean(HotelModifyBookingCostReqBean.class,
				"{'tourReference':'" + tour + "','checkInDate':'2017-05-10','noOfNights':'3'}"));
		// Repricing for three nights gives 3 × rate, and the amend then moves check-out to 13 May.
		assertEquals(3 * night, Double.parseDouble(cost.getNewTotalPrice()), 0.001);
		HotelAmendResponseBean amended = call("MIK", "amendhotel", bean(HotelAmendRequestBean.class,
				"{'tourReference':'" + tour + "','checkInDate':'2017-05-10','noOfNights':'3'}"));
		assertEquals("2017-05-13", amended.getHotel().getCheckOutDate());

		HotelCancelCostRespBean fee = call("MIK", "cancelCost", bean(HotelCancelCostReqBean.class, "{'bookingReference':'" + booked.getBookingId() + "'}"));
		// After the amend, the cancellation charge is 3 × rate, the whole amended stay.
		assertEquals(3 * night, Double.parseDouble(fee.getTourCancellationChargeAmount()), 0.001);
		HotelCancelResponseBean cancelled = call("MIK", "cancelhotel", bean(HotelCancelRequestBean.class, "{'tourReference':'" + tour + "'}"));
		assertEquals("cancelled", cancelled.getStatus());
		// Cancelling the same tour a second time returns error code 201 instead of a status.
		HotelCancelResponseBean again = call("MIK", "cancelhotel", bean(HotelCancelRequestBean.class, "{'tourReference':'" + tour + "'}"));
		assertEquals("201", again.getErrorCode());
	}

	@Test
	public void hotelDataAndErrorReplies() throws Exception {
		HotelDetailsResponseBean data = call("MIK", "hotelDetails", bean(HotelDetailsRequestBean.class, "{'hotelcode':'MIKPAR01','requestID':'7'}"));
		// The hotel data reply carries a download reference starting with DL.
		assertTrue(data.getDownloadRefNo().startsWith("DL"));
		HotelCancelCostRespBean unknown = call("MIK", "cancelCost", bean(HotelCancelCostReqBean.class, "{'bookingReference':'MB1'}"));
		assertEquals("Booking MB1 not found", unknown.getErrorMsg());
		// A booking without productCode is refused with that message.
		HotelBookRequestBean noProduct = bean(HotelBookRequestBean.class, "{'checkInDate':'2017-05-10','numberOfNights':'2','firstName':'A','lastName':'B'}");
		noProduct.setRoomList(Arrays.asList(new RoomRequestBean()));
		HotelBookResponseBean refused = call("MIK", "bookhotel", noProduct);
		assertEquals("Invalid request: productCode is required", refused.getErrorMsg());
		// paris() with no rooms gives a search error, code 102, in the first common response.
		HotelCommonSearchRespBean none = call("MIK", "search", paris());
		assertEquals("102", none.getCommonSearchResp().get(0).getErrorCode());
	}
}
