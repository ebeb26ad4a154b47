/*
 * Runs car rental search, booking, booking info, cancellation fees, cancellation and status in
 * sequence through CarBookingTest.call, passing the booking id from makeBooking into every later
 * call. A second test saves a quote and converts it by id alone; a third checks an unknown id.
 * byId builds the id-only request the post-booking calls use.
 */
package com.ws.carbooking;

import static org.junit.Assert.assertEquals;

import com.ws.carbooking.test.CarBookingTest;
import com.ws.services.carbooking.bean.*;
import com.ws.stubs.StandinServer;

import org.junit.BeforeClass;
import org.junit.Test;

/** RentalCars through the driver's factory call and config. */
public class CarBookingJobTest {

	@BeforeClass
	public static void standins() throws Exception {
		StandinServer.start();
	}

	static CarBookingRequestBean byId(String id) {
		CarBookingRequestBean bean = new CarBookingRequestBean();
		bean.setBookingId(id);
		return bean;
	}

	@Test
	public void searchBookReadCancel() throws Exception {
		// The search is built as a CarRentalBookingReqBean so the same object can be cast and sent
		// as the booking after the search, keeping its locations and dates.
		CarRentalSearchReqBean search = new CarRentalBookingReqBean();
		search.setPickupLocationId("11");
		search.setDropOffLocationId("12");
		search.setPickupDate("10/11/2017");
		search.setDropOffDate("14/11/2017");
		// get(1) takes the second car offered; its vehicle id is what gets booked and its 280
		// price is checked again in the booking info.
		CarRentalInfoBean car = ((CarRentalSearchRespBean) CarBookingTest.call("search", search)).getCarRentalInfo().get(1);
		assertEquals("280", car.getBasePrice());
		CarRentalBookingReqBean book = (CarRentalBookingReqBean) search;
		book.setServiceName(null);
		book.setIsExtraSelected("false");
		book.setVehicleId(car.getVehicleId());
		String id = ((CarRentalBookingRespBean) CarBookingTest.call("makeBooking", book)).getBookingId();
		CBBookingInfoRespBean info = (CBBookingInfoRespBean) CarBookingTest.call("bookingInfo", byId(id));
		assertEquals("280", info.getPriceValue());
		assertEquals("14", info.getDropOffDay());
		// The refund of 252 is 90 percent of the 280 price.
		assertEquals("252", ((CarRentalCancellationRespBean) CarBookingTest.call("cancelFees", byId(id))).getRefundAmount());
		assertEquals("Cancelled " + id, ((CarBookingResponseBean) CarBookingTest.call("cancelBooking", byId(id))).getCancStatus());
		// Status read after cancelling must be "Cancelled".
		assertEquals("Cancelled", ((CBBookingStatusRespBean) CarBookingTest.call("bookingStatus", byId(id))).getBookingStatus());
	}

	@Test
	public void convertQuoteWithoutDates() throws Exception {
		CarRentalBookingReqBean quote = new CarRentalBookingReqBean();
		quote.setPickupLocationId("11");
		quote.setDropOffLocationId("12");
		quote.setPickupDate("10/11/2017");
		quote.setDropOffDate("14/11/2017");
		quote.setVehicleId("11-1");
		String id = ((CarRentalBookingRespBean) CarBookingTest.call("saveQuote", quote)).getBookingId();
		// The convert request carries only the quote's id and a driver email; locations, dates and
		// vehicle must come from the saved quote, and the status afterwards is "Confirmed".
		CarRentalBookingReqBean convert = new CarRentalBookingReqBean();
		convert.setBookingId(id);
		convert.setDriverEmail("john@example.com");
		assertEquals(id, ((CarRentalBookingRespBean) CarBookingTest.call("convertQuote", convert)).getBookingId());
		assertEquals("Confirmed", ((CBBookingStatusRespBean) CarBookingTest.call("bookingStatus", byId(id))).getBookingStatus());
	}

	@Test
	public void unknownBookingGetsSupplierError() throws Exception {
		// An id with no booking behind it returns error code "B01" in the info bean.
		assertEquals("B01", ((CBBookingInfoRespBean) CarBookingTest.call("bookingInfo", byId("42"))).getErrorCode());
	}
}
