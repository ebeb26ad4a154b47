package com.ws.hotel.gta;

import static com.ws.hotel.travco.HotelCall.bean;
import static com.ws.hotel.travco.HotelCall.call;
import static com.ws.stubs.GtaStandin.rate;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.FactoryCall;
import com.ws.hotel.test.HotelSearchTest;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.hotel.bean.*;
import com.ws.services.hotel.bean.hotelSearch.HotelRoom;
import com.ws.services.hotel.connector.util.GTAWSUtil;

import java.io.StringWriter;
import java.util.Arrays;

import javax.xml.bind.JAXB;

import org.junit.BeforeClass;
import org.junit.Test;

/** The GTA (GDI) services through the factory against the stand-in. */
public class GtaJobsTest {

	@BeforeClass
	public static void start() throws Exception {
		com.ws.stubs.StandinServer.start();
	}

	@Test
	public void searchPricesTheCheapestCategoryForTheNights() throws Exception {
		HotelSearchRequestBean rq = new HotelSearchRequestBean();
		rq.setCheckInDate("20/09/2017");
		rq.setDuration(2);
		rq.setNoOfRooms(1);
		rq.setDestType("C");
		// Two cities are listed, LON and LONA, while the GTA city code is LONA; the assertions
		// below expect four hotels in all, with the third tagged LON.
		rq.setGtaCityCode("LONA");
		rq.setGdiCitiesList(Arrays.asList("LON", "LONA"));
		rq.setGtaValidReq(true);
		rq.setGtaCurCode("USD");
		// A conversion rate of 1 lets the fare be compared against 2 × rate without any scaling.
		rq.setGtaCurrConRate(1);
		rq.setRoomList(Arrays.asList(bean(RoomRequestBean.class, "{'adults':'2','children':'0'}")));
		HotelCommonSearchRespBean rs = call("GDI", "search", rq);
		assertEquals(4, rs.getFareRuleRespList().size());
		HotelsFareRuleRespBean hotel = rs.getFareRuleRespList().get(2);
		assertEquals("LON", hotel.getCityCode());
		assertEquals(2 * rate(hotel.getHotelCode()), hotel.getFareFromTo(), 0.001);
		// Two adults and no children are expected to get room code DB; compare the one-adult,
		// two-children case below, which gets TR.
		assertEquals("DB", hotel.getHotelListRoomDetails().get(0).getRoomCode());
	}

	/** A two-night London search from 20/09/2017 with the given rooms. */
	static HotelSearchRequestBean london(RoomRequestBean... rooms) {
		HotelSearchRequestBean rq = new HotelSearchRequestBean();
		rq.setCheckInDate("20/09/2017");
		rq.setDuration(2);
		// The room count follows the varargs length, so london() with no arguments sends zero
		// rooms and an empty room list, which searchErrorReplyReachesTheBean uses to get an error
		// reply.
		rq.setNoOfRooms(rooms.length);
		rq.setDestType("C");
		rq.setGtaCityCode("LON");
		rq.setGdiCitiesList(Arrays.asList("LON"));
		rq.setGtaValidReq(true);
		rq.setGtaCurCode("USD");
		rq.setGtaCurrConRate(1);
		rq.setRoomList(Arrays.asList(rooms));
		return rq;
	}

	@Test
	public void searchTwoLikeRoomsAndARoomWithAChild() throws Exception {
		RoomRequestBean room = bean(RoomRequestBean.class, "{'adults':'2','children':'0'}");
		HotelCommonSearchRespBean rs = call("GDI", "search", london(room, room, bean(RoomRequestBean.class, "{'adults':'2','children':'1','childrenAge':[7]}")));
		// Three rooms requested give three room details back, and the third one, the room with a
		// child aged 7, is expected as DB.
		assertEquals(3, rs.getFareRuleRespList().get(0).getHotelListRoomDetails().size());
		assertEquals("DB", rs.getFareRuleRespList().get(0).getHotelListRoomDetails().get(2).getRoomCode());
	}

	@Test
	public void searchOneAdultWithTwoChildrenAsksForATripleRoom() throws Exception {
		HotelCommonSearchRespBean rs = call("GDI", "search", london(bean(RoomRequestBean.class, "{'adults':'1','children':'2','childrenAge':[7,9]}")));
		// One adult with two children aged 7 and 9 makes three guests, and the expected room code
		// is TR rather than DB.
		assertEquals("TR", rs.getFareRuleRespList().get(0).getHotelListRoomDetails().get(0).getRoomCode());
	}

	@Test
	public void repliesKeepEntitiesOtherThanAmpersands() {
		// In this input the &amp; entity becomes the word and, while &#233;, &lt; and &gt; come
		// back unchanged.
		assertEquals("<Item>Caf&#233; &lt;Old&gt; B and B</Item>", new GTAWSUtil().replaceSpecialCharacter("<Item>Caf&#233; &lt;Old&gt; B &amp; B</Item>"));
	}

	@Test
	public void hotelRoomWritesItsRoomCountOnce() {
		HotelRoom room = new HotelRoom();
		room.setNumberOfRooms("2");
		room.setCode("DB");
		StringWriter xml = new StringWriter();
		// JAXB.marshal writes the bean with its default mapping; the two checks expect the room
		// count as a NumberOfRooms attribute and not also as a numberOfRooms child element.
		JAXB.marshal(room, xml);
		assertTrue(xml.toString().contains("NumberOfRooms=\"2\""));
		assertFalse(xml.toString().contains("<numberOfRooms>"));
	}

	@Test
	public void informationEmergencyNumberAndLists() throws Exception {
		// Four lookup services share this test: information, emergencynumber, hotelcountry and
		// hotelcity each take the same call path and are each checked on one field.
		HotelInformationResponseBean info = call("GDI", "information", bean(HotelInformationRequestBean.class, "{'hotelCode':'CHI','cityCode':'DEL'}"));
		assertEquals("Hotel CHI", info.getHotel().getHotelName());
		HotelEmergencyNumberResponseBean aot = call("GDI", "emergencynumber", bean(HotelEmergencyNumberRequestBean.class, "{'countryCode':'IN'}"));
		assertEquals("India", aot.getEmergencyContactDetails().get(0).getCountryName());
		HotelCountryResponseBean countries = call("GDI", "hotelcountry", new HotelCountryRequestBean());
		// anyMatch keeps the check independent of where GB appears in the country list.
		assertTrue(countries.getCountryDetailsList().stream().anyMatch(c -> "GB".equals(c.getCountryCode()) && "United Kingdom".equals(c.getCountryName())));
		HotelCityResponseBean cities = call("GDI", "hotelcity", bean(HotelCityRequestBean.class, "{'countryCode':'IN'}"));
		assertEquals("IN1", cities.getCityDetailsList().get(0).getCityCode());
	}

	@Test
	public void priceBreakdownSendsTheCheckInMonth() throws Exception {
		// Check-in is given as dd-MM-yyyy here, unlike the dd/MM/yyyy of the searches, and the
		// reply dates come back as yyyy-MM-dd.
		HotelPriceBreakDownResponseBean rs = call("GDI", "pricebreakdown", bean(HotelPriceBreakDownRequestBean.class,
				"{'hotelCode':'CHI','cityCode':'DEL','checkInDate':'20-12-2016','duration':'2','roomCodes':['TB_C','SB']}"));
		assertEquals("2016-12-20", rs.getHotel().getCheckInDate());
		// Check-out is derived from the duration: 20 December plus 2 nights gives 22 December.
		assertEquals("2016-12-22", rs.getHotel().getCheckOutDate());
		// Two room codes over two nights: the gross price is 2 × 2 × rate("CHI").
		assertEquals(2 * 2 * rate("CHI"), Double.parseDouble(rs.getHotel().getGrossPrice()), 0.001);
	}

	@Test
	public void availabilityChargeAndAmendConditions() throws Exception {
		HotelAvailAndPricingReqBean avail = bean(HotelAvailAndPricingReqBean.class, "{'checkInDate':'20/09/2017','cityCode':'LON','hotelCode':'BAG','duration':3}");
		avail.setRoomList(Arrays.asList(bean(RoomRequestBean.class, "{'roomTypeCode':'TB','roomCount':2}")));
		HotelAvailAndPricingRespBean rooms = call("GDI", "hotelAvailAndPricing", avail);
		// Three nights with roomCount 2 of room type TB: the total is 3 × 2 × rate("BAG").
		assertEquals(3 * 2 * rate("BAG"), Double.parseDouble(rooms.getHotelRoomsList().get(0).getTotalPrice()), 0.001);
		HotelChargeConditionResponseBean charge = call("GDI", "charge", bean(HotelChargeConditionRequestBean.class,
				"{'checkInDate':'22/07/2017','duration':'2','hotelCode':'DEL','cityCode':'DEL'}"));
		// The charge covers both nights at the DEL rate, and its fromDate is 19 July, three days
		// before the 22/07/2017 check-in.
		assertEquals(2 * rate("DEL"), Double.parseDouble(charge.getHotelChargeConditionBeanList().get(0).getChargeAmount()), 0.001);
		assertEquals("2017-07-19", charge.getHotelChargeConditionBeanList().get(0).getFromDate());
		HotelAmendResponseBean amend = call("GDI", "amendhotel", bean(HotelAmendRequestBean.class,
				"{'hotelCode':'CHI','cityCode':'DEL','checkInDate':'2016-12-20','checkOutDate':'2016-12-23','roomCodesMap':{'TB_C':1}}"));
		// The amendment runs from 20 to 23 December, three nights for one TB_C room, so the second
		// charge condition is expected at 3 × rate("CHI").
		assertEquals(3 * rate("CHI"), Double.parseDouble(amend.getHotelChargeConditionBeanList().get(1).getChargeAmount()), 0.001);
	}

	@Test
	public void bookThenCancelAndUnknownReference() throws Exception {
		// Guests come from parallel lists in shippingDetailsMap, so index 1 of title, first name
		// and last name forms the second traveller, joined by spaces.
		HotelBookRequestBean rq = bean(HotelBookRequestBean.class, "{'checkInDate':'20/05/2017','checkOutDate':'23/05/2017','hotelCode':'BAG',"
				+ "'cityCode':'LON','bookingReference':'HTL1','requestedRemarkMap':{},'shippingDetailsMap':{'title':['Mr','Ms'],"
				+ "'adultFirstName':['Al','Bo'],'adultLastName':['Li','Ma']}}");
		rq.setRoomList(Arrays.asList(bean(RoomRequestBean.class, "{'adults':'2','children':'0','roomTypeCode':'DB','perRoomTotalGuests':'2'}")));
		HotelBookResponseBean booked = call("GDI", "bookhotel", rq);
		// The supplier's confirmation number is kept so that the cancel below targets this
		// booking; HTL1 is the client reference echoed back.
		String ref = booked.getBookingBean().getSupplierBookingConfirmationNo();
		assertEquals("HTL1", booked.getBookingBean().getClientBookingConfirmationNo());
		// 20 to 23 May is three nights for one DB room, so the gross amount is 3 × rate("BAG").
		assertEquals(3 * rate("BAG"), Double.parseDouble(booked.getBookingBean().getBookingGrossAmt()), 0.001);
		assertEquals("Ms Bo Ma", booked.getTravellerDetails().get(1).getTravellerFullName());
		HotelCancelResponseBean cancelled = call("GDI", "cancelhotel", bean(HotelCancelRequestBean.class, "{'hotelReferenceID':'" + ref + "'}"));
		assertEquals("Cancelled", cancelled.getHotelBookingBean().getBookingStatusName());
		assertEquals(ref, cancelled.getHotelBookingBean().getSupplierBookingConfirmationNo());
		HotelCancelResponseBean unknown = call("GDI", "cancelhotel", bean(HotelCancelRequestBean.class, "{'hotelReferenceID':'041/1'}"));
		assertFalse(unknown.isSuccess());
		assertEquals("Booking 041/1 not found", unknown.getErrorMsg());
	}

	@Test
	public void bookingErrorReplyReachesTheBean() throws Exception {
		// An empty hotelCode makes the supplier reply with error GRE0001, and the test expects
		// that code and text on the response bean with success false.
		HotelBookRequestBean rq = bean(HotelBookRequestBean.class, "{'checkInDate':'20/05/2017','checkOutDate':'21/05/2017','hotelCode':'',"
				+ "'requestedRemarkMap':{},'shippingDetailsMap':{'title':['Mr'],'adultFirstName':['Al'],'adultLastName':['Li']}}");
		rq.setRoomList(Arrays.asList(bean(RoomRequestBean.class, "{'adults':'1','children':'0','roomTypeCode':'SB','perRoomTotalGuests':'1'}")));
		HotelBookResponseBean rs = call("GDI", "bookhotel", rq);
		assertFalse(rs.isSuccess());
		assertEquals("GRE0001", rs.getErrorCode());
		assertEquals("Item code is required", rs.getErrorMsg());
	}

	@Test
	public void searchErrorReplyReachesTheBean() throws Exception {
		// london() with no rooms still returns a common search response, marked as unsuccessful.
		HotelCommonSearchRespBean rs = call("GDI", "search", london());
		assertFalse(rs.getCommonSearchResp().get(0).isSuccess());
	}

	@Test
	public void bookingWithNoReplyReportsAnError() throws Exception {
		HotelBookRequestBean rq = bean(HotelBookRequestBean.class, "{'checkInDate':'20/05/2017','checkOutDate':'21/05/2017','hotelCode':'BAG',"
				+ "'cityCode':'LON','requestedRemarkMap':{},'shippingDetailsMap':{'title':['Mr'],'adultFirstName':['Al'],'adultLastName':['Li']}}");
		rq.setRoomList(Arrays.asList(bean(RoomRequestBean.class, "{'adults':'1','children':'0','roomTypeCode':'SB','perRoomTotalGuests':'1'}")));
		// A fresh config from HotelSearchTest is cut down to the GDI supplier, so get(0) below is
		// that supplier.
		ServiceConfigModel config = HotelSearchTest.setServiceConfigModel();
		config.getSupplier().removeIf(s -> !"GDI".equals(s.getSupplierName()));
		// The gtaRequestUrl credential is pointed at a host under the reserved .invalid domain,
		// which never resolves, so the booking post cannot get a reply.
		config.getSupplier().get(0).getCredential().stream().filter(c -> "gtaRequestUrl".equals(c.getCredentialName()))
				.forEach(c -> c.setCredentialValue("https://gta.unreachable.invalid/wbsapi/RequestListenerServlet"));
		HotelBookResponseBean rs = (HotelBookResponseBean) FactoryCall.call(config, "bookhotel", rq).getResponseBean();
		assertFalse(rs.isSuccess());
		// The booking still returns a bean, with success false and the generic booking-error
		// message.
		assertEquals("Error while booking hotel, Please try again..!!", rs.getErrorMsg());
	}
}
